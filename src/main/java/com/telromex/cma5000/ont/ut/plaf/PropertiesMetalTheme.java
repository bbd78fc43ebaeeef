package com.telromex.cma5000.ont.ut.plaf;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.plaf.ColorUIResource;

/**
 * A colour theme read from a theme file of the installation. The file is a properties file:
 * "name" is the theme's key (e.g. "Aqua.theme") and each colour is given as "red,green,blue"
 * under primary1..3, secondary1..3, black, white, titleBarBackground, titleBarForeground and
 * taskBarBackground. A colour the file does not give keeps the built-in theme's value.
 */
public class PropertiesMetalTheme extends CMA5000ThemeBase {

    public PropertiesMetalTheme(InputStream stream) {
        Properties props = new Properties();
        try {
            props.load(stream);
        }
        catch (IOException e) {
            System.err.println("Theme could not be read: " + e);
        }
        name = props.getProperty("name", name);
        primary1 = parseColor(props, "primary1", primary1);
        primary2 = parseColor(props, "primary2", primary2);
        primary3 = parseColor(props, "primary3", primary3);
        secondary1 = parseColor(props, "secondary1", secondary1);
        secondary2 = parseColor(props, "secondary2", secondary2);
        secondary3 = parseColor(props, "secondary3", secondary3);
        black = parseColor(props, "black", black);
        white = parseColor(props, "white", white);
        titleBarBackground = parseColor(props, "titleBarBackground", titleBarBackground);
        titleBarForeground = parseColor(props, "titleBarForeground", titleBarForeground);
        taskBarBackground = parseColor(props, "taskBarBackground", taskBarBackground);
    }

    /**
     * The name shown to the user; the theme's key unless a subclass translates it.
     */
    protected String getTranslatedName() {
        return getName();
    }

    public String toString() {
        return getTranslatedName();
    }

    private static ColorUIResource parseColor(Properties props, String key, ColorUIResource defaultColor) {
        String value = props.getProperty(key);
        if (value == null) {
            return defaultColor;
        }
        StringTokenizer tokens = new StringTokenizer(value, ", ");
        int red = Integer.parseInt(tokens.nextToken());
        int green = Integer.parseInt(tokens.nextToken());
        int blue = Integer.parseInt(tokens.nextToken());
        return new ColorUIResource(red, green, blue);
    }
}

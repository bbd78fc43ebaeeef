/*
 * Builds once, when the class is first used, a shared list of Metal themes read from each file in
 * the installation's themes folder, and falls back to a single CMA5000ThemeBase when none load.
 * Callers look themes up by index or by exact name. setCurrentTheme activates a theme by setting
 * it as the Metal theme and then reinstalling the CMA5000 look and feel.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000ThemeBase;
import com.telromex.cma5000.ont.ut.plaf.PropertiesMetalTheme;

import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

import javax.swing.UIManager;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/** Holds the themes loaded from the installation's themes folder, or a default theme if none load. */
class Themes {
    private Themes() {}

    private static Vector themes = new Vector( 8 );

    private static class CMA5000PropertiesMetalTheme extends PropertiesMetalTheme {
        CMA5000PropertiesMetalTheme( FileInputStream fis ) {
            super( fis );
        }

        /**
         * Looks the theme's own name up as a string resource and returns the raw name when the
         * resource comes back empty.
         */
        protected String getTranslatedName() {
            String name = super.getName();
            String translatedName = Res.getStringResource( name );
            return translatedName.length() == 0 ? name : translatedName;
        }
    }

    static {
        // listFiles returns null when the folder is missing, which leaves the list empty. A file
        // that cannot be opened or parsed is logged, and the loop goes on with the next one.
        File[] fileList = new File(Installation.getInstallFolder() + File.separator + "themes" ).listFiles();
        if( fileList != null )
            for( int i = 0; i < fileList.length; i++ )
                try {
                    themes.add( new CMA5000PropertiesMetalTheme( new FileInputStream( fileList[i] ) ) );
                }
                catch( Exception exc ) {
                    SystemMonitor.throwable( exc );
                }

        if( themes.size() == 0 ) {
            themes.add( new CMA5000ThemeBase() );
        }
    }

    static Vector getThemes() { return themes; }

    static int getNumThemes() { return themes.size(); }

    static DefaultMetalTheme getTheme( int idx ) {
        return (DefaultMetalTheme)themes.get( idx );
    }

    /**
     * Matches getName exactly and case-sensitively, not the translated name; the first match wins,
     * and null comes back when nothing matches.
     */
    static DefaultMetalTheme getTheme( String themeName ) {
        int numThemes = themes.size();
        for( int i = 0; i < numThemes; i++ ) {
            if( ((DefaultMetalTheme)themes.get( i )).getName().equals( themeName ) )
                return (DefaultMetalTheme)themes.get( i );
        }
        return null;
    }

    static String getThemeName( int idx ) {
        return ((DefaultMetalTheme)themes.get( idx )).getName();
    }


    /**
     * The theme is set before the look and feel is installed so that the newly installed defaults
     * are built from it; any exception is only logged.
     */
    static void setCurrentTheme( MetalTheme theme ) {
        try {
            MetalLookAndFeel.setCurrentTheme( theme );
            UIManager.setLookAndFeel( "com.telromex.cma5000.ont.ut.plaf.CMA5000LookAndFeel" );
        }
        catch( Exception exc ) {
            SystemMonitor.throwable( exc );
        }
    }

    static void setCurrentTheme( String themeName ) {
        setCurrentTheme( getTheme( themeName ) );
    }

} // class Themes

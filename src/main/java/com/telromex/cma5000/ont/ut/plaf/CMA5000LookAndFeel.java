package com.telromex.cma5000.ont.ut.plaf;

import java.util.ResourceBundle;

import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.UIDefaults;
import javax.swing.plaf.InputMapUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The look and feel of the unit: Metal with the current theme's colours, the CMA5000 UI
 * delegates of this package, and key bindings for the unit's wheel and select controls
 * (see FrameControls).
 */
public class CMA5000LookAndFeel extends MetalLookAndFeel {

    public String getName() {
        return ResourceBundle.getBundle("com.telromex.cma5000.ont.ut.plaf.Resources")
                .getString(ResKeys.PLAF_NAME_BASE);
    }

    public String getID() {
        return "CMA5000";
    }

    public String getDescription() {
        return "The CMA5000 look and feel, based on Metal";
    }

    protected void initClassDefaults(UIDefaults table) {
        super.initClassDefaults(table);

        String pkg = "com.telromex.cma5000.ont.ut.plaf.";
        Object[] uiDefaults = {
            "ButtonUI", pkg + "CMA5000ButtonUI",
            "CheckBoxUI", pkg + "CMA5000CheckBoxUI",
            "RadioButtonUI", pkg + "CMA5000RadioButtonUI",
            "TextFieldUI", pkg + "CMA5000TextFieldUI",
            "TextAreaUI", pkg + "CMA5000TextAreaUI",
            "TreeUI", pkg + "CMA5000TreeUI",
            "ListUI", pkg + "CMA5000ListUI",
            "SliderUI", pkg + "CMA5000SliderUI",
            "TabbedPaneUI", pkg + "CMA5000TabbedPaneUI",
            "CMA5000FrameTabbedPaneUI", pkg + "CMA5000FrameTabbedPaneUI",
        };
        table.putDefaults(uiDefaults);
    }

    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);

        Object[] defaults = {
            // the delegates live in the program's jars, not on the class path of Swing
            "ClassLoader", getClass().getClassLoader(),
            "TabbedPane.frameContentBorderInsets", new InsetsUIResource(2, 2, 2, 2),
            "Slider.horizontalThumbIcon", CMA5000IconFactory.getHorizontalSliderThumbIcon(),
            "Slider.verticalThumbIcon", CMA5000IconFactory.getVerticalSliderThumbIcon(),
        };
        table.putDefaults(defaults);

        // The wheel moves the focus between buttons, check boxes, radio buttons and text
        // fields; lists and sliders take it as a change once designated with the select key.
        String[] tabbing = { "Button", "CheckBox", "RadioButton", "TextField", "TextArea" };
        for (int i = 0; i < tabbing.length; i++) {
            InputMap map = copyInputMap(table, tabbing[i] + ".focusInputMap");
            for (int c = FrameControls.WHEEL_SLOWLEFT; c <= FrameControls.WHEEL_FASTLEFT; c++) {
                map.put(FrameControls.getKeystroke(c, false), "tabBackward");
            }
            for (int c = FrameControls.WHEEL_SLOWRIGHT; c <= FrameControls.WHEEL_FASTRIGHT; c++) {
                map.put(FrameControls.getKeystroke(c, false), "tabForward");
            }
            table.put(tabbing[i] + ".focusInputMap", map);
        }
        String[] spinning = { "List", "Slider" };
        String[] actions = { "slowLeft", "mediumLeft", "fastLeft", "slowRight", "mediumRight", "fastRight" };
        for (int i = 0; i < spinning.length; i++) {
            InputMap map = copyInputMap(table, spinning[i] + ".focusInputMap");
            for (int c = FrameControls.WHEEL_SLOWLEFT; c <= FrameControls.WHEEL_FASTRIGHT; c++) {
                map.put(FrameControls.getKeystroke(c, false), actions[c - FrameControls.WHEEL_SLOWLEFT]);
            }
            map.put(FrameControls.getKeystroke(FrameControls.WHEEL_SELECT, false), "designate");
            table.put(spinning[i] + ".focusInputMap", map);
        }
    }

    /**
     * A new input map holding the bindings Metal gives under the key, ready for more.
     */
    private static InputMap copyInputMap(UIDefaults table, String key) {
        InputMap map = new InputMapUIResource();
        Object value = table.get(key);
        if (value instanceof InputMap) {
            KeyStroke[] keys = ((InputMap)value).keys();
            for (int i = 0; keys != null && i < keys.length; i++) {
                map.put(keys[i], ((InputMap)value).get(keys[i]));
            }
        }
        return map;
    }
}

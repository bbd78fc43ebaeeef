/*
 * Creates labels whose foreground follows the current Swing look and feel. Each label starts with
 * the UIManager's button foreground and registers a listener on UIManager, so a later
 * look-and-feel switch recolors it. The listener is added at most once per label, and the
 * recoloring runs later on the event thread.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * This class creates a label which colors will be changed upon theme change.
 */

public class ThemeLabel extends JLabel {

    private boolean themeSensitive = false;
    /**
     * Created in every constructor before initLabel, because initLabel registers it with UIManager
     * right away.
     */
    private UISwitchListener themeListener = null;

    ThemeLabel() {
        themeListener = new UISwitchListener(this);
        initLabel();
    }

    public ThemeLabel(String text) {
        super(text);
        themeListener = new UISwitchListener(this);
        initLabel();
    }

    public ThemeLabel(String text, int horzAlign) {
        super(text, horzAlign);
        themeListener = new UISwitchListener(this);
        initLabel();
    }

    private void initLabel() {
        setForeground(UIManager.getColor("Button.foreground"));

        // Install this dynamic property change switch.

        enableThemeListener(true);
    }

    /**
     * The themeSensitive flag stops repeated calls from registering the same listener twice;
     * removeThemeListener clears the flag so the listener can be added again.
     */
    public void addThemeListener() {
        if ( themeSensitive )
            return;

        // This call allows this label to update its color scheme
        // according to the currently UI color style.

        themeSensitive = true;
        UIManager.addPropertyChangeListener(themeListener);
    }

    public void removeThemeListener() {
        if ( ! themeSensitive )
            return;

        themeSensitive = false;
        UIManager.removePropertyChangeListener(themeListener);
    }

    private void enableThemeListener(boolean enable) {
        if ( enable==true )
            addThemeListener();
        else
            removeThemeListener();
    }

    class UISwitchListener implements PropertyChangeListener, Runnable {

        private JLabel label = null;

        UISwitchListener(JLabel widget) {
            label = widget;
        }

    public void propertyChange(PropertyChangeEvent event) {
        String property = event.getPropertyName();

        // Only the lookAndFeel property triggers a recolor, and the recolor is queued with
        // invokeLater so it runs on the event thread after this event.
        if ( property.equals("lookAndFeel")==true )
            SwingUtilities.invokeLater(this);
    }

        public void run() {
        try {
            ColorUIResource btnColorRes = (ColorUIResource)
                UIManager.getColor("Button.foreground");
            // Copying into a plain Color keeps Swing's own UI update from replacing it as a UI
            // resource; if the lookup is null or not a ColorUIResource, the exception is swallowed
            // and the old color stays.
            label.setForeground(new Color(btnColorRes.getRGB()));
        }
        catch (java.lang.Exception ignore) { }
        }
    }
}

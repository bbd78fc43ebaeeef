/*
 * Small borderless window, owned by the main frame, that shows two battery status strings as two
 * HTML lines. Its text pane is read-only, has no highlighter and never takes focus, so it acts
 * only as a display.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JWindow;

/**
 * Some battery information to be displayed.
 * 
 * 
 */
class BatteryInfoPopup extends JWindow
{
    private JEditorPane textPane;

    BatteryInfoPopup()
    {
        super(CMA5000.getMainFrame());
        
        // Overridden so keyboard focus traversal skips the pane and focus stays with the window
        // behind the popup.
        textPane = new JEditorPane()
        {
            public final boolean isFocusTraversable()
            {
                return false;
            }
        };
        
        textPane.setRequestFocusEnabled(false);
        textPane.setBorder(BorderFactory.createLineBorder(Color.black));
        textPane.setHighlighter(null);
        textPane.setEditable(false);
        
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(textPane, BorderLayout.CENTER);
        setSize(new Dimension(200, 75));
        
        // Without the HTML content type, the markup setText builds would appear as literal tags.
        textPane.setContentType("text/html");
    }

    /**
     * Each argument is placed between the html tags unescaped, so any markup it holds is rendered.
     */
    void setText(String battery1, String battery2)
    {
        textPane.setText("<html>" + battery1 + "<br>" + battery2 + "</html>");
    }

}

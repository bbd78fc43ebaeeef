package com.telromex.cma5000.ont.ut.framework;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;

class bayAdapterStartupPanel extends hwStartupPanel
{
    private int line1Y;

    private JLabel line1Label = new JLabel();
    private JLabel line2Label = new JLabel();
    private JLabel line3Label = new JLabel();

    private static final String STARTUP_ICON_SBA = "BayAdapter_DiscoverySBA.gif";
    private static final String STARTUP_ICON_MBA = "BayAdapter_DiscoveryMBA.gif";
    private static final String STARTUP_ICON_LBA = "BayAdapter_DiscoveryLBA.gif";
    private static final String STARTUP_ICON_TBA = "BayAdapter_DiscoveryTBA.gif";

    bayAdapterStartupPanel(String powerSupplyWattage)
    {
        super(null);

        ImageIcon icon = null;
        String gifFile = null;
        
        // The checks run in order and the first match wins; the Lite variant reuses the SBA
        // picture, and if nothing matches the icon stays null and nothing is painted.
        if (BayAdapter.isSBA())
        {
            gifFile = STARTUP_ICON_SBA;
        }
        else if (BayAdapter.isMBA())
        {
            gifFile = STARTUP_ICON_MBA;
        }
        else if (BayAdapter.isLBA())
        {
            gifFile = STARTUP_ICON_LBA;
        }
        else if (BayAdapter.isTBA())
        {
            gifFile = STARTUP_ICON_TBA;
        }
        else if (BayAdapter.isLite())
        {
            gifFile = STARTUP_ICON_SBA;
        }
        
        if (gifFile != null)
        {
            icon = new ImageIcon(getClass().getResource(gifFile));
        }
        
        // The empty status passed here is replaced by the BAY3 resource at the end of init.
        init(BayAdapter.getType(), powerSupplyWattage, "", icon);
    }

    private void init(String line1, String line2, String status, ImageIcon icon)
    {
        setIcon(icon);
        line1Label.setFont(largeFont);
        line2Label.setFont(largeFont);
        line3Label.setFont(smallFont);
        // placeholder text so that empty lines still get a preferred height for the layout below
        line1Label.setText(line1.length() == 0 ? "X" : line1);
        line2Label.setText(line2.length() == 0 ? "X" : line2);
        line3Label.setText(status.length() == 0 ? "X" : status);
        line1Label.setHorizontalAlignment(JTextField.CENTER);
        line2Label.setHorizontalAlignment(JTextField.CENTER);
        line3Label.setHorizontalAlignment(JTextField.CENTER);
        add(line3Label, null);
        add(line1Label, null);
        add(line2Label, null);
        Dimension line1Size = line1Label.getPreferredSize();
        Dimension line2Size = line2Label.getPreferredSize();
        Dimension line3Size = line3Label.getPreferredSize();
        int statusY = PANEL_PREFERRED_HEIGHT - (int)(1.5 * line3Size.height);

        line1Y = statusY - 2 * line1Size.height - line2Size.height;
        Rectangle bounds = new Rectangle(0, line1Y, PANEL_PREFERRED_WIDTH, line1Size.height);
        line1Label.setBounds(bounds);
        bounds = new Rectangle(0, statusY - 2 * line1Size.height, PANEL_PREFERRED_WIDTH, line2Size.height);
        line2Label.setBounds(bounds);
        bounds = new Rectangle(0, statusY, PANEL_PREFERRED_WIDTH, line3Size.height);
        line3Label.setBounds(bounds);

        Object[] line1Args = new Object[] { line1 };
        line1Label.setText(MessageFormat.format(Res.getStringResource("BAY1"), line1Args));

        Object[] line2Args = new Object[] { line2 };
        line2Label.setText((line2.length() > 0) ? MessageFormat.format(Res.getStringResource("BAY2"), line2Args) : "");

        line3Label.setText(Res.getStringResource("BAY3"));
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        if (icon != null)
        {
            // The icon's center lands at x = 80 and at half of line1Y.
            icon.paintIcon(this, g, (80 - icon.getIconWidth()/2), (line1Y/2) - icon.getIconHeight()/2);
        }
    }

    protected void setLine1(String line)
    {
        line1Label.setText(line);
        // paintImmediately draws the new text right away instead of waiting for a queued repaint;
        // setLine2 and setStatus do the same.
        line1Label.paintImmediately(new Rectangle(0, 0, line1Label.getWidth(), line1Label.getHeight()));
    }

    protected void setLine2(String line)
    {
        line2Label.setText(line);
        line2Label.paintImmediately(new Rectangle(0, 0, line2Label.getWidth(), line2Label.getHeight()));
    }

    protected void setStatus(String status)
    {
        line3Label.setText(status);
        line3Label.paintImmediately(new Rectangle(0, 0, line3Label.getWidth(), line3Label.getHeight()));
    }
}

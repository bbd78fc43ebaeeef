/*
 * Draws a bus diagram as a Swing Icon: a vertical stem on a small base, one horizontal branch per
 * item, and at the end of each branch a green block followed by that item's label. Sizes come from
 * the metrics of the default JLabel font, which is also the font paintIcon draws with. While
 * painting, fitLabel shortens any label wider than MAX_TEXTWIDTH, but getIconWidth measures the
 * full labels and caps the total instead.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

class busIcon implements Icon 
{
    /**
     * Number of labels actually drawn; stays 0 when labels is null.
     */
    private int numItems = 0;
    private String[] labels;
    private static final int BLOCK_HEIGHT = 8;
    private static final int BLOCK_WIDTH = 8;
    private static final int ITEMLINE_LENGTH = 20;
    /**
     * Item i's branch sits at y = ITEM_SPACING * i plus half a text line.
     */
    private static final int ITEM_SPACING = 18;    // should be >= BLOCK_HEIGHT
    private static final int TEXT_SPACER = 4; // space between block and label
    private static final int MAX_TEXTWIDTH = 280;
    
    private static final int BASE_WIDTH = 14;
    private static final int BASE_HEIGHT = 4;

    /**
     * Works out to 280 + 7 + 20 + 8 + 4 = 319, the largest width the icon reports.
     */
    private static final int MAX_WIDTH = MAX_TEXTWIDTH + BASE_WIDTH/2 + ITEMLINE_LENGTH + BLOCK_WIDTH + TEXT_SPACER;
    busIcon(String[] labels) 
    {
        this.labels = labels;
        if (labels != null) numItems = labels.length;
    }
    busIcon(String[] labels, int maxItems) 
    {
        this.labels = labels;
        // Keeps the count between 0 and labels.length: 5 labels with maxItems 3 draw 3, and a
        // negative maxItems draws none.
        if (labels != null) numItems = Math.min(labels.length, Math.max(maxItems, 0));
    }
    public int getIconHeight() 
    {
        if (labels == null) return ( 0 );
        JLabel tempLabel = new JLabel();
        Font tempLabelFont = tempLabel.getFont();
        tempLabel.setFont(tempLabelFont);
        FontMetrics fontMetrics = tempLabel.getFontMetrics(tempLabelFont);
        // For 3 items and a font height of 16, this gives 54 + 8 = 62.
        return numItems * ITEM_SPACING + fontMetrics.getHeight()/2;
    }
    public int getIconWidth() 
    {           
        if (labels == null) return ( 0 );
        int textWidth = 0;
        JLabel tempLabel = new JLabel();
        Font tempLabelFont = tempLabel.getFont();
        tempLabel.setFont(tempLabelFont);
        FontMetrics fontMetrics = tempLabel.getFontMetrics(tempLabelFont);
        for (int i=0; i<numItems; i++) 
        {
            String label;
            if (fontMetrics.stringWidth(label = labels[i]) > textWidth ) 
            {
                textWidth = fontMetrics.stringWidth(label);
            }
        }
        // The fixed parts add 7 + 20 + 8 + 4 = 39 pixels before the widest label, so a 100-pixel
        // label gives 139, and anything past 280 pixels is capped at 319.
        return Math.min ( MAX_WIDTH, BASE_WIDTH/2 + ITEMLINE_LENGTH + BLOCK_WIDTH + TEXT_SPACER + textWidth);
    }
    public void paintIcon(Component c, Graphics g, int x, int y) 
    {
        if (labels == null || numItems == 0) 
        {
            return;
        }
        JLabel tempLabel = new JLabel();
        Font tempLabelFont = tempLabel.getFont();
        tempLabel.setFont(tempLabelFont);
        FontMetrics fontMetrics = tempLabel.getFontMetrics(tempLabelFont);
        int charHeight = fontMetrics.getHeight();
        /*
        * the bus "stem"
        */
        int x1, y1, x2, y2;
        x1 = BASE_WIDTH/2 ;
        y1 = charHeight/2 ;
        x2 = x1;
        y2 = ITEM_SPACING*numItems + y1 - 1 ;
        // All drawing below uses coordinates relative to the icon's corner, and the last line of
        // the method undoes this translate.
        g.translate(x, y);
        // Two adjacent 1-pixel lines make the stem 2 pixels wide; the stem, base and branches all
        // use whatever color g has on entry.
        g.drawLine(x1 - 1, y1, x2 - 1, y2); // draw 1px wide vertical line
        g.drawLine(x1, y1, x2, y2); // again
        // bus base
        g.fillRect(0, ITEM_SPACING*numItems + charHeight/2 - BLOCK_HEIGHT/2, BASE_WIDTH, BASE_HEIGHT );
        // draw an "item line" for each item 
        for (int i=0; i<numItems; i++) 
        {
            x1 = BASE_WIDTH/2 ;
            y1 = ITEM_SPACING*i + charHeight/2 ;
            x2 = x1 + ITEMLINE_LENGTH;
            y2 = y1;
            g.drawLine(x1, y1, x2, y2); // draw 1px wide horizontal line
            g.drawLine(x1, y1 + 1, x2, y2 + 1); // again
        }
        // Each block starts where its branch ends and is centered vertically on it.
        g.setColor(Color.green);
        for (int i=0 ; i < numItems ; i++)
        {
            g.fillRect ( BASE_WIDTH/2 + ITEMLINE_LENGTH,
                ITEM_SPACING*i + charHeight/2 - BLOCK_HEIGHT/2 ,
                BLOCK_WIDTH, BLOCK_HEIGHT);
        }
        // color changes to label color for text rendering
        g.setFont(tempLabelFont);
        g.setColor(tempLabel.getForeground());
        String label;
        for (int i=0 ; i < numItems ; i++)
        {
            label = fitLabel(labels[i], fontMetrics);
            // The baseline is one full text height below the top of each row, and x leaves
            // TEXT_SPACER pixels after the block.
            g.drawString(label,
                BASE_WIDTH/2 + ITEMLINE_LENGTH + BLOCK_WIDTH + TEXT_SPACER,
                ITEM_SPACING*i + charHeight);
        }
        g.translate(-x, -y);
    }
    private static String fitLabel(String label, FontMetrics fontMetrics)
    {
        // Drops characters from the end until the prefix fits, then drops two more and appends
        // three dots. For a 50-character label whose 40-character prefix is the first to fit, the
        // result is the first 38 characters plus "...".
        if ( fontMetrics.stringWidth(label) <= MAX_TEXTWIDTH )
            return ( label );
        /*
        * entire string does not fit within allowed width
        *   find the number of characters to delete
        *   and replace them with "..."
        */
        int i;
        int len = label.length();
        for (i=0; i<len; i++)
        {
            if ( fontMetrics.stringWidth(label.substring(0, len - 1 - i)) <= MAX_TEXTWIDTH )
            {
                try
                {
                    return ( label.substring(0, len - 1 - i - 2) + "..." );
                }
                catch ( Exception ex )
                {
                    // When the cut would fall below zero characters, substring throws and the full
                    // label is returned unchanged.
                    return ( label );
                }
            }
        }
        return ( label );
    }
}

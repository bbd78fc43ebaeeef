package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Vertical level bar split into three equal sections: red at the bottom, yellow in the middle and
 * green on top. Each section fills by how far the level has moved through its own range.
 */
class ConnCheckBarPanel extends JPanel 
{
    
    private int maxValue = 120;
    private int level2 = 80;
    private int level1 = 40;
    private int percentGreen = 0;
    private int percentYellow = 0;
    private int percentRed = 0;
    
    final static int PREFERRED_WIDTH = 50;
    
    /**
     * Constructor.
     */
    ConnCheckBarPanel()
    {
        // Only the width is preferred; the height is left to the parent layout.
        setPreferredSize(new Dimension(PREFERRED_WIDTH,0));
        setBorder(otdrBorders.etchRaised);
    }

    /**
     * Set the maximum possible value that will ever be used.
     * This becomes the maximum height of the bar.
     * @param max   The maximum possible value.
     */
    void setMaxValue(int max)
    {
        // Keep 0 < level1 < level2 < maxValue. setCurrentLevel divides by level1, level2 - level1
        // and maxValue - level2.
        maxValue = max;
    }
    
    /**
     * Set the level value that delineates red and yellow.
     * @param level The level value.
     */
    void setLevel1Value(int level)
    {
        level1 = level;
    }
        
    /**
     * Set the level value that delineates yellow and green.
     * @param level The level value.
     */
    void setLevel2Value(int level)
    {
        level2 = level;
    }
    
    /**
     * Set the current level and trigger a repaint.
     * @param level The current level.
     */
    void setCurrentLevel(int level)
    {
        // Calculate the percentage red
        percentRed = 100 * level/level1;
        // With the defaults 40/80/120, level 60 gives red 150 clamped to 100, yellow 100 * 20 / 40
        // = 50 and green 0.
        if (percentRed > 100) percentRed = 100;
        
        // Calculate the percentage yellow
        percentYellow = 0;
        if (level > level1)
        {
            percentYellow = 100 * (level - level1)/(level2-level1);
            if (percentYellow > 100) percentYellow = 100;  
        }
        
        // Calculate the percentage green
        percentGreen = 0;
        if (level > level2)
        {
            percentGreen = 100 * (level - level2)/(maxValue-level2);
            if (percentGreen > 100) percentGreen = 100;
        }
        
        repaint();
    }
    
    /* 
     * Paint the component.
     */
    protected void paintComponent(Graphics gc) 
    {
        super.paintComponent(gc);
        
        Dimension dim = getSize();
        int w = dim.width;
        int h = dim.height;
        
        // Sections are laid out top to bottom. y is each section's bottom edge, and bars grow
        // upward from it. For h = 100 the edges are 33, 66 and 100, and the red section takes the
        // extra pixel.
        int sectionHeight = h/3;
        int x = 0;
        int y = sectionHeight;
        
        // Render the green bar if necessary.
        if (percentGreen > 0)
        {
            gc.setColor(Color.green);
            int length = (sectionHeight * percentGreen)/100;
            gc.fillRect(x, y-length, w, length);
        }
        y += sectionHeight;
        
        // Render the yellow bar if necessary.
        if (percentYellow > 0)
        {
            gc.setColor(Color.yellow);
            int length = (sectionHeight * percentYellow)/100;
            gc.fillRect(x, y-length, w, length);
        }
        
        // Add a few pixels to this section to account for
        // rounding that will occur between the section
        // sizes when calculating percentage levels.
        sectionHeight += (h%3);
        y += sectionHeight;
        
        // Render the red bar.  This is always
        // at least 0 so always draw it.
        gc.setColor(Color.red);
        int length = (sectionHeight * percentRed)/100;
        gc.fillRect(x, y-length, w, length);          
    }
}

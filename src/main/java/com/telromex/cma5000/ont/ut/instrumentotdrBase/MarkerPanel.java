package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** MarkerPanel is a panel that displays the labels for the marker data. 
  * 
  */
public class MarkerPanel extends JPanel {
    
    /**
     * The fixed preferred width reserved for the AB value label.
     */
    private static final int MAXWIDTH_MARKERPOS=85;
	/**
	 * Loaded when the class loads, from a resource next to this class.
	 */
	private static final ImageIcon lockIcon = new ImageIcon(MarkerPanel.class.getResource("lock.gif"));

    private GridBagLayout gBag = new GridBagLayout();
    private GridBagConstraints gridBagC = new GridBagConstraints();

    private SmallBoldLabel BLabel;
    SmallBoldThemeLabel lblA;
    SmallBoldThemeLabel lblB;
    SmallBoldThemeLabel lblAB;
    
    /**
      * Sets up the labels for the marker panel.
      */
    public MarkerPanel() {

        // These two are locals. Only BLabel is kept as a field, because updateLockLabel changes
        // its icon later.
        SmallBoldLabel ALabel, ABLabel;
        
        // Set up GridBag layout.
        gridBagC.fill = GridBagConstraints.BOTH;
        // The constraints are shared by every addGridBag call. Settings made here apply to all
        // cells unless overwritten there.
        gridBagC.ipady = 5;
        
        // Initialize labels.         
        ALabel = new SmallBoldLabel(otdrBaseRes.getStringResource("L1") + ": ", SwingConstants.RIGHT);
        BLabel = new SmallBoldLabel(otdrBaseRes.getStringResource("L2") + ": ",
           SwingConstants.RIGHT);
        ABLabel = new SmallBoldLabel(otdrBaseRes.getStringResource("L3") + ": ",
           SwingConstants.RIGHT);

        lblA = new SmallBoldThemeLabel();
        lblB = new SmallBoldThemeLabel();
        lblAB = new SmallBoldThemeLabel();

        //set labels to be right justified
        lblA.setHorizontalAlignment(SwingConstants.RIGHT);
        lblB.setHorizontalAlignment(SwingConstants.RIGHT);
        lblAB.setHorizontalAlignment(SwingConstants.RIGHT);
        
        //reserve a fixed preferred width for the AB label
        lblAB.setPreferredSize(new Dimension(MAXWIDTH_MARKERPOS,lblAB.getHeight()));
        
        // Add to panel.
        setLayout(gBag);

        // Arguments are row then column. Captions fill column 0 and values column 1, with rows A,
        // B and AB.
        addGridBag(ALabel, 0, 0, 1, 1);
        addGridBag(lblA, 0, 1, 1, 1);
        addGridBag(BLabel, 1, 0, 1, 1);
        addGridBag(lblB, 1, 1, 1, 1);
        addGridBag(ABLabel, 2, 0, 1, 1);
        addGridBag(lblAB, 2, 1, 1, 1);
        
    }
    
    /**
     * The lock icon appears only on the B caption. Passing false removes it.
     */
    void updateLockLabel(boolean isLocked){
    	BLabel.setIcon(isLocked?lockIcon:null);
    }
    
    // This function adds the component outlined by the parameters to this using
    // a gridbag layout.
    private void addGridBag(Component c, int rowNum, int columnNum,
       int width, int height) {

        gridBagC.gridx = columnNum;
        gridBagC.gridy = rowNum;
        gridBagC.gridwidth = width;
        gridBagC.gridheight = height;
        // GridBagLayout keeps a copy of the constraints, so reusing and changing gridBagC
        // afterwards does not affect components already added.
        gBag.setConstraints(c, gridBagC);

        add(c);
    }
}

/*
 * Shows the current OTDR loss mode and one or two loss readings on a clickable button, in one of
 * four layouts: single measurement, combined, dual measurement or dual splice. A click opens a
 * PopLossmodes picker near the button and writes the chosen mode into the shared OTDRProperties,
 * while otdrPropertyChange is the path that refreshes the mode text when a loss-mode or
 * properties-file event arrives. Callers push readings through the four set...Loss methods, which
 * forward to the inner LossModeButtonPanel; each one switches the visible label group and then
 * sets the texts. The panel keeps the labels of every view as children, positions all of them on
 * each layout pass and only toggles their visibility.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

 public class LossModeButton extends CMA5000JNoFocusButton implements OTDRPropertyListener {
	private LossModeButtonPanel lossModeButtonPanel;
    OTDRProperties properties;
    
    //this is used for forcing the correct column widths
	private final static int LOSSLABEL_WIDTH = 74;
    /**
     * Thickness in pixels of the separator bar painted under the title; doLayout also subtracts it
     * from the height left for the value rows.
     */
    private final static int TITLE_SPACER_HEIGHT = 2;
    /**
     * View codes stored in LossModeButtonPanel.lossView; enableViewElements compares against them,
     * and paintComponent draws colour squares only for DUAL_MEASUREMENT_VIEW.
     */
    private static final short SINGLE_MEASUREMENT_VIEW = 0;
    private static final short COMBINED_VIEW = 1;
    private static final short DUAL_MEASUREMENT_VIEW = 2;
    private static final short DUAL_SPLICE_VIEW = 3;

    /**
     * Title row height, fixed once when the class loads, from the font metrics of a
     * SmallBoldThemeLabel so that the title text fits its font.
     */
    private static final int TITLE_HEIGHT;
    
    static {
        // A throwaway label is created here only to read its font metrics.
        JLabel temp = new SmallBoldThemeLabel();
        FontMetrics fontMetrics = temp.getFontMetrics(temp.getFont());
        TITLE_HEIGHT = fontMetrics.getHeight();
    }

    LossModeButton(OTDRProperties properties) {
        this.properties = properties;
        
        setLayout(new BorderLayout());
        // A zero margin lets the panel fill the whole face of the button.
        setMargin(new Insets(0,0,0,0));

        // The panel starts from the mode held in properties at construction time, so the first
        // mode text is right before any event arrives.
        add(lossModeButtonPanel = new LossModeButtonPanel(this,this.properties.getLossMode()),BorderLayout.CENTER);
        
        addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			    int newLossMode;
		        // A new dialog is built on every click with the full list of modes and the current
		        // mode preselected.
		        PopLossmodes lossModeDlg = new PopLossmodes(OTDRProperties.getLossModes(),LossModeButton.this.properties.getLossMode());
		        // The point passed is the button's screen x minus half its width and its screen y
		        // minus its height; a 100x40 button at (300,200) passes (250,160).
		        lossModeDlg.center(getLocationOnScreen().x -  getWidth()/2,
		        		           getLocationOnScreen().y - getHeight());
		        lossModeDlg.show();
		        // The selection is read once show() returns; -1 means nothing was chosen and
		        // leaves the mode unchanged.
		        if ((newLossMode = lossModeDlg.getSelectedParameter()) != -1){
		        	// The label is not touched here; it changes only through otdrPropertyChange
		        	// when a LOSS_MODE_CHANGE event comes back.
		        	LossModeButton.this.properties.setLossMode(newLossMode);
		        }
			}
		});
    }
    

 	/**
 	 * When lossModeORL is true, the mode column in the single view is 40 px narrower, which gives
 	 * the value label more room.
 	 */
 	void setSingleMeasurementLoss(String lossLabel, boolean lossModeORL){
 		lossModeButtonPanel.setSingleMeasurementLoss(lossLabel,lossModeORL);
 	}

 	/**
 	 * The two colours fill the small square indicators painted beside the first two value rows.
 	 */
 	void setDualMeasurementLoss(String loss1Label, String loss2Label, String AVGLabel, Color firstTraceColor, Color secondTraceColor){
 		lossModeButtonPanel.setDualMeasurementLoss(loss1Label, loss2Label, AVGLabel, firstTraceColor, secondTraceColor);
 	}
 	
 	void setCombinedLoss(String loss1Label, String loss2Label){
 		lossModeButtonPanel.setCombinedLoss(loss1Label, loss2Label);
 	}
 	
     void setDualSpliceLoss(String loss1Label, String loss2Label){
     	lossModeButtonPanel.setDualSpliceLoss(loss1Label,loss2Label);
     }
 	

    /**
     * Every other event type is ignored, and the mode is read from the event's own properties
     * rather than the stored field.
     */
    public void otdrPropertyChange(OTDRPropertyEvent event) {
        // loss mode changes and properties file updates affect the loss mode label
        if ((event.getType() == OTDRPropertyEvent.LOSS_MODE_CHANGE)
            || (event.getType() == OTDRPropertyEvent.PROPERTIES_FILE_UPDATED)) {
        	lossModeButtonPanel.setLossModeLabel(event.getOtdrProperties().getLossMode());
        }
    }

 	
    /**
     * Holds the label groups of all four views at once, plus a title label that is always visible.
     */
    static class LossModeButtonPanel extends JPanel{
		    	
		private final LossModeButton lossModeButton;
	
		//Common elements
		 JLabel lossModeLabelLabel_COMMON;
		
		//Single meas elements
		 JLabel lossLabel_SINGLE;
		 JLabel lossModeLabel_SINGLE;
			
		//Dual Measurement View
		 JLabel lossModeLabel_DUALMEAS;
		 JLabel avgLabelLabel_DUALMEAS;
		 JLabel loss1Label_DUALMEAS;
		 JLabel loss2Label_DUALMEAS;
		 JLabel avgLabel_DUALMEAS;
		 /**
		  * The "splice" resource formatted with 1 and with 2; these become the fixed mode texts of
		  * the dual-splice view.
		  */
		 String spliceLabel1;
		 String spliceLabel2;

		//Dual Splice View
		 JLabel lossMode1Label_DUALSPLICE;
		 JLabel lossMode2Label_DUALSPLICE;
	 	 JLabel loss1Label_DUALSPLICE;
		 JLabel loss2Label_DUALSPLICE;
		
		//Combined View
		 JLabel lossMode1Label_COMBINED;
		 JLabel lossMode2Label_COMBINED;
		 JLabel loss1Label_COMBINED;
		 JLabel loss2Label_COMBINED;
		
		/**
		 * Starts in the single view, so that group is the one shown before any set...Loss call,
		 * with an empty value.
		 */
		private short lossView = SINGLE_MEASUREMENT_VIEW;

		private boolean lossModeORL;      //this is used to determine if the layout needs to be 
		                         //redone for the single meas view only.

		
		private Color primaryColor;
		/**
		 * Compared by reference in setDualMeasurementLoss to decide whether a repaint is needed.
		 */
		private Color secondaryColor;
	
		LossModeButtonPanel(LossModeButton lossModeButton, int lossMode){
			super();
			this.lossModeButton = lossModeButton;
	    
			lossModeLabelLabel_COMMON = new SmallBoldThemeLabel();
	        lossLabel_SINGLE = new ThemeLabel();
			lossModeLabel_SINGLE = new SmallBoldRedLabel();

			lossModeLabel_DUALMEAS = new SmallBoldRedLabel();
			avgLabelLabel_DUALMEAS = new SmallBoldThemeLabel(otdrBaseRes.getStringResource("L18"));
			loss1Label_DUALMEAS = new ThemeLabel("-99.999");
			loss2Label_DUALMEAS = new ThemeLabel("-99.999");
			avgLabel_DUALMEAS = new ThemeLabel("-99.999");
			spliceLabel1 = MessageFormat.format(otdrBaseRes.getStringResource("splice"), new Object[] { new Integer(1) });
			spliceLabel2 = MessageFormat.format(otdrBaseRes.getStringResource("splice"), new Object[] { new Integer(2) });
	 		
			lossMode1Label_DUALSPLICE = new SmallBoldRedLabel(spliceLabel1);
			lossMode2Label_DUALSPLICE = new SmallBoldRedLabel(spliceLabel2);
			loss1Label_DUALSPLICE = new ThemeLabel("-99.999");
			loss2Label_DUALSPLICE = new ThemeLabel("-99.999");

			lossMode1Label_COMBINED = new SmallBoldRedLabel("");
			lossMode2Label_COMBINED = new SmallBoldRedLabel("");
			loss1Label_COMBINED = new ThemeLabel("-99.999");
			loss2Label_COMBINED = new ThemeLabel("-99.999");
			
			// Seeded from the starting mode so that the first layout already uses the narrower ORL
			// column; afterwards only setORLView changes it.
			lossModeORL = (lossMode == OTDRProperties.LOSSMODE_ORL_LOSS);
			
			// With no layout manager, the overridden doLayout alone positions the children
			// whenever the panel is validated.
			setLayout(null);
			// Non-opaque, so the button's own background shows through.
			setOpaque(false);
	
			lossModeLabelLabel_COMMON.setHorizontalAlignment(SwingConstants.CENTER);

			lossLabel_SINGLE.setFont(lossLabel_SINGLE.getFont().deriveFont(Font.BOLD, 20f));
			lossModeLabel_SINGLE.setHorizontalAlignment(SwingConstants.CENTER);
			
			lossLabel_SINGLE.setHorizontalAlignment(SwingConstants.RIGHT);
			
			Font tempFont;
			tempFont = loss1Label_COMBINED.getFont().deriveFont(Font.BOLD, 20f);
			loss1Label_COMBINED.setFont(tempFont);
			loss2Label_COMBINED.setFont(tempFont);
			loss1Label_COMBINED.setHorizontalAlignment(SwingConstants.RIGHT);
			loss2Label_COMBINED.setHorizontalAlignment(SwingConstants.RIGHT);
			lossMode1Label_COMBINED.setHorizontalAlignment(SwingConstants.CENTER);
			lossMode2Label_COMBINED.setHorizontalAlignment(SwingConstants.CENTER);

            tempFont = loss1Label_DUALMEAS.getFont().deriveFont(Font.BOLD, 18f);
            loss1Label_DUALMEAS.setFont(tempFont);
            loss2Label_DUALMEAS.setFont(tempFont);
            avgLabel_DUALMEAS.setFont(tempFont);
            loss1Label_DUALMEAS.setHorizontalAlignment(SwingConstants.RIGHT);
            loss2Label_DUALMEAS.setHorizontalAlignment(SwingConstants.RIGHT);
            avgLabel_DUALMEAS.setHorizontalAlignment(SwingConstants.RIGHT);
            
            lossModeLabel_DUALMEAS.setHorizontalAlignment(SwingConstants.CENTER);
            avgLabelLabel_DUALMEAS.setHorizontalAlignment(SwingConstants.CENTER);

			tempFont = loss1Label_DUALSPLICE.getFont().deriveFont(Font.BOLD, 20f);
			loss1Label_DUALSPLICE.setFont(tempFont);
			loss2Label_DUALSPLICE.setFont(tempFont);
			loss1Label_DUALSPLICE.setHorizontalAlignment(SwingConstants.RIGHT);
			loss2Label_DUALSPLICE.setHorizontalAlignment(SwingConstants.RIGHT);
			lossMode1Label_DUALSPLICE.setHorizontalAlignment(SwingConstants.CENTER);
			lossMode2Label_DUALSPLICE.setHorizontalAlignment(SwingConstants.CENTER);

			add(lossModeLabelLabel_COMMON,null);  
						
			add(lossModeLabel_SINGLE,null);
			add(lossLabel_SINGLE,null);
						
			add(lossModeLabel_DUALMEAS,null);
			add(avgLabelLabel_DUALMEAS,null);
			add(loss1Label_DUALMEAS,null);
			add(loss2Label_DUALMEAS,null);
			add(avgLabel_DUALMEAS,null);
			
			add(lossMode1Label_DUALSPLICE,null);
			add(lossMode2Label_DUALSPLICE,null);
			add(loss1Label_DUALSPLICE,null);
			add(loss2Label_DUALSPLICE,null);
			
			add(lossMode1Label_COMBINED,null);
			add(lossMode2Label_COMBINED,null);
			add(loss1Label_COMBINED,null);
			add(loss2Label_COMBINED,null);
			
			setLossModeLabel(lossMode);
			lossModeLabelLabel_COMMON.setText(otdrBaseRes.getStringResource("L4A"));
			// Applies the initial single view: that group becomes visible and the rest are hidden.
			enableViewElements();
		}
		
		//This method controls which controls are visible depending on the loss view
		private void enableViewElements(){
			
			// Each group is visible only when lossView equals its code, so exactly one group shows
			// for any of the four codes.
			lossLabel_SINGLE.setVisible(lossView == SINGLE_MEASUREMENT_VIEW);
			lossModeLabel_SINGLE.setVisible(lossView == SINGLE_MEASUREMENT_VIEW);
			
			lossModeLabel_DUALMEAS.setVisible(lossView == DUAL_MEASUREMENT_VIEW);
			avgLabelLabel_DUALMEAS.setVisible(lossView == DUAL_MEASUREMENT_VIEW);
			loss1Label_DUALMEAS.setVisible(lossView == DUAL_MEASUREMENT_VIEW);
			loss2Label_DUALMEAS.setVisible(lossView == DUAL_MEASUREMENT_VIEW);
			avgLabel_DUALMEAS.setVisible(lossView == DUAL_MEASUREMENT_VIEW);

			lossMode1Label_DUALSPLICE.setVisible(lossView == DUAL_SPLICE_VIEW);
			lossMode2Label_DUALSPLICE.setVisible(lossView == DUAL_SPLICE_VIEW);
			loss1Label_DUALSPLICE.setVisible(lossView == DUAL_SPLICE_VIEW);
			loss2Label_DUALSPLICE.setVisible(lossView == DUAL_SPLICE_VIEW);
			
			lossMode1Label_COMBINED.setVisible(lossView == COMBINED_VIEW);
			lossMode2Label_COMBINED.setVisible(lossView == COMBINED_VIEW);
			loss1Label_COMBINED.setVisible(lossView == COMBINED_VIEW);
			loss2Label_COMBINED.setVisible(lossView == COMBINED_VIEW);
			
		}
		
		void setView(short lossView){
			// An unchanged view skips the visibility updates.
			if (lossView != this.lossView){
				this.lossView = lossView;
				enableViewElements();
			}
		}
		
		void setORLView(boolean lossModeORL){
			if(lossModeORL != this.lossModeORL){
				this.lossModeORL  = lossModeORL;
				// invalidate only marks the panel; the new column widths take effect when a later
				// validation runs doLayout.
				invalidate();
			}
		}
		
		void setSingleMeasurementLoss(String value, boolean lossModeORL){
			
			// The view is switched before the text is set, and the ORL width change is applied
			// last.
			setView(SINGLE_MEASUREMENT_VIEW);
			lossLabel_SINGLE.setText(value);
			setORLView(lossModeORL);
		}
		
		void setDualMeasurementLoss(String loss1Label, String loss2Label, String AVGLabel, Color firstTraceColor, Color secondTraceColor){
			// The check uses reference comparison, so distinct but equal Color objects still cause
			// a repaint of the indicator squares.
			if((primaryColor != firstTraceColor) || (secondaryColor != secondTraceColor)){
				primaryColor = firstTraceColor;
				secondaryColor = secondTraceColor;
				repaint();
			}
			setView(DUAL_MEASUREMENT_VIEW);
			loss1Label_DUALMEAS.setText(loss1Label);
			loss2Label_DUALMEAS.setText(loss2Label);
			avgLabel_DUALMEAS.setText(AVGLabel);
		}
		
		void setCombinedLoss(String loss1Label, String loss2Label){
			setView(COMBINED_VIEW);
			loss1Label_COMBINED.setText(loss1Label);
			loss2Label_COMBINED.setText(loss2Label);
		}
		
	    void setDualSpliceLoss(String loss1Label, String loss2Label){
	    	setView(DUAL_SPLICE_VIEW);
			loss1Label_DUALSPLICE.setText(loss1Label);
			loss2Label_DUALSPLICE.setText(loss2Label);
	    }

	    void setLossModeLabel(int lossMode){
			// The single and dual-measurement mode labels always get the text. The combined labels
			// change only for the two combined modes and keep their old text for any other mode,
			// and the dual-splice texts never change here.
			String modeString = OTDRProperties.getLossModeLabel(lossMode);
			
			lossModeLabel_SINGLE.setText(modeString);
			lossModeLabel_DUALMEAS.setText(modeString);
			
			// combined loss modes show the labels of their two component modes
			if(lossMode == OTDRProperties.LOSSMODE_TWOPTANDDBPERKM){
				lossMode1Label_COMBINED.setText(OTDRProperties.getLossModeLabel(OTDRProperties.LOSSMODE_TWO_PT_LOSS));
				lossMode2Label_COMBINED.setText(OTDRProperties.getLossModeLabel(OTDRProperties.LOSSMODE_DB_KM_LOSS));
			}else if(lossMode == OTDRProperties.LOSSMODE_TWOPTANDDBPERKMLSA){
				lossMode1Label_COMBINED.setText(OTDRProperties.getLossModeLabel(OTDRProperties.LOSSMODE_TWO_PT_LOSS_LSA));
				lossMode2Label_COMBINED.setText(OTDRProperties.getLossModeLabel(OTDRProperties.LOSSMODE_DB_KM_LOSS_LSA));
			}
	    }
		
        /**
         * Example: w=200, h=62, TITLE_HEIGHT=16 gives singleMeasHeight 44, halfHeight 22,
         * dualMeasHeight 14 (integer division, so the three rows cover 42 px) and a mode column of
         * 126 px, or 86 px in ORL mode.
         */
        public void doLayout() {
        	int w = getWidth();
        	int h = getHeight();

        	int singleMeasHeight = h - TITLE_HEIGHT-TITLE_SPACER_HEIGHT;
        	int dualMeasHeight = singleMeasHeight/3;
        	int halfHeight = singleMeasHeight/2;
        	int lossLabelWidth = w - LOSSLABEL_WIDTH;
        	// The ORL reduction applies only to the single view; the other views always use
        	// lossLabelWidth.
        	int lossModeLabelWidth_SINGLE = lossLabelWidth - (lossModeORL?40:0);
	        
	        lossModeLabelLabel_COMMON.setBounds(new Rectangle(0,0,w,TITLE_HEIGHT));
            
            lossModeLabel_SINGLE.setBounds(new Rectangle(0,TITLE_HEIGHT,lossModeLabelWidth_SINGLE,singleMeasHeight));
            
            // The value label takes whatever the mode label leaves: 74 px normally, 114 px in ORL
            // mode in the example above.
            lossLabel_SINGLE.setBounds(new Rectangle(lossModeLabelWidth_SINGLE,TITLE_HEIGHT,w-lossModeLabelWidth_SINGLE,singleMeasHeight));

            lossMode1Label_COMBINED.setBounds(new Rectangle(0,TITLE_HEIGHT,lossLabelWidth,halfHeight));
            lossMode2Label_COMBINED.setBounds(new Rectangle(0,TITLE_HEIGHT+halfHeight,lossLabelWidth,halfHeight));
            loss1Label_COMBINED.setBounds(new Rectangle(lossLabelWidth,TITLE_HEIGHT,LOSSLABEL_WIDTH,halfHeight));
            loss2Label_COMBINED.setBounds(new Rectangle(lossLabelWidth,TITLE_HEIGHT+halfHeight,LOSSLABEL_WIDTH,halfHeight));

        	// In the dual-measurement view the mode text spans the first two rows and the average
        	// caption sits in the third, beside the average value.
        	lossModeLabel_DUALMEAS.setBounds(new Rectangle(0,TITLE_HEIGHT,lossLabelWidth,2*dualMeasHeight));
        	avgLabelLabel_DUALMEAS.setBounds(new Rectangle(0,TITLE_HEIGHT+2*dualMeasHeight,lossLabelWidth,dualMeasHeight));
            loss1Label_DUALMEAS.setBounds(new Rectangle(lossLabelWidth,TITLE_HEIGHT,LOSSLABEL_WIDTH,dualMeasHeight));
        	loss2Label_DUALMEAS.setBounds(new Rectangle(lossLabelWidth,TITLE_HEIGHT+dualMeasHeight,LOSSLABEL_WIDTH,dualMeasHeight));
            avgLabel_DUALMEAS.setBounds(new Rectangle(lossLabelWidth,TITLE_HEIGHT+2*dualMeasHeight,LOSSLABEL_WIDTH,dualMeasHeight));

        	lossMode1Label_DUALSPLICE.setBounds(new Rectangle(0,TITLE_HEIGHT,lossLabelWidth,halfHeight));
        	lossMode2Label_DUALSPLICE.setBounds(new Rectangle(0,TITLE_HEIGHT+halfHeight,lossLabelWidth,halfHeight));
            loss1Label_DUALSPLICE.setBounds(new Rectangle(lossLabelWidth,TITLE_HEIGHT,LOSSLABEL_WIDTH,halfHeight));
            loss2Label_DUALSPLICE.setBounds(new Rectangle(lossLabelWidth,TITLE_HEIGHT+halfHeight,LOSSLABEL_WIDTH,halfHeight));

        }
        
        
        /**
         * Paints the separator bar in the graphics' current colour, and for the dual-measurement
         * view adds a 10 px square at the left of the value column in each of the first two rows.
         */
        public void paintComponent(Graphics g){
            super.paintComponent(g);

            int w = getWidth();
        	int h = getHeight();
        	
        	//do separator line below the mode label
        	g.fillRect(0,TITLE_HEIGHT,w,TITLE_SPACER_HEIGHT);
        	
			if(lossView == DUAL_MEASUREMENT_VIEW){
	        	int lossLabelWidth = w - LOSSLABEL_WIDTH;
	        	int y = TITLE_HEIGHT + TITLE_SPACER_HEIGHT;
	        	// Same row pitch as doLayout: lineHeight/3 equals dualMeasHeight, so the second
	        	// square lines up with the second value row.
	        	int lineHeight = h - y;
	        	int sqDim = 10;  //square dimension;        	
	        	
				//draw test square indicators  
	        	g.fillRect(lossLabelWidth, y+1, sqDim, sqDim);
	        	g.fillRect(lossLabelWidth, y+1+(1*lineHeight)/3, sqDim, sqDim);
	        	g.setColor(primaryColor);
	        	// Insets the trace colour by 2 px on each side (6x6 inside 10x10), leaving a
	        	// border in the earlier colour.
	        	g.fillRect(lossLabelWidth+2, y+3, sqDim-4, sqDim-4);
	        	g.setColor(secondaryColor);
	        	g.fillRect(lossLabelWidth+2, y+3+(1*lineHeight)/3, sqDim-4, sqDim-4);
			}
        	
        	
        }
    }
    
}

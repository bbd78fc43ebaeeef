/*
 * Shows a modal fault summary with no title bar: the end fault, the prior event, the distance
 * prior to the end and the end-to-end loss, each as a large right-aligned caption beside a value
 * label. A caller fills the values through the package setters and may switch the dialog to
 * accept/review mode with setForConstruction. All of this must happen before the dialog is shown,
 * because setModal(true) makes showing it block until a button disposes it. After that, the caller
 * reads isAcceptSelected to learn which button was pressed.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FasSummaryDlg extends CMA5000JDialog implements ActionListener{
    //  components for the dialog
     private JButton dismissBtn = new JButton();
      private JButton reviewBtn = new JButton();
      private JLabel endFaultLabel = new JLabel();
      private JLabel priorEventLabel = new JLabel();
      private JLabel priorToEndLabel = new JLabel();
      private JLabel endFault = new JLabel();
      private JLabel priorEvent = new JLabel();
      private JLabel priorToEnd = new JLabel();
      private JLabel loss = new JLabel();
      /**
       * Starts false, so isAcceptSelected reports acceptance unless the review button was the one
       * pressed.
       */
      private boolean review = false;

    public FasSummaryDlg() {
     // Any exception during construction is only printed, which leaves the dialog partly built but
     // still usable as an object.
     try {
    //  take care of stuff needed by all dialogs
    //  don't allow resize
    //  set to modal
      setResizable( false);
      setModal( true);

    //  create the components for dialog
    //  buttons first
      getContentPane().setLayout(new BorderLayout());
      dismissBtn.setText(otdrBaseRes.getStringResource("L15"));
      reviewBtn.setText( otdrBaseRes.getStringResource("SUMMARY_REVIEW"));
      // The review button stays hidden in plain summary mode, and only setForConstruction shows
      // it.
      reviewBtn.setVisible( false);
      JPanel buttonPanel = new JPanel();
      buttonPanel.setBorder(BorderFactory.createEtchedBorder());

    //  now the main panel
      JPanel mainPanel = new JPanel();
      mainPanel.setBorder(BorderFactory.createEtchedBorder());
      mainPanel.setLayout(new GridBagLayout());

      // Every caption and value uses the same 22-point plain Dialog font; captions are
      // trailing-aligned so they line up against the value column.
      endFaultLabel.setFont(new Font("Dialog", Font.PLAIN, 22));
      endFaultLabel.setHorizontalAlignment(SwingConstants.TRAILING);
      endFaultLabel.setText(otdrBaseRes.getStringResource("FS2"));
      priorEventLabel.setText(otdrBaseRes.getStringResource("FS3"));
      priorEventLabel.setFont(new Font("Dialog", Font.PLAIN, 22));
      priorEventLabel.setHorizontalAlignment(SwingConstants.TRAILING);
      priorToEndLabel.setText(otdrBaseRes.getStringResource("FS4"));
      priorToEndLabel.setFont(new Font("Dialog", Font.PLAIN, 22));
      priorToEndLabel.setHorizontalAlignment(SwingConstants.TRAILING);
      JLabel lossLabel = new JLabel();
      lossLabel.setHorizontalAlignment(SwingConstants.TRAILING);
      lossLabel.setFont(new Font("Dialog", Font.PLAIN, 22));
      lossLabel.setText(otdrBaseRes.getStringResource("FS5"));
      endFault.setFont(new Font("Dialog", Font.PLAIN, 22));
      endFault.setHorizontalAlignment(SwingConstants.TRAILING);
      // "x" is placeholder text that stays visible unless the matching setter is called before
      // showing.
      endFault.setText("x");
      JLabel titleLabel = new JLabel();
      titleLabel.setFont(new Font("Dialog", Font.PLAIN, 22));
      titleLabel.setText(otdrBaseRes.getStringResource("FS1"));
      priorEvent.setFont(new Font("Dialog", Font.PLAIN, 22));
      priorEvent.setHorizontalAlignment(SwingConstants.TRAILING);
      priorEvent.setText("x");
      priorToEnd.setFont(new Font("Dialog", Font.PLAIN, 22));
      priorToEnd.setHorizontalAlignment(SwingConstants.TRAILING);
      priorToEnd.setText("x");
      loss.setFont(new Font("Dialog", Font.PLAIN, 22));
      loss.setHorizontalTextPosition(SwingConstants.LEADING);
      loss.setText("x");

      getContentPane().add(buttonPanel, BorderLayout.SOUTH);
      buttonPanel.add(dismissBtn, null);
      buttonPanel.add(reviewBtn, null);

      dismissBtn.addActionListener( this);
      reviewBtn.addActionListener( this);

    //  now the pieces of the dialog
      getContentPane().add(mainPanel, BorderLayout.CENTER);
      // The grid has captions in column 0 and values in column 1 across rows 0 to 3; the 48-pixel
      // top inset on row 0 and the 52-pixel bottom inset on row 3 pad the block vertically.
      mainPanel.add(endFaultLabel,
                    new GridBagConstraints(0,0,1,1,0.0,0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                    new Insets(48, 0, 0, 0), 0,0));
      mainPanel.add(endFault,
                    new GridBagConstraints(1,0,1,1,0.0,0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                    new Insets(48, 5, 0, 0), 0,0));
      // Captions in rows 1 to 3 get a -1 left inset, while each value gets a 5-pixel gap from its
      // caption.
      mainPanel.add(priorEventLabel,
                    new GridBagConstraints(0,1,1,1,0.0,0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                    new Insets(16, -1, 0, 0), 0,0));
      mainPanel.add(priorEvent,
                    new GridBagConstraints(1,1,1,1,0.0,0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                    new Insets(16, 5, 0, 0), 0,0));
      mainPanel.add(priorToEndLabel,
                    new GridBagConstraints(0,2,1,1,0.0,0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                    new Insets(16, -1, 0, 0), 0,0));
      mainPanel.add(priorToEnd,
                    new GridBagConstraints(1,2,1,1,0.0,0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                    new Insets(16, 5, 0, 0), 0,0));
      mainPanel.add(lossLabel,
                    new GridBagConstraints(0,3,1,1,0.0,0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                    new Insets(31, -1, 52, 0), 0,0));
      // Fill is NONE here, unlike the other value labels, so the loss label keeps its preferred
      // width instead of stretching across its cell.
      mainPanel.add(loss,
                    new GridBagConstraints(1,3,1,1,0.0,0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                    new Insets(31, 5, 52, 0), 0,0));

      JPanel titlePanel = new JPanel();
      getContentPane().add(titlePanel, BorderLayout.NORTH);
      titlePanel.add(titleLabel, null);
      // The size is fixed at 500 by 300 and resizing is disabled, so the insets and font sizes
      // above must fit inside it.
      setSize( new Dimension( 500, 300));
      center( CENTERED_SCREEN);

    //  call for translation
      titleLabel.setText(otdrBaseRes.getStringResource("FS1"));
      endFaultLabel.setText(otdrBaseRes.getStringResource("FS2"));
      priorEventLabel.setText(otdrBaseRes.getStringResource("FS3"));
      priorToEndLabel.setText(otdrBaseRes.getStringResource("FS4"));
      lossLabel.setText(otdrBaseRes.getStringResource("FS5"));
      dismissBtn.setText(otdrBaseRes.getStringResource("L15"));

    //  remove the titlebar
      removeTitleBar();
     }
     catch ( Exception e) {
      e.printStackTrace();
     }
    }

    /**
     * Value setters only replace label text, so they take effect on screen only if called before
     * the blocking show.
     */
    void setEndFault( String endFault){
        this.endFault.setText( endFault);
    }

    void setPriorEvent( String priorEvent){
        this.priorEvent.setText( priorEvent);
    }

    void setPriorToEnd( String priorToEnd){
      this.priorToEnd.setText( priorToEnd);
    }

    void setEndToEndLoss( String endToEndLoss){
        loss.setText( endToEndLoss);
    }

    /**
     * Replaces the end fault caption with the out-of-distance text; setOutOfRange does the same
     * with its own key.
     */
    void setOutOfDistance( ){
        setEndFaultLabel("FS8");
    }
    void setOutOfRange() {
        setEndFaultLabel("FS7");
    }
    /**
     * The red colour is never reset, so once either out-of-limit caption is set the dialog keeps
     * it.
     */
    void setEndFaultLabel( String resKey){
        endFaultLabel.setText(otdrBaseRes.getStringResource(resKey));
        endFaultLabel.setForeground(Color.red);
        }

    /**
     * Relabels the dismiss button as accept and reveals the review button, giving the caller a
     * two-way choice.
     */
    public void setForConstruction(){
       dismissBtn.setText( otdrBaseRes.getStringResource("SUMMARY_ACCEPT"));
       reviewBtn.setVisible( true);
       reviewBtn.setText( otdrBaseRes.getStringResource( "SUMMARY_REVIEW"));
       }

    /**
     * Returns true when dismiss/accept was pressed, and also when no button has been pressed yet.
     */
    public boolean isAcceptSelected(){
       return !review;

       }

    /**
     * The two checks are independent; each records the choice before dispose, so the caller sees
     * the right flag once its blocked show returns.
     */
    public void actionPerformed( ActionEvent e){
    //  either button records the choice and disposes of the dialog
        Object source = e.getSource();
        if ( source == dismissBtn){
           review = false;
           dispose();
           }
        if ( source == reviewBtn){
           review = true;
           dispose();
          }
	/* end actionPerformed */
    }
}

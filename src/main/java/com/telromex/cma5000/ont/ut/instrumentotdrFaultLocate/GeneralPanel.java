/*
 * Shows the fault-locate test in a Swing panel and swaps that panel's content whenever the
 * instrument changes state. A new test shows the connection check. A running test shows a message
 * panel with the averaging and analysis labels. A completed test shows a summary of loss and fault
 * distances. A stop, restart or failure shows a status line. The OTDR listener callbacks fill the
 * labels and store the fault summary, but a summary is kept only while the instrument reports
 * STATE_ANALYSING, and STATE_COMPLETE shows it only if one was kept. STATE_NEW_TEST clears the
 * stored summary, and a change of distance units reformats the stored distances.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeListener;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.ConnCheckPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRPropertyEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRPropertyListener;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBorders;
import com.telromex.cma5000.ont.ut.pluginotdr.LiveTestParameters;
import com.telromex.cma5000.ont.ut.pluginotdr.faultLocateEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.faultLocateListener;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrListener;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrTestChangeEvent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

     // The General Panel show the Searching Fault waiting message when the
  // Fault Locate Summary Event comes the result panel is displayed if no error
  // occurs, otherwise error is displayed.
  public class GeneralPanel
    extends JPanel
    implements  InstrumentStateChangeListener,
                otdrListener,
                faultLocateListener,
                OTDRPropertyListener
  {
    /**
     * Source of the current and previous state and of trace availability; these decide which
     * summaries are kept and which idle message is shown.
     */
    private otdrFaultLocate instrument;
    /**
     * Result of the last fault search. It is stored only while the instrument is in STATE_ANALYSING and
     * cleared when a new test starts (STATE_NEW_TEST). Null means no result yet.
     */
    private faultLocateEvent flSummaryEvent;

    /**
     * Filled by dataReady with a caption and the running average count; the two sit side by side
     * in searchingFaultPanel.
     */
    private JLabel lblSearchingFault = new JLabel("", JLabel.RIGHT);
    private JLabel lblAverages = new JLabel("");
    /**
     * Set by faultLocateFasStart and blanked by faultLocateFasComplete, forming the second row of
     * testPanel.
     */
    private JLabel lblFas            = new JLabel( "", JLabel.CENTER );
    /**
     * The heading text is set once here and never changes; it is always the first row of
     * summaryPanel.
     */
    private JLabel lblSummary = new JLabel(Res.getStringResource("D2"), JLabel.CENTER);
    /**
     * Captions for the three result rows stay empty until setSummaryText first runs.
     */
    private JLabel lblLoss = new JLabel("", JLabel.RIGHT);
    private JLabel lblFault = new JLabel("", JLabel.RIGHT);
    private JLabel lblPriorEvent = new JLabel("", JLabel.RIGHT);

    /**
     * Result values paired with the captions above, each prefixed with a space by setSummaryText.
     */
    private JLabel lblLossValue = new JLabel("");
    private JLabel lblFaultValue = new JLabel("");
    private JLabel lblPriorEventValue = new JLabel("");

    /**
     * Replaces the loss and prior-event rows in summaryPanel when the summary reports an
     * out-of-distance or out-of-range result.
     */
    private JLabel lblError          = new JLabel( "", JLabel.CENTER );

    /**
     * summaryPanel is emptied and refilled on every setSummaryText call, while testPanel is built
     * once and reused for every run.
     */
    private JPanel lossPanel, faultPanel, prEventPanel, testPanel, summaryPanel;
    private MessagePanel messagePanel;
    /**
     * Shown alone on STATE_NEW_TEST and cleared on an idle state that has no fault-locate trace.
     */
    ConnCheckPanel connCheckPanel;

    /**
     * textFont is also read by the MessagePanel constructor, so it must be assigned before
     * messagePanel is created.
     */
    private Font textFont, summaryFont;  
    /**
     * One constraints object shared by every addGridBag call, which overwrites its position and
     * span fields each time.
     */
    private GridBagConstraints gbc;
    private GridBagLayout gbLayout;

    public GeneralPanel(otdrFaultLocate instrument)
    {
      this.instrument = instrument;

    // Initialize GridBag.
      gbLayout = new GridBagLayout();
      // BOTH makes each cell fill its grid area; ipadx 20 and ipady 5 add to each component's
      // minimum width and height.
      gbc = new GridBagConstraints();
      gbc.fill = GridBagConstraints.BOTH;
      gbc.ipady = 5;
      gbc.ipadx = 20;

      textFont = new Font("Dialog",Font.PLAIN,32);
      summaryFont = new Font("Dialog",Font.BOLD,36);

      lblSearchingFault.setFont(textFont);
      lblAverages.setFont(textFont);
      
      lblFas.setFont( textFont );     
      lblAverages.setForeground(Color.black);
      lblSummary.setFont(summaryFont);
      lblLoss.setFont(summaryFont);
      lblFault.setFont(summaryFont);
      lblPriorEvent.setFont(summaryFont);
      lblError.setFont( summaryFont );
      
      lblLossValue.setFont(summaryFont);
      lblFaultValue.setFont(summaryFont);
      lblPriorEventValue.setFont(summaryFont);

      lblLossValue.setForeground(Color.black);
      lblFaultValue.setForeground(Color.black);
      lblPriorEventValue.setForeground(Color.black);

      // Two equal columns: a right-aligned caption on the left and the average count on the right.
      JPanel searchingFaultPanel = new JPanel(new GridLayout(1,2));
      searchingFaultPanel.add( lblSearchingFault );
      searchingFaultPanel.add( lblAverages );

      // Two rows with a 10 pixel vertical gap: the search and averages line, then the analysis
      // line.
      testPanel = new JPanel(new GridLayout(2,1, 0, 10));
      testPanel.add( searchingFaultPanel );
      testPanel.add( lblFas );

      faultPanel = new JPanel(new GridLayout(1,2));
      faultPanel.add(lblFault);
      faultPanel.add(lblFaultValue);

      lossPanel = new JPanel(new GridLayout(1,2));
      lossPanel.add(lblLoss);
      lossPanel.add(lblLossValue);

      prEventPanel = new JPanel(new GridLayout(1,2));
      prEventPanel.add(lblPriorEvent);
      prEventPanel.add(lblPriorEventValue);

      // Four rows: the heading, the fault row, then either the error row alone or the loss and
      // prior-event rows.
      summaryPanel = new JPanel(new GridLayout(4,1,0,10));



      // Created after the fonts on purpose, because its constructor copies textFont onto its
      // status label.
      messagePanel = new MessagePanel( this );
      connCheckPanel = new ConnCheckPanel();
      connCheckPanel.setBorder( otdrBorders.etchRaised );



      // Children are later added without a constraint, so each one goes to the CENTER region;
      // every such add is preceded by removeAll, so only one child is ever shown.
      this.setLayout( new BorderLayout() );
    }

    /**
     * The order of the position arguments is row first, then column. GridBagLayout.setConstraints
     * stores a copy of gbc, so reusing the shared object for the next component does not disturb
     * this one.
     */
    private void addGridBag(JComponent panel, Component c,
        int y, int x, int w, int h) 
    {
      gbc.gridx = x;
      gbc.gridy = y;

      gbc.gridwidth = w;
      gbc.gridheight = h;

      gbLayout.setConstraints(c, gbc);
      panel.add(c);
    }

    /**
     * Does nothing until a summary has arrived. Also rerun on property change DISTANCE_UNITS_CHANGE, so the distance
     * texts are rebuilt from the stored kilometre values.
     */
    private void setSummaryText()
    {
      // With no summary stored, nothing changes, so a unit change before the first result is
      // harmless.
      if( flSummaryEvent != null )
      {
        lblLoss.setText(Res.getStringResource("D8"));
        // The loss is shown exactly as the event returns it, while the fault and prior distances
        // are converted from kilometres to the current distance unit.
        lblLossValue.setText(" " + flSummaryEvent.getEndToEndLoss());
        lblFault.setText(Res.getStringResource("D5"));
        lblFaultValue.setText(" " +
            otdrBase.getCurDistFromKM(flSummaryEvent.getFaultKM(), true));
        lblPriorEvent.setText(Res.getStringResource("D9"));
        lblPriorEventValue.setText(" " +
    otdrBase.getCurDistFromKM(flSummaryEvent.getPriorKM(), true));

  // If both flags are set, the distance message D7 is chosen, because the distance check comes
  // first.
  boolean dist = flSummaryEvent.isOutOfDistance();
  boolean range = flSummaryEvent.isOutOfRange();

  if( dist )
    lblError.setText( Res.getStringResource( "D7" ) );
  else if( range )
    lblError.setText( Res.getStringResource( "D6" ) );

  // The panel is emptied first so that repeated calls, such as one per unit change, do not stack
  // duplicate rows.
  summaryPanel.removeAll();
  summaryPanel.add(lblSummary);
  summaryPanel.add(faultPanel);

  // For example, with dist true the panel holds the heading, the fault row and lblError, three of
  // its four rows; with both flags false it holds all four rows.
  if( dist || range )
    summaryPanel.add( lblError );
  else
  {
    summaryPanel.add(lossPanel);
    summaryPanel.add(prEventPanel);
  }
      }
    }

    /**
     * Puts messagePanel back as the only child and empties its centre, so no test or summary
     * content from the run stays visible. The status line reads D3 when bStop is true and D4
     * otherwise.
     */
    private void cancelTest( boolean bStop )
    {
      this.removeAll();
      this.add( messagePanel );
      messagePanel.reset();
      this.repaint();
      messagePanel.setStatus( bStop ?
            Res.getStringResource("D3") :
            Res.getStringResource("D4") );
    }

    /**
     * Changes only the status text; whatever panel is already shown stays in place.
     */
    private void testTerminated()
    {
      messagePanel.setStatus(Res.getStringResource("D13") );
    }

    /**
     * Returns 0 before any summary is kept, which a caller cannot tell apart from a fault found at
     * 0 km.
     */
    double getFaultKM()
    {
      return flSummaryEvent != null ? flSummaryEvent.getFaultKM() : 0;
    }

    double getFaultEndKM()
    {
      return flSummaryEvent != null ? flSummaryEvent.getFaultEndKM() : 0;
    }

    public void instrumentStateChange(InstrumentStateChangeEvent sce)
    {
      // Any event passed in must be an otdrFaultLocateStateChangeEvent, or this cast throws
      // ClassCastException.
      otdrFaultLocateStateChangeEvent event =
               (otdrFaultLocateStateChangeEvent)sce;

      // States not listed here, including STATE_ANALYSING, leave the display as it is.
      switch ( event.getState() )
      {
        case otdrFaultLocate.STATE_IDLE:
          // Idle; STATE_STOPPING before means the test was being stopped.
          if( instrument.getPreviousState() == otdrFaultLocate.STATE_STOPPING )
            testTerminated();
          else if ( instrument.isFaultLocateTraceAvailable() )
            messagePanel.setStatus( "" );
    else
      connCheckPanel.clear();

          break;

        case otdrFaultLocate.STATE_NEW_TEST:
          // New test.
          flSummaryEvent       = null;

           // Labels are blanked so averages and analysis text from the previous run don't show
           // once STATE_IN_PROGRESS displays testPanel.
           this.removeAll();
           // The connection check replaces whatever was shown, such as the summary from the last
           // run.
           this.add(connCheckPanel);
           this.repaint();
           messagePanel.setStatus( "" );
           lblSearchingFault.setText("");
           lblAverages.setText("");
          lblFas.setText( "");
    break;

        // The test view is shown inside messagePanel, whose addPanel empties its centre before
        // adding testPanel.
        case otdrFaultLocate.STATE_IN_PROGRESS:
          // Test in progress.
          this.removeAll();
          this.add( messagePanel );
          messagePanel.addPanel( testPanel );
          messagePanel.setStatus(Res.getStringResource("D11"));
          break;

        case otdrFaultLocate.STATE_RESTARTING:
          // Test restarting.
          cancelTest( false );
          break;

        // The status text left by STATE_IN_PROGRESS is not changed here.
        case otdrFaultLocate.STATE_COMPLETE:
          // Test complete, display results.
          if( flSummaryEvent != null )
          {
            // Without a summary accepted in STATE_ANALYSING, the in-progress view stays on screen.
            setSummaryText();
            // Replaces testPanel in the message panel's centre with the freshly rebuilt summary.
            messagePanel.addPanel( summaryPanel );
          }
          break;

        case otdrFaultLocate.STATE_STOPPING:
          // Test stop in progress.
          cancelTest( true );
          break;
      }
    }


      /**
       * The empty callbacks exist only to satisfy otdrListener; warnings, start, status changes
       * and completion are handled through instrumentStateChange instead.
       */
      public void testWarning(otdrEvent warnEvent)
      {
      }

      public void testStart(LiveTestParameters livePrms) {}
      public void testStartFail(String msg) {}
      public void testStatusChange(otdrTestChangeEvent traceChanged) {}
      public void testComplete(otdrEvent testCompletedEvent) {}

      /**
       * A failure updates only the status line, with the same text as a stop that returns to idle.
       */
      public void testFail(otdrEvent testFailEvent)
      {
  testTerminated();
      }

      /**
       * Labels update even while testPanel is hidden; they become visible once STATE_IN_PROGRESS adds it.
       */
      public void dataReady(otdrEvent tmEvent)
      {
        // This can run before STATE_IN_PROGRESS; the text becomes visible once testPanel is added.
        lblSearchingFault.setText(Res.getStringResource("D"));
        lblAverages.setText(" " + tmEvent.getAverages());
      }

      public void faultLocateFasStart()
      {
        lblFas.setText( Res.getStringResource( "D10" ) );
      }

      public void faultLocateFasComplete()
      {
        lblFas.setText( "" );
      }

      /**
       * The parameter shadows the field, so the assignment below needs this. to store into the
       * field.
       */
      public void faultLocateSummary(faultLocateEvent flSummaryEvent)
      {
        // Summaries arriving in any state other than STATE_ANALYSING are dropped.
        switch ( instrument.getState() )
        {
          case otdrFaultLocate.STATE_ANALYSING:
            this.flSummaryEvent = flSummaryEvent;
          break;
        }
      }


      public void otdrPropertyChange(OTDRPropertyEvent event)
      {
  event.getOtdrProperties();

  switch(event.getType())
  {
    // Only a change of distance units is handled; all other property types are ignored.
    case OTDRPropertyEvent.DISTANCE_UNITS_CHANGE:
      setSummaryText();
      break;
        }
      }

    /**
     * A static nested class that holds an explicit reference to its GeneralPanel, used only to
     * borrow textFont.
     */
    static class MessagePanel extends JPanel
    {
        // Shows a status line on top and one exchangeable panel below it.

        private JLabel statusLabel;
        /**
         * Holds at most one child panel, because every add goes through addPanel, which empties it
         * first.
         */
        private JPanel centerPanel;
  private final GeneralPanel generalPanel;

        MessagePanel( GeneralPanel generalPanel )
        {
                super();
    this.generalPanel = generalPanel;
                statusLabel = new JLabel("",JLabel.CENTER);
    statusLabel.setFont( this.generalPanel.textFont );
    centerPanel = new JPanel(new BorderLayout());
    this.setLayout(new BorderLayout());
                this.add( statusLabel, BorderLayout.NORTH );
    this.add( centerPanel );
        }

        void setStatus( String msg )
        {
          statusLabel.setText( msg );
        }

  /**
   * Removes the centre content without repainting; callers such as cancelTest repaint afterwards.
   */
  void reset()
  {
    centerPanel.removeAll();
  }

  /**
   * Swaps the centre to the given panel, emptying any earlier child so that it leaves the view.
   */
  void addPanel( JPanel panel )
  {
    reset();
    centerPanel.add( panel );
    centerPanel.repaint();
  }

    }
  }

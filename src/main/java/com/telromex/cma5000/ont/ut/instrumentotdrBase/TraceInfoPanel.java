/*
 * Builds a fixed-height status bar of five side-by-side subpanels: the A/B cursor readouts, the
 * loss-mode button, two caption/value grids for the primary trace's file and test settings, and
 * the fiber-type button. The constructor registers listeners on the trace manager, the primary
 * trace, the default view and the OTDR properties, and every one of them calls update. update
 * queues a Runnable on the Swing event thread that reads the primary trace, the cursors and the
 * loss string, then pushes text into the labels through set and the marker and loss setters.
 * Layout is absolute: doLayout here and in the two nested grid panels sets every child's bounds
 * directly. The nested panels read this class's label fields, so those labels are created before
 * the panels.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.File;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class TraceInfoPanel extends JPanel
{
   /**
    * Bar height; doLayout sizes every subpanel from this constant minus the border insets, not
    * from the height the parent actually gives the bar.
    */
   private static final int PREFERRED_HEIGHT = 88;
   /**
    * Fixed widths; whatever width is left after these three goes to the two info grids.
    */
   private static final int MARKER_PANEL_WIDTH = 138;
   private static final int LOSS_PANEL_WIDTH = 180;
   private static final int FIBERTYPE_BUTTON_WIDTH = 136;
   /**
    * Width of the caption column in each info grid; the value labels take the rest of the grid's
    * width.
    */
   private static final int INFOPANEL1_LABELS_WIDTH = 50;
   private static final int INFOPANEL2_LABELS_WIDTH = 54;

   /**
    * The avg-mode caption swaps between these two in set, depending on whether the trace is a
    * timed test.
    */
   private static final String timeAvgsLabel = otdrBaseRes.getStringResource("L11") + ": ";
   private static final String timeRemainingLabel = otdrBaseRes.getStringResource("L17") + ": ";

   /**
    * Value labels filled by set, each placed to the right of its matching caption label below.
    */
   private SmallBoldThemeLabel lblFileName;
   private SmallBoldThemeLabel lblTimeStamp;
   private SmallBoldThemeLabel lblFiberType;
   private SmallBoldThemeLabel lblAvgMode;
   private SmallBoldThemeLabel lblProperties;
   private SmallBoldThemeLabel lblRangeResol;
   private SmallBoldThemeLabel lblPulsewidth;
   private SmallBoldThemeLabel lblWavelength;
   /**
    * Right-aligned caption labels; only avgModeLabel has its text changed after construction.
    */
   private SmallBoldLabel fileLabel;
   private SmallBoldLabel timeLabel;
   private SmallBoldLabel fiberLabel;
   private SmallBoldLabel propsLabel;
   private SmallBoldLabel rangeResolLabel;
   private SmallBoldLabel pulseLabel;
   private SmallBoldLabel laserLabel;
   private SmallBoldLabel avgModeLabel;

   private FiberTypeButton fiberTypeButton;
   private LossModeButton  lossModeButton;
   private MarkerPanel     markerPanel;
   private JPanel traceInfoPanel1;
   private JPanel traceInfoPanel2;
   private JPanel lossPanel;

   public TraceInfoPanel(final otdrBase instrument)
   {
      super();
      // Starts with the averages caption; set switches it once a timed trace is shown.
      avgModeLabel = new SmallBoldLabel(timeAvgsLabel, SwingConstants.RIGHT);
      fileLabel = new SmallBoldLabel(otdrBaseRes.getStringResource("L5") + ": ", SwingConstants.RIGHT);
      timeLabel = new SmallBoldLabel(otdrBaseRes.getStringResource("L6") + ": ", SwingConstants.RIGHT);
      fiberLabel = new SmallBoldLabel(otdrBaseRes.getStringResource("L7") + ": ", SwingConstants.RIGHT);
      propsLabel = new SmallBoldLabel(otdrBaseRes.getStringResource("L8") + ": ", SwingConstants.RIGHT);
      rangeResolLabel = new SmallBoldLabel(otdrBaseRes.getStringResource("L9") + ": ", SwingConstants.RIGHT);
      pulseLabel = new SmallBoldLabel(otdrBaseRes.getStringResource("L10") + ": ", SwingConstants.RIGHT);
      laserLabel = new SmallBoldLabel("\u03BB: ", SwingConstants.RIGHT);

      lblFileName = new SmallBoldThemeLabel();
      lblTimeStamp = new SmallBoldThemeLabel();
      lblFiberType =  new SmallBoldThemeLabel();
      lblAvgMode = new SmallBoldThemeLabel();
      lblProperties = new SmallBoldThemeLabel();
      lblRangeResol = new SmallBoldThemeLabel();
      lblPulsewidth = new SmallBoldThemeLabel();
      lblWavelength = new SmallBoldThemeLabel();

      /*** Marker panel ***/
      markerPanel = new MarkerPanel();
      markerPanel.setBorder(otdrBorders.etchLowered);

      /*** Loss panel ***/
      lossPanel = new JPanel(new BorderLayout());
      // One properties object is shared by the loss button, the fiber-type button and the bar's
      // own refresh listener.
      OTDRProperties props = instrument.getProperties();
      lossModeButton = new LossModeButton(props);
      props.addOtdrPropertyListener(lossModeButton);
      lossPanel.add(lossModeButton, BorderLayout.CENTER);

      /*** Infopanel 1 - file, date/time, fiber, and properties ***/
      traceInfoPanel1 = new TraceInfoPanel1(this, null); // All traceinfopanels use absolute positions
      traceInfoPanel1.setBorder(otdrBorders.etchLowered);
      traceInfoPanel1.add(fileLabel);
      traceInfoPanel1.add(lblFileName);
      traceInfoPanel1.add(timeLabel);
      traceInfoPanel1.add(lblTimeStamp);
      traceInfoPanel1.add(fiberLabel);
      traceInfoPanel1.add(lblFiberType);
      traceInfoPanel1.add(propsLabel);
      traceInfoPanel1.add(lblProperties);

      /*** Infopanel 2 - testspec ***/
      traceInfoPanel2 = new TraceInfoPanel2(this, null);
      traceInfoPanel2.setBorder(otdrBorders.etchLowered);
      traceInfoPanel2.add(rangeResolLabel);
      traceInfoPanel2.add(lblRangeResol);
      traceInfoPanel2.add(pulseLabel);
      traceInfoPanel2.add(lblPulsewidth);
      traceInfoPanel2.add(laserLabel);
      traceInfoPanel2.add(lblWavelength);
      traceInfoPanel2.add(avgModeLabel);
      traceInfoPanel2.add(lblAvgMode);

      /*** Fiber type button ***/
      fiberTypeButton = new FiberTypeButton(instrument);
      // The fiber-type button gets OTDR property events directly.
      props.addOtdrPropertyListener(fiberTypeButton);
      // its IOR and BSC are those of the wavelength set, so it follows a change of wavelength too
      instrument.addInstrumentPropertyChangeListener(new InstrumentPropertyChangeListener()
      {
         public void instrumentPropertyChange(InstrumentPropertyChangeEvent e)
         {
            // Any instrument property change is forwarded as a synthetic FIBER_TYPE_CHANGE event,
            // so the button refreshes through its usual handler.
            fiberTypeButton.otdrPropertyChange(new OTDRPropertyEvent(props, OTDRPropertyEvent.FIBER_TYPE_CHANGE));
         }
      });

      /*** mainpanel layout manager ***/
      setLayout(null);  // Use absolute positions for subpanels

      /*** mainpanel ***/
      setPreferredSize(new Dimension(0, PREFERRED_HEIGHT));
      setBorder(otdrBorders.bevelRaised);

      add(markerPanel);
      add(lossPanel);
      add(traceInfoPanel1);
      add(traceInfoPanel2);
      add(fiberTypeButton);

      // the bar follows the primary trace, the cursors and the loss mode
      instrument.getTraceManager().addTraceManagerListener(new TraceManagerListener()
      {
         // Every trace manager event, whatever its type, triggers a full refresh.
         public void traceManagerNotification(TraceManagerEvent tme) { update(instrument); }
      });
      instrument.addT6Listener(new T6Listener()
      {
         public void T6Changed(T6Event event) { update(instrument); }
      });
      instrument.addViewListener(new ViewListener()
      {
         public void viewChanged(ViewChangedEvent event) { update(instrument); }
      });
      props.addOtdrPropertyListener(new OTDRPropertyListener()
      {
         public void otdrPropertyChange(OTDRPropertyEvent event) { update(instrument); }
      });
   }

   /**
    * Shows the primary trace's settings, the cursors and the loss between them in the loss mode
    * set.
    */
   private void update(final otdrBase instrument)
   {
      // Running on the Swing event thread lets the listeners fire from any thread; each
      // notification queues its own refresh, which rereads the current state when it runs.
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            // With no primary trace, ti stays null and set blanks all eight value labels.
            T6 t6 = instrument.getTraceManager().getPrimaryT6();
            TraceInfo ti = null;
            if (t6 != null)
            {
               ti = new TraceInfo();
               ti.wav_st = t6.getWavelengthNominal();
               ti.range_st = t6.getRangeNominal();
               ti.resol_st = t6.getResoNominal();
               ti.pulse_st = t6.getPulsewidth();
               // Only the last path element is shown; a null filename shows as empty.
               ti.file_st = (t6.getFilename() == null) ? "" : new File(t6.getFilename()).getName();
               ti.prop_st = t6.getProperties();
               ti.fiber_st = t6.getFiberType();
               ti.date_st = otdrBase.getTimeStamp(t6.getTime(), t6.getTimeZoneMinutes());
               ti.timed = t6.isTimedTest();
               // For a timed test avg holds the seconds remaining, otherwise the
               // completed-averages count parsed from its text form.
               ti.avg = ti.timed ? t6.getSecondsRemaining() : Integer.parseInt(t6.getAvgComplete());
            }
            set(ti);

            View view = instrument.getDefaultView();
            setAMarkerDistance(T6.getCurDistFromKM(view.getACursorKM(), true));
            setBMarkerDistance(T6.getCurDistFromKM(view.getBCursorKM(), true));
            // The delta is taken as an absolute value, so cursor order does not matter: A at 2.5
            // km and B at 1.0 km give 1.5 km.
            setABMarkerDelta(T6.getCurDistFromKM(Math.abs(view.getBCursorKM() - view.getACursorKM()), true));
            updateLockLabel(view.isABLocked());

            // The loss value is split on commas; one element, including an empty string, which
            // splits to [""], goes to the single-loss display, flagged when the mode is ORL. Two
            // or more elements go to the dual-splice or combined display by mode, and elements
            // after the second are ignored. For example, "0.35,0.42" in dual-splice mode becomes
            // setDualSpliceLoss("0.35", "0.42").
            String[] loss = instrument.getLossValue().split(",");
            int lossMode = instrument.getLossMode();
            if (loss.length < 2)
               setSingleMeasurementLoss(loss[0], lossMode == OTDRProperties.LOSSMODE_ORL_LOSS);
            else if (lossMode == OTDRProperties.LOSSMODE_DUALSPLICE)
               setDualSpliceLoss(loss[0], loss[1]);
            else
               setCombinedLoss(loss[0], loss[1]);
         }
      });
   }

   private void setAvgMode(String avgMode)
   {
      lblAvgMode.setText(avgMode);
   }

   private void setFileName(String filename)
   {
      lblFileName.setText(filename);
   }

   private void setRangeResol(String rangeReso)
   {
      lblRangeResol.setText(rangeReso);
   }

   private void setFiber(String fiber)
   {
      lblFiberType.setText(fiber);
   }

   private void setWaveLength(String waveLength)
   {
      lblWavelength.setText(waveLength);
   }

   private void setPulseWidth(String pulseWidth)
   {
      lblPulsewidth.setText(pulseWidth);
   }

   private void setProperties(String properties)
   {
      lblProperties.setText(properties);
   }

   private void setTimeStamp(String timeStamp)
   {
      lblTimeStamp.setText(timeStamp);
   }

   /**
    * Loss setters pass straight through to the loss-mode button, which owns how each format is
    * drawn.
    */
   void setSingleMeasurementLoss(String loss, boolean lossModeORL)
   {
      lossModeButton.setSingleMeasurementLoss(loss, lossModeORL);
   }

   void setDualMeasurementLoss(String lossA, String lossB, String average, Color color1, Color color2)
   {
      lossModeButton.setDualMeasurementLoss(lossA, lossB, average, color1, color2);
   }

   void setDualSpliceLoss(String lossA, String lossB)
   {
      lossModeButton.setDualSpliceLoss(lossA, lossB);
   }

   void setCombinedLoss(String loss1, String loss2)
   {
      lossModeButton.setCombinedLoss(loss1, loss2);
   }

   /*** Interface for markerinfo handling ***/
   void setABMarkerDelta(String delta)
   {
      // Marker setters write directly into MarkerPanel's label fields.
      markerPanel.lblAB.setText(delta);
   }

   void setAMarkerDistance(String distance)
   {
      markerPanel.lblA.setText(distance);
   }

   void setBMarkerDistance(String distance)
   {
      markerPanel.lblB.setText(distance);
   }

   void setAMarkerForeground(Color color)
   {
      markerPanel.lblA.setForeground(color);
   }

   void setBMarkerForeground(Color color)
   {
      markerPanel.lblB.setForeground(color);
   }

   void updateLockLabel(boolean lockA)
   {
      markerPanel.updateLockLabel(lockA);
   }

   /**
    * A null ti blanks every value label but leaves the avg caption as it was. Otherwise range and
    * resolution are joined with a slash, so "20" and "1" give "20/1". A timed avg goes through
    * formatAvgModeTime, and a plain count becomes decimal text, so 256 gives "256".
    */
   void set(TraceInfo ti)
   {
      if (ti == null)
      {
         setWaveLength("");
         setRangeResol("");
         setPulseWidth("");
         setAvgMode("");
         setFileName("");
         setProperties("");
         setFiber("");
         setTimeStamp("");
      }
      else
      {
         setWaveLength(ti.wav_st);
         setRangeResol(ti.range_st + "/" + ti.resol_st);
         setPulseWidth(ti.pulse_st);
         setAvgMode(ti.timed ? otdrBase.formatAvgModeTime(ti.avg) : "" + ti.avg);
         setFileName(ti.file_st);
         setProperties(ti.prop_st);
         setFiber(ti.fiber_st);
         setTimeStamp(ti.date_st);

         // Keeps the caption in step with the kind of value just written to lblAvgMode.
         avgModeLabel.setText(ti.timed ? timeRemainingLabel : timeAvgsLabel);
      }
   }

   public void setLossModeButtonEnabled(boolean enabled)
   {
      lossModeButton.setEnabled(enabled);
   }

   public void setFiberTypeButtonEnabled(boolean enabled)
   {
      fiberTypeButton.setEnabled(enabled);
   }

   /*** Need an overridden doLayout for handling Marker- and lossPanel's absolute positions. ***/
   public void doLayout()
   {
      // Relies on the constructor's bevel border; getBorder() returning null would throw here.
      Insets insets = getBorder().getBorderInsets(this);
      int left = insets.left;
      int top = insets.top;
      int totalHorizontalInsets = insets.left + insets.right;
      int totalVerticalInsets = insets.top + insets.bottom;

      /*** Resize markerpanel ***/
      int height = PREFERRED_HEIGHT - totalVerticalInsets;
      markerPanel.setBounds(left, top, MARKER_PANEL_WIDTH, height);
      left += MARKER_PANEL_WIDTH;

      /*** Resize lossPanel ***/
      lossPanel.setBounds(left, top, LOSS_PANEL_WIDTH, height);
      left += LOSS_PANEL_WIDTH;

      /*** TraceInfoPanel1: 53% of all remaining free space available ***/
      int TraceInfoPanelAreaWidth = getWidth() - insets.right - (left + FIBERTYPE_BUTTON_WIDTH);
      int TraceInfoPanel1Width = (int)((double)TraceInfoPanelAreaWidth * .53);
      traceInfoPanel1.setBounds(left, top, TraceInfoPanel1Width, height);
      left += TraceInfoPanel1Width;

      /*** TraceInfoPanel2: 47% of all remaining free space available ***/
      int TraceInfoPanel2Width = TraceInfoPanelAreaWidth - TraceInfoPanel1Width;
      traceInfoPanel2.setBounds(left, top, TraceInfoPanel2Width, height);
      left += TraceInfoPanel2Width;

      /*** Resize FiberTypeButton ***/
      fiberTypeButton.setBounds(left, top, FIBERTYPE_BUTTON_WIDTH, height);
   }

   /*** Infopanel-classes ***/
   static class TraceInfoPanel1 extends JPanel // Same structure as InfoPanel2
   {
      private final TraceInfoPanel parent;
      /**
       * Keeps the outer bar so doLayout can position that bar's file, time, fiber and properties
       * labels; the layout passed in is null.
       */
      TraceInfoPanel1(TraceInfoPanel parent, LayoutManager layout)
      {
         super(layout);
         this.parent = parent;
      }

      public void doLayout()
      {
         Insets insets = getBorder().getBorderInsets(this);
         int left = insets.left;
         int top = insets.top;
         int totalHorizontalInsets = insets.left + insets.right;
         int totalVerticalInsets = insets.top + insets.bottom;

         /*** First, resize labels ***/
         int _height = (getHeight() - totalVerticalInsets) / 4;
         parent.fileLabel.setBounds(left, top, INFOPANEL1_LABELS_WIDTH, _height);
         top += _height;
         parent.timeLabel.setBounds(left, top, INFOPANEL1_LABELS_WIDTH, _height);
         top += _height;
         parent.fiberLabel.setBounds(left, top, INFOPANEL1_LABELS_WIDTH, _height);
         top += _height;
         parent.propsLabel.setBounds(left, top, INFOPANEL1_LABELS_WIDTH, _height);

         /*** Then, fill up remaining panel area with resized JLabel-components ***/
         left += INFOPANEL1_LABELS_WIDTH;
         top = insets.top;
         // The value column spans from the caption column to the right inset.
         int _width = getWidth() - (totalHorizontalInsets + INFOPANEL1_LABELS_WIDTH);
         parent.lblFileName.setBounds(left, top, _width, _height);
         top += _height;
         parent.lblTimeStamp.setBounds(left, top, _width, _height);
         top += _height;
         parent.lblFiberType.setBounds(left, top, _width, _height);
         top += _height;
         parent.lblProperties.setBounds(left, top, _width, _height);
      }
   }

   /**
    * Grid for range/resolution, pulse width, wavelength and averaging, laid out exactly like
    * TraceInfoPanel1 but with the 54 px caption column.
    */
   static class TraceInfoPanel2 extends JPanel // Same structure as InfoPanel1
   {
      private final TraceInfoPanel parent;
      TraceInfoPanel2(TraceInfoPanel parent, LayoutManager layout)
      {
         super(layout);
         this.parent = parent;
      }

      public void doLayout()
      {
         Insets insets = getBorder().getBorderInsets(this);
         int left = insets.left;
         int top = insets.top;
         int totalHorizontalInsets = insets.left + insets.right;
         int totalVerticalInsets = insets.top + insets.bottom;

         /*** First, resize labels ***/
         int _height = (getHeight() - totalVerticalInsets) / 4;
         parent.rangeResolLabel.setBounds(left, top, INFOPANEL2_LABELS_WIDTH, _height);
         top += _height;
         parent.pulseLabel.setBounds(left, top, INFOPANEL2_LABELS_WIDTH, _height);
         top += _height;
         parent.laserLabel.setBounds(left, top, INFOPANEL2_LABELS_WIDTH, _height);
         top += _height;
         parent.avgModeLabel.setBounds(left, top, INFOPANEL2_LABELS_WIDTH, _height);

         /*** Then, fill up remaining panel area with resized JLabel-components ***/
         left += INFOPANEL2_LABELS_WIDTH;
         top = insets.top;
         int _width = getWidth() - (totalHorizontalInsets + INFOPANEL2_LABELS_WIDTH);
         parent.lblRangeResol.setBounds(left, top, _width, _height);
         top += _height;
         parent.lblPulsewidth.setBounds(left, top, _width, _height);
         top += _height;
         parent.lblWavelength.setBounds(left, top, _width, _height);
         top += _height;
         parent.lblAvgMode.setBounds(left, top, _width, _height);
      }
   }
}

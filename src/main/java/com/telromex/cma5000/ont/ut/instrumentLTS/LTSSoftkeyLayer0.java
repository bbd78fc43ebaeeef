/*
 * Drives the first softkey layer of the LTS instrument: the constructor fills a caption table and
 * installs three nested objects that reach it, and the instrument, through their owner field. The
 * labeler writes each key's caption plus a legend read live from the instrument's meter
 * wavelength, source wavelength, source mode, reference, threshold and direction. The helper
 * attaches help entries, and the handler opens a popup beside the pressed key and writes the
 * choice back to the instrument. State events relabel and re-help every key, while property events
 * relabel just the key tied to the changed property, so a new property needs its own case in that
 * switch.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;
import com.telromex.cma5000.ont.ut.framework.SoftkeyNotFoundException;
import com.telromex.cma5000.ont.ut.framework.softkeyHandler;
import com.telromex.cma5000.ont.ut.framework.softkeyHelper;
import com.telromex.cma5000.ont.ut.framework.softkeyLabeler;
import com.telromex.cma5000.ont.ut.framework.softkeyLayer;
import com.telromex.cma5000.ont.ut.pluginotdr.LTSParameters;

import java.awt.Point;

import javax.help.HelpSet;
import javax.swing.ImageIcon;

class LTSSoftkeyLayer0 extends LTSSoftkeyLayer {

  /**
   * Slot ids index the labels array and are the ids passed to the instrument's softkey calls, so
   * each must stay below softkeyLayer.NUM_SOFTKEYS or the constructor throws.
   */
  static final int METER_WAVELENGTH_ID = 0;
  static final int SOURCE_WAVELENGTH_ID = 1;
  static final int SOURCE_SELECT_ID = 2;
  static final int ENABLE_WL_ID = 3;

  static final int REF_ID = 4;
  static final int THRESHOLD_ID = 5;
  static final int DIRECTION_ID = 6;
  /**
   * The MORE slot gets an empty caption, is disabled by refresh and writes nothing in label.
   */
  static final int MORE_ID = 7;

  /**
   * Filled once in the constructor; the labeler reads it through owner.labels.
   */
  private String[] labels = null;

  /**
   * Each icon is loaded from a resource beside this class when the layer is built.
   */
  private final ImageIcon iconTable = new ImageIcon(getClass().getResource("configuration-table.gif"));

  private final ImageIcon iconDirection = new ImageIcon(getClass().getResource("direction.gif"));
  private final ImageIcon iconMeterWave = new ImageIcon(getClass().getResource("MeterWavelength.gif"));
  private final ImageIcon iconReference = new ImageIcon(getClass().getResource("Reference.gif"));
  private final ImageIcon iconSourceMode = new ImageIcon(getClass().getResource("SourceMode.gif"));
  private final ImageIcon iconSourceWave = new ImageIcon(getClass().getResource("SourceWavelength.gif"));
  private final ImageIcon iconThreshold = new ImageIcon(getClass().getResource("Threshold.gif"));
 
  /**
   * Fills the caption table, then installs labeler, handler and helper, each holding this layer as
   * owner.
   */
  public LTSSoftkeyLayer0(LTS instrument) {
    super(instrument);
            
    // Softkey labels
    labels = new String[softkeyLayer.NUM_SOFTKEYS];
    // Meter uses key SKL0-1 and source uses SKL0-0; the handler titles its popups with the same
    // keys, so caption and popup title stay in step.
    labels[METER_WAVELENGTH_ID] = Res.getStringResource("SKL0-1");
    labels[SOURCE_WAVELENGTH_ID] = Res.getStringResource("SKL0-0");
    labels[SOURCE_SELECT_ID] = Res.getStringResource("SKL0-2");
    labels[ENABLE_WL_ID] =  Res.getStringResource("SKL0-3");
    labels[REF_ID] = Res.getStringResource("SKL0-4");
    labels[THRESHOLD_ID] = Res.getStringResource("SKL0-5");
    labels[DIRECTION_ID] = Res.getStringResource("SKL0-6");
    labels[MORE_ID] = "";

    // Softkey labeler
    setLabeler(new labeler(this));
        
    // Softkey handler
    setHandler(new handler(this));

    // Softkey helper
    setHelper(new helper(this));
  }




  /**
   * The labeler and helper read every value fresh from the instrument, so any state change simply
   * redraws all captions and help entries.
   */
  public void instrumentStateChange(InstrumentStateChangeEvent event) {
    getLabeler().label();
    getHelper().help();
  }




  public void instrumentPropertyChange(InstrumentPropertyChangeEvent event) {
    // The cast assumes the event is an LTSPropertyChangeEvent; any other subclass throws
    // ClassCastException here.
    int property = ((LTSPropertyChangeEvent)event).getProperty();

    // Re-do specific softkey labels based on property type
    softkeyLabeler labeler = getLabeler();
    switch(property) {
      case LTSPropertyChangeEvent.SOURCE_MODE:
        labeler.label(SOURCE_SELECT_ID);
        break;
      case LTSPropertyChangeEvent.SOURCE_WAVELENGTH:
        labeler.label(SOURCE_WAVELENGTH_ID);
        break;
      case LTSPropertyChangeEvent.METER_WAVELENGTH:
        labeler.label(METER_WAVELENGTH_ID);
        break;
            
            
      case LTSPropertyChangeEvent.PROP_DIRECTION:
        labeler.label(DIRECTION_ID);
        break;
      case LTSPropertyChangeEvent.PROP_THRESHOLD:
        labeler.label(THRESHOLD_ID);
        break;
      case LTSPropertyChangeEvent.PROP_REFERENCE:
        labeler.label(REF_ID);
        break;
      // Properties with no matching key leave every caption as it is.
      default:
        break;
    }
  }




  /**
   * Turns instrument values into softkey captions and legends.
   */
  static class labeler extends softkeyLabeler {

    private final LTSSoftkeyLayer0 owner;

    labeler(LTSSoftkeyLayer0 owner) {
      this.owner = owner;
    }
   
    /**
     * Enables every slot and then disables MORE; a SoftkeyNotFoundException ends the loop early,
     * leaving later slots in their prior state, but label still runs.
     */
    public void refresh() {
      try {
        for (int i = 0; i < NUM_SOFTKEYS; i++) {
          // Make sure all softkeys are enabled (except more key)
          owner.instrument.setSoftkeyEnabled(i, true);
          if (i == MORE_ID) {
            owner.instrument.setSoftkeyEnabled(i, false);
          }
        }
      }
      catch (SoftkeyNotFoundException e) {
      }
      label();
    }
    
      /**
       * Covers all eight ids; the MORE case writes nothing, so its caption is left as set
       * elsewhere.
       */
      public void label() {
      label(METER_WAVELENGTH_ID);
      label(SOURCE_WAVELENGTH_ID);
      label(SOURCE_SELECT_ID);
      label(ENABLE_WL_ID);
      label(REF_ID);
      label(THRESHOLD_ID);
      label(DIRECTION_ID);
      label(MORE_ID);
    }

    /**
     * Any exception thrown while reading a value or setting the label is swallowed, so that key
     * keeps its previous caption.
     */
    public void label(int softkeyId) {
      try {
        String legend;
	  switch (softkeyId) {
	  case METER_WAVELENGTH_ID:       
        // The legend is the list entry at the current meter index; with a list holding 1310 and
        // 1550 and index 1, the legend reads 1550.
        owner.instrument.setSoftkeyLabel(softkeyId, owner.labels[softkeyId],
            owner.instrument.getMeterWavelengths().get(owner.instrument.getMeterWavelength()).toString(), true);
        break;
	  case SOURCE_WAVELENGTH_ID:        
        owner.instrument.setSoftkeyLabel(softkeyId, owner.labels[softkeyId],
            owner.instrument.getSourceWavelengths().get(owner.instrument.getSourceWavelength()).toString(), true);
        break;
	  case SOURCE_SELECT_ID:
        legend = "";
        // LS_OFF maps to source mode entry 0, LS_CW to entry 1, 1000 to entry 2 and 2000 to entry
        // 3; any other value is printed directly.
        int mode = owner.instrument.getPlugIn().getLTSParameters().getLSMode();
        if (mode == LTSParameters.LS_OFF) {
          legend = owner.instrument.getSourceModes().elementAt(0).toString();
        }
        else if (mode == LTSParameters.LS_CW) {
          legend = owner.instrument.getSourceModes().elementAt(1).toString();
        }
        else if (mode == 1000) {
          legend = owner.instrument.getSourceModes().elementAt(2).toString();
        }
        else if (mode == 2000) {
          legend = owner.instrument.getSourceModes().elementAt(3).toString();
        }
        else {
          // For example, a mode of 270 gives the legend 270Hz.
          legend = mode + "Hz";
        }
        owner.instrument.setSoftkeyLabel(softkeyId, owner.labels[softkeyId], legend, true);
        break;
	  case ENABLE_WL_ID:        
        // This key shows its caption alone, through the overload that takes no legend.
        owner.instrument.setSoftkeyLabel(softkeyId, owner.labels[softkeyId]);
        break;
	  case DIRECTION_ID:        
        owner.instrument.setSoftkeyLabel(softkeyId, owner.labels[softkeyId],
            owner.instrument.ltsPanel.model.p6.getDirectionString(owner.instrument.getDirection()), true);
        break;
	  case THRESHOLD_ID:        
        // Uses the shared LTS.fmt formatter, so the number of digits shown follows that formatter.
        owner.instrument.setSoftkeyLabel(softkeyId, owner.labels[softkeyId], (LTS.fmt.format(owner.instrument.getThreshold()) + ""), true);
        break;
	  case MORE_ID:        
	    break;
	  case REF_ID:        
        // Shows the reference stored for the current meter wavelength index, formatted like the
        // threshold.
        owner.instrument.setSoftkeyLabel(softkeyId, owner.labels[softkeyId], (LTS.fmt.format(owner.instrument.getRef(owner.instrument.getMeterWavelength())) + ""), true);
        break;
	  }        
      }
      catch (Exception e) {
	  }
    }

  }


  /**
   * Attaches help to the seven working keys; MORE gets none.
   */
  static class helper extends softkeyHelper {

    private final LTSSoftkeyLayer0 owner;

    helper(LTSSoftkeyLayer0 owner) {
      this.owner = owner;
    }

    public void refresh() {
      help();
    }

    public void help() {
      help(METER_WAVELENGTH_ID);
      help(SOURCE_WAVELENGTH_ID);
      help(SOURCE_SELECT_ID);
      help(ENABLE_WL_ID);
      help(REF_ID);
      help(THRESHOLD_ID);
      help(DIRECTION_ID);
    }

    /**
     * Every key is given the same helpid entry in the instrument's HelpSet; any exception is
     * swallowed.
     */
    public void help(int softkeyId) {
      try {
        HelpSet hs = owner.instrument.getHelpSet();
        switch (softkeyId) {
          case METER_WAVELENGTH_ID:       
	        owner.instrument.setSoftkeyHelp(softkeyId, "helpid", hs);
            break;
          case SOURCE_WAVELENGTH_ID:        
	        owner.instrument.setSoftkeyHelp(softkeyId, "helpid", hs);
            break;
          case SOURCE_SELECT_ID:
	        owner.instrument.setSoftkeyHelp(softkeyId, "helpid", hs);
            break;
          case ENABLE_WL_ID:        
	        owner.instrument.setSoftkeyHelp(softkeyId, "helpid", hs);
            break;
          case REF_ID:        
	        owner.instrument.setSoftkeyHelp(softkeyId, "helpid", hs);
            break;
          case DIRECTION_ID:        
	        owner.instrument.setSoftkeyHelp(softkeyId, "helpid", hs);
            break;
          case THRESHOLD_ID:        
	        owner.instrument.setSoftkeyHelp(softkeyId, "helpid", hs);
            break;
        }        
      }
      catch (Exception e) {
      }
    }

  }




  /**
   * Routes a key press to a popup whose result is written back to the instrument.
   */
  static class handler extends softkeyHandler{

    private final LTSSoftkeyLayer0 owner;

    handler(LTSSoftkeyLayer0 owner) {
      this.owner = owner;
    }

     /**
      * MORE and unknown ids fall through and do nothing.
      */
     public void handleKey(int softkeyId) {
       switch (softkeyId) {
        case METER_WAVELENGTH_ID:
          handleMeterWavelength();
          break;
        case SOURCE_WAVELENGTH_ID:
          handleSourceWavelength();
          break;
        case SOURCE_SELECT_ID:
          handleSourceSelect();
          break;
        case ENABLE_WL_ID:
          handleEnableWL();
          break;
        case REF_ID:
          handleReference();
          break;
        case THRESHOLD_ID:
          handleThreshold();
          break;
        case DIRECTION_ID:
          handleDirection();
          break;
      }
    }


    /**
     * Opens a list preselected on the current meter index, places it beside the key's hot spot,
     * shows it and reads the selection once show returns.
     */
    private void handleMeterWavelength() {
	  CMA5000JDialog dlg = new PopWavelength(owner.instrument.getMeterWavelengths(),
          owner.instrument.getMeterWavelength(), Res.getStringResource("SKL0-1"));
      try {
        Point p = owner.instrument.getSoftkeyHotSpot(METER_WAVELENGTH_ID);
	    int xHotSpot = p.x;
	    int yHotSpot= p.y;
        int yOrientation = owner.instrument.getSoftkeyOrientation();
        // An orientation of 1 puts the popup on the left side of the hot spot.
        boolean onLeftSide = (yOrientation == 1) ? true : false;
	    dlg.centerOnY(xHotSpot, yHotSpot, onLeftSide);
      }
      catch (SoftkeyNotFoundException e) {
      }
      dlg.show();
	  int selectedWavelength = ((PopWavelength)dlg).getSelectedParameter();
	  // A result of -1 means nothing was chosen, so the wavelength is left unchanged.
	  if (selectedWavelength != -1) {
        owner.instrument.setMeterWavelength(selectedWavelength);
	  }
    }

    /**
     * Same flow as the meter popup, but for the source wavelength list and index.
     */
    private void handleSourceWavelength() {
	  CMA5000JDialog dlg = new PopWavelength(owner.instrument.getSourceWavelengths(),
          owner.instrument.getSourceWavelength(), Res.getStringResource("SKL0-0"));
      try {
        Point p = owner.instrument.getSoftkeyHotSpot(SOURCE_WAVELENGTH_ID);
	    int xHotSpot = p.x;
	    int yHotSpot= p.y;
        int yOrientation = owner.instrument.getSoftkeyOrientation();
        boolean onLeftSide = (yOrientation == 1) ? true : false;
	    dlg.centerOnY(xHotSpot, yHotSpot, onLeftSide);
      }
      catch (SoftkeyNotFoundException e) {
      }
      dlg.show();
	  int selectedWavelength = ((PopWavelength)dlg).getSelectedParameter();
	  if (selectedWavelength != -1) {
        owner.instrument.setSourceWavelength(selectedWavelength);
	  }
    }


    /**
     * Reuses the wavelength popup to list source modes, preselected on the current mode index.
     */
    private void handleSourceSelect() {
	  CMA5000JDialog dlg = new PopWavelength(owner.instrument.getSourceModes(),
          owner.instrument.getSourceModeIndex(), Res.getStringResource("SKL0-2"));
      try {
        Point p = owner.instrument.getSoftkeyHotSpot(SOURCE_SELECT_ID);
	    int xHotSpot = p.x;
	    int yHotSpot= p.y;
        int yOrientation = owner.instrument.getSoftkeyOrientation();
        boolean onLeftSide = (yOrientation == 1) ? true : false;
	    dlg.centerOnY(xHotSpot, yHotSpot, onLeftSide);
      }
      catch (SoftkeyNotFoundException e) {
      }
      dlg.show();
	  int selected = ((PopWavelength)dlg).getSelectedParameter();
	  if (selected != -1) {
        // Passes the chosen list index with fixed arguments 0 and false.
        owner.instrument.setSourceMode(selected, 0, false);
	  }
    }


    /**
     * Acts at once, with no popup.
     */
    private void handleEnableWL() {
      owner.instrument.addTableWavelength();
    }


    private void handleReference() {
	  // The popup is seeded with the reference stored for the wavelength value (not its index) at
	  // the current meter position.
	  CMA5000JDialog dlg = new PopReference(2,
          owner.instrument.getFractionDigitCount(),
          -65.0,
          0.0,
          owner.instrument.getWavelengthRef((Integer)owner.instrument.getMeterWavelengths().elementAt(owner.instrument.getMeterWavelength())),
          Res.getStringResource("G10"));
      try {
        Point p = owner.instrument.getSoftkeyHotSpot(REF_ID);
	    int xHotSpot = p.x;
	    int yHotSpot= p.y;
        int yOrientation = owner.instrument.getSoftkeyOrientation();
        boolean onLeftSide = (yOrientation == 1) ? true : false;
	    dlg.centerOnY(xHotSpot, yHotSpot, onLeftSide);
      }
      catch (SoftkeyNotFoundException e) {
        Log.log(e);
      }
      dlg.show();


      // Lock, clear and set are the three outcomes acted on; any other status leaves the reference
      // unchanged.
      if (((PopReference)dlg).getStatus() == PopReference.REF_LOCK) {
        // Lock the power reference
        owner.instrument.lockRef();
      }
      else if (((PopReference)dlg).getStatus() == PopReference.REF_CLEAR) {
        // clear reference
        owner.instrument.clearRef();
      }
      else if (((PopReference)dlg).getStatus() == PopReference.REF_SET) {
        // set with entered reference
        owner.instrument.lockRef(((Integer)owner.instrument.getMeterWavelengths().elementAt(owner.instrument.getMeterWavelength())).intValue(),
            ((PopReference)dlg).getValue());
      }
    }


    /**
     * Opens a numeric popup seeded with the current threshold and placed beside the threshold key.
     */
    private void handleThreshold() {
	  CMA5000JDialog dlg = new PopThreshold(2,
          owner.instrument.getFractionDigitCount(),
          -65.0,
          0.0,
          owner.instrument.getThreshold(),
          Res.getStringResource("G11"));
      try {
        Point p = owner.instrument.getSoftkeyHotSpot(THRESHOLD_ID);
	    int xHotSpot = p.x;
	    int yHotSpot= p.y;
        int yOrientation = owner.instrument.getSoftkeyOrientation();
        boolean onLeftSide = (yOrientation == 1) ? true : false;
	    dlg.centerOnY(xHotSpot, yHotSpot, onLeftSide);
      }
      catch (SoftkeyNotFoundException e) {
        Log.log(e);
      }
      dlg.show();


      // TH_OK sets the current threshold, TH_OK_TO_ALL passes the value to setAllThreshold, and
      // any other status changes nothing.
      if(((PopThreshold)dlg).getStatus() == PopThreshold.TH_OK) {
        owner.instrument.setThreshold(((PopThreshold)dlg).getValue());
      }
      else if (((PopThreshold)dlg).getStatus() == PopThreshold.TH_OK_TO_ALL) {
        owner.instrument.setAllThreshold(((PopThreshold)dlg).getValue());
      }
    }


    private void handleDirection() {
      // Location names 1 and 2 from P6 label the two site choices in the popup.
      String siteA_str = owner.instrument.getP6().getLocName(1);
      String siteB_str = owner.instrument.getP6().getLocName(2);
      CMA5000JDialog dlg = new PopDirection(
        owner.instrument.getDirection(), siteA_str, siteB_str,
        Res.getStringResource("G12"));
      try {
        Point p = owner.instrument.getSoftkeyHotSpot(DIRECTION_ID);
	    int xHotSpot = p.x;
	    int yHotSpot= p.y;
        int yOrientation = owner.instrument.getSoftkeyOrientation();
        boolean onLeftSide = (yOrientation == 1) ? true : false;
	    dlg.centerOnY(xHotSpot, yHotSpot, onLeftSide);
      }
      catch (SoftkeyNotFoundException e) {
        Log.log(e);
      }
      dlg.show();

      // Only a DIR_OK status changes the direction.
      if(((PopDirection)dlg).getStatus() == PopDirection.DIR_OK) {
        owner.instrument.setDirection(((PopDirection)dlg).getValue());
      }
    }
  }
}

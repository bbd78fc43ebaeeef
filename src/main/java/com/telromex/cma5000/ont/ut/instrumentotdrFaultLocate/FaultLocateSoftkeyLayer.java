/*
 * Drives the three Fault Locate softkeys from the instrument's test state, using a labeler,
 * enabler and handler as inner classes that read otdrFaultLocate and the two state helpers
 * directly. Keys 1 and 2 change role: during the connection check (STATE_NEW_TEST) they continue
 * or cancel the test, and once an idle instrument holds a trace they toggle the view and dial the
 * IOR. Each state change refreshes the layer, and otdrFaultLocate also refreshes it on every tab
 * switch, which keeps the View caption matched to the tab. Property changes are ignored.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;
import com.telromex.cma5000.ont.ut.framework.SoftkeyNotFoundException;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyHandler;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyLabeler;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyLayer;

import java.awt.Point;

/**
 * The softkeys of Fault Locate: Test (Active while a test runs); during the connection check
 * Continue and Cancel; else View (the trace or the summary) and Dial IOR.
 */
class FaultLocateSoftkeyLayer extends OTDRSoftkeyLayer
{
  private static final int TEST_ID     = 0;
  /** Continue during the connection check, else View. */
  private static final int CONTINUE_ID = 1;
  /** Cancel during the connection check, else Dial IOR. */
  private static final int CANCEL_ID   = 2;

  private otdrFaultLocate instrument;

  FaultLocateSoftkeyLayer(otdrFaultLocate instrument)
  {
    super(instrument);
    this.instrument = instrument;
    setLabeler(new labeler());
    setHandler(new handler());
    setEnabler(new enabler());
  }

  public void instrumentStateChange(InstrumentStateChangeEvent sce)
  {
    refresh();
  }

  public void instrumentPropertyChange(InstrumentPropertyChangeEvent pce)
  {
  }

  private boolean isConnectionCheck()
  {
    // The connection check is exactly state 1. Restarting without the check (state 5) does not
    // count.
    return instrument.getState() == otdrFaultLocate.STATE_NEW_TEST;
  }

  /**
   * A finished test's trace can be viewed.
   */
  private boolean isResultShown()
  {
    return (instrument.getState() == otdrFaultLocate.STATE_IDLE) && instrument.isFaultLocateTraceAvailable();
  }

  class labeler extends OTDRSoftkeyLabeler
  {
    labeler()
    {
      super(FaultLocateSoftkeyLayer.this);
    }

    public void label(int key)
    {
      switch (key)
      {
        case TEST_ID:
          // Test shows its running caption in every state but idle.
          setAutoTestLabel(key, instrument.getState() != otdrFaultLocate.STATE_IDLE);
          break;
        case CONTINUE_ID:
          if (isConnectionCheck())
            instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SOFTKEY_CONTINUE));
          else
            instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SOFTKEY_VIEW),
                Res.getStringResource(instrument.isTraceShown() ? ResKeys.SOFTKEY_SUMMARY : ResKeys.SOFTKEY_TRACE),
                false);
          break;
        case CANCEL_ID:
          instrument.setSoftkeyLabel(key,
              Res.getStringResource(isConnectionCheck() ? ResKeys.SOFTKEY_CANCEL : ResKeys.SOFTKEY_DIALIOR));
          break;
        default:
          instrument.setSoftkeyLabel(key, "");
          break;
      }
    }
  }

  class enabler extends keyEnabler
  {
    public void enable(int key)
    {
      int state = instrument.getState();
      boolean enabled;
      switch (key)
      {
        case TEST_ID:
          // Test accepts a press when idle, during the check or while averaging. In states 4 to 7
          // (analysing, restarting, complete, stopping) it is off.
          enabled = (state == otdrFaultLocate.STATE_IDLE) || (state == otdrFaultLocate.STATE_NEW_TEST)
                    || (state == otdrFaultLocate.STATE_IN_PROGRESS);
          break;
        case CONTINUE_ID:
        case CANCEL_ID:
          // For example, idle with no trace from the last test leaves both keys off, and so does
          // any running state after the check.
          enabled = isConnectionCheck() || isResultShown();
          break;
        default:
          enabled = false;
          break;
      }
      instrument.setSoftkeyEnabled(key, enabled);
    }
  }

  class handler extends OTDRSoftkeyHandler
  {
    handler()
    {
      super(instrument, FaultLocateSoftkeyLayer.this);
    }

    public void handleKey(int key)
    {
      switch (key)
      {
        case TEST_ID:
          instrument.test();
          break;
        case CONTINUE_ID:
          if (isConnectionCheck())
            instrument.continueTest();
          else if (isResultShown())
            instrument.view();
          break;
        case CANCEL_ID:
          if (isConnectionCheck())
            instrument.cancel();
          else if (isResultShown())
          {
            // Dial IOR works on the trace, so the Trace tab is brought up first. showTrace also
            // places the cursors at the fault.
            if (!instrument.isTraceShown())
              instrument.showTrace();
            handleDialIOR(getHotSpot(key));
          }
          break;
      }
    }

    private Point getHotSpot(int key)
    {
      try
      {
        return instrument.getSoftkeyHotSpot(key);
      }
      catch (SoftkeyNotFoundException e)
      {
        // When the key has no hot spot, this falls back to the origin, so handleDialIOR still
        // receives a point.
        return new Point(0, 0);
      }
    }
  }
}

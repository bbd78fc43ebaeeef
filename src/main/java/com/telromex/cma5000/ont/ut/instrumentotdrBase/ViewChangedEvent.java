package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.EventObject;

/**
 * OTDRView event object.
 * This event is fired by the OTDRView when any part of the view
 * changes.
 */
public final class ViewChangedEvent extends EventObject {

  /** The cursor lock state has changed */
  public static final int CURSOR_LOCKED = 0;
  /** The view mode had changed */
  public static final int VIEW_MODE = 1;
  /** The limits of the OTDRView have changed (range or dyn range) */
  public static final int LIMITS = 2;
  /** The view extents have changed for the current view mode */
  public static final int VIEW = 3;
  /** The view has changed in some way. */
  public static final int ALL = 4;
  /** The lsa markers have been initialized. */
  public static final int LSA_MARKERS_INIT = 5;

  /**
   * Kept separately from the event source, so listeners receive the view without casting the
   * source.
   */
  private OTDRView view;
  private int type;
  
  /**
   * Package-private, so only this package fires these events. The type is not checked against the
   * constants.
   */
  ViewChangedEvent(Object source, int type, OTDRView view) {
    super(source);
    this.type = type;
    this.view = view;
  }
  
  /**
   * Retrieves the type of view change.
   * @return one of the change type int constants above.
   */
  public int getType() { return type; }
  
  /**
   * Retrieves the new view.
   * @return the new view.
   */
  OTDRView getView() { return view; }
}

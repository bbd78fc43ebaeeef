package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.ont.graphcontrol.ExtentsMap;

/**
 * Encapsulates the current OTDR view as it pertains to the OTDR.
 * This includes current cursor positions and view mode.
 */
public class View {

	/**
	 * These values index the viewExtents array directly, and isValidViewMode accepts exactly the
	 * contiguous range from VIEW_FROM_ORIGIN to VIEW_FROM_ANY.
	 */
	public static final int VIEW_FROM_ORIGIN = 0;
	public static final int VIEW_FROM_A = 1;
	public static final int VIEW_FROM_B = 2;
	public static final int VIEW_FROM_ANY = 3;
	
	// Number of view modes.
	public static final int VIEW_MODES = 4;

	// View parameters.
	private double aCursorKM; // "A" cursor loc in km
	private double bCursorKM; // "B" cursor loc in km
	private boolean abLocked; // is "A" and "B" locked to each other by an offset
	private int viewMode; // the current view mode of the instrument
	private ViewExtents[] viewExtents; // extents for each of the view modes
										// Start KM, extent KM, start dB, extent dB.
	private LSAMarker[] lsaMarkers = null; // LSA marker offsets in km relative to the cursor,
	// indexed by loss mode
	
	// View mode descriptions.
	private static String[] viewModeDescription = T6.getViewModes();
	/**
	 * Sizes viewExtents. The constructors write indices 0 to 3, so fewer than four descriptions
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	private static final int viewTypes = viewModeDescription.length;
	
	// Default extent values.
	private static final double DFLT_RANGE = 100;
	private static final double DFLT_DYNRANGE = 48;

	/**
	 * Accept a default range and dyn range.
	 * Default LSA markers are not set up.
	 * @param rangeKM
	 * @param dynamicRangeDB
	 */
	public View(double rangeKM, double dynamicRangeDB) {
		setViewMode(View.VIEW_FROM_ORIGIN);
		// Cursors start at one and two thirds of the range, e.g. rangeKM 90 gives A at 30 and B at
		// 60.
		aCursorKM = rangeKM / 3;
		bCursorKM = aCursorKM * 2;

		// Set ViewExtents, with the cursors a third in from the left and right;
		// the cursor views are centred on their cursor.
		viewExtents = new ViewExtents[viewTypes];
		// Centres the A view on the cursor: with range 90 the start is 30 - 45 = -15, showing -15
		// to 75 km. The dB window runs from -dynamicRangeDB up to 0.
		viewExtents[View.VIEW_FROM_A] = new ViewExtents((aCursorKM - (rangeKM/2)),rangeKM,-dynamicRangeDB,dynamicRangeDB);
		viewExtents[View.VIEW_FROM_B] = new ViewExtents((bCursorKM - (rangeKM/2)),rangeKM,-dynamicRangeDB,dynamicRangeDB);
		viewExtents[View.VIEW_FROM_ORIGIN] = new ViewExtents(0.0,rangeKM,-dynamicRangeDB,dynamicRangeDB);
		viewExtents[View.VIEW_FROM_ANY] = new ViewExtents(0.0,rangeKM,-dynamicRangeDB,dynamicRangeDB);		
	}

	/**
	 * Duplicates the supplied View, duplicate contains LSA marker data.
	 * @param oldView - the view to copy
	 */
	public View(View oldView) {

		// This is a deep copy: extents and LSA markers get new objects, so later edits to either
		// view do not affect the other.
		aCursorKM = oldView.aCursorKM;
		bCursorKM = oldView.bCursorKM;
		abLocked  = oldView.abLocked;
		// Goes through setViewMode, so an invalid mode leaves this view in VIEW_FROM_ORIGIN, the
		// field default.
		setViewMode(oldView.viewMode);

		viewExtents = new ViewExtents[viewTypes];
		for (int i = 0; i < viewTypes; i++)
			viewExtents[i] = new ViewExtents(
				oldView.getViewModeStartKM(i), 
				oldView.getViewModeExtentKM(i), 
				oldView.getViewModeStartDB(i), 
				oldView.getViewModeExtentDB(i));

		// copy the LSA Maker array
		LSAMarker[] oldLSAMarkers = oldView.getLSAMarkers();
		if (oldLSAMarkers != null)
		{
			lsaMarkers = new LSAMarker[oldLSAMarkers.length];
			for (int i = 0; i < oldLSAMarkers.length; i++)
			{
				LSAMarker oldLSAMarker = oldView.getLSAMarker(i);
				lsaMarkers[i] = new LSAMarker(oldLSAMarker.getLeftStart(),
								  oldLSAMarker.getLeftEnd(),
								  oldLSAMarker.getRightStart(),
								  oldLSAMarker.getRightEnd());
			}
		}
	}


	/** 
	 * Sets the "A" cursor location.
	 * @param value the new cursor location in km.
	 */
	public void setACursorKM(double value) { aCursorKM = value; }
	/** 
	 * Sets the "B" cursor location.
	 * @param value the new cursor loc in km
	 */
	public void setBCursorKM(double value) { bCursorKM = value; }
	/** 
	 * Sets the state of a/b cursor locking
	 * @param value true if locked, false otherwise
	 */
	public void setABLocked(boolean value) { abLocked = value; }
	/**
	 * Sets the CMA5000 View Mode.
	 * @param mode the new mode (must be one of the VIEW_MODES identified above).
	 */
	public void setViewMode(int mode) 
	{
		// Invalid modes are ignored without error and the previous mode is kept.
		if (isValidViewMode(mode))
			viewMode = mode;
	}

	/**
	 * Retrieves the current location of the "A" cursor.
	 * @return the location of the cursor in km.
	 */
	public double getACursorKM() { return aCursorKM; }

	/**
	 * Retrieves the current location of the "B" cursor.
	 * @return the location of the cursor in km.
	 */
	public double getBCursorKM() { return bCursorKM; }

	/**
	 * Retrieves the current cursor lock state.
	 * @return true if the cursors are locked, false otherwise
	 */
	public boolean isABLocked() { return abLocked; }
  
  /**
   * Retrieves the current view mode.
   * @return View.VIEW_FROM_A, View.VIEW_FROM_B, View.VIEW_FROM_ANY,
   * or View.VIEW_FROM_ORIGIN.
   */
  	public int getViewMode() { return viewMode; }

	/**
	 * Retrieves the description for a given view mode.
	 * @param viewMode - one of the VIEW_* int constants.
	 * @return a string describing the view mode.
	 */
  	public static String getViewModeDescription(int viewMode) 
  	{
  		// There is no range check here. An index outside the descriptions array throws
  		// ArrayIndexOutOfBoundsException.
  		return viewModeDescription[viewMode];
  	}


	/**
	 * Replaces the extents of the current view mode.
	 * @param extents the new extents
	 */
	public void updateExtents(ViewExtents extents) 
	{
		// Stores the caller's object itself, so the caller's later changes to it show up in this
		// view. Contrast getViewExtents, which returns a copy.
		viewExtents[viewMode] = extents;
  	}	
  
  /**
   * Sets the starting X position for a given view mode, does nothing if invalid view mode
   * @param mode
   * @param value
   */
	public void setViewModeStartKM(int mode, double value) 
	{
		if (isValidViewMode(mode))
			viewExtents[mode].setStartKM(value);
	}

  /**
   * Sets the extent (spread) of OTDR data to be displayed for a given view mode, does
   * nothing if invalid view mode
   * @param mode
   * @param value
   */
  	public void setViewModeExtentKM(int mode, double value) 
  	{
  		if (isValidViewMode(mode))
  			viewExtents[mode].setExtentKM(value);
  	}

  /**
   * Sets the starting Y position for a given view mode, does nothing if invalid view mode
   * @param mode
   * @param value
   */
	public void setViewModeStartDB(int mode, double value) 
	{
		if (isValidViewMode(mode))
			viewExtents[mode].setStartDB(value);
	}

  /**
   * Sets the extent (spread) of OTDR data to be displayed for a given view mode, does
   * nothing if invalid view mode
   * @param mode
   * @param value
   */
  	public void setViewModeExtentDB(int mode, double value) 
  	{
  		if (isValidViewMode(mode))
  			viewExtents[mode].setExtentDB(value);
  	}

  /**
   * Sets the starting X position for the current view mode
   * @param value
   */
	public void setViewModeStartKM(double value) 
	{
		// No check is needed because viewMode is only ever assigned through setViewMode, which
		// accepts valid modes only.
		viewExtents[viewMode].setStartKM(value);
	}

  /**
   * Sets the extent (spread) of OTDR data to be displayed for the current view mode
   * @param value
   */
	public void setViewModeExtentKM(double value) 
	{	
		viewExtents[viewMode].setExtentKM(value);
	}

  /**
   * Sets the starting Y position for the current view mode
   * @param value
   */
	public void setViewModeStartDB(double value) 
	{
		viewExtents[viewMode].setStartDB(value);
	}

  /**
   * Sets the extent (spread) of OTDR data to be displayed for the current view mode
   * @param value
   */
  	public void setViewModeExtentDB(double value) 
  	{
  		viewExtents[viewMode].setExtentDB(value);
  	}

	/**
	 * Retrieves a copy of the ViewExtents object for the current view mode.
	 * @return the ViewExtents for the current view mode.
	 */  
	public ViewExtents getViewExtents() 
	{
		// Returns a copy so callers cannot change this view's extents through the result.
		return new ViewExtents(viewExtents[viewMode]);
	}
  
	/**
	 * Retrieves the current location of X to be displayed for a given view mode.returns 0 for invalid view mode
	 * @return the current X location.
	 */  
  	public double getViewModeStartKM(int mode) 
  	{
  		// An invalid mode yields 0, which cannot be told apart from a real start of 0 km.
  		return isValidViewMode(mode)? viewExtents[mode].getStartKM() : 0;
  	}
  
	/**
	 * Retrieves the current amount (spread) of data to be displayed for a given view mode, returns 0 for invalid view mode
	 * @return the current X extent.
	 */
  	public double getViewModeExtentKM(int mode) 
  	{
  		return isValidViewMode(mode)? viewExtents[mode].getExtentKM() : 0;
  	}
  
	/**
	 * Retrieves the starting Y position for a given view mode,returns 0 for invalid view mode
	 * @return the current Y starting position.
	 */
  	public double getViewModeStartDB(int mode) 
  	{
  		return isValidViewMode(mode)? viewExtents[mode].getStartDB() : 0;
  	}

  /**
   * Retrieves the current extent (spread) of OTDR data to be displayed for a 
   * given view mode, returns 0 for invalid view mode
   * @param mode
   * @return the current Y extent.
   */
  	public double getViewModeExtentDB(int mode) 
  	{
  		return isValidViewMode(mode)? viewExtents[mode].getExtentDB() : 0;
  	}
  
	/**
	 * Retrieves the starting X position for the current view mode.
	 * @return the current X starting position.
	 */  
	public double getViewModeStartKM() 
	{
		return viewExtents[viewMode].getStartKM();
	}
  
	/**
	 * Retrieves the current amount (spread) of data to be displayed for the current view mode.
	 * @return the current X extent.
	 */
	public double getViewModeExtentKM() 
	{
		return viewExtents[viewMode].getExtentKM();
	}
  
	/**
	 * Retrieves the starting Y position for the current view mode.
	 * @return the current Y starting position.
	 */
	public double getViewModeStartDB() 
	{
		return viewExtents[viewMode].getStartDB();
	}
  
	/**
	 * Retrieves the current amount (spread) of data to be displayed for the current view mode.
	 * @return the current Y extent.
	 */
	public double getViewModeExtentDB() 
	{
		return viewExtents[viewMode].getExtentDB();
	}
  
	/**
	 * Compare the data in the supplied extentsMap to this View
	 * @return true if supplied extentsMap equals the current view
	 */
	public boolean isEqual(ExtentsMap otdrExtents)
	{
		// Say true if all start and extent values are equal
		if ((viewExtents[viewMode].getStartKM() == otdrExtents.HorizLogStart())	//Start KM
			&& (viewExtents[viewMode].getStartDB() == otdrExtents.VertLogStart()) // Start DB 
			&& (viewExtents[viewMode].getExtentKM() == otdrExtents.HorizLogicalExtent()) // Extent KM
			&& (viewExtents[viewMode].getExtentDB() == otdrExtents.VertLogicalExtent())) // Extent DB
			return true;

		// Values are compared with exact floating-point equality, so values that differ only by
		// rounding count as different.
		return false;
	}

	/**
	 * Initializes the lsaMarker array, one element per loss mode.
	 * Loss modes 0 and 9 get a marker built from length and interval, all others from length only.
	 * @return false if the markers were already initialized, true otherwise
	 */
  	boolean initLSAMarkers(double length, double interval) 
  	{
  		// Runs only once. Existing markers are left untouched and false is returned.
  		if (lsaMarkers != null)
  			return false;

		// The array length fixes which loss modes isValidLossMode accepts.
		int numLossModes = OTDRProperties.getLossModeCount();
		// Filled before it is set: the module's thread may validate the view meanwhile.
		LSAMarker[] markers = new LSAMarker[numLossModes];

		for(int i = 0; i < numLossModes; ++i)
		{
			// Indices 0 and 9 must match validate(), which measures their right markers from the A
			// cursor.
			if(i == OTDRProperties.LOSSMODE_SPLICE_LOSS || i == OTDRProperties.LOSSMODE_DUALSPLICE)
				markers[i] = new LSAMarker( length, interval );
			else 
				markers[i] = new LSAMarker( length );
		}
		lsaMarkers = markers;
		return true;
  	}
  	
	/**
	 * Initializes the lsaMarker for the supplied lossMode, or the whole array if it does not exist yet.
	 * Loss modes 0 and 9 get a marker built from length and interval, all others from length only.
	 */
  	void setLSAMarkerDefault(int lossMode, double length, double interval) 
  	{
  		// If no array exists yet, every loss mode is initialised and lossMode itself is ignored.
  		if (lsaMarkers == null)
  		{
  			initLSAMarkers(length, interval);
  			return;
  		}
 		// There is no bounds check here, unlike setLSAMarker. An index outside the array throws.
 		if(lossMode == OTDRProperties.LOSSMODE_SPLICE_LOSS || lossMode == OTDRProperties.LOSSMODE_DUALSPLICE)
  			lsaMarkers[lossMode] = new LSAMarker( length, interval );
		else 
			lsaMarkers[lossMode] = new LSAMarker( length );
  	}

	/**
	 * Sets the lossMode LSAMarker, does nothing if not a valid lossMode
	 */  	
	void setLSAMarker(int lossMode, LSAMarker LSAM) 
	{
		// Ignored while the markers are uninitialised. The supplied marker is stored as-is, not
		// copied.
		if (isValidLossMode(lossMode))
			lsaMarkers[lossMode] = LSAM;
	}

  /** 
   * Sets the LSA Markers on this View to copies of those of the supplied View
   */ 
  	void setLSAMarkers(View source) 
  	{
		// Copies each marker, and a source with no markers clears this view's markers.
		LSAMarker[] oldLSAMarkers = source.getLSAMarkers();
		if (oldLSAMarkers == null)
			lsaMarkers = null;
		else
		{
			int numLossModes = oldLSAMarkers.length;
			lsaMarkers = new LSAMarker[numLossModes];
			for (int i = 0; i < numLossModes; i++)
				lsaMarkers[i] = new LSAMarker(oldLSAMarkers[i]);
		}
  	}
  	
	/** 
	 * Sets the loss mode LeftStart, LeftEnd, RightStart, and RightEnd LSA markers
	 */ 
	public void setLSA(int lossMode, double leftStart, double leftEnd, double rightStart, double rightEnd){
		// Does nothing if the markers are uninitialised or lossMode is out of range.
		if(isValidLossMode(lossMode)){
			lsaMarkers[lossMode].setLeftStart(leftStart);
			lsaMarkers[lossMode].setLeftEnd(leftEnd);
			lsaMarkers[lossMode].setRightStart(rightStart);
			lsaMarkers[lossMode].setRightEnd(rightEnd);
		}
	}

  	
  	/**
  	 * Returns the internal array, so changes to its elements change this view.
  	 */
  	LSAMarker[] getLSAMarkers(){
		return lsaMarkers;
	}
  	
	/**
	 * Retrieves the lossMode LSAMarker
	 * @return null if not a valid lossMode
	 */  	
	public LSAMarker getLSAMarker(int lossMode) 
	{
		// Returns the live marker, not a copy.
		return isValidLossMode(lossMode)? lsaMarkers[lossMode] : null;
	}
  	
	/**
	 * Retrieves the lossMode LSAMarker leftStart value
	 * @return 0.0 if not a valid lossMode
	 */  	
	public double getLSALeftStart(int lossMode) 
	{
		return isValidLossMode(lossMode)? lsaMarkers[lossMode].getLeftStart() : 0;
	}
  	
	/**
	 * Retrieves the lossMode LSAMarker leftEnd value
	 * @return 0.0 if not a valid lossMode
	 */  	
	public double getLSALeftEnd(int lossMode) 
	{
		return isValidLossMode(lossMode)? lsaMarkers[lossMode].getLeftEnd() : 0;
	}
  	
	/**
	 * Retrieves the lossMode LSAMarker rightStart value
	 * @return 0.0 if not a valid lossMode
	 */  	
	public double getLSARightStart(int lossMode) 
	{
		return isValidLossMode(lossMode)? lsaMarkers[lossMode].getRightStart() : 0;
	}
  	
	/**
	 * Retrieves the lossMode LSAMarker rightEnd value
	 * @return 0.0 if not a valid lossMode
	 */  	
	public double getLSARightEnd(int lossMode) 
	{
		return isValidLossMode(lossMode)? lsaMarkers[lossMode].getRightEnd() : 0;
	}
  	
	/**
	 * Validates cursors, LSA markers and view extents against the OTDR range.
	 * @param rangeKM the OTDR range in km.
	 * @param dynamicRangeDB the OTDR dynamic range in dB.
	 */  
	void validate(double rangeKM, double dynamicRangeDB) {
	  
		// Only the upper bound is checked, and both cursors are reset together, e.g. range 90
		// gives 30 and 60. This runs before the extent checks below, so the A and B views centre
		// on the corrected cursors.
		if (aCursorKM > rangeKM || bCursorKM > rangeKM) {
			aCursorKM = rangeKM/3;
			bCursorKM = 2 * aCursorKM;
		}
		
		// validate LSAMarker starting and ending locations
		if(lsaMarkers != null)
		{
			int numLossModes = lsaMarkers.length;
			
			for(int i = 0; i < numLossModes; ++i)
			{
				// Marker values are offsets from a cursor. Clamping keeps cursor plus offset
				// within 0 to rangeKM: with A at 30 and range 90, -40 becomes -30 and 70 becomes
				// 60.
				LSAMarker current = lsaMarkers[i];
				double left_start = current.getLeftStart();
				double left_end = current.getLeftEnd();
				double right_start = current.getRightStart();
				double right_end = current.getRightEnd();
				
				// Check that the starts less than the ends
				// Check that the starts and the ends should be in range from 0 to max range
				if(left_end < left_start)
				{
					// Swaps so that start is no greater than end before clamping.
					double temp = left_end;
					left_end = left_start;
					left_start = temp;
				}
				// if the left is < aCursor, should be limited to 0 (- aCursor pt)
				if((aCursorKM + left_start) < 0)
					left_start = -aCursorKM;
				// Left markers are always measured from the A cursor.
				if((aCursorKM + left_end) > rangeKM)
					left_end = rangeKM - aCursorKM;
				if(right_end < right_start)
				{
					double temp = right_end;
					right_end = right_start;
					right_start = temp;
				}
				// The first and 10th entries are based upon A cursor loc
				// all others are based upon B cursor
				if((i == OTDRProperties.LOSSMODE_SPLICE_LOSS) || (i == OTDRProperties.LOSSMODE_DUALSPLICE))
				{
					// Right markers of modes 0 and 9 are measured from A, all others from B.
					if( (aCursorKM + right_start) < 0)
						right_start = -aCursorKM;
					if( (aCursorKM + right_end) > rangeKM)
						right_end = rangeKM - aCursorKM;
				}
				else
				{
					if( (bCursorKM + right_start) < 0)
						right_start = -bCursorKM;
					if( (bCursorKM + right_end) > rangeKM)
						right_end = rangeKM - bCursorKM;
				}
					
				// The clamped values are written back into the same marker objects, modifying them
				// in place.
				current.setLeftStart(left_start);
				current.setLeftEnd(left_end);
				current.setRightStart(right_start);
				current.setRightEnd(right_end);
			}
		}
		// Loop through all the view types validating the extents.
		validate(VIEW_FROM_A, rangeKM, dynamicRangeDB);
		validate(VIEW_FROM_B, rangeKM, dynamicRangeDB);
	  	validate(VIEW_FROM_ANY, rangeKM, dynamicRangeDB);
	  	validate(VIEW_FROM_ORIGIN, rangeKM, dynamicRangeDB);
	}

    /**
     * A and B views may extend half a range past either end so a cursor at the edge can be
     * centred. For range 90, X runs from -45 to 135.
     */
    static double getMaxX(int viewMode, double rangeKM) {
        if ( viewMode == View.VIEW_FROM_A || viewMode == View.VIEW_FROM_B )
            return rangeKM * 1.5;
        return rangeKM;
    }
    
    static double getMinX(int viewMode, double rangeKM) {
        if ( viewMode == View.VIEW_FROM_A || viewMode == View.VIEW_FROM_B )
            return - rangeKM / 2;
        return 0;
    }

    /**
     * For A and B views Y runs from -1.5 times to +0.5 times the dynamic range. For other views it
     * runs from -dynamicRangeDB to 0.
     */
    static double getMinY(int viewMode, double dynamicRangeDB) {
        if ( viewMode == View.VIEW_FROM_A || viewMode == View.VIEW_FROM_B )
            return - dynamicRangeDB * 1.5;
        return - dynamicRangeDB;
    }

    static double getMaxY(int viewMode, double dynamicRangeDB) {
        if ( viewMode == View.VIEW_FROM_A || viewMode == View.VIEW_FROM_B )
            return dynamicRangeDB / 2;
        return 0;
    }

	/**
	 * Validates the extents of the specified view type.
	 * @param mode - the view type to validate.
	 * @param rangeKM the OTDR range in km.
	 * @param dynamicRangeDB the OTDR dynamic range in dB.
	 */
	private void validate(int mode, double rangeKM, double dynamicRangeDB) {

		// VIEW_FROM_ANY falls back to the full range when its window overruns the end. Other modes
		// only have their extent capped here.
		if (mode == VIEW_FROM_ANY) {
			// If the extent reaches beyond the end of the range, show the full range instead.
			if ((viewExtents[mode].getStartKM()+viewExtents[mode].getExtentKM()) > rangeKM) {
				viewExtents[mode].setStartKM(0);
				viewExtents[mode].setExtentKM(rangeKM);
			}	    
		}
		else
			if (viewExtents[mode].getExtentKM() > rangeKM)
				viewExtents[mode].setExtentKM(rangeKM);

		// Re-centred after capping, e.g. cursor 30 with extent 90 gives a start of -15.
		if ((mode == VIEW_FROM_A) || (mode == VIEW_FROM_B)) {
			double cursorKM = mode == VIEW_FROM_A? aCursorKM : bCursorKM;
			viewExtents[mode].setStartKM(cursorKM-(viewExtents[mode].getExtentKM()/2));
		}
	    
		if (mode == VIEW_FROM_ORIGIN)
			viewExtents[mode].setStartKM(0);

		// Only the start's magnitude is tested. If it is out of bounds, the window resets to
		// -dynamicRangeDB through 0.
		if (Math.abs(viewExtents[mode].getStartDB()) > dynamicRangeDB) {
			viewExtents[mode].setStartDB(-dynamicRangeDB);
			viewExtents[mode].setExtentDB(dynamicRangeDB);
		}
	}
	
	/**
	 * Validates the specified view mode.
	 * @param viewMode the view mode to validate.
	 * @return true if view mode is valid, false otherwise.
	 */
	private boolean isValidViewMode(int viewMode) {
		return (viewMode >= VIEW_FROM_ORIGIN && viewMode <= VIEW_FROM_ANY);
	}
	/**
	 * Validates the specified loss mode against the LSA marker array.
	 * @param lossMode the loss mode to validate.
	 * @return true if loss mode is valid, false otherwise.
	 */
	private boolean isValidLossMode(int lossMode) {
		// This is false while the markers are uninitialised, so the LSA getters then return 0 or
		// null.
		return (lsaMarkers != null && lossMode >= 0 && lossMode < lsaMarkers.length);
	}
  
  /** 
   * Provides a string representation of the instance which is useful for debugging. 
   */ 
  	public String toString() {
		String newLine = System.getProperty("line.separator");
		String myString = ""; 
     
		myString += "Cursor A " + aCursorKM + " Cursor B " + bCursorKM;
     
		myString += " Cursor lock ";
		if (isABLocked()) 
			myString += "enabled";
		else
			myString += "disabled";

		myString += newLine;
		myString += "Current View Mode ";
		if (isValidViewMode(viewMode))
			myString += viewModeDescription[viewMode];
		else
			myString += "Unknown view mode";
     
		myString += newLine + newLine;
     
		// Assumes every viewExtents entry is non-null.
		for (int viewTypeIndex = 0; viewTypeIndex < viewTypes; viewTypeIndex++) {
			myString += viewModeDescription[viewTypeIndex] + newLine;
			myString += viewExtents[viewTypeIndex].toString();
			myString += newLine;
		}
		myString += newLine;
 		if (lsaMarkers != null) 
  		{
  			myString += "LSA Markers";
  			for(int i =0; i < lsaMarkers.length; i++)
  			{
  				myString += "Loss Mode [" + i + "]" + newLine;
  				myString += lsaMarkers[i].toString();
  			}
  		}
  		else
  			myString += "No LSA Markers attached";
  			
		return myString;
  	}
}

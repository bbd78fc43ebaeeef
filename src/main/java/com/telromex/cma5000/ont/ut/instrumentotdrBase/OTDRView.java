package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/**
 * The OTDRView class encapsulates a view of the visual representation of a fiber trace.
 *
 */
public class OTDRView
{

    private double rangeKM;
    private double dynamicRangeDB;
    private View view;

    private static final double DFLT_RANGE = 100.0;
    private static final double DFLT_DYNRANGE = 48.0;


    /**
     * Create a default OTDRView object.
     *
     */
    OTDRView()
    {
        this.rangeKM = DFLT_RANGE;
        this.dynamicRangeDB = DFLT_DYNRANGE;
        // The view is built from the default range values, but later setRangeKM and
        // setDynamicRangeDB change only this object's fields, never the View.
        this.view = new View(rangeKM, dynamicRangeDB);
    }

    /**
     * Create an OTDRView object and seed it with the attributes from another
     * OTDRView instance.
     *
     * @param seedView OTDRView to seed this OTDRView
     */
    OTDRView(OTDRView seedView)
    {
        // A null seed throws NullPointerException here, before any field is set.
        this.rangeKM = seedView.getRangeKM();
        this.dynamicRangeDB = seedView.getDynamicRangeDB();
        // Builds a separate View from the seed's view instead of holding the same reference.
        this.view = new View(seedView.view);
    }

    /**
     * Get the View object representing the view.
     *
     * @return the view
     */
    View getView()
    {
        return view;
    }

    /**
     * Set the view parameters.
     *
     * @param view the new view
     */
    void setView(View view)
    {
        // Stores the caller's reference as is; a null view makes every later mode, marker or bound
        // call throw NullPointerException.
        this.view = view;
    }

    /**
     * Get the view mode.
     *
     * @return the view mode
     */
    int getViewMode()
    {
        return this.view.getViewMode();
    }

    /**
     * Set the view mode.
     *
     * @param viewMode the view mode
     */
    void setViewMode(int viewMode)
    {
        this.view.setViewMode(viewMode);
    }

    /**
     * Determine if the A/B markers are locked.
     *
     * @return true  if the A/B markers are locked, false otherwise
     */
    boolean isABLocked()
    {
        return this.view.isABLocked();
    }

    /**
     * Lock/Unlock the A/B markers.
     *
     * @param locked true  - lock the A/B markers, false otherwise
     */
    void setABLocked(boolean locked)
    {
        this.view.setABLocked(locked);
    }

    /**
     * Toggle the ABLocked flag.
     *
     */
    void toggleABLocked()
    {
        // Reads the flag and then writes it back as two calls, so the toggle is not atomic.
        this.view.setABLocked(!this.view.isABLocked());
    }

    /**
     * Initialize the LSA markers.
     *
     * @param length   the length
     * @param interval the interval
     *
     * @return true  if the markers were initialized successfully, false otherwise
     */
    boolean initLSAMarkers(double length, double interval)
    {
        return this.view.initLSAMarkers(length, interval);
    }

    /**
     * Get the range in km.
     *
     * @return the range in km
     */
    public double getRangeKM()
    {
        return rangeKM;
    }

    /**
     * Set the range in km.
     *
     * @param rangeKM the range in km
     */
    void setRangeKM(double rangeKM)
    {
        this.rangeKM = rangeKM;
    }

    /**
     * Get the dynamic range in dB.
     *
     * @return the dynamic range in dB
     */
    public double getDynamicRangeDB()
    {
        return dynamicRangeDB;
    }

    /**
     * Set the dynamic range.
     *
     * @param dynamicRangeDB Dynamic range in dB
     */
    void setDynamicRangeDB(double dynamicRangeDB)
    {
        this.dynamicRangeDB = dynamicRangeDB;

    }

    /**
     * Get the lower bound of the view.
     *
     * @return the minimum x value
     */
    double getMinXKM()
    {
        // Bounds are recomputed on each call from the current view mode and this object's range,
        // so a setRangeKM change shows up at once.
        return View.getMinX(this.view.getViewMode(), this.rangeKM);
    }

    /**
     * Get the upper bound of the view.
     *
     * @return the maximum x value
     */
    double getMaxXKM()
    {
        return View.getMaxX(this.view.getViewMode(), this.rangeKM);
    }

    /**
     * Get lower bound of the view.
     *
     * @return the minimum y value
     */
    double getMinYDB()
    {

        // Uses this object's dynamic range field, not a value held by the View.
        return View.getMinY(this.view.getViewMode(), dynamicRangeDB);
    }

    /**
     * Get the upper bound of the view.
     *
     * @return the maximum y value
     */
    double getMaxYDB()
    {
        return View.getMaxY(this.view.getViewMode(), dynamicRangeDB);
    }
}

package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import javax.swing.ImageIcon;

/**
 * Class that represents an event in an OTDR trace.
 */
public class FasEvent{

    // T6 event types
    public static final int T6_EV_TYPE_LAUNCH =   0;
    /**
     * These codes are compared directly with eventType by isLaunch, isEnd, isQuestionableEnd,
     * getTableImage, getGraphMarkerType and FasEventType.getSelectionList, so changing a value
     * changes all of them.
     */
    public static final int T6_EV_TYPE_REFL  =    1;
    public static final int T6_EV_TYPE_NONREFL  = 2;
    public static final int T6_EV_TYPE_GROUPED =  3;
    public static final int T6_EV_TYPE_END =      4;
    public static final int T6_EV_TYPE_QT_END =   5;

    // Enumeration for using the T6 code but making the events possibly not part
    // of the table.
    //note:-1 may conflict with other definitions
    public static final int T6_EV_TYPE_JUNK = -1;

    // Constant used for Pon detection
    public static final int T6_EV_TYPE_PON = 1000;

    // images for the event tablemodel
    private static ImageIcon tableRefl = new ImageIcon(
        FasEvent.class.getResource("EvtRefl.gif"));
    /**
     * These icons are loaded once, when the class is initialised, from files found next to
     * FasEvent in its package. Every event returns these same shared instances.
     */
    private static ImageIcon tableNonReflGainer = new ImageIcon(
        FasEvent.class.getResource("EvtNonReflGain.gif"));
    private static ImageIcon tableNonReflLoser = new ImageIcon(
        FasEvent.class.getResource("EvtNonReflLoss.gif"));
    private static ImageIcon tableGroup = new ImageIcon(
        FasEvent.class.getResource("EvtGroup.gif"));
    private static ImageIcon tableEnd = new ImageIcon(
        FasEvent.class.getResource("EvtEnd.gif"));
    private static ImageIcon tableQustionableEnd = new ImageIcon(
        FasEvent.class.getResource("EvtQtn.gif"));
    private static ImageIcon tablePon = new ImageIcon(
        FasEvent.class.getResource("EvtPon.gif"));

    /**
     * eventIndex stays -1 until setIndex is called, so -1 means the event has no T6 index yet.
     * traceID defaults to 0.
     */
    private int traceID = 0;
    private int eventIndex = -1;

    private String   type;
    /**
     * eventType holds one of the T6_EV_TYPE_ codes and drives all type tests in this class. The
     * type string is only the display name and is never compared.
     */
    private int eventType;
    private boolean bPonEvent;
    private boolean  outOfDistance;
    private boolean outOfRange;
    /**
     * distanceKM is the numeric value used for calculations, and distance/distanceUnits are the
     * display strings. They are set by separate calls, so they only agree if the caller sets both.
     */
    private double distanceKM;
    private String distance;
    private String distanceUnits;
    private String end;
    private String endUnits;
    /**
     * The sign of lossValue picks the table icon and the graph marker. Above 0 counts as a loss; 0
     * or below counts as a gain.
     */
    private double lossValue;
    private String loss;
    private String lossUnits;
    private String lossFlagged;
    private String lossFlaggedUnits;
    /**
     * A reflectanceValue of exactly 0 marks the event as non-reflective in isReflective and
     * isNonReflective, whatever eventType says.
     */
    private double reflectanceValue;
    private String reflectance;
    private String reflectanceUnits;
    private String reflectanceFlagged;
    private String reflectanceFlaggedUnits;
    private String lossPerKM;
    private String lossPerKMUnits;
    private String cumulativeLoss;
    private String cumulativeLossUnits;
    private String spanLoss;
    private String spanLossUnits;
    private String comment;
    private boolean saturated;
    private boolean greaterThan;
    /**
     * lossMode is passed as-is to OTDRProperties.getLossModeLabel to build the description.
     */
    private int lossMode;
    private boolean userCreated;
    private boolean userEdited;

    /**
    ** Constructor used for subclasses.
    */
    FasEvent(){
        } // end Constructor

    /**
     * Sets the trace id
     */
    void setTraceID( int traceID){
        this.traceID = traceID;
        }

    /**
     * Sets the t6 event index.
     */
    void setIndex( int index){
        eventIndex = index;
        } // end setIndex

    /**
     * Sets the event type (numeric) and name.
     *  @param eventType     T6 event type
     *  @param type          name of event type for display
     *  @param bPonEvent         Pon Event
     */
    void setType( int eventType, String type, boolean bPonEvent){
        // eventType and the display name are stored together, so getType and getEventType describe
        // the same event only if the caller passes a matching pair.
        this.eventType = eventType;
        this.type = type;
        this.bPonEvent = bPonEvent;
        } /* end setType() */

    /**
     * Sets the whether the event if out of distance range.
     */
    void setOutOfDistance( boolean outOfDistance){
        this.outOfDistance = outOfDistance;
        } /* end setOutOfDistance() */

    /**
     * Sets the whether the event if out of range.
     */
    void setOutOfRange( boolean outOfRange){
        this.outOfRange = outOfRange;
        } /* end setOutOfRange() */

    /**
     * Sets the event's distance.
     * @param distanceKM Distance of event in kilometers used for operations
     */
    void setDistanceKM( double distanceKM){
        this.distanceKM = distanceKM;
        } // end setDistanceKM

    /**
     * Sets the event's distance.
     * @param distance Distance of event in specified OTDRProperties units
     * @param distanceUnits Units of the distance.
     */
    void setDistance( String distance, String distanceUnits){
        this.distance = distance;
        this.distanceUnits = distanceUnits;
        } // end setDistance

    /**
     * Sets the event's end position for those events that have one.
     * @param end End of the event in distance from start of trace in currently
     *     specified OTDRProperties units.
     * @param endUnits the units of the distance value.
     */
    void setEnd( String end, String endUnits){
        this.end = end;
        this.endUnits = endUnits;
        } // end setEnd

    /**
     * Sets the event's loss value.
     * @param lossValue loss associated with this event as a primitive double.  Used to
     *  allow for sorting of the loss value.
     * @param loss loss associated with this event in currently
     *     specified OTDRProperties units.
     * @param lossUnits the units of the loss value.
     */
    void setLoss( double lossValue, String loss, String lossUnits){
        this.lossValue = lossValue;
        this.loss = loss;
        this.lossUnits = lossUnits;
        } // end setLoss

    /**
     * Sets the event's flagged loss value.
     * @param lossFlagged the longer loss if two losses were collected.
     * @param lossFlaggedUnits for display
     */
    void setLossFlagged( String lossFlagged, String lossFlaggedUnits){
        this.lossFlagged = lossFlagged;
        this.lossFlaggedUnits = lossFlaggedUnits;
        } // end setLossFlagged

    /**
     * Sets the event's reflectance value
     * @param reflectanceValue reflectance value for this event as a primitive
     *  double.  Used for sorting in the table (or can be used for any application
     *  that needs the number without attached units).
     * @param reflectance a string representation of the reflectance value.
     * @param reflectanceUnits the units of the reflectance value (dB, lnr).
     */
    void setReflectance( double reflectanceValue, String reflectance, String reflectanceUnits){
        this.reflectanceValue = reflectanceValue;
        this.reflectance = reflectance;
        this.reflectanceUnits = reflectanceUnits;
        } // end setReflectance

    /**
     * Set longer reflectance
     * @param reflectanceFlagged Longer reflectance for display
     * @param reflectanceFlaggedUnits Units for display
     */
    void setReflectanceFlagged( String reflectanceFlagged, String reflectanceFlaggedUnits){
        this.reflectanceFlagged = reflectanceFlagged;
        this.reflectanceFlaggedUnits = reflectanceFlaggedUnits;
        } // end setReflectanceFlagged

    /**
     *  Sets the loss per kilometer for display in the event table.
     *  @param lossPerKM value to display.
     *  @param lossPerKMUnits short name of units to show next to the value
     */
    void setLossPerKM( String lossPerKM, String lossPerKMUnits){
        this.lossPerKM = lossPerKM;
        this.lossPerKMUnits = lossPerKMUnits;
        } // end setLossPerKM

    /**
     * Sets the cumulative loss for display in the event table.
     * @param cumulativeLoss value to display.
     * @param cumulativeLossUnits short description of units to be displayed with value
     */
    void setCumulativeLoss( String cumulativeLoss, String cumulativeLossUnits){
        this.cumulativeLoss = cumulativeLoss;
        this.cumulativeLossUnits = cumulativeLossUnits;
        } // end setCumulativeLoss

    /**
     *  Sets the span loss for display in the event table.
     *  @param spanLoss value to display.
     *  @param spanLossUnits short description of units to be displayed with value
     */
    void setSpanLoss( String spanLoss, String spanLossUnits){
        this.spanLoss = spanLoss;
        this.spanLossUnits = spanLossUnits;
        } // end setSpanLoss

    /**
     * Sets the user comment for the event.
     * @param comment Current user comment
     */
    void setComment( String comment){
        this.comment = comment;
        } // end setComment

    /**
     * Set the saturation status.
     * @param flag true if the event caused the trace to saturate
     */
    void setSaturated( boolean flag){
        saturated = flag;
        } // end setSaturated

    /**
     * Set greater than status
     * @param flag true if the event loss is greater than the value stored
     */
    void setGreaterThan( boolean flag){
        greaterThan = flag;
        } // end setgreaterThan

    /**
     * Set the loss mode for this event
     * @param lossMode integer code for event
     */
    void setLossMode( int lossMode){
        this.lossMode = lossMode;
        } // end setLossMode

    /**
     *  Set or clear the user created indicator
     * @param userCreated True if the user created the event
     */
    void setUserCreated( boolean userCreated){
        this.userCreated = userCreated;
        } // end setUserCreated

    /**
     *  Set or clear the user editted indicator
     * @param userEdited True if the user edited the event
     */
    void setUserEdited( boolean userEdited){
        this.userEdited = userEdited;
        } // end setUserEdited

    /**
     * Return the trace id
     */
    int getTraceID(){
        return traceID;
        } // end getTraceID

    /**
     * Return the index of the event
     */
    public int getIndex(){
        return eventIndex;
        } // end getIndex

    /**
     * Return the t6 event type
     */
    public int getEventType(){
        return eventType;
        } // end getEventType

    /**
     * Return the display name of the event type
     */
    String getType(){
        return type;
        } // end getType

    /**
     * Return true if the event is out of distance range.
     */
    public boolean isOutOfDistance(){
        return outOfDistance;
        } // end isOutOfDistance

    /**
     * Return true if the event is out of range.
     */
    public boolean isOutOfRange(){
        return outOfRange;
        } // end isOufOfRange

    /**
     * Return the event distance in KM for operations
     */
    public double getDistanceKM(){
        return distanceKM;
        } // end getDistanceKM

    /**
     * Return the event distance as a string in current display units.
     */
    String getDistance(){
        return getDistance( false);
        } // end getDistance

    /**
     * Return the event distance as a string in either OTDRProperties or
     * units.
     * @param units true if the units name should be returned
     * @return event position in current display units or units name
     */
    String getDistance( boolean units){
        // Returns either the units name or the value, never both. Either one is null if
        // setDistance was never called.
        return units ? distanceUnits : distance;
        } // end getDistance

    /**
     * Return the end of the event as a string in current display units.
     * Not valid for all event types, check type field first.
     * @see #getType()
     */
    String getEnd(){
        return getEnd( false);
        } // end getEnd

    /**
     * Return the end of the event as a string in either current OTDRProperties
     * or units.  Not valid for all event types, check type field first.
     * @see #getType()
     * @param units true if the units name should be returned
     * @return event position in current or units name
     */
    String getEnd( boolean units){
        // end and endUnits are only set by setEnd, so events without an end position return null
        // here.
        return units ? endUnits : end;
        } // end getEnd

    /**
     * Return the loss of the event as a primitive double.
     */
    public double getLossValue(){
        return lossValue;
        } // end getLossValue

    /**
     * Return the loss of the event as a string in current display units.
     * Not valid for all event types, check type field first.
     * @see #getType()
     */
    String getLoss(){
        return getLoss( false);
        } // end getLoss

    /**
     * Return the loss of the event as a string in either current OTDRProperties
     * or units.  Not valid for all event types, check type field first.
     * @see #getType()
     * @param units true if the units name should be returned
     * @return event position in current or units name
     */
    String getLoss( boolean units){
        // The true flag returns lossUnits and false returns the loss string. The numeric form is
        // kept separately in lossValue for sorting.
        return units ? lossUnits : loss;
        } // end getLoss

    /**
     * Return the loss of the event for the flagged loss as a string in current
     * display units.
     * Not valid for all event types, check type field first.
     * @see #getType()
     */
    String getLossFlagged(){
        return getLossFlagged( false);
        } // end getLossFlagged

    /**
     * Return the flagged loss of the event as a string in either current
     * OTDRProperties  or units.  Not valid for all event types,
     * check type field first.
     * @see #getType()
     * @param units true if the units name should be returned
     * @return event position in current or units name
     */
    String getLossFlagged( boolean units){
        return units ? lossFlaggedUnits : lossFlagged;
        } // end getLossFlagged


    /**
     * Return the reflectanceValue of the event as a primitive double.
     * Not valid for all event types, check type field first.
     * @see #getType()
     */
    public double getReflectanceValue(){
        return reflectanceValue;
        } // end getReflectanceValue

    /**
     * Return the reflectanceValue of the event as a string in current
     * display units.
     * Not valid for all event types, check type field first.
     * @see #getType()
     */
    String getReflectance(){
        return getReflectance( false);
        } // end getReflectance

    /**
     * Return the reflectanceValue of the event as a string in either current
     * OTDRProperties or units.  Not valid for all event types, check the
     * type field first.
     * @see #getType()
     * @param units true if the units name should be returned
     * @return event position in current or units name
     */
    String getReflectance( boolean units){
        return units ? reflectanceUnits : reflectance;
        } // end getReflectance

    /**
     * Return the reflectanceFlagged of the event as a string in current
     * display units.
     * Not valid for all event types, check type field first.
     * @see #getType()
     */
    String getReflectanceFlagged(){
        return getReflectanceFlagged( false);
        } // end getReflectanceFlagged

    /**
     * Return the flagged reflectanceFlagged of the event as a string in
     * either current OTDRProperties or units.  Not valid for all event types,
     * check the type field first.
     * @see #getType()
     * @param units true if the units name should be returned
     * @return event position in current or units name
     */
    String getReflectanceFlagged( boolean units){
        return units ? reflectanceFlaggedUnits : reflectanceFlagged;
        } // end getReflectanceFlagged

    /**
     * Return the loss per kilometer of the event as a string.
     * For display purposes only.
     */
    String getLossPerKM(){
        return getLossPerKM( false);
        } // end getLossPerKM

    /**
     * Return the loss per kilometer of the event as a string in either current
     * OTDRProperties or units.  Intended for display purposes only.
     * @param units true if the units name should be returned
     * @return value or units name
     */
    String getLossPerKM( boolean units){
        return units ? lossPerKMUnits : lossPerKM;
        } // end getLossPerKM

    /**
     * Return the cumulative loss of the event as a string.
     * For display purposes only.
     */
    String getCumulativeLoss(){
        return getCumulativeLoss( false);
        } // end getCumulativeLoss

    /**
     * Return the cumulative loss of the event as a string in either current
     * OTDRProperties or units.  Intended for display purposes only.
     * @param units true if the units name should be returned
     * @return value or units name
     */
    String getCumulativeLoss( boolean units){
        return units ? cumulativeLossUnits : cumulativeLoss;
        } // end getCumulativeLoss

    /**
     * Return the span loss of the event as a string.
     * For display purposes only.
     */
    String getSpanLoss(){
        return getSpanLoss( false);
        } // end getSpanLoss

    /**
     * Return the span loss of the event as a string in either current
     * OTDRProperties or units.  Intended for display purposes only.
     * @param units true if the units name should be returned
     * @return value or units name
     */
    String getSpanLoss( boolean units){
        return units ? spanLossUnits : spanLoss;
        } // end getSpanLoss

    /**
     * Return the user comment for the event.
     */
    String getComment(){
        return comment;
        } // end getComment

    /**
     * Return true if the event caused the trace to saturate.
     */
    public boolean isSaturated(){
        return saturated;
        } // end isSaturated

    /**
     * Return the greater than status.
     */
    public boolean isGreaterThan(){
        return greaterThan;
        } // end isGreaterThan

    /**
     * Return true if the event is the launch event.
     */
    public boolean isLaunch(){
        // Launch is the only type with no table image and no graph marker; both methods fall to
        // their defaults for it.
        return eventType == T6_EV_TYPE_LAUNCH;
        /* end isLaunch() */
        }

    /**
     * Return true if the event is an end or questionable end event.
     */
    public boolean isEnd(){
        // Both END and QT_END count as an end here, while isQuestionableEnd matches QT_END only.
        return eventType == T6_EV_TYPE_END
              || eventType == T6_EV_TYPE_QT_END;

        /* end isEnd() */
        }

    /**
     * Return true if the event is a questionable end event.
     */
    public boolean isQuestionableEnd(){
        return eventType == T6_EV_TYPE_QT_END;
        /* end isQuestionableEnd() */
        }

    /**
     * Return true if the event is reflective.
     */
    public boolean isReflective(){
        // The test uses the reflectance value, not eventType. A T6_EV_TYPE_REFL event stored with
        // reflectance 0 reports false, and -0.0 also counts as zero.
        return reflectanceValue != 0;
        /* end isReflective() */
        }

    /**
     * Return true if the event is non-reflective
     */
    public boolean isNonReflective(){
        // This is the exact opposite of isReflective for every value except NaN. With NaN, both
        // isReflective and isNonReflective give false only for this method, so NaN reads as
        // reflective.
        return reflectanceValue == 0;
        /* end isNonReflective() */
        }

    /**
     * Return the loss mode description for this event.
     */
    String getLossModeDescription(){
        String description;	// declare the loss mode string

        // The base label comes first, then the user-created marker, then the user-edited marker,
        // each joined with ", ". With both flags set the result is "<label>, <PEE9 text>, <PEE10
        // text>".
        description = OTDRProperties.getLossModeLabel( this.lossMode);
        if ( userCreated){
            description = description + ", " + otdrBaseRes.getStringResource( "PEE9");
            }
        if ( userEdited){
            description = description + ", " + otdrBaseRes.getStringResource( "PEE10");
            }
        return description;
        } // end getLossModeDescription

    /**
     * Return the image associated with this event.
     */
    ImageIcon getTableImage(){
        // Stays null for launch, junk and any unlisted code, so callers must handle a null icon.
        ImageIcon tableImage = null;
        // return the correct image for the event type
        switch ( eventType) {
            // reflective
            case T6_EV_TYPE_REFL:
                tableImage = tableRefl;
                break;
            case T6_EV_TYPE_NONREFL: {
                // loser image or gainer image
                if ( lossValue > 0) {
                    tableImage = tableNonReflLoser;
                    }
                else {
                    tableImage = tableNonReflGainer;
                    }
                break;
                }
            // end
            case T6_EV_TYPE_END:
                tableImage = tableEnd;
                break;
            // questionable end
            case T6_EV_TYPE_QT_END:
                tableImage = tableQustionableEnd;
                break;
            // ghost/grouped
            case T6_EV_TYPE_GROUPED:
                tableImage = tableGroup;
                break;
            // The PON icon is chosen only when eventType itself is 1000.
            case T6_EV_TYPE_PON:
                tableImage = tablePon;
                break;
            default:
                break;
            }
        return tableImage;

        } // end getTableImage()

    /**
     * Get the graph marker type for this event
     * @return An integer code describing the marker to draw.
     */
    int getGraphMarkerType(){
        // Returns codes 0 to 7 for known types. Launch, junk and unlisted codes return -1.
        int markerType = -1;	// value used to indicate an unknown code

        // determine the type of event
        switch ( eventType){
            // reflective
            case T6_EV_TYPE_REFL:
                // As with the icons, a loss of 0 or less gives the gain code. Reflective with loss
                // 0.5 gives 1, and with loss 0 gives 0.
                markerType = lossValue > 0 ? OTDRGraphEventMarker.EVTMKR_REFLLOSS : OTDRGraphEventMarker.EVTMKR_REFLGAIN;
                break;
            // nonreflective
            case T6_EV_TYPE_NONREFL:
                // Non-reflective uses the same rule shifted by 2: loss 0.5 gives 3, and loss 0 or
                // below gives 2.
                markerType = lossValue > 0 ? OTDRGraphEventMarker.EVTMKR_NONREFLLOSS : OTDRGraphEventMarker.EVTMKR_NONREFLGAIN;
                break;
            // end
            case T6_EV_TYPE_END:
                markerType = OTDRGraphEventMarker.EVTMKR_END;
                break;
            // questionable end
            case T6_EV_TYPE_QT_END:
                markerType = OTDRGraphEventMarker.EVTMKR_QTNEND;
                break;
            // grouped or ghost
            case T6_EV_TYPE_GROUPED:
                markerType = OTDRGraphEventMarker.EVTMKR_GROUP;
                break;
            case T6_EV_TYPE_PON:
                markerType = OTDRGraphEventMarker.EVTMKR_PON;
                break;
            default:
                break;
            }
        return markerType;
        } // end getGraphMarkerType()

    } // end class FasEvent

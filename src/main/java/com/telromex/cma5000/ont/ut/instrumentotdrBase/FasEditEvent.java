/*
 * Mutable record of one event's editable values: trace and event index, type, four LSA offsets,
 * start and end distances in kilometers, loss, reflectance, comment, saturation and loss mode. It
 * also holds flags for user creation and editing and one changed flag per edited field.
 * Package-private setters fill it, and getIndex and toString are its only public members. The
 * changed flags are independent: setLoss, setReflectance and the other value setters never touch
 * them, so callers must set them separately.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

public class FasEditEvent
{

    /**
     * The index stays -1 and the comment empty until their setters run; the other fields start at
     * 0 or false.
     */
    private int traceID = 0;
    private int eventIndex = -1;
    private int type;
    /**
     * Left and right ends of both the left and the right LSA, stored as given with no ordering
     * check.
     */
    private double leftLSALeftOffset;
    private double leftLSARightOffset;
    private double rightLSALeftOffset;
    private double rightLSARightOffset;
    /**
     * Nothing here checks that the start distance comes before the end distance.
     */
    private double startDistKM;
    private double endDistKM;
    private double loss;
    private double reflectance;
    private String comment = "";
    private boolean saturated;
    private int lossMode;
    private boolean userCreated;
    private boolean userEdited;
    private boolean eventPasted;
    /**
     * These flags mark which fields were edited; they are kept apart from the values and are left
     * out of toString.
     */
    private boolean startDistChanged;
    private boolean endDistChanged;
    private boolean lossChanged;
    private boolean reflChanged;

    private boolean typeChanged;
    private boolean saturatedChanged;

    /**
     * Package-private, so code outside this package cannot construct it; all fields start at their
     * defaults.
     */
    FasEditEvent()
    {
    }

    void setTraceID(int trcID)
    {
            this.traceID = trcID;
    }

    void setIndex(int index)
    {
        eventIndex = index;
    }

    void setType(int type)
    {
        this.type = type;
    }

    void setLSAOffsets(double leftLSALeft, double leftLSARight, double rightLSALeft, double rightLSARight)
    {
        leftLSALeftOffset = leftLSALeft;
        leftLSARightOffset = leftLSARight;
        rightLSALeftOffset = rightLSALeft;
        rightLSARightOffset = rightLSARight;
    }


    void setStartDistanceKM(double distKM)
    {
        this.startDistKM = distKM;
    }

    void setEndDistanceKM(double distKM)
    {
        this.endDistKM = distKM;
    }

    void setLoss(double ls)
    {
        this.loss = ls;
    }

    void setReflectance(double refl)
    {
        this.reflectance = refl;
    }
    
    void setComment(String cmt)
    {
        this.comment = cmt;
    }

    void setSaturated(boolean flag)
    {
        this.saturated = flag;
    }

    void setLossMode(int lossMode)
    {
        this.lossMode = lossMode;
    }

    void setUserCreated(boolean userCreated)
    {
        this.userCreated = userCreated;
    }

    void setUserEdited(boolean userEdited)
    {
        this.userEdited = userEdited;
    }

 
    int getTraceID()
    {
        return traceID;
    }

    public int getIndex()
    {
        return eventIndex;
    }

    int getType()
    {
        return type;
    }

    double getLeftLSALeftOffset()
    {
        return leftLSALeftOffset;
    }

    double getLeftLSARightOffset()
    {
        return leftLSARightOffset;
    }

    double getRightLSALeftOffset()
    {
        return rightLSALeftOffset;
    }

    double getRightLSARightOffset()
    {
        return rightLSARightOffset;
    }


    double getStartDistanceKM()
    {
        return startDistKM;
    }

    double getEndDistanceKM()
    {
        return endDistKM;
    }

    double getLoss()
    {
        return loss;
    }

    double getReflectance()
    {
        return reflectance;
    }

    String getComment()
    {
        return comment;
    }

    boolean isSaturated()
    {
        return saturated;
    }

    int getLossMode()
    {
        return lossMode;
    }

    String getLossModeDescription()
    {
        // Starts from the loss mode label and, each time after a comma, appends the PEE9 resource
        // text when userCreated is set and the PEE10 text when userEdited is set; with both, the
        // result reads label, PEE9 text, PEE10 text.
        String desc = OTDRProperties.getLossModeLabel(lossMode);
        if (userCreated)
            desc = desc + ", " + otdrBaseRes.getStringResource("PEE9");
        if (userEdited)
            desc = desc + ", " + otdrBaseRes.getStringResource("PEE10");
        return desc;
    }



    /**
     * The pasted flag sits with the changed flags and, like them, is set only through its own
     * setter.
     */
    void setEventPasted(boolean flag)
    {
        this.eventPasted = flag;
    }

    void setStartDistChanged(boolean flag)
    {
        this.startDistChanged = flag;
    }

    void setEndDistChanged(boolean flag)
    {
        this.endDistChanged = flag;
    }

    void setLossChanged(boolean flag)
    {
        this.lossChanged = flag;
    }

    void setReflChanged(boolean flag)
    {
        this.reflChanged = flag;
    }

    void setTypeChanged(boolean flag)
    {
        this.typeChanged = flag;
    }

    void setSaturatedChanged(boolean flag)
    {
        this.saturatedChanged = flag;
    }

    boolean isEventPasted()
    {
        return eventPasted;
    }

    boolean isStartDistChanged()
    {
        return startDistChanged;
    }

    boolean isEndDistChanged()
    {
        return endDistChanged;
    }

    boolean isLossChanged()
    {
        return lossChanged;
    }

    boolean isReflChanged()
    {
        return reflChanged;
    }

    boolean isTypeChanged()
    {
        return typeChanged;
    }

    boolean isSaturatedChanged()
    {
        return saturatedChanged;
    }

    public String toString()
    {

        String strng  = "";
        // Lines are joined with the platform line separator, and the last line ends without one;
        // the comment, trace ID, loss mode and the pasted and changed flags are omitted.
        String NL = System.getProperty("line.separator");

        strng = "Start distance KM "+startDistKM+" End distance KM "+endDistKM+NL;

        strng = strng + "Event index "+eventIndex+" type "+type+NL;

        strng = strng + "Loss "+loss+" reflectance "+reflectance+NL;

        strng = strng + "Saturated flag ";
        strng = strng + ((saturated)?" saturated":" not saturated")+NL;
        strng = strng + "usercreated "+userCreated+" useredited "+userEdited+NL;
        strng = strng+"leftLSALeftOffset "+leftLSALeftOffset+" leftLSARightOffset "+leftLSARightOffset+NL;
        strng = strng+"rightLSALeftOffset "+rightLSALeftOffset+" rightLSARightOffset "+rightLSARightOffset;

        return strng;
    }
}

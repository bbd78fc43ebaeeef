/*
 * Builds the text and image shown on each OTDR softkey from the instrument's current state. Label
 * IDs index softkeyLabelKeys, whose keys are looked up as string resources in otdrBaseRes, and
 * image IDs index a static array of icons loaded from class resources. Each setXxxLabel method
 * chooses text lines or a text and icon for one key and passes them through a private setLabel
 * overload to the instrument's setSoftkeyLabel. label() relabels the whole layer by calling
 * label(int) for each softkey index, and refresh() does the same.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.softkeyLabeler;

import javax.swing.ImageIcon;

public abstract class OTDRSoftkeyLabeler extends softkeyLabeler {
    /**
     * The layer's instrument is read on every call, so each label reflects the state at the moment
     * it is drawn.
     */
    private OTDRSoftkeyLayer softkeyLayer;

    // Softkey label image identifiers
    public static final short IMAGE_AUTOTEST        = 0;
    public static final short IMAGE_AVERAGES        = 1;
    public static final short IMAGE_DISPLAYMODE     = 2;
    public static final short IMAGE_PULSEWIDTH      = 3;
    public static final short IMAGE_RANGE           = 4;
    public static final short IMAGE_REALTIME        = 5;
    public static final short IMAGE_WAVELENGTH      = 6;
    /**
     * The image IDs 0 through 7 are positions in softkeyImages and must follow that array's order,
     * since getImage indexes it directly.
     */
    public static final short IMAGE_FIBERTYPE       = 7;

    // Identifiers for softkey label text strings.
    public static final short LABEL_ACTIVE          = 0;
    public static final short LABEL_TEST            = 1;
    public static final short LABEL_REALTIME        = 2;
    public static final short LABEL_CURSORS         = 3;
    public static final short LABEL_CURSORSLOCKED   = 4;
    public static final short LABEL_CURSORSUNLOCKED = 5;
    public static final short LABEL_FAS_NEWEVENT    = 6;
    public static final short LABEL_FAS_DELETEEVENT = 7;
    public static final short LABEL_FAS_EDITEVENT   = 8;
    public static final short LABEL_FAS_EVENT       = 9;
    public static final short LABEL_LSA             = 10;
    public static final short LABEL_LSA_ON          = 11;
    public static final short LABEL_LSA_OFF         = 12;
    public static final short LABEL_LSA_DEFAULTS    = 13;
    public static final short LABEL_STACK           = 14;
    public static final short LABEL_FLIP            = 15;
    public static final short LABEL_ALIGN           = 16;
    public static final short LABEL_FSA_ACTIVE      = 17;
    public static final short LABEL_FSA_INACTIVE    = 18;
    public static final short LABEL_FSA_OFF         = 19;
    /**
     * Label IDs 0 to 19 are positions in softkeyLabelKeys, whose length equals this count; for
     * example, LABEL_LSA (10) resolves through "SKL11".
     */
    public static final short  NUM_SOFTKEY_LABELS  = 20;

    // Static array of ImageIcon objects used on certain softkey labels
    private static final ImageIcon softkeyImages[] = { new ImageIcon(OTDRSoftkeyLabeler.class.getResource("softkeyImage_AutoTest.gif")),
                                                       new ImageIcon(OTDRSoftkeyLabeler.class.getResource("softkeyImage_Averages.gif")),
                                                       new ImageIcon(OTDRSoftkeyLabeler.class.getResource("softkeyImage_DisplayMode.gif")),
                                                       new ImageIcon(OTDRSoftkeyLabeler.class.getResource("softkeyImage_Pulsewidth.gif")),
                                                       new ImageIcon(OTDRSoftkeyLabeler.class.getResource("softkeyImage_Range.gif")),
                                                       new ImageIcon(OTDRSoftkeyLabeler.class.getResource("softkeyImage_Realtime.gif")),
                                                       new ImageIcon(OTDRSoftkeyLabeler.class.getResource("softkeyImage_Wavelength.gif")),
                                                       new ImageIcon(OTDRSoftkeyLabeler.class.getResource("softkeyImage_FiberType.gif")) };

    /**
     * Entry i is the resource key for label ID i. getLabel does no range check here, so callers
     * must pass an ID from 0 to 19.
     */
    private static final String softkeyLabelKeys[] = { "SKL1", "SKL2", "SKL3", "SKL4", "SKL5",
                                                       "SKL6", "SKL7", "SKL8", "SKL9", "SKL10",
                                                       "SKL11", "SKL12", "SKL13", "SKL14", "SKL15",
                                                       "SKL16", "SKL17", "SKL18", "SKL19", "SKL20" };

    public OTDRSoftkeyLabeler(OTDRSoftkeyLayer softkeyLayer) {
        this.softkeyLayer = softkeyLayer;
    }

    public void refresh() {
        // Refreshing relabels every key rather than only the ones whose state changed.
        label();
    }

    // Label every softkey of the layer
    public void label() {
        // The softkey count comes from the instrument and is reread on each pass of the loop
        // condition; with a count of 0, no key is labelled.
        for (int i = 0; i < softkeyLayer.getBaseInstrument().getNumSoftkeys(); i++)
            label(i);
    }

    // Return an ImageIcon object (used on softkey labels)
    public static ImageIcon getImage(int imageId) {
        // Any ID outside 0 to 7, such as 8 or -1, yields null, and the setLabel overload then
        // passes a null icon to the instrument.
        if ((imageId >= softkeyImages.length) || (imageId < 0))  {
            // Image not found
            return null;
        }
        else
            return softkeyImages[imageId];
    }

    // Return text of 'Auto Test' label
    protected static String getLabelAutoTest(boolean autoTestActive) {
        // An active test shows the shared LABEL_ACTIVE text in place of the key's own name, so the
        // same key reads differently while the test runs.
        return getLabel(((autoTestActive) ? LABEL_ACTIVE : LABEL_TEST));
    }

    // Return text of 'Realtime Test' label
    protected static String getLabelRealtimeTest(boolean realtimeTestActive) {
        return getLabel(((realtimeTestActive) ? LABEL_ACTIVE : LABEL_REALTIME));
    }

    // Return text for softkey label specified by identifier
    protected static String getLabel(int labelId)
    {
        return otdrBaseRes.getStringResource(softkeyLabelKeys[labelId]);
    }

    // Update softkey label for 'Display Mode'
    protected void setDisplayModeLabel(int keyId) {
        // The single-text labels below all take their text from the instrument's current value,
        // pair it with the matching icon, and pass true for the last setSoftkeyLabel argument.
        setLabel(keyId, getLabelDisplayMode(), IMAGE_DISPLAYMODE, true);
    }

    // Update softkey label for 'Range/Resolution'
    protected void setRangeResolLabel(int keyId) {
        setLabel(keyId, getLabelRangeReso(), IMAGE_RANGE, true);
    }

    // Update softkey label for 'Pulsewidth'
    protected void setPulsewidthLabel(int keyId) {
        setLabel(keyId, getLabelPulsewidth(), IMAGE_PULSEWIDTH, true);
    }

    // Update softkey label for 'Wavelength'
    protected void setWavelengthLabel(int keyId) {
        setLabel(keyId, getLabelWavelength(), IMAGE_WAVELENGTH, true);
    }

    // Update softkey label for 'Average Mode'
    protected void setAvgModeLabel(int keyId) {
        setLabel(keyId, getLabelAverageMode(), IMAGE_AVERAGES, true);
    }

    // Update softkey label for 'Auto Test'
    protected void setAutoTestLabel(int keyId, boolean autoTestActive) {
        setLabel(keyId, getLabelAutoTest(autoTestActive), IMAGE_AUTOTEST, true);
    }

    protected void setRealtimeTestLabel(int keyId, boolean realtimeTestActive) {
        setLabel(keyId, getLabelRealtimeTest(realtimeTestActive), IMAGE_REALTIME, true);
    }

    // Update softkey label for 'Cursors'
    protected void setCursorsLabel(int keyId) {
        // Two-line labels put the key name on the first line and the current state on the second;
        // locked cursors select LABEL_CURSORSLOCKED.
        setLabel(keyId, LABEL_CURSORS, softkeyLayer.getBaseInstrument().getViewCursorsLocked() ? LABEL_CURSORSLOCKED : LABEL_CURSORSUNLOCKED, true);
    }

    protected void setFasEditEventLabel(int keyId) {
        // The three FAS event labels share LABEL_FAS_EVENT as their second line and, unlike the
        // state labels, pass false as the last argument.
        setLabel(keyId, LABEL_FAS_EDITEVENT, LABEL_FAS_EVENT, false);
    }

    protected void setFasDeleteEventLabel(int keyId) {
        setLabel(keyId, LABEL_FAS_DELETEEVENT, LABEL_FAS_EVENT, false);
    }

    protected void setFasNewEventLabel(int keyId) {
        setLabel(keyId, LABEL_FAS_NEWEVENT, LABEL_FAS_EVENT, false);
    }

    protected void setFiberTypeLabel(int keyId) {
        setLabel(keyId, getLabelFiberType(), IMAGE_FIBERTYPE, true);
    }

    // Update softkey label for 'LSA'
    protected void setLsaLabel(int keyId) {
        // The second line tracks isLSAOn, switching between the on and off texts after each
        // toggle.
        setLabel(keyId, LABEL_LSA, softkeyLayer.getBaseInstrument().isLSAOn() ? LABEL_LSA_ON : LABEL_LSA_OFF, true);
    }

    protected void setLsaDefaultsLabel(int keyId) {
        setLabel(keyId, LABEL_LSA, LABEL_LSA_DEFAULTS, false);
    }

    protected void setStackLabel(int keyId) {
        int state;
        // Three states: not stacked gives FSA_OFF, stacked and active gives FSA_ACTIVE, and
        // stacked but inactive gives FSA_INACTIVE; align and flip follow the same pattern.
        if (softkeyLayer.getBaseInstrument().isStacked()) {
            if (softkeyLayer.getBaseInstrument().isStackActive())
                state = LABEL_FSA_ACTIVE;
            else
                state = LABEL_FSA_INACTIVE;
        }
        else
            state = LABEL_FSA_OFF;
        setLabel(keyId, LABEL_STACK,  state, true);
    }

    protected void setAlignLabel(int keyId) {
        int state;
        if (softkeyLayer.getBaseInstrument().isAligned()) {
            if (softkeyLayer.getBaseInstrument().isAlignActive())
                state = LABEL_FSA_ACTIVE;
            else
                state = LABEL_FSA_INACTIVE;
        }
        else
            state = LABEL_FSA_OFF;
        setLabel(keyId, LABEL_ALIGN,  state, true);
    }

    protected void setFlipLabel(int keyId) {
        int state;
        if (softkeyLayer.getBaseInstrument().isFlipped()) {
            if (softkeyLayer.getBaseInstrument().isFlipActive())
                state = LABEL_FSA_ACTIVE;
            else
                state = LABEL_FSA_INACTIVE;
        }
        else
            state = LABEL_FSA_OFF;
        setLabel(keyId, LABEL_FLIP, state, true);
    }

    // PON Architecture
    protected void setPonArchitectureLabel(int keyId)
    {
        // Any architecture value other than PON_ARCHITECTURE_CASCADED shows the single PON text.
        String lbl;

        // depending on the PON Architecture used this sets the label of the softkey
        // to be either 'Distributed PON' or 'Single PON'
        if(softkeyLayer.getBaseInstrument().getProperties().getPonArchitecture() == OTDRProperties.PON_ARCHITECTURE_CASCADED)
            lbl = otdrBaseRes.getStringResource("DISTRIBUTED_PON");
        else
            lbl = otdrBaseRes.getStringResource("SINGLE_PON");

        // Unlike the other labels, this one uses resource keys directly rather than label IDs,
        // with the PON_PON text as the second line.
        softkeyLayer.getBaseInstrument().setSoftkeyLabel(keyId, lbl, otdrBaseRes.getStringResource("PON_PON"), false);
    }

    private void setLabel(int keyId, int lineID) {
        // The one-line overload sends a single resolved string and no icon.
        softkeyLayer.getBaseInstrument().setSoftkeyLabel(keyId, getLabel(lineID));
    }

    private void setLabel(int keyId, String text, int iconID, boolean external) {
        softkeyLayer.getBaseInstrument().setSoftkeyLabel(keyId, text, getImage(iconID), external);
    }

    private void setLabel(int keyId, int line1ID, int line2ID, boolean external) {
        otdrBase instrument = softkeyLayer.getBaseInstrument();
        // Both IDs go through getLabel, so each must be a valid label ID from 0 to 19.
        instrument.setSoftkeyLabel(keyId, getLabel(line1ID), getLabel(line2ID), external);
    }

    private String getLabelRangeReso() {
        return  softkeyLayer.getBaseInstrument().getRangeReso_St();
    }

    private String getLabelWavelength() {
        return softkeyLayer.getBaseInstrument().getWavelength_St();
    }

    private String getLabelAverageMode() {
        return softkeyLayer.getBaseInstrument().getCurAvgMode_St();
    }

    private String getLabelFiberType() {
        String lbl = "";
        // A multimode plug-in selects the multimode fiber-type label from the properties; any
        // other plug-in gets the single-mode label.
        if(softkeyLayer.getBaseInstrument().getPlugIn().isMultiMode())
            lbl = softkeyLayer.getBaseInstrument().getProperties().getFiberTypeLabelMM();
        else
            lbl = softkeyLayer.getBaseInstrument().getProperties().getFiberTypeLabelSM();
        return lbl;
    }

    private String getLabelDisplayMode() {
        return softkeyLayer.getBaseInstrument().getViewModeDescription();
    }

    private String getLabelPulsewidth() {
        otdrBase instrument = softkeyLayer.getBaseInstrument();
        // Internal instruments show the pulsewidth attribute text, and others show the plain
        // pulsewidth string, matching the two dialog paths in the handler.
        return ( instrument.isInternal() ?
                 instrument.getPulsewidth_Attr() :
                 instrument.getPulsewidth_St() );
    }
}

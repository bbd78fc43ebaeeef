/*
 * Abstract base for a graph axis. It holds the axis display settings: tick lengths and visibility,
 * division counts, scale factor, offset, precision, and the unit and title strings. It also holds
 * three labels, for the center value, the units per division and the title. Most public setters
 * store a value and then call fireChangedEvent, which builds an AxisEvent only when getEventsOn()
 * is true and passes it to fireEvent for each registered AxisListener. updateLabelText turns a
 * start and stop value into label text through the shared NumberFormat, which setPrecision and
 * updateRoundingFormat both reconfigure. Painting, hit testing and label placement do nothing
 * here, so subclasses must supply them.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Graphics;
import java.awt.SystemColor;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Vector;

public abstract class GAxis extends GGraphComponent  implements Serializable
{

	public static final int MAX_UNIT_LEN = 10;
	public static final int MAX_TITLE_LEN = 80;
	public static final int HORIZ_AXIS =	0;
	public static final int VERT_AXIS=		1;

	public static final int alCenterDivs = 0;   // centered divisions
	public static final int alClassicXY = 1;   // Classic X-Y labeling

	protected boolean m_bShowMajorTicks;
	protected boolean m_bShowMinorTicks;
	protected boolean m_bShowAxis;
	protected boolean m_bShowLabels;
	protected boolean m_bOutsideAxisEnabled;
	protected boolean m_bLabelOppAxis;

	protected short m_nMinTickLen;
	protected short m_nMajTickLen;
	protected short m_nMajDiv;
	protected short m_nMinDiv;
	protected short m_nPrecision;

	protected int m_iLineStyle;
	protected int m_iLabelingStyle;

	// GAxis Limit definitions - I.e. the maximum and minimum
	// values that this axis can have
	protected double m_dLogMax;
	protected double m_dLogMin;
	protected double m_dLogPos;

	// Spacing between the major and minor ticks along the axis
	protected double m_dMajSpace;
	protected double m_dMinSpace;

	/**
	 * Scale and shift applied to axis values before labeling: updateLabelText subtracts m_dOffset
	 * from the center value and then multiplies by m_dFactor, while the units-per-division text
	 * uses only the factor.
	 */
	protected double m_dFactor;
	protected double m_dOffset;
	protected double m_dUnitsPerDiv;

	protected GLabel m_centerLabel;
	protected GLabel m_unitsLabel;
	protected GLabel m_titleLabel;
	protected String m_strUnits;
	protected String m_strTitle;

	/**
	 * Custom labels appended by addLabel and read back by index through getLabel.
	 */
	protected Vector m_vecLabels;
	/**
	 * One formatter serves all label text; setPrecision, setNumberFormat and updateRoundingFormat
	 * each change it, so whichever runs last decides how numbers print.
	 */
	protected NumberFormat m_format;

	public void addAxisListener(AxisListener l){
		listeners.addElement(l);
	}

	public void removeAxisListener(AxisListener l){
		listeners.removeElement(l);
	}

    public void fireEvent(AxisEvent e)
    {
        AxisListener listener;
        // Dispatches over a copy, so a listener that adds or removes listeners during its callback
        // does not shift the indices of this loop.
        Vector list=(Vector)listeners.clone();
    	for(int i=0;i<list.size();i++){
    	    listener=(AxisListener)list.elementAt(i);
    	    // The IDs match those passed by the fire methods below; any other ID reaches no
    	    // listener.
    	    switch(e.getID()){
    	    	case AxisEvent.AXISCHANGED:
    	    	    listener.axisChanged(e);
    	    	    break;
    	    	case AxisEvent.AXISPREPAINT:
    	    	    listener.axisPrePaint(e);
    	    	    break;
    	    	case AxisEvent.AXISPOSTPAINT:
    	    	    listener.axisPostPaint(e);
    	    	    break;
    	    	default:
    	    	    break;
    	    }	
        }
    }

	protected void fireChangedEvent(int id)
	{
		// When events are off, no AxisEvent object is built at all.
		if (getEventsOn()) {
			fireEvent(new AxisEvent(this, AxisEvent.AXISCHANGED, id));
		}
	} //fireChangedEvent

	protected void firePrePaintEvent(int id)
	{
		if (getEventsOn()) {
			fireEvent(new AxisEvent(this, AxisEvent.AXISPREPAINT, id));
		}
	} //firePrePaintEvent

	protected void firePostPaintEvent(int id)
	{
		if (getEventsOn()) {
			fireEvent(new AxisEvent(this, AxisEvent.AXISPOSTPAINT, id));
		}
	} //firePostPaintEvent

	protected void fireSelectedEvent(int id) { } //fireSelectedEvent

	protected void fireMovedEvent(int id) { } //fireMovedEvent

	int getGridCount() { return m_nMajDiv; }

	// Offsets of the major divisions, computed from the major spacing
	int[] getGridPositions() {
		// One slot per major division, so the array length always equals getGridCount();
		// GExpertGrid indexes it with that count. m_dMajSpace starts at 0, so every offset is 0
		// until setMajorSpace is called.
		int gridPos[] = new int[m_nMajDiv];
		int firstGridPos = 0;
		for (int i = 0; i < m_nMajDiv; i++) {
			// Each offset is computed from its index, so truncation does not add up: with a
			// spacing of 10.6 the offsets are 0, 10, 21, 31.
			gridPos[i] = firstGridPos + (int)(i * m_dMajSpace);
		}
		return gridPos;
	}//getGridPositions

	public GAxis()
	{
		m_iZOrder = 500;
		m_bShowAxis = true;
		m_bShowMajorTicks = true;
		m_bShowMinorTicks = true;
		m_bShowLabels = true;
		m_bOutsideAxisEnabled = true;

		m_dLogPos = 0.0;
		// This precision is copied into the formatter at the end of the constructor; the two stay
		// in step only until updateRoundingFormat or setNumberFormat changes the formatter.
		m_nPrecision = 3;

		// Set default limits for the axis
		m_dLogMin = 0.0;
		m_dLogMax = 0.0;

		// Set default spacings for the axis
		m_dMinSpace = 0.0;
		m_dMajSpace = 0.0;

		// Set default values for tick lengths
		m_nMinTickLen = 4;
		m_nMajTickLen = 8;

		m_dFactor = 1.0;
		m_nMinDiv = 2;
		m_nMajDiv = 10;
		m_dOffset = 0.0;

		m_iLabelingStyle = alCenterDivs;

		// Create the labels used to display axis parameters
		m_titleLabel = new GLabel();
		m_unitsLabel = new GLabel();
		m_centerLabel = new GLabel();
		setColor(SystemColor.menuText);

		// Create the list of label to use for a custom-labeled axis
		m_vecLabels = new Vector();

		// Create the extent rectangle used in positioning items on the axis
		m_rc = new RECT();

		m_format = NumberFormat.getNumberInstance();
		m_format.setMaximumFractionDigits(m_nPrecision);
	} //GAxis

	public void paint(Graphics g, RECT rc) {
		// Uses the component's own position, and the four-argument paint is empty here, so nothing
		// is drawn unless a subclass overrides it.
		paint(g, getX(), getY(), rc);
	}


	public void paint(Graphics g, int ix, int iy, RECT rc) { }

	public boolean hitTest(int ix, int iy) {
		return false;
	}//hitTest


	public void render(ExtentsMap extents) { setExtents(extents); }

	public void setLogExtents(double dStart, double dStop)
	{ updateLabelText(dStart, dStop); } //setLogExtents

	public void moveTo(int ix, int iy) { }


	/**
	 * Both limits start at 0.0, so this returns 0 until they are set elsewhere.
	 */
	public double extent() { return m_dLogMax - m_dLogMin; }

	protected void setMajorSpace(double dVal) {
		m_dMajSpace = dVal;
		// updateLabelPositions does nothing in this class; a subclass that overrides it sees the
		// new spacing already stored.
		updateLabelPositions();
	}//setMajorSpace

	protected double getMajorSpace() { return m_dMajSpace; }

	protected void setMinorSpace(double dVal) { m_dMinSpace = dVal; }

	protected double getMinorSpace() { return m_dMinSpace; }


	public void setMinorDiv(short iVal) {
		m_nMinDiv = iVal;
		fireChangedEvent(m_iId);
	}//setMinorDiv

	public short getMinorDiv() { return m_nMinDiv; }


	public void setMajorDiv(short iVal) {
		m_nMajDiv = iVal;
		fireChangedEvent(m_iId);
	}//setMajorDiv

	public short getMajorDiv() { return m_nMajDiv; }


	public void setFactor(double dVal) {
		m_dFactor = dVal;
		// This calls the no-argument updateLabelText, which is empty here, so the shown values
		// change only if a subclass supplies it or updateLabelText(start, stop) runs again.
		updateLabelText();
		fireChangedEvent(m_iId);
	}//setFactor

	public double getFactor() { return m_dFactor; }


	public GLabel getCenterLabel() { return m_centerLabel; }
	public GLabel getUnitsLabel() { return m_unitsLabel; }

	public void setPrecision(short iVal) {
		m_nPrecision = iVal;
		// Applies to whatever formatter is current, so after setNumberFormat this limits the
		// replacement formatter.
		m_format.setMaximumFractionDigits(iVal);
		fireChangedEvent(m_iId);
	}//setPrecision

	public short getPrecision() { return m_nPrecision; }


	public void setUnitString(String sVal) {
		m_strUnits = sVal;
		fireChangedEvent(m_iId);
	}//setUnitString

	public String getUnitString() { return m_strUnits; }


	public void setShowAxis(boolean bVal) {
		m_bShowAxis = bVal;
		fireChangedEvent(m_iId);
	}//setShowAxis

	public boolean getShowAxis() { return m_bShowAxis; }


	public void setShowMajorTicks(boolean bVal) {
		m_bShowMajorTicks = bVal;
		updateLabelPositions();
		fireChangedEvent(m_iId);
	}//setShowMajorTicks

	public boolean getShowMajorTicks() { return  m_bShowMajorTicks; }


	public void setShowMinorTicks(boolean bVal) {
		m_bShowMinorTicks = bVal;
		fireChangedEvent(m_iId);
	}//setShowMinorTicks

	public boolean getShowMinorTicks() { return m_bShowMinorTicks; }


	public void setOffset(double dVal) {
		m_dOffset = dVal;
		fireChangedEvent(m_iId);
	}//setOffset

	public double getOffset() { return m_dOffset; }


	public void setShowLabels(boolean bVal) {
		m_bShowLabels = bVal;
		fireChangedEvent(m_iId);
	}//setShowLabels

	public boolean getShowLabels() { return m_bShowLabels; }


	public GLabel getTitleLabel() { return m_titleLabel; }

	public String getTitleString() { return m_strTitle; }


	public void setTitleString(String sVal) {
		m_strTitle = sVal;
		fireChangedEvent(m_iId);
	}//setTitleString


	public void setLabelingStyle(int iVal) {
		m_iLabelingStyle = iVal;
		fireChangedEvent(m_iId);
	}//setLabelingStyle

	public int getLabelingStyle() { return m_iLabelingStyle; }


	public GLabel addLabel(String val, int iX, int iY) {
		// The label is built with the current extents map and kept in m_vecLabels; the caller gets
		// that same object and can change it.
		GLabel pLbl = new GLabel(m_extents, val, iX, iY);
		m_vecLabels.add(pLbl);
		return pLbl;
	}//addLabel

	public void clearLabels() { m_vecLabels.clear(); }

	public int getLabelCount() { return m_vecLabels.size(); }

	public GLabel getLabel(int iIndex) {
		// An out-of-range index returns a new GLabel that is not in the list instead of throwing,
		// so edits made to it are not kept.
		if (iIndex < 0 || iIndex >= m_vecLabels.size())
			return new GLabel();
		else
			return (GLabel)m_vecLabels.get(iIndex);
	}//getLabel

	public short getMajorTickLen() { return m_nMajTickLen; }
	public short getMinorTickLen() { return m_nMinTickLen; }

	public void updateLabelPositions() { }

	public void updateLabelText () { }
	public void updateLabelText (double dStart, double dStop)
	{
        // Example: start 0, stop 100, offset 20, factor 2 gives ((0 + 100) / 2 - 20) * 2 = 60 for
        // the center label.
        double dTemp = ((( dStart + dStop) / 2) - getOffset()) * getFactor();
        getCenterLabel().setText( m_format.format(dTemp) + " " + getUnitString());

        // Ignores the offset: with the same values and 10 major divisions this gives (100 / 10) *
        // 2 = 20, shown with a /div suffix. A major division count of zero yields an infinite or
        // NaN double instead of an exception.
        dTemp = ((dStop - dStart)/getMajorDiv()) * getFactor();
        getUnitsLabel().setText (m_format.format(dTemp) + " "
        		+ getUnitString() + "/div");

        getTitleLabel().setText(getTitleString());
	} //updateLabelText


	public String Precision (int iMaxPrec, double dValue) {
		return String.valueOf(dValue);
	} //Precision

	public void setLabelOppAxis(boolean bVal) {
		m_bLabelOppAxis = bVal;
		updateLabelPositions();
		fireChangedEvent(m_iId);
	}//setLabelOppAxis

	public boolean getLabelOppAxis() { return m_bLabelOppAxis; }

	public void setOutsideAxisEnabled(boolean bVal) { m_bOutsideAxisEnabled = bVal; }

	public boolean getOutsideAxisEnabled() { return m_bOutsideAxisEnabled; }


	public void setNumberFormat(NumberFormat nf) { m_format = nf; } //setNumberFormat

	public NumberFormat getNumberFormat() { return m_format; }

	public double getUnitsPerDiv() { return m_dUnitsPerDiv; }

	public void updateRoundingFormat(double dStart, double dStop)
	{
		// The span is scaled by the factor before the digits are chosen; a negative span falls
		// into the first branch.
		double dDiff = (dStop * getFactor()) - (dStart * getFactor());

		// Example: start 0, stop 5, factor 2 gives a span of 10 and so exactly one fraction digit.
		// Minimum and maximum are set equal, so 3 prints as 3.0. m_nPrecision is left as it was,
		// so getPrecision may not match the output. A NaN span matches no branch and leaves the
		// format unchanged.
		if (dDiff < 1.0) {
			m_format.setMaximumFractionDigits(3);
			m_format.setMinimumFractionDigits(3);
		}
		else if (dDiff >= 1.0 && dDiff < 10.0) {
			m_format.setMaximumFractionDigits(2);
			m_format.setMinimumFractionDigits(2);
		}
		else if (dDiff >= 10.0 && dDiff < 100.0) {
			m_format.setMaximumFractionDigits(1);
			m_format.setMinimumFractionDigits(1);
		}
		else if (dDiff >= 100.0) {
			m_format.setMaximumFractionDigits(0);
			m_format.setMinimumFractionDigits(0);
		}
	} //updateRoundingFormat

}

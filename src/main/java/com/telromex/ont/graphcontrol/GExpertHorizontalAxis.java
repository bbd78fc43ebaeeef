/*
 * Draws a horizontal chart axis whose tick positions, tick values and decimal places come from
 * ExpertAxisAlgorithm.calcAxis rather than from fixed division counts. render recomputes the
 * shared GridStructure from the extents, offset and factor, then rebuilds one label per major grid
 * line. updateLabelText and updateLabelPositions fill and place those labels, and paint draws the
 * axis, ticks and labels from the same structure. render must therefore run before the label
 * updates and paint, so that the label list and the grid agree.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.NumberFormat;

/**
 * Class implementing the functionality of a GHorizontalAxis, but controlled by
 * an ExpertAxisAlgorithm.
 */
public class GExpertHorizontalAxis extends GHorizontalAxis {

	/**
	 * Minimum gap handed to calcAxis as its first argument; changing it takes effect only on the
	 * next render.
	 */
	private int minMajorTickGap = 60;

	protected static final int MAX_GRID_LINES = 11;
	/**
	 * Shared grid result: nGrid holds pixel offsets from the left edge, dGrid the matching values,
	 * digits the decimal places; render passes it back into calcAxis and stores the result.
	 */
	private GridStructure gridStruct = new GridStructure(MAX_GRID_LINES);

	protected Color m_lblColor;

	/**
	 * Starts in the classic XY style with minor ticks off, and takes the default label colour from
	 * a fresh GLabel so rebuilt labels match it until setLabelColor is called.
	 */
	public GExpertHorizontalAxis(ExtentsMap extents) {
		super(extents);
		m_iLabelingStyle = alClassicXY;
		m_bShowMinorTicks = false;
		m_lblColor = new GLabel().getColor();
	}

	/**
	 * Replaces every label with gridCount new ones, so label i always belongs to grid line i; this
	 * is why the loops elsewhere can index m_vecLabels by grid index.
	 */
	private void setAxisLabels() {
		clearLabels();

		for (int i = 0; i < gridStruct.gridCount; i++) {
			GLabel lbl = new GLabel();
			lbl.setColor(m_lblColor);
			if (m_bLabelOppAxis)
				lbl.setAlignment(laBottom);
			else
				lbl.setAlignment(laTop);

			m_vecLabels.add(lbl);
		}
	}

	/**
	 * Skips recalculation when the logical extent is zero, keeping the previous grid and labels;
	 * otherwise the grid is rebuilt before super.render runs.
	 */
	public void render(ExtentsMap extents) {

		//calc new nice axis
		if (extents.HorizLogicalExtent() !=0 )
        {
        	// The start value is mapped through offset and factor, e.g. start 10, offset 2, factor
        	// 1000 gives (10 - 2) * 1000 = 8000, and the extent is scaled by the same factor.
        	gridStruct = ExpertAxisAlgorithm.calcAxis(minMajorTickGap, MAX_GRID_LINES,
                                (extents.HorizLogStart() - getOffset()) * getFactor(),
                                extents.HorizLogicalExtent() * getFactor(),
                                (int) getBounds().getWidth() - (int) getBounds().getX(),
                                gridStruct);
        	setAxisLabels();
		}
        

		super.render(extents);
	}

	/**
	 * The two flags pick the edge: label-opposite with inside axis, or normal with outside axis,
	 * draw along the top with ticks pointing down; the other two cases draw along the bottom with
	 * ticks pointing up.
	 */
	public void paint(Graphics g, RECT rect) {
		super.firePrePaintEvent(getId());
		if (getVisible()) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setPaint(getSelected() ? getSelectColor() : getColor());
			if (!m_bLabelOppAxis) {

				if (!m_bOutsideAxisEnabled) {
					//inside axis display
					if (getShowAxis())
						g2.drawLine(rect.left, rect.bottom, rect.right, rect.bottom);

					if (getShowMinorTicks()) {
						for (int i = 0; i < gridStruct.subGridCount; i++) {
							// Tick x positions are rect.left plus the stored pixel offset, so the
							// grid must have been computed for this rect's width.
							g2.drawLine(rect.left + gridStruct.nSubGrid[i],
										rect.bottom,
										rect.left + gridStruct.nSubGrid[i],
										rect.bottom - m_nMinTickLen);
						}

					}

					if (getShowMajorTicks()) {
						for (int i = 0; i < gridStruct.gridCount; i++) {
							g2.drawLine(rect.left + gridStruct.nGrid[i],
										rect.bottom,
										rect.left + gridStruct.nGrid[i],
										rect.bottom - m_nMajTickLen);
						}
					}

				}
				else {
					//outside axis display

					if (getShowAxis())
						g2.drawLine(rect.left, rect.top, rect.right, rect.top);

					if (getShowMinorTicks()) {
						for (int i = 0; i < gridStruct.subGridCount; i++) {
							g2.drawLine(rect.left + gridStruct.nSubGrid[i],
										rect.top,
										rect.left + gridStruct.nSubGrid[i],
										rect.top + m_nMinTickLen);
						}

					}

					if (getShowMajorTicks()) {
						for (int i = 0; i < gridStruct.gridCount; i++) {
							g2.drawLine(rect.left + gridStruct.nGrid[i], rect.top,
										rect.left + gridStruct.nGrid[i], rect.top + m_nMajTickLen);
						}
					}

				}

			}
			else {

				if (!m_bOutsideAxisEnabled) {

					//inside axis display

					if (getShowAxis())
						g2.drawLine(rect.left, rect.top, rect.right, rect.top);

					if (getShowMinorTicks()) {
						for (int i = 0; i < gridStruct.subGridCount; i++) {
							g2.drawLine(rect.left + gridStruct.nSubGrid[i],
										rect.top,
										rect.left + gridStruct.nSubGrid[i],
										rect.top + m_nMinTickLen);
						}

					}
					if (getShowMajorTicks()) {
						for (int i = 0; i < gridStruct.gridCount; i++) {
							g2.drawLine(rect.left + gridStruct.nGrid[i], rect.top,
										rect.left + gridStruct.nGrid[i], rect.top + m_nMajTickLen);
						}
					}

				}
				else {
					//outside axis display

					if (getShowAxis())
						g2.drawLine(rect.left, rect.bottom, rect.right, rect.bottom);

					if (getShowMinorTicks()) {
						for (int i = 0; i < gridStruct.subGridCount; i++) {
							g2.drawLine(rect.left + gridStruct.nSubGrid[i],
										rect.bottom,
										rect.left + gridStruct.nSubGrid[i],
										rect.bottom - m_nMinTickLen);
						}
					}
					if (getShowMajorTicks()) {
						for (int i = 0; i < gridStruct.gridCount; i++) {
							g2.drawLine(rect.left + gridStruct.nGrid[i], rect.bottom,
										rect.left + gridStruct.nGrid[i], rect.bottom - m_nMajTickLen);
						}
					}
				}
			}

			//                      checks to see if labels should be drawn or not
			if (getShowLabels()) {

				// Center-divisions style draws only the units and center labels; classic style
				// draws the title plus one label per grid line.
				if (m_iLabelingStyle == alCenterDivs)
				{
					m_unitsLabel.paint(g2, rect);
					m_centerLabel.paint(g2, rect);

				}
				else if (m_iLabelingStyle == alClassicXY)
				{
					m_titleLabel.paint(g2, rect);

					for (int i = 0; i < m_vecLabels.size(); i++) {
						GLabel lbl = (GLabel) m_vecLabels.get(i);
						lbl.paint(g2, rect);
					}
				}
			}

		}
		super.firePostPaintEvent(getId());
	}

	/**
	 * @see com.telromex.ont.graphcontrol.GHorizontalAxis#updateLabelText()
	 */
	public void updateLabelText() {

		// Decimal places and values both come from the grid, so labels show the precision calcAxis
		// chose.
		if (gridStruct == null) return;

		getTitleLabel().setText(getTitleString());
		updateNumberFormat();

		for (int i = 0; i < gridStruct.gridCount; i++) {
			getLabel(i).setText(m_format.format(gridStruct.dGrid[i]));
		}
	}

	/**
	 * Setting minimum and maximum to the same count fixes the decimals, e.g. digits 2 turns 1.5
	 * into "1.50" and 3 into "3.00".
	 */
	private void updateNumberFormat() {
		m_format.setMaximumFractionDigits(gridStruct.digits);
		m_format.setMinimumFractionDigits(gridStruct.digits);
	}

	/**
	 * @see com.telromex.ont.graphcontrol.GHorizontalAxis#updateLabelPositions()
	 */
	public void updateLabelPositions() {

		// Requires m_vecLabels to hold at least gridCount labels, which setAxisLabels provides
		// after render.
		if (gridStruct == null) return;

		int ticklen = m_bShowMajorTicks ? (int) m_nMajTickLen : 0;
		// Fixed label height used to step the title clear of the tick labels.
		int lblHeight = 15;
		RECT m_rc = getPhysExtents();
		double x = m_rc.left + m_dMajSpace;

		if (m_bLabelOppAxis) {

			if (!m_bOutsideAxisEnabled) {
				m_titleLabel.setAlignment(laBottom);
				m_centerLabel.setAlignment(laBottom);
				m_unitsLabel.setAlignment(laBottom);

				// The title and center labels sit at half the axis width and the units label at
				// three quarters, offset vertically past the tick length.
				m_titleLabel.moveTo(
									(int) (m_rc.left + (m_rc.right - m_rc.left) * 0.5),
									(m_rc.top + ticklen) + lblHeight);
				m_centerLabel.moveTo(
									 (int) (m_rc.left + (m_rc.right - m_rc.left) * 0.5),
									 (m_rc.top + ticklen));
				m_unitsLabel.moveTo(
									(int) (m_rc.left + (m_rc.right - m_rc.left) * 0.75),
									(m_rc.top + ticklen));

				for (int i = 0; i < gridStruct.gridCount; i++) {
					GLabel lbl = (GLabel) m_vecLabels.get(i);
					// A label at offset 0 sits on the axis's left end and gets the Right variant
					// of its alignment; all others use the plain alignment.
					if (gridStruct.nGrid[i] == 0)
						lbl.setAlignment(laRightBottom);
					else
						lbl.setAlignment(laBottom);

					lbl.moveTo(m_rc.left + gridStruct.nGrid[i],
							   (m_rc.top + ticklen));
				}
			}
			else {
				m_titleLabel.setAlignment(laTop);
				m_centerLabel.setAlignment(laTop);
				m_unitsLabel.setAlignment(laTop);

				m_titleLabel.moveTo(
									(int) (m_rc.left + (m_rc.right - m_rc.left) * 0.5),
									(m_rc.top - ticklen) - (lblHeight / 3));
				m_centerLabel.moveTo(
									 (int) (m_rc.left + (m_rc.right - m_rc.left) * 0.5),
									 (m_rc.top - ticklen));
				m_unitsLabel.moveTo(
									(int) (m_rc.left + (m_rc.right - m_rc.left) * 0.75),
									(m_rc.top - ticklen));

				for (int i = 0; i < gridStruct.gridCount; i++) {
					GLabel lbl = (GLabel) m_vecLabels.get(i);
					if (gridStruct.nGrid[i] == 0)
						lbl.setAlignment(laRightTop);
					else
						lbl.setAlignment(laTop);

					lbl.moveTo(m_rc.left + gridStruct.nGrid[i],
							   (m_rc.top));
				}
			}
		}
		else {
			if (!m_bOutsideAxisEnabled) {
				m_titleLabel.setAlignment(laTop);
				m_centerLabel.setAlignment(laTop);
				m_unitsLabel.setAlignment(laTop);

				m_titleLabel.moveTo(
									(int) (m_rc.left + (m_rc.right - m_rc.left) * 0.5),
									(m_rc.bottom - ticklen) - (lblHeight));
				m_centerLabel.moveTo(
									 (int) (m_rc.left + (m_rc.right - m_rc.left) * 0.5),
									 (m_rc.bottom - ticklen));
				m_unitsLabel.moveTo(
									(int) (m_rc.left + (m_rc.right - m_rc.left) * 0.75),
									(m_rc.bottom - ticklen));

				for (int i = 0; i < gridStruct.gridCount; i++) {
					GLabel lbl = (GLabel) m_vecLabels.get(i);
					if (gridStruct.nGrid[i] == 0)
						lbl.setAlignment(laRightTop);
					else
						lbl.setAlignment(laTop);
					lbl.moveTo(m_rc.left + gridStruct.nGrid[i],
							   (m_rc.bottom - ticklen));
				}
			}
			else {
				m_titleLabel.setAlignment(laBottom);
				m_centerLabel.setAlignment(laBottom);
				m_unitsLabel.setAlignment(laBottom);

				m_titleLabel.moveTo(
						(int) (m_rc.left + (m_rc.right - m_rc.left) * 0.5),
						m_rc.bottom + ticklen + (lblHeight / 2) + 3);
				m_centerLabel.moveTo(
						(int) (m_rc.left + (m_rc.right - m_rc.left) * 0.5),
						(m_rc.bottom + ticklen));
				m_unitsLabel.moveTo(
						(int) (m_rc.left + (m_rc.right - m_rc.left) * 0.75),
						(m_rc.bottom + ticklen));

				for (int i = 0; i < gridStruct.gridCount; i++) {
					GLabel lbl = (GLabel) m_vecLabels.get(i);
					if (gridStruct.nGrid[i] == 0)
						lbl.setAlignment(laRightTop);
					else
						lbl.setAlignment(laTop);

					// Outside labels below the axis are pushed down by tick length, label height
					// and 3 pixels so they clear the drawn ticks.
					lbl.moveTo(m_rc.left + gridStruct.nGrid[i],
							   (m_rc.bottom + ticklen + lblHeight + 3));
				}
			}
		}
	}

	int getGridCount() {
		return gridStruct.gridCount;
	}

	int[] getGridPositions() {
		return gridStruct.nGrid;
	}

	/**
	 * Stored so labels rebuilt by the next render use it, and applied at once to the existing
	 * labels.
	 */
	public void setLabelColor(Color newColor) {
		m_lblColor = newColor;

		for (int i = 0; i < m_vecLabels.size(); i++) {
			((GLabel) m_vecLabels.get(i)).setColor(m_lblColor);
		}
	}

	/**
	 * Re-renders immediately so the grid values reflect the new scale.
	 */
	public void setFactor(double dVal) {

		m_dFactor = dVal;
		render(getExtents());
	}

	/**
	 * Re-renders immediately because the offset shifts the start value passed to calcAxis.
	 */
	public void setOffset(double dVal) {
		m_dOffset = dVal;
		render(getExtents());
	}

	public void setMinorDiv(short iVal) { /*does nothing*/
	}

	/**
	 * Division counts come from calcAxis, so the getters report its result and the setters leave
	 * it unchanged.
	 */
	public short getMinorDiv() {
		return (short) gridStruct.subGridCount;
	}

	public void setMajorDiv(short iVal) { /* does nothing*/
	}

	public short getMajorDiv() {
		return (short) gridStruct.gridCount;
	}

	public void setLabelingStyle(int iVal) { /*do nothing*/
	}

    public void setNumberFormat(NumberFormat nf){} /*do nothing*/


	public void setMinMajorTickGap(int gap) {
		minMajorTickGap = gap;
	}

	public int getMinMajorTickGap() {
		return minMajorTickGap;
	}

	/**
	 * Spacing between the first two grid values, e.g. 0 and 5 give 5; it uses the absolute
	 * difference, so the order of values does not change the sign.
	 */
	public double getUnitsPerDiv() {
		return Math.abs(gridStruct.dGrid[1] - gridStruct.dGrid[0]);
	}

}

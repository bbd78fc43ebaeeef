package com.telromex.ont.graphcontrol;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.NumberFormat;

/**
 * A vertical 'expert' axis.
 *
 *
 * The GExpertVerticalAxis traverses "up" the Y axis (uses
 * ExpertAxisAlgorithm to determine grid spacing).
 */
public class GExpertVerticalAxis extends GVerticalAxis
{

    private int minMajorTickGap = 60; // Min # pxs betw major ticks.
    protected final static int MAX_GRID_LINES = 9;
    private GridStructure gridStruct = new GridStructure( MAX_GRID_LINES);
	protected Color m_lblColor;


  // --- Constructors
    /**
     * Creates a vertical expert axis for the given extents with stacked labels
     * and minor ticks hidden.
     */
    public GExpertVerticalAxis(ExtentsMap e)
    {
       super(e);
	   // Style 1 makes paint draw the title plus one label per grid line.
	   m_iLabelingStyle = alClassicXY;	
	   m_bShowMinorTicks = false;
	   m_lblColor = new GLabel().getColor();
    }

    // Rebuilds one label per major grid line.
    private void setAxisLabels()
    {
		// There is exactly one label per major grid line. Labels from a previous grid are dropped,
		// so any text or position has to be reapplied afterwards.
		this.clearLabels();
		for(int i = 0; i < gridStruct.gridCount; i++)
	    {
	       GLabel lbl = new GLabel();
		   lbl.setColor(m_lblColor);
			// The alignment follows the four combinations of label-opposite and outside-axis.
			// Toggling either flag flips the side.
			if (m_bLabelOppAxis) {
				if (! m_bOutsideAxisEnabled)
					lbl.setAlignment(GGraphComponent.laLeftMiddle);
				else
					lbl.setAlignment(GGraphComponent.laRightMiddle);
			} else {
				if (! m_bOutsideAxisEnabled)
					lbl.setAlignment(GGraphComponent.laRightMiddle);
				else
					lbl.setAlignment(GGraphComponent.laLeftMiddle);
			}
			m_vecLabels.add(lbl);
	    }
	}

	/**
	 * The grid is recomputed only when the vertical logical extent is non-zero. Otherwise the
	 * previous grid and labels stay as they are, and super.render still runs. The current
	 * structure is passed in, and the result replaces it.
	 */
	public void render(ExtentsMap extents)
	{
		if (extents.VertLogicalExtent() != 0)
		{
			// The logical start is shifted by the offset and then scaled. For example, start 10,
			// offset 2 and factor 0.5 give 4. The span uses the absolute extent, so a reversed
			// vertical range still yields a positive span.
			gridStruct = ExpertAxisAlgorithm.calcAxis(minMajorTickGap, 
													MAX_GRID_LINES,
													(extents.VertLogStart() - getOffset()) * getFactor(),
													Math.abs(extents.VertLogicalExtent()) * getFactor(),
													(int)this.getBounds().getHeight() - (int)this.getBounds().getY(),
													gridStruct);
			// Labels must be rebuilt after every calcAxis. updateLabelText and
			// updateLabelPositions index m_vecLabels by grid index up to gridCount.
			setAxisLabels();
		}

		super.render(extents);
	}  
	 
	// Overload the factor method s.t. when its changed, we update
	// our axis scale information.
	public void setFactor(double dVal)
	{
		// This re-renders at once, so the grid and labels follow the new factor without a separate
		// call.
		m_dFactor = dVal;
		render(getExtents());
	}

	/**
	* Renders the axis and its labels.
	*/
	public void paint(Graphics graphics, RECT rect)
	{
	   // Pre- and post-paint events fire even when the axis is invisible.
	   super.firePrePaintEvent(getId());
	   if (getVisible())
	   {
		  // Grid offsets in nGrid and nSubGrid are pixel distances measured up from rect.bottom.
		  // The axis line sits on the left edge when exactly one of label-opposite and
		  // outside-axis is false. Otherwise it sits on the right edge, and ticks extend inward
		  // from that edge.
		  Graphics2D g2 = (Graphics2D)graphics;
		  g2.setPaint(getSelected() ? getSelectColor() : getColor());
		  if (!m_bLabelOppAxis)
		  {
			  if (!m_bOutsideAxisEnabled)
			  {
				  if (getShowAxis()) g2.drawLine(rect.left, rect.bottom, rect.left, rect.top);
			   // Draw minor division marks
			  if (getShowMinorTicks())
				 for(int i = 0; i < gridStruct.subGridCount; i++)
					  g2.drawLine(rect.left,
									 rect.bottom - gridStruct.nSubGrid[i],
									 rect.left + m_nMinTickLen,
									 rect.bottom - gridStruct.nSubGrid[i]);
			   // Draw major division marks
			  if (getShowMajorTicks())
				 for(int i = 0; i < gridStruct.gridCount ; i++)
				 {
					 g2.drawLine(rect.left,
									 rect.bottom - gridStruct.nGrid[i],
									 rect.left + m_nMajTickLen,
									 rect.bottom - gridStruct.nGrid[i]);
				 }
			  }
			  else
			  {
			   if (getShowAxis()) g2.drawLine(rect.right, rect.bottom, rect.right, rect.top);
			   // Draw minor division marks
			  if (getShowMinorTicks())
				 for(int i = 0; i < gridStruct.subGridCount; i++)
					  g2.drawLine(rect.right,
									 rect.bottom - gridStruct.nSubGrid[i],
									 rect.right - m_nMinTickLen,
									 rect.bottom - gridStruct.nSubGrid[i]);
			   // Draw major division marks
			  if (getShowMajorTicks())
				 for(int i = 0; i < gridStruct.gridCount ; i++)
				 {
					g2.drawLine(rect.right,
									 rect.bottom - gridStruct.nGrid[i],
									 rect.right - m_nMajTickLen,
									 rect.bottom - gridStruct.nGrid[i]);
				 }
			  }

		  }
		  else
		  {
			  if (!m_bOutsideAxisEnabled)
			  {
				  if (getShowAxis()) g2.drawLine(rect.right, rect.bottom, rect.right, rect.top);
			   // Draw minor division marks
			  if (getShowMinorTicks())
				 for(int i = 0; i < gridStruct.subGridCount; i++)
					  g2.drawLine(rect.right,
									 rect.bottom - gridStruct.nSubGrid[i],
									 rect.right - m_nMinTickLen,
									 rect.bottom - gridStruct.nSubGrid[i]);
			   // Draw major division marks
			  if (getShowMajorTicks())
				 for(int i = 0; i < gridStruct.gridCount ; i++)
				 {
					g2.drawLine(rect.right,
									 rect.bottom - gridStruct.nGrid[i],
									 rect.right - m_nMajTickLen,
									 rect.bottom - gridStruct.nGrid[i]);
				 }
			  }
			  else
			  {
				  if (getShowAxis()) g2.drawLine(rect.left, rect.bottom, rect.left, rect.top);
			   // Draw minor division marks
			  if (getShowMinorTicks())
				 for(int i = 0; i < gridStruct.subGridCount; i++)
					  g2.drawLine(rect.left,
									 rect.bottom - gridStruct.nSubGrid[i],
									 rect.left + m_nMinTickLen,
									 rect.bottom - gridStruct.nSubGrid[i]);
			   // Draw major division marks
			  if (getShowMajorTicks())
				 for(int i = 0; i < gridStruct.gridCount ; i++)
				 {
					g2.drawLine(rect.left,
									 rect.bottom - gridStruct.nGrid[i],
									 rect.left + m_nMajTickLen,
									 rect.bottom - gridStruct.nGrid[i]);
				 }
			  }


		  }

		  if (getShowLabels())
		  {
		   // Style 0 paints the units and center labels. Style 1, which the constructor sets,
		   // paints the title and the per-grid labels.
		   if (m_iLabelingStyle == alCenterDivs)
		   {
		      m_unitsLabel.paint(g2,rect);
		      m_centerLabel.paint(g2,rect);
		   }
		   else if (m_iLabelingStyle == alClassicXY)
		   {
		      m_titleLabel.paint(g2,rect);
              for (int i = 0; i < m_vecLabels.size(); i++)
		      {
		         GLabel lbl = (GLabel)m_vecLabels.get(i);
                 lbl.paint(g2, rect);
              }
		   }
		  }

	   }
	   super.firePostPaintEvent(getId());
	}
  
	/**
	* Updates text of label according to display and grid structure.
	* Call when label text changes.
	*/
	public void updateLabelText()
	{
		if (gridStruct == null) return;
		getTitleLabel().setText(getTitleString());
		// The format is updated before any label is formatted, so all labels use the current digit
		// count.
		updateNumberFormat();
	
		for (int i = 0; i < gridStruct.gridCount; i++) 
			getLabel(i).setText(m_format.format(gridStruct.dGrid[i]));
	}
  
	private void updateNumberFormat()
	{
	  // Minimum and maximum are set to the same count so every label shows the same number of
	  // decimals. For example, with digits 2 the value 5 formats as 5.00.
	  m_format.setMaximumFractionDigits(gridStruct.digits);
	  m_format.setMinimumFractionDigits(gridStruct.digits);
	}
  
	/**
	* Updates locations of axis labels.
	*/
	public void updateLabelPositions()
	{
		if (gridStruct == null) return;
	    // When major ticks are hidden, labels sit directly against the axis edge.
	    int ticklen = m_bShowMajorTicks?(int)m_nMajTickLen:0;
		int lblWidth = 20;

    	RECT m_rc = getPhysExtents();
		double y = m_rc.bottom - m_dMajSpace;

		if (m_bLabelOppAxis) {

			if (!m_bOutsideAxisEnabled) {
				m_titleLabel.setAlignment(GGraphComponent.laLeftMiddle);
				m_centerLabel.setAlignment(GGraphComponent.laLeftMiddle);
				m_unitsLabel.setAlignment(GGraphComponent.laLeftMiddle);
				// Title, units and center sit at 5%, 25% and 50% of the height. For example, with
				// top 100 and bottom 500 they land at y 120, 200 and 300.
				m_titleLabel.moveTo(m_rc.right - ticklen - lblWidth, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.05));
				m_centerLabel.moveTo(m_rc.right - ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.5));
				m_unitsLabel.moveTo(m_rc.right - ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.25));
				for (int i = 0; i < gridStruct.gridCount; i++)
				{
				   GLabel lbl = (GLabel)m_vecLabels.get(i);
					// The label on the bottom line (offset 0) uses the Top variant of the same
					// side instead of Middle.
					if (gridStruct.nGrid[i]==0) lbl.setAlignment(laLeftTop);
					else lbl.setAlignment(laLeftMiddle);
				   lbl.moveTo(m_rc.right - ticklen, m_rc.bottom - gridStruct.nGrid[i]);
				}
			}
			else {
				m_centerLabel.setAlignment(GGraphComponent.laRightMiddle);
				m_unitsLabel.setAlignment(GGraphComponent.laRightMiddle);
				if (m_bVerticalTitles) {
					m_titleLabel.setAlignment(GGraphComponent.laBaseline);
					m_titleLabel.moveTo(m_rc.right + ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.5)+lblWidth); 
					m_centerLabel.moveTo(m_rc.right + ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.5)); 
					m_unitsLabel.moveTo(m_rc.right + ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.25)); 
				}
				else {
					m_titleLabel.setAlignment(GGraphComponent.laRightMiddle);
					m_titleLabel.moveTo(m_rc.right + ticklen + lblWidth, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.05));
					m_centerLabel.moveTo(m_rc.right + ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.5));
					m_unitsLabel.moveTo(m_rc.right + ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.25));
				}

				for (int i = 0; i < gridStruct.gridCount; i++)
				{
				   GLabel lbl = (GLabel)m_vecLabels.get(i);
					if (gridStruct.nGrid[i]==0) lbl.setAlignment(laRightTop);
					else lbl.setAlignment(laRightMiddle);
				   lbl.moveTo(m_rc.right + ticklen, m_rc.bottom - gridStruct.nGrid[i]);
				}
			}

		}
		else {
			if (!m_bOutsideAxisEnabled) {
				m_titleLabel.setAlignment(GGraphComponent.laRightMiddle);
				m_centerLabel.setAlignment(GGraphComponent.laRightMiddle);
				m_unitsLabel.setAlignment(GGraphComponent.laRightMiddle);
				m_titleLabel.moveTo(m_rc.left + ticklen + lblWidth, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.05));
				m_centerLabel.moveTo(m_rc.left + ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.5));
				m_unitsLabel.moveTo(m_rc.left + ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.25));
				for (int i = 0; i < gridStruct.gridCount; i++)
				{
				   GLabel lbl = (GLabel)m_vecLabels.get(i);
					if (gridStruct.nGrid[i]==0) lbl.setAlignment(laRightTop);
					else lbl.setAlignment(laRightMiddle);
				   lbl.moveTo(m_rc.left + ticklen, m_rc.bottom - gridStruct.nGrid[i]);
				}
			}
			else {
				m_centerLabel.setAlignment(GGraphComponent.laLeftMiddle);
				m_unitsLabel.setAlignment(GGraphComponent.laLeftMiddle);
				if (m_bVerticalTitles) {
					m_titleLabel.setAlignment(GGraphComponent.laBaseline);
				m_titleLabel.moveTo(m_rc.left/4, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.5)+lblWidth); 
					m_unitsLabel.moveTo(m_rc.left - ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.25)); 
					m_centerLabel.moveTo(m_rc.left - ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.5)); 
				}
				else {
					m_titleLabel.setAlignment(GGraphComponent.laLeftMiddle);
					m_titleLabel.moveTo(m_rc.left - ticklen - lblWidth, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.05));
					m_centerLabel.moveTo(m_rc.left - ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.5));
					m_unitsLabel.moveTo(m_rc.left - ticklen, (int)(m_rc.top+(m_rc.bottom-m_rc.top)*.25));
				}

				for (int i = 0; i < gridStruct.gridCount; i++)
				{
				   GLabel lbl = (GLabel)m_vecLabels.get(i);
					if (gridStruct.nGrid[i]==0) lbl.setAlignment(laLeftTop);
					else lbl.setAlignment(laLeftMiddle);
				   lbl.moveTo(m_rc.left - ticklen, m_rc.bottom - gridStruct.nGrid[i]);
				}
			}

		}


	}
  
	int getGridCount()
	{
		return gridStruct.gridCount;
	}
  
	int[] getGridPositions()
	{
		// This returns the structure's own array, so changes made by the caller show up in
		// painting.
		return gridStruct.nGrid;
	}

	/**
	* Set the labels to the indicated color.
	*/
	public void setLabelColor(Color color)
	{
		// The color is stored so that labels recreated by setAxisLabels also receive it.
		m_lblColor = color;
		for (int i = 0; i < m_vecLabels.size(); i++) ((GLabel)m_vecLabels.get(i)).setColor(m_lblColor);	
	}
  
	/** 
	* Set number of minor divisions. ***Not used by expert axis.
	*/
	public void setMinorDiv(short iVal) {}
  
	/** 
	* Return number of minor divisions - computed by expert algorithm.
	*/
	public short getMinorDiv()
	{
		return (short)gridStruct.subGridCount;
	}
  
	/** 
	* Set number of major divisions. ***Not used by expert axis.
	*/
	public void setMajorDiv(short iVal) {}
  
	/** 
	* Return number of major divisions - computed by expert algorithm.
	*/
	public short getMajorDiv()
	{
		return (short)gridStruct.gridCount;
	}
  
	/** 
	* Set minimum number of pixels between major ticks.
	*/
	public void setMinMajorTickGap(int gap)
	{
		// The new gap is not applied until the next render.
		minMajorTickGap = gap;
	}
  
	/** 
	* Return minimum number of pixels between major ticks.
	*/
	public int getMinMajorTickGap()
	{
		return minMajorTickGap;
	}
    
	/** 
	* Return the log. units per division.  Useful for example in
	* determining the number of pixels per division when the minor
	* divisions are turned on.
	*/
	public double getUnitsPerDiv()
	{
		// This reads the first two grid values, so it is only meaningful when at least two major
		// lines exist.
		return Math.abs(gridStruct.dGrid[1] - gridStruct.dGrid[0]);
	}

	/**
	* Set the style of labeling. ***Not used by expert axis.
	*/
	public void setLabelingStyle(int iVal) {}
    
	/** 
	* Set NumberFormat for axis. ***Not used by expert axis.
	*/
	public void setNumberFormat(NumberFormat nf)  {}
    

  
}

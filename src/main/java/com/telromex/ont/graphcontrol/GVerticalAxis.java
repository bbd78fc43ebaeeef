package com.telromex.ont.graphcontrol;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

/**
 * Vertical axis that draws its line and ticks along the left or right edge of the rectangle it is
 * given. Tick spacing comes from the height of the physical extents.
 */
public class GVerticalAxis extends GAxis implements Serializable {
	
	protected boolean m_bVerticalTitles;


	//! Empty Constructor. You may have to set up your extents and axis length manually
	public GVerticalAxis() {
		m_strTitle = "Vertical Axis";
		m_strUnits = "dB";
	
		// The major count must be set before the minor count, because setMinorDiv divides by the
		// current m_nMajDiv when it computes the minor spacing.
		setMajorDiv((short)6);
		setMinorDiv((short)2);
		m_titleLabel.setRotated( 0.0 );
		m_unitsLabel.setRotated( 0.0 );
		// This also resets the title and units rotation to 0 to match horizontal titles.
		setVerticalTitles( false );
	}

	
	//! This constructor will also set your extents and calculate the rectangle
	public GVerticalAxis(ExtentsMap extents) {
		this();
		setExtents(extents);
		// Log extents are taken from the vertical range of the extents only.
		setLogExtents(extents.VertLogStart(), extents.VertLogStop());
	}
	

	//! Constructor which will set your extents, calculate the rectangle, and set your major and minor divisions
	public GVerticalAxis(ExtentsMap  extents, short majDiv, short minDiv) {
		this( extents );
		setMajorDiv(majDiv);
		setMinorDiv(minDiv);
	}
	


	public void paint(Graphics graphics, RECT rect) {
		
		// The post-paint event also fires when the axis is hidden, so listeners always get a pre
		// and post pair.
		super.firePrePaintEvent( m_iId );	//interface to fire the paint event
		if (!m_bVisible) {
			super.firePostPaintEvent( m_iId );
			return;
		}
		
		Graphics2D g2 = (Graphics2D)graphics;

		g2.setPaint( getSelected() ? getSelectColor() : getColor() );


		// The axis ends up on the right edge when exactly one of m_bLabelOppAxis and
		// m_bOutsideAxisEnabled is set. Otherwise it is on the left edge.
		if (!m_bLabelOppAxis) { 
			//Draw the axis on the LEFT side
			if (!m_bOutsideAxisEnabled) {
				
				//Draw the axis
				if (getShowAxis()) g2.drawLine( rect.left, rect.bottom, rect.left, rect.top);
				
				//Draw the minor ticks on the left side
				if (getShowMinorTicks()) {
					// Ticks start one spacing above the bottom and stop before the top, so neither
					// end gets a tick. With zero divisions the spacing is infinite and no ticks
					// are drawn.
					double i = rect.bottom - m_dMinSpace;
					while( i > rect.top ) {
						g2.drawLine( rect.left, (int)i, rect.left+m_nMinTickLen, (int)i );
						i -= m_dMinSpace;
					}
				}
				
				if (getShowMajorTicks()) {
					double i = rect.bottom - m_dMajSpace;
					while( i > rect.top ) {
						g2.drawLine( rect.left, (int)i, rect.left+m_nMajTickLen, (int)i );
						i -= m_dMajSpace;
					}				
				}

			} else {  //Outside axis stuff

				if (getShowAxis()) g2.drawLine( rect.right, rect.bottom, rect.right, rect.top );
				
				//Draw the minor ticks on the right side of the Vert
				if (getShowMinorTicks()) {
					double i = rect.bottom - m_dMinSpace;
					while( i > rect.top ) {
						g2.drawLine( rect.right, (int)i, rect.right-m_nMinTickLen, (int)i );
						i -= m_dMinSpace;
					}
				}

				if (getShowMajorTicks()) {
					double i = rect.bottom - m_dMajSpace;
					while( i > rect.top ) {
						g2.drawLine( rect.right, (int)i, rect.right-m_nMajTickLen, (int)i );
						i -= m_dMajSpace;
					}
				}
				
			}
		} else {	//Flip side of axis DRAWING
		
			if (!m_bOutsideAxisEnabled) {
				if (getShowAxis()) g2.drawLine( rect.right, rect.bottom, rect.right, rect.top );

				//Draw the minor ticks on the right side of the Vert
				if (getShowMinorTicks()) {
					double i = rect.bottom - m_dMinSpace;
					while ( i > rect.top) {
						g2.drawLine( rect.right, (int)i, rect.right-m_nMinTickLen, (int)i );
						i -= m_dMinSpace;
					}
				}

				if (getShowMajorTicks()) {
					double i = rect.bottom - m_dMajSpace;
					while ( i > rect.top) {
						g2.drawLine( rect.right, (int)i, rect.right-m_nMajTickLen, (int)i );
						i -= m_dMajSpace;
					}
				}

			} else {	//Flipped-Inverted				
			
				if (getShowAxis()) g2.drawLine( rect.left, rect.bottom, rect.left, rect.top );

				//Draw the minor ticks on the left side
				if (getShowMinorTicks()) {
					double i = rect.bottom - m_dMinSpace;
					while( i > rect.top ) {
						g2.drawLine( rect.left, (int)i, rect.left+m_nMinTickLen, (int)i );
						i -= m_dMinSpace;
					}
				}

				if (getShowMajorTicks()) {
					double i = rect.bottom - m_dMajSpace;
					while( i > rect.top ) {
						g2.drawLine( rect.left, (int)i, rect.left+m_nMajTickLen, (int)i );
						i -= m_dMajSpace;
					}
				}

			}
			
		}
		

		// Style 0 paints only the units and center labels. Style 1 paints the title and the
		// per-division labels. Any other style paints no labels.
		if (getShowLabels()) {
			if (m_iLabelingStyle == alCenterDivs ) {	//Units and center labels only
				m_unitsLabel.paint( g2, rect );

				m_centerLabel.paint( g2, rect );
			} 
			else if (m_iLabelingStyle == alClassicXY ) {	//Title and one label per major division
				m_titleLabel.paint( g2, rect );
			
				for (int i=0; i< m_vecLabels.size(); i++) {
					GLabel lbl  =  (GLabel) m_vecLabels.get( i );
					lbl.paint( g2, rect );
				}
			}
			
		}
		
		super.firePostPaintEvent( m_iId );

	}

	
	public void render(ExtentsMap extents) {
		super.render( extents );
		setLogExtents( extents.VertLogStart(), extents.VertLogStop() );
		// For example, a range of 0 to 60 with 6 major divisions gives 10 units per division.
		m_dUnitsPerDiv = (extents.VertLogStop() - extents.VertLogStart()) / getMajorDiv();	 
	}


	public void updateBounds( Rectangle2D r )  {
			//No-op
	}

	
	//! Over-ridden for Vertical Axis only
	public void setPhysExtents(int nX1, int nY1, int nX2, int nY2) {
		super.setPhysExtents(nX1, nY1, nX2, nY2);
		// The pixel count includes both end rows. For example, nY1=10 and nY2=309 give 300 px, so
		// 6 major and 2 minor divisions give a major spacing of 50 and a minor spacing of 25.
		setMinorSpace((double)( nY2 - nY1 + 1 ) / (m_nMinDiv * m_nMajDiv));
		setMajorSpace((double)( nY2 - nY1 + 1 ) / m_nMajDiv);
	}

	
	//! You should call this function instead of setting the minor axis property directly
	public void setMinorDiv(short iVal) {
		setMinorSpace((double)( getPhysExtents().bottom - getPhysExtents().top + 1 ) / (iVal * m_nMajDiv));
		super.setMinorDiv(iVal);
	}

	
	//! You should call this function instead of setting the major axis property directly
	public void setMajorDiv(short iVal) {
		
		m_vecLabels.clear(); //Clear our labels
		// One label is made for each interior major tick, so 6 divisions give 5 labels. A count of
		// 1 or less gives no labels.
		for ( int i =0; i< iVal - 1; i++) {
			GLabel lbl = new GLabel();// Includes current font
			
			if ( m_bLabelOppAxis ) {
				//We need to flip the labels
				if ( !m_bOutsideAxisEnabled )  		//RIGHT SIDE
					lbl.setAlignment( laLeftMiddle );
				else
					lbl.setAlignment( laRightMiddle ); //RIGHT SIDE, outside the axis
			} else { //Label Normal				
				if ( !m_bOutsideAxisEnabled )		//LEFT SIDE
					lbl.setAlignment( laRightMiddle );
				else
					lbl.setAlignment( laLeftMiddle );	//LEFT SIDE, outside the axis
			}
			
			m_vecLabels.add(lbl);
		}
		setMajorSpace(((double)(getPhysExtents().bottom - getPhysExtents().top + 1) / iVal));	//Calculate Major division spacing
		setMinorSpace((double)( getPhysExtents().bottom - getPhysExtents().top + 1 ) / (m_nMinDiv * iVal));
		super.setMajorDiv(iVal);

	}


	
	// This function will place your labels in the default locations for the axis and set their
	// alignment points.
	public void updateLabelPositions() {

		// Labels are pushed past the tick length only when major ticks are shown.
		int ticklen = (m_bShowMajorTicks ? (int)m_nMajTickLen : 0 );
		int lblWidth = 10;
		if ( m_vecLabels.size() > 0 )
		{
		}
		
		// This matches the first major tick in paint, so label i sits on tick i+1 counting up from
		// the bottom.
		double y = m_rc.bottom - m_dMajSpace;
		
		if ( m_bLabelOppAxis ) 
		{
			//We need to FLIP the labels

			if ( !m_bOutsideAxisEnabled)	//RIGHT SIDE
			{
				m_titleLabel.setAlignment( laLeftMiddle );
				m_centerLabel.setAlignment( laLeftMiddle );
				m_unitsLabel.setAlignment( laLeftMiddle );
				// The title sits 5% down the height, units at 25% and center at 50%. For example,
				// top 0 and bottom 200 give y values 10, 50 and 100.
				m_titleLabel.moveTo(	m_rc.right - ticklen - lblWidth, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.05)) );
				m_centerLabel.moveTo( m_rc.right - ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.50)) );
				m_unitsLabel.moveTo(	m_rc.right - ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.25)) );

				for (int i=0; i< m_vecLabels.size(); i++) {
					GLabel lbl = (GLabel) m_vecLabels.get(i);
					lbl.setAlignment( laLeftMiddle );
					lbl.moveTo( m_rc.right - ticklen, (int)y );
					y -= m_dMajSpace;
				}


			} else {	//RIGHT SIDE INVERTED
			
				m_centerLabel.setAlignment( laRightMiddle );
				m_unitsLabel.setAlignment( laRightMiddle );

				if ( m_bVerticalTitles )	//Titles on Vertical
				{
					m_titleLabel.setAlignment( laBaseline );
					m_titleLabel.moveTo(	m_rc.right + ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.50)) + lblWidth );
					m_centerLabel.moveTo( m_rc.right + ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.50)) );
					m_unitsLabel.moveTo(	m_rc.right + ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.25)) );
				} else {
					m_titleLabel.setAlignment( laRightMiddle );
					m_titleLabel.moveTo(	m_rc.right + ticklen + lblWidth, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.05)) );
					m_centerLabel.moveTo( m_rc.right + ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.50)) );
					m_unitsLabel.moveTo(	m_rc.right + ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.25)) );
				}
				
				for (int i=0; i< m_vecLabels.size(); i++) {
					GLabel lbl = (GLabel) m_vecLabels.get(i);
					lbl.setAlignment( laRightMiddle );
					lbl.moveTo( m_rc.right + ticklen, (int)y );
					y -= m_dMajSpace;
				}

			}

		} else { //Non-Inverted Labeling

			if ( !m_bOutsideAxisEnabled )		//LEFT SIDE
			{
				m_titleLabel.setAlignment( laRightMiddle );
				m_centerLabel.setAlignment( laRightMiddle );
				m_unitsLabel.setAlignment( laRightMiddle );
				m_titleLabel.moveTo(	m_rc.left + ticklen + lblWidth, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.05)) );
				m_centerLabel.moveTo( m_rc.left + ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.50)) );		//Middle
				m_unitsLabel.moveTo(	m_rc.left + ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.25)) );

				for (int i=0; i< m_vecLabels.size(); i++) {
					GLabel lbl = (GLabel) m_vecLabels.get(i);
					lbl.setAlignment( laRightMiddle );
					lbl.moveTo( m_rc.left + ticklen, (int)y );

					y -= m_dMajSpace;	//Always move up the vert

				}

			} else {	//LEFT SIDE, outside the axis - Place to the left of each major tick
			
				m_centerLabel.setAlignment( laLeftMiddle );
				m_unitsLabel.setAlignment( laLeftMiddle );
				if ( m_bVerticalTitles	)	//Rotates 
				{
					m_titleLabel.setAlignment( laBaseline );
					m_titleLabel.moveTo(	m_rc.left /4, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.50)) + lblWidth );
					m_unitsLabel.moveTo(	m_rc.left - ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.25)) );
					m_centerLabel.moveTo( m_rc.left - ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.50)) );
				} else {
					m_titleLabel.setAlignment( laLeftMiddle );
					m_titleLabel.moveTo(	m_rc.left - ticklen - lblWidth, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.05)) );
					m_unitsLabel.moveTo(	m_rc.left - ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.25)) );
					m_centerLabel.moveTo( m_rc.left - ticklen, (int)(m_rc.top + (m_rc.bottom - m_rc.top) * (0.50)) );	//Middle
				}
				
				
				for (int i=0; i< m_vecLabels.size(); i++) {
					GLabel lbl = (GLabel) m_vecLabels.get(i);
					lbl.setAlignment( laLeftMiddle );
					lbl.moveTo( m_rc.left - ticklen, (int)y );

					y -= m_dMajSpace;	//Always move up the vert
				}

			}

		}

	}



	// Ignores the given range and uses the vertical extents instead.
	public void updateLabelText(double dStart, double dStop) {
		updateLabelText();
	}

	

	//! This function will travel through each Axis label and update their text using dStart and dStop to determine the appropriate precision point
	public void updateLabelText() {
		// The vertical range of the extents is always used, whatever range a caller passes in.
		double dStart =	m_extents.VertLogStart();
		double dStop = m_extents.VertLogStop();
		
		super.updateLabelText( dStart, dStop );
		updateRoundingFormat( dStart, dStop );

		for( int i=0; i< getLabelCount(); i++) {
			// The text is read back from each label's y position, so updateLabelPositions must run
			// first or the values will be stale.
			double ly = m_extents.VertDPtoLP( getLabel(i).getY() ); //Convert DP to Log
			getLabel(i).setText( m_format.format( (ly - getOffset()) * getFactor() ) );
			}
			
	}
	

	public void setVerticalTitles( boolean bVal ) {
		m_bVerticalTitles = bVal;

		if ( m_bVerticalTitles )
		{ 
			if ( m_bLabelOppAxis )
			{
				// The sign of the rotation depends on the side, so the text reads toward the plot
				// from either edge.
				m_titleLabel.setRotated( 90.0);	//Rotate 90 so it reads from the top
				m_unitsLabel.setRotated( 90.0);
			} else {
				m_titleLabel.setRotated( -90.0);	//Rotate -90 so it reads from the bottom
				m_unitsLabel.setRotated( -90.0);							
			}
		} else {
			m_titleLabel.setRotated( 0.0);	//No rotation
			m_unitsLabel.setRotated( 0.0);
		}
	}
	
	
	public boolean getVerticalTitles() { return m_bVerticalTitles; }


}

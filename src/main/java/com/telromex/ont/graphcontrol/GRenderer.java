/*
 * Keeps one RdrWaveform and turns its samples into per-pixel minimum, maximum and actual buffers
 * for a given screen and logical window. updateData loads the samples and the two offset setters
 * change shift values, each firing DATACHANGED so listeners can ask for a new render. render maps
 * the window through an ExtentsMap, lets the waveform pick its pixel and sample ranges, allocates
 * the buffers and fills them, then fires RENDERCOMPLETE. getData reads back those buffers, so it
 * depends on a prior successful render.
 */
package com.telromex.ont.graphcontrol;

import java.util.Vector;

/**
 *
 *  <h3>Container used to manage the rendering of waveforms.</h3>
 */
public class GRenderer
    {
    protected RdrWaveform m_w;

    public GRenderer()
	    {
        m_w = new RdrWaveform();
	    }

    public void addRendererListener(RendererListener l)
    {
   	 listeners.addElement(l);
    }

    public void removeRendererListener(RendererListener l)
    {
   	 listeners.removeElement(l);
    }
    
    public void fireEvent(RendererEvent e)
    {
    		// Dispatch walks a copy, so a listener that adds or removes listeners during its
    		// callback does not change this loop.
    		Vector list = (Vector)listeners.clone();
    		
    	    for (int i = 0;i < list.size();i++)
    	    {
    	    	RendererListener listener = (RendererListener)list.elementAt(i);
    	    	
    	    	switch (e.getID())
    	    	{
					// Any other ID reaches no listener method.
					case RendererEvent.DATACHANGED:
        	    				listener.dataChanged(e);
        	    				break;

					case RendererEvent.RENDERCOMPLETE:
						listener.renderComplete(e);
					default:
						break;
    	    	}
    	    }
    }

    /*-------------------------------------------------------------
         Renders the waveform to memory.
    -------------------------------------------------------------*/
    public int render(int iWfmId, short iPhysX1, short iPhysY1, short iPhysX2, short iPhysY2, 
   			 double dLogX1, double dLogY1, double dLogX2, double dLogY2)  
   {	
   		// No handle, no samples or zero spacing is not treated as an error: nothing is rendered
   		// and 0 is returned; only a failed pre-render gives -1.
   		if (m_w.iWfmHandle == -1 || m_w.iNumberOfPoints == 0 || m_w.dMetersPerPoint==0.0)  
        	return 0;
        
        
	    double dLfImplant = 0.0;
	    double dRtImplant = 0.0;

	    int iend;
	    int xstart=0, xend=0, istart=0;
	    RECT rc = new RECT() ;
	    rc.left  = iPhysX1;
	    rc.right = iPhysX2;	         
	    // The first pixel Y goes to the bottom edge and the second to the top.
	    rc.bottom= iPhysY1;
	    rc.top   = iPhysY2;	         

	    // Shifting the window by the horizontal offset moves the data: with an offset of 2, a
	    // window of 10 to 20 reads samples from 8 to 18.
	    dLogX1 -= m_w.dHOffset;
	    dLogX2 -= m_w.dHOffset;

	    ExtentsMap e = new ExtentsMap() ;

        e.SetLogicalExtents (dLogX1, dLogX2-dLogX1, dLogY1, dLogY2-dLogY1);
        e.DataWindowSize (rc);

        if(!m_w.preRenderWaveform(e))
        {
       	return -1;
        }
        xstart = m_w.ps;
        xend = m_w.pe;
        istart = m_w.is;
        iend = m_w.ie;
     
        // Hide any data not in LP
        double lfEnd   = m_w.dFPOffset + m_w.iNumberOfPoints * m_w.dMetersPerPoint;

        // The buffers get xend+1 entries so that column index xend itself can be written.
        int cElems = xend+1;
        m_w.cElems =  cElems;
	    m_w.wfmMin = new short[cElems] ;
	    m_w.wfmMax = new short[cElems] ;
	    m_w.wfmActual = new float[cElems] ;
		    
		m_w.renderWaveform (e, xstart, xend, istart, iend);
        
        dLfImplant = Math.max(e.HorizDPtoLP(xstart), m_w.dFPOffset);
        dRtImplant = Math.min(e.HorizDPtoLP(xend), lfEnd);
        
        // Listeners get render complete after the buffers are filled.
        fireEvent(new RendererEvent(this, RendererEvent.RENDERCOMPLETE, m_w.iWfmHandle));

        return 0;

   }

   public void updateData(int Data[], int lNumPoints, double dMperP, double dFPoffset)
   {
        m_w.dFPOffset = dFPoffset;
        m_w.dMetersPerPoint = dMperP;

        m_w.iNumberOfPoints = lNumPoints;
        // Data must hold at least lNumPoints values; they are copied into a fresh array, so the
        // caller may reuse its own.
        m_w.Wavform = new int[lNumPoints];
                
        for (int x = 0;x < lNumPoints;x++)
        	m_w.Wavform[x] = Data[x];
        
        fireEvent(new RendererEvent(this, RendererEvent.DATACHANGED, m_w.iWfmHandle));
   }
     
   public int getData(short[] Min, short [] Max, double[] Act)
   {
   	
   		if (Min == null || Min.length < m_w.cElems)
   			Min = new short[m_w.cElems];
   		if (Max == null || Max.length < m_w.cElems)
   			Max = new short[m_w.cElems];
   		if (Act == null || Act.length < m_w.cElems)
   			Act = new double[m_w.cElems];
   		for (int x = 0;x < m_w.cElems;x++)
   		{
	   		Min[x] = m_w.wfmMin[x];
	   		Max[x] = m_w.wfmMax[x];
	   		Act[x] = m_w.wfmActual[x];
   		}
   		
   		return m_w.cElems;
   }
   
   public void setId(int id)
   {
   		// A handle of -1 makes render skip the waveform and return 0.
   		m_w.iWfmHandle = id;
   }
   
   public int getId()
   {
   	return m_w.iWfmHandle;
   }
   public void setVertOffset(double dVal)
	   {
       m_w.dVOffset = dVal;
       fireEvent(new RendererEvent(this, RendererEvent.DATACHANGED, m_w.iWfmHandle));
	   }





    public void setHorizOffset(double dVal)
	    {
		m_w.dHOffset = dVal;
        fireEvent(new RendererEvent(this, RendererEvent.DATACHANGED, m_w.iWfmHandle));
	    }

	protected Vector listeners = new Vector();
	
	public RdrWaveform getWaveform()
	{
		return m_w;	
	}
}

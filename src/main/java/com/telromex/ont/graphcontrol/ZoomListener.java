package com.telromex.ont.graphcontrol;

import java.util.EventListener;

/**
* This interface must be implemented by a class wanting to
* receive zoom events.
*/

public interface ZoomListener extends EventListener{


   /**
    * Directs the listener to zoom into an image
    * This method extracts the parameters from the ZoomEvent and uses
    * the fields in the super class to implement the zoom operation.
    * @param e ZoomEvent wrapper for the information needed to perform a Zoom operation.
    */

   public void zoomIn(ZoomEvent e);


   /**
    * Directs the listener to zoom out from an image
    * This method extracts the parameters from the ZoomEvent and uses
    * the fields in the super class to implement the zoom operation.
    * @param e ZoomEvent wrapper for the information needed to perform a Zoom operation.
    */

   public void zoomOut(ZoomEvent e);

   /**
    * Directs the listener to zoom into an image along the horizzontal axis.
    * This method extracts the parameters from the ZoomEvent and uses
    * the fields in the super class to implement the zoom operation.
    * @param e ZoomEvent wrapper for the information needed to perform a Zoom operation.
    */
   public void horizZoomIn(ZoomEvent e);

   /**
    * Directs the listener to zoom out from an image along the horizzontal axis.
    * This method extracts the parameters from the ZoomEvent and uses
    * the fields in the super class to implement the zoom operation.
    * @param e ZoomEvent wrapper for the information needed to perform a Zoom operation.
    */

   public void horizZoomOut(ZoomEvent e);

   /**
    * Directs the listener to zoom into an image along the vertical axis.
    * This method extracts the parameters from the ZoomEvent and uses
    * the fields in the super class to implement the zoom operation.
    * @param e ZoomEvent wrapper for the information needed to perform a Zoom operation.
    */

   public void vertZoomIn(ZoomEvent e);


   /**
    * Directs the listener to zoom out from an image along the vertical axis.
    * This method extracts the parameters from the ZoomEvent and uses
    * the fields in the super class to implement the zoom operation.
    * @param e ZoomEvent wrapper for the information needed to perform a Zoom operation.
    */

   public void vertZoomOut(ZoomEvent e);

   /**
    * Directs the listener to do a Zoom FUll Operation on an image.
    * This method extracts the parameters from the ZoomEvent and uses
    * the fields in the super class to implement the zoom operation.
    * @param e ZoomEvent wrapper for the information needed to perform a Zoom operation.
    */

   public void zoomFull(ZoomEvent e);
}

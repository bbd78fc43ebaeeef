package com.telromex.ont.graphcontrol;

import java.io.Serializable;
import java.util.Vector;

/**
* Zoom class is a wrapper for variables needed to implement Zooming in versus
* Zooming out from the image. It keeps track of the <I>anchor</I> used when
* performing a zoom, which is the point from which the zoom will occur.
* zoomIn() zooms in on a an image, decreasing the field of view, by directing
* the ZoomListeners to shrink the viewable area around the anchor value.
* Meanwhile, zoomOut() zooms out from the image, expanding the field of view,
* by directing the ZoomListeners to expand the viewable area around the anchor
* value. It also maintains a list of the ZoomListeners that are directed to
* provide the zoom in and zoom out services.
* @see GraphControl
*/

public class Zoom implements Serializable {

   /**
    * The listeners variable is a vector which will hold references to
    * the ZoomListeners registered to listen for zooming events.
    */

   protected Vector listeners = new Vector();

/**
 * Adds the zoom listener.
 *
 * @param l ZoomListener objet which handles the events and whose class extends ZoomListener
 */

   public void addZoomListener(ZoomListener l) {
      // Duplicates are not checked. A listener added twice receives every event twice.
      listeners.addElement(l);
   }

   /**
    * Removes the zoom listener desribe by l.
    * @param l ZoomListener objet which handles the events and whose class extends ZoomListener
    */

   public void removeZoomListener(ZoomListener l) {

      // Only the first matching entry is removed, so a listener added twice must be removed twice.
      // Removing one that was never added does nothing.
      listeners.removeElement(l);

   }

   /**
    * fireEvent causes all listeners in the list to recieve the Event,
    * dispatched to the listener method matching the event's ID.
    */

   public void fireEvent(ZoomEvent e) {

      ZoomListener listener;
      Vector list;
      // Dispatch walks a copy, so a listener that adds or removes listeners while handling the
      // event changes the list only for later events. Indices in this loop do not shift under it.
      list = (Vector) listeners.clone();
      // Listeners are called one after another, in the order they were added. An exception thrown
      // by one stops delivery to the ones after it.
      for (int i = 0; i < list.size(); i++) {
         listener = (ZoomListener) list.elementAt(i);
         switch (e.getID()) {
            case ZoomEvent.ZOOMIN:
               listener.zoomIn(e);
               break;
            case ZoomEvent.ZOOMOUT:
               listener.zoomOut(e);
               break;
            case ZoomEvent.HORIZZOOMIN:
               listener.horizZoomIn(e);
               break;
            case ZoomEvent.HORIZZOOMOUT:
               listener.horizZoomOut(e);
               break;
            case ZoomEvent.VERTZOOMIN:
               listener.vertZoomIn(e);
               break;
            case ZoomEvent.VERTZOOMOUT:
               listener.vertZoomOut(e);
               break;
            case ZoomEvent.ZOOMFULL:
               listener.zoomFull(e);
               break;
            // An ID with no matching case is dropped without calling any listener.
            default:
         }
      }
   }


   /**
    * Zooms in on an image by dispatching a ZoomIn event to the listeners who are
    * currently using this Zoom object.
    * @param dHFactor the Horizontal Zoom Factor
    * @param dVFactor the Vertical Zoom Factor
    */

   public void zoomIn(double dHFactor, double dVFactor) {
      // The anchor flags and values are copied into the event when it is fired. Changing them
      // later does not affect an event already dispatched. The factors are passed on exactly as
      // given, and the maximum factors are not applied here.
      fireEvent(new ZoomEvent(this, ZoomEvent.ZOOMIN,
         m_bHorizAnchorEnabled, m_bVertAnchorEnabled,
         m_dHorizAnchor, m_dVertAnchor,
         dHFactor, dVFactor));
   }

   /**
    * Zooms out from an image by dispatching a ZoomOut event to the listeners who are
    * currently using this Zoom object.
    * @param dHFactor the Horizontal Zoom Factor
    * @param dVFactor the Vertical Zoom Factor
    */

   public void zoomOut(double dHFactor, double dVFactor) {
      fireEvent(new ZoomEvent(this, ZoomEvent.ZOOMOUT,
         m_bHorizAnchorEnabled, m_bVertAnchorEnabled,
         m_dHorizAnchor, m_dVertAnchor,
         dHFactor, dVFactor));
   }

   /**
    * Zooms in on an image by dispatching a ZoomIn event to the listeners who are
    * currently using this Zoom object along the horizontal axis.
    * @param dFactor the Zoom Factor
    */

   public void horizZoomIn(double dFactor) {
      // Only the horizontal fields of the event are filled. A listener reading the vertical anchor
      // or factor gets false and 0.0.
      fireEvent(new ZoomEvent(this, ZoomEvent.HORIZZOOMIN,
         m_bHorizAnchorEnabled, m_dHorizAnchor, dFactor));
   }

   /**
    * Zooms out from an image by dispatching a ZoomOut event to the listeners who are
    * currently using this Zoom object along the horizontal axis.
    * @param dFactor the Zoom Factor
    */

   public void horizZoomOut(double dFactor) {
      fireEvent(new ZoomEvent(this, ZoomEvent.HORIZZOOMOUT,
         m_bHorizAnchorEnabled, m_dHorizAnchor, dFactor));
   }

   /**
    * Zooms in on an image by dispatching a ZoomIn event to the listeners who are
    * currently using this Zoom Object along the vertical axis.
    * @param dFactor the Zoom Factor
    */

   public void vertZoomIn(double dFactor) {
      // Only the vertical fields of the event are filled. The horizontal anchor and factor read as
      // false and 0.0.
      fireEvent(new ZoomEvent(this, ZoomEvent.VERTZOOMIN,
         m_bVertAnchorEnabled, m_dVertAnchor, dFactor));
   }

   /**
    * Zooms out from an image by dispatching a ZoomOut event to the listeners who are
    * currently using this Zoom Object along the vertical axis.
    * @param dFactor the Zoom Factor
    */

   public void vertZoomOut(double dFactor) {
      fireEvent(new ZoomEvent(this, ZoomEvent.VERTZOOMOUT,
         m_bVertAnchorEnabled, m_dVertAnchor, dFactor));
   }

   /**
    * Zooms to the full view by dispatching a ZoomFull event to the listeners who are
    * currently using this Zoom object.
    */

   public void zoomFull() {

      // A full zoom carries no anchor or factor. Every such getter on the event returns false or
      // 0.0.
      fireEvent(new ZoomEvent(this, ZoomEvent.ZOOMFULL));

   }

   /**
    * This method sets a flag which indicates whether or not horizontal anchor
    * is used in zooming in or zooming out from the image.
    * @param bVal whether or not an ZoomListener should used an Horizontal Anchor.
    */

   public void setHorizAnchorEnabled(boolean bVal) {

      m_bHorizAnchorEnabled = bVal;

   }

   /**
    * This method queries whether an ZoomListner is currently using a horizontal anchor
    * @return whether an ZoomListner is currently using a horizontal anchor
    */

   public boolean getHorizAnchorEnabled() {

      return m_bHorizAnchorEnabled;

   }

   /**
    * This method sets a flag which indicates whether or not vertical anchor
    * is used in zooming in or zooming out from the image.
    * @param bVal whether or not a ZoomListener should use an Vertical Anchor.
    */

   public void setVertAnchorEnabled(boolean bVal) {

      m_bVertAnchorEnabled = bVal;

   }

   /**
    * This method queries whether an ZoomListner is currently using a vertical anchor
    * @return whether an ZoomListner is currently using a vertical anchor
    */

   public boolean getVertAnchorEnabled() {

      return m_bVertAnchorEnabled;

   }

   /**
    * The method will be used to set the horizontal anchor value used in zooming.
    * @param dVal The horizontal anchor value.
    */

   public void setHorizAnchor(double dVal) {

      m_dHorizAnchor = dVal;

   }

   /**
    * This method queries the horizontal anchor value used in zooming.
    * @return The horizontal anchor value
    */

   public double getHorizAnchor() {

      return m_dHorizAnchor;

   }

   /**
    * The method will be used to set the vertical anchor value used in zooming.
    * @param dVal The vertical anchor value.
    */

   public void setVertAnchor(double dVal) {

      m_dVertAnchor = dVal;

   }

   /**
    * This method queries the vertical anchor value used in zooming.
    * @return The vertical anchor value
    */

   public double getVertAnchor() {

      return m_dVertAnchor;

   }

   /**
    * This method sets the maximum horizontal factor
    * for Zooming.
    * @param dVal The maximum horizontal factor for zooming.
    */

   public void setMaxHorizFactor(double dVal) {

      m_dMaxHorizFactor = dVal;

   }

   /**
    * This method queries the maximum horizontal factor
    * for Zooming.
    * @return   The maximum horiztonal factor for zooming.
    */

   public double getMaxHorizFactor() {

      return m_dMaxHorizFactor;

   }

   /**
    * This method sets the maximum vertical factor
    * for Zooming.
    * @param dVal The maximum vertical factor for zooming.
    */

   public void setMaxVertFactor(double dVal) {

      m_dMaxVertFactor = dVal;

   }

   /**
    * This method queries the maximum vertical factor
    * for Zooming.
    * @return   The maximum vertical factor for zooming.
    */
   public double getMaxVertFactor() {

      return m_dMaxVertFactor;

   }

   /**
    * Until the setters are called, both anchors are disabled and sit at 0.0.
    */
   protected boolean m_bHorizAnchorEnabled;
   protected boolean m_bVertAnchorEnabled;
   protected double m_dHorizAnchor;
   protected double m_dVertAnchor;
   protected double m_dMaxVertFactor;
   protected double m_dMaxHorizFactor;
   protected ExtentsMap m_extents;

   public Zoom() {

      // Both maximum factors start at 32.0, so a zoom factor of 2 allows five steps, because 2^5 =
      // 32.
      m_dMaxHorizFactor = 32.0;
      m_dMaxVertFactor = 32.0;

   }

}

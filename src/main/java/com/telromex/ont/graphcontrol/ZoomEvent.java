package com.telromex.ont.graphcontrol;

import java.util.EventObject;

/**
 * This class is a wrapper for the Event that will be dispatched to zooming
 * listeners, when a user clicks on the the GraphControl's zoom in of zoom out
 * button.   Field's holding the information needed by the recipients of the event,
 * to process it are defined here.
 */

public class ZoomEvent extends EventObject {
    /**
     * Fields not set by the constructor used keep Java's defaults of false and 0.0. Listeners
     * cannot tell "not given" apart from a real 0.0 anchor.
     */
    protected int id;
    protected boolean bUseHAnchor;
    protected boolean bUseVAnchor;
    protected double dHAnchor;
    protected double dVAnchor;
    protected double dHFactor;
    protected double dVFactor;

/**This defines the fields for the ZoomEvent.
 * @param source The object on which the Event initially occurred.
 * @param id The integer defining which type of event it is.
 * @param useHanchor True if the event is to use a horizontal anchor
 * @param useVanchor True is the event is to use a vertical anchor
 * @param hAnchor The position of the horizontal anchor used by the event.
 * @param vAnchor The position of the vertical anchor used by the event.
 * @param hFactor The magnitude of the horizontal zoom factor (scale)
 * @param vFactor The magnitude of the vertical zoom factor (scale).
 *
 *
 * */

   public ZoomEvent(Object source, int id, boolean useHanchor, boolean useVanchor,
                    double hAnchor, double vAnchor,
                    double hFactor, double vFactor) {
      // EventObject rejects a null source with IllegalArgumentException.
      super(source);
      this.id = id;
      bUseHAnchor = useHanchor;
      bUseVAnchor = useVanchor;
      dHAnchor = hAnchor;
      dVAnchor = vAnchor;
      dHFactor = hFactor;
      dVFactor = vFactor;
   }
   /**This defines the fields for the ZoomEvent with an Horiztonal or Vertical Zoom in or Out event.
 * @param source The object on which the Event initially occurred.
 * @param id The integer defining which type of event it is.
 * @param useAnchor True if the event is to use an Anchor
 * @param anchor The position of the anchor used by the event.
 * @param factor The magnitude of the zoom factor (scale)
 *
 * */

   public ZoomEvent(Object source, int id,
                    boolean useAnchor, double anchor,
                    double factor) {
      super(source);
      this.id = id;
      // Any ID other than the two horizontal ones fills the vertical fields. A ZOOMIN or ZOOMFULL
      // passed to this constructor would therefore be treated as vertical.
      if ((id == HORIZZOOMIN) || (id == HORIZZOOMOUT)) {
         bUseHAnchor = useAnchor;
         dHAnchor = anchor;
         dHFactor = factor;
      } else {
         bUseVAnchor = useAnchor;
         dVAnchor = anchor;
         dVFactor = factor;
      }
   }

   /**This defines the fields for the ZoomEvent with a Zoom Full event.
 * @param source The object on which the Event initially occurred.
 * @param id The integer defining which type of event it is.
 *
 * */

   public ZoomEvent(Object source, int id) {
      super(source);
      this.id = id;
   }

/**
 * This method gets an ID corresponing to the type of zoom event.
 *
 */

   public int getID() {
      return id;
   }

   /**
    * getUseHAnchor gets the boolean used to dictate whether an Horizontal Anchor
    * is to be used.
    * @return A boolean which indicates whether an horizontal anchor is to be used.
    */



   public boolean getUseHAnchor() {

      return bUseHAnchor;

   }


   /**
    * getUseVAnchor gets the boolean used to dictate whether an Vertical Anchor
    * is to be used.
    * @return A boolean which indicates whether an Vertical anchor is to be used.
    */

   public boolean getUseVAnchor() {

      return bUseVAnchor;

   }

   /**
    * getHAnchor gets the horizontal anchor value
    * @return The horizontal anchor value.
    */


   public double getHAnchor() {

      return dHAnchor;

   }

   /**
    * getVAnchor gets the vertical anchor value.
    * @return The vertical anchor value.
    */

   public double getVAnchor() {

      return dVAnchor;

   }

   /**
    * getHFactor gets the horizontal zoom factor.
    * @return The horizontal zoom factor.
    */

   public double getHFactor() {

      return dHFactor;

   }

   /**
    * getVFactor gets the vertical zoom factor.
    * @return The vertical zoom factor.
    */

   public double getVFactor() {

      return dVFactor;

   }

   /**
    * These values must match the cases in Zoom.fireEvent. An ID outside 1 to 7 reaches no listener
    * method.
    */
   public static final int ZOOMIN = 1;
   public static final int ZOOMOUT = 2;
   public static final int HORIZZOOMIN = 3;
   public static final int HORIZZOOMOUT = 4;
   public static final int VERTZOOMIN = 5;
   public static final int VERTZOOMOUT = 6;
   public static final int ZOOMFULL = 7;

}

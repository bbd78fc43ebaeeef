/*
 * Holds the settings needed to print or save a snapshot of traces: header lines, margins, paper
 * and printer, which sections to show, view options, graph extents, marker positions, and loss and
 * reflectance modes. A caller fills it through the setters and a print or file writer reads the
 * same values back through the getters. No setter checks its input, and the setters can be called
 * in any order. Trace queries go through the stored Vector, and getCompany builds the company line
 * from static Instrument flags.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.Instrument;

import java.util.Vector;

/**
 * This is a simple class for storing the parameters needed to take a snapshot
 * of the current T6 to a printer and or file
 */
class T6Print {

   /**
    * Null until setTraces is called; while it is null, getNumOfTraces reports 0 and the per-index
    * trace queries return their fallback answers.
    */
   private Vector traces;
   private String header1 = "",header2 = "",header3 = "";
   private double leftMargin,topMargin;
   private boolean isColor = false;
   private String printer = "";
   private boolean isPortrait = false;
   private int paperSize = 0;
   /**
    * By default only the graph is shown; the header, parameters, event table and test info stay
    * off until show is called.
    */
   private boolean isShowGraph=true,isShowHeader=false,isShowParms=false;
   private boolean isShowEventTable=false,isShowTestInfo=false;
   private boolean isUseCurView=true;
   private boolean isGraphMeas=false,isGraphEvents=false;
   private boolean isStack = false,isFlip=false,isAlign=false;
   /**
    * Four slots, in order: horizontal start, horizontal stop, vertical start, vertical stop, as
    * filled by setGraphExtents.
    */
   private double graphExtent[] = new double[4];
   private double markerPos[] = new double[2];
   /**
    * Four slots: left LSA start and end, then right LSA start and end; markerPos above holds the A
    * and B marker positions in slots 0 and 1.
    */
   private double lsaMarkerPos[] = new double[4];
   private int lossMode, reflectanceMode;
   private String t6PrintFileName = "";
   private String applicationName = "";

   void setTraces(Vector trcs) {
      // Vector.clone makes a shallow copy, so later adds or removes on the caller's Vector don't
      // change the stored list, but the Trace elements are shared with the caller.
      traces = (Vector)trcs.clone();
   }

   void setHeader(String line1,String line2,String line3) {
      header1 = line1; header2 = line2; header3 = line3;
   }

   void setMargin(double left,double top) {
      leftMargin = left; topMargin = top;
   }

   void setColor(boolean flag) {
      isColor = flag;
   }

   void setPrinter(String printerName) {
      printer = printerName;
   }

   void setPaper(int size,boolean flag) {
      paperSize = size; isPortrait = flag;
   }

   void show(boolean showGraph,boolean showHeader,boolean showParms,
             boolean showEventTable,boolean showTestInfo) {
      isShowGraph = showGraph;
      isShowHeader = showHeader;
      isShowParms = showParms;
      isShowEventTable = showEventTable;
      isShowTestInfo = showTestInfo;
   }

   void configView(boolean useCurView,boolean graphMeas,boolean graphEvents,
                   boolean stack,boolean flip,boolean align) {
      isUseCurView = useCurView;
      isGraphMeas = graphMeas;
      isGraphEvents = graphEvents;
      isStack = stack;
      isFlip = flip;
      isAlign = align;
   }

   void setGraphExtents(double horzStart,double horzStop,double vertStart,double vertStop) {
      graphExtent[0] = horzStart;
      graphExtent[1] = horzStop;
      graphExtent[2] = vertStart;
      graphExtent[3] = vertStop;
   }

   void setMarkerPos(double aMarkerPos,double bMarkerPos) {
      markerPos[0] = aMarkerPos;
      markerPos[1] = bMarkerPos;
   }

   void setLsaMarkerPos(double leftLsaStart,double leftLsaEnd,double rightLsaStart,double rightlsaEnd) {
      lsaMarkerPos[0] = leftLsaStart;
      lsaMarkerPos[1] = leftLsaEnd;
      lsaMarkerPos[2] = rightLsaStart;
      lsaMarkerPos[3] = rightlsaEnd;
   }


   void setLossMode(int mode) {
      lossMode = mode;
   }

   void setReflectanceMode(int mode) {
      reflectanceMode = mode;
   }

   void setT6PrintFileName(String printFileName) {
      t6PrintFileName = printFileName;
   }

   void setApplicationName(String appName) {
      applicationName = appName;
   }

   Vector getTraces() {
      return traces;
   }

   int getNumOfTraces() {
      if ( traces==null )
         return 0;

      else
         return traces.size();
   }

   /**
    * Any failure yields -1, such as traces still null, an index outside 0..size-1, or an element
    * that is not a Trace; for example, with two traces stored, index 2 returns -1.
    */
   int getTraceId(int index) {
      try {
         return((Trace)traces.get(index)).getTraceID();
      }

      catch (Exception e) {
         return -1;
      }
   }

   /**
    * Same fallback as getTraceId: when the lookup or cast fails, the answer is false rather than
    * an exception.
    */
   boolean isTracePrimary(int index) {
      try {
         return((Trace)traces.get(index)).isPrimary();
      }

      catch (Exception e) {
         return false;
      }
   }

   boolean isTraceSecondary(int index) {
      return false;
   }

   /**
    * In the rebadged build the model name is appended after the company, otherwise a model name is
    * put in front; the lite flag picks the smaller model in either case.
    */
   String getCompany()
   {
      String company = Instrument.getCompany();
      if (Instrument.isRebadgeCorning())
      {
         if (Instrument.isLite())
         {
            return company + ", MT450";
         }
         else
         {
            return company + ", MT500";
         }
      }
      else
      {
         if (Instrument.isLite())
         {
            return "CMA4500, " + company;
         }
         else
         {
            return "CMA5000, " + company;
         }
      }
   }

   String getHeader1() {
      return header1;
   }

   String getHeader2() {
      return header2;
   }

   String getHeader3() {
      return header3;
   }

   double getLeftMargin() {
      return leftMargin;
   }

   double getTopMargin() {
      return topMargin;
   }

   boolean isColor() {
      return isColor;
   }

   String getPrinter() {
      return printer;
   }

   int getPaperSize() {
      return paperSize;
   }

   boolean isPortrait() {
      return isPortrait;
   }

   boolean isShowGraph() {
      return isShowGraph;
   }

   boolean isShowHeader() {
      return isShowHeader;
   }

   boolean isShowParms() {
      return isShowParms;
   }

   boolean isShowEventTable() {
      return isShowEventTable;
   }

   boolean isShowTestInfo() {
      return isShowTestInfo;
   }

   boolean isUseCurView() {
      return isUseCurView;
   }

   boolean isGraphMeas() {
      return isGraphMeas;
   }

   boolean isGraphEvents() {
      return isGraphEvents;
   }

   boolean isStack() {
      return isStack;
   }

   boolean isFlip() {
      return isFlip;
   }

   boolean isAlign() {
      return isAlign;
   }

   /**
    * Returns the stored array itself, so a caller writing into it changes what later readers see;
    * the same holds for getMarkerPos and getLsaMarkerPos.
    */
   double[] getGraphExtents() {
      return graphExtent;
   }

   double[] getMarkerPos() {
      return markerPos;
   }

   double[] getLsaMarkerPos() {
      return lsaMarkerPos;
   }

   int getLossMode() {
      return lossMode;
   }

   int getReflectanceMode() {
      return reflectanceMode;
   }

   String getT6PrintFileName() {
      return t6PrintFileName;
   }

   String getApplicationName() {
      return applicationName;
   }
}

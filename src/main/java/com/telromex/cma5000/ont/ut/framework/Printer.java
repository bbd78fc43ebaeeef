/*
 * Keeps the printers found by native enumeration in a shared static list and offers lookups by
 * property string, index or port. It also builds AWT print jobs from the stored settings. The
 * static initializer runs discover once when the class is first used. During discovery, printers
 * are expected to be added through addPrinter while WinUtility.getPrinters runs. Paper support is
 * then recorded through addPrinterPaper for each entry. The current printer, orientation and paper
 * choice come from CMA5000Properties, not from the Printer objects.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.JobAttributes;
import java.awt.PageAttributes;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.print.PrintService;

public class Printer {
     // member variables
     private String name;
     private String port;
     /**
      * Set only by addPrinterPaper during discovery, and only ever switched to true.
      */
     private boolean hasLetterPaper = false;
     private boolean hasA4Paper = false;

     // orientation
     static final int PORTRAIT  = 1;
     /**
      * Compared with CMA5000Properties.getPrinterOrientation; any value other than PORTRAIT is
      * treated as landscape.
      */
     static final int LANDSCAPE = 2;

     // paper size
     static final int DMPAPER_LETTER = 1;
     /**
      * Paper codes as reported to addPrinterPaper and returned by getNativePaper; A4 is 9 here but
      * 0 in the PRINTER_PAPER codes below.
      */
     static final int DMPAPER_A4     = 9;

     // printer paper
     static final int PRINTER_PAPER_A4 = 0;
     /**
      * Paper codes used by the application's paper setting, a separate numbering from the DMPAPER
      * codes.
      */
     static final int PRINTER_PAPER_LETTER = 1;

     /**
      * Shared by all static lookups and replaced as a whole by refresh.
      */
     private static Vector printers = new Vector();

     static {
          discover();
     }

     private Printer(String name, String port) {
          this.name = name;
          this.port = port;
     }

     static void refresh() {
          // A fresh Vector keeps rediscovery from duplicating entries; a caller still holding the
          // Vector from getPrinters keeps the old list.
          printers = new Vector();
          discover();
     }

     static Vector getPrinters() {
          return printers;
     }
     
     /**
      * Returns the first printer whose port equals this fixed port string, or null when none
      * matches.
      */
     static Printer getPdfPrinter(){
    	 int numPrinters = printers.size();
    	 Printer printer = null;
    	 for(int i=0; i < numPrinters; i++){
    		 printer = (Printer)printers.get(i);
    		 printer = (Printer)printers.get(i);
    		 if(printer.getPort().equals("CPWPT065:")){
    			 return printer;
    		 }
    	 }
    	 return null;
     }

     /**
      * Matches the "name - port" form produced by getPropertyString and toString; null when
      * nothing matches.
      */
     static Printer getPrinter(String property) {
          int numPrinters = printers.size();
          for (int i = 0; i < numPrinters; i++) {
               Printer printer = (Printer)printers.get(i);
               printer = (Printer)printers.get(i);
               if (printer.getPropertyString().equals(property)) {
                    return printer;
               }
          }
          return null;
     }

     static Printer getPrinter(int ndx){
    	 // Null only for an empty list; an out-of-range index on a non-empty list makes Vector.get
    	 // throw ArrayIndexOutOfBoundsException.
    	 return (printers.size() == 0 ? null : (Printer)printers.get(ndx));
     }
     
     public static boolean isPdfWriterCurrentPrinter(){
    	 Printer p = getCurrent();
    	 if(p == null){
    		 return false;
    	 }
    	 return p.getPort().equals("CPWPT065:");
     }
     
     /**
      * Orientation is one global setting shared by all printers.
      */
     public boolean isOrientationPortrait() {
    	 return (CMA5000Properties.getPrinterOrientation() == Printer.PORTRAIT);
     }

     public boolean isOrientationLandscape() {
          return !isOrientationPortrait();
     }

     public String getName() {
          return this.name;
     }

     /**
      * The configured paper is returned only if this printer reported it during discovery;
      * otherwise letter is used. For example, A4 configured with hasA4Paper false gives
      * DMPAPER_LETTER (1).
      */
     public int getNativePaper() {
          if (CMA5000Properties.getPrinterPaper().getPaperType() == Printer.PRINTER_PAPER_LETTER && hasLetterPaper) {
               return Printer.DMPAPER_LETTER;
          }
          else if (CMA5000Properties.getPrinterPaper().getPaperType() == Printer.PRINTER_PAPER_A4 && hasA4Paper) {
               return Printer.DMPAPER_A4;
          }
          return DMPAPER_LETTER;
     }

     public static Printer getCurrent() {
          return CMA5000Properties.getPrinterItem();
     }

     public static PrintJob getPrintJob() {
          return getPrintJob(false, false);
     }

     public static PrintJob getPrintJob(boolean isColor) {
          return getPrintJob(isColor, false);
     }

     /**
      * No print dialog is shown and one copy of everything is sent. The target is the fixed-port
      * printer's name when printToPdf is set, and otherwise the printer stored in the properties.
      * If no target is found, null is returned. Orientation and media come from the stored
      * settings: media is A4 only when the paper setting is A4, and letter in every other case.
      */
     public static PrintJob getPrintJob(boolean isColored, boolean printToPdf) {
          JobAttributes ja = new JobAttributes();
          ja.setDialog(JobAttributes.DialogType.NONE);
          ja.setCopies(1);

          ja.setDestination(JobAttributes.DestinationType.PRINTER);
          ja.setDefaultSelection(JobAttributes.DefaultSelectionType.ALL);

          String printer_Str = null;
          if(printToPdf){
        	  Printer pdfPrinter = getPdfPrinter();
        	  if(pdfPrinter != null){
        		  printer_Str = pdfPrinter.getName();
        	  }
          }else{
        	  printer_Str = CMA5000Properties.getPrinter();
          }
          if(printer_Str == null){
        	  return null;
          }
          ja.setPrinter(printer_Str);

          PageAttributes pa = new PageAttributes();
          pa.setColor(isColored ? PageAttributes.ColorType.COLOR : PageAttributes.ColorType.MONOCHROME);
          pa.setPrintQuality(PageAttributes.PrintQualityType.NORMAL);
          pa.setOrientationRequested(CMA5000Properties.getPrinterOrientation() == Printer.PORTRAIT ? PageAttributes.OrientationRequestedType.PORTRAIT : PageAttributes.OrientationRequestedType.LANDSCAPE);

          PageAttributes.MediaType mediaType;
          if (CMA5000Properties.isPrinterPaper(Printer.PRINTER_PAPER_A4)) {
               mediaType = PageAttributes.MediaType.A4;
          }else {
               mediaType = PageAttributes.MediaType.LETTER;
          }
          pa.setMedia(mediaType);

          return Toolkit.getDefaultToolkit().getPrintJob(null, "", ja, pa);
     }

     public static PrintService getPrintService(){
          PrintService ps = null;
          PrinterJob.getPrinterJob();

          // Matches service names to the current printer's name, ignoring case; the last match
          // wins. The result is null when there is no current printer or no match.
          PrintService[] pservices = PrinterJob.lookupPrintServices();
          for(int i=0; i<pservices.length; i++){
            if(Printer.getCurrent() != null && pservices[i].getName().equalsIgnoreCase(Printer.getCurrent().getName()))
              ps = pservices[i];
          }
          return ps;
     }

     // ///////////////////////
     // utility methods
     // ///////////////////////

     public String toString() {
          return getPropertyString();
     }

     // /////////////////////////////
     // implementation methods
     // /////////////////////////////

     String getPort() {
          return this.port;
     }
     
     /**
      * Builds "name - port", for example name "HP" and port "LPT1:" give "HP - LPT1:".
      */
     String getPropertyString() {
          return new StringBuffer().append(name).append(" - ").append(port).
               toString();
     }

     /**
      * Exact match on both name and port; a null or empty name returns null without searching.
      */
     private static Printer getPrinter(String name, String port) {
          if (name == null || name.length() == 0) {
               return null;
          }
          int numPrinters = printers.size();
          for (int i = 0; i < numPrinters; i++) {
               Printer printer = (Printer)printers.get(i);
               if (printer.getName().equals(name) && printer.getPort().equals(port)) {
                    return printer;
               }
          }
          return null;
     }

     private static void discover() {
          // Paper types can be queried only after the printer list is filled, which is why the
          // loop follows.
          WinUtility.getPrinters(!JackBoard.isJack());
          int numPrinters = printers.size();
          for (int i = 0; i < numPrinters; i++) {
               WinUtility.getPrinterPaperTypes((Printer)printers.get(i));
          }
     }

     // //////////////////////////////////////
     // native callback methods
     // /////////////////////////////////////

     static void addPrinter(String name, String port) {
          printers.add(new Printer(name, port));
     }

     /**
      * Reports for printers not in the list are ignored, as are paper codes other than letter and
      * A4.
      */
     static void addPrinterPaper(String printerName, String printerPort,
                                 String paperName, int paperType) {
          Printer printer = getPrinter(printerName, printerPort);
          if (printer == null) {
               return;
          }
          if (paperType == Printer.DMPAPER_LETTER) {
               printer.hasLetterPaper = true;
          }
          else if (paperType == Printer.DMPAPER_A4) {
               printer.hasA4Paper = true;
          }
     }
}

/*
 * Starts an application from jars found under an install folder, choosing the main class from an
 * optional "MC=" argument. main reads the install folder from a system property, and createURLs
 * gathers every jar in its lib folder plus one help jar per English help file, in Japanese where
 * the OS reports Japanese and a translation exists. The URLs go to a new AppExtLoader, which
 * becomes the thread's context loader before the class is invoked with all the original arguments.
 */
package com.telromex.cma5000.ont.ut;

import java.io.File;
import java.net.URL;
import java.util.Vector;

public class CMA5000Loader {
        private final static String INSTALLATION_PROPERTY = "CMA5000_HOME";
        private final static String MAIN_CLASS = "com.telromex.cma5000.ont.ut.framework.CMA5000";
        private final static String DEFAULT_INSTALL_FOLDER = "C:\\Program Files\\NetTest\\CMA5000";
        private final static String MAIN_CLASS_COMMAND = "MC=";
        private final static String UTILITY_LIBRARY = "ont.ut.MainDll";

        static {
                try {
                   // If this load fails, the static block still completes and the later
                   // isJapaneseOS call throws instead.
                   System.loadLibrary(UTILITY_LIBRARY);
                } catch (UnsatisfiedLinkError e) {
                   // load failure is ignored here
                } 
        }

        /**
         * Implemented by the utility library, so it is callable only when the static load
         * succeeded.
         */
        private static native boolean isJapaneseOS();
	
        public static void main (String argv[]) {
          String mainClass = MAIN_CLASS;
          if (argv != null) {
               int classCommandLen = MAIN_CLASS_COMMAND.length();
               int commandlen = 0;
			   int numArgs = argv.length;
               for (int i=0; i < numArgs; i++) {
            	   String arg;
                  // Null arguments count as length zero and so never match.
                  commandlen = ( ((arg = argv[i]) == null) ? 0 : arg.length() );
                  // The length must exceed that of "MC=", so a bare "MC=" is skipped; the prefix
                  // test ignores case, so "mc=a.B" gives "a.B".
                  if ( (commandlen > classCommandLen) && 
                       (arg.toUpperCase().startsWith(MAIN_CLASS_COMMAND)) ) {
                     mainClass = arg.substring(classCommandLen, arg.length());
                     // The first matching argument wins, and it is still passed on in argv.
                     break;
                  }
               }
          }

          String installFolder;
          try {
                // This is a Java system property, not an environment variable.
                installFolder = System.getProperty(INSTALLATION_PROPERTY, DEFAULT_INSTALL_FOLDER);
          } catch(Exception e) {
                installFolder = DEFAULT_INSTALL_FOLDER;
                e.printStackTrace();
          }

          try {
               AppExtLoader loader = new AppExtLoader (createURLs(installFolder));
               // Set before invoking, so code that resolves classes through the context loader
               // sees the gathered jars.
               Thread.currentThread().setContextClassLoader(loader);
               loader.invokeClass (mainClass, argv);
          } catch(Exception e) {
               e.printStackTrace();
               System.exit(-1);
          }
       }

     private static URL[] createURLs(String dir) {
          Vector jarList = new Vector<String>();
          File d;
          String[] files = null;
          String base = dir + File.separator + "lib";
          d = new File(base);
          // list returns null when the folder is missing, which leaves no lib jars.
          files = d.list();

          if (files !=null)
          {
                  for (int i=0; i < files.length; i++) {
                          if (files[i].endsWith(".jar")) {
                                  jarList.addElement(base + File.separatorChar + files[i]);
                          }
                  }
          }

          boolean isJapanese;
          try {
                isJapanese = isJapaneseOS();
          } catch (UnsatisfiedLinkError e) {
                // Without the utility library the English help is used.
                isJapanese = false;
          }
          String englishHelpDir = dir + File.separator + "Help" + File.separator + "English";
          String japaneseHelpDir = dir + File.separator + "Help" + File.separator + "Japanese";

          d = new File(englishHelpDir);
          files = d.list();
            
          if (files !=null)
          {
              for (int i =0; i < files.length; i++) {
                if (files[i].endsWith(".jar")) 
                {
                        // Jars present only in the Japanese folder are never added, because the
                        // loop walks the English listing.
                        if (isJapanese && (new File(japaneseHelpDir + File.separatorChar + files[i]).exists()) )
                        {
                                jarList.addElement(japaneseHelpDir + File.separatorChar + files[i]);
                        }
                        else
                        {
                                jarList.addElement(englishHelpDir + File.separatorChar + files[i]);
                        }
                }
              }
          }


          URL[] urls = new URL[jarList.size()];
          try { 
                   for (int i=0; i < jarList.size(); i++)
                   {
                           urls[i] = new URL ("file:///" + (String) jarList.elementAt(i));
                   }
          } catch (Exception e)
          {
                 System.out.println("Failure creating jarfile URL");
                 e.printStackTrace();
          }
          return urls;
   }
}

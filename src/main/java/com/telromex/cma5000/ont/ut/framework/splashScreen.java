package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.io.File;
import java.util.Date;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * This class represents a splash screen sequence. It sequence might be loosely
 * called a cookie cutter <code>JWindow</code> that displays a default
 * image, and a second image adjusted for a default language (if it exists).
 *
 */
class splashScreen extends JWindow {


    private long endTime;

    // required delay between startup and splash screen removal
    private static final long MIN_DISPLAY_INTERVAL = 3000;


    /**
     * Draw the image onto the splash screen.
     */
    splashScreen() {
        JLabel label;
        String imageFileName = Installation.getImageFile("splash");
        String language = Locale.getDefault().getLanguage();

        // Prefers a file named after the locale language, e.g. the base name plus "_fr" for
        // French, when that file exists. Otherwise the default image is used.
        if (language.length() > 0) {
            String languageFileName = imageFileName + "_" + language;

            if (new File(languageFileName).isFile())
                imageFileName = languageFileName;
        }
        // The minimum display time is measured from construction, not from the call to destroy.
        endTime = new Date().getTime() + MIN_DISPLAY_INTERVAL;
        label = new JLabel(new ImageIcon(imageFileName));
        label.setBorder(BorderFactory.createLineBorder(Color.black));

        getContentPane().add(label, "Center");
        pack();
        setSize(Util.getScreenSize());
        setLocation(Util.POSITION_X, Util.TASKBAR_HEIGHT);
        setVisible(true);
    } // splashScreen()

    /**
     * Close splash screen. Not until the passage of the required duration.
     */
    void destroy() {
        // Never negative. For example, destroy called 1200 ms after construction gives a pause of
        // 1800 ms, and destroy called after 5000 ms gives a pause of 0.
        final long pause = Math.max(endTime - new Date().getTime(), 0L);
        final Runnable closerRunner = new Runnable() {
            public void run() {
                setVisible(false);
                dispose();
            }
        };
        final Runnable waitRunner = new Runnable() {
            public void run() {
                try {
                    // Sleeps on a separate thread so that the caller is not blocked. The window is
                    // closed on the event thread.
                    Thread.sleep(pause);
                    SwingUtilities.invokeAndWait(closerRunner);
                }
                catch (Exception e) {
                    SystemMonitor.throwable(e);
                }
            }
        };

        new Thread(waitRunner).start();
    } // destroy()
} // class splashScreen

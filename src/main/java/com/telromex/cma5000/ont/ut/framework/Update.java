package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Collection of update data for a particular PlugIn.
 *
 * This class holds data, for a particular PlugIn,
 * that is displayed in a progress bar. If more than
 * one progress bar is displayed, then many Update
 * objects are used.
 */
class Update {
    // PlugIn associated with this update
    private PlugIn plugIn;

    // number of seconds required for this update to complete
    private int seconds;

    // the plugin number associated with this information
    private int plugInID;

    // represents the progress bar completed (0-100)
    private int percentComplete;

    // progress bar displaying the completion of this update
    private JProgressBar progressBar;

    // contains the PlugIn which requested an Update and the
    //  progress bar associated with that PlugIn
    private static Vector plugIns;

    // contains the largest of the update times associated
    // with all progress bars
    private static long maxRequiredUpdateTime;

    // panel containing progress bars and time elapsed
    private static JPanel updateStatusPanel;

    // label for elapsedTimeText
    private static JLabel elapsedTimeLabel;

    // elapsed time while update is occurring
    private static JLabel elapsedTimeText;

    // contains the time that the setStartTime() method was called
    private static long startTime;

    // static class initialization
    static {
        // Created here so setElapsedTime() works before getUpdateStatusPanel() exists. That method
        // later replaces this label with the one shown on screen.
        elapsedTimeText = new JLabel();
    }

    /**
     * Constructs object and adds it to the list maintained
     * by this class.
     *
     * @param plugIn plugIn associated with update update
     * @param plugInID the plugin number associated with this information
     * @param seconds number of seconds required for this update to complete
     */
    private Update (PlugIn plugIn, int plugInID, int seconds) {
        this.plugIn = plugIn;
        this.seconds = seconds;
        this.plugInID = plugInID;
        this.percentComplete = 0;

        // A range of 0-100 lets percentComplete be used directly as the bar value.
        progressBar = new JProgressBar(0, 100);
        progressBar.setValue(0);
        progressBar.setString("0 %");
        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(28.0F));

        // current higest required update time
        maxRequiredUpdateTime = Math.max(maxRequiredUpdateTime, seconds);

        // plugIns must already exist, so reset() has to run before the first add(). The new
        // Update's index is its position in plugIns.
        plugIns.add(this);
    }

    /**
     * Get the PlugIn for this update.
     *
     * @return PlugIn associated with
     * this update
     */
    private PlugIn getPlugIn() {
        return plugIn;
    }

    /**
     * Get the seconds for this update.
     *
     * @return duration in seconds
     */
    private int getSeconds() {
        return seconds;
    }

    /**
     * Get the plugInID for this update.
     *
     * @return plugInID
     */
    private int getPlugInID() {
        return plugInID;
    }

    /**
     * Get the progress bar for this update.
     *
     * @return progress bar for this update
     */
    private JProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Set the percent complete the progress bar for this update.
     *
     * @param percentComplete percentage of the percent complete
     */
    private void setPercentComplete(int percentComplete) {
        // Expected to be in 0-100 to match the bar range. For example, 50 shows "50 %".
        this.percentComplete = percentComplete;

        progressBar.setValue(percentComplete);
        progressBar.setString(percentComplete + " %");
    }

    /**
     * Cached after the first call. Updates added later do not appear until reset() clears the
     * cache and the panel is built again.
     */
    static JPanel getUpdateStatusPanel() {
        if (updateStatusPanel == null) {
            JPanel elapsedTimePanel = new JPanel(new GridLayout(1,2));

            elapsedTimeLabel = new JLabel("Elapsed Time ");
            elapsedTimeText = new JLabel();

            elapsedTimeLabel.setHorizontalAlignment(JLabel.RIGHT);
            elapsedTimeLabel.setFont(elapsedTimeLabel.getFont().deriveFont(32.0F));
            elapsedTimeText.setFont(elapsedTimeLabel.getFont());

            elapsedTimePanel.add(elapsedTimeLabel);
            elapsedTimePanel.add(elapsedTimeText);

            updateStatusPanel = new JPanel(new BorderLayout());
            updateStatusPanel.add(new UpdateStatusPanel(), BorderLayout.CENTER);
            updateStatusPanel.add(elapsedTimePanel, BorderLayout.SOUTH);
        }

        return updateStatusPanel;
    }

    /**
     * Register an update for the specified PlugIn.
     */
    static void add(PlugIn plugIn, int plugInID, int seconds) {
        // The result is not kept because the constructor registers itself in plugIns.
        new Update(plugIn, plugInID, seconds);
    }

    /**
     * Get the number of registered updates.
     */
    static int getNumPlugIns() {
        return plugIns.size();
    }

    /**
     * Get the largest of all update times.
     *
     * @return total update time (in seconds)
     */
    static long getTotalRequiredUpdateTime() {
        return maxRequiredUpdateTime;
    }

    /**
     * Get formatted string representing the total required
     * update time.
     *
     * @see #getFormattedTimeLong
     */
    static String getFormattedTotalRequiredUpdateTime() {
        return getFormattedTimeLong(maxRequiredUpdateTime);
    }

    /**
     * index is the position in plugIns, and it shifts after remove().
     */
    static void setPercentComplete(int index, int percentComplete) {
        getUpdate(index).setPercentComplete(percentComplete);
    }

    /**
     * Set the start time for this update.
     */
    static void setStartTime() {
        // Must run before setElapsedTime() and isUpdateExpired(), because startTime stays 0 until
        // then.
        startTime = (new Date()).getTime();
    }

    /**
     * Set the elapsed time for this update.
     */
    static void setElapsedTime() {
        // Shows whole seconds since setStartTime(), with the fraction truncated. For example, 3725
        // s shows as [01:02:05].
        elapsedTimeText.setText("[" + getFormattedTimeShort(((new Date()).getTime() - startTime) / 1000) + "]");
    }

    /**
     * Is the duration associated with this update expired.
     *
     * The calculation that determines whether an update is expired takes into
     * account those updates that may take a longer time than expected;
     * the required update time is multiplied by a fudge factor of 1.5 and
     * compared to the elapsed time.
     */
    static boolean isUpdateExpired() {
        // Compares in milliseconds: seconds × 3000 / 2 equals seconds × 1.5 × 1000. A 60 s maximum
        // therefore expires after 90000 ms. The product is computed in long.
        return ((new Date()).getTime() > startTime + (maxRequiredUpdateTime * 3000L / 2L));
    }

    static void remove(int index) {
        // Later entries move down by one, so any index a caller holds shifts.
        // maxRequiredUpdateTime is not lowered.
        plugIns.remove(index);
    }

    static int getPlugInID(int index) {
        return getUpdate(index).getPlugInID();
    }

    static PlugIn getPlugIn(int index) {
        return getUpdate(index).getPlugIn();
    }

    static JProgressBar getProgressBar(int index) {
        return getUpdate(index).getProgressBar();
    }

    /**
     * This is the only place plugIns is created. Clearing the cached panel makes the next
     * getUpdateStatusPanel() rebuild from the new list. startTime is kept.
     */
    static void reset() {
        maxRequiredUpdateTime = 0;

        updateStatusPanel = null;

        plugIns = new Vector(1, 1);
    }

    /**
     * IDs are returned in plugIns order, and the status panel builds its buttons from them.
     */
    static int[] getPlugInIDS() {
        int numIDS = getNumPlugIns();
        int[] ids = new int[numIDS];

        for (int i = 0; i < numIDS; i++) {
            ids[i] = getUpdate(i).getPlugInID();
        }

        return ids;
    }

    /**
     * Get the Update at the specified index.
     *
     * @param index index
     *
     * @return Update at <CODE>index</CODE>
     */
    private static Update getUpdate(int index) {
        return (Update)plugIns.get(index);
    }

    /**
     * Get a formatted string representing the specified amount
     * of time.
     * The format of the string is:
     * <P>
     * <CODE>hours</CODE> hour(s), <CODE>minutes</CODE> minute(s), <CODE>seconds</CODE> second(s)
     *
     * @param totalTime time in seconds
     *
     * @return formatted string representing the passed time
     */
    private static String getFormattedTimeLong(long totalTime) {
        // For example, 3725 gives "1 hour(s), 2 minute(s), 5 second(s)". Zero hours or minutes are
        // dropped, so 65 gives "1 minute(s), 5 second(s)" and 0 gives "0 second(s)".
        long hours, minutes, seconds;
        String time;

        // compute the hour component of the time

        hours = totalTime / 3600;

        totalTime -= (hours * 3600);

        // compute the minute component of the time

        minutes = totalTime / 60;

        totalTime -= (minutes * 60);

        // compute the second component of the time

        seconds = totalTime;

        time = "";

        if (hours > 0) {
            time = time + hours + " hour(s), ";
        }

        if (minutes > 0) {
            time = time + minutes + " minute(s), ";
        }

        time = time + seconds + " second(s)";

        return time;    // return the formatted time string
    }

    /**
     * Uses the same split as getFormattedTimeLong. Each field is set to two integer digits, and
     * the fields are joined with colons.
     */
    private static String getFormattedTimeShort(long totalTime) {
        long hours, minutes, seconds;

        // compute the hour component of the time

        hours = totalTime / 3600;

        totalTime -= (hours * 3600);

        // compute the minute component of the time

        minutes = totalTime / 60;

        totalTime -= (minutes * 60);

        // compute the second component of the time

        seconds = totalTime;

        CMA5000DecimalFormat timeFormat = new CMA5000DecimalFormat();

        timeFormat.setMinimumIntegerDigits(2);
        timeFormat.setMaximumIntegerDigits(2);

        return timeFormat.format(hours) + ":" + timeFormat.format(minutes) + ":" + timeFormat.format(seconds);
    }

    /**
     * Contains a <CODE>BayAdapterPanel</CODE> that contains the plugins and
     * their associated progress bars.
     */
    private static class UpdateStatusPanel extends BayAdapterPanel {
        UpdateStatusPanel() {
            // Buttons are created from these IDs, and getButton() below is looked up by the same
            // IDs.
            super(getPlugInIDS());

            // The buttons are disabled and only host the progress bars.
            setEnabledAll(false);

            int numPlugins = getNumPlugIns();

            for (int i = 0; i < numPlugins; i++) {
                Update update = getUpdate(i);

                JButton updateButton = getButton(update.getPlugInID());

                // BorderLayout lets the bar fill the whole button.
                updateButton.setLayout(new BorderLayout());

                updateButton.add(update.getProgressBar(), BorderLayout.CENTER);
            }
        }
    }
}

/*
 * Holds the settings for one test run of the otdr plugin. The constructor copies the plugin's
 * active laser index, that laser's entry and its averaging defaults. The setters then change
 * flags, modes, thresholds and the duration or count of averages, and package code reads the
 * values back through the getters. Switching on continuous fire or the current gain state clears
 * the live fiber check, the connection check, auto mode, PON mode and the other of the two. This
 * happens only at that moment, so a later setter call can turn any of them back on. toString
 * writes every setting as a debug report.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * Encapsulates Test Parameters 
 */
public class TestSetup
{
    /**
     * The platform line separator, read once when the class loads; toString puts it after each
     * line of the report.
     */
    private static String NewLine = System.getProperty("line.separator");


    // ---------------------------------------------------------------------
    // Member Variables
    // ---------------------------------------------------------------------
    otdr                  plugin;
    /**
     * A copy of the plugin's active laser index taken at construction, so a later change of laser
     * on the plugin does not reach this object.
     */
    int                   activeLaserIndex;
    /**
     * The entry of the current laser table at activeLaserIndex, taken once; the averaging defaults
     * and the wavelength in toString come from it.
     */
    laser                 myLaser;

    // Test Parameters
    private CE_RealTimeMode           realTimeMode       = CE_RealTimeMode.RealTimeMode_None;
    /**
     * True when testCount holds a duration in seconds rather than a number of averages; setTime
     * and setAverages keep it in step with testCount and avgModeIndex.
     */
    private boolean                   bTimedTest         = false;
    private boolean                   faultLocate        = false;
    private boolean                   continuousFire     = false;
    private boolean                   liveFiberCheck     = false;
    private boolean                   cdTest             = false;
    private CE_ConnectionCheck        connectionCheckMode = CE_ConnectionCheck.ConnectionCheck_None;
    private CE_AutoMode               autoMode           = CE_AutoMode.AutoMode_None;
    private CE_PONMode                ponMode            = CE_PONMode.PON_Mode_None;
    private boolean                   currentGainState   = false;

    /**
     * 3 whenever the test is timed, 0 after setAverages, and otherwise the laser's configured
     * average mode index.
     */
    private short                     avgModeIndex;
    private int                       testCount;

    // the analysis thresholds (see setThresholds); none until set
    private double                    lossThreshold        = 0;
    private double                    reflectanceThreshold = Double.NEGATIVE_INFINITY;
    private double                    endOfFiberThreshold  = Double.POSITIVE_INFINITY;


    /**
     * Precondition: plugin is non-null and its active laser index lies inside its current laser
     * table, or the array access throws.
     */
    public TestSetup (otdr plugin)
    {
        this.plugin = plugin;

        activeLaserIndex    = plugin.getActiveLaserIndex();
        myLaser             = plugin.getCurrentLaserTable()[activeLaserIndex];

        // The laser's index is narrowed to short, and the same value picks the row of the average
        // mode table whose timeTest flag and count become the defaults.
        avgModeIndex        = new Integer(myLaser.getAverageModeIndex()).shortValue();
        bTimedTest          = myLaser.getAverageModeTable()[avgModeIndex].timeTest;
        testCount           = myLaser.getAverageModeTable()[avgModeIndex].count;

        // A timed row replaces the index with 3, the value setTime also uses. For example, row 5
        // with timeTest true leaves avgModeIndex 3 and testCount equal to that row's count.
        if(bTimedTest)avgModeIndex = 3;
    }


    public void setRealTimeMode (CE_RealTimeMode mode)
    {
        realTimeMode = mode;
    }

    public void setFaultLocateTest (boolean faultLocate)
    {
        this.faultLocate = faultLocate;
    }
    
    public void setCDTest (boolean cdTest)
    {
        this.cdTest = cdTest;
    }
    
    public void setConnectionCheckMode (CE_ConnectionCheck connectionCheckMode)
    {
        this.connectionCheckMode = connectionCheckMode;
    }
    
    public void setAutoMode (CE_AutoMode autoMode)
    {
        this.autoMode = autoMode;
    }

    public void setPonMode (CE_PONMode ponMode)
    {
        this.ponMode = ponMode;
    }
    
    public void setLiveFiberCheck (boolean liveFiberCheck)
    {
        this.liveFiberCheck = liveFiberCheck;
    }

    /**
     * Setup's analysis thresholds (dB) that the module's analysis applies to the test's events.
     */
    public void setThresholds (double loss, double reflectance, double endOfFiber)
    {
        // All three values are stored as given, with no range check and no ordering between them.
        lossThreshold        = loss;
        reflectanceThreshold = reflectance;
        endOfFiberThreshold  = endOfFiber;
    }
    
    /**
     * Turning this on clears live fiber check, connection check, auto mode, PON mode and
     * continuous fire; turning it off restores none of them.
     */
    public void setUseCurrentGainState (boolean currentGainState)
    {
        this.currentGainState = currentGainState;
        if(currentGainState)
        {
            liveFiberCheck      = false;
            connectionCheckMode = CE_ConnectionCheck.ConnectionCheck_None;
            autoMode            = CE_AutoMode.AutoMode_None;
            ponMode             = CE_PONMode.PON_Mode_None;
            continuousFire      = false;
        }
    }
    
    /**
     * The mirror of setUseCurrentGainState: turning this on clears the same four modes plus the
     * current gain state, and turning it off changes nothing else.
     */
    public void setContinuousFire (boolean continuousFire)
    {
        this.continuousFire = continuousFire;
        if(continuousFire)
        {
            liveFiberCheck      = false;
            connectionCheckMode = CE_ConnectionCheck.ConnectionCheck_None;
            autoMode            = CE_AutoMode.AutoMode_None;
            ponMode             = CE_PONMode.PON_Mode_None;
            currentGainState    = false;
        }
    }


    /**
     * The seconds are stored without checks. For example, setTime(30) leaves bTimedTest true,
     * testCount 30 and avgModeIndex 3, and toString then prints Duration [30 seconds].
     */
    public void setTime (int seconds)
    {
        bTimedTest = true;
        testCount  = seconds;
        avgModeIndex  = 3;
    }


    /**
     * For example, setAverages(100) leaves bTimedTest false, testCount 100 and avgModeIndex 0, and
     * toString prints Averages [100].
     */
    public void setAverages (int count)
    {
        bTimedTest = false;
        testCount = count;
        avgModeIndex = 0;
    }


    otdr getPlugin ()
    {
        return plugin;
    }

    int getLaserIndex ()
    {
        return activeLaserIndex;
    }

    laser getLaser ()
    {
        return myLaser;
    }

    CE_RealTimeMode getRealTimeMode ()
    {
        return realTimeMode;
    }


    boolean isTimedTest ()
    {
        return bTimedTest;
    }


    boolean isFaultLocateTest ()
    {
        return faultLocate;
    }


    boolean isLiveFiberCheck ()
    {
        return liveFiberCheck;
    }


    boolean isCDTest ()
    {
        return cdTest;
    }


    CE_ConnectionCheck getConnectionCheckMode ()
    {
        return connectionCheckMode;
    }


    CE_AutoMode getAutoMode ()
    {
        return autoMode;
    }


    CE_PONMode getPonMode ()
    {
        return ponMode;
    }


    boolean isContinuousFireTest ()
    {
        return continuousFire;
    }


    boolean isCurrentGainStateTest ()
    {
        return currentGainState;
    }



    short getAvgModeIndex ()
    {
        return avgModeIndex;
    }


    int getTestCount ()
    {
        return testCount;
    }


    double getLossThreshold ()
    {
        return lossThreshold;
    }


    double getReflectanceThreshold ()
    {
        return reflectanceThreshold;
    }


    double getEndOfFiberThreshold ()
    {
        return endOfFiberThreshold;
    }


    /**
     *  Display Test Parameters for Debug purposes
     *
     * @return    The text value
     */
    public String toString ()
    {
        String Data = "Test Parameters:" + NewLine;

        Data += "      Wavelength ["   + myLaser.getWavelength() + "] Index [" + activeLaserIndex   +   "]" + NewLine;

        // Each enum is shown through its value() result.
        Data += "  Real Time Mode ["   + realTimeMode.value() +                           "]" + NewLine;
        Data += "    Fault Locate ["   + faultLocate +                           "]" + NewLine;

        // The continuous fire line, like the gain state line below, appears only when the plugin
        // reports isInternal, so other reports leave out both settings even when they are on.
        if(plugin.isInternal())
        Data += "continuousFire   [" + continuousFire +                             "]" + NewLine;

        Data += "Live Fiber Check ["   + liveFiberCheck        +                    "]" + NewLine;
        Data += "         CD Mode ["   + cdTest +                                    "]" + NewLine;
        Data += "Connection Check ["   + connectionCheckMode.value() +            "]" + NewLine;
        Data += "       Auto Mode ["   + autoMode.value() +                          "]" + NewLine;
        Data += "        PON Mode ["   + ponMode.value() +                           "]" + NewLine;
        
        if(plugin.isInternal())
        Data += "    Gain State   ["   + currentGainState +                      "]" + NewLine;
        
        Data += "    Average Mode ["   + avgModeIndex +   "]" + NewLine;
        
        // bTimedTest decides whether testCount is labeled as a duration in seconds or as a count
        // of averages.
        if (bTimedTest)
          Data += "    Duration ["       + testCount + " seconds]"      + NewLine;
        
        else
         Data +=    "    Averages ["       + testCount      + "]"         + NewLine;  

        return Data;
    }


}

package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/****************************************************************************************
*   CLASS:  OTDRTestSettings
*  PURPOSE:  Abstraction of a set of OTDR test settings.
****************************************************************************************/

class OTDRTestSettings
{

    float wavelength;    // The currently selected wavelength
    float rangeVal;      // The range in the units that correspond to the current range index
    double range;        // The range in km
    double resoVal;      // The user-displayed resolution
    int reso;            // The user-selected resolution
    int pw;              // The pulsewidth
    int avgMode;         // Average mode
    int avgTime;         // Average time
    boolean highRes;     // Whether high-resolution laser setting is enabled

    OTDRTestSettings(otdrBase instrument)
    {
        wavelength = instrument.getWavelength();
        rangeVal =  instrument.getRange();
        range =  instrument.getRangeKM();
        resoVal =  instrument.getReso();
        // Only the remainder modulo 3 is kept, so a non-negative index gives 0..2. For example,
        // index 7 stores 1.
        reso = instrument.getRangeResoIndex() % 3;
        pw = instrument.getPulsewidth();
        highRes = instrument.isLaserHiRes();
        avgMode = instrument.getAverageMode();
        avgTime = instrument.getAverageTime();
    }

    OTDRTestSettings(float wavelength)
    {
        this.wavelength = wavelength;
        // Defaults for a wavelength: range 20, displayed resolution 4, resolution index 2,
        // pulsewidth index 0, average mode 0 with time 30, high resolution off.
        rangeVal = 20;
        range = 20;
        resoVal = 4;
        reso = 2;
        pw = 0;
        avgMode = 0;
        avgTime = 30;
        highRes = false;
    }

    /* Copy constructor. Note that if you add more fields in the class, do remember to
       also copy them in this constructor. */
    OTDRTestSettings(OTDRTestSettings testSettings)
    {
        wavelength = testSettings.wavelength;
        rangeVal = testSettings.rangeVal;
        range = testSettings.range;
        resoVal = testSettings.resoVal;
        reso = testSettings.reso;
        pw = testSettings.pw;
        avgMode = testSettings.avgMode;
        avgTime = testSettings.avgTime;
        highRes = testSettings.highRes;
    }

    // If you add more fields, remember to include them too in this constructor.
    OTDRTestSettings(float wavelength,float rangev, double range, double resov, int reso, int pw, boolean highRes, int avgMode, int avgTime)
    {
        // The parameter order differs from field order: highRes comes before avgMode and avgTime.
        this.wavelength = wavelength;
        rangeVal = rangev;
        this.range = range;
        resoVal = resov;
        this.reso = reso;
        this.pw = pw;
        this.avgMode = avgMode;
        this.avgTime = avgTime;
        this.highRes = highRes;

    }

    // If you add more fields, remember to include them too in this method.
    void set(OTDRTestSettings newTestSettings)
    {
        wavelength = newTestSettings.wavelength;
        rangeVal = newTestSettings.rangeVal;
        range = newTestSettings.range;
        resoVal = newTestSettings.resoVal;
        reso  = newTestSettings.reso;
        pw = newTestSettings.pw;
        avgMode = newTestSettings.avgMode;
        avgTime = newTestSettings.avgTime;
        highRes = newTestSettings.highRes;
    }

    // If you add more fields, remember to include the extra ones here.
    public boolean equals(OTDRTestSettings testSettings)
    {
        // This overloads rather than overrides Object.equals, so collections still compare by
        // identity. rangeVal and resoVal are not compared, and floats are matched exactly with ==.
        return(
            avgMode == testSettings.avgMode
            && avgTime == testSettings.avgTime
            && pw == testSettings.pw
            && range == testSettings.range
            && reso == testSettings.reso
            && highRes == testSettings.highRes
            && wavelength == testSettings.wavelength
        );
    }

    public void fromString(String valStr)
    {
    }

//if you add more fields, remember to include them in this method.
    public String toString()
    {
        // Fields are joined by ';' in declaration order, with highRes as 1 or 0. For example,
        // settings built from wavelength 1310 give "1310.0;20.0;20.0;4.0;2;0;0;0;30".
        return(""+wavelength+";"+rangeVal+";"+range+";"+resoVal+";"+reso+";"+pw+";"+(highRes?"1":"0")+";"+avgMode+";"+avgTime+"");
    }
}	// End OTDRTestSettings

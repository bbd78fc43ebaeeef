package com.telromex.cma5000.ont.ut.framework;

/**
 * Drive properties structure.
 */
public class driveProperties
{
    /**
     * Available bytes on drive.
     */
    private long freeBytesAvailableToCaller;

    /**
     * Total number of bytes on drive.
     */
    private long totalNumberOfBytes;

    /**
     * Total number of free bytes on drive.
     */
    private long totalNumberOfFreeBytes;

    /**
     * Determines if the structure holds valid data.
     */
    private boolean valid = false;

    /**
     * Constructor
     */
    private driveProperties()
    {
    }

    /**
     * Total number of free bytes on drive that are available to the caller.
     */
    public long getFreeBytesAvailableToCaller()
    {
        // Free bytes the caller may use, which can be less than getTotalNumberOfFreeBytes.
        return freeBytesAvailableToCaller;
    }

    /**
     * Total number of bytes on drive.
     */
    public long getTotalNumberOfBytes()
    {
        return totalNumberOfBytes;
    }

    /**
     * Total number of free bytes on drive.
     */
    public long getTotalNumberOfFreeBytes()
    {
        return totalNumberOfFreeBytes;
    }

    /**
     * Determines if the structure holds valid data.
     *
     * @return <b>false</b> if driveProperties structure is OK; <b>true</b> if driveProperties structure is an error.
     *
     */
    boolean isError()
    {
        // The inverse of valid, which starts false. An instance reports an error until
        // setErrorStatus(true) is called.
        return !valid;
    }

    /**
     * Available bytes on drive
     *
     */
    private void setFreeBytesAvailableToCaller(long freeBytesAvailableToCaller)
    {
        this.freeBytesAvailableToCaller = freeBytesAvailableToCaller;
    }

    /**
     * Total number of bytes on drive
     *
     */
    private void setTotalNumberOfBytes(long totalNumberOfBytes)
    {
        this.totalNumberOfBytes = totalNumberOfBytes;
    }

    /**
     * Total number of free bytes on drive
     *
     */
    private void setTotalNumberOfFreeBytes(long totalNumberOfFreeBytes)
    {
        this.totalNumberOfFreeBytes = totalNumberOfFreeBytes;
    }

    /**
     * Determines if the structure holds valid data.
     *
     */
    private void setErrorStatus(boolean status)
    {
        // Passing true marks the data as valid, and isError then returns false.
        valid = status;
    }
}

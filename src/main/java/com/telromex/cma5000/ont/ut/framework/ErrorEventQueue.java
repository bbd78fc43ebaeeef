package com.telromex.cma5000.ont.ut.framework;

/**
 * Queue that is used to create a list of error events. This queue stores error
 * events using a circular storage.
 */
class ErrorEventQueue
{

    // Elements of Queue
    protected ErrorEvent[] array;
    protected ErrorEvent noneError;
    protected ErrorEvent fullError;

    // Pointers to start and end of queue
    protected int start, end;

    // Flag to detect full status
    protected boolean full;

    /**
     * Construct ErrorEventQueue.
     * 
     * @param maxsize
     *            int
     */
    public ErrorEventQueue(final int maxsize)
    {
        // maxsize must be at least 1, because a zero-length array makes the modulo in insert and
        // remove divide by zero.
        this.array = new ErrorEvent[maxsize];
        this.noneError = new ErrorEvent(0, "No error");
        this.fullError = new ErrorEvent(-350, "Queue overflow");
        this.end = 0;
        this.start = 0;
        this.full = false;
    }

    /**
     * Test if queue is empty.
     * 
     * @return <code>true</code> if the queue is empty.
     */
    public boolean isEmpty()
    {
        return this.start == this.end && !this.full;
    }

    /**
     * Test if queue is full.
     * 
     * @return <code>true</code> if the queue is full.
     */
    public boolean isFull()
    {
        return this.full;
    }

    /**
     * Adds o to the end of the queue.
     * 
     * @param o
     *            ErrorEvent
     * @return boolean
     */
    public boolean insert(final ErrorEvent o)
    {
        boolean bRes = false;
        if (!this.full)
        {
            // start indexes the last slot written and advances before the write. With maxsize 3,
            // inserts go to slots 1, 2, then 0.
            this.start = (this.start + 1) % this.array.length;
            this.array[this.start] = o;
            bRes = true;
        }

        // start reaching end means every slot holds an unread event. With maxsize 3, the third
        // insert lands on slot 0 == end, so the queue holds 3 events.
        if (this.start == this.end)
        {
            this.full = true;
        }

        return bRes;
    }

    /**
     * Remove front element.
     * 
     * @return ErrorEvent the "No error" event if the queue is empty, or the
     *         overflow event if the queue was full.
     */
    public ErrorEvent remove()
    {
        // While full, the overflow event is returned in place of the oldest entry. Advancing end
        // drops that entry, and clearing full lets later calls read normally.
        if (this.full)
        {
            this.full = false;
            this.end = (this.end + 1) % this.array.length;
            return this.fullError;
        }
        else if (isEmpty())
        {
            return this.noneError;
        }
        // end indexes the last slot read, so it advances before the read.
        this.end = (this.end + 1) % this.array.length;
        return this.array[this.end];
    }

    /**
     * Empty the queue.
     */
    public void empty()
    {
        int i;
        // Slots are nulled so the queue holds no references to discarded events.
        for (i = 0; i < this.array.length; i++)
        {
            this.array[i] = null;
        }
        this.end = 0;
        this.start = 0;
        this.full = false;
    }
}

/*
 * Fixed-capacity ring buffer of OutputMessage: insert advances start and then stores, and remove
 * advances end and then reads, so slots are first used from index 1. The full flag tells a full
 * queue from an empty one when start equals end, and inserts made while the queue is full are
 * discarded.
 */
package com.telromex.cma5000.ont.ut.framework;

class OutputQueue {
    protected OutputMessage[] array;
    protected int start;
    protected int end;
    protected boolean full;


    public OutputQueue(int maxsize) {
        array = new OutputMessage[maxsize];
        end = 0;
        start = 0;
        full = false;
    }

    public boolean isEmpty() {
        return start == end && !full;
    }


    public void insert(OutputMessage o) {
        if (!full) {
            array[start = ++start % array.length] = o;
        }
        if (start == end) {
            full = true;
        }
    }


    public OutputMessage remove() {
        if (full) {
            full = false;
        }
        else if (isEmpty()) {
            return null;
        }
        return array[end = ++end % array.length];
    }


    public void empty() {
        for (int i = 0; i < array.length; i++) {
            array[i] = null;
        }
        end = 0;
        start = 0;
        full = false;
    }
}

package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import java.util.Vector;

public class SearchAlgorithms {
    /**
     * method to locate the value in an array that is closest to a key
     *
     * @param search whole list of values to be searched
     * @param key    value of interest to find the match of
     * @return the first value found with the smallest distance to the value of interest
     */
    public static float searchForClosest(float[] search, float key) {
        float difference = 0;
        float smallest = -1;
        Vector closestvalues = new Vector();
        int arraylength = search.length;

        // Ties keep the earlier value at position 0, so the first closest element in array order
        // is returned.
        for (int i = 0; i < arraylength; i++) {
            difference = key - search[i];
            if (difference < 0)
                difference = Math.abs(difference);
            if (smallest == -1) {
                smallest = difference;
                closestvalues.addElement(new Float(search[i]));
            } else if (difference < smallest) {
                smallest = difference;
                closestvalues.removeAllElements();
                closestvalues.addElement(new Float(search[i]));
            } else if (difference == smallest)
                closestvalues.addElement(new Double(search[i]));
        }
        // An empty array leaves the vector empty and this throws ArrayIndexOutOfBoundsException.
        return ((Float) closestvalues.elementAt(0)).floatValue();
    }


    /**
     * Returns the first index whose value equals the key exactly, or -1. A NaN key never matches,
     * and 0.0f matches -0.0f.
     */
    public static int searchForIndex(float[] array, float key) {
        int index = -1;

        for (int i = 0; i < array.length; i++) {
            if (key == array[i]) {
                index = i;
                break;
            }
        }

        return index;
    }


    /**
     * Returns the first index equal to the key, or -1 when it is absent or the array is empty.
     */
    public static int searchForIndex(int[] array, int key) {
        int index = -1;

        for (int i = 0; i < array.length; i++) {
            if (key == array[i]) {
                index = i;
                break;
            }
        }

        return index;
    }

}

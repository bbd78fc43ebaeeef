package com.telromex.cma5000.ont.ut.util;

/**
 * Converts between strings and wide character byte sequences, low byte first.
 */
public class WideChar {

    /**
     * Static methods only; no instances.
     */
    private WideChar() {
    }

    /**
     * Reads pairs low byte first, so {0x41, 0x00} gives "A". The length must be even; with an odd
     * length the last pair reads past the end and throws ArrayIndexOutOfBoundsException.
     */
    public static String byteSeqToString(byte[] data) {

        char[] newData;
        newData = new char[(data.length / 2)];

        // Byte arrays hold 8 bits.  Shorts hold 16 bits.  Thus, 2
        // bytes are needed to make a short.  Wide characters are really shorts.
        for (int i = 0; i < (data.length); i = i + 2) {
            char loByte = (char) data[i];
            // Removes sign extension: byte 0x80 cast to char is 0xFF80, and masking brings it back
            // to 0x0080.
            loByte = (char) (loByte & 0xff);
            char hiByte = (char) data[i + 1];
            hiByte = (char) (hiByte & 0xff);
            hiByte = (char) (hiByte * 0x100);
            newData[i / 2] = (char) (hiByte | loByte);
        }
        return new String(newData);

    }

    public static byte[] stringToByteSeq(String string) {
        char[] tempChars;
        byte[] tempBytes;

        tempChars = string.toCharArray();

        int nLen = tempChars.length * 2;
        tempBytes = new byte[nLen];

        // Two 8 bit elements in the byte array are needed to hold a
        // single element in the wide character array.
        for (int i = 0; i < tempChars.length; i++) {
            tempBytes[i * 2] = (byte) tempChars[i];
            tempBytes[(i * 2) + 1] = (byte) (tempChars[i] >> 8);
        }

        return tempBytes;

    }

}

/*
 * Parses one tab-separated component spec made of a usage flag, a file path, a size, a date in
 * seconds and a CRC, and rejects any flag other than C, S or B. Version builds one of these for
 * each COMPONENT= line and filters them with isServerSideOnly.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

class VersionComponent {

    private static final String CLIENT_SIDE_ONLY = "C";

    private static final String SERVER_SIDE_ONLY = "S";

    private static final String BOTH_SIDES = "B";

    private String filePath;

    private String usageFlag;

    private long size;

    private int crc;

    private long date;

    VersionComponent(String spec) throws VersionComponentException {
        StringTokenizer tok = new StringTokenizer(spec, "\t");

        usageFlag = tok.nextToken().toUpperCase();

        // Only tab delimits here, so the path may contain spaces; the flag is uppercased, so b is
        // accepted as well.
        filePath = WinUtility.ExpandPath(tok.nextToken("\t"));

        if (isBothSides() || isClientSideOnly() || isServerSideOnly()) {
        }
        else {
            throw new VersionComponentException("Invalid usageFlag [" + usageFlag + "]");
        }

        // nextToken with a new delimiter set keeps those delimiters for later calls. Example:
        // fields B, a path, 1024, 1000000 and 4660 give size 1024, a date of 1000000000 ms and crc
        // 4660, printed as 0x1234. A missing field throws NoSuchElementException.
        size = Long.parseLong(tok.nextToken(" \t"));

        date = Long.parseLong(tok.nextToken("\t")) * 1000;

        crc = Integer.parseInt(tok.nextToken(" \t"));
    }

    boolean isBothSides() {
        return usageFlag.equals(BOTH_SIDES);
    }

    boolean isClientSideOnly() {
        return usageFlag.equals(CLIENT_SIDE_ONLY);
    }

    boolean isServerSideOnly() {
        return usageFlag.equals(SERVER_SIDE_ONLY);
    }

    String getFilePath() {
        return filePath;
    }

    String getUsageFlag() {
        return usageFlag;
    } 

    long getSize() {
        return size;
    }

    int getCRC() {
        return crc;
    }

    public String toString() {
        return filePath + "  " + size + "  " + (new SimpleDateFormat("MM-dd-yy hh:mm:ss")).format(new Date(date)) + "  " + "0x" + Integer.toHexString(crc);
    }
}

/*
 * Parses a version description file into a title, a release text, a version string and a list of
 * VersionComponent entries. These are exposed through getters and through enumerateComponents. The
 * constructor reads the whole file, splits it into lines and dispatches each line on its
 * case-insensitive KEY= prefix. A static initializer tries once to load a native library.
 * computeCRC calls the native crc16 only if that load succeeded and otherwise returns 0.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class Version {

    /** Name of CRC library */
    private static final String CRC_LIBRARY = "ont.ut.PlatformInfo";

    /**
     * Used as a StringTokenizer delimiter set, so either a CR or an LF splits lines, and blank
     * lines are skipped.
     */
    private static final String NEWLINE = "\r\n";

    /** <code>true</code> if library validation library loaded
     successfully */
    private static boolean libraryLoaded;

    private String versionTitle = "NOT SPECIFIED";

    private String versionReleased = "NOT SPECIFIED";

    private String version = "X";

    private Vector versionComponents = new Vector(5);

    static {
        try {
            System.loadLibrary(CRC_LIBRARY);

            SystemMonitor.normal("Loaded Version validation library [" + CRC_LIBRARY + "]");

            libraryLoaded = true;
        }
        catch (UnsatisfiedLinkError err) {
            SystemMonitor.throwable(err, "Failed to load Version validation library [" + CRC_LIBRARY + "]");

            libraryLoaded = false;
        }
    }

    /**
     * Prefixes the parsed value, so VERSION=2.1 gives v2.1 and a file without that key gives vX.
     */
    String getVersion() {
        return "v" + version;
    }

    String getVersionTitle() {
        return versionTitle;
    }

    Vector getVersionComponents() {
        return versionComponents;
    }

    String getVersionReleased() {
        return versionReleased;
    }

    private static native int crc16(String filename);

    /**
     * Construct a Version by parsing the specified version file.
     */
    Version(String versionFile) throws FileNotFoundException, IOException {
        File versionFileFile = new File(versionFile);

        byte[] fileContents = new byte[(int)versionFileFile.length()];

        FileInputStream fis = new FileInputStream(versionFileFile);

        try {
            fis.read(fileContents);
        }
        finally {
            fis.close();
        }

        try {
            // Lines are not trimmed, so a key matches only at the very start of a line.
            StringTokenizer tok = new StringTokenizer(new String(fileContents), NEWLINE);

            // Ends only when the outer tokenizer runs out of lines and throws
            // NoSuchElementException, caught below. The inner catches handle failures on a single
            // line so that the loop keeps going.
            while (true) {
                String originalLine = tok.nextToken();

                // Only the uppercased copy is used for matching, so title= and TITLE= both match,
                // while values are cut from originalLine and keep their case.
                String line = originalLine.toUpperCase();

                // If a key appears on several lines, each later line overwrites the value set by
                // an earlier one.
                if (line.startsWith("TITLE=")) {
                    try {
                        // An empty delimiter set returns the whole rest of the line as one token;
                        // for example, Title=Main Build gives Main Build. An empty remainder
                        // throws, and the catch below records Invalid Title.
                        StringTokenizer tok2 = new StringTokenizer(originalLine.substring("TITLE=".length()), "");

                        versionTitle = tok2.nextToken();
                    }
                    catch (Exception parseError) {
                        versionTitle = "Invalid Title";

                        SystemMonitor.normal("Version title parsing failure [" + line + "]");
                    }
                }
                else if (line.startsWith("RELEASED=")) {
                    try {
                        StringTokenizer tok2 = new StringTokenizer(originalLine.substring("RELEASED=".length()), "");

                        versionReleased = tok2.nextToken();
                    }
                    catch (Exception parseError) {
                        versionReleased = "Invalid Release Date";

                        SystemMonitor.normal("Version released date parsing failure [" + line + "]");
                    }
                }
                else if (line.startsWith("VERSION=")) {
                    try {
                        StringTokenizer tok2;

                        // Set before parsing so that a failed parse leaves this marker instead of
                        // an earlier value.
                        version = "Invalid version";

                        tok2 = new StringTokenizer(originalLine.substring("VERSION=".length()), "");

                        version = tok2.nextToken();
                    }
                    catch (Exception parseError) {
                        SystemMonitor.normal("Version version parsing failure [" + line + "]");
                    }
                }
                else if (line.startsWith("COMPONENT=")) {
                    try {
                        VersionComponent comp;

                        comp = new VersionComponent(originalLine.substring("COMPONENT=".length()));

                        // Server-side-only components are kept only when JackBoard.isJackLocal()
                        // returns true; every other valid component is kept in file order.
                        if (comp.isServerSideOnly() && !JackBoard.isJackLocal()) {
                            // server side only components are skipped when not local
                        }
                        else {
                            versionComponents.add(comp);
                        }
                    }
                    catch (VersionComponentException comperr) {
                        SystemMonitor.normal("Invalid version component [" + line + "], " + comperr.getMessage());

                        SystemMonitor.throwable(comperr);
                    }
                    catch (Exception parseError) {
                        SystemMonitor.normal("Version component parsing failure [" + line + "]");

                        SystemMonitor.throwable(parseError);
                    }
                }
            }
        }
        catch (NoSuchElementException nse) {
            // end of file contents reached
        }
    }

    void enumerateComponents(VersionComponentEnumeration enumer) {
        int num;

        // Begin and End bracket the walk, and End still runs when versionComponentEnumNext returns
        // false to stop early.
        enumer.versionComponentEnumBegin(this);

        num = versionComponents.size();

        for (int i = 0; i < num; i++) {
            if (!enumer.versionComponentEnumNext((VersionComponent)versionComponents.get(i))) {
                break;
            }
        }

        enumer.versionComponentEnumEnd(this);
    }

    /**
     * Returns 0 both when the native library did not load and when crc16 throws an Exception.
     */
    static int computeCRC(String filename) {
        try {
            if (libraryLoaded) {
                return crc16(filename);
            }
            else {
                return 0;
            }
        }
        catch (Exception e) {
            SystemMonitor.throwable(e);

            return 0;
        }
    }
}

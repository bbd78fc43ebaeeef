/*
 * Wraps one unit of output as text bytes, a raw byte block or a file, tagged with a MsgType that
 * the is...Data methods test by identity. MsgType is a hand-built enumeration with five fixed
 * instances, each carrying a name and an ordinal, with identity equality and ordering by ordinal.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.Serializable;

class OutputMessage {
    public static final class MsgType implements Serializable, Comparable {

        public final static MsgType MSG_STRN = new MsgType("MSG_STRN", 0);
        public final static MsgType MSG_BLCK = new MsgType("MSG_BLCK", 1);
        public final static MsgType MSG_ASCI = new MsgType("MSG_ASCI", 2);
        public final static MsgType MSG_QSTR = new MsgType("MSG_QSTR", 3);
        public final static MsgType MSG_FILE = new MsgType("MSG_FILE", 4);

        /**
         * The constants are listed in ordinal order, 0 to 4, so values() and valueOf see them in
         * declaration order.
         */
        private static final MsgType[] VALUES = {MSG_STRN, MSG_BLCK, MSG_ASCI, MSG_QSTR, MSG_FILE};

        /**
         * Linear search on the exact name: MSG_FILE returns that constant, while msg_file or null
         * throws IllegalArgumentException.
         */
        public static MsgType valueOf(final String name) {
            for (MsgType type : VALUES) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
            throw new IllegalArgumentException(name);
        }

        public static final MsgType[] values() {
            // Returns a copy, so callers cannot reorder or replace entries in the shared array.
            return VALUES.clone();
        }

        public int compareTo(final MsgType o) {
            // Returns the ordinal difference; for example, MSG_STRN compared with MSG_FILE gives 0
            // minus 4, which is -4.
            return this.ordinal - o.ordinal;
        }

        public int compareTo(final Object o) {
            return compareTo((MsgType) o);
        }

        public final Class<MsgType> getDeclaringClass() {
            final Class clazz = this.getClass();
            final Class zuper = clazz.getSuperclass();
            // MsgType is final, so its superclass is Object and the method returns MsgType itself.
            return zuper == Object.class ? clazz : zuper;
        }

        public final int hashCode() {
            return System.identityHashCode(this);
        }

        public final boolean equals(final Object o) {
            return this == o;
        }

        protected final Object clone() throws CloneNotSupportedException {
            // Refusing clones keeps each constant the only instance of its name, which identity
            // equality relies on.
            throw new CloneNotSupportedException();
        }

        public final String name() {
            return this.name;
        }

        public String toString() {
            return this.name;
        }

        public final int ordinal() {
            return this.ordinal;
        }

        private MsgType(final String name, final int ordinal) {
            this.ordinal = ordinal;
            this.name = name;
        }

        private final String name;
        private final int ordinal;
    }

    OutputMessage.MsgType iMessageType = MsgType.MSG_STRN;
    byte[] bArray = null;
    File file = null;


    /**
     * Constructor for String Message Type.
     */
    OutputMessage(String msg) {
        iMessageType = MsgType.MSG_STRN;
        // Encoded with the platform default charset, and toString decodes with the same default.
        bArray = msg.getBytes();
    }


    /**
     * Constructor for Block data output type.
     */
    OutputMessage(byte[] arr) {
        iMessageType = MsgType.MSG_BLCK;
        bArray = arr;
    }


    /**
     * Constructor for File data output type.
     */
    OutputMessage(File f) {
        iMessageType = MsgType.MSG_FILE;
        file = f;
    }


    public boolean isFileData() {
        return iMessageType == MsgType.MSG_FILE;
    }
    public boolean isBlockData() {
        return iMessageType == MsgType.MSG_BLCK;
    }
    public boolean isStringData() {
        return iMessageType == MsgType.MSG_STRN;
    }

    public String toString() {
        // Only string messages show their content; block messages and file messages both print
        // BLOCK.
        return iMessageType == MsgType.MSG_STRN ? new String(bArray) : "BLOCK";
    }
}

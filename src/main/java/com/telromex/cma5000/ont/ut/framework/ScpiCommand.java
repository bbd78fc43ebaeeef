/*
 * Describes one SCPI command: its header string, the sub headers parsed from it, the requirement,
 * type and unit of each parameter, and slots for parsed parameter values. The nested classes are
 * fixed sets of constants in the type-safe enum style, comparable by declaration order. They cover
 * parameter requirement, parameter type, unit allowance, error codes, unit suffixes and multiplier
 * prefixes. The constructor parses the header once into SubHeader objects. Callers then check
 * parameter counts and kinds by index, store values with setParameterValue, and pass the filled
 * command to its subsystem through handleCommand. resetParameterValues clears the values between
 * uses.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.Serializable;
import java.util.Vector;

public class ScpiCommand {
	/**
	 * Fixed set of three instances; the private constructor means no others are created here,
	 * which is what lets equals and hashCode rely on identity.
	 */
	public static final class ParameterReq implements Serializable, Comparable {
		public static final ParameterReq PARAM_NONE = new ParameterReq("PARAM_NONE", 0);
		public static final ParameterReq PARAM_REQ = new ParameterReq("PARAM_REQ", 1);
		public static final ParameterReq PARAM_OPT = new ParameterReq("PARAM_OPT", 2);
		/**
		 * Array order matches each constant's ordinal, so values() returns the constants in
		 * ordinal order and valueOf searches them in that order.
		 */
		private static final ParameterReq[] VALUES = {PARAM_NONE, PARAM_REQ, PARAM_OPT};
		private final int ordinal;
		private final String name;

		/**
		 * Matches the exact, case-sensitive constant name. An unknown name, or null (equals(null)
		 * is always false), throws IllegalArgumentException carrying the given value as its
		 * message.
		 */
		public static ParameterReq valueOf(String value) {
			for (ParameterReq req : VALUES) {
				if (req.name().equals(value))
					return req;
			}
			throw new IllegalArgumentException(value);
		}

		/**
		 * Returns a copy so callers cannot reorder or overwrite the shared VALUES array.
		 */
		public static final ParameterReq[] values() {
			return VALUES.clone();
		}

		public final int ordinal() {
			return this.ordinal;
		}

		public final String name() {
			return this.name;
		}

		public String toString() {
			return this.name;
		}

		/**
		 * Identity comparison is enough because each constant exists once and the class cannot be
		 * subclassed or cloned.
		 */
		public final boolean equals(Object o) {
			return this == o;
		}

		public final int hashCode() {
			return System.identityHashCode(this);
		}

		protected final Object clone() throws CloneNotSupportedException {
			throw new CloneNotSupportedException();
		}

		/**
		 * The class is final, so its superclass is always Object and this returns
		 * ParameterReq.class itself.
		 */
		public final Class<ParameterReq> getDeclaringClass() {
			Class clazz = getClass();
			Class superClass = clazz.getSuperclass();
			return superClass == Object.class ? clazz : superClass;
		}

		/**
		 * Ordinals here are 0 to 2, so the subtraction cannot overflow; for example, PARAM_NONE
		 * compared with PARAM_OPT gives 0 - 2 = -2.
		 */
		public int compareTo(ParameterReq other) {
			return this.ordinal - other.ordinal;
		}

		/**
		 * Bridges the raw Comparable interface; a non-ParameterReq argument throws
		 * ClassCastException and null throws NullPointerException.
		 */
		public int compareTo(Object other) {
			return compareTo((ParameterReq) other);
		}

		private ParameterReq(String name, int ordinal) {
			this.ordinal = ordinal;
			this.name = name;
		}
	}

	/**
	 * Same constant pattern as ParameterReq, with nine kinds of parameter data; ScpiCommand keeps
	 * one per parameter index in parameterType.
	 */
	public static final class ParameterType implements Serializable, Comparable {
		public static final ParameterType CHAR_DATA = new ParameterType("CHAR_DATA", 0);
		public static final ParameterType BOOL_DATA = new ParameterType("BOOL_DATA", 1);
		public static final ParameterType NUM_DATA = new ParameterType("NUM_DATA", 2);
		public static final ParameterType QSTR_DATA = new ParameterType("QSTR_DATA", 3);
		public static final ParameterType USTR_DATA = new ParameterType("USTR_DATA", 4);
		public static final ParameterType EXPR_DATA = new ParameterType("EXPR_DATA", 5);
		public static final ParameterType NUMLIST_DATA = new ParameterType("NUMLIST_DATA", 6);
		public static final ParameterType CHLIST_DATA = new ParameterType("CHLIST_DATA", 7);
		public static final ParameterType BLOCK_DATA = new ParameterType("BLOCK_DATA", 8);
		private static final ParameterType[] VALUES = {CHAR_DATA, BOOL_DATA, NUM_DATA, QSTR_DATA, USTR_DATA,
				EXPR_DATA, NUMLIST_DATA, CHLIST_DATA, BLOCK_DATA};
		private final int ordinal;
		private final String name;

		public static ParameterType valueOf(String value) {
			for (ParameterType type : VALUES) {
				if (type.name().equals(value))
					return type;
			}
			throw new IllegalArgumentException(value);
		}

		public static final ParameterType[] values() {
			return VALUES.clone();
		}

		public final int ordinal() {
			return this.ordinal;
		}

		public final String name() {
			return this.name;
		}

		public String toString() {
			return this.name;
		}

		public final boolean equals(Object o) {
			return this == o;
		}

		public final int hashCode() {
			return System.identityHashCode(this);
		}

		protected final Object clone() throws CloneNotSupportedException {
			throw new CloneNotSupportedException();
		}

		public final Class<ParameterType> getDeclaringClass() {
			Class clazz = getClass();
			Class superClass = clazz.getSuperclass();
			return superClass == Object.class ? clazz : superClass;
		}

		public int compareTo(ParameterType other) {
			return this.ordinal - other.ordinal;
		}

		public int compareTo(Object other) {
			return compareTo((ParameterType) other);
		}

		private ParameterType(String name, int ordinal) {
			this.ordinal = ordinal;
			this.name = name;
		}
	}

	/**
	 * Same constant pattern, telling per parameter index whether a unit suffix is not allowed,
	 * required or optional.
	 */
	public static final class ParameterUnit implements Serializable, Comparable {
		public static final ParameterUnit UNIT_NONE = new ParameterUnit("UNIT_NONE", 0);
		public static final ParameterUnit UNIT_REQ = new ParameterUnit("UNIT_REQ", 1);
		public static final ParameterUnit UNIT_OPT = new ParameterUnit("UNIT_OPT", 2);
		private static final ParameterUnit[] VALUES = {UNIT_NONE, UNIT_REQ, UNIT_OPT};
		private final int ordinal;
		private final String name;

		public static ParameterUnit valueOf(String value) {
			for (ParameterUnit unit : VALUES) {
				if (unit.name().equals(value))
					return unit;
			}
			throw new IllegalArgumentException(value);
		}

		public static final ParameterUnit[] values() {
			return VALUES.clone();
		}

		public final int ordinal() {
			return this.ordinal;
		}

		public final String name() {
			return this.name;
		}

		public String toString() {
			return this.name;
		}

		public final boolean equals(Object o) {
			return this == o;
		}

		public final int hashCode() {
			return System.identityHashCode(this);
		}

		protected final Object clone() throws CloneNotSupportedException {
			throw new CloneNotSupportedException();
		}

		public final Class<ParameterUnit> getDeclaringClass() {
			Class clazz = getClass();
			Class superClass = clazz.getSuperclass();
			return superClass == Object.class ? clazz : superClass;
		}

		public int compareTo(ParameterUnit other) {
			return this.ordinal - other.ordinal;
		}

		public int compareTo(Object other) {
			return compareTo((ParameterUnit) other);
		}

		private ParameterUnit(String name, int ordinal) {
			this.ordinal = ordinal;
			this.name = name;
		}
	}

	/**
	 * Error constants pairing a negative number with a description; unlike the other sets,
	 * toString shows the number and description instead of the name.
	 */
	public static final class CommandError implements Serializable, Comparable {
		public static final CommandError SCPI_ERR_NONE = new CommandError("SCPI_ERR_NONE", 0, 0, "No error");
		public static final CommandError SCPI_ERR_CMD_ERROR = new CommandError("SCPI_ERR_CMD_ERROR", 1, -100, "Command error");
		public static final CommandError SCPI_ERR_CMD_SYNTAX = new CommandError("SCPI_ERR_CMD_SYNTAX", 2, -102, "Syntax error");
		public static final CommandError SCPI_ERR_PARAM_CNT = new CommandError("SCPI_ERR_PARAM_CNT", 3, -109, "Missing parameter");
		public static final CommandError SCPI_ERR_COMMAND_HEADER = new CommandError("SCPI_ERR_COMMAND_HEADER", 4, -110, "Command header error");
		public static final CommandError SCPI_ERR_PARAM_NUMERIC_DATA = new CommandError("SCPI_ERR_PARAM_NUMERIC_DATA", 5, -120, "Numeric data error");
		public static final CommandError SCPI_ERR_CMD_SUFFIX = new CommandError("SCPI_ERR_CMD_SUFFIX", 6, -130, "Suffix error");
		public static final CommandError SCPI_ERR_PARAM_CHAR_DATA = new CommandError("SCPI_ERR_PARAM_CHAR_DATA", 7, -140, "Character data error");
		public static final CommandError SCPI_ERR_PARAM_STRING_DATA = new CommandError("SCPI_ERR_PARAM_STRING_DATA", 8, -150, "String data error");
		public static final CommandError SCPI_ERR_PARAM_STRING_INVALID = new CommandError("SCPI_ERR_PARAM_STRING_INVALID", 9, -151, "Invalid string data");
		/**
		 * These three constants share number -1, so getNumber alone cannot tell them apart;
		 * compare by identity or name().
		 */
		public static final CommandError SCPI_ERR_NUM_SUF_INVALID = new CommandError("SCPI_ERR_NUM_SUF_INVALID", 10, -1, "");
		public static final CommandError SCPI_ERR_INVALID_VALUE = new CommandError("SCPI_ERR_INVALID_VALUE", 11, -1, "");
		public static final CommandError SCPI_ERR_INVALID_DIMS = new CommandError("SCPI_ERR_INVALID_DIMS", 12, -1, "");
		private static final CommandError[] VALUES = {SCPI_ERR_NONE, SCPI_ERR_CMD_ERROR, SCPI_ERR_CMD_SYNTAX,
				SCPI_ERR_PARAM_CNT, SCPI_ERR_COMMAND_HEADER, SCPI_ERR_PARAM_NUMERIC_DATA, SCPI_ERR_CMD_SUFFIX,
				SCPI_ERR_PARAM_CHAR_DATA, SCPI_ERR_PARAM_STRING_DATA, SCPI_ERR_PARAM_STRING_INVALID,
				SCPI_ERR_NUM_SUF_INVALID, SCPI_ERR_INVALID_VALUE, SCPI_ERR_INVALID_DIMS};
		private final int ordinal;
		private final String name;
		/**
		 * Not final, but only the private constructor assigns number and description, so they
		 * never change after creation.
		 */
		private int number;
		private String description;

		public static CommandError valueOf(String value) {
			for (CommandError error : VALUES) {
				if (error.name().equals(value))
					return error;
			}
			throw new IllegalArgumentException(value);
		}

		public static final CommandError[] values() {
			return VALUES.clone();
		}

		public final int ordinal() {
			return this.ordinal;
		}

		public final String name() {
			return this.name;
		}

		public int getNumber() {
			return this.number;
		}

		public String getDescription() {
			return this.description;
		}

		/**
		 * Formats as number, comma, space, then the quoted description, e.g. SCPI_ERR_CMD_SYNTAX
		 * gives -102, "Syntax error".
		 */
		public String toString() {
			return this.number + ", \"" + this.description + "\"";
		}

		public final boolean equals(Object o) {
			return this == o;
		}

		public final int hashCode() {
			return System.identityHashCode(this);
		}

		protected final Object clone() throws CloneNotSupportedException {
			throw new CloneNotSupportedException();
		}

		public final Class<CommandError> getDeclaringClass() {
			Class clazz = getClass();
			Class superClass = clazz.getSuperclass();
			return superClass == Object.class ? clazz : superClass;
		}

		public int compareTo(CommandError other) {
			return this.ordinal - other.ordinal;
		}

		public int compareTo(Object other) {
			return compareTo((CommandError) other);
		}

		private CommandError(String name, int ordinal, int number, String description) {
			this.ordinal = ordinal;
			this.name = name;
			this.number = number;
			this.description = description;
		}
	}

	/**
	 * Unit constants, each holding the suffix text in str. Some suffixes equal MultType prefix
	 * strings (METER "M" and MILLI "M", KELVIN "K" and KILO "K"), so a lone such token matches
	 * both sets.
	 */
	public static final class UnitType implements Serializable, Comparable {
		public static final UnitType DEGREE = new UnitType("DEGREE", 0, "DEG");
		public static final UnitType RADIAN = new UnitType("RADIAN", 1, "RAD");
		public static final UnitType FARAD = new UnitType("FARAD", 2, "F");
		public static final UnitType AMPER = new UnitType("AMPER", 3, "A");
		public static final UnitType VOLT = new UnitType("VOLT", 4, "V");
		public static final UnitType OHM = new UnitType("OHM", 5, "OHM");
		public static final UnitType MOHM = new UnitType("MOHM", 6, "MOHM");
		public static final UnitType HERTZ = new UnitType("HERTZ", 7, "HZ");
		public static final UnitType MHERTZ = new UnitType("MHERTZ", 8, "MHZ");
		public static final UnitType INCH = new UnitType("INCH", 9, "IN");
		public static final UnitType FOOT = new UnitType("FOOT", 10, "FT");
		public static final UnitType MILE = new UnitType("MILE", 11, "MI");
		public static final UnitType METER = new UnitType("METER", 12, "M");
		public static final UnitType GRAM = new UnitType("GRAM", 13, "G");
		public static final UnitType TONN = new UnitType("TONN", 14, "TNE");
		public static final UnitType WATT = new UnitType("WATT", 15, "W");
		public static final UnitType DBM = new UnitType("DBM", 16, "DBM");
		public static final UnitType DECIBEL = new UnitType("DECIBEL", 17, "DB");
		public static final UnitType PERCENT = new UnitType("PERCENT", 18, "PCT");
		public static final UnitType CELCIUS = new UnitType("CELCIUS", 19, "CEL");
		public static final UnitType FAHRENHEIT = new UnitType("FAHRENHEIT", 20, "FAR");
		public static final UnitType KELVIN = new UnitType("KELVIN", 21, "K");
		public static final UnitType SECOND = new UnitType("SECOND", 22, "S");
		public static final UnitType DAY = new UnitType("DAY", 23, "D");
		public static final UnitType HOUR = new UnitType("HOUR", 24, "HR");
		public static final UnitType MINUTE = new UnitType("MINUTE", 25, "MIN");
		public static final UnitType YEAR = new UnitType("YEAR", 26, "ANN");
		public static final UnitType LITER = new UnitType("LITER", 27, "L");
		private static final UnitType[] VALUES = {DEGREE, RADIAN, FARAD, AMPER, VOLT, OHM, MOHM, HERTZ, MHERTZ,
				INCH, FOOT, MILE, METER, GRAM, TONN, WATT, DBM, DECIBEL, PERCENT, CELCIUS, FAHRENHEIT, KELVIN,
				SECOND, DAY, HOUR, MINUTE, YEAR, LITER};
		private final int ordinal;
		private final String name;
		private final String str;

		public static UnitType valueOf(String value) {
			for (UnitType type : VALUES) {
				if (type.name().equals(value))
					return type;
			}
			throw new IllegalArgumentException(value);
		}

		public static final UnitType[] values() {
			return VALUES.clone();
		}

		public final int ordinal() {
			return this.ordinal;
		}

		public final String name() {
			return this.name;
		}

		/**
		 * Returns the suffix text, e.g. "HZ" for HERTZ, whereas toString returns the constant
		 * name.
		 */
		public String getString() {
			return this.str;
		}

		public String toString() {
			return this.name;
		}

		public final boolean equals(Object o) {
			return this == o;
		}

		public final int hashCode() {
			return System.identityHashCode(this);
		}

		protected final Object clone() throws CloneNotSupportedException {
			throw new CloneNotSupportedException();
		}

		public final Class<UnitType> getDeclaringClass() {
			Class clazz = getClass();
			Class superClass = clazz.getSuperclass();
			return superClass == Object.class ? clazz : superClass;
		}

		public int compareTo(UnitType other) {
			return this.ordinal - other.ordinal;
		}

		public int compareTo(Object other) {
			return compareTo((UnitType) other);
		}

		private UnitType(String name, int ordinal, String str) {
			this.ordinal = ordinal;
			this.name = name;
			this.str = str;
		}
	}

	/**
	 * Decimal prefixes ordered from largest to smallest factor, each with a factor and the prefix
	 * text in str; MEGA uses "MA" so it does not clash with MILLI's "M".
	 */
	public static final class MultType implements Serializable, Comparable {
		public static final MultType EXA = new MultType("EXA", 0, 1.0E+018D, "EX");
		public static final MultType PETA = new MultType("PETA", 1, 1.0E+015D, "PE");
		public static final MultType TERA = new MultType("TERA", 2, 1.0E+012D, "T");
		public static final MultType GIGA = new MultType("GIGA", 3, 1.0E+009D, "G");
		public static final MultType MEGA = new MultType("MEGA", 4, 1.0E+006D, "MA");
		public static final MultType KILO = new MultType("KILO", 5, 1000.0D, "K");
		public static final MultType MILLI = new MultType("MILLI", 6, 0.001D, "M");
		public static final MultType MICRO = new MultType("MICRO", 7, 1.0E-006D, "U");
		public static final MultType NANO = new MultType("NANO", 8, 1.0E-009D, "N");
		public static final MultType PICO = new MultType("PICO", 9, 1.0E-012D, "P");
		public static final MultType FEMPTO = new MultType("FEMPTO", 10, 1.0E-015D, "F");
		public static final MultType ATTO = new MultType("ATTO", 11, 1.0E-018D, "A");
		private static final MultType[] VALUES = {EXA, PETA, TERA, GIGA, MEGA, KILO, MILLI, MICRO, NANO, PICO,
				FEMPTO, ATTO};
		private final int ordinal;
		private final String name;
		private final double mult;
		private final String str;

		public static MultType valueOf(String value) {
			for (MultType type : VALUES) {
				if (type.name().equals(value))
					return type;
			}
			throw new IllegalArgumentException(value);
		}

		public static final MultType[] values() {
			return VALUES.clone();
		}

		public final int ordinal() {
			return this.ordinal;
		}

		public final String name() {
			return this.name;
		}

		/**
		 * The factor to scale a number by its prefix; for example 2.5 with MILLI gives 2.5 * 0.001
		 * = 0.0025, and 3 with KILO gives 3000.0.
		 */
		public double getMultiplier() {
			return this.mult;
		}

		public String getString() {
			return this.str;
		}

		public String toString() {
			return this.name;
		}

		public final boolean equals(Object o) {
			return this == o;
		}

		public final int hashCode() {
			return System.identityHashCode(this);
		}

		protected final Object clone() throws CloneNotSupportedException {
			throw new CloneNotSupportedException();
		}

		public final Class<MultType> getDeclaringClass() {
			Class clazz = getClass();
			Class superClass = clazz.getSuperclass();
			return superClass == Object.class ? clazz : superClass;
		}

		public int compareTo(MultType other) {
			return this.ordinal - other.ordinal;
		}

		public int compareTo(Object other) {
			return compareTo((MultType) other);
		}

		private MultType(String name, int ordinal, double mult, String str) {
			this.ordinal = ordinal;
			this.name = name;
			this.mult = mult;
			this.str = str;
		}
	}

	/**
	 * Receiver of handleCommand; it must be non-null before handleCommand is called.
	 */
	private ScpiSubsystem scpiSubSystem;
	private int commandId;
	/**
	 * Overlapped and pending flags are only stored here through their setters and getters; nothing
	 * else in this class reads them.
	 */
	private boolean bOverlapped = false;

	private boolean bPendingOperation = false;

	private String commandString;

	/**
	 * Filled once by ParseSubHeaders during construction, in header order.
	 */
	private Vector<SubHeader> vSubHeader = new Vector<>(1);

	private ParameterReq[] parameterReq;

	private ParameterType[] parameterType;

	private ParameterUnit[] parameterUnit;

	/**
	 * One slot per entry of parameterReq; stays null when req is null, so the value accessors then
	 * throw NullPointerException.
	 */
	private Object[] oParameterValues;

	/**
	 * A null cmd throws NullPointerException at startsWith. The req, type and unit arrays are kept
	 * by reference and are expected to share the same indexing.
	 */
	public ScpiCommand(ScpiSubsystem sys, int id, String cmd, ParameterReq[] req, ParameterType[] type, ParameterUnit[] unit) {
		this.scpiSubSystem = sys;
		this.commandId = id;
		// Only one leading colon is removed, so ":SENS:FREQ" is stored as "SENS:FREQ" and returned
		// by toString and getCommandString.
		if (cmd.startsWith(":"))
			this.commandString = cmd.substring(1);
		else
			this.commandString = cmd;
		// Parses the raw cmd, leading colon included; the parser skips a colon at index 0 itself,
		// so the result matches parsing the stored string.
		ParseSubHeaders(cmd);

		this.parameterReq = req;
		this.parameterType = type;

		this.parameterUnit = unit;

		// Value slots are sized from req only; type and unit arrays are not checked against that
		// length.
		if (req != null)
			this.oParameterValues = new Object[req.length];
	}

	public void setOverlapped(boolean val) {
		this.bOverlapped = val;
	}

	public boolean isOverlapped() {
		return this.bOverlapped;
	}

	public void setOperationPending(boolean val) {
		this.bPendingOperation = val;
	}

	public boolean isOperationPending() {
		return this.bPendingOperation;
	}

	// Splits the command into sub headers, each with its short and long form
	private void ParseSubHeaders(String cmd) {
		// Flags collect properties of the sub header being built and are reset after each one is
		// added.
		boolean bSuf = false;
		boolean bOpt = false;
		boolean bQuery = false;
		boolean bSubDone = false;

		String subShort = "";
		String subLong = "";
		// Example: ":SENSe:FREQuency?" skips index 0. At the second colon it adds ("SENS",
		// "SENSe"), not optional, no suffix, no query. At the final '?' it adds ("FREQ?",
		// "FREQuency?") with the query flag set.
		for (int i = 0; i < cmd.length(); i++) {
			char c = cmd.charAt(i);
			// A '?' ends the current sub header and marks it as a query; the '?' itself is still
			// appended to both forms below.
			if (c == '?') {
				bQuery = true;
				bSubDone = true;
			}
			// Only a colon at index 0 is skipped entirely; any later colon is a delimiter.
			if ((c != ':') || (i != 0)) {
				// A later colon or the last character closes the current sub header; on the last
				// character, that character is appended before the sub header is added.
				if (((c == ':') && (i > 0)) || (i == cmd.length() - 1))
					bSubDone = true;
				// An opening bracket contributes nothing; only the closing bracket matters,
				// marking the sub header it ends as optional.
				if (c != '[') {
					if (c == ']')
						bOpt = true;
					if (c == '#')
						bSuf = true;
					// The short form keeps only uppercase letters, digits and the listed symbols,
					// so lowercase letters drop out, as in "SENSe" becoming "SENS".
					if (((c >= 'A') && (c <= 'Z')) || ((c >= '0') && (c <= '9')) || (c == '#') || (c == '*') || (c == '_') || (c == '?'))
						subShort = new StringBuffer().append(subShort).append(c).toString();
					// The long form also keeps lowercase letters, so it is the whole mnemonic
					// without colons or brackets.
					if (((c >= 'A') && (c <= 'Z')) || ((c >= 'a') && (c <= 'z')) || ((c >= '0') && (c <= '9')) || (c == '#') || (c == '*') || (c == '_') || (c == '?'))
						subLong = new StringBuffer().append(subLong).append(c).toString();

					// A '#' anywhere in the sub header sets the suffix flag and stays in both
					// forms for SubHeader to see.
					if (bSubDone) {
						// Only the sub header closed by the last character receives a reference to
						// this command; all earlier ones get null.
						this.vSubHeader.add(new SubHeader(i == cmd.length() - 1 ? this : null, subShort, subLong, bOpt, bSuf, bQuery));
						bSubDone = false;
						bQuery = false;
						bOpt = false;
						bSuf = false;
						subShort = "";
						subLong = "";
					}
				}
			}
		}
	}

	/**
	 * Counts every entry except PARAM_OPT, so PARAM_NONE entries also count toward the minimum;
	 * {PARAM_REQ, PARAM_OPT, PARAM_OPT} gives 3 - 2 = 1.
	 */
	protected int getMinParametersCount() {
		int count = 0;
		if (this.parameterReq == null)
			return count;
		count = this.parameterReq.length;
		for (int i = 0; i < this.parameterReq.length; i++) {
			if (this.parameterReq[i] == ParameterReq.PARAM_OPT)
				count--;
		}

		return count;
	}

	/**
	 * Every declared entry counts; a null req means the command takes no parameters.
	 */
	protected int getMaxParametersCount() {
		if (this.parameterReq == null)
			return 0;
		return this.parameterReq.length;
	}

	/**
	 * Indexes at or past the end return false rather than throwing, but a negative index still
	 * throws ArrayIndexOutOfBoundsException.
	 */
	protected boolean isParameterRequired(int ind) {
		if (this.parameterReq == null)
			return false;
		if (ind >= this.parameterReq.length)
			return false;
		return this.parameterReq[ind] == ParameterReq.PARAM_REQ;
	}

	/**
	 * Same bounds behavior as isParameterRequired, checking for PARAM_OPT instead.
	 */
	protected boolean isParameterOptional(int ind) {
		if (this.parameterReq == null)
			return false;
		if (ind >= this.parameterReq.length)
			return false;
		return this.parameterReq[ind] == ParameterReq.PARAM_OPT;
	}

	/**
	 * No null or bounds check here or in getParameterUnit; the index must be valid for the array
	 * given to the constructor.
	 */
	protected ParameterType getParameterType(int ind) {
		return this.parameterType[ind];
	}

	protected ParameterUnit getParameterUnit(int ind) {
		return this.parameterUnit[ind];
	}

	/**
	 * Stores the parsed value in its slot; the index must be below the length of req.
	 */
	protected void setParameterValue(int ind, Object val) {
		this.oParameterValues[ind] = val;
	}

	public Object getParameterValue(int ind) {
		return this.oParameterValues[ind];
	}

	/**
	 * Clears every slot so values from an earlier use of this command do not remain; does nothing
	 * when req was null.
	 */
	protected void resetParameterValues() {
		if (this.parameterReq == null)
			return;
		for (int i = 0; i < this.parameterReq.length; i++)
			this.oParameterValues[i] = null;
	}

	protected String getCommandString() {
		return this.commandString;
	}

	protected int getSubHeaderSize() {
		return this.vSubHeader.size();
	}

	protected SubHeader getSubHeader(int i) {
		return this.vSubHeader.get(i);
	}

	/**
	 * The index selects a sub header in header order and must be below getSubHeaderSize().
	 */
	public int getSubHeaderSuffix(int ind) {
		return this.vSubHeader.get(ind).getSuffix();
	}

	public int getCommandId() {
		return this.commandId;
	}

	/**
	 * Passes this command, with whatever parameter values are currently set, to the owning
	 * subsystem.
	 */
	protected void handleCommand() {
		this.scpiSubSystem.handleCommand(this);
	}

	public String toString() {
		return this.commandString;
	}

	/**
	 * Appends a space and each sub header's own toStringAll after the command string. For example,
	 * two sub headers give "SENS:FREQ? " followed by the first sub header's text, a space, and the
	 * second's.
	 */
	public String toStringAll() {
		String cmd = this.commandString;
		for (int i = 0; i < this.vSubHeader.size(); i++)
			cmd = new StringBuffer().append(cmd).append(" ").append(this.vSubHeader.get(i).toStringAll()).toString();
		return cmd;
	}
}

/*
 * Holds fixed name and scan-code pairs for the keys of the on-screen keyboards. The private
 * constructor means the static constants are the only instances, and both fields are final.
 * NKeyboardButton takes its component name from GetName and reports GetScanCode as its own scan
 * code.
 */
package com.telromex.cma5000.ont.ut.framework;

class KbdData
{

	private final String sName;
	private final int iScanCode;
	/**
	 * Numpad digits use consecutive codes 96 to 105, so digit n maps to 96 + n; for example,
	 * Key_7_N is 103.
	 */
	static final KbdData Key_0_N = new KbdData("Key_0n",96); // Numpad 0
	static final KbdData Key_1_N = new KbdData("Key_1n",97); // Numpad 1
	static final KbdData Key_2_N = new KbdData("Key_2n",98); // Numpad 2
	static final KbdData Key_3_N = new KbdData("Key_3n",99); // Numpad 3
	static final KbdData Key_4_N = new KbdData("Key_4n",100); // Numpad 4
	static final KbdData Key_5_N = new KbdData("Key_5n",101); // Numpad 5
	static final KbdData Key_6_N = new KbdData("Key_6n",102); // Numpad 6
	static final KbdData Key_7_N = new KbdData("Key_7n",103); // Numpad 7
	static final KbdData Key_8_N = new KbdData("Key_8n",104); // Numpad 8
	static final KbdData Key_9_N = new KbdData("Key_9n",105); // Numpad 9
	/**
	 * The letters A to F use consecutive codes 65 to 70, so Key_D_N, three past A, is 68.
	 */
	static final KbdData Key_A_N = new KbdData("Key_An",65); // Numpad A
	static final KbdData Key_B_N = new KbdData("Key_Bn",66); // Numpad B
	static final KbdData Key_C_N = new KbdData("Key_Cn",67); // Numpad C
	static final KbdData Key_D_N = new KbdData("Key_Dn",68);// Numpad D
	static final KbdData Key_E_N = new KbdData("Key_En",69); // Numpad E
	static final KbdData Key_F_N = new KbdData("Key_Fn",70); // Numpad F
	static final KbdData Key_NEG = new KbdData("Key_NEG", 109);
	static final KbdData Key_DEC = new KbdData("Key_DEC", 110);
	/**
	 * Scan codes are not unique among these constants. Key_BACK and Key_8 both hold 8, and Key_DEL
	 * and Key_48 both hold 46, so a code alone cannot identify a constant.
	 */
	static final KbdData Key_BACK = new KbdData("Key_BACK", 8);
	static final KbdData Key_COMM = new KbdData("Key_COMM", 188);
	static final KbdData Key_DEL = new KbdData("Key_DEL", 46);
	/**
	 * The number in a name is not always its code. Key_1 holds 41, while Key_2 through Key_13 hold
	 * their own numbers.
	 */
	static final KbdData Key_1 = new KbdData("Key_1", 41);
	static final KbdData Key_2 = new KbdData("Key_2", 2);
	static final KbdData Key_3 = new KbdData("Key_3", 3);
	static final KbdData Key_4 = new KbdData("Key_4", 4);
	static final KbdData Key_5 = new KbdData("Key_5", 5);
	static final KbdData Key_6 = new KbdData("Key_6", 6);
	static final KbdData Key_7 = new KbdData("Key_7", 7);
	static final KbdData Key_8 = new KbdData("Key_8", 8);
	static final KbdData Key_9 = new KbdData("Key_9", 9);
	static final KbdData Key_10 = new KbdData("Key_10", 10);
	static final KbdData Key_11 = new KbdData("Key_11", 11);
	static final KbdData Key_12 = new KbdData("Key_12", 12);
	static final KbdData Key_13 = new KbdData("Key_13", 13);
	/**
	 * From Key_15 through Key_28, each code is the name's number minus one; for example, Key_20 is
	 * 19.
	 */
	static final KbdData Key_15 = new KbdData("Key_15", 14);
	static final KbdData Key_16 = new KbdData("Key_16", 15);
	static final KbdData Key_17 = new KbdData("Key_17", 16);
	static final KbdData Key_18 = new KbdData("Key_18", 17);
	static final KbdData Key_19 = new KbdData("Key_19", 18);
	static final KbdData Key_20 = new KbdData("Key_20", 19);
	static final KbdData Key_21 = new KbdData("Key_21", 20);
	static final KbdData Key_22 = new KbdData("Key_22", 21);
	static final KbdData Key_23 = new KbdData("Key_23", 22);
	static final KbdData Key_24 = new KbdData("Key_24", 23);
	static final KbdData Key_25 = new KbdData("Key_25", 24);
	static final KbdData Key_26 = new KbdData("Key_26", 25);
	static final KbdData Key_27 = new KbdData("Key_27", 26);
	static final KbdData Key_28 = new KbdData("Key_28", 27);
	static final KbdData Key_29 = new KbdData("Key_29", 43);
	static final KbdData Key_30 = new KbdData("Key_30", 58);
	/**
	 * Key_31 through Key_41 again hold the number minus one, so Key_41 is 40.
	 */
	static final KbdData Key_31 = new KbdData("Key_31", 30);
	static final KbdData Key_32 = new KbdData("Key_32", 31);
	static final KbdData Key_33 = new KbdData("Key_33", 32);
	static final KbdData Key_34 = new KbdData("Key_34", 33);
	static final KbdData Key_35 = new KbdData("Key_35", 34);
	static final KbdData Key_36 = new KbdData("Key_36", 35);
	static final KbdData Key_37 = new KbdData("Key_37", 36);
	static final KbdData Key_38 = new KbdData("Key_38", 37);
	static final KbdData Key_39 = new KbdData("Key_39", 38);
	static final KbdData Key_40 = new KbdData("Key_40", 39);
	static final KbdData Key_41 = new KbdData("Key_41", 40);
	static final KbdData Key_43 = new KbdData("Key_43", 28);
	static final KbdData Key_44 = new KbdData("Key_44", 42);
	/**
	 * Key_46 through Key_55 hold the number minus two; for example, Key_50 is 48.
	 */
	static final KbdData Key_46 = new KbdData("Key_46", 44);
	static final KbdData Key_47 = new KbdData("Key_47", 45);
	static final KbdData Key_48 = new KbdData("Key_48", 46);
	static final KbdData Key_49 = new KbdData("Key_49", 47);
	static final KbdData Key_50 = new KbdData("Key_50", 48);
	static final KbdData Key_51 = new KbdData("Key_51", 49);
	static final KbdData Key_52 = new KbdData("Key_52", 50);
	static final KbdData Key_53 = new KbdData("Key_53", 51);
	static final KbdData Key_54 = new KbdData("Key_54", 52);
	static final KbdData Key_55 = new KbdData("Key_55", 53);
	static final KbdData Key_57 = new KbdData("Key_57", 54);
	static final KbdData Key_58 = new KbdData("Key_58", 29);
	static final KbdData Key_60 = new KbdData("Key_60", 56);
	static final KbdData Key_61 = new KbdData("Key_61", 57);
	/**
	 * These two codes lie far above the rest and are stored unchanged like any other.
	 */
	static final KbdData Key_62 = new KbdData("Key_62", 57400);
	static final KbdData Key_64 = new KbdData("Key_64", 57373);
	static final KbdData Key_84 = new KbdData("Key_84", 83);
	private KbdData(String sNameParam, int iScanCodeParam) {
		sName=sNameParam;
		iScanCode=iScanCodeParam;
	}
	/**
	 * Used as the button's component name and as the suffix of its resource-bundle key.
	 */
	String GetName(){ return(sName); }
	int GetScanCode(){ return(iScanCode); }
}

/*
 * Holds only static final string constants for the package to read, with no behaviour. The
 * non-empty values share the "csh_" prefix and "_htm" suffix, the form of help topic keys.
 */
package com.telromex.cma5000.ont.ut.framework;

/**
 * Help id constants.
 */
class HelpID {
	static final String MAINMENU = "csh_main_menu_button_htm";

	static final String DESKTOP = "csh_windows_desktop_button_htm";

	static final String CONTEXTHELP = "";

	static final String OTP = "csh_optical_test_project_(otp)_status_area_htm";
	static final String POWER = "csh_plug_icon_or_battery_icon(s)_htm";

	static final String INSTRUMENTLAUNCH = "csh_test_application_button_htm";

	static final String CURRENTTIME = "csh_title_bar_htm";

	static final String SOFTKEYBOARD = "csh_keyboard_button_htm";
}

/*
 * Stand-in for the native library ont.ut.PowerManagement of the unit (JNI, for the power scheme
 * calls of framework.WinUtility, which Power makes from the Setup's screen saver and auto power
 * down delays and on each change of the power source). The unit's power schemes are kept as
 * set while the program runs: the battery scheme's delays, and whether the mains scheme is the
 * one in force; the scheme in force is printed when it is chosen or its delays change.
 */
#include <jni.h>
#include <stdio.h>

#define WINUTILITY(name) Java_com_telromex_cma5000_ont_ut_framework_WinUtility_##name

static int screenSaverSecs = 0;
static int powerDownSecs = 0;
static jboolean mainsScheme = JNI_TRUE;

static void print_scheme(void)
{
	if (mainsScheme)
		printf("Power scheme: external power\n");
	else
		printf("Power scheme: battery, screen saver after %d s, power down after %d s\n",
			screenSaverSecs, powerDownSecs);
	fflush(stdout);
}

JNIEXPORT void JNICALL WINUTILITY(setCMA5000PwrScheme)(JNIEnv *env, jclass cls, jint screenSaver, jint powerDown)
{
	screenSaverSecs = screenSaver;
	powerDownSecs = powerDown;
	if (!mainsScheme)
		print_scheme();
}

JNIEXPORT void JNICALL WINUTILITY(setCMA5000PwrSchemeAC)(JNIEnv *env, jclass cls, jboolean ac)
{
	mainsScheme = ac;
	print_scheme();
}

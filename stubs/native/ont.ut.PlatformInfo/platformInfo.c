/*
 * Stand-in for the native library ont.ut.PlatformInfo of the unit (JNI, for framework.JackBoard,
 * Desktop, Talkset, BroadBandLightSource and Version): this machine is a PC, not the unit's main
 * (jack) board, unless the setting CMA5000_UNIT (see ../standin.h) is "true": then it stands for
 * the unit itself, with the unit's own keyboard, display and power controls. It runs no Windows
 * XP, shows no native launch splash and has a talk set or broadband light source only when its
 * setting says so (their part, serial and model numbers are empty); the RAM is this machine's;
 * file CRCs are computed for real (CRC-16, polynomial 0xA001).
 */
#include "standin.h"
#include <stdio.h>
#include <string.h>
#include <sys/utsname.h>
#include <unistd.h>

#define FRAMEWORK(name) Java_com_telromex_cma5000_ont_ut_framework_##name

JNIEXPORT jboolean JNICALL FRAMEWORK(JackBoard_isJackBoard)(JNIEnv *env, jclass cls)
{
	char unit[16];
	return standin_setting(env, "CMA5000_UNIT", unit, sizeof(unit)) && strcmp(unit, "true") == 0;
}

JNIEXPORT jboolean JNICALL FRAMEWORK(JackBoard_isWindowsXP)(JNIEnv *env, jclass cls)
{
	struct utsname name;
	if (uname(&name) != 0)
		return JNI_FALSE;
	return strncmp(name.sysname, "Windows", 7) == 0 && strcmp(name.release, "5.1") == 0;
}

JNIEXPORT void JNICALL FRAMEWORK(Desktop_CloseLaunchSplash)(JNIEnv *env, jclass cls)
{
	/* no launch splash is shown on this machine */
}

/* The unit's talk set and broadband light source are there when CMA5000_TALKSET and
   CMA5000_LIGHTSOURCE are "true"; peripherals.c works them. */
static jshort present(JNIEnv *env, const char *setting)
{
	char value[16];
	return standin_setting(env, setting, value, sizeof(value)) && strcmp(value, "true") == 0;
}

JNIEXPORT jshort JNICALL FRAMEWORK(Talkset_isTalkSetPresent)(JNIEnv *env, jclass cls)
{
	return present(env, "CMA5000_TALKSET");
}

JNIEXPORT jshort JNICALL FRAMEWORK(BroadBandLightSource_isBBLSPresent)(JNIEnv *env, jclass cls)
{
	return present(env, "CMA5000_LIGHTSOURCE");
}

JNIEXPORT jint JNICALL FRAMEWORK(Version_crc16)(JNIEnv *env, jclass cls, jstring filename)
{
	const char *path = (*env)->GetStringUTFChars(env, filename, NULL);
	FILE *file = fopen(path, "rb");
	unsigned int crc = 0;
	int c, bit;
	(*env)->ReleaseStringUTFChars(env, filename, path);
	if (file == NULL)
		return 0;
	while ((c = fgetc(file)) != EOF) {
		crc ^= (unsigned int)c;
		for (bit = 0; bit < 8; bit++)
			crc = (crc & 1) ? (crc >> 1) ^ 0xA001 : crc >> 1;
	}
	fclose(file);
	return (jint)crc;
}

JNIEXPORT jlong JNICALL FRAMEWORK(SystemPeripherals_getAvailableRAM)(JNIEnv *env, jclass cls)
{
	return (jlong)sysconf(_SC_PHYS_PAGES) * (jlong)sysconf(_SC_PAGESIZE);
}

#define NO_HARDWARE_TEXT(name) \
	JNIEXPORT jstring JNICALL FRAMEWORK(name)(JNIEnv *env, jclass cls) \
	{ \
		return (*env)->NewStringUTF(env, ""); \
	}

NO_HARDWARE_TEXT(BroadBandLightSource_getBBLSPartNoAndRev)
NO_HARDWARE_TEXT(BroadBandLightSource_getBBLSSerialNo)
NO_HARDWARE_TEXT(BroadBandLightSource_getBBLSCalibrationDate)
NO_HARDWARE_TEXT(BroadBandLightSource_getBBLSModelNameAndNo)
NO_HARDWARE_TEXT(Talkset_getTalksetPartNoAndRev)
NO_HARDWARE_TEXT(Talkset_getTalksetSerialNo)
NO_HARDWARE_TEXT(Talkset_getTalksetCalibrationDate)
NO_HARDWARE_TEXT(Talkset_getTalksetModelNameAndNo)

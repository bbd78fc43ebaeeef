/*
 * Stand-in for the talk set and broadband light source functions of the native library
 * ont.ut.PlatformInfo of the unit (JNI, for framework.Talkset and BroadBandLightSource): the
 * hardware's state while the program runs. The talk set is switched on and off, its volume and
 * VOX (voice switching) levels go up and down between 0 and 15, and a call rings the far end;
 * the light source is switched on and off. Whether they are there at all is in platformInfo.c.
 */
#include <jni.h>
#include <stdio.h>

#define FRAMEWORK(name) Java_com_telromex_cma5000_ont_ut_framework_##name
#define MAX_LEVEL 15

static jboolean talksetEnabled = JNI_FALSE;
static int volume = 8;
static int vox = 8;
static jboolean lightSourceEnabled = JNI_FALSE;

static int step(int *level, int by)
{
	*level += by;
	if (*level > MAX_LEVEL)
		*level = MAX_LEVEL;
	if (*level < 0)
		*level = 0;
	return *level;
}

JNIEXPORT jshort JNICALL FRAMEWORK(Talkset_talkSetVolUp)(JNIEnv *env, jclass cls, jshort increment)
{
	return (jshort)step(&volume, increment);
}

JNIEXPORT jshort JNICALL FRAMEWORK(Talkset_talkSetVolDown)(JNIEnv *env, jclass cls, jshort decrement)
{
	return (jshort)step(&volume, -decrement);
}

JNIEXPORT jshort JNICALL FRAMEWORK(Talkset_talkSetVoxUp)(JNIEnv *env, jclass cls, jshort increment)
{
	return (jshort)step(&vox, increment);
}

JNIEXPORT jshort JNICALL FRAMEWORK(Talkset_talkSetVoxDown)(JNIEnv *env, jclass cls, jshort decrement)
{
	return (jshort)step(&vox, -decrement);
}

JNIEXPORT jboolean JNICALL FRAMEWORK(Talkset_isTalkSetEnabled)(JNIEnv *env, jclass cls)
{
	return talksetEnabled;
}

JNIEXPORT jboolean JNICALL FRAMEWORK(Talkset_enableTalkset)(JNIEnv *env, jclass cls, jboolean enable)
{
	talksetEnabled = enable;
	return JNI_TRUE;
}

/* Rings the far end of an enabled talk set: 1 when the call goes out. */
JNIEXPORT jshort JNICALL FRAMEWORK(Talkset_talkSetInitiateCall)(JNIEnv *env, jclass cls)
{
	if (!talksetEnabled)
		return 0;
	printf("Talk set: calling the far end (volume %d, VOX %d)\n", volume, vox);
	fflush(stdout);
	return 1;
}

JNIEXPORT jboolean JNICALL FRAMEWORK(BroadBandLightSource_isBBLSEnabled)(JNIEnv *env, jclass cls)
{
	return lightSourceEnabled;
}

JNIEXPORT jboolean JNICALL FRAMEWORK(BroadBandLightSource_enableBBLS)(JNIEnv *env, jclass cls, jboolean enable)
{
	lightSourceEnabled = enable;
	return JNI_TRUE;
}

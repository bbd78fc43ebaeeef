/*
 * Stand-in for the native library ont.ut.groupServer of the unit (JNI, for framework.Installation):
 * the install folder, the user folders and the company and instrument names of the run, from the
 * settings described in ../standin.h. The user folder stands for the user's data drive too.
 */
#include "standin.h"

#define INSTALLATION(name) Java_com_telromex_cma5000_ont_ut_framework_Installation_##name

static jstring user_folder(JNIEnv *env, const char *sub)
{
	char path[4096];
	standin_user_folder(env, sub, path, sizeof(path));
	return (*env)->NewStringUTF(env, path);
}

static jstring setting(JNIEnv *env, const char *name)
{
	char value[4096];
	standin_setting(env, name, value, sizeof(value));
	return (*env)->NewStringUTF(env, value);
}

JNIEXPORT jstring JNICALL INSTALLATION(GetHomeDir)(JNIEnv *env, jclass cls)
{
	char path[4096];
	if (!standin_setting(env, "CMA5000_HOME", path, sizeof(path)))
		snprintf(path, sizeof(path), ".");
	return (*env)->NewStringUTF(env, path);
}

JNIEXPORT jstring JNICALL INSTALLATION(GetUserDrive)(JNIEnv *env, jclass cls)
{
	return user_folder(env, "");
}

JNIEXPORT jstring JNICALL INSTALLATION(GetUserHomeDir)(JNIEnv *env, jclass cls)
{
	return user_folder(env, "");
}

JNIEXPORT jstring JNICALL INSTALLATION(GetUserLogsDir)(JNIEnv *env, jclass cls)
{
	return user_folder(env, "logs");
}

JNIEXPORT jstring JNICALL INSTALLATION(GetUserTempDir)(JNIEnv *env, jclass cls)
{
	return user_folder(env, "temp");
}

JNIEXPORT jstring JNICALL INSTALLATION(GetUserPropertiesDir)(JNIEnv *env, jclass cls)
{
	return user_folder(env, "properties");
}

JNIEXPORT jstring JNICALL INSTALLATION(GetCompany)(JNIEnv *env, jclass cls)
{
	return setting(env, "CMA5000_COMPANY");
}

JNIEXPORT jstring JNICALL INSTALLATION(GetInstrument)(JNIEnv *env, jclass cls)
{
	return setting(env, "CMA5000_INSTRUMENT");
}

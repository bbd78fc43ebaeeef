/*
 * Stand-in helper shared by the JNI stand-ins of stubs/native (not a library of its own).
 * The settings of a run on this machine come from a Java system property of the same name,
 * else from the environment variable of that name:
 *   CMA5000_HOME        the install folder (the loader reads the same property)
 *   CMA5000_USER        the user folder, default $HOME/.cma5000
 *   CMA5000_COMPANY     the company name (empty: the program's default)
 *   CMA5000_INSTRUMENT  the instrument name (empty: the program's default)
 *   CMA5000_UNIT        "true": the run is on the unit itself (user folders under <user>/<company>)
 */
#ifndef STANDIN_H
#define STANDIN_H

#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Copies the named setting into buf; returns 0 when it is set nowhere. */
static int standin_setting(JNIEnv *env, const char *name, char *buf, size_t size)
{
	jclass systemClass = (*env)->FindClass(env, "java/lang/System");
	jmethodID getProperty = (*env)->GetStaticMethodID(env, systemClass, "getProperty",
		"(Ljava/lang/String;)Ljava/lang/String;");
	jstring key = (*env)->NewStringUTF(env, name);
	jstring value = (jstring)(*env)->CallStaticObjectMethod(env, systemClass, getProperty, key);
	buf[0] = '\0';
	if (value != NULL) {
		const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
		snprintf(buf, size, "%s", chars);
		(*env)->ReleaseStringUTFChars(env, value, chars);
	} else if (getenv(name) != NULL) {
		snprintf(buf, size, "%s", getenv(name));
	}
	return buf[0] != '\0';
}

/* The user folder of the run, followed by sub (may be empty). */
static void standin_user_folder(JNIEnv *env, const char *sub, char *buf, size_t size)
{
	char base[4096];
	if (!standin_setting(env, "CMA5000_USER", base, sizeof(base))) {
		const char *home = getenv("HOME");
		snprintf(base, sizeof(base), "%s/.cma5000", home != NULL ? home : ".");
	}
	if (sub[0] != '\0')
		snprintf(buf, size, "%s/%s", base, sub);
	else
		snprintf(buf, size, "%s", base);
}

#endif

/*
 * Stand-in for the native library ont.ut.WinUtility of the unit (JNI, for framework.WinUtility):
 * the functions the start-up calls. The registry is a plain file, <user folder>/registry (see
 * ../standin.h), one "hive\subkey\name=value" line a value. Windows on this machine get their
 * title bar from the window manager, so the title bar is present and the title bar texts and
 * colours of the unit's own title bar have nothing to change.
 */
#include "standin.h"
#include <sys/stat.h>

#define WINUTILITY(name) Java_com_telromex_cma5000_ont_ut_framework_WinUtility_##name
#define MAX_LINE 8192

JNIEXPORT jboolean JNICALL WINUTILITY(isTitleBarPresent)(JNIEnv *env, jclass cls)
{
	return JNI_TRUE;
}

JNIEXPORT void JNICALL WINUTILITY(setTitleBarTitleString)(JNIEnv *env, jclass cls, jstring title)
{
}

JNIEXPORT void JNICALL WINUTILITY(setTitleBarInstrumentString)(JNIEnv *env, jclass cls, jstring instrument)
{
}

JNIEXPORT void JNICALL WINUTILITY(setTitleBarBackground)(JNIEnv *env, jclass cls, jint red, jint green, jint blue)
{
}

JNIEXPORT void JNICALL WINUTILITY(setTitleBarForeground)(JNIEnv *env, jclass cls, jint red, jint green, jint blue)
{
}

/* "hive\subKey\name" of a value, the key of its line in the registry file */
static void registry_key(JNIEnv *env, jint hive, jstring subKey, jstring name, char *buf, size_t size)
{
	const char *sub = (*env)->GetStringUTFChars(env, subKey, NULL);
	const char *nm = (*env)->GetStringUTFChars(env, name, NULL);
	snprintf(buf, size, "%d\\%s\\%s", (int)hive, sub, nm);
	(*env)->ReleaseStringUTFChars(env, subKey, sub);
	(*env)->ReleaseStringUTFChars(env, name, nm);
}

static void registry_file(JNIEnv *env, char *buf, size_t size)
{
	char folder[4096];
	standin_user_folder(env, "", folder, sizeof(folder));
	mkdir(folder, 0755);
	snprintf(buf, size, "%s/registry", folder);
}

/* Copies the value stored under key into value; returns 0 when there is none. */
static int registry_get(JNIEnv *env, const char *key, char *value, size_t size)
{
	char path[4200], line[MAX_LINE];
	size_t keyLen = strlen(key);
	FILE *file;
	registry_file(env, path, sizeof(path));
	file = fopen(path, "r");
	if (file == NULL)
		return 0;
	while (fgets(line, sizeof(line), file) != NULL) {
		if (strncmp(line, key, keyLen) == 0 && line[keyLen] == '=') {
			line[strcspn(line, "\n")] = '\0';
			snprintf(value, size, "%s", line + keyLen + 1);
			fclose(file);
			return 1;
		}
	}
	fclose(file);
	return 0;
}

/* Stores value under key, replacing the line of an earlier value. */
static jboolean registry_set(JNIEnv *env, const char *key, const char *value)
{
	char path[4200], temp[4300], line[MAX_LINE];
	size_t keyLen = strlen(key);
	FILE *in, *out;
	registry_file(env, path, sizeof(path));
	snprintf(temp, sizeof(temp), "%s.new", path);
	out = fopen(temp, "w");
	if (out == NULL)
		return JNI_FALSE;
	in = fopen(path, "r");
	if (in != NULL) {
		while (fgets(line, sizeof(line), in) != NULL) {
			if (!(strncmp(line, key, keyLen) == 0 && line[keyLen] == '='))
				fputs(line, out);
		}
		fclose(in);
	}
	fprintf(out, "%s=%s\n", key, value);
	if (fclose(out) != 0)
		return JNI_FALSE;
	return rename(temp, path) == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL WINUTILITY(setRegistryKeyString)(JNIEnv *env, jclass cls, jint hive, jstring subKey, jstring name, jstring value)
{
	char key[4096];
	const char *chars;
	jboolean ok;
	registry_key(env, hive, subKey, name, key, sizeof(key));
	chars = (*env)->GetStringUTFChars(env, value, NULL);
	ok = registry_set(env, key, chars);
	(*env)->ReleaseStringUTFChars(env, value, chars);
	return ok;
}

JNIEXPORT jstring JNICALL WINUTILITY(getRegistryKeyString)(JNIEnv *env, jclass cls, jint hive, jstring subKey, jstring name)
{
	char key[4096], value[MAX_LINE];
	registry_key(env, hive, subKey, name, key, sizeof(key));
	if (!registry_get(env, key, value, sizeof(value)))
		return NULL;
	return (*env)->NewStringUTF(env, value);
}

JNIEXPORT jboolean JNICALL WINUTILITY(setRegistryKeyDWORD)(JNIEnv *env, jclass cls, jint hive, jstring subKey, jstring name, jint value)
{
	char key[4096], text[32];
	registry_key(env, hive, subKey, name, key, sizeof(key));
	snprintf(text, sizeof(text), "%d", (int)value);
	return registry_set(env, key, text);
}

JNIEXPORT jint JNICALL WINUTILITY(getRegistryKeyDWORD)(JNIEnv *env, jclass cls, jint hive, jstring subKey, jstring name)
{
	char key[4096], value[MAX_LINE];
	registry_key(env, hive, subKey, name, key, sizeof(key));
	if (!registry_get(env, key, value, sizeof(value)))
		return 0;
	return (jint)strtol(value, NULL, 10);
}

/*
 * Stand-in for the native library ont.ut.MainDll of the unit (JNI, for CMA5000Loader):
 * tells whether the operating system runs in Japanese, from the locale settings of the
 * environment (LC_ALL, LC_MESSAGES, LANG).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jboolean JNICALL Java_com_telromex_cma5000_ont_ut_CMA5000Loader_isJapaneseOS(JNIEnv *env, jclass cls)
{
	const char *names[] = { "LC_ALL", "LC_MESSAGES", "LANG" };
	int i;
	for (i = 0; i < 3; i++) {
		const char *value = getenv(names[i]);
		if (value != NULL && value[0] != '\0')
			return strncmp(value, "ja", 2) == 0 ? JNI_TRUE : JNI_FALSE;
	}
	return JNI_FALSE;
}

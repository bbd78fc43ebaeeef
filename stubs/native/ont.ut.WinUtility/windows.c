/*
 * Stand-in for the window and language functions of the native library ont.ut.WinUtility of the
 * unit (JNI, for framework.WinUtility), as the Setup, keyboard and remote lock dialogs use them.
 * On this machine the window manager owns the windows: a window's handle is a number that
 * stands for the Java window, and the calls that would restyle or raise a native window, set the
 * system colours or switch the backlight leave them as the window manager and display have
 * them. The language and the keyboard layout chosen in Setup are kept in the registry file of
 * startup.c (HKEY_LOCAL_MACHINE\SOFTWARE\WinUtility, values Language and KeyboardUS); the
 * program's own texts follow the Java locale.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define WINUTILITY(name) Java_com_telromex_cma5000_ont_ut_framework_WinUtility_##name
#define HKEY_LOCAL_MACHINE ((jint)0x80000002)
#define LANGUAGE_KEY "SOFTWARE\\WinUtility"
#define SETUP_ENGLISH 3

/* in startup.c of the same library */
JNIEXPORT jboolean JNICALL WINUTILITY(setRegistryKeyString)(JNIEnv *env, jclass cls, jint hive, jstring subKey, jstring name, jstring value);
JNIEXPORT jstring JNICALL WINUTILITY(getRegistryKeyString)(JNIEnv *env, jclass cls, jint hive, jstring subKey, jstring name);

JNIEXPORT jint JNICALL WINUTILITY(getComponentHandle)(JNIEnv *env, jclass cls, jobject component)
{
	jclass systemClass = (*env)->FindClass(env, "java/lang/System");
	jmethodID hash = (*env)->GetStaticMethodID(env, systemClass, "identityHashCode", "(Ljava/lang/Object;)I");
	return (*env)->CallStaticIntMethod(env, systemClass, hash, component) | 1;
}

JNIEXPORT jint JNICALL WINUTILITY(getWindowHandle)(JNIEnv *env, jclass cls, jstring title)
{
	return 0;	/* no native windows but the program's own */
}

JNIEXPORT void JNICALL WINUTILITY(SetWindowAlwaysOnTop)(JNIEnv *env, jclass cls, jint hwnd, jboolean flag) {}
JNIEXPORT void JNICALL WINUTILITY(setWindowActive)(JNIEnv *env, jclass cls, jint hwnd, jboolean flag) {}
JNIEXPORT void JNICALL WINUTILITY(RemoveTitleBar)(JNIEnv *env, jclass cls, jint hwnd) {}
JNIEXPORT void JNICALL WINUTILITY(RemoveSystemMenu)(JNIEnv *env, jclass cls, jint hwnd) {}
JNIEXPORT jint JNICALL WINUTILITY(disableRequestActive)(JNIEnv *env, jclass cls, jint hwnd) { return 0; }
JNIEXPORT jint JNICALL WINUTILITY(setMainFrameProc)(JNIEnv *env, jclass cls, jint hwnd) { return 0; }
JNIEXPORT jint JNICALL WINUTILITY(setForegroundWindow)(JNIEnv *env, jclass cls, jint hwnd) { return 0; }
JNIEXPORT void JNICALL WINUTILITY(setSystemColors)(JNIEnv *env, jclass cls, jintArray controls, jintArray colors) {}
JNIEXPORT void JNICALL WINUTILITY(SetBackLightOn)(JNIEnv *env, jclass cls, jint hwnd, jboolean flag) {}

static jstring language_value(JNIEnv *env, jclass cls, const char *name)
{
	return WINUTILITY(getRegistryKeyString)(env, cls, HKEY_LOCAL_MACHINE,
		(*env)->NewStringUTF(env, LANGUAGE_KEY), (*env)->NewStringUTF(env, name));
}

static jint language_number(JNIEnv *env, jclass cls, const char *name, jint otherwise)
{
	jstring value = language_value(env, cls, name);
	const char *chars;
	jint n;
	if (value == NULL)
		return otherwise;
	chars = (*env)->GetStringUTFChars(env, value, NULL);
	n = (jint)strtol(chars, NULL, 10);
	(*env)->ReleaseStringUTFChars(env, value, chars);
	return n;
}

static jboolean set_language_value(JNIEnv *env, jclass cls, const char *name, int value)
{
	char text[16];
	snprintf(text, sizeof(text), "%d", value);
	return WINUTILITY(setRegistryKeyString)(env, cls, HKEY_LOCAL_MACHINE,
		(*env)->NewStringUTF(env, LANGUAGE_KEY), (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, text));
}

JNIEXPORT jint JNICALL WINUTILITY(GetLanguageID)(JNIEnv *env, jclass cls)
{
	return language_number(env, cls, "Language", SETUP_ENGLISH);
}

JNIEXPORT jboolean JNICALL WINUTILITY(IsKeyboardUS)(JNIEnv *env, jclass cls)
{
	return language_number(env, cls, "KeyboardUS", 1) != 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL WINUTILITY(SetLanguage)(JNIEnv *env, jclass cls, jint languageID, jboolean useUsKeyboard,
	jboolean jackLocal, jstring languageFolder)
{
	return set_language_value(env, cls, "Language", languageID)
		&& set_language_value(env, cls, "KeyboardUS", useUsKeyboard ? 1 : 0);
}

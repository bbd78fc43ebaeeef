/*
 * Stand-in for the database functions of the native library ont.ut.WinUtility of the unit (JNI,
 * for framework.OTPDatabase): on this machine the optical test project databases are opened
 * through UCanAccess by their file name, which makes a missing .mdb file on the first connection.
 * So an ODBC data source has nothing to register, making a database file checks that its folder
 * takes files, and deleting one removes the file.
 */
#include <jni.h>
#include <limits.h>
#include <string.h>
#include <unistd.h>

#define WINUTILITY(name) Java_com_telromex_cma5000_ont_ut_framework_WinUtility_##name

JNIEXPORT jboolean JNICALL WINUTILITY(CreateDatabaseFile)(JNIEnv *env, jclass cls, jstring pathAndName)
{
	const char *path = (*env)->GetStringUTFChars(env, pathAndName, NULL);
	char folder[PATH_MAX];
	char *slash;
	int ok;
	strncpy(folder, path, sizeof(folder) - 1);
	folder[sizeof(folder) - 1] = '\0';
	slash = strrchr(folder, '/');
	if (slash != NULL)
		*slash = '\0';
	ok = access(slash != NULL ? folder : ".", W_OK) == 0;
	(*env)->ReleaseStringUTFChars(env, pathAndName, path);
	return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL WINUTILITY(DeleteDatabaseFile)(JNIEnv *env, jclass cls, jstring pathAndName)
{
	const char *path = (*env)->GetStringUTFChars(env, pathAndName, NULL);
	int ok = unlink(path) == 0;
	(*env)->ReleaseStringUTFChars(env, pathAndName, path);
	return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL WINUTILITY(CreateDataSource)(JNIEnv *env, jclass cls, jstring dsn, jstring pathAndName)
{
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL WINUTILITY(DeleteDataSource)(JNIEnv *env, jclass cls, jstring dsn, jstring pathAndName)
{
	return JNI_TRUE;
}

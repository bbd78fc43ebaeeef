/*
 * Stand-in for the native library ont.ut.groupServer of the unit (JNI, for framework.Installation):
 * the install folder, the user folders and the company and instrument names of the run, from the
 * settings described in ../standin.h. The user folder stands for the user's data drive too.
 * A new user's properties folder starts with the installation's default settings
 * (<install>/properties/ont.ut.framework.properties), as the unit's setup gives them; on the unit
 * (CMA5000_UNIT "true") that is <user>/<company>/properties, where Installation puts it.
 */
#include "standin.h"
#include <sys/stat.h>
#include <unistd.h>

#define INSTALLATION(name) Java_com_telromex_cma5000_ont_ut_framework_Installation_##name

static jstring user_folder(JNIEnv *env, const char *sub)
{
	char path[4096];
	standin_user_folder(env, sub, path, sizeof(path));
	return (*env)->NewStringUTF(env, path);
}

static void seed_user_properties(JNIEnv *env, const char *folder);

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
	char unit[16], company[256], sub[300], path[4096];
	/* on the unit the user folders are <drive>/<company>/..., the company by default NetTest */
	if (standin_setting(env, "CMA5000_UNIT", unit, sizeof(unit)) && strcmp(unit, "true") == 0) {
		if (!standin_setting(env, "CMA5000_COMPANY", company, sizeof(company)))
			snprintf(company, sizeof(company), "NetTest");
		standin_user_folder(env, "", path, sizeof(path));
		mkdir(path, 0755);
		standin_user_folder(env, company, path, sizeof(path));
		mkdir(path, 0755);
		snprintf(sub, sizeof(sub), "%s/properties", company);
		standin_user_folder(env, sub, path, sizeof(path));
		seed_user_properties(env, path);
	}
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

/* Copies the installation's default settings into a user properties folder that has none. */
static void seed_user_properties(JNIEnv *env, const char *folder)
{
	char install[4096], from[4200], to[4200], buf[8192];
	FILE *in, *out;
	size_t n;
	if (!standin_setting(env, "CMA5000_HOME", install, sizeof(install)))
		return;
	snprintf(from, sizeof(from), "%s/properties/ont.ut.framework.properties", install);
	snprintf(to, sizeof(to), "%s/ont.ut.framework.properties", folder);
	if (access(to, F_OK) == 0 || (in = fopen(from, "rb")) == NULL)
		return;
	mkdir(folder, 0755);
	out = fopen(to, "wb");
	if (out != NULL) {
		while ((n = fread(buf, 1, sizeof(buf), in)) > 0)
			fwrite(buf, 1, n, out);
		fclose(out);
	}
	fclose(in);
}

JNIEXPORT jstring JNICALL INSTALLATION(GetUserPropertiesDir)(JNIEnv *env, jclass cls)
{
	char path[4096], base[4096];
	standin_user_folder(env, "", base, sizeof(base));
	mkdir(base, 0755);
	standin_user_folder(env, "properties", path, sizeof(path));
	seed_user_properties(env, path);
	return (*env)->NewStringUTF(env, path);
}

JNIEXPORT jstring JNICALL INSTALLATION(GetCompany)(JNIEnv *env, jclass cls)
{
	return setting(env, "CMA5000_COMPANY");
}

JNIEXPORT jstring JNICALL INSTALLATION(GetInstrument)(JNIEnv *env, jclass cls)
{
	return setting(env, "CMA5000_INSTRUMENT");
}

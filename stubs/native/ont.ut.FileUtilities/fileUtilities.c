/*
 * Stand-in for the native library ont.ut.FileUtilities of the unit (JNI, for framework.fileUtilities):
 * drives and file operations on this machine's folders.
 *
 * Drives: the unit's drive letters are the entries "X:\" of the program's working directory, links
 * to folders. A link whose folder is gone (left by an earlier run) is removed. When the working
 * directory has none, drive C: is made a link to the install folder and drive D: to the user folder
 * (the settings of ../standin.h), so a path like "D:\" opens the user folder. There is no floppy and
 * no recordable (CD-R) drive.
 *
 * File operations: the names of one operation come in one string, separated by a newline (the
 * explorer's FILE_LIST_SEPARATOR); the target is a folder. Copy and move never overwrite: a name
 * that already stands in the target folder, or a folder copied into itself, is left out and the
 * operation reports false. Delete removes folders with their content. Rename fails when the new
 * name exists.
 */
#include "standin.h"
#include <dirent.h>
#include <errno.h>
#include <fcntl.h>
#include <limits.h>
#include <sys/stat.h>
#include <sys/statvfs.h>
#include <unistd.h>

#define FILEUTILITIES(name) Java_com_telromex_cma5000_ont_ut_framework_fileUtilities_##name
#define LIST_SEPARATOR '\n'

static int is_dir(const char *path)
{
	struct stat st;
	return stat(path, &st) == 0 && S_ISDIR(st.st_mode);
}

static int exists(const char *path)
{
	struct stat st;
	return lstat(path, &st) == 0;
}

/* Makes the default drive links when the working directory has no drive at all; a link whose
 * folder is gone is removed first. */
static void default_drives(JNIEnv *env)
{
	char name[4] = "?:\\", setting[4096], folder[PATH_MAX];
	DIR *dir = opendir(".");
	struct dirent *e;
	struct stat st;
	int found = 0;
	if (dir == NULL)
		return;
	while ((e = readdir(dir)) != NULL)
		if (strlen(e->d_name) == 3 && e->d_name[1] == ':' && e->d_name[2] == '\\'
			&& !(stat(e->d_name, &st) != 0 && errno == ENOENT && unlink(e->d_name) == 0))
			found = 1;
	closedir(dir);
	if (found)
		return;
	if (standin_setting(env, "CMA5000_HOME", setting, sizeof(setting)) && realpath(setting, folder) != NULL) {
		name[0] = 'C';
		if (symlink(folder, name) != 0)
			perror("FileUtilities: drive C:");
	}
	standin_user_folder(env, "", setting, sizeof(setting));
	mkdir(setting, 0755);
	if (realpath(setting, folder) != NULL) {
		name[0] = 'D';
		if (symlink(folder, name) != 0)
			perror("FileUtilities: drive D:");
	}
}

JNIEXPORT jstring JNICALL FILEUTILITIES(getDrives)(JNIEnv *env, jclass cls)
{
	char letters[27] = "", name[4] = "?:\\";
	int n = 0;
	char c;
	default_drives(env);
	for (c = 'A'; c <= 'Z'; c++) {
		name[0] = c;
		if (is_dir(name))
			letters[n++] = c;
	}
	letters[n] = '\0';
	return (*env)->NewStringUTF(env, letters);
}

/* Sizes of the drive in MB, as the explorer shows them ("...MB"). */
JNIEXPORT jobject JNICALL FILEUTILITIES(getDriveProperties)(JNIEnv *env, jclass cls, jstring drive)
{
	jclass propsClass = (*env)->FindClass(env, "com/telromex/cma5000/ont/ut/framework/driveProperties");
	jmethodID init = (*env)->GetMethodID(env, propsClass, "<init>", "()V");
	jobject props = (*env)->NewObject(env, propsClass, init);
	const char *path = (*env)->GetStringUTFChars(env, drive, NULL);
	struct statvfs vfs;
	if (statvfs(path, &vfs) == 0) {
		const jlong mb = 1024 * 1024;
		(*env)->SetLongField(env, props, (*env)->GetFieldID(env, propsClass, "totalNumberOfBytes", "J"),
			(jlong)vfs.f_blocks * vfs.f_frsize / mb);
		(*env)->SetLongField(env, props, (*env)->GetFieldID(env, propsClass, "totalNumberOfFreeBytes", "J"),
			(jlong)vfs.f_bfree * vfs.f_frsize / mb);
		(*env)->SetLongField(env, props, (*env)->GetFieldID(env, propsClass, "freeBytesAvailableToCaller", "J"),
			(jlong)vfs.f_bavail * vfs.f_frsize / mb);
		(*env)->SetBooleanField(env, props, (*env)->GetFieldID(env, propsClass, "valid", "Z"), JNI_TRUE);
	}
	(*env)->ReleaseStringUTFChars(env, drive, path);
	return props;
}

JNIEXPORT void JNICALL FILEUTILITIES(formatFloppy)(JNIEnv *env, jclass cls)
{
	/* no floppy drive on this machine */
}

static int copy_file(const char *from, const char *to)
{
	char buf[65536];
	ssize_t n;
	struct stat st;
	int in, out, ok = 1;
	if ((in = open(from, O_RDONLY)) < 0)
		return 0;
	fstat(in, &st);
	if ((out = open(to, O_WRONLY | O_CREAT | O_EXCL, st.st_mode & 0777)) < 0) {
		close(in);
		return 0;
	}
	while ((n = read(in, buf, sizeof(buf))) > 0)
		if (write(out, buf, n) != n) {
			ok = 0;
			break;
		}
	if (n < 0)
		ok = 0;
	close(in);
	if (close(out) != 0)
		ok = 0;
	return ok;
}

static int copy_tree(const char *from, const char *to)
{
	DIR *dir;
	struct dirent *e;
	int ok = 1;
	if (!is_dir(from))
		return copy_file(from, to);
	if (mkdir(to, 0755) != 0 || (dir = opendir(from)) == NULL)
		return 0;
	while ((e = readdir(dir)) != NULL) {
		char f[PATH_MAX], t[PATH_MAX];
		if (strcmp(e->d_name, ".") == 0 || strcmp(e->d_name, "..") == 0)
			continue;
		snprintf(f, sizeof(f), "%s/%s", from, e->d_name);
		snprintf(t, sizeof(t), "%s/%s", to, e->d_name);
		ok &= copy_tree(f, t);
	}
	closedir(dir);
	return ok;
}

static int delete_tree(const char *path)
{
	struct stat st;
	DIR *dir;
	struct dirent *e;
	int ok = 1;
	if (lstat(path, &st) != 0)
		return 0;
	if (!S_ISDIR(st.st_mode))
		return unlink(path) == 0;
	if ((dir = opendir(path)) == NULL)
		return 0;
	while ((e = readdir(dir)) != NULL) {
		char p[PATH_MAX];
		if (strcmp(e->d_name, ".") == 0 || strcmp(e->d_name, "..") == 0)
			continue;
		snprintf(p, sizeof(p), "%s/%s", path, e->d_name);
		ok &= delete_tree(p);
	}
	closedir(dir);
	return ok && rmdir(path) == 0;
}

/* The target of one source: the target folder and the source's own name. 0 when it may not be written. */
static int target_of(const char *from, const char *folder, char *to, size_t size)
{
	char realFrom[PATH_MAX], realFolder[PATH_MAX];
	const char *slash = strrchr(from, '/');
	const char *name = slash != NULL ? slash + 1 : from;
	size_t len;
	snprintf(to, size, "%s/%s", folder, name);
	if (exists(to) || realpath(from, realFrom) == NULL || realpath(folder, realFolder) == NULL)
		return 0;
	/* a folder may not go into itself or one of its sub-folders */
	len = strlen(realFrom);
	if (strncmp(realFolder, realFrom, len) == 0 && (realFolder[len] == '\0' || realFolder[len] == '/'))
		return 0;
	return 1;
}

/* Runs op on each name of the list; true when all succeeded. */
static jboolean each(JNIEnv *env, jstring list, jstring folder, int (*op)(const char *, const char *))
{
	const char *chars = (*env)->GetStringUTFChars(env, list, NULL);
	const char *dest = folder != NULL ? (*env)->GetStringUTFChars(env, folder, NULL) : NULL;
	char *names = strdup(chars), *name, *next;
	int ok = 1;
	for (name = names; name != NULL && *name != '\0'; name = next) {
		next = strchr(name, LIST_SEPARATOR);
		if (next != NULL)
			*next++ = '\0';
		ok &= op(name, dest);
	}
	free(names);
	(*env)->ReleaseStringUTFChars(env, list, chars);
	if (dest != NULL)
		(*env)->ReleaseStringUTFChars(env, folder, dest);
	return ok ? JNI_TRUE : JNI_FALSE;
}

static int copy_op(const char *from, const char *folder)
{
	char to[PATH_MAX];
	return target_of(from, folder, to, sizeof(to)) && copy_tree(from, to);
}

static int move_op(const char *from, const char *folder)
{
	char to[PATH_MAX];
	if (!target_of(from, folder, to, sizeof(to)))
		return 0;
	if (rename(from, to) == 0)
		return 1;
	/* another file system: copy, then delete the source */
	return errno == EXDEV && copy_tree(from, to) && delete_tree(from);
}

static int delete_op(const char *path, const char *unused)
{
	return delete_tree(path);
}

JNIEXPORT jboolean JNICALL FILEUTILITIES(copy)(JNIEnv *env, jclass cls, jstring from, jstring to)
{
	return each(env, from, to, copy_op);
}

JNIEXPORT jboolean JNICALL FILEUTILITIES(move)(JNIEnv *env, jclass cls, jstring from, jstring to)
{
	return each(env, from, to, move_op);
}

JNIEXPORT jboolean JNICALL FILEUTILITIES(delete)(JNIEnv *env, jclass cls, jstring from)
{
	return each(env, from, NULL, delete_op);
}

JNIEXPORT jboolean JNICALL FILEUTILITIES(rename)(JNIEnv *env, jclass cls, jstring from, jstring to)
{
	const char *f = (*env)->GetStringUTFChars(env, from, NULL);
	const char *t = (*env)->GetStringUTFChars(env, to, NULL);
	int ok = !exists(t) && rename(f, t) == 0;
	(*env)->ReleaseStringUTFChars(env, from, f);
	(*env)->ReleaseStringUTFChars(env, to, t);
	return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL FILEUTILITIES(isRecordableDrivePresentNative)(JNIEnv *env, jclass cls)
{
	return JNI_FALSE;
}

JNIEXPORT jstring JNICALL FILEUTILITIES(getRecordableDriveLetterNative)(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL FILEUTILITIES(getRecordableDriveFolderNative)(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL FILEUTILITIES(burn)(JNIEnv *env, jclass cls)
{
	/* no recordable drive on this machine */
}

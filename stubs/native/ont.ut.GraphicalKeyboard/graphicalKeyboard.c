/*
 * Stand-in for the native library ont.ut.GraphicalKeyboard of the unit (JNI, for
 * framework.NJniKeyboard): the labels of the keys of the US keyboard layout, and key presses
 * sent to this machine's display as if typed (through java.awt.Robot).
 * The main keys are named by their PC scan codes (set 1, 0xE0 prefixed ones as 0xE0nn), the
 * keypad keys by their Windows virtual-key codes; its digits and point are pressed as the main
 * keys' (the display takes the keypad's for navigation keys while Num Lock is off).
 */
#include <jni.h>
#include <string.h>

#define KEYBOARD(name) Java_com_telromex_cma5000_ont_ut_framework_NJniKeyboard_##name

/* A key: its code, the java.awt.event.KeyEvent code to press, its label plain and shifted. */
typedef struct { int code; int vk; int plain; int shifted; } Key;

/* Main keys by scan code. Letters: plain lower case, shifted upper case. */
static const Key scanKeys[] = {
	{ 1, 27, 0, 0 },		/* Esc */
	{ 2, '1', '1', '!' }, { 3, '2', '2', '@' }, { 4, '3', '3', '#' }, { 5, '4', '4', '$' },
	{ 6, '5', '5', '%' }, { 7, '6', '6', '^' }, { 8, '7', '7', '&' }, { 9, '8', '8', '*' },
	{ 10, '9', '9', '(' }, { 11, '0', '0', ')' }, { 12, 45, '-', '_' }, { 13, 61, '=', '+' },
	{ 14, 8, 0, 0 },		/* Backspace */
	{ 15, 9, 0, 0 },		/* Tab */
	{ 16, 'Q', 'q', 'Q' }, { 17, 'W', 'w', 'W' }, { 18, 'E', 'e', 'E' }, { 19, 'R', 'r', 'R' },
	{ 20, 'T', 't', 'T' }, { 21, 'Y', 'y', 'Y' }, { 22, 'U', 'u', 'U' }, { 23, 'I', 'i', 'I' },
	{ 24, 'O', 'o', 'O' }, { 25, 'P', 'p', 'P' }, { 26, 91, '[', '{' }, { 27, 93, ']', '}' },
	{ 28, 10, 0, 0 },		/* Enter */
	{ 29, 17, 0, 0 },		/* Ctrl */
	{ 30, 'A', 'a', 'A' }, { 31, 'S', 's', 'S' }, { 32, 'D', 'd', 'D' }, { 33, 'F', 'f', 'F' },
	{ 34, 'G', 'g', 'G' }, { 35, 'H', 'h', 'H' }, { 36, 'J', 'j', 'J' }, { 37, 'K', 'k', 'K' },
	{ 38, 'L', 'l', 'L' }, { 39, 59, ';', ':' }, { 40, 222, '\'', '"' }, { 41, 192, '`', '~' },
	{ 42, 16, 0, 0 },		/* left Shift */
	{ 43, 92, '\\', '|' },
	{ 44, 'Z', 'z', 'Z' }, { 45, 'X', 'x', 'X' }, { 46, 'C', 'c', 'C' }, { 47, 'V', 'v', 'V' },
	{ 48, 'B', 'b', 'B' }, { 49, 'N', 'n', 'N' }, { 50, 'M', 'm', 'M' }, { 51, 44, ',', '<' },
	{ 52, 46, '.', '>' }, { 53, 47, '/', '?' },
	{ 54, 16, 0, 0 },		/* right Shift */
	{ 56, 18, 0, 0 },		/* Alt */
	{ 57, 32, ' ', ' ' },	/* Space */
	{ 58, 20, 0, 0 },		/* Caps Lock */
	{ 59, 112, 0, 0 }, { 60, 113, 0, 0 }, { 61, 114, 0, 0 }, { 62, 115, 0, 0 }, { 63, 116, 0, 0 },
	{ 64, 117, 0, 0 }, { 65, 118, 0, 0 }, { 66, 119, 0, 0 }, { 67, 120, 0, 0 }, { 68, 121, 0, 0 },
	{ 87, 122, 0, 0 }, { 88, 123, 0, 0 },	/* F1 to F12 */
	{ 83, 127, 0, 0 },		/* Delete */
	{ 0xE01D, 17, 0, 0 },	/* right Ctrl */
	{ 0xE038, 18, 0, 0 },	/* right Alt */
	{ 0xE047, 36, 0, 0 }, { 0xE048, 38, 0, 0 }, { 0xE049, 33, 0, 0 }, { 0xE04B, 37, 0, 0 },
	{ 0xE04D, 39, 0, 0 }, { 0xE04F, 35, 0, 0 }, { 0xE050, 40, 0, 0 }, { 0xE051, 34, 0, 0 },
	{ 0xE053, 127, 0, 0 },	/* Home, arrows, End, Page Up/Down, Delete */
};

/* Keypad keys by Windows virtual-key code. */
static const Key virtualKeys[] = {
	{ 96, '0', '0', '0' }, { 97, '1', '1', '1' }, { 98, '2', '2', '2' }, { 99, '3', '3', '3' },
	{ 100, '4', '4', '4' }, { 101, '5', '5', '5' }, { 102, '6', '6', '6' }, { 103, '7', '7', '7' },
	{ 104, '8', '8', '8' }, { 105, '9', '9', '9' },
	{ 65, 'A', 'A', 'A' }, { 66, 'B', 'B', 'B' }, { 67, 'C', 'C', 'C' }, { 68, 'D', 'D', 'D' },
	{ 69, 'E', 'E', 'E' }, { 70, 'F', 'F', 'F' },
	{ 109, 109, '-', '-' }, { 110, 46, '.', '.' }, { 188, 44, ',', ',' },
	{ 8, 8, 0, 0 }, { 46, 127, 0, 0 },	/* Backspace, Delete */
};

static const Key *find(const Key *keys, int count, int code)
{
	int i;
	for (i = 0; i < count; i++)
		if (keys[i].code == code)
			return &keys[i];
	return NULL;
}

#define SCAN(code) find(scanKeys, sizeof(scanKeys) / sizeof(Key), code)
#define VIRTUAL(code) find(virtualKeys, sizeof(virtualKeys) / sizeof(Key), code)

static int is_letter(const Key *k)
{
	return k->plain >= 'a' && k->plain <= 'z';
}

/* Presses (down) or releases (up) a key on this machine's display. */
static void press(JNIEnv *env, const Key *key, int down, int up)
{
	static jobject robot = NULL;
	jclass robotClass = (*env)->FindClass(env, "java/awt/Robot");
	if (key == NULL || robotClass == NULL)
		return;
	if (robot == NULL) {
		jobject r = (*env)->NewObject(env, robotClass, (*env)->GetMethodID(env, robotClass, "<init>", "()V"));
		if (r == NULL || (*env)->ExceptionCheck(env))
			return;
		robot = (*env)->NewGlobalRef(env, r);
	}
	if (down)
		(*env)->CallVoidMethod(env, robot, (*env)->GetMethodID(env, robotClass, "keyPress", "(I)V"), key->vk);
	if (up)
		(*env)->CallVoidMethod(env, robot, (*env)->GetMethodID(env, robotClass, "keyRelease", "(I)V"), key->vk);
}

/*
 * Labels of the keys: row 0 unused, then plain, shifted, with Caps Lock, and shifted with Caps
 * Lock, one character a key (0 for a key without a label).
 */
JNIEXPORT jobjectArray JNICALL KEYBOARD(GetDisplayNames)(JNIEnv *env, jclass cls, jintArray scanCodes)
{
	jsize n = (*env)->GetArrayLength(env, scanCodes);
	jint *codes = (*env)->GetIntArrayElements(env, scanCodes, NULL);
	jobjectArray rows = (*env)->NewObjectArray(env, 5, (*env)->FindClass(env, "[I"), NULL);
	jint *names[5];
	jintArray arrays[5];
	int r, i;
	for (r = 0; r < 5; r++) {
		arrays[r] = (*env)->NewIntArray(env, n);
		names[r] = (*env)->GetIntArrayElements(env, arrays[r], NULL);
	}
	for (i = 0; i < n; i++) {
		const Key *k = SCAN(codes[i]);
		names[0][i] = 0;
		names[1][i] = k != NULL ? k->plain : 0;
		names[2][i] = k != NULL ? k->shifted : 0;
		names[3][i] = k != NULL ? (is_letter(k) ? k->shifted : k->plain) : 0;
		names[4][i] = k != NULL ? (is_letter(k) ? k->plain : k->shifted) : 0;
	}
	for (r = 0; r < 5; r++) {
		(*env)->ReleaseIntArrayElements(env, arrays[r], names[r], 0);
		(*env)->SetObjectArrayElement(env, rows, r, arrays[r]);
	}
	(*env)->ReleaseIntArrayElements(env, scanCodes, codes, JNI_ABORT);
	return rows;
}

JNIEXPORT jintArray JNICALL KEYBOARD(GetDisplayNamesN)(JNIEnv *env, jclass cls, jintArray virtualCodes)
{
	jsize n = (*env)->GetArrayLength(env, virtualCodes);
	jint *codes = (*env)->GetIntArrayElements(env, virtualCodes, NULL);
	jintArray result = (*env)->NewIntArray(env, n);
	jint *names = (*env)->GetIntArrayElements(env, result, NULL);
	int i;
	for (i = 0; i < n; i++) {
		const Key *k = VIRTUAL(codes[i]);
		names[i] = k != NULL ? k->plain : 0;
	}
	(*env)->ReleaseIntArrayElements(env, result, names, 0);
	(*env)->ReleaseIntArrayElements(env, virtualCodes, codes, JNI_ABORT);
	return result;
}

JNIEXPORT void JNICALL KEYBOARD(KeyDown)(JNIEnv *env, jclass cls, jint scanCode)
{
	press(env, SCAN(scanCode), 1, 0);
}

JNIEXPORT void JNICALL KEYBOARD(KeyUp)(JNIEnv *env, jclass cls, jint scanCode)
{
	press(env, SCAN(scanCode), 0, 1);
}

JNIEXPORT void JNICALL KEYBOARD(KeyDownUp)(JNIEnv *env, jclass cls, jint scanCode)
{
	press(env, SCAN(scanCode), 1, 1);
}

JNIEXPORT void JNICALL KEYBOARD(KeyDownUpN)(JNIEnv *env, jclass cls, jint virtualCode)
{
	press(env, VIRTUAL(virtualCode), 1, 1);
}

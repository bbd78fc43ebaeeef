/*
 * Stand-in for the printing functions of the native library ont.ut.WinUtility of the unit (JNI, for
 * framework.WinUtility and framework.Printer). This machine has two printers:
 *   "Printer" on port "FILE:"       writes each printed page as a PNG image into <user folder>/printer
 *   "PDF Writer" on port "CPWPT065:" writes the page as a PDF to the file named by the registry value
 *                                    Software\PDF Writer\OutputFile (HKEY_CURRENT_USER), as the unit's
 *                                    PDF printer driver does
 * Both take letter and A4 paper. The screen capture and the page are made by the Java class
 * standin.Printing (stubs/java), which this file calls.
 */
#include "standin.h"
#include <sys/stat.h>

#define WINUTILITY(name) Java_com_telromex_cma5000_ont_ut_framework_WinUtility_##name
#define PRINTER_CLASS "com/telromex/cma5000/ont/ut/framework/Printer"
#define PRINTING_CLASS "standin/Printing"
#define HKEY_CURRENT_USER (-2147483647)

static const char *printerNames[] = { "Printer", "PDF Writer" };
static const char *printerPorts[] = { "FILE:", "CPWPT065:" };
#define NUM_PRINTERS 2

/* in startup.c of the same library */
JNIEXPORT jstring JNICALL WINUTILITY(getRegistryKeyString)(JNIEnv *env, jclass cls, jint key, jstring subKey, jstring name);

JNIEXPORT void JNICALL WINUTILITY(getPrintersList)(JNIEnv *env, jclass cls, jboolean includingNetworkPrinters)
{
	jclass printer = (*env)->FindClass(env, PRINTER_CLASS);
	jmethodID addPrinter = (*env)->GetStaticMethodID(env, printer, "addPrinter", "(Ljava/lang/String;Ljava/lang/String;)V");
	int i;
	for (i = 0; i < NUM_PRINTERS; i++)
		(*env)->CallStaticVoidMethod(env, printer, addPrinter,
			(*env)->NewStringUTF(env, printerNames[i]), (*env)->NewStringUTF(env, printerPorts[i]));
}

JNIEXPORT void JNICALL WINUTILITY(getPapersList)(JNIEnv *env, jclass cls, jstring printerName, jstring port)
{
	jclass printer = (*env)->FindClass(env, PRINTER_CLASS);
	jmethodID addPaper = (*env)->GetStaticMethodID(env, printer, "addPrinterPaper",
		"(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V");
	(*env)->CallStaticVoidMethod(env, printer, addPaper, printerName, port, (*env)->NewStringUTF(env, "Letter"), 1);
	(*env)->CallStaticVoidMethod(env, printer, addPaper, printerName, port, (*env)->NewStringUTF(env, "A4"), 9);
}

static void call_printing(JNIEnv *env, const char *method)
{
	jclass printing = (*env)->FindClass(env, PRINTING_CLASS);
	(*env)->CallStaticVoidMethod(env, printing, (*env)->GetStaticMethodID(env, printing, method, "()V"));
}

JNIEXPORT void JNICALL WINUTILITY(captureScreen)(JNIEnv *env, jclass cls)
{
	call_printing(env, "capture");
}

JNIEXPORT void JNICALL WINUTILITY(releaseScreen)(JNIEnv *env, jclass cls)
{
	call_printing(env, "release");
}

/* Prints the captured screen on one page of the given orientation (1 portrait, 2 landscape) and paper. */
JNIEXPORT void JNICALL WINUTILITY(printScreen)(JNIEnv *env, jclass cls, jstring printerName, jstring port,
	jint orientation, jint paperType)
{
	jclass printing = (*env)->FindClass(env, PRINTING_CLASS);
	const char *portChars = (*env)->GetStringUTFChars(env, port, NULL);
	jstring file = NULL;
	if (strcmp(portChars, printerPorts[1]) == 0) {
		jstring subKey = (*env)->NewStringUTF(env, "Software\\PDF Writer");
		file = WINUTILITY(getRegistryKeyString)(env, cls, HKEY_CURRENT_USER, subKey, (*env)->NewStringUTF(env, "OutputFile"));
		(*env)->CallStaticVoidMethod(env, printing,
			(*env)->GetStaticMethodID(env, printing, "printPdf", "(Ljava/lang/String;II)V"), file, orientation, paperType);
	} else {
		char folder[4096];
		standin_user_folder(env, "printer", folder, sizeof(folder));
		(*env)->CallStaticVoidMethod(env, printing,
			(*env)->GetStaticMethodID(env, printing, "printImage", "(Ljava/lang/String;II)V"),
			(*env)->NewStringUTF(env, folder), orientation, paperType);
	}
	(*env)->ReleaseStringUTFChars(env, port, portChars);
}

JNIEXPORT void JNICALL WINUTILITY(setDefaultPrinter)(JNIEnv *env, jclass cls, jstring printerName)
{
	/* the printer chosen in Setup is the one the program prints to */
}

JNIEXPORT void JNICALL WINUTILITY(setPrinterOnLine)(JNIEnv *env, jclass cls, jstring printerName)
{
	/* both printers are always on line */
}

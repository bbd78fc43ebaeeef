/*
 * List entry for a test project file with its own fixed extension.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;

class OTPTestProjectFileListItem extends FileListItem {
  OTPTestProjectFileListItem(File testProjectFile) { super(testProjectFile); }
  String getExtension() { return "helpme"; }
}

/*
 * Wraps a native library of drive and file operations behind static methods, each of which first
 * checks the shared loaded flag set by the static initializer and throws an Exception carrying
 * LOAD_FAILURE when it is false. Copy, move, delete, rename, format and burn run their native call
 * on a newly started thread and return at once. All of these except format then refresh the given
 * explorer on the Swing event thread through FileOperationThread.updateExplorer. Drive listing and
 * the recordable-drive queries run on the caller's thread, and convertCdrTempPathToCd builds on
 * them to rewrite paths.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.SwingUtilities;

public class fileUtilities {
	
	/**
	 *	Library for the implementation of te native file utilities.
	 */
	private static final String FILEUTILITY_LIBRARY	=	"ont.ut.FileUtilities";

	/*
	 *	Message used when the library is not loaded.
	 */
	private static final String LOAD_FAILURE	=	"File utility library failure [" + FILEUTILITY_LIBRARY + "]";

	/*
	 *	Libraries loaded flag.
	 */	
	private static boolean loaded;

	/**
	 * Statics are executed at class-load time.
	 */
	static {
		// Runs once when the class loads and is never retried, so after a failed load every later
		// call to a wrapper throws LOAD_FAILURE.
		try {
			System.loadLibrary(FILEUTILITY_LIBRARY);
			loaded = true;
			SystemMonitor.normal("Loaded file utility library [" + FILEUTILITY_LIBRARY + "]");
		} catch (UnsatisfiedLinkError e) {
			loaded = false;
			SystemMonitor.throwable(e, "Failed to load file utility library [" + FILEUTILITY_LIBRARY + "]");
		}
	}
	
	/*
	 *	Do not allow the creation of a new instance.
	 */	
	private fileUtilities() {
		super();
	}

	private static native driveProperties getDriveProperties(String drive);

	private static native void formatFloppy();

	private static native boolean copy(String from, String to);

	private static native boolean move(String from, String to);

	private static native boolean delete(String from);

	private static native boolean rename(String from, String to);

	private static native String getDrives();
	
	private static native boolean isRecordableDrivePresentNative();
	
	private static native String getRecordableDriveLetterNative();

	private static native String getRecordableDriveFolderNative();

	private static native void burn();

	/**
	 * Checks only that the second and third characters are ':' and '\', so "C:\" passes while "C:"
	 * or "C\" fail. A string shorter than three characters makes substring throw
	 * StringIndexOutOfBoundsException, and a null drive throws NullPointerException.
	 */
	public static driveProperties getDriveProps(final String drive) 
		throws Exception {
		
		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		} else {
			boolean valid = false;
	
			if (   ( (drive.substring(1,2)).equals(":")  )
				&& ( (drive.substring(2,3)).equals("\\") ) ) {
				valid = true;
			}

			if (!valid) {
				throw new Exception("Specified is not valid drive.");
			} else {
				return getDriveProperties(drive);
			}
		}
	}

	/**
	 * Maps a path under the recordable drive's folder onto its drive letter, matching the prefix
	 * without regard to case. For example, folder "C:\Burn" (length 8), file "c:\burn\a.txt" and
	 * letter "E:" give "E:\a.txt". Any exception, including an unloaded library, leaves the name
	 * unchanged.
	 */
	public static String convertCdrTempPathToCd(String fileName) {

		try {
			String recDrvLetter = "";
			String recDrvFolder = "";
			if(isRecordableDrivePresent()) {
				recDrvFolder = getRecordableDriveFolder();
				// Replace temp directory with recordable drive letter
				int pathLen = recDrvFolder.length();
				int nameLen = fileName.length();
				// pathLen <= nameLen keeps substring in range, and a name equal to the folder
				// becomes just the letter.
				if ((pathLen <= nameLen) &&
					(recDrvFolder.equalsIgnoreCase(fileName.substring(0, pathLen)))) {
					recDrvLetter = getRecordableDriveLetter();
					fileName = recDrvLetter + fileName.substring(pathLen, nameLen);
				}
			}
		} catch(Exception e) {
			// We're ok just return original filename.
		}
		return fileName;
	}	

	/**
	 * Returns as soon as the thread starts. No explorer is refreshed and the outcome is not
	 * reported to the caller.
	 */
	static void formatFloppyDrive() 
		throws Exception {
		
		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		}
		/**
		 *	Run the native operation on a spawned thread.
		 */						
		Thread trd = new Thread() {
			public void run() {
				formatFloppy();
			}
		};
		
		trd.start();
	}

	/**
	 * The caller returns before the copy finishes, and the explorer is refreshed on the worker
	 * thread once the native call returns.
	 */
	static void copyFiles(final explorer callback, final String from, final String to)
		throws Exception {
		
		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		}
		/**
		 *	Run the native operation on a spawned thread.
		 */						
		FileOperationThread trd = new FileOperationThread(callback, from, to) {
			public void run() {
				copy(getFrom(), getTo());
				updateExplorer();
			}
		};
		
		trd.start();
	}

	static void moveFiles(final explorer callback, final String from, final String to)
		throws Exception {
		
		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		}

		/**
		 *	Run the native operation on a spawned thread.
		 */						
		FileOperationThread trd = new FileOperationThread(callback, from, to) {
			public void run() {
				move(getFrom(), getTo());
				updateExplorer();
			}
		};
		
		trd.start();
	}	
	
	static void deleteFiles(final explorer callback, final String from)
		throws Exception {
		
		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		}

		/**
		 *	Run the native operation on a spawned thread.
		 */						
		FileOperationThread trd = new FileOperationThread(callback, from, "") {
			// Delete has no target path, so the thread is built with an empty to-path.
			public void run() {
				delete(getFrom());
				updateExplorer();
			}
		};
		
		trd.start();
	}	

	
	static void renameFile(final explorer callback, final String from, final String to)
		throws Exception {
		
		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		}

		/**
		 *	Run the native operation on a spawned thread.
		 */						
		FileOperationThread trd = new FileOperationThread(callback, from, to) {
			public void run() {
				rename(getFrom(), getTo());
				updateExplorer();
			}
		};
		
		trd.start();
	}

	static String listRoots()
		throws Exception {

		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		}
		
		return getDrives();
	}

	static boolean isRecordableDrivePresent()
		throws Exception {

		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		}
		
		return isRecordableDrivePresentNative();
	}

	static String getRecordableDriveLetter()
		throws Exception {

		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		}
		
		return getRecordableDriveLetterNative();
	}

	static String getRecordableDriveFolder()
		throws Exception {

		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		}
		
		return getRecordableDriveFolderNative();
	}

	static void burnCdr(final explorer callback)
		throws Exception {
		
		if (!loaded) {
			throw new Exception(LOAD_FAILURE);
		}

		/**
		 *	Run the native operation on a spawned thread.
		 */						
		FileOperationThread trd = new FileOperationThread(callback, "", "") {
			// Burning takes no paths, so the thread only carries the callback.
			public void run() {
				burn();
				updateExplorer();
			}
		};
		
		trd.start();
	}	


	/**
	 *	Thread carrying the operands of a file operation and the explorer to update afterwards.
	 **/
	static class FileOperationThread extends Thread {
		/**
		 * Set once in the constructor. The run overrides in the enclosing class read the paths
		 * through getFrom and getTo.
		 */
		private explorer callback;
		private String from;
		private String to;
		
		public FileOperationThread(explorer callback, String from, String to) {
			this.callback = callback;
			this.from = from;
			this.to = to;
		}
		
		public String getTo() {
			return to;
		}
		
		public String getFrom() {
			return from;
		}

		/**
		 * Called at the end of run on the worker thread. invokeAndWait blocks that thread until
		 * callbackToUpdate has run on the event thread, and any failure, including an interrupt,
		 * is logged instead of thrown.
		 */
		public void updateExplorer() {
			Runnable update = new Runnable() {
				public void run() {
					callback.callbackToUpdate();
				}
			};
					
			try {
			    SwingUtilities.invokeAndWait(update);
			} catch (Exception e) {
				SystemMonitor.throwable(e);
			}
		}
	}
}

/*
 * File-system view that wraps the platform default view. It hides certain drive roots and points
 * the home directory at the installation's user data folder. getRoots asks explorer which of the
 * C:, E: and A: drives to drop, based on fileUtilities.listRoots. The other overridden methods
 * pass straight through to the wrapped view.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.filechooser.FileSystemView;

class MyFileSystemView extends FileSystemView {
	private FileSystemView fileSystemView = FileSystemView.getFileSystemView();

	public File[] getRoots() {
		// Defaults to dropping all three drives. If querying the roots throws, the error is logged
		// and C:, E: and A: stay hidden.
		boolean removeDriveE = true;
		boolean removeDriveC = true;
		boolean removeDriveA = true;
		try {
			String listRoots = fileUtilities.listRoots().toUpperCase();
			removeDriveE = explorer.removeDriveE(listRoots);
			removeDriveC = explorer.removeDriveC(listRoots);
			removeDriveA = explorer.removeDriveA(listRoots);
		}
		catch (Exception exception) {
			SystemMonitor.throwable(exception);
		}
		File[] allRoots = fileSystemView.getRoots();
		Vector rootsVector = new Vector(allRoots.length);
		for (int i = 0; i < allRoots.length; i++) {
			// Comparison is done in upper case, so a root such as "c:\" is matched by "C:".
			String fullPath = allRoots[i].getAbsolutePath().toUpperCase();
			if (fullPath.startsWith("C:") && removeDriveC)
				continue;
			if (fullPath.startsWith("E:") && removeDriveE)
				continue;
			if (fullPath.startsWith("A:") && removeDriveA) {
				continue;
			}
			rootsVector.add(allRoots[i]);
		}
		// Copies the kept roots into an array in their original order. If every root was filtered
		// out, the array is empty.
		int numFilteredRoots = rootsVector.size();
		File[] roots = new File[numFilteredRoots];
		for (int i = 0; i < numFilteredRoots; i++)
			roots[i] = (File)rootsVector.get(i);
		return roots;
	}

	public boolean isHiddenFile(File file) {
		return fileSystemView.isHiddenFile(file);
	}

	public boolean isRoot(File file) {
		return fileSystemView.isRoot(file);
	}

	public File getHomeDirectory() {
		return new File(Installation.getUserDataFilesFolder());
	}

	public File createNewFolder(File currentDirectory) throws IOException {
		return fileSystemView.createNewFolder(currentDirectory);
	}
}

/*
 * Creates modal chooser dialogs owned by whichever Frame or Dialog contains a given component.
 * create picks the constructor that matches the owner's type. For any other component it climbs
 * the parent chain to the nearest Frame or Dialog and retries. If no such ancestor exists, the
 * climb ends at null and the dialog is created without an owner. showDialog just shows the dialog.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;

class MyChooserDialog extends CMA5000JDialog {

	static MyChooserDialog create(Component component) {
		if (component == null)
			return new MyChooserDialog();
		if (component instanceof Frame)
			return new MyChooserDialog((Frame)component);
		if (component instanceof Dialog) {
			return new MyChooserDialog((Dialog)component);
		}
		else {
			// Walk up to the nearest Frame or Dialog ancestor
			Container container;
			// The loop has an empty body and stops at the first Frame or Dialog ancestor or at
			// null. The recursive call then lands in one of the first three branches, so the
			// recursion goes at most one level deep.
			for (container = component.getParent(); container != null && !(Frame.class.isInstance(container)) && !(Dialog.class.isInstance(container)); container = container.getParent()) ;
			return create(container);
		}
	}

	/**
	 * With no owner the modal flag is set explicitly. The owner constructors instead pass true to
	 * the superclass.
	 */
	private MyChooserDialog() {
		super();
		setModal(true);
	}

	private MyChooserDialog(Dialog dialog) {
		super(dialog, true);
	}

	private MyChooserDialog(Frame frame) {
		super(frame, true);
	}

	void showDialog() {
		show();
	}
}

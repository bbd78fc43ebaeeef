package com.telromex.cma5000.ont.ut.framework;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;

class MyChooserDialog extends CMA5000JDialog {
		static Class dialogClass;
		static Class frameClass;

	/**
	 * null, or a component with no Frame or Dialog ancestor, gives an ownerless modal dialog.
	 */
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
			// Lazily cached Class objects used as instanceof tests for Frame and Dialog.
			for (container = component.getParent(); container != null && !( (frameClass == null? (frameClass = classForName("java.awt.Frame")) : frameClass).isInstance(container)) && !( (dialogClass == null? (dialogClass = classForName("java.awt.Dialog")) : dialogClass).isInstance(container)); container = container.getParent()) ;
			return create(container);
		}
	}

	private MyChooserDialog() {
		super();
		// The no-owner constructor is not modal by default, so modality is set explicitly.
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

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException classnotfoundexception) {
			// Turns the checked exception into an Error.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}

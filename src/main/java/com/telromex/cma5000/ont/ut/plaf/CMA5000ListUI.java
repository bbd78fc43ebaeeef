/*
 * Provides a list look in which the left and right keys act as tab navigation until the list is
 * made active; once active they move the selection or scroll. The designate action toggles the
 * active state, any focus change clears it, and setAlwaysActive pins it on. Each list gets its own
 * instance, because the actions read activeState and alwaysActive back through list.getUI(). The
 * focus listener is added while the key actions are installed and removed when they are
 * uninstalled.
 */
package com.telromex.cma5000.ont.ut.plaf;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

public class CMA5000ListUI extends BasicListUI {
	/**
	 * When false, the arrow actions hand off to tab navigation instead of acting inside the list.
	 */
	boolean activeState = false;
	boolean alwaysActive = false;
	private FocusListener focusListener;

	/**
	 * Turning alwaysActive off leaves activeState unchanged until the next focus change or
	 * designate.
	 */
	public void setAlwaysActive(boolean alwaysActive) {
		this.alwaysActive = alwaysActive;
		if (alwaysActive)
			activeState = true;
	}

	public static ComponentUI createUI(JComponent b) {
		return new CMA5000ListUI();
	}
	
		protected void installKeyboardActions() {	    		
		super.installKeyboardActions();
		
		ActionMap map = SwingUtilities.getUIActionMap(list);
		
		map.put("tabForward", new TabForwardComponentAction());
		map.put("tabBackward", new TabBackwardComponentAction());
		
		// Type codes: 0 and 1 both move one row, and 2 scrolls by a page-level action; see
		// LeftAction and RightAction.
		map.put("slowLeft", new LeftAction(0));
		map.put("slowRight", new RightAction(0));
		
		map.put("mediumLeft", new LeftAction(1));
		map.put("mediumRight", new RightAction(1));	

		map.put("fastLeft", new LeftAction(2));
		map.put("fastRight", new RightAction(2));
		
		map.put("designate", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Reads state from the list's installed UI, so the cast depends on this class
				// being that UI.
				CMA5000ListUI ui = (CMA5000ListUI) (((JList) e.getSource())
						.getUI());
				if (ui.alwaysActive)
					return;
				
				ui.activeState = !ui.activeState;				
			}

		});		
		
		// Both focus gain and focus loss clear the active state, so each visit starts in tab mode
		// unless alwaysActive is set.
		focusListener = new FocusAdapter() {
			public void focusGained(FocusEvent e) {				
				resetActive();
			}

			public void focusLost(FocusEvent e) {				
				resetActive();
			}

		};
		list.addFocusListener(focusListener);
	}

	protected void uninstallKeyboardActions() {
		super.uninstallKeyboardActions();
		// Removes the listener added in installKeyboardActions so a reinstall does not stack a
		// second one.
		list.removeFocusListener(focusListener);
	}
	
	private void resetActive() {
		if (!alwaysActive)
			activeState = false;
	}
	
	/**
	 * type is the speed code from installKeyboardActions; the subclasses map it to an existing
	 * action key.
	 */
	abstract class ListAction extends AbstractAction {
		protected int type;

		ListAction(int type) {
			this.type = type;
		}

	}

	class LeftAction extends ListAction {
		LeftAction(int type) {
			super(type);
		}

		public void actionPerformed(ActionEvent e) {
			Action a = null;
			String actionKey = null;
			JList list = (JList) e.getSource();
			// Inactive lists send left to tabBackward. Active lists use selectNextRow for types 0
			// and 1 and scrollDown for type 2.
			boolean active = ((CMA5000ListUI)list.getUI()).activeState;
			
			if (!active) {
				actionKey = "tabBackward";				
			} else {
				switch (type) {
				case 0:
					actionKey = "selectNextRow";
					break;
				case 1:
					actionKey = "selectNextRow";
					break;
				case 2:
					actionKey = "scrollDown";
					break;
				}
			}

			// Any other type, or a key with no bound action, leaves this a no-op.
			if (actionKey != null && (a = list.getActionMap().get(actionKey))!= null) 
				a.actionPerformed(e);		
		}

	}

	class RightAction extends ListAction {
		RightAction(int type) {
			super(type);
		}

		public void actionPerformed(ActionEvent e) {			
			Action a = null;
			String actionKey = null;
			JList list = (JList) e.getSource();
			// Inactive lists send right to tabForward. Active lists use selectPreviousRow for
			// types 0 and 1 and scrollUp for type 2.
			boolean active = ((CMA5000ListUI)list.getUI()).activeState;
			
			if (!active) {
				actionKey = "tabForward";;				
			} else {
				switch (type) {
				case 0:
					actionKey = "selectPreviousRow";
					break;
				case 1:
					actionKey = "selectPreviousRow";
					break;
				case 2:
					actionKey = "scrollUp";
					break;
				}
			}
			
			// Runs the bound action with the same event, so it acts on the same list; unbound keys
			// do nothing.
			if (actionKey != null && (a = list.getActionMap().get(actionKey))!= null) 
				a.actionPerformed(e);		
		}

	}	
	
}

/*
 * Supports on-screen keyboard panels with modifier-key notification and key injection. A static
 * list of weak references lets every registered subclass instance be told when Shift, Lock, Ctrl
 * or Alt changes. Subclasses register through AddKeyboardListener and implement the four
 * callbacks, and each Notify method walks a snapshot of the list, skipping panels already
 * collected. Static helpers pass scan codes to NJniKeyboard to press keys or fetch display names.
 * The nested NKeyboardButton pairs a KbdData with four label variants chosen by modifier state.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

abstract class KbdBasePanel
	extends JPanel
{
	/**
	 * Weak references keep registration from holding panels in memory; entries whose panel was
	 * collected remain until finalize removes them.
	 */
	private static	Vector	vListeners = new Vector(4);
	private			WeakReference weakThis = null;
    abstract void LockKeyChanged();
    abstract void ShiftKeyChanged();
    abstract void CtrlKeyChanged();
    abstract void AltKeyChanged();

    protected static void NotifyShiftKeyChanged(){
				// Iterating a clone means listeners added or removed during a callback do not
				// change this loop's size or indices.
				Vector vListenersCopy = (Vector)(vListeners.clone());
				int nListeners = vListenersCopy.size();
        for (int i = 0; i < nListeners; i++) {
            // get() returns null once the panel has been collected, and such entries are skipped.
            KbdBasePanel p = (KbdBasePanel)(((WeakReference)(vListenersCopy.get(i))).get());
            if (p != null) p.ShiftKeyChanged();
        }
    }

    protected static void NotifyLockKeyChanged(){
				Vector vListenersCopy = (Vector)(vListeners.clone());
				int nListeners = vListenersCopy.size();
        for (int i = 0; i < nListeners; i++) {
            KbdBasePanel p = (KbdBasePanel)(((WeakReference)(vListenersCopy.get(i))).get());
            if (p != null) p.LockKeyChanged();
        }
    }
    protected static void NotifyCtrlKeyChanged(){
				Vector vListenersCopy = (Vector)(vListeners.clone());
				int nListeners = vListenersCopy.size();
        for (int i = 0; i < nListeners; i++) {
            KbdBasePanel p = (KbdBasePanel)(((WeakReference)(vListenersCopy.get(i))).get());
            if (p != null) p.CtrlKeyChanged();
        }
    }
    protected static void NotifyAltKeyChanged(){
				Vector vListenersCopy = (Vector)(vListeners.clone());
				int nListeners = vListenersCopy.size();
        for (int i = 0; i < nListeners; i++) {
            KbdBasePanel p = (KbdBasePanel)(((WeakReference)(vListenersCopy.get(i))).get());
            if (p != null) p.AltKeyChanged();
        }
    }
    /**
     * weakThis is set only when this instance registered, so an unregistered panel removes
     * nothing.
     */
    protected final	void finalize() throws Throwable{
				if(weakThis!=null)RemoveKeyboardListener(weakThis);
				super.finalize();
		}
    /**
     * weakThis records the exact reference added, which is the one finalize later passes to
     * RemoveKeyboardListener.
     */
    protected synchronized void AddKeyboardListener(KbdBasePanel wp){
				WeakReference weakReference=new WeakReference(wp);
        if (!vListeners.contains(weakReference)){
						vListeners.add(weakThis=weakReference);
				}
    }
    private synchronized void RemoveKeyboardListener(WeakReference keyboardListener){
				vListeners.remove(keyboardListener);
    }

    protected static void KeyUp(int iScanCode){
				NJniKeyboard.keyUp(iScanCode);
		}
    protected static void KeyDown(int iScanCode){
				NJniKeyboard.keyDown(iScanCode);
		}
    protected static void KeyDownUp(int iScanCode){
				NJniKeyboard.keyDownUp(iScanCode);
		}
    protected int [][] GetDisplayNames(int [] iScanCodesBuff){
				return NJniKeyboard.getDisplayNames(iScanCodesBuff);
		}
    protected void KeyDownUpN(int iScanCode){
				NJniKeyboard.keyDownUpN(iScanCode);
		}

	
	protected int [] GetDisplayNamesN(int [] iScanCodesBuff){
			return NJniKeyboard.getDisplayNamesN(iScanCodesBuff);
	}

	/**
	 * Each button's text comes from the bundle key keyPrefix plus the button's name; for example,
	 * a prefix "p_" and a button named "Key_2" look up "p_Key_2". A missing key throws, the catch
	 * reports it, and the remaining buttons keep their old text while earlier ones keep their new
	 * text.
	 */
	protected void labelFromResourceBundle(String keyPrefix,Vector vDisplayButtons){
		try{
			ResourceBundle bundle;
			int iLoopCount = vDisplayButtons.size();
					NKeyboardButton kbButton;
					bundle = ResourceBundle.getBundle(BUNDLE_BASENAME,
                                    Locale.getDefault());
					 for (int i = 0; i < iLoopCount; i++) {
						kbButton = (NKeyboardButton)vDisplayButtons.get(i);
						kbButton.setText(bundle.getString(new StringBuffer()
							.append(keyPrefix)
							.append(kbButton.getName())
							.toString()));
				  }
			}catch(Exception e){SystemMonitor.throwable(e);}
	}

	protected static final boolean bBundle = false;
	private static final String BUNDLE_BASENAME = "KeyNameBundle";
	/**
	 * These flags are static, so every panel shares one modifier state, and the Notify methods
	 * tell each panel when it changes.
	 */
	protected static boolean bShiftKeyDown= false;
	protected static boolean bLockKeyDown=false;
	protected static boolean bAltKeyDown=false;
	protected static boolean bCtrlKeyDown=false;
    protected GridBagLayout gridBagLayout1 = new GridBagLayout();
	static class NKeyboardButton extends JButton {
		private KbdData keyData;
		private String sKeyDisplayName; // normal key, no shift, no lock
		private String sKeyShiftDisplayName; // shifted key, no lock
		private String sKeyLockDisplayName; // normal key, no shift, lock
		private String sKeyShiftLockDisplayName; // shifted key, lock
 		private final KbdBasePanel panel;
 		/**
 		 * The four labels start empty, so any setTextFrom method shows a blank key until
 		 * SetKeyDisplayNames is called. The component name comes from the KbdData and is the
 		 * suffix labelFromResourceBundle uses.
 		 */
 		NKeyboardButton(KbdBasePanel panel,KbdData kdata) {
			super();
			this.panel=panel;
			sKeyDisplayName="";
			sKeyShiftDisplayName="";
			sKeyLockDisplayName ="";
			sKeyShiftLockDisplayName = "";
			keyData = kdata;
			setName(kdata.GetName());
			setBorder(BorderFactory.createRaisedBevelBorder());
			setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
			setMinimumSize(new Dimension(10, 10));
			setPreferredSize(new Dimension(22,22));

			// With focus requests disabled and traversal refused, clicking the button leaves
			// keyboard focus on whichever component already holds it.
			setRequestFocusEnabled(false);
		}
		public final boolean isFocusTraversable(){return(false);}
		int GetScanCode(){return(keyData.GetScanCode());}
		void setTextFromDisplayName(){setText(sKeyDisplayName);}
		void setTextFromShiftDisplayName(){setText(sKeyShiftDisplayName);}
		void setTextFromLockDisplayName(){setText(sKeyLockDisplayName);}
		void setTextFromShiftLockDisplayName(){setText(sKeyShiftLockDisplayName);}
		void SetKeyDisplayNames(String displayName,String shiftDisplayName,String lockDisplayName,String shiftLockDisplayName){
			sKeyDisplayName=displayName;
			sKeyShiftDisplayName=shiftDisplayName;
			sKeyLockDisplayName =lockDisplayName;
			sKeyShiftLockDisplayName =shiftLockDisplayName;
		}
	}
}

/*
 * Abstract, serializable test plan tied to the instrument that created it, holding its
 * description, the instrument's class name, technology and title, a mode and the saved name.
 * Subclasses add pages in initWizard, and getWizard runs that hook and wraps the pages in a
 * container panel. That panel's shared button listener validates pages, steps between them and
 * notifies wizard listeners. Plans are saved by Java serialization as TPL files, and transient
 * wizard and listener state is rebuilt in readObject.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JPanel;

public abstract class OTPTestPlan implements Serializable {

	private String desc;
	/**
	 * Class name of the owning instrument; getInstrumentFactory matches it to find that
	 * instrument's factory again.
	 */
	private final String className;
	/**
	 * Null until save; it is set before the file is written, so a loaded plan carries its own
	 * name.
	 */
	private String testplanName = null;
	private String instrumentTechnology;
	private String instrumentTitle;
	private int mode = CREATE;
	/**
	 * When true, Finish is enabled on every page, not only the last.
	 */
	private boolean forceFinishable = false;
	private static final String EXT = "TPL";

	public static final int CREATE = 0;
	public static final int EDIT = 1;
	public static final int LAUNCH = 2;

	/**
	 * Deserialization skips field initializers, so the transient vectors would otherwise be null.
	 * A null panel keeps configureWizardButtons idle until getWizard builds a new one.
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		s.defaultReadObject();
		wizardListeners  = new Vector(1);
		listeners = new Vector(1);
		panel = null;
		wizardCancelEnabled = true;
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		s.defaultWriteObject();
	}

	protected abstract String getTestPlanName();
	
	

	/**
	 * A null owner is logged and thrown. Failures reading the class or technology name are logged
	 * and replaced by an Exception with an empty message. A null technology becomes an empty
	 * string.
	 */
	protected OTPTestPlan(String Desc, Instrument owner) throws Exception {

		setDesc(Desc);

		if (owner == null) {
			Exception e = new Exception("Invalid test plan owner class.");
			SystemMonitor.throwable(e);
			throw e;
		}

		instrumentTitle = owner.getSafeTitle();

		try {
			className = owner.getClass().getName();
			instrumentTechnology = owner.getTechnologyName();
		} catch (Throwable t) {
			SystemMonitor.throwable(t);
			throw (new Exception(""));
		}

		if (instrumentTechnology == null) instrumentTechnology = "";
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int Mode) {
		// Out-of-range values such as 3 or -1 are ignored, leaving the mode unchanged.
		if (Mode > LAUNCH || Mode < CREATE) {
			return;
		}
		mode = Mode;
	}

	public void setWizardCancelEnabled(boolean enable) {
		wizardCancelEnabled = enable;
		configureWizardButtons();
	}

	/**
	 * Each call starts over. Pages are reset before initWizard, which fills them, and the panel is
	 * built after, so button states see the final page count. With no pages nothing is shown,
	 * currentPage stays null, and Finish is enabled only when forced.
	 */
	public final JPanel getWizard() {
		numWizardPages = 0;
		currentPageNdx = 0;
		wizardPages = new Vector(1);
		initWizard();
		createWizardContainerPanel();
		if (numWizardPages > 0) {
			panel.setPage(currentPage = ( (OTPTestPlanWizardPage) wizardPages.get(currentPageNdx)));
		}
		
		return panel;
	}

	private boolean isForceFinishable() {
		return forceFinishable;
	}
	public void setForceFinishable(boolean forceFinishable) {
		this.forceFinishable = forceFinishable;
		configureWizardButtons();
	}

	/**
	 * Only valid during initWizard, since getWizard creates wizardPages just before calling it;
	 * button logic reads the count kept here.
	 */
	protected final void addWizardPage(OTPTestPlanWizardPage page) {
		wizardPages.add(page);
		numWizardPages++;
	}

	protected void initWizard() {
		return;
	}

	/**
	 * Runs on Finish after the current page passes checkPage and before listeners get the finished
	 * event.
	 */
	protected void completeWizard()	{
		return;
	}

	public void addOTPTestPlanListener(OTPTestPlanListener l) {
		listeners.addElement(l);
	}
	public void removeOTPTestPlanListener(OTPTestPlanListener l) {
		listeners.removeElement(l);
	}

	/**
	 * Notifies a copy of the list, so listeners may add or remove listeners meanwhile; a throwing
	 * listener is logged and the rest still run.
	 */
	protected void fireTestPlanEvent(OTPTestPlanEvent e) {
		Vector l = null;
		l = (Vector)listeners.clone();
		int size = l.size();
		OTPTestPlanListener lsn = null;
		for (int i=0; i < size; i++) {
			if ( (lsn = (OTPTestPlanListener)l.elementAt(i)) != null) {
				try {
					lsn.notify(e);
				}
				catch(Throwable exception) {
					SystemMonitor.throwable(exception);
				}
			}
		}
	} // fireTestPlanEvent

	public synchronized void addTestPlanWizardListener(OTPTestPlanWizardListener l) {
		wizardListeners.addElement(l);
	}
	public synchronized void removeTestPlanWizardListener(OTPTestPlanWizardListener l) {
		wizardListeners.removeElement(l);
	}

	/**
	 * One instance serves all four buttons, telling them apart by event source. Example with three
	 * pages at index 1: Next passes checkPage, the index becomes 2, a page event carries 2, page 2
	 * is shown, Next turns off (3 > 3 is false) and Finish turns on (2 == 2).
	 */
	class WizardButtonActionListener implements ActionListener {
		private OTPTestPlan testPlan;
		WizardButtonActionListener(OTPTestPlan testPlan) {
			this.testPlan = testPlan;
		}
		public void actionPerformed(ActionEvent e) {
			Object o = e.getSource();
			// Every button but Cancel needs the current page to validate first; a failed check
			// leaves page and index unchanged.
			if (o != panel.cancelBtn && !currentPage.checkPage()) {
				return;
			} else if (o == panel.finishBtn) {
				testPlan.completeWizard();
				fireFinishedEvent(new OTPTestPlanWizardEvent(testPlan));
				return;
			} else if (o == panel.cancelBtn) {
				fireCanceledEvent(new OTPTestPlanWizardEvent(testPlan));
				return;
			} else if (o == panel.nextBtn || o == panel.backBtn) {
				if (o == panel.nextBtn) {
					currentPageNdx++;
				} else {
					currentPageNdx--;
				}
				firePageEvent(new OTPTestPlanWizardEvent(testPlan, currentPageNdx));
			}
			panel.setPage(currentPage = ((OTPTestPlanWizardPage) wizardPages.get(currentPageNdx)));
			configureWizardButtons();
		}
	}
	
	/**
	 * Copies the vector under the lock, then notifies outside it. The canceled and page variants
	 * below follow the same pattern.
	 */
	private void fireFinishedEvent(OTPTestPlanWizardEvent e) {
		Vector l = null;
		synchronized (this) { l = (Vector)wizardListeners.clone(); }
		int size = l.size();
		OTPTestPlanWizardListener lsn = null;
		for (int i=0; i < size; i++) {
			if ( (lsn = (OTPTestPlanWizardListener) l.elementAt(i)) != null) {
				try { lsn.testPlanFinished(e); }
				catch(Throwable exception) { SystemMonitor.throwable(exception); }
			}
		}
	} // fireFinishedEvent
	
	private void fireCanceledEvent(OTPTestPlanWizardEvent e) {
		Vector l = null;
		synchronized (this) { l = (Vector)wizardListeners.clone(); }
		int size = l.size();
		OTPTestPlanWizardListener lsn = null;
		for (int i=0; i < size; i++) {
			if ( (lsn = (OTPTestPlanWizardListener) l.elementAt(i)) != null) {
				try { lsn.testPlanCanceled(e); }
				catch(Throwable exception) { SystemMonitor.throwable(exception); }
			}
		}
	} // fireCanceledEvent
	
	private void firePageEvent(OTPTestPlanWizardEvent e) {
		Vector l = null;
		synchronized (this) { l = (Vector)wizardListeners.clone(); }
		int size = l.size();
		OTPTestPlanWizardListener lsn = null;
		for (int i=0; i < size; i++) {
			if ( (lsn = (OTPTestPlanWizardListener) l.elementAt(i)) != null) {
				try { lsn.testPlanPage(e); }
				catch(Throwable exception) { SystemMonitor.throwable(exception); }
			}
		}
	} // firePageEvent

	/**
	 * Appends ".TPL" to the user plan path, matching the name save writes for the same plan name.
	 */
	protected static OTPTestPlan load(String name) throws Exception {
		String filename = Installation.getUserOTPTestPlanFile(name);
		filename += "." + getExtension();
		return loadFile(filename);
	} // load

	/**
	 * A missing name is logged and rethrown; any other Throwable is logged and replaced by an
	 * Exception with an empty message.
	 */
	protected void save() throws Exception {

		SystemMonitor.normal("OTPTestPlan.save()...");
		String name = null;
		try {
			name = getTestPlanName();
			if (name == null || name.length() == 0) {
				throw new Exception("Test Plan name is null.");
			}
		} catch (Exception e){
			SystemMonitor.throwable(e);
			throw e;
		} catch (Throwable t){
			SystemMonitor.throwable(t);
			throw (new Exception(""));
		}
		// If saveFile then fails, the in-memory name has still changed.
		testplanName = name;
		String filename = Installation.getUserOTPTestPlanFile(name);
		filename += "." + getExtension();
		saveFile(filename);
	} // save

	protected void setDesc(String Desc) {
		desc = (Desc == null) ? "" : Desc;
	}

	protected String getDesc() {
		return desc;
	}

	protected String getTechnology() {
		return instrumentTechnology;
	}

	protected String getApplication() {
		return instrumentTitle;
	}

	/**
	 * Technology "A" and title "B" give "A.B".
	 */
	protected final String getTestPlanNamePrefix() {
		return  getTechnology() + "." + getApplication();
	}

	static String getExtension() {
		return EXT;
	}

	String getName() {
		return testplanName;
	}

	static Vector getSupportingInstruments() {
		InstrumentFactory factory = null;
		Vector list = new Vector(1);
		int num = Instruments.getNumInstruments();
		for (int i=0; i < num; i++) {
			factory = Instruments.getInstrumentFactory(i);
			if (factory.isTestPlanSupported()) {
				list.add(new OTPTestPlanInstrumentListItem(factory));
			}
		}
		return list;
	}

	static OTPTestPlanFileListItem[] getTestPlans(){
		File[] files = getTestPlanFiles();
		OTPTestPlanFileListItem[] listitems = new OTPTestPlanFileListItem[files.length];
		for (int i = 0; i < files.length; i++ ) {
			listitems[i] = new OTPTestPlanFileListItem(files[i]);
		}
		return listitems;
	}

	static OTPTestPlan load(OTPTestPlanFileListItem tpflti) throws Exception {
		return load(tpflti.getListItemName());
	}

	/**
	 * The boolean result of File.delete is ignored; exceptions are only logged.
	 */
	static void delete(File file) {
		try { file.delete(); }
		catch (Exception e) { SystemMonitor.throwable(e); }
	}

	/**
	 * Returns the first test-plan-capable factory with the stored class name, or null when none
	 * matches.
	 */
	InstrumentFactory getInstrumentFactory() {
		int num = Instruments.getNumInstruments();
		InstrumentFactory factory = null;
		for (int i=0; i < num; i++) {
			factory = Instruments.getInstrumentFactory(i);
			if (!factory.isTestPlanSupported()) continue;
			if (className.equals(factory.getClassName())) {
				return factory;
			}
		}
		return null;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("className: ").append(className).append(", ");
		sb.append("desc: ").append(desc).append(", ");
		sb.append("testplanName: ").append(testplanName == null ? "null" : testplanName);
		return sb.toString();
	}

	//------------------ Wizard Container Panel ------------------//

	private JPanel createWizardContainerPanel() {
		panel = new OTPTestPlanWizardContainerPanel(new WizardButtonActionListener(this));
		configureWizardButtons();
		return panel;
	}

	/**
	 * Does nothing before a panel exists. With four pages at index 0, Back is off, Next is on (4 >
	 * 1), and Finish is on only when forced (0 == 3 is false).
	 */
	private void configureWizardButtons() {
		if (panel == null) { return; }
		panel.backBtn.setEnabled(currentPageNdx != 0);
		panel.nextBtn.setEnabled(numWizardPages  > currentPageNdx + 1);
		panel.finishBtn.setEnabled(isForceFinishable() || currentPageNdx == numWizardPages - 1);
		panel.cancelBtn.setEnabled(isCancelEnabled());
	}

	private boolean isCancelEnabled() {
		return wizardCancelEnabled;
	}

	/**
	 * Changing it makes existing plan files fail to load with InvalidClassException.
	 */
	static final long serialVersionUID = 6708856166420537244L;
  /**
   * Overwrites any existing file with the whole object, subclass fields included. On failure the
   * file stream is closed, and the exception is logged and rethrown.
   */
  public final void saveFile(String filename) throws Exception {
    File file = new File(filename);
    ObjectOutputStream oop = null;
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
      oop = new ObjectOutputStream(fos);
      oop.writeObject(this);
      oop.close();
    } catch (Exception e) {
      SystemMonitor.throwable(e);
      if (fos != null) {
        try { fos.close(); }
        catch (IOException ioe) { SystemMonitor.throwable(ioe); }
      }
      throw e;
    }
  } // saveFile

  /**
   * A read failure, including a ClassCastException when the file holds another type, closes the
   * file and is rethrown. A failed close after a good read is only logged.
   */
  public static final OTPTestPlan loadFile(String filename) throws Exception {
    OTPTestPlan tp = null;
    ObjectInputStream oip = null;
    FileInputStream fileInputStream = null;

    try {
      fileInputStream = new FileInputStream(filename);
    } catch (FileNotFoundException fnfe) {
    	SystemMonitor.throwable(fnfe);
      throw fnfe;
    }
    try {
      oip = new ObjectInputStream(fileInputStream);
      tp = (OTPTestPlan) oip.readObject();
    } catch (Exception e) {
    	SystemMonitor.throwable(e);
      try { fileInputStream.close(); }
      catch (IOException ioe) { SystemMonitor.throwable(ioe); }
      throw e;
    }
    try { oip.close(); }
    catch (Exception e) { SystemMonitor.throwable(e); }
    return tp;
  } // loadFile

	private transient int currentPageNdx;
	private transient OTPTestPlanWizardPage currentPage;
	private transient Vector wizardPages;
	private transient OTPTestPlanWizardContainerPanel panel = null;
	private transient int numWizardPages;
	/**
	 * These initializers run only on construction; readObject recreates the values after loading.
	 */
	private transient Vector wizardListeners = new Vector(1);
	private transient boolean wizardCancelEnabled = true;
	private transient Vector listeners = new Vector(1);


  /**
   * Keeps names ending in ".TPL", case-sensitive. When the folder is missing or unreadable,
   * listFiles returns null, and that becomes an empty array.
   */
  private static File[] getTestPlanFiles() {
    FilenameFilter tplFilenameFilter = new FilenameFilter() {
      public boolean accept(File dir, String name) {
        return name.endsWith("." + OTPTestPlan.getExtension());
      }
    };
    File dir = new File(Installation.getUserOTPTestPlanFolder());
    File files[] = dir.listFiles(tplFilenameFilter);
    if (files == null) {files = new File[0]; }
    return files;
  } // getTestPlanFiles

} // OTPTestPlan

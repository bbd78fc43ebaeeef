/*
 * Drives a two-page project wizard: the constructor registers the pages, builds the container
 * panel with an inner button listener, sets the buttons and shows page 0. Next moves forward only
 * after the current page's checkPage passes, and Back moves one page back; currentPageNdx and
 * currentPage are always updated together. Finish validates both pages in order, shows the first
 * one that fails, and notifies listeners of finished only if both pass, while Cancel notifies
 * canceled. Afterwards the entered settings are read through getters that forward to the two
 * pages.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

/**      
* The Optical Power meter Test Project wizard supplies the user with a simple
* means of creating the test project settings.<br><br>
* <b>Description of pages:</b><br><br>
* <b>Page 1</b> - The test project wizard's first page allows the user to specify
* a project name to be associated with current test project settings.<br>
* <b>Page 2</b> - The test project wizard's second page allows the user to specify
* the NETWORK, SEGMENT, and CABLES for the test project.<br>
*/
class OTPProjectWizard {


    private int currentPageNdx;
    private OTPTestProjectWizardPage currentPage;
	private Vector wizardPages;

	private OTPProjectWizardContainerPanel wizardContainer;

	/**
	 * Counts pages added through addWizardPage and is the bound used when enabling Next.
	 */
	private int numWizardPages;
	
	private Vector wizardListeners = new Vector(1);
	
    // wizard pages
    private OTPTestProjectWizardPage1 testProjectWizardPage1;
    private OTPTestProjectWizardPage2 testProjectWizardPage2;
    
    
    // constructors
	OTPProjectWizard() {
	    // Order matters: initWizard sets numWizardPages, the container must exist before
	    // configureWizardButtons touches its buttons, and only then is the first page shown.
	    numWizardPages = 0;
	    currentPageNdx = 0;
	    wizardPages = new Vector(1);
		initWizard();

		wizardContainer = new OTPProjectWizardContainerPanel(
		    new WizardButtonActionListener());

		configureWizardButtons();

		if (numWizardPages > 0) {
		    wizardContainer.setPage(currentPage = (OTPTestProjectWizardPage)wizardPages.get(currentPageNdx));
		}
	}


	synchronized void addOTPProjectWizardListener (OTPProjectWizardListener listener) {
	    wizardListeners.addElement(listener);
    }
    

    synchronized void removeOTPProjectWizardListener (OTPProjectWizardListener listener) {
	    wizardListeners.removeElement(listener);
    }
  	
    
	/**
	 * The listener list is copied under the lock, but the callbacks run outside it, so listeners
	 * may register or unregister meanwhile; a throwing listener is logged and the others still
	 * run.
	 */
	private void fireFinishedEvent() {    
		Vector vectorCopy = null;
		OTPProjectWizardListener listener;
		synchronized(this) {
			vectorCopy = (Vector)wizardListeners.clone();
		}
		int currentSize = vectorCopy.size();
		for (int i = 0; i < currentSize; i++) {
			if ((listener = (OTPProjectWizardListener)vectorCopy.elementAt(i)) != null) {
			    try {
			        listener.finished();
                } catch (Throwable throwable) {
                    SystemMonitor.throwable(throwable);
                }
			}
		}
	}
  	
    
	private void fireCanceledEvent() {    
		Vector vectorCopy = null;
		OTPProjectWizardListener listener;
		synchronized(this) {
			vectorCopy = (Vector)wizardListeners.clone();
		}
		int currentSize = vectorCopy.size();
		for (int i = 0; i < currentSize; i++) {
			if ((listener = (OTPProjectWizardListener)vectorCopy.elementAt(i)) != null) {
			    try {
			        listener.canceled();
                } catch (Throwable throwable) {
                    SystemMonitor.throwable(throwable);
                }
			}
		}
	}
  	
    
	final JPanel getContainer() {
		return wizardContainer;
	}

	
	private void initWizard() {
	    //
	    // instantiate wizard pages.
	    //
	    testProjectWizardPage1 = new OTPTestProjectWizardPage1();
	    testProjectWizardPage2 = new OTPTestProjectWizardPage2();

        addWizardPage(testProjectWizardPage1);
        addWizardPage(testProjectWizardPage2);
	}
	
	
	private void completeWizard() {
	}
	
	
	private boolean isFinishable() {
		return true;
	}

	
	/**
	 * Page 0 is checked first and the method stops at the first failure, so if both pages are
	 * invalid the user is sent to page 0.
	 */
	private boolean checkFinish() {
	    //
	    // check pages for errors.  make ones with errors the current page.
	    //
		OTPTestProjectWizardPage page = (OTPTestProjectWizardPage)wizardPages.get(0);
		boolean finish = page.checkPage();
		if (!finish) {
		    currentPage = page;
		    currentPageNdx = 0;
            wizardContainer.setPage(currentPage);
            configureWizardButtons();
            return(false);
		}
		page = (OTPTestProjectWizardPage)wizardPages.get(1);
		finish = page.checkPage();
        if (!finish) {
            currentPage = page;
            currentPageNdx = 1;
        	wizardContainer.setPage(currentPage);
        	configureWizardButtons();
	    }
	    return(finish);
	}


	private final void addWizardPage(OTPTestProjectWizardPage page) {
        wizardPages.add(page);
        numWizardPages++;
	}
	
	
	/**
	 * With two pages: index 0 gives Back off and Next on, and index 1 gives Back on and Next off;
	 * Finish follows isFinishable, which always returns true.
	 */
	private void configureWizardButtons() {
		wizardContainer.backBtn.setEnabled(currentPageNdx != 0);
		wizardContainer.nextBtn.setEnabled(numWizardPages > (currentPageNdx + 1));
		wizardContainer.cancelBtn.setEnabled(true);
		wizardContainer.finishBtn.setEnabled(isFinishable());
	}


	// 
	//	event implementation methods
	//
	
	
	class WizardButtonActionListener implements ActionListener {
	    private OTPProject testProject;
		//
		//	Implementation of the ActionListener interface for overall button events.
		//
	    public void actionPerformed(ActionEvent event) {
			Object source = event.getSource();
			if (source == wizardContainer.finishBtn) {
			    if (checkFinish()) {
					completeWizard();
					fireFinishedEvent();
			    }
			} else
			if (source == wizardContainer.cancelBtn) {
				fireCanceledEvent();
			} else
			if (source == wizardContainer.nextBtn) {
			    if (currentPage.checkPage()) {
    				// The index is incremented before the lookup; because Next is disabled on the
    				// last page, it stays within the page list.
    				wizardContainer.setPage(currentPage = (OTPTestProjectWizardPage)wizardPages.get(++currentPageNdx));
	    			configureWizardButtons();
			    }
			} else
			if (source == wizardContainer.backBtn) {
				wizardContainer.setPage(currentPage = (OTPTestProjectWizardPage)wizardPages.get(--currentPageNdx));
				configureWizardButtons();
			}
		}
	}
    
    // projects settings information
    String getProjectName() {
        return(testProjectWizardPage1.getProjectName());
    }
    
    String getNetwork() {
        return(testProjectWizardPage2.getNetwork());
    }
    
    String getSegment() {
        return(testProjectWizardPage2.getSegment());
    }
    
    OTPCable[] getCables() {
        return(testProjectWizardPage2.getCables());
    }

}

package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.OTPTestPlanWizardPage;

import java.awt.BorderLayout;

import javax.swing.JOptionPane;

/**
 * The class prompts the user for the header data
 * and runs any format and consistency checking.
 *
 */
public class TestPlanWizardPage1 extends OTPTestPlanWizardPage {
    private LTSSiteInfo headerPanel=null;
    private P6 p6=null;

    
    public TestPlanWizardPage1() {
        super();
        setLayout(new BorderLayout());
    }

    /**
     * Called when the test plan wizard gui is still visible
     * and the Next button is pressed.
     * @return true if all input is valid.
     * @return false if input is invalid.
     */
    public boolean checkPage() {
        // Make sure a P6 object does exist. No header
        // data can be entered if there is no test data.
        if (p6 == null) {
            // With no P6 the page passes, so the wizard can advance without storing any header
            // data.
            Log.log("checkPage() -> p6 object is null");
            return true;
        }
        
        String nameA = headerPanel.getValueAt(LTSSiteInfo.ROW_NAME, LTSSiteInfo.COL_A);
        String nameB = headerPanel.getValueAt(LTSSiteInfo.ROW_NAME, LTSSiteInfo.COL_B);
        
        // Make sure that names are at least 1 char long
        if (nameA.length() < 1 || nameB.length()<1) {
            JOptionPane.showMessageDialog(null, Res.getStringResource(ResKeys.MESSAGE_NAME_LENGTH));
            return false;
        }

        // Grab the header data from the table and put it into the
        // P6 object.
        for (int row=0; row<P6.HEADER_ROWS; row++) {
            for (int column=0; column<P6.HEADER_COLS; column++) {
                
                // Skip the original column since this data is not user changable
                if ( (column<=0)||(row<=0) ) { continue; }
                
                p6.setHeaderValueAt(row, column, headerPanel.getValueAt(row, column));
            }
        }
        
        // Reset the modified flag.
        p6.setModified(false);
        
        return true;
    }
    
    /**
     * Called when the wizard class needs to initialize
     * this particular page.
     * @param p6 the P6 object with the test data.
     * @param headerPanel the header panel to use.
     */
    void initPage(P6 p6, LTSSiteInfo headerPanel) {
        // Store off the data references.
        this.p6 = p6;
        this.headerPanel=headerPanel;
        
        // Add the header panel.
        add(headerPanel, BorderLayout.CENTER);
        
        // Update the header values from the P6 object.
        for (int row=0; row<P6.HEADER_ROWS; row++) {
            for (int column=0; column<P6.HEADER_COLS; column++) {
                
                // Skip the original column since this data is not user changable
                if ( (column<=0)||(row<=0) ) { continue; }
                
                
                headerPanel.setValueAt(row, column, p6.getHeaderValueAt(row, column));
            }
        }
        
        // Update date and time
        p6.setCurrentDateTime();
        p6.setModified(false);
        headerPanel.setDateTime(p6.getCurrentDateTime());
    }
    
    /**
     * Only valid after initPage, since headerPanel is null until then.
     */
    void setFocus() {
        headerPanel.setFocus();
    }
}

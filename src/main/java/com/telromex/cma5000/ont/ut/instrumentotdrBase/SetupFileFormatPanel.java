package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

/**
 * The Setup Panel for file format settings.
 */

public class SetupFileFormatPanel extends SetupPropertiesPanel {

    // the number of file formats supported
    private int numOfFileFormats;
    
    /**
     * One button per supported format. A button's index is the format value stored in the
     * properties, so setFileFormat and getFileFormat convert between the two by index alone.
     */
    protected JRadioButton [] radFileFormat;
    private JCheckBox forceExtensionCheckBox;
    
    /**
     * Create a SetupFileFormatPanel.  
     */
    public SetupFileFormatPanel( OTDRProperties properties)
    {
        super(properties);

        // get the file formats supported
        int [] fileFormats = OTDRPropertySettings.getSupportedFileFormats();

        // number of file formats supported
        numOfFileFormats = fileFormats.length;

        // radio buttons for each file format
        radFileFormat = new JRadioButton [numOfFileFormats];

        // button group for file formats
        ButtonGroup groupFileFormats = new ButtonGroup();

        // one row per file format plus one for the check box
        setLayout( new GridLayout(numOfFileFormats+1, 1) ); 

        // Creates the radio buttons for each file format
        String tagPrefix = Instrument.getCompany().toUpperCase()+"_";
        // Every slot below numOfFileFormats must be filled here, because the loop below adds each
        // one to the group and the panel. Label keys carry the upper-cased company prefix; for
        // example, company "abc" looks up "ABC_T6".
        radFileFormat[0] = new BigRadioButton(otdrBaseRes.getStringResource(tagPrefix+"T6"));
        radFileFormat[1] = new BigRadioButton(otdrBaseRes.getStringResource(tagPrefix+"T5"));
        radFileFormat[2] = new BigRadioButton(otdrBaseRes.getStringResource(tagPrefix+"GR196"));
        radFileFormat[3] = new BigRadioButton(otdrBaseRes.getStringResource(tagPrefix+"SR4731"));
        // The fifth button is created only when this format is supported.
        if(OTDRPropertySettings.isTekFileFormatsupported()) {
        	radFileFormat[4] = new BigRadioButton(otdrBaseRes.getStringResource(tagPrefix+"TEKWFM"));
        }

        // put the radio buttons into a group and add them to the file format
        // panel
        for (int i=0 ; i<numOfFileFormats ; i++)
        {
            // Grouping makes the format buttons mutually exclusive, so at most one format is ever
            // selected.
            groupFileFormats.add( radFileFormat[i] );
            add ( radFileFormat[i] ); 
        }

        // Creates the checkbox for force file extension setting
        forceExtensionCheckBox = new BigCheckBox(otdrBaseRes.getStringResource("SU69"));
        
        // adds the force file extension check box into the panel
        add (forceExtensionCheckBox);
        
        // set the default values
        refresh();
    }

    /* (non-Javadoc)
     * @see com.telromex.cma5000.ont.ut.framework.SetupPage#getTitle()
     */
    public String getTitle()
    {
        return otdrBaseRes.getStringResource("SUTTL2");
    }

    public void refresh()
    {
        refresh( properties.getUserSettings() );
    }

    public void restoreFactoryDefaults()
    {
        refresh( properties.getDefaultSettings() );
    }

    /**
     * Shared by refresh and restoreFactoryDefaults. It sets both the radio buttons and the check
     * box, so the constructor can call it only after both exist.
     */
    private void refresh( OTDRPropertySettings propertySettings)
    {
        setFileFormat( propertySettings.getFileFormat() );
        setForceFileExtension( propertySettings.isForceFileExtension() );
    }

    public void updateProperties()
    {
        properties.setFileFormat(getFileFormat());
        properties.setForceFileExtension(isForceFileExtension());
    }

    public void validateSettings() throws SetupConfirmationException {}

    /**
     * Enables/Disables whole panel.
     */
    public void enable(boolean enable) {
        for (int i=0; i< numOfFileFormats ; ++i) {
        	radFileFormat[i].setEnabled(enable);
        }
        forceExtensionCheckBox.setEnabled(enable);
    }
    
    /**
     * set the status of the force file extension check box 
     * 
     * @param select the new status of the check box
     */
    public void setForceFileExtension(boolean select)
    {
        forceExtensionCheckBox.setSelected(select);
    }
    
    /**
     * check if the file extension is forced when saving 
     * 
     * @return true if the file extension is forced.
     */
    public boolean isForceFileExtension()
    {
        return forceExtensionCheckBox.isSelected();
    }
    
    /**
     * updates the default file format
     * 
     * @param fileFormat the default file format
     */
    public void setFileFormat(int fileFormat) 
    {
    	// fileFormat must lie in 0..numOfFileFormats-1; any other value throws
    	// ArrayIndexOutOfBoundsException. Selecting this button deselects the others through the
    	// group.
    	radFileFormat[fileFormat].setSelected(true);
    }
    
    /**
     * returns the selected file format, or the stored one if none is selected
     * 
     * @return the selected file format
     */
    public int getFileFormat()
    {
        for ( int i=0 ; i < numOfFileFormats ; i++ )
        {
            if ( radFileFormat[i].isSelected() )
                return i;
        }
        
        // Reached only while no button is selected, so updateProperties writes back the stored
        // value unchanged.
        return properties.getFileFormat();
    }
    
}

/*
 * Panel that prompts the user to connect a numbered fiber, lists up to four result filenames for
 * the current test plan, and holds a connection-check panel above a status strip. setFiber puts
 * the fiber number in a blinking label and blinks it again. setFilesForThisTest fills one filename
 * field per test-plan wavelength from the instrument's auto-filename settings, and
 * setConnectionCheckVisible adds or removes the connection-check panel.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.fileUtilities;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.ConnCheckPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoFilenamePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBorders;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FiberConnectPanel extends JPanel {
    /**
     * The four filename fields in display order, added at the end of jbInit; index i lines up with
     * the i-th test-plan wavelength in setFilesForThisTest.
     */
    private Vector filenames = new Vector(5);
    /**
     * Starts true because jbInit adds the connection-check panel; it lets
     * setConnectionCheckVisible skip calls that would add the panel twice or remove it when it is
     * absent.
     */
    private boolean connectionCheckVisible = true;

    FiberConnectStatusPanel fiberConnectStatusPanel = new FiberConnectStatusPanel();
    JPanel northPanel = new JPanel();
    JPanel centerPanel = new JPanel();
    JTextField filenameText4 = new JTextField();
    JTextField filenameText3 = new JTextField();
    JTextField filenameText2 = new JTextField();
    JTextField filenameText1 = new JTextField();
    JLabel filesLabel = new JLabel();
    ConnCheckPanel connectionCheckPanel = new ConnCheckPanel();
    JLabel connectFiberLabel = new JLabel("");
    BlinkingFiberNumLabel blinkingFiberLabel = new BlinkingFiberNumLabel();
    JLabel labelB = new JLabel("");

    public FiberConnectPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        filenameText4.setEnabled(false);
        filenameText4.setEditable(false);
        filenameText3.setEnabled(false);
        filenameText3.setEditable(false);
        filenameText2.setEditable(false);
        filenameText1.setEditable(false);
        filesLabel.setText(Res.getStringResource("FC4"));
        filesLabel.setFont(new Font("Dialog", Font.BOLD, 16));
        // One bold 35-point font, derived from the default label font, is shared by the three
        // prompt labels so the prompt and the fiber number read as one line of equal size.
        Font largeFont = (new JLabel()).getFont().deriveFont(Font.BOLD, 35.0f);
        connectFiberLabel.setFont(largeFont);
        blinkingFiberLabel.setFont(largeFont);
        labelB.setFont(largeFont);
        connectFiberLabel.setText(Res.getStringResource("FC2"));
        labelB.setText(Res.getStringResource("FC3"));

        // Column of the filename fields
        JPanel textPnl = new JPanel(new GridLayout(4, 1, 0, 2));
        textPnl.add(filenameText1);
        textPnl.add(filenameText2);
        textPnl.add(filenameText3);
        textPnl.add(filenameText4);

        JPanel filePanel = new JPanel(new BorderLayout());
        // BoxLayout replaces the BorderLayout given to the constructor, so the label and the field
        // column are laid out side by side in the order added.
        filePanel.setLayout(new BoxLayout(filePanel, BoxLayout.X_AXIS));
        filePanel.add(filesLabel, BorderLayout.WEST);
        filePanel.add(textPnl);
        filePanel.setBorder(otdrBorders.etchRaised);

        JPanel toConnectPanel = new JPanel();
        toConnectPanel.add(connectFiberLabel);
        toConnectPanel.add(blinkingFiberLabel);
        toConnectPanel.add(labelB);
        northPanel.setLayout(new BorderLayout());
        northPanel.add(toConnectPanel, BorderLayout.NORTH);
        northPanel.add(filePanel);
        connectionCheckPanel.setBorder(otdrBorders.etchRaised);
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(connectionCheckPanel);
        setLayout(new BorderLayout());
        add(northPanel, BorderLayout.NORTH);
        add(centerPanel);
        add(fiberConnectStatusPanel, BorderLayout.SOUTH);

        filenames.add(filenameText1);
        filenames.add(filenameText2);
        filenames.add(filenameText3);
        filenames.add(filenameText4);
    }

    void setFiber(int fiber) {
        // Both the blinking and the non-blinking text get the number, then blink() starts or
        // restarts the five-second blink.
        blinkingFiberLabel.setAllText("" + fiber);
        blinkingFiberLabel.blink();
    }

    /**
     * Set the filenames in the GUI for this run of the test.
     */
    void setFilesForThisTest(otdrPON instrument) {
        SetupAutoFilenamePanel setupAutoFilenamePanel = instrument.getSetupAutoFilenamePanel();
        int[] waveLengths = instrument.getTestPlanWavelengths();
        int numWaveLengths = waveLengths.length;
        int numTextFields = filenames.size();
        String autoFilenamePath = instrument.getProperties().getAutoFilenamePath();
        for (int i = 0; i < numTextFields; i++) {
            JTextField textField = (JTextField)filenames.get(i);
            if (i < numWaveLengths) {
                // The setup panel's wavelength must be set before getFilename so each field gets
                // the name for its own wavelength; the panel is left set to the last wavelength
                // used.
                setupAutoFilenamePanel.setWavelength(waveLengths[i]);
                textField.setText(fileUtilities.convertCdrTempPathToCd(autoFilenamePath) + File.separator + setupAutoFilenamePanel.getFilename());
                textField.setEnabled(true);
            }
            else {
                // Fields beyond the number of wavelengths are cleared and disabled: with
                // wavelengths {1310, 1550}, fields 1 and 2 are filled and 3 and 4 cleared, and any
                // wavelength past the fourth gets no field.
                textField.setText("");
                textField.setEnabled(false);
            }
        }
    }

    void setConnectionCheckVisible(boolean visible) {
        if (visible != connectionCheckVisible) {
            connectionCheckVisible = visible;
            if (visible)
                centerPanel.add(connectionCheckPanel);
            else
                centerPanel.remove(connectionCheckPanel);
        }
    }
}

/*
 * Panel asking the user to connect a fiber, with a large heading holding a blinking fiber number,
 * four read-only fields showing the files the test will write, and a connection-check panel below.
 * jbInit builds the layout once. setFiber updates and blinks the number, and setFilesForThisTest
 * fills one field per test-plan wavelength from the instrument's auto-filename settings.
 * setConnectionCheckVisible adds or removes the check panel.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.fileUtilities;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.ConnCheckPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoFilenamePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBorders;
import com.telromex.cma5000.ont.ut.pluginotdr.Pulsewidth;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FiberConnectPanel extends JPanel
  {
  /**
   * Holds the filename fields in display order; index i shows the files for the test plan's
   * wavelength i, so at most four wavelengths are shown.
   */
  private Vector  filenames = new Vector(5);
  /**
   * Starts true because jbInit adds the check panel; it must stay in step with whether that panel
   * is actually in centerPanel.
   */
  private boolean connectionCheckVisible = true;

  JPanel northPanel= new JPanel();

  JPanel centerPanel = new JPanel();
  JTextField filenameText4 = new JTextField();
  JTextField filenameText3 = new JTextField();
  JTextField filenameText2 = new JTextField();
  JTextField filenameText1 = new JTextField();
  JLabel     filesLabel = new JLabel();

  ConnCheckPanel  connectionCheckPanel = new ConnCheckPanel();

  JLabel connectFiberLabel = new JLabel("");
  BlinkingFiberNumLabel blinkingFiberLabel = new BlinkingFiberNumLabel();
  JLabel labelB = new JLabel("");

  public FiberConnectPanel()
  {
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception
    {

    // Fields 3 and 4 start disabled while 1 and 2 start enabled; setFilesForThisTest later sets
    // the enabled state of all four.
    filenameText4.setEnabled(false);
    filenameText4.setEditable(false);
    filenameText3.setEnabled(false);
    filenameText3.setEditable(false);
    filenameText2.setEditable(false);
    filenameText1.setEditable(false);

    filesLabel.setText(Res.getStringResource("FC4"));
    filesLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));

    JLabel numberLabel = new JLabel();
    // One bold 30-point font, derived from a plain label's default font, is shared by the three
    // heading labels so they match.
    Font f = numberLabel.getFont().deriveFont(Font.BOLD,30.0f);
    connectFiberLabel.setFont(f);
    blinkingFiberLabel.setFont(f);
    labelB.setFont(f);
    connectFiberLabel.setText(Res.getStringResource("FC2"));
    labelB.setText(Res.getStringResource("FC3"));

    JPanel fileNamesPanel = new JPanel(new GridLayout(4,1,0,2));
    fileNamesPanel.add(filenameText1);
    fileNamesPanel.add(filenameText2);
    fileNamesPanel.add(filenameText3);
    fileNamesPanel.add(filenameText4);

    JPanel filePanel = new JPanel(new BorderLayout());
    // BoxLayout replaces the BorderLayout passed to the constructor, so the label and the field
    // column line up left to right in the order they are added.
    filePanel.setLayout(new BoxLayout(filePanel, BoxLayout.X_AXIS));
    filePanel.add(filesLabel, BorderLayout.WEST);
    filePanel.add(fileNamesPanel);
    filePanel.setBorder(otdrBorders.etchRaised);

    JPanel connectFiberPanel = new JPanel();
    connectFiberPanel.add(connectFiberLabel);
    connectFiberPanel.add(blinkingFiberLabel);
    connectFiberPanel.add(labelB);

    northPanel.setLayout(new BorderLayout());
    northPanel.add(connectFiberPanel, BorderLayout.NORTH);
    northPanel.add(filePanel);

    connectionCheckPanel.setBorder(otdrBorders.etchRaised);

    centerPanel.setLayout(new BorderLayout());
    centerPanel.add(connectionCheckPanel);

    setLayout(new BorderLayout());
    add(northPanel, BorderLayout.NORTH);
    add(centerPanel);

    filenames.add(filenameText1);
    filenames.add(filenameText2);
    filenames.add(filenameText3);
    filenames.add(filenameText4);

    }

/**
  Set the fiber number to display if requested by instrument.

  @param fiber The Fiber number
*/
  void setFiber(int fiber)
  {
        blinkingFiberLabel.setAllText(""+fiber);
        // Blinking starts, or its five-second countdown restarts, every time the fiber number is
        // set.
        blinkingFiberLabel.blink();
  }


  void setFilesForThisTest(otdrAMW instrument)
    {
    JTextField textField;

    SetupAutoFilenamePanel    setupAutoFilenamePanel = instrument.getSetupAutoFilenamePanel();
    int[]   waveLengths = instrument.getTestPlanWavelengths();

    int numWaveLengths = waveLengths.length;
    int numTextFields  = filenames.size();
    int[][]  pulsewidth = new int[numWaveLengths][];
    int i,j;


    //get files to be used for this test.

    for (  i=0; i<numWaveLengths; i++)
       {
        // Each row holds indexes into the instrument's pulsewidth table, not pulsewidth values.
        pulsewidth[i] = instrument.getTestPlanPulsewidths(i);
       }

    String autoFilenamePath =  instrument.getProperties().getAutoFilenamePath();
    //Iterate through of JTextField's and enter file names and enable or disable box
    for (  i=0; i<numTextFields; i++)
        {
         textField = (JTextField)filenames.get(i);

         if ((i < numWaveLengths) ) //filling in
          {
           // The filename panel's wavelength is switched to this field's wavelength before any
           // name is read from it.
           setupAutoFilenamePanel.setWavelength(waveLengths[i]);
           if (instrument.isMultiPwMode())
           {
               String fileName = "";
               // In multi-pulsewidth mode, one bracketed name per selected pulsewidth goes into
               // the same field, each followed by a space.
               for (j=0; j < pulsewidth[i].length; j++)
               {
                   String bName = "["+fileUtilities.convertCdrTempPathToCd(autoFilenamePath)+File.separator;
                   String fName = setupAutoFilenamePanel.getFilename();
                   String fExt = setupAutoFilenamePanel.getExtension();

                   // The extension at the end of the generated name is removed; its dot is kept.
                   bName = bName + (fName.endsWith("." + fExt) ? fName.substring(0, fName.length() - fExt.length()) : fName);
                   Pulsewidth[] pulseTable = instrument.getPulsewidthTable();
                   // Example: a generated name "f.x" with extension "x" becomes "f." above; a
                   // table entry whose pulsewidth is 100 and is not high resolution then gives
                   // "f.100L.x". A name without the ".x" ending is kept whole and gets ".100L.x"
                   // appended.
                   bName = bName + pulseTable[pulsewidth[i][j]].getPulsewidth();
                   bName = bName + (pulseTable[pulsewidth[i][j]].isHiRes() ? "H" : "L") + "." + fExt +"] ";
                   fileName = fileName + bName;
               }
               textField.setText(fileName);
            }
            else
            {
                // Single mode shows the generated name as returned, with no pulsewidth suffix and
                // no trailing space.
                textField.setText("["+fileUtilities.convertCdrTempPathToCd(autoFilenamePath)+File.separator
                                  +setupAutoFilenamePanel.getFilename() +"]");
            }
           textField.setEnabled(true);
          }
        else
           {
           // Fields with no matching wavelength are cleared and disabled.
           textField.setText("");
           textField.setEnabled(false);
           }
        }
    }


void setConnectionCheckVisible(boolean visible)
    {
    // Returning when nothing changes keeps the panel from being added twice or removed when it is
    // absent.
    if (visible == connectionCheckVisible)
        return;
    connectionCheckVisible = visible;
    if (visible )
        {
        // Adding with no constraint puts the panel in BorderLayout's centre, where jbInit first
        // placed it.
        centerPanel.add(connectionCheckPanel);
        }
     else
        {
        centerPanel.remove(connectionCheckPanel);
        }
    }

  }

//end of FiberConnectPanel

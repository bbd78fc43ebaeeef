/*
 * Builds a Swing panel for saving, loading, deleting, locking and restoring named test-setting
 * configurations, each kept as one properties file. An index file holds one "name;file" line per
 * configuration, and readConfig fills vecConfigurations and the list model from it in the same
 * order. writeConfig rewrites the index after every change. Selecting a list entry makes
 * readConfigParams read that entry's file from sLoadDir and show up to four lasers in the
 * LaserSettingsPanel grid, while loadCurrentSettings shows the instrument's live values in the
 * same panels. The list stays empty until loadConfigurations or restoreDefaultConfigurations fills
 * it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JButton;
import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusButton;
import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeyboardPanel;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigList;
import com.telromex.cma5000.ont.ut.framework.components.BigTextField;
import com.telromex.cma5000.ont.ut.framework.components.BigValueLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class TestSettingsPanel extends JPanel 
{

	/**
	 * Bare file name of the index. It is joined to sSaveDir when written and to sLoadDir, or to
	 * the default directory, when read.
	 */
	private String sConfigFileName;		// filename storing a list of all configurations
	/**
	 * Stays null until loadConfigurations runs. loadConfigurations sets it to sSaveDir once the
	 * index is available there, or to the default directory when neither index exists.
	 */
	private String sLoadDir;			// The directory from where all configuration files are loaded
	private String sSaveDir;			// The directory where all configuration files are saved
	private String sInstrumentName ;

	private BigList lstConfigs;
	/**
	 * Holds Configuration entries in the same order as the list model's names, and lookups go by
	 * name through findConfig.
	 */
	private Vector vecConfigurations;	// Vector of Configurations stored in configuration file
	/**
	 * Holds the entry most recently loaded by loadConfig. saveConfig copies it, and deleteConfig
	 * checks it to clear the label.
	 */
	private Configuration currentConfig;// current test settings name
	
	private OTDRProperties properties;
	private JLabel labelCurrentConfig;
	private PopSaveTrace parent;
	
	private twoLinedButton loadSetupControl;
	private twoLinedButton saveSetupControl;
	private twoLinedButton lockSetupControl;
	private twoLinedButton deleteSetupControl;
	private twoLinedButton defaultSetupControl;
	private LaserSettingsPanel[] laserPanels;
	private CMA5000JButton viewCurrentBtn;
	
	public TestSettingsPanel( PopSaveTrace parent )
	{
        this.lstConfigs = new BigList();
        this.vecConfigurations = new Vector();
        this.parent = null;
        
		this.parent = parent;
		// All loads, saves and lock changes act on this one properties object taken from the
		// instrument.
		properties = parent.getInstrument().getProperties();
		setLayout(new BorderLayout());	
		
		JPanel northPanel = new JPanel(new BorderLayout());
		northPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED),
				                                            BorderFactory.createEmptyBorder(1,10,1,10)));
		Font font = (new JLabel()).getFont().deriveFont(Font.BOLD,18.0f);
		JLabel lblConfig = new JLabel(otdrBaseRes.getStringResource("MACRO_CURRENT")+": ");

		// Configurations are written under the application's properties directory. mkdir creates
		// only the last directory level when it is missing.
		sSaveDir = otdrBase.getPropertiesDir()+File.separator+"OTDRConfigurations";
		File f = new File(sSaveDir);
		if(!f.exists())
			f.mkdir();
		
		// The same prefix starts both the index name and every saved file name, for example
		// "ont.ut.instrumentOtdrBase.Lab1.properties" for a configuration named Lab1.
		sInstrumentName = "ont.ut.instrumentOtdrBase";
		sConfigFileName = sInstrumentName+".cfg";

		labelCurrentConfig = new JLabel("");
		lblConfig.setFont(font);
		labelCurrentConfig.setFont(font);

		JPanel infoPanel = new JPanel(new BorderLayout());
		infoPanel.add(lblConfig,BorderLayout.WEST);
		infoPanel.add(labelCurrentConfig,BorderLayout.CENTER);
		
		northPanel.add(infoPanel,BorderLayout.WEST);
		northPanel.add(new JLabel("     "),BorderLayout.CENTER);

		lstConfigs.setModel(new DefaultListModel());
		lstConfigs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Keeps the buttons in step with the selection. With no selection only Save is possible.
		// With an entry selected, Load and Delete are possible and the entry's stored settings are
		// shown in place of the live ones.
		lstConfigs.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				if(e.getValueIsAdjusting())//wait until the list selection is stable
					return;

				if(lstConfigs.isSelectionEmpty())
				{
					loadSetupControl.setEnabled(false);
					deleteSetupControl.setEnabled(false);
					saveSetupControl.setEnabled(true);
				}
				else
				{
					saveSetupControl.setEnabled(false);
					loadSetupControl.setEnabled(true);
					deleteSetupControl.setEnabled(true);
					readConfigParams();
				}
			}
		});
		
		// Six buttons are added, so the seventh row stays empty and only keeps each button at one
		// seventh of the column height.
		JPanel buttonPanel = new JPanel( new GridLayout(7, 1) );
		
		CMA5000JNoFocusButton exitControl = new CMA5000JNoFocusButton( otdrBaseRes.getStringResource("TRACE_SUMMARY_EXIT") ); 
		exitControl.setPreferredSize(new Dimension( 90, 80));
		exitControl.addActionListener(new ActionListener()
		{			
			public void actionPerformed(ActionEvent event)
			{
				exitPanel();				
			}			
		});
        
			
		loadSetupControl = new twoLinedButton((otdrBaseRes.getStringResource("PST11")), 
				 (otdrBaseRes.getStringResource("MACRO_MACRO")), false);
		loadSetupControl.setPreferredSize(new Dimension( 90, 80));
		loadSetupControl.addActionListener(new ActionListener()
		{			
			public void actionPerformed(ActionEvent event)
			{
				loadConfig();				
			}			
		});
		loadSetupControl.setEnabled(false);

		saveSetupControl = new twoLinedButton((otdrBaseRes.getStringResource("OLM1")), 
				    					  (otdrBaseRes.getStringResource("MACRO_MACRO")), false);
		saveSetupControl.setSize(new Dimension( 90, 80));
		saveSetupControl.addActionListener(new ActionListener()
		{			
			public void actionPerformed(ActionEvent event)
			{
				// The result is read right after setVisible returns, so this needs the dialog to
				// block until it is disposed. A dialog closed without either button leaves the
				// name null, which is treated like an empty name.
				String s = "";
				PopConfigurationName nameDialog = new PopConfigurationName(TestSettingsPanel.this, 
                    otdrBaseRes.getStringResource("SKL7") + " " + otdrBaseRes.getStringResource("MACRO_MACRO"));
				nameDialog.setVisible(true);
				if(nameDialog.isCanceled())
					return;
				s = nameDialog.getFileName();

				if( s == null || s.equals("") )
				{
					JOptionPane.showMessageDialog( null, otdrBaseRes.getStringResource("MACRO_ENTER_NEW_NAME") );
					return;
				}

				// The match ignores case, so saving "lab1" while "LAB1" exists asks before
				// overwriting that entry.
				int ii = findConfig(s,vecConfigurations);
				if (ii != -1)//found
				{
					int ret = JOptionPane.showConfirmDialog( 
                                null, 
                                otdrBaseRes.getStringResource("MACRO_OVERWRITE"),
                                otdrBaseRes.getStringResource("MACRO_OVERWRITE_OK"),
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.WARNING_MESSAGE);
					// Only an explicit Yes overwrites. No, or closing the dialog, aborts.
					if( ret != JOptionPane.YES_OPTION )
					    return;
				}

				// Save stays disabled after saving until the selection is cleared or
				// loadCurrentSettings enables it again.
				saveSetupControl.setEnabled(false);
				saveConfig(s);				
			}			
		});

		lockSetupControl = new twoLinedButton(otdrBaseRes.getStringResource("MACRO_LOCK"), 
								  otdrBaseRes.getStringResource("SUC4"), true);
		lockSetupControl.setSize(new Dimension( 90, 80));
		lockSetupControl.addActionListener(new ActionListener()
		{			
			public void actionPerformed(ActionEvent event)
			{
				// Each press flips the stored lock flag and relabels this button.
				setLock();
			}			
		});

		deleteSetupControl = new twoLinedButton(otdrBaseRes.getStringResource("CONFIG_DELETE"), 
											(otdrBaseRes.getStringResource("MACRO_MACRO")), false);
		deleteSetupControl.setSize(new Dimension( 90, 80));
		deleteSetupControl.addActionListener(new ActionListener()
		{			
			public void actionPerformed(ActionEvent event)
			{
				int ret = JOptionPane.showConfirmDialog( 
                            null, 
                            otdrBaseRes.getStringResource("MACRO_CONF_DELETE_MSG"),
                            otdrBaseRes.getStringResource("MACRO_CONF_DELETE"),                                
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.WARNING_MESSAGE);
				if(ret == JOptionPane.YES_OPTION)
				{
					// loadCurrentSettings follows so that the panels stop showing the deleted
					// entry and the selection is cleared.
					deleteConfig();
					loadCurrentSettings();
				}
			}			
		});
		deleteSetupControl.setEnabled(false);

		defaultSetupControl = new twoLinedButton(otdrBaseRes.getStringResource("MACRO_RESTORE"), 
											 otdrBaseRes.getStringResource("MACRO_DEFAULT_MACROS"), false);
		defaultSetupControl.setSize(new Dimension( 90, 80));
		defaultSetupControl.addActionListener(new ActionListener()
		{			
			public void actionPerformed(ActionEvent event)
			{
				int ret = JOptionPane.showConfirmDialog( 
                        null, 
                        otdrBaseRes.getStringResource("MACRO_DEFAULT_MSG"),
                        otdrBaseRes.getStringResource("MACRO_DEFAULT_HDR"),                                
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE);

				if(ret == JOptionPane.YES_OPTION)
                {
					// Defaults replace same-named user entries, and then the live settings are
					// shown again.
					restoreDefaultConfigurations();
                    loadCurrentSettings();
                }
			}			
		});
		defaultSetupControl.setEnabled(true);

		buttonPanel.add( exitControl );		
		
		buttonPanel.add( loadSetupControl );
		buttonPanel.add( saveSetupControl );		
		buttonPanel.add( lockSetupControl );
		buttonPanel.add( deleteSetupControl );
		buttonPanel.add( defaultSetupControl );

		JPanel laserSettingsPanel = new JPanel();
		laserSettingsPanel.setLayout( new GridLayout(2,2,2,2) );
		// Exactly four panels exist. Slots past the laser count or past the stored entries show
		// N/A.
		laserPanels = new LaserSettingsPanel[4];
		for (int i = 0; i < 4; i++)
		{
			laserPanels[i] = new LaserSettingsPanel(this);
			laserSettingsPanel.add(laserPanels[i]);
		}

		viewCurrentBtn = new CMA5000JButton();
		viewCurrentBtn.setPreferredSize(new Dimension(320,40));
		viewCurrentBtn.setFont(viewCurrentBtn.getFont().deriveFont(Font.BOLD));
		viewCurrentBtn.setText(otdrBaseRes.getStringResource("MACRO_VIEW_CURRENT"));
		viewCurrentBtn.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent event) 
			{
				loadCurrentSettings();
			}
		});
		
		JPanel listSettingsPanel = new JPanel();
		listSettingsPanel.setLayout(new BorderLayout());
		listSettingsPanel.add(viewCurrentBtn, BorderLayout.NORTH);
		
		JScrollPane scrollConfigs = new JScrollPane(lstConfigs);
		scrollConfigs.setPreferredSize(new Dimension(320,500));
		scrollConfigs.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		listSettingsPanel.add(new JScrollPane(scrollConfigs), BorderLayout.CENTER);

		JPanel centerPanel = new JPanel();
		centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED),
				                                            BorderFactory.createEmptyBorder(10,10,10,10)));
		centerPanel.setLayout(new BorderLayout(5,5));
		centerPanel.add(listSettingsPanel,BorderLayout.WEST);
		centerPanel.add(laserSettingsPanel,BorderLayout.CENTER);

		JPanel exPanel = new JPanel();
		exPanel.add(buttonPanel);

		add(northPanel,BorderLayout.NORTH);
		add(centerPanel,BorderLayout.CENTER);
		add(exPanel,BorderLayout.EAST);
	}

	/**
	 * Showing the panel syncs the lock label with the stored flag and shows live settings. Hiding
	 * it clears the selection, which through the listener disables Load and Delete.
	 */
	public void setVisible(boolean value)
	{
		super.setVisible(value);
		if(value)
		{
			setLock(properties.isLock());
			loadCurrentSettings();
		}
		else
		{
			lstConfigs.setSelectedIndex(-1);
		}
	}

	/**
	 * Shows the instrument's live settings. With two lasers, panels 0 and 1 get wavelength, range,
	 * resolution type, pulse width and averaging mode, and panels 2 and 3 get N/A.
	 */
	private void loadCurrentSettings()
	{
		// Clearing the selection fires the listener, which already enables Save. The next line
		// enables it even when the selection was already empty and no event fires.
		lstConfigs.clearSelection();
		saveSetupControl.setEnabled(true);

		//get the current settings, read them and fill the table
		for(int i = 0 ; i < 4; i++)
		{
			if( i < parent.getInstrument().getNumLasers())//there is the current laser!
			{
				laserPanels[i].setParameters( 
							(int)(parent.getInstrument().getWavelength(i))+" "+otdrBaseRes.getStringResource("T601"),
								parent.getInstrument().getRange_St(i),
								parent.getInstrument().getResoType_St(i),
								parent.getInstrument().getPulsewidth_St(i)+" "+parent.getInstrument().getPulsewidthType_St(i),
								parent.getInstrument().getAvgMode_St(i));
			}
			else
				laserPanels[i].setParameters( "N/A","N/A","N/A","N/A","N/A");					
			}
	}
	
	/**
	 * Merges the default configurations into the user's list. If the default index is missing,
	 * nothing changes. The local sLoadDir shadows the field, so the field keeps its value.
	 */
	public void restoreDefaultConfigurations()
	{
		Vector vecDefConfigurations = new Vector();
		
		String sLoadDir = otdrBase.getCMA5000PropertiesDir() + File.separator + "OTDRConfigurations";

		File cf = new File(sLoadDir + File.separator + sConfigFileName);
		if(cf.exists())
		{
			try
			{
				FileInputStream fis = new FileInputStream(sLoadDir + File.separator + sConfigFileName);
				Configuration opts;
				vecDefConfigurations.removeAllElements();
				Vector vecLabels = new Vector();
				String s;
				
				BufferedReader input =  new BufferedReader(new InputStreamReader(fis,"UTF-8"));
				while ((s = input.readLine()) != null)
				{
					opts = new Configuration(s);
					vecDefConfigurations.add(opts);
				}
				input.close();
				fis.close();
				
				// Each user entry that shares a name with a default, ignoring case, is removed
				// from the vector together with its file in the save directory. The file name used
				// is the default's.
				for (int i = 0; i < vecDefConfigurations.size(); i++) 
				{
					String filename=((Configuration)vecDefConfigurations.get(i)).getFileName();
					int ii = findConfig(((Configuration)vecDefConfigurations.get(i)).getName(), vecConfigurations);
					
					if(ii != -1)// if configuration already exists, delete the previous configuration
					{
						vecConfigurations.remove(ii);
						try
						{
							File file = new File(sSaveDir+File.separator + filename);
							boolean success = file.delete();
							if (!success)
								System.err.println("failed to delete");
						}
						catch(SecurityException e)
						{
							System.err.println(e);
						}
					}
				}
				// Defaults are inserted at the front in their own order. User list [A, B, Def1]
				// with defaults [Def1, Def2] becomes [Def1, Def2] after the first loop and [Def1,
				// Def2, A, B] here.
				for (int ii = 0; ii < vecDefConfigurations.size(); ii++) 
				{
					Configuration defConfig = (Configuration)vecDefConfigurations.get(ii);
					vecConfigurations.insertElementAt(defConfig,ii);
					
					try
					{
						// Each default file is copied byte for byte into the save directory and
						// overwrites any file there. An IOException here is not caught by the
						// inner handler, so it ends the method at the outer catch and the index is
						// not rewritten.
						File source = new File(sLoadDir+File.separator+defConfig.getFileName());
						File dest = new File(sSaveDir+File.separator+defConfig.getFileName());
						
						FileChannel in = null, out = null;
						try
						{
							in = new FileInputStream(source).getChannel();
							out = new FileOutputStream(dest).getChannel();
							
							in.transferTo(0, in.size(), out);
						}
						finally
						{
							if (in != null)
								in.close();
							if (out != null)
								out.close();
						}
					}
					catch(SecurityException e)
					{
						System.err.println(e);
					}
				}

				sLoadDir = sSaveDir;
				// Rewrites the user index from the merged vector. The stream is closed when
				// writeConfig closes its writer.
				FileOutputStream fo = new FileOutputStream(sSaveDir+File.separator+sConfigFileName);
				writeConfig(fo,vecConfigurations);
				
				// Re-reading the index just written refills the list model with every merged name.
				// The parsed entries go into vecDefConfigurations, and vecConfigurations keeps the
				// merged order.
				fis = new FileInputStream(sLoadDir+File.separator+sConfigFileName);
				readConfig(fis,vecDefConfigurations);
			}
			catch(Exception fne)
			{
				fne.printStackTrace();
			}
		}
	}
	
	/**
	 * Fills the list from the user index when it exists. Otherwise it seeds the save directory
	 * from the default directory so that later calls take the first branch. If neither index
	 * exists, the list and vector keep their previous contents.
	 */
	public void loadConfigurations()
	{
		File cf = new File(sSaveDir+File.separator+sConfigFileName);

		if(cf.exists())
		{
			try
			{
				sLoadDir = sSaveDir;

				//get existing config and adds to the list
				FileInputStream fis = new FileInputStream(sSaveDir+File.separator+sConfigFileName);
				readConfig(fis,vecConfigurations);
			}
			catch(Exception fne)
			{
				fne.printStackTrace();
			}
		}
		else
		{
			sLoadDir = otdrBase.getCMA5000PropertiesDir()+ File.separator + "OTDRConfigurations";

			cf = new File(sLoadDir+File.separator+sConfigFileName);
			if(cf.exists())
			{
				try
				{
					FileInputStream fis = new FileInputStream(sLoadDir+File.separator+sConfigFileName);
					readConfig(fis,vecConfigurations);

					// Every file listed in the default index is copied into the save directory. An
					// IOException from a missing source ends the loop at the outer catch before
					// the index is written.
					for (int ii = 0; ii < vecConfigurations.size(); ii++) 
					{
						String filename=((Configuration)vecConfigurations.get(ii)).getFileName();
						try
						{
							File source = new File(sLoadDir+File.separator+filename);
							File dest = new File(sSaveDir+File.separator+filename);
							
							FileChannel in = null, out = null;
							try
							{
								in = new FileInputStream(source).getChannel();
								out = new FileOutputStream(dest).getChannel();

								in.transferTo(0, in.size(), out);
							}
							finally
							{
								if (in != null)
									in.close();
								if (out != null)
									out.close();
							}
						}
						catch(SecurityException e)
						{
							System.err.println(e);
						}
					}
					// sLoadDir points at the save directory only once the copies are done. If a
					// copy fails, it keeps the default directory, from which readConfigParams and
					// loadConfig then read.
					sLoadDir = sSaveDir;
					FileOutputStream fo = new FileOutputStream(sSaveDir+File.separator+sConfigFileName);
					writeConfig(fo,vecConfigurations);
				}
				catch(Exception fne)
				{
					fne.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Shows the stored settings of the selected entry. Its file is read from sLoadDir, and its
	 * "TestSettings" value is parsed into at most four laser panels.
	 */
	private void readConfigParams()
	{
		int i = lstConfigs.getSelectedIndex();
		String newPropertyFile = "";
		int lsr = 0;

		if(i != -1)//item selected
		{
			// If the selected name is not in the vector, the file name stays empty. The open then
			// fails, the exception is ignored, and the empty Properties give the default values.
			int ii = findConfig((String)lstConfigs.getSelectedValue(), vecConfigurations);
			if (ii != -1)//found
				newPropertyFile=((Configuration)vecConfigurations.get(ii)).getFileName();
			try
			{
				String s;
				Properties props = new Properties();
				s = "";
				
				try
				{
					FileInputStream pfis = new FileInputStream(sLoadDir+File.separator+newPropertyFile);
					try
					{
						props.load(pfis);
					}
					finally
					{
						pfis.close();
					}
				}
				catch (Exception fne)
				{
					//No config file, use default values
				}
				//Distance Unit Settings
				int distanceUnit = OTDRPropertySettings.loadSelectionProperty(props, "DistanceUnit", 
						T6.getLongDistanceUnitTags(), 4);
				
				//Laser/Trace Settings For All Active Configs
				s = OTDRPropertySettings.loadStringProperty(props, "TestSettings", "");
				StringTokenizer propertyTok = new StringTokenizer(s, ",");

				float wavelength;
				float rangev;
				double rangeKM;
				double resoVal;
				int reso;
				int pw;
				int val;
				boolean highRes;
				int avgMode;
				int avgTime;
				String avgModeStr = "";
				String distUnit = "km";
				String resoType = "";
				String pwType = "";
				
				try
				{
					while( propertyTok.hasMoreTokens() )
					{
						// Each comma-separated entry describes one laser as nine ';'-separated
						// fields in this fixed order: wavelength, range, rangeKM, resoVal, reso,
						// pw, highRes flag, avgMode, avgTime. A short or non-numeric entry throws,
						// which ends the loop at the catch below, and the panels it did not reach
						// are set to N/A.
						StringTokenizer wlTok = new StringTokenizer(propertyTok.nextToken(), ";");	
					
						wavelength = Float.parseFloat(wlTok.nextToken());
						rangev = Float.parseFloat(wlTok.nextToken());
						rangeKM = Double.parseDouble(wlTok.nextToken());
						resoVal = Double.parseDouble(wlTok.nextToken());
						reso = Integer.parseInt(wlTok.nextToken());
						pw = Integer.parseInt(wlTok.nextToken());
						highRes = Integer.parseInt(wlTok.nextToken()) == 1? true : false;
						avgMode = Integer.parseInt(wlTok.nextToken());
						avgTime = Integer.parseInt(wlTok.nextToken());
						avgModeStr = "";
						
						// Averaging mode 3 shows a formatted time taken from avgTime, modes 0 to 2
						// show fixed labels, and any other value shows an empty string.
						if(avgMode==3)
						{
							avgModeStr = otdrBase.formatAvgModeTime(avgTime);
						}							
						else{
							if(avgMode==0)
								avgModeStr= otdrBaseRes.getStringResource("T628");								
							else if(avgMode==1)
								avgModeStr= otdrBaseRes.getStringResource("T629");								
							else if(avgMode==2)
									avgModeStr= otdrBaseRes.getStringResource("T630");	
						}
							
						// Selects the distance label from the stored unit index 0 to 4. Any other
						// index keeps "km" as it was set before the loop.
						if(distanceUnit == 4)
							distUnit= otdrBaseRes.getStringResource("T608");
						else if(distanceUnit==3)
							distUnit = otdrBaseRes.getStringResource("T607");
						else if(distanceUnit==1)
							distUnit = otdrBaseRes.getStringResource("T605");
						else if(distanceUnit==2)
							distUnit = otdrBaseRes.getStringResource("T606");
						else if(distanceUnit==0)
							distUnit = otdrBaseRes.getStringResource("T604");
						
						// Maps the stored resolution index to one of three labels by its remainder
						// mod 3. Index 0 gives 2, index 4 gives 1, and index 5 gives 0. A negative
						// index gives 3 or 4 and leaves the label empty.
						val = 2 - (reso % 3);
												
						resoType = "";
			            switch (val) {
			                case 0: resoType = otdrBaseRes.getStringResource("P11");
			                    break;
			                case 1: resoType = otdrBaseRes.getStringResource("P10");
			                    break;
			                case 2: resoType = otdrBaseRes.getStringResource("P9");
			                    break;
			            }
											
						pwType = highRes? "HR" : "LH";
						
						CMA5000DecimalFormat resoFormat = new CMA5000DecimalFormat();
						resoFormat.setMaximumFractionDigits(3);
						resoFormat.setMinimumFractionDigits(1);
						// A fifth entry would index past the array. The exception ends the loop at
						// the catch, so only four entries are ever shown. Range is truncated to an
						// int, so 2.5 shows as 2.
						laserPanels[ lsr ].setParameters( 
							(int)(wavelength)+" "+otdrBaseRes.getStringResource("T601"),
								(int)rangev+" "+distUnit,
								resoType, 
								pw+" "+otdrBaseRes.getStringResource("T603")+" " + pwType,
								avgModeStr );
														
						lsr ++;
					}
				}
				catch (Exception ne)
				{
					ne.printStackTrace();
				}
			}
			catch(SecurityException e)
			{
				System.err.println(e);
			}

			// Panels the parse did not reach, from lsr up to the last one, show N/A, so stale
			// values from an earlier selection never remain.
			for(int ind = lsr; ind < 4; ind ++)
			{
				laserPanels[ ind ].setParameters( "N/A","N/A","N/A","N/A","N/A");					
			}			
		}
	}

	/**
	 * Returns the index of the first entry whose name equals sName, ignoring case, or -1 if there
	 * is none. A null sName matches nothing and gives -1.
	 */
	private int findConfig(String sName, Vector vecopts)
	{
		int idx = -1;
		int vecSize = vecopts.size();
		for (int i = 0; i < vecSize; i++) 
		{
			if( ((Configuration)vecopts.get(i)).getName().equalsIgnoreCase((sName)) )
			{
				idx = i;
				break;
			}
		}
		return idx;
	
	}

	/**
	 * Replaces the contents of vecopts and of the shared list model with one entry per line of the
	 * stream. The list model is refilled whichever vector is passed. A line without ';' gives an
	 * empty file name, and an empty line gives an entry with an empty name and file name.
	 */
	private void readConfig(FileInputStream fis, Vector vecopts)
	{
		try
		{
			Configuration opts;
			vecopts.removeAllElements();
			((DefaultListModel)this.lstConfigs.getModel()).removeAllElements();
			Vector vecLabels = new Vector();
			String s;
			
			BufferedReader input = new BufferedReader(new InputStreamReader(fis,"UTF-8"));
			while ((s = input.readLine()) != null) 
			{
				opts = new Configuration(s);
				vecopts.add(opts);
				((DefaultListModel)this.lstConfigs.getModel()).addElement(opts.getName());
			}
			// Closing the reader also closes fis. A failure in the middle leaves the entries read
			// so far in place.
			input.close();
		}
		catch (IOException e)
        {
            System.err.println(e);
		}
	}

	/**
	 * Writes one "name;file" line per non-null entry in vector order, so readConfig rebuilds the
	 * same list. Closing the writer closes fos, and callers handle errors from opening the stream.
	 */
	private void writeConfig(FileOutputStream fos, Vector vecopts)
	{		
		try
		{
			Configuration opts;

			BufferedWriter output = new BufferedWriter(new OutputStreamWriter(fos,"UTF-8"));
			for (int i = 0; i < vecopts.size(); i++) 
			{
				opts = (Configuration)vecopts.get(i);
				if(opts != null)
				{
					output.write(opts.toString());
					output.newLine();
				}
			}
			output.close();
		}
		catch (IOException e)
        {
            System.err.println(e);
		}		
	}

	/**
	 * After an OK confirmation, the selected entry's properties are loaded from sLoadDir into the
	 * shared properties object. The entry becomes the current one, the setup is locked, and the
	 * parent is closed.
	 */
	private void loadConfig()
	{
		int i = lstConfigs.getSelectedIndex();

		if (i != -1)//item selected
		{
			int ii = findConfig((String)lstConfigs.getSelectedValue(), vecConfigurations);
			if (ii != -1)//found
			{
				//ask for overwriting confirmation
				int ret = JOptionPane.showConfirmDialog( 
                            null, 
                            otdrBaseRes.getStringResource("CONFIG_SETUP_OVERWRITE_1")+"\""+
                            ((Configuration)vecConfigurations.get(ii)).getName()+"\". "+
                            otdrBaseRes.getStringResource("CONFIG_SETUP_OVERWRITE_2"),
                            otdrBaseRes.getStringResource("CONFIG_SETUP_OVERWRITE"),
                            JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.WARNING_MESSAGE );
				if(ret == JOptionPane.OK_OPTION)
				{
					currentConfig = new Configuration((Configuration)vecConfigurations.get(ii));

					if(currentConfig != null)
					{
						properties.loadPropertiesAs(sLoadDir+File.separator+currentConfig.getFileName());
						labelCurrentConfig.setText(currentConfig.getName());
						setLock(true);
						exitPanel(); 
					}			
				}
			}
		}
	}

	/**
	 * Removes the selected entry from the vector by name and from the list by index. It then
	 * deletes the entry's file from the save directory and rewrites the index. If the name is not
	 * found, the list row is still removed while the vector and the file name stay untouched.
	 */
	private void deleteConfig()
	{
		int i = lstConfigs.getSelectedIndex();
		boolean selectionEmpty = false;
		String filename = "";
		if(i != -1)//an item selected
		{
			int ii = findConfig((String)lstConfigs.getSelectedValue(), vecConfigurations);
			if (ii != -1)//found
			{
				filename = ((Configuration)vecConfigurations.get(ii)).getFileName();
				vecConfigurations.remove(ii);
			}
			
			((DefaultListModel)lstConfigs.getModel()).removeElementAt(i);
			
			// Buttons follow whatever selection is left after the row is removed.
			selectionEmpty = lstConfigs.isSelectionEmpty();
			loadSetupControl.setEnabled(!selectionEmpty);
			deleteSetupControl.setEnabled(!selectionEmpty);
			
			// Clears the label only when no remaining entry matches the loaded configuration's
			// name, ignoring case.
			if((currentConfig != null) && (findConfig(currentConfig.getName(), vecConfigurations) == -1))
				labelCurrentConfig.setText("");
			
			try
			{
				File file = new File(sSaveDir+File.separator+filename);
				boolean success = file.delete();
				if(!success)
					System.err.println("failed to delete");
			}
			catch(SecurityException e)
			{
				System.err.println(e);
			}
			
			try
			{
				FileOutputStream fo = new FileOutputStream(sSaveDir+File.separator+sConfigFileName);
				writeConfig(fo,vecConfigurations);
			}
			catch( IOException e)
			{
				System.err.println(e);	
			}
		}
	}

	/**
	 * Writes the current properties to a file named from sCfgName and records the name in the
	 * index. Because currentConfig may be null, the copy then starts with empty fields, and both
	 * fields are overwritten next anyway.
	 */
	private void saveConfig(String sCfgName)
	{
		Configuration configSave = new Configuration(currentConfig);
		configSave.setName(sCfgName);
		configSave.setFileName(sInstrumentName+"."+sCfgName+".properties");

		properties.savePropertiesAs(sSaveDir+File.separator+configSave.getFileName(),true);
								    
		// A new name is appended to both the vector and the list. A matching name replaces only
		// the vector entry, so the list keeps the old spelling. Saving "Lab1" over "lab1" changes
		// the vector but the list still shows "lab1".
		int ii = findConfig(sCfgName, vecConfigurations);
		if (ii == -1)//not found, new name
		{	
			vecConfigurations.add(configSave);
			((DefaultListModel)lstConfigs.getModel()).addElement(configSave.getName());
		}
		else//found name
			vecConfigurations.set(ii,configSave);

		try
		{
			FileOutputStream fo = new FileOutputStream(sSaveDir+File.separator+sConfigFileName);
			writeConfig(fo,vecConfigurations);
		}catch( IOException e)
		{
			System.err.println(e);
		}		
	}

	private void setLock()
	{
		setLock(!properties.isLock());
	}

	/**
	 * Stores the flag in the properties and shows it on the lock button, whose text switches
	 * between the two states.
	 */
	private void setLock(boolean bLock)
	{
		properties.setLock(bLock);
		lockSetupControl.setText(bLock? otdrBaseRes.getStringResource("SUC3"):otdrBaseRes.getStringResource("SUC4"));
	}
	
	private void exitPanel()
	{
		parent.cancel();
	}
	
	
    //======================================================================
	static class PopConfigurationName extends PopScreen implements ActionListener
	{
		private JButton btnOK,btnCL;
		private String oldName,newName;
		private BConfigTextField textName;
		private boolean bCancel;
		
		private final TestSettingsPanel owner;
		PopConfigurationName( final TestSettingsPanel testSetPanel, String s )
		{
		  owner = testSetPanel;
		  bCancel = false;

	      // The passed text is kept as oldName and is also shown as the field's starting text.
	      oldName = s;
	      JLabel labelName = new PLabel(this, otdrBaseRes.getStringResource("MACRO_NEW_NAME"), SwingConstants.CENTER);
	      
		  textName = new BConfigTextField(testSetPanel);
		  textName.setText( oldName );
	      
	      JPanel textPanel = new JPanel(new BorderLayout());
	      textPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	      textPanel.add(textName, BorderLayout.CENTER);
	      
	      btnOK = new PButton(this, otdrBaseRes.getStringResource("L15"));
	      btnCL = new PButton(this, otdrBaseRes.getStringResource("L16"));

	      
	      JPanel mainPanel = new JPanel(new BorderLayout());
	      
	      // Without a physical keyboard an on-screen keyboard is placed under the text field, and
	      // the dialog is made taller to fit it.
	      if(Keyboard.hasPhysicalKeyboard())
	    	  mainPanel.add(textPanel, BorderLayout.CENTER);
	      else
	      {
	    	  JPanel midPanel = new JPanel(new BorderLayout());
	    	  midPanel.add(textPanel, BorderLayout.NORTH);
	    	  KeyboardPanel keyboardPanel = new KeyboardPanel();
	    	  // A component has one parent, so adding the keyboard to midPanel further down moves
	    	  // it there. The button panel then takes this SOUTH slot.
	    	  mainPanel.add(keyboardPanel, BorderLayout.SOUTH);
		      keyboardPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
	    	  midPanel.add(keyboardPanel, BorderLayout.CENTER);
	    	  mainPanel.add(midPanel, BorderLayout.CENTER);
	      }
	      
	      mainPanel.add(labelName, BorderLayout.NORTH);

	      JPanel btnPanel = new JPanel();
	      btnPanel.add(btnOK);
	      btnPanel.add(btnCL);
	      mainPanel.add(btnPanel, BorderLayout.SOUTH);	      
	      
		  getContentPane().add(mainPanel);
		  
		  mainPanel.setBorder(BorderFactory.createEtchedBorder());
		  pack();
		  //and fix the size
		  this.setSize( new Dimension(700, Keyboard.hasPhysicalKeyboard() ? 120 : 400));
		  center(CENTERED_SCREEN);
		  btnOK.addActionListener(this);
		  btnCL.addActionListener(this);
		}

		/**
		 * Cancel marks the dialog canceled and closes it. OK closes it only for a non-empty name
		 * and otherwise shows a message and stays open.
		 */
		public void actionPerformed(ActionEvent e)
		{
			if(e.getSource() == btnCL)
			{
				bCancel = true;
				dispose();
			}
			else if(e.getSource() == btnOK)
			{
				try
				{
					newName = textName.getText();
				}
				catch(NumberFormatException ne)
				{
				//	do nothing
					return;
				}

				if( newName.equalsIgnoreCase("") )
				{
					OTDROptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("TRACE_SUMMARY_REPORT_MSG1"));
					return;
				}
				dispose();
			}
		}
		
		boolean isCanceled()
		{
			return bCancel;
		}
		String getFileName()
		{
			return newName;
		}
	}
	//=====================================================================================
	// Text field rejecting characters not allowed in configuration names
	static class BConfigTextField extends BigTextField
	{
		  private final TestSettingsPanel owner;	
		  BConfigTextField(final TestSettingsPanel testSetPanel) 
		  { 
			owner = testSetPanel;
			this.setDocument(new ConfigDocument(this)); 
		  }

		  static class ConfigDocument extends PlainDocument
 		  {
			  private final BConfigTextField field;
			  ConfigDocument(BConfigTextField field)
			  {
				  this.field = field;
			  }
            /**
             * The name is embedded in a file name, in a comma-separated setting and in a
             * ';'-separated index line, so the characters reserved in Windows file names, the
             * comma and the semicolon are refused.
             */
            private boolean isValidChar(char c)
            {
              return ( (c != ':') && (c != '/') && (c !='\\') &&
                       (c != '*') && (c != '?') && (c != '"' ) &&
                       (c != '<') && (c != '>') && (c != ',' ) && (c != ';') &&
                            (c != '|') );
            }

            /**
             * Rejects the whole insertion with a beep if any of its characters is refused. Pasting
             * "a;b" inserts nothing, not "ab".
             */
            public void insertString(int offset, String str, AttributeSet a) 
                throws BadLocationException
            {
              int strLen = str.length();
              Toolkit toolkit = Toolkit.getDefaultToolkit();
              for (int i=0; i<strLen; i++) 
              {
                if (!isValidChar(str.charAt(i))) 
                {
                  toolkit.beep();
                  return;
                }
              }
              super.insertString(offset, str, a);
            }
 		  };
     };

 	//===============================================in TestSettingsPanel
	class Configuration
	{
		private	String sName="";
		private	String sFileName="";
		
		/**
		 * Parses "name;file" and ignores any further ';' fields. When a token is missing, the
		 * exception is printed and the fields not yet set keep their empty values.
		 */
		public Configuration(String data)
		{
			try
			{
				StringTokenizer wlTok = new StringTokenizer(data, ";");	
				
				sName = wlTok.nextToken();
				sFileName = wlTok.nextToken();
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
		}
		
		/**
		 * Copies both fields. A null argument leaves both empty, which lets saveConfig start
		 * before anything was loaded.
		 */
		public Configuration(Configuration config)
		{
			if(config != null)
			{
				sFileName = config.getFileName();
				sName = config.getName();
			}
		}
		public void setFileName(String sVal)
		{
			sFileName = sVal;		
		}
		
		public String getFileName()
		{
			return  sFileName;
		}
		
		public void setName(String sVal)
		{
			sName = sVal;		
		}
		
		public String getName()
		{
			return  sName;
		}

		/**
		 * Produces the same "name;file" form the string constructor parses, and writeConfig writes
		 * it as an index line.
		 */
		public String toString()
		{
			return sName+";"+ sFileName;
		}
	}
	
//	 -------------------------------------------------------------------------------------------	
	static class LaserSettingsPanel extends JPanel
	{
		private BigValueLabel lblRangeV, lblResolutionV, lblPulsewidthV, lblAvgModeV;
		private final TestSettingsPanel owner;

		public	LaserSettingsPanel(final TestSettingsPanel testSetPanel)
		{
          owner = testSetPanel;
          BigLabel lblRange = new BigLabel(otdrBaseRes.getStringResource("SU57")+":",SwingConstants.RIGHT);
          BigLabel lblResolution = new BigLabel(otdrBaseRes.getStringResource("SU58")+":",SwingConstants.RIGHT);
          BigLabel lblPulsewidth = new BigLabel(otdrBaseRes.getStringResource("SU59")+":",SwingConstants.RIGHT);
          BigLabel lblAvgMode = new BigLabel(otdrBaseRes.getStringResource("SU60")+":",SwingConstants.RIGHT);

	      lblRangeV = new BigValueLabel();
	      lblResolutionV = new BigValueLabel();
	      lblPulsewidthV = new BigValueLabel();
	      lblAvgModeV = new BigValueLabel();

	      // Both columns use this one four-row layout, so each label lines up with its value.
	      GridLayout gridLayout = new GridLayout(4,1);

	      JPanel leftPanel = new JPanel(gridLayout);

	      leftPanel.add(lblRange);
	      leftPanel.add(lblResolution);
	      leftPanel.add(lblPulsewidth);
	      leftPanel.add(lblAvgMode);
	      
	      JPanel rightPanel = new JPanel(gridLayout);
	      rightPanel.add(lblRangeV);
	      rightPanel.add(lblResolutionV);
	      rightPanel.add(lblPulsewidthV);
	      rightPanel.add(lblAvgModeV);

		  this.setLayout( new BoxLayout(this,BoxLayout.X_AXIS) );
		  this.setBorder( BorderFactory.createTitledBorder("") );
		  this.add(leftPanel);
		  this.add(Box.createHorizontalStrut(10));
		  this.add(rightPanel);
		}
		
		/**
		 * Sets the title and the four values. repaint is needed because changing a TitledBorder's
		 * title does not repaint the panel by itself.
		 */
		public void setParameters(String wl, String range, 
													 String resol, String pulse, String avgMode)
		{
		  ((TitledBorder)(this.getBorder())).setTitle(wl); 
		  repaint();
		  lblRangeV.setText( range );
		  lblResolutionV.setText( resol );
		  lblPulsewidthV.setText( pulse );
		  lblAvgModeV.setText( avgMode );
		}
	};
};

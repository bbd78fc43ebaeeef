/*
 * Lets the user keep named snapshots of the OTDR properties and load or delete them later. Each
 * snapshot is a properties file written by properties.savePropertiesAs. An index file, named after
 * the instrument with a .cfg suffix and kept in the properties directory, lists one Configuration
 * per line. vecConfigurations and the list model hold matching entries in the same order: they are
 * filled from the index at construction and kept in step by saveConfig and deleteConfig, which
 * both rewrite the whole index. loadConfig applies a chosen snapshot and remembers it in
 * configuration, and saveConfig builds each new entry from it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigList;
import com.telromex.cma5000.ont.ut.framework.components.BigTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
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
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class SetupConfigurationsPanel extends SetupPropertiesPanel
{
  private String sConfigFileName;
  /**
   * The constructor replaces this default with the directory from otdrBase.
   */
  private String sSaveDir = "D:/";
  private String sInstrumentName;

  private BigList lstConfigs = new BigList();
  private BigButton btnDelCfg = new BigButton();
  private BigButton btnLoad = new BigButton();
  private BigButton btnSaveAs = new BigButton();
  private BConfigTextField txtCfgName = new BConfigTextField(this);
  /**
   * Holds Configuration objects whose names mirror, in order, the strings in the lstConfigs model.
   */
  private Vector vecConfigurations = new Vector<>();

  /**
   * Set by loadConfig, and saveConfig builds each new entry from it.
   */
  private Configuration configuration;

  public SetupConfigurationsPanel(OTDRProperties properties)
  {
    super(properties);

    sSaveDir = otdrBase.getPropertiesDir();
    sInstrumentName = otdrBase.getInstrumentFileName();
    sConfigFileName = sInstrumentName + ".cfg";

    btnLoad.setText(otdrBaseRes.getStringResource("CONFIG_LOAD"));
    btnLoad.setToolTipText("");
    btnLoad.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        loadConfig();
      }
    });
    // Load and Delete start disabled because nothing is selected yet, and the selection listener
    // turns them on.
    btnLoad.setEnabled(false);

    btnDelCfg.setText(otdrBaseRes.getStringResource("CONFIG_DELETE"));
    btnDelCfg.setToolTipText("");
    btnDelCfg.setEnabled(false);
    btnDelCfg.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        int ret = JOptionPane.showConfirmDialog(null, otdrBaseRes.getStringResource("CONFIG_CONF_DELETE_MSG"),
                                                otdrBaseRes.getStringResource("CONFIG_CONF_DELETE"),
                                                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        // Any answer but YES_OPTION keeps the entry.
        if (ret == JOptionPane.YES_OPTION)
        {
          deleteConfig();
        }
      }
    });

    JPanel jButtonsPanel = new JPanel(new GridLayout(1, 2));
    jButtonsPanel.add(btnLoad);
    jButtonsPanel.add(btnDelCfg);

    btnSaveAs.setText(otdrBaseRes.getStringResource("CONFIG_SAVEAS"));
    btnSaveAs.setToolTipText("");
    btnSaveAs.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        String cfgName = txtCfgName.getText();

        // An empty name would give a file name with nothing between the two dots, such as
        // X..properties, so the user gets a message instead.
        if ((cfgName == null) || cfgName.equals(""))
        {
          JOptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("CONFIG_CONF_NAME"));
        }
        else
        {
          saveConfig(cfgName);
        }
      }
    });

    JPanel panelSaveAs = new JPanel(new GridLayout(1, 2));
    panelSaveAs.add(btnSaveAs);
    panelSaveAs.add(txtCfgName);

    lstConfigs.setModel(new DefaultListModel());
    lstConfigs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    lstConfigs.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        // Skips the events that fire while the selection is still changing, so the buttons and the
        // text field are updated once for each final selection.
        if (e.getValueIsAdjusting())
        {
          return;
        }

        if (lstConfigs.isSelectionEmpty())
        {
          btnLoad.setEnabled(false);
          btnDelCfg.setEnabled(false);
        }
        else
        {
          btnLoad.setEnabled(true);
          btnDelCfg.setEnabled(true);
          if (lstConfigs.getSelectedValue() != null)
          {
            // Copying the selected name into the text field makes Save As overwrite that entry
            // unless the user edits the name.
            txtCfgName.setText(lstConfigs.getSelectedValue().toString());
          }
        }
      }
    });

    JPanel configsPanel = new JPanel();
    configsPanel.setLayout(new GridBagLayout());
    configsPanel.setPreferredSize(new Dimension(300, 300));

    configsPanel.add(new JScrollPane(lstConfigs), new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER,
                                                                         GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
    configsPanel.add(jButtonsPanel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                           new Insets(0, 0, 0, 0), 0, 0));
    configsPanel.add(panelSaveAs, new GridBagConstraints(0, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                         new Insets(0, 0, 0, 0), 0, 0));

    this.add(configsPanel, BorderLayout.CENTER);

    // The path is joined with File.separator. This same path is used later to rewrite the index.
    File cfgFile = new File(sSaveDir + File.separator + sConfigFileName);
    // Without an index file the list simply starts empty.
    if (cfgFile.exists())
    {
      try
      {
        // readConfig closes this stream itself in its finally block.
        readConfig(new FileInputStream(sSaveDir + File.separator + sConfigFileName));
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }

  private int findConfig(String sName)
  {
    // A value of -1 means no entry has that name, and every caller tests for it before indexing
    // the vector.
    int idx = -1;
    int vecSize = vecConfigurations.size();

    for (int i = 0; i < vecSize; i++)
    {
      // Matching ignores case, so "Lab" finds an entry named "lab" and saveConfig treats the save
      // as an overwrite.
      if (((Configuration) vecConfigurations.get(i)).getName().equalsIgnoreCase(sName))
      {
        idx = i;
        break;
      }
    }
    return idx;
  }

  private void readConfig(FileInputStream fis)
  {
    try
    {
      Vector vecopts = new Vector<>();
      BufferedReader input = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

      String line;
      while ((line = input.readLine()) != null)
      {
        // Each line is parsed by the Configuration constructor and its name is appended to the
        // list, so the vector and list indices stay equal.
        Configuration opts = new Configuration(line);
        vecConfigurations.add(opts);
        ((DefaultListModel) lstConfigs.getModel()).addElement(opts.getName());

      }
      input.close();
    }
    catch (IOException e)
    {
      System.out.println(e);
    }
    finally
    {
      try
      {
        fis.close();
      }
      catch (IOException e)
      {
        System.out.println(e);
      }
    }
  }

  private void writeConfig(FileOutputStream fos, Vector vecopts)
  {
    try
    {
      // UTF-8 is used for both reading and writing, so non-ASCII names survive a save and reload.
      BufferedWriter output = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));

      for (int i = 0; i < vecopts.size(); i++)
      {
        Configuration opts = (Configuration) vecopts.get(i);
        // Null entries are skipped, so they never produce an empty index line.
        if (opts != null)
        {
          // Each entry is written with toString, and readConfig later passes that same line to the
          // Configuration constructor.
          output.write(opts.toString());
          output.newLine();
        }
      }
      // Closing the writer flushes its buffer into the file before the stream is closed in
      // finally.
      output.close();
    }
    catch (IOException e)
    {
      System.out.println(e);
    }
    finally
    {
      try
      {
        fos.close();
      }
      catch (IOException e)
      {
        System.out.println(e);
      }
    }
  }

  public void loadConfig()
  {
    int selectedIndex = lstConfigs.getSelectedIndex();
    if (selectedIndex != -1)
    {
      // The entry is looked up by the displayed name rather than by selectedIndex, so a list item
      // with no matching Configuration is ignored.
      int configIndex = findConfig((String) lstConfigs.getSelectedValue());
      if (configIndex != -1)
      {
        int ret = JOptionPane.showConfirmDialog(null, otdrBaseRes.getStringResource("CONFIG_SETUP_OVERWRITE_1") + ((Configuration) vecConfigurations.get(configIndex)).getName() + ". " + otdrBaseRes.getStringResource("CONFIG_SETUP_OVERWRITE_2"), otdrBaseRes.getStringResource("CONFIG_SETUP_OVERWRITE"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);

        // Cancel or closing the dialog leaves the settings as they are.
        if (ret == JOptionPane.OK_OPTION)
        {
          // Only an OK answer sets configuration from the stored entry, so a later saveConfig
          // starts from the loaded snapshot.
          configuration = new Configuration((Configuration) vecConfigurations.get(configIndex));
          if (configuration != null)
          {
            // Applies the snapshot's properties file to properties, while the controls of this
            // panel are left as they are.
            properties.loadPropertiesAs(configuration.getFileName());
          }
          txtCfgName.setText(configuration.getName());
        }
      }
    }

  }

  public void deleteConfig()
  {
    int selectedIndex = lstConfigs.getSelectedIndex();
    String filename = "";
    if (selectedIndex != -1)
    {
      int configIndex = findConfig((String) lstConfigs.getSelectedValue());
      if (configIndex != -1)
      {
        filename = ((Configuration) vecConfigurations.get(configIndex)).getFileName();
        // The vector entry is removed by name and the list item by selectedIndex, and both point
        // at the same entry as long as the two stay in step.
        vecConfigurations.remove(configIndex);
      }

      ((DefaultListModel) lstConfigs.getModel()).removeElementAt(selectedIndex);

      // Checked after the removal, because removing the selected item can leave the list with no
      // selection.
      boolean selectionEmpty = lstConfigs.isSelectionEmpty();

      // Enable the buttons only while something is still selected.
      btnLoad.setEnabled(!selectionEmpty);
      btnDelCfg.setEnabled(!selectionEmpty);
      txtCfgName.setText("");

      try
      {
        // Deletes the snapshot's properties file, and File.delete only returns false on failure,
        // so the index is still rewritten afterwards.
        File file = new File(filename);
        file.delete();
      }
      catch (SecurityException e)
      {
        System.out.println(e);
      }

      try
      {
        // Rewrites the whole index from the shortened vector, so the deleted entry no longer
        // appears after a restart.
        FileOutputStream fo = new FileOutputStream(sSaveDir + File.separator + sConfigFileName);

        writeConfig(fo, vecConfigurations);

      }
      catch (IOException e)
      {
        System.out.println(e);
      }

    }

  }

  public void saveConfig(String sCfgName)
  {
    int configIndex = findConfig(sCfgName);
    // An existing name needs confirmation before its file and its entry are replaced.
    if (configIndex != -1)
    {
      int ret = JOptionPane.showConfirmDialog(null, otdrBaseRes.getStringResource("CONFIG_CONF_OVERWRITE_MSG"), otdrBaseRes.getStringResource("CONFIG_CONF_OVERWRITE"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      // Only YES_OPTION goes ahead. No, or closing the dialog (-1), cancels the save.
      if (ret != JOptionPane.YES_OPTION)
      {
        return;
      }
    }

    Configuration optSave = new Configuration(configuration);
    optSave.setName(sCfgName);
    // For instrument name "X" and name "lab", this gives X.lab.properties in the save dir.
    optSave.setFileName(sSaveDir + File.separator + sInstrumentName + "." + sCfgName + ".properties");

    // The snapshot holds the current state of properties, not the contents of the file that was
    // loaded.
    properties.savePropertiesAs(optSave.getFileName());

    // A new name is appended to both the vector and the list. An existing name replaces only the
    // vector entry at the same index, and the list keeps its text.
    if (configIndex == -1)
    {
      vecConfigurations.add(optSave);
      ((DefaultListModel) lstConfigs.getModel()).addElement(optSave.getName());
    }
    else
    {
      vecConfigurations.set(configIndex, optSave);
    }

    try
    {
      // Rewrites the whole index so that the new or replaced entry is read back at the next
      // construction.
      FileOutputStream fo = new FileOutputStream(sSaveDir + File.separator + sConfigFileName);

      writeConfig(fo, vecConfigurations);
    }
    catch (IOException e)
    {
      System.out.println(e);
    }

  }

  public String getTitle()
  {
    return otdrBaseRes.getStringResource("CONFIG_USER_CONFIG");
  }

  /**
   * The panel has no controls bound to single properties, so refresh, restoreFactoryDefaults,
   * updateProperties and validateSettings have nothing to do.
   */
  public void refresh()
  {
  }

  public void restoreFactoryDefaults()
  {
  }

  public void updateProperties()
  {
  }

  public void validateSettings() throws SetupConfirmationException
  {
  }

  /**
   * Direct children and the inner controls are switched. setEnabled on a JPanel does not change
   * the components inside it.
   */
  public void enable(boolean enable)
  {
    Component[] components = getComponents();
    for (int i = 0; i < components.length; i++)
    {
      components[i].setEnabled(enable);
    }
    lstConfigs.setEnabled(enable);
    txtCfgName.setEnabled(enable);
    btnSaveAs.setEnabled(enable);
    // Load and Delete also need a selection, following the same rule as the selection listener.
    btnLoad.setEnabled(enable && !lstConfigs.isSelectionEmpty());
    btnDelCfg.setEnabled(enable && !lstConfigs.isSelectionEmpty());
  }

  static class BConfigTextField extends BigTextField
  {

    private final SetupConfigurationsPanel parentPanel;

    BConfigTextField(SetupConfigurationsPanel panel)
    {
      parentPanel = panel;
      // With this document installed, all typed or pasted text passes through
      // ConfigDocument.insertString.
      setDocument(new ConfigDocument(this));
    }

    // Rejects characters that are not allowed in file names.
    static class ConfigDocument extends PlainDocument
    {
      private final BConfigTextField owner;

      ConfigDocument(BConfigTextField field)
      {
        owner = field;
      }

      private boolean isValidChar(char c)
      {
        // Rejects these characters because the name is built into a file name and into a
        // ';'-separated index line.
        return c != ':' && c != '/' && c != '\\' && c != '*' && c != '?' && c != '"' && c != '<' && c != '>' && c != ',' &&
           c != ';' && c != '|';
      }

      public void insertString(int offset, String text, AttributeSet attrs) throws BadLocationException
      {
        int strLen = text.length();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        for (int i = 0; i < strLen; i++)
        {
          // One bad character rejects the whole inserted string, so pasting "a/b" beeps once and
          // inserts nothing.
          if (!isValidChar(text.charAt(i)))
          {
            toolkit.beep();
            return;
          }
        }
        super.insertString(offset, text, attrs);
      }
    }

  }
}

/*
 * Lets the user choose, per wavelength, which measurement directions (A to B, B to A,
 * bidirectional) should exist as columns in a P6 object, then applies the differences when Ok is
 * pressed. WaveDirModel builds one WaveProp row per wavelength by merging the given list with the
 * wavelengths and directions already in p6. The constructor snapshots each row's flags before
 * display. Mouse presses flip the flags in place, and the renderer draws every cell from the same
 * row object. On Ok, newly set flags are added to p6 at once, while cleared flags are listed and
 * removed only after a confirmation.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.CMA5000JScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class PopWavelengthDirection extends CMA5000JDialog implements ActionListener {

  static final int CANCEL = 0;
  static final int OK = 1;

  /**
   * Starts at CANCEL and becomes OK as soon as Ok is pressed, before any change reaches p6.
   */
  private int m_status = CANCEL;

  private JPanel panel;
  private CMA5000JScrollPane scrollPane;
  JTable table;
  WaveDirModel model;
  private WaveDirModel modelCopy;
  private JLabel label;
  private JPanel buttonPanel;
  private JButton okButton;
  private JButton cancelButton;
  private P6 p6;
  /**
   * Each row's flags at creation, indexed [row][model column]. Column 0 holds the wavelength, so
   * its slot stays false and is never compared.
   */
  private boolean dataSnapShot[][] = null;
  private String siteA, siteB;


  public PopWavelengthDirection(P6 p6, Vector wavelength, String siteA, String siteB, String name) {

    this.p6 = p6;
    this.siteA = siteA;
    this.siteB = siteB;

    label = new JLabel(name);
    label.setHorizontalAlignment(SwingConstants.CENTER);
    label.setFont(LTS.COMMONFONT);
    label.setBorder(BorderFactory.createEtchedBorder());

    okButton = new JButton(Res.getStringResource("G07"));
    okButton.setFont(LTS.COMMONFONT);
    cancelButton = new JButton(Res.getStringResource("G08"));
    cancelButton.setFont(LTS.COMMONFONT);
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    buttonPanel = new JPanel();

    panel = new JPanel(new BorderLayout());

    table = new JTable();
    model = new WaveDirModel(this, table, wavelength, p6);

    // make a copy of the values at creation
    dataSnapShot = new boolean[model.getRowCount()][model.getColumnCount()];
    for (int row = 0; row < model.getRowCount(); row++) {
      for (int col = 0; col < model.getColumnCount(); col++) {
        // Every column of a row returns the same WaveProp, so the column index only decides which
        // flag is copied.
        if (col == 1) {
          dataSnapShot[row][col] = ((WaveProp)model.getValueAt(row, col)).isAtoB();
        } else if (col == 2) {
          dataSnapShot[row][col] = ((WaveProp) model.getValueAt(row, col)).isBtoA();
        } else if (col == 3) {
          dataSnapShot[row][col] = ((WaveProp) model.getValueAt(row, col)).isBidir();
        }
      }
    }

    table.setModel(model);
    table.setRowHeight(40);
    table.getTableHeader().setFont(LTS.COMMONFONT);
    // The model reports WaveProp as the class of every column, so this one renderer draws all
    // cells, including the wavelength column.
    table.setDefaultRenderer(WaveProp.class, new WaveCellRenderer());
    // Flags are changed by this listener, not by a cell editor. Each press flips one flag on the
    // row object of the selected cell, then fires a full data change so every cell is redrawn.
    table.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        int col = table.convertColumnIndexToModel(table.getSelectedColumn());
        int row = table.getSelectedRow();
        WaveProp prop = (WaveProp)model.getValueAt(row, col);
        switch (col) {
        case 1:
          // When all three flags are set, a press in column 1 or 2 clears Bidir before turning
          // that direction off. For example, true, true, true becomes false, true, false after a
          // press in column 1.
          if (((WaveProp)model.getValueAt(row, 1)).isAtoB() &&
              ((WaveProp)model.getValueAt(row, 2)).isBtoA() &&
              ((WaveProp)model.getValueAt(row, 3)).isBidir()) {
            ((WaveProp)model.getValueAt(row, 3)).setBidir(false);
          }
          prop.setAtoB(!prop.isAtoB());
          break;
        case 2:
          if (((WaveProp)model.getValueAt(row, 1)).isAtoB() &&
              ((WaveProp)model.getValueAt(row, 2)).isBtoA() &&
              ((WaveProp)model.getValueAt(row, 3)).isBidir()) {
            ((WaveProp)model.getValueAt(row, 3)).setBidir(false);
          }
          prop.setBtoA(!prop.isBtoA());
          break;
        case 3:
          // bidirectional can only be toggled when both single directions are set
          if (((WaveProp)model.getValueAt(row, 1)).isAtoB() &&
              ((WaveProp)model.getValueAt(row, 2)).isBtoA()) {
            prop.setBidir(!prop.isBidir());
          }
          break;
        // Presses in the wavelength column change no flag but still trigger a redraw.
        default:
        }
        model.fireTableDataChanged();
      }
    });
    scrollPane = new CMA5000JScrollPane(table);

    setResizable(true);
    removeTitleBar();
    setModal(true);

    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);

    panel.add(label, BorderLayout.NORTH);
    panel.add(scrollPane, BorderLayout.CENTER);
    panel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(panel);

    pack();
  }

  public void actionPerformed(ActionEvent e) {
    // The dialog is hidden before p6 is touched, so the confirmation prompt for removals appears
    // on its own.
    if (e.getSource() == okButton) {
      m_status = OK;
      hide();
      Vector adds = new Vector();
      Vector removes = new Vector();

      // Compares each flag with the snapshot. A false-to-true change is queued as an add and a
      // true-to-false change as a remove, each as {wavelength, direction code}, with code 0 for
      // column 1, 1 for column 2 and 2 for column 3.
      for (int row = 0; row < model.getRowCount(); row++) {
        for (int col = 0; col < model.getColumnCount(); col++) {
          if (col == 1) {
            if (dataSnapShot[row][col] && !((WaveProp) model.getValueAt(row, col)).isAtoB()) {
              removes.addElement(new int[]{((WaveProp) model.getValueAt(row, col)).getWavelength(), 0});
            } else if (!dataSnapShot[row][col] && ((WaveProp) model.getValueAt(row, col)).isAtoB()) {
              adds.addElement(new int[]{((WaveProp) model.getValueAt(row, col)).getWavelength(), 0});
            }
          } else if (col == 2) {
            if (dataSnapShot[row][col] && !((WaveProp) model.getValueAt(row, col)).isBtoA()) {
              removes.addElement(new int[]{((WaveProp) model.getValueAt(row, col)).getWavelength(), 1});
            } else if (!dataSnapShot[row][col] && ((WaveProp) model.getValueAt(row, col)).isBtoA()) {
              adds.addElement(new int[]{((WaveProp) model.getValueAt(row, col)).getWavelength(), 1});
            }
          } else if (col == 3) {
            if (dataSnapShot[row][col] && !((WaveProp) model.getValueAt(row, col)).isBidir()) {
              removes.addElement(new int[]{((WaveProp) model.getValueAt(row, col)).getWavelength(), 2});
            } else if (!dataSnapShot[row][col] && ((WaveProp) model.getValueAt(row, col)).isBidir()) {
              adds.addElement(new int[]{((WaveProp) model.getValueAt(row, col)).getWavelength(), 2});
            }
          }
        }
      }

      // Additions reach p6 immediately and stay in place even if the removal prompt below is
      // declined.
      if (adds.size() > 0) {
        for (int i = 0; i < adds.size(); i++) {
          p6.addColumn(((int[])adds.elementAt(i))[0], ((int[])adds.elementAt(i))[1]);
        }
      }

      if (removes.size() > 0) {
        // Builds one line per removal: the wavelength, a resource string, and p6's text for the
        // direction code.
        String text = "";
        for (int i = 0; i < removes.size(); i++) {
          text += ((int[])removes.elementAt(i))[0] + " " + Res.getStringResource("U0") + " " +
              p6.getDirectionString(((int[])removes.elementAt(i))[1]) + "\n";
        }
        java.awt.Toolkit.getDefaultToolkit().beep();
        JTextArea jTextArea = new JTextArea(text, 10, 20);
        jTextArea.setBorder(BorderFactory.createEtchedBorder());
        jTextArea.setLineWrap(true);
        jTextArea.setEditable(false);

        JScrollPane jTextAreaScroll = new JScrollPane();
        jTextAreaScroll.getViewport().add(jTextArea);

        // The scroll pane holding the removal list is passed as a third option, so JOptionPane
        // shows it beside the Ok and Cancel buttons. The return value is the index of the chosen
        // option, or -1 when the prompt is closed.
        int stat = JOptionPane.showOptionDialog(null,Res.getStringResource("M10"),Res.getStringResource("M00"),
            JOptionPane.DEFAULT_OPTION,JOptionPane.QUESTION_MESSAGE,null,
            new Object[] {"Ok","Cancel",jTextAreaScroll},null);

        // Any answer other than the first option, Ok, skips every removal, and m_status stays OK.
        if (stat != 0) return;

        for (int i = 0; i < removes.size(); i++) {
          p6.removeColumn(((int[])removes.elementAt(i))[0], ((int[])removes.elementAt(i))[1]);
        }
      }
      dispose();
    } else if (e.getSource() == cancelButton) {
      m_status = CANCEL;
      dispose();
    }
  }

  public int getStatus() {
    return m_status;
  }

  /**
   * Manual demo: loads a trace file into a P6 and offers four sample wavelengths. If loading
   * fails, the error is logged and the demo ends.
   */
  public static void main(String[] args) {
    P6 p6 = null;
    try {
      p6 = new P6("C:\\Traces\\PMT\\All4.pmt");
    } catch (Exception e) {
      Log.log(e);
      return;
    }
    Vector wls = new Vector();
    wls.add(new Integer(1550));
    wls.add(new Integer(1310));
    wls.add(new Integer(22850));
    wls.add(new Integer(221300));
    PopWavelengthDirection dlg = new PopWavelengthDirection(p6, wls, "A", "B", Res.getStringResource("M04"));
    dlg.show();
  }

  /**
   * One text field and one check box are reused for all cells, so each call sets their background
   * and content before returning one of them.
   */
  class WaveCellRenderer implements TableCellRenderer {

    /**
     * defText and defCheck are never displayed; they only supply the default background colours.
     */
    private JTextField defText = new JTextField();
    private JCheckBox defCheck = new JCheckBox();
    private JTextField wlText = new JTextField();
    private JCheckBox dirCheck = new JCheckBox();

    public WaveCellRenderer() {
      wlText.setBorder(null);
      wlText.setHorizontalAlignment(SwingConstants.CENTER);
      wlText.setFont(LTS.COMMONFONT);
      dirCheck.setBorder(null);
      dirCheck.setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus, int row, int column) {

      // File-only rows are painted yellow. Other rows get the default text field background and a
      // white check box.
      switch (((WaveProp)value).isFileOnly()?1:0) {
      case 1:
        wlText.setBackground(Color.yellow);
        dirCheck.setBackground(Color.yellow);
        break;
      case 0:
        wlText.setBackground(defText.getBackground());
        dirCheck.setBackground(defCheck.getBackground());
        dirCheck.setBackground(Color.white);
      default:
      }

      // Converts the view index to a model index, so the correct flag is shown even if the user
      // reorders columns.
      int col = table.convertColumnIndexToModel(column);
      switch (col) {
      case 0:
        wlText.setText(("" + ((WaveProp)value).getWavelength()));
        return wlText;
      case 1:
        dirCheck.setSelected(((WaveProp) value).isAtoB());
        return dirCheck;
      case 2:
        dirCheck.setSelected(((WaveProp) value).isBtoA());
        return dirCheck;
      case 3:
        dirCheck.setSelected(((WaveProp) value).isBidir());
        return dirCheck;
      default:
        return dirCheck;
      }
    }
  }

  /**
   * One table row: a wavelength, its three direction flags, and isFileOnly. isFileOnly is true
   * when the wavelength came from p6's columns and not from the caller's list.
   */
  class WaveProp {

    private int wavelength;
    private boolean AtoB;
    private boolean BtoA;
    private boolean Bidir;
    private boolean isFileOnly;
    private boolean isSelected;

    public WaveProp(int wavelength, boolean isAtoB, boolean isBtoA, boolean isBidir, boolean isFileOnly) {
      this.wavelength = wavelength;
      AtoB = isAtoB;
      BtoA = isBtoA;
      Bidir = isBidir;
      this.isFileOnly = isFileOnly;
    }

    public void setWaveProp(int wavelength, boolean isAtoB, boolean isBtoA, boolean isBidir, boolean isFileOnly) {
      this.wavelength = wavelength;
      AtoB = isAtoB;
      BtoA = isBtoA;
      Bidir = isBidir;
      this.isFileOnly = isFileOnly;
    }

    public int getWavelength() {
      return wavelength;
    }
    public void setWavelength(int wavelength) {
      this.wavelength = wavelength;
    }
    public boolean isAtoB() {
      return AtoB;
    }
    public void setAtoB(boolean b) {
      AtoB = b;
    }
    public boolean isBtoA() {
      return BtoA;
    }
    public void setBtoA(boolean b) {
      BtoA = b;
    }
    public boolean isBidir() {
      return Bidir;
    }
    public void setBidir(boolean b) {
      Bidir = b;
    }
    public boolean isFileOnly() {
      return isFileOnly;
    }
    public void setFileOnly(boolean isFileOnly) {
      this.isFileOnly = isFileOnly;
    }
  }

  /**
   * Ordered rows backing the table. Row order is the order in which wavelengths were first added.
   */
  class WaveProps {

    private Vector waves = new Vector();


    /**
     * A wavelength that is already present is ignored, and the first entry keeps its flags. For
     * example, adding 1550 twice leaves one row.
     */
    public void addWave(int wavelength, boolean isAtoB, boolean isBtoA, boolean isBidir, boolean isFileOnly) {
      WaveProp p = new WaveProp(wavelength, isAtoB, isBtoA, isBidir, isFileOnly);
      boolean found = false;
      for (int i = 0; i < waves.size(); i++) {
        if (((WaveProp)waves.elementAt(i)).getWavelength() == wavelength) {
          found = true;
          break;
        }
      }
      if (!found) {
        waves.addElement(p);
      }
    }

    public int getColumnCount() {
      return 4;
    }

    public int getRowCount() {
      return waves.size();
    }

    /**
     * Every column of a row returns the same WaveProp, and callers pick the field they need by
     * column.
     */
    public Object getValueAt(int row, int col) {
      return waves.elementAt(row);
    }

    /**
     * Copies the three direction flags and the file-only flag from value into the existing row
     * object. The wavelength and col are not used.
     */
    public void setValueAt(Object value, int row, int col) {
      ((WaveProp)waves.elementAt(row)).setAtoB(((WaveProp)value).isAtoB());
      ((WaveProp)waves.elementAt(row)).setBtoA(((WaveProp)value).isBtoA());
      ((WaveProp)waves.elementAt(row)).setBidir(((WaveProp)value).isBidir());
      ((WaveProp)waves.elementAt(row)).setFileOnly(((WaveProp)value).isFileOnly());
    }
  }

  /**
   * Table model over WaveProps whose headers come from the owner's site names. Because it is a
   * static nested class, it keeps an explicit owner, and it must use owner.new WaveProps() to bind
   * that inner class to the dialog.
   */
  static class WaveDirModel extends AbstractTableModel {

    private JTable table;
    private WaveProps props;
    private JLabel label;
    private final PopWavelengthDirection owner;

    public WaveDirModel(PopWavelengthDirection owner, JTable jtable, Vector wls, P6 p6) {
      this.owner = owner;
      this.table = null;
      this.props = this.owner.new WaveProps();
      this.label = new JLabel();

      table = jtable;

      // The caller's wavelengths come first, in list order, with all flags false.
      for (int i = 0; i < wls.size(); i++) {
        props.addWave(((Integer)wls.elementAt(i)).intValue(), false, false, false, false);
      }
      // File column j has wavelength fileWls[j] and direction code fileDirs[j]. A matching row
      // gets that code's flag set, and the search stops at the first match. For example, with
      // wavelengths [1550, 1310] and file columns {1550, 0} and {1490, 2}, row 1550 gets AtoB and
      // a new file-only row 1490 gets Bidir.
      int fileWls[] = p6.getColumnsInfo().getWavelengths();
      int fileDirs[] = p6.getColumnsInfo().getDirections();
      for (int j = 0; j < fileWls.length; j++) {
        boolean found = false;
        for (int i = 0; i < props.getRowCount(); i++) {
          if (((WaveProp)props.getValueAt(i, 0)).getWavelength() == fileWls[j]) {
            found = true;
            switch (fileDirs[j]) {
            case 0:
              ((WaveProp)props.getValueAt(i, 0)).setAtoB(true);
              break;
            case 1:
              ((WaveProp)props.getValueAt(i, 0)).setBtoA(true);
              break;
            case 2:
              ((WaveProp)props.getValueAt(i, 0)).setBidir(true);
              break;
            default:
            }
            break;
          }
        }
        // wavelengths present only in the file are marked as file-only
        if (!found) {
          // If the same file wavelength appears again later, it finds the row created here and
          // only sets the extra flag. Codes other than 0 to 2 add no row.
          switch (fileDirs[j]) {
          case 0:
            props.addWave(fileWls[j], true, false, false, true);
            break;
          case 1:
            props.addWave(fileWls[j], false, true, false, true);
            break;
          case 2:
            props.addWave(fileWls[j], false, false, true, true);
            break;
          default:
          }
        }
      }
      label.setHorizontalAlignment(SwingConstants.CENTER);
    }

    public int getColumnCount() {
      return props.getColumnCount();
    }

    public Object getValueAt(int row, int col) {
      return props.getValueAt(row,col);
    }

    public void setValueAt(Object value, int row, int col) {
      props.setValueAt(value, row, col);
    }

    /**
     * Every column reports WaveProp, so the one registered renderer handles every cell.
     */
    public Class getColumnClass(int col) {
      return WaveProp.class;
    }

    public int getRowCount() {
      return props.getRowCount();
    }

    /**
     * Columns 1 to 3 report editable; the wavelength column and unknown columns do not.
     */
    public boolean isCellEditable(int row, int col) {
      switch (col) {
      case 0:
        return false;
      case 1:
        return true;
      case 2:
        return true;
      case 3:
        return true;
      default:
        return false;
      }
    }

    /**
     * Headers 1 to 3 join the owner's site names; for example, sites "A" and "B" give A->B, A<-B
     * and A<->B. The wavelength header and the fallback header come from resource keys.
     */
    public String getColumnName(int col) {
      switch (col) {
      case 0:
        return Res.getStringResource("P02");
      case 1:
        return owner.siteA + "->" + owner.siteB;
      case 2:
        return owner.siteA + "<-" + owner.siteB;
      case 3:
        return owner.siteA + "<->" + owner.siteB;
      default:
        return Res.getStringResource("G09");
      }
    }
  }

}

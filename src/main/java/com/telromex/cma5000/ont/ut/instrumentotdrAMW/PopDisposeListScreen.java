/*
 * Builds an abstract pop-up dialog with a centred label, a scrolling list of PwBigCheckBox items
 * and OK and Cancel buttons. The list, its renderer and a mouse handler share listDataModel1:
 * releasing the mouse over a row toggles that checkbox in the model and then reports the row as
 * changed. Either button disposes the dialog and records in isCancel which one closed it, so
 * callers read isCancel afterwards.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.PopScreen;
import com.telromex.cma5000.ont.ut.plaf.FrameControls;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

abstract class PopDisposeListScreen extends PopScreen implements ActionListener, ListSelectionListener {
  protected JButton btnOk, btnCancel;
  protected JList jList1;
  protected JLabel label1;
  PwDataModel listDataModel1;
  protected JScrollPane scrollList1;
  protected JPanel panel1;
  protected int activeIndex;
  protected boolean isCancel = false;

  public PopDisposeListScreen() {
    super();
    panel1 = new JPanel(new BorderLayout());
    label1 = new PLabel(this);
    label1.setHorizontalAlignment(SwingConstants.CENTER);
    JPanel labelPanel = new JPanel(new GridLayout(1, 1, 0, 0));
    labelPanel.add(label1);
    btnOk = new PButton(this, Res.getStringResource("AA1"));
    btnOk.addActionListener(this);
    btnCancel = new PButton(this, Res.getStringResource("AA2"));
    btnCancel.addActionListener(this);
    listDataModel1 = new PwDataModel();
    // PDisposeList is built on the same listDataModel1 that the mouse handler edits, so toggles
    // show in this list.
    jList1 = new PDisposeList(this, listDataModel1);
    //自定义单元格渲染器
    jList1.setCellRenderer(new PWCellRenderer());
    // 在值更改时添加侦听器
    jList1.addListSelectionListener(this);

    jList1.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        // locationToIndex gives -1 only for an empty list; a click below the last row maps to the
        // nearest row, so that row is toggled.
        int idx = jList1.locationToIndex(e.getPoint());
        if (idx >= 0) {
          //当鼠标在复选框上释放时选择项或不选择项
          PwBigCheckBox checkBox = (PwBigCheckBox) listDataModel1.getElementAt(idx);
          // The checkbox's current state picks the action: an unticked item is passed to
          // addSelectedPw, a ticked one to removeSelectedPw.
          if (!checkBox.isSelected()) {
            listDataModel1.addSelectedPw(checkBox);
          }else {
            listDataModel1.removeSelectedPw(checkBox);
          }
		  // Runs for row idx after either branch, so the change is reported whichever way the item
		  // was toggled.
		  listDataModel1.dataChanged(idx);
        }
      }
    });

    jList1.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (FrameControls.isControl(e, FrameControls.WHEEL_SELECT)) ;
		else if (FrameControls.isControl(e, FrameControls.LRUD_SELECT)) ;
      }

    });

    scrollList1 = new JScrollPane(jList1);

    panel1.setLayout(new BorderLayout());
    JPanel rightPanel = new JPanel(new GridLayout(1, 1, 0, 0));
    rightPanel.add(scrollList1);
    JPanel bottomPanel = new JPanel(new GridLayout(1, 2, 1, 0));
    bottomPanel.add(btnOk);
    bottomPanel.add(btnCancel);
    panel1.add(labelPanel, BorderLayout.NORTH);
    panel1.add(rightPanel);
    panel1.add(bottomPanel, BorderLayout.SOUTH);
    this.getContentPane().add(panel1);
  }

  /**
   * isCancel starts false and is set after dispose; Cancel sets it true and OK sets it back to
   * false, so it reflects the last button pressed.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == btnOk) {
      this.dispose();
	  isCancel = false;
    }
    if (e.getSource() == btnCancel) {
      this.dispose();
      isCancel = true;
    }
  }

  /**
   * List subclass tied to its owning dialog; every constructor makes it always active.
   */
  public class PDisposeList extends PList {
    private final PopDisposeListScreen owner;

    public PDisposeList(PopDisposeListScreen scr, ListModel model) {
      super(scr, model);
      this.owner = scr;
      this.setAlwaysActive(true);
    }

    public PDisposeList(PopDisposeListScreen scr, Vector data) {
      super(scr, data);
      this.owner = scr;
      this.setAlwaysActive(true);
    }

    public PDisposeList(PopDisposeListScreen scr) {
      super(scr);
      this.owner = scr;
      this.setAlwaysActive(true);
    }

  };

  /**
   * Declared for subclasses; this class never calls it.
   */
  public abstract int getSelectedParameter();

  public void valueChanged(ListSelectionEvent e) {
    if (e.getValueIsAdjusting() == false) {
    }
  }

  public void setVisible(boolean b) {

    super.setVisible(b);
  }

}

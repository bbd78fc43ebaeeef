/*
 * Shows a fixed 400 by 100, non-resizable modal dialog with no title bar, centred on the screen,
 * holding one bold 18-point centred label whose text comes from resource P16.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PopAutoMode
    extends CMA5000JDialog
{
  public PopAutoMode()
  {
    Container dialogPane = getContentPane();

    dialogPane.setLayout(new BorderLayout());

    JLabel target = new JLabel();
    target.setFont(new Font("Dialog", Font.BOLD, 18));
    target.setHorizontalAlignment(SwingConstants.CENTER);
    target.setText("");

    JPanel contentPane = new JPanel();
    contentPane.setLayout(new BorderLayout());

    //This is a modal Dialog.
    setResizable(false);
    // Because the dialog is modal, showing it blocks the caller until the dialog is disposed, and
    // this constructor adds no listener that closes it.
    setModal(true);

    dialogPane.add(contentPane, BorderLayout.CENTER);
    contentPane.add(target, BorderLayout.CENTER);

    target.setText(otdrBaseRes.getStringResource("P16"));

    setSize(new Dimension(400, 100));
    center(CENTERED_SCREEN);
    removeTitleBar();
  }
}

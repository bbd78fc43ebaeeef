/*
 * Modal list picker whose public jList1 and label1 are empty after construction. A mouse release
 * over a row or the Enter key closes it with the static isHit set true; the cancel button or a
 * window close closes it with isHit false. CustomCellRenderer centres each row's text.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class PopScreen extends CMA5000JDialog implements ActionListener {
    public JButton button1;
    public JList jList1;
    public JLabel label1;
    JScrollPane scrollList1;
    JPanel panel1;      // background panel
    boolean list1Selected;
    boolean list2Selected;

    /**
     * Static, so every PopScreen shares it and it holds the outcome of whichever one closed last;
     * opening a dialog does not clear it.
     */
    protected static boolean isHit = false;

    PopScreen() {
        setResizable(true);
        removeTitleBar();
        this.setModal(true);
        
        // Initialize and create all the UI components...
        panel1 = new JPanel(new BorderLayout());

        label1 = new JLabel();
        label1.setHorizontalAlignment(SwingConstants.CENTER);

        button1 = new JButton(Res.getStringResource("G08"));
        button1.setFont(LTS.COMMONFONT);
        button1.addActionListener(this);

        jList1 = new JList();
        jList1.setFixedCellWidth(200);

        jList1.setCellRenderer(new CustomCellRenderer(this));
        scrollList1 = new JScrollPane(jList1,
                                        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // Start of Event Handlers...
        jList1.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                // JList.locationToIndex returns the row nearest the point, so a release below the
                // last row still selects that row; -1 comes only from an empty list.
                int index = jList1.locationToIndex(e.getPoint());
                if ( index >= 0 ) {
                    // The window is disposed before the flags are set; list1Selected records that
                    // the first list made the choice.
                    dispose();
                    isHit = true;
                    list1Selected = true;
                    list2Selected = false;
                }
            }
        });
        jList1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    dispose();
                    isHit = true;
                    list1Selected = true;
                    list2Selected = false;
                }
            }
        });
    }

    /**
     * A window-closing event counts as a cancel, and super still runs so the normal close handling
     * happens.
     */
    protected void processWindowEvent(WindowEvent e) {
        if(e.getID() == WindowEvent.WINDOW_CLOSING) {
            dispose();
            isHit = false;
        }
        super.processWindowEvent(e);
    }

    static class CustomCellRenderer extends DefaultListCellRenderer {
        private final PopScreen owner;

        CustomCellRenderer(PopScreen screen) {
            owner = screen;
        }

        public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // Centres the text after the default renderer has set text, colours and selection
            // state.
            setHorizontalAlignment(SwingConstants.CENTER);
            return this;
        }
    }

    // no parameter selection is reported
    public int getSelectedParameter() {
        return -1;
    }

    // event Listener
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == button1) {
            dispose();
            isHit = false;
        }
    }
}

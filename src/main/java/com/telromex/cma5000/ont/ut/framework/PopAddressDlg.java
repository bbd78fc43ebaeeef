/*
 * Base for modal pop-up editors that return one address value. It builds shared OK and Cancel
 * buttons, a reusable grid-bag layout and tab icons, and it keeps the address as a string or as
 * bytes. Subclasses place getOkCancelPanel() in their own layout and override isAddressValid(). OK
 * closes the dialog only when that check passes, while Cancel always closes it and sets the flag
 * read by isCancelled(), so callers check that flag before using getAddress().
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigButton;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public abstract class PopAddressDlg extends PopScreenDlg implements ActionListener
{
    /**
     * Holds the value given by the caller, not the edited one, so a subclass can return it when
     * the dialog was cancelled.
     */
    private String address = "";
    /**
     * Kept apart from the string form; validation and OK handling never read it.
     */
    private byte[] addressBytes = null;

    private BigButton btnOk, btnCancel;
    /**
     * False until Cancel is pressed, and set back to false only when OK passes validation.
     */
    private boolean isCancelled;
    private JPanel panelBtn;
    GridBagLayout gbLayout;
    GridBagConstraints gbc;

    // Icons ////////////
    protected ImageIcon iconShTab = null;
    protected ImageIcon iconTab = null;    // end Icons ///////

    /**
     * Shown in the error box when OK is pressed and isAddressValid() returns false; subclasses may
     * replace it.
     */
    protected String validationMessage = "Entered value is not valid!";

    public PopAddressDlg()
    {
        init();
    }

    public PopAddressDlg(Frame owner)
    {
        super(owner);
        init();
    }

    public PopAddressDlg(Dialog owner)
    {
        super(owner);
        init();
    }

    /**
     * Runs from every constructor before any subclass constructor body, so the icons, layout
     * objects and button panel already exist when a subclass builds its screen.
     */
    private void init()
    {
        // load icons ///////////
        iconShTab = new ImageIcon(this.getClass().getResource("shTab.gif"));
        iconTab = new ImageIcon(this.getClass().getResource("tab.gif"));

        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;

        btnOk = new BigButton(Res.getStringResource ("MSG9"));
        btnCancel = new BigButton(Res.getStringResource ("G1"));
        btnOk.addActionListener(this);
        btnCancel.addActionListener(this);

        panelBtn = new JPanel(new GridLayout(1,2));
        panelBtn.add(btnOk);
        panelBtn.add(btnCancel);
    }

    JPanel getOkCancelPanel()
    { return panelBtn; }

    boolean isCancelled()
    { return isCancelled; }

    /**
     * GridBagLayout.setConstraints stores a copy of gbc, so this one object can be reused for each
     * call, and fill stays BOTH throughout. The panel must already use gbLayout, or these
     * constraints have no effect.
     */
    void addGridBag(JPanel panel, Component c, int row, int column, int width, int height)
    {
        gbc.gridx = column;
        gbc.gridy = row;
        gbc.gridwidth = width;
        gbc.gridheight = height;

        gbLayout.setConstraints(c, gbc);
        panel.add(c);
    }

    public void setAddress(String add)
    {
        address = add;
    }
    public String getAddress()
    {
        return address;
    }
    public boolean isAddressValid()
    {
        return true;
    }

    public void setAddress(byte[] add)
    {
        addressBytes = add;
    }
    public byte[] getAddressBytes()
    {
        return addressBytes;
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        if ( source.equals(btnOk) )
        {
            // When the check fails, the dialog stays open and shows validationMessage so the user
            // can correct the value.
            if ( isAddressValid() )
            {
                isCancelled = false;
                setVisible(false);
            }
            else
                JOptionPane.showMessageDialog(this, validationMessage,
                  "Invalid Address", JOptionPane.ERROR_MESSAGE);
        }
        else if ( source.equals(btnCancel) )
        {
            isCancelled = true;
            setVisible(false);
        }
    }
}

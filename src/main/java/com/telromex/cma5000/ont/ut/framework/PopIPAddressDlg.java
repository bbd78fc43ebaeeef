/*
 * Pop-up editor for one IPv4 or IPv6 address, with one keypad card per version and helper buttons
 * that move between fields, insert 0 or 255, or reset to a default. setAddress() picks the version
 * from the presence of a colon, loads the matching edit field and flips both card panels to it;
 * getAddress() and isAddressValid() then read that same field. actionPerformed() first lets the
 * base class handle OK and Cancel, then routes the helper buttons to the active field. The static
 * checks split a string on its delimiter, count the delimiters and parse each part in a given
 * radix against a range.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigNoFocusButton;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class PopIPAddressDlg extends PopAddressDlg implements ActionListener
{
    // defines //////
    protected static final String[] DefIpSource = {"192.168.1.11", "192.168.1.12"};
    protected static final String[] DefIpV6Source = {
      "0000:0000:0000:0000:0000:0000:0000:0000",
      "0000:0000:0000:0000:0000:0000:0000:0000"  };
    protected static final String[] DefMacSource = {"00:00:00:00:00:01",
      "00:00:00:00:00:02"  };
    protected static final String DefIpMask = "255.255.255.0";
    protected static final String DefIpV6Mask = "0000:0000:0000:0000:0000:0000:0000:0000";
    protected static final String DefIp = "192.168.1.11";
    protected static final String DefIpV6 = "0000:0000:0000:0000:0000:0000:0000:0000";
    protected static final String DefMac = "00:00:00:00:00:11";
    /**
     * These values name the cards, as "0" and "1", in both card panels and select the field and
     * limits elsewhere; version stays IP_V4 until setAddress() runs.
     */
    private static final short IP_V4 = 0, IP_V6 = 1;

    // vars
    private boolean allowBroadcast = true;

    private short version;
    private AddressEditField addV4, addV6;
    private BigNoFocusButton btnShTab, btn0, btnClr, btn255, btnTab;
    private JPanel panelAdd, panelHelpBtns, panelKeyboard;
    private KeypadDPanel keyPadD;
    private KeypadXPanel keyPadX;

    public PopIPAddressDlg()
    {
        init();
    }

    public PopIPAddressDlg(Frame owner)
    {
        super(owner);
        init();
    }

    public PopIPAddressDlg(Dialog owner)
    {
        super(owner);
        init();
    }

    /**
     * Relies on the base init having made gbLayout, the icons and the OK/Cancel panel. pack()
     * sizes the dialog before it is centred.
     */
    private void init()
    {

        BigLabel lblTitle = new BigLabel("IP Address Editor", BigLabel.CENTER);
        lblTitle.setFont(lblTitle.getFont().deriveFont(Font.BOLD));

        addV4 = new AddressEditField(4, 3, ".", 10);
        addV6 = new AddressEditField(8, 4, ":", 16);

        panelAdd = new JPanel(new CMA5000CardLayout());
        panelAdd.add(addV4, "" + IP_V4);
        panelAdd.add(addV6, "" + IP_V6);
        panelAdd.setPreferredSize(new Dimension(700, 40));

        JPanel panelAddVer = new JPanel();
        panelAddVer.add(panelAdd);

        btnShTab = new BigNoFocusButton(iconShTab);
        btn0 = new BigNoFocusButton("0");
        btnClr = new BigNoFocusButton("CLR");
        btn255 = new BigNoFocusButton("255");
        btnTab = new BigNoFocusButton(iconTab);

        panelHelpBtns = new JPanel();
        panelHelpBtns.setLayout(gbLayout);
        addGridBag(panelHelpBtns, btnShTab, 0, 0, 1, 1);
        addGridBag(panelHelpBtns, btn0, 0, 1, 1, 1);
        addGridBag(panelHelpBtns, btnClr, 0, 2, 1, 1);
        addGridBag(panelHelpBtns, btn255, 0, 3, 1, 1);
        addGridBag(panelHelpBtns, btnTab, 0, 4, 1, 1);

        panelKeyboard = new JPanel(new CMA5000CardLayout());
        panelKeyboard.add(new KeypadDPanel(false), "" + IP_V4);
        panelKeyboard.add(new KeypadXPanel(), "" + IP_V6);
        panelKeyboard.setPreferredSize(new Dimension(500, 200));

        JPanel panelMain = new JPanel();
        panelMain.setLayout(new BoxLayout(panelMain,BoxLayout.Y_AXIS));
        panelMain.add(new JSeparator(JSeparator.HORIZONTAL));
        panelMain.add(panelAddVer);
        panelMain.add(panelHelpBtns);
        panelMain.add(panelKeyboard);
        panelMain.add(getOkCancelPanel());

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(lblTitle, BorderLayout.NORTH);
        getContentPane().add(panelMain);
        pack();

        center(CENTERED_SCREEN);

        // listen for button clicks //////////
        btnShTab.addActionListener(this);
        btnTab.addActionListener(this);
        btn0.addActionListener(this);
        btnClr.addActionListener(this);
        btn255.addActionListener(this);
    }

    /**
     * Shows the card matching version in both the address and keypad panels, because the card
     * names are the version number as text.
     */
    private void setVersion()
    {
        String ver = version + "";
        ((CMA5000CardLayout) panelAdd.getLayout()).show(panelAdd, ver);
        ((CMA5000CardLayout) panelKeyboard.getLayout()).show(panelKeyboard, ver);
    }

    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
        if(visible)
        {
            AddressEditField add = (version == IP_V6) ? addV6 : addV4;
            add.setFocus();
        }
    }

    public void setAllowBroadcast(boolean allow)
    {
        allowBroadcast = allow;
    }

    public static boolean isAddressV6(String address)
    {
        return (address.indexOf(":") != -1);
    }

    /**
     * After Cancel this returns the string last passed to setAddress(), so edits are discarded;
     * otherwise it returns the live text of the active field.
     */
    public String getAddress()
    {
        if(isCancelled())
            return super.getAddress();

        AddressEditField add = (version == IP_V6) ? addV6 : addV4;
        return add.getAddress();
    }

    public void setAddress(String address)
    {
        super.setAddress(address);
        version = (isAddressV6(address)) ? IP_V6 : IP_V4;
        AddressEditField add = (version == IP_V6) ? addV6 : addV4;
        add.setAddress(address);
        setVersion();
    }

    public boolean isAddressValid()
    {
        if(allowBroadcast)
        {
            if(version == IP_V6)
                return isIpV6Valid(addV6.getAddress());
            return isIpV4Valid(addV4.getAddress());
        }

        if(version == IP_V6)
            return isAddressValid(addV6.getAddress(), 7, ":", 16, 0, 65534);

        return isAddressValid(addV4.getAddress(), 3, ".", 10, 0, 254);
    }

    public String getDefaultAddress()
    {
        return (version == IP_V4) ? DefIp : DefIpV6;
    }

    public void actionPerformed(ActionEvent e)
    {
        // OK and Cancel are handled by the base; none of the helper buttons match there, so each
        // event is acted on only once.
        super.actionPerformed(e);

        AddressEditField add = (version == IP_V6) ? addV6 : addV4;
        Object source = e.getSource();
        if ( source.equals(btnShTab) )
            add.cyclePreviousFocus();
        else if ( source.equals(btn0) )
            add.setTextOnFieldInFocus("0", true);
        else if ( source.equals(btnClr) )
            add.setAddress(getDefaultAddress());
        else if ( source.equals(btn255) )
            add.setTextOnFieldInFocus("255", false);
        else if ( source.equals(btnTab) )
            add.cycleNextFocus();
    }

    /**
     * IPv6 sections are hex from 0 to ffff; the MAC check below takes hex bytes from 0 to ff with
     * five colons.
     */
    public static boolean isIpV6Valid(String address)
    {
        return isAddressValid(address, 7, ":", 16, 0, 65535);
    }

    public static boolean isIpV4Valid(String address)
    {
        return isAddressValid(address, 3, ".", 10, 0, 255);
    }

    public static boolean isMacValid(String address)
    {
        return isAddressValid(address, 5, ":", 16, 0, 255);
    }

    /**
     * delimiterCount is the number of delimiters expected, one less than the number of sections.
     * Empty or blank sections, unparseable text and values outside min..max all return false.
     */
    private static boolean isAddressValid(String address, int delimiterCount,
      String delimiterString, int radix, int min, int max)
    {
        if(address == null || address.equalsIgnoreCase(""))
            return false;

        int start = 0, index = address.indexOf(delimiterString, start), count = 0;
        String section;
        while(index != -1)
        {
            section = address.substring(start, index);
            if(section.trim().length() == 0)
                return false;

            start = index + 1;

            count++;

            index = address.indexOf(delimiterString, start);
            if(index == -1 && count == delimiterCount)
            {
                if(!isSectionInRange(section, radix, min, max))
                    return false;
                section = address.substring(start, address.length());
            }

            if(section == null || section.equalsIgnoreCase(""))
                return false;

            // parse in the given radix and check the range
            try
            {
                if(Integer.parseInt(section, radix) < min ||
                  Integer.parseInt(section, radix) > max)
                    return false;
            }
            catch(NumberFormatException e)
            {
                return false;
            }
        }

        // A string with fewer or more delimiters, such as "1.2.3" or "1.2.3.4.5", ends with a
        // different count and fails.
        if(count != delimiterCount)
            return false;

        return true;
    }

    /**
     * Parses once in the radix, and a parse failure counts as out of range.
     */
    private static boolean isSectionInRange(String section, int radix, int min, int max)
    {
        try
        {
            int value = Integer.parseInt(section, radix);
            return value >= min && value <= max;
        }
        catch(NumberFormatException e)
        {
            return false;
        }
    }
}

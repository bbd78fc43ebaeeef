/*
 * Builds a settings screen from absolutely placed, titled groups of controls, and exposes get/set
 * pairs through which callers load and read each setting. Which groups exist, where they sit and
 * which ones are shown is decided once in the constructor from JackBoard, Installation and
 * CMA5000.isLite checks. Controls are added to their group even when that group is never placed on
 * screen, so the accessors still work for them. A few controls act directly: buttons call Setup,
 * sliders write through Power, and errors from those calls go to SystemMonitor.throwable. The
 * network controls and the brightness and volume sliders are built lazily, on the first call of
 * setSelectedIP, refreshBrightness or refreshVolume.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens to item events from two sources only, the auto-launch check box and the regional combo,
 * both registered in the constructor; itemStateChanged tells them apart by source.
 */
class frameSetupPanel extends JPanel implements ItemListener
{
    /**
     * Windows command lines and install directories for external tools, kept as package-level
     * constants; no method shown in this class reads them.
     */
    static final String CONTROL_PANEL = "ont.ut.netcontrol.exe";
    static final String TIMEDATE_PANEL = "rundll32.exe shell32.dll,Control_RunDLL timedate.cpl";
    static final String TOUCHSCREEN_CALIBRATION  = "Hwincal.exe";
    static final String TOUCHSCREEN_DIRECTORY    = "C:\\Program Files\\tsharc";
   static final String MW900_TOUCHSCREEN_CALIBRATION = "TBCALIB.EXE";
    static final String MW900_TOUCHSCREEN_DIRECTORY = "C:\\Program Files\\UPDD";

    /**
     * Read-only preview that updateFormatDisplay fills with the current date rendered in the
     * format selected in dateDisplayCombo.
     */
    private JTextField dateFormatDisplayText = new JTextField();
    /**
     * The two softkey position buttons share one ButtonGroup in the constructor, so at most one is
     * selected at a time.
     */
    private JRadioButton leftPosBtn = new BigLabelRadioButton(Res.getStringResource("AAAJ16"));
    private JRadioButton rightPosBtn = new BigLabelRadioButton(Res.getStringResource("AAAJ17"));
    /**
     * Portrait and landscape share a second ButtonGroup; until setSelectedPrinterOrientation runs,
     * neither need be selected.
     */
    private JRadioButton portraitRadioBtn = new BigLabelRadioButton(Res.getStringResource("AAAJ24"));
    private JRadioButton landscapeRadioBtn = new BigLabelRadioButton(Res.getStringResource("AAAJ25"));
    private JCheckBox autoLaunchEnableBtn = new BigLabelCheckBox(Res.getStringResource("AAAJ18"));
    private JCheckBox autoRestoreEnableBtn = new BigLabelCheckBox(Res.getStringResource("AAAJ9"));
    private JCheckBox multiAppSupportEnableBtn = new BigLabelCheckBox(Res.getStringResource("AAAJ48"));
    private JCheckBox irdaCheckBox = new BigLabelCheckBox(Res.getStringResource("AAAJ31"));
    private JCheckBox chkUseUSKeyboardLayout = new BigLabelCheckBox(Res.getStringResource("AAAJ33"));
    /**
     * Stays null until the first setSelectedIP call on a unit that has a network panel;
     * isAutomaticIPEnabled dereferences it in that case, so that call must come first.
     */
    private JCheckBox automaticIPCheckBox = null;
    private JButton addPrinterBtn = new BoldButton(Res.getStringResource("AAAJ27"));
    private JButton calibrationBtn = new BoldButton(Res.getStringResource("AAAJ30"));
    private BigButton dateTimeBtn = new BigButton(Res.getStringResource("AAAJ37"));
    /**
     * Created together with automaticIPCheckBox in setSelectedIP; each opens its own address
     * dialog and shows the chosen address as its text.
     */
    private JButton ipBtn = null;
    private JButton subnetBtn = null;
    private JButton defaultGatewayBtn = null;

    /**
     * Each address dialog is created on the first click of its button and then reused, so later
     * clicks start from the same dialog instance.
     */
    private PopIPAddressDlg popIPAddress = null;
    private PopIPAddressDlg popSubnetAddress = null;
    private PopIPAddressDlg popDefaultGatewayAddress = null;

    /**
     * Working copies of the network addresses: seeded by setSelectedIP, replaced by whatever the
     * matching dialog returns, and reported by the getSelected network getters.
     */
    private String mIP;
    private String mSubnetMask;
    private String mDefaultGateway;

    /**
     * Created by the first refreshBrightness or refreshVolume call that finds a GPIO panel and a
     * non-null settings array; both stay null otherwise.
     */
    private JSlider brightnessSlider = null;
    private JSlider volumeSlider = null;

    /**
     * Each combo is filled once here from a static source; only printerCombo is refilled later, by
     * refreshPrinter.
     */
    private JComboBox regionalCombo         =   new BigCombo(WinUtility.getLanguageOptions());
    private JComboBox autoLaunchCombo       =   new BigCombo(InstrumentAutoLaunch.getInstruments());
    private JComboBox powerDownCombo        =   new BigCombo(CMA5000Properties.getPowerDownOptions());
    private JComboBox screenSaverCombo      =   new BigCombo(CMA5000Properties.getScreenSaverDelays());
    private JComboBox dateDisplayCombo      =   new BigCombo(CMA5000Properties.getDateFormats());
    private JComboBox themeCombo            =   new BigCombo(Themes.getThemes());
    private JComboBox baudRateCombo         =   new BigCombo(CMA5000Properties.getComBaudRates());
    private JComboBox comParityCombo        =   new BigCombo(CMA5000Properties.getComParityOptions());
    private JComboBox comDataBitCombo       =   new BigCombo(CMA5000Properties.getComDataBitOptions());
    private JComboBox comStopBitCombo       =   new BigCombo(CMA5000Properties.getComStopBitOptions());
    private JComboBox flowControlCombo      =   new BigCombo(CMA5000Properties.getComFlowControlOptions());
    private JComboBox printerCombo          =   new BigCombo(Printer.getPrinters());
    private JComboBox printerPaperCombo     =   new BigCombo(CMA5000Properties.getPrinterPaperOptions());

    /**
     * Each of these stays null when the board and installation checks do not call for it, and
     * every method touching them checks for null first.
     */
    private JPanel serialComPanel = null;
    private JPanel gpioPanel = null;
    private JPanel networkPropertiesPanel = null;

    /**
     * Constructor.
     */

    frameSetupPanel()
	{
		// The top-level groups are placed with fixed bounds because this panel uses a null layout;
		// nested groups rely on GridBagLayout constraints instead.
		JPanel powerSavePanel;
		JPanel userInterfacePanel;
		JPanel startupOptionsPanel;
		JLabel baudLabel = new BigLabel(Res.getStringResource("AAAJ20"));
		JLabel parityLabel = new BigLabel(Res.getStringResource("AAAJ21"));
		JLabel stopBitsLabel = new BigLabel(Res.getStringResource("AAAJ22"));
		JLabel dataBitsLabel = new BigLabel(Res.getStringResource("AAAJ23"));
		JLabel printerPaperLabel = new BigLabel(Res.getStringResource("AAAJ26"));
		ButtonGroup softkeyBtnGroup;
		ButtonGroup buttonGroup2;

        // With a null layout every direct child must carry its own bounds, which is why only the
        // TitledPanel constructor that takes a Rectangle is used for top-level groups.
        setLayout(null);

        powerSavePanel = new TitledPanel(0, "AAAJ3", new Rectangle(1, 2, 323, 252));
        // On the two MW900 variants the user-interface group starts at x=1 and spans 572 pixels
        // when the board is a local Jack or 995 otherwise, taking the row left empty by the
        // power-save and startup groups, which are not added there.
        userInterfacePanel = new TitledPanel(0, "AAAJ1", (!Installation.isMW90010A() && !Installation.isMW90012A()) ? new Rectangle(337, 2, 223, 252) : new Rectangle(1, 2, JackBoard.isJackLocal() ? 572 : 995, 252));
        startupOptionsPanel = new TitledPanel(0, "AAAJ2", new Rectangle(574, 2, 423, 252));

		// The network group exists only on a local Jack board; its position depends on the
		// installation, but only the MW900 case below adds it to this panel.
		if (JackBoard.isJack() && JackBoard.isJackLocal() )
		{
            if (!Installation.isMW90010A() && !Installation.isMW90012A())
            {
                networkPropertiesPanel = new TitledPanel(0, "AAAJ15", new Rectangle(1, 2, 500, 252));
            }
            else
            {
		networkPropertiesPanel = new TitledPanel(0, "AAAJ15", new Rectangle(574, 2, 423, 252));
            }
		// GridBagLayout is set here because setSelectedIP later lays out its check box, labels and
		// buttons with GridBagConstraints.
		networkPropertiesPanel.setLayout(new GridBagLayout());
		}

        // middlePanelX controls the width of the bottom-row middle gap: the system panel widens by
        // middlePanelX / 2 and the printer panel shifts left by the same amount, so its right edge
        // always lands at 997.
        int middlePanelX = 323;

        // Worked example: on CMA5000 or CMA4500 middlePanelX is 0, so the system panel spans 1 to
        // 324 and the printer panel spans 674 to 997, leaving 337 to 660 for the serial panel.
        if (JackBoard.isJackCMA5000() || JackBoard.isJackCMA4500())
		{
            middlePanelX = 0;
            serialComPanel = new TitledPanel(0, "AAAJ4", new Rectangle(337, 264, 323, 328));
		}
		else if(JackBoard.isJack() && !Installation.isMW90010A() && !Installation.isMW90012A())
		{
			// With 100 the system panel ends at 374 and the printer panel starts at 624, leaving
			// the gap for the 223-wide GPIO panel placed at 387 to 610.
			middlePanelX = 100;
			gpioPanel = new TitledPanel(0, "AAAJ49", new Rectangle(337 + 50, 264, 223, 328));
			gpioPanel.setLayout(new GridBagLayout());
		}

        // In the default case middlePanelX stays 323, and integer division gives 161, so the
        // system panel ends at 485 and the printer panel spans 513 to 997.
        JPanel systemPanel = new TitledPanel(0, "AAAJ0", new Rectangle(1, 264, 323 + middlePanelX / 2, 328));
        JPanel timeDatePanel = new TitledPanel(1, "AAAJ5");
        dateFormatDisplayText.setFont(new Font("Dialog", Font.PLAIN, 14));
        dateFormatDisplayText.setBorder(BorderFactory.createLoweredBevelBorder());
        dateFormatDisplayText.setEditable(false);
        // This placeholder stays visible until an action event from dateDisplayCombo first runs
        // updateFormatDisplay.
        dateFormatDisplayText.setText("jTextField1");
        JPanel jPanel7 = new TitledPanel(1, "AAAJ6");
        JPanel jPanel8 = new TitledPanel(1, "AAAJ7");
        JPanel jPanel9 = new TitledPanel(1, "AAAJ8");
        JPanel jPanel11 = new TitledPanel(1, "AAAJ10");
        JPanel jPanel12 = new TitledPanel(1, "AAAJ11");

        // The x here and the system panel width above use the same middlePanelX / 2 term; change
        // both together or the two panels will overlap or drift apart.
        JPanel printerConfigPanel = new TitledPanel(0, "AAAJ14", new Rectangle(674 - middlePanelX / 2, 264, 323 + middlePanelX / 2, 328));
        JPanel printerPropertiesPanel = new TitledPanel(1, "AAAJ15");

        softkeyBtnGroup = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();

		// The user-interface group is added on every configuration; only its bounds differ.
		add(userInterfacePanel, null);
        // GridBag cell positions come from gridx and gridy, not from the order of add calls, so
        // jPanel7 (row 0) still sits above jPanel8 (row 1).
        userInterfacePanel.add(jPanel8, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 4, 4, 1), 0, -12));
        jPanel8.add(themeCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 2, 35, 2), 0, 0));
        userInterfacePanel.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(8, 4, 0, 1), 5, 0));
        jPanel7.add(leftPosBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 4, 25, 0), 20, 0));
        jPanel7.add(rightPosBtn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 25, 7), 20, 0));

        // The serial and GPIO groups are mutually exclusive because they are created in separate
        // branches of the same if/else chain.
        if (serialComPanel != null)
        {
            add(serialComPanel, null);
        }
		if (gpioPanel != null)
		{
			add(gpioPanel);
		}

		// Outside the MW900 variants the network group is built but not added here; it is
		// reachable only through getNetworkPropertiesPanel.
		if (networkPropertiesPanel != null && (Installation.isMW90010A() || Installation.isMW90012A()))
        {
			add(networkPropertiesPanel, null);
        }
        // Serial settings are grouped into a label-and-combo grid (rows 0 to 3) and a separate
        // flow-control group below it.
        if (serialComPanel != null)
        {
            JPanel jPanel1 = new TitledPanel(1, "AAAJ13");
            JPanel jPanel13 = new TitledPanel(1, "AAAJ12");
            jPanel13.setFont(new Font("SansSerif", Font.PLAIN, 22));
            serialComPanel.add(jPanel13, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 2, 0, 3), 0, 0));
            jPanel13.add(dataBitsLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 0, 0, 0), 37, 0));
            jPanel13.add(parityLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 0, 0), 62, 0));
            jPanel13.add(baudRateCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 0, 0, 0), 39, 0));
            jPanel13.add(comStopBitCombo, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 0, 11, 0), 39, 0));
            jPanel13.add(comDataBitCombo, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 39, 0));
            jPanel13.add(comParityCombo, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 0, 0, 0), 39, 0));
            jPanel13.add(stopBitsLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 11, 0), 38, 0));
            jPanel13.add(baudLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 0, 0, 0), 66, 0));
            serialComPanel.add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 6, 3), 57, -7));
            jPanel1.add(flowControlCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 50, 19, 10), 0, 0));
        }

        // The power-save group is shown only outside the MW900 variants, yet its combos are still
        // filled below, so the power-down and screen-saver accessors keep working either way.
        if (!Installation.isMW90010A() && !Installation.isMW90012A())
        {
            add(powerSavePanel, null);
        }
        // The power-down and screen-saver combos sit in rows 0 and 1 of the power-save group,
        // leaving row 2 for the IrDA check box.
        powerSavePanel.add(jPanel11, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 3, 0, 1), 0, 0));
        jPanel11.add(powerDownCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 12, 15, 12), 134, 0));
        powerSavePanel.add(jPanel12, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(11, 3, 0, 1), 0, 0));
        jPanel12.add(screenSaverCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(13, 12, 15, 12), 134, 0));

		// The IrDA check box is placed only on CMA5000 or CMA4500 boards; on others it exists but
		// is never shown.
		if (JackBoard.isJackCMA5000() || JackBoard.isJackCMA4500())
		{
        powerSavePanel.add(irdaCheckBox, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(14, 3, 20, 1), 168, -12));
		}

        add(systemPanel, null);
        JPanel jPanel2 = new JPanel(new GridBagLayout());

        // The language combo and US keyboard check box are shown only outside the MW900 variants;
        // the calibration button that follows is placed in every case.
        if (!Installation.isMW90010A() && !Installation.isMW90012A())
        {
        jPanel2.add(regionalCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 1, 1), 0, 0));
        jPanel2.add(chkUseUSKeyboardLayout, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 10, 1), 0, 0));
        }
        // Fixed preferred and minimum sizes stop GridBagLayout from shrinking the calibration
        // button below 210x65.
        calibrationBtn.setMargin(new Insets(2, 2, 2, 2));
        calibrationBtn.setPreferredSize(new Dimension(210, 65));
        calibrationBtn.setMinimumSize(new Dimension(210, 65));
        jPanel2.add(calibrationBtn, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 1, 1), 0, 0));
        timeDatePanel.add(dateTimeBtn, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 2, 0, 2), 0, 0));
        timeDatePanel.add(dateDisplayCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(13, 2, 0, 2), 0, 0));
        timeDatePanel.add(dateFormatDisplayText, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 14, 0), 223, 0));
        systemPanel.add(jPanel2, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(-3, 1, 0, 2), 0, 0));
        systemPanel.add(timeDatePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(8, 1, 3, 2), 0, 0));

        // The startup group follows the same rule as the power-save group: hidden on MW900
        // variants but still populated.
        if (!Installation.isMW90010A() && !Installation.isMW90012A())
        {
        add(startupOptionsPanel, null);
        }
        // Rows 0 to 2 of the startup group hold the auto-launch subgroup, then the auto-restore
        // and multi-application check boxes.
        startupOptionsPanel.add(jPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(8, 4, 0, 2), -5, 0));
        jPanel9.add(autoLaunchEnableBtn, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(autoLaunchCombo, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        startupOptionsPanel.add(autoRestoreEnableBtn, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 4, 3, 2), 0, 0));
        startupOptionsPanel.add(multiAppSupportEnableBtn, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 4, 3, 2), 0, 0));
        add(printerConfigPanel, null);
        // The printer combo takes row 0 of the printer group, with the orientation, paper and
        // add-printer controls grouped beneath it in row 1.
        printerConfigPanel.add(printerPropertiesPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(7, 2, 6, 2), -36, 0));
        printerPropertiesPanel.add(printerPaperCombo, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(24, 0, 51, 4), 57, 0));
        printerPropertiesPanel.add(printerPaperLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(34, 0, 57, 0), 34, -7));
        printerPropertiesPanel.add(landscapeRadioBtn, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
        printerPropertiesPanel.add(portraitRadioBtn, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 0, 0, 0), 0, 0));
        printerPropertiesPanel.add(addPrinterBtn, new GridBagConstraints(2, 0, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(14, 0, 0, 4), 60, 40));
        printerConfigPanel.add(printerCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 2, 0, 2), 170, 0));

        // Both item listeners route to itemStateChanged, which keeps the auto-launch combo and the
        // US keyboard check box enabled in step with these two controls.
        autoLaunchEnableBtn.addItemListener(this);
        regionalCombo.addItemListener(this);

        // Grouping makes each pair mutually exclusive, which both orientation setters and getters
        // below depend on.
        softkeyBtnGroup.add(leftPosBtn);
        softkeyBtnGroup.add(rightPosBtn);

        buttonGroup2.add(portraitRadioBtn);
        buttonGroup2.add(landscapeRadioBtn);

		// Any exception from the calibration call is handed to SystemMonitor.throwable instead of
		// escaping the event thread.
		calibrationBtn.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				try
				{
					Setup.touchscreenCalibration();
				}
				catch ( Exception ex )
				{
					SystemMonitor.throwable( ex );
				}
			}
		} );

        // One listener serves two buttons and picks its action by event source; a button added to
        // it without a matching branch does nothing.
        ActionListener controlPanelAction = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					Object source = e.getSource();
					if ( source == addPrinterBtn )
					{
                        Setup.addPrinters();
					}
                    else if (source == dateTimeBtn)
					{
                        Setup.regionalSettings();
					}
				}
				catch ( Exception ex )
				{
					SystemMonitor.throwable( ex );
				}
			}
        };

		addPrinterBtn.addActionListener(controlPanelAction);
        dateTimeBtn.addActionListener(controlPanelAction);

        // JComboBox.setSelectedItem fires an action event, so setSelectedDateFormat refreshes the
        // preview through this listener as well as user picks.
        dateDisplayCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                updateFormatDisplay();
            }
        });
		// In Lite mode the multi-application box and every serial control are disabled; the serial
		// part is a no-op where serialComPanel is null.
		multiAppSupportEnableBtn.setEnabled( !CMA5000.isLite() );
		enableSerialCommunication( !CMA5000.isLite() );
    }

    Object getSelectedLanguage()
    {
        return regionalCombo.getSelectedItem();
    }

    /**
     * A null argument falls back to the first entry when the combo has any; a non-null value not
     * in this non-editable combo leaves the selection unchanged.
     */
    void setSelectedLanguage( Object regional )
    {
        // A change of selection fires an item event, so the US keyboard check box's enabled state
        // is updated through itemStateChanged.
        if ( regional != null )
        {
            regionalCombo.setSelectedItem(regional);
        }
        else if ( regionalCombo.getItemCount() > 0 )
		{
            regionalCombo.setSelectedIndex(0);
        }
    }

    boolean isUseUSKeyboardLayout()
    {
        return chkUseUSKeyboardLayout.isSelected();
    }

    void setUseUSKeyboardLayout( boolean useUSKeyboardLayout )
	{
        chkUseUSKeyboardLayout.setSelected( useUSKeyboardLayout );
	}

    Object getSelectedAutoLaunch()
    {
        return autoLaunchCombo.getSelectedItem();
    }

    /**
     * Same rule as setSelectedLanguage: null selects index 0 if there are entries, otherwise
     * nothing changes.
     */
    void setSelectedAutoLaunch( Object autoLaunch )
    {
        if(autoLaunch != null)
        {
            autoLaunchCombo.setSelectedItem(autoLaunch);
        }
        else if ( autoLaunchCombo.getItemCount() > 0 )
		{
            autoLaunchCombo.setSelectedIndex(0);
        }
    }

    boolean isAutoLaunchEnable()
    {
        return autoLaunchEnableBtn.isSelected();
    }

    /**
     * The combo is enabled directly as well, because setSelected fires no item event when the box
     * is already in the requested state, and itemStateChanged would then not run.
     */
    void setAutoLaunchEnable( boolean autoLaunchEnable )
    {
        autoLaunchEnableBtn.setSelected( autoLaunchEnable );
        autoLaunchCombo.setEnabled( autoLaunchEnable );
    }

    boolean isIRDAEnable()
    {
        return irdaCheckBox.isSelected();
    }

    /**
     * Works whether or not the check box was placed on screen, since it always exists.
     */
    void setIRDAEnable( boolean IRDAEnable )
    {
        irdaCheckBox.setSelected( IRDAEnable );
    }


    boolean isAutoRestoreEnable()
    {
        return autoRestoreEnableBtn.isSelected();
    }

    void setAutoRestoreEnable( boolean autoRestoreEnable )
    {
        autoRestoreEnableBtn.setSelected( autoRestoreEnable );
    }

    boolean isMultiAppSupportEnable()
    {
        return multiAppSupportEnableBtn.isSelected();
    }

    void setMultiAppSupportEnable( boolean multiAppSupportEnable )
    {
        multiAppSupportEnableBtn.setSelected( multiAppSupportEnable );
    }

    Object getSelectedTheme()
    {
        return themeCombo.getSelectedItem();
    }

    /**
     * A value not among the theme entries leaves the current selection unchanged, since the combo
     * is not editable; the other combo setters behave the same way.
     */
    void setSelectedTheme( Object theme )
    {
        themeCombo.setSelectedItem( theme );
    }

    /**
     * When neither button is selected this reports Instrument.SOFTKEY_LEFT.
     */
    int getSelectedSoftkeyOrientation()
    {
        return rightPosBtn.isSelected() ? Instrument.SOFTKEY_RIGHT : Instrument.SOFTKEY_LEFT;
    }

    /**
     * Any value other than Instrument.SOFTKEY_RIGHT selects the left position.
     */
    void setSelectedSoftkeyOrientation( int orientation )
    {
        // In a ButtonGroup, setSelected(false) cannot clear the selected button; it is the true
        // call on the other button that moves the selection, so the pair of calls always leaves
        // exactly one selected.
        leftPosBtn.setSelected( orientation != Instrument.SOFTKEY_RIGHT );
        rightPosBtn.setSelected( orientation == Instrument.SOFTKEY_RIGHT );
    }

    /**
     * Needs a GPIO panel and a non-null settings array, otherwise returns without building
     * anything. The first successful call creates the slider and its icon label; later calls only
     * move the slider to match the current level.
     */
    void refreshBrightness()
    {
        if ( gpioPanel == null )
			return;

        final int[] brightnessSettings = Power.getBrightnessSettings();
        if ( brightnessSettings == null )
			return;

        if ( brightnessSlider == null )
        {
            ChangeListener gpioPanelChangeAction = new ChangeListener()
            {
                // Slider positions are indices into the settings array; the level written is
                // looked up again from Power.getBrightnessSettings on each change.
                public void stateChanged(ChangeEvent e)
                {
        			try
        			{
        	            Object source = e.getSource();
        				if ( source == brightnessSlider )
        				{
        					// Skipping events while the value is adjusting means a drag writes one
        					// level when released instead of one per intermediate step.
        					if ( !brightnessSlider.getModel().getValueIsAdjusting() )
        						Power.setBrightness( Power.getBrightnessSettings()[brightnessSlider.getValue()] );
        				}
        			}
        			catch ( Exception ex )
        			{
        				SystemMonitor.throwable(ex);
        			}
                }
            };

            // Worked example: with settings {10, 50, 100} and a current level of 50 the slider
            // starts at index 1; a current level of 70 matches nothing and leaves it at 0.
            final int brightnessCurrent = Power.getCurrentBrightness();
            int brightnessIndex = 0;
            for (int i = 0; i < brightnessSettings.length; i++)
            {
                if (brightnessCurrent == brightnessSettings[i])
                {
                    brightnessIndex = i;
                    break;
                }
            }
            // A non-empty settings array is required: an empty one gives a maximum of -1, which
            // the slider model rejects.
            brightnessSlider = new JSlider(0, brightnessSettings.length-1, brightnessIndex);
            brightnessSlider.setSnapToTicks(true);
            JLabel brightnessLabel = new JLabel(new ImageIcon(getClass().getResource("brightness.gif")), SwingConstants.CENTER);
			brightnessLabel.setPreferredSize(new Dimension(160, 45));
			brightnessLabel.setMinimumSize(new Dimension(160, 45));
			brightnessSlider.setPreferredSize(new Dimension(160, 65));
			brightnessSlider.setMinimumSize(new Dimension(160, 65));
			// Brightness takes rows 1 and 2 of the GPIO grid and volume takes rows 3 and 4, so the
			// two refresh methods can run in either order without their controls swapping places.
			gpioPanel.add(brightnessLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 1, 1), 0, 0));
			gpioPanel.add(brightnessSlider, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 35, 1), 0, 0));
            brightnessSlider.addChangeListener(gpioPanelChangeAction);
        }
        else
        {
            final int brightnessCurrent = Power.getCurrentBrightness();
            int brightnessIndex = 0;
            for (int i = 0; i < brightnessSettings.length; i++)
            {
                if (brightnessCurrent == brightnessSettings[i])
                {
                    brightnessIndex = i;
                    break;
                }
            }
            // When the index differs, setValue fires a change event with no adjusting flag, so the
            // listener also writes the level at that index back through Power.setBrightness.
            brightnessSlider.setValue( brightnessIndex );
        }
    }

    /**
     * Mirrors refreshBrightness using Power's volume settings: it returns early without a GPIO
     * panel or settings, builds the slider on the first call, and later only repositions it.
     */
    void refreshVolume()
    {
        if ( gpioPanel == null )
			return;

        final int[] volumeSettings = Power.getVolumeSettings();
        if ( volumeSettings == null )
			return;

        if ( volumeSlider == null )
        {
            ChangeListener gpioPanelChangeAction = new ChangeListener()
            {
                public void stateChanged(ChangeEvent e)
                {
        			try
        			{
        	            Object source = e.getSource();
        				if ( source == volumeSlider )
        				{
        					// As with brightness, only the final position of a drag is written,
        					// looked up by index in a fresh Power.getVolumeSettings result.
        					if ( !volumeSlider.getModel().getValueIsAdjusting() )
        						Power.setVolume( Power.getVolumeSettings()[volumeSlider.getValue()] );
        				}
        			}
        			catch ( Exception ex )
        			{
        				SystemMonitor.throwable(ex);
        			}
                }
            };

            // The first matching entry wins, and a current volume not found in the array maps to
            // index 0.
            final int volumeCurrent = Power.getCurrentVolume();
            int volumeIndex = 0;
            for (int i = 0; i < volumeSettings.length; i++)
            {
                if (volumeCurrent == volumeSettings[i])
                {
                    volumeIndex = i;
                    break;
                }
            }
            // Needs at least one volume setting, since an empty array would give the slider a
            // maximum of -1.
            volumeSlider = new JSlider(0, volumeSettings.length-1, volumeIndex);
            volumeSlider.setSnapToTicks(true);
            JLabel volumeLabel = new JLabel(new ImageIcon(getClass().getResource("volume.gif")), SwingConstants.CENTER);
			volumeLabel.setPreferredSize(new Dimension(160, 45));
			volumeLabel.setMinimumSize(new Dimension(160, 45));
			volumeSlider.setPreferredSize(new Dimension(160, 65));
			volumeSlider.setMinimumSize(new Dimension(160, 65));
			gpioPanel.add(volumeLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 1, 1), 0, 0));
			gpioPanel.add(volumeSlider, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 1, 1, 1), 0, 0));
			volumeSlider.addChangeListener(gpioPanelChangeAction);
        }
        else
        {
            final int volumeCurrent = Power.getCurrentVolume();
            int volumeIndex = 0;
            for (int i = 0; i < volumeSettings.length; i++)
            {
                if (volumeCurrent == volumeSettings[i])
                {
                    volumeIndex = i;
                    break;
                }
            }
            // A changed index fires the change listener, which then writes the volume at that
            // index back through Power.setVolume.
            volumeSlider.setValue( volumeIndex );
        }
    }

    Object getSelectedAutoPowerDown()
    {
        return powerDownCombo.getSelectedItem();
    }

    /**
     * Like the other combo setters, an unknown value leaves the current choice in place.
     */
    void setSelectedAutoPowerDown( Object autoPowerDown )
    {
        powerDownCombo.setSelectedItem( autoPowerDown );
    }

    Object getSelectedComBaudRate()
    {
        return baudRateCombo.getSelectedItem();
    }

    void setSelectedComBaudRate( Object baudRate )
    {
        baudRateCombo.setSelectedItem( baudRate );
    }

    Object getSelectedComDataBit()
    {
        return comDataBitCombo.getSelectedItem();
    }

    void setSelectedComDataBit( Object comDataBit )
    {
        comDataBitCombo.setSelectedItem( comDataBit );
    }

    Object getSelectedComStopBit()
    {
        return comStopBitCombo.getSelectedItem();
    }

    void setSelectedComStopBit( Object comStopBit )
    {
        comStopBitCombo.setSelectedItem( comStopBit );
    }

    Object getSelectedComFlowControl()
    {
        return flowControlCombo.getSelectedItem();
    }

    void setSelectedComFlowControl( Object comFlowControl )
    {
        flowControlCombo.setSelectedItem( comFlowControl );
    }

    Object getSelectedComParity()
    {
        return comParityCombo.getSelectedItem();
    }

    void setSelectedComParity( Object comParity )
    {
        comParityCombo.setSelectedItem( comParity );
    }

    Object getSelectedScreenSaverDelay()
    {
        return screenSaverCombo.getSelectedItem();
    }

    void setSelectedScreenSaverDelay( Object screenSaverDelay )
    {
        screenSaverCombo.setSelectedItem( screenSaverDelay );
    }

    Object getSelectedPrinter()
    {
        return printerCombo.getSelectedItem();
    }

    void setSelectedPrinter( Object printer )
    {
        printerCombo.setSelectedItem( printer );
    }

    Object getSelectedPrinterPaper()
    {
        return printerPaperCombo.getSelectedItem();
    }

    void setSelectedPrinterPaper( Object paper )
    {
        printerPaperCombo.setSelectedItem( paper );
    }

    // null unless the unit is a local Jack board
    JPanel getNetworkPropertiesPanel()
    {
        return networkPropertiesPanel;
    }

    /**
     * Reports automatic addressing when no network panel exists; otherwise it reads the check box,
     * which exists only after setSelectedIP has run.
     */
    boolean isAutomaticIPEnabled()
    {
        if (networkPropertiesPanel == null)
            return true;
        return automaticIPCheckBox.isSelected();
    }

    /**
     * Returns an empty string when there is no network panel; otherwise returns mIP, which is null
     * until setSelectedIP or the IP dialog assigns it.
     */
    String getSelectedIP()
    {
        if (networkPropertiesPanel == null)
        {
            return "";
        }
        else
        {
            return mIP;
        }
    }

    String getSelectedSubnetMask()
    {
        if (networkPropertiesPanel == null)
        {
            return "";
        }
        else
        {
            return mSubnetMask;
        }
    }

    String getSelectedDefaultGateway()
    {
        if (networkPropertiesPanel == null)
        {
            return "";
        }
        else
        {
            return mDefaultGateway;
        }
    }

    /**
     * Does nothing without a network panel. The first call builds the check box, labels, buttons
     * and their listeners; every call then sets the stored addresses, the check box, the buttons'
     * enabled state and their texts.
     */
    void setSelectedIP( boolean automaticIP, String ip, String subnetMask, String defaultGateway )
    {
        if (networkPropertiesPanel == null)
            return;
        mIP             = ip;
        mSubnetMask     = subnetMask;
        mDefaultGateway = defaultGateway;

        if (automaticIPCheckBox == null)
        {
            automaticIPCheckBox = new BigCheckBox("Obtain an IP address automatically");
            ipBtn = new BigButton();
            subnetBtn = new BigButton();
            defaultGatewayBtn = new BigButton();
            // Ticking automatic addressing disables all three address buttons, and unticking
            // enables them again, so manual entry is only possible with the box cleared.
            automaticIPCheckBox.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    ipBtn.setEnabled             (!automaticIPCheckBox.isSelected());
                    subnetBtn.setEnabled         (!automaticIPCheckBox.isSelected());
                    defaultGatewayBtn.setEnabled (!automaticIPCheckBox.isSelected());
                }
            });

            ipBtn.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    // Only this dialog has broadcast addresses disallowed; the subnet and gateway
                    // dialogs keep their default.
                    if (popIPAddress == null)
                    {
                        popIPAddress = new PopIPAddressDlg(Setup.getDialog());
                        popIPAddress.setAllowBroadcast(false);
                    }

                    // The address is read right after setVisible(true) returns; for a modal dialog
                    // that happens once the user closes it, and the result replaces mIP and the
                    // button text.
                    popIPAddress.setAddress(mIP);
                    popIPAddress.setVisible(true);
                    mIP = popIPAddress.getAddress();

                    ipBtn.setText(mIP);
                }
            });

            subnetBtn.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    if (popSubnetAddress == null)
                    {
                        popSubnetAddress = new PopIPAddressDlg(Setup.getDialog());
                    }

                    // Each click starts the dialog from the stored mask, so a previous edit
                    // carries over to the next one.
                    popSubnetAddress.setAddress(mSubnetMask);
                    popSubnetAddress.setVisible(true);
                    mSubnetMask = popSubnetAddress.getAddress();

                    subnetBtn.setText(mSubnetMask);
                }
            });

            defaultGatewayBtn.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    if (popDefaultGatewayAddress == null)
                    {
                        popDefaultGatewayAddress = new PopIPAddressDlg(Setup.getDialog());
                    }
                    // Same flow as the IP button: seed from mDefaultGateway, show, then take back
                    // whatever the dialog holds.
                    popDefaultGatewayAddress.setAddress(mDefaultGateway);
                    popDefaultGatewayAddress.setVisible(true);
                    mDefaultGateway = popDefaultGatewayAddress.getAddress();
                    defaultGatewayBtn.setText(mDefaultGateway);
                }
            });

            JLabel ipLbl = new BigLabel("IP address:");
            ipLbl.setHorizontalAlignment(SwingConstants.RIGHT);
            JLabel subnetLbl = new BigLabel("Subnet mask:");
            subnetLbl.setHorizontalAlignment(SwingConstants.RIGHT);
            JLabel defaultGatewayLbl = new BigLabel("Default gateway:");
            defaultGatewayLbl.setHorizontalAlignment(SwingConstants.RIGHT);

            // Column 0 holds right-aligned labels and column 1 the buttons, which take all the
            // extra space through their 1.0 weights; the check box spans both columns in row 0.
            networkPropertiesPanel.add(automaticIPCheckBox  , new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
            networkPropertiesPanel.add(ipLbl                , new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 10), 0, 0));
            networkPropertiesPanel.add(ipBtn                , new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), 0, 0));
            networkPropertiesPanel.add(subnetLbl            , new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 10), 0, 0));
            networkPropertiesPanel.add(subnetBtn            , new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), 0, 0));
            networkPropertiesPanel.add(defaultGatewayLbl    , new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 10), 0, 0));
            networkPropertiesPanel.add(defaultGatewayBtn    , new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), 0, 0));
        }
        // These lines run on every call, not just the first, so a later call fully resets the
        // controls to the supplied values.
        automaticIPCheckBox.setSelected(automaticIP);
        ipBtn.setEnabled(!automaticIP);
        subnetBtn.setEnabled(!automaticIP);
        defaultGatewayBtn.setEnabled(!automaticIP);

        ipBtn.setText(ip);
        subnetBtn.setText(subnetMask);
        defaultGatewayBtn.setText(defaultGateway);
    }

    /**
     * When neither button is selected this reports Printer.LANDSCAPE.
     */
    int getSelectedPrinterOrientation()
    {
        return portraitRadioBtn.isSelected() ? Printer.PORTRAIT : Printer.LANDSCAPE;
    }

    /**
     * Any value other than Printer.LANDSCAPE selects portrait.
     */
    void setSelectedPrinterOrientation( int orientation )
    {
        // Same ButtonGroup behaviour as the softkey setter: the true call on one button is what
        // moves the selection.
        portraitRadioBtn.setSelected( orientation != Printer.LANDSCAPE );
        landscapeRadioBtn.setSelected( orientation == Printer.LANDSCAPE );
    }

    void enablePrinter( boolean enable )
    {
        addPrinterBtn.setEnabled( enable );
        printerCombo.setEnabled( enable );
        portraitRadioBtn.setEnabled( enable );
        landscapeRadioBtn.setEnabled( enable );
        printerPaperCombo.setEnabled( enable );
    }

    /**
     * Rebuilds the list from Printer.getPrinters. Adding the first item to the emptied model
     * selects it, so any earlier choice is replaced by the first printer unless setSelectedPrinter
     * is called again.
     */
    void refreshPrinter()
    {
        printerCombo.removeAllItems();

        Vector printers = Printer.getPrinters();
        int numPrinters = printers.size();
        for ( int i = 0; i < numPrinters; i++ )
            printerCombo.addItem( printers.get( i ) );
    }

    Object getSelectedDateFormat()
    {
        return dateDisplayCombo.getSelectedItem();
    }

    void setSelectedDateFormat( Object dateFormat )
    {
        dateDisplayCombo.setSelectedItem( dateFormat );
    }

    /**
     * Requires a selected item of type CMA5000PropertySettings.TypedDateFormat: a null selection
     * or another type throws here. The preview shows the moment of the call, not a fixed sample
     * date.
     */
    void updateFormatDisplay()
    {
        CMA5000PropertySettings.TypedDateFormat format = (CMA5000PropertySettings.TypedDateFormat)dateDisplayCombo.getSelectedItem();
        dateFormatDisplayText.setText( format.getDateFormat().format(new Date()) );
    }

    void enablePowerManagement( boolean enable )
    {
        powerDownCombo.setEnabled( enable );
        screenSaverCombo.setEnabled( enable );
    }

    void enableIRDAManagement( boolean enable )
    {
        irdaCheckBox.setEnabled(enable);
    }

    /**
     * Only the serial group is affected; where it was never created, this call does nothing.
     */
    private void enableSerialCommunication( boolean enable )
    {
        if ( serialComPanel != null )
        {
            configureReadOnlyAll( serialComPanel, enable );
        }
    }

    /**
     * Enables or disables the container's children, then recurses into any child that is a
     * Container. Every Swing component is one, so the walk reaches each descendant, including the
     * parts inside combos.
     */
    private void configureReadOnlyAll( Container container, boolean enable )
    {
        Component[] components = container.getComponents();
        if ( components == null )
			return;

        for ( int i = 0; i < components.length; i++ )
        {
            components[i].setEnabled( enable );

            // Handle nested containers.
            if ( components[i] instanceof Container )
                configureReadOnlyAll( (Container)components[i], enable );
        }
    }

    /**
     * A combo fires two item events per change, one for deselection and one for selection; each
     * recomputes from the current selection, so handling both gives the same result.
     */
    public void itemStateChanged(ItemEvent e)
    {
        Object source = e.getSource();

        if ( source.equals(autoLaunchEnableBtn) )
	        autoLaunchCombo.setEnabled( autoLaunchEnableBtn.isSelected() );
        else if ( source.equals(regionalCombo) )
            chkUseUSKeyboardLayout.setEnabled((getSelectedLanguage() != WinUtility.defaultLanguage));
    }

    /**
     * Grouping panel used throughout: it always has a GridBagLayout, and type 0 gives a raised
     * bevel border while any other type gives an etched border, each titled from the string
     * resource labelID.
     */
    static class TitledPanel extends JPanel
    {
          TitledPanel( int type, String labelID )
          {
              super( new GridBagLayout() );
              init( type, labelID );
          }

          /**
           * This form also sets bounds, as needed for children of the null-layout outer panel; the
           * two-argument form suits panels nested in a GridBagLayout.
           */
          TitledPanel( int type, String labelID, Rectangle bounds )
          {
              this( type, labelID );
              setBounds( bounds );
          }

          private void init( int type, String labelID )
          {
              TitledBorder border;

              if ( type == 0 )
              {
                  border = new TitledBorder( BorderFactory.createBevelBorder( BevelBorder.RAISED, Color.white, Color.white, new Color( 134, 134, 134 ), new Color( 93, 93, 93 ) ) );
              }
              else
              {
                  border = new TitledBorder( BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color( 134, 134, 134 ) ) );
              }

              border.setTitle( Res.getStringResource( labelID ) );
              setBorder( border );
          }
    }

    /**
     * Label with an 18-point plain Dialog font, aligned to the leading edge.
     */
    static class BigLabel extends JLabel
    {
        BigLabel(String label)
        {
            super(label);
            setFont(new Font("Dialog", Font.PLAIN, 18));
            setHorizontalAlignment(JLabel.LEADING);
        }
    }

    /**
     * Combo box with a 22-point SansSerif font; the two constructors differ only in whether the
     * entries come from a Vector or an array.
     */
    static class BigCombo extends JComboBox
    {
        BigCombo(Vector list)
        {
            super(list);
            setFont(new Font("SansSerif", Font.PLAIN, 22));
        }

        BigCombo(Object[] list)
        {
            super(list);
            setFont(new Font("SansSerif", Font.PLAIN, 22));
        }
    }

    /**
     * Radio button with a 22-point plain Dialog font.
     */
    static class BigLabelRadioButton extends JRadioButton
    {
        BigLabelRadioButton(String label)
        {
            super(label);
            setFont(new Font("Dialog", Font.PLAIN, 22));
        }
    }

    /**
     * Check box with a 22-point plain Dialog font.
     */
    static class BigLabelCheckBox extends JCheckBox
    {
        BigLabelCheckBox(String label)
        {
            super(label);
            setFont(new Font("Dialog", Font.PLAIN, 22));
        }
    }

    /**
     * Keeps the button's default font face and size, changing only the style to bold.
     */
    static class BoldButton extends JButton
    {
        BoldButton(String label)
        {
            super(label);
            setFont(getFont().deriveFont(Font.BOLD));
        }
    }
}

/*
 * Builds a Swing setup panel for automatic file names and shows the full save path as a live
 * preview. The name is composed from site A and site B text, a direction, one or two sequence
 * numbers, an optional prefix and extension, a wavelength code and a save path. The constructor
 * chooses the ordered item list for an AutoFileName8P3 from the hasSequence2 and hasWavelength
 * flags, then registers the panel on every input, so each edit ends in autoFileName.refresh() and
 * updateFilename(). AutoFileName8P3 reads values back through the panel's getters. When the
 * file-format box is ticked it replaces the base-class name with a fixed site/wavelength/sequence
 * layout, or in OTDR mode fills in the letter template typed in txtBaseFileName. Two PlainDocument
 * subclasses restrict what may be typed into the site, prefix, extension and template fields.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigFixedLengthFilenameTextField;
import com.telromex.cma5000.ont.ut.framework.components.BigFixedLengthNumericTextField;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.framework.components.BigSpinList;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Acts as its own listener for buttons, combo boxes, spinners, documents and AutoFileName order
 * changes. Every handler ends by refreshing autoFileName and the preview label, so any new input
 * wired to this panel should follow the same pattern.
 */
public class AutoFileNameSetupPanel
    extends JPanel
    implements
        AutoFileNameListener,
        ActionListener,
        ListSelectionListener,
        DocumentListener
{

    /**
     * Inclusive range of digit counts offered by both sequence spinners and accepted by
     * setSequence1Digits and setSequence2Digits; those setters ignore values outside it.
     */
    private static final int MIN_DIGITS = 2;
    private static final int MAX_DIGITS = 6;
    private static final int MAX_DIGITS_IN_START = 4;

    /**
     * Read by the WAVELENGTH item and by both fixed-layout builders; only the exact values listed
     * in formatWavelength produce a code, and any other value gives x characters.
     */
    private int waveLength = 1550;

    private AutoFileName autoFileName;

    /**
     * Created on the first press of the path button and reused for later presses.
     */
    private FileChooser chooser = null;

    private JPanel panelNorth;
    private JPanel panelCenter;
    private JPanel panelSouth;
    private JPanel panelFileName;

    /**
     * One GridBagLayout instance is the layout of every grid panel; it stores constraints per
     * component, so components of different panels do not collide.
     */
    private GridBagLayout gbLayout;
    /**
     * Shared, mutable constraints used by addGridBag. Fill, insets and ipad values set before a
     * group of calls stay in force until changed, which is why ipadx and ipady are raised for
     * fieldsPanel and reset to 0 before pathPanel.
     */
    private GridBagConstraints gbc;

    private BigCheckBox chkEnabled;
    private BigCheckBox chkFileFormat;
    private BigCheckBox chkPrefix;
    private BigCheckBox chkExtension;

    private JPanel enablePanel;
    private JPanel fileFormatPanel;
    private JPanel optionalFieldsPanel;

    private JComboBox cmbSiteA;
    private JComboBox cmbSiteB;

    private JTextField txtSiteA;
    private JTextField txtSiteB;
    private JTextField txtPrefix;
    private JTextField txtExtension;
    private JTextField txtBaseFileName;

    private BigLabel lblSequence1;
    private BigLabel lblDigits1;
    private BigLabel lblSequence2;
    private BigLabel lblDigits2;
    private BigLabel lblCompany;
    private BigLabel lblExtension;
    private BigLabel lblBaseFileName;
    private BigLabel filenameText;

    private BigFixedLengthNumericTextField txtSequence1;
    private BigFixedLengthNumericTextField txtSequence2;

    /**
     * Save directory used in the preview; only the path dialog or setPath with a non-null value
     * replaces it.
     */
    private String path = "D:";

    private BigSpinList spinSequence1;
    private BigSpinList spinSequence2;

    private BigRadioButton radAB;
    private BigRadioButton radBA;

    private BigButton btnSetPath;

    /**
     * Feature flags fixed at construction; they decide which widgets are visible, which items
     * autoFileName receives and which fixed-layout branch getFileName8P3 takes.
     */
    private boolean hasEnabled;
    private boolean hasSequenceCurrent;
    private boolean hasSequence2;
    private boolean hasWavelength;

    /**
     * Set only through setOTDRModeEnabled. It does not switch cards by itself; the switch happens
     * on the next file-format click or setFileFormatSelected call.
     */
    private boolean isOtdrMode;

    /**
     * Remembered enable states used to restore the sequence 2 and extension widgets when the
     * file-format box is unticked, since ticking it disables them regardless of these flags.
     */
    private boolean isSequence2Enabled = true;
    private boolean isExtensionEnabled = true;

    /**
     * Three-digit format used by the fixed layout. With maximum and minimum integer digits both 3,
     * 7 becomes 007 and 1234 becomes 234, because DecimalFormat keeps only the lowest digits.
     */
    private static final DecimalFormat sequenceFormat = new DecimalFormat("000");
    static {
        sequenceFormat.setMaximumIntegerDigits(3);
        sequenceFormat.setMinimumIntegerDigits(3);
    }
    /**
     * Two-digit counterpart of sequenceFormat: 7 becomes 07 and 123 becomes 23.
     */
    private static final DecimalFormat sequence2Format = new DecimalFormat("00");
    static {
        sequence2Format.setMaximumIntegerDigits(2);
        sequence2Format.setMinimumIntegerDigits(2);
    }

    /**
     * Flips optionalFieldsPanel between the OTDR template card and the prefix/extension card,
     * using the names the cards were added under.
     */
    private CMA5000CardLayout cardLayoutTest;
    private JPanel otdrOptionsPanel;
    private JPanel standardOptionsPanel;

    /**
     * Default set-up: enable box shown, current-sequence fields shown, no second sequence and the
     * wavelength item included, giving the items site, wavelength and sequence.
     */
    public AutoFileNameSetupPanel() {

        this(true, true, false, true);

    }

    /**
     * Builds all widgets, chooses the item list, lays out four horizontal bands and wires the
     * listeners. The flags are stored first because later steps and the fixed-layout builder read
     * them.
     */
    public AutoFileNameSetupPanel(
        boolean hasEnabled,
        boolean hasSequenceCurrent,
        boolean hasSequence2,
        boolean hasWavelength)
    {

        this.hasEnabled = hasEnabled;
        this.hasSequenceCurrent = hasSequenceCurrent;
        this.hasSequence2 = hasSequence2;
        this.hasWavelength = hasWavelength;

        chkEnabled = new BigCheckBox(Res.getStringResource("AAAJ32"));

        chkFileFormat = new BigCheckBox(Res.getStringResource("AAAJ32"));
        chkExtension = new BigCheckBox();
        chkPrefix = new BigCheckBox();

        cmbSiteA = new JComboBox();
        cmbSiteA.setEditable(true);

        cmbSiteB = new JComboBox();
        cmbSiteB.setEditable(true);

        cmbSiteA.setRenderer(new SiteCellRenderer(this));
        cmbSiteB.setRenderer(new SiteCellRenderer(this));

        // The editors of the editable combo boxes are cast to JTextField so their documents can be
        // replaced; this requires an editor whose component is a JTextField.
        txtSiteA = (JTextField) cmbSiteA.getEditor().getEditorComponent();
        txtSiteB = (JTextField) cmbSiteB.getEditor().getEditorComponent();

        // Documents are swapped before any listener is attached near the end of the constructor; a
        // listener added to the replaced document would never hear an edit.
        txtSiteA.setDocument(new SitePlainDocument(this, 12));
        txtSiteB.setDocument(new SitePlainDocument(this, 12));

        txtPrefix = new BigFixedLengthFilenameTextField(12, 10);
        txtExtension = new BigFixedLengthFilenameTextField(12, 10);

        // Prefix and extension get the same 12-character site document in place of the one their
        // own class created.
        txtPrefix.setDocument(new SitePlainDocument(this, 12));
        txtExtension.setDocument(new SitePlainDocument(this, 12));

        txtBaseFileName = new BigFixedLengthFilenameTextField(12, 13);

        // The template field uses TemplatePlainDocument, which keeps its text to at most eight
        // characters, one dot and at most three characters after the dot.
        txtBaseFileName.setDocument(new TemplatePlainDocument(this, 12));

        txtBaseFileName.setFont(new Font("Courier New", Font.PLAIN, 22));

        txtSequence1 = new BigFixedLengthNumericTextField(6, 4);
        txtSequence2 = new BigFixedLengthNumericTextField(6, 4);

        lblSequence1 = new BigLabel(Res.getStringResource("AFN02"), SwingConstants.RIGHT);
        lblCompany = new BigLabel(Res.getStringResource("AFN03"), SwingConstants.RIGHT);
        lblExtension = new BigLabel(Res.getStringResource("AFN04"), SwingConstants.RIGHT);
        lblDigits1 = new BigLabel(Res.getStringResource("AFN05"), SwingConstants.RIGHT);
        lblSequence2 = new BigLabel(Res.getStringResource("AFN06"), SwingConstants.RIGHT);
        lblDigits2 = new BigLabel(Res.getStringResource("AFN05"), SwingConstants.RIGHT);
        lblBaseFileName = new BigLabel(Res.getStringResource("AFN07"), SwingConstants.RIGHT);

        radAB = new BigRadioButton(Res.getStringResource("AFN10"));
        radBA = new BigRadioButton(Res.getStringResource("AFN11"));

        btnSetPath = new BigButton(Res.getStringResource("AFN12"));

        filenameText = new BigLabel("", SwingConstants.CENTER);

        filenameText.setText(MessageFormat.format("{0}", ""));

        // Five choices from MIN_DIGITS to MAX_DIGITS, added in descending order: i runs from 4
        // down to 0, so the list reads 6, 5, 4, 3, 2.
        int numDigitsChoices = (MAX_DIGITS - MIN_DIGITS) + 1;
        Vector digitsChoices = new Vector();

        for (int i = numDigitsChoices - 1; i >= 0; i--) {

            digitsChoices.add(new Integer(i + MIN_DIGITS));

        }

        // Both spinners start at MIN_DIGITS, that is two digits.
        spinSequence1 = new BigSpinList(digitsChoices, new Integer(MIN_DIGITS), 30);
        spinSequence2 = new BigSpinList(digitsChoices, new Integer(MIN_DIGITS), 30);

        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();

        enablePanel = new JPanel(gbLayout);
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        // addGridBag takes the row before the column, so the fourth and fifth arguments set gridy
        // and gridx in that order.
        addGridBag(enablePanel, chkEnabled, 0, 0, 1, 1);
        enablePanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), Res.getStringResource("AFN13")));

        JPanel siteAPanel = new JPanel(gbLayout);
        addGridBag(siteAPanel, cmbSiteA, 0, 0, 1, 1);
        siteAPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), Res.getStringResource("AFN14")));

        JPanel siteBPanel = new JPanel(gbLayout);
        addGridBag(siteBPanel, cmbSiteB, 0, 0, 1, 1);
        siteBPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), Res.getStringResource("AFN15")));

        JPanel directionPanel = new JPanel(gbLayout);
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        // radAB sits at row 0, column 0 and radBA at row 0, column 1, side by side.
        addGridBag(directionPanel, radAB, 0, 0, 1, 1);
        addGridBag(directionPanel, radBA, 0, 1, 1, 1);
        directionPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), Res.getStringResource("AFN16")));

        fileFormatPanel = new JPanel(gbLayout);
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        addGridBag(fileFormatPanel, chkFileFormat, 0, 0, 1, 1);
        // A 10-pixel strut sits in column 1, beside the check box.
        addGridBag(fileFormatPanel, Box.createHorizontalStrut(10), 0, 1, 1, 1);
        fileFormatPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), Res.getStringResource("AFN17")));

        JPanel sequencePanel = new JPanel(gbLayout);
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        // Row 0 holds the sequence 1 label, value field, digits label and spinner in columns 0 to
        // 3; row 1 repeats the pattern for sequence 2.
        addGridBag(sequencePanel, lblSequence1, 0, 0, 1, 1);
        addGridBag(sequencePanel, txtSequence1, 0, 1, 1, 1);
        addGridBag(sequencePanel, lblDigits1, 0, 2, 1, 1);
        addGridBag(sequencePanel, spinSequence1, 0, 3, 1, 1);

        addGridBag(sequencePanel, lblSequence2, 1, 0, 1, 1);
        addGridBag(sequencePanel, txtSequence2, 1, 1, 1, 1);
        addGridBag(sequencePanel, lblDigits2, 1, 2, 1, 1);
        addGridBag(sequencePanel, spinSequence2, 1, 3, 1, 1);

        sequencePanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), Res.getStringResource("AFN18")));

        // The card layout is captured in cardLayoutTest inside the constructor call, so cards can
        // later be flipped by name.
        optionalFieldsPanel = new JPanel(
           cardLayoutTest = new CMA5000CardLayout());

        standardOptionsPanel = new JPanel(gbLayout);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 0, 0, 0);
        addGridBag(standardOptionsPanel, lblCompany, 0, 0, 1, 1);
        addGridBag(standardOptionsPanel, txtPrefix, 0, 1, 1, 1);
        addGridBag(standardOptionsPanel, chkPrefix, 0, 2, 1, 1);
        addGridBag(standardOptionsPanel, lblExtension, 1, 0, 1, 1);
        addGridBag(standardOptionsPanel, txtExtension, 1, 1, 1, 1);
        addGridBag(standardOptionsPanel, chkExtension, 1, 2, 1, 1);

        otdrOptionsPanel = new JPanel(gbLayout);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 0, 0, 0);
        addGridBag(otdrOptionsPanel, lblBaseFileName, 0, 0, 1, 1);
        addGridBag(otdrOptionsPanel, txtBaseFileName, 0, 1, 1, 1);

        optionalFieldsPanel.add(otdrOptionsPanel, "otdrOptionsPanel");
        optionalFieldsPanel.add(standardOptionsPanel, "standardOptionsPanel");

        // The prefix/extension card shows first; the OTDR card appears only when the file-format
        // box is ticked in OTDR mode.
        cardLayoutTest.show(optionalFieldsPanel, "standardOptionsPanel");

        optionalFieldsPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), Res.getStringResource("AFN19")));

        {

            // titles and items are parallel arrays, so the title at each index labels the item at
            // the same index. Positions matter: setSequence2Enabled hides sequence 2 by index, 3
            // with wavelength and 2 without.
            String[] titles = null;
            AutoFileNameItem[] items = null;

            if (hasSequence2) {

                if (hasWavelength) {

                    titles = new String[]
                    {
                        Res.getStringResource("AFN24"),
                        Res.getStringResource("AFN25"),
                        Res.getStringResource("AFN26") + " 1",
                        Res.getStringResource("AFN26") + " 2"
                    };

                    items = new AutoFileNameItem[]
                    {
                            new SITEAB(),
                            new WAVELENGTH(),
                            new SEQUENCE1(),
                            new SEQUENCE2()
                    };

                } else {

                    titles = new String[]
                    {
                        Res.getStringResource("AFN24"),
                        Res.getStringResource("AFN26") + " 1",
                        Res.getStringResource("AFN26") + " 2"
                    };

                    items = new AutoFileNameItem[]
                    {
                            new SITEAB(),
                            new SEQUENCE1(),
                            new SEQUENCE2()
                    };

                }

            } else {

                if (hasWavelength) {

                    titles = new String[]
                    {
                        Res.getStringResource("AFN24"),
                        Res.getStringResource("AFN25"),
                        Res.getStringResource("AFN26")
                    };

                    items = new AutoFileNameItem[]
                    {
                            new SITEAB(),
                            new WAVELENGTH(),
                            new SEQUENCE1()
                    };

                } else {

                    titles = new String[]
                    {
                        Res.getStringResource("AFN24"),
                        Res.getStringResource("AFN26")
                    };

                    items = new AutoFileNameItem[]
                    {
                        new SITEAB(),
                        new SEQUENCE1()
                    };

                }

            }

            try {

                // The panel reference lets AutoFileName8P3 read site, direction, sequence and
                // template values; the last argument reaches the base constructor as false.
                autoFileName = new AutoFileName8P3(
                    this,
                    new PREFIX(),
                    titles,
                    items,
                    new EXTENSION(),
                    false);

                // The new object starts in step with the two check boxes, so the first refresh
                // includes or leaves out prefix and extension to match them.
                autoFileName.setExtensionEnabled(chkExtension.isSelected());
                autoFileName.setPrefixEnabled(chkPrefix.isSelected());

            } catch (Exception ex) {

                autoFileName = null;

            }

        }

        JPanel fieldsPanel = new JPanel(gbLayout);
        gbc.insets = new Insets(0, 5, 0, 5);
        gbc.fill = GridBagConstraints.BOTH;
        // ipadx 400 and ipady 10 enlarge only the item panel added next; both are reset to 0
        // before the path button.
        gbc.ipadx = 400;
        gbc.ipady = 10;
        // autoFileName.getPanel() supplies the base-class item panel shown in the south band.
        addGridBag(fieldsPanel, autoFileName.getPanel(), 0, 0, 1, 1);
        fieldsPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), Res.getStringResource("AFN20")));

        JPanel pathPanel = new JPanel(gbLayout);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 5, 0, 5);
        gbc.ipadx = 0;
        gbc.ipady = 0;
        addGridBag(pathPanel, btnSetPath, 0, 0, 1, 1);
        pathPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED), Res.getStringResource("AFN21")));

        JPanel fileNamePanel = new JPanel(new BorderLayout());
        fileNamePanel.add(new BigLabel(" " + Res.getStringResource("AFN08") + " "), BorderLayout.WEST);
        fileNamePanel.add(filenameText, BorderLayout.CENTER);

        panelNorth = new JPanel();
        panelNorth.setLayout(new BoxLayout(panelNorth, BoxLayout.X_AXIS));
        panelNorth.add(enablePanel);
        panelNorth.add(siteAPanel);
        panelNorth.add(siteBPanel);

        // The direction radios and the file-format box are left off screen when
        // JackBoard.isJackMW90010A() or isJackMW90012A() returns true. The widgets still exist, so
        // the getters that read them keep working.
        if (!JackBoard.isJackMW90010A() && !JackBoard.isJackMW90012A()) {

            panelNorth.add(directionPanel);

        }

        panelCenter = new JPanel();
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.X_AXIS));

        if (!JackBoard.isJackMW90010A() && !JackBoard.isJackMW90012A()) {

            panelCenter.add(fileFormatPanel);

        }

        panelCenter.add(sequencePanel);
        panelCenter.add(optionalFieldsPanel);

        panelSouth = new JPanel();
        panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.X_AXIS));
        panelSouth.add(fieldsPanel);
        panelSouth.add(pathPanel);

        panelFileName = new JPanel();
        panelFileName.setLayout(new BoxLayout(panelFileName, BoxLayout.X_AXIS));
        panelFileName.add(fileNamePanel);

        // Null layout: children get their bounds only from doLayout.
        setLayout(null);

        add(panelNorth);
        add(panelCenter);
        add(panelSouth);
        add(panelFileName);

        // Site, sequence, template, prefix and extension edits arrive as document events; combo
        // picks, radios, check boxes and the path button as action events; digit spinners as list
        // selection events.
        txtSiteA.getDocument().addDocumentListener(this);
        txtSiteB.getDocument().addDocumentListener(this);

        cmbSiteA.addActionListener(this);
        cmbSiteB.addActionListener(this);
        radAB.addActionListener(this);
        radBA.addActionListener(this);
        chkPrefix.addActionListener(this);
        chkExtension.addActionListener(this);
        chkFileFormat.addActionListener(this);
        btnSetPath.addActionListener(this);
        spinSequence1.addListSelectionListener(this);
        spinSequence2.addListSelectionListener(this);
        txtSequence1.getDocument().addDocumentListener(this);
        txtSequence2.getDocument().addDocumentListener(this);
        txtBaseFileName.getDocument().addDocumentListener(this);

        txtPrefix.getDocument().addDocumentListener(this);
        txtExtension.getDocument().addDocumentListener(this);

        // Reordering done in the AutoFileName panel comes back through orderChanged.
        autoFileName.addAutoFileNameListener(this);

        // The group keeps the two radio buttons exclusive for user clicks.
        ButtonGroup buttonGroup1 = new ButtonGroup();
        buttonGroup1.add(radAB);
        buttonGroup1.add(radBA);

        if (hasEnabled == false) {

            enablePanel.setVisible(false);
            chkEnabled.setVisible(false);

        }

        // Without the current-sequence option, the value fields and labels of both sequences are
        // hidden, but the digit spinners stay visible.
        if (hasSequenceCurrent == false) {

            lblSequence1.setVisible(false);
            txtSequence1.setVisible(false);
            lblSequence2.setVisible(false);
            txtSequence2.setVisible(false);

        }

        // Without a second sequence its whole column is hidden, spinner included.
        if (hasSequence2 == false) {

            lblSequence2.setVisible(false);
            txtSequence2.setVisible(false);
            lblDigits2.setVisible(false);
            spinSequence2.setVisible(false);

        }

    }

    /**
     * Splits the height into twentieths: 5 for the north band, 8 for the centre, 5 for the south
     * and 2 for the preview. With a height of 400 the bands start at 0, 100, 260 and 360.
     * Multiplying before dividing keeps rounding small; with 410, 410*5/20 gives 102.
     */
    public void doLayout() {

        super.doLayout();

        int workingHeight = getHeight();
        int workingWidth = getWidth();

        panelNorth.setBounds(new Rectangle(0, 0, workingWidth, (workingHeight * 5 / 20)));
        panelCenter.setBounds(new Rectangle(0, (workingHeight * 5 / 20), workingWidth, (workingHeight * 8 / 20)));
        panelSouth.setBounds(new Rectangle(0, (workingHeight * 13 / 20), workingWidth, (workingHeight * 5 / 20)));
        panelFileName.setBounds(new Rectangle(0, (workingHeight * 18 / 20), workingWidth, (workingHeight * 2 / 20)));

    }

    /**
     * Swaps the first run of a with the first run of b in the template when their order disagrees
     * with the requested direction; each run is at most three characters long. For example, with
     * AtoB true and template bbxaaa.###, firstB is 0 with size 2 and firstA is 3 with size 3.
     * Since b comes first, the result is aaa + x + bb + .###, giving aaaxbb.###. An empty
     * template, a missing letter or an order that already matches leaves the text unchanged.
     */
    private void updateBaseFileName(boolean AtoB) {

        String template;

        template = getBaseFileName();

        if (!(template.length() == 0)) {

            int firstA = template.indexOf('a');

            int sizeA = 0;
            String siteA = "";

            if (!(firstA == -1)) {

                // Collects up to three consecutive a characters from firstA, so siteA ends up as
                // the run itself, such as aa or aaa.
                for (int i = firstA;
                    ((i < (firstA + 3)) && (i < template.length())) &&
                        template.substring(i, i + 1).equals("a"); i++) {

                    sizeA++;
                    siteA += template.substring(i, i + 1);

                }

            }

            int firstB = template.indexOf('b');


            int sizeB = 0;
            String siteB = "";

            if (!(firstB == -1)) {

                for (int i = firstB;
                    ((i < (firstB + 3)) && (i < template.length())) && template.substring(i, i + 1).equals("b"); i++) {

                    sizeB++;
                    siteB += template.substring(i, i + 1);

                }

            }

            if ((firstA != -1) && (firstB != -1)) {

                if (((AtoB) && (firstA < firstB)) || ((!AtoB) && (firstB < firstA))) {

                    // Do nothing, directions match

                } else {

                    String baseFileName = "";

                    if (AtoB) {

                        /* Swap sites to be in AB direction */

                        baseFileName += template.substring(0, firstB);
                        baseFileName += siteA;
                        // Text between the two runs keeps its place and only the runs trade
                        // positions; this relies on firstB lying before firstA, which holds
                        // whenever AtoB is true and the order disagrees.
                        baseFileName += template.substring(firstB + sizeB, firstA);
                        baseFileName += siteB;
                        baseFileName += template.substring(firstA + sizeA,
                            template.length());

                    } else {

                        /* Swap sites to be in BA direction */

                        baseFileName += template.substring(0, firstA);
                        baseFileName += siteB;
                        baseFileName += template.substring(firstA + sizeA, firstB);
                        baseFileName += siteA;
                        baseFileName += template.substring(firstB + sizeB, template.length());

                    }

                    // setText fires remove and insert events, so insertUpdate re-derives the radio
                    // direction from the swapped template, which now agrees with it.
                    setBaseFileName(baseFileName);

                }

            }

        }

    }

    /**
     * Preview text is the path as returned by fileUtilities.convertCdrTempPathToCd, then the
     * platform separator, then autoFileName.getFileName(), which honours the file-format box
     * through AutoFileName8P3.
     */
    private void updateFilename() {

        filenameText.setText(MessageFormat.format("{0}", fileUtilities.convertCdrTempPathToCd(path) + File.separator + autoFileName.getFileName()));

    }

    /**
     * row maps to gridy and column to gridx. setConstraints stores a copy of gbc, so later edits
     * to gbc do not change components already added.
     */
    private void addGridBag(JPanel grid, Component component, int row, int column, int w, int h) {

        gbc.gridx = column;
        gbc.gridy = row;
        gbc.gridwidth = w;
        gbc.gridheight = h;

        gbLayout.setConstraints(component, gbc);
        grid.add(component);

    }

    /* Handle Component Events */

    public void actionPerformed(ActionEvent event) {

        // Dispatches on the event source. Every branch falls through to the refresh at the end, so
        // even a cancelled path dialog redraws the preview.
        Object obj = event.getSource();

        if (obj == chkExtension) {

            autoFileName.setExtensionEnabled(chkExtension.isSelected());

        } else if (obj == chkPrefix) {

            autoFileName.setPrefixEnabled(chkPrefix.isSelected());

        } else if (obj == chkFileFormat) {

            // The OTDR template card appears only when the file-format box and OTDR mode are both
            // on; in every other case the prefix/extension card and its title come back.
            if (chkFileFormat.isSelected() && isOtdrMode) {

                setOptionalFieldsBorderText(Res.getStringResource("AFN23"));
                cardLayoutTest.show(optionalFieldsPanel, "otdrOptionsPanel");

            } else {

                setOptionalFieldsBorderText(Res.getStringResource("AFN19"));
                cardLayoutTest.show(optionalFieldsPanel, "standardOptionsPanel");

            }

            // Ticking the box disables the inputs the fixed layout does not take from the user:
            // sequence 1 digits, sequence 2, prefix and the item panel. txtSequence1 stays enabled
            // because its value is still used. In OTDR mode the extension widgets are left as they
            // are.
            if (chkFileFormat.isSelected() == true) {

                spinSequence1.setEnabled(false);
                txtSequence2.setEnabled(false);
                spinSequence2.setEnabled(false);
                txtPrefix.setEnabled(false);
                chkPrefix.setEnabled(false);

                if (!isOtdrMode) {

                    txtExtension.setEnabled(false);

                }

                if (!isOtdrMode) {

                    chkExtension.setEnabled(false);

                }

                autoFileName.setEnabled(false);

            } else {

                // Unticking re-enables the widgets, using the remembered isSequence2Enabled and
                // isExtensionEnabled flags instead of plain true, so earlier disable calls survive
                // the round trip.
                spinSequence1.setEnabled(true);
                txtSequence2.setEnabled(true);
                spinSequence2.setEnabled(isSequence2Enabled);
                txtPrefix.setEnabled(true);
                chkPrefix.setEnabled(true);

                if (!isOtdrMode) {

                    txtExtension.setEnabled(isExtensionEnabled);

                }

                if (!isOtdrMode) {

                    chkExtension.setEnabled(isExtensionEnabled);

                }

                autoFileName.setEnabled(true);

            }

        } else if (obj == btnSetPath) {

            if (chooser == null) {

                chooser = new FileChooser();

            }

            chooser.showDialog(path);

            // path changes only when the dialog reports OK and a non-null selection; concatenating
            // with an empty string turns the selection into a String.
            if (chooser.isOk() && (chooser.getSelectedPath() != null)) {

                path = chooser.getSelectedPath() + "";

            }

        } else if (obj == radAB || obj == radBA) {

            // In OTDR mode a direction click rewrites the template so that its a and b runs follow
            // the new direction.
            if (isOtdrMode) {

                updateBaseFileName(radAB.isSelected());

            }

        }

        autoFileName.refresh();
        updateFilename();

    }

    /**
     * The item texts depend on the selected digit counts, so a spinner change rebuilds the name.
     */
    public void valueChanged(ListSelectionEvent event) {

        autoFileName.refresh();
        updateFilename();

    }

    /* Handle Document Events */

    public void changedUpdate(DocumentEvent e) {
    }

    /**
     * For the template field, infers the direction from the first a and the first b. a before b,
     * or only a, gives AB; b before a, or only b, gives BA; neither letter leaves the radios
     * alone. For example, bbaaa has firstB 0 less than firstA 2, so it gives BA. Edits to any
     * other watched field only refresh the name.
     */
    public void insertUpdate(DocumentEvent e) {

        if (e.getDocument().equals(txtBaseFileName.getDocument())) {

            String template = getBaseFileName();

            int firstA = template.indexOf('a');
            int firstB = template.indexOf('b');

            // With both letters present the earlier one decides; when b is missing, firstB is -1,
            // this test fails and the last test handles the case.
            if ((firstA != -1) && firstA < firstB) {

                setAB(true);

            }

            if ((firstB != -1) && (firstB < firstA)) {

                setAB(false);

            }

            // Only b present: firstA is -1 and firstB is at least 0, so the direction is BA.
            if ((firstA == -1) && (firstB > firstA)) {

                setAB(false);

            }

            // Only a present: firstB is -1 and firstA is at least 0, so the direction is AB.
            if ((firstB == -1) && (firstA > firstB)) {

                setAB(true);

            }

        }

        autoFileName.refresh();
        updateFilename();

    }

    public void removeUpdate(DocumentEvent e) {

        // Repeats the inference from insertUpdate after deletions, so deleting a run can flip the
        // direction.
        if (e.getDocument().equals(txtBaseFileName.getDocument())) {

            String template = getBaseFileName();

            int firstA = template.indexOf('a');
            int firstB = template.indexOf('b');

            if ((firstA != -1) && (firstA < firstB)) {

                setAB(true);

            }

            if ((firstB != -1) && (firstB < firstA)) {

                setAB(false);

            }

            if ((firstA == -1) && (firstB > firstA)) {

                setAB(false);

            }

            if ((firstB == -1) && (firstA > firstB)) {

                setAB(true);

            }

        }

        autoFileName.refresh();
        updateFilename();

    }

    /* Handle AutoFileName Events */

    public void orderChanged(AutoFileNameEvent event) {

        // Reordering only changes how the items are combined, so only the preview is rebuilt.
        updateFilename();

    }

    /* Nested Classes */

    private static class SiteCellRenderer
        extends JTextField
        implements
            ListCellRenderer
    {

        /**
         * Background captured at construction and restored for unselected rows, because this one
         * renderer instance draws every row.
         */
        Color bgColor;

        private final AutoFileNameSetupPanel setupPanel;

        public SiteCellRenderer(AutoFileNameSetupPanel setupPanel) {

            this.setupPanel = setupPanel;

            setOpaque(true);
            setEditable(false);
            setColumns(15);

            bgColor = getBackground();

        }

        /**
         * Returns the same component for every cell after setting its text and background; a null
         * value shows as empty text.
         */
        public Component getListCellRendererComponent(
            JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {

            setText((value == null) ? "" : value.toString());
            setBackground(isSelected ? getSelectionColor() : bgColor);

            return this;

        }

    }

    private class SITEAB
        implements
            AutoFileNameItem
    {

        /**
         * Joins the two site texts with a dot in radio order, so A=NORTH and B=SOUTH give
         * NORTH.SOUTH for AB and SOUTH.NORTH for BA. If one site is empty the other is used alone;
         * if both are empty, or on any exception, the result is an empty string.
         */
        public String getItemValue() {

            try {

                String siteA = getSiteA().toString();
                String siteB = getSiteB().toString();

                if ((siteA.equalsIgnoreCase("")) && (siteB.equalsIgnoreCase(""))) {

                    return "";

                } else if (siteA.equalsIgnoreCase("")) {

                    return siteB;

                } else if (siteB.equalsIgnoreCase("")) {

                    return siteA;

                } else {

                    return radAB.isSelected() ? (siteA + "." + siteB) : (siteB + "." + siteA);

                }

            } catch (Exception exception) {

                return "";

            }

        }

    }

    private class WAVELENGTH
        implements
            AutoFileNameItem
    {

        public String getItemValue() {

            // Plain decimal text of the stored value, for example 1550.
            return Integer.toString(waveLength);

        }

    }

    private class SEQUENCE1
        implements
            AutoFileNameItem
    {

        /**
         * Pads or trims the current value to the digit count: with 4 digits, 7 becomes 0007; with
         * 2 digits, 123 becomes 23. In OTDR mode with the file-format box ticked, the count comes
         * from the template's # run.
         */
        public String getItemValue() {

            int digits = getSequence1Digits();
            DecimalFormat decimalFormat = new DecimalFormat("00000000");
            decimalFormat.setMaximumIntegerDigits(digits);
            decimalFormat.setMinimumIntegerDigits(digits);

            return decimalFormat.format(getSequence1Current());

        }

    }

    private class SEQUENCE2
        implements
            AutoFileNameItem
    {

        public String getItemValue() {

            // Same formatting for sequence 2; its digit count always comes from the spinner.
            int digits = getSequence2Digits();
            DecimalFormat decimalFormat = new DecimalFormat("00000000");
            decimalFormat.setMaximumIntegerDigits(digits);
            decimalFormat.setMinimumIntegerDigits(digits);

            return decimalFormat.format(getSequence2Current());

        }

    }

    private class EXTENSION
        implements
            AutoFileNameItem
    {

        public String getItemValue() {

            // Contributes the extension text only while its check box is ticked, otherwise an
            // empty string.
            return isExtensionSelected() ? getExtension() : "";

        }

    }

    private class PREFIX
        implements
            AutoFileNameItem
    {

        public String getItemValue() {

            // Contributes the prefix text only while its check box is ticked, otherwise an empty
            // string.
            return isPrefixSelected() ? getPrefix() : "";

        }

    }

    /**
     * Refuses a whole insertion with a beep when any character is one of the listed separators or
     * wildcards, or when the insertion would push the text past Length. A Length of -1 means no
     * limit.
     */
    private static class SitePlainDocument
        extends PlainDocument
    {

        private int Length;

        private final AutoFileNameSetupPanel setupPanel;

        SitePlainDocument(
            AutoFileNameSetupPanel setupPanel)
        {

            this.setupPanel = setupPanel;

            Length = -1;

        }

        SitePlainDocument(
            AutoFileNameSetupPanel setupPanel,
            int length)
        {

            this.setupPanel = setupPanel;

            Length = length;

        }

        public void insertString(
            int offset,
            String str,
            AttributeSet attr)
            throws BadLocationException
        {

            Toolkit toolkit;

            toolkit = Toolkit.getDefaultToolkit();

            // A single bad character rejects the whole inserted string, pasted text included.
            for (int i = 0; i < str.length(); i++) {

                if (isValidChar(str.charAt(i)) == false) {

                    toolkit.beep();

                    return;

                }

            }

            // With Length 12 and 10 characters present, an insertion of 3 characters is refused as
            // a whole rather than cut to 2.
            if (Length != -1 && ((getLength() + str.length()) > Length)) {

                // the whole insertion is rejected when it would exceed the max length
                toolkit.beep();

            } else {

                super.insertString(offset, str, attr);

            }

            return;

        }

        /**
         * Space is allowed here, unlike in the template field.
         */
        boolean isValidChar(char ch) {

            if ((ch == ',') ||
                (ch == ':') ||
                (ch == ';') ||
                (ch == '[') ||
                (ch == ']') ||
                (ch == '/') ||
                (ch == '\\') ||
                (ch == '*') ||
                (ch == '?') ||
                (ch == '\"') ||
                (ch == '<') ||
                (ch == '>') ||
                (ch == '|')) {

                return false;

            }

            return true;

        }

        /**
         * Changes the limit for later insertions only; text already present is not trimmed.
         */
        void setLength(int length) {

            Length = length;

            return;

        }

    }

    /**
     * Keeps template text in a name-dot-extension shape: up to eight characters before a single
     * dot and up to three after it, with no spaces or separator characters. Length is stored, but
     * the checks below use the fixed limits 8, 9 and 3.
     */
    private static class TemplatePlainDocument
        extends PlainDocument
    {

        private int Length = 12;

        private final AutoFileNameSetupPanel setupPanel;

        TemplatePlainDocument(
            AutoFileNameSetupPanel setupPanel)
        {

            this.setupPanel = setupPanel;

            Length = 12;

        }

        TemplatePlainDocument(
            AutoFileNameSetupPanel setupPanel,
            int length)
        {

            this.setupPanel = setupPanel;

            Length = length;

        }

        /**
         * Refuses two deletions. The first starts at the dot while the text is longer than 9; for
         * ABCDEFGH.EXT, removing the dot would leave eleven characters with no dot. The second
         * removes the first character when the dot is at index 1, as in A.EXT, which would leave
         * the dot at the start.
         */
        public void remove(int offset, int size) throws BadLocationException {

            if ((hasDotAlready()) && (offset == getDotIndex()) && (getLength() > 9)) {

                return;

            } else if ((hasDotAlready()) && (offset == 0) && (getDotIndex() == 1)) {

                return;

            } else {

                super.remove(offset, size);

            }

        }

        public void insertString(
            int offset,
            String str,
            AttributeSet attr)
            throws BadLocationException
        {

            Toolkit toolkit;

            toolkit = Toolkit.getDefaultToolkit();

            // A lone dot is refused at offset 0 or when more than three characters would follow
            // it. In ABCDEFG, of length 7, a dot is accepted only at offsets 4 to 7.
            if ((str.equals(".")) && ((offset == 0) || (offset < (getLength() - 3)))) {

                toolkit.beep();

                return;

            } else if ((!hasDotAlready()) && (offset == 8) && (!str.equals("."))) {

                toolkit.beep();

                return;

            } else if ((hasDotAlready()) && (str.equals("."))) {

                toolkit.beep();

                return;

            }

            for (int i = 0; i < str.length(); i++) {

                if (isValidChar(str.charAt(i)) == false) {

                    toolkit.beep();

                    return;

                }

            }

            // Acceptance order after the character check. Without a dot, text grows while shorter
            // than 8, and a dot may be added while it is shorter than 9. With a dot, text before
            // it grows only while the dot index is under 8, and text after it only while the total
            // stays within dotIndex + 4. For example, in ABC.DE (dot at 3), F after the dot makes
            // 7 and is accepted; a further G would make 8 and is refused.
            if (((!hasDotAlready()) && (getLength() < 8))) {

                super.insertString(offset, str, attr);

            } else if (((!hasDotAlready()) && (getLength() < 9))
                && (str.equals("."))) {

                super.insertString(offset, str, attr);

            } else if ((hasDotAlready()) && (offset <= getDotIndex()) && (getDotIndex() < (8))) {

                super.insertString(offset, str, attr);

            } else if ((hasDotAlready()) &&
                (offset > getDotIndex()) &&
                ((getLength() + str.length()) <= (getDotIndex() + 1 + 3))) {

                super.insertString(offset, str, attr);

            } else {

                toolkit.beep();

                return;

            }

        }

        /**
         * Index of the last dot, or -1 when there is none or the text cannot be read.
         */
        private int getDotIndex() {

            int dotInd = -1;

            try {

                dotInd = getText(0, getLength()).lastIndexOf(".");

            } catch (BadLocationException e) {

            }

            return dotInd;

        }

        private boolean hasDotAlready() {

            return (getDotIndex() != -1);

        }

        /**
         * Same forbidden set as the site fields, plus the space character.
         */
        private boolean isValidChar(char ch) {

            if ((ch == ' ') ||
                (ch == ',') ||
                (ch == ':') ||
                (ch == ';') ||
                (ch == '[') ||
                (ch == ']') ||
                (ch == '/') ||
                (ch == '\\') ||
                (ch == '*') ||
                (ch == '?') ||
                (ch == '\"') ||
                (ch == '<') ||
                (ch == '>') ||
                (ch == '|')) {

                return false;

            }

            return true;

        }

    }

    /**
     * Adds a fixed layout used while the file-format box is ticked; otherwise the base-class
     * composition of prefix, ordered items and extension is used.
     */
    private static class AutoFileName8P3
        extends AutoFileName
    {

        private final AutoFileNameSetupPanel setupPanel;

        AutoFileName8P3(
            AutoFileNameSetupPanel setupPanel,
            AutoFileNameItem prefixItem,
            String[] itemTitles,
            AutoFileNameItem[] itemList,
            AutoFileNameItem extensionItem,
            boolean isChooserItem)
            throws Exception
        {

            super(
                prefixItem,
                itemTitles,
                itemList,
                extensionItem,
                isChooserItem);

            this.setupPanel = setupPanel;

        }

        /**
         * Branches in order. OTDR mode fills the template. hasWavelength gives sites cut to 3+3, a
         * 2-character wavelength code, a dot and 3-digit sequence 1. hasSequence2 gives 3+3,
         * 2-digit sequence 2, a dot and 3-digit sequence 1 when the extension is enabled, else
         * 2+2, two 2-digit sequences, a dot and the extension text. Otherwise 4+4, a dot and
         * 3-digit sequence 1. Sites are cut, never padded. For example, NORTH, SOUTH, AB, 1550 and
         * sequence 7 give NORSOU15.007.
         */
        String getFileName8P3() {

            String siteA = setupPanel.getSiteA().toString();
            String siteB = setupPanel.getSiteB().toString();
            // Direction decides which site comes first; with BA the example above becomes
            // SOUNOR15.007.
            boolean directionAB = setupPanel.isDirectionAB();
            boolean otdrMode = setupPanel.isOTDRModeEnabled();

            if (otdrMode == true) {

                return formatOtdrMode(setupPanel.getBaseFileName());

             } else {

                if (setupPanel.hasWavelength) {

                    return formatSite(directionAB ? siteA : siteB, 3) +
                        formatSite(directionAB ? siteB : siteA, 3) +
                        formatWavelength(setupPanel.getWaveLength()) +
                        "." +
                        formatSequence(setupPanel.getSequence1Current());

                } else if (setupPanel.hasSequence2) {

                    // Reads the panel's isExtensionEnabled field, set by setExtensionEnabled, not
                    // the check box state.
                    if (setupPanel.isExtensionEnabled) {

                        return formatSite(directionAB ? siteA : siteB, 3) +
                            formatSite(directionAB ? siteB : siteA, 3) +
                            formatSequence2(setupPanel.getSequence2Current()) +
                            "." +
                            formatSequence(setupPanel.getSequence1Current());

                    } else {

                        // In this branch sequence 1 also uses the 2-digit format, so 123 appears
                        // as 23.
                        return formatSite(directionAB ? siteA : siteB, 2) +
                            formatSite(directionAB ? siteB : siteA, 2) +
                            formatSequence2(setupPanel.getSequence1Current()) +
                            formatSequence2(setupPanel.getSequence2Current()) +
                            "." +
                            setupPanel.getExtension();

                    }

                } else {

                    return formatSite(directionAB ? siteA : siteB, 4) +
                        formatSite(directionAB ? siteB : siteA, 4) +
                        "." +
                        formatSequence(setupPanel.getSequence1Current());

                }

            }

        }

        public String getFileName() {

            // The file-format box is read on every call, so toggling it switches the name without
            // rebuilding this object.
            return (setupPanel.isFileFormatSelected()) ? getFileName8P3() : super.getFileName();

        }

        /**
         * Fills a letter template in place. The first run of a (up to 3) takes site A, the first
         * run of b (up to 3) site B, the first run of _ (up to 2) a wavelength code, and a # run
         * (up to 8) the zero-padded sequence 1; all other characters are copied. For example,
         * aaabbb__.### with site A NY, site B LONDON, 1550 and sequence 42 gives NYaLON15.042.
         */
        private String formatOtdrMode(String template) {

            if (template.length() == 0) {

                return "";

            }

            int firstA = template.indexOf('a');

            int sizeA = 0;

            if (!(firstA == -1)) {

                for (int i = firstA;
                    (i < (firstA + 3)) &&
                        (i < template.length()) && template.substring(i, i + 1).equals("a"); i++) {

                    sizeA++;

                }

            }

            int firstB = template.indexOf('b');

            int sizeB = 0;

            if (!(firstB == -1)) {

                for (int i = firstB;
                    (i < (firstB + 3)) &&
                        (i < template.length()) && template.substring(i, i + 1).equals("b"); i++) {

                    sizeB++;

                }

            }

            int firstW = template.indexOf('_');

            int sizeW = 0;

            if (!(firstW == -1)) {

                for (int i = firstW;
                    (i < (firstW + 2)) && (i < template.length()) && template.substring(i, i + 1).equals("_"); i++) {

                    sizeW++;

                }

            }

            int firstS = template.indexOf('#');

            int sizeS = 0;

            if (!(firstS == -1)) {

                for (int i = firstS;
                    (i < (firstS + 8)) && (i < template.length()) && template.substring(i, i + 1).equals("#"); i++) {

                    sizeS++;

                }

            }

            // When more # characters follow the first run, the next run is used instead. In ##x###
            // the sequence fills the three-character run and the first two # stay literal; only
            // one further run is examined.
            if ((firstS + sizeS) < template.lastIndexOf('#')) {

                firstS = template.indexOf('#', (firstS + sizeS));

                sizeS = 0;

                if (!(firstS == -1)) {

                    for (int i = firstS;
                        (i < (firstS + 8)) && (i < template.length()) &&
                            template.substring(i, i + 1).equals("#"); i++) {

                        sizeS++;

                    }

                }

            }

            String siteA = "";

            if (!(firstA == -1)) {

                // Site characters fill the run from the left; when the site is shorter than the
                // run, the leftover positions keep the template letter.
                for (int i = 0; i < sizeA; i++) {

                    if (i < setupPanel.getSiteA().length()) {

                        siteA = siteA.concat(setupPanel.getSiteA().substring(i, i + 1));

                    } else {

                        siteA = siteA.concat(template.substring(firstA + i, firstA + i + 1));

                    }

                }

            }

            // Spaces and dots in site text become underscores, so site ST. JO filling aaa gives
            // ST_.
            siteA = siteA.replace(' ', '_');
            siteA = siteA.replace('.', '_');

            String siteB = "";

            if (!(firstB == -1)) {

                for (int i = 0; i < sizeB; i++) {

                    if (i < setupPanel.getSiteB().length()) {

                        siteB = siteB.concat(setupPanel.getSiteB().substring(i, i + 1));

                    } else {

                        siteB = siteB.concat(template.substring(firstB + i, firstB + i + 1));

                    }

                }

            }

            siteB = siteB.replace(' ', '_');
            siteB = siteB.replace('.', '_');

            String wl = "";

            if (!(firstW == -1)) {

                // A run of one or two _ selects the one- or two-character code; the run is never
                // longer than 2.
                wl = formatWavelength(setupPanel.getWaveLength(), sizeW);

            }

            String sequence = "";

            if (!(firstS == -1)) {

                // The sequence is sized to the # run, so run 4 and sequence 7 give 0007, and a
                // larger sequence keeps only its lowest digits.
                DecimalFormat decimalFormat = new DecimalFormat("00000000");
                decimalFormat.setMaximumIntegerDigits(sizeS);
                decimalFormat.setMinimumIntegerDigits(sizeS);

                sequence = decimalFormat.format(setupPanel.getSequence1Current());

            }

            String filename = "";

            int countA = 0;
            int countB = 0;
            int countW = 0;
            int countS = 0;

            // Walks the template once, checking the a, b, _ and # ranges in that order. A position
            // outside all of them, including a run letter beyond its capped length, is copied as
            // is. A missing run has start -1 and an empty value, so its range matches nothing.
            for (int i = 0; i < template.length(); i++) {

                if (((i >= firstA) && (i < (firstA + siteA.length())))) {

                    filename += siteA.substring(countA, countA + 1);
                    countA++;

                } else if (((i >= firstB) && (i < (firstB + siteB.length())))) {

                    filename += siteB.substring(countB, countB + 1);
                    countB++;

                } else if (((i >= firstW) && (i < (firstW + wl.length())))) {

                    filename += wl.substring(countW, countW + 1);
                    countW++;

                } else if (((i >= firstS) && (i < (firstS + sequence.length())))) {

                    filename += sequence.substring(countS, countS + 1);
                    countS++;

                } else {

                    filename += template.substring(i, i + 1);

                }

            }

            return filename;

        }

        /**
         * Keeps at most maxLength leading characters and turns dots and spaces into underscores,
         * without padding: NEW YORK with 4 gives NEW_, and AB with 4 gives AB.
         */
        private String formatSite(String site, int maxLength) {

            int len = (site.length() > maxLength) ? maxLength : site.length();

            char[] chars = new char[len];
            char c;

            for (int i = 0; i < len; i++) {

                c = site.charAt(i);

                if (c == '.' || c == ' ') {

                    c = '_';

                }

                chars[i] = c;

            }

            return new String(chars);

        }

        private String formatWavelength(int waveLength) {

            // The fixed layout always asks for the two-character code.
            return formatWavelength(waveLength, 2);

        }

        /**
         * Maps a fixed set of exact values to a two- or one-character code. Any other value gives
         * xx or x, and a size other than 1 or 2 keeps the initial xx.
         */
        private String formatWavelength(int waveLength, int size) {

            String waveLengthCode = "xx";

            if (size == 2) {

                switch (waveLength) {

                    case 850 :
                        waveLengthCode = "85";
                        break;
                    case 1244 :
                        waveLengthCode = "12";
                        break;
                    case 1300 :
                        waveLengthCode = "30";
                        break;
                    case 1310 :
                        waveLengthCode = "13";
                        break;
                    case 1380 :
                        waveLengthCode = "38";
                        break;
                    case 1383 :
                        waveLengthCode = "83";
                        break;
                    case 1410 :
                        waveLengthCode = "41";
                        break;
                    case 1490 :
                        waveLengthCode = "49";
                        break;
                    case 1550 :
                        waveLengthCode = "15";
                        break;
                    case 1625 :
                        waveLengthCode = "62";
                        break;
                    case 1650 :
                        waveLengthCode = "65";
                        break;
                    default :
                        waveLengthCode = "xx";
                        break;

                }

            } else if (size == 1) {

                switch (waveLength) {

                    case 850 :
                        waveLengthCode = "8";
                        break;
                    case 1244 :
                        waveLengthCode = "2";
                        break;
                    case 1300 :
                        waveLengthCode = "0";
                        break;
                    case 1310 :
                        waveLengthCode = "3";
                        break;
                    case 1380 :
                        waveLengthCode = "8";
                        break;
                    case 1383 :
                        waveLengthCode = "8";
                        break;
                    case 1410 :
                        waveLengthCode = "4";
                        break;
                    case 1490 :
                        waveLengthCode = "9";
                        break;
                    case 1550 :
                        waveLengthCode = "5";
                        break;
                    case 1625 :
                        waveLengthCode = "6";
                        break;
                    case 1650 :
                        waveLengthCode = "6";
                        break;
                    default :
                        waveLengthCode = "x";
                        break;

                }

            }

            return waveLengthCode;

        }

        private String formatSequence(int sequence) {

            return sequenceFormat.format(sequence);

        }

        private String formatSequence2(int sequence) {

            return sequence2Format.format(sequence);

        }

    }

    public void setOTDRModeEnabled(boolean enable) {

        // Stores the flag only. Cards and widget states follow on the next setFileFormatSelected
        // call or file-format click, while getSequence1Digits and the name builder read it on
        // their next call.
        isOtdrMode = enable;

    }

    public boolean isOTDRModeEnabled() {

        return isOtdrMode;

    }

    public String getBaseFileName() {

        return txtBaseFileName.getText();

    }

    public void setBaseFileName(String baseFileName) {

        // Goes through the template document, whose events update the radio direction and refresh
        // the name.
        txtBaseFileName.setText(baseFileName);

    }

    public void setOptionalFieldsBorderText(String borderText) {

        // Replaces the whole border, not just its title.
        optionalFieldsPanel.setBorder(
            new TitledBorder(
                BorderFactory.createEtchedBorder(EtchedBorder.RAISED), borderText));

    }

    public final void setFileFormatBorderText(String borderText) {

        fileFormatPanel.setBorder(
            new TitledBorder(
                BorderFactory.createEtchedBorder(EtchedBorder.RAISED), borderText));

    }

    public final void setFieldsEnabled(boolean enable) {

        // Enables or disables only the item panel of autoFileName; the other inputs keep their
        // state.
        autoFileName.setEnabled(enable);

    }

    public final boolean isAutoFileNameSelected() {

        return chkEnabled.isSelected();

    }

    public final void setAutoFileNameSelected(boolean select) {

        chkEnabled.setSelected(select);

    }

    public final void setFileFormatCheckBoxText(String text) {

        chkFileFormat.setText(text);

    }

    public final void setFileFormatCheckEnabled(boolean enable) {

        chkFileFormat.setEnabled(enable);

        return;

    }

    public final boolean isFileFormatSelected() {

        return chkFileFormat.isSelected();

    }

    /**
     * Applies the same card and enable changes as a file-format click. setSelected fires no action
     * event, so the preview is not refreshed here.
     */
    public final void setFileFormatSelected(boolean select) {

        chkFileFormat.setSelected(select);

        if (select && isOtdrMode) {

            setOptionalFieldsBorderText(Res.getStringResource("AFN23"));
            cardLayoutTest.show(optionalFieldsPanel, "otdrOptionsPanel");

        } else {

            setOptionalFieldsBorderText(Res.getStringResource("AFN19"));
            cardLayoutTest.show(optionalFieldsPanel, "standardOptionsPanel");

        }

        if (select == true) {

            spinSequence1.setEnabled(false);
            txtSequence2.setEnabled(false);
            spinSequence2.setEnabled(false);
            txtPrefix.setEnabled(false);
            chkPrefix.setEnabled(false);

            if (!isOtdrMode) {

                txtExtension.setEnabled(false);

            }

            if (!isOtdrMode) {

                chkExtension.setEnabled(false);

            }

            autoFileName.setEnabled(false);

        } else {

            spinSequence1.setEnabled(true);
            txtSequence2.setEnabled(true);
            spinSequence2.setEnabled(isSequence2Enabled);
            txtPrefix.setEnabled(true);
            chkPrefix.setEnabled(true);

            if (!isOtdrMode) {

                txtExtension.setEnabled(isExtensionEnabled);

            }

            if (!isOtdrMode) {

                chkExtension.setEnabled(isExtensionEnabled);

            }

            autoFileName.setEnabled(true);

        }

    }

    public final String getSiteA() {

        // Reads the editor text, which can differ from the selected item while the user is typing.
        return ((JTextField) cmbSiteA.getEditor().getEditorComponent()).getText();

    }

    /**
     * Returns the item texts as a history list. When the typed text is not already present (case
     * ignored), it goes first, the list is capped at 10 by dropping the oldest entries, and the
     * combo box is rebuilt with that text selected. For example, 10 items plus new text X give X
     * followed by items 0 to 8.
     */
    public final String[] getSiteAList() {

        String tmp = getSiteA();

        boolean found = false;

        int size = cmbSiteA.getItemCount();

        String[] s = new String[size];

        for (int i = 0; i < size; i++) {

            s[i] = cmbSiteA.getItemAt(i).toString();

            if (tmp.equalsIgnoreCase(s[i]))
                found = true;

        }

        if (found) {

            return s;

        }

        // Fewer than 10 items grow by one; 10 or more give exactly 10 entries.
        int newSize = (size < 10) ? (size + 1) : 10;

        s = new String[newSize];

        s[0] = tmp;

        for (int i = 1; i < newSize; i++) {

            s[i] = cmbSiteA.getItemAt(i - 1).toString();

        }

        cmbSiteA.removeAllItems();

        for (int i = 0; i < s.length; i++) {

            cmbSiteA.addItem(s[i]);

        }

        cmbSiteA.setSelectedIndex(0);

        return s;

    }

    /**
     * Replaces the items with siteAlist and selects the last entry equal to siteA, ignoring case;
     * otherwise siteA is appended and selected. siteA must not be null, because its toString is
     * called.
     */
    public void setSiteA(Object siteA, String[] siteAlist) {

        cmbSiteA.removeAllItems();

        int ind = 0;

        boolean found = false;

        for (int i = 0; i < siteAlist.length; i++) {

            cmbSiteA.addItem(siteAlist[i]);

            if (siteA.toString().equalsIgnoreCase(siteAlist[i])) {

                ind = i;
                found = true;

            }

        }

        if (found) {

            cmbSiteA.setSelectedIndex(ind);

        } else {

            cmbSiteA.addItem(siteA);
            cmbSiteA.setSelectedItem(siteA);

        }

    }

    public final String getSiteB() {

        // Reads the editor text of the site B combo box, as getSiteA does for site A.
        return ((JTextField) cmbSiteB.getEditor().getEditorComponent()).getText();

    }

    /**
     * Same history rule as getSiteAList, applied to the site B combo box.
     */
    public final String[] getSiteBList() {

        String tmp = getSiteB();

        boolean found = false;

        int size = cmbSiteB.getItemCount();

        String[] s = new String[size];

        for (int i = 0; i < size; i++) {

            s[i] = cmbSiteB.getItemAt(i).toString();

            if (tmp.equalsIgnoreCase(s[i]))
                found = true;

        }

        if (found) {

            return s;

        }

        int newSize = (size < 10) ? (size + 1) : 10;

        s = new String[newSize];

        s[0] = tmp;

        for (int i = 1; i < newSize; i++) {

            s[i] = cmbSiteB.getItemAt(i - 1).toString();

        }

        cmbSiteB.removeAllItems();

        for (int i = 0; i < s.length; i++) {

            cmbSiteB.addItem(s[i]);

        }

        cmbSiteB.setSelectedIndex(0);

        return s;

    }

    /**
     * Same replacement and selection rule as setSiteA, applied to site B.
     */
    public void setSiteB(Object siteB, String[] siteBlist) {

        cmbSiteB.removeAllItems();

        int ind = 0;

        boolean found = false;

        for (int i = 0; i < siteBlist.length; i++) {

            cmbSiteB.addItem(siteBlist[i]);

            if (siteB.toString().equalsIgnoreCase(siteBlist[i])) {

                ind = i;
                found = true;

            }

        }

        if (found) {

            cmbSiteB.setSelectedIndex(ind);

        } else {

            cmbSiteB.addItem(siteB);
            cmbSiteB.setSelectedItem(siteB);

        }

    }

    public final String getSequence1Formatted() {

        // Builds a fresh SEQUENCE1 item, so the result follows the current digit count and value.
        return (new SEQUENCE1()).getItemValue();

    }

    public final int getSequence1Current() {

        // An empty or non-numeric field reads as 1.
        try {

            return Integer.parseInt(txtSequence1.getText());

        } catch (Exception exception) {

            return 1;

        }

    }

    public void setSequence1Current(int sequence) {

        txtSequence1.setText(Integer.toString(sequence));

    }

    /**
     * In OTDR mode with the file-format box ticked, the count is the length of the # run that
     * formatOtdrMode fills (the first run, or the next one when more # follow, at most 8), and a
     * template without # gives 0. Otherwise the spinner value is used.
     */
    public final int getSequence1Digits() {

        if (isOTDRModeEnabled() && isFileFormatSelected()) {

            String template = getBaseFileName();

            int firstS = template.indexOf('#');

            int sizeS = 0;

            if (!(firstS == -1)) {

                for (int i = firstS;
                    (i < (firstS + 8)) && (i < template.length()) && template.substring(i, i + 1).equals("#"); i++) {

                    sizeS++;

                }

            }

            if ((firstS + sizeS) < template.lastIndexOf('#')) {

                firstS = template.indexOf('#', (firstS + sizeS));

                sizeS = 0;

                if (!(firstS == -1)) {

                    for (int i = firstS;
                        (i < (firstS + 8)) &&
                            (i < template.length()) && template.substring(i, i + 1).equals("#"); i++) {

                        sizeS++;

                    }

                }

            }

            return sizeS;

        } else {

            return ((Integer) spinSequence1.getSelectedValue()).intValue();

        }

    }

    public void setSequence1Digits(int sequenceDigits) {

        // Values outside 2..6 are ignored and the spinner keeps its selection.
        if (sequenceDigits >= MIN_DIGITS && sequenceDigits <= MAX_DIGITS) {

            spinSequence1.setSelectedValue(new Integer(sequenceDigits));

        } else {

            return;

        }

    }

    public void setSequence1Label(String label) {

        // Only the on-screen label gets the colon; the AutoFileName item title receives the bare
        // text.
        lblSequence1.setText(label + ":");
        autoFileName.setSequence1Text(label);

    }

    public final String getSequence2Formatted() {

        return (new SEQUENCE2()).getItemValue();

    }

    public final int getSequence2Current() {

        // As for sequence 1, an empty or non-numeric field reads as 1.
        try {

            return Integer.parseInt(txtSequence2.getText());

        } catch (Exception exception) {

            return 1;

        }

    }

    public void setSequence2Current(int sequence) {

        txtSequence2.setText(Integer.toString(sequence));

    }

    public final int getSequence2Digits() {

        // Always read from the spinner, even in OTDR mode.
        return ((Integer) spinSequence2.getSelectedValue()).intValue();

    }

    public void setSequence2Digits(int sequenceDigits) {

        if (sequenceDigits >= MIN_DIGITS && sequenceDigits <= MAX_DIGITS) {

            spinSequence2.setSelectedValue(new Integer(sequenceDigits));

        } else {

            return;

        }

    }

    public void setSequence2Label(String label) {

        // Has no effect on a panel built without a second sequence.
        if (!hasSequence2)
            return;

        lblSequence2.setText(label + ":");
        autoFileName.setSequence2Text(label);

    }

    public void setSequence2Enabled(boolean enable) {

        if (!hasSequence2)
            return;

        if (isSequence2Enabled == enable) {

            /*
             * The Sequence 2 flag is already set to what is being requested, so
             * the sequence 2 components do not need to be updated. The file
             * name item is still updated and hidden or shown below.
             */

        } else {

            isSequence2Enabled = enable;

            lblSequence2.setEnabled(enable);
            lblDigits2.setEnabled(enable);
            // txtSequence2 is made non-editable here, while the file-format path toggles it with
            // setEnabled.
            txtSequence2.setEditable(enable);
            spinSequence2.setEnabled(enable);

        }

        autoFileName.setSequence2Enabled(enable);
        // Index 3 with wavelength and 2 without matches where SEQUENCE2 sits in the items array
        // built in the constructor.
        autoFileName.hideItem((hasWavelength) ? 3 : 2, !isSequence2Enabled);

    }

    public void setSequence1Movable(boolean movable) {

        autoFileName.setSequence1Movable(movable);

    }

    public void setSequence2Movable(boolean movable) {

        autoFileName.setSequence2Movable(movable);

    }

    public final String getPrefix() {

        return txtPrefix.getText();

    }

    public void setPrefix(String prefix) {

        txtPrefix.setText(prefix);

    }

    public void setPrefix(String prefix, boolean selected) {

        // setSelected fires no action event, so autoFileName is told about the prefix state
        // directly.
        txtPrefix.setText(prefix);
        chkPrefix.setSelected(selected);
        autoFileName.setPrefixEnabled(selected);

    }

    public final String getExtension() {

        return txtExtension.getText();

    }

    public void setExtension(String extension) {

        txtExtension.setText(extension);

    }

    public void setExtension(String extension, boolean selected) {

        txtExtension.setText(extension);
        chkExtension.setSelected(selected);
        autoFileName.setExtensionEnabled(selected);

    }

    public final boolean isPrefixSelected() {

        return chkPrefix.isSelected();

    }

    public void setPrefixSelected(boolean selected) {

        // Unlike setPrefix with a flag, this also redraws the preview.
        chkPrefix.setSelected(selected);
        autoFileName.setPrefixEnabled(selected);
        updateFilename();

    }

    public final boolean isExtensionSelected() {

        return chkExtension.isSelected();

    }

    public void setExtensionSelected(boolean selected) {

        chkExtension.setSelected(selected);
        autoFileName.setExtensionEnabled(selected);
        updateFilename();

    }

    public final boolean isExtensionEnabled() {

        // Reports the check box's enabled state, not the isExtensionEnabled field; the two differ
        // while the file-format box is ticked outside OTDR mode, which disables the box.
        return chkExtension.isEnabled();

    }

    public void setExtensionEnabled(boolean enable) {

        // Updates the flag and widgets only on a change; the flag also chooses the fixed-layout
        // branch for panels with a second sequence.
        if (isExtensionEnabled == enable) {

            /*
             * The Extension flag is already set to what is being requested, so
             * the extension components do not need to be updated.
             */

        } else {

            isExtensionEnabled = enable;

            chkExtension.setEnabled(enable);
            txtExtension.setEnabled(enable);

        }

    }

    public int getWaveLength() {

        return waveLength;

    }

    public void setWavelength(int newWaveLength) {

        // Does not redraw the preview; the new value appears on the next refresh.
        waveLength = newWaveLength;

    }

    public boolean isDirectionAB() {

        return radAB.isSelected();

    }

    /**
     * Setting the radios directly fires no action event, so the template is not rewritten and the
     * name is not refreshed here.
     */
    public void setAB(boolean AB) {

        radAB.setSelected(AB);
        radBA.setSelected(!AB);

    }

    public String getPath() {

        return path;

    }

    public void setPath(String path) {

        // A null path is ignored; the preview is not redrawn in either case.
        if (path == null)
            return;

        this.path = path;

    }

    public String getFilename() {

        // File name without the path, as composed by autoFileName.
        return autoFileName.getFileName();

    }

    public int[] getOrder() {

        return autoFileName.getItemOrder();

    }

    public int[] getChooserOrder() {

        return autoFileName.getChooserItemOrder();

    }

    public void setChooserOrder(int[] order) {

        autoFileName.setChooserItemOrder(order);

    }

    public void setExtensionVisible(boolean visible) {

        // Changes visibility only; a ticked but hidden box still adds the extension through the
        // EXTENSION item.
        chkExtension.setVisible(visible);
        txtExtension.setVisible(visible);
        lblExtension.setVisible(visible);

    }

    public void validateSettings() throws SetupConfirmationException {

    }

    public void enable(boolean enable) {
    }

    public void enableSetActive(boolean enable) {

        // Enables or disables the activation check box only; its selection is kept.
        chkEnabled.setEnabled(enable);

    }

    public boolean isSetActiveEnabled() {

        return chkEnabled.isEnabled();

    }

}

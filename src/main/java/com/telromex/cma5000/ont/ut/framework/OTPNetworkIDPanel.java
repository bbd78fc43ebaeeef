/*
 * A Swing panel that lays out a fixed network-identification form with hard-coded combo box
 * contents and then paints a diagram over its empty lower area. A central column holds network,
 * segment and cable combos, each beside a "New" button; an A panel and a B panel flank it, each
 * holding city, state and node combos. The constructor runs jbInit, which builds the borders, sets
 * the layouts and adds every component with explicit GridBagConstraints. paintComponent reads
 * where layout placed the A, B and network panels and draws from those positions, so the drawing
 * only lines up once layout has run.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

class OTPNetworkIDPanel extends JPanel {

  /**
   * Each array is sized to hold exactly the literals the instance initializer below writes into
   * it.
   */
  private String[] cities = new String[3];
  private String[] states = new String[1];
  private String[] nodes = new String[1];
  private String[] networks = new String[3];
  private String[] segments = new String[1];
  private String[] cables = new String[5];

  {
    // Instance initializers and field initializers run in textual order, so this block fills the
    // arrays before the combo fields further down are constructed; each JComboBox builds its model
    // from the array contents when it is created, so moving this block below them would leave the
    // combos holding nulls.
    cities[0] = "Rochester";
    cities[1] = "Syracuse";
    cities[2] = "Albany";
    states[0] = "NY";
    nodes[0] = "East Ave. CO";
    networks[0] = "Rochester Ring 1";
    networks[1] = "Rochester Ring 2";
    networks[2] = "Albany Ring 1";
    segments[0] = "Downtown Section";
    cables[0] = "Cable 1";
    cables[1] = "Cable 2";
    cables[2] = "Cable 3";
    cables[3] = "Cable 4";
    cables[4] = "Cable 5";
  }

  JLabel jLabel5 = new JLabel();
  JRadioButton activeBtn = new JRadioButton();
  JPanel networkMainPanel = new JPanel();
  JLabel aLabel = new JLabel();
  JLabel bLabel = new JLabel();
  TitledBorder stateBorder;
  TitledBorder segmentBorder;
  JPanel stateAPanel = new JPanel();
  JPanel cityAPanel = new JPanel();
  JPanel nodeAPanel = new JPanel();
  /**
   * The A and B combos are built from the same arrays but each gets its own model, so a selection
   * on one side does not change the other.
   */
  JComboBox cityACombo = new JComboBox<>(cities);
  JComboBox stateACombo = new JComboBox<>(states);
  JComboBox nodeACombo = new JComboBox<>(nodes);
  JPanel APanel = new JPanel();
  JPanel BPanel = new JPanel();
  JPanel cityBPanel = new JPanel();
  JPanel stateBPanel = new JPanel();
  JPanel nodeBPanel = new JPanel();
  JComboBox cityBCombo = new JComboBox<>(cities);
  JComboBox nodeBCombo = new JComboBox<>(nodes);
  JComboBox stateBCombo = new JComboBox<>(states);
  JPanel networkPanel = new JPanel();
  JPanel segmentPanel = new JPanel();
  JPanel cablePanel = new JPanel();
  JButton newNetworkBtn = new JButton();
  JButton newSegmentBtn = new JButton();
  JButton newCableBtn = new JButton();
  JComboBox networkCombo = new JComboBox<>(networks);
  JComboBox segmentCombo = new JComboBox<>(segments);
  JComboBox cableCombo = new JComboBox<>(cables);
  GridBagLayout nodeALayout = new GridBagLayout();
  GridBagLayout stateALayout = new GridBagLayout();
  GridBagLayout cityALayout = new GridBagLayout();
  GridBagLayout nodeBLayout = new GridBagLayout();
  GridBagLayout stateBLayout = new GridBagLayout();
  GridBagLayout cityBLayout = new GridBagLayout();
  GridBagLayout cableLayout = new GridBagLayout();
  GridBagLayout segmentLayout = new GridBagLayout();
  GridBagLayout networkLayout = new GridBagLayout();
  GridBagLayout APanelLayout = new GridBagLayout();
  GridBagLayout networkMainLayout = new GridBagLayout();
  GridBagLayout BPanelLayout = new GridBagLayout();
  GridBagLayout mainLayout = new GridBagLayout();
  TitledBorder emptyTitleBorder;
  TitledBorder networkBorder;
  TitledBorder segmentPanelBorder;
  TitledBorder cityBorder;
  TitledBorder emptyTitleBorder2;
  TitledBorder nodeBorder;
  TitledBorder cableBorder;
  GridBagLayout spareLayout = new GridBagLayout();
  GridBagLayout spareLayout2 = new GridBagLayout();

  /**
   * Any exception from jbInit is only printed, so the panel can be left partly built and still be
   * returned to the caller.
   */
  OTPNetworkIDPanel() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // The same TitledBorder instance is later set on both the A-side and the B-side panel of each
    // kind, so changing a title here changes both sides.
    stateBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "State");
    segmentBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Segment");
    emptyTitleBorder = new TitledBorder("");
    networkBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Network");
    segmentPanelBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Segment");
    cityBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "City");
    emptyTitleBorder2 = new TitledBorder("");
    nodeBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Node");
    cableBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "Cable");

    jLabel5.setText("Fiber Count: 96");
    // Layouts are set before any add call because GridBagConstraints only take effect when the
    // container's layout is a GridBagLayout; under JPanel's default FlowLayout they would be
    // ignored.
    this.setLayout(mainLayout);
    activeBtn.setText("Active");
    APanel.setLayout(APanelLayout);
    APanel.setOpaque(false);
    APanel.setBorder(BorderFactory.createLineBorder(Color.black));
    networkMainPanel.setBorder(BorderFactory.createRaisedBevelBorder());
    networkMainPanel.setLayout(networkMainLayout);
    aLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 24));
    aLabel.setText("A");
    bLabel.setText("B");
    bLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 24));
    cityAPanel.setBorder(cityBorder);
    cityAPanel.setLayout(cityALayout);
    stateAPanel.setLayout(stateALayout);
    stateAPanel.setBorder(stateBorder);
    nodeAPanel.setBorder(nodeBorder);
    nodeAPanel.setLayout(nodeALayout);
    nodeBPanel.setLayout(nodeBLayout);
    nodeBPanel.setBorder(nodeBorder);
    BPanel.setLayout(BPanelLayout);
    BPanel.setOpaque(false);
    BPanel.setBorder(BorderFactory.createLineBorder(Color.black));
    stateBPanel.setLayout(stateBLayout);
    stateBPanel.setBorder(stateBorder);
    cityBPanel.setBorder(cityBorder);
    cityBPanel.setLayout(cityBLayout);
    networkPanel.setBorder(networkBorder);
    networkPanel.setLayout(networkLayout);
    cablePanel.setLayout(cableLayout);
    cablePanel.setBorder(cableBorder);
    segmentPanel.setBorder(segmentPanelBorder);
    segmentPanel.setLayout(segmentLayout);
    newNetworkBtn.setText("New");
    newSegmentBtn.setText("New");
    newCableBtn.setText("New");
    // The main grid has three columns: column 0 holds the Active button (row 0), the A label (row
    // 1) and the A panel (row 2); column 1 holds the network column across all three rows; column
    // 2 holds the B label and the B panel.
    this.add(activeBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(29, 44, 0, 0), 47, 0));
    // The 250-pixel bottom inset keeps the area below the network column empty, and paintComponent
    // draws the bar 50 pixels below this panel's bottom edge.
    this.add(networkMainPanel, new GridBagConstraints(1, 0, 1, 3, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 6, 250, 0), -4, 0));
    networkMainPanel.add(networkPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(4, 2, 0, 1), 0, 0));
    // In the network, segment and cable panels the button sits in column 1 with no weight, while
    // the combo in column 0 has weightx 1 and horizontal fill, so only the combo widens when the
    // panel grows.
    networkPanel.add(newNetworkBtn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 12, 12, 5), 20, 0));
    networkPanel.add(networkCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 6, 12, 0), 62, 0));
    networkMainPanel.add(segmentPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(14, 2, 0, 1), 0, 0));
    segmentPanel.add(newSegmentBtn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 12, 6), 20, 0));
    segmentPanel.add(segmentCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 7, 12, 0), 62, 0));
    networkMainPanel.add(cablePanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(14, 2, 12, 1), 0, 0));
    cablePanel.add(newCableBtn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 8, 12, 7), 20, 0));
    cablePanel.add(cableCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 8, 12, 0), 62, 0));
    // The negative ipady of -15 shrinks the label's preferred height by 15 pixels, offsetting the
    // tall 24-point font.
    this.add(bLabel, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 52, 0, 54), 25, -15));
    // The 119-pixel bottom inset on the A and B panels leaves room for the bar and leader lines
    // painted below them.
    this.add(APanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 7, 119, 0), 4, 4));
    APanel.add(cityAPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(14, 3, 0, 5), 0, 0));
    // An ipadx of -13 narrows the combo's preferred width by 13 pixels, which the horizontal fill
    // can widen again.
    cityAPanel.add(cityACombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(9, 1, 18, 1), -13, 0));
    APanel.add(stateAPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(11, 3, 0, 5), 0, 0));
    stateAPanel.add(stateACombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(12, 1, 15, 1), -13, 0));
    APanel.add(nodeAPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 3, 21, 5), 0, 0));
    nodeAPanel.add(nodeACombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(12, 1, 15, 1), -13, 0));
    this.add(aLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(39, 47, 0, 59), 26, -15));
    this.add(BPanel, new GridBagConstraints(2, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 6, 119, 5), 0, 4));
    BPanel.add(cityBPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(14, 3, 0, 5), 0, 0));
    cityBPanel.add(cityBCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(9, 1, 18, 1), -13, 0));
    BPanel.add(stateBPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(11, 3, 0, 5), 0, 0));
    stateBPanel.add(stateBCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(12, 1, 15, 1), -13, 0));
    BPanel.add(nodeBPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 3, 21, 5), 0, 0));
    nodeBPanel.add(nodeBCombo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(12, 1, 15, 1), -13, 0));
  }

  public void paintComponent(Graphics g) {
    // The superclass call comes first so the background is painted before the shapes; everything
    // after uses the Graphics object's current color.
    super.paintComponent(g);

    // The three panels are direct children of this panel, so these locations are in this panel's
    // coordinates; before layout they are all zero.
    Point locAPanel = APanel.getLocation();
    Dimension sizeAPanel = APanel.getSize();
    Point locBPanel = BPanel.getLocation();
    Point locNetworkMainPanel = networkMainPanel.getLocation();
    Dimension sizeNetworkMainPanel = networkMainPanel.getSize();


    final int END_OFFSET = 5;
    // The gap between the A panel's right edge and the B panel's left edge; for example, A at x=10
    // with width 200 and B at x=500 give 290.
    int distance = locBPanel.x - (locAPanel.x + sizeAPanel.width);
    int x, y, width, height;
    // The 8-pixel bar is centred 50 pixels below the network column, hence the -4, and is distance
    // + 10 wide so it runs 5 pixels into each panel; with the example numbers it starts at x=205,
    // is 300 wide and ends at 505.
    g.fillRect(locAPanel.x + sizeAPanel.width - END_OFFSET, locNetworkMainPanel.y + sizeNetworkMainPanel.height + 50 - 4,
          distance + (2 * END_OFFSET), 8);
    final int BOX_HEIGHT = 20;
    final int BOX_WIDTH = 25;

    // Endpoint A
    x = locAPanel.x + sizeAPanel.width - END_OFFSET;
    // Subtracting half the box height centres the 20-pixel box on the same line as the bar.
    y = locNetworkMainPanel.y + sizeNetworkMainPanel.height + 50 - BOX_HEIGHT / 2;
    width = BOX_WIDTH;
    height = BOX_HEIGHT;
    g.fillRect(x, y, width, height);

    // Endpoint B
    x = locAPanel.x + sizeAPanel.width + distance - BOX_WIDTH + END_OFFSET;
    // The y value from endpoint A is reused so both boxes sit on the same line.
    g.fillRect(x, y, width, height);


    // The leader lines start 80 pixels right of the A panel's edge, on the bar's centre line.
    int x_start = locAPanel.x + sizeAPanel.width + 80;
    x = x_start;
    y = locNetworkMainPanel.y + sizeNetworkMainPanel.height + 50;
    // Line for first value
    final int TIC = 40;
    // Each line drops vertically and then runs right, with its label 5 pixels past the run's end
    // and its baseline on the run; each later line starts TIC further right and is TIC shorter in
    // both drop and run, so the drops are 180, 140, 100 and 60 pixels and every run ends at
    // x_start + 200, keeping the four labels aligned.
    g.drawLine(x, y, x, y + 180);
    g.drawLine(x, y + 180, x + 200, y + 180);
    // The four label texts are fixed literals and are not read from the combos or any other state.
    g.drawString("6", (x + 200) + 5, y + 180);
    // Line for second value
    x += TIC;
    g.drawLine(x, y, x, y + 180 - TIC);
    g.drawLine(x, y + 180 - TIC, x + 200 - TIC, y + 180 - TIC);
    g.drawString("32.5 dB", (x + 200 - TIC) + 5, y + 180 - TIC);
    // Line for third value
    x += TIC;
    g.drawLine(x, y, x, y + 180 - TIC - TIC);
    g.drawLine(x, y + 180 - TIC - TIC, x + 200 - TIC - TIC, y + 180 - TIC - TIC);
    g.drawString("150 km", (x + 200 - (TIC * 2)) + 5, y + 180 - TIC - TIC);
    // Line for fourth value
    x += TIC;
    g.drawLine(x, y, x, y + 180 - TIC - TIC - TIC);
    g.drawLine(x, y + 180 - TIC - TIC - TIC, x + 200 - TIC - TIC - TIC, y + 180 - TIC - TIC - TIC);
    g.drawString("96", (x + 200 - (TIC * 3)) + 5, y + 180 - TIC - TIC - TIC);

  }
}

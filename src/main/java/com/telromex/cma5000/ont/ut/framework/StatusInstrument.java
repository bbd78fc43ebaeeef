/*
 * Shows the status of running instruments on a bay adapter panel with one entry per plugin id,
 * driven by the StatusListener callbacks. addInstrument enables an entry and records a StateHolder
 * keyed by the Instrument, statusChanged recolours or relabels the entry and updates that holder,
 * and removeInstrument clears the entry and drops the holder. A 500 ms Swing timer flips a flash
 * phase that blinks entries and the frame's system button. Colour names come from
 * CMA5000Properties and are turned into colours by decodeString. Selecting an entry brings its
 * instrument forward or opens its plugin's technology menu.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.status.InstrumentStatusEvent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.Timer;
import javax.swing.UIManager;

class StatusInstrument extends Instrument implements StatusListener, ActionListener, bayAdapterSelectionListener {
    private BayAdapterPanel2 adapterPanel;

    private MainFrame frame;
    private HashMap instrumentState;
    protected TaskBarAppButton sysButton;
    private Timer flashTimer;
    private boolean flashperiod;

    public StatusInstrument() {
        instrumentState = new HashMap();
        // The timer starts in the constructor, so ticks can arrive before setMainFrame sets
        // sysButton; actionPerformed checks for null for that reason.
        flashTimer = new Timer(500, this);
        flashperiod = false;
        setFileLaunchSupported(false);
        setRemoteControlEnabled(false);
        setTestPlanSupported(false);
        setSoftkeyLayerVisible(false);
        adapterPanel = new BayAdapterPanel2(PlugIns.getAvailablePlugins());
        adapterPanel.addbayAdapterSelectionListener(this);
        flashTimer.start();
        initGUI();
    }

    /**
     * Takes over the frame's system button: it is hidden, and its clicks are routed to
     * actionPerformed.
     */
    public void setMainFrame(MainFrame frame) {
        this.frame = frame;
        sysButton = frame.sysButton;
        sysButton.setVisible(false);
        sysButton.addActionListener(this);
    }

    public void requestResponse(remoteControlEvent e) {}

    protected String getExtension() {
        return "";
    }

    protected void setup(Setup s) {}

    protected void setupOk() {}

    protected void setupCancel() {}

    protected void setupRestoreFactoryDefaults() {}

    protected ImageIcon getIcon() {
        return null;
    }

    protected HelpSet getHelpSet() {
        return null;
    }

    protected String getTitle() {
        return (new StringBuffer()).append(Res.getStringResource("AAAJ0")).append(" ").append(Res.getStringResource("AI")).toString();
    }

    protected String getLongDescription() {
        return "Active instruments status monitoring";
    }

    public static ImageIcon getStartupIcon() {
        return null;
    }

    protected boolean setActive(boolean b, InstrumentActivationEvent instrumentactivationevent) {
        SystemMonitor.debug("Status instruemnt has been activated ...");
        return true;
    }

    /**
     * The event source must be an Instrument. Failure, history and OK recolour the label with the
     * configured colours, text messages show the event text with its blinking flag, and any other
     * status leaves the label alone. The instrument must have been passed to addInstrument first,
     * because the holder lookup returns null otherwise.
     */
    public void statusChanged(InstrumentStatusEvent instrumentstatusevent) {
        Instrument inst = (Instrument)instrumentstatusevent.getSource();
        int pluginId = PlugIns.getPluginId(inst);

        switch(instrumentstatusevent.getOverallStatus()) {
        case InstrumentStatusEvent.STATUS_FAILURE:
            adapterPanel.setLabel(pluginId, inst.toString(), decodeString(CMA5000Properties.getStatusFailureFg()), decodeString(CMA5000Properties.getStatusFailureBg()));
            break;

        case InstrumentStatusEvent.STATUS_HISTORY:
            adapterPanel.setLabel(pluginId, inst.toString(), decodeString(CMA5000Properties.getStatusHistoryFg()), decodeString(CMA5000Properties.getStatusHistoryBg()));
            break;

        case InstrumentStatusEvent.STATUS_OK:
            adapterPanel.setLabel(pluginId, inst.toString(), decodeString(CMA5000Properties.getStatusOKFg()), decodeString(CMA5000Properties.getStatusOKBg()));
            break;

        case InstrumentStatusEvent.STATUS_TEXT_MESSAGE:
            adapterPanel.setLabel(pluginId, inst.toString(), instrumentstatusevent.isBlinking(), instrumentstatusevent.getText());
            break;
        }

        StateHolder stateholder = (StateHolder) instrumentState.get(inst);
        stateholder.setStatus(instrumentstatusevent.getOverallStatus());
        stateholder.setIsRunning(inst);
    }

    /**
     * Adding the same instrument again replaces its holder with a fresh one in OK status.
     */
    public void addInstrument(Instrument inst) {
        int pluginId = PlugIns.getPluginId(inst);
        adapterPanel.setEnabled(pluginId, true);
        adapterPanel.setLabel(pluginId, inst.toString(), decodeString(CMA5000Properties.getStatusOKFg()), decodeString(CMA5000Properties.getStatusOKBg()));
        instrumentState.put(inst, new StateHolder(pluginId, inst.toString(), InstrumentStatusEvent.STATUS_OK));
        // Be careful with simultaneously used plugins
        if(pluginId!=-1){
          PlugIn pi = PlugIns.getPlugIn(pluginId);
          int sbdf=pi.getSBDF(); int subcount=pi.getSubPluginCount(); int subid=pi.getSubPluginId(); int pc=PlugIns.getNumPlugIns();
          if(subcount>1 && pi.isSimultaneous()){
            for(int i=0;i<pc;i++){
              if(PlugIns.getPlugIn(i).getSBDF()==sbdf && PlugIns.getPlugIn(i).getSubPluginId()!=subid){
                adapterPanel.setLabel(i, "N/A");
              }
            }
          }
        }
    }

    public void removeInstrument(Instrument inst) {
        int pluginId = PlugIns.getPluginId(inst);

        // Both label forms are cleared: the text-message variant and the plain one.
        adapterPanel.setLabel(pluginId, "", false, "");
        adapterPanel.setLabel(pluginId, "");
        // Be careful with simultaneously used plugins
        if(pluginId!=-1){
          PlugIn pi = PlugIns.getPlugIn(pluginId);
          int sbdf=pi.getSBDF(); int subcount=pi.getSubPluginCount(); int subid=pi.getSubPluginId(); int pc=PlugIns.getNumPlugIns();
          // Clears the "N/A" marks that addInstrument set on sibling sub-plugins sharing this
          // SBDF.
          if(subcount>1 && pi.isSimultaneous()){
            for(int i=0;i<pc;i++){
              if(PlugIns.getPlugIn(i).getSBDF()==sbdf && PlugIns.getPlugIn(i).getSubPluginId()!=subid){
                adapterPanel.setLabel(i, "", false, "");
                adapterPanel.setLabel(i, "");
              }
            }
          }
        }
        instrumentState.remove(inst);
    }

    /**
     * With no running instrument for the plugin, the main menu switches to that plugin's
     * technology tab; otherwise the instrument is brought to the foreground.
     */
    public void plugInSelected(bayAdapterSelectionEvent baseevent) {
        Instrument inst = PlugIns.getPluginInstrument(baseevent.getPlugInId());

        if(inst == null) {
            CMA5000.getMainFrame().SetMainMenu(PlugIns.getPlugIn(baseevent.getPlugInId()).getTechnologyTab());

        } else {
            frame.setForegroundInstrument(inst);
        }
    }

    /**
     * Re-reads the colour properties for every holder; holders in text-message status match no
     * case and keep their label.
     */
    void refreshColors() {
        StateHolder item;
        for(Iterator iter = instrumentState.values().iterator(); iter.hasNext(); ) {
            item = (StateHolder) iter.next();
            switch(item.getStatus()) {
            case InstrumentStatusEvent.STATUS_OK:
                adapterPanel.setLabel(item.getPluginId(), item.getText(), decodeString(CMA5000Properties.getStatusOKFg()), decodeString(CMA5000Properties.getStatusOKBg()));
                break;

            case InstrumentStatusEvent.STATUS_FAILURE:
                adapterPanel.setLabel(item.getPluginId(), item.getText(), decodeString(CMA5000Properties.getStatusFailureFg()), decodeString(CMA5000Properties.getStatusFailureBg()));
                break;

            case InstrumentStatusEvent.STATUS_HISTORY:
                adapterPanel.setLabel(item.getPluginId(), item.getText(), decodeString(CMA5000Properties.getStatusHistoryFg()), decodeString(CMA5000Properties.getStatusHistoryBg()));
                break;
            }
        }

    }

    private void initGUI() {
        InstrumentPanel mainPanel = getInstrumentPanel();
        BorderLayout layout = new BorderLayout();
        mainPanel.setLayout(layout);
        mainPanel.add(adapterPanel, BorderLayout.CENTER);
        // Every entry starts disabled and is enabled only when addInstrument sees its plugin.
        adapterPanel.setEnabledAll(false);
    }

    /**
     * Matches the eight colour names regardless of case, for example "GREEN" gives Color.green.
     * Any other name, including "Transparent", gives null, and a null argument throws.
     */
    private Color decodeString(String s) {
        if(s.toLowerCase().equals("black")) return Color.black;
        if(s.toLowerCase().equals("blue")) return Color.blue;
        if(s.toLowerCase().equals("gray")) return Color.gray;
        if(s.toLowerCase().equals("green")) return Color.green;
        if(s.toLowerCase().equals("orange")) return Color.orange;
        if(s.toLowerCase().equals("red")) return Color.red;
        if(s.toLowerCase().equals("yellow")) return Color.yellow;
        if(s.toLowerCase().equals("white")) return Color.white;
        else return null;
    }

    /**
     * Per-instrument record of plugin id, label text at add time, last overall status and the
     * flags the flash timer reads.
     */
    private class StateHolder {
        private int pluginId;
        private String text;
        private int status;
        private boolean attentionRequest = false;
        private boolean testIsRunning = false;

        public StateHolder(int pluginId, String text, int status) {
            this.pluginId = pluginId;
            this.text = text;
            this.status = status;
        }

        public int getPluginId() {
            return pluginId;
        }

        public String getText() {
            return text;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsRunning(Instrument inst) {
            int ms = -1;
        }
    }

    /**
     * Linear scan by plugin id returning the first match or null; if several holders share an id,
     * HashMap iteration order decides which one is returned.
     */
    public StateHolder getStateHolder(int pluginId) {
        StateHolder item;
        for(Iterator iter = instrumentState.values().iterator(); iter.hasNext(); ) {
            item = (StateHolder) iter.next();
            if(item.getPluginId() == pluginId) return item;
        }

        return null;
    }

    /**
     * Exceptions are swallowed, and an unknown plugin id changes nothing.
     */
    public void setAttnReq(Instrument inst, boolean val) {
        try {
            StateHolder stateholder = getStateHolder(PlugIns.getPluginId(inst));
            if(stateholder != null) {
                stateholder.attentionRequest = val;
                stateholder.setIsRunning(inst);
            }
        } catch(Exception _ex) {}
    }

    public void actionPerformed(ActionEvent e) {
        // Clicking the system button toggles: if this instrument is already active the main menu
        // returns, otherwise this instrument comes forward.
        if(e.getSource().equals(sysButton)) {
            if((frame.getActiveInstrument() != null) && frame.getActiveInstrument().equals(this)){
              frame.SetMainMenu();
            } else {
              frame.setForegroundInstrument(this);
            }
        } else if(e.getSource().equals(flashTimer)) {
            // The phase flips on each 500 ms tick, so one full blink takes one second, and entries
            // light only in the on half.
            flashperiod = !flashperiod;
            boolean flashstatus = false;
            for(Iterator iter = instrumentState.values().iterator(); iter.hasNext(); ) {
                StateHolder item = (StateHolder) iter.next();
                adapterPanel.FlashStatus(item.getPluginId(), (flashperiod && item.attentionRequest), (flashperiod && item.testIsRunning));
                flashstatus = flashstatus || item.attentionRequest;
            }

            // The system button is shown cyan on yellow during the on half if any holder requests
            // attention, and in the default button colours otherwise.
            flashstatus = flashstatus && flashperiod;
            if (sysButton != null) {
                sysButton.setBackground(flashstatus ? Color.cyan : UIManager.getColor("Button.background"));
                sysButton.setForeground(flashstatus ? Color.YELLOW : Color.BLACK);
            }
        }
    }
}

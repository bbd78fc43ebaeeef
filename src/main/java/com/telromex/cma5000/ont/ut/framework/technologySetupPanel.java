/*
 * Builds a setup panel of technology checkboxes, each followed by an indented row of its viewer
 * checkboxes, and converts between that checkbox state and a Vector of Technology objects listing
 * enabled viewers. The constructor and setEnabledViewers load such a Vector by matching technology
 * and viewer names; getEnabledViewers reads the state back; setDefaults and the two side buttons
 * reset it. Each TechnologyCheckBox owns its ViewerCheckBox array and enables those boxes only
 * while it is checked. The constructor gives viewer boxes no text, so setEnabledViewers must run
 * before they show labels.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

class technologySetupPanel extends JPanel
{
    /**
     * Fixed Dialog fonts instead of CMA5000Font sizes: 22 pt for the two buttons and the
     * technology boxes, 18 pt for the viewer boxes.
     */
    private static Font fontBig   = new Font ("Dialog", Font.PLAIN, 22);
    private static Font fontSmall = new Font ("Dialog", Font.PLAIN, 18);

    /**
     * One entry per installed technology, in the order of the installedTechnologies Vector; every
     * lookup by name scans this array.
     */
    private TechnologyCheckBox[]       chkTechnologies;
    
    technologySetupPanel (Vector installedTechnologies, Vector enabledViewers)
    {
        super();
        JButton selectBtn = new JButton(Res.getStringResource("GEN1"));
        selectBtn.setFont(fontBig);
        JButton deselectBtn = new JButton(Res.getStringResource("GEN2"));
        deselectBtn.setFont(fontBig);
        // Both buttons go through selectAll, so deselecting also disables every viewer box through
        // each technology's item listener.
        selectBtn.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectAll(true);
            }			
        });
        deselectBtn.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectAll(false);
            }			
        });
        // Add the buttons that select/unselect all technologies
        JPanel panelButton = new JPanel(new GridLayout(2,1));
        panelButton.add(selectBtn);
        panelButton.add(deselectBtn);
        
        // Create the main panel for technologies and viewers checkboxes
        JPanel panelMain = new JPanel();
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));
        panelMain.setBorder(new TitledBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(134, 134, 134), new Color(93, 93, 93)), Res.getStringResource("TSP2")));

        // Add the checkboxes for each technology
        int numTechnologies = installedTechnologies.size();
        chkTechnologies = new TechnologyCheckBox[numTechnologies];
        // Each technology fills a two-row grid: its checkbox above, its viewer boxes below,
        // indented by a 20 pixel strut.
        for (int i=0; i<numTechnologies; i++) {
            JPanel panelTechnology = new JPanel(new GridLayout(2,1));
            // add technology checkbox
            Technology technology = (Technology)installedTechnologies.get(i);
            chkTechnologies[i] = new TechnologyCheckBox(this, technology);
            panelTechnology.add(chkTechnologies[i]);
            
            // Add the viewer checkboxes for this technology
            JPanel panelViewers = new JPanel();
            panelViewers.setLayout(new BoxLayout(panelViewers, BoxLayout.X_AXIS));
            panelViewers.add(Box.createHorizontalStrut(20));

            ViewerCheckBox[] viewerCheckBoxes = chkTechnologies[i].getViewerCheckBoxes();
            for (int t=0; t<viewerCheckBoxes.length; t++)
                panelViewers.add(viewerCheckBoxes[t]);
            panelTechnology.add(panelViewers);
            // With 3 technologies, each is followed by a 75 pixel strut, adding 225 pixels in all;
            // from 4 upward no struts are added and the scroll pane takes the extra height.
            panelMain.add(panelTechnology);
            //  add space between technologies if we have less than 4 technologies
            if(numTechnologies < 4)
                panelMain.add(Box.createVerticalStrut(75));
        }

        // add the red warning label
        BigLabel lblWarning = new BigLabel(Res.getStringResource("TSP1"));
        lblWarning.setForeground(Color.red);
        setLayout(new BorderLayout());
        add(lblWarning, BorderLayout.NORTH);
        // add the technology panel to a scrollpanel
        JScrollPane scrollPane = new JScrollPane(panelMain);
        scrollPane.setBorder(null);
        // Added without a constraint, so BorderLayout places the scroll pane in the center,
        // between the warning label and the east buttons.
        add(scrollPane);
        add(panelButton, BorderLayout.EAST);
        
        // load the enabled viewers
        int numEnabledViewers = enabledViewers.size();
        // Enabled technologies whose name matches no installed one are ignored; on a match the
        // technology box is checked and the viewers named in it are selected, adding to any
        // already selected.
        for(int n = 0; n < numEnabledViewers; n++) {
            Technology enabledTech = (Technology)enabledViewers.get(n);
            // check if Techonlogy is on the list of installed technologies
            for(int c = 0; c < chkTechnologies.length; c++) {
                if(enabledTech.getName().equals(chkTechnologies[c].getTechnologyName())) {
                    chkTechnologies[c].setViewersSelected(enabledTech.getViewerInstruments());
                    break;
                }
            }
        }
    }
    /**
     * Clears everything, then checks only the technology whose name equals the UTILITIES resource
     * string, plus the listed viewers in it; names not in its viewer array are skipped without
     * error, and if no technology matches, the panel stays fully cleared.
     */
    void setDefaults()
    {
        selectAll(false);
        for(int i = 0; i < chkTechnologies.length; i++) {
            if(chkTechnologies[i].getTechnologyName().equals(Res.getStringResource("UTILITIES"))) {
                // Select the default Utilities viewers
                chkTechnologies[i].setViewerSelected("ont.ut.pdf" );
                chkTechnologies[i].setViewerSelected("ont.ut.pdf7" );
                chkTechnologies[i].setViewerSelected("ont.ut.pdf8" );
                chkTechnologies[i].setViewerSelected("ont.ut.instrumentVIP.VIP" );
                chkTechnologies[i].setViewerSelected("ont.ut.instrumentVIP.VIP106" );
                chkTechnologies[i].setViewerSelected("ont.ut.NetWorks" );
                break;
            }
        }
    }

    /**
     * Sets every technology box and each of its viewer boxes to the same state, so deselecting
     * drops viewer selections rather than merely disabling them.
     */
    private void selectAll(boolean select)
    {
        for(int i = 0; i < chkTechnologies.length; i++) {
            chkTechnologies[i].setAllSelected(select);
        }
    }
    /**
     * Returns one Technology per checked technology box, even when none of its viewers is
     * selected; viewer boxes of unchecked technologies are skipped although they may still be
     * selected. Example: A checked with viewer x selected and y not, B unchecked with z selected,
     * gives a Vector holding only A with viewer x.
     */
    Vector getEnabledViewers()
    {
        Vector viewers = new Vector(chkTechnologies.length);
        for(int i = 0; i < chkTechnologies.length; i++) {
            if(chkTechnologies[i].isSelected()) {
                // Create a technology object with the technology name
                Technology technology = new Technology(chkTechnologies[i].getTechnologyName());
                // Add all its selected viewerInstrument
                ViewerCheckBox[] viewerCheckBoxes = chkTechnologies[i].getViewerCheckBoxes();
                for(int v = 0; v < viewerCheckBoxes.length; v++) {
                    if(viewerCheckBoxes[v].isSelected())
                        technology.addViewerInstrument(new ViewerInstrument(viewerCheckBoxes[v].getViewerName()));
                }
                // Add this technology to the list of enabled viewers
                viewers.add(technology);
            }
        }
        return viewers;
    }

    /**
     * Unlike the constructor, clears all boxes first so the result reflects only the given Vector,
     * and refreshes the viewer texts before reloading.
     */
    void setEnabledViewers(Vector enabledViewers)
    {
        selectAll(false);       // unselect all checkboxes
        for(int c = 0; c < chkTechnologies.length; c++) {    // Refresh the viewer labels
            // Viewer checkboxes get their text only here, from getViewerLabel. Their constructors
            // never set it.
            chkTechnologies[c].setViewersLabels();
        }
        // load the enabled viewers
        int numEnabledViewers = enabledViewers.size();
        for(int n = 0; n < numEnabledViewers; n++) {
            Technology enabledTech = (Technology)enabledViewers.get(n);
            // check if Techonlogy is on the list of installed technologies
            for(int c = 0; c < chkTechnologies.length; c++) {
                if(enabledTech.getName().equals(chkTechnologies[c].getTechnologyName())) {
                    chkTechnologies[c].setViewersSelected(enabledTech.getViewerInstruments());
                    break;
                }
            }
        }
    }


    /**
     * Owns the viewer boxes of one technology; the item listener keeps them enabled only while
     * this box is checked, including when setSelected changes the state from code.
     */
    static class TechnologyCheckBox extends JCheckBox
    {
        private Technology              technology;
        private ViewerCheckBox[]        viewerCheckBoxes;
        private final technologySetupPanel owner;
        
        TechnologyCheckBox(technologySetupPanel owner, Technology technology) 
        {
            super(technology.getLabel());
            this.owner = owner;
            this.technology = technology;
            
            Vector viewers = technology.getViewerInstruments();
            viewerCheckBoxes = new ViewerCheckBox[viewers.size()];
            // Create a checkbox for each viewer
            for(int i = 0; i < viewerCheckBoxes.length; i++)
                viewerCheckBoxes[i] = new ViewerCheckBox(owner, (ViewerInstrument)viewers.get(i));
            
            setFont(fontBig);
            
            addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    refreshViewers();
                }			
            });
            // Applies the enabled state once at construction, since the box starts unchecked and
            // no item event has fired yet.
            refreshViewers();
        }
        final void refreshViewers()
        {
            boolean isSelected = isSelected();
            for(int i = 0; i < viewerCheckBoxes.length; i++)
                viewerCheckBoxes[i].setEnabled(isSelected);
        }
        /**
         * Reads the technology's name field directly; all matching against enabled viewers and the
         * UTILITIES resource uses this value, not the displayed label.
         */
        String getTechnologyName()
        {
            return technology.name;
        }

        ViewerCheckBox[] getViewerCheckBoxes()
        {
            return viewerCheckBoxes;
        }
        // Select the viewers passed in the Vector
        void setViewersSelected(Vector viewers)
        {
            // Checks the technology before its viewers so the item listener enables them; viewers
            // already selected stay selected and names with no box are ignored.
            setSelected(true);
            int numViewers = viewers.size();

            for(int i = 0; i < numViewers; i++) {
                ViewerInstrument viewer = (ViewerInstrument)viewers.get(i);
                for(int c = 0; c < viewerCheckBoxes.length; c++)
                    if(viewerCheckBoxes[c].getViewerName().equals(viewer.getName())) {
                        viewerCheckBoxes[c].setSelected(true);
                        break;
                    }
            }
        }
        // Select the viewer passed
        void setViewerSelected(String viewerName)
        {
            // Same as setViewersSelected for a single name; the first box with that name wins.
            setSelected(true);
            for(int i = 0; i < viewerCheckBoxes.length; i++)
                if(viewerCheckBoxes[i].getViewerName().equals(viewerName)) {
                    viewerCheckBoxes[i].setSelected(true);
                    break;
                }
        }
        // Select/Unselect all the viewers from this technology
        void setAllSelected(boolean select)
        {
            setSelected(select);
            for(int c = 0; c < viewerCheckBoxes.length; c++)
                viewerCheckBoxes[c].setSelected(select);
        }
        /**
         * Uses the viewer label as display text, while selection matching uses the viewer name.
         */
        void setViewersLabels()
        {
            for(int c = 0; c < viewerCheckBoxes.length; c++)
                viewerCheckBoxes[c].setText(viewerCheckBoxes[c].getViewerLabel());
        }
        
    }

    /**
     * Holds one ViewerInstrument; the constructor sets only the small font, leaving the text empty
     * until setViewersLabels runs.
     */
    static class ViewerCheckBox extends JCheckBox
    {
        private ViewerInstrument    viewerInstrument;
        private final technologySetupPanel    owner;
        
        ViewerCheckBox(technologySetupPanel owner, ViewerInstrument viewerInstrument) 
        {
            this.owner = owner;
            this.viewerInstrument = viewerInstrument;
            setFont(fontSmall);
        }
        
        String getViewerName()
        {
            return viewerInstrument.getName();
        }

        String getViewerLabel()
        {
            return viewerInstrument.getLabel();
        }
    }

}

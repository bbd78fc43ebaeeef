/*
 * A Swing panel that shows the project list beside an "Active" checkbox and keeps both in step
 * with the shared OTP state. Ticking the checkbox sets OTP active. While OTP is inactive, choosing
 * a list entry makes that entry the OTP project. While OTP is active, the list is disabled. The
 * panel registers as both an OTP and a project listener, so activation(), projectChanged() and
 * projectAdded() redraw the checkbox and the selection from OTP. The New Project button is enabled
 * only when the node table returns at least one node.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * 
 * GUI panel for OTP Database selection used to 
 * 1) Activate OTP (checkbox), 
 * 2) Select the active OTP Database (list)
 */
class OTPDatabaseMgrPanel extends JPanel implements OTPListener, OTPProjectListener
{
    private String projects[];
    private String availableTestPlans[];
    private String projectTestPlans[];
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder1;
    ButtonGroup directionBtnGroup = new ButtonGroup();
    ButtonGroup parametersBtnGroup = new ButtonGroup();
    JCheckBox activateCheckBox = new JCheckBox();
    JScrollPane projectScrollPane = new JScrollPane();
    /**
     * Created in jbInit rather than here, because its items come from OTPProject.getProjects() at
     * that moment.
     */
    JList projectList;
    JButton newProjectBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    TitledBorder titledBorder2;
    JButton nodeWizardBtn = new JButton();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
 
    /**
     * Create GUI panel for OTP Database selection used to 1) Activate OTP
     * (checkbox), 2) Select the active OTP Database (list)
     */
    OTPDatabaseMgrPanel()
    {
        try
        {
            // Must run before everything below, because it creates projectList and lays out the
            // components.
            jbInit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // The checkbox can be used only once at least one project exists; projectAdded() enables
        // it later.
        activateCheckBox.setEnabled(projectList.getModel().getSize() > 0);
        // These run before the listeners below are attached, so the initial selection made by
        // projectChanged() is handed to OTP.setProject here when OTP has no project yet.
        activation();
        projectChanged();
        if (OTP.getProject() == null && projectList.getSelectedValue() != null)
            OTP.setProject((OTPProject)projectList.getSelectedValue());
        activateCheckBox.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                OTP.setActive(activateCheckBox.isSelected());
            }
        });
        projectList.addListSelectionListener(new ListSelectionListener()
        {

            public void valueChanged(ListSelectionEvent e)
            {
               // This guard also stops selection changes made by projectChanged() or
               // projectAdded() from replacing the project while OTP is active.
               if (!OTP.isActive())
                   OTP.setProject((OTPProject)projectList.getSelectedValue());
            }
        });
        // Registered only after the initial state has been copied in, so the setup calls above do
        // not trigger these callbacks.
        OTP.addOTPListener(this);
        OTPProject.addOTPProjectListener(this);
        Font boldFont = newProjectBtn.getFont().deriveFont(Font.BOLD);
        newProjectBtn.setFont(boldFont);
        nodeWizardBtn.setFont(boldFont);
        try
        {
            // A failure while reading the node table is logged and leaves the button disabled
            // rather than stopping construction.
            newProjectBtn.setEnabled(OTPNode.getNodesFromTable().size() > 0);
        }
        catch (Exception e)
        {
            SystemMonitor.throwable(e);
            newProjectBtn.setEnabled(false);
        }
        nodeWizardBtn.setEnabled(true);
    }
    
    /**
     * Initialize the GUI panel including project list, activation 
     * checkbox, new project and new node buttons.
     * @throws Exception GUI layout and management Exception
     */
    private void jbInit() throws Exception
    {
        // The list holds a snapshot of the project array; projectAdded() replaces it with
        // setListData.
        projectList = new JList(OTPProject.getProjects());
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(134, 134, 134)), "Select Project");
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(134, 134, 134)), "OTDR");
        this.setLayout(gridBagLayout2);
        jPanel1.setBorder(titledBorder1);
        jPanel1.setLayout(gridBagLayout1);
        projectList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        activateCheckBox.setText("Active");
        activateCheckBox.setFont(new java.awt.Font("Dialog", Font.PLAIN, 22));        
        newProjectBtn.setText("New Project");
        nodeWizardBtn.setText("New Nodes");
        // The titled project panel spans both columns of row 0, and the two buttons sit side by
        // side in row 1.
        add(jPanel1, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 34, 0, 19), 2, 0));
        jPanel1.add(projectScrollPane, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(24, 0, 16, 15), 167, 104));
        jPanel1.add(activateCheckBox, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(24, 21, 215, 0), 55, 0));
        add(newProjectBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 134, 13, 0), 55, 60));
        add(nodeWizardBtn, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 111, 13, 113), 51, 60));
        projectScrollPane.getViewport().add(projectList, null);
    }
 
    /**
     * Activation event process (see OTPListener interface)
     */
    public void activation()
    {
        activateCheckBox.setSelected(OTP.isActive());
        // While active, the list is disabled so the selected project cannot be changed.
        projectList.setEnabled(!OTP.isActive());
    }

    /**
     * Project change event process (see OTPListener interface)
     */
    public void projectChanged()
    {
        OTPProject activeProject = OTP.getProject();
        // The true argument scrolls to the entry. If the active project is not in the list, the
        // selection is left as it was. With no project, the first entry is chosen when one exists.
        if (activeProject != null)
            projectList.setSelectedValue(activeProject, true);
        else if (projectList.getModel().getSize() > 0)
            projectList.setSelectedIndex(0);
    }

    
    /**
     * Process the addition of a new project to the list.
     * @see com.telromex.cma5000.ont.ut.framework.OTPProjectListener#projectAdded(OTPProject)
     */
    public void projectAdded(OTPProject newProject)
    {
        int numProjects = projectList.getModel().getSize();
        // Replacing the list data drops the current selection, so one of the branches below
        // selects an entry again.
        projectList.setListData(OTPProject.getProjects());
        numProjects += 1;
        if (!OTP.isActive())
        {
            // When OTP is inactive, this selection fires the list listener, which makes the new
            // project the OTP project.
            projectList.setSelectedValue(newProject, true);
        }
        else
            projectList.setSelectedValue(OTP.getProject(), true);
        // There is now at least one project, so activation becomes possible.
        activateCheckBox.setEnabled(true);
   }
}

package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This panel is used to display the test wavelength menu choices of the Setup Menu within the
 * Wizard for OTDR.  All display elements except for the tabs and wizard buttons are contained
 * in this panel. By default all wavelength checkboxes are unselected, and must become enabled
 * (using setWavelengthEnabled(...)) before they can be selected via the GUI.  An enabled or
 * selectable wavelength might not be selected.
 */
class SetupTestWavelengthPanel extends SetupPanel implements ListSelectionListener {

   private final static int LASER_850   = 0;
   private final static int LASER_1244  = 1;
   private final static int LASER_1300  = 2;
   private final static int LASER_1310  = 3;
   private final static int LASER_1380  = 4;
   private final static int LASER_1383  = 5;
   private final static int LASER_1410  = 6;
   private final static int LASER_1490  = 7;
   private final static int LASER_1550  = 8;
   private final static int LASER_1625  = 9;
   
   private int wavelengths[];
   private BigCheckBox waveLenCheckBox[];
   JList   wavelengthsList; 
   WlDataModel listDataModel;
   boolean selectionChanged = false;
   
   private BigButton upButton;
   private BigButton dnButton;
   TPWizardPageParameters wizardPage;
   
   private int numLasers;
      
   SetupTestWavelengthPanel (TPWizardPageParameters wizPage)
   {
      wizardPage = wizPage;    
      wavelengths        = new int[] {850, 1244, 1300, 1310, 1380, 1383, 1410,
                                          1490, 1550, 1625};
      numLasers = wavelengths.length;
      waveLenCheckBox = new BigCheckBox[numLasers];
      for (int ii = 0; ii < numLasers; ii++)
         waveLenCheckBox[ii] = new BigCheckBox(String.valueOf(wavelengths[ii]));
      waveLenCheckBox[0] = new BigCheckBox(String.valueOf(wavelengths[0])+" ");
      waveLenCheckBox[1] = new BigCheckBox(String.valueOf(wavelengths[1]));
      waveLenCheckBox[2] = new BigCheckBox(String.valueOf(wavelengths[2]));
      waveLenCheckBox[3] = new BigCheckBox(String.valueOf(wavelengths[3]));
      waveLenCheckBox[4] = new BigCheckBox(String.valueOf(wavelengths[4]));
      waveLenCheckBox[5] = new BigCheckBox(String.valueOf(wavelengths[5]));
      waveLenCheckBox[6] = new BigCheckBox(String.valueOf(wavelengths[6]));
      waveLenCheckBox[7] = new BigCheckBox(String.valueOf(wavelengths[7]));
      waveLenCheckBox[8] = new BigCheckBox(String.valueOf(wavelengths[8]));
      waveLenCheckBox[9] = new BigCheckBox(String.valueOf(wavelengths[9]));
      
      // The ordering list starts empty. A wavelength appears in it only through
      // setWavelengthEnabled with enable true.
      listDataModel = new WlDataModel(this);
      
      ActionListener btnAL = new ActionListener() {
         public void actionPerformed (ActionEvent ev) {
         
            if (ev.getSource()==upButton) {
               int selectedIndex = wavelengthsList.getSelectedIndex();
               // With no row selected, the arrow buttons do nothing.
               if (selectedIndex==-1) return;
               
               listDataModel.moveSelectionUp(selectedIndex);
            }
            if (ev.getSource()==dnButton) {
               int selectedIndex = wavelengthsList.getSelectedIndex();
               if (selectedIndex==-1) return;
               
               listDataModel.moveSelectionDn(selectedIndex);
            }
         }
      };
    
      //Align the text in the checkboxes so they are lined up
      for (int ii = 0; ii < numLasers; ii++) {
         waveLenCheckBox[ii].setHorizontalAlignment(SwingConstants.CENTER);
      }
      
      upButton = new BigButton("/\\");
      upButton.setPreferredSize(new Dimension(60,80));
      upButton.addActionListener(btnAL);
      
      dnButton = new BigButton("\\/");
      dnButton.setPreferredSize(new Dimension(60,80));
      dnButton.addActionListener(btnAL);
      
      wavelengthsList = new JList(listDataModel);
      wavelengthsList.setBackground(waveLenCheckBox[0].getBackground());
      wavelengthsList.setForeground(waveLenCheckBox[0].getForeground());
      wavelengthsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      wavelengthsList.setCellRenderer(new WlCellRenderer());
      MouseListener wavMouseListener = new MouseAdapter() {
         public void mouseClicked(MouseEvent e) {                
            // A mouse press changes the list selection before the click is delivered. So a click
            // that selects a new row only sets selectionChanged and does not toggle, while a click
            // on the already selected row toggles its checkbox. The flag is cleared after every
            // click.
            if (!selectionChanged && listDataModel.getSize() > 0) {
               //toggle the clicked checkbox unless the click just changed the list selection
               int index = wavelengthsList.locationToIndex(e.getPoint());
               BigCheckBox chkBox = (BigCheckBox)listDataModel.getElementAt(index);
               chkBox.setSelected(!chkBox.isSelected());
               // Repaints just this row and lets the wizard page re-read the selection.
               listDataModel.dataChanged(index);
               wizardPage.refresh();
            }
            selectionChanged = false;
         }
      };      
      wavelengthsList.addMouseListener(wavMouseListener);
      wavelengthsList.addListSelectionListener(this);
      
      this.setLayout(new BorderLayout(5,5));

      JPanel btnPanel = new JPanel(new GridLayout(2,1,5,5));
      btnPanel.add(upButton);
      btnPanel.add(dnButton);

      add(wavelengthsList,BorderLayout.CENTER);
      add(btnPanel,BorderLayout.EAST);      
   }
 
   public void valueChanged(ListSelectionEvent ev) {
      // Intermediate events during a drag are ignored. Only the settled selection marks the next
      // click as a selection change.
      if (ev.getValueIsAdjusting()) return;
      selectionChanged = true;
   }
   
   public String getTitle () {return Res.getStringResource("WZ0");  }
   public void validateSettings () throws SetupConfirmationException { }
   public void enable(boolean enable)
   {
      // Enabling here does not add wavelengths to the ordering list; only setWavelengthEnabled
      // does.
      for (int ii = 0; ii < numLasers; ii++) {
         waveLenCheckBox[ii].setEnabled(enable);
      }
   }
   public void refresh() { }
   
   /**
    * Used to enable or disable a specific laser.  Wavelengths that are not installable
    * will remain disabled.<p>
    * 
    * @param laser wavelength (850, 1310, 1550, etc)
    * @param enable true to enable selection of this wavelength via GUI, false disables
    */
   void setWavelengthEnabled(int laser, boolean enable) {
      // binarySearch relies on wavelengths being in ascending order. A value not in the table
      // gives a negative index, and the call then does nothing.
      int wavIndex = Arrays.binarySearch(wavelengths, laser);
      if (wavIndex >= 0) {
         waveLenCheckBox[wavIndex].setEnabled(enable);
      }
      // Each enable appends the checkbox to the ordering list, and enabling the same wavelength
      // again adds a second entry. Disabling only greys the box out and leaves it listed.
      if (enable && wavIndex >= 0) {
         listDataModel.addWavelength(waveLenCheckBox[wavIndex],wavelengths[wavIndex]);
      }
   }
   
   /**
    * Queries enabled state of a specific laser.
    * Returns false for disabled checkboxes or for wavelengths which are not 
    * available in the current configuration
    * 
    * @param laser to be queried
    * 
    * @return false if the laser is unavailable or disabled.
    */
   boolean isWavelengthEnabled(int laser) {
      int wavIndex = Arrays.binarySearch(wavelengths, laser);
      if (wavIndex < 0) return false;
      
      return waveLenCheckBox[wavIndex].isEnabled();
   } 
 
   /**
    * Set the selected state of a wavelength.  Wavelengths can be selected even
    * if disabled.
    */
   void setWavelengthSelected(int laser, boolean select) {
      // Only the checkbox changes; the ordering list is not touched, so a wavelength that was
      // never enabled stays out of it even when selected.
      int wavIndex = Arrays.binarySearch(wavelengths, laser);
      if (wavIndex >= 0) {
         waveLenCheckBox[wavIndex].setSelected(select);
      }
   }
   
   /**
    * Get the Wavelengths flag from the wizard panel.
    */
   boolean isWavelengthSelected(int laser) {
      int wavIndex = Arrays.binarySearch(wavelengths, laser);
      if (wavIndex < 0) return false;
      
      return waveLenCheckBox[wavIndex].isSelected();
   }
   
   int getNumSelected() {
      int numSelected = 0;
      for (int ii = 0; ii < numLasers; ii++) {
         // Counts only boxes that are both checked and enabled, since a wavelength can be selected
         // while disabled.
         if (waveLenCheckBox[ii].isSelected() && waveLenCheckBox[ii].isEnabled()) numSelected++;
      }
      return numSelected;     
   }
   
   /*
    * Returns the selected state of each test plan wavelength, indexed by wavelength index.
    */
   boolean[] getSelectedWavelengths () { 
      // Slot i holds the checked state of the test plan's wavelength i. A wavelength not in the
      // table reads false.
      boolean[] selected = new boolean[10];
      selected[LASER_850] = isWavelengthSelected(otdrAMWTestPlan.getWavelength(LASER_850));
      selected[LASER_1244] = isWavelengthSelected(otdrAMWTestPlan.getWavelength(LASER_1244));
      selected[LASER_1300] = isWavelengthSelected(otdrAMWTestPlan.getWavelength(LASER_1300));
      selected[LASER_1310] = isWavelengthSelected(otdrAMWTestPlan.getWavelength(LASER_1310));
      selected[LASER_1380] = isWavelengthSelected(otdrAMWTestPlan.getWavelength(LASER_1380));
      selected[LASER_1383] = isWavelengthSelected(otdrAMWTestPlan.getWavelength(LASER_1383));
      selected[LASER_1410] = isWavelengthSelected(otdrAMWTestPlan.getWavelength(LASER_1410));
      selected[LASER_1490] = isWavelengthSelected(otdrAMWTestPlan.getWavelength(LASER_1490));
      selected[LASER_1550] = isWavelengthSelected(otdrAMWTestPlan.getWavelength(LASER_1550));
      selected[LASER_1625] = isWavelengthSelected(otdrAMWTestPlan.getWavelength(LASER_1625));
      return selected;
   }

   /**
    * Returns an array of the wavelengths in the order specified by Arbitrary List,
    * padded with zeros to 10 elements.
    */
   int[] getWavelengthOrdered() { return listDataModel.getWavelengthOrdered(); }
   
   /**
    * Sets the Wavelength order based on the input array.  Zeros and wavelengths
    * which are not in the ArbitraryList are skipped.
    * @param  wl the wavelengths in the desired order
    */
   void setWavelengthOrdered(int wl[]) { listDataModel.setWavelengthOrdered(wl); }

   /**
    * Returns a list of the selected wavelengths which are currently in the Test Plan,
    * in the order in the ArbitraryList.
    */
   int[] getWavelengths() { return listDataModel.getWavelengths(); }
   
   ///////////////////////////////////////////////////////////////////////////////////////
   // renderer for ArbitraryList
   ///////////////////////////////////////////////////////////////////////////////////////
   class WlCellRenderer implements ListCellRenderer {
      private BigCheckBox tmpLabel = new BigCheckBox("label");
    
      public Component getListCellRendererComponent(
         JList list, 
         Object value,            // value to display
         int index,               // cell index
         boolean isSelected,      // is the cell selected
         boolean cellHasFocus)    // the list and the cell have the focus
      {
         // The cell component is the checkbox stored in the model, so its checked state is drawn
         // directly. Only its colours change to show list selection, with tmpLabel supplying the
         // default colours.
         BigCheckBox s = (BigCheckBox)value;
         if (isSelected) {
            s.setBackground(list.getSelectionBackground());
            s.setForeground(list.getSelectionForeground());
         } else {
            s.setBackground(tmpLabel.getBackground());
            s.setForeground(tmpLabel.getForeground());
         }
         return s;
      }
   }

   //////////////////////////////////////////////////////////////////////////////////////
   // data model for ArbitraryList
   //////////////////////////////////////////////////////////////////////////////////////
   static class WlDataModel extends AbstractListModel {
      /**
       * The two vectors are parallel: a checkbox and its wavelength always sit at the same index,
       * so every insert, remove and move is applied to both.
       */
      private Vector wlChkList;
      private Vector wlIntList;
      private final SetupTestWavelengthPanel wavelengthPanel;
      
      WlDataModel (SetupTestWavelengthPanel parent) {
         wavelengthPanel = parent;
         wlChkList = new Vector(4);
         wlIntList = new Vector(4);
      }
      
      // removes all wavelengths from the ArbitraryList
      public void clearWavelength() {
         int selectedIndex1 = wlChkList.size();
         wlChkList.removeAllElements();
         wlIntList.removeAllElements();
         int selectedIndex0 = wlChkList.size();
         fireIntervalRemoved(this, selectedIndex0,selectedIndex1);
      }

      // appends a wavelength checkbox to the ArbitraryList
      public void addWavelength(BigCheckBox chkBox, int intWl) {
         int selectedIndex0 = wlChkList.size();
         wlChkList.add(chkBox);
         wlIntList.add(new Integer(intWl));
         int selectedIndex1 = wlChkList.size();
         fireIntervalAdded(this, selectedIndex0,selectedIndex1);
      }
      
      // on checkbox selection changed
      // update repaints just one element in the ArbitraryList
      public void dataChanged (int indx) {
         fireContentsChanged(this, indx,indx);
      }
      
      // move selected display item 'up'
      public void moveSelectionUp (int indx) {
         // Moving the first entry up does nothing. After a move, the list selection follows the
         // item to its new row.
         if(indx == 0) return;
         
         BigCheckBox chkBox = (BigCheckBox)wlChkList.elementAt(indx);
         Integer intWl = (Integer)wlIntList.elementAt(indx);
         wlChkList.removeElementAt(indx);
         wlIntList.removeElementAt(indx);
         wlChkList.insertElementAt(chkBox, indx-1);
         wlIntList.insertElementAt(intWl, indx-1);
         int selectedIndex0 = 0; int selectedIndex1 = wlChkList.size();
         wavelengthPanel.wavelengthsList.setSelectedIndex(indx-1);
         wavelengthPanel.selectionChanged = false;
         fireContentsChanged(this, selectedIndex0,selectedIndex1);
      }
      
      // move selected display item 'down'
      public void moveSelectionDn (int indx) {
         // Moving the last entry down does nothing.
         if(indx == (wlChkList.size()-1)) return;
         
         BigCheckBox chkBox = (BigCheckBox)wlChkList.elementAt(indx);
         Integer intWl = (Integer)wlIntList.elementAt(indx);
         wlChkList.removeElementAt(indx);
         wlIntList.removeElementAt(indx);
         wlChkList.insertElementAt(chkBox, indx+1);
         wlIntList.insertElementAt(intWl, indx+1);
         int selectedIndex0 = 0; int selectedIndex1 = wlChkList.size();
         wavelengthPanel.wavelengthsList.setSelectedIndex(indx+1);
         wavelengthPanel.selectionChanged = false;
         fireContentsChanged(this, selectedIndex0,selectedIndex1);
      }
      
      // sort the display list based on the 'wlOrdered' array
      // zeros and wavelengths not in the list are skipped
      public void setWavelengthOrdered (int wlOrdered[])
      {
         int indx = 0;
         int adj = 0;
         for (int ii = 0; ii < wlOrdered.length; ii++) {
            // adj counts the entries skipped so far, so the target slot is ii-adj. For example,
            // list [1310,1550,1625] with wlOrdered [1550,0,1310,1625]: 1550 moves from index 1 to
            // 0, and the zero raises adj to 1. Then 1310 (index 1) and 1625 (index 2) already
            // match ii-adj and stay, giving [1550,1310,1625]. Listed wavelengths missing from
            // wlOrdered end up after the ordered ones, in their previous relative order.
            if(wlOrdered[ii]==0) { adj++; continue; }
            indx = wlIntList.indexOf(new Integer(wlOrdered[ii]));
            if(indx==-1)        { adj++; continue; }//invalid
            if(indx+adj==ii)    { continue; }       //in expected postiton
            
            BigCheckBox chkBox = (BigCheckBox)wlChkList.elementAt(indx);
            Integer intWl = (Integer)wlIntList.elementAt(indx);
            wlChkList.removeElementAt(indx);
            wlIntList.removeElementAt(indx);
            wlChkList.insertElementAt(chkBox, ii-adj);
            wlIntList.insertElementAt(intWl, ii-adj);
         }
         int selectedIndex0 = 0; int selectedIndex1 = wlChkList.size();
         fireContentsChanged(this, selectedIndex0,selectedIndex1);
      }
      
      //integer array, comprised of intWl elements
      public int[] getWavelengthOrdered () 
      {
         // The result always has 10 slots: list order first, zeros after. For example, list
         // [1550,1310] gives [1550,1310,0,0,0,0,0,0,0,0]. Entries past the tenth are not returned.
         int wlList[] = new int[10];
         for (int ii = 0; ii < wlList.length; ii++) {
            wlList[ii] = 0;
            if(ii<wlIntList.size()) {
               wlList[ii] = ((Integer)wlIntList.elementAt(ii)).intValue();
            }
         }
         return wlList;
      }
   
      public int[] getWavelengths () {
         Vector vWlList = new Vector(1);
         // Keeps list order and includes checked entries whether or not they are enabled.
         for (int ii = 0; ii < wlIntList.size(); ii++) {
            if(ii<wlIntList.size()) {
               BigCheckBox chkBox = (BigCheckBox)wlChkList.elementAt(ii);
               if (chkBox.isSelected()) {
                  vWlList.add(wlIntList.elementAt(ii));
               }
            }
         }
         int wlList[] = new int[vWlList.size()];
         for (int ii = 0; ii < vWlList.size(); ii++) {
            wlList[ii] = ((Integer)vWlList.elementAt(ii)).intValue();
         }
         return wlList;
      }

      public int getSize () { return wlChkList.size();     }
      public Object getElementAt (int ii) { return wlChkList.elementAt(ii); }
   } //class WlDataModel

} // class SetupTestWavelengthPanel

package com.telromex.cma5000.ont.ut.instrumentLTS;

import java.awt.Toolkit;

import javax.swing.table.AbstractTableModel;

/**
 * Table over P6 data. Each column is one wavelength and direction pair, and cells cannot be edited
 * through the table.
 */
class LTSTableModel extends AbstractTableModel {
  P6 p6 = null;
  
  private LTS instrument = null;
    
  public LTSTableModel(LTS inst) {
    // If P6 creation throws, the error is logged and p6 stays null.
    try {
	  instrument = inst;
      p6 = new P6();
    }
    catch (Exception e) {
      Log.log(e);
    }
  }

  /**
   * This constructor leaves instrument null.
   */
  public LTSTableModel(String filename) {
    try {
      p6 = new P6(filename);
    }
    catch (Exception e) {
      Log.log(e);
    }
  }

  public P6 getDataObject() {
    return p6;
  }



  // sets the DataObject of this model

  public void setDataObject(P6 dataObject) {
    p6 = dataObject;
    // Fires a structure change because the new data may have different columns.
    this.fireTableStructureChanged();
  }

  public int getColumnCount() {
    return p6.getColumnCount();
  }

  public Object getValueAt(int row, int col) {
    // Directions 0, 1 and 2 read the value stored at the column's wavelength. Any other direction
    // yields an empty DataStringObject.
    switch (p6.getColumnsInfo().getDirections()[col]) {
      case 0:
        return p6.getStringValueAt(p6.getColumnsInfo().getWavelengths()[col], 0, row);
      case 1:
        return p6.getStringValueAt(p6.getColumnsInfo().getWavelengths()[col], 1, row);
      case 2:
        return p6.getStringValueAt(p6.getColumnsInfo().getWavelengths()[col], 2, row);
      default:
        break;
    }
    return new DataStringObject();
  }

  // sets the value of the cell in row,column
  public void setValueAt(Object value, int row, int col) {
    // get direction and wavelength of the column

    int direction = p6.getColumnsInfo().getDirections()[col];
    int wavelength = p6.getColumnsInfo().getWavelengths()[col];
    switch (direction) {
      case 0:
      case 1:
        // Only directions 0 and 1 are stored; 2 beeps instead. Listeners are notified in every
        // case.
        p6.setValueAt(wavelength, direction, row, (DataObject)value);
        break;
      case 2:
        // do not allow roundtrip to be set
        Toolkit.getDefaultToolkit().beep();
        break;
      default:
        break;
    }
    this.fireTableDataChanged();
  }

  // returns the type of object of each element in a particular column

  public Class getColumnClass(int columnIndex) {
    return DataObject.class;
  }

  // returns the number of rows in the table

  public int getRowCount() {
    // Row count comes from p6.getMaxRowCount(), so shorter columns are padded in the view.
    return p6.getMaxRowCount();
  }

  // Returns the first row holding data, or -1 if none
  int getFirstRowWithData() {
  	int rowCount = getRowCount();
  	int columnCount = p6.getColumnCount();
  	int firstRowWithData = -1;
    // Stops at the first row where any column has a non-zero type. The cast requires getValueAt to
    // return DataStringObject.
    for (int i = 0; i < rowCount; i++) {
      for (int j = 0; j < columnCount; j++) {
        int type = ((DataStringObject)getValueAt(i, j)).getType();
        if (type != 0) {
          firstRowWithData = i;
          break;
        }
      }
      if (firstRowWithData != -1){
        break;
      }
    }
    return firstRowWithData;
  }

  // Returns the last row holding data, or -1 if none
  int getLastRowWithData() {
  	int rowCount = getRowCount();
  	int columnCount = p6.getColumnCount();
  	int lastRowWithData = -1;
    // Scans every row, so the last row with any non-zero type wins.
    for (int i = 0; i < rowCount; i++) {
      for (int j = 0; j < columnCount; j++) {
        int type = ((DataStringObject)getValueAt(i, j)).getType();
        if (type != 0) {
          lastRowWithData = i;
        }
      }
    }
    return lastRowWithData;
  }

  // returns whether the cell at row, column is editable

  public boolean isCellEditable(int row, int col) {
    return false;
  }

  // returns the name of a column

  public String getColumnName(int columnIndex) {
    // Column names are the index as text, e.g. column 3 is "3".
    return "" + columnIndex;
  }


}

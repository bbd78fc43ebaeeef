package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 *  Trace event panel displays the table portion of the TraceAnalysisPanel.
 *
 */
public class TraceEventPanel extends JPanel 
implements 
OTDRPropertyListener,
T6Listener,
ListSelectionListener,
MouseListener
{
    /**
     * Caps the panel height at three rows; more rows scroll.
     */
    private static final int    MAX_VISIBLE_ROWS                    = 3;

	private boolean 			editable								= false;
    /**
     * curDistKM and selectClosest carry state from cyclePrimary to the next setTrace call.
     */
    private double              curDistKM                           = 0.;
    private boolean             selectClosest                       = false;
    private Vector              listeners                           = new Vector(1);

    // JTable column number constants
    private static final int    COL_NUMBER                          = 0;
    private static final int    COL_TYPE                            = 1;
    private static final int    COL_DIST_UNIT                       = 2;
    private static final int    COL_LOSS_DB                         = 3;
    private static final int    COL_CUMM_LOSS                       = 4;
    private static final int    COL_REFL                            = 5;
    private static final int    COL_DB_KM                           = 6;
    private static final int    COL_SPAN_LOSS                       = 7;
    private static final int    COL_COMMENTS                        = 8;
    private static final int    NUM_COLS                            = 9;

    // JTable row height
    private static final int    TBL_ROW_HGT                         = 30;
    // JTable minimum size
    private static final Dimension MIN_SIZE                         = new Dimension(
                                                                            0,
                                                                            TBL_ROW_HGT);

    private String              columnName[];
    private AbstractTableModel  model;
    /**
     * Empty until the first trace arrives, so the model reports zero rows.
     */
    private Object[][]          data                                = new Object[0][];
    private double[]            dist_KM;
    private int[]               eventMkrTypes;                                                                    
    private double              lossValues[];
    private otdrBase     instrument;
    private T6                trace                               = null;
    private JTable              tblAnalysis;
    private FasEvent []         fasEvents                           = null;
    private int                 curSelectedRow                      = -1;

        
    /**
     *  Constructor.
     *
     *  @param  instrument      instrument
     */
    public TraceEventPanel(otdrBase instrument)
    {
        super();

        this.instrument                = instrument;

        // Configure panel
        setLayout(new BorderLayout());

        // Define columm names; distance column name depends on units
        String unit_symbol = getDistanceColumnLabel();
        // Built before the table, since the JTable constructor reads column names from the model.
        columnName = new String[]
        {
            otdrBaseRes.getStringResource("TEVNT0"),        // #
            otdrBaseRes.getStringResource("TEVNT1"),        // Type
            unit_symbol,                                    // Distance (km, kft, mi)
            otdrBaseRes.getStringResource("TEVNT4"),        // Loss dB
            otdrBaseRes.getStringResource("TEVNT9"),        // Cumulative Loss db
            otdrBaseRes.getStringResource("TEVNT5"),        // Reflectance dB
            otdrBaseRes.getStringResource("TEVNT6"),        // dB/km
            otdrBaseRes.getStringResource("TEVNT7"),        // Loss Span
            otdrBaseRes.getStringResource("TEVNT8")         // Comments
        };

        // Create table model
        model                           = new eventTableModel(this);

        // Create table (use JTables in Java2)
        tblAnalysis                     = new ForceSelectionTable(
                                                this, 
                                                model);
        // Single selection keeps one event row selected, matching the single dist_KM value sent to
        // listeners.
        tblAnalysis.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblAnalysis.setDefaultRenderer(
                Object.class, 
                new cellRenderer(this));
        tblAnalysis.setRowHeight(TBL_ROW_HGT);

        // Set the column widths
        TableColumnModel cm             = tblAnalysis.getColumnModel();
        // Widths are set by model index and follow the COL_ constants, so the constants must stay
        // in column order.
        cm.getColumn(COL_NUMBER).setPreferredWidth(15);
        cm.getColumn(COL_TYPE).setPreferredWidth(25);
        cm.getColumn(COL_DIST_UNIT).setPreferredWidth(88);
        cm.getColumn(COL_LOSS_DB).setPreferredWidth(78);
        cm.getColumn(COL_CUMM_LOSS).setPreferredWidth(100);
        cm.getColumn(COL_REFL).setPreferredWidth(108);
        cm.getColumn(COL_DB_KM).setPreferredWidth(86);
        cm.getColumn(COL_SPAN_LOSS).setPreferredWidth(100);
        cm.getColumn(COL_COMMENTS).setPreferredWidth(96);

        tblAnalysis.getSelectionModel().addListSelectionListener(this);
        tblAnalysis.addMouseListener(this);
        // Add scrollbar to JTable
        JScrollPane scrollPane          = new JScrollPane(tblAnalysis);

        // -> Configure horizontal scrollbar
        JScrollBar hsb                  = new HorizontalScrollBar(this, JScrollBar.HORIZONTAL);
        hsb.setRequestFocusEnabled(false);
        // -> Configure vertical scrollbar
        JScrollBar vsb                  = new VerticalScrollBar(this, JScrollBar.VERTICAL);
        vsb.setRequestFocusEnabled(false);
        scrollPane.setHorizontalScrollBar(hsb);
        scrollPane.setVerticalScrollBar(vsb);
        scrollPane.setMinimumSize(MIN_SIZE);
        scrollPane.setPreferredSize(MIN_SIZE);
        add(scrollPane, BorderLayout.CENTER);
        // The instrument follows the selected event (its current event).
        addEventTableListener(instrument);
    }

    // Listen for any change in selection
    public void valueChanged(
        ListSelectionEvent    e)
    {
        // Returns -1 when the selection is cleared; eventSelected then does nothing.
        int row = tblAnalysis.getSelectedRow();
        if (curSelectedRow != row) // don't notify if same row is selected again
        {
            curSelectedRow = row;
            eventSelected(true);        
        }
    }
    // Mouse listener
    public void mouseClicked(MouseEvent e)
    {
    }
    public void mousePressed(MouseEvent e)
    {
        // Only presses on the table itself open the comment editor.
        if (!e.getSource().equals(tblAnalysis)) return;
        
        Point pt = e.getPoint();
        
        // Converted to the model index so the comments column is still found if columns are
        // reordered.
        if (tblAnalysis.convertColumnIndexToModel(tblAnalysis.columnAtPoint(pt)) == COL_COMMENTS)
        {
            instrument.editFasEvent(pt);
        }
    }
    public void mouseReleased(MouseEvent e)
    {
    }
    public void mouseEntered(MouseEvent e)
    {
    }
    public void mouseExited(MouseEvent e)
    {
    }
        
	public boolean isEditable()
	{
		return editable;
	}
	
	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

    /**
     *  Cycle primary event.
     */
    public void cyclePrimary()
    {
        // Remembers the current event's distance (0 km if none) so the next setTrace can select
        // the nearest event on the new primary. The flag is dropped again if no cycle took place.
        selectClosest                   = true;
        curDistKM = 0;
        FasEvent curEvent               = instrument.getCurrentFASEvent();
        
        if (curEvent != null)
        {
            curDistKM = curEvent.getDistanceKM();
        }           
         
        if (!instrument.cyclePrimary())
        {
            selectClosest               = false;
        }	
    }

    // ///////////////////////////////////////////////
    //
    //   For listening to property changes
    //
    // ///////////////////////////////////////////////
    
    /**
     * Something in the property set has changed.
     *
     *  @param  ope     contains the changed property information
     */
    public void otdrPropertyChange(OTDRPropertyEvent ope)
    { 
        switch(ope.getType())
        {
        // Units have changed - redraw table
        case OTDRPropertyEvent.DISTANCE_UNITS_CHANGE:
            // The new label is set before the structure change, because the table rebuilds its
            // headers from getColumnName.
            refreshUnits();
            columnName[COL_DIST_UNIT]   = getDistanceColumnLabel();
            model.fireTableStructureChanged();
            break;
        default:
            break;
        }
    }

    /**
     *  Select an event in the table.  NOTE: events start at 1, selected row
     *  starts at zero (see the data[][] array).
     *
     *  @param  fe      an event
     */
    void setSelectedEvent(
        FasEvent    fe)
    {
        setSelectedEvent(fe.getIndex() - 1);
    }
        
    /**
     *  Select the event closest to a linear distance in km.
     *
     *  @param  distKM  distance to find event close to
     */
    void setClosestEventSelected(
        final double    distKM)
    {
        setSelectedEvent(getClosestEventIndex(distKM));
    }

    /**
     *  Select the next event.
     *
     *  @param  forward
     */
    public void nextEvent(
        boolean     forward)
    {
        final int last                  = tblAnalysis.getRowCount() - 1;
        // With one row or none there is nothing to step to.
        if (last <= 0)
        {
            return;
        }
        final int current               = tblAnalysis.getSelectedRow();
        if (forward)
        {
            // Stepping wraps around: forward from the last row goes to row 0, and back from row 0
            // goes to the last row.
            setSelectedEvent(
                (current == last)
                    ? 0
                    : current + 1);
        }
        else
        {
            setSelectedEvent(
                    (current == 0)
                        ? last
                        : current - 1);
        }
    }
        
    // ///////////////////////////////////////////////
    //
    //   For listening to T6 events
    //
    // ///////////////////////////////////////////////

    /**
     *  T6 event
     *
     *  @param  t6_event
     */
    public void T6Changed(T6Event t6_event)
    {
        if (trace == null) return;
                
        boolean update = false;
        
        // Handle events that affect the display
        switch(t6_event.getType())
        {        
        case T6Event.ANALYSIS:
        case T6Event.FIBER_TYPE:
            // Only changes to the trace shown here trigger a reload.
            update |= t6_event.getT6().getTraceID() == trace.getTraceID();
            break;
        case T6Event.LIVE_CONVERT:
            update |= t6_event.getT6().getTraceID() == trace.getTraceID();
            break;
        case T6Event.SHIFT_CHANGE:
            update |= t6_event.getT6().getTraceID() == trace.getTraceID();
            break;
        }

        if (update)
        {
            refresh();
        }
        // An ANALYSIS event also moves the selection to its event index, whether or not its trace
        // matched. Event index 1 is row 0.
        if (t6_event.getType() == T6Event.ANALYSIS)       
        {
            setSelectedEvent(t6_event.getFasEventIndex() - 1);   
        }
    }
    
    /**
     * set the trace 
     * @param t6 the trace object to set
     */
    public void setTrace(T6 t6) 
    {
        // A null trace clears the table. A non-null one is reloaded, then either the event nearest
        // the remembered distance or row 0 is selected.
        trace = t6;
        if (trace == null)
            reset();
        else
        {
            refresh();
            if (selectClosest)
            {
                setClosestEventSelected(curDistKM);
            }
            else
            {
                setSelectedEvent(0);
            }
            // selectClosest applies to a single trace change only.
            selectClosest               = false;
        }
    }
        
        
    // ///////////////////////////////////////////////
    //
    //   P R I V A T E   
    //
    // ///////////////////////////////////////////////
        
    /**
     *  Handle selection of event
     *
     *  @param  selectionChanged    whether the user changed the selection
     */
    private void eventSelected(
        boolean             selectionChanged
        )
    {
        int i = tblAnalysis.getSelectedRow();
        if (i < 0) return;

        // - notify we have selected an event
        fireEventSelected(dist_KM[i], selectionChanged);
            
        int last                        = tblAnalysis.getRowCount() - 1;
        // Scrolling to the neighbouring rows keeps one row of context above and below the selected
        // row where one exists.
        if (i == last || i == 0)
        {
            // Last or first row selected; make it fully visible
            tblAnalysis.scrollRectToVisible(tblAnalysis.getCellRect(i, 0, false));
        }
        else
        {
            if (i < last)
            {
                // Not last row selected; make next row fully visible
                tblAnalysis.scrollRectToVisible(tblAnalysis.getCellRect(i + 1, 0, false));
            }
                
            if (i > 0)
            {
                // Not first row selected; make previous row fully visible
                tblAnalysis.scrollRectToVisible(tblAnalysis.getCellRect(i - 1, 0, false));
            }
        }
    }
        
    /**
     * @return the selected fasevent 
     */
    private FasEvent getSelectedFasEvent()
    {
        FasEvent result                 = null;
        int i = tblAnalysis.getSelectedRow();

        if (fasEvents != null && i != -1)
        {
            // Row i shows event i + 1, because event 0 is not listed. For example, row 0 returns
            // fasEvents[1].
            result                       = fasEvents[i + 1];
        }

        return result;
    }

    /**
     *  Set the ith row to be highlighted (silently if not visible).
     *
     *  @param  i       row number
     */
    private void setSelectedEvent(
        final int   i)
    {
        // A table that is not yet showing is selected later on the event queue, after it has been
        // laid out.
        if (tblAnalysis.isShowing())
        {
            try
            {
                // Set selected event
                tblAnalysis.setRowSelectionInterval(i, i);
            }
            catch (IllegalArgumentException iae)
            {
                // ok, nothing to select
            }
        }
        else
        {
            // Table not showing yet; defer the selection to the event queue
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        tblAnalysis.setRowSelectionInterval(i, i);
                    }
                    catch (IllegalArgumentException iae)
                    {
                        // ok, nothing to select
                    }
                }        
            });
        }
    }

    /**
     *  Reset table.
     */
    private void reset()
    {
        // Listeners are told the table is empty and are given one row height as the panel height.
        data                            = new Object[0][];
        dist_KM                         = new double[0];
        eventMkrTypes                   = new int[0];
        lossValues                      = new double[0];
        model.fireTableDataChanged();
        fireTableUpdated(TBL_ROW_HGT, dist_KM, eventMkrTypes);
    }
    
    /**
     *  Refresh table units.
     */
    private void refreshUnits()
    {   
        if (trace == null) return;

                
        fasEvents = trace.getFasEvents();
        
        if (fasEvents == null) return;
        // Distances are rewritten in place only while the row count still matches the event count;
        // otherwise the next refresh rebuilds everything.
        if (data.length != fasEvents.length - 1)
            return;
        
        for (int ix1 = 0; ix1 < data.length; ix1++)
        {
            data[ix1][COL_DIST_UNIT]   = fasEvents[ix1 + 1].getDistance(); 
        }
                
        model.fireTableDataChanged();
    }

    /**
     *  Load events into table.
     */
    private void refresh()
    {
        // Get events
        fasEvents                       = trace.getFasEvents();
        if (fasEvents == null)
        {
            // No events yet; do a reset of table data
            reset();
            return;
        }

        final int eventsCount           = fasEvents.length;
        // A single event, or none, leaves the table empty, because event 0 is never shown.
        if (eventsCount <= 0)
        {
            data                        = new Object[0][];
            dist_KM                     = new double[0];
            eventMkrTypes               = new int[0];
            lossValues                  = new double[0];
        }
        else
        {
            // The first event is not shown in the table
            data                        = new Object[eventsCount - 1][NUM_COLS];
            dist_KM                     = new double[eventsCount - 1];
            eventMkrTypes               = new int[eventsCount - 1];
            lossValues                  = new double[eventsCount - 1];

            for (int ix1 = 0; ix1 < eventsCount - 1; ix1 += 1)
            {
                // Row numbers start at 1, matching each event's index.
                data[ix1][COL_NUMBER]   = "" + (ix1 + 1); 
                data[ix1][COL_TYPE]     =  fasEvents[ix1 + 1].getTableImage();
                data[ix1][COL_DIST_UNIT]   = fasEvents[ix1 + 1].getDistance(); 
                data[ix1][COL_LOSS_DB]  = fasEvents[ix1 + 1].getLossFlagged();
                data[ix1][COL_CUMM_LOSS]   = fasEvents[ix1 + 1].getCumulativeLoss();
                data[ix1][COL_REFL]     = fasEvents[ix1 + 1].getReflectanceFlagged();
                data[ix1][COL_DB_KM]    = fasEvents[ix1 + 1].getLossPerKM();
                data[ix1][COL_SPAN_LOSS]   = fasEvents[ix1 + 1].getSpanLoss();
                data[ix1][COL_COMMENTS]    = fasEvents[ix1 + 1].getComment();
                dist_KM[ix1]            = fasEvents[ix1 + 1].getDistanceKM();
                eventMkrTypes[ix1]      = fasEvents[ix1 + 1].getGraphMarkerType();
                // End events count as zero loss, so they are never shown in red.
                lossValues[ix1]         = (fasEvents[ix1 + 1].isEnd())
                                            ? 0.
                                            : fasEvents[ix1 + 1].
                                            getLossValue();
            }
        }
                
        int curRow                      = tblAnalysis.getSelectedRow();
        // Keeps the previous row within the new table: with 5 events there are 4 rows, so the last
        // row is 3. An empty table clamps to 0, which selects nothing.
        if (curRow > eventsCount - 2) curRow = eventsCount - 2;
        if (curRow < 0) curRow = 0;

        // Data is replaced before notifying the model so that getRowCount and getValueAt see the
        // new arrays.
        model.fireTableDataChanged();

        // Set height of events panel to appear to contain three lines (or less)
        int tableHeight = tblAnalysis.getTableHeader().getHeight() + TBL_ROW_HGT
            * Math.min(data.length, MAX_VISIBLE_ROWS);
        fireTableUpdated(tableHeight, dist_KM, eventMkrTypes);
        // Set the row selection
        setSelectedEvent(curRow);       
    }
    
    /**
     *  Get column header for the distance measurement.
     *
     *  @return column header
     */
    private String getDistanceColumnLabel()
    {
        return MessageFormat.format(otdrBaseRes.getStringResource("TEVNT3"),
                instrument.getProperties().getCurrentDistanceShortUnit());
    }
        
    /**
     *  Returns the row of the event which has the closest linear distance in
     *  km to a supplied distance in km.
     *
     *  @param  distKM      distance in km
     */
    private int getClosestEventIndex(
        final double    distKM)
    {
        int result                      = 0;
            
        // Starts at 1000 km, so only events closer than that can replace row 0.
        double ed, minDelta             = 1000.;

        // Find closest event (first row if none within 1000 km)
        for (int ix1 = 0; ix1 < dist_KM.length; ix1 += 1)
        {
            ed                          = Math.abs(dist_KM[ix1] - distKM);
            // A strict comparison keeps the earlier row when two events are equally close. With no
            // rows, 0 is returned.
            if (ed < minDelta)
            {
                minDelta                = ed;
                result                  = ix1;
            }
        }

        return result;
    }
        
        
    // ///////////////////////////////////////////////////////////////////
    //
    //    E V E N T S
    //
    // ///////////////////////////////////////////////////////////////////


    /**
     *  Notify listeners that an event has been selected.
     *
     * @param distance @see EventTableEvent
     * @param selectionChanged @see EventTableEvent
     */
    private void fireEventSelected(
        double  distance,
        boolean selectionChanged)
    {
        int len                         = listeners.size();
        // Null when nothing is selected or no events are loaded.
        FasEvent fe                     = getSelectedFasEvent();
        EventTableEvent ete             = new EventTableEvent(
                                            this,
                                            fe,
                                            distance,
                                            selectionChanged);
        EventTableListener l;
        for (int ix1 = 0; ix1 < len; ix1++)
        {
            l                           = (EventTableListener) listeners.get(ix1);
            l.eventSelected(ete);
        }
    }


    /**
     *  Notify listeners that the event table has been updated.
     *
     * @param tableHeight @see EventTableEvent
     * @param distance_kms @see EventTableEvent
     * @param mkr_types @see EventTableEvent
     */
    private void fireTableUpdated(
        int tableHeight, 
        double [] distance_kms,
        int [] mkr_types)
    {
        int len                         = listeners.size();
        
        EventTableEvent ete             = new EventTableEvent(
                                            this,
                                            null,
                                            distance_kms.length,
                                            tableHeight,
                                            distance_kms,
                                            mkr_types);
        EventTableListener l;
        for (int ix1 = 0; ix1 < len; ix1++)
        {
            l                           = (EventTableListener) listeners.get(ix1);
            l.eventTableUpdated(ete);
        }
    }

    /**
     * Null listeners are ignored. The same listener added twice is notified twice.
     */
    synchronized void addEventTableListener(
        EventTableListener    il)
    {
        if (il != null)
            listeners.add(il);
    }

    synchronized void removeEventTableListener(
        EventTableListener    il)
    {
        if (il != null)
            listeners.remove(il);
    }
        
    /// /////////////////////////////////////////////////////////////////////////
    //
    //   Inner table model
    //
    /// /////////////////////////////////////////////////////////////////////////
    
    // Inner class to provide model
    static class eventTableModel extends AbstractTableModel
    {
        private final TraceEventPanel     panel;   
        eventTableModel(TraceEventPanel panel)
        { 
            super();
            this.panel              = panel;
        }

        public String getColumnName(
            int     c)
        {
            return panel.columnName[c];
        }

        public Class getColumnClass(
            int     c)
        {
            try
            {
                // The first row's value decides the column class, and so the renderer used for the
                // whole column. A null cell there falls back to String.
                return panel.data[0][c].getClass();
            }
            catch (NullPointerException npe)
            {
                return String.class;
            }
        }
        
        public int getColumnCount()
        {
            return panel.columnName.length;
        }

        public int getRowCount()
        {
            return panel.data.length;
        }

        /**
         *  Cells are never edited in place.
         */
        public boolean isCellEditable(
            int     r,
            int     c)
        {
            if (!panel.isEditable())
                return false;
            return false;
        }

        public Object getValueAt(
            int     r,
            int     c)
        {
             return panel.data[r][c];
        }

    }

    // Inner class to provide cell rendering
    static class cellRenderer extends DefaultTableCellRenderer
    {
        private final TraceEventPanel     panel;      
        
        cellRenderer(TraceEventPanel panel)
        { 
            super();
            this.panel              = panel;
        }

        /**
         * Render a table cell
         */
        public Component getTableCellRendererComponent(
            JTable table, 
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column)
        {
            // The renderer component is shared by all cells, so alignment and colour are set on
            // every call. Otherwise a previous cell's red text would carry over.
            super.getTableCellRendererComponent(table,
                                                value,
                                                isSelected,
                                                hasFocus,
                                                row,
                                                column);

            // Align the comment column to the left; others right
            if (table.convertColumnIndexToModel(column) == COL_COMMENTS)
            {
                setHorizontalAlignment(JLabel.LEFT);
            }
            else
            {
                setHorizontalAlignment(JLabel.RIGHT);
            }

            // Show losses above threshold in red text
            if ((table.convertColumnIndexToModel(column) == COL_LOSS_DB) &&
                (panel.lossValues[row] > panel.instrument.getProperties().getThresholdPassFail()))
            {
                setForeground(Color.red);
            }
            else
            {
                setForeground(Color.black);
            }
                
            return this;
        }    
    }
        
    // ///////////////////////////////////////////////////////////////////
    //
    //    I N N E R   C L A S S E S
    //
    // ///////////////////////////////////////////////////////////////////
        
    /**
     *  Override the JTable to make it never receive focus cycle and to not
     *  allow extended selections.
     */
    static class ForceSelectionTable extends JTable
    {
        private final TraceEventPanel     panel;   
        ForceSelectionTable(
            TraceEventPanel   panel, 
        	AbstractTableModel      model)
        {
            super(model);
            this.panel                  = panel;
            super.setRequestFocusEnabled(false);
        }

        public boolean isFocusTraversable()
        {
            return false;
        }
        
        public void setRequestFocusEnabled()
        {
            // nothing
        }

        /**
         *  Handles all selections.  If not extended then fire change event.
         */
        public void changeSelection(
            int     rowIndex,
            int     columnIndex,
            boolean toggle,
            boolean extend)
        {
            // Extended selections are ignored entirely, so only single rows can be selected.
            if (extend)
            {
                return;
            }
        
            super.changeSelection(rowIndex, columnIndex, toggle, extend);

            // A click on a row, even the one already selected, notifies listeners with
            // selectionChanged false. valueChanged skips an unchanged row, so this is what reports
            // a repeat click.
            if (rowIndex == getSelectedRow() &&
                !toggle && !extend)
            {
                panel.eventSelected(false);
            }         
        }

    }

}

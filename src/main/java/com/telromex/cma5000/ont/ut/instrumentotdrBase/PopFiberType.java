package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//  Contains a list of fiber types from which an individual can be picked,
//  or which can be dismissed using the "Cancel" button or by clicking
//  on a fiber type.
public class PopFiberType extends PopScreen implements ListSelectionListener, ActionListener
{
	private JList listFibers;
	private JButton btnCancel;
	private int currentFiber;
	private FiberType selectedFiberType;
	private int selectedFiberIndex;

//  RETURN VALUES for getSelectedFiberIndex()
	static final short  CANCELLED = -2;

	// Set up the list and buttons; display the fiber type that is currently in use
	public PopFiberType( Vector fiberTypes, int currentFiber )
	{
		this.currentFiber = currentFiber;
		this.selectedFiberIndex = CANCELLED;
		this.selectedFiberType = null;
		// create a panel for the list of fiber types and a "Select fiber type" heading
		FiberTypeScrolledList scrollListFibers
			= new FiberTypeScrolledList( this, fiberTypes, currentFiber );
		
		// Fixed size so the list shows its three visible rows in a wide enough pane.
		scrollListFibers.setPreferredSize(new Dimension(350, 120));
		
		listFibers = scrollListFibers.listFibers;
		listFibers.addListSelectionListener( this );
		JPanel panelFibers = new JPanel( new BorderLayout() );
		panelFibers.add( new PLabel( this, otdrBaseRes.getStringResource( "IORBSC02" ), SwingConstants.CENTER ), BorderLayout.NORTH );
		panelFibers.add( scrollListFibers );
		panelFibers.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );

		// create cancel button
		btnCancel = new PButton(this, otdrBaseRes.getStringResource( "L16" ));
		btnCancel.addActionListener( this );

		// Place the fiber type list in the popup dialog
		getContentPane().setLayout( new BorderLayout() );
		getContentPane().add(panelFibers, BorderLayout.CENTER);
		getContentPane().add(btnCancel, BorderLayout.SOUTH);
        
        pack();
		
		center(CENTERED_SCREEN);
	}
	
	// respond to button clicks
	public void actionPerformed( ActionEvent e )
	{
		if (e.getSource() == btnCancel)
		{
			selectedFiberIndex = CANCELLED;
			dispose();
		}
	}
	
	// return the selected fiber index; if the fiber type hasn't changed, return CANCELLED
	public int getSelectedFiberIndex()
	{
		// Picking the fiber already in use is reported the same way as cancelling.
		return (selectedFiberIndex == currentFiber) ? CANCELLED : selectedFiberIndex;
	}

	public FiberType getSelectedFiberType() 
	{
		return selectedFiberType;
	}

	// need to override ListSelectionListener.valueChanged() to obtain the selected fiber type
	public void valueChanged(ListSelectionEvent e)
	{
		// Index -1 arrives while the selection is cleared and is ignored.
		if (listFibers.getSelectedIndex() != -1)
		{
			selectedFiberIndex = listFibers.getSelectedIndex();
			selectedFiberType = (FiberType)listFibers.getSelectedValue();
                        
			// Choosing the current fiber through the keyboard keeps the dialog open; a mouse
			// release on any row closes it anyway.
			if (selectedFiberIndex != currentFiber)
				dispose();
		}
	}
	
	///////////  Inner classes  ///////////
	static class FiberTypeScrolledList extends JScrollPane
	{
		JList listFibers;

		FiberTypeScrolledList(final PopFiberType owner, final Vector fiberTypes, final int currentFiber)
		{
			super(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			// PList is an inner class of the owner, so it is created through the owner instance.
			setViewportView( listFibers = owner.new PList() );

			listFibers.addMouseListener( new MouseAdapter() 
				{
					public void mouseReleased( MouseEvent e ) 
					{
						int index = listFibers.locationToIndex( e.getPoint() );
						if ( index >= 0 )
							owner.dispose();
					}
				}	);
			
			listFibers.setVisibleRowCount(3);
	
			// With no fiber types nothing can be selected; only Cancel closes the dialog, and the
			// selected type stays null.
			if ( (fiberTypes == null) || (fiberTypes.size() == 0) )
				listFibers.disable();
			else
			{	listFibers.setListData( fiberTypes );
				// Runs after the constructor returns. Selecting currentFiber triggers
				// valueChanged, but since the index equals currentFiber the dialog is not
				// disposed. currentFiber must be -1 or a valid index into fiberTypes.
				SwingUtilities.invokeLater(
					new Runnable() { public void run()
                        { if ( currentFiber != -1 )
						listFibers.setSelectedValue( fiberTypes.get( currentFiber ), true );  }  }
				);  }  }
	}
}

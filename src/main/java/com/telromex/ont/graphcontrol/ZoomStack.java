/*
 * Keeps a last-in-first-out history of view extents for a GraphControl: push stores extents at
 * index 0, and pop passes the newest entry to setLogView before discarding it.
 */
package com.telromex.ont.graphcontrol;

import java.util.Vector;

public class ZoomStack
{
	private Vector stack = new Vector( 5 );
	private GraphControl graphControl;

	public ZoomStack( GraphControl graphControl )
	{
		this.graphControl = graphControl;
	}

	public int getDepth()
	{
		return stack.size();
	}

	public void clear()
	{
		stack.removeAllElements();
	}

	public void pop()
	{
		// Popping an empty stack does nothing, leaving the view unchanged.
		if( stack.size() == 0 )
			return;
		Zoom state = (Zoom)stack.get( 0 );
		graphControl.setLogView( state.xStart, state.xStop, state.yStart, state.yStop );
		stack.removeElementAt( 0 );
	}

	void push(double xStart, double xStop, double yStart, double yStop)
	{
		// Index 0 is the top, so pop always restores the latest push.
		stack.insertElementAt(new Zoom(xStart, xStop, yStart, yStop), 0);
	}

	private class Zoom
	{
		private double xStart;
		private double xStop;
		private double yStart;
		private double yStop;

		Zoom(double xStart, double xStop, double yStart, double yStop)
		{
			this.xStart = xStart;
			this.xStop  = xStop;
			this.yStart = yStart;
			this.yStop  = yStop;
		}
	}
}

/*
 * A bay adapter panel that adds a "viewers" toolbar with one button for each running viewer
 * instrument. The constructor registers the panel with the main frame as an instrument manager
 * listener. stateChanged then adds or removes a ViewerButton for each instrument created or
 * destroyed. A click on one of those buttons comes back through actionPerformed and brings that
 * instrument to the foreground. Resize places the labels, the scrolling bar and a centred row of
 * system buttons. The "Viewers Bar" label and its scroll pane stay hidden while the bar is empty.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

public class BayAdapterPanel2 extends BayAdapterPanel implements InstrumentManagerListener
{
	/**
	 * Starts empty, and Resize lays out a button row only when this array has entries.
	 */
	private BayAdapterButton[] sysBtns = new BayAdapterButton[0];
	private JToolBar barViewers;
	private	JScrollPane scrollPane;
	private	JLabel lbl = new JLabel(Res.getStringResource("AVPRT10")); //Viewers Panel
	private	JLabel lbl2;

	public BayAdapterPanel2(int[] plugInIDs)
	{
		super(plugInIDs,null);

		lbl.setFont(lbl.getFont().deriveFont(Font.BOLD, 22.0f));
		lbl.setForeground(Color.white);
		this.add(lbl,null);

		lbl2 = new JLabel(Res.getStringResource("AVPRT11")); //Viewers Bar
		lbl2.setFont(lbl2.getFont().deriveFont(Font.BOLD, 22.0f));
		lbl2.setForeground(Color.white);
		lbl2.setVisible(false);
		this.add(lbl2,null);

		// The toolbar sits inside a scroll pane that scrolls only horizontally, so a long row of
		// viewer buttons scrolls sideways instead of growing the panel.
		barViewers = new JToolBar(JToolBar.HORIZONTAL);
		barViewers.setFloatable(false);
		scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.getViewport().add(barViewers);
		scrollPane.setVisible(false);
		this.add(scrollPane,null);
		CMA5000.getMainFrame().addInstrumentManagerListener(this);
	}

	/**
	 * Reuses the superclass layout, then sets fixed bounds for this panel's own parts and
	 * re-enables every control.
	 */
	public void Resize()
	{
		super.Resize();
		int bty = 0;
		if(icon != null){
			bty = y_offset + icon.getIconHeight();
		}
		// The row is centred between the icon bottom and the panel bottom, then clamped to fit.
		// For example, an icon bottom of 100 and a height of 600 give bty = (100+600-51)/2 = 324.
		// The length check also avoids dividing by zero below.
		if(CMA5000.getMainFrame().getFrameMode() != MainFrame.UPGRADE_MODE && sysBtns.length > 0){
			//center the row of system buttons
			bty = (bty+getHeight()-51)/2;
			if((bty + 51) > getHeight()){
				bty = getHeight() - 51;
			}
			// The 698-pixel row is split evenly with integer division. Four buttons get 174 pixels
			// each, and on a 1000-pixel-wide panel the row starts at x = 151.
			int w = 698/sysBtns.length;
			int btx = (getWidth()-698)/2;
			for(int i = 0;i < sysBtns.length;i++){
				sysBtns[i].setDefaultBounds(new Rectangle(btx,bty,w,51));
				btx += w;
			}
		}
		scrollPane.setBounds(25,545,960,130);
		lbl.setBounds(65,20,300,40);
		lbl2.setBounds(30,515,200,40);
		setEnabledAll(true);
		this.invalidate();
		this.repaint();
	}

	/**
	 * Ids that match no button are ignored, and a matching button is expected to be a
	 * BayAdapterButton.
	 */
	void FlashStatus(int id, boolean attnRequest, boolean testRunning)
	{
		JButton button = getButton(id);
		if (button != null) {
			((BayAdapterButton)button).bayAdapterLabel.FlashStatus(attnRequest,testRunning);
		}
	}

	/**
	 * Viewer buttons are handled here, and every other source goes to the superclass handler.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		if(ae.getSource() instanceof ViewerButton){
			System.err.println("~~~~~~~~~~~~ ViewerButton pressed ~~~~~~~~~~~~~");
			Instrument inst = ((ViewerButton)ae.getSource()).instrument;
			CMA5000.getMainFrame().setForegroundInstrument(inst);
		}
		else{
			super.actionPerformed(ae);
		}
	}

	static class ViewerButton extends JButton
	{
		private Instrument instrument;
		private final BayAdapterPanel2 owner;
		public ViewerButton(BayAdapterPanel2 panel,Instrument inst,int index)
		{
			owner = panel;
			setIcon(inst.getIcon());
			setText(inst.getTitle());
			instrument = inst;
		}
	}

	/**
	 * Only instruments with plugin id -1, other than the status instrument, get a button. On
	 * destruction, the first button whose instrument equals the event's instrument is removed.
	 */
	public void stateChanged(InstrumentManagerEvent event)
	{
		//Add button to viewers bar if it is not a sandbox instrument
		if(event.getState() == InstrumentManagerEvent.STATE_CREATED && PlugIns.getPluginId(event.getInstrument()) == -1
						&& !event.getInstrument().getClass().getName().equals("com.telromex.cma5000.ont.ut.framework.StatusInstrument" )){
			int count = barViewers.getComponentCount();
			ViewerButton btn = new ViewerButton(this,event.getInstrument(),count);
			btn.addActionListener(this);
			barViewers.add(btn);
		}
		//Remove button from viewers bar if the viewer has been shutdown
		else if(event.getState() == InstrumentManagerEvent.STATE_DESTROYED){
			int count = barViewers.getComponentCount();
			for(int i = 0;i < count;i++){
				if(((ViewerButton)barViewers.getComponentAtIndex(i)).instrument.equals(event.getInstrument())){
					barViewers.remove(i);
					break;
				}
			}
		}
		// Visibility is recomputed after every event, so the bar appears with the first button and
		// hides after the last one is removed.
		if(barViewers.getComponentCount() <= 0){
			lbl2.setVisible(false);
			scrollPane.setVisible(false);
		}
		else{
			lbl2.setVisible(true);
			scrollPane.setVisible(true);
		}
		// Adding or removing children needs revalidate so the toolbar and scroll pane recompute
		// their size.
		barViewers.revalidate();
		barViewers.repaint();
	}

	/**
	 * A PlugIn with fixed descriptor data whose lifecycle methods do nothing and report at once
	 * that they succeeded.
	 */
	private static class SysPlugIn extends PlugIn
	{
		private final BayAdapterPanel2 owner;
		public SysPlugIn(BayAdapterPanel2 panel)
		{
			super(new pluginData(
				 0
				,1
				,0
				,false
				,""
				,""
				,""
				,""
				,""
				,""
				,""
				,0
				,0
				,0
				,0
				,0
				,1
				,0
				,0
				,0));
			owner = panel;
		}
		protected  void addplugInListener(plugInListener l){}
		protected  void removeplugInListener(plugInListener l){}
		protected  void initialize(){}
		protected  boolean isInitialized(){ return true; }
		protected  String getStatus(){ return ""; }
		protected  boolean getInitSuccess(){ return true; }
		protected  void shutdown(){}
		protected  boolean shutdownComplete(){ return true; }
		protected  void powerdown(){}
		protected  boolean powerdownComplete(){ return true; }
		protected  String getDescriptionLine1(){ return null; }
		protected  String getDescriptionLine2(){ return null; }
		ImageIcon getIcon(){ return getModuleIcon(); }
		protected  String getModelNameAndNo(){ return ""; }
		protected  String getPartNoAndRev(){ return ""; }
		protected  String getSerialNo(){ return null; }
		protected  String getCalibrationDate(){ return ""; }
		protected  String getBayAdapterCustomDesc1(){ return null; }
		protected  String getBayAdapterCustomDesc2(){ return null; }
		protected  int isUpgradeRequired(){ return 0; }
		protected  String[] getRevisionLevel(){ return new String[0]; }
		protected  void upgrade(){}
		/**
		 * Upgrade progress is always reported as 100 percent and complete.
		 */
		protected  int upgradeCompletion(){ return 100; }
		protected  boolean isUpgradeComplete(){ return true; }
	}
}

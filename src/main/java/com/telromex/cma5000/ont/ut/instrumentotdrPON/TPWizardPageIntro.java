/*
 * Shows a read-only instruction text above a large PON image and holds no settings. The page has
 * no state to refresh and always lets the wizard advance.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class TPWizardPageIntro extends PONTestPlanWizardPage {
	private SetupInfoPanel infoPanel;
			
	public TPWizardPageIntro() {
		super("WP0");

		add(infoPanel = new SetupInfoPanel(this));
	}

	public void doLayout() {
		int h = getHeight() - STEP_LABEL_Y_OFFSET - BOTTOM_BORDER;
		int w = getWidth() - LEFT_BORDER - RIGHT_BORDER;

		infoPanel.setBounds(new Rectangle(LEFT_BORDER, STEP_LABEL_Y_OFFSET, w, h));
	}

	void refresh() {  }
	
	public boolean checkPage() {
		return true;
	}
	
	static class SetupInfoPanel extends SetupPanel {
		private final TPWizardPageIntro owner;
		
		SetupInfoPanel(TPWizardPageIntro owner) {
			this.owner = owner;

			// Any exception while building the text or loading the image is caught here, so the
			// panel is still created and shows whatever was added before the failure.
			try {
				this.setLayout(new BorderLayout());
				String msg = Res.getStringResource("TEST_INSTRUCTION");				
				// The text area is styled to look like a bold label: it cannot be edited, wraps at
				// word boundaries, uses the look-and-feel label colours and font, and has 50-pixel
				// empty margins left and right.
				JTextArea text = new JTextArea(msg);
				text.setEditable(false);
				text.setLineWrap(true);
				text.setWrapStyleWord(true);
				text.setBackground((Color)UIManager.get("Label.background"));
				text.setForeground((Color)UIManager.get("Label.foreground"));
				text.setFont(((Font)UIManager.get("Label.font")).deriveFont(Font.BOLD));
				text.setBorder(BorderFactory.createEmptyBorder(0,50,0,50));
				this.add(text, "North");
				// The image is loaded by name from the same package as this class.
				JLabel ponIcon = new JLabel( new ImageIcon( SetupInfoPanel.class.getResource("Large-PON-Icon.gif")) );
				this.add(ponIcon, "Center");
				
			} catch(Exception e) {  }
		}
		
		public void enable(boolean enable) {  }

		public void validateSettings() {  }

		public void refresh() {  }

		public String getTitle() {
			return Res.getStringResource("INSTRUCTION");
		}
	}
}

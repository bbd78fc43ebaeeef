/*
 * Shows a raised bar of three labels in one grid row (product name, application name and time) and
 * mirrors the first two into WinUtility's title bar. Colors come from the theme named in
 * CMA5000Properties. Because the panel listens on UIManager, it recolors itself on the event
 * dispatch thread whenever the look and feel is replaced, as Themes.setCurrentTheme does.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000ThemeBase;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

class TitleBarPanel extends JPanel implements Serializable, PropertyChangeListener, Runnable
{
    JLabel productLabel = new JLabel( "" );
    JLabel appLabel = new JLabel( Res.getStringResource("AAAA1") );
    JLabel timeLabel = new JLabel( "" );

    TitleBarPanel()
    {
        WinUtility.setTitleBarInstrument( Res.getStringResource("AAAA1") );
        productLabel.setOpaque( false );
        productLabel.setFont( new Font( "Dialog", Font.BOLD | Font.ITALIC, 16 ) );
        appLabel.setOpaque( false );
        appLabel.setFont( new Font( "Dialog", Font.BOLD, 16 ) );
        appLabel.setHorizontalAlignment( SwingConstants.CENTER );
        timeLabel.setOpaque( false );
        timeLabel.setFont( new Font( "Dialog", Font.BOLD, 14 ) );
        timeLabel.setHorizontalAlignment( SwingConstants.TRAILING );
        setLayout( new GridLayout() );
        setBorder( BorderFactory.createRaisedBevelBorder() );
        add( productLabel, null );
        add( appLabel, null );
        add( timeLabel, null );
        setColors();
        UIManager.addPropertyChangeListener( this );
    }

    private void setColors() {
        // Requires the theme named in CMA5000Properties to be loaded and to be a CMA5000ThemeBase;
        // otherwise the lookup or the cast here throws.
        CMA5000ThemeBase theme = (CMA5000ThemeBase)Themes.getTheme( CMA5000Properties.getTheme() );
        // new Color(int) keeps only the RGB bits, so both colors are plain opaque Color objects
        // whatever the theme returns.
        Color foreGround = new Color( theme.getTitleBarForeground().getRGB() );
        Color backGround = new Color( theme.getTitleBarBackground().getRGB() );
        setBackground( backGround );
        productLabel.setForeground( foreGround );
        appLabel.setForeground( foreGround );
        timeLabel.setForeground( foreGround );
    }

    void setProductName() {
        // The resource key is built from upper-cased installation values; for example, company abc
        // and system xy give the key ABC_XY_TITLE.
        String title = Res.getStringResource( Installation.getCompany().toUpperCase() + "_" + Installation.getSystem().toUpperCase() + "_TITLE" );
        productLabel.setText( (Installation.isMW90012A()) ? "" : title );
        WinUtility.setTitleBarTitle( (Installation.isMW90012A()) ? "" : title );
    }

    private String appName = null;

    /**
     * The label is updated later on the event dispatch thread and reads appName at that moment, so
     * after several quick calls both the label and the title bar show the last name.
     */
    void setApplicationName( String applicationName ) {
        appName = applicationName;
        try {
            SwingUtilities.invokeLater( new Runnable() {
                public void run() {
                    appLabel.setText( appName );
                    WinUtility.setTitleBarInstrument( appName );
                }
            } );
        }
        catch( NullPointerException npExc ) {
            // fail silently
        }
    }

    /**
     * Unlike setApplicationName, this writes the label on the calling thread, so callers need to
     * be on the event dispatch thread.
     */
    void setTime( String time ) {
        timeLabel.setText( time );
    }

    public void propertyChange( final PropertyChangeEvent event ) {
        if( event.getPropertyName().equals("lookAndFeel") )
            SwingUtilities.invokeLater( this );
    }

    public void run() {
        setColors();
    }
} // class TitleBarPanel

package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;

import javax.swing.JEditorPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Platform;

/**
 * The battery as the platform's gpio service reports it, running on battery: the start-up panel
 * shows the charge of the battery present and the absent one, and the battery icon's popup names
 * each slot present or absent.
 */
class PowerTest {

    /**
     * One temporary folder for the whole class; it holds both the install and the user folders.
     */
    @TempDir
    static Path folder;

    @Test
    void theStartupPanelAndTheIconPopupShowTheBatteriesOfThePlatform() throws Exception {
        Path properties = Files.createDirectories(folder.resolve("install/properties"));
        Files.writeString(properties.resolve("jacorb.properties"),
                "CMA5000.ORBInitRef.NameService=corbaloc::127.0.0.1:2809/NameService\n"
                + "javax.rmi.CORBA.StubClass=standin.StubDelegateImpl\n");
        // These properties must be set before Platform.start and ORB.init, which read them;
        // standin.externalPower false and standin.battery 40 give a 40 percent battery with no
        // external power.
        System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
        System.setProperty("CMA5000_USER", folder.resolve("user").toString());
        System.setProperty("standin.externalPower", "false");
        System.setProperty("standin.battery", "40");
        Platform.start("127.0.0.1", 2809);
        ORB.init();
        // Spins with an empty body until discovery ends, so every reading after it comes from the
        // platform.
        while (!Power.discoveryComplete()) {
        }
        assertFalse(Power.isExternalPower());

        // The first progress bar found goes to slot 0 and every later one to slot 1, so with
        // exactly two bars they keep panel order.
        JProgressBar[] bars = new JProgressBar[2];
        Container startup = Power.getBatteryStartupPanel();
        for (Component c : startup.getComponents())
            if (c instanceof JProgressBar)
                bars[bars[0] == null ? 0 : 1] = (JProgressBar)c;
        // it discharges by a percent a minute
        assertTrue(bars[0].getValue() == 40 || bars[0].getValue() == 39, "" + bars[0].getValue());
        // Bar 0 carries the label pair BAT2 and BAT5, and bar 1 the pair BAT3 and BAT4, joined by
        // ": ".
        assertEquals(Res.getStringResource("BAT2") + ": " + Res.getStringResource("BAT5"), bars[0].getString());
        assertEquals(0, bars[1].getValue());
        assertEquals(Res.getStringResource("BAT3") + ": " + Res.getStringResource("BAT4"), bars[1].getString());

        // invokeAndWait makes the popup exist before the window scan below runs on the test
        // thread.
        SwingUtilities.invokeAndWait(() -> {
            PowerStatus icon = new PowerStatus(status -> {
            });
            // A MOUSE_ENTERED event at (1,1) with one click is what makes the icon open its popup.
            icon.handleMouseEvent(new MouseEvent(icon, MouseEvent.MOUSE_ENTERED, 0L, 0, 1, 1, 0, false));
        });
        String popup = null;
        // If more than one BatteryInfoPopup is showing, the last one in the window list gives the
        // text.
        for (Window w : Window.getWindows())
            if (w instanceof BatteryInfoPopup && w.isShowing())
                popup = ComponentSearch.find(w, JEditorPane.class).getText();
        // The popup must hold both the BAT6 message filled with slot number 1 and the BAT7 message
        // filled with slot number 2.
        assertTrue(popup.contains(MessageFormat.format(Res.getStringResource("BAT6"), 1))
                && popup.contains(MessageFormat.format(Res.getStringResource("BAT7"), 2)), popup);
    }
}

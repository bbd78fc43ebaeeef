/*
 * Puts the keyboard under a text field in a real window and clicks the field with a Robot so that
 * it holds focus. Keys are then clicked by component name, and the field's text is compared with
 * the labels read from the keys. A display is needed, because the window is shown and the mouse is
 * moved.
 */
package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The on-screen keyboard: its keys carry the labels of the keyboard layout and type them into
 * the focused field; the latched Shift relabels the keys and types their shifted labels until
 * it is pressed again.
 */
class KeyboardPanelTest {

    @TempDir
    static Path folder;

    @Test
    void keysTypeTheirLabelsIntoTheFocusedField() throws Exception {
        System.setProperty("CMA5000_HOME", folder.toString());
        System.setProperty("CMA5000_USER", folder.toString());
        JTextField field = new JTextField(20);
        KeyboardPanel keyboard = new KeyboardPanel();
        JFrame window = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            window.getContentPane().add(field, BorderLayout.NORTH);
            window.getContentPane().add(keyboard, BorderLayout.CENTER);
            // The width comes from the keyboard's optimal size so the keys are laid out as
            // intended; the height is a fixed 300.
            window.setSize(KeyboardPanel.getOptimalSize().width, 300);
            window.setVisible(true);
        });
        // the user touches the field first
        Robot robot = new Robot();
        robot.waitForIdle();
        Point p = field.getLocationOnScreen();
        robot.mouseMove(p.x + 10, p.y + field.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // Polls up to 50 times 100 ms, five seconds in all, for the field to take focus.
        for (int i = 0; i < 50 && !field.isFocusOwner(); i++)
            Thread.sleep(100L);
        assertTrue(field.isFocusOwner());

        StringBuilder labels = new StringBuilder();
        // Each label is read before its key is clicked, so the second Key_17 and Key_3 give their
        // shifted labels, and Key_44 adds no text of its own: four characters in all.
        for (String name : new String[] {"Key_17", "Key_3", "Key_44", "Key_17", "Key_3", "Key_44"}) {
            JButton key = key(keyboard, name);
            if (!name.equals("Key_44"))
                labels.append(key.getText());
            SwingUtilities.invokeAndWait(key::doClick);
        }
        // The typed text may reach the field later, so it is polled for up to five seconds.
        for (int i = 0; i < 50 && !field.getText().equals(labels.toString()); i++)
            Thread.sleep(100L);
        assertEquals(4, labels.length());
        // The two halves differ only if the first Key_44 click relabeled the keys.
        assertNotEquals(labels.substring(0, 2), labels.substring(2));
        assertEquals(labels.toString(), field.getText());
        // After the second Key_44 click the keys must show their first, unshifted labels again.
        assertEquals(labels.substring(0, 2), key(keyboard, "Key_17").getText() + key(keyboard, "Key_3").getText());
        window.dispose();
    }

    /**
     * Only the panel's direct children are searched, by component name; a name that is not found
     * fails the test.
     */
    private static JButton key(KeyboardPanel keyboard, String name) {
        for (Component c : keyboard.getComponents())
            if (name.equals(c.getName()))
                return (JButton)c;
        throw new AssertionError(name);
    }
}

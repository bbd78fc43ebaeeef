package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Path;
import java.text.DateFormat;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Setup's OK saves the frame settings to the user properties file, and they are read back as
 * they were at the next start.
 */
class CMA5000PropertySettingsTest {

    @TempDir
    Path dir;

    @Test
    void savedSettingsHoldAfterReading() throws Exception {
        Properties defaults = new Properties();
        String file = dir.resolve("ont.ut.framework.properties").toString();
        CMA5000PropertySettings settings = new CMA5000PropertySettings(defaults, file);

        settings.setAutoRestoreEnable(true);
        settings.setPrinterOrientation(2); // landscape
        settings.setSoftkeyOrientation(1); // 1 = left
        settings.setDateFormat(CMA5000PropertySettings.getDateFormats()[1]);
        settings.setRemoteControlEnabled(false);
        settings.propertyChange(true);

        Properties saved = new Properties();
        saved.load(new FileInputStream(file));
        CMA5000PropertySettings read = new CMA5000PropertySettings(saved, file);
        assertTrue(read.isAutoRestoreEnabled());
        assertEquals(2, read.getPrinterOrientation());
        assertEquals(1, read.getSoftkeyOrientation());
        assertEquals(DateFormat.MEDIUM, read.getDateFormatType());
        assertFalse(read.isRemoteControlEnabled());
    }
}

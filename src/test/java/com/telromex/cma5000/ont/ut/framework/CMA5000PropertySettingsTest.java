package com.telromex.cma5000.ont.ut.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DateFormat;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Setup's OK saves the frame settings to the user properties file, and they are read back as
 * they were at the next start. The first start on the unit makes the user's properties file from
 * the installation's, and the program reads its settings from it.
 */
class CMA5000PropertySettingsTest {

    @TempDir
    Path dir;

    @TempDir
    static Path folder;

    @BeforeAll
    static void onTheUnit() throws Exception {
        Path install = Files.createDirectories(folder.resolve("install/properties"));
        Files.writeString(install.resolve("ont.ut.framework.properties"), "otpdisabled=OFF\n");
        System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
        System.setProperty("CMA5000_USER", folder.resolve("user").toString());
        System.setProperty("CMA5000_UNIT", "true");
    }

    @Test
    void theFirstStartOnTheUnitSeedsTheUserSettingsOfTheCompanyFolder() throws Exception {
        Installation.getUserPropertiesFolder(); // the start makes the user folders
        // from here on only the user's settings say OFF (the code's default is ON)
        Files.delete(folder.resolve("install/properties/ont.ut.framework.properties"));
        assertFalse(CMA5000Properties.isOTPDisabled());
    }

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

/*
 * Supplies the German text of the classic OTDR screens, and ResourceBundle.getBundle chooses it
 * for a German locale. It carries the same keys as the English OTDRClassicResources, which becomes
 * its parent, so a key absent here resolves to the English text instead of failing. The class only
 * hands its table to ListResourceBundle through getContents.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import java.util.ListResourceBundle;

/****************************************************************************/
// Package: com.telromex.cma5000.ont.ut.instrumentotdrExpert *//
// File: OTDRClassicResources_de.java *//
//                                                                          //
// Description:This is a resource file of German for Classic Instrument otdr UI
/****************************************************************************/


public  class  OTDRClassicResources_de extends ListResourceBundle
{
    /**
     * Letters such as ä, ö and ü are written directly in the literals, so the source must be
     * compiled with the encoding it was saved in, or these labels come out garbled. Keys must
     * match the English bundle exactly, since a misspelt key becomes a new entry and the lookup
     * falls back to English. The PON_TEST_RUNNING_MSG text is three literals joined at compile
     * time, with one newline between the warning and the question.
     */
    private static final Object[][] contents = new String[][]
    {
        
        // Mode
        {"IN1", "Standard"},
        {"IN2", "Klassische OTDR-Tests"},
        // Tabs...
        {"T1",  "Messkurve"},

        {"T2",  "Analyse"},
        {"T3",  "Datei-Manager"},
        {"T4",  "Hilfe"},
        {"TT1", "Hauptgrafik"},
        {"TT2", "Grafik mit Ereignistabelle"},
        {"TT3", "Speichern, Ausblenden, Einblenden, Löschen, Erstellen von Masterkurve(n)"},
        {"TT4", "Hilfe zu OTDR"},
        // Instructions
        {"I1",  "Wählen Sie"},
        {"I2",  "für autom. Test"},
        {"I3",  "Test mit akt. Para."},
        {"I4",  "zum Stoppen"},


        // Analysis tab: Soft labels
        {"SL11", "Verschieben"},
        {"SL21", "Analysieren"},
        {"SL22", "Zurück"},
        {"SL23", "Weiter"},
        {"SL24", "Ereignis"},
        {"SL26-01", "Zusammenfassung"},
        {"SL26-02", "BI auswählen"},
        {"SL26-03", "Ereignisse"},
        {"SL25", "Zyklus"},
        {"SL26", "Primär"},
        {"SL26-04", "Anwenden"},
        {"SL26-05", "Schablone"},
        {"SL27", "Zurück"},
        {"SL28", "Weiter"},
        {"SL29", "Beenden"},
        {"SL30", "Ereignis"},

        // Shift softlabels
        {"SLS1", "Verschieben"},
        {"SLS2", "Zurücksetzen"},
        {"SLS3", "Abbrechen"},
        {"SLS4", "Beenden"},
        {"SLS5", "Horizontal"},
        {"SLS6", "Vertikal"},
        {"SLS7", "Beides"},

        // Analyze softlabels
        {"SLA1", "ORL ber."},
        {"SLA2", "Dämpfen"},
        {"SLA3", "Bei A"},
        {"SLA4", "Messkurve"},
        {"SLA5", "Dämpf. löschen"},
        {"SLA6", "RT Gain"},
        {"SLA7", "HOCH"},
        {"SLA8", "NIED"},

        // More and Back softlabels
        {"SL1", "Mehr..."},
        {"SL4", "Zurück..."},
        {"SL2", "Ein"},
        {"SL3", "Aus"},

        // File Manager tab: Soft labels
        {"MS3", "Laden"},
        {"MS7", "Overlay"},
        {"MS8", "Mit Konfig."},
        {"MS4", "Overlays"},
        {"MS6", "eig.Kopfz."},
        {"MS9", "Primär"},
        {"MS10", "Standard"},
        {"MS11", "Kopfzeile"},

        // File Manager tab: Panel messages
        {"MSM1", "Wählen Sie eine Messkurve"},
        {"MSM2", "Leider! Verzeichnis kann nicht geladen werden"},
        {"MSM3", "Wählen Sie nur eine primäre Messkurve aus. Sie können mehrere Overlays laden."},
        {"MSM4", "Wählen Sie eine zu ladende angepasste Kopfzeile aus"},
        {"MSM5", "Wählen Sie nur eine angepasste Kopfzeile aus"},

        // Setup tab: Soft labels
        {"SU1", "Einstellungen"},
        {"SU2", "Autom. Funktionen"},
        {"SU3", "Autom. Dateiname"},
        {"SU4", "Analyse"},
        {"SU5", "Lasereinstellungen"},
        {"SU6", "Konfigurationen"},

        {"M1",        "Fehler"},
        {"M2",        "Testfunktion nicht unterstützt"},
        {"M3",        "Vorschau nicht unterstützt"},

        // Smart Test Fiber Modules
        {"STFM1",   "Geeignetes STFM erkannt"},
        {"STFM2",   "Smart Test Fiber Module verwenden"},
        {"STFM3",   "Optimale ORL-Berechnungseinstellungen"},
        {"STFM4",   "Empfohlen: 5 usec, hochaufl. Puls mit voller Kurvendämpfung"},

        // PON test messages
        {"PON_TEST_RUNNING_TITLE", "Test nicht komplett"},
        {"PON_TEST_RUNNING_MSG", 
            "Warnung! Test-Ergebnisse gehen verloren, wenn laufender " +
            "Test abgebrochen wird.\n(OK) um Test abzubrechen oder " +
            "Zurück"},

    };


    /**
     * ListResourceBundle calls this to fill its lookup; the static array is shared by every
     * instance and handed out without copying.
     */
    public Object[][] getContents()
    {
        // Each call yields the same table, so a change to it affects all German bundle instances
        // at once.
        return contents;
    }

}

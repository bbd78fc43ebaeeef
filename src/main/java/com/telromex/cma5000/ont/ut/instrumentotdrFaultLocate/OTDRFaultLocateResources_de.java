/*
 * German text table, chosen by ResourceBundle for German locales through the _de suffix. It
 * defines the same keys as the default bundle, so no lookup falls through to the default text.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import java.util.ListResourceBundle;

public class OTDRFaultLocateResources_de  extends ListResourceBundle
{
  /**
   * Hands back the static array unchanged; the bundle machinery turns its pairs into the key
   * lookup.
   */
  public Object[][] getContents()
  {

    return contents;
  }

  /**
   * Each row is a key followed by its text. The \n inside M4 splits the connection warning into a
   * problem sentence and a remedy sentence, as in the default table.
   */
  static final Object[][] contents = new String[][]
  {
    {"A", "Fehlersuche"},
    {"A1", "Automatisierte Tests auf Knopfdruck"},
    {"A2", "Allgemein"},
    {"A3", "QuickInfo für Registerkarte Allgemein"},
    {"A4", "Messkurve"},
    {"A5", "QuickInfo für Registerkarte Messkurve"},
    {"A6", "Hilfe"},
    {"A7", "QuickInfo für Registerkarte Hilfe"},
    {"C", "Festlegen von Parametern"},
    {"D", "Fehlersuche läuft... " },
    {"D2", "ZUSAMMENFASSUNG"},
    {"D3", "Test wird beendet... " },
    {"D4", "Test wird neu gestartet..." },
    {"D11", "Test läuft"},
    {"D12", "Test abgeschlossen"},
    {"D13", "Test beendet"},
    {"D5", "Fehler gefunden bei:"},
    {"D6", "Dynamischer Bereich überschritten"},
    {"D7", "Entfernungsbereich überschritten"},
    {"D8", "Ende/Ende-Dämpfung:"},
    {"D9", "Entfernung zum vorherigen:"},
    {"D10", "Analyse läuft..."},
    {"E", "Weiter" },
    {"E1", "Abbrechen" },
    {"E2", "Anzeigen" },
    {"E3", "Messkurve"},
    {"E4", "Zusammenfassung"},
    {"E5", "BI auswählen"},
    {"S1", "Analyse"},
    {"S2", "Einstellungen"},    
    {"M3", "Verbindungs-Prüfung"},
    {"M4", "Faser Verbindung ist schlecht und verursacht ungültige Ergebnisse.  \n Stecker reinigen und Faser wieder anschliessen."}
  };
}

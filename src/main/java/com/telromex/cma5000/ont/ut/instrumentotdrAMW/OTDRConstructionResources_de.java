/*
 * Supplies German display text as key/value pairs for Java's resource bundle lookup.
 * ResourceBundle.getBundle selects this class for a German locale by its _de suffix, and
 * ListResourceBundle then calls getContents to fill an internal map the first time a key is
 * requested. Callers fetch each string by key, so the keys here must match the ones callers use
 * and the ones in the other language bundles. The order of rows has no effect on lookup. A key not
 * found here falls through to any parent bundle in the standard locale chain, and getString throws
 * MissingResourceException only when no bundle in that chain has it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import java.util.ListResourceBundle;

/**
 * 
 * This listresource contains all the names and descriptions used throughout the application in German.
 *
 */

public class OTDRConstructionResources_de extends ListResourceBundle {
  
  
  /**
   * Each row must be a two-element pair, because ListResourceBundle reads index 0 as the key and
   * index 1 as the value; a null in either place makes the first lookup throw
   * NullPointerException. The array is created as String[][] although it is typed Object[][], so
   * storing a non-String value into it at runtime raises ArrayStoreException. Placeholders such as
   * {0} are left unfilled here and the caller supplies arguments in index order: for ALDRM8,
   * passing 12.5, 10 and 2.5 gives "Gesamtdämpfung von 12.5 dB überschreitet Grenze von 10 dB um
   * 2.5 dB". The \n inside M4 splits that message onto a second line.
   */
  static final Object[][] contents = new String[][] {
  {"AA", "Konstruktion" }, 
  {"AA1", "OK" }, 
  {"AA2", "Abbrechen" },
  {"A1", "Messkurve" },
  {"A2", "Analyse" },
  {"A3", "Hilfe" },
  {"B", "Bei diesem Test wird in 2 Sekunden automatisch der nächste Schritt ausgeführt." },
  {"B1", "Passen Sie die optische Verbindung an, bis sich der Anzeiger im akzeptablen Bereich befindet. Sie können durch Drücken der Taste WEITER mit dem nächsten Schritt fortfahren." },
  {"B2", "Reinigen Sie die Anschlüsse, oder verwenden Sie ein neues Patchkabel für eine bessere Verbindung. Wenn die Verbindung nicht verbessert werden kann, können Sie durch Drücken der Taste WEITER mit dem nächsten Schritt fortfahren. Tests mit einer SCHLECHTEN Verbindung sind nicht empfehlenswert." },
  {"C", "Festlegen von Parametern "  },
  {"C1", "Fertig" },
  {"D", "Fehlersuche läuft... " },
  {"D1", "Fertig" },
  {"D2", "ZUSAMMENFASSUNG" },
  {"D3", "Test wird beendet... " },
  {"D4", "beendet" },
  {"D5", "Fehler gefunden bei" },
  {"D6", "Fehler nicht lokalisierbar - dynamischer Bereich überschritten" },
  {"D7", "Ende/Ende-Dämpfung" },
  {"D8", "Entfernung zum vorherigen:" },
  {"D9", "FAS wird ausgeführt" },
  {"D10", "" },  
  {"E", "WEITER" },
  {"E1", "ABBRECHEN" },
  {"E2", "ANZEIGEN" },
  {"E3", "MESSKURVE" },
  {"E4", "DRUCKEN" },
  {"E5", "ERGEBNISSE" },
  {"FC2", "Glasfaser verbinden: " },
  {"FC3", "   ...Drücken Sie WEITER, wenn Sie bereit sind." },
  {"FC4", "Dateien für diesen Test:" },
  {"FD1", "Glasfasernummer:" },  
  {"FD2", "Zurücksetzen innerhalb Bereich 1.." },
  {"AD1", "Glasfaser {0}  von {1} " },
  {"AD2", "{0}  nm" },
  {"AD3", "ANALYSEALARM" },
  {"ALDRM1", "Kurze Glasfaser. Erwartete Länge überschreitet gemessene Länge um {0}  {1} " },
  {"ALDRM2", "Entfernungsbereich überschritten. Wählen Sie einen längeren Entfernungsbereich zum Testen dieser Glasfaser." },
  {"ALDRM3", "Dynamischer Bereich überschritten. Wählen Sie einen größeren Puls und/oder mehr Zeit für die Mittelwertbildung zum Testen dieser Glasfaser." },
  {"ALDRM4", "Ereignis Hohe Dämpfung. Ereignis {0}  hat maximalen Dämpfungsschwellenwert überschritten." },
  {"ALDRM5", "Ereignis Hohe Reflektion. Ereignis {0}  hat maximale Reflektionsschwelle überschritten." },
  {"ALDRM6", "Zu wenige Ereignisse erkannt. {0}  Spleißpunkt(e) angegeben, {1}  Ereignis(se) erkannt." },
  {"ALDRM7", "Zu viele Ereignisse erkannt. {0}  Spleißpunkt(e) angegeben, {1}  Ereignis(se) erkannt." },
  {"ALDRM8", "Hohe Verknüpfungsdämpfung. Gesamtdämpfung von {0}  dB überschreitet Grenze von {1}  dB um {2}  dB" },
  {"FCS1", "Netzwerk: {0} " },
  {"FCS2", "Segment: {0} " },
  {"FCS3", "Kabel: {0} " },
  {"G", "Automatisierter Test mehrerer Wellenlängen/Glasfasern" },
  {"LS", "Autom." },
  {"LS1", "Test" },
  {"S1", "Einstellungen" },
  {"S2", "Analyse" },
  {"S3", "Lasereinstellungen" },
  {"SKL0-0", "Abbrechen" },
  {"SKL0-1", "Weiter" },
  {"SKL0-2", "Pause" },
  {"SKL0-3", "Start" },
  {"SKL0-4", "Nummer" },
  {"WZ1", "Kabelkonfiguration" },
  {"WZ2", "Kabelidentifikation" },
  {"WZ3", "Netzwerk: " },
  {"WZ4", "Segment:" },
  {"WZ5", "Kabel-ID:" },
  {"WZ6", "Optionen" },
  {"WZ8", "Autom." },
  {"WZ9", "Manuell" },
  {"WZ10", "Verschiedenes" },
  {"WZ11", "Schnellspeichern" },
  {"WZ12", "Standardkopfzeile" },
  {"WZ13", "Zu testende Glasfaser-Verbindung" },
  {"WZ14", "Bei:" },
  {"WZ15", "km" },
  {"WZ16", "Bei Ereignis:" },
  {"WZ18", "2Pt" },
  {"WZ19", "dB max." },
  {"WZ20", "Standard" },
  {"WZ21", "Aus" },
  {"WZ22", "Angepasste Kopfz." },
  {"WZ23", "Standardkopfzeile" },    
  {"WP1-1", "Wählen Sie mindestens eine Testwellenlänge aus." },
  {"WP4-1", "Längengrenze muss zwischen {0}  und {1}  {2}  sein." },
  {"WP4-2", "Erwartete Länge muss zwischen {0}  und {1}  {2}  (oder leer) sein." },
  {"WP4-3", "Sie können zwischen {0}  und {1}  Spleiße (oder leer) angeben." },
  {"SAL1", "Fehlende Ereignisse" },
  {"SAL2", "Zusätzliche Ereignisse" },
  {"SAL3", "Maximale Ereignisdämpfung" },
  {"SAL4", "Maximale Reflektion" },
  {"SAL5", "Aktiviert" },
  {"SAL6", "Wellenlänge" },
  {"HDR1", "Möchten Sie die Standardkopfzeile verwenden?" },
  {"HDR2", "Fehler bei Auswertung angepasster Kopfzeile" },
  {"WZ28", "m" },
  {"WZ29", "ft" },
  {"WZ30", "dB" },
  {"WZ32", "nm" },
  {"WZ35", "Alle" },
  {"WZ36", "Ungerade" },
  {"WZ37", "Gerade" },
  {"WZ33", "Anzahl der Glasfasern:" },
  {"WZ34", "Glasfaserstartnummer:" },
  {"WZ25", "Dateispeicheroptionen" },  
  {"WZ24", "Kopfzeilenoption" },
  {"WZ38", "Sequenzoption" },
  {"WZ39", "Konfiguration der Testsequenz" },
  {"WZ26", "Kopfz. festlegen" },
  {"WZ27", "Erwartete Länge:" },
  {"WZ31", "Erwartete Spleißanzahl:" },
  {"WP3-1", "Kopfzeile" },  
  {"WP2-1", "Sie können zwischen {0} und {1} Testfaser angeben." },
  {"WP2-2", "Sie können eine Startnummer zwischen {0} und {1} angeben." },
  {"WP2-3", "Sie sollten eine UNGERADE Glasfaserstartnummer angeben." },
  {"WP2-4", "Sie sollten eine GERADE Glasfaserstartnummer angeben." },
  {"WP2-5", "Sie sollten nicht das Basis-Dateinamenfeld leer lassen." },  
  {"WP2-6", "Sie sollten mindestens ein Nummern-Zeichen im Basisdateinamen haben." },
  {"FCS4", "Test: {0} von {1} " },  
  {"WZ0", "Wählen/Bestätigen der Test-Wellenlängen (nm)" },
  {"WZ7", "Auswahl der OTDR-Parameter" },
  {"SAL7", "Längenalarmmeldungen" },
  {"SAL8", "Ereignisalarmmeldungen" },
  {"SAL9", "Ende/Ende-Dämpfung-Alarmmeldungen" },
  {"WP1", "Schritt 1: Wellenlänge und Testparameter" },
  {"WP2", "Schritt 2: Informationen zur Dateispeicherung" },
  {"WP3", "Schritt 3: (Optional) Messkurvenkopfzeile konfigurieren" },
  {"WP4", "Schritt 4: (Optional) Schwellenwerte für Alarmmeldungen festlegen" },
  {"WZ40", "Auto-Weiter" },
  {"WZ41", "Verbindungs-Status" },
  {"WZ42", "Echtzeit-Vorschau" },
  {"WZ43", "Steck-Verbindungs-Check" },   
  
  {"SAL10", "Auswahl der Toleranz" },
  {"PRESS_CANCEL", "Drücke Abbrechen oder" }, 
  {"PRESS_CONTINUE", "Drücke Fortfahren oder" }, 
  {"TO_STOP", "Stoppen" }, 
  {"TO_TEST", "Testen" }, 
  {"TO_SAVE", "Speichern" }, 

  {"PREVIEW", "Vorschau" }, 
  {"PREVIEW_ON", "An" }, 
  {"PREVIEW_OFF", "Aus" }, 
  {"TEMPLATE", "Schablone" }, 
  {"M3", "Verbindungs-Prüfung" },
  {"M4", "Faser Verbindung ist schlecht und verursacht ungültige Ergebnisse.  \n Stecker reinigen und Faser wieder anschliessen." },  
  {"MACRO_LOAD","Laden"},
  {"MACRO_MACRO","Makro"},
  {"STATUS_FIBER", "Fiber: {0} of {1}"},
  {"STATUS_TEST", "Test: {0} of {1}"},  
  {"STATUS_WAVE", "Wavelength: {0} of {1}"},
  {"STATUS_PULSE", "Pulsewidth: {0} of {1}"},
  {"PARAMA_ENABLE_DUALPW","Enable Dual PW"},
  {"FILENAME_NO_DUALPW", "CMA4000 Auto File Naming Mode can not be used with Dual PW setup."},
  {"SOFTKEY_DUAL_PW", "Dual PW"},
  {"SOFTKEY_SELECT_PW", "Select Pulsewidth(s)"},  
  
  };

  /**
   * Returns the shared static array itself rather than a copy. Any change a caller makes to a row
   * therefore alters the text seen by every bundle instance that reads the array afterwards.
   * ListResourceBundle calls this while it builds its lookup map. ResourceBundle also caches
   * loaded bundles, so editing the array after the first getBundle call does not reliably reach
   * lookups that have already been served from that cache.
   */
  public Object[][] getContents() {
    return contents;
  }
}

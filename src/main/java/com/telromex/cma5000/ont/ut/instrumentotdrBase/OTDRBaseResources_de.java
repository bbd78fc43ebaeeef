/*
 * Supplies the German text for the OTDR base user interface as key/value rows that the standard
 * ResourceBundle lookup reads by key. The _de suffix on the class name lets
 * ResourceBundle.getBundle pick this class for a German locale under the matching base name. Keys
 * that are missing here are then looked up in the parent bundle chain. Rows are grouped by the
 * screen or feature their keys belong to. The single method, getContents, hands the whole table to
 * ListResourceBundle, which builds its key map from it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.ListResourceBundle;

/**
 * Provides language specific resources to interface OTDR methods to their UI implementation
 * (ie. messages, status strings, caption, etc...).
 * This is the German language resource bundle.
 */
public class OTDRBaseResources_de extends ListResourceBundle {

   /**
    * Each row must be exactly a key followed by its text, because ListResourceBundle reads index 0
    * as the key and index 1 as the value and rejects a null in either. The array is created as
    * String[][] even though it is typed Object[][], so a non-String value such as an Integer in a
    * row would not compile. Rows are loaded into a map, so their order does not matter, and a
    * repeated key would keep only its later text. Markers like {0} follow MessageFormat syntax:
    * formatting IOR1 with 1.4 and 1.6 gives "BI-Wert muss zwischen 1.4  und 1.6  liegen", keeping
    * the double spaces.
    */
   static final Object[][] contents = new String[][] {

	// Status resources
	{"CC1", "Test wird in {0}  Sekunden automatisch fortgesetzt"},
	{"CC2", "Verbindung ist in Ordnung."},
	{"CC3", "Wählen Sie zum Ausführen des Tests Weiter."},
	{"CC4", "Verbindung ist schlecht"},
	{"CC5", "Anschlüsse reinigen"},
	{"CC6", "Patchkabel wechseln"},
	{"CC7", "Verbindungsprüfung"},
	{"CC8", "GUT"},
	{"CC9", "IN ORDNUNG"},
	{"CC10", "SCHLECHT"},
	{"CC11", "Verbindung wird getestet ... bitte warten"},

	// UT APP GENERAL RESOURCES
	{"GR1", "Refl."},

	// OTDRLAYOUT PANEL RESOURCES
	{"L1", "A"},
	{"L2", "B"},
	{"L3", "A->B"},
	{"L4", "Dämpfungsmodus"},
	{"L4A", "Dämpfung        (dB)"},
	{"L5", "Datei"},
	{"L6", "Zeit"},
	{"L7", "Faser"},
	{"L8", "Eig."},
	{"L9", "Ber."},
	{"L10", "Puls"},
	{"L11", "Mitt."},
	{"L12", "BI"},
	{"L13", "BSC"},
	{"L14", "dB"},
	{"L15", "OK"},
	{"L16", "Abbrechen"},
        {"L17", "Zeit"},
        {"L18", "Avg."},

    //OTDRLABELS METHOD RESOURCES
    {"SL" , "Spleiß-Dämpf"},
    {"2PL" , "2-Pkt.-Dämpf"},
    {"2PLL" , "2-Pkt.-LSA"},
    {"dBkmL" , "dB/km-Dämpf"},
    {"dBkmLL" , "dB/km LSA"},
    {"ORL" , "ORL"},
    {"OFF" , "AUS"},
    {"2PAC" , "2Pkt-Dpf.LSA"},
    {"2PdBKm" , "2-Pkt&dB/km"},
    {"2PdBKmL" , "2-Pkt&dB/km LSA"},
    {"dualSplice" , "Dopp. Spleiß-Dämpf"},

    // OTDRBASE UNITSTRS RESOURCES
    {"splice" , "Spleiß {0}"}, // {0} = splice loss value
    {"mi_long" , "Meilen"},
    {"ft_long" , "Fuß"},
    {"kft_long" , "Kilofuß"},
    {"m_long" , "Meter"},
    {"km_long" , "Kilometer"},
    {"mi_short" , "mi"},
    {"ft_short" , "ft"},
    {"kft_short" , "kft"},
    {"m_short" , "m"},
    {"km_short" , "km"},

    //OTDRBASE GETSTANDARD RESOURCES
    {"ANRITSU_GR196" , "Bellcore GR-196"},
    {"ANRITSU_SR4731" , "SR4731"},
    {"ANRITSU_T6" , "CMA5000/CMA4500"},
    {"ANRITSU_T5" , "CMA4000-kompatibel"},
    {"ANRITSU_TEKWFM" , "Tek wfm"},

    //OTDRBASE GETSTANDARD RESOURCES
    {"CORNING_GR196" , "Bellcore GR-196"},
    {"CORNING_SR4731" , "SR4731"},
    {"CORNING_T6" , "MT500/450 OTDR"},
    {"CORNING_T5" , "Corning 340"},
    {"CORNING_TEKWFM" , "Tek wfm"},

    // OTDRBASE GETGRTDIRECTION RESOURCES
    {"DFOrigin" , "Ursprung"},
    {"DFA","A"},
    {"DFB" , "B"},
    {"DFAny" , "Beliebig"},
    {"FBO" , "Anderer"},

    // OTDRBASE DISPLAYLIVE RESOURCES
    {"OLM1","Speichern"},
    {"OLM2","Behalten"},
    {"OLM3","Primär-"}, // 1&2 combined = 'Save current with keep primary'
    {"OLM4","kurve"}, // 3&4 combined = 'Save current with keep primary'
    {"OLM5","Ausblenden"},
    {"OLM6","Einblenden"},
    {"OLM7","Löschen"},
    {"OLM8","Anzeigen"},
    {"OLM9","Laden"},
    {"OLM10","Dateiname"},
    {"OLM11","Wellenlänge"},
    {"OLM12","Pulsbreite"},
    {"OLM13","Bereich"},
    {"OLM14","Auflösung"},
    {"OLM15","BI"},
    {"OLM16","Rückstreu-Koeffizient"},

    // OTDRBASE PULSERATERANGE RESOURCES
    {"PRR1","Geschwindigkeit"},
    {"PRR2","Schnellste"},
    {"PRR3","Schnell"},
    {"PRR4","Mittel"},
    {"PRR5","Dateigröße"},
    {"PRR6","Klein"},
    {"PRR7","Groß"},
    {"PRR8","Genauigkeit"},
    {"PRR9","Erkennung"},
    {"PRR10","Minimum"},
    {"PRR11","Mittelwert"},
    {"PRR12","Maximum"},

    //OTDRBASE DECODEIORINFORMATION RESOURCES
    {"IORBSC01", "Anderer"},
    {"IORBSC02", "Glasfasertyp"},

    // OTDRBASE IOR RESOURCES
    {"IOR1","BI-Wert muss zwischen {0}  und {1}  liegen"},

    // OTDRBAE BSC RESOURCES
    {"BSC1","Rückstreu-Koeffizient muss zwischen {0}  und {1}  liegen"},

    // OTDRBASE PEGRIDEVENT RESOURCES
    {"PEE1","Typ"},
    {"PEE2","Entfernung"},
    {"PEE3","bis"},
    {"PEE4","Dämpfung"},
    {"PEE5","Gesättigt"},
    {"PEE6","Reflektion"},
    {"PEE7","Kommentar"},
    {"PEE8","Einfügen"},
    {"PEE9","Vom Benutzer erstellt"},
    {"PEE10","Vom Benutzer bearbeitet"},
    {"PEE11","Endentfernung kleiner als Anfang"},
    {"PEE12","Entfernung bei oder vor Emission"},
    {"PEE13","Entfernung nach Endereignis oder letztem Datenpunkt"},
    {"PEE14","Start-/Endentfernung überlappt anderes Ereignis"},
    {"PEE15","Dieses Ereignis kann nicht eingefügt werden"},
    {"PEE16","Geben Sie einen Wert zwischen -100 und 0 ein"},

    //OTDRBASE DECODEDISP RESOURCES
    {"DC00", "Fehler"},
    {"DC02", "Aktiver Datenverkehr"},
    {"DC03", "Datensammlung schlug fehl"},
    {"DC04", "Keine Faser angeschlossen"},
    {"DC05", "Keinen opt.Splitter entdeckt"},

    //OTDRBASE LOADSAVE RESOURCES
    {"PRT1","Kopfzeilen:"},
    {"PRT2","Wellenform in Farbe"},
    {"PRT3","Versatz oberer Rand:"},
    {"PRT4","Versatz unterer Rand:"},
    {"PRT5","Zoll"},
    {"PRT6","Drucken"},
    {"PRT77","Drucken"},
    {"PRT7","Aktuelle Ansicht drucken"},
    {"PRT8","Aktuelle Anzeige drucken"},
    {"PRT10","Kein Drucker gefunden"},
    {"PRT11","Fehler beim Drucken!"},

    {"PST01","Speichern"},
    {"PST02","Dateiname"},
    {"PST03","Zeitmarke"},
    {"PST04","Bereich/Aufl."},
    {"PST05","Pulsbreite"},
    {"PST06","Eigenschaften"},
    {"PST07","Mittelw.-Modus"},
    {"PST08","Glasfasertyp"},
    {"PST09", "Wählen Sie einen Ordner"},
    {"PST10", "Geben Sie einen Dateinamen ein"},
    {"PST11", "Laden"},
    {"PST13", "Angepasste Kopfzeile"},
    {"PST14", "Wählen Sie eine zu ladende angepasste Kopfzeile"},
    {"PST15", "Wählen Sie nur eine angepasste Kopfzeile"},
    {"PST16", "Parameter"},
    {"PST17", "Parameter-QuickInfo..."},
    {"PST20", "Kopfzeile"},
    {"PST21", "Kopfzeilen-QuickInfo..."},
    {"PST22", "Die Originalkopfzeilendaten gehen dauerhaft verloren!"},
    {"PST23", "Messkurvenkopfzeile ersetzen" },
    {"PST26","Laden"},
    {"PST35", "Overlay"},
    {"PST36", "Mit Konfigurationen"},
    {"PST27", "Overlays"},
    {"PST30","Angepasste Kopfzeile"},
    {"PST37", "Primär"},
    {"PST38", "Standard"},
    {"PST39","Kopfzeile"},
    {"PST31", "Wählen Sie eine Messkurve"},
    {"PST32", "Leider! Verzeichnis kann nicht geladen werden"},
    {"PST33", "Wählen Sie nur eine primäre Messkurve aus. Sie können mehrere Overlays laden."},
    {"PST34", "Nur eine Messkurve kann als Overlay mit Konfigurationen festgelegt werden. Sie können mehrere Overlays laden."},

    // OTDRBASE ATTENUATION RESOURCES
    {"ATT1", "Messkurve ist nicht gesättigt."},
    {"ATT2", "Messkurve ist bei Cursor A nicht gesättigt."},
    {"ATT3", "Messkurve kann bei Cursor A nicht gedämpft werden."},
    {"ATT4", "Schließen"},
    {"ATT5", "Dämpfung läuft, bitte warten..."},

    // OTDRBASE SAVETRACE RESOURCES
    {"ST1","Sichern der Datei:"},
    {"ST2","Datei überschreiben"},
    {"ST3","Datei bereits vorhanden"},
    {"ST4", "Dateiformat"},
    {"ST6", "Speicherformat ist nicht Corning 500, sodass Dateiformate verändert werden können,\nwas zu Informationsverlust führen kann.\n\nFortfahren?"},
    {"ST5", "Speicherformat ist nicht CMA5000, sodass Dateiformate verändert werden können,\nwas zu Informationsverlust führen kann.\n\nFortfahren?"},

    //OTDRBASE LOADCUSTOMHEADER RESOURCES
    {"HDR1","Fehler beim Laden der angepassten Kopfzeile ({0})."}, // {0}=header file path
    {"HDR2","Zeile in der ausgewählten Kopfzeile zu lang."},
    {"HDR3","Zu viele Seiten in der ausgewählten Kopfzeile."},
    {"HDR4","Zu viele Felder in der ausgewählten Kopfzeile."},
    {"HDR5","Keine Felder in der ausgewählten Kopfzeile."},
    {"HDRP","Seite"},

    //OTDRBASE OTDRBASEDIALOGS RESOURCES
    {"PDI1","BI auswählen"},
    {"PDI2","BI"},
    {"P1","OK"},
    {"P2","Abbrechen"},

    //OTDRBASE POPDISPLAYOPTIONS RESOURCES
    {"P3","Wellenlänge"},
    {"P4","Hohe Aufl.(ns)"},
    {"P5","Fernübertrag.(ns)"},
    {"P7","Bereich"},
    {"P8","Auflösung"},
    {"P9","Fein"},
    {"P10","Mittel"},
    {"P11","Grob"},
    {"P12","Schnell"},
    {"P14","Langsam"},
    {"P15","nm"},
    {"P17","Pulsbreite(ns)"},
    {"P18","Filter"},
    {"P19","Gain Splice"},

    //OTDRBASE COLHEADER RRESOURCES
    {"TEVNT1", "Typ"}, // sort common matrix column refs in sort type construction
    {"TEVNT0", "No."}, // sort common matrix column refs in sort type construction
    {"TEVNT2","Ereignisnr."},
    {"TEVNT3","Entfernung ({0} )"}, // {0} = units
    {"TEVNT4","Dämpfung (dB)"},
    {"TEVNT9","Kum. Verlust(dB)"},
    {"TEVNT5","Reflektion (dB)"},
    {"TEVNT6","Spanne (dB/km)"},
    {"TEVNT7","Spannendämpfung (dB)"},
    {"TEVNT8","Kommentare"},

    // OTDRBASE EVENTTABLE RESOURCES
    {"CAL1", "Kalibrieren"},
    {"CAL2", "Sekunden verbleiben..."},

    // OTDRBASE LASERONOFF
    {"LS0", "LASER EIN"},
    {"LS1", "LASER AUS"},

    {"ORL01", "ORL kann nicht berechnet werden"},
    {"ORL02", "Abgerufene Messkurvendatei erneut speichern"},
    {"ORL03", "ORL wurde verändert"},

    {"TF1", "Fehler beim Speichern der Datei"},
    {"TF2", "Speichern fehlgeschlagen"},
    {"TF3", "Fehler beim Laden der Datei"},
    {"TF4", "Laden fehlgeschlagen"},

    // OTDROPTIONSDLG RESOURCES
    {"SUTTL1", "Entfernungseinheiten"},
    {"SUTTL2", "Dateispeicherformat"},
    {"SUTTL3", "Wellenlängen-Einstellungen"},
    {"SUTTL4", "Vor-Test"},
    {"SUTTL5","Reflektionsberechnungen"},
    {"SUTTL6","Berichte enthalten"},
    {"SUTTL7","Automatische Parameterauswahl"},
    {"SUTTL8","Automatische Ausführung"},
    {"SUTTL9","Schwellenwerte"},
    {"SUTTL10","Alarmgrenzen"},
    {"SUTTL11","Ende/N-Reflektion erzwingen"},
    {"SUTTL12","Berechnung Ende/Ende-Dämpfung"},
    {"SUTTL13","2-Pkt.-Dämpfungsverlustmessung"},
    {"SUTTL14","Autom. Dateiname"},
    {"SUTTL15","Autom. ORL-Ausführung"},
    {"SUTTL16","ORL relativ zu"},
    {"SU1","Gleich für alle"},
    {"SU2","Wellenlängen"},
    {"SU5","Verbindungsprüfung"},
    {"SU6","Übertragungsprüfung"},
    {"SU7","Autom. (bei Cursor A)"},
    {"SU8","Manuell (A bis B)"},
    {"SU9","Ereignistabelle"},
    {"SU10","Messkurvenparameter"},
    {"SU11","Messkurvenkopfzeile"},
    {"SU12","Deaktivieren"},
    {"SU13","Auf Geschwindigkeit optimieren"},
    {"SU14","Alle Einstellungen optimieren"},
    {"SU15","(mind. 30 Sek.)"},
    {"SU16","Einmal ausführen"},
    {"SU17","Für jeden Test ausführen"},
    {"SU18","Glätten"},
    {"SU19","Analyse"},
    {"SU20","Speichern"},
    {"SU21","Drucken"},
    {"SU22","Faserende"},
    {"SU23","Ereignis melden, wenn"},
    {"SU24","Dämpfung überschreitet"},
    {"SU25","oder"},
    {"SU26","Reflektion überschreitet"},
    {"SU27A","Länge"},
    {"SU28A","Ende/Ende-Dämpfung"},
    {"SU29","Maximale Ereignisdämpfung"},
    {"SU30","Maximale Reflektion"},
    {"SU31","Maximale Grenzen"},
    {"SU31-1", "Wellenlänge"},
    {"SU32","N"},
    {"SU33","Reflektion"},
    {"SU34","Startstecker einschließen"},
    {"SU35","Endstecker einschließen"},
    {"SU36","Berechnen"},
    {"SU37","dB/km"},
    {"SU38","Optional:"},
    {"SU39","Erweiterung"},
    {"SU40","Aktuell:"},
    {"SU41","Ziffern:"},
    {"SU42","Von - Bis"},
    {"SU43","Wellenlänge"},
    {"SU44","Sequenz"},
    {"SU45","Beispieldateiname: {0} "}, // {0} = example filename
    {"SU47","Ort A"},
    {"SU48","Ort B"},
    {"SU49","Sequenznummer"},
    {"SU50","Optionale Felder"},
    {"SU51","Spalten zum Formatieren des Dateinamens anordnen"},
    {"SU51-01", "DOS 8.3 generieren"},
    {"SU52","Grafiküberblick"},
    {"SU53","A bis B berechnen"},
    {"SU54","Vollständige Messkurve berechnen"},
    {"SU55","Cursor A"},
    {"SU56","Ursprung"},
    {"SU57","Bereich"},
    {"SU58","Auflösung"},
    {"SU59","Pulsbreite"},
    {"SU60","Mittelw.- Modus"},
    {"SU61","BI"},
    {"SU62","BSC"},
    {"SUC1","Aktiviert"},
    {"SUC2","dB"},
    {"SUC3","Ein"},
    {"SUC4","Aus"},
    {"SUC5","Sync Kurven-Ansicht"},
    {"SUC6","Display-Zusammenfassung"},
    {"SUM1","Grenze ist beschränkt auf {0}  {1} "}, // {0} = range, {1} = units
    {"SUM2","Ende/Ende-Dämpfung ist beschränkt auf {0}  dB"}, // {0} = threshold value
    {"SUM3","Geben Sie eine Zahl ein zwischen {0}  und {1} "}, // {0} = LOW, {1} = HIGH
    {"SUM4","Reflektion muss zwischen {0}  und {1}  dB sein"},
    {"SUM5","Geben Sie einen Wert ein zwischen {0}  und {1} "}, // {0} = LOW, {1} = HIGH

    // OTDROPTIONSDLG RESOURCES
    {"FS1","Zusammenfassung der Analyse"},
    {"FS2","Ende/Fehler"},
    {"FS3","Vorheriges Ereignis:"},
    {"FS4","Ereignis vor Fehler:"},
    {"FS5","Ende/Ende-Dämpfung:"},
    {"FS6","Messkurve nicht analysiert"},
    {"FS7","Außerhalb des Bereichs bei:"},
    {"FS8","Außerhalb der Reichweite bei:"},

    {"I1","Wählen Sie"},
    {"I2","für autom. Test"},
    {"I4","zum Stoppen"},

    // OTDRBASE OTDRAUTOTESTDIALOG RESOURCES
    {"SKL1","Aktiv"},
    {"SKL2","Test"},
    {"SKL3","Echtzeit"},
    {"SKL4","Cursor"},
    {"SKL5","Gesperrt"},
    {"SKL6","Entsperrt"},
    {"SKL7","Neu"},
    {"SKL8","Löschen"},
    {"SKL9","Bearbeiten"},
    {"SKL10","Ereignis"},
    {"SKL11","LSA festlegen"},
    {"SKL12","Ein"},
    {"SKL13","Aus"},
    {"SKL14","Standardwerte"},
    {"SKL15","Stapeln"},
    {"SKL16","Drehen"},
    {"SKL17","Ausrichten"},
    {"SKL18","Aktiv"},
    {"SKL19","Inaktiv"},
    {"SKL20","Aus"},

    //OTDRBASE CONSTANTS
    {"T601","nm"},
    {"T602","us"},
    {"T603","ns"},
    {"T604","mi"},
    {"T605","ft"},
    {"T606","kft"},
    {"T607","m"},
    {"T608","km"},
    {"T609","dB"},
    {"T610","dBm"},
    {"T611","dB/km"},
    {"T612","N/A"},
    {"T613","Zweiweg-Mittelwert"},
    {"T614","Deltavergleich"},
    {"T615","Dämpf."},
    {"T616","Abbrechen"},
    {"T617","Vorlage"},
    {"T618","FAS"},
    {"T619","Glatt"},
    {"T620","??"},
    {"T621","(2P)"},
    {"T622","[L]"},
    {"T623","[H]"},
    {"T624","Single-Mode"},
    {"T625","Multi-Mode"},
    {"T626","SM"},
    {"T627","MM"},
    {"T628","Schnell"},
    {"T629","Mittel"},
    {"T630","Langsam"},
    {"T631","Zeitgesteuert"},
    {"T632","Auto-Modus"},
    {"T633","Außerhalb des Bereichs"},
    {"T634","Außerhalb der Reichweite"},
    {"T635","FSTAH2D"},
    {"T636", "Junk"},
    {"T637", "Emission"},
    {"T638","Reflektierend"},
    {"T639","Nicht reflektierend"},
    {"T640","Gruppe"},
    {"T641","Ende-Event"},
    {"T642","Zweifelhaftes Ereignis"},
    {"T643", "JLRNGE?"},
    {"T644","[A]"},
    {"T645","[O]"},
    {"W00","Faserlänge"},
    {"W01","die zu testende Faser ist zu kurz um eine akkurate CD-Messung zu gewährleisten."},
    {"W02","die zu testende Faser ist zu lang um eine akkurate CD-Messung zu gewährleisten."},

    {"P6","Mittelw.-Modus"},

    {"min_short" , "min"},
    {"sec_short" , "sek"},

    {"SU27","(sekundär)"},

    {"SU28","Dämpfung Bestanden/Fehlerhaft"},

    {"P16","Testparameter werden ausgewählt..."},

    { "SU46", "Weg festlegen" },   // Define Path
    { "SU63", "A->B" },   // "A->B"
    { "SU64", "B->A" },   // B->A

    { "SU65","Auf Aktiv setzen" },   // Make Active

    { "SU66", "Richtung" },    // Direction

    { "SU67", "DOS 8" },
    { "SU68", "(Kompatibel mit OTDR CMA4000)" },  //  (Cma4000 compliant)

    // OTDRBASE TRACEPROPERTIESPANEL RESOURCES

    { "TPP00", "Produkttyp:" },
    { "TPP01", "Optikmodul:" },
    { "TPP02", "Optikmodul S/N:" },
    { "TPP03", "Glasfasertyp:" },
    { "TPP04", "Messkurventyp:" },
    { "TPP05", "Markierung:" },
    { "TPP06", "Dämpfung:" },
    { "TPP07", "Reflexion:" },
    { "TPP08", "Glasfaserbruch:" },
    { "TPP09", "Bereich:" },
    { "TPP10", "Auflösung:" },
    { "TPP11", "Impulsbreite:" },
    { "TPP12", "Wellenlänge:" },
    { "TPP13", "Anzahl Mittelwerte:" },
    { "TPP14", "BI:" },
    { "TPP15", "Rückstreu-Koeffizient:" },
    { "TPP16", "Horiz. Verschiebung:" },
    { "TPP17", "Vert. Verschiebung:" },
    { "TPP18", "Kopfzeilen-Anzeige..." },
    { "TPP20", "Edit Header..." },
    { "TPP19", "Schwellenwertanalyse" },
    { "CC12","Faser kann evtl. kürzer sein als ungf. 75m" },

    { "SU69","Erzwung.Dateierw." },
    { "SU70","CMA4000 Modus" },
    { "SU71","Corning 340 Modus" },

    { "Unsaved","Nicht gespeichert" },

    { "SU11A","Autom. Drucken" },
    { "SU51-02","Autom. Speichern" },

    { "PS001","OTDR Port wählen" },
    { "PS002","Port 1 (SM)" },
    { "PS003","Port 2 (MM)" },

    { "FS001","Faser wählen..." },
    { "SUMMARY_ACCEPT", "Akzeptieren" },
    { "SUMMARY_REVIEW", "Ereignisse kontrollieren" },
    { "POPSAVETRACE_FILTER", "Filter" },
    { "POPSAVETRACE_TRACE", "Messkurve" },
    { "POPSAVETRACE_SETTINGS", "Settings" },
    { "POPSAVETRACE_SELECT_FILE", "Bitte wählen Sie einen zu ladenden Dateinamen." },
    { "POPSAVETRACE_SELECT_VALID_FILE", "Bitte wählen Sie eine gültige, zu ladende Konfigurations-Datei." },
    { "POPSAVETRACE_EXPLORER", "Explorer" },
    { "CONFIG_RT_MODE", "Verbesserter Echtzeit-Modus" },
    { "TEMPLATE_TEMPLATE", "Schablone" },
    { "TEMPLATE_TRACE_SETUP", "Setup für Schablonen-Kurve" },
    { "TEMPLATE_ONLY_TEMPLATE", "Nur Schablonen-Ereignisse" },
    { "TEMPLATE_MERGE_EVENTS", "Verschmelze Kurven-Ereignisse" },
    { "TEMPLATE_PRIORITY", "Kurven-Priorität" },
    { "TEMPLATE_PCT_DISTANCE", "Distanz in Prozent (%)" },
    { "TEMPLATE_ABS_DISTANCE", "Absolute Distanz (km)" },
    { "TEMPLATE_DETERMINATION", "Ereignis-Bestimmung" },
    { "TEMPLATE_NO_ADJUSTMENT", "Keine Distanz-Einstellung" },
    { "TEMPLATE_TEMLATE_END", "Schablonen-Ende annehmen" },
    { "TEMPLATE_TRACE_END", "Kurven-Ende annehemen" },
    { "TEMPLATE_NELIX_ADJUSTMENT", "Helix-Faktor Distanzeinstellung" },
    { "TEMPLATE_NO_TEMPLATE", "Keine Schablone geladen" },
    { "TEMPLATE_EXTRA_EVENT", "Zusätzliches Ereignis in der Meßkurve @ erkannt " },
    { "TEMPLATE_EXTRA_KEEP", " \n\rMöchten Sie dieses Ereignis beibehalten." },
    { "TEMPLATE_EXTRA_EVENT_OPT", "Zusatz-Schablonen Ereignisoption..." },
    { "TEMPLATE_APPLY_PARAMS", "Template Parameter anwenden" },
    { "TEMPLATE_SELECT", "Template wählen" },
    { "TEMPLATE_DROP", "Template ignoriern" },

    { "POPSAVETRACE_TRACE_SUMMARY_TAB", "Messkurven-Zusammenfassung" },
    { "POPSAVETRACE_TRACE_SUMMARY_TIP", "Zusammenfassung der Messkurven-Files anzeigen" },
    { "TRACE_SUMMARY_TRACE_ERROR", "Messkurven Fehler" },
    { "TRACE_SUMMARY_FORMAT", "Format" },
    { "TRACE_SUMMARY_CURRENT_PATH", "Augenblicklicher Pfad" },
    { "TRACE_SUMMARY_TRACES_COUNT", "Messkurven Zählung" },

    { "TRACE_SUMMARY_EXIT", "Verlassen" },
    { "TRACE_SUMMARY_MULTI_SELECT", "Mehrfache Selektion" },
    { "TRACE_SUMMARY_SELECT", "Selektion" },
    { "TRACE_SUMMARY_ALL", "Alle" },
    { "TRACE_SUMMARY_ASCII", "ASCII" },
    { "TRACE_SUMMARY_REPORT", "Report" },
    { "TRACE_SUMMARY_ERROR_WRITING", "Fehler beim Öffnen des Report-Files zum Schreiben." },

    { "TRACE_SUMMARY_DATE", "Datum" },
    { "TRACE_SUMMARY_TIME", "Zeit" },
    { "TRACE_SUMMARY_START", "Start" },
    { "TRACE_SUMMARY_END", "Ende" },
    { "TRACE_SUMMARY_ATTEN_LOSS", "Dämpfungsverlust" },
    { "TRACE_SUMMARY_ATTEN_LOSS_DB_KM", "A.L. dB/Km" },
    { "TRACE_SUMMARY_CUM_LOSS", "Kumulierter Verlust" },
    { "TRACE_SUMMARY_FLAGS", "Flags" },
    { "TRACE_SUMMARY_COMMENTS", "Kommentare" },
    { "TRACE_SUMMARY_AVERAGES", "Mittelungen" },
    { "TRACE_SUMMARY_REPORT_NAME", "ASCII Report Name" },
    { "TRACE_SUMMARY_REPORT_MSG1", "Report Name darf nicht frei bleiben." },
    { "TRACE_SUMMARY_REPORT_MSG2", "Ein Report mit diesem Namen existiert bereits. O.K.drücken um zu überschreiben." },

    { "HEADER_ERRMSG_WRONG_EXTENSION", "Das Kopfzeilen-File sollte die .HDR Endung haben." },
    { "INSTRUCTION", "Messinstruktionen" },
    { "TEST_INSTRUCTION", "PON Modus wurde für das Testen von Fiber to the Premise (FTTP) entwickelt "+
			"bei welchen optische Koppler oder Splitter verwendet werden. "+
			"Um den korrkten optischen Pfad zu definieren muss die Messung vom Nutzer-Endpunkt "+
			"durch den PON Koppler/Splitter hin zur Zentral (CO) durchgeführt werden. "+
			"Der PON Modus ist in der Lage einzelne wie auch verteilte PON Architekturen "+
			"wie unter gezeigt zu messen." },
    { "SELECT_ARCHITECTURE", "Architektur-Auswahl" },
    { "SINGLE_COUPLER", "Einzelner PON Koppler" },
    { "DISTRIBUTED_COUPLER", "Kaskadierter PON Koppler" },
    { "NO_MM_OTDR", "PON Modus arbeitet nicht mit Multimode-Mdoulen" },
    { "PON_CONTINUE", "Weiter" },
    { "PON_CENTRAL_OFFICE", "Zentrale" },
    { "PON_PON_COUPLER", "PON Koppler" },
    { "PON_PREMISE", "Endpunkt" },
    { "MACRO_LOAD", "Laden" },
    { "MACRO_MACRO", "Makro" },
    { "MACRO_CURRENT", "Lade gerade Macro" },
    { "MACRO_ENTER_NEW_NAME", "Bitte einen neuen Makro-Namen eingeben." },
    { "MACRO_NEW", "Neues Makro" },
    { "MACRO_NEW_NAME", "Neuer Makro-Namen" },
    { "MACRO_LOCK", "GEBLOCKT" },
    { "MACRO_VIEW_CURRENT", "Aktulle Settings anschauen" },
    { "MACRO_OVERWRITE", "Makro überschreiben" },
    { "MACRO_OVERWRITE_OK", "Makro-Name besteht bereits. OK zum Überschreiben." },
    { "MACRO_LOAD_SAVE", "Laden/Speichern OTDR Konfigurationen" },
    { "MACRO_CONF_DELETE", "Makro löschen" },
    { "MACRO_CONF_DELETE_MSG", "Soll dieses Makro wirklich gelöscht werden?" },
    { "MACRO_RESTORE", "Wiederherstellen" },
    { "MACRO_DEFAULT_MACROS", "Def. Makro" },
    { "MACRO_DEFAULT_HDR", "Werkseinstellung Macros" },
    { "MACRO_DEFAULT_MSG", "Soll die Werkseinstellung für das Makro wiederhergestellt werden?\nMakros mit dem selben Namen werden geändert." }
   };

   /**
    * ListResourceBundle calls this to get the table it indexes, and key lookups such as getString
    * then read that index rather than calling this method each time.
    */
   public Object[][] getContents() {

     // Returns the static array itself rather than a copy, so every instance shares one table.
     // Writing to an element of the returned array changes the shared static table for all
     // instances of this class.
     return contents;

   }


}

/*
 * Supplies the German display text for the framework's user interface as a Java resource bundle,
 * mapping short lookup keys to the strings shown in dialogs, menus, status lines, preference
 * panels, file and print options. The class keeps one static table of key/value pairs and exposes
 * it through getContents, which ListResourceBundle reads to build its key lookup when a string is
 * first requested. Callers reach the text through ResourceBundle methods such as getString rather
 * than by touching the table. Some values carry numbered placeholders such as {0} and {1} that
 * callers must fill in before display.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.ListResourceBundle;

/**
 * Because the class name ends in _de, ResourceBundle.getBundle selects it for German locales when
 * asked for the base name, and links a less specific bundle of the same base name, if one exists,
 * as its parent. A key missing from this table is then resolved through that parent, and getString
 * throws MissingResourceException when no bundle in the chain holds the key. No constructor is
 * declared, so getBundle creates it through the implicit public no-argument constructor.
 */
public class FrameworkResources_de extends ListResourceBundle {
    /**
     * Each row is a pair of key then value; row order does not matter for lookup because the pairs
     * are placed into a map keyed by the first element. Keys q, VFL, LTS and OSA occur more than
     * once, each time with identical text, so whichever copy the map keeps yields the same string.
     * The array is created as String[][] though typed Object[][], so storing a non-String into it
     * would raise ArrayStoreException. Multi-line values such as AQ are joined from constants with
     * embedded line breaks at compile time.
     */
    private static final Object[][] contents= new String[][] { 
        {"SBA", "SBA"},
        {"MBA", "MBA"},
        {"LBA", "LBA"},
        {"TBA", "TBA"},
        {"LIT", "LITE"},
        {"EMPTY", "EMPTY"},
        {"OTDR", "OTDR"},
        {"OSA", "OSA"},
        {"OCA", "OCA"},
        {"LTS", "LTS"},
        {"VFL", "VFL"},
        {"CD", "CD"},
        {"ETHERNET", "ETHERNET"},
        {"ETHERNET_II", "ETHERNET II"},
        {"VIP", "VIP-Anwendung"},
        {"Video Inspection Probe", "Videopr\u00fcfsensor"},
        {"Connector Inspection Microscope", "Stecker-Inspektions-Mikroskop"},
        {"NETTEST_COMPANY", "Anritsu"},
        {"NETTEST_CMA5000_TITLE", "CMA5000 Communications Media Analyzer"},
        {"NETTEST_CMA4500_TITLE", "CMA4500 Communications Media Analyzer"},
        {"NETTEST_REFLECTOR_TITLE", "Communications Media Analyzer"},
        {"NETTEST_COPYRIGHT", "Copyright 2002-2009 Anritsu, Inc. Alle Rechte vorbehalten."},
        {"ANRITSU_COMPANY", "Anritsu"},
        {"ANRITSU_CMA5000_TITLE", "CMA5000 Communications Media Analyzer"},
        {"ANRITSU_CMA4500_TITLE", "CMA4500 Communications Media Analyzer"},
        {"ANRITSU_MT9000_TITLE", "MT9000 Field Master"},
        {"ANRITSU_CMA5000A_TITLE", "CMA5000a Communications Media Analyzer"},
        {"ANRITSU_REFLECTOR_TITLE", "Communications Media Analyzer"},
        {"ANRITSU_MW90010A_TITLE", "MW90010A"},
        {"ANRITSU_MW90012A_TITLE", "Cable Monitor"},
        {"ANRITSU_COPYRIGHT", "Copyright 2002-2009 Anritsu, Inc. Alle Rechte vorbehalten."},
        {"CORNING_COMPANY ", "Corning"},
        {"CORNING_MT500_TITLE", "Corning Model 500 Multitester"},
        {"CORNING_MT450_TITLE", "MT450 Communications Media Analyzer"},
        {"CORNING_COPYRIGHT", "Copyright 2002-2009 Corning, Inc. Alle Rechte vorbehalten."},
        {"SHORT", "KURZ"},
        {"MEDIUM", "MITTEL"},
        {"LONG", "LANG"},
        {"FULL", "VOLL"},
        {"EVEN", "GERADE"},
        {"ODD", "UNGERADE"},
        {"NONE", "KEINE"},
        {"SPACE", "LEERZEICHEN"},
        {"MARK", "MARKIERUNG"},
        {"FLOWCONTROL_NONE", "KEINE"},
        {"FLOWCONTROL_SOFTWARE", "SOFTWARE"},
        {"FLOWCONTROL_HARDWARE", "HARDWARE"},
        {"ON", "EIN"},
        {"OFF", "AUS"},

        /* Strings used in AteamBootApp.logstream */
        {"AAAA", "{0}  Minuten"},
        {"BB1", "Start"},
        {"BB2", "Initialisierung beendet"},

        /* strings for SHUTDOWN DIALOG */
        {"A", "Hilfe"},
        {"A1", "Desktop"},
        {"AQ", "Alle aktiven Tests werden beendet.\n" +
                "Alle ungesicherten Ergebnisse gehen verloren.\n\n" +
                "Sind Sie sicher?"},
        {"AR", "Beenden und Desktop anzeigen"},
        {"AS", "Sind Sie sicher?"},
        {"AT", "Neu starten"},
        {"AU", "Sind Sie sicher?"},
        {"AV", "Ausschalten"},
        {"AVPRT1", "kein Drucker angeschlossen"},
        {"AVPRT2", "Druck-Mi\u00dferfolg"},
        {"AVPRT3", "Druck der aktuellen Bildschirmansicht selektriert. Sind Sie sicher?"},
        {"AVPRT4", "Druck der aktuellen Bildschirmansicht"},
        {"AVPRT5", "Kann nicht starten! Nicht mehr als"},
        {"AVPRT6", "Anderes Instrument k\u00f6nnte gleichzeitig laufen."},
        {"AVPRT7", "Kann nicht starten! Alle Module sind durch ein anderes Instrument in Gebrauch"},
        {"AVPRT8", "verlassen"},
        {"AVPRT9", "Bitte warten..."},
        {"AVPRT10", "Modul w\u00e4hlen"},
        {"AVPRT11", "Ansicht w\u00e4hlen"},
        {"AVPRT12", "Cannot create viewer! Maximum number of viewers has been reached."},
        {"AVPRT13", "Cannot create viewer! Can only have one distinct viewer at any time."},
        {"AW", "Hauptmen\u00fc"},
        {"AX", "Initialisierung l\u00e4uft..."},
        {"AY", "Pause"},

        /* Strings to display battery capacity */
        {"BAT1", "Akku-Ladezustand"},        /* string for caption */
        {"BAT2", "Akku 1"},                /* item name */
        {"BAT4", "fehlt"},
        {"BAT5", "vorhanden"},
        {"BAT9", "Akku pr\u00fcfen"},
        {"BAT3", "Akku 2"},
        {"BAT6", "Batterie {0}: vorhanden"},
        {"BAT7", "Akku {0} : fehlt"},
        {"BAT8", "Akku {0} : Akku pr\u00fcfen"},
        {"BAT10","Akku"},
        {"BAT11","fault"},
        {"BAT12","Battery {0}: fault"},

        /* String for resource bundle for quickButton captions */
        {"G","OK"},
        {"G1","Abbrechen"},
        {"G2","Info"},
        {"G3", "Standardwerte"},

        /* Strings for ATEAMManager Strings */
        {"BAY1", "{0}  Fach-Adapter"},
        {"BAY2", "{0}  Watt-Netzteil"},
        {"BAY3", "Abgeschlossen"},

        /* Strings for ATEAMManager Right mouse click */
        {"H", "Kopieren"},
        {"I", "Ausschnei."},
        {"J", "Floppy Init"},
        {"K", "L\u00f6schen"},
        {"L", "Mehrere"},
        {"M", "Einf\u00fcgen"},
        {"N", "Neuer Ord."},
        {"O", "Umbenenn."},
        {"P", "Alle ausw."},
        {"Q", "Beenden"},
        {"R", "{0}  Objekt(e)"},
        {"S", "{0}  Objekt(e) (Freier Speicherplatz: {1}  MB)"},
        {"T", "{0}  KB"},
        {"H2", "Ausgelastet..."},

        /* Strings for ATEAMManager Explorer */
        {"EX1", "Name"},
        {"EX2", "Typ"},
        {"EX3", "Gr\u00f6\u00dfe"},
        {"EX4", "Gesamtgr\u00f6\u00dfe"},
        {"EX5", "Freier Platz"},
        {"EX6", "Dateien zum Schreiben auf CD vorbereitet"},
        {"EX7", "Dateien gegenw\u00e4rtig auf CD"},
        {"EX8", "Brenne CD"},
        {"EX9", "Alle"},
        {"EX10", "Filter"},
        {"EX11", "Datei \u00f6ffnen"},

        /* Strings for ATEAMManager Shell */
        {"U", "ROOT"},
        {"V", "Umbenennen von \"{0} \""},
        {"W", "Neuer Name: "},
        {"X", "Ordner {0}  wurde nicht umbenannt. \u00dcberpr\u00fcfen Sie die G\u00fcltigkeit des neuen Namens."},
        {"Y", "Datei {0}  wurde nicht umbenannt. \u00dcberpr\u00fcfen Sie die G\u00fcltigkeit des neuen Namens."},
        {"Z", "Fehler"},

    
        /* String for resource bundle for Audio Panel */
        {"a", "Sprechset"},
        {"a1", "Sprechset"},
        {"a2", "Abgeschlossen"},
        {"a3", "Ein"},
        {"a4", "Aus"},
        {"a5", "Anrufen"},
        {"a6", "Minimieren"},
        {"a7", "Lautst\u00e4rke"},
        {"a8", "VOX"},
        {"t0", "Lichtquelle"},
        {"t1", "Lichtquelle"},
        {"t2", "Abgeschlossen"},
        {"t3", "Ein"},
        {"t4", "Aus"},

        {"v", "Peripherieger\u00e4t-"},
        {"w", "erkennung"},
        {"b", "Verbinden"},
        {"c", "Abgeschlossen"},
        {"d", "Abfragen"},
        {"e", "\u00dcbertragen"},
        {"f", "Protokollieren"},
    
        {"g", "Festplatte wird erkannt"},
        {"h", "Diskettenlaufwerk wird erkannt"},
        {"i", "CD-Laufwerk wird erkannt"},
        {"j", "USB-Ger\u00e4te werden erkannt"},
        {"k", "Arbeitsspeicher wird erkannt"},
        {"l", "USB"},
        {"m", " RAM gesamt"},
        {"n", "PS2-Maus wird erkannt"},
        {"o", "PS2-Tastatur wird erkannt"},
        {"p", "Serielle Anschl\u00fcsse werden erkannt"},
        {"q", "Parallele Anschl\u00fcsse werden erkannt"},
        {"r", "Kartenbus wird erkannt"},
        {"q", "Parallele Anschl\u00fcsse werden erkannt"},
        {"q", "Parallele Anschl\u00fcsse werden erkannt"},
        {"s", "Maus"},
        {"t", "Tastatur"},
        {"u", "CardBus"},

        /* The list of panels shown in AboutApp */
        {"AA", "Allgemein"},
        {"AA1", "Betrachter"},
        {"AB", "Technik"},
        {"AB1", "Info"},
        {"CC1", "Speichern"},
        {"CC2", "Versionsinfo"},
        {"HW1", "Hardware-Info"},
        {"HW2", "Plattform "},
        {"HW3", "MAC: "},
        {"HW4", "IP: "},
        {"HW5", "Seriennummer: "},
        {"HW6", "Teile-Nummer: "},
        {"HW7", "Modul: "},
        {"HW8", "Installierte gekaufte Optionen:"},
        {"HW9", "Nicht installierte kaufbare Optionen:"},
        {"HW10", "Triveni MPEG Analyse-Software"},
        {"HW11", " (Ung\u00fcltige Schl\u00fcsselcodes)"},
        {"HW12", "Netzwerkkabel ist nicht angeschlossen."},

        /* String for resource bundle for KeyBoard Panel */
        {"AAG", "Tastatur"},
        {"KB1", "R\u00fcck"},
        {"KB2", "Entf"},

        /* String for DetectorApp */
        {"AC", "Plugin-"},
        {"AD", "erkennung"},    
        {"AE", "Verbinden"},
        {"AF", "Abfragen [{0} ]"},
        {"AG", "Konstruieren"},
        {"AH", "Initialisieren"},
        {"AI", "Status"},
        {"AJ", "Abgeschlossen"},
        {"AM1", "Initialisierungstimeout"},
        {"AK", "Initialisierung l\u00e4uft"},
        {"AM4", "Version wird \u00fcberpr\u00fcft"},
        {"AL", "Initialisierungsfehler"},
        {"AM", "Initialisierung beendet"},
        {"AM2", "Versions\u00fcberpr\u00fcfung"},
        {"AM3", "Upgrade-Status"},
        {"AM5", "Upgrade-Fehler"},
        {"AM6", "Downgrade Fehler"},
        {"AM7", "Downgrade Status"},
        {"AN", "Plugin erkannt"},
        {"AO", "Instanziiert"},

        /* Specific Module Strings. */
        {"AP", "Dienstprogramm"},
        {"AP1", "OTP"},               
        {"AP2", "HILFE"},
        {"AP3", "Projekte"},
        {"AP4", "Testpl\u00e4ne"},
    
        {"AAH", "Tastatur"},
        {"AAI", "DEZIMAL-Tastenblock"},
        {"AAJ", "HEX-Tastenblock"},
        
        /* File name attribute strings */
        {"AFN01","Erweiterung"},
        {"AFN02","Start:"},
        {"AFN03","Optional:"},
        {"AFN04","Erweiterung:"},
        {"AFN05","Stellen:"},
        {"AFN06","Wiederholung:"},
        {"AFN07","Basis-Dateiname:"},
        {"AFN08","Pfad und Dateiname:"},
        {"AFN09","W\u00e4hlen Sie einen Ordner zur Speicherung der Datei"},
        {"AFN10","A->B"},
        {"AFN11","B->A"},
        {"AFN12","Pfad setzen"},
        {"AFN13","Auf Aktiv setzen"},
        {"AFN14","Seite A"},
        {"AFN15","Seite B"},
        {"AFN16","Richtung"},
        {"AFN17","DOS 8.3 Format"},
        {"AFN18","Sequenz Optionen"},
        {"AFN19","Optionale Felder"},
        {"AFN20","Ordnen Sie Felder zur Formatierung des Dateinamens an"},
        {"AFN21","Pfad"},
        {"AFN22","Pfad und Dateiname"},
        {"AFN23","Schablone f\u00fcr Basis-Dateinamen"},
        {"AFN24","Von - Nach"},
        {"AFN25","Wellenl\u00e4nge"},
        {"AFN26","Sequenz"},
        {"E", "Explorer"},
                
        
        /* Strings for PreferenceApp */

        /* Strings for GeneralPanel */
        {"AAAJ0", "System"},
        {"AAAJ1", "Benutzeroberfl\u00e4che"},
        {"AAAJ2", "Startoptionen"},
        {"AAAJ3", "Energiesparoptionen"},
        {"AAAJ4", "Serielle Daten\u00fcbertragung"},
        {"AAAJ5", "Anzeigeformat Uhrzeit/Datum"},
        {"AAAJ6", "Softtastenposition"},
        {"AAAJ7", "Farbschemas"},
        {"AAAJ8", "Autom. Emission"},
        {"AAAJ9", "Wiederherstellung nach Stromausfall"},
        {"AAAJ10", "Autom. Ausschalten"},
        {"AAAJ11", "Bildschirmschoner"},
        {"AAAJ12", "Anschlussparameter"},
        {"AAAJ13", "Flusssteuerung"},
        {"AAAJ14", "Druckerkonfiguration"},
        {"AAAJ15", "Eigenschaften"},
        {"AAAJ16", "Links"},
        {"AAAJ17", "Rechts"},
        {"AAAJ18", "Aktivieren"},
        {"AAAJ19", "Regional"},
        {"AAAJ20", "Baud: "},
        {"AAAJ21", "Parit\u00e4t: "},
        {"AAAJ22", "Stoppbit: "},
        {"AAAJ23", "Datenbit: "},

        // names for page orientations
        {"AAAJ25", "Querformat: "},
        {"AAAJ24", "Hochformat: "},
        {"AAAJ26", "Format: "},

        // names for common paper sizes
        {"Letter", "Letter"},
        {"A4", "A4"},

        // strings for the touch screen GUI
        {"AAAJ30", "Touchscreen"},
        {"AAAJ27", "Hinzuf."},
        {"AAAJ31", "IrDA-Leistung"},
        {"AAAJ32", "Aktiviert"},
        {"AAAJ33", "Nutze ein Tastatur Layout"},
        {"AAAJ48", "Mehrfache Anwendungs-Unterst\u00fctzung"},

        // language settings
        {"AAAJ34", "Spracheinstellungen anwenden."},
        {"AAAJ35", "Bitte PC neu starten um die Spracheinstellungen zu verwenden."},
        {"AAAJ36", "M\u00f6chten Sie jetzt neu starten?"},
            
        // strings for PreferenceApp
        {"AAAJ37","Datum & Zeit"},
        {"AAAJ40", "Fernbedienung"},
        {"AAAJ41", "Hilfe"},
        {"AAAJ42", "Autom. Pause"},
        {"AAAJ43", "Fehlerbehebung"},
        {"AAAJ44", "Aktiven Akku zeigen"},
        {"AAAJ45", "Init. serielles Plugin"}, 
        {"AAAJ46", "Windows-Desktop"},
        {"AAAJ47", "OTP"},
        {"AAAJ49", "Brightness/Volume Control"},
        {"AAAJ50", "Remote IP Address:"},

        /* String for resource bundle for Application */
        {"AAA", "Anwendungs-"},
        {"AAB", "erkennung"}, 
        {"AAC", "Erkennen"},
        {"AAD", "Konstrukt {0}  von {1} "},
        {"AAE", "Konfigurieren"},
        {"AAF", "Abgeschlossen"},
        {"AAAF", "ABBRECHEN"},
        {"AAAG", "BEENDEN"},
        {"AAAH", "WEITER>>"},
        {"AAAI", "<<ZUR\u00dcCK"},
        {"AAAA1", "Initialisierung l\u00e4uft..."},

        /* String for resource bundle for FILE DIALOG */
        {"AAAAx1", "\u00d6ffnen"},
        {"AAAAx2", "Speichern"},

        /* color theme names */
        {"Default.theme", "Standard"},
        {"Green Apple.theme", "Gr\u00fcner Apfel"},
        {"Aqua.theme", "Aqua"},
        {"Night.theme", "Nacht"},
        {"Midnight.theme", "Mitternacht"},
        {"Twilight.theme", "Zwielicht"},
        {"Green in Blue.theme", "Gr\u00fcn in Blau"},
        {"Ocean.theme", "Ozean"},
        {"Cobalt.theme", "Kobalt"},
        {"Ultramarine.theme", "Ultramarin"},
        {"Emerald.theme", "Smaragdgr\u00fcn"},
        {"Orange Crush.theme", "L'Orange"},
        {"Grape.theme", "Weintraube"},
        {"Scarlet.theme", "Scharlachrot"},
        {"Slate Blue.theme", "Blaugrau"},

        /* Strings for CouplerConfigPanel */
        {"CCP00", "Anzahl Glasfasern: "},
        {"CCP01", "L\u00e4nge: "},
        {"CCP02", "Anzahl Splei\u00dfe: "},
        {"CCP03", "Erwartet"},
    
        {"GEN1", "Alle ausw\u00e4hlen"},
        {"GEN2", "Alle l\u00f6schen"},
    
        /* Module names */
        {"OTA","OTA"},
        {"XTA","XTA"},
        {"ORL","ORL"},
        {"PMD","PMD"},
        {"UTILITIES","HILFSPROGRAMME"},
        {"10GIGE","10GIGE"},
        {"FIBRECHANNEL","FIBRECHANNEL"},
        {"CNTRL1","T"},
        {"AP5","Es sind keine Ansichten im Setup angew\u00e4hlt."},
        {"AP6","Es wurden keine Module gefunden."},
    
        /* view selection strings */
        {"TSP1","\u00c4nderungen in angew\u00e4hlten Ansichten werden erst nach einem Neustart aktiv"},
        {"TSP2","Gew. Ansicht W\u00e4hlen"},

        // Viewers
        {"FibreChannelViewer", "FibreChannelViewer"},
        {"Fibre Channel Viewer", "Fibre Channel Viewer"},
        {"FibreChannelLinkTest", "FibreChannelLinkTest"},
        {"Fibre Channel Link Test", "Fibre Channel Link Test"},
        {"FibreChannelAnalyzer", "FibreChannelAnalyzer"},
        {"Fibre Channel Analyzer", "Fibre Channel Analyzer"},
        {"NetWorks", "NetWorks"},
        {"Anritsu NetWorks", "Anritsu NetWorks"},
        {"SoftView", "SoftView"},
        {"Corning SoftView", "Corning SoftView"},
    
        {"CC3", "Datei:"},
        {"CC4", "Nicht gespeichert"},
        {"CC5", "Fehler"},
        {"CC6", "Basisger\u00e4t"},
        {"CC7", "Chassis"},
        {"CC8", "Stromversorgung"},
        {"CC9", "Sprechset"},
        {"CC10", "Serien-Nr.:"},
        {"CC11", "Teile-Nr.:"},
        {"CC12", "Modell:"},

        // For module exclusion
        {"Standard", "Standard"},
        {"VFL", "VFL"},
        {"Fault Locate", "Fault Locate"},
       {"AMW", "AMW"},
       {"LTS", "LTS"},
        {"Transmitter Utility", "Transmitter Utility"},
        {"Phase CD", "Phase CD"},
        {"ORL Application", "ORL Application"},
        {"OTDR CD", "OTDR CD"},
        {"TGEN", "TGEN"},
        {"RFC2544", "RFC2544"},
        {"Ping", "Ping"},
        {"Reflector", "Reflector"},
        {"PMD 160", "PMD 160"},
        {"OSA", "OSA"},
        {"Ethernet Monitor", "Ethernet Monitor"},
        
        // PDF file support
        {"Adobe Acrobat Reader","Adobe Acrobat Reader"},
        {"Adobe Acrobat PDF Reader","Adobe Acrobat PDF Reader"},
		    {"POPPDF0", "PDF speichern als"},
        {"POPPDF1", "Schreiben"},
        {"POPPDF2", "Dateiname:"},
        {"POPPDF3", "Bitte Ordner w\u00E4hlen"},
        {"POPPDF4", "Bitte einen Dateinamen best\u00E4tigen"},
        {"POPPDF5", "Dateiname existiert bereits - \u00FCberschreiben ?"},
        {"POPPDF6", "The combined file name and path length for the PDF file is \nlimited to 127 characters. Please change path and/or file name."},

        //String for SBA Mini Explorer
        {"EX12", "Neuer Ordner-Name:"},
        {"EX13", "existiert in"},
        {"EX14", "Bitte einen anderen Namen angeben"},
        {"EX15", "Konflikt mit Ordner-Name"},

        //strings for Installation Message Dialog.
        {"MSG1","Neustart"},
        {"MSG2","Neue Hardware entdeckt"},
        {"MSG3","Diese Software ben\u00f6tigt eine Bildschirmaufl\u00f6sung von mind. 1024*768"},
        {"MSG4","Bitte erh\u00f6hen Sie die Aufl\u00f6sung und starten Sie die Applikation noch einmal"},
        {"MSG5","Zu geringe Bildschirmaufl\u00f6sung"},
        {"MSG6","For optimum performance and proper screen refreshing, it may be necessary to set the Windows XP theme to Classic style."},
        {"MSG7","Warning"},
        {"MSG8","Do not show it again."},
        {"MSG9","OK"},

        // Print options and title page
        {"PRINT_OPT_1","Druckoptionen"},
        {"PRINT_OPT_2","Kopfzeile einf\u00fcgen"},
        {"PRINT_OPT_3", "Titelseite einf\u00fcgen"},
        {"PRINT_OPT_4","Editieren"},
        {"PRINT_OPT_5","Kopfzeilen-Logo-Bereich"},
        {"PRINT_OPT_6","Keine"},
        {"PRINT_OPT_7","Corning"},
        {"PRINT_OPT_8","Anritsu"},
        {"PRINT_OPT_9","Kunde"},
        {"PRINT_OPT_10","Durchsuchen"},
        {"PRINT_OPT_11","Kopfzeilen-Logo-Bereich"},
        {"TITLE_PAGE_1","Titelseiten-Konfiguration"},
        {"TITLE_PAGE_2","Seiten-Titel:"},
        {"TITLE_PAGE_3","Titel"},
        {"TITLE_PAGE_4","Beinhaltet Infos zum Instrument"},
        {"TITLE_PAGE_5","Instrument Information"},
        {"TITLE_PAGE_6","Sektion 1 Titel:"},
        {"TITLE_PAGE_7","Sektion 1 Zugang"},
        {"TITLE_PAGE_8","Sektion 2 Titel:"},
        {"TITLE_PAGE_9","Sektion 2 Zugang"},
        {"TITLE_PAGE_10","Kommentare"},
        {"TITLE_PAGE_11","Laden"},
        {"TITLE_PAGE_12","Speichern"},
        {"TITLE_PAGE_13","Alle l\u00f6schen"},

        {"BAY.DLG.CHOOSE.MODULE", "Testmodul w\u00e4hlen:"},
        {"BAY.PANEL.IDLE", "IDLE"},

    };

    /**@ 
    *@description 定义getContents方法,用于获得文件中的对象
    *@ 
    */
    public Object[][] getContents() {
        // Returns the static table itself rather than a copy, so every instance of this bundle
        // hands ListResourceBundle the same array; ListResourceBundle turns its pairs into the key
        // lookup the first time a value is asked for, and that lookup then answers each later
        // getString call.
        return contents;
    }
}

package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import java.util.ListResourceBundle;

/**
 * Italian texts for the OTDRClassicResources bundle. ResourceBundle.getBundle picks this class by
 * its "_it" suffix. A key absent here is looked up in the parent bundle, and getString throws
 * MissingResourceException if no bundle has it.
 */
public class OTDRClassicResources_it extends ListResourceBundle {
	/**
	 * Each entry is a {key, text} pair, and the keys must match those of the other locale bundles.
	 * Entry order does not affect lookup. The array is a String[][], so storing a non-String value
	 * in it throws ArrayStoreException. A null key or value makes the bundle fail to load with
	 * NullPointerException.
	 */
	private static final Object[][] contents = new String[][] {  
	// main window text
	{"IN1", "Standard"},
	{"IN2", "Test OTDR classico"},


	// tabs
	{"T1", "Traccia"},
	{"T2", "Analisi"},
	{"T3", "File Manager"},   
	{"T4",	"Aiuto"},

	// tab tool tips
	{"TT1", "Grafico principale"},
	{"TT2", "Grafico con tabella eventi"},
	{"TT3",	"Salva, nascondi, visualizza, abbandona, traccia/e primaria/e"},
	{"TT4",	"Aiuto per OTDR"},
 
	// main window  - soft buttons
	// Pressing button in idle mode starts an automatic test *with default parms*
	// Pressing Shift button in idle mode measures with current otdr parms setup (ones displayed in parm boxes)
	// Pressing button in running mode stops/aborts current test
	{"I1", "Premere"},
	{"I2", "per test automatico"},
	{"I3", "per utilizzare le impostazioni attuali"},
	{"I4", "per arrestare"},

//	In Analysis Mode - line 1
	{"SL11", "Shift"},
	{"SL21", "Analizza"},	
	{"SL22", "Precedente"},
	{"SL23", "Successivo"},
	{"SL24", "Evento"},

	{"SL26-01", "Sommario"},
	{"SL26-02", "IOR connessione"},
	{"SL26-03", "Eventi"},
	{"SL25", "Ciclo"},
	{"SL26", "Primario"},
	{"SL26-04", "Applica"},
	{"SL26-05", "Mascherina"},
	
//	In Analysis Mode - line 2
	{"SL27", "Precedente"},
	{"SL28", "Successivo"},
	{"SL29", "Esci"},
	{"SL30", "Evento"},
	

	// soft buttons list menu items
	{"SLS1", "Shift"},
	{"SLS2", "Reset"},
	{"SLS3", "Annulla"},
	{"SLS4",	"Esci"},	
	{"SLS5", "Orizzontale"},
	{"SLS6",	"Verticale"},
	{"SLS7",	"Entrambi"},
	
	// Evaluate Menu
	{"SLA1", "Calc. ORL"},
	{"SLA2", "Attenua"},
	{"SLA3", "In A"},
	{"SLA4", "Traccia"},
	{"SLA5", "Cancella atten."},
	{"SLA6", "Guadagno RT"},
	{"SLA7", "Alto"},
	{"SLA8", "Basso"},
	
	// details (and soft button and list menu and trip buffalo)
	// more
	{"SL1", "Dettagli..."},
	{"SL4", "Indietro..."},
	
	// temp on/off buttons
	{"SL2", "Acceso"},
	{"SL3", "Spento"},
	
	// ---------------------------trace menu window
	{"MS3", "Carica"},  		  	// load soft (file) button
	{"MS7", "Sovrapponi"},  		// "menuMSLoadOverlays", - load a trace as an overlay
	{"MS8", "S/Setup"},   			// "menuMSDiscardSetup", - disregard instrument setup associated with a trace
	{"MS4", "Sovrapposizioni"},   	//sub button choice for overlay

	{"MS6", "Int. personalizzata"},
	{"MS9", "Primario"},
	{"MS10", "Standard"},
	{"MS11", "Intestazione"},

	{"MSM1", "Selezionare una traccia"}, 							//msgTraceSelectTrace
	{"MSM2", "Impossibile caricare una directory"}, 				//msgTraceCantLoadDir
	{"MSM3", "Selezionare un'unica traccia come primaria. Si possono caricare sovrapposizioni multiple."}, //msgTraceSelectOnePrimary
	{"MSM4", "Selezionare un'intestazione personalizzata da caricare"},//msgTraceSelectDefaultHeader
	{"MSM5", "Selezionare un'unica intestazione personalizzata"},//msgTraceSelectOneDefaultHeader
	

	
	// -------------------------utilities (and setup)
	// main
	{"SU1", "Preferenze"},
	{"SU2", "Funzioni automatiche"},
	{"SU3", "Nome file automatico"},
	
	// preferences
	{"SU4", "Analisi"},			//analysis
	{"SU5", "Impostazioni laser"},	//laser setup
	{"SU6", "Configurazioni"},   //setups

	//Messages
	{"M1", "Errore"},
	{"M2", "Funzione di test non supportata"},  //Selected test is not supported
	{"M3", "Anteprima non supportata"},   		//Save Preview and Report are not supported



	// Smart Test Fiber Module - STFM
	{"STFM1", "Rilevato STFM appropriato"},
	{"STFM2", "Utilizzare smart test modulo fibra "},
 	{"STFM3", "Impostazioni ottimali calcolo ORL"},
 	{"STFM4", "Consiglio: 5 usec, impulsi a elevata risoluzione con attenuazione traccia complessiva"},

 	
 	// PON related messages
	{"PON_TEST_RUNNING_TITLE", "Test Incompleto"},
	{"PON_TEST_RUNNING_MSG", "Attenzione! Il Risultato del Test Sarà Perso se il Test Viene Interrotto.\nScegli (OK) per Interrompere il Test, Oppure Scegli Cancel"},
 
 

	
	};
	

	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle reads it to build its
	 * lookup table.
	 */
	public Object[][] getContents() {
	return contents;
	}
}

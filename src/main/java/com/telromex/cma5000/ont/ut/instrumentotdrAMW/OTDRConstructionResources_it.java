/*
 * Supplies the Italian wording for the same OTDR construction test interface: button and softkey
 * captions, fault-search progress text, summary labels, wizard pages for cable setup, file saving,
 * header and alarm thresholds, and the messages shown when input is out of range.
 * ResourceBundle.getBundle picks this class for an Italian locale because its name carries the _it
 * suffix. The only path through the code is ListResourceBundle calling getContents and indexing
 * the returned rows by key, so a caller asks for a key such as E or WP2-3 and receives the Italian
 * string.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import java.util.ListResourceBundle;

/**
 * Class <b>OTDRConstructionResources_it</b>
 * OTDRConstructionResources_it extends list resource overiding the getContents construction resouces in Italian.
 *
 */
public class OTDRConstructionResources_it extends ListResourceBundle {
    /**
     * Rows are {key, text} pairs read in order. The key column must hold Strings, and the text
     * here is always a String, since the array is allocated as String[][]. Patterns with numbered
     * placeholders expect arguments in slot order. Passed through java.text.MessageFormat, WP2-1
     * with 1 and 24 becomes "Specificare un numero compreso fra 1 e 24 di fibre da testare.", and
     * WP4-1 needs a third argument for {2}. Several texts contain an explicit \n, as M4 does, so
     * they span two lines wherever the display honours line breaks. Keys are case-sensitive.
     */
    static final Object[][] contents = new String[][]{
        {"AA" , "Realizzazione"},
        {"AA1" , "OK"},
        {"AA2" , "Annulla"},

        {"A1" , "Traccia"},
        {"A2" , "Analisi"},
        {"A3" , "Aiuto"},

        {"B" , "Il test viene eseguito automaticamente fino alla fase successiva entro 2 secondi."},
        {"B1" , "Regolare la connessione ottica fino a quando l'indicatore si trova nel range corretto. Si può passare alla fase successiva premendo il tasto CONTINUA."},
        {"B2" , "Provare a pulire i connettori o utilizzare un nuovo cordone di connessione per migliorare la connessione. Se è impossibile migliorare la connessione, si può passare alla fase successiva premendo il tasto CONTINUA. Si sconsiglia il test con una connessione NON ottimale."},

        {"C" , "Impostazione parametri in corso ... "},
        {"C1" , "Completata"},

        {"D" , "Ricerca guasti in corso ... "},
        {"D1" , "Completata"},
        {"D2" , "SOMMARIO"},
        {"D3" , "Completamento test in corso ... "},
        {"D4" , "completato"},
        {"D5" , "Rilevato guasto a"},
        {"D6" , "Impossibile localizzare il guasto - superamento range dinamico"},
        {"D7" , "Perdita da terminazione a terminazione:"},
        {"D8" , "Distanza dal precedente:"},
        {"D9" , "FAS in corso"},
        {"D10" , ""},

        {"E" , "CONTINUA"},
        {"E1" , "ANNULLA"},
        {"E2" , "VISUALIZZA"},
        {"E3" , "TRACCIA"},
        {"E4" , "STAMPA"},
        {"E5" , "RISULTATI"},

        {"FC2" , "Connessione fibra: "},
        {"FC3" , "   ...Premere Continua appena pronti."},
        {"FC4" , "File per questo test:"},

        {"FD1" , "Numero fibra:"},
        {"FD2" , "Ripristino con intervallo 1.."},

        {"AD1" , "Fibra {0} di {1}"},
        {"AD2" , "{0} nm"},
        {"AD3" , "ANALISI ALLARME"},

        {"ALDRM1" , "Fibra corta.  La lunghezza prevista supera quella misurata di {0} {1}"},
        {"ALDRM2" , "Superamento range distanza.  Selezionare un range di distanza più lungo per testare la fibra"},
        {"ALDRM3" , "Superamento range dinamico.  Selezionare un impulso più ampio e/o un intervallo di calcolo media più lungo per testare questa fibra "},
        {"ALDRM4" , "Evento perdita elevata.  L'evento {0} ha superato la soglia di massima perdita."},
        {"ALDRM5" , "Evento riflettanza elevata.  L'evento {0} ha superato la soglia di massima di riflettanza."},
        {"ALDRM6" , "Numero di eventi rilevati troppo basso.  {0} punti di giunzione specificati, {1} evento/i rilevati."},
        {"ALDRM7" , "Numero di eventi rilevati troppo elevato.  {0} punti di giunzione specificati, {1} evento/i rilevati."},
        {"ALDRM8" , "Perdita connessione elevata.  La perdita totale {0} dB supera il limite {1} dB di {2} dB"},

        {"FCS1" , "Rete: {0}"},
        {"FCS2" , "Segmento: {0}"},
        {"FCS3" , "Cavo: {0}"},

        {"G" , "Test automatico per più fibre a diverse lunghezze d'onda"},
        {"LS" , "automatico"},
        {"LS1" , "test"},

        {"S1" , "Preferenze"},
        {"S2" , "Analisi"},
        {"S3" , "Impostazioni laser"},
        {"SKL0-0" , "Annulla"},
        {"SKL0-1" , "Continua"},
        {"SKL0-2" , "Pausa"},
        {"SKL0-3" , "Avvio"},
        {"SKL0-4" , "Numero"},

        {"WZ1" , "Configurazione cavo"},
        {"WZ2" , "Identificazione cavo"},
        {"WZ3" , "Rete:"},
        {"WZ4" , "Segmento:"},
        {"WZ5" , "ID cavo:"},
        {"WZ6" , "Opzioni"},
        {"WZ8" , "Automatico"},
        {"WZ9" , "Manuale"},
        {"WZ10" , "Varie"},
        {"WZ11" , "Salvataggio rapido"},
        {"WZ12" , "Intestazione standard"},
        {"WZ13" , "Connessione FUT"},
        {"WZ14" , "A:"},
        {"WZ15" , "km"},
        {"WZ16" , "All'evento:"},
        {"WZ18" , "2 pt"},
        {"WZ19" , "dB max"},
        {"WZ20" , "Standard"},
        {"WZ21" , "Spento"},
        {"WZ22" , "Intestazione personalizzata"},
        {"WZ23" , "Intestazione standard"},

        {"WP1-1" , "Selezionare almeno una lunghezza d'onda di test."},
        {"WP4-1" , "Il limite di lunghezza deve essere compreso tra {0} e {1} {2}."},
        {"WP4-2" , "La lunghezza prevista deve essere compresa tra {0} e {1} {2} (o spazio vuoto)."},
        {"WP4-3" , "Specificare un numero compreso tra {0} e {1} per le giunzioni (o spazio vuoto)."},

        {"SAL1" , "Eventi mancanti"},
        {"SAL2" , "Eventi extra"},
        {"SAL3" , "Perdita massima evento"},
        {"SAL4" , "Riflettanza massima"},
        {"SAL5" , "Abilitato"},
        {"SAL6" , "Lunghezza d'onda"},

        {"HDR1" , "Selezionare l'intestazione standard?"},
        {"HDR2" , "Errore validazione intestazione personalizzata"},

        {"WZ28" , "m"},
        {"WZ29" , "ft"},
        {"WZ30" , "dB"},
        {"WZ32" , "nm"},
        {"WZ35" , "Tutto"},
        {"WZ36" , "Dispari"},
        {"WZ37" , "Pari"},

        {"WZ33" , "Numero di fibre da testare:"},
        {"WZ34" , "Numero iniziale fibra:"},
        {"WZ25" , "Opzioni salvataggio file"},
        {"WZ24" , "Opzione intestazione"},
        {"WZ38" , "Opzione sequenza"},
        {"WZ39" , "Configurazione sequenza di test"},
        {"WZ26" , "Impostare intestazione"},
        {"WZ27" , "Lunghezza prevista:"},
        {"WZ31" , "Numero previsto di giunzioni:"},

        {"WP3-1" , "Intestazione"},

        {"WP2-1" , "Specificare un numero compreso fra {0} e {1} di fibre da testare."},
        {"WP2-2" , "Specificare un numero iniziale compreso tra {0} e {1}."},
        {"WP2-3" , "Specificare numero iniziale fibra DISPARI."},
        {"WP2-4" , "Specificare un numero iniziale fibra PARI."},
        {"WP2-5" , "La stringa con il nome del file base non può essere vuota."},
        {"WP2-6" , "Deve essere presente almeno un simbolo # nella stringa del nome del file base."},

        {"FCS4" , "Test: {0} di {1}"},

        {"WZ0" , "Seleziona/Ordina lunghezze d'onda del test (nm)"},
        {"WZ7" , "Selezione parametri OTDR"},
        {"SAL7" , "Allarmi lunghezza"},
        {"SAL8" , "Allarmi eventi"},
        {"SAL9" , "Allarmi perdita da terminazione a terminazione"},

        {"WP1" , "Fase 1: lunghezza d'onda e parametri di test"},
        {"WP2" , "Fase 2: informazioni salvataggio file"},
        {"WP3" , "Fase 3: (opzionale) configurazione intestazione traccia"},
        {"WP4" , "Fase 4: (opzionale) impostare soglie allarme"},

        {"WZ40" , "Avanzamento automatico"},
        {"WZ41" , "Tester connessione"},
        {"WZ42" , "Anteprima in tempo reale"},
        {"WZ43" , "Verifica qualità connessione"},
        {"SAL10" , "Selezionare tolleranza"},

        {"PRESS_CANCEL", "Premere Annulla o"},
        {"PRESS_CONTINUE", "Premere Continua o"},
        {"TO_STOP", "Arrestare"},
        {"TO_TEST", "Testare"},
        {"TO_SAVE", "Salvare"},
        {"PREVIEW", "Anteprima"},
        {"PREVIEW_ON", "ACCESO"},
        {"PREVIEW_OFF", "SPENTO"},
        {"TEMPLATE", "Modello"},

        {"M3", "Verifica Inserimento"},
        {"M4", "L'Inserimento della Fibra è Difettoso e Potrebbe Causare Risultati Non Significativi. \n" +
               "Pulire e Re-Inserire la Fibra."},
        {"MACRO_LOAD", "Carica Macro"},
        {"MACRO_MACRO", "Macro"},

        {"STATUS_FIBER",    "Fiber: {0} of {1}"},
        {"STATUS_TEST",     "Test: {0} of {1}"},
        {"STATUS_WAVE",     "Wavelength: {0} of {1}"},
        {"STATUS_PULSE",    "Pulsewidth: {0} of {1}"},

        {"PARAMA_ENABLE_DUALPW", "Enable Dual PW"},
        {"FILENAME_NO_DUALPW", "CMA4000 Auto File Naming Mode can not be used with Dual PW setup."},
        {"SOFTKEY_DUAL_PW", "Dual PW"},
        {"SOFTKEY_SELECT_PW", "Select Pulsewidth(s)"},
    };

    /**
     * Hands ListResourceBundle the static table without copying it. The base class builds its key
     * map from these rows the first time any key is requested, and then keeps that map. Changes
     * made to contents after that first lookup would therefore not be seen by the bundle. A null
     * in any key or value makes that first build throw NullPointerException. A key absent from the
     * table is searched for in the parent bundles, and getString throws MissingResourceException
     * when none of them has it.
     */
    public Object[][] getContents() {
        return contents;
    }
}

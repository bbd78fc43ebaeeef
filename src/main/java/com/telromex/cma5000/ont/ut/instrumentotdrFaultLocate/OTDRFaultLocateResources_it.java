/*
 * Italian text table, chosen for Italian locales through the _it suffix, with the same key set as
 * the default bundle.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import java.util.ListResourceBundle;

public class OTDRFaultLocateResources_it extends ListResourceBundle
{
  /**
   * Returns the static table as is; ListResourceBundle turns its key and text pairs into the
   * lookup used for Italian locales.
   */
  public Object[][] getContents()
  {

    return contents;
  }

  static final Object[][] contents = new String[][]
  {
    {"A", "Localizzazione guasti"},
    {"A1", "Test automatico con un tasto"},
    {"A2", "Generale"},
    {"A3", "suggerimenti per la sezione generale"},
    {"A4", "Traccia"},
    {"A5", "suggerimenti per la sezione traccia"},
    {"A6", "Aiuto"},
    {"A7", "suggerimenti per la sezione aiuto"},
    {"C", "Impostazione parametri"},
    {"D", "Ricerca guasti in corso ... " },
    {"D2", "SOMMARIO"},
    {"D3", "Completamento test in corso ... " },
    {"D4", "Riavvio test in corso ..." },
    {"D11", "Test in corso"},
    {"D12", "Test completato"},
    {"D13", "Test terminato"},
    {"D5", "Rilevato guasto in:"},
    {"D6", "Superamento range dinamico"},
    {"D7", "Superamento range distanza"},
    {"D8", "Perdita da terminazione a terminazione:"},
    {"D9", "Distanza dal precedente:"},
    {"D10", "Analisi in corso ..."},
    {"E", "Continua" },
    {"E1", "Annulla" },
    {"E2", "Visualizza" },
    {"E3", "Traccia"},
    {"E4",  "Sommario"},
    {"E5", "Dial IOR"},
    {"S1", "Analisi"},
    {"S2", "Preferenze"},
    {"M3", "Verifica Inserimento"},
    {"M4", "L'Inserimento della Fibra \u00E8 Difettoso e Potrebbe Causare Risultati Non Significativi. \n" +
                "Pulire e Re-Inserire la Fibra."}   
  };
}

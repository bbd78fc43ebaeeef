/*
 * French text table, selected for French locales by the _fr suffix. It covers the same keys as the
 * default bundle, so none fall back to the default text.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import java.util.ListResourceBundle;

public class OTDRFaultLocateResources_fr extends ListResourceBundle
{
  /**
   * Gives the static table directly to ListResourceBundle, which reads the pairs to answer key
   * lookups.
   */
  public Object[][] getContents()
  {

    return contents;
  }

  static final Object[][] contents = new String[][]
  {
    {"A", "Localisation d\u00e9fauts"},
    {"A1", "Test automatis\u00e9 \u00e0 un bouton"},
    {"A2", "G\u00e9n\u00e9ralit\u00e9s"},
    {"A3", "infobulle de l'onglet G\u00e9n\u00e9ralit\u00e9s"},
    {"A4", "Trace"},
    {"A5", "infobulle de l'onglet Trace"},
    {"A6", "Aide"},
    {"A7", "infobulle de l'onglet Aide"},
    {"C", "D\u00e9finition des param\u00e8tres"},
    {"D", "Recherche de d\u00e9fauts en cours... " },
    {"D2", "RECAPITULATIF"},
    {"D3", "Suspension du test en cours... " },
    {"D4", "Relance du test en cours..." },
    {"D11", "Test en cours"},
    {"D12", "Test termin\u00e9"},
    {"D13", "Test suspendu"},
    {"D5", "D\u00e9faut localis\u00e9 en\u00a0:"},
    {"D6", "Dynamique d\u00e9pass\u00e9e"},
    {"D7", "Calibre d\u00e9pass\u00e9"},
    {"D8", "Att\u00e9nuation totale\u00a0:"},
    {"D9", "Distance \u00e0 pr\u00e9c\u00e9dent\u00a0:"},
    {"D10", "Analyse en cours..."},
    {"E", "Suite" },
    {"E1", "Annuler" },
    {"E2", "Visualiser" },
    {"E3", "Trace"},
    {"E4",   "R\u00e9capitulatif"},
    {"E5", "Composer IR"},
    {"S1", "Analyse"},
    {"S2", "Pr\u00e9f\u00e9rences"},    
    {"M3", "V\u00e9rification Connexion"},
    {"M4", "Mauvaise connexion, cela pourrait induire de mauvais r\u00e9sultats. \n" +
                "Nettoyez la connexion avant de r\u00e9essayer."}
    
    
  };
}

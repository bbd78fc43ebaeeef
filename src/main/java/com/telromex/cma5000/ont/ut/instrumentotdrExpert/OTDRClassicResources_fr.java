/*
 * Holds the French text for the classic OTDR screens as key and text pairs, returned to
 * ListResourceBundle through getContents. ResourceBundle.getBundle selects it for a French locale.
 * OTDRClassicResources, the English base, sits above it as parent and answers any key not found
 * here. Its keys are the same as in the English bundle.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import java.util.ListResourceBundle;

/****************************************************************************/
// Package: com.telromex.cma5000.ont.ut.instrumentotdrExpert *//
// File: OTDRClassicResources_fr.java *//
//                                                                          //
// Description:This is a resource file of French for Classic Instrument otdr UI
/****************************************************************************/


public  class  OTDRClassicResources_fr extends ListResourceBundle
{
    /**
     * The Unicode escapes for a non-breaking space put that space before the exclamation mark in
     * MSM2 and the colon in STFM4, so the punctuation cannot wrap onto a line of its own. Escapes
     * are translated before compilation, so those characters survive any source encoding, unlike
     * the accented letters written directly elsewhere. The PON message is two literals joined at
     * compile time, with a newline before the question. The last row has no trailing comma, which
     * Java array initializers accept either way.
     */
    private static final Object[][] contents = new String[][]
    {
    
        // Mode
        {"IN1", "Standard"},
        {"IN2", "Tests OTDR classiques"},
        // Tabs...
        {"T1",  "Trace"},

        {"T2",  "Analyse"},
        {"T3",  "Gest. fichiers"},
        {"T4",  "Aide"},
        {"TT1", "Graphique principal"},
        {"TT2", "Graphique avec tableau d'événements"},
        {"TT3", "Sauvegarder, masquer, afficher, supprimer, créer des traces principales"},
        {"TT4", "Aide sur l'OTDR"},
        // Instructions
        {"I1",  "Enfoncer"},
        {"I2",  "pour le test auto"},
        {"I3",  "pour utiliser les param. actuels"},
        {"I4",  "pour arrêter"},


        // Analysis tab: Soft labels
        {"SL11", "Décaler"},
        {"SL21", "Analyser"},
        {"SL22", "Précédent"},
        {"SL23", "Suivant"},
        {"SL24", "Evénement"},
        {"SL26-01", "Récapitulatif"},
        {"SL26-02", "Composer IR"},
        {"SL26-03", "Evénements"},
        {"SL25", "Cycle"},
        {"SL26", "Principal"},
        {"SL26-04", "Appliquer"},
        {"SL26-05", "Calibre"},
        {"SL27", "Précédent"},
        {"SL28", "Suivant"},
        {"SL29", "Quitter"},
        {"SL30", "Evénement"},

        // Shift softlabels
        {"SLS1", "Décaler"},
        {"SLS2", "Réinitialiser"},
        {"SLS3", "Annuler"},
        {"SLS4", "Quitter"},
        {"SLS5", "Horizontal"},
        {"SLS6", "Vertical"},
        {"SLS7", "Les deux"},

        // Analyze softlabels
        {"SLA1", "Calc ORL"},
        {"SLA2", "Atténuer"},
        {"SLA3", "En A"},
        {"SLA4", "Trace"},
        {"SLA5", "Effacer attén."},
        {"SLA6", "RT Gain"},
        {"SLA7", "Haut"},
        {"SLA8", "Ba"},

        // More and Back softlabels
        {"SL1", "Plus..."},
        {"SL4", "Retour..."},
        {"SL2", "On"},
        {"SL3", "Off"},

        // File Manager tab: Soft labels
        {"MS3", "Charger"},
        {"MS7", "Superposer"},
        {"MS8", "Avec réglages"},
        {"MS4", "Superpositions"},
        {"MS6", "En-tête perso"},
        {"MS9", "Principal"},
        {"MS10", "Standard"},
        {"MS11", "En-tête"},

        // File Manager tab: Panel messages
        {"MSM1", "Sélectionnez une trace"},
        {"MSM2", "Désolé\u00a0! Impossible de charger un répertoire"},
        {"MSM3", "Sélectionnez une seule trace principale. Vous pouvez charger plusieurs superpositions."},
        {"MSM4", "Sélectionnez un en-tête personnalisé à charger"},
        {"MSM5", "Sélectionnez un seul en-tête personnalisé"},

        // Setup tab: Soft labels
        {"SU1", "Préférences"},
        {"SU2", "Fonctions auto"},
        {"SU3", "Nom de fichier auto"},
        {"SU4", "Analyse"},
        {"SU5", "Paramètres des lasers"},
        {"SU6", "Configurations"},

        {"M1",        "Erreur"},
        {"M2",        "Fonction de test non reconnue"},
        {"M3",        "Aperçu non reconnu"},

        // Smart Test Fiber Modules
        {"STFM1",   "STFM approprié détecté"},
        {"STFM2",   "Utilisez le module fibre de test intelligent"},
        {"STFM3",   "Paramètres de calcul ORL optimaux"},
        {"STFM4",   "Recommandé\u00a0: 5 usec, impulsion haute rés. avec atténuation de trace complète"},

        // PON test messages
        {"PON_TEST_RUNNING_TITLE", "Test incomplet"},
        {"PON_TEST_RUNNING_MSG",
            "Attention! Les résultas seront perdus si vous stoppez le "+
            "test en cours.\nVoulez-vous stopper le test(OK) ou Annuler"},
    };


    /**
     * ListResourceBundle reads this table to build its key lookup; each call returns the same
     * static array, so every instance shares it.
     */
    public Object[][] getContents()
    {
        return contents;
    }

}

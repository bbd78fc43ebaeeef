/*
 * Maps short string keys to French user-interface text for a multi-fibre, multi-wavelength OTDR
 * test: screen titles, softkey labels, progress messages, wizard step headings, input validation
 * messages and analysis alarm texts. Because the class name ends in _fr, ResourceBundle.getBundle
 * selects it when a French locale is requested for this bundle family. ListResourceBundle calls
 * getContents to get the static key/value table and builds its lookup from it. After that,
 * getString or getObject answers by key. The table is the class's only state, so callers need no
 * particular call order.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import java.util.ListResourceBundle;

/**
 * Class <b>OTDRConstructionResources_fr</b>
 * OTDRConstructionResources_fr extends list resource overiding the getContents construction resouces in French.
 *
 */
public class OTDRConstructionResources_fr extends ListResourceBundle {
    static final Object[][] contents = new String[][]{
        {"AA" , "Construction"},
        {"AA1" , "OK"},
        {"AA2" , "Annuler"},

        {"A1" , "Trace"},
        {"A2" , "Analyse"},
        {"A3" , "Aide"},

        {"B" , "Ce test passera automatiquement à la prochaine étape dans 2\u00a0secondes."},
        {"B1" , "Réglez la connexion optique jusqu'à ce que l'indicateur soit dans la zone correcte. Vous pouvez passer à la prochaine étape en appuyant sur la touche SUITE."},
        {"B2" , "Essayez de nettoyer les connecteurs ou utilisez un cordon neuf pour améliorer la connexion. Si la connexion ne peut pas être améliorée, vous pouvez passer à la prochaine étape en appuyant sur la touche SUITE. Il est déconseillé d'effectuer des tests avec une mauvaise connexion."},

        {"C" , "Définition des paramètres en cours..."},
        {"C1" , "Terminé"},

        {"D" , "Recherche de défauts en cours... "},
        {"D1" , "Terminé"},
        {"D2" , "RECAPITULATIF"},
        {"D3" , "Suspension du test en cours... "},
        {"D4" , "suspendu"},
        {"D5" , "Défaut localisé en"},
        {"D6" , "Défaut introuvable, dynamique dépassée"},
        {"D7" , "Atténuation totale\u00a0:"},
        {"D8" , "Distance à précédent\u00a0:"},
        {"D9" , "Exécution du FAS"},
        {"D10" , ""},

        {"E" , "SUITE"},
        {"E1" , "ANNULER"},
        {"E2" , "AFFICHER"},
        {"E3" , "TRACE"},
        {"E4" , "IMPRIMER"},
        {"E5" , "RESULTATS"},

        {"FC2" , "Connecter fibre\u00a0: "},
        {"FC3" , "   ... Cliquez sur Suite lorsque vous êtes prêt."},
        {"FC4" , "Fichiers du test\u00a0:"},

        {"FD1" , "Numéro de fibre\u00a0:"},
        {"FD2" , "Réinitialiser dans calibre 1."},

        {"AD1" , "Fibre {0} de {1}"},
        {"AD2" , "{0} nm"},
        {"AD3" , "ALARME D'ANALYSE"},

        {"ALDRM1" , "Fibre courte.  La longueur prévue dépasse la longueur mesurée de {0} {1}"},
        {"ALDRM2" , "Calibre dépassé.  Sélectionnez un calibre plus long pour tester cette fibre"},
        {"ALDRM3" , "Dynamique dépassée.  Sélectionnez une impulsion et/ou une durée de balayage plus élevée pour tester cette fibre"},
        {"ALDRM4" , "Evénement d'atténuation élevée. L'événement {0} a dépassé le seuil d'atténuation maximum."},
        {"ALDRM5" , "Evénement de réflectance élevée. L'événement {0} a dépassé le seuil de réflectance maximum."},
        {"ALDRM6" , "Nombre d'événements détectés trop faible. {0} point(s) d'épissure spécifié(s), {1} événement(s) détecté(s)."},
        {"ALDRM7" , "Nombre d'événements détectés trop élevé. {0} point(s) d'épissure spécifié(s), {1} événement(s) détecté(s)."},
        {"ALDRM8" , "Atténuation de liaison élevée. L'atténuation totale de {0} dB dépasse le seuil défini à {1} dB de {2} dB"},

        {"FCS1" , "Réseau : {0}"},
        {"FCS2" , "Segment : {0}"},
        {"FCS3" , "Câble : {0}"},

        {"G" , "Test multifibre automatisé à longueurs d'onde multiples"},
        {"LS" , "auto"},
        {"LS1" , "test"},

        {"S1" , "Préférences"},
        {"S2" , "Analyse"},
        {"S3" , "Paramètres des lasers"},
        {"SKL0-0" , "Annuler"},
        {"SKL0-1" , "Suite"},
        {"SKL0-2" , "Pause"},
        {"SKL0-3" , "de départ"},
        {"SKL0-4" , "Numéro"},

        {"WZ1" , "Configuration de câble"},
        {"WZ2" , "Identification de câble"},
        {"WZ3" , "Réseau\u00a0:"},
        {"WZ4" , "Segment\u00a0:"},
        {"WZ5" , "ID de câble\u00a0:"},
        {"WZ6" , "Options"},
        {"WZ8" , "Auto"},
        {"WZ9" , "Manuelle"},
        {"WZ10" , "Divers"},
        {"WZ11" , "Sauvegarde rapide"},
        {"WZ12" , "En-tête par défaut"},
        {"WZ13" , "Connexion FT"},
        {"WZ14" , "A\u00a0:"},
        {"WZ15" , "km"},
        {"WZ16" , "A évén.\u00a0:"},
        {"WZ18" , "2\u00a0pts"},
        {"WZ19" , "dB max"},
        {"WZ20" , "Standard"},
        {"WZ21" , "Off"},
        {"WZ22" , "En-tête personnalisé"},
        {"WZ23" , "En-tête standard"},

        {"WP1-1" , "Sélectionnez au moins une longueur d'onde de test."},
        {"WP4-1" , "La longueur maximum doit être comprise entre {0} et {1} {2}. "},
        {"WP4-2" , "La longueur prévue doit être comprise entre {0} et {1} {2} (ou vide)."},
        {"WP4-3" , "Vous pouvez spécifier entre {0} et {1} épissures (ou aucune)."},

        {"SAL1" , "Evénements manquants"},
        {"SAL2" , "Evénements supplémentaires"},
        {"SAL3" , "Atténuation maximum"},
        {"SAL4" , "Réflectance maximum"},
        {"SAL5" , "Activé"},
        {"SAL6" , "Longueur d'onde"},

        {"HDR1" , "Souhaitez-vous utiliser l'en-tête standard\u00a0?"},
        {"HDR2" , "Echec de validation d'en-tête personnalisé"},

        {"WZ28" , "m"},
        {"WZ29" , "pi"},
        {"WZ30" , "dB"},
        {"WZ32" , "nm"},
        {"WZ35" , "Tout"},
        {"WZ36" , "Impaire"},
        {"WZ37" , "Paire"},

        {"WZ33" , "Nombre de fibres à tester\u00a0:"},
        {"WZ34" , "Premier numéro de fibre\u00a0:"},
        {"WZ25" , "Options d'enregistrement de fichier"},
        {"WZ24" , "Option d'en-tête"},
        {"WZ38" , "Option de séquence"},
        {"WZ39" , "Configuration de la séquence de tests"},
        {"WZ26" , "Définir l'en-tête"},
        {"WZ27" , "Longueur attendue\u00a0:"},
        {"WZ31" , "Nombre d'épissures attendu\u00a0:"},

        {"WP3-1" , "En-tête"},

        {"WP2-1" , "Vous pouvez indiquer entre {0} et {1} fibres à tester."},
        {"WP2-2" , "Vous pouvez indiquer un premier numéro compris entre {0} et {1}."},
        {"WP2-3" , "Vous devez indiquer un premier numéro de fibre IMPAIR."},
        {"WP2-4" , "Vous devez indiquer un premier numéro de fibre PAIR."},
        {"WP2-5" , "La chaine de nom de fichier de base ne doit pas être vide."},
        {"WP2-6" , "La chaîne du nom de fichier de base doit comprendre au moins un signe #"},

        {"FCS4" , "Test\u00a0: {0} de {1}"},

        {"WZ0" , "Selectionner les longueurs d'ondes de test (en nm)"},
        {"WZ7" , "Sélection des paramètres de l'OTDR"},
        {"SAL7" , "Alarmes de longueur"},
        {"SAL8" , "Alarmes d'événement"},
        {"SAL9" , "Alarmes d'atténuation totale"},

        {"WP1" , "Etape\u00a01\u00a0: Paramètres de longueur d'onde et de test"},
        {"WP2" , "Etape\u00a02\u00a0: Informations d'enregistrement de fichier"},
        {"WP3" , "Etape\u00a03\u00a0: (optionnel) Configuration de l'en-tête de trace"},
        {"WP4" , "Etape\u00a04\u00a0: (optionnel) Définition des seuils d'alarme"},

        {"WZ40" , "Avancement auto"},
        {"WZ41" , "Jauge de connexion"},
        {"WZ42" , "Aperçu en temps réel"},
        {"WZ43" , "Vérification de la qualité de la connexion"},
        {"SAL10" , "Sélectionner la tolérance"},

        {"PRESS_CANCEL", "Appuyez sur cancel ou"},
        {"PRESS_CONTINUE", "Appuyez Continue ou"},
        {"TO_STOP", "Pour arreter"},
        {"TO_TEST", "Pour effectuer le test"},
        {"TO_SAVE", "Pour sauvegarder"},
        {"PREVIEW", "Pre-visualisation"},
        {"PREVIEW_ON", "ON"},
        {"PREVIEW_OFF", "OFF"},
        {"TEMPLATE", "Modèle"},

        {"M3", "Vérification Connexion"},
        {"M4", "Mauvaise connexion, cela pourrait induire de mauvais résultats. \n" +
               "Nettoyez la connexion avant de réessayer."},
        {"MACRO_LOAD", "Charge"},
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
     * Returns the shared static table itself rather than a copy, so the rows ListResourceBundle
     * indexes are the same ones held in contents. A key not found here is looked up in the parent
     * bundle chain. If no bundle has it, getString throws MissingResourceException. A null key or
     * value in any row would make the lookup build fail with NullPointerException. If a key were
     * listed twice, the later row would replace the earlier one, because rows are put into the
     * lookup in array order. None of this class's code reads the table except through this method.
     */
    public Object[][] getContents() {
        return contents;
    }
}

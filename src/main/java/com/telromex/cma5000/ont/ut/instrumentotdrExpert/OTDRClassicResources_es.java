/*
 * Supplies the Spanish text for the classic OTDR screens, and ResourceBundle.getBundle picks it
 * for a Spanish locale. The English OTDRClassicResources is its parent and answers any key absent
 * here. Its keys match the English and the other locale bundles one for one, and the class only
 * hands its table to ListResourceBundle through getContents.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import java.util.ListResourceBundle;

/****************************************************************************/
// Package: com.telromex.cma5000.ont.ut.instrumentotdrExpert *//
// File: OTDRClassicResources_es.java *//
//                                                                          //
// Description:This is a resource file of Spanish for Classic Instrument otdr UI
/****************************************************************************/


public  class  OTDRClassicResources_es extends ListResourceBundle
{
    /**
     * Accented letters and the inverted exclamation mark are plain characters in the literals, so
     * compiling with a different source encoding than the one the file was saved in corrupts them.
     * Each row stays a {key, text} String pair; since the table is created as String[][], putting
     * any other type in a value slot fails with ArrayStoreException. The PON message is three
     * literals joined at compile time, with a newline before the question.
     */
    private static final Object[][] contents = new String[][]
    {
    
        // Mode
        {"IN1", "Estándar"},
        {"IN2", "Prueba OTDR clásica"},
        // Tabs...
        {"T1",  "Traza"},

        {"T2",  "Análisis"},
        {"T3",  "Encargado Del Archivo"},
        {"T4",  "Ayuda"},
        {"TT1", "Gráfico principal"},
        {"TT2", "Gráfico con tabla de eventos"},
        {"TT3", "Guardar, ocultar, mostrar, desplegar, crear traza principal"},
        {"TT4", "Ayuda de OTDR"},
        // Instructions
        {"I1",  "Pulse"},
        {"I2",  "para la prueba auto"},
        {"I3",  "para utilizar los ajustes actuales"},
        {"I4",  "para detener el proceso"},


        // Analysis tab: Soft labels
        {"SL11", "Desplazar"},
        {"SL21", "Analizar"},
        {"SL22", "Anterior"},
        {"SL23", "Siguiente"},
        {"SL24", "Evento"},
        {"SL26-01", "Resumen"},
        {"SL26-02", "Marcación IOR"},
        {"SL26-03", "Eventos"},
        {"SL25", "Ciclo"},
        {"SL26", "Principal"},
        {"SL26-04", "Aplicar"},
        {"SL26-05", "Plantilla"},
        {"SL27", "Anterior"},
        {"SL28", "Siguiente"},
        {"SL29", "Salir"},
        {"SL30", "Evento"},

        // Shift softlabels
        {"SLS1", "Desplazar"},
        {"SLS2", "Restablecer"},
        {"SLS3", "Cancelar"},
        {"SLS4", "Salir"},
        {"SLS5", "Horizontal"},
        {"SLS6", "Vertical"},
        {"SLS7", "Ambos"},

        // Analyze softlabels
        {"SLA1", "Calc. ORL"},
        {"SLA2", "Atenuar"},
        {"SLA3", "En A"},
        {"SLA4", "Traza"},
        {"SLA5", "Borrar int."},
        {"SLA6", "Ganancia RT"},
        {"SLA7", "Alta"},
        {"SLA8", "Baja"},

        // More and Back softlabels
        {"SL1", "Más..."},
        {"SL4", "Atrás..."},
        {"SL2", "Activado"},
        {"SL3", "Desactivado"},

        // File Manager tab: Soft labels
        {"MS3", "Cargar"},
        {"MS7", "Superposición"},
        {"MS8", "W/Instalaciones"},
        {"MS4", "Superposiciones"},
        {"MS6", "Enc. personalizado"},
        {"MS9", "Principal"},
        {"MS10", "Estándar"},
        {"MS11", "Encabezado"},

        // File Manager tab: Panel messages
        {"MSM1", "Seleccione una traza"},
        {"MSM2", "Imposible cargar directorios."},
        {"MSM3", "Seleccione como primaria sólo una traza. Puede cargar múltiples superposiciones."},
        {"MSM4", "Seleccione el encabezado personalizado que desee cargar"},
        {"MSM5", "Seleccione sólo un encabezado personalizado"},

        // Setup tab: Soft labels
        {"SU1", "Preferencias"},
        {"SU2", "Funciones automáticas"},
        {"SU3", "Nombre de archivo automático"},
        {"SU4", "Análisis"},
        {"SU5", "Ajustes de láser"},
        {"SU6", "Configuraciones"},

        {"M1",        "Error"},
        {"M2",        "Función de prueba no admitida"},
        {"M3",        "Previsualización no admitida"},

        // Smart Test Fiber Modules
        {"STFM1",   "STFM compatible detectado"},
        {"STFM2",   "Utilice el módulo de fibra de comprobación inteligente"},
        {"STFM3",   "Ajustes de cálculo de ORL óptimos"},
        {"STFM4",   "Sugerencia 5 usec, pulso de alta res. con atenuación de traza completa."},

        // PON test messages
        {"PON_TEST_RUNNING_TITLE", "Prueba no completada"},
        {"PON_TEST_RUNNING_MSG", 
            "¡Atención! Los resultados de la prueba se perderán si para " + 
            "el test en progreso. \nQuiere parar la prueba (OK) " + 
            "or Cancel"},

    };


    /**
     * Returns the shared static table without copying, and ListResourceBundle builds its key
     * lookup from it.
     */
    public Object[][] getContents()
    {
        // Every instance of this bundle therefore reads one array, so an edit made through this
        // reference would be seen by all of them.
        return contents;
    }

}

/*
 * Supplies Spanish display text as key/value pairs for Java's resource bundle lookup.
 * ResourceBundle.getBundle selects this class for a Spanish locale by its _es suffix, and
 * ListResourceBundle then calls getContents to fill an internal map on the first key lookup.
 * Callers fetch strings only by key, so a key renamed here without a matching change in the
 * callers and in the sibling bundles is simply not found in this bundle. Row order does not
 * matter. An absent key falls back to any parent bundle in the standard locale chain before
 * getString throws MissingResourceException.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import java.util.ListResourceBundle;

/**
 * 
 * This listresource contains all the names and descriptions used throughout the application in Spanish.
 *
 */

public class OTDRConstructionResources_es extends ListResourceBundle {
  
  
  /**
   * ListResourceBundle treats element 0 of every row as the key and element 1 as the value, so
   * each row must hold exactly that pair; a null key or value makes the first lookup throw
   * NullPointerException. Because the array is actually a String[][] behind the Object[][] type,
   * assigning a non-String value later throws ArrayStoreException. Placeholders are filled by the
   * caller in index order: for WP4-1, the arguments 1, 100 and km produce "El límite de tamaño
   * debe estar entre 1 y 100 km." The \n embedded in M4 splits that message into two lines when it
   * is displayed.
   */
  static final Object[][] contents = new String[][] {
  {"AA", "Elaboración" }, 
  {"AA1", "Aceptar" }, 
  {"AA2", "Cancelar" },
  {"A1", "Traza" },
  {"A2", "Análisis" },
  {"A3", "Ayuda" },
  {"B", "Esta prueba pasará automáticamente al paso siguiente en 2 segundos." },
  {"B1", "Ajuste la conexión óptica hasta que el indicador muestre un rango correcto. Puede continuar con el paso siguiente pulsando la tecla CONTINUAR." },
  {"B2", "Pruebe a limpiar los conectores o a utilizar un nuevo cable de conexión para mejorar la calidad de la conexión. En caso de que no sea posible mejorar la conexión, puede continuar con el paso siguiente pulsando la tecla CONTINUAR. No se recomienda llevar a cabo la prueba con una conexión de baja calidad." },
  {"C", "Definiendo parámetros... "  },
  {"C1", "Listo" },
  {"D", "Buscando fallo... " },
  {"D1", "Listo" },
  {"D2", "RESUMEN" },
  {"D3", "Finalizando prueba... " },
  {"D4", "Finalizado" },
  {"D5", "Fallo encontrado en" },
  {"D6", "No se ha podido localizar el fallo: rango dinámico superado." },
  {"D7", "Pérdida total:" },
  {"D8", "Distancia anterior:" },
  {"D9", "Ejecutando FAS" },
  {"D10", "" },  
  {"E", "CONTINUAR" },
  {"E1", "CANCELAR" },
  {"E2", "VER" },
  {"E3", "TRAZA" },
  {"E4", "IMPRIMIR" },
  {"E5", "RESULTADOS" },
  {"FC2", "Conectar fibra: " },
  {"FC3", "   ...Pulse continuar cuando esté listo." },
  {"FC4", "Archivos encontrados para esta prueba:" },
  {"FD1", "Número de fibra:" },  
  {"FD2", "Restablecer en rango 1.." },
  {"AD1", "Fibra {0} de {1}" },
  {"AD2", "{0} nm" },
  {"AD3", "ALARMA DE ANÁLISIS" },
  {"ALDRM1", "Fibra corta.  El tamaño esperado supera el tamaño medido en {0} {1}" },
  {"ALDRM2", "Rango de distancia superado.  Seleccione un rango de distancia mayor para comprobar esta fibra" },
  {"ALDRM3", "Rango dinámico superado.  Seleccione un pulso más amplio y más tiempo de promedio para probar esta fibra." },
  {"ALDRM4", "Evento de gran pérdida  El evento {0} supera el umbral de pérdida máximo." },
  {"ALDRM5", "Evento de gran reflectancia.  El evento {0} supera el umbral de reflectancia máximo." },
  {"ALDRM6", "Eventos detectados insuficientes.  {0} puntos de empalme especificados, {1} eventos detectados." },
  {"ALDRM7", "Demasiados eventos detectados.  {0} puntos de empalme especificados, {1} eventos detectados." },
  {"ALDRM8", "Pérdida de enlace alto.  La pérdida total {0} en dB supera el límite {1} dB en {2} dB" },
  {"FCS1", "Red: {0}" },
  {"FCS2", "Segmento: {0}" },
  {"FCS3", "Cable: {0}" },
  {"G", "Comprobación automática de múltiples fibras con varias amplitudes de onda." },
  {"LS", "automática" },
  {"LS1", "prueba" },
  {"S1", "Preferencias" },
  {"S2", "Análisis" },
  {"S3", "Ajustes de láser" },
  {"SKL0-0", "Cancelar" },
  {"SKL0-1", "Continuar" },
  {"SKL0-2", "Pausa" },
  {"SKL0-3", "Inicio" },
  {"SKL0-4", "Número" },
  {"WZ1", "Configuración de cable" },
  {"WZ2", "Identificación de cable" },
  {"WZ3", "Red:" },
  {"WZ4", "Segmento:" },
  {"WZ5", "ID de cable:" },
  {"WZ6", "Opciones" },
  {"WZ8", "Automático" },
  {"WZ9", "Manual" },
  {"WZ10", "Misceláneo" },
  {"WZ11", "Guardado rápido" },
  {"WZ12", "Encabezado predeterminado" },
  {"WZ13", "Conexión FUT" },
  {"WZ14", "En:" },
  {"WZ15", "km" },
  {"WZ16", "En evento:" },
  {"WZ18", "2Pt" },
  {"WZ19", "dB máx." },
  {"WZ20", "Estándar" },
  {"WZ21", "Desactivado" },
  {"WZ22", "Encabezado personalizado" },
  {"WZ23", "Encabezado estándar" },    
  {"WP1-1", "Seleccione al menos una amplitud de onda de prueba." },
  {"WP4-1", "El límite de tamaño debe estar entre {0} y {1} {2}." },
  {"WP4-2", "El tamaño esperado debe estar entre {0} y {1} {2} (o en blanco)." },
  {"WP4-3", "Debe especificar entre {0} y {1} empalmes (o dejar el valor en blanco)." },
  {"SAL1", "Eventos ausentes" },
  {"SAL2", "Eventos extraordinarios" },
  {"SAL3", "Pérdida de evento máxima" },
  {"SAL4", "Reflectancia máxima" },
  {"SAL5", "Habilitado" },
  {"SAL6", "Amplitud de onda" },
  {"HDR1", "¿Desea utilizar el encabezado estándar?" },
  {"HDR2", "Fallos de validación del encabezado personalizado" },
  {"WZ28", "m" },
  {"WZ29", "ft" },
  {"WZ30", "dB" },
  {"WZ32", "nm" },
  {"WZ35", "Todos" },
  {"WZ36", "Impar" },
  {"WZ37", "Par" },
  {"WZ33", "Número de fibras para probar:" },
  {"WZ34", "Número de inicio de fibra:" },
  {"WZ25", "Opciones de almacenamiento de archivo" },
  {"WZ24", "Opción de encabezado" },
  {"WZ38", "Opción de secuencia" },
  {"WZ39", "Configuración de secuencia de prueba" },
  {"WZ26", "Encabezado definido" },
  {"WZ27", "Tamaño esperado:" },
  {"WZ31", "Número de empalmes esperados:" },
  {"WP3-1", "Encabezado" },
  {"WP2-1", "Debe especificar entre {0} y {1} fibras para probar." },
  {"WP2-2", "Debe especificar un número de inicio entre {0} y {1}." },
  {"WP2-3", "Debe especificar un número de inicio de fibra IMPAR " },
  {"WP2-4", "Debe especificar un número de inicio de fibra PAR " },
  {"WP2-5", "La cadena del nombre de archivo base no puede estar vacía." },
  {"WP2-6", "La cadena del nombre de archivo base debe contener al menos un signo #." },
  {"FCS4", "Prueba: {0} de {1}" },
  {"WZ0", "Seleccionar/Ordenar Longitudes de Onda de Prueba (nm)" },
  {"WZ7", "Selección de parámetro de OTDR" },
  {"SAL7", "Alarmas de tamaño" },
  {"SAL8", "Alarmas de eventos" },
  {"SAL9", "Alarmas de pérdida total" },
  {"WP1", "Paso 1: Parámetros de amplitud de onda y prueba" },
  {"WP2", "Paso 2: Información de almacenamiento de archivo" },
  {"WP3", "Paso 3: (opcional) Configuración de encabezado de traza" },
  {"WP4", "Paso 4: (opcional) Definición de umbrales de alarma" },
  {"WZ40", "Avance automático" },
  {"WZ41", "Indicador de conexión" },
  {"WZ42", "Previsualización en tiempo real" },
  {"WZ43", "Prueba de calidad de la conexión"}, 
  {"SAL10", "Seleccione tolerancia" },
  {"PRESS_CANCEL", "Pulse Cancelar o" }, 
  {"PRESS_CONTINUE", "Pulse Continuar o" }, 
  {"TO_STOP", "Para detener el proceso" }, 
  {"TO_TEST", "Para probar" }, 
  {"TO_SAVE", "Para guardar" }, 
  {"PREVIEW", "Previsualizar" }, 
  {"PREVIEW_ON", "ACTIVADO" }, 
  {"PREVIEW_OFF", "DESACTIVADO" }, 
  {"TEMPLATE", "Patrón" }, 
  {"M3", "Chequear conexión" },
  {"M4", "La conexión de la fibra no es buena por lo que podría causar resultados no válidos. \nLimpiar y reconectar la fibra antes de intentarlo de nuevo." },
  {"MACRO_LOAD","Cargar"},
  {"MACRO_MACRO", "Macro"},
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
   * Hands back the same static array on every call instead of a copy, so a caller that modifies a
   * row changes the text for every bundle instance that reads the array afterwards.
   * ListResourceBundle invokes this while it builds its lookup map. ResourceBundle keeps loaded
   * bundles in a cache, so later edits to the array do not reliably appear in bundles that have
   * already been built and cached.
   */
  public Object[][] getContents() {
    return contents;
  }
}

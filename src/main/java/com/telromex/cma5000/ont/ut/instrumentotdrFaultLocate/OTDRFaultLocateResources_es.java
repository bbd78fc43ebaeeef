/*
 * Spanish text table, picked for Spanish locales by the _es name suffix, with the same keys as the
 * default bundle so that every lookup is answered here.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import java.util.ListResourceBundle;

public class OTDRFaultLocateResources_es extends ListResourceBundle
{
  /**
   * Returns the same static array on every call; ListResourceBundle builds its key lookup from it.
   */
  public Object[][] getContents()
  {

    return contents;
  }

  /**
   * M4 is written as two adjacent literals joined with +, which the compiler folds into one
   * constant string with \n between the two sentences.
   */
  static final Object[][] contents = new String[][]
  {
    {"A", "Ubicación del fallo"},
    {"A1", "Comprobación automática de botón"},
    {"A2", "General"},
    {"A3", "sugerencias para la ficha general"},
    {"A4", "Traza"},
    {"A5", "sugerencias para la ficha de traza"},
    {"A6", "Ayuda"},
    {"A7", "sugerencias para la ficha de ayuda"},
    {"C", "Definiendo parámetros"},
    {"D", "Buscando fallo... " },
    {"D2", "RESUMEN"},
    {"D3", "Finalizando prueba... " },
    {"D4", "Reiniciando prueba..." },
    {"D11", "Prueba en curso"},
    {"D12", "Prueba completa"},
    {"D13", "Prueba finalizada"},
    {"D5", "Fallo encontrado en:"},
    {"D6", "Rango dinámico superado"},
    {"D7", "Rango de distancia superado"},
    {"D8", "Pérdida total:"},
    {"D9", "Distancia anterior:"},
    {"D10", "Analizando..."},
    {"E", "Continuar" },
    {"E1", "Cancelar" },
    {"E2", "Ver" },
    {"E3", "Traza"},
    {"E4", "Resumen"},
    {"E5", "Dial IOR"},
    {"S1", "Análisis"},
    {"S2", "Preferencias"},
    {"M3", "Chequeo de la conexión"},
    {"M4", "La conexión de la fibra no es buena por lo que podría causar resultados no válidos.\n" +
                "Limpiar y reconectar la fibra antes de intentarlo de nuevo."}
  };
}

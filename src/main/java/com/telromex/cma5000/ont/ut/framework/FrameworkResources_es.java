/*
 * Supplies Spanish display text as one fixed table of key/value pairs that ListResourceBundle
 * serves through getString, getObject and getKeys. ResourceBundle.getBundle creates an instance
 * with the implicit no-argument constructor. On the first key lookup, ListResourceBundle calls
 * getContents and copies the pairs into a hash map, and every later lookup reads that map. The
 * only state is the static contents array, which all instances share and which the class itself
 * never changes after initialization. Keys are short codes or English phrases grouped by screen.
 * Values holding {0} or {1} are returned as raw patterns with the placeholders still in them.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.ListResourceBundle;

/**
 * Spanish bundle for the framework's user interface text. ResourceBundle.getBundle finds it by the
 * suffix on the class name when the base name
 * com.telromex.cma5000.ont.ut.framework.FrameworkResources is requested with a Spanish locale, so
 * the class name and package must not change. A key that this class does not define is looked up
 * in the parent bundle of the chain, if there is one. If no bundle in the chain has the key,
 * getString throws MissingResourceException.
 */
public class FrameworkResources_es extends ListResourceBundle
{
   /**
    * Each row must have exactly two cells: the key in column 0 and the text in column 1.
    * ListResourceBundle reads only those two cells and throws NullPointerException if either is
    * null. Because the array is created as String[][], storing anything other than a String here
    * throws ArrayStoreException, so getString can always cast the value. Row order does not affect
    * lookups, except that a key listed more than once is stored once, with the later row replacing
    * the earlier one. For example, "q" appears three times with the same text, so the map holds
    * one entry for it. Values split with + are joined when the class is compiled.
    */
   private static final Object[][] contents = new String[][]
   {
      // nombres de modulo... 'TITLE' - i.e. SBA
      {"SBA",                  "SBA"},
      {"MBA",                  "MBA"},
      {"LBA",                  "LBA"},
      {"TBA",                   "TBA"}, 
      {"LIT",                  "LITE"},
      {"EMPTY",                "VACÍO"},
      {"OTDR",                 "OTDR"},
      {"OSA",                  "OSA"},
      {"OCA",					"OCA"},
      {"LTS",					"LTS"},
      {"VFL", 					"VFL"},
      {"CD",					"CD"},
      {"ETHERNET",				"ETHERNET"},
      {"ETHERNET_II",			"ETHERNET II"},
      {"CIM",					"CIM"},
      {"VIP",					"VIP"},
      
      // Sondas de inspección
	  {"Video Inspection Probe",	"Prueba de inspección de vídeo"},
	  {"Connector Inspection Microscope",	"Microscopio de inspección de conector"},
	  
      // Strings especificos de CMA 5000
      {"NETTEST_COMPANY",     "Anritsu"},
      {"NETTEST_CMA5000_TITLE","Analizador de medios de comunicaciones CMA5000"},
      {"NETTEST_CMA4500_TITLE","Analizador de medios de comunicaciones CMA4500"},
      {"NETTEST_REFLECTOR_TITLE", "Analizador de medios de comunicaciones"},
      {"NETTEST_COPYRIGHT",    "Copyright 2002-2009 Anritsu, Inc. Reservados todos los derechos."},
      
      //Strings propios de Anritsu
      {"ANRITSU_COMPANY",		"Anritsu"},
      {"ANRITSU_CMA5000_TITLE","Analizador de medios de comunicaciones CMA5000"},
      {"ANRITSU_CMA4500_TITLE","Analizador de medios de comunicaciones CMA4500"},
      {"ANRITSU_MT9000_TITLE","MT9000 Field Master"},
      {"ANRITSU_CMA5000A_TITLE","Analizador de medios de comunicaciones CMA5000a"},
      {"ANRITSU_REFLECTOR_TITLE", "Analizador de medios de comunicaciones"},
 	  {"ANRITSU_MW90010A_TITLE","MW90010A"},
	  {"ANRITSU_MW90012A_TITLE","Cable Monitor"},
      {"ANRITSU_COPYRIGHT",		"Copyright 2002-2009 Anritsu, Inc. Reservados todos los derechos."},
      
      //Strings de Corning
      {"CORNING_COMPANY ",     "Corning"},
      {"CORNING_MT500_TITLE",  "Multímetro Model 500 de Corning"},
      {"CORNING_MT450_TITLE",  "Analizador de medios de comunicaciones MT450"},
      {"CORNING_COPYRIGHT",    "Copyright 2002-2009 Corning, Inc. Reservados todos los derechos."},
   
      {"SHORT",                "CORTA"},
      {"MEDIUM",               "MEDIA"},
      {"LONG",                 "LARGA"},
      
      {"FULL",                 "COMPLETA"},
      
      {"EVEN",                 "PAR"},
      {"ODD",                  "IMPAR"},
      {"NONE",                 "NINGUNA"},
      {"SPACE",                "ESPACIO"},
      {"MARK",                 "MARCA"},

      {"FLOWCONTROL_NONE",     "NINGUNO"},
      {"FLOWCONTROL_SOFTWARE", "SOFTWARE"},
      {"FLOWCONTROL_HARDWARE", "HARDWARE"},
      {"ON",                   "ACTIVADO"},
      {"OFF",                  "DESACTIVADO"},
      
      // Emergente de inicio
      {"AAAA",                 "{0} Minutos"},
      {"BB1",                  "Inicio"},
      {"BB2",                  "Inicio completo"},

      // Menu 'Ayuda'
      {"A",                    "Ayuda"},
      {"A1",                   "Escritorio"},

      {"AQ",                   "A continuación, se finalizarán todas las pruebas activas\n" +
                               "y se perderán todos los resultados no guardados.\n\n" +
                               "¿Desea continuar?"},
      {"AR",                   "Salir al escritorio"},
      {"AS",                   "¿Desea continuar?"},
      {"AT",                   "Reiniciar"},
      {"AU",                   "¿Desea continuar?"},
      {"AV",                   "Apagar"},
      {"AVPRT1",               "No hay ninguna impresora instalada"},
      {"AVPRT2",               "Fallo de impresora"},
      {"AVPRT3",               "Pantalla de impresión seleccionada. ¿Desea continuar?"},
      {"AVPRT4",               "Pantalla de impresión"},
      {"AVPRT5",               "Imposible iniciar el proceso. No se pueden ejecutar"},
      {"AVPRT6",               "más instrumentos al mismo tiempo."},
      {"AVPRT7",               "Imposible iniciar el proceso. Todos los módulos deben estar en uso por otros instrumentos"},
      {"AVPRT8",               "Saliendo"},
      {"AVPRT9",               "Por favor espere..."},
      {"AVPRT10",              "Seleccione Módulo"},
      {"AVPRT11",              "Seleccione Visualizador"},
      {"AVPRT12",              "Cannot create viewer! Maximum number of viewers has been reached."},
      {"AVPRT13",              "Cannot create viewer! Can only have one distinct viewer at any time."},
      
      // Menu 'Windows'
      {"AW",                   "Menú principal"},
      {"AX",                   "Iniciando..."},
      {"AY",                   "Pausa"},
      
   // Info de la bateria
      {"BAT1",        "Nivel de carga de la batería"},
      {"BAT2",			"Batería 1"},
      {"BAT4",			"Ausente"},
      {"BAT5",			"Presente"},
      {"BAT9",			"Compruebe batería"},
      {"BAT3",			"Batería 2"},
      
      {"BAT6",			"Batería {0}: Presente"},
      {"BAT7",			"Batería {0}: Ausente"},
      {"BAT8",			"Batería {0}: Compruebe batería"},
      
      {"BAT10",			"Batería"},
      {"BAT11",			"fault"},
      {"BAT12",			"Battery {0}: fault"},
      
      // Propiedades YESNO
      {"G",                    "Aceptar"},
      {"G1",                   "Cancelar"},
      {"G2",                   "Acerca de"},
      {"G3",                   "Valores predeterminados"},

      // Info del adaptador de boca
      
      {"BAY1",         		"Adaptador de boca {0}"},

      // Mensajes de suministro de tensión

      {"BAY2",          		"Suministro de tensión de {0} vatios"},

      // Complete
   	
   	   {"BAY3",                  "Completo"},
   	
      // Menu Edit
      
      {"H",                    "Copiar"},
      {"I",                    "Cortar"},
      {"J",                    "Iniciar floppy"},
      {"K",                    "Eliminar"},
      {"L",                    "Selección múltiple"},
      {"M",                    "Pegar"},
      {"N",                    "Nueva carpeta"},
      {"O",                    "Cambiar nombre"},
      {"P",                    "Seleccionar todo"},
      {"Q",                    "Salir"},
      {"R",                    "{0} objetos"},
      {"S",                    "{0} objetos (espacio libre en disco: {1}MB)"},
      {"T",                    "{0} KB"},
      {"H2",                   "Ocupado..."},

      // Explorador
   	
   	   {"EX1",                   "Nombre"},
   	   {"EX2",                   "Tipo"},
   	   {"EX3",                   "Tamaño"},
   	   {"EX4",                   "Tamaño total"},
   	   {"EX5",                   "Espacio libre"},
   	   {"EX6",                   "Archivos listo para grabar en CD"},
   	   {"EX7",                   "Archivos actuales en el CD"},
   	   {"EX8",                   "Grabar CD"},
   	   {"EX9",                   "TODO"},
   	   {"EX10",                  "Filtro"},
   	   {"EX11",                  "Ejecutar"},
   	   {"PDF",					"Abrir PDF"},

   	
      // Mensajes de cambio de nombre de archivos
   	
   	   {"U",                     "RAÍZ"},
   	   {"V",                     "Cambiar nombre \"{0}\""},
   	   {"W",                     "Nuevo nombre: "},
   	   {"X",                     "No se ha cambiado el nombre de la carpeta {0}.  Compruebe que el nuevo nombre es válido."},
   	   {"Y",                     "No se ha cambiado el nombre del archivo {0}.  Compruebe que el nuevo nombre es válido."},
   	   {"Z",                     "Error"},
   	
   // Kit de comunicación

   	   {"a",                    "Kit de comunicación"},
   	   {"a1",                   "Kit de comunicación"},
   	   {"a2",                   "Completo"},
   	   {"a3",				    "Activado"},
   	   {"a4",				    "Desactivado"},
   	   
   	   {"a5",					"Llamar"},
   	   {"a6",					"Minimizar"},
       {"a7",					"Volumen"},
   	   {"a8", "VOX"},
   	   
   	// Fuente de iluminación
   	   {"t0",					"Fuente de iluminación"},
   	   {"t1",					"Fuente de iluminación"},
   	   {"t2",					"Completo"},
   	   {"t3",					"Activado"},
   	   {"t4",					"Desactivado"},

   	   {"v",					"Dispositivo periférico"},
   	   
   // Informe de estados de inicio
   	   
   	   {"w",                   "Detección"},

   	   {"b",                   "Conectar"},
   	   {"c",                   "Completo"},
   	   {"d",                   "Sondeo"},

   	   {"e",                   "Transferencia"},

       {"f",					"Conectando"},
       {"g",					"Detectando unidad de disco duro"},
       {"h",					"Detectando unidad floppy"},  
       {"i",					"Detectando unidad de CD"},
       {"j",					"Detectando dispositivos USB"},
       {"k",					"Detectando memoria"},
       {"l",					"USB"},
   	   {"m",					" Memoria RAM total"},   
   	   {"n",					"Detectando ratón PS2"},   
   	   {"o",					"Detectando teclado PS2"},
   	   {"p",					"Detectando puertos serie"},
   	   {"q",					"Detectando puertos paralelos"},
   	   {"r",					"Detectando BUS de tarjeta"},

   	   {"q",					"Detectando puertos paralelos"},
   	   {"q",					"Detectando puertos paralelos"},
   	   
   	   {"s",					"Ratón"},
   	   
   	   {"t",					"Teclado"},
   	   
   	   {"u",					"BUS de tarjeta"},

       // Menú Ajustes
      {"AA",                   "General"},
      {"AA1",                  "Visores"},
      {"AB",                   "Ingeniería"},
      {"AB1",                  "Acerca de"},

      // Información sobre la versión
      {"CC1",                  "Guardar"},
      {"CC2",                  "Información sobre la versión"},
      
      // Información del hardware
      {"HW1",					"Información Hardware"},
      {"HW2",					"Plataforma"},
      {"HW3",					"MAC: "},
      {"HW4",					"IP: "},
      {"HW5",					"Número de Serie: "},
      {"HW6",					"Código: "},
      {"HW7",					"Modulo: "},
      {"HW8",					"Opciones adquiridas Instaladas:"},
      {"HW9",					"Opciones Disponibles no adquiridas:"},
      {"HW10",					"Software de Análisis MPEG de Triveni"},
      {"HW11",					" (Tecla no válida)"},
      {"HW12",					"El cable de red está desconectado."},
      
      // Teclado

      {"AAG",                  "Teclado"},
      {"KB1",                  "Rtr."},
      {"KB2",                  "Sup."},
      
      // Estado del Plugin
      {"AC",                   "Plugin"},
      {"AD",                   "Detección"},

      {"AE",                   "Conectar"},
      {"AF",                   "Sondeo [{0}]"},

      {"AG",                   "Construir"},
      {"AH",                   "Iniciar"},
      {"AI",                   "Estado"},
      {"AJ",                   "Completo"},
      {"AM1",                  "Periodo de inicio"},
      {"AK",                   "Iniciando"},
      {"AM4",                  "Validando versión"},
      {"AL",                   "Fallo de inicio"},
      {"AM",                   "Inicio completo"},
      {"AM2",                  "Validación de versión"},
      {"AM3",                  "Actualizar estado"},
      {"AM5",                  "Fallo de actualización"},
      {"AM6",                  "Fallo desactualización"},
      {"AM7",                  "Status Desactualización"},
      {"AN",                   "Plugin detectado"},
      {"AO",                   "Instancia creada"},
      
      // Utilidad
      {"AP",                   "Utilidad"},
      {"AP1",                  "OTP"},
      {"AP2",                  "AYUDA"},
      {"AP3",                  "Proyectos"},
      {"AP4",                  "Planes de prueba"},
      
      // Teclados
      {"AAH",                  "Teclado"},
      {"AAI",                  "Teclado DECIMAL"},
      {"AAJ",                  "Teclado HEXADECIMAL"},
   	 
      // File Name Format Dialog
  	 
      {"AFN01",                "Extensión"},
   	
      // Menu 'Configuración del sistema'

      {"AAAJ0",                 "Sistema"},
      {"AAAJ1",                 "Interfaz de usuario"},
      {"AAAJ2",                 "Opciones de inicio"},
      {"AAAJ3",                 "Opciones de ahorro de energía"},
      {"AAAJ4",                 "Comunicaciones serie"},
      {"AAAJ5",                 "Formato de visualización de fecha/hora"},
      {"AAAJ6",                 "Posición de tecla multifunción"},
      {"AAAJ7",                 "Esquemas de color"},
      {"AAAJ8",                 "Inicio automático"},
      {"AAAJ9",                 "Recuperación tras fallo de alimentación"},
      {"AAAJ10",                "Desconexión automática"},
      {"AAAJ11",                "Salvapantallas"},
      {"AAAJ12",                "Parámetros de puerto"},
      {"AAAJ13",                "Control de flujo"},
      {"AAAJ14",                "Configuración de impresora"},
      {"AAAJ15",                "Propiedades"},
      {"AAAJ16",                "Izquierda"},
      {"AAAJ17",                "Derecha"},
      {"AAAJ18",                "Habilitar"},
      {"AAAJ19",                "Regional"},
      {"AAAJ20",                "Baudios: "},
      {"AAAJ21",                "Paridad: "},
      {"AAAJ22",                "Bits de parada: "},
      {"AAAJ23",                "Bits de datos: "},
      {"AAAJ25",                "Horizontal: "},
      {"AAAJ24",                "Vertical: "},
      {"AAAJ26",                "Papel: "},
      {"Letter",                "Letter"},
      {"A4",                    "A4"},
      {"AAAJ30",                "Pantalla táctil"},
      {"AAAJ27",                "Agregar impresora"},    
      {"AAAJ31",                "Alimentación de IrDA"},
      {"AAAJ32",                "Habilitado"},
      {"AAAJ33",                "Utilice distribución de teclado US"},
      {"AAAJ48",                "Compatibilidad para múltiples aplicaciones"},
      {"AAAJ34",                "Aplicando configuración de idioma."},
      {"AAAJ35",                "Necesita reiniciar para utilizar la nueva configuración de idioma."},
      {"AAAJ36",                "¿Desea reiniciar ahora?"}, 
      {"AAAJ37",                "Fecha & Hora"},
      {"AAAJ40",                "Control remoto"},
      {"AAAJ41",                "Ayuda"},
      {"AAAJ42",                "Pausa automática"},
      {"AAAJ43",                "Corrección de errores"},
      {"AAAJ44",                "Mostrar batería activa"},
      {"AAAJ45",                "Inicio de plugin serie"},
      {"AAAJ46",                "Escritorio de Windows"},
      {"AAAJ47",                "OTP"},
      {"AAAJ49",                "Brightness/Volume Control"},
      {"AAAJ50",                "Remote IP Address:"},
   
      // Detection
   	
      {"AAA",                  "Aplicación"},
      {"AAB",                  "Detección"},
      {"AAC",                  "Detectar"},
      {"AAD",                  "Construir {0} de {1}"},
      {"AAE",                  "Configurar"},
      {"AAF",                  "Completo"},
      {"AAAF",                 "CANCELAR"},
      {"AAAG",                 "FINALIZAR"},
      {"AAAH",                 "SIGUIENTE >>"}, 
      {"AAAI",                 "<< ATRÁS"},   	
	
      {"AAAA1",                "Iniciando..."},
	
      // JFileChooser Buttons
      {"AAAAx1",               "Abrir"},
      {"AAAAx2",               "Guardar"},

      // Temas de color
      {"Default.theme",        "Valor predeterminado"},
      {"Green Apple.theme",    "Manzana verde"},
      {"Aqua.theme",           "Aqua"},
      {"Night.theme",          "Noche"},
      {"Midnight.theme",       "Medianoche"},
      {"Twilight.theme",       "Crepúsculo"},
      {"Green in Blue.theme",  "Verde azulado"},
      {"Ocean.theme",          "Océano"},
      {"Cobalt.theme",         "Cobalto"},
      {"Ultramarine.theme",    "Ultramarino"},
      {"Emerald.theme",        "Esmeralda"},
      {"Orange Crush.theme",   "Zumo de naranja"},
      {"Grape.theme",          "Uvas"},
      {"Scarlet.theme",        "Escarlata"},
      {"Slate Blue.theme",     "Azul pizarra"},
      
      // Strings de fibras y puntos de unión

      {"CCP00",			 	   "N.º de fibras: "},
      {"CCP01",			 	   "Tamaño: "},
      {"CCP02",			 	   "N.º de puntos de unión: "},
      {"CCP03",			 	   "Esperado"},
	
      // Generales
      {"GEN1",                 "Seleccionar todo"},
      {"GEN2",                 "Borrar todo"},
      
      {"OTA",					"OTA"},
   	  {"XTA",					"XTA"},
	  {"ORL",					"ORL"},
      
   	  {"PMD",					"PMD"},
	  {"UTILITIES",					"UTILIDADES"},
	  {"10GIGE",					"10GIGE"},
	  {"FIBRECHANNEL",					"FIBRECHANNEL"},
	  {"CNTRL1", 					"d"},
      
      {"AP5",  					"No se han habilitado visores en la configuración."},
      {"AP6",  					"No se ha detectado ningún módulo."},
      
      {"TSP1",  					"No se aplicarán los cambios efectuados en los visores "+
																"activados hasta que reinicie el sistema."},
      
      // etiquetas del formato de nombre de archivo
      
      {"AFN02",               "Inicio:"},
      {"AFN03",               "Opcional:"},
      {"AFN04",               "Extensión:"},
      {"AFN05",               "Dígitos:"},
      {"AFN06",               "Repetir:"},
      {"AFN07",               "Nombre de archivo básico:"},
      {"AFN08",               "Ruta y nombre de archivo:"},
      {"AFN09",               "Seleccione una carpeta para almacenar los archivos"},
      {"AFN10",               "A->B"},
      {"AFN11",               "B->A"},
      {"AFN12",               "Definir ruta"},
      {"AFN13",               "Definir activo"},
      {"AFN14",               "Sitio A"},
      {"AFN15",               "Sitio B"},
      {"AFN16",               "Dirección"},
      {"AFN17",               "Formato DOS 8.3"},
      {"AFN18",               "Opciones de secuencia"},
      {"AFN19",               "Campos opcionales"},
      {"AFN20",               "Ordenar campos para dar formato a nombre de archivo"},
      {"AFN21",               "Ruta"},
      {"AFN22",               "Ruta y nombre de archivo"},
      {"AFN23",               "Plantilla de nombre de archivo básico"},
      {"AFN24",               "De - A"},
      {"AFN25",               "Amplitud de onda"},
      {"AFN26",               "Secuencia"},
      
      {"E",                   "Explorador"},
      {"CC3",                 "Archivo:"},
      {"CC4",                 "NO GUARDADO"},
      {"CC5",                 "ERROR"},
      {"CC6",				  "Controlador"},
      {"CC7",				  "Adaptador de boca"},
      {"CC8",				  "Fuente de alimentación"},
      {"CC9",				  "Kit de comunicación"},
      {"CC10",				  "N/S:"},
      {"CC11",				  "N.º pieza:"},
      {"CC12",				  "Modelo:"},
      
      // Visualizadores
	  {"Adobe Acrobat Reader", "Adobe Acrobat Reader"},
	  {"Adobe Acrobat PDF Reader", "Adobe Acrobat PDF Reader"},
	  {"FibreChannelViewer", "FibreChannelViewer"},
	  {"Fibre Channel Viewer", "Visor de canal de fibra"},
	  {"FibreChannelLinkTest", "FibreChannelLinkTest"},
	  {"Fibre Channel Link Test", "Prueba de enlace de canal de fibra"},
	  {"FibreChannelAnalyzer", "FibreChannelAnalyzer"},
      {"Fibre Channel Analyzer", "Analizador de canal de fibra"},
      {"NetWorks", "Redes"},
      {"Anritsu NetWorks", "Redes Anritsu"},
      {"SoftView", "SoftView"},
      {"Corning SoftView", "Corning SoftView"},

      // Instrumentos para visualizadores
      {"Standard", "Estándar"},
	  {"VFL", "VFL"},
	  {"Fault Locate", "Ubicación del fallo"},
	  {"AMW", "AMW"},
	  {"LTS", "LTS"},
	  {"Transmitter Utility", "Utilidad de transmisión"},
	  {"Phase CD", "CD de fase"},
	  {"ORL Application", "Aplicación ORL"},
	  {"OTDR CD", "CD OTDR"},
	  {"TGEN", "TGEN"},
	  {"RFC2544", "RFC2544"},
	  {"Ping", "Ping"},
	  {"Reflector", "Reflector"},
	  {"PMD 160", "PMD 160"},
	  {"OSA", "OSA"},
	  {"Ethernet Monitor", "Monitor Ethernet"},
      {"TSP2",  					"Visores habilitados"},
	
      {"POPPDF0", "Guardar archivo PDF como"},
      {"POPPDF1", "Escribir"},
      {"POPPDF2", "Nombre de archivo:"},
      {"POPPDF3", "Seleccione una carpeta"},
      {"POPPDF4", "Introduzca un nombre de archivo"},
      {"POPPDF5", "El nombre de archivo ya existe. ¿Desea sobrescribirlo?"},
      {"POPPDF6", "The combined file name and path length for the PDF file is \n"
    	  		  	+"limited to 127 characters. Please change path and/or file name."},
    	  		  	
      // Ventana emergente nuevo directorio del explorador
      
      {"EX12",					"Nuevo nombre de carpeta:"},
      {"EX13",					"Existe en"},
      {"EX14",					"Introduzca un nombre distinto"},
      {"EX15",					"Conflicto de nombre de carpeta"},
      
      {"MSG1",					"Reiniciar"},
   	
      {"MSG2",					"Nuevo hardware detectado"},
      
   	  {"MSG3",					"Este software requiere una resolución de pantalla de al menos 1.024 * 768 para su ejecución."}, 
      {"MSG4",					"Aumente la resolución del sistema y reinicie la aplicación."},
      {"MSG5",					"Resolución de pantalla demasiado baja."},
      {"MSG6",					"Para obtener un rendimiento óptimo del sistema y una buena " +
    		  								"actualización en pantalla, puede que sea necesario definir el tema " +
    		  								"de Windows XP como clásico."},
      {"MSG7",					"Advertencia"},
      {"MSG8",					"No volver a mostrar el mensaje."},
      {"MSG9",					"Aceptar"},
      
      {"PRINT_OPT_1",			"Opciones de impresión"},
      {"PRINT_OPT_2",			"Incluir encabezado"},
      {"PRINT_OPT_3",			"Incluir página de título"},
      {"PRINT_OPT_4",			"Editar"},
      {"PRINT_OPT_5",			"Sección de logotipo de encabezado"},
      {"PRINT_OPT_6",			"Ninguno"},
      {"PRINT_OPT_7",			"Corning"},
      {"PRINT_OPT_8",			"Anritsu"},
      {"PRINT_OPT_9",			"Personalizado"},
      {"PRINT_OPT_10",			"Examinar"},
      {"PRINT_OPT_11",			"Sección de logotipo de encabezado"},

      {"TITLE_PAGE_1",			"Configuración de página de título"},
      {"TITLE_PAGE_2",			"Título de página:"},
      {"TITLE_PAGE_3",			"Título"},
      {"TITLE_PAGE_4",			"Incluir información de instrumento"},
      {"TITLE_PAGE_5",			"Información de instrumento"},
      {"TITLE_PAGE_6",			"Título de sección 1:"},
      {"TITLE_PAGE_7",			"Entradas de sección 1"},
      {"TITLE_PAGE_8",			"Título de sección 2:"},
      {"TITLE_PAGE_9",			"Entradas de sección 2"},
      {"TITLE_PAGE_10",			"Comentarios"},
      {"TITLE_PAGE_11",			"Cargar"},
      {"TITLE_PAGE_12",			"Guardar"},
      {"TITLE_PAGE_13",			"Borrar todo"},
      
      {"BAY.DLG.CHOOSE.MODULE",			"Seleccione el módulo de Test:"},
      {"BAY.PANEL.IDLE",			"IDLE"},
   };

   
   
   
   
   /**
    * Called by ListResourceBundle the first time a lookup needs the table. The result is put into
    * that bundle's map, so later changes to the array are not seen by a bundle that has already
    * loaded it.
    */
   public Object[][] getContents ()
   {
      // Hands back the shared static array itself rather than building a new one on each call, so
      // every instance of this class sees the same rows.
      return contents;
   }
}

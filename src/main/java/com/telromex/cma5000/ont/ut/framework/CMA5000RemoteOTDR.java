/*
 * Starts a standalone program for one instrument through CMA5000Remote, forwarding the
 * command-line arguments with an instrument class name, one plugin class name and one pluginData
 * record.
 */
package com.telromex.cma5000.ont.ut.framework;

public class CMA5000RemoteOTDR extends CMA5000Remote
{
   public static void main(String[] args)
   {
      new CMA5000RemoteOTDR(args);
   }

   CMA5000RemoteOTDR(String[] args)
   {
      super(args,
            "com.telromex.cma5000.ont.ut.instrumentotdrExpert.otdrExpert",
            new String[]{"com.telromex.cma5000.ont.ut.pluginotdr.otdr"},
            new pluginData[]{new pluginData(
				50597632,	1,	0,	false,	"class",
				"BU",	"Site",	"Tech",	"Family",	"Model",	"ModuleID",
				0,	0,	0,	0, 0, 0, 0, 0, 0)});
   }
}

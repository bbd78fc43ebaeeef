/*
 * Starts a standalone program for one instrument by building CMA5000Remote from fixed settings: a
 * numeric first argument, an instrument class name, the plugin class names it may load, and one
 * pluginData record describing that plugin.
 */
package com.telromex.cma5000.ont.ut.framework;

public class CMA5000RemoteOSA extends CMA5000Remote
{
   public static void main(String[] args)
   {
      new CMA5000RemoteOSA(args);
   }

   CMA5000RemoteOSA(String[] args)
   {
      // The pluginData array holds one record, lined up with the single plugin class name given
      // just before it.
      super(
              2278,
              "com.telromex.cma5000.pli.vs.instrumentIhmOSA.IhmOSA",
              new String[]
                      {"com.telromex.cma5000.pli.vs.pluginOSA.OSA"},
              new pluginData[]
                      {new pluginData(
                         50597632,
                         1,
                         0,
                         false,
                         "pli.vs.pluginOSA.OSA",
                         "pli",
                         "vs",
                         "Osa",
                         "TBD",
                         "5501-100-OSA-1",
                         "",
                         350,
                         2100,
                         560,
                         0,
                         1,
                         0,
                         1,
                         0,
                         1)});
   }
}

/*
 * Keeps what a CORBA discovery service reports about the power supply and decides whether plugins
 * fit within its remaining power. discoveryComplete is polled, one step per call, through connect,
 * data retrieval and logging states, and returns true once the run finishes and its state is
 * cleared. The fetched PowerSupplyData and configuration bytes stay in static fields that the
 * getters read. Each getter yields zero or an empty string unless a supply with nonzero wattage
 * was found, and isSufficient uses those getters to budget each plugin against what the jack board
 * already draws.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.text.MessageFormat;

/**
 *  Provides information about the power supply and determines which plugins
 *  are installable based on those plugins' power requirements.
 *
 */
class PowerSupply
{
        private PowerSupply(){}
        private static final String SERVICE_OBJECT_NAME = "ont-ut-frameworkDiscovery";
        /**
         * Set by the connect step and cleared when the state machine reaches COMPLETE.
         */
        private static discovery discoveryInterface;
        private static PowerSupplyData powerSupplyData;
        /**
         * Null between discovery runs; discoveryComplete creates it on its first call.
         */
        private static DiscoveryState state;
        private static byte[] configurationData;

        /**
         * Everything starts empty, so the class reports no power supply until discovery succeeds.
         */
        static
        {
                discoveryInterface = null;
                powerSupplyData = null;
                state = null;
                configurationData = null;
        }

        /**
         * A supply counts as present only when data was fetched and its wattage is nonzero.
         */
        static boolean isPowerSupply()
        {
                boolean result;

                try
                {
                        result = (powerSupplyData == null) ? false : (powerSupplyData.watts != 0);
                }
                catch (Exception e)
                {
                        SystemMonitor.throwable(e);
                        result = false;
                }

                return result;
        }

        /**
         * Returns an empty array rather than null when nothing was read; otherwise it returns the
         * stored array itself.
         */
        static byte[] getConfigurationData()
        {
                return (configurationData == null) ? (new byte[0]) : configurationData;
        }

        /**
         * With no supply detected, every plugin set passes. Otherwise each rail starts at the
         * supply's rating minus the jack board's draw, and plugins are charged in array order
         * against what remains; an empty array passes. Example: 2000 mA at 5.0 V with 500 mA
         * already used leaves 1500, so plugins needing 1000 and 800 fail on the second, logging
         * required 800 and available 500.
         */
        static boolean isSufficient(int[] plugInIDs)
                        throws PluginNotFoundException
        {
                if (! isPowerSupply())
                        return (true);

                boolean isBattery = ! Power.isExternalPower();

                float availWattage = getWatts() - JackBoard.getWatts();

                int availMAmps3_3Volts = getMAmps3_3Volts() - JackBoard.getMAmps3_3Volts();
                int availMAmps5_0Volts = getMAmps5_0Volts() - JackBoard.getMAmps5_0Volts();
                int availMAmpsNeg12Volts = getMAmpsNeg12Volts() - JackBoard.getMAmpsNeg12Volts();
                int availMAmpsPlus12Volts = getMAmpsPlus12Volts() - JackBoard.getMAmpsPlus12Volts();

                PlugIns plugIns = new PlugIns();
                int numPlugins = plugInIDs.length;

                for (int i = 0; i < numPlugins; ++ i)
                {
                        int plugInID = plugInIDs[i];

                        boolean quality12vRequired = (plugIns.getQuality12Volts(plugInID) == 1);

                        int reqdPower3Volts;

                        // A requirement equal to what is left passes; only a larger one fails, and
                        // the first failing rail ends the whole check.
                        if ((reqdPower3Volts = plugIns.getReqdPower3Volts(plugInID)) > availMAmps3_3Volts)
                        {
                                logFailure("(mAmps of 3.3v)", reqdPower3Volts, availMAmps3_3Volts);
                                return false;
                        }

                        int reqdPower5Volts;

                        if ((reqdPower5Volts = plugIns.getReqdPower5Volts(plugInID)) > availMAmps5_0Volts)
                        {
                                logFailure("(mAmps of 5.0v)", reqdPower5Volts, availMAmps5_0Volts);
                                return false;
                        }

                        int reqdPowerNeg12Volts;

                        if ((reqdPowerNeg12Volts = plugIns.getReqdPowerNeg12Volts(plugInID)) > availMAmpsNeg12Volts)
                        {
                                logFailure("(mAmps of -12v)", reqdPowerNeg12Volts, availMAmpsNeg12Volts);
                                return false;
                        }

                        int reqdPowerPlus12Volts;

                        if ((reqdPowerPlus12Volts = plugIns.getReqdPowerPlus12Volts(plugInID)) > availMAmpsPlus12Volts)
                        {
                                logFailure("(mAmps of +12v)", reqdPowerPlus12Volts, availMAmpsPlus12Volts);
                                return false;
                        }

                        float reqdWattage;

                        if ((reqdWattage = PlugIns.getReqdPowerTotalWattage(plugInID)) > availWattage)
                        {
                                logFailure("(total wattage)", reqdWattage, availWattage);
                                return false;
                        }

                        // Subtracting only after all five checks pass means a failing plugin never
                        // reduces the budget.
                        availWattage -= reqdWattage;
                        availMAmps3_3Volts -= reqdPower3Volts;
                        availMAmps5_0Volts -= reqdPower5Volts;
                        availMAmpsNeg12Volts -= reqdPowerNeg12Volts;
                        availMAmpsPlus12Volts -= reqdPowerPlus12Volts;
                }

                return true;
        }

        /**
         * Like the other getters below, it falls back to zero and reports any exception through
         * SystemMonitor.
         */
        static int getWatts()
        {
                int result;

                try
                {
                        result = isPowerSupply() ? powerSupplyData.watts : 0;
                }
                catch (Exception e)
                {
                        SystemMonitor.throwable(e);
                        result = 0;
                }

                return result;
        }

        /**
         * Empty string when no supply is present.
         */
        static String getPartNumber()
        {
                String result;

                try
                {
                        result = isPowerSupply() ? powerSupplyData.partNumber : "";
                }
                catch (Exception e)
                {
                        SystemMonitor.throwable(e);
                        result = "";
                }

                return result;
        }

        static String getSerialNumber()
        {
                String result;

                try
                {
                        result = isPowerSupply() ? powerSupplyData.serialNumber : "";
                }
                catch (Exception e)
                {
                        SystemMonitor.throwable(e);
                        result = "";
                }

                return result;
        }

        static int getMAmps3_3Volts()
        {
                int result;

                try
                {
                        result = isPowerSupply() ? powerSupplyData.mAmps3_3Volts : 0;
                }
                catch (Exception e)
                {
                        SystemMonitor.throwable(e);
                        result = 0;
                }

                return result;
        }

        static int getMAmps5_0Volts()
        {
                int result;

                try
                {
                        result = isPowerSupply() ? powerSupplyData.mAmps5_0Volts : 0;
                }
                catch (Exception e)
                {
                        SystemMonitor.throwable(e);
                        result = 0;
                }

                return result;
        }

        static int getMAmpsPlus12Volts()
        {
                int result;

                try
                {
                        result = isPowerSupply() ? powerSupplyData.mAmpsPlus12Volts : 0;
                }
                catch (Exception e)
                {
                        SystemMonitor.throwable(e);
                        result = 0;
                }

                return result;
        }

        static int getMAmpsNeg12Volts()
        {
                int result;

                try
                {
                        result = isPowerSupply() ? powerSupplyData.mAmpsNeg12Volts : 0;
                }
                catch (Exception e)
                {
                        SystemMonitor.throwable(e);
                        result = 0;
                }

                return result;
        }

        /**
         * Used by the LOG state; each getter re-checks presence, so an absent supply logs false
         * with empty strings and zeros.
         */
        private static String getFormattedInfo()
        {
                return (new StringBuffer("Power supply detected: [")).append(isPowerSupply())
                        .append("], Part no.: [").append(getPartNumber()).append("], S/N: [")
                        .append(getSerialNumber()).append("], Wattage: [").append(getWatts())
                        .append("], milliamps (3.3v): [").append(getMAmps3_3Volts()).append("], ")
                        .append("milliamps (5.0v): [").append(getMAmps5_0Volts()).append("], ")
                        .append("milliamps (+12v): [").append(getMAmpsPlus12Volts()).append("], ")
                        .append("milliamps (-12v): [").append(getMAmpsNeg12Volts()).append("]")
                        .toString();
        }

        /**
         * Integer overload for the milliamp rails; MessageFormat formats the numbers in the
         * default locale, so grouping separators may appear.
         */
        private static void logFailure(String id, int required, int available)
        {
                Object[] args = { id, new Integer(required), new Integer(available) };
                logFailure(MessageFormat.format("{0} required [{1}], available [{2}].", args));
        }

        /**
         * Float overload, used for total wattage.
         */
        private static void logFailure(String id, float required, float available)
        {
                Object[] args = { id, new Float(required), new Float(available) };
                logFailure(MessageFormat.format("{0} required [{1}], available [{2}].", args));
        }

        private static void logFailure(String failure)
        {
                SystemMonitor.normal("Insufficient power for plugin: ".concat(failure));
        }

        /**
         * Performs one step per call and returns true only on the call that handles COMPLETE, so
         * callers poll until then. The next call after completion starts a fresh run with a new
         * state object.
         */
        static boolean discoveryComplete()
        {
                if (state == null)
                        state = new DiscoveryState();

                switch (state.getState())
                {
                        case (DiscoveryState.ORB_CONNECT):
                        {
                                // A connection is tried only when the jack is local or a remote
                                // name service exists; otherwise discovery goes straight to
                                // logging with whatever data is held.
                                if (JackBoard.isJackLocal() || ORB.hasRemoteNameService())
                                {
                                        try
                                        {
                                                int IDLRevision_client = IDL_REVISION.value,
                                                        IDLRevision_server;

                                                // The client object is narrowed to the discovery
                                                // interface before its IDL revision is compared with
                                                // the one compiled into this client.
                                                org.omg.CORBA.Object clientObj = ORB.getClient(SERVICE_OBJECT_NAME, "PlatformService");
                                                discoveryInterface = discoveryHelper.narrow(clientObj);
                                                // A revision mismatch is raised as an exception so
                                                // it takes the same path as a failed connection:
                                                // data cleared and a jump to LOG that skips data
                                                // retrieval.
                                                if ((IDLRevision_server = discoveryInterface.getIDLRevision()) != IDLRevision_client)
                                                {
                                                        throw new Exception(
                                                                (new StringBuffer("IDL Version mismatch: ".concat(SERVICE_OBJECT_NAME).concat("- expected ["))).append(IDLRevision_client)
                                                                        .append("], received [").append(IDLRevision_server).append("]")
                                                                        .toString());
                                                }
                                        }
                                        catch (Exception e)
                                        {
                                                SystemMonitor.throwable(e);
                                                powerSupplyData = null;
                                                state.setState(DiscoveryState.LOG);
                                                // Breaks out before nextState, so the jump to LOG is
                                                // not followed by a further advance.
                                                break;
                                        }

                                        state.nextState();
                                }
                                else
                                {
                                        state.setState(DiscoveryState.LOG);
                                }
                                break;
                        }
                        case (DiscoveryState.DATA_RETRIEVAL):
                        {
                                try
                                {
                                        // If this call succeeds and the next one throws, the new
                                        // supply data is kept and the configuration data keeps its
                                        // earlier value.
                                        powerSupplyData = discoveryInterface.getPowerSupplyData();
                                        configurationData = discoveryInterface.readPowerSupplyData();
                                }
                                catch (Exception e)
                                {
                                        SystemMonitor.throwable(e);
                                }

                                // Advances even after a failure, so the fetched or earlier values
                                // are still logged.
                                state.nextState();
                                break;
                        }
                        case (DiscoveryState.LOG):
                        {
                                SystemMonitor.normal(getFormattedInfo());
                                state.nextState();
                                break;
                        }
                        case (DiscoveryState.COMPLETE):
                        {
                                // Clearing the state makes the return value true and lets the next
                                // call begin a new run.
                                discoveryInterface = null;
                                state = null;
                                break;
                        }
                        // Any unrecognized state just advances.
                        default:
                        {
                                state.nextState();
                                break;
                        }
                }

                return (state == null);
        }

        /**
         * State numbers used by discoveryComplete; stepping and storage come from
         * DiscoveryStateMachine.
         */
        static class DiscoveryState extends DiscoveryStateMachine
        {
                private static final int ORB_CONNECT = 0;
                private static final int DATA_RETRIEVAL = 1;
                private static final int LOG = 2;
                private static final int COMPLETE = 3;
        }

}

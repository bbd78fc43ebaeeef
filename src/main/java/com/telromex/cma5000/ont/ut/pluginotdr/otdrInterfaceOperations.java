package com.telromex.cma5000.ont.ut.pluginotdr;

public interface otdrInterfaceOperations
{
	/* operations  */

	/**
	 * Registers a client's callback object; the module's events go to the client that holds the module's mode.
	 * Returns the client ID the other operations take.
	 */
	int registerClient(otdrCallbackInterface cb);

	/**
	 * Forgets the client; a mode it holds is stopped.
	 */
	void closeClient(int clientID);

	/**
	 * Model, serial number, calibration date, part number, wavelengths and module type.
	 */
	GSPluginInfo getPluginInfo();

	/**
	 * The laser table: one entry per laser, with its range/resolution tables (km, miles, kft), pulse widths
	 * (pulse width in ns in the upper 16 bits, Pulsewidth type bits in the lower), dynamic ranges and averaging
	 * modes. Tunable lasers are included when includeTunable is set.
	 */
	GSLaserSetting[] getLaserSettings(boolean includeTunable);

	/**
	 * Chromatic dispersion capability and the tunable lasers.
	 */
	GSCdInfo getCdInfo();

	/**
	 * The texts (WideChar bytes) the module puts into the live test parameters (units, fiber modes, ...).
	 */
	void setT6Strings(ServerT6Strings strings);

	/**
	 * The custom trace header data kept in the module.
	 */
	String getHeaderFields();

	void setHeaderFields(String fields);

	/**
	 * Puts the module into a mode (MODE_OTDR, MODE_LTS or MODE_VFL) for the client. When another client holds the
	 * module in another mode, success is false and mode tells which mode is active.
	 */
	GSStartResults start(int clientID, int mode);

	/**
	 * Leaves the client's mode; a running test, the light source and the VFL are turned off.
	 */
	void stop(int clientID);

	/**
	 * Starts an acquisition with the settings (laser index, range, resolution, pulse width index, averaging).
	 * The client hears testStartFail, or autoModeComplete (auto mode), the connection check and advanceToTest
	 * (connection check mode), then testStart, dataReady as averages add up, and testEnd; a fault locate test adds
	 * the fault locate callbacks. Real time, continuous fire and connection check tests run until stopTest.
	 */
	void startTest(GSOtdrSettings settings);

	/**
	 * Ends the running test; testEnd follows with the averages done so far.
	 */
	void stopTest();

	/**
	 * The trace of the last (or running) acquisition, big-endian (java.io.DataOutput), layout 1:
	 * int layout (1), int wavelength (nm), int pulse width (ns), double range (km), double resolution (m),
	 * double IOR, double BSC (dB), int averages, double dynamic range (dB), int n, n floats: the level of each
	 * sample in dB (sample i at i * resolution), int e, e events: int type (FasEvent T6_EV_TYPE_ codes),
	 * double distance (km), double loss (dB), double reflectance (dB, 0 when non-reflective).
	 * Empty when no acquisition has been made.
	 */
	byte[] getTestResults();

	/**
	 * The running trace drawn into the renderer's pixel rectangle: for each pixel column from iPhysX1 to iPhysX2
	 * the lowest and highest pixel row the trace takes there (dLogX in km, dLogY in dB).
	 */
	GSGraphData getLiveData(GSRendererSettings settings);

	/**
	 * The module's stored data (identity, laser table) as text.
	 */
	byte[] readModule();

	/**
	 * Whether a good connection check advances to the test by itself.
	 */
	void setConnCheckAutoAdvance(boolean autoAdvance);

	/**
	 * The connection check levels: [0] the lowest good level, [1] the level a fair connection must pass.
	 */
	int[] getConnCheckLevels();

	/**
	 * Attenuates the real time trace at (Attenuate_At) or from the distance, or the whole trace
	 * (Attenuate_Trace); Attenuate_None clears it. Progress comes back through the rtAtten callbacks.
	 */
	void attenuate(CE_Attenuate mode, double km);

	/**
	 * The attenuation in dB now applied; 0 when not attenuated.
	 */
	double getAttenuation();

	/**
	 * Power meter and light source of the loss test set: their presence and wavelengths.
	 */
	GSLtsSetup getLtsSetup();

	/**
	 * The power meter's wavelength (nm).
	 */
	void setPMWavelength(int wavelength);

	/**
	 * The power meter's reference (dBm) at a wavelength (nm); dBr readings are taken against it.
	 */
	void setPMReference(int wavelength, double reference);

	/**
	 * The light source's wavelength (nm).
	 */
	void setLSWavelength(int wavelength);

	/**
	 * The light source's mode: LTSParameters.LS_OFF, LS_CW or a modulation in Hz.
	 */
	void setLSMode(int mode);

	/**
	 * The power meter's present reading.
	 */
	GSPMReading getPMReading();

	/**
	 * Starts zeroing the power meter's dark offset (the light source must be off); false when it cannot start.
	 */
	boolean startPMAutoZero();

	/**
	 * PM_AZ_IDLE, PM_AZ_RUNNING, PM_AZ_DONE or PM_AZ_FAILED.
	 */
	int getPMAutoZeroStatus();

	/**
	 * The power meter's calibration factor (dB) at a wavelength (nm); false for an unknown wavelength.
	 */
	boolean setPMCalFactor(int wavelength, float factor);

	/**
	 * The power meter's gain stage factors; false unless each lies within 0.5 to 2.
	 */
	boolean setPMGainFactors(float mid, float high, float x32);

	/**
	 * Stores the power meter's calibration and gain factors in the module.
	 */
	void writePMOptions();

	/**
	 * The visual fault locator: VFLParameters.VFL_OFF, VFL_CW or VFL_MOD, turned off after timeoutSeconds
	 * (0: no timeout). vflStatus reports the state.
	 */
	void setVFL(int mode, int timeoutSeconds);

}

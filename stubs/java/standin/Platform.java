package standin;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Stand-in for the platform services of the unit (not part of the program): starts JacORB's
 * name service on 127.0.0.1:2809 and serves the four platform objects the program looks up
 * there (kind "PlatformService"): ont-ut-frameworkDiscovery (main board, power supply, bay
 * adapter and the modules in the bays), ont-ut-frameworkPlugin (module locks and allocations,
 * files and processes of the unit), ont-ut-frameworkgpio (batteries, power, brightness, volume)
 * and ont-ut-frameworkSystem (this machine's system information).
 *
 * Settings (Java system properties of this program): standin.host and standin.port (name
 * service address), standin.battery (starting charge in percent, default 80),
 * standin.externalPower (true/false, default true), standin.discoverySeconds (length of the
 * module discovery, default 5), standin.otdrSlot (bay of the OTDR module, 0 to 3, default 0),
 * standin.platform (the main board's platform, CE_PLATFORM value, default 2: CMA5000; 3 is a
 * platform whose brightness and volume are set in Setup).
 */
public class Platform {

	public static final String KIND = "PlatformService";

	/** The IDL revision of the platform interfaces that the program expects. */
	public static final int IDL_REVISION = 27;

	private final ORB orb;
	private final POA rootPoa;
	private final NamingContextExt nameContext;
	private final Discovery discovery;
	private final Gpio gpio;

	private Platform(ORB orb, POA rootPoa, NamingContextExt nameContext) throws Exception {
		this.orb = orb;
		this.rootPoa = rootPoa;
		this.nameContext = nameContext;
		discovery = new Discovery(Integer.getInteger("standin.discoverySeconds", 5).intValue(),
				Integer.getInteger("standin.otdrSlot", 0).intValue());
		gpio = new Gpio(orb, Integer.getInteger("standin.battery", 80).intValue(),
				Boolean.parseBoolean(System.getProperty("standin.externalPower", "true")));
		bind("ont-ut-frameworkDiscovery", discovery);
		bind("ont-ut-frameworkPlugin", new Plugins());
		bind("ont-ut-frameworkgpio", gpio);
		bind("ont-ut-frameworkSystem", new SystemInfo());
		// the OTDR module in its bay (settings otdr.fibreLength, otdr.connectorLoss: see OtdrModule)
		OtdrModule.start(orb, rootPoa, nameContext);
	}

	private void bind(String id, org.omg.PortableServer.Servant servant) throws Exception {
		org.omg.CORBA.Object ref = rootPoa.servant_to_reference(servant);
		nameContext.rebind(new NameComponent[] { new NameComponent(id, KIND) }, ref);
	}

	public ORB getOrb() {
		return orb;
	}

	public POA getRootPoa() {
		return rootPoa;
	}

	public NamingContextExt getNameContext() {
		return nameContext;
	}

	/**
	 * Starts the name service and serves the platform objects from this process.
	 */
	public static Platform start(String host, int port) throws Exception {
		if (System.getProperty("javax.rmi.CORBA.StubClass") == null)
			System.setProperty("javax.rmi.CORBA.StubClass", StubDelegateImpl.class.getName());
		startNameService(host, port);

		Properties props = new Properties();
		props.put("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
		props.put("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
		props.put("ORBInitRef.NameService", "corbaloc::" + host + ":" + port + "/NameService");
		props.put("OAIAddr", host);
		ORB orb = ORB.init(new String[0], props);
		POA rootPoa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
		rootPoa.the_POAManager().activate();
		NamingContextExt nameContext =
				NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
		Platform platform = new Platform(orb, rootPoa, nameContext);
		Thread orbThread = new Thread(orb::run, "platform-orb");
		orbThread.setDaemon(true);
		orbThread.start();
		return platform;
	}

	/** Runs JacORB's NameServer on its own ORB and waits until it takes connections. */
	private static void startNameService(String host, int port) throws Exception {
		File db = Files.createTempDirectory("standin-naming").toFile();
		db.deleteOnExit();
		final String[] args = { "-DOAPort=" + port, "-DOAIAddr=" + host,
				"-Djacorb.naming.db_dir=" + db.getAbsolutePath() };
		Thread nameServer = new Thread(() -> org.jacorb.naming.NameServer.main(args), "name-service");
		nameServer.setDaemon(true);
		nameServer.start();
		long end = System.currentTimeMillis() + 20000L;
		while (true) {
			try (Socket s = new Socket(host, port)) {
				return;
			} catch (Exception e) {
				if (System.currentTimeMillis() > end)
					throw new IllegalStateException("name service did not start on " + host + ":" + port, e);
				Thread.sleep(200L);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		String host = System.getProperty("standin.host", "127.0.0.1");
		int port = Integer.getInteger("standin.port", 2809).intValue();
		start(host, port);
		System.out.println("Platform stand-in serving on corbaloc::" + host + ":" + port + "/NameService");
		Thread.currentThread().join();
	}
}

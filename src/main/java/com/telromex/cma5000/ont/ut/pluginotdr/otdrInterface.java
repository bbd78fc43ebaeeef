package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * The OTDR module: its laser table, acquisitions and traces, connection check, attenuation, the loss test set
 * (power meter, light source) and the visual fault locator. The module is found in the name service under
 * NameComponent(SERVICE_OBJECT_NAME, "PlatformService"); it reports back through otdrCallbackInterface.
 */
public interface otdrInterface
extends otdrInterfaceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
	String SERVICE_OBJECT_NAME = "ont-ut-pluginotdr";

	/* modes (start) */
	int MODE_NONE = 0;
	int MODE_OTDR = 1;
	int MODE_LTS = 2;
	int MODE_VFL = 3;

	/* power meter auto zero states (getPMAutoZeroStatus) */
	int PM_AZ_IDLE = 0;
	int PM_AZ_RUNNING = 1;
	int PM_AZ_DONE = 2;
	int PM_AZ_FAILED = 3;
}

package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * What the OTDR module reports to its client.
 */
public interface otdrCallbackInterface
extends otdrCallbackInterfaceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
	/* testEnd status */
	int TEST_COMPLETE = 0;
	int TEST_FAIL = 1;
	int TEST_WARNING = 2;

	/* testStartFail codes; each is the number of its text in the Resources (T2 ... T8) */
	int ERR_AVERAGES = 2;
	int ERR_COMBINATION = 3;
	int ERR_DATA = 4;
	int ERR_SAFETY = 5;
	int ERR_TEST_IN_PROGRESS = 6;
	int ERR_UNKNOWN = 7;
	int ERR_TEMPERATURE = 8;
}

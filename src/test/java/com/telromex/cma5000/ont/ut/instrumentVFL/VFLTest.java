/*
 * Sends VFL commands through RemoteControlMode and checks two things each time: the text reply and
 * the output mode left on the VFL. A named mode sets the output mode. An unknown name gets an
 * error reply and leaves the previous mode, 2 here, in place. Before any test, the home and user
 * folder properties point into a temporary folder.
 */
package com.telromex.cma5000.ont.ut.instrumentVFL;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telromex.cma5000.ont.ut.framework.remoteControlEvent;

import java.lang.reflect.Constructor;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The older remote protocol's VFL command sets the output mode the screen shows. */
class VFLTest
{
	@TempDir
	static Path folder;

	@BeforeAll
	static void folders()
	{
		System.setProperty("CMA5000_HOME", folder.resolve("install").toString());
		System.setProperty("CMA5000_USER", folder.resolve("user").toString());
	}

	/**
	 * Builds the event through its non-public constructor by reflection and hands it to the remote
	 * mode. It then reads back the reply that the handler stored on that same event object.
	 */
	private static String send(RemoteControlMode remote, String command) throws Exception
	{
		Constructor<remoteControlEvent> c = remoteControlEvent.class.getDeclaredConstructor(Object.class, String.class);
		c.setAccessible(true);
		remoteControlEvent event = c.newInstance(remote, command);
		remote.handleRemoteEvent(event);
		java.lang.reflect.Method response = remoteControlEvent.class.getDeclaredMethod("getStringResponse");
		response.setAccessible(true);
		return (String)response.invoke(event);
	}

	@Test
	void vflCommandSetsTheModeByNameAndRefusesAnUnknownOne() throws Exception
	{
		VFL vfl = new VFL();
		RemoteControlMode remote = new RemoteControlMode(vfl);
		assertEquals("VFL = blink", send(remote, "VFL = blink"));
		assertEquals(2, vfl.getOutputMode());
		assertEquals("ERROR IN ARGUMENT", send(remote, "VFL=FOO"));
		assertEquals(2, vfl.getOutputMode());
		assertEquals("VFL = Off", send(remote, "VFL Off"));
		assertEquals(0, vfl.getOutputMode());
	}
}

/*
 * Tests the IS refresh against a separate endpoint process on port 8788, which reports VM 1 as
 * active and VM 2 as inactive. The fhnmanager.is property points the code at a temp file that each
 * test writes and then reads back.
 */
package org.cytato.resources.federation.fhnmanager.impl;

import static org.junit.Assert.assertEquals;

import cz.cesnet.cloud.occi.api.exception.CommunicationException;

import java.io.File;
import java.nio.file.Files;

import org.cytato.resources.federation.fhnmanager.is.ISProxyImpl;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ISNodeStatusUpdaterTest
{
	static final String VM = "http://localhost:8788/compute/";
	static Process site;
	static File is;

	@BeforeClass
	public static void startSite() throws Exception {
		File vms = File.createTempFile("vms", "");
		Files.write(vms.toPath(), "1=active\n2=inactive\n".getBytes());
		is = File.createTempFile("is-", "");
		System.setProperty("fhnmanager.is", is.getPath());
		site = new ProcessBuilder("java", "stubs/OcciEndpoint.java", "8788", vms.getPath()).start();
		// Blocks until the child prints its listening line, so no request reaches the port before
		// the server is up.
		site.getInputStream().read();
	}

	@AfterClass
	public static void stopSite() {
		site.destroy();
	}

	@Test
	public void runWritesEachVMStateIntoTheIS() throws Exception {
		Files.write(is.toPath(), ("a=" + VM + "1 inactive\nb=" + VM + "2\n").getBytes());
		new ISNodeStatusUpdater().run();
		// After two runs the expected text still has exactly one state per entry, and a's stale
		// inactive is replaced.
		new ISNodeStatusUpdater().run();
		assertEquals("a=" + VM + "1 active\nb=" + VM + "2 inactive\n", new String(Files.readAllBytes(is.toPath())));
		Thread.sleep(500);
		assertEquals(1, Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer")).count());
	}

	@Test(expected = CommunicationException.class)
	public void unknownVMFailsAndLeavesTheIS() throws Exception {
		// VM 9 is missing from the endpoint's file, so its lookup gets a 404. The finally check
		// expects the file to be untouched, even though entry a was looked up first.
		String entries = "a=" + VM + "1\nb=" + VM + "9 active\n";
		Files.write(is.toPath(), entries.getBytes());
		try
		{
			new ISProxyImpl().updateIs();
		}
		finally
		{
			assertEquals(entries, new String(Files.readAllBytes(is.toPath())));
		}
	}
}

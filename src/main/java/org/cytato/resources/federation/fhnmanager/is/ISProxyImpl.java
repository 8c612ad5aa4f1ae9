/*
 * Refreshes a properties file of node entries with each VM's OCCI compute state. updateIs queries
 * the entries in sorted key order and builds all new lines in memory. It writes the file only
 * after every query succeeds, so a failed query leaves the file unchanged.
 */
package org.cytato.resources.federation.fhnmanager.is;

import cz.cesnet.cloud.occi.api.exception.CommunicationException;
import cz.cesnet.cloud.occi.api.http.HTTPClient;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.TreeSet;

public class ISProxyImpl
{

	public void updateIs() throws UnknownHostException, CommunicationException {
		String file = System.getProperty("fhnmanager.is", "is.properties"), entries = "";
		Properties is = new Properties();
		try (Reader in = new FileReader(file))
		{
			is.load(in);
			for (String node : new TreeSet<String>(is.stringPropertyNames()))
			{
				// Only the first space-separated token is kept as the VM URI, so an old state
				// after it is replaced rather than duplicated.
				URI vm = URI.create(is.getProperty(node).split(" ")[0]);
				entries += node + "=" + vm + " " + new HTTPClient(vm.resolve("/")).describe(vm).get(0).getValue("occi.compute.state") + "\n";
			}
			Files.write(Paths.get(file), entries.getBytes());
		}
		catch(IOException e)
		{
			throw new CommunicationException(e);
		}
	}

}

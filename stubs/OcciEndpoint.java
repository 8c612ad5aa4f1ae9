// Stand-in for a cloud site's OCCI endpoint. Args: PORT VMS_FILE ("<vm id>=<state>" lines, read per request).
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.util.Properties;

public class OcciEndpoint
{
	public static void main(String[] args) throws Exception {
		String kind = "Category: %s; scheme=\"http://schemas.ogf.org/occi/%s#\"; class=\"kind\"; %slocation=\"/%1$s/\"\n";
		String compute = String.format(kind, "compute", "infrastructure", "rel=\"http://schemas.ogf.org/occi/core#resource\"; ");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String id = exchange.getRequestURI().getPath().replace("/compute/", ""), body = "";
			boolean get = exchange.getRequestMethod().equals("GET");
			int status = 200;
			Properties vms = new Properties();
			try (Reader in = new FileReader(args[1]))
			{
				vms.load(in);
			}
			if (get && id.equals("/-/"))
			{
				body = String.format(kind, "resource", "core", "") + compute;
			}
			else if (get && vms.containsKey(id))
			{
				body = compute + "X-OCCI-Attribute: occi.core.id=\"" + id + "\"\nX-OCCI-Attribute: occi.compute.state=\"" + vms.get(id) + "\"\n";
			}
			else if (get)
			{
				status = 404;
			}
			// Non-GET requests get an empty 200 reply and change nothing in this stub, unlike an
			// OCCI server, where POST creates or acts on a resource and DELETE removes it.
			byte[] bytes = body.getBytes();
			exchange.getResponseHeaders().set("Content-Type", "text/plain");
			exchange.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		System.out.println("listening on " + args[0]);
	}
}

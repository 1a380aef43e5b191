package com.adventnet.netflow.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;

import org.eclipse.jetty.security.JDBCLoginService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/** The console's web application (src/main/webapp) on a free port for the page tests, logged in as admin. */
public class TestConsole
{
	static String base;

	/** The page at path, fetched with GET. */
	public static synchronized String page(String path) throws Exception
	{
		if(base == null)
		{
			Server server = new Server(0);
			server.addBean(new JDBCLoginService("NetFlow", "src/test/resources/netflow-db.properties"));
			WebAppContext app = new WebAppContext("src/main/webapp", "/");
			// the class path in the web application's loader, where the JSP compiler looks for it
			app.setExtraClasspath(System.getProperty("java.class.path").replace(java.io.File.pathSeparatorChar, ','));
			server.setHandler(app);
			server.start();
			base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
			fetch("/jspui/index.jsp", null);
			fetch("/j_security_check", "j_username=admin&j_password=admin");
		}
		return fetch(path, null);
	}

	/** The page at path, fetched with GET, or posted with form (name=value&...) when that is not null. */
	static String fetch(String path, String form) throws Exception
	{
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		c.setReadTimeout(30000);
		if(form != null)
		{
			c.setDoOutput(true);
			OutputStream out = c.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream page = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for(int n; in != null && (n = in.read(buf)) > 0; )
		{
			page.write(buf, 0, n);
		}
		return page.toString("ISO-8859-1");
	}
}

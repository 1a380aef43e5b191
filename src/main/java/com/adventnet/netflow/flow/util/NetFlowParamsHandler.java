package com.adventnet.netflow.flow.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * The port settings file, <jboss.home.dir>/conf/ports.properties: the web server's port
 * ("jboss.web:service=WebServer", read by the start) and the flow collector's
 * ("user:service=NetFlowService,name=NetFlow").
 */
public class NetFlowParamsHandler
{
	public static final String WEB_SERVICE = "jboss.web:service=WebServer";
	public static final String NETFLOW_SERVICE = "user:service=NetFlowService,name=NetFlow";

	private static NetFlowParamsHandler instance = new NetFlowParamsHandler();

	public static NetFlowParamsHandler getInstance()
	{
		return instance;
	}

	static File confFile(String name)
	{
		return new File(new File(System.getProperty("jboss.home.dir", "."), "conf"), name);
	}

	static Properties load(String name, Properties defaults)
	{
		Properties props = new Properties(defaults);
		File file = confFile(name);
		if(file.exists())
		{
			try
			{
				FileInputStream in = new FileInputStream(file);
				props.load(in);
				in.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return props;
	}

	static void store(String name, Properties props) throws Exception
	{
		File file = confFile(name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		props.store(out, null);
		out.close();
	}

	/** The port of the named service: 8080 for the web server, 9996 for the collector by default. */
	public int getPort(String service)
	{
		Properties defaults = new Properties();
		defaults.setProperty(WEB_SERVICE, "8080");
		defaults.setProperty(NETFLOW_SERVICE, "9996");
		return Integer.parseInt(load("ports.properties", defaults).getProperty(service).trim());
	}

	/** Saves the given service ports; they take effect at the next start. */
	public void updatePortXml(Properties ports) throws Exception
	{
		Properties props = load("ports.properties", null);
		props.putAll(ports);
		store("ports.properties", props);
	}
}

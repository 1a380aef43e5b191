package com.adventnet.netflow.flow.util;

import java.util.LinkedList;
import java.util.Properties;

/**
 * Collector settings and state: the listener port, the default SNMP settings and report row
 * count (<jboss.home.dir>/conf/runtime.properties), and the sources of malformed packets.
 */
public class NetFlowUtil
{
	public static int NETFLOW_LISTENER_PORT = NetFlowParamsHandler.getInstance().getPort(NetFlowParamsHandler.NETFLOW_SERVICE);

	private static NetFlowUtil instance = new NetFlowUtil();

	private LinkedList packetErrors = new LinkedList();

	public static NetFlowUtil getInstance()
	{
		return instance;
	}

	/** Sources of packets that were not well-formed NetFlow v5, each once. */
	public synchronized LinkedList getPacketErrors()
	{
		return new LinkedList(packetErrors);
	}

	public synchronized void addPacketError(String source)
	{
		if(!packetErrors.contains(source))
		{
			packetErrors.add(source);
		}
	}

	public synchronized void clearPacketErrors()
	{
		packetErrors.clear();
	}

	/** community, snmpport and topcount. */
	public static Properties getDefaultSnmpProperties()
	{
		Properties defaults = new Properties();
		defaults.setProperty("community", "public");
		defaults.setProperty("snmpport", "161");
		defaults.setProperty("topcount", "10");
		defaults.setProperty("logLevel", "INFO");
		return NetFlowParamsHandler.load("runtime.properties", defaults);
	}

	public static void setRunTimeProperty(String key, String value)
	{
		try
		{
			Properties props = NetFlowParamsHandler.load("runtime.properties", null);
			props.setProperty(key, value);
			NetFlowParamsHandler.store("runtime.properties", props);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void setDefaultSnmpCommunity(String community)
	{
		setRunTimeProperty("community", community);
	}

	public static void setDefaultSnmpPort(Integer port)
	{
		setRunTimeProperty("snmpport", port.toString());
	}
}

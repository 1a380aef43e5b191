/*
 * Receives NetFlow v5 datagrams on a UDP socket in a daemon thread that starts and stops with the
 * web application through the servlet context callbacks. Each datagram's length and version are
 * checked against the v5 layout before anything is stored, and a bad one only records its sender
 * as a packet error. For an enabled router the packet count is raised, each record's interfaces
 * are looked up or created, and the record is inserted with its application name and a wall-clock
 * flow time. Records are skipped unless the licence check passes and both interfaces are managed.
 */
package com.adventnet.netflow.flow.util;

import com.adventnet.netflow.utils.DBUtil;
import com.adventnet.netflow.utils.IfInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * The flow collector: listens for NetFlow v5 datagrams on NetFlowUtil.NETFLOW_LISTENER_PORT,
 * creates each router and interface it has not seen and stores the flow records, named by the
 * application port map: only those whose interfaces are both managed, while the managed interfaces
 * are within the licensed count. Started and stopped with the web application (web.xml).
 */
public class NetFlowService implements ServletContextListener, Runnable
{
	/**
	 * Bytes in a v5 header and in each flow record; the offsets below follow the v5 layout, read
	 * big-endian as ByteBuffer does by default.
	 */
	static final int HEADER = 24;
	static final int RECORD = 48;
	static final Logger LOG = Logger.getLogger("com.adventnet.netflow");

	/**
	 * Opened by start and closed by stop; closing it is what ends the receive loop in run.
	 */
	private DatagramSocket socket;

	public void contextInitialized(ServletContextEvent event)
	{
		LOG.setLevel(Level.parse(NetFlowUtil.getDefaultSnmpProperties().getProperty("logLevel")));
		try
		{
			start(NetFlowUtil.NETFLOW_LISTENER_PORT);
		}
		catch(Exception e)
		{
			LOG.log(Level.SEVERE, "Cannot listen for flows on port " + NetFlowUtil.NETFLOW_LISTENER_PORT, e);
		}
	}

	public void contextDestroyed(ServletContextEvent event)
	{
		stop();
	}

	public void start(int port) throws Exception
	{
		socket = new DatagramSocket(port);
		// Daemon, so the receiving thread does not keep the JVM alive on its own.
		Thread thread = new Thread(this, "NetFlowService");
		thread.setDaemon(true);
		thread.start();
		LOG.info("Listening for NetFlow v5 on UDP port " + port);
	}

	public void stop()
	{
		if(socket != null)
		{
			socket.close();
		}
	}

	public void run()
	{
		// One buffer is reused for every datagram; 65535 holds the largest UDP payload, and only
		// the received length is wrapped for process.
		byte[] buf = new byte[65535];
		while(!socket.isClosed())
		{
			try
			{
				DatagramPacket packet = new DatagramPacket(buf, buf.length);
				socket.receive(packet);
				process(packet.getAddress().getHostAddress(), ByteBuffer.wrap(packet.getData(), 0, packet.getLength()));
			}
			catch(Exception e)
			{
				// A receive cut short by stop closing the socket lands here; it is not logged, and
				// the loop condition then ends the thread.
				if(!socket.isClosed())
				{
					LOG.log(Level.WARNING, "Flow packet not stored", e);
				}
			}
		}
	}

	/** Stores one datagram of the router; a datagram that is not NetFlow v5 counts as a packet error. */
	public void process(String routerIP, ByteBuffer data) throws Exception
	{
		int length = data.remaining();
		// The record count is the unsigned second header field, read only when a full header is
		// present. Example: a count of 30 needs exactly 24 + 30 * 48 = 1464 bytes; any other
		// length, a version other than 5 or a count of 0 is rejected.
		int count = length >= HEADER ? data.getShort(data.position() + 2) & 0xffff : 0;
		if(length < HEADER || data.getShort(data.position()) != 5 || count == 0 || length != HEADER + count * RECORD)
		{
			NetFlowUtil.getInstance().addPacketError(routerIP);
			return;
		}
		long routerID = routerID(routerIP);
		// Datagrams from a router whose ENABLED column is not "1" are dropped after the router row
		// exists, without counting the packet.
		if(!"1".equals(DBUtil.queryValue("select ENABLED from NetFlow_Router where ROUTER_ID = ?", new Object[]{new Long(routerID)})))
		{
			return;
		}
		DBUtil.update("update NetFlow_Router set PACKET_COUNT = PACKET_COUNT + 1 where ROUTER_ID = ?", new Object[]{new Long(routerID)});
		int base = data.position();
		// The masks read unsigned 32-bit fields; export time in milliseconds is seconds * 1000
		// plus nanoseconds / 1000000.
		long upTime = data.getInt(base + 4) & 0xffffffffL;
		long exportTime = (data.getInt(base + 8) & 0xffffffffL) * 1000 + (data.getInt(base + 12) & 0xffffffffL) / 1000000;
		IfInfo info = IfInfo.getIfInfoInstance();
		// Checked once per datagram, so every record of one datagram shares the same licence
		// result.
		boolean licensed = info.getManagedIfCount() <= info.getInterfaceCount();
		for(int i = 0; i < count; i++)
		{
			int r = base + HEADER + i * RECORD;
			String src = address(data, r);
			String dst = address(data, r + 4);
			// Input and output ifIndex of the record are turned into interface IDs; unseen ones
			// are created here, so even records skipped below add interfaces.
			int inIf = interfaceID(routerID, data.getShort(r + 12) & 0xffff);
			int outIf = interfaceID(routerID, data.getShort(r + 14) & 0xffff);
			// A record is stored only when the licence check passed and neither interface has a
			// non-zero STATUS.
			if(!licensed || !"0".equals(DBUtil.queryValue("select count(*) from NetFlow_Interface where INTERFACE_ID in (?, ?) and STATUS <> 0",
				new Object[]{new Integer(inIf), new Integer(outIf)})))
			{
				continue;
			}
			long packets = data.getInt(r + 16) & 0xffffffffL;
			long bytes = data.getInt(r + 20) & 0xffffffffL;
			long last = data.getInt(r + 28) & 0xffffffffL;
			int srcPort = data.getShort(r + 32) & 0xffff;
			int dstPort = data.getShort(r + 34) & 0xffff;
			int prot = data.get(r + 38) & 0xff;
			// FLOW_TIME turns the router uptime of the flow's last packet into wall-clock
			// milliseconds. Example: export time 5,000,000, uptime 90,000 and last 85,000 give
			// 4,995,000.
			DBUtil.update("insert into NetFlow_Flow (ROUTER_ID, IN_IF, OUT_IF, SRC_IP, DST_IP, SRC_PORT, DST_PORT, PROTOCOL, APP_NAME, BYTES, PACKETS, FLOW_TIME) "
				+ "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{new Long(routerID), new Integer(inIf), new Integer(outIf), src, dst,
				new Integer(srcPort), new Integer(dstPort), new Integer(prot), appName(srcPort, dstPort, prot), new Long(bytes), new Long(packets),
				new Long(exportTime - (upTime - last))});
		}
	}

	static String address(ByteBuffer data, int offset) throws Exception
	{
		byte[] addr = new byte[4];
		for(int i = 0; i < 4; i++)
		{
			addr[i] = data.get(offset + i);
		}
		return InetAddress.getByAddress(addr).getHostAddress();
	}

	/**
	 * Synchronized on the class so two callers cannot both find no row for an address and insert
	 * the router twice. A new router gets its address as display name, an SNMP connection from the
	 * default community and port, and a row linking the two; each insert returns its generated
	 * key.
	 */
	static synchronized long routerID(String routerIP) throws Exception
	{
		String id = DBUtil.queryValue("select ROUTER_ID from NetFlow_Router where ROUTER_IP = ?", new Object[]{routerIP});
		if(id != null)
		{
			return Long.parseLong(id);
		}
		long routerID = DBUtil.update("insert into NetFlow_Router (ROUTER_IP, ROUTER_DISPLAYNAME) values (?, ?)", new Object[]{routerIP, routerIP});
		java.util.Properties snmp = NetFlowUtil.getDefaultSnmpProperties();
		long snmpID = DBUtil.update("insert into Snmp_Connection (COMMUNITY, SNMP_PORT) values (?, ?)",
			new Object[]{snmp.getProperty("community"), new Integer(snmp.getProperty("snmpport"))});
		DBUtil.update("insert into Router_Snmp_Map (ROUTER_ID, SNMP_ID) values (?, ?)", new Object[]{new Long(routerID), new Long(snmpID)});
		return routerID;
	}

	/** The interface of the router with that ifIndex; a new one is managed while the licence allows. */
	static synchronized int interfaceID(long routerID, int ifIndex) throws Exception
	{
		String id = DBUtil.queryValue("select INTERFACE_ID from NetFlow_Interface where ROUTER_ID = ? and IF_INDEX = ?", new Object[]{new Long(routerID), new Integer(ifIndex)});
		if(id != null)
		{
			return Integer.parseInt(id);
		}
		IfInfo info = IfInfo.getIfInfoInstance();
		// State 0 while fewer interfaces are managed than licensed, else 1; the description and
		// link name start as IfIndex followed by the index, as in IfIndex3.
		int state = info.getManagedIfCount() < info.getInterfaceCount() ? 0 : 1;
		return (int) DBUtil.update("insert into NetFlow_Interface (ROUTER_ID, IF_INDEX, SNMP_DESCRIPTION, LINK_NAME, STATUS) values (?, ?, ?, ?, ?)",
			new Object[]{new Long(routerID), new Integer(ifIndex), "IfIndex" + ifIndex, "IfIndex" + ifIndex, new Integer(state)});
	}

	/** The application of the destination port, else of the source port, else "Unknown". */
	static String appName(int srcPort, int dstPort, int prot) throws Exception
	{
		// The destination port is tried first, so a flow to a mapped service port is named by it
		// even when its source port is mapped too.
		String sql = "select APP_NAME from Application_Map where PORT_NO = ? and PROT_ID = ?";
		String name = DBUtil.queryValue(sql, new Object[]{new Integer(dstPort), new Integer(prot)});
		if(name == null)
		{
			name = DBUtil.queryValue(sql, new Object[]{new Integer(srcPort), new Integer(prot)});
		}
		return name == null ? "Unknown" : name;
	}
}

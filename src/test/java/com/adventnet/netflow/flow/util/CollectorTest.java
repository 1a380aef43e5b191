/*
 * Tests NetFlowService end to end. The class starts it once on UDP port 19996, sends datagrams
 * built by router.RouterStandIn.datagram over loopback, and polls the database, because the flows
 * are stored after the send returns. The licence test calls process directly with a chosen sender
 * address, so each call's result can be counted at once. In each flow array, index 5 holds the
 * bytes and indexes 7 and 8 the input and output ifIndex.
 */
package com.adventnet.netflow.flow.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.netflow.admin.DefaultUtils;
import com.adventnet.netflow.utils.DBUtil;
import com.adventnet.netflow.utils.TestDB;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The collector listening on its UDP port, fed by the router stand-in's datagrams. */
public class CollectorTest
{
	static NetFlowService service = new NetFlowService();
	static final int PORT = 19996;

	@BeforeClass
	public static void start() throws Exception
	{
		// Removes the loopback router left by earlier runs, so the flow and interface counts start
		// from zero.
		com.adventnet.netflow.utils.TestDB.deleteRouter("127.0.0.1");
		service.start(PORT);
	}

	@AfterClass
	public static void stop()
	{
		service.stop();
	}

	static void send(byte[] data) throws Exception
	{
		DatagramSocket socket = new DatagramSocket();
		socket.send(new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.1"), PORT));
		socket.close();
	}

	/**
	 * Polls every 100 ms, at most 50 times (about 5 s), until the value equals expected. It
	 * returns the last value read, so a timeout shows as an assertEquals failure with the actual
	 * count.
	 */
	static String waitFor(String sql, String expected) throws Exception
	{
		String value = null;
		for(int i = 0; i < 50 && !expected.equals(value); i++)
		{
			Thread.sleep(100);
			value = DBUtil.queryValue(sql, null);
		}
		return value;
	}

	@Test
	public void datagramLandsAsRouterInterfacesAndFlows() throws Exception
	{
		// Two flows from one host, both entering ifIndex 4 and leaving 7, so exactly two
		// interfaces are created; the flow to 80/TCP is named HTTP and the one to 5353/UDP stays
		// Unknown.
		send(router.RouterStandIn.datagram(Arrays.asList(new Object[]{
			new String[]{"192.168.1.10", "10.0.0.5", "40001", "80", "6", "1500", "3", "4", "7"},
			new String[]{"192.168.1.10", "10.0.0.53", "5000", "5353", "17", "100", "1", "4", "7"}}), System.currentTimeMillis() - 1000, 0));
		assertEquals("2", waitFor("select count(*) from NetFlow_Flow f, NetFlow_Router r where f.ROUTER_ID = r.ROUTER_ID and r.ROUTER_IP = '127.0.0.1'", "2"));
		Vector ifs = DBUtil.query("select i.IF_INDEX from NetFlow_Interface i, NetFlow_Router r where i.ROUTER_ID = r.ROUTER_ID and r.ROUTER_IP = '127.0.0.1' order by 1", null);
		assertEquals(2, ifs.size());
		Vector flows = DBUtil.query("select f.SRC_IP, f.DST_PORT, f.APP_NAME, f.BYTES, i.IF_INDEX from NetFlow_Flow f, NetFlow_Interface i, NetFlow_Router r where f.IN_IF = i.INTERFACE_ID "
			+ "and f.ROUTER_ID = r.ROUTER_ID and r.ROUTER_IP = '127.0.0.1' order by f.BYTES desc", null);
		assertEquals(Arrays.asList(new String[]{"192.168.1.10", "80", "HTTP", "1500", "4"}), flows.get(0));
		assertEquals("Unknown", ((Vector) flows.get(1)).get(2));
	}

	@Test
	public void malformedDatagramIsAPacketError() throws Exception
	{
		// Cleared first so the wait loop stops only on this test's error.
		NetFlowUtil.getInstance().clearPacketErrors();
		// A 72-byte datagram whose only non-zero bytes are 1 and 3; it must be rejected, with the
		// sender recorded among the packet errors.
		byte[] v9 = new byte[24 + 48];
		v9[1] = 9;
		v9[3] = 1;
		send(v9);
		for(int i = 0; i < 50 && NetFlowUtil.getInstance().getPacketErrors().isEmpty(); i++)
		{
			Thread.sleep(100);
		}
		assertTrue(NetFlowUtil.getInstance().getPacketErrors().contains("127.0.0.1"));
	}

	/**
	 * Feeds one flow straight into process under the given sender address, without the socket,
	 * then returns that router's total stored flow count.
	 */
	static String flowsOf(String routerIP, String[] flow) throws Exception
	{
		byte[] data = router.RouterStandIn.datagram(Arrays.asList(new Object[]{flow}), System.currentTimeMillis() - 1000, 0);
		service.process(routerIP, ByteBuffer.wrap(data));
		return DBUtil.queryValue("select count(*) from NetFlow_Flow f, NetFlow_Router r where f.ROUTER_ID = r.ROUTER_ID and r.ROUTER_IP = ?", new Object[]{routerIP});
	}

	@Test
	public void flowsAreStoredOnlyForManagedInterfacesWithinTheLicence() throws Exception
	{
		com.adventnet.netflow.utils.TestDB.deleteRouter("10.5.5.5");
		String[] oneToTwo = {"192.168.1.10", "10.0.0.5", "40001", "80", "6", "1500", "3", "1", "2"};
		String[] oneToThree = {"192.168.1.10", "10.0.0.6", "40001", "80", "6", "1500", "3", "1", "3"};
		// Under the running trial, both new interfaces take flows, so the count grows to 1, then
		// 2.
		assertEquals("1", flowsOf("10.5.5.5", oneToTwo));
		assertEquals("2", flowsOf("10.5.5.5", oneToThree));
		Vector two = new Vector();
		two.add(DBUtil.queryValue("select i.INTERFACE_ID from NetFlow_Interface i, NetFlow_Router r where i.ROUTER_ID = r.ROUTER_ID and r.ROUTER_IP = '10.5.5.5' and i.IF_INDEX = 2", null));
		new DefaultUtils().handleLicense(two, "unmanage");
		// With ifIndex 2 unmanaged, the flow to it is not stored (still 2) while the flow to 3 is
		// (3); after managing it again, the count reaches 4.
		assertEquals("2", flowsOf("10.5.5.5", oneToTwo));
		assertEquals("3", flowsOf("10.5.5.5", oneToThree));
		new DefaultUtils().handleLicense(two, "manage");
		assertEquals("4", flowsOf("10.5.5.5", oneToTwo));
		File start = TestDB.expireTrial();
		try
		{
			// With the trial expired, a flow to a new ifIndex 4 is not stored, and that interface
			// is created with STATUS 1.
			assertEquals("4", flowsOf("10.5.5.5", new String[]{"192.168.1.10", "10.0.0.6", "40001", "80", "6", "1500", "3", "1", "4"}));
			assertEquals("1", DBUtil.queryValue("select i.STATUS from NetFlow_Interface i, NetFlow_Router r where i.ROUTER_ID = r.ROUTER_ID and r.ROUTER_IP = '10.5.5.5' and i.IF_INDEX = 4", null));
		}
		finally
		{
			start.delete();
		}
	}
}

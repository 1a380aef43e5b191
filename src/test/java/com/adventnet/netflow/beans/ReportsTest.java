/*
 * Tests ReportDetailsBean, ReportDetailsUtil and GenerateQuery over five stored flows between two
 * interfaces of one router. setUp recreates the router with a lan interface of speed 8000 and a
 * wan interface, deletes their flows, and inserts four flows inside the hour starting at T and one
 * at T + 3600001, just past it, which every report must leave out. Inbound on lan that gives 3000
 * + 1000 + 500 = 4500 bytes; the one flow leaving through lan carries 7000.
 */
package com.adventnet.netflow.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adventnet.netflow.utils.CustomBean;
import com.adventnet.netflow.utils.DBUtil;
import com.adventnet.netflow.utils.NetFlowClientException;
import com.adventnet.netflow.utils.TestConsole;
import com.adventnet.netflow.utils.TestDB;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** Interface traffic, top reports and conversations computed from stored flows. */
public class ReportsTest
{
	/**
	 * A millisecond timestamp that every flow is placed against; queries use the window from T to
	 * T + 3600000.
	 */
	static final long T = 1000000000000L;
	ReportDetailsBean bean = new ReportDetailsBean();
	String in;
	String out;

	/**
	 * Every flow is TCP from port 40000 to port 80 with one packet on router 0; only the
	 * interfaces, addresses, application, bytes and time vary.
	 */
	void flow(String inIf, String outIf, String src, String dst, String app, long bytes, long time) throws Exception
	{
		DBUtil.update("insert into NetFlow_Flow (ROUTER_ID, IN_IF, OUT_IF, SRC_IP, DST_IP, SRC_PORT, DST_PORT, PROTOCOL, APP_NAME, BYTES, PACKETS, FLOW_TIME) "
			+ "values (0, ?, ?, ?, ?, 40000, 80, 6, ?, ?, 1, ?)", new Object[]{inIf, outIf, src, dst, app, new Long(bytes), new Long(time)});
	}

	@Before
	public void setUp() throws Exception
	{
		TestDB.deleteRouter("10.8.8.8");
		long rID = DBUtil.update("insert into NetFlow_Router (ROUTER_IP, ROUTER_DISPLAYNAME) values ('10.8.8.8', 'rep')", null);
		in = String.valueOf(DBUtil.update("insert into NetFlow_Interface (ROUTER_ID, IF_INDEX, LINK_NAME, SPEED) values (?, 1, 'lan', 8000)", new Object[]{new Long(rID)}));
		out = String.valueOf(DBUtil.update("insert into NetFlow_Interface (ROUTER_ID, IF_INDEX, LINK_NAME) values (?, 2, 'wan')", new Object[]{new Long(rID)}));
		DBUtil.update("delete from NetFlow_Flow where IN_IF in (?, ?) or OUT_IF in (?, ?)", new Object[]{in, out, in, out});
		flow(in, out, "1.1.1.1", "2.2.2.2", "HTTP", 3000, T);
		flow(in, out, "1.1.1.1", "2.2.2.3", "DNS", 1000, T + 400000);
		flow(in, out, "1.1.1.2", "2.2.2.2", "SSH", 500, T + 400000);
		flow(out, in, "2.2.2.2", "1.1.1.1", "HTTP", 7000, T);
		flow(in, out, "1.1.1.1", "2.2.2.2", "HTTP", 9999, T + 3600001);
	}

	@Test
	public void pagesOpenedWithoutAGroupShowAllDevicesSelected() throws Exception
	{
		String[] pages = {"traffic.jsp?iI=" + in, "application.jsp?app=ApplicationIN&iI=" + in, "conversation.jsp?app=ApplicationIN&iI=" + in};
		for(int i = 0; i < pages.length; i++)
		{
			String page = TestConsole.page("/jspui/" + pages[i]);
			// The selected device row must link to index.jsp with group -1, All Devices, when a
			// report opens without a group.
			assertTrue(pages[i], page.matches("(?s).*<tr class=\"selectedDevice\">\\s*<td[^>]*><img[^>]*></td>\\s*<td><a href=\"index.jsp\\?grID=-1&grDisp=All Devices\".*"));
		}
	}

	@Test
	public void trafficTotalsOfTheInterfaceInThePeriod()
	{
		Vector header = bean.getHeaderDetails(in);
		assertEquals("rep", header.get(0));
		assertEquals("8000", header.get(2));
		Hashtable volume = bean.getGraphPageResults(T, T + 3600000, in, null, "volume", 8000);
		// 4500 / 1024 = 4.39 KB in and 7000 / 1024 = 6.84 KB out.
		assertEquals("4.39 KB", volume.get("TrafficINTotal"));
		assertEquals("6.84 KB", volume.get("TrafficOUTTotal"));
		LinkedHashMap points = (LinkedHashMap) volume.get("TrafficINData");
		// Inbound flows fall at T and at T + 400000, giving two points; the second holds 1000 +
		// 500 = 1500.
		assertEquals(2, points.size());
		assertEquals(new Double(1500), points.values().toArray()[1]);
		assertEquals(new Long(1), volume.get("tableDivValue"));

		Hashtable percentage = bean.getGraphPageResults(T, T + 3600000, in, null, "percentage", 8000);
		assertEquals(new Long(300), percentage.get("tableDivValue"));
		// Matches the first point, 3000 bytes: 24000 bits divided by 300 and by the speed 8000
		// gives 0.01.
		assertEquals("1.00 %", percentage.get("TrafficINPeak"));
	}

	@Test
	public void topRowsSubtotalAndTheRemainder()
	{
		Vector rows = new Vector();
		// With a limit of 2, the rows are HTTP 3000 and DNS 1000 while SSH 500 is dropped, yet the
		// returned total still covers all three, 4500. The subtotal of column 0 over the kept rows
		// is 4000.
		float total = bean.getTopTenResult("ApplicationIN", T, T + 3600000, in, rows, 2, "ipaddress", true);
		assertEquals(4500, total, 0);
		assertEquals(2, rows.size());
		assertEquals("HTTP", ((Vector) rows.get(0)).get(1));
		assertEquals(4000, new ReportDetailsUtil().getSubTotal(rows, 0), 0);

		rows.clear();
		// SourceOUT on lan sees only the flow leaving through it, 7000 bytes, whose source comes
		// first.
		assertEquals(7000, bean.getTopTenResult("SourceOUT", T, T + 3600000, in, rows, 10, "ipaddress", true), 0);
		assertEquals("2.2.2.2", ((Vector) rows.get(0)).get(2));
	}

	@Test
	public void unnamedApplicationRowOffersItsPortsLargestFirst() throws Exception
	{
		String sql = "insert into NetFlow_Flow (ROUTER_ID, IN_IF, OUT_IF, SRC_IP, DST_IP, SRC_PORT, DST_PORT, PROTOCOL, APP_NAME, BYTES, PACKETS, FLOW_TIME) "
			+ "values (0, ?, ?, '1.1.1.1', '2.2.2.2', 40000, ?, ?, 'Unknown', ?, 1, ?)";
		// Adds three Unknown flows: 200 and 100 bytes to 7001/TCP and 900 to 7002/UDP. Their 1200
		// ranks the Unknown row second, after HTTP's 3000. getPortTraffic then splits Unknown by
		// port and protocol, largest first: 7002/17 with 900, then 7001/6 summed to 300.
		DBUtil.update(sql, new Object[]{in, out, new Integer(7001), new Integer(6), new Long(200), new Long(T)});
		DBUtil.update(sql, new Object[]{in, out, new Integer(7002), new Integer(17), new Long(900), new Long(T)});
		DBUtil.update(sql, new Object[]{in, out, new Integer(7001), new Integer(6), new Long(100), new Long(T + 1)});
		Vector rows = new Vector();
		bean.getTopTenResult("ApplicationIN", T, T + 3600000, in, rows, 10, "ipaddress", true);
		assertEquals("[1200, Unknown, -1]", rows.get(1).toString());
		assertEquals("HTTP", ((Vector) rows.get(0)).get(2));
		assertEquals("[[7002, 17, 900], [7001, 6, 300]]", bean.getPortTraffic("Unknown", "ApplicationIN", T, T + 3600000, in).toString());
	}

	@Test
	public void conversationsGroupedBySourceAndOfOneEntity()
	{
		// Inbound conversations grouped by source: two sources, the first with 3000 + 1000 = 4000
		// bytes. The other source's 500 is stored in pieData under the interface ID plus
		// INConSource.
		Vector bySource = (Vector) bean.getConversation("ConversationIN", null, T, T + 3600000, in, "ipaddress", "", null, 10, "COLA").get("resultVector");
		assertEquals(2, bySource.size());
		assertEquals("1.1.1.1", ((Vector) bySource.get(0)).get(0));
		assertEquals("4000", ((Vector) bySource.get(0)).get(5));
		assertEquals(new Double(500), ((java.util.Map) bean.pieData.get(in + "INConSource")).get("1.1.1.2"));

		// Limited to HTTP, only the 3000-byte flow remains; the 9999-byte HTTP flow after the
		// window is excluded.
		Vector http = (Vector) bean.getConversation("ApplicationIN", "HTTP", T, T + 3600000, in, "ipaddress", "", null, 10, "").get("resultVector");
		assertEquals(1, http.size());
		assertEquals("[1.1.1.1, 2.2.2.2, HTTP, 80, 6, 3000, -1]", http.get(0).toString());
	}

	@Test
	public void customReportKeepsTheFlowsMatchingTheCriteria() throws Exception
	{
		ArrayList criteria = new ArrayList();
		// With AND, the source criterion and the DstSetNodes criterion leave only the DNS flow;
		// with OR, two rows come back.
		criteria.add(new CustomBean("SrcAddr", "1.1.1.1"));
		criteria.add(new CustomBean("DstSetNodes", "255.255.255.0", "2.2.2.3", "2.2.2.9"));
		Vector both = bean.getCustomReport(T, T + 3600000, in, "IN", "AND", criteria, "ipaddress", 10);
		assertEquals(1, both.size());
		assertEquals("DNS", ((Vector) both.get(0)).get(2));
		assertEquals(2, bean.getCustomReport(T, T + 3600000, in, "IN", "OR", criteria, "ipaddress", 10).size());

		// A dotted value with a non-numeric part makes getCustomReport throw
		// NetFlowClientException naming that value.
		criteria.set(0, new CustomBean("SrcEntNet", "1.1.1.0", "255.255.255.x"));
		try
		{
			bean.getCustomReport(T, T + 3600000, in, "IN", "AND", criteria, "ipaddress", 10);
			fail();
		}
		catch(NetFlowClientException e)
		{
			assertEquals("255.255.255.x is not a valid IP address", e.getMessage());
		}
	}

	@Test
	public void consolidatedReportTotals()
	{
		Hashtable graph = (Hashtable) bean.getConsolidatedReport(T, T + 3600000, in, null, 10, "ipaddress", "volume", 8000).get("graphHash");
		// The consolidated inbound total is 4500; getTheTotal over DST_IF for lan gives the 7000
		// outbound flow.
		assertEquals(new Double(4500), graph.get("TrafficINDoubleTotal"));
		assertEquals(7000, new GenerateQuery().getTheTotal(in, "DST_IF", T, T + 3600000), 0);
	}
}

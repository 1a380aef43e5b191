/*
 * Tests ReportDetailsBean's router settings. It stores a router's SNMP community and port twice
 * and renames the router through a raw update, then reads all four values back through the
 * Router_Snmp_Map join. setUp deletes and reinserts the router each time, so rID is the fresh ID
 * that DBUtil.update returns.
 */
package com.adventnet.netflow.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.netflow.utils.DBUtil;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** Device settings as configure.jsp reads and writes them. */
public class ConfigureTest
{
	long rID;

	@Before
	public void setUp() throws Exception
	{
		com.adventnet.netflow.utils.TestDB.deleteRouter("10.9.9.9");
		rID = DBUtil.update("insert into NetFlow_Router (ROUTER_IP, ROUTER_DISPLAYNAME) values ('10.9.9.9', 'edge')", null);
	}

	@Test
	public void routerSettingsAreStoredAndReadBack()
	{
		ReportDetailsBean bean = new ReportDetailsBean();
		assertTrue(bean.updateNetFlowRouter(rID, "10.9.9.9", "public", 161));
		assertTrue(bean.updateNetFlowInterface("update NetFlow_Router set ROUTER_DISPLAYNAME = 'core' where ROUTER_ID = '" + rID + "'"));
		// The second call must replace the stored community and port, so the join yields the newer
		// values.
		assertTrue(bean.updateNetFlowRouter(rID, "10.9.9.9", "private", 1161));
		// The final 4 is how many columns to read from the single row; values come back as
		// strings, so the port compares as "1161".
		Vector row = bean.executeQuerySingleRow("select NetFlow_Router.ROUTER_DISPLAYNAME, NetFlow_Router.ROUTER_IP, "
			+ "Snmp_Connection.COMMUNITY, Snmp_Connection.SNMP_PORT from NetFlow_Router, Router_Snmp_Map, Snmp_Connection "
			+ "where NetFlow_Router.ROUTER_ID = Router_Snmp_Map.ROUTER_ID and Router_Snmp_Map.SNMP_ID = Snmp_Connection.SNMP_ID "
			+ "and NetFlow_Router.ROUTER_ID = '" + rID + "'", 4);
		assertEquals("core", row.get(0));
		assertEquals("private", row.get(2));
		assertEquals("1161", row.get(3));
	}
}

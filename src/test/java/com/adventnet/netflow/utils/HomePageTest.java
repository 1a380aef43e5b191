/*
 * Builds one router in the database with two interfaces of status 0, one of status 2, a single
 * 3600-byte flow from the first to the second, and an Operator user, then checks what the home
 * page code reports for them. setUp first removes any router and user left by an earlier run so
 * the inserts start from nothing. Tests that set a user through UserFilter rely on tearDown to
 * clear it again.
 */
package com.adventnet.netflow.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.netflow.beans.ReportDetailsBean;
import com.adventnet.netflow.beans.ReportDetailsUtil;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The home page's router list, traffic and state counts, and the interface access check. */
public class HomePageTest
{
	/**
	 * Holds the value DBUtil.update returns for the router insert, which the tests use as the
	 * router's id; the three interface fields are used the same way.
	 */
	long rID;
	long in;
	long out;
	long unmanaged;

	@Before
	public void setUp() throws Exception
	{
		TestDB.deleteRouter("10.7.7.7");
		DBUtil.update("delete from NetFlow_Users where USER_NAME = 'homeop'", null);
		rID = DBUtil.update("insert into NetFlow_Router (ROUTER_IP, ROUTER_DISPLAYNAME) values ('10.7.7.7', 'home')", null);
		in = DBUtil.update("insert into NetFlow_Interface (ROUTER_ID, IF_INDEX, LINK_NAME, STATUS) values (?, 1, 'lan', 0)", new Object[]{new Long(rID)});
		out = DBUtil.update("insert into NetFlow_Interface (ROUTER_ID, IF_INDEX, LINK_NAME, STATUS, SPEED) values (?, 2, 'wan', 0, 8000)", new Object[]{new Long(rID)});
		unmanaged = DBUtil.update("insert into NetFlow_Interface (ROUTER_ID, IF_INDEX, LINK_NAME, STATUS) values (?, 3, 'off', 2)", new Object[]{new Long(rID)});
		DBUtil.update("insert into NetFlow_Flow (ROUTER_ID, IN_IF, OUT_IF, SRC_IP, DST_IP, SRC_PORT, DST_PORT, PROTOCOL, APP_NAME, BYTES, PACKETS, FLOW_TIME) "
			+ "values (?, ?, ?, '1.1.1.1', '2.2.2.2', 1000, 80, 6, 'HTTP', 3600, 3, ?)", new Object[]{new Long(rID), new Long(in), new Long(out), new Long(System.currentTimeMillis())});
		DBUtil.update("insert into NetFlow_Users (USER_NAME, PASSWORD, ACCESS_LEVEL) values ('homeop', 'x', 'Operator')", null);
	}

	@After
	public void tearDown()
	{
		// Without this, a user set in one test would still filter the router list in the next.
		UserFilter.setUser(null);
	}

	/**
	 * Finds this test's router by id in a router list, or returns null when the list does not hold
	 * it, which the access test relies on.
	 */
	RouterInterfaceBean router(Vector routers)
	{
		for(int i = 0; i < routers.size(); i++)
		{
			RouterInterfaceBean rib = (RouterInterfaceBean) routers.get(i);
			if(rib.getRouterBean().getRouterID() == rID)
			{
				return rib;
			}
		}
		return null;
	}

	@Test
	public void routersAndInterfacesComeBackWithTrafficAndStates()
	{
		RouterInterfaceBean rib = router(new NetFlowDOBean().getRouterList(-1, false, false));
		assertEquals("home", rib.getRouterBean().getRouterDisp());
		// Only two of the three interfaces come back here; the status 2 interface is left out with
		// these flags.
		assertEquals(2, rib.getInterfaceVector().size());
		ReportDetailsBean bean = new ReportDetailsBean();
		TimeValue inTraffic = (TimeValue) bean.getSrcTraffic(-1).get(String.valueOf(in));
		// The 3600 bytes times 8 give 28800, and 28800 divided by 3600 gives 8.0, formatted below
		// as "8.00 bps".
		assertEquals(28800.0, inTraffic.getValue(), 0.01);
		assertEquals(8000, ((TimeValue) bean.getDstTraffic(-1).get(String.valueOf(out))).getSpeed());
		assertEquals("8.00 bps", new ReportDetailsUtil().getKiloMegaBytesPS(inTraffic.getValue() / 3600.0));

		Vector all = new Vector();
		all.add(router(new NetFlowDOBean().getRouterList(-1, true, true)));
		Hashtable states = new ReportDetailsUtil().getStateCount(all);
		assertEquals(new Integer(2), states.get(new Integer(-1)));
		assertEquals(new Integer(1), ((Hashtable) states.get(new Integer((int) rID))).get(new Integer(2)));
	}

	@Test
	public void disabledRouterIsShownStopped()
	{
		ReportDetailsBean bean = new ReportDetailsBean();
		bean.enableDisableRouter("10.7.7.7", "disable");
		assertFalse(bean.isRouterEnabled("10.7.7.7"));
		bean.enableDisableRouter("10.7.7.7", "enable");
		assertTrue(bean.isRouterEnabled("10.7.7.7"));
	}

	@Test
	public void interfaceOutsideTheUsersGroupsIsRefused()
	{
		UserFilter.setUser("homeop");
		// setUp gives homeop no link to this router, so it is missing from that user's list.
		assertEquals(null, router(new NetFlowDOBean().getRouterList(-1, true, true)));
		InterfaceAuth auth = new InterfaceAuth();
		assertFalse(auth.updateInterfaceList(String.valueOf(in)));
		assertFalse(auth.isInterfaceAuthenticated(String.valueOf(in)));

		UserFilter.setUser("admin");
		assertTrue(auth.updateInterfaceList(String.valueOf(in)));
		assertTrue(auth.isInterfaceAuthenticated(String.valueOf(in)));
	}
}

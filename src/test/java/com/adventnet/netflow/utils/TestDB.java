package com.adventnet.netflow.utils;

/** Test helper: removes a router with its interfaces and flows. */
public class TestDB
{
	public static void deleteRouter(String ip) throws Exception
	{
		Object[] args = new Object[]{ip};
		DBUtil.update("delete from NetFlow_Flow where ROUTER_ID in (select ROUTER_ID from NetFlow_Router where ROUTER_IP = ?)", args);
		DBUtil.update("delete from NetFlow_Interface where ROUTER_ID in (select ROUTER_ID from NetFlow_Router where ROUTER_IP = ?)", args);
		DBUtil.update("delete from NetFlow_Router where ROUTER_IP = ?", args);
	}
}

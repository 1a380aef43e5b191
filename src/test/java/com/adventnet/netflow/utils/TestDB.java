package com.adventnet.netflow.utils;

import java.io.File;
import java.io.FileWriter;

/** Test helpers: removes a router with its interfaces and flows; lets the trial run out. */
public class TestDB
{
	/** Records the trial's first start 31 days ago, so it has run out; delete the file returned to start it anew. */
	public static File expireTrial() throws Exception
	{
		File start = new File(System.getProperty("jboss.home.dir"), "trial-start");
		start.getParentFile().mkdirs();
		FileWriter w = new FileWriter(start);
		w.write(String.valueOf(System.currentTimeMillis() - 31L * 24 * 3600 * 1000));
		w.close();
		return start;
	}

	public static void deleteRouter(String ip) throws Exception
	{
		Object[] args = new Object[]{ip};
		DBUtil.update("delete from NetFlow_Flow where ROUTER_ID in (select ROUTER_ID from NetFlow_Router where ROUTER_IP = ?)", args);
		DBUtil.update("delete from NetFlow_Interface where ROUTER_ID in (select ROUTER_ID from NetFlow_Router where ROUTER_IP = ?)", args);
		DBUtil.update("delete from NetFlow_Router where ROUTER_IP = ?", args);
	}
}

package com.adventnet.netflow.beans;

import com.adventnet.netflow.utils.DBUtil;
import com.adventnet.netflow.utils.TimeValue;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Report and configuration queries behind the console's pages.
 */
public class ReportDetailsBean
{
	/** Link speed of each interface (bits/sec) by INTERFACE_ID, as the reports use it. */
	static Hashtable speedMap = new Hashtable();

	/** The first row of the query as strings, null for a column that is null; empty if no row. */
	public Vector executeQuerySingleRow(String query, int columns)
	{
		Vector result = new Vector();
		try
		{
			Vector rows = DBUtil.query(query, null);
			if(!rows.isEmpty())
			{
				Vector row = (Vector) rows.get(0);
				for(int i = 0; i < columns && i < row.size(); i++)
				{
					result.add(row.get(i));
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/** Stores the SNMP community and port of the router. */
	public boolean updateNetFlowRouter(long routerID, String routerIP, String community, int port)
	{
		try
		{
			String snmpID = DBUtil.queryValue("select SNMP_ID from Router_Snmp_Map where ROUTER_ID = ?", new Object[]{new Long(routerID)});
			if(snmpID == null)
			{
				long id = DBUtil.update("insert into Snmp_Connection (COMMUNITY, SNMP_PORT) values (?, ?)", new Object[]{community, new Integer(port)});
				DBUtil.update("insert into Router_Snmp_Map (ROUTER_ID, SNMP_ID) values (?, ?)", new Object[]{new Long(routerID), new Long(id)});
				return true;
			}
			return DBUtil.update("update Snmp_Connection set COMMUNITY = ?, SNMP_PORT = ? where SNMP_ID = ?", new Object[]{community, new Integer(port), snmpID}) > 0;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/** Runs the given update statement; true when it changed a row. */
	public boolean updateNetFlowInterface(String query)
	{
		try
		{
			return DBUtil.update(query, null) > 0;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public void updateSpeedInMem(Integer interfaceID, Long speed)
	{
		speedMap.put(interfaceID, speed);
	}

	/** Link speed of the interface in bits/sec, from memory or the database; 1 when unknown. */
	long getSpeed(Integer interfaceID) throws Exception
	{
		Long speed = (Long) speedMap.get(interfaceID);
		if(speed == null)
		{
			String value = DBUtil.queryValue("select SPEED from NetFlow_Interface where INTERFACE_ID = ?", new Object[]{interfaceID});
			speed = new Long(value == null ? -1 : Long.parseLong(value));
			speedMap.put(interfaceID, speed);
		}
		return speed.longValue() > 0 ? speed.longValue() : 1;
	}

	/** Traffic (bits) of each interface over the last hour, by interface ID, in (IN_IF) or out (OUT_IF). */
	Hashtable getLastHourTraffic(int routerID, String column)
	{
		Hashtable result = new Hashtable();
		try
		{
			Vector rows = DBUtil.query("select f." + column + ", sum(f.BYTES) * 8 from NetFlow_Flow f where f.FLOW_TIME >= ? and (? = -1 or f.ROUTER_ID = ?) group by f." + column,
				new Object[]{new Long(System.currentTimeMillis() - 3600000L), new Integer(routerID), new Integer(routerID)});
			for(int i = 0; i < rows.size(); i++)
			{
				Vector row = (Vector) rows.get(i);
				Integer id = new Integer((String) row.get(0));
				result.put(id.toString(), new TimeValue(Double.parseDouble((String) row.get(1)), getSpeed(id)));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/** IN traffic of the last hour by interface ID (routerID -1: all routers). */
	public Hashtable getSrcTraffic(int routerID)
	{
		return getLastHourTraffic(routerID, "IN_IF");
	}

	/** OUT traffic of the last hour by interface ID (routerID -1: all routers). */
	public Hashtable getDstTraffic(int routerID)
	{
		return getLastHourTraffic(routerID, "OUT_IF");
	}

	/** NetFlow packets received from the router. */
	public long getPacketCount(String routerIP)
	{
		try
		{
			String count = DBUtil.queryValue("select PACKET_COUNT from NetFlow_Router where ROUTER_IP = ?", new Object[]{routerIP});
			return count == null ? 0 : Long.parseLong(count);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}

	public boolean isRouterEnabled(String routerIP)
	{
		try
		{
			return "1".equals(DBUtil.queryValue("select ENABLED from NetFlow_Router where ROUTER_IP = ?", new Object[]{routerIP}));
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/** Starts ("enable") or stops ("disable") collecting the router's flows. */
	public void enableDisableRouter(String routerIP, String task)
	{
		try
		{
			DBUtil.update("update NetFlow_Router set ENABLED = ? where ROUTER_IP = ?", new Object[]{new Integer("enable".equals(task) ? 1 : 0), routerIP});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** 0 when the interface had flows in the last 10 minutes, else 1. */
	public int getInterfaceStatus(Integer interfaceID)
	{
		try
		{
			String count = DBUtil.queryValue("select count(*) from NetFlow_Flow where (IN_IF = ? or OUT_IF = ?) and FLOW_TIME >= ?",
				new Object[]{interfaceID, interfaceID, new Long(System.currentTimeMillis() - 600000L)});
			return Integer.parseInt(count) > 0 ? 0 : 1;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return 1;
		}
	}
}

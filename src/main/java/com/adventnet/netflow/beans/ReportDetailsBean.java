package com.adventnet.netflow.beans;

import com.adventnet.netflow.utils.DBUtil;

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
}

package com.adventnet.netflow.beans;

import com.adventnet.netflow.admin.ApplicationList;
import com.adventnet.netflow.flow.util.NetFlowUtil;
import com.adventnet.netflow.utils.InterfaceBean;
import com.adventnet.netflow.utils.RouterInterfaceBean;

import java.util.Hashtable;
import java.util.Vector;

/** Formatting and counting helpers of the report pages. */
public class ReportDetailsUtil
{
	static String scale(double value, String[] units, double step)
	{
		int i = 0;
		while(Math.abs(value) >= step && i < units.length - 1)
		{
			value /= step;
			i++;
		}
		return String.format("%.2f %s", new Object[]{new Double(value), units[i]});
	}

	/** A rate in bits per second, e.g. "1.50 Kbps". */
	public String getKiloMegaBytesPS(double bitsPerSecond)
	{
		return scale(bitsPerSecond, new String[]{"bps", "Kbps", "Mbps", "Gbps"}, 1000);
	}

	/** A volume in bytes, e.g. "2.00 KB". */
	public String getKiloMegaBytes(double bytes)
	{
		return scale(bytes, new String[]{"Bytes", "KB", "MB", "GB", "TB"}, 1024);
	}

	/**
	 * Interface states of the routers: under each router ID a Hashtable of state (0 managed,
	 * 1 new, 2 unmanaged) to count, and under -1 the managed total.
	 */
	public Hashtable getStateCount(Vector routers)
	{
		Hashtable result = new Hashtable();
		int managed = 0;
		for(int i = 0; i < routers.size(); i++)
		{
			RouterInterfaceBean rib = (RouterInterfaceBean) routers.get(i);
			int[] counts = new int[3];
			Vector ifs = rib.getInterfaceVector();
			for(int j = 0; j < ifs.size(); j++)
			{
				counts[((InterfaceBean) ifs.get(j)).getInterfaceState()]++;
			}
			Hashtable states = new Hashtable();
			for(int s = 0; s < 3; s++)
			{
				states.put(new Integer(s), new Integer(counts[s]));
			}
			managed += counts[0];
			result.put(new Integer(rib.getRouterBean().getRouterID()), states);
		}
		result.put(new Integer(-1), new Integer(managed));
		return result;
	}

	/** Rows shown by the top reports: the run-time setting topcount. */
	public int getRowCount()
	{
		return Integer.parseInt(NetFlowUtil.getDefaultSnmpProperties().getProperty("topcount"));
	}

	/** Sum of the rows' column, numbers held as text. */
	public float getSubTotal(Vector rows, int column)
	{
		float total = 0;
		for(int i = 0; i < rows.size(); i++)
		{
			total += Float.parseFloat((String) ((Vector) rows.get(i)).get(column));
		}
		return total;
	}

	public String getProtNameFromProtID(int protID)
	{
		return ApplicationList.getProtName(protID);
	}
}

package com.adventnet.netflow.beans;

import com.adventnet.netflow.utils.DBUtil;

/** Totals queried directly from the stored flows. */
public class GenerateQuery
{
	/** Bytes of the interface's flows from start to end, in (SRC_IF) or out (DST_IF). */
	public float getTheTotal(String iI, String ifColumn, long start, long end)
	{
		try
		{
			String total = DBUtil.queryValue("select sum(BYTES) from NetFlow_Flow where " + ("DST_IF".equals(ifColumn) ? "OUT_IF" : "IN_IF") + " = ? and FLOW_TIME >= ? and FLOW_TIME <= ?",
				new Object[]{iI, new Long(start), new Long(end)});
			return total == null ? 0 : Float.parseFloat(total);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
}

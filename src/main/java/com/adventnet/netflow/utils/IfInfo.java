package com.adventnet.netflow.utils;

import com.adventnet.tools.prevalent.Wield;

/** Licence facts: the licence type, evaluation days, licensed and managed interface counts. */
public class IfInfo
{
	/** An interface count meaning no limit. */
	public static final int UNLIMITED = 25000;

	private static IfInfo instance = new IfInfo();

	public static IfInfo getIfInfoInstance()
	{
		return instance;
	}

	public String getUserType()
	{
		return Wield.getInstance().getUserType();
	}

	public long getEvalDays()
	{
		return Wield.getInstance().getEvaluationDays();
	}

	/** Interfaces the licence allows: a running trial has no limit, an expired one none. */
	public int getInterfaceCount()
	{
		return getEvalDays() > 0 ? UNLIMITED : 0;
	}

	public int getManagedIfCount()
	{
		try
		{
			return Integer.parseInt(DBUtil.queryValue("select count(*) from NetFlow_Interface where STATUS = 0", null));
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}

	/** Reads the licence again after a licence file was applied. */
	public void reloadXmlFile()
	{
		Wield.getInstance();
	}
}

package com.adventnet.netflow.utils;

/** Queries of the group and user pages. */
public class ProfileQueryUtil
{
	private static ProfileQueryUtil instance = new ProfileQueryUtil();

	public static ProfileQueryUtil getInstance()
	{
		return instance;
	}

	/** True when the collector has seen at least one router. */
	public boolean doesRouterExist()
	{
		try
		{
			return Integer.parseInt(DBUtil.queryValue("select count(*) from NetFlow_Router", null)) > 0;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
}

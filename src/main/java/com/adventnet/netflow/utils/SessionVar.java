package com.adventnet.netflow.utils;

import java.util.Vector;

/**
 * Per-session state of the home page: the selected group, the routers expanded in the list
 * ("-1" stands for all) and whether the page is shown for the first time after login.
 */
public class SessionVar
{
	private int selectedGroup = -1;
	private Vector routers = new Vector();
	private boolean firstView = true;
	private int routerID = -1;

	public boolean isLoggedIn()
	{
		return firstView;
	}

	/** Marks the first view after login as done. */
	public void setLoggedIn()
	{
		firstView = false;
	}

	public int getSelectedGroup()
	{
		return selectedGroup;
	}

	public void setSelectedGroup(int group)
	{
		selectedGroup = group;
	}

	/** The router whose traffic the home page reads; -1 for all. */
	public int getRouterID()
	{
		return routerID;
	}

	public synchronized void addToVector(String rID)
	{
		if(!routers.contains(rID))
		{
			routers.add(rID);
		}
	}

	public synchronized void removeFromVector(String rID)
	{
		routers.remove(rID);
	}

	public synchronized void clearVector()
	{
		routers.clear();
	}

	public synchronized boolean doesRouterExist(String rID)
	{
		return routers.contains(rID) || routers.contains("-1");
	}
}

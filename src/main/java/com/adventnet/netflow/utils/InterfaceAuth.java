package com.adventnet.netflow.utils;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/** The interfaces a session's user may open reports for. */
public class InterfaceAuth
{
	private Set interfaces = new HashSet();

	/** Remembers the interfaces of the routers listed to the user (router IDs as strings). */
	public synchronized void addInterfacesIntoMemory(Vector routerIDs)
	{
		try
		{
			for(int i = 0; i < routerIDs.size(); i++)
			{
				Vector rows = DBUtil.query("select INTERFACE_ID from NetFlow_Interface where ROUTER_ID = ?", new Object[]{routerIDs.get(i)});
				for(int j = 0; j < rows.size(); j++)
				{
					interfaces.add(((Vector) rows.get(j)).get(0));
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public synchronized boolean isInterfaceAuthenticated(String interfaceID)
	{
		return interfaceID != null && interfaces.contains(interfaceID);
	}

	/** Adds the interface when it belongs to a router the user may see; true if added. */
	public synchronized boolean updateInterfaceList(String interfaceID)
	{
		Vector routers = new NetFlowDOBean().getRouterList(-1, true, true);
		for(int i = 0; i < routers.size(); i++)
		{
			Vector ifs = ((RouterInterfaceBean) routers.get(i)).getInterfaceVector();
			for(int j = 0; j < ifs.size(); j++)
			{
				String id = String.valueOf(((InterfaceBean) ifs.get(j)).getInterfaceID());
				if(id.equals(interfaceID))
				{
					interfaces.add(id);
					return true;
				}
			}
		}
		return false;
	}
}

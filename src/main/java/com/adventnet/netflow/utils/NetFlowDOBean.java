package com.adventnet.netflow.utils;

import com.adventnet.netflow.profile.Group;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Groups, routers and interfaces that the logged-in user may see: an Administrator sees all,
 * other users the routers of the groups given to them.
 */
public class NetFlowDOBean
{
	/** True when the current user sees every group and router. */
	static boolean seesAll() throws SQLException
	{
		String user = UserFilter.getUser();
		return user == null || "Administrator".equals(DBUtil.queryValue("select ACCESS_LEVEL from NetFlow_Users where USER_NAME = ?", new Object[]{user}));
	}

	public Vector getGroupNames()
	{
		Vector groups = new Vector();
		try
		{
			Vector rows = seesAll()
				? DBUtil.query("select GROUP_ID, GROUP_NAME from NetFlow_Group order by GROUP_NAME", null)
				: DBUtil.query("select g.GROUP_ID, g.GROUP_NAME from NetFlow_Group g, User_Group ug, NetFlow_Users u where g.GROUP_ID = ug.GROUP_ID "
					+ "and ug.USER_ID = u.USER_ID and u.USER_NAME = ? order by g.GROUP_NAME", new Object[]{UserFilter.getUser()});
			for(int i = 0; i < rows.size(); i++)
			{
				Vector row = (Vector) rows.get(i);
				groups.add(new Group(Integer.parseInt((String) row.get(0)), (String) row.get(1)));
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
		return groups;
	}

	/**
	 * Routers of the group (-1: all the user may see), each with its interfaces; new interfaces
	 * (past the licence) only when showNew, unmanaged ones only when showUnmanaged.
	 */
	public Vector getRouterList(int groupID, boolean showNew, boolean showUnmanaged)
	{
		Vector result = new Vector();
		try
		{
			String sql = "select ROUTER_ID, ROUTER_DISPLAYNAME, ROUTER_IP from NetFlow_Router r where 1 = 1";
			Vector args = new Vector();
			if(groupID != -1)
			{
				sql += " and ROUTER_ID in (select ROUTER_ID from Group_Router where GROUP_ID = ?)";
				args.add(new Integer(groupID));
			}
			if(!seesAll())
			{
				sql += " and ROUTER_ID in (select gr.ROUTER_ID from Group_Router gr, User_Group ug, NetFlow_Users u "
					+ "where gr.GROUP_ID = ug.GROUP_ID and ug.USER_ID = u.USER_ID and u.USER_NAME = ?)";
				args.add(UserFilter.getUser());
			}
			Vector routers = DBUtil.query(sql + " order by ROUTER_ID", args.toArray());
			for(int i = 0; i < routers.size(); i++)
			{
				Vector row = (Vector) routers.get(i);
				Vector interfaces = new Vector();
				Vector ifRows = DBUtil.query("select INTERFACE_ID, LINK_NAME, IF_INDEX, STATUS from NetFlow_Interface where ROUTER_ID = ? order by IF_INDEX",
					new Object[]{row.get(0)});
				for(int j = 0; j < ifRows.size(); j++)
				{
					Vector ifRow = (Vector) ifRows.get(j);
					int state = Integer.parseInt((String) ifRow.get(3));
					if((state == 1 && !showNew) || (state == 2 && !showUnmanaged))
					{
						continue;
					}
					interfaces.add(new InterfaceBean(Integer.parseInt((String) ifRow.get(0)), (String) ifRow.get(1),
						Integer.parseInt((String) ifRow.get(2)), state));
				}
				RouterBean router = new RouterBean(Integer.parseInt((String) row.get(0)), (String) row.get(2), (String) row.get(1));
				result.add(new RouterInterfaceBean(router, interfaces));
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
		return result;
	}
}

package com.adventnet.netflow.profile;

import com.adventnet.netflow.utils.DBUtil;
import com.adventnet.netflow.utils.RouterBean;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The group being created or edited on groupConfiguration.jsp: the routers left out (left) and
 * those in the group (right), each a Hashtable of router ID to RouterBean.
 */
public class GroupConfiguration
{
	private Hashtable left = new Hashtable();
	private Hashtable right = new Hashtable();

	/** Routers of the group (groupID 0 or less: every router), by router ID. */
	static Hashtable routersOf(int groupID) throws SQLException
	{
		Hashtable routers = new Hashtable();
		Vector rows = groupID > 0
			? DBUtil.query("select r.ROUTER_ID, r.ROUTER_IP, r.ROUTER_DISPLAYNAME from NetFlow_Router r, Group_Router g where r.ROUTER_ID = g.ROUTER_ID and g.GROUP_ID = ?", new Object[]{new Integer(groupID)})
			: DBUtil.query("select ROUTER_ID, ROUTER_IP, ROUTER_DISPLAYNAME from NetFlow_Router", null);
		for(int i = 0; i < rows.size(); i++)
		{
			Vector row = (Vector) rows.get(i);
			Integer id = new Integer((String) row.get(0));
			routers.put(id, new RouterBean(id.intValue(), (String) row.get(1), (String) row.get(2)));
		}
		return routers;
	}

	/** Fills the lists for the task ("add", "modify" or "copy"); returns the group edited, if any. */
	public Group populateLeftRight(String task, int groupID)
	{
		try
		{
			left = routersOf(0);
			right = new Hashtable();
			if(task.equalsIgnoreCase("add"))
			{
				return null;
			}
			right = routersOf(groupID);
			for(Enumeration e = right.keys(); e.hasMoreElements(); )
			{
				left.remove(e.nextElement());
			}
			Vector rows = DBUtil.query("select GROUP_NAME, GROUP_DESC from NetFlow_Group where GROUP_ID = ?", new Object[]{new Integer(groupID)});
			if(!rows.isEmpty())
			{
				Vector row = (Vector) rows.get(0);
				return new Group(groupID, (String) row.get(0), row.get(1) == null ? "" : (String) row.get(1));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public Hashtable getLeft()
	{
		return left;
	}

	public Hashtable getRight()
	{
		return right;
	}

	public void moveRouterLeftToRight(RouterBean router)
	{
		left.remove(new Integer(router.getRouterID()));
		right.put(new Integer(router.getRouterID()), router);
	}

	public void moveRouterRightToLeft(RouterBean router)
	{
		right.remove(new Integer(router.getRouterID()));
		left.put(new Integer(router.getRouterID()), router);
	}

	/** Saves the group (task add, copy or modify; groupID, groupName, groupDesc) with the routers on the right; returns the page's message. */
	public String handleGroupUpdation(Hashtable group)
	{
		String task = (String) group.get("task");
		String name = ((String) group.get("groupName")).trim();
		String desc = (String) group.get("groupDesc");
		if(name.length() == 0)
		{
			return "Please enter the group name";
		}
		if(right.isEmpty())
		{
			return "Please select at least one router for the group";
		}
		try
		{
			Integer id;
			if(task.equalsIgnoreCase("modify"))
			{
				id = new Integer((String) group.get("groupID"));
				DBUtil.update("update NetFlow_Group set GROUP_DESC = ? where GROUP_ID = ?", new Object[]{desc, id});
				DBUtil.update("delete from Group_Router where GROUP_ID = ?", new Object[]{id});
			}
			else
			{
				if(DBUtil.queryValue("select GROUP_ID from NetFlow_Group where GROUP_NAME = ?", new Object[]{name}) != null)
				{
					return "A group named " + name + " already exists";
				}
				id = new Integer((int) DBUtil.update("insert into NetFlow_Group (GROUP_NAME, GROUP_DESC) values (?, ?)", new Object[]{name, desc}));
			}
			for(Enumeration e = right.keys(); e.hasMoreElements(); )
			{
				DBUtil.update("insert into Group_Router (GROUP_ID, ROUTER_ID) values (?, ?)", new Object[]{id, e.nextElement()});
			}
			return "Group " + name + (task.equalsIgnoreCase("modify") ? " has been modified" : " has been created");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "The group could not be saved";
		}
	}
}

/*
 * Reads every device group with its routers from the database and deletes a group along with its
 * router and user links.
 */
package com.adventnet.netflow.profile;

import com.adventnet.netflow.utils.DBUtil;

import java.util.Hashtable;
import java.util.Vector;

/** The device groups with their routers. */
public class GroupList
{
	/** Under "groupID\tgroupName" the Vector of the group's RouterBeans. */
	public Hashtable getGroupList()
	{
		Hashtable groups = new Hashtable();
		try
		{
			Vector rows = DBUtil.query("select GROUP_ID, GROUP_NAME from NetFlow_Group", null);
			for(int i = 0; i < rows.size(); i++)
			{
				Vector row = (Vector) rows.get(i);
				// Each group's routers come from routersOf, keyed by its ID column; a group
				// without routers gets an empty Vector.
				groups.put(row.get(0) + "\t" + row.get(1), new Vector(GroupConfiguration.routersOf(Integer.parseInt((String) row.get(0))).values()));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return groups;
	}

	public boolean deleteGroup(int groupID)
	{
		try
		{
			Object[] id = new Object[]{new Integer(groupID)};
			// Link rows go first, then the group; true only when a group row was deleted.
			DBUtil.update("delete from Group_Router where GROUP_ID = ?", id);
			DBUtil.update("delete from User_Group where GROUP_ID = ?", id);
			return DBUtil.update("delete from NetFlow_Group where GROUP_ID = ?", id) > 0;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
}

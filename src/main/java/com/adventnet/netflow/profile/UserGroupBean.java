/*
 * Keeps the two lists of the user group page: groups not given to the user and groups given, each
 * a Hashtable keyed by Integer group ID. populateLeftRight fills both from the database, and each
 * move removes the group from one side before adding it to the other.
 */
package com.adventnet.netflow.profile;

import com.adventnet.netflow.utils.DBUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** The groups left out (left) and given (right) to the user being added or edited, by group ID. */
public class UserGroupBean
{
	private Hashtable left = new Hashtable();
	private Hashtable right = new Hashtable();

	/**
	 * Turns rows of group ID and name into Groups under their Integer IDs; their descriptions are
	 * left empty.
	 */
	static Hashtable groups(String sql, Object[] args) throws Exception
	{
		Hashtable groups = new Hashtable();
		Vector rows = DBUtil.query(sql, args);
		for(int i = 0; i < rows.size(); i++)
		{
			Vector row = (Vector) rows.get(i);
			Integer id = new Integer((String) row.get(0));
			groups.put(id, new Group(id.intValue(), (String) row.get(1)));
		}
		return groups;
	}

	/** "add": every group on the left; "modify": the user's groups on the right. */
	public void populateLeftRight(String task, String userName)
	{
		try
		{
			left = groups("select GROUP_ID, GROUP_NAME from NetFlow_Group", null);
			right = new Hashtable();
			if(task.equalsIgnoreCase("modify"))
			{
				right = groups("select g.GROUP_ID, g.GROUP_NAME from NetFlow_Group g, User_Group ug, NetFlow_Users u where g.GROUP_ID = ug.GROUP_ID "
					+ "and ug.USER_ID = u.USER_ID and u.USER_NAME = ?", new Object[]{userName});
				// Assigned groups are taken off the left so none is listed on both sides; any task
				// other than modify leaves the right empty.
				for(Enumeration e = right.keys(); e.hasMoreElements(); )
				{
					left.remove(e.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public Hashtable getLeft()
	{
		return left;
	}

	public Hashtable getRight()
	{
		return right;
	}

	public void moveGroupLeftToRight(Group group)
	{
		left.remove(new Integer(group.getID()));
		right.put(new Integer(group.getID()), group);
	}

	public void moveGroupRightToLeft(Group group)
	{
		right.remove(new Integer(group.getID()));
		left.put(new Integer(group.getID()), group);
	}
}

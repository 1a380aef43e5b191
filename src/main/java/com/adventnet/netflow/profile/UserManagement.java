/*
 * Adds, edits and deletes console users in NetFlow_Users with an MD5 credential, grants roles from
 * NetFlow_Roles by access level, and links users to groups through User_Group. handleUserUpdate
 * picks delete, add or edit from flags in the request Hashtable and reports each refusal as a
 * NetFlowClientException carrying the page's message; getUsersList reads users back as User
 * objects.
 */
package com.adventnet.netflow.profile;

import com.adventnet.netflow.utils.DBUtil;
import com.adventnet.netflow.utils.NetFlowClientException;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Console users in the tables that the login realm reads (NetFlow_Users, NetFlow_UserRoles),
 * with the roles of their access level and their groups (User_Group).
 */
public class UserManagement
{
	/**
	 * Roles granted to an Administrator; an Operator or Guest gets only the role named by its
	 * level.
	 */
	static final String[] ADMINISTRATOR_ROLES = {"Administrator", "runtimeAdmin", "licenseManage", "applicationMapping", "groupManagement", "userManagement"};

	/** The password as the realm stores it: "MD5:" and the hex digest. */
	static String credential(String password) throws Exception
	{
		// %032x keeps the leading zeros of the 128-bit digest, so a digest whose first byte is
		// 0x0a still gives 32 hex digits starting 0a.
		byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("ISO-8859-1"));
		return "MD5:" + String.format("%032x", new Object[]{new BigInteger(1, digest)});
	}

	/** The user with that ID, or every user when the ID is -1; each a User. */
	public ArrayList getUsersList(int userID)
	{
		ArrayList users = new ArrayList();
		try
		{
			// One statement serves both cases: with -1 the first test matches every row, otherwise
			// only the given USER_ID does.
			Vector rows = DBUtil.query("select USER_ID, USER_NAME, ACCESS_LEVEL from NetFlow_Users where ? = -1 or USER_ID = ? order by USER_NAME",
				new Object[]{new Integer(userID), new Integer(userID)});
			for(int i = 0; i < rows.size(); i++)
			{
				Vector row = (Vector) rows.get(i);
				users.add(new User(Integer.parseInt((String) row.get(0)), (String) row.get(1), (String) row.get(2)));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// An unknown single ID gives null, while -1 on an empty table gives an empty list.
		return users.isEmpty() && userID != -1 ? null : users;
	}

	/**
	 * Adds (addField), edits (editField) or deletes (deleteField) the user named userName, with
	 * passWord, access level (group) and the groups (groupList, a Hashtable of Group).
	 */
	public void handleUserUpdate(Hashtable user) throws NetFlowClientException
	{
		// A missing name or password counts as empty, so the checks below reject it with a
		// message.
		String name = user.get("userName") == null ? "" : ((String) user.get("userName")).trim();
		String password = user.get("passWord") == null ? "" : (String) user.get("passWord");
		String level = (String) user.get("group");
		if(name.length() == 0)
		{
			throw new NetFlowClientException("Please enter the user name");
		}
		try
		{
			String id = DBUtil.queryValue("select USER_ID from NetFlow_Users where USER_NAME = ?", new Object[]{name});
			// Delete wins over the other flags; admin in any letter case and unknown names are
			// refused, and role and group rows go before the user row.
			if("true".equals(user.get("deleteField")))
			{
				if(id == null || name.equalsIgnoreCase("admin"))
				{
					throw new NetFlowClientException("The user " + name + " cannot be deleted");
				}
				DBUtil.update("delete from NetFlow_UserRoles where USER_ID = ?", new Object[]{id});
				DBUtil.update("delete from User_Group where USER_ID = ?", new Object[]{id});
				DBUtil.update("delete from NetFlow_Users where USER_ID = ?", new Object[]{id});
				return;
			}
			if("true".equals(user.get("addField")))
			{
				if(id != null)
				{
					throw new NetFlowClientException("The user " + name + " already exists");
				}
				if(password.length() == 0)
				{
					throw new NetFlowClientException("Please enter the password");
				}
				if(!"Administrator".equals(level) && !"Operator".equals(level) && !"Guest".equals(level))
				{
					throw new NetFlowClientException("Please select a valid Access Level");
				}
				// The new USER_ID is the generated key of the insert; the insert-select below adds
				// nothing for a role name missing from NetFlow_Roles.
				id = String.valueOf(DBUtil.update("insert into NetFlow_Users (USER_NAME, PASSWORD, ACCESS_LEVEL) values (?, ?, ?)", new Object[]{name, credential(password), level}));
				String[] roles = level.equals("Administrator") ? ADMINISTRATOR_ROLES : new String[]{level};
				for(int i = 0; i < roles.length; i++)
				{
					DBUtil.update("insert into NetFlow_UserRoles (USER_ID, ROLE_ID) select ?, ROLE_ID from NetFlow_Roles where ROLE_NAME = ?", new Object[]{id, roles[i]});
				}
			}
			else
			{
				// Edit: an empty password keeps the stored one, the access level and roles stay,
				// and the user's groups are cleared to be rewritten below.
				if(id == null)
				{
					throw new NetFlowClientException("The user " + name + " does not exist");
				}
				if(password.length() > 0)
				{
					DBUtil.update("update NetFlow_Users set PASSWORD = ? where USER_ID = ?", new Object[]{credential(password), id});
				}
				DBUtil.update("delete from User_Group where USER_ID = ?", new Object[]{id});
			}
			Hashtable groups = (Hashtable) user.get("groupList");
			// Only the keys of groupList are written, as the user's group IDs.
			for(Enumeration e = groups.keys(); e.hasMoreElements(); )
			{
				DBUtil.update("insert into User_Group (USER_ID, GROUP_ID) values (?, ?)", new Object[]{id, e.nextElement()});
			}
		}
		catch(NetFlowClientException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new NetFlowClientException("The user could not be updated");
		}
	}
}

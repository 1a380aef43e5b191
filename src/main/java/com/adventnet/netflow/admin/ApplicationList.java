/*
 * Reads and edits the Application_Map table, which ties a port and protocol number to an
 * application name. getApplications loads every row, ordered by port then protocol, into
 * ApplicationBean objects, and each bean names its protocol by calling back to the static
 * getProtName here. updateApplication checks the posted form values, then adds, renames or deletes
 * one mapping through DBUtil. It returns a message for the page instead of throwing.
 */
package com.adventnet.netflow.admin;

import com.adventnet.netflow.utils.DBUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/** The application port map (Application_Map) that names the collected traffic. */
public class ApplicationList
{
	/** TCP, UDP, ICMP by protocol number, else the number itself. */
	public static String getProtName(int protID)
	{
		switch(protID)
		{
			case 1: return "ICMP";
			case 6: return "TCP";
			case 17: return "UDP";
			default: return String.valueOf(protID);
		}
	}

	public ArrayList getApplications()
	{
		ArrayList apps = new ArrayList();
		try
		{
			// Row values arrive as strings and are parsed one by one; if a row fails to parse, the
			// beans built before it are still returned.
			Vector rows = DBUtil.query("select PORT_NO, PROT_ID, APP_NAME from Application_Map order by PORT_NO, PROT_ID", null);
			for(int i = 0; i < rows.size(); i++)
			{
				Vector row = (Vector) rows.get(i);
				apps.add(new ApplicationBean(Integer.parseInt((String) row.get(0)), Integer.parseInt((String) row.get(1)), (String) row.get(2)));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return apps;
	}

	/**
	 * Adds ("Add"), renames ("Modify") or deletes ("delete") the mapping of portNo and protID to
	 * appName; returns the message the page shows.
	 */
	public String updateApplication(Hashtable app)
	{
		String task = (String) app.get("task");
		String appName = app.get("appName") == null ? "" : ((String) app.get("appName")).trim();
		Integer portNo;
		Integer protID;
		try
		{
			// A missing or non-numeric portNo or protID, such as null or "abc", lands in the
			// catch; protID has no range check, so 99 is accepted and shown as "99".
			portNo = new Integer(((String) app.get("portNo")).trim());
			protID = new Integer(((String) app.get("protID")).trim());
		}
		catch(Exception e)
		{
			return "Please enter a valid port number and protocol";
		}
		if(portNo.intValue() < 0 || portNo.intValue() > 65535)
		{
			return "Please enter a port number between 0 and 65535";
		}
		// A null appName has already become "" above, so it fails here for Add or Modify.
		if(!task.equalsIgnoreCase("delete") && appName.length() == 0)
		{
			return "Please enter the application name";
		}
		// For example, port 80 with protID 6 gives "80/TCP" in the messages.
		String port = portNo + "/" + getProtName(protID.intValue());
		try
		{
			if(task.equalsIgnoreCase("Add"))
			{
				// Add refuses a pair that is already mapped rather than overwriting it; renaming
				// goes through the update branch.
				if(DBUtil.queryValue("select APP_NAME from Application_Map where PORT_NO = ? and PROT_ID = ?", new Object[]{portNo, protID}) != null)
				{
					return "An application is already mapped to port " + port;
				}
				DBUtil.update("insert into Application_Map (PORT_NO, PROT_ID, APP_NAME) values (?, ?, ?)", new Object[]{portNo, protID, appName});
				return "Application " + appName + " added for port " + port;
			}
			// Any task other than Add or delete (case-insensitive) is run as a rename.
			String sql = task.equalsIgnoreCase("delete") ? "delete from Application_Map where PORT_NO = ? and PROT_ID = ?"
				: "update Application_Map set APP_NAME = ? where PORT_NO = ? and PROT_ID = ?";
			Object[] args = task.equalsIgnoreCase("delete") ? new Object[]{portNo, protID} : new Object[]{appName, portNo, protID};
			// Zero affected rows means the pair was not mapped, for delete and rename alike.
			if(DBUtil.update(sql, args) == 0)
			{
				return "No application is mapped to port " + port;
			}
			return "Application of port " + port + (task.equalsIgnoreCase("delete") ? " deleted" : " modified");
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "The application could not be updated";
		}
	}
}

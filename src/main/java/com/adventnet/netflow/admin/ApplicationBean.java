package com.adventnet.netflow.admin;

/** One mapping of a port and protocol to an application name. */
public class ApplicationBean
{
	private int portNo;
	private int protID;
	private String appName;

	public ApplicationBean(int portNo, int protID, String appName)
	{
		this.portNo = portNo;
		this.protID = protID;
		this.appName = appName;
	}

	public int getPortNo()
	{
		return portNo;
	}

	public int getProtID()
	{
		return protID;
	}

	public String getAppName()
	{
		return appName;
	}

	public String getProtName()
	{
		return ApplicationList.getProtName(protID);
	}
}

package com.adventnet.netflow.admin;

import com.adventnet.netflow.flow.util.NetFlowUtil;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Saves the run-time settings posted by runTime.jsp. */
public class RunTime
{
	/** sComm, sPort, topCount and logLevel; the log level applies at once. */
	public void updateRunTime(Hashtable settings)
	{
		NetFlowUtil.setRunTimeProperty("community", (String) settings.get("sComm"));
		NetFlowUtil.setRunTimeProperty("snmpport", (String) settings.get("sPort"));
		NetFlowUtil.setRunTimeProperty("topcount", (String) settings.get("topCount"));
		NetFlowUtil.setRunTimeProperty("logLevel", (String) settings.get("logLevel"));
		Logger.getLogger("com.adventnet.netflow").setLevel(Level.parse((String) settings.get("logLevel")));
	}
}

/*
 * Immutable router record that getRouterList fills from ROUTER_ID, ROUTER_IP and
 * ROUTER_DISPLAYNAME.
 */
package com.adventnet.netflow.utils;

/** A router as the pages list it. */
public class RouterBean
{
	private int routerID;
	private String routerDisp;
	private String routerIP;

	/**
	 * The IP comes before the display name here, unlike the field order; swapping the arguments
	 * would show the IP as the name.
	 */
	public RouterBean(int routerID, String routerIP, String routerDisp)
	{
		this.routerID = routerID;
		this.routerDisp = routerDisp;
		this.routerIP = routerIP;
	}

	public int getRouterID()
	{
		return routerID;
	}

	public String getRouterDisp()
	{
		return routerDisp;
	}

	public String getRouterIP()
	{
		return routerIP;
	}
}

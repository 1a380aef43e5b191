/*
 * Immutable holder for one NetFlow_Interface row as NetFlowDOBean.getRouterList builds it.
 * InterfaceAuth turns getInterfaceID into a string to compare it with a requested ID.
 */
package com.adventnet.netflow.utils;

/** An interface of a router; state 0 = managed, 1 = new (past the licence), 2 = unmanaged. */
public class InterfaceBean
{
	private int interfaceID;
	private String interfaceDisp;
	private int interfaceIndex;
	/**
	 * Holds the raw STATUS value. getRouterList builds no bean for states 1 or 2 unless its caller
	 * asks for them.
	 */
	private int interfaceState;

	public InterfaceBean(int interfaceID, String interfaceDisp, int interfaceIndex, int interfaceState)
	{
		this.interfaceID = interfaceID;
		this.interfaceDisp = interfaceDisp;
		this.interfaceIndex = interfaceIndex;
		this.interfaceState = interfaceState;
	}

	public int getInterfaceID()
	{
		return interfaceID;
	}

	public String getInterfaceDisp()
	{
		return interfaceDisp;
	}

	public int getInterfaceIndex()
	{
		return interfaceIndex;
	}

	public int getInterfaceState()
	{
		return interfaceState;
	}
}

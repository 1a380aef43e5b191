/*
 * Pairs one RouterBean with the Vector of InterfaceBeans kept for it. getRouterList returns a
 * Vector of these, and InterfaceAuth walks it to find an interface ID.
 */
package com.adventnet.netflow.utils;

import java.util.Vector;

/** A router with the InterfaceBeans listed under it. */
public class RouterInterfaceBean
{
	private RouterBean routerBean;
	private Vector interfaceVector;

	public RouterInterfaceBean(RouterBean routerBean, Vector interfaceVector)
	{
		this.routerBean = routerBean;
		// The Vector is stored as passed, so later changes by the caller show through
		// getInterfaceVector.
		this.interfaceVector = interfaceVector;
	}

	public RouterBean getRouterBean()
	{
		return routerBean;
	}

	public Vector getInterfaceVector()
	{
		return interfaceVector;
	}
}

package com.adventnet.netflow.utils;

/** An error whose message a page shows to the user. */
public class NetFlowClientException extends Exception
{
	public NetFlowClientException(String message)
	{
		super(message);
	}
}

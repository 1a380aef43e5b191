package com.adventnet.netflow.utils;

/**
 * One criterion of a custom report: its type (SrcAddr, DstAddr, Application, SrcEntNet and
 * DstEntNet with network and mask, SrcSetNodes and DstSetNodes with mask, start and end IP) and values.
 */
public class CustomBean
{
	private String type;
	private String[] values;

	public CustomBean(String type, String value)
	{
		this.type = type;
		this.values = new String[]{value};
	}

	public CustomBean(String type, String network, String mask)
	{
		this.type = type;
		this.values = new String[]{network, mask};
	}

	public CustomBean(String type, String mask, String startIP, String endIP)
	{
		this.type = type;
		this.values = new String[]{mask, startIP, endIP};
	}

	/** True when an address criterion names a host rather than an IP address. */
	public boolean isItDNS()
	{
		return type.endsWith("Addr") && !values[0].matches("[0-9.]+");
	}

	public String getType()
	{
		return type;
	}

	public String[] getValues()
	{
		return values;
	}
}

package com.adventnet.netflow.profile;

/** A device group. */
public class Group
{
	private int id;
	private String name;

	public Group(int id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public int getID()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}

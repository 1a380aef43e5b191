/*
 * Holds a device group's ID, name and description; the two-argument constructor sets the
 * description to an empty string.
 */
package com.adventnet.netflow.profile;

/** A device group. */
public class Group
{
	private int id;
	private String name;
	private String desc;

	public Group(int id, String name)
	{
		this(id, name, "");
	}

	public Group(int id, String name, String desc)
	{
		this.id = id;
		this.name = name;
		this.desc = desc;
	}

	public int getID()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getDesc()
	{
		return desc;
	}
}

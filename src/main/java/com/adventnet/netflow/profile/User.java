package com.adventnet.netflow.profile;

/** A console user: ID, name and access level (desc). */
public class User
{
	private int id;
	private String name;
	private String desc;

	public User(int id, String name, String desc)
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

	/** The access level: Administrator, Operator or Guest. */
	public String getDesc()
	{
		return desc;
	}
}

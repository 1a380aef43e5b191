package com.adventnet.netflow.utils;

/** Traffic of an interface over a period (bits) with the link speed (bits/sec). */
public class TimeValue
{
	private double value;
	private long speed;

	public TimeValue(double value, long speed)
	{
		this.value = value;
		this.speed = speed;
	}

	public double getValue()
	{
		return value;
	}

	public long getSpeed()
	{
		return speed;
	}
}

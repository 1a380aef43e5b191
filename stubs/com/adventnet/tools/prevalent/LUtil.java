/*
 * STAND-IN for the maker's licence library: holds the installer-mode flag, nothing else.
 */
package com.adventnet.tools.prevalent;

public class LUtil
{
	private static boolean ismp;

	public static void setISMP(boolean value)
	{
		ismp = value;
	}
}

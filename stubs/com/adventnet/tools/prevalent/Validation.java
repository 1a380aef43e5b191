/*
 * STAND-IN for the maker's licence validation, which cannot be had: it refuses every licence file.
 */
package com.adventnet.tools.prevalent;

public class Validation
{
	private static Validation instance = new Validation();

	public static Validation getInstance()
	{
		return instance;
	}

	public boolean doValidation(String homeDir, String user, String licenseFile, boolean silent)
	{
		return false;
	}

	public void copyLicenseFile(String homeDir, String licenseFile)
	{
		throw new IllegalStateException("No licence file is accepted");
	}
}

/*
 * STAND-IN for the maker's licence library: reads the user names (one a line) of a licence file.
 */
package com.adventnet.tools.prevalent;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

public class CMDClass
{
	public Vector getUserList(String licenseFile) throws Exception
	{
		return new Vector(Files.readAllLines(new File(licenseFile).toPath()));
	}
}

/*
 * STAND-IN for the maker's licence library, which cannot be had. Called members only.
 * The product always runs as a trial (user type "T"); the evaluation days are counted down
 * from the first start, recorded in <jboss.home.dir>/trial-start. No key or setting changes this.
 */
package com.adventnet.tools.prevalent;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

public class Wield
{
	public static final int EVALUATION_DAYS = 30;

	private static Wield instance = new Wield();

	public static Wield getInstance()
	{
		return instance;
	}

	public String getUserType()
	{
		return "T";
	}

	public String getProductName()
	{
		return "NetFlow Console";
	}

	public String getProductVersion()
	{
		return "4";
	}

	/** Days left of the trial, counted from the first start; 0 once it has run out. */
	public synchronized long getEvaluationDays()
	{
		File start = new File(System.getProperty("jboss.home.dir", "."), "trial-start");
		try
		{
			if(!start.exists())
			{
				start.getParentFile().mkdirs();
				FileWriter w = new FileWriter(start);
				w.write(String.valueOf(System.currentTimeMillis()));
				w.close();
			}
			long first = Long.parseLong(new String(Files.readAllBytes(start.toPath())).trim());
			long used = (System.currentTimeMillis() - first) / (24L * 3600 * 1000);
			return Math.max(0, EVALUATION_DAYS - used);
		}
		catch(Exception e)
		{
			return 0;
		}
	}
}

package com.adventnet.netflow.utils;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

/**
 * Data layer of the console: connections from netflow-db.properties (the same file the
 * login realm reads) and small helpers for parameterised queries.
 */
public class DBUtil
{
	private static Properties props;

	public static synchronized Properties getProperties()
	{
		if(props == null)
		{
			props = new Properties();
			try
			{
				InputStream in = DBUtil.class.getClassLoader().getResourceAsStream("netflow-db.properties");
				props.load(in);
				in.close();
				Class.forName(props.getProperty("jdbcdriver"));
			}
			catch(Exception e)
			{
				throw new RuntimeException("Cannot read netflow-db.properties", e);
			}
		}
		return props;
	}

	public static Connection getConnection() throws SQLException
	{
		Properties p = getProperties();
		return DriverManager.getConnection(p.getProperty("url"), p.getProperty("username"), p.getProperty("password"));
	}

	private static PreparedStatement prepare(Connection con, String sql, Object[] args) throws SQLException
	{
		PreparedStatement ps = con.prepareStatement(sql, PreparedStatement.RETURN_GENERATED_KEYS);
		for(int i = 0; args != null && i < args.length; i++)
		{
			ps.setObject(i + 1, args[i]);
		}
		return ps;
	}

	/** Rows of the query, each a Vector of its column values as strings. */
	public static Vector query(String sql, Object[] args) throws SQLException
	{
		Vector rows = new Vector();
		Connection con = getConnection();
		try
		{
			ResultSet rs = prepare(con, sql, args).executeQuery();
			int cols = rs.getMetaData().getColumnCount();
			while(rs.next())
			{
				Vector row = new Vector();
				for(int i = 1; i <= cols; i++)
				{
					row.add(rs.getString(i));
				}
				rows.add(row);
			}
		}
		finally
		{
			con.close();
		}
		return rows;
	}

	/** First column of the first row, or null. */
	public static String queryValue(String sql, Object[] args) throws SQLException
	{
		Vector rows = query(sql, args);
		return rows.isEmpty() ? null : (String) ((Vector) rows.get(0)).get(0);
	}

	/** Runs an insert, update or delete; returns the generated key of an insert, else the row count. */
	public static long update(String sql, Object[] args) throws SQLException
	{
		Connection con = getConnection();
		try
		{
			PreparedStatement ps = prepare(con, sql, args);
			int count = ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			if(sql.trim().toLowerCase().startsWith("insert") && keys.next())
			{
				return keys.getLong(1);
			}
			return count;
		}
		finally
		{
			con.close();
		}
	}
}

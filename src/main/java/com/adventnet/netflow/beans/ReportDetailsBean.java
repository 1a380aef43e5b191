package com.adventnet.netflow.beans;

import com.adventnet.netflow.utils.CustomBean;
import com.adventnet.netflow.utils.DBUtil;
import com.adventnet.netflow.utils.NetFlowClientException;
import com.adventnet.netflow.utils.TimeValue;

import java.awt.Color;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.servlet.ServletUtilities;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.FixedMillisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Report and configuration queries behind the console's pages.
 */
public class ReportDetailsBean
{
	/** Link speed of each interface (bits/sec) by INTERFACE_ID, as the reports use it. */
	static Hashtable speedMap = new Hashtable();

	/** The first row of the query as strings, null for a column that is null; empty if no row. */
	public Vector executeQuerySingleRow(String query, int columns)
	{
		Vector result = new Vector();
		try
		{
			Vector rows = DBUtil.query(query, null);
			if(!rows.isEmpty())
			{
				Vector row = (Vector) rows.get(0);
				for(int i = 0; i < columns && i < row.size(); i++)
				{
					result.add(row.get(i));
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/** Stores the SNMP community and port of the router. */
	public boolean updateNetFlowRouter(long routerID, String routerIP, String community, int port)
	{
		try
		{
			String snmpID = DBUtil.queryValue("select SNMP_ID from Router_Snmp_Map where ROUTER_ID = ?", new Object[]{new Long(routerID)});
			if(snmpID == null)
			{
				long id = DBUtil.update("insert into Snmp_Connection (COMMUNITY, SNMP_PORT) values (?, ?)", new Object[]{community, new Integer(port)});
				DBUtil.update("insert into Router_Snmp_Map (ROUTER_ID, SNMP_ID) values (?, ?)", new Object[]{new Long(routerID), new Long(id)});
				return true;
			}
			return DBUtil.update("update Snmp_Connection set COMMUNITY = ?, SNMP_PORT = ? where SNMP_ID = ?", new Object[]{community, new Integer(port), snmpID}) > 0;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/** Runs the given update statement; true when it changed a row. */
	public boolean updateNetFlowInterface(String query)
	{
		try
		{
			return DBUtil.update(query, null) > 0;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public void updateSpeedInMem(Integer interfaceID, Long speed)
	{
		speedMap.put(interfaceID, speed);
	}

	/** Link speed of the interface in bits/sec, from memory or the database; 1 when unknown. */
	long getSpeed(Integer interfaceID) throws Exception
	{
		Long speed = (Long) speedMap.get(interfaceID);
		if(speed == null)
		{
			String value = DBUtil.queryValue("select SPEED from NetFlow_Interface where INTERFACE_ID = ?", new Object[]{interfaceID});
			speed = new Long(value == null ? -1 : Long.parseLong(value));
			speedMap.put(interfaceID, speed);
		}
		return speed.longValue() > 0 ? speed.longValue() : 1;
	}

	/** Traffic (bits) of each interface over the last hour, by interface ID, in (IN_IF) or out (OUT_IF). */
	Hashtable getLastHourTraffic(int routerID, String column)
	{
		Hashtable result = new Hashtable();
		try
		{
			Vector rows = DBUtil.query("select f." + column + ", sum(f.BYTES) * 8 from NetFlow_Flow f where f.FLOW_TIME >= ? and (? = -1 or f.ROUTER_ID = ?) group by f." + column,
				new Object[]{new Long(System.currentTimeMillis() - 3600000L), new Integer(routerID), new Integer(routerID)});
			for(int i = 0; i < rows.size(); i++)
			{
				Vector row = (Vector) rows.get(i);
				Integer id = new Integer((String) row.get(0));
				result.put(id.toString(), new TimeValue(Double.parseDouble((String) row.get(1)), getSpeed(id)));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/** IN traffic of the last hour by interface ID (routerID -1: all routers). */
	public Hashtable getSrcTraffic(int routerID)
	{
		return getLastHourTraffic(routerID, "IN_IF");
	}

	/** OUT traffic of the last hour by interface ID (routerID -1: all routers). */
	public Hashtable getDstTraffic(int routerID)
	{
		return getLastHourTraffic(routerID, "OUT_IF");
	}

	/** NetFlow packets received from the router. */
	public long getPacketCount(String routerIP)
	{
		try
		{
			String count = DBUtil.queryValue("select PACKET_COUNT from NetFlow_Router where ROUTER_IP = ?", new Object[]{routerIP});
			return count == null ? 0 : Long.parseLong(count);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}

	public boolean isRouterEnabled(String routerIP)
	{
		try
		{
			return "1".equals(DBUtil.queryValue("select ENABLED from NetFlow_Router where ROUTER_IP = ?", new Object[]{routerIP}));
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/** Starts ("enable") or stops ("disable") collecting the router's flows. */
	public void enableDisableRouter(String routerIP, String task)
	{
		try
		{
			DBUtil.update("update NetFlow_Router set ENABLED = ? where ROUTER_IP = ?", new Object[]{new Integer("enable".equals(task) ? 1 : 0), routerIP});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** 0 when the interface had flows in the last 10 minutes, else 1. */
	public int getInterfaceStatus(Integer interfaceID)
	{
		try
		{
			String count = DBUtil.queryValue("select count(*) from NetFlow_Flow where (IN_IF = ? or OUT_IF = ?) and FLOW_TIME >= ?",
				new Object[]{interfaceID, interfaceID, new Long(System.currentTimeMillis() - 600000L)});
			return Integer.parseInt(count) > 0 ? 0 : 1;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return 1;
		}
	}

	/** Pie data (name to value) of the reports shown, by data key, for GeneratePieServlet. */
	Hashtable pieData = new Hashtable();

	/** Router name, interface name, link speed (bits/sec as text, -1 when unknown) and router IP of the interface. */
	public Vector getHeaderDetails(String iI)
	{
		Vector header = new Vector();
		try
		{
			Vector rows = DBUtil.query("select r.ROUTER_DISPLAYNAME, coalesce(i.LINK_NAME, i.SNMP_DESCRIPTION, i.IF_INDEX), i.SPEED, r.ROUTER_IP from NetFlow_Interface i, NetFlow_Router r where i.ROUTER_ID = r.ROUTER_ID and i.INTERFACE_ID = ?", new Object[]{iI});
			if(!rows.isEmpty())
			{
				header.addAll((Vector) rows.get(0));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		if(header.isEmpty())
		{
			header.add("");
			header.add("");
			header.add("-1");
			header.add("");
		}
		return header;
	}

	/** OUT_IF for the OUT reports (ApplicationOUT, ConversationOUT, ...), else IN_IF. */
	static String ifColumn(String app)
	{
		return app.toUpperCase().endsWith("OUT") ? "OUT_IF" : "IN_IF";
	}

	/** The flow column a report groups by: SRC_IP for Source, DST_IP for Destination, else APP_NAME. */
	static String entityColumn(String app)
	{
		String name = app.toLowerCase();
		return name.startsWith("source") ? "SRC_IP" : name.startsWith("destination") ? "DST_IP" : "APP_NAME";
	}

	static String hostName(String ip)
	{
		try
		{
			return InetAddress.getByName(ip).getCanonicalHostName();
		}
		catch(Exception e)
		{
			return ip;
		}
	}

	/** With getWhat dnsname, replaces the source and destination addresses (columns 0, 1) of the rows by host names. */
	static void resolveHosts(Vector rows, String getWhat)
	{
		for(int i = 0; i < rows.size() && "dnsname".equalsIgnoreCase(getWhat); i++)
		{
			Vector row = (Vector) rows.get(i);
			for(int c = 0; c < 2; c++)
			{
				if(!"".equals(row.get(c)))
				{
					row.set(c, hostName((String) row.get(c)));
				}
			}
		}
	}

	/** Length of a time graph's points: 5 minutes up to 2 hours, 1 hour up to 2 days, else 1 day. */
	static long bucketMillis(long start, long end)
	{
		long span = end - start;
		return span <= 2 * 3600000L ? 300000L : span <= 2 * 86400000L ? 3600000L : 86400000L;
	}

	/** The divisor that turns a point's value into a rate: its seconds, or 1 for volume. */
	static long divider(String graphOption, long bucket)
	{
		return graphOption.equalsIgnoreCase("volume") ? 1 : bucket / 1000;
	}

	/** Bytes as the graph option counts them: bytes (volume), bits (speed), bits as a percentage of the speed. */
	static double graphValue(double bytes, String graphOption, long speed)
	{
		if(graphOption.equalsIgnoreCase("volume"))
		{
			return bytes;
		}
		double bits = bytes * 8;
		return graphOption.equalsIgnoreCase("percentage") ? bits * 100 / (speed > 0 ? speed : 1) : bits;
	}

	static String format(double value, String graphOption)
	{
		ReportDetailsUtil util = new ReportDetailsUtil();
		if(graphOption.equalsIgnoreCase("volume"))
		{
			return util.getKiloMegaBytes(value);
		}
		return graphOption.equalsIgnoreCase("percentage") ? String.format("%.2f %%", new Object[]{new Double(value)}) : util.getKiloMegaBytesPS(value);
	}

	/**
	 * Bytes per point from start to end of the interface's flows in the column's direction: one
	 * series "" when groupColumn is null, else a series per listed value of groupColumn, the
	 * unlisted ones adding to "Others" when it is listed.
	 */
	static LinkedHashMap bucketBytes(String column, String iI, long start, long end, String groupColumn, Vector names) throws Exception
	{
		long bucket = bucketMillis(start, end);
		int count = (int) Math.max(1, (end - start + bucket - 1) / bucket);
		LinkedHashMap series = new LinkedHashMap();
		for(int i = 0; groupColumn == null ? i < 1 : i < names.size(); i++)
		{
			series.put(groupColumn == null ? "" : names.get(i), new double[count]);
		}
		Vector rows = DBUtil.query("select floor((FLOW_TIME - ?) / ?), " + (groupColumn == null ? "''" : groupColumn) + ", sum(BYTES) from NetFlow_Flow where " + column
			+ " = ? and FLOW_TIME >= ? and FLOW_TIME <= ? group by 1, 2", new Object[]{new Long(start), new Long(bucket), iI, new Long(start), new Long(end)});
		for(int i = 0; i < rows.size(); i++)
		{
			Vector row = (Vector) rows.get(i);
			double[] values = (double[]) series.get(row.get(1));
			if(values == null)
			{
				values = (double[]) series.get("Others");
			}
			if(values != null)
			{
				values[Math.min(count - 1, Integer.parseInt((String) row.get(0)))] += Double.parseDouble((String) row.get(2));
			}
		}
		return series;
	}

	static JFreeChart timeChart(TimeSeriesCollection dataset, String graphOption)
	{
		String unit = graphOption.equalsIgnoreCase("volume") ? "Bytes" : graphOption.equalsIgnoreCase("percentage") ? "%" : "bps";
		return ChartFactory.createTimeSeriesChart(null, "Time", unit, dataset, true, false, false);
	}

	/** The interface's traffic over the period named hourly, Daily, Weekly, Monthly or Quarterly, back from now. */
	public Hashtable getGraphPageResults(String timeFrame, String iI, HttpSession session, String graphOption, long speed)
	{
		String[] names = {"hourly", "daily", "weekly", "monthly", "quarterly"};
		long[] hours = {1, 24, 168, 720, 2160};
		long end = System.currentTimeMillis();
		long span = 0;
		for(int i = 0; i < names.length; i++)
		{
			if(names[i].equalsIgnoreCase(timeFrame))
			{
				span = hours[i] * 3600000L;
			}
		}
		return getGraphPageResults(end - span, end, iI, session, graphOption, speed);
	}

	/**
	 * The interface's IN and OUT traffic from start to end: the graph file (fileLoc), the points
	 * with traffic (TrafficINData, TrafficOUTData: time to the option's value before dividing by
	 * tableDivValue) and the total, peak, minimum and average of each direction.
	 */
	public Hashtable getGraphPageResults(long start, long end, String iI, HttpSession session, String graphOption, long speed)
	{
		Hashtable result = new Hashtable();
		long bucket = bucketMillis(start, end);
		long div = divider(graphOption, bucket);
		result.put("tableDivValue", new Long(div));
		try
		{
			TimeSeriesCollection dataset = new TimeSeriesCollection();
			String[] dirs = {"IN", "OUT"};
			for(int d = 0; d < dirs.length; d++)
			{
				double[] bytes = (double[]) bucketBytes(dirs[d] + "_IF", iI, start, end, null, null).get("");
				LinkedHashMap data = new LinkedHashMap();
				TimeSeries series = new TimeSeries("Traffic " + dirs[d]);
				double total = 0;
				double peak = 0;
				double min = Double.MAX_VALUE;
				for(int i = 0; i < bytes.length; i++)
				{
					double value = graphValue(bytes[i], graphOption, speed);
					Date time = new Date(start + i * bucket);
					if(bytes[i] > 0)
					{
						data.put(time, new Double(value));
					}
					series.add(new FixedMillisecond(time), value / div);
					total += bytes[i];
					peak = Math.max(peak, value / div);
					min = Math.min(min, value / div);
				}
				result.put("Traffic" + dirs[d] + "Data", data);
				result.put("Traffic" + dirs[d] + "DoubleTotal", new Double(total));
				result.put("Traffic" + dirs[d] + "Total", new ReportDetailsUtil().getKiloMegaBytes(total));
				result.put("Traffic" + dirs[d] + "Peak", format(peak, graphOption));
				result.put("Traffic" + dirs[d] + "Min", format(min, graphOption));
				result.put("Traffic" + dirs[d] + "Avg", format(graphValue(total, graphOption, speed) / div / bytes.length, graphOption));
				dataset.addSeries(series);
			}
			JFreeChart chart = timeChart(dataset, graphOption);
			chart.getXYPlot().getRenderer().setSeriesPaint(0, new Color(0x3250B7));
			chart.getXYPlot().getRenderer().setSeriesPaint(1, new Color(0xFEA046));
			result.put("fileLoc", ServletUtilities.saveChartAsPNG(chart, 700, 300, session));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Adds the top rows of the report (ApplicationIN/OUT, SourceIN/OUT, DestinationIN/OUT) to
	 * resVect, each [bytes, name, id (-1 for the unnamed application Unknown)], largest first;
	 * returns the bytes of all the interface's flows in that direction and period. Names are DNS
	 * names when getWhat is dnsname.
	 */
	public float getTopTenResult(String app, long start, long end, String iI, Vector resVect, int rows, String getWhat, boolean total)
	{
		try
		{
			String column = entityColumn(app);
			String where = " from NetFlow_Flow where " + ifColumn(app) + " = ? and FLOW_TIME >= ? and FLOW_TIME <= ?";
			Vector top = DBUtil.query("select sum(BYTES), " + column + where + " group by " + column + " order by 1 desc limit ?",
				new Object[]{iI, new Long(start), new Long(end), new Integer(rows)});
			for(int i = 0; i < top.size(); i++)
			{
				Vector row = (Vector) top.get(i);
				String id = (String) row.get(1);
				row.set(1, !column.equals("APP_NAME") && "dnsname".equalsIgnoreCase(getWhat) ? hostName(id) : id);
				row.add(column.equals("APP_NAME") && "Unknown".equals(id) ? "-1" : id);
				resVect.add(row);
			}
			String sum = DBUtil.queryValue("select sum(BYTES)" + where, new Object[]{iI, new Long(start), new Long(end)});
			return sum == null ? 0 : Float.parseFloat(sum);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}

	/** Traffic of the application on the interface in the app's direction (ApplicationIN/OUT) by destination port and protocol, largest first: rows [port, protocol, bytes]. */
	public Vector getPortTraffic(String entity, String app, long start, long end, String iI)
	{
		try
		{
			return DBUtil.query("select DST_PORT, PROTOCOL, sum(BYTES) from NetFlow_Flow where " + ifColumn(app) + " = ? and APP_NAME = ? and FLOW_TIME >= ? and FLOW_TIME <= ? "
				+ "group by DST_PORT, PROTOCOL order by 3 desc", new Object[]{iI, entity, new Long(start), new Long(end)});
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return new Vector();
		}
	}

	/** The consolidated report: under graphHash the interface's traffic graph and totals (getGraphPageResults). */
	public Hashtable getConsolidatedReport(long start, long end, String iI, HttpSession session, int rows, String getWhat, String graphOption, long speed)
	{
		Hashtable result = new Hashtable();
		result.put("graphHash", getGraphPageResults(start, end, iI, session, graphOption, speed));
		return result;
	}

	/** The dotted IP address as a number. */
	static long ipNumber(String ip) throws NetFlowClientException
	{
		String[] parts = ip.trim().split("\\.");
		long number = 0;
		for(int i = 0; i < parts.length; i++)
		{
			int part = parts[i].matches("[0-9]{1,3}") ? Integer.parseInt(parts[i]) : 256;
			if(part > 255 || parts.length != 4)
			{
				throw new NetFlowClientException(ip + " is not a valid IP address");
			}
			number = number * 256 + part;
		}
		return number;
	}

	/**
	 * Conversations of the interface from start to end, IN or OUT, that meet the criteria joined
	 * by logicOp (AND or OR), largest first: rows [source, destination, application, port,
	 * protocol, bytes]. Throws NetFlowClientException for a period that ends before it starts, an
	 * address that is not valid or a host name that does not resolve.
	 */
	public Vector getCustomReport(long start, long end, String iI, String inOut, String logicOp, ArrayList criteria, String getWhat, int rows) throws NetFlowClientException
	{
		if(start >= end)
		{
			throw new NetFlowClientException("The start time must be before the end time");
		}
		Vector args = new Vector();
		args.add(iI);
		args.add(new Long(start));
		args.add(new Long(end));
		String conditions = "";
		for(int i = 0; i < criteria.size(); i++)
		{
			CustomBean cb = (CustomBean) criteria.get(i);
			String[] values = cb.getValues();
			String column = cb.getType().startsWith("Src") ? "SRC_IP" : "DST_IP";
			String condition;
			if(cb.getType().equals("Application"))
			{
				condition = "APP_NAME = ?";
				args.add(values[0]);
			}
			else if(cb.getType().endsWith("Addr"))
			{
				condition = column + " = ?";
				try
				{
					args.add(cb.isItDNS() ? InetAddress.getByName(values[0]).getHostAddress() : values[0].trim());
				}
				catch(Exception e)
				{
					throw new NetFlowClientException("Cannot resolve " + values[0]);
				}
				ipNumber((String) args.lastElement());
			}
			else if(cb.getType().endsWith("EntNet"))
			{
				condition = "inet_aton(" + column + ") & ? = ?";
				long mask = ipNumber(values[1]);
				args.add(new Long(mask));
				args.add(new Long(ipNumber(values[0]) & mask));
			}
			else
			{
				condition = "inet_aton(" + column + ") & ? = ? and inet_aton(" + column + ") between ? and ?";
				long mask = ipNumber(values[0]);
				args.add(new Long(mask));
				args.add(new Long(ipNumber(values[1]) & mask));
				args.add(new Long(ipNumber(values[1])));
				args.add(new Long(ipNumber(values[2])));
			}
			conditions += (i == 0 ? "" : "AND".equalsIgnoreCase(logicOp) ? " and " : " or ") + "(" + condition + ")";
		}
		args.add(new Integer(rows));
		try
		{
			Vector result = DBUtil.query("select SRC_IP, DST_IP, APP_NAME, DST_PORT, PROTOCOL, sum(BYTES) from NetFlow_Flow where " + ifColumn(inOut)
				+ " = ? and FLOW_TIME >= ? and FLOW_TIME <= ?" + (conditions.equals("") ? "" : " and (" + conditions + ")")
				+ " group by SRC_IP, DST_IP, APP_NAME, DST_PORT, PROTOCOL order by 6 desc limit ?", args.toArray());
			resolveHosts(result, getWhat);
			return result;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return new Vector();
		}
	}

	/** Keeps the rows' [value, name] under dataKey and saves their small pie; returns its file name. */
	public String generatePieChartHandler(Vector resVect, String dataKey, String pieTitle, HttpSession session)
	{
		LinkedHashMap data = new LinkedHashMap();
		for(int i = 0; i < resVect.size(); i++)
		{
			Vector row = (Vector) resVect.get(i);
			data.put(row.get(1), new Double((String) row.get(0)));
		}
		pieData.put(dataKey, data);
		try
		{
			return ServletUtilities.saveChartAsPNG(getPieChart(dataKey, pieTitle), 260, 260, session);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}

	/** The pie of the data kept under dataKey (empty when none). */
	public JFreeChart getPieChart(String dataKey, String pieTitle)
	{
		DefaultPieDataset dataset = new DefaultPieDataset();
		Map data = (Map) pieData.get(dataKey);
		for(Iterator it = data == null ? null : data.entrySet().iterator(); it != null && it.hasNext();)
		{
			Map.Entry entry = (Map.Entry) it.next();
			dataset.setValue((String) entry.getKey(), (Double) entry.getValue());
		}
		return ChartFactory.createPieChart(pieTitle, dataset, false, false, false);
	}

	/** A time graph of each listed application's traffic (Others: the rest); returns the file name. */
	public String getApplicationGraph(String app, Vector appNameList, long start, long end, String iI, HttpSession session, String graphOption, long speed)
	{
		try
		{
			long bucket = bucketMillis(start, end);
			long div = divider(graphOption, bucket);
			LinkedHashMap bytes = bucketBytes(ifColumn(app), iI, start, end, "APP_NAME", appNameList);
			TimeSeriesCollection dataset = new TimeSeriesCollection();
			for(Iterator it = bytes.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry entry = (Map.Entry) it.next();
				double[] values = (double[]) entry.getValue();
				TimeSeries series = new TimeSeries((String) entry.getKey());
				for(int i = 0; i < values.length; i++)
				{
					series.add(new FixedMillisecond(start + i * bucket), graphValue(values[i], graphOption, speed) / div);
				}
				dataset.addSeries(series);
			}
			return ServletUtilities.saveChartAsPNG(timeChart(dataset, graphOption), 700, 300, session);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The interface's conversations in the app's direction (ConversationIN/OUT), of one entity of
	 * the app's kind when entity is not null, largest first: under resultVector the rows
	 * [source, destination, application, port, protocol, bytes, -1], or grouped by source (grp
	 * COLA), destination (COLB) or application (COLC). Without an entity, the pies of the three
	 * groupings are kept under iI + IN/OUT + ConSource, ConDest and ConAppl.
	 */
	public Hashtable getConversation(String app, String entity, long start, long end, String iI, String getWhat, String pieTitle, HttpSession session, int showRows, String grp)
	{
		Hashtable result = new Hashtable();
		String inOut = ifColumn(app).equals("OUT_IF") ? "OUT" : "IN";
		String where = " from NetFlow_Flow where " + ifColumn(app) + " = ? and FLOW_TIME >= ? and FLOW_TIME <= ?" + (entity == null ? "" : " and " + entityColumn(app) + " = ?");
		Vector args = new Vector();
		args.add(iI);
		args.add(new Long(start));
		args.add(new Long(end));
		if(entity != null)
		{
			args.add(entity);
		}
		args.add(new Integer(showRows));
		String[] groups = {"", "COLA", "COLB", "COLC"};
		String[] columns = {"SRC_IP, DST_IP, APP_NAME, DST_PORT, PROTOCOL", "SRC_IP, '', '', 0, 0", "'', DST_IP, '', 0, 0", "'', '', APP_NAME, 0, 0"};
		String[] groupBy = {"SRC_IP, DST_IP, APP_NAME, DST_PORT, PROTOCOL", "SRC_IP", "DST_IP", "APP_NAME"};
		String[] keys = {"", "ConSource", "ConDest", "ConAppl"};
		result.put("resultVector", new Vector());
		try
		{
			for(int g = 0; g < (entity == null ? groups.length : 1); g++)
			{
				Vector rows = DBUtil.query("select " + columns[g] + ", sum(BYTES), -1" + where + " group by " + groupBy[g] + " order by 6 desc limit ?", args.toArray());
				resolveHosts(rows, getWhat);
				LinkedHashMap data = new LinkedHashMap();
				for(int i = 0; i < rows.size() && g > 0; i++)
				{
					Vector row = (Vector) rows.get(i);
					data.put(row.get(g - 1), new Double((String) row.get(5)));
				}
				if(g > 0)
				{
					pieData.put(iI + inOut + keys[g], data);
				}
				if(groups[g].equals(grp))
				{
					result.put("resultVector", rows);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
}

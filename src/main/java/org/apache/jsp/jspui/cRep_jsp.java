/*
 * Renders a consolidated traffic report for the entry selected by the iI request parameter, whose
 * header details supply a device name, interface name, link speed and router IP. The single
 * request method first settles a time range in three steps, where each later step overrides the
 * earlier ones: saved session times, a preset period, then typed From/To text. It then asks the
 * session-scoped ReportDetailsBean for a graph and traffic figures, and uses the session-scoped
 * GenerateQuery to recompute any total that comes back as zero. It stores a summary Hashtable in
 * the session under sessHash and writes the HTML form, graph tabs, statistics table and
 * cRepTable.jsp iframes. The form and every link point back to cRep.jsp, so each user choice runs
 * the same path again with new parameters.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.beans.GenerateQuery;
import com.adventnet.netflow.beans.ReportDetailsBean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet for the report page; the container calls _jspService once per request, and
 * JspSourceDependent adds getDependants.
 */
public final class cRep_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Static and shared by all requests; nothing in this class assigns it, so getDependants returns
   * whatever it holds.
   */
  private static Vector _jspx_dependants;

  /**
   * Returns _jspx_dependants as it stands, without copying it.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  // Escapes text for output inside HTML markup and attribute values
  private static String htmlEscape(String text) {
    // A null input returns null, which out.print then writes as the four letters null. Each of the
    // five markup characters becomes its entity and every other character is copied unchanged, so
    // a"b<c becomes a&quot;b&lt;c. The buffer starts at the input length and grows when entities
    // make the text longer.
    if (text == null) return null;
    StringBuffer escaped = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '&': escaped.append("&amp;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Sets up the page context, resolves the range, builds the report, saves the summary in the
   * session and writes the page, in that order. Any Throwable along the way, including parse and
   * cast errors from request values, ends in the catch block at the bottom.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments are no error page URL, a session required, an 8192-byte buffer and autoflush
      // on. Because a session is required, session is non-null below, which the synchronized
      // blocks depend on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n");

	GenerateQuery genQuery = null;
	// The get-then-create runs under the session lock so that two requests in one session,
	// checking at the same time, do not each create and store their own GenerateQuery; the first
	// one stores it and the other reuses it.
	synchronized ( session ) {
	  genQuery = ( GenerateQuery ) pageContext.getAttribute( "genQuery", PageContext.SESSION_SCOPE );
	  if ( genQuery == null ) {
		genQuery = new GenerateQuery();
		pageContext.setAttribute( "genQuery", genQuery, PageContext.SESSION_SCOPE );
	  }
	}

      out.write('\n');

	ReportDetailsBean reportDetailsB = null;
	// Same pattern for the report bean. Because the bean is kept in the session, the one instance
	// serves every request of that session.
	synchronized ( session ) {
	  reportDetailsB = ( ReportDetailsBean ) pageContext.getAttribute( "reportDetailsB", PageContext.SESSION_SCOPE );
	  if ( reportDetailsB == null ) {
		reportDetailsB = new ReportDetailsBean();
		pageContext.setAttribute( "reportDetailsB", reportDetailsB, PageContext.SESSION_SCOPE );

	  }
	}

      out.write("\n\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/calendar-win2k-cold-1.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/CreamyBlue.css\" rel=\"stylesheet\" type=\"text/css\">\n\n<script language=\"javascript\" src=\"../script/Popup.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar-en.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar-setup.js\"></script>\n<script type=\"text/javascript\" src=\"../script/datePatternCheck.js\"></script>\n</head>\n\n<script>\n\n//This will validate the Custom selected Time using Calendar\n\nfunction validateDateValues()\n{\n\tvar timeFocus1 = document.cReport.startingTime;\n\tvar timeFocus2 = document.cReport.endingTime;\n\n\tif(eval(\"document.cReport.startingTime\").value == '')\n\t{\n\t\talert(\"Please enter the From Time\");\n\t\ttimeFocus1.focus();\n\t\treturn false;\n\t}\n\telse if(eval(\"document.cReport.endingTime\").value == '')\n\t{\n\t\talert(\"Please enter the To Time\");\n\t\ttimeFocus2.focus();\n\t\treturn false;\n\t}\n\telse\n\t{\n\t\tvar time1 = document.cReport.startingTime.value;\n\t\tvar time2 = document.cReport.endingTime.value;\n\t\tvar dt1 = getDate(timeFocus1, time1, 'FromTime'); \t//This is called from datePatternCheck.js\n\t\tif(dt1 == false)\n\t\t{\n\t\t\ttimeFocus1.focus();\n\t\t\treturn false;\n\t\t}\n\n\t\tvar dt2 = getDate(timeFocus2, time2, 'ToTime');\n\t\tif(dt2 == false)\n\t\t{\n\t\t\ttimeFocus2.focus();\n\t\t\treturn false;\n\t\t}\n\n\t\ttimeDiff = dt2 - dt1;\n\t\tif(timeDiff < 0)\n\t\t{\n\t\t\talert(\"From time should be less than the to time\");\n\t\t\ttimeFocus1.focus();\n\t\t\treturn false;\n\t\t}\n\t}\n\n\tdocument.cReport.clickedGo.value=\"true\";\n\tdocument.cReport.customOption.value=\"false\";\n\treturn true;\n}\n\n\n//This is to set the time for dropdown selection\nfunction setPeriod()\n{\n    document.cReport.customOption.value=\"true\";\n    document.cReport.submit();\n}\n\n</script>\n\n\n");
 
	// Only a placeholder; getConsolidatedReport replaces it before it is read.
	Hashtable reportHash = new Hashtable(); 
	// startFull and endFull are epoch milliseconds. If none of the three range steps below
	// applies, both stay 0 and 0 is what the report bean and the iframes receive.
	long startFull=0, endFull=0;
	String iI="", routerIP="";
	// A fixed value passed as the rows argument of getConsolidatedReport.
	int rows=10;	
	// Only the values dnsname and ipaddress, compared ignoring case, produce the toggle link near
	// the end of the page.
	String getWhat = "ipaddress";
	String period = "";
	String deviceDisplayName = "";
	String interfaceName = "";

	// Each parameter replaces its default only when it is present, so an empty value such as
	// period= still replaces the default with an empty string.
	if ( request.getParameter( "period" ) != null ) {
		period = request.getParameter( "period" );	
	}
	if ( request.getParameter( "iI" ) != null ) {
		iI = request.getParameter( "iI" );	
	}
	if ( request.getParameter( "getWhat" ) != null ) {
		getWhat = request.getParameter( "getWhat" );	
	}


	//to get the option to display the graph if various ways.
	//options VOLUME is default. Options are SPEED , PERCENTAGE
	String graphOption = "volume";
	// Any value is accepted and passed on to the report bean. Only volume, speed or percentage,
	// compared ignoring case, draw the graph tabs or the utilization note.
	if (request.getParameter("graphType") != null) {
		graphOption = request.getParameter("graphType");
	}

	// routerName [sourcename], interfaceName[Intf desc], speed of the Interface, router IP
	Vector headerDet = reportDetailsB.getHeaderDetails(iI);
	// The Vector must have entries at indexes 0 to 3. Index 2 must parse as a long, or
	// NumberFormatException goes to the catch block.
	deviceDisplayName = (String)headerDet.get(0);
	interfaceName = (String)headerDet.get(1);
	long speed = Long.parseLong((String)headerDet.get(2));
	routerIP = (String)headerDet.get(3);
	
	// This pattern matches the calendar widget's %Y-%m-%d %H:%M and the substring offsets used in
	// the clickedGo step, so text formatted here can be parsed back exactly.
	SimpleDateFormat display = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	Date startDate = new Date();
	Date endDate = new Date();
	
	// Text form of the range. It fills the From/To inputs and the Start/End headers and is copied
	// into the tab and toggle links.
	String startingTime = "";
	String endingTime = "";
	//set from and to time from session
	Long sessionFromTime = (Long)session.getAttribute("fromTime");
	Long sessionToTime = (Long)session.getAttribute("toTime");
	// Step one. Session times are used only when firstTime is absent from the request, as on a
	// post from this page's form, which sends firstTime=false. It assumes toTime is set whenever
	// fromTime is; a missing toTime throws NullPointerException at longValue.
	if( request.getParameter("firstTime") == null && sessionFromTime != null ){
		
		startFull = sessionFromTime.longValue();
		endFull = sessionToTime.longValue();
		
		startingTime = display.format( new Date(startFull) );
		endingTime = display.format( new Date(endFull) );

	}
	
	//This will be when the dropdown period selection is used.
	if(request.getParameter("customOption") != null && request.getParameter("customOption").equalsIgnoreCase("true")) {
		// Step two runs when setPeriod has posted customOption=true. dateStart is today at 00:00
		// local time, built with the deprecated Date constructor from today's year, month and day.
		// If period matches no preset, startFull and endFull keep their step-one values, or 0, and
		// are only reformatted.
		Date timeNow = new Date(System.currentTimeMillis());
		Date dateStart = new Date(timeNow.getYear(), timeNow.getMonth(), timeNow.getDate(), 0,0,0);
		long dayStart = dateStart.getTime();
		
		//Selection for 1Hour Report, current date with 1hr time
		if(period.equals("hourly")) {
			
			// The range is the last 3,600,000 ms, one hour; at 14:30 it runs from 13:30 to 14:30.
			// The two clock reads are separate calls, so the span can be slightly longer than an
			// hour.
			startFull = System.currentTimeMillis() - 3600000;
			endFull = System.currentTimeMillis();
			startDate = new Date(startFull);
			endDate = new Date(endFull);
			
		}

		//Selection for 1 Day Report, one day before from 0 Hrs to current Date 0hrs
		if(period.equals("daily")) {
			
			// The range runs from yesterday 00:00 to today 00:00. At any time of day the end is
			// today's midnight and the start is exactly 86,400,000 ms before it.
			startFull = dayStart - 86400000;
			endFull = dayStart;
			startDate = new Date(startFull);
			endDate = new Date(endFull);
		}

		//Selection for 8AM to 8PM, shows the report from 8AM to 8PM of the latest day that has reached 8PM
		if(period.equals("eight")) {
		
			
			// Before 20:00 today's 08:00–20:00 window has not closed, so the reference date moves
			// back one day. At 15:00 the report covers yesterday 08:00–20:00; at 21:00 it covers
			// today.
			if(timeNow.getHours() < 20) 
				timeNow = new Date(System.currentTimeMillis() - 86400000);

			// Year, month and day come from timeNow, which may already be the shifted day, so
			// start and end always fall on the same calendar date.
			startDate = new Date(timeNow.getYear(), timeNow.getMonth(), timeNow.getDate(), 8, 0, 0);

			endDate = new Date(timeNow.getYear(), timeNow.getMonth(), timeNow.getDate(), 20, 0, 0);
			startFull = startDate.getTime();
			endFull = endDate.getTime();
		}
		
		//To set the start and End Time
		startingTime = display.format( new Date(startFull) );
		endingTime = display.format( new Date(endFull) );

	}

	// Step three runs last and overrides both earlier steps. It applies when clickedGo is true,
	// which validateDateValues sets on Show Report and which every tab and toggle link carries in
	// its query string.
	if(request.getParameter("clickedGo") != null && request.getParameter("clickedGo").equalsIgnoreCase("true")) {

		if(request.getParameter("startingTime") != null) {
			startingTime = request.getParameter("startingTime");
		}

		if(request.getParameter("endingTime") != null) {
			endingTime = request.getParameter("endingTime");
		}

		// The text must follow yyyy-MM-dd HH:mm: characters 0–3 are the year, 5–6 the month, 8–9
		// the day, 11–12 the hour and 14–15 the minute, so a time part of 09:05 gives hour 9 and
		// minute 5. Shorter text throws StringIndexOutOfBoundsException and non-digits throw
		// NumberFormatException, and both reach the catch block.
		int startingYear = Integer.parseInt(startingTime.substring(0,4));
		int startingMonth = Integer.parseInt(startingTime.substring(5,7));
		int startingDate = Integer.parseInt(startingTime.substring(8,10));
		int startingHour = Integer.parseInt(startingTime.substring(11,13));
		int startingMinute = Integer.parseInt(startingTime.substring(14,16));
		
		int endingYear = Integer.parseInt(endingTime.substring(0,4));
		int endingMonth = Integer.parseInt(endingTime.substring(5,7));
		int endingDate = Integer.parseInt(endingTime.substring(8,10));
		int endingHour = Integer.parseInt(endingTime.substring(11,13));
		int endingMinute = Integer.parseInt(endingTime.substring(14,16));
		
		// The Date constructor takes the year minus 1900 and a zero-based month, so month 12 is
		// passed as 11. It reads the values in local time and rolls over out-of-range fields, so
		// day 32 of month 1 becomes day 1 of month 2.
		Date sDate = new Date(startingYear-1900, startingMonth-1, startingDate, startingHour, startingMinute);
		Date eDate = new Date(endingYear-1900, endingMonth-1, endingDate, endingHour, endingMinute);
		
		startFull = sDate.getTime();
		endFull = eDate.getTime();
		// Reformatting from the milliseconds writes the text in the standard layout, so any
		// rolled-over date shows up corrected in the inputs and links.
		startingTime = display.format( new Date(startFull) );
		endingTime = display.format( new Date(endFull) );
		
		// Clearing period means none of the preset options is marked selected after a custom
		// range.
		period="";
	}

	// The range is final here. getSession(true) returns the session already in use, so the bean
	// works with the same session whose values this page reads and writes.
	reportHash = reportDetailsB.getConsolidatedReport(startFull, endFull, iI, request.getSession(true), rows, getWhat, graphOption, speed);
	// graphHash must hold every key read below. The two DoubleTotal values must be Double objects;
	// a missing one throws NullPointerException at floatValue.
	Hashtable graphHash = (Hashtable)reportHash.get("graphHash");
	String fileName = (String) graphHash.get("fileLoc");

	//Get the total IN and OUT totalTraffic
	float trafficInFloat = ((Double)graphHash.get("TrafficINDoubleTotal")).floatValue();
	float trafficOutFloat = ((Double)graphHash.get("TrafficOUTDoubleTotal")).floatValue();

	//Incase if it's 0 compute it with GenerateQuery
	if(trafficInFloat==0) {
		// A zero total is recomputed over the same range, with SRC_IF for the IN side and DST_IF
		// for the OUT side; any nonzero total from the graph is kept as it is.
		trafficInFloat = genQuery.getTheTotal(iI,"SRC_IF",startFull,endFull);
	}

	if(trafficOutFloat==0) {
		trafficOutFloat = genQuery.getTheTotal(iI,"DST_IF",startFull,endFull);
	}

	String trafficInTotal = (String) graphHash.get("TrafficINTotal");
	String trafficInPeak = (String) graphHash.get("TrafficINPeak");
	String trafficInMin = (String) graphHash.get("TrafficINMin");
	String trafficInAvg = (String) graphHash.get("TrafficINAvg");
	String trafficOutTotal = (String) graphHash.get("TrafficOUTTotal");
	String trafficOutPeak = (String) graphHash.get("TrafficOUTPeak");
	String trafficOutMin = (String) graphHash.get("TrafficOUTMin");
	String trafficOutAvg = (String) graphHash.get("TrafficOUTAvg");

	// put the filename in hashtable and store in sessionvar named sessHash
	Hashtable sessionHash = new Hashtable();
	// The name and IP are joined with the IP in spaced square brackets after the name.
	String routerName = deviceDisplayName+" [ "+routerIP+" ]";
	// Hashtable rejects null values, so this property and each graphHash string put below must be
	// non-null, or put throws NullPointerException before any page markup is written.
	String jbosshome = System.getProperty("jboss.home.dir");
	sessionHash.put("rName",routerName); 
	sessionHash.put("iName",interfaceName);
	sessionHash.put("sTime",startingTime);	
	sessionHash.put("eTime",endingTime);
	sessionHash.put("trGraph",fileName);
	sessionHash.put("graphOption",graphOption);
	sessionHash.put("jbossHome",jbosshome);
	// The floats are boxed because Hashtable holds objects only. They are the totals after any
	// zero fallback, not the raw graph values.
	sessionHash.put("trafficIN",new Float(trafficInFloat));
	sessionHash.put("trafficOUT",new Float(trafficOutFloat));
	sessionHash.put("inMin",trafficInMin);
	sessionHash.put("inMax",trafficInPeak);
	sessionHash.put("inAvg",trafficInAvg);
	sessionHash.put("outMin",trafficOutMin);
	sessionHash.put("outMax",trafficOutPeak);
	sessionHash.put("outAvg",trafficOutAvg);
	
	// The summary is replaced on every request, so sessHash always describes the report this
	// session rendered last. The export link below carries only pdf=true and no report parameters.
	session.setAttribute("sessHash",sessionHash);

 
      // The form posts back to this page. The hidden fields carry iI, getWhat and graphType
      // forward; clickedGo and customOption start empty and are set by script before a submit;
      // firstTime=false marks every later post.
      out.write("\n\n\n\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n\n\n<form name=\"cReport\" action=\"cRep.jsp\" method=\"POST\">\n<input type=\"hidden\" name=\"iI\" value=\"");
      out.print(htmlEscape(iI));
      out.write("\">\n<!--input type=\"hidden\" name=\"routerIP\" value=\"");
      out.write("\"-->\n<input type=\"hidden\" name=\"getWhat\" value=\"");
      out.print(htmlEscape(getWhat));
      out.write("\">\n<input type=\"hidden\" name=\"clickedGo\">\n<input type=\"hidden\" name=\"customOption\">\n<input type=\"hidden\" name=\"firstTime\" value=\"false\">\n<input type=\"hidden\" name=\"graphType\" value=\"");
      out.print(htmlEscape(graphOption));
      out.write("\">\n\n<table border=\"0\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n<tr> \n<td align=\"left\" valign=\"top\"><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"bannerCell\">\n<tr> \n<td height=\"65\" align=\"left\" valign=\"top\"><img src=\"../images/logo_blue.jpg\"></td>\n</tr>\n</table>\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"759\">\n<tr> \n<td height=\"45\" align=\"center\" valign=\"top\"> <table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n<tr> \n<td width=\"41%\" valign=\"bottom\">Consolidated Report<span class=\"boldText\">- ");
      out.print(interfaceName);
      out.write(' ');
      out.write('[');
      out.print(deviceDisplayName);
      out.write("]</span></td>\n<td width=\"59%\" align=\"right\" valign=\"middle\"><table width=\"76%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr> \n<td width=\"0%\">&nbsp;</td>\n<td align=\"right\" valign=\"middle\" nowrap>\n\n");

	// The link is built from the context path, so it works wherever the application is deployed.
	String exportPDF = request.getContextPath()
						+ "/servlet/CReportPDFServlet?pdf=true";

      out.write("\n\n<a href=\"");
      out.print(exportPDF);
      out.write("\" class=\"normalLink\"><img src=\"../images/pdf.gif\" width=\"22\" height=\"20\" align=\"absmiddle\" border=\"0\">Export to PDF</a>&nbsp; |\n<a href=\"javascript:window.print()\" class=\"normalLink\"><img src=\"../images/print.png\" width=\"22\" height=\"20\" align=\"absmiddle\" border=\"0\">Print</a>&nbsp; | \n<a href=\"javascript:window.close()\" class=\"normalLink\"><img src=\"../images/close.png\" width=\"17\" height=\"17\" align=\"absmiddle\" border=\"0\">Close Window </a></td>\n</tr>\n</table></td>\n</tr>\n</table>\n<table width=\"98%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\" style=\"margin-top:10px;background-color:#FFFFFF\">\n<tr> \n<td height=\"23\" align=\"left\" valign=\"top\" class=\"themeTitleCell\">Generate Report</td>\n</tr>\n<tr> \n<td align=\"left\" valign=\"middle\"></td>\n</tr>\n<tr> \n<td height=\"23\" align=\"left\" valign=\"middle\"> \n<!--criteria4 starts here  -->\n<div style=\"margin-left:2px;margin-right:2px; border:solid 1px #FFFFFF; valign:center; background-color:#EFEFEF\"> \n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr align=\"center\" valign=\"middle\"> \n");
      out.write("<td width=\"168\"> \n\t<select name=\"period\" class=\"searchBox\" onChange=\"setPeriod()\">\n\t\t");
// Custom Selection is listed on the first load or after Show Report. This expects clickedGo to be
// present whenever firstTime is, which the form's hidden field gives. After setPeriod, firstTime
// is false and clickedGo is empty, so the option is left out and the chosen preset is selected
// instead.
if (request.getParameter("firstTime") ==null || request.getParameter("clickedGo").equalsIgnoreCase("true")) {
			
      out.write("\n\t\t\t\t<option selected >Custom Selection</option>\n\t\t\t");

		}
		
      // The preset matching period is marked selected. After a Go submit period is empty, so only
      // Custom Selection shows as chosen.
      out.write("\n\t\t<option value=\"hourly\" ");
 if (period != null && period.equals("hourly")) { 
      out.write(" selected ");
 } 
      out.write(">1 Hour Report</option>\n\t\t<option value=\"daily\"  ");
 if(period != null && period.equals("daily")) { 
      out.write(" selected ");
 } 
      out.write(">1 Day Report</option>\n\t\t<option value=\"eight\"  ");
 if(period != null && period.equals("eight")) { 
      out.write(" selected ");
 } 
      out.write(">8AM to 8PM</option>\n\t</select> \n</td>\n\n<td width=\"193\" align=\"right\" valign=\"middle\"><span class=\"boldText\">From</span> \n\t<input name=\"startingTime\" id=\"start\" type=text class=\"searchBox\" value=\"");
      out.print(startingTime);
      out.write("\"  />\t\t\n</td>\n\n<td width=\"26\" align=\"left\" ><a href=\"#\" ><img src=\"../images/calendar.gif\" width=\"16\" height=\"15\" style=\"margin-left:5px\" border=\"0\" id=\"startTrigger\" title=\"Date selector\" /></a> </td>\n\t\t<script type=\"text/javascript\">\n\t\t\t\tCalendar.setup({\n\t\t\t\tinputField     :    \"start\",               // id of the input field\n\t\t\t\tifFormat       :    \"%Y-%m-%d %H:%M\",      // format of the input field  %Y-%m-%d %H:%M\n\t\t\t\tshowsTime      :    true,\n\t\t\t\tbutton         :    \"startTrigger\",        // trigger for the calendar (button ID)\n\t\t\t\ttimeFormat     :    \"24\",\n\t\t\t\talign          :    \"Tl\",                  // alignment (defaults to \"Bl\")\n\t\t\t\tsingleClick    :    true\n\t\t\t\t});\n\t\t</script>\n\n\n<td width=\"163\" align=\"right\" valign=\"middle\"><span class=\"boldText\">To</span> \n\t<input name=\"endingTime\" id=\"end\" type=text class=\"searchBox\" value=\"");
      out.print(endingTime);
      out.write("\"/>\n</td>\n\n\n<td width=\"27\" align=\"left\" ><a href=\"#\" ><img src=\"../images/calendar.gif\" width=\"16\" height=\"15\" style=\"margin-left:5px\" border=\"0\" id=\"endTrigger\" title=\"Date selector\" /></a></td>\n\t\t<script type=\"text/javascript\">\n\t\t\t\tCalendar.setup({\n\t\t\t\tinputField     :    \"end\",                // id of the input field\n\t\t\t\tifFormat       :    \"%Y-%m-%d %H:%M\",     // format of the input field\n\t\t\t\tshowsTime      :    true,\n\t\t\t\tbutton         :    \"endTrigger\",         // trigger for the calendar (button ID)\n\t\t\t\ttimeFormat     :    \"24\",\n\t\t\t\talign          :    \"Tl\",                 // alignment (defaults to \"Bl\")\n\t\t\t\tsingleClick    :    true\n\t\t\t\t});\n\t\t</script>\n\n<td width=\"147\" align=\"center\" valign=\"middle\"> \n\t<input onClick=\"return validateDateValues();\" type=\"submit\" class=\"buttonStyle\" value=\"Show Report\" readonly=\"true\">\n</td>\n</tr>\n</table>\n</div>\n<!--criteria4 ends here-->\n</td>\n</tr>\n</table>\n\n\n<table width=\"93%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin-top:10px\">\n<tr> \n<td height=\"300\" align=\"left\" valign=\"top\" class=\"greyBox\" style=\"background-color:#FFFFFF\">\n");
      out.write("\t<table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t<td height=\"23\">\n\n\t\n\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\" style=\"background-color:#efefef\" class=\"graphTabBotmBorder\">\n\t\t<tr>\n\t\t<td width=\"62%\" align=\"Center\" class=\"themeBoldText\">&nbsp;</td>\n\t\t<td width=\"38%\" height=\"19\" align=\"right\" class=\"themeBoldText\">Start Time:&nbsp;<span class=\"normalText\">");
      out.print(startingTime);
      out.write("&nbsp;</span></td>\n\t\t</tr>\n\t\t<tr>\n\t\t<td align=\"left\" valign=\"bottom\" class=\"themeBoldText\">\n\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t\t<tr>\n\n");

		// The current graph type is drawn as the selected tab and the other two as links. Each
		// link carries clickedGo=true and the current time text, so switching the type parses the
		// same range again through step three.
		if (graphOption.equalsIgnoreCase("volume") ) {
	
      out.write("\n\t\t<td width=\"12%\" height=\"20\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"selectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"selectedTabBg\" >Volume</td>\n\t\t\t<td width=\"15\" class=\"selectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"1%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"cRep.jsp?iI=");
      out.print(htmlEscape(iI));
      out.write("&getWhat=");
      out.print(htmlEscape(getWhat));
      out.write("&graphType=speed&clickedGo=true&startingTime=");
      out.print(startingTime);
      out.write("&endingTime=");
      out.print(endingTime);
      out.write("\" class=\"graphUnselLink\" >Speed</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"87%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"cRep.jsp?iI=");
      out.print(htmlEscape(iI));
      out.write("&getWhat=");
      out.print(htmlEscape(getWhat));
      out.write("&graphType=percentage&clickedGo=true&startingTime=");
      out.print(startingTime);
      out.write("&endingTime=");
      out.print(endingTime);
      out.write("\" class=\"graphUnselLink\" >Utilization</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t");

		} else if ( graphOption.equalsIgnoreCase( "speed" ) ) {
	
      out.write("\n\t\t<td width=\"12%\" height=\"20\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"cRep.jsp?iI=");
      out.print(htmlEscape(iI));
      out.write("&getWhat=");
      out.print(htmlEscape(getWhat));
      out.write("&graphType=volume&clickedGo=true&startingTime=");
      out.print(startingTime);
      out.write("&endingTime=");
      out.print(endingTime);
      out.write("\" class=\"graphUnselLink\" >Volume</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"1%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"selectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"selectedTabBg\">Speed</td>\n\t\t\t<td width=\"15\" class=\"selectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"87%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"cRep.jsp?iI=");
      out.print(htmlEscape(iI));
      out.write("&getWhat=");
      out.print(htmlEscape(getWhat));
      out.write("&graphType=percentage&clickedGo=true&startingTime=");
      out.print(startingTime);
      out.write("&endingTime=");
      out.print(endingTime);
      out.write("\" class=\"graphUnselLink\" >Utilization</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t");

		} else if ( graphOption.equalsIgnoreCase( "percentage" ) ) {
	
      out.write("\n\t\t<td width=\"12%\" height=\"20\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\" ><div align=\"center\"><a href=\"cRep.jsp?iI=");
      out.print(htmlEscape(iI));
      out.write("&getWhat=");
      out.print(htmlEscape(getWhat));
      out.write("&graphType=volume&clickedGo=true&startingTime=");
      out.print(startingTime);
      out.write("&endingTime=");
      out.print(endingTime);
      out.write("\" class=\"graphUnselLink\" >Volume</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"1%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"cRep.jsp?iI=");
      out.print(htmlEscape(iI));
      out.write("&getWhat=");
      out.print(htmlEscape(getWhat));
      out.write("&graphType=speed&clickedGo=true&startingTime=");
      out.print(startingTime);
      out.write("&endingTime=");
      out.print(endingTime);
      out.write("\" class=\"graphUnselLink\" >Speed</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"87%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"selectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"selectedTabBg\">Utilization</td>\n\t\t\t<td width=\"15\" class=\"selectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t");

		}
	
      out.write("\n\t\t\n\t\t</tr>\n\t\t</table>\n\t</td>\n\t<td height=\"20\" class=\"themeBoldText\" align=\"right\">End Time:&nbsp;<span class=\"normalText\">");
      out.print(endingTime);
      out.write("&nbsp;</span></td>\n\t</tr>\n\t</table>\n</td>\n</tr>\n\n");

	// The chart image is fetched through the DisplayChart servlet using the fileLoc value returned
	// in graphHash.
	String showGraphName = request.getContextPath() + "/servlet/DisplayChart?filename="+fileName;

      out.write("\n\n<tr>\n\t<td height=\"150\" align=\"center\" valign=\"middle\" colspan=\"3\"><img src=\"");
      out.print(showGraphName);
      out.write("\"></td>\n</tr>\n\n\n");

	// The note shows speed as read from the header details, the same value passed to the report
	// bean for the utilization graph.
	if ( graphOption.equalsIgnoreCase( "percentage" ) ) {
	
      out.write("\n\t\t<tr>\n\t\t<td align=\"center\" valign=\"middle\" class=\"normalText\">* Utilization is calculated with Link speed of ");
      out.print(speed);
      out.write(" bits\t/ sec</td>\n\t\t</tr>\n\t");

	}

      out.write("\n\n\n<tr>\n<td height=\"90\" align=\"center\" valign=\"middle\" >\n<table width=\"570\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBorder\">\n<tr>\n<td align=\"left\" valign=\"top\" bgcolor=\"#FFFFFF\">\n<table width=\"570\" border=\"0\" cellpadding=\"0\" cellspacing=\"1\">\n<tr bgcolor=\"#CCCCCC\">\n<td width=\"130\" height=\"22\" class=\"boldText\" align=\"center\">Category</td>\n<td width=\"110\" height=\"22\" class=\"boldText\" align=\"center\">Total</td>\n<td width=\"110\" height=\"22\" class=\"boldText\" align=\"center\">Max</td>\n<td width=\"110\" height=\"22\" class=\"boldText\" align=\"center\">Min</td>\n<td width=\"110\" height=\"22\" class=\"boldText\" align=\"center\">Avg</td>\n</tr>\n\n<tr class=\"oddRow\">\n<td width=\"135\" align=\"center\" valign=\"middle\" class=\"boldText\">\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr>\n<td width=\"22%\" align=\"center\" valign=\"middle\">\n<table width=\"18\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"colorCell\">\n<tr>\n<td width=\"16\" bgcolor=\"#3250B7\"></td>\n</tr>\n</table>\n</td>\n<td width=\"78%\" class=\"boldText\">Traffic IN</td>\n");
      out.write("</tr>\n</table>\n</td>\n<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(trafficInTotal);
      out.write("</td>\n<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(trafficInPeak);
      out.write("</td>\n<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(trafficInMin);
      out.write("</td>\n<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(trafficInAvg);
      out.write("</td>\n</tr>\n<tr class=\"evenRow\">\n<td width=\"135\" align=\"center\" valign=\"middle\" class=\"boldText\">\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr>\n<td width=\"22%\" align=\"center\" valign=\"middle\">\n<table width=\"18\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"colorCell\">\n<tr>\n<td width=\"16\" bgcolor=\"#FEA046\"></td>\n</tr>\n</table>\n</td>\n<td width=\"78%\" class=\"boldText\">Traffic OUT</td>\n</tr>\n</table>\n</td>\n<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(trafficOutTotal);
      out.write("</td>\n<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(trafficOutPeak);
      out.write("</td>\n<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(trafficOutMin);
      out.write("</td>\n<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(trafficOutAvg);
      out.write("</td>\n</tr>\n</td>\n\n</tr>\n</table>\n\n</td>\n</tr>\n</table>\n\n\n</table></td>\n\n</tr>\n</table>\n\n\n\n\n<table width=\"93%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"center\">\n<tr> \n<td width=\"48%\">&nbsp;</td>\n<td width=\"4%\">&nbsp;</td>\n<td width=\"48%\">&nbsp;</td>\n</tr>\n\n<tr> \n<td colspan=\"2\" class=\"themeTitleCell\">Reports By</td>\n\t");
// The link offers the other display mode, keeping the graph type and range. A getWhat value other
// than dnsname or ipaddress leaves this header cell out.
if (getWhat.equalsIgnoreCase("dnsname")) {
			
      out.write("\n\t\t\t<td class=\"themeTitleCell\" align=\"right\"><A class=boldlink href=\"cRep.jsp?iI=");
      out.print(htmlEscape(iI));
      out.write("&getWhat=ipaddress&graphType=");
      out.print(htmlEscape(graphOption));
      out.write("&clickedGo=true&startingTime=");
      out.print(startingTime);
      out.write("&endingTime=");
      out.print(endingTime);
      out.write("\"><span class=\"boldText\">Show IP</span></A></td>\n\t\t");
} else if (getWhat.equalsIgnoreCase("ipaddress")) {
			
      out.write("\n\t\t\t<td class=\"themeTitleCell\" align=\"right\"><A class=boldlink href=\"cRep.jsp?iI=");
      out.print(htmlEscape(iI));
      out.write("&getWhat=dnsname&graphType=");
      out.print(htmlEscape(graphOption));
      out.write("&clickedGo=true&startingTime=");
      out.print(startingTime);
      out.write("&endingTime=");
      out.print(endingTime);
      out.write("\"><span class=\"boldText\">Resolve DNS</span></A></td>\n\t\t");
}
      out.write("\n</tr>\n\n\n\n");

	// The names are stored in IN/OUT pairs. With i at 0, 2 and 4, each row shows the IN name in
	// the left iframe with the IN totals and the OUT name in the right iframe with the OUT totals.
	// Times are passed as epoch milliseconds, not as text.
	String appNames[] = {"ApplicationIN", "ApplicationOUT", "SourceIN", "SourceOUT", "DestinationIN", "DestinationOUT"};
	for (int i = 0; i < appNames.length; i+=2) {

      out.write("\n\t\t\t<tr>\n\t\t\t<td align=\"left\" valign=\"top\">\n\t\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" bgcolor=\"#efefef\" class=\"themeBorder\" style=\"margin-top:10px\">\n\t\t            <tr align=\"left\" valign=\"top\">\n\t\t\t        <td>\n\t\t\t\t\t\t<iframe src=\"cRepTable.jsp?trafficTotal=");
      out.print(trafficInTotal);
      out.write("&trafficTotalFloat=");
      out.print(trafficInFloat);
      out.write("&appName=");
      out.print(appNames[i]);
      out.write("&iI=");
      out.print(htmlEscape(iI));
      out.write("&getWhat=");
      out.print(htmlEscape(getWhat));
      out.write("&startTime=");
      out.print(startFull);
      out.write("&endTime=");
      out.print(endFull);
      out.write("\" frameborder=\"0\" scrolling=\"no\" width=\"100%\" height=\"290\" class=\"grayTableBorder\"></iframe>\n\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t</td>\n\n\t\t\t<td>&nbsp;</td>\n\n\t\t\t<td align=\"left\" valign=\"top\">\n\t\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" bgcolor=\"#efefef\" class=\"themeBorder\" style=\"margin-top:10px\">\n\t\t\t\t\t<tr align=\"left\" valign=\"top\">\n\t\t\t\t\t<td>\n\t\t\t\t<iframe src=\"cRepTable.jsp?trafficTotal=");
      out.print(trafficOutTotal);
      out.write("&trafficTotalFloat=");
      out.print(trafficOutFloat);
      out.write("&appName=");
      out.print(appNames[i+1]);
      out.write("&iI=");
      out.print(htmlEscape(iI));
      out.write("&getWhat=");
      out.print(htmlEscape(getWhat));
      out.write("&startTime=");
      out.print(startFull);
      out.write("&endTime=");
      out.print(endFull);
      out.write("\" frameborder=\"0\" scrolling=\"no\" width=\"100%\" height=\"290\" class=\"grayTableBorder\"></iframe>\n\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t</td>\n\t\t\t</tr>\n\t\t\t\n\t\t");
}
      out.write("\n\n\n\n</table></td>\n</tr>\n</table></td>\n</tr>\n<tr> \n<td>&nbsp;</td>\n</tr>\n</table> </td>\n</tr>\n</table>\n\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n<tr> \n<td align=\"right\">Copyright &copy; 2004 AdventNet Inc.</td>\n</tr>\n</table></td>\n</tr>\n</table>\n</form>\n</body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException is a normal early stop and is ignored. For any other error,
      // already-buffered output is discarded so the error page does not appear after part of the
      // report.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, so the page context taken from the factory is always given back, even
      // after an error.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

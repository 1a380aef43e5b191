/*
 * Renders the traffic report page for one network interface, named by the request parameter iI. It
 * first checks that the caller may view that interface and forwards to the index page if not. It
 * then settles on a reporting window by one of three request paths: a visit without firstTime
 * restores the window saved in the session, setPerio=true applies a drop-down period, and
 * clickedGo=true applies a typed From/To range. The chosen window goes to the session-scoped
 * report bean, which returns the chart file name, IN/OUT summary strings and per-timestamp data
 * maps. The window is then saved back to four session attributes so the next visit without
 * firstTime can restore it. Six helper beans live in session scope and are looked up or created,
 * under a lock on the session, before any of them is used.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.beans.ReportDetailsUtil;
import com.adventnet.netflow.profile.Group;
import com.adventnet.netflow.profile.GroupList;
import com.adventnet.netflow.utils.InterfaceAuth;
import com.adventnet.netflow.utils.NetFlowDOBean;
import com.adventnet.netflow.utils.SessionVar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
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

import org.apache.jasper.runtime.JspRuntimeLibrary;

public final class traffic_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Holds the one included page this page depends on; getDependants returns it so the container
   * can tell when that page changes.
   */
  private static java.util.Vector _jspx_dependants;

  static {
    // Capacity 1 matches the single entry added on the next line.
    _jspx_dependants = new java.util.Vector(1);
    _jspx_dependants.add("/jspui/SecurityCheck.jsp");
  }

  /**
   * Returns the shared static list itself rather than a copy, so callers see the same instance on
   * every call.
   */
  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  // Escapes request-supplied text before it is written into HTML content or attributes
  private static String escapeHtml(String value) {
    // A null input stays null; JspWriter.print then writes the text "null" for it.
    if (value == null) {
      return null;
    }
    // The builder starts at the input length, which is exact only when nothing needs escaping;
    // each escaped character grows the output, e.g. "a<b" (3 chars) becomes "a&lt;b" (6 chars).
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        // Both quote kinds are escaped so the value cannot end a double- or single-quoted
        // attribute it is written into.
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        // Every other character, including non-ASCII ones, is copied through unchanged.
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Handles every request for the page. The whole body runs inside one try block: any Throwable
   * except SkipPageException discards buffered output and goes to the page context's error
   * handling, and the finally block always releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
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
      // The arguments give no error page, session participation on, an 8192-character output
      // buffer and auto-flush on. The buffer is what lets the forward further down still work
      // after a few writes have already happened.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n<!--%@ page import=\"java.awt.Color\"%-->\n\n\n\n\n\n\n");
 
//the beans used in this page

      com.adventnet.netflow.beans.ReportDetailsBean reportDetailsB = null;
      // Locking on the session makes the get-or-create step atomic, so two concurrent requests
      // from one session cannot each build and store a separate bean. The same pattern repeats
      // below for the other five beans.
      synchronized (session) {
        // The bean is shared by every page in the session under the key reportDetailsB, so its
        // state survives across requests.
        reportDetailsB = (com.adventnet.netflow.beans.ReportDetailsBean) _jspx_page_context.getAttribute("reportDetailsB", PageContext.SESSION_SCOPE);
        if (reportDetailsB == null){
          reportDetailsB = new com.adventnet.netflow.beans.ReportDetailsBean();
          _jspx_page_context.setAttribute("reportDetailsB", reportDetailsB, PageContext.SESSION_SCOPE);
        }
      }
      out.write('\n');

ReportDetailsUtil reportDetailsU = null;
synchronized (session) {
  // Provides the byte and rate formatting used in the detail tables further down.
  reportDetailsU = (com.adventnet.netflow.beans.ReportDetailsUtil) _jspx_page_context.getAttribute("reportDetailsU", PageContext.SESSION_SCOPE);
  if (reportDetailsU == null){
    reportDetailsU = new com.adventnet.netflow.beans.ReportDetailsUtil();
    _jspx_page_context.setAttribute("reportDetailsU", reportDetailsU, PageContext.SESSION_SCOPE);
  }
}
      out.write('\n');

SessionVar sess = null;
synchronized (session) {
  // This bean is fetched into the session even though the page reads and writes raw session
  // attributes directly further down.
  sess = (com.adventnet.netflow.utils.SessionVar) _jspx_page_context.getAttribute("sess", PageContext.SESSION_SCOPE);
  if (sess == null){
    sess = new com.adventnet.netflow.utils.SessionVar();
    _jspx_page_context.setAttribute("sess", sess, PageContext.SESSION_SCOPE);
  }
}
      out.write('\n');

GroupList groupList = null;
synchronized (session) {
  // The shared group list is looked up or created here, but the menu further down draws its groups
  // from doBean instead.
  groupList = (com.adventnet.netflow.profile.GroupList) _jspx_page_context.getAttribute("groupList", PageContext.SESSION_SCOPE);
  if (groupList == null){
    groupList = new com.adventnet.netflow.profile.GroupList();
    _jspx_page_context.setAttribute("groupList", groupList, PageContext.SESSION_SCOPE);
  }
}
      out.write('\n');

NetFlowDOBean doBean = null;
synchronized (session) {
  // Supplies the group list that builds the Device Group menu.
  doBean = (com.adventnet.netflow.utils.NetFlowDOBean) _jspx_page_context.getAttribute("doBean", PageContext.SESSION_SCOPE);
  if (doBean == null){
    doBean = new com.adventnet.netflow.utils.NetFlowDOBean();
    _jspx_page_context.setAttribute("doBean", doBean, PageContext.SESSION_SCOPE);
  }
}
      out.write('\n');

InterfaceAuth ifAuth = null;
synchronized (session) {
  // Must exist before the permission check that follows, which calls it with the requested
  // interface.
  ifAuth = (com.adventnet.netflow.utils.InterfaceAuth) _jspx_page_context.getAttribute("ifAuth", PageContext.SESSION_SCOPE);
  if (ifAuth == null){
    ifAuth = new com.adventnet.netflow.utils.InterfaceAuth();
    _jspx_page_context.setAttribute("ifAuth", ifAuth, PageContext.SESSION_SCOPE);
  }
}
      out.write("\n\n<html>\n");

// The interface key comes straight from the request and may be null when iI is absent.
boolean auth = ifAuth.isInterfaceAuthenticated(request.getParameter("iI"));
// Users holding the licenseManage role skip the interface check entirely.
if(!auth && !request.isUserInRole("licenseManage"))
{

  // The interface list is updated before the forward so that the index page sees the refreshed
  // state.
  ifAuth.updateInterfaceList(request.getParameter("iI"));
      out.write("\n");
      out.write("\t");
      out.write("\t");
      // The ternary tests whether "index.jsp" already has a query string; it has none, so '?' is
      // chosen and the target becomes index.jsp?messages= followed by the URL-encoded text "User
      // deleted". Both pieces are encoded with the request's character encoding.
      _jspx_page_context.forward("index.jsp" + (("index.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("messages",request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("User deleted",request.getCharacterEncoding()));
      // Returning right after the forward stops this page from writing anything more into a
      // response that now belongs to the index page.
      return;
}

      out.write("\n\n</html>");
      // setPeriod fills the hidden setPerio field with "true" and submits the form, which drives
      // the drop-down branch further down. setTimeFrameBack reselects the option whose value
      // matches previousSelection when the page loads.
      out.write("\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/calendar-win2k-cold-1.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/CreamyBlue.css\" rel=\"stylesheet\" type=\"text/css\">\n\n<script language=\"javascript\" src=\"../script/Popup.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar-en.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar-setup.js\"></script>\n<script type=\"text/javascript\" src=\"../script/datePatternCheck.js\"></script>\n</head>\n\n<script>\n\n//This is to set the time for dropdown selection.\nfunction setPeriod()\n{\t\n\tdocument.traffic.setPerio.value=\"true\";\n");
      out.write("\tdocument.traffic.submit();\n}\n\n//This is to show the previously selected dropdown when you click the Browser back botton\nfunction setTimeFrameBack()\n{\n\tvar obj=document.traffic.timeFrame;\n\tfor(i=0;i<obj.options.length;i++)\n\t{\n\t\tif(obj.options[i].value == document.traffic.previousSelection.value)\n\t\t{\n\t\t\tobj.options[i].selected = true;\n\t\t\tbreak;\n\t\t}\n\t}\n}\n\n</script>\n\n");

	// Each map is replaced by the bean's results further down; each one maps a Date to a Double
	// traffic value.
	LinkedHashMap linkINHash = new LinkedHashMap();
	LinkedHashMap linkOUTHash = new LinkedHashMap();
	// Starts empty and is replaced only by one of the three getGraphPageResults calls below; when
	// no branch runs, the later lookups read from this empty table.
	Hashtable ht = new Hashtable();
	// Window bounds in epoch milliseconds; they stay 0 unless a branch below computes them.
	long startTimeFull = 0;
	long endTimeFull = 0;
	// Holds a period name such as "Hourly", or "none" for a custom range; its value is saved as
	// the session's dropDownValue.
	String timeFrame = "";
	String clickedGo = "";
	// "none" marks a preset period and "true" marks a custom range; the first-visit branch reads
	// this pair back from the session.
	String customClick = "";
	String startingTime = "";
	String endingTime = "";
	String graphHead = "";
	String iIndex ="";
	String groupID = "-1";
	String groupName = "";
	
	// Each parameter replaces its default only when present; groupID defaults to -1 (All Devices).
	// Later code parses groupID with Integer.parseInt, so a groupID that is given must be numeric.
	if (request.getParameter("iI") != null)
		{iIndex = request.getParameter("iI");}
	if (request.getParameter("groupID") != null)
		{groupID = request.getParameter("groupID");}
	if (request.getParameter("groupName") != null)
		{groupName = request.getParameter("groupName");}
		
	// Only "volume", "speed" and "percentage" are recognised further down. Any other value renders
	// no graph tabs and no detail rows, while the table headers still appear.
	String graphOption = "volume";
	if (request.getParameter("graphType") != null) 
	{ 
		graphOption=request.getParameter("graphType");
	}
	
		// The header Vector carries the router name at index 0, the interface name at index 1 and
		// the link speed at index 2 as a decimal string. The speed is passed to the bean and
		// printed in the utilization note.
		Vector header = reportDetailsB.getHeaderDetails(iIndex);	
		String routerName = (String)header.get(0);
		String interfaceName = (String)header.get(1);
		// A non-numeric speed string makes parseLong throw NumberFormatException, which the outer
		// catch hands to the page's error handling.
		long speed = Long.parseLong((String)header.get(2));

	// This pattern matches the calendar widget's "%Y-%m-%d %H:%M" input format, so text written
	// into the From/To boxes can be parsed back by the fixed substring offsets in the custom
	// branch.
	SimpleDateFormat display = new SimpleDateFormat("yyyy-MM-dd HH:mm"); //Date Format 
	
	// In the preset branches these hold Date's own components (year minus 1900, zero-based month).
	// In the custom branch they hold the calendar year and one-based month as typed, and are
	// adjusted only when the Date is built.
	int endingYear = 0;
	int endingMonth = 0;
	int endingDate = 0;
	int endingHour = 0;
	int endingMinute = 0; 
	int startingYear = 0;
	int startingMonth = 0;
	int startingDate = 0;
	int startingHour = 0;
	int startingMinute = 0;
	
	// The page's own form always posts firstTime=false, so this branch runs only on requests from
	// plain links, such as the Volume/Speed/Utilization tabs, which omit it.
	if(request.getParameter("firstTime")== null) 
		{			
			String sessionTimeFrame = (String)session.getAttribute("dropDownValue");
			
			// A session with no saved period is seeded with the last hour, 3,600,000 ms back from
			// now, so the reads below find values to use.
			if(sessionTimeFrame ==null)
			{
				timeFrame = "Hourly";
				customClick = "none";
				long sTime = System.currentTimeMillis() - (3600*1000);
				long eTime = System.currentTimeMillis();
				session.setAttribute("dropDownValue",timeFrame);
				session.setAttribute("customClick",customClick);
				// The two time attributes are always stored as Long, which is what the casts below
				// expect.
				session.setAttribute("fromTime",new Long(sTime));
				session.setAttribute("toTime",new Long(eTime));
			} 
				
			// Read again because the block above may have just written the value.
			sessionTimeFrame = (String)session.getAttribute("dropDownValue");
			// The code dereferences this value without a null check. That relies on dropDownValue
			// and customClick being stored together, as both the seeding block and the save near
			// the end of this method do.
			String sessionCustomClick = (String)session.getAttribute("customClick");
			Long sessionFromTime =  (Long)session.getAttribute("fromTime");
			Long sessionToTime =  (Long)session.getAttribute("toTime");

			
			// Restores a custom range: this pair (customClick "true", dropDownValue "none") is
			// exactly what the custom branch saves. The stored millis are reused as they are, so
			// the window does not move with the clock.
			if ( sessionCustomClick.equalsIgnoreCase("true") && sessionTimeFrame.equalsIgnoreCase("none") ) 
			{
				timeFrame = "none";
				graphHead = "CustomPeriod";
				customClick = sessionCustomClick;
				clickedGo = sessionCustomClick;
				
				startTimeFull = sessionFromTime.longValue();
				endTimeFull = sessionToTime.longValue();
					
				startingTime = display.format(new Date(startTimeFull));
				endingTime = display.format(new Date(endTimeFull));	
				
				
			}
			// Restores a preset period by recomputing it from the current time, so a saved "Daily"
			// view always shows the latest 24 hours. A period name outside the five handled below
			// leaves startDate equal to now and gives an empty window.
			if ( sessionTimeFrame != null && sessionCustomClick.equalsIgnoreCase("none")) 
			{ 
				timeFrame = sessionTimeFrame;
				graphHead = timeFrame;		
				Date currentDate = new Date();
				Date startDate = new Date(); 
	
				if(timeFrame.equalsIgnoreCase("hourly"))
					{startDate =new Date(currentDate.getTime() - (3600 * 1000)); }
				 
				if(timeFrame.equalsIgnoreCase("Daily"))   
					{ startDate =new Date(currentDate.getTime() - (24 * 3600 * 1000)); }
	
				if(timeFrame.equalsIgnoreCase("Weekly"))
					{ startDate =new Date(currentDate.getTime() - (7 * 24 * 3600 * 1000)); } 
		
				if(timeFrame.equalsIgnoreCase("Monthly"))
					{ startDate =new Date(currentDate.getTime() - (30L * 24 * 3600 * 1000)); } 
			
				if(timeFrame.equalsIgnoreCase("Quarterly"))
					{ startDate =new Date(currentDate.getTime() - (90L * 24 * 3600 * 1000)); } 
						
				// getYear and getMonth return a year minus 1900 and a zero-based month. The Date
				// constructor below expects the same convention, so no adjustment is needed,
				// unlike in the custom branch.
				startingYear = startDate.getYear();
				startingMonth = startDate.getMonth();
				startingDate = startDate.getDate();
				startingHour = startDate.getHours();
				startingMinute = startDate.getMinutes();
					
				endingYear = currentDate.getYear();
				endingMonth = currentDate.getMonth();
				endingDate = currentDate.getDate();
				endingHour = currentDate.getHours();
				endingMinute = currentDate.getMinutes();
					
				// Rebuilding from the components drops seconds and milliseconds, e.g. a time of
				// 10:15:42.123 becomes 10:15:00.000. This keeps the bounds on whole minutes,
				// matching the minute-level display format.
				Date sDate = new Date(startingYear,startingMonth,startingDate,startingHour,startingMinute);
				Date eDate = new Date(endingYear, endingMonth,endingDate,endingHour,endingMinute);
				startTimeFull = sDate.getTime();
				endTimeFull = eDate.getTime();
				
				startingTime = display.format(new Date(startTimeFull));
				endingTime = display.format(new Date(endTimeFull));
				customClick = "none";
			}
	// Runs for every first-visit request, whichever sub-branch matched. It uses the overload that
	// takes explicit start and end millis, which stay 0 if neither sub-branch set them.
	ht = reportDetailsB.getGraphPageResults(startTimeFull,endTimeFull,iIndex,request.getSession(true),graphOption,speed);	
	}
		else if(request.getParameter("setPerio") != null && request.getParameter("setPerio").equals("true")) 
		{
		// Drop-down branch: the new period comes from the timeFrame select field, and the window
		// is recomputed relative to now in the same way as the preset restore above.
		Date currentDate = new Date();
		Date startDate = new Date();
		// Without the parameter, timeFrame stays "", none of the period tests match, and the start
		// equals the end.
		if (request.getParameter("timeFrame") != null)
			{timeFrame = request.getParameter("timeFrame");} 
		graphHead = timeFrame;
		if(timeFrame.equalsIgnoreCase("hourly"))
			{startDate =new Date(currentDate.getTime() - (3600 * 1000)); }
		 
		if(timeFrame.equalsIgnoreCase("Daily")) 
			{ startDate =new Date(currentDate.getTime() - (24 * 3600 * 1000)); }

		if(timeFrame.equalsIgnoreCase("Weekly"))
			{ startDate =new Date(currentDate.getTime() - (7 * 24 * 3600 * 1000)); } 

		if(timeFrame.equalsIgnoreCase("Monthly"))
			{ startDate =new Date(currentDate.getTime() - (30L * 24 * 3600 * 1000)); } 
	
		if(timeFrame.equalsIgnoreCase("Quarterly"))
			{ startDate =new Date(currentDate.getTime() - (90L * 24 * 3600 * 1000)); } 
				
		startingYear = startDate.getYear();
		startingMonth = startDate.getMonth();
		startingDate = startDate.getDate();
		startingHour = startDate.getHours();
		startingMinute = startDate.getMinutes();
			
		endingYear = currentDate.getYear();
		endingMonth = currentDate.getMonth();
		endingDate = currentDate.getDate();
		endingHour = currentDate.getHours();
		endingMinute = currentDate.getMinutes();
			
		Date sDate = new Date(startingYear,startingMonth,startingDate,startingHour,startingMinute);
		Date eDate = new Date(endingYear, endingMonth,endingDate,endingHour,endingMinute);	
		startTimeFull = sDate.getTime();
		endTimeFull = eDate.getTime();
		
		startingTime = display.format(new Date(startTimeFull));
		endingTime = display.format(new Date(endTimeFull));	
			
		// This overload takes the period name rather than the millis, so the bean derives its own
		// range. The start and end computed here are used only for the page display and for the
		// session save below.
		ht = reportDetailsB.getGraphPageResults(timeFrame,iIndex,request.getSession(true),graphOption,speed);
		customClick = "none";		
		} 
		else if( request.getParameter("clickedGo") != null && request.getParameter("clickedGo").equalsIgnoreCase("true"))
		{
		// Custom branch: both strings are expected in the "yyyy-MM-dd HH:mm" layout that the
		// display format and calendar widget produce.
		if (request.getParameter("startingTime") != null)
				{startingTime = request.getParameter("startingTime");}				
		if (request.getParameter("endingTime") != null)
				{endingTime = request.getParameter("endingTime");}		
				
		// The fixed offsets read year at 0-4, month at 5-7, day at 8-10, hour at 11-13 and minute
		// at 14-16. A shorter string throws StringIndexOutOfBoundsException and non-digits throw
		// NumberFormatException; both reach the outer catch.
		startingYear = Integer.parseInt(startingTime.substring(0,4));		
		startingMonth = Integer.parseInt(startingTime.substring(5,7));
		startingDate = Integer.parseInt(startingTime.substring(8,10));
		startingHour = Integer.parseInt(startingTime.substring(11,13));
		startingMinute = Integer.parseInt(startingTime.substring(14,16));
		
		endingYear = Integer.parseInt(endingTime.substring(0,4));	
		endingMonth = Integer.parseInt(endingTime.substring(5,7));
		endingDate = Integer.parseInt(endingTime.substring(8,10));
		endingHour = Integer.parseInt(endingTime.substring(11,13));
		endingMinute = Integer.parseInt(endingTime.substring(14,16));
		
		// The constructor takes a year minus 1900 and a zero-based month, so the typed values are
		// shifted, e.g. month text "03" parses to 3 and becomes 2. Out-of-range fields roll over:
		// a minute of 75 becomes 15 minutes into the next hour.
		Date sDate = new Date(startingYear - 1900,startingMonth - 1,startingDate,startingHour,startingMinute);
		Date eDate = new Date(endingYear - 1900, endingMonth -1,endingDate,endingHour,endingMinute);			
		startTimeFull = sDate.getTime();
		endTimeFull = eDate.getTime();
		
		// Formatting the built Dates again normalises the echoed text, so any rolled-over field
		// shows its corrected value in the From/To boxes.
		startingTime = display.format(new Date(startTimeFull));
		endingTime = display.format(new Date(endTimeFull));	
	
		ht = reportDetailsB.getGraphPageResults(startTimeFull,endTimeFull,iIndex,request.getSession(true),graphOption,speed);
		// Saving timeFrame "none" with customClick "true" is the pair the first-visit branch
		// recognises as a custom range to restore.
		timeFrame = "none";
		customClick = "true";
		}	
	
	// The bean's result table supplies the chart file name, two Date-to-Double maps, four summary
	// strings per direction and the Long divisor read below. Missing map entries come back as
	// null.
	String fileName = (String) ht.get("fileLoc");
	linkINHash = (LinkedHashMap)ht.get("TrafficINData");		
	linkOUTHash =(LinkedHashMap)ht.get("TrafficOUTData");

	
	String averageIn = (String)ht.get("TrafficINAvg");		
	String peakIn = (String)ht.get("TrafficINPeak");
	String minIn = (String)ht.get("TrafficINMin");
	String totalIn = (String)ht.get("TrafficINTotal");
	
	String averageOut = (String)ht.get("TrafficOUTAvg");		
	String peakOut = (String)ht.get("TrafficOUTPeak");
	String minOut = (String)ht.get("TrafficOUTMin");	
	String totalOut = (String)ht.get("TrafficOUTTotal");
	// Unboxed with longValue, so the result table must contain tableDivValue. The divisor scales
	// each detail value in the speed and percentage tables.
	long tabDivValue = ((Long)ht.get("tableDivValue")).longValue();
	
		
	// Saving must follow the branch logic so that the next plain-link visit restores exactly the
	// window shown now.
	session.setAttribute("dropDownValue",timeFrame);
	session.setAttribute("customClick",customClick);
	session.setAttribute("fromTime",new Long(startTimeFull));
	session.setAttribute("toTime",new Long(endTimeFull));
	
	// This always equals the timeFrame just stored. It is echoed as previousSelection so that
	// setTimeFrameBack can reselect the matching option when the browser returns to this page.
	String browserBack = (String)session.getAttribute("dropDownValue");
      // The form posts back to this same page. firstTime=false sends every submission past the
      // first-visit branch, and setPerio stays empty until setPeriod fills it.
      out.write("\n\n\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\" onLoad=\"javascript:setTimeFrameBack()\">\n\n\n<form name=\"traffic\" action=\"traffic.jsp\" method=\"post\">\n<input type=\"hidden\" name=\"setPerio\"  value=\"\">\n<input type=\"hidden\" name=\"clickedGo\" value=\"");
      // clickedGo is "true" only when a saved custom range was restored on a first visit; on the
      // other paths it is empty.
      out.print(clickedGo);
      out.write("\">\n<input type=\"hidden\" name=\"groupID\"   value=\"");
      out.print(escapeHtml(groupID));
      out.write("\">\n<input type=\"hidden\" name=\"groupName\" value=\"");
      out.print(escapeHtml(groupName));
      out.write("\">\n<input type=\"hidden\" name=\"firstTime\" value=\"false\">\n<input type=\"hidden\" name=\"iI\" value=\"");
      out.print(escapeHtml(iIndex));
      out.write("\">\n<input type=\"hidden\" name=\"graphType\" value=\"");
      out.print(escapeHtml(graphOption));
      out.write("\">\n<input type=\"hidden\" name=\"previousSelection\" value=\"");
      out.print(escapeHtml(browserBack));
      out.write("\">\n\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n<tr>\n\n\n<td align=\"left\" valign=\"top\">\n\n\n\t\t");
      // Passing true flushes the buffered output before the header page is included. After this
      // point the response is committed and can no longer be forwarded.
      final java.lang.String _jspx_temp0 = "clientHeader.jsp?" + JspRuntimeLibrary.URLEncode("helpFile",request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("/help/view-traffic/traffic-graphs.html",request.getCharacterEncoding());
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, _jspx_temp0, out, true);
      out.write("\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n<tr>\n<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n<tr>\n<td align=\"left\" valign=\"top\" >\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n<tr>\n<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n</tr>\n</table>\n\n<div id=\"devicegroupmenu\" style=\"display:block\">\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n<tr>\n<td class=\"menuCell\">\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\t\n\t");
// A groupID of -1 stands for All Devices, so that row is drawn with the selected style.
if(Integer.parseInt(groupID) == -1){
      out.write("\n\t\t\t<tr class=\"selectedDevice\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\t\t");
}else{
      out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\t\t");
}
      out.write("\n\n\n<!--tr class=\"selectedDevice\">\n<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n<td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"selectedDevice\">All Devices</a></td>\n</tr-->\n\n\n\n");
 
  // Each Group in the list becomes a menu link to the index page, carrying its id and name; the
  // group whose id equals groupID gets the selected style.
  Vector list = doBean.getGroupNames();
  
  for (int r=0;r<list.size();r++) {
    Group group = (Group)list.get(r);
    int grIDTree = group.getID();
    String grDisp = group.getName();
	
	// groupID is parsed again on every pass, so a non-numeric value throws on the first group.
	if (Integer.parseInt(groupID)== grIDTree){	
      out.write("\n\t\t\t<tr class=\"selectedDevice\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td width=\"87%\"><a href=\"index.jsp?grID=");
      out.print(grIDTree);
      out.write("&grDisp=");
      out.print(JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
      out.write("\" class=\"menuList\">");
      out.print(escapeHtml(grDisp));
      out.write("</a></td>\n\t\t\t</tr>\n\t\t");
} else { 
      out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td width=\"87%\"><a href=\"index.jsp?grID=");
      out.print(grIDTree);
      out.write("&grDisp=");
      out.print(JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
      out.write("\" class=\"menuList\">");
      out.print(escapeHtml(grDisp));
      out.write("</a></td>\n\t\t\t</tr>\n\t\t\t");
 } //else block ends here
  }//for ends here
      out.write("\n\t\t</table>\n\t\t</td>\n\t\t</tr>\n\t\t</table>\n\t\t</div></td>\n\t\t</tr>\n\t\t</table>\n\n\n\n\t\t");
      // Includes the admin menu with an empty thisPage value, again flushing the buffer first.
      final java.lang.String _jspx_temp1 = "adminTree.jsp?" + JspRuntimeLibrary.URLEncode("thisPage",request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("",request.getCharacterEncoding());
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, _jspx_temp1, out, true);
      out.write("\n\n\t\t\n</td>\n\n\n<td colspan=\"2\" align=\"left\" valign=\"top\" height=\"65\">\n<table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n<tr> \n<td width=\"62%\" height=\"20\"><table style=\"margin-left:3px\"\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr> \n<td nowrap class=\"navigation\"><a href=\"index.jsp?grID=");
      out.print(escapeHtml(groupID));
      out.write("&grDisp=");
      out.print(escapeHtml(groupName));
      out.write("\">");
      out.print(escapeHtml(groupName));
      out.write("</a> --&gt; ");
      out.print(routerName);
      out.write(" --&gt; ");
      out.print(interfaceName);
      out.write(" --&gt; Top Traffic</td>\n</tr>\n</table> </td>\n<td width=\"38%\" align=\"right\" valign=\"middle\">\n<table height=\"18\" border=\"0\" align=\"right\" cellpadding=\"0\" cellspacing=\"0\">\n<tr>\n<td width=\"18\" align=\"center\" valign=\"middle\"> <img src=\"../images/report_icon.gif\" width=\"15\" height=\"17\"></td>\n<td width=\"112\" align=\"left\" valign=\"middle\" nowrap><a href=\"customReport.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("\" target=\"newWindow\" class=\"navigation\"\" onclick=\"window.open(this.href, this.target,'scrollbars=yes,resizable=yes,width=950,height=665,top=20,left=30'); return false\">Custom Report</a></td>\n<td width=\"20\" class=\"boldText\"><img src=\"../images/cons_report.gif\" width=\"18\" height=\"16\"></td>\n<td width=\"125\" nowrap align=\"left\" valign=\"middle\"><a href=\"cRep.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("\" target=\"newWindow\" class=\"navigation\"\" onclick=\"window.open(this.href, this.target,'scrollbars=yes,resizable=yes,width=950,height=665,top=20,left=30'); return false\">Consolidated Report</a></td>\n</tr>\n</table>\n\n");

// The Source and Destination tabs default to the IN direction.
String sourcetab = "SourceIN";
String desttab = "DestinationIN";
String showIN = "true";

// They switch to OUT only when there is no IN data and OUT has entries; when both maps are empty
// the IN defaults stay in place.
if(linkINHash != null && linkINHash.size() != 0){
	sourcetab = "SourceIN";
	desttab = "DestinationIN";
	showIN = "true";
}
else if(linkOUTHash != null && linkOUTHash.size() != 0){	
	sourcetab = "SourceOUT";
	desttab = "DestinationOUT";
	showIN = "false";
}

      out.write("\n\n\n</td>\n</tr>\n</table>\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"tabTopmargin\">\n<tr> \n<td width=\"15\" class=\"tabBorder\">&nbsp;</td>\n<td width=\"98%\" align=\"left\" valign=\"bottom\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr> \n<td width=\"76\" class=\"selectedTab\">Traffic</td>\n<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n<td width=\"99\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&graphType=");
      out.print(escapeHtml(graphOption));
      out.write("&showIN=");
      // showIN carries the chosen direction to the Application, Source, Destination and
      // Conversation pages.
      out.print(showIN);
      out.write("\" class=\"tabLink\" width=\"100%\">Application</a></td>\n<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n<td width=\"69\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("&app=");
      out.print(sourcetab);
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&showIN=");
      out.print(showIN);
      out.write("\" class=\"tabLink\" width=\"100%\">Source</a></td>\n<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n<td width=\"92\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("&app=");
      out.print(desttab);
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&showIN=");
      out.print(showIN);
      out.write("\" class=\"tabLink\" width=\"100%\">Destination</a></td>\n<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n<td width=\"96\" class=\"unSelectedTab\"><a href=\"conversation.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&showIN=");
      out.print(showIN);
      out.write("\" class=\"tabLink\" width=\"100%\">Conversation</a></td>\n<td width=\"294\" class=\"tabBorder\">&nbsp;</td>\n</tr>\n</table></td>\n</tr>\n\n<!--\n<tr> \n<td colspan=\"2\" class=\"tabBottomStrip\">&nbsp;</td>\n</tr>\n-->\n\n\n\n</table></td>\n</tr>\n<tr> \n<td width=\"10\" align=\"left\" valign=\"top\" height=\"469\">&nbsp;</td>\n<td align=\"left\" valign=\"top\" style=\"padding-bottom: 10px\" height=\"469\">\n\n<table width=\"99%\" height=\"35\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\">\n<tr> \n<td align=\"left\" valign=\"middle\">\n\n\n<TABLE cellSpacing=0 cellPadding=0 width=\"100%\" border=0>\n\t<TBODY>\n\t<TR vAlign=center align=middle>\n\t<TD width=117 class=\"verSeperator\">\n\t\t<table width=\"117\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n\t\t<tr>\n\t\t<td width=\"45%\"><label>\n\t\t<input name=\"RadioGroup1\" type=\"radio\" value=\"radio\" disabled><span class=\"disabledBoldText\">IN</span></label></td>\n\t\t<td width=\"55%\"><label>\n\t\t<input name=\"RadioGroup1\" type=\"radio\" value=\"radio\" disabled><span class=\"disabledBoldText\">OUT</span></label></td>\n\t\t</tr>\n\t\t</table>\n\t</TD>\n\t<TD width=178 align=\"center\" class=\"verSeperator\">\n");
      out.write("\t\t<SELECT class=\"periodBox\" onChange=\"setPeriod()\" name=\"timeFrame\" >\n\t\t\t\n<option ");
// Only the option equal to timeFrame is marked selected. For a custom range ("none") no option
// matches, and the browser shows the first one.
if((timeFrame != null) && (timeFrame.equals("Hourly"))) { out.write("selected"); }
      out.write("  value=\"Hourly\">Last Hour Traffic</option>\n<option ");
if((timeFrame != null) && (timeFrame.equals("Daily"))) { out.write("selected");}
      out.write("  value=\"Daily\">Last Day Traffic</option>\n<option ");
if((timeFrame != null) && (timeFrame.equals("Weekly"))) { out.write("selected");}
      out.write(" value=\"Weekly\">Last Week Traffic</option>\n<option ");
if((timeFrame != null) && (timeFrame.equals("Monthly"))) { out.write("selected"); }
      out.write(" value=\"Monthly\">Last Month Traffic</option>\n<option ");
if((timeFrame != null) && (timeFrame.equals("Quarterly"))) { out.write("selected"); }
      out.write(" value=\"Quarterly\">Last Quarter Traffic</option>\n\t\t\n\t\t</SELECT>\n\t</TD>\n\t<TD align=right width=171><SPAN class=boldText>From:</SPAN> <INPUT class=dateBox id=start value=\"");
      // Shows the start of the resolved window; it is empty when no branch set it.
      out.print(startingTime);
      out.write("\" name=startingTime> </TD>\n\t<TD align=left width=24><A href=\"#\"><IMG  id=startTrigger title=\"Date selector\" style=\"MARGIN-LEFT: 5px\" height=15 src=\"../images/calendar.gif\" width=16 border=0></A></TD>\n\t\t<SCRIPT type=text/javascript>\n\t\t\tCalendar.setup({\n\t\t\tinputField     :    \"start\",     \t\t   // id of the input field\n\t\t\tifFormat       :    \"%Y-%m-%d %H:%M\",      // format of the input field  %Y-%m-%d %H:%M\n\t\t\tshowsTime      :    true,\n\t\t\tbutton         :    \"startTrigger\",  \t   // trigger for the calendar (button ID)\n\t\t\ttimeFormat     :    \"24\",\n\t\t\talign          :    \"Tl\",           \t   // alignment (defaults to \"Bl\")\n\t\t\tsingleClick    :    true\n\t\t\t});\n\t\t</SCRIPT>\n\t\n\t\t<TD align=right width=147><SPAN class=boldText>To:</SPAN> <INPUT class=dateBox id=end value=\"");
      out.print(endingTime);
      out.write("\" name=endingTime> </TD>\n\t\t<TD align=left width=36><A href=\"#\"><IMG id=endTrigger title=\"Date selector\" style=\"MARGIN-LEFT: 5px\" height=15 src=\"../images/calendar.gif\" width=16 border=0></A></TD>\n\t\t<SCRIPT type=text/javascript>\n\t\t\tCalendar.setup({\n\t\t\tinputField     :    \"end\",\t\t\t\t  // id of the input field\n\t\t\tifFormat       :    \"%Y-%m-%d %H:%M\",     // format of the input field\n\t\t\tshowsTime      :    true,\n\t\t\tbutton         :    \"endTrigger\",  \t\t  // trigger for the calendar (button ID)\n\t\t\ttimeFormat     :    \"24\",\n\t\t\talign          :    \"Tl\",                 // alignment (defaults to \"Bl\")\n\t\t\tsingleClick    :    true\n\t\t\t});\n\t\t</SCRIPT>\n\t\t<TD vAlign=center align=middle width=109>\n\t\t\t<INPUT class=\"buttonStyle\" onclick=\"return validateDateValues('traffic');\" type=submit value=\"Show Graph\" readOnly> \n\t\t</TD>\n\t\t</TR>\n</TBODY>\n</TABLE>\n\n\n\n\n</td>\n</tr>\n</table>\n\n<table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n<tr>\n");
String reportHeading = "Traffic Report";
      out.write("\n<td width=\"");
      out.print(reportHeading);
      out.write("\" valign=\"bottom\">");
      out.print(reportHeading);
      out.write("</td>\n</tr>\n</table>\n\n\n\n<table width=\"93%\" border=\"0\" align=\"center\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin-top:10px\">\n<tr>\n<td align=\"left\" valign=\"top\" class=\"greyBox\" style=\"background-color:#FFFFFF\">\n\t<table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr>\n\t<td height=\"23\">\n\n\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\" style=\"background-color:#efefef\" class=\"graphTabBotmBorder\">\n\t<tr>\n\t<td width=\"62%\" align=\"Center\" class=\"themeBoldText\">&nbsp;</td>\n\t<td width=\"38%\" height=\"19\" align=\"right\" class=\"themeBoldText\">Start Time:&nbsp;<span class=\"normalText\">");
      out.print(startingTime);
      out.write("&nbsp;</span></td>\n\t</tr>\n\t<tr>\n\t<td align=\"left\" valign=\"bottom\" class=\"themeBoldText\">\n\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t<tr>\n\n");
// Each graph type draws its own tab as plain text and the other two as links back to this page
// with graphType changed. The links leave out firstTime, so following one restores the session's
// saved window.
if(graphOption.equalsIgnoreCase("volume")){
      out.write("\n\t\t<td width=\"12%\" height=\"20\"> \n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"selectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"selectedTabBg\" >Volume</td>\n\t\t\t<td width=\"15\" class=\"selectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"1%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"traffic.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&graphType=speed\" class=\"graphUnselLink\" >Speed</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"87%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"traffic.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&graphType=percentage\" class=\"graphUnselLink\" >Utilization</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t");
}
else if(graphOption.equalsIgnoreCase("speed")){
      out.write("\n\t\t<td width=\"12%\" height=\"20\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"traffic.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&graphType=volume\" class=\"graphUnselLink\" >Volume</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"1%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"selectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"selectedTabBg\">Speed</td>\n\t\t\t<td width=\"15\" class=\"selectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"87%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"traffic.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&graphType=percentage\" class=\"graphUnselLink\" >Utilization</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t");
}
else if(graphOption.equalsIgnoreCase("percentage")){
      out.write("\n\t\t<td width=\"12%\" height=\"20\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\" ><div align=\"center\"><a href=\"traffic.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&graphType=volume\" class=\"graphUnselLink\" >Volume</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"1%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"traffic.jsp?iI=");
      out.print(escapeHtml(iIndex));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&graphType=speed\" class=\"graphUnselLink\" >Speed</a></div></td>\n\t\t\t<td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"87%\">\n\t\t\t<table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td width=\"36\" height=\"20\" class=\"selectedTabLft\">&nbsp;</td>\n\t\t\t<td width=\"59\" class=\"selectedTabBg\">Utilization</td>\n\t\t\t<td width=\"15\" class=\"selectedTabRgt\">&nbsp;</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t");
}
      out.write("\n\t\t\n\t\t</tr>\n\t\t</table>\n\t</td>\n\t<td height=\"20\" class=\"themeBoldText\" align=\"right\">End Time:&nbsp;<span class=\"normalText\">");
      out.print(endingTime);
      out.write("&nbsp;</span></td>\n\t</tr>\n\t</table>\n</td>\n</tr>\n\n\t");

	// The chart image is served from the context path plus /servlet/DisplayChart, using the file
	// name the bean returned under fileLoc.
	String showGraphName = new StringBuffer().append(request.getContextPath()).append("/servlet/DisplayChart?filename=").append(fileName).toString();
      out.write("\n<tr>\n<td align=\"center\" valign=\"top\"><img src=\"");
      out.print(showGraphName);
      out.write("\"></td>\n</tr>\n");
// Only the utilization view explains which link speed, in bits per second, the percentages are
// based on.
if(graphOption.equalsIgnoreCase("percentage")){
      out.write("\n\t<tr>\n\t<td align=\"center\" valign=\"middle\" class=\"normalText\">* Utilization is calculated with Link speed of ");
      out.print(speed);
      out.write(" bits / sec</td>\n\t</tr>\n\t");
}
      out.write("\n\n\n\n\n\n\n\n<tr>\n<td height=\"90\" align=\"center\" valign=\"middle\">\n\t<table width=\"570\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBorder\">\n\t<tr>\n\t<td align=\"left\" valign=\"top\" bgcolor=\"#FFFFFF\">\n\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"1\">\n\t\t<tr bgcolor=\"#CCCCCC\">\n\t\t\t<td width=\"130\" height=\"22\" class=\"boldText\" align=\"center\">Category</td>\n\t\t\t<td width=\"110\" height=\"22\" class=\"boldText\" align=\"center\">Total</td>\n\t\t\t<td width=\"110\" height=\"22\" class=\"boldText\" align=\"center\">Max</td>\n\t\t\t<td width=\"110\" height=\"22\" class=\"boldText\" align=\"center\">Min</td>\n\t\t\t<td width=\"110\" height=\"22\" class=\"boldText\" align=\"center\">Avg</td>\n\t\t\t<!--td width=\"110\" height=\"22\" class=\"boldText\" align=\"center\">%Utilization</td-->\n\t\t</tr>\n\t\t<tr class=\"oddRow\">\n\t\t\t<td width=\"135\" align=\"center\" valign=\"middle\" class=\"boldText\">\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t<td width=\"22%\" align=\"center\" valign=\"middle\">\n\t\t\t\t\t<table width=\"18\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"colorCell\">\n");
      out.write("\t\t\t\t\t<tr>\t\t\t\t<!-- #FEA046#3250B7\t/ \t#97AFC7-->\n\t\t\t\t\t<td width=\"16\" bgcolor=\"#3250B7\"></td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t\t<td width=\"78%\" class=\"boldText\">Traffic IN</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</td>\n\t\t\t<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      // The IN summary strings are printed exactly as the bean returned them, or as "null" when a
      // key was missing.
      out.print(totalIn);
      out.write("</td>\n\t\t\t<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(peakIn);
      out.write("</td>\n\t\t\t<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(minIn);
      out.write("</td>\n\t\t\t<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(averageIn);
      out.write("</td>\n\t\t\t<!--td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">*</td-->\n\t\t</tr>\n\t\t\n\t\t<tr class=\"evenRow\">\n\t\t\t<td width=\"135\" align=\"center\" valign=\"middle\" class=\"boldText\">\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t<td width=\"22%\" align=\"center\" valign=\"middle\">\n\t\t\t\t\t<table width=\"18\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"colorCell\">\n\t\t\t\t\t<tr>\t\t<!-- #FEA046#3250B7 /  #0090FF -->\n\t\t\t\t\t<td width=\"16\" bgcolor=\"#FEA046\"></td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t\t<td width=\"78%\" class=\"boldText\">Traffic OUT</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</td>\n\t\t\t<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(totalOut);
      out.write("</td>\n\t\t\t<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(peakOut);
      out.write("</td>\n\t\t\t<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(minOut);
      out.write("</td>\n\t\t\t<td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">");
      out.print(averageOut);
      out.write("</td>\n\t\t\t<!--td width=\"100\" height=\"22\" class=\"normalText\" align=\"center\">*</td-->\n\t\t</tr>\n\t\t</td>\n\t\t</tr>\n\t\t</table>\n\n\t</td>\n\t</tr>\n\t</table>\n\t\t\t\n\n</table>\n</td>\n</tr>\n\n\n</table>\n\n\n<!--\n//Traffic Utilization Dial Graph.....\n\n<td width=\"10\">&nbsp;</td>\n<td width=\"144\" height=\"344\" align=\"left\" valign=\"top\" class=\"greyBox\">\n\t<table width=\"100%\" height=\"250\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t<tr><td height=\"19\" align=\"left\" valign=\"middle\" class=\"themeBoldText\">Traffic Utilization</td></tr>\n\t<tr><td height=\"100\" align=\"center\" valign=\"top\"><img src=\"../images/dial.gif\" width=\"137\" height=\"137\"></td></tr>\n\t<tr><td height=\"19\" align=\"center\" valign=\"bottom\" class=\"boldText\">Traffic IN</td></tr>\n\t<tr><td height=\"5\" align=\"center\" valign=\"bottom\" class=\"boldText\">&nbsp;</td></tr>\n\t<tr><td align=\"center\" valign=\"top\"><img src=\"../images/dial.gif\" width=\"137\" height=\"137\"></td></tr>\n\t<tr><td height=\"19\" align=\"center\" valign=\"bottom\" class=\"boldText\">Traffic OUT</td></tr>\n\t</table>\n</td>\n-->\n\n\n\n<table width=\"93%\" border=\"0\" align=\"center\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin-top:10px\">\n");
      out.write("<tr>\n<td width=\"50%\" align=\"left\" valign=\"top\">\n\t<table width=\"95%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"themeBorder\">\n\t<tr align=\"left\" valign=\"middle\"> \n\t<td align=\"center\" colspan=\"2\" class=\"trafficTableCell\">Traffic IN Details</td>\n\t</tr>\n\t<tr> \t\t\t\t\n\t<td height=\"25\" class=\"themeSubtitle\">Time</td>\n\t");
if(graphOption.equalsIgnoreCase("percentage")){
      out.write("\n\t\t\t<td width=\"48%\" class=\"themeSubtitle\">Traffic (in %)</td>\n\t\t");
}else{
      out.write("\n\t\t\t<td width=\"48%\" class=\"themeSubtitle\">Traffic</td>\n\t\t");
}
      out.write("\n\t</tr>\n");
// Formats a percentage with two decimals, e.g. 12.3456 becomes "12.35".
DecimalFormat twoDigit = new DecimalFormat("0.00");
// A null or empty IN map skips the loop and prints a single "No data available" row instead.
if(linkINHash != null && linkINHash.size() != 0){
	// A LinkedHashMap iterates in insertion order, so rows appear in the order the bean inserted
	// the timestamps.
	Iterator iterIN = linkINHash.keySet().iterator();
	
	int rowLineIN = 0;
	String rowClassIN = "";
	
	while(iterIN.hasNext()){
	// The counter starts at 1, so the first row is oddRow and the classes then alternate.
	rowLineIN++;
	if(rowLineIN%2 != 0) rowClassIN = "oddRow";
	else rowClassIN = "evenRow";
	Date dateIN = (Date)iterIN.next();
	// A new formatter is built for each row; IN rows use one space between date and time.
	SimpleDateFormat sdfIN = new SimpleDateFormat("MMM-dd-yy HH:mm");
	String reqFormatIN = sdfIN.format(dateIN);
	// The value is unboxed with doubleValue below, so every key must map to a non-null Double.
	Double doubIN = (Double)linkINHash.get(dateIN);
	
	if(graphOption.equalsIgnoreCase("volume")){
	
      out.write("\n\t\t\t<tr>\n\t\t\t\t<td height=\"19\" class=\"");
      out.print(rowClassIN);
      out.write('"');
      out.write('>');
      out.print(reqFormatIN);
      out.write("</td>\n\t\t\t\t<td class=\"");
      out.print(rowClassIN);
      out.write('"');
      out.write('>');
      // Volume rows pass the raw value to the formatting helper without scaling.
      out.print(reportDetailsU.getKiloMegaBytes(doubIN.doubleValue()));
      out.write("</td>\n\t\t\t</tr>\n\t\t");
}
else if(graphOption.equalsIgnoreCase("speed")){
	

	
      out.write("\n\t\t\t<tr>\n\t\t\t\t<td height=\"19\" class=\"");
      out.print(rowClassIN);
      out.write('"');
      out.write('>');
      out.print(reqFormatIN);
      out.write("</td>\n\t\t\t\t<td class=\"");
      out.print(rowClassIN);
      out.write('"');
      out.write('>');
      // Speed rows divide by tabDivValue in double arithmetic first, e.g. 600000 over 300 gives
      // 2000.0. A divisor of 0 gives Infinity or NaN rather than an exception.
      out.print(reportDetailsU.getKiloMegaBytesPS(doubIN.doubleValue()/tabDivValue));
      out.write("</td>\n\t\t\t</tr>\t\t\n\t\t");
}
else if(graphOption.equalsIgnoreCase("percentage")){
	
	
      out.write("\n\t\t\t<tr>\n\t\t\t\t<td height=\"19\" class=\"");
      out.print(rowClassIN);
      out.write('"');
      out.write('>');
      out.print(reqFormatIN);
      out.write("</td>\n\t\t\t\t<td class=\"");
      out.print(rowClassIN);
      out.write('"');
      out.write('>');
      // Utilization rows use the same division and show two decimals, e.g. 45 over 3 gives
      // "15.00".
      out.print(twoDigit.format(doubIN.doubleValue()/tabDivValue));
      out.write("</td>\n\t\t\t</tr>\t\t\n\t\t");
}
	}
}else{
      out.write("\n\t\t\t<tr>\n\t\t\t<td colspan=\"2\" height=\"25\" align=\"center\" class=\"responseText\">No data available</td>\n\t\t\t</tr>\n    ");
}
      out.write("\n</table>\n</td>\n<td width=\"50%\" align=\"right\" valign=\"top\"> \n<table width=\"95%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"themeBorder\">\n<tr align=\"left\" valign=\"middle\"> \n<td align=\"center\" colspan=\"2\" class=\"trafficTableCell\">Traffic OUT Details</td>\n</tr>\n<tr> \n<td height=\"19\" class=\"themeSubtitle\">Time</td>\n\t");
if(graphOption.equalsIgnoreCase("percentage")){
      out.write("\n\t\t\t<td width=\"48%\" class=\"themeSubtitle\">Traffic (in %)</td>\n\t\t");
}else{
      out.write("\n\t\t\t<td width=\"48%\" class=\"themeSubtitle\">Traffic</td>\n\t\t");
}
      out.write("\n</tr>\n");
// The OUT table repeats the IN logic over the OUT map, with its own row counter so that its
// striping also starts at oddRow.
if(linkOUTHash != null && linkOUTHash.size() != 0){
	Iterator iterOUT = linkOUTHash.keySet().iterator();
	
	int rowLineOUT = 0;
	String rowClassOUT = "";
	
	while(iterOUT.hasNext()){
	rowLineOUT++;
	if(rowLineOUT%2 != 0) rowClassOUT = "oddRow";
	else rowClassOUT = "evenRow";
	
	Date dateOUT = (Date)iterOUT.next();

	
	
	// OUT rows put three spaces between date and time, unlike the single space in the IN table.
	SimpleDateFormat sdfOUT = new SimpleDateFormat("MMM-dd-yy   HH:mm");
	String reqFormatOUT = sdfOUT.format(dateOUT);
	
	Double doubOUT = (Double)linkOUTHash.get(dateOUT);
	
	
	if(graphOption.equalsIgnoreCase("volume")){
	
      out.write("\n\t\t\t\t<tr>\n\t\t\t\t<td height=\"19\" class=\"");
      out.print(rowClassOUT);
      out.write('"');
      out.write('>');
      out.print(reqFormatOUT);
      out.write("</td>\n\t\t\t\t<td class=\"");
      out.print(rowClassOUT);
      out.write('"');
      out.write('>');
      out.print(reportDetailsU.getKiloMegaBytes(doubOUT.doubleValue()));
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t");
}
else if(graphOption.equalsIgnoreCase("speed")){
	

	
      out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"19\" class=\"");
      out.print(rowClassOUT);
      out.write('"');
      out.write('>');
      out.print(reqFormatOUT);
      out.write("</td>\n\t\t\t\t\t<td class=\"");
      out.print(rowClassOUT);
      out.write('"');
      out.write('>');
      // Uses the same divisor as the IN speed rows, so both tables share one scale.
      out.print(reportDetailsU.getKiloMegaBytesPS(doubOUT.doubleValue()/tabDivValue));
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t");
}
else if(graphOption.equalsIgnoreCase("percentage")){
	
	
      out.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td height=\"19\" class=\"");
      out.print(rowClassOUT);
      out.write('"');
      out.write('>');
      out.print(reqFormatOUT);
      out.write("</td>\n\t\t\t\t\t<td class=\"");
      out.print(rowClassOUT);
      out.write('"');
      out.write('>');
      // Two decimals again, e.g. 7.005 over 1 formats to about "7.00" or "7.01" depending on the
      // double's binary value.
      out.print(twoDigit.format(doubOUT.doubleValue()/tabDivValue));
      out.write("</td>\n\t\t\t\t</tr>\n\t\t\t");
}
	}
}else{
      out.write("\n\t\t\t<tr>\n\t\t\t<td colspan=\"2\" height=\"25\" align=\"center\" class=\"responseText\">No data available</td>\n\t\t\t</tr>\n    ");
}
      out.write("\n</table></td>\n</tr>\n</table>\n\n</td>\n</tr>\n</table>\n\n\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n<tr>\n<td align=\"right\">Copyright &copy; 2004 Example Corp.</td>\n</tr>\n</table></td>\n</tr>\n</table>\n</form>\n</body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException means the page stopped on purpose, so it is ignored rather than
      // reported.
      if (!(t instanceof SkipPageException)) {
        // Restores the page's original writer, then discards whatever is still buffered so the
        // error output is not mixed with a half-built page. Output already flushed by an include
        // has been sent and cannot be recalled.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the failure to the page context, which reports it through the container's error
        // handling.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Always returns the page context to the factory, including after the early return that
      // follows the forward.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

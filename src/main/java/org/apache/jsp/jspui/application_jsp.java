/*
 * Serves a network-traffic report page for one interface. It lists the top applications, sources
 * or destinations for a chosen period as a table and a pie chart, and adds a time graph for
 * application views. Each request first gets session-scoped helper beans and passes an access
 * check that forwards unauthorised users to index.jsp. Request parameters and session attributes
 * then settle the view, the row count and the start and end times. The period comes from the
 * posted form when it carries firstTime; otherwise it is rebuilt from the session attributes
 * dropDownValue, customClick, fromTime and toTime, which are written back before the body is
 * rendered so later links reuse the same period. Report rows come from the bean's top-N query and
 * gain an Others row for the remaining traffic. They are then written with HTML-escaped and
 * script-escaped values into one form whose hidden fields and scripts post back to this same page.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.beans.ReportDetailsBean;
import com.adventnet.netflow.beans.ReportDetailsUtil;
import com.adventnet.netflow.profile.Group;
import com.adventnet.netflow.utils.InterfaceAuth;
import com.adventnet.netflow.utils.NetFlowDOBean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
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
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Page servlet whose whole response is produced in _jspService; the class keeps no per-request
 * state in fields, so everything a request needs lives in local variables or the session.
 */
public final class application_jsp extends HttpJspBase implements JspSourceDependent {
    
    /**
     * Static list of the page sources this page depends on, shared by every instance and filled
     * once by the static block below.
     */
    private static Vector _jspx_dependants = new Vector(1);
    
    static {
        // Only one dependency is recorded, so the list holds a single entry after class loading.
        _jspx_dependants.add("/jspui/SecurityCheck.jsp");
    }
    
    /**
     * Fulfils the JspSourceDependent contract by handing back the shared static list itself rather
     * than a copy.
     */
    public List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Replaces the five characters that are special in HTML text and attribute values with
     * entities, so a value can be printed inside element content or a double- or single-quoted
     * attribute; null comes back as null, and an empty string comes back empty.
     */
    private static String escapeHtml(String value) {
        if (value == null)
            return null;
        // The buffer starts at the input length because most characters are copied one for one;
        // each replaced character only makes it grow.
        StringBuffer sb = new StringBuffer(value.length());
        // Walks the string one char at a time, so a surrogate pair passes through unchanged as two
        // separate default cases; for example a&b becomes a&amp;b.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Makes a value fit inside a quoted JavaScript string literal by turning every control
     * character and each of the listed punctuation characters into a backslash-u escape of four
     * hex digits; null comes back as null.
     */
    private static String jsString(String value) {
        if (value == null)
            return null;
        // Same sizing rule as escapeHtml: one output char per plain input char, with six chars for
        // each escaped one.
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Besides quotes and backslash, the percent sign and the HTML-special characters are
            // escaped too, because the result is printed inside an href attribute that holds a
            // javascript: URL, where they could otherwise end the attribute or be read as markup
            // or URL escapes.
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' || c == '&') {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int p = hex.length(); p < 4; p++)
                    sb.append('0');
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * Renders the whole page for one request: it sets up the page context, fetches session beans,
     * checks access, settles the view and period, queries the report and writes the HTML, with any
     * failure handed to the page context's exception handling in the catch block.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        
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
            // The default factory supplies and later reclaims the page context; it is released in
            // the finally block only when this call succeeded.
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Arguments mean: no error page URL, a session is required, an 8192-character output
            // buffer, and auto-flush on; the buffer is what lets the catch block clear partial
            // output before reporting an error.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;
            out.write("\n\n\n\n\n");
             // Each of the four helper beans is looked up in session scope and created once per
             // session, so later requests by the same user reuse the same instance and whatever
             // state it holds.
             ReportDetailsBean reportDetailsB = null;
		// Locking on the session makes the get-then-set atomic, so two concurrent requests from
		// one session cannot each create and store their own bean and have one overwrite the
		// other.
		synchronized (session) {
			reportDetailsB = (ReportDetailsBean) _jspx_page_context.getAttribute("reportDetailsB", PageContext.SESSION_SCOPE);
			if (reportDetailsB == null){
				reportDetailsB = new ReportDetailsBean();
				_jspx_page_context.setAttribute("reportDetailsB", reportDetailsB, PageContext.SESSION_SCOPE);
			}
		}
            out.write('\n');
             ReportDetailsUtil reportDetailsU = null;
		synchronized (session) {
			reportDetailsU = (ReportDetailsUtil) _jspx_page_context.getAttribute("reportDetailsU", PageContext.SESSION_SCOPE);
			if (reportDetailsU == null){
				reportDetailsU = new ReportDetailsUtil();
				_jspx_page_context.setAttribute("reportDetailsU", reportDetailsU, PageContext.SESSION_SCOPE);
			}
		}
            out.write('\n');
             NetFlowDOBean doBean = null;
		synchronized (session) {
			doBean = (NetFlowDOBean) _jspx_page_context.getAttribute("doBean", PageContext.SESSION_SCOPE);
			if (doBean == null){
				doBean = new NetFlowDOBean();
				_jspx_page_context.setAttribute("doBean", doBean, PageContext.SESSION_SCOPE);
			}
		}
            out.write("\n\n");
             InterfaceAuth ifAuth = null;
		synchronized (session) {
			ifAuth = (InterfaceAuth) _jspx_page_context.getAttribute("ifAuth", PageContext.SESSION_SCOPE);
			if (ifAuth == null){
				ifAuth = new InterfaceAuth();
				_jspx_page_context.setAttribute("ifAuth", ifAuth, PageContext.SESSION_SCOPE);
			}
		}
            // The bare html tags written here and below come from the access-check fragment and
            // are sent before the page's own doctype and markup.
            out.write("\n\n<html>\n");

	// users without access to this interface are sent back to the index page
	boolean auth = ifAuth.isInterfaceAuthenticated(request.getParameter("iI"));
	// Users holding the licenseManage role see the page even when the interface check fails for
	// the iI parameter.
	if(!auth && !request.isUserInRole("licenseManage")) {
		// The interface list is refreshed before the forward, and its boolean result does not
		// change what happens next.
		if(!ifAuth.updateInterfaceList(request.getParameter("iI"))){
		}

            out.write("\n");
            out.write("\t");
            out.write("\t");
            // The target has no question mark, so '?' is chosen as the separator and the forward
            // goes to index.jsp?messages=User+deleted, with both name and value URL-encoded in the
            // request's character encoding.
            _jspx_page_context.forward("index.jsp" + (("index.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("messages", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("User deleted", request.getCharacterEncoding()));
	// Returning right after the forward keeps the rest of the report, including the session writes
	// further down, from running for a rejected user.
	return;
	}

            out.write("\n\n</html>");
            // The page scripts drive the server-side branches below through hidden fields:
            // setRadioSel stores the new view name in app and sets loadInOut, which sends the next
            // request down the session branch, while setPeriod sets setPerio for a relative
            // period.
            out.write("\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/calendar-win2k-cold-1.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/CreamyBlue.css\" rel=\"stylesheet\" type=\"text/css\">\n\n<script type=\"text/javascript\" src=\"../script/calendar.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar-en.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar-setup.js\"></script>\n<script language=\"javascript\"  src=\"../script/Popup.js\"></script>\n<script type=\"text/javascript\" src=\"../script/datePatternCheck.js\"></script>\n</head>\n\n<script>\n\n//This is to load the Radio button selection.\nfunction setRadioSel(radioINOut)\n{\n\tdocument.appPage.app.value = radioINOut;\n");
            // submitPage sets clickedGo, so changing the row count re-submits and the server
            // parses the From and To boxes as a custom period; setTimeFrameBack reselects the
            // dropdown option matching the previousSelection hidden field when the page is shown
            // again from history.
            out.write("\tdocument.appPage.loadInOut.value = \"true\";\n\tdocument.appPage.submit();\n}\n\n//This is to set the time for dropdown selection\nfunction setPeriod()\n{\n\tdocument.appPage.setPerio.value=\"true\";\n\tdocument.appPage.submit();\n}\n\n//This is to show the previously selected dropdown when you click the Browser back botton\nfunction setTimeFrameBack()\n{\n\tvar obj=document.appPage.timeFrame;\n\tfor(i=0;i<obj.options.length;i++)\n\t{\n\t\tif(obj.options[i].value == document.appPage.previousSelection.value)\n\t\t{\n\t\t\tobj.options[i].selected = true;\n\t\t\tbreak;\n\t\t}\n\t}\n}\n\n//This is to handle the dropdown selection of Top10, 25, 50 options\nfunction submitPage()\n{\n\tdocument.appPage.clickedGo.value=\"true\";\n\tdocument.appPage.submit();\n}\n</script>\n\n");

// Working values for the request; startingTime and endingTime hold the yyyy-MM-dd HH:mm text shown
// in the date boxes and headers, while startTimeFull and endTimeFull below hold the same instants
// in milliseconds.
String customClick = "";
String timeFrame = "";
String clickedGo = "";
String startingTime = "";
String endingTime = "";
String iI = "";
// Default choices for the row-count dropdown and the preselected count when the bean's row count
// is none of 25, 50 or 100.
int[] allRows = {5,10};
int showRows = 10;

// The bean's row count picks both the dropdown choices and the default; for example 50 offers 5,
// 10, 25 and 50 with 50 preselected, while any other value such as 10 leaves 5 and 10 with 10
// preselected.
int rowC = reportDetailsU.getRowCount();
if(rowC == 25)
{
        allRows = new int[]{5,10,25};
        showRows = 25;
}

else if (rowC == 50)
{
        allRows = new int[]{5,10,25,50};
        showRows = 50;
}

else if (rowC == 100)
{
        allRows = new int[]{10,25,50,100};
        showRows = 100;
}

// Defaults for the name display mode, the report total and the page heading, each overridden below
// by a request parameter or by the selected view.
String getWhat = "ipaddress";
float tT = 0;
String pHead = "ApplicationIN";
if(request.getParameter("iI") != null)
        iI = request.getParameter("iI");

// A tT value that is not a number makes parseFloat throw, and the exception reaches the catch
// block; the parsed value is later replaced by the total returned from the report query.
if(request.getParameter ("tT") != null)
        tT = Float.parseFloat(request.getParameter("tT"));

if(request.getParameter ("getWhat") != null)
        getWhat = request.getParameter("getWhat");

// showRows from the request wins over the bean-derived default and need not be one of the dropdown
// choices; a non-numeric value throws NumberFormatException.
if(request.getParameter("showRows") != null)
        showRows = Integer.parseInt(request.getParameter("showRows"));


// Group id and name only travel through to links and the menu; groupID must later parse as an int
// for the device menu below.
String groupID = "-1";
String groupName = "";

if (request.getParameter ("groupID") != null)
        groupID = request.getParameter("groupID");

if(request.getParameter ("groupName") != null)
        groupName = request.getParameter("groupName");


// Defaults select the IN flavour of every tab link; the OUT names replace them further down when
// the view is an OUT view.
String app = "ApplicationIN";
String apptab = "ApplicationIN";
String sourcetab = "SourceIN";
String desttab = "DestinationIN";

// showIN is both read from the request and echoed into every tab link, so the IN or OUT choice
// survives navigation between tabs.
String showIN = "true";

if(request.getParameter("showIN") != null)
        showIN = request.getParameter("showIN");

// showIN=false alone switches the default view to ApplicationOUT; an explicit app parameter read
// next still takes precedence.
if(showIN != null && showIN.equals("false"))
{
    app = "ApplicationOUT";
    showIN = "false";
}

if(request.getParameter("app")!=null)
        app = request.getParameter("app");

// The tab targets follow the direction of the view actually chosen, so from SourceOUT the
// Application tab links to ApplicationOUT and the Destination tab to DestinationOUT.
if(app.equalsIgnoreCase("ApplicationOUT") || app.equalsIgnoreCase("SourceOUT") || app.equalsIgnoreCase("DestinationOUT"))
{
        showIN = "false";
        sourcetab = "SourceOUT";
        desttab = "DestinationOUT";
        apptab = "ApplicationOUT";
}

// The header vector for the interface is read by position: index 0 and 1 go into the breadcrumb
// and pie title, and index 2 must hold the link speed as a decimal string in bits per second, or
// parseLong throws.
Vector header = reportDetailsB.getHeaderDetails(iI);
long speed = Long.parseLong((String)header.get(2));
// Column titles for the result table; entry 0 changes with the view below and entry 1 is rewritten
// with the grand total once the query has run.
String[] cHead = {"Application","Traffic","Percentage of total traffic"};

// Picks the heading and first column title from the view name, ignoring case; a view matching none
// of the six, such as ConversationIN, keeps the default heading ApplicationIN and the column title
// Application.
if(app.equalsIgnoreCase("ApplicationIN"))
{
        pHead = "Top Application IN";
}

else if(app.equalsIgnoreCase("ApplicationOUT"))
{
        pHead = "Top Application OUT";
}

else if(app.equalsIgnoreCase("SourceIN"))
{
        cHead[0] = "Source";
        pHead = "Top Source IN";
}

else if(app.equalsIgnoreCase("SourceOUT"))
{
        cHead[0] = "Source";
        pHead = "Top Source OUT";
}

else if(app.equalsIgnoreCase("DestinationIN"))
{
        cHead[0] = "Destination";
        pHead = "Top Destination IN";
}

else if(app.equalsIgnoreCase("DestinationOUT"))
{
        cHead[0] = "Destination";
        pHead = "Top Destination OUT";
}

// This pattern matches the calendar widget's %Y-%m-%d %H:%M input format and the fixed substring
// offsets used when parsing a custom period, so all three must change together.
SimpleDateFormat display = new SimpleDateFormat("yyyy-MM-dd HH:mm");
long startTimeFull = 0;
long endTimeFull = 0;
// The split fields carry Date's encoding in the relative branches (year minus 1900, month from 0)
// but calendar values in the custom branch until the offsets are applied there.
int endingYear=0,endingMonth=0,endingDate=0,endingHour=0,endingMinute=0,startingYear=0,startingMonth=0,startingDate=0,startingHour=0,startingMinute=0;

// a form post takes the period from the request, otherwise it is restored from the session
if(request.getParameter("firstTime") != null && !request.getParameter("loadInOut").equalsIgnoreCase("true"))
{
        // A relative period: setPeriod sent the dropdown's name, and the span is counted back from
        // the current time.
        if (request.getParameter("setPerio") != null && request.getParameter("setPerio").equals("true"))
	{
		Date currentDate = new Date();
		Date startDate = new Date();

		// Without a timeFrame parameter the name stays empty, matches nothing below, and start and
		// end both land on the current minute.
		if(request.getParameter("timeFrame")!=null)
			timeFrame = request.getParameter("timeFrame");

		// Each branch sets the start this many milliseconds before now; the comparisons ignore
		// case, so Daily and daily behave alike.
		if(timeFrame.equalsIgnoreCase("hourly"))
			startDate=new Date(currentDate.getTime()-(3600*1000));

		if(timeFrame.equalsIgnoreCase("Daily"))
			startDate=new Date(currentDate.getTime()-(24*3600*1000));

		// Seven days is 604,800,000 ms, which still fits in an int, so this product needs no long
		// suffix.
		if(timeFrame.equalsIgnoreCase("Weekly") )
			startDate=new Date(currentDate.getTime()-(7*24*3600*1000));

		// Thirty days is 2,592,000,000 ms, above the int maximum of 2,147,483,647; the 30L operand
		// makes Java multiply in long so the value stays positive and exact, and the quarterly
		// case does the same.
		if(timeFrame.equalsIgnoreCase("Monthly") )
			startDate=new Date(currentDate.getTime()-(30L*24*3600*1000));

		if(timeFrame.equalsIgnoreCase("Quarterly"))
			startDate=new Date(currentDate.getTime()-(90L*24*3600*1000));

		// getYear and getMonth return years since 1900 and a zero-based month, the same encoding
		// the Date constructor below expects, so the values go back in without any offset.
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

		// Rebuilding from the split fields drops seconds and milliseconds, so both ends fall on
		// whole minutes; a current time of 10:15:42.500 gives an end of 10:15:00.000 and an hourly
		// start of 09:15:00.000.
		Date sDate = new Date(startingYear,startingMonth, startingDate, startingHour, startingMinute);
		Date eDate = new Date(endingYear, endingMonth, endingDate, endingHour, endingMinute);
		startTimeFull = sDate.getTime();
		endTimeFull = eDate.getTime();

		// Formatting the rounded instants keeps the text boxes consistent with the milliseconds
		// sent to the report query.
		startingTime = display.format(new Date(startTimeFull));
		endingTime = display.format(new Date(endTimeFull));

		// none marks a relative period; together with timeFrame it is what the session branch
		// later uses to recompute the span against the clock.
		customClick = "none";
	}

	else if (request.getParameter("clickedGo") != null && request.getParameter("clickedGo").equalsIgnoreCase("true"))
	{
		// A custom period typed into the From and To boxes, submitted with clickedGo=true; a
		// missing parameter leaves the empty default, and the substring calls then throw.
		if(request.getParameter("startingTime") != null)
			startingTime = request.getParameter("startingTime");

		if(request.getParameter("endingTime") != null)
			endingTime = request.getParameter("endingTime");

		// Fixed offsets for yyyy-MM-dd HH:mm: year 0-4, month 5-7, day 8-10, hour 11-13, minute
		// 14-16; a shorter string throws StringIndexOutOfBoundsException and non-digits throw
		// NumberFormatException.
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

		// Subtracting 1900 and 1 turns calendar values into Date's encoding, so month text 03
		// becomes index 2; out-of-range fields roll over, so minute 75 becomes 15 minutes past the
		// next hour.
		Date sDate = new Date(startingYear - 1900, startingMonth - 1, startingDate, startingHour, startingMinute);
		Date eDate = new Date(endingYear - 1900, endingMonth - 1, endingDate, endingHour, endingMinute);
		startTimeFull = sDate.getTime();
		endTimeFull = eDate.getTime();

		// Re-formatting shows the normalised values, so a rolled-over input comes back corrected
		// in the date boxes.
		startingTime = display.format(new Date(startTimeFull));
		endingTime = display.format(new Date(endTimeFull));

		// timeFrame none with customClick true is the pair the session branch recognises as a
		// fixed custom period to restore unchanged.
		timeFrame = "none";
		customClick = "true";
	}
}


else
{
	// Requests without a form post, or those switched by the IN/OUT radio, take the period from
	// the session; the first visit in a session has no stored dropdown value and is seeded with an
	// hourly period.
	String sessionTimeFrame = (String)session.getAttribute("dropDownValue");
	if(sessionTimeFrame == null)
	{
		timeFrame = "Hourly";
		customClick = "none";
		long sTime = System.currentTimeMillis()- (3600*1000);
		long eTime = System.currentTimeMillis();
		session.setAttribute("dropDownValue", timeFrame);
		session.setAttribute("customClick", customClick);
		session.setAttribute("fromTime", new Long(sTime));
		session.setAttribute("toTime", new Long(eTime));
	}
	// Re-reading after the seeding step lets both first and later visits go through the same
	// checks that follow.
	sessionTimeFrame = (String)session.getAttribute("dropDownValue");
	String sessionCustomClick = (String)session.getAttribute("customClick");
	Long sessionFromTime = (Long)session.getAttribute("fromTime");
	Long sessionToTime = (Long)session.getAttribute("toTime");

	// A stored custom period is restored as fixed milliseconds, with no re-rounding, so the same
	// window is shown on every later visit.
	if(sessionCustomClick != null && sessionCustomClick.equalsIgnoreCase("true") && sessionTimeFrame != null && sessionTimeFrame.equalsIgnoreCase("none"))
	{
		timeFrame = "none";

		customClick = sessionCustomClick;
		clickedGo =  sessionCustomClick;
		// These unboxing calls need fromTime and toTime to be present whenever customClick is
		// true; the end of this method always stores both alongside it.
		startTimeFull = sessionFromTime.longValue();
		endTimeFull = sessionToTime.longValue();
		startingTime = display.format(new Date(startTimeFull));
		endingTime = display.format(new Date(endTimeFull));
	}

	// A stored relative period is recomputed against the current clock, so a Daily view reloaded
	// later moves forward with time instead of staying on the stored instants.
	if(!(sessionTimeFrame == null) && sessionCustomClick != null && sessionCustomClick.equalsIgnoreCase("none"))
	{
		timeFrame = sessionTimeFrame;
		Date currentDate = new Date();
		Date startDate = new Date();
		
		if(timeFrame.equalsIgnoreCase("hourly"))
			startDate=new Date(currentDate.getTime()-(3600*1000));

		if(timeFrame.equalsIgnoreCase("Daily"))
			startDate=new Date(currentDate.getTime()-(24*3600*1000));

		if(timeFrame.equalsIgnoreCase("Weekly") )
			startDate=new Date(currentDate.getTime()-(7*24*3600*1000));

		if(timeFrame.equalsIgnoreCase("Monthly") )
			startDate=new Date(currentDate.getTime()-(30L*24*3600*1000));

		if(timeFrame.equalsIgnoreCase("Quarterly"))
			startDate=new Date(currentDate.getTime()-(90L*24*3600*1000));
		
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

		
		// Same whole-minute rounding as the posted relative branch, so both paths give identical
		// windows for the same moment.
		Date sDate = new Date(startingYear,startingMonth, startingDate, startingHour, startingMinute);
		Date eDate = new Date(endingYear, endingMonth, endingDate, endingHour, endingMinute);
		startTimeFull = sDate.getTime();
		endTimeFull = eDate.getTime();

		startingTime = display.format(new Date(startTimeFull));
		endingTime = display.format(new Date(endTimeFull));

		customClick = "none";
	}
}


// Passed in empty; the rows rendered below are the ones the report call adds to it.
Vector resVect = new Vector();

// The query returns the grand total for the period, which replaces any tT from the request and
// feeds the Others row, the column title and every percentage below.
tT = reportDetailsB.getTopTenResult(app,startTimeFull,endTimeFull,iI,resVect,showRows,getWhat,true);
float subTotal = reportDetailsU.getSubTotal(resVect,0);
// Only a positive shortfall adds a row; with a total of 1000 and a listed subtotal of 800, a row
// holding 200.0 named Others is appended after the top rows.
if(tT-subTotal > 0)
{
        // The difference is stored as text, matching the other rows, because the table loop reads
        // index 0 back with Float.parseFloat.
        String diff = String.valueOf(tT-subTotal);
        Vector vector = new Vector();
        vector.add(0,diff);
        vector.add(1,"Others");
        vector.add(2 ,"Others");
        // Others is put in both the name and the id slot, and the table checks the name to show
        // this row without a details link.
        resVect.add(resVect.size(),vector);
}
// Only the traffic column title changes with the data; getKiloMegaBytes formats the total for
// display.
cHead[1] = "Traffic (Total: "+ reportDetailsU.getKiloMegaBytes(tT) + ")";

// The pie title combines the heading with header entries 1 and 0, for example Top Source IN -
// name[address] when those are the header values.
String pieTitle = pHead + " - " + header.get(1) + "["+header.get(0)+"]";
// The key is the plain concatenation of interface id and view name, so interface 7 in
// ApplicationIN gives 7ApplicationIN; the same key is passed to the enlarge-graph popup so it can
// find this chart's data.
String dataKey = iI+app;
// The returned file name is later appended to the DisplayChart servlet URL to show the pie image.
String pieChartLoc = reportDetailsB.generatePieChartHandler(resVect,dataKey,pieTitle,request.getSession(true));

// Row names, including Others when it was added, become the series list for the application time
// graph.
Vector appNameList = new Vector();
if(resVect != null && resVect.size() > 0)
{
	for(int k=0; k < resVect.size();k++)         //   collect the row names for the application graph
	{
		Vector contentVector = (Vector)resVect.get(k);
		String appName = (String)contentVector.get(1);
		appNameList.add(appName);
	}
}

// The help page and the application graph switch only for application views that returned rows;
// other views keep the hosts help page and no graph file.
String helpFile = "/help/view-traffic/top-hosts.html";
String appGraphName = "";

// graphType picks between volume, speed and percentage graphs; any other value falls through all
// three tab branches below and renders no graph tabs.
String graphOption = "volume";
if(request.getParameter("graphType") != null)
	graphOption = request.getParameter("graphType");

if((app.equalsIgnoreCase("ApplicationIN") || app.equalsIgnoreCase("ApplicationOUT")) && resVect != null && resVect.size() > 0)
{
	helpFile = "/help/view-traffic/top-applications.html";
	// The link speed is passed in so the percentage graph can express traffic as a share of the
	// interface's capacity.
	appGraphName = reportDetailsB.getApplicationGraph(app,appNameList,startTimeFull,endTimeFull,iI,request.getSession(true),graphOption,speed);
}

// Storing the settled period makes the next plain link or radio switch, which sends no firstTime,
// restore the same view through the session branch.
session.setAttribute("dropDownValue",timeFrame);
session.setAttribute("customClick",customClick);
session.setAttribute("fromTime",new Long(startTimeFull));
session.setAttribute("toTime",new Long(endTimeFull));

// The stored dropdown name is echoed into the previousSelection hidden field so the browser-back
// script can reselect it.
String browserBack = escapeHtml((String)session.getAttribute("dropDownValue"));

// values below are written into the page as HTML text; the port popup link takes them as script strings
String appScript = jsString(app);
String iIScript = jsString(iI);
// The script-string copies were taken just above from the raw values; escaping for HTML only
// afterwards keeps entities such as &amp; out of the JavaScript strings.
iI = escapeHtml(iI);
app = escapeHtml(app);
getWhat = escapeHtml(getWhat);
groupID = escapeHtml(groupID);
groupName = escapeHtml(groupName);
graphOption = escapeHtml(graphOption);
timeFrame = escapeHtml(timeFrame);
showIN = escapeHtml(showIN);

            // The form posts to this page with firstTime=false, which marks a form submission, and
            // loadInOut=false, which the radio script turns to true to send the request down the
            // session branch instead.
            out.write("\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\" onLoad=\"javascript:setTimeFrameBack();\">\n<form action=\"application.jsp\" name=\"appPage\" method=\"post\">\n<input type=\"hidden\" name=\"clickedGo\" value=\"\">\n<input type=\"hidden\" name=\"setPerio\" value=\"\">\n<input type=\"hidden\" name=\"firstTime\" value=\"false\">\n<input type=\"hidden\" name=\"loadInOut\" value=\"false\">\n<input type=\"hidden\" name=\"iI\" value=\"");
            out.print(iI);
            out.write("\">\n<input type=\"hidden\" name=\"tT\" value=\"");
            out.print(tT);
            out.write("\">\n<input type=\"hidden\" name=\"app\" value=\"");
            out.print(app);
            out.write("\">\n<input type=\"hidden\" name=\"getWhat\" value=\"");
            out.print(getWhat);
            out.write("\">\n<input type=\"hidden\" name=\"groupID\" value=\"");
            out.print(groupID);
            out.write("\">\n<input type=\"hidden\" name=\"groupName\" value=\"");
            out.print(groupName);
            out.write("\">\n<input type=\"hidden\" name=\"graphType\" value=\"");
            out.print(graphOption);
            out.write("\">\n<input type=\"hidden\" name=\"previousSelection\" value=\"");
            out.print(browserBack);
            out.write("\">\n\n\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n<tr>\n\n\n<td align=\"left\" valign=\"top\">\n\n\t");
            // The header include gets the chosen help page as a URL-encoded parameter; the
            // included output goes into the same writer at this point.
            JspRuntimeLibrary.include(request, response, ("clientHeader.jsp" + (("clientHeader.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("helpFile", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(helpFile), request.getCharacterEncoding())), out, true);
            out.write("\n\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n<tr>\n<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n<tr>\n<td align=\"left\" valign=\"top\" >\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n<tr>\n<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n</tr>\n</table>\n\n<div id=\"devicegroupmenu\" style=\"display:block\">\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n<tr>\n<td class=\"menuCell\">\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\n\t");
// groupID must be an integer string here; -1 marks the All Devices entry as the selected one, and
// anything that does not parse throws into the catch block.
if (Integer.parseInt(groupID) == -1)
                                {
		
            out.write("\n\t\t\t<tr class=\"selectedDevice\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\t\t");

		}
                else
                {

            out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\t\t");

                }	

            out.write("\n\n<!--tr class=\"selectedDevice\">\n<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n<td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"selectedDevice\">All Devices</a></td>\n</tr-->\n\n");

	// Every device group gets a menu row; the one whose id equals groupID is drawn with the
	// selected style, and the rest get hover styling.
	Vector list = doBean.getGroupNames();	
        for (int r = 0; r < list.size(); r++) {
		Group group = (Group)list.get(r);
		int grIDTree = group.getID();
		// Group names go URL-encoded into the link's query string and escaped into the link text.
		String grDisp = escapeHtml(group.getName());
		if (Integer.parseInt(groupID) == grIDTree){
	
            out.write("\n\t\t<tr class=\"selectedDevice\">\n\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t<td width=\"87%\"><a href=\"index.jsp?grID=");
            out.print(grIDTree);
            out.write("&grDisp=");
            out.print(JspRuntimeLibrary.URLEncode(group.getName(), "UTF-8"));
            out.write("\" class=\"menuList\">");
            out.print(grDisp);
            out.write("</a></td>\n\t\t</tr>\n\t\t");

		}
		else 
		{
	
            out.write("\n\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t<td width=\"87%\"><a href=\"index.jsp?grID=");
            out.print(grIDTree);
            out.write("&grDisp=");
            out.print(JspRuntimeLibrary.URLEncode(group.getName(), "UTF-8"));
            out.write("\" class=\"menuList\">");
            out.print(grDisp);
            out.write("</a></td>\n\t\t</tr>\n\t\t");

		}	
		
	}
	
            out.write("\n\t\t</table>\n\t\t</td>\n\t\t</tr>\n\t\t</table>\n\t\t</div></td>\n\t\t</tr>\n\t\t</table>\n\n\n\t\t");
            // The admin tree include is given an empty thisPage value.
            JspRuntimeLibrary.include(request, response, ("adminTree.jsp" + (("adminTree.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("thisPage", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding())), out, true);
            // The breadcrumb shows the group, the two header entries and the current view, with
            // each value escaped before printing.
            out.write("\n\n</td>\n\n\n\n<td colspan=\"2\" align=\"left\" valign=\"top\" height=\"65\">\n\t<table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n\t<tr> \n\t\t<td width=\"50%\" height=\"20\">\n\t\t\t<table style=\"margin-left:3px\"\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr> \n\t\t\t<td nowrap class=\"navigation\"><a href=\"index.jsp?grID=");
            out.print(groupID);
            out.write("&grDisp=");
            out.print(groupName);
            out.write("\">");
            out.print(groupName);
            out.write("</a> --&gt; ");
            out.print(escapeHtml((String)header.get(0)));
            out.write(" --&gt; ");
            out.print(escapeHtml((String)header.get(1)));
            out.write("--&gt;");
            out.print(app);
            // Both report links open in the same named window, so opening one replaces what the
            // other showed there.
            out.write("</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\t\t<td width=\"50%\" align=\"right\" valign=\"middle\">\n\n<table height=\"18\" border=\"0\" align=\"right\" cellpadding=\"0\" cellspacing=\"0\">\n<tr>\n<td width=\"18\" align=\"center\" valign=\"middle\"> <img src=\"../images/report_icon.gif\" width=\"15\" height=\"17\"></td>\n<td width=\"112\" align=\"left\" valign=\"middle\" nowrap><a href=\"customReport.jsp?iI=");
            out.print(iI);
            out.write("\" target=\"newWindow\" class=\"navigation\"\" onclick=\"window.open(this.href, this.target,'scrollbars=yes,resizable=yes,width=950,height=665,top=20,left=30'); return false\">Custom Report</a></td>\n<td width=\"20\" class=\"boldText\"><img src=\"../images/cons_report.gif\" width=\"18\" height=\"16\"></td>\n<td width=\"125\" nowrap align=\"left\" valign=\"middle\"><a href=\"cRep.jsp?iI=");
            out.print(iI);
            out.write("\" target=\"newWindow\" class=\"navigation\"\" onclick=\"window.open(this.href, this.target,'scrollbars=yes,resizable=yes,width=950,height=665,top=20,left=30'); return false\">Consolidated Report</a></td>\n</tr>\n</table>\n\t\t</td>\n\t</tr>\n\t</table>\n");
 // The tab strip follows the current view: its own tab is drawn selected with no link, and the
 // other tabs link to the matching IN or OUT view using the apptab, sourcetab and desttab names
 // chosen earlier.
 if (app.equalsIgnoreCase("ApplicationIN") || app.equalsIgnoreCase("ApplicationOUT"))
		{
	
            // Only the Traffic tab link from the application view carries graphType, so the chosen
            // graph kind goes with it to the traffic page.
            out.write("\n\t\t\t<!-- Application TAB Loadin starts Here  -->\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"tabTopmargin\">\n<tr>\n<td width=\"15\" class=\"tabBorder\">&nbsp;</td>\n<td width=\"98%\" align=\"left\" valign=\"bottom\">\n\t\t\n\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t<tr> \n\t\t<td width=\"76\" class=\"unSelectedTab\"><a href=\"traffic.jsp?iI=");
            out.print(iI);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&graphType=");
            out.print(graphOption);
            out.write("\" class=\"tabLink\" width=\"100%\">Traffic</a></td>\n\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t<td width=\"99\" class=\"selectedTab\" class=\"tabLink\" width=\"100%\">Application</a></td>\n\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t<td width=\"69\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
            out.print(iI);
            out.write("&app=");
            out.print(sourcetab);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&showIN=");
            out.print(showIN);
            out.write("\" class=\"tabLink\" width=\"100%\">Source</a></td>\n\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t<td width=\"92\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
            out.print(iI);
            out.write("&app=");
            out.print(desttab);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&showIN=");
            out.print(showIN);
            out.write("\" class=\"tabLink\" width=\"100%\">Destination</a></td>\n\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t<td width=\"96\"  class=\"unSelectedTab\"><a href=\"conversation.jsp?iI=");
            out.print(iI);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&showIN=");
            out.print(showIN);
            out.write("\" class=\"tabLink\" width=\"100%\">Conversation</a></td>\n\t\t<td width=\"294\" class=\"tabBorder\">&nbsp;</td>\n\t</tr>\n\t</table>\n</td>\n</tr>\n\n\t<!-- Application TAB Loading END Here  -->\n\t\n\t     ");
 }
		else if (app.equalsIgnoreCase("SourceIN") || app.equalsIgnoreCase("SourceOUT"))
		{
	
            out.write("\n\t\t\t<!-- Source TAB Loading starts Here  -->\n\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"tabTopmargin\">\n\t\t\t\t<tr>\n\t\t\t\t<td width=\"15\" class=\"tabBorder\">&nbsp;</td>\n\t\t\t\t<td width=\"98%\" align=\"left\" valign=\"bottom\">\n\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t<td width=\"76\" class=\"unSelectedTab\"><a href=\"traffic.jsp?iI=");
            out.print(iI);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("\" class=\"tabLink\" width=\"100%\">Traffic</a></td>\n\t\t\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t\t\t<td width=\"99\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
            out.print(iI);
            out.write("&app=");
            out.print(apptab);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&showIN=");
            out.print(showIN);
            out.write("\" class=\"tabLink\" width=\"100%\">Application</a></td>\n\t\t\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t\t\t<td width=\"69\" class=\"selectedTab\" class=\"tabLink\" width=\"100%\">Source</a></td>\n\t\t\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t\t\t<td width=\"92\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
            out.print(iI);
            out.write("&app=");
            out.print(desttab);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&showIN=");
            out.print(showIN);
            out.write("\" class=\"tabLink\" width=\"100%\">Destination</a></td>\n\t\t\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t\t\t<td width=\"96\"  class=\"unSelectedTab\"><a href=\"conversation.jsp?iI=");
            out.print(iI);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&showIN=");
            out.print(showIN);
            out.write("\" class=\"tabLink\" width=\"100%\">Conversation</a></td>\n\t\t\t\t<td width=\"294\" class=\"tabBorder\">&nbsp;</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t\t</tr>\n\n\t\t\t<!-- Source TAB Loading END Here  -->\n\n\t     ");

		}

		else if (app.equalsIgnoreCase("DestinationIN") || app.equalsIgnoreCase("DestinationOUT"))
		{
	
            out.write("\n\t\t\t<!-- Destination TAB Loading starts Here  -->\n\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"tabTopmargin\">\n\t\t\t\t<tr>\n\t\t\t\t<td width=\"15\" class=\"tabBorder\">&nbsp;</td>\n\t\t\t\t<td width=\"98%\" align=\"left\" valign=\"bottom\">\n\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t<td width=\"76\" class=\"unSelectedTab\"><a href=\"traffic.jsp?iI=");
            out.print(iI);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("\" class=\"tabLink\" width=\"100%\">Traffic</a></td>\n\t\t\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t\t\t<td width=\"99\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
            out.print(iI);
            out.write("&app=");
            out.print(apptab);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&showIN=");
            out.print(showIN);
            out.write("\" class=\"tabLink\" width=\"100%\">Application</a></td>\n\t\t\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t\t\t<td width=\"69\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
            out.print(iI);
            out.write("&app=");
            out.print(sourcetab);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&showIN=");
            out.print(showIN);
            out.write("\" class=\"tabLink\" width=\"100%\">Source</a></td>\n\t\t\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t\t\t<td width=\"92\" class=\"selectedTab\" class=\"tabLink\" width=\"100%\">Destination</a></td>\n\t\t\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t\t\t<td width=\"96\"  class=\"unSelectedTab\"><a href=\"conversation.jsp?iI=");
            out.print(iI);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&showIN=");
            out.print(showIN);
            out.write("\" class=\"tabLink\" width=\"100%\">Conversation</a></td>\n\t\t\t\t<td width=\"294\" class=\"tabBorder\">&nbsp;</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t</td>\n\t\t\t\t</tr>\n\n\t\t\t<!-- Destination TAB Loading END Here  -->\n\t       ");

		}

            out.write("\n\n</table></td>\n</tr>\n<tr> \n<td width=\"10\" align=\"left\" valign=\"top\" height=\"469\">&nbsp;</td>\n<td align=\"left\" valign=\"top\" style=\"padding-bottom: 10px\" height=\"469\"> \n\n<table width=\"99%\" height=\"35\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\">\n<tr> \n<td align=\"left\" valign=\"middle\">\n\n<TABLE cellSpacing=0 cellPadding=0 width=\"100%\" border=0>\n\t<TBODY>\n\t\t<TR vAlign=center align=middle>\n\t\t<TD width=117 class=\"verSeperator\">\n\t\t\t<table width=\"117\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n\n\n<!-- CheckBox Selection\t-->\n\n");
// The IN/OUT pair is two radio buttons: the current direction is checked, and the other calls
// setRadioSel with the opposite view name, which changes app and re-submits.
if (app.equalsIgnoreCase("ApplicationIN") || app.equalsIgnoreCase("SourceIN") || app.equalsIgnoreCase("DestinationIN")) 
	{
	
            out.write("\n\t\t<tr>\n\t\t<td width=\"45%\">\n\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" checked><span class=\"boldText\">IN</span></td>\n\t\t<td width=\"55%\">\n\t\n\t\t");
 if (app.equalsIgnoreCase("ApplicationIN"))
		{
	
            out.write("\n\t\t\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" onClick=\"javascript:setRadioSel('ApplicationOUT')\"><span class=\"boldText\">OUT</span></td>\n\t\t\t");
 	}
		else if (app.equalsIgnoreCase("SourceIN"))
		{
	
            out.write("\n\t\t\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" onClick=\"javascript:setRadioSel('SourceOUT')\"><span class=\"boldText\">OUT</span></td>\n\t\t\t");
 }
		else if (app.equalsIgnoreCase("DestinationIN"))
		{
	
            out.write("\n\t\t\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" onClick=\"javascript:setRadioSel('DestinationOUT')\"><span class=\"boldText\">OUT</span></td>\n\t\t\t");

		}
	
            out.write("\n\t\t\n\t\t</tr>\n\t");
}
		// Views matching neither the IN nor the OUT list get no radio row at all.
		if (app.equalsIgnoreCase("ApplicationOUT") || app.equalsIgnoreCase("SourceOUT") || app.equalsIgnoreCase("DestinationOUT")) 
		{
	
            out.write("\n\t\t<tr>\n\t\t<td width=\"45%\">\n\t\t\n\t\t");
 if (app.equalsIgnoreCase("ApplicationOUT"))
		{
	
            out.write("\n\t\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" onClick=\"javascript:setRadioSel('ApplicationIN')\"><span class=\"boldText\">IN</span></td>\n\t\t\t");
 	}
		else if (app.equalsIgnoreCase("SourceOUT"))
		{
	
            out.write("\t\t\t\n\t\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" onClick=\"javascript:setRadioSel('SourceIN')\"><span class=\"boldText\">IN</span></td>\n\t\t\t");
 }
		else if (app.equalsIgnoreCase("DestinationOUT"))
		{
	
            out.write("\n\t\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" onClick=\"javascript:setRadioSel('DestinationIN')\"><span class=\"boldText\">IN</span></td>\n\t\t\t");

		}
	
            out.write("\n\t\t\n\t\t<td width=\"55%\">\n\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" checked><span class=\"boldText\">OUT</span></td>\n\t\t</tr>\n\t");
 }

            out.write("\n\n<!-- CheckBox Selection -->\n\n\t\t</table>\n\t\t</TD>\n\t\t<TD width=178 align=\"center\" class=\"verSeperator\">\n\t\t<SELECT class=\"periodBox\" onChange=\"setPeriod()\" name=\"timeFrame\">\n\t\t\n\n\t\t<option ");
// The dropdown match is case-sensitive, so only the exact names Hourly, Daily, Weekly, Monthly and
// Quarterly select an option; timeFrame none for a custom period leaves the browser's first option
// shown.
if (timeFrame != null && timeFrame.equals("Hourly"))
		{	
            out.print("selected");
}	
            out.write("  value=\"Hourly\">Last Hour Report</option>\n\t\t<option ");
if (timeFrame != null && timeFrame.equals("Daily"))
		{
	
            out.print("selected");
}	
            out.write("  value=\"Daily\">Last Day Report </option>\n\t\t<option ");
if (timeFrame != null && timeFrame.equals("Weekly"))
		{
            out.print("selected");
}	
            out.write(" value=\"Weekly\">Last Week Report </option>\n\t\t<option ");
if (timeFrame != null && timeFrame.equals("Monthly"))
		{
	
            out.print("selected");

		}
	
            out.write(" value=\"Monthly\">Last Month Report</option>\n\t\t<option ");
if (timeFrame != null && timeFrame.equals("Quarterly"))
		{
	
            out.print("selected");

		}	
            // The date boxes carry the formatted period so a re-submit with clickedGo parses the
            // same window back.
            out.write(" value=\"Quarterly\">Last Quarter Report</option>\n\n\t\t</SELECT>\n\t\t</TD>\n\n\t\t<TD align=right width=171><SPAN class=boldText>From:</SPAN> <INPUT class=dateBox id=start value=\"");
            out.print(startingTime);
            out.write("\" name=startingTime> </TD>\n\t\t<TD align=left width=24><A href=\"#\"><IMG  id=startTrigger title=\"Date selector\" style=\"MARGIN-LEFT: 5px\" height=15 src=\"../images/calendar.gif\" width=16 border=0></A></TD>\n\t\t\t<SCRIPT type=text/javascript>\n\t\t\t\tCalendar.setup({\n\t\t\t\tinputField     :    \"start\",               // id of the input field\n\t\t\t\tifFormat       :    \"%Y-%m-%d %H:%M\",      // format of the input field  %Y-%m-%d %H:%M\n\t\t\t\tshowsTime      :    true,\n\t\t\t\tbutton         :    \"startTrigger\",        // trigger for the calendar (button ID)\n\t\t\t\ttimeFormat     :    \"24\",\n\t\t\t\talign          :    \"Tl\",                  // alignment (defaults to \"Bl\")\n\t\t\t\tsingleClick    :    true\n\t\t\t\t});\n\t\t\t</SCRIPT>\n\n\t\t<TD align=right width=147><SPAN class=boldText>To:</SPAN> <INPUT class=dateBox id=end value=\"");
            out.print(endingTime);
            out.write("\" name=endingTime> </TD>\n\t\t<TD align=left width=36><A href=\"#\"><IMG id=endTrigger title=\"Date selector\" style=\"MARGIN-LEFT: 5px\" height=15 src=\"../images/calendar.gif\" width=16 border=0></A></TD>\n\t\t\t<SCRIPT type=text/javascript>\n\t\t\t\tCalendar.setup({\n\t\t\t\tinputField     :    \"end\",                // id of the input field\n\t\t\t\tifFormat       :    \"%Y-%m-%d %H:%M\",     // format of the input field\n\t\t\t\tshowsTime      :    true,\n\t\t\t\tbutton         :    \"endTrigger\",         // trigger for the calendar (button ID)\n\t\t\t\ttimeFormat     :    \"24\",\n\t\t\t\talign          :    \"Tl\",                 // alignment (defaults to \"Bl\")\n\t\t\t\tsingleClick    :    true\n\t\t\t\t});\n\t\t\t</SCRIPT>\n\t\t<TD vAlign=center align=middle width=109>\n\t\t\t<INPUT class=buttonStyle onclick=\"return validateDateValues('appPage');\" readOnly type=submit value=\"Show Report\">\n\t\t</TD>\n\t</TR>\n</TBODY>\n</TABLE>\n\n\n</td>\n</tr>\n</table>\n\n<table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\" >\n<tr>\n");
// The heading text is the page heading followed by the word Report.
String reportHeading = pHead + " Report";
            out.write("\n<td width=\"");
            out.print(reportHeading);
            out.write("\" valign=\"bottom\">");
            out.print(reportHeading);
            out.write("</td>\n</tr>\n</table>\n\n\n\n<!-- Application Distribution Graph -->\n");
		 // The graph section appears only for application views with rows, which is the same
		 // condition under which the graph file was produced.
		 if((app.equalsIgnoreCase("ApplicationIN") || app.equalsIgnoreCase("ApplicationOUT")) && resVect != null && resVect.size() > 0)
		{

            out.write("\n\n<table width=\"93%\" border=\"0\" align=\"center\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin-top:10px\">\n<tr>\n<td align=\"left\" valign=\"top\" class=\"greyBox\" style=\"background-color:#FFFFFF\">\n        <table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n        <tr>\n        <td height=\"23\">\n\n        <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\" style=\"background-color:#efefef\" class=\"graphTabBotmBorder\">\n        <tr>\n        <td width=\"62%\" align=\"Center\" class=\"themeBoldText\">&nbsp;</td>\n        <td width=\"38%\" height=\"19\" align=\"right\" class=\"themeBoldText\">Start Time:&nbsp;<span class=\"normalText\">");
            out.print(startingTime);
            out.write("&nbsp;</span></td>\n        </tr>\n        <tr>\n        <td align=\"left\" valign=\"bottom\" class=\"themeBoldText\">\n                <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n                <tr>\n\n");
 // The selected graph kind is drawn as a plain tab and the other two as links that reload this
 // page with a new graphType and the current view, interface, rows and group.
 if (graphOption.equalsIgnoreCase("volume")){
            out.write("\n                <td width=\"12%\" height=\"20\">\n                        <table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                        <td width=\"36\" height=\"20\" class=\"selectedTabLft\">&nbsp;</td>\n                        <td width=\"59\" class=\"selectedTabBg\" >Volume</td>\n                        <td width=\"15\" class=\"selectedTabRgt\">&nbsp;</td>\n                        </tr>\n                        </table>\n                </td>\n                <td width=\"1%\">\n                        <table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                        <td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n                        <td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"application.jsp?app=");
            out.print(app);
            out.write("&iI=");
            out.print(iI);
            out.write("&stFull=");
            // These links send no firstTime, so on the reloaded page the period is restored from
            // the session values stored above rather than from stFull and edFull.
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("&getWhat=");
            out.print(getWhat);
            out.write("&showRows=");
            out.print(showRows);
            out.write("&timeFrame=");
            out.print(timeFrame);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&graphType=speed\" class=\"graphUnselLink\" >Speed</a></div></td>\n                        <td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n                        </tr>\n                        </table>\n                </td>\n                <td width=\"87%\">\n                        <table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                        <td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n                        <td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"application.jsp?app=");
            out.print(app);
            out.write("&iI=");
            out.print(iI);
            out.write("&stFull=");
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("&getWhat=");
            out.print(getWhat);
            out.write("&showRows=");
            out.print(showRows);
            out.write("&timeFrame=");
            out.print(timeFrame);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&graphType=percentage\" class=\"graphUnselLink\" >Utilization</a></div></td>\n                        <td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n                        </tr>\n                        </table>\n                </td>\n\n        ");
}else 	
        if (graphOption.equalsIgnoreCase("speed")){
            out.write("\n                <td width=\"12%\" height=\"20\">\n                        <table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                        <td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n                        <td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"application.jsp?app=");
            out.print(app);
            out.write("&iI=");
            out.print(iI);
            out.write("&stFull=");
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("&getWhat=");
            out.print(getWhat);
            out.write("&showRows=");
            out.print(showRows);
            out.write("&timeFrame=");
            out.print(timeFrame);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&graphType=volume\" class=\"graphUnselLink\" >Volume</a></div></td>\n                        <td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n                        </tr>\n                        </table>\n                </td>\n                <td width=\"1%\">\n                        <table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                        <td width=\"36\" height=\"20\" class=\"selectedTabLft\">&nbsp;</td>\n                        <td width=\"59\" class=\"selectedTabBg\">Speed</td>\n                        <td width=\"15\" class=\"selectedTabRgt\">&nbsp;</td>\n                        </tr>\n                        </table>\n                </td>\n                <td width=\"87%\">\n                        <table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                        <td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n                        <td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"application.jsp?app=");
            out.print(app);
            out.write("&iI=");
            out.print(iI);
            out.write("&stFull=");
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("&getWhat=");
            out.print(getWhat);
            out.write("&showRows=");
            out.print(showRows);
            out.write("&timeFrame=");
            out.print(timeFrame);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&graphType=percentage\" class=\"graphUnselLink\" >Utilization</a></div></td>\n                        <td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n                        </tr>\n                        </table>\n                </td>\n\n        ");
}else 	
        if (graphOption.equalsIgnoreCase("percentage")){
            out.write("\n                <td width=\"12%\" height=\"20\">\n                        <table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                        <td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n                        <td width=\"59\" class=\"unselectedTabBg\" ><div align=\"center\"><a href=\"application.jsp?app=");
            out.print(app);
            out.write("&iI=");
            out.print(iI);
            out.write("&stFull=");
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("&getWhat=");
            out.print(getWhat);
            out.write("&showRows=");
            out.print(showRows);
            out.write("&timeFrame=");
            out.print(timeFrame);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&graphType=volume\" class=\"graphUnselLink\" >Volume</a></div></td>\n                        <td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n                        </tr>\n                        </table>\n                </td>\n                <td width=\"1%\">\n                        <table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                        <td width=\"36\" height=\"20\" class=\"unselectedTabLft\">&nbsp;</td>\n                        <td width=\"59\" class=\"unselectedTabBg\"><div align=\"center\"><a href=\"application.jsp?app=");
            out.print(app);
            out.write("&iI=");
            out.print(iI);
            out.write("&stFull=");
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("&getWhat=");
            out.print(getWhat);
            out.write("&showRows=");
            out.print(showRows);
            out.write("&timeFrame=");
            out.print(timeFrame);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("&graphType=speed\" class=\"graphUnselLink\" >Speed</a></div></td>\n                        <td width=\"15\" class=\"unselectedTabRgt\">&nbsp;</td>\n                        </tr>\n                        </table>\n                </td>\n                <td width=\"87%\">\n                        <table width=\"110\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                        <td width=\"36\" height=\"20\" class=\"selectedTabLft\">&nbsp;</td>\n                        <td width=\"59\" class=\"selectedTabBg\">Utilization</td>\n                        <td width=\"15\" class=\"selectedTabRgt\">&nbsp;</td>\n                        </tr>\n                        </table>\n                </td>\n        ");
}

            out.write("\n\n                </tr>\n                </table>\n        </td>\n        <td height=\"20\" class=\"themeBoldText\" align=\"right\">End Time:&nbsp;<span class=\"normalText\">");
            out.print(endingTime);
            out.write("&nbsp;</span></td>\n        </tr>\n        </table>\n</td>\n</tr>\n\n        ");

                // The graph image is served through the DisplayChart servlet under this
                // application's context path, keyed by the file name returned earlier.
                String showAppGraph = request.getContextPath()+"/servlet/DisplayChart?filename="+appGraphName;

            out.write("\n<tr>\n<td align=\"center\" valign=\"top\"><img src=\"");
            out.print(showAppGraph);
            out.write("\"></td>\n</tr>\n");
 // The footnote states the link speed taken from header index 2, which is the basis of the
 // utilization percentages.
 if (graphOption.equalsIgnoreCase("percentage")) {
            out.write("\n        <tr>\n        <td align=\"center\" valign=\"middle\" class=\"normalText\">* Utilization is calculated with Link speed of ");
            out.print(speed);
            out.write(" bits / sec</td>\n        </tr>\n        ");
} 
            out.write("\n\n\n\n</td>\n</tr>\n</table>\n\n</td>\n</tr>\n</table>\n\n");
} 
            out.write("\n\n\n<!-- Application Distribution Graph -->\n\n\n\n\n\n<table width=\"93%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\" style=\"margin-top:10px\" align=\"center\" >\n<tr> \n\n");
// The name-mode toggle only applies to source and destination views; it flips getWhat between
// ipaddress and dnsname, and other views get an empty cell instead.
if (resVect != null && resVect.size() > 0) {
			if((app.equalsIgnoreCase("SourceIN") || app.equalsIgnoreCase("SourceOUT") || app.equalsIgnoreCase("DestinationIN") || app.equalsIgnoreCase("DestinationOUT")) && getWhat.equalsIgnoreCase("dnsname"))
			{
	
            out.write("\n\t\t<td width=\"20%\" height=\"25\" align=\"left\" valign=\"middle\" style=\"padding:3px; border-top:solid 1px #FFFFFF;border-left:solid 1px #FFFFFF\" ><A class=boldlink href=\"application.jsp?app=");
            out.print(app);
            out.write("&iI=");
            out.print(iI);
            out.write("&stFull=");
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("&getWhat=ipaddress&showRows=");
            out.print(showRows);
            out.write("&timeFrame=");
            out.print(timeFrame);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("\"><span class=\"themeBoldText\">Show IP</span></A></td>\n\t\t");
	
			}
			else if((app.equalsIgnoreCase("SourceIN") || app.equalsIgnoreCase("SourceOUT") || app.equalsIgnoreCase("DestinationIN") || app.equalsIgnoreCase("DestinationOUT")) && getWhat.equalsIgnoreCase("ipaddress"))
			{
	
            out.write("\n\t\t<td width=\"20%\" height=\"25\" align=\"left\" valign=\"middle\" style=\"padding:3px; border-top:solid 1px #FFFFFF;border-left:solid 1px #FFFFFF\" ><A class=boldlink href=\"application.jsp?app=");
            out.print(app);
            out.write("&iI=");
            out.print(iI);
            out.write("&stFull=");
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("&getWhat=dnsname&showRows=");
            out.print(showRows);
            out.write("&timeFrame=");
            out.print(timeFrame);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("\"><span class=\"themeBoldText\">Resolve DNS</span></A></td>\n\t\t");

			}
			else
			{
	
            out.write("\n\t\t\t<td width=\"20%\" height=\"25\" align=\"left\" valign=\"middle\" style=\"padding:3px; border-top:solid 1px #FFFFFF;border-left:solid 1px #FFFFFF\" >&nbsp;</td>\n\t\t");

			}
		} 
	
            // Changing the dropdown calls submitPage, which posts the form with clickedGo=true.
            out.write("\n\n\n<td align=\"right\" valign=\"middle\" bgcolor=\"#efefef\"><span class=\"boldText\">Show</span>\n\t\t<select onChange=\"submitPage()\" name=\"showRows\" class=\"searchBox\">\n\t\t");
// The preselected option is the one equal to showRows; a showRows outside the list leaves none
// marked.
for(int r=0;r< allRows.length;r++)	
		{
	
            out.write("\n\t\t<option value=\"");
            out.print(allRows[r]);
            out.write("\" ");
if (showRows == allRows[r])	
			{
	
            out.write("selected");
}	
            out.write(">Top ");
            out.print(allRows[r]);
            out.write(" Results</option>\n            ");
	
		}
	
            out.write("\n\t\t</select>\n</td>\n\n<tr align=\"left\" valign=\"top\">\n<td colspan=\"2\">\n        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t<tr>\n\t\t");
// The first and third titles span two columns each, matching the row layout below, where the name
// cell and the bar-chart cell take the extra width.
for (int j=0; j< cHead.length; j++)
		{
			if(j==0)
			{
	
            out.write("\n\t\t\t\t\t<td colspan=\"2\" width=\"30%\" nowrap class=\"themeTitleCell\">");
            out.print(cHead[j]);
            out.write("</td>\n\t\t\t\t");
	
			}
			 else if(j==2)
			{
	
            out.write("\n\t\t\t\t\t<td colspan=\"2\" width=\"40%\" nowrap class=\"themeTitleCell\" style=\"border-right:1px solid #FFFFFF\">");
            out.print(cHead[j]);
            out.write("</td>\n\t\t\t\t");
	
			}
			else
			{
	
            out.write("\n\t\t\t\t\t<td nowrap width=\"30%\" class=\"themeTitleCell\">");
            out.print(cHead[j]);
            out.write("</td>\n\t\t\t\t");
	
			}
		}
	
            out.write("\n\t\t</tr>\n\n");
// Rows alternate oddRow and evenRow by position counted from 1, so the first row is odd.
if (resVect != null && resVect.size() > 0) 
		{
	int rowNO = 0;
	String rowClass = "";
        for (int k=0; k < resVect.size(); k++) {
	rowNO++;
	if (rowNO%2!=0)
		 rowClass = "oddRow";
	else
		rowClass = "evenRow";

	Vector contentVec = (Vector)resVect.get(k); 
	String entityName = (String)contentVec.get(1); 
	String entity = escapeHtml(entityName);
	// Index 0 is parsed as a float because it holds the traffic as text, including the Others
	// row's formatted difference.
	float traff = Float.parseFloat((String)contentVec.get(0)); 
	String srcDstID = (String)contentVec.get(2);
	// Share of the grand total rounded to a whole percent, for example 250 of 1000 gives 25; float
	// division by a zero total does not throw, and 0 over 0 gives NaN, which Math.round turns into
	// 0.
	int utilize = Math.round((traff*100)/tT);
	String bCol = "#FF0000";

	// Bar colour by share: 75 and above keep the red default, 50 to 74 magenta, 25 to 49 orange,
	// and below 25 green, so 25 falls in the orange band.
	if(utilize < 75 && utilize >= 50)
	 bCol = "#FF00FF";
	else if(utilize < 50 && utilize >= 25)
	 bCol = "#FF9933";
	else if(utilize < 25)
		bCol = "#00FF00";
	
            out.write("\n\t\t\t\t<tr>\n\t\t\t\t");
 // Application rows link to details using the displayed name, while source and destination rows
 // use the id from index 2 as entity and the name as entity1.
 if(app != null && (app.equalsIgnoreCase("ApplicationIN") || app.equalsIgnoreCase("ApplicationOUT")))
			{ 
				// Rows named Others are drawn without a details link, since they stand for the
				// remainder rather than one entry.
				if(!entity.equalsIgnoreCase("Others")) {
	
            out.write("\n\t\t\t\t\t\t<td nowrap colspan=\"2\" class=\"");
            out.print(rowClass);
            out.write("\"><a href=\"conDetail.jsp?entity=");
            out.print(entity);
            out.write("&entity1=");
            out.print(entity);
            out.write("&app=");
            out.print(app);
            out.write("&iI=");
            out.print(iI);
            out.write("&stFull=");
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("\" class=\"FontBlackLink\" title=\"View Details\">");
            out.print(entity);
            out.write("</a>\n\t\t\t\t\t     ");
 } else {
	
            out.write("\n\t\t\t\t\t\t<td nowrap colspan=\"2\" class=\"");
            out.print(rowClass);
            out.write("\">");
            out.print(entity);
            out.write("\n\t\t\t\t\t    ");
 } 
	
 // The ports popup link appears only for application rows whose id field is exactly -1.
 if(srcDstID != null && !(srcDstID.equals("-338")) && srcDstID.equals("-1"))
					{	
	
            out.write("\n\t\t\t\t\t\t&nbsp<a href=\"javascript:NewWindow('showPorts.jsp?entity=");
            // Raw values are script-escaped here because they sit inside a single-quoted string in
            // a javascript: href; the HTML-escaped copies would carry entities into the script.
            out.print(jsString(entityName));
            out.write("&app=");
            out.print(appScript);
            out.write("&iI=");
            out.print(iIScript);
            out.write("&stFull=");
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("','showPorts','600','400','no','center','100','100')\"><img src=\"../images/switchPort.gif\" width=\"16\" height=\"16\" hspace=\"3\" align=\"absmiddle\" border=\"0\"  title=\"Show Ports\"></a>\n\t\t\t\t\t     ");
}
	
            out.write("\n\n\t\t\t\t\t</td>\n\t\t\t     ");
 }else{ 
	if(!entity.equalsIgnoreCase("Others")) {
            out.write("\n\t\t\t\t\t\t<td nowrap colspan=\"2\" class=\"");
            out.print(rowClass);
            out.write("\"><a href=\"conDetail.jsp?entity=");
            // The id goes through escapeHtml at print time because, unlike the name, it had not
            // been escaped earlier.
            out.print(escapeHtml(srcDstID));
            out.write("&entity1=");
            out.print(entity);
            out.write("&app=");
            out.print(app);
            out.write("&iI=");
            out.print(iI);
            out.write("&stFull=");
            out.print(startTimeFull);
            out.write("&edFull=");
            out.print(endTimeFull);
            out.write("&groupID=");
            out.print(groupID);
            out.write("&groupName=");
            out.print(groupName);
            out.write("\" class=\"FontBlackLink\" title=\"View Details\">");
            out.print(entity);
            out.write("</a></td>\n\t\t\t\t\t     ");
 } else {
	
            out.write("\n\t\t\t\t\t\t<td nowrap colspan=\"2\" class=\"");
            out.print(rowClass);
            out.write("\">");
            out.print(entity);
            out.write("</td>\n\t\t\t\t\t     ");
 } 
				}
	
            out.write("\t\t\n\t\t\t\t\t<td nowrap class=\"");
            out.print(rowClass);
            out.write("\">");
            out.print(reportDetailsU.getKiloMegaBytes(traff));
            out.write("</td>\n\t\t\t\t");
 // A share that rounds to zero is shown as <1%; for example 4 of 1000 is 0.4, which rounds to 0.
 if(utilize == 0) { 
	
            out.write("\n\t\t\t\t\t\t<td width=\"20\" nowrap class=\"");
            out.print(rowClass);
            out.write("\">&lt;1%</td>\n\t\t\t\t\t");
	} else { 
	
            out.write("\n\t\t\t\t\t\t<td width=\"20\" nowrap class=\"");
            out.print(rowClass);
            out.write("\">");
            out.print(utilize);
            out.write("%</td>\n\t\t\t\t\t");
} 
	
            out.write("\n\n\n\t\t\t\t\t<td width=\"190\" class=\"");
            out.print(rowClass);
            out.write("\">\n\t\t\t\t\t\t<table width=\"180\" bgcolor=\"#FFFFFF\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"greyBorder\">\n\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td>\n\t\t\t\t\t\t\t<table width=\"");
            // The bar's inner table is utilize percent wide inside a 180-pixel frame, so 25 fills
            // a quarter of it.
            out.print(utilize);
            out.write("%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t<td bgcolor=\"");
            out.print(bCol);
            out.write("\"><img src=\"../images/trans.gif\" width=\"1\" height=\"10\"></td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t</table>\n\t\t\t\t\t</td>\n\t\t\t\t\t\n\t\t\t\t\t</tr>\n\t\t\t");

		}

	} else  { 
	
            // With no rows the table shows one message row instead of data.
            out.write("\n\t\t\t<tr class=\"oddRow\">\n\t\t\t<td align=\"center\" height=\"30\"  colspan=\"4\" valign=\"middle\" nowrap style=\"solid #DEDCDD;font-family: Arial, Helvetica, sans-serif;   font-size: 12px; font-weight: bold; color: #EA661E;\">No results to display</td>\n\t\t\t</tr>\n\t\t");
} 
	
            out.write("\n\n</table></td>\n</tr>\n</table>\n<table width=\"93%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top:10px\" class=\"greyBox\" align=\"center\">\n<tr align=\"left\" valign=\"middle\"> \n<td colspan=\"3\" class=\"themeTitleCell\">Top Traffic - ");
            out.print(app);
            out.write("</td>\n</tr>\n\n<tr> \n\n<td width=\"471\" height=\"25\" align=\"right\" valign=\"middle\" class=\"themeBoldText\">");
            out.print(escapeHtml((String)header.get(1)));
            out.write(" [");
            out.print(escapeHtml((String)header.get(0)));
            // The enlarge link opens pieChart.jsp in a popup with the same data key passed to the
            // pie chart handler, plus the title, both script-escaped.
            out.write("]&nbsp;</td>\n\n<td width=\"278\" align=\"left\" valign=\"middle\" class=\"themeBoldText\"><a href=\"javascript:NewWindow('pieChart.jsp?dataKey=");
            out.print(jsString(dataKey));
            out.write("&pieTitle=");
            out.print(jsString(pieTitle));
            out.write("&show=png','pieChart','570','597','no','center','50','50')\" title=\"Enlarge Graph\"><img src=\"../images/zoom.png\" width=\"22\" border=\"0\" height=\"21\"></a></td>\n<!-- removed pdf image code was here -->\n</tr>\n\n<tr> \n\t<td style=\"border-right:solid 1px #FFFFFF\" colspan=\"3\" align=\"center\" valign=\"top\">\n\t");
// The small pie image comes through the same DisplayChart servlet, named by the location returned
// from the pie chart handler.
String showGraphName = request.getContextPath()+"/servlet/DisplayChart?filename="+pieChartLoc; 
            out.write("\n\t\t<img src=\"");
            out.print(showGraphName);
            out.write("\" width=\"260\" height=\"260\">\n\t</td>\n</tr>\n\n</table></td>\n</tr>\n</table>\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n<tr>\n<td align=\"right\">Copyright &copy; 2004 Example Vendor</td>\n</tr>\n</table></td>\n</tr>\n</table>\n</form>\n</body>\n</html>\n");
        } catch (Throwable t) {
            // SkipPageException only ends processing, so it is passed over; every other Throwable
            // goes to the page context's exception handling.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                // Clearing the buffer drops half-written HTML so the error handling starts from an
                // empty response body where the buffer allows it.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on both normal and failed paths so the page context always goes back to the
            // factory that supplied it.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}

/*
 * Renders the top-conversations report for one interface, given by the iI request parameter. Each
 * request first finds or creates four session-scoped helper beans. It forwards to index.jsp when
 * the interface check fails. Otherwise it resolves a time window from the request or from the
 * period stored in the session, and fetches rows through ReportDetailsBean.getConversation. It
 * then writes the form, the device-group menu, the tabs, the result table and the pie-chart
 * images. The session attributes dropDownValue, customClick, fromTime and toTime are written near
 * the end of each render and read at the start of the next, so the chosen period survives in-page
 * resubmits and the browser Back button.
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
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class conversation_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Holds the single included page, so the JSP container can tell when this page must be reloaded
   * because that include changed.
   */
  private static Vector _jspx_dependants = new Vector(1);
  static {
    _jspx_dependants.add("/jspui/SecurityCheck.jsp");
  }

  /**
   * Returns the shared static vector itself, not a copy, so callers see the same list for every
   * instance.
   */
  public List getDependants() {
    return _jspx_dependants;
  }

  // Escapes HTML special characters so request values can be written into the page safely.
  private static String escapeHtml(String value) {
    // A null input yields null, which JspWriter.print then writes as the text "null".
    if (value == null) {
      return null;
    }
    // The buffer starts at the input length and grows when an entity replaces a single character;
    // for example "a<b" becomes "a&lt;b", which is six characters long.
    StringBuffer escaped = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '&': escaped.append("&amp;"); break;
        case '"': escaped.append("&quot;"); break;
        // Escaping the single quote as well keeps the value intact inside attributes quoted with
        // either kind of quote.
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  // Escapes a value for use inside a JavaScript string literal.
  private static String escapeJavaScript(String value) {
    // A null input passes straight through as null, the same as in escapeHtml.
    if (value == null) {
      return null;
    }
    StringBuffer escaped = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
        escaped.append(c);
      } else {
        // A Java char is one UTF-16 code unit, so its hex form is one to four digits; for example
        // '/' gives "2f".
        String hex = Integer.toHexString(c);
        escaped.append("\\u");
        for (int p = hex.length(); p < 4; p++) {
          escaped.append('0');
        }
        escaped.append(hex);
      }
    }
    return escaped.toString();
  }

  /**
   * Handles each request for the page: bean setup and access check, then period resolution and
   * data fetch, then HTML output. All of it runs inside one try so that any failure reaches the
   * page-exception handling at the end.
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
      // The arguments ask for no error page URL, a session that must exist, an 8192-character
      // buffer and autoflush. Because a session is required, the session used in the synchronized
      // blocks below is never null.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n");
      ReportDetailsBean reportDetailsB = null;
      // Locking on the session makes the lookup and the creation of the bean atomic, so two
      // concurrent requests in one session can't each store their own instance. The other three
      // beans use the same pattern.
      synchronized (session) {
        reportDetailsB = (ReportDetailsBean) _jspx_page_context.getAttribute("reportDetailsB", PageContext.SESSION_SCOPE);
        if (reportDetailsB == null){
          reportDetailsB = new ReportDetailsBean();
          // The bean is stored in session scope under its variable name, so later requests and
          // other pages that use the same name share this instance.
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
      out.write('\n');
      InterfaceAuth ifAuth = null;
      synchronized (session) {
        ifAuth = (InterfaceAuth) _jspx_page_context.getAttribute("ifAuth", PageContext.SESSION_SCOPE);
        if (ifAuth == null){
          ifAuth = new InterfaceAuth();
          _jspx_page_context.setAttribute("ifAuth", ifAuth, PageContext.SESSION_SCOPE);
        }
      }
      out.write("\n\n<html>\n");

        // Asks the session's InterfaceAuth whether the requested interface is allowed; iI may be
        // null when the parameter is absent.
        boolean auth = ifAuth.isInterfaceAuthenticated(request.getParameter("iI"));
        // A request is turned away only when both tests fail: the interface is not authenticated
        // and the user lacks the licenseManage role.
        if(!auth && !request.isUserInRole("licenseManage")){

          // Called with the same iI value before leaving the page; the page itself does nothing
          // further with the result.
          ifAuth.updateInterfaceList(request.getParameter("iI"));

      out.write("\n\t\t");
      // Forwards to index.jsp with a messages parameter encoded in the request's character
      // encoding. The forward replaces the output buffered so far, which is why nothing above may
      // be flushed first. The return that follows stops all further rendering.
      _jspx_page_context.forward("index.jsp" + "?" + JspRuntimeLibrary.URLEncode("messages", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("User deleted", request.getCharacterEncoding()));
      return;
     }

      out.write("\n\n</html>");
      out.write("\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/calendar-win2k-cold-1.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/CreamyBlue.css\" rel=\"stylesheet\" type=\"text/css\">\n\n<script language=\"javascript\" src=\"../script/Popup.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar-en.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar-setup.js\"></script>\n<script type=\"text/javascript\" src=\"../script/datePatternCheck.js\"></script>\n</head>\n\n<script>\n\n//This is to load the Radio button selection\nfunction setRadioSel(radioINOut)\n{\t\n\tdocument.conPage.app.value = radioINOut;\n\tdocument.conPage.loadInOut.value = \"true\";\n\tdocument.conPage.submit();\n}\n\n//This is to set the time for dropdown selection\nfunction setPeriod()\n{\n\tdocument.conPage.setPerio.value=\"true\";\n\tdocument.conPage.submit();\n}\n\n//This is to show the previously selected dropdown when you click the Browser back botton\nfunction setTimeFrameBack()\n{\n\tvar obj=document.conPage.timeFrame;\n\tfor(i=0;i<obj.options.length;i++)\n\t{\n\t\tif(obj.options[i].value == document.conPage.previousSelection.value)\n\t\t{\n\t\t\tobj.options[i].selected = true;\n\t\t\tbreak;\n\t\t}\n\t}\n}\n\n//This is to handle the dropdown selection of Top10, 25, 50 options\nfunction submitPage()\n{\n    //document.conPage.clickedGo.value=\"true\";\n\tdocument.conPage.loadInOut.value = \"true\";\n\tdocument.conPage.submit();\n}\t\t\n\n</script>\n\n\n");

    // Defaults for the period and view state; every one of these can be replaced by request
    // parameters or session values below.
    String customClick ="";								
	String timeFrame ="";
	String clickedGo = "";
	String startingTime = "";
	String endingTime = "";
	String iI = "";
	long stFull = 0;
	long edFull = 0;
	// Chooses how hosts are shown: "ipaddress" by default, or "dnsname", which the toggle link
	// sets.
	String getWhat = "ipaddress";
	String grp = "";
	// Never changes in this page; it is only echoed into the IP/DNS toggle links.
	String cF = "true";
	// Options for the Show select and the preselected count. These defaults apply whenever the
	// report row count is anything other than 25, 50 or 100.
	int[] allRows = {5,10};
	int showRows = 10;
	// The three branches below tie the offered options to the configured count; for example, a
	// count of 50 preselects 50 and offers 5, 10, 25 and 50.
	int rowC = reportDetailsU.getRowCount();
	//With a report row count of 25, the Show Results list offers 5, 10 and 25 records.
	if ( rowC == 25 )
	{
		allRows = new int[]{5,10,25};
		showRows = 25;
	}
	//With a report row count of 50, the Show Results list offers 5, 10, 25 and 50 records.
	else if ( rowC == 50 )
	{
		allRows = new int[]{5,10,25,50};
		showRows = 50;
	}
	//With a report row count of 100, the Show Results list offers 10, 25, 50 and 100 records.
	else if ( rowC == 100 )
	{
		allRows = new int[]{10,25,50,100};
		showRows = 100;
        }

        if(request.getParameter("iI") != null)
        {
        	iI = request.getParameter("iI");
        }
	// A non-numeric stFull or edFull throws NumberFormatException, which reaches the outer catch
	// and is handed to the page-exception handling.
	if(request.getParameter("stFull") != null)
	{
		stFull = Long.parseLong(request.getParameter("stFull"));
	}
	if(request.getParameter("edFull") != null)
	{
		edFull = Long.parseLong(request.getParameter("edFull"));
	}
	if(request.getParameter("getWhat") != null)
	{
		getWhat = request.getParameter("getWhat");
	}
	if(request.getParameter("grp") != null)
	{
		grp = request.getParameter("grp");
	}
	// An explicit showRows overrides the count-derived default; if it is not among allRows, the
	// Show select marks no option as selected.
	if(request.getParameter("showRows") != null)
	{
		showRows = Integer.parseInt(request.getParameter("showRows"));
	}
	
	//Used in Breadcrumb creation, to get the Router list for a particular Device Group
	String groupID = "-1";
	// Carried through to the breadcrumb, the tab links and the hidden form field; it is escaped
	// wherever it is written out.
	String groupName = "";
	if(request.getParameter("groupID") != null)
        {
        	groupID = request.getParameter("groupID");
        }
	if(request.getParameter("groupName") != null)
        {
        	groupName = request.getParameter("groupName");
        }
	// Starts in the IN direction; the conversation, application, source and destination tab names
	// are all switched together further down.
	String app = "ConversationIN";
	String apptab = "ApplicationIN";
	String sourcetab = "SourceIN";
	String desttab = "DestinationIN";
	String showIN = "true";
	if(request.getParameter("showIN") != null)
        {
                showIN = request.getParameter("showIN");
        }
	// showIN=false selects the OUT conversation report, but it is applied before the app parameter
	// is read, so an explicit app value still wins.
	if(showIN !=null && showIN.equals("false"))
	{
		app = "ConversationOUT";
		showIN = "false";
	}
        if(request.getParameter("app") != null)
        {
        	app = request.getParameter("app");
        }
	// The tab names follow the final app value; the comparison ignores case, so "conversationout"
	// also selects the OUT tabs.
	if ( app.equalsIgnoreCase("ConversationOUT") )
	{
		showIN		= 	"false";
		apptab		= 	"ApplicationOUT";
		sourcetab	= 	"SourceOUT";
		desttab		= 	"DestinationOUT";
	}
	Vector header = reportDetailsB.getHeaderDetails(iI);	//header details: router name first, interface name second
	// The casts require the header entries to be Strings; these two names feed the breadcrumb, the
	// chart captions and the pie title.
	String rouName = (String) header.get(0);
	String infName = (String) header.get(1);
        // This pattern matches the calendar widget's %Y-%m-%d %H:%M format, so the text it
        // produces can be typed back into the From and To fields and parsed by the fixed positions
        // used below.
        SimpleDateFormat display = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	long startTimeFull = 0;
	long endTimeFull = 0;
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
	
	//Session Variables.
	String sessionTimeFrame = (String) session.getAttribute("dropDownValue");
	String sessionCustomClick = (String) session.getAttribute("customClick");
	Long sessionFromTime = (Long) session.getAttribute("fromTime");
	Long sessionToTime = (Long) session.getAttribute("toTime");
	
	// The fresh-period branch runs only when firstTime is present and loadInOut is not "true". The
	// form here posts firstTime=false and loadInOut=false, so a plain submit lands here. The radio
	// and select handlers set loadInOut to "true", so they fall to the restore branch instead, as
	// do links that carry no firstTime.
	if(request.getParameter("firstTime")!=null && !request.getParameter("loadInOut").equalsIgnoreCase("true"))	
	{
	// setPerio is set to "true" by setPeriod(), the change handler of the period dropdown.
	if ((request.getParameter("setPerio") != null) && request.getParameter("setPerio").equals("true")) 
        {
		// startDate starts at the current time, so an unrecognised timeFrame leaves a zero-length
		// window ending now.
		Date currentDate = new Date();
		Date startDate = new Date();

	        if(request.getParameter("timeFrame")!= null)
                {
        	        timeFrame = request.getParameter("timeFrame");
                }

		if (timeFrame.equalsIgnoreCase("hourly"))
		{
			// One hour is 1000 × 60 × 60 = 3,600,000 ms, which fits in an int.
			startDate = new Date(currentDate.getTime() - 1000 * 60 * 60);
		}
		if (timeFrame.equalsIgnoreCase("Daily"))
		{
			startDate = new Date(currentDate.getTime() - 1000 * 60 * 60 * 24);
		}
		if (timeFrame.equalsIgnoreCase("Weekly"))
		{
			// Seven days is 604,800,000 ms, still below the int maximum of 2,147,483,647, so int
			// arithmetic is enough here.
			startDate = new Date(currentDate.getTime() - 1000 * 60 * 60 * 24 * 7);
		}
		if (timeFrame.equalsIgnoreCase("Monthly"))
		{
			// Thirty days is 2,592,000,000 ms, which exceeds the int range, so every factor is
			// written as a long.
			startDate = new Date(currentDate.getTime() - 1000l * 60l * 60l * 24l * 30l);
		}
		if (timeFrame.equalsIgnoreCase("Quarterly"))
		{
			// The day product, 86,400,000, fits in an int, and the trailing 90l turns the last
			// multiplication into long arithmetic, giving 7,776,000,000 ms.
			startDate = new Date(currentDate.getTime() - 1000 * 60 * 60 * 24 * 90l);
		}
		// getYear is the year minus 1900 and getMonth is zero-based, the same encoding the Date
		// constructor below expects, so the fields round-trip without adjustment. Seconds and
		// milliseconds are dropped: a current time of 10:37:52.123 gives an end time of
		// 10:37:00.000.
		startingYear =  startDate.getYear();
		startingMonth =  startDate.getMonth();
		startingDate =  startDate.getDate();
		startingHour =  startDate.getHours();
		startingMinute =  startDate.getMinutes();
		endingYear = currentDate.getYear();
		endingMonth = currentDate.getMonth();
		endingDate = currentDate.getDate();
		endingHour = currentDate.getHours();
		endingMinute = currentDate.getMinutes();
		Date sDate = new Date(startingYear,startingMonth,startingDate,startingHour,startingMinute);
		Date eDate = new Date(endingYear,endingMonth,endingDate,endingHour,endingMinute);
		startTimeFull = sDate.getTime();
        	endTimeFull =  eDate.getTime();
		// Formats the truncated window for the From and To input boxes.
		startingTime = display.format(new Date(startTimeFull));
		endingTime = display.format(new Date(endTimeFull));
		// The pair timeFrame=preset name and customClick="none" is what the restore branch later
		// tests to recompute a preset period.
		customClick ="none";
	}
	else if ((request.getParameter("clickedGo") != null) && request.getParameter("clickedGo").equalsIgnoreCase("true"))
	{
		// When a field is absent, the value stays "" and the substring calls below throw.
		if(request.getParameter("startingTime") != null)
                {
                	startingTime = request.getParameter("startingTime");
                }
		if(request.getParameter("endingTime") != null)
                {
                	endingTime = request.getParameter("endingTime");
                }
		// Parses fixed positions of "yyyy-MM-dd HH:mm": year 0–4, month 5–7, day 8–10, hour 11–13,
		// minute 14–16. A shorter string throws StringIndexOutOfBoundsException and non-digits
		// throw NumberFormatException; both reach the outer catch.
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
		// Converts to Date's encoding: a typed month "03" becomes 2, March, and the year is
		// reduced by 1900. The constructor rolls over out-of-range fields, so a typed minute of 75
		// becomes 15 minutes past the next hour.
		Date sDate = new Date(startingYear-1900,startingMonth-1,startingDate,startingHour,startingMinute);
		Date eDate = new Date(endingYear-1900,endingMonth-1,endingDate,endingHour,endingMinute);
		startTimeFull = sDate.getTime();
        	endTimeFull =  eDate.getTime();
		// Re-formats the parsed times, so the boxes show the normalised values rather than the raw
		// input.
		startingTime = display.format(new Date(startTimeFull));
		endingTime = display.format(new Date(endTimeFull));
		// Marks a custom period: timeFrame "none" with customClick "true" is the pair the first
		// restore test checks.
		timeFrame = "none";
		customClick ="true";		
	}
   } 
   //While pressing the Browser back button, the custom period has to be shown if he had selected it. Otherwise TimeFrame based date has to be shown.
	else
   {
	// Restores a custom period only when the stored pair is customClick "true" with dropDownValue
	// "none". It reuses the stored fromTime and toTime, which are written on every render.
	if ("true".equalsIgnoreCase(sessionCustomClick) && "none".equalsIgnoreCase(sessionTimeFrame))
	{
		timeFrame = "none";
		customClick = sessionCustomClick;
		clickedGo = sessionCustomClick;
        	startTimeFull = sessionFromTime.longValue();
        	endTimeFull = sessionToTime.longValue();
		startingTime = display.format(new Date(startTimeFull));
		endingTime = display.format(new Date(endTimeFull));
	}
	// Restores a preset period when the stored customClick is "none". The window is recomputed
	// from the current time, so it moves forward rather than reusing the stored times. If neither
	// stored pair matches, the times stay 0 and both period strings stay empty.
	if ((sessionTimeFrame !=null) && "none".equalsIgnoreCase(sessionCustomClick))
	{
		timeFrame = sessionTimeFrame;
		Date currentDate = new Date();
		Date startDate = new Date();
		if (timeFrame.equalsIgnoreCase("hourly"))
		{
			startDate = new Date(currentDate.getTime() - 1000 * 60 * 60);
		}
		if (timeFrame.equalsIgnoreCase("Daily"))
		{
			startDate = new Date(currentDate.getTime() - 1000 * 60 * 60 * 24);
		}
		if (timeFrame.equalsIgnoreCase("Weekly"))
		{
			startDate = new Date(currentDate.getTime() - 1000 * 60 * 60 * 24 * 7);
		}
		if (timeFrame.equalsIgnoreCase("Monthly"))
		{
			startDate = new Date(currentDate.getTime() - 1000l * 60l * 60l * 24l * 30l);
		}
		if (timeFrame.equalsIgnoreCase("Quarterly"))
		{
			startDate = new Date(currentDate.getTime() - 1000 * 60 * 60 * 24 * 90l);
		}
		startingYear =  startDate.getYear();
		startingMonth =  startDate.getMonth();
		startingDate =  startDate.getDate();
		startingHour =  startDate.getHours();
		startingMinute =  startDate.getMinutes();
		endingYear = currentDate.getYear();
		endingMonth = currentDate.getMonth();
		endingDate = currentDate.getDate();
		endingHour = currentDate.getHours();
		endingMinute = currentDate.getMinutes();
		Date sDate = new Date(startingYear,startingMonth,startingDate,startingHour,startingMinute);
		Date eDate = new Date(endingYear,endingMonth,endingDate,endingHour,endingMinute);
		startTimeFull = sDate.getTime();
        // Same truncation to the minute as in the fresh-preset branch above, so a restored preset
        // yields the same shape of window.
        endTimeFull =  eDate.getTime();
		startingTime = display.format(new Date(startTimeFull));
		endingTime = display.format(new Date(endTimeFull));
		customClick ="none";
	}
   }    

   // The title has the form interfaceName[routerName]; it is passed to the report call and placed,
   // unescaped, into the chart links.
   String pieTitle = header.get(1)+"["+header.get(0)+"]"; 
   // Fetches the report rows for the resolved window, direction, display mode, row limit and
   // grouping. The result vector is read from the "resultVector" key, and each entry is itself a
   // Vector of strings read by index in the table loop.
   Hashtable resHash = reportDetailsB.getConversation(app,null,startTimeFull,endTimeFull,iI,getWhat,pieTitle,request.getSession(true),showRows,grp);
   Vector resVec = (Vector)resHash.get("resultVector");
   
   // The direction suffix used in the pie data keys is "OUT" for any of the four OUT report names
   // and "IN" otherwise.
   String inOut = "IN"; 
   if(app.equalsIgnoreCase("ApplicationOUT") || app.equalsIgnoreCase("DestinationOUT") || app.equalsIgnoreCase("SourceOUT") || app.equalsIgnoreCase("ConversationOUT"))
   {
      inOut = "OUT"; 
   }
   // Stores the same bean a second time under the name repDetBean, next to its reportDetailsB
   // entry.
   session.setAttribute("repDetBean",reportDetailsB);  
   // Each chart key is iI followed by IN or OUT and a section name; for example, iI "7" with OUT
   // gives "7OUTConSource". The current-millis time parameter makes each URL unique, so a browser
   // cache can't serve an earlier chart for the same address.
   String souPNGImage  = request.getContextPath() + "/servlet/GeneratePieServlet?pieDataKey=" + iI+inOut+"ConSource" + "&pieTitle="+pieTitle+"&graphSize=small&time=" + System.currentTimeMillis() ;
   String destPNGImage  = request.getContextPath() + "/servlet/GeneratePieServlet?pieDataKey=" + iI+inOut+"ConDest" + "&pieTitle="+pieTitle+"&graphSize=small&time=" + System.currentTimeMillis();
   String appPNGImage  = request.getContextPath() + "/servlet/GeneratePieServlet?pieDataKey=" + iI+inOut+"ConAppl" + "&pieTitle="+pieTitle+"&graphSize=small&time=" + System.currentTimeMillis(); 
 
   String sourceVal = "Source IP";
   String destVal="Destination IP";
   String appVal="Application";
   if((request.getParameter("getWhat")!= null) && request.getParameter("getWhat").equalsIgnoreCase("dnsname")) 
   {
      sourceVal="Source DNS";
      destVal="Destination DNS";
      appVal="Application DNS";

   }
	// Saves the resolved period for the next request; these are the four attributes read back
	// before the period branches.
	session.setAttribute("dropDownValue",timeFrame);
	session.setAttribute("customClick",customClick);
	session.setAttribute("fromTime",new Long(startTimeFull));
	session.setAttribute("toTime",new Long(endTimeFull));
	// Read straight back, so it always equals timeFrame. It fills previousSelection, which
	// setTimeFrameBack uses on load to reselect the dropdown option when the browser shows the
	// page again after Back.
	String browserBack = (String)session.getAttribute("dropDownValue");  									

      // The form posts back to this page, and its hidden fields carry the interface, report, group
      // and display mode, so a resubmit rebuilds the same view. firstTime=false sends plain
      // submits to the fresh-period branch.
      out.write("\n\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\" onLoad=\"javascript:setTimeFrameBack();\">\n\n<form action=\"conversation.jsp\" name=\"conPage\" method=\"post\">\n<input type=\"hidden\" name=\"clickedGo\" value=\"\">\n<input type=\"hidden\" name=\"setPerio\" value=\"\">\n<input type=\"hidden\" name=\"firstTime\" value=\"false\">\n<input type=\"hidden\" name=\"loadInOut\" value=\"false\">\n<input type=\"hidden\" name=\"getWhat\" value=\"");
      // Request-derived values are HTML-escaped before going into attribute values, so a quote in
      // a parameter can't end the attribute.
      out.print(escapeHtml(getWhat));
      out.write("\">\n<input type=\"hidden\" name=\"iI\" value=\"");
      out.print(escapeHtml(iI));
      out.write("\">\n<input type=\"hidden\" name=\"app\" value=\"");
      out.print(escapeHtml(app));
      out.write("\">\n<input type=\"hidden\" name=\"groupID\" value=\"");
      out.print(escapeHtml(groupID));
      out.write("\">\n<input type=\"hidden\" name=\"groupName\" value=\"");
      out.print(escapeHtml(groupName));
      out.write("\">\n<input type=\"hidden\" name=\"previousSelection\" value=\"");
      out.print(escapeHtml(browserBack));
      out.write("\">\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n<tr>\n\n<td align=\"left\" valign=\"top\">\n\n\n\t\t");
      // The header include gets the help page path as an encoded parameter. With flush set to true
      // the buffer is flushed first, so from here on the response is committed.
      JspRuntimeLibrary.include(request, response, "clientHeader.jsp" + "?" + JspRuntimeLibrary.URLEncode("helpFile", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("/help/view-traffic/top-conversations.html", request.getCharacterEncoding()), out, true);
      out.write("\n\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n<tr>\n<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n<tr>\n<td align=\"left\" valign=\"top\" >\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n<tr>\n<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n</tr>\n</table>\n\n\n<div id=\"devicegroupmenu\" style=\"display:block\">\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n<tr>\n<td class=\"menuCell\">\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\n\n\t");
// groupID must be numeric, or NumberFormatException goes to the outer catch; -1, also the default,
// highlights the All Devices entry.
if( Integer.parseInt(groupID) == -1)
	{
		
      out.write("\n\t\t\t<tr class=\"selectedDevice\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\t\t");
	} else {
		
      out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\t\t");
	}
	// Writes one menu row per Group. The row whose ID equals groupID gets the selectedDevice class
	// and the others get hover handlers. The group name is URL-encoded as UTF-8 for the link and
	// HTML-escaped for the visible text.
	Vector list = doBean.getGroupNames();
	 for (int r = 0 ; r < list.size(); r++) {
		Group group = (Group)list.get(r);
		int grIDTree = group.getID();
		String grDisp = group.getName();
		if( Integer.parseInt(groupID) == grIDTree)
		{
		
      out.write("\n\t\t\t<tr class=\"selectedDevice\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td width=\"87%\"><a href=\"index.jsp?grID=");
      out.print(grIDTree);
      out.write("&grDisp=");
      out.print(JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
      out.write("\" class=\"menuList\">");
      out.print(escapeHtml(grDisp));
      out.write("</a></td>\n\t\t\t</tr>\n\t\t");
		} 
		else {
		
      out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td width=\"87%\"><a href=\"index.jsp?grID=");
      out.print(grIDTree);
      out.write("&grDisp=");
      out.print(JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
      out.write("\" class=\"menuList\">");
      out.print(escapeHtml(grDisp));
      out.write("</a></td>\n\t\t\t</tr>\n\t\t");
		}
	}
	
      out.write("\n\n\n\t\t\n\t\t</table>\n\t\t</td>\n\t\t</tr>\n\t\t</table>\n\t\t</div></td>\n\t\t</tr>\n\t\t</table>\n\n\n\t\t");
      // Includes the admin tree with an empty thisPage parameter, flushing first, just like the
      // header include.
      JspRuntimeLibrary.include(request, response, "adminTree.jsp" + "?" + JspRuntimeLibrary.URLEncode("thisPage", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding()), out, true);
      // The breadcrumb links back to the group's device list and then shows router, interface and
      // report name.
      out.write("\n\n\n</td>\n\n\n\n\n\n<td colspan=\"2\" align=\"left\" valign=\"top\" height=\"65\">\n\t<table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n\t<tr> \n\t\t<td width=\"62%\" height=\"20\">\n\t\t\t<table style=\"margin-left:3px\"\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr> \n\t\t\t\t<td nowrap class=\"navigation\"><a href=\"index.jsp?grID=");
      out.print(escapeHtml(groupID));
      out.write("&grDisp=");
      out.print(escapeHtml(groupName));
      out.write("\">");
      out.print(escapeHtml(groupName));
      out.write("</a> --&gt;");
      out.print(rouName);
      out.write(" --&gt; ");
      out.print(infName);
      out.write(" --&gt;");
      out.print(escapeHtml(app));
      out.write("</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t</td>\n\n\t\t<td width=\"38%\" align=\"right\" valign=\"middle\">\n\n<table height=\"18\" border=\"0\" align=\"right\" cellpadding=\"0\" cellspacing=\"0\">\n<tr>\n<td width=\"18\" align=\"center\" valign=\"middle\"> <img src=\"../images/report_icon.gif\" width=\"15\" height=\"17\"></td>\n<td width=\"112\" align=\"left\" valign=\"middle\" nowrap><a href=\"customReport.jsp?iI=");
      out.print(escapeHtml(iI));
      out.write("\" target=\"newWindow\" class=\"navigation\"\" onclick=\"window.open(this.href, this.target,'scrollbars=yes,resizable=yes,width=950,height=665,top=20,left=30'); return false\">Custom Report</a></td>\n<td width=\"20\" class=\"boldText\"><img src=\"../images/cons_report.gif\" width=\"18\" height=\"16\"></td>\n<td width=\"125\" nowrap align=\"left\" valign=\"middle\"><a href=\"cRep.jsp?iI=");
      out.print(escapeHtml(iI));
      out.write("\" target=\"newWindow\" class=\"navigation\"\" onclick=\"window.open(this.href, this.target,'scrollbars=yes,resizable=yes,width=950,height=665,top=20,left=30'); return false\">Consolidated Report</a></td>\n</tr>\n</table>\n\t\t</td>\n\t</tr>\n\t</table>\n\n\n\n");
      // The Application, Source and Destination tabs all point to application.jsp with the tab
      // name for the current direction and the current showIN value, so switching tabs keeps the
      // IN or OUT choice. Conversation is the selected tab and has no link.
      out.write("\t\t\t\t\t\t\t\t\t\t\t\t\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"tabTopmargin\">\n<tr> \n<td width=\"15\" class=\"tabBorder\">&nbsp;</td>\n<td width=\"98%\" align=\"left\" valign=\"bottom\">\n\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t<tr> \n\t\t<td width=\"76\" class=\"unSelectedTab\"><a href=\"traffic.jsp?iI=");
      out.print(escapeHtml(iI));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("\" class=\"tabLink\" width=\"100%\">Traffic</a></td>\n\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t<td width=\"99\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
      out.print(escapeHtml(iI));
      out.write("&app=");
      out.print(apptab);
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&showIN=");
      out.print(escapeHtml(showIN));
      out.write("\" class=\"tabLink\" width=\"100%\">Application</a></td>\n\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t<td width=\"69\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
      out.print(escapeHtml(iI));
      out.write("&app=");
      out.print(sourcetab);
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&showIN=");
      out.print(escapeHtml(showIN));
      out.write("\" class=\"tabLink\" width=\"100%\">Source</a></td>\n\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t<td width=\"92\" class=\"unSelectedTab\"><a href=\"application.jsp?iI=");
      out.print(escapeHtml(iI));
      out.write("&app=");
      out.print(desttab);
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("&showIN=");
      out.print(escapeHtml(showIN));
      out.write("\" class=\"tabLink\" width=\"100%\">Destination</a></td>\n\t\t<td width=\"5\" class=\"tabBorder\"><img src=\"../images/tab_spacer.gif\" width=\"5\" height=\"19\"></td>\n\t\t<td width=\"96\" class=\"selectedTab\">Conversation</td>\n\t\t<td width=\"294\" class=\"tabBorder\">&nbsp;</td>\n\t</tr>\n\t</table>\n</td>\n</tr>\n</table></td>\n</tr>\n\n<tr> \n\t<td width=\"10\" align=\"left\" valign=\"top\" height=\"469\">&nbsp;</td>\n\t<td align=\"left\" valign=\"top\" style=\"padding-bottom: 10px\" height=\"469\"> \n\t\n<table width=\"99%\" height=\"35\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\">\n<tr> \n<td align=\"left\" valign=\"middle\"> \n<TABLE cellSpacing=0 cellPadding=0 width=\"100%\" border=0>\n\t<TBODY>\n\t\t<TR vAlign=center align=middle>\n\t\t<TD width=117 class=\"verSeperator\">\n\t\t\t<table width=\"117\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n\n");

			// Only the current direction's radio is checked; the other calls setRadioSel with the
			// opposite report, which sets loadInOut so the stored period is kept. An app value
			// that is neither conversation report writes no radio row.
			if(app.equalsIgnoreCase("ConversationIN"))
			{
		
      out.write("\n\t\t\t<tr>\n\t\t\t<td width=\"45%\">\n\t\t\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" checked><span class=\"boldText\">IN</span></td>\n\t\t\t<td width=\"55%\">\n\t\t\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" onClick=\"javascript:setRadioSel('ConversationOUT')\" ><span class=\"boldText\">OUT</span></td>\n\t\t\t</tr>\n\t\t");
			}
			else if(app.equalsIgnoreCase("ConversationOUT"))
			{
		
      out.write("\n\t\t\t<tr>\n\t\t\t<td width=\"45%\">\n\t\t\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" onClick=\"javascript:setRadioSel('ConversationIN')\" ><span class=\"boldText\">IN</span></td>\n\t\t\t<td width=\"55%\">\n\t\t\t\t<input name=\"radioSelect\" type=\"radio\" value=\"radio\" checked><span class=\"boldText\">OUT</span></td>\n\t\t\t</tr>\n\t\t");
			}
			
      out.write("\n\t\t\t</table>\n\t\t</TD>\n\t\t<TD width=178 align=\"center\" class=\"verSeperator\">\n\t\t\t<SELECT class=\"periodBox\" onChange=\"setPeriod()\" name=\"timeFrame\">\n\t\t\t\n\t\t\t<option ");
      // These checks use case-sensitive equals, while the window code used equalsIgnoreCase, so a
      // value such as "hourly" computes a window but marks no option as selected.
      if(timeFrame!=null && timeFrame.equals("Hourly")) {
      out.write("selected");}
      out.write("  value=\"Hourly\">Last Hour Report</option>\n\t\t\t<option ");
      if(timeFrame!=null && timeFrame.equals("Daily")) {
      out.write("selected");}
      out.write("  value=\"Daily\">Last Day Report </option>\n\t\t\t<option ");
      if(timeFrame!=null && timeFrame.equals("Weekly")) {
      out.write("selected");}
      out.write(" value=\"Weekly\">Last Week Report </option>\n\t\t\t<option ");
      if(timeFrame!=null && timeFrame.equals("Monthly")) {
      out.write("selected");}
      out.write(" value=\"Monthly\">Last Month Report</option>\n\t\t\t<option ");
      if(timeFrame!=null && timeFrame.equals("Quarterly")) {
      out.write("selected");}
      out.write(" value=\"Quarterly\">Last Quarter Report</option>\n\t\t\t</SELECT>\n\t\t</TD>\n\n\t\t<TD align=right width=171><SPAN class=boldText>From:</SPAN> <INPUT class=dateBox id=start value=\"");
      // Holds the formatted window start, or "" when no period was resolved.
      out.print(startingTime);
      out.write("\" name=startingTime> </TD>\n\t\t<TD align=left width=24><A href=\"#\"><IMG  id=startTrigger title=\"Date selector\" style=\"MARGIN-LEFT: 5px\" height=15 src=\"../images/calendar.gif\" width=16 border=0></A></TD>\n\t\t\t<SCRIPT type=text/javascript>\n\t\t\t\tCalendar.setup({\n\t\t\t\tinputField     :    \"start\",               // id of the input field\n\t\t\t\tifFormat       :    \"%Y-%m-%d %H:%M\",      // format of the input field  %Y-%m-%d %H:%M\n\t\t\t\tshowsTime      :    true,\n\t\t\t\tbutton         :    \"startTrigger\",        // trigger for the calendar (button ID)\n\t\t\t\ttimeFormat     :    \"24\",\n\t\t\t\talign          :    \"Tl\",                  // alignment (defaults to \"Bl\")\n\t\t\t\tsingleClick    :    true\n\t\t\t\t});\n\t\t\t</SCRIPT>\n\n\t\t<TD align=right width=147><SPAN class=boldText>To:</SPAN> <INPUT class=dateBox id=end value=\"");
      out.print(endingTime);
      out.write("\" name=endingTime> </TD>\n\t\t<TD align=left width=36><A href=\"#\"><IMG id=endTrigger title=\"Date selector\" style=\"MARGIN-LEFT: 5px\" height=15 src=\"../images/calendar.gif\" width=16 border=0></A></TD>\n\t\t<SCRIPT type=text/javascript>\n\t\t\t\tCalendar.setup({\n\t\t\t\tinputField     :    \"end\",                // id of the input field\n\t\t\t\tifFormat       :    \"%Y-%m-%d %H:%M\",     // format of the input field\n\t\t\t\tshowsTime      :    true,\n\t\t\t\tbutton         :    \"endTrigger\",         // trigger for the calendar (button ID)\n\t\t\t\ttimeFormat     :    \"24\",\n\t\t\t\talign          :    \"Tl\",                 // alignment (defaults to \"Bl\")\n\t\t\t\tsingleClick    :    true\n\t\t\t\t});\n\t\t</SCRIPT>\n\t\t\n\t\t<TD vAlign=center align=middle width=109>\n\t\t\t<INPUT class=buttonStyle onclick=\"return validateDateValues('conPage');\" readOnly type=submit value=\"Show Report\">\n\t\t</TD>\n\t</TR>\n</TBODY>\n</TABLE>\n</td>\n</tr>\n</table>\n\n");
 // Defaults to the IN heading; only ConversationOUT, matched ignoring case, switches it.
 String heading = "Top Conversation IN Report";
	if ( app.equalsIgnoreCase("ConversationOUT") )
	heading = "Top Conversation OUT Report";
      out.write("\n<table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n<tr>\n<td width=\"");
      out.print(heading);
      out.write("\" valign=\"bottom\">");
      out.print(heading);
      out.write("</td>\n</tr>\n</table>\n\n\n\n<table width=\"93%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\" style=\"margin-top:10px\" align=\"center\">\n<tr> \n");
// The IP/DNS toggle appears only when there are rows and the grouping is none, source or
// destination. These links carry no firstTime parameter, so the request they open takes the
// restore branch for its period.
if( resVec != null && resVec.size() > 0 )
{ 
	if(getWhat.equalsIgnoreCase("dnsname") && (grp.equals("") || grp.equals("COLA") || grp.equals("COLB")))
	{

      out.write("\n\t\t\t\t\t<td width=\"20%\" height=\"25\" align=\"left\" valign=\"middle\" style=\"padding:3px; border-top:solid 1px #FFFFFF;border-left:solid 1px #FFFFFF\" ><A class=boldlink href=\"conversation.jsp?app=");
      out.print(escapeHtml(app));
      out.write("&iI=");
      out.print(escapeHtml(iI));
      out.write("&stFull=");
      out.print(startTimeFull);
      out.write("&edFull=");
      out.print(endTimeFull);
      out.write("&cF=");
      out.print(cF);
      // The link hard-codes getWhat as the opposite of the current mode while keeping the
      // grouping, row count, period name and device group.
      out.write("&getWhat=ipaddress&grp=");
      out.print(escapeHtml(grp));
      out.write("&showRows=");
      out.print(showRows);
      out.write("&timeFrame=");
      out.print(escapeHtml(timeFrame));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("\"><span class=\"themeBoldText\">Show IP</span></A></td>\n\t\t\t");
	}
	else if(getWhat.equalsIgnoreCase("ipaddress") && (grp.equals("") || grp.equals("COLA") || grp.equals("COLB")))
	{

      out.write("\n\t\t\t\t<td width=\"20%\" height=\"25\" align=\"left\" valign=\"middle\" style=\"padding:3px; border-top:solid 1px #FFFFFF;border-left:solid 1px #FFFFFF\" ><A class=boldlink href=\"conversation.jsp?app=");
      out.print(escapeHtml(app));
      out.write("&iI=");
      out.print(escapeHtml(iI));
      out.write("&stFull=");
      out.print(startTimeFull);
      out.write("&edFull=");
      out.print(endTimeFull);
      out.write("&cF=");
      out.print(cF);
      out.write("&getWhat=dnsname&grp=");
      out.print(escapeHtml(grp));
      out.write("&showRows=");
      out.print(showRows);
      out.write("&timeFrame=");
      out.print(escapeHtml(timeFrame));
      out.write("&groupID=");
      out.print(escapeHtml(groupID));
      out.write("&groupName=");
      out.print(escapeHtml(groupName));
      out.write("\"><span class=\"themeBoldText\">Resolve DNS</span></A></td>\t\t\t\t\n\t\t\t");
	}
	else
	{

      out.write("\n\t\t\t\t<td width=\"20%\" height=\"25\" align=\"left\" valign=\"middle\" style=\"padding:3px; border-top:solid 1px #FFFFFF;border-left:solid 1px #FFFFFF\" >&nbsp;</td>\n\t\t\t");
	}
}

      // Both selects call submitPage, which sets loadInOut to "true", so changing grouping or row
      // count keeps the stored period.
      out.write("\t\t\n\t\t\n\n<td align=\"right\" valign=\"middle\" style=\"padding:3px; border-top:solid 1px #FFFFFF;border-right:solid 1px #FFFFFF\"><span class=\"boldText\">Group by</span> \n\t\n\t<select onChange=\"submitPage()\" name=\"grp\" class=\"searchBox\">\n\t<option ");
if(grp!=null && grp.equals("")) { out.write("selected"); }
      out.write(" value=\"\">None</option>\n\t<option ");
if(grp!=null && grp.equals("COLA")) { out.write("selected"); }
      out.write(" value=\"COLA\">Source IP</option>\n\t<option ");
if(grp!=null && grp.equals("COLB")) { out.write("selected"); }
      out.write(" value=\"COLB\">Destination IP</option>\n\t<option ");
if(grp!=null && grp.equals("COLC")) { out.write("selected"); }
      out.write(" value=\"COLC\">Application</option>\n\t</select>\n\t\n</td>\n\n\n<td align=\"right\" valign=\"middle\" bgcolor=\"#efefef\" width=\"25%\"><span class=\"boldText\">Show</span>\n\t<select onChange=\"submitPage()\" name=\"showRows\" class=\"searchBox\">\n\t");

	// One option per allowed count; the option equal to showRows gets "selected".
	for(int r=0;r < allRows.length; r++)
	{

      out.write("\n\t\t<option value=\"");
      out.print(allRows[r]);
      out.write("\" ");
 if(showRows == allRows[r]) {out.write("selected");}
      out.write(">Top ");
      out.print(allRows[r]);
      out.write(" Results</option>\n\t\t");

        }

      out.write("\n\t</select>\n</td>\n\n\n\n</tr>\n<tr align=\"left\" valign=\"top\"> \n<td colspan=\"3\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr> \n<td width=\"23%\" class=\"themeTitleCell\">Source IP</td>\n<td width=\"23%\" class=\"themeTitleCell\">Destination IP</td>\n<td width=\"19%\" class=\"themeTitleCell\">Application</td>\n<td width=\"9%\" class=\"themeTitleCell\">Port</td>\n<td width=\"12%\" class=\"themeTitleCell\">Protocol</td>\n<td width=\"14%\" class=\"themeTitleCell\">Traffic</td>\n</tr>\n");
	// The empty case writes a single "No results to display" row and closes the same tables
	// instead.
	if( resVec != null && resVec.size() > 0 )
	{
		int rowNO = 0;
		String rowClass = "";
		for( int k=0; k < resVec.size(); k++)
		{
			rowNO++;
			// Rows alternate styles, starting odd: k=0 gives rowNO 1, "oddRow", and k=1 gives
			// "evenRow".
			if(rowNO%2 != 0)
			{
				rowClass = "oddRow";
			}
			else {
				rowClass = "evenRow";
			}	
			Vector contentVec = (Vector)resVec.get(k);
			String source = "";
			String destination = "";
			String appln = "";
			String srcDstPort = "";
			String protocolName = ""; 
			float traff  = 0;
			String appPort = "";
			// Ungrouped rows use indexes 0 source, 1 destination, 2 application, 3 port, 4
			// protocol id, 5 traffic and 6 application port. Each grouped mode reads only its key
			// column and traffic, fills the rest with "Any" and leaves appPort as "". Any other
			// grp value leaves all cells empty and traffic 0.
			if(grp !=null && grp.equals(""))
			{
				source = (String)contentVec.get(0);
				destination = (String)contentVec.get(1);
				appln = (String)contentVec.get(2);
				srcDstPort = (String)contentVec.get(3);
				// The protocol id arrives as a string, is parsed to an int and then mapped to a
				// name by the util bean.
				protocolName = reportDetailsU.getProtNameFromProtID(Integer.parseInt((String)contentVec.get(4)));
				traff = Float.parseFloat((String)contentVec.get(5));
				appPort = (String)contentVec.get(6);

			}else if(grp !=null && grp.equals("COLA"))
			{
				source = (String)contentVec.get(0);
				destination = "Any";
				appln = "Any";
				srcDstPort = "Any";
				protocolName = "Any";
				traff = Float.parseFloat((String)contentVec.get(5));				
			}else if(grp !=null && grp.equals("COLB"))
			{
				source = "Any";
				destination = (String)contentVec.get(1);
				appln = "Any";
				srcDstPort = "Any";
				protocolName = "Any";
				traff = Float.parseFloat((String)contentVec.get(5));
			}else if(grp !=null && grp.equals("COLC"))
			{
				source = "Any";
				destination = "Any";
				appln = (String)contentVec.get(2);
				srcDstPort = "Any";
				protocolName = "Any";
				traff = Float.parseFloat((String)contentVec.get(5));
			}

		
      out.write("\n\t\t\t<tr>\n\t\t\t\t<td nowrap class=\"");
      out.print(rowClass);
      out.write('"');
      out.write('>');
      out.print(source);
      out.write("</td>\n\t\t\t\t<td nowrap class=\"");
      out.print(rowClass);
      out.write('"');
      out.write('>');
      out.print(destination);
      out.write("</td>\n\t\t\t\t<td nowrap class=\"");
      out.print(rowClass);
      out.write('"');
      out.write('>');
      out.print(appln);
      out.write("\n\t\t\t");


      out.write("\t\n\n\t\t\t\t</td>\n\t\t\t");
// The port cell shows srcDstPort unless it is "0" or "-366", then falls back to appPort unless
// that is "-1", and otherwise shows "*". For example, srcDstPort "0" with appPort "80" shows 80;
// grouped rows show "Any".
if(srcDstPort != null && ! srcDstPort.equals("0") && !srcDstPort.equals("-366")) {
      out.write("\n\t\t\t\t<td nowrap class=\"");
      out.print(rowClass);
      out.write('"');
      out.write('>');
      out.print(srcDstPort);
      out.write("</td>\n\t\t\t     ");
} else if(!appPort.equals("-1")) {
      out.write("\t\n\t\t\t\t<td nowrap class=\"");
      out.print(rowClass);
      out.write('"');
      out.write('>');
      out.print(appPort);
      out.write("</td>\n\t\t\t     ");
} else {
      out.write("\n\t\t\t\t<td nowrap class=\"");
      out.print(rowClass);
      out.write("\">*</td>\n\t\t\t     ");
}
      out.write("\n\t\t\t\t<td nowrap class=\"");
      out.print(rowClass);
      out.write('"');
      out.write('>');
      out.print(protocolName);
      out.write("</td>\n\t\t\t\t<td nowrap class=\"");
      out.print(rowClass);
      out.write('"');
      out.write('>');
      // Traffic is parsed as a float and written in the unit chosen by getKiloMegaBytes.
      out.print(reportDetailsU.getKiloMegaBytes(traff));
      out.write("</td>\n\t\t\t</tr>\t\n\t\t");
	}
		
      // Closes the inner result table and the outer grey box opened before the toolbar row.
      out.write("\n\t\t\t\t\t</table></td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t</table>\n\t\t\t");
 	}
	else
	{
		
      out.write("\n\t\t<tr class=\"evenRow\">\n\t\t\t<td colspan=\"6\" align=\"center\" height=\"50\" valign=\"middle\" nowrap style=\"solid #DEDCDD;font-family: Arial, Helvetica, sans-serif;   font-size: 12px; font-weight: bold; color: #EA661E;\">No results to display</td>\n\t\t</tr>\n\t\t</table></td>\n\t\t</tr>\n\t\t</table>\n\t");
	}
	// The chart section follows the grouping: none shows source, destination and application
	// charts side by side. COLA, COLB and COLC each show a single chart, and any other value shows
	// none.
	if(grp !=null && grp.equals(""))
	{
		
      out.write("\n\t\t<table width=\"93%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top:10px\" class=\"greyBox\" align=\"center\">\n\t\t<tr align=\"left\" valign=\"middle\"> \n\t\t<td colspan=\"2\" class=\"themeTitleCell\">Top Traffic - Source</td>\n\t\t<td colspan=\"2\" class=\"themeTitleCell\">Top Traffic - Destination</td>\n\t\t<td colspan=\"2\" class=\"themeTitleCell\">Top Traffic - Application</td>\n\t\t</tr>\n\t<tr> \n\t<td width=\"208\" height=\"25\" align=\"left\" valign=\"middle\" class=\"themeBoldText\">&nbsp;</td>\n\t<td width=\"25\" align=\"right\" valign=\"middle\" style=\"border-right:solid 1px #FFFFFF\" class=\"themeBoldText\"><a href=\"javascript:NewWindow('pieChart.jsp?dataKey=");
      out.print(escapeHtml(escapeJavaScript(iI)));out.print(inOut);
      out.write("ConSource&pieTitle=Top Source - ");
      out.print(pieTitle);
      out.write("&show=png','pieChart','570','597','no','center','50','50')\" title=\"Enlarge Graph\" ><img src=\"../images/zoom.png\" alt=\"zoom\" border=\"0\" width=\"22\" height=\"21\" align=\"absmiddle\"></a></td>\n\t<td width=\"213\" height=\"25\" align=\"left\" valign=\"middle\" class=\"themeBoldText\">&nbsp;</td>\n\n\t<td width=\"25\" align=\"right\" valign=\"middle\" class=\"themeBoldText\"><a href=\"javascript:NewWindow('pieChart.jsp?dataKey=");
      out.print(escapeHtml(escapeJavaScript(iI)));out.print(inOut);
      out.write("ConDest&pieTitle=Top Destination - ");
      out.print(pieTitle);
      out.write("&show=png','pieChart','570','597','no','center','50','50')\" title=\"Enlarge Graph\" ><img src=\"../images/zoom.png\" alt=\"zoom\" border=\"0\" width=\"22\" height=\"21\" align=\"absmiddle\"></a></td>\n\t<td width=\"224\" height=\"25\" align=\"left\" valign=\"middle\" class=\"themeBoldText\">&nbsp;</td>\n\n\t<td width=\"15\" align=\"right\" valign=\"middle\" class=\"themeBoldText\"><a href=\"javascript:NewWindow('pieChart.jsp?dataKey=");
      out.print(escapeHtml(escapeJavaScript(iI)));out.print(inOut);
      out.write("ConAppl&pieTitle=Top Application - ");
      out.print(pieTitle);
      out.write("&show=png','pieChart','570','597','no','center','50','50')\" title=\"Enlarge Graph\" ><img src=\"../images/zoom.png\" alt=\"zoom\" border=\"0\" width=\"22\" height=\"21\" align=\"absmiddle\"></a></td>\n\t</tr>\n\t<tr>\n\n\n\t<td colspan=\"2\" align=\"center\" valign=\"middle\" style=\"border-right:solid 1px #FFFFFF\" width=\"216\"  height=\"260\">\n\t");
      // The image first shows the loading placeholder. The flush sends it to the browser before
      // the script that points it at the chart servlet URL.
      out.write("\n\t\t<img id=\"sID\" name=\"sID\"  border=\"0\" src=\"../images/loading.gif\">\n\t\t\t");
                         try { 
  out.flush(); out.println("<script TYPE=\"text/javascript\" LANGUAGE=\"JavaScript\"> document.sID.src=\""+escapeJavaScript(souPNGImage)+"\";</script>"); out.flush(); 
      out.write("\n\t\t\t");
                        }catch( Exception ex ){ ex.printStackTrace(); }
       
      out.write("\n\t");
      out.write("\n\t</td>\n\n\t<td colspan=\"2\" align=\"center\" valign=\"middle\" style=\"border-right:solid 1px #FFFFFF\" width=\"216\"  height=\"260\">\n\t");
      out.write("\n\t\t<img id=\"dID\" name=\"dID\"  border=\"0\" src=\"../images/loading.gif\" >\n\t\t");
       try{  
 out.flush(); out.println("<script TYPE=\"text/javascript\" LANGUAGE=\"JavaScript\"> document.dID.src=\""+escapeJavaScript(destPNGImage)+"\";</script>");  out.flush(); 
      out.write("\n\t\t");
}catch( Exception ex ){ ex.printStackTrace(); }
       
      out.write("\n\t");
      out.write("\n\t</td>\n\n\n\t<td colspan=\"2\" align=\"center\" valign=\"middle\" style=\"border-right:solid 1px #FFFFFF\" width=\"216\"  height=\"260\">\n\t");
      out.write("\n\t\t<img id=\"aID\" name=\"aID\"  border=\"0\" src=\"../images/loading.gif\">\n\t\t");
 try { 
 out.flush(); out.println("<script TYPE=\"text/javascript\" LANGUAGE=\"JavaScript\"> document.aID.src=\""+escapeJavaScript(appPNGImage)+"\";</script>"); out.flush(); 
      out.write("\n\t\t");
}catch( Exception ex ){ ex.printStackTrace(); }
       
      out.write("\n\t");
      out.write("\n\t</td>\n\n\t\n    ");

	}
	else if(grp !=null && grp.equals("COLA"))
	{
		
      // The grouped-by-source layout spans nine columns and puts the interface and router caption
      // beside the enlarge link.
      out.write("\n\t\t<table width=\"93%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top:10px\" class=\"greyBox\" align=\"center\">\n\t\t\t<tr align=\"left\" valign=\"middle\">\n\t\t\t<td colspan=\"9\" class=\"themeTitleCell\" align=\"left\">Top Traffic - Source</td>\n\t\t\t</tr>\n\t\t\t<tr>\n\t\t\t<td width=\"256\" height=\"25\" colspan=\"3\" nowrap align=\"left\" valign=\"middle\" class=\"themeBoldText\">&nbsp;</td>\n\t\t\t<td width=\"213\" height=\"25\" align=\"right\" valign=\"middle\" class=\"themeBoldText\">");
      out.print(infName);
      out.write(" [");
      out.print(rouName);
      out.write("]&nbsp;</td>\n\t\t\t<td width=\"25\" align=\"left\" valign=\"middle\" colspan=\"2\" style=\"border-right:solid 1px #FFFFFF\" class=\"themeBoldText\"><a href=\"javascript:NewWindow('pieChart.jsp?dataKey=");
      out.print(escapeHtml(escapeJavaScript(iI)));out.print(inOut);
      out.write("ConSource&pieTitle=Top Source - ");
      out.print(pieTitle);
      out.write("&show=png','pieChart','570','597','no','center','50','50')\" title=\"Enlarge Graph\" ><img src=\"../images/zoom.png\" alt=\"zoom\" border=\"0\" width=\"22\" height=\"21\" align=\"absmiddle\"></a></td>\n\t\t\t<td width=\"264\" height=\"25\" colspan=\"3\" nowrap>&nbsp;\n            </td>\n\t\t\t</tr>\n\t\t\t<tr>\n\t\t\t<td colspan=\"9\" align=\"center\" valign=\"middle\" style=\"border-right:solid 1px #FFFFFF\" width=\"216\" height=\"260\">\n\n\t     ");
      out.write("\n\t\t<img id=\"sgrID\" name=\"sgrID\"  border=\"0\" src=\"../images/loading.gif\" valign=\"middle\">\n\t\t");
                        try { 
  // Same placeholder-then-script swap as the ungrouped charts, using the source chart URL; the
  // extra println adds only a newline.
  out.flush(); out.println("<script TYPE=\"text/javascript\" LANGUAGE=\"JavaScript\"> document.sgrID.src=\""+escapeJavaScript(souPNGImage)+"\";</script>"); out.println(""); out.flush(); 
}catch( Exception ex ){ ex.printStackTrace(); }
       
      out.write("\n\t\t</td>\n\t\t</tr>\n    ");

	}
	else if(grp !=null && grp.equals("COLB"))
	{
		
      // The grouped-by-destination layout mirrors the source one but uses the ConDest key and the
      // destination chart URL.
      out.write("\n\t\t<table width=\"93%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top:10px\" class=\"greyBox\" align=\"center\">\n\t\t\t<tr align=\"left\" valign=\"middle\">\n\t\t\t\t<td colspan=\"9\" class=\"themeTitleCell\" align=\"left\">Top Traffic - Destination</td>\n\t\t\t</tr>\n\n\t\t\t<tr>\n\t\t\t<td width=\"256\" height=\"25\" colspan=\"3\" nowrap align=\"left\" valign=\"middle\" class=\"themeBoldText\">&nbsp;</td>\n\t\t");
      out.write("\n\t\t\t<td width=\"213\" height=\"25\" align=\"right\" valign=\"middle\" class=\"themeBoldText\">");
      out.print(infName);
      out.write(" [");
      out.print(rouName);
      out.write("]&nbsp;</td>\n\t\t\t<td width=\"25\" align=\"center\" valign=\"middle\" class=\"themeBoldText\"><a href=\"javascript:NewWindow('pieChart.jsp?dataKey=");
      out.print(escapeHtml(escapeJavaScript(iI)));out.print(inOut);
      out.write("ConDest&pieTitle=Top Destination - ");
      out.print(pieTitle);
      out.write("&show=png','pieChart','570','597','no','center','50','50')\" title=\"Enlarge Graph\" ><img src=\"../images/zoom.png\" alt=\"zoom\" border=\"0\" width=\"22\" height=\"21\" align=\"absmiddle\"></a></td>\n\t\t\t<td width=\"264\" height=\"25\" colspan=\"3\" nowrap>&nbsp;\n            </td>\n\t\t\t</tr>\n\n");
      out.write("\n\t\t\t<tr>\n\t\t\t<td colspan=\"9\" align=\"center\" valign=\"middle\" style=\"border-right:solid 1px #FFFFFF\" width=\"216\" height=\"260\">\n\n");
      out.write("\n\t\t<img id=\"dgrID\" name=\"dgrID\"  border=\"0\" src=\"../images/loading.gif\" valign=\"middle\">\n\t\t");

				 try { 
 out.flush(); out.println("<script TYPE=\"text/javascript\" LANGUAGE=\"JavaScript\"> document.dgrID.src=\""+escapeJavaScript(destPNGImage)+"\";</script>"); out.flush(); 
      out.write("\n\t\t");
}catch( Exception ex ){ ex.printStackTrace(); }
       
      out.write("\n\t");
      out.write("\n\t\t\t</td>\n\t\t\t</tr>\n    ");

	}
	else if(grp !=null && grp.equals("COLC"))
	{
		
      // The grouped-by-application layout mirrors the others but uses the ConAppl key and the
      // application chart URL.
      out.write("\n\t\t<table width=\"93%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top:10px\" class=\"greyBox\" align=\"center\">\n\t\t\t<tr align=\"left\" valign=\"middle\">\n\t\t\t<td colspan=\"9\" class=\"themeTitleCell\" align=\"left\">Top Traffic - Application</td>\n\t\t\t</tr>\n\n\n\t\t\t<tr>\n            <td width=\"256\" height=\"25\" colspan=\"3\" nowrap align=\"left\" valign=\"middle\" class=\"themeBoldText\">&nbsp;</td>\n\t\t\t");
      out.write("\n\t\t\t<td width=\"224\" height=\"25\" align=\"right\" valign=\"middle\" class=\"themeBoldText\">");
      out.print(infName);
      out.write(" [");
      out.print(rouName);
      out.write("]&nbsp;</td>\n\t\t\t<td width=\"15\" align=\"center\" valign=\"middle\" class=\"themeBoldText\"><a href=\"javascript:NewWindow('pieChart.jsp?dataKey=");
      out.print(escapeHtml(escapeJavaScript(iI)));out.print(inOut);
      out.write("ConAppl&pieTitle=Top Application - ");
      out.print(pieTitle);
      out.write("&show=png','pieChart','570','597','no','center','50','50')\" title=\"Enlarge Graph\" ><img src=\"../images/zoom.png\" alt=\"zoom\" border=\"0\" width=\"22\" height=\"21\" align=\"absmiddle\"></a></td>\n\t\t\t<td width=\"264\" height=\"25\" colspan=\"3\" nowrap>&nbsp;\n            </td>\n\t\t\t</tr>\n");
      out.write("\n\t\t\t\n\t\t\t<tr>\n\t\t\t\t\n\t\t\t<td colspan=\"9\" align=\"center\" valign=\"middle\" style=\"border-right:solid 1px #FFFFFF\" width=\"216\" height=\"260\">\n\n");
      out.write("\n\t\t<img id=\"agrID\" name=\"agrID\"  border=\"0\" src=\"../images/loading.gif\" valign=\"middle\">\n\t\t");

				 try { 
 out.flush(); out.println("<script TYPE=\"text/javascript\" LANGUAGE=\"JavaScript\"> document.agrID.src=\""+escapeJavaScript(appPNGImage)+"\";</script>"); out.flush(); 
      out.write("\n\t\t");
}catch( Exception ex ){ ex.printStackTrace(); }
       
      out.write("\n\t");
      out.write("\n\t\t\t</td>\n     ");
	}
      // Closes the chart table, the main layout and the form, so the hidden fields above are
      // posted with the selects and date boxes.
      out.write("\n</table></td>\n</tr>\n</table>\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n<tr>\n<td align=\"right\">Copyright &copy; 2004 Example Corp.</td>\n</tr>\n</table></td>\n</tr>\n</table>\n</form>\n</body>\n</html>\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other error clears whatever buffered output
      // remains and is handed to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early return after the forward, so the page context is
      // always returned to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

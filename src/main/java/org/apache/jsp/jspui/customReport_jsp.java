/*
 * Serves a form-driven traffic report. It reads up to three filter criteria, a time range, a
 * traffic direction and a row limit from the request, and on a Go request queries the session's
 * reportDetailsB bean and renders the returned rows as HTML tables. Two beans kept in the HTTP
 * session carry state across requests: reportDetailsB supplies the page header and the report
 * rows, and reportDetailsU supplies the row-count setting and the traffic formatting. The session
 * must already hold Long attributes fromTime and toTime, which seed the default time range. Every
 * request redraws the same form with the submitted values echoed through escapeHtml, and the form
 * submits back to customReport.jsp. Choosing BOTH directions runs the query twice and draws a
 * second table for OUT traffic.
 */
package org.apache.jsp.jspui;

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

/**
 * Servlet class driven by the Jasper runtime; _jspService holds all request handling and
 * escapeHtml is the one private helper.
 */
public final class customReport_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static list returned by getDependants; no code in this class assigns it, so it stays null.
   */
  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  // Escapes request-supplied text before it is written into the HTML page
  private static String escapeHtml(String s) {
    // A null input comes back as null, and JspWriter.print writes a null String as the text
    // "null".
    if (s == null) {
      return null;
    }
    // Makes a single pass over the characters, so an ampersand produced by one replacement is
    // never escaped again; for example a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. The initial
    // capacity equals the input length, and the builder grows as entities lengthen the text.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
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
   * Handles each request in one pass: set up the page context, load or create the session beans,
   * read the parameters, run the report when clickedGo is true, then write the form and the result
   * tables in document order. Output is written as it is computed, so every value shown in the
   * form must be final before its out.print call.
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
      // Requests a context with sessions enabled, an 8192-character buffer and autoflush on.
      // Because the session flag is true, getSession returns a session, and the synchronized
      // blocks below lock on it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n<!--jsp:useBean id=\"genQuery\" class=\"com.adventnet.netflow.beans.GenerateQuery\" scope=\"session\"/-->\n");
      com.adventnet.netflow.beans.ReportDetailsBean reportDetailsB = null;
      // Locking on the session makes the look-up-then-create step atomic for concurrent requests
      // of the same session, so two requests cannot each create a bean and overwrite the other's;
      // requests from other sessions are not blocked.
      synchronized (session) {
        reportDetailsB = (com.adventnet.netflow.beans.ReportDetailsBean) _jspx_page_context.getAttribute("reportDetailsB", PageContext.SESSION_SCOPE);
        if (reportDetailsB == null){
          reportDetailsB = new com.adventnet.netflow.beans.ReportDetailsBean();
          _jspx_page_context.setAttribute("reportDetailsB", reportDetailsB, PageContext.SESSION_SCOPE);
        }
      }
      out.write('\n');
      com.adventnet.netflow.beans.ReportDetailsUtil reportDetailsU = null;
      // Same pattern for the utility bean, which supplies the row-count setting read below and the
      // traffic text shown in the result rows.
      synchronized (session) {
        reportDetailsU = (com.adventnet.netflow.beans.ReportDetailsUtil) _jspx_page_context.getAttribute("reportDetailsU", PageContext.SESSION_SCOPE);
        if (reportDetailsU == null){
          reportDetailsU = new com.adventnet.netflow.beans.ReportDetailsUtil();
          _jspx_page_context.setAttribute("reportDetailsU", reportDetailsU, PageContext.SESSION_SCOPE);
        }
      }
      // Each submitPageN function sets the matching selNCh hidden field to true before submitting.
      // The server sees that flag and skips reading that criterion's value fields, so changing a
      // criterion type redraws it with empty inputs. setGetDnsIp also sets clickedGo, so the
      // Resolve DNS and Show IP links rerun the report.
      out.write("\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/calendar-win2k-cold-1.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/CreamyBlue.css\" rel=\"stylesheet\" type=\"text/css\">\n\n<script language=\"javascript\" src=\"../script/Popup.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar-en.js\"></script>\n<script type=\"text/javascript\" src=\"../script/calendar-setup.js\"></script>\n<script type=\"text/javascript\" src=\"../script/datePatternCheck.js\"></script>\n<script type=\"text/javascript\" src=\"../script/customreportscript.js\"></script>\n</head>\n\n<script>\nfunction submitPage1()\n{\n\tdocument.custReport.sel1Ch.value = \"true\";\n");
      out.write("\tdocument.custReport.submit();\n}\nfunction submitPage2()\n{\n\tdocument.custReport.sel2Ch.value = \"true\";\n\tdocument.custReport.submit();\n}\nfunction submitPage3()\n{\n\tdocument.custReport.sel3Ch.value = \"true\";\n\tdocument.custReport.submit();\n}\nfunction setGetDnsIp(getWhat)\n{\n\tdocument.custReport.requestIP.value=\"true\";\n\tdocument.custReport.getWhat.value=getWhat;\n\tdocument.custReport.clickedGo.value=\"true\";\n\tdocument.custReport.submit();\n}\n\n</script>\n\n");


	// Defaults for parameters the request omits; getWhat chooses between IP addresses and DNS
	// names in the report and starts as ipaddress.
	String getWhat = "ipaddress";
	String iI = "";
	String startingTime = "";
	String endingTime = "";

	if(request.getParameter("getWhat") != null)
	{
		getWhat = request.getParameter("getWhat");
	}
	if(request.getParameter("iI")!= null)
	{
		iI = request.getParameter("iI");
	}
	// The header vector is read by index further down: element 1 becomes the title text and
	// element 0 the bracketed text after it, so it must hold at least two Strings. With no iI
	// parameter, the empty string is passed.
	java.util.Vector header = reportDetailsB.getHeaderDetails(iI);
	

	String [] selNames = { "Source Address","Source Network","Source Nodes","Destination Address","Destination Network","Destination Nodes","Application"};
	String [] selValues = { "SrcAddr","SrcEntNet","SrcSetNodes","DstAddr","DstEntNet","DstSetNodes","Application"};
	
	// Sets the choices for the Top N drop-down and the one preselected, and the configured row
	// count widens the list. For example, a row count of 50 gives options 5, 10, 25 and 50 with 50
	// selected. Any count other than 25, 50 or 100 keeps options 5 and 10 with 10 selected.
	int [] allRows = {5,10};
	int showRows = 10;
	int rowC = reportDetailsU.getRowCount();
	
	if(rowC == 25)
	{
		allRows = new int[]{5,10,25};		
		showRows = 25;
	}
	else if(rowC == 50)
	{
		allRows = new int[]{5,10,25,50};		
		showRows = 50;
	}
	else if(rowC == 100)
	{
		allRows = new int[]{10,25,50,100};		
		showRows = 100;
	}

	String sel1 = "SrcAddr";
	String sel2 = "DstAddr";
	String sel3 = "Application";
	String val1="";
	String val11="";
	String val111="";
	String val2="";
	String val22="";
	String val222="";
	String val3="";
	String val33="";
	String val333="";	
	String logicOp = "OR";
	String inOut = "BOTH";
	String clickedGo = "false";


	// Keeps any request value, including the empty string that the blank hidden field sends. The
	// query further down runs only when this parameter equals true, ignoring case.
	if( request.getParameter("clickedGo") != null)
	{
		clickedGo=request.getParameter("clickedGo");
	}

	if( request.getParameter("sel1") != null)
	{
		sel1 = request.getParameter("sel1");
	}

	// The test is for a non-empty sel1Ch, not for the word true. Skipping the value fields keeps
	// text typed for the previous type out of fields whose meaning depends on the newly chosen
	// type.
	if(request.getParameter("sel1Ch") == null || request.getParameter("sel1Ch").equals(""))  // is sel1Ch is true, dont take value1,2,3
	{
		if( request.getParameter("val1") != null)
		{
			val1 = request.getParameter("val1");
		}
		if( request.getParameter("val11") != null)
		{
			val11 = request.getParameter("val11");
		}
		if( request.getParameter("val111") != null)
		{
			val111 = request.getParameter("val111");
		}
	}

	// Criterion 2 follows the same rule as criterion 1, with sel2Ch guarding val2, val22 and
	// val222.
	if( request.getParameter("sel2") != null)
	{
		sel2 = request.getParameter("sel2");
	}

	if(request.getParameter("sel2Ch") == null || request.getParameter("sel2Ch").equals(""))  // is sel2Ch is true, dont take value1,2,3
	{
		if( request.getParameter("val2") != null)
		{
			val2 = request.getParameter("val2");
		}
		if( request.getParameter("val22") != null)
		{
			val22 = request.getParameter("val22");
		}
		if( request.getParameter("val222") != null)
		{
			val222 = request.getParameter("val222");
		}
	}
	// Criterion 3 follows the same rule, with sel3Ch guarding val3, val33 and val333.
	if( request.getParameter("sel3") != null)
	{
		sel3 = request.getParameter("sel3");
	}

	if(request.getParameter("sel3Ch") == null || request.getParameter("sel3Ch").equals(""))  // is sel3Ch is true, dont take value1,2,3
	{
		if( request.getParameter("val3") != null)
		{
			val3 = request.getParameter("val3");
		}
		if( request.getParameter("val33") != null)
		{
			val33 = request.getParameter("val33");
		}
		if( request.getParameter("val333") != null)
		{
			val333 = request.getParameter("val333");
		}

	}
	// logicOp is passed unchanged to getCustomReport and also decides which radio button is
	// checked. Any value other than OR or AND, compared ignoring case, leaves both buttons
	// unchecked.
	if( request.getParameter("logicOp") != null)
	{
		logicOp = request.getParameter("logicOp");
	}
	if( request.getParameter("showRows") != null)
	{
		// A submitted row limit overrides the configured default. The text must be a decimal
		// integer; otherwise parseInt throws NumberFormatException and the outer catch passes it to
		// the page context. A number not in allRows is still used for the query.
		showRows = Integer.parseInt(request.getParameter("showRows"));	
	}
	if( request.getParameter("inOut") != null)
	{
		inOut = request.getParameter("inOut");
	}
	
	
	// Both start empty, so the rendering code sees zero rows when no query runs or a query throws
	// before assigning.
	java.util.Vector resultVector = new java.util.Vector();
	java.util.Vector outVector = new java.util.Vector();

	String tableHeadMain = "";
	// Headings for the first and second result tables, filled in just before they are printed.
	String tableHeadSub = "";


	// validDate turns false only when getCustomReport throws NetFlowClientException, and
	// dateMessage then holds that exception's message for display.
	String dateMessage = "";
	boolean validDate = true;

	// One pattern both reads and shows the times. Characters 0-3 hold the year, 5-6 the month, 8-9
	// the day, 11-12 the hour and 14-15 the minute, and the substring calls below depend on these
	// positions. Formatting uses the JVM's default time zone.
	java.text.SimpleDateFormat display = new java.text.SimpleDateFormat ("yyyy-MM-dd HH:mm");

	long startTimeFull=0L;
	long endTimeFull =0L;
	// Precondition: the session must hold both attributes as Long. Auto-unboxing on the next lines
	// throws NullPointerException if either is absent, and the cast throws ClassCastException for
	// any other type.
	Long sessionFromTime = (Long)session.getAttribute("fromTime");  //Value got from session
	Long sessionToTime = (Long)session.getAttribute("toTime");

	startTimeFull = sessionFromTime;
	endTimeFull = sessionToTime;		

	// These texts fill the From and To boxes when no query is requested, so a request without Go
	// shows the session's range.
	startingTime = display.format(new java.util.Date(startTimeFull));  
	endingTime = display.format(new java.util.Date( endTimeFull));	
		

	// Only a Go request parses times and queries data. Other requests, including the submissions
	// triggered by a type change, only redraw the form.
	if(request.getParameter("clickedGo") != null && request.getParameter("clickedGo").equalsIgnoreCase("true"))
	{

	// Submitted times replace the session range. If a field is missing, the session-derived text
	// is parsed instead.
	if( request.getParameter("startingTime")!= null)
	{
		startingTime=request.getParameter("startingTime");
	}	
	if( request.getParameter("endingTime")!= null)
	{
		endingTime=request.getParameter("endingTime");
	}


			// Fields are cut from fixed positions without checking the separators, so any text in
			// the yyyy-MM-dd HH:mm layout parses. A shorter string throws
			// StringIndexOutOfBoundsException and non-digits throw NumberFormatException; both
			// reach the outer catch instead of the validDate message.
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


			// The deprecated Date constructor takes the year minus 1900 and a zero-based month,
			// hence the adjustments, and reads the fields in the default time zone. It is lenient,
			// so a minute value of 75 rolls over into the next hour.
			java.util.Date sDate = new java.util.Date(startingYear-1900, startingMonth-1, startingDate, startingHour, startingMinute );
			java.util.Date eDate = new java.util.Date(endingYear-1900, endingMonth-1, endingDate, endingHour, endingMinute );
			
			startTimeFull = sDate.getTime();
			endTimeFull = eDate.getTime();
			
			// Reformatting the parsed instants writes back normalized text, so rolled-over input
			// appears in corrected form in the boxes.
			startingTime = display.format(new java.util.Date(startTimeFull));  //Value setting for UI  
			endingTime = display.format(new java.util.Date( endTimeFull));	
		

	
	// Holds the built criteria in order 1, 2, 3. A criterion whose type is unknown or whose
	// required fields are empty is left out, and an empty list is still passed to the query.
	java.util.ArrayList criteria = new java.util.ArrayList();
	com.adventnet.netflow.utils.CustomBean cb1 = null;
	com.adventnet.netflow.utils.CustomBean cb2 = null;
	com.adventnet.netflow.utils.CustomBean cb3 = null;

	// add all three to an ArrayList and pas this ArrayList to the ReportDetailsBean.getCustomReport	
	if(sel1 != null && val1 != null && !val1.equals("") && (sel1.equalsIgnoreCase("SrcAddr") || sel1.equalsIgnoreCase("DstAddr") || sel1.equalsIgnoreCase("Application") ) )
	{		
		// Address and application types need one value. The two network types need val1 and val11,
		// and the two set-nodes types need all three values; if any is missing, the bean stays
		// null. For example, SrcEntNet with val11 empty builds nothing for this criterion.
		cb1 = new com.adventnet.netflow.utils.CustomBean(sel1, val1);
	}
	else if(sel1 != null && val1 != null && val11 != null && !val1.equals("") && !val11.equals("") && (sel1.equalsIgnoreCase("SrcEntNet") || sel1.equalsIgnoreCase("DstEntNet")) )
	{
		cb1 = new com.adventnet.netflow.utils.CustomBean(sel1, val1, val11);
	}
	else if(sel1 != null && val1 != null && val11 != null && val111 != null && !val1.equals("") && !val11.equals("") && !val111.equals("") && (sel1.equalsIgnoreCase("SrcSetNodes") || sel1.equalsIgnoreCase("DstSetNodes")) )
	{
		cb1 = new com.adventnet.netflow.utils.CustomBean(sel1, val1, val11, val111);
	}


	if(sel2 != null && val2 != null && !val2.equals("") && (sel2.equalsIgnoreCase("SrcAddr") || sel2.equalsIgnoreCase("DstAddr") || sel2.equalsIgnoreCase("Application") ) )
	{		
		// Criterion 2 uses the same type-to-field rules as criterion 1.
		cb2 = new com.adventnet.netflow.utils.CustomBean(sel2, val2);
	}
	else if(sel2 != null && val2 != null && val22 != null && !val2.equals("") && !val22.equals("") && (sel2.equalsIgnoreCase("SrcEntNet") || sel2.equalsIgnoreCase("DstEntNet")) )
	{
		cb2 = new com.adventnet.netflow.utils.CustomBean(sel2, val2, val22);
	}
	else if(sel2 != null && val2 != null && val22 != null && val222 != null && !val2.equals("") && !val22.equals("") && !val222.equals("") && (sel2.equalsIgnoreCase("SrcSetNodes") || sel2.equalsIgnoreCase("DstSetNodes")) )
	{
		cb2 = new com.adventnet.netflow.utils.CustomBean(sel2, val2, val22, val222);
	}


	if(sel3 != null && val3 != null && !val3.equals("") && (sel3.equalsIgnoreCase("SrcAddr") || sel3.equalsIgnoreCase("DstAddr") || sel3.equalsIgnoreCase("Application") ) )
	{		
		// Criterion 3 uses the same type-to-field rules as criterion 1.
		cb3 = new com.adventnet.netflow.utils.CustomBean(sel3, val3);
	}
	else if(sel3 != null && val3 != null && val33 != null && !val3.equals("") && !val33.equals("") && ( sel3.equalsIgnoreCase("SrcEntNet") || sel3.equalsIgnoreCase("DstEntNet")) )
	{
		cb3 = new com.adventnet.netflow.utils.CustomBean(sel3, val3, val33);
	}
	else if(sel3 != null && val3 != null && val33 != null && val333 != null && !val3.equals("") && !val33.equals("") && !val333.equals("") && (sel3.equalsIgnoreCase("SrcSetNodes") || sel3.equalsIgnoreCase("DstSetNodes")) )
	{
		cb3 = new com.adventnet.netflow.utils.CustomBean(sel3, val3, val33, val333);
	}


	if(cb1 != null)
	{		
		// If any added criterion reports isItDNS, the query asks for DNS names instead of IP
		// addresses.
		if(cb1.isItDNS())
		{

			getWhat = "dnsname";
		}
		criteria.add(cb1);
	}
		
	if(cb2 != null)
	{
		if(cb2.isItDNS())
		{
			getWhat = "dnsname";
		}
		criteria.add(cb2);
	}
		
	if(cb3 != null)
	{
		if(cb3.isItDNS())
		{
			getWhat = "dnsname";
		}
		criteria.add(cb3);
	}


	// This check comes after the criteria so that the Resolve DNS or Show IP link, which sends
	// requestIP=true with its chosen getWhat, overrides the switch made by isItDNS.
	if( request.getParameter("requestIP")!= null && request.getParameter("requestIP").equalsIgnoreCase("true") && request.getParameter("getWhat") != null )
	{
		getWhat = request.getParameter("getWhat"); //may be "ipaddress" or "dnsname"
	}

	

	// BOTH, matched ignoring case, runs two queries with the same filters: one with direction IN
	// into resultVector and one with OUT into outVector. Any other value is passed through as the
	// direction of a single query.
	if(inOut.equalsIgnoreCase("Both"))
	{
			try
			{				
				// Passes the start and end instants in milliseconds, iI, the direction, logicOp,
				// the criteria list, getWhat and the row limit. The two calls share every argument
				// except the direction.
				resultVector = reportDetailsB.getCustomReport(startTimeFull, endTimeFull, iI, "IN", logicOp, criteria, getWhat,showRows );
				outVector = reportDetailsB.getCustomReport(startTimeFull, endTimeFull, iI, "OUT", logicOp, criteria,getWhat,showRows );
				
			}
			catch (com.adventnet.netflow.utils.NetFlowClientException nfc)
			{
				// One catch covers both calls. If the OUT query throws after the IN query
				// returned, validDate false still hides the IN rows, and only the message is
				// shown.
				validDate = false;
				dateMessage = nfc.getMessage();
			}
		}		
		else
		{
			try
			{
			
				// inOut is passed exactly as received; the heading logic further down names only
				// IN and OUT.
				resultVector = reportDetailsB.getCustomReport(startTimeFull, endTimeFull, iI, inOut, logicOp, criteria, getWhat,showRows );
				
			}
			catch (com.adventnet.netflow.utils.NetFlowClientException nfc)
			{
				validDate = false;
				dateMessage = nfc.getMessage();
			}
		}		
	}

// The form submits to this page by GET. The blank hidden fields get values only from the page's
// script functions that set them.
out.write("\n\n\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n\n<form name=\"custReport\" action=\"customReport.jsp\" method=\"Get\">\n<input type=\"hidden\" name=\"clickedGo\" value=\"\">\n<input type=\"hidden\" name=\"iI\" value=\"");
      // iI and getWhat travel back in hidden fields, so the next request uses the same iI and the
      // same name mode.
      out.print(escapeHtml(iI));
      out.write("\">\n<input type=\"hidden\" name=\"getWhat\" value=\"");
      out.print(escapeHtml(getWhat));
      out.write("\">\n<input type=\"hidden\" name=\"requestIP\" value=\"\">\n<input type=\"hidden\" name=\"sel1Ch\" value=\"\">\n<input type=\"hidden\" name=\"sel2Ch\" value=\"\">\n<input type=\"hidden\" name=\"sel3Ch\" value=\"\">\n\n<!-- banner table starts here-->\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n<tr> \n<td align=\"left\" valign=\"top\"><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"bannerCell\">\n<tr> \n<td height=\"65\" align=\"left\" valign=\"top\"><img src=\"../images/logo_blue.jpg\"></td>\n</tr>\n</table>\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"759\">\n<tr> \n<td height=\"45\" align=\"center\" valign=\"top\"> <table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n<tr> \n<td width=\"41%\" valign=\"bottom\">Custom Report <span class=\"boldText\">-");
      // Header element 1 is written first and element 0 after it in brackets; both are cast to
      // String.
      out.print(escapeHtml((String) header.get(1  )));
      out.write("&nbsp[");
      out.print(escapeHtml((String) header.get( 0 )));
      out.write("]</span></td>\n<td width=\"59%\" align=\"right\" valign=\"middle\"><table width=\"76%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr> \n<td width=\"0%\">&nbsp;</td>\n\n<td align=\"right\" valign=\"middle\" nowrap>\n<!--a href=\"#\" class=\"normalLink\"><img src=\"../images/pdf.png\" width=\"13\" height=\"15\" hspace=\"3\" align=\"absmiddle\" border=\"0\">Export PDF</a>&nbsp;|&nbsp;\n<a href=\"javascript:window.save()\" class=\"normalLink\"><img src=\"../images/save.png\" width=\"22\" height=\"20\" align=\"absmiddle\" border=\"0\">Save</a>&nbsp;|&nbsp; -->\n\n<a href=\"javascript:window.print()\" class=\"normalLink\"><img src=\"../images/print.png\" width=\"22\" height=\"20\" align=\"absmiddle\" border=\"0\">Print</a>&nbsp; | \n<a href=\"javascript:window.close()\" class=\"normalLink\"><img src=\"../images/close.png\" width=\"17\" height=\"17\" align=\"absmiddle\" border=\"0\">Close Window </a></td>\n</tr>\n</table></td>\n</tr>\n</table>\n<table width=\"98%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\" style=\"margin-top:10px;background-color:#FFFFFF\">\n<tr> \n<td height=\"23\" align=\"left\" valign=\"top\" class=\"themeTitleCell\">Report Criteria </td>\n");
      out.write("</tr>\n\n<tr> \n<td height=\"23\" align=\"left\" valign=\"middle\">\n\n\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t<tr align=\"left\" valign=\"middle\"> \n\t\t<td width=\"40%\" height=\"14\" nowrap> \n\t<label> \n\t<input name=\"logicOp\" type=\"radio\" value=\"OR\" ");
      if (logicOp!= null && logicOp.equalsIgnoreCase("OR")) {
      out.write("CHECKED");
      }
      out.write(">\n\t<span class=\"boldText\">Match any of the following</span></label>\n\t\t</td>\n\t\t<td width=\"40%\" nowrap> \n\t<label> \n\t<input name=\"logicOp\" type=\"radio\" value=\"AND\" ");
      if (logicOp!= null && logicOp.equalsIgnoreCase("AND")) {
      out.write("CHECKED");
      }
      out.write(">\n\t<span class=\"boldText\">Match all of the following</span></label>\n\t\t</td>\n\t\t");
      // The link offers the opposite of the current mode: Resolve DNS while addresses are shown,
      // and Show IP otherwise.
      if (getWhat!= null &&  getWhat.equalsIgnoreCase("ipaddress")) {
      out.write("\n\t\t\t\t<TD width=\"20%\" nowrap align=\"middle\" class=\"boldText\"><a href=\"javascript:setGetDnsIp('dnsname')\">Resolve DNS</a></TD>\n\t\t\t");
      } else {
      out.write("\n\t\t\t\t<TD width=\"20%\" nowrap align=\"middle\" class=\"boldText\"><a href=\"javascript:setGetDnsIp('ipaddress')\">Show IP</a></TD>\n\t\t\t");
      }
      out.write("\n\n</tr>\n</table></td>\n</tr>\n<!-- <tr> \n<td height=\"18\" align=\"left\" valign=\"bottom\" class=\"themeBoldText\">Generate Report where</td>\n</tr> -->\n<tr> \n<td align=\"left\" valign=\"middle\"></td>\n</tr>\n<tr> \n<td height=\"16\" align=\"left\" valign=\"middle\"> \n<!-- criteria 1 starts here-->\n<div style=\"margin-left:2px;margin-right:2px;border:solid 1px #FFFFFF; valign:center; background-color:#EFEFEF\"> \n<table width=\"887\"  border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-left:10px;margin-right:10px;margin-top:2px;\">\n<tr> \n<td width=\"75\" height=\"25\" align=\"left\" valign=\"middle\" class=\"themeBoldText\">Criteria1&nbsp; \n</td>\n\n\t<td width=\"185\">\n\t<select onChange=\"submitPage1()\" name=\"sel1\" class=\"customSearchBox\">\n\t");

	// Writes one option per entry of the parallel selNames and selValues arrays, which must stay
	// the same length and order. The selected test uses exact, case-sensitive equality with the
	// submitted value.
	for (int i=0;i<selNames.length;i++)
	{

      out.write("\n\t\t<option value=\"");
      out.print(selValues[i]);
      out.write('"');
      out.write(' ');
		if(sel1!= null && sel1.equals(selValues[i]))
		{
      out.write(" selected ");
}
      out.write(' ');
      out.write('>');
      out.print(selNames[i]);
      out.write("</option>\n\t");
} 
      out.write("\n\t</select>\n\t</td>\n\t<td width=\"15\" align=\"center\" valign=\"middle\"class=\"normalText\">&nbsp;</td>\n\t");
if(sel1!= null && (sel1.equalsIgnoreCase("SrcEntNet") || sel1.equalsIgnoreCase("DstEntNet"))) {
		if(val11 == null || val11.equals("")) {
			val11 = "255.255.255.0";
}
      out.write("\n\t\t<TD width=\"210\" align=\"left\" nowrap><font class=\"themeBoldText\">Network:</font><INPUT name=\"val1\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val1));
      out.write("\"> </td>\n\t\t<TD align=\"left\" nowrap><font class=\"themeBoldText\">Net Mask:</font><INPUT name=\"val11\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val11));
      out.write("\" ></TD>\n\t\t");
      }
	else if(sel1!= null && (sel1.equalsIgnoreCase("SrcSetNodes") || sel1.equalsIgnoreCase("DstSetNodes"))) { 
		// For set-nodes types the mask is val1, so the default goes into the first box.
		if(val1 == null || val1.equals("")) {
			val1 = "255.255.255.0";
}
      out.write("\n\t\t<TD width=\"215\" align=\"left\" nowrap><font class=\"themeBoldText\">Net Mask:</font><INPUT name=\"val1\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val1));
      out.write("\"></td>\n\t\t<TD width=\"200\" align=\"left\" nowrap><font class=\"themeBoldText\">Start IP:</font><INPUT name=\"val11\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val11));
      out.write("\"></TD>\n\t\t<TD align=\"left\" nowrap><font class=\"themeBoldText\">End IP:</font><INPUT name=\"val111\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val111));
      out.write("\"></TD>\n\t\t");
      } else { 
      out.write("\n\t\t<td> <INPUT type=text name=val1 class=\"searchBox\" value=\"");
      out.print(escapeHtml(val1));
      out.write("\"> </td>\n\t     ");
     } 
      out.write("\n\n</tr>\n</table>\n</div>\n<!--criteria1 ends here-->\n</td>\n</tr>\n<tr> \n<td height=\"19\" align=\"left\" valign=\"middle\"> \n<!--criteria2 starts here-->\n<div style=\"margin-left:2px;margin-right:2px; border:solid 1px #FFFFFF; valign:center; background-color:#EFEFEF\"> \n<table width=\"887\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-left:10px;margin-right:10px;margin-top:2px;\">\n<tr> \n<td width=\"75\" height=\"25\" align=\"left\" valign=\"middle\" class=\"themeBoldText\">Criteria2&nbsp; \n</td>\n\n\t<td width=\"185\">\n\t<select name=\"sel2\" onChange=\"submitPage2()\" class=\"customSearchBox\">\n\t");
	// The criterion 2 drop-down and inputs mirror criterion 1, using sel2 with val2, val22 and
	// val222.
	for (int i=0;i<selNames.length;i++)
	{
      out.write("\n\t\t<option value=\"");
      out.print(selValues[i]);
      out.write('"');
      out.write(' ');
		if(sel2!= null && sel2.equals(selValues[i]))
		{
      out.write(" selected ");
}
      out.write('>');
      out.print(selNames[i]);
      out.write("</option>\n\t\t");
} 
      out.write("\n\t</select>\n\t</td>\n\t<td width=\"15\" align=\"center\" valign=\"middle\" nowrap class=\"normalText\">&nbsp;</td>\n\t");
if(sel2!= null && (sel2.equalsIgnoreCase("SrcEntNet") || sel2.equalsIgnoreCase("DstEntNet"))) {
		if(val22 == null || val22.equals("")) {
			val22 = "255.255.255.0";
}
      out.write("\n\t\t<TD width=\"210\" align=\"left\" nowrap><font class=\"themeBoldText\">Network:</font><INPUT name=\"val2\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val2));
      out.write("\"> </td>\n\t\t<TD align=\"left\" nowrap><font class=\"themeBoldText\">Net Mask:</font><INPUT name=\"val22\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val22));
      out.write("\" ></TD>\n\t\t");
      }
	else if(sel2!= null && (sel2.equalsIgnoreCase("SrcSetNodes") || sel2.equalsIgnoreCase("DstSetNodes"))) { 
		if(val2 == null || val2.equals("")) {
			val2 = "255.255.255.0";
}
      out.write("\n\t\t<TD width=\"215\" align=\"left\" nowrap><font class=\"themeBoldText\">Net Mask:</font><INPUT name=\"val2\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val2));
      out.write("\"></td>\n\t\t<TD width=\"200\" align=\"left\" nowrap><font class=\"themeBoldText\">Start IP:</font><INPUT name=\"val22\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val22));
      out.write("\"></TD>\n\t\t<TD align=\"left\" nowrap><font class=\"themeBoldText\">End IP:</font><INPUT name=\"val222\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val222));
      out.write("\"></TD>\n\t\t");
      } else { 
      out.write("\n\t\t<td> <INPUT type=text name=val2 class=\"searchBox\" value=\"");
      out.print(escapeHtml(val2));
      out.write("\"> </td>\n\t     ");
     } 
      out.write("\n\n</tr>\n</table>\n</div>\n<!--criteria2 ends here-->\n</td>\n</tr>\n<tr> \n<td align=\"left\" valign=\"middle\"> \n<!--criteria3 starts here-->\n<div style=\"margin-left:2px;margin-right:2px;border:solid 1px #FFFFFF; valign:center; background-color:#EFEFEF\"> \n<table width=\"887\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-left:10px;margin-right:10px;margin-top:2px;\">\n<tr> \n<td width=\"75\" height=\"25\" align=\"left\" valign=\"middle\" class=\"themeBoldText\">Criteria3&nbsp; \n</td>\n\n\t<td width=\"185\">\n\t<select name=\"sel3\" onChange=\"submitPage3()\" class=\"customSearchBox\">\n\t");
	// The criterion 3 drop-down and inputs mirror criterion 1, using sel3 with val3, val33 and
	// val333.
	for (int i=0;i<selNames.length;i++)
	{
      out.write("\n\t\t<option value=\"");
      out.print(selValues[i]);
      out.write('"');
      out.write(' ');
		if(sel3!= null && sel3.equals(selValues[i]))
		{
      out.write(" selected ");
}
      out.write('>');
      out.print(selNames[i]);
      out.write("</option>\n\t\t");
} 
      out.write("\n\t\t</select>\n\t</td>\n\t<td width=\"15\" align=\"center\" valign=\"middle\" nowrap class=\"normalText\">&nbsp;&nbsp;&nbsp; </td>\n\t");
if(sel3!= null && (sel3.equalsIgnoreCase("SrcEntNet") || sel3.equalsIgnoreCase("DstEntNet"))) {
		if(val33 == null || val33.equals("")) {
			val33 = "255.255.255.0";
}
      out.write("\n\t\t<TD width=\"210\" align=\"left\" nowrap><font class=\"themeBoldText\">Network:</font><INPUT name=\"val3\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val3));
      out.write("\"> </td>\n\t\t<TD align=\"left\" nowrap><font class=\"themeBoldText\">Net Mask:</font><INPUT name=\"val33\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val33));
      out.write("\" ></TD>\n\t\t");
      }
	else if(sel3!= null && (sel3.equalsIgnoreCase("SrcSetNodes") || sel3.equalsIgnoreCase("DstSetNodes"))) { 
		if(val3 == null || val3.equals("")) {
			val3 = "255.255.255.0";
}
      out.write("\n\t\t<TD width=\"215\" align=\"left\" nowrap><font class=\"themeBoldText\">Net Mask:</font><INPUT name=\"val3\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val3));
      out.write("\"></td>\n\t\t<TD width=\"200\" align=\"left\" nowrap><font class=\"themeBoldText\">Start IP:</font><INPUT name=\"val33\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val33));
      out.write("\"></TD>\n\t\t<TD align=\"left\" nowrap><font class=\"themeBoldText\">End IP:</font><INPUT name=\"val333\" class=\"searchBox\" value=\"");
      out.print(escapeHtml(val333));
      out.write("\"></TD>\n\t\t");
      } else { 
      out.write("\n\t\t<td> <INPUT type=text name=val3 class=\"searchBox\" value=\"");
      out.print(escapeHtml(val3));
      out.write("\"> </td>\n\t     ");
     } 
      out.write("\n\n</tr>\n</table>\n</div>\n<!--criteria3 ends here-->\n</td>\n</tr>\n<tr> \n<td height=\"23\" align=\"left\" valign=\"middle\"> \n<!--criteria4 starts here-->\n<div style=\"margin-left:2px;margin-right:2px; border:solid 1px #FFFFFF; valign:center; background-color:#EFEFEF\"> \n\n<table width=\"877\" style=\"margin-left:10px;margin-right:10px;margin-top:2px;\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr> \n\n<!-- From Time STARTS here -->\n<td width=\"20\" height=\"30\" align=\"right\" valign=\"middle\" nowrap class=\"normalText\"><span class=\"boldText\">From&nbsp;</span></td>\n<td width=\"90\" align=\"left\" valign=\"middle\" nowrap class=\"normalText\">\n\t<input name=\"startingTime\" id=\"start\" type=text class=\"searchBox\" value=\"");
      // Shows either the session range or the normalized submitted times, depending on whether a
      // query ran.
      out.print(escapeHtml(startingTime));
      out.write("\"  />\t\n</td>\n\n<td width=\"30\" align=\"left\" valign=\"middle\" nowrap class=\"normalText\"><a href=\"#\" ><img src=\"../images/calendar.gif\" width=\"16\" height=\"15\" style=\"margin-left:5px\" border=\"0\" id=\"startTrigger\" title=\"Date selector\" /></a> </td>\n\t\t<script type=\"text/javascript\">\n\t\t\t\tCalendar.setup({\n\t\t\t\tinputField     :    \"start\",               // id of the input field\n\t\t\t\tifFormat       :    \"%Y-%m-%d %H:%M\",      // format of the input field  %Y-%m-%d %H:%M\n\t\t\t\tshowsTime      :    true,\n\t\t\t\tbutton         :    \"startTrigger\",        // trigger for the calendar (button ID)\n\t\t\t\ttimeFormat     :    \"24\",\n\t\t\t\talign          :    \"Tl\",                  // alignment (defaults to \"Bl\")\n\t\t\t\tsingleClick    :    true\n\t\t\t\t});\n\t\t</script>\n\n<!-- From Time END -->\n\n\n<!-- To Time STARTS here -->\n<td width=\"30\" align=\"right\" valign=\"middle\" nowrap class=\"boldText\">To</td>\n<td width=\"90\" align=\"left\" valign=\"middle\" nowrap class=\"normalText\">\n\t<input name=\"endingTime\" id=\"end\" type=text class=\"searchBox\" value=\"");
      out.print(escapeHtml(endingTime));
      out.write("\"/>\t\n</td>\n\n<td width=\"30\" align=\"left\" ><a href=\"#\" ><img src=\"../images/calendar.gif\" width=\"16\" height=\"15\" style=\"margin-left:5px\" border=\"0\" id=\"endTrigger\" title=\"Date selector\" /></a></td>\n\t\t<script type=\"text/javascript\">\n\t\t\t\tCalendar.setup({\n\t\t\t\tinputField     :    \"end\",                // id of the input field\n\t\t\t\tifFormat       :    \"%Y-%m-%d %H:%M\",     // format of the input field\n\t\t\t\tshowsTime      :    true,\n\t\t\t\tbutton         :    \"endTrigger\",         // trigger for the calendar (button ID)\n\t\t\t\ttimeFormat     :    \"24\",\n\t\t\t\talign          :    \"Tl\",                 // alignment (defaults to \"Bl\")\n\t\t\t\tsingleClick    :    true\n\t\t\t\t});\n\t\t</script>\n\n<!-- To Time END -->\n\n\n<!-- Option Selection is Here -->\n\n\n<td width=\"150\" align=\"right\" valign=\"middle\" nowrap class=\"normalText\">\n\t<select name=\"inOut\" class=\"searchBox\">\n\t\t<option value=\"IN\" ");
    // The selected option mirrors inOut, ignoring case; the BOTH default selects the last option.
    if(inOut!= null && inOut.equalsIgnoreCase("IN")) {
      out.write(" selected ");
}
      out.write(">IN traffic only</option>\n\t\t<option value=\"OUT\" ");
    if(inOut!= null && inOut.equalsIgnoreCase("OUT")) {
      out.write(" selected ");
}
      out.write(">OUT traffic only</option>\n\t\t<option value=\"BOTH\" ");
    if(inOut!= null && inOut.equalsIgnoreCase("BOTH")) {
      out.write(" selected ");
}
      out.write(">IN &amp; OUT traffic</option>\n\t</select>\n</td>\n\n<!-- Option Selection END Here -->\n\n<!-- Show Record Selection STARTs Here -->\n\n<td width=\"150\" align=\"middle\" valign=\"middle\" nowrap class=\"normalText\">\n\t\t<select name=\"showRows\" class=\"optionCombo\">\n\t\t\t");
 	
				// Option values come from allRows, and the one equal to showRows is marked
				// selected. A submitted limit outside the list marks none, and the browser then
				// shows its first option.
				for (int r=0;r<allRows.length;r++)
				{
				
      out.write("\n\t\t\t\t\t<option value=\"");
      out.print(allRows[r]);
      out.write('"');
      out.write(' ');
      out.print(showRows == allRows[r] ? "selected":"");
      out.write(">Top");
      out.print(allRows[r]);
      out.write(" Results</option>\n\t\t\t\t");

				}
			
      out.write("\n\t\t</select>\n</td>\n\n<!-- Show Record Selection END Here -->\n\n\n<!-- Button Selection Starts Here -->    <!-- Validate() is called from customreportscript.js -->\n<td align=\"right\" valign=\"middle\" nowrap class=\"normalText\">\n\t\t<input name=\"Button32\" onClick=\"return validate()\" type=\"submit\" class=\"buttonStyle\" style=\"clear:right;margin:5px; width:120px\"  value=\"Generate Report\" Title=\"Generate Report\" >\n</td>\n<!-- Button Selection END Here -->\n\n\n</tr>\n</table>\n</div>\n<!--criteria4 ends here-->\n</td>\n</tr>\n</table>\n\n\n<!-- Report Table Starts Here...... -->\n<table width=\"98%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\" style=\"margin-top:10px\">\n<tr align=\"left\" valign=\"top\"> \n<td>\n\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" align=\"center\">\n\n");
    // Result tables are drawn only for the exact string true. tableHeadSub is set only for BOTH
    // and is printed only in the second table.
    if(clickedGo.equals("true")) {
		if(inOut.equalsIgnoreCase("Both")) {
			tableHeadMain = "IN Traffic Details:";
			tableHeadSub = "OUT Traffic Details:";
			
		}
		else if(inOut.equalsIgnoreCase("IN")) {
			tableHeadMain = "IN Traffic Details:";			
		}
		else if(inOut.equalsIgnoreCase("OUT")) {
			tableHeadMain = "OUT Traffic Details:";
		}
	
      out.write("\n\t\t<TR>\n\t\t<TD height=\"20\" align=left valign=top class=\"themeBoldText\">");
      out.print(tableHeadMain);
      out.write("</TD>\n\t\t<TD colspan=\"3\"></TD>\n\t\t</TR>\n\t\t");
// Rows appear only when no exception occurred and the IN or single-direction query returned at
// least one row. An empty result shows the no-results row, and an exception shows dateMessage
// instead.
if(validDate && (resultVector != null && resultVector.size() > 0)){
			
      out.write("\n\t\t\t<tr>\n\t\t\t<td width=\"30%\" class=\"themeTitleCell\">Source IP</td>\n\t\t\t<td width=\"31%\" class=\"themeTitleCell\">Destination IP</td>\n\t\t\t<td width=\"20%\" class=\"themeTitleCell\">Application</td>\n\t\t\t<td width=\"19%\" class=\"themeTitleCell\">Traffic</td>\n\t\t\t</tr>\n\n\t");
 				
					// Walks the result two rows per pass, so rows alternate between the oddRow and
					// evenRow styles. For five rows, k takes 0, 2 and 4: rows 0, 2 and 4 are odd,
					// rows 1 and 3 are even, and at k = 4 the k+1 check skips the missing sixth
					// row.
					for(int k=0; k<resultVector.size(); k+=2) {
						if(resultVector.size() > k) { 
							
							// Each row is a Vector of Strings: index 0 source, 1 destination, 2
							// application, 3 port and 5 traffic; index 4 is not read. A null row
							// is skipped.
							java.util.Vector indVect1=(java.util.Vector)resultVector.elementAt(k);
							if(indVect1 != null) {	
								
						
      out.write("\n\t\t\t\t\t<tr>\n\t\t\t\t\t");
   			    
								String srcAddr = null;
								String dstAddr = null;
								String protocol = null;
								String srcDstPort = null;
								float traff = 0;
							
								srcAddr = (String)indVect1.elementAt(0);
							    	dstAddr = (String)indVect1.elementAt(1);
								protocol = (String)indVect1.elementAt(2);
								srcDstPort = (String)indVect1.elementAt(3);
								// Traffic arrives as text and is parsed to float. Non-numeric text
								// throws NumberFormatException, which reaches the outer catch.
								traff = Float.parseFloat((String)indVect1.elementAt(5));
								
									
      out.write("\n\t\t\t\t\t<td nowrap class=\"oddRow\">");
      out.print(escapeHtml(srcAddr));
      out.write("</td>\n\t\t\t\t\t<td nowrap class=\"oddRow\">");
      out.print(escapeHtml(dstAddr));
      out.write("</td>\n\t\t\t\t\t<td nowrap class=\"oddRow\">");
      out.print(escapeHtml(protocol));
      out.write("\n\t\t\t\t\t");
      out.write("\t\n\t\t\t\t\t</td>\n\t\t\t\t\t<td class=\"oddRow\">");
      // reportDetailsU turns the parsed traffic figure into the text shown in the Traffic column.
      out.print(reportDetailsU.getKiloMegaBytes(traff));
      out.write("</td>\n\t\t\t\t\t</tr>\n\t\t\t\t");

							}
						 } 
						 // Second row of the pair, drawn with the evenRow style in the same column
						 // layout.
						 if(resultVector.size() > k+1) { 
							java.util.Vector indVect2=(java.util.Vector)resultVector.elementAt(k+1); 
							if(indVect2 != null) {
							
      out.write("\n\t\t\t\t\t<tr>\n\t\t\t\t\t");
 
        						    
        							String srcAddr = null;
        							String dstAddr = null;
        							String protocol = null;
        							String srcDstPort = null;
        							float traff = 0;
        
        							srcAddr = (String)indVect2.elementAt(0);
        							dstAddr = (String)indVect2.elementAt(1);
        							protocol = (String)indVect2.elementAt(2);
        							srcDstPort = (String)indVect2.elementAt(3);
        							traff = Float.parseFloat((String)indVect2.elementAt(5));
        
        							
      out.write("\n\t\t\t\t\t<td nowrap class=\"evenRow\">");
      out.print(escapeHtml(srcAddr));
      out.write("</td>\n\t\t\t\t\t<td nowrap class=\"evenRow\">");
      out.print(escapeHtml(dstAddr));
      out.write("</td>\n\t\t\t\t\t<td nowrap class=\"evenRow\">");
      out.print(escapeHtml(protocol));
      out.write("\n\t\t\t\t\t");
      out.write("\t\n\t\t\t\t\t</td>\t\n\t\t\t\t\t<td class=\"evenRow\">");
      out.print(reportDetailsU.getKiloMegaBytes(traff));
      out.write("</td>\n\t\t\t\t\t</tr>\n\t\t\t\t");

			}
		} }
			
      out.write("\n\t\t<!--/table>\n\t\t</td>\n\t\t</tr>\n\t\t</table-->\t\t\n\t");
	}	
	else if(validDate) {
			
					
      // Reached when the query ran without an exception but returned no rows.
      out.write("\n\t\t\t\t\n\t\t\t\t<tr class=\"oddRow\">\n\t\t\t\t<td align=\"center\" height=20 valign=\"middle\" nowrap style=\"solid #DEDCDD;font-family: Arial, Helvetica, sans-serif;   font-size: 12px; font-weight: bold; color: #EA661E;\">No results to display for the above selection</td></tr>\n\t\t");

	
				}				
				else if(!validDate) { 
					
				
      out.write("\n\t\t\t\t<tr class=\"oddRow\">\n\t\t\t\t<td align=\"center\" height=20 valign=\"middle\" nowrap style=\"solid #DEDCDD;font-family: Arial, Helvetica, sans-serif;   font-size: 12px; font-weight: bold; color: #EA661E;\">");
      // The exception message is escaped like the other dynamic text before it goes into the page.
      out.print(escapeHtml(dateMessage));
      out.write("</td></tr>\n\t\t\t");
 }  
      out.write("\n\t\t</table>\n\t\t</td>\n\t\t</tr>\n\t\t</table>\n\t\t");

		// The OUT table is drawn only for BOTH without an exception; after an exception, the
		// message already shown above covers both directions.
		if(validDate && inOut.equalsIgnoreCase("Both") && outVector != null) { 
			// If OUT Table is to be Displayed...
		
      out.write("\n\t\t\t<table width=\"98%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\" style=\"margin-top:10px\">\n\t\t\t<tr align=\"left\" valign=\"top\">\n\t\t\t<td>\n\t\t\t\t<table width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\">\n\t\t\t\t<TR>\n\t\t\t\t<TD height=\"20\" align=left valign=middle class=\"themeBoldText\">");
      out.print(tableHeadSub);
      out.write("</TD>\n\t\t\t\t<TD colspan=\"3\"></TD>\n\t\t\t\t</TR>\n\t\t\t\t\n\t\t\t");
 if(validDate && (outVector != null && outVector.size() > 0)){
				
			
      out.write("\n\t\t\t\t\t<tr>\n\t\t\t\t\t<td width=\"30%\" class=\"themeTitleCell\">Source IP</td>\n\t\t\t\t\t<td width=\"31%\" class=\"themeTitleCell\">Destination IP</td>\n\t\t\t\t\t<td width=\"20%\" class=\"themeTitleCell\">Application</td>\n\t\t\t\t\t<td width=\"19%\" class=\"themeTitleCell\">Traffic</td>\n\t\t\t\t\t</tr>\n\n\t\t\t");
		
					// Same two-rows-per-pass layout as the IN table, reading the rows of the OUT
					// query.
					for(int k=0; k<outVector.size(); k+=2) { 
						if(outVector.size() > k) { 
							java.util.Vector indVect1=(java.util.Vector)outVector.elementAt(k);
							if(indVect1 != null) {
								
      out.write("\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t");
  
							    	String srcAddr = null;
								String dstAddr = null;
								String protocol = null;
								String srcDstPort = null;
								float traff = 0;
							
								srcAddr = (String)indVect1.elementAt(0);
							    	dstAddr = (String)indVect1.elementAt(1);
								protocol = (String)indVect1.elementAt(2);
								srcDstPort = (String)indVect1.elementAt(3);
								// Same column indexes as the IN rows: 0, 1 and 2 are printed, and
								// 5 is the traffic figure.
								traff = Float.parseFloat((String)indVect1.elementAt(5));
								
      out.write("\n\t\t\t\t\t\t\t\t\t<td nowrap class=\"oddRow\">");
      out.print(escapeHtml(srcAddr));
      out.write("</td>\n\t\t\t\t\t\t\t\t\t<td nowrap class=\"oddRow\">");
      out.print(escapeHtml(dstAddr));
      out.write("</td>\n\t\t\t\t\t\t\t\t\t<td nowrap class=\"oddRow\">");
      out.print(escapeHtml(protocol));
      out.write("\n\t\t\t\t\t\t\t\t\t");
      out.write("\t\n\t\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t\t<td class=\"oddRow\">");
      out.print(reportDetailsU.getKiloMegaBytes(traff));
      out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\n\t\t\t\t\t\t");

							}
						}
						if(outVector.size() > k+1) { 
							java.util.Vector indVect2=(java.util.Vector)outVector.elementAt(k+1); 
							
							if(indVect2 != null) {							
								
      out.write("\n\t\t\t\t\t\t\t<tr>\n\t\t\t\t\t\t\t\t");
   
						    	String srcAddr = null;
							String dstAddr = null;
							String protocol = null;
							String srcDstPort = null;
							float traff = 0;
                                                        
							srcAddr = (String)indVect2.elementAt(0);
						    	dstAddr = (String)indVect2.elementAt(1);
							protocol = (String)indVect2.elementAt(2);
							srcDstPort = (String)indVect2.elementAt(3);
							traff = Float.parseFloat((String)indVect2.elementAt(5));
	
							  								
      out.write("\n\t\t\t\t\t\t\t\t<td nowrap class=\"evenRow\">");
      out.print(escapeHtml(srcAddr));
      out.write("</td>\n\t\t\t\t\t\t\t\t<td nowrap class=\"evenRow\">");
      out.print(escapeHtml(dstAddr));
      out.write("</td>\n\t\t\t\t\t\t\t\t<td nowrap class=\"evenRow\">");
      out.print(escapeHtml(protocol));
      out.write("\n\t\t\t\t\t\t\t\t\t");
      out.write("\t\n\t\t\t\t\t\t\t\t</td>\n\t\t\t\t\t\t\t\t<td class=\"evenRow\">");
      out.print(reportDetailsU.getKiloMegaBytes(traff));
      out.write("</td>\n\t\t\t\t\t\t\t</tr>\n\t\t\t\t\t\t");

							}
						}
					} 
					
      out.write("\n\t</table>\n\t</td></tr></table>\n\t\n\t\t");
	}
				else if(validDate) {		
					
      // Shown when the OUT query returned no rows, while the IN table above may still list some.
      out.write("\n\t\t\t\t<tr class=\"oddRow\">\n\t\t\t\t<td align=\"center\" height=20 valign=\"middle\" nowrap style=\"solid #DEDCDD;font-family: Arial, Helvetica, sans-serif;   font-size: 12px; font-weight: bold; color: #EA661E;\">No results to display for the above selection</td></tr>\n\t\t\t");

	
				}	
				else if(!validDate) { 
		
      out.write("\n\t\t\t\t\t<tr class=\"oddRow\">\n\t\t\t\t\t<td align=\"center\" height=20 valign=\"middle\" nowrap style=\"solid #DEDCDD;font-family: Arial, Helvetica, sans-serif;   font-size: 12px; font-weight: bold; color: #EA661E;\">");
      out.print(escapeHtml(dateMessage));
      out.write("</td></tr>\n\t\t\t\t");
 } 
		}			
	}
	
      // Closes the layout tables and the form on every request, whether or not a report was drawn.
      out.write("\n\n</table>\n\n\n\n\n</td>\n</tr>\n</table></td>\n</tr>\n</table>\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n<tr>\n<td align=\"right\">Copyright &copy; 2004 AdventNet Inc.</td>\n</tr>\n</table></td>\n</tr>\n</table>\n</form>\n</body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException means the page asked to stop quietly, so it is not reported. For any
      // other Throwable, output still in the buffer is discarded before handlePageException, so a
      // partial page does not come before the error handling; text already flushed cannot be taken
      // back.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path and returns the page context to the factory; the null check covers
      // a failure before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

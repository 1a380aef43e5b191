/*
 * Serves a popup form that edits either a router's display name and SNMP community and port, or an
 * interface's name and link speed, depending on the "flag" request parameter. _jspService gets one
 * ReportDetailsBean per session and reads the request parameters. It then runs SQL reads or
 * updates through that bean and writes HTML whose hidden fields send the identifiers and earlier
 * values back on the next POST. For routers, a first request (no "first" parameter, or "true")
 * loads current values from the database, and the form's postback with first=false applies the
 * submitted changes. Parameter text put into SQL passes through escapeSql, and text written into
 * HTML passes through escapeHtml.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.beans.ReportDetailsBean;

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

public final class configure_jsp
     extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Nothing in this class assigns this private static field, so getDependants returns null.
	 */
	private static java.util.Vector _jspx_dependants;

	public java.util.List getDependants() {
		return _jspx_dependants;
	}

	// doubles single quotes so a value cannot leave its SQL string literal; null stays null
	private static String escapeSql(String value) {
		// Example: the value O'Brien becomes O''Brien, which the database reads back as the single
		// quote it was.
		return value == null ? null : value.replace("'", "''");
	}

	// encodes HTML special characters for text and attribute values; null stays null
	private static String escapeHtml(String value) {
		if (value == null) return null;
		// The initial capacity equals the input length; each entity appended grows the builder
		// past it as needed.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// The single quote is encoded as well as the double quote, so the result holds
				// whichever quote character surrounds an attribute; for example a<b" becomes
				// a&lt;b&quot;.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

  /**
   * Runs once per request, reading parameters first and writing the whole page into the buffered
   * writer.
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
      // A session is requested (the fifth argument), so session is non-null below. The 8192-byte
      // buffer lets the catch block discard output not yet sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');

ReportDetailsBean reportDetailsB = null;
// Locking the session makes the lookup and the create-and-store one step, so two concurrent
// requests from the same session end up sharing one bean.
synchronized(session){
  reportDetailsB = (ReportDetailsBean)_jspx_page_context.getAttribute("reportDetailsB",
																   PageContext.SESSION_SCOPE);
  if(reportDetailsB == null){
	  reportDetailsB = new ReportDetailsBean();
	  _jspx_page_context.setAttribute("reportDetailsB", reportDetailsB, PageContext.SESSION_SCOPE);
  }
}

      out.write("\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<script language=\"JavaScript\" type=\"text/JavaScript\">\nfunction setInterfaceName()\n{\n\tvar iName = document.config.iName;\n\tvar iSpeed = document.config.iSpeed;\n\tif(eval(iName) && (eval(iName).value == \"\"))\n\t{\n\t\talert(\"Please enter the new name for Interface\");\n\t\treturn false;\n\t}else if(eval(iSpeed) && (eval(iSpeed).value == \"\") || !/^[0-9]+$/.test(eval(iSpeed).value))\n\t{\n\t\talert(\"Please enter an integer value for Link Speed\");\n\t\treturn false;\n\t}\n\n\tvar iChars = \"\\'\\\\;\\\"?\";\n\tfor (var i = 0; i < iName.value.length; i++)\n\t{\n\t\tif (iChars.indexOf(iName.value.charAt(i)) != -1)\n\t\t{\n\t\talert (\"New InterfaceName has special characters. \\nThese[\\' \\\\ ; \\\" ?] are not allowed.\\n Please remove them and try again.\");\n");
      out.write("\t\treturn false;\n\t\t}\n\t}\n\t\n\tdocument.config.cInt.value=\"true\";\n\tdocument.config.submit();\n}\nfunction setConfigure()\n{\n\tvar rDisp = document.config.rDisp;\n\tvar comm = document.config.sComm;\n\tvar port = document.config.sPort;\n\n\tif(eval(rDisp) && (eval(rDisp).value == \"\"))\n\t{\n\t\talert(\"Please enter the new name for Router\");\n\t\treturn false;\n\t}else if(eval(comm) && (eval(comm).value == \"\"))\n\t{\n\t\talert(\"Please enter SNMP Community.\");\n\t\treturn false;\n\t}else if(eval(port) && (eval(port).value == \"\") || isNaN(eval(port).value))\n\t{\n\t\talert(\"Please enter valid integer for SNMP Port.\");\n\t\treturn false;\n\t}\n\n\n\tvar iChars = \"\\'\\\\;\\\"?\";\n\tfor (var i = 0; i < rDisp.value.length; i++)\n\t{\n\t\tif (iChars.indexOf(rDisp.value.charAt(i)) != -1)\n\t\t{\n\t\talert (\"New RouterName has special characters. \\nThese[\\' \\\\ ; \\\" ?] are not allowed.\\n Please remove them and try again.\");\n\t\treturn false;\n\t\t}\n\t}\n\n\tfor (var i = 0; i < comm.value.length; i++)\n\t{\n\t\tif (iChars.indexOf(comm.value.charAt(i)) != -1)\n\t\t{\n\t\talert (\"Snmp Community has special characters. \\nThese[\\' \\\\ ; \\\" ?] are not allowed.\\n Please remove them and try again.\");\n");
      out.write("\t\treturn false;\n\t\t}\n\t}\n\n\tdocument.config.cRou.value=\"true\";\n    document.config.submit();\n}\nfunction closeThis()\n{\n\ttop.window.opener.document.indexP.submit();\n    window.close();\n}\n</script>\n</head>\n\n");

// These defaults matter. An empty flag matches neither branch, so only the title row is drawn. A
// missing "first" counts as "true", so the router branch loads from the database.
String flag = "";
String first = "true";

if(request.getParameter("flag")!=null) {
    flag = request.getParameter("flag");
}
if(request.getParameter("first")!=null) {
	first = request.getParameter("first");
}

String pageH  = "Edit Router Settings";

boolean res = false;
boolean showMess = false;
String mess = "The value has been updated";

String rID = "";
String rIP = "";
String rDisp = "";
String sComm = "";
String sPort = "";

String iID = "";
String iIP = "";
String iDisp = "";
String iName = "";
String oldinName = "";
String iSpeed = "";

if(flag.equals("router"))
{
	// Router branch: rID comes straight from the request. A null rID is concatenated into the
	// query as the text "null".
	pageH = "Configure Device Settings";

	//get router id

	rID = request.getParameter("rID");
	sComm = "";
	sPort = "";
	
	// The first visit reads stored values. Later posts carry first=false from the hidden field and
	// take the update path instead.
	if(first!=null && first.equals("true"))
	{
		//query details from database
		String query = "select NetFlow_Router.ROUTER_DISPLAYNAME, NetFlow_Router.ROUTER_IP, "+
			"Snmp_Connection.COMMUNITY, Snmp_Connection.SNMP_PORT from NetFlow_Router, "+
			"Router_Snmp_Map, Snmp_Connection where NetFlow_Router.ROUTER_ID = "+
			"Router_Snmp_Map.ROUTER_ID "+
			"and Router_Snmp_Map.SNMP_ID = Snmp_Connection.SNMP_ID "+
			"and NetFlow_Router.ROUTER_ID = '"+escapeSql(rID)+"'";

		//execute query
		Vector rVector = reportDetailsB.executeQuerySingleRow(query,4);

		if(rVector != null && rVector.size()>=2)
		{
			// Values are taken in the select's column order: display name, IP, community, port.
			rDisp = (String) rVector.get(0);
			rIP = (String) rVector.get(1);
			sComm = (String) rVector.get(2);
			sPort = (String) rVector.get(3);
		}
	}
	else
	{
		// The test checks only that these parameters are present, not their values. getParameter
		// returns an empty string, not null, for a submitted empty field.
		if(request.getParameter("cRou") != null && request.getParameter("sComm") != null && request.getParameter("sPort") != null)
		{
			if(request.getParameter("sComm") != null)
				sComm = request.getParameter("sComm");

			if(request.getParameter("sPort") != null)
				sPort = request.getParameter("sPort");
				
			if(request.getParameter("rDisp") != null)
				rDisp = request.getParameter("rDisp");

			if(request.getParameter("rIP") != null)
				rIP = request.getParameter("rIP");

			// Both parses run before any update. A non-numeric rID or port throws
			// NumberFormatException, which the catch block passes to handlePageException, so
			// nothing is written.
			long rIDLong = Long.parseLong(rID);
			int sPortInt = Integer.parseInt(sPort);

			String oldName = request.getParameter("oldName");
			String oldComm = request.getParameter("oldComm");
			String oldPort = request.getParameter("oldPort");
			
			if(rDisp != null)
			{
				// rDisp starts as "" and is only replaced by a non-null parameter. Here both the
				// SNMP settings and the display name are written, and res keeps only the name
				// update's result.
				String query = "update NetFlow_Router set ROUTER_DISPLAYNAME = '"+escapeSql(rDisp)+"' "+
					"where ROUTER_ID = '"+escapeSql(rID)+"'";

				//update router name in database
				reportDetailsB.updateNetFlowRouter(rIDLong,rIP,sComm,sPortInt);
				res = reportDetailsB.updateNetFlowInterface(query);
			}

			// The SNMP settings are written again only when community and port both differ from
			// the hidden old values. That write's result then replaces res.
			if(sComm != null && !sComm.equals(oldComm) && sPort != null && !sPort.equals(oldPort))
				res = reportDetailsB.updateNetFlowRouter(rIDLong,rIP,sComm,sPortInt);

			// Example: name, community and port all equal their hidden old values, so res is
			// forced true and the message becomes "No changes to update".
			if(rDisp != null && rDisp.equals(oldName) && sComm != null && sComm.equals(oldComm) && sPort != null && sPort.equals(oldPort))
			{
				res = true;
				mess = "No changes to update";
			}
			// Any false result from the last write replaces the default success text.
			if(!res)
				mess = "The value could not be updated";

			showMess = true;
		}
	}
}
else if(flag.equals("iName"))
{
	// Interface branch: the stored values are always reread after any update, so the form shows
	// what the database now holds.
	pageH = "Edit Interface Name";

	//get interface id

	iIP = "";
	iDisp = "";
	iName = "";
	iID = request.getParameter("iID");
	
	// Updates run only on a post carrying cInt and iName. The browser script sets cInt to "true"
	// just before submitting.
	if(request.getParameter("cInt") != null && request.getParameter("iName") != null)
	{
		if(request.getParameter("iName") != null)
			iName = request.getParameter("iName");

		if(request.getParameter("iDisp") != null)
			iDisp = request.getParameter("iDisp");

		if(request.getParameter("iIP") != null)
			iIP = request.getParameter("iIP");

		if(request.getParameter("iID") != null)
			iID = request.getParameter("iID");

		if(request.getParameter("iSpeed") != null)
			iSpeed = request.getParameter("iSpeed");

		oldinName = request.getParameter("oldinName");
					
		if(iName != null)
		{
			// Speed and id are escaped like the name because all three sit inside quoted literals
			// in the statement.
			String query = "update NetFlow_Interface set LINK_NAME = '"+escapeSql(iName)+"', SPEED = '"+escapeSql(iSpeed)+"' "+
				"where INTERFACE_ID = '"+escapeSql(iID)+"'";

			//update Interface name in database
			res = reportDetailsB.updateNetFlowInterface(query);
			// The in-memory speed is set whatever res is. Integer.valueOf and Long.valueOf throw
			// on empty or non-numeric text, which ends in the page exception handler. The client
			// script checks that iSpeed is all digits.
			reportDetailsB.updateSpeedInMem(Integer.valueOf(iID),Long.valueOf(iSpeed));
		}

		if(!res)
		{
			showMess = true;
			mess = "The value could not be updated";
		}
		else
		{
			showMess = true;
			// On success, oldinName takes the submitted hidden name until the reread below
			// replaces it.
			oldinName = iDisp;
		}
	}

	//query details from database
	String query = "select SNMP_DESCRIPTION, LINK_NAME, SPEED from NetFlow_Interface "+
		"where INTERFACE_ID = '"+escapeSql(iID)+"'";

	//execute query
	Vector rVector = reportDetailsB.executeQuerySingleRow(query,3);

	if(rVector != null && rVector.size()>=3)
	{
		iIP = (String) rVector.get(0);
		iDisp = (String) rVector.get(1);
		oldinName = iDisp;
		iSpeed = (String) rVector.get(2);
		// A stored speed of "-1" is shown as an empty field rather than the raw value.
		if(iSpeed != null && iSpeed.equals("-1"))
			iSpeed = "";
	}
	
}

      // The hidden "first" field is always false, so every post from this form is treated as an
      // update. The flag is echoed back so the same branch handles the post.
      out.write("\n\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n\n<form  name=\"config\" action=\"configure.jsp\" method=\"Post\">\n<input type=\"hidden\" name=\"first\" value=\"false\">\n<input type=\"hidden\" name=\"flag\" value=\"");
      out.print(escapeHtml(flag));
      out.write("\">\n<input type=\"hidden\" name=\"cRou\" value=\"\">\n<input type=\"hidden\" name=\"cInt\" value=\"\">\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n<tr> \n<td height=\"230\" align=\"center\" valign=\"top\"> \n\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"bannerCell\">\n\t<tr> \n\t<td align=\"left\" valign=\"top\"><img src=\"../images/logo_blue_popup.jpg\"></td>\n\t</tr>\n\t</table>\n\n\t");
if(showMess){
      out.write("\n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t\t<tr>\n\t\t\t<td align=\"center\" valign=\"middle\"><span class=\"boldtext\">");
      // mess and pageH are only ever the literals assigned above, so they are printed without
      // escapeHtml.
      out.print(mess);
      out.write("</span></td>\n\t\t\t</tr>\n\t\t\t</table><br>\n\t\t");
}
      out.write("\n\n\n\t<table width=\"95%\" border=\"0\" cellpadding=\"3\" cellspacing=\"0\" class=\"themeBorder\">\n\t\t<tr align=\"left\" valign=\"middle\"> \n\t\t<td colspan=\"2\" class=\"themeTitleCell\">&nbsp;");
      out.print(pageH);
      out.write("</td>\n\t\t</tr>\n\n");
 // Output picks the branch by the same flag test as the processing above, so fields match what was
 // loaded or updated.
 if(flag != null && flag.equals("iName")){ 
      out.write("\n\n<tr>\n<td width=\"21%\" height=\"28\" nowrap class=\"normalText\" >Interface ID </td>\n<td width=\"79%\" nowrap class=\"normalText\" ><font class=\"fontBlackBold\">");
      out.print(escapeHtml(iIP));
      // The hidden fields keep the interface id and current name across the post. The iName branch
      // reads them back when applying the change.
      out.write("</font></td>\n</tr>\n\t<input type=\"hidden\" name=\"iIP\" value=\"");
      out.print(escapeHtml(iIP));
      out.write("\">\n    <input type=\"hidden\" name=\"iDisp\" value=\"");
      out.print(escapeHtml(iDisp));
      out.write("\">\n    <input type=\"hidden\" name=\"iID\" value=\"");
      out.print(escapeHtml(iID));
      out.write("\">\n    <input type=\"hidden\" name=\"oldinName\" value=\"");
      out.print(escapeHtml(oldinName));
      out.write("\">\n<tr >\n<td height=\"28\" nowrap class=\"normalText\" >Current Name </td>\n<td nowrap class=\"normalText\" ><font class=\"fontBlackBold\">");
      out.print(escapeHtml(iDisp));
      out.write("</font></td>\n</tr>\n<tr >\n<td height=\"28\" nowrap class=\"normalText\" >New Name </td>\n<td nowrap >\n<input name=\"iName\" type=\"text\" style=\"width:140;heigh:18px\" value=\"");
      out.print(escapeHtml(iDisp));
      out.write("\" ></td>\n</tr>\n\n<tr >\n<td height=\"28\" nowrap class=\"normalText\" >Speed (in bits / sec) </td>\n<td nowrap >\n<input name=\"iSpeed\" type=\"text\" style=\"width:140;heigh:18px\" value=\"");
      out.print(escapeHtml(iSpeed));
      out.write("\" ></td>\n</tr>\n\n\t</table>\n\n<table width=\"95%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr>\n<td width=\"93%\">&nbsp;</td>\n<td width=\"7%\">&nbsp;</td>\n</tr>\n<tr>\n<td align=\"center\" valign=\"middle\">\n<input name=\"addnew\" type=\"submit\" class=\"buttonStyle\" id=\"addnew\" style=\"width:60\" title=\"Update\" onClick=\"return setInterfaceName()\" value=\"Update\">\n</td>\n<td align=\"right\" valign=\"middle\">\n<input name=\"reset\" type=\"reset\" class=\"buttonStyle\" id=\"reset\" style=\"width:60\" title=\"Close\" onClick=\"closeThis()\" value=\"Close\">\n</td>\n</tr>\n</table>\n\n\t\t");
 }else if(flag != null && flag.equals("router")){ 
      out.write("\n\n<tr> \n<td width=\"21%\" height=\"28\" nowrap class=\"normalText\" >Router IP </td>\n<td width=\"79%\" nowrap class=\"normalText\" ><font class=\"fontBlackBold\">");
      out.print(escapeHtml(rIP));
      out.write("</font></td>\n</tr>\n<tr> \n<td height=\"28\" nowrap class=\"normalText\" >Current Name </td>\n<td nowrap class=\"normalText\" ><font class=\"fontBlackBold\">");
      out.print(escapeHtml(rDisp));
      out.write("</font></td>\n</tr>\n<input type=\"hidden\" name=\"rID\" value=\"");
      out.print(escapeHtml(rID));
      out.write("\" >\n<input type=\"hidden\" name=\"rIP\" value=\"");
      out.print(escapeHtml(rIP));
      // oldName, oldComm and oldPort hold the values as shown. The router branch compares the next
      // post against them to detect unchanged input.
      out.write("\" >\n<input type=\"hidden\" name=\"oldName\" value=\"");
      out.print(escapeHtml(rDisp));
      out.write("\" >\n<input type=\"hidden\" name=\"oldComm\" value=\"");
      out.print(escapeHtml(sComm));
      out.write("\" >\n<input type=\"hidden\" name=\"oldPort\" value=\"");
      out.print(escapeHtml(sPort));
      out.write("\" >\n\n<tr> \n<td height=\"28\" nowrap class=\"normalText\" >New Name </td>\n<td nowrap >\n<input name=\"rDisp\" type=\"text\" style=\"width:140;heigh:18px\" value=\"");
      out.print(escapeHtml(rDisp));
      out.write("\"></td>\n</tr>\n<tr> \n<td height=\"28\" nowrap class=\"normalText\" >Snmp Community </td>\n<td nowrap >\n<input name=\"sComm\" type=\"text\" style=\"width:140\" value=\"");
      out.print(escapeHtml(sComm));
      out.write("\" ></td>\n</tr>\n<tr> \n<td height=\"28\" nowrap class=\"normalText\" >Snmp Port </td>\n<td nowrap >\n<input name=\"sPort\" type=\"text\" style=\"width:140\" value=\"");
      out.print(escapeHtml(sPort));
      out.write("\" ></td>\n</tr>\n</table>\n\n<table width=\"95%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tr>\n<td width=\"93%\">&nbsp;</td>\n<td width=\"7%\">&nbsp;</td>\n</tr>\n<tr>\n<td align=\"center\" valign=\"middle\">\n<input name=\"addnew\" type=\"submit\" class=\"buttonStyle\" id=\"addnew\" style=\"width:60\" title=\"Scan\" onClick=\"return setConfigure()\" value=\"Update\">\n</td>\n<td align=\"right\" valign=\"middle\">\n<input name=\"reset\" type=\"reset\" class=\"buttonStyle\" id=\"reset\" style=\"width:60\" title=\"Close\" onClick=\"closeThis()\" value=\"Close\">\n</td>\n</tr>\n</table>\n\t\t");
}
      // Everything inside this HTML comment reaches the browser but is not rendered.
      out.write("\n\n<!-- \n</table>\n\n\t<table width=\"95%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t<tr> \n\t\t<td width=\"93%\">&nbsp;</td>\n\t\t<td width=\"7%\">&nbsp;</td>\n\t</tr>\n\t<tr>\n\t\t<td align=\"center\" valign=\"middle\"> \n\t\t\t<input name=\"addnew\" type=\"submit\" class=\"buttonStyle\" id=\"addnew3\" style=\"width:60\" title=\"Scan\" onClick=\"return setConfigure()\" value=\"Update\">\n\t\t</td>\n\t\t<td align=\"right\" valign=\"middle\"> \n\t\t\t<input name=\"addnew2\" type=\"submit\" class=\"buttonStyle\" id=\"addnew22\" style=\"width:60\" title=\"Scan\" onClick=\"return setConfigure()\" value=\"Close\">\n\t\t</td>\n\t</tr>\n\t</table>\n-->\n\n</td>\n</tr>\n</table>\n</form>\n</body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other throwable clears unsent buffered output
      // before handlePageException takes over.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including after exceptions, so the page context obtained above is
      // always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

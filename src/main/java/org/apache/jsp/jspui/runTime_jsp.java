/*
 * Renders the runtime administration page as a servlet. Users in the runtimeAdmin role get a form
 * showing the default SNMP community and port, the two listener ports, the record count and the
 * logging level; everyone else gets a page whose script sends the browser to index.jsp. On a
 * direct visit the values are read from the current settings, and on a post they come from the
 * request. When the post's update field is "true", the values are handed to the session's RunTime
 * bean, the static NetFlowUtil setters and the ports handler, then echoed back. The page context
 * comes from the default JspFactory and is released in the finally block whenever a factory was
 * obtained.
 */
package org.apache.jsp.jspui;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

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
 * The container calls _jspService, which HttpJspBase's service method delegates to, once per
 * request, whatever the HTTP method.
 */
@SuppressWarnings("unchecked")
public final class runTime_jsp extends HttpJspBase implements JspSourceDependent {

  /**
   * Holds what getDependants hands back to the container; nothing here assigns it, so it stays
   * null.
   */
  private static java.util.Vector _jspx_dependants;


  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  // Escapes characters with special meaning in HTML text and attribute values.
  private static String escapeHtml(Object value) {
    // String.valueOf turns a null argument into the text "null" instead of throwing, so callers
    // may pass values that can be null.
    String text = String.valueOf(value);
    // The capacity is only a starting size; the builder grows when entities make the output longer
    // than the input.
    StringBuilder escaped = new StringBuilder(text.length());
    for (int idx = 0; idx < text.length(); idx++) {
      char c = text.charAt(idx);
      // Example: the group name Lab <A&B> becomes Lab &lt;A&amp;B&gt;. Both quote characters are
      // replaced as well, so the result can sit inside a double- or single-quoted attribute value.
      switch (c) {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * All output goes through the page context's buffered writer, so buffered markup that is not yet
   * sent when an exception occurs can be discarded by the catch block.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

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
      // The arguments mean no error page URL, a session is required, an 8192-character buffer, and
      // autoflush on; requiring the session is what gives the synchronized blocks below a session
      // object to lock.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n\n\n");
com.adventnet.netflow.admin.RunTime rTime = null;
// Locking on the session makes the look-up and the creation one step, so concurrent requests in
// the same session end up sharing a single RunTime instead of each storing its own.
synchronized (session) {
  rTime = (com.adventnet.netflow.admin.RunTime) _jspx_page_context.getAttribute("rTime", PageContext.SESSION_SCOPE);
  if (rTime == null){
    rTime = new com.adventnet.netflow.admin.RunTime();
    _jspx_page_context.setAttribute("rTime", rTime, PageContext.SESSION_SCOPE);
  }
}
      out.write('\n');
 com.adventnet.netflow.utils.NetFlowDOBean doBean = null;
// Same get-or-create pattern for doBean, which supplies the group list for the menu.
synchronized (session) {
  doBean = (com.adventnet.netflow.utils.NetFlowDOBean) _jspx_page_context.getAttribute("doBean", PageContext.SESSION_SCOPE);
  if (doBean == null){
    doBean = new com.adventnet.netflow.utils.NetFlowDOBean();
    _jspx_page_context.setAttribute("doBean", doBean, PageContext.SESSION_SCOPE);
  }
}
      out.write("\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n");
 // Only users the container maps to the runtimeAdmin role see the form and can reach the update
 // branch; any other user gets the redirect page in the else branch.
 if(request.isUserInRole("runtimeAdmin")){ 
      // The embedded checkValues script stops submission unless the community is non-empty and
      // free of the characters ' \ ; " ?, all three port fields are numeric, and the two listener
      // ports lie in 1 to 65535; the SNMP port gets no range check. On success it sets the hidden
      // update field to "true", which is what the server-side update branch tests.
      out.write("\n<html>\n<head>\n<title>Example NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n\n<script language=\"JavaScript\" type=\"text/JavaScript\" >\nfunction checkValues()\n{\n\tsComm = document.runTime.sComm.value;\n\tsPort = document.runTime.sPort.value;\n\tnfPort = document.runTime.nfPort.value;\n\twsPort = document.runTime.wsPort.value;\n\n\tif (sComm == \"\") \n \t{\n \t\talert(\"Please enter the Default SNMP Community\");\n\t\treturn false;\n\t}else if (sPort == \"\" || isNaN(sPort))\n\t{\n\t\talert(\"Please enter the valid integer for SNMP Port.\");\n\t\treturn false;\n\t}else if (nfPort == \"\" || isNaN(nfPort))\n\t{\n\t\talert(\"Please enter the valid integer for NetFlow Listener Port.\");\n\t\treturn false;\n\t}else if (wsPort == \"\" || isNaN(wsPort))\n\t{\n\t\talert(\"Please enter the valid integer for WebServer Listen Port.\");\n\t\treturn false;\n\t}else if(nfPort <=0 || nfPort >65535)\n\t{\n\t\talert(\"Please enter the valid integer [1 - 65535] for NetFlow Listener Port.\");\n\t\treturn false;\n\t}else if(wsPort <=0 || wsPort >65535)\n\t{\n\t\talert(\"Please enter the valid integer [1 - 65535] for WebServer Listen Port.\");\n\t    return false;\n\t}\n\t\n\tvar iChars = \"\\'\\\\;\\\"?\";\n\tfor (var i = 0; i < sComm.length; i++)\n\t{\n\t\tif (iChars.indexOf(sComm.charAt(i)) != -1)\n\t\t{\n\t\talert (\"SNMP Community has special characters. \\nThese[\\' \\\\ ; \\\" ?] are not allowed.\\n Please remove them and try again.\");\n\t\treturn false;\n\t\t}\n\t}\n\n\n\tdocument.runTime.update.value = \"true\";\n\treturn true;\n}\n</script>\n</head>\n\n\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n<form name=\"runTime\" action=\"runTime.jsp\" method=\"post\" onsubmit=\"return checkValues()\">\n<input type=\"hidden\" name=\"firstTime\" value=\"false\">\n<input type=\"hidden\" name=\"update\" value=\"\">\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n\t<tr>\n\t<td align=\"left\" valign=\"top\">\n\n\n\n\t\t");
      // The header page receives the help path as a URL-encoded helpFile query parameter; the
      // final true flushes out first, so the header lands after the markup already written.
      JspRuntimeLibrary.include(request, response,"clientHeader.jsp?"+JspRuntimeLibrary.URLEncode("helpFile", request.getCharacterEncoding())+"="+JspRuntimeLibrary.URLEncode("/help/admin-operations/runtime-admin.html", request.getCharacterEncoding()), out,true);
      out.write("\n\t\n\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n\t\t<tr> \n\t\t<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n\t\t\t<tr> \n\t\t\t<td align=\"left\" valign=\"top\" >\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n\t\t\t\t<tr> \n\t\t\t\t<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n\t\t\t\t<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t<div id=\"devicegroupmenu\" style=\"display:block\"> \n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n\t\t\t<tr> \n\t\t\t<td class=\"menuCell\"> \n\t\t\t  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\t\t\t  <tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t      <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n");
      out.write("\t\t\t  <td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\n\t\t");
// Writes one menu row per group returned by doBean.getGroupNames; each element is cast to Group,
// so the vector must hold only Group objects.
java.util.Vector list = doBean.getGroupNames();for(int r =0 ; r < list.size(); r++){com.adventnet.netflow.profile.Group group = 	(com.adventnet.netflow.profile.Group)list.get(r);
int grIDTree = group.getID();String grDisp  = group.getName();
      out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\"> \n\t\t\t <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t   \t\t <td width=\"87%\"><a href=\"index.jsp?grID=");
      out.print(grIDTree);
      out.write("&grDisp=");
      // The name is encoded twice, differently for each context: URL-encoded as UTF-8 for the
      // link's query string and HTML-escaped for the link text. For example, A&B becomes A%26B in
      // the href and A&amp;B in the visible text.
      out.print(JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
      out.write("\" class=\"menuList\">");
      out.print(escapeHtml(grDisp));
      out.write("</a></td>\n\t\t\t   </tr>\n\t\t     ");
}
      out.write("\n     \t\t   </table>\n\t\t\t</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div></td>\n\t\t  </tr>\n      \t  </table>\n\n\n\n\t");
      // The admin navigation tree is told which page is current through the thisPage parameter,
      // runtimeAdmin.
      JspRuntimeLibrary.include(request, response,"adminTree.jsp?"+JspRuntimeLibrary.URLEncode("thisPage", request.getCharacterEncoding())+"="+JspRuntimeLibrary.URLEncode("runtimeAdmin", request.getCharacterEncoding()), out,true);
      out.write("\n\n\n</td>\n<td colspan=\"2\" align=\"left\" valign=\"top\" height=\"1\">\n\t<table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n\t<tr> \n\t<td width=\"62%\" height=\"20\">\n\t\t<table style=\"margin-left:3px\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t<tr> \n\t\t<td nowrap class=\"navigation\">Admin Operations</td>\n\t\t</tr>\n\t\t</table>\n\t</td>\n\t<td width=\"38%\" align=\"right\" valign=\"middle\"></td>\n\t</tr>\n\t</table>\n</td>\n\n</tr>\n\n        </tr>\n        <tr> \n          <td width=\"10\" height=\"469\" align=\"left\" valign=\"top\" nowrap>&nbsp;</td>\n          <td align=\"left\" valign=\"top\" style=\"padding-bottom: 10px\" height=\"469\"><table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n              <tr>\n                <td valign=\"bottom\">Runtime Administration</td>\n              </tr>\n            </table>\n\t\n\t");

	// This form's own submissions post the hidden firstTime field as "false", so the presence of
	// that parameter marks a round trip from the form.
	String firstTime =  "true";
	if(request.getParameter("firstTime") != null)
		firstTime = request.getParameter("firstTime");
	
	com.adventnet.netflow.flow.util.NetFlowUtil nfUtil = com.adventnet.netflow.flow.util.NetFlowUtil.getInstance();
	com.adventnet.netflow.flow.util.NetFlowParamsHandler nfpUtil = com.adventnet.netflow.flow.util.NetFlowParamsHandler.getInstance();
	Properties props = new Properties();
	Properties snmpProps = new Properties();
	String sComm = "";
	String sPort = "";
	String nfPort = "";
	String wsPort = "";
	String rCount = "";
	// These are the choices offered in the Record Count list; a count not among them leaves no
	// option marked selected.
	int[] rCounts = new int[] {10,25,50,100};
	String logLevel = "Fine"; //No I18N
	// These are the java.util.logging level names, from most to least verbose. Level.toString
	// returns the same upper-case names, so a level read from the logger matches one entry.
	String[] logL = new String[] {"ALL","FINEST","FINER","FINE","CONFIG","INFO","WARNING","SEVERE","OFF"};
	// With no firstTime parameter the page was opened directly, so current values are loaded. The
	// community, SNMP port and top count come from the default SNMP properties, the two listener
	// ports from the ports handler by service name, and the level from the com.adventnet.netflow
	// logger.
	if (request.getParameter("firstTime") == null)
	{
		snmpProps = nfUtil.getDefaultSnmpProperties(); 
		sComm = snmpProps.getProperty("community");
		sPort = snmpProps.getProperty("snmpport");
		rCount = snmpProps.getProperty("topcount");
		// The port number is turned into text so it fills the same string field that a posted
		// value would.
		wsPort = String.valueOf(nfpUtil.getPort("jboss.web:service=WebServer"));//No I18N
		nfPort = String.valueOf(nfpUtil.getPort("user:service=NetFlowService,name=NetFlow"));//No I18N
		logLevel = Logger.getLogger("com.adventnet.netflow").getLevel().toString();
	}
	else
	{
		// On a post, each field that is absent from the request keeps its default from above.
		if (request.getParameter("sComm") != null)	
			sComm = request.getParameter("sComm");
		if (request.getParameter("sPort") != null)	
			sPort = request.getParameter("sPort");
		if (request.getParameter("nfPort") != null)	
			nfPort = request.getParameter("nfPort");
		if (request.getParameter("wsPort") != null)	
			wsPort = request.getParameter("wsPort");
		if (request.getParameter("rCount") != null)	
			rCount = request.getParameter("rCount");
		if (request.getParameter("logLevel") != null)	
			logLevel = request.getParameter("logLevel");
	}
	// Only a post whose update field equals "true", ignoring case, writes settings. checkValues
	// sets that field just before allowing the submit, and a direct visit carries no update
	// parameter, so it only reads.
	if (request.getParameter("update") != null && request.getParameter("update").equalsIgnoreCase("true"))
	{
		// The keys are the names RunTime.updateRunTime receives, and the record count goes in
		// under topCount. Hashtable.put throws on a null value, so all four strings must be
		// non-null at this point.
		Hashtable runHash = new Hashtable();
		runHash.put("sComm",sComm);//No I18N
		runHash.put("sPort",sPort);//No I18N
		runHash.put("topCount",rCount);//No I18N
		runHash.put("logLevel",logLevel);
		rTime.updateRunTime(runHash);
		// The community and SNMP port are also set as the static NetFlowUtil defaults.
		// Integer.valueOf throws NumberFormatException on non-numeric text such as "16x", which
		// the catch block passes to handlePageException before the confirmation is written.
		com.adventnet.netflow.flow.util.NetFlowUtil.setDefaultSnmpCommunity(sComm);
		com.adventnet.netflow.flow.util.NetFlowUtil.setDefaultSnmpPort(Integer.valueOf(sPort));
		// The ports are keyed by the same service names used to read them; the form marks these
		// two fields as taking effect only after a restart.
		props.setProperty("jboss.web:service=WebServer",wsPort);//No I18N
		props.setProperty("user:service=NetFlowService,name=NetFlow",nfPort);//No I18N
		nfpUtil.updatePortXml(props);
		
		
		
	
      // The confirmation is reached only if every update call above returned without throwing.
      out.write("\n\t\t<table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\" style=\"padding-bottom:10px\">\n        \t<tr>\n\t            <td align=\"Center\" height=\"10\" class=\"themeBoldText\">\"Values successfully updated in database\"</td>\n        \t</tr>\n\t        </table>\n\t\t");

	}
	

      // Each value is escaped because it sits inside a double-quoted value attribute and may come
      // straight from the request.
      out.write("\n\n\n            <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\" style=\"margin-top:10px\">\n              \n              <tr> \n                <td width=\"520\" colspan=\"2\" align=\"center\" valign=\"top\">\n<table width=\"90%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top:10px\">\n                    <tr align=\"left\" valign=\"bottom\"> \n                      <td height=\"21\" colspan=\"3\" class=\"boldText\" style=\"border-bottom:1px solid #cccccc\">NetFlow Properties<span class=\"normalText\"> (Fields marked <span class=\"mandatoryRed\">*</span> will take effect only upon restart)</span></td>\n                    </tr>\n                    <tr align=\"center\" valign=\"middle\"> \n                      <td height=\"28\" colspan=\"3\" class=\"normalText\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr valign=\"middle\"> \n                            <td width=\"38%\" height=\"35\" align=\"right\" class=\"normalText\">Default SNMP Community:</td>\n                            <td width=\"76%\" align=\"left\"> <input name=\"sComm\" type=\"text\" class=\"userTextFields\" value=\"");
      out.print(escapeHtml(sComm) );
      out.write("\" ><span class=\"mandatoryRed\"></span></td>\n                          </tr>\n                          <tr valign=\"middle\"> \n                            <td height=\"38\" align=\"right\" class=\"normalText\">Default SNMP Port:</td>\n                            <td align=\"left\"> <input name=\"sPort\" type=\"text\" class=\"userTextFields\" value=\"");
      out.print(escapeHtml(sPort) );
      out.write("\" ><span class=\"mandatoryRed\"></span></td>\n                          </tr>\n                          <tr valign=\"middle\"> \n                            <td height=\"38\" align=\"right\"><span class=\"normalText\">NetFlow Listener Port:</span>:</td>\n                            <td align=\"left\"> <input name=\"nfPort\" type=\"text\" class=\"userTextFields\" value=\"");
      out.print(escapeHtml(nfPort));
      out.write("\" ><span class=\"mandatoryRed\">*</span></td>\n                          </tr>\n                          <tr valign=\"middle\"> \n                            <td height=\"38\" align=\"right\" class=\"normalText\">WebServer Listen Port:</td>\n                            <td align=\"left\"> <input name=\"wsPort\" type=\"text\" class=\"userTextFields\" value=\"");
      out.print(escapeHtml(wsPort) );
      out.write("\" ><span class=\"mandatoryRed\">*</span></td>\n                          </tr>\n\t\t\t\t\t\t  <tr valign=\"middle\">\n                            <td height=\"38\" align=\"right\" class=\"normalText\">Record Count: </td>\n                            <td align=\"left\"> \n\t\t\t<select name=\"rCount\" class=\"userTextFields\">\n\t\t\t");
 // Marks the option whose number equals rCount; Integer.parseInt needs numeric text here, so for
 // instance "25" selects the 25 entry.
 for (int kk=0;kk < rCounts.length;kk++) { 
      out.write("\t\n                                <option ");
      if (rCount != null && Integer.parseInt(rCount) == rCounts[kk]) {
      out.write(" selected ");
      }
      out.write(" value=\"");
      out.print(rCounts[kk]);
      out.write('"');
      out.write(' ');
      out.write('>');
      out.print(rCounts[kk]);
      out.write("</option>\n\t\t     ");
 } 
      out.write("\n                        </select>\n\t\t\t</td>\n                          </tr>\n                        </table></td>\n                    </tr>\n                    <tr align=\"left\" valign=\"bottom\"> \n                      <td height=\"28\" colspan=\"3\" class=\"boldText\" style=\"border-bottom:1px solid #cccccc\">Logging Information</td>\n                    </tr>\n                    <tr align=\"left\" valign=\"top\"> \n                      <td height=\"19\" colspan=\"3\" class=\"normalText\"> <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr valign=\"middle\"> \n                            <td width=\"38%\" height=\"35\" align=\"right\" class=\"normalText\">Logging Level :</td>\n                            <td align=\"left\"> \n\t\t\t<select name=\"logLevel\" class=\"userTextFields\">\n\t\t\t");
 // Marks the option whose name equals logLevel exactly, case included; the logL entries are
 // constants, so they are printed without escaping.
 for (int i=0;i < logL.length;i++) { 
      out.write("\t\n                                <option ");
      if (logLevel != null && logLevel.equals(logL[i])) {
      out.write(" selected ");
      }
      out.write(" value=\"");
      out.print(logL[i]);
      out.write('"');
      out.write(' ');
      out.write('>');
      out.print(logL[i]);
      out.write("</option>\n\t\t     ");
 } 
      out.write("\n                        </select></td>\n                          </tr>\n                        </table></td>\n                    </tr>\n                    <tr> \n                      <td height=\"95\" align=\"center\" valign=\"middle\" class=\"themeBoldText\" > \n                        <input name=\"submit\" type=\"submit\" class=\"buttonStyle\" value=\"Update\" >\n                      </td>\n                    </tr>\n                  </table>\n                </td>\n              </tr>\n            </table>\n          </td>\n        </tr>\n      </table>\n      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n        <tr>\n          <td>Copyright &copy; 2004 Example Corp.</td>\n        </tr>\n      </table></td>\n  </tr>\n</table>\n</form>\n</body>\n</html>\n\n");
 }else{ 
      // This page has no visible content; its onLoad handler calls setTimeout with a delay of "0",
      // which moves the browser to index.jsp as soon as the page loads.
      out.write("\n\n<html>\n<head>\n<script LANGUAGE=\"JavaScript\">\n\nredirTime = \"0\";\nredirURL = \"index.jsp\";\n\nfunction redirTimer()\n{\n\tself.setTimeout(\"self.location.href = redirURL;\",redirTime);\n}\n</script>\n</head>\n\n<body onLoad=\"redirTimer()\">\n\t<table width=\"100%\" align=\"center\">\n\t\t<tr><td>&nbsp;</td></tr>\n\t</table>\n\n</body>\n</html>\n\n");
 } 
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException signals that the page stopped on purpose, so it is not reported. Any
      // other throwable first clears buffered output, when there is a buffer, so a half-written
      // page is not sent ahead of the error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releasing in finally returns the page context and its writer to the factory whether the
      // page completed, was skipped or failed; the null check covers a failure before the factory
      // was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

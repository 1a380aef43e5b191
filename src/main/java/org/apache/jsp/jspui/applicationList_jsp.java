/*
 * Serves an admin page that lists the configured port-to-application mappings, with a left menu of
 * device groups, and carries out delete requests posted back from that page. Each request gets its
 * page context, then fetches or creates two session-scoped beans: one supplies the application
 * list and runs deletes, the other supplies the group names. A user in the "applicationMapping"
 * role gets the full page. If the request asks for a delete, it runs before the page body is
 * written, and the resulting message is shown above the table. Any other user gets a small page
 * that sends the browser to index.jsp. Failures are passed to the page context, and the page
 * context is released in the finally block.
 */
package org.apache.jsp.jspui;

import java.util.Hashtable;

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

public final class applicationList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Holds the list that getDependants returns; no code in this class assigns it, so that list is
   * null.
   */
  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Called by the servlet container once per request; every local below is set up inside the try
   * so that the catch and finally blocks can see how far setup got.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // The arguments mean no error page URL, a session is required, an 8192-byte output buffer,
      // and autoflush on. Output stays in that buffer until it fills or is flushed, which is what
      // lets the catch block discard a half-written page.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


out.write("\n\n\n\n\n\n\n");

com.adventnet.netflow.admin.ApplicationList	appliList	= null;
			// Locking on the session makes the lookup and the store one step, so two concurrent
			// requests from one session cannot both find null and each store a different bean. The
			// session is non-null because the page context was created with a session required.
			synchronized (session) {
  				appliList = (com.adventnet.netflow.admin.ApplicationList) _jspx_page_context.getAttribute("appliList", PageContext.SESSION_SCOPE);
  				if (appliList == null){
       				appliList = new com.adventnet.netflow.admin.ApplicationList();
       				_jspx_page_context.setAttribute("appliList", appliList, PageContext.SESSION_SCOPE);
  				}
			}
out.write('\n');
// Same get-or-create pattern as above; this bean is read only for the device-group menu further
// down.
com.adventnet.netflow.utils.NetFlowDOBean doBean = null;
			synchronized (session) {
				doBean = (com.adventnet.netflow.utils.NetFlowDOBean) _jspx_page_context.getAttribute("doBean", PageContext.SESSION_SCOPE);
				if (doBean == null){
       				doBean = new com.adventnet.netflow.utils.NetFlowDOBean();
    				_jspx_page_context.setAttribute("doBean", doBean, PageContext.SESSION_SCOPE);
				}
			}
// The client script works with the hidden form fields. setValues copies the chosen row's values
// into them. radioCheck treats an empty portNo field as "nothing selected" for Modify and Delete.
// For Delete it asks for confirmation, sets performTask to "delete" and submits. For Add and
// Modify it opens appConfig.jsp in a popup, with the values in the query string.
out.write("\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n<script language=\"javascript\" src=\"../script/Popup.js\"></script>\n<script language=\"javascript\">\nfunction setValues(portNo, protID, appName, protName)\n{\n\tdocument.appList.portNo.value = portNo;\n\tdocument.appList.protID.value = protID;\n\tdocument.appList.protName.value = protName;\n\tdocument.appList.appName.value = appName;\n}\nfunction radioCheck(task)\n{\n\tif(task != \"Add\")\n\t{\n\t\tvar check = document.appList.portNo;\n\t\tif (eval(check).value == null || eval(check).value == \"\")\n\t\t{\t \n\t\t\talert(\"Please select an application to \" + task);\n\t\t\treturn false;\n\t\t}\n\t\tif(task != null && task == \"Delete\")\n\t\t{\t\n\t\t\tif(!confirm(\"Are you sure you want to delete the application\"))\n\t\t\t\treturn false;\n\t\t\telse\n\t\t\t{\n\t\t\t\tdocument.appList.performTask.value = \"delete\";\n\t\t\t\tdocument.appList.submit();\n\t\t\t}\t\n\t\t}\n\t}\n\tportNo = document.appList.portNo.value;\n\tprotID = document.appList.protID.value;\n\tprotName = document.appList.protName.value;\n\tappName = document.appList.appName.value;\n");
out.write("\t\t\n\tif(task != \"Delete\")\n\t{\n\twindow.open(\"appConfig.jsp?task=\"+task+\"&portNo=\"+portNo+\"&protID=\"+protID+\"&appName=\"+appName+\"&protName=\"+protName,\"ConfigureApplications\",\"height=260,width=320,titlebar=0,scrollbars=0,resizable=0,left=100,right=100\")\n\t}\n}\n</script>\n\n");

	// The role check decides between the whole admin page and the redirect page written in the
	// else branch.
	if(request.isUserInRole("applicationMapping")){

out.write("\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<script src=\"../css/toggle.js\"></script>\n</head>\n");

		// Stays empty unless a delete runs, so the message table below is skipped on ordinary
		// views.
		String message = "";
		// Only a posted performTask equal to "delete" in any case triggers the update. radioCheck
		// sets it only after the user confirms, and it is blank on every freshly rendered form.
		if(request.getParameter("performTask") != null && request.getParameter("performTask").equalsIgnoreCase("delete")){
			// Hashtable rejects null values, so a request missing any of these parameters throws
			// NullPointerException at the put. The catch block then hands that exception to the
			// page context.
			Hashtable appHash = new Hashtable();
			appHash.put("task", request.getParameter("performTask"));
			appHash.put("portNo", request.getParameter("portNo"));
			appHash.put("protID", request.getParameter("protID"));
			appHash.put("appName", request.getParameter("appName"));
			// The returned string becomes the message shown above the list. This call runs before
			// getApplications is called further down.
			message = appliList.updateApplication(appHash);
		}
	

out.write("\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n<form name=\"appList\" action=\"applicationList.jsp\" method=\"post\">\n<input type=\"hidden\" name=\"portNo\" value=\"\">\n<input type=\"hidden\" name=\"protID\" value=\"\">\n<input type=\"hidden\" name=\"protName\" value=\"\">\n<input type=\"hidden\" name=\"appName\" value=\"\">\n<input type=\"hidden\" name=\"performTask\" value=\"\">\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n\t<tr>\n\t<td align=\"left\" valign=\"top\">\n\n\n\t");
// Includes the shared header, passing helpFile as a query parameter. The indexOf test picks '?'
// because the literal page name has none, and URL encoding turns the path into
// %2Fhelp%2Fadmin-operations%2Fapp-mapping.html. The final true flushes the buffer first, so after
// this point the catch block can no longer discard what was already sent.
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "clientHeader.jsp" + (("clientHeader.jsp".indexOf('?')>0)? '&': '?') + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("helpFile", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("/help/admin-operations/app-mapping.html", request.getCharacterEncoding()), out, true);
out.write("\n\t\n\t\n\n\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n\t<tr> \n\t\t<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n\t\t\t<tr> \n\t\t\t<td align=\"left\" valign=\"top\" >\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n\t\t\t\t<tr> \n\t\t\t\t<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n\t\t\t\t<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t<div id=\"devicegroupmenu\" style=\"display:block\"> \n\n\n\n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n\t\t\t<tr> \n\t\t\t<td class=\"menuCell\"> \n\t\t\t  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\t\t\t  <tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t      <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n");
out.write("\t\t\t  <td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\n\t\t");

		// Each element is cast to Group. Its ID and name build one menu link to index.jsp, written
		// after the fixed "All Devices" entry with grID -1.
		java.util.Vector list = doBean.getGroupNames();
		for (int r = 0; r < list.size(); r++){
			com.adventnet.netflow.profile.Group group = (com.adventnet.netflow.profile.Group)list.get(r);
			int grIDTree = group.getID();
			String grDisp = group.getName();

out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\"> \n\t\t\t <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t   \t\t <td width=\"87%\"><a href=\"index.jsp?grID=");
out.print(grIDTree);
out.write("&grDisp=");
// The name needs two encodings because it appears in two contexts. For a group named "Lab & Test",
// the query string gets "Lab+%26+Test" and the visible link text gets "Lab &amp; Test".
out.print(org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
out.write("\" class=\"menuList\">");
out.print(org.apache.taglibs.standard.functions.Functions.escapeXml(grDisp));
out.write("</a></td>\n\t\t\t   </tr>\n\t\t     ");
}
out.write("\n     \t\t   </table>\n\t\t\t</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div></td>\n\t\t  </tr>\n      \t  </table>\n\n\n\t");
// Includes the admin menu with thisPage set to applicationMapping. This include also flushes the
// buffer before it runs.
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "adminTree.jsp" + (("adminTree.jsp".indexOf('?')>0)? '&': '?') + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("thisPage", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("applicationMapping", request.getCharacterEncoding()), out, true);
out.write("\n\n\n</td>\n\n</td>\n          <td colspan=\"2\" align=\"left\" valign=\"top\" height=\"1\"><table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n              <tr> \n                <td width=\"62%\" height=\"20\"><table style=\"margin-left:3px\"\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr> \n                      <td nowrap class=\"navigation\">Admin Operations</td>\n                    </tr>\n                  </table> </td>\n                <td width=\"38%\" align=\"right\" valign=\"middle\"><table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr> \n                      <td height=\"20\" align=\"right\" valign=\"middle\">&nbsp;&nbsp;</td>\n                    </tr>\n                  </table></td>\n              </tr>\n            </table></td>\n        </tr>\n        <tr> \n          <td width=\"10\" height=\"469\" align=\"left\" valign=\"top\" nowrap>&nbsp;</td>\n          <td align=\"left\" valign=\"top\" style=\"padding-bottom: 10px\" height=\"469\"><table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n");
out.write("              <tr>\n                <td valign=\"bottom\">Application Mapping</td>\n              </tr>\n            </table>\n\n\t");

			// Only a non-empty result from the delete above produces the bold message table.
			if(message != null && !message.equals("")){

out.write("\n\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t<tr>\n\t\t<td align=\"center\" valign=\"middle\"><span class=\"boldtext\">");
out.print(message);
out.write("</span></td>\n\t\t</tr>\n\t\t</table><br>\n     ");
}

		// Nothing here sets this to false, so every row is written with a selection radio button.
		boolean radioShow = true;
		java.util.ArrayList appList = appliList.getApplications();
		// A null or empty list shows the "no applications" notice with a single Add button. That
		// button is a submit button, so besides opening the popup it posts the form back.
		// performTask is still blank then, so no delete runs.
		if(appList == null || appList.size() == 0){

out.write("\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"width:100%\">\n\t\t<br>\n\t\t <tr>\n\t          <td colspan=\"2\" nowrap  class=\"themeBoldText\" align=center><span class=\"boldtext\">No applications have been currently configured</td>\n        \t </tr>\n\t\t <tr><td>&nbsp;</td></tr>\n\t\t\t <tr>\n\t\t          <td colspan=\"2\" nowrap align=center><input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Add\" onClick=\"radioCheck('Add')\"></td>\n        \t\t </tr>\t\n     ");
} else{

out.write("\t\n            <table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\" style=\"margin-top:10px\">\n              <tr>\n                <td height=\"32\" colspan=\"3\" align=\"left\" valign=\"middle\">\n\t\t  <input type=\"button\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Add\" onClick=\"radioCheck('Add')\"> \n                  <input type=\"button\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Modify\" onClick=\"radioCheck('Modify')\"> \n                  <input type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Delete\" onClick=\"return radioCheck('Delete')\"> \n                </td>\n              </tr>\n              <tr> \n                <td colspan=\"2\" align=\"left\" valign=\"top\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr> \n                      <td width=\"30\" class=\"themeTitleCell\">&nbsp;</td>\n                      <td width=\"202\" class=\"themeTitleCell\">Port Number</td>\n                      <!--td width=\"223\" class=\"themeTitleCell\">Protocol ID</a></td-->\n");
out.write("\t\t\t\t\t  <td width=\"223\" class=\"themeTitleCell\">Protocol Name</a></td>\n                      <td width=\"318\" class=\"themeTitleCell\">Application</a></td>\n                    </tr>\n                    <tr> \n\t\t");

               	// Rows alternate styles by index. r = 0 gets oddRow, r = 1 gets evenRow, and so
               	// on, so the first visible row always uses oddRow.
               	for(int r = 0; r < appList.size(); r++){
					String bgClass = "oddRow";
					if(r%2 != 0)
						bgClass = "evenRow";

				com.adventnet.netflow.admin.ApplicationBean appBean = (com.adventnet.netflow.admin.ApplicationBean)appList.get(r);
				int portNo = appBean.getPortNo();
				int protID = appBean.getProtID();
				String appName = appBean.getAppName();
				String protName = appBean.getProtName();
				if(radioShow){

out.write("\n\t\t\t\t<td align=\"center\" class=\"");
out.print(bgClass);
out.write("\"><input type=\"radio\" name=\"appliRadio\" onClick=\"setValues('");
out.print(portNo);
out.write("', '");
out.print(protID);
out.write("', '");
// The name is first escaped for a single-quoted script string, then for the HTML attribute.
// Backslashes are doubled before quotes are escaped; the reverse order would double the backslash
// just added and end the string early. O'Neil becomes O\'Neil and then O\&#039;Neil, which the
// browser decodes back to O\'Neil before the script runs.
out.print(org.apache.taglibs.standard.functions.Functions.escapeXml(appName.replace("\\", "\\\\").replace("'", "\\'")));
out.write("', '");
out.print(protName);
out.write("')\"> </td>\n\t\t\t   ");
}

out.write("\n        \t              <td nowrap class=\"");
out.print(bgClass);
out.write("\">");
out.print(portNo);
out.write("</td>\n                \t      <!--td nowrap class=\"");
out.print(bgClass);
out.write("\"></td-->\n\t\t\t\t\t\t  <td nowrap class=\"");
out.print(bgClass);
out.write("\">");
out.print(protName);
out.write("</td>\n\t                      <td nowrap class=\"");
out.print(bgClass);
out.write("\">");
// In the visible cell the name is only XML-escaped, because here it is element text rather than
// part of a script string.
out.print(org.apache.taglibs.standard.functions.Functions.escapeXml(appName));
out.write("</td>\n        \t            </tr>\n\t\t     ");
}
// A second row of Add, Modify and Delete buttons below the table; they use the same radioCheck
// calls as the row above the table.
out.write("\n                 </table></td>\n              </tr>\n              <tr>\n                <td height=\"32\" colspan=\"3\" align=\"left\" valign=\"middle\">\n\t\t  <input name=\"task\" type=\"button\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Add\" onClick=\"radioCheck('Add')\"> \n                  <input name=\"task\" type=\"button\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Modify\" onClick=\"radioCheck('Modify')\"> \n                  <input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Delete\" onClick=\"return radioCheck('Delete')\"> \n                </td>\n              </tr>\n            </table>\n    ");
}

out.write(" \n\n          </td>\n        </tr>\n      </table>\n      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n        <tr>\n          <td>Copyright &copy; 2004 AdventNet Inc.</td>\n        </tr>\n      </table></td>\n  </tr>\n</table>\n</form>\n</body>\n</html>\n\n");
} else{
// Users without the role get an empty page whose onload timer, set to 0 ms, sends the browser to
// index.jsp.
out.write("\t\n<html>\n<head>\n<script LANGUAGE=\"JavaScript\">\n\nredirTime = \"0\";\nredirURL = \"index.jsp\";\n\nfunction redirTimer()\n{\n\tself.setTimeout(\"self.location.href = redirURL;\",redirTime);\n}\n</script>\n</head>\n\n<body onLoad=\"redirTimer()\">\n\t<table width=\"100%\" align=\"center\">\n\t<tr><td>&nbsp;</td></tr>\n\t</table>\n</body>\n\n</html>\n");
}

out.write("\n");
} catch (Throwable t) {
      // SkipPageException means the page stopped on purpose, so it is ignored. For any other
      // failure, output still in the buffer is discarded, and the exception goes to the page
      // context's error handling.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success and on failure to return the page context. The null check covers a failure
      // before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

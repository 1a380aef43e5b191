/*
 * Renders the device-group administration page and carries out the add, modify, copy and delete
 * actions posted from it. _jspService checks the groupManagement role and fetches or creates the
 * session-scoped GroupList and NetFlowDOBean. It then handles a posted task: add, modify and copy
 * forward to groupConfiguration.jsp, while delete runs in place and sets a status message. Next it
 * writes a header include, a left menu of groups from NetFlowDOBean, an admin-tree include, and a
 * table of groups from GroupList whose rows can expand to list their routers. The page's own
 * script fills the hidden fields selRow, showAll, selGroup and performTask, which carry the user's
 * choices into the next request to this same page, and users without the role get a page that
 * sends them to index.jsp.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.profile.Group;
import com.adventnet.netflow.profile.GroupList;
import com.adventnet.netflow.utils.NetFlowDOBean;
import com.adventnet.netflow.utils.ProfileQueryUtil;
import com.adventnet.netflow.utils.RouterBean;

import java.util.Enumeration;
import java.util.Hashtable;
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

public final class groupList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  /**
   * Escapes the five HTML-significant characters so group, router and IP text can be placed in
   * element content or quoted attributes, e.g. a<b&"c' becomes a&lt;b&amp;&quot;c&#39;.
   * String.valueOf turns a null argument into the text "null" instead of throwing, and the buffer
   * is presized to the input length because output is at least that long.
   */
  private static String escapeHtml(String value) {
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * All page work runs inside one try block, so anything thrown while handling the task or
   * rendering goes to the page context's exception handling, and the finally block always returns
   * the page context to the factory.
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments are the servlet, request, response, no error-page URL, a session is required, an
      // 8192-character output buffer, and auto-flush; the session requirement is what lets the
      // code below lock on session without a null check.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n");


      GroupList groupList = null;
      // Locking on the session makes the look-up-or-create step atomic for concurrent requests of
      // one user, so two parallel requests cannot each create their own GroupList and have one
      // overwrite the other.
      synchronized (session) {
        groupList = (GroupList) _jspx_page_context.getAttribute("groupList", PageContext.SESSION_SCOPE);
        if (groupList == null){
          groupList = new GroupList();
          _jspx_page_context.setAttribute("groupList", groupList, PageContext.SESSION_SCOPE);
        }
      }
      out.write('\n');

NetFlowDOBean doBean = null;
// Same look-up-or-create pattern for the NetFlowDOBean kept under "doBean"; it supplies the group
// names for the left menu.
synchronized (session) {
  doBean = (NetFlowDOBean) _jspx_page_context.getAttribute("doBean", PageContext.SESSION_SCOPE);
  if (doBean == null){
    doBean = new NetFlowDOBean();
    _jspx_page_context.setAttribute("doBean", doBean, PageContext.SESSION_SCOPE);
  }
}
      out.write("\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n");
  	
	// The whole page, including the task handling, is produced only for users in the
	// groupManagement role; everyone else falls to the else branch at the end, which outputs a
	// page that immediately navigates to index.jsp.
	if(request.isUserInRole("groupManagement")) {

      out.write("\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<script language=\"javascript\" src=\"../script/Popup.js\"></script>\n\n\n<script language=\"javascript\">\nfunction setExpandRow(gID)\n{\n\tdocument.gList.selRow.value = gID;\n\tdocument.gList.submit();\n}\nfunction setContractRow()\n{\n\tdocument.gList.submit();\n}\nfunction setShowAll()\n{\n    document.gList.showAll.value = \"true\"; \n    document.gList.submit();\n}\n\nfunction radioCheck(task)\n{\n\tif(task != \"Add\")\n\t{\n\t\tvar check = document.gList.selGroup;\n\t\tif (eval(check).value == null || eval(check).value == \"\")\n\t\t{\t \n\t\t\talert(\"Please select a group to \" + task);\n\t\t\treturn false;\n\t\t}\n\t\tif(task != null && task == \"Delete\")\n\t\t{\t\n\t\t\tif(!confirm(\"Are you sure you want to delete the Group\"))\n\t\t\t\treturn false;\n\t\t}\n\t}\n\tdocument.gList.performTask.value = \"true\"; \n");
      out.write("\treturn true;\n}\nfunction setValue(gID)\n{\n\tdocument.gList.selGroup.value = gID;\n}\n</script>\n\n</head>\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n<form name=\"gList\" action=\"groupList.jsp\" method=\"Post\">\n<input type=\"hidden\" name=\"selRow\" value=\"\">\n<input type=\"hidden\" name=\"showAll\" value=\"\">\n<input type=\"hidden\" name=\"selGroup\" value=\"\">\n<input type=\"hidden\" name=\"performTask\" value=\"\">\n");


	String message = "";
	boolean result = false;
	// performTask is "true" only when radioCheck in the page script ran before submit, so a plain
	// expand, collapse or show-all post reaches this page without carrying out any task.
	if((request.getParameter("performTask")!= null) && (request.getParameter("performTask").equals("true"))) {
		// task holds the value of the submit button that was pressed (Add, Modify, Copy or
		// Delete); if no task parameter arrives it defaults to add, and the comparisons below
		// ignore case.
		String task = "add";
		String grpID = "";
		if(request.getParameter("task") != null)
		{
			task = request.getParameter("task");
		}
		
		if (task.equalsIgnoreCase("add"))
		{ 

      out.write("\n\t\t ");
      if (true) {
        // The target has no '?', so the URL becomes groupConfiguration.jsp?task=Add; the return
        // right after the forward stops this page from writing anything more to the response.
        _jspx_page_context.forward("groupConfiguration.jsp" + ("groupConfiguration.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("task", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Add", request.getCharacterEncoding()));
        return;
      }

		}
		else if (task.equalsIgnoreCase("modify") || task.equalsIgnoreCase("copy"))
		{ 

			if(request.getParameter("selGroup") != null)
			{
				grpID = request.getParameter("selGroup");
			}
			
      out.write("\n\t\t");
      if (true) {
        // Passes the task text as submitted plus the selected group, e.g. task=Modify and
        // selGroup=7 give groupConfiguration.jsp?task=Modify&groupID=7; the target page then tells
        // modify from copy by that parameter.
        _jspx_page_context.forward("groupConfiguration.jsp" + ("groupConfiguration.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("task", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(task), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("groupID", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(grpID), request.getCharacterEncoding()));
        return;
      }

		}
		else if (task.equalsIgnoreCase("delete"))
		{
			if(request.getParameter("selGroup") != null)
			{
				grpID = request.getParameter("selGroup");
			}
			
			// selGroup is set by setValue when a radio button is clicked, and radioCheck refuses a
			// Delete with it empty. A value that is not an integer makes parseInt throw, which
			// ends up in the catch block at the bottom; otherwise the boolean result only picks
			// the message shown further down.
			result = groupList.deleteGroup(Integer.parseInt(grpID));
			message = result ? "Group has been deleted" : "Group could not be deleted";
		}
	}

      out.write("\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n\t<tr>\n\n\t<td align=\"left\" valign=\"top\">\n\n\n\t\t");
      // Includes the shared header with helpFile pointing at the group-management help page; the
      // flush flag sends the buffered output before the include writes its own.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "clientHeader.jsp" + (("clientHeader.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("helpFile", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("/help/admin-operations/group-mgmt.html", request.getCharacterEncoding()), out, true);
      out.write("\n\n\n\n\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n\t\t<tr> \n\t\t<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n\t\t\t<tr> \n\t\t\t<td align=\"left\" valign=\"top\" >\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n\t\t\t\t<tr> \n\t\t\t\t<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n\t\t\t\t<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t<div id=\"devicegroupmenu\" style=\"display:block\"> \n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n\t\t\t<tr> \n\t\t\t<td class=\"menuCell\"> \n\t\t\t  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\t\t\t  <tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t      <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n");
      out.write("\t\t\t  <td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\n\t\t");

		// Builds one menu link per Group from NetFlowDOBean, in the order of the returned Vector,
		// after the fixed All Devices entry that uses grID=-1.
		Vector list = doBean.getGroupNames();
		for(int r=0;r<list.size();r++)
		{
			Group group = (Group)list.get(r);
			int grIDTree = group.getID();		
			String grDisp = group.getName();
		  
      out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\"> \n\t\t\t <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t   \t\t <td width=\"87%\"><a href=\"index.jsp?grID=");
      out.print(grIDTree);
      out.write("&grDisp=");
      // The name is URL-encoded for the query string and HTML-escaped for the link text, so a
      // group called A&B gives grDisp=A%26B in the href and A&amp;B as visible text.
      out.print(JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
      out.write("\" class=\"menuList\">");
      out.print(escapeHtml(grDisp));
      out.write("</a></td>\n\t\t\t   </tr>\n\t\t     ");
	}

      out.write("\n\n     \t\t   </table>\n\t\t\t</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div></td>\n\t\t  </tr>\n      \t  </table>\n\n\n\n\t\t  ");
      // Includes the admin navigation tree, telling it through thisPage which entry is current.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "adminTree.jsp" + (("adminTree.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("thisPage", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("groupManagement", request.getCharacterEncoding()), out, true);
      out.write("\n\n\n\n</td>\n\n\n<td colspan=\"2\" align=\"left\" valign=\"top\" height=\"1\">\n\t<table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n\t<tr> \n\t<td width=\"62%\" height=\"20\">\n\t\t<table style=\"margin-left:3px\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t<tr> \n\t\t<td nowrap class=\"navigation\">Admin Operations</td>\n\t\t</tr>\n\t\t</table>\n\t</td>\n\t<td width=\"38%\" align=\"right\" valign=\"middle\"></td>\n\t</tr>\n\t</table>\n</td>\n\n</tr>\n\n\n<tr> \n<td width=\"10\" align=\"left\" valign=\"top\" height=\"469\">&nbsp;</td>\n<td align=\"left\" valign=\"top\" style=\"padding-bottom: 10px\" height=\"469\">\n\t<table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n\t<tr>\n\t<td valign=\"bottom\">Group List</td>\n\t</tr>\n\t</table>\n\n\t");
// message stays empty unless a delete ran in this request, so the status banner appears only right
// after a delete attempt.
if ((message != null) && (!message.equals("")))
{
      out.write("\t\t\n\t    <table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"themeBoldText\">\n              <tr>\n                <td valign=\"bottom\" align=center>");
      out.print(message);
      out.write("</td>\n              </tr>\n            </table>\n     ");
}

		// The group table is read after any delete above, so it reflects the group list as it
		// stands after that call returns. Each key has the form "groupID<TAB>groupName" and maps
		// to a Vector of RouterBean.
		Hashtable resHash = groupList.getGroupList();
		String bgclass = "";
		// With no groups, the else branch below shows a notice and, if routers exist, a lone Add
		// button instead of the table.
		if( (resHash != null ) && ( resHash.size () != 0))
		{
	
      out.write("\n\t<table width=\"95%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"border:solid 1px #CCCCCC; margin-top:10px\">\n\n              <tr align=\"left\" valign=\"top\">\n                <td height=\"32\" colspan=\"3\" align=\"left\" valign=\"middle\" class=\"greyBg\">\n\t\t  <input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Add\" onClick=\"return radioCheck('Add')\"> \n                  <input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Modify\" onClick=\"return radioCheck('Modify')\"> \n                  <input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Copy\" onClick=\"return radioCheck('Copy')\"> \n                  <input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Delete\" onClick=\"return radioCheck('Delete')\"> \n              </tr>\n\n\t<tr> \n\t<td align=\"left\" valign=\"top\">\n\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t<tr><td width=\"100%\" class=\"themeTitleCell\" align=\"left\" colspan=\"3\">Group List & Routers</td></tr>\n");
      out.write("\t\t<tr> \n\t\t<td width=\"26\" align=\"center\" valign=\"middle\" class=\"themeSubtitle\">&nbsp;</td>\n\t\t<td width=\"220\" class=\"themeSubtitle\">Group Name</td>\n\t\t<td width=\"505\" class=\"themeSubtitle\">Routers [<a href=\"javascript:setShowAll()\" class=\"boldlink\">Show All</a>] [<a href=\"javascript:setContractRow()\" class=\"boldlink\">Hide All</a>]</td>\n\t\t</tr>\n\n\t");

		// id counts rendered rows from 1 and drives the odd/even row styling, so the first group
		// gets unselectedOddRow, the second unselectedEvenRow, and so on, in the Hashtable's key
		// enumeration order rather than a sorted one.
		int id = 0;
		boolean radioShow = true;
	
		Enumeration enu = resHash.keys();
		while(enu.hasMoreElements()) {
			String wholeString = (String)enu.nextElement();
			// Splits the key at its first tab, e.g. "12\tCore" gives gID "12" and gName "Core";
			// gID is later compared with selRow and written into the radio value and the expand
			// link.
			String gID = wholeString.substring(0,wholeString.indexOf("\t"));
			String gName = wholeString.substring(wholeString.indexOf("\t")+1,wholeString.length());
		   
			// intSize is the router count shown for a collapsed row, and the same Vector is walked
			// to list routers for an expanded one.
			Vector wholeVector = (Vector) resHash.get(wholeString);
			int intSize = wholeVector.size();
			
			id++;
			boolean rowSelected = false; 
	  
	 // A row is expanded when selRow names this group (set by setExpandRow) or when showAll is
	 // "true" (set by setShowAll); selRow holds a single ID, so apart from Show All at most one
	 // row is open per request. Both branches choose the row background purely by odd or even id.
	 if( ( (request.getParameter("selRow") != null) && (request.getParameter("selRow").equals(gID)) ) || ( (request.getParameter("showAll") != null) && (request.getParameter("showAll").equalsIgnoreCase("true")) ) ) {
		rowSelected = true;
			if((id%2) != 0)
			{
				bgclass = "unselectedOddRow";
			}
			else
			{
				bgclass = "unselectedEvenRow";
			}
	 }
	 else {
	if((id%2) != 0)
{
	bgclass = "unselectedOddRow";
}
else
{
	bgclass = "unselectedEvenRow";
}
	 }
	
      out.write("\n<tr> \n\t<td align=\"center\" valign=\"top\" class=\"");
      out.print(bgclass);
      out.write("\"> \n\t  <table width=\"100%\" height=\"22\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t   <tr> \n\t\t");

	String myClass = "selectedRow";
	// Expanded rows draw the radio cell with the selectedRow class, collapsed rows with their
	// odd/even class; clicking either copies gID into the hidden selGroup field via setValue.
	if(radioShow) {	
	if(!rowSelected)
	{

      out.write("\n\t\t\t<td align=\"center\" class=\"");
      out.print(bgclass);
      out.write("\"><input type=\"radio\" name=\"groupRadio\" onClick=\"setValue('");
      out.print(gID);
      out.write("')\" value=\"");
      out.print(gID);
      out.write("\"> </td>\n\t\t    \t");

	}
	else
	{

      out.write("\n\t\t\t<td align=\"center\" class=\"");
      out.print(myClass);
      out.write("\"><input type=\"radio\" name=\"groupRadio\" onClick=\"setValue('");
      out.print(gID);
      out.write("')\" value=\"");
      out.print(gID);
      out.write("\"> </td>\n\t\t\t\t\t");

	}
	}

      out.write("\n\t  </tr>\n\t </table>\n  </td>\n\n\t<td align=\"center\" valign=\"top\" nowrap class=\"");
      out.print(bgclass);
      out.write("\">\n\t <table width=\"100%\" border=\"0\" cellpadding=\"0\"  cellspacing=\"0\">\n\t  <tr> \n\t\t");

		   // Collapsed rows get an expand icon that posts this group's ID as selRow; expanded rows
		   // get a collapse icon that resubmits with selRow empty, which closes every row.
		   if (rowSelected==false)
		   {
		
      out.write("\n\t\t\t<td align=\"center\" valign=\"middle\"><a href=\"javascript:setExpandRow('");
      out.print(gID);
      out.write("')\"><img src=\"../images/expand_row.gif\" width=\"22\" height=\"18\" border=\"0\" title=\"Expand\"></a></td>\n\t\t\t<td align=\"left\" valign=\"middle\" width=\"90%\" class=\"");
      out.print(bgclass);
      out.write('"');
      out.write('>');
      out.print(escapeHtml(gName));
      out.write("</td>\n\t\t     ");

			}
			else
			{
			
      out.write("\n\t\t\t<td align=\"center\" valign=\"middle\" class=\"");
      out.print(myClass);
      out.write("\"><a href=\"javascript:setContractRow()\"><img src=\"../images/collapse_row.gif\" width=\"22\" height=\"18\" border=\"0\" title=\"Contract\"></a></td>\n\t\t\t<td align=\"left\" valign=\"middle\" width=\"90%\" class=\"");
      out.print(myClass);
      out.write('"');
      out.write('>');
      out.print(escapeHtml(gName));
      out.write("</td>\n\t\t    ");

			}
			
      out.write("\n\t  </tr>\n\t </table>\n\t</td>\n\n<!-- /td -->\t\n<td nowrap> \n");
	// An expanded row gets a sub-table with a header and one line per router; a collapsed row only
	// shows how many routers the group holds.
	if(rowSelected ) { 
   
      out.write("\n\t<!-- <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"basetable\"> \n \t <tr>\n    \t  <td align=\"left\" valign=\"top\"> -->\n\t   <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t   <tr> \n            <td colspan=\"1\" nowrap class=\"selectedRow\">Router Name ");

	
      out.write("</td>\n            <td colspan=\"1\" nowrap class=\"selectedRow\" style=\"border-right:1px solid #FFFFFF\">Router IP</td>\n           </tr>\n\t <!-- </table> -->\n\t");

			String backcolor = "";
			if((id%2) != 0) {
			    		backcolor = "unSelectedOddRow";
		        }
			else {
				    	backcolor = "unSelectedEvenRow";
				}	
		     // Each RouterBean gives a display name and an IP address, both HTML-escaped before
		     // output.
		     for (int k=0;k <wholeVector.size();k++) { 	
			         RouterBean routerBean = (RouterBean) wholeVector.get(k);
			         String rIP = routerBean.getRouterIP();
			         String rDisp = routerBean.getRouterDisp();
				 
      out.write("\n\t\t<tr> \n        \t  <!-- <td width=\"10\" align=\"center\" valign=\"middle\" nowrap class=\"tableRow\"></td> -->\n    \t\t  <td width=\"200\" class=\"tableRow\" align=\"left\" colspan=\"1\">");
      out.print(escapeHtml(rDisp));
      out.write("</td>\n    \t\t  <td width=\"200\" class=\"tableRow\" align=\"left\" colspan=\"1\">");
      out.print(escapeHtml(rIP));
      out.write("</td>\n\t    </tr>\n\t      ");
			}	

      out.write("\n<!--\n\t   </td>\n       </tr> \t\n-->\n      </table>\t\n     ");

	}
	else { 
	
      // Collapsed summary, e.g. a group with 3 routers shows "3 Router(s)" in the row's odd/even
      // style.
      out.write("\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"");
      out.print(bgclass);
      out.write("\" style=\"width:100%\">\n\t\t <tr>\n\t          <td colspan=\"2\" nowrap class=\"");
      out.print(bgclass);
      out.write("\"><span class=\"boldtext\">");
      out.print(intSize);
      out.write("</span> Router(s)</td>\n        \t </tr>\n\t      \t</table>\t\n\t     ");
	}
	}

      out.write("\n\n</td>\n</tr>  \t\n</table>  \n\n              <tr align=\"left\" valign=\"top\"> \n                <td height=\"32\" colspan=\"3\" align=\"left\" valign=\"middle\" class=\"greyBg\">\n\t\t  <input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Add\" onClick=\"return radioCheck('Add')\"> \n                  <input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Modify\" onClick=\"return radioCheck('Modify')\"> \n                  <input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Copy\" onClick=\"return radioCheck('Copy')\"> \n                  <input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Delete\" onClick=\"return radioCheck('Delete')\"> \n              </tr>\n\n</td>\n</tr>\n</table>\n   ");
} else {
	
      out.write("\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"");
      out.print(bgclass);
      out.write("\" style=\"width:100%\">\n\t\t<br>\n\t\t <tr>\n\t          <td colspan=\"2\" nowrap  class=\"themeBoldText\" align=center><span class=\"boldtext\">No groups have been currently configured</td>\n        \t </tr>\n\t\t <tr><td>&nbsp;</td></tr>\n\t\t");

			  // Groups cannot be configured without routers, so the Add button is offered only
			  // when the profile query reports at least one router exists; otherwise only the
			  // explanatory notice is shown.
			  if(!(ProfileQueryUtil.getInstance().doesRouterExist())) { 
			
      out.write("\n\t\t\t <tr>\n\t\t          <td colspan=\"2\" nowrap  class=\"themeBoldText\" align=center><span class=\"boldtext\">No routers exist. Cannot configure groups</td>\n        \t\t </tr>\n\t\t     ");
 				}	
				else { 
				
      out.write("\n\t\t\t <tr>\n\t\t          <td colspan=\"2\" nowrap class=\"");
      out.print(bgclass);
      out.write("\" align=center><input name=\"task\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:3px\" value=\"Add\" onClick=\"return radioCheck('Add')\"></td>\n        \t\t </tr>\n\t\t    ");
 				}
				
      out.write("\n\t      \t</table>\t\n    ");
 } 
      out.write("\n\n</td>\n</tr>\n</table>\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n<tr>\n<td>Copyright &copy; 2004 AdventNet Inc.</td>\n</tr>\n</table></td>\n\n\n</tr>\n</table>\n</form>\n</body>\n</html>\n");
} else {
      // Fallback for users without the groupManagement role: a near-empty page whose onload
      // handler sets location to index.jsp after a zero-millisecond timeout.
      out.write("\n\n<html>\n<head>\n<script LANGUAGE=\"JavaScript\">\n\nredirTime = \"0\";\nredirURL = \"index.jsp\";\n\nfunction redirTimer()\n{\n    self.setTimeout(\"self.location.href = redirURL;\",redirTime);\n}\n</script>\n</head>\n\n<body onLoad=\"redirTimer()\">\n\t<table width=\"100%\" align=\"center\">\n\t\t<tr><td>&nbsp;</td></tr>\n\t</table>\n</body>\n</html>\n\n");
}
      out.write('\n');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is passed over because it signals that the page ended on purpose; for
      // anything else, buffered but unsent output is discarded so the error handling starts from
      // an empty buffer instead of a half-drawn page.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, after a forward's return, and after an exception, releasing the
      // page context obtained at the top so its writer and resources go back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

/*
 * Renders the dashboard page. It fetches or creates five session-scoped helper beans and applies
 * the request's form parameters to the session's selected group, its vector of expanded router ids
 * and the enabled state of routers. It then writes HTML with the device-group menu and, for the
 * selected group, each router with its interfaces and last-hour traffic. Each action on the page
 * runs a script in the head that fills one hidden field of the form indexP and posts back to
 * index.jsp, so every click is a fresh pass through _jspService. State carries between requests
 * only through the session beans. Parameter handling must come before the router loop, because the
 * loop reads the state that handling changes.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.beans.ReportDetailsBean;
import com.adventnet.netflow.beans.ReportDetailsUtil;
import com.adventnet.netflow.flow.util.NetFlowUtil;
import com.adventnet.netflow.profile.Group;
import com.adventnet.netflow.utils.IfInfo;
import com.adventnet.netflow.utils.InterfaceAuth;
import com.adventnet.netflow.utils.InterfaceBean;
import com.adventnet.netflow.utils.NetFlowDOBean;
import com.adventnet.netflow.utils.RouterBean;
import com.adventnet.netflow.utils.RouterInterfaceBean;
import com.adventnet.netflow.utils.SessionVar;
import com.adventnet.netflow.utils.TimeValue;

import java.io.IOException;
import java.util.Hashtable;
import java.util.LinkedList;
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
 * Servlet whose only request entry point is _jspService; it keeps no per-request data in fields,
 * so one instance can serve many requests.
 */
public final class index_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * List of resources this page depends on, returned by getDependants; nothing in this class
   * assigns it, so it stays null.
   */
  private static Vector _jspx_dependants;


    public List getDependants() {
  return _jspx_dependants;
    }

  // Encodes characters that would otherwise be interpreted as HTML markup
  private static String escapeHtml(String value) {
    // Null passes straight through. Otherwise each of the five listed characters becomes its
    // entity and every other char is copied as is. For example "a<b" gives "a&lt;b", and an empty
    // string gives an empty string.
    if (value == null) return null;
    // The capacity starts at the input length and grows as needed when entities lengthen the text.
    StringBuilder sb = new StringBuilder(value.length());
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
   * Handles one request from start to end: it sets up the page context, writes the page in
   * document order and passes any failure to the page context's error handling in the catch block.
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
      // Requests a session (true), an 8192-byte output buffer and auto-flush (the last true); null
      // means no error page is named here.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The page context was created with a session, so the session locks below always have an
      // object to synchronize on.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n\n");
ReportDetailsBean reportDetailsB = null;
// Fetch-or-create runs under a lock on the session, so two concurrent requests in one session
// cannot each create and store their own bean. The same pattern repeats for the next four beans.
synchronized (session) {
    reportDetailsB = (com.adventnet.netflow.beans.ReportDetailsBean) _jspx_page_context.getAttribute("reportDetailsB", PageContext.SESSION_SCOPE);
    if (reportDetailsB == null){
	reportDetailsB = new com.adventnet.netflow.beans.ReportDetailsBean();
	_jspx_page_context.setAttribute("reportDetailsB", reportDetailsB, PageContext.SESSION_SCOPE);
    }
}
      out.write('\n');
ReportDetailsUtil reportDetailsU = null;
synchronized (session) {
    reportDetailsU = (com.adventnet.netflow.beans.ReportDetailsUtil) _jspx_page_context.getAttribute("reportDetailsU", PageContext.SESSION_SCOPE);
    if (reportDetailsU == null){
	reportDetailsU = new com.adventnet.netflow.beans.ReportDetailsUtil();
	_jspx_page_context.setAttribute("reportDetailsU", reportDetailsU, PageContext.SESSION_SCOPE);
    }
}
      out.write('\n');
// SessionVar holds this user's selected group and the vector of expanded router ids that the rest
// of the page reads and changes.
com.adventnet.netflow.utils.SessionVar sess = null;
synchronized (session) {
    sess = (com.adventnet.netflow.utils.SessionVar) _jspx_page_context.getAttribute("sess", PageContext.SESSION_SCOPE);
    if (sess == null){
	sess = new com.adventnet.netflow.utils.SessionVar();
	_jspx_page_context.setAttribute("sess", sess, PageContext.SESSION_SCOPE);
    }
}
      out.write('\n');
NetFlowDOBean doBean = null;
synchronized (session) {
    doBean = (com.adventnet.netflow.utils.NetFlowDOBean) _jspx_page_context.getAttribute("doBean", PageContext.SESSION_SCOPE);
    if (doBean == null){
	doBean = new com.adventnet.netflow.utils.NetFlowDOBean();
	_jspx_page_context.setAttribute("doBean", doBean, PageContext.SESSION_SCOPE);
    }
}
      out.write('\n');
InterfaceAuth ifAuth = null;
synchronized (session) {
    ifAuth = (com.adventnet.netflow.utils.InterfaceAuth) _jspx_page_context.getAttribute("ifAuth", PageContext.SESSION_SCOPE);
    if (ifAuth == null){
	ifAuth = new com.adventnet.netflow.utils.InterfaceAuth();
	_jspx_page_context.setAttribute("ifAuth", ifAuth, PageContext.SESSION_SCOPE);
    }
}
      out.write("\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<script language=\"javascript\" src=\"../script/Popup.js\"></script>\n\n<script language=\"javascript\">\nfunction clearDevice()\n{\n\tdocument.indexP.nonV5.value = \"true\";\n\tdocument.indexP.submit();\t\t\t\n}\nfunction setExpandRow(rID)\n{\t\n\tdocument.indexP.selRow.value = rID;\n\tdocument.indexP.submit();\n}\nfunction setContractRow(rID)\n{\n\tdocument.indexP.unSelRow.value = rID;\t\n\tdocument.indexP.submit();\n}\nfunction setShowAll()\n{\n    document.indexP.showAll.value = \"true\";\n\t//document.indexP.selRow.value = \"-1\";\n    document.indexP.submit();\n}\nfunction setHideAll()\n{\n    document.indexP.hideAll.value = \"true\"; \n    document.indexP.submit();\n}\nfunction setGroupSel(grID, grName)\n{\n\tdocument.indexP.selGroup.value = grID;\n    document.indexP.groupSel.value = \"true\"; \n\tdocument.indexP.groupSelName.value = grName; \n    document.indexP.submit();\n}\nfunction setEnableDisable(task, rID)\n{\n\tif(task == \"disable\")\n\t{\n\t\tif(confirm(\"Are you sure you want to stop receiving flows for the router?\"))\n\t\t{\n\t\t\tdocument.indexP.enDisRouter.value = rID;\n\t\t\tdocument.indexP.enDis.value = task;\n  \t \t\tdocument.indexP.submit();\t\t\t\n\t\t}\n\t}\n\telse\n\t{\n\t\tdocument.indexP.enDisRouter.value = rID;\n\t\tdocument.indexP.enDis.value = task;\n   \t\tdocument.indexP.submit();\n\t}\n}\t\n</script>\n\n</head>\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n");
 // The license warning appears only when isLoggedIn reports true. The alert text depends on the
 // licenseManage role. With 10 licensed and 12 managed interfaces, a user with that role is told
 // to unmanage interfaces; any other user is told to contact an administrator.
 if(sess.isLoggedIn()){ 
	int availableLicense = IfInfo.getIfInfoInstance().getInterfaceCount();
	int managedInterfaces = IfInfo.getIfInfoInstance().getManagedIfCount(); 
	if( managedInterfaces > availableLicense && request.isUserInRole("licenseManage"))
	{
	
      out.write("\n\t<script>\n\t alert(\"You are currently managing more interfaces than your available license. Please click on the License Management link to unmanage some of the interfaces\");\n\t</script>\t\n    ");
      }
	else if( managedInterfaces > availableLicense && !request.isUserInRole("licenseManage"))
	{
         	 
      out.write("\n\t<script>\n\t alert(\"You are currently managing more interfaces than your available license. Please contact your administrator for license management\");\n\t</script>\t\n    ");
          } 
          
}
	
 // These defaults describe the All Devices entry. grIDInt is overwritten from the session further
 // down, whatever parameters arrive.
 int grIDInt=0;
     String groName="All Devices";
      	String gridStr    = request.getParameter("grID");
      	String gridDisp   = request.getParameter("grDisp");
    	
    	// When grID is present, it becomes the session's group. Moving to a different group also
    	// clears the session vector, so rows expanded under the old group do not stay expanded. A
    	// non-numeric grID makes parseInt throw, and the catch block handles it.
    	if (gridStr != null) {
    		
    		grIDInt     =  Integer.parseInt(gridStr);
    		groName     = escapeHtml(gridDisp);
    		if(sess.getSelectedGroup()==grIDInt)
    			sess.setSelectedGroup(grIDInt);
    		else
    		{
    			sess.setSelectedGroup(grIDInt);
    			sess.clearVector();
    		}
    	}
	// groupSelName comes from the form's own hidden field. It is read after grDisp, so when both
	// are present it sets the displayed name.
	if((request.getParameter("groupSelName")!=null))
		groName=escapeHtml(request.getParameter("groupSelName"));
    	// This is the same group-change rule for the menu links, which post groupSel=true with
    	// selGroup. An empty selGroup is ignored and leaves the current group in place.
    	if( (request.getParameter("groupSel")!=null) && (request.getParameter("groupSel").equals("true")) ){
		if((request.getParameter("selGroup")!=null) && !(request.getParameter("selGroup").equals(""))){
           		int newGroup = Integer.parseInt(request.getParameter("selGroup"));
           		
		   	if(sess.getSelectedGroup()==newGroup)
    			sess.setSelectedGroup(newGroup);
    		   else
    		   {
    			sess.setSelectedGroup(newGroup);
    			sess.clearVector();
    		   }
		}
	}
    	
    	 // The group shown always comes from the session, so a request with no group parameters
    	 // keeps the last choice. The All Devices link posts -1, so -1 selects that entry.
    	 grIDInt=sess.getSelectedGroup();
    
    	int listenPort=NetFlowUtil.NETFLOW_LISTENER_PORT;
    	
      // Every hidden field starts empty or false. The head scripts set just the one field for the
      // clicked action before submitting, and that is how the next request knows what was clicked.
      // groName has already been escaped before it is placed in the value attribute.
      out.write("\n\n<form name=\"indexP\" action=\"index.jsp\" method=\"Post\">\n<input type=\"hidden\" name=\"nonV5\" value=\"false\">\n<input type=\"hidden\" name=\"selRow\" value=\"\">\n<input type=\"hidden\" name=\"unSelRow\" value=\"\">\n<input type=\"hidden\" name=\"showAll\" value=\"\">\n<input type=\"hidden\" name=\"hideAll\" value=\"\">\n<input type=\"hidden\" name=\"groupSel\" value=\"\">\n<input type=\"hidden\" name=\"selGroup\" value=\"\">\n<input type=\"hidden\" name=\"groupSelName\" value=\"");
      out.print(groName);
      out.write("\">\n<input type=\"hidden\" name=\"firstTime\" value=\"false\">\n<input type=\"hidden\" name=\"enDisRouter\" value=\"\">\n<input type=\"hidden\" name=\"enDis\" value=\"\">\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n\t<tr>\n\t<td align=\"left\" valign=\"top\">\n\n\t");
      // The literal page name contains no '?', so '?' is chosen as the separator. The URL becomes
      // clientHeader.jsp?helpFile= followed by the URL-encoded help path, and the last true
      // flushes the output before the include.
      JspRuntimeLibrary.include(request, response, "clientHeader.jsp" + (("clientHeader.jsp").indexOf('?')>0? '&': '?') + "helpFile" + "=" + JspRuntimeLibrary.URLEncode("/help/view-traffic/exec-dashboard.html", request.getCharacterEncoding()), out, true);
      out.write("\n\n\n\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n\t\t<tr> \n\t\t<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n\t\t\t<tr> \n\t\t\t<td align=\"left\" valign=\"top\" >\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n\t\t\t\t<tr> \n\t\t\t\t<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n\t\t\t\t<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t<div id=\"devicegroupmenu\" style=\"display:block\"> \n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n\t\t\t<tr> \n\t\t\t<td class=\"menuCell\"> \n\t\t\t  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\t\t\t");
 // The All Devices row gets the selected style when the current group is -1; otherwise it gets the
 // hover handlers that the other rows use.
 if(grIDInt==-1) { 
      out.write("\n\t\t\t\t<tr class=\"selectedDevice\">\n\t\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t\t<td><a href=\"javascript:setGroupSel(-1, 'All Devices')\" class=\"menuList\">All Devices</a></td>\n\t\t\t\t</tr>\n\t\t\t     ");
}else{
      out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t\t\t<td><a href=\"javascript:setGroupSel(-1, 'All Devices')\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\t\t\t     ");
}
      out.write("\n\n\t\t");
// One menu row is written for each group returned by doBean. Each name is escaped once and reused
// both in the link's script call and as the visible text.
Vector list = doBean.getGroupNames(); 		  
		for(int r=0; r<list.size(); r++)
		{
			Group group=(Group)list.get(r); 
  			int grIDTree		= group.getID();
 			String grDisp		= escapeHtml(group.getName());
 			// The row whose id matches the session's group is highlighted, so at most the groups
 			// that share that id get the selected class.
 			if(grIDTree==grIDInt)
			{
			
      out.write("\n\t\t\t\t  <tr class=\"selectedDevice\">\n\t\t\t     ");
} else {
      out.write("\n\t\t\t\t <tr>\n\t\t\t     ");
}      out.write("\n\t\t\t\n\t\t\t <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t   \t\t <td width=\"87%\"><a href=\"javascript:setGroupSel('");
      out.print(grIDTree);
      out.write("', '");
      out.print(grDisp);
      out.write("')\" class=\"menuList\">");
      out.print(grDisp);
      out.write("</a></td>\n\t\t\t   </tr>\n\t\t     ");
}      out.write("\n     \t\t   </table>\n\t\t\t</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div></td>\n\t\t  </tr>\n      \t  </table>\n\n\n\t\t  ");
      // An empty thisPage value is URL-encoded to nothing, so the include resolves to
      // adminTree.jsp?thisPage=.
      JspRuntimeLibrary.include(request, response, "adminTree.jsp" + (("adminTree.jsp").indexOf('?')>0? '&': '?') + "thisPage" + "=" + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding()), out, true);
      out.write("\n\n\n\n</td>\n\n\n<td colspan=\"2\" align=\"left\" valign=\"top\" height=\"1\">\n\t<table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n\t<tr> \n\t<td width=\"98%\" height=\"20\">\n\t\t<table style=\"margin-left:3px\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t<tr> \n\t\t<td nowrap width=\"45%\" align=\"left\" class=\"navigation\">Device Group</td>\n\t\t<td nowrap width=\"53%\" align=\"right\" class=\"navigation\">Listening for NetFlow Packets at Port&nbsp;</td>\n\t\t<td nowrap width=\"2%\" align=\"left\" class=\"themeBoldText\"> ");
      // The listener port is a static value on NetFlowUtil and is shown in the navigation bar
      // whatever group is selected.
      out.print(listenPort);
      out.write("</td>\n\t\t</tr>\n\t\t</table>\n\t</td>\n\t<td width=\"38%\" align=\"right\" valign=\"middle\"></td>\n\t</tr>\n\t</table>\n</td>\n\n</tr>\n\n\n<tr> \n<td width=\"10\" align=\"left\" valign=\"top\" height=\"469\">&nbsp;</td>\n<td align=\"left\" valign=\"top\" style=\"padding-bottom: 10px\" height=\"469\">\n\t<table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n\t<tr>\n\t<td valign=\"bottom\">");
      out.print(groName);
      out.write(" - Dashboard View</td>\n\t</tr>\n\t</table>\n\n<!-- Non V5 check implementation -->\n");
NetFlowUtil nfUtil = NetFlowUtil.getInstance();
// The error list is fetched before any clear is applied. The Clear button's script posts
// nonV5=true, and that request calls clearPacketErrors.
LinkedList nonV5List = nfUtil.getPacketErrors();
 
if(request.getParameter("nonV5") != null && request.getParameter("nonV5").equalsIgnoreCase("true"))
{
	nfUtil.clearPacketErrors();
}



// The warning box appears only for the groupManagement role when the list holds at least one
// entry. out.print writes the list's toString form.
if((nonV5List != null) && (nonV5List.size() >= 1) && request.isUserInRole("groupManagement")) {

      out.write("\n\t<br>\n\t<table width=\"99%\" border=\"0\" cellpadding=\"2\" cellspacing=\"2\" VAlign=\"top\" class=\"greyBox\">\n\t<tr>\n\t<td width=\"3%\" align=\"center\"><img src=\"../images/caution.gif\" border=\"0\"></td>\n\t<td width=\"40%\" align=\"left\" class=\"themeBoldText\">Receiving non V5 packets from the following devices:<br> Click <span class=\"boldText\"><a href=\"/help/faq-netflow-analyzer.html#nonv5\" target=\"_blank\">here</a></span> for further details.</td>\n\t<td width=\"52%\" align=\"left\" class=\"boldText\">");
      out.print(nonV5List);
      out.write("</td>\n\t<td width=\"10%\" align=\"right\" vAlign=\"center\">\n\t\t<input type=\"button\" name=\"clear\" class=\"buttonStyle\" onclick=\"javascript:clearDevice();\" Value=\"Clear\" readOnly>\n\t</td>\n\t</tr>\n\t</table>\n\t");
} 
      out.write("\n<!-- Non V5 check implementation -->\n\n\n<table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"themeBorder\">\n\n\t<tr> \n\t<td class=\"themeTitleCell\">Router List</td>\n\t</tr>\n\n\n");
 // The router list depends on the selected group and the licenseManage role. Each element is a
 // RouterInterfaceBean that pairs a router with its interface vector.
 Vector resVect = doBean.getRouterList(grIDInt, request.isUserInRole("licenseManage"),false); 
 // An empty list picks one of two messages by group. For All Devices (-1) the message says no
 // router is exporting; for any other group it says the group's routers were deleted.
 if ((resVect == null) || ((resVect.size()==0) && grIDInt==-1)) { 
      out.write("\n                <tr>\n                <td align=\"center\" valign=\"top\" colspan=\"3\">\n                        <table width=\"100%\" height=\"70\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n                        <tr>\n                        <td align=\"center\" valign=\"middle\" class=\"boldText\"><br>\n                         No Router is currently exporting Netflow packets to this application <br><br>\n                        Click <a href=\"/help/installation/setup-netflow.html\" target=\"_blank\"><span class=\"themeBoldText\">here</span></a> for instructions to enable Netflow Exports on the Router<br>\n                        </td>\n                        </tr>\n                        </table>\n                </td>\n                </tr>\n        ");
}
if((resVect == null) ||((resVect.size()==0) && grIDInt!=-1)){
      out.write("\n\t\t\t<tr>\n\t\t\t<td align=\"center\" valign=\"top\" colspan=\"3\">\n\t\t\t\t<table width=\"100%\" height=\"70\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t\t<td align=\"center\" valign=\"middle\" class=\"boldText\"><br>\n\t\t\t\t\tAll Routers under this group has been deleted.<br><br>\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</td>\n\t\t\t</tr>\n\t\t");
}
 // The column header, with its Show All and Hide All links, is written only when there is at least
 // one router to list.
 if ((resVect != null) && (resVect.size() >0)) { 
      out.write("\n\n\t<tr>\n        <td align=\"left\" valign=\"top\">\n                <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                <tr>\n                <td width=\"26\" align=\"center\" valign=\"middle\" class=\"themeSubtitle\">&nbsp;</td>\n                <td width=\"175\" class=\"themeSubtitle\">Router Name</td>\n                <td width=\"550\" class=\"themeSubtitle\">Interface Name [<a href=\"javascript:setShowAll()\" class=\"boldlink\">Show All</a>] [<a href=\"javascript:setHideAll()\" class=\"boldlink\">Hide All</a>]</td>\n                </tr>\n\n\t");
}
	// Only the first matching action applies to each request, in this order: expand one row
	// (selRow), collapse one row (unSelRow), hide all, show all. It runs before the router loop so
	// the loop sees the updated vector.
	if((request.getParameter("selRow")!=null) && !(request.getParameter("selRow").equals(""))){
		sess.addToVector(request.getParameter("selRow"));
	}
	else if((request.getParameter("unSelRow")!=null) && !(request.getParameter("unSelRow").equals(""))){
	
		sess.removeFromVector(request.getParameter("unSelRow"));
	}
	else if((request.getParameter("hideAll")!=null) && (request.getParameter("hideAll").equals("true"))){
		sess.clearVector();
	}
	else if((request.getParameter("showAll")!=null) &&(request.getParameter("showAll").equalsIgnoreCase("true"))){
		 // Show All adds the marker "-1" instead of every router id. The marker is removed again
		 // after the rows are written, so it lasts for this request only.
		 sess.addToVector("-1");
	}
	
	String enDis = (request.getParameter("enDis"));
	String enDisRouter = (request.getParameter("enDisRouter"));
	
	// The router is only started or stopped when enDis is exactly "enable" or "disable", a router
	// is named and the user has the groupManagement role. It runs before the loop, so the rows'
	// isRouterEnabled checks come after the requested change.
	if((enDis!=null)&& (enDis.equals("enable")||enDis.equals("disable")) && (enDisRouter!=null) && request.isUserInRole("groupManagement"))
		 reportDetailsB.enableDisableRouter(enDisRouter, enDis);
		
	Hashtable srcTraff = new Hashtable();
	Hashtable dstTraff = new Hashtable();
	// Both traffic tables come from the session's router id, not from the current group. They are
	// keyed by interface id as a string and looked up per interface below.
	int routID= sess.getRouterID();
	srcTraff=reportDetailsB.getSrcTraffic(routID);
	dstTraff=reportDetailsB.getDstTraffic(routID);
	
	
	// id counts routers from 1 in list order and drives the odd/even row styling. routerVect
	// collects every listed router id for addInterfacesIntoMemory after the loop.
	int id=0;
	Vector routerVect=new Vector();
	RouterInterfaceBean rib=null;
	RouterBean rb=null;
	
	// Each iteration writes one table row for a router. The row has an expand or collapse cell, a
	// name cell, and a third cell that shows either the interface table or an interface count.
	for(int rr=0; rr<resVect.size(); rr++){
		rib=(RouterInterfaceBean)resVect.get(rr);
		rb=rib.getRouterBean();
		String rID              = String.valueOf(rb.getRouterID());
		routerVect.add(rID);
    		String rDisp 	    = rb.getRouterDisp();
		String rIP          = rb.getRouterIP();
		
       	Vector wholeVector=rib.getInterfaceVector();
  	   	int intSize= wholeVector.size();
	   	// id is incremented before the style is chosen, so the first router has id 1 and gets
	   	// unselectedOddRow, the second gets unselectedEvenRow, and so on.
	   	id++;
	   	String bgclass="";
	   	boolean rowSelected=false;
	   	// The packet count is looked up by router IP. It is shown only in the expanded layout,
	   	// under the router name.
	   	long packet=reportDetailsB.getPacketCount(rIP);
	   	// While isLoggedIn reports true, the first listed router's id is added to the vector and
	   	// this row is marked expanded, and setLoggedIn is called. routerVect.get(0) is valid
	   	// because the current router was just added.
	   	if(sess.isLoggedIn())
	   	{
	   		String routerID1 =(String)routerVect.get(0);
	   		rowSelected=true;
	   		sess.addToVector(routerID1);
	   		bgclass    	="unselectedOddRow";
	   		sess.setLoggedIn();
	   	}
	   	// A router is expanded when doesRouterExist finds its id in the session vector; its id is
	   	// added again in that case. Both branches pick the same odd or even class, so expansion
	   	// changes rowSelected but not bgclass.
	   	if(sess.doesRouterExist(rID) )
		{
		   	rowSelected=true;
		   	sess.addToVector(rID);
		        if(id%2 != 0)
		   		bgclass    	="unselectedOddRow";
			else
				bgclass    	="unselectedEvenRow";
		}

	  	else  if(id%2 != 0)
		       	bgclass     ="unselectedOddRow";
		else
			bgclass     ="unselectedEvenRow";
			
      out.write("\n\n\n<tr> \n\n\t");
 // myClass is selectedRow for expanded routers and unSelectedRow for collapsed ones. It styles the
 // name cells and the start and stop cells.
 String myClass = "selectedRow"; 
			// Collapsed layout: the expand arrow and the router name both call setExpandRow with
			// this router's id, which posts selRow on the next request.
			if(rowSelected==false){ myClass="unSelectedRow";
      out.write("\n\t\t\t<td align=\"center\" valign=\"top\" class=\"");
      out.print(bgclass);
      out.write("\">\n\t\t\t\t<table width=\"100%\" height=\"22\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t<td align=\"center\" valign=\"middle\"><a href=\"javascript:setExpandRow('");
      out.print(rID);
      out.write("')\"><img src=\"../images/expand_row.gif\" width=\"22\" height=\"18\" border=\"0\" title=\"Expand\"></a></td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</td>\n\n\t\t\t<td align=\"center\" valign=\"top\" nowrap class=\"");
      out.print(bgclass);
      out.write("\">\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\"  cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t<td class=\"");
      out.print(myClass);
      // The edit icon opens configure.jsp for this router in a popup. NewWindow is defined in the
      // included Popup.js script.
      out.write("\" align=\"left\" valign=\"middle\" width=\"10%\"><a href=\"javascript:NewWindow('configure.jsp?rID=");
      out.print(rID);
      out.write("&flag=router','configureDev','300','330','no','center','100','100')\"><img src=\"../images/edit.gif\" width=\"16\" height=\"16\" hspace=\"3\" align=\"absmiddle\" border=\"0\"  title=\"Edit Settings\"></a></td>\n\n\t\t\t\t<td class=\"");
      out.print(myClass);
      out.write("\" align=\"left\" valign=\"middle\"><a href=\"javascript:setExpandRow('");
      out.print(rID);
      out.write("')\">");
      out.print(rDisp);
      out.write("</a></td>\n\t\t\n\t\t\t");
   // A stopped icon appears for any disabled router whatever the user's role. The start and stop
   // toggle after it appears only for groupManagement users, and its stop action asks for
   // confirmation in the head script before posting.
   if(!reportDetailsB.isRouterEnabled(rIP)) {
      out.write("\n\t\t\t<td class=\"");
      out.print(myClass);
      out.write("\" width=\"45\" align=\"center\" valign=\"middle\" class=\"");
      out.print(bgclass);
      out.write("\"><img src=\"../images/stopped.gif\" border=\"0\" title=\"Collection Stopped\"></td>\n\t\t\t");
}if(request.isUserInRole("groupManagement")) { 
						if(reportDetailsB.isRouterEnabled(rIP)) {
      out.write("\n\t\t\t\t\t<td class=\"");
      out.print(myClass);
      out.write("\" align=\"center\" valign=\"middle\" width=\"45\" class=\"");
      out.print(bgclass);
      out.write("\"><a href=\"javascript:setEnableDisable('disable', '");
      out.print(rIP);
      out.write("')\"><img src=\"../images/stop.gif\" border=\"0\" title=\"Stop Receiving Flows\"></a></td>\n\t\t\t\t");
} else {
      out.write("\n\t\t\t\t\t<td class=\"");
      out.print(myClass);
      out.write("\" align=\"center\" valign=\"middle\" width=\"45\" class=\"");
      out.print(bgclass);
      out.write("\"><a href=\"javascript:setEnableDisable('enable', '");
      out.print(rIP);
      out.write("')\"><img src=\"../images/start.gif\" border=\"0\" title=\"Start Receiving Flows\"></a></td>\n\t\t\t\t");
}
} 
      out.write("\n\n\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</td>\n\t    ");
} else { 
      // Expanded layout: the arrow now calls setContractRow, which posts unSelRow. The name is
      // plain text, and the cells use the unselectedEvenRow class whatever the router's position.
      out.write("\n\t\t\t<td align=\"center\" valign=\"top\" class=\"unselectedEvenRow\">\n\t\t\t\t<table width=\"100%\" height=\"22\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t\t\t<tr>\n\t\t\t\t<td class=\"");
      out.print(myClass);
      out.write("\" align=\"center\" valign=\"middle\"><a href=\"javascript:setContractRow('");
      out.print(rID);
      out.write("')\"><img src=\"../images/collapse_row.gif\" width=\"22\" height=\"18\" border=\"0\" title=\"Contract\"></a></td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</td>\n\n\t\t\t\n\t\t\t<td align=\"center\" valign=\"top\" nowrap class=\"unselectedEvenRow\">\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\"  cellspacing=\"0\">\n\t            <tr>\n\t\t\t\t<td class=\"");
      out.print(myClass);
      out.write("\" align=\"left\" valign=\"middle\" width=\"10%\"><a href=\"javascript:NewWindow('configure.jsp?rID=");
      out.print(rID);
      out.write("&flag=router','configureDev','300','330','no','center','100','100')\"><img src=\"../images/edit.gif\" width=\"16\" height=\"16\" hspace=\"3\" align=\"absmiddle\" border=\"0\"  title=\"Edit Settings\"></a></td>\n\t\t\t\t<td class=\"");
      out.print(myClass);
      out.write("\" align=\"left\" valign=\"middle\">");
      out.print(rDisp);
      out.write("</td>\n\t\t\n\t\t\t");
 if(!reportDetailsB.isRouterEnabled(rIP)) {
      out.write("\n\t\t\t\t<td class=\"");
      out.print(myClass);
      out.write("\" width=\"45\" align=\"center\" valign=\"middle\" ><img src=\"../images/stopped.gif\" border=\"0\" title=\"Collection stopped\"></td>\t\t\t\t\t\n\t\t\t");
}if(request.isUserInRole("groupManagement")) { if(reportDetailsB.isRouterEnabled(rIP)) {
      out.write("\n\t\t\t\t\t<td class=\"");
      out.print(myClass);
      out.write("\" align=\"center\" valign=\"middle\" width=\"45\" ><a href=\"javascript:setEnableDisable('disable', '");
      out.print(rIP);
      out.write("')\"><img src=\"../images/stop.gif\" border=\"0\" title=\"Stop Receiving Flows\"></a></td>\n\t\t\t\t     ");
} else {
      out.write("\n\t\t\t\t\t<td class=\"");
      out.print(myClass);
      out.write("\" align=\"center\" valign=\"middle\" width=\"45\"><a href=\"javascript:setEnableDisable('enable', '");
      out.print(rIP);
      out.write("')\"><img src=\"../images/start.gif\" border=\"0\" title=\"Start Receiving Flows\"></a></td>\n\t\t\t\t     ");
}
}
      // Two extra rows under the expanded router show its IP and the packet count read before the
      // row was built.
      out.write("\n\t\t\t\t\n\t\t\t</tr>\n\t\t\t<tr><td colspan=\"3\" align=\"left\" valign=\"middle\" class=\"themeBoldText\"> RouterIP: ");
      out.print(rIP);
      out.write("<br><br></td></tr>\n\t\t\t<tr><td colspan=\"3\" align=\"left\" valign=\"middle\" class=\"themeBoldText\"> Packets Received: ");
      out.print(packet);
      out.write("</td></tr>\n            </table>\n\t\t\t</td>\n\t\t\t");
}
      out.write("\n\n<td nowrap> \n");
// Expanded routers get the full interface table. Collapsed routers get only the interface count in
// the else branch.
if(rowSelected) {
      out.write("\n  \t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t<tr> \n            <td colspan=\"2\" width=\"20%\" nowrap class=\"selectedRow\">Interface Name</td>\n\t\t\t<td colspan=\"1\" width=\"10%\" nowrap class=\"selectedRow\" align=\"center\">Status</td>\n            <td colspan=\"2\" width=\"29%\" nowrap class=\"selectedRow\" style=\"border-right:1px solid #FFFFFF;padding-left:5px\">IN Traffic (Last 1 Hour)</td>\n            <td colspan=\"2\" width=\"29%\" nowrap class=\"selectedRow\" style=\"border-right:1px solid #FFFFFF\">OUT Traffic (Last 1 Hour)</td>\n\t\t\t<td colspan=\"1\" width=\"12%\" nowrap class=\"selectedRow\">Quick View</td>\n           \t</tr>\n\t\t");

		     	String backcolor="";
     						if(id%2 != 0)
	   		backcolor="unSelectedOddRow";
		    	else
			   backcolor="unSelectedEvenRow";
	   		InterfaceBean iBean=null;
	   		
		
		// One row is written for each interface of this router. The status, traffic and
		// utilization are worked out per interface from the tables loaded before the loop.
		for(int k=0; k<wholeVector.size(); k++){
			iBean=(InterfaceBean)wholeVector.get(k);
			String iID      =String.valueOf(iBean.getInterfaceID());
     			String iDisp 	= iBean.getInterfaceDisp();
			// The status code is looked up by integer id. Codes 0 to 3 choose an icon below; any
			// other value writes no status cell for that row.
			int iStatus     = reportDetailsB.getInterfaceStatus(Integer.valueOf(iID));
			int iState = iBean.getInterfaceState();
			
			// iState decides the row layout. State 0 gets the full traffic row, state 1 gets the
			// unlicensed notice, and any other state writes no row for that interface.
			if(iState == 0)
			{
				String inTraff="0.00 bps";
				String outTraff="0.00 bps";
				TimeValue timeValue1=null;
				TimeValue timeValue2=null;
				long speed1=0;
				long speed2=0;
	
				double inTraffByte = 0.0;
				double outTraffByte = 0.0;
				
				timeValue1=(TimeValue)srcTraff.get(iID);
				timeValue2=(TimeValue)dstTraff.get(iID);
				// The speeds start at 1 so the divisions below stay finite when an interface has
				// no traffic entry. In that case the byte figures stay 0.0, the utilization is 0
				// and the bar reads 0%.
				speed1 = 1;
				speed2 = 1;
				if((srcTraff!=null) && srcTraff.containsKey(iID)){
					// The hourly value is divided by 3600, the seconds in an hour, to match the
					// Last 1 Hour headings. A value of 360000 gives 100.0 per second, which is
					// then formatted for display by getKiloMegaBytesPS.
					inTraffByte=timeValue1.getValue()/(3600.0);
					inTraff=reportDetailsU.getKiloMegaBytesPS(inTraffByte);
					speed1=timeValue1.getSpeed();
				}
				if((dstTraff!=null) &&dstTraff.containsKey(iID)){
					outTraffByte=timeValue2.getValue()/(3600.0);
					outTraff=reportDetailsU.getKiloMegaBytesPS(outTraffByte);
					speed2=timeValue2.getSpeed();
				}
		        // Utilization is the rate as a percent of speed, rounded. A rate of 100.0 on speed
		        // 1000 gives round(10000/1000) = 10. A rate of 1.0 on speed 1000 gives round(0.1)
		        // = 0, but its remainder of 100 is nonzero, which later selects the "<1%" label
		        // instead of "0%".
		        int utilizeIN = (int) Math.round((inTraffByte*100.0)/speed1);
       				double remainderIN = (inTraffByte*100.0)%speed1;
	   		
		 		int utilizeOUT = (int) Math.round((outTraffByte*100.0)/speed2);
       		 			double remainderOUT = (outTraffByte*100.0)%speed2;
	       			// The bar color comes from four bands: below 25, 25 to 49, 50 to 74, and 75 or
	       			// more. The last band keeps the initial value. The OUT color below uses the
	       			// same bands.
	       			String inBG  = "#FF0000";
				if(utilizeIN < 25)
					inBG = "#00FF00";
				else if (utilizeIN >= 25 && utilizeIN < 50)
					inBG = "#FF9933";
       				else if (utilizeIN >= 50 && utilizeIN < 75)
					inBG = "#FF00FF";
       	
       				String outBG  = "#FF0000";
				if(utilizeOUT < 25)
					outBG = "#00FF00";
				else if (utilizeOUT >= 25 && utilizeOUT < 50)
					outBG = "#FF9933";
       				else if (utilizeOUT >= 50 && utilizeOUT < 75)
					outBG = "#FF00FF";	
       				

      out.write("\n\t\t\t<tr> \n\t       \t  <td width=\"2%\" align=\"center\" valign=\"middle\" nowrap class=\"tableRow\"><a href=\"javascript:NewWindow('configure.jsp?iID=");
      out.print(iID);
      // The interface name links to traffic.jsp, carrying the interface id and the current group's
      // id and escaped name so the next page can keep the same group.
      out.write("&flag=iName','configureDev','330','280','no','center','100','100')\"><img src=\"../images/edit.gif\" title=\"Edit Settings\" width=\"16\" height=\"16\" border=\"0\"></a></td>\n        \t  <td width=\"18%\" nowrap class=\"tableRow\"><a href=\"traffic.jsp?iI=");
      out.print(iID);
      out.write("&groupID=");
      out.print(grIDInt);
      out.write("&groupName=");
      out.print(groName);
      out.write("\" title=\"Click to view the traffic details\" target=\"_parent\" >");
      out.print(iDisp);
      out.write("</a></td>\n\t\t");
 // The status icons map 0 to receiving flows, 1 to no flows in the last 10 minutes, 2 to link down
 // and 3 to unknown, as their titles state.
 if(iStatus == 0) { 
      out.write("\n\t\t\t\t<td valign=\"middle\" class=\"tableRow\"><div align=\"center\"><img src=\"../images/up.gif\" align=\"absmiddle\" title=\"Link up - Receiving flows\"></div></td>\n\t\t\t");
}  else if(iStatus == 1) { 
      out.write("\n\t\t\t\t<td valign=\"middle\" class=\"tableRow\"><div align=\"center\"><img src=\"../images/inactive.gif\" align=\"absmiddle\" title=\"Link up - No flows received for last 10 Minutes\"></div></td>\n\t\t\t");
}  else if (iStatus ==2){ 
      out.write("\n\t\t\t\t<td valign=\"middle\" class=\"tableRow\"><div align=\"center\"><img src=\"../images/down.gif\" align=\"absmiddle\" title=\"Link down\"></div></td>\t\n\t\t\t");
} else if (iStatus==3) { 
      out.write("\n\t\t\t\t<td valign=\"middle\" class=\"tableRow\"><div align=\"center\"><img src=\"../images/noSnmp.gif\" align=\"absmiddle\" title=\"Unknown status\"></div></td>\n\t\t\t");
} 
      out.write("\t \n\n\t\t  \t<td style=\"width:50px;align:center\" class=\"tableRow\">\n\t\t\t<table align=\"center\" width=\"65\"  height=\"10\" bgcolor=\"#FFFFFF\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"greyBorder\">\n\t\t\t\t<tr>\n\t\t\t\t\t\t");
 // There are four bar cases: exactly zero, rounded to zero with a nonzero remainder ("<1%"), 1 to
 // 100 (a colored bar with the percent), and above 100 (">100%" with the assumed speed in a
 // title). Every case links to application.jsp for inbound traffic.
 if(utilizeIN == 0 && remainderIN == 0) { 
      out.write("\n\t\t\t\t\t\t\t<td class=\"barGraphBg\" style=\"background-color:#FFFFFF;background-position:0px\"><a href=\"application.jsp?iI=");
      out.print(iID);
      out.write("&groupID=");
      out.print(grIDInt);
      out.write("&groupName=");
      out.print(groName);
      out.write("&app=ApplicationIN&indexLink=hourly\" style=\"text-decoration:none\">0%</a></td>\n\t\t\t\t\t\t\t");
} else if(utilizeIN == 0 && remainderIN != 0) { 
      out.write("\n                            <td class=\"barGraphBg\" style=\"background-color:#FFFFFF;background-position:0px\"><a href=\"application.jsp?iI=");
      out.print(iID);
      out.write("&groupID=");
      out.print(grIDInt);
      out.write("&groupName=");
      out.print(groName);
      out.write("&app=ApplicationIN&indexLink=hourly\" style=\"text-decoration:none\">&lt;1%</a></td>\n                            ");
} else if(utilizeIN > 0 && utilizeIN <= 100) {
				// The bar cell is 65 pixels wide, so the offset scales the percent to it with
				// integer division. For example 40% gives 65*40/100 = 26 pixels, and 1% gives 0.
				int pixel=65*utilizeIN/100;			      
								
      out.write("\n\t\t\t\t\t\t\t<td class=\"barGraphBg\" style=\"background-color:");
      out.print(inBG);
      out.write(";background-position:");
      out.print(pixel);
      out.write("px\"><a href=\"application.jsp?iI=");
      out.print(iID);
      out.write("&groupID=");
      out.print(grIDInt);
      out.write("&groupName=");
      out.print(groName);
      out.write("&app=ApplicationIN&indexLink=hourly\" style=\"text-decoration:none\">");
      out.print(utilizeIN);
      out.write("%</a></td>\n\t\t\t\t\t\t\t");
} else if (utilizeIN > 100) {			
								 
      out.write("\n\t\t\t\t\t\t\t<td class=\"barGraphBg\" style=\"background-color:#FFFFFF;background-position:0px\"><a href=\"application.jsp?iI=");
      out.print(iID);
      out.write("&groupID=");
      out.print(grIDInt);
      out.write("&groupName=");
      out.print(groName);
      // The title shows the speed used in the division, which lets a reader see why the percent
      // went past 100.
      out.write("&app=ApplicationIN&indexLink=hourly\" style=\"text-decoration:none\" title=\"Calculated based on interface speed of ");
      out.print(speed1);
      out.write(" bps\">&gt;100%</a></td>\n\t\t\t\t\t\t\t");
}
      out.write("\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t</td>\n\n\t\t\t<td class=\"tableRow\" align=\"left\" nowrap><span class=\"graphText\">");
      out.print(inTraff);
      out.write("</span></td>\n\n\t\t\t<td  style=\"width:50px\" class=\"tableRow\">\n\t\t\t<table width=\"65\"  height=\"10\" bgcolor=\"#FFFFFF\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"greyBorder\">\n\t\t\t\t<tr>\n\t\t\t\t\t\t");
 // The OUT bar follows the same four cases as IN, using the OUT utilization, remainder, color and
 // speed. It links with app=ApplicationOUT.
 if(utilizeOUT == 0 && remainderOUT == 0) { 
      out.write("\n\t\t\t\t\t\t\t<td class=\"barGraphBg\" style=\"background-color:#FFFFFF;background-position:0px\"><a href=\"application.jsp?iI=");
      out.print(iID);
      out.write("&groupID=");
      out.print(grIDInt);
      out.write("&groupName=");
      out.print(groName);
      out.write("&app=ApplicationOUT&indexLink=hourly\" style=\"text-decoration:none\">0%</a></td>\n\t\t\t\t\t\t\t");
} else if(utilizeOUT == 0 && remainderOUT != 0) { 
      out.write("\n\t\t\t\t                            <td class=\"barGraphBg\" style=\"background-color:#FFFFFF;background-position:0px\"><a href=\"application.jsp?iI=");
      out.print(iID);
      out.write("&groupID=");
      out.print(grIDInt);
      out.write("&groupName=");
      out.print(groName);
      out.write("&app=ApplicationOUT&indexLink=hourly\" style=\"text-decoration:none\">&lt;1%</a></td>\n                        \t\t\t\t    ");
} else if(utilizeOUT > 0 && utilizeOUT <= 100) {
						// This is the same 65-pixel scaling as the IN bar, so for example 75%
						// gives 48 pixels.
						int pixel=65*utilizeOUT/100;			      
								
      out.write("\n\t\t\t\t\t\t\t\t<td class=\"barGraphBg\" style=\"background-color:");
      out.print(outBG);
      out.write(";background-position:");
      out.print(pixel);
      out.write("px\"><a href=\"application.jsp?iI=");
      out.print(iID);
      out.write("&groupID=");
      out.print(grIDInt);
      out.write("&groupName=");
      out.print(groName);
      out.write("&app=ApplicationOUT&indexLink=hourly\" style=\"text-decoration:none\">");
      out.print(utilizeOUT);
      out.write("%</a></td>\n\t\t\t\t\t\t\t\t");
} else if (utilizeOUT > 100) {			
								 
      out.write("\n\t\t\t\t\t\t\t<td class=\"barGraphBg\" style=\"background-color:#FFFFFF;background-position:0px\"><a href=\"application.jsp?iI=");
      out.print(iID);
      out.write("&groupID=");
      out.print(grIDInt);
      out.write("&groupName=");
      out.print(groName);
      out.write("&app=ApplicationOUT&indexLink=hourly\" style=\"text-decoration:none\" title=\"Calculated based on interface speed of ");
      out.print(speed2);
      out.write(" bps\">&gt;100%</a></td>\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t");
}
      out.write("\n\t\t\t\t\t\n\t\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</td>\n\t\t   \t<td class=\"tableRow\" align=\"left\" nowrap><span class=\"graphText\" >");
      out.print(outTraff);
      // The quick-view link opens cRep.jsp for the last hour in a sized, scrollable window.
      // Returning false keeps the main page from also following the link.
      out.write("</span></td>\n\t\t \t<td align=\"center\" valign=\"middle\" class=\"tableRow\"><a href=\"cRep.jsp?iI=");
      out.print(iID);
      out.write("&period=hourly&customOption=true\" target=\"newWindow\" class=\"navigation\"\" onclick=\"window.open(this.href, this.target,'scrollbars=yes,resizable=yes,width=950,height=665,top=20,left=30'); return false\" title=\"High level view\" style=\"text-decoration:none\"><div align=\"center\"><img src=\"../images/report.gif\" border=\"0\" valign=\"middle\" align=\"absmiddle\"></div></a></td>\n\t    </tr>\n\t");
			}
			else if(iState == 1)
			{
      // An interface in state 1 has no traffic figures or links to reports. It gets only the edit
      // icon, its name, a new-interface icon and the license notice spanning the remaining five
      // columns.
      out.write("\n\t\t <tr>\n\t       \t  <td width=\"2%\" align=\"center\" valign=\"middle\" nowrap class=\"tableRow\"><a href=\"javascript:NewWindow('configure.jsp?iID=");
      out.print(iID);
      out.write("&flag=iName','configureDev','330','280','no','center','100','100')\"><img src=\"../images/edit.gif\" title=\"Edit Settings\" width=\"16\" height=\"16\" border=\"0\"></a></td>\n        \t  <td width=\"18%\" nowrap class=\"tableRow\">");
      out.print(iDisp);
      out.write("</td>\n\t\t<td valign=\"middle\" class=\"tableRow\"><div align=\"center\"><img src=\"../images/new_interface.png\" border=\"0\"></div></td>\n\t\t<td colspan=\"5\" width=\"82%\" nowrap class=\"tableRow\">Interface sending flow, but is not managed due to your license limit.</td>\t\n\t\t</tr>\n\t    ");
		}
		} 
      out.write("\n\n</table>\n\n");
}else{ 
      // Collapsed routers show only how many interfaces they have. intSize is the size of the same
      // vector the expanded table would iterate.
      out.write("\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"");
      out.print(bgclass);
      out.write("\" style=\"width:100%\">\n\t \t <tr>\n            <td nowrap class=\"");
      out.print(bgclass);
      out.write("\" width=\"100%\"><span class=\"boldtext\">");
      out.print(intSize);
      out.write("</span> Interface(s)</td>\n         </tr>\n      \t</table>\t\n     ");
	}
	}
// The id of every router listed on this request, expanded or not, is handed over once after the
// loop.
ifAuth.addInterfacesIntoMemory(routerVect); 
      out.write("\n\n\n</td>\n</tr>  \t\n</table>  \n\n\n</td>\n</tr>\n</table>  \n\n\n</td>\n</tr>\n</table>\n\n\n\n");
// This removes the "-1" marker added by Show All once the rows have been written. The next request
// then expands only the router ids that were added individually during this pass.
if ((request.getParameter("showAll") != null) && (request.getParameter("showAll").equalsIgnoreCase("true")) && (sess.doesRouterExist("-1")==true)) {
	sess.removeFromVector("-1");
}

      out.write("\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n<tr>\n<td align=\"right\">Copyright &copy; 2004 AdventNet Inc.</td>\n</tr>\n</table></td>\n\n</tr>\n</table>\n</form>\n</body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException ends the page on purpose and is left alone. For any other failure,
      // output still in the buffer is discarded before the page context handles the error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, whether the page succeeded or failed, as long
      // as the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

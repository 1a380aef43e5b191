/*
 * Renders a license-management admin page and applies manage, unmanage or delete actions to the
 * interfaces the user ticked. _jspService first gets or creates three session-scoped helper beans,
 * then branches on the "licenseManage" role: a user without the role gets a page that immediately
 * redirects to index.jsp. For a permitted user, a posted task is turned into a list of interface
 * IDs by walking the routerCount and routerInterfaceCount<n> fields that this page wrote on its
 * previous render, and that list is handed to DefaultUtils.handleLicense. The page then shows
 * device groups, license figures and every router with its interfaces as checkboxes whose names
 * encode router and interface positions, and both the embedded scripts and the next POST rely on
 * those names.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.admin.DefaultUtils;
import com.adventnet.netflow.beans.ReportDetailsUtil;
import com.adventnet.netflow.flow.util.NetFlowUtil;
import com.adventnet.netflow.profile.Group;
import com.adventnet.netflow.utils.IfInfo;
import com.adventnet.netflow.utils.InterfaceBean;
import com.adventnet.netflow.utils.NetFlowClientException;
import com.adventnet.netflow.utils.NetFlowDOBean;
import com.adventnet.netflow.utils.RouterBean;
import com.adventnet.netflow.utils.RouterInterfaceBean;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class licenseManage_jsp extends HttpJspBase
    implements JspSourceDependent {

    private static java.util.Vector _jspx_dependants;

    public java.util.List getDependants() {
        return _jspx_dependants;
    }

    /**
     * Handles every request to this page. All output goes through the page context's buffered
     * writer, so the catch block at the end can still discard output that has not been sent before
     * it passes the error on.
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
            // The arguments ask for no error page, a session, an 8192-character buffer and
            // autoflush. Because a session is requested, session is non-null for the synchronized
            // blocks below.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;


out.write("\n\n\n\n\n\n\n\n\n");


ReportDetailsUtil reportDetailsU = null;
// Locking the session makes the get-then-create-then-store step atomic. Without it, two concurrent
// requests in one session could each create a ReportDetailsUtil and overwrite each other. The
// licManage and doBean blocks below use the same pattern.
synchronized (session) {
	reportDetailsU = (ReportDetailsUtil) _jspx_page_context.getAttribute("reportDetailsU", PageContext.SESSION_SCOPE);
	if (reportDetailsU == null){
		reportDetailsU = new ReportDetailsUtil();
		_jspx_page_context.setAttribute("reportDetailsU", reportDetailsU, PageContext.SESSION_SCOPE);
	}
}
out.write('\n');


DefaultUtils licManage = null;
synchronized (session) {
	licManage = (DefaultUtils) _jspx_page_context.getAttribute("licManage", PageContext.SESSION_SCOPE);
	if (licManage == null){
		licManage = new DefaultUtils();
		_jspx_page_context.setAttribute("licManage", licManage, PageContext.SESSION_SCOPE);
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
out.write("\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n");

// Only users in the licenseManage role see the management page and can trigger changes. Everyone
// else falls through to the redirect page in the else branch.
if(request.isUserInRole("licenseManage"))
{
// Page scripts: routerChecked copies a router checkbox's state to all of that router's interface
// checkboxes. validate stores the chosen action in the hidden task field, checks anythingSelected,
// asks for confirmation only for unmanage and delete, and submits "manage" without asking.
out.write("\n<html>\n<head>\n<title>Examplesoft NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<script language=\"javascript\" src=\"../script/Popup.js\"></script>\n<script language=\"javascript\">\nfunction routerChecked(rID, iCount)\n{\n\tvar rouStr = \"document.license.router\" + rID;\n\tif(eval(rouStr).checked)\n\t{\n\t\tfor(var j=0; j<iCount; j++)\n\t\t{\n\t\t\tvar strr = \"document.license.router\"+rID+\"interface\"+j;\n\t\t\teval(strr).checked = true;\n\t\t}\n\t}\t\n\telse if(!eval(rouStr).checked)\n\t{\n\t\tfor(var j=0; j<iCount; j++)\n\t\t{\n\t\t\tvar strr = \"document.license.router\"+rID+\"interface\"+j;\n\t\t\teval(strr).checked = false;\n\t\t}\n\t}\t\n}\t\t\n\nfunction validate(perform)\n\t{\n\tdocument.license.task.value = perform;\n\tif(anythingSelected())\n\t\t{\t\n\t\tif(perform == \"unmanage\")\n\t\t\t{\n\t\t\tif(confirm(\"Are you sure you want to unmanage the selected interfaces?\"))\n");
out.write("\t\t\t\t{\n\t\t\t\tdocument.license.submit()\n\t\t\t\t}\n\t\t\t}\n\t\telse if(perform == \"delete\")\n\t\t\t{\n\t\t\tif(confirm(\"Are you sure you want to delete the selected interfaces? Please disable the flow at the interface using 'no ip route-cache flow' before deleting the interface\"))\n\t\t\t\t{\n\t\t\t\tdocument.license.submit()\n\t\t\t\t}\n\t\t\t}\n\t\telse\n\t\t\t{\n\t\t\tdocument.license.submit();\n\t\t\t}\n\t\t}\n\t}\n</script>\n</head>\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n");

boolean res = false;
String message = "";
// The match is case-insensitive and covers only these three values. A missing or different task
// skips all processing, so a plain GET just renders the page.
if((request.getParameter("task") !=null) && ((request.getParameter("task")).equalsIgnoreCase("manage") || (request.getParameter("task")).equalsIgnoreCase("unmanage") || (request.getParameter("task")).equalsIgnoreCase("delete")))
{
Vector interCollection = new Vector();
// routerCount and routerInterfaceCount<rr> are the hidden fields this page wrote on its last
// render. If either is missing or not numeric, parseInt throws NumberFormatException, which
// reaches the outer catch and handlePageException.
int rCount = Integer.parseInt(request.getParameter("routerCount"));
	for(int rr=0; rr<rCount; rr++)
	{
	int iCount =Integer.parseInt(request.getParameter("routerInterfaceCount"+rr));
		for(int ii=0; ii<iCount; ii++)
		{
		// Browsers leave out unticked checkboxes, so getParameter returns null for them, and only
		// ticked interfaces add their value, which is the interface ID. Example: routerCount=2
		// with interface counts 3 and 1, and router0interface1 and router1interface0 ticked,
		// yields two IDs.
		String iID = request.getParameter("router"+rr+"interface"+ii);
			if(iID !=null)
			{
			interCollection.add(iID);
			}
		}
	}

	// The collection is created above, so it is never null here. Only the size check matters: it
	// chooses between calling handleLicense and showing the "No interface selected" message.
	if(interCollection != null && (interCollection.size() !=0))
		{
		try
		{
		res = licManage.handleLicense(interCollection, request.getParameter("task"));
		// The past tense comes from appending "d" to the task. Three IDs with task "manage" give
		// "3 interfaces managed.", and "delete" gives "deleted.".
		message = interCollection.size()+" interfaces "+request.getParameter("task")+"d.";
			// A false result replaces the success text, so the count is reported only when
			// handleLicense returned true.
			if(!res)
			{
			message = "Interfaces could not be " + request.getParameter("task")+"d.";
			}
			
		}
		catch(NetFlowClientException nfe)
			{
			// A NetFlowClientException does not fail the page. Its message is shown in the message
			// area instead.
			message = nfe.getMessage();
			res = false;
			}
		}
	else
		{
		message = "No interface selected to "+request.getParameter("task");
		}

}

// This port appears in the navigation bar as the port where NetFlow packets are received.
int listenPort = NetFlowUtil.NETFLOW_LISTENER_PORT;

out.write("\n\n<form name=\"license\" action=\"licenseManage.jsp\" method=\"post\">\n<input type=\"hidden\" name=\"task\" value=\"\">\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n\t<tr>\n\t<td align=\"left\" valign=\"top\">\n\n\n\t");
// Includes the shared header and passes the help page path as a URL-encoded helpFile parameter.
// The final true flushes the buffered output before the include runs.
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "clientHeader.jsp" + "?" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("helpFile", request.getCharacterEncoding())+"="+org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("/help/admin-operations/license-mgmt.html", request.getCharacterEncoding()), out, true);
out.write("\n\n\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n\t\t<tr> \n\t\t<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n\t\t\t<tr> \n\t\t\t<td align=\"left\" valign=\"top\" >\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n\t\t\t\t<tr> \n\t\t\t\t<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n\t\t\t\t<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t<div id=\"devicegroupmenu\" style=\"display:block\"> \n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n\t\t\t<tr> \n\t\t\t<td class=\"menuCell\"> \n\t\t\t  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\t\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t\t\t<td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n");
out.write("\t\t\t\t<td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t\t</tr>\n\t\t");


// Each group from doBean becomes a link to index.jsp. The group name is URL-encoded for the query
// string and XML-escaped for the visible link text.
Vector list = doBean.getGroupNames();
for(int r=0; r<list.size(); r++)
{
	Group group = (Group)list.get(r);	
	int grIDTree = group.getID();
	String grDisp = group.getName();

out.write("\t\t\n\t\t\t <tr>\n\t\t\t <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t   \t\t <td width=\"87%\"><a href=\"index.jsp?grID=");
out.print(grIDTree);
out.write("&grDisp=");
out.print(org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
out.write("\" class=\"menuList\">");
out.print(org.apache.taglibs.standard.functions.Functions.escapeXml(grDisp));
out.write("</a></td>\n\t\t\t   </tr>\n\t\t     ");
		         					
}

out.write("\n     \t\t   </table>\n\t\t\t</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div></td>\n\t\t  </tr>\n      \t  </table>\n\n\n\t\t  ");
// The admin menu is told which page is current through the thisPage parameter.
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "adminTree.jsp" + "?" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("thisPage", request.getCharacterEncoding())+"="+org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("licenseManage", request.getCharacterEncoding()), out, true);
out.write("\n\t\n</td>\n\n<td colspan=\"3\" align=\"left\" valign=\"top\" height=\"1\">\n\t<table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n\t<tr> \n\t<td width=\"98%\" height=\"20\">\n\t\t<table style=\"margin-left:3px\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t\t<tr> \n\t\t<td nowrap width=\"45%\" align=\"left\" class=\"navigation\">Admin Operations</td>\n\t\t<td nowrap width=\"52%\" align=\"right\" class=\"navigation\">Listening for NetFlow Packets at Port&nbsp;</td>\n\t\t<td nowrap width=\"3%\" align=\"left\" class=\"themeBoldText\"> ");
out.print(listenPort);
out.write("</td>\n\t\t</tr>\n\t\t</table>\n\t</td>\n\t<td width=\"38%\" align=\"right\" valign=\"middle\"></td>\n\t</tr>\n\t</table>\n</td>\n</tr>\n");


// licType chooses the license panel: "R" shows license counts, "T" shows trial days, and any other
// value shows neither. remainingDays is displayed only in the "T" panel.
String licType = IfInfo.getIfInfoInstance().getUserType();
long remainingDays = IfInfo.getIfInfoInstance().getEvalDays();
int availableLic = licManage.getAvailableLicense();
// The result holds RouterInterfaceBean entries, cast later when listing routers. When it is null
// or empty, stateHash stays empty and totalManaged stays 0.
Vector resVect = doBean.getRouterList(-1, true, true);
Hashtable stateHash = new Hashtable();
int totalManaged = 0;
	if(resVect != null && resVect.size()>0)
	{
		stateHash = reportDetailsU.getStateCount(resVect);
		// In the table from getStateCount, key -1 holds the total managed count as an Integer.
		// Each router ID maps to that router's own state-count Hashtable, read later in the router
		// loop.
		totalManaged = ((Integer) stateHash.get(new Integer(-1))).intValue();
	}

out.write("\n<tr> \n<td width=\"10\" align=\"left\" valign=\"top\" height=\"469\">&nbsp;</td>\n<td align=\"left\" valign=\"top\" style=\"padding-bottom: 10px\" height=\"469\">\n\t<table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n\t<tr>\n\t<td valign=\"bottom\">License Management</td>\n\t</tr>\n\t</table>\n\n\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top:10px\">\n\n\t<tr>\n\t<td width=\"87%\"><table width=\"100%\" border=\"0\" cellpadding=\"2\" cellspacing=\"2\" >\n\n\n \t<tr>\n\t<td align=\"left\" valign=\"top\">\n\t\t<table width=\"100%\" border=\"0\" cellpadding=\"2\" align=\"left\" cellspacing=\"2\" valign=\"top\" class=\"greyBox\">\n\t\t");
 if(licType.equalsIgnoreCase("R")){ 
out.write("\n        \t   \t<tr>\n           \t\t<td width=\"35%\">\n\t\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t                <tr>\n    \t            <td width=\"73%\" align=\"right\" valign=\"middle\" class=\"normalText\">Interface License Availed:</td>\n\t\t\t\t");
 // An availableLic of exactly 25000 is shown as "Unlimited". It also suppresses the
 // remaining-license figure below.
 if(availableLic == 25000){ 
out.write("\n\t\t\t\t\t<td width=\"27%\" align=\"left\" valign=\"middle\" class=\"boldText\">Unlimited</td>\n\t\t\t     ");
 } else { 
out.write("\n                <td width=\"27%\" align=\"left\" valign=\"middle\" class=\"boldText\">");
out.print(availableLic);
out.write("</td>\n           \t");
} 
out.write("\t\n\t    \t\t</tr>\n\t\t\t</table>\n\t</td>\n\n\t<td width=\"27%\">\n\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n    \t<tr>\n        \t<td width=\"73%\" align=\"right\" valign=\"middle\" class=\"normalText\">Managed Interface:</td>\n            <td width=\"27%\" align=\"left\" valign=\"middle\" class=\"boldText\">");
out.print(totalManaged);
out.write("</td>\n        </tr>\n        </table>\n\t</td>\n    \n\t\n\t<td width=\"38%\">\n\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n        <tr>\n\t\t\t");
 // The remaining count appears only for a finite license that is not overdrawn. Example: 50
 // available and 42 managed shows 8, while 40 managed against 50 shows 10.
 if(availableLic != 25000 && ((availableLic - totalManaged) >= 0)){ 
out.write("\n\t        <td width=\"73%\" align=\"right\" valign=\"middle\" class=\"normalText\">Remaining Interface License:</td>\n\t\t\t<td width=\"27%\" align=\"left\" valign=\"middle\" class=\"boldText\">");
out.print(availableLic - totalManaged);
out.write("</td>\n\t\t\t");
 } 
out.write("\n        </tr>\n\t\t</table>\n\t</td>\t\n\n\t</tr>\n\t\n\t");
 // A negative difference, such as 42 managed against 40 available, replaces the remaining figure
 // with the caution row asking the user to reduce managed interfaces.
 if((availableLic - totalManaged)<0){ 
out.write("\n\t\t<tr>\n\t\t<td colspan=\"3\" class=\"boldText\"><img src=\"../images/caution.gif\" border=\"0\"> Managed interfaces currently exceeds the available license numbers. Please reduce the number of managed interfaces</td>\n\t\t</tr>\n\t\t");
 } 
 }else if(licType.equalsIgnoreCase("T")){ 
out.write("\n    \t<tr>\n        \t<td width=\"35%\">\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                <tr>\n                \t<td width=\"35%\" align=\"left\" valign=\"middle\" class=\"normalText\">License Type:</td>\n\t\t\t\t\t<td width=\"65%\" align=\"left\" valign=\"middle\" class=\"boldText\">Trial</td>\n\t             </tr>\n                 </table>\n\t\t\t</td>\n            <td width=\"27%\">\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                <tr>\n                \t<td width=\"73%\" align=\"right\" valign=\"middle\" class=\"normalText\">Managed Interface:</td>\n                    <td width=\"27%\" align=\"left\" valign=\"middle\" class=\"boldText\">");
out.print(totalManaged);
out.write("</td>\n                </tr>\n                </table>\n\t\t\t</td>\n            <td width=\"38%\">\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                <tr>\n                \t<td width=\"73%\" align=\"right\" valign=\"middle\" class=\"normalText\">Days Remaining:</td>\n                    <td width=\"27%\" align=\"left\" valign=\"middle\" class=\"boldText\">");
out.print(remainingDays);
out.write("</td>\n                </tr>\n\t\t\t\t</table>\n\t\t\t</td>\t\n\t\t  </tr>\n\t     ");
} 
out.write("\n</table> \n</td>\n\n\t");
 // With no routers, the buy-online link sits in this cell. Otherwise it is written in the
 // right-hand column after the router table.
 if(resVect == null || resVect.size() == 0){
out.write("\n<td align=\"center\" valign=\"top\" width=\"13%\" rowspan=\"2\"><a href=\"https://store.vendor.example\" target=\"_blank\"><image src=\"../images/buy_online.gif\" border=\"0\"></a></td>\t\n\t");
}
out.write("\n\n</tr></table>\n\n\n\t");
 // message is empty unless a task was processed earlier in this request, so the result line
 // appears only after a POST.
 if(message !=null && !message.equals("")){
out.write("\n\t\t    <table width=\"79%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"themeBoldText\">\n            <tr>\n            \t<td valign=\"bottom\" align=\"center\" valign=\"top\">");
out.print(message);
out.write("</td>\n            </tr>\n\t        </table>\n\t     ");
 }
 if(resVect == null || resVect.size() == 0){
out.write("\n\t\t\t<table width=\"87%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\t\t    <tr>\n\t\t\t<td class=\"boldText\" align=\"center\" valign=\"top\">\n\t\t\t No Router is currently exporting Netflow packets to this application \n\t\t\t</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t");
 }

// The router table, its buttons and its hidden counters are written only when routers exist.
// Without the counters, a later POST could not be processed.
if(resVect !=null && resVect.size()>0){

out.write("\n\n\t\t<table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"themeBorder\">\n\t\t<tr>\n\t\t\t<td height=\"32\" colspan=\"3\" align=\"left\" valign=\"middle\"  class=\"greyBG\"> &nbsp;\n\t\t\t<input name=\"Manage\" type=\"button\" class=\"buttonStyle\" onClick=\"validate('manage')\" value=\"Manage\" >\n\t\t\t<input name=\"UnManage\" type=\"button\" class=\"buttonStyle\" onClick=\"validate('unmanage')\" value=\"UnManage\" >\n\t\t\t<input name=\"Delete\" type=\"button\" class=\"buttonStyle\" onClick=\"validate('delete')\" value=\"Delete\" >       \n\t\t\t</td>\n\t\t</tr>\n\t\t\n\t\t<tr>\n\t\t\t<td class=\"themeTitleCell\">Router List</td>\n\t\t</tr>\n\n\t\n\t<input type=\"hidden\" name=\"routerCount\" value=\"");
// This count becomes routerCount in the next POST and bounds the outer loop that collects
// interface IDs.
out.print(resVect.size());
out.write("\">\n\t<tr>\n        <td align=\"left\" valign=\"top\">\n                <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                <tr>\n                <td class=\"themeSubtitle\" width=\"40%\">Router Name</td>\n                <td class=\"themeSubtitle\" width=\"60%\">Interface Name</td>\n                </tr>\n     ");
     
	int id = 0;
	for(int rr=0; rr<resVect.size(); rr++)
	{

	RouterInterfaceBean rib = (RouterInterfaceBean) resVect.get(rr);
	RouterBean rb = rib.getRouterBean();
	// The checkbox and script names use the loop index rr rather than rID. This keeps them aligned
	// with the request-side loop, which probes router0 up to router(routerCount-1).
	String rID = new Integer(rb.getRouterID()).toString();
	String rDisp = rb.getRouterDisp();
	String rIP = rb.getRouterIP();
	Vector wholeVector = rib.getInterfaceVector();
	int intSize = wholeVector.size();
	// Per-router counts are looked up by router ID. Keys 0, 2 and 1 are read below as the Managed,
	// UnManaged and New figures, matching the state codes used for each interface.
	Hashtable stateCount = (Hashtable) stateHash.get(new Integer(rb.getRouterID()));
	id++;
	
out.write("\n\t\t<tr> \n\t\t\t<td align=\"center\" valign=\"top\" nowrap class=\"unselectedEvenRow\">\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\"  cellspacing=\"0\">\n\t            <tr>\n\t\t\t\t<td class=\"selectedRow\" align=\"left\" valign=\"middle\" width=\"20\"><input type=\"checkbox\" name=\"router");
out.print(rr);
// Clicking the router checkbox calls routerChecked with this router's index and interface count.
// The script then ticks or clears router<rr>interface0 through interface(intSize-1).
out.write("\" onClick=\"routerChecked('");
out.print(rr);
out.write("', '");
out.print(intSize);
out.write("')\"></td>\n\t\t\t\t<td class=\"selectedRow\" align=\"left\" valign=\"middle\" nowrap>");
out.print(rDisp);
out.write(" (");
out.print(rIP);
out.write(")</td>\n\t\t\t</tr>\n\t\t        <tr>\n\t\t\t  <td align=\"left\" valign=\"top\" colspan=\"2\" width=\"30%\">\n\t\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" style=\"margin:5px\" class=\"themeBoldText\">\n\t\t\t\t <tr><td height=\"18\">Managed: ");
out.print((Integer) stateCount.get(new Integer(0)));
out.write("</td></tr>\t\n\t\t\t\t <tr><td height=\"18\">UnManaged: ");
out.print((Integer) stateCount.get(new Integer(2)));
out.write("</td></tr>\t\n\t\t\t\t <tr><td height=\"18\">New: ");
out.print((Integer) stateCount.get(new Integer(1)));
out.write("</td></tr>\t\n\t\t\t\t</table>\n\t\t\t  </td></tr>\n\t            </table>\n\t\t</td>\n\n<td nowrap valign=\"top\"> \n  \t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n\t   <tr> \n            <td colspan=\"2\" nowrap class=\"selectedRow\">Interface Name</td>\n\t    <td width=\"115\" nowrap class=\"selectedRow\" align=\"left\">Status</td>\n           </tr>\n\t    <input type=\"hidden\" name=\"routerInterfaceCount");
// Written once per router, this becomes routerInterfaceCount<rr> in the next POST. It also tells
// anythingSelected how many interface checkboxes to inspect.
out.print(rr);
out.write("\" value=\"");
out.print(wholeVector.size());
out.write("\">\n\t\t");
 // k restarts at 0 for each router, so an interface's name depends only on its position within its
 // router's vector.
 for(int k=0; k<wholeVector.size(); k++)
	{

	InterfaceBean iBean = (InterfaceBean) wholeVector.get(k);
	String iID = new Integer(iBean.getInterfaceID()).toString();
	String iDisp = iBean.getInterfaceDisp();
	String iIndex = new Integer(iBean.getInterfaceIndex()).toString();
	int iState = iBean.getInterfaceState();

	 // state 2 = unmanaged, 1 = new, anything else = managed
	 String iStatus = "Managed";
	 if(iState == 2)
	{
	iStatus = "UnManaged";
	}
	else if(iState == 1)
		{
		iStatus = "New";
		}
// Each interface checkbox is named router<rr>interface<k> and carries the interface ID as its
// value. That ID is exactly what the POST handling puts into the collection for handleLicense.
out.write("\n\t<tr> \n       \t  <td width=\"20\" align=\"right\" valign=\"middle\" nowrap class=\"tableRow\"><input type=\"checkbox\" name=\"router");
out.print(rr);
out.write("interface");
out.print(k);
out.write("\" value=\"");
out.print(iID);
out.write("\"></td>\n          <td nowrap class=\"tableRow\" align=\"left\">");
out.print(iDisp);
out.write("</a></td>\n\t  <td valign=\"middle\" class=\"tableRow\">");
out.print(iStatus);
out.write("</td>\n        </tr>\n\t    ");
}
out.write("\n</table>\n");
}
out.write("\n\n</td></tr></table>  \n</td></tr>\n\n                    <tr> \n\t\t      <td height=\"32\" colspan=\"3\" align=\"left\" valign=\"middle\" class=\"greyBG\">&nbsp;\t\n                        <input name=\"Manage\" type=\"button\" class=\"buttonStyle\" onClick=\"validate('manage')\" value=\"Manage\" >\n                        <input name=\"UnManage\" type=\"button\" class=\"buttonStyle\" onClick=\"validate('unmanage')\" value=\"UnManage\" >\n                        <input name=\"Delete\" type=\"button\" class=\"buttonStyle\" onClick=\"validate('delete')\" value=\"Delete\" >\n                      </td>\n                    </tr>\n\n\n</table>  \n\n</td>\n<td align=\"center\" valign=\"top\" width=\"125\"><a href=\"https://store.vendor.example\" target=\"_blank\"><image src=\"../images/buy_online.gif\" border=\"0\"></a></td>\n</tr>\n</table>\n</td>\n\n</tr></table>\n");
}
out.write("\n\n\n</td></tr></table></td></tr></table></td></tr></table>\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n<tr>\n<td align=\"right\">Copyright &copy; 2004 Examplesoft Inc.</td>\n</tr>\n</table></td>\n</tr></table>\n<script>\nfunction anythingSelected()\n\t{\n        var rNum = ");
// The router count is embedded in anythingSelected, which validate calls before submitting. The
// script walks the same routerInterfaceCount and router/interface names, and alerts and returns
// false when nothing is ticked.
out.print(resVect.size());
out.write(";\n\tfor(var k=0; k < rNum; k++)\n\t\t{\n                var str = \"document.license.routerInterfaceCount\" + k ;\n\t\tvar iNum = eval(str).value;\n\t\tfor(var j=0; j<iNum; j++)\n\t\t\t{\n\t\t\tvar istr = \"document.license.router\" + k + \"interface\" + j;\n\t\t\tif(eval(istr).checked == true)\n\t\t\t\treturn true  \n\t\t\t}\n\t\t}\n\talert(\"At least interface must be selected\");\n        return false;\n\t}\n</script>\n</form>\n</body>\n</html>\n\n");
}else{
// Users without the role get an almost empty page whose onLoad sets a zero-delay timeout that
// sends the browser to index.jsp.
out.write("\n\n<html>\n<head>\n<script LANGUAGE=\"JavaScript\">\n\nredirTime = \"0\";\nredirURL = \"index.jsp\";\n\nfunction redirTimer()\n{\n\tself.setTimeout(\"self.location.href = redirURL;\",redirTime);\n}\n</script>\n</head>\n\n<body onLoad=\"redirTimer()\">\n<table width=\"100%\" align=\"center\">\n<tr><td>&nbsp;</td></tr>\n</table>\n\n</body>\n</html>\n\n");
}
out.write('\n');
        } catch (Throwable t) {
            // SkipPageException ends the page quietly. For any other Throwable, unsent buffered
            // output is cleared so a partial page is not mixed with the error output, and then
            // handlePageException deals with it.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // The page context is released whether the page completed or failed, which returns it
            // to the factory for reuse.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}

/*
 * Serves the screen for viewing or editing one user's details and device-group membership, and
 * only renders it for callers in the "userManagement" role; anyone else gets a page that sends the
 * browser straight to index.jsp. Four session-scoped beans are fetched or created first, so state
 * such as the group tables in userGroupBean survives between requests. Request parameters are then
 * handled in a fixed order: "first" loads the user and fills the group tables, "Cancel.x" forwards
 * away, moveLR/moveRL shift one group between tables, and editField=true sends the update to
 * userMgmt. The form then re-renders and posts back to this same page, carrying task and userID in
 * hidden fields.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.profile.Group;
import com.adventnet.netflow.profile.GroupList;
import com.adventnet.netflow.profile.User;
import com.adventnet.netflow.profile.UserGroupBean;
import com.adventnet.netflow.profile.UserManagement;
import com.adventnet.netflow.utils.NetFlowClientException;
import com.adventnet.netflow.utils.NetFlowDOBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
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
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.el.core.OutTag;

/**
 * Page servlet whose only instance state is the tag handler pool; everything per request lives in
 * locals of _jspService or in the session.
 */
public final class edituserdetails_jsp
    extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Lists the tag library descriptor this page depends on; getDependants hands this same Vector
   * back to the container.
   */
  private static Vector _jspx_dependants;

  /**
   * Pool of c:out handlers, created in _jspInit and released in _jspDestroy; _jspx_meth_c_out_0
   * borrows one per request with get and returns it with reuse.
   */
  private TagHandlerPool _jspx_tagPool_c_out_value;

  static {
    _jspx_dependants = new Vector(1);
    _jspx_dependants.add("/WEB-INF/graph.tld");
  }

  public List getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    // Must run before any request is served, because _jspx_meth_c_out_0 draws from this pool.
    _jspx_tagPool_c_out_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_c_out_value.release();
  }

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
      // Session support is on (the first true), so the session used by the synchronized blocks
      // below is non-null; output is buffered in 8192 bytes with autoflush, so the few newlines
      // written before a Cancel forward are still uncommitted and can be discarded by the forward.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n\n\n\n\n\n");

	GroupList groupList=null;
 	// Locking the session makes the get-then-set pair atomic, so two concurrent requests from one
 	// session cannot each create and store a different bean; the same pattern repeats for the next
 	// three beans.
 	synchronized (session) 
 	{
		groupList = (GroupList) _jspx_page_context.getAttribute("groupList", PageContext.SESSION_SCOPE);
		if (groupList == null)
		{
			groupList = new GroupList();
			_jspx_page_context.setAttribute("groupList", groupList, PageContext.SESSION_SCOPE);
		}
	}

      out.write('\n');

	UserGroupBean userGroupBean=null;
 	synchronized (session) 
 	{
		userGroupBean = (UserGroupBean) _jspx_page_context.getAttribute("userGroupBean", PageContext.SESSION_SCOPE);
		if (userGroupBean == null)
		{
			userGroupBean = new UserGroupBean();
			_jspx_page_context.setAttribute("userGroupBean", userGroupBean, PageContext.SESSION_SCOPE);
		}
	}

      out.write('\n');

	UserManagement userMgmt=null;
 	synchronized (session) 
 	{
		userMgmt = (UserManagement) _jspx_page_context.getAttribute("userMgmt", PageContext.SESSION_SCOPE);
		if (userMgmt == null)
		{
			userMgmt = new UserManagement();
			_jspx_page_context.setAttribute("userMgmt", userMgmt, PageContext.SESSION_SCOPE);
		}
	}

      out.write('\n');

	NetFlowDOBean doBean=null;
 	synchronized (session) 
 	{
		doBean = (NetFlowDOBean) _jspx_page_context.getAttribute("doBean", PageContext.SESSION_SCOPE);
		if (doBean == null)
		{
			doBean = new NetFlowDOBean();
			_jspx_page_context.setAttribute("doBean", doBean, PageContext.SESSION_SCOPE);
		}
	}

      out.write("\n\n\n\n\n\n\n\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n");
      // Only callers in this role see the editor; the else branch near the end emits the redirect
      // page instead.
      if (request.isUserInRole("userManagement")) {
      out.write("\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/cherry_syslog_styles.css\" rel=\"stylesheet\" type=\"text/css\">\n\n<script language=\"javascript\" src=\"../script/Popup.js\"></script>\n<script language=\"JavaScript\" type=\"text/JavaScript\" >\nfunction checkValues()\n{\n\ty = document.user_mgmt\n\tdocument.user_mgmt.editField.value = \"true\";\n\tdocument.user_mgmt.submit();\n}\n\nfunction moveGroupLtoR()\n{\n\tvar addStr = \"document.user_mgmt.leftList\";\n\tfor(var i =0; i<eval(addStr).length;i++)\n\t{\n\t\tif(eval(addStr).options[i].selected==true)\n\t\t{\n\t\t\tdocument.user_mgmt.moveLR.value=\"true\";\n\t\t\treturn true;\n\t\t}\n\t}\n\talert(\"No Group is selected to add\");\n\treturn false;\n}\n\n\nfunction moveGroupRtoL()\n{\n\tvar addStr = \"document.user_mgmt.rightList\";\n\tfor(var i =0; i<eval(addStr).length;i++)\n");
      out.write("\t{\n\t\tif(eval(addStr).options[i].selected==true)\n\t\t{\n\t\t\tdocument.user_mgmt.moveRL.value=\"true\";\n\t\t\treturn true;\n\t\t}\n\t}\n\talert(\"No Group is selected to remove\");\n\treturn false;\n}\n\nfunction MM_goToURL()\n{ \n\tvar i, args=MM_goToURL.arguments; document.MM_returnValue = false;\n\tfor (i=0; i<(args.length-1); i+=2) eval(args[i]+\".location='\"+args[i+1]+\"'\");\n}\n\nfunction submitForm()\n{\n\tdocument.user_mgmt.submit();\n}\n</script>\n</head>\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n\n");

  	request.getUserPrincipal().getName();
	// Start of the interval shown as "Page Loading Time" in the footer; bean setup above is not
	// counted.
	long timeStart=System.currentTimeMillis();

	
	int grIDInt=-1;
	// A non-numeric grID makes parseInt throw NumberFormatException, which reaches the catch at
	// the end of the method and is passed to handlePageException.
	if((request.getParameter("grID")!=null)&&(!request.getParameter("grID").equals("")))
	{
		grIDInt =Integer.parseInt(request.getParameter("grID"));
	}
	// Every field defaults to an empty string so the equals calls and Hashtable puts below never
	// see null.
	String task="";
	String editField="";
	String userID="";
	String userName="";
	String userGroup="";
	String headers="Edit User";
	String message="";
	
	if(request.getParameter("task")!=null)
	{
		task = request.getParameter("task");
	}
	if(request.getParameter("editField")!=null)
	{
		editField = request.getParameter("editField");
	}

	if(request.getParameter("userID")!=null)
	{
		userID = request.getParameter("userID");
	}

	if(request.getParameter("userName")!=null)
	{
		userName = request.getParameter("userName");
	}
	
	if(request.getParameter("userGroup")!=null)
	{
		userGroup = request.getParameter("userGroup");
	}
	
	// Only the heading changes here; the move buttons and the Update button appear further down
	// only when task equals "edit", ignoring case.
	if(task.equals("view"))
	{
		headers="View User";
	}
	
	if(request.getParameter("first")!=null)
	{
			// userID must be numeric on this first visit; the first User in the returned list
			// supplies the name and, from its description, the access level shown on the page.
			ArrayList appList = userMgmt.getUsersList(Integer.parseInt(userID));
			if(appList!=null)
			{
				User user = (User)appList.get(0);
				userName = user.getName();
				userGroup = user.getDesc();
			}	
			// Refills the session bean's left (available) and right (selected) group tables for
			// this user, which replaces any moves made earlier in the session.
			userGroupBean.populateLeftRight("modify",userName);
	}
	
	// "Cancel.x" is the x coordinate an image submit button named Cancel sends; the forward passes
	// an empty "messages" parameter, and the return stops any further rendering here.
	if(request.getParameter("Cancel.x")!=null)
	{
		out.write('\n');
		out.write('\t');
		out.write('\t');
		pageContext.forward("usermgmt.jsp" + "?" + JspRuntimeLibrary.URLEncode("messages", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding()));
		return;
	}
	
	// The hidden moveLR field is always posted (empty when unused), so a selection in leftList is
	// what really triggers the move, since a select with nothing chosen sends no parameter. The
	// value has the form "id<TAB>name" built by the option loop below, e.g. "7\tSales" gives
	// Group(7, "Sales"); a value without a tab makes nextToken throw NoSuchElementException. The
	// else-if means at most one move happens per request.
	if(request.getParameter("moveLR")!=null && request.getParameter("leftList")!=null)
	{
		String wholeValue=request.getParameter("leftList");
		StringTokenizer tok = new StringTokenizer(wholeValue,"\t");
		Group groupB  = new Group(Integer.parseInt(tok.nextToken()),tok.nextToken());
		userGroupBean.moveGroupLeftToRight(groupB);
	}
	else if(request.getParameter("moveRL")!=null && request.getParameter("rightList")!=null)
	{
		String wholeValue=request.getParameter("rightList");
		StringTokenizer tok = new StringTokenizer(wholeValue,"\t");	
		Group groupB  = new Group(Integer.parseInt(tok.nextToken()),tok.nextToken());
		userGroupBean.moveGroupRightToLeft(groupB);
	}
	
	// editField becomes "true" only through checkValues, the Update button's handler; other
	// postbacks send it empty and skip the update.
	if(request.getParameter("editField")!=null)
	{
		if((request.getParameter("editField")).equalsIgnoreCase("true"))
		{
			String passWord="";
			if(request.getParameter("userName")!=null)
			{
				userName = request.getParameter("userName");
			}
			
			if(request.getParameter("passWord")!=null)
			{
				passWord = request.getParameter("passWord");
			}
			
			if(request.getParameter("userGroup")!=null)
			{
				userGroup = request.getParameter("userGroup");
			}
			
			if(request.getParameter("editField")!=null)
			{
				editField = request.getParameter("editField");
			}
		
			// The right table holds the groups chosen so far, including moves made on earlier
			// requests in this session. Every string value is non-null because of the "" defaults,
			// which matters since Hashtable.put throws NullPointerException on a null value.
			Hashtable right = userGroupBean.getRight();
			Hashtable user = new Hashtable();
			user.put("userName",userName);
			user.put("passWord",passWord);
			user.put("group",userGroup);
			user.put("editField","true");
			user.put("groupList",right);
			try
			{
				// A NetFlowClientException's own message is shown to the user, while any other
				// exception yields a generic message; in both cases the page goes on rendering
				// with the same fields.
				userMgmt.handleUserUpdate(user);
				message = "Changes updated";
			}
			catch(NetFlowClientException nfc)
			{
				message = nfc.getMessage();
				System.out.println("NetFlowClientException caught in Edit User Details and message is "+nfc.getMessage());
			}
			catch(Exception nfcc)
			{
				message = "The user could not be updated";
				System.out.println("Exception caught in Edit User Details and message is "+nfcc.getMessage());
			}
		}
	}
	
      out.write("\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n\t<tr>\n\t<td align=\"left\" valign=\"top\">\n\n\n\t\t");
   	JspRuntimeLibrary.include(request, response, "clientHeader.jsp" + "?" + JspRuntimeLibrary.URLEncode("helpFile", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("/help/admin-operations/user-mgmt.html", request.getCharacterEncoding()), out, true);
      out.write("\n\n\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n\t\t<tr> \n\t\t<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n\t\t\t<tr> \n\t\t\t<td align=\"left\" valign=\"top\" >\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n\t\t\t\t<tr> \n\t\t\t\t<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n\t\t\t\t<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t<div id=\"devicegroupmenu\" style=\"display:block\"> \n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n\t\t\t<tr> \n\t\t\t<td class=\"menuCell\"> \n\t\t\t  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\t\t\t  <tr  onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t      <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n");
      out.write("\t\t\t  <td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\n\t\t");
   
				  			// Builds the device-group menu: each Group from doBean becomes a link
				  			// to index.jsp carrying its id and name.
				  			Vector list = doBean.getGroupNames();
							int grIDTree = 0;
							for(int r = 0;r<list.size();r++)
							{
								Group group = (Group)list.get(r);
								grIDTree = group.getID();
								String grDisp = group.getName();
								
      out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\"> \n\t\t\t <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t   \t\t <td width=\"87%\"><a href=\"index.jsp?grID=");
      out.print(grIDTree);
      out.write("&grDisp=");
      // The name goes into two contexts, so it is URL-encoded as UTF-8 for the query string and
      // HTML-escaped for the link text.
      out.print(JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
      out.write("\" class=\"menuList\">");
      out.print(escapeHtml(grDisp));
      out.write("</a></td>\n\t\t\t   </tr>\n\t\t     ");
 } 
      out.write("\n     \t\t   </table>\n\t\t\t</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div></td>\n\t\t  </tr>\n      \t  </table>\n\n\n\t\t  \n\t\t  \n\t\t  ");
   	JspRuntimeLibrary.include(request, response, "adminTree.jsp" + "?" + JspRuntimeLibrary.URLEncode("thisPage", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("userManagement", request.getCharacterEncoding()), out, true);
      out.write("\n\n\n</td>\n\n\n\n<!--navigation strip starts here--->\n<td colspan=\"2\" align=\"left\" valign=\"top\" height=\"1\">\n<table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n<tbody><tr>\n<td width=\"62%\" height=\"20\">\n<table style=\"margin-left: 3px;\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tbody><tr>\n<td nowrap=\"nowrap\" class=\"navigation\">Admin Operations</td>\n</tr>\n</tbody></table>\n</td>\n<td width=\"38%\" align=\"right\" valign=\"middle\"></td>\n</tr>\n</tbody></table>\n</td>\n\n</tr>\n<!--navigation strip ends here--->\n\n\n<!--left margin td starts here-->\n\n<tr>\n<td width=\"10\" align=\"left\" valign=\"top\" height=\"469\"> </td>\n<!--left margin td ends here-->\n\n\n\n\n\n\n<td align=\"left\" valign=\"top\" >\n<form name=\"user_mgmt\" action=\"edituserdetails.jsp\">\n <input type=hidden name=\"moveLR\" value=\"\">\n <input type=hidden name=\"moveRL\" value=\"\">\n <input type=hidden name=\"task\" value=\"");
      // task and userID ride along in hidden fields, so every postback keeps the same mode and
      // user without reloading from userMgmt.
      out.print(escapeHtml(task));
      out.write("\">\n  <input type=\"HIDDEN\" name=\"editField\" value=\"\">\n  <input type=\"HIDDEN\" name=\"userID\" value=\"");
      out.print(escapeHtml(userID));
      out.write("\">\n  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n    <tbody>\n\t  <tr>\n\t     <td width=\"75%\" valign=\"top\"> \n      \t    <table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n            <tbody>\n            <tr> \n            <td>\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n\t\t\t   \t<tr>\n\t\t\t   \t<td valign=\"bottom\">");
      out.print(headers);
      out.write("</td>\n\t\t\t    </tr>\n\t\t\t    </table>\n\t\t\t</td>\n            </tr>\n            </tbody>\n\t        </table>\n\n\n\t");
 
		// The message is either "Changes updated" or an error from the update above; it is shown
		// only when not empty.
		if (message != null) {	
			if (!(message.equals(""))) {
				
      out.write("\t\t\n\t    <table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"themeBoldText\">\n              <tr>\n                <td valign=\"bottom\" align=center>");
      out.print(escapeHtml(message));
      out.write("</td>\n              </tr>\n            </table>\n     ");
   } 
   }
      out.write("\n\n\t\t  \n          <table width=\"630\" height=\"200\" border=\"0\" cellpadding=\"0\" cellspacing=\"1\" style=\"margin-top:10px\" class=\"greyBox\">\n            <tbody>\n              <tr> \n                <td valign=\"top\"> <table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"4\">\n                    <tbody>\n                    <tr> \n\t\t");

						
      out.write("\n                      <td align=\"right\" nowrap=\"nowrap\" class=\"normalText\">User Name : </td>\n                      <td align=\"left\" nowrap=\"nowrap\" class=\"normalText\">");
      out.print(escapeHtml(userName));
      out.write("</td>\n                      <!--td class=\"fgTableBorder\">&nbsp;</td-->\n\t\t\t<input type=hidden name=\"userName\" value=\"");
      out.print(escapeHtml(userName));
      out.write("\" >\n\t\t    ");
      out.write("\n                    </tr>\n\n\t\t");

						String privs[] = new String[]{"Guest"};
 						if(request.isUserInRole("Administrator")){
							privs = new String[]{"Administrator","Operator","Guest"};
						}
						
      out.write("\n\n                    <tr> \n                      <td align=\"right\" nowrap=\"nowrap\" class=\"normalText\">Access Level: \n                      </td>\n                      <td class=\"normalText\"> \n\n\t\t\t");
 // A user named "Admin" in any case is always shown as Administrator whatever the stored
 // description says. Because this value also fills the hidden userGroup field, the next Update
 // posts Administrator, and the group lists below are hidden for this user.
 if(userName!=null && userName.equalsIgnoreCase("Admin")){
							userGroup="Administrator";
						}
      out.write("\n\t\t\t");
      out.print(escapeHtml(userGroup));
      out.write("\t\n\t\t\t<input type=\"hidden\" name=\"userGroup\" value=\"");
      out.print(escapeHtml(userGroup));
      out.write("\" >\n\t\t     ");
      out.write("\n\t\t\t</td>\n                      <!-- td class=\"fgTableBorderLast\">&nbsp;</td-->\n                    </tr></table></td></tr>\n\t\t\t\t\n\n\t");
 // Group membership is only shown for non-Administrator access levels.
 if(userGroup!=null && !userGroup.equalsIgnoreCase("Administrator")){ 
      out.write("\n\t\t\t\t<tr><td>&nbsp;</td></tr>\n               <tr>\n                 <td colspan=\"2\" valign=\"top\" align=\"center\">\n                   <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"400\">\n                    <tr> \n                      <td width=\"170\" align=\"center\" valign=\"middle\" class=\"themeBoldText\"> \n                        Available Groups</td>\n                      <td width=\"60\">&nbsp;</td>\n                      <td width=\"170\" align=\"center\" valign=\"middle\" class=\"themeBoldText\">Selected Groups</td>\n                    </tr>\n                    <tr> \n                      <td align=\"center\" valign=\"top\">\n\t\t");

										

			Hashtable left = userGroupBean.getLeft();
			Hashtable right = userGroupBean.getRight();
		
		
      out.write("\t\t\n\t       <select name=\"leftList\" size=\"5\" class=\"selectstyle\" style=\"margin-left:25px\">\n\t\t");
 
							// Hashtable enumeration order is not defined, so options may appear in
							// any order between requests. Each option value uses the "id<TAB>name"
							// form that the move handling above tokenizes; escaping keeps a quote
							// in a group name from ending the attribute, and the browser decodes
							// it so the raw name is posted back.
							Enumeration leftKeys = left.keys();
							while(leftKeys.hasMoreElements()){
								Integer gr = (Integer)leftKeys.nextElement();
								Group group = (Group)left.get(gr);
								int gID = gr.intValue();
								String gName = group.getName();
								String gValue = String.valueOf(gID)+"\t"+gName;
		
      out.write("\t\n\t\t\t\t<option value=\"");
      out.print(escapeHtml(gValue));
      out.write('"');
      out.write('>');
      out.print(escapeHtml(gName));
      out.write("</option>\n\t     ");
}
      out.write("\n                        </select>\n\t\t\t</td>\n\t\t");
// The move buttons are submits whose handlers return false when no option is selected, which
// cancels the submit and shows an alert instead.
if(task!=null && task.equalsIgnoreCase("edit")){
      out.write("\t\n                      <td align=\"center\" valign=\"middle\"> <input name=\"addGroup\" type=\"submit\" class=\"buttonStyle\" style=\"clear:right;margin:5px;\" value=\"  &gt;&gt;  \" onClick=\"return moveGroupLtoR()\"> \n                       <br> <input name=\"removeGroup\" type=\"submit\" class=\"buttonStyle\" style=\"clear:right;margin:5px;\" value=\"  &lt;&lt;  \" onClick=\"return moveGroupRtoL()\"></td>\n\t\t     ");
}else{
      out.write("\n\t\t\t<td></td>\n\t\t    ");
}
      out.write("\t\n                      <td align=\"center\" valign=\"top\">\n\t       <select name=\"rightList\" size=\"5\" class=\"selectstyle\">\n\t\t");
					
							Enumeration rightKeys = right.keys();
							while(rightKeys.hasMoreElements()){
								Integer gr = (Integer)rightKeys.nextElement();
								Group group = (Group)right.get(gr);
								int gID = gr.intValue();
								String gName = group.getName();
								String gValue = String.valueOf(gID)+"\t"+gName;
		
      out.write("\t\n\t\t\t\t<option value=\"");
      out.print(escapeHtml(gValue));
      out.write('"');
      out.write('>');
      out.print(escapeHtml(gName));
      out.write("</option>\n\t     ");
}
      out.write("\n                        </select></td>\n                    \t\t    </tr>\n\n\t\t\t\t\t\t\t</table>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t </tr>\n\t    ");
 } 
      out.write("\n                      <tr> \n                        <td align=\"center\" nowrap=\"nowrap\" class=\"normalText\">&nbsp;</td>\n                      </tr>\n                      <tr> \n                        <td align=\"center\" nowrap=\"nowrap\" class=\"normalText\">\n\n\t\t\t  ");
// Update only appears in edit mode; Cancel is always shown and navigates the parent frame to
// usermgmt.jsp.
if(task!=null && task.equalsIgnoreCase("edit")){
      out.write("\n\t\t\t<input name=\"Submit\" type=\"button\" class=\"buttonStyle\" onClick=\"return checkValues()\" value=\"Update\">\n\t\t\t\t");
}
      out.write("\n\t\t\t<input name=\"Submit2\" type=\"button\" class=\"buttonStyle\" onClick=\"MM_goToURL('parent','usermgmt.jsp');return document.MM_returnValue\" value=\"Cancel\">\n\n</td>\n                      </tr>\n                      <tr> \n                        <td align=\"center\" nowrap=\"nowrap\" class=\"normalText\">&nbsp;</td>\n                      </tr>\n                    </tbody>\n                  </table></td>\n              </tr>\n\n            </tbody>\n          </table>  \n\t\t  \n\t\t  </td></tr>\n\n\n\t</tbody>\n  </table>\n\n\t <input type=\"HIDDEN\" name=\"userName\" value=\"");
      // The helper returns true when the c:out tag asks to skip the rest of the page, in which
      // case nothing after this point is written.
      if (_jspx_meth_c_out_0(pageContext))
        return;
      out.write("\">\n\n</td>\n</tr>  \t\n</table>  \n\n\n</td>\n</tr>\n</table>  \n\n");

	// timeTaken is the wall-clock time from timeStart to here, e.g. 1000 to 1042 prints 42 ms.
	long timeEnd=System.currentTimeMillis();
	long timeTaken=timeEnd-timeStart;

      out.write("\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n<tr>\n<td align=\"left\">Page Loading Time : ");
      out.print(timeTaken);
      out.write(" ms</td>\n<td>Copyright &copy; 2004 Example Corp.</td>\n</tr>\n</table></td>\n\n</tr>\n</table>\n</form>\n\t\n\n</body>\n</html>\n\n");
} else { 
      out.write("\n\n<html>\n<head>\n<script LANGUAGE=\"JavaScript\">\n\nredirTime = \"0\";\nredirURL = \"index.jsp\";\n\nfunction redirTimer()\n{\n    self.setTimeout(\"self.location.href = redirURL;\",redirTime);\n}\n</script>\n</head>\n\n<body onLoad=\"redirTimer()\">\n    <table width=\"100%\" align=\"center\">\n    <tr><td>&nbsp;</td></tr>\n    </table>\n\n</body>\n</html>\n\n");
} 
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException only ends the page quietly; any other error clears whatever is still
      // buffered and goes to the page context's error handling, while the finally block always
      // releases the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Borrows an OutTag from the pool, points it at the "${uname}" expression and runs its start and
   * end tags; the handler is returned to the pool only on the normal path, not when the page is
   * being skipped.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value.get(OutTag.class);
    _jspx_th_c_out_0.setPageContext(_jspx_page_context);
    _jspx_th_c_out_0.setParent(null);
    _jspx_th_c_out_0.setValue("${uname}");
    _jspx_th_c_out_0.doStartTag();
    if (_jspx_th_c_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      return true;
    }
    _jspx_tagPool_c_out_value.reuse(_jspx_th_c_out_0);
    return false;
  }

  // Escapes text for use in HTML element content and attribute values
  private static String escapeHtml(String value) {
    // null passes straight through; otherwise each of & < > " ' becomes its entity, e.g. a<b & "c"
    // becomes a&lt;b &amp; &quot;c&quot;.
    if (value == null) return null;
    // Sized to the input length; the buffer grows on its own when entities make the output longer.
    StringBuffer sb = new StringBuffer(value.length());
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
}

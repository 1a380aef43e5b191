/*
 * Renders and processes a group editing form for users in the groupManagement role, and sends
 * everyone else a page that redirects to index.jsp. Two beans are kept in the session and shared
 * across requests: doBean supplies the group names for the side menu, and groupConfig keeps the
 * available (left) and selected (right) router tables. A first visit, with no flag parameter, asks
 * groupConfig to fill both tables for the task and group id. Each form post carries flag=false, so
 * it instead moves the router chosen in one list to the other, or saves the group when clickSub is
 * "true". After either branch the page reads both tables back from groupConfig and writes them out
 * as the two select lists.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.profile.Group;
import com.adventnet.netflow.utils.RouterBean;

import java.util.Enumeration;
import java.util.Hashtable;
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

import org.apache.jasper.runtime.JspRuntimeLibrary;

public final class groupConfiguration_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.Vector _jspx_dependants;

  public java.util.List getDependants() {
    return _jspx_dependants;
  }

  // Escapes text for HTML element content and quoted attribute values; null stays null.
  private static String escapeHtml(String s) {
    if (s == null) {
      return null;
    }
    // The buffer starts at the input length and grows as entities are added, so "a<b" (3 chars)
    // becomes "a&lt;b" (6 chars).
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // The single quote is escaped as well, so the result is also safe inside attributes quoted
        // with single quotes.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Handles one request. Any Throwable other than SkipPageException is passed to the page
   * context's error handling, and the page context is released in every case.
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
      // Asks for a session (true), an 8192-byte output buffer and auto-flush. The session bean
      // lookups below need that session.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n\n\n\n\n\n\n\n");
   com.adventnet.netflow.utils.NetFlowDOBean doBean = null;
      // The lookup and creation are done under the session lock, so two requests in the same
      // session that run at once cannot each create and store their own bean.
      synchronized (session) {
        doBean = (com.adventnet.netflow.utils.NetFlowDOBean) _jspx_page_context.getAttribute("doBean", PageContext.SESSION_SCOPE);
        if (doBean == null){
          doBean = new  com.adventnet.netflow.utils.NetFlowDOBean();
          _jspx_page_context.setAttribute("doBean", doBean, PageContext.SESSION_SCOPE);
        }
      }
      out.write('\n');
      // groupConfig stays in the session, so the router moves made on one post are still in its
      // left and right tables on the next post.
      com.adventnet.netflow.profile.GroupConfiguration groupConfig = null;
      synchronized (session) {
        groupConfig = (com.adventnet.netflow.profile.GroupConfiguration) _jspx_page_context.getAttribute("groupConfig", PageContext.SESSION_SCOPE);
        if (groupConfig == null){
          groupConfig = new  com.adventnet.netflow.profile.GroupConfiguration();
          _jspx_page_context.setAttribute("groupConfig", groupConfig, PageContext.SESSION_SCOPE);
        }
      }
      out.write('\n');
      out.write('\n');
 
	// Only this role gets the form and the processing. Every other user gets the redirect page in
	// the else branch.
	if(request.isUserInRole("groupManagement")){

      out.write("\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n\n<script language=\"JavaScript\" type=\"text/JavaScript\">\nfunction submitPage()\n{\n\tvar group   = \"document.groupConf.groupName\";\n\tif(eval(group) && eval(group).value==\"\")\n\t{\n\t\talert(\"Please enter GroupName\");\n\t\treturn false;\n\t}else if(document.groupConf.groupName.value.length > 50)\n\t{\n\t\talert(\"GroupName should be less than 50 Characters.\");\n\t\treturn false;\n\t}else if(document.groupConf.groupDesc.value.length > 100)\n\t{\n\t\talert(\"Group Description should be less than 100 Characters.\");\n\t\treturn false;\n\t}\n\n\tvar iChars = \"\\'\\\\;\\\"?\"; \n\tfor (var i = 0; i < document.groupConf.groupName.value.length; i++)\n\t{\n\t\tif (iChars.indexOf(document.groupConf.groupName.value.charAt(i)) != -1)\n\t\t{\n\t\talert (\"GroupName has special characters. \\nThese[\\' \\\\ ; \\\" ?] are not allowed.\\n Please remove them and try again.\");\n");
      out.write("\t\treturn false;\n\t\t}\n\t}\n\t\n\tfor (var i = 0; i < document.groupConf.groupDesc.value.length; i++)\n\t{\n\t\tif (iChars.indexOf(document.groupConf.groupDesc.value.charAt(i)) != -1)\n\t\t{\n\t\t\talert (\"Group Description has special characters. \\nThese[\\' \\\\ ; \\\" ?] are not allowed.\\n Please remove them and try again.\");\n\t\t\treturn false;\n\t\t}\n\t}\n\n\tdocument.groupConf.clickSub.value=\"true\";\n\treturn true;\t\n}\n\nfunction moveRouterLtoR()\n{\n\tvar addStr = \"document.groupConf.leftList\";\n\tfor(var i =0; i<eval(addStr).length;i++)\n\t{\n\t\tif(eval(addStr).options[i].selected==true)\n\t\t{\n\t\t\tdocument.groupConf.moveLR.value=\"true\";\n\t\t\treturn true;\n\t\t}\n\t}\n\talert(\"No Router is selected to add\");\n\treturn false;\n}\n\n\nfunction moveRouterRtoL()\n{\n\tvar addStr = \"document.groupConf.rightList\";\n\tfor(var i =0; i<eval(addStr).length;i++)\n\t{\n\t\tif(eval(addStr).options[i].selected==true)\n\t\t{\n\t\t\tdocument.groupConf.moveRL.value=\"true\";\n\t\t\treturn true;\n\t\t}\n\t}\n\talert(\"No Router is selected to remove\");\n\treturn false;\n}\n\nfunction MM_goToURL()\n{\n\tvar i, args=MM_goToURL.arguments; document.MM_returnValue = false;\n");
      out.write("\tfor (i=0; i<(args.length-1); i+=2) eval(args[i]+\".location='\"+args[i+1]+\"'\");\n}\n\n</script>\n\n\n</head>\n");
		
	// These empty tables are only placeholders. Both are replaced by groupConfig's tables after
	// the request has been handled.
	Hashtable left 		= new Hashtable();
	Hashtable right		= new Hashtable();	
	boolean result 		= false;
	String  message		= "";
	String  flag		= "";
	// The task defaults to "add". "add" and "copy" give an editable name field. "modify" and
	// "copy" prefill the name and description from the stored group.
	String  task 		= "add";
	String  groupID		= null;
	String	groupName	= "";
	String  groupDesc   = "";
	Group groupB		= null;

	if(request.getParameter("task") != null){
		task = request.getParameter("task");
	}

	if( request.getParameter("flag") != null){
		flag = request.getParameter("flag");
	}


	// An empty groupID is treated as absent and stays null. The first-visit branch then replaces
	// it with "0".
	if( request.getParameter("groupID") != null && !request.getParameter("groupID").equals("") ){
		groupID = request.getParameter("groupID");
	}
	

	if( request.getParameter("groupName") != null){
		groupName = request.getParameter("groupName");
	}
	

	if( request.getParameter("groupDesc") != null){
		groupDesc = request.getParameter("groupDesc");
	}

	


	// The form always posts flag=false, and that value is non-empty. So every submit from this
	// page takes this branch, and only a request with no flag parameter, or an empty one, takes
	// the populate branch.
	if(flag != null && !flag.equals("") ){
			
		// The hidden moveLR field is always posted, even with an empty value, so here it is
		// whether a leftList option was selected that decides the move. The else-if runs only when
		// no left option was posted.
		if( request.getParameter("moveLR") != null && request.getParameter("leftList") != null){
			String wholeValue		= request.getParameter("leftList");
			StringTokenizer tok 	= new StringTokenizer(wholeValue,"\t");
			RouterBean  routerBean  = new RouterBean(Integer.parseInt(tok.nextToken()),tok.nextToken(),tok.nextToken());
			groupConfig.moveRouterLeftToRight(routerBean);
		}
		else if( request.getParameter("moveRL") != null && request.getParameter("rightList") != null){
			String wholeValue		= request.getParameter("rightList");
			StringTokenizer tok 	= new StringTokenizer(wholeValue,"\t");
			// This is the same parsing as above, but for the selected list. The bean is passed to
			// groupConfig to move it back to the available table.
			RouterBean  routerBean  = new RouterBean(Integer.parseInt(tok.nextToken()),tok.nextToken(),tok.nextToken());
			groupConfig.moveRouterRightToLeft(routerBean);		
		}

		// submitPage() in the page script sets clickSub to "true" just before the Update submit.
		// The move buttons leave it empty, so a move never saves the group.
		if(request.getParameter("clickSub") != null && request.getParameter("clickSub").equals("true") ){
			
			// Hashtable refuses null values, so this map cannot be built while groupID is still
			// null. The hidden field normally posts it back, for example as "0".
			Hashtable groupHash = new Hashtable();
			groupHash.put("task",task);
			groupHash.put("groupID",groupID);
			groupHash.put("groupName",groupName);
			groupHash.put("groupDesc",groupDesc);
			
			// The returned text is shown above the form when it is not empty, for example a result
			// message from the save.
			message = groupConfig.handleGroupUpdation(groupHash);
		}
	}
	else{
		// Turning an absent id into "0" lets parseInt succeed, and the "0" is echoed into the
		// hidden groupID field for later posts.
		if(groupID == null){
			groupID = "0"; 
		}
		// Fills groupConfig's left and right tables for this task and id. The returned Group, if
		// it is not null, supplies the name and description for modify and copy.
		groupB = groupConfig.populateLeftRight(task,Integer.parseInt(groupID));
		if(task != null && ( task.equalsIgnoreCase("modify") || task.equalsIgnoreCase("copy") ) && groupB != null){
			groupName 	 = groupB.getName();
			groupDesc = groupB.getDesc();
		}
			
	}

	// These are read after either branch, so the lists show any move or populate done during this
	// request.
	left = groupConfig.getLeft();
	right = groupConfig.getRight();	


/****************************** Print the result to the client *************************/	
        

      out.write("\n\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n<form name=\"groupConf\" action=\"groupConfiguration.jsp\" method=\"Post\">\n<input type=hidden name=\"moveLR\" value=\"\">\n<input type=hidden name=\"moveRL\" value=\"\">\n<input type=hidden name=\"clickSub\" value=\"\">\n<input type=hidden name=\"task\" value=\"");
      // Both hidden values are escaped before going into the attributes. The page posts them back
      // unchanged on every submit.
      out.print(escapeHtml(task));
      out.write("\">\n<input type=hidden name=\"flag\" value=\"false\">\n<input type=hidden name=\"groupID\" value=\"");
      out.print(escapeHtml(groupID));
      out.write("\">\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n\t<tr>\n\n\t<td align=\"left\" valign=\"top\">\n\n\n\t");
      
	// include the client header page pass on the help file to client header page where it will be then made
	// to point to this file link
      JspRuntimeLibrary.include(request, response,
          new StringBuffer().append("clientHeader.jsp")
          .append("clientHeader.jsp".indexOf('?') > 0 ? '&' : '?')
          .append(JspRuntimeLibrary.URLEncode("helpFile", request.getCharacterEncoding())).append("=")
          .append(JspRuntimeLibrary.URLEncode("/help/admin-operations/group-mgmt.html",
          request.getCharacterEncoding())).toString(), out, true);

      // The header include above adds a helpFile query parameter. A '?' is used because the
      // include path has no query string of its own.
      out.write("\n\n\n\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n\t\t<tr> \n\t\t<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n\t\t\t<tr> \n\t\t\t<td align=\"left\" valign=\"top\" >\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n\t\t\t\t<tr> \n\t\t\t\t<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n\t\t\t\t<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t<div id=\"devicegroupmenu\" style=\"display:block\"> \n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n\t\t\t<tr> \n\t\t\t<td class=\"menuCell\"> \n\t\t\t  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\t\t\t  <tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t      <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n");
      out.write("\t\t\t  <td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\n\t\t");

		// Each Group from doBean becomes one menu link to index.jsp, after the fixed "All Devices"
		// entry with grID -1.
		Vector list = doBean.getGroupNames();

		for(int r=0;r<list.size();r++){
			Group group = (Group)list.get(r);
			int     grIDTree   = group.getID();
			String  grDisp     = group.getName();

      out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\"> \n\t\t\t <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t   \t\t <td width=\"87%\"><a href=\"index.jsp?grID=");
      out.print(grIDTree);
      out.write("&grDisp=");
      // The name is URL-encoded as UTF-8 for the query string but HTML-escaped for the link text.
      // The numeric id needs neither.
      out.print(JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
      out.write("\" class=\"menuList\">");
      out.print(escapeHtml(grDisp));
      out.write("</a></td>\n\t\t\t   </tr>\n\t\t     ");

		}

      out.write("\n     \t\t   </table>\n\t\t\t</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div></td>\n\t\t  </tr>\n      \t  </table>\n\n\n\t\t  ");
      // The admin menu include is told which page is current through thisPage=groupManagement.
      JspRuntimeLibrary.include(request, response,
          new StringBuffer().append("adminTree.jsp").append("adminTree.jsp".indexOf('?') > 0 ? '&' : '?')
          .append(JspRuntimeLibrary.URLEncode("thisPage", request.getCharacterEncoding())).append("=")
          .append(JspRuntimeLibrary.URLEncode("groupManagement", request.getCharacterEncoding()))
          .toString(), out, true);
      out.write("\n\n\n</td>\n\n\n          <td colspan=\"2\" align=\"left\" valign=\"top\" height=\"1\"><table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n              <tr> \n                <td width=\"62%\" height=\"20\"><table style=\"margin-left:3px\"\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr> \n                      <td nowrap class=\"navigation\">Admin Operations</td>\n\t\t\t\t\t</tr>\n\t\t<!--\t<a href=\"group_mgmt.html\">Group Management</a> --&gt; Create Group  -->\n                  </table> </td>\n                <td width=\"38%\" align=\"right\" valign=\"middle\"><table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr> \n                      <td height=\"20\" align=\"right\" valign=\"middle\">\n\t\t\t<!--\n\t\t\t<a href=\"...\" class=\"normalLink\">Help/a> \n                        | <a href=\"...\" class=\"normalLink\">Logout</a>&nbsp;&nbsp;\n\t\t\t-->\n\t\t\t</td>\n                    </tr>\n                  </table></td>\n              </tr>\n            </table></td>\n        </tr>\n        <tr> \n          <td width=\"10\" height=\"469\" align=\"left\" valign=\"top\" nowrap>&nbsp;</td>\n");
      out.write("          <td align=\"left\" valign=\"top\" style=\"padding-bottom: 10px\" height=\"469\"><table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n              <tr>\n                <td valign=\"bottom\">");
      // The task is printed as it was received, so "modify" gives the heading "modify Group".
      out.print(escapeHtml(task));
      out.write(" Group</td>\n              </tr>\n            </table>\n\n\t");
      
		// A message only exists after a save. Move posts and first visits leave it empty, so no
		// message table is written for them.
		if(message != null && !message.equals("")){

      out.write("\t\t\n\t    <table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"themeBoldText\">\n              <tr>\n                <td valign=\"bottom\" align=center>");
      out.print(escapeHtml(message));
      out.write("</td>\n              </tr>\n            </table>\n     ");

		}
	 

      out.write("\n\n\n            <table border=\"0\" width=\"630\" cellpadding=\"0\" cellspacing=\"0\" class=\"greyBox\" style=\"margin-top:10px\">\n              <tr> \n                <td width=\"360\" colspan=\"2\" align=\"left\" valign=\"top\">\n\t\t <TABLE border=0 align=\"left\" cellPadding=0 cellSpacing=0 style=\"margin-top:10px; margin-bottom:10px\">\n                    <TBODY>\n                      <TR> \n\t\t\t");
// Only add and copy allow editing the name. Other tasks show the name as text and keep it in a
// hidden field, so a save still posts groupName.
if( task != null && ( task.equalsIgnoreCase("add") || task.equalsIgnoreCase("copy") ) ){

      out.write("\n\t\t\t\t<TD height=\"30\" width=\"35\" nowrap class=\"boldText\" style=\"PADDING-RIGHT: 10px\">&nbsp;</TD>\n\t                        <TD width=\"150\" nowrap class=\"boldText\" style=\"PADDING-RIGHT: 10px\">Group Name:</TD>\n\t                        <TD width=\"180\"><INPUT name=\"groupName\" value=\"");
      out.print(escapeHtml(groupName));
      out.write("\"></TD>\n\t\t\t     ");

}else{


      out.write("\n\t\t\t\t<TD height=\"35\" nowrap class=\"boldText\" style=\"PADDING-RIGHT: 10px\">&nbsp;</TD>\n\t                        <TD nowrap class=\"boldText\" style=\"PADDING-RIGHT: 10px\">Group Name:</TD>\n\t                        <TD nowrap class=\"boldText\" style=\"PADDING-RIGHT: 10px\">");
      out.print(escapeHtml(groupName));
      out.write("</TD>\n\t\t\t\t<input type=\"hidden\" name=\"groupName\" value=\"");
      out.print(escapeHtml(groupName));
      out.write("\">\n\t\t\t     ");
}
      out.write("\t\n                      </TR>\n                      <TR> \n\t\t\t<TD height=\"30\" nowrap class=\"boldText\" style=\"PADDING-RIGHT: 10px\">&nbsp;</TD>\n                        <TD nowrap class=\"boldText\" style=\"PADDING-RIGHT: 10px\">Group Description:</TD>\n                        <TD><INPUT maxLength=60 size=30 rows=2 name=\"groupDesc\" value=\"");
      // The description is always editable. The maxLength of 60 applies only in the browser, and
      // submitPage also limits it to 100 characters.
      out.print(escapeHtml(groupDesc));
      out.write("\" ></TD>\n                      </TR>\n                    </TBODY>\n                  </TABLE></td>\n              </tr>\n              <tr> \n                <td height=\"2\" colspan=\"2\" align=\"center\" valign=\"middle\"></td>\n              </tr>\n              <tr> \n                <td colspan=\"3\" align=\"left\" valign=\"top\">\n\t\t <table width=\"570\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" style=\"margin-top:10px\">\n                    <tr> \n                      <td width=\"200\" align=\"center\" valign=\"middle\" class=\"themeBoldText\"> \n                        Available Routers</td>\n                      <td width=\"61\">&nbsp;</td>\n                      <td width=\"310\" align=\"center\" valign=\"middle\" class=\"themeBoldText\">Selected Routers</td>\n                    </tr>\n                    <tr> \n                      <td align=\"center\" valign=\"top\">\n\t\t       <select name=\"leftList\" size=\"6\" class=\"deviceSelectionFieldLarge\" style=\"margin-left:25px\">\n\t\t\t");
      
		// These variables are shared by both list loops and are overwritten for each router.
		RouterBean  routerBean  = null;
		int	    rID			= 0;
		String 	routerDisp		= "";
		String	routerIP		= "";
		String	rValue		= "";
	
		// Hashtable enumeration order is not defined, so the options may appear in a different
		// order from one render to the next.
		for ( Enumeration enu =left.keys(); enu.hasMoreElements(); )
		{
			Integer 	routerID	= (Integer)enu.nextElement();
			routerBean	= (RouterBean)left.get(routerID);
			rID			= routerBean.getRouterID();
			routerIP   = routerBean.getRouterIP();
			routerDisp  = routerBean.getRouterDisp();
			// This value is the one that the tokenizer code above splits apart again when a move
			// is posted.
			rValue	  = rID+"\t"+routerIP+"\t"+routerDisp;

			
		
      out.write("\n\t\t\t\t<option value=\"");
      // The browser unescapes the attribute before posting, so the server receives the raw
      // tab-separated text.
      out.print(escapeHtml(rValue));
      out.write('"');
      out.write('>');
      out.print(escapeHtml(routerDisp));
      out.write('(');
      out.print(escapeHtml(routerIP));
      out.write(")</option>\n\t\t     ");

		}

      out.write("\n                        </select>\n\t\t\t</td>\n                      <td> <input name=\"addRout\" type=\"submit\" class=\"buttonStyle\" style=\"clear:right;margin:5px; width:50px\" value=\"&gt;&gt;\" onClick=\"return moveRouterLtoR()\"> \n                        <br> <input name=\"removeRout\" type=\"submit\" class=\"buttonStyle\" style=\"clear:right;margin:5px; width:50px\" value=\"&lt;&lt;\" onClick=\"return moveRouterRtoL()\"></td>\n                      <td align=\"center\" valign=\"top\">\n\t\t       <select name=\"rightList\" size=\"6\" class=\"deviceSelectionFieldLarge\"> <!-- style=\"margin-left:25px\"> -->\n\t\t\t");

		// The selected list is built the same way from the right table. Its options feed the
		// moveRL branch.
		for ( Enumeration enu =right.keys(); enu.hasMoreElements(); )
		{
			Integer 	routerID	= (Integer)enu.nextElement();
			routerBean	= (RouterBean)right.get(routerID);
			rID			= routerBean.getRouterID();
			routerIP   = routerBean.getRouterIP();
			routerDisp  = routerBean.getRouterDisp();
			rValue	  = rID+"\t"+routerIP+"\t"+routerDisp;
			
		
      out.write("\n\t\t\t\t<option value=\"");
      out.print(escapeHtml(rValue));
      out.write('"');
      out.write('>');
      out.print(escapeHtml(routerDisp));
      out.write('(');
      out.print(escapeHtml(routerIP));
      out.write(")</option>\n\t\t     ");

		}

      // Update runs submitPage() and is blocked on a failed check. Cancel sends the user to
      // groupList.jsp through MM_goToURL.
      out.write("\n                        </select></td>\n                    </tr>\n                    <tr>\n\n                      <td colspan=\"3\" height=\"114\" align=\"center\" valign=\"middle\" class=\"themeBoldText\"> \n<input name=\"Submit32222\" type=\"submit\" class=\"buttonStyle\" style=\"margin-left:25px\" value=\"Update\" onClick=\"return submitPage()\">\n                        <input name=\"Submit32222\" type=\"submit\" class=\"buttonStyle\" onClick=\"MM_goToURL('parent','groupList.jsp');return document.MM_returnValue\"  style=\"margin-left:25px\" value=\"Cancel\">\n                      </td>\n                    </tr>\n                  </table></td>\n              </tr>\n            </table>\n          </td>\n        </tr>\n      </table>\n      <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n        <tr>\n          <td>Copyright &copy; 2004 AdventNet Inc.</td>\n        </tr>\n      </table></td>\n  </tr>\n</table>\n</form>\n</body>\n</html>\n\n");
}else{
      // The timer delay is "0", so the browser loads index.jsp as soon as this page has loaded.
      out.write("\n\n<html>\n<head>\n<script LANGUAGE=\"JavaScript\">\n\nredirTime = \"0\";\nredirURL = \"index.jsp\";\n\nfunction redirTimer()\n{\n    self.setTimeout(\"self.location.href = redirURL;\",redirTime);\n}\n</script>\n</head>\n\n<body onLoad=\"redirTimer()\">\n    <table width=\"100%\" align=\"center\">\n\t    <tr><td>&nbsp;</td></tr>\n    </table>\n\n\n</body>\n</html>\n\t\n");
 } 
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException means the page stopped on purpose and is left alone. For any other error
      // the buffered output is discarded before the error is handled, so a partly written page is
      // not sent.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs whether or not an exception was thrown, so the page context is always returned
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

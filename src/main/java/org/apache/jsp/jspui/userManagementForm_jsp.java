/*
 * Serves the add-user page. Callers in the "userManagement" role submit fields that are read here.
 * A group picked in either list moves between the available and selected tables kept in the
 * session group bean. On an add request the chosen access level is checked against the ones the
 * caller may grant, and a table of user details goes to the session user-management object. The
 * page then echoes the submitted values back into the form, builds the device group menu from the
 * data bean, and lists both group tables. Each step posts the whole form back to this page, so
 * state between steps lives only in request parameters and the three session beans. Callers
 * without the role get a page that moves to index.jsp.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.profile.Group;
import com.adventnet.netflow.profile.UserGroupBean;
import com.adventnet.netflow.profile.UserManagement;
import com.adventnet.netflow.utils.NetFlowClientException;
import com.adventnet.netflow.utils.NetFlowDOBean;

import java.io.IOException;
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

public final class userManagementForm_jsp extends HttpJspBase implements JspSourceDependent {


    /**
     * Static list that getDependants hands to the runtime; nothing in this class assigns it, so it
     * stays null.
     */
    private static Vector _jspx_dependants;

    public List getDependants() {
        return _jspx_dependants;
    }

    // Escapes text so it can be written safely into HTML content and attribute values
    private static String escapeHtml(String text) {
        // A null input comes back as null, and JspWriter.print writes a null String as the text
        // "null".
        if (text == null) {
            return null;
        }
        // The capacity is only a starting size; entities make the output longer, e.g. "a<b" (3
        // chars) becomes "a&lt;b" (6 chars).
        StringBuffer escaped = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '&':
                    escaped.append("&amp;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                // The single quote becomes a numeric reference so that a value stays inside its
                // attribute whichever quote character delimits it.
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * Case-insensitive membership test used to check the posted access level. "operator" matches
     * "Operator", and a null value is never listed. values must be non-null, but a null element
     * simply fails equalsIgnoreCase.
     */
    private static boolean isListed(String value, String[] values) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < values.length; i++) {
            if (value.equalsIgnoreCase(values[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on every request in a fixed order. It sets up the page context and the session beans,
     * checks the role, and applies any group move or add. Only after that does it write the page,
     * so the message and list contents reflect the current request.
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
            // The session is requested (true), and output is buffered in 8192 chars with
            // autoflush. The forward on Cancel only works while that buffer has not yet been
            // flushed to the client.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // A second reference to the writer is kept so the catch block can reach the page's own
            // writer even if out has been reassigned.
            _jspx_out = out;

	out.write("\n\n\n\n\n\n\n\n");
 // createbean
	UserGroupBean userGroupBean = null;
	// Locking the session makes the look-up and the store one step. Two concurrent requests in the
	// same session then share one bean instead of each storing its own.
	synchronized (session) {
		userGroupBean = (UserGroupBean) _jspx_page_context.getAttribute("userGroupBean", PageContext.SESSION_SCOPE);
		if (userGroupBean == null){
			userGroupBean = new UserGroupBean();
			_jspx_page_context.setAttribute("userGroupBean", userGroupBean, PageContext.SESSION_SCOPE);
		}
	}
	out.write('\n');
 //createbean
	NetFlowDOBean doBean = null;
	// Same lock-then-create pattern as above; this bean supplies the device groups for the left
	// menu.
	synchronized (session) {
		doBean = (NetFlowDOBean) _jspx_page_context.getAttribute("doBean", PageContext.SESSION_SCOPE);
		if (doBean == null){
			doBean = new NetFlowDOBean();
			_jspx_page_context.setAttribute("doBean", doBean, PageContext.SESSION_SCOPE);
		}
	}
	out.write('\n');
	out.write('\n');
	out.write('\n');
 // createbean
	UserManagement userMgmt = null;
	// Same pattern again; this session object performs the actual user add.
	synchronized (session) {
		userMgmt = (UserManagement) _jspx_page_context.getAttribute("userMgmt", PageContext.SESSION_SCOPE);
		if (userMgmt == null){
			userMgmt = new UserManagement();
			_jspx_page_context.setAttribute("userMgmt", userMgmt, PageContext.SESSION_SCOPE);
		}
	}
	out.write("\n\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n");
     // Everything up to the matching else needs the "userManagement" role; any other caller only
     // gets the redirect page written in the else branch.
     if(request.isUserInRole("userManagement"))
     {
	// The page script guards the only path that adds a user. checkValues requires a name and a
	// password of at least 6 characters. Both password fields must match, and none of ' \ ; " ?
	// may appear. Only then does it set the hidden addField to "true" and submit, which is the
	// flag tested further down.
	out.write("\n<html>\n<head>\n<title>ManageEngine NetFlow Analyzer 4</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n<LINK REL=\"SHORTCUT ICON\" HREF=\"../images/favicon.ico\">\n<link href=\"../css/cherry_syslog_styles.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/comon.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<script language=\"javascript\" src=\"../script/Popup.js\"></script>\n<script language=\"JavaScript\" type=\"text/JavaScript\" >\n\nfunction checkValues()\n{\n\ty = document.user_mgmt\n\n\tn = y.userName.value\n\tpswd1 = y.pwd1.value\t\n\tpswd2 = y.passWord.value\n\t\n\tif (n == \"\") \n \t{\n \t\talert(\"Please enter the User Name\")\n\t\treturn false\n\t}\n\telse if (pswd1 == \"\")\n\t{\n\t\talert(\"Please enter the Password\")\n\t\treturn false\n\t}\n\telse if (pswd1.length < 6)\n\t{\n\t\talert(\"Password should be minimum of 6 characters\")\n\t\treturn false\n\t}\n\telse if (pswd2 == \"\")\n\t{\n\t\talert(\"Please confirm Password\")\n\t\treturn false\n\t}\n\telse if (pswd1 != pswd2)\n\t{\n\t\talert(\"Please enter a valid Password\")\n");
	out.write("\t\ty.pwd1.value=\"\"\n\t\ty.passWord.value=\"\"\n\t\treturn false\n\t}\n\t// x.pwd1.disabled=false\n\t// x.passWord.disabled=false\n\n\tvar iChars = \"\\'\\\\;\\\"?\";\n\tfor (var i = 0; i < document.user_mgmt.userName.value.length; i++)\n\t{\n\t\tif (iChars.indexOf(document.user_mgmt.userName.value.charAt(i)) != -1)\n\t\t{\n\t\talert (\"UserName has special characters. \\nThese[\\' \\\\ ; \\\" ?] are not allowed.\\n Please remove them and try again.\");\n\t\ty.pwd1.value=\"\"\n        y.passWord.value=\"\"\n\t\treturn false;\n\t\t}\n\t}\n\n\tfor (var i = 0; i < document.user_mgmt.pwd1.value.length; i++)\n\t{\n\t\tif (iChars.indexOf(document.user_mgmt.pwd1.value.charAt(i)) != -1)\n\t\t{\n\t\talert (\"Password has special characters. \\nThese[\\' \\\\ ; \\\" ?] are not allowed.\\n Please remove them and try again.\");\n\t\ty.pwd1.value=\"\"\n        y.passWord.value=\"\"\n\t\treturn false;\n\t\t}\n\t}\n\t\n\tdocument.user_mgmt.addField.value = \"true\";\n\tdocument.user_mgmt.submit();\n\t// return true\n}\n\nfunction check()\n{\n\tx = document.user_mgmt\n\t\n\tif (x.checkbox.checked == true)\n\t{\n\t\tx.pwd1.value=x.userName.value\n\t\tx.passWord.value=x.userName.value\n");
	// moveGroupLtoR and moveGroupRtoL set their hidden flag and allow the submit only when an
	// option in their list is selected; otherwise they alert and cancel.
	out.write("\t\tx.pwd1.disabled=true\n\t\tx.passWord.disabled=true\n\t\tx.pwd1.className=\"txtboxDisabled\"\n\t\tx.passWord.className=\"txtboxDisabled\"                \n\t}\n\t\t\n\tif (x.checkbox.checked == false)\n\t{\t\n\t\tx.pwd1.value=\"\"\n\t\tx.passWord.value=\"\"\n\t\tx.pwd1.disabled=false\n\t\tx.passWord.disabled=false\n\t\tx.pwd1.className=\"txtbox\"\n        x.passWord.className=\"txtbox\"\n\t}\n}\n\nfunction logoff()\n{\n\twindow.open(\"logoff.jsp\", \"_top\");\n}\n\nfunction moveGroupLtoR()\n{\n\tvar addStr = \"document.user_mgmt.leftList\";\n\tfor(var i =0; i<eval(addStr).length;i++)\n\t{\n\t\tif(eval(addStr).options[i].selected==true)\n\t\t{\n\t\t\tdocument.user_mgmt.moveLR.value=\"true\";\n\t\t\treturn true;\n\t\t}\n\t}\n\talert(\"No Group is selected to add\");\n\treturn false;\n}\n\n\nfunction moveGroupRtoL()\n{\n\tvar addStr = \"document.user_mgmt.rightList\";\n\tfor(var i =0; i<eval(addStr).length;i++)\n\t{\n\t\tif(eval(addStr).options[i].selected==true)\n\t\t{\n\t\t\tdocument.user_mgmt.moveRL.value=\"true\";\n\t\t\treturn true;\n\t\t}\n\t}\n\talert(\"No Group is selected to remove\");\n\treturn false;\n}\n\nfunction MM_goToURL()\n{ \n\tvar i, args=MM_goToURL.arguments; document.MM_returnValue = false;\n");
	out.write("\tfor (i=0; i<(args.length-1); i+=2) eval(args[i]+\".location='\"+args[i+1]+\"'\");\n}\n\nfunction submitForm()\n{\n\tdocument.user_mgmt.submit();\n}\n</script>\n<!-- <link href=\"../css/cherry_syslog_styles.css\" rel=\"stylesheet\" type=\"text/css\"> -->\n</head>\n");

	// Each field defaults to an empty string so it can be echoed into the form without null
	// checks. priv starts as "Operator" until the select posts a value.
	String userName = "", pwd1  = "", passWord  = "", checkbox  = "",priv = "Operator", message = "";
	if(request.getParameter("userName")!=null) userName = request.getParameter("userName");
	if(request.getParameter("pwd1")!=null) pwd1 = request.getParameter("pwd1");
	if(request.getParameter("passWord")!=null) passWord = request.getParameter("passWord");
	if(request.getParameter("checkbox")!=null) checkbox = request.getParameter("checkbox");
	if(request.getParameter("priv")!=null) priv = request.getParameter("priv");

	String addField = "";
	if(request.getParameter("addField")!=null) addField = request.getParameter("addField");
	// The form built below has no field named "first", so its self-posts never re-fill the lists.
	// Group moves made in earlier steps therefore persist in the session bean.
	if(request.getParameter("first")!=null) //i.e., have to show the available user groups
	{
		userGroupBean.populateLeftRight("add",null);
	}

	
	// An image input named Cancel posts its click coordinates as Cancel.x and Cancel.y, so the
	// presence of Cancel.x marks that button.
	if(request.getParameter("Cancel.x")!=null)
	{
		out.write('\n');
		out.write('\t');
		out.write('\t');
	// "usermgmt.jsp" contains no '?', so indexOf gives -1 and '?' is appended. The result is
	// usermgmt.jsp?messages= followed by the encoded text.
	_jspx_page_context.forward("usermgmt.jsp"+ (( ("usermgmt.jsp").indexOf('?')>0 )? '&': '?') + JspRuntimeLibrary.URLEncode("messages", request.getCharacterEncoding())+"="+JspRuntimeLibrary.URLEncode("User deleted", request.getCharacterEncoding()) );
 // Returning stops any further writing after the forward; the finally block still releases the
 // page context.
 return; 
	}
	// leftList is posted only when the lists were rendered and one of their options is selected.
	// The empty hidden moveLR field is posted on every submit.
	if(request.getParameter("moveLR")!=null &&  request.getParameter("leftList")!=null)
	{
		String wholeValue = request.getParameter("leftList");
		// The option value has the form id TAB name, as built in the list loop. "12\tLAN" gives id
		// 12 and name "LAN". A value with no tab makes the second nextToken throw, and the outer
		// catch handles that.
		StringTokenizer tok = new StringTokenizer(wholeValue, "\t");
		Group groupB = new Group(Integer.parseInt(tok.nextToken()), tok.nextToken());
		userGroupBean.moveGroupLeftToRight(groupB);
	}
	else if(request.getParameter("moveRL")!=null &&  request.getParameter("rightList")!=null)
	{
		// Mirror of the branch above, taking the group from the selected list back to the
		// available one.
		String wholeValue = request.getParameter("rightList");
		StringTokenizer tok = new StringTokenizer(wholeValue, "\t");
		Group groupB = new Group(Integer.parseInt(tok.nextToken()), tok.nextToken());
		userGroupBean.moveGroupRightToLeft(groupB);
	}
	// Access levels this caller may grant: only Guest, or all three when the caller has the
	// Administrator role. The same array both validates the posted level and builds the options.
	String[] privs = {"Guest"};
	if(request.isUserInRole("Administrator")) {privs = new String[]{"Administrator","Operator","Guest"};}

	// A posted level outside privs is refused even if it never appeared in the select. For
	// example, a non-Administrator caller posting priv=Administrator only gets the message, and
	// nothing is passed on.
	if(addField!=null && addField.equalsIgnoreCase("true") && !isListed(priv, privs))
	{
		message = "Please select a valid Access Level";
	}
	else if(addField!=null && addField.equalsIgnoreCase("true"))
	{
		// The selected-groups table from the session bean goes along as groupList. The retyped
		// passWord field is the password value passed in the user table.
		Hashtable right = userGroupBean.getRight();
		Hashtable user = new Hashtable();
		user.put("userName",userName);
		user.put("passWord",passWord);
		user.put("group", priv);
		user.put("addField",addField);
		user.put("groupList",right);
		// On success the fixed message is shown. A NetFlowClientException instead shows its own
		// message and also goes to standard output.
		try{
			userMgmt.handleUserUpdate(user);
			message = "User added successfully";
		}
		catch(NetFlowClientException nfe)
		{
			message = nfe.getMessage();
			System.out.println("NetFlowClientException caught in Add User Details and message is "+nfe.getMessage());
		}
	}

	// grDisp and grIDTree are overwritten for each row of the device group menu.
	String grDisp = "";
	int grIDInt = -1;
	int grIDTree = -1;


	if((request.getParameter("grID")!=null && !request.getParameter("grID").equals("")  ))
	{	grIDInt = Integer.parseInt(request.getParameter("grID"));
	}

	// The form has no method attribute, so it submits as GET back to this page. The hidden flags
	// are rendered empty on every response, so an addField of "true" counts for one submission
	// only.
	out.write("\n\n</head>\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\n<form name=\"user_mgmt\" action=\"userManagementForm.jsp\">\n<input type=hidden name=\"moveLR\" value=\"\">\n<input type=hidden name=\"moveRL\" value=\"\">\n<input type=hidden name=\"addField\" value=\"\">\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"baseTable\">\n\t<tr>\n\t<td align=\"left\" valign=\"top\">\n\n\t\n\t\t\t");
	// The header include gets the help page path as its helpFile parameter; true flushes this
	// page's output first.
	JspRuntimeLibrary.include(request, response, "clientHeader.jsp"+ (( ("clientHeader.jsp").indexOf('?')>0 )? '&': '?') + JspRuntimeLibrary.URLEncode("helpFile", request.getCharacterEncoding())+"="+JspRuntimeLibrary.URLEncode("/help/admin-operations/user-mgmt.html", request.getCharacterEncoding()), out, true);
	out.write("\n\n\n\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"mainBaseCell\" height=\"465\">\n\t\t<tr> \n\t\t<td width=\"211\" rowspan=\"2\" align=\"center\" valign=\"top\" class=\"leftMainCell\" height=\"45\">\n\t\t\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTopMargin\">\n\t\t\t<tr> \n\t\t\t<td align=\"left\" valign=\"top\" >\n\t\t\t\t<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuTitleCell\">\n\t\t\t\t<tr> \n\t\t\t\t<td width=\"152\" class=\"menuTitle\"><img src=\"../images/devicelist_icon.gif\" width=\"21\" height=\"18\" hspace=\"4\" align=\"absmiddle\">Device Group</td>\n\t\t\t\t<td width=\"30\" align=\"center\" valign=\"middle\" class=\"menuTitle\">&nbsp;</td>\n\t\t\t\t</tr>\n\t\t\t\t</table>\n\t\t\t\t\n\t\t\t<div id=\"devicegroupmenu\" style=\"display:block\"> \n\t\t\t<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" >\n\t\t\t<tr> \n\t\t\t<td class=\"menuCell\"> \n\t\t\t  <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"menuList\">\n\t\t\t  <tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\">\n\t\t      <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n");
	out.write("\t\t\t  <td><a href=\"index.jsp?grID=-1&grDisp=All Devices\" class=\"menuList\">All Devices</a></td>\n\t\t\t</tr>\n\n\t\t");
	// Each Group yields one menu row. Its name is URL-encoded for the link and HTML-escaped for
	// the text, so "A&B" appears as grDisp=A%26B in the link and A&amp;B on screen.
	Vector list =  doBean.getGroupNames();
	for(int r = 0; r<list.size();r++){
	Group group = (Group) list.get(r);
	grIDTree = group.getID();
	grDisp = group.getName();
	out.write("\n\t\t\t<tr onMouseOver=\"this.className='menuHover'\" onMouseOut=\"this.className=''\"> \n\t\t\t <td width=\"20\" height=\"20\" align=\"center\" valign=\"middle\"><img src=\"../images/device_icon.gif\" width=\"12\" height=\"8\"></td>\n\t   \t\t <td width=\"87%\"><a href=\"index.jsp?grID=");
	out.print(grIDTree);
	out.write("&grDisp=");
	out.print(JspRuntimeLibrary.URLEncode(grDisp, "UTF-8"));
	out.write("\" class=\"menuList\">");
	out.print(escapeHtml(grDisp));
	out.write("</a></td>\n\t\t\t   </tr>\n\t\t     ");
 }out.write("\n     \t\t   </table>\n\t\t\t</td>\n\t\t\t</tr>\n\t\t\t</table>\n\t\t\t</div></td>\n\t\t  </tr>\n      \t  </table>\n\n\n\n\t\t  ");
	// The admin tree include receives thisPage=userManagement.
	JspRuntimeLibrary.include(request, response, "adminTree.jsp"+ (( ("adminTree.jsp").indexOf('?')>0 )? '&': '?') + JspRuntimeLibrary.URLEncode("thisPage", request.getCharacterEncoding())+"="+JspRuntimeLibrary.URLEncode("userManagement", request.getCharacterEncoding()), out, true);
	out.write("\n\n\n\t\n</td>\n\n<!--navigation strip starts here--->\n<td colspan=\"2\" align=\"left\" valign=\"top\" height=\"1\">\n<table cellpadding=\"0\" cellspacing=\"0\" class=\"naviBar\">\n<tbody><tr>\n<td width=\"62%\" height=\"20\">\n<table style=\"margin-left: 3px;\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n<tbody><tr>\n<td nowrap=\"nowrap\" class=\"navigation\">Admin Operations</td>\n</tr>\n</tbody></table>\n</td>\n<td width=\"38%\" align=\"right\" valign=\"middle\"></td>\n</tr>\n</tbody></table>\n</td>\n\n</tr>\n<!--navigation strip ends here--->\n\n\n<!--left margin td starts here-->\n\n<tr>\n<td width=\"10\" align=\"left\" valign=\"top\" height=\"469\"> </td>\n<!--left margin td ends here-->\n\n\n<!-- code for user management cut and pasted here -->\n\n\n\n<td valign=\"top\"> \n\n  <table width=\"100%\" border=\"0\" align=\"center\" cellpadding=\"0\" cellspacing=\"0\">\n    <tr>\n      <td>\n\t\t\n\t  <table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"pageHeader\">\n\t  <tr>\n\t  <td valign=\"bottom\">Add User</td>\n\t  </tr>\n\t  </table>\n\n\t  \n\t");
// A message exists only after a refused level, a finished add or an add error; a plain page load
// shows no message row.
if(message!=null && !message.equals("")){
	out.write("\t\t\n\t    <table width=\"99%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"themeBoldText\">\n              <tr>\n                <td valign=\"bottom\" align=center>");
	out.print(escapeHtml(message));
	out.write("</td>\n              </tr>\n            </table>\n     ");
}
	out.write("\n\n        <table width=\"700\" border=\"0\" cellspacing=\"1\" cellpadding=\"0\" class=\"greyBox\" style=\"margin-top:10px\">\n          <tbody>\n            <tr> \n              <td valign=\"top\"> <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"4\">\n                  <tbody>\n                    <tr> \n                      <td align=\"right\" nowrap=\"nowrap\" class=\"greyBG\"> </td>\n                      <td class=\"greybg\"> </td>\n                      <td width=\"47%\" class=\"greybg\">&nbsp;</td>\n                    </tr>\n                    <tr> \n                      <td align=\"right\" nowrap=\"nowrap\" class=\"greyBG\">User Name \n                        : </td>\n                      <td class=\"greybg\"> <input name=\"userName\" type=\"text\" size=\"35\" class=\"txtbox\" value=\"");
	// Submitted values are written back so a refused or failed add keeps the input. Escaping stops
	// a quote from closing the attribute, e.g. a"b becomes a&quot;b.
	out.print(escapeHtml(userName));
	out.write("\"> \n                        <span class=\"mandatoryRed\">*</span></td>\n                      <td class=\"fgTableBorder\">This field is mandatory.</td>\n                    </tr>\n                    <tr> \n                      <td align=\"right\" nowrap=\"nowrap\" class=\"greyBG\">Password \n                        :</td>\n                      <td class=\"greybg\"> <input name=\"pwd1\" type=\"password\" class=\"txtbox\" size=\"35\" value=\"");
	out.print(escapeHtml(pwd1));
	out.write("\"></td>\n                      <td class=\"fgTableBorder\">Use more than 6 characters, with \n                        mixed combination to ensure more security.</td>\n                    </tr>\n                    <tr> \n                      <td align=\"right\" nowrap=\"nowrap\" class=\"greyBG\">Retype \n                        Password :</td>\n                      <td class=\"greybg\"> <input name=\"passWord\" type=\"password\" class=\"txtbox\" size=\"35\" value=\"");
	out.print(escapeHtml(passWord));
	out.write("\"></td>\n                      <td class=\"fgTableBorderLast\">Retype the above password \n                        entry for confirmation</td>\n                    </tr>\n\t\t");



	out.write("\n                    <tr> \n                      <td align=\"right\" nowrap=\"nowrap\" class=\"greyBG\">Access Level : \n                      </td>\n                      <td class=\"greybg\"> <select name=\"priv\" size=\"1\" class=\"selectstyle\" onChange=\"submitForm()\">\n\t\t\t");
	// The current level is marked selected by a case-insensitive match, so "guest" selects Guest.
	// Choosing another level submits the form at once so the group lists can be shown or hidden.
	for(int k = 0; k<privs.length;k++)
	{
	out.write("\n\t                          <option ");
if(priv!=null && priv.equalsIgnoreCase(privs[k])) {
	out.write(" selected ");
 } 
	out.write(" value=\"");
	out.print(privs[k]);
	out.write('"');
	out.write('>');
	out.print(privs[k]);
	out.write("</option>\n\t\t\t     ");
 } out.write("\n                        </select> </td>\n                      <td class=\"fgTableBorderLast\">&nbsp;</td>\n                    </tr>\n                    <tr> \n\n\n\n\t<tr><td colspan=\"3\" align=\"center\" valign=\"top\">\n\t<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n\n\t");
// The group lists appear for every level except Administrator. The add branch above passes the
// selected table whatever the level.
if(priv!=null && !priv.equalsIgnoreCase("Administrator")) {
	out.write("\n                    <tr> \n                      <td width=\"260\" align=\"center\" valign=\"middle\" class=\"themeBoldText\"> \n                        Available Groups</td>\n                      <td width=\"70\" align=\"center\">&nbsp;</td>\n                      <td width=\"260\" align=\"center\" valign=\"middle\" class=\"themeBoldText\">Selected Groups</td>\n                    </tr>\n                    <tr> \n                      <td align=\"center\" valign=\"top\">\n\t\t");
 Hashtable left = userGroupBean.getLeft();
	    Hashtable right = userGroupBean.getRight();
	out.write("\t\t\n\t       <select name=\"leftList\" size=\"5\" class=\"selectstyle\" style=\"margin-left:25px\">\n\t\t");
	// For each item of the enumeration
	for (Enumeration enu = left.keys(); enu.hasMoreElements();) 
	{
		// Keys are Integer group ids mapping to Group objects. Options come out in the Hashtable's
		// enumeration order, not sorted. Escaping the value does not change what is posted,
		// because the browser decodes entities before submitting.
		Integer gr = (Integer)enu.nextElement();
		Group group = (Group) left.get(gr);
		int gID = gr.intValue();
		String gName = group.getName();
		
		String gValue = gID+"\t"+gName;
		out.write("\t\n\t\t\t\t<option value=\"");
		out.print(escapeHtml(gValue));
		out.write('"');
		out.write('>');
		out.print(escapeHtml(gName));
		out.write("</option>\n\t     ");
	}
	out.write("\n                        </select>\n\t\t\t</td>\n                      <td> <input name=\"addGroup\" type=\"submit\" class=\"buttonStyle\" style=\"clear:right;margin:5px; width:50px\" value=\"&gt;&gt;\" onClick=\"return moveGroupLtoR()\"> \n                        <br> <input name=\"removeGroup\" type=\"submit\" class=\"buttonStyle\" style=\"clear:right;margin:5px; width:50px\" value=\"&lt;&lt;\" onClick=\"return moveGroupRtoL()\"></td>\n                      <td align=\"center\" valign=\"top\">\n\t       <select name=\"rightList\" size=\"5\" class=\"selectstyle\" style=\"margin-left:25px\">\n\t\t");
	// For each item of the enumeration
	for (Enumeration enu1 = right.keys(); enu1.hasMoreElements();) 
	{
		// Same layout as the available list, so the id TAB name value parses the same way when
		// moved back.
		Integer gr = (Integer)enu1.nextElement();
		Group group = (Group) right.get(gr);
		int gID = gr.intValue();
		String gName = group.getName();
		
		String gValue = gID+"\t"+gName;
		out.write("\t\n\t\t\t\t<option value=\"");
		out.print(escapeHtml(gValue));
		out.write('"');
		out.write('>');
		out.print(escapeHtml(gName));
		out.write("</option>\n\t     ");
	}
	out.write("\n                        </select></td>\n                    </tr>\n\t\t\t\t\t\t\n\t     ");
}
	// "Add User" is a plain button, so the form is sent only through checkValues. The Cancel
	// submit sets the parent location to usermgmt.jsp and returns document.MM_returnValue, which
	// MM_goToURL set to false, so the form submit is cancelled.
	out.write("\n\t\t\t\n\t\t\t<tr>\n\t\t\t<td align=\"center\" valign=\"bottom\" colspan=\"3\" height=\"45px\"> \n<input name=\"Submit3\" type=\"button\" class=\"buttonStyle\" onClick=\"return checkValues()\" value=\"Add User\">\n        <input name=\"Submit223\" type=\"submit\" class=\"buttonStyle\" onClick=\"MM_goToURL('parent','usermgmt.jsp');return document.MM_returnValue\" value=\"Cancel\">\n\t\t\t</td></tr>\n\t</table></td></tr>\n\n\n\n                   <tr> \n                      <td align=\"right\" nowrap=\"nowrap\" class=\"greyBG\">&nbsp;</td>\n                      <td class=\"greybg\">&nbsp;</td>\n                      <td class=\"greybg\">&nbsp;</td>\n                    </tr>\n                  </tbody>\n                </table></td>\n            </tr>\n          </tbody>\n        </table>\n\t\t\n\t\t\n\t\t</td>\n    </tr>\n  </table>\n</td>\n\n\n\n\n\n<!-- code for user management cut and pasted here -->\n\n</td>\n</tr>  \t\n</table>  \n\n\n<!--/td>\n</tr>\n</table>  \n\n</td>\n</tr>\n</table>\n\n-->\n\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"footerStrip\">\n<tr>\n<td align=\"right\">Copyright &copy; 2004 AdventNet Inc.</td>\n");
	out.write("</tr>\n</table></td>\n\n</tr>\n</table>\n</form>\n</body>\n</html>\n\n");

	}
	else
	{

	// Without the role, a zero-delay timer sends the browser to index.jsp.
	out.write("\n\n<html>\n<head>\n<script LANGUAGE=\"JavaScript\">\n\nredirTime = \"0\";\nredirURL = \"index.jsp\";\n\nfunction redirTimer()\n{\n\tself.setTimeout(\"self.location.href = redirURL;\",redirTime);\n}\n</script>\n</head>\n\n<body onLoad=\"redirTimer()\">\n\t<table width=\"100%\" align=\"center\">\n\t\t<tr><td>&nbsp;</td></tr>\n\t</table>\n\n</body>\n</html>\n\n");

	}

	out.write('\n');
        } catch (Throwable t) {
            // SkipPageException means the page stopped on purpose and is ignored. Any other error
            // discards the buffered output and is passed to handlePageException.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // The page context is released on every exit, including the return after the Cancel
            // forward.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}

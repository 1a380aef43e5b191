<%-- Popup of applicationList.jsp: adds (task=Add) or modifies (task=Modify) a port mapping. --%>
<%@ page contentType="text/html" import="java.util.Hashtable" %>
<jsp:useBean id="appliList" class="com.adventnet.netflow.admin.ApplicationList" scope="session"/>
<%!
static String esc(String s)
{
	return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
}
%>
<%
if(!request.isUserInRole("applicationMapping")) { return; }
String task = request.getParameter("task");
if(task == null || !task.equals("Modify")) task = "Add";
String portNo = request.getParameter("portNo");
String protID = request.getParameter("protID");
String appName = request.getParameter("appName");
String message = null;
if("true".equals(request.getParameter("save")))
{
	Hashtable app = new Hashtable();
	app.put("task", task);
	app.put("portNo", portNo == null ? "" : portNo);
	app.put("protID", protID == null ? "" : protID);
	app.put("appName", appName == null ? "" : appName);
	message = appliList.updateApplication(app);
}
%>
<html>
<head><title><%= task %> Application</title></head>
<body<% if(message != null) { %> onLoad="if(window.opener) window.opener.document.appList.submit()"<% } %>>
<% if(message != null) { %><p><b><%= esc(message) %></b></p><% } %>
<form name="appConfig" action="appConfig.jsp" method="post">
<input type="hidden" name="task" value="<%= task %>">
<input type="hidden" name="save" value="true">
<table>
<tr><td>Port</td><td><% if(task.equals("Modify")) { %><%= esc(portNo) %><input type="hidden" name="portNo" value="<%= esc(portNo) %>"><% } else { %><input type="text" name="portNo" value="<%= esc(portNo) %>"><% } %></td></tr>
<tr><td>Protocol</td><td><% if(task.equals("Modify")) { %><%= esc(request.getParameter("protName")) %><input type="hidden" name="protID" value="<%= esc(protID) %>"><% } else { %>
<select name="protID"><option value="6">TCP</option><option value="17"<%= "17".equals(protID) ? " selected" : "" %>>UDP</option></select><% } %></td></tr>
<tr><td>Application</td><td><input type="text" name="appName" value="<%= esc(appName) %>"></td></tr>
</table>
<input type="submit" value="Save"> <input type="button" value="Close" onClick="window.close()">
</form>
</body>
</html>

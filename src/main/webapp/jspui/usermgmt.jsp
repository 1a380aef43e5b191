<%-- User list: links to add, edit and delete users; the user forms forward here. --%>
<%@ page contentType="text/html" import="java.util.*,com.adventnet.netflow.profile.User,com.adventnet.netflow.utils.NetFlowClientException" %>
<jsp:useBean id="userMgmt" class="com.adventnet.netflow.profile.UserManagement" scope="session"/>
<%!
static String esc(String s)
{
	return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
}
%>
<% if(!request.isUserInRole("userManagement")) { response.sendRedirect("index.jsp"); return; }
String message = "";
if(request.getParameter("delete") != null)
{
	Hashtable user = new Hashtable();
	user.put("userName", request.getParameter("delete"));
	user.put("deleteField", "true");
	try
	{
		userMgmt.handleUserUpdate(user);
		message = "User deleted";
	}
	catch(NetFlowClientException e)
	{
		message = e.getMessage();
	}
}
%>
<html>
<head><title>User Management</title></head>
<body>
<jsp:include page="clientHeader.jsp"><jsp:param name="helpFile" value="/help/admin-operations/user-mgmt.html"/></jsp:include>
<jsp:include page="adminTree.jsp"><jsp:param name="thisPage" value="userManagement"/></jsp:include>
<h3>User Management</h3>
<p><b><%= esc(message) %></b></p>
<form name="userList" action="usermgmt.jsp" method="post">
<table border="1" cellpadding="3" cellspacing="0">
<tr><th>User Name</th><th>Access Level</th><th></th></tr>
<% ArrayList users = userMgmt.getUsersList(-1);
for(int i = 0; i < users.size(); i++) { User u = (User) users.get(i); %>
<tr><td><%= esc(u.getName()) %></td><td><%= esc(u.getDesc()) %></td>
<td><a href="edituserdetails.jsp?first=true&task=edit&userID=<%= u.getID() %>">Edit</a>
<% if(!u.getName().equalsIgnoreCase("admin")) { %> | <button type="submit" name="delete" value="<%= esc(u.getName()) %>" onClick="return confirm('Delete this user?')">Delete</button><% } %></td></tr>
<% } %>
</table>
</form>
<p><a href="userManagementForm.jsp?first=true">Add User</a></p>
</body>
</html>

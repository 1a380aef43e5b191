<%-- Admin menu included by every page: the admin pages the user's roles allow; thisPage is the current one. --%>
<%
String thisPage = request.getParameter("thisPage");
String[][] links = {
	{"runtimeAdmin", "runTime.jsp", "Run-time Settings"},
	{"licenseManage", "licenseManage.jsp", "License Management"},
	{"licenseManage", "Upgrade.jsp", "Apply License"},
	{"applicationMapping", "applicationList.jsp", "Application Mapping"},
	{"groupManagement", "groupList.jsp", "Group Management"},
	{"userManagement", "usermgmt.jsp", "User Management"}};
%>
<table width="100%" border="0" cellpadding="2" cellspacing="0" class="leftMainCell">
<tr><td class="themeTitleCell">Admin Operations</td></tr>
<% for(int i = 0; i < links.length; i++) {
	if(!request.isUserInRole(links[i][0])) continue; %>
<tr><td><% if(links[i][0].equals(thisPage) && !links[i][1].equals("Upgrade.jsp")) { %><b><%= links[i][2] %></b><% } else { %><a href="<%= links[i][1] %>" class="menuList"><%= links[i][2] %></a><% } %></td></tr>
<% } %>
</table>

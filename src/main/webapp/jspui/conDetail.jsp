<%-- Conversations of one application, source or destination: the row link of the top reports (application.jsp). --%>
<%@ page contentType="text/html" import="java.util.*" %>
<jsp:useBean id="reportDetailsB" class="com.adventnet.netflow.beans.ReportDetailsBean" scope="session"/>
<jsp:useBean id="reportDetailsU" class="com.adventnet.netflow.beans.ReportDetailsUtil" scope="session"/>
<jsp:useBean id="ifAuth" class="com.adventnet.netflow.utils.InterfaceAuth" scope="session"/>
<%!
static String esc(String s)
{
	return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
}
%>
<% String iI = request.getParameter("iI");
if(!ifAuth.isInterfaceAuthenticated(iI) && !ifAuth.updateInterfaceList(iI)) { response.sendRedirect("index.jsp"); return; }
String app = request.getParameter("app");
long start = Long.parseLong(request.getParameter("stFull"));
long end = Long.parseLong(request.getParameter("edFull"));
Vector header = reportDetailsB.getHeaderDetails(iI);
Vector rows = (Vector) reportDetailsB.getConversation(app, request.getParameter("entity"), start, end, iI, "ipaddress", "", session, Integer.MAX_VALUE, "").get("resultVector");
java.text.SimpleDateFormat display = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
%>
<html>
<head><title>Conversation Details</title></head>
<body>
<jsp:include page="clientHeader.jsp"><jsp:param name="helpFile" value="/help/view-traffic/top-hosts.html"/></jsp:include>
<h3>Conversations of <%= esc(request.getParameter("entity1")) %> (<%= esc(app) %>) on <%= esc((String) header.get(1)) %> [<%= esc((String) header.get(0)) %>]</h3>
<p><%= display.format(new Date(start)) %> to <%= display.format(new Date(end)) %></p>
<table border="1" cellpadding="3" cellspacing="0">
<tr><th>Source Address</th><th>Destination Address</th><th>Application</th><th>Port</th><th>IP Protocol</th><th>Traffic</th></tr>
<% for(int i = 0; i < rows.size(); i++) { Vector row = (Vector) rows.get(i); %>
<tr><td><%= esc((String) row.get(0)) %></td><td><%= esc((String) row.get(1)) %></td><td><%= esc((String) row.get(2)) %></td><td><%= row.get(3) %></td>
<td><%= reportDetailsU.getProtNameFromProtID(Integer.parseInt((String) row.get(4))) %></td><td><%= reportDetailsU.getKiloMegaBytes(Double.parseDouble((String) row.get(5))) %></td></tr>
<% } if(rows.isEmpty()) { %>
<tr><td colspan="6">No results to display</td></tr>
<% } %>
</table>
<p><a href="application.jsp?iI=<%= esc(iI) %>&app=<%= esc(app) %>&groupID=<%= esc(request.getParameter("groupID")) %>&groupName=<%= esc(request.getParameter("groupName")) %>">Back</a></p>
</body>
</html>

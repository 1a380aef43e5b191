<%-- Traffic of one application by port and protocol: the "Show Ports" popup of application.jsp's Unknown row. --%>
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
String entity = request.getParameter("entity");
long start = Long.parseLong(request.getParameter("stFull"));
long end = Long.parseLong(request.getParameter("edFull"));
Vector header = reportDetailsB.getHeaderDetails(iI);
Vector rows = reportDetailsB.getPortTraffic(entity, app, start, end, iI);
java.text.SimpleDateFormat display = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
%>
<html>
<head><title>Ports</title></head>
<body>
<h3>Ports of <%= esc(entity) %> (<%= esc(app) %>) on <%= esc((String) header.get(1)) %> [<%= esc((String) header.get(0)) %>]</h3>
<p><%= display.format(new Date(start)) %> to <%= display.format(new Date(end)) %></p>
<table border="1" cellpadding="3" cellspacing="0">
<tr><th>Port</th><th>IP Protocol</th><th>Traffic</th></tr>
<% for(int i = 0; i < rows.size(); i++) { Vector row = (Vector) rows.get(i); %>
<tr><td><%= row.get(0) %></td><td><%= reportDetailsU.getProtNameFromProtID(Integer.parseInt((String) row.get(1))) %></td><td><%= reportDetailsU.getKiloMegaBytes(Double.parseDouble((String) row.get(2))) %></td></tr>
<% } if(rows.isEmpty()) { %>
<tr><td colspan="3">No results to display</td></tr>
<% } %>
</table>
<p><a href="javascript:window.close()">Close</a></p>
</body>
</html>

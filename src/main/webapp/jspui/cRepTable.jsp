<%-- One table of the consolidated report (cRep.jsp's iframes): the top rows of appName for the interface and period. --%>
<%@ page contentType="text/html" import="java.util.*" %>
<jsp:useBean id="reportDetailsB" class="com.adventnet.netflow.beans.ReportDetailsBean" scope="session"/>
<jsp:useBean id="reportDetailsU" class="com.adventnet.netflow.beans.ReportDetailsUtil" scope="session"/>
<%!
static String esc(String s)
{
	return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
}
%>
<% String appName = request.getParameter("appName");
float total = Float.parseFloat(request.getParameter("trafficTotalFloat"));
Vector rows = new Vector();
reportDetailsB.getTopTenResult(appName, Long.parseLong(request.getParameter("startTime")), Long.parseLong(request.getParameter("endTime")), request.getParameter("iI"), rows, reportDetailsU.getRowCount(), request.getParameter("getWhat"), true);
%>
<html>
<head><title>Consolidated Report</title></head>
<body>
<table width="100%" border="0" cellpadding="2" cellspacing="0">
<tr><td colspan="3" class="themeTitleCell"><%= esc(appName) %> (Total: <%= esc(request.getParameter("trafficTotal")) %>)</td></tr>
<tr><th align="left">Name</th><th align="left">Traffic</th><th align="left">%</th></tr>
<% for(int i = 0; i < rows.size(); i++) { Vector row = (Vector) rows.get(i); float traffic = Float.parseFloat((String) row.get(0)); %>
<tr><td><%= esc((String) row.get(1)) %></td><td><%= reportDetailsU.getKiloMegaBytes(traffic) %></td><td><%= total > 0 ? Math.round(traffic * 100 / total) : 0 %></td></tr>
<% } if(rows.isEmpty()) { %>
<tr><td colspan="3">No results to display</td></tr>
<% } %>
</table>
</body>
</html>

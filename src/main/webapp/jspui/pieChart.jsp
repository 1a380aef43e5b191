<%-- The enlarged pie of the report pages' "Enlarge Graph" popup (application.jsp, conversation.jsp): the data kept under dataKey, titled pieTitle. --%>
<%@ page contentType="text/html" %>
<jsp:useBean id="reportDetailsB" class="com.adventnet.netflow.beans.ReportDetailsBean" scope="session"/>
<% session.setAttribute("repDetBean", reportDetailsB);
String src = request.getContextPath() + "/servlet/GeneratePieServlet?pieDataKey=" + java.net.URLEncoder.encode(String.valueOf(request.getParameter("dataKey")), "UTF-8")
	+ "&pieTitle=" + java.net.URLEncoder.encode(String.valueOf(request.getParameter("pieTitle")), "UTF-8") + "&time=" + System.currentTimeMillis(); %>
<html>
<head><title>Graph</title></head>
<body>
<img src="<%= src %>" width="500" height="500">
<p><a href="javascript:window.close()">Close</a></p>
</body>
</html>

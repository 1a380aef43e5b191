<%@ page contentType="text/html" %>
<% session.invalidate(); response.sendRedirect("index.jsp"); %>

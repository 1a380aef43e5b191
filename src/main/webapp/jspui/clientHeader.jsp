<%-- Page header included by every page; helpFile names the page's help topic. --%>
<table width="100%" border="0" cellpadding="2" cellspacing="0" class="bannerCell">
<tr>
<td align="left"><b>NetFlow Console</b></td>
<td align="right">User: <%= request.getRemoteUser() %> |
<a href="index.jsp">Home</a> |
<a href="logoff.jsp">Log Off</a></td>
</tr>
</table>

<%@ page contentType="text/html" %>
<html>
<head><title>NetFlow Console - Login</title></head>
<body>
<h3>NetFlow Console</h3>
<% if(request.getParameter("error") != null) { %><p><b>Invalid user name or password.</b></p><% } %>
<form name="login" method="post" action="j_security_check">
<table>
<tr><td>User Name</td><td><input type="text" name="j_username"></td></tr>
<tr><td>Password</td><td><input type="password" name="j_password"></td></tr>
<tr><td></td><td><input type="submit" value="Login"></td></tr>
</table>
</form>
</body>
</html>

/*
 * Makes sure the session has an InterfaceAuth object, then asks it whether the interface named by
 * the "iI" request parameter is authenticated. If it is not, and the user is not in the
 * "licenseManage" role, the request is forwarded to index.jsp with a "User deleted" message.
 * Otherwise the page writes only an empty html shell.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.utils.InterfaceAuth;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * Description: This page checks whether authenticated or not
 */

public final class SecurityCheck_jsp extends HttpJspBase implements org.apache.jasper.runtime.JspSourceDependent {

    public List getDependants() {
	return _jspx_dependants;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The session flag is true, so a session always exists and the synchronized block
            // below has a non-null object to lock on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

InterfaceAuth ifAuth =null;
// Locking the session stops two requests in the same session from each seeing no "ifAuth"
// attribute and each storing its own instance.
synchronized( session ) {
    ifAuth = (InterfaceAuth) _jspx_page_context.getAttribute("ifAuth",PageContext.SESSION_SCOPE);
    if(ifAuth == null){
        ifAuth = new InterfaceAuth();
    	_jspx_page_context.setAttribute("ifAuth",ifAuth,PageContext.SESSION_SCOPE);
    }
}

out.write("\n\n");
out.write("<html>\n");

boolean auth = ifAuth.isInterfaceAuthenticated(request.getParameter("iI"));
if(!auth && !request.isUserInRole("licenseManage")) {
	// The iI value is also passed to updateInterfaceList, but this branch has no statements, so
	// the forward below happens whatever it returns.
	if(!ifAuth.updateInterfaceList(request.getParameter("iI"))) {
	}
	out.write('\n');
	out.write('\t');
	out.write('\t');
    // "index.jsp" contains no '?', so indexOf gives -1 and '?' is chosen; the target becomes
    // "index.jsp?messages=User+deleted".
    _jspx_page_context.forward( "index.jsp" + ( "index.jsp".indexOf('?')>0? '&' : '?' ) + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("messages", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("User deleted", request.getCharacterEncoding()) );
    // Returning skips the closing markup, so nothing more is written after the forward.
    return;
}
out.write("\n\n");
out.write("</html>");
        } catch (Throwable t) {
            // SkipPageException means the page stopped on purpose, so it is not reported; any
            // other error clears the buffered output before it is handled.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // This runs after the early return as well, so the page context is released on every
            // path.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

  /**
   * Nothing in this class assigns this field, so it stays null and getDependants returns null.
   */
  private static java.util.Vector _jspx_dependants;
}

/*
 * Shows a license upgrade page and, when the request carries the "posted" parameter, processes an
 * uploaded license file. The multipart body is parsed into parts: the file name comes from the
 * second part and the file bytes from the first. The file is written under a relative "license"
 * directory and validated against a path under jboss.home.dir. If validation succeeds, the license
 * is copied and IfInfo reloads its XML. The flag, sent and productName values then decide whether
 * the upload form or the success panel is rendered.
 */
package org.apache.jsp.jspui;

import com.adventnet.netflow.admin.UpgradeUtils;
import com.adventnet.netflow.utils.IfInfo;
import com.adventnet.tools.prevalent.CMDClass;
import com.adventnet.tools.prevalent.LUtil;
import com.adventnet.tools.prevalent.Validation;
import com.adventnet.tools.prevalent.Wield;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;

public final class Upgrade_jsp extends HttpJspBase implements org.apache.jasper.runtime.JspSourceDependent {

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
            pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

// The attachment() script blocks submit unless the chosen path is non-empty, contains a dot and
// contains "xml". It then copies the full path into the hidden "filename" field, which the server
// later reads as the second multipart part.
out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n\n\n\n\n\n\n<html>\n<head>\n<title>Upgrade ManageEngine NetFlow Analyzer 4</title>\n<link href=\"../css/style_blue.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style1.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style2.css\" rel=\"stylesheet\" type=\"text/css\">\n<link href=\"../css/style3.css\" rel=\"stylesheet\" type=\"text/css\">\n</head>\n\n<script language=\"javascript\">\nfunction attachment()\n{\n        var str = document.frm.browse.value;\n        if(str != \"\")\n        {\n\t\tvar checkFile = str.match(\"xml\");\n\t\tvar checkDot = str.split(\".\");\n\n\t\tif(checkDot == str)\n\t\t{\n\t\t\talert(\"Please enter a proper license file.\");\n\t                return false;\n\t\t}\n\n\t\tif(checkFile != 'xml')\n                {\n                        alert(\"Please enter a proper license file.\");\n                        return false;\n                }\n\n\n                document.frm.filename.value = str;\n                return true;\n        }\n        else\n        {\n                alert(\"Please click Upgrade Now button after specifying a proper license file.\");\n");
out.write("                return false;\n        }\n}\nfunction closeThis()\n{\n    \twindow.close();\n}\n\n</script>\n\n");

Wield w = Wield.getInstance();
String licenseType = w.getUserType();
String message="";
// Only user type "T" gets the trial message; for every other type the message cell is left empty.
if(licenseType != null && licenseType.equals("T"))
{
	message = "This trial version of NetFlow Analyzer is valid for 30 days. Please enter the license file.";
}
String productName = w.getProductName();
String productVersion = w.getProductVersion();

boolean flag = false;
boolean sent = false;

String con = request.getContentType();
Vector persons = new Vector();
int size = 0;
Process p = null;
BufferedReader dis = null;
BufferedReader dos = null;
boolean cinflag = false;
String s = null;

boolean checkerflag = false;
boolean monitorflag = false;
Properties props = new Properties();
// The relative path resolves against the JVM working directory, and the directory is created on
// first use if it is missing.
File attach = new File("license");
if((!(attach.isDirectory())))
{
	attach.mkdir();
}
// The form action is "Upgrade.jsp?posted=", so a submitted form sends an empty but non-null value
// here; a plain first visit sends null and only renders the form.
String postString = request.getParameter("posted");
if( postString != null){
	flag=true;
}
if (flag)
{	
		//Save the uploaded file
		UpgradeUtils upgradeStream = new UpgradeUtils(request.getInputStream(),con);
		
		// create a multipart
		MimeMultipart mpm = new MimeMultipart(upgradeStream);

		// The parts follow the form field order: part 0 is the "browse" file input with the
		// license bytes, and part 1 is the hidden "filename" field with the path the browser
		// reported.
		MimeBodyPart firstPart = (MimeBodyPart) mpm.getBodyPart(0);
		MimeBodyPart secondPart = (MimeBodyPart) mpm.getBodyPart(1);

		DataHandler dataHandler = secondPart.getDataHandler();
		String filestring =  dataHandler.getContent().toString();
			
		// Stripping the platform separator first and then '/' and '\\' leaves only the base name.
		// For example, "C:\\lic\\new.xml" becomes "new.xml" on any server OS.
		String filSep = System.getProperty("file.separator");
		int ind = filestring.lastIndexOf(filSep);
		if (ind >= 0)
			filestring = filestring.substring(ind+1, filestring.length());
			
		ind = filestring.lastIndexOf("/");
		if (ind >= 0)
			filestring = filestring.substring(ind+1, filestring.length());

		ind = filestring.lastIndexOf("\\");
		if (ind >= 0)
			filestring = filestring.substring(ind+1, filestring.length());

		// A name that is empty, "." or "..", or whose canonical parent is not the license
		// directory, ends the request with a ServletException. The outer catch passes that
		// exception to handlePageException.
		File licenseTarget = new File(attach, filestring);
		if (filestring.length() == 0 || filestring.equals(".") || filestring.equals("..")
			|| !licenseTarget.getCanonicalFile().getParentFile().equals(attach.getCanonicalFile()))
		{
			throw new ServletException("Invalid license file name");
		}
				
		File cpFile = new File (filestring);
			
		//data part
		InputStream is = firstPart.getInputStream();
					
		byte[] bytes = new byte[is.available()];
		is.read(bytes);	
					
		//write the file into the license directory
		FileOutputStream fos = new FileOutputStream (attach.getName() + File.separator + filestring);
		fos.write(bytes);
		fos.close();
		//validation
		FileInputStream fis = new FileInputStream(attach.getName()+ File.separator + filestring);
		byte[] inBytes = new byte[fis.available ()];
			
		try {
			fis.read(inBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String webapps_dir = System.getProperty("jboss.home.dir");
		// Validation reads <jboss.home.dir>/bin/license/<name>, which is the file just written
		// only when the working directory is that bin directory.
		String registered_license_dir = System.getProperty("jboss.home.dir")+File.separator+"bin"+File.separator+"license"+File.separator+filestring;
		
		// validate the uploaded license
		CMDClass cmd = new CMDClass();
		boolean success = false;
		Validation valid = Validation.getInstance();
		
		try {
			// The first entry of the user list is used; an empty list makes elementAt throw, which
			// the catch below turns into a failed validation.
			String user = (String) cmd.getUserList(registered_license_dir).elementAt(0);
			
			LUtil.setISMP(true);
			
			success = valid.doValidation(webapps_dir,user,registered_license_dir,false);
		}
		
		catch (Exception ex) {
			ex.printStackTrace();
			sent = false;
			success = false;
		}
		
		// Only a validated license is copied and followed by a reload of IfInfo's XML, so the
		// interface counts read in the success panel reflect the new license.
		if (success) {
			valid.copyLicenseFile(webapps_dir, registered_license_dir);
			IfInfo.getIfInfoInstance().reloadXmlFile();
			sent = true;
		}

		// Even a successful validation is reported as not sent unless the product name matches
		// exactly, which keeps the success panel hidden for any other product.
		if(!(productName.equals("AdventNet ManageEngine NetFlow Analyzer")))
		{
			sent=false;
		}
}
out.write("\n<form name=\"frm\" action=\"Upgrade.jsp?posted=\" method=\"POST\" enctype=\"multipart/form-data\" onSubmit=\" return attachment()\">\n");
// This condition is the exact negation of the one guarding the success panel, so each request
// renders exactly one of the two panels.
if ((!sent) || (!flag) || (!(productName.equals("AdventNet ManageEngine NetFlow Analyzer"))))
{	
out.write("\n<body>\n<table width=\"100%\" border=\"0\" align=\"center\" cellpadding=\"0\" cellspacing=\"0\">\n  <tr>\n    <td width=\"9\"><img src=\"../images/buy_left.gif\" width=\"9\" height=\"39\"></td>\n    <td background=\"../images/buy_top_bg.gif\"><font color=\"3D4CB5\" size=\"+1\" face=\"Verdana, Arial, Helvetica, sans-serif\"><strong> \n      Upgrade now !!</strong></font></td>\n    <td width=\"20\" align=\"right\"><img src=\"../images/buytop_right.gif\" width=\"20\" height=\"39\"></td>\n  </tr>\n  <tr>\n    <td valign=\"top\" background=\"../images/buy_middle_left.gif\"><img src=\"../images/buy_middle_left.gif\" width=\"9\" height=\"98\"></td>\n    <td background=\"../images/middlebg.gif\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n        <tr> \n          <td width=\"118\" rowspan=\"2\" valign=\"top\"><img src=\"../images/upgrade_icon.gif\" width=\"114\" height=\"98\"></td>\n          <td width=\"449\" colspan=\"2\" height=\"60\" valign=\"middle\" class=\"txt\">");
out.print(message);
out.write("</td>\n        </tr>\n        <tr> \n          <td valign=\"middle\" width=\"300\">\n\t\t  \t<input name=\"browse\"  type=\"file\" size=\"30\" value=\"\">\n\t\t\t<input type=\"hidden\" name=\"filename\">\n\t      </td>\n\t\t  <td valign=\"middle\" align=\"left\">\n            <input type=\"submit\" name=\"attach\" value=\"Upgrade Now\" class=\"buttonStyle\" valign=\"top\"> \n\t\t</td>\n        </tr>\n      </table></td>\n    <td valign=\"top\"><img src=\"../images/buy_middle_right.gif\" width=\"18\" height=\"98\"></td>\n  </tr>\n  <tr>\n    <td><img src=\"../images/buy_bottom_left.gif\" width=\"9\" height=\"124\"></td>\n    <td background=\"../images/buy_bottom_bg.gif\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n        <tr>\n          <td align=\"center\" class=\"txtbold\">");
// The error line appears only after a post that did not succeed; on a first visit the cell stays
// empty.
if(!sent && flag) {out.write(" Please apply a proper License file. ");}
out.write("</td>\n        </tr>\n        <tr> \n          <td class=\"themeBoldText\">Queries</td>\n        </tr>\n        <tr> \n\t\t <td ><span class=\"txtbold\">Website : </span><a class=\"bluetxt\"href=\"http://www.vendor.example\" target=\"_blank\">www.vendor.example</a></td>\n        </tr>\n        <tr> \n          <td ><span class=\"txtbold\">Mail : </span><a class=\"bluetxt\" href=\"mailto:support@vendor.example\">support@vendor.example</a></td>\n        </tr>\n      </table></td>\n    <td><img src=\"../images/buy_bottom_right.gif\" width=\"18\" height=\"124\"></td>\n  </tr>\n</table>\n</body>\n");
}
out.write('\n');


if(flag && sent && (productName.equals("AdventNet ManageEngine NetFlow Analyzer")))
{
	// Both counts come from IfInfo after the reload above, so they describe the newly applied
	// license.
	int availableLicense = IfInfo.getIfInfoInstance().getInterfaceCount();
	int managedInterfaces = IfInfo.getIfInfoInstance().getManagedIfCount();

out.write("\n<body>\n<table width=\"100%\" border=\"0\" align=\"center\" cellpadding=\"0\" cellspacing=\"0\">\n  <tr>\n    <td width=\"9\"><img src=\"../images/buy_left.gif\" width=\"9\" height=\"39\"></td>\n    <td background=\"../images/buy_top_bg.gif\"><font color=\"3D4CB5\" size=\"+1\" face=\"Verdana, Arial, Helvetica, sans-serif\"><strong> \n      NetFlow Analyzer License</strong></font></td>\n    <td width=\"20\" align=\"right\"><img src=\"../images/buytop_right.gif\" width=\"20\" height=\"39\"></td>\n  </tr>\n  <tr>\n    <td valign=\"top\" background=\"../images/buy_middle_left.gif\"><img src=\"../images/buy_middle_left.gif\" width=\"9\" height=\"98\"></td>\n    <td background=\"../images/middlebg.gif\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n        <tr> \n          <td width=\"118\" rowspan=\"2\" valign=\"top\"><img src=\"../images/upgrade_icon.gif\" width=\"114\" height=\"98\"></td>\n          <td width=\"449\" height=\"60\" valign=\"middle\" class=\"txt\">\n\t\t");
// The note shows when more interfaces are managed than licensed; for example, 12 managed with 10
// licensed shows it and 10 with 10 does not.
if(managedInterfaces > availableLicense) { 
out.write("\n\t\t\t<span class=\"txtbold\">Note : You are currently managing more interfaces than your available license. Please click on the License Management link to unmanage some of the interfaces.</span>\n\t\t     ");
} 
out.write("\n\t  </td>\n        </tr>\n        <tr> \n          <td align=\"right\"><input type=\"button\" name=\"close\" value=\"Close\" class=\"buttonStyle\" onClick=\"closeThis();\"> </td>\n        </tr>\n      </table></td>\n    <td valign=\"top\"><img src=\"../images/buy_middle_right.gif\" width=\"18\" height=\"98\"></td>\n  </tr>\n  <tr>\n    <td><img src=\"../images/buy_bottom_left.gif\" width=\"9\" height=\"124\"></td>\n    <td background=\"../images/buy_bottom_bg.gif\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\n        <tr>\n          <td align=\"center\" class=\"txtbold\">AdventNet NetFlow Analyzer 4 license upgraded.</td>\n        </tr>\n        <tr> \n          <td class=\"themeBoldText\">Queries</td>\n        </tr>\n        <tr> \n\t\t<td ><span class=\"txtbold\">Website : </span><a class=\"bluetxt\"href=\"http://www.vendor.example\" target=\"_blank\">www.vendor.example</a></td>\t\t\n        </tr>\n        <tr> \n          <td ><span class=\"txtbold\">Mail : </span><a class=\"bluetxt\" href=\"mailto:support@vendor.example\">support@vendor.example</a></td>\n");
out.write("        </tr>\n      </table></td>\n    <td><img src=\"../images/buy_bottom_right.gif\" width=\"18\" height=\"124\"></td>\n  </tr>\n</table>\n</body>\n");
}

// The form is opened before either panel and closed here, so both body variants sit inside it.
out.write("\n</form>\n");
out.write("</html>\n\n\n");
        } catch (Throwable t) {
            // Errors from parsing, file I/O or the invalid-name check arrive here; unless the page
            // stopped on purpose, buffered output is cleared before the error is handled.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // This runs on every path, including exceptions, so the page context is always
            // released.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

  /**
   * Nothing in this class assigns this field, so getDependants returns null.
   */
  private static java.util.Vector _jspx_dependants;
}

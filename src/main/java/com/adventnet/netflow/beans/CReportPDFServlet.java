/*
 * Streams a PDF of the consolidated report kept in the session's sessHash table. The PDF holds a
 * title, the device and interface, the period, and the traffic graph if its file still exists in
 * the temp directory. It ends with a five-column table of total, max, min and average for IN and
 * OUT. trafficIN and trafficOUT must be Float values, formatted by getKiloMegaBytes, and the other
 * cells must be strings.
 */
package com.adventnet.netflow.beans;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** The consolidated report that the session attribute sessHash describes (cRep.jsp), as a PDF. */
public class CReportPDFServlet extends HttpServlet
{
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		Hashtable report = (Hashtable) request.getSession(true).getAttribute("sessHash");
		if(report == null)
		{
			// The 404 goes out before any PDF header is set.
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "No consolidated report in this session");
			return;
		}
		response.setContentType("application/pdf");
		response.setHeader("Content-Disposition", "attachment; filename=ConsolidatedReport.pdf");
		Document document = new Document();
		try
		{
			// The writer must be attached before open; the body goes straight to the response, so
			// a failure midway leaves a partial download.
			PdfWriter.getInstance(document, response.getOutputStream());
			document.open();
			document.add(new Paragraph("Consolidated Report"));
			document.add(new Paragraph("Device: " + report.get("rName") + "   Interface: " + report.get("iName")));
			document.add(new Paragraph("Period: " + report.get("sTime") + " to " + report.get("eTime")));
			// trGraph is taken as a file name inside java.io.tmpdir; if the file is gone, the
			// graph is simply left out.
			File graph = new File(System.getProperty("java.io.tmpdir"), (String) report.get("trGraph"));
			if(graph.exists())
			{
				Image image = Image.getInstance(graph.getPath());
				image.scaleToFit(500, 250);
				document.add(image);
			}
			ReportDetailsUtil util = new ReportDetailsUtil();
			// With five columns, the 15 cells fill three rows in order: header, Traffic IN,
			// Traffic OUT.
			PdfPTable table = new PdfPTable(5);
			String[] cells = {"", "Total", "Max", "Min", "Avg",
				"Traffic IN", util.getKiloMegaBytes(((Float) report.get("trafficIN")).doubleValue()), (String) report.get("inMax"), (String) report.get("inMin"), (String) report.get("inAvg"),
				"Traffic OUT", util.getKiloMegaBytes(((Float) report.get("trafficOUT")).doubleValue()), (String) report.get("outMax"), (String) report.get("outMin"), (String) report.get("outAvg")};
			for(int i = 0; i < cells.length; i++)
			{
				table.addCell(cells[i]);
			}
			document.add(table);
			document.close();
		}
		catch(Exception e)
		{
			// Any failure, including a ClassCastException from a wrongly typed entry, reaches the
			// container as an IOException, and close is then skipped.
			throw new IOException(e);
		}
	}
}

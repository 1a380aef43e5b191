package com.adventnet.netflow.beans;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jfree.chart.ChartUtilities;

/**
 * Draws the pie whose data a report page kept in the session's ReportDetailsBean ("repDetBean")
 * under pieDataKey, titled pieTitle; graphSize small gives the page's 260 pixel pie.
 */
public class GeneratePieServlet extends HttpServlet
{
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		ReportDetailsBean bean = (ReportDetailsBean) request.getSession(true).getAttribute("repDetBean");
		if(bean == null)
		{
			bean = new ReportDetailsBean();
		}
		int size = "small".equals(request.getParameter("graphSize")) ? 260 : 500;
		response.setContentType("image/png");
		ChartUtilities.writeChartAsPNG(response.getOutputStream(), bean.getPieChart(request.getParameter("pieDataKey"), request.getParameter("pieTitle")), size, size);
	}
}

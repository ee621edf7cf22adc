/*
 * Sends a client-supplied csv parameter back as a downloadable CSV file once the subclass has
 * authenticated the request. doPost sets attachment, no-sniff and no-cache headers, then prints
 * the value through ServletUtils' writer and closes it.
 */
package com.ibm.evo.servlets;

import com.ibm.evo.util.ServletUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class GridExport extends HttpServlet {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Authenticates the current request in the implementing Servlet. Use 
	 * this method to perform a security check on each request. If it returns
	 * <code>false</code>, it should also send the correct HTTP headers in the response.
	 * 
	 * @param req
	 * @param resp
	 * @return
	 * @throws ServletException
	 * @throws IOException
	 */
	
	protected abstract boolean isAuthenticated(HttpServletRequest req,HttpServletResponse resp)	throws ServletException, IOException;
	
	protected void doPost(HttpServletRequest request, HttpServletResponse response)	throws ServletException, IOException {
		// security
		if (!isAuthenticated(request, response)) {
			// A rejected request gets only the status, with no export headers and no body.
			response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
		
		
		String value = null;
		Map params = request.getParameterMap();
		// Without a csv parameter, value stays null, and PrintWriter.print then writes the text
		// null.
		if (params.containsKey("csv")) { value = request.getParameter("csv"); }
		
		response.addHeader("Content-Type", "text/csv; filename=export.csv");
		response.addHeader("Content-Disposition", "attachment; filename=export.csv");
		response.addHeader("Content-Transfer-Encoding", "binary");
		response.addHeader("X-Content-Type-Options", "nosniff");
		response.addHeader("Pragma", "no-cache");
		
		// The body is written and the writer closed after all headers, since headers added after
		// the response is committed have no effect.
		PrintWriter out = ServletUtils.getGZIPPrintWriter(request, response);		
		out.print(value);
		out.flush();
		out.close();
	}

}

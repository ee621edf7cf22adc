/*
 * Returns client-supplied CSV text as a file download once the request passes the secure-request
 * and authentication checks. The filename parameter is cleaned for use in headers and always ends
 * up with a .csv suffix. The download headers are added before the writer is obtained and the text
 * is written.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.evo.servlets.GridExport;
import com.ibm.evo.util.ServletUtils;
import com.ibm.tsm.gui.authentication.AuthenticationHandler;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(name = "GridExport", urlPatterns = {"/GridExport"})
public class TSMGridExport extends GridExport {

	private static final long serialVersionUID = -637397189352185301L;

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SERVLET);
	
	// Both checks are needed. Because of the short-circuit, isAuthenticated is called only for
	// secure requests.
	@Override
	protected boolean isAuthenticated(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		if (AuthenticationHandler.isSecureRequest(request) &&
				AuthenticationHandler.isAuthenticated(request, response)) {
			return true;
		}
		return false;
	}
	
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		// A failed check sets status 401 and writes no body.
		if (!isAuthenticated(request, response)) {
			logger.text(this, "doPost", "not authenticated");
			response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
		} else {
			String value = null;
			String filename = null;	
			
			@SuppressWarnings("unchecked")
			Map<String, String[]> params = request.getParameterMap();
			
			// The CSV text is echoed as received. If the csv parameter is absent, value stays null
			// and PrintWriter.print writes the literal text null.
			if(params.containsKey("csv")) {
				value = request.getParameter("csv");
			}
			if(params.containsKey("filename")) {
				filename = request.getParameter("filename");
			}
			
			// A blank name becomes export.csv. Carriage returns, line feeds and double quotes are
			// then removed, and .csv is added when the name does not already end with it. The
			// suffix test is case-sensitive: "report\r\n" becomes "report.csv", while "data.CSV"
			// becomes "data.CSV.csv".
			if(filename == null || filename.trim().equals("")) {
				filename = "export.csv";				
			}
			// Keep line breaks and quotes out of the response headers
			filename = filename.replaceAll("[\\r\\n\"]", "");
			if (!filename.endsWith(".csv")){
				filename+=".csv";
			}
			
			logger.text(this, "doPost", "filename: " + filename);
			
			// All headers are added before the writer is obtained, since headers cannot be changed
			// once the body is committed.
			response.addHeader("Content-Type", "text/csv; filename=" + filename);
			response.addHeader("Content-Disposition", "attachment; filename="+filename);
			response.addHeader("Content-Transfer-Encoding", "binary");
			response.addHeader("X-Content-Type-Options", "nosniff");
			
			/*
			 * Set standard HTTP/1.0 no-cache header.
			 */
			response.addHeader("Pragma", "no-cache");
			
			PrintWriter out = ServletUtils.getGZIPPrintWriter(request, response);
			
			out.print(value);
			out.flush();
			out.close();
		}
	}
}

/*
 * Handles GET requests on /gui: an unauthenticated user is redirected to the login page, while an
 * authenticated one has the debug and data-mode settings applied before the request is forwarded
 * to master.jsp to render the page.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.evo.util.ServletUtils;
import com.ibm.tsm.gui.authentication.AuthenticationHandler;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class PageEntry
 */
@WebServlet(name = "PageEntry", urlPatterns = { "/gui" })
public class PageEntrypoint extends SharedEntrypoint {
	static final long serialVersionUID = 1L;
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SERVLET);

	static final String MASTER_JSP = "/master.jsp";

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		if (!AuthenticationHandler.isAuthenticated(request, response)) {
			logger.text(this, "doGet", "redirect to login");
			AuthenticationHandler.redirectToLogin(getServletContext(), request, response, true);
		} else {
			logger.text(this, "doGet", "dispatch master.jsp");
			ServletUtils.setDebug(this, request);
			// Both run before the forward so their effects are in place when master.jsp renders.
			setDataMode(this, request);
			RequestDispatcher disp = request.getRequestDispatcher(MASTER_JSP);
			disp.forward(request, response);
		}
	}
}

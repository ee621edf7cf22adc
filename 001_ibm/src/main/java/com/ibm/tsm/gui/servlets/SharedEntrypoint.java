/*
 * Provides setDataMode for entry point servlets. It decides which data mode the command facade
 * runs in, records that mode in the user session and applies it to the facade.
 */
package com.ibm.tsm.gui.servlets;

import com.ibm.evo.util.UserSession;
import com.ibm.tsm.command.facade.CommandFacade;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

/**
 * Base servlet holding behaviour shared by entry point servlets
 */
public class SharedEntrypoint extends HttpServlet implements Servlet {
	static final long serialVersionUID = 1L;
	static final String SURVEY_JSP = "";
	
    protected void setDataMode(HttpServlet servlet, HttpServletRequest request) {
    	// The data mode comes from the request parameter, or else from the servlet context init parameter.
		String dataType = request.getParameter("datamode");
		if (dataType == null) {
			dataType = servlet.getServletContext().getInitParameter("datamode");
		}
		
		// The request value wins over the context init parameter. The string, or null when neither
		// is set, is handed to Mode.fromString as is.
		CommandFacade.Mode mode = CommandFacade.Mode.fromString(dataType);

		// Remember the mode in the user session and apply it to the command facade
		UserSession sess = UserSession.getInstance();
		// The mode is stored in the session and also set through the static CommandFacade.setMode,
		// so later facade calls and session readers see the same value.
		sess.attr("datamode", mode);
		CommandFacade.setMode(mode);
	}
}

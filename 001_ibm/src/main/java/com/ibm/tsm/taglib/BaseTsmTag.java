/*
 * Serves as the common base for the simple JSP tags here, giving them one shared logger, a version
 * string and a per-request debug check that getDebug resolves from the page context.
 */
package com.ibm.tsm.taglib;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public abstract class BaseTsmTag extends SimpleTagSupport
{
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SERVLET);

	/**
	 * Published to pages as the "version" attribute by SetAttributes.
	 */
	protected String version = "20220901-0600";

	protected boolean getDebug()
	{
		boolean debug = false;

		PageContext pageContext = (PageContext) this.getJspContext();
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		ServletContext ctx = pageContext.getServletContext();

		// A present "debug" parameter wins outright, so ?debug=0 gives false even when the context
		// init parameter is "1"; only the exact value "1" counts as on.
		String reqDebug = request.getParameter("debug");
		String cfgDebug = "1".equals(ctx.getInitParameter("debug")) ? "1" : "0";

		logger.text(this, "doTag", "REQ debug: " + reqDebug);
		logger.text(this, "doTag", "CFG debug: " + cfgDebug);

		// A request parameter overrides the configured value
		if (reqDebug != null) 
		{
			debug = reqDebug.equals("1");
		}
		else
		{
			debug = cfgDebug.equals("1");
		}

		logger.text(this, "getDebug", "debug: " + debug);

		return debug;
	}
}

/*
 * Redirects GET requests by their path info within the web application: /page goes to the context
 * path plus /page, /page/frag adds #frag, and a missing path info or "/" goes to the context root.
 */
package com.ibm.evo.servlets;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LaunchInContext extends HttpServlet implements Servlet
{
	static final long serialVersionUID = 1L;

	public void init() throws ServletException
	{
		super.init();
	}
	
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException
	{
		String ctx = request.getContextPath();
		String pathInfo = request.getPathInfo();
		String[] info = (pathInfo != null) ? pathInfo.split("/") : null;
		// Four or more segments, as in /a/b/c, match neither branch, so no redirect or body is
		// sent.
		if ((info != null) && (info.length >= 2))
		{
			if (info.length == 2) {
				response.sendRedirect(ctx + "/" + info[1]);
			} else if (info.length == 3) {
				response.sendRedirect(ctx + "/" + info[1] + "#" + info[2]);
			}
		}
		else
		{
			response.sendRedirect(ctx);
		}
	}
}

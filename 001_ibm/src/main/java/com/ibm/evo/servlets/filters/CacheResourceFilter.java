/*
 * Adds cache headers to HTTP responses unless the context init parameter "debug" is "1", then
 * passes HTTP requests on down the chain. init sets the shared flag once, and doFilter reads it on
 * each request to decide whether to touch the headers.
 */
package com.ibm.evo.servlets.filters;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CacheResourceFilter implements Filter {

	private final static String USER_AGENT_WEBKITFAMILY = "webkit";
	private final static String HEADER_USER_AGENT_KEY = "user-agent";
	private final static String HEADER_PRAGMA_KEY = "Pragma";
	private final static String HEADER_CACHE_CONTROL_KEY = "cache-Control";

	/**
	 * Static, so every instance of the filter shares it, and the last init call decides its value.
	 */
	private static boolean bypassCache = false;

	public void init(FilterConfig config) throws ServletException {
		bypassCache = ("1".equals(config.getServletContext().getInitParameter("debug")) ? true
				: false);
	}

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {

		if (request instanceof HttpServletRequest) {

			if (response instanceof HttpServletResponse && !bypassCache) {
				HttpServletRequest httpRequest = (HttpServletRequest) request;
				String agent = httpRequest.getHeader(HEADER_USER_AGENT_KEY);

				HttpServletResponse httpResponse = (HttpServletResponse) response;

				httpResponse.setHeader(HEADER_PRAGMA_KEY, "");

				// For example, the agent "Mozilla/5.0 AppleWebKit/537.36" lowercased contains
				// "webkit" and gets "no-cache,must-revalidate,public". A missing agent or any
				// other agent gets "must-revalidate,public".
				if (agent != null && agent.toLowerCase().indexOf(USER_AGENT_WEBKITFAMILY) > -1)
					httpResponse.setHeader(HEADER_CACHE_CONTROL_KEY,
							"no-cache,must-revalidate,public");
				else
					httpResponse.setHeader(HEADER_CACHE_CONTROL_KEY,
							"must-revalidate,public");

			}

			chain.doFilter(request, response);
		}

	}

	public void destroy() {
	}
}

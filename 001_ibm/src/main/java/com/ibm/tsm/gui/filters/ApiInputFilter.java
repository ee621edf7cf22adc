package com.ibm.tsm.gui.filters;

import com.ibm.tsm.gui.rest.ErrorHandling;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebFilter("/api/*")
public class ApiInputFilter implements Filter {
	private static final Logger logger = LoggerFactory.getLogger(ApiInputFilter.class);

	public ApiInputFilter() {
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		logger.info("init()");
	}

	@Override
	public void destroy() {
		logger.info("destroy()");
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		logger.info("doFilter()");
		HttpServletRequest httpReq = (HttpServletRequest) request;
		HttpServletResponse httpResp = (HttpServletResponse) response;
		// A fresh ErrorHandling per request holds the error details, and it is only filled in if
		// the check fails.
		ErrorHandling error = new ErrorHandling();	
		
		// Confirm Content-Type
		if (httpReq.getPathInfo().contains("/cli/issue")) {
			if (this.verifyContentType(httpReq, httpResp, error, true))
				return;
		} else {
			if (this.verifyContentType(httpReq, httpResp, error, false))
				return;
		}

		// Everything passed, continue processing request
		chain.doFilter(request, response);
	}

	/*
	 * Confirm that the Content-Type header value is "text/plain" for the adhoc command endpoint,
	 * and "application/json" or "application/xml" otherwise
	 */
	private boolean verifyContentType(HttpServletRequest httpReq, HttpServletResponse httpResp, ErrorHandling error, boolean isAdhoc) {
		logger.info("verifyContentType()");
		String contentType = httpReq.getContentType();
		String debugMessage = "";
		boolean flag = false;
		
		// The comparison is exact and case-sensitive, so a header such as "application/json;
		// charset=UTF-8" counts as wrong and yields 415, as does a missing header (null).
		if (isAdhoc && (contentType == null || !contentType.equals("text/plain"))) {
			// Adhoc command endpoint requires Content-Type text/plain
			debugMessage = "Accepted Content-Type: text/plain";
			flag = true;
		} else if (!isAdhoc && (contentType == null || (!contentType.equals("application/json") && !contentType.equals("application/xml")))) {
			// Other endpoints require Content-Type json or xml
			debugMessage = "Accepted Content-Type: application/json or application/xml";
			flag = true;
		}

		if (flag) {
			// Content type was incorrect or missing, write error message
			logger.error("An incorrect or no Content-Type has been defined: " + contentType);
			logger.debug(debugMessage);

			error.setCode(Response.Status.UNSUPPORTED_MEDIA_TYPE.getStatusCode());
			error.setHttpStatus(Response.Status.UNSUPPORTED_MEDIA_TYPE.toString());
			error.setMessage("An incorrect or no Content-Type has been defined: " + contentType);
			error.setWrapper();

			try {
				httpResp.setStatus(Response.Status.UNSUPPORTED_MEDIA_TYPE.getStatusCode());
				httpResp.setContentType("[application/json]");
				httpResp.setCharacterEncoding("UTF-8");
				httpResp.getWriter().write(error.getJsonError().serialize());
			} catch (Exception ex) {
				// nothing to do here
			}
		}
		
		// true means the 415 response has already been written and the caller must stop; false
		// lets the request continue down the chain.
		return flag;
	}
}

package com.ibm.tsm.gui.filters;

import com.ibm.tsm.gui.rest.ErrorHandling;

import java.io.IOException;
import java.util.Enumeration;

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
public class ApiVersionFilter implements Filter {
	private static final Logger logger = LoggerFactory.getLogger(ApiVersionFilter.class);
	
	public ApiVersionFilter() {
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
		ErrorHandling error = new ErrorHandling();

		// Find OC-API-VERSION http header value
		String[] versions;
		// getHeaders returns every OC-API-VERSION header, but only the first value is examined
		// below.
		Enumeration<String> versionHeaderEnum = httpReq.getHeaders("OC-API-VERSION");
		boolean supportedVersionFound = false;
		String badVersions = "";

		if (!versionHeaderEnum.hasMoreElements()) {
			// OC-API-VERSION header was missing, write error message
			logger.error("There is no OC-API-VERSION header value.");
			logger.error("Current acceptable headers are OC-API-VERSION: 1.0");

			error.setCode(Response.Status.BAD_REQUEST.getStatusCode());
			error.setHttpStatus(Response.Status.BAD_REQUEST.toString());
			error.setMessage("No API version header was specified. "
					+ "Current acceptable headers are OC-API-VERSION: 1.0");
			error.setWrapper();
			
			if(httpReq.getContentType() == null) {
				httpResp.setContentType("application/json");
			} else if(httpReq.getContentType().equals("application/xml")){
				httpResp.setContentType("application/xml");
			} else {
				httpResp.setContentType("application/json");
			}

			httpResp.setStatus(Response.Status.BAD_REQUEST.getStatusCode());
			httpResp.setCharacterEncoding("UTF-8");
			httpResp.getWriter().write(error.getJsonError().serialize());
			return;
		}
		
		// OC-API-VERSION was found, check if there is a supported version
		if (versionHeaderEnum.hasMoreElements()) {
			// Example: "2.0, 1.0" splits into "2.0" and " 1.0". The first is recorded as bad, the
			// second trims to 1.0, and the loop stops with supportedVersionFound true.
			versions = versionHeaderEnum.nextElement().split(",");
			// any match will do
			for (String version : versions) {
				if ("1.0".equals(version.trim())) {
					supportedVersionFound = true;
					break;
				} else {
					// Rejected entries are joined with ", " in order and keep their untrimmed
					// text, so "2.0,3.0" gives "2.0, 3.0" for the error message. Entries after a
					// match are never looked at.
					badVersions = (badVersions.equals("")) ? version : badVersions.concat(", ").concat(version);
				}
			}
			
			// there was an approved version
			if (supportedVersionFound) {
				logger.info("Correct OC-API-VERSION header ");
			}
		}
		
		// Put the Version into the response to fulfill our promise to the client, then
		// continue processing the request
		if (!supportedVersionFound) {
			// incorrect OC-API-VERSION header value
			logger.error("Incorrect OC-API-VERSION header value. OC-API-VERSION is " + badVersions);
			logger.error("Current acceptable headers are OC-API-VERSION: 1.0");

			error.setCode(Response.Status.BAD_REQUEST.getStatusCode());
			error.setHttpStatus(Response.Status.BAD_REQUEST.toString());
			error.setMessage("No supported value for OC-API-VERSION was found out of the ones specified: " 
							+ badVersions + " " + "Current acceptable headers are OC-API-VERSION: 1.0");
			error.setWrapper();
			
			if(httpReq.getContentType() == null) {
				httpResp.setContentType("application/json");
			} else if(httpReq.getContentType().equals("application/xml")){
				httpResp.setContentType("application/xml");
			} else {
				httpResp.setContentType("application/json");
			}

			httpResp.setStatus(Response.Status.BAD_REQUEST.getStatusCode());
			httpResp.setCharacterEncoding("UTF-8");
			httpResp.getWriter().write(error.getJsonError().serialize());
			return;
		} else {
			// The header is added only after a match and before the chain runs, so it is in place
			// before any later code can commit the response.
			httpResp.addHeader("OC-API-VERSION", "1.0");
		}

		// Everything passed, continue processing request
		chain.doFilter(request, response);
	}
}

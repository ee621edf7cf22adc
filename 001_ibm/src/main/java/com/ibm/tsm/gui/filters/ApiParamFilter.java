package com.ibm.tsm.gui.filters;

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

/*
 * This filter ensures that the parameters on Rest URLs do not include a quotation mark.
 * The return is a 400 error if there are any bad strings.
 */
@WebFilter("/api/*")
public class ApiParamFilter implements Filter {
	/**
	 * The request URI is not percent-decoded, so the encoded quote has to be listed next to the
	 * literal one.
	 */
	private static final String[] VALUES_TO_FILTER = {"'", "%27",};
	private static final int HTTP_BAD_REQUEST = 400;
	private static final String HTTP_PUT_METHOD = "PUT";

	public ApiParamFilter() {
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest httpReq = (HttpServletRequest) request;
		HttpServletResponse httpResp = (HttpServletResponse) response;

		String requestURI = httpReq.getRequestURI();
		// The leading slash yields an empty first element, so "/a/b/c/d/e/f" splits to ["", "a",
		// "b", "c", "d", "e", "f"] and the loop checks "d" and "f".
		String[] URIparts = requestURI.split("/");

		// Check every second URI part, starting at index 4
		for (int i = 4; i < URIparts.length; i += 2) {
		    //Ensure no quote marks in any parameter
		    for (String val:VALUES_TO_FILTER) {
			    if (URIparts[i].contains(val)) {
				    // sendError commits the response, so the chain must not run after it.
				    httpResp.sendError(HTTP_BAD_REQUEST);
				    return;
				}
		    }
		}

		// Everything passed, continue processing request
		chain.doFilter(request, response);
	}
}

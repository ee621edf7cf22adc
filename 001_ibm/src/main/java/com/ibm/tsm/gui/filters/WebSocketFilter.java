/*
 * Admits a request to the chain only when AuthenticationHandler finds an authenticated session and
 * then a valid CSRF token. Either failure logs the refusal and answers 401 Unauthorized without
 * calling the chain.
 */
package com.ibm.tsm.gui.filters;

import com.ibm.tsm.gui.authentication.AuthenticationHandler;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WebSocketFilter implements Filter {
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SERVLET);

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {

        // Requests that are not an HttpServletRequest skip both checks and go straight to the
        // chain.
        if (request instanceof HttpServletRequest) {
            HttpServletRequest req = (HttpServletRequest) request;

            // Verify a valid program session exists
            if(!AuthenticationHandler.isAuthenticated(req, (HttpServletResponse) response)) {
            	logger.logInfo("An attempt was made to establish a web socket connection from an unauthenticated session. The connection was refused.");
        		HttpServletResponse httpResp = (HttpServletResponse) response;
 			   	httpResp.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
	            // sendError commits the 401 response, and the return keeps the chain from running
	            // on a committed response.
	            httpResp.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Unauthorized");
	            return;        		
            }
            
            // Verify the request carries a valid CSRF token
            if(!AuthenticationHandler.isSecureRequest(req)) {
            	// The CSRF check runs only after authentication has passed, so an unauthenticated
            	// request is refused with the first log message whatever its token.
            	logger.logInfo("An attempt was made to establish a web socket connection with an invalid CSRF token. The connection was refused.");
        		HttpServletResponse httpResp = (HttpServletResponse) response;
 			   	httpResp.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
	            httpResp.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Unauthorized");
	            return;        		
            }            
        }

	   	chain.doFilter(request, response);
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void init(FilterConfig config) throws ServletException {
	
	}

}

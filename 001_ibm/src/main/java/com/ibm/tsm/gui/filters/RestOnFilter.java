package com.ibm.tsm.gui.filters;

import com.ibm.tsm.gui.authentication.AuthenticationStatus;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.rest.ErrorHandling;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebFilter("/api/*")
public class RestOnFilter implements Filter {
	private static final Logger logger = LoggerFactory.getLogger(RestOnFilter.class);

	/**
	 * Realm for the WWW-Authenticate challenge in sendErrorwithMessage; it is filled in by init.
	 */
	private String contextName;

	public RestOnFilter() {
		logger.info("Rest On()");
	}

	// destroy()
	@Override
	public void destroy() {
		logger.info("destroy()");
	}

	// doFilter()
	@Override
	public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain)
			throws IOException, ServletException {
		logger.info("doFilter()");
		HttpServletRequest httpReq = (HttpServletRequest) request;
		HttpServletResponse httpResp = (HttpServletResponse) response;	
	
        HttpSession session = httpReq.getSession(true);
        if (session == null) {
            sendError(httpReq, httpResp);
	           return;
    	}
		// isRestEnabled is consulted on every request rather than once in init.
		if(!ConnectionManager.isRestEnabled()) {
			   // REST is not enabled reply with file not found.
			   httpResp.setStatus(HttpServletResponse.SC_NOT_FOUND);
	           // sendError sets the 404 status itself and commits the response, so the chain is
	           // not called and nothing further may be written.
	           httpResp.sendError(HttpServletResponse.SC_NOT_FOUND, "File not found");
   	          return;			
		}
	
   		chain.doFilter(request, response);
     
	}

	// sendErrorwithMessage()
	private void sendErrorwithMessage(final HttpServletRequest request, final HttpServletResponse response,
			final AuthenticationStatus errorCode, String errorString) {
		logger.info("sendErrorwithMessage()");
		if (errorString != null) {
			logger.error("Authentication Error Code " + errorCode + " : " + errorString);
		}

		// Invalidates an existing session without creating a new one just to discard it.
		if (request.getSession(false) != null) {
			request.getSession().invalidate();
		}

		response.setHeader("WWW-Authenticate", "Basic realm=\"" + contextName + "\"");

		// A non-null errorString produces a 401 with an ErrorHandling body and a content type
		// matched to the request. Null sends the container's plain 401 response.
		if (errorString != null) {
			ErrorHandling error = new ErrorHandling();
			error.setCode(HttpServletResponse.SC_UNAUTHORIZED);
			error.setHttpStatus(errorCode.toString());
			error.setMessage("Authentication failed: username=" + errorString);
			error.setWrapper();
			
			if(request.getContentType() == null) {
				response.setContentType("application/json");
			} else if(request.getContentType().equals("application/xml")){
				response.setContentType("application/xml");
			} else {
				response.setContentType("application/json");
			}

			try {
				response.setStatus(Response.Status.UNAUTHORIZED.getStatusCode());
				response.setCharacterEncoding("UTF-8");
				response.getWriter().write(error.getJsonError().serialize());
			} catch (Exception ex) {
				// nothing to do here
			}
		} else {
			try {
				response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
			} catch (Exception ex) {
				// nothing to do here
			}
		}
	}

	// sendError()
	private void sendError(final HttpServletRequest request, final HttpServletResponse response) {
		logger.info("sendError()");

		// Passing null skips both the error log line and the body, leaving only the
		// WWW-Authenticate header and a plain 401.
		sendErrorwithMessage(request, response, AuthenticationStatus.UNKNOWN_ERROR, null);
	}

	// init()
	@Override
	public void init(final FilterConfig filterConfig) throws ServletException {
		logger.info("init()");

		// init runs before any doFilter, so contextName is ready for the challenge header.
		ServletContext context = filterConfig.getServletContext();

		// Get context name from config file
		contextName = context.getServletContextName();
	}
}

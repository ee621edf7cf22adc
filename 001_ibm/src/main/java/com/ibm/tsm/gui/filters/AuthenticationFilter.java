package com.ibm.tsm.gui.filters;

import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.StringUtils;
import com.ibm.tsm.gui.authentication.AuthenticationProvider;
import com.ibm.tsm.gui.authentication.AuthenticationStatus;
import com.ibm.tsm.gui.authentication.ITsmUserAuthInfo;
import com.ibm.tsm.gui.authentication.LoginCommonHandler;
import com.ibm.tsm.gui.rest.ErrorHandling;
import com.ibm.tsm.gui.utils.TsmStringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.StringTokenizer;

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
public class AuthenticationFilter implements Filter {
	private static final String TSMOC_CREDENTIALS = "UserAuth";	
	private static final Logger logger = LoggerFactory.getLogger(AuthenticationFilter.class);

	/**
	 * Realm text for the WWW-Authenticate challenge; it is set by init, which the container calls
	 * before any doFilter.
	 */
	private String contextName;

	public AuthenticationFilter() {
		logger.info("Authentication()");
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
		
		
		// Check if the session exists and has valid data.  
		HttpSession session = httpReq.getSession(true);
		if (session == null) {
			sendError(httpReq, httpResp);
			return;
		}
		
		// Extract credential information from the request.
		ITsmUserAuthInfo auth = instantiateUserAuthInfo(httpReq, httpResp);
		// A null result means instantiateUserAuthInfo has already written the 401 response, so
		// nothing more is sent here.
		if (auth == null) {
			return;
		}
		
		// Check for Session Attribute. If found succeed authentication.
		if (verifyCredentialCache(session, auth)) {
			// Reached only when the cached entry matches both username and password, so the
			// provider is not consulted again for this session.
			logger.info("Authentication succeeded (Credential Cache)");
			httpResp.addHeader("Content-Disposition", "attachment; filename=restapi.txt");
			httpResp.addHeader("X-Content-Type-Options", "nosniff");
			chain.doFilter(request, response);
			return;
		}

		// Check the TSM Credentials to see if the authentication succeeds.
		if (!authenticateTSM(httpReq, httpResp, auth)) {
			return;
		}

		// If the session Attribute has not been set, then set it.
		logger.info("Authentication succeeded");
		// Caching only after authenticateTSM succeeds keeps unverified credentials out of the
		// session. A later request with different credentials misses the cache, is checked by the
		// provider again, and replaces this entry on success.
		session.setAttribute(TSMOC_CREDENTIALS, auth);
		
		// Here is the filter to add the Content-Disposition and X-Content-Type-Options headers to responses from the rest api
		httpResp.addHeader("Content-Disposition", "attachment; filename=restapi.txt");
		httpResp.addHeader("X-Content-Type-Options", "nosniff");
		
		chain.doFilter(request, response);
	}

	// Retrieve the client IP address for the userauth info
	// 
	// Extract the username and password from Basic Authentication and 
	// return a new instance of ITsmUserAuthInfo
	private ITsmUserAuthInfo instantiateUserAuthInfo(final HttpServletRequest request, final HttpServletResponse resp)
			throws ServletException, UnsupportedEncodingException {

		// Instantiate and populate userAuthInfo from the http request header.
		final String authHeader = request.getHeader("Authorization");
		if (authHeader == null) {
			sendError(request, resp);
			return null;
		}
		/*
		 * Basic authHeader = <AUTHORIZATION_ENCODE_TYPE> + " " +
		 * <AUTHORIZATION_ENCODE_VALUE> + Base64(USERNAME:PASSWORD)
		 */
		// Tokenize authHeader [ Authorization=Basic ,
		// Base64(USERNAME:PASSWORD) ]
		final StringTokenizer st = new StringTokenizer(authHeader);
		// The header is split on whitespace. The first token must be the scheme Basic, in any
		// case, and the second is the Base64 payload. Any tokens beyond the second are ignored.
		if (!st.hasMoreTokens()) {
			sendError(request, resp);
			return null;
		}
		// Compare AUTHORIZATION_ENCODING
		if (!st.nextToken().equalsIgnoreCase("Basic")) {
			sendError(request, resp);
			return null;
		}
		if (!st.hasMoreTokens()) {
			sendError(request, resp);
			return null;
		}
		// extract
		// USERNAME:PASSWORD
		final String credentials = new String(Base64.getDecoder().decode(st.nextToken()), "UTF-8");
		// split drops trailing empty strings, so "user:" gives one element and "user:pa:ss" gives
		// three. Both fail the length-2 check, so empty passwords and passwords containing a colon
		// are rejected with 401.
		final String userPassword[] = credentials.split(":");
		if (userPassword.length != 2) {
			sendError(request, resp);
			return null;
		}
		// Encoding/Decoding authentication data has no impact. Simply sanitize.
		final String username = StringUtils.sanitizeString(userPassword[0]);
		final String password = TsmStringUtils.sanitizePswString(userPassword[1]);
		String ipAddress = ServletUtils.getIpAddress(request);
		logger.debug("LoginCommonHandler.instantiateUserAuthInfo: user=%s", username);
		
		// isDebug reads the request's session, which doFilter has already created.
		return LoginCommonHandler.instantiateUserAuthInfo(username, password, ipAddress, isDebug(request.getSession()));
	}	
	
	private boolean isDebug(final HttpSession serv) {
		final String debugContext = "0";
		// A "debug" init parameter with any value other than "0" turns debug on; without one,
		// debug is off.
		final String debug = serv.getServletContext().getInitParameter("debug");
		return debug != null && !(debug.equals(debugContext));
	}

	// verifyCredentialCache
	private boolean verifyCredentialCache(final HttpSession session, final ITsmUserAuthInfo auth) {
		logger.info("verifyCredentialCache()");

		ITsmUserAuthInfo ar = (ITsmUserAuthInfo) session.getAttribute(TSMOC_CREDENTIALS);

		if (ar == null)
			return false;
		if (auth == null)
			return false;

		// The cached and new username and password must both be equal, case-sensitively, for a
		// cache hit.
		if (ar.getUsername().equals(auth.getUsername()) && ar.getPassword().equals(auth.getPassword())) {
			return true;
		} else {
			return false;
		}
	}

	// authenticateTSM()
	private boolean authenticateTSM(final HttpServletRequest request, final HttpServletResponse response,
			final ITsmUserAuthInfo auth) throws IOException {
		logger.info("authenticateTSM()");

		String user = auth.getUsername();
		AuthenticationStatus status;

		logger.debug("authenticateTSM");
		logger.debug("user     = " + user);

		status = AuthenticationProvider.authenticate(auth);

		// Any status other than AUTHENTICATED counts as failure and produces a 401 whose body
		// carries the status name and the username.
		if (status != AuthenticationStatus.AUTHENTICATED) {
			String mess = String.format("Authentication failed for '%s' rc=%s", user, status);
			logger.warn(mess);

			sendErrorwithMessage(request, response, status, user);
			return false;
		}
		return true;
	}

	// sendErrorwithMessage()
	private void sendErrorwithMessage(final HttpServletRequest request, final HttpServletResponse response,
			final AuthenticationStatus errorCode, String errorString) {
		logger.info("sendErrorwithMessage()");
		if (errorString != null) {
			logger.error("Authentication Error Code " + errorCode + " : " + errorString);
		}

		// getSession(false) avoids creating a session just to invalidate it, and any cached
		// UserAuth entry is dropped along with the session.
		if (request.getSession(false) != null) {
			request.getSession().invalidate();
		}

		response.setHeader("WWW-Authenticate", "Basic realm=\"" + contextName + "\"");

		// With a username, a 401 body from ErrorHandling is written using a content type chosen
		// from the request. Without one (the sendError path), the container's default 401 response
		// is sent instead.
		if (errorString != null) {
			ErrorHandling error = new ErrorHandling();
			error.setCode(Response.Status.UNAUTHORIZED.getStatusCode());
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

		// UNKNOWN_ERROR with a null message selects the plain sendError branch. That branch is
		// used for a missing session and for missing or malformed credentials.
		sendErrorwithMessage(request, response, AuthenticationStatus.UNKNOWN_ERROR, null);
	}

	// init()
	@Override
	public void init(final FilterConfig filterConfig) throws ServletException {
		logger.info("init()");

		ServletContext context = filterConfig.getServletContext();

		// Get context name from config file
		contextName = context.getServletContextName();
	}
}

package com.ibm.tsm.gui.filters;

import com.ibm.tsm.gui.servlets.filters.ValidatingHttpRequest;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This is a Filter that should be used for all JSPs AND Servlets to added needed security settings, defend against
 * known vulnerability types, and provide sanitization of input
 */
public class SecurityFilter implements Filter{
	protected static final String LOGIN_URL = "login"; //$NON-NLS-1$
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SERVLET);

	private static final String HEADER_CONTENT_SECURITY_POLICY_KEY = "Content-Security-Policy";
	private static final String STRICT_TRANSPORT_SECURITY_KEY = "Strict-Transport-Security";
	
	@Override
	public void init(FilterConfig config) throws ServletException {
		// nothing
	}
	
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {

		// Add appropriate headers on the response
		// References for headers:
		// - https://www.owasp.org/index.php/List_of_useful_HTTP_headers
		// - https://developer.mozilla.org/en-US/docs/Web/HTTP/Headers

		if(response instanceof HttpServletResponse) {
			// Headers are added before the URI check, so even the 403 reply carries them.
			HttpServletResponse res = (HttpServletResponse)response;

			// Clickjacking defense for browsers that do not support CSP
			res.addHeader("X-FRAME-OPTIONS", "SAMEORIGIN");

			// xss filter built into most browsers
			res.addHeader("X-XSS-Protection", "1; mode=block");

			// prevent browsers from sniffing mime types based on content
			res.addHeader("X-Content-Type-Options", "nosniff");

			// report and source location restrictions for browsers
			// connect-src allows web socket (wss:) and https: communications
			String CONTENT_SECURITY_POLICY = "default-src 'self' 'unsafe-inline' 'unsafe-eval'; connect-src wss: https:; img-src 'self' data: *; font-src 'self' data:; report-uri csp-report";
			// Scripts may be inline and use eval. connect-src allows wss: and https: to any host.
			// Violation reports go to the relative path csp-report.
			res.addHeader(HEADER_CONTENT_SECURITY_POLICY_KEY, CONTENT_SECURITY_POLICY); 

			// HSTS enforces TLS communication
			res.addHeader(STRICT_TRANSPORT_SECURITY_KEY, "max-age=31536000; includeSubDomains");			
		}

		if(request instanceof HttpServletRequest) {
			HttpServletRequest req = (HttpServletRequest) request;
			
			// vicious url defense
			String reqUri = req.getRequestURI();
			// Removing "%20" lets "%3Cscript%20%3E" match as "%3Cscript%3E"; the URI is still
			// percent-encoded at this point.
			String reqUriCompress = reqUri.replaceAll("%20", "");
			// Both patterns ignore case. In the second, the brackets form a character class, so
			// "src" followed by any one of ( % 3 D ) = and then "javascript" anywhere later
			// matches.
			if(reqUriCompress.matches("(?i).*%3Cscript%3E.*%3C/script%3E.*") || reqUriCompress.matches("(?i).*src[(%3D)=].*javascript.*")) {
				logger.logInfo("Vicious url found (which contains <script> tag): "+reqUri);
				HttpServletResponse res = (HttpServletResponse)response;
			    // The 403 has an empty body, and returning here skips the chain and the wrapper.
			    res.setStatus(HttpServletResponse.SC_FORBIDDEN);
				return;
			}		
			
			// secure cookie defense
			Cookie[] cookies = req.getCookies();
			if(cookies != null) {
				for (Cookie cookie : cookies) {
					cookie.setSecure(true);
					cookie.setHttpOnly(true);
				}
			}
		}

		// add ValidatingHttpRequest request wrapper that validates if there are any script tags
		chain.doFilter(new ValidatingHttpRequest((HttpServletRequest)request), response);
	}

	@Override
	public void destroy() {
		// Nothing
	}

}

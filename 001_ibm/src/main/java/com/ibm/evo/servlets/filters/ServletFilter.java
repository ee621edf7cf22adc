package com.ibm.evo.servlets.filters;

import com.ibm.evo.util.UserSession;
import com.ibm.evo.util.security.ActiveUserManager;

import java.io.IOException;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * these filters will apply to all the requests; requests marked as skip filter
 * will not be tracked by the active user manager
 */

public class ServletFilter implements Filter{

	public static final String CHECK_SKIP_ATTRIBUTE_REQUEST_ATTRIBUTE = "skipFilter";
	private static final String WEBSITE_ICON_URI = "/favicon.ico";
	private Object lockObj = new Object();
	private long count = 0, countTime = 0;
	/**
	 * Fixed window of 20000 ms (20 s) allowing at most 12 requests to "/" within it.
	 */
	private static final long intervalTime = 20000, MAX_COUNT = 12;

	/**
	 * this method is invoked everytime a request is received
	 */
	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		String skipFilterRequestVal = (String) request.getAttribute(CHECK_SKIP_ATTRIBUTE_REQUEST_ATTRIBUTE);
		boolean skipFilter = skipFilterRequestVal != null	&& skipFilterRequestVal.equals("1");
		if (request instanceof HttpServletRequest) {
			HttpServletRequest req = (HttpServletRequest) request;
			if(req.getRequestURI().equals("/")){
				// limit requests to the root to MAX_COUNT per interval
				synchronized (lockObj) {
					boolean refuseConnect = false;
					Date current = new Date();
					// The window starts on the first root request and restarts only once more than
					// 20 s have passed. It is not sliding: the 13th request inside one window is
					// refused, and the next request after 20 s succeeds.
					if(countTime ==0 || current.getTime() - countTime > intervalTime){
						countTime = current.getTime();
						count = 0;
					}else {
						if(count >=MAX_COUNT) refuseConnect = true;
					}
					
					// Refused requests are counted too. This has no lasting effect, because the
					// count resets when the window restarts.
					count++;
					
					// A refused request returns without calling the chain, so it gets an empty
					// response.
					if(refuseConnect)return;
				}
			}
			// Must run before anything reads parameters or the body; afterwards the servlet API
			// ignores it.
			request.setCharacterEncoding("UTF-8");

			UserSession.wrap(req);

			// Favicon requests are never reported as user activity.
			skipFilter = skipFilter	|| req.getRequestURI().equalsIgnoreCase(WEBSITE_ICON_URI);

			if (!skipFilter) {
				ActiveUserManager.update(req);
			}
		}

		chain.doFilter(request, response);
	}

	/**
	 * no code for destroy and init since this class is not depenent on any
	 * filter config properties
	 */
	@Override
	public void destroy() {

	}

	@Override
	public void init(FilterConfig config) throws ServletException {

	}

}

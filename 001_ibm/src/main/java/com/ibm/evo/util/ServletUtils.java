/*
 * Static helpers for servlet requests and responses. They choose the debug flag, read a
 * per-session lofi flag, find a client IP from proxy headers, pick a gzip or plain writer from the
 * client's Accept-Encoding header, and read or remove cookies.
 */
package com.ibm.evo.util;

import com.ibm.evo.util.io.BufferedGZIPOutputStream;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ServletUtils {
	public static void setDebug(final HttpServlet servlet, final HttpServletRequest request) {
		final String debugAttr = request.getParameter("debug");
		// The context init parameter "debug" sets the default, normalized to "1" or "0". A "debug"
		// request parameter, when present, overrides it with its raw value, even an empty one.
		String debug = "1".equals(servlet.getServletContext().getInitParameter("debug")) ? "1" : "0";
		if (debugAttr != null) {
			debug = debugAttr;
		}
		request.setAttribute("debug", debug);
	}
	
	public static boolean isLofi(final HttpServletRequest request) {
		final HttpSession sess = request.getSession();
		// getSession creates a session if none exists. The flag is on only when the attribute
		// equals the String "1".
		return "1".equals(sess.getAttribute("lofi"));
	}

	/**
	 * Arrays specifying HTTP Headers which could have
	 * the correct IP address instead of request.getRemoteAddr()
	 */
	private static String[] IP_HEADERS = new String[]{"HTTP_X_FORWARDED_FOR",
			"http_x_forwarded_for",
			"X_FORWARDED_FOR",
			"x_forwarded_for",
			"X-FORWARDED-FOR",
			"x-forwarded-for",
			"HTTP_CLIENT_IP",
			"HTTP_X_FORWARDED",
			"HTTP_X_CLUSTER_CLIENT_IP",
			"HTTP_FORWARDED_FOR",
			"HTTP_FORWARDED",
			"REMOTE_ADDR"};

	/**
	 * Get Client IP address from request
	 * @param request
	 * @return ip
	 */
	public static String getIpAddress(final HttpServletRequest request) {
		String ip = null;
		// Headers are tried in array order, and the first non-empty value wins and is returned as
		// sent. A comma-separated forwarding list is not split, so the result may hold several
		// addresses. Only when every header is missing or empty is the socket's remote address
		// used.
		for (String header : IP_HEADERS) {
			ip = request.getHeader(header);
			if (ip != null && ip.length() > 0) {
				break;
			}
		}
		if (ip == null || ip.length() == 0) {
			ip = request.getRemoteAddr();
		}
		return ip;
	}

	/**
	 * @param request
	 * @param response
	 * @return The appropriate print writer
	 * @throws IOException
	 */
	public static PrintWriter getGZIPPrintWriter(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		// variables
		final String encoding = request.getHeader("accept-encoding");
		PrintWriter writer;

		// logic
		if (encoding != null && encoding.indexOf("gzip") != -1) {
			// "gzip" is matched anywhere in the header value. The gzip branch writes UTF-8 text
			// through BufferedGZIPOutputStream wrapping the response. The plain branch returns the
			// container's writer, whose charset comes from the response settings.
			writer = new PrintWriter(new OutputStreamWriter(new BufferedGZIPOutputStream(response), "UTF-8"));
		} else {
			writer = response.getWriter();
		}

		// return
		return writer;
	}

	/**
	 * @param request
	 * @param name
	 * @return The value of the named cookie, or null
	 */
	public static String getCookie(final HttpServletRequest request, final String name) {
		final Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (Cookie c : cookies) {
				// The first cookie with a matching name wins, and names are compared
				// case-sensitively.
				if (c.getName().equals(name)) {
					return c.getValue();
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/**
	 * @param response
	 * @param name
	 */
	public static void removeCookie(final HttpServletResponse response, final String name) {
		// A max age of zero tells the browser to delete the cookie; no path or domain is set on
		// it.
		Cookie cookie = new Cookie(name, null);
		cookie.setMaxAge(0);
		response.addCookie(cookie);
	}
}

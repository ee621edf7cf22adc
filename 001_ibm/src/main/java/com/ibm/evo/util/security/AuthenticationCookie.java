/*
 * Stores an encrypted AuthenticationTicket in the _auth cookie and reads it back. create builds a
 * ticket for the user and validity period, has AuthenticationUtils encrypt it into Base64,
 * URL-encodes the result and adds a hand-built Set-Cookie header. getTicket takes the reverse
 * path: it reads the cookie, URL-decodes the value and decrypts it with the key from keyDir, so
 * the reader needs the same key as the writer.
 */
package com.ibm.evo.util.security;

import com.ibm.evo.util.IUserAuthInfo;
import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.log.EvoLogger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AuthenticationCookie {
	private static final String AUTH_COOKIE_NAME   = "_auth";
	private static final String AUTH_COOKIE_ENCODING = "US-ASCII";
    private static final String SET_COOKIE_HEADER = "SET-COOKIE";
    private static final String COOKIE_HTTP_ONLY = "; HttpOnly";
    private static final String COOKIE_SECURE = "; Secure";
	
	/* Old signature: without the request the Secure property of the cookie cannot be determined. */
	public static void create(HttpServletResponse response, IUserAuthInfo ua, int validityPeriod, File keyDir) throws UnsupportedEncodingException {
		String warning = "This old signature for AuthenticationCookie:create is deprecated due to security concerns. Use the signature that includes HttpServletRequest as the first parameter.";
		EvoLogger.getLogger().logDebug(warning);
		System.out.println(warning);
		// A null request makes the other overload leave out the Secure attribute.
		create(null,response,ua,validityPeriod,keyDir);
	}
	
	public static void create(HttpServletRequest request, HttpServletResponse response, IUserAuthInfo ua, int validityPeriod, File keyDir) throws UnsupportedEncodingException {
	    AuthenticationTicket authticket = new AuthenticationTicket(ua, validityPeriod);
	    String encryptedTicket = AuthenticationUtils.encrypt(authticket, keyDir);
	    EvoLogger.getLogger().logDebug(new StringBuilder("Base64 encrypted ticket created for user '").append(ua.getUsername()).append("'").toString());
	    // Base64 text can contain +, / and =, which URL encoding turns into percent escapes inside
	    // the cookie value.
	    String encodedTicket = URLEncoder.encode(encryptedTicket, AUTH_COOKIE_ENCODING); //Encoding URL information such as the cookie
	    EvoLogger.getLogger().logDebug(new StringBuilder("URLEncoded ticket created for user '").append(ua.getUsername()).append("'").toString());
	    // The header reads _auth=<encoded>; HttpOnly, with ; Secure added on secure requests.
	    // Because no Max-Age or Expires is set, browsers keep it as a session cookie, and the
	    // ticket carries its own expiry.
	    response.addHeader(SET_COOKIE_HEADER,
	                       new StringBuilder(AUTH_COOKIE_NAME).append("=").append(encodedTicket)
	                                                         .append(COOKIE_HTTP_ONLY)
	                                                         .append(request != null && request.isSecure() ? COOKIE_SECURE : "")
	                                                         .toString());
	}
	
	public static void remove(HttpServletResponse response){
		ServletUtils.removeCookie(response, AUTH_COOKIE_NAME);
	}
	
	public static AuthenticationTicket getTicket(HttpServletRequest request, File keyDir){
		try {
			String encryptedTicket = getEncryptedTicket(request);
			// Null means there is no cookie. decrypt also returns null on failure, and expiry is
			// not checked here, so callers must test isExpired.
			if(encryptedTicket==null){
				return null;
			}
			return AuthenticationUtils.decrypt(encryptedTicket, keyDir);
		} catch (UnsupportedEncodingException e) {
			EvoLogger.getLogger().logException(e);
			return null;
		}
	}
	
	private static String getEncryptedTicket(HttpServletRequest request) throws UnsupportedEncodingException{
		String encryptedTicket = null;
		String encodedTicket = ServletUtils.getCookie(request, AUTH_COOKIE_NAME);
		if (encodedTicket != null){
			EvoLogger.getLogger().logDebug("Decoding the authentication ticket");
			encryptedTicket = URLDecoder.decode(encodedTicket, AUTH_COOKIE_ENCODING);
			EvoLogger.getLogger().logDebug("Encrypted ticket decoded");
		}
		return encryptedTicket;
	}
}

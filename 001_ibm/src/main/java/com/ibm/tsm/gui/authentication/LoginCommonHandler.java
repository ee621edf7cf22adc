/*
 * Shared servlet base for the login, password-change and configuration pages. It defines the JSP
 * paths, request flag names and session keys the subclasses use, plus the helpers they call around
 * authentication. A typical POST handler clears stale flags with removeFlags, checks
 * Origin/Referer and the CSRF token, builds an ITsmUserAuthInfo from request data, then either
 * redirects away from login or forwards to a JSP with a flag attribute set to "1". Every forward
 * helper falls back to the configuration login page while no server connection is configured.
 * State is shared through UserSession.getInstance(), which holds the auth info, the CSRF token,
 * the timezone offset and the locale.
 */
package com.ibm.tsm.gui.authentication;

import com.ibm.evo.msg.Bundles;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.StringUtils;
import com.ibm.evo.util.UserSession;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.utils.DateUtils;
import com.ibm.tsm.gui.utils.TsmStringUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginCommonHandler extends HttpServlet {
    private static final long serialVersionUID = 1L;
    
    /**
     * Static, so one logger serves this class and every subclass.
     */
    protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SERVLET);

    // ---------------------------------------------------------------------------------
    // Servlet URLs
    // ---------------------------------------------------------------------------------
    protected static final String SET_PASSWORD_URL = "setPassword";
    protected static final String SET_LDAP_PASSWORD_URL = "setLDAPPassword";
    protected static final String LOGIN_URL = "login";
    protected static final String CONFIG_LOGIN_URL = "configuration";
    protected static final String LOGOUT_REDIRECTOR_URL = "redirect.html";

    // ---------------------------------------------------------------------------------
    // File names and paths
    // ---------------------------------------------------------------------------------
    protected static final String REDIRECT_TO_LOGIN_FILE = "/redirectToLogin.html";
    /**
     * Intermediary page that receives the checked referrer as the "referrer" request attribute and
     * performs the final redirect.
     */
    protected static final String REDIRECT_FROM_LOGIN_FILE = "/redirectFromLogin.jsp";

    // ---------------------------------------------------------------------------------
    // Miscellaneous Defines
    // ---------------------------------------------------------------------------------
    protected static final String REDIRECT_COOKIE_NAME = "_redirect";
    /**
     * Matched case-insensitively by protectSID.
     */
    protected static final String JSESSIONID_COOKIE_NAME = "JSESSIONID";
    protected static final String REQUEST_REFERER = "Referer";

    // ---------------------------------------------------------------------------------
    // JSPs.
    // ---------------------------------------------------------------------------------
    protected static final String LOGIN_JSP = "/login.jsp";
    protected static final String CONFIG_LOGIN_JSP = "/configurationLogin.jsp";
    protected static final String SETPASSWORD_JSP = "/setPassword.jsp";
    protected static final String SETLDAPPASSWORD_JSP = "/setLDAPPassword.jsp";
    protected static final String CONFIG_MFA_JSP = "/mfaConfig.jsp";
    protected static final String LOGIN_MFA_JSP = "/mfaLogin.jsp";

    // ---------------------------------------------------------------------------------
    // Page Identifiers (Defines).  For @Page attribute.
    // ---------------------------------------------------------------------------------
    protected static final String DEFAULT_HOME = "gui";
    protected static final String CONFIG_WIZARD = DEFAULT_HOME + "#configure";

    // ---------------------------------------------------------------------------------
    // Page flags.
    // ---------------------------------------------------------------------------------
    protected static final String BAD_LOGIN_FLAG = "badLogin";
    /**
     * The flag names here are request attribute keys. Handlers set them to "1" before forwarding
     * so the JSP can show the matching message, and removeFlags clears many of them at the start
     * of a request.
     */
    protected static final String BAD_LOGIN_LOCK = "badLogin_lock";
    protected static final String BAD_LOGIN_INHISTORY = "badLogin_inHistory";
    protected static final String BAD_PORT_ERROR = "badPort";
    protected static final String BAD_ADDRESS_ERROR = "badAddress";
    protected static final String BAD_ADDRESS_PORT_ERROR = "badAddressPort";
    protected static final String VMRF_ERROR = "VMRFError";
    protected static final String STGAGENT_ERROR = "STGAGENTError";
    protected static final String TRUSTSTORE_ERROR = "TRUSTSTOREError";
    protected static final String SSL_CERT_ERROR = "SSLCERTError";
    protected static final String CREDENTIALS_OR_CERTIFICATE_ERROR = "CREDCERTError";
    protected static final String MON_ID_NOT_ALLOWED_ERROR = "MonIdNotAllowedError";
    protected static final String SSL_ERROR = "SSLError";
    protected static final String OC_CONFIG_ERROR = "OCConfigError";
    protected static final String NETWORK_PROBLEM = "networkProblem";
    protected static final String NEW_PASSWORD_TOO_SHORT = "newPasswordTooShort";
    protected static final String NEW_PASSWORD_TOO_YOUNG = "newPasswordTooYoung";
    protected static final String NEW_PASSWORD_NOT_COMPLEX = "newPasswordNotComplex";
    protected static final String UNAUTHORIZED_LOGIN_FLAG = "unauthorizedLogin";

    /** Authentication ticket validity period in minutes. */
    protected static final int AUTH_TICKET_VALIDITY_PERIOD = 1440;

    /**
     * Status sent by sendError when the Origin/Referer check fails.
     */
    protected static final int HTTP_BAD_REQUEST = 400;

    // ---------------------------------------------------------------------------------
    // Session flags.
    // ---------------------------------------------------------------------------------
    public static final String EXPIRED_ACCOUNT_SESSION_KEY = "_EXPIRED_ACCOUNT_";
    public static final String LDAP_WARNING_SESSION_KEY = "_LDAP_WARNING_";

    // Unused
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) 
            throws ServletException, IOException {
    }

    /**
     * Initialization.
     */
    @Override
    public void init() throws ServletException {
        super.init();
    }

    /**
     * Set timezone offset.
     */
    protected static void persistLocation(HttpServletRequest request, String tz) {
        UserSession session = UserSession.getInstance();
        Long tzOffset = 0L; // without a valid client offset, client time is taken as the server time
        try {
            Calendar cal = Calendar.getInstance(DateUtils.getServerTimeZone());
            // Server offset from UTC in milliseconds at this moment, including daylight saving.
            // For example, a server one hour ahead of UTC with one hour of DST in effect gives
            // 3,600,000 + 3,600,000 = 7,200,000.
            long serverTzOffset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
            // tz is read as minutes and negated: tz "-60" gives -1 * (-60 * 60000) = 3,600,000 ms.
            // A null tz gives 0, so tzOffset then equals the server offset.
            long clientTzOffset = (-1) * (tz == null ? 0 : (Long.parseLong(tz) * 60000));
            // With the server at 7,200,000 and tz "-60", the stored offset is 7,200,000 -
            // 3,600,000 = 3,600,000 ms.
            tzOffset = serverTzOffset - clientTzOffset;
            logger.debug(new StringBuilder("Timezone offset:[").append(serverTzOffset).append(",").append(clientTzOffset).append(",").append(tzOffset).append("]").toString());
        } catch (NumberFormatException nfe) {
            // A non-numeric tz leaves tzOffset at 0, which is the value stored below.
            logger.logException(nfe, new StringBuilder("Invalid client time zone offset value: ").append(tz).toString());
        }
        // Stored even after a parse failure, so the session always receives a TimezoneOffset.
        session.attr(UserSession.Key.TimezoneOffset, tzOffset);

        // Save the client's best matching locale in the session.
        session.attr(UserSession.Key.Locale, Bundles.getBestMatchLocale(request.getLocales()));
    }

    /**
     * Checks whether the server connection is configured.
     */
    protected boolean isInitialized() {
        return ConnectionManager.isServerConfigured();
    }
    
    /**
     * Forwards to login page.  When the server is not configured, forwards to config/login page.
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    protected void forwardToLogin(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        ServletUtils.setDebug(this, request);

        // UserAuth is cleared before the login page is shown, so any auth info held from an
        // earlier step, such as a pending password change, is dropped.
        if (isInitialized()) {
            UserSession.getInstance().attr(UserSession.Key.UserAuth,  null);
            getServletContext().getRequestDispatcher(LOGIN_JSP).forward(request, response);
        } 
        else {
            // Until a server connection is configured, every forward helper ends on the
            // configuration login page instead.
            forwardToConfigurationLogin(request, response);
        }
    }

    /**
     * Forwards to password change page.
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    protected void forwardToSetPassword(HttpServletRequest request, HttpServletResponse response) 
            throws ServletException, IOException {
        ServletUtils.setDebug(this, request);

        if (isInitialized()) {
            getServletContext().getRequestDispatcher(SETPASSWORD_JSP).forward(request, response);
        } else {
            forwardToConfigurationLogin(request, response);
        }
    }
    
    /**
     * Forwards to LDAP password change page.
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    protected void forwardToSetLDAPPassword(HttpServletRequest request, HttpServletResponse response) 
	    throws ServletException, IOException {
	ServletUtils.setDebug(this, request);
	
	if (isInitialized()) {
	    getServletContext().getRequestDispatcher(SETLDAPPASSWORD_JSP).forward(request, response);
	} else {
	    forwardToConfigurationLogin(request, response);
	}
    }

    /**
     * Forwards to off-line configuration login page.
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    protected void forwardToConfigurationLogin(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        ServletUtils.setDebug(this, request);

        String serverAddress = StringUtils.sanitizeString(request.getParameter("serverAddress"));

        // Only a non-empty sanitized address is stored under "serverAddress", so an empty or
        // missing parameter leaves any earlier value in the session.
        if (serverAddress.length() > 0) {
            UserSession session = UserSession.getInstance();
            session.attr("serverAddress", serverAddress);
        }

        // Forwards whether or not a server is configured.
        getServletContext().getRequestDispatcher(CONFIG_LOGIN_JSP).forward(request, response);
    }

    /**
     * Redirects user after successfully logging in.  Without a usable redirect
     * cookie the user is sent to the default home page; otherwise the referrer
     * is handed to an intermediary JSP page that performs the redirect.
     * @param request
     * @param response
     * @throws IOException
     * @throws ServletException
     */
    protected void redirectFromLogin(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        // Null when the request carries no redirect cookie.
        String referrer = ServletUtils.getCookie(request, REDIRECT_COOKIE_NAME);

        // Prevent redirect loop: disregard a referrer that points back to this host.
        // Only a relative path on this server is accepted; a referrer naming any host is disregarded.
        String host = request.getHeader("host");
        String scheme = request.getScheme();
        // The referrer is dropped when the host header appears right after the scheme and "://"
        // (with scheme https that is index 8), or when isLocalPath rejects it. A relative value
        // such as "gui#configure" passes both checks.
        if (referrer != null && (referrer.indexOf(host) == (scheme==null ? 0 : scheme.length() + 3) || !isLocalPath(referrer))) {
            referrer = null;
        }
        
        
        // Without a referrer the browser is sent to "gui", and the redirect cookie is not removed
        // in this branch.
        if (referrer == null) {
            response.sendRedirect(DEFAULT_HOME);
        } else {
            // If the REDIRECT_COOKIE_NAME cookie doesn't get removed, the login page will be stuck
            // in a redirect loop.
            ServletUtils.removeCookie(response, REDIRECT_COOKIE_NAME);

            // The JSP reads the target from this attribute name.
            request.setAttribute("referrer", referrer);
            getServletContext().getRequestDispatcher(REDIRECT_FROM_LOGIN_FILE).forward(request, response);
        }
    }

    /**
     * Returns true if the URL, decoded as redirectFromLogin.jsp decodes it, is a relative
     * reference with no scheme and no host.
     */
    private static boolean isLocalPath(String url) {
        String target = url;
        try {
            // URLDecoder also turns '+' into a space. A malformed escape such as "%G1" throws
            // IllegalArgumentException.
            target = URLDecoder.decode(url, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // the page then uses the value as it is
        }
        try {
            URI uri = new URI(target);
            // Rejects any value with a scheme (for example "javascript:x"), any value with an
            // authority, and any value starting with "//". A value such as "/gui#configure" is
            // accepted.
            return uri.getScheme() == null && uri.getRawAuthority() == null && !target.startsWith("//");
        } catch (URISyntaxException e) {
            // A target that cannot be parsed counts as non-local, so the caller drops the
            // referrer.
            return false;
        }
    }

    /**
     * Gets user's input ID and password from request parameters and builds the auth info.
     * @param request
     * @return
     * @throws ServletException
     */
    protected ITsmUserAuthInfo instantiateUserAuthInfo(HttpServletRequest request) throws ServletException {
        // Credentials come from the "login" and "password" form parameters.
        String username = StringUtils.sanitizeString(request.getParameter("login"));       
        String password = TsmStringUtils.sanitizePswString(request.getParameter("password"));

        String ipAddress = ServletUtils.getIpAddress(request);

        logger.debug("LoginCommonHandler.instantiateUserAuthInfo: user=%s", username);
        
        // Delegates to the static overload, passing the servlet's debug init param.
        return instantiateUserAuthInfo(username, password,ipAddress, isDebug());
    }

    /**
     * Create a TSM + UserAuth info.
     */
    public static ITsmUserAuthInfo instantiateUserAuthInfo(String username, @IgnoreLogging String password, 
            String ipAddress, Boolean isDebug) throws ServletException {
        // Builds a fresh object on each call. A caller that needs an existing handstamp must copy
        // it over itself, as SetLDAPPasswordHandler does.
        ITsmUserAuthInfo ua = new TsmUserAuthInfo();
        
        ua.setIp(ipAddress);
        ua.setUsername(username);
        ua.setPassword(password);
        // Roles start as the single entry SystemAdmin whatever isDebug is. SetLDAPPasswordHandler
        // later replaces them with the privileges reported for the user.
        String[] roles = {"SystemAdmin"}; 
        // Debug
        if(isDebug == false) {
        	ua.setRoles(roles);
        } else {
            ua.setRoles(roles);
        }
        
        return ua;
    }

    /**
     * Gets the "debug" servlet context init param.  Returns true when
     * the param is present and not "0".
     */
    protected boolean isDebug() {
        String debug = getServletContext().getInitParameter("debug");
        // For example, a debug param of "1" or "true" gives true, while "0" or an absent param
        // gives false.
        return (debug != null && !debug.equals("0"));
    }
    
    /**
     * Protect SID by setting the cookie secured and HttpOnly.
     */
    protected void protectSID(HttpServletRequest request) {
        Cookie[] cookies = request.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                // Only the first JSESSIONID cookie found is changed; the loop stops there.
                if (cookie != null && JSESSIONID_COOKIE_NAME.equalsIgnoreCase(cookie.getName())) {
                    cookie.setSecure(true);
                    cookie.setHttpOnly(true);
                    break;
                }
            }
        }
    }
    
    /**
     * Checks the CSRF token.
     */
    protected static boolean checkCSRF(HttpServletRequest request) {
        UserSession session = UserSession.getInstance();
        // check CSRF token for login submit
        String sessToken = (String)session.attr("xtoken");
        String parmToken = request.getParameter("xtoken");
        // The form parameter takes precedence; the "xtoken" header is read only when the parameter
        // is absent.
        if(parmToken == null)
            parmToken = request.getHeader("xtoken");
        boolean result = false;
        if (sessToken != null && parmToken != null) {
            // Compared ignoring case, so a lowercase copy of an uppercase generated token still
            // matches.
            result = sessToken.equalsIgnoreCase(parmToken);
        } else {
            // Records only which of the two tokens is missing, not their values.
            logger.logFFDC("LoginCommonHandler", "checkCSRF", new StringBuilder("CHECK1: ").append(sessToken != null).toString());
            logger.logFFDC("LoginCommonHandler", "checkCSRF", new StringBuilder("CHECK2: ").append(parmToken != null).toString());
            result = false;
        }
        // debug: only log whether each token is present, never its value
        logger.debug(new StringBuilder("checkCSRF() - CHECK1: ").append(sessToken != null).toString());
        logger.debug(new StringBuilder("checkCSRF(() -CHECK2: ").append(parmToken != null).toString());
        return result;
    }

    
    /** 
     * Returns true if the origin, or without one the referer, matches the server's scheme and host.
     */
    protected static boolean checkReferer(HttpServletRequest request) {
        String referer = request.getHeader("referer");
        String origin = request.getHeader("origin");
        String host = request.getHeader("host");
        String scheme = request.getScheme();

        boolean result = false;

        if(origin != null) {
            if(origin.equals(scheme + "://" + host))
                result = true;
        } else {
            if (referer != null && (referer.indexOf(host) == (scheme==null ? 0 : scheme.length() + 3))) {
                result = true;
            } else {
                result = false;
            }
        }
        logger.debug(new StringBuilder("checkReferer(() - origin: ").append(origin).toString());
        logger.debug(new StringBuilder("checkReferer(() - referer: ").append(referer).toString());
        logger.debug(new StringBuilder("checkReferer(() - host: ").append(host).toString());
        // The "secure" label logs the final result.
        logger.debug(new StringBuilder("checkReferer(() - secure: ").append(result).toString());
        return result;
    }

    /**
     * Removes any flags that could have gotten stuck on the request.
     */
    protected void removeFlags(HttpServletRequest request) {
        // Runs before a handler sets new flags, so flags left from an earlier pass on the same
        // request do not reach the JSP.
        request.removeAttribute(BAD_LOGIN_FLAG);
        request.removeAttribute(BAD_LOGIN_LOCK);
        request.removeAttribute(BAD_LOGIN_INHISTORY);
        request.removeAttribute(UNAUTHORIZED_LOGIN_FLAG);
        request.removeAttribute(NETWORK_PROBLEM);
        request.removeAttribute(BAD_PORT_ERROR);
        request.removeAttribute(BAD_ADDRESS_ERROR);
        request.removeAttribute(BAD_ADDRESS_PORT_ERROR);
        request.removeAttribute(VMRF_ERROR);
        request.removeAttribute(STGAGENT_ERROR);
        request.removeAttribute(TRUSTSTORE_ERROR);
        request.removeAttribute(SSL_CERT_ERROR);
        request.removeAttribute(SSL_ERROR);
        request.removeAttribute(CREDENTIALS_OR_CERTIFICATE_ERROR);
        request.removeAttribute(MON_ID_NOT_ALLOWED_ERROR);
        request.removeAttribute(NEW_PASSWORD_TOO_SHORT);
     }


    /**
     * Log the parameters on the request for debugging purposes.
     */
    protected void logParameters(HttpServletRequest request) {
        String method = "logParameters:render";

        // Every parameter name on the request is logged, one FFDC line each.
        Enumeration<String> e = request.getParameterNames();
        while (e.hasMoreElements()) {
            String key = e.nextElement();
            String value = "";

            String[] values = request.getParameterValues(key);
            // Multiple values are joined as "[a,b]", and a single value is logged bare, for
            // example "   lofi = 1".
            if (values.length > 1) {
                value = "[";
                for (int i=0; i < values.length; i++) {
                    value += values[i];
                    if (i + 1 < values.length) {
                        value += ",";
                    }
                }
                value += "]";
            } else {
                value = values[0];
            }

            logger.logFFDC(LoginCommonHandler.class, method, new StringBuilder("   ").append(key).append(" = ").append(value).toString());
        }
    }
}

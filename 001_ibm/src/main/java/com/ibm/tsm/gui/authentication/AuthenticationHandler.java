/*
 * Handles the login and logout pages for the /login and /logout servlet paths. A GET either logs
 * the user out, sends an already authenticated user away from the login page, or shows the login
 * page. A POST checks the referer and CSRF token, then either authenticates a username and
 * password through AuthenticationProvider or, when the request carries "otpInput", resends the
 * stored credentials with the passcode through redriveMfaLogin. The resulting AuthenticationStatus
 * decides whether to update the session and redirect or forward, or to call sendError, which sets
 * a request flag and shows the login page again. The static helpers share session state with other
 * servlets: the user info under UserSession.Key.UserAuth, an "expiredTime" Calendar and "lofi".
 */
package com.ibm.tsm.gui.authentication;

import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.UserSession;
import com.ibm.evo.util.security.AuthenticationCookie;
import com.ibm.tsm.command.admins.AdminCmdsProcessor;
import com.ibm.tsm.gui.connections.ConnectionManager;

import java.io.IOException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

@WebServlet(name = "AuthenticationHandler", urlPatterns = {"/login", "/logout"})
public class AuthenticationHandler extends LoginCommonHandler {
    private static final long serialVersionUID = 1L;
    // Used only on a first-step login for an admin with MFA enabled, to cut the passcode off the
    // end of the password. For example "secret123456" (12 characters) becomes "secret".
    public static final int PASSCODE_LENGTH = 6; // the length of the one-time authentication passcode
    private static final String PASSCODE_ATTR = "otpInput";
    
    // A logout is recognised by the servlet path alone, so it works whether or not the user is
    // authenticated.
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        final String method = "AuthenticationHandler.doGet: ";
        if (isLogoutRequest(request)) {
            logger.debug(method + " logout request");
            // Invalidating the session drops the stored user info and "expiredTime", so later
            // calls to getAuthenticationStatus report UNAUTHENTICATED.
            request.getSession().invalidate();
            AuthenticationCookie.remove(response);

            response.sendRedirect("redirect.html");
        }
        else if ( isAuthenticated(request, response) && isSecureRequest(request)) {
            // if the user is logged in (secure check) and attempts to go to the login page, redirect away from login
            logger.debug(method + " User already authenticated");
            redirectFromLogin(request, response);
        }
        else {
            logger.debug(method + " User NOT authenticated, forward to login");
            // Reached both by users who are not logged in and by logged-in requests that fail the
            // CSRF or referer check.
            forwardToLogin(request, response);
        }
    }

    // One POST is one login step. The session carries the user info between the password step and
    // the passcode step.
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        final String method = "AuthenticationHandler.doPost: ";
        // Stays true unless this post is the passcode step. It decides whether a passcode may
        // still be appended to the password.
        boolean directMFA = true;

        removeFlags(request);
        
        protectSID(request);

        // Protect CSRF, return error if not a trusted site
        if( !checkReferer(request) ) {
            // A bad referer gets a bare 400 response. A bad CSRF token instead shows the login
            // page again with the "badLogin" flag.
            response.setHeader("referer", null);
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        if(!checkCSRF(request)){
            sendError("badLogin", request, response);
            return;
        }
        
        UserSession session = UserSession.getInstance();
        logger.debug(method + " login request");
        //----------------------------------------------------------------
        // update to track location info and lofi
        //----------------------------------------------------------------
        String lofi = (request.getParameter("lofi") == null) ? null : "1";
        persistLocation(request, request.getParameter("tzoffset")); 
        // Stored as "1" whenever the "lofi" parameter is present, even if empty, and as null
        // otherwise.
        session.attr("lofi", lofi);

        // if we're in the mfa code step 
        ITsmUserAuthInfo ua;
        AuthenticationStatus status;
        // Only the presence of the key is tested, so an empty "otpInput" still takes the passcode
        // branch.
        if (request.getParameterMap().containsKey("otpInput") ) {
            directMFA = false;
            // Get the authentication info from the original login attempt
            ua = (ITsmUserAuthInfo) session.getUserAuthInfo();
            // The user info comes from the session, where the TOTP_STRICT_WARNING branch left it
            // during the password step.
            status = redriveMfaLogin(request, response);            
        } else {
            // This is the initial login (user/passwd) attempt
            ua = instantiateUserAuthInfo(request);
            // On the password step the user info is built from the request parameters.
            status = AuthenticationProvider.authenticate(ua);
        }
        
        isDebug();
        if (status == AuthenticationStatus.AUTHENTICATED) {
            logger.debug(method + " AUTHENTICATED");
            // The session is replaced and its attributes are copied over before the user info is
            // stored. This gives an authenticated user a new session identifier.
            session = changeSessionIdentifier(request);
            session.attr(UserSession.Key.UserAuth, ua);

            String[] roles = AdminCmdsProcessor.getAdminPrivilege(ua.getUsername());
            ua.setRoles(roles);
            
            // Check to see if mfa is enabled for this admin
            boolean mfaRequired = AdminCmdsProcessor.getAdminMfaStatus(ua.getUsername());
            // The length test keeps substring from getting a negative end index. A five-character
            // password is left as it is.
            if ( directMFA && mfaRequired && (ua.getPassword().length()>=PASSCODE_LENGTH) ) {
                // The passcode was appended to the password. Need to back it out
                ua.setPassword(ua.getPassword().substring(0,ua.getPassword().length()-PASSCODE_LENGTH));
            }
            
            // An admin with no roles is authenticated but refused, and the "unauthorizedLogin"
            // flag is set.
            if (ua.getRoles().length > 0)    {
                final Calendar now = Calendar.getInstance();
                // 1440 minutes is 24 hours. getAuthenticationStatus treats the session as logged
                // in only until this time.
                now.add(Calendar.MINUTE, 1440);
                session.attr("expiredTime", now);
                redirectFromLogin(request, response);

            } else {
                sendError("unauthorizedLogin", request, response);
            }
            
        } else if (status == AuthenticationStatus.ACCOUNT_EXPIRED){
            logger.debug(method + " ACCOUNT_EXPIRED");
            //------------------------------------------------------------------
            // account expired, put user information into session and redirect to passwordReset
            //------------------------------------------------------------------
            final ExpiredAccountInfo expiredAccount = new ExpiredAccountInfo();
            expiredAccount.setUsername(ua.getUsername());
            expiredAccount.setPassword(ua.getPassword());
            // The expired account's username and password are kept under "_EXPIRED_ACCOUNT_" for
            // the setPassword page the user is redirected to.
            session.attr("_EXPIRED_ACCOUNT_", expiredAccount);
            redirectToResetPassword(request, response);

       } else if (status == AuthenticationStatus.LDAP_EXPIRE_WARNING){
            logger.debug(method + " LDAP_EXPIRE_WARNING");
            //------------------------------------------------------------------
            // account expiration warning, put user information into session and redirect to passwordReset link
            //------------------------------------------------------------------
            session.attr(UserSession.Key.UserAuth,  ua);
            // The user info stores the number of days until the password expires, for the LDAP
            // password page.
            ua.setDaysTillPassExp(ConnectionManager.getDaysTillPassExp());
            redirectToResetLDAPPassword(request,  response);

        } else if (status == AuthenticationStatus.TOTP_TRANSITIONAL_WARNING){
            logger.debug(method + " TOTP_TRANSITIONAL_WARNING");
            //------------------------------------------------------------------
            // MFA transitional warning, redirect the user to the MFA configuration page
            //------------------------------------------------------------------
            session.attr(UserSession.Key.UserAuth,  ua);
            redirectToMFAConfig(request,  response);

        } else if (status == AuthenticationStatus.TOTP_STRICT_WARNING){
            logger.debug(method + " TOTP_STRICT_WARNING");
            //------------------------------------------------------------------
            // MFA strict warning, redirect the user to the OTP password entry page
            //------------------------------------------------------------------
            session.attr(UserSession.Key.UserAuth,  ua);
            // The user info is stored so that the next post, which carries "otpInput", can resend
            // the username and password together with the passcode.
            redirectToMFALogin(request,  response);

        } else if (status == AuthenticationStatus.LOCKED) {
            // Each failure status maps to its own flag name. sendError sets that flag and shows
            // the login page.
            sendError("badLogin_lock", request, response);

        } else if (status == AuthenticationStatus.NETWORK_PROBLEM) {
            sendError("networkProblem", request, response);

        } else if (status == AuthenticationStatus.NO_TRUSTSTORE) {
            sendError("TRUSTSTOREError", request, response);

        } else if (status == AuthenticationStatus.SSL_CERT_ERROR) {
            sendError("SSLCERTError", request, response);

        } else if (status == AuthenticationStatus.WRONG_VMRF) {
            sendError("VMRFError", request, response);

        } else if (status == AuthenticationStatus.CREDENTIALS_OR_CERTIFICATE_ERROR) {
            sendError("CREDCERTError", request, response);

        } else if (status == AuthenticationStatus.MON_ID_NOT_ALLOWED) {
            sendError("MonIdNotAllowedError", request, response);

        } else {
            // Covers UNAUTHENTICATED and every status not listed above, including the MFA warnings
            // that redriveMfaLogin turns into UNAUTHENTICATED.
            sendError("badLogin", request, response);
        }

    }

    protected boolean isLogoutRequest(HttpServletRequest request) {
        return request.getServletPath().equals("/logout");
    }

    // Static and synchronized, so all callers share one class-wide lock. It returns AUTHENTICATED
    // only when stored user info exists, "expiredTime" lies in the future, the client IP matches
    // the IP saved at login, and either the user is the configuration user or a server is
    // configured.
    public static synchronized AuthenticationStatus getAuthenticationStatus(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        //------------------------------------------------------------------
        // Defaults
        //------------------------------------------------------------------
        AuthenticationStatus result = AuthenticationStatus.UNAUTHENTICATED;
        //------------------------------------------------------------------
        // Initialize
        //------------------------------------------------------------------
        UserSession session = UserSession.getInstance();
        final String ipAddress = ServletUtils.getIpAddress(request);
        ITsmUserAuthInfo ua = (ITsmUserAuthInfo) session.getUserAuthInfo();
        Calendar expirationCal = (Calendar) session.attr("expiredTime");
        // If either the user info or the expiry stamp is missing, the session counts as having no
        // ticket.
        if( null != ua && null != expirationCal  && expirationCal.after(Calendar.getInstance()) ) {
            // if the IP address is the same
            if ( ua.getIp().equals(ipAddress) ) {
                // And if the user is the configuration user or we have a configured server
                if ( ua.isConfigurationUser() || ConnectionManager.isServerConfigured()) {
                    // Mark this session as authenticated
                    result = AuthenticationStatus.AUTHENTICATED;
                } else {
                    logger.logInfo("Authentication failed. Server NOT configured.");
                }
            } else {
                // A changed client IP fails the check even before the 24-hour stamp expires.
                logger.logInfo("Authentication failed for user: %s. Saved IP = %s, actual IP = %s", ua.getUsername(), ua.getIp(), ipAddress);
            }
        } else {
            logger.logInfo("No authentication ticket was found (or it expired) for user with IP: %s", ipAddress);
        }
        // "lofi" is refreshed from the "lofi" cookie on every check, whatever the result: "1" when
        // the cookie is exactly "true", otherwise null.
        session.attr("lofi", "true".equals(ServletUtils.getCookie(request, "lofi"))?"1":null);
        return result;
    }
    
    // Wraps getAuthenticationStatus for callers that need only a yes or no answer.
    public static boolean isAuthenticated(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        return getAuthenticationStatus(request, response).equals(AuthenticationStatus.AUTHENTICATED);
    }

    // Checks the CSRF token first, then the referer. The first failure is logged and returns
    // false.
    public static boolean isSecureRequest(HttpServletRequest request) {
        
        if( !checkCSRF(request) ) {
            logger.logInfo("AuthenticationHandler->Invalid CSRF token - request rejected.");
            return false;
        }
        
        if( !checkReferer(request) ) {
            logger.logInfo("AuthenticationHandler->Invalid Referer - request rejected.");
            return false;
        }

        return true;
    }
    
    // With trackReferrer set, the request is forwarded to a static page and the original URL is
    // kept. Otherwise the browser is sent a redirect to the relative "login" path.
    public static void redirectToLogin(ServletContext context, HttpServletRequest request, HttpServletResponse response, boolean trackReferrer) throws ServletException, IOException {

        if (trackReferrer) {
            // save the request and redirect to Login
            logger.text("AuthenticationHandler", "redirectToLogin", "track referrer");                   
            // These headers keep browsers and proxies from caching the forwarded page.
            response.setHeader("Cache-Control", "no-store, must-revalidate");
            response.addHeader("Cache-Control", "post-check=0, pre-check=0");
            response.setHeader("Pragma", "no-cache");
            context.getRequestDispatcher("/redirectToLogin.html").forward(request, response);

        } else {
            // do not save request, just redirect back to Login
            response.sendRedirect("login");
        }
    }

    /**
     * Authenticates a survey user id in the current session.
     */
    public static void authenticateSurveyUser(HttpServletRequest request, HttpServletResponse response, String uid) throws ServletException
     {
        // Does nothing if the session already holds user info, so a logged-in admin is not
        // replaced by a survey user.
        UserSession session = UserSession.getInstance();
        if ( null != session && null == session.attr(UserSession.Key.UserAuth) ) {
            ITsmUserAuthInfo ua = new TsmUserAuthInfo(true);  // tell constructor this is for Survey
            ua.setUsername(uid);
            ua.setIp(ServletUtils.getIpAddress(request));

            String[] roles = {"SystemAdmin"};

            session.attr(UserSession.Key.UserAuth, ua);
        }
    }

    /**
     * invalidate logged in survey user
     */
    public static boolean invalidateSurveyUser(HttpServletRequest request, HttpServletResponse response)  {
        //------------------------------------------------------------------
        // Defaults
        //------------------------------------------------------------------
        boolean invalidated = false;

        //------------------------------------------------------------------
        // Initialize
        //------------------------------------------------------------------
        UserSession session = UserSession.getInstance();
        // The session is invalidated only when the stored user is a survey user. The return value
        // tells the caller whether that happened.
        if ( null != session) {
            ITsmUserAuthInfo ua = (ITsmUserAuthInfo) session.attr(UserSession.Key.UserAuth);
            if ( null != ua && ua.isSurveyUser() ) {
                request.getSession().invalidate();
                AuthenticationCookie.remove(response);
                invalidated = true;
            }
        }

        return invalidated;
    }

    /**
     * Change the session identifier and keeping the old values.
     * @param request
     */
    private UserSession changeSessionIdentifier(HttpServletRequest request) {
        // The attributes are copied out first because an invalidated HttpSession can no longer be
        // read.
        final HttpSession oldSession = request.getSession();

        // back up the old the key value pairs
        final Map<String, Object> temp = new ConcurrentHashMap<String, Object>();
        // Guards against a null enumeration before iterating.
        for ( Enumeration<String> names= oldSession.getAttributeNames(); names!= null && names.hasMoreElements() ; ) {
            final String name = names.nextElement();
            final Object value = oldSession.getAttribute(name);
            temp.put(name, value);
        }

        // invalidate existing session
        oldSession.invalidate();

        // wrap with a new session.
        UserSession newSession = UserSession.wrap(request);
        // restore the key value pairs to the new session
        for (Map.Entry<String, Object> stringObjectEntry : temp.entrySet()) {
            // These attributes are written into the new session that UserSession.wrap created from
            // the request.
            newSession.attr(stringObjectEntry.getKey(), stringObjectEntry.getValue());
        }
        return newSession;
    }

    private void redirectToResetPassword(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        ServletUtils.setDebug(this, request);
        // A client redirect, so the browser issues a new GET to "setPassword".
        response.sendRedirect("setPassword");
    }

    private void redirectToResetLDAPPassword(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        ServletUtils.setDebug(this, request);
        // Sends the browser to "setLDAPPassword". The days-to-expiry value is already stored in
        // the session user info.
        response.sendRedirect("setLDAPPassword");
    }
    
    private void redirectToMFAConfig(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        ServletUtils.setDebug(this, request);
        // A server-side forward, so the JSP sees this POST request and its attributes.
        getServletContext().getRequestDispatcher("/mfaConfig.jsp").forward(request, response);
    }
    
    private void redirectToMFALogin(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        ServletUtils.setDebug(this, request);
        // A forward, so the passcode page answers the same POST. The page's next submit is
        // expected to carry "otpInput".
        getServletContext().getRequestDispatcher("/mfaLogin.jsp").forward(request, response);
    }
        
    // Builds the password by appending the submitted passcode to the stored password, for example
    // "secret" plus "123456" gives "secret123456". Without a UserSession, empty strings are sent.
    private AuthenticationStatus redriveMfaLogin(HttpServletRequest request, HttpServletResponse response) throws ServletException {
        String adminID = "";
        String password = "";
        final UserSession session = UserSession.getInstance();
        if ( null == session) {
            logger.logInfo("ERROR: unable to authenticate user due to null UserSession");
        } else {
            ITsmUserAuthInfo ua = (ITsmUserAuthInfo)session.attr(UserSession.Key.UserAuth);
            adminID = ua.getUsername();
            password = ua.getPassword() + request.getParameter("otpInput");          
        }
        
        // Resend the login credentials along with the mfa passcode
        AuthenticationStatus status = ConnectionManager.authenticate(adminID, password, null);
        // An MFA warning at this step becomes UNAUTHENTICATED, so doPost shows "badLogin" instead
        // of sending the user back to the MFA pages.
        if (status == AuthenticationStatus.TOTP_TRANSITIONAL_WARNING || status == AuthenticationStatus.TOTP_STRICT_WARNING) {
            // This will get handled by sendError 
            status = AuthenticationStatus.UNAUTHENTICATED;
        }
        return status;
    }
    private void sendError(String error, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        final String method = "AuthenticationHandler.sendError: ";

        logger.debug(method + "%s", error);
        // The login page learns which message to show from a request attribute named after the
        // error, with the value "1".
        request.setAttribute(error, "1");
        forwardToLogin(request, response);
    }

}

/*
 * Servlet at /setLDAPPassword that changes the LDAP password of a user whose auth info is already
 * in the session but who is not yet authenticated. GET routes by session state: an authenticated
 * session is redirected away from login, a session holding auth info gets the LDAP password page,
 * and any other session goes to login. POST runs the shared checks in order (flag reset, SID
 * cookie, Origin/Referer, CSRF). It then uses the session's username and old password to request
 * the change and maps the resulting AuthenticationStatus to a redirect or to a page with a flag
 * set.
 */
package com.ibm.tsm.gui.authentication;

import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.UserSession;
import com.ibm.tsm.command.admins.AdminCmdsProcessor;
import com.ibm.tsm.gui.utils.TsmStringUtils;

import java.io.IOException;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/setLDAPPassword")
public class SetLDAPPasswordHandler extends LoginCommonHandler {
    private static final long serialVersionUID = 1L;

    /**
     * Checks if the session is authenticated. If it is, redirects from the login;
     * otherwise obtains the LDAP Password Change page, or the login page when
     * there is no auth info in the session.
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) 
            throws ServletException, IOException {
	
        // An already authenticated session never sees the change page.
        if (AuthenticationHandler.isAuthenticated(request, response)) {
            redirectFromLogin(request, response);
        } else {
            UserSession session = UserSession.getInstance();
            ITsmUserAuthInfo info = (ITsmUserAuthInfo) session.attr(UserSession.Key.UserAuth);
            // Without auth info there is no old password to change, so the user must log in first.
            if (info == null) {
        	forwardToLogin(request, response);
            } else { 
        	forwardToSetLDAPPassword(request, response);
            }
        }
    }

    /**
     * Handles the password change input ID and password from the user.
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) 
            throws ServletException, IOException {
        // Flags are cleared first so only this request's outcome reaches the JSP.
        removeFlags(request);
        protectSID(request);

        // If the referer is bogus or doesn't exist, send back a Bad Request
        // message to the client.
        if (!checkReferer(request)) {
            response.setHeader("referer", null);
            response.sendError(HTTP_BAD_REQUEST);
            return;            
        }

        // If the CSRF token does not match, flag a bad login and
        // go back to the LDAP password page.
        if (!checkCSRF(request)) {
            // A token mismatch reuses BAD_LOGIN_FLAG, so the page shows the same message as a
            // failed change.
            request.setAttribute(BAD_LOGIN_FLAG, "1");
            forwardToSetLDAPPassword(request, response);
            return;            
        }

        // Uses the auth info stored in the session to request the password change.
        UserSession session = UserSession.getInstance();
        // The session's auth info supplies the username and the old password; the form sends only
        // the new one.
        ITsmUserAuthInfo ua = (ITsmUserAuthInfo) session.attr(UserSession.Key.UserAuth);
        if (ua == null) {
    	forwardToLogin(request, response);
        } else { 
            String userName = ua.getUsername();
            String oldPassword = ua.getPassword();
            String newPassword = TsmStringUtils.sanitizePswString(request.getParameter("newPassword"));
            
            String ipAddress = ServletUtils.getIpAddress(request);
            // Starts as AUTHENTICATED, so any submitButton value other than "changePassword" skips
            // the change and takes the success path with the current auth info.
            AuthenticationStatus status = AuthenticationStatus.AUTHENTICATED;
            // Only the presence of "lofi" counts: any value becomes "1", and an absent parameter
            // stores null in the session.
            String lofi = (request.getParameter("lofi")==null) ? null : "1";
            
            String changePwChoice = request.getParameter("submitButton");
            
            // Timezone and locale are saved before the outcome is known, so they are set on
            // failure too.
            persistLocation(request, request.getParameter("tzoffset"));
            session.attr("lofi",  lofi);
            
            if(changePwChoice.equals("changePassword")) {
        	//Perform change password operation
        	String handstamp = "";
        	// The handstamp is copied because instantiateUserAuthInfo builds a new object without
        	// one. An empty handstamp is not carried over.
        	if((ua != null) && 	(ua.getHandstamp() != null) && !ua.getHandstamp().toString().isEmpty()) {
        	    handstamp =  ua.getHandstamp();
        	}
        	// The new object holds the new password and replaces ua only locally; it reaches the
        	// session only on the success path below.
        	ua = instantiateUserAuthInfo(userName, newPassword, ipAddress, isDebug());
        	if(!handstamp.isEmpty()) {
        	    ua.setHandstamp(handstamp);
        	}
        	// Uses the old password to authenticate while setting the new one. The returned status
        	// picks the branch below.
        	status = AuthenticationProvider.authenticateWithNewPwd(userName, oldPassword, newPassword);
            }
            
            if (status == AuthenticationStatus.AUTHENTICATED) {
                // A newly built auth info always has the SystemAdmin role here, so an empty role
                // list can occur only when the session's own auth info was kept.
                if (ua.getRoles().length > 0) {            
                    session.attr(UserSession.Key.UserAuth, ua);
                    // Store session expired time
                    Calendar now = Calendar.getInstance();
                    // Expiry is now plus 1440 minutes; for example, a change at 09:00 expires at
                    // 09:00 the next day.
                    now.add(Calendar.MINUTE, AUTH_TICKET_VALIDITY_PERIOD);
                    session.attr("expiredTime", now);
                    
                    // Store session administrator privilege
                    String[] roles = AdminCmdsProcessor.getAdminPrivilege(userName);
                    // Replaces the starting SystemAdmin role with the privileges reported for
                    // userName before leaving the login flow.
                    ua.setRoles(roles);
                    redirectFromLogin(request, response);
                } else {
                    request.setAttribute(UNAUTHORIZED_LOGIN_FLAG, "1");
                    forwardToSetPassword(request, response);
                }
            } else if (status == AuthenticationStatus.NEW_PASSWORD_TOO_SHORT) {
                request.setAttribute(NEW_PASSWORD_TOO_SHORT, "1");
                // Password policy failures go to the login page, whose helper clears UserAuth from
                // the session, so the user must log in again before retrying.
                forwardToLogin(request, response);
            } else if (status == AuthenticationStatus.NEW_PASSWORD_TOO_YOUNG) {
                request.setAttribute(NEW_PASSWORD_TOO_YOUNG, "1");
                forwardToLogin(request, response);
            } else if (status == AuthenticationStatus.IN_HISTORY) {
                request.setAttribute(BAD_LOGIN_INHISTORY, "1");
                forwardToLogin(request, response);
            } else if (status == AuthenticationStatus.NEW_PASSWORD_NOT_COMPLEX) {
                request.setAttribute(NEW_PASSWORD_NOT_COMPLEX, "1");
                forwardToLogin(request, response);
            } else if (status == AuthenticationStatus.NETWORK_PROBLEM) {
                request.setAttribute(NETWORK_PROBLEM, "1");
                // Network and other failures return to this page and keep the session's auth info
                // with the old password, so the change can be retried.
                forwardToSetLDAPPassword(request, response);
            } else {
                request.setAttribute(BAD_LOGIN_FLAG, "1");
                forwardToSetLDAPPassword(request, response);
            }
        }
    }
}

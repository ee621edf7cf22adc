/*
 * Replaces an expired password. GET shows the form only to an unauthenticated session that holds
 * an expired-account record. POST checks the referer and CSRF token, then either authenticates
 * with the old and new password or, when a one-time passcode is posted, retries login with the new
 * password and the passcode joined together. The resulting AuthenticationStatus picks the next
 * page. Success stores the auth info, sets a 24-hour expiry and redirects onward. TOTP warnings
 * keep the new password in the session and forward to the MFA setup or login page. Each
 * password-rule failure shows the form again with a flag attribute.
 */
package com.ibm.tsm.gui.authentication;

import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.admins.AdminCmdsProcessor;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.EnterpriseConfigInfo;
import com.ibm.tsm.gui.connections.manage.HubConfiguration;
import com.ibm.tsm.gui.utils.TsmStringUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that sets a new password for an expired account.
 */
@WebServlet(value = "/setPassword")
public class SetPasswordHandler extends LoginCommonHandler {
    private static final long serialVersionUID = 1L;

    /**
     * Name of both the request parameter and the session key for the new password, so a later
     * passcode POST can fall back to the session copy.
     */
    private static final String NEW_PW_ATTR = "newPassword";
    private static final String PASSCODE_ATTR = "otpInput";
    private static final String HANDSTAMP_ATTR = "handstamp";
    /**
     * Written to the session as configPath before each MFA forward.
     */
    private static final String SET_PW = "setPassword";

    public SetPasswordHandler() {
        super();
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Users who are already signed in skip the form entirely.
        if (AuthenticationHandler.isAuthenticated(request, response)) {
            redirectFromLogin(request, response);
        } else {
            // check password expire info
            UserSession session = UserSession.getInstance();
            ExpiredAccountInfo info = (ExpiredAccountInfo) session.attr("_EXPIRED_ACCOUNT_");
            if (info == null) { // protect against direct access of this page
                forwardToLogin(request, response);
            } else {
                forwardToSetPassword(request, response);
            }
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        String method = "SetPasswordHandler.doPost: ";
        removeFlags(request);
        protectSID(request);

        // put checkReferer here to remove the chance of CSRF attack
        if (!checkReferer(request)) {
            // A failed referer check ends with a bare 400. A failed token check below shows the
            // form again, marked badLogin.
            response.setHeader("referer", null);
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }

        if (!checkCSRF(request)) {
            request.setAttribute("badLogin", "1");
            forwardToSetPassword(request, response);
            return;
        }

        UserSession session = UserSession.getInstance();
        ExpiredAccountInfo info = (ExpiredAccountInfo) session.attr("_EXPIRED_ACCOUNT_");

        if (info == null) { // protect against direct access of this page
            forwardToLogin(request, response);
        } else {
            String userName = info.getUsername();
            // The old password from the expired-account record is needed by authenticateWithNewPwd
            // to prove the change.
            String oldPassword = info.getPassword();

            String pwAttr = request.getParameter(NEW_PW_ATTR);
            // If the sanitized parameter is empty, the password kept in the session under the same
            // key by an earlier TOTP-warning response is used. With neither present, newPassword
            // is empty.
            String newPassword = TsmStringUtils.sanitizePswString(pwAttr).isEmpty()
                    ? TsmStringUtils.sanitizePswString(session.attr(NEW_PW_ATTR) == null ? "" : session.attr(NEW_PW_ATTR).toString())
                    : TsmStringUtils.sanitizePswString(pwAttr);

            String ipAddress = ServletUtils.getIpAddress(request);
            String lofi = (request.getParameter("lofi") == null) ? null : "1";

            persistLocation(request, request.getParameter("tzoffset"));

            session.attr("lofi", lofi);

            ITsmUserAuthInfo ua;

            // Get the authentication status
            AuthenticationStatus status;
            // Having the key at all, even with an empty value, selects the passcode path. ua then
            // comes from the session, where a TOTP-warning branch stored it in an earlier request.
            if (request.getParameterMap().containsKey(PASSCODE_ATTR)) {
                ua = (ITsmUserAuthInfo) session.getUserAuthInfo();
                status = redriveMfaLogin(request, response, userName, newPassword);
            } else {
                ua = instantiateUserAuthInfo(userName, newPassword, ipAddress, isDebug());
                status = AuthenticationProvider.authenticateWithNewPwd(userName, oldPassword, newPassword);
                // The handstamp is copied only when the session holds a non-empty one.
                if (session.attr(HANDSTAMP_ATTR) != null) {
                    String handstamp = session.attr(HANDSTAMP_ATTR).toString();
                    if (!handstamp.isEmpty()) {
                        ua.setHandstamp(handstamp);
                    }
                }
            }

            if (status == AuthenticationStatus.AUTHENTICATED) {
                // Only auth info with at least one role is admitted. Otherwise the form is shown
                // again with unauthorizedLogin.
                if (ua.getRoles().length > 0) {
                    session.attr(UserSession.Key.UserAuth, ua);

                    // handler to the session expired time
                    Calendar now = Calendar.getInstance();
                    // 1440 minutes puts the session expiry 24 hours from now.
                    now.add(Calendar.MINUTE, 1440);
                    session.attr("expiredTime", now);

                    // Roles are replaced with the privilege list the server reports for ua's user
                    // name.
                    String[] roles = AdminCmdsProcessor.getAdminPrivilege(ua.getUsername());
                    ua.setRoles(roles);
                    redirectFromLogin(request, response);
                    // Runs after the redirect, so notification results are only logged and never
                    // change the response.
                    notifySubscribersPasswordChange(userName);
                } else {
                    request.setAttribute("unauthorizedLogin", "1");
                    forwardToSetPassword(request, response);
                }
            } else if (status == AuthenticationStatus.TOTP_TRANSITIONAL_WARNING) {
                logger.debug(method + " TOTP_TRANSITIONAL_WARNING");
                // Both TOTP branches keep ua and the new password for the passcode step. The
                // transitional warning goes to MFA setup, and the strict warning goes to MFA
                // login.
                session.attr(UserSession.Key.UserAuth, ua);
                // Need to retain the password for MFA authentication
                session.attr(NEW_PW_ATTR, newPassword);
                redirectToMFAConfig(request, response);
            } else if (status == AuthenticationStatus.TOTP_STRICT_WARNING) {
                logger.debug(method + " TOTP_STRICT_WARNING");
                session.attr(UserSession.Key.UserAuth, ua);
                // Need to retain the password for MFA authentication
                session.attr(NEW_PW_ATTR, newPassword);
                redirectToMFALogin(request, response);
            } else if (status == AuthenticationStatus.NETWORK_PROBLEM) {
                request.setAttribute("networkProblem", "1");
                forwardToSetPassword(request, response);
            } else if (status == AuthenticationStatus.NEW_PASSWORD_TOO_SHORT) {
                request.setAttribute("newPasswordTooShort", "1");
                forwardToSetPassword(request, response);
            } else if (status == AuthenticationStatus.NEW_PASSWORD_TOO_YOUNG) {
                request.setAttribute("newPasswordTooYoung", "1");
                forwardToSetPassword(request, response);
            } else if (status == AuthenticationStatus.IN_HISTORY) {
                request.setAttribute("badLogin_inHistory", "1");
                forwardToSetPassword(request, response);
            } else if (status == AuthenticationStatus.NEW_PASSWORD_NOT_COMPLEX) {
                request.setAttribute("newPasswordNotComplex", "1");
                forwardToSetPassword(request, response);
            } else {
                request.setAttribute("badLogin", "1");
                forwardToLogin(request, response);
            }
        }
    }

    private void redirectToMFAConfig(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        ServletUtils.setDebug(this, request);
        UserSession userSession = UserSession.getInstance();
        userSession.attr("configPath", SET_PW);
        getServletContext().getRequestDispatcher("/mfaConfig.jsp").forward(request, response);
    }

    private void redirectToMFALogin(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        ServletUtils.setDebug(this, request);
        UserSession userSession = UserSession.getInstance();
        userSession.attr("configPath", SET_PW);
        getServletContext().getRequestDispatcher("/mfaLogin.jsp").forward(request, response);
    }

    /**
     * Logs in with the password and passcode joined together. For example, password "abc" with
     * passcode "123456" is sent as "abc123456".
     */
    private AuthenticationStatus redriveMfaLogin(HttpServletRequest request, HttpServletResponse response,
                                                 String adminID, String newPassword) throws ServletException {
        String passcode = request.getParameter(PASSCODE_ATTR);

        // Appending the passcode to the password
        AuthenticationStatus status = ConnectionManager.authenticate(adminID, newPassword + passcode, null);
        // A TOTP warning on this second attempt counts as failure, so the user is not sent back to
        // the MFA pages again.
        if (status == AuthenticationStatus.TOTP_TRANSITIONAL_WARNING ||
                status == AuthenticationStatus.TOTP_STRICT_WARNING) {
            status = AuthenticationStatus.UNAUTHENTICATED;
        }
        return status;
    }

    /**
     * Sends "notify subscribers" only when the hub configuration exists and is a configuration
     * manager. It unions the profiles tied to the admin with those tied to "** ALL OBJECTS **".
     */
    private void notifySubscribersPasswordChange(String user) {
        logger.logInfo(String.format("SetPasswordHandler - user %s has password updated. Notifying subscribers of change", user));

        HubConfiguration hubConfig = ConfigurationManager.getHubConfiguration();

        if (hubConfig == null) {
            logger.logInfo("SetPasswordHandler - Hub Configuration is null. No subscribers to notify");
            return;
        }

        EnterpriseConfigInfo epConfigInfo = hubConfig.getEnterpriseConfigInfo();

        if (epConfigInfo != null && epConfigInfo.isConfigMngr()) {
            Set<String> profiles = new HashSet<>();
            // getAdminProfiles upper-cases the name again, which has no further effect.
            profiles.addAll(getAdminProfiles(user.toUpperCase()));
            // Inform all other objects as well
            profiles.addAll(getAdminProfiles("** ALL OBJECTS **"));

            // Because the set removes duplicates, each distinct profile is notified once. A
            // non-zero rc is only logged.
            for (String currentProfile : profiles) {
                TSMCommandResults result = BaseCmdsProcessor.executeCommands(String.format("notify subscribers profile='%s'", currentProfile));
                int rc = result.getErrorCode();
                logger.logInfo(String.format("SetPasswordHandler - Notification command sent to profile '%s' (rc=%d)", currentProfile, rc));
            }
        } else {
            logger.logInfo("SetPasswordHandler - Hub is not managed. No subscribers to notify");
        }
    }

    /**
     * Runs the named select for the user and collects PROFILE_NAME from each row of the first
     * items array. Repeated names collapse into one entry.
     */
    private Set<String> getAdminProfiles(String user) {
        Set<String> profiles = new HashSet<>();
        String adminProfilesCommand = TsmSelectFactory.getSelectCommand("get_admin_profile_names", user.toUpperCase());
        JSONArray resultsArray = JSONUtils.getFirstItemsArray(BaseCmdsProcessor.getJSONData(adminProfilesCommand));

        for (Object p : resultsArray) {
            JSONObject profileObject = (JSONObject) p;
            String currentProfile = (String) profileObject.get("PROFILE_NAME");
            profiles.add(currentProfile);
        }

        return profiles;
    }
}

/*
 * Runs the initial-configuration login at /configuration. GET shows the configuration login page,
 * unless a server is already configured. POST checks the referer, the CSRF token and a connectto
 * target before it authenticates. parse splits connectto into a ServerAttrs that holds an address,
 * a port and a Reason, and only a BOTH_GOOD result reaches authentication. Each
 * AuthenticationStatus leads to one of three outcomes: a redirect to the wizard, a forward to an
 * MFA page, or sendError, which flags the request and re-renders the login page. On a TOTP
 * warning, the auth info and connectto are saved in the session, so a later POST that carries
 * otpInput is redriven through redriveMfaConfigLogin.
 */
package com.ibm.tsm.gui.authentication;

import com.ibm.evo.util.ServletUtils;
import com.ibm.evo.util.StringUtils;
import com.ibm.evo.util.UserSession;
import com.ibm.tsm.command.admins.AdminCmdsProcessor;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.utils.TsmStringUtils;
import com.ibm.websphere.ssl.JSSEHelper;
import com.ibm.websphere.ssl.SSLException;

import java.io.IOException;
import java.util.Calendar;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(value="/configuration")
public class ConfigurationLoginHandler extends LoginCommonHandler {

    private static final long serialVersionUID = 1L;

    /**
     * Outcome of parse: BOTH_GOOD when both the address and the port are usable, otherwise which
     * part failed. doPost maps each failure to its own error attribute: badPort, badAddress or
     * badAddressPort.
     */
    private static enum Reason {
        BOTH_GOOD,
        BAD_PORT,
        BAD_ADDRESS,
        BOTH_BAD;
    }

    /**
     * Result of parse. When the reason is not BOTH_GOOD, the address is null and the port is -1,
     * so callers must check isValid before they read either value.
     */
    private class ServerAttrs {

        private String address;

        private int port;

        private Reason reason;

        /**
         * Failure constructor: it pairs the reason with no address and a port of -1.
         */
        public ServerAttrs(Reason reason) {
            this(null, -1, reason);
        }

        public ServerAttrs(String address, int port, Reason reason) {
            this.address = address;
            this.port = port;
            this.reason = reason;
        }

        public String getAddress() {
            return address;
        }

        public int getPort() {
            return port;
        }

        public Reason getReason() {
            return reason;
        }

        /**
         * Only BOTH_GOOD is valid; any of the three failure reasons returns false.
         */
        public boolean isValid() {
            if (reason == Reason.BOTH_GOOD) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public String toString() {
            return "ServerAttrs [address=" + address + ", port=" + port + ", reason=" + reason + "]";
        }
    }

    public ConfigurationLoginHandler() {
    }

    /**
     * Forwards to the login page if the server is already configured, otherwise
     * to the configuration login page.
     * 
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Once a server is configured, this entry point only sends users to the normal login.
        if (ConnectionManager.isServerConfigured()) {
            logger.logInfo("The initial configuration wizard can not be accessed for a server that is already configured. Forwarding to the login page.");
            forwardToLogin(request, response);
            return;
        }
        forwardToConfigurationLogin(request, response);
    }

    /**
     * Fully authenticates user.
     * 
     * Authentication status determines the response's headers and body. If the user
     * fails to authenticate, the response body is sent to re-render the configuration
     * login page and the received status is used to change the text displayed in that page.
     * 
     * Otherwise, except for the MFA cases, redirects to the configuration wizard.
     * 
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String method = "ConfigurationLoginHandler.doPost: ";
        // Stays true for a first submission and becomes false on an OTP resubmission. The password
        // suffix is stripped below only in the direct case, where the one-time code was typed
        // after the password.
        boolean directMFA = true;

        if (ConnectionManager.isServerConfigured()) {
            logger.logInfo("An attempt was made to authenticate an initial configuration session for an already configured OC. This attempt was rejected.");
            sendError("OCConfigError", request, response);
            return;
        }

        UserSession session = UserSession.getInstance();

        /* Get request parameters */
        String connectTo = request.getParameter("connectto");
        // If the sanitized login or password is empty, the value already held in the session's
        // auth info is used instead. This lets a resubmission that omits them still carry
        // credentials.
        String adminID = StringUtils.sanitizeString(request.getParameter("login")).isEmpty() ? session.getUserAuthInfo().getUsername() : StringUtils.sanitizeString(request.getParameter("login"));
        String password = TsmStringUtils.sanitizePswString(request.getParameter("password")).isEmpty() ? session.getUserAuthInfo().getPassword() : TsmStringUtils.sanitizePswString(request.getParameter("password"));
        // Both flags default to true when missing or empty. Otherwise the text goes through
        // Boolean parsing, so anything but "true" (in any case) gives false.
        boolean useSSL = StringUtils.sanitizeString(request.getParameter("useSSL")).isEmpty() ? true : (new Boolean(StringUtils.sanitizeString(request.getParameter("useSSL")))).booleanValue();
        boolean useTLS12Only = StringUtils.sanitizeString(request.getParameter("useTLS12Only")).isEmpty() ? true : (new Boolean(StringUtils.sanitizeString(request.getParameter("useTLS12Only")))).booleanValue();

        logger.logInfo("connectTo: " + connectTo);
        logger.logInfo("adminID: " + adminID);
        logger.logInfo("useSSL: " + useSSL);

        removeFlags(request);

        /* If user duplicates session, he/she is trying to hijack the session */
        protectSID(request);

        // The referer check runs before the CSRF check. A failure here answers 400 instead of
        // re-rendering the page.
        if (!checkReferer(request)) {
            response.setHeader("referer", null);
            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;

        }

        /* If submitter does not have a valid CSRF token, bounce user onto login page */
        if (!checkCSRF(request)) {
            // The badLogin flag makes the configuration login page show its generic failure text.
            request.setAttribute("badLogin", "1");
            forwardToConfigurationLogin(request, response);
            return;
        }

        /* Checks address information is correct format */
        ServerAttrs server = parse(connectTo);
        logger.logInfo("doPost() server: " + server);

        /* Authenticate only if information is in correct format */
        if (server.isValid()) {

            // ua and status are set by one of three branches: missing SSL config, OTP
            // resubmission, or first submission.
            ITsmUserAuthInfo ua;
            AuthenticationStatus status;

            // Without the default SSL configuration, no authentication is attempted.
            // SSL_CERT_ERROR is reported through the normal status chain below.
            if (!checkSSLPropertiesExists()) { 

                ua = instantiateUserAuthInfo(request);
                status = AuthenticationStatus.SSL_CERT_ERROR;
            } else {

                /* If mfa resubmission redrive login */
                if (request.getParameterMap().containsKey("otpInput")) {
                    // The OTP resubmission reuses the auth info that the TOTP branches below
                    // stored in the session on the earlier POST.
                    directMFA = false;
                    ua = (ITsmUserAuthInfo) session.getUserAuthInfo();
                    status = redriveMfaConfigLogin(request, response);
                } else {
                    ua = instantiateUserAuthInfo(request);
                    // ua is passed to the call, and the roles and handstamp read afterwards come
                    // from this same object.
                    status = AuthenticationProvider.authenticateMainConfig(server.getAddress(), server.getPort(), adminID, password, useSSL, useTLS12Only, ua);
                }
            }

            if (status == AuthenticationStatus.AUTHENTICATED) { // Authenticated
                // The handstamp is captured before the setters below and put back only if it is
                // non-empty, so an empty value never replaces it.
                String handstamp = "";

                if ((ua.getHandstamp() != null) && (!ua.getHandstamp().isEmpty())) {
                    handstamp =  ua.getHandstamp();
                }

                /* Confirm user has at least one role */
                if (ua.getRoles().length > 0) {
                    // Adding 1440 minutes sets the session expiry one day after now.
                    Calendar now = Calendar.getInstance();
                    now.add(Calendar.MINUTE, 1440);
                    session.attr("expiredTime", now);
                    ua.setConfigurationUser(true);
                    session.attr(UserSession.Key.UserAuth, ua);

                    // The MFA status is looked up by the username held in ua. It decides whether a
                    // six-character code is trimmed from the typed password.
                    boolean mfaRequired = AdminCmdsProcessor.getAdminMfaStatus(ua.getUsername());

                    /* Strip the 6-digit one-time code appended to the password */
                    if (directMFA && mfaRequired && password.length() >= 6) {
                        // For example, with MFA required, "secret123456" becomes "secret". A
                        // password shorter than six characters is kept whole.
                        password = password.substring(0, password.length() - 6);
                    }

                    // Writing back the typed adminID and the trimmed password means the session
                    // keeps credentials without the one-time code. A later redrive appends a new
                    // code to this stored password.
                    ua.setUsername(adminID);
                    ua.setPassword(password);

                    if (!handstamp.isEmpty()) {
                        ua.setHandstamp(handstamp);
                    }

                    redirectToConfigWizard(request, response);

                } else {
                   sendError("unauthorizedLogin", request, response);
                }

            } else if (status == AuthenticationStatus.TOTP_TRANSITIONAL_WARNING) { //TOTP Transitional mode
                logger.debug(method + " TOTP_TRANSITIONAL_WARNING");
                // The stored ua and connectto are what redriveMfaConfigLogin and the next POST's
                // connectto read when the user submits the OTP.
                session.attr(UserSession.Key.UserAuth, ua);
                session.attr("connectto", request.getParameter("connectto"));
                redirectToMFAConfig(request, response);

            } else if (status == AuthenticationStatus.TOTP_STRICT_WARNING) { // TOTP Strict mode
                logger.debug(method + " TOTP_STRICT_WARNING");
                // Same session setup as the transitional case; only the forwarded page differs.
                session.attr(UserSession.Key.UserAuth, ua);
                session.attr("connectto", request.getParameter("connectto"));
                redirectToMFALogin(request, response);

            } else if (status == AuthenticationStatus.WRONG_VMRF) {
                sendError("VMRFError", request, response);

            } else if (status == AuthenticationStatus.IS_STGAGENT) {
                sendError("STGAGENTError", request, response);

            } else if (status == AuthenticationStatus.NO_TRUSTSTORE) {
                sendError("TRUSTSTOREError", request, response);

            } else if (status == AuthenticationStatus.SSL_CERT_ERROR) {

                sendError("SSLCERTError", request, response);
            } else if (status == AuthenticationStatus.CREDENTIALS_OR_CERTIFICATE_ERROR) {
                sendError("CREDCERTError", request, response);

            } else if (status == AuthenticationStatus.NETWORK_PROBLEM) {
                // When SSL was requested, a network problem is reported as SSLError, since the SSL
                // connection itself may be the cause.
                if (useSSL) {
                    sendError("SSLError", request, response);
                } else {
                    sendError("networkProblem", request, response);
                }

            } else if (status == AuthenticationStatus.LOCKED) {
                sendError("badLogin_lock", request, response);

            } else if (status == AuthenticationStatus.NOT_ENOUGH_AUTHORITY) {
                sendError("unauthorizedLogin", request, response);

            } else if (status == AuthenticationStatus.OC_CONFIG_INPROGRESS) {
                sendError("OCConfigError", request, response);

            } else {
                // Any other status lands here, including UNAUTHENTICATED returned when a redriven
                // OTP login gets another TOTP warning.
                sendError("badLogin", request, response);
            }

            /* Otherwise, address information does not exist or is of wrong format, forward user back to login page */
        } else {
            // An invalid ServerAttrs always carries one of these three reasons, so exactly one
            // branch sends the error.
            Reason reason = server.getReason();

            if (reason == Reason.BAD_PORT) {
                sendError("badPort", request, response);
            } else if (reason == Reason.BAD_ADDRESS) {
                sendError("badAddress", request, response);
            } else if (reason == Reason.BOTH_BAD) {
                sendError("badAddressPort", request, response);
            }
        }
    }

    /**
     * Returns true only when JSSEHelper yields properties for "defaultSSLConfig". A null result or
     * an SSLException (which is logged) gives false.
     */
    private boolean checkSSLPropertiesExists() {
        JSSEHelper helper = JSSEHelper.getInstance();
        Properties sslProps = null;

        try {
            sslProps = helper.getProperties("defaultSSLConfig");

            if (sslProps != null) {
                return true;
            }else {
                return false;
            }
        } catch (SSLException e) {
            logger.logException(e);
            return false;
        }

    }

    /**
     * Redirects to the configuration wizard page
     * 
     * @param request
     * @param response
     * @throws IOException
     */
    private void redirectToConfigWizard(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Relative redirect. The #configure fragment is part of the location sent back to the
        // browser.
        response.sendRedirect("gui#configure");
    }

    /**
     * Forwards to the MFA Configuration page.
     * 
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    private void redirectToMFAConfig(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        ServletUtils.setDebug(this, request);
        // Forward rather than redirect, so the request attributes and parameters stay available to
        // the JSP.
        getServletContext().getRequestDispatcher("/mfaConfig.jsp").forward(request, response);
    }

    /**
     * Forwards to the MFA Login page.
     * 
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    private void redirectToMFALogin(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        ServletUtils.setDebug(this, request);
        getServletContext().getRequestDispatcher("/mfaLogin.jsp").forward(request, response);
    }

    /**
     * Resubmits the user's login request with user provided OTP.
     * 
     * @param request Includes the OTP inputted.
     * @param response
     * @return The AuthenticationStatus
     * @throws ServletException
     */
    private AuthenticationStatus redriveMfaConfigLogin(HttpServletRequest request, HttpServletResponse response) throws ServletException {
        // If there is no session, the defaults below are submitted: an empty address, port -1 and
        // empty credentials.
        UserSession session = UserSession.getInstance();

        /* Default parameters */
        String address = "";
        int port = -1;
        String adminID = "";
        String password = "";
        boolean useSSL = true;
        boolean useTLS12Only = true;

        if (session == null) {
            logger.logInfo("ERROR: unable to authenticate user due to null UserSession");
        } else {
            // ua is the auth info stored by the TOTP branches of doPost.
            ITsmUserAuthInfo ua = (ITsmUserAuthInfo) session.attr(UserSession.Key.UserAuth);

            /* Get request parameters */
            String connectTo = request.getParameter("connectto");

            /* Parse connect string */
            ServerAttrs server = parse(connectTo);
            address = server.getAddress();
            port = server.getPort();
            adminID = ua.getUsername();
            // The stored password with the OTP appended: "secret" plus "123456" gives
            // "secret123456", the same shape as a direct MFA submission.
            password = ua.getPassword() + request.getParameter("otpInput");
        }

        /* Resubmit user information with additional OTP */
        AuthenticationStatus status = ConnectionManager.authenticateHubConfig(address, port, adminID, password, useSSL, useTLS12Only, null);

        /* A further TOTP warning after resubmitting with the OTP is treated as a failed login */
        if (status == AuthenticationStatus.TOTP_TRANSITIONAL_WARNING || status == AuthenticationStatus.TOTP_STRICT_WARNING) {
            status = AuthenticationStatus.UNAUTHENTICATED;

        }

        return status;
    }

    /**
     * Sets attributes that provides details to user on why website failed
     * 
     * @param error attribute to set
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    private void sendError(String error, HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // The error name becomes a request attribute set to "1" for the page to test. connectto is
        // echoed back and login is sanitized, so the form is refilled.
        request.setAttribute(error, "1");
        request.setAttribute("connectto", request.getParameter("connectto"));
        request.setAttribute("login", StringUtils.sanitizeString(request.getParameter("login")));

        forwardToConfigurationLogin(request, response);
    }

    /**
     * Checks that connectTo variable is in correct format
     * 
     * @param connectTo
     * @return
     */
    private ServerAttrs parse(String connectTo) {
        ServerAttrs attrs = null;
        String port = null;
        String address = null;
        boolean ipv6 = false;
        boolean badAddress = false;
        boolean badPort = false;

        // The first colon splits host from port. "host:1500" gives address "host" and port 1500.
        // "1500" (no colon) gives address "localHost" and port 1500.
        int colonPos = connectTo.indexOf(':');
        int nPort = -1;

        logger.logInfo(">> connectTo: " + connectTo);
        logger.logInfo(">> colonPos: " + colonPos);

        if (colonPos != -1) {
            // A bracketed IPv6 form needs "]:". For "[::1]:1500", "]:" is at index 4, so colonPos
            // becomes 5, the address is "::1" and the port text is "1500".
            if (connectTo.startsWith("[")) {
                int endIPV6 = connectTo.indexOf("]:");

                if (endIPV6 < 0) {
                    // Here port stays null, so parseInt below throws and badPort is also set. For
                    // example, "[::1]" ends as BOTH_BAD.
                    badAddress = true;
                } else {
                    colonPos = endIPV6 + 1;
                    ipv6 = true;
                }
            }

            if (!badAddress) {
                if (ipv6) {
                    address = connectTo.substring(1, colonPos - 1); // strip the enclosing brackets
                } else {
                    address = connectTo.substring(0, colonPos);
                }
            
                // Everything after the split colon is port text. So an unbracketed "a:b:c" yields
                // port "b:c", which fails parsing and gives BAD_PORT.
                port = connectTo.substring(colonPos + 1);

                // An empty host, as in ":1500", marks the address bad while the port can still be
                // good, giving BAD_ADDRESS.
                if ((address == null) || (address.length() < 1)) {
                    badAddress = true;
                    logger.logInfo("Bad Address : " + address);
                }
            }

            logger.logInfo("IPV6: " + ipv6);
        } else {
            // either connecting to a localHost or empty.
            address = "localHost";
            port = connectTo;
        }

        logger.logInfo("address: " + address);
        logger.logInfo("port: " + port);

        try {
            nPort = Integer.parseInt(port);

            // Ports must lie in 1..65535. "host:0" and "host:70000" both give BAD_PORT, and empty
            // text like "host:" fails parsing instead.
            if ((nPort < 1) || (nPort > 65535)) {
                badPort = true;
                logger.logInfo("Bad port1:  " + nPort);
            }
        } catch (NumberFormatException e) {
            badPort = true;
            logger.logInfo("Bad port2:  " + port);
        }

        // Both failures are checked first, so BOTH_BAD wins over the single reasons. Only a valid
        // result keeps the address and port.
        if (badPort && badAddress) {
            attrs = new ServerAttrs(Reason.BOTH_BAD);

        } else if (badAddress) {
            attrs = new ServerAttrs(Reason.BAD_ADDRESS);

        } else if (badPort) {
            attrs = new ServerAttrs(Reason.BAD_PORT);

        } else {
            attrs = new ServerAttrs(address, nPort, Reason.BOTH_GOOD);
        }

        return attrs;

    }
}

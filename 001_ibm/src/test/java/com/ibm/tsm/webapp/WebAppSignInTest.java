/*
 * Starts the web application with signin-data.sql and configures the hub once, then checks each
 * sign-in flow through the shared WebAppServer session. A flow signs in or posts a form carrying
 * the session's xtoken, then checks the status, the redirect Location and the page text. It also
 * checks the admin passwords that ServerData holds. All tests share one cookie session, so a test
 * that must start signed out first GETs logout.
 */
package com.ibm.tsm.webapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.tsm.gui.rpc.handlers.ConfigRPC;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.stub.ServerData;

import java.net.http.HttpResponse;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The sign-in pages of the running web application (/configuration, /login, /gui, /logout,
 * /setPassword, /setLDAPPassword and the multi-factor pages) with the stand-in hub of signin-data.sql.
 */
public class WebAppSignInTest
{
    /**
     * One server and one cookie session for every test in the class.
     */
    private static WebAppServer app;

    @BeforeAll
    public static void startAndConfigure() throws Exception
    {
        app = WebAppServer.start(WebAppSignInTest.class, "signin-data.sql");
        // The first configuration runs in @BeforeAll, so the commands it sends are already
        // recorded when the tests start.
        app.configureHub();
    }

    @AfterAll
    public static void stop() throws Exception
    {
        app.stop();
    }

    @Test
    public void theFirstConfigurationMakesTheStandInTheHubAndClosesTheWizard() throws Exception
    {
        // the monitoring admin of the wizard is registered on the hub and made its monitoring admin
        assertEquals("monitor-pw-1", ServerData.get().findAdmin("IBM-OC-HUB1").getPassword());
        // Unlike the other test class's check, these commands must match exactly, with no
        // trimming.
        List<String> received = DsmAdminAPI.receivedCommands();
        assertTrue(received.contains("SET MONITORINGADMIN IBM-OC-HUB1"), received.toString());
        assertTrue(received.contains("SET STATUSREFRESHINTERVAL 5"), received.toString());

        // once configured, the wizard's address shows the sign-in page
        HttpResponse<String> page = app.get("configuration");
        // Once the hub is configured, the wizard's address answers 200 with the sign-in page, not
        // a redirect.
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("<title>Sign in</title>"), page.body());
    }

    @Test
    public void signInOpensTheConsoleOfTheUserAndSignOutEndsIt() throws Exception
    {
        HttpResponse<String> signIn = app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD);
        // A successful sign-in answers 302 to /oc/gui. The body is the failure message for any
        // other answer.
        assertEquals(302, signIn.statusCode(), signIn.body());
        assertTrue(signIn.headers().firstValue("Location").orElse("").endsWith("/oc/gui"));
        // the session cookie is sent to the browser out of the page scripts' reach
        String session = signIn.headers().allValues("Set-Cookie").stream().filter(c -> c.startsWith("JSESSIONID="))
                .findFirst().orElse("");
        // The JSESSIONID cookie must carry HttpOnly. The empty default makes a missing cookie fail
        // here too.
        assertTrue(session.contains("HttpOnly"), signIn.headers().toString());

        HttpResponse<String> console = app.get("gui");
        assertEquals(200, console.statusCode());
        // The console shows the signed-in admin's name.
        assertTrue(console.body().contains("<strong id=\"user\">ADMIN</strong>"), console.body());

        HttpResponse<String> signOut = app.get("logout");
        assertEquals(302, signOut.statusCode());
        // Signing out redirects to redirect.html.
        assertTrue(signOut.headers().firstValue("Location").orElse("").endsWith("/oc/redirect.html"));
        HttpResponse<String> after = app.get("gui");
        assertFalse(after.body().contains("id=\"user\""), after.body());
        // After sign-out, /gui no longer shows a user and sends the browser to login by script.
        // Its status code is not checked.
        assertTrue(after.body().contains("location.replace(\"login\")"), after.body());
    }

    @Test
    public void anExpiredPasswordIsChangedAtSetPassword() throws Exception
    {
        HttpResponse<String> signIn = app.signIn("EXPIREDADMIN", "expired-pw");
        assertEquals(302, signIn.statusCode(), signIn.body());
        // An expired password sends the admin to setPassword, not to the console.
        assertTrue(signIn.headers().firstValue("Location").orElse("").endsWith("/oc/setPassword"));

        HttpResponse<String> page = app.get("setPassword");
        assertTrue(page.body().contains("<strong id=\"expiredID\">EXPIREDADMIN</strong>"), page.body());
        // an empty new password shows the form again as too short, and the password stays
        HttpResponse<String> empty = app.post("setPassword", "newPassword", "", "tzoffset", "0");
        // An empty new password shows the form again with a 200 rather than redirecting, and the
        // stored password stays the same.
        assertEquals(200, empty.statusCode(), empty.body());
        assertTrue(empty.body().contains("The new password is too short."), empty.body());
        assertEquals("expired-pw", ServerData.get().findAdmin("EXPIREDADMIN").getPassword());

        // A non-empty password is saved and the admin goes on to the console, signed in as
        // EXPIREDADMIN.
        HttpResponse<String> change = app.post("setPassword", "newPassword", "renewed-pw", "tzoffset", "0");
        assertEquals(302, change.statusCode(), change.body());
        assertTrue(change.headers().firstValue("Location").orElse("").endsWith("/oc/gui"));

        assertEquals("renewed-pw", ServerData.get().findAdmin("EXPIREDADMIN").getPassword());
        assertTrue(app.get("gui").body().contains("<strong id=\"user\">EXPIREDADMIN</strong>"));
    }

    @Test
    public void anAdminToEnrolSeesTheKeyUriAndSignsOnWithTheFirstPasscode() throws Exception
    {
        // An admin still to enrol first sees a page with the otpauth key URI, which names the
        // server and the admin. The given passcode is then posted.
        signInWithPasscode("MFAENROL", "enrol-pw", "<code id=\"totpUri\">otpauth://totp/SERVER1:MFAENROL?", "246810");

        // enrolled: the next sign-in asks for the passcode
        app.get("logout");
        // Once enrolled, signing in with the password alone stops at the passcode page.
        assertTrue(app.signIn("MFAENROL", "enrol-pw").body().contains("<title>Enter the passcode</title>"));
    }

    @Test
    public void aPasscodeSignInAsksForThePasscodeAndGoesThrough() throws Exception
    {
        signInWithPasscode("MFAADMIN", "mfa-pw", "<title>Enter the passcode</title>", "135790");
    }

    @Test
    public void aWrongPasscodeAfterThePasswordIsRefused() throws Exception
    {
        app.get("logout");
        // Six digits are appended to the password in the one password field. The sign-in answers
        // 200 with the bad-login flag and the console stays signed out.
        HttpResponse<String> signIn = app.signIn("MFAADMIN", "mfa-pw" + "000000");

        assertEquals(200, signIn.statusCode());
        assertTrue(signIn.body().contains("id=\"badLogin\""), signIn.body());
        assertFalse(app.get("gui").body().contains("id=\"user\""));
    }

    @Test
    public void anLdapPasswordAboutToExpireIsWarnedOfAndChangedToANonEmptyOne() throws Exception
    {
        app.get("logout");
        // an empty new password is refused as too short, and the password stays
        app.signIn("LDAPADMIN", "ldap-pw");
        app.get("setLDAPPassword");
        // submitButton "changePassword" selects the change action of the form; the new password is
        // empty.
        HttpResponse<String> empty = app.post("setLDAPPassword", "submitButton", "changePassword", "newPassword", "",
                "tzoffset", "0");
        assertTrue(empty.body().contains("The new password is too short."), empty.body());
        assertEquals("ldap-pw", ServerData.get().findAdmin("LDAPADMIN").getPassword());

        // A fresh sign-in still redirects to setLDAPPassword, because the empty change left the
        // password as it was.
        HttpResponse<String> signIn = app.signIn("LDAPADMIN", "ldap-pw");
        assertEquals(302, signIn.statusCode(), signIn.body());
        assertTrue(signIn.headers().firstValue("Location").orElse("").endsWith("/oc/setLDAPPassword"));

        HttpResponse<String> page = app.get("setLDAPPassword");
        // The warning gives the days left on the LDAP password.
        assertTrue(page.body().contains("Your password expires in 5 day(s)."), page.body());
        HttpResponse<String> change = app.post("setLDAPPassword", "submitButton", "changePassword", "newPassword",
                "ldap-pw-2", "tzoffset", "0");
        assertEquals(302, change.statusCode(), change.body());
        assertTrue(change.headers().firstValue("Location").orElse("").endsWith("/oc/gui"));

        // The changed LDAP password is stored and the admin reaches the console.
        assertEquals("ldap-pw-2", ServerData.get().findAdmin("LDAPADMIN").getPassword());
        assertTrue(app.get("gui").body().contains("<strong id=\"user\">LDAPADMIN</strong>"));
    }

    /**
     * Signs in afresh with the password, which shows the multi-factor page holding pageText, then
     * sends the passcode from that page; it opens the admin's console.
     */
    private static void signInWithPasscode(String admin, String password, String pageText, String passcode)
            throws Exception
    {
        // Signs out first so the password step starts a fresh sign-in, whatever an earlier test
        // left in the session.
        app.get("logout");
        HttpResponse<String> signIn = app.signIn(admin, password);
        // The password step answers 200 with the multi-factor page instead of a redirect.
        assertEquals(200, signIn.statusCode());
        assertTrue(signIn.body().contains(pageText), signIn.body());

        // The passcode goes to login as otpInput, with the xtoken that send picked up from the
        // multi-factor page.
        HttpResponse<String> signOn = app.post("login", "otpInput", passcode, "tzoffset", "0");
        assertEquals(302, signOn.statusCode(), signOn.body());
        assertTrue(signOn.headers().firstValue("Location").orElse("").endsWith("/oc/gui"));
        assertTrue(app.get("gui").body().contains("<strong id=\"user\">" + admin + "</strong>"));
    }

    @Test
    public void aWrongPasswordShowsTheSignInPageWithTheBadLoginFlag() throws Exception
    {
        // A wrong password answers 200 and shows the sign-in page again, with no redirect.
        HttpResponse<String> signIn = app.signIn(WebAppServer.ADMIN, "wrong-pw");

        assertEquals(200, signIn.statusCode());
        assertTrue(signIn.body().contains("id=\"badLogin\""), signIn.body());
        // The failed sign-in leaves the console without a user.
        assertFalse(app.get("gui").body().contains("id=\"user\""));
    }

    @Test
    public void anRpcCallWithoutTheSecurityTokenIsRefused() throws Exception
    {
        assertEquals(302, app.signIn(WebAppServer.ADMIN, WebAppServer.PASSWORD).statusCode());

        // rpcRequest sets the Referer but no xtoken header, so the call is refused with 401 even
        // in a signed-in session.
        HttpResponse<String> call = app.send(app.rpcRequest(ConfigRPC.class, "isServerConfigured"));

        assertEquals(401, call.statusCode());
        assertTrue(call.body().contains("Not Authorized"), call.body());
    }
}

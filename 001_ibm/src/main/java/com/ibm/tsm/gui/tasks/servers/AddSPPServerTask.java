/*
 * Registers an SPP server for monitoring: it stores host, port and credential mode in a properties
 * entry keyed by address and port, saves the entry and then checks that a session can be opened.
 * When the operations center credentials are not used, call() first logs in with the given admin
 * account, finds or creates a monitoring role, creates a monitoring user with a random name and
 * password, and records that user in the entry. Progress runs over 2 steps on the
 * shared-credential path and 5 on the other. An authentication failure marks the step failed and
 * ends the task at once.
 */
package com.ibm.tsm.gui.tasks.servers;

import com.ibm.evo.util.UserAuthInfo;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.spp.SPPCmdsProcessor;
import com.ibm.tsm.command.spp.SPPProperties;
import com.ibm.tsm.command.spp.SPPRestProcessor;
import com.ibm.tsm.command.spp.exception.SPPAuthenticationException;
import com.ibm.tsm.gui.connections.manage.PasswordGenerator;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;

import java.util.Optional;
import java.util.Random;

public class AddSPPServerTask extends BaseTsmTask {
    private static final long serialVersionUID = 3L;
    private String serverAddress;
    private Integer port;
    private Boolean useOcCreds;
    private UserAuthInfo adminAuth;

    public AddSPPServerTask(String serverAddress, Integer port, JSONObject options) {
        this.serverAddress = serverAddress;
        // A null port falls back to the default SSL port.
        this.port = Optional.ofNullable(port).orElse(SPPRestProcessor.DEFAULT_SSL_PORT);
        // A missing useOcCreds means true; a present value is read through its text, so only text
        // equal to true, ignoring case, gives true.
        this.useOcCreds = Boolean.valueOf(Optional.ofNullable(options.get("useOcCreds")).orElse(Boolean.TRUE).toString());
        // A missing admin name or password becomes empty text rather than null, so toString is
        // never called on null.
        String sppAdmin = Optional.ofNullable(options.get("sppAdminName")).orElse("").toString();
        String sppPassword = Optional.ofNullable(options.get("sppAdminPassword")).orElse("").toString();

        adminAuth = new UserAuthInfo() {
            private static final long serialVersionUID = 1L;
        };
        adminAuth.setUsername(sppAdmin);
        adminAuth.setPassword(sppPassword);

        setName("common", "approveCommandTitle");
        this.maxSteps = 2;
    }

    @Override
    public Object call() throws Exception {
        setProgress(0, maxSteps);
        checkCancelled();

        // The entry key joins address and port, so spp1 with 9443 gives spp1-9443; the role and
        // user calls below use the same key.
        String sppServerName = serverAddress + "-" + port;
        SPPProperties sppDefinition = SPPProperties.getServerInstance(sppServerName);
        sppDefinition.setHost(serverAddress);
        sppDefinition.setPort(port.toString());
        sppDefinition.setUseOcCreds(useOcCreds.toString());

        // create an SPP monitoring role and monitoring user if we will not use the oc credentials
        if (!useOcCreds) {
            // Raised to five steps: connect, role, user, save and session test.
            this.maxSteps = 5;

            stepStart("tasks", "connectingToSPP");

            try {
                String adminSessionId = SPPRestProcessor.sessionRequest(
                        SPPCmdsProcessor.getEstablishSessionURL(serverAddress, port.toString()), adminAuth);
                sppDefinition.setSessionId(Optional.of(adminSessionId));
            } catch (SPPAuthenticationException e) {
                BaseTask.logger.logException(e, "Authentication failed for user: " + adminAuth.getUsername());
                stepFailed("global", "badLoginMessage");
                // Returning here leaves the definition unsaved.
                return null;
            }
            stepCompleted();
            setProgress(++currentStep, maxSteps);

            stepStart("tasks", "settingMonRole");

            // An existing monitor role is reused; a new one is created only when none is found.
            JSONObject monitorRole = SPPCmdsProcessor.getMonitorRole(sppServerName).orElseGet(() -> SPPCmdsProcessor.createMonitiorRole(sppServerName));
            String monitorRoleId = monitorRole.get("id").toString();

            stepCompleted();
            setProgress(++currentStep, maxSteps);

            stepStart("tasks", "createMonUser");

            String monitorUser = generateMonitorUser(sppDefinition.getServerName());
            // A random 20-character password, stored with the user name in the definition.
            String monitorPw = PasswordGenerator.getRandom(20);

            UserAuthInfo monitorAuth = new UserAuthInfo() {
                private static final long serialVersionUID = 1L;
            };
            monitorAuth.setUsername(monitorUser);
            monitorAuth.setPassword(monitorPw);

            SPPCmdsProcessor.createMonitorUser(sppServerName, monitorAuth, monitorRoleId);

            // The admin session id is cleared before the properties are saved, leaving the monitor
            // user's credentials in the definition.
            sppDefinition.setSessionId(Optional.empty());
            sppDefinition.setMonitorUser(monitorUser);
            sppDefinition.setMonitorPw(monitorPw);

            stepCompleted();
            setProgress(++currentStep, maxSteps);
        }

        // write out the property file
        stepStart("tasks", "saveServer");
        sppDefinition.saveProperties();
        stepCompleted();
        setProgress(++currentStep, maxSteps);


        // Test establishing a connection
        stepStart("tasks", "estSession");
        try {
            // The session test runs after saving, so a failure here leaves the saved entry in
            // place.
            SPPCmdsProcessor.getSessionInfo(sppDefinition.getServerName());
        } catch (SPPAuthenticationException e) {
            BaseTask.logger.logException(e, "Authentication failed for user: " + adminAuth.getUsername());
            stepFailed("global", "badLoginMessage");
            return null;
        }
        stepCompleted();
        setProgress(++currentStep, maxSteps);

        return null;
    }

    // Generates a random monitor user name that does not yet exist on the server
    private String generateMonitorUser(String sppServerName) {
        // Draws OC_MONITOR_ followed by a number from 0 to 999998, and recurses while the server
        // already has that user, with each retry making a new lookup.
        Random r = new Random();
        String monitorUser = "OC_MONITOR_" + r.nextInt(999999);

        // check to see if the user exists
        if (SPPCmdsProcessor.getUser(sppServerName, monitorUser).isPresent()) {
            return generateMonitorUser(sppServerName);
        }

        return monitorUser;
    }

    @Override
    public void onTaskStart() {
        statusStep("tasks", "addingPlusServer");
    }

    @Override
    public void onTaskFinished() {

    }

    @Override
    public void onTaskCancelled() {

    }
}

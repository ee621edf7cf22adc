/*
 * Configures monitoring for one server. It builds an OSSM property set keyed by the server name
 * and fills in the host from the server's status query, plus the supplied port and credentials. It
 * checks these with a status call, then saves them and refreshes the OSSM table. The constructor
 * only captures inputs, and call does the work in two progress steps. onTaskException marks the
 * current step failed.
 */
package com.ibm.tsm.gui.tasks.ossm;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.ossm.OSSMCmdsProcessor;
import com.ibm.tsm.command.ossm.OSSMProperties;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.rpc.handlers.HeartbeatRPC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;

import java.util.Optional;

/**
 * Task for monitoring a server
 */
public class AddOSSMTask extends BaseTsmTask {
    private static final long serialVersionUID = 3L;
    private String serverName;
    private Integer port;
    private String ossmUserName;
    private String ossmPassword;

    public AddOSSMTask(String name, Integer port, JSONObject fields) {
        this.serverName = name;
        // A null port falls back to 3337.
        this.port = Optional.ofNullable(port).orElse(3337);
        // fields must be non-null, and a missing user name or password becomes an empty string.
        this.ossmUserName = Optional.ofNullable(fields.get("ossmUserName")).orElse("").toString();
        this.ossmPassword = Optional.ofNullable(fields.get("ossmPassword")).orElse("").toString();
        setName("common", "monitorOssmTitle");
        maxSteps = 2;
    }

    @Override
    public Object call() throws Exception {
        setProgress(0, maxSteps);
        checkCancelled();

        // The key is lowercased, so "SRV1" and "srv1" resolve to the same property set.
        OSSMProperties ossm = OSSMProperties.getOssmInstance("ossm-" + serverName.toLowerCase()); 
        JSONObject serverStatus = BaseCmdsProcessor.getFirstObjectFromItemsArray(serverName, TsmSelectFactory.getSelectCommand("GetServerStatus"));
        // SERVER_HLA from the first status row becomes the host, and if it is absent the host is
        // set to an empty string.
        String host = Optional.ofNullable(serverStatus.get("SERVER_HLA")).orElse("").toString();
        ossm.setHost(host);
        ossm.setPort(this.port.toString());
        ossm.setMonitorUser(this.ossmUserName);
        ossm.setMonitorPw(this.ossmPassword);

        stepStart("tasks", "verifyingCredentials");
        // This runs before saveProperties, so the settings are written only after the status call
        // returns normally.
        OSSMCmdsProcessor.getStatus(ossm);
        stepCompleted();
        setProgress(++currentStep, maxSteps);
        
        stepStart("tasks", "savingConfig");
        ossm.saveProperties();
        stepCompleted();
        setProgress(++currentStep, maxSteps);
          
        HeartbeatRPC.ossmTableRefresh(true);
        return null;
    }

    @Override
    public void onTaskException() {
        stepFailed();
        super.onTaskException();
    }

    @Override
    public void onTaskStart() {
        statusStep("tasks", "initializingOSSM");
    }

    @Override
    public void onTaskFinished() {}

    @Override
    public void onTaskCancelled() {}

}

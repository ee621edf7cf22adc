package com.ibm.tsm.gui.tasks.servers;

import com.ibm.evo.util.IUserAuthInfo;
import com.ibm.evo.util.UserSession;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.MgmtConnection;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.HubConfiguration;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Update password and Monitoring on each Spoke server.
 * 
 * Class extends BaseTsmTask.
 * 
 */
public class SyncSpokesTask extends BaseTsmTask
{
    private static final long serialVersionUID = 4507780500839992211L;

    private final static String className = "SyncSpokesTask"; //$NON-NLS-1$
    
    private int          numSuccess = 0;
    private int          numSpokes;
    /**
     * The spoke list is read when the task object is built, not when it starts, so spokes added
     * later are not included.
     */
    private List<String> spokes        = ConfigurationManager.syncSpokes();
    private List<String> failedSpokes = new ArrayList<String>();
    private TsmServerInfo     hubInfo;
    private MgmtConnection    conn;
    private String       monAdmin;
    private int          totalSpokes;
    private String       adminID;
    private String       password;
    private String       newPassword;

    // MESSAGE BUNDLE KEYS
    private final static String MSG_TITLE        = "cfgMgrSpokesTitle";       //$NON-NLS-1$
    private final static String MSG_START1       = "cfgMgrSpokesStart1";      //$NON-NLS-1$
    private final static String MSG_START2       = "cfgMgrSpokesStart2";      //$NON-NLS-1$
    private final static String MSG_UPDATING     = "cfgMgrSpokesUpdating";    //$NON-NLS-1$
    private final static String MSG_UPDATED      = "cfgMgrSpokesUpdated";     //$NON-NLS-1$
    private final static String MSG_ERROR        = "cfgMgrSpokesUpdateErr";   //$NON-NLS-1$
    private final static String MSG_SUMMARY      = "cfgMgrSpokesSummary";     //$NON-NLS-1$
    private final static String MSG_SUMMARY_ERR  = "cfgMgrSpokesSummaryErr";  //$NON-NLS-1$
    private final static String MSG_CANCELED     = "cfgMgrSpokesCanceled";

    private final static String RSBUNDLE = "configure"; //$NON-NLS-1$


    public SyncSpokesTask(boolean change) { 
        setName(RSBUNDLE, MSG_TITLE);
    }

    /**
     * Get Hub connection information.
     */
    public void onTaskStart()
    {
        UserSession            session  = UserSession.getInstance();
        IUserAuthInfo          userInfo = session.getUserAuthInfo();
       
        // Get the HUB server's login info and the monitoring ID and password.
        hubInfo = ConnectionManager.getMainServerInfo();
        HubConfiguration config = ConfigurationManager.getHubConfiguration();

        adminID      = userInfo.getUsername();
        password     = userInfo.getPassword();
        totalSpokes  = config.getTotalSpokes();
        // The hub's own admin ID and password become the monitoring administrator's credentials on
        // every spoke. The session user's login is used only to connect to the hub.
        monAdmin     = hubInfo.getAdminID();
        newPassword  = hubInfo.getAdminPassword();
        numSpokes    = spokes.size();
        

        // A single spoke uses the singular start message. With no spokes nothing is shown,
        // maxSteps stays 0 and call does no work.
        if (numSpokes>0) statusStep(RSBUNDLE, numSpokes==1 ? MSG_START1 : MSG_START2, String.valueOf(numSpokes));
        maxSteps = numSpokes;
    }


    /**
     * Update the task's summary message.
     * 
     */
    public void onTaskFinished()
    {
        if (failedAtLeastOnce || warnedAtLeastOnce || canceled)
        {
            // The count shows successes against attempted spokes, for example 2 of 3.
            statusStep(RSBUNDLE, MSG_SUMMARY_ERR, String.valueOf(numSuccess), String.valueOf(numSpokes));
        }
        else
        {
            statusStep(RSBUNDLE, MSG_SUMMARY);
        }
    }


    /**
     * Update the task's cancellation message.
     * 
     */
    public void onTaskCancelled() {
        final String methodName = "onTaskCancelled";
        logInfo(methodName);
        statusStep(RSBUNDLE, MSG_CANCELED);
    }

    /**
     * Update each spoke server through the Hub connection.
     * 
     */
    public Object call() throws Exception
    {
        try
        {
            setProgress(currentStep, maxSteps);
            if (numSpokes > 0)
            {
                logInfo("To update " + numSpokes + " Spoke servers");
                // Each spoke that fails is added to the failed list, so
                // when we get to the end any in that list have failed.
                if(connect()) {
                    for (String spokeName : spokes)
                    {
                        processServerStep(spokeName);
                    }
                    // A spoke is counted as synchronized only if it returned 0. Any entry in
                    // failedSpokes marks the whole run as failed.
                    if (failedSpokes.isEmpty()) {
                        ConfigurationManager.setSpokesSyncd();
                    }
                    else {
                        // totalSpokes comes from the hub configuration, not from the size of the
                        // list processed here.
                        ConfigurationManager.setSyncSpokesFailed(totalSpokes, failedSpokes.toArray(new String[0]));
                    }
                }
                else {
                    ConfigurationManager.setSyncSpokesFailed(totalSpokes, failedSpokes.toArray(new String[0]));
                }
            }
        }
        finally {
            // Check to see if Sync the spokes was good.
            if (state != State.Completed) {
                // Not success 
                logInfo("Sync Spokes Task did not complete!");
            }

            // close the connection.
            if (conn != null ) {
                // This runs on success, failure and cancellation, but only if connect left an open
                // connection.
                ConnectionManager.closeMgmtConnection(conn.getUuid());
            }
         }
        
        return null;
    }

    /**
     * Update server password and set the Monitoring
     * 
     * @param spokeName The name of the spoke server.
     */
    private void processServerStep(String spokeName)throws Exception
    {

        logInfo("Updating spoke - " + spokeName);
        stepStart(RSBUNDLE, MSG_UPDATING, spokeName);
         
        TSMCommandResults results = updatePassword(spokeName);
        int          rc      = results.getErrorCode();
        
        if (rc == 0)  // success
        {
            numSuccess++;
            stepCompleted(RSBUNDLE, MSG_UPDATED, spokeName);  

        }
        else if (rc == 4) {
            // unable to communicate with the spoke server
            stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(212));
            logInfo("Unable to communicate with spoke server " + spokeName + 
                    ". Received Internal Error rc "+rc+ " from command route, assume to be timeout");
            failedSpokes.add(spokeName);
            stepFailed(RSBUNDLE, MSG_ERROR, spokeName);
        }

        else  // a problem of some sort
        {
            stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(rc));
            failedSpokes.add(spokeName);
            setSvrMsgs(results);
            TaskUtils.logAllFailureMessages(spokeName, results);  
            stepFailed(RSBUNDLE, MSG_ERROR, spokeName);      
        }

        // Cancellation is checked only between spokes, after the current spoke's result and
        // progress are recorded.
        setProgress(++currentStep, maxSteps);
        checkCancelled();
    }
    
    /*
     * Try to alter the monitoring administrator's password. If it fails because the
     * monitoring administrator does not exist then we create it. 
     */
    private TSMCommandResults updatePassword(String spokeName) {
        //UPDATE ADMIN ADMIN passw0rd
        String   update   = String.format("%s: UPDATE ADMIN %s \"%s\"", spokeName, monAdmin, newPassword);
        TSMCommandResults results = conn.executeCmds(update);
        
        int rc = results.getErrorCode();
        logInfo("update password RC=" + rc);

        // The caller then sees the result of the register and monitoring commands, not the
        // original UPDATE ADMIN result. Monitoring is switched on only for a newly registered
        // administrator.
        if (rc == 0x0B)  // Admin does not exist so we create it.
        {
            results = registerMonAdmin(spokeName);
        }
        else if ( rc != 0) {
            logInfo("update password failed > " + results);
        }
        return results;
    }
    
    /**
     * Create the monitoring administrator on the spokes. 
     *
     */
    private TSMCommandResults registerMonAdmin(String spokeName) 
    {
        //REGISTER ADMIN ADMIN passw0rd AUTH=LOCAL
        String   register   = String.format("%s: REGISTER ADMIN %s \"%s\" AUTH=LOCAL", spokeName, monAdmin,
                newPassword); 
        //GRANT AUTH ADMIN CL=SYS
        String   grant      = String.format("%s: GRANT AUTH %s CL=SYS", spokeName, monAdmin); 
        
        String[] cmds  = {register, grant};

        logInfo("registering monAdmin - " + monAdmin);
        TSMCommandResults results = conn.executeCmds(cmds); 

        
        // The grant and the monitoring commands only count if both register and grant succeeded.
        // The returned result is then that of the monitoring commands.
        if (results.getErrorCode()==0)  // we succeeded so set the monitoring
        {
            results = setMonitoring(spokeName);
        }
        else  // problems
        {
            logInfo(" registering monAdmin failed > " + results);
        }
        return results;
    }    

    
    /**
     * Turn on status and alert monitoring.
     * 
     */
    private TSMCommandResults setMonitoring(String spokeName) {
        //SET STATUSMONITOR ON
        String statusMon = String.format("%s: SET STATUSMONITOR ON", spokeName); 
        //SET ALERTMONITOR ON
        String alertMon  = String.format("%s: SET ALERTMONITOR ON",  spokeName); 
        
        String[] cmds = {statusMon, alertMon};
        
        logInfo("enable monitoring");
        TSMCommandResults results = conn.executeCmds(cmds); 
        if ( results.getErrorCode() != 0) {
            logInfo("enable monitoring failed > " + results);
        }
        return results;
    }
    
    /**
     * Connect to the Hub server. 
     */
    private boolean connect() {
        TSMCommandResults result = null;
        
        // connect to the server 
        conn = ConnectionManager.createHubMgmtConnection(
                hubInfo.getServerHLA(), hubInfo.getServerLLA(), 
                adminID, password, hubInfo.usesSSL(), hubInfo.usesTLS12Only());        
        
        if (conn == null) {
            result = new TSMCommandResults(205);  // Hub connection failed
            logger.logFFDC(className, className, "no connection");
        }
        else {
            int connectRC = conn.getReturnCode();
            logInfo(" connectRC: " + connectRC);    
            if (connectRC != 0) {
                // Clearing conn keeps the finally block in call from closing a connection that
                // never opened.
                conn = null;
                result = new TSMCommandResults(connectRC);
            }
        }
        
        // check if problem and handle.
        if (result != null) {
            stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(result.getErrorCode()));
            // Set all spokes to failed for the Hub error
            failedSpokes.addAll(spokes);
            TaskUtils.logAllFailureMessages(hubInfo.getServerName(), result);  
            stepFailed(RSBUNDLE, MSG_ERROR, hubInfo.getServerName());             
        }
        
        return (result == null);
    }
    
    private void logInfo(String info) {
        logger.logInfo(className + ": " + info);
    }
}

package com.ibm.tsm.gui.tasks.servers;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.tasks.BaseConfigureTask;
import com.ibm.tsm.logging.LogSensitiveCmd;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * Base class for server configuration tasks that shares common code,
 * particularly with executing commands.
 */
public abstract class BaseConfigureServerTask extends BaseConfigureTask {
    private static final long serialVersionUID = 1394972789672380440L;

    /**
     * Represents if a monitor admin id was necessary and was registered.
     */
    protected boolean monAdminRegistered = false;

    private static OCLogger cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);


    /**
     * Returns true only for return code 0. Code 11 returns false without storing server messages,
     * and any other non-zero code stores them through setSvrMsgs. All commands go in one
     * executeCmds call, so a single return code covers the whole batch.
     */
    protected boolean executeCommands(PullConnection conn, @LogSensitiveCmd String... commands) {
        boolean worked = false;

        TSMCommandResults results = conn.executeCmds(commands);
        int rc = results.getErrorCode();
        if (rc == 0)
            worked = true;
        else if (rc != 11)
            setSvrMsgs(results);

        return worked;
    }


    /**
     * The command and its results are logged on each side of the single execution, under the
     * server name of the connection.
     */
    protected TSMCommandResults executeCommand(PullConnection conn, @LogSensitiveCmd String cmd) {
        cmdsLogger.debugCmd("BaseConfigureServerTask", conn.getServerName(), "ExecCmdS:", cmd, false);
        TSMCommandResults tsmResults = conn.executeCmd(cmd);
        cmdsLogger.debugCmdResults("BaseConfigureServerTask", conn.getServerName(), tsmResults, false);
        return tsmResults;
    }


    /**
     * Sends commands to the server to register a new admin and grant the new admin
     * full system privileges.
     * @param admin
     * @param password
     * @param conn   PullConnection object used to run the commands.
     * @return  true if commands come back ok, false otherwise.
     */
    protected boolean registerAdmin(String admin,
            @IgnoreLogging String password, PullConnection conn) {

        // Registration and the grant run as one batch through executeCommands, so true means the
        // batch as a whole returned 0.
        String[] cmds = {
            String.format("REGISTER ADMIN %s \"%s\" AUTH=LOCAL", admin, password),
            String.format("GRANT AUTH %s CL=SYS", admin),
        };

        return executeCommands(conn, cmds);
    }
}

/*
 * Pairs a source and a target server for replication as one cancellable wizard task, with progress
 * reported through message keys from the "tasks" bundle. call() first sorts the nodes, then chains
 * the steps so that each runs only when the one before returned true. The steps are connectivity
 * check, client node updates in batches, enabling replication, an optional FASP transfer method,
 * the replication schedule, optional storage pool protection, and finally a verification process.
 * The shared bean supplies every command string and is told which steps finished through its
 * setXxxDone flags. rollback() replays the bean's rollback command lists on each server.
 */
package com.ibm.tsm.gui.tasks.replication;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.command.replication.ReplicationUtilities;
import com.ibm.tsm.command.servers.ConnectStatus;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.gui.beans.AddServerPairBean;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AddServerPairTask extends BaseTsmTask
{
    private static final long   serialVersionUID = 1L;
    /**
     * Batch size for the node update scripts; the default 15 is replaced in the constructor by the
     * bean's class-wide batch setting.
     */
    private int                 BATCH            = 15;
    private String              JS_BUNDLE        = "tasks";
    private AddServerPairBean   bean;
    private ICommandFacade      facade;
    /**
     * Message arguments for the progress steps, built once from the bean's server names.
     */
    private String[]            SOURCE;
    private String[]            TARGET;
    private String[]            SOURCE_TARGET;
    private String              sourceServer;
    private String              targetServer;

    public AddServerPairTask(AddServerPairBean bean)
    {
        logger.debug("AddServerPairTask: " + bean);
        BATCH = AddServerPairBean.getBatch();

        // Get strings from bean for later use in messages
        this.bean = bean;
        sourceServer = bean.getSourceServer();
        targetServer = bean.getTargetServer();

        // Set the commonly used args
        SOURCE = new String[] { bean.getSourceServer() };
        TARGET = new String[] { bean.getTargetServer() };
        SOURCE_TARGET = new String[] { bean.getSourceServer(), bean.getTargetServer() };

        // Cache the facade
        facade = CommandFacade.getInstance();
    }

    @Override
    public void onTaskStart()
    {
        statusStep(JS_BUNDLE, "sptTaskStart"); //$NON-NLS-1$
    }

    @Override
    public void rollback()
    {
        logger.logFFDC("AddServerPairTask", "rollback source", "do it");
        // Source rollback commands run first, then target ones; results are not checked, so every
        // listed command is attempted even if an earlier one fails.
        for (String command : bean.getSourceRollbackCommands())
        {
            facade.executeCommand(sourceServer, command);
        }

        logger.logFFDC("AddServerPairTask", "rollback target", "do it");
        for (String command : bean.getTargetRollbackCommands())
        {
            facade.executeCommand(targetServer, command);
        }
    }

    @Override
    public Object call() throws Exception
    {
        // The bean's enable and conflict node lists are filled here, ahead of every step.
        initalizeData();
        // Set before any step runs and not reset by a failing step in this method, so call()
        // returns whatever returnValue holds after the chain stops.
        setReturnValue("Complete");

        checkCancelled();
        // Nested conditions give short-circuit order: a false result or a cancellation stops every
        // later step.
        if (validateConnection())
        {
            checkCancelled();
            if (syncPolicies())
            {
                checkCancelled();
                if (updateClients())
                {
                    checkCancelled();
                    if (enableReplication())
                    {
                        checkCancelled();
                        if (setTransferMethod())
                        {
                            checkCancelled();
                            if (scheduleReplication())
                            {
                                checkCancelled();
                                if (scheduleProtect())
                                {
                                    // Cancel is disabled before verification because that step
                                    // starts a server process that the task does not stop.
                                    disableCancelButton();
                                    verifyReplication();
                                }
                            }
                        }
                    }
                }
            }
        }

        logger.debug("AddServerPairTask: Call exiting");
        return returnValue;
    }

    private boolean setTransferMethod()
    {
        boolean worked = true;
        // Without the Aspera option no command is sent and the step counts as successful.
        if (bean.getAsperaValue())
        {
            // Each server is updated to use FASP towards its partner
            String sourceCmd = String.format("UPDATE SERVER %s transfermethod=fasp", targetServer);
            String targetCmd = String.format("UPDATE SERVER %s transfermethod=fasp", sourceServer);
            stepStart(JS_BUNDLE, "sptTransferMethod");
            TSMCommandResults sourceResult = facade.executeCommand(sourceServer, sourceCmd);
            TSMCommandResults targetResult = facade.executeCommand(targetServer, targetCmd);
            // Both commands have already run even if the first failed, and on failure the messages
            // from both servers are reported.
            if (sourceResult.isOK() && targetResult.isOK())
            {
                stepCompleted(JS_BUNDLE, "sptSyncPoliciesSuccess");
            }
            else
            {
                setSvrMsgs(sourceResult);
                setSvrMsgs(targetResult);
                stepFailed(JS_BUNDLE, "sptTransferMethodFailed");
                worked = false;
            }
        }
        return worked;
    }

    /**
     * Sends no commands: it always marks policy sync as done and lets the chain continue.
     */
    private boolean syncPolicies()
    {
        boolean worked = true;
        bean.setPolicySyncDone(worked);
        return worked;
    }

    private boolean updateClients()
    {
        boolean worked = true;
        int headIndex = 0;
        int tailIndex = 0;
        int step = BATCH;

        // Define the command strings
        String[] tCommands = bean.getTargetNodeUpdateCmds();
        String[] sCommands = bean.getSourceNodeUpdateCmds();
        String cmd = bean.getNodeUpdateCommand();
        String script = bean.getNodeUpdateScript();
        // The suffix is the remainder count, so the leftover batch gets its own script sized for
        // that many arguments. For example, with 40 source commands and a batch of 15, sScript is
        // the base name followed by 10.
        String sScript = script + (sCommands.length % step);
        String tScript = script + (tCommands.length % step);

        // Do the work: node updates run in batches through temporary command scripts,
        // full batches use the base script, the remainder uses the suffixed one
        TSMCommandResults result = new TSMCommandResults(0);
        // With no source commands nothing is created or run for the source, and result stays the
        // initial object.
        if (sCommands.length > 0)
        {
            try
            {
                headIndex = 0;
                tailIndex = Math.min(BATCH, sCommands.length);
                stepStart(JS_BUNDLE, TaskUtils.numericText("sptSyncSrcClient", sCommands.length), Integer.toString(sCommands.length));
                // The full-size script is only needed when at least one whole batch exists. With 7
                // commands only the 7-argument script is made and used.
                if (sCommands.length >= step)
                {
                    ServerCmdsProcessor.createCommandScript(sourceServer, script, cmd, step);
                }
                ServerCmdsProcessor.createCommandScript(sourceServer, sScript, cmd, sCommands.length % step);
                // Trace for 40 commands and a batch of 15: the ranges are [0,15) and [15,30), both
                // run with the base script since their tails divide by 15, then [30,40) runs with
                // the remainder script. The loop ends when head and tail both reach 40.
                while (headIndex != tailIndex)
                {
                    // A tail that divides evenly by the batch size can only end a full batch. When
                    // the count is an exact multiple, the zero-argument remainder script is never
                    // run.
                    String runScript = ((tailIndex % step) == 0) ? script : sScript;
                    String command = String.format("run %s %s", runScript, StringUtils.join(Arrays.copyOfRange(sCommands, headIndex, tailIndex), " "));
                    result = facade.executeCommand(sourceServer, command);
                    if (result.isOK())
                    {
                        stepUpdate(JS_BUNDLE, TaskUtils.numericText("sptSyncSrcClientStatus", tailIndex), Integer.toString(tailIndex), Integer.toString(sCommands.length));
                        // The window advances only on success; a failed batch breaks out with
                        // worked false, and the earlier batches stay applied.
                        headIndex = tailIndex;
                        tailIndex = Math.min(tailIndex + BATCH, sCommands.length);
                    }
                    else
                    {
                        setSvrMsgs(result);
                        stepFailed(JS_BUNDLE, "sptSyncSrcClientsFailed");
                        worked = false;
                        break;
                    }
                }
                if (worked)
                {
                    stepCompleted();
                }
            }
            finally
            {
                // Both script names are deleted even after a failure or exception, including the
                // base script when it was never created.
                ServerCmdsProcessor.deleteCommandScript(sourceServer, script);
                ServerCmdsProcessor.deleteCommandScript(sourceServer, sScript);
            }
        }

        // Once a source batch fails, result holds that failed batch, so the target updates are
        // skipped.
        if (result.isOK() && tCommands.length > 0)
        {
            try
            {
                headIndex = 0;
                tailIndex = Math.min(BATCH, tCommands.length);
                // Reset so a stale source result cannot decide the target loop.
                result = new TSMCommandResults(0);
                stepStart(JS_BUNDLE, TaskUtils.numericText("sptSyncTgtClient", tCommands.length), Integer.toString(tCommands.length));
                if (tCommands.length >= step)
                {
                    ServerCmdsProcessor.createCommandScript(targetServer, script, cmd, step);
                }
                // The same batching as the source side, with the target's own remainder script.
                ServerCmdsProcessor.createCommandScript(targetServer, tScript, cmd, tCommands.length % step);
                while (headIndex != tailIndex)
                {
                    String runScript = ((tailIndex % step) == 0) ? script : tScript;
                    String command = String.format("run %s %s", runScript, StringUtils.join(Arrays.copyOfRange(tCommands, headIndex, tailIndex), " "));
                    result = facade.executeCommand(targetServer, command);
                    if (result.isOK())
                    {
                        stepUpdate(JS_BUNDLE, TaskUtils.numericText("sptSyncTgtClientStatus", tailIndex), Integer.toString(tailIndex), Integer.toString(tCommands.length));
                        headIndex = tailIndex;
                        tailIndex = Math.min(tailIndex + BATCH, tCommands.length);
                    }
                    else
                    {
                        setSvrMsgs(result);
                        stepFailed(JS_BUNDLE, "sptSyncTgtClientsFailed");
                        worked = false;
                        break;
                    }
                }
                if (worked)
                {
                    stepCompleted();
                }
            }
            finally
            {
                ServerCmdsProcessor.deleteCommandScript(targetServer, script);
                ServerCmdsProcessor.deleteCommandScript(targetServer, tScript);
            }
        }

        // The flag records whether every attempted batch succeeded on both servers.
        bean.setClientSyncDone(worked);
        return worked;
    }

    private boolean enableReplication()
    {
        boolean worked = true;
        stepStart(JS_BUNDLE, "sptReplication");
        // Replication is switched on by running the bean's command set on the source server only.
        TSMCommandResults result = facade.executeCommands(sourceServer, bean.getReplicationCommand());
        if (result.isOK())
        {
            stepCompleted(JS_BUNDLE, "sptReplicationSuccess");
        }
        else
        {
            setSvrMsgs(result);
            stepFailed(JS_BUNDLE, "sptReplicationFailed");
            worked = false;
        }
        bean.setReplicationDone(worked);
        return worked;
    }

    /**
     * Three outcomes. On success the started process number is passed back with the server name so
     * the caller can follow it. An empty result counts as success with nothing started. Any other
     * result is only a warning, so the task still ends normally.
     */
    private void verifyReplication() throws Exception
    {
        statusStep(JS_BUNDLE, "sptVerifyReplication");
        stepStart(JS_BUNDLE, "startingTask"); //$NON-NLS-1$
        TSMCommandResults result = facade.executeCommand(sourceServer, bean.getVerifyReplicationCommand());
        if (result.isOK())
        {
            int process = result.getProcessNumber();
            stepCompleted(JS_BUNDLE, "startedTask"); //$NON-NLS-1$
            statusStep(JS_BUNDLE, "taskTakeTime"); //$NON-NLS-1$
            statusStep(JS_BUNDLE, "toMonitorTask"); //$NON-NLS-1$
            statusStep(JS_BUNDLE, "taskNotShown"); //$NON-NLS-1$
            setReturnArgs(GenericBean.from("server", sourceServer, "process", process));
        }
        else if (result.isEmpty())
        {
            stepCompleted(JS_BUNDLE, "sptVerifyReplicationSuccess");
        }
        else
        {
            setSvrMsgs(result);
            stepWarned(JS_BUNDLE, "sptVerifyReplFailed");
        }
    }

    private boolean scheduleReplication()
    {
        stepStart(JS_BUNDLE, "sptSchedule"); //$NON-NLS-1$
        boolean worked = true;
        // Existing schedule and script are looked up first so the bean can build commands that fit
        // what the source already has.
        boolean scheduleExists = ReplicationCmdsProcessor.hasReplicationSchedule(sourceServer);
        boolean scriptExists = ReplicationCmdsProcessor.hasReplicationScript(sourceServer);
        TSMCommandResults result = facade.executeCommands(sourceServer, bean.getScheduleCommands(scriptExists, scheduleExists));
        if (result.isOK())
        {
            stepCompleted(JS_BUNDLE, "sptScheduleSuccess"); //$NON-NLS-1$
        }
        else
        {
            setSvrMsgs(result);
            stepFailed(JS_BUNDLE, "sptScheduleFailed"); //$NON-NLS-1$
            worked = false;
        }
        bean.setScheduleDone(worked);
        return worked;
    }

    private boolean scheduleProtect()
    {
        boolean worked = true;
        // Without a protect pool the step is skipped, returns true and leaves the protect flag
        // untouched.
        if (bean.hasProtectPool())
        {
            stepStart(JS_BUNDLE, "sptProtect"); //$NON-NLS-1$
            TSMCommandResults result = ReplicationUtilities.storagePoolProtect(sourceServer, bean.getTargetPool(), bean.getSourcePools(), bean.getApplicableProtectionSchedules());
            if (result.isOK())
            {
                stepCompleted(JS_BUNDLE, "sptProtectSuccess"); //$NON-NLS-1$
            }
            else
            {
                setSvrMsgs(result);
                stepFailed(JS_BUNDLE, "sptProtectFailed"); //$NON-NLS-1$
                worked = false;
            }
            bean.setProtectDone(worked);
        }
        return worked;
    }

    private boolean validateConnection()
    {
        boolean worked = true;
        // The "connected to" lines are shown as completed without any command; only the check
        // below can fail the step.
        stepStart(JS_BUNDLE, "sptConnectedTo", SOURCE);
        stepCompleted(JS_BUNDLE, "sptConnectedTo", SOURCE);
        stepStart(JS_BUNDLE, "sptConnectedTo", TARGET);
        stepCompleted(JS_BUNDLE, "sptConnectedTo", TARGET);

        stepStart(JS_BUNDLE, "sptConnection"); //$NON-NLS-1$
        // A single call checks the link between the two servers; any status other than SUCCESS
        // stops the chain.
        ConnectStatus status = facade.verifyServersConnectivity(sourceServer, targetServer);
        if (status == ConnectStatus.SUCCESS)
        {
            stepCompleted(JS_BUNDLE, "sptConnectionSuccess"); //$NON-NLS-1$
        }
        else
        {
            stepFailed(JS_BUNDLE, "sptConnectionFailed"); //$NON-NLS-1$
            worked = false;
        }
        return worked;
    }

    private void initalizeData()
    {
        List<String> enableNodes =  new ArrayList<String>();
        List<String> conflictNodes =  new ArrayList<String>();

        JSONArray nodes = facade.getReplicationNodes(sourceServer, targetServer);
        // Each entry is read as a JSON object with NAME and DUPLICATE fields. A DUPLICATE of "0"
        // marks a node to enable, and any other value marks a conflict.
        for (Object obj : nodes)
        {
            JSONObject object = (JSONObject)obj;
            String node = object.get("NAME").toString();
            String dup = object.get("DUPLICATE").toString();
            if (dup.equals("0"))
            {
                enableNodes.add(node);
            }
            else
            {
                conflictNodes.add(node);
            }
        }
        // The lists are replaced wholesale on each run, so repeated calls do not accumulate nodes.
        bean.setConflictNodes(conflictNodes.toArray(new String[0]));
        bean.setEnableNodes(enableNodes.toArray(new String[0]));
    }
}

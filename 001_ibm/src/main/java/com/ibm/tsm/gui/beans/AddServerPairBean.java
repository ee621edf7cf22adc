/*
 * Holds the settings for pairing a source server with a replication target server and turns them
 * into the administrative command strings for each step of that setup: node updates, policy
 * export, the replication script and schedule, and enabling replication. Boolean flags that
 * callers set as each step succeeds decide which undo commands getSourceRollbackCommands and
 * getTargetRollbackCommands emit. The node arrays enableNodes and conflictNodes feed both the node
 * update lists and the rollback REMOVE REPLNODE batches, so both must be set before those methods
 * are called.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.replication.ReplicationUtilities;
import com.ibm.tsm.gui.tasks.schedules.SchedUtils;
import com.ibm.tsm.gui.utils.TsmStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddServerPairBean extends BaseInputParmsBean {

    private static final long serialVersionUID = 1624516542687418921L;

    private final static int BATCH = 15;

    /**
     * The schedule runs "RUN REPLICATE", which executes the script of the same name, so the script
     * and the schedule must keep this one shared name.
     */
    private final static String SCHEDULE_NAME = "REPLICATE";
    private final static String REPLICATE_COMMAND = "REPLICATE NODE *";
    /**
     * The same node replication command with PREVIEW=YES added, returned by
     * getVerifyReplicationCommand.
     */
    private final static String VERIFY_REPLICATE_COMMAND = REPLICATE_COMMAND + " PREVIEW=YES";
    private final static String REPLICATE_DESCRIPTION = "Run node replication to replicate data to %s.";
    private final static String SCHEDULE_REPLICATE_COMMAND = "RUN " + SCHEDULE_NAME;
    private final static String SCHEDULE_DESCRIPTION = "Run Node Replication";

    private String sourceServer;
    private String[] sourcePools;
    private String targetServer;
    private String targetPool;
    private String[] enableNodes;
    private String[] conflictNodes;
    private String scheduleStart;
    private int scheduleDuration;
    private boolean asperaValue;

    // status for tracking that commands have succeeded
    private boolean policySyncDone = false;
    private boolean clientSyncDone = false;
    private boolean scheduleDone = false;
    private boolean protectDone = false;
    private boolean replicationDone = false;

    // command batch size
    public static int getBatch() {
        return BATCH;
    }

    public boolean isPolicySyncDone() {
        return policySyncDone;
    }

    public void setPolicySyncDone(boolean policySyncDone) {
        this.policySyncDone = policySyncDone;
    }

    public boolean isClientSyncDone() {
        return clientSyncDone;
    }

    public void setClientSyncDone(boolean clientSyncDone) {
        this.clientSyncDone = clientSyncDone;
    }

    public boolean isScheduleDone() {
        return scheduleDone;
    }

    public void setScheduleDone(boolean scheduleDone) {
        this.scheduleDone = scheduleDone;
    }

    public boolean isProtectDone() {
        return protectDone;
    }

    public void setProtectDone(boolean protectDone) {
        this.protectDone = protectDone;
    }

    public boolean isReplicationDone() {
        return replicationDone;
    }

    public void setReplicationDone(boolean replicationDone) {
        this.replicationDone = replicationDone;
    }

    public String getScheduleStart() {
        return scheduleStart;
    }

    public void setScheduleStart(String scheduleStart) {
        this.scheduleStart = scheduleStart;
    }

    public int getScheduleDuration() {
        return scheduleDuration;
    }

    public void setScheduleDuration(int scheduleDuration) {
        this.scheduleDuration = scheduleDuration;
    }

    public String getSourceServer() {
        return sourceServer;
    }

    public void setSourceServer(String sourceServer) {
        this.sourceServer = sourceServer;
    }

    public String[] getSourcePools() {
        return sourcePools;
    }

    public void setSourcePools(String[] sourcePools) {
        this.sourcePools = sourcePools;
    }

    public String getTargetServer() {
        return targetServer;
    }

    public void setTargetServer(String targetServer) {
        this.targetServer = targetServer;
    }

    public String getTargetPool() {
        return targetPool;
    }

    public void setTargetPool(String targetPool) {
        this.targetPool = targetPool;
    }

    private String[] applicableProtectionSchedules;

    public String[] getApplicableProtectionSchedules() {
        return applicableProtectionSchedules;
    }

    public void setApplicableProtectionSchedules(String[] applicableProtectionSchedules) {
        this.applicableProtectionSchedules = applicableProtectionSchedules;
    }

    public String[] getEnableNodes() {
        return enableNodes;
    }

    public void setEnableNodes(String[] enableNodes) {
        this.enableNodes = enableNodes;
    }

    public String[] getConflictNodes() {
        return conflictNodes;
    }

    public void setConflictNodes(String[] conflictNodes) {
        this.conflictNodes = conflictNodes;
    }

    /**
     * Builds one quoted entry per conflict node, the node name followed by its target-side
     * replication settings; for example node A gives "A REPLS=EN REPLM=SYNCREC". conflictNodes
     * must be non-null.
     */
    public String[] getTargetNodeUpdateCmds() {
        List<String> cmds = new ArrayList<>();
        for (String node : conflictNodes) {
            cmds.add(String.format("\"%s REPLS=EN REPLM=SYNCREC\"", node));
        }
        return cmds.toArray(new String[0]);
    }

    /**
     * Conflict nodes come first with REPLM=SYNCSE, the source-side counterpart of the SYNCREC mode
     * given to the same nodes by getTargetNodeUpdateCmds; enable nodes follow with only REPLS=EN.
     * Both arrays must be non-null.
     */
    public String[] getSourceNodeUpdateCmds() {
        List<String> cmds = new ArrayList<>();
        for (String node : conflictNodes) {
            cmds.add(String.format("\"%s REPLS=EN REPLM=SYNCSE\"", node));
        }
        for (String node : enableNodes) {
            cmds.add(String.format("\"%s REPLS=EN\"", node));
        }
        return cmds.toArray(new String[0]);
    }

    public String getNodeUpdateScript() {
        return "NREPLUPD";
    }

    public String getNodeUpdateCommand() {
        return "UPDATE NODE $1";
    }

    private String getReplicateDescription() {
        return String.format(REPLICATE_DESCRIPTION, targetServer);
    }

    /**
     * Exports every policy domain from the source to the target server named in targetServer.
     */
    public String getSyncPolicyCommand() {
        return "EXPORT POLICY * toserver=" + targetServer;
    }

    /**
     * Returns the commands in run order: an optional DELETE SCRIPT, then DEFINE SCRIPT, then a
     * DEFINE or UPDATE SCHEDULE. The delete comes first so the define that follows does not meet a
     * script of the same name. The schedule is administrative, active and daily, and its maximum
     * run time is the scheduleDuration in minutes.
     */
    public String[] getScheduleCommands(boolean scriptExists, boolean scheduleExists) {
        List<String> cmds = new ArrayList<>();
        if (scriptExists) {
            cmds.add("DELETE SCRIPT " + SCHEDULE_NAME);
        }
        cmds.add(String.format("DEFINE SCRIPT %s \"%s\" description=\"%s\"", SCHEDULE_NAME,
                REPLICATE_COMMAND, getReplicateDescription()));
        AdminCommand cmd =
                (scheduleExists ? new AdminCommand(TsmObjects.SCHEDULE, TsmOperations.UPDATE)
                        : new AdminCommand(TsmObjects.SCHEDULE, TsmOperations.DEFINE));
        cmd.addPositionalParm("name", SCHEDULE_NAME);
        cmd.addKeywordParm(SchedUtils.TYPE, SchedUtils.ADMINISTRATIVE);
        cmd.addKeywordParm(SchedUtils.ACTIVE, SchedUtils.YES);
        cmd.addKeywordParm(SchedUtils.CMD, SCHEDULE_REPLICATE_COMMAND);
        cmd.addKeywordParm(SchedUtils.SCHED_STYLE, SchedUtils.CLASSIC);
        cmd.addKeywordParm(SchedUtils.DESCRIPTION, SCHEDULE_DESCRIPTION);
        cmd.addKeywordParm(SchedUtils.START_TIME, getScheduleStart());
        cmd.addKeywordParm(SchedUtils.MAX_RUN_TIME, getScheduleDuration());
        // start window is at most 60 minutes and shorter than the run time
        cmd.addKeywordParm(SchedUtils.DURATION, Math.min(getScheduleDuration() - 1, 60));
        cmd.addKeywordParm(SchedUtils.DURUNITS, SchedUtils.MINUTES);
        cmd.addKeywordParm(SchedUtils.PERIOD, 1);
        cmd.addKeywordParm(SchedUtils.PERUNITS, SchedUtils.DAYS);
        cmds.add(cmd.getCommand());
        return cmds.toArray(new String[0]);
    }

    /**
     * Undoes only the steps whose done flag is set, in this order: remove the replicated nodes,
     * issue SET REPLSERVER with no server name, delete the REPLICATE script and schedule, then
     * delete the PROTECT script and every schedule listed in
     * ReplicationUtilities.PROTECT_SCHEDULES.
     */
    public String[] getSourceRollbackCommands() {
        List<String> cmds = new ArrayList<>();
        if (clientSyncDone) {
            int maxSize = 1400;
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(conflictNodes));
            list.addAll(Arrays.asList(enableNodes));
            String[] names = list.toArray(new String[0]);
            int cmdSize = 15; // overhead length
            int from = 0;
            // Splits the node names into several REMOVE REPLNODE commands, each adding name length
            // plus one for its comma to a base of 15. With 9-character names, 138 names give 1395
            // and 139 give 1405, which is over 1400, so the first command closes with 139 names
            // and counting restarts at 15. The name that crosses the limit stays in the batch it
            // closes.
            for (int i = 0; i < names.length; i++) {
                cmdSize += names[i].length() + 1;
                // The last-index test emits whatever remains; empty arrays skip the loop and
                // produce no command.
                if (cmdSize > maxSize || i == names.length - 1) {
                    String nameList = TsmStringUtils.commaList(Arrays.copyOfRange(names, from, i + 1));
                    cmds.add(String.format("REMOVE REPLNODE %s", nameList));
                    from = i + 1;
                    cmdSize = 15; // overhead
                }
            }
        }
        if (replicationDone) {
            cmds.add("SET REPLSERVER");
        }
        if (scheduleDone) {
            cmds.add(String.format("DELETE SCRIPT %s", SCHEDULE_NAME));
            cmds.add(String.format("DELETE SCHEDULE %s TYPE=ADMINISTRATIVE", SCHEDULE_NAME));
        }
        if (protectDone) {
            cmds.add(String.format("DELETE SCRIPT %s", "PROTECT"));
            for (String protectSchedule : ReplicationUtilities.PROTECT_SCHEDULES) {
                cmds.add(String.format("DELETE SCHEDULE %s TYPE=ADMINISTRATIVE", protectSchedule));
            }
        }
        return cmds.toArray(new String[0]);
    }

    /**
     * Only conflict nodes are removed on the target, because getTargetNodeUpdateCmds updates only
     * those nodes there. The batching works as in getSourceRollbackCommands.
     */
    public String[] getTargetRollbackCommands() {
        List<String> cmds = new ArrayList<>();
        if (clientSyncDone) {
            int maxSize = 1400;
            int cmdSize = 15; // overhead length
            int from = 0;
            for (int i = 0; i < conflictNodes.length; i++) {
                cmdSize += conflictNodes[i].length() + 1;
                if (cmdSize > maxSize || i == conflictNodes.length - 1) {
                    String nameList = TsmStringUtils.commaList(Arrays.copyOfRange(conflictNodes, from, i + 1));
                    cmds.add(String.format("REMOVE REPLNODE %s", nameList));
                    from = i + 1;
                    cmdSize = 15; // overhead
                }
            }
        }
        return cmds.toArray(new String[0]);
    }

    /**
     * ENABLE REPLICATION comes first, then SET REPLSERVER points the source at targetServer;
     * getSourceRollbackCommands undoes the second with a bare SET REPLSERVER.
     */
    public String[] getReplicationCommand() {
        return new String[] {"ENABLE REPLICATION",
                String.format("SET REPLSERVER %s", targetServer)};
    }

    public String getVerifyReplicationCommand() {
        return VERIFY_REPLICATE_COMMAND;
    }

    /**
     * True exactly when a target pool has been set, whatever its contents.
     */
    public boolean hasProtectPool() {
        if (targetPool != null) {
            return true;
        }
        return false;
    }

    /**
     * The pairing steps take their commands from the specific getters above, so this returns an
     * empty array.
     */
    @Override
    public String[] getCommands() {
        List<String> cmds = new ArrayList<>();

        return (cmds.toArray(new String[0]));
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public String getValidationResults() {
        return new String();
    }

    public boolean getAsperaValue() {
        return asperaValue;
    }

    public void setAsperaValue(boolean asperaValue) {
        this.asperaValue = asperaValue;
    }

}

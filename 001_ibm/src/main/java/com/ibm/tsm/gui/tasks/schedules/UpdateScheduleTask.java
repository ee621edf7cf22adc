/*
 * Builds one update schedule command per schedule named in the updates object and runs the
 * commands in turn against one server, reporting progress for each schedule. call() first turns
 * every top-level key of updates into command text through getCommands, which uses processParams
 * to append the parameters. It then executes the commands in the same key order. A schedule whose
 * command fails or throws is marked as a failed step, and the loop goes on to the next schedule,
 * so one failure never stops the rest.
 */
package com.ibm.tsm.gui.tasks.schedules;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Updates one or more schedules of a policy domain, running one update schedule command per
 * schedule.
 */
public class UpdateScheduleTask extends BaseTsmTask {

    private static final long serialVersionUID = 3L;
    private String serverName;
    private String domainName;
    private JSONObject updates;
    private static String UPDATE_SCHEDULE = "update schedule %s %s ";

    //update schedule DomainName schedName param1=value1 param2=value2
    private String SET_KEY_VALUE = " %s=%s ";

    /**
     * @param serverName String
     * @param domainName String
     * @param updates JSONObject
     */
    public UpdateScheduleTask(String serverName, String domainName, JSONObject updates) {
        this.serverName = serverName;
        this.domainName = domainName;
        this.updates = updates;
        // The count in the title is the number of schedules, that is, the top-level keys of
        // updates.
        setName("tasks", TaskUtils.numericText("titleUpdateSched", updates.keySet().size()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call() throws Exception {
        checkCancelled();

        Set<String> schedules = updates.keySet();
        List<String> commands = getCommands(schedules);
        // One step per command plus one, so three schedules give maxSteps 4.
        maxSteps = commands.size() + 1;
        setProgress(currentStep, maxSteps);

        ICommandFacade facade = CommandFacade.getInstance();


        // Commands are fetched by currentStep, which rises once per schedule at the end of each
        // pass, so the i-th command is meant for the i-th schedule; both come from the same key
        // set in the same order.
        for (String schedule : schedules) {
            stepStart("tasks", "updateSchedule", schedule);
            try {
                TSMCommandResults tsmResults = facade.executeCommand(serverName, commands
                        .get(currentStep));
                int rc = tsmResults.getErrorCode();
                // Return code 0 counts as success; any other code is logged with its message key
                // and the server messages are kept.
                if (rc == 0) {
                    stepCompleted();
                } else {
                    stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(rc), tsmResults
                            .getCommands());
                    setSvrMsgs(tsmResults);
                    stepFailed("tasks", "failedStepUpdateSched", schedule, serverName);
                }

            } catch (TsmCmdException tce) {

                // A thrown exception carries no return code, so the message key for code 4 is used
                // with the exception text.
                stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(4),
                        tce.getMessage());

                stepFailed("tasks", "failedStepUpdateSched", schedule, serverName);
            }
            // Advanced on both success and failure, which keeps the command index in step with the
            // loop.
            setProgress(++currentStep, maxSteps);
        }

        return null;
    }

    /**
     * Given the names of schedules return the corresponding update schedule commands so they can
     * be executed.
     * 
     * @param scheds Set<String>
     * @return List<String>
     */
    private List<String> getCommands(Set<String> scheds) {

        List<String> cmds = new ArrayList<String>();
        for (String sched : scheds) {

            //update schedule DomainName schedName param1=value1 param2=value2
            StringBuilder sb = new StringBuilder(String.format(UPDATE_SCHEDULE, domainName, sched));

            // The value under each schedule name must be a JSONObject of parameter changes;
            // anything else fails the cast.
            JSONObject schedChanges = (JSONObject) updates.get(sched);
            String cmd = processParams(schedChanges, sb);
            cmds.add(cmd);
        }

        return cmds;
    }

    /**
     * Appends each parameter as key=value to the command, replacing ENDTIME by the computed max
     * run time and descending into nested objects.
     * 
     * @param params JSONObject
     * @param sb StringBuilder
     * @return the command text
     */
    private String processParams(JSONObject params, StringBuilder sb) {

        Object param;
        Object val;

        for (Object k : params.keySet()) {
            param = k;
            val = params.get(k);
            // ENDTIME is not sent as such: it is paired with the start time from the same object
            // to give a max run time parameter, so the start time must be present there.
            if (param.equals("ENDTIME")) {
                //compute the max run time from the start and end times
                String startTime = (String) params.get(SchedUtils.START_TIME);
                String endTime = (String) val;
                int maxRunTime = SchedUtils.computeMaxRuntime(startTime, endTime);
                sb.append(String.format(SET_KEY_VALUE, SchedUtils.MAX_RUN_TIME, maxRunTime));
            } else {
                // Nested objects are flattened into the same builder; the returned text is ignored
                // because sb already holds it.
                if (!(val instanceof JSONObject))
                    sb.append(String.format(SET_KEY_VALUE, param, val));
                else
                    processParams((JSONObject) val, sb);
            }
        }

        return sb.toString();
    }

}

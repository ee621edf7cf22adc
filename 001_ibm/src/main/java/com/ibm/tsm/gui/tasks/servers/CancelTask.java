/*
 * Cancels a list of server tasks on one server, each given as a JSON object with name, id and
 * type. One cancel command is sent per task, and each task is one step. Cancels that return 0, 11
 * or 13 are counted as successes. After the run, if anything succeeded, the heartbeat handler is
 * asked to refresh the server's task events before a summary is shown.
 */
package com.ibm.tsm.gui.tasks.servers;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.rpc.handlers.HeartbeatRPC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

/**
 * This class is used to cancel one or more server tasks.
 * */
public class CancelTask extends BaseTsmTask {
    private static final long serialVersionUID = 1L;
    private JSONObject[] tasks;

    private int numTasks = 0;
    /**
     * Counts tasks whose cancel returned 0, 11 or 13; onTaskFinished uses it to decide whether to
     * refresh and for the summary.
     */
    private int numSuccess = 0;


    /**
     * Constructor
     */
    public CancelTask(String serverName, JSONObject[] tasks){
        this.tasks = tasks;
        this.serverName = serverName;
        this.numTasks = tasks.length;
        // One step per task plus one; e.g. 3 tasks give maxSteps 4, while the loop advances
        // currentStep three times.
        maxSteps = numTasks + 1;
        logger.debug("CancelTask.constructor - tasksCount: " + tasks.length);
        setName("tasks", TaskUtils.numericText("titleCancelTask", numTasks));
    }


    /**
     * This is the main part of the Cancel Task
     * */
    @Override
    public Object call() throws Exception {
        // Get tsm cmdFacade reference
        ICommandFacade cmdFacade = CommandFacade.getInstance();
        setProgress(currentStep, maxSteps);

        TSMCommandResults cmdResults;

        for (JSONObject task : tasks) {
          // Checked before each task, so a cancel request stops the loop between commands rather
          // than during one.
          checkCancelled();

          String servername = this.serverName;
          String name = (String) task.get("name");
          String id = (String) task.get("id");
          String type = (String) task.get("type");
          // The lowercased type builds resource keys such as "<type>TaskEnded"; a task without a
          // type throws a NullPointerException here.
          String type_lower = type.toLowerCase();
          int rc = 0;

          // An absent name becomes an empty string so message arguments are never null.
          if (name == null) {
              name = "";
          }

          stepStart("tasks", "cancelTaskStarted", type_lower, id, name);
          // The id must be a decimal string; otherwise Integer.valueOf throws and ends call.
          cmdResults = cmdFacade.cancelTask(servername, Integer.valueOf(id), type);
          rc = cmdResults.getErrorCode();

          // Codes 11 and 13 count as successes but are reported as info with type-specific keys;
          // e.g. type "Process" with rc 11 uses "processTaskEnded".
          if (rc == 11) {
              String resourceId = type_lower + "TaskEnded";
              numSuccess++;
              stepEndInfo("tasks", resourceId, id, name);
          } else if (rc == 13) {
              String resourceId = type_lower + "TaskPending";
              numSuccess++;
              stepEndInfo("tasks", resourceId, id, name);
          } else if (rc != 0) {
              stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(rc), cmdResults.getCommands());
              setSvrMsgs(cmdResults);
              stepFailed("tasks", "failedCancelTask", type_lower, id, name);
          } else {
              numSuccess++;
              stepCompleted();
          }
          // Progress advances for every task, whatever its outcome.
          setProgress(++currentStep, maxSteps);
        }

        return null;
    }


    @Override
    public void onTaskStart() {
        statusStep("tasks", TaskUtils.numericText("startCancelTask", numTasks), String.valueOf(numTasks));
    }


    @Override
    public void onTaskFinished() {

        if (numSuccess > 0) {

            // Wait for events to update before returning to UI.
            int countEvents = HeartbeatRPC.serverTasksRefresh(serverName, true);
            logger.debug("CancelTask.onTaskFinished - countEvents1: " + countEvents);

            try {
                // A fixed five-second wait; an interrupt just ends it early.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
            }

            // Refresh again if fewer than two events were sent.
            if (countEvents < 2) {
                HeartbeatRPC.serverTasksRefresh(serverName, true);
                logger.debug("CancelTask.onTaskFinshed - - countEvents2: " + countEvents);
            }

            statusStep("tasks", "alertTableUpdated");
        }

        // The summary appears only for more than one task. Any failure, warning or cancellation
        // gives the count of successes out of the total, e.g. "2" and "3".
        if (numTasks > 1) {
            if (failedAtLeastOnce || warnedAtLeastOnce || canceled) {
                statusStep("tasks", "failedSummary", String.valueOf(numSuccess), String.valueOf(numTasks));
            } else {
                statusStep("tasks", "successCancelTask");
            }
        }
    }


    @Override
    public void onTaskCancelled() {
    	logger.logInfo("Test task:onTaskCancelled");
        statusStep("tasks", "canceledCancelTask");
    }
}

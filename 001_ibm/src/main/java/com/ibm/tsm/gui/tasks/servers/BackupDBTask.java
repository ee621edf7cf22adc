/*
 * Runs a database backup on one server as a background task, and can first make the given device
 * class the default for backups. The constructor sets the step count. call() runs the optional
 * default-setting command and issues the backup only if that command returned 0. It then sorts the
 * started process into running, ended or failed. Progress is reported as currentStep against
 * maxSteps, and onTaskFinished picks a final status from the failure and warning flags set during
 * the steps.
 */
package com.ibm.tsm.gui.tasks.servers;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

/**
 * Backup DB Task
 *
 */
public class BackupDBTask extends BaseProcessTask {
  private static final long serialVersionUID = 1L;

  // Task parameters
  private String devclass;
  private String bkupType;
  private boolean setDefault;


  /**
   * Task constructor.
   */
  public BackupDBTask(String serverName, String devclass,
        String bkupType, boolean setDefault) {

    this.serverName = serverName;
    this.devclass = devclass;
    this.setDefault = setDefault;
    this.bkupType = bkupType;

    // Two steps when the default device class is also set, otherwise one; e.g. setDefault true
    // gives maxSteps 2, and call advances currentStep once after the default-setting command
    // succeeds.
    maxSteps = (this.setDefault) ? 2 : 1;
    setName("tasks", "bkupSrvDBDlgTitle");
  }


  /**
   * Task start
   */
  @Override
  public void onTaskStart() {
     statusStep("tasks", "startingTask");
  }


  /**
   * Background method called to start the task.
   */
  @Override
  public Object call() throws Exception {

    int stat = 0;
    setProgress(currentStep, maxSteps);
    Thread.sleep(2000);
    checkCancelled();

    ICommandFacade cmdFacade = null;
    cmdFacade = CommandFacade.getInstance();

    if (setDefault) {
        checkCancelled();
        stepStart("tasks", "backupDBUpdate1", devclass);
        TSMCommandResults cmdResults = cmdFacade.setDefaultBackupDevclass(serverName, devclass);
        stat = cmdResults.getErrorCode();
        // A nonzero code leaves stat nonzero, so the block below is skipped and no backup is
        // issued.
        if (stat != 0) {
            handleCmdResults(cmdResults, "tasks", "backupDBUpdate1", devclass);
        } else {
            setProgress(++currentStep, maxSteps);
            stepCompleted();
        }
    }

    // When setDefault is false, stat is still 0 here, so the backup is always attempted in that
    // case.
    if (stat == 0) {

      stepStart("tasks", "bkupSrvDBStart", serverName);

      TSMCommandResults cmdResults = cmdFacade.backupDB(getServerName(), devclass, bkupType);
      stat = cmdResults.getErrorCode();

      if (stat != 0) {
        handleCmdResults(cmdResults, "tasks", "bkupSrvDBStartFail", serverName);
      }
      else {
        // A zero return code only means the command was accepted; the outcome reported comes from
        // checking the resulting server process.
        ProcessState checkResult = checkProcess(cmdResults, serverName);

        // RUNNING and ENDED both complete the step and return the server name with the state;
        // FAILURE only marks the step failed and sets no return args.
        switch (checkResult) {
          case RUNNING:
            stepCompleted("tasks", "backupDBUpdate2", serverName);
            handleSuccess(cmdResults, "backupDBUpdate3");
            setReturnArgs(buildReturnArgs(serverName, checkResult));
            break;
          case ENDED:
            stepCompleted("tasks", "backupDBUpdate2", serverName);
            handleProcessEnded(cmdResults, "backupDBUpdate3");
            setReturnArgs(buildReturnArgs(serverName, checkResult));
            break;
          case FAILURE:
            stepFailed("tasks", "bkupSrvDBStartFail", serverName);
            break;
        }
      }
    }

    // The result is carried by step status and return args, not by the return value.
    return null;
  }


  /**
   * Task was cancelled.
   */
  @Override
  public void onTaskCancelled() {
      // Shows the progress as full (1 of 1), whatever step was reached.
      setProgress(1, 1);
      statusStep("tasks", "bkupSrvDBCancel");
  }


  /**
   * Task end
   */
  @Override
  public void onTaskFinished() {

      // Failure takes precedence over warning; with neither flag set no closing status is added.
      if (failedAtLeastOnce)
        statusStep("tasks", "bkupSrvDBFail");
    else if (warnedAtLeastOnce)
        statusStep("tasks", "taskWarning");
  }
}

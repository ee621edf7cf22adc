/*
 * Starts a storage pool backup on a server as a single-step, cancellable task. After a short pause
 * and a cancel check, it asks the command facade to start the backup. It then sorts the resulting
 * server process into ended, running or failed, and reports each outcome through the inherited
 * step, status and return-argument helpers. The lifecycle hooks report the start, a cancellation,
 * and a final failure or warning status from inherited flags.
 */
package com.ibm.tsm.gui.tasks.storage;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

public class BackupStoragePoolTask extends BaseProcessTask
{
  private static final long serialVersionUID = 1L;

  // instance attributes
  private String storagePoolName;
  private String targetPool;
  private String numProcesses;
  
  
  public BackupStoragePoolTask(String serverName, String storagePoolName, String targetPool, String processCount)
  {
    super();
    this.setServerName(serverName);
    this.storagePoolName = storagePoolName;
    this.targetPool = targetPool;
    this.numProcesses = processCount;
    
    // One step only, so a single stepCompleted or stepFailed call takes progress from the current
    // step to the end.
    this.maxSteps = 1;
    
    setName("tasks", "bkupStgpoolDlgTitle");    
  }

  @Override
  public void onTaskStart()
  {
    statusStep("tasks", "startingTask");
  }

  @Override
  public Object call() throws Exception
  {
    setProgress(this.currentStep, this.maxSteps);
   
    // if cancelled during 2 second sleep, 1st checkCancelled will throw exception
    Thread.sleep(2000);
    
    checkCancelled();
    stepStart("tasks", "bkupStgpoolStart", storagePoolName, serverName);
    
    ICommandFacade facade = CommandFacade.getInstance();
    TSMCommandResults results = facade.backupStoragePool(serverName, storagePoolName, targetPool, numProcesses);
    
    // A nonzero error code means the command was rejected outright, so the process state is only
    // checked when the command was accepted.
    if (results.getErrorCode() != 0)
    {
      handleCmdResults(results, "tasks", "bkupStgpoolStartFail", storagePoolName, serverName);
    }
    else
    {
      ProcessState state = checkProcess(results, serverName);
      
      // ENDED and RUNNING both count as success and both pass the state back in the return
      // arguments, so a caller can tell a finished backup from one still running. FAILURE only
      // marks the step failed and sets no return arguments.
      switch (state)
      {
        case ENDED:
          stepCompleted();
          handleProcessEnded(results, "bkupStgpool", storagePoolName);
          setReturnArgs(buildReturnArgs(serverName, state));
          break;
          
        case RUNNING:
          stepCompleted();
          handleSuccess(results, "bkupStgpool", storagePoolName);
          setReturnArgs(buildReturnArgs(serverName, state));
          break;
          
        case FAILURE:
          stepFailed("tasks", "bkupStgpoolStartFail", storagePoolName, serverName);
          break;
      }
    }
    
    return null;
  }
  
  @Override
  public void onTaskCancelled()
  {
    // Progress is forced to complete before the cancellation status is posted.
    setProgress(1, 1);
    statusStep("tasks", "bkupStgpoolCancel");
  }
 
  @Override
  public void onTaskFinished()
  {
    // Failure takes precedence over a warning, and a clean run posts no final status here.
    if (failedAtLeastOnce)
      statusStep("tasks", "bkupStgpoolFail");
    
    else if (warnedAtLeastOnce)
      statusStep("tasks", "taskWarning");
  }
}

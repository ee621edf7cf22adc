/*
 * Runs a fixed list of administrative commands against one named server as a progress-tracked
 * task, one step per command. call issues each command in order through the command facade, counts
 * successes and keeps the return code of the last failing command. onTaskFinished compares that
 * success count with the command count to choose the summary message.
 */
package com.ibm.tsm.gui.tasks.servers;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;

public class UpdateCmdsTask extends BaseTsmTask
{
    private static final long serialVersionUID = 1L;
    protected String[]      cmds;
    protected int           numSuccess  = 0;
    protected ICommandFacade facade = CommandFacade.getInstance();
    private int             retCod     = 0;

    public UpdateCmdsTask() {}
    
    public UpdateCmdsTask(String serverName, String cmds[])
    {
        this.serverName = serverName;
        this.cmds       = cmds;
        // One step per command plus one extra; for example, three commands give four steps. A null
        // array fails here.
        maxSteps        = this.cmds.length + 1;
        setName("tasks", "updProgDialogTitle");
    }

    
    public void onTaskStart()
    {
        statusStep("tasks", "updCmdStart");
    }
    

    public void onTaskFinished()
    {
        int totalCmds = cmds.length;
        // With an empty command array both counts are zero, so the full-success message is shown.
        if (numSuccess == totalCmds)
        {
            // Finished ALL successfully.
            statusStep("tasks", "updCmdFinishedSucc");
        }
        else
        {
            statusStep("tasks", totalCmds>1 ? "updCmdFinishedSuccPlural" :
                "updCmdFinishedSuccSingular", String.valueOf(numSuccess), 
                String.valueOf(totalCmds));
            // Mark the final step as failed.
            stepFailed();
        }
    }
    
    
    public Object call() throws Exception
    {
        setProgress(currentStep, maxSteps);
        
        for (String cmd : cmds)
        {
            // Checked before each command, so a cancel takes effect before the next command is
            // issued, not during one.
            checkCancelled();
            stepStart("tasks", "updCmdIssueCmd", cmd);
            
            try
            {
                TSMCommandResults result = facade.executeCommand(getServerName(), cmd);
                
                int rc = result.getErrorCode();
                if (rc != 0)
                {
                    stepLogError("messages", 
                        TsmRC.getMessagesKeyFromDsmRC(rc), result.getCommands());
                    setSvrMsgs(result); 
                    stepFailed("tasks", "updCmdFailed");
                    retCod = rc;
                }
                else
                {
                    ++numSuccess;
                    stepCompleted();
                }
            }
            catch (Exception e)
            {
                stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(4), 
                    e.getMessage());
            }
            setProgress(++currentStep, maxSteps);
        }
        
        // Returns "0" unless some command returned a nonzero code, in which case it returns the
        // code from the last such command.
        return String.valueOf(retCod);
    }
}

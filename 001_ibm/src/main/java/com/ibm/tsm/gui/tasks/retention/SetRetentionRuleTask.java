/*
 * Runs the commands built by a RetentionRuleBean, one at a time against its server, to create a
 * retention set or to create or update a retention rule. Each command gets a start and error
 * message key chosen from its text and the bean's mode. A failed client add or remove command is
 * counted but lets the rest run. Any other failure stops the remaining commands, and the counters
 * it updates drive the start, finish and cancel status messages.
 */
package com.ibm.tsm.gui.tasks.retention;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.RetentionRuleBean;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;

public class SetRetentionRuleTask extends BaseTsmTask
{
    private static final long serialVersionUID = 3L;
    private RetentionRuleBean ruleBean;
    /**
     * Set to the number of commands in call; stays 0 until then, and onTaskFinished reports
     * nothing while it is 0.
     */
    private int numCommands = 0;
    private int numSuccess = 0;
    private int numFail = 0;    
    /**
     * Once true, the remaining loop passes only run checkCancelled and skip their commands.
     */
    private Boolean terminateTask = false;

    public SetRetentionRuleTask(RetentionRuleBean ruleBean)
    {
        this.ruleBean = ruleBean;        
        logger.debug("SetRetentionRuleTask task created");
        String nlsKey = "";
        
        // Retention set creation outranks the action type; any action type other than create gets
        // the update title.
        if (ruleBean.isCreateRetentionSet())
        	nlsKey = "retentionSetCreateTitle";
        else
        	nlsKey = ruleBean.getActionType().equalsIgnoreCase("create") ? "retentionRuleCreateTitle" : "retentionRuleUpdateTitle";
        
        setName("tasks", nlsKey); //$NON-NLS-1$
    }

    public Object call() throws Exception
    {
        ICommandFacade cmdFacade = CommandFacade.getInstance();
        checkCancelled();
        String[] commands = ruleBean.getCommands();
        // An empty command array gives zero steps, so the loop does not run and the finish status
        // is skipped.
        numCommands = maxSteps = commands.length;
        setProgress(currentStep, maxSteps);
        for (String command : commands)
        {
            // check if cancel button has been pressed since the last command
            checkCancelled();

            if (!terminateTask)
            {
            	currentStep++;
            	String stepStartKey = "stepRetention";
            	String stepErrorKey = "failedStepRetention";
            	String trimmedCmd = command.trim();            	
            	boolean isClientCommand = false;
            	
				// When creating a new retention set the commands either
				// define the retention set or set its properties MINVERSIONS, MINDAYS, and DESCRIPTION
                if (ruleBean.isCreateRetentionSet())
                {
                	// The ADD CLIENT test comes first, so an UPDATE command that also adds clients
                	// counts as a client command.
                	if (trimmedCmd.contains("ADD CLIENT"))  // command that adds client nodes
                	{
                		isClientCommand = true;
                		stepStartKey = "addRetentionRuleClients";
                		stepErrorKey = "addRetentionRuleClientsFailed";
                	}	
                	else if (trimmedCmd.startsWith("UPDATE"))
                	{
                		stepStartKey = "defineRetentionSet";
                		stepErrorKey = "defineRetentionSetFailed";
                	}	
                	else // Set the retention set properties: MINVERSIONS, MINDAYS, and DESCRIPTION
                	{
                		stepStartKey = "setRetentionSetProperties";
                		stepErrorKey = "setRetentionSetPropertiesFailed";
                	}
                }
            	else  // Retention rule commands
            	{
                	// The ACTIVE test runs before the client tests, so a command ending in
                	// ACTIVE=YES counts as a state change even if it contains ADD CLIENT.
                	if (trimmedCmd.endsWith("ACTIVE=YES") || trimmedCmd.endsWith("ACTIVE=NO"))
                	{
                		stepStartKey = "updateRetentionRuleActiveState";
                		stepErrorKey = "updateRetentionRuleActiveStateFailed";
                	}
                	else // Define or Update the retention rule
                	{
                		if (trimmedCmd.contains("ADD CLIENT"))  // command that adds client nodes
                		{
                			isClientCommand = true;
                			stepStartKey = "addRetentionRuleClients";
                			stepErrorKey = "addRetentionRuleClientsFailed";
                		}
                		else if (trimmedCmd.contains("REMOVE CLIENT"))  // command that removes client nodes
                		{
                			isClientCommand = true;
                			stepStartKey = "removeRetentionRuleClients";
                			stepErrorKey = "removeRetentionRuleClientsFailed";
                		}
                		
                		else  // Update or create the rule, depending on the action type
                		{
                			// An action type that is neither modify nor create keeps the default
                			// stepRetention keys.
                			if (ruleBean.getActionType().equalsIgnoreCase("modify")) 
                			{
                				stepStartKey = "updateRetentionRule";
                				stepErrorKey = "updateRetentionRuleFailed";
                			}
                			else if (ruleBean.getActionType().equalsIgnoreCase("create"))
                			{
                				stepStartKey = "defineRetentionRule";
                				stepErrorKey = "defineRetentionRuleFailed";
                			}
                		}
                	}
            	}

                stepStart("tasks", stepStartKey);                
                
                TSMCommandResults cmdResults = cmdFacade.executeCommand(ruleBean.getSERVER(), command);
                int rc = cmdResults.getErrorCode();
                if (rc != 0)
                {
                    String msgsKey = TsmRC.getMessagesKeyFromDsmRC(rc);
                    stepLogError("messages", msgsKey, cmdResults.getCommands());
                    setSvrMsgs(cmdResults);
                    stepFailed("tasks", stepErrorKey);
                    numFail++;
                    // error and succeeded mirror the running counts, so they hold totals and not
                    // single flags.
                    error = numFail;
                    // A failed client add or remove is counted as a failure but later commands
                    // still run; any other failure skips the rest.
                    if (!isClientCommand )  // Do not stop the process for client command failure
                    	terminateTask = true;
                }
                else
                {
                	succeeded = ++numSuccess;
                    stepCompleted();
                }
                
                setProgress(currentStep, maxSteps);
            }
        }
        
        // Reached after the loop whether or not commands failed or were skipped.
        ruleBean.commitSaved();
        return null;
    }

    public void onTaskStart() {
    	if (ruleBean.isCreateRetentionSet()) {
    		// The third hyphen-separated part of the rule name is shown; "a-b-c" gives "c", and a
    		// name with fewer than three parts throws ArrayIndexOutOfBoundsException.
    		statusStep("tasks", "startRetentionSetCreate", ruleBean.getRULE_NAME().split("-")[2]);
    	} else {
    		String actionType = ruleBean.getActionType();
    		if (actionType.equalsIgnoreCase("modify")) {
    			statusStep("tasks", "startRetentionRuleUpdate", ruleBean.getRULE_NAME());
    		} else {
    			statusStep("tasks", "startRetentionRuleCreate", ruleBean.getRULE_NAME());
    		}
    	}

    }

    public void onTaskFinished()
    {
    	String actionType = ruleBean.getActionType();
    	
        if (numCommands >= 1)
        {
        	if (failedAtLeastOnce)
        	{
        		String nlsResult = "";
        		if (ruleBean.isCreateRetentionSet()) nlsResult = "failed%sCreateRetentionSet";
        		else {
        			// Example: create with numFail 1 gives "failedOneCreateRetentionRule", and
        			// with 3 gives "failedMoreCreateRetentionRule" with argument "3". Any
        			// non-create action uses the update key, but only modify adds the review
        			// prompt.
        			nlsResult = actionType.equalsIgnoreCase("create") ? "failed%sCreateRetentionRule" : "failed%sUpdateRetentionRule";
        			if (actionType.equalsIgnoreCase("modify")) statusStep("tasks", "reviewRetentionRulePrompt");
        		}
        		statusStep("tasks", String.format(nlsResult, (numFail == 1 ? "One" : "More")), String.valueOf(numFail));
        	}
        	else
        	{
        		if (ruleBean.isCreateRetentionSet())
        		{
        			String statusStepKey = "successCreateRetentionSet";
                    // Uses the same third-part extraction as onTaskStart, with the same need for
                    // at least three hyphen-separated parts.
                    statusStep("tasks", statusStepKey, ruleBean.getRULE_NAME().split("-")[2]);
        		}
        		else
        		{
        			String statusStepKey = ruleBean.getActionType().equalsIgnoreCase("create") ? "successCreateRetentionRule" : "successUpdateRetentionRule";
        			statusStep("tasks", statusStepKey, ruleBean.getRULE_NAME());
        		}
        	}
        }
    }

    public void onTaskCancelled()
    {
    	logger.logInfo("Test task:onTaskCancelled");
    	String nlsKey = "";
    	
    	// Key choice follows the constructor: set creation first, then create versus any other
    	// action.
    	if (ruleBean.isCreateRetentionSet()) nlsKey = "cancelCreateRetentionSet";
    	else nlsKey = ruleBean.getActionType().equalsIgnoreCase("create") ? "cancelCreateRetentionRule" : "cancelUpdateRetentionRule";
	        
        statusStep("tasks", nlsKey);
        return;
    }

}

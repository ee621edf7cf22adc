package com.ibm.tsm.gui.tasks.alerts;

import com.ibm.tsm.gui.beans.UpdateAlertTriggerBean;

/**
 * This task updates the category for an alert trigger, six operation messages are defined here -
 * the first two for task start and task cancel which will go into the task progress panel, other
 * four are for the operation detail in the task description which will go into the task activity
 * and master/detail views, these messages are start/completed/failed/warned.
 * 
 */
public class ChangeAlertTriggerCategoryTask extends UpdateAlertTriggerTask
{
	private static final long serialVersionUID = 1L;

	/**
	 * Construct the class instance.
	 * 
	 * @param alertTrigBeans : the bean instance for the selected alert triggers on the table in the
	 * general panel, the bean contains all the attributes of the alert triggers. 
     */
	public ChangeAlertTriggerCategoryTask(UpdateAlertTriggerBean alertTrigBeans) {
		super(alertTrigBeans);
		// Java runs the superclass constructor first, so the bean is handed up before the title is
		// set. The title key comes from the "common" bundle, while every other key here comes from
		// "tasks".
		setName("common", "changeCategoryDialogTitle"); //$NON-NLS-1$
	}

	@Override
	public void onTaskStart()
	{
		statusStep("tasks", "changeCategoryStart"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	@Override
	public void onTaskCancelled()
	{ 
		logger.logInfo("Test: change category cancelled");
		// Like the start message, this goes to the progress panel and takes no arguments.
		statusStep("tasks", "changeCategoryCancel"); //$NON-NLS-1$ //$NON-NLS-2$
	}

    @Override
    public void startInfo(String serverName) {
    	// All four step messages take the same arguments, alertTrigNames then serverName, so their
    	// texts must expect that order.
    	stepStart("tasks", "stepChangeStarted", alertTrigNames, serverName);
    }
    
    @Override
    public void completedInfo(String serverName) {
    	stepCompleted("tasks", "changeCategorySuccessed", alertTrigNames, serverName);
    }
    
    @Override
    public void failedInfo(String serverName) {
    	stepFailed("tasks", "changeCategoryFailed", alertTrigNames, serverName);
    }
    
    @Override
    public void warnedInfo(String serverName) {
    	stepWarned("tasks", "changeCategoryWarned", alertTrigNames, serverName);
    }
}

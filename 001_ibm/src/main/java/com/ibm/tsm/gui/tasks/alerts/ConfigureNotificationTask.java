package com.ibm.tsm.gui.tasks.alerts;

import com.ibm.tsm.gui.beans.UpdateAlertTriggerBean;

/**
 * This task updates the notification setting for an alert trigger, six operation messages are
 * defined here - the first two for task start and task cancel which will go into the task
 * progress panel, other four are for the operation detail in the task description which will go
 * into the task activity and master/detail views, these messages are start/completed/failed/warned.
 * 
 */
public class ConfigureNotificationTask extends UpdateAlertTriggerTask
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Constructs the object instance.
	 * 
	 * @param alertTrigBeans : the bean instance for the selected alert triggers on the table in the
	 * general panel, the bean contains all the attributes of the alert triggers. 
     */
	public ConfigureNotificationTask(UpdateAlertTriggerBean alertTrigBeans) {
		super(alertTrigBeans);
		// The title key comes from the "common" bundle; the progress and step keys below all come
		// from "tasks".
		setName("common", "configNotification"); //$NON-NLS-1$
	}

	@Override
	public void onTaskStart()
	{
		statusStep("tasks", "configNotifyStart"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	@Override
	public void onTaskCancelled()
	{
		logger.logInfo("Test: configure notification cancelled");
		// Start and cancel progress messages take no arguments, unlike the four step messages.
		statusStep("tasks", "configNotifyCancel"); //$NON-NLS-1$ //$NON-NLS-2$
	}

    @Override
    public void startInfo(String serverName) {
    	// Start, completed, failed and warned messages each get alertTrigNames then serverName, so
    	// their texts must expect that order.
    	stepStart("tasks", "stepConfigStarted", alertTrigNames, serverName);
    }
    
    @Override
    public void completedInfo(String serverName) {
    	stepCompleted("tasks", "configSuccessed", alertTrigNames, serverName);
    }
    
    @Override
    public void failedInfo(String serverName) {
    	stepFailed("tasks", "configNotifyFailed", alertTrigNames, serverName);
    }
    
    @Override
    public void warnedInfo(String serverName) {
    	stepWarned("tasks", "configNotifyWarned", alertTrigNames, serverName);
    }
}

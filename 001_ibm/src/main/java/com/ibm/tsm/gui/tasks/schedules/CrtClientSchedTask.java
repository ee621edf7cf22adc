/*
 * Defines one or more client schedules on a server as a progress-reporting task. call() first
 * checks the connection with a status query, then disables cancel and runs the bean's define
 * commands in order, stopping at the first failure. After each successful define, the task
 * subscribes to the ClientSchedulesL2 topic and polls tableChanged, which update() sets under
 * changedLock on an INVALIDATE_ALL event, until the new schedule is listed. Any failed step makes
 * onTaskFinished turn the "Complete" return value into "Failed".
 */
package com.ibm.tsm.gui.tasks.schedules;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.events.ISubscriber;
import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.tasks.BaseConfigureTask;

public class CrtClientSchedTask extends BaseConfigureTask implements ISubscriber
{
	private static final long serialVersionUID = 1394972789672380440L;
	
	private CrtClientSchedBean bean;
	private ICommandFacade facade;
	
	private boolean tableChanged = false;
	/**
	 * Static, so one lock is shared by every instance while tableChanged belongs to each instance.
	 */
	private static final Object changedLock = new Object();
	
	private static final String topic = "ClientSchedulesL2";
	
	/**
	 * Filled by scheduleExists with the escaped name and domain and the target server, then run
	 * against the main server.
	 */
	private static final String EXISTS_CMD = "select SCHEDNAME from tsmgui_schcli_grid where SCHEDNAME='%s' and DOMAIN='%s' and SERVER='%s'";
	
	public CrtClientSchedTask( String server, CrtClientSchedBean bean )
	{
		super();
		logger.text(this, "constructor", "bean: " + bean );
		
		this.bean = bean;
		serverName = server;
		SERVER_NAME = new String[]{ server };
		JS_RSBUNDLE = "tasks";
		facade = CommandFacade.getInstance();
	
		logger.text(this, "constructor", "server: " + server );
	}
	
	@Override
	public String getTopic()
	{
		return topic;
	}

	@Override
	public void update( Object eventdata )
	{
		// The cast assumes every delivered event is a TsmResourceEvent; any other type throws
		// ClassCastException.
		TsmResourceEvent tre = (TsmResourceEvent)eventdata;
		
		synchronized ( changedLock )
		{
			if( tre.getResourceType().equalsIgnoreCase(topic) && tre.getEventType() == TsmResourceEvent.EventType.INVALIDATE_ALL )
			{
				// the table was refreshed; waitOnTableUpdate checks whether the schedule is listed now
				tableChanged = true;
			}
		}
	}

	@Override
	public void onTaskStart()
	{
		statusStepMsg( "ccsCreatingSched" );
	}

	@Override
	public Object call() throws Exception
	{
		setReturnValue("Complete");
		checkCancelled();
		
		// Connected to server
		if( validateConnection() )
		{
			// username/password works 
			checkCancelled();
			
			// Cancellation is last checked just before this; the define commands then run without
			// any further cancel check.
			disableCancelButton();
			
			// create the schedule
			createSchedule();
		}
		
		
		return returnValue;
	}
	
	@Override
	public void onTaskFinished()
	{
		logger.text(this, "onTaskFinished", "failedAtLeastOnce: " + failedAtLeastOnce);
		
		if( failedAtLeastOnce )
		{
			logger.text( this, "onTaskFinished", "Create Client Schedule Task did not complete!");

			setReturnValue("Failed");
		}
	}	
	
	/**
	 * @return true if connection is valid, false if connection refused
	 */
	private boolean validateConnection()
	{
		boolean worked = true;
		
		// select count(*) from status
		// this is the same as auth check
		// make sure that username/password are correct
		stepStarting( "connectedTo", SERVER_NAME );
		// Any non-zero return code counts as no connection and skips schedule creation entirely.
		TSMCommandResults results = facade.executeCommand(serverName, "select count(*) from status");
		
		if( results.getErrorCode() == 0 )
		{
			stepComplete( "connectedTo", SERVER_NAME );
		}
		else
		{
			setSvrMsgs(results);
			stepFailedMsg("noConnection");
			worked = false;
		}
		
		return worked;
	}
	
	private boolean createSchedule()
	{
		boolean worked;
		
		String cmds[] = bean.getDefineCmds();
		String name;
		String domain = bean.getDomain();
	
		worked = true;
		
		// stop at the first schedule that could not be defined
		for( int i = 0; i < cmds.length && worked; i++ )
		{
			name = bean.getSchedName(i);
			worked = defineSchedule(name, domain, cmds[i]);
		}
		
		return worked;
	}
	
	/**
	 *  
	 * @param name
	 * @param domain
	 * @param cmd
	 * @return boolean which indicates whether the step succeed or not
	 */
	private boolean defineSchedule( String name, String domain, String cmd )
	{
		boolean worked = true;
		
		stepStarting("ccsCreatingSchedInfo", name, domain);
		TSMCommandResults results = facade.executeCommand( serverName, cmd );
		int errorCode = results.getErrorCode();
		
		if( errorCode == 0 )
		{
			// success
			waitOnTableUpdate(name, domain);
			
			stepComplete( "ccsCreatedSchedInfo", name, domain );
		}
		else
		{
			// failure
			setSvrMsgs(results);
			stepFailedMsg("ccsFailedSchedInfo", name);
			worked = false;
		}
		
		return worked;
	}
	
	private void waitOnTableUpdate( String name, String domain )
	{
		boolean changed, schedExists;
		int tries;
		
		tries = 10;
		changed = false;
		
		TsmMessageService.subscribe(topic, this);
		
		// Ends early only after a refresh is seen and the existence query then succeeds. A refresh
		// without the schedule keeps polling, and since tableChanged stays set, each later pass
		// queries again. An interrupt only cuts one sleep short.
		for( int i = 0; i < tries && !changed; i++ )
		{
			// table will take a while to get updated
			// table updated = done
			// no update = not done
			
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) { /* do nothing */ }
			
			synchronized ( changedLock ) 
			{
				changed = tableChanged;
				logger.text(this, "waitOnTableUpdate", "tableChanged: " + changed );

			}
			
			if( changed )
			{
				schedExists = scheduleExists(name, domain);
				logger.text(this, "waitOnTableUpdate", "schedExists: " + schedExists );
				changed = schedExists;
				
			}

		}
		
		TsmMessageService.unsubscribe( topic, this );
		
	}
	
	private boolean scheduleExists( String name, String domain )
	{
		String cmd = String.format(EXISTS_CMD, escapeQuotes(name), escapeQuotes(domain), serverName);
		TSMCommandResults results = facade.executeCommand( ConnectionManager.getMainServerName(), cmd );
		
		// A successful query return code alone counts as existence; the result rows are not
		// inspected.
		if( results.getErrorCode() == 0 )
			return true;
		else
			return false;
	}
	
	// doubles single quotes so the value stays inside its SQL string literal
	private static String escapeQuotes( String value )
	{
		return value == null ? null : value.replace("'", "''");
	}
}

package com.ibm.tsm.gui.tasks.globalPref;

import com.ibm.evo.events.EventSubmitter;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.BookmarkBean;
import com.ibm.tsm.gui.beans.CustomizationBean;
import com.ibm.tsm.gui.beans.DeploymentRepositorySettingsBean;
import com.ibm.tsm.gui.beans.EmailReportSettingsBean;
import com.ibm.tsm.gui.beans.GlobalPrefHubServerBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.HubConfiguration;
import com.ibm.tsm.gui.connections.manage.SpokeServerEntry;
import com.ibm.tsm.gui.events.GenericEvent;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.Iterator;
import java.util.Set;

/**
 * Task to update Global properties.
 * Each step reports progress and checks for cancellation.
 */
public class GlobalPrefTask extends BaseTsmTask
{
	private static final long serialVersionUID = 4507780500839992211L;

	private boolean hasSystemAuth = false;

	private GlobalPrefHubServerBean generalBean;
	private BookmarkBean bookmarkBean;
	private EmailReportSettingsBean emailBean;
	private DeploymentRepositorySettingsBean repositoryBean;
	private CustomizationBean customizationBean;
	
	private int numSuccess = 0;
	private int numServers;
	private int numSpokes;
	private String[] spokes;
	/**
	 * This is passed as the spoke flag, and the hub is updated with its negation.
	 */
	private final static boolean SERVER_IS_SPOKE = true;
	private String hubServer;

	private ICommandFacade facade;

	public GlobalPrefTask(GlobalPrefHubServerBean generalBean, BookmarkBean bookmarkBean, 
			EmailReportSettingsBean emailBean, DeploymentRepositorySettingsBean repositoryBean)
	{
		this.generalBean = generalBean;
		this.bookmarkBean = bookmarkBean;
		this.emailBean = emailBean;
		this.repositoryBean = repositoryBean;
		this.customizationBean = null;

		facade = CommandFacade.getInstance();
		hubServer =  ConnectionManager.getMainServerName();
		// Authority is read once, against the hub, when the task is built; it is not checked again
		// when the task runs.
		hasSystemAuth = facade.getAuthorityLevel(hubServer).getSystemPrivilege();

		setName("tasks", "globalSettingsTitle"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void onTaskStart()
	{
		spokes = facade.getSpokeServerNames();
		// numServers counts the hub plus every spoke even when general settings are unchanged, so
		// whether onTaskFinished prints a summary depends only on the spoke count.
		numSpokes = spokes.length;
		// Add 1 for the Hub Server
		numServers = numSpokes + 1;
		// Only one start message is shown, for the first changed setting in the same order call()
		// runs them. Later changed settings get no start message here.
		if (!hasSystemAuth) 
		{
			statusStep("tasks", "taskCheckAuthority"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (generalBean.isGeneralSetChanged())
		{
			if (numSpokes > 0)
			{
				// The message key is chosen for one spoke versus several, and the count is passed
				// as text.
				statusStep("tasks", numSpokes == 1 ? "globalSettingsStart2" : "globalSettingsStart3", String.valueOf(numSpokes));  //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				statusStep("tasks", "globalSettingsStart1");  //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		else if (generalBean.isRestSetChanged())
		{
			statusStep("tasks", generalBean.getIsRestEnabled() ? "enableRESTStart" : "disableRESTStart"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (bookmarkBean.isBookmarkSetChanged())
		{
			statusStep("tasks", "bookmarkStart");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (repositoryBean.isRepositorySetChanged())
		{
			statusStep("tasks", "repositorySettingsStart");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (emailBean != null)
		{
			statusStep("tasks", "dailyReportsStart");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (customizationBean != null && customizationBean.isCustomizationChanged())
		{
			statusStep("tasks", "customizationStart");  //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Object call() throws Exception
	{
		if (!hasSystemAuth)
		{
			// Without system privilege on the hub, the task is a single failing step and no
			// setting is sent.
			maxSteps = 1;	
		}
		else
		{
			if(generalBean.isGeneralSetChanged())
			{
				// This is an assignment, not an increment, so it must come before the other
				// counts. It gives one step for the hub plus one per spoke, e.g. 3 spokes give 4
				// steps, and a changed bookmark list then makes it 5.
				maxSteps = numServers;	// Update each server
			}
			if(generalBean.isRestSetChanged())
			{
				maxSteps++;	// Update REST settings
			}
			if(bookmarkBean.isBookmarkSetChanged())
			{
				maxSteps++;	// Update bookmark list
			}
			if(repositoryBean.isRepositorySetChanged())
			{
				maxSteps++;	// Update repository settings
			}
			// The presence of the email bean alone adds this step; no change flag is checked.
			if(emailBean != null)
			{
				maxSteps++;	// Update daily report settings
			}
			if (customizationBean != null && customizationBean.isCustomizationChanged())
			{
				maxSteps++; // Update Customization settings
			}
		}
		setProgress(currentStep, maxSteps);

		if (!hasSystemAuth)
		{
			stepStart("tasks", "taskNoAuthority");  //$NON-NLS-1$ //$NON-NLS-2$
			// The single step started above is marked failed, so the task ends as failed.
			stepFailed();
		}
		else
		{
			/*
			 * Update General Settings
			 * Step 1 - for Hub Server
			 * Step 2..N - for each Spoke Server
			 */
			if(generalBean.isGeneralSetChanged())
			{
				// Spokes are attempted only after the hub update succeeds. If the hub fails, no
				// spoke step runs. Each spoke's own result is not checked here; failures surface
				// only through the step status.
				if (updateGeneralSettingsStep(hubServer, !SERVER_IS_SPOKE))
				{	// Hub Server was successfully updated, now update Spokes
					if (numSpokes > 0)
					{
						logger.logInfo("To update " + numSpokes + " Spoke servers"); //$NON-NLS-1$ //$NON-NLS-2$

						Set downSpokes = null;
						HubConfiguration config = ConfigurationManager.getHubConfiguration();
						downSpokes = config.getUnavailableServers();

						// A spoke named in the hub's unavailable set is marked failed without
						// sending it any command. Matching is by exact name against each
						// SpokeServerEntry.
						for (String spokeName : spokes)
						{
							boolean svrDown = false;

							// Are we able to communicate with the spoke server?
							Iterator iter = downSpokes.iterator();
							while (iter.hasNext())
							{
								SpokeServerEntry entry = (SpokeServerEntry) iter.next();
								if (spokeName.equals(entry.getName()))
								{
									stepStart("tasks", "globalSettingsUpdating", spokeName);  //$NON-NLS-1$ //$NON-NLS-2$
									stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(212));  //$NON-NLS-1$
									logger.logInfo("Skipping spoke server, " + spokeName + ", which is not available."); //$NON-NLS-1$ //$NON-NLS-2$
									stepFailed("tasks", "globalSettingsUpdateErrSvrDown", spokeName); //$NON-NLS-1$ //$NON-NLS-2$
									svrDown = true;
									break;
								}
							}

							if (svrDown == false)
							{
								updateGeneralSettingsStep(spokeName, SERVER_IS_SPOKE);
							}
						}
					}
				}
			}

			/*
			 * Update REST settings
			 */
			if(generalBean.isRestSetChanged())
			{
				updateRestSettingsStep(generalBean.getIsRestEnabled());
			}
			
			/*
			 * Update Bookmark settings
			 */
			if(bookmarkBean.isBookmarkSetChanged())
			{
				updateBookmarksStep(hubServer);
			}
			
			/*
			 * Update Repository Settings
			 */
			if(repositoryBean.isRepositorySetChanged())
			{
				updateRepositoryStep(hubServer);
			}
			
			/*
			 * Update Daily Report settings
			 */
			if(emailBean != null)
			{
				updateEmailReportStep(hubServer);
			}

			/*
			 * Update Customization settings
			 */
			if (customizationBean != null && customizationBean.isCustomizationChanged())
			{
				updateCustomizationStep();
			}

		}
		return null;
	}

	@Override
	public void onTaskFinished()
	{
		// If more than 1 server was processed, provide a final summary message
		if (numServers > 1)
		{
			// A warning or a cancel also selects the error summary, not only a failed step.
			if (failedAtLeastOnce || warnedAtLeastOnce || canceled)
			{
				if (generalBean.isGeneralSetChanged())
				{
					// numSuccess is raised by every successful step of any kind, not only by
					// server updates.
					statusStep("tasks", "globalSettingsSummaryErr", String.valueOf(numSuccess), String.valueOf(numServers));   //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (bookmarkBean.isBookmarkSetChanged())
				{
					statusStep("tasks", "bookmarkSummaryErr");   //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (repositoryBean.isRepositorySetChanged())
				{
					statusStep("tasks", "repositorySettingsSummaryErr");   //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (emailBean != null)
				{
					statusStep("tasks", "dailyReportsSummaryErr");   //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (customizationBean != null && customizationBean.isCustomizationChanged())
				{
					statusStep("tasks", "customizationSummaryErr");   //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			else
			{
				if (generalBean.isGeneralSetChanged())
				{
					statusStep("tasks", "globalSettingsSummary");   //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (bookmarkBean.isBookmarkSetChanged())
				{
					statusStep("tasks", "bookmarkSummary");   //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (repositoryBean.isRepositorySetChanged())
				{
					statusStep("tasks", "repositorySettingsSummary");   //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (emailBean != null)
				{
					statusStep("tasks", "dailyReportsSummary");   //$NON-NLS-1$ //$NON-NLS-2$
				}
				else if (customizationBean != null && customizationBean.isCustomizationChanged())
				{
					statusStep("tasks", "customizationSummary");   //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
	}

	@Override
	public void onTaskCancelled()
	{
		logger.logInfo("Global Settings Dialog :onTaskCancelled"); //$NON-NLS-1$
		statusStep("tasks", "globalSettingsCanceled"); //$NON-NLS-1$ //$NON-NLS-2$
	}



	/*
	 * General Settings Steps -------------------------------------------------
	 */
	/**
	 * Update General Settings on specified server
	 * @param serverName
	 * @return	true if successful, otherwise false
	 * @throws Exception
	 */
	private boolean updateGeneralSettingsStep(String serverName, boolean isSpoke) throws Exception
	{
		boolean worked = false;
		logger.logInfo("To update Server " + serverName); //$NON-NLS-1$
		stepStart("tasks", "globalSettingsUpdating", serverName);  //$NON-NLS-1$ //$NON-NLS-2$

		// The hub receives the whole general bean through the facade, while each spoke receives
		// the command list the bean builds for that spoke's name.
		TSMCommandResults result = (isSpoke) ? 
				facade.executeCommands(serverName, generalBean.getSpokeCommands(serverName)) :
				facade.execute(serverName, generalBean);

		if (result.isOK())
		{
			worked = true;
			numSuccess++;
			stepCompleted("tasks", "globalSettingsUpdated", serverName);  //$NON-NLS-1$ //$NON-NLS-2$
		}
		else if (isSpoke && 4 == result.getErrorCode())
		{
			stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(212));  //$NON-NLS-1$
			logger.logInfo("Unable to communicate with spoke server " + serverName + ", rc for internal error:" + 212); //$NON-NLS-1$ //$NON-NLS-2$
			stepFailed("tasks", "globalSettingsUpdateErrSvrDown", serverName);   //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(result.getErrorCode()));   //$NON-NLS-1$
			setSvrMsgs(result);	//show all the messages in the notification.
			TaskUtils.logAllFailureMessages(serverName, result);
			stepFailed("tasks", "globalSettingsUpdateErr", serverName);   //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Every step advances progress and then checks for cancellation, so a cancel is noticed
		// only between steps.
		setProgress(++currentStep, maxSteps);
		checkCancelled();
		return worked;
	}
	
	/*
	 * REST API Settings Step -------------------------------------------------
	 */
	/**
	 * Update Rest API Settings on the hub server
	 * @param enableREST Enable or disable the REST API
	 * @return true if successful, otherwise false
	 * @throws Exception
	 */
	private boolean updateRestSettingsStep(boolean enableREST) throws Exception
	{
		boolean worked = false;
		logger.logInfo("Update REST API settings"); //$NON-NLS-1$
		stepStart("tasks", enableREST ? "enableRESTStart" : "disableRESTStart"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// REST is toggled through ConnectionManager rather than the facade, so a failure has no
		// server messages to show or log.
		worked = ConnectionManager.setRestEnabled(enableREST);

		if (worked)
		{
			numSuccess++;
			stepCompleted("tasks", enableREST ? "enableRESTCompleted" : "disableRESTCompleted");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			stepFailed("tasks", enableREST ? "enableRESTFailed" : "disableRESTFailed");   //$NON-NLS-1$ //$NON-NLS-2$
		}

		setProgress(++currentStep, maxSteps);
		checkCancelled();
		return worked;
	}

	/*
	 * BookMark Settings Steps ------------------------------------------------
	 */
	/**
	 * Update Bookmark Settings on the hub server
	 * @param serverName
	 * @return true if successful, otherwise false
	 * @throws Exception
	 */
	private boolean updateBookmarksStep(String serverName) throws Exception
	{
		boolean worked = false;
		logger.logInfo("To update bookmark on the hub server: " + serverName); //$NON-NLS-1$

		stepStart("tasks", "bookmarkUpdating", serverName);  //$NON-NLS-1$ //$NON-NLS-2$

		// The command always goes to the hub field; serverName only labels the messages and logs.
		// Both callers pass the hub name.
		TSMCommandResults result = facade.execute(hubServer, bookmarkBean);

		if (result.isOK())
		{
			worked = true;
			numSuccess++;
			stepCompleted("tasks", "bookmarkUpdated", serverName);  //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(result.getErrorCode()));   //$NON-NLS-1$
			setSvrMsgs(result);	//show all the messages in the notification.
			TaskUtils.logAllFailureMessages(serverName, result);
			stepFailed("tasks", "bookmarkUpdatedErr", serverName);   //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Refresh the bookmark list
		EventSubmitter es = new EventSubmitter();
		es.addEvent(new GenericEvent("BOOKMARKS/REFRESH"));
		es.submit();
		
		setProgress(++currentStep, maxSteps);
		checkCancelled();
		return worked;
	}
	
	
	/*
	 * Repository Settings Steps ----------------------------------------------
	 */
	/**
	 * Update Repository Settings on the hub server
	 * @param serverName
	 * @return true if successful, otherwise false
	 * @throws Exception
	 */
	private boolean updateRepositoryStep(String serverName) throws Exception
	{
		boolean worked = false;
		logger.logInfo("To update repository settings on the hub server: " + serverName); //$NON-NLS-1$

		stepStart("tasks", "repositorySettingsUpdating", serverName);  //$NON-NLS-1$ //$NON-NLS-2$

		TSMCommandResults result = facade.execute(hubServer, repositoryBean);

		if (result.isOK())
		{
			worked = true;
			numSuccess++;
			stepCompleted("tasks", "repositorySettingsUpdated", serverName);  //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(result.getErrorCode()));   //$NON-NLS-1$
			setSvrMsgs(result);	//show all the messages in the notification.
			TaskUtils.logAllFailureMessages(serverName, result);
			stepFailed("tasks", "repositorySettingsUpdatedErr", serverName);   //$NON-NLS-1$ //$NON-NLS-2$
		}

		setProgress(++currentStep, maxSteps);
		checkCancelled();
		return worked;
	}

	
	/*
	 * Daily Report Settings Steps --------------------------------------------
	 */
	/**
	 * Update Daily Report Settings on the hub server
	 * @param serverName
	 * @return true if successful, otherwise false
	 * @throws Exception
	 */
	private boolean updateEmailReportStep(String serverName) throws Exception
	{
		boolean worked = false;
		logger.logInfo("To update daily reports on the hub server: " + serverName); //$NON-NLS-1$

		stepStart("tasks", "dailyReportsUpdating", serverName);  //$NON-NLS-1$ //$NON-NLS-2$

		// The email bean runs its own commands through the facade for the given server, unlike the
		// bookmark and repository beans, which the facade executes.
		TSMCommandResults result = emailBean.execute(facade, serverName);

		if (result.isOK())
		{
			worked = true;
			numSuccess++;
			stepCompleted("tasks", "dailyReportsUpdated", serverName);  //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(result.getErrorCode()));   //$NON-NLS-1$
			setSvrMsgs(result);	//show all the messages in the notification.
			TaskUtils.logAllFailureMessages(serverName, result);
			stepFailed("tasks", "dailyReportsUpdatedErr", serverName);   //$NON-NLS-1$ //$NON-NLS-2$
		}

		setProgress(++currentStep, maxSteps);
		checkCancelled();
		return worked;
	}
	
	/*
	 * Customization Settings Steps --------------------------------------------
	 */
	/**
	 * Update Customization Settings
	 * @return true if successful, otherwise false
	 * @throws Exception
	 */
	private boolean updateCustomizationStep() throws Exception
	{
		boolean worked = false;
		logger.logInfo("To update customizations."); //$NON-NLS-1$

		stepStart("tasks", "customizationUpdating");  //$NON-NLS-1$ //$NON-NLS-2$

		TSMCommandResults result = customizationBean.execute(facade);

		if (result.isOK())
		{
			worked = true;
			numSuccess++;
			stepCompleted("tasks", "customizationUpdated");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(result.getErrorCode()));   //$NON-NLS-1$
			setSvrMsgs(result);	//show all the messages in the notification.
			TaskUtils.logAllFailureMessages(serverName, result);
			stepFailed("tasks", "customizationUpdatedErr");   //$NON-NLS-1$ //$NON-NLS-2$
		}

		setProgress(++currentStep, maxSteps);
		checkCancelled();
		return worked;
	}

}

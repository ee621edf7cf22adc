/*
 * Converts a storage pool by pointing policy destinations at a target pool and then defining the
 * admin schedule that performs the migration. call runs three stages in order and stops at the
 * first failure: a connection probe, then the policy updates, then the schedule definition. The
 * policy updates cover management classes and copy groups, followed by reactivation of the
 * affected policy sets. Each stage sends admin commands through one shared command facade and
 * stores the server messages when a command fails. Cancellation is only checked before the updates
 * begin, because the cancel button is disabled once they start.
 */
package com.ibm.tsm.gui.tasks.storage;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.gui.beans.ConvertStoragePoolBean;
import com.ibm.tsm.gui.tasks.BaseConfigureTask;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ConvertStoragePoolTask extends BaseConfigureTask
{

  private static final long serialVersionUID = 1753165464177800693L;
  
  /**
   * Message bundle name passed with every status and step key in this task.
   */
  private String JS_BUNDLE = "tasks";
  
  private ConvertStoragePoolBean bean;
  private ICommandFacade facade;

  public ConvertStoragePoolTask(String serverName, ConvertStoragePoolBean bean)
  {
    logger.debug("ConvertStoragePoolTask: " + bean);
    this.serverName = serverName;
    this.bean = bean;
    // Captured once and reused for every command and query this task issues.
    facade = CommandFacade.getInstance();
    logger.debug("ConvertStoragePoolTask: " + Arrays.toString(bean.getCommands()));
    setName(JS_BUNDLE, "convertPoolTaskName");
  }
  
  @Override
  public void onTaskStart()
  {
    statusStep(JS_BUNDLE, "convertPoolTaskStart", bean.getSourcePool());
  }
  
  @Override
  public Object call() throws Exception
  {
    // The return value is set before any stage runs.
    setReturnValue("Complete");
    
    checkCancelled();
    
    if (validateConnection())
    {
      checkCancelled();
      // From here on the task cannot be cancelled, so the updates and the schedule run until they
      // finish or first fail.
      disableCancelButton();
      // The schedule is defined only if the policy stage succeeded, which includes the case where
      // nothing needed updating.
      if (updatePolicies())
        convertStoragePool();
    }
    logger.debug("ConvertStoragePoolTask: Call exiting");
    return returnValue;
  }
  

  private boolean convertStoragePool()
  {
    AdminCommand convertCmd;
    
    // Define the schedule used to process the migration
    stepStart(JS_BUNDLE, "convertPoolSchedule");

    // The bean builds its schedule command knowing whether a schedule with that name already
    // exists on the server.
    boolean hasSchedule = ScheduleCmdsProcessor.hasAdminSchedule(
        serverName, bean.getScheduleName());
    convertCmd = bean.getDefineScheduleCommand(hasSchedule);
    
    if (!executeUpdateCommand(convertCmd.getCommand()))
    {
      stepFailed(JS_BUNDLE, "convertPoolScheduleFailed");
      return false;
    }
    
    stepCompleted(JS_BUNDLE, "convertPoolScheduleSuccess");
    return true;
    
  }

  /**
   * Sends one admin command. On any non-OK result it stores the server messages for display and
   * returns false, and each caller turns that into a failed step.
   */
  private boolean executeUpdateCommand(String command)
  {
    boolean success = true;
    
    logger.logInfo(command);
    TSMCommandResults results = facade.executeCommand(
        serverName, command);
    if (!results.isOK()) {
      setSvrMsgs(results);
      success = false;
    }
    
    return success;
  }

  private boolean updatePolicies()
  {
    String sourcePool = bean.getSourcePool();
    String targetPool = bean.getTargetPool();
    String targetTOCPool = bean.getTargetPoolTOC();
    AdminCommand cmd;
    
    // Keyed by domain, so each domain returned by the query is reactivated at most once, even if
    // it has several classes. A domain is added whether or not any command was issued for it.
    Map<String, String> activateList = new HashMap<>();
    JSONArray list = facade.getPoliciesToUpdate(
        serverName, sourcePool);
    
    // An empty list means no policy uses the source pool, so this stage succeeds without recording
    // a step.
    if (list.isEmpty())
      return true;
    
    // Point management classes and copy groups that use the source pool
    // to the target pool
    stepStart(JS_BUNDLE, "convertPoolDestinationUpdate");
    for (Object obj : list)
    {
      JSONObject polData = (JSONObject)obj;
      cmd = null;
      
      String domName = polData.get("DOMAIN_NAME").toString();
      String mgmtClass = polData.get("CLASS_NAME").toString();
      String setName = polData.get("SET_NAME").toString();
      // Missing destinations become empty strings, so the equals checks below never see null and
      // simply do not match.
      String SPDestination = polData.get("SP_DESTINATION")==null?
          "":polData.get("SP_DESTINATION").toString();
      String ARDestination = polData.get("AR_DESTINATION")==null?
          "":polData.get("AR_DESTINATION").toString();
      String BUDestination = polData.get("BU_DESTINATION")==null?
          "":polData.get("BU_DESTINATION").toString();
      String TOCDestination = polData.get("TOC_DESTINATION")==null?
          "":polData.get("TOC_DESTINATION").toString();
      
      // Arguments for the failure messages below: domain, policy set and target pool.
      String[] stringArgs = new String[]{ domName, setName, targetPool };
      activateList.put(domName, setName);

      if (SPDestination.equals(sourcePool))
      {
        cmd = new AdminCommand(TsmObjects.MGMTCLASS, TsmOperations.UPDATE);
        cmd.addPositionalParm("DOMAIN", domName);
        cmd.addPositionalParm("SET", setName);
        cmd.addPositionalParm("CLASS", mgmtClass);
        cmd.addKeywordParm("MIGDESTINATION", targetPool);
        if (!executeUpdateCommand(cmd.getCommand()))
        {
          stepFailed(JS_BUNDLE, "convertPoolHSMUpdateFailed", stringArgs);
          return false;
        }
      }
      
      if (ARDestination.equals(sourcePool))
      {
        cmd = new AdminCommand(TsmObjects.COPYGROUP, TsmOperations.UPDATE);
        cmd.addPositionalParm("DOMAIN", domName);
        cmd.addPositionalParm("SET", setName);
        cmd.addPositionalParm("CLASS", mgmtClass);
        cmd.addKeywordParm("TYPE", "ARCHIVE");
        cmd.addKeywordParm("DESTINATION", targetPool);
        if (!executeUpdateCommand(cmd.getCommand()))
        {
          stepFailed(JS_BUNDLE, "convertPoolArchiveUpdateFailed", stringArgs);
          return false;
        }
      }
      
      // One backup copy group update can carry both keywords. For example, if BU and TOC both
      // equal the source pool, a single command sets DESTINATION to the target pool and
      // TOCDESTINATION to the separate TOC target pool.
      if (BUDestination.equals(sourcePool) || TOCDestination.equals(sourcePool))
      {
        cmd = new AdminCommand(TsmObjects.COPYGROUP, TsmOperations.UPDATE);
        cmd.addPositionalParm("DOMAIN", domName);
        cmd.addPositionalParm("SET", setName);
        cmd.addPositionalParm("CLASS", mgmtClass);
        cmd.addKeywordParm("TYPE", "BACKUP");
        
        if (BUDestination.equals(sourcePool))
        {
          cmd.addKeywordParm("DESTINATION", targetPool);
        }
        
        if (TOCDestination.equals(sourcePool))
        {
          cmd.addKeywordParm("TOCDESTINATION", targetTOCPool);
        }

        if (!executeUpdateCommand(cmd.getCommand()))
        {
          stepFailed(JS_BUNDLE, "convertPoolBackupUpdateFailed", stringArgs);
          return false;
        }
      }

    }
    
    // Reactivate the last activated policy set of each modified domain
    for (String domName : activateList.keySet())
    {
      cmd = null;
      // The last activated policy set is looked up per domain, because changes to a policy set
      // only take effect once it is activated again.
      JSONObject obj = facade.getLastActivedPolicySetByActiveDest(
          serverName, domName, sourcePool);
      String lastActivatedPolicy = (String)obj.get("SET_LAST_ACTIVATED");
      
      // Only domains with a last activated policy set
      if (lastActivatedPolicy != null)
      {
        String[] stringArgs = new String[]{ domName, lastActivatedPolicy, targetPool };
        cmd = new AdminCommand(TsmObjects.POLICYSET, TsmOperations.ACTIVATE);
        cmd.addPositionalParm("DOMAIN", domName);
        cmd.addPositionalParm("SET", lastActivatedPolicy);
        if (!executeUpdateCommand(cmd.getCommand()))
        {
          stepFailed(JS_BUNDLE, "convertPoolActivateFailed", stringArgs);
          return false;
        }
      }
    }
    
    // Reached only when every update and activation command succeeded.
    stepCompleted(JS_BUNDLE, "convertPoolDestinationUpdateSuccess");
    return true;
  }

  private boolean validateConnection()
  {
    boolean valid = true;
    
    stepStart(JS_BUNDLE, "convertPoolConnectedTo", serverName);
    
    // A trivial select serves as a probe: if it succeeds, the server is accepting admin commands.
    TSMCommandResults cmdResult = facade.executeCommand(serverName,
        "select count(*) from status");
    if (cmdResult.isOK()) {
      stepCompleted(JS_BUNDLE, "convertPoolConnectedTo", serverName);
    } else {
      setSvrMsgs(cmdResult);
      // A failure here uses a generic no-connection message instead of a bundle key, alongside the
      // stored server messages.
      stepFailedMsg("noConnection");
      valid = false;
    }
    
    return valid;
  }
}

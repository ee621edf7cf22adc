/*
 * Drives the add-storage-pool wizard's server work as one task. The constructor captures the
 * wizard bean and at most one follow-up bean: container copy pools, or else a copy storage rule.
 * call() first probes the server, then turns off cancelling and runs addStoragePool, which reports
 * each step as it goes. Its order is optional bucket creation, the pool definitions, directories,
 * schedule, protection, and then copy pools or the copy rule. Only the pool definition has to
 * succeed for the later steps to run; a later failure just sets the result to false. rollback
 * replays the bean's rollback commands.
 */
package com.ibm.tsm.gui.tasks.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.replication.ReplicationUtilities;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.command.storage.StorageRulesCmdsProcessor;
import com.ibm.tsm.command.storage.StorageUtilities;
import com.ibm.tsm.gui.beans.AddContainerCopyPoolsBean;
import com.ibm.tsm.gui.beans.AddStoragePoolBean;
import com.ibm.tsm.gui.beans.CopyStorageRuleBean;
import com.ibm.tsm.gui.tasks.BaseConfigureTask;
import com.ibm.tsm.utils.Toggles;

import java.util.Arrays;
import java.util.List;

public class AddStoragePoolTask extends BaseConfigureTask
{
  /**
   * Generated serial version UID
   */
  private static final long serialVersionUID = 1753165464177800693L;

  /**
   * Wizard input holding the command lists; it also records which steps finished, through
   * setDefineDone and setScheduleDone.
   */
  private AddStoragePoolBean            bean;
  /**
   * Non-null only when the wizard chose container copy pools; addStoragePool checks the same
   * condition before using it.
   */
  private AddContainerCopyPoolsBean     copyBean;
  /**
   * Non-null only when there are no container copy pools and the bean has a copy storage rule, the
   * same precedence addStoragePool follows.
   */
  private CopyStorageRuleBean           copyStorageRuleBean;
  private ICommandFacade                facade;

  /**
   * Create an AddStoragePoolTask bean with everything needed to invoke the task
   *
   * @param serverName
   *            name of the server
   * @param bean
   *            bean with command to execute
   */
  public AddStoragePoolTask(String serverName, AddStoragePoolBean bean)
  {
    logger.debug("AddStoragePoolTask: " + bean);

    this.serverName = serverName;
    this.bean = bean;
    // Container copy pools win over a copy storage rule, so at most one of the two follow-up beans
    // is set.
    if (bean.hasContainerCopyPools())
    {
      copyBean = bean.getContainerCopyPools();
      copyBean.setServer(serverName);
    }
    else if (bean.hasCopyStorageRule())
    {
      copyStorageRuleBean = bean.getCopyStorageRule();
      // The rule must belong to the server this task will run on; otherwise construction fails
      // with an RPCException before any command is sent.
      if (!copyStorageRuleBean.getServer().equals(serverName))
      {
        throw new RPCException(
            "Add storage pool wizard had server name mismatch with copy storage rule");
      }
    }
    this.facade = CommandFacade.getInstance();
    logger.debug("AddStoragePoolTask: " + Arrays.toString(bean.getCommands()));
    setName("tasks", "addStoragePoolTaskName");
  }

  /**
   * @see com.ibm.tsm.gui.tasks.BaseTask#call()
   */
  @Override
  public Object call() throws Exception
  {
    // Set before any step runs, so call() returns this value even when the connection check or a
    // step fails; failures are reported only through step messages.
    setReturnValue("Complete");

    checkCancelled();

    // If the probe fails, nothing is defined and cancelling stays enabled.
    if (validateConnection())
    {
      // Cancelling is no longer allowed from this point on.
      disableCancelButton();

      // Last cancellation check; once this passes, the server commands run to the end.
      checkCancelled();

      if (addStoragePool())
      {
        statusStepMsg("asptRegisteringOK");
        // Retention pools get their own next-step hint, and copy pools and tape-offload pools get
        // none.
        if (bean.isRetentionPool())
        {
          statusStepMsg("asptNextStepRetentionMsg");
        }
        else if (!bean.isCopyPool() && !bean.isTapeOffload())
        {
          statusStepMsg("asptNextStepMsg");
        }
      }
    }

    logger.debug("AddStoragePoolTask: Call exiting");

    return returnValue;
  }

  /**
   * @see com.ibm.tsm.gui.tasks.BaseTask#rollback()
   */
  @Override
  public void rollback()
  {
    logger.logFFDC("AddStoragePoolTask", "rollback", "do it");

    // Each rollback command runs in list order and its result is not checked, so one failing
    // command does not stop the rest.
    for (String cmd : bean.getRollbackCommands())
    {
      facade.executeCommand(serverName, cmd);
    }
  }

  /**
   * Define the storage pool and its related objects
   *
   * @return true if run successfully
   */
  private boolean addStoragePool()
  {
    boolean           worked = true;
    String[]          cmds   = bean.getCommands();
    TSMCommandResults results;

    if (bean.isCopyPool())
    {
      statusStepMsg("asptSetCopyType");
    }
    // The device-class message appears only for pools that use a device class, which rules out
    // directory, cloud and tape-offload pools.
    if (!bean.isDirectory() && !bean.isCloudPool() && !bean.isTapeOffload())
    {
      statusStepMsg("asptDefinedDevclass", bean.getDeviceClass()); //$NON-NLS-1$
    }
    if (bean.isRetentionPool())
    {
      statusStepMsg("asptDefinedRetStgRule", bean.getPoolName()); //$NON-NLS-1$
    }

    // Bucket creation runs before the pool definition. A non-zero error code ends the task with
    // false before any pool command is sent.
    if (bean.toCreateBucket())
    {
      stepStarting("asptAddingBucket", bean.getBucket());
      results = StorageCmdsProcessor.validateCloudCredentials(serverName,
          bean.getCreateBucketCmd());
      if (results.getErrorCode() != 0)
      {
        setSvrMsgs(results);
        stepFailedMsg("asptCreateBucketFailedMsg", bean.getBucket()); //$NON-NLS-1$
        return false;
      }
      else
      {
        stepComplete("asptCreatedBucketMsg", bean.getBucket()); //$NON-NLS-1$
      }
    }

    stepStarting("asptAddingPool", bean.getPoolName()); //$NON-NLS-1$
    // With the demo toggle on, a result with code zero stands in for the server call, so every
    // later branch behaves as if the server succeeded; the same pattern repeats below.
    results = Toggles.DEMO_TOGGLE.isToggleOn()
        ? new TSMCommandResults(0)
        : facade.executeCommands(serverName, cmds);
    // Every later step depends on this definition; if it fails, control goes straight to the final
    // else branch.
    if (results.isOK())
    {
      bean.setDefineDone(true);
      stepComplete("asptAddingPool", bean.getPoolName()); //$NON-NLS-1$

      if (bean.isDirectory() || bean.isCloudPool())
      {
        // A null directory list skips this section. Each directory is defined on its own, so one
        // failure marks the task failed but the remaining directories are still tried.
        if (bean.getDirectories() != null)
        {
          for (String dir : bean.getDirectories())
          {
            stepStarting("asptAddingDirectory", dir); //$NON-NLS-1$

            results = Toggles.DEMO_TOGGLE.isToggleOn()
                ? new TSMCommandResults(0)
                : facade.executeCommand(serverName, String
                    .format("DEFINE STGPOOLDIRECTORY %s \"%s\"", bean.getPoolName(), dir)); //$NON-NLS-1$
            if (results.isOK())
            {
              boolean warningFound = false;
              // The command can succeed and still return an ANR3418W message. The scan stops at
              // the first one and shows a warning instead of completion, without setting worked to
              // false.
              List<JSONObject> result = JSONUtils
                  .removeMsgMark(results.getJSONResultList());

              for (JSONObject msg : result)
              {
                String poolDefStr = (String) msg.get("def");

                /**
                 * ANR3418W stands for invalid directory message.
                 */
                if (poolDefStr.contains("ANR3418W"))
                {
                  stepWarningMsg("asptInvalidDirectories", dir);
                  warningFound = true;
                  break;
                }
              }

              if (!warningFound)
                stepComplete("asptAddingDirectory", dir); //$NON-NLS-1$
            }
            else
            {
              setSvrMsgs(results);
              stepFailedMsg("asptAddDirectoryFailed", dir); //$NON-NLS-1$
              worked = false;
            }
          }
        }
      }

      // Whether the schedule already exists decides which command the bean builds; a null command
      // means no schedule step at all.
      boolean scheduleExist = ScheduleCmdsProcessor.hasAdminSchedule(serverName, bean.getScheduleName());
      String  scheduleCmd   = bean.getScheduleCommand(scheduleExist);
      if (scheduleCmd != null)
      {
        String scheduleName = bean.getScheduleName();
        stepStarting("asptAddingSchedule", scheduleName); //$NON-NLS-1$
        results = Toggles.DEMO_TOGGLE.isToggleOn()
            ? new TSMCommandResults(0)
            : facade.executeCommand(serverName, scheduleCmd);
        if (results.isOK())
        {
          bean.setScheduleDone(true);
          stepComplete("asptAddingSchedule", scheduleName); //$NON-NLS-1$
        }
        else
        {
          setSvrMsgs(results);
          stepFailedMsg("asptAddScheduleFailed"); //$NON-NLS-1$
          worked = false;
        }
      }

      // Protection runs through a separate utility call, taking the protection pool, this pool and
      // the chosen schedules.
      if (bean.hasProtectPool())
      {
        stepStarting("aspwSchedulingProtectionMsg");
        results = Toggles.DEMO_TOGGLE.isToggleOn()
            ? new TSMCommandResults(0)
            : ReplicationUtilities.storagePoolProtect(serverName, bean.getProtectionPool(),
                bean.getPoolName(), bean.getApplicableProtectionSchedules());
        if (results.isOK())
        {
          stepComplete("aspwSchedulingProtectionMsg");
        }
        else
        {
          setSvrMsgs(results);
          stepFailedMsg("aspwProtectionSchedulingFailedMsg");
          worked = false;
        }
      }

      if (bean.hasContainerCopyPools())
      {
        // All copy-pool definitions go as one batch. The copy schedule is set up only if that
        // batch succeeds.
        results = Toggles.DEMO_TOGGLE.isToggleOn()
            ? new TSMCommandResults(0)
            : facade.executeCommands(serverName, copyBean.getCommands());
        if (results.isOK())
        {
          copyBean.setDefineDone(true);
          // Each copy pool gets a started/completed pair after the batch finishes, so the pools
          // appear as separate finished steps.
          for (String copyPool : copyBean.getCopyPools())
          {
            stepStarting("addingContainerCopyPoolsSuccess", copyPool);
            stepCompleted();
          }

          stepStarting("schedulingContainerCopy");
          results = Toggles.DEMO_TOGGLE.isToggleOn()
              ? new TSMCommandResults(0)
              : StorageUtilities.protectContainerCopy(serverName, bean.getPoolName(),
                  copyBean.getCopyPools(), copyBean.getCopyStartTime(),
                  copyBean.getCopyEndTime());
          if (results.isOK())
          {
            stepComplete("schedulingContainerCopySuccess");
          }
          else
          {
            setSvrMsgs(results);
            stepFailedMsg("schedulingContainerCopyFailed");
            worked = false;
          }
        }
        else
        {
          setSvrMsgs(results);
          stepFailedMsg("addingContainerCopyPoolsFailed");
          worked = false;
          // intentional fall through to return 'worked'
        }
      }
      else if (bean.hasCopyStorageRule())
      {
        String            ruleName = copyStorageRuleBean.getName();
        JSONObject        params   = new JSONObject();
        JSONObject        srcPool  = null;

        params.put("active", copyStorageRuleBean.getActive());
        params.put("duration", copyStorageRuleBean.getDuration());
        params.put("ruleActionType", copyStorageRuleBean.getRuleActionType());
        params.put("startTime", copyStorageRuleBean.getStartTime());

        // The new pool is always the first source. When an existing rule is updated, its current
        // source pools are appended after it. Because params holds a reference to this same array,
        // those appends still reach the request: new pool P3 with existing P1 and P2 gives [P3,
        // P1, P2].
        JSONArray srcPools = new JSONArray();
        srcPool = new JSONObject();
        srcPool.put("name", bean.getPoolName());
        srcPools.add(srcPool);

        params.put("sourceStoragePools", srcPools);

        JSONString json = null;
        try
        {
          if (copyStorageRuleBean.isCreateNewRule())
          {
            stepStarting("addingCopyStorageRule", ruleName);

            // Only a new rule carries a name, a target pool and a process limit; an update sends
            // the rule name as a separate argument.
            params.put("name", ruleName);
            srcPool = new JSONObject();
            srcPool.put("name", copyStorageRuleBean.getTargetStoragePool());
            params.put("targetStoragePool", srcPool);
            params.put("maxProcess", copyStorageRuleBean.getMaxProcess());
            json = StorageRulesCmdsProcessor.createTieringRule(serverName, params);
          }
          else
          {
            stepStarting("updatingCopyStorageRule", ruleName);

            for (String pname : copyStorageRuleBean.getSourceStoragePools())
            {
              srcPool = new JSONObject();
              srcPool.put("name", pname);
              srcPools.add(srcPool);
            }
            json = StorageRulesCmdsProcessor.updateTieringRule(serverName, ruleName, params);
          }
        }
        catch (TsmRestException e)
        {
          logger.logException(e);
          setSvrMsgs(e);
        }

        JSONObject result = null;
        if (json != null)
          result = JSONUtils.parseJSONObject(json.toString());
        // An empty JSONString object '{}' has no result code and counts as success.
        if (json != null && (json.toString().equals("{}") || ((Long) result.get(
            "resultCode")).longValue() == 0L))
        { // successful create
          copyStorageRuleBean.setDefineDone(true);
          stepCompleted();
        }
        else
        { // failure
          String msgkey = (copyStorageRuleBean.isCreateNewRule()) ? "addCopyStorageRuleFailed"
              : "updateCopyStorageRuleFailed";
          stepFailedMsg(msgkey, ruleName);
          worked = false;
          // intentional fall through to return 'worked'
        }
      }
    }
    else
    {
      // The pool definition failed, so none of the directory, schedule, protection or copy steps
      // were attempted.
      setSvrMsgs(results);
      stepFailedMsg("asptAddPoolFailed", bean.getPoolName()); //$NON-NLS-1$
      worked = false;
    }

    return worked;
  }

  /**
   * make sure we can talk to the server
   *
   * @return true if able to talk to the server
   */
  private boolean validateConnection()
  {
    boolean           worked = true;
    TSMCommandResults results;

    stepStarting("asptConnectedTo", serverName); //$NON-NLS-1$
    // A minimal query against the status table serves as the connectivity probe; any non-OK result
    // is treated as no connection.
    results = facade.executeCommand(serverName, "select count(*) from status"); //$NON-NLS-1$
    if (results.isOK())
    {
      stepComplete("asptConnectedTo", serverName); //$NON-NLS-1$
    }
    else
    {
      setSvrMsgs(results);
      stepFailedMsg("noConnection"); //$NON-NLS-1$
      worked = false;
    }

    return worked;
  }
}

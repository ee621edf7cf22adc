/*
 * Exposes storage pool, storage rule, device and tape operations as static entry points that hold
 * no state of their own. The task methods build a task object from the server name and the
 * caller's arguments, register it with TsmTaskManager and return that same instance. Every other
 * method passes its arguments unchanged to CommandFacade.getInstance(), StorageCmdsProcessor,
 * StorageRulesCmdsProcessor or TapeCmdsProcessor, and returns whatever that call returns. Nothing
 * here catches exceptions, so declared and runtime exceptions reach the caller. No method checks,
 * trims or converts its arguments, so empty or null values reach the callee as given.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.devices.TapeCmdsProcessor;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.command.storage.StorageRulesCmdsProcessor;
import com.ibm.tsm.gui.beans.AddContainerCopyPoolsBean;
import com.ibm.tsm.gui.beans.AddDirectoryBean;
import com.ibm.tsm.gui.beans.AddStoragePoolBean;
import com.ibm.tsm.gui.beans.ConvertStoragePoolBean;
import com.ibm.tsm.gui.beans.StoragePoolBean;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.storage.AddContainerCopyPoolsTask;
import com.ibm.tsm.gui.tasks.storage.AddDirectoryTask;
import com.ibm.tsm.gui.tasks.storage.AddStoragePoolTask;
import com.ibm.tsm.gui.tasks.storage.BackupStoragePoolTask;
import com.ibm.tsm.gui.tasks.storage.ConvertStoragePoolTask;
import com.ibm.tsm.gui.tasks.storage.DeleteDamagedDataTask;
import com.ibm.tsm.gui.tasks.storage.MigrateStoragePoolTask;
import com.ibm.tsm.gui.tasks.storage.ReclaimStoragePoolTask;
import com.ibm.tsm.gui.tasks.storage.RetryConvertTask;
import com.ibm.tsm.gui.tasks.tapes.TapeDriveOnline;
import com.ibm.tsm.gui.tasks.tapes.TapePathOnline;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * The RPC handlers for storage pools, storage rules, devices and tapes. Changes that run as tasks
 * are registered with TsmTaskManager and the task is returned; lookups return the result of the
 * command facade or of the storage, storage rules and tape processors.
 */
public class StorageRPC {

	// ---- Tasks ----

	/**
	 * Add a storage pool
	 * 
	 * @param serverName
	 * @param bean
	 * @return Task Object
	 */
	public static BaseTask addStoragePool(String serverName, AddStoragePoolBean bean) {
		// The bean goes to the task constructor as the caller built it. Nothing here reads or
		// checks it, so a null bean or a missing field only shows up inside the task.
		BaseTsmTask task = new AddStoragePoolTask(serverName, bean);
		// Registration comes before the return, so the object the caller receives is already
		// registered. Without this call the caller would get a task the manager does not know of.
		TsmTaskManager.addTask(task);
		// The declared return type is BaseTask, so callers see the AddStoragePoolTask only through
		// that type.
		return task;
	}

	/**
	 * Add directories to a storage pool
	 * 
	 * @param server
	 * @param bean
	 * @return Task Object
	 */
	public static BaseTask addDirectory(String server, AddDirectoryBean bean) {
		// This follows the same build, register and return order as addStoragePool. Only the task
		// class, the bean type and the parameter name server differ.
		BaseTsmTask task = new AddDirectoryTask(server, bean);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Add container copy pools to a storage pool
	 * 
	 * @param server
	 * @param bean
	 * @return Task Object
	 */
	public static BaseTask addContainerCopyPools(String server, AddContainerCopyPoolsBean bean) {
		// The AddContainerCopyPoolsBean is handed over whole. The copy pools it names are read by
		// the task, not here.
		BaseTsmTask task = new AddContainerCopyPoolsTask(server, bean);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Convert a storage pool
	 * 
	 * @param serverName
	 * @param bean
	 * @return Task Object
	 */
	public static BaseTask convertStoragePool(String serverName, ConvertStoragePoolBean bean) {
		// The conversion settings travel inside the ConvertStoragePoolBean. This method adds no
		// step of its own before registration.
		BaseTsmTask task = new ConvertStoragePoolTask(serverName, bean);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Retry the conversion of a storage pool
	 * 
	 * @param serverName
	 * @param poolName
	 * @param runImmediatly
	 * @return Task Object
	 */
	public static BaseTask retryConvert(String serverName, String poolName, boolean runImmediatly) {
		// runImmediatly is passed unchanged, under the name it has here. Whether the retry starts
		// at once is decided inside RetryConvertTask.
		BaseTsmTask task = new RetryConvertTask(serverName, poolName, runImmediatly);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Back up a storage pool
	 * 
	 * @param serverName
	 * @param storagePoolName
	 * @param targetPool
	 * @param processCount
	 * @return Task Object
	 */
	public static BaseTask backupStoragePool(String serverName, String storagePoolName, String targetPool,
			String processCount) {
		// processCount stays a String here. Any parsing or range check, and the handling of an
		// empty or non-numeric count, belong to BackupStoragePoolTask.
		BaseTsmTask task = new BackupStoragePoolTask(serverName, storagePoolName, targetPool, processCount);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Migrate a storage pool
	 * 
	 * @param serverName
	 * @param args
	 * @return Task Object
	 */
	public static BaseTask migrateStoragePool(String serverName, JSONObject args) {
		// The whole JSONObject goes to the task. The keys it must contain are therefore set by
		// MigrateStoragePoolTask, not by this method.
		BaseTsmTask task = new MigrateStoragePoolTask(serverName, args);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Reclaim a storage pool
	 * 
	 * @param serverName
	 * @param values
	 * @return Task Object
	 */
	public static BaseTask reclaimStoragePool(String serverName, JSONObject values) {
		// As with migration, values is forwarded whole, and ReclaimStoragePoolTask reads whatever
		// settings it needs from it.
		BaseTsmTask task = new ReclaimStoragePoolTask(serverName, values);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Delete the damaged data of a storage pool
	 * 
	 * @param serverName
	 * @param poolName
	 * @return Task Object
	 */
	public static BaseTask deleteDamagedData(String serverName, String poolName) {
		// Only the pool name identifies what is deleted. This method makes no confirmation or
		// existence check before it registers the task.
		BaseTsmTask task = new DeleteDamagedDataTask(serverName, poolName);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Set tape drives online or offline
	 * 
	 * @param serverName
	 * @param libraryName
	 * @param driveNames
	 * @param onlineAction
	 * @return Task Object
	 */
	public static BaseTask tapeDriveOnline(String serverName, String libraryName, String[] driveNames,
			String onlineAction) {
		// driveNames is handed over as the same array reference, with no copy made in this method.
		// onlineAction is a String whose accepted values are decided by TapeDriveOnline.
		BaseTsmTask task = new TapeDriveOnline(serverName, libraryName, driveNames, onlineAction);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Set tape paths online or offline
	 * 
	 * @param serverName
	 * @param libraryName
	 * @param paths
	 * @param onlineAction
	 * @return Task Object
	 */
	public static BaseTask tapePathOnline(String serverName, String libraryName, JSONObject[] paths,
			String onlineAction) {
		// paths is an array of JSONObject, one per path, forwarded as given together with
		// onlineAction.
		BaseTsmTask task = new TapePathOnline(serverName, libraryName, paths, onlineAction);
		TsmTaskManager.addTask(task);
		return task;
	}

	// ---- Storage pools (command facade) ----

	public static JSONString getStoragePools(String serverName) {
		// CommandFacade.getInstance() is called on every request instead of being cached in a
		// field. So this class keeps no reference to the facade, and every method in this section
		// goes through the same accessor.
		return CommandFacade.getInstance().getStoragePools(serverName);
	}

	public static JSONString getPrimaryPools(String serverName) {
		return CommandFacade.getInstance().getPrimaryPools(serverName);
	}

	public static JSONString getCopyPools(String serverName) {
		return CommandFacade.getInstance().getCopyPools(serverName);
	}

	/**
	 * Both the server and the pool name are forwarded. Which copy pool counts as the default for
	 * poolName is decided by the facade.
	 */
	public static JSONString getDefaultCopyPool(String serverName, String poolName) {
		return CommandFacade.getInstance().getDefaultCopyPool(serverName, poolName);
	}

	/**
	 * Unlike its neighbours, this takes a server type and a network instead of a server name, and
	 * forwards both unchanged.
	 */
	public static JSONString getS3ObjectServiceProperties(String serverType, String network) {
		return CommandFacade.getInstance().getS3ObjectServiceProperties(serverType, network);
	}

	/**
	 * This returns a JSONObject rather than the JSONString most lookups here return, so callers
	 * must read it as an object.
	 */
	public static JSONObject getS3ObjectPrimaryPools(String serverName) {
		return CommandFacade.getInstance().getS3ObjectPrimaryPools(serverName);
	}

	/**
	 * The four property lookups from here share the (serverName, poolName) signature. Nothing here
	 * inspects the pool, so the caller must pick the lookup that fits the pool's kind.
	 */
	public static JSONString getStgpoolProperties(String serverName, String poolName) {
		return CommandFacade.getInstance().getStgpoolProperties(serverName, poolName);
	}

	public static JSONString getRetcloudStgpoolProperties(String serverName, String poolName) {
		return CommandFacade.getInstance().getRetcloudStgpoolProperties(serverName, poolName);
	}

	public static JSONString getDirectoryPoolProperties(String serverName, String poolName) {
		return CommandFacade.getInstance().getDirectoryPoolProperties(serverName, poolName);
	}

	public static JSONString getCloudPoolProperties(String serverName, String poolName) {
		return CommandFacade.getInstance().getCloudPoolProperties(serverName, poolName);
	}

	/**
	 * The second argument is a target name, not a pool name. It is forwarded as the facade's
	 * second parameter.
	 */
	public static JSONString getProtectStgPoolsFromTarget(String serverName, String targetName) {
		return CommandFacade.getInstance().getProtectStgPoolsFromTarget(serverName, targetName);
	}

	public static int testCloud(String server, String cloudType, String cloudUrl, String identity,
			@IgnoreLogging String password) {
		return CommandFacade.getInstance().testCloud(server, cloudType, cloudUrl, identity, password);
	}

	/**
	 * This takes a ready-built command string rather than separate fields, and returns the raw
	 * TSMCommandResults so the caller reads the return code and messages itself.
	 * getValidateCloudResult below takes the same arguments but goes through StorageCmdsProcessor
	 * and returns a JSONObject.
	 */
	public static TSMCommandResults validateCloudCredentials(String serverName, String validateCloudCmd) {
		return CommandFacade.getInstance().validateCloudCredentials(serverName, validateCloudCmd);
	}

	public static JSONObject testDirectory(String serverName, String directory) {
		return CommandFacade.getInstance().testDirectory(serverName, directory);
	}

	/**
	 * This returns a StoragePoolBean object rather than JSON.
	 */
	public static StoragePoolBean getStoragePoolBean(String serverName, String stgpoolName) {
		return CommandFacade.getInstance().getStoragePoolBean(serverName, stgpoolName);
	}

	public static JSONString getStoragePoolStatus(String serverName, String stgpoolName) {
		return CommandFacade.getInstance().getStoragePoolStatus(serverName, stgpoolName);
	}

	/**
	 * poolType is an int and stgType a String. Both are forwarded without any check that they
	 * agree with the pool named.
	 */
	public static JSONString getStgCapacityConfig(String serverName, String stgPoolName, int poolType, String stgType) {
		return CommandFacade.getInstance().getStgCapacityConfig(serverName, stgPoolName, poolType, stgType);
	}

	/**
	 * This returns a JSONArray where most lookups here return a JSONString.
	 */
	public static JSONArray getStoragePoolCountType(String serverName, String storagePoolName) {
		return CommandFacade.getInstance().getStoragePoolCountType(serverName, storagePoolName);
	}

	public static JSONString getVolumeCount(String serverName, String stgpoolName) {
		return CommandFacade.getInstance().getVolumeCount(serverName, stgpoolName);
	}

	public static JSONString getDirectoryCount(String serverName, String storagePoolName) {
		return CommandFacade.getInstance().getDirectoryCount(serverName, storagePoolName);
	}

	public static JSONString getStgruleClientCount(String serverName, String ruleName) {
		return CommandFacade.getInstance().getStgruleClientCount(serverName, ruleName);
	}

	/**
	 * The two-week window is fixed by the facade method that is called. No period is passed from
	 * here, and the same holds for the cloud pool variant below.
	 */
	public static JSONObject getStorageActivityOver2Weeks(String serverName, String poolName) {
		return CommandFacade.getInstance().getStorageActivityOver2Weeks(serverName, poolName);
	}

	public static JSONObject getCloudPoolActivityOver2Weeks(String serverName, String poolName) {
		return CommandFacade.getInstance().getCloudPoolActivityOver2Weeks(serverName, poolName);
	}

	public static JSONArray getSTGPoolDirectories(String serverName) {
		return CommandFacade.getInstance().getSTGPoolDirectories(serverName);
	}

	public static JSONString getTapePoolsForOffload(String serverName) {
		return CommandFacade.getInstance().getTapePoolsForOffload(serverName);
	}

	public static JSONArray getPoliciesWithChanges(String serverName, String poolName) {
		return CommandFacade.getInstance().getPoliciesWithChanges(serverName, poolName);
	}

	/**
	 * The primitive boolean results here and in hasEligibleTOCDestinationPools give callers true
	 * or false directly, for the named pool.
	 */
	public static boolean hasTOCDestination(String serverName, String poolName) {
		return CommandFacade.getInstance().hasTOCDestination(serverName, poolName);
	}

	public static boolean hasEligibleTOCDestinationPools(String serverName, String poolName) {
		return CommandFacade.getInstance().hasEligibleTOCDestinationPools(serverName, poolName);
	}

	public static JSONObject getConvertDependencies(String serverName, String poolName) {
		return CommandFacade.getInstance().getConvertDependencies(serverName, poolName);
	}

	/**
	 * This lookup is keyed by domainName rather than a pool name. Its name is used as it stands,
	 * matching the facade method.
	 */
	public static JSONObject getLastActivedPolicySet(String serverName, String domainName) {
		return CommandFacade.getInstance().getLastActivedPolicySet(serverName, domainName);
	}

	public static JSONObject getConvertStatistics(String serverName, String poolName) {
		return CommandFacade.getInstance().getConvertStatistics(serverName, poolName);
	}

	/**
	 * Despite the "is" prefix, this returns a JSONObject, not a boolean, so callers read readiness
	 * from its content.
	 */
	public static JSONObject isContainerCopyReady(String serverName, String poolName) {
		return CommandFacade.getInstance().isContainerCopyReady(serverName, poolName);
	}

	public static JSONObject getContainerCopyConfiguration(String serverName) {
		return CommandFacade.getInstance().getContainerCopyConfiguration(serverName);
	}

	public static boolean hasTapeDevices(String serverName) {
		return CommandFacade.getInstance().hasTapeDevices(serverName);
	}

	public static JSONObject getStoragePoolWizardPrerequisites(String serverName) {
		return CommandFacade.getInstance().getStoragePoolWizardPrerequisites(serverName);
	}

	/**
	 * A single storage rule is read through the facade here, while the rule changes further down
	 * go through StorageRulesCmdsProcessor.
	 */
	public static JSONString getStorageRule(String serverName, String ruleName) {
		return CommandFacade.getInstance().getStorageRule(serverName, ruleName);
	}

	// ---- Devices and tapes (command facade) ----

	public static JSONString getDrives(String serverName) {
		// getDrives returns a JSONString and getQDrives returns a JSONArray. Both forward only the
		// server name.
		return CommandFacade.getInstance().getDrives(serverName);
	}

	public static JSONArray getQDrives(String serverName) {
		return CommandFacade.getInstance().getQDrives(serverName);
	}

	/**
	 * This keeps the capitalised name of the facade method, so callers must use it as written,
	 * capital L included.
	 */
	public static JSONString LibraryExistsOnServer(String serverName, String libraryName) {
		return CommandFacade.getInstance().LibraryExistsOnServer(serverName, libraryName);
	}

	public static JSONString getDeviceProperties(String serverName, String deviceName) {
		return CommandFacade.getInstance().getDeviceProperties(serverName, deviceName);
	}

	/**
	 * The tape lookups from here are keyed by library name, not by a device or pool.
	 */
	public static JSONObject getTapeScratchAndPrivate(String serverName, String libraryName) {
		return CommandFacade.getInstance().getTapeScratchAndPrivate(serverName, libraryName);
	}

	public static JSONObject getTapeAccessorStatus(String serverName, String libraryName) {
		return CommandFacade.getInstance().getTapeAccessorStatus(serverName, libraryName);
	}

	public static JSONObject getTapeScratchAndPrivateOver2Weeks(String serverName, String libraryName) {
		return CommandFacade.getInstance().getTapeScratchAndPrivateOver2Weeks(serverName, libraryName);
	}

	public static JSONObject getTapeScratchEstimateFrom2WeekHistory(String serverName, String libraryName) {
		return CommandFacade.getInstance().getTapeScratchEstimateFrom2WeekHistory(serverName, libraryName);
	}

	public static JSONString getTapeDeviceStatus(String serverName, String deviceName) {
		return CommandFacade.getInstance().getTapeDeviceStatus(serverName, deviceName);
	}

	/**
	 * pathName is forwarded as a third argument alongside the device name.
	 */
	public static JSONString getTapeDeviceProperties(String serverName, String deviceName, String pathName) {
		return CommandFacade.getInstance().getTapeDeviceProperties(serverName, deviceName, pathName);
	}

	/**
	 * This takes a parameter named deviceName for a library lookup. The value is forwarded as the
	 * facade's second argument.
	 */
	public static JSONString getRelatedServersForLibrary(String serverName, String deviceName) {
		return CommandFacade.getInstance().getRelatedServersForLibrary(serverName, deviceName);
	}

	public static JSONString getDevclasses(String serverName) {
		return CommandFacade.getInstance().getDevclasses(serverName);
	}

	/**
	 * This lists all device classes with status, while the next method narrows the list to tape
	 * device classes.
	 */
	public static JSONString getAllDeviceClassesWithStatus(String serverName) {
		return CommandFacade.getInstance().getAllDeviceClassesWithStatus(serverName);
	}

	public static JSONString getTapeDeviceClassesWithStatus(String serverName) {
		return CommandFacade.getInstance().getTapeDeviceClassesWithStatus(serverName);
	}

	public static JSONString getDefaultBackupDevclass(String serverName) {
		return CommandFacade.getInstance().getDefaultBackupDevclass(serverName);
	}

	public static JSONString getTapeDriveCount(String serverName, String libraryName) {
		return CommandFacade.getInstance().getTapeDriveCount(serverName, libraryName);
	}

	// ---- StorageCmdsProcessor ----

	public static JSONString getConnectionsForServer(String serverName) {
		// From here on, the calls are static methods of StorageCmdsProcessor, so no facade
		// instance is fetched.
		return StorageCmdsProcessor.getConnectionsForServer(serverName);
	}

	public static JSONString getConnectionProperties(String serverName, String connectionName) {
		return StorageCmdsProcessor.getConnectionProperties(serverName, connectionName);
	}

	/**
	 * createConnection, deleteConnection and updateConnection change server state, yet they call
	 * the processor directly and return its JSONString rather than a registered task.
	 */
	public static JSONString createConnection(String serverName, JSONObject params) {
		return StorageCmdsProcessor.createConnection(serverName, params);
	}

	public static JSONString deleteConnection(String serverName, String connectionName) {
		return StorageCmdsProcessor.deleteConnection(serverName, connectionName);
	}

	public static JSONString updateConnection(String serverName, String connectionName, JSONObject params) {
		return StorageCmdsProcessor.updateConnection(serverName, connectionName, params);
	}

	/**
	 * stageVolumeCmd is a command string assembled by the caller and forwarded unchanged. The raw
	 * TSMCommandResults is returned.
	 */
	public static TSMCommandResults stageVolume(String serverName, String stageVolumeCmd) {
		return StorageCmdsProcessor.stageVolume(serverName, stageVolumeCmd);
	}

	public static JSONString getLastDbbInfo(String serverName) {
		return StorageCmdsProcessor.getLastDbbInfo(serverName);
	}

	/**
	 * backSeries selects which database backup series the volumes are listed for. It is passed
	 * through as a String.
	 */
	public static JSONString getDbbVolumes(String serverName, String backSeries) {
		return StorageCmdsProcessor.getDbbVolumes(serverName, backSeries);
	}

	public static JSONString getStgpoolDevclassType(String serverName, String value) {
		return StorageCmdsProcessor.getStgpoolDevclassType(serverName, value);
	}

	public static JSONObject getValidateCloudResult(String serverName, String validateCloudCmd) {
		return StorageCmdsProcessor.getValidateCloudResult(serverName, validateCloudCmd);
	}

	/**
	 * Each pool list method in this group takes only the server name. The kind of pool listed is
	 * fixed by which processor method is called.
	 */
	public static JSONString getCloudPools(String serverName) {
		return StorageCmdsProcessor.getCloudPools(serverName);
	}

	public static JSONString getTieringTapeOnPremCloudPools(String serverName) {
		return StorageCmdsProcessor.getTieringTapeOnPremCloudPools(serverName);
	}

	public static JSONString getCloudAndTapePools(String serverName) {
		return StorageCmdsProcessor.getCloudAndTapePools(serverName);
	}

	public static JSONString getTapePools(String serverName) {
		return StorageCmdsProcessor.getTapePools(serverName);
	}

	public static JSONString getDirectoryPools(String serverName) {
		return StorageCmdsProcessor.getDirectoryPools(serverName);
	}

	public static JSONString getDirectoryPoolsIncludingOnPremCloud(String serverName) {
		return StorageCmdsProcessor.getDirectoryPoolsIncludingOnPremCloud(serverName);
	}

	/**
	 * generateReclamationStats and getReclamationStats take the same three arguments.
	 * percentUnused is an int passed without a range check, so a value such as -5 or 150 reaches
	 * the processor as given.
	 */
	public static JSONString generateReclamationStats(String serverName, String poolName, int percentUnused) {
		return StorageCmdsProcessor.generateReclamationStats(serverName, poolName, percentUnused);
	}

	public static JSONString getReclamationStats(String serverName, String poolName, int percentUnused) {
		return StorageCmdsProcessor.getReclamationStats(serverName, poolName, percentUnused);
	}

	/**
	 * The pool rule methods address a rule by pool name and rule name. createStgPoolRule takes no
	 * rule name, and updateStgPoolRule takes both names plus a params object.
	 */
	public static JSONString getStgPoolRules(String server, String poolName) {
		return StorageCmdsProcessor.getStgPoolRules(server, poolName);
	}

	public static JSONString getStgPoolRule(String server, String poolName, String ruleName) {
		return StorageCmdsProcessor.getStgPoolRule(server, poolName, ruleName);
	}

	public static JSONString deleteStgPoolRule(String server, String poolName, String ruleName) {
		return StorageCmdsProcessor.deleteStgPoolRule(server, poolName, ruleName);
	}

	public static JSONString updateStgPoolRule(String server, String poolName, String ruleName, JSONObject params) {
		return StorageCmdsProcessor.updateStgPoolRule(server, poolName, ruleName, params);
	}

	public static JSONString createStgPoolRule(String server, String poolName, JSONObject params) {
		return StorageCmdsProcessor.createStgPoolRule(server, poolName, params);
	}

	// ---- StorageRulesCmdsProcessor ----

	public static JSONString queryProcessForRunningRule(String serverName, String ruleName) {
		return StorageRulesCmdsProcessor.queryProcessForRunningRule(serverName, ruleName);
	}

	public static JSONString getStorageRulesByServerWithCloudPools(String serverName) {
		return StorageRulesCmdsProcessor.getStorageRulesByServerWithCloudPools(serverName);
	}

	/**
	 * runStorageRule returns the processor's JSONObject directly. Unlike the storage pool
	 * operations above, it is not wrapped in a task.
	 */
	public static JSONObject runStorageRule(String serverName, JSONObject params) {
		return StorageRulesCmdsProcessor.runStorageRule(serverName, params);
	}

	/**
	 * The server parameter is named currentServer here, but it is forwarded like serverName
	 * elsewhere.
	 */
	public static JSONString deleteTieringRule(String currentServer, String ruleName) {
		return StorageRulesCmdsProcessor.deleteTieringRule(currentServer, ruleName);
	}

	public static JSONString getTieringSubrules(String serverName, String ruleName) {
		return StorageRulesCmdsProcessor.getTieringSubrules(serverName, ruleName);
	}

	public static JSONString getTieringSubrule(String server, String ruleName, String subruleName) {
		return StorageRulesCmdsProcessor.getTieringSubrule(server, ruleName, subruleName);
	}

	/**
	 * The new subrule is placed under parentRuleName. The fields of the subrule come from params.
	 */
	public static JSONString createTieringSubrule(String server, String parentRuleName, JSONObject params) {
		return StorageRulesCmdsProcessor.createTieringSubrule(server, parentRuleName, params);
	}

	public static JSONString updateTieringSubrule(String serverName, String ruleName, JSONObject params) {
		return StorageRulesCmdsProcessor.updateTieringSubrule(serverName, ruleName, params);
	}

	public static JSONString assignTieringSubrules(String serverName, String ruleName, JSONObject params) {
		return StorageRulesCmdsProcessor.assignTieringSubrules(serverName, ruleName, params);
	}

	public static JSONString deleteTieringSubrule(String server, String ruleName, String subruleName) {
		return StorageRulesCmdsProcessor.deleteTieringSubrule(server, ruleName, subruleName);
	}

	/**
	 * These Boolean-returning calls hand back the boxed value from the processor without unboxing
	 * it.
	 */
	public static Boolean addClientsToSubrule(String server, JSONObject params) {
		return StorageRulesCmdsProcessor.addClientsToSubrule(server, params);
	}

	public static Boolean applyGridSideFilter(String server, JSONObject params) {
		return StorageRulesCmdsProcessor.applyGridSideFilter(server, params);
	}

	/**
	 * No server name is passed to deleteSpecificSubruleMember or deleteTieringSubruleCaches.
	 * Everything the processor uses comes from args.
	 */
	public static Boolean deleteSpecificSubruleMember(JSONObject args) {
		return StorageRulesCmdsProcessor.deleteSpecificSubruleMember(args);
	}

	public static Boolean deleteTieringSubruleCaches(JSONObject args) {
		return StorageRulesCmdsProcessor.deleteTieringSubruleCaches(args);
	}

	public static Boolean deleteVMPattern(String server, JSONObject args) {
		return StorageRulesCmdsProcessor.deleteVMPattern(server, args);
	}

	public static JSONString getTieringJobActivityLog(String server, String jobID) {
		return StorageRulesCmdsProcessor.getTieringJobActivityLog(server, jobID);
	}

	/**
	 * This method returns nothing, so the caller gets no result from it. panelInstanceID is
	 * forwarded with the rule and subrule names.
	 */
	public static void getTieringSubruleExistingPatterns(String serverName, String parentRuleName,
			String subruleName, String panelInstanceID) {
		StorageRulesCmdsProcessor.getTieringSubruleExistingPatterns(serverName, parentRuleName, subruleName,
				panelInstanceID);
	}

	/**
	 * getVMOwnerNodes is overloaded. This form takes the server separately, and the later form
	 * takes only the parameters object and declares Exception. Java picks the form by argument
	 * count.
	 */
	public static JSONObject getVMOwnerNodes(String server, JSONObject params) {
		return StorageRulesCmdsProcessor.getVMOwnerNodes(server, params);
	}

	public static JSONObject testSubrulePattern(String serverName, JSONObject params) {
		return StorageRulesCmdsProcessor.testSubrulePattern(serverName, params);
	}

	/**
	 * ruleType is a boxed Integer and may arrive as null. It is forwarded without unboxing.
	 */
	public static JSONObject getTieringSpeedOver2Weeks(String serverName, String ruleName, String srcPoolName,
			String targetPoolName, String subruleName, Integer ruleType) {
		// Unlike the other rule calls, these three history methods are instance methods. A new
		// StorageRulesCmdsProcessor is therefore made for each request, and it is not kept
		// afterwards.
		return new StorageRulesCmdsProcessor().getTieringSpeedOver2Weeks(serverName, ruleName, srcPoolName,
				targetPoolName, subruleName, ruleType);
	}

	public static JSONObject getTieringRecentHistory(String serverName, String ruleName, String srcPoolName,
			String targetPoolName, String subruleName, Integer ruleType) {
		return new StorageRulesCmdsProcessor().getTieringRecentHistory(serverName, ruleName, srcPoolName,
				targetPoolName, subruleName, ruleType);
	}

	public static JSONObject getTieringHistoryOver2Weeks(String serverName, String ruleName, String srcPoolName,
			String targetPoolName, String subruleName, Integer ruleType) {
		return new StorageRulesCmdsProcessor().getTieringHistoryOver2Weeks(serverName, ruleName, srcPoolName,
				targetPoolName, subruleName, ruleType);
	}

	/**
	 * This returns a Map rather than JSON, and an IOException from the processor is not caught
	 * here, so it reaches the caller.
	 */
	public static Map<String, Object> getRetentionHistoryOver2Weeks(String serverName, String ruleName)
			throws IOException {
		return StorageRulesCmdsProcessor.getRetentionHistoryOver2Weeks(serverName, ruleName);
	}

	public static JSONObject checkReplicationServers(String sourceServer, String targetServer) {
		return StorageRulesCmdsProcessor.checkReplicationServers(sourceServer, targetServer);
	}

	/**
	 * A ParseException raised while the processor reads durations is passed on to the caller
	 * unchanged.
	 */
	public static JSONString getReplStgruleDurationOver2Weeks(String sourceServer, String stgruleName)
			throws ParseException {
		return StorageRulesCmdsProcessor.getReplStgruleDurationOver2Weeks(sourceServer, stgruleName);
	}

	/**
	 * isOSSM is a boxed Boolean, forwarded as given together with the target server name.
	 */
	public static JSONObject getReplicationHistoryOver2Weeks(String serverName, String ruleName,
			String targetServerName, Boolean isOSSM) throws IOException {
		return StorageRulesCmdsProcessor.getReplicationHistoryOver2Weeks(serverName, ruleName, targetServerName,
				isOSSM);
	}

	/**
	 * The client chooser methods take a single parms object and declare Exception, so any failure
	 * passes straight to the caller. The ClientChooserData result is returned as it is.
	 */
	public static ClientChooserData addClientsToRule(JSONObject parms) throws Exception {
		return StorageRulesCmdsProcessor.addClientsToRule(parms);
	}

	public static ClientChooserData deleteSpecificMember(JSONObject parms) throws Exception {
		return StorageRulesCmdsProcessor.deleteSpecificMember(parms);
	}

	/**
	 * Unlike its neighbours, deleteReplSubruleCache declares no checked exception and returns a
	 * Boolean.
	 */
	public static Boolean deleteReplSubruleCache(JSONObject parms) {
		return StorageRulesCmdsProcessor.deleteReplSubruleCache(parms);
	}

	public static ClientChooserData deleteRulePattern(JSONObject parms) throws Exception {
		return StorageRulesCmdsProcessor.deleteRulePattern(parms);
	}

	public static JSONObject getVMOwnerNodes(JSONObject parms) throws Exception {
		return StorageRulesCmdsProcessor.getVMOwnerNodes(parms);
	}

	public static JSONObject getFSOwnerClients(JSONObject parms) throws Exception {
		return StorageRulesCmdsProcessor.getFSOwnerClients(parms);
	}

	public static JSONObject testReplSubrulePattern(JSONObject parms) throws Exception {
		return StorageRulesCmdsProcessor.testReplSubrulePattern(parms);
	}

	public static JSONObject applySubruleChanges(JSONObject parms) throws Exception {
		return StorageRulesCmdsProcessor.applySubruleChanges(parms);
	}

	// ---- TapeCmdsProcessor ----

	public static JSONString getTapePathsCount(String serverName, String libraryName) {
		// TapeCmdsProcessor is also called statically, so no instance is created for these tape
		// calls.
		return TapeCmdsProcessor.getTapePathsCount(serverName, libraryName);
	}

	/**
	 * This returns a List of JSONObject, not a JSON array type.
	 */
	public static List<JSONObject> getTapeLibraryServers(String server, String library) {
		return TapeCmdsProcessor.getTapeLibraryServers(server, library);
	}

	/**
	 * The first argument is named libraryManagerServer rather than serverName, and it is forwarded
	 * as the server for the checkin. options carries the remaining checkin settings.
	 */
	public static TSMCommandResults checkinTapeVolume(String libraryManagerServer, String libraryName,
			JSONObject options) {
		return TapeCmdsProcessor.checkinTapeVolume(libraryManagerServer, libraryName, options);
	}

	/**
	 * remove, checkLabel and force are Strings, not booleans, and are passed unchanged. volumes is
	 * the caller's array.
	 */
	public static TSMCommandResults checkoutTapeVolume(String libraryManagerServer, String libraryName,
			String remove, String checkLabel, String force, String[] volumes) {
		return TapeCmdsProcessor.checkoutTapeVolume(libraryManagerServer, libraryName, remove, checkLabel, force,
				volumes);
	}

}

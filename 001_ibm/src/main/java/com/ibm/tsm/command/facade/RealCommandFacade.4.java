package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.devices.DeviceCmdsProcessor;
import com.ibm.tsm.command.globalPref.GlobalPrefCmds;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;

/**
 * This facade keeps no fields. Each method either creates a new processor for that one call or
 * calls a static method, so no state is shared between calls.
 */
public class RealCommandFacade extends BaseCmdsProcessor implements
		ICommandFacade
{

	// ---------------------------------------------------------------------
	// Server, monitor and global preference methods
	// ---------------------------------------------------------------------

	/**
	 *
	 * This function passes the given alerts to the ServerCmdsProcessor and
	 * returns its result as a JSON Object.
	 *
	 * @param alerts
	 *            array of alerts
	 *
	 * @return JSONObject with the results of the command execution
	 **/
	@Override
	public JSONObject getAlertAssignedTo(Object[] alerts)
	{
		// A new processor is built on every call rather than kept in a field.
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.getAlertAssignedTo(alerts);
	}

	/**
	 * This function retrieves information about current server process
	 * activity.
	 *
	 * @param serverName
	 *            Currently selected Spoke or Hub server
	 *
	 * @return A JSONString
	 **/
	@Override
	public JSONString getServersProcessActivity(String serverName)
	{
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.getServersProcessActivity(serverName);
	}

	/**
	 * This function retrieves information about current server session
	 * activity.
	 *
	 * @param serverName
	 *            Currently selected Spoke or Hub server
	 *
	 * @return A JSONString
	 **/
	@Override
	public JSONString getServersSessionActivity(String serverName)
	{
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.getServersSessionActivity(serverName);
	}

	/**
	 * This function retrieves the catalog capacity information.
	 *
	 * @param serverName
	 *            Currently selected Spoke or Hub server
	 *
	 * @return A JSONString
	 **/
	@Override
	public JSONString getCatalogCapacity(String serverName)
	{
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.getCatalogCapacity(serverName);
	}

	@Override
	public JSONObject getHubGlobalMonitorSettings()
	{
		GlobalPrefCmds gprs = new GlobalPrefCmds();
		return gprs.getHubGlobalMonitorSettings();
	}

	@Override
	public JSONObject getHubGlobalMonitorAtRiskSettings(String[] spokeServers)
	{
		// spokeServers is passed through as given; this method does not filter it or check it for
		// null or empty.
		GlobalPrefCmds gprs = new GlobalPrefCmds();
		return gprs.getHubGlobalMonitorAtRiskSettings(spokeServers);
	}

	@Override
	public JSONString getBookmarkRecords()
	{
		GlobalPrefCmds gprs = new GlobalPrefCmds();
		return gprs.getBookmarkRecords();
	}

	@Override
	public JSONObject monAdminLocked(boolean value)
	{
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.monAdminLocked(value);
	}

	@Override
	public String[] getSpokeServerNames()
	{
		GlobalPrefCmds gprs = new GlobalPrefCmds();
		return gprs.getSpokes();
	}

	@Override
	public JSONObject getMonitorSettings()
	{
		// Static call, so no ServerCmdsProcessor is created here, unlike getMonitorAtRiskSettings
		// below.
		return ServerCmdsProcessor.getMonitorSettings();
	}

	@Override
	public JSONObject getMonitorAtRiskSettings()
	{
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.getMonitorAtRiskSettings();
	}

	// ---------------------------------------------------------------------
	// Device class methods
	// ---------------------------------------------------------------------

	/**
	 * This function retrieves information about the server's device classes.
	 *
	 * @param serverName
	 *            Currently selected Spoke or Hub server
	 *
	 * @return A JSONString
	 **/
	@Override
	public JSONString getDevclasses(String serverName)
	{
		DeviceCmdsProcessor dcp = new DeviceCmdsProcessor();
		return dcp.getDevclasses(serverName);
	}

	/**
	 * This function retrieves device classes with their status.
	 *
	 * @param serverName
	 *            Currently selected Spoke or Hub server
	 *
	 * @return A JSONString
	 **/
	@Override
	public JSONString getAllDeviceClassesWithStatus(String serverName)
	{
		// Uses the one-argument getJSONData overload with only the select command. The pool
		// lookups below pass serverName to getJSONData as well.
		return getJSONData(TsmSelectFactory.getSelectCommand(
				"all_devclass_with_status", serverName));
	}

	@Override
	public JSONString getDefaultBackupDevclass(String serverName)
	{
		DeviceCmdsProcessor dcp = new DeviceCmdsProcessor();
		return dcp.getDefaultBackupDevclass(serverName);
	}

	@Override
	public TSMCommandResults setDefaultBackupDevclass(String serverName,
			String devclass)
	{
		DeviceCmdsProcessor dcp = new DeviceCmdsProcessor();
		return dcp.setDefaultBackupDevclass(serverName, devclass);
	}

	// ---------------------------------------------------------------------
	// Storage pool methods
	// ---------------------------------------------------------------------

	/**
	 * This method gets the storage pools for the specified server.
	 *
	 * @param serverName
	 * @return a JSONString with information about the storage pools
	 **/
	@Override
	public JSONString getStoragePools(String serverName)
	{
		// Static call on StorageCmdsProcessor. backupStoragePool instead needs its own instance.
		return StorageCmdsProcessor.getStoragePools(serverName);
	}

	@Override
	public JSONArray getPoliciesToUpdate(String serverName, String poolName)
	{
		return StorageCmdsProcessor.getPoliciesToUpdate(serverName, poolName);
	}

	/**
	 *
	 * This method gets the activated policies to be updated
	 * 
	 * @param serverName
	 *            the name of the server
	 * @param poolName
	 *            the pool whose policies are going to be updated
	 * @return a JSONArray with information about the activated policies to
	 *         update for the specified pool
	 */
	@Override
	public JSONArray getActivedPoliciesToUpdate(String serverName,
			String poolName)
	{
		return StorageCmdsProcessor.getActivedPoliciesToUpdate(serverName,
				poolName);
	}

	@Override
	public JSONString getPrimaryPools(String serverName)
	{
		// Passes serverName both to getJSONData and to the select factory for "primaryPool_list".
		return getJSONData(
				serverName,
				TsmSelectFactory.getSelectCommand("primaryPool_list", serverName));
	}

	/**
	 * Runs two selects against the same server, one after the other: "add_client_standard_dest"
	 * and then "add_client_glacier_dest". Each result is passed through
	 * JSONUtils.getFirstItemsArray.
	 */
	@Override
	public JSONObject getS3ObjectPrimaryPools(String serverName)
	{
		JSONArray standardPoolsArray = JSONUtils
				.getFirstItemsArray(getJSONData(
						serverName,
						TsmSelectFactory.getSelectCommand(
								"add_client_standard_dest", serverName)));
		JSONArray glacierPoolsArray = JSONUtils.getFirstItemsArray(getJSONData(
				serverName,
				TsmSelectFactory.getSelectCommand("add_client_glacier_dest",
						serverName)));
		// Both keys are put on every call, so callers can look up "standardPools" and
		// "glacierPools" by these exact names.
		JSONObject resultJSONObject = new JSONObject();
		resultJSONObject.put("standardPools", standardPoolsArray);
		resultJSONObject.put("glacierPools", glacierPoolsArray);
		return resultJSONObject;
	}

	@Override
	public JSONString getCopyPools(String serverName)
	{
		return getJSONData(serverName,
				TsmSelectFactory.getSelectCommand("copyPool_list", serverName));
	}

	@Override
	public JSONObject getCurrentServerTime(String tsmServer)
	{
		// Delegates to the inherited getCurrentTime from BaseCmdsProcessor. The tsmServer name is
		// passed through unchanged.
		return getCurrentTime(tsmServer);
	}

	@Override
	public TSMCommandResults backupStoragePool(String serverName,
			String sPool, String tPool, String numOfProcess)
	{
		// numOfProcess stays a String here and is handed to the processor without any parsing or
		// range check.
		StorageCmdsProcessor storageCP = new StorageCmdsProcessor();
		return storageCP.backupStoragePool(serverName, sPool, tPool,
				numOfProcess);
	}

}

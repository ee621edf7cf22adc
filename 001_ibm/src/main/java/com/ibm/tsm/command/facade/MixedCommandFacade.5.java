package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;

/**
 * Pure pass-through: each ICommandFacade method forwards its arguments unchanged to real and
 * returns its result as is. Validation, error handling and null behavior all come from
 * RealCommandFacade, not from this class.
 */
public class MixedCommandFacade implements ICommandFacade
{
	// implementation that every call below is delegated to
	private RealCommandFacade real = null;

	@Override
	public JSONString getScheduleList()
	{
		return real.getScheduleList();
	}

	@Override
	public JSONString getClientScheduleAssignees(String serverName, String domainName, String schedName)
	{
		return real.getClientScheduleAssignees(serverName, domainName, schedName);
	}

	@Override
	public JSONString getClientSchedule(String serverName, String domainName, String clientName)
	{
		return real.getClientSchedule(serverName, domainName, clientName);
	}

	@Override
	public JSONString putSchedule(String serverName, String domainName, String clientName, String scheduleName)
	{
		return real.putSchedule(serverName, domainName, clientName, scheduleName);
	}

	@Override
	public JSONString putUpdatePassword(String serverName, String clientName, String password)
	{
		// The password goes through unchanged. Nothing here masks, copies or logs it.
		return real.putUpdatePassword(serverName, clientName, password);
	}

	@Override
	public JSONString issueFreeFormCommand(String serverName, String command)
	{
		return real.issueFreeFormCommand(serverName, command);
	}

	@Override
	public JSONString issueFreeFormConfirmedCommand(String serverName, String command)
	{
		// This differs from issueFreeFormCommand only in the target method. Both pass the command
		// text through unmodified.
		return real.issueFreeFormConfirmedCommand(serverName, command);
	}

	@Override
	public JSONString putLockClient(String serverName, String clientName)
	{
		return real.putLockClient(serverName, clientName);
	}

	@Override
	public JSONString putUnlockClient(String serverName, String clientName)
	{
		return real.putUnlockClient(serverName, clientName);
	}

	@Override
	public JSONObject testDirectory(String serverName, String directory) {
		return real.testDirectory(serverName, directory);
	}

	@Override
	public int testCloud(String serverName, String url, String type, String user,
			String password)
	{
		// The result is a bare int status, whose meaning is defined by RealCommandFacade.
		return real.testCloud(serverName, url, type, user, password);
	}
	
	@Override
	public JSONString getStoragePoolInfo(String serverName, String storagePoolName)
	{
		return real.getStoragePoolInfo(serverName, storagePoolName);
	}

	@Override
	public JSONObject getDbInformation(String serverName)
	{
		return real.getDbInformation(serverName);
	}

	@Override
	public JSONString getCliDetail(String serverName, String clientName)
	{
		return real.getCliDetail(serverName, clientName);
	}

	@Override
	public JSONArray getReports()
	{
		return real.getReports();
	}

	@Override
	public JSONArray getCustomReportDetails(int reportID)
	{
		// reportID is not range-checked here.
		return real.getCustomReportDetails(reportID);
	}

	@Override
	public JSONArray getUnconvertedData(String serverName, String poolName)
	{
		return real.getUnconvertedData(serverName, poolName);
	}

	@Override
	public JSONObject getConvertDependencies(String serverName, String poolName)
	{
		return real.getConvertDependencies(serverName, poolName);
	}

	@Override
	public JSONArray getPoliciesToUpdate(String serverName, String poolName)
	{
		return real.getPoliciesToUpdate(serverName, poolName);
	}

	@Override
	public JSONArray getActivedPoliciesToUpdate(String serverName, String poolName)
	{
		return real.getActivedPoliciesToUpdate(serverName, poolName);
	}

	@Override
	public JSONArray getPoliciesWithChanges(String serverName, String poolName)
	{
		return real.getPoliciesWithChanges(serverName, poolName);
	}

	@Override
	public TSMCommandResults deleteDamagedData(String serverName, String poolName)
	{
		// This class does no confirmation or check before forwarding the delete. It returns
		// TSMCommandResults rather than a JSON form, unlike the other calls.
		return real.deleteDamagedData(serverName, poolName);
	}
}

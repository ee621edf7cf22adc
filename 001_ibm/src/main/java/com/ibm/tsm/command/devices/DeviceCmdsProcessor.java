/*
 * Runs device-related server queries and administrative commands, and returns the results as JSON
 * strings. Each query text comes from TsmSelectFactory by key and runs through executeCommand or
 * getJSONData, both inherited from BaseCmdsProcessor. An error code of 0 counts as success, but
 * each method handles other codes its own way. getDeviceProperties adds connection details to
 * cloud device classes through two follow-up queries, and getRestAPIDeviceProperties wraps that
 * result in an items envelope. backupDB and setDefaultBackupDevclass build command strings
 * directly from their arguments.
 */
package com.ibm.tsm.command.devices;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.logging.AJLog;

import java.io.IOException;

public class DeviceCmdsProcessor extends BaseCmdsProcessor {	   

	public DeviceCmdsProcessor()
	{
		super();
	}
	
	@AJLog
	public JSONString getDrives( String server )
	{
		JSONString resultJdrive = null;
		
		String command = TsmSelectFactory.getSelectCommand("select_drives");
		TSMCommandResults resultList = executeCommand(server, command);
		// A nonzero error code returns null here instead of throwing, unlike getDeviceProperties.
		if (resultList.getErrorCode() == 0)
		{
			// Only the first entry of the result list is returned, so any later entries are
			// dropped.
			resultJdrive = resultList.getResultList()[0];
		}
		else
		{
			resultJdrive = null;
		}
			
		return resultJdrive;
	}	
	
	@AJLog
	public JSONArray getQDrives( String server )
	{
		return null;
	}	
	
	@AJLog
	public static JSONString getDevicesL2HeaderData()
	{
		// Static, so it uses the lookup helper directly and never needs a server connection from
		// an instance.
		return getDataSqlLookup("devices_status_l2header");
	}

	@AJLog
	public JSONString getAllDevices()
	{
		String SelectCommand = TsmSelectFactory.getSelectCommand("all_devices");
		
		// Uses the getJSONData overload with no server argument, unlike the per-server lookups
		// below.
		return getJSONData(SelectCommand);
	}

	/**
	 * Wraps the properties of one device as [{"items":[{...}]}] for the REST API.
	 */
	@AJLog
	public static JSONString getRestAPIDeviceProperties(String server, String deviceName)
	{
		// The envelope is built before the lookup, so an IOException still returns [{"items":[]}].
		// A TsmCmdException from getDeviceProperties is not caught here and propagates to the
		// caller.
		final JSONArray resultsArray = new JSONArray(1);
		
		final JSONObject resultsObject = new JSONObject();
		resultsArray.add(resultsObject);
		
		final JSONArray itemsArray = new JSONArray(1);
		resultsObject.put("items", itemsArray);
		
		try
		{
			// The method is static, so it creates a fresh instance to reach the instance lookup.
			final DeviceCmdsProcessor getServerProcessor = new DeviceCmdsProcessor();
			final JSONString deviceProps = getServerProcessor.getDeviceProperties(server, deviceName);
			// Parses the JSON text back into an object so that it nests as an object in items
			// rather than as a quoted string.
			final JSONObject itemsArrayMember = JSONObject.parse(deviceProps.toString());
			
			itemsArray.add(itemsArrayMember);
		}
		catch (final IOException ioException)
		{
			ioException.printStackTrace();
		}
		
		return new JSONString(resultsArray.toString());
	}
	
	@AJLog
	public JSONString getDeviceProperties(String server, String deviceName) {

		JSONString resultJDeviceProp = null;

		String command = TsmSelectFactory.getSelectCommand("device_properties", deviceName, server);
		TSMCommandResults tsmResults = executeCommand(server, command);
		
		if (tsmResults.getErrorCode() == 0) {
			JSONObject resultJObj = JSONUtils.getFirstObjectFromItemsArray(tsmResults);
			String deviceType = (String) resultJObj.get("DEVTYPE");
			
			// Cloud fields are added only when the server passes the BACKUP_TO_CLOUD version check
			// and DEVTYPE is exactly "CLOUD". Other devices are returned as the select produced
			// them.
			if(ConfigurationManager.isLaterVersion(server, TsmServerVRMF.BACKUP_TO_CLOUD) && deviceType.equals("CLOUD")) 
			{
				// The "-" defaults remain when the connection lookup returns an empty object, so
				// cloud devices always carry all six added keys.
				String connectionName = "-";				
				String cloudType = "-";
				String cloudURL = "-";
				String identity = "-";
				String bucketName = "-";
				String description = "-";
				
				String devclass_name = (String) resultJObj.get("DEVCLASS_NAME");
				// This is a two-step chain: the device class name yields a connection name, and
				// that name yields the connection properties.
				JSONString tsmGetConnectionNameResults = getJSONData(server, TsmSelectFactory.getSelectCommand("server_connection_properties", devclass_name));
				JSONObject tsmGetConnectionNameJObj = JSONUtils.getFirstObjectFromItemsArray(tsmGetConnectionNameResults);
				
				connectionName = tsmGetConnectionNameJObj.get("CONNECTION").toString();
				
				JSONString tsmDeviceConnectionResults = getJSONData(server, TsmSelectFactory.getSelectCommand("device_connection_properties", connectionName));
				JSONObject tsmDeviceConnectionJObj = JSONUtils.getFirstObjectFromItemsArray(tsmDeviceConnectionResults);
				if(tsmDeviceConnectionJObj.isEmpty() == false)
				{
					cloudType = tsmDeviceConnectionJObj.get("CLOUDTYPE").toString();
					cloudURL = tsmDeviceConnectionJObj.get("CLOUDURL").toString();
					identity = tsmDeviceConnectionJObj.get("IDENTITY").toString();
					bucketName = tsmDeviceConnectionJObj.get("BUCKETNAME").toString();
					description = tsmDeviceConnectionJObj.get("DESCRIPTION").toString();
				}
				resultJObj.put("CONNECTION_NAME", connectionName);			
				resultJObj.put("CLOUDTYPE", cloudType);
				resultJObj.put("CLOUDURL", cloudURL);
				resultJObj.put("IDENTITY", identity);
				resultJObj.put("BUCKETNAME", bucketName);
				resultJObj.put("DESCRIPTION", description);
			}			
			
			resultJDeviceProp = new JSONString(resultJObj.toString());
		} else {
			throw new TsmCmdException(tsmResults);
		}
		
		return resultJDeviceProp;
	}
	
	/* get device classes */
	@AJLog
	public JSONString getDevclasses(String server)
	{
		String SelectCommand = TsmSelectFactory.getSelectCommand("devices_status", server);
		
		return getJSONData(SelectCommand);
	}
	
	/* get default backup device; null when the server returns error code 11 */
	@AJLog
	public JSONString getDefaultBackupDevclass(String server)
	{	

		JSONString resultJDevclass = null;

		String command = TsmSelectFactory.getSelectCommand("default_backup_devclass");
		TSMCommandResults tsmResults = executeCommand(server, command);
		
		if (tsmResults.getErrorCode() == 0) {
			// Only the first JSON result is wrapped.
			resultJDevclass = new JSONString(tsmResults.getJSONResultList()[0]);
		} else {
			// Error code 11 yields null, which callers can read as having no default device class.
			// Any other nonzero code throws.
			if (tsmResults.getErrorCode() == 11) {
				resultJDevclass = null;
			}else {
				throw new TsmCmdException(tsmResults);
			}
		}

		return resultJDevclass;
	}
	/* 
	 *    BACKUP DB TYPE=FULL DEVCLASS=FILESAN
	*/
	@AJLog
	public TSMCommandResults backupDB(String server, String devclass, String bkupType)
	{
		// For example, devclass "filesan" with bkupType "FULL" builds "BACKUP DB TYPE=FULL
		// DEVCLASS=FILESAN". Only the device class is upper-cased.
		String command = "BACKUP DB TYPE=" + bkupType  + " " + "DEVCLASS=" + devclass.toUpperCase();
		return executeCommand(server, command);
	}	
	/*
	 * SETD DBREC devclassname
	 * 		
	 */
	public TSMCommandResults setDefaultBackupDevclass(String server, String devclass)
	{
		// For example, devclass "filesan" builds "SET DBRECOVERY FILESAN".
		String command = "SET DBRECOVERY " +  devclass.toUpperCase();
		return executeCommand(server, command);
	}	
}

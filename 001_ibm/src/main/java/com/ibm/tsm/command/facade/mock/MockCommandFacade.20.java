package com.ibm.tsm.command.facade.mock;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.OCLogger;

/**
 * Mock implementation of the command facade that answers with canned JSON responses. When mock properties are set,
 * MockCmdFacadeAspect may replace the response of a call without arguments with the content of the mock file that the
 * properties map to the method name.
 */
public class MockCommandFacade implements ICommandFacade {

	private String pathToMockDir = null;
	private static OCLogger logger;

	/**
	 * selectedClients is never read. If reading or parsing the file fails, the stack trace is
	 * printed and null is returned.
	 */
	public JSONObject getHubGlobalMonitorAtRiskSettings(String[] selectedClients) {

		JSONObject returnObj = null;
		try {
			returnObj = JSONObject.parse(getTsmJson("globalPrefHubMonitorSetup.json"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnObj;

	}

	public JSONString getBookmarkRecords() {
		JSONString returnObj=MockUtils.getTsmJSONString("bookmarks_scratchpad.json", pathToMockDir);
		
		return returnObj;
	}
	
	/**
	 * Always reports rc 0, whatever unlock is.
	 */
	public JSONObject monAdminLocked(boolean unlock) {
		JSONObject result = new JSONObject();
		result.put("rc", 0);
		return result;
	}

	/**
	 * If reading or parsing fails, the empty object created first is returned instead of null.
	 */
	public JSONObject getMonitorSettings() {
		JSONObject result = new JSONObject();
		try {
			result = JSONObject.parse(getTsmJson("alert_settings.json"));
		} catch (Exception ex) {
			logger.logException(ex);
		}
		return result;
	}

	/**
	 * Reads the same file as getMonitorSettings and gives the same result.
	 */
	public JSONObject getMonitorAtRiskSettings() {
		JSONObject result = new JSONObject();
		try {
			result = JSONObject.parse(getTsmJson("alert_settings.json"));
		} catch (Exception ex) {
			logger.logException(ex);
		}
		return result;
	}

	/**
	 * Returns null for every server name.
	 */
	public JSONString getDevclasses(String serverName) {
		return null;
	}

	public JSONString getAllDeviceClassesWithStatus(String serverName) {
		return null;
	}
	
	/**
	 * Gives the same fixed values for any serverName.
	 */
	public JSONObject getCurrentServerTime(String serverName) {
		JSONObject currentTime = new JSONObject();

		currentTime.put("DATE", "2014-04-19");
		currentTime.put("TIME", "08:40;09");
		currentTime.put("TZO", -25200);

		return currentTime;
	}
}

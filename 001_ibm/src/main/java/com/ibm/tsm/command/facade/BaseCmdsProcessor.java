package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.RequestWorkerThread;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.BaseInputParmsBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.logging.LogSensitiveCmd;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base class for command processors.
 * <ol>
 * <li>Provides high-level methods that execute TSM commands and return their
 * results as {@link TSMCommandResults}, {@link JSONString}s,
 * {@link JSONArray}s or {@link JSONObject}s.</li>
 * <li>Handles connection acquisition and release, and escalates errors as
 * {@link TsmCmdException}s.</li>
 * </ol>
 */
public abstract class BaseCmdsProcessor {

	/**
	 * Threads come from a cached pool, so a new thread is created whenever none is idle. The
	 * threads are daemon threads and do not keep the JVM alive.
	 */
	private static ExecutorService asyncRequestProcessor = Executors
			.newCachedThreadPool(new DaemonThreadFactory(
					"BaseCmdsProcessor - Async Request Handler"));

	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_FACADE);
	private static OCLogger cmdsLogger = OCLogger
			.getLogger(OCLogGroups.OC_COMMAND);
	/**
	 * A single instance is shared by every caller that gets the no-data result.
	 */
	protected final static JSONString NO_RESULTS = new JSONString(
			"[{\"items\":[]}]");

	/**
	 * Executes commands synchronously on the specified TSM server.
	 * 
	 * @param serverName the server name to execute the commands
	 * @param inputParms the input parms which include the commands
	 * @return TSMCommandResults object containing the results of the given
	 *         commands
	 */
	public TSMCommandResults execute(final String serverName, final BaseInputParmsBean inputParms) {
		return _executeCommands(serverName, inputParms.getCommands());
	}

	/**
	 * Executes commands synchronously on the <em>main/default</em> TSM server.
	 * 
	 * @param commands the TSM commands to execute
	 * @return TSMCommandResults object containing the results of the given
	 *         commands
	 */
	public static TSMCommandResults executeCommands(@LogSensitiveCmd String... commands) {
		String targetServer = ConnectionManager.getMainServerName();
		return _executeCommands(targetServer, commands);
	}

	/**
	 * Executes commands synchronously on the given TSM server.
	 * 
	 * @param serverName the server to issue the commands
	 * @param commands the commands to execute
	 * @return TSMCommandResults object containing the results of the given
	 *         commands
	 */
	public static TSMCommandResults _executeCommands(String serverName,
			@LogSensitiveCmd String... commands) {
		PullConnection conn = ConnectionManager.acquire(serverName);
		return _executeCommands(conn, commands);
	}

	/**
	 * Executes commands on the given connection and releases the connection
	 * afterwards.
	 * 
	 * @param conn the connection to use
	 * @param commands the commands to execute
	 * @return TSMCommandResults object containing the results of the given
	 *         commands
	 */
	protected static TSMCommandResults _executeCommands(PullConnection conn,
			@LogSensitiveCmd String... commands) {
		// A null connection is reported as error 205. There is nothing to release in that case.
		if (conn == null) {
			throw new TsmCmdException(205);
		}
		TSMCommandResults tsmResults;
		int rc = conn.getReturnCode();
		if (rc == 0) {
			try {
				cmdsLogger.debugCmd("BaseCmdsProcessor", conn.getTargetServerName(), "ExecCmdM:", commands, true);
				// The elapsed time covers only executeCmds and is written to the debug log
				// together with the results.
				long startTime = System.currentTimeMillis();
				tsmResults = conn.executeCmds(commands);
				long endTime = System.currentTimeMillis();
				long milliseconds = endTime - startTime;
				logger.debugCmdResults("BaseCmdsProcessor Milliseconds to complete-" +milliseconds+" ", conn.getTargetServerName(), tsmResults, true);
			} finally {
				// The connection goes back to the manager even when executeCmds throws, so a
				// failed command never leaks it.
				ConnectionManager.release(conn);
			}
		} else {
			// On a non-zero connection return code, the connection is released before throwing, so
			// callers only ever see a TsmCmdException.
			ConnectionManager.release(conn);
			throw new TsmCmdException(rc);
		}
		return tsmResults;
	}

	/**
	 * Executes a command synchronously on the given TSM server.
	 * 
	 * @param serverName the server to issue the command
	 * @param command the TSM command to execute
	 * @return TSMCommandResults object containing the results of the given
	 *         command
	 */
	public TSMCommandResults executeCommand(final String serverName, final @LogSensitiveCmd String command) {
		return _executeCommands(serverName, command);
	}

	/**
	 * Executes a command on a given TSM Server.
	 * 
	 * @param serverName the server name
	 * @param command the command to execute
	 * @param confirm passed to the connection as the command's confirm option
	 * @param logCmds passed to the connection as the command's logging option
	 * @return TSMCommandResults object containing the results of the given
	 *         command
	 */
	public TSMCommandResults executeCommand(final String serverName, final @LogSensitiveCmd String command, boolean confirm, boolean logCmds) {
		PullConnection conn = ConnectionManager.acquire(serverName);
		if (conn == null) {
			throw new TsmCmdException(205);
		}
		TSMCommandResults tsmResults;
		int rc = conn.getReturnCode();
		if (rc == 0) {
			try {
				cmdsLogger.debugCmd("BaseCmdsProcessor", conn.getServerName(), "ExecCmdS:", command, true);
				tsmResults = conn.executeCmd(command, confirm, logCmds);
				cmdsLogger.debugCmdResults("BaseCmdsProcessor", conn.getServerName(),tsmResults, true);
				rc = tsmResults.getErrorCode();
				// A severe return code throws here. The finally block still releases the
				// connection. Return code 1 is excluded from this check and is returned to the
				// caller.
				if (rc != 1 && TsmRC.isSevereError(rc)) {
					throw new TsmCmdException(tsmResults);
				}
			} finally {
				ConnectionManager.release(conn);
			}
		} else {
			ConnectionManager.release(conn);
			throw new TsmCmdException(rc);
		}
		return tsmResults;
	}

	/**
	 * Executes a command synchronously on the <em>main/default</em> TSM server.
	 * 
	 * @param command the TSM command to execute
	 * @return TSMCommandResults object containing the results of the given
	 *         command
	 */
	public static TSMCommandResults executeCommand(final @LogSensitiveCmd String command) {
		String targetServer = ConnectionManager.getMainServerName();
		return _executeCommands(targetServer, command);
	}

	/**
	 * Executes a given sql lookup command and returns the data in a format that
	 * can be sent directly to the client.
	 * 
	 * @param sqlCmdId name of the sql select command to perform
	 * @return response object containing data from the SQL query
	 */
	protected static JSONString getDataSqlLookup(String sqlCmdId) {
		String serverName = ConnectionManager.getMainServerName();
		return getDataSqlLookup(serverName, sqlCmdId);
	}

	/**
	 * Executes a given sql lookup command and returns the data in a format that
	 * can be sent directly to the client.
	 * 
	 * @param serverName the server name to get data
	 * @param sqlCmdId name of the sql select command to perform
	 * @return response object containing data from the SQL query
	 */
	protected static JSONString getDataSqlLookup(String serverName,
			String sqlCmdId) {
		String command = TsmSelectFactory.getSelectCommand(sqlCmdId);
		return getDataDirectCommand(serverName, command);
	}

	/**
	 * Executes a select command directly and returns the data in a format that
	 * can be sent directly to the client.
	 * 
	 * @param serverName the server name to get data
	 * @param command the TSM select command to execute
	 * @return response object containing data from the SQL query
	 */
	protected static JSONString getDataDirectCommand(String serverName,
			@LogSensitiveCmd String command) {
		// Any non-OK result throws. Only the first result is returned, even if the command
		// produced more.
		return _executeCommands(serverName, command).throwIfNotOK()
				.getResultList()[0];
	}

	/**
	 * Executes the "current_time" select on the given server and returns the
	 * values in a JSONObject.
	 * 
	 * @param serverName the server to query
	 * @return JSONObject with the keys DATE, TIME, TZO and NOW
	 */
	protected static JSONObject getCurrentTime(String serverName) {
		final JSONObject currentTime = new JSONObject();
		// Query the server to get the server-side time and timezone
		final String command = TsmSelectFactory
				.getSelectCommand("current_time");
		TSMCommandResults timeResult = _executeCommands(serverName, command);
		// This assumes the current_time select returns at least one row in its first items array.
		JSONObject timeInfo = (JSONObject) JSONUtils.getFirstItemsArray(
				timeResult).get(0);
		// Replace some of the select result column names with the ones desired
		// for UI processing
		currentTime.put("DATE", timeInfo.get("DATE_ENTRY"));
		currentTime.put("TIME", timeInfo.get("TIME_ENTRY"));
		currentTime.put("TZO", timeInfo.get("TIME_ENTRY_TZO"));
		currentTime.put("NOW", timeInfo.get("NOW"));
		return currentTime;
	}

	/**
	 * Defines a script that repeats the command count times, shifting the
	 * substitution variables of each repetition past those of the previous one.
	 * 
	 * @param server the server to define the script on
	 * @param name the script name
	 * @param command the command, possibly with substitution variables
	 * @param count how many times the command is repeated
	 * @return true if the script was defined
	 */
	public static boolean createCommandScript(String server, String name, @LogSensitiveCmd  String command, int count) {
		// Assume the command can have substitution variables in the form $0,$1 etc.
		Pattern p = Pattern.compile("\\$(\\d+)");
		Matcher m = p.matcher(command);
		boolean result = false;
		// A count below 1 returns false before any existing script is deleted.
		if (count < 1) {
			return result;
		}
		// Delete script if it exists
		deleteCommandScript(server, name);

		List<String> cmds = new ArrayList<String>();

		// The highest variable number sets the shift between repetitions. With no variables, max
		// stays 0 and every repetition repeats the command unchanged. A number too large for an
		// int makes parseInt throw NumberFormatException.
		int max = 0;
		while (m.find()) {
			max = Math.max(max, Integer.parseInt(m.group(1)));
		}

		// The first line defines the script, and each further repetition is sent as an update of
		// the same script. All lines go through one connection in a single call.
		cmds.add(String.format("define script %s \"%s\"", name, command));
		for (int cnt = 1; cnt < count; cnt++) {
			StringBuffer s3 = new StringBuffer();
			// The first loop left the matcher at the end of the input, so it must be rewound
			// before each repetition.
			m.reset();
			while (m.find()) {
				int substVal = Integer.parseInt(m.group(1));
				// Each repetition shifts every variable by cnt*max. For example, with "q $1 $2"
				// and count 3, max is 2, so the lines read "$1 $2", "$3 $4" and "$5 $6". The
				// leading backslash keeps appendReplacement from reading "$" as a group reference.
				String replacement = "\\$" + String.valueOf(substVal+(cnt*max));
				m.appendReplacement(s3, replacement);
			}
			m.appendTail(s3);
			cmds.add(String.format("update script %s \"%s\"", name, s3.toString()));
		}
		
		TSMCommandResults results = _executeCommands(server, cmds.toArray(new String[0]));
		result = results.isOK();
		return result;
	}

	/**
	 * @param server the server to query
	 * @param scriptName the script name
	 * @return true if a script with the given name exists
	 */
	public static boolean hasScript(String server, String scriptName) {
		boolean result = false;
		// The result is taken from isOK alone, so the method's answer depends on how the server
		// reports an empty select.
		String cmd = String.format("SELECT * FROM SCRIPTS WHERE NAME='%s'", escapeSqlLiteral(scriptName));
		TSMCommandResults results = _executeCommands(server, cmd);
		result = results.isOK();
		return result;
	}

	/**
	 * @param server the server to query
	 * @param scriptName the script name
	 * @param command the script command
	 * @return true if a script with the given name and command exists
	 */
	public static boolean hasScriptWithCommand(String server, String scriptName, @LogSensitiveCmd String command) {
		boolean result = false;
		String cmd = String.format("SELECT * FROM SCRIPTS WHERE NAME='%s' AND COMMAND = '%s'",
				escapeSqlLiteral(scriptName), escapeSqlLiteral(command));
		TSMCommandResults results = _executeCommands(server, cmd);
		result = results.isOK();
		return result;
	}

	/**
	 * Doubles single quotes so the value can be used inside a quoted SQL literal.
	 */
	private static String escapeSqlLiteral(String value) {
		// For example, O'Neil becomes O''Neil. A null value stays null, and String.format then
		// writes it as the text "null".
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Deletes the script if it exists.
	 * 
	 * @param server the server to delete the script on
	 * @param name the script name
	 * @return true if the script does not exist or was deleted
	 */
	public static boolean deleteCommandScript(String server, String name) {
		boolean result = true;
		if (hasScript(server, name)) {
			// The script name is placed into the command as given.
			String cmd = String.format("delete script %s", name);
			TSMCommandResults results = _executeCommands(server, cmd);
			result = results.isOK();
		}
		return result;
	}

	/**
	 * Gets data using a single command. The data is returned in a
	 * {@link JSONString} format so that it can be sent directly to the client as
	 * the response data.
	 * 
	 * @param command TSM select command to execute
	 * @return {@link JSONString} object that is the response of the command
	 * @see getJSONDataString
	 */
	public static JSONString getJSONData(@LogSensitiveCmd String command) {
		String targetServer = ConnectionManager.getMainServerName();
		return getJSONData(targetServer, command);
	}

	/**
	 * Gets data using a single command. The data is returned in a
	 * {@link JSONString} format so that it can be sent directly to the client as
	 * the response data.
	 * 
	 * @param serverName the server to issue the command
	 * @param command the command to execute
	 * @return {@link JSONString} object that is the response of the command
	 * @see getJSONDataString
	 */
	public static JSONString getJSONData(String serverName, @LogSensitiveCmd String command) {
		TSMCommandResults tsmResults = _executeCommands(serverName, command);
		// Handle 'no data' results for select requests
		JSONString result;
		int rc = tsmResults.getErrorCode();
		if (rc == 0) {
			result = tsmResults.getFirstResultAsJSONString();
		} else if (rc == 11) {
			// Return code 11 becomes the shared NO_RESULTS constant, so callers get an empty items
			// array instead of an exception. Every other non-zero code throws.
			result = NO_RESULTS;
		} else {
			throw new TsmCmdException(tsmResults);
		}
		return result;
	}

	/**
	 * Helper method that gets the first "items" object within a TSM JSON
	 * response string. The result is a JSON array that can be easily iterated
	 * over and each element obtained.
	 * 
	 * @param command TSM select command to execute
	 * @return {@link JSONArray} object contain the first items within the TSM
	 *         output data
	 */
	public static JSONArray getFirstItemsArray(@LogSensitiveCmd String command) {
		JSONString jsonData = getJSONData(command);
		JSONArray firstItem = JSONUtils.getFirstItemsArray(jsonData);
		return firstItem;
	}

	/**
	 * Helper method that gets the first "items" object within a TSM JSON
	 * response string. The result is a JSON array that can be easily iterated
	 * over and each element obtained.
	 * 
	 * @param serverName the server to issue the command
	 * @param command TSM select command to execute
	 * @return {@link JSONArray} object contain the first items within the TSM
	 *         output data
	 */
	public static JSONArray getFirstItemsArray(String serverName,
			@LogSensitiveCmd String command) {
		JSONString jsonData = getJSONData(serverName, command);
		JSONArray firstItem = JSONUtils.getFirstItemsArray(jsonData);
		return firstItem;
	}

	/**
	 * Helper method that gets the first object of the first "items" object
	 * within a TSM JSON response string. The result is a JSON object that can be
	 * easily iterated over and each element obtained.
	 * 
	 * @param command TSM select command to execute
	 * @return {@link JSONObject} object from within the TSM output data
	 */
	public static JSONObject getFirstObjectFromItemsArray(@LogSensitiveCmd String command) {
		JSONString jsonData = getJSONData(command);
		JSONObject firstItem = JSONUtils.getFirstObjectFromItemsArray(jsonData);
		return firstItem;
	}

	/**
	 * Helper method that gets the first object of the first "items" object
	 * within a TSM JSON response string. The result is a JSON object that can be
	 * easily iterated over and each element obtained.
	 * 
	 * @param serverName the server to issue the command
	 * @param command TSM select command to execute
	 * @return {@link JSONObject} object from within the TSM output data
	 */
	public static JSONObject getFirstObjectFromItemsArray(String serverName,
			@LogSensitiveCmd String command) {
		JSONString jsonData = getJSONData(serverName, command);
		JSONObject firstItem = JSONUtils.getFirstObjectFromItemsArray(jsonData);
		return firstItem;
	}

	/**
	 * Gets data using a single command. The data is returned as a string.
	 * 
	 * @param command TSM select command to execute
	 * @return string that is the response of the command
	 * @see getJSONData
	 */
	public static String getJSONDataString(@LogSensitiveCmd String command) {
		String mainServer = ConnectionManager.getMainServerName();
		return getJSONDataString(mainServer, command);
	}

	/**
	 * Gets data using a single command. The data is returned as a string.
	 * 
	 * @param serverName the server to issue the command
	 * @param command TSM select command to execute
	 * @return string that is the response of the command
	 * @see getJSONData
	 */
	public static String getJSONDataString(String serverName,
			@LogSensitiveCmd String command) {
		TSMCommandResults tsmResults = _executeCommands(serverName, command);
		int rc = tsmResults.getErrorCode();
		// Unlike getJSONData, this method has no special case for code 11, so any non-zero return
		// code throws.
		if (rc == 0) {
			return tsmResults.getFirstResultAsString();
		} else {
			throw new TsmCmdException(tsmResults);
		}
	}

	/**
	 * Makes a JSON string object from a given {@link JSONObject}
	 * 
	 * @param object the object to serialize
	 * @return the serialized object
	 */
	protected static JSONString makeJSONString(JSONObject object) {
		JSONString jsonString;
		try {
			// A serialization failure is logged and rethrown as error 502, with the IOException
			// kept as the cause.
			jsonString = new JSONString(object.serialize());
		} catch (IOException ex) {
			logger.logException(ex);
			logger.logFFDC("JSONUtils",
					"parseTsmResultsArray", ex.getMessage());
			throw new TsmCmdException(502, ex);
		}
		return jsonString;
	}

	/**
	 * Submits a command to be executed asynchronously on a daemon thread pool
	 * within the current user session.
	 * 
	 * @return a Future which can be used to get the results of the request. The
	 *         results include exceptions if they occur.
	 */
	public static <T> Future<T> submitAsyncCommand(
			Callable<T> command) {
		// UserSession.getInstance() is evaluated on the calling thread. The worker therefore
		// carries the caller's session onto the pool thread.
		RequestWorkerThread<T> workerThread = new RequestWorkerThread<T>(
				UserSession.getInstance(), command);
		// Exceptions thrown by the callable are not raised here. They surface from Future.get.
		Future<T> future = asyncRequestProcessor.submit(workerThread);
		return future;
	}
}

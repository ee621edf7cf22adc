package com.ibm.tsm.logging;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.log.ConsoleFormatter;
import com.ibm.tsm.log.ConsoleHandler;
import com.ibm.tsm.log.FileHandler;
import com.ibm.tsm.log.Formatter;
import com.ibm.tsm.log.Level;
import com.ibm.tsm.log.PDLogger;
import com.tivoli.dsm.adminapi.logging.APILogGroups;
import com.tivoli.dsm.adminapi.logging.APILoggingManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Static registry holding one OCLogger per OC log group name. All groups share one FFDC logger and
 * one rotating FileHandler, which are set up on the first getLogger call.
 */
public class OCLoggingManager
{

	/**
	 * Keyed by log group name. Filled by startLoggers, and emptied completely if any group fails
	 * to start.
	 */
	private static HashMap<String, OCLogger> loggers = new HashMap<String, OCLogger>();
	private static Properties props;
	private static ArrayList<String> propsEnabledLogLevels = null;
	private static String logConfig = "OpsCntrLog.config";
	private static String logFile = "logs" + File.separator + "tsm_opscntr.log";
	private static PDLogger ffdcLogger = new PDLogger();
	private static PDLogger consLogger = new PDLogger();
	private static FileHandler fileHandler = null;
	private static final int MAX_FILES_COUNT = 8;
	private static int maxFiles = MAX_FILES_COUNT;
	/**
	 * Measured in kilobytes, per PROP_MAX_FILESIZE_DESC. With the defaults, 8 files of 25600 KB
	 * each allow up to 204800 KB of logs.
	 */
	private static final int MAX_FILE_SIZE = 25600;
	private static int maxFileSize = MAX_FILE_SIZE;
	private static final String PROP_MAX_FILES = "MAX_LOG_FILES";
	private static final String PROP_MAX_FILES_DESC = "The maximum number of log files to be created or used.";
	private static final String PROP_MAX_FILESIZE = "MAX_LOG_FILE_SIZE";
	private static final String PROP_MAX_FILESIZE_DESC = "The maximum size of each log file (in kilobytes).";

	/**
	 * Return the logger registered for the log group,
	 * starting up the loggers first if that has not been done yet
	 */
	protected static synchronized OCLogger getLogger(OCLogGroups lc)
	{

		// Try to start up logger if not already done
		if (fileHandler == null)
		{
			// fileHandler is assigned partway through initialize, and a non-null value is what
			// marks startup as done. Because this method is synchronized, only one thread runs
			// initialize.
			initialize();
		}

		// Returns null for a name that was never registered, and for every name if startLoggers
		// cleared the map.
		return loggers.get(lc.getLoggerName());
	}

	public static synchronized String getLogFileName()
	{
		// fileHandler is null until the first getLogger call, so this must not be called before
		// then.
		return fileHandler.getWorkingName();
	}

	/**
	 * Retrieve OC and API logging state
	 * Returns an array of JSON objects with these keys: "name", "logging" and "desc"
	 */
	@SuppressWarnings("unchecked")
	public static synchronized JSONArray getLoggingState()
	{
		JSONObject result = new JSONObject();
		JSONArray items = new JSONArray();

		// Get the API logging state
		ArrayList<HashMap<String, Object>> apiItems = APILoggingManager.getLoggingState();

		// Get the OC logging state - only return the OC loggers that are "enable-able"
		for (Map.Entry<String, OCLogger> entry : loggers.entrySet())
		{
			String key = entry.getKey();

			// Only level groups are reported. fromLoggerName must resolve every registered key.
			if (OCLogGroups.fromLoggerName(key).getIsLogLevel())
			{
				JSONObject klass = new JSONObject();
				OCLogger logger = entry.getValue();
				klass.put("name", key);
				klass.put("logging", logger.isLogging());
				klass.put("desc", OCLogGroups.fromLoggerName(key).getDescription());
				items.add(klass);
			}
		}

		// Add the API items to result
		for (HashMap<String, Object> map : apiItems)
		{
			JSONObject klass = new JSONObject();
			klass.put("name", map.get("name"));
			klass.put("logging", map.get("logging"));
			klass.put("desc", map.get("desc"));
			items.add(klass);
		}

		result.put("items", items);

		return items;
	}

	/**
	 * Update the logging state of the specified classes. If action is "ENABLE" then
	 * logging will be enabled, otherwise logging will be disabled.
	 */

	public static String updateLogging(String action, String classes[])
	{
		// Any action other than "ENABLE", compared ignoring case, disables logging. A null action
		// throws.
		boolean logging = action.equalsIgnoreCase("ENABLE");

		logText("", "upateLogging - action: " + action + "(" + logging + ")");
		logText("", "upateLogging - classes: " + Arrays.toString(classes));

		for (String klass : classes)
		{
			// Names that are not OC groups are skipped here but are still passed to the API
			// manager below.
			OCLogger logger = loggers.get(klass);

			if (logger != null)
			{
				logger.setLogging(logging);

				// Are we updating a log group that has any "Logging levels" of performance
				// data objects as members?
				if (OCLogGroups.fromLoggerName(klass).getIsLogLevel())
				{
					// Switching a level group on or off also overrides the individual setting of
					// every group that lists it as one of its levels.
					updateLoggingLevelMembers(logging, klass);
				}
			}

		}

		// Send update logging to API for log groups it knows about
		APILoggingManager.updateLogging(logging, classes);

		return "worked";
	}

	/**
	 * Update the logging state of every OC log group that belongs to the
	 * given logging level
	 */
	private static void updateLoggingLevelMembers(boolean logging, String loggerLevelName)
	{

		// Loop through the OC logging enum. If the enum contains the 'level' as part of
		// its group, then set its 'logging' to the 'logging' passed in.
		for (OCLogGroups lc : OCLogGroups.values())
		{
			List<String> logLevelsList = lc.getLogLevelsList();

			if (logLevelsList.contains(loggerLevelName))
			{
				// Find the OC logger for the log group and set its logging state
				OCLogger logger = loggers.get(lc.getLoggerName());

				if (logger != null)
				{
					logger.setLogging(logging);
				}
			}
		}
	}

	/**
	 * Order matters. The console logger comes first so messages from load are visible. load runs
	 * before the FileHandler is built so configured file limits apply. startLoggers runs after the
	 * FileHandler exists because each group logger attaches to it.
	 */
	private static void initialize()
	{

		Formatter f = new Formatter();
		f.setDateFormat();
		f.setTimeFormat();

		// Setup a logger for internal keep track of initialization
		ConsoleFormatter cf = new ConsoleFormatter();
		cf.setDateFormat();
		cf.setTimeFormat();

		ConsoleHandler ch = new ConsoleHandler();
		ch.setFormatter(cf);
		ch.setAddLineSeparator(false);
		consLogger.addLogEventListener(ch);
		consLogger.setLogging(true);
		logText("initialize", "Preparing to start OC loggers");

		load();

		fileHandler = new FileHandler();
		fileHandler.setFileName(logFile);
		logText("", "Log File: " + fileHandler.getWorkingName());

		fileHandler.setFormatter(f);
		fileHandler.setEncoding("UTF8");
		fileHandler.setAppending(true);

		fileHandler.setMaxFiles(maxFiles);
		fileHandler.setMaxFileSize(maxFileSize);
		ffdcLogger.addLogEventListener(fileHandler);
		ffdcLogger.setLogging(true);

		startLoggers();

		// Logging for java api objects
		APILoggingManager.initialize(fileHandler, props);

	}

	private static void startLoggers()
	{
		boolean ok = true;

		// Create a list of the enabled logging levels
		propsEnabledLogLevels = new ArrayList<String>();

		// props is null when the config file was missing or rebuilt, so every group starts with
		// logging off.
		if (props != null)
		{
			for (String name : OCLogGroups.getDefinedLoggingLevelNames())
			{
				// ON, ignoring case, gives true. A missing, OFF or unrecognised value gives false.
				Boolean value = getBooleanProperty(name);

				if (value != null)
				{
					if (value)
					{
						propsEnabledLogLevels.add(name);
					}
				}
			}
		}
		// Start up the OC loggers
		for (OCLogGroups type : OCLogGroups.values())
		{
			if (ok == false)
			{
				break;
			}
			ok = startLogger(type);
		}

		if (ok)
		{
			logText("startLoggers", "OC loggers started.");
		}
		else
		{
			// A single failed start empties the map, so getLogger then returns null for every
			// group.
			loggers.clear();
		}
	}

	/**
	 * Start up the specific OC logger
	 */
	private static boolean startLogger(OCLogGroups lc)
	{
		boolean worked = false;
		String loggerName = lc.getLoggerName();
		PDLogger pdLogger = new PDLogger();
		boolean logging = false;

		if (pdLogger != null)
		{

			// If there were any logging levels enabled in the properties
			// file then check if they contain the logging level that the current
			// logger (loggerName) belongs to. If so, turn the current logger's
			// logging 'on', otherwise continue.
			if (props != null)
			{
				// Is the current logging class a member of any of the enabled logging levels?
				List<String> logLevelsList = lc.getLogLevelsList();

				// A group is on if any of its levels is enabled in the file. Otherwise its own
				// entry decides.
				for (String enabledLogLevel : propsEnabledLogLevels)
				{
					if (logLevelsList.contains(enabledLogLevel))
					{
						logging = true;
						break;
					}
				}

				// The current logger does not belong to any enabled logging levels.
				// Was it itself enabled in the property file though?
				if (!logging)
				{
					Boolean value = getBooleanProperty(lc.getLoggerName());

					if (value != null)
					{
						logging = value.booleanValue();
					}
				}
			}

			// Every group logger writes to the one shared file. DEBUG_MAX is set as the level so
			// nothing at debug level is filtered once logging is on.
			pdLogger.addLogEventListener(fileHandler);
			pdLogger.setLevel(Level.DEBUG_MAX);
			pdLogger.setLogging(logging);

			loggers.put(loggerName, new OCLogger(ffdcLogger, pdLogger));
			worked = true;
		}

		return worked;
	}

	/**
	 * Returns true only when an existing file was read and either kept or rebuilt. A missing file
	 * gets a default written, but props stays null.
	 */
	private static boolean load()
	{
		boolean worked = false;
		File file = new File(logConfig);

		if (file.exists())
		{
			props = new Properties();

			try
			{
				InputStream in = new FileInputStream(file);
				props.load(in);
				in.close();
				// File limits are read before the format check, so limits from an outdated file
				// are carried into the rebuilt one.
				getFileProperties();

				// If no property is loaded with the base log name
				// then the config file is from an older version. Delete the config file and create a new one
				if (props.getProperty(OCLogGroups.OC_LEVEL_ALL.getLoggerName()) == null)
				{
					try
					{
						// Older config files used a smaller file size; reset it to the default
						if (maxFileSize == 8192)
						{
							maxFileSize = MAX_FILE_SIZE;
						}
						props = null;
						file.delete();
						file = new File(logConfig);
						createFile(file);
						worked = true;
					}
					catch (Exception e)
					{
						consLogger.exception(Level.ERROR, "LoggingManager", "Error in delete & create config file ", e);
					}
				}
				else
				{
					worked = true;
				}
			}
			catch (Exception e)
			{
				consLogger.exception(Level.ERROR, "LoggingManager", "load", e);
			}
		}
		else
		{
			// File was not found so create the properties file.
			logText("load", "File NOT found: " + file.getAbsolutePath());
			logText("load", "Creating default file: " + file.getAbsolutePath());
			createFile(file);
		}

		return worked;
	}

	/**
	 * Get the properties that specify the log file characteristics
	 */
	private static void getFileProperties()
	{

		int iValue = getIntProperty(PROP_MAX_FILES);

		// -1 means missing or unparsable, so the default is kept. Any other value, including 0 or
		// a negative number, is used as written.
		if (iValue != -1)
		{
			maxFiles = iValue;
		}

		iValue = getIntProperty(PROP_MAX_FILESIZE);

		if (iValue != -1)
		{
			maxFileSize = iValue;
		}
	}

	/**
	 * Returns the boolean value of a property
	 */
	private static boolean getBooleanProperty(String key)
	{
		// Values are compared ignoring case. Anything other than ON or OFF is logged and treated
		// as false.
		String value = props.getProperty(key);
		boolean result = false;

		if (value == null)
		{
			logText("getProperties", "No property: " + key);
		}
		else if (value.equalsIgnoreCase("ON"))
		{
			result = true;
		}
		else if (value.equalsIgnoreCase("OFF"))
		{
			result = false;
		}
		else
		{
			logText("getProperties", "Invalid value for property: " + key);
		}

		return result;
	}

	/**
	 * Returns the int value of a property or -1 if value not found, not an int or invalid
	 */
	private static int getIntProperty(String key)
	{
		String value = props.getProperty(key);
		int result = -1;
		if (value == null)
		{
			logText("getProperties", "No property: " + key);
		}
		else
		{
			try
			{
				result = new Integer(value).intValue();
			}
			catch (NumberFormatException e)
			{
				logText("getProperties", "Invalid value for property: " + key);
			}
		}

		return result;
	}

	private static void logText(String method, String text)
	{
		if (consLogger != null)
		{
			consLogger.text(Level.INFO, "LoggingManager", method, text);
		}
	}

	private static void createFile(File file)
	{
		PrintWriter out = null;

		try
		{
			FileWriter writer = new FileWriter(file);
			BufferedWriter buffer = new BufferedWriter(writer);
			out = new PrintWriter(buffer);

			// Write the OC loggers to the properties file
			for (OCLogGroups type : OCLogGroups.values())
			{
				// Every OC and API group is written as OFF. The file limits written are the
				// current values, not necessarily the defaults.
				out.println("# " + type.getDescription() + " In this case logging is disabled.");
				out.println(type.getLoggerName() + "=OFF");
				out.println();
			}

			// Write the API logging filter to the properties file
			for (APILogGroups type : APILogGroups.values())
			{
				out.println("# " + type.getDescription() + " In this case logging is disabled.");
				out.println(type.getLoggerName() + "=OFF");
				out.println();
			}

			// Create the file properties for the log file

			out.println();
			out.println("# " + PROP_MAX_FILES_DESC);
			out.println(PROP_MAX_FILES + "=" + maxFiles);

			out.println();
			out.println("# " + PROP_MAX_FILESIZE_DESC);
			out.println(PROP_MAX_FILESIZE + "=" + maxFileSize);

			out.flush();

		}
		catch (IOException e)
		{
			// A write failure only prints the stack trace, so no config exists and the next start
			// tries to create it again.
			e.printStackTrace();
		}

		finally
		{
			if (out != null)
			{
				out.close();
			}
		}
	}
}

package com.ibm.tsm.logging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Enum for TSM Operations Center Logging Groups.
 */
public enum OCLogGroups
{
    /**
     * Use to enable normal logging for the Operations Center.
     */
    OC_LEVEL_NORMAL("OC.LEVEL_NORMAL", "Use to enable normal logging for the Operations Center.", true, new String[]{"OC.LEVEL_ALL"}),

    /**
     * Use to enable all logging details for the Operations Center.
     */
    OC_LEVEL_ALL("OC.LEVEL_ALL", "Use to enable all logging details for the Operations Center.", true, new String[]{"OC.LEVEL_ALL"}),

    /**
     * The state of RPC logging
     */
    OC_RPC("OC.RPC", "The state of RPC logging for the Operations Center.", false, new String[]{"OC.LEVEL_NORMAL","OC.LEVEL_ALL"}),

    /**
     * The state of Tasks logging
     */
    OC_TASKS("OC.TASKS", "The state of Tasks logging for the Operations Center.", false, new String[]{"OC.LEVEL_NORMAL","OC.LEVEL_ALL"}),

    /**
     * The state of TSM Command logging
     */
    OC_COMMAND("OC.COMMAND", "The state of TSM Command logging for the Operations Center.", false, new String[]{"OC.LEVEL_NORMAL","OC.LEVEL_ALL"}),

    /**
     * The state of Command Facade logging
     */
    OC_FACADE("OC.FACADE", "The state of Command Facade logging for the Operations Center.", false, new String[]{"OC.LEVEL_NORMAL","OC.LEVEL_ALL"}),

    /**
     * The state of Control logging
     */
    OC_CONTROL("OC.CONTROL", "The state of Control logging for the Operations Center.", false, new String[]{"OC.LEVEL_NORMAL","OC.LEVEL_ALL"}),

    /**
     * The state of Servlet logging
     */
    OC_SERVLET("OC.SERVLET", "The state of Servlet logging for the Operations Center.", false, new String[]{"OC.LEVEL_NORMAL","OC.LEVEL_ALL"}),

    /**
     * The state of Scheduler logging
     */
    OC_SCHEDULER("OC.SCHEDULER", "The state of Scheduler logging for the Operations Center.", false, new String[]{"OC.LEVEL_EXTRA","OC.LEVEL_ALL"}),

    /**
     * The state of TSM Server Connection logging
     */
    OC_CONNECT("OC.CONNECT", "The state of TSM Server Connection logging for the Operations Center.", false, new String[]{"OC.LEVEL_NORMAL","OC.LEVEL_ALL"}),

    /**
     * The state of Events logging
     */
    OC_EVENTS("OC.EVENTS", "The state of Events logging for the Operations Center.", false, new String[]{"OC.LEVEL_EXTRA","OC.LEVEL_ALL"}),

    /**
     * The state of Utilities logging
     */
    OC_UTILS("OC.UTILS", "The state of Utilities logging for the Operations Center.", false, new String[]{"OC.LEVEL_EXTRA","OC.LEVEL_ALL"}),

    /**
     * The state of Entry/Exit logging
     */
    OC_ENTRY_EXIT("OC.ENTRY_EXIT", "The state of Entry/Exit logging for the Operations Center.", false, new String[]{"OC.LEVEL_ALL"}),

    /**
     * The state of Client Usage logging
     */
    OC_CLIENT_USAGE("OC.CLIENT_USAGE", "The state of Client Usage logging for the Operations Center.", false, new String[]{"OC.LEVEL_EXTRA","OC.LEVEL_ALL"}),

    /**
     * The state of EVO logging
     */
    OC_EVO("OC.EVO", "The state of EVO logging for the Operations Center.", false, new String[]{"OC.LEVEL_ALL"}),

    /**
     * The state of the OSLC Services
     */
    OC_OSLC("OC.OSLC", "The state of the OSLC Services for the Operations Center", false, new String[]{"OC.LEVEL_EXTRA","OC.LEVEL_ALL"}),

    /**
     * The state of email report logging
     */
    OC_EMAIL_REPORT("OC.EMAIL_REPORT", "The state of email report logging for the Operations Center.", false, new String[]{"OC.LEVEL_NORMAL","OC.LEVEL_ALL"}),

    /**
     * The state of the scratchpad
     */
    OC_SCRATCHPAD("OC.SCRATCHPAD", "The state of the scratchpad for the Operations Center", false, new String[]{"OC.LEVEL_EXTRA","OC.LEVEL_ALL"}),

    /**
     * State of table logging
     */
    OC_TABLES("OC.TABLES", "The state of table logging for the Operations Center.", false, new String[]{"OC.LEVEL_EXTRA","OC.LEVEL_ALL"});

    private final String loggerName;
    private final String description;
    /**
     * This is true only for OC_LEVEL_NORMAL and OC_LEVEL_ALL, the groups that act as levels rather
     * than logging areas.
     */
    private final boolean isLogLevel;
    /**
     * These are the names of the log levels that include this group. They are plain strings not
     * checked against the constants, so fromLoggerName returns null for any name with no matching
     * constant.
     */
    private final String[] logLevels;

    OCLogGroups(String loggerName, String description, boolean isLogLevel, String[] logLevels)
    {
        this.loggerName = loggerName;
        this.description = description;
        this.isLogLevel = isLogLevel;
        this.logLevels = logLevels;
    }

    /**
     * @return The logger name of the Logging Group
     */
    public String getLoggerName()
    {
        return loggerName;
    }

    /**
     * @return The description of the Logging Group
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @return Whether the Logging Group is a log level (as opposed to an area of logging)
     */
    public boolean getIsLogLevel()
    {
        return isLogLevel;
    }

    /**
     * @return The log levels this Logging Group is included in
     */
    public String[] getLogLevels()
    {
        // This returns the array held by the constant itself, so any change a caller makes is seen
        // by every later user.
        return logLevels;
    }


    /**
     * @return String representation of the Logging Group
     */
    @Override
    public String toString()
    {
        // The output includes the ordinal, so reordering constants changes it. For example, OC_RPC
        // gives "2: OC_RPC: OC.RPC".
        return ordinal() + ": " + super.toString() + ": " + loggerName;
    }


    

    

	public static int size() {
		// values() builds a new array on every call.
		return values().length;
	}
	
	/**
	 * Convenience method to get a specific enum constant from a String label that
	 * matches the {@link #getLoggerName()} values
	 * 
	 * @param loggerName
	 *            The loggerName to match
	 * @return null if nothing matched
	 */
	public static OCLogGroups fromLoggerName(String loggerName) {
		for (OCLogGroups lvl : values()) {
			// loggerName must not be null. Matching is exact and case-sensitive, and compares
			// against loggerName, not the constant name.
			if (loggerName.equals(lvl.loggerName)) {
				return lvl;
			}
		}
		return null;
	}
	
	/**
	 * @return The logger names of the Logging Groups that are log levels
	 */
	public static ArrayList<String> getDefinedLoggingLevelNames(){
		// Names come in declaration order, and a new list is built on each call.
		ArrayList<String> listNames = new ArrayList<>();
		for (OCLogGroups value : values()) {
			if (value.getIsLogLevel()) {
				listNames.add(value.getLoggerName());
			}
		}
		return listNames;
	}

	/**
	 * @return The log levels this Logging Group is included in, as a list
	 */
	public List<String> getLogLevelsList() {
		// The list is a fixed-size view over the same array. set writes through to it, while add
		// and remove throw UnsupportedOperationException.
		return Arrays.asList(logLevels);
	}
}

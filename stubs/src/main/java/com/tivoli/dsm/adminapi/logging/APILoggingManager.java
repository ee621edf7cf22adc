/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library.
 */
package com.tivoli.dsm.adminapi.logging;

import com.ibm.tsm.log.FileHandler;
import com.ibm.tsm.log.Level;
import com.ibm.tsm.log.PDLogger;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * One logger per {@link APILogGroups} group. After initialize they write to the console's log
 * file; until then nothing is written.
 */
public final class APILoggingManager
{
    private static final Map<APILogGroups, PDLogger> loggers = new EnumMap<APILogGroups, PDLogger>(APILogGroups.class);

    static
    {
        for (APILogGroups group : APILogGroups.values())
        {
            loggers.put(group, new PDLogger());
        }
    }

    private APILoggingManager()
    {
    }

    /**
     * Attaches the group loggers to the file handler. A group logs when the properties hold
     * ON (ignoring case) under its name.
     */
    public static synchronized void initialize(FileHandler fileHandler, Properties props)
    {
        for (APILogGroups group : APILogGroups.values())
        {
            PDLogger logger = loggers.get(group);
            logger.addLogEventListener(fileHandler);
            logger.setLevel(Level.DEBUG_MAX);
            logger.setLogging(props != null && "ON".equalsIgnoreCase(props.getProperty(group.getLoggerName())));
        }
    }

    /** Returns one map per group, with the keys "name", "logging" and "desc". */
    public static synchronized ArrayList<HashMap<String, Object>> getLoggingState()
    {
        ArrayList<HashMap<String, Object>> state = new ArrayList<HashMap<String, Object>>();
        for (APILogGroups group : APILogGroups.values())
        {
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("name", group.getLoggerName());
            item.put("logging", loggers.get(group).isLogging());
            item.put("desc", group.getDescription());
            state.add(item);
        }
        return state;
    }

    /** Switches logging of the named groups; names of other groups are ignored. */
    public static synchronized void updateLogging(boolean logging, String[] names)
    {
        for (String name : names)
        {
            for (APILogGroups group : APILogGroups.values())
            {
                if (group.getLoggerName().equals(name))
                {
                    loggers.get(group).setLogging(logging);
                }
            }
        }
    }

    /** Writes the text to the group's logger when it logs. */
    public static void log(APILogGroups group, String method, String text)
    {
        PDLogger logger = loggers.get(group);
        if (logger.isLogging())
        {
            logger.text(Level.DEBUG_MAX, "DsmAdminAPI", method, text);
        }
    }
}

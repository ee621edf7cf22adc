/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library.
 */
package com.tivoli.dsm.adminapi.logging;

/**
 * The log groups of the admin API, switched on and off with the console's own groups.
 */
public enum APILogGroups
{
    /** Sign-on, sign-off, certificates and the events receiver. */
    API_SESSION("API.SESSION", "The state of session logging for the admin API."),

    /** The commands run and their return codes. */
    API_COMMAND("API.COMMAND", "The state of command logging for the admin API.");

    private final String loggerName;
    private final String description;

    APILogGroups(String loggerName, String description)
    {
        this.loggerName = loggerName;
        this.description = description;
    }

    public String getLoggerName()
    {
        return loggerName;
    }

    public String getDescription()
    {
        return description;
    }
}

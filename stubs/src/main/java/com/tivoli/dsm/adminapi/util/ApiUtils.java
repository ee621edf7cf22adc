/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library.
 */
package com.tivoli.dsm.adminapi.util;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for writing commands to a log.
 */
public final class ApiUtils
{
    private static final String MASK = "********";

    /** A keyword parameter whose name ends in PASSWORD, e.g. SERVERPASSWORD=secret. */
    private static final Pattern KEYWORD_PASSWORD = Pattern.compile(
            "(\\b\\w*PASSWORD\\s*=\\s*)(\"[^\"]*\"|'[^']*'|\\S+)", Pattern.CASE_INSENSITIVE);

    /**
     * A verb, an object, a name and a positional value, after an optional routing prefix, e.g.
     * REGISTER NODE name secret; the value is a password when the verb is REGISTER or UPDATE and
     * the object NODE or ADMIN.
     */
    private static final Pattern POSITIONAL_PASSWORD = Pattern.compile(
            "^\\s*(?:[^\\s:]+:\\s*)?(\\S+)\\s+(\\S+)\\s+\\S+\\s+(\"[^\"]*\"|'[^']*'|[^\\s\"'=]+)(?=\\s|$)",
            Pattern.DOTALL);

    private ApiUtils()
    {
    }

    /** Returns the command with the values of its password parameters replaced by stars. */
    public static String maskCmdPassword(String cmd)
    {
        if (cmd == null)
        {
            return null;
        }
        String masked = cmd;
        Matcher m = POSITIONAL_PASSWORD.matcher(masked);
        if (m.find() && isPasswordCommand(m.group(1), m.group(2)))
        {
            masked = masked.substring(0, m.start(3)) + MASK + masked.substring(m.end(3));
        }
        return KEYWORD_PASSWORD.matcher(masked).replaceAll("$1" + Matcher.quoteReplacement(MASK));
    }

    /** Returns copies of the commands with the values of their password parameters replaced by stars. */
    public static String[] maskCmdPassword(String[] cmds)
    {
        if (cmds == null)
        {
            return null;
        }
        String[] masked = new String[cmds.length];
        for (int i = 0; i < cmds.length; i++)
        {
            masked[i] = maskCmdPassword(cmds[i]);
        }
        return masked;
    }

    /**
     * Returns only the command and subcommand (the first two words, after a routing prefix),
     * leaving out the parameters.
     */
    public static String toCommandSubCommand(String cmd)
    {
        if (cmd == null)
        {
            return null;
        }
        String[] words = cmd.trim().split("\\s+");
        int keep = words[0].endsWith(":") ? 3 : 2;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.length && i < keep; i++)
        {
            if (i > 0)
            {
                sb.append(' ');
            }
            sb.append(words[i]);
        }
        return sb.toString();
    }

    /** Returns the command and subcommand of each command. */
    public static String[] toCommandSubCommand(String[] cmds)
    {
        if (cmds == null)
        {
            return null;
        }
        String[] result = new String[cmds.length];
        for (int i = 0; i < cmds.length; i++)
        {
            result[i] = toCommandSubCommand(cmds[i]);
        }
        return result;
    }

    private static boolean isPasswordCommand(String verb, String object)
    {
        String v = verb.toUpperCase(Locale.ROOT);
        String o = object.toUpperCase(Locale.ROOT);
        boolean verbMatches = v.length() >= 3 && ("REGISTER".startsWith(v) || "UPDATE".startsWith(v));
        boolean objectMatches = "NODE".startsWith(o) || (o.length() >= 2 && "ADMIN".startsWith(o));
        return verbMatches && objectMatches;
    }
}

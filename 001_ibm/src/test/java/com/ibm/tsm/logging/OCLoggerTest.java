/*
 * Writes a config that enables only OC.LEVEL_NORMAL into a JUnit temporary directory. It then
 * points OCLoggingManager's static logConfig and logFile fields there by reflection and logs
 * through two groups, and once at a level below the logger's own. The log file is read back and
 * must hold the RPC line in the expected format and none of the other messages.
 */
package com.ibm.tsm.logging;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.tsm.log.Level;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * OCLoggingManager reads its config and writes its log relative to the working directory, so the
 * test points both into a temporary directory before the manager starts up. It must be the first
 * code in its JVM to ask OCLoggingManager for a logger.
 */
public class OCLoggerTest
{
    @TempDir
    Path dir;

    @Test
    public void enabledGroupReachesLogFileFormattedAndLowerLevelsDoNot() throws Exception
    {
        Path config = dir.resolve("OpsCntrLog.config");
        // All groups are switched off, then the normal level is switched back on.
        Files.write(config, Arrays.asList("OC.LEVEL_ALL=OFF", "OC.LEVEL_NORMAL=ON"));
        // Set before the first getLogger, so the manager starts with these paths.
        setManagerField("logConfig", config.toString());
        setManagerField("logFile", dir.resolve("logs").resolve("tsm_opscntr.log").toString());

        // OC.RPC belongs to OC.LEVEL_NORMAL, OC.SCHEDULER only to the lower OC.LEVEL_EXTRA and OC.LEVEL_ALL.
        OCLogger rpc = OCLogger.getLogger(OCLogGroups.OC_RPC);
        rpc.text("OCLoggerTest", "run", "sent %s to %s", "Q STATUS", "SERVER1");
        OCLogger.getLogger(OCLogGroups.OC_SCHEDULER).debug("scheduler message");
        // Below the level set on the group's own logger.
        rpc.getLogger().setLevel(Level.INFO);
        rpc.debug("debug below INFO");
        // Restored so that later messages at DEBUG_MAX are not dropped.
        rpc.getLogger().setLevel(Level.DEBUG_MAX);

        String log = new String(Files.readAllBytes(Paths.get(OCLoggingManager.getLogFileName())), StandardCharsets.UTF_8);
        // Expects a timestamp to the millisecond, the level name, the thread in brackets,
        // class.method, and then the text with both %s filled in.
        String line = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3} DEBUG_MAX \\["
                + Pattern.quote(Thread.currentThread().getName()) + "\\] OCLoggerTest\\.run sent Q STATUS to SERVER1";
        // MULTILINE lets ^ and $ match at every line; the whole log is the failure message.
        assertTrue(Pattern.compile("^" + line + "$", Pattern.MULTILINE).matcher(log).find(), log);
        assertFalse(log.contains("scheduler message"), log);
        assertFalse(log.contains("debug below INFO"), log);
    }

    private static void setManagerField(String name, String value) throws Exception
    {
        Field field = OCLoggingManager.class.getDeclaredField(name);
        field.setAccessible(true);
        // A null target works because the fields are static.
        field.set(null, value);
    }
}

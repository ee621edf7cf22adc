/*
 * Builds and runs the server commands that put tape drives of one library online or offline. The
 * constructor first checks its inputs: the library and drive names must have no whitespace, and
 * the action must be YES or NO in any case. For offline it queues one UPDATE DRIVE per drive. For
 * online it queries the server while being constructed, queues UPDATE PATH for each path to a
 * drive that is not online, and then queues UPDATE DRIVE for each drive not already online, so all
 * path commands run before any drive command.
 */
package com.ibm.tsm.gui.tasks.tapes;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.gui.rpc.handlers.HeartbeatRPC;
import com.ibm.tsm.gui.tasks.servers.UpdateCmdsTask;

import java.util.ArrayList;

public class TapeDriveOnline extends UpdateCmdsTask {
    private static final long serialVersionUID = 4L;

    // UPDATE DRIVE library_name drive_name ONLINE=YES/NO
    private static final String UPDATE_DRIVE = "UPDATE DRIVE %s %s ONLINE=%s";
    // UPDATE PATH <source_name> <destination_name> SRCType=<source_type> LIBRary=<library_name> DESTType=DRive ONLine=YES
    private static final String UPDATE_PATH = "UPDATE PATH %s %s SRCTYPE=%s LIBRARY=%s DESTTYPE=DRIVE ONLINE=YES"; 
    // SELECT SOURCE_NAME,SOURCE_TYPE FROM PATHS WHERE LIBRARY_NAME='library_name' AND DESTINATION_NAME='drive_name' AND ONLINE <> 'YES'
    private static final String SELECT_PATHS = "SELECT SOURCE_NAME, SOURCE_TYPE FROM PATHS WHERE LIBRARY_NAME='%s' AND DESTINATION_NAME='%s' AND ONLINE <> 'YES'"; 
    // SELECT ONLINE FROM DRIVES WHERE LIBRARY_NAME='library_name' AND DRIVE_NAME='drive_name'
    private static final String SELECT_DRIVE = "SELECT ONLINE FROM DRIVES WHERE LIBRARY_NAME='%s' AND DRIVE_NAME='%s'"; 

    private static final String ONLINE = "YES";
    private static final String OFFLINE = "NO";
    private final String libraryName;
    
    public TapeDriveOnline(String serverName, String libraryName,
            String[] driveNames, String onlineAction) throws TsmCmdException {
        logger.debug("server: " + serverName + ", library: " + libraryName + ", drive: " + driveNames + ", onlineAction: " + onlineAction);
        this.serverName = serverName;
        this.libraryName = libraryName;
        this.cmds = new String[0];
        // These calls only check their argument and throw IllegalArgumentException, before any
        // command is built or query is sent; their return values are discarded.
        commandArg(libraryName);
        for (String driveName : driveNames) {
            commandArg(driveName);
        }
        onlineValue(onlineAction);
        ArrayList<String> updateCommands = new ArrayList<>();
        // onlineValue has already limited the action to YES or NO, so the else branch handles YES
        // in any case.
        if (onlineAction.equalsIgnoreCase(OFFLINE)) {
            setName("tasks", "updTapeDriveOfflineTitle");
            for(int i = 0; i < driveNames.length; i++) {
                updateCommands.add(String.format(UPDATE_DRIVE, libraryName, driveNames[i], onlineAction));
            }
        } else {
            setName("tasks", "updTapeDriveOnlineTitle");
            for(int i = 0; i < driveNames.length; i++) {
                JSONArray sources = getPathsSources(libraryName, driveNames[i]);
                // A null result means the path query failed without content, and it is treated the
                // same as a drive with no offline paths.
                if (sources != null) {
                    for (Object obj : sources) {
                        JSONObject path = (JSONObject)obj;
                        String sourceName = (String)path.get("SOURCE_NAME");
                        String sourceType = (String)path.get("SOURCE_TYPE");
                        updateCommands.add(String.format(UPDATE_PATH, sourceName, driveNames[i], sourceType, libraryName));
                    }
                }
            }
            for(int i = 0; i < driveNames.length; i++) {
                // The comparison with "YES" is case-sensitive, and any other status queues an
                // update. A null status throws here.
                if (!getDriveStatus(libraryName, driveNames[i]).equals(ONLINE)) {
                    updateCommands.add(String.format(UPDATE_DRIVE, libraryName, driveNames[i], onlineAction));
                }     
            }
        }
        this.cmds = updateCommands.toArray(new String[0]);
        // There is one more step than there are commands; for example, two path commands plus one
        // drive command give cmds.length 3 and maxSteps 4.
        maxSteps = cmds.length + 1;
    }

    @Override
    public void onTaskFinished() {
        // The drives table is refreshed only if at least one command succeeded. If the returned
        // count is below 2, the refresh is sent one more time.
        if (numSuccess > 0) {
            int sent = HeartbeatRPC.drivesTableRefresh(this.serverName, this.libraryName, true);
            if (sent < 2) {
                HeartbeatRPC.drivesTableRefresh(this.serverName, this.libraryName, true);
            }        
        }
        super.onTaskFinished();
    }
    
    private JSONArray getPathsSources(String libraryName, String driveName) {
        String selectPaths = String.format(SELECT_PATHS, quoteLiteral(libraryName), quoteLiteral(driveName));
        JSONArray pathSources = null;
        TSMCommandResults tsmResults = facade.executeCommand(this.serverName, selectPaths); 
        // A failed result with content goes to throwIfNotOK. A failed result with no content
        // leaves pathSources null.
        if (tsmResults.isOK()) { 
            pathSources = JSONUtils.getFirstItemsArray(tsmResults);
        } else {
            if (!tsmResults.isEmpty()) {
                tsmResults.throwIfNotOK();
            }
        }
        return pathSources;
    }

    private String getDriveStatus(String libraryName, String driveName) {
        String selectDrive = String.format(SELECT_DRIVE, quoteLiteral(libraryName), quoteLiteral(driveName));
        TSMCommandResults tsmResults = facade.executeCommand(this.serverName, selectDrive)
                .throwIfNotOK();
        // ONLINE is read from the first returned row only.
        JSONObject obj = JSONUtils.getFirstObjectFromItemsArray(tsmResults);
        String status = (String)obj.get("ONLINE");
        return status;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String quoteLiteral(String value) {
        // Null is returned unchanged; for example, LIB'A becomes LIB''A.
        return value == null ? null : value.replace("'", "''");
    }

    // A command argument is a single blank-free token
    private static String commandArg(String value) {
        // Null and the empty string pass this check; any space, tab or newline anywhere rejects
        // the value.
        if (value != null && value.chars().anyMatch(Character::isWhitespace)) {
            throw new IllegalArgumentException("Invalid command argument: " + value);
        }
        return value;
    }

    private static String onlineValue(String value) {
        // The value is returned unchanged rather than upper-cased, so "yes" appears in the
        // formatted commands as "yes".
        if (!ONLINE.equalsIgnoreCase(value) && !OFFLINE.equalsIgnoreCase(value)) {
            throw new IllegalArgumentException("Invalid online value: " + value);
        }
        return value;
    }
}

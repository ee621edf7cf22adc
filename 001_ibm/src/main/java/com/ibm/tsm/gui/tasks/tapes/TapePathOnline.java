/*
 * Builds one UPDATE PATH command for each given path object to set its online state, and leaves
 * running those commands to UpdateCmdsTask. The drive form, which carries the library name, is
 * chosen when destinationType is exactly "DRIVE"; every other type uses the library form. Each
 * argument is validated while it is formatted, so a bad entry makes the constructor throw
 * IllegalArgumentException and no commands are kept. After the task ends, the paths and drives
 * tables are refreshed if any command succeeded.
 */
package com.ibm.tsm.gui.tasks.tapes;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.rpc.handlers.HeartbeatRPC;
import com.ibm.tsm.gui.tasks.servers.UpdateCmdsTask;

import java.util.ArrayList;
import java.util.Optional;

public class TapePathOnline extends UpdateCmdsTask{
    private static final long serialVersionUID = 4L;

    // UPD PATH source_name destination_name SRCT=SERVER DESTT=LIBR ONL=YES/NO
    // UPD PATH source_name destination_name SRCT=SERVER DESTT=DRIV ONL=YES/NO LIBR=library_name
    private static final String UPDATE_PATH_LIBRARY = "UPDate PATH %s %s SRCType=SERVer DESTType=LIBRary ONLine=%s";
    private static final String UPDATE_PATH_DRIVE = "UPDate PATH %s %s SRCType=SERVer DESTType=DRive LIBRary=%s ONLine=%s";
    
    /**
     * This class keeps its own serverName, which the overridden getServerName and setServerName
     * read and write.
     */
    private String serverName;
    private String libraryName;
    private JSONObject[] paths;
    private String onlineAction;
    
    public TapePathOnline(String serverName, String libraryName, JSONObject[] paths, String onlineAction) {
        logger.debug("serverName: " + serverName + ", paths: " + paths + ", onlineAction: " + onlineAction);
        this.serverName = serverName;
        this.libraryName = libraryName;
        this.paths = paths;
        this.onlineAction = onlineAction;
        // The step count equals the number of paths, one command each. A null paths array throws
        // here.
        this.maxSteps = this.paths.length;
        ArrayList<String> commands = new ArrayList<>();
        String destinationName;
        String destinationType;
        String device;
        String sourceName;
        String command;
        // e.g. [{"destinationName":"DRIVE1","destinationType":"DRIVE","device":"/dev/rmt0","library":"LIB1","online":"NO","sourceName":"SERVER1"}]
        for (JSONObject path : paths) {
            // A missing key becomes "", which passes commandArg, so the blank value is formatted
            // into the command.
            destinationName = Optional.ofNullable(path.get("destinationName")).orElse("").toString();
            destinationType = Optional.ofNullable(path.get("destinationType")).orElse("").toString();
            device = Optional.ofNullable(path.get("device")).orElse("").toString();
            sourceName = Optional.ofNullable(path.get("sourceName")).orElse("").toString();
            // The match is case-sensitive, so "drive" or a missing type selects the library form.
            // For example, SERVER1, DRIVE1 and LIB1 with NO give "UPDate PATH SERVER1 DRIVE1
            // SRCType=SERVer DESTType=DRive LIBRary=LIB1 ONLine=NO".
            if (destinationType.equals("DRIVE")) {
                command = String.format(UPDATE_PATH_DRIVE, commandArg(sourceName), commandArg(destinationName),
                        commandArg(libraryName), onlineValue(onlineAction));
            } else {
                // The library form ignores libraryName, so it is not validated on this branch.
                command = String.format(UPDATE_PATH_LIBRARY, commandArg(sourceName), commandArg(destinationName),
                        onlineValue(onlineAction));
            }
            commands.add(command);
        }
        // cmds is fixed here, and the setters below change the stored fields without rebuilding
        // it.
        this.cmds = commands.toArray(new String[0]);
    }
   
    @Override
    public void onTaskFinished() {
        if (numSuccess > 0) {
            // Both tables are refreshed because a path change can also change a drive's status
            // shown in the drives table.
            HeartbeatRPC.pathsTableRefresh(this.serverName, this.libraryName, true);
            HeartbeatRPC.drivesTableRefresh(this.serverName, this.libraryName, true);
        }
        super.onTaskFinished();
    }

    @Override
    public String getServerName() {
        return this.serverName;
    }

    @Override
    public void setServerName(String serverName) {
       this.serverName = serverName;
    }

    public String getLibraryName() {
        return this.libraryName;
    }

    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }

    public JSONObject[] getPaths() {
        return this.paths;
    }

    public void setPaths(JSONObject[] paths) {
        this.paths = paths;
    }

    public String getOnlineAction() {
        return this.onlineAction;
    }

    public void setOnlineAction(String onlineAction) {
        this.onlineAction = onlineAction;
    }

    // A command argument is a single blank-free token
    private static String commandArg(String value) {
        // Null and empty values pass; any whitespace character anywhere throws.
        if (value != null && value.chars().anyMatch(Character::isWhitespace)) {
            throw new IllegalArgumentException("Invalid command argument: " + value);
        }
        return value;
    }

    private static String onlineValue(String value) {
        // YES and NO are accepted in any case and returned unchanged, so the command keeps the
        // caller's casing.
        if (!"YES".equalsIgnoreCase(value) && !"NO".equalsIgnoreCase(value)) {
            throw new IllegalArgumentException("Invalid online value: " + value);
        }
        return value;
    }

  
}

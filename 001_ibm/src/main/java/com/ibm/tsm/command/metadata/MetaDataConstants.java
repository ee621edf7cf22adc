/*
 * Constants naming the classpath folder and ".json" suffix of command metadata files, version and
 * OS-type labels, and per-command file paths; each *_V7 path joins the folder, a command
 * subfolder, "/", the v7 label and the suffix.
 */
package com.ibm.tsm.command.metadata;

/**
 * Meta-data constants for commands.
 */
public interface MetaDataConstants {
    
    // Meta file dir
    public final static String MATE_FILE_DIR = "jsonCommands/";
    public final static String SUFFIX = ".json";

    // ===============version===================
    public static final String V7_0_0_0 = "v7.0.0.0";
    public static final String V_OTHERS = "others";

    // ================= os type ===================
    public static final String WINDOWS = "windows";

    public static final String NON_WINDOWS = "non_windows";
    public static final String MAC = "mac";
    public static final String LINUX = "linux";
    public static final String SOLARIS = "solaris";
    public static final String AIX = "aix";
    public static final String HP = "hp";

    // ==================Command meta dir============
    public static final String REG_NODE_SUBDIR = "regNode";
    /**
     * For example this yields "jsonCommands/regNode/v7.0.0.0.json"; changing MATE_FILE_DIR, SUFFIX
     * or V7_0_0_0 moves every such path at once.
     */
    public static final String REG_NODE_V7 = MATE_FILE_DIR+REG_NODE_SUBDIR+"/"+V7_0_0_0+SUFFIX;
    
    /**
     * Subfolder names match the command name used to find a metadata file inside that folder.
     */
    public static final String BACKUP_DB_SUBDIR = "backupDB";
    public static final String BACKUP_DB_V7 = MATE_FILE_DIR+BACKUP_DB_SUBDIR+"/"+V7_0_0_0+SUFFIX;
    
    public static final String REMOVE_NODE_SUBDIR = "removeNode";
    public static final String REMOVE_NODE_V7 = MATE_FILE_DIR+REMOVE_NODE_SUBDIR+"/"+V7_0_0_0+SUFFIX;
    
    public static final String UPDATE_NODE_SUBDIR = "updateNode";
    public static final String UPDATE_NODE_V7 = MATE_FILE_DIR+UPDATE_NODE_SUBDIR+"/"+V7_0_0_0+SUFFIX;
    
    public static final String LOCK_ADMIN_SUBDIR = "lockAdmin";
    public static final String LOCK_ADMIN_V7 = MATE_FILE_DIR+LOCK_ADMIN_SUBDIR+"/"+V7_0_0_0+SUFFIX;

}

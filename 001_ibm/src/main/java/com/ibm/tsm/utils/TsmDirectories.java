/*
 * Resolves directories the GUI uses at run time and restricts permissions on configuration files.
 * getMockDataDir prefers the mockdata.dir property, then falls back to getProjectDir, which builds
 * on getWorkspaceDir's reading of catalina.base, and finally to the working directory. All
 * updatePermissions overloads funnel into the Path version, which strips broad Windows groups from
 * the ACL where the file system supports ACLs, and otherwise limits read and write to the owner.
 */
package com.ibm.tsm.utils;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclFileAttributeView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Set;

public class TsmDirectories {
	
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_UTILS);
	
    public static File TMP_DIR = new File(System.getProperty("java.io.tmpdir"));

    /**
     * Starts as the same File object as TMP_DIR; both are public and non-final, so callers can
     * repoint them.
     */
    public static File ENCRYPTION_KEY_DIR = TMP_DIR;

    /**
     * Matched against ACL principal names with exact, case-sensitive equals, so any differently
     * written name is kept.
     */
    private static final String[] INVALID_GROUPS = { "BUILTIN\\Users", "NT AUTHORITY\\Authenticated Users" };
	
	@AJTrace
    public static String getWorkspaceDir()
    {
    	String catalinaBase = System.getProperty("catalina.base");
    	logger.logInfo("catalinaBase=" + catalinaBase);

        String workspace = null;
        
        // Example: catalina.base "/ws/.metadata/.plugins/tomcat" gives "/ws/", the text before the
        // first ".metadata"; without that marker the result is null.
        if (catalinaBase != null && catalinaBase.indexOf(".metadata") >= 0)
        {
            workspace = catalinaBase.substring(0, catalinaBase.indexOf(".metadata"));
        }

        return workspace;
    }

	@AJTrace
    public static String getProjectDir()
    {
        String workspace = getWorkspaceDir();
        
        logger.logInfo("workspace=" + workspace);
        
        String project = null;

        if (workspace != null)
        {
            // No separator is added, so this relies on the workspace string ending in one, as it
            // does when cut before ".metadata".
            project = workspace + "TSM_GUI";
        }

        return project;
    }
    
	@AJTrace
    public static String getMockDataDir()
    {
    	String dir = System.getProperty("mockdata.dir");

    	logger.logInfo("dir=" + dir);

        // A property naming a directory that does not exist is ignored in favour of the fallbacks,
        // and the fallback path is returned without checking that it exists.
        if ((dir == null) || (!new File(dir).exists()))
        {
        	String dirSuffix = File.separator + "misc" + File.separator + "tsm-mockdata" + File.separator;
        	String dirPrefix = getProjectDir();
        	
        	if (dirPrefix != null)
        	{
        		dir = dirPrefix + dirSuffix;
        	}
        	else
        	{
	            dir = System.getProperty("user.dir") + dirSuffix;
        	}
        }

        return dir;
    }

	@AJTrace
	public static boolean updatePermissions(String[] configFiles)
	{
		boolean worked = true;

		// Every file is processed even after a failure; the result is false if any single file
		// failed.
		for (String fileName : configFiles)
		{
			if (!TsmDirectories.updatePermissions(fileName))
			{
				worked = false;
			}
		}

		return worked;
	}

	@AJTrace
	public static boolean updatePermissions(String fileName)
	{
		return updatePermissions(Paths.get(fileName));
	}

	@AJTrace
	public static boolean updatePermissions(File fileName)
	{
		return updatePermissions(Paths.get(fileName.toURI()));
	}
	
	@AJTrace
    public static boolean updatePermissions(Path configFile) 
    {
		logger.entry("ConnectionManager", "updatePermission");
        boolean worked = true;
        try
        {
        	logger.logInfo("Updating Permissions on: " + configFile.toAbsolutePath());
        	
        	Set<String> supportedAttr = configFile.getFileSystem().supportedFileAttributeViews();
        	if (supportedAttr.contains("acl"))
        	{
	        	logger.logInfo("Updating file using ACL");
	        	AclFileAttributeView acl = Files.getFileAttributeView(configFile, AclFileAttributeView.class);
	            List<AclEntry> originalAclEntries = acl.getAcl();
	            List<AclEntry> newAclEntries = new ArrayList<>();
	
	            // Drop entries granting access to broad Windows groups
	            for ( AclEntry entry : originalAclEntries )
	            {
	            	String val = entry.principal().getName();
	            	// Entries for every other principal, the owner included, are kept in their
	            	// original order.
	            	if (!Arrays.stream(INVALID_GROUPS).anyMatch(term -> val.equals(term)))
	            	{
	            		newAclEntries.add(entry);
	            	}
	            }
	            
	            // The ACL is rewritten only when something was removed, which avoids a needless
	            // write.
	            if (!originalAclEntries.equals(newAclEntries))
	            {
	        		logger.logInfo("Updating file with new permissions");
	            	acl.setAcl(newAclEntries);
	            }
	            else
	            {
	        		logger.logInfo("File does not need to be updated, permissions are the same");
	            }
        	}
        	else
        	{
        		logger.logInfo("Updating file using File.set*");
        		File f = configFile.toFile();
        		// Clearing each permission for everyone and then granting read and write with
        		// ownerOnly true leaves the file readable and writable only by its owner.
        		f.setExecutable(false, false);
        		f.setReadable(false, false);
        		f.setWritable(false, false);
        		f.setReadable(true, true);
        		f.setWritable(true, true);
        	}
        }
        catch (IOException | ConcurrentModificationException e) 
		{
        	// A missing file is logged but still counts as success, so absent files never make a
        	// batch fail.
        	if (e instanceof NoSuchFileException)
        	{
        		logger.logInfo("File does not exist: " + configFile);
        	}
        	else
        	{
        		worked = false;
        		logger.logException("ConnectionManager", "updatePermission", e);
        	}
		}
        logger.exit("ConnectionManager", "updatePermission");
        return worked;
    }
}

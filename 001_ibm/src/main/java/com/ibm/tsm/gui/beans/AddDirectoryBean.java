/*
 * Holds a storage pool name and its directory paths and builds the commands that remove those
 * directories from the pool; these rollback commands are the only ones it builds.
 */
package com.ibm.tsm.gui.beans;

import java.util.ArrayList;
import java.util.List;

public class AddDirectoryBean extends BaseInputParmsBean {
	
	private static final long serialVersionUID = 1L;
	private String poolName;
	private String[] directories;
	
	public AddDirectoryBean() {
	}
	
	public String getPoolName() {
		return poolName;
	}

	public void setPoolName(String copyPoolName) {
		this.poolName = copyPoolName;
	}

	public String[] getDirectories() {
		return directories;
	}

	public void setDirectories(String[] directories) {
		this.directories = directories;
	}
	
	@Override
	public String[] getCommands() {
		return null;
	}

	public String[] getRollbackCommands() {
		List<String> cmds = new ArrayList<String>();
		// One command per directory, with the path in double quotes: pool P1 and /data give DELETE
		// STGPOOLDIRECTORY P1 "/data".
		for (String dir : directories) {
			cmds.add(String.format("DELETE STGPOOLDIRECTORY %s \"%s\"", poolName, dir));
		}
		
		return cmds.toArray(new String[0]);
	}
	
	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public String getValidationResults() {
		return new String();
	}
}

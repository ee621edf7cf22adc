/*
 * Turns client-deployment repository settings into SET commands for the server. The packages
 * directory, retention count and on/off flag are set through the setters, and getCommands converts
 * them into command strings. validate always passes, so getCommands receives whatever values were
 * set. repositorySetChanged is only stored and returned here; it has no JSONSerializable
 * annotation and is not read by getCommands.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.annotations.JSONSerializable;

import java.util.ArrayList;

public class DeploymentRepositorySettingsBean extends BaseInputParmsBean {

	private static final long serialVersionUID = 1L;

	/** Location of the directory to store deployment packages in on this server host */
	@JSONSerializable
	protected String packagesDirectory;
	
	/** # of old packages to keep on the server */
	@JSONSerializable
	protected int retention;

	/** Whether or not client update packaging is being used on this server */
	@JSONSerializable
	protected boolean clientUpdatesOn;

	/** Whether or not repository settings are being changed/set  */
	protected boolean repositorySetChanged;

	/**
	 * @return the packagesDirectory
	 */
	public String getPackagesDirectory() {
		return packagesDirectory;
	}

	/**
	 * @param packagesDirectory the packagesDirectory to set
	 */
	public void setPackagesDirectory(String packagesDirectory) {
		this.packagesDirectory = packagesDirectory;
	}

	/**
	 * @return the retention
	 */
	public int getRetention() {
		return retention;
	}

	/**
	 * @param retention the retention to set
	 */
	public void setRetention(int retention) {
		this.retention = retention;
	}

	/**
	 * @return whether client update packaging is being used on this server
	 */
    public boolean isClientUpdatesOn() {
        return clientUpdatesOn;
    }

    /**
     * @param clientUpdatesOn - if client updates are being applied on this server
     */
    public void setClientUpdatesOn(boolean clientUpdatesOn) {
        this.clientUpdatesOn = clientUpdatesOn;
    }

	/**
	 * @return the repositorySetChanged
	 */
	public boolean isRepositorySetChanged() {
		return repositorySetChanged;
	}

	/**
	 * @param repositorySetChanged the repositorySetChanged to set
	 */
	public void setRepositorySetChanged(boolean repositorySetChanged) {
		this.repositorySetChanged = repositorySetChanged;
	}
	
	/**
	 * Accepts every input, including a null directory or a negative retention.
	 */
	@Override
    public boolean validate() {
        return true;
    }
    
    @Override
    public String getValidationResults() {
        return "Validation results";
    }

	
	@Override
	public String[] getCommands() {
		// The repository path and the maximum package count are sent only when client updates are
		// on, and the DEPLOYPKGMGR switch is always sent last. With the flag on, directory /pkgs
		// and retention 4, the result is SET DEPLOYREPOSITORY "/pkgs", then SET DEPLOYMAXPKGS 4,
		// then SET DEPLOYPKGMGR on. With the flag off, it is just SET DEPLOYPKGMGR off.
		ArrayList<String> cmds = new ArrayList<>();
		
		if (this.isClientUpdatesOn()) {
			cmds.add(String.format("SET DEPLOYREPOSITORY \"%s\"", packagesDirectory));
			cmds.add(String.format("SET DEPLOYMAXPKGS %s", this.retention));
		}
		cmds.add(String.format("SET DEPLOYPKGMGR %s", this.isClientUpdatesOn() ? "on" : "off"));

		return cmds.toArray(new String[0]);
	}

}

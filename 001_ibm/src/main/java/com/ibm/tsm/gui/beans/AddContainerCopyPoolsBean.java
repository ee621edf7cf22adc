/*
 * Prepares the commands that create copy container pools for a container pool (onsite, offsite or
 * both) and the commands that undo them. getCommands defines the offsite pool, then puts it in the
 * server's offsite copy pool list, then defines the onsite pool. Building that list also records
 * the list that existed before in existingOffsitePools. getRollbackCommands reads that saved list,
 * so it must run after getCommands, and it emits nothing until the caller has marked defineDone.
 * When server is set, the process counts and the existing offsite list are read through
 * StorageCmdsProcessor.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.StoragePoolParams;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddContainerCopyPoolsBean extends BaseInputParmsBean {

	private static final long serialVersionUID = -2516376601795817230L;

	private static final String OFFSITE_COMMAND = "SET DRMCOPYCONTAINERSTGPOOL %s";

	private static final String REMOVE_POOL_COMMAND = "DELETE STGPOOL %s";

	private static final String DESCRIPTION = "Copy of container pool %s";

	private String containerPoolName;

	private String copyStartTime = null;

	private String copyEndTime = null;

	private String onsitePoolName = null;

	private String onsiteDeviceClass;

	private String offsitePoolName = null;

	private String offsiteDeviceClass;

	private String server = null;

	/**
	 * Offsite pool list read from the server before the new pool is added; rollback writes it
	 * back.
	 */
	private String existingOffsitePools = null;

	/**
	 * Set by the caller after the define commands have run; while false, rollback produces no
	 * commands.
	 */
	private boolean defineDone = false;

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public boolean isDefineDone() {
		return defineDone;
	}

	public void setDefineDone(boolean defineDone) {
		this.defineDone = defineDone;
	}

	public String getContainerPoolName() {
		return containerPoolName;
	}

	public void setContainerPoolName(String containerPoolName) {
		this.containerPoolName = containerPoolName;
	}

	public String getCopyStartTime() {
		return copyStartTime;
	}

	public void setCopyStartTime(String copyStartTime) {
		this.copyStartTime = copyStartTime;
	}

	public String getCopyEndTime() {
		return copyEndTime;
	}

	public void setCopyEndTime(String copyEndTime) {
		this.copyEndTime = copyEndTime;
	}

	public String getOnsitePoolName() {
		return onsitePoolName;
	}

	public void setOnsitePoolName(String onsitePoolName) {
		this.onsitePoolName = onsitePoolName;
	}

	public String getOnsiteDeviceClass() {
		return onsiteDeviceClass;
	}

	public void setOnsiteDeviceClass(String onsiteDeviceClass) {
		this.onsiteDeviceClass = onsiteDeviceClass;
	}

	public String getOffsitePoolName() {
		return offsitePoolName;
	}

	public void setOffsitePoolName(String offsitePoolName) {
		this.offsitePoolName = offsitePoolName;
	}

	public String getOffsiteDeviceClass() {
		return offsiteDeviceClass;
	}

	public void setOffsiteDeviceClass(String offsiteDeviceClass) {
		this.offsiteDeviceClass = offsiteDeviceClass;
	}

	public int getOnsiteProtectProcess() {
		// Without a server the default process count is used; otherwise StorageCmdsProcessor
		// derives it from the server and the onsite device class.
		return server == null ? StoragePoolParams.PROTECTPROCESS_DEFAULT
				: StorageCmdsProcessor.getContainerCopyProcesses(server,
						onsiteDeviceClass);
	}

	public int getOffsiteProtectProcess() {
		// Same rule as the onsite count, but using the offsite device class.
		return server == null ? StoragePoolParams.PROTECTPROCESS_DEFAULT
				: StorageCmdsProcessor.getContainerCopyProcesses(server,
						offsiteDeviceClass);
	}

	/**
	 * Lists the onsite pool before the offsite pool and leaves out any that are null.
	 */
	public List<String> getCopyPools() {
		List<String> pools = new ArrayList<String>();
		if (onsitePoolName != null) {
			pools.add(onsitePoolName);
		}
		if (offsitePoolName != null) {
			pools.add(offsitePoolName);
		}
		return pools;
	}

	private String getOffsiteCommand() {
		List<String> poolsList = new ArrayList<String>();
		if (server != null) {
			existingOffsitePools = StorageCmdsProcessor
					.getOffsiteContainerCopyPoolsList(server);
		}
		// Example: existing list "A,B" and new pool C give "SET DRMCOPYCONTAINERSTGPOOL A,B,C"; a
		// name already in the list is not added twice.
		if (existingOffsitePools != null && !existingOffsitePools.isEmpty()) {
			poolsList.addAll(Arrays.asList(existingOffsitePools.split(",")));
			if (!poolsList.contains(offsitePoolName)) {
				poolsList.add(offsitePoolName);
			}
		} else {
			// With no existing list, the command names only the new pool.
			poolsList.add(offsitePoolName);
			// use an empty string instead of
			// null when removing offsite pool
			existingOffsitePools = "\"\"";
		}
		return String.format(OFFSITE_COMMAND, String.join(",", poolsList));
	}

	private String getPoolCommand(boolean isOffsite) {

		// Name, device class, process count and reclaim default are chosen by the isOffsite flag;
		// the description always names the source container pool, for example "Copy of container
		// pool CP1".
		String name = isOffsite ? offsitePoolName : onsitePoolName;
		String deviceClass = isOffsite ? offsiteDeviceClass : onsiteDeviceClass;
		String description = getDescription();
		int processes = isOffsite ? getOffsiteProtectProcess()
				: getOnsiteProtectProcess();

		AdminCommand command = new AdminCommand(TsmObjects.STGPOOL,
				TsmOperations.DEFINE);
		command.addPositionalParm("poolName", name);
		command.addPositionalParm("deviceClass", deviceClass);
		command.addKeywordParm(StoragePoolParams.POOLTYPE,
				StoragePoolParams.COPYCONTAINER);
		command.addKeywordParm(StoragePoolParams.MAXSCRATCH,
				StoragePoolParams.MAXSCRATCH_DEFAULT);
		command.addKeywordParm(
				StoragePoolParams.RECLAIM,
				isOffsite ? StoragePoolParams.RECLAIM_OFFSITE_DEFAULT
						: StoragePoolParams.RECLAIM_ONSITE_DEFAULT);
		command.addKeywordParm(StoragePoolParams.PROTECTPROCESS, processes);
		command.addKeywordParm(StoragePoolParams.DESCRIPTION, description);
		return command.toString();
	}

	private String getDescription() {
		return String.format(DESCRIPTION, containerPoolName);
	}

	public String[] getRollbackCommands() {
		List<String> cmds = new ArrayList<String>();
		// Deletes the offsite pool and restores the offsite list that getCommands saved, then
		// deletes the onsite pool.
		if (defineDone) {
			if (offsitePoolName != null) {
				cmds.add(String.format(REMOVE_POOL_COMMAND, offsitePoolName));
				cmds.add(String.format(OFFSITE_COMMAND, existingOffsitePools));
			}
			if (onsitePoolName != null) {
				cmds.add(String.format(REMOVE_POOL_COMMAND, onsitePoolName));
			}
		}

		return cmds.toArray(new String[0]);
	}

	@Override
	public String[] getCommands() {
		List<String> cmds = new ArrayList<String>();

		// The SET command follows the offsite define, so the pool named in the list has already
		// been defined.
		if (offsitePoolName != null) {
			cmds.add(getPoolCommand(true));
			cmds.add(getOffsiteCommand());
		}
		if (onsitePoolName != null) {
			cmds.add(getPoolCommand(false));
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

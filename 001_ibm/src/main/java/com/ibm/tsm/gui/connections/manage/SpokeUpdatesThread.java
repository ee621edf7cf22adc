package com.ibm.tsm.gui.connections.manage;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.connections.ConnectionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A thread to process password changes for all spokes.
 */
public class SpokeUpdatesThread extends BaseUpdatesThread {

	/**
	 * Each command starts with the spoke name and a colon so the hub routes it to that spoke. The
	 * password is passed inside double quotes.
	 */
	public static final String REG_ADMIN = "%s: REGISTER ADMIN %s \"%s\" AUTH=LOCAL"; //$NON-NLS-1$
	public static final String UPD_ADMIN = "%s: UPDATE ADMIN %s \"%s\""; //$NON-NLS-1$
	public static final String GRA_AUTH = "%s: GRANT AUTH %s CL=SYS"; //$NON-NLS-1$
	public static final String SET_STATUSM_ON = "%s: SET STATUSMONITOR ON"; //$NON-NLS-1$
	public static final String SET_ALERTM_ON = "%s: SET ALERTMONITOR ON"; //$NON-NLS-1$

	// list of spokes to be udpated
	private String[] spokes;

	// hold list of failures
	private List<String> failedSpokes;

	/**
	 * Construct a spoke updates thread.
	 * 
	 * @param adminID the administrator login which is currently valid when processing.
	 * @param currPswd the current password of administrator ID.
	 * @param newPswd the new password being processed after success on hub.
	 * @param spokes the array of spoke server names that need to be updated.
	 */
	public SpokeUpdatesThread(String adminID, @IgnoreLogging String currPswd, 
			@IgnoreLogging String newPswd, String[] spokes) { 
		super(adminID, currPswd);

		className = this.getClass().getSimpleName();

		this.newPswd = newPswd;
		this.spokes = spokes;

		logInfo("SpokeUpdatesThread spokelist: " + Arrays.asList(spokes));

		this.failedSpokes = new ArrayList<String>();
	}

	/**
	 * Process updates for all Spoke Servers.
	 */
	@Override
	public void run() {
		Thread.currentThread().setName(className);

		boolean updated = false;

		logStart();
		logInfo("updating AdminID - " + monAdmin);

		if (connect()) {

			// check the spokes list vs servers list
			String [] servers = getSpokes(conn);
			// Spokes requested at construction but no longer on the hub are skipped and are not
			// counted as failures.
			Set<String> checkSet = new HashSet<String>(Arrays.asList(servers));

			// On failure, the total reported is the hub's current spoke count, not the number of
			// spokes requested.
			int totalSpokes = servers.length;

			logInfo("Current Spokes: " + Arrays.asList(servers));

			// With no spokes requested, neither the synced state nor the failed state is recorded.
			if ((this.spokes != null) && (this.spokes.length > 0)) {
				for (String spoke : this.spokes) {

					// if spoke is still in the list proceed with syncing
					if (checkSet.contains(spoke)) {
						logInfo("updating spoke - " + spoke);
						updated = updatePassword(spoke);
						if (!updated)
							this.failedSpokes.add(spoke);
					} else {
						logInfo("nolonger a spoke - " + spoke);
					}
				}

				// if no failures then sync is done 
				if (this.failedSpokes.isEmpty()) {
					ConfigurationManager.setSpokesSyncd();
				} else {
					ConfigurationManager.setSyncSpokesFailed(totalSpokes, this.failedSpokes.toArray(new String[0]));
				}
			}

			// close the connection
			ConnectionManager.closeMgmtConnection(conn.getUuid());
		}

		logEnd();
	}

	/**
	 * Update password for a spoke.
	 * 
	 * @return boolean indicating if spoke was updated.
	 */
	@IgnoreLogging
	private boolean updatePassword(String spoke) {
		boolean updated = false;

		String cmd = String.format(UPD_ADMIN, spoke, this.monAdmin, this.newPswd);
		TSMCommandResults rc = conn.executeCmds(cmd);
		int rcode = rc.getErrorCode();

		logInfo("update password RC=" + rcode);

		// Return code 0 means success. Code 11 falls back to registering the admin with the new
		// password. Every other code counts as a failure.
		if (rcode == 0)
			updated = true;
		else if (rcode == 11)
			updated = registerMonAdmin(spoke);

		return updated;
	}

	/**
	 * Register the monitor admin on the spoke server.
	 * 
	 * @return if successful.
	 */
	private boolean registerMonAdmin(String spoke) {

		String[] cmds = new String[2];
		boolean updated = false;

		cmds[0] = String.format(REG_ADMIN, spoke, this.monAdmin, this.newPswd);
		cmds[1] = String.format(GRA_AUTH, spoke, this.monAdmin);

		logInfo("registering monAdmin - " + this.monAdmin);

		// setup spoke to be available for monitoring
		TSMCommandResults rc = conn.executeCmds(cmds);
		if (rc.getErrorCode() == 0) {
			updated = setMonitoring(spoke);
		} else {
			logInfo(" registering monAdmin failed > " + rc);
		}

		return updated;
	}

	/**
	 * Enable monitoring for the monitorAdmin id.
	 * 
	 * @return if successful.
	 */
	private boolean setMonitoring(String spoke) {

		String[] cmds = new String[2];
		boolean updated = false;

		cmds[0] = String.format(SET_STATUSM_ON, spoke);
		cmds[1] = String.format(SET_ALERTM_ON, spoke);

		logInfo("enable monitoring");

		// setup spoke to be available for monitoring
		TSMCommandResults rc = conn.executeCmds(cmds);
		// A non-zero code here reports the spoke as failed, even though registration and the grant
		// have already succeeded.
		if (rc.getErrorCode() == 0) {
			updated = true;
		} else {
			logInfo("enable monitoring failed > " + rc);
		}

		return updated;
	}
}

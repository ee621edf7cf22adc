/*
 * Adds a spoke server to the hub by issuing administrative commands over the hub connection, with
 * commands meant for the spoke routed as "SPOKE_NAME: command". defineServer drives the whole
 * sequence: define the spoke on the hub, read both servers' status into fields, set addresses and
 * passwords, then define again so the hub becomes known to the spoke. Spokes older than
 * CERTIFICATE_FINGERPRINT_VRMF also get a crossdefine window around that second definition.
 * saveStatusValues must run before issueSetServerCommands, issueCrossdefine and defineSpoke(YES),
 * because those read the values it saves.
 */
package com.ibm.tsm.gui.tasks.servers;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.gui.beans.ConfigSpokeServerBean;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.tasks.BaseTask;

import java.security.cert.X509Certificate;

public class AddSpokeServerTask extends ConfigureSpokeServerTask {
	private static final long serialVersionUID = -963115197711064095L;
	
	private final static String ON = "ON";
	private final static String NO = "NO";
	private final static String OFF = "OFF";
	private final static String YES = "YES";
	private final static String SHA256_RAW = "sha256raw";

	// spoke server crossdefine value
	private boolean spokeCrossdefine = true;
	// hub crossdefine value
	private boolean hubCrossdefine = true;
	// hub serverpassset value
	private String hubServerPassSet = null;
	// hub serverHLA value
	private String hubServerHLA = null;
	// hub serverLLA value
	private String hubServerLLA = null;

	/* TSM server version, release, maintenance, and fix pack level for spoke server */
	private TsmServerVRMF spokeVRMF;

	public AddSpokeServerTask(ConfigSpokeServerBean configBean) {
		super(configBean);
		// The spoke's version string is split on dots. Comparing it with
		// CERTIFICATE_FINGERPRINT_VRMF decides between a fingerprint definition and a crossdefine
		// definition.
		this.spokeVRMF = new TsmServerVRMF(bean.getVrmf(), ".");
	}

	@Override
	protected boolean defineServer() {
		// This is set first because every later step formats its commands with this name.
		SPOKE_SERVER_NAME = bean.getServerName();
		BaseTask.logger.logInfo("Begin define server processing");
		stepStarting("defineServerStart");
		// first lets check if the server is already defined.
		// if we get an entry back we already have an entry in the server table
		// if not we need to add a server entry
		String cmd = String.format("select server_name from servers where server_name='%s'", SPOKE_SERVER_NAME.replace("'", "''"));
		// Single quotes in the name are doubled so the name stays one SQL literal, e.g. O'X
		// becomes 'O''X'. A false result is taken to mean no row exists, and only then does the
		// define sequence run. Otherwise the existing definition is kept and nothing is queued for
		// rollback.
		boolean worked = executeCommands(hubConn, cmd);
		if (!worked) {
			// Spokes below the fingerprint level need crossdefine turned on while the second
			// definition is made.
			boolean needToIssueCrossdefine = (spokeVRMF.compareTo(TsmServerVRMF.CERTIFICATE_FINGERPRINT_VRMF) < 0);

			// The first definition must succeed before routed commands can reach the spoke, and
			// saveStatusValues and every later step use such commands.
			worked = defineSpoke(NO);
			if (worked) {
				worked = saveStatusValues();
			}
			if (worked) {
				worked = issueSetServerCommands();
			}
			if (worked && (bean.getServerPassword() != null)) {
				worked = setServerPswd();
			}

			if (worked && needToIssueCrossdefine) {
				// needed for servers that do not support certificate fingerprint
				worked = issueCrossdefine(true);
			}
			if (worked) {
				worked = defineSpoke(YES);
			}
			// Crossdefine is turned back off even when an earlier step failed, so servers whose
			// saved value was off end up off again. This result is ignored and does not change
			// worked.
			if (needToIssueCrossdefine) {
				issueCrossdefine(false);
			}
			
			if (worked) {
				BaseTask.logger.logInfo("Successfully defined server " + SPOKE_SERVER_NAME);
				stepComplete("defineServerComplete", SPOKE_SERVER_NAME);
				// The delete is queued only after a new definition, so rollback removes only a
				// definition this task created.
				hubRollback.push("DELETE SERVER " + SPOKE_SERVER_NAME);
			} else {
				BaseTask.logger.debug("Failed to define server " + SPOKE_SERVER_NAME);
				stepFailedMsg("defineServerFailed", SPOKE_SERVER_NAME);
			}
		} else {
			stepComplete("defineServerComplete", SPOKE_SERVER_NAME);
			BaseTask.logger.logInfo("Using existing server definition " + SPOKE_SERVER_NAME);
		}
		return worked;
	}
	
	/**
	 * Method saveStatusValues: get and save the values returned by the status
	 * command of both hub and spoke servers. More specifically we will save the
	 * crossdefine value for the spoke server and will save the crossdefine value
	 * along with serverPassSet, serverHLA, serverLLA values for the hub server.
	 * 
	 * @return boolean value that indicates if the spoke and hub server status 
	 *         values were retrieved and saved.
	 */
	private boolean saveStatusValues() {
		boolean worked = false;

		// lets get the crossdefine value for the spoke server
		TSMCommandResults tsmResults = executeCommand(hubConn, String.format("%s: SELECT CROSSDEFINE FROM STATUS", SPOKE_SERVER_NAME));
		// The spoke's value is read by routing the query through the hub, and the hub is queried
		// only if that succeeds. tsmResults always holds the last query run, so the check below
		// reports whichever query failed.
		if (tsmResults.isOK()) {
			JSONObject result = JSONUtils.getFirstObjectFromItemsArray(tsmResults);
			spokeCrossdefine = ((String) result.get("CROSSDEFINE")).equals(ON);

			// lets get the status values for the hub server
			tsmResults = executeCommand(hubConn, "SELECT SERVER_PASSSET, SERVER_HLA, SERVER_LLA, CROSSDEFINE FROM STATUS");
			if (tsmResults.isOK()) {
				worked = true;
				result = JSONUtils.getFirstObjectFromItemsArray(tsmResults);
				// Only the exact value ON counts as on. Any other value leaves the flag false,
				// which makes issueCrossdefine change that server.
				hubCrossdefine = ((String) result.get("CROSSDEFINE")).equals(ON);
				hubServerHLA = (String) result.get("SERVER_HLA");
				hubServerLLA = (String) result.get("SERVER_LLA");
				hubServerPassSet = (String) result.get("SERVER_PASSSET");
			}
		}

		if (!tsmResults.isOK()) {
			setSvrMsgs(tsmResults);
		}
		return worked;
	}

	/**
	 * Call this method to issue the following commands to set the serverHLA
	 * and serverLLA values for the spoke server. it then sets these same values 
	 * for the hub (if they are not already set). Additionally it sets the hub
	 * password (unless it is already set)
	 * 
	 * @return boolean value indicating if all commands executed successfully or not
	 */
	private boolean issueSetServerCommands() {
		boolean worked = true;
		worked = executeCommands(hubConn, String.format("%s: SET SERVERHLADDRESS %s", SPOKE_SERVER_NAME, bean.getServerAddress()));
		if (worked) {
			worked = executeCommands(hubConn, String.format("%s: SET SERVERLLADDRESS %s", SPOKE_SERVER_NAME, bean.getServerPort()));
		}
		// Hub addresses and the hub password are set only where the saved status shows them unset,
		// so existing hub values are kept. A PASSSET that is missing or not YES counts as unset.
		if (worked && (hubServerHLA == null)) {
			worked = executeCommands(hubConn, String.format("SET SERVERHLADDRESS %s", hubInfo.getServerHLA()));
		}
		if (worked && (hubServerLLA == null)) {
			worked = executeCommands(hubConn, String.format("SET SERVERLLADDRESS %d", hubInfo.getServerLLA()));
		}
		if (worked && ((hubServerPassSet == null) || (!hubServerPassSet.equals(YES)))) {
			worked = executeCommands(hubConn, String.format("SET SERVERPASSWORD %s", bean.getHubPassword()));
		}
		return worked;
	}

	/**
	 * Called to set the crossdefine option to on or off for the spoke and hub servers.
	 * 
	 * @param turnOn
	 *            Boolean indicating if the crossdefine option should be turned on
	 *            (true) or off (false)
	 * @return Boolean indicating if the crossdefine state was set on both the spoke
	 *         and hub.
	 */
	private boolean issueCrossdefine(boolean turnOn) {
		boolean spokeWorked = true;
		boolean hubWorked = true;
		String onOffValue = turnOn ? ON : OFF;

		// Only servers whose saved crossdefine was off are changed, so a later call with false
		// restores exactly those servers. Example: with the spoke off, the hub on and turnOn true,
		// only the routed SET CROSSDEFINE ON is sent to the spoke.
		if (spokeCrossdefine == false) {
			spokeWorked = executeCommands(hubConn, String.format("%s: SET CROSSDEFINE %s", SPOKE_SERVER_NAME, onOffValue));
		}
		if (hubCrossdefine == false) {
			hubWorked = executeCommands(hubConn, String.format("SET CROSSDEFINE %s", onOffValue));
			// If the hub change fails after the spoke was changed, the spoke is set back to OFF,
			// its saved value, and false is returned.
			if (!hubWorked && (spokeCrossdefine == false)) {
				// restore the spoke's original crossdefine value
				executeCommands(hubConn, String.format("%s: SET CROSSDEFINE %s", SPOKE_SERVER_NAME, spokeCrossdefine ? ON : OFF));
			}
		}
		return (spokeWorked && hubWorked) ? true : false;
	}

	/**
	 * Called by defineServer() to issue the define server command for the spoke
	 * server that is being added.
	 * 
	 * @param crossdefine
	 *            NO for the initial definition of the spoke on the hub,
	 *            YES to define the hub on the spoke and redefine the spoke
	 *            with crossdefine.
	 * @return Boolean value indicating if the define was successful or not.
	 */
	private boolean defineSpoke(String crossdefine) {
		String cmd;
		boolean worked = true;

		// The first definition never carries CROSSDEFINE=YES. With a certificate it uses the
		// fingerprint; otherwise it uses the spoke password with CROSSDEFINE=NO.
		if (crossdefine.equals(NO)) {
			if (bean.getCertificate() != null) {
				cmd = String.format("DEFINE SERVER %s CERTFINGERPRINT=%s HLA=%s LLA=%s SSL=%s SESSIONSECURITY=TRANSITIONAL", 
						SPOKE_SERVER_NAME, bean.getCertificate().get(SHA256_RAW).toString(), bean.getServerAddress(), bean.getServerPort(),
						(bean.isUseSSL()) ? YES : NO);
			} else {
				cmd = String.format("DEFINE SERVER %s SERVERPASSWORD=%s HLA=%s LLA=%s SSL=%s SESSIONSECURITY=TRANSITIONAL CROSSDEFINE=%s", 
						SPOKE_SERVER_NAME, bean.getServerPassword(), bean.getServerAddress(), bean.getServerPort(),
						(bean.isUseSSL()) ? YES : NO, crossdefine);
			}
		} else {
			// Delete hub as a server reachable from the spoke
			executeCommands(hubConn, String.format("%s: DELETE SERVER %s", SPOKE_SERVER_NAME, hubConn.getServerName()));
			
			// Any existing hub definition on the spoke is deleted first, with the result ignored,
			// so a stale entry cannot block the new define. Newer spokes then define the hub
			// directly, using the fingerprint of the first certificate in the hub connection's
			// handshake chain.
			if (spokeVRMF.isLaterVRMF(TsmServerVRMF.CERTIFICATE_FINGERPRINT_VRMF, true)) {
				X509Certificate hubCert[] = hubConn.getSession().getHandshakeCertChain();			
				JSONObject hubFormatCert = ConfigServerCmds.formatCertificateObject(hubCert[0]);		
				String sha256Raw = hubFormatCert.get(SHA256_RAW).toString();
				// The hub's saved HLA is preferred, falling back to the connection's TCP address
				// when the status showed none.
				String hla = hubServerHLA != null ? hubServerHLA : hubConn.getTcpAddress();		

				cmd = String.format("%s: DEFINE SERVER %s CERTFINGERPRINT=%s HLA=%s LLA=%s SSL=%s SESSIONSECURITY=TRANSITIONAL", 
						SPOKE_SERVER_NAME, hubConn.getServerName(), sha256Raw, hla, hubConn.getTcpPort(), hubConn.isSSLPort() ? YES : NO);
			} else {
				// Redefine the spoke on the hub with crossdefine
				worked = executeCommands(hubConn, String.format("DELETE SERVER %s", SPOKE_SERVER_NAME));
				
				// Older spokes instead have their definition on the hub deleted and recreated with
				// CROSSDEFINE=YES, which relies on the crossdefine settings turned on earlier. If
				// that delete fails, worked is false and the define below is not sent.
				cmd = String.format("DEFINE SERVER %s SERVERPASSWORD=%s HLA=%s LLA=%s SSL=%s SESSIONSECURITY=TRANSITIONAL CROSSDEFINE=%s", 
						SPOKE_SERVER_NAME, bean.getServerPassword(), bean.getServerAddress(), bean.getServerPort(), bean.isUseSSL() ? YES : NO, crossdefine);
			}
		}
		
		if (worked) {
			worked = executeCommands(hubConn, cmd);
		}
		return worked;
	}
}

package com.ibm.tsm.gui.rest;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * Runs a raw command on a named server connection; the connection is always released, whether it
 * succeeds or throws.
 */
public class FreeFormCmdsProcessor extends BaseCmdsProcessor {
	
	/*
	 * Free-form TSM command interface
	 */
	private static OCLogger cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);

	/**
	* Useful in the case of no confirmations.
	*
	* @param serverName - Server connection to use
	* @param command - The command to be issued
	* @return the command results
	*/
	public TSMCommandResults freeFormUnconfirmedCmd(String serverName, String command) {
		
		return execFreeFormCmd(serverName, command, true);
	}

	/**
	* Useful in the case of confirmations.
	*
	* @param serverName - Server connection to use
	* @param command - The command to be issued
	* @return the command results
	*/
	public TSMCommandResults freeFormConfirmedCmd(String serverName, String command) {
		
		return execFreeFormCmd(serverName, command, false);
	}
	
	/*
	 * Called by freeFormUnconfirmedCmd and freeFormConfirmedCmd
	 */
	private TSMCommandResults execFreeFormCmd(String serverName, String command, boolean confirm) {
		
		TSMCommandResults tsmResults;
		// Null means no connection for serverName; 205 is thrown without any release because
		// nothing was acquired.
		PullConnection conn = ConnectionManager.acquire(serverName);
		if (conn == null) {
			// Couldn't find the connection
			throw new TsmCmdException(205);
		}
		// A non-zero return code means the connection is unusable. It is released here because the
		// finally block below is not reached.
		int rc = conn.getReturnCode();
		if (rc != 0) {
			// Connection may not have been opened
			ConnectionManager.release(conn);
			throw new TsmCmdException(rc);
		}
		try {
			// Execute the command, process results, check rc
			cmdsLogger.debugCmd("FreeFormCmdsProcessor", conn.getServerName(), "ExecCmdS:", command, false/* notEscaped */);
			// The confirm flag comes from the public wrapper: the unconfirmed variant passes true,
			// the confirmed variant false.
			tsmResults = conn.executeCmd(command, confirm, false);
			cmdsLogger.debugCmdResults("FreeFormCmdsProcessor", conn.getServerName(), tsmResults, false);
			rc = tsmResults.getErrorCode();
			// Only severe codes throw; non-severe non-zero codes reach the caller inside
			// tsmResults.
			if (TsmRC.isSevereError(rc)) {
				throw new TsmCmdException(tsmResults);
			}
		} finally {
			ConnectionManager.release(conn);
		}
		return tsmResults;
	}

}

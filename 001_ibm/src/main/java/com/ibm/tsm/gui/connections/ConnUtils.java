/*
 * Translates admin API sign-on failures into spoke-connection return codes, and prepares command
 * arrays before they are sent to a server. updateSpokeRC acts only on an error code of 4. It scans
 * the result's JSON messages for one of two message numbers, parses a numeric reason code from
 * that message's second insert, and writes a mapped code back into the same result bean.
 * prepareCommands appends a no-log marker to SELECT commands in place when logging is off.
 * getRoutedCommands builds a new array of commands prefixed with a target server name.
 */
package com.ibm.tsm.gui.connections;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.tivoli.dsm.adminapi.api.DsmResultBean;

import java.util.Iterator;
import java.util.List;

public class ConnUtils
{
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONNECT);
	
	public static final String TSM_NOLOGCMD = " $$TSM_NOLOGCMD$$";
	/**
	 * Both limits subtract the marker length, so a command shorter than its limit still fits the
	 * overall size once the marker is appended.
	 */
	public static final int MAX_COMMAND_LEN = 1495 - TSM_NOLOGCMD.length();
	public static final int MAX_SELECT_LEN = 4450 - TSM_NOLOGCMD.length();
	
	private static final String REASON_MSG1 = "454";
	private static final String REASON_MSG2 = "4373";
	private static final int SERV_AUTHENTICATION_FAILURE = 199;
	private static final int SERV_VERIFICATION_FAILURE = 200;
	private static final int SERV_COMMUNICATION_FAILURE = 201;
	private static final int SERV_INTERNAL_ERROR = 299;
	private static final int	SIGNON_REJECT_VERIFIER_EXPIRED	= 2;
	private static final int	SIGNON_REJECT_ID_LOCKED			= 11;
	private static final int	SIGNON_REJECT_USERID_LOCKED		= 30;
	private static final int	SIGNON_REJECT_SSL_REQUIRED		= 31;
	
	private ConnUtils()
	{
	}
	
	public static void updateSpokeRC(DsmResultBean results, String serverName)
	{
		String method = "updateSpokeRC";
		Class klass = ConnUtils.class;
		
		int errorCode = results.getErrorCode();

		if (errorCode != 0)
			logger.logFFDC(klass, method, "errorCode: " + errorCode + " Server: " + serverName);
		else
			logger.text(klass, method, "errorCode: " + errorCode + " Server: " + serverName);

		// Any other code, including 0, is left unchanged in the bean.
		if (errorCode != 4)
		{
			return;
		}
		String msgNum = null;
		// This stays the result when no matching message, usable reason or known reason code is
		// found.
		int newErrorCode = TsmRC.SPOKE_CONNECT_VALIDATE.getRC();
		List list = JSONUtils.removeMsgMark(results.getJSONResultList());
		logger.logFFDC(klass, method, "msgs: " + list );

		for (Iterator i = list.iterator(); i.hasNext();)
		{
			JSONObject msg = (JSONObject) i.next();
			msgNum = (String) msg.get("n");

			if (msgNum.equals(REASON_MSG1) || msgNum.equals(REASON_MSG2))
			{
				logger.text(klass, method, "msgNum: " + msgNum);

				JSONArray inserts = (JSONArray) msg.get("ins");

				logger.text(klass, method, "inserts: " + inserts );
				if (inserts.size() > 1)
				{				
					String reason = (String) inserts.get(1);

					logger.logFFDC(klass, method, "reason: " + reason);

					if(reason != null){					
						// The reason insert is expected as "<code> - <text>": for example "11 -
						// locked" splits into "11" and "locked", and rsCode 11 maps to
						// SPOKE_LOCKED. A reason without the " - " separator leaves the default
						// code.
						String [] split = reason.trim().split(" - ");

						if (split.length > 1)
						{
							int rsCode;
							
							try{
								rsCode = Integer.parseInt(split[0]);	
							}
							catch(NumberFormatException nfe){
								// A non-numeric code is treated as an internal error, which the
								// switch maps to 4, the same code the method started from.
								rsCode = SERV_INTERNAL_ERROR;
								logger.logFFDC(klass, method, "non-integer reasonCode: " + reason);
							}
								
							logger.logFFDC(klass, method, "reasonCode: " + split[0]);
										
							switch (rsCode)
							{
								case SIGNON_REJECT_ID_LOCKED:
								case SIGNON_REJECT_USERID_LOCKED:
								{
									newErrorCode = TsmRC.SPOKE_LOCKED.getRC();
									break;
								}
								case SIGNON_REJECT_SSL_REQUIRED:
								case SERV_COMMUNICATION_FAILURE:
								{
									newErrorCode = TsmRC.SPOKE_CONNECT_VALIDATE.getRC();
									break;
								}
								case SIGNON_REJECT_VERIFIER_EXPIRED:
								{
									newErrorCode = 36;
									break;
								}
								case SERV_VERIFICATION_FAILURE:
								case SERV_AUTHENTICATION_FAILURE:
								{
									newErrorCode = 35;
									break;
								}
								case SERV_INTERNAL_ERROR:
								{
									newErrorCode = 4;
									break;
								}
								default:
								{
									newErrorCode = TsmRC.SPOKE_CONNECT_VALIDATE.getRC();
									break;
								}
							}
						}
						else
						{
							logger.logFFDC(klass, method, "could not split reason: " + reason);
						}
					}
					else
					{
						logger.logFFDC(klass, method, "reason insert is null" );						
					}
				}
				else
				{
					logger.logFFDC(klass, method, "wrong number of inserts: " + inserts.size() );						
				}
				// Only the first reason message is evaluated
				break;
			}
		}

		// Written whenever the original code was 4, even if no message matched.
		results.setErrorCode(newErrorCode);

		logger.logFFDC(klass, method, "Server: " + serverName + " Original rc:  " + errorCode + "  New Spoke rc: " + results.getErrorCode()  );
	}
	
	public static void prepareCommands(String[] cmds, boolean logCmds)
	{
		// Commands are left unchanged while logging is on or commands are to be logged.
		if (logger.isLogging() || logCmds) {
			return;
		}

		// Add the no-log marker to the end of SELECT commands that are below the maximum length;
		// commands at or above the maximum length are reported.

		int max;

		// Entries are replaced in the caller's array, so the caller sees the marked commands.
		for(int i=0; i<cmds.length; i++) {
			String cmdToUpper;

			if (cmds[i].length() > 7) {
				cmdToUpper = cmds[i].substring(0, 7);
			}
			else {
				cmdToUpper = cmds[i];
			}

			// Only the first seven characters are compared, ignoring case, so "select * from
			// nodes" takes the SELECT limit, while a bare "SELECT" with no trailing space does
			// not.
			if (cmdToUpper.equalsIgnoreCase("SELECT ")) {
				max = MAX_SELECT_LEN;
			}
			else {
				max = MAX_COMMAND_LEN;
			}

			// Non-SELECT commands below the general limit pass through unchanged, and a command at
			// or above its limit is never marked.
			if (cmds[i].length() < max) {
				if (max == MAX_SELECT_LEN) {
					cmds[i] = cmds[i] + TSM_NOLOGCMD;
				}
			}
			else {
				logger.logWarn("PullConnection.prepareCommands() - long Cmd: " + cmds[i]);
				logger.logWarn("PullConnection.prepareCommands() - length: " + cmds[i].length());
			}
		}
	}
	
	/**
	 * Prefixes each command with the name of the target server, so that the command
	 * is routed to that server.
	 */
	public static String[] getRoutedCommands(String[] cmds, String target)
	{
		String[] ret = new String[cmds.length];
		
		for(int i = 0; i < cmds.length; i++) {
			// For target "SRV1" and command "q status" the entry becomes "SRV1: q status"; the
			// input array is left as it was.
			ret[i] = target + ": " + cmds[i];
		}
		
		return ret;
	}
}

package com.ibm.tsm.command;

import com.ibm.evo.json.IJSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.RPCException;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.utils.Toggles;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an exception thrown under certain conditions when an interface method attempts to
 * execute one of its componentMgr commands and the command is not successful.
 */
public class TsmCmdException extends RPCException implements IJSONAble
{
	private static final long serialVersionUID = 2414263811913480115L;

	/** Exception's logger */
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);

	@JSONSerializable
	/** The error code that was returned for the command. */
	private int errorCode = 0;

	@JSONSerializable
	/** The message key that corresponds to the error code. */
	private String msgKey = null;

	@JSONSerializable
	/** the command that caused the exception */
	private String command = "UNKNOWN";

	@JSONSerializable
	/** The results of the command. */
	private TSMCommandResults results = null;

	/**
	 * Keeps the untrimmed results so isReturnFullResult can restore them. It has no
	 * JSONSerializable annotation, unlike results.
	 */
	private TSMCommandResults tsmCommandResults = null;

	@JSONSerializable
	/** A list of TSM server messages related to the exception. */
	private List<String> tsmSvrMsgs = null;

	public TsmCmdException(int errorCode)
	{
		super("TSM Command Exception, Error code:" + errorCode);
		TsmRC rc = TsmRC.fromDsmRC(errorCode);
		this.errorCode = errorCode;
		this.msgKey = rc.getMsgKey();
	}

	public TsmCmdException(int errorCode, Exception e)
	{
		this(errorCode);
		this.addTsmSvrMsg(e);
	}

	/**
	 * Builds the exception from failed command results. Server messages are kept only when the
	 * list is non-empty, so an empty list leaves tsmSvrMsgs null. For a SELECT with the dev toggle
	 * off, the messages are only logged and the serialized results are cut down to the error code
	 * and process number.
	 */
	public TsmCmdException(TSMCommandResults tsmResults)
	{
		this(tsmResults.getErrorCode());
		tsmCommandResults = tsmResults;
		List<String> msgs = tsmResults.getTsmSvrMsgs();
		if (!msgs.isEmpty())
		{
			tsmSvrMsgs = msgs;
		}

		this.setCommand(tsmResults.getCommands());
		this.setResults(tsmResults);
		// Relies on setCommand having already run, since it reads the derived command name.
		if (!Toggles.DEV_TOGGLE.isToggleOn() && "SELECT".equals(command))
		{
			logger.logInfo(msgs.toString());
			TSMCommandResults t = new TSMCommandResults(tsmResults.getErrorCode());
			t.setProcessNumber(tsmResults.getProcessNumber());
			this.setResults(t);
			// An empty list rather than null, so callers see no messages instead of a missing
			// field.
			tsmSvrMsgs = new ArrayList<String>(0);
		}
	}

	/**
	 * True restores the full results from construction, undoing the SELECT trimming. False clears
	 * them. Exceptions built from an error code alone have no stored results, so results ends up
	 * null either way.
	 */
	public void isReturnFullResult(boolean returnFullResult)
	{
		if (returnFullResult)
		{
			this.setResults(tsmCommandResults);
		}
		else
		{
			this.setResults(null);
		}
	}

	/**
	 * Reduces the commands to a short name. For example, an empty array gives "NONE", two commands
	 * give "MACRO", " query admin x " gives "QUERYADMIN", "select * from admins" gives "SELECT",
	 * and a blank string gives "NONE". Splitting is on single spaces, so "QUERY  ADMIN" gives
	 * "QUERY".
	 */
	public void setCommand(String[] commands)
	{
		command = "NONE";
		if (commands == null)
		{
			return;
		}
		if (commands.length > 1)
		{
			command = "MACRO";
		}
		else if (commands.length == 1)
		{
			String cmd = commands[0];
			cmd = cmd.trim();
			if (cmd.length() > 0)
			{
				cmd = cmd.toUpperCase();
				String[] words = cmd.split(" ");
				if (words.length == 1)
				{
					command = words[0];
				}
				else if (words.length > 1)
				{
					if (words[0].equals("SELECT"))
					{
						command = "SELECT";
					}
					else
					{
						command = words[0] + words[1];
					}

				}
			}
		}
	}

	/**
	 * Returns the message key for the error code of the TSM command that causes this exception.
	 * 
	 * @return The message key for the TSM command.
	 */
	public String getMsgKey()
	{
		return msgKey;
	}

	public String getCommand()
	{
		return command;
	}

	public TSMCommandResults getResults()
	{
		return results;
	}

	private void setResults(TSMCommandResults results)
	{
		this.results = results;
	}

	/************************************************************************
	 * API's to Access TSM Error related Data
	 *************************************************************************/

	/**
	 * Returns a list of TSM server error messages. The messages are delivered as a list of strings.
	 * 
	 * @return A list of TSM server messages.
	 */
	public List<String> getTsmSvrMsgs()
	{
		return this.tsmSvrMsgs;
	}

	/**
	 * Returns the error code that was generated when the TSM command was executed.
	 * 
	 * @return The error code for the TSM command.
	 */
	public int getErrorCode()
	{
		return this.errorCode;
	}

	/**
	 * Adds the localized message of the exception to the TSM server messages.
	 * 
	 * @param e
	 */
	private void addTsmSvrMsg(Exception e)
	{
		// The list is created on first use.
		if (tsmSvrMsgs == null)
		{
			this.tsmSvrMsgs = new ArrayList<String>();
		}
		tsmSvrMsgs.add(e.getLocalizedMessage());
	}

}

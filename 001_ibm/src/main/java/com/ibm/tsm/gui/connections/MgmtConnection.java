/*
 * Wraps a pull connection with a random UUID, its creation time and an idle or in-use flag, and
 * delegates commands, return codes and close to that connection. Every change of the flag restarts
 * the connection's timeout. isTimedOut compares the connection's idle time with a cutoff supplied
 * by the caller.
 */
package com.ibm.tsm.gui.connections;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.logging.LogSensitiveCmd;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.UUID;

public class MgmtConnection
{
	private String uuid;
	private PullConnection conn;
	private boolean idle;
	private long timestamp;
	
	private static OCLogger cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);
	
	public MgmtConnection(PullConnection conn)
	{
		this.conn = conn;
		uuid = UUID.randomUUID().toString();
		timestamp = System.currentTimeMillis();
		// A new wrapper starts idle, which also starts the connection's timeout.
		setIdle();
	}
	
	public String getUuid()
	{
		return uuid;
	}
	
	public long getTimestamp()
	{
		return timestamp;
	}

	public PullConnection getConnection()
	{
		return conn;
	}
	
	public boolean isIdle()
	{
		return idle;
	}
	
	public void setIdle()
	{
		idle = true;
		conn.startTimeOut();
	}
	
	public void setInuse()
	{
		idle = false;
		conn.startTimeOut();
	}
	
	public void close()
	{
		conn.close();
	}
	
	public int getReturnCode()
	{		
		return conn.getReturnCode();
	}
	
	public TSMCommandResults executeCmds(@LogSensitiveCmd String... commands)
	{
		TSMCommandResults tsmResults;

		cmdsLogger.debugCmd("MgmtConnection", conn.getServerName(), "ExecCmdM:", commands, false);
		
		tsmResults = conn.executeCmds(commands);

		cmdsLogger.debugCmdResults("MgmtConnection", conn.getServerName(), tsmResults, false);
		
		return tsmResults;
	}
	
	public boolean isTimedOut(long outdated)
	{
		long idleAtMillis = conn.getIdleTime();
		boolean timedOut = false;

		// An idle time of zero or less is never reported as timed out; otherwise, with an idle
		// time of 1000 and a cutoff of 2000, the connection counts as timed out.
		if (idleAtMillis > 0){			
			timedOut = (idleAtMillis <= outdated);
		}

		return timedOut;
	}
}

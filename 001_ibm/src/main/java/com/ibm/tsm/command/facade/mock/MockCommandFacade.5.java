package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.logging.AJLogger;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Mock implementation of the command facade. Each call is routed through the logging aspect
 * and the mock command facade aspect, which supply the sample data.
 */
public class MockCommandFacade implements ICommandFacade
{
	/**
	 * Directory handed to MockUtils when closeProcess rewrites the process data file. It starts as
	 * null.
	 */
	private String pathToMockDir = null;
	/**
	 * One static join point part per advised method, numbered 85 to 110 in method order. Each
	 * method passes its own part to makeJP and to every logging call, so the log entries name that
	 * method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_85;
	private static JoinPoint.StaticPart ajc$tjp_86;
	private static JoinPoint.StaticPart ajc$tjp_87;
	private static JoinPoint.StaticPart ajc$tjp_88;
	private static JoinPoint.StaticPart ajc$tjp_89;
	private static JoinPoint.StaticPart ajc$tjp_90;
	private static JoinPoint.StaticPart ajc$tjp_91;
	private static JoinPoint.StaticPart ajc$tjp_92;
	private static JoinPoint.StaticPart ajc$tjp_93;
	private static JoinPoint.StaticPart ajc$tjp_94;
	private static JoinPoint.StaticPart ajc$tjp_95;
	private static JoinPoint.StaticPart ajc$tjp_96;
	private static JoinPoint.StaticPart ajc$tjp_97;
	private static JoinPoint.StaticPart ajc$tjp_98;
	private static JoinPoint.StaticPart ajc$tjp_99;
	private static JoinPoint.StaticPart ajc$tjp_100;
	private static JoinPoint.StaticPart ajc$tjp_101;
	private static JoinPoint.StaticPart ajc$tjp_102;
	private static JoinPoint.StaticPart ajc$tjp_103;
	private static JoinPoint.StaticPart ajc$tjp_104;
	private static JoinPoint.StaticPart ajc$tjp_105;
	private static JoinPoint.StaticPart ajc$tjp_106;
	private static JoinPoint.StaticPart ajc$tjp_107;
	private static JoinPoint.StaticPart ajc$tjp_108;
	private static JoinPoint.StaticPart ajc$tjp_109;
	private static JoinPoint.StaticPart ajc$tjp_110;

	/**
	 * This method return sample output for PolicyServices method
	 */
	@Override
	public JSONString getPolicyServices(String serverName, String domainName)
	{
		// The join point carries the receiver and the arguments, so the logging and mock aspects
		// can see the call.
		JoinPoint point = Factory.makeJP(ajc$tjp_85, this, this, serverName, domainName);
		try
		{
			// Every logged call follows the same order: before advice, then the mock advice that
			// supplies the sample result, then afterReturning with that result.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_85, point);
			// The mock aspect advice produces the sample data. The null argument takes the place
			// of the around-closure, so no real facade body runs.
			JSONString result = (JSONString) getPolicyServices_aroundBody149$advice(this, serverName, domainName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_85);
			return result;
		}
		catch (Throwable e)
		{
			// Failures are logged and then the same throwable is rethrown, so callers see the
			// original exception.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_85);
			throw e;
		}
	}

	/**
	 * This method return sample output for getProxyGridData method
	 */
	@Override
	public JSONString getProxyGridData(String command)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_86, this, this, command);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_86, point);
			JSONString result = (JSONString) getProxyGridData_aroundBody151$advice(this, command, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_86);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_86);
			throw e;
		}
	}

	/**
	 * This method return sample output for getProxyGridData method
	 */
	@Override
	public JSONString getProxyGridData(String serverName, String command)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_87, this, this, serverName, command);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_87, point);
			JSONString result = (JSONString) getProxyGridData_aroundBody153$advice(this, serverName, command, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_87);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_87);
			throw e;
		}
	}

	/**
	 * Unlike the overridden methods, this one is public on the class only. Its JSONArray result
	 * goes to the afterReturning variant that the other JSONArray method also uses.
	 */
	public JSONArray addColumnsToProxyGridData(String tableName, JSONArray rows)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_88, this, this, tableName, rows);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_88, point);
			JSONArray result = (JSONArray) addColumnsToProxyGridData_aroundBody155$advice(this, tableName, rows,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_88);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_88);
			throw e;
		}
	}

	@Override
	public TSMCommandResults executeConfigCommands(PullConnection conn, String... commands)
	{
		// With two arguments after the receiver, the varargs commands array is recorded as a
		// single argument.
		JoinPoint point = Factory.makeJP(ajc$tjp_89, this, this, conn, commands);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_89, point);
			// Always returns code 11 whatever the connection or commands. No afterReturning advice
			// is logged on this path.
			TSMCommandResults commandResult = new TSMCommandResults(11);
			return commandResult;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_89);
			throw e;
		}
	}

	@Override
	public TSMCommandResults closeProcess(String serverName, int processID)
	{
		// The int is boxed so it can travel in the join point's Object arguments.
		JoinPoint point = Factory.makeJP(ajc$tjp_90, this, this, serverName, Conversions.intObject(processID));
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_90, point);
			TSMCommandResults commandResult = null;
			// Code 3 is returned unchanged when no process matches. It becomes 0 only after a
			// removal.
			int errorCode = 3;
			JSONArray jArr;
			// Reads the current process list through this facade's own getProcesses. A parse
			// failure counts as an empty list, so the call reports code 3 instead of throwing.
			JSONString processString = getProcesses();
			try
			{
				jArr = JSONArray.parse(processString.toString());
			}
			catch (IOException e)
			{
				jArr = new JSONArray();
			}

			// Removes the first process matching both server and ID
			for(int i=0; i<jArr.size(); i++)
			{
				JSONObject t = (JSONObject) jArr.get(i);
				// serverName goes on the argument side of equals, so a null serverName never
				// matches.
				if(t.get("SERVER").equals(serverName))
				{
					// JSON integers are parsed as Long. intValue keeps the low 32 bits, so IDs
					// beyond the int range may compare wrongly.
					int tempProcessID = ((Long)(t.get("ID"))).intValue();
					if(tempProcessID == processID)
					{
						// Only the first entry with both the same server and the same ID is
						// removed. The break below stops the loop before the index shift can skip
						// or revisit entries.
						jArr.remove(i);
						// The file is rewritten before the event is queued, so the stored data
						// already lacks the entry when the DELETED event is posted.
						MockUtils.setTsmJson("processes_data.json", pathToMockDir, jArr);
						// The event carries the removed JSON object itself, for the
						// "DashboardProcesses" resource.
						ClientConsumableEvent pollEvent = new TsmResourceEvent(TsmResourceEvent.EventType.DELETED,t, "DashboardProcesses");

					    PollingManager.addEvent(pollEvent);
						errorCode = 0;
						break;
					}
				}
			}
			// The result code is set exactly once, after the loop, so the not-found and removed
			// cases share this return.
			commandResult = new TSMCommandResults(errorCode);
			return commandResult;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_90);
			throw e;
		}
	}
	@Override
	public JSONString getAllsrvServerStatus(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_91, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_91, point);
			JSONString result = (JSONString) getAllsrvServerStatus_aroundBody157$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_91);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_91);
			throw e;
		}
	}
	@Override
	public JSONString getServerTaskStatus(String serverName, String rowId)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_92, this, this, serverName, rowId);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_92, point);
			JSONString result = (JSONString) getServerTaskStatus_aroundBody159$advice(this, serverName, rowId, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_92);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_92);
			throw e;
		}
	}
	@Override
	public JSONArray getServerL3Counts(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_93, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_93, point);
			JSONArray result = (JSONArray) getServerL3Counts_aroundBody161$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_93);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_93);
			throw e;
		}
	}
	@Override
	public JSONObject getAlertAssignedTo(Object[] alertIds)
	{
		// The casts to Object make the alertIds array one join point argument instead of spreading
		// it as varargs. This method has no logging advice; the result comes straight from the
		// mock advice.
		JoinPoint point = Factory.makeJP(ajc$tjp_94, (Object) this, (Object) this, (Object) alertIds);
		return (JSONObject) getAlertAssignedTo_aroundBody163$advice(this, alertIds, point, MockCmdFacadeAspect.aspectOf(),
				null, point);
	}
	@Override
	public JSONString getServersProcessActivity(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_95, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_95, point);
			JSONString result = (JSONString) getServersProcessActivity_aroundBody165$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_95);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_95);
			throw e;
		}
	}
	@Override
	public JSONString getServersSessionActivity(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_96, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_96, point);
			JSONString result = (JSONString) getServersSessionActivity_aroundBody167$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_96);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_96);
			throw e;
		}
	}
	@Override
	public JSONString getCatalogCapacity(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_97, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_97, point);
			JSONString result = (JSONString) getCatalogCapacity_aroundBody169$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_97);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_97);
			throw e;
		}
	}
	@Override
	public JSONObject getHubGlobalMonitorSettings()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_98, this, this);
		// No logging advice here. Any exception from the mock advice propagates unlogged.
		return (JSONObject) getHubGlobalMonitorSettings_aroundBody171$advice(this, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}
	@Override
	public JSONObject getHubGlobalMonitorAtRiskSettings(String[] selectedClients)
	{
		// The String array is cast to Object so it is recorded as one argument.
		JoinPoint point = Factory.makeJP(ajc$tjp_99, (Object) this, (Object) this, (Object) selectedClients);
		return (JSONObject) getHubGlobalMonitorAtRiskSettings_aroundBody173$advice(this, selectedClients, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}
	@Override
	public JSONString getBookmarkRecords()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_100, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_100, point);
			JSONString result = (JSONString) getBookmarkRecords_aroundBody175$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_100);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_100);
			throw e;
		}
	}
	@Override
	public JSONObject monAdminLocked(boolean unlock)
	{
		// The boolean is boxed and cast so it is recorded as one argument. Like the other
		// JSONObject methods, this call is not logged.
		JoinPoint point = Factory.makeJP(ajc$tjp_101, (Object) this, (Object) this,
				(Object) Conversions.booleanObject(unlock));
		return (JSONObject) monAdminLocked_aroundBody177$advice(this, unlock, point, MockCmdFacadeAspect.aspectOf(), null,
				point);
	}
	@Override
	public String[] getSpokeServerNames()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_102, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_102, point);
			return null;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_102);
			throw e;
		}
	}
	@Override
	public JSONObject getMonitorSettings()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_103, this, this);
		return (JSONObject) getMonitorSettings_aroundBody179$advice(this, point, MockCmdFacadeAspect.aspectOf(), null,
				point);
	}
	@Override
	public JSONObject getMonitorAtRiskSettings()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_104, this, this);
		return (JSONObject) getMonitorAtRiskSettings_aroundBody181$advice(this, point, MockCmdFacadeAspect.aspectOf(),
				null, point);
	}
	@Override
	public JSONString getDevclasses(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_105, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_105, point);
			JSONString result = (JSONString) getDevclasses_aroundBody183$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_105);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_105);
			throw e;
		}
	}
	@Override
	public JSONString getAllDeviceClassesWithStatus(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_106, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_106, point);
			JSONString result = (JSONString) getAllDeviceClassesWithStatus_aroundBody185$advice(this, serverName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_106);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_106);
			throw e;
		}
	}
	@Override
	public JSONObject getCurrentServerTime(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_107, this, this, serverName);
		return (JSONObject) getCurrentServerTime_aroundBody187$advice(this, serverName, point, MockCmdFacadeAspect.aspectOf(),
				null, point);
	}
	@Override
	public JSONString getCopyPools(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_108, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_108, point);
			JSONString result = (JSONString) getCopyPools_aroundBody189$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_108);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_108);
			throw e;
		}
	}
	@Override
	public JSONString getStoragePools(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_109, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_109, point);
			JSONString result = (JSONString) getStoragePools_aroundBody191$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_109);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_109);
			throw e;
		}
	}
	@Override
	public JSONString getPrimaryPools(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_110, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_110, point);
			JSONString result = (JSONString) getPrimaryPools_aroundBody193$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_110);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_110);
			throw e;
		}
	}
}

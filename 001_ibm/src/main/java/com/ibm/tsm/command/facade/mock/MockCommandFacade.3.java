package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each facade method builds a join point and logs entry through AJLogger. It then gets its result
 * from the matching MockCmdFacadeAspect advice, logs the returned value, and returns it. Any
 * Throwable is logged and rethrown unchanged. The update methods instead edit the mock JSON and
 * queue a TsmResourceEvent for pollers.
 */
public class MockCommandFacade implements ICommandFacade
{
	/**
	 * Directory passed to MockUtils.setTsmJson whenever an update method writes mock data.
	 */
	private String pathToMockDir = null;
	private static OCLogger logger;
	/**
	 * Each static part identifies one facade method. That method hands the same part to its
	 * before, after-returning and after-throwing logging calls so their log entries line up.
	 */
	private static JoinPoint.StaticPart ajc$tjp_41;
	private static JoinPoint.StaticPart ajc$tjp_42;
	private static JoinPoint.StaticPart ajc$tjp_43;
	private static JoinPoint.StaticPart ajc$tjp_44;
	private static JoinPoint.StaticPart ajc$tjp_45;
	private static JoinPoint.StaticPart ajc$tjp_46;
	private static JoinPoint.StaticPart ajc$tjp_47;
	private static JoinPoint.StaticPart ajc$tjp_48;
	private static JoinPoint.StaticPart ajc$tjp_49;
	private static JoinPoint.StaticPart ajc$tjp_50;
	private static JoinPoint.StaticPart ajc$tjp_51;
	private static JoinPoint.StaticPart ajc$tjp_52;
	private static JoinPoint.StaticPart ajc$tjp_53;
	private static JoinPoint.StaticPart ajc$tjp_54;
	private static JoinPoint.StaticPart ajc$tjp_55;
	private static JoinPoint.StaticPart ajc$tjp_56;
	private static JoinPoint.StaticPart ajc$tjp_57;
	private static JoinPoint.StaticPart ajc$tjp_58;
	private static JoinPoint.StaticPart ajc$tjp_59;
	private static JoinPoint.StaticPart ajc$tjp_60;
	private static JoinPoint.StaticPart ajc$tjp_61;

	@Override
	public JSONString getDirectoryPoolProperties(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_41, this, this, serverName, poolName);
		try
		{
			// Entry is logged before the advice runs, so a call that throws still leaves an entry
			// record ahead of the after-throwing record.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_41, point);
			JSONString result = (JSONString) getDirectoryPoolProperties_aroundBody69$advice(this, serverName, poolName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_41);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_41);
			throw e;
		}
	}

	@Override
	public JSONString getCloudPoolProperties(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_42, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_42, point);
			JSONString result = (JSONString) getCloudPoolProperties_aroundBody71$advice(this, serverName, poolName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_42);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_42);
			throw e;
		}
	}

	@Override
	public JSONString getProtectStgPoolsFromTarget(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_43, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_43, point);
			JSONString result = (JSONString) getProtectStgPoolsFromTarget_aroundBody73$advice(this, serverName,
					poolName, point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_43);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_43);
			throw e;
		}
	}

	@Override
	public JSONString getAllClients()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_44, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_44, point);
			JSONString result = (JSONString) getAllClients_aroundBody75$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_44);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_44);
			throw e;
		}
	}

	@Override
	public JSONArray getClientDetail(String serverName, String clientName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_45, this, this, serverName, clientName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_45, point);
			JSONArray result = (JSONArray) getClientDetail_aroundBody77$advice(this, serverName, clientName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			// JSONArray results go through a different after-returning logging method than the
			// JSONString results of the other getters.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_45);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_45);
			throw e;
		}
	}

	@Override
	public JSONObject getClientHealthStatus(String serverName, String clientName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_46, this, this, serverName, clientName);
		// This method gets no before, after-returning or after-throwing logging calls. Only the
		// MockCmdFacadeAspect advice runs.
		return (JSONObject) getClientHealthStatus_aroundBody79$advice(this, serverName, clientName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONString getServersDashboardData()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_47, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_47, point);
			JSONString result = (JSONString) getServersDashboardData_aroundBody81$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_47);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_47);
			throw e;
		}
	}

	@Override
	public JSONString getServersDashboardData(String serverName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_48, this, this, serverName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_48, point);
			JSONString result = (JSONString) getServersDashboardData_aroundBody83$advice(this, serverName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_48);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_48);
			throw e;
		}
	}

	@Override
	public JSONString getDashboardAlerts()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_49, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_49, point);
			JSONString result = (JSONString) getDashboardAlerts_aroundBody85$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_49);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_49);
			throw e;
		}
	}

	@Override
	public void updateDashboardAlert(String serverName, JSONObject values)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_50, this, this, serverName, values);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_50, point);
			// Reads the current alerts through the facade, so that nested call is logged and
			// advised in its own right.
			JSONString str = getDashboardAlerts();
			JSONArray json;

			try
			{
				json = JSONArray.parse(str.toString());
			}
			catch (IOException e)
			{
				// On a parse failure the loop sees an empty array, so nothing is written and no
				// event is sent.
				json = new JSONArray();
			}

			for (int i = 0; i < json.size(); i++)
			{
				JSONObject json_alert = (JSONObject) json.get(i);

				// containsValue checks every value of the alert, not one named key. The first
				// alert holding serverName under any key is updated, and later ones are left
				// alone.
				if (json_alert.containsValue(serverName))
				{
					// This is the same object as json_alert, so putAll updates that element in
					// place. The remove and add only move it to the end.
					JSONObject new_json_alert = (JSONObject) json.get(i);
					json.remove(i);
					new_json_alert.putAll(values);
					json.add(new_json_alert);

					// The file is written before the event is queued, so a poller reacting to the
					// event reads the updated data.
					MockUtils.setTsmJson("servers_dashboard.json", pathToMockDir, json);

					ClientConsumableEvent customEvent = new TsmResourceEvent(TsmResourceEvent.EventType.MODIFIED, new_json_alert, "DashboardAlerts");
					PollingManager.addEvent(customEvent);

					break;
				}
			}
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_50);
			throw e;
		}
	}

	@Override
	public void updateServersDashboardData(String serverName, JSONObject values)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_51, this, this, serverName, values);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_51, point);
			try
			{
				JSONString str = getServersDashboardData();
				// Parses getValue() of the result, where updateDashboardAlert and
				// updateAlertDetails parse toString().
				JSONArray json = JSONArray.parse(str.getValue());

				for (int i = 0; i < json.size(); i++)
				{
					JSONObject json_alert = (JSONObject) json.get(i);

					// As in updateDashboardAlert, the first object holding serverName as any value
					// is merged and moved to the end of the array.
					if (json_alert.containsValue(serverName))
					{
						JSONObject new_json_alert = (JSONObject) json.get(i);
						json.remove(i);
						new_json_alert.putAll(values);
						json.add(new_json_alert);

						MockUtils.setTsmJson("servers_dashboard.json", pathToMockDir, json);

						ClientConsumableEvent customEvent = new TsmResourceEvent(TsmResourceEvent.EventType.MODIFIED, new_json_alert, "DashboardAlerts");
						PollingManager.addEvent(customEvent);

						break;
					}
				}
			}
			catch (IOException e)
			{
				// A parse failure is logged and swallowed. The method returns normally with
				// nothing written and no event sent.
				logger.logException(e);
			}
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_51);
			throw e;
		}
	}

	@Override
	public JSONObject getAlertDetails(String serverName, int alertID, String msgName)
	{
		// The int is boxed so the join point can carry it in its Object argument array.
		Object[] args = new Object[] { serverName, Conversions.intObject(alertID), msgName };
		JoinPoint point = Factory.makeJP(ajc$tjp_52, this, this, args);
		// Like getClientHealthStatus, this runs only the aspect advice, with no AJLogger calls
		// around it.
		return (JSONObject) getAlertDetails_aroundBody87$advice(this, serverName, alertID, msgName, point,
				MockCmdFacadeAspect.aspectOf(), null, point);
	}

	@Override
	public JSONObject getMessageText(String msgNum)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_53, this, this, msgNum);
		// Runs only the MockCmdFacadeAspect advice, with no AJLogger calls around it.
		return (JSONObject) getMessageText_aroundBody89$advice(this, msgNum, point, MockCmdFacadeAspect.aspectOf(),
				null, point);
	}

	@Override
	public TSMCommandResults updateAlertDetails(String serverName, int alertID, JSONObject values)
	{
		Object[] args = new Object[] { serverName, Conversions.intObject(alertID), values };
		JoinPoint point = Factory.makeJP(ajc$tjp_54, this, this, args);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_54, point);
			// The code stays 3 when no alert matches both server and ID, and becomes 0 only after
			// a match has been written and announced.
			int errorCode = 3;

			JSONString str = getDashboardAlerts();

			JSONArray json;

			try
			{
				json = JSONArray.parse(str.toString());
			}
			catch (IOException e)
			{
				json = new JSONArray();
			}

			// The alerts array must hold at least one element, and its first element must be an
			// object with an "items" array. An empty array, including the one substituted on a
			// parse failure, makes this get throw instead of returning the default code.
			JSONObject json_trim = (JSONObject) json.get(0);
			json = (JSONArray) json_trim.get("items");
			for (int i = 0; i < json.size(); i++)
			{
				JSONObject json_alert = (JSONObject) json.get(i);

				// ALERTID is read as a Long, and SERVER must be present. A missing SERVER key
				// makes equals throw rather than skip the entry.
				if (json_alert.get("SERVER").equals(serverName) && ((Long) json_alert.get("ALERTID")).intValue() == (alertID))
				{
					// Removing and re-adding moves the matched alert to the end of items. The
					// break right after keeps the shifted indexes from being walked.
					json.remove(i);
					// This changes the caller's values map: STATUS is renamed to STATE before
					// merging. If STATUS is absent, STATE is stored as null and overwrites the
					// alert's existing state.
					values.put("STATE", values.get("STATUS"));
					values.remove("STATUS");
					json_alert.putAll(values);
					json.add(json_alert);

					// What gets written is the items array alone, not the outer wrapper read from
					// getDashboardAlerts.
					MockUtils.setTsmJson("servers_dashboard.json", pathToMockDir, json);

					ClientConsumableEvent customEvent = new TsmResourceEvent(TsmResourceEvent.EventType.MODIFIED, json_alert, "DashboardAlerts");
					PollingManager.addEvent(customEvent);
					errorCode = 0;
					break;
				}
			}

			TSMCommandResults results = new TSMCommandResults(errorCode);
			return results;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_54);
			throw e;
		}
	}

	@Override
	public TSMCommandResults cancelTask(String serverName, int taskID, String cancelType)
	{
		Object[] args = new Object[] { serverName, Conversions.intObject(taskID), cancelType };
		JoinPoint point = Factory.makeJP(ajc$tjp_55, this, this, args);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_55, point);
			// Not implemented in the mock facade
			return null;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_55);
			throw e;
		}
	}

	@Override
	public JSONString getAllStgpools()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_56, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_56, point);
			JSONString result = (JSONString) getAllStgpools_aroundBody91$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_56);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_56);
			throw e;
		}
	}

	@Override
	public JSONString getConnections()
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_57, this, this);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_57, point);
			JSONString result = (JSONString) getConnections_aroundBody93$advice(this, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_57);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_57);
			throw e;
		}
	}

	@Override
	public JSONString getVolumes(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_58, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_58, point);
			JSONString result = (JSONString) getVolumes_aroundBody95$advice(this, serverName, poolName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_58);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_58);
			throw e;
		}
	}

	@Override
	public JSONString getVolumes_RetentionPool(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_59, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_59, point);
			JSONString result = (JSONString) getVolumes_RetentionPool_aroundBody97$advice(this, serverName, poolName,
					point, MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_59);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_59);
			throw e;
		}
	}

	@Override
	public JSONArray getDirectories(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_60, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_60, point);
			JSONArray result = (JSONArray) getDirectories_aroundBody99$advice(this, serverName, poolName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_60);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_60);
			throw e;
		}
	}

	@Override
	public JSONArray getUnconvertedData(String serverName, String poolName)
	{
		JoinPoint point = Factory.makeJP(ajc$tjp_61, this, this, serverName, poolName);
		try
		{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_61, point);
			JSONArray result = (JSONArray) getUnconvertedData_aroundBody101$advice(this, serverName, poolName, point,
					MockCmdFacadeAspect.aspectOf(), null, point);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_61);
			return result;
		}
		catch (Throwable e)
		{
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_61);
			throw e;
		}
	}

}

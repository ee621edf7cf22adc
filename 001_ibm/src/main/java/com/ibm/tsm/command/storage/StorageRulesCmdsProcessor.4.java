package com.ibm.tsm.command.storage;
import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.retention.RetentionCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.logging.AJLogger;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {

	// get daily workload of replication stg rule duration for the past 2 weeks
	public static JSONString getReplStgruleDurationOver2Weeks(String sourceServer, String stgruleName)throws ParseException{
		
		// define number of days back from current date: 14 days back (+ current day = 15).
		int timeFrame=14;
		

		String selStr1 = TsmSelectFactory.getSelectCommand("current_date");
		TSMCommandResults timeTsmResults = _executeCommands(sourceServer, selStr1).throwIfNotOK();
		JSONArray time = null;

		// check for not supported operation messages 
		time = JSONUtils.parseTsmResultsArray(timeTsmResults.getJSONResultList()[0]);
		// A null parse result means the server answered with messages instead of rows; those
		// messages become the exception text.
		if (time == null){                    
			List msg = JSONUtils.removeMsgMark(timeTsmResults.getJSONResultList());
			throw new RPCException(msg.toString());
		}

		// populate data with the last 14 days and the current day
		JSONArray data = new JSONArray();
		JSONObject current_date = (JSONObject)JSONUtils.getFirstItemsArray(time).get(0);
		Long dayOfWeek = Long.parseLong(current_date.get("DAYOFWEEK").toString());
		Object currentDate = current_date.get("DATE");
		JSONObject dateObj = (JSONObject)currentDate;
		String dateString = dateObj.get("date").toString();
		int tzo = Integer.parseInt(dateObj.get("tzo").toString()); 
		int type = Integer.parseInt(dateObj.get("type").toString());
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		for (int i=0; i<=timeFrame; i++){
			// dow is 0-based with today at DAYOFWEEK minus 1. With DAYOFWEEK 3 the days run
			// 2,3,4,5,6,0,... and the first and last entries both get 2, being 14 days apart.
			int d = (dayOfWeek.intValue()+i-1)%7;
			JSONObject jobj = new JSONObject();
			jobj.put("dow",d);
			Calendar cal = Calendar.getInstance();
			cal.setTime(sdf.parse(dateString));
			// The date is parsed again on each pass so offsets do not accumulate; i 0 is 14 days
			// before today and i 14 is today.
			cal.add(Calendar.DATE,-14+i);
			String newDateString = sdf.format(cal.getTime());
			JSONObject newDateObj = new JSONObject();
			newDateObj.put("date", newDateString);
			// tzo and type are copied so each built date has the same fields as the server DATE.
			newDateObj.put("tzo", tzo);
			newDateObj.put("type", type);
			jobj.put("date", newDateObj);
			// hours 0 and collected false mark a day with no row from the server.
			jobj.put("hours", 0l);
			jobj.put("collected", false);
			data.add(jobj);
		}

		String selStr = TsmSelectFactory.getSelectCommand("ReplicationStgruleDurationOver2Weeks", stgruleName);
		JSONArray durationTable = JSONUtils.getFirstItemsArray(getJSONData(sourceServer, selStr));
		Iterator<?> itDuration = durationTable.iterator();
		while (itDuration.hasNext()){
			JSONObject serverRow = (JSONObject)itDuration.next(); 
			Long index = (Long)serverRow.get("INDEX");
			// Here INDEX is used directly as the position, so 0 is the oldest day and 14 is today;
			// a value outside 0 to 14 throws.
			JSONObject item = (JSONObject)data.get(index.intValue());
			// A filled day takes the server's ENDDATE in place of the built date.
			item.put("date",serverRow.get("ENDDATE"));
			item.put("hours",serverRow.get("HOURS"));
			item.put("collected",true);
		}

		JSONObject result = new JSONObject();
		result.put("data", data);
		result.put("success",true);
		result.put("currentDate",currentDate);
		return new JSONString(result.toString());
	} // end getReplStgruleDurationOver2Weeks

	private static final HashMap<Integer, String> activityMap;

	public JSONObject getTieringHistoryOver2Weeks(String serverName, String ruleName, String srcPoolName, String targetPoolName,
			String subruleName, Integer ruleType) {
		final String method = "getTieringHistoryOver2Weeks";
		
		// define number of days back from current date: ** 14 days back **
		int timeFrame=14;
		
		boolean isServer8_1_11 = ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11);

		String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date");

		TSMCommandResults tsmResults = executeCommand(serverName, cmdGetDate).throwIfNotOK();

        JSONArray currentDate = JSONUtils.getFirstItemsArray(tsmResults);
		// No date rows means the server answered with messages only; those messages become the
		// exception text.
		if (currentDate == null) {                    
			List jo = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
			throw new RPCException(jo.toString());
		}
		
		JSONObject current_date = (JSONObject)currentDate.get(0);
		Long dayOfWeek = Long.parseLong(current_date.get("DAYOFWEEK").toString());
		Object date = current_date.get("DATE");
		
		JSONArray dailyArray = new JSONArray();
		
		for (int i=0; i<=timeFrame; i++) {
			// populate dailyArray with last two weeks
			int d = (dayOfWeek.intValue()+i-1)%7;
			JSONObject dailyColumn = new JSONObject();
			dailyColumn.put("dow",d);       // day of week number
			dailyColumn.put("workload", 0l);
            dailyColumn.put("logicalBytesMoved", 0l);
            dailyColumn.put("status", "noData");
            dailyColumn.put("completionCode", -99L);
            dailyColumn.put("reasonCode", 0L);
            dailyColumn.put("diagCode", 0L);
            dailyArray.add(dailyColumn);
		} // end for loop to create Array - dailyArray.
		
        String command = null;
        if(subruleName == null){
        	
        	String mgtType = "stgrule_history_over_2weeks_8_1_11";
        	if ( !isServer8_1_11)
        		mgtType = "stgrule_history_over_2weeks";
        	
        	// The arguments are given twice, first with the activity for ruleType plus 1000 and
        	// then with the one for ruleType. A null ruleType throws on unboxing.
        	command = TsmSelectFactory.getSelectCommand(mgtType,
            		activityMap.get(ruleType + 1000), ruleName, srcPoolName, targetPoolName,
            		activityMap.get(ruleType), ruleName, srcPoolName, targetPoolName);
        }
        else{
        	String mgtType = "stgrule_subrule_history_over_2weeks_8_1_11";
        	if ( !isServer8_1_11)
        		mgtType = "stgrule_subrule_history_over_2weeks";
            command = TsmSelectFactory.getSelectCommand(mgtType,
                    activityMap.get(ruleType + 1000), ruleName, subruleName, srcPoolName, targetPoolName,
                    activityMap.get(ruleType), ruleName, subruleName, srcPoolName, targetPoolName);
        }

        logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: " + command);
		JSONArray history = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));
		Iterator<?> itHist = history.iterator();
		Boolean testedForRunningObject = false;
		JSONObject runningRow = null;
		while (itHist.hasNext()) {
			JSONObject taskRow = (JSONObject)itHist.next();
			// column in dailyArray; the current day is the last column
			Long index = 14L - (Long)taskRow.get("INDEX");
			JSONObject dailyColumn = (JSONObject)dailyArray.get(index.intValue());
			Long dailyWorkload = (Long)dailyColumn.get("workload");
			Long taskWorkload = (Long)taskRow.get("WORKLOAD");
            Long dailyBytesMoved = (Long)dailyColumn.get("logicalBytesMoved");
            Long taskBytesMoved = (Long)taskRow.get("LOGICALBYTESMOVED");
            dailyColumn.put("logicalBytesMoved", dailyBytesMoved + taskBytesMoved);
            Long dailyCC = (Long)dailyColumn.get("completionCode");
            // -99 marks codes not yet set, so only the first row of a day supplies the completion,
            // reason and diagnostic codes.
            if(dailyCC == -99) {
                Long completionCode = (Long)taskRow.get("COMPLETION_CODE");
                dailyColumn.put("completionCode", completionCode);

                Long reasonCode = (Long)taskRow.get("REASON_CODE");
                dailyColumn.put("reasonCode", reasonCode);

                Long diagCode = (Long)taskRow.get("DIAG_CODE");
                dailyColumn.put("diagCode", diagCode);
            }
			String status = "";
			// success column will be empty if the task is still running.
			// Look for the currently running task and then check if this row is the currently running task for this rule/subrule.
			Object successObj = taskRow.get("SUCCESSFUL");
			if(successObj == null){
			// The taskRow's successful value is null which means the task may still be running. Try to find if the currently running task 
			// is the same task as taskRow. If so, treat this task as inProgress, otherwise, determine the status by workload.
				if ( ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_7)){
					// The running task is looked up at most once per call, and only when a row
					// lacks SUCCESSFUL.
					if ( !testedForRunningObject ){
						runningRow = findRunningTaskRow(history, serverName, ruleName, srcPoolName, subruleName);
						testedForRunningObject = true;
					}
					if(runningRow != null && runningRow.equals(taskRow)){
						status = "inProgress";
					}
					else{
						// A row without SUCCESSFUL that is not the running task counts as noData
						// when its workload is 0, otherwise as failed.
						status = (taskWorkload == 0 ? "noData" : "failed");
					}
				}
				else{
					// Prior to server 8.1.7, a task without a result on the current day is treated as in progress.
					if(index.intValue() == timeFrame)
						status = "inProgress";
					else
						status = (taskWorkload == 0 ? "noData":"failed");
				}
			}
			else{
				String success = successObj.toString();
				status = (success.equals("YES") ? "success":"failed");
			}
            // A failed row replaces the workload only while the day is noData. Once the day has a
            // status, a failed row adds its bytes moved instead and leaves the status alone.
            if(status.equals("failed")){
                     // if failed and status so far was no-data set workload to the failed task's workload
                if(dailyColumn.get("status").toString().equals("noData")){
                    dailyColumn.put("workload", taskWorkload);
                    dailyColumn.put("status", status);
                }
                else{
                    dailyColumn.put("workload", dailyWorkload + taskBytesMoved);
                }
            }
            else{
                dailyColumn.put("workload", dailyWorkload + taskWorkload);
                // The first status other than noData set for a day is kept; later successful rows
                // only add workload.
                if(dailyColumn.get("status").toString().equals("noData")){
                    dailyColumn.put("status", status);
                }
            }
		} // end while to sum daily workload
		JSONObject result = new JSONObject();
		result.put("data", dailyArray);
		result.put("success",true);
		result.put("currentDate",date);

		return result;
	} // end getTieringHistoryOver2Weeks
	
	/**
	 * get daily workload of retention stg rule activity for the past 2 weeks
	 */
	public static Map<String, Object> getRetentionHistoryOver2Weeks(String serverName, String ruleName)throws IOException {
		final String method = "getRetentionHistoryOver2Weeks";
		// define number of days back from current date
		int timeFrame=14;
		
		String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date");
		
		TSMCommandResults tsmResults = _executeCommands(serverName, cmdGetDate).throwIfNotOK();

        JSONArray currentDate = JSONUtils.getFirstItemsArray(tsmResults);
		if(currentDate == null) {                    
			List jo = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
			throw new RPCException(jo.toString());
		}
		
		JSONObject current_date = (JSONObject)currentDate.get(0);
		Long dayOfWeek = Long.parseLong(current_date.get("DAYOFWEEK").toString());
		Object date = current_date.get("DATE");
		
		List<Map> dailyArray = new ArrayList<Map>();
		
		for (int i=0; i<=timeFrame; i++) {
			// populate dailyArray with last two weeks
			int d = (dayOfWeek.intValue()+i-1)%7;
			Map dailyColumn = new HashMap();
			dailyColumn.put("dow",d);
			dailyColumn.put("workload", 0l);
            dailyColumn.put("logicalBytesMoved", 0l);
            dailyColumn.put("status", "noData");
            dailyColumn.put("completionCode", -99L);
            dailyColumn.put("reasonCode", 0L);
            dailyColumn.put("diagCode", 0L);
            dailyColumn.put("failedRetSetIds", new HashSet());
            dailyColumn.put("retSetIds", new HashSet());
            // -1 marks a column that no row or running task has filled.
            dailyColumn.put("dayIndex", -1); 	
            dailyArray.add(dailyColumn);
		} // end for loop to create Array - dailyArray.
		
        String retThreadHistory = "stgrule_retention_history_chart_8_1_11";
    	if ( !ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11))
    		retThreadHistory = "stgrule_retention_history_chart";
         
        String command = TsmSelectFactory.getSelectCommand(retThreadHistory, ruleName);
		logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: " + command);
		JSONArray history = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));
		Iterator<?> itHist = history.iterator();
		Integer columnCount = null;
		Integer dayIndex = null;
		Integer curDayIndex = null;
		
		boolean isRuleRunning = isRetentionRuleRunning(serverName, ruleName);
    	// While the rule runs, today's column is reserved. Rows with INDEX 0 then stay in column
    	// 14, and a first row with INDEX 3 already goes to column 13.
    	if(isRuleRunning){
    		columnCount=0;
    		dayIndex=0;
    		Map lastDay = (Map)dailyArray.get(timeFrame);
    		lastDay.put("dayIndex",dayIndex);
    	}
		while (itHist.hasNext()) {
			JSONObject taskRow = (JSONObject)itHist.next();
			curDayIndex = ((Long)taskRow.get("INDEX")).intValue(); 
			if(columnCount == null){
				columnCount = 0;
			}
			else{
				if(dayIndex != curDayIndex){
					columnCount++;
				}
			}
			dayIndex = curDayIndex;
			// Columns follow the order of distinct INDEX values, not the values themselves. Each
			// change of INDEX moves one column left, so days without rows leave no gap. Rows with
			// INDEX 0,0,2,5 land in columns 14,14,13,12, and more than 15 distinct values give a
			// negative column and throw.
			Integer column = 14-columnCount;
			Map dailyColumn = (Map)dailyArray.get(column);
			dailyColumn.put("dayIndex",dayIndex);
			Long dailyWorkload = (Long)dailyColumn.get("workload");
			Long taskWorkload = (Long)taskRow.get("WORKLOAD");
            Long dailyBytesMoved = (Long)dailyColumn.get("logicalBytesMoved");
            Long taskBytesMoved = (Long)taskRow.get("LOGICALBYTESMOVED");
            String entity = (taskRow.get("ENTITY") != null) ? taskRow.get("ENTITY").toString() : "";
            String [] split = entity.split(" ");
            // The set id is the second space-separated word of ENTITY when there are at least
            // three words, so "A 12 B" gives "12"; anything shorter gives "-1".
            String retsetID = split.length > 2 ? split[1] : "-1";
            String status = "";
            Object successObj = taskRow.get("SUCCESSFUL");
            if(successObj != null){
            	String success = successObj.toString();
            	status = (success.equals("YES") ? "success":"failed");
            }
            else{
            	// A row without SUCCESSFUL is checked against its retention set. A missing STATUS
            	// counts as 5, and STATUS 4 or 5 skips the row entirely, so it adds no workload,
            	// bytes or set id.
            	JSONObject retset = (JSONObject)JSONUtils.getFirstObjectFromItemsArray(RetentionCmdsProcessor.getRetentionSetProperties(serverName, retsetID));
            	Long retsetStatus = (retset.get("STATUS") != null) ? (Long)retset.get("STATUS"):5L;
            	Long jobStatus = (retset.get("JOBSTATUS") != null) ? (Long)retset.get("JOBSTATUS"):null;
            	if(retsetStatus == 4 | retsetStatus == 5)
            		continue;
            	// With JOBSTATUS 1 the bytes moved come from the set's CURRSIZE instead of the
            	// row; such a row keeps an empty status.
            	if(jobStatus != null && jobStatus == 1 && retset.get("CURRSIZE") != null){
            		Long currentAmountCopied = (Long)retset.get("CURRSIZE");
            		taskBytesMoved = currentAmountCopied;
            	}
            }
            dailyColumn.put("logicalBytesMoved", dailyBytesMoved + taskBytesMoved);
            HashSet retSetIds = (HashSet)dailyColumn.get("retSetIds");
            String dailyStatus = dailyColumn.get("status").toString();
            // && binds tighter than ||, so status and codes change when the day is still noData,
            // or when a failed row belongs to a retention set not yet seen that day.
            if(dailyStatus.equals("noData") || status.equals("failed") && !retSetIds.contains(retsetID)){
            	dailyColumn.put("status", status);
            	Object completionCode = taskRow.get("COMPLETION_CODE");
            	if(completionCode != null) 
            		dailyColumn.put("completionCode", completionCode);
            	Object reasonCode = taskRow.get("REASON_CODE");
            	if(reasonCode != null) 
            		dailyColumn.put("reasonCode", reasonCode);
            	Object diagCode = taskRow.get("DIAG_CODE");
            	if(diagCode != null)
            		dailyColumn.put("diagCode", diagCode);
            }
            // A retention set adds its workload only once per day; later failed rows of the same
            // set add only their bytes moved.
            if(!retSetIds.contains(retsetID)){
            	dailyColumn.put("workload", dailyWorkload + taskWorkload);
            }
            else{
            	if(status.equals("failed") && retSetIds.contains(retsetID)){
            		dailyColumn.put("workload", dailyWorkload + taskBytesMoved);
            	}
            }
            retSetIds.add(retsetID);
            if(status.equals("failed")){
            	HashSet failedRetSetIds = (HashSet)dailyColumn.get("failedRetSetIds");
            	failedRetSetIds.add(retsetID);
            }
		} // end while to sum daily workload
		// A running rule overrides whatever status today's column got from the rows.
		if(isRuleRunning){
			Map lastDay = (Map)dailyArray.get(timeFrame);
    		lastDay.put("status","inProgress");
		}
		Map result = new HashMap();
		result.put("data", dailyArray);
		result.put("success",true);
		result.put("currentDate",date);

		return (Map<String, Object>)result;
	} // end getRetentionHistoryOver2Weeks
	
	// returns true if there is a running retention operation
	private static boolean  isRetentionRuleRunning(
			String serverName, String ruleName) {
		return isRuleRunning(serverName, ruleName, ruleName, null);
	} // end isRetentionRuleRunning
	
} // end class StorageRulesCmdsProcessor

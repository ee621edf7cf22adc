/*
 * Static helpers that run select queries and replication commands against the hub or a named spoke
 * server and reshape the returned JSON rows for replication views: grouped pair tables, a
 * three-element header, a live queue summary, recent history and a fifteen-day activity table.
 * Each public method builds its query from a named template, runs it through the inherited
 * getJSONData, _executeCommands or executeCommand helpers, and unwraps the first items array with
 * JSONUtils. The private builders hold the arithmetic. getLongAmount turns missing numeric fields
 * into 0, and percentDone rounds a completed-over-total ratio. The queue and header builders both
 * count tasks that have replicated no bytes as calculating. No method stores results between
 * calls.
 */
package com.ibm.tsm.command.replication;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.servers.ConnectionCmdsProcessor;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.HubConfiguration;
import com.ibm.tsm.gui.connections.manage.SpokeServerEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ReplicationCmdsProcessor extends BaseCmdsProcessor
{
    private static final String className = "ReplicationCmdsProcessor";
    
    /**
     * Status codes written into the STATUS fields of getRecentHistory; the summary ranks them
     * FAILED over CANCELED over COMPLETED, and STATUS_UNKNOWN remains only when no task rows come
     * back. buildReplicationL2Header also compares a pair's SRC_SERVERSTATUS against
     * STATUS_FAILED.
     */
    private static final int STATUS_COMPLETED = 0;
    private static final int STATUS_CANCELED = 1;
    private static final int STATUS_FAILED = 2;
    private static final int STATUS_UNKNOWN = 99;
    
    /**
     * Task return code that getRecentHistory counts as canceled; every other nonzero RC counts as
     * failed.
     */
    private static final int COMP_RS_CANCELED = 9;
    
    /**
     * Completion code in the two-week summary rows that is tallied as a cancel; 0 is a success and
     * every other code a failure.
     */
    private static final int SUMMARY_CC_CANCELED = 1052;

    
    /**
     * Process phases in which buildReplicationQueue decides by replicated bytes: with bytes the
     * task counts as replicating, without them as calculating; any other phase counts as
     * calculating.
     */
    private static final int REPLTASK_PHASE_IDENTIFYING_AND_REPLICATING = 2;
    private static final int REPLTASK_PHASE_REPLICATING = 3;
    
    /**
     * Target value that never joins a group: a row with this target stays a parent even when the
     * row before it has the same target.
     */
    private static final  String UNKNOWN_SERVER = "$$UNKNOWN$$";
    
    /**
     * Template for one header element; the three %s take the element name, the subelement name and
     * a list of JSON members that is inserted raw after TSMJSONID, so callers must pass valid
     * comma-separated members.
     */
    private static String ELEMENT_FMT = "{ \"ELEMENT\": \"%s\", \"SUBELEMENT\": \"%s\", " +
                                        " \"DATA\": { \"TSMJSONID\": 1, %s }}";
    
    /**
     * Marks each pair row for a tree table: a row whose TARGET equals the current group's target
     * becomes a child carrying the parent's ID in _groupId, and any other row starts a new parent.
     * connectorLine on a row is 1 when the next row is a child in the same group and 0 when the
     * next row starts a group or the row is last. Example with targets A, A, B: row 0 parent with
     * 1, row 1 child of row 0 with 0, row 2 parent with 0. Only adjacent rows are grouped.
     */
    public static JSONArray getCommandInitiatedReplicationPairs(){
        JSONArray data = new JSONArray(0);

        String cmd = TsmSelectFactory.getSelectCommand("replication_pairs");

        JSONString jsonData = getJSONData(cmd);

        JSONArray table = JSONUtils.getFirstItemsArray(jsonData);
        
        String target_parent = null; 
        String target_parent_ID = null;

        for (int i=0;i<table.size();i++) {
            JSONObject replPair = (JSONObject) table.get(i);
            String target = (String) replPair.get("TARGET");
            String target_ID = (String) replPair.get("ID");
            
            
            // target_parent is null on the first row, so row 0 always becomes a parent; the equals
            // call needs a non-null TARGET.
            if (target.equals(target_parent) && !target.equals(UNKNOWN_SERVER)) {
                replPair.put("_rowType", "_child");
                replPair.put("_groupId", target_parent_ID);
                ((JSONObject)table.get(i-1)).put("connectorLine", "1");
            }
            else {
                replPair.put("_rowType", "_parent");                
                target_parent = target;
                target_parent_ID = target_ID;
                // The previous row ended its group, so its connector is cleared; row 0 has no
                // previous row to close.
                if (i > 0)
                    ((JSONObject)table.get(i-1)).put("connectorLine", "0");
            }
            // The final row never draws a connector, since no following row exists to continue it.
            if (i == (table.size()-1))
                replPair.put("connectorLine", "0");

            data.add(replPair);
        }

        return data;
    }

    /**
     * Same parent/child marking as getCommandInitiatedReplicationPairs, but over the query that
     * also returns replication rules. When that query returns no rows, the hub's available spokes
     * are asked for a configured target replication server, and if any spoke has one the result
     * holds a single object with dlIndicator true.
     */
    public static JSONArray getReplicationPairs()
    {
        JSONArray data = new JSONArray(0);

        String cmd = TsmSelectFactory.getSelectCommand("replication_pairs_and_repl_rules");

        JSONString jsonData = getJSONData(cmd);

        JSONArray table = JSONUtils.getFirstItemsArray(jsonData);
        
        String target_parent = null; 
        String target_parent_ID = null;

        for (int i=0;i<table.size();i++)
        {
            JSONObject replPair = (JSONObject) table.get(i);
            String target = (String) replPair.get("TARGET");
            String target_ID = (String) replPair.get("ID");
            
            
            if (target.equals(target_parent) && !target.equals(UNKNOWN_SERVER))
            {
                replPair.put("_rowType", "_child");
                replPair.put("_groupId", target_parent_ID);
                ((JSONObject)table.get(i-1)).put("connectorLine", "1");
            }
            else
            {
                replPair.put("_rowType", "_parent");                
                target_parent = target;
                target_parent_ID = target_ID;
                if (i > 0)
                    ((JSONObject)table.get(i-1)).put("connectorLine", "0");
            }
            if (i == (table.size()-1))
                replPair.put("connectorLine", "0");

            data.add(replPair);
        }
        
        // The spoke probe runs only for an empty pair table, so a non-empty result never carries
        // the dlIndicator object.
        if (table.size() == 0)
        {
            boolean dlTargetFound = false;
            
            HubConfiguration config = ConfigurationManager.getHubConfiguration();
    		// Without a hub configuration no spoke is asked and the result stays empty.
    		if (config != null)
    		{
			    Set<SpokeServerEntry> onlineSpokes = config.getAvailableServers();
			    for (SpokeServerEntry spoke : onlineSpokes)
			    {
					String spokeName = spoke.getName();
			    	String tsmcmd = TsmSelectFactory.getSelectCommand("get_target_repl_server");
			    	// Each spoke runs the same query; a spoke whose command does not succeed is
			    	// skipped and the loop moves on.
			    	TSMCommandResults tsmResults = _executeCommands(spokeName, tsmcmd);
	
			        if (tsmResults.isOK())
			        {
			            JSONObject json = JSONUtils.getFirstObjectFromItemsArray(tsmResults);
			            String targetServer = (String) json.get("TARGET_REPL_SERVER_NAME");
			            // A blank or whitespace-only name counts as no target; the first spoke
			            // with a real name ends the search, so at most one indicator is added.
			            if ((targetServer != null) && (targetServer.trim().length() > 0))
			            {
			            	dlTargetFound = true;
			            	break;
			            }
			        }
			    }
        	}
            
            if (dlTargetFound)
            {
                JSONObject dlIndicator = new JSONObject();
                dlIndicator.put("dlIndicator", true);
                data.add(dlIndicator);
            }
        }

        return data;
    }
    
    /**
     * Issues the replicate command for all nodes on the given source server; throwIfNotOK raises
     * on a failed result and otherwise returns the same results object.
     */
    public static TSMCommandResults replicateNodes(String sourceName)
    {
        return _executeCommands(sourceName, "REPLICATE NODE *").throwIfNotOK();
    }
    
    /**
     * Reads one row per source/target pair and condenses them into the three-element header built
     * by buildReplicationL2Header.
     */
    public static JSONString getReplicationL2HeaderData()
    {
		String cmd = TsmSelectFactory.getSelectCommand("ReplicationL2HeaderData");

		JSONArray replSrvTable = JSONUtils.getFirstItemsArray(getJSONData(cmd));

		return buildReplicationL2Header(replSrvTable);
    }
    
    /**
     * Fetches the status of one source/target pair and returns the first result unchanged as a
     * JSON string. A successful query must yield exactly two rows, otherwise the command exception
     * with code 11 is thrown; a nonzero error code throws the exception built from the results.
     */
    public static JSONString getReplicationSummary(String srcServer, String tgtServer)
    {
        String cmd = TsmSelectFactory.getSelectCommand("server_pair_status",
        		new Object[] {srcServer, tgtServer});
        TSMCommandResults tsmResults = executeCommand(cmd);
        if (tsmResults.getErrorCode() == 0)
        {
            JSONArray table = JSONUtils.getFirstItemsArray(tsmResults);
            if (table.size() != 2)
            	throw new TsmCmdException(11);
            return tsmResults.getFirstResultAsJSONString(); 
        }
        
        throw new TsmCmdException(tsmResults);
        
    }
    
    /**
     * Combines two queries on the source server: first the pending workload and trend for the
     * pair, then the running replication tasks. buildReplicationQueue turns these into summary
     * totals and at most five task rows.
     */
    public static JSONObject getReplicationQueue(String sourceServer, String targetServer)
    {
        JSONObject workloadData = null;
        String cmd = TsmSelectFactory.getSelectCommand("ReplicationQueueWorkload",
        		sourceServer, targetServer);
        JSONString jsonData = getJSONData(sourceServer, cmd);
        workloadData = JSONUtils.getFirstObjectFromItemsArray(jsonData);
        
        // A missing BYTES_TOREPLICATE becomes 0 here and a missing TREND becomes 0 through
        // getLongAmount, so the builder always receives numbers.
        Long workload = (Long) workloadData.get("BYTES_TOREPLICATE");
        long trend = getLongAmount(workloadData, "TREND");
        if (workload == null)
            workload = Long.valueOf(0);
        
		JSONArray replTasksTable = null;
		
		cmd = TsmSelectFactory.getSelectCommand("ReplicationQueueReplTasks");

		jsonData = getJSONData(sourceServer, cmd);
		replTasksTable = JSONUtils.getFirstItemsArray(jsonData);

		return buildReplicationQueue(workload.longValue(), trend, replTasksTable);
    }
    
    /**
     * Summarizes the recent replication processes from getReplRecentHistory: totals and per-status
     * counts cover every task, while details keep only the last five rows in table order. The
     * summary STATUS is FAILED if any task failed, else CANCELED if any was canceled, else
     * COMPLETED, and stays STATUS_UNKNOWN when there are no tasks. COMPLETED_TASKS_CNT holds the
     * count of all rows, whatever their status.
     */
    public static JSONObject getRecentHistory(String srcServer, String tgtServer)
    {
        final String method = "getRecentHistory";
        
        JSONArray details = new JSONArray();
        
        int summaryStatus = STATUS_UNKNOWN;
        int failedCnt = 0;
        int canceledCnt = 0;
        int completedCnt = 0;
        long totalAmt = 0;
        long completedAmt = 0;
        
        int status;
        long rc;
        Long toReplicateAmt;
        Long replicatedAmt;
        Double duration;
        
        JSONArray replicationTable = getReplRecentHistory(srcServer, tgtServer);
        
        int tasksCnt = replicationTable.size();
        logger.text(className, method, "tasksCnt: " + tasksCnt);
        logger.text(className, method, "table: " + replicationTable);
        
        if (tasksCnt > 0)
        {
            // Number of leading rows left out of details; with 7 tasks skip is 2, so rows 0 and 1
            // feed the totals but only rows 2 to 6 become detail rows.
            int skip = (tasksCnt > 5 ? tasksCnt - 5 : 0);
            
            summaryStatus = STATUS_COMPLETED;
            
            for (Object obj : replicationTable)
            {
                JSONObject taskData = (JSONObject) obj;
                
                status = STATUS_COMPLETED;
                
                // RC must be present because it is unboxed; TOTTOREPL and TOTREPLD are merged in
                // by getReplRecentHistory, and missing amounts are treated as 0 below.
                rc = ((Long) taskData.get("RC")).longValue();
                toReplicateAmt = (Long) taskData.get("TOTTOREPL");
                replicatedAmt = (Long) taskData.get("TOTREPLD");
                duration = (Double) taskData.get("DUR_SEC");
                
                if (toReplicateAmt == null)
                    toReplicateAmt = Long.valueOf(0);
                if (replicatedAmt == null)
                    replicatedAmt = Long.valueOf(0);
                
                totalAmt += toReplicateAmt;
                completedAmt += replicatedAmt;
                
                if (rc == 0)
                {
                    completedCnt++;
                }
                else if (rc == COMP_RS_CANCELED)
                {
                    status = STATUS_CANCELED;
                    canceledCnt++;
                    // A cancel cannot downgrade a summary that is already FAILED, but a later
                    // failure always overrides a cancel.
                    if (summaryStatus != STATUS_FAILED)
                        summaryStatus = STATUS_CANCELED;
                }
                else
                {
                    failedCnt++;
                    status = STATUS_FAILED;
                    summaryStatus = STATUS_FAILED;
                }
                
                // The skip check comes after the counters so that hidden rows still contribute to
                // the totals and the summary status.
                if (skip > 0)
                {
                    skip--;
                    continue;
                }
                
                JSONObject row = new JSONObject();
                
                long rate = 0;
                // The rate is bytes per second truncated to a whole number and then multiplied by
                // 3600: 7200 bytes over 3.0 seconds gives 2400, so RATE is 8640000. A zero
                // duration or zero replicated bytes leaves RATE at 0 and avoids dividing by zero.
                if (duration > 0.0 && replicatedAmt > 0)
                    rate = (long) (replicatedAmt.longValue() / duration) * 3600;
                
                row.put("STATUS", status);
                row.put("TOTAL_AMT", toReplicateAmt);
                row.put("COMPLETED_AMT", replicatedAmt);
                row.put("START_TIME", taskData.get("START_TIME"));
                row.put("END_TIME", taskData.get("END_TIME"));
                row.put("RATE", rate);
                
                details.add(row);
            }
        }
        
        JSONObject summary = new JSONObject();
        summary.put("COMPLETED_TASKS_CNT", tasksCnt);
        summary.put("STATUS", summaryStatus);
        summary.put("TOTAL_AMT", totalAmt);
        summary.put("COMPLETED_AMT", completedAmt);
        summary.put("FAILED_CNT", failedCnt);
        summary.put("CANCELED_CNT", canceledCnt);
        summary.put("COMPLETED_CNT", completedCnt);
        
        JSONObject data = new JSONObject();
        data.put("summary", summary);
        data.put("details", details);

        logger.text(className, method, "data: " + data);
        
        return data;
    }
    
    /**
     * Runs the two-week average-rate query on the source server, filtered by target, and passes
     * its JSON through unchanged.
     */
    public static JSONString getAverageRateOver2Weeks(String sourceServer, String targetServer)
    {
		String cmd = TsmSelectFactory.getSelectCommand("ReplicatedLogicalAverageRateOver2Weeks",
				targetServer);
		JSONString jsonData = getJSONData(sourceServer, cmd);
		return jsonData;
    }
    
    /**
     * Builds fifteen day rows tagged with day-of-week slots and zeroed counters. It fills amounts
     * from one query and outcome counts from a second, both addressed by the row INDEX they
     * return. The table is returned with success true and the source server's current date.
     */
    public static JSONString getDataReplicatedOver2Weeks(String sourceServer, String targetServer)
    {
        final int timeFrame = 14;
        
        String cmd = TsmSelectFactory.getSelectCommand("current_date");

        TSMCommandResults tsmResults;

        // The date query must succeed on the source server. The first result entry is parsed as a
        // table, and a parse that yields null is reported as an RPC exception carrying the result
        // messages with their marks removed.
        tsmResults = _executeCommands(sourceServer, cmd).throwIfNotOK();
        JSONArray dateTable = JSONUtils.parseTsmResultsArray(tsmResults.getJSONResultList()[0]);

        if (dateTable == null)
        {
        	List msgs = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
        	throw new RPCException(msgs.toString());
        }

        JSONArray table = new JSONArray();

        // parse the current date and day of week

        JSONObject currentDateRow = (JSONObject) JSONUtils.getFirstItemsArray(dateTable).get(0);
        
        // DAYOFWEEK is parsed from its text form, so both numeric and string values are accepted.
        Long dayOfWeek = Long.parseLong(currentDateRow.get("DAYOFWEEK").toString());
        Object currentDate = currentDateRow.get("DATE");

        dayOfWeek--;					

        int dow; // day of week
        for (int i=0;i<=timeFrame;i++)
        {
            // Maps each of the 15 rows to a day-of-week slot, 0 being Sunday. For example, DAYOFWEEK 3
            // becomes 2 after the decrement, so row 0 gets (0 + 2) % 7 = 2 and row 5 gets (5 + 2) %
            // 7 = 0. The pattern then repeats every seven rows, and row 14 is today.
            dow = ((i + dayOfWeek.intValue()) % 7);
            JSONObject row = new JSONObject();

            row.put("dow", dow);

            // Every counter starts at 0 and collected at false, so days absent from both queries
            // still appear, with zeros and a null endDate.
            row.put("unschedOK", 0L);
            row.put("unschedFail", 0L);
            row.put("unschedCancl", 0L);
            row.put("schedOK", 0L);
            row.put("schedFail", 0L);
            row.put("schedCancl", 0L);

            row.put("repled", 0L);
            row.put("workload", 0L);
            row.put("ingested", 0L);
            row.put("endDate", null);

            row.put("collected", false);

            table.add(row);

        }


        cmd = TsmSelectFactory.getSelectCommand("ReplicatedDataOver2Weeks_1",
        		targetServer);

        JSONArray replicationTable = JSONUtils.getFirstItemsArray(getJSONData(sourceServer, cmd));

        for (Object obj : replicationTable)
        {
            JSONObject serverData = (JSONObject) obj;
            Long day = (Long) serverData.get("INDEX");

            // INDEX must lie between 0 and 14, otherwise table.get throws; collected marks the
            // rows that this query supplied.
            JSONObject row = (JSONObject) table.get(day.intValue());

            row.put("repled", serverData.get("REPLED"));
            row.put("workload", serverData.get("WORKLOAD"));
            row.put("ingested", serverData.get("INGESTED"));
            row.put("endDate", serverData.get("ENDDATE"));

            row.put("collected", true);

        }


        // One tally per day row with six slots: 0 unscheduled successes, 1 scheduled successes, 2
        // unscheduled failures, 3 scheduled failures, 4 unscheduled cancels and 5 scheduled
        // cancels, matching the keys written in the merge loop below.
        int[][] counts = new int[][] {new int[6], new int[6], new int[6], new int[6] ,new int[6], 
                new int[6], new int[6], new int[6] ,new int[6], new int[6],
                new int[6], new int[6], new int[6] ,new int[6], new int[6]
        };

        cmd = TsmSelectFactory.getSelectCommand("ReplicatedDataOver2Weeks_2",
        		targetServer);

        JSONArray summaryTable = JSONUtils.getFirstItemsArray(getJSONData(sourceServer, cmd));

        for (Object obj : summaryTable)
        {
            JSONObject serverData = (JSONObject) obj;

            int index = ((Long) serverData.get("INDEX")).intValue();
            int[] arr = counts[index];
            Long scheduler = (Long) serverData.get("SCHEDULED"); 
            Long completionCode = (Long) serverData.get("COMPLETION_CODE");

            // A positive SCHEDULED value marks a scheduled run; both SCHEDULED and COMPLETION_CODE
            // must be present since they are unboxed. Example: INDEX 3, SCHEDULED 1 and
            // COMPLETION_CODE 0 add one to counts[3][1], while SCHEDULED 0 with the cancel code
            // adds to slot 4.
            if (scheduler > 0)
            {
                if (completionCode == 0)
                    arr[1]++;
                else if (completionCode ==  SUMMARY_CC_CANCELED)
                    arr[5]++;
                else
                    arr[3]++;
            }
            else
            {
                if (completionCode == 0)
                    arr[0]++;
                else if (completionCode ==  SUMMARY_CC_CANCELED)
                    arr[4]++;
                else
                    arr[2]++;
            }
        }

        // now merge in the successes, failures and cancels

        for (int i=0;i<=timeFrame;i++)
        {
            int[] arr = counts[i];
            JSONObject row = (JSONObject) table.get(i);

            row.put("unschedOK", arr[0]);
            row.put("unschedFail", arr[2]);
            row.put("unschedCancl", arr[4]);

            row.put("schedOK", arr[1]);
            row.put("schedFail", arr[3]);
            row.put("schedCancl", arr[5]);
        }
        
        // currentDate is the DATE value from the date query, returned as received.
        JSONObject result = new JSONObject();
        result.put("data", table);
        result.put("success", true);
        result.put("currentDate", currentDate);
        
        return new JSONString(result.toString());
    }

    
    /**
     * Turns the running task rows into queue totals and up to five detail rows. Every task adds
     * its byte amounts to the totals and one to either the replicating or the calculating count,
     * but only the last five in table order get a detail row. percentDone is computed only when
     * tasks exist and stays 0 otherwise.
     */
    private static JSONObject buildReplicationQueue(long workload, long trend, JSONArray replTasksTable)
    {
        final String method = "buildReplicationQueueData";
        
        JSONObject data = new JSONObject();
        JSONObject summary = new JSONObject();
        JSONArray details = new JSONArray();
        
        long bytesToReplicate;
        long bytesReplicated;
        long phase;
        
        int tasksCnt = replTasksTable.size();
        int tasksReplicating = 0;
        int tasksCalculating = 0;
        long amtToReplicate = 0;
        long completedAmt = 0;
        int percentDone = 0;
        
        logger.text(className, method, "workload: " + workload);
        logger.text(className, method, "trend: " + trend);
        
        logger.text(className, method, "table: " + replTasksTable);
        logger.text(className, method, "num running tasks: " + tasksCnt);
        
        if (tasksCnt > 0)
        {
            int skip = (tasksCnt > 5 ? tasksCnt - 5 : 0);
            for (Object obj : replTasksTable)
            {
                JSONObject processData = (JSONObject) obj;
                // PHASE must be present since it is unboxed directly, while absent byte fields
                // read as 0.
                phase = ((Long) processData.get("PHASE")).longValue();
                bytesToReplicate = getLongAmount(processData, "BYTES_TOREPLICATE");
                bytesReplicated = getLongAmount(processData, "BYTES_REPLICATED");
                
                // tasks that have not replicated any bytes yet count as calculating
                if (phase == REPLTASK_PHASE_IDENTIFYING_AND_REPLICATING)
                {
                    if (bytesReplicated > 0)
                        tasksReplicating++;
                    else
                        tasksCalculating++;
                }
                else if (phase == REPLTASK_PHASE_REPLICATING)
                {
                    if (bytesReplicated > 0)
                        tasksReplicating++;
                    else
                        tasksCalculating++;
                }
                else
                {
                    tasksCalculating++;
                }
                amtToReplicate += bytesToReplicate;
                completedAmt += bytesReplicated;
                
                if (skip > 0)
                {
                    skip--;
                    continue;
                }
                
                JSONObject row = new JSONObject();
                
                // RATE is multiplied by 3600 only when positive, the same factor getRecentHistory
                // applies to its computed rate; a missing or zero rate stays 0.
                long rate = getLongAmount(processData, "RATE");
                if (rate > 0)
                    rate = rate * 3600;
                
                row.put("START_TIME", processData.get("PROC_START"));
                row.put("TOTAL_AMT", bytesToReplicate);
                row.put("COMPLETED_AMT", bytesReplicated);
                row.put("ESTIMATED_TIME", processData.get("ESTTIMELEFT")); 
                row.put("CLIENTS", processData.get("NUMNODES"));
                row.put("RATE", rate);
                
                details.add(row);
            }

            // When running tasks hold more bytes than the reported workload, the larger figure
            // wins: a workload of 500 with tasks totalling 800 gives WORKLOAD_AMT 800.
            if (amtToReplicate > workload)
                workload = amtToReplicate;
            percentDone = percentDone(amtToReplicate, completedAmt);
            logger.text(className, method, "percent: " + percentDone);
        }
        
        summary.put("WORKLOAD_AMT", workload);
        summary.put("TASKS_REPLICATING", tasksReplicating);
        summary.put("TASKS_CALCULATING", tasksCalculating);
        summary.put("AMT_TO_REPLICATE", amtToReplicate);
        summary.put("COMPLETED_AMT", completedAmt);
        summary.put("REPLICATING_PERCENT_DONE", percentDone);
        summary.put("REPL_TREND", trend);
        
        data.put("summary", summary);
        data.put("details", details);
        
        logger.text(className, method, "DATA: " + data);
        
        return data;
    }
    
    /**
     * Folds one row per source/target pair into three elements (server counts, queue totals and
     * trend) and joins them by hand into a one-item JSON array holding an items list. Distinct
     * SERVER and TARGET values are counted through the two sets, and REPL_TREND is the largest
     * TREND among the rows, starting from 0.
     */
    private static JSONString buildReplicationL2Header(JSONArray replSrvTable)
    {
        final String method = "buildReplicationL2";
        
        long srcServerStatus = 0;
        long totalWorkload = 0;
        long totalTasksReplicating = 0;
        long totalTasksCalculating = 0;
        
        long workload = 0;
         
        long bytesToReplicate = 0;
        long bytesReplicated = 0;
        long amtToReplicate = 0; // Per Server
        long amtReplicated = 0; // Per Server
        
        long numReplicating = 0; // Per Server
        long numCalculating = 0; // Per Server
        long sourcesReplicating = 0;
        long replTrend = 0;
        
        StringBuilder sb = new StringBuilder("[{ \"items\": [");
        JSONObject row;
        
        int pairsCnt = replSrvTable.size();
        Set srcServers = new HashSet();
        Set tgtServers = new HashSet();
        
        logger.text(className, method, "replSrvTable: " + replSrvTable);
        
        if (pairsCnt > 0)
        {
            String source;
            String target;
            
            for (Object obj : replSrvTable)
            {
                row = (JSONObject) obj;
                
                source = (String) row.get("SERVER");
                target = (String) row.get("TARGET");

                workload = getLongAmount(row, "BYTES_TOREPLICATE");
                
                srcServerStatus = getLongAmount(row, "SRC_SERVERSTATUS");
                
                numReplicating = getLongAmount(row, "NUM_REPLICATING");
                numCalculating = getLongAmount(row, "NUM_IDENTIFYING");
                
                amtToReplicate = getLongAmount(row, "BYTES_TOREPLICATE_R");
                amtReplicated = getLongAmount(row, "BYTES_REPLICATED_R");
                long trend = getLongAmount(row, "TREND");
                
                srcServers.add(source);
                tgtServers.add(target);
                
                // A pair whose source status equals STATUS_FAILED contributes no in-flight bytes
                // or task counts, although its workload and trend still count.
                if (srcServerStatus == STATUS_FAILED)
                {
                    amtToReplicate = 0;
                    amtReplicated = 0;
                    numReplicating = 0;
                    numCalculating = 0;
                }
                
                // replicating tasks without replicated bytes count as calculating
                if (amtReplicated == 0 && numReplicating > 0)
                {
                    numCalculating = numCalculating + numReplicating;
                    numReplicating = 0;
                }
                
                // The count grows once per pair row that has any task in either state, so a source
                // busy with two targets adds 2.
                if (numReplicating > 0 || numCalculating > 0)
                    sourcesReplicating++;
                
                // in case the workload has not yet been identified, but bytes are being replicated
                if (amtToReplicate > workload)
                    workload = amtToReplicate;
                
                totalWorkload += workload;
                totalTasksReplicating += numReplicating;
                totalTasksCalculating += numCalculating;
                bytesToReplicate += amtToReplicate;
                bytesReplicated += amtReplicated;
                
                if (trend > replTrend)
                    replTrend = trend;
                
            }
        }
        
        // The separators are part of each fragment: the server and queue elements end with a comma
        // and the trend element does not, which keeps the array well formed.
        sb.append(buildSvrsElement(srcServers.size(), tgtServers.size()));
        
        // a negative trend replaces all totals
        if (replTrend < 0)
        {
            totalWorkload = replTrend;
            sourcesReplicating = replTrend;
            totalTasksReplicating = replTrend;
            totalTasksCalculating = replTrend;
            bytesToReplicate = replTrend;
            bytesReplicated = replTrend;
        }
        
        sb.append(buildReplQueueElement(totalWorkload, sourcesReplicating, totalTasksReplicating,
                totalTasksCalculating, bytesToReplicate, bytesReplicated));
        
        sb.append(buildReplicationTrendElement(replTrend));
        
        sb.append(" ]}]");
        
        logger.text(className, method, "json data" + sb);
        
        return new JSONString(sb.toString());
    }

    /**
     * Formats the distinct source and target counts as the NUMSERVERS element, followed by a comma
     * for the next element.
     */
    private static String buildSvrsElement(int numSrcServers,
            int numTgtServers)
    {
        final String data = String.format("\"NUMSRCSERVERS\": %d, \"NUMTGTSERVERS\": %d", 
                numSrcServers, numTgtServers);
        return String.format(ELEMENT_FMT + ", ", "REPLICATION", "NUMSERVERS", data);
    }

    /**
     * Formats the queue totals as the REPLICATIONQUEUE element. percentDone is taken before the
     * workload adjustment and uses only the two byte totals, so the workload value does not affect
     * it.
     */
    private static String buildReplQueueElement(long workload,
            long sourcesReplicating, long totalTasksReplicating,
            long totalTasksCalculating, long bytesToReplicate,
            long bytesReplicated)
    {
        final int percentDone = percentDone(bytesToReplicate, bytesReplicated);
        
        final String fmtr = "\"WORKLOAD_AMT\": %d, \"SOURCES_REPLICATING\": %d, \"TASKS_REPLICATING\": %d," +
                            " \"TASKS_CALCULATING\": %d, \"AMT_TO_REPLICATE\": %d, \"COMPLETED_AMT\": %d," +
                            " \"REPLICATING_PERCENT_DONE\": %d";
        
        // in case the workload has not yet been identified, but bytes are being replicated
        if (bytesToReplicate > workload)
            workload = bytesToReplicate;
        
        logger.text(className, "buildReplQueueElement", "workload: " + workload +
                " bytesToReplicate: " + bytesToReplicate);
        logger.text(className, "buildReplQueueElement", "percent: " + percentDone);
        
        String data = String.format(fmtr, workload, sourcesReplicating, totalTasksReplicating,
                totalTasksCalculating, bytesToReplicate, bytesReplicated, percentDone);
        return String.format(ELEMENT_FMT+ ", ", "REPLICATION", "REPLICATIONQUEUE", data);
    }

    /**
     * Formats the trend as the last element, with no trailing comma.
     */
    private static String buildReplicationTrendElement(long trend)
    {
        final String data = String.format("\"REPL_TREND\": %d", trend);
        return String.format(ELEMENT_FMT, "REPLICATION", "REPLICATIONTREND", data);
    }

    /**
     * Returns 0 for an absent key; a present value must be a Long, or the cast throws
     * ClassCastException.
     */
    private static long getLongAmount(JSONObject json, String key)
    {
        Long num  = (Long) json.get(key);
        if (num == null)
            return 0;
        return num.longValue();
    }
    
    /**
     * Rounds replicated over to-replicate as a percentage in float arithmetic: 250 of 1000 gives
     * 25, and 2 of 3 gives 66.67, which rounds to 67. With both amounts 0 the division yields NaN,
     * which Math.round turns into 0.
     */
    private static int percentDone(long bytesToReplicate, long bytesReplicated){
        float percent = (float) bytesReplicated / (float) bytesToReplicate * 100.0f;

        logger.text(className, "percentDone", "percent: " + percent);
        int i = Math.round(percent);
        return i;
    }

    /**
     * Runs the enabled-replication count query on the named server and parses COUNT from its text
     * form.
     */
    public static int getEnabledReplicationCount(String serverName)
    {
        int result = 0;

		String cmd = TsmSelectFactory.getSelectCommand("getEnabledReplicationCount");

		JSONString jsonData = getJSONData(serverName, cmd);
		JSONObject table = JSONUtils.getFirstObjectFromItemsArray(jsonData);

		result = Integer.parseInt(table.get("COUNT").toString());

        return result;
    }

    /**
     * Picks the query template by checking the source server with
     * ConfigurationManager.isLaterVersion against SERVER_7_1_6. It runs the query on that server
     * and returns the first row, or null when no rows come back.
     */
    public static JSONObject getReplicationSchedule(String sourceServer)
    {
        JSONObject result = null;

        String cmd;
        
        //check server version above 716 or below
    	String filter;
		if (ConfigurationManager.isLaterVersion(sourceServer, TsmServerVRMF.SERVER_7_1_6))
			filter = "getServerReplicationInfo";
		else //below 7.1.6
			filter = "getServerReplicationInfo_below716";
		
		cmd = TsmSelectFactory.getSelectCommand(filter, sourceServer);

		JSONString resultsStr = getJSONData(sourceServer, cmd);
        JSONArray results = JSONUtils.getFirstItemsArray(resultsStr);
        result = results.size() == 0 ? null : (JSONObject) results.get(0);


        return result;
    }
    
    /**
     * Delegates to the schedule lookup on the source server, passing REPLICATE as the second
     * argument.
     */
    public static boolean hasReplicationSchedule(String sourceServer)
    {
        boolean result = false;
        result = ScheduleCmdsProcessor.hasAdminSchedule(sourceServer, "REPLICATE");

        return result;
    }
    
    /**
     * Delegates to the script lookup on the source server, passing REPLICATE as the second
     * argument.
     */
    public static boolean hasReplicationScript(String sourceServer)
    {
        boolean result = false;
        result = ServerCmdsProcessor.hasScript(sourceServer, "REPLICATE");
        
        return result;
    }
    
    /**
     * Uses the getJSONData overload that takes no server name and reports whether the pair's node
     * COUNT is above 0.
     */
    public static boolean hasReplicationNodes(String sourceServer, String targetServer)
    {
        final String cmd = TsmSelectFactory.getSelectCommand("hasReplicationNodes",
        		sourceServer, targetServer);
        JSONObject json = JSONUtils.getFirstObjectFromItemsArray(getJSONData(cmd));
        return Integer.parseInt(json.get("COUNT").toString()) > 0;
    }
    
    /**
     * Returns the COUNT from the duplicate-node query for the pair, run through the getJSONData
     * overload that takes no server name.
     */
    public static int countDuplicateReplicationNodes(String sourceServer, String targetServer)
    {
        final String cmd = TsmSelectFactory.getSelectCommand("hasDuplicateReplicationNodes",
        		sourceServer, targetServer);
        JSONObject json = JSONUtils.getFirstObjectFromItemsArray(getJSONData(cmd));
        return Integer.parseInt(json.get("COUNT").toString());
    }
        
    /**
     * Runs on the named server; COUNT is read from its text form, and any count above 0 means
     * true.
     */
    public static boolean hasCustomReplicationSchedules(String serverName)
    {
        final String cmd = TsmSelectFactory.getSelectCommand("hasCustomReplicationSchedules");
        JSONObject json = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
        return Integer.parseInt(json.get("COUNT").toString()) > 0;
    }
    
    /**
     * Runs on the named server and reports whether the COUNT, read from its text form, is above 0.
     */
    public static boolean hasReplicationEnabled(String serverName)
    {
        final String cmd = TsmSelectFactory.getSelectCommand("hasReplicationEnabled");
        JSONObject json = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
        return Integer.parseInt(json.get("COUNT").toString()) > 0;
    }
    
    /**
     * Returns every row of the pair's node query unchanged.
     */
    public static JSONArray getReplicationNodes(String sourceServer, String targetServer)
    {
        final String cmd = TsmSelectFactory.getSelectCommand("getReplicationNodes",
        		sourceServer, targetServer);
        JSONArray result = JSONUtils.getFirstItemsArray(getJSONData(cmd));    
                
        return result;
    }
    
    /**
     * Returns the first row of the database information query run on the named server.
     */
    public static JSONObject getDbInformation(String serverName)
    {
        final String cmd = TsmSelectFactory.getSelectCommand("getDbInformation");
        JSONObject result = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));    
        return result;
    }
    
    /**
     * Works in steps on the source server. Step 1 lists recent replication processes for the
     * target, step 2 loads their view rows in one query keyed by process number, and each summary
     * row then gets TOTTOREPL and TOTREPLD from its view row. A process whose view row shows
     * nothing to replicate is checked with a per-process details query (step 3). Rows whose first
     * detail node is one of three deploy-client names are dropped from the returned table.
     */
    private static JSONArray getReplRecentHistory(String srcServer, String tgtServer)
    {
        final String method = "getReplRecentHistory";
        
        final String cmd1 = TsmSelectFactory.getSelectCommand("ReplRecentHistoryStep1",
        		tgtServer);
        JSONArray summaryTable =JSONUtils.getFirstItemsArray(getJSONData(srcServer, cmd1));
        
        int tasksCnt = summaryTable.size();
        
        logger.text(className, method, "tasksCnt: " + tasksCnt);
        
        logger.text(className, method, "summaryTable: " + summaryTable);
        
        if (tasksCnt > 0)
        {
            List<Long> procIDs = new ArrayList<Long>(); 
            for (Object obj : summaryTable)
            {
                JSONObject json = (JSONObject) obj;
                
                // NUMBER holds the process ID that the later steps key on.
                Long procID = ((Long) json.get("NUMBER")); 
                procIDs.add(procID);
            }
            
            // create a csv list
            String csv = procIDs.toString(); // would be a bracketed comma separated list
            // Example: [12, 15, 20] becomes (12,15,20), the parenthesized list the step 2 template
            // receives.
            csv = csv.replace("[", "(");
            csv = csv.replace("]", ")");
            csv = csv.replace(", ", ",");
            
            logger.text(className, method, "csv: " + csv);
            
            // preload the view data for these processes
            Map<Long, JSONObject> viewsMap = new TreeMap<Long, JSONObject>(); // index is PROC
            
            final String cmd2 = TsmSelectFactory.getSelectCommand("ReplRecentHistoryStep2",
            		csv);
            
            JSONArray replViewTable = JSONUtils.getFirstItemsArray(getJSONData(srcServer, cmd2));

			logger.text(className, method, "replViewTable: " + replViewTable);

			for (Object obj : replViewTable)
			{
				JSONObject json = (JSONObject) obj;
				
				Long procID = (Long) json.get("PROC");
				// A later view row with the same PROC replaces an earlier one in the map.
				viewsMap.put(procID, json);
			}
                        
            logger.text(className, method, "viewsMap keys: " + viewsMap.keySet());
            
            Iterator<JSONObject> iObj = summaryTable.iterator();
            while (iObj.hasNext())
            {
                JSONObject row = iObj.next(); 
                
                long toRepl = 0;
                long repld = 0;
                
                // Once every view row has been consumed the map is empty, and the remaining rows
                // skip the lookup and get zeros.
                if (!viewsMap.isEmpty())
                {
                    Long number = (Long) row.get("NUMBER");
                    if (viewsMap.containsKey(number))
                    {
                        // Removing the entry means each view row is used once; a second summary
                        // row with the same NUMBER gets zeros.
                        JSONObject replViewRow = viewsMap.remove(number);
                        // TOREPL and REPLD must be present in a matched view row, as both are
                        // unboxed.
                        toRepl = ((Long) replViewRow.get("TOREPL")).longValue();
                        repld = ((Long) replViewRow.get("REPLD")).longValue();
                        
                        // Only processes with nothing to replicate trigger the extra details
                        // query, so the number of queries grows with such rows.
                        if (toRepl == 0)
                        {
	                        final String cmd3 = TsmSelectFactory.getSelectCommand("ReplRecentHistoryStep3",
	                        		number.toString());
	                        JSONArray procDetailsArray = JSONUtils.getFirstItemsArray(getJSONData(srcServer, cmd3));
	                        
	                        // with at most 3 detail rows, check whether this is a deploy client
	                        if (procDetailsArray.size() > 0 && procDetailsArray.size() <= 3)
	                        {
	                            String node_name;
	                            JSONObject firstRow = (JSONObject) procDetailsArray.get(0);
	                            node_name = (String) firstRow.get("NODE_NAME");
	                            // Only the first detail row's NODE_NAME is compared; on a match
	                            // the summary row is removed through the iterator, which keeps the
	                            // loop valid, and the merge is skipped.
	                            if (node_name != null && (node_name.equals("IBM_DEPLOY_CLIENT_WIN") ||
	                                    node_name.equals("IBM_DEPLOY_CLIENT_LNX") || node_name.equals("IBM_DEPLOY_CLIENT_MAC")))
	                            {
	                                // do not include deploy clients
	                                iObj.remove();
	                                continue;
	                            }
	                        }
                        }
                    }
                }
                
                // merge the view data into the result set
                row.put("TOTTOREPL", toRepl);
                row.put("TOTREPLD", repld);
            }
            
            logger.text(className, method, "updated summaryTable: " + summaryTable);
        }
        
        return summaryTable;
    }
    
    /**
     * Chooses the properties query by the same SERVER_7_1_6 version check as
     * getReplicationSchedule and reads the first row through getJSONDataString on the source
     * server. Before returning the row, it adds the ConnectionCmdsProcessor result for the source
     * and target under an extra key.
     */
    public static JSONObject getReplProperties(String sourceServer, String targetServer)
    {

       String filter = null;

       if (ConfigurationManager.isLaterVersion(sourceServer, TsmServerVRMF.SERVER_7_1_6))
              filter = "repl_properties_716";
       else
              filter = "repl_properties";

       String cmd = TsmSelectFactory.getSelectCommand(filter);
       JSONObject serverReplicationProperties = JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(sourceServer, cmd));

       //Adding Aspera Info 
       serverReplicationProperties.put("ASPERA",ConnectionCmdsProcessor.getAsperaResult(sourceServer, targetServer));

       return serverReplicationProperties;
    }
}

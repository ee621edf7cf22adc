package com.ibm.tsm.command.facade.mock;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * ICommandFacade answered from JSON files in a mock directory. Each operation has a body that
 * builds the mock answer and an advice method that may replace that answer with a file picked
 * through MockProperties.
 */
public class MockCommandFacade implements ICommandFacade {

	private String pathToMockDir = null;

	private static OCLogger logger;
	
	/**
	 * Static and shared by all instances. getReplicationPairs unboxes both fields, so they must be
	 * set before it runs.
	 */
	private static Long replicationL2_bytesToReplicate;
	private static Long replicationL2_bytesToReplicate_R;
	/**
	 * Static, so the sequence of row counts in getReplicationPairs is shared by all instances.
	 */
	private static int replicationL2_retrieveCounter;

	private static JoinPoint.StaticPart ajc$tjp_192;
	private static JoinPoint.StaticPart ajc$tjp_198;

	/**
	 * Looks up the entry of the given administrator in the mock detailed users list.
	 */
	private static final JSONString getUserDetails_aroundBody302(MockCommandFacade mockCommandFacade, String adminName, JoinPoint adviceJoinPoint) {
		JSONArray detailedUsersList = MockUtils.getTsmJSONArray("detailed_users_list.json", mockCommandFacade.pathToMockDir);
		// Expects a non-empty array whose first element holds the users under items.
		JSONObject obj = (JSONObject) detailedUsersList.get(0);
		JSONArray arr = (JSONArray) obj.get("items");

		JSONString result = null;
		for (int i = 0; i < arr.size(); i++) {
			JSONObject jsonObject = (JSONObject) arr.get(i);
			// Every item must carry ADMIN_NAME or this comparison throws. The loop does not stop
			// at a match, so the last entry with that name wins; with no match the result is null.
			if (jsonObject.get("ADMIN_NAME").equals(adminName))
				result = new JSONString(((JSONObject) arr.get(i)).toString());
		}

		return result;
	}
	
	/**
	 * Around getUserDetails: logs the signature and argument count, then answers either from a
	 * mock file chosen by method name or by running the body. The other advice methods follow the
	 * same steps and differ only in how the file is read.
	 */
	private static final Object getUserDetails_aroundBody303$advice(MockCommandFacade mockCommandFacade, String adminName, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		String fileName = null;
		// A file replaces the body only when mock properties exist and the intercepted call has no
		// arguments. A call with arguments, or a null file name, always falls through to the body.
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				// The file is read from the properties' mock directory, while the body reads from
				// this instance's pathToMockDir.
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (useProceed) {
		    result = MockCommandFacade.getUserDetails_aroundBody302(mockCommandFacade, adminName, jp);
	    } 
		return result;		
	}

	/**
	 * Returns the same file that getUserDetails searches, in full.
	 */
	private static final JSONArray getDetailedUsersList_aroundBody304(MockCommandFacade mockCommandFacade, JoinPoint jp) {
		return MockUtils.getTsmJSONArray("detailed_users_list.json", mockCommandFacade.pathToMockDir);
	}

	private static final Object getDetailedUsersList_aroundBody305$advice(MockCommandFacade mockCommandFacade, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.getDetailedUsersList_aroundBody304(mockCommandFacade, jp);
	    }
		return result;
	}

	private static final JSONObject isMgmtclassDefined_aroundBody306(MockCommandFacade mockCommandFacade, String serverName, String domainName, String policysetName, String mgmtClassName, JoinPoint adviceJoinPoint) {
		try {
			// Entry, return value and any throwable are reported through AJLogger; a throwable is
			// rethrown after it is logged. This body always returns null.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_192, adviceJoinPoint);
			JSONObject object = null;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_192);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_192);
			throw e;
		}
	}

	/**
	 * Same choice as the getUserDetails advice; a result taken from a file is also logged.
	 */
	private static final Object isMgmtclassDefined_aroundBody307$advice(MockCommandFacade mockCommandFacade, String serverName, String domainName, String policysetName, String mgmtClassName, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.isMgmtclassDefined_aroundBody306(mockCommandFacade, serverName, domainName, policysetName, mgmtClassName, jp);
	    }
		return result;
	}

	/**
	 * Builds a mock list of source/target replication pairs. The number of rows depends on how often
	 * the list has been retrieved before.
	 */
	private static final JSONArray getReplicationPairs_aroundBody308(MockCommandFacade mockCommandFacade, JoinPoint jp) {
		int rowCounter = 100;  // number of pairs returned

		int gCtr = 0;        // number of items in the current group
		int tCtr = 0;        // target # we're currently on
		int sCtr = 0;        // # of current server (source)
		int[] groups = { 10, 8, 5, 4, 4, 2, 2, 2, 2 }; 
		
    	// Calls 0-4 and calls from 10 onward return 20 rows; calls 5-9 return 50. The counter is
    	// read before it is raised, so the first call counts as 0.
    	if (mockCommandFacade.replicationL2_retrieveCounter > 4 && mockCommandFacade.replicationL2_retrieveCounter < 10) {
    		rowCounter = 50;
    	} else {
    		rowCounter = 20;
    	}
    	mockCommandFacade.replicationL2_retrieveCounter++;
    	
		JSONArray rows = new JSONArray();

		long tgtCount = 0; 
		String groupId = null;
		long decrement;

		for (sCtr = 0; sCtr < rowCounter; sCtr++) {
			JSONObject row = new JSONObject();
			if (tCtr < groups.length) {
				// Worked example: row 0 counts as the first member of the first group, so target
				// 00 gets rows 0-9 (10 rows). Every later group starts on a reset row with gCtr 0,
				// so target 01 gets rows 10-18 (9), target 02 gets rows 19-24 (6), and the groups
				// together cover rows 0-46.
				if (gCtr++ >= groups[tCtr]) { gCtr = 0; tCtr++; }
			} else { tCtr++; }
			
			// Once tCtr runs past the last group, each further row moves on to a new target with
			// TGT_COUNT 1. Only the 50-row case gets this far: rows 47, 48 and 49 go to
			// TARGETSRV_09, _10 and _11, each as its own parent.
			if (tCtr < groups.length) {
				tgtCount = groups[tCtr];
			} else {
				tgtCount = 1;
			}
			String sourceName = "SOURCESRV_"+String.format("%03d", sCtr);
			String targetName = "TARGETSRV_"+String.format("%02d", tCtr);
			// Example: row 5 of target 0 gets the ID 005:SOURCESRV_005:TARGETSRV_00.
			String id = String.format("%03d", sCtr)+ ":" + sourceName + ":" + targetName; 
			// Row 0 needs its own test because its gCtr is already 1. Every other group opens on
			// the row where gCtr was reset. Children carry the id of the latest parent as
			// _groupId.
			if (sCtr == 0 || gCtr == 0) {
				row.put("_rowType", "_parent");
				groupId = id;
			} else {
				row.put("_rowType", "_child");
				row.put("_groupId", groupId);
			}

			row.put("TARGET", targetName);
			row.put("connectorLine", "0");
			row.put("SERVERSTATUS", (long) 0);
			row.put("PAIR_STATUS", (long) 0);
			row.put("NUM_IDENTIFYING", (long) 0); 
			row.put("BYTES_REPLICATED_R",(long) 0 );
			row.put("NUMCLIENTS",(long) 54 );
			row.put("REPLBYTES_RECENT", (long)0);
			row.put("MAX_TOREPLICATE", (long) 367507663240L);
			row.put("MAXBYTES_RECENT", (long) 32233641215L);
		
			row.put("REPLSTATE_RECENT",(long) 0);
			row.put("SORTORDER",(long) 0);
			row.put("TGT_COUNT", tgtCount);
			row.put("SERVER", "SOURCESRV_"+String.format("%03d", sCtr));
			row.put("ID", id);
			row.put("TGT_SERVERSTATUS", (long) 0); 

			// Sources outside 10..30 show a decreasing remaining amount
			if (sCtr < 10 || sCtr > 30) {
				// This divides the unboxed Long as integers, so the remainder is dropped before
				// rounding. Example: 1,000,000 bytes gives a decrement of 10,000 per row.
				decrement = Math.round(mockCommandFacade.replicationL2_bytesToReplicate/100);
				// The reduction builds up on the static field, so the remaining amount keeps
				// falling across rows and across calls. A 20-row call applies 10 decrements (rows
				// 0-9); a 50-row call applies 29 (rows 0-9 and 31-49).
				mockCommandFacade.replicationL2_bytesToReplicate_R = mockCommandFacade.replicationL2_bytesToReplicate_R - decrement;
				row.put("BYTES_TOREPLICATE", mockCommandFacade.replicationL2_bytesToReplicate);
				row.put("NUM_REPLICATING", (long) 0);
				row.put("BYTES_TOREPLICATE_R", mockCommandFacade.replicationL2_bytesToReplicate_R);

			} else {
				row.put("BYTES_TOREPLICATE", mockCommandFacade.replicationL2_bytesToReplicate);
				row.put("NUM_REPLICATING", (long) 0);
				row.put("BYTES_TOREPLICATE_R",(long) 0);

			}	

			rows.add(row);
		}
		return rows;
	}

	private static final Object getReplicationPairs_aroundBody309$advice(MockCommandFacade mockCommandFacade, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.getReplicationPairs_aroundBody308(mockCommandFacade, jp);
	    }
		
		return result;
	}

	/**
	 * Returns the header information for the Replication Level 2 dashboard after a delay of 3 seconds.
	 */
	private static final JSONString getReplicationL2HeaderData_aroundBody310(MockCommandFacade mockCommandFacade, JoinPoint jp) {
		try {
			// An interrupt ends the wait early and is swallowed, which leaves the thread's
			// interrupt flag cleared.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
		return new JSONString(mockCommandFacade.getTsmJson(("replicationL2HeaderData.json")));
	}

	private static final Object getReplicationL2HeaderData_aroundBody311$advice(MockCommandFacade mockCommandFacade, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.getReplicationL2HeaderData_aroundBody310(mockCommandFacade, jp);
	    }
		
		return result;
	}

	/**
	 * Returns the replication summary of the given source/target pair, filled into the mock template.
	 */
	private static final JSONString getReplicationSummary_aroundBody312(MockCommandFacade mockCommandFacade, String source, String target, JoinPoint jp) {
		Object [] args = new Object[] { source, target };
		String json = mockCommandFacade.getTsmJson("repl_l3/replication_summary.json");
		// The template is a format string. Its first placeholder gets source and the second gets
		// target, and any literal percent sign must be written %% or formatting throws.
		return new JSONString(String.format(json, args));
	}
	
	private static final Object getReplicationSummary_aroundBody313$advice(MockCommandFacade mockCommandFacade, String source, String target, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.getReplicationSummary_aroundBody312(mockCommandFacade, source, target, jp);
	    }
		
		return result;
	}

	/**
	 * Returns the mock replication queue information of a source/target pair.
	 */
	private static final JSONObject getReplicationQueue_aroundBody314(MockCommandFacade mockCommandFacade, String source, String target, JoinPoint adviceJoinPoint) {
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_198, adviceJoinPoint);
			JSONObject result = new JSONObject();
			try {
				// A read or parse failure is logged, and the empty object created above is
				// returned instead.
				result = JSONObject.parse(mockCommandFacade.getTsmJson("repl_l3/replication_queue.json"));
			} catch (Exception ex) {
				logger.logException(ex);
			}
			JSONObject object = result;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result, ajc$tjp_198);
			return object;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_198);
			throw e;
		}
	}

	/**
	 * Same choice as the getUserDetails advice; a result taken from a file is also logged.
	 */
	private static final Object getReplicationQueue_aroundBody315$advice(MockCommandFacade mockCommandFacade, String source, String target, JoinPoint jp, MockCmdFacadeAspect aspectInstance, AroundClosure arc, JoinPoint adviceJoinPoint) {
		Object result = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean useProceed = true;
		Signature sig = adviceJoinPoint.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());
		Object[] args = adviceJoinPoint.getArgs();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
				.text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
		String fileName = null;
		if (props != null && args.length == 0) {
			fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspectInstance, props, sig.getName());
			if (fileName != null) {
				useProceed = false;
				result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
						.text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + result);
			}

		}
		if (useProceed) {
		    result = MockCommandFacade.getReplicationQueue_aroundBody314(mockCommandFacade, source, target, jp);
	    }
		return result;
	}
	
}

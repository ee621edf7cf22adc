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
 * Provides mock data for GUI calls, for testing purposes.
 * 
 */
public class MockCommandFacade implements ICommandFacade {
	
	/**
	 * Grid helpers read mock files relative to this directory. The advice methods use the
	 * directory from the mock properties instead.
	 */
	private String pathToMockDir = null;	
	private static OCLogger logger;
	/**
	 * Static part used when logging getClientActivityOver2Weeks.
	 */
	private static JoinPoint.StaticPart ajc$tjp_82;
	/**
	 * Static part used when logging getNasClientActivityOver2Weeks.
	 */
	private static JoinPoint.StaticPart ajc$tjp_83;

	// Returns the configured mock file when one is mapped to the called method, otherwise runs the original body.
	private static final /* synthetic */ Object getClientUrl_aroundBody141$advice(MockCommandFacade ajc$this, String serverName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONString jsonStringRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
		// A mock file replaces the call only when mock properties exist and the intercepted call
		// has no arguments; otherwise the plain body below always runs.
		if (props != null && args.length == 0) {
			// The file name is looked up by the called method's name alone, so overloads such as
			// the two getProxyGridData variants share one mapping.
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				// The mock directory comes from the properties here, not from the instance field
				// the grid helpers use.
				jsonStringRtnVal = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		// moveOn stays true unless a mock file name was found, so a null file name falls through
		// to the plain body rather than returning null.
		if (moveOn) {
			jsonStringRtnVal = getClientUrl_aroundBody140(ajc$this, serverName, clientName, thisJoinPoint);
		}
		return jsonStringRtnVal;
	}

	private static final /* synthetic */ JSONObject getClientActivityOver2Weeks_aroundBody142(MockCommandFacade ajc$this, String serverName, String target, String nodeName, JoinPoint thisJoinPoint) {
		JSONObject jsonObjectRtnVal = null;
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_82, thisJoinPoint);
			// This starts as an empty object, so a failed read or parse returns {} instead of
			// null. A non-object result fails the cast, which is caught by the same handler.
			jsonObjectRtnVal = new JSONObject();
			try {
				// Any exception from reading or parsing is logged and swallowed here. It never
				// reaches the outer handler.
				jsonObjectRtnVal = (JSONObject) JSONObject.parse(ajc$this.getTsmJson("clientActivityOver2Weeks.json"));
			} catch (Exception e) {
				logger.logException(e);
			}
			// The after-returning log entry is written only after the parse attempt, so it records
			// the value actually returned.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(jsonObjectRtnVal, ajc$tjp_82);
			return jsonObjectRtnVal;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, ajc$tjp_82);
			// The failure is logged and then rethrown unchanged, so callers still see it.
			throw th;
		}
	}

	private static final /* synthetic */ Object getClientActivityOver2Weeks_aroundBody143$advice(MockCommandFacade ajc$this, String serverName, String target, String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONObject jsonObjectRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonObjectRtnVal = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				// This logs the loaded object so a wrong or empty mock file can be spotted in the
				// log.
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(jsonObjectRtnVal).toString());
			}
		}
		if (moveOn) {
			jsonObjectRtnVal = getClientActivityOver2Weeks_aroundBody142(ajc$this, serverName, target, nodeName, thisJoinPoint);
		}
		return jsonObjectRtnVal;
	}

	private static final /* synthetic */ JSONObject getNasClientActivityOver2Weeks_aroundBody144(MockCommandFacade ajc$this, String serverName, String target, String nodeName, JoinPoint thisJoinPoint) {
		JSONObject jsonObjectRtnVal = null;
		try {
			// This body logs against ajc$tjp_83, while the non-NAS body uses ajc$tjp_82. Swapping
			// them would attribute log entries to the wrong method.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_83, thisJoinPoint);
			// The empty default means a read or parse failure returns {}, as in the non-NAS
			// variant.
			jsonObjectRtnVal = new JSONObject();
			try {
				jsonObjectRtnVal = (JSONObject) JSONObject.parse(ajc$this.getTsmJson("nasClientActivityOver2Weeks.json"));
			} catch (Exception e) {
				logger.logException(e);
			}
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(jsonObjectRtnVal, ajc$tjp_83);
			return jsonObjectRtnVal;
		} catch (Throwable th) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(th, ajc$tjp_83);
			throw th;
		}
	}

	private static final /* synthetic */ Object getNasClientActivityOver2Weeks_aroundBody145$advice(MockCommandFacade ajc$this, String serverName, String target, String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONObject jsonObjectRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonObjectRtnVal = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
				MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(jsonObjectRtnVal).toString());
			}
		}
		if (moveOn) {
			jsonObjectRtnVal = getNasClientActivityOver2Weeks_aroundBody144(ajc$this, serverName, target, nodeName, thisJoinPoint);
		}
		return jsonObjectRtnVal;
	}

	private static final /* synthetic */ JSONString getPolicySummary_aroundBody146(MockCommandFacade ajc$this, String serverName, String domainName, JoinPoint thisJoinPoint) {
        // The JSON uses single quotes and is wrapped as-is. SCHEDULED plus NOTSCHEDULED (520 + 80)
        // equals NUMBEROFCLIENTS (600), and a changed row should keep that sum.
        String rtn = "[{'hdr':['NUMBEROFCLIENTS','SCHEDULED','NOTSCHEDULED'],'items':["+
        "{'NUMBEROFCLIENTS':600, 'SCHEDULED':520, 'NOTSCHEDULED': 80}"+
        "]}]";

        return new JSONString(rtn);
	}

	private static final /* synthetic */ Object getPolicySummary_aroundBody147$advice(MockCommandFacade ajc$this, String serverName, String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONString jsonStringRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonStringRtnVal = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (moveOn) {
			jsonStringRtnVal = getPolicySummary_aroundBody146(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return jsonStringRtnVal;
	}

	private static final /* synthetic */ JSONString getPolicyServices_aroundBody148(MockCommandFacade ajc$this, String serverName, String domainName, JoinPoint thisJoinPoint) {
        // Each key in hdr must also appear in the item row. The retention values are day counts
        // such as 30 and 180.
        String rtn = "[{'hdr':['BACKUPMINIMUMRETENTION','BACKUPMAXIMUMRETENTION','ARCHIVEMINIMUMRETENTION', 'ARCHIVEMAXIMUMRETENTION', 'BUNUMBER', 'ARNUMBER', 'MMNUMBER'],'items':["+
        "{'BACKUPMINIMUMRETENTION':30, 'BACKUPMAXIMUMRETENTION':180, 'ARCHIVEMINIMUMRETENTION': 180, 'ARCHIVEMAXIMUMRETENTION': 180, 'BUNUMBER': 1, 'ARNUMBER': 2, 'MMNUMBER': 0}"+
        "]}]";

        return new JSONString(rtn);
	}

	private static final /* synthetic */ Object getPolicyServices_aroundBody149$advice(MockCommandFacade ajc$this, String serverName, String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONString jsonStringRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonStringRtnVal = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (moveOn) {
			jsonStringRtnVal = getPolicyServices_aroundBody148(ajc$this, serverName, domainName, thisJoinPoint);
		}
		return jsonStringRtnVal;
	}

	// Picks canned grid data by recognizing the shape of the query.
	private static final /* synthetic */ JSONString getProxyGridData_aroundBody150(MockCommandFacade ajc$this, String command, JoinPoint thisJoinPoint) {
		// A null command returns null before any mock file is read.
		if (command == null) {
			return null;
		}
		// The prefix has two spaces after "select" and must match exactly. The branches are tested
		// in order and the first match wins, so this one is checked before the ROW_NUMBER query
		// that also mentions ALERTID.
		if (command.startsWith("select  ALERTID")) {
			String rtn = "[{'hdr':['ID'],'items':[";
			for (int i = 1; i < 4; i++) {
				rtn += "{'ID':'" + i + ":TITUS1'},";
			}
			// This drops the trailing comma left by the loop. The loop always runs at least once,
			// so there is always one to drop. With i = 1..3 this gives three rows, "1:TITUS1"
			// through "3:TITUS1".
			rtn = rtn.substring(0, rtn.length() - 1);
			rtn += "]}]";
			return new JSONString(rtn);
		} else if ((command.startsWith("select * from ( select ROW_NUMBER() OVER (ORDER BY") || command.startsWith("select ID from ( select ROW_NUMBER() OVER (ORDER BY")) && command.indexOf("ALERTID") != -1) {
			return MockUtils.getTsmJSONString("alerts_l2Grid.json", ajc$this.pathToMockDir);
		} else if (command.startsWith("select (SERVER ")) {
			String rtn = "[{'hdr':['ID'],'items':[";
			// The upper bound is exclusive, so this yields eleven rows, NODE1 through NODE11.
			for (int i = 1; i < 12; i++) {
				rtn += "{'ID':'TITUS1:NODE" + i + "'},";
			}
			rtn = rtn.substring(0, rtn.length() - 1);
			rtn += "]}]";
			return new JSONString(rtn);
		} else if ((command.startsWith("select * from ( select ROW_NUMBER() OVER (ORDER BY") || command.startsWith("select ID from ( select ROW_NUMBER() OVER (ORDER BY")) && command.indexOf("TSMGUI_ALLCLI_GRID") != -1) {
			return MockUtils.getTsmJSONString("clients_l2_repl.json", ajc$this.pathToMockDir);
		} else if (command.startsWith("client schedules-")) {
			JSONObject schedules = MockUtils.getTsmJSONObject("client_schedules.json", ajc$this.pathToMockDir);
			// Any command ending in "schedules" returns the whole "schedules" entry, so a client
			// whose name ends that way never reaches the per-client lookup.
			if (command.endsWith("schedules")) {
				return new JSONString(schedules.get("schedules").toString());
			} else {
				// The client name is the text between the first and second hyphens. "client
				// schedules-NODE1" gives key "NODE1", and "client schedules-A-B" gives only "A". A
				// key missing from the file makes get return null, and toString then throws.
				String[] split = command.split("-");
				String actualClient = split[1];
				return new JSONString(schedules.get(actualClient).toString());
			}
		} else if (command.contains("scheduledDeploymentsMockData")) {
			return new JSONString(ajc$this.getTsmJson("scheduled_deployments_data.json"));
		} else if (command.contains("deploymentSystemClientsMockData")) {
			return new JSONString(ajc$this.getTsmJson("deployment_system_clients_data.json"));
		} else if (command.contains("clientReplL2MockData")) {
			return new JSONString(ajc$this.getTsmJson("client_repl_l2.json"));
		} else {
			// An unrecognized command also yields null, not an empty grid.
			return null;
		}
	}

	/**
	 * This wraps the single-argument getProxyGridData. The command-based lookup runs only when no
	 * mock file is substituted.
	 */
	private static final /* synthetic */ Object getProxyGridData_aroundBody151$advice(MockCommandFacade ajc$this, String command, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONString jsonStringRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonStringRtnVal = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (moveOn) {
			jsonStringRtnVal = getProxyGridData_aroundBody150(ajc$this, command, thisJoinPoint);
		}
		return jsonStringRtnVal;
	}

	private static final /* synthetic */ JSONString getProxyGridData_aroundBody152(MockCommandFacade ajc$this, String serverName, String command, JoinPoint thisJoinPoint) {
		// This delegates to the single-argument variant, so serverName has no effect on the
		// result.
		return ajc$this.getProxyGridData(command);
	}

	/**
	 * This wraps the two-argument getProxyGridData and follows the same rule: a mapped file is
	 * used only for a call with no arguments.
	 */
	private static final /* synthetic */ Object getProxyGridData_aroundBody153$advice(MockCommandFacade ajc$this, String serverName, String command, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$jp0) {
		JSONString jsonStringRtnVal = null;
		MockProperties props = CommandFacade.getMockProperties();
		boolean moveOn = true;
		Signature sig = ajc$jp0.getSignature();
		MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
	    Object[] args = ajc$jp0.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
		if (props != null && args.length == 0) {
			String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, props, sig.getName());
			if (fileName != null) {
				moveOn = false;
				jsonStringRtnVal = MockUtils.getTsmJSONString(fileName, props.getPathToMockDir());
			}
		}
		if (moveOn) {
			jsonStringRtnVal = getProxyGridData_aroundBody152(ajc$this, serverName, command, thisJoinPoint);
		}
		return jsonStringRtnVal;
	}

	// Merges extra columns into each row, cycling through the additions when there are more rows than additions.
	private static final /* synthetic */ JSONArray addColumnsToProxyGridData_aroundBody154(MockCommandFacade ajc$this, String tableName, JSONArray originalRows, JoinPoint thisJoinPoint) {
		JSONArray addColumns = null;
		// Only the ClientsL2 table, matched case-insensitively, gets extra columns. The file name
		// keeps the caller's casing, so "clientsl2" looks for "clientsl2_addColumns.json".
		if (tableName.equalsIgnoreCase("ClientsL2")) {
			addColumns = MockUtils.getTsmJSONArray(tableName + "_addColumns.json", ajc$this.pathToMockDir);
			// A missing or empty additions file leaves the rows unchanged, and it also avoids a
			// zero-size wrap below.
			if (addColumns != null && addColumns.size() > 0) {
				int index = 0;
				// Additions are applied round-robin. With 5 rows and 2 additions, the rows get
				// additions 0, 1, 0, 1, 0.
				for (Object obj : originalRows) {
					JSONObject row = (JSONObject) obj;
					JSONObject addition = (JSONObject) addColumns.get(index++);
					// putAll overwrites any existing column with the same key. The rows are
					// changed in place, and the same array is returned.
					row.putAll(addition);
					if (index == addColumns.size()) {
						index = 0;
					}
				}
			}
		}
		return originalRows;
	}

}

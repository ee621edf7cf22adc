package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Mock command facade. Each call is routed through the mock facade aspect,
 * and most calls are also traced before, after returning and after throwing
 * by the logging aspect.
 */
public class MockCommandFacade implements ICommandFacade {

	/**
	 * Each static part names the join point of exactly one method, in declaration order from 233
	 * to 259. A new method needs its own field, because sharing one would credit log entries to
	 * the wrong method.
	 */
	private static JoinPoint.StaticPart ajc$tjp_233;
	private static JoinPoint.StaticPart ajc$tjp_234;
	private static JoinPoint.StaticPart ajc$tjp_235;
	private static JoinPoint.StaticPart ajc$tjp_236;
	private static JoinPoint.StaticPart ajc$tjp_237;
	private static JoinPoint.StaticPart ajc$tjp_238;
	private static JoinPoint.StaticPart ajc$tjp_239;
	private static JoinPoint.StaticPart ajc$tjp_240;
	private static JoinPoint.StaticPart ajc$tjp_241;
	private static JoinPoint.StaticPart ajc$tjp_242;
	private static JoinPoint.StaticPart ajc$tjp_243;
	private static JoinPoint.StaticPart ajc$tjp_244;
	private static JoinPoint.StaticPart ajc$tjp_245;
	private static JoinPoint.StaticPart ajc$tjp_246;
	private static JoinPoint.StaticPart ajc$tjp_247;
	private static JoinPoint.StaticPart ajc$tjp_248;
	private static JoinPoint.StaticPart ajc$tjp_249;
	private static JoinPoint.StaticPart ajc$tjp_250;
	private static JoinPoint.StaticPart ajc$tjp_251;
	private static JoinPoint.StaticPart ajc$tjp_252;
	private static JoinPoint.StaticPart ajc$tjp_253;
	private static JoinPoint.StaticPart ajc$tjp_254;
	private static JoinPoint.StaticPart ajc$tjp_255;
	private static JoinPoint.StaticPart ajc$tjp_256;
	private static JoinPoint.StaticPart ajc$tjp_257;
	private static JoinPoint.StaticPart ajc$tjp_258;
	private static JoinPoint.StaticPart ajc$tjp_259;

	///<editor-fold defaultstate="collapsed" desc="issueFreeFormConfirmedCommand(String serverName, String command)">
	@Override
	public JSONString issueFreeFormConfirmedCommand(String serverName, String command) {
		// One join point per call carries this object as both this and target, plus the call
		// arguments. The same instance goes to the before advice and, twice, to the mock aspect
		// helper.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_233, this, this, serverName, command);
		try {
			// The before hook is inside the try, so a failure in the hook itself also reaches the
			// afterThrowing hook before it propagates.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_233, joinPoint);
			// The helper returns Object and the cast fixes the declared type. A result of any
			// other type raises ClassCastException, which the catch below logs and rethrows.
			JSONString resp = (JSONString) issueFreeFormConfirmedCommand_aroundBody373$advice(this, serverName, command,
					joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			// This afterReturning variant is used for JSONString results. The JSONArray methods
			// call a different numbered variant, so keep them matched to the return type.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_233);
			return resp;
		} catch (Throwable t) {
			// Every Throwable, checked or not, is reported once to the logging aspect with this
			// method's static part.
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_233);
			// The same Throwable is rethrown unchanged, so callers see the original exception and
			// stack trace; logging never swallows a failure.
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="putLockClient(String serverName, String clientName)">
	@Override
	public JSONString putLockClient(String serverName, String clientName) {
		// Same trace sequence as issueFreeFormConfirmedCommand, keyed by static part 234.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_234, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_234, joinPoint);
			JSONString respJSON = (JSONString) putLockClient_aroundBody375$advice(this, serverName, clientName, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(respJSON, ajc$tjp_234);
			return respJSON;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_234);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="putUnlockClient(String serverName, String clientName)">
	@Override
	public JSONString putUnlockClient(String serverName, String clientName) {
		// Same trace sequence, keyed by static part 235. Lock and unlock keep separate join points
		// so their log entries stay distinct.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_235, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_235, joinPoint);
			JSONString respJSON = (JSONString) putUnlockClient_aroundBody377$advice(this, serverName, clientName, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(respJSON, ajc$tjp_235);
			return respJSON;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_235);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="testDirectory(String serverName, String directory)">
	// Not traced by the logging aspect.
	@Override
	public JSONObject testDirectory(String serverName, String directory) {
		// No before, afterReturning or afterThrowing hooks run here. An exception from the helper
		// or from the cast reaches the caller with no log entry.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_236, this, this, serverName, directory);
		return (JSONObject) testDirectory_aroundBody379$advice(this, serverName, directory, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getStoragePoolInfo(String servername, String storagePoolName)">
	@Override
	public JSONString getStoragePoolInfo(String servername, String storagePoolName) {
		// The first parameter is spelled servername here. It is passed positionally, so the
		// spelling has no effect on the join point arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_237, this, this, servername, storagePoolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_237, joinPoint);
			JSONString jo = (JSONString) getStoragePoolInfo_aroundBody381$advice(this, servername, storagePoolName,
					joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jo, ajc$tjp_237);
			return jo;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_237);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDbInformation(String serverName)">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getDbInformation(String serverName) {
		// The join point holds a single argument. Untraced like testDirectory, so a failure here
		// propagates silently.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_238, this, this, serverName);
		return (JSONObject) getDbInformation_aroundBody383$advice(this, serverName, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getCliDetail(String serverName, String clientName)">
	@Override
	public JSONString getCliDetail(String serverName, String clientName) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_239, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_239, joinPoint);
			JSONString resp = (JSONString) getCliDetail_aroundBody385$advice(this, serverName, clientName, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_239);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_239);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getReports()">
	@Override
	public JSONArray getReports() {
		// With no parameters, the join point's argument array is empty; only this and target are
		// recorded.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_240, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_240, joinPoint);
			JSONArray reports = (JSONArray) getReports_aroundBody387$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			// JSONArray results go to the $5 afterReturning variant, unlike the $3 variant used
			// for JSONString.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(reports, ajc$tjp_240);
			return reports;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_240);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getCustomReportDetails(int reportID)">
	@Override
	public JSONArray getCustomReportDetails(int reportID) {
		// The int is boxed because join point arguments are Objects; reportID 7 is recorded as
		// Integer 7. The casts to Object pick the single-argument makeJP overload.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_241, (Object) this, (Object) this,
				(Object) Conversions.intObject(reportID));
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_241, joinPoint);
			// The helper still receives the primitive int. Only the join point copy is boxed.
			JSONArray al = (JSONArray) getCustomReportDetails_aroundBody389$advice(this, reportID, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			// Report details are a JSONArray, so this uses the array afterReturning variant.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(al, ajc$tjp_241);
			return al;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_241);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDashboardData()">
	@Override
	public JSONArray getDashboardData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_242, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_242, joinPoint);
			JSONArray dashboard = (JSONArray) getDashboardData_aroundBody391$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(dashboard, ajc$tjp_242);
			return dashboard;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_242);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDevicesAll()">
	@Override
	public JSONString getDevicesAll() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_243, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_243, joinPoint);
			JSONString resp = (JSONString) getDevicesAll_aroundBody393$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_243);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_243);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getTapeLibrariesAll()">
	@Override
	public JSONString getTapeLibrariesAll() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_244, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_244, joinPoint);
			JSONString resp = (JSONString) getTapeLibrariesAll_aroundBody395$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_244);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_244);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="LibraryExistsOnServer(String serverName, String libraryName)">
	@Override
	public JSONString LibraryExistsOnServer(String serverName, String libraryName) {
		// The method name starts with a capital letter because the interface declares it that way;
		// renaming it breaks the @Override.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_245, this, this, serverName, libraryName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_245, joinPoint);
			JSONString resp = (JSONString) LibraryExistsOnServer_aroundBody397$advice(this, serverName, libraryName,
					joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_245);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_245);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getTapeDrivesAll(String serverName, String libraryName)">
	@Override
	public JSONArray getTapeDrivesAll(String serverName, String libraryName) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_246, this, this, serverName, libraryName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_246, joinPoint);
			// getTapeDrivesAll returns a JSONArray, unlike the other All methods, which return
			// JSONString. That is why it uses the $5 hook.
			JSONArray resp = (JSONArray) getTapeDrivesAll_aroundBody399$advice(this, serverName, libraryName, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(resp, ajc$tjp_246);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_246);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getTapeL2HeaderData()">
	@Override
	public JSONString getTapeL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_247, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_247, joinPoint);
			JSONString resp = (JSONString) getTapeL2HeaderData_aroundBody401$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_247);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_247);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getServersAvailability()">
	@Override
	public JSONArray getServersAvailability() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_248, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_248, joinPoint);
			// Availability data is a JSONArray and follows the same array variant as getReports.
			JSONArray resp = (JSONArray) getServersAvailability_aroundBody403$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(resp, ajc$tjp_248);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_248);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getClientsL2HeaderData()">
	@Override
	public JSONString getClientsL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_249, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_249, joinPoint);
			JSONString resp = (JSONString) getClientsL2HeaderData_aroundBody405$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_249);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_249);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getPoliciesL2HeaderData()">
	@Override
	public JSONString getPoliciesL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_250, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_250, joinPoint);
			JSONString resp = (JSONString) getPoliciesL2HeaderData_aroundBody407$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_250);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_250);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDevicesL2HeaderData()">
	@Override
	public JSONString getDevicesL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_251, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_251, joinPoint);
			JSONString resp = (JSONString) getDevicesL2HeaderData_aroundBody409$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_251);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_251);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getProcessesL2HeaderData()">
	@Override
	public JSONString getProcessesL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_252, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_252, joinPoint);
			JSONString resp = (JSONString) getProcessesL2HeaderData_aroundBody411$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_252);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_252);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getProcesses()">
	@Override
	public JSONString getProcesses() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_253, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_253, joinPoint);
			JSONString resp = (JSONString) getProcesses_aroundBody413$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_253);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_253);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getReportsL2HeaderData()">
	@Override
	public JSONString getReportsL2HeaderData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_254, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_254, joinPoint);
			JSONString resp = (JSONString) getReportsL2HeaderData_aroundBody415$advice(this, joinPoint,
					MockCmdFacadeAspect.aspectOf(), null, joinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(resp, ajc$tjp_254);
			return resp;
		} catch (Throwable t) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(t, ajc$tjp_254);
			throw t;
		}
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getStoragePoolsSummaryData()">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getStoragePoolsSummaryData() {
		// All the summary methods return JSONObject and skip tracing. None of them logs its result
		// or its failure.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_255, this, this);
		return (JSONObject) getStoragePoolsSummaryData_aroundBody417$advice(this, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDevicesSummaryData()">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getDevicesSummaryData() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_256, this, this);
		return (JSONObject) getDevicesSummaryData_aroundBody419$advice(this, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getClientsCapacitySummary()">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getClientsCapacitySummary() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_257, this, this);
		return (JSONObject) getClientsCapacitySummary_aroundBody421$advice(this, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getDomainsCapacitySummary()">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getDomainsCapacitySummary() {
		// Static part 258 belongs to this method only, even though nothing here reads it except
		// makeJP.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_258, this, this);
		return (JSONObject) getDomainsCapacitySummary_aroundBody423$advice(this, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>

	///<editor-fold defaultstate="collapsed" desc="getStoragePoolsCapacitySummary()">
	// Not traced by the logging aspect.
	@Override
	public JSONObject getStoragePoolsCapacitySummary() {
		// Static part 259 is the last field, and this is the last method in the class.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_259, this, this);
		return (JSONObject) getStoragePoolsCapacitySummary_aroundBody425$advice(this, joinPoint,
				MockCmdFacadeAspect.aspectOf(), null, joinPoint);
	}
	///</editor-fold>
}

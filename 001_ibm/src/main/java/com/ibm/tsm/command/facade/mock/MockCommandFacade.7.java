package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.servers.ConnectStatus;
import com.ibm.tsm.gui.beans.ActivatePolicySetBean;
import com.ibm.tsm.gui.beans.AddManagementClassBean;
import com.ibm.tsm.gui.beans.EditPolicySetBean;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.beans.ServerPairConnectionBean;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Mock ICommandFacade whose methods return fixed values or the values produced through
 * MockCmdFacadeAspect. No method here opens a server connection itself.
 */
public class MockCommandFacade implements ICommandFacade {

	/**
	 * Each static part is used by exactly one method, both for its join point and for every logger
	 * hook in it. That way the entry, return and failure records of one call carry the same static
	 * part. Give a new method its own field rather than reusing one.
	 */
	private static JoinPoint.StaticPart ajc$tjp_182;
	private static JoinPoint.StaticPart ajc$tjp_183;
	private static JoinPoint.StaticPart ajc$tjp_184;
	private static JoinPoint.StaticPart ajc$tjp_185;
	private static JoinPoint.StaticPart ajc$tjp_186;
	private static JoinPoint.StaticPart ajc$tjp_187;
	private static JoinPoint.StaticPart ajc$tjp_188;
	private static JoinPoint.StaticPart ajc$tjp_189;
	private static JoinPoint.StaticPart ajc$tjp_190;
	private static JoinPoint.StaticPart ajc$tjp_191;
	private static JoinPoint.StaticPart ajc$tjp_192;
	private static JoinPoint.StaticPart ajc$tjp_193;
	private static JoinPoint.StaticPart ajc$tjp_194;
	private static JoinPoint.StaticPart ajc$tjp_195;
	private static JoinPoint.StaticPart ajc$tjp_196;
	private static JoinPoint.StaticPart ajc$tjp_197;
	private static JoinPoint.StaticPart ajc$tjp_198;
	private static JoinPoint.StaticPart ajc$tjp_199;
	private static JoinPoint.StaticPart ajc$tjp_200;
	private static JoinPoint.StaticPart ajc$tjp_201;
	private static JoinPoint.StaticPart ajc$tjp_202;
	private static JoinPoint.StaticPart ajc$tjp_203;
	private static JoinPoint.StaticPart ajc$tjp_204;
	private static JoinPoint.StaticPart ajc$tjp_205;
	private static JoinPoint.StaticPart ajc$tjp_206;
	private static JoinPoint.StaticPart ajc$tjp_207;
	private static JoinPoint.StaticPart ajc$tjp_208;
	private static JoinPoint.StaticPart ajc$tjp_209;
	
	/**
	 * Obtain e-mail summary statistics.
	 * 
	 * @return Json object with these e-mail statistics.
	 */
	@Override
	public JSONObject getEmailSummaryData()
	{
		// This method has no logger hooks. The join point is built only to pass to the advice
		// call, which supplies the result.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_182, this, this);
		// The advice returns Object; a value of any other type than JSONObject fails here with
		// ClassCastException.
		Object ajc_aroundBody = getEmailSummaryData_aroundBody289$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody;
	}

	/**
	 * Obtain e-mail license data.
	 * 
	 * @return Json object with the e-mail license data.
	 */
	@Override
	public JSONObject getEmailLicenseData()
	{
		// No logger hooks; the result comes only from the advice call and is cast to JSONObject.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_183, this, this);
		Object ajc_aroundBody2 = getEmailLicenseData_aroundBody291$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody2;
	}

	/**
	 * Obtain detailed e-mail information.
	 * 
	 * @return Json object with the detailed e-mail information.
	 */
	@Override
	public JSONObject getEmailDetailData()
	{
		// No logger hooks; the result comes only from the advice call and is cast to JSONObject.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_184, this, this);
		Object ajc_aroundBody4 = getEmailDetailData_aroundBody293$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody4;
	}

	/**
	 * Obtain the email notification admins that have been created
	 * 
	 * @return Json array with the information for email notification administrators
	 */
	@Override
	public JSONArray getEmailNotificationAdmins()
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_185, this, this);
		try {
			// The before hook sits inside the try, so a failure in the hook itself is also passed
			// to the after-throwing hook and rethrown.
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_185, thisJoinPoint);
			JSONArray ajc_afterObject = (JSONArray) getEmailNotificationAdmins_aroundBody295$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			// The result goes to the after-returning hook before it is returned, so the logged
			// object and the returned object are the same.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_185);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_185);
			throw throwable;
		}
	}

	/**
	 * Retrieves a client's activity logs.
	 * 			
	 * @return the client's activity logs.
	 */
	@Override
	public JSONArray getClientActivityLogs(String serverName, String clientName)
	{
		// The arguments are stored in the join point, so they are available to the before hook as
		// well as the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_186, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_186, thisJoinPoint);
			// The arguments are passed to the advice in the same order as in the join point.
			// Swapping serverName and clientName in only one place would make the log disagree
			// with the call.
			JSONArray ajc_afterObject = (JSONArray) getClientActivityLogs_aroundBody297$advice(this, serverName, clientName, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_186);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_186);
			throw throwable;
		}
	}
	
	/**
	 * Retrieves a client's recommendations.
	 * 			
	 * @return the client's recommendations.
	 */
	@Override
	public JSONArray getClientRecommendations(String serverName, String clientName)
	{
		// The arguments are stored in the join point, so they are available to the before hook as
		// well as the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_187, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_187, thisJoinPoint);
			JSONArray ajc_afterObject = (JSONArray) getClientRecommendations_aroundBody299$advice(this, serverName, clientName, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_187);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_187);
			throw throwable;
		}
	}
	
	/**
	 * Get a list of admin users.
	 * 
	 * @return Json array with the admins list.
	 */
	@Override
	public JSONArray getUsersList()
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_188, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_188, thisJoinPoint);
			JSONArray ajc_afterObject = (JSONArray) getUsersList_aroundBody301$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_188);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_188);
			throw throwable;
		}
	}

	/**
	 * Get the details of a particular admin user.
	 * 
	 * @return Json string with the admin details.
	 */
	@Override
	public JSONString getUserDetails(String adminName)
	{
		// adminName is stored in the join point, so it is available to the before hook.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_189, this, this, adminName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_189, thisJoinPoint);
			JSONString ajc_afterObject = (JSONString) getUserDetails_aroundBody303$advice(this, adminName, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			// Methods returning JSONString use the $3 after-returning hook, while JSONArray
			// results use $5. Keep that pairing if a return type changes.
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_189);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_189);
			throw throwable;
		}
	}

	/**
	 * Get a detailed list of admin users.
	 * 
	 * @return Json array with the admins list.
	 */
	@Override
	public JSONArray getDetailedUsersList()
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_190, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_190, thisJoinPoint);
			JSONArray ajc_afterObject = (JSONArray) getDetailedUsersList_aroundBody305$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_190);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_190);
			throw throwable;
		}
	}

	/**
	 * Add a new management class. The mock does nothing and returns null.
	 * 
	 * @param bean management class bean.
	 * @return TSMCommandResult of the operation.
	 */
	@Override
	public TSMCommandResults addManagementClass(AddManagementClassBean bean)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_191, this, this, bean);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_191, thisJoinPoint);
			// The mock returns null and logs only entry; there is no after-returning hook. Callers
			// must accept a null TSMCommandResults. The catch only sees a failure of the before
			// hook.
			return null;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_191);
			throw throwable;
		}
	}

	/**
	 * Check if a management class name is defined in this domain.
	 * 
	 * @return Json object with the result of the check.
	 */
	@Override
	public JSONObject isMgmtclassDefined(String serverName, String domainName, String policysetName, String mgmtClassName)
	{
		// Factory.makeJP takes at most two arguments directly, so these four are packed into one
		// Object array. Keep the array in the same order as the parameters, so the join point
		// lists them as the method declares them.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_192, this, this, new Object[] { serverName, domainName, policysetName, mgmtClassName });
		// This method has no AJLogger hooks, unlike most in this class. Neither the call nor an
		// exception from it is logged here, and any exception reaches the caller directly.
		Object ajc_aroundBody18 = isMgmtclassDefined_aroundBody307$advice(this, serverName, domainName, policysetName, mgmtClassName, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody18;
	}

	/**
	 * Edit a policy set. The mock does nothing and returns null.
	 * 
	 * @param bean edit policy set bean.
	 * @return TSM command results of the operation.
	 */
	@Override
	public TSMCommandResults editPolicySet(EditPolicySetBean bean)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_193, this, this, bean);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_193, thisJoinPoint);
			// Returns null after logging entry, the same as addManagementClass. The bean is
			// recorded in the join point but never read.
			return null;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_193);
			throw throwable;
		}
	}

	/**
	 * Activate a policy set. The mock does nothing and returns null.
	 * 
	 * @param bean policy set bean.
	 * @return TSM command results of the operation.
	 */
	@Override
	public TSMCommandResults activatePolicySet(ActivatePolicySetBean bean)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_194, this, this, bean);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_194, thisJoinPoint);
			// Returns null after logging entry; the bean is recorded in the join point but never
			// read.
			return null;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_194);
			throw throwable;
		}
	}

	/**
	 * Obtain the server pairs and their corresponding replication rules.
	 * 
	 * @return JSON array with this information.
	 */
	@Override
	public JSONArray getReplicationPairs()
	{

		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_195, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_195, thisJoinPoint);
			// The result is cast to JSONArray before logging. A wrong type from the advice fails
			// inside the try and is logged by the after-throwing hook.
			JSONArray ajc_afterObject = (JSONArray) getReplicationPairs_aroundBody309$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_195);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_195);
			throw throwable;
		}
	}

	/**
	 * Obtain information for replication level 2.
	 * 
	 * @return JSON string with this information
	 */
	@Override
	public JSONString getReplicationL2HeaderData()
	{

		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_196, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_196, thisJoinPoint);
			// The cast to JSONString happens inside the try, so a wrong type from the advice is
			// logged as a failure before it reaches the caller.
			JSONString ajc_afterObject = (JSONString) getReplicationL2HeaderData_aroundBody311$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_196);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_196);
			throw throwable;
		}
	}

	/**
	 * Obtains summary information for a replication pair.
	 * 
	 * @return JSON string with this information
	 */
	@Override
	public JSONString getReplicationSummary(String srcServer, String tgtServer)
	{
		// Source and target are stored in this order in the join point and passed in the same
		// order to the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_197, this, this, srcServer, tgtServer);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_197, thisJoinPoint);
			JSONString ajc_afterObject = (JSONString) getReplicationSummary_aroundBody313$advice(this, srcServer, tgtServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_197);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_197);
			throw throwable;
		}
	}

	/**
	 * Obtains replication queue information.
	 * 
	 * @return JSON object with this information
	 */
	@Override
	public JSONObject getReplicationQueue(String sourceServer, String targetServer)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_198, this, this, sourceServer, targetServer);
		// No logger hooks. Both server names go into the join point and into the advice call in
		// source, target order.
		Object ajc_aroundBody26 = getReplicationQueue_aroundBody315$advice(this, sourceServer, targetServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody26;
	}

	/**
	 * Obtains recent history for a replication pair.
	 * 
	 * @return JSON object with this information
	 */
	@Override
	public JSONObject getRecentHistory(String sourceServer, String targetServer)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_199, this, this, sourceServer, targetServer);
		// No logger hooks. Both server names go into the join point and into the advice call in
		// source, target order.
		Object ajc_aroundBody28 = getRecentHistory_aroundBody317$advice(this, sourceServer, targetServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody28;
	}

	/**
	 * Obtain the average data replicated over the last 2 weeks between a
	 * source-target pair.
	 * 
	 * @param sourceServer
	 *            name of the source server.
	 * @param targetServer
	 *            name of the target server.
	 * @return JSON string with the average data replicated over the last 2
	 *         weeks between a source-target pair.
	 */
	@Override
	public JSONString getAverageRateOver2Weeks(String sourceServer, String targetServer)
	{
		// Source and target are stored in this order in the join point and passed in the same
		// order to the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_200, this, this, sourceServer, targetServer);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_200, thisJoinPoint);
			JSONString ajc_afterObject = (JSONString) getAverageRateOver2Weeks_aroundBody319$advice(this, sourceServer, targetServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_200);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_200);
			throw throwable;
		}
	}

	/**
	 * Obtain the data replicated over the last 2 weeks between a
	 * source-target pair.
	 * 
	 * @param sourceServer
	 *            name of the source server.
	 * @param targetServer
	 *            name of the target server.
	 * @return JSON string with the data replicated over the last 2 weeks
	 *         between a source-target pair.
	 */
	@Override
	public JSONString getDataReplicatedOver2Weeks(String sourceServer, String targetServer)
	{
		// Source and target are stored in this order in the join point and passed in the same
		// order to the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_201, this, this, sourceServer, targetServer);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_201, thisJoinPoint);
			JSONString ajc_afterObject = (JSONString) getDataReplicatedOver2Weeks_aroundBody321$advice(this, sourceServer, targetServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_201);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_201);
			throw throwable;
		}
	}

	/**
	 * Obtains replication front-end capacity information.
	 * 
	 * @return JSON object with this information
	 */
	@Override
	public JSONObject getFrontEndCapacity()
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_202, this, this);
		// No logger hooks; the result comes only from the advice call and is cast to JSONObject.
		Object ajc_aroundBody34 = getFrontEndCapacity_aroundBody323$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody34;
	}

	/**
	 * Obtain the Storage Unit Replication occupancy.
	 * 
	 * @return JSON string with the occupancy.
	 */
	@Override
	public JSONString getSUROccupancy()
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_203, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_203, thisJoinPoint);
			// The cast to JSONString happens inside the try, so a wrong type from the advice is
			// logged as a failure before it reaches the caller.
			JSONString ajc_afterObject = (JSONString) getSUROccupancy_aroundBody325$advice(this, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_203);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_203);
			throw throwable;
		}
	}

	/**
	 * Define a server to server connection. The mock returns an empty bean.
	 * 
	 * @return a generic bean with the result from the execution of the
	 *         command.
	 */
	@Override
	public GenericBean serverPairConnection(ServerPairConnectionBean input)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_204, this, this, input);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_204, thisJoinPoint);
			// A new bean is built on every call. A caller that changes it does not affect the
			// result of later calls, and the input bean is never read.
			GenericBean ajc_aroundBody38 = new GenericBean();
			return ajc_aroundBody38;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_204);
			throw throwable;
		}
	}

	/**
	 * Verify the connectivity for two servers. The mock always reports success.
	 * 
	 * @param server1 first server to check.
	 * @param server2 the second server to check.
	 * @return status of the verification.
	 */
	@Override
	public ConnectStatus verifyServersConnectivity(String server1, String server2)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_205, this, this, server1, server2);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_205, thisJoinPoint);
			// SUCCESS is returned for any pair of names, including null or identical ones. No
			// connectivity check is made.
			ConnectStatus ajc_aroundBody40 = ConnectStatus.SUCCESS;
			return ajc_aroundBody40;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_205);
			throw throwable;
		}
	}

	/**
	 * Obtain the replication information for given server
	 * 
	 * @return JSONObject with the replication information
	 */
	@Override
	public JSONObject getServerReplicationInfo(String sourceServer)
	{

		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_206, this, this, sourceServer);
		// No logger hooks; sourceServer goes into both the join point and the advice call.
		Object ajc_aroundBody42 = getServerReplicationInfo_aroundBody327$advice(this, sourceServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
		return (JSONObject) ajc_aroundBody42;
	}

	/**
	 * Determine if a server has custom replication schedules. The mock always
	 * returns false.
	 * 
	 * @return true if there are custom schedules.
	 */
	@Override
	public boolean hasCustomReplicationSchedules(String serverName)
	{
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_207, this, this, serverName);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_207, thisJoinPoint);
			// False for every serverName, including null.
			return false;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_207);
			throw throwable;
		}
	}

	/**
	 * Obtain information about the replication nodes of a source-target pair.
	 * 
	 * @return JSONArray with the replication nodes information.
	 */
	@Override
	public JSONArray getReplicationNodes(String sourceServer, String targetServer)
	{

		// Source and target are stored in this order in the join point and passed in the same
		// order to the advice.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_208, this, this, sourceServer, targetServer);
		
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_208, thisJoinPoint);
			JSONArray ajc_afterObject = (JSONArray) getReplicationNodes_aroundBody329$advice(this, sourceServer, targetServer, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ajc_afterObject, ajc$tjp_208);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_208);
			throw throwable;
		}
	}

	/**
	 *  Obtain client counts data.
	 * 	
	 * @return Json string with the client counts data.
	 */
	@Override
	public JSONString getClientCounts(String serverName)
	{
		// serverName is stored in the join point, so it is available to the before hook.
		JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_209, this, this, serverName);

		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_209, thisJoinPoint);
			// A JSONString result, so the $3 after-returning hook is used below, not the $5 hook
			// used for arrays.
			JSONString ajc_afterObject = (JSONString) getClientCounts_aroundBody331$advice(this, serverName, thisJoinPoint, MockCmdFacadeAspect.aspectOf(), null, thisJoinPoint);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ajc_afterObject, ajc$tjp_209);
			return ajc_afterObject;
		} catch (Throwable throwable) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_209);
			throw throwable;
		}
	}

}

package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.RetentionRuleBean;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.util.stream.Stream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Mock implementation of ICommandFacade that serves canned data instead of running server
 * commands. Most methods follow one pattern: build a join point, log entry through AJLogger,
 * obtain the result from the matching MockCmdFacadeAspect advice, log the return value, and on any
 * Throwable log it and rethrow it unchanged. setRetentionRule has no join point, and the
 * survey-dialog and security-alert history and detail methods do no AJLogger logging.
 */
public class MockCommandFacade implements ICommandFacade {
    /**
     * Used only by the grid-data methods, to log an IOException before they fall back to an empty
     * stream.
     */
    private static OCLogger logger;

    // Static join point descriptors of the woven methods below.
    private static JoinPoint.StaticPart ajc$tjp_289;
    private static JoinPoint.StaticPart ajc$tjp_290;
    private static JoinPoint.StaticPart ajc$tjp_291;
    private static JoinPoint.StaticPart ajc$tjp_292;
    private static JoinPoint.StaticPart ajc$tjp_293;
    private static JoinPoint.StaticPart ajc$tjp_294;
    private static JoinPoint.StaticPart ajc$tjp_295;
    private static JoinPoint.StaticPart ajc$tjp_296;
    private static JoinPoint.StaticPart ajc$tjp_297;
    private static JoinPoint.StaticPart ajc$tjp_298;
    private static JoinPoint.StaticPart ajc$tjp_299;
    private static JoinPoint.StaticPart ajc$tjp_300;
    private static JoinPoint.StaticPart ajc$tjp_301;
    private static JoinPoint.StaticPart ajc$tjp_302;
    private static JoinPoint.StaticPart ajc$tjp_303;
    private static JoinPoint.StaticPart ajc$tjp_304;
    private static JoinPoint.StaticPart ajc$tjp_305;
    private static JoinPoint.StaticPart ajc$tjp_306;

    // The canned data of most methods is supplied through the around advice of MockCmdFacadeAspect.
    @Override
    public JSONString getStorageCopyRules(String serverName) {
        // The facade itself is recorded as both "this" and target, with the argument, so the
        // logger can report the call and its parameters.
        JoinPoint point = Factory.makeJP(ajc$tjp_289, this, this, serverName);
        try {
            // Entry is logged before the result is produced, so a failure inside the advice still
            // leaves a matching entry and exception pair in the log.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_289, point);
            JSONString ret = (JSONString) getStorageCopyRules_aroundBody471$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_289);
            return ret;
        } catch (Throwable e) {
            // Logging and rethrowing the same object keeps the caller's exception type and stack
            // trace intact.
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_289);
            throw e;
        }
    }

    @Override
    public JSONString getStorageRulesL2HeaderData() {
        JoinPoint point = Factory.makeJP(ajc$tjp_290, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_290, point);
            JSONString ret = (JSONString) getStorageRulesL2HeaderData_aroundBody473$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_290);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_290);
            throw e;
        }
    }

    @Override
    public JSONString getStorageRule(String server, String ruleName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_291, this, this, server, ruleName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_291, point);
            JSONString ret = (JSONString) getStorageRule_aroundBody475$advice(this, server, ruleName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_291);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_291);
            throw e;
        }
    }

    @Override
    public Stream<JSONObject> getReplicationSubruleMembersGridData(String panelInstanceID, String serverName,
            String ruleName, String viewType, JSONObject pattern) throws Exception {
        // With more than two arguments, Factory.makeJP takes the arguments as one Object[]. The
        // order must match the method signature, or the logged parameter values end up under the
        // wrong names.
        Object[] args = new Object[5];
        args[0] = panelInstanceID;
        args[1] = serverName;
        args[2] = ruleName;
        args[3] = viewType;
        args[4] = pattern;
        JoinPoint point = Factory.makeJP(ajc$tjp_292, this, this, args);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_292, point);
            Stream ret;
            try {
                // Rows come from the bundled "replication_subrule_members.json" resource, whatever
                // the server, rule, view type or pattern.
                String reportsJson = getTsmJson("replication_subrule_members.json");
                ret = JSONArray.parse(reportsJson).stream();
            } catch (IOException ioe) {
                logger.logException(ioe);
                ret = new JSONArray().stream();
            }
            // The afterReturning variant is chosen by the runtime type of the result: $3 for
            // JSONString, $4 for JSONObject, $5 for JSONArray.
            if (ret instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) ret, ajc$tjp_292);
            }
            if (ret instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) ret, ajc$tjp_292);
            }
            if (ret instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) ret, ajc$tjp_292);
            }
            return ret;
        } catch (Throwable e) {
            // Only exceptions other than the IOException handled above get here, for example an
            // unchecked exception from parsing.
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_292);
            throw e;
        }
    }

    @Override
    public Stream<JSONObject> getReplicationSubruleCandidateMemberGridData(String panelInstanceID, String gridMode,
            String serverName, String ruleName) throws Exception {
        Object[] args = new Object[4];
        args[0] = panelInstanceID;
        args[1] = gridMode;
        args[2] = serverName;
        args[3] = ruleName;
        JoinPoint point = Factory.makeJP(ajc$tjp_293, this, this, args);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_293, point);
            Stream ret;
            try {
                // Rows come from "replication_subrule_candidates.json", and the grid mode, server
                // and rule arguments do not change them.
                String reportsJson = getTsmJson("replication_subrule_candidates.json");
                ret = JSONArray.parse(reportsJson).stream();
            } catch (IOException ioe) {
                // On IOException the candidate grid is empty instead of failing.
                logger.logException(ioe);
                ret = new JSONArray().stream();
            }
            if (ret instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) ret, ajc$tjp_293);
            }
            if (ret instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) ret, ajc$tjp_293);
            }
            if (ret instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) ret, ajc$tjp_293);
            }
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_293);
            throw e;
        }
    }

    @Override
    public JSONArray getReplicationStgruleClients(String server, String ruleName, String action) {
        Object[] args = new Object[3];
        args[0] = server;
        args[1] = ruleName;
        args[2] = action;
        JoinPoint point = Factory.makeJP(ajc$tjp_294, this, this, args);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_294, point);
            JSONArray ret = (JSONArray) getReplicationStgruleClients_aroundBody477$advice(this, server, ruleName,
                    action, point, MockCmdFacadeAspect.aspectOf(), null, point);
            // The $5 variant is the one that takes a JSONArray, which matches this method's return
            // type.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ret, ajc$tjp_294);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_294);
            throw e;
        }
    }

    @Override
    public JSONObject getLastDisplayedSurveyDialog(String adminID, String browserLang) {
        JoinPoint point = Factory.makeJP(ajc$tjp_295, this, this, adminID, browserLang);
        // Neither the call nor its result or exceptions are logged through AJLogger; any exception
        // from the advice reaches the caller unlogged.
        return (JSONObject) getLastDisplayedSurveyDialog_aroundBody479$advice(this, adminID, browserLang, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    @Override
    public JSONString getSecurityAlerts() {
        JoinPoint point = Factory.makeJP(ajc$tjp_296, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_296, point);
            JSONString ret = (JSONString) getSecurityAlerts_aroundBody481$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_296);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_296);
            throw e;
        }
    }

    @Override
    public JSONString getSecurityL2HeaderData() {
        JoinPoint point = Factory.makeJP(ajc$tjp_297, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_297, point);
            JSONString ret = (JSONString) getSecurityL2HeaderData_aroundBody483$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_297);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_297);
            throw e;
        }
    }

    @Override
    public JSONObject getSecurityAlertHistoryOver2Weeks() {
        JoinPoint point = Factory.makeJP(ajc$tjp_298, this, this);
        // Same as the survey dialog: the result comes straight from the advice, with no entry,
        // return or exception logging.
        return (JSONObject) getSecurityAlertHistoryOver2Weeks_aroundBody485$advice(this, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    @Override
    public JSONObject getSecurityAlertDetailBackupHistory(String server, String clientName, String vmOwner) {
        Object[] args = new Object[3];
        args[0] = server;
        args[1] = clientName;
        args[2] = vmOwner;
        // Three arguments, so they are passed as an array, the same as in the grid methods.
        JoinPoint point = Factory.makeJP(ajc$tjp_299, this, this, args);
        return (JSONObject) getSecurityAlertDetailBackupHistory_aroundBody487$advice(this, server, clientName,
                vmOwner, point, MockCmdFacadeAspect.aspectOf(), null, point);
    }

    @Override
    public JSONString getRetentionRulesL2() {
        JoinPoint point = Factory.makeJP(ajc$tjp_300, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_300, point);
            JSONString ret = (JSONString) getRetentionRulesL2_aroundBody489$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_300);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_300);
            throw e;
        }
    }

    @Override
    public JSONString getRetentionRule(String server, String ruleName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_301, this, this, server, ruleName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_301, point);
            JSONString ret = (JSONString) getRetentionRule_aroundBody491$advice(this, server, ruleName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_301);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_301);
            throw e;
        }
    }

    @Override
    public JSONString getRetentionRuleFrequencies() {
        JoinPoint point = Factory.makeJP(ajc$tjp_302, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_302, point);
            JSONString jsonStr = (JSONString) getRetentionRuleFrequencies_aroundBody493$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            // The result is logged before it is returned, as in the other JSONString methods.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonStr, ajc$tjp_302);
            return jsonStr;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_302);
            throw e;
        }
    }

    @Override
    public TSMCommandResults setRetentionRule(RetentionRuleBean ruleBean) {
        // The bean is never read, and each call returns a new TSMCommandResults built from 0. No
        // join point is made, so nothing is logged.
        return new TSMCommandResults(0);
    }

    @Override
    public JSONArray getRetentionPools(String server) {
        JoinPoint point = Factory.makeJP(ajc$tjp_303, this, this, server);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_303, point);
            JSONArray ret = (JSONArray) getRetentionPools_aroundBody495$advice(this, server, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            // Uses the JSONArray afterReturning variant to match the declared return type.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ret, ajc$tjp_303);
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_303);
            throw e;
        }
    }

    @Override
    public Stream<JSONObject> getRetentionMembersGridData(String panelInstanceID, String serverName, String ruleName,
            String viewType, JSONObject pattern) throws Exception {
        Object[] args = new Object[5];
        args[0] = panelInstanceID;
        args[1] = serverName;
        args[2] = ruleName;
        args[3] = viewType;
        args[4] = pattern;
        JoinPoint point = Factory.makeJP(ajc$tjp_304, this, this, args);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_304, point);
            Stream ret;
            try {
                // Member rows come from "retentionRuleClientMembersGrid.json", and the arguments
                // do not change them.
                String reportsJson = getTsmJson("retentionRuleClientMembersGrid.json");
                ret = JSONArray.parse(reportsJson).stream();
            } catch (IOException ioe) {
                // If the resource cannot be read or parsed, the members grid is empty and the
                // exception is only logged.
                logger.logException(ioe);
                ret = new JSONArray().stream();
            }
            if (ret instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) ret, ajc$tjp_304);
            }
            if (ret instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) ret, ajc$tjp_304);
            }
            if (ret instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) ret, ajc$tjp_304);
            }
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_304);
            throw e;
        }
    }

    @Override
    public Stream<JSONObject> getRetentionCandidateMemberGridData(String panelInstanceID, String gridMode,
            String serverName, String ruleName) throws Exception {
        Object[] args = new Object[4];
        args[0] = panelInstanceID;
        args[1] = gridMode;
        args[2] = serverName;
        args[3] = ruleName;
        JoinPoint point = Factory.makeJP(ajc$tjp_305, this, this, args);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_305, point);
            Stream ret;
            try {
                // Candidate rows come from "retentionRuleClientCandidatesGrid.json", the same for
                // every argument.
                String reportsJson = getTsmJson("retentionRuleClientCandidatesGrid.json");
                ret = JSONArray.parse(reportsJson).stream();
            } catch (IOException ioe) {
                // On IOException an empty stream is returned, so the caller sees no candidates
                // instead of an exception.
                logger.logException(ioe);
                ret = new JSONArray().stream();
            }
            if (ret instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) ret, ajc$tjp_305);
            }
            if (ret instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) ret, ajc$tjp_305);
            }
            if (ret instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) ret, ajc$tjp_305);
            }
            return ret;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_305);
            throw e;
        }
    }

    @Override
    public JSONString getRetentionSets() {
        JoinPoint point = Factory.makeJP(ajc$tjp_306, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_306, point);
            JSONString jsonStr = (JSONString) getRetentionSets_aroundBody497$advice(this, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonStr, ajc$tjp_306);
            return jsonStr;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_306);
            throw e;
        }
    }
}

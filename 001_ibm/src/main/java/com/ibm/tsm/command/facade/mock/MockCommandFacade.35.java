package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.OPFSurveyBean;
import com.ibm.tsm.gui.beans.SurveyBean;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock implementation of ICommandFacade that serves canned JSON instead of running server
 * commands. Each public call is wrapped by an around advice; the advice checks for a configured
 * mock file first, and only when none is used does it run the matching aroundBody method.
 */
public class MockCommandFacade implements ICommandFacade {
    private static OCLogger logger;
    private static JoinPoint.StaticPart ajc$tjp_295;
    private static JoinPoint.StaticPart ajc$tjp_298;

    // Mock advice: serves the result from a mock file when one is configured, otherwise runs the mock body
    private static final Object getStorageCopyRules_aroundBody471$advice(MockCommandFacade instance, String serverName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
        // A mock file is looked up only for zero-argument calls. Any call with arguments, such as
        // one passing serverName, always runs the mock body, whatever the mock properties say. A
        // null MockProperties also means the body runs.
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                // Clearing proceed here means the body is skipped once a file name exists, even if
                // MockUtils then yields nothing for it.
                proceed = false;
                o = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
            }
        }
        if (proceed) {
            // Only reached when mock properties are absent, the call had arguments, or getFileName
            // returned null.
            o = getStorageCopyRules_aroundBody470(instance, serverName, thisJoinPoint);
        }
        return o;
    }

    private final static JSONString getStorageRulesL2HeaderData_aroundBody472(MockCommandFacade instance, JoinPoint thisJoinPoint) {
        return new JSONString(instance.getTsmJson("storage_rules_L2_header.json"));
    }

    private final static Object getStorageRulesL2HeaderData_aroundBody473$advice(MockCommandFacade instance, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                proceed = false;
                o = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
            }
        }
        if (proceed) {
            o = getStorageRulesL2HeaderData_aroundBody472(instance, thisJoinPoint);
        }
        return o;
    }

    private final static JSONString getStorageRule_aroundBody474(MockCommandFacade instance,
            String serverName, String ruleName, JoinPoint thisJoinPoint) {
        // Only the exact, case-sensitive name REPLTEST1 gets the replication rule; every other
        // name gets the tiering rule. A null ruleName throws NullPointerException here, and
        // serverName is ignored.
        if (ruleName.equals("REPLTEST1")) {
            return new JSONString(instance.getTsmJson("storage_replication_rule.json"));
        } else {
            return new JSONString(instance.getTsmJson("storage_tiering_rule.json"));
        }
    }

    private final static Object getStorageRule_aroundBody475$advice(MockCommandFacade instance, String serverName, String ruleName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                proceed = false;
                o = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
            }
        }
        if (proceed) {
            o = getStorageRule_aroundBody474(instance, serverName, ruleName, thisJoinPoint);
        }
        return o;
    }

    private final static JSONArray getReplicationStgruleClients_aroundBody476(MockCommandFacade instance,
            String serverName, String ruleName, String action, JoinPoint thisJoinPoint) {
        // A read or parse failure is logged through the static logger and turns into an empty
        // array, so callers never get null from this body.
        try {
            return(JSONArray.parse(instance.getTsmJson("replication_rule_clients.json")));
        } catch (IOException e) {
            logger.logException(e);
            return new JSONArray();
        }
    }

    private final static Object getReplicationStgruleClients_aroundBody477$advice(MockCommandFacade instance, String serverName, String ruleName, String action, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONArray", new StringBuilder("args - ").append(args.length).toString());
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                proceed = false;
                // This advice uses the JSONArray loader rather than the JSONString one, so the
                // mock file must hold a JSON array.
                o = MockUtils.getTsmJSONArray(fileName, mockProps.getPathToMockDir());
            }
        }
        if (proceed) {
            o = getReplicationStgruleClients_aroundBody476(instance, serverName, ruleName, action, thisJoinPoint);
        }
        return o;
    }

    private final static JSONObject getLastDisplayedSurveyDialog_aroundBody478(MockCommandFacade instance,
            String adminID, String browserLang, JoinPoint thisJoinPoint) {
        try {
            // The AJLogger before, afterReturning and afterThrowing calls bracket the body with
            // the ajc$tjp_295 join point, so entry, result and failure are all logged.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_295, thisJoinPoint);
            JSONObject object = new JSONObject();
            // SHOW_SURVEY is always true, and adminID is never read, so every admin is told to
            // show the survey.
            object.put("SHOW_SURVEY", true);
            SurveyBean bean = new OPFSurveyBean(browserLang);
            object.put("SURVEY_URL", bean.getURL());
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(object, ajc$tjp_295);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_295);
            // Rethrown after logging so the caller still sees the original exception.
            throw e;
        }
    }

    private final static Object getLastDisplayedSurveyDialog_aroundBody479$advice(MockCommandFacade instance, String adminID, String browserLang, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(args.length).toString());
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                proceed = false;
                o = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
                // Unlike the JSONString and JSONArray advices, the JSONObject advices also log the
                // loaded result.
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(o).toString());
            }
        }
        if (proceed) {
            o = getLastDisplayedSurveyDialog_aroundBody478(instance, adminID, browserLang, thisJoinPoint);
        }
        return o;
    }

    private final static JSONString getSecurityAlerts_aroundBody480(MockCommandFacade instance, JoinPoint thisJoinPoint) {
        // Formatting today as dd/MM/yyyy and parsing it back drops the time of day, which gives
        // local midnight of the current day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date currentDate = new Date();

        try {
            // This parses the formatter's own output, so ParseException should not happen; if it
            // did, currentDate would stay at the current time rather than midnight.
            currentDate = dateFormat.parse(dateFormat.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // calculate our test timeperiod (4 hrs)
        long testTimeMillis = currentDate.getTime() - ((60 * 60 * 1000) * 4); // in millis

        try {
            // The file must be an array whose first element holds an items array, and each item
            // must have a TIMESTAMP object. Any other shape throws a runtime cast or null-pointer
            // exception, which the IOException handler does not catch.
            JSONArray array = JSONArray.parse(instance.getTsmJson("security_alerts.json"));
            JSONObject object = (JSONObject)array.get(0);
            JSONArray alertsArray = (JSONArray)object.get("items");
            for (int i = 0; i < alertsArray.size(); i++) {
                JSONObject item = (JSONObject)alertsArray.get(i);
                JSONObject timestampObj = (JSONObject)item.get("TIMESTAMP");
                // Every alert gets the same timestamp, in whole seconds; the integer division
                // drops the millisecond part.
                timestampObj.put("secs", (testTimeMillis / 1000));
            }
             return(new JSONString(array.toString()));
         } catch (IOException e) {
             e.printStackTrace();
         }
        // Only reached after an IOException, so a missing or unreadable file gives null rather
        // than an empty result.
        return null;
    }

    private final static Object getSecurityAlerts_aroundBody481$advice(MockCommandFacade instance, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
         if ((mockProps != null) && (args.length == 0)) {
             String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
             if (fileName != null) {
                 proceed = false;
                 o = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
             }
         }
         if (proceed) {
             o = getSecurityAlerts_aroundBody480(instance, thisJoinPoint);
         }
         return o;
    }

    private final static JSONString getSecurityL2HeaderData_aroundBody482(MockCommandFacade instance, JoinPoint thisJoinPoint) {
        return new JSONString(instance.getTsmJson("securityL2_header_data.json"));
    }

    private final static Object getSecurityL2HeaderData_aroundBody483$advice(MockCommandFacade instance, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean proceed = true;
        Signature sig = ajc$aroundInstance.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
        Object[] args = ajc$aroundInstance.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", new StringBuilder("args - ").append(args.length).toString());
        if ((mockProps != null) && (args.length == 0)) {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
            if (fileName != null) {
                proceed = false;
                o = MockUtils.getTsmJSONString(fileName, mockProps.getPathToMockDir());
            }
        }
        if (proceed) {
            o = getSecurityL2HeaderData_aroundBody482(instance, thisJoinPoint);
        }
        return o;
    }

    private final static JSONObject getSecurityAlertHistoryOver2Weeks_aroundBody484(MockCommandFacade instance, JoinPoint thisJoinPoint) {
        try {
            // This uses the same AJLogger bracketing as the survey body, but with the ajc$tjp_298
            // join point.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_298, thisJoinPoint);
            JSONObject object = null;
            try {
                object = new JSONObject();
                // The parsed result replaces the empty object created just above, so that object
                // is never returned.
                object = JSONObject.parse(instance.getTsmJson("security_alert_history_over_2wks.json"));
            } catch (IOException e) {
                e.printStackTrace();
                // On IOException, null is what gets returned, and afterReturning logs a null
                // result, not a failure.
                object = null;
            }
            // Runtime exceptions from parsing skip this call and are logged through afterThrowing
            // before being rethrown.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(object, ajc$tjp_298);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_298);
            throw e;
        }
    }

    private final static Object getSecurityAlertHistoryOver2Weeks_aroundBody485$advice(MockCommandFacade instance, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInstance) {
        Object o = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
         boolean proceed = true;
         Signature sig = ajc$aroundInstance.getSignature();
         MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName()).toString());
         Object[] args = ajc$aroundInstance.getArgs();
         MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("args - ").append(args.length).toString());
         if ((mockProps != null) && (args.length == 0)) {
             String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
             if (fileName != null) {
                 proceed = false;
                 o = MockUtils.getTsmJSONObject(fileName, mockProps.getPathToMockDir());
                 MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject", new StringBuilder("result -").append(o).toString());
             }
         }
         if (proceed) {
             o = getSecurityAlertHistoryOver2Weeks_aroundBody484(instance, thisJoinPoint);
         }
         return o;
    }
}

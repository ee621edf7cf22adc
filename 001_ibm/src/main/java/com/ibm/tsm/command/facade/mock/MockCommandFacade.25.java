package com.ibm.tsm.command.facade.mock;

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
 * Mock implementation that returns static data
 */
public class MockCommandFacade implements ICommandFacade
{
    /**
     * Directory used only by getUsersList. The advice methods take their directory from
     * MockProperties instead.
     */
    private String pathToMockDir = null;
    private static OCLogger logger;
    private static JoinPoint.StaticPart ajc$tjp_181;
    private static JoinPoint.StaticPart ajc$tjp_182;
    private static JoinPoint.StaticPart ajc$tjp_183;
    private static JoinPoint.StaticPart ajc$tjp_184;

    /**
     * Body for getTargetNodesInDomain. serverName and domainName are ignored, so every server and
     * domain gets the same answer.
     */
    private static final JSONObject getTargetNodesInDomain_aroundBody286(MockCommandFacade ajc$this, String serverName,
        String domainName, JoinPoint point)
    {
        try
        {
            // The before and afterReturning calls must share the same static part (181 here) so
            // AJLogger ties the exit record to the matching entry. Each body uses its own part:
            // 181 to 184.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_181, point);
            JSONObject results = new JSONObject();
            // Callers always get a NODES key holding an empty array, never a missing key or null.
            results.put("NODES", new JSONArray());
            JSONObject object = results;
            // The logger is handed the same object that is returned. It runs after the object is
            // fully built, so the log shows the final contents.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(results, ajc$tjp_181);
            return object;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_181);
            throw e;
        }
    }

    // Returns mock data from the configured file when one is mapped, otherwise runs the original body.
    private static final Object getTargetNodesInDomain_aroundBody287$advice(MockCommandFacade ajc$this,
        String serverName, String domainName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
        AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Object result = null;
        // A null MockProperties turns mock files off for this call, and the body runs instead.
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("args - ").append(args.length).toString());
        // Only a join point with no arguments is looked up in the mock properties. A call that
        // carries serverName and domainName has a non-empty args array, so it always falls through
        // to the body below.
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            // No mapped file name for this method name means no override, so useProceed stays
            // true.
            if (fileName != null)
            {
                // Once a file is mapped, the body is skipped. Whatever MockUtils returns,
                // including null, goes to the caller with no fallback.
                useProceed = false;
                result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                    .text("MockCmdFacadeAspect", "rtnsJSONObject",
                    new StringBuilder("result -").append(result).toString());
            }
        }
        // Exactly one source fills result: the mapped file or the body, never both.
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            // The body gets the outer thisJoinPoint, not thisJoinPoint1, so AJLogger records it
            // against that join point.
            result = getTargetNodesInDomain_aroundBody286(ajc$this, serverName, domainName, thisJoinPoint);
        }
        return result;
    }

    /**
     * Body for getEmailSummaryData. It returns null, so callers must handle a null summary when no
     * mock file is mapped.
     */
    private static final JSONObject getEmailSummaryData_aroundBody288(MockCommandFacade ajc$this, JoinPoint point)
    {
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_182, point);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_182);
            return object;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_182);
            throw e;
        }
    }

    /**
     * Same lookup as the other advice methods. This method has no parameters, so a mapped file
     * name is honoured whenever MockProperties is present.
     */
    private static final Object getEmailSummaryData_aroundBody289$advice(MockCommandFacade ajc$this,
        JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
        JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                    .text("MockCmdFacadeAspect", "rtnsJSONObject",
                    new StringBuilder("result -").append(result).toString());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getEmailSummaryData_aroundBody288(ajc$this, thisJoinPoint);
        }
        return result;
    }

    /**
     * Body for getEmailLicenseData. It returns fixed figures that are the same on every call.
     */
    private static final JSONObject getEmailLicenseData_aroundBody290(MockCommandFacade ajc$this, JoinPoint point)
    {
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_183, point);
            JSONObject result = new JSONObject();

            // Numeric values are stored as doubles (5.0, not 5), so JSON consumers read them as
            // floating point.
            result.put( "serversReporting", 5.0 );
            result.put( "totalClients", 5621.0 );
            result.put( "licenseServerList", "" );
            result.put( "serversCount", 5.0 );
            result.put( "backEndUsage", 12158.80 );
            result.put( "frontEndUsage", 9324.38 );
            result.put( "clientsReporting", 147.0 );

            JSONObject object = result;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result, ajc$tjp_183);
            return object;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_183);
            throw e;
        }
    }

    /**
     * Advice for getEmailLicenseData. A mapped mock file replaces the fixed figures above
     * completely; nothing is merged.
     */
    private static final Object getEmailLicenseData_aroundBody291$advice(MockCommandFacade ajc$this,
        JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
        JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                    .text("MockCmdFacadeAspect", "rtnsJSONObject",
                    new StringBuilder("result -").append(result).toString());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getEmailLicenseData_aroundBody290(ajc$this, thisJoinPoint);
        }
        return result;
    }

    /**
     * Body for getEmailDetailData. Like the summary body, it returns null and logs null as the
     * return value.
     */
    private static final JSONObject getEmailDetailData_aroundBody292(MockCommandFacade ajc$this, JoinPoint point)
    {
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_184, point);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_184);
            return object;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_184);
            throw e;
        }
    }

    /**
     * Advice for getEmailDetailData. It follows the same file-first rule as the summary advice.
     */
    private static final Object getEmailDetailData_aroundBody293$advice(MockCommandFacade ajc$this,
        JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
        JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONObject",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONObject(fileName, props.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                    .text("MockCmdFacadeAspect", "rtnsJSONObject",
                    new StringBuilder("result -").append(result).toString());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getEmailDetailData_aroundBody292(ajc$this, thisJoinPoint);
        }
        return result;
    }

    /**
     * Unlike the other bodies, this one has no AJLogger entry or exit calls. With no mapped file
     * the caller gets null and nothing is logged.
     */
    private static final JSONArray getEmailNotificationAdmins_aroundBody294(MockCommandFacade ajc$this, JoinPoint point)
    {
        return null;
    }

    /**
     * The array variants log under rtnsJSONArray and read the file through getTsmJSONArray. They
     * do not log the loaded result.
     */
    private static final Object getEmailNotificationAdmins_aroundBody295$advice(MockCommandFacade ajc$this,
        JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
        JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getEmailNotificationAdmins_aroundBody294(ajc$this, thisJoinPoint);
        }
        return result;
    }

    /**
     * serverName and clientName are ignored. Every client gets the contents of the same fixed
     * file.
     */
    private static final JSONArray getClientActivityLogs_aroundBody296(MockCommandFacade ajc$this, String serverName,
        String clientName, JoinPoint point)
    {
        // Starting with an empty array means a parse failure below still returns an empty array,
        // not null.
        JSONArray result = new JSONArray();

        String jsonContent = ajc$this.getTsmJson("mockClientActivityLogs.json");
        try
        {
            // A parse exception is only logged. The caller cannot tell a bad file from a file that
            // holds an empty array.
            result = JSONArray.parse( jsonContent );
        }
        catch (Exception ex)
        {
            logger.logException( ex );
        }

        return result;
    }

    /**
     * Advice for getClientActivityLogs. With two arguments on the join point, the mapped-file path
     * is not taken, and the fixed file in the body is used.
     */
    private static final Object getClientActivityLogs_aroundBody297$advice(MockCommandFacade ajc$this,
        String serverName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
        AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getClientActivityLogs_aroundBody296(ajc$this, serverName, clientName, thisJoinPoint);
        }
        return result;
    }

    /**
     * Same pattern as getClientActivityLogs: a fixed file and an empty array on parse failure.
     */
    private static final JSONArray getClientRecommendations_aroundBody298(MockCommandFacade ajc$this, String serverName,
        String clientName, JoinPoint point)
    {
        JSONArray result = new JSONArray();

        String jsonContent = ajc$this.getTsmJson("mockClientRecommendations.json");
        try
        {
            result = JSONArray.parse( jsonContent );
        }
        catch (Exception ex)
        {
            logger.logException( ex );
        }

        return result;
    }

    /**
     * Advice for getClientRecommendations. Like the activity-log advice, the two arguments send
     * every call to the body.
     */
    private static final Object getClientRecommendations_aroundBody299$advice(MockCommandFacade ajc$this,
        String serverName, String clientName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
        AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getClientRecommendations_aroundBody298(ajc$this, serverName, clientName, thisJoinPoint);
        }
        return result;
    }

    /**
     * Reads users_list.json from this instance's pathToMockDir, not from MockProperties. The two
     * directories are separate settings.
     */
    private static final JSONArray getUsersList_aroundBody300(MockCommandFacade ajc$this, JoinPoint point)
    {
        return(MockUtils.getTsmJSONArray("users_list.json", ajc$this.pathToMockDir));
    }

    /**
     * Advice for getUsersList. A mapped file is read from the MockProperties directory; otherwise
     * the body reads from the instance directory.
     */
    private static final Object getUsersList_aroundBody301$advice(MockCommandFacade ajc$this, JoinPoint thisJoinPoint,
        MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint1)
    {
        Object result = null;
        MockProperties props = CommandFacade.getMockProperties();
        boolean useProceed = true;
        Signature sig = thisJoinPoint1.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder(String.valueOf(sig.getDeclaringType().getName())).append(".").append(sig.getName())
            .toString());
        Object[] args = thisJoinPoint1.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray",
            new StringBuilder("args - ").append(args.length).toString());
        if (props != null && args.length == 0)
        {
            String fileName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance,
                props, sig.getName());
            if (fileName != null)
            {
                useProceed = false;
                result = MockUtils.getTsmJSONArray(fileName, props.getPathToMockDir());
            }
        }
        if (useProceed)
        {
            AroundClosure closure = ajc$aroundClosure;
            result = getUsersList_aroundBody300(ajc$this, thisJoinPoint);
        }
        return result;
    }
}

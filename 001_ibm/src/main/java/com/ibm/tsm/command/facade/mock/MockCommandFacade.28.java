package com.ibm.tsm.command.facade.mock;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock command facade. Each advice returns canned data read from the mock
 * directory when a mock file is configured for the method, otherwise it
 * runs the original body.
 */
public class MockCommandFacade implements ICommandFacade {
    /**
     * Each static part stands for one logged method: 212 for getClientsReplicationState, 213 for
     * getClientsTargetState, 215 for isCleanupSupported, 218 for checkNodeAddClient and 219 for
     * testNAS. A body must pass the same field to its before, afterReturning and afterThrowing
     * calls so that entry, exit and failure lines match.
     */
    private static JoinPoint.StaticPart ajc$tjp_212;
    private static JoinPoint.StaticPart ajc$tjp_213;
    private static JoinPoint.StaticPart ajc$tjp_215;
    private static JoinPoint.StaticPart ajc$tjp_218;
    private static JoinPoint.StaticPart ajc$tjp_219;

    /**
     * Body for getTapePoolsForOffload. It ignores serverName, always returns null and does no
     * logging of its own.
     */
    private static final JSONString getTapePoolsForOffload_aroundBody334(MockCommandFacade mockCommandFacade, String serverName, JoinPoint joinPoint) {
        return null;
    }

    /**
     * Around advice for getTapePoolsForOffload. It returns Object, so the caller gets either the
     * JSONString read from the mock directory or the body's result, which is always null.
     */
    private static final Object getTapePoolsForOffload_aroundBody335$advice(MockCommandFacade mockCommandFacade, String serverName, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object stringObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        // The declaring type and method name are logged before any mock decision, so the trace
        // shows every intercepted call, whether it is mocked or not.
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        // Canned data is served only when mock properties are loaded and the join point reports an
        // empty argument list. A call that carries any argument, such as serverName here, goes to
        // the body even when a mock file is configured.
        if (properties != null && args.length == 0 )
        {
            // getFileName receives only the properties and the bare method name, not the argument
            // types or values. Overloads that share a name therefore resolve to the same mock
            // file.
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                // Once a file name is found the body is skipped for good. If MockUtils yields null
                // for that file, null is returned rather than falling back to the body.
                execute = false;
                stringObject = MockUtils.getTsmJSONString(filename, properties.getPathToMockDir());
            }
        }
        if ( execute ) {
            stringObject = getTapePoolsForOffload_aroundBody334(mockCommandFacade, serverName, await);
        }
        return stringObject;
    }

    private static final JSONObject getClientsReplicationState_aroundBody336(MockCommandFacade mockCommandFacade, String[] clientNames, JoinPoint joinPoint) {
        try {
            // Logging follows a fixed order: entry with the caller's join point, then the result,
            // then the return. Moving the afterReturning call above the assignment would log a
            // value other than the one returned.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_212, joinPoint);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_212);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_212);
            throw e;
        }
    }

    private static final Object getClientsReplicationState_aroundBody337$advice(MockCommandFacade mockCommandFacade, String[] clientNames, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                // The JSON-object advices log the loaded result; the JSONString and JSONArray
                // advices do not.
                jsonObject = MockUtils.getTsmJSONObject(filename, properties.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                        .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + jsonObject);
            }
        }
        if ( execute ) {
            jsonObject = getClientsReplicationState_aroundBody336(mockCommandFacade, clientNames, await);
        }
        return jsonObject;
    }

    private static final JSONObject getClientsTargetState_aroundBody338(MockCommandFacade mockCommandFacade, String[] clientNames, JoinPoint joinPoint) {
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_213, joinPoint);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_213);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_213);
            throw e;
        }
    }

    private static final Object getClientsTargetState_aroundBody339$advice(MockCommandFacade mockCommandFacade, String[] clientNames, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                jsonObject = MockUtils.getTsmJSONObject(filename, properties.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                        .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + jsonObject);
            }
        }
        if ( execute ) {
            jsonObject = getClientsTargetState_aroundBody338(mockCommandFacade, clientNames, await);
        }
        return jsonObject;
    }

    /**
     * Unlike the neighbouring bodies, this one returns a fresh empty JSONObject, never null.
     */
    private static final JSONObject isCleanupSupported_aroundBody340(MockCommandFacade mockCommandFacade, String[] selectedClients, JoinPoint joinPoint) {
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_215, joinPoint);
            JSONObject object = new JSONObject();
            // The real object is logged here, not null, because this is the one body with a
            // non-null result.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(object, ajc$tjp_215);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_215);
            throw e;
        }
    }

    private static final Object isCleanupSupported_aroundBody341$advice(MockCommandFacade mockCommandFacade, String[] selectedClients, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                jsonObject = MockUtils.getTsmJSONObject(filename, properties.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                        .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + jsonObject);
            }
        }
        if ( execute ) {
            jsonObject = isCleanupSupported_aroundBody340(mockCommandFacade, selectedClients, await);
        }
        return jsonObject;
    }

    /**
     * Body for getAllsrvServerPairStatus. It ignores both server names, always returns null and
     * does no logging of its own.
     */
    private static final JSONString getAllsrvServerPairStatus_aroundBody342(MockCommandFacade mockCommandFacade, String srcServer, String tgtServer, JoinPoint joinPoint) {
        return null;
    }

    private static final Object getAllsrvServerPairStatus_aroundBody343$advice(MockCommandFacade mockCommandFacade, String srcServer, String tgtServer, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                jsonObject = MockUtils.getTsmJSONString(filename, properties.getPathToMockDir());
            }
        }
        if ( execute ) {
            jsonObject = getAllsrvServerPairStatus_aroundBody342(mockCommandFacade, srcServer, tgtServer, await);
        }
        return jsonObject;
    }

    /**
     * Body for checkNodeAddClient. It ignores its arguments and always returns null, with entry
     * and exit logged against ajc$tjp_218.
     */
    private static final JSONObject checkNodeAddClient_aroundBody344(MockCommandFacade objectCommandFacade, String serverName, String nodeName, boolean checkTargetServer, JoinPoint joinPoint) {
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_218, joinPoint);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_218);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_218);
            throw e;
        }
    }

    /**
     * This advice follows the same decision as the others. serverName, nodeName and
     * checkTargetServer reach the body unchanged, and only when no mock file is used.
     */
    private static final Object checkNodeAddClient_aroundBody345$advice(MockCommandFacade objectMockCommandFacade, String serverName, String nodeName, boolean checkTargetServer, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonObject = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONObject", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                jsonObject = MockUtils.getTsmJSONObject(filename, properties.getPathToMockDir());
                MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                        .text("MockCmdFacadeAspect", "rtnsJSONObject", "result -" + jsonObject);
            }
        }
        if ( execute ) {
            jsonObject = checkNodeAddClient_aroundBody344(objectMockCommandFacade, serverName, nodeName, checkTargetServer, await);
        }
        return jsonObject;
    }

    /**
     * Body for testNAS. It ignores all its arguments and always returns null, with entry and exit
     * logged against ajc$tjp_219.
     */
    private static final JSONObject testNAS_aroundBody346(MockCommandFacade objectCommandFacade, String serverName, String fileAddress,
                                                           int port, String user, String password, JoinPoint joinPoint) {
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_219, joinPoint);
            JSONObject object = null;
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_219);
            return object;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_219);
            throw e;
        }
    }

    /**
     * Around advice for getSTGPoolDirectories. It returns a JSON array read from the mock
     * directory when a file is configured, otherwise the body's result.
     */
    private static final Object getSTGPoolDirectories_aroundBody333$advice(MockCommandFacade mockCommandFacade, String serverName, JoinPoint await, MockCmdFacadeAspect mockCmdFacadeAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object jsonArray = null;
        MockProperties properties = CommandFacade.getMockProperties();
        boolean execute = true;

        Signature sig = adviceJoinPoint.getSignature();

        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());

        Object[] args =  adviceJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
                .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        if (properties != null && args.length == 0 )
        {
            String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdFacadeAspect,
                    properties, sig.getName());
            if (filename != null) {
                execute = false;
                jsonArray = MockUtils.getTsmJSONArray(filename, properties.getPathToMockDir());
            }
        }
        // The body receives the caller's join point, not the advice's, so its own entry log refers
        // to the original call.
        if ( execute ) {
            jsonArray = getSTGPoolDirectories_aroundBody332(mockCommandFacade, serverName, await);
        }
        return jsonArray;
    }
}

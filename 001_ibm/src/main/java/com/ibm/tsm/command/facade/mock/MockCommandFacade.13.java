package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.metadata.TsmCmdMetaData;
import com.ibm.tsm.gui.connections.BaseConnection;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Command facade that serves canned JSON instead of server data. Each operation has a plain body
 * method and an around-advice method. The advice may replace the body's result with a file from
 * the configured mock directory.
 */
public class MockCommandFacade implements ICommandFacade {

    private static OCLogger logger;
    /**
     * Static join point parts handed to AJLogger. The getServerConnectInfo body uses tjp_19 and
     * the getServerActivityOver2Weeks body uses tjp_20, so each log entry names its own operation.
     */
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;

    /**
     * Around advice for getServersForReports. It returns the mock file's contents when one is
     * configured for this method, and otherwise the body's result. _result stays null only if the
     * chosen source yields null.
     */
    private static final Object getServersForReports_aroundBody19$advice(MockCommandFacade facade,
            JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;
        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        // The log tag rtnsJSONString names the return shape this advice produces. The advice
        // methods returning JSONObject log under rtnsJSONObject instead.
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        // The mock lookup runs only when mock properties are loaded and the intercepted call has
        // no arguments. A null MockProperties, or any argument at all, means the body below always
        // runs.
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                // The mock file is keyed by the intercepted method's simple name, such as
                // getServersForReports. A null path means this method has no mock entry, and the
                // call falls through to the body.
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    // The caller receives this Object as the method's declared return type, so
                    // JSONString methods must read their mock with getTsmJSONString. JSONObject
                    // methods use getTsmJSONObject, as at the getServerConnectInfo advice.
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            // Runs only when no mock file replaced the result, so the body is the fallback rather
            // than a second source.
            _result = getServersForReports_aroundBody18(facade, thisJoinPoint); // -- Call the
            // original
            // method
        }
        return _result;
    }

    /**
     * Default body for getServers. It reads server_all.json through the facade and wraps the text
     * without parsing it.
     */
    private static final JSONString getServers_aroundBody20(MockCommandFacade facade,
            JoinPoint thisJoinPoint) {
        return new JSONString(facade.getTsmJson("server_all.json"));
    }

    private static final Object getServers_aroundBody21$advice(MockCommandFacade facade, JoinPoint thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;

        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getServers_aroundBody20(facade, thisJoinPoint); // -- Call the original method
        }
        return _result;
    }

    private static final JSONString getLicenseServers_aroundBody22(MockCommandFacade facade,
            JoinPoint thisJoinPoint) {
        // Reads the same file as getServers, so both return identical data unless a mock file is
        // mapped for one of them.
        return new JSONString(facade.getTsmJson("server_all.json"));
    }

    private static final Object getLicenseServers_aroundBody23$advice(MockCommandFacade facade,
            JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;
        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getLicenseServers_aroundBody22(facade, thisJoinPoint); // -- Call the original method
        }
        return _result;
    }

    /**
     * Body for getServerConnectInfo. It always returns null, and nodeName is never read, so
     * callers get data only from a mock file.
     */
    private static final JSONObject getServerConnectInfo_aroundBody24(MockCommandFacade facade,
            String nodeName, JoinPoint thisJoinPoint) {
        try {
            // The before call is logged first so every afterReturning or afterThrowing entry has a
            // matching start entry.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_19,
                    thisJoinPoint);
            JSONObject ansis = null;
            // afterReturning gets null as the result because that is exactly what is returned.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_19);
            return ansis;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_19);
            throw throwable;
        }
    }

    private static final Object getServerConnectInfo_aroundBody25$advice(MockCommandFacade facade,
            String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;

        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONObject", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    // The reader is getTsmJSONObject because getServerConnectInfo returns
                    // JSONObject. Switching to the string reader would hand the caller the wrong
                    // type.
                    _result = MockUtils.getTsmJSONObject(filePath, propExists.getPathToMockDir());
                    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject",
                            "result -" + _result);
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getServerConnectInfo_aroundBody24(facade, nodeName, thisJoinPoint);
        }
        return _result;
    }

    /**
     * Body for getServerActivityOver2Weeks. It parses serverActivityOver2Weeks.json and never
     * reads serverNodeName.
     */
    private static final JSONObject getServerActivityOver2Weeks_aroundBody26(MockCommandFacade facade,
            String serverNodeName, JoinPoint thisJoinPoint) {
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_20,
                    thisJoinPoint);
            // Starting from an empty object means a read or parse failure returns {} rather than
            // null. Callers can use the result without a null check.
            JSONObject result = new JSONObject();

            try {
                String eJson = facade.getTsmJson("serverActivityOver2Weeks.json");
                result = JSONObject.parse(eJson);
            } catch (Exception ex) {
                // The exception is logged and swallowed, so the outer afterThrowing path never
                // sees read or parse errors.
                logger.logException(ex);
            }

            JSONObject object = result;
            // The same object is logged as the result and returned, so the log shows what the
            // caller got.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
                    ajc$tjp_20);
            return object;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable,
                    ajc$tjp_20);
            throw throwable;
        }
    }

    private static final Object getServerActivityOver2Weeks_aroundBody27$advice(MockCommandFacade facade,
            String nodeName, JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;

        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONObject", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONObject(filePath, propExists.getPathToMockDir());
                    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONObject",
                            "result -" + _result);
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getServerActivityOver2Weeks_aroundBody26(facade, nodeName, thisJoinPoint);
        }
        return _result;
    }

    /**
     * Body for getCmdMetaData. Each call builds a new PullConnection with fixed settings and asks
     * TsmCmdMetaData for commandName's metadata. nodeName does not pick the connection.
     */
    private static final JSONString getCmdMetaData_aroundBody28(MockCommandFacade facade,
            String nodeName, String commandName, JoinPoint thisJoinPoint) {
        JSONString ansStr = null;
        BaseConnection conn = new PullConnection("tsm-server.example", 1500, "admin", false, false);

        if (conn != null) {
            ansStr = new JSONString(TsmCmdMetaData.getCommandMeta(conn, commandName));
        }

        return ansStr;
    }

    private static final Object getCmdMetaData_aroundBody29$advice(MockCommandFacade facade,
            String nodeName, String commandName, JoinPoint thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;

        // check mock configuration to see if we can bypass this call.
        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getCmdMetaData_aroundBody28(facade, nodeName, commandName, thisJoinPoint); // -- Call the original method
        }
        return _result;
    }

    /**
     * Body for getCommandList. Like getCmdMetaData, it opens a fixed PullConnection on every call
     * and ignores nodeName.
     */
    private static final JSONString getCommandList_aroundBody30(MockCommandFacade facade,
            String nodeName, JoinPoint thisJoinPoint) {
        JSONString ansStr = null;
        BaseConnection conn = new PullConnection("tsm-server.example", 1500, "admin", false, false);

        if (conn != null) {
            ansStr = new JSONString(TsmCmdMetaData.getCommandList(conn));
        }

        return ansStr;
    }

    private static final Object getCommandList_aroundBody31$advice(MockCommandFacade facade, String nodeName,
            JoinPoint thisJoinPoint, MockCmdFacadeAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;
        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getCommandList_aroundBody30(facade, nodeName, thisJoinPoint); // -- Call the original method
        }
        return _result;
    }

    /**
     * Body for getClientProperties. It returns clientPropertiesDialog.json whatever node or VM
     * name is passed.
     */
    private static final JSONString getClientProperties_aroundBody32(MockCommandFacade facade,
            String nodeName, String notUsed, String vmmname, JoinPoint thisJoinPoint) {
        return new JSONString(facade.getTsmJson("clientPropertiesDialog.json"));
    }

    private static final Object getClientProperties_aroundBody33$advice(MockCommandFacade facade,
            String nodeName, String notUsed, String vmmname, JoinPoint thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;
        MockProperties propExists = CommandFacade.getMockProperties();
        boolean doProceed = true;
        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());
        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);
        if (propExists != null && args.length == 0) {

            // if file name not found then proceed to original method
            {
                String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                        ajc$aspectInstance, propExists, jpsig.getName());
                if (filePath != null) {
                    doProceed = false;
                    _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
                }
            }
        }
        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getClientProperties_aroundBody32(facade, nodeName, notUsed, vmmname, thisJoinPoint); // -- Call the original
            // method
        }
        return _result;
    }

    /**
     * Body for getVmAtriskInterval. It returns vmAtriskInterval.json for every node and vmmFsId.
     */
    private static final JSONString getVmAtriskInterval_aroundBody34(MockCommandFacade facade,
            String nodeName, String dummy, int vmmFsId, JoinPoint thisJoinPoint) {
        return new JSONString(facade.getTsmJson("vmAtriskInterval.json"));
    }

    /**
     * Around advice for getVmAtriskInterval. It follows the same rule as the other advice methods:
     * a mock file is used only for a zero-argument call with a mapped file name.
     */
    private static final Object getVmAtriskInterval_aroundBody35$advice(MockCommandFacade facade,
            String nodeName, String dummy, int vmmFsId, JoinPoint thisJoinPoint,
            MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint joinPoint) {
        Object _result = null;

        // check mock configuration to see if we can bypass this call.
        MockProperties propExists = CommandFacade.getMockProperties();

        boolean doProceed = true;

        Signature jpsig = joinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text(
                "MockCmdFacadeAspect", "rtnsJSONString", jpsig.getDeclaringType().getName() + "." + jpsig.getName());

        Object[] args = joinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString",
                "args - " + args.length);

        if (propExists != null && args.length == 0) {
            String filePath = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(
                    ajc$aspectInstance, propExists, jpsig.getName());

            if (filePath != null) {
                doProceed = false;
                _result = MockUtils.getTsmJSONString(filePath, propExists.getPathToMockDir());
            }
        }

        if (doProceed) {
            AroundClosure closure = ajc$aroundClosure;
            _result = getVmAtriskInterval_aroundBody34(facade, nodeName, dummy, vmmFsId, thisJoinPoint);
        }
        return _result;
    }

}

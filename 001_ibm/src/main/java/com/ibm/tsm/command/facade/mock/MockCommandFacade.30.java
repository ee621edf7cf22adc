package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock command facade whose methods can be answered from mock JSON files instead of running the
 * real body. Each operation has a body method and an advice method that picks between a mock file
 * and that body.
 */
public class MockCommandFacade  implements ICommandFacade
{

    /**
     * Used only by getReports_aroundBody386 to record read failures.
     */
    private static OCLogger logger;

    // Each advice returns the mock file's content when mock properties name a file for a
    // no-argument method; otherwise it runs the original body.
    private static final Object getCliDetail_aroundBody385$advice(MockCommandFacade mockCmdFacade, String srvr, String node, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceeed = true;
        Signature signature = thisJoinPoint.getSignature();
        // Logs the declaring type and method name, then the argument count, under the tag
        // "rtnsJSONString". The tag matches the MockUtils reader this advice uses.
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        // A mock file is consulted only when mock properties are set and the join point has no
        // arguments. Otherwise the original body runs.
        if (currentMP != null && args.length == 0) {
            // The lookup is keyed by the method name alone, so overloads of one name resolve to
            // the same mock file.
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            // A null file name means no mock is configured for this method, and the body runs
            // instead.
            if (mockFName != null){
                // Once a file name is found the body is skipped. Whatever MockUtils returns,
                // including null, becomes the result.
                proceeed = false;
                rtnsObj = MockUtils.getTsmJSONString(mockFName, currentMP.getPathToMockDir());
            }
        }
        // Reached when mock properties are absent, arguments were passed, or no file name is
        // configured.
        if(proceeed){
            rtnsObj = getCliDetail_aroundBody384(mockCmdFacade, srvr, node, aroundJoinPoint);
        }
        // Returned as Object, so the caller receives the JSONString or JSONArray without a cast
        // here.
        return rtnsObj;
    }
    
    /**
     * Body for getReports. It reads reports.json through getTsmJson and parses it as a JSON array.
     */
    private static final JSONArray getReports_aroundBody386(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
    	JSONArray rtnJSONArray = null;
        try{
          String tsmRtnJson= mockCmdFacade.getTsmJson("reports.json");
          rtnJSONArray =  JSONArray.parse(tsmRtnJson);
        } catch (IOException ex) {
          // An IOException is logged and turned into an empty array. Callers therefore get an
          // empty array, not null, when the read or parse fails this way.
          logger.logException(ex);
          //construct empty object and return it
          rtnJSONArray = new JSONArray() ;
        }
        return rtnJSONArray;
    }

    /**
     * Same selection as the other advices, but a mock file is read with getTsmJSONArray to match
     * the JSONArray return of getReports.
     */
    private static final Object getReports_aroundBody387$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceeed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceeed = false;
                // The mock file is read relative to the mock directory held in the current mock
                // properties.
                rtnsObj = MockUtils.getTsmJSONArray(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceeed){
            // Falls back to the reports.json body, which never returns null on an IOException.
            rtnsObj = getReports_aroundBody386(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }
   
    /**
     * Body for getCustomReportDetails. It ignores customReportID and returns null, so without a
     * mock file the caller gets null.
     */
    private static final JSONArray getCustomReportDetails_aroundBody388(MockCommandFacade mockCmdFacade, int customReportID, JoinPoint aroundJoinPoint){
        return null;
    }
    
    private static final Object getCustomReportDetails_aroundBody389$advice(MockCommandFacade mockCmdFacade, int customReportID, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceeed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        // The mock file is skipped whenever the join point reports any argument, such as the
        // report id.
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceeed = false;
                rtnsObj = MockUtils.getTsmJSONArray(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceeed){
        	// The body returns null, so this path always yields null.
        	rtnsObj = getCustomReportDetails_aroundBody388(mockCmdFacade, customReportID, aroundJoinPoint);
        }
        return rtnsObj;
    }
       
    /**
     * Body for getDashboardData. It always returns null.
     */
    private static final JSONArray getDashboardData_aroundBody390(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
    	return null;
    }
    
    private static final Object getDashboardData_aroundBody391$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceeed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceeed = false;
                // A configured mock file is the only way this operation returns data, because the
                // body returns null.
                rtnsObj = MockUtils.getTsmJSONArray(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceeed){
        	rtnsObj = getDashboardData_aroundBody390(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }
    
    /**
     * Body for getDevicesAll. It always returns null.
     */
    private static final JSONString getDevicesAll_aroundBody392(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
        return null;
    }
    
    private static final Object getDevicesAll_aroundBody393$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
    	// Uses the "rtnsJSONString" tag and getTsmJSONString because getDevicesAll returns a
    	// JSONString.
    	Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceeed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceeed = false;
                // The mock content is the only non-null result for this operation.
                rtnsObj = MockUtils.getTsmJSONString(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceeed){
        	rtnsObj = getDevicesAll_aroundBody392(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }
   
    /**
     * Body for getTapeLibrariesAll. It always returns null.
     */
    private static final JSONString getTapeLibrariesAll_aroundBody394(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
    	return null;
    }
    
    private static final Object getTapeLibrariesAll_aroundBody395$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceeed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceeed = false;
                // The mock content is the only non-null result for this operation.
                rtnsObj = MockUtils.getTsmJSONString(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceeed){
        	rtnsObj = getTapeLibrariesAll_aroundBody394(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }
    
    /**
     * Body for LibraryExistsOnServer. It reports true for every server and library name, wrapped
     * as the JSONString of "true".
     */
    private static final JSONString LibraryExistsOnServer_aroundBody396(MockCommandFacade mockCmdFacade, String aServerName, String aLibraryName, JoinPoint aroundJoinPoint){        
        return new JSONString(String.valueOf(true));
    }

    /**
     * Without a mock file this advice falls through to a body that always says the library exists.
     */
    private static final Object LibraryExistsOnServer_aroundBody397$advice(MockCommandFacade mockCmdFacade, String aServerName, String aLibraryName, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceeed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        // The mock file is consulted only when no arguments are reported, although this method
        // declares a server name and a library name.
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceeed = false;
                rtnsObj = MockUtils.getTsmJSONString(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceeed){
        	// Both names are passed through, but the body does not use them.
        	rtnsObj = LibraryExistsOnServer_aroundBody396(mockCmdFacade, aServerName, aLibraryName, aroundJoinPoint);
        }
        return rtnsObj;
    }
   
    /**
     * Body for getTapeDrivesAll. It ignores the server and library names and returns null.
     */
    private static final JSONArray getTapeDrivesAll_aroundBody398(MockCommandFacade mockCmdFacade, String serverName, String tapeLibraryName, JoinPoint aroundJoinPoint){
        return null;
    }

    private static final Object getTapeDrivesAll_aroundBody399$advice(MockCommandFacade mockCmdFacade, String serverName, String tapeLibraryName, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceeed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceeed = false;
                // Read as a JSON array to match the JSONArray return type of getTapeDrivesAll.
                rtnsObj = MockUtils.getTsmJSONArray(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceeed){
        	// The body returns null, so this path always yields null.
        	rtnsObj = getTapeDrivesAll_aroundBody398(mockCmdFacade, serverName, tapeLibraryName, aroundJoinPoint);
        }
        return rtnsObj;
    }
    
    /**
     * Body for getTapeL2HeaderData. It always returns null.
     */
    private static final JSONString getTapeL2HeaderData_aroundBody400(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
        return null;
    }

    private static final Object getTapeL2HeaderData_aroundBody401$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceeed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceeed = false;
                // The mock content is the only non-null result for this operation.
                rtnsObj = MockUtils.getTsmJSONString(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceeed){
        	rtnsObj = getTapeL2HeaderData_aroundBody400(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }
    
    /**
     * Body for getServersAvailability. It always returns null.
     */
    private static final JSONArray getServersAvailability_aroundBody402(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
        return null;
    }
    
    private static final Object getServersAvailability_aroundBody403$advice(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint, final MockCmdFacadeAspect aspect, final AroundClosure makeAroundClosure, JoinPoint thisJoinPoint) {
        Object rtnsObj = null;
        MockProperties currentMP = CommandFacade.getMockProperties();
        boolean proceeed = true;
        Signature signature = thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", String.valueOf(signature.getDeclaringType().getName()) + "." + signature.getName());
        Object[] args = thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
            .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);
        if (currentMP != null && args.length == 0) {
            String mockFName = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(aspect, currentMP, signature.getName());
            if (mockFName != null){
                proceeed = false;
                // Read as a JSON array to match the JSONArray return type of
                // getServersAvailability.
                rtnsObj = MockUtils.getTsmJSONArray(mockFName, currentMP.getPathToMockDir());
            }
        }
        if(proceeed){
        	rtnsObj = getServersAvailability_aroundBody402(mockCmdFacade, aroundJoinPoint);
        }
        return rtnsObj;
    }

    /**
     * Body for getClientsL2HeaderData. It always returns null.
     */
    private static final JSONString getClientsL2HeaderData_aroundBody404(MockCommandFacade mockCmdFacade, JoinPoint aroundJoinPoint){
        return null;
    }
}

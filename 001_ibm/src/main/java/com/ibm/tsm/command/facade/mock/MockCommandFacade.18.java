package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock implementation of the command facade. The lookups for management class details,
 * client provisioning, administrators and client information either read canned JSON
 * from the mock directory or return fixed data.
 */
public class MockCommandFacade implements ICommandFacade {

  /**
   * Directory the fallback bodies read their canned files from. It starts null and is a different
   * setting from the directory the mock properties supply, so the two paths below can read from
   * different places.
   */
  private String pathToMockDir = null;

  /**
   * Fallback body. The server, domain and policy set names are ignored, and the same canned file
   * is always returned.
   */
  private static final JSONString getMgmtclassDetails_aroundBody122(MockCommandFacade facade,
      String serverName, String domainName, String policysetName,
      JoinPoint thisJoinPoint) {
    return MockUtils.getTsmJSONString("mgmtclassDetails_data.json", facade.pathToMockDir);
  }

  /**
   * Around advice for the management class lookup. It returns the file mapped to this method in
   * the mock properties when there is one, and the fallback body's result otherwise. The return
   * type is Object, so the caller has to cast the result back to JSONString.
   */
  private static final Object getMgmtclassDetails_aroundBody123$advice(MockCommandFacade facade,
      String serverName, String domainName, String policysetName,
      JoinPoint thisJoinPoint, MockCmdFacadeAspect mockCmdAspect,
      AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    // Looked up on every call. Null means there are no mock properties, and the call always goes
    // to the fallback body.
    MockProperties mockProps = CommandFacade.getMockProperties();

    // Stays true unless a mapped mock file is found. Every other case, including missing
    // properties, falls through to the fallback body.
    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    // Traces the declaring type and method name before any decision, so the log shows every
    // intercepted call, even when the fallback body answers it.
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

    // The count is logged as, e.g., "args - 3" for a call carrying three arguments such as server,
    // domain and policy set names.
    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      // Reached only when mock properties are present and the join point has no arguments. Any
      // argument at all, even a server name, skips the file lookup. The file name depends only on
      // the method name and the mock properties, so calls with different argument values share one
      // file.
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      // A null name means no file is mapped for this method. The flag stays set and the fallback
      // body runs.
      if (fileNameStr != null) {
        invokeOriginMethod = false;
        // Reads from the mock properties' directory, not from the facade field that the fallback
        // body uses.
        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      // The fallback result is returned unchanged, including a null.
      rtnValue = getMgmtclassDetails_aroundBody122(facade, serverName, domainName, policysetName, thisJoinPoint);
    }

    return rtnValue;
  }

  /**
   * Fallback body. The server name is ignored, and the same canned array file is always returned.
   */
  private static final JSONArray getClientProvisionDomains_aroundBody124(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint) {
    return MockUtils.getTsmJSONArray("client_provision_domains.json", facade.pathToMockDir);
  }

  /**
   * Same decision flow as the management class advice, but this lookup yields a JSONArray.
   */
  private static final Object getClientProvisionDomains_aroundBody125$advice(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint, MockCmdFacadeAspect mockCmdAspect,
      AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        // The array reader is used because this lookup returns an array. The string reader would
        // hand back a type the caller cannot cast to JSONArray.
        rtnValue = MockUtils.getTsmJSONArray(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getClientProvisionDomains_aroundBody124(facade, serverName, thisJoinPoint);
    }

    return rtnValue;
  }

  /**
   * Fallback body. The server and domain names are ignored.
   */
  private static final JSONArray getClientProvisionSchedules_aroundBody126(MockCommandFacade facade,
      String serverName, String domainName, JoinPoint thisJoinPoint) {
    return MockUtils.getTsmJSONArray("client_provision_schedules.json", facade.pathToMockDir);
  }

  /**
   * Same decision flow; the result must be cast to JSONArray by the caller.
   */
  private static final Object getClientProvisionSchedules_aroundBody127$advice(MockCommandFacade facade,
      String serverName, String domainName, JoinPoint thisJoinPoint,
      MockCmdFacadeAspect mockCmdAspect, AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONArray(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getClientProvisionSchedules_aroundBody126(facade, serverName, domainName, thisJoinPoint);
    }

    return rtnValue;
  }

  /**
   * Fallback body. The server and domain names are ignored.
   */
  private static final JSONArray getClientProvisionOptionSets_aroundBody128(MockCommandFacade facade, 
      String serverName, String domainName, JoinPoint thisJoinPoint) {
    return MockUtils.getTsmJSONArray("client_provision_optsets.json", facade.pathToMockDir);
  }

  /**
   * Same decision flow; the result must be cast to JSONArray by the caller.
   */
  private static final Object getClientProvisionOptionSets_aroundBody129$advice(MockCommandFacade facade,
      String serverName, String domainName, JoinPoint thisJoinPoint, 
      MockCmdFacadeAspect mockCmdAspect, AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONArray", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONArray(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getClientProvisionOptionSets_aroundBody128(facade, serverName, domainName, thisJoinPoint);
    }

    return rtnValue;
  }

  private static final JSONString getPrivilegedAdminIds_aroundBody130(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint) {
    // Without a mapped mock file the caller receives null for the privileged administrator lookup,
    // so callers must handle a null result.
    return null;
  }

  /**
   * Same decision flow; when no file is mapped, the null from the fallback body is what gets
   * returned.
   */
  private static final Object getPrivilegedAdminIds_aroundBody131$advice(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint, MockCmdFacadeAspect mockCmdAspect,
      AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getPrivilegedAdminIds_aroundBody130(facade, serverName, thisJoinPoint);
    }

    return rtnValue;
  }

  private static final JSONString getSystemAdminIds_aroundBody132(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint) {
    // Without a mapped mock file the caller receives null for the system administrator lookup.
    return null;
  }

  /**
   * Same decision flow; when no file is mapped, the null from the fallback body is what gets
   * returned.
   */
  private static final Object getSystemAdminIds_aroundBody133$advice(MockCommandFacade facade,
      String serverName, JoinPoint thisJoinPoint, MockCmdFacadeAspect mockCmdAspect,
      AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getSystemAdminIds_aroundBody132(facade, serverName, thisJoinPoint);
    }

    return rtnValue;
  }


  private static final JSONString getClientContact_aroundBody134(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint) {
    // A fixed one-row reply in the shape the other lookups use: an array holding one object whose
    // "items" array has a single row. The server and client names are ignored.
    return new JSONString("[{\"items\":[{ \"CONTACT\":\"J. Doe\",\"EMAIL_ADDRESS\":\"jdoe@mockclient.example\",\"TCP_ADDRESS\":\"client01.mockclient.example\"}]}]");
  }

  /**
   * Same decision flow. The fixed contact row is returned whenever no file is mapped.
   */
  private static final Object getClientContact_aroundBody135$advice(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint,
      MockCmdFacadeAspect mockCmdAspect, AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getClientContact_aroundBody134(facade, serverName, clientName, thisJoinPoint);
    }

    return rtnValue;
  }


  private static final JSONString getClientPlatform_aroundBody136(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint) {
    // The same one-row shape. The platform name is fixed, whichever client is asked for.
    return new JSONString("[{\"items\":[{\"CLIENT_OS_NAME\":\"SUSE Linux Enterprise Server 11 SP1  (s390x) - Kernel\"}]}]");
  }

  /**
   * Same decision flow. The fixed platform row is returned whenever no file is mapped.
   */
  private static final Object getClientPlatform_aroundBody137$advice(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint,
      MockCmdFacadeAspect mockCmdAspect, AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

    Object rtnValue = null;
    MockProperties mockProps = CommandFacade.getMockProperties();

    boolean invokeOriginMethod = true;

    Signature sig = adviceThisJoinPoint.getSignature();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

    Object[] args = adviceThisJoinPoint.getArgs();
    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

    // This signature does not have any arguments, meaning there are no filters
    // applied by the caller.  Therefore, match response with a mock file
    // accordingly.
    if (mockProps != null && args.length == 0) {
      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
          mockProps, sig.getName());

      if (fileNameStr != null) {
        invokeOriginMethod = false;
        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
      }
    }

    if (invokeOriginMethod) {
      rtnValue = getClientPlatform_aroundBody136(facade, serverName, clientName, thisJoinPoint);
    }

    return rtnValue;
  }
  
  private static final JSONString getClientProtectedStatus_aroundBody138(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint) {
	    // The status is the string "0", not a number, so code reading this row must parse it
	    // before comparing.
	    return new JSONString("[{\"items\":[{\"PROTECTED_STATUS\":\"0\"}]}]");
	  }

  /**
   * Same decision flow. The fixed status row is returned whenever no file is mapped.
   */
  private static final Object getClientProtectedStatus_aroundBody139$advice(MockCommandFacade facade,
	      String serverName, String clientName, JoinPoint thisJoinPoint,
	      MockCmdFacadeAspect mockCmdAspect, AroundClosure aroundClosure, JoinPoint adviceThisJoinPoint) {

	    Object rtnValue = null;
	    MockProperties mockProps = CommandFacade.getMockProperties();

	    boolean invokeOriginMethod = true;

	    Signature sig = adviceThisJoinPoint.getSignature();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
	        .text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName() + "." + sig.getName());

	    Object[] args = adviceThisJoinPoint.getArgs();
	    MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger()
	        .text("MockCmdFacadeAspect", "rtnsJSONString", "args - " + args.length);

	    // This signature does not have any arguments, meaning there are no filters
	    // applied by the caller.  Therefore, match response with a mock file
	    // accordingly.
	    if (mockProps != null && args.length == 0) {
	      String fileNameStr = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(mockCmdAspect,
	          mockProps, sig.getName());

	      if (fileNameStr != null) {
	        invokeOriginMethod = false;
	        rtnValue = MockUtils.getTsmJSONString(fileNameStr, mockProps.getPathToMockDir());
	      }
	    }

	    if (invokeOriginMethod) {
	      rtnValue = getClientProtectedStatus_aroundBody138(facade, serverName, clientName, thisJoinPoint);
	    }

	    return rtnValue;
	  }

  private static final JSONString getClientUrl_aroundBody140(MockCommandFacade facade,
      String serverName, String clientName, JoinPoint thisJoinPoint) {
    // The same one-row shape, with the URL fixed for every server and client.
    return new JSONString("[{\"items\":[{\"URL\":\"www.google.com/testpage\"}]}]");
  }

}

package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Mock implementation of ICommandFacade. Each query pairs a body that returns canned JSON from a
 * fixed file with around advice that can answer from the configured mock directory instead.
 */
public class MockCommandFacade implements ICommandFacade
{
    /**
     * Fallback body. It ignores tsmServer and holdName and returns whatever getRetentionSets()
     * returns, so every hold sees the same eligible sets.
     */
    private static final JSONString getRetentionSetsEligibleForHold_aroundBody504(MockCommandFacade ajc$this, String tsmServer, String holdName, JoinPoint ajc$thisJoinPoint) {
        return ajc$this.getRetentionSets();
    }

    /*
     * Around advice: a call without arguments is answered from the configured mock file, if one is set;
     * otherwise the original body runs.
     */
    private static final Object getRetentionSetsEligibleForHold_aroundBody505$advice(MockCommandFacade ajc$this, String tsmServer, String holdName, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        // Declared as Object because this one variable holds either the mock-file result or the
        // JSONString from the fallback body. The caller of the advice depends on it holding one of
        // those two.
        Object rtnsJSONString = null;
        // Null mock properties mean no mock directory is configured, so the call always runs the
        // fallback body.
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        // Signature and arguments come from the advised join point. The fallback body is handed
        // callJoinPoint instead.
        Signature sig = ajc$thisJoinPoint.getSignature();
        // Logs the qualified method name, for example
        // "com.ibm.tsm.command.facade.mock.MockCommandFacade.getRetentionSetsEligibleForHold".
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        // Logs the argument count as "args - N". A non-zero N here means the mock file lookup
        // below is skipped.
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            // The file name is looked up by method name alone, so only a call with no arguments
            // can be mapped to a mock file. A call with any arguments always runs the fallback
            // body.
            if (args.length == 0) {
                // A null file name means this method has no mock entry, and the call falls through
                // to the fallback body.
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    // Once a file name is found, the fallback is no longer an option. Whatever
                    // getTsmJSONString returns is passed back, even if it is null.
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        
        // Reached when there are no mock properties, the call has arguments, or no file is mapped.
        if (callProceed) {
            rtnsJSONString = getRetentionSetsEligibleForHold_aroundBody504(ajc$this, tsmServer, holdName, callJoinPoint);
        }
        return rtnsJSONString;
    }

    /**
     * Fallback body. It ignores tsmServer and setId and returns the same status data for every
     * set.
     */
    private static final JSONString getRetentionSetStatus_aroundBody506(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionSetsL3Header.json"));
    }

    /**
     * Same decision as the advice above. Only a call with no arguments and a mapped file name
     * skips this method's fallback body.
     */
    private static final Object getRetentionSetStatus_aroundBody507$advice(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    // From here on the fixed status file is not read, even if the mock file yields
                    // nothing.
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionSetStatus_aroundBody506(ajc$this, tsmServer, setId, callJoinPoint);
        }
        return rtnsJSONString;
    }
    
    /**
     * Fallback body. It ignores tsmServer and setId and returns the same properties for every set.
     */
    private static final JSONString getRetentionSetProperties_aroundBody508(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionSetsL3Properties.json"));
    }

    /**
     * Around advice for getRetentionSetProperties. It follows the same decision as the advice for
     * getRetentionSetsEligibleForHold.
     */
    private static final Object getRetentionSetProperties_aroundBody509$advice(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    // Choosing the mock file means the fixed properties file is not consulted for
                    // this call.
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionSetProperties_aroundBody508(ajc$this, tsmServer, setId, callJoinPoint);
        }
        return rtnsJSONString;
    }

    
    /**
     * Fallback body. It ignores tsmServer and setId and returns the same volume list for every
     * set.
     */
    private static final JSONString getRetentionSetVolumes_aroundBody510(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionSetVolumes.json"));
    }

    /**
     * Around advice for getRetentionSetVolumes. Mock properties, no arguments and a mapped file
     * name are all needed to bypass the fallback.
     */
    private static final Object getRetentionSetVolumes_aroundBody511$advice(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionSetVolumes_aroundBody510(ajc$this, tsmServer, setId, callJoinPoint);
        }
        return rtnsJSONString;
    }


    /**
     * Fallback body. The hold id arrives in the parameter named setId, and it is ignored along
     * with tsmServer.
     */
    private static final JSONString getRetentionHold_aroundBody512(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionHoldsL3Properties.json"));
    }
    

    /**
     * Around advice for getRetentionHold. The holdId received here is passed through unchanged to
     * the fallback body's setId parameter.
     */
    private static final Object getRetentionHold_aroundBody513$advice(MockCommandFacade ajc$this, String tsmServer, String holdId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            // holdId fills the fallback body's setId parameter, which that body does not read.
            rtnsJSONString = getRetentionHold_aroundBody512(ajc$this, tsmServer, holdId, callJoinPoint);
        }
        return rtnsJSONString;
    }

    

    /**
     * Fallback body. It always returns null, so without a mapped mock file the caller gets null
     * for client members.
     */
    private static final JSONString getRetentionSetPropertiesClientMembers_aroundBody514(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return null;
    }
    
    /**
     * Around advice for getRetentionSetPropertiesClientMembers. Only the mock-file path can
     * produce a non-null result here.
     */
    private static final Object getRetentionSetPropertiesClientMembers_aroundBody515$advice(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            // The result is null whenever this line runs.
            rtnsJSONString = getRetentionSetPropertiesClientMembers_aroundBody514(ajc$this, tsmServer, setId, callJoinPoint);
        }
        return rtnsJSONString;
    }

    /**
     * Fallback body. It takes no query arguments and returns the fixed header file for retention
     * sets.
     */
    private static final JSONString getRetentionSetsHeaderData_aroundBody516(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionSetsL2Header.json"));
    }

    /**
     * Around advice for getRetentionSetsHeaderData. The advised method takes no parameters of its
     * own, but the argument count still comes from the join point.
     */
    private static final Object getRetentionSetsHeaderData_aroundBody517$advice(MockCommandFacade ajc$this, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionSetsHeaderData_aroundBody516(ajc$this, callJoinPoint);
        }
        return rtnsJSONString;
    }
    

    /**
     * Fallback body. It returns the fixed header file for retention holds.
     */
    private static final JSONString getRetentionHoldsHeaderData_aroundBody518(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionHoldsL2Header.json"));
    }

    /**
     * Around advice for getRetentionHoldsHeaderData. It uses the same mock-file-or-fallback
     * decision as the other advice in this class.
     */
    private static final Object getRetentionHoldsHeaderData_aroundBody519$advice(MockCommandFacade ajc$this, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionHoldsHeaderData_aroundBody518(ajc$this, callJoinPoint);
        }
        return rtnsJSONString;
    }    

    /**
     * Fallback body. It returns the fixed list of retention holds.
     */
    private static final JSONString getRetentionHolds_aroundBody520(MockCommandFacade ajc$this, JoinPoint ajc$thisJoinPoint) {
        return new JSONString(ajc$this.getTsmJson("retentionHoldsL2.json"));
    }

    /**
     * Around advice for getRetentionHolds. A mapped mock file replaces the fixed hold list for the
     * whole call.
     */
    private static final Object getRetentionHolds_aroundBody521$advice(MockCommandFacade ajc$this, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            rtnsJSONString = getRetentionHolds_aroundBody520(ajc$this, callJoinPoint);
        }
        return rtnsJSONString;
    }

    /**
     * Fallback body. It ignores tsmServer and setId and returns whatever getRetentionHolds()
     * returns, so every set shows the same holds.
     */
    private static final JSONString getRetentionHoldsBySet_aroundBody522(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint ajc$thisJoinPoint) {
        return ajc$this.getRetentionHolds();
    }

    /**
     * Around advice for getRetentionHoldsBySet. When it proceeds, the result comes from
     * getRetentionHolds() rather than from a per-set file.
     */
    private static final Object getRetentionHoldsBySet_aroundBody523$advice(MockCommandFacade ajc$this, String tsmServer, String setId, JoinPoint callJoinPoint, MockCmdFacadeAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$thisJoinPoint) {
        Object rtnsJSONString = null;
        MockProperties mockProps = CommandFacade.getMockProperties();
        boolean callProceed = true;
        Signature sig = ajc$thisJoinPoint.getSignature();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", sig.getDeclaringType().getName()+"."+sig.getName());
        Object[] args = ajc$thisJoinPoint.getArgs();
        MockCmdFacadeAspect.ajc$inlineAccessFieldGet$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$logger().text("MockCmdFacadeAspect", "rtnsJSONString", "args - "+args.length);
        if (mockProps != null) {
            if (args.length == 0) {
                String filename = MockCmdFacadeAspect.ajc$inlineAccessMethod$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$com_ibm_tsm_command_facade_mock_MockCmdFacadeAspect$getFileName(ajc$aspectInstance, mockProps, sig.getName());
                if (filename != null) {
                    callProceed = false;
                    rtnsJSONString = MockUtils.getTsmJSONString(filename, mockProps.getPathToMockDir());
                }
            }
        }
        if (callProceed) {
            // Delegates to the fallback body, which in turn calls getRetentionHolds().
            rtnsJSONString = getRetentionHoldsBySet_aroundBody522(ajc$this, tsmServer, setId, callJoinPoint);
        }
        return rtnsJSONString;
    }    
}

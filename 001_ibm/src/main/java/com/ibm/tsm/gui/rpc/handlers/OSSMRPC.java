/*
 * Exposes storage operations (volumes, snapshots, pools, certificates, registration keys) as
 * static calls. Most of them delegate to OSSMCmdsProcessor, and two of them queue a task with
 * TsmTaskManager instead. Each method follows the same envelope: build a JoinPoint from its
 * prebuilt static part and its arguments, call the AJLogger before advice, do the work, call a
 * return advice matched to the result type, and on any Throwable call the throwing advice and
 * rethrow. The static part fields are filled once by the static initializer, so they are set
 * before any method can run, and the class holds no other state.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ossm.OSSMCmdsProcessor;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.ossm.AddOSSMTask;
import com.ibm.tsm.gui.tasks.ossm.WorkloadGeneratorTask;
import com.ibm.tsm.logging.AJLogger;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * RPC handlers for OSSM operations; every call is traced through the AJLogger aspect.
 */
public class OSSMRPC {
    /**
     * One static part per public method, describing that method's signature for the logging
     * aspect. Each index is used by exactly one method and assigned once in initJoinPoints, so
     * adding a method means adding a field, a signature entry and the matching advice calls.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;

    static {
        // Running this in the static initializer sets every static part before the first call. A
        // new field left out of initJoinPoints would stay null and be passed to the advice as is.
        initJoinPoints();
    }

    /**
     * Returns the processor's JSON for the given snapshot id unchanged. The steps here are the
     * template that the other delegating methods repeat, each with its own static part.
     */
    public static JSONString getPathsBySnapshot(String snapshotId) {
        // The this and target slots are null because the method is static. The argument is
        // captured so the before advice can record what was asked for.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, snapshotId);
        try {
            // The before advice runs inside the try, so a failure in the logging call itself is
            // also routed to the throwing advice and rethrown.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_0, point);
            JSONString result = OSSMCmdsProcessor.getPathsBySnapshot(snapshotId);
            // Only reached on normal return; the JSONString overload of the return advice is
            // picked by the declared result type.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_0);
            return result;
        } catch (Throwable e) {
            // Catching Throwable covers errors as well as runtime exceptions, so every failure is
            // reported once before it propagates.
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_0);
            // The catch variable is effectively final, so Java's precise rethrow lets this compile
            // without a throws clause while the try body throws only unchecked exceptions. The
            // caller sees the original exception unchanged.
            throw e;
        }
    }

    /**
     * Same envelope as getPathsBySnapshot, keyed by a volume id and using its own static part.
     */
    public static JSONString getPaths(String volId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null, volId);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_1, point);
            JSONString result = OSSMCmdsProcessor.getPaths(volId);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_1);
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_1);
            throw e;
        }
    }

    /**
     * Delegates snapshot creation for a volume id; the processor's reply is logged and returned as
     * is.
     */
    public static JSONString createSnapshot(String volId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, null, null, volId);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_2, point);
            JSONString result = OSSMCmdsProcessor.createSnapshot(volId);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_2);
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_2);
            throw e;
        }
    }

    /**
     * The two arguments go into the join point in declaration order, name then snapshotId,
     * matching the "name:snapshotId" parameter list registered for this static part.
     */
    public static JSONString createSnapshotClone(String name, String snapshotId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, null, null, name, snapshotId);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_3, point);
            JSONString result = OSSMCmdsProcessor.createSnapshotClone(name, snapshotId);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_3);
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_3);
            throw e;
        }
    }

    /**
     * Takes no arguments, so the join point carries an empty argument list; the volume listing
     * comes back as the processor's JSON.
     */
    public static JSONString getVolumes() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, null, null);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_4, point);
            JSONString result = OSSMCmdsProcessor.getVolumes();
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_4);
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_4);
            throw e;
        }
    }

    /**
     * Delegates with a single name; unlike createVolume, no pool id is passed.
     */
    public static JSONString createTPVolume(String name) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, null, null, name);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_5, point);
            JSONString result = OSSMCmdsProcessor.createTPVolume(name);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_5);
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_5);
            throw e;
        }
    }

    /**
     * Both the volume name and the pool id are forwarded unchanged to the processor.
     */
    public static JSONString createVolume(String name, String poolId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, null, null, name, poolId);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_6, point);
            JSONString result = OSSMCmdsProcessor.createVolume(name, poolId);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_6);
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_6);
            throw e;
        }
    }

    /**
     * Lists snapshots using the same envelope as getVolumes, with its own static part.
     */
    public static JSONString getSnapshots() {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, null, null);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_7, point);
            JSONString result = OSSMCmdsProcessor.getSnapshots();
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_7);
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_7);
            throw e;
        }
    }

    /**
     * Returns the processor's Boolean directly, so only the before and throwing advice run here. A
     * successful result makes no return-advice call, because the return advice in this class is
     * only called with JSON values.
     */
    public static Boolean removePool(String poolId, String hardreset) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, null, null, poolId, hardreset);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_8, point);
            // hardreset is passed through as a string and is not interpreted here.
            return OSSMCmdsProcessor.removePool(poolId, hardreset);
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_8);
            throw e;
        }
    }

    /**
     * Forwards a pool id and returns the processor's JSON for that pool.
     */
    public static JSONString getStoragePoolDirectories(String poolId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, null, null, poolId);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_9, point);
            JSONString result = OSSMCmdsProcessor.getStoragePoolDirectories(poolId);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_9);
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_9);
            throw e;
        }
    }

    /**
     * The declared List<JSONObject> is held in a raw List and then tested against three JSON types
     * to pick the matching return-advice overload: 3 for JSONString, 4 for JSONObject and 5 for
     * JSONArray.
     */
    public static List<JSONObject> getOSSMPools() {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, null, null);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_10, point);
            List result = OSSMCmdsProcessor.getOSSMPools();
            // These are independent ifs, not else-if, so a value matching more than one type would
            // be logged once per match. A list matching none of them, or null, is returned with no
            // return advice at all.
            if (result instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) result, ajc$tjp_10);
            }
            if (result instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) result, ajc$tjp_10);
            }
            if (result instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) result, ajc$tjp_10);
            }
            // The raw list is returned through an unchecked conversion to List<JSONObject>, so
            // element types are not checked here.
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_10);
            throw e;
        }
    }

    /**
     * Same type dispatch as getOSSMPools, using the pool-info call and static part 11.
     */
    public static List<JSONObject> getOSSMPoolInfo() {
        JoinPoint point = Factory.makeJP(ajc$tjp_11, null, null);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_11, point);
            List result = OSSMCmdsProcessor.getOSSMPoolInfo();
            if (result instanceof JSONString) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) result, ajc$tjp_11);
            }
            if (result instanceof JSONObject) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) result, ajc$tjp_11);
            }
            if (result instanceof JSONArray) {
                AJLogger.aspectOf()
                        .ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) result, ajc$tjp_11);
            }
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_11);
            throw e;
        }
    }

    /**
     * Both server and port go into the join point. The processor's JSONObject reply is logged
     * through the JSONObject overload of the return advice.
     */
    public static JSONObject retrieveOSSMCertificate(String server, Integer port) {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, null, null, server, port);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_12, point);
            JSONObject result = OSSMCmdsProcessor.retrieveOSSMCertificate(server, port);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result, ajc$tjp_12);
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_12);
            throw e;
        }
    }

    /**
     * Delegates to removeOssm, spelled with lower-case letters on the processor side. As in
     * removePool, the Boolean result skips the return advice.
     */
    public static Boolean removeOSSM(String ossmId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, null, null, ossmId);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_13, point);
            return OSSMCmdsProcessor.removeOssm(ossmId);
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_13);
            throw e;
        }
    }

    /**
     * Returns the processor's JSON reply for a registration key on the given OSSM id.
     */
    public static JSONString createRegistrationKey(String ossmId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_14, null, null, ossmId);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_14, point);
            JSONString result = OSSMCmdsProcessor.createRegistrationKey(ossmId);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_14);
            return result;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_14);
            throw e;
        }
    }

    /**
     * Both ids are forwarded unchanged. The Boolean result returns without return advice, as in
     * removeOSSM.
     */
    public static Boolean deleteOssmKey(String ossmId, String keyId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, null, null, ossmId, keyId);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_15, point);
            return OSSMCmdsProcessor.deleteOssmKey(ossmId, keyId);
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_15);
            throw e;
        }
    }

    /**
     * Builds an AddOSSMTask from the address, port and options, registers it with TsmTaskManager
     * and hands the same task object back to the caller. Nothing else is done with the task in
     * this method.
     */
    public static BaseTask addOSSM(String ossmAddress, Integer port, JSONObject options) {
        // The three arguments are passed as an explicit Object array, while the one- and
        // two-argument methods pass their values directly.
        JoinPoint point = Factory.makeJP(ajc$tjp_16, null, null, new Object[] { ossmAddress, port, options });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_16, point);
            BaseTsmTask task = new AddOSSMTask(ossmAddress, port, options);
            // Registration happens before return, so if addTask throws, the throwing advice
            // reports it and the caller gets no task.
            TsmTaskManager.addTask(task);
            return task;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_16);
            throw e;
        }
    }

    /**
     * Same pattern as addOSSM, but with a WorkloadGeneratorTask built from size and duration.
     * Neither value is checked here, so null Integers are passed through.
     */
    public static BaseTask startWorkloadGeneration(Integer size, Integer duration) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, null, null, size, duration);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_17, point);
            BaseTsmTask task = new WorkloadGeneratorTask(size, duration);
            TsmTaskManager.addTask(task);
            return task;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_17);
            throw e;
        }
    }

    // Builds the static join point descriptions used by the logging aspect.
    private static void initJoinPoints() {
        // The factory is bound to this class and its source file name, so each static part it
        // makes is tied to where the method lives.
        Factory factory = new Factory("OSSMRPC.java", OSSMRPC.class);
        // Each entry gives the join point kind and the method's modifiers, name and declaring
        // type. It then lists the colon-separated parameter types and names, an empty exception
        // list, the return type, and an int the factory records with the entry. The strings must
        // match the real signature for the logs to name the right method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getPathsBySnapshot", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC",
                "java.lang.String", "snapshotId", "", "com.ibm.evo.json.JSONString"), 16);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getPaths", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC", "java.lang.String",
                "volId", "", "com.ibm.evo.json.JSONString"), 21);
        // Fields are assigned in name order, so 10 to 17 come before 2. The order has no effect,
        // because each assignment is independent and all of them complete before the first call.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getOSSMPools", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC", "", "", "",
                "java.util.List"), 66);
        // Both list-returning methods are registered with a plain java.util.List return type,
        // without the element type from the declaration.
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getOSSMPoolInfo", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC", "", "", "",
                "java.util.List"), 71);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "retrieveOSSMCertificate", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC",
                "java.lang.String:java.lang.Integer", "server:port", "", "com.ibm.json.java.JSONObject"), 76);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "removeOSSM", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC", "java.lang.String",
                "ossmId", "", "java.lang.Boolean"), 80);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createRegistrationKey", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC",
                "java.lang.String", "ossmId", "", "com.ibm.evo.json.JSONString"), 84);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "deleteOssmKey", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC",
                "java.lang.String:java.lang.String", "ossmId:keyId", "", "java.lang.Boolean"), 89);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "addOSSM", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC",
                "java.lang.String:java.lang.Integer:com.ibm.json.java.JSONObject", "ossmAddress:port:options", "",
                "com.ibm.tsm.gui.tasks.BaseTask"), 94);
        // startWorkloadGeneration's two Integer parameters are registered as "size:duration", in
        // the same order in which the method passes them to makeJP.
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startWorkloadGeneration", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC",
                "java.lang.Integer:java.lang.Integer", "size:duration", "", "com.ibm.tsm.gui.tasks.BaseTask"), 104);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createSnapshot", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC", "java.lang.String",
                "volId", "", "com.ibm.evo.json.JSONString"), 26);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createSnapshotClone", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC",
                "java.lang.String:java.lang.String", "name:snapshotId", "", "com.ibm.evo.json.JSONString"), 31);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getVolumes", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC", "", "", "",
                "com.ibm.evo.json.JSONString"), 36);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createTPVolume", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC", "java.lang.String",
                "name", "", "com.ibm.evo.json.JSONString"), 41);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "createVolume", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC",
                "java.lang.String:java.lang.String", "name:poolId", "", "com.ibm.evo.json.JSONString"), 46);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getSnapshots", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC", "", "", "",
                "com.ibm.evo.json.JSONString"), 51);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "removePool", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC",
                "java.lang.String:java.lang.String", "poolId:hardreset", "", "java.lang.Boolean"), 56);
        // This is the last entry, for getStoragePoolDirectories. A method added to the class needs
        // an entry here as well, or its field stays null.
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getStoragePoolDirectories", "com.ibm.tsm.gui.rpc.handlers.OSSMRPC",
                "java.lang.String", "poolId", "", "com.ibm.evo.json.JSONString"), 61);
    }

}

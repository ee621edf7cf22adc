package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.authentication.TsmAdminInfo;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MockCommandFacade implements ICommandFacade {

    /**
     * Each advised method has its own static part, numbered 111 to 133 in the order the methods
     * appear. Sharing one between methods would make log entries name the wrong method.
     */
    private static JoinPoint.StaticPart ajc$tjp_111;
    private static JoinPoint.StaticPart ajc$tjp_112;
    private static JoinPoint.StaticPart ajc$tjp_113;
    private static JoinPoint.StaticPart ajc$tjp_114;
    private static JoinPoint.StaticPart ajc$tjp_115;
    private static JoinPoint.StaticPart ajc$tjp_116;
    private static JoinPoint.StaticPart ajc$tjp_117;
    private static JoinPoint.StaticPart ajc$tjp_118;
    private static JoinPoint.StaticPart ajc$tjp_119;
    private static JoinPoint.StaticPart ajc$tjp_120;
    private static JoinPoint.StaticPart ajc$tjp_121;
    private static JoinPoint.StaticPart ajc$tjp_122;
    private static JoinPoint.StaticPart ajc$tjp_123;
    private static JoinPoint.StaticPart ajc$tjp_124;
    private static JoinPoint.StaticPart ajc$tjp_125;
    private static JoinPoint.StaticPart ajc$tjp_126;
    private static JoinPoint.StaticPart ajc$tjp_127;
    private static JoinPoint.StaticPart ajc$tjp_128;
    private static JoinPoint.StaticPart ajc$tjp_129;
    private static JoinPoint.StaticPart ajc$tjp_130;
    private static JoinPoint.StaticPart ajc$tjp_131;
    private static JoinPoint.StaticPart ajc$tjp_132;
    private static JoinPoint.StaticPart ajc$tjp_133;

    @Override
    public JSONObject getS3ObjectPrimaryPools(final String serverName) {
        // This method only builds a join point and hands it to MockCmdFacadeAspect. AJLogger is
        // never called here, so calls and failures are not logged, unlike most other methods.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_111, this, this, serverName);
        return (JSONObject) getS3ObjectPrimaryPools_aroundBody195$advice(this, serverName, joinPoint,
                MockCmdFacadeAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Always sleeps about three seconds and then reports a result built from 0, whatever the pool,
     * duration or flags are. The arguments are used only for the join point that gets logged.
     */
    @Override
    public TSMCommandResults migrateStoragePool(final String serverName, final String storagePoolName,
            final String duration, final String lowMigrate, final String isReclaim) {
        // Five arguments do not fit the fixed-arity makeJP overloads, so they go in an array in
        // parameter order. The logger sees them in that order.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_112, this, this,
                new Object[] { serverName, storagePoolName, duration, lowMigrate, isReclaim });
        try {
            // Entry is logged before the simulated delay, so the log entry appears about three
            // seconds before the method returns.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_112, joinPoint);
            // Simulates the time the server command takes.
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                // An interrupt cuts the delay short but still ends in the normal success result.
                // Thread.sleep clears the thread's interrupted flag when it throws, and nothing
                // here sets it again.
                e.printStackTrace();
            }
            final TSMCommandResults cmdResponse = new TSMCommandResults(0);
            return cmdResponse;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_112);
            throw throwable;
        }
    }

    /**
     * Same behaviour as migrateStoragePool: a fixed delay, then a result built from 0, with the
     * arguments used only for logging.
     */
    @Override
    public TSMCommandResults reclaimStoragePool(final String serverName, final String storagePoolName,
            final String duration, final String lowMigrate) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_113, this, this,
                new Object[] { serverName, storagePoolName, duration, lowMigrate });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_113, joinPoint);
            try {
                // Same three-second simulated server delay as migrateStoragePool.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            final TSMCommandResults cmdResponse = new TSMCommandResults(0);
            return cmdResponse;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_113);
            throw throwable;
        }
    }

    /**
     * Has no join point and no AJLogger calls, so calls to this method never show up in the log.
     * It only waits and returns a result built from 0.
     */
    @Override
    public TSMCommandResults setMigrateProcess(final String serverName, final String storagePoolName,
            final String processNumber) {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        final TSMCommandResults cmdResponse = new TSMCommandResults(0);
        return cmdResponse;
    }

    /**
     * Behaves like setMigrateProcess: no logging, a three-second wait, then a result built from 0.
     */
    @Override
    public TSMCommandResults setReclaimProcess(final String serverName, final String storagePoolName,
            final String processNumber) {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        final TSMCommandResults cmdResponse = new TSMCommandResults(0);
        return cmdResponse;
    }

    /**
     * Logged like migrateStoragePool, with the same fixed delay and a result built from 0.
     */
    @Override
    public TSMCommandResults backupStoragePool(final String serverName, final String storagePool,
            final String targetPool, final String processCount) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_114, this, this,
                new Object[] { serverName, storagePool, targetPool, processCount });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_114, joinPoint);
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            final TSMCommandResults cmdResponse = new TSMCommandResults(0);
            return cmdResponse;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_114);
            throw throwable;
        }
    }

    /**
     * Logs entry and then returns null. Because the afterReturning advice is not called, the null
     * result is not logged. Callers must handle a null TSMCommandResults.
     */
    @Override
    public TSMCommandResults backupDB(final String serverName, final String devclass, final String bkupType) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_115, this, this,
                new Object[] { serverName, devclass, bkupType });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_115, joinPoint);
            return null;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_115);
            throw throwable;
        }
    }

    /**
     * Logging wraps the aspect-supplied body in this order: before, body, afterReturning on a
     * normal return, and afterThrowing on a throw. The returned value is passed to the logger
     * before the caller gets it.
     */
    @Override
    public JSONString getDefaultCopyPool(final String serverName, final String storagePoolName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_116, this, this, serverName, storagePoolName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_116, joinPoint);
            // The value comes from MockCmdFacadeAspect and is cast to JSONString. If the aspect
            // returns a different type, this throws ClassCastException, which is logged and
            // rethrown.
            final JSONString jsonReturn = (JSONString) getDefaultCopyPool_aroundBody197$advice(this, serverName,
                    storagePoolName, joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_116);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_116);
            throw throwable;
        }
    }

    @Override
    public JSONString getDefaultBackupDevclass(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_117, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_117, joinPoint);
            final JSONString jsonReturn = (JSONString) getDefaultBackupDevclass_aroundBody199$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_117);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_117);
            throw throwable;
        }
    }

    /**
     * Returns null without a join point or any logging, so callers get no trace of this call in
     * the log.
     */
    @Override
    public TSMCommandResults setDefaultBackupDevclass(final String serverName, final String devclass) {
        return null;
    }

    @Override
    public JSONString getServerActiveTasks(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_118, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_118, joinPoint);
            final JSONString jsonReturn = (JSONString) getServerActiveTasks_aroundBody201$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_118);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_118);
            throw throwable;
        }
    }

    /**
     * Array results go through afterReturning variant 5, while JSONString results use variant 3.
     * Keep that pairing when changing a return type.
     */
    @Override
    public JSONArray getServerCompletedTasks(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_119, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_119, joinPoint);
            final JSONArray jsonReturn = (JSONArray) getServerCompletedTasks_aroundBody203$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(jsonReturn, ajc$tjp_119);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_119);
            throw throwable;
        }
    }

    @Override
    public JSONString getProcessStatus(final String serverName, final int processID) {
        // The int is boxed so the process ID can travel in the join point's Object arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_120, this, this, serverName,
                Conversions.intObject(processID));
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_120, joinPoint);
            final JSONString jsonReturn = (JSONString) getProcessStatus_aroundBody205$advice(this, serverName,
                    processID, joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_120);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_120);
            throw throwable;
        }
    }

    /**
     * Same shape as getProcessStatus: a boxed process ID, with the result supplied by
     * MockCmdFacadeAspect and logged with variant 3.
     */
    @Override
    public JSONString getProcHistory(final String serverName, final int processID) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_121, this, this, serverName,
                Conversions.intObject(processID));
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_121, joinPoint);
            final JSONString jsonReturn = (JSONString) getProcHistory_aroundBody207$advice(this, serverName, processID,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_121);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_121);
            throw throwable;
        }
    }

    /**
     * The command array is passed to the join point as a single argument, not spread out. The
     * method logs entry and returns null, and the null result is not logged.
     */
    @Override
    public TSMCommandResults addClient(final String serverName, final String[] cmds) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_122, this, this, serverName, cmds);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_122, joinPoint);
            return null;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_122);
            throw throwable;
        }
    }

    /**
     * Logs the five arguments, with the interval boxed, and then returns null. The interval is
     * never checked.
     */
    @Override
    public TSMCommandResults updateClientAtRiskInterval(final String serverName, final String clientName,
            final String vmFsid, final String type, final int interval) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_123, this, this,
                new Object[] { serverName, clientName, vmFsid, type, Conversions.intObject(interval) });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_123, joinPoint);
            return null;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_123);
            throw throwable;
        }
    }

    @Override
    public JSONString getAddClientDomains(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_124, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_124, joinPoint);
            final JSONString jsonReturn = (JSONString) getAddClientDomains_aroundBody209$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_124);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_124);
            throw throwable;
        }
    }

    /**
     * Boolean arguments are already objects and go into the array as given, null included. The
     * array result is logged with variant 5.
     */
    @Override
    public JSONArray getAddClientDomains(final String srcServer, final Boolean checkTarget, final String tgtServer,
            final Boolean isAddObjectClient) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_125, this, this,
                new Object[] { srcServer, checkTarget, tgtServer, isAddObjectClient });
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_125, joinPoint);
            final JSONArray jsonReturn = (JSONArray) getAddClientDomains_aroundBody211$advice(this, srcServer,
                    checkTarget, tgtServer, isAddObjectClient, joinPoint, MockCmdFacadeAspect.aspectOf(),
                    null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(jsonReturn, ajc$tjp_125);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_125);
            throw throwable;
        }
    }

    @Override
    public JSONString getAddClientNASDomains(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_126, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_126, joinPoint);
            final JSONString jsonReturn = (JSONString) getAddClientNASDomains_aroundBody213$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_126);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_126);
            throw throwable;
        }
    }

    /**
     * Like getS3ObjectPrimaryPools, this only delegates to MockCmdFacadeAspect, so it has no
     * AJLogger entry or exception logging. The boolean is boxed for the join point.
     */
    @Override
    public JSONObject getSvrInfoAddClient(final String serverName, final boolean includeServers) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_127, this, this, serverName,
                Conversions.booleanObject(includeServers));
        return (JSONObject) getSvrInfoAddClient_aroundBody215$advice(this, serverName, includeServers,
                joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Both getAuthorityLevel overloads log entry and return null. Code that needs a TsmAdminInfo
     * from this facade must handle null.
     */
    @Override
    public TsmAdminInfo getAuthorityLevel(final String serverName, final String adminID) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_128, this, this, serverName, adminID);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_128, joinPoint);
            return null;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_128);
            throw throwable;
        }
    }

    @Override
    public TsmAdminInfo getAuthorityLevel(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_129, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_129, joinPoint);
            return null;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_129);
            throw throwable;
        }
    }

    @Override
    public JSONString getAddClientSchedules(final String serverName, final String domainName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_130, this, this, serverName, domainName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_130, joinPoint);
            final JSONString jsonReturn = (JSONString) getAddClientSchedules_aroundBody217$advice(this, serverName,
                    domainName, joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_130);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_130);
            throw throwable;
        }
    }

    @Override
    public JSONString getAddClientOptionSets(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_131, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_131, joinPoint);
            final JSONString jsonReturn = (JSONString) getAddClientOptionSets_aroundBody219$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(jsonReturn, ajc$tjp_131);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_131);
            throw throwable;
        }
    }

    /**
     * The array result is logged with variant 5, matching the other JSONArray methods.
     */
    @Override
    public JSONArray getAddClientPolicyDomains(final String serverName) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_132, this, this, serverName);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_132, joinPoint);
            final JSONArray jsonReturn = (JSONArray) getAddClientPolicyDomains_aroundBody221$advice(this, serverName,
                    joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(jsonReturn, ajc$tjp_132);
            return jsonReturn;
        } catch (Throwable throwable) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_132);
            throw throwable;
        }
    }

    @Override
    public JSONObject getClientBackupNowSchedule(final String server, final String clientName) {
        // Delegates only to MockCmdFacadeAspect, without AJLogger, like the other two methods that
        // return JSONObject.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_133, this, this, server, clientName);
        return (JSONObject) getClientBackupNowSchedule_aroundBody223$advice(this, server, clientName,
                joinPoint, MockCmdFacadeAspect.aspectOf(), null, joinPoint);
    }

}

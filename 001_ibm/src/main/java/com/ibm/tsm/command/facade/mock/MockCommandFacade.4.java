package com.ibm.tsm.command.facade.mock;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*
 * Each facade call builds its join point, runs the AJLogger before/after advice around the
 * MockCmdFacadeAspect advice that supplies the mocked result, and logs any thrown error.
 */
public class MockCommandFacade implements ICommandFacade
{
    /**
     * There is one static join point descriptor per facade method, numbered 62 to 84 in the order
     * the methods appear. Each method must pass its own descriptor to makeJP and to every AJLogger
     * call, or its log entries would be attributed to another method.
     */
    private static JoinPoint.StaticPart ajc$tjp_62;
    private static JoinPoint.StaticPart ajc$tjp_63;
    private static JoinPoint.StaticPart ajc$tjp_64;
    private static JoinPoint.StaticPart ajc$tjp_65;
    private static JoinPoint.StaticPart ajc$tjp_66;
    private static JoinPoint.StaticPart ajc$tjp_67;
    private static JoinPoint.StaticPart ajc$tjp_68;
    private static JoinPoint.StaticPart ajc$tjp_69;
    private static JoinPoint.StaticPart ajc$tjp_70;
    private static JoinPoint.StaticPart ajc$tjp_71;
    private static JoinPoint.StaticPart ajc$tjp_72;
    private static JoinPoint.StaticPart ajc$tjp_73;
    private static JoinPoint.StaticPart ajc$tjp_74;
    private static JoinPoint.StaticPart ajc$tjp_75;
    private static JoinPoint.StaticPart ajc$tjp_76;
    private static JoinPoint.StaticPart ajc$tjp_77;
    private static JoinPoint.StaticPart ajc$tjp_78;
    private static JoinPoint.StaticPart ajc$tjp_79;
    private static JoinPoint.StaticPart ajc$tjp_80;
    private static JoinPoint.StaticPart ajc$tjp_81;
    private static JoinPoint.StaticPart ajc$tjp_82;
    private static JoinPoint.StaticPart ajc$tjp_83;
    private static JoinPoint.StaticPart ajc$tjp_84;

    /**
     * Returns the JSONArray supplied by the mock advice for serverName, with entry, exit and error
     * logging keyed to descriptor 62.
     */
    @Override
    public JSONArray getQDrives(final String serverName)
    {
        // One JoinPoint is built per call. The same instance goes to the before advice and to both
        // join point positions of the around advice, so all of them see identical target and
        // arguments.
        JoinPoint point = Factory.makeJP(ajc$tjp_62, this, this, serverName);
        try
        {
            // Entry logging runs before the advice, so the entry record appears even when the mock
            // call then fails.
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_62, point);
            // The advice result is cast to the declared return type. If the mock supplies anything
            // else, the cast throws ClassCastException, which is logged below and rethrown.
            JSONArray result = (JSONArray) getQDrives_aroundBody103$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            // JSONArray results go to the $5 afterReturning entry and JSONString results to the $3
            // entry. Changing a method's return type means switching to the matching entry.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_62);
            return result;
        }
        catch (Throwable e)
        {
            // The before call and the afterReturning call are inside the try, so a failure in
            // either logging step is also reported here. Failures of the mock advice and of the
            // result cast are reported here too.
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_62);
            // Rethrowing e unchanged keeps the caller's exception type, so logging only observes
            // the failure and never replaces it.
            throw e;
        }
    }

    /**
     * The JSONString methods follow the same before, advice, afterReturning order as getQDrives.
     * They differ only in their descriptor and in using the $3 exit entry.
     */
    @Override
    public JSONString getDrives(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_63, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_63, point);
            JSONString result = (JSONString) getDrives_aroundBody105$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            // The result is logged before it is returned, so a failure in exit logging surfaces as
            // an exception even though the mock value was produced.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_63);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_63);
            throw e;
        }
    }

    @Override
    public JSONString getBasicNodes(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_64, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_64, point);
            JSONString result = (JSONString) getBasicNodes_aroundBody107$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_64);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_64);
            throw e;
        }
    }

    @Override
    public JSONString getDomainsData(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_65, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_65, point);
            JSONString result = (JSONString) getDomainsData_aroundBody109$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_65);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_65);
            throw e;
        }
    }

    @Override
    public JSONString getDomainDetails(final String serverName, final String domainName)
    {
        // Two arguments use the two-argument makeJP overload, with domainName following serverName
        // in the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_66, this, this, serverName, domainName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_66, point);
            JSONString result = (JSONString) getDomainDetails_aroundBody111$advice(this, serverName, domainName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_66);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_66);
            throw e;
        }
    }

    @Override
    public JSONString getFilespacesData(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_67, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_67, point);
            JSONString result = (JSONString) getFilespacesData_aroundBody113$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_67);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_67);
            throw e;
        }
    }

    @Override
    public JSONString getClientVirtualMachines(final String serverName, final String clientName)
    {
        // The argument order in the join point is serverName then clientName, matching the
        // parameter order passed to the advice.
        JoinPoint point = Factory.makeJP(ajc$tjp_68, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_68, point);
            JSONString result = (JSONString) getClientVirtualMachines_aroundBody115$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_68);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_68);
            throw e;
        }
    }

    @Override
    public JSONString getNASVolumes(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_69, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_69, point);
            JSONString result = (JSONString) getNASVolumes_aroundBody117$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_69);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_69);
            throw e;
        }
    }

    /**
     * This method makes no AJLogger before, afterReturning or afterThrowing calls. So neither the
     * call, its result nor an exception from the mock advice is logged, and exceptions reach the
     * caller directly.
     */
    @Override
    public JSONObject getClientActivity(final String serverName, final String clientName, final int pastDay)
    {
        // pastDay is boxed with Conversions.intObject because join point arguments travel as
        // Objects. With three arguments, the Object array form of makeJP is used instead of the
        // one- and two-argument overloads.
        Object[] args = new Object[] { serverName, clientName, Conversions.intObject(pastDay) };
        JoinPoint point = Factory.makeJP(ajc$tjp_70, this, this, args);
        return (JSONObject) getClientActivity_aroundBody119$advice(this, serverName, clientName, pastDay, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    /**
     * Like getClientActivity, this method makes no AJLogger calls, so the result and any exception
     * pass through unlogged.
     */
    @Override
    public JSONObject getNasClientProcesses(final String serverName, final String clientName)
    {
        // This join point is still built even without logging, because the mock advice receives it
        // to produce the result.
        JoinPoint point = Factory.makeJP(ajc$tjp_71, this, this, serverName, clientName);
        return (JSONObject) getNasClientProcesses_aroundBody121$advice(this, serverName, clientName, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    @Override
    public JSONString getMgmtclassDetails(final String serverName, final String domainName, final String policysetName)
    {
        // Three arguments go to makeJP as an Object array, and serverName, domainName,
        // policysetName is the order the logger sees.
        Object[] args = new Object[] { serverName, domainName, policysetName };
        JoinPoint point = Factory.makeJP(ajc$tjp_72, this, this, args);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_72, point);
            JSONString result = (JSONString) getMgmtclassDetails_aroundBody123$advice(this, serverName, domainName, policysetName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_72);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_72);
            throw e;
        }
    }

    /**
     * This method returns a JSONArray like getQDrives, so exit logging uses the $5 entry rather
     * than $3.
     */
    @Override
    public JSONArray getClientProvisionDomains(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_73, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_73, point);
            JSONArray result = (JSONArray) getClientProvisionDomains_aroundBody125$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_73);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_73);
            throw e;
        }
    }

    /**
     * This method returns a JSONArray keyed by serverName and domainName, and exit logging uses
     * the $5 entry.
     */
    @Override
    public JSONArray getClientProvisionSchedules(final String serverName, final String domainName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_74, this, this, serverName, domainName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_74, point);
            JSONArray result = (JSONArray) getClientProvisionSchedules_aroundBody127$advice(this, serverName, domainName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_74);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_74);
            throw e;
        }
    }

    /**
     * This method returns a JSONArray, so it pairs with the $5 afterReturning entry like the other
     * array-returning methods.
     */
    @Override
    public JSONArray getClientProvisionOptionSets(final String serverName, final String domainName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_75, this, this, serverName, domainName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_75, point);
            JSONArray result = (JSONArray) getClientProvisionOptionSets_aroundBody129$advice(this, serverName, domainName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result, ajc$tjp_75);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_75);
            throw e;
        }
    }

    @Override
    public JSONString getPrivilegedAdminIds(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_76, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_76, point);
            JSONString result = (JSONString) getPrivilegedAdminIds_aroundBody131$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_76);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_76);
            throw e;
        }
    }

    @Override
    public JSONString getSystemAdminIds(final String serverName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_77, this, this, serverName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_77, point);
            JSONString result = (JSONString) getSystemAdminIds_aroundBody133$advice(this, serverName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_77);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_77);
            throw e;
        }
    }

    @Override
    public JSONString getClientContact(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_78, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_78, point);
            JSONString result = (JSONString) getClientContact_aroundBody135$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_78);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_78);
            throw e;
        }
    }

    @Override
    public JSONString getClientPlatform(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_79, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_79, point);
            JSONString result = (JSONString) getClientPlatform_aroundBody137$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_79);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_79);
            throw e;
        }
    }

    @Override
    public JSONString getClientProtectedStatus(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_80, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_80, point);
            JSONString result = (JSONString) getClientProtectedStatus_aroundBody139$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_80);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_80);
            throw e;
        }
    }

    @Override
    public JSONString getClientUrl(final String serverName, final String clientName)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_81, this, this, serverName, clientName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_81, point);
            JSONString result = (JSONString) getClientUrl_aroundBody141$advice(this, serverName, clientName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_81);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_81);
            throw e;
        }
    }

    /**
     * This method makes no AJLogger calls either. The three arguments go into the join point as an
     * Object array in the order serverName, target, nodeName.
     */
    @Override
    public JSONObject getClientActivityOver2Weeks(final String serverName, final String target, final String nodeName)
    {
        Object[] args = new Object[] { serverName, target, nodeName };
        JoinPoint point = Factory.makeJP(ajc$tjp_82, this, this, args);
        return (JSONObject) getClientActivityOver2Weeks_aroundBody143$advice(this, serverName, target, nodeName, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    /**
     * This method is unlogged like getClientActivityOver2Weeks, with the same argument order in
     * the join point.
     */
    @Override
    public JSONObject getNasClientActivityOver2Weeks(final String serverName, final String target, final String nodeName)
    {
        Object[] args = new Object[] { serverName, target, nodeName };
        JoinPoint point = Factory.makeJP(ajc$tjp_83, this, this, args);
        return (JSONObject) getNasClientActivityOver2Weeks_aroundBody145$advice(this, serverName, target, nodeName, point,
                MockCmdFacadeAspect.aspectOf(), null, point);
    }

    @Override
    public JSONString getPolicySummary(final String serverName, final String domainName)
    {
        // This method uses descriptor 84, the last of the series. A method added after it needs a
        // new descriptor rather than reusing this one.
        JoinPoint point = Factory.makeJP(ajc$tjp_84, this, this, serverName, domainName);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_84, point);
            JSONString result = (JSONString) getPolicySummary_aroundBody147$advice(this, serverName, domainName, point,
                    MockCmdFacadeAspect.aspectOf(), null, point);
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_84);
            return result;
        }
        catch (Throwable e)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, ajc$tjp_84);
            throw e;
        }
    }
}

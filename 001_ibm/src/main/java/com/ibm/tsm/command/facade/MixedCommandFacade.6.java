package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.mock.MockCommandFacade;
import com.ibm.tsm.utils.Toggles;
import java.util.stream.Stream;

/**
 * Routes each ICommandFacade call to either the mock or the real facade. Only the three OSSM
 * listing methods consult the demo toggle; every other method always delegates to the real facade,
 * whatever the toggle says.
 */
public class MixedCommandFacade implements ICommandFacade {
    private MockCommandFacade mock = null;
    private RealCommandFacade real = null;

    @Override
    public JSONString getRetentionSetsByRule(final String server, final String rule) {
        return real.getRetentionSetsByRule(server, rule);
    }

    @Override
    public JSONString getRetentionSetsByHold(final String server, final String hold) {
        return real.getRetentionSetsByHold(server, hold);
    }

    @Override
    public JSONString getRetentionSetsEligibleForHold(final String server, final String hold) {
        return real.getRetentionSetsEligibleForHold(server, hold);
    }

    @Override
    public JSONString getRetentionSetStatus(final String serverName, final String id) {
        return real.getRetentionSetStatus(serverName, id);
    }

    @Override
    public JSONString getRetentionSetProperties(final String serverName, final String id) {
        return real.getRetentionSetProperties(serverName, id);
    }

    @Override
    public JSONString getRetentionSetVolumes(final String serverName, final String setId) {
        return real.getRetentionSetVolumes(serverName, setId);
    }

    @Override
    public JSONString getRetentionSetPropertiesClientMembers(final String serverName, final String id) {
        return real.getRetentionSetPropertiesClientMembers(serverName, id);
    }

    /**
     * Any exception from the real facade propagates unchanged, and the stream is returned as is,
     * without wrapping or buffering.
     */
    @Override
    public Stream<JSONObject> getRetentionSetContents(final String server, final String nodename, final String fsid, final String retsetid)
            throws Exception {
        return real.getRetentionSetContents(server, nodename, fsid, retsetid);
    }

    @Override
    public TSMCommandResults setRetentionSetProperties(final String serverName, final String resourceId,
                                                       final String expiration, final String description) {
        return real.setRetentionSetProperties(serverName, resourceId, expiration, description);
    }

    @Override
    public JSONString getRetentionHold(final String serverName, final String holdName) {
        return real.getRetentionHold(serverName, holdName);
    }

    @Override
    public JSONString getRetentionSetsHeaderData() {
        return real.getRetentionSetsHeaderData();
    }

    @Override
    public JSONString getRetentionHoldsHeaderData() {
        return real.getRetentionHoldsHeaderData();
    }

    @Override
    public JSONString getRetentionHolds() {
        return real.getRetentionHolds();
    }

    @Override
    public JSONString getRetentionHoldLog(final String serverName, final String holdName) {
        return real.getRetentionHoldLog(serverName, holdName);
    }

    @Override
    public JSONString getRetentionHoldsBySet(final String server, final String id) {
        return real.getRetentionHoldsBySet(server, id);
    }

    @Override
    public JSONString getSystemAdminIds(final String serverName) {
        return real.getSystemAdminIds(serverName);
    }

    @Override
    public JSONString getVolumesInLibrary(final String serverName, final String library) {
        return real.getVolumesInLibrary(serverName, library);
    }

    /**
     * Even with the demo toggle on, this check and the snapshot lookup below still go to the real
     * facade. So they may not recognise ids that come from the mock OSSM lists.
     */
    @Override
    public JSONObject isOSSMclient(final String[] clientIds) {
        return real.isOSSMclient(clientIds);
    }

    @Override
    public JSONString getOSSMClientSnapshots(final String serverName, final String fsid) {
        return real.getOSSMClientSnapshots(serverName, fsid);
    }

    /**
     * The toggle is read on every call, not fixed once. If it flips between getOssms and a later
     * getOssmKeys or getOssmProxies, an id from one facade is passed to the other.
     */
    @Override
    public JSONArray getOssms() {
        return Toggles.DEMO_TOGGLE.isToggleOn()
                ? mock.getOssms() : real.getOssms();
    }

    @Override
    public JSONArray getOssmKeys(final String ossmId) {
        return Toggles.DEMO_TOGGLE.isToggleOn()
                ? mock.getOssmKeys(ossmId) : real.getOssmKeys(ossmId);
    }

    @Override
    public JSONArray getOssmProxies(final String ossmId) {
        return Toggles.DEMO_TOGGLE.isToggleOn()
                ? mock.getOssmProxies(ossmId) : real.getOssmProxies(ossmId);
    }

}

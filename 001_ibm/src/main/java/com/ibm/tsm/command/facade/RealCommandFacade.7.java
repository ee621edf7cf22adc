package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.devices.TapeCmdsProcessor;
import com.ibm.tsm.command.domains.DomainCmdsProcessor;
import com.ibm.tsm.command.globalPref.GridFilterCommands;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;

/**
 * Every method forwards its arguments unchanged to a processor and returns that result as is.
 * Nothing is checked here, so null names or empty arrays reach the processor directly.
 */
public class RealCommandFacade extends BaseCmdsProcessor implements ICommandFacade {

    @Override
    public JSONString getTapeDriveCount(String server, String library) {
        return TapeCmdsProcessor.getTapeDriveCount(server, library);
    }

    @Override
    public JSONString getStgruleClientCount(String server, String stgrule) {
        return StorageCmdsProcessor.getStgruleClientCount(server, stgrule);
    }

    /**
     * A new StorageCmdsProcessor is built on each call, so no processor instance state carries
     * from one call to the next.
     */
    @Override
    public JSONObject getStorageActivityOver2Weeks(String server, String storageType) {
        return new StorageCmdsProcessor().getStorageActivityOver2Weeks(server, storageType);
    }
    
    @Override
    public JSONObject getCloudPoolActivityOver2Weeks(String server, String storageType) {
        return new StorageCmdsProcessor().getCloudPoolActivityOver2Weeks(server, storageType);
    }

    /**
     * All grid filter calls share the single GridFilterCommands.INSTANCE, so a save or delete made
     * through this facade is seen by every other user of that instance.
     */
    @Override
    public Object getAllFilters() {
        return GridFilterCommands.INSTANCE.getAllFilters();
    }

    @Override
    public Object getAllFilters(String gridKey) {
        return GridFilterCommands.INSTANCE.getAllFilters(gridKey);
    }

    @Override
    public Object getFilter(String gridKey, String filterKey) {
        return GridFilterCommands.INSTANCE.getFilter(gridKey, filterKey);
    }

    @Override
    public Object saveFilter(String gridKey, String filterKey, JSONObject filter) {
        return GridFilterCommands.INSTANCE.saveFilter(gridKey, filterKey, filter);
    }

    @Override
    public JSONArray getSelectedClientSchedules(String[] SelectedScheds) {
        return ScheduleCmdsProcessor.getSelectedClientSchedules(SelectedScheds);
    }

    @Override
    public JSONArray getSelectedClientsMemberships(String serverName, String[] sessIds) {
        return ScheduleCmdsProcessor.getSelectedClientsMemberships(serverName, sessIds);
    }

    @Override
    public JSONObject domSchedCount(String[] domSchedNames) {
        return ScheduleCmdsProcessor.domSchedCount(domSchedNames);
    }

    @Override
    public JSONString getCliAssNodes(String parent_ID) {
        return ScheduleCmdsProcessor.getCliAssNodes(parent_ID);
    }

    @Override
    public JSONObject getScheduleDetails(String serverName, String parent_ID) {
        return ScheduleCmdsProcessor.getScheduleDetails(serverName, parent_ID);
    }

    @Override
    public int trimGridFilters(int limit) {
        return GridFilterCommands.INSTANCE.trimGridFilters(limit);
    }

    @Override
    public Object deleteGridFilter(String gridKey, String gridFilterKey) {
        return GridFilterCommands.INSTANCE.deleteGridFilter(gridKey, gridFilterKey);
    }

    @Override
    public Object deleteAllGridFilters() {
        return GridFilterCommands.INSTANCE.deleteAllGridFilters();
    }

    /**
     * The policy getters build a new DomainCmdsProcessor per call, while isObjectDomain below
     * calls a static method and needs no instance.
     */
    @Override
    public JSONString getPolicyGeneral(String serverName, String domainName) {
        return new DomainCmdsProcessor().getPolicyGeneral(serverName, domainName);
    }

    @Override
    public JSONString getPolicyRetention(String serverName, String domainName) {
        return new DomainCmdsProcessor().getPolicyRetention(serverName, domainName);
    }

    @Override
    public boolean isObjectDomain(String serverName, String domainName) {
        return DomainCmdsProcessor.isObjectDomain(serverName, domainName);
    }

}

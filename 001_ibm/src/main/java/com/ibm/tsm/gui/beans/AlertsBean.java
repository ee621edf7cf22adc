/*
 * Groups alert JSON objects by the server named in their "name" field, keeping each alert's "id"
 * in one AlertContainer per server. The constructor does all the grouping once, and the getters
 * then report the total count, per-server counts, the server set and each container.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class AlertsBean extends BaseInputParmsBean {

    private static final long serialVersionUID = 1L;

    protected int numberAlerts;
    protected JSONObject values;
    protected String alertType;
    private HashMap<String, AlertContainer> alertContainer;

    /**
     * Inner class, so each container is tied to the AlertsBean that created it; ids keep arrival
     * order and duplicates are kept.
     */
    public class AlertContainer {
        private String serverName;
        private ArrayList<String> alertIds;

        public String getServerName() {
            return serverName;
        }

        public ArrayList<String> getAlertIds() {
            return alertIds;
        }

        public void addAlert(String alertId) {
            alertIds.add(alertId);
        }

        public AlertContainer(String servername) {
            serverName = servername;
            alertIds = new ArrayList<String>();
        }
    }

    /**
     * numberAlerts is the length of the input array, so it counts every alert, including repeated
     * ids. A server seen for the first time gets a new container before its id is added.
     */
    public AlertsBean(JSONObject[] alerts, JSONObject values, String alertType) {
        this.alertType = alertType;
        this.numberAlerts = alerts.length;
        this.values = values;
        this.alertContainer = new HashMap<String, AlertContainer>();
        for (JSONObject alert : alerts) {
            String servername = (String) alert.get("name");
            String alertid = (String) alert.get("id");
            AlertContainer container = alertContainer.get(servername);
            if (container == null) {
                container = new AlertContainer(servername);
                alertContainer.put(servername, container);
            }
            container.addAlert(alertid);
        }
    }

    public int getNumberAlerts() {
        return numberAlerts;
    }

    /**
     * The server must be one returned by getServers; for any other name the map lookup gives null
     * and the call throws NullPointerException.
     */
    public int getNumberAlerts(String server) {
        return alertContainer.get(server).getAlertIds().size();
    }

    public String getAlertType() {
        return alertType;
    }

    public JSONObject getValues() {
        return values;
    }

    /**
     * Order follows the HashMap and is not the order in which the alerts arrived.
     */
    public String[] getServers() {
        return alertContainer.keySet().toArray(new String[0]);
    }

    public AlertContainer getAlertContainer(String server) {
        return alertContainer.get(server);
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public String getValidationResults() {
        return "Validation results";
    }

    @Override
    public String[] getCommands() {
        ArrayList<String> cmds = new ArrayList<String>();
        return cmds.toArray(new String[0]);
    }

}

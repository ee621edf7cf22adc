package com.ibm.tsm.gui.tasks.test;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.beans.BaseInputParmsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Input arguments required for the TestTask.
 */
public class TestTaskBean extends BaseInputParmsBean {
    /**
	 * serial
	 */
    private static final long serialVersionUID = 1L;

    @JSONSerializable
    protected JSONObject values;

    @JSONSerializable
    protected JSONObject alerts[];

    public JSONObject[] getServer() {
        return alerts;
    }

    public void setAlerts(JSONObject[] alerts) {
        this.alerts = alerts;
    }

    public TestTaskBean(JSONObject alerts[], JSONObject values) {
        this.alerts = alerts;
        this.values = values;
        // values must not be null. When both start and end are present, the alerts passed in are
        // replaced by generated ones, one per number from start to end inclusive. For example,
        // start 3 and end 5 give alert_3, alert_4 and alert_5. All four keys must hold Long
        // values, or the casts throw.
        if (values.containsKey("start") && values.containsKey("end")) {
            long start = ((Long) values.get("start")).longValue();
            long end = ((Long) values.get("end")).longValue();
            List<JSONObject> alertsArray = new ArrayList<JSONObject>();
            // -1 leaves every alert unflagged unless the range itself includes -1.
            long error = -1;
            long warning = -1;
            if (values.containsKey("error")) {
                error = ((Long) values.get("error")).longValue();
            }
            if (values.containsKey("warning")) {
                warning = ((Long) values.get("warning")).longValue();
            }
            // If end is less than start, the alerts argument is kept as given.
            if (end >= start) {
                for (long loopCounter = start; loopCounter <= end; loopCounter++) {
                    JSONObject obj = new JSONObject();
                    obj.put("name", "server_name");
                    obj.put("id", "alert_" + Long.toString(loopCounter));
                    if (loopCounter == error) {
                        obj.put("error", true);
                    }
                    if (loopCounter == warning) {
                        obj.put("warning", true);
                    }
                    alertsArray.add(obj);
                }
                this.alerts = alertsArray.toArray(new JSONObject[0]);
            }
        }
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public String getValidationResults() {
        // the validate call and this method can/should do different things.
        // The validate call quickly ensures the inputs are properly valued
        // declared should be more in depth for use when useful messaging is
        // desired.
        return "Validation results";
    }

    @Override
    public String[] getCommands() {
        // flat array for all the tsm command text, this can be helpful to
        // display to the end user in post execution in a manner that it might
        // give
        // hints as to how to achive the same result via an admin command.
        List<String> cmds = new ArrayList<String>();
        return cmds.toArray(new String[0]);
    }

}

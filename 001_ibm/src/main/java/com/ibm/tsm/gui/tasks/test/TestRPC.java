/*
 * Builds a test task from alert objects and input values, registers it with the task manager and
 * returns that same task to the caller.
 */
package com.ibm.tsm.gui.tasks.test;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;

public class TestRPC {
    public TestRPC() {

    }

    public static BaseTask testTask(JSONObject[] alerts, JSONObject values) {
        BaseTsmTask task = new TestTask(alerts, values);
        TsmTaskManager.addTask(task);
        return task;
    }
}

/*
 * Simulates closing a batch of alerts as a long-running task. call walks the alerts, pausing
 * briefly on each one, and marks each step failed, warned or completed from that alert's optional
 * error and warning flags. It counts the successful closes in numSuccess. onTaskFinished reads
 * that count to choose the summary status and to decide whether to set return arguments. Progress
 * is first reported as zero and then advances once per alert.
 */
package com.ibm.tsm.gui.tasks.test;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * A task that shows an active progressBar and then prints a resulting message to the status area.
 */
public class TestTask extends BaseTsmTask {
    /**
	 * serial
	 */
    private static final long serialVersionUID = 1L;
    private static OCLogger logger = OCLogger
            .getLogger(OCLogGroups.OC_TASKS);
    private TestTaskBean bean;

    private int numAlerts;
    /**
     * Counts only alerts that have neither flag set; call writes it and onTaskFinished reads it.
     */
    private int numSuccess = 0;

    public TestTask(JSONObject[] alerts, JSONObject values) {
        this(new TestTaskBean(alerts, values));
    }

    public TestTask(TestTaskBean inBean) {
        bean = inBean;
        numAlerts = inBean.alerts.length;
        // One alert selects the singular title key, and two or more select the plural one.
        setName("tasks", numAlerts > 1 ? "titleCloseAlert2"
                : "titleCloseAlert1");
    }

    @Override
    public void onTaskStart() {
        statusStep("tasks", numAlerts > 1 ? "startCloseAlert2"
                : "startCloseAlert1", String.valueOf(numAlerts));
    }

    @Override
    public void onTaskFinished() {
        if (numSuccess > 0) {
            // generic bean can be used for any key arg combination
            this.setReturnArgs(GenericBean.from("processes", new Integer[] { 1,
                    2, 3 }));
        }

        // Failed and warned outcomes report the same summary key, passing the success count and
        // the alert total.
        if (failedAtLeastOnce) {
            statusStep("tasks", "failedSummaryCloseAlert", String
                    .valueOf(numSuccess), String.valueOf(bean.alerts.length));
        } else if (warnedAtLeastOnce) {
            statusStep("tasks", "failedSummaryCloseAlert", String
                    .valueOf(numSuccess), String.valueOf(bean.alerts.length));
        } else {
            statusStep("tasks", TaskUtils.numericText("successCloseAlert",
                    numAlerts), String.valueOf(numAlerts));
        }
    }

    @Override
    public void onTaskCancelled() {
        logger.logInfo("Test task:onTaskCancelled");
        statusStep("tasks", "canceledCloseAlert");
    }

    @Override
    public Object call() throws Exception {
        // Starting at -1 makes the first setProgress report 0 of numAlerts, and the last one
        // reports numAlerts of numAlerts; for example, 3 alerts give 0, 1, 2, 3.
        int curStep = -1, totalSteps = numAlerts;
        this.setProgress(++curStep, totalSteps);
        for (JSONObject alert : bean.alerts) {
            String host = (String) alert.get("name");
            String alertId = (String) alert.get("id");
            // A missing flag defaults to false, but a present flag must be a Boolean or the cast
            // fails.
            boolean error = (alert.containsKey("error") ? ((Boolean) alert
                    .get("error")).booleanValue() : false);
            boolean warning = (alert.containsKey("warning") ? ((Boolean) alert
                    .get("warning")).booleanValue() : false);

            // Cancellation is checked before each alert's step begins.
            this.checkCancelled();

            stepStart("tasks", "startDetailAlert1", alertId);
            Thread.sleep(50); // pretend like we are doing work
            if (error) {
                stepFailed("tasks", "failedStepCloseAlert", alertId, host);
            } else if (warning) {
                stepWarned("tasks", "failedStepCloseAlert", alertId, host);
            } else {
                numSuccess++;
                stepCompleted();
            }
            this.setProgress(++curStep, totalSteps);
        }

        return null;
    }
}

/*
 * Exposes report operations to the GUI as static calls. Each change to reports or mail settings is
 * wrapped in a task object and passed to TsmTaskManager.addTask, and the task that call returns
 * goes back to the caller. The two read methods instead build JSON objects directly from the
 * ReportsTable singleton, the admin contact and the command facade.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.gui.beans.EmailReportSettingsBean;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.reports.AddReportTask;
import com.ibm.tsm.gui.tasks.reports.ConfigureMailServerTask;
import com.ibm.tsm.gui.tasks.reports.DeleteReportTask;
import com.ibm.tsm.gui.tasks.reports.EnableReportTask;
import com.ibm.tsm.gui.tasks.reports.SendReportTask;
import com.ibm.tsm.gui.tasks.reports.UpdateReportTask;
import com.ibm.tsm.scheduler.cntl.ReportTableListener;

public class ReportsRPC {

	public static BaseTsmTask enableReport(int reportID, String reportName, boolean enable)
	{
		return TsmTaskManager.addTask(new EnableReportTask(reportID, reportName, enable));
	}
	
	public static BaseTsmTask sendReport(int reportID, String reportName, String recipients)
	{
		// Unlike the other task wrappers, this passes a fixed true flag to SendReportTask along
		// with the caller's recipients string.
		return TsmTaskManager.addTask(new SendReportTask(reportID, reportName, true, recipients));
	}
	
	public static BaseTsmTask deleteReport(int reportID, String reportName)
	{
		return TsmTaskManager.addTask(new DeleteReportTask(reportID, reportName));
	}
	
	public static BaseTsmTask configureMailServer(EmailReportSettingsBean emailBean)
	{
		return TsmTaskManager.addTask(new ConfigureMailServerTask(emailBean));
	}
	
	public static BaseTsmTask saveReport(JSONObject report)
	{
		return TsmTaskManager.addTask(new UpdateReportTask(report));
	}
	
	public static BaseTsmTask addReport(JSONObject report)
	{
		return TsmTaskManager.addTask(new AddReportTask(report));
	}
	
	public static JSONObject getReportDetails(int reportId)
	{
	    // Builds on getReportsInfo so that one reply carries the names, sender and admin list,
	    // then adds this report's details under "details".
	    JSONObject result = getReportsInfo();
	    result.put("details", ReportsTable.getInstance().getReportDetails(reportId));
	    return result;
	}

	public static JSONObject getReportsInfo()
	{
	    // The keys "names", "from" and "admins" make up the shared reply that getReportDetails
	    // extends.
	    ICommandFacade model = CommandFacade.getInstance();
	    JSONObject result = new JSONObject();
	    result.put("names", ReportsTable.getInstance().getReportNames());
	    result.put("from", ReportTableListener.getAdminContact());
	    result.put("admins", model.getEmailNotificationAdmins());
	    return result;
	}
	
}

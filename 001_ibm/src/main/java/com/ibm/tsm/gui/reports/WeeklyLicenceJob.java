/*
 * Scheduled job that emails the weekly licensing report. doRun takes the report details from the
 * inherited report job, and only when their code is OK does it fill a Velocity context, render the
 * license template from an in-memory string resource, minify the HTML and send it. A failed send
 * marks the details SEND_ERROR, any exception marks them UNEXPECTED_ERROR, and the details go to
 * setResult after the try block either way. addData adds the hub server name, its version and
 * every field of the license data to the context it is given.
 */
package com.ibm.tsm.gui.reports;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.utils.MailUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.JobCanceledException;

import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.mail.HtmlEmail;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.StringResourceLoader;
import org.apache.velocity.runtime.resource.util.StringResourceRepository;

public class WeeklyLicenceJob extends DailyReportJob {

       /**
        * Used both as the classpath resource read by MailUtils and as the key under which the
        * template text is stored and later fetched by the engine, so both uses must share this
        * string.
        */
       private static final String templatePath = "../reports/template/LicenseReport.vm";
       private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT);

       @Override
       public void doRun() throws JobCanceledException {
               logger.logInfo("Weekly Licensing Job running");
               System.out.println("Weekly Licensing Job running");

               ReportDetails reportDetails = getReportDetails();

               try {
                       //only build and send the report if getting data worked
                       if(reportDetails.getReportRC() == ReportRC.OK) {

                       Calendar calendar = Calendar.getInstance();
                       Date currentDate = calendar.getTime();

                       //apache email object
                       HtmlEmail email = new HtmlEmail();

                      VelocityContext context = createContext(reportDetails, currentDate, email);

                       //create template and merge the template with the context
                       VelocityEngine ve = new VelocityEngine();
                       // Configures the engine to resolve templates from in-memory strings rather
                       // than files, so the text must be in the string repository before
                       // getTemplate runs.
                       ve.setProperty("resource.loader", "string");
                       ve.setProperty( "string.resource.loader.class", StringResourceLoader.class. getName());
                       ve.init();

                       // The template text is copied into the shared default string repository
                       // only when it is not already there, so later runs reuse it.
                       if (!Velocity.resourceExists(templatePath)) {
                               StringResourceRepository repo = StringResourceLoader.getRepository ();
                               repo. putStringResource(templatePath, MailUtils.getTemplateFromResource(templatePath));
                       }

                       StringWriter messageWriter = new StringWriter();
                       Template messageTemplate = ve.getTemplate(templatePath);
                       messageTemplate.merge(context, messageWriter);

                       boolean ok = send(email, MailUtils.minify(messageWriter.toString()), reportDetails);
                       if(ok) {
                               logger.logInfo("WeeklyLicenseJob: Email sent successful");
                       }
                       else {
                               reportDetails.setReportRC(ReportRC.SEND_ERROR);
                               logger.logWarn("WeeklyLicenseJob: Could not send the weekly license email report");
                       }
                       }
               }
               catch(Exception e) {
                       reportDetails.setReportRC(ReportRC.UNEXPECTED_ERROR);
                       logger.logException(e, "Problem running WeeklyLicenseJob");
               }
               setResult(reportDetails);
       }

       @Override
       protected VelocityContext addData(ReportDetails details, VelocityContext context)
       {
    	   context.put("hubServer", ConnectionManager.getMainServerName());
    	   context.put("hubVersion", ConnectionManager.getMainServerInfo().getVersion());
           ICommandFacade facade = CommandFacade.getInstance();
           JSONObject license = facade.getEmailLicenseData();

           // Every license field becomes a template variable under its own key, added after the
           // hub entries, so a field named hubServer or hubVersion would replace them.
           for (Object key : license.keySet())
    	   {
    		   context.put(key.toString(), license.get(key));
    	   }

    	   return context;
       }
}

package com.ibm.tsm.command.survey;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.globalPref.ScratchpadCommands;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.command.model.ScratchpadQuery;
import com.ibm.tsm.gui.beans.OPFSurveyBean;
import com.ibm.tsm.gui.beans.SurveyBean;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Processor for survey commands.
 */
public class SurveyCmdsProcessor {
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCRATCHPAD);
  private static final String className = "SurveyCmdsProcessor: ";
  private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  /**
   * Get the Survey Dialog Information from Scratchpad.
   * 
   * The Scratchpad entry holds the days to wait between showings;
   * its update time is the date the dialog was last shown.
   * 
   * No Scratchpad entry means the dialog was never shown.
   * The dialog is shown if now is after the last shown date plus the days to wait.
   * 
   * @param adminID        currently logged-in user ID
   * @param browserLang    browser language used for the survey URL
   * @return               JSON object with the survey show flag and, if shown, the URL
   */
  public static JSONObject getLastDisplayedSurveyDialog(String adminID, String browserLang) {
  	final String method = "getLastDisplayedSurveyDialog";
  	logger.entry(className, method);

    JSONObject result = new JSONObject();

    /* Get the user's entry in Scratchpad */
    ScratchpadQuery spQuery = new ScratchpadQuery(SurveyBean.SURVEY_ID, "5725W99", adminID);
    List<ScratchpadEntry> entries = ScratchpadCommands.getScratchpadEntries(spQuery);
    logger.debug("Number of scratchpad entries for %s: %s", adminID, entries == null ? 0 : entries.size());

    // Default wait of 30 days. A new entry stores the same value.
    int daysBetweenShowing = Integer.parseInt("30");

    // Get dates
    Calendar now = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
    logger.debug("Survey Dialog will compare last shown to now: %s", sdf.format(now.getTime()));

    // This starts at the current time. With no stored entry it stays there, so adding the wait
    // puts it in the future and a first-time user is not shown the survey on this call.
    Calendar dateLastShown = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
    ScratchpadEntry entry = null;
    boolean updateEntry = false;
    /* Read Entries only if there are some. */
    if (entries != null && entries.size() > 0) {
	    // Only the first entry is read. Any further entries for the user are ignored.
	    entry = entries.get(0);

	    /* The days to wait are saved in Data. */
	    daysBetweenShowing = Integer.parseInt(entry.getData());

	    dateLastShown.setTimeInMillis(entry.getUpdated());
	    logger.debug("Survey Date Last Shown for %s at %s.", adminID, sdf.format(dateLastShown.getTime()));
    } else {
	    // Create for this user when entry does not exist.
	    entry = new ScratchpadEntry(SurveyBean.SURVEY_ID, "5725W99", adminID, "30");
	    updateEntry = true;
	    logger.debug("Survey entry NOT found for %s.", adminID);
    }

    /* Add the days to wait to the show-by date. */
    dateLastShown.add(Calendar.DATE, daysBetweenShowing);

    /* The criteria to show is now must be after last date. */
    if (now.after(dateLastShown)) {
	    result.put("SHOW_SURVEY", true);
	    SurveyBean bean = new OPFSurveyBean(browserLang);
	    result.put("SURVEY_URL", bean.getURL());

	    // When Dialogue is displayed, update Last Shown DAys to 90.
	    entry.setData("90");
	    updateEntry = true;
	    logger.debug("Survey is being shown: %s", result);
    } else {
	    result.put("SHOW_SURVEY", false);
	    logger.debug("Survey is NOT being shown: %s", result);
    }

    // Save for new entry OR to update the Data.
    if (updateEntry) {
	    logger.debug("Saving Survey entry to Scratchpad: %s", entry);
	    ScratchpadCommands.saveScratchpadEntryAsMonitorID(entry);
    }

    logger.exit(className, method);
    return result;
  }

}

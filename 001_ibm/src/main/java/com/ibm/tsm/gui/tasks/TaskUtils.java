/*
 * Static helpers for tasks: choosing the single or multiple form of a message key, classifying
 * server messages by their severity letter, logging a failed command's messages, and HTML-escaping
 * entered values with a log line when escaping changed something.
 */
package com.ibm.tsm.gui.tasks;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.utils.TsmStringUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.List;

/**
 * Helpers shared by the tasks and their beans.
 */
public class TaskUtils {

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	/**
	 * What a list of server messages holds, read from the severity letter that ends each message
	 * id (ANRnnnnE, ANRnnnnW, ANRnnnnI).
	 */
	public static enum MessagesType {
		SUCCESS, WARNING, ERROR, ERROR_WARNING
	}

	/**
	 * The key of a text about count items: the key itself for one, key + "Multiple" for more.
	 */
	public static String numericText(String key, int count) {
		// Example: numericText("delNode", 1) and numericText("delNode", 0) give "delNode";
		// numericText("delNode", 2) gives "delNodeMultiple".
		return count > 1 ? key + "Multiple" : key;
	}

	/**
	 * ERROR_WARNING when the messages hold both errors and warnings, else ERROR or WARNING when
	 * they hold either, else SUCCESS.
	 */
	public static MessagesType getMessagesType(List<String> msgs) {
		boolean error = false;
		boolean warning = false;
		for (String msg : msgs) {
			String msgId = msg.split(" ")[0];
			if (msgId.endsWith("E")) {
				error = true;
			} else if (msgId.endsWith("W")) {
				warning = true;
			}
		}
		// Example: one E message and one W message give ERROR_WARNING; an empty list gives
		// SUCCESS.
		if (error && warning) {
			return MessagesType.ERROR_WARNING;
		} else if (error) {
			return MessagesType.ERROR;
		} else if (warning) {
			return MessagesType.WARNING;
		}
		return MessagesType.SUCCESS;
	}

	/**
	 * Writes each server message of a failed command to the tasks log, with the server's name.
	 */
	public static void logAllFailureMessages(String serverName, TSMCommandResults cmdResults) {
		for (String msg : cmdResults.getTsmSvrMsgs()) {
			logger.logWarn("Server " + serverName + ": " + msg);
		}
	}

	/**
	 * The value with its HTML special characters escaped, so that it can be shown as entered. A
	 * null value stays null.
	 * 
	 * @param value the value entered
	 * @param field the name of the field, for the log
	 * @param caller who asks, for the log
	 */
	public static String xssProcessor(String value, String field, String caller) {
		String result = TsmStringUtils.escapeHTML(value);
		// Only values that escaping changed are logged, and only the field and caller are written,
		// not the value.
		if (result != null && !result.equals(value)) {
			logger.logInfo(caller + ": the value of " + field + " was escaped");
		}
		return result;
	}
}

/*
 * Sends HTML mail over plain SMTP with Apache Commons Email, reads mail templates from classpath
 * resources, shrinks HTML, and embeds report images inline by content ID. The caller builds one
 * HtmlEmail and shares it: CidImages embeds images into it while the body is built, then sendMail
 * configures, addresses and sends it. Images must be embedded before sendMail is called.
 */
package com.ibm.tsm.gui.utils;

import com.ibm.tsm.gui.reports.ReportUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;

public class MailUtils {

	private static OCLogger logger;
	
	static {
		logger = OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT);
	}
	
	public static boolean sendMail(HtmlEmail email, String smtpHost, int smtpPort, String fromEmail, Collection<String> recipients, String subject, String htmlMsg) {
		try {
			// This sets a JVM-wide system property, so it affects every later network call in the
			// process, not just this email.
			System.setProperty("java.net.preferIPv4Stack" , "true");
	        email.setSSL(false);
	        email.setTLS(false);
	        email.setHostName(smtpHost);
	        email.setSmtpPort(smtpPort);
	        email.setCharset("UTF-8");
	        if (logger.isLogging()) {
	        	// Turn debugging on
		        email.setDebug(true);
		        email.getMailSession().getProperties().put("mail.debug", "true");
	        }
	        // All recipients are added as Bcc, so none of them sees the other addresses.
	        for (String recipient : recipients) {
	        	email.addBcc(recipient);
	        }
	        email.setFrom(fromEmail);

	        email.setSubject(subject);
	        email.setHtmlMsg(htmlMsg);
	        String messageId = email.send();
    		logger.logInfo("Sent email with message ID: " + messageId);
		} catch (EmailException e) {
			logger.logException(e, "Could not send email.");
			return false;
		} catch (Exception e) {
			logger.logException(e, "Could not send email.");
			return false;
		}
        return true;
	}
	
	/**
	 * Removes whitespace around HTML tags and comments from a string.
	 * 
	 * This could be combined as one string, but it's slightly more legible this way...
	 */
	public static String minify(String html) {
		return html
            .replaceAll("(?s)\\s+<", " <")	// Collapses whitespace before an HTML tag
            .replaceAll("(?s)>\\s+", "> ")	// Collapses whitespace after an HTML tag
            .replaceAll("(?s)<!--(?!\\[).*?(?!<\\])-->", ""); // Removes all comments except the ones for IE conditionals (<!--[if IE ...]>)
	}

	public static String getTemplateFromResource(String templatePath) {
    	String template;
    	try {
	        Scanner s = new Scanner(ReportUtils.class.getResourceAsStream(templatePath));
	        // The \A delimiter matches only the start of input, so next() returns the whole stream
	        // as one token; an empty resource yields "".
	        s.useDelimiter("\\A");
	        template = s.hasNext() ? s.next() : "";
	        s.close();
    	} catch(Exception e) {
    		logger.logFFDC(MailUtils.class, "getTemplateFromResource", "Couldn't read the template file at path " + MailUtils.class.toString() + templatePath);
    		// A missing resource gives a null stream, which Scanner rejects; that failure is
    		// logged and rethrown unchecked.
    		throw new RuntimeException(e);
    	}
    	return template;
    }

	public static class CidImages {
		/**
		 * Caches each image name's cid so an image is embedded only once per email.
		 */
		private final Map<String,String> nameToCid = new HashMap<String,String>();
		private static final String imgPath = "../reports/images/";
		private static final String ext = ".jpg";
		private HtmlEmail email;

		private CidImages(HtmlEmail email) {
			this.email = email;
		}
		
		public static CidImages embed(HtmlEmail email) {
			return new CidImages(email);
		}

		public String get(Object _name) {
			String cid = nameToCid.get(_name);
			if (cid == null) {
				String name = _name.toString();
				// Relative path resolved against ReportUtils's package, so get("logo") loads
				// ../reports/images/logo.jpg from there.
				URL url = ReportUtils.class.getResource(imgPath + name + ext);
				try {
					cid = email.embed(url, name);
					nameToCid.put(name, cid);
				} catch (EmailException e) {
					logger.logException(e, "Couldn't convert image (" + name + ") to cid");
				}
			}
			return cid;
		}

	}

}

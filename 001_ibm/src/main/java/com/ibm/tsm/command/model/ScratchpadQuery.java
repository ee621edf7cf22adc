/*
 * Holds optional major, minor and subject filters and turns them into SQL equality fragments. Each
 * non-null field yields one fragment, with embedded single quotes doubled. Getters and
 * `getCondtions` report to the AJLogger aspect through static join points, which the static
 * initializer fills before any call.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.AJLogger;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScratchpadQuery {
	/**
	 * A null field means that key is not filtered on and yields no condition.
	 */
	private String major;
	private String minor;
	private String subject;

	// Join points reported to the AJLogger aspect by the logged getters
	private static JoinPoint.StaticPart jpGetMajor;
	private static JoinPoint.StaticPart jpGetMinor;
	private static JoinPoint.StaticPart jpGetSubject;
	private static JoinPoint.StaticPart jpGetCondtions;

	static {
		initJoinPoints();
	}

	public ScratchpadQuery() {
		// All three filters null, so `getCondtions` returns an empty list.
		this(null, null, null);
	}

	public ScratchpadQuery(String major, String minor, String subject) {
		this.major = major;
		this.minor = minor;
		this.subject = subject;
	}

	public String getMajor() {
		JoinPoint joinPoint = Factory.makeJP(jpGetMajor, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetMajor, joinPoint);
			return major;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetMajor);
			throw e;
		}
	}

	public String getMinor() {
		JoinPoint joinPoint = Factory.makeJP(jpGetMinor, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetMinor, joinPoint);
			return minor;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetMinor);
			throw e;
		}
	}

	public String getSubject() {
		JoinPoint joinPoint = Factory.makeJP(jpGetSubject, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetSubject, joinPoint);
			return subject;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetSubject);
			throw e;
		}
	}

	/**
	 * Builds a fresh list on each call, in a fixed order of MAJOR, MINOR, SUBJECT. On a Throwable
	 * it calls the after-throwing advice and rethrows.
	 */
	public List<String> getCondtions() {
		JoinPoint joinPoint = Factory.makeJP(jpGetCondtions, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetCondtions, joinPoint);
			// For example, major "A", minor null and subject "it's" give ["MAJOR='A'",
			// "SUBJECT='it''s'"]; an empty string still gives "MAJOR=''".
			List<String> condtions = new ArrayList<String>();
			// Single quotes are doubled so values stay inside their SQL literals
			if (major != null) {
				condtions.add("MAJOR='" + major.replace("'", "''") + "'");
   			}
   			if (minor != null) {
   				condtions.add("MINOR='" + minor.replace("'", "''") + "'");
   			}
   			if (subject != null) {
   				condtions.add("SUBJECT='" + subject.replace("'", "''") + "'");
   			}
			// The aspect logs JSON return values
			if (condtions instanceof JSONString) {
				AJLogger.aspectOf()
						.ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c((JSONString) condtions, jpGetCondtions);
			}
			if (condtions instanceof JSONObject) {
				AJLogger.aspectOf()
						.ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c((JSONObject) condtions, jpGetCondtions);
			}
			if (condtions instanceof JSONArray) {
				AJLogger.aspectOf()
						.ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c((JSONArray) condtions, jpGetCondtions);
			}
   			// Callers get the list itself and decide how the fragments are combined.
   			return condtions;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetCondtions);
			throw e;
		}
	}

	/**
	 * Each static part records a "method-execution" kind and the method's name, class and return
	 * type; `getCondtions` is recorded as returning `java.util.List`.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("ScratchpadQuery.java", ScratchpadQuery.class);
		jpGetMajor = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getMajor", "com.ibm.tsm.command.model.ScratchpadQuery", "", "", "",
				"java.lang.String"), 46);
		jpGetMinor = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getMinor", "com.ibm.tsm.command.model.ScratchpadQuery", "", "", "",
				"java.lang.String"), 51);
		jpGetSubject = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getSubject", "com.ibm.tsm.command.model.ScratchpadQuery", "", "", "",
				"java.lang.String"), 56);
		jpGetCondtions = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getCondtions", "com.ibm.tsm.command.model.ScratchpadQuery", "", "", "",
				"java.util.List"), 61);
	}
}

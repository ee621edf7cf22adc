/*
 * Builds the "UNLOCK ADMIN" command text, optionally followed by an administrator name, and checks
 * that name before use. A flag records whether the name setter was ever called, and both the
 * command text and the check depend on it. `validate` and `getValidationResults` share one private
 * character test, so they always agree. The public methods report to the AJLogger aspect through
 * static join points set up once in the static initializer.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UnlockAdminParams extends BaseModel {

	private static final long serialVersionUID = 1L;
	@ConciseProperty @JSONSerializable
	private String admin_name;
	/**
	 * True once `setAdmin_name` runs, even with null. While false the name is left out of the
	 * command and counts as valid.
	 */
	private boolean isSetAdmin_name = false;

	// Join points reported to the AJLogger aspect by the logged methods
	private static JoinPoint.StaticPart jpGetAdmin_name;
	private static JoinPoint.StaticPart jpGetPartAdmin_name;
	private static JoinPoint.StaticPart jpGetCommand;
	private static JoinPoint.StaticPart jpValidate;
	private static JoinPoint.StaticPart jpGetValidationResults;
	private static JoinPoint.StaticPart jpGetCommandName;

	static {
		initJoinPoints();
	}

	public String getAdmin_name() {
		JoinPoint joinPoint = Factory.makeJP(jpGetAdmin_name, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetAdmin_name, joinPoint);
			return admin_name;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetAdmin_name);
			throw e;
		}
	}

	public void setAdmin_name(String admin_name) {
		this.isSetAdmin_name = true;
		this.admin_name = admin_name;
	}

	/**
	 * Returns "" when no name was set; otherwise a leading space plus the name, e.g. " bob". A
	 * name explicitly set to null gives " null".
	 */
	public String getPartAdmin_name() {
		JoinPoint joinPoint = Factory.makeJP(jpGetPartAdmin_name, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetPartAdmin_name, joinPoint);
			String partAdmin_name = "";
			if (isSetAdmin_name)
				partAdmin_name = " " + admin_name;
			return partAdmin_name;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetPartAdmin_name);
			throw e;
		}
	}

	@Override
	public String getCommand() {
		JoinPoint joinPoint = Factory.makeJP(jpGetCommand, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetCommand, joinPoint);
			StringBuilder sb = new StringBuilder();
			sb.append( getCommandName() );
			sb.append( " " );
			sb.append( getPartAdmin_name() );
			return sb.toString();
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetCommand);
			throw e;
		}
	}
    
    @Override
    public boolean validate() {
        JoinPoint joinPoint = Factory.makeJP(jpValidate, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpValidate, joinPoint);
            return isAdminNameValid();
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpValidate);
            throw e;
        }
    }
	
	@Override
	public String getValidationResults() {
		JoinPoint joinPoint = Factory.makeJP(jpGetValidationResults, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetValidationResults, joinPoint);
			if (!isAdminNameValid())
				return "The administrator name contains characters that are not allowed.";
			return null;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetValidationResults);
			throw e;
		}
	}
    
	@Override
	public String getCommandName() {
		JoinPoint joinPoint = Factory.makeJP(jpGetCommandName, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetCommandName, joinPoint);
			return "UNLOCK ADMIN";
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetCommandName);
			throw e;
		}
	}

	/**
	 * Unset, null or empty names pass. Any whitespace or '=' fails at its first occurrence, so
	 * "bob smith" fails at index 3 and "a=b" at index 1.
	 */
	private boolean isAdminNameValid() {
		if (!isSetAdmin_name || admin_name == null)
			return true;
		for (int i = 0; i < admin_name.length(); i++) {
			char c = admin_name.charAt(i);
			if (Character.isWhitespace(c) || c == '=')
				return false;
		}
		return true;
	}

	/**
	 * One static part per logged method, each with a "method-execution" kind and the method's
	 * name, class and return type; `validate` is recorded as returning boolean.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("UnlockAdminParams.java", UnlockAdminParams.class);
		jpGetAdmin_name = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getAdmin_name", "com.ibm.tsm.command.model.UnlockAdminParams", "", "", "",
				"java.lang.String"), 13);
		jpGetPartAdmin_name = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getPartAdmin_name", "com.ibm.tsm.command.model.UnlockAdminParams", "", "",
				"", "java.lang.String"), 22);
		jpGetCommand = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getCommand", "com.ibm.tsm.command.model.UnlockAdminParams", "", "", "",
				"java.lang.String"), 30);
		jpValidate = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "validate", "com.ibm.tsm.command.model.UnlockAdminParams", "", "", "",
				"boolean"), 39);
		jpGetValidationResults = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getValidationResults", "com.ibm.tsm.command.model.UnlockAdminParams", "",
				"", "", "java.lang.String"), 45);
		jpGetCommandName = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getCommandName", "com.ibm.tsm.command.model.UnlockAdminParams", "", "", "",
				"java.lang.String"), 51);
	}

}

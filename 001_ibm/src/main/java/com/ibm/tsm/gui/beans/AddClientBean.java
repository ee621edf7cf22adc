/*
 * Collects the settings for registering a client node and turns them into an ordered list of
 * server command strings. getCommands may first define an object domain, then builds one REGISTER
 * NODE command through the AdminCommand builder held in cmd, and then adds one DEFINE ASSOCIATION
 * command per chosen schedule. Most fields carry @JSONSerializable, so they take part in JSON
 * serialization. The password does not, its setter is marked @IgnoreLogging, and toString reports
 * only whether a password is set. validate always returns true and the validation text is empty.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class AddClientBean extends BaseInputParmsBean {

	private static final long serialVersionUID = 1L;

	@JSONSerializable
	private String clientName;

	@JSONSerializable
	private String localOrLDAP;

	private String password;

	@JSONSerializable
	private String contactName;

	@JSONSerializable
	private String emailAddress;

	@JSONSerializable
	private String clientURL;

	@JSONSerializable
	private String domain;

	@JSONSerializable
	private String optionSet;

	@JSONSerializable
	private String[] schedules = null;

	@JSONSerializable
	private boolean enableReplication = false;

	@JSONSerializable
	private boolean clientDeduplication = false;

	@JSONSerializable
	private boolean alwaysUseSSL = false;

	@JSONSerializable
	private String setAtRisk;

	@JSONSerializable
	private long setAtRiskInt;

	@JSONSerializable
	private String clientType;

	@JSONSerializable
	private boolean createObjDomain = false;

	@JSONSerializable
	private String standardDest;

	@JSONSerializable
	private String glacierDest;

	/**
	 * Builder for the REGISTER NODE command, created with the bean; getCommands adds the node
	 * parameters to it, while the object domain command uses a builder of its own.
	 */
	private AdminCommand cmd = new AdminCommand(TsmObjects.NODE,
			TsmOperations.REGISTER);

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public AddClientBean() {
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientName() {
		return clientName;
	}

	public void setLocalOrLDAP(String localOrLDAP) {
		this.localOrLDAP = localOrLDAP;
	}

	public String getLocalOrLDAP() {
		return localOrLDAP;
	}

	@IgnoreLogging
	public void setPassword(String password) {
		this.password = password;
	}

	public void setContactName(String contactName) {
		// The contact name goes through TaskUtils.xssProcessor, given the field and bean names,
		// and the returned value is what gets stored and later sent as CONTACT.
		this.contactName = TaskUtils.xssProcessor(contactName, "contactName",
				"AddClientBean");
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setClientURL(String clientURL) {
		this.clientURL = clientURL;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setOptionSet(String optionSet) {
		this.optionSet = optionSet;
	}

	public void setSchedules(String[] schedules) {
		this.schedules = schedules;
	}

	public void setCompression(boolean compression) {
	}

	public void setEnableReplication(boolean enableReplication) {
		this.enableReplication = enableReplication;
	}

	public void setClientDeduplication(boolean clientDeduplication) {
		this.clientDeduplication = clientDeduplication;
	}

	public void setAlwaysUseSSL(boolean alwaysUseSSL) {
		this.alwaysUseSSL = alwaysUseSSL;
	}

	public void setCreateObjDomain(boolean createObjDomain) {
		this.createObjDomain = createObjDomain;
	}

	public String getStandardDest() {
		return standardDest;
	}

	public void setStandardDest(String standardDest) {
		this.standardDest = standardDest;
	}

	public String getGlacierDest() {
		return glacierDest;
	}

	public void setGlacierDest(String glacierDest) {
		this.glacierDest = glacierDest;
	}

	public boolean hasOptionSet() {
		return hasValue(optionSet);
	}

	public boolean hasSchedule() {
		return hasValue(schedules);
	}

	/**
	 * Treats null and the empty string alike as absent, so optional keywords are left off the
	 * command in either case.
	 */
	private boolean hasValue(String value) {
		if (value != null && value.length() > 0) {
			return true;
		}
		return false;
	}

	private boolean hasValue(String[] values) {
		if (values != null && values.length > 0) {
			return true;
		}
		return false;
	}

	@Override
	public String[] getCommands() {
		ArrayList<String> cmds = new ArrayList<String>();

		// Runs only when createObjDomain is set, and each pool keyword is skipped when its
		// destination equals "None" in any case; standardDest "None" with glacierDest "P1" yields
		// only COLDPool=P1.
		if (createObjDomain) {
			AdminCommand command = new AdminCommand(TsmObjects.OBJECTDOMAIN,
					TsmOperations.DEFINE);
			command.addPositionalParm("domain", domain);
			if (!standardDest.equalsIgnoreCase("None")) {
				command.addKeywordParm("STANDARDPOOL", standardDest);
			}
			if (!glacierDest.equalsIgnoreCase("None")) {
				command.addKeywordParm("COLDPool", glacierDest);
			}
			cmds.add(command.getCommand());
		}

		cmd.addPositionalParm("name", clientName);
		// A null type is written back as CLIENT, so the client-only keywords below apply and
		// TYPE=CLIENT is sent; any other type gets only the common keywords that follow the block.
		if (clientType == null || clientType.equals("CLIENT")) {
			clientType = "CLIENT";
			cmd.addKeywordParm("USERID", "NONE");
			// Client deduplication on gives CLIENTORSERVER, and off gives SERVERONLY.
			cmd.addKeywordParm("DEDUPLICATION",
					clientDeduplication ? "CLIENTORSERVER" : "SERVERONLY");
			if (hasValue(localOrLDAP)) {
				cmd.addKeywordParm("AUTHENTICATION", localOrLDAP);
			}
			// alwaysUseSSL true sends SSLREQUIRED=YES, otherwise DEFAULT.
			cmd.addKeywordParm("SSLREQUIRED", alwaysUseSSL ? "YES" : "DEFAULT");
			cmd.addKeywordParm("MAXNUMMP", "7");
			if (hasOptionSet()) {
				cmd.addKeywordParm("CLOPTSET", optionSet);
			}
			if (hasValue(clientURL)) {
				cmd.addKeywordParm("URL", clientURL);
			}
		}
		cmd.addKeywordParm("TYPE", clientType);
		cmd.addPositionalParm("password", password);
		cmd.addKeywordParm("DOMAIN", domain);
		if (hasValue(emailAddress)) {
			cmd.addKeywordParm("EMAILADDRESS", emailAddress);
		}
		if (hasValue(contactName)) {
			cmd.addKeywordParm("CONTACT", contactName);
		}
		if (enableReplication) {
			cmd.addKeywordParm("REPLSTATE", "ENABLED");
		}
		cmds.add(cmd.getCommand());

		// One association per schedule: domain STANDARD, schedules DAILY and WEEKLY and client N1
		// give "DEFINE ASSOCIATION STANDARD DAILY N1" and then the WEEKLY one, all placed after
		// the register command for the node they name.
		if (hasSchedule()) {
			for (String schedule : schedules) {
				cmds.add(String.format("DEFINE ASSOCIATION %s %s %s", domain,
						schedule, clientName));
			}
		}
		return cmds.toArray(new String[0]);
	}

	public String getSetAtRisk() {
		return setAtRisk;
	}

	public long getSetAtRiskInt() {
		return setAtRiskInt;
	}

	public void setSetAtRisk(String setAtRisk) {
		this.setAtRisk = setAtRisk;
	}

	public void setSetAtRiskInt(long setAtRiskInt) {
		this.setAtRiskInt = setAtRiskInt;
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public String getValidationResults() {
		return new String();
	}

	@Override
	public String toString() {
		// The password shows only as true or false for whether it is set; setAtRisk, clientType
		// and the destination fields are not listed.
		return "AddClientBean [clientName=" + clientName + ", localOrLDAP="
				+ localOrLDAP + ", password=" + (password != null)
				+ ", contactName=" + contactName + ", emailAddress="
				+ emailAddress + ", clientURL=" + clientURL + ", domain="
				+ domain + ", optionSet=" + optionSet + ", schedules="
				+ Arrays.toString(schedules) + ", enableReplication="
				+ enableReplication + ", clientDeduplication="
				+ clientDeduplication + ", alwaysUseSSL=" + alwaysUseSSL + "]";
	}

}

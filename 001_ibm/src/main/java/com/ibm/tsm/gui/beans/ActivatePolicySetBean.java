/*
 * Builds the one administrative command that either validates or activates a policy set, from the
 * domain and policy set names a caller sets on the bean. The flag set through setValidationCmd
 * picks which of the two commands getCommands returns, and validate always passes.
 */
package com.ibm.tsm.gui.beans;

import java.util.ArrayList;

public class ActivatePolicySetBean extends BaseInputParmsBean {

	private static final long serialVersionUID = 1L;
	private String server;
	private String domain;
	private String policy;
	private boolean validationCmd;


	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}


	@Override
	public String toString() {
		return "ActivatePolicySetBean [server=" + server + ", domain=" + domain + ", policy=" + policy + "]";
	}

	public String getPolicy() {
		return policy;
	}

	public void setPolicy(String policy) {
		this.policy = policy;
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public String getValidationResults() {
		return "Validation results";
	}

	public void setValidationCmd(boolean validationCmd) {
		this.validationCmd = validationCmd;
	}

	@Override
	public String[] getCommands() {
		ArrayList<String> cmds = new ArrayList<String>();
		// Exactly one command is produced: with domain D and policy set P, true gives "VALidate
		// POlicyset D P", and false (the default) gives "ACTivate POlicyset D P".
		if (validationCmd) {

			String cmdValidate = "VALidate POlicyset " + domain + " " + policy;
			cmds.add(cmdValidate);
		} 
		else {
			String cmdActivate = "ACTivate POlicyset " + domain + " " + policy;
			cmds.add(cmdActivate);
		}
		return cmds.toArray(new String[0]);

	}

}

/*
 * Supplies no commands or validation results, fails validation, and reports two commands.
 */
package com.ibm.tsm.gui.beans;

public class ProvisionClientsBean extends BaseInputParmsBean {

	private static final long serialVersionUID = 1L;

	@Override
	public String[] getCommands() {
		return null;
	}

	@Override
	public boolean validate() {
		return false;
	}

	@Override
	public String getValidationResults() {
		return null;
	}
	
	public int getNumCommands(){
		return 2;
	}

}

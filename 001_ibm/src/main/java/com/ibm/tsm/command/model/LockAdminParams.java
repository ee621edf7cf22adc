/*
 * Holds the one optional administrator name for a LOCK ADMIN command and renders it as command
 * text. The setter records that a name was supplied, and getCommand adds the name fragment after
 * the command name only when it was set; an unset name leaves just the command name and separator.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;

public class LockAdminParams extends BaseModel {

	private static final long serialVersionUID = 1L;

	@ConciseProperty
	@JSONSerializable
	private String admin_name;

	/**
	 * Raised only by setAdmin_name and never cleared, so a name set to null still renders, as the
	 * text null.
	 */
	private boolean isSetAdmin_name = false;

	public String getAdmin_name() {
		return admin_name;

	}

	public void setAdmin_name(String admin_name) {
		this.isSetAdmin_name = true;
		this.admin_name = admin_name;

	}

	public String getPartAdmin_name() {
		if (isSetAdmin_name) {
			return " " + this.admin_name;
		}

		return "";

	}

	@Override
	public String getCommand() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getCommandName());
		sb.append(" ");
		sb.append(this.getPartAdmin_name());

		return sb.toString();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.tsm.command.model.BaseModel#validate()
	 */

	@Override
	public boolean validate() {

		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.tsm.command.model.BaseModel#getValidationResults()
	 */

	@Override
	public String getValidationResults() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.tsm.command.model.BaseModel#getCommandName()
	 */

	@Override
	public String getCommandName() {
		return "LOCK ADMIN";
	}

}

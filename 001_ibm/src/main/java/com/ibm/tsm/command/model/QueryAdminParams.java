/*
 * Builds the text of a QUERY ADMIN command from three optional parameters: an administrator name,
 * a format and a classes value. Each setter raises its own flag, and the matching getPart method
 * returns a fragment with a leading space only when that flag is set, otherwise an empty string.
 * getCommand appends the fragments after the command name in the fixed order name, format,
 * classes, so unset parameters add nothing.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;

public class QueryAdminParams extends BaseModel {

	private static final long serialVersionUID = 1L;

	@ConciseProperty
	@JSONSerializable
	private String admin_name;

	/**
	 * Raised only by setAdmin_name and never cleared, so a name set later to null still renders as
	 * null.
	 */
	private boolean isSetAdmin_name = false;

	@ConciseProperty
	@JSONSerializable
	private String format;

	private boolean isSetFormat = false;

	@ConciseProperty
	@JSONSerializable
	private String classes;

	private boolean isSetClasses = false;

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

	public String getFormat() {
		return format;

	}

	public void setFormat(String format) {
		this.isSetFormat = true;
		this.format = format;

	}

	public String getPartFormat() {
		if (isSetFormat) {
			return " Format=" + this.format;
		}

		return "";

	}

	public String getClasses() {
		return classes;

	}

	public void setClasses(String classes) {
		this.isSetClasses = true;
		this.classes = classes;

	}

	public String getPartClasses() {
		if (isSetClasses) {
			return " CLasses=" + this.classes;
		}

		return "";

	}

	@Override
	public String getCommand() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getCommandName());
		sb.append(" ");
		sb.append(this.getPartAdmin_name());
		// Format and classes are keyword fragments after the positional name; with format set to
		// detailed and classes unset, this adds Format=detailed and nothing after it.
		sb.append(this.getPartFormat());
		sb.append(this.getPartClasses());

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
		return "QUERY ADMIN";
	}

}

/*
 * Builds a remove-administrator command from one optional name, which is appended with a leading
 * space only after setAdmin_name has been called.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;

public class RemoveAdminParams extends BaseModel{
	private static final long serialVersionUID = 1L;

	@ConciseProperty
	@JSONSerializable
	private String admin_name; 
	private boolean isSetAdmin_name = false;
	
	public String getAdmin_name(){ return admin_name; }
	
	public void setAdmin_name(String admin_name){ this.isSetAdmin_name = true; this.admin_name = admin_name; }

	public String getPartAdmin_name(){ return isSetAdmin_name ?" " + admin_name:""; }
	
	@Override
	public String getCommand(){
		StringBuilder command = new StringBuilder();
		// With name bob this gives "REMOVE ADMIN  bob", with two spaces. With no name set it gives
		// "REMOVE ADMIN " with a trailing space.
		command.append(getCommandName()).append(" ").append(getPartAdmin_name());
		return command.toString();
	}

	// No checks are made; every parameter set is accepted.
	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public String getValidationResults() {
		return null;
	}
	
	@Override
	public String getCommandName(){ return "REMOVE ADMIN"; } 

}

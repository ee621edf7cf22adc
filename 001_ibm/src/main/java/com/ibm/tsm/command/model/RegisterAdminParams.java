/*
 * Holds the options for registering an administrator and turns them into one command line. Each
 * option has a value, a flag that only its setter raises, and a getPart method. That method
 * returns a leading space plus the value (or a KEY=value pair) when the flag is set, and an empty
 * string otherwise. getCommand joins the command name and these parts in a fixed order.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;

public class RegisterAdminParams extends BaseModel{
	private static final long serialVersionUID = 1L;

	@ConciseProperty
	@JSONSerializable
	private String admin_name; 
	/**
	 * Only setAdmin_name raises this flag, so an explicit null still counts as set and is written
	 * out as " null".
	 */
	private boolean isSetAdmin_name = false;
	
	public String getAdmin_name(){ return admin_name; }
	
	public void setAdmin_name(String admin_name){ this.isSetAdmin_name = true; this.admin_name = admin_name; }
	
	public String getPartAdmin_name(){ return isSetAdmin_name ? " " + admin_name:""; }
	
	@ConciseProperty
	@JSONSerializable
	private String password; 
	private boolean isSetPassword = false;
	
	public String getPassword(){ return this.password; }
	
	public void setPassword(String password){ this.isSetPassword = true; this.password = password; }
	
	public String getPartPassword(){ return isSetPassword ? " " + this.password:""; }
	
	@ConciseProperty
	@JSONSerializable
	private int passexp; 
	private boolean isSetPassexp = false;
	
	public int getPassexp(){ return this.passexp; }
	
	public void setPassexp(int passexp){ this.isSetPassexp = true; this.passexp = passexp; }
	
	public String getPartPassexp(){ return isSetPassexp ? " PASSEXP=" + this.passexp : ""; }

	@ConciseProperty
	@JSONSerializable
	private String contact; 
	private boolean isSetContact = false;
	
	public String getContact(){ return this.contact; }
	
	public void setContact(String contact){ this.isSetContact = true; this.contact = contact; }
	
	public String getPartContact(){ return isSetContact ? " CONTACT=" + this.contact : ""; }


	@ConciseProperty
	@JSONSerializable
	private String forcepwreset = "NO"; // default value is NO
	private boolean isSetForcepwreset = false;
	
	public String getForcepwreset(){ return this.forcepwreset; }
	
	public void setForcepwreset(String forcepwreset){ this.isSetForcepwreset = true; this.forcepwreset = forcepwreset; }
	
	public String getPartForcepwreset(){ return isSetForcepwreset ? " ForcePwreset=" + this.forcepwreset : ""; }	
	
	@ConciseProperty
	@JSONSerializable
	private String emailaddress; 
	private boolean isSetEmailaddress = false;
	
	public String getEmailaddress(){ return this.emailaddress; }
	
	public void setEmailaddress(String emailaddress){ this.isSetEmailaddress = true; this.emailaddress = emailaddress; }
	
	public String getPartEmailaddress(){ return isSetEmailaddress ? " EMAILADDRESS=" + this.emailaddress : ""; }
	
	@Override
	public String getCommand(){
		StringBuilder command = new StringBuilder();
		// The parts always follow this order: name, password, PASSEXP, CONTACT, ForcePwreset,
		// EMAILADDRESS. For example, name bob, password pw and passexp 30 give "REGISTER ADMIN
		// bob pw PASSEXP=30". There are two spaces after the command name because both the
		// separator and the name part add one.
		command.append(getCommandName()).append(" ").append(getPartAdmin_name()).append(getPartPassword()).append(getPartPassexp()).append(getPartContact()).append(getPartForcepwreset()).append(getPartEmailaddress());
		return command.toString();
	}

	// No checks are made; every parameter set is accepted.
	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public String getValidationResults() {
		// validate never fails, so there are no results to report.
		return null;
	}
	
	@Override
	public String getCommandName(){ return "REGISTER ADMIN"; } 
}

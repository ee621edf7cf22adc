package com.ibm.tsm.command.model;

import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;

public class UpdateAdminParams extends BaseModel{

	private static final long serialVersionUID = 1L;
	//Update Admin parameters
	
	
	@ConciseProperty	@JSONSerializable	private String admin_name ;
	/**
	 * Each flag records that the setter was called, even with null, and decides whether the part
	 * is emitted.
	 */
	private boolean isSetAdmin_name = false;

	@ConciseProperty	@JSONSerializable	private String password;
	private boolean isSetPassword = false;
	
	@ConciseProperty	@JSONSerializable	private int passexp;
	private boolean isSetPassexp = false;
	
	@ConciseProperty	@JSONSerializable	private String contact;
	private boolean isSetContact = false;
	
	/**
	 * This default is only emitted once setForcepwreset is called.
	 */
	@ConciseProperty	@JSONSerializable	private String forcepwreset = "NO" ;
	private boolean isSetForcepwreset = false;
	
	@ConciseProperty	@JSONSerializable	private String emailaddress ;
	private boolean isSetEmailaddress = false;
	
	/**
	 * @return the admin_name
	 */
	public String getAdmin_name() {
		return admin_name;
	}
	/**
	 * @param admin_name the admin_name to set
	 */
	public void setAdmin_name(String admin_name) {
		isSetAdmin_name = true;
		this.admin_name = admin_name;
	}
	
	/**
	 * @return the "ADMINISTRATOR name"
	 */
	public String getPartAdmin_name() {
		String retval = "";
		// Admin name and password are positional, with no keyword before the value.
		if (isSetAdmin_name)
			retval = " " + admin_name;
		return retval;
	}
	
	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}
	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		isSetPassword = true;
		this.password = password;
	}
	
	/**
	 * @return the "PASSWORD string"
	 */
	public String getPartPassword() {
		String retval = "";
		if (isSetPassword)
			retval = " " + password;
		return retval;
	}
	
	
	/**
	 * @return the passexp
	 */
	public int getPassexp() {
		return passexp;
	}
	/**
	 * @param passexp the passexp to set
	 */
	public void setPassexp(int passexp) {
		isSetPassexp = true;
		this.passexp = passexp;
	}
	
	/**
	 * @return the "PASSEXP=value"
	 */
	public String getPartPassexp() {
		String retval = "";
		if (isSetPassexp)
			retval = " PASSEXP=" + passexp;
		return retval;
	}
	
	/**
	 * @return the contact
	 */
	public String getContact() {
		return contact;
	}
	/**
	 * @param contact the contact to set
	 */
	public void setContact(String contact) {
		isSetContact = true;
		this.contact = contact;
	}
	
	/**
	 * @return the "CONTACT=value"
	 */
	public String getPartContact() {
		String retval = "";
		if (isSetContact)
			retval = " CONTACT=" + contact;
		return retval;
	}
	
	/**
	 * @return the forcepwreset
	 */
	public String getForcepwreset() {
		return forcepwreset;
	}
	/**
	 * @param forcepwreset the forcepwreset to set
	 */
	public void setForcepwreset(String forcepwreset) {
		isSetForcepwreset = true;
		this.forcepwreset = forcepwreset;
	}
	

	/**
	 * @return the "ForcePwreset=value"
	 */
	public String getPartForcepwreset() {
		String retval = "";
		if (isSetForcepwreset)
			retval = " ForcePwreset=" + forcepwreset;
		return retval;
	}

	
	/**
	 * @return the emailaddress
	 */
	public String getEmailaddress() {
		return emailaddress;
	}
	/**
	 * @param emailaddress the emailaddress to set
	 */
	public void setEmailaddress(String emailaddress) {
		isSetEmailaddress = true;
		this.emailaddress = emailaddress;
	}
	
	/**
	 * @return the "EMAILADDRESS=value"
	 */
	public String getPartEmailaddress() {
		String retval = "";
		if (isSetEmailaddress)
			retval = " EMAILADDRESS=" + emailaddress;
		return retval;
	}
	

	@Override
	public String getCommand() {
		StringBuilder cmd = new StringBuilder();
		// Parts are appended in this fixed order and each starts with its own space, so unset
		// parts vanish. Admin name bob with PASSEXP 30 gives "UPDate ADMIN  bob PASSEXP=30", with
		// two spaces before the name.
		cmd.append(getCommandName())
		   .append(" ").append(getPartAdmin_name())
		   .append(getPartPassword())
		   .append(getPartPassexp())
		   .append(getPartContact())
		   .append(getPartForcepwreset())
		   .append(getPartEmailaddress())
		 
		   ;
		return cmd.toString();
	}
	
	@Override
	public boolean validate() {
		return getValidationResults() == null;
	}
	@Override
	public String getValidationResults() {
		// Checks run in this order and the first failure is the message returned. Passexp is an
		// int and always forms one token, so it is not checked.
		if (isSetAdmin_name && !isSingleToken(admin_name))
			return "Invalid admin_name value";
		if (isSetPassword && !isSingleToken(password))
			return "Invalid password value";
		if (isSetContact && !isSingleToken(contact))
			return "Invalid contact value";
		if (isSetForcepwreset && !isSingleToken(forcepwreset))
			return "Invalid forcepwreset value";
		if (isSetEmailaddress && !isSingleToken(emailaddress))
			return "Invalid emailaddress value";
		return null;
	}
	
	/**
	 * A value forms a single command token when it holds no whitespace or
	 * quote characters, or when it is wholly enclosed in one kind of quote
	 * that does not occur inside it.
	 */
	private static boolean isSingleToken(String value) {
		// Null passes, yet its setter flag is still set, so the part appends the text null.
		if (value == null)
			return true;
		// A value wrapped in matching quotes passes only if that quote does not occur again inside
		// it: 'a b' passes, 'a'b' fails. The other kind of quote may appear inside. A lone quote
		// is too short for this branch and fails in the loop below.
		if (value.length() >= 2) {
			char q = value.charAt(0);
			if ((q == '"' || q == '\'') && value.charAt(value.length() - 1) == q)
				return value.indexOf(q, 1) == value.length() - 1;
		}
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (Character.isWhitespace(c) || c == '"' || c == '\'')
				return false;
		}
		return true;
	}
	
	@Override
	public String getCommandName() {
		return "UPDate ADMIN";
	}
	
	public UpdateAdminParams() {}
		
}

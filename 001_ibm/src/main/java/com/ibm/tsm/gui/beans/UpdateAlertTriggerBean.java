/*
 * Collects input for updating one or more alert triggers and turns it into a single UPDATE
 * ALERTTRIGGER command. getCommands joins the trigger names with TsmStringUtils.commaList and
 * appends CATegory, ADDadmin and DELadmin clauses only for values that are present. A request with
 * no optional clause is still returned, but it is also reported through logger.logFFDC together
 * with the bean's toString.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.tsm.gui.utils.TsmStringUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class UpdateAlertTriggerBean
extends BaseInputParmsBean {

	/**
	 * default serial version UID
	 */
	private static final long serialVersionUID = 1L;

	/** name list of alert triggers to update, required */
	private String[] alertTrigNames=null;
	
	/** names of administrators to add */
	private String[] addAdmins=null;
	
	/** names of administrators to delete */
	private String[] delAdmins=null;
	
	/** category to assign to the alert trigger */
	private String category;

	/**********************************************************
	 * {alertTrigNames:UPD1}
	 **********************************************************/
	public void setAlertTrigNames(String[] name) {
		// The array is stored as given, not copied, so later changes by the caller show up in the
		// generated command; the admin setters behave the same way.
		this.alertTrigNames = name;
	}
	
	/**********************************************************
	 * {alertTrigNames:UPD1}
	 **********************************************************/
	public String[] getAlertTrigNames() {
		return this.alertTrigNames;
	}
	
	/**********************************************************
	 * {admins:ALERTTRIG}
	 **********************************************************/
	public void setAddAdmins(String[] name) {
		this.addAdmins = name;
	}
	
	/**********************************************************
	 * {admins:ALERTTRIG}
	 **********************************************************/
	public String[] getAddAdmins() {
		return this.addAdmins;
	}
	
	/**********************************************************
	 * {admins:ALERTTRIG}
	 **********************************************************/
	public void setDelAdmins(String[] name) {
		this.delAdmins = name;
	}
	
	/**********************************************************
	 * {admins:ALERTTRIG}
	 **********************************************************/
	public String[] getDelAdmins() {
		return this.delAdmins;
	}
	
	/**********************************************************
	 * {category:SEV2}
	 **********************************************************/
	public void setCategory(String category) {
		this.category = category;
	}
	
	public String getCategory() {
		return this.category;
	}

	@Override
	public String[] getCommands() {
		/** return commands */
		ArrayList<String> cmds = new ArrayList<String>();
		// The category clause is added only for a non-null, non-empty value, e.g. "SEV2" gives "
		// CATegory=SEV2"; each admin clause needs a non-null, non-empty array.
		String names = TsmStringUtils.commaList(alertTrigNames);
		/** required */
		String command=("UPDATE ALERTTRIGGER "+names)
				, cat=((category == null || category.isEmpty()) ? "" : (" CATegory="+category))
				, adds=""
				, dels=""
				;

		/** only add parameters that have values */
		if (addAdmins != null && addAdmins.length>0)
			{adds=" ADDadmin="+TsmStringUtils.commaList(addAdmins);}
		// A null or empty delete list adds nothing, just as for addAdmins above.
		if (delAdmins != null && delAdmins.length>0)
			{dels=" DELadmin="+TsmStringUtils.commaList(delAdmins);}

		// Both branches give the same text, because appending three empty strings changes nothing;
		// the clause order is always category, then adds, then dels. Example: category SEV2 and
		// addAdmins [ADM1] give the names followed by " CATegory=SEV2 ADDadmin=" and the joined
		// admin list.
		command = (cat.isEmpty() && adds.isEmpty() && dels.isEmpty())
				? command
						: command + cat + adds + dels;
				

		// With no optional clause the bare command is still returned, and the bean's state is
		// written as an FFDC record.
		if ((cat.isEmpty() && adds.isEmpty() && dels.isEmpty())) {
			cmds.add(command);
			logger.logFFDC(this, "getCommands", ("NO command parameters"+toString()));
		}else {	

			cmds.add(command);
		}
		
		// Exactly one command is returned in every case.
		return cmds.toArray(new String[0]);

	}

	@Override
	public boolean validate() {
		boolean retcode = true;
		return retcode;
	}

	@Override
	public String getValidationResults() {
		return "Validation results";
	}
	
	@Override
	public String toString() {
	    // Prints the arrays with Arrays.toString, so a null array shows as "null".
	    StringBuilder builder = new StringBuilder();
	    builder.append("UpdateAlertTriggerBean [alertTrigNames=");
	    builder.append(Arrays.toString(alertTrigNames));
	    builder.append(", addAdmins=");
	    builder.append(Arrays.toString(addAdmins));
	    builder.append(", delAdmins=");
	    builder.append(Arrays.toString(delAdmins));
	    builder.append(", category=");
	    builder.append(category);
	    builder.append("]");
	    return builder.toString();
	}


}

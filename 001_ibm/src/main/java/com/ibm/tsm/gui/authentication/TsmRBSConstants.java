/*
 * Holds string constants for role-based access. They cover the privilege names, the Yes/No values,
 * the unrestricted marker, the MFA settings and the labels for each administrator type.
 */
package com.ibm.tsm.gui.authentication;

public class TsmRBSConstants {

	//Adminstrator roles
	public static final String SYSTEM_PRIV    = "SYSTEM_PRIV";
	public static final String POLICY_PRIV    = "POLICY_PRIV";
	public static final String STORAGE_PRIV   = "STORAGE_PRIV";
	public static final String OPERATOR_PRIV  = "OPERATOR_PRIV";
	/**
	 * Listed with the roles, though it is not suffixed _PRIV like the others.
	 */
	public static final String CLIENT_OWNER   = "CLIENT_OWNER";

	public static final String YES            = "Yes";
	public static final String NO             = "No";
	/**
	 * Marker value, compared as the exact string including asterisks and spaces.
	 */
	public static final String UNRESTRICTED   = "** Unrestricted **";
    //MFA:2FA constants
    public static final String MFA_REQUIRED = "MFA_REQUIRED";
    /**
     * The MFA constants sit apart from the privilege and administrator-type groups.
     */
    public static final String TRANSITIONAL = "Transitional";

	//Adminstrator Types
	public static final String SYSTEM_ADMIN               = "SystemAdmin";
	public static final String POLICY_ADMIN               = "PolicyAdmin";
	public static final String POLICY_RESTRICTED_ADMIN    = "PolicyRestrictedAdmin";
	public static final String STORAGE_ADMIN              = "StorageAdmin";
	public static final String STORAGE_RESTRICTED_ADMIN   = "StorageRestrictedAdmin";
	public static final String OPERATOR_ADMIN             = "OperatorAdmin";
	public static final String CLIENT_OWNER_ADMIN         = "ClientOwnerAdmin";
	/**
	 * Label for administrators matching none of the types above.
	 */
	public static final String OTHER_ADMIN                = "OtherAdmin";

}

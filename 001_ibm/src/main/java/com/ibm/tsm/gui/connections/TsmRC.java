/*
 * Pairs each return code with a message key, so a numeric code can be turned into a message.
 * fromDsmRC folds the server's codes onto these constants, and isSevereError classifies a raw code
 * by its value alone.
 */
package com.ibm.tsm.gui.connections;

/**
 * Return codes and the message keys (bundle "messages") that describe them. The first group are
 * codes the backup server and its admin API return; the second group are codes of this program
 * that have no server code of their own, numbered from 9001 so that they never meet a server code.
 */
public enum TsmRC {
	OK(0, "rcOk"),
	NOT_AUTHORIZED(9, "rcNotAuthorized"),
	ITEM_NOT_AVAILABLE(11, "rcItemNotAvailable"),
	STORAGE_AGENT(21, "rcStorageAgent"),
	LOCKED(33, "rcLocked"),
	INVALID_CREDENTIALS(35, "rcInvalidCredentials"),
	PASSWORD_EXPIRED(36, "rcPasswordExpired"),
	SERVER_DOWNLEVEL(38, "rcServerDownlevel"),
	LDAP_PASSWORD_EXPIRING(43, "rcLdapPasswordExpiring"),
	PASSWORD_TOO_SHORT(44, "rcPasswordTooShort"),
	PASSWORD_TOO_YOUNG(45, "rcPasswordTooYoung"),
	PASSWORD_IN_HISTORY(46, "rcPasswordInHistory"),
	PASSWORD_NOT_COMPLEX(47, "rcPasswordNotComplex"),
	COMMUNICATION_FAILED(205, "rcCommunicationFailed"),
	NO_TRUSTSTORE(215, "rcNoTruststore"),
	SSL_CERT_ERROR(216, "rcSslCertError"),
	CERTIFICATE_REQUIRED(222, "rcCertificateRequired"),
	MFA_ENROLLMENT_REQUIRED(225, "rcMfaEnrollmentRequired"),
	MFA_PASSCODE_REQUIRED(226, "rcMfaPasscodeRequired"),
	SERVER_UPLEVEL(500, "rcServerUplevel"),
	INVALID_RESPONSE(502, "rcInvalidResponse"),

	SPOKE_CONNECT_FAILED(9001, "rcSpokeConnectFailed"),
	SPOKE_CONNECT_VALIDATE(9002, "rcSpokeConnectValidate"),
	SPOKE_DOWNLEVEL(9003, "rcSpokeDownlevel"),
	SPOKE_UPLEVEL(9004, "rcSpokeUplevel"),
	SPOKE_INVALID_TYPE(9005, "rcSpokeInvalidType"),
	SPOKE_LOCKED(9006, "rcSpokeLocked"),
	SPOKE_NAME_EXISTS(9007, "rcSpokeNameExists"),
	SPOKE_NAME_MATCH_CONFIG(9008, "rcSpokeNameMatchConfig"),
	SPOKE_NOT_AUTHORIZED(9009, "rcSpokeNotAuthorized"),
	NAS_CONNECTION_FAILED(9010, "rcNasConnectionFailed"),
	TSM_DATA_INVALID_BY_DATE(9011, "rcTsmDataInvalidByDate"),

	/**
	 * Passing -1 gives UNKNOWN_ERROR either way, since this is also the fallback for any code that
	 * is not matched.
	 */
	UNKNOWN_ERROR(-1, "rcUnknownError");

	private final int rc;
	private final String msgKey;

	private TsmRC(int rc, String msgKey) {
		this.rc = rc;
		this.msgKey = msgKey;
	}

	public int getRC() {
		return rc;
	}

	public String getMsgKey() {
		return msgKey;
	}

	/**
	 * Returns the constant for a server code or for one of this program's own codes. Server codes
	 * that share a meaning share a constant (as in AuthenticationStatus.fromDsmRC); any other code
	 * gives UNKNOWN_ERROR.
	 */
	public static TsmRC fromDsmRC(int rc) {
		// The aliases are checked before the value scan. Code 25 has no constant of its own, so
		// without this case it would give UNKNOWN_ERROR instead of INVALID_CREDENTIALS.
		switch (rc) {
			case 25:
				return INVALID_CREDENTIALS;
			case 30:
			case 39:
			case 40:
				return COMMUNICATION_FAILED;
			case 41:
				return PASSWORD_EXPIRED;
			case 42:
				return LOCKED;
			case 223:
				return CERTIFICATE_REQUIRED;
			default:
				break;
		}

		// A linear scan over all constants. The codes are distinct, so for example 216 gives
		// SSL_CERT_ERROR and 9003 gives SPOKE_DOWNLEVEL.
		for (TsmRC tsmRC : values()) {
			if (tsmRC.rc == rc) {
				return tsmRC;
			}
		}
		return UNKNOWN_ERROR;
	}

	/**
	 * An unmatched code such as 7 yields "rcUnknownError", so the result is never null.
	 */
	public static String getMessagesKeyFromDsmRC(int rc) {
		return fromDsmRC(rc).getMsgKey();
	}

	/**
	 * Codes above 4 are severe. 0 is success; 1 to 4 are warnings and prompts that reach the
	 * caller with the results.
	 */
	public static boolean isSevereError(int rc) {
		// A negative code such as -1 gives false, as 0 to 4 do; 5 and above give true.
		return rc > 4;
	}
}

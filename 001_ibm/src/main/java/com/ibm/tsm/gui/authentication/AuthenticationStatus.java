/*
 * Lists the possible outcomes of a login or password change. fromDsmRC turns a numeric return code
 * into one of these values, and any code it does not list becomes UNAUTHENTICATED.
 * AuthenticationHandler uses the value to pick the next page or the error flag for the login page.
 */
package com.ibm.tsm.gui.authentication;

/** authentication status */
public enum AuthenticationStatus {
    AUTHENTICATED,
    ACCOUNT_EXPIRED,
    LDAP_EXPIRE_WARNING,
    UNAUTHENTICATED,
    LOCKED,
    IN_HISTORY,
    NETWORK_PROBLEM,
    WRONG_VMRF,
    MON_ID_NOT_ALLOWED,
    IS_STGAGENT,
    NO_TRUSTSTORE,
    NOT_ENOUGH_AUTHORITY,
    SSL_CERT_ERROR,
    OC_CONFIG_INPROGRESS,
    CREDENTIALS_OR_CERTIFICATE_ERROR,
    NEW_PASSWORD_TOO_SHORT,
    NEW_PASSWORD_TOO_YOUNG,
    NEW_PASSWORD_NOT_COMPLEX,
    UNKNOWN_ERROR,
    TOTP_TRANSITIONAL_WARNING, // Warning used during transitional stage when login authentication succeeds without MFA
    TOTP_STRICT_WARNING ; // Warning used to prompt user for MFA passcode during login

    /**
     * Convert DSM_RC_* to AuthenticationStatus
     *
     * @param rc - an DSM_RC_*
     * @return AuthenticationStatus
     */
    static public AuthenticationStatus fromDsmRC(int rc) {
        // UNAUTHENTICATED is the default, so any code not listed below, including negative ones,
        // reports a failed login.
        AuthenticationStatus result = AuthenticationStatus.UNAUTHENTICATED;

        // Several codes share one status. For example 30, 39, 40 and 205 all give NETWORK_PROBLEM,
        // 38 and 500 give WRONG_VMRF, and 222 and 223 give CREDENTIALS_OR_CERTIFICATE_ERROR.
        switch(rc) {
            case 0:
                result = AuthenticationStatus.AUTHENTICATED;
                break;

            case 9:
                result = AuthenticationStatus.NOT_ENOUGH_AUTHORITY;
                break;

            case 21:
                result = AuthenticationStatus.IS_STGAGENT;
                break;

            case 30:
            case 39:
            case 40:
            case 205:
                result = AuthenticationStatus.NETWORK_PROBLEM;
                break;

            case 33:
            case 42:
                result = AuthenticationStatus.LOCKED;
                break;

            case 35:
                // Written out, although it gives the same value as the default.
                result = AuthenticationStatus.UNAUTHENTICATED;
                break;

            case 36:
            case 41:
                result = AuthenticationStatus.ACCOUNT_EXPIRED;
                break;

            case 38:
                result = AuthenticationStatus.WRONG_VMRF;
                break;
                
            case 225:
                // On a password step, doPost forwards to the MFA configuration page. On the
                // passcode step, redriveMfaLogin turns this into UNAUTHENTICATED.
                result = AuthenticationStatus.TOTP_TRANSITIONAL_WARNING;
                break;
                
            case 226:
                // On a password step, doPost asks for the passcode. On the passcode step, this
                // becomes UNAUTHENTICATED.
                result = AuthenticationStatus.TOTP_STRICT_WARNING;
                break;

            case 43:
                result = AuthenticationStatus.LDAP_EXPIRE_WARNING;
                break;

            // Codes 44 to 47 report why a new password was refused during a password change.
            case 44:

                // new password is too short
                result = AuthenticationStatus.NEW_PASSWORD_TOO_SHORT;

                break;

            case 45:

                // new password is too young
                result = AuthenticationStatus.NEW_PASSWORD_TOO_YOUNG;

                break;

            case 46:

                // new password is in the password history
                result = AuthenticationStatus.IN_HISTORY;

                break;

            case 47:

                // new password is not complex enough
                result = AuthenticationStatus.NEW_PASSWORD_NOT_COMPLEX;

                break;

            case 500:
                result = AuthenticationStatus.WRONG_VMRF;
                break;

            case 215:
                result = AuthenticationStatus.NO_TRUSTSTORE;
                break;

            case 216:
                result = AuthenticationStatus.SSL_CERT_ERROR;
                break;

            case 222:
                result = AuthenticationStatus.CREDENTIALS_OR_CERTIFICATE_ERROR;
                break;

            case 223:
                result = AuthenticationStatus.CREDENTIALS_OR_CERTIFICATE_ERROR;
                break;

            default:
                break;
        }

        return result;
    }
}

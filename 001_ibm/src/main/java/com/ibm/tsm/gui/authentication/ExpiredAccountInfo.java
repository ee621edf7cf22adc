/*
 * Carries the user name and password of an account whose password has expired, between two
 * requests. It is Serializable so it can be kept in the session, and both fields stay null until
 * set.
 */
package com.ibm.tsm.gui.authentication;

import java.io.Serializable;

/**
 * The credentials of an account whose password has expired. AuthenticationHandler keeps it in the
 * session under "_EXPIRED_ACCOUNT_" until SetPasswordHandler sets the new password.
 */
public class ExpiredAccountInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String username = null;

    private String password = null;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

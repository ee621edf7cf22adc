/*
 * Base class for a user's login details: username, password, client IP, handstamp and a
 * password-changed flag, each set and read through plain accessors. It is a mutable bean with no
 * checks, so any field may be null, and it is Serializable so the session can keep it.
 */
package com.ibm.evo.util;

import java.io.Serializable;

import com.ibm.evo.rpc.annotations.IgnoreLogging;

/**
 * The credentials of a user, kept in the HTTP session.
 */
public abstract class UserAuthInfo implements IUserAuthInfo, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * All fields start null and nothing here checks a value before storing it.
     */
    private String username;
    private String password;
    private String ip;
    private String handstamp;
    /**
     * False until setPwdChanged(true) is called.
     */
    private boolean pwdChanged;

    public UserAuthInfo()
    {
    }

    public boolean isPwdChanged()
    {
        return pwdChanged;
    }

    public void setPwdChanged(boolean pChanged)
    {
        pwdChanged = pChanged;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getPassword()
    {
        return password;
    }

    @IgnoreLogging
    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getIp()
    {
        return ip;
    }

    public void setIp(String pIp)
    {
        ip = pIp;
    }

    public String getHandstamp()
    {
        return handstamp;
    }

    @IgnoreLogging
    public void setHandstamp(String pHandstamp)
    {
        handstamp = pHandstamp;
    }

    /** Leaves the password and handstamp out, since woven methods log their arguments. */
    @Override
    public String toString()
    {
        // For example, a subclass named X with username admin and no IP gives X[username=admin,
        // ip=null].
        return getClass().getSimpleName() + "[username=" + username + ", ip=" + ip + "]";
    }
}

/*
 * Holds one user's login data through plain get/set pairs: username, password, client IP, a
 * handstamp value and a password-changed flag. Only setPassword and setHandstamp are marked
 * IgnoreLogging.
 */
package com.ibm.evo.util;

import com.ibm.evo.rpc.annotations.IgnoreLogging;

public interface IUserAuthInfo {
	public boolean isPwdChanged();

	public void setPwdChanged(boolean pChanged);

	public String getUsername();

	public void setUsername(String username);

	public String getPassword();

	@IgnoreLogging
	public void setPassword(String password);

	public String getIp();

	public void setIp(String pIp);

	public String getHandstamp();

	@IgnoreLogging
	public void setHandstamp(String pHandstamp);
}

/*
 * Serializable pairing of user auth info with an absolute expiry time fixed at construction;
 * AuthenticationUtils serializes it into the cookie.
 */
package com.ibm.evo.util.security;

import com.ibm.evo.util.IUserAuthInfo;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class AuthenticationTicket implements Serializable {
	private static final long serialVersionUID = 1;
	
	protected IUserAuthInfo authInfo;
	protected Date expiration;
	
	public AuthenticationTicket(IUserAuthInfo authInfo, int minutes) {
		this.authInfo = authInfo;
		Calendar cal = Calendar.getInstance();
		// For example, 30 minutes at 10:00 gives 10:30, while zero or negative minutes give an
		// expiry at or before now.
		cal.add(Calendar.MINUTE, minutes);
		this.expiration = cal.getTime();
	}
	
	public IUserAuthInfo getAuthInfo() {
		return authInfo;
	}
	
	public Date getExpiredDate() {
		return expiration;
	}
	
	public boolean isExpired() {
		if(new Date().getTime()>expiration.getTime()) 
			return true;
		else 
			return false;
	}
}

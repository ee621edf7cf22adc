/*
 * Holds a policy's name together with its admin, server and domain names as a mutable value
 * object. Equality and hashing use the admin, policy and domain names; natural ordering uses the
 * policy name alone.
 */
package com.ibm.tsm.command.policy;

public class PolicyObj implements Comparable {
	private String policyName;
	private String adminName;
	private String serverName;
	private String domainName;

	public PolicyObj(String policyName, String adminName, String serverName, String domainName) {
		this.policyName = policyName;
		this.adminName = adminName;
		this.serverName = serverName;
		this.domainName = domainName;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public String getAdminName() {
		return adminName;
	}

	public void setAdminName(String adminName) {
		this.adminName = adminName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	@Override
	public int hashCode() {
		// Combines adminName, policyName and domainName with multiplier 31, with a null field
		// adding 0. serverName is left out, as in equals, so objects differing only by server hash
		// alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((adminName == null) ? 0 : adminName.hashCode());
		result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
		result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
		return result;
	}

	@Override
	public int compareTo(Object obj) {
		// String order on policyName only. A null policyName on either side throws
		// NullPointerException, and a non-PolicyObj argument throws ClassCastException.
		return policyName.compareTo(((PolicyObj) obj).getPolicyName());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so a subclass instance never equals a plain PolicyObj.
		if (getClass() != obj.getClass())
			return false;
		PolicyObj other = (PolicyObj) obj;
		// Each field is compared null-safely, and two nulls count as equal.
		if (adminName == null) {
			if (other.adminName != null)
				return false;
		} else if (!adminName.equals(other.adminName))
			return false;
		if (policyName == null) {
			if (other.policyName != null)
				return false;
		} else if (!policyName.equals(other.policyName))
			return false;
		if (domainName == null) {
			if (other.domainName != null)
				return false;
		} else if (!domainName.equals(other.domainName))
			return false;
		return true;
	}
}

/*
 * Maps the platform text a server reports to one of three operating systems by its prefix, with
 * UNKNOWN as the fallback.
 */
package com.ibm.tsm.gui.connections;

/**
 * Operating system of a server, from the PLATFORM text the server reports.
 */
public enum PlatformType {
	LINUX, AIX, WINDOWS, UNKNOWN;

	/**
	 * Matches the start of the platform text, ignoring case: "Linux/x86_64" gives LINUX. Null or
	 * any other text gives UNKNOWN.
	 */
	public static PlatformType fromString(String platform) {
		if (platform != null) {
			String text = platform.trim().toUpperCase();
			for (PlatformType type : values()) {
				// UNKNOWN is skipped because it is only the fallback and never a match.
				if (type != UNKNOWN && text.startsWith(type.name())) {
					return type;
				}
			}
		}
		return UNKNOWN;
	}
}

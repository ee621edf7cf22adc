package com.ibm.tsm.gui.beans;

/**
 * This enum will hold the supported platforms.
 *
 */
public enum PlatformEnum {
	/**
	 * valueOf matches these names exactly, so renaming a constant changes which text is accepted.
	 */
	AIX,HP,LINUX,WINDOWS,SOLARIS;
}

/*
 * Picks a temporary directory once at class load: the JVM's java.io.tmpdir on Windows and /tmp on
 * any other system.
 */
package com.ibm.evo.util;

import java.io.File;

public class Directories {
	private static File _TMP_DIR = new File(System.getProperty("java.io.tmpdir"));
	private static boolean _WINDOWS = System.getProperty("os.name").startsWith("Windows");

	public static File TMP_DIR = _WINDOWS ? _TMP_DIR : new File("/tmp");
}

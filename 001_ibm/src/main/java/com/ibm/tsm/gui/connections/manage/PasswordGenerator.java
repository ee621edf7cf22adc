package com.ibm.tsm.gui.connections.manage;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Utility class used to auto-generate password.
 */
public class PasswordGenerator {

	private static Random random;
	private static char[] VALID_CHARS;
	private static int MAX_POS;
	
	static {
		// SecureRandom is used so each generated password cannot be predicted from earlier output.
		random = new SecureRandom();
		
		// characters valid in TSM password
		VALID_CHARS = new char[] { 
				'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 
				'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3', '4', '5',
				'6', '7', '8', '9', '_', '.', '-', '+', '&'
		};
		MAX_POS = VALID_CHARS.length - 1;
	}
		
	/**
	 * Generates & returns a String of specified length using randomly selected characters.
	 * 
	 * @param length the length of random string to return.
	 * @return the randomly generated String.
	 */
	public static String getRandom(int length) {
	
		// A length of zero returns an empty string; a negative length makes the StringBuilder
		// constructor throw before any character is drawn.
		StringBuilder password = new StringBuilder(length);
		for (int idx = 0; idx < length; idx++)
			password.append(VALID_CHARS[random.nextInt(MAX_POS)]);
		return password.toString();
	}
	
}

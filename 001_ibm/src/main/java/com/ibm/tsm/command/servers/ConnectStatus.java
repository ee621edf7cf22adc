/*
 * Maps the message numbers returned by a PING SERVER to an outcome. Each constant keeps the
 * numbers that give it, fromInt searches them, and isValidPingResult tells whether reading may go
 * on.
 */
package com.ibm.tsm.command.servers;

/**
 * The outcome of a server-to-server connection check (PING SERVER), read from the numbers of the
 * messages the command returns.
 */
public enum ConnectStatus {
	/** No message that tells the outcome. */
	UNKNOWN(),
	/** The connection was established. */
	SUCCESS(1706),
	/** The connection could not be established. */
	CONNECT_FAILED(1705),
	/** The administrator is not authorized to issue the command. */
	ADMIN_NO_AUTHORITY(2035),
	/** The other server rejected the server password. */
	BAD_SERVER_PASSWORD(),
	/** The definition of the other server is not valid, e.g. its address is wrong. */
	BAD_SERVER_DEFINITION(),
	/** The server reached at the defined address has another name. */
	SERVER_NAME_MISMATCH();

	/** The message numbers that give this status. */
	private final int[] msgNumbers;

	/**
	 * Constants declared with empty parentheses get an empty array and match no number; fromInt
	 * returns UNKNOWN only through its fallback, and the other constants without numbers never.
	 */
	private ConnectStatus(int... msgNumbers) {
		this.msgNumbers = msgNumbers;
	}

	/**
	 * @param msgNumber the number of a message of the PING SERVER command
	 * @return the status the message tells, or UNKNOWN for any other message
	 */
	public static ConnectStatus fromInt(int msgNumber) {
		// Scans in declaration order and returns the first match, so a number listed under two
		// constants would go to the earlier one.
		for (ConnectStatus status : values()) {
			for (int n : status.msgNumbers) {
				if (n == msgNumber) {
					return status;
				}
			}
		}
		return UNKNOWN;
	}

	/**
	 * @return true if the status does not tell of a failure, so the messages after it are read
	 */
	public static boolean isValidPingResult(ConnectStatus status) {
		return status == SUCCESS || status == UNKNOWN;
	}
}

package com.ibm.tsm.command.spp.exception;

import com.ibm.tsm.command.facade.TsmRestException;

/**
 * Exception used when an authentication error is thrown.
 */
public class SPPAuthenticationException extends TsmRestException  {
	private static final long serialVersionUID = -4781249010859985201L;

	/**
	 * Both the message and the server's error response are passed to TsmRestException.
	 */
	public SPPAuthenticationException(String errorMessage, String errorResponse) {
		super(errorMessage, errorResponse);
	}
}

package com.ibm.tsm.command.spp.exception;

import com.ibm.tsm.command.facade.TsmRestException;

/**
 * Exception used when an Invalid Session Exception is thrown.
 */
public class SPPInvalidSessionException extends TsmRestException  {
	private static final long serialVersionUID = -4781249010859985201L;

	/**
	 * Carries the message and the raw error response up to TsmRestException for callers.
	 */
	public SPPInvalidSessionException(String errorMessage, String errorResponse) {
		super(errorMessage, errorResponse);
	}
}

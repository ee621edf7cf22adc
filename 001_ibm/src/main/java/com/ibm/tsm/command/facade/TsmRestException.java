/*
 * An RPC exception that also carries JSON-serializable error details: a plain message, an optional
 * message key with inserts and bundle name, a raw error response, and a flag saying whether the
 * keyed message should be shown as the main message. Each constructor fills a different subset of
 * these fields, and the getters only read them. Two of the wrapping constructors copy
 * errorResponse from a cause that is itself a TsmRestException, so the response survives nesting.
 */
package com.ibm.tsm.command.facade;

import com.ibm.evo.json.IJSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.RPCException;
import com.ibm.tsm.gui.connections.TsmRC;

public class TsmRestException extends RPCException implements IJSONAble
{
	private static final long serialVersionUID = 2414263811913480115L;
	
	@JSONSerializable
	private String errorMessage = null;
	@JSONSerializable
	private String keyedMessage = null;
	@JSONSerializable
	private String[] keyedInserts = null;
	@JSONSerializable
	private String errorResponse = null;
	@JSONSerializable
	private String bundle = null;
	
	@JSONSerializable
	private Boolean useKeyedAsMain = false;//whether the keyed message should be used as the main message
	
	
	public String getKeyedMessage() {
		return keyedMessage;
	}

	public String getBundle() {
		return bundle;
	}
	
	
	public Boolean getUseKeyedAsMain() {
		return useKeyedAsMain;
	}

	public String[] getKeyedInserts() {
		return keyedInserts;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
	
	public String getErrorResponse() {
		return errorResponse;
	}


	public TsmRestException(String message)
	{
		super(message);
	}
	
	/**
	 * errorMessage stays null here; only the superclass message and the response are set.
	 */
	public TsmRestException(String message, String errorResp)
	{
		super(message);
		errorResponse = errorResp;
	}
	
	public TsmRestException(Throwable cause)
	{
		super(cause);
		// A cause with no message gives "TsmRestException: null". A null cause throws
		// NullPointerException here.
		this.errorMessage = "TsmRestException: " + cause.getMessage();	
		if (cause instanceof TsmRestException)
		{
			TsmRestException remoteException = (TsmRestException) cause;
			errorResponse = remoteException.getErrorResponse();
			
		}
	}
	
	public TsmRestException(Throwable cause,int dsmRC,String[] keyedInserts,Boolean useKeyedAsMessage)
	{
		super(cause);
		this.errorMessage = "TsmRestException: " + cause.getMessage();
		// Maps the numeric dsmRC through TsmRC to a message key and pairs it with the fixed
		// "messages" bundle.
		this.keyedMessage = TsmRC.fromDsmRC(dsmRC).getMsgKey();
		this.bundle="messages";
		this.keyedInserts=keyedInserts;
		if (cause instanceof TsmRestException)
		{
			TsmRestException remoteException = (TsmRestException) cause;			
			errorResponse = remoteException.getErrorResponse();
		}
		this.useKeyedAsMain=useKeyedAsMessage;
		
	}
	
	public TsmRestException(Throwable cause,String keyedMessage,String[] keyedInserts,String bundle,Boolean useKeyedAsMessage)
	{
		// Unlike the dsmRC variant, this takes the key and bundle as given and does not copy
		// errorResponse from a TsmRestException cause.
		super(cause);
		this.errorMessage = "TsmRestException: " + cause.getMessage();
		this.keyedMessage = keyedMessage;
		this.keyedInserts=keyedInserts;
		this.bundle=bundle;
		this.useKeyedAsMain=useKeyedAsMessage;
		
	}
}

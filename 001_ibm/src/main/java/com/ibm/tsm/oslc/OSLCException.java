/*
 * An RPC exception that carries a numeric error code and an error text, both marked for JSON
 * serialization through IJSONAble. Each constructor fills the pair in its own way. A code alone
 * gets the text "UNKNOWN". A Throwable or a bare string gets OSLC_UNKOWN_ERROR. A ClientException
 * passes on its own code and trimmed message. Both values can also be given directly.
 */
package com.ibm.tsm.oslc;

import com.ibm.cms.client.ClientException;
import com.ibm.evo.json.IJSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.RPCException;

/**
 * OSLCException<br>
 * Carries an OSLC error code and error string.
 */
public class OSLCException extends RPCException implements IJSONAble {
  private static final long serialVersionUID = 2273805315965163218L;
  
  /**
   * Known error codes: negative values are failure states, 0 is OSLC_NO_ERROR, and the values run
   * 1 to 4 and then jump to 7.
   */
  public static final int OSLC_BACKLEVEL         = -2;
  public static final int OSLC_UNKOWN_ERROR      = -1;
  public static final int OSLC_NO_ERROR          = 0;
  public static final int OSLC_CLIENT_NOT_REGISTERED = 1;
  public static final int OSLC_MALFORMED_URL     = 2;
  public static final int OSLC_TSM_COMMAND_ERROR = 3;
  public static final int OSLC_SERVER_SIDE_ERROR = 4;
  public static final int OSLC_NO_CONNECTION     = 7; 
   
  private static final String OSLC_UNKNOWN_ERROR_MESSAGE = "UNKNOWN";
  
  @JSONSerializable
  private int errorCode = 0;
  @JSONSerializable
  private String errorString = null;
  
  public int getErrorCode() {
    return errorCode;
  }
  public String getErrorString() {
    return errorString;
  }
   
  public OSLCException(int errorCode) {
    super("OSLC Exception, Error code:" + errorCode);
    this.errorCode = errorCode;
    this.errorString = OSLC_UNKNOWN_ERROR_MESSAGE;
  }
  
  /**
   * errorString is null when the cause has no message; a null cause throws NullPointerException
   * here.
   */
  public OSLCException(Throwable cause) {
    super( cause );
    errorCode = OSLC_UNKOWN_ERROR;
    errorString = cause.getMessage();
  }
  
  /**
   * The code is taken from the client error as is, so HTTP-style codes such as 404 can appear
   * alongside the OSLC_ constants.
   */
  public OSLCException(ClientException e) {
    super(e.getErrorMessage().trim());
    this.errorCode = e.getErrorCode();
    this.errorString = e.getErrorMessage().trim();
    // For 404 the plain message is replaced by a fixed JSON document carrying httpStatus 404 and
    // errorCode 4, the value of OSLC_SERVER_SIDE_ERROR, which readers can parse.
    if ( this.errorCode == 404 ) {
      errorString = "{\"httpStatus\":404,\"errorCode\":4,\"errorString\":\"admin\"}";
    } else {
      this.errorString = e.getErrorMessage().trim();
    }
    
  }
  
  public OSLCException(final String errorString) {
    super(errorString);
    errorCode = OSLC_UNKOWN_ERROR;
    this.errorString = errorString;
  }
  
  public OSLCException(final int errorCode, final String errorString) {
    super(errorString);
    this.errorCode = errorCode;
    this.errorString = errorString;
  }
}

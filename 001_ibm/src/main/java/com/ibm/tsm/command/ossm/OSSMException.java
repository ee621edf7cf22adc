package com.ibm.tsm.command.ossm;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.RPCException;
import com.ibm.tsm.rest.client.CommunicationException;
import com.ibm.tsm.rest.client.CommunicationException.COMMUNICATION_ERROR_TYPE;

/**
 * Exception that is thrown from the OSSM command
 */
public class OSSMException extends RPCException {

    /**
     * Type of communication exception.
     */
    @JSONSerializable
    private COMMUNICATION_ERROR_TYPE type;

    /**
     * HTTP error code, if relevant (e.g., 404 - page not found).
     */
    @JSONSerializable
    private int httpErrorCode;

    /**
     * Instantiates a new OSSM exception.
     * @param message text to be associated with this exception
     */
    public OSSMException(String message) {
        // The type stays null and the HTTP error code stays 0.
        super(message);
    }

    /**
     * Instantiates a new OSSM exception based on another exception.
     * @param cause exception that results in this exception
     */
    public OSSMException(Throwable cause) {
        super(cause);
        // Only a CommunicationException cause carries over its type and HTTP code. Any other cause
        // leaves them null and 0.
        if (cause instanceof CommunicationException) {
            CommunicationException commExc = (CommunicationException)cause;
            this.type = commExc.getType();
            this.httpErrorCode = commExc.getHttpReturnCode();
        }
    }

    /**
     * @return the type of communication exception
     */
    public COMMUNICATION_ERROR_TYPE getType() {
        return type;
    }

    /**
     * Sets the type of communication exception
     * @param type the communication exception type to set
     */
    public void setType(COMMUNICATION_ERROR_TYPE type) {
        this.type = type;
    }

    /**
     * @return the http error code returned
     */
    public int getHttpErrorCode() {
        // 0 means no HTTP code was recorded.
        return httpErrorCode;
    }

    /**
     * @param httpErrorCode HTTP error code to be set
     */
    public void setHttpErrorCode(int httpErrorCode) {
        this.httpErrorCode = httpErrorCode;
    }
}

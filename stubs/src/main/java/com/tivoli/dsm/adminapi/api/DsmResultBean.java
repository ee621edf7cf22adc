/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. See DsmAdminAPI.
 */
package com.tivoli.dsm.adminapi.api;

/**
 * The result of {@link DsmAdminAPI#execute(DsmExecuteBean)}: a return code, a process number, and
 * one JSON text per command.
 */
public class DsmResultBean
{
    private int errorCode;
    private final int processNum;
    private final String[] jsonResultList;

    DsmResultBean(int errorCode, int processNum, String[] jsonResultList)
    {
        this.errorCode = errorCode;
        this.processNum = processNum;
        this.jsonResultList = jsonResultList;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    /** The number of the background process a command started; 0 when none did. */
    public int getProcessNum()
    {
        return processNum;
    }

    /**
     * One JSON text per command: an array of message rows {"msg":{"n","s","def","ins"}} and one
     * object {"items":[rows]}.
     */
    public String[] getJSONResultList()
    {
        return jsonResultList;
    }

    @Override
    public String toString()
    {
        return "DsmResultBean [errorCode=" + errorCode + ", processNum=" + processNum + ", jsonResultList.length="
                + jsonResultList.length + "]";
    }
}

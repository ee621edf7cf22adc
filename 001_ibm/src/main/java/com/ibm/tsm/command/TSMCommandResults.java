/*
 * Wraps the outcome of a server command so callers can check it, read it and serialize it. A
 * constructor copies the error code, process number, raw JSON result strings and command list,
 * wraps each result as a JSONString and totals their lengths. For a nonzero code it then pulls the
 * message texts out of the results, and may turn code 11 into 14. Callers test isOK or isEmpty, or
 * call throwIfNotOK to fail fast, then read the results as raw strings, JSONString objects or one
 * combined JSON string.
 */
package com.ibm.tsm.command;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.JSONConverter;
import com.ibm.evo.json.JSONString;
import com.ibm.evo.json.annotations.ConciseProperty;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.tivoli.dsm.adminapi.api.DsmResultBean;

import java.util.ArrayList;
import java.util.List;

public class TSMCommandResults extends JSONAble
{
    private static final long serialVersionUID = 1L;

    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);

    @ConciseProperty
	@JSONSerializable
    private int errorCode                = 0;
    @ConciseProperty
	@JSONSerializable
    private int processNumber            = 0;
    /**
     * Not annotated for JSON; only kept so it can be attached to exceptions thrown from
     * setMessages.
     */
    private String[] commands            = new String[0];
    @ConciseProperty
	@JSONSerializable
    private ArrayList<JSONString> resultList  = new ArrayList<>();
    private String[] jsonResultList      = new String[0];
    private List<String> tsmSvrMsgs      = new ArrayList<String>();
    /**
     * Sum of the character lengths of all raw result strings, e.g. results "{}" and "[1]" give 5.
     */
    private int dataSize                 = 0;

    public TSMCommandResults(DsmResultBean dsmResults, String[] cmds)
    {
        this(dsmResults.getErrorCode(), dsmResults.getProcessNum(),dsmResults.getJSONResultList(), cmds);
    }

    public TSMCommandResults(int resultCode)
    {
        // Leaves both result lists at their empty defaults and the command list null.
        this(resultCode,0,null,null);
    }

    private TSMCommandResults(int resultCode, int processNumber, String resultList[], String[] cmdList)
    {
        this.errorCode = resultCode;
        this.processNumber = processNumber;
        this.commands = cmdList;
        // Must run before setMessages, which reads the jsonResultList filled here.
        setResultList(resultList);

        if(this.errorCode!=0)
            setMessages();
    }

    /**
     * A null array keeps the empty defaults, so the result lists are never left null.
     */
    private void setResultList(String[] resultList)
    {
        if( resultList != null )
        {
            this.jsonResultList = resultList;

            this.resultList = new ArrayList<>();
            for( String result : resultList )
            {
            	 this.resultList.add( new JSONString(result) );
                 this.dataSize += result.length();
            }
            this.resultList.trimToSize(); // Eliminate wasted space 
        }
    }

    private void setMessages()
    {
        try
        {
            List<JSONObject> msgs = JSONUtils.removeMsgMark(jsonResultList);
    
            for( JSONObject obj : msgs )
            {
                // The "def" text of every message is collected, whatever the error code.
                this.tsmSvrMsgs.add((String)obj.get("def"));
    
                // Once the code becomes 14 this test fails, so later messages are not checked
                // again; code 11 with a message numbered "1700" ends as 14.
                if( this.errorCode == 11 )
                {   // Refine the error code 11 based on the TSM message number.
                    String msgNum = (String)obj.get("n");
                    if( msgNum.equals("1700") )
                    {
                        logger.logFFDC("TSMCommandResults","setMessages",(String)obj.get("def"));
                        this.errorCode = 14;
                    }
                }
            }
        }
        catch( TsmCmdException ex )
        {
            // Only code 502 gets a fresh exception that carries this result's current error code,
            // possibly already refined, and its commands; any other code is rethrown unchanged.
            if( 502 == ex.getErrorCode() )
            {   // Rethrow with the original error code and the commands that were run.
                TsmCmdException jsonExc = new TsmCmdException( this.errorCode );
                jsonExc.setCommand(this.commands);
                throw jsonExc;
            }
            else
            {
                throw ex;
            }
        }
    }

    public boolean isOK()
    {
        return this.errorCode==0;
    }

    public boolean isEmpty()
    {
        // Code 11 counts as empty, not OK, so isOK and isEmpty are both false for it.
        return this.errorCode==11;
    }

    /**
     * Returns this so a check can be chained, e.g.
     * results.throwIfNotOK().getFirstResultAsString().
     */
    public TSMCommandResults throwIfNotOK()
    {
        if( !isOK() )
            throw new TsmCmdException( this );
        return this;
    }

    // Accessors

    public int getErrorCode()
    {
        return this.errorCode;
    }
    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }
    public int getProcessNumber()
    {
        return this.processNumber;
    }
    public void setProcessNumber(int processNumber)
    {
        this.processNumber = processNumber;
    }
    public String[] getCommands()
    {
        // Null when the object was built from a result code alone.
        return this.commands;
    }
    public String[] getJSONResultList()
    {
        // Returns the stored array itself, so changes to it are shared with this object.
        return this.jsonResultList;
    }
    public String getFirstResultAsString()
    {
        String[] jsonResults = getJSONResultList();
        if( jsonResults != null && jsonResults.length > 0 )
            return jsonResults[0];
        else
            return null;
    }
    public JSONString[] getResultList()
    {
        // Builds a new array on each call; changing it leaves resultList as it was.
        return this.resultList.toArray( new JSONString[0] );
    }
    public JSONString getFirstResultAsJSONString()
    {
    	JSONString[] results = getResultList();
        JSONString firstResult = null;
        if( results != null && results.length > 0 )
            firstResult = results[0];
        return firstResult;
    }
    public JSONString getAllResults()
    {
        // Serializes the whole list into one JSON string on each call.
        return new JSONString( JSONConverter.toJSON(resultList) );
    }
    public int getDataSize()
    {
        return this.dataSize;
    }
    public List<String> getTsmSvrMsgs()
    {
        // The live list, so callers can add to it or clear it.
        return this.tsmSvrMsgs;
    }
    /**
     * Parses the raw results again on each call, even when the error code is 0, unlike tsmSvrMsgs,
     * which is filled only for nonzero codes.
     */
    public List<String>  getTsmSvrSuccessMsgs()
    {
        List<String>   anyMsgs = new ArrayList<String>();
        List<JSONObject> msgs = JSONUtils.removeMsgMark(jsonResultList);
        for (JSONObject obj : msgs)
        {
            anyMsgs.add((String) obj.get("def"));
        }
        return anyMsgs;
    }

    @Override
    public String toString()
    {
        // Reports only the sizes of the result lists, never their contents.
        return "TSMCommandResults [errorCode=" + errorCode + ", processNumber=" + processNumber
                + ", resultList" + (resultList == null ? "=null" : ".size=" + resultList.size())
                + ", jsonResultList" + (jsonResultList == null ? "=null" : ".length=" + jsonResultList.length)
                + "]";
    }
}

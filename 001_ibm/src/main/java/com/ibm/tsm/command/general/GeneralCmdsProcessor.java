package com.ibm.tsm.command.general;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.utils.TsmObjectType;

/**
 * Implements a subset of commands that do not belong in any of the other command processor classes
 *
 */
public class GeneralCmdsProcessor extends BaseCmdsProcessor {

    /**
     * Determine whether an object (e.g., a policy, node) exists on the server.
     *
     * @param serverName The server name on which to check for the object
     * @param name The name of the object to check
     * @param type The type of the object to check
     *
     * @return a JSONObject with the server name, object name, return code and
     *         EXISTS set to <b>true</b> if the specified object exists on the specified server,
     *         <b>false</b> if it does not exist
     *
     * @throws TsmCmdException if the query fails for any other reason
     */
    public JSONObject objectExists(String serverName, String name, final TsmObjectType type) {
        JSONObject results = new JSONObject();
        // The same name column is both selected and used in the WHERE clause.
        final String column = type.getNameCol();
        final String cmd = "select %s from %s where %s='%s'";

        /* Initalize results with serverName and objectName */
        results.put("SERVER_NAME", serverName);
        results.put("OBJECT_NAME", name);
        /* Double single quotes so the name stays inside its SQL literal */
        TSMCommandResults tsmResults = executeCommand(serverName, String.format(cmd, column, type.getTable(), column, name.toUpperCase().replace("'", "''")));
        int rc = tsmResults.getErrorCode();
        results.put("errorCode", rc);
        // Return code 11 is taken as "no rows", meaning the object is absent; any other nonzero
        // code throws, so a returned result always has EXISTS set.
        if (rc == 0) {
            results.put("EXISTS", true);
        } else if (rc == 11) {
            results.put("EXISTS", false);
        } else {
            throw new TsmCmdException(tsmResults);
        }
        return results;
    }
}

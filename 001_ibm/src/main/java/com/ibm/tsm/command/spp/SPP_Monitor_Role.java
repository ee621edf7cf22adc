/*
 * Supplies the permission ids of the Operations Center's monitoring role, but getMonitorRoles has
 * none to give. It always throws a TsmRestException whose message tells the user to define
 * OC_MONITOR_ROLE on the SPP server or use the Operations Center credentials.
 */
package com.ibm.tsm.command.spp;

import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.facade.TsmRestException;

/**
 * The permissions of the monitoring role (OC_MONITOR_ROLE) that the Operations Center defines on
 * an SPP server for its monitoring user, see SPPCmdsProcessor.createMonitiorRole.
 */
public class SPP_Monitor_Role
{
    /**
     * The ids of the permissions of the monitoring role are not known to the Operations Center:
     * no SPP REST call it makes lists permissions, and this method is not told which SPP server
     * the role is for. So the role cannot be defined here; a role of that name already defined on
     * the SPP server is found by SPPCmdsProcessor.getMonitorRole and used instead.
     * 
     * @return the "permissionIds" of the role
     * @throws TsmRestException always
     */
    public static JSONArray getMonitorRoles()
    {
        // No throws clause is declared, so the exception is unchecked and callers are not made to
        // catch it.
        throw new TsmRestException("The permission ids of the SPP monitoring role are not known. Define the role "
                + "OC_MONITOR_ROLE on the SPP server, or use the Operations Center credentials.");
    }
}

/*
 * Carries a refresh notice for one client grid or view, stamped with a server name and a time
 * split into seconds, nanoseconds and a time zone offset. RefreshType ties an activity label to
 * the topic string the event is routed under. fromString turns a label back into its constant, and
 * the event's getTopic exposes that constant's topic.
 */
package com.ibm.tsm.gui.events;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONObject;

public class TsmRefreshEvent extends ClientConsumableEvent
{
    private static final long serialVersionUID = 1L;
    
    public static enum RefreshType
    {
        STATUS_DATA("STATUS DATA REFRESH", "STATUSDATA/REFRESH"), 
        ALLSRV_GRID("ALLSRV GRID REFRESH", "ALLSRVGRID/REFRESH"),
        ALLCLI_GRID("ALLCLI GRID REFRESH", "ALLCLIGRID/REFRESH"),
        ALLSTG_GRID("ALLSTG GRID REFRESH", "ALLSTGGRID/REFRESH"),
        ALLPOL_GRID("ALLPOL GRID REFRESH", "ALLPOLGRID/REFRESH"),
        ALLSET_GRID("RETSET GRID REFRESH", "ALLSETGRID/REFRESH"),
        ALLRETRULES_GRID("RETRULE GRID REFRESH", "ALLRETRULES/REFRESH"),
        ALLRETHOLD_GRID("RETHOLD GRID REFRESH", "ALLRETHOLD/REFRESH"),
        ALLDEV_GRID("ALLDEV GRID REFRESH", "ALLDEVGRID/REFRESH"),
        ALLTAPE_GRID("TAPE GRID REFRESH", "TAPEGRID/REFRESH"),
        SCHCLI_GRID("SCHCLI GRID REFRESH", "SCHCLIGRID/REFRESH"),
        CLIASS_GRID("CLIASS GRID REFRESH", "CLIASSGRID/REFRESH"),
        MAINT_GRID("MAINT GRID REFRESH", "MAINTGRID/REFRESH"),
        REPLICATION("REPLSRV GRID REFRESH", "REPLICATION/REFRESH"),
        ALLALERTCONFIG_GRID("ALLALERTCONFIG GRID REFRESH", "ALLALERTCONFIGGRID/REFRESH"),
        CLIENTDEPLOY_GRID("CLIENT DEPLOY GRID REFRESH", "CLIENTDEPLOYGRID/REFRESH"),
        STORAGERULE_GRID("STORAGE RULE GRID REFRESH", "STORAGERULEGRID/REFRESH"),
        SUBRULE_GRID("SUBRULE GRID REFRESH", "SUBRULEGRID/REFRESH"),
        SECURTYALERTS_GRID("ALLSEC GRID REFRESH", "SECURITYALERTSGRID/REFRESH"),
        TASKS_GRID("GLOBAL TASKS GRID REFRESH", "TASKSGRID/REFRESH"),
        CONNECTIONS_GRID("CONNECTION GRID REFRESH", "CONNECTIONSGRID/REFRESH"),
        REPLCLI_GRID("REPLCLI GRID REFRESH", "REPLCLIGRID/REFRESH");
        
        private final String activity;
        private final String topic;

        RefreshType(String activity, String topic)
        {
            this.activity = activity;
            this.topic = topic;
        }

        public String getTopic()
        {
            return this.topic;
        }

        /**
         * Matches the activity label exactly and case-sensitively, not the constant name or the
         * topic. For example "ALLSRV GRID REFRESH" gives ALLSRV_GRID, whose topic is
         * "ALLSRVGRID/REFRESH", while "ALLSRV_GRID" gives null. Null or unmatched input returns
         * null. ALLSET_GRID is found by the label "RETSET GRID REFRESH".
         */
        public static RefreshType fromString(String activity)
        {
            if (activity != null)
            {
                for (RefreshType rt : RefreshType.values())
                {
                    if (activity.equals(rt.activity))
                    {
                        return rt;
                    }
                }
                return null;
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Not serialized; the client sees it only through the topic returned by getTopic.
     */
    private RefreshType type;

    @JSONSerializable
    private String serverName;
    @JSONSerializable
    private long dateSec;
    @JSONSerializable
    private long dateNs;
    @JSONSerializable
    private long dateTzo;

    public TsmRefreshEvent(RefreshType type, JSONObject daysStatus)
    {
        super(Topic.RESOURCE, null);
        this.type = type;
        // daysStatus must hold date_sec, date_ns and date_tzo as Long values: a missing key fails
        // on unboxing, and any other number type fails the cast. serverName may be absent and then
        // stays null.
        this.dateSec = (Long) daysStatus.get("date_sec");
        this.dateNs  = (Long) daysStatus.get("date_ns");
        this.dateTzo = (Long) daysStatus.get("date_tzo");
        this.serverName = (String) daysStatus.get("serverName");
    }
    
    @Override
    public String getTopic()
    {
        // type must be non-null here, so a null from RefreshType.fromString has to be caught
        // before construction.
        return this.type.getTopic();
    }

    /**
     * @return the dateSec
     */
    public long getDateSec()
    {
        return this.dateSec;
    }

    /**
     * @return the dateNs
     */
    public long getDateNs()
    {
        return this.dateNs;
    }

    /**
     * @return the dateTzo
     */
    public long getDateTzo()
    {
        return this.dateTzo;
    }
    
    public String getServerName()
    {
        return serverName;
    }

}

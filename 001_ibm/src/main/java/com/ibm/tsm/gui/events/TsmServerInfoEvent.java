/*
 * Wraps a server information array, held by reference, in a resource event that clients receive
 * under the fixed topic "TSMSERVERINFO/REFRESH" whatever the array contains.
 */
package com.ibm.tsm.gui.events;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONArray;

/**
 * Class that will be sent on the resource Server Info topic
 */
public class TsmServerInfoEvent extends ClientConsumableEvent
{
    private static final long serialVersionUID = 1L;

    @JSONSerializable
    private JSONArray serverInfo;

    public TsmServerInfoEvent(JSONArray serverInfo)
    {
        super(Topic.RESOURCE, null);
        this.serverInfo = serverInfo;
    }

    @Override
    public String getTopic()
    {
        // The topic does not depend on the base class or on the data.
        return "TSMSERVERINFO/REFRESH";
    }

    /**
     * @return the serverInfo
     */
    public JSONArray getServerInfo()
    {
        return this.serverInfo;
    }

}

package com.ibm.tsm.gui.events;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.json.JSONString;
import com.ibm.evo.json.annotations.JSONSerializable;

/**
 * Class that will be sent on the resource topic with status data conversion
 */
public class TsmStatusDataEvent extends ClientConsumableEvent
{

    private static final long serialVersionUID = 1L;

    @JSONSerializable
    private String element;

    @JSONSerializable
    private String subelement;

    @JSONSerializable
    private JSONString data;

    public TsmStatusDataEvent(String element, String subElement, String serializedStatusData)
    {
        super(Topic.RESOURCE, null);
        this.element = element;
        this.subelement = subElement;
        // The string is wrapped, not parsed, so its content is not checked here.
        this.data = new JSONString(serializedStatusData);
    }

    @Override
    public String getTopic()
    {
        // The topic is built from both parts, so "a" and "b" give "STATUSDATA/a/b". A null part
        // appears as "null".
        return "STATUSDATA/" + this.element + "/" + this.subelement;
    }

    /**
     * @return the element
     */
    public String getElement()
    {
        return this.element;
    }

    /**
     * @return the subelement
     */
    public String getSubelement()
    {
        return this.subelement;
    }

    /**
     * @return serialized status data with properties
     */
    public JSONString getData()
    {
        return this.data;
    }

}

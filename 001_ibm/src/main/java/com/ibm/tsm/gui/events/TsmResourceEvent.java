/*
 * Describes a change to one server resource, or a heartbeat, for clients on the resource topic. It
 * carries the changed object, a resource type string that also picks the sub-topic, and an
 * EventType saying what happened. Both constructors mark each instance discardable.
 */
package com.ibm.tsm.gui.events;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.json.annotations.JSONSerializable;

import java.util.Collection;

/**
 * Class that will be sent on the resource topic
 */
public class TsmResourceEvent extends ClientConsumableEvent
{
    private static final long serialVersionUID = 1L;

    public enum EventType
    {
        CREATED, MODIFIED, DELETED, INVALIDATE_ALL, HEARTBEAT, TIERING, TAPEL3VOLCOUNTS;

        /**
         * Matches the constant name exactly and case-sensitively: "MODIFIED" gives MODIFIED, but
         * "modified" gives null. Null input also returns null.
         */
        public static EventType fromString(String type)
        {
            if (type != null)
            {
                for (EventType et : EventType.values())
                {
                    if (type.equals(et.name()))
                    {
                        return et;
                    }
                }
                return null;
            }
            else
            {
                return null;
            }
        }
    };

    @JSONSerializable
    private String resourceType;

    @JSONSerializable
    private Object resource;

    @JSONSerializable
    private EventType eventType;

    public TsmResourceEvent(EventType eventType, Object resource, String resourceType)
    {
        this(eventType, resource, resourceType, null);
    }

    public TsmResourceEvent(EventType eventType, Object resource, String resourceType, Collection<?> arguments)
    {
        super(Topic.RESOURCE, arguments);
        this.eventType = eventType;
        this.resource = resource;
        this.resourceType = resourceType;
        // Both constructors pass through here, so every event of this class is discardable.
        this.discardable = true;
    }

    @Override
    public String getTopic()
    {
        // The resource type is appended to the base topic after a slash, so setResourceType also
        // changes where the event is routed. A null type ends the topic in "/null".
        return super.getTopic() + "/" + this.resourceType;
    }

    /**
     * @return the resourceType
     */
    public String getResourceType()
    {
        return this.resourceType;
    }

    /**
     * @param resourceType the resourceType to set
     */
    public void setResourceType(String resourceType)
    {
        this.resourceType = resourceType;
    }

    /**
     * @return the resource
     */
    public Object getResource()
    {
        return this.resource;
    }

    /**
     * @return the eventType
     */

    public EventType getEventType()
    {
        return this.eventType;
    }

    @Override
    public String toString()
    {
        StringBuilder strb = new StringBuilder("TsmResourceEvent [");
        strb.append("resourceType=").append(this.resourceType);
        strb.append(", resource=").append(this.resource);
        strb.append(", eventType=").append(this.eventType);
        strb.append("]");
        return strb.toString();
    }

}

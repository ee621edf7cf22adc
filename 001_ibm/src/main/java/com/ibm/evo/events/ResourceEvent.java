/*
 * Reports a created, modified, deleted or invalidate-all change to a resource under the RESOURCE
 * topic, recording the resource's simple class name so topics differ per resource type.
 */
package com.ibm.evo.events;

import com.ibm.evo.json.annotations.JSONSerializable;

import java.util.Collection;

/**
 * An event representing a change to an evo resource.
 */
public class ResourceEvent
  extends ClientConsumableEvent
{
  private static final long serialVersionUID = 1L;

  /**
   * The type of action that occurred.
   */
  public enum EventType
  {
    CREATED,
    MODIFIED,
    DELETED,
    INVALIDATE_ALL
  }

  @JSONSerializable
  private String resourceType;
  @JSONSerializable
  private Object resource;
  @JSONSerializable
  private EventType eventType;

  public ResourceEvent(EventType eventType, Object resource)
  {
    this(eventType, resource, null);
  }
  
  public ResourceEvent(EventType eventType, Object resource, Collection<?> arguments)
  {
    super(Topic.RESOURCE, arguments);
    this.eventType = eventType;
    this.resource = resource;
    // resource must be non-null because its class is read here; the invalidate-all event built
    // with a bare Object gets type Object.
    this.resourceType = resource.getClass().getSimpleName();

    // Discardable, so PollingProvider drops these once too many queue up.
    this.discardable = true;
  }

  @Override
  public String getTopic()
  {
    // For example RESOURCE/Object; removeEvents compares this full string.
    return super.getTopic() + "/" + this.resourceType;
  }

  public String getResourceType()
  {
    return resourceType;
  }

  public void setResourceType(String resourceType)
  {
    this.resourceType = resourceType;
  }

  public Object getResource()
  {
    return resource;
  }

  public EventType getEventType()
  {
    return eventType;
  }
}

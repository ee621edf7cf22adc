/*
 * Keeps a static registry of named TsmTopic instances so callers can subscribe listeners to a
 * topic name and publish objects to all listeners on it. startup creates the map and must run
 * before any static call, which otherwise fails on the null map.
 */
package com.ibm.tsm.gui.events;

import com.ibm.evo.app.IService;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TsmMessageService implements IService
{
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_EVENTS);
    private static final String className = "TsmMessageService";
        
    private static Map<String,TsmTopic> topicsMap;
    
    public void startup()
    {
        topicsMap = Collections.synchronizedMap(new HashMap<String, TsmTopic>());
    }

    public void shutdown()
    {
    }
    
    /**
     * A topic is created on first subscribe and is never removed, even after its last listener
     * leaves; subscribing the same listener twice registers it twice.
     */
    public static synchronized void subscribe(String topicName, ISubscriber listener)
    {
        TsmTopic topic = topicsMap.get(topicName);
        logger.text(className, "subscribe", "topic: " + topicName);
        logger.text(className, "subscribe", "value: " + topic);
        if (topic == null)
        {
            topic = new TsmTopic(topicName);
            topic.subscribe(listener);
            topicsMap.put(topicName, topic);
        }
        else
        {
            topic.subscribe(listener);
        }
    }
    
    public static synchronized void unsubscribe(String topicName, ISubscriber listener)
    {
        TsmTopic topic = topicsMap.get(topicName);
        if (topic != null)
        {
            topic.unsubscribe(listener); 
        }
    }

    /**
     * Listeners run synchronously on the caller's thread while the class lock is held.
     */
    public static synchronized void publish(String topicName, Object event)
    {
        TsmTopic topic = topicsMap.get(topicName);
        logger.text(className, "publish", "topic: " + topicName);
        logger.text(className, "publish", "value: " + topic);
        logger.text(className, "publish", "map: " + topicsMap);
        if (topic != null)
        {
            //if there are no registered listeners
            //the message will get lost.
            topic.notifySubscribers(event);
        }
    }
}

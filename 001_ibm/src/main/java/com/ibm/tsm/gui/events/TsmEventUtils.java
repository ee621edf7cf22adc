/*
 * Turns the difference between two polls of server data into resource events queued on the
 * PollingManager. Each sendEvents overload that takes two snapshots unwraps its inputs into two
 * arrays and passes them to doSendEvents; the inputs are a JSONArray pair, a JSONString pair, or a
 * tree grid's parent and child lists. doSendEvents compares them with JSONUtils.difference over
 * the key list and queues one TsmResourceEvent per difference entry, or a heartbeat when nothing
 * changed. getEvents runs the same comparison but returns the differences instead of queuing them.
 * The two-argument sendEvents queues a difference list the caller has already computed.
 */
package com.ibm.tsm.gui.events;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.Collection;
import java.util.Iterator;

public class TsmEventUtils
{
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_EVENTS);
    private static final String className = "TsmEventUtils";
    
    //send event based on data comparison
    public static int sendEvents(JSONArray prevData, JSONArray currentData, String keys, String topic, Collection<?> arguments)
    {
        int eventSize = 0;
        
        // Nothing is compared or sent, not even a heartbeat, when either snapshot is null; the
        // caller then gets 0.
        if (prevData != null && currentData != null)
        {
            JSONArray currentTSMData  = JSONUtils.getFirstItemsArray(currentData);
            JSONArray prevTSMData     = JSONUtils.getFirstItemsArray(prevData);
            
            // The raw arrays are compared directly only when neither yields a first items array;
            // if just one does, the extracted array and a null are passed on as they are.
            if (prevTSMData == null && currentTSMData == null) 
            {
                currentTSMData = currentData;
                prevTSMData    = prevData;          
            }

            // Heartbeat is enabled, so an unchanged snapshot still queues one HEARTBEAT event for
            // the topic.
            eventSize = doSendEvents(prevTSMData, currentTSMData, keys, topic, true, arguments);
        }
        return eventSize;
    }
    
    public static int sendEvents(JSONArray prevData, JSONArray currentData, String keys, String topic)
    {
        return sendEvents(prevData, currentData, keys, topic, null);
    }

    //send event based on data comparison
    public static int sendEvents(JSONString prevData1, JSONString currentData1, String keys, String topic, Collection<?> arguments)
    {
        int eventSize = 0;
                
        if (prevData1 != null && currentData1 != null)
        {
            JSONArray currentTSMData = JSONUtils.getFirstItemsArray(currentData1.getValue());
            JSONArray prevTSMData    = JSONUtils.getFirstItemsArray(prevData1.getValue());
            
            // Here both strings are reparsed with parseTsmResultsArray rather than compared raw.
            if (prevTSMData == null && currentTSMData == null) 
            {
                prevTSMData    = JSONUtils.parseTsmResultsArray(prevData1.getValue());
                currentTSMData = JSONUtils.parseTsmResultsArray(currentData1.getValue());            
            }

            eventSize = doSendEvents(prevTSMData, currentTSMData, keys, topic, true, arguments);
        }
        return eventSize;
    }
    
    public static int sendEvents(JSONString prevData1, JSONString currentData1, String keys, String topic)
    {
        return sendEvents(prevData1, currentData1, keys, topic, null);
    }

    //compare data and return events
    public static JSONArray getEvents(JSONString prevData1, JSONString currentData1, String keys)
    {
        JSONArray events = null;
                
        // Returns null, not an empty array, when either snapshot is missing; only the first items
        // arrays are compared, with no fallback.
        if (prevData1 != null && currentData1 != null)
        {
            JSONArray currentTSMData = JSONUtils.getFirstItemsArray(currentData1.getValue());
            JSONArray prevTSMData    = JSONUtils.getFirstItemsArray(prevData1.getValue());
            events = JSONUtils.difference(keys, currentTSMData, prevTSMData);
        }
        return events;
    }
    
    //send event based on data comparison
    public static int sendEventsTreeGrid(JSONObject prevData, JSONObject currentData, String keys, String topic)
    {
        int eventSize = 0;
        
        if (prevData != null && currentData != null)
        {                    
            //currentData and prevData is of the following format {"c":"","p":""}
    
            //c - is a list of child elements of parent grids
            //p - is a list of parent elements          
            
            JSONArray currentParentData = (JSONArray) currentData.get("p");
            JSONArray currentChildData  = (JSONArray) currentData.get("c");
            
            JSONArray prevParentData    = (JSONArray) prevData.get("p");
            JSONArray prevChildData     = (JSONArray) prevData.get("c");
            
            // Child rows go to topic plus "C" and parent rows to topic plus "P", so topic "X"
            // gives "XC" and "XP". Only the parent diff emits a heartbeat, so an unchanged grid
            // yields one heartbeat on "XP". The returned count adds both diffs.
            eventSize  = doSendEvents(prevChildData,  currentChildData,  keys,  topic +"C", false, null); 
            eventSize += doSendEvents(prevParentData, currentParentData, keys,  topic +"P", true, null);
        }
        return eventSize;
    }
    
    public static int sendEvents(JSONArray events, String topic)
    {
        String method = "sendEvents2";
        int eventSize = 0;
        // events must be non-null. An empty list always produces a heartbeat here, and no event
        // carries arguments.
        if (!events.isEmpty())
        {
            // add the events
            eventSize =  events.size();
            logger.text(className, method, "sending " + eventSize + " events for topic: " + topic);
            Iterator it = events.iterator();
            while(it.hasNext())
            {
                JSONObject element = (JSONObject) it.next();
                String eventType = (String)element.get("Type");
                // Each entry must be a JSONObject with a "Type" string naming a
                // TsmResourceEvent.EventType constant and an "Object" payload; an unknown type
                // yields an event whose event type is null.
                TsmResourceEvent event = new TsmResourceEvent(TsmResourceEvent.EventType.fromString(eventType), element.get("Object"), topic,  null);
                PollingManager.addEvent(event);
            }
        }
        else
        {
            // add a heartBeat
            TsmResourceEvent event = new TsmResourceEvent(TsmResourceEvent.EventType.HEARTBEAT, "", topic, null);      
            PollingManager.addEvent(event);
            logger.text(className, method, "no events, sending heartBeat for topic: " + topic);
        }
        return eventSize;
    }
    
    /**
     * isHeartBeat decides whether an empty difference still queues a HEARTBEAT event with an empty
     * resource. The returned count never includes that heartbeat, so 0 always means no change.
     */
    private static int doSendEvents(JSONArray prevData, JSONArray currentData, String keys, String topic, boolean isHeartBeat, Collection<?> arguments)
    {
        String method = "doSendEvents";
        int eventSize = 0;
        // compute the diff 
        JSONArray events = JSONUtils.difference(keys, currentData, prevData);
        
        if (!events.isEmpty())
        {
            // add the events
            eventSize +=  events.size();
            logger.text(className, method, "sending " + eventSize + " events for topic: " + topic);
            Iterator it = events.iterator();
            while(it.hasNext())
            {
                JSONObject element = (JSONObject) it.next();
                String eventType = (String)element.get("Type");
                // The same arguments go to every event from this diff, and to the heartbeat.
                TsmResourceEvent event = new TsmResourceEvent(TsmResourceEvent.EventType.fromString(eventType), element.get("Object"), topic,  arguments);
                PollingManager.addEvent(event);
            }
        }
        else
        {
            if (isHeartBeat)
            {
                // add a heartBeat
                TsmResourceEvent event = new TsmResourceEvent(TsmResourceEvent.EventType.HEARTBEAT, "", topic, arguments);
    
                PollingManager.addEvent(event);
                logger.text(className, method, "no events, sending heartBeat for topic: " + topic);
            }
        }
        return eventSize;
    }
}

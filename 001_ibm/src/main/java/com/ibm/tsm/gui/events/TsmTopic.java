/*
 * Holds one named topic's listeners in subscription order and hands each published object to every
 * one of them in turn.
 */
package com.ibm.tsm.gui.events;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.List;

public class TsmTopic
{
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_EVENTS);
    private String name;
    /**
     * A plain ArrayList with no locking of its own; TsmMessageService calls it under its class
     * lock. Duplicates are kept, and unsubscribe removes only the first equal entry.
     */
    List<ISubscriber> subscribersList;
    
    public TsmTopic(String name)
    {
        this.name = name;
        subscribersList = new ArrayList<ISubscriber>();
    }
    
    public String getName()
    {
        return name;
    }

    public void subscribe(ISubscriber listener)
    {
        subscribersList.add(listener);
    }

    public void unsubscribe(ISubscriber listener)
    {
        subscribersList.remove(listener);
    }

    public boolean hasSubscribers()
    {
        return !subscribersList.isEmpty();
    }
    
    public void notifySubscribers(Object event)
    {
        logger.text(this, "notifySubscribers", "event: " + event);
        for (ISubscriber subscriber : subscribersList)
        {
            subscriber.update(event);
        }
    }
}

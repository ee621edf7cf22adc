package com.ibm.evo.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Store a list of ClientConsumableEvent and submit them in a separate thread. Use this object
 * will reduce the latency on the calling thread.
 */
public class EventSubmitter
{
	List<ClientConsumableEvent> eventList;
	
	public EventSubmitter()
	{
		eventList = new ArrayList<ClientConsumableEvent>();
	}
	
	public void addEvent(ClientConsumableEvent ev)
	{
		eventList.add(ev);
	}
	
	public void submit()
	{
		if(eventList.size() > 0)
		{
			final List<ClientConsumableEvent> pending = new ArrayList<ClientConsumableEvent>(eventList);
			eventList.clear();
			// Uses one new thread per submit call and delivers in list order. An empty list starts
			// no thread.
			new Thread( new Runnable(){
				@Override
        public void run()
        {
					for(ClientConsumableEvent ev : pending)
					{
						PollingManager.addEvent(ev);
					}
        }
			}, "EventSubmitter" ).start();
		}
	}
}

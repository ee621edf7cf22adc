/*
 * Buffers every consumed ClientConsumableEvent as a Message in a sorted map keyed by MessageId
 * (timestamp, then event id) and fans it out to subscribed IConsumers, so a consumer that
 * reconnects can resume from the last id it received. A new consumer sends a subscribe request and
 * gets a subscribed marker plus the current state from ConfigurationManager. A returning one sends
 * a resume request and gets the buffered messages after its last id, or a flag saying the gap
 * cannot be covered. startup runs a thread that drops entries older than holdTime every
 * cleanupFrequency milliseconds, and shutdown interrupts it.
 */
package com.ibm.tsm.gui.events;

import com.ibm.evo.app.IService;
import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.consumer.IEventConsumer;
import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * This event system ensures that messages for an event of any {@link com.ibm.evo.events.ClientConsumableEvent topic}
 * sent to a consumer watching that topic are not lost in case communication to that consumer fails temporarily.
 * 
 */
public class EventService implements IEventConsumer, IService {
	/**
	 * 120 * 1000 = 120000 ms; cleanupFrequency copies this already set value, and the two-argument
	 * constructor replaces both afterwards.
	 */
	private int holdTime = 120 * 1000;
	private int cleanupFrequency = holdTime;

	/**
	 * Ordered by MessageId.compareTo; two events with equal timestamp and id share one key, so the
	 * later one replaces the earlier.
	 */
	private NavigableMap<MessageId, Message> buffer = new TreeMap<MessageId, Message>();
	private List<IConsumer> eventConsumer = new LinkedList<IConsumer>();

	private Thread cleanupThread = null;

	public EventService() {
	}

	public EventService(int holdTime, int cleanupFrequency) {
		this.holdTime = holdTime;
		this.cleanupFrequency = cleanupFrequency;
	}

	@Override
	public synchronized void consume(ClientConsumableEvent cce) {
		Message message = new Message(cce);
		// The message is stored before the fan-out, so it is already in the buffer for any
		// consumer that resumes later; consumers run while this lock is held.
		buffer.put(message.getId(), message);

		for (IConsumer consumer : eventConsumer) {
			consumer.consumeMessage(message);
		}
	}

	public synchronized void subscribe(IConsumer consumer) {
		eventConsumer.add(consumer);
	}

	public synchronized void unsubscribe(IConsumer consumer) {
		eventConsumer.remove(consumer);
	}

	@Override
	public void startup() {
		cleanupThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					try {
						// Sleeping comes first, so the first cleanup happens only cleanupFrequency
						// ms after startup.
						Thread.sleep(cleanupFrequency);
						removeExpiredEvents();
					} catch (InterruptedException e) {
						// Restore the interrupt flag so the loop ends on shutdown
						Thread.currentThread().interrupt();
					}
				}
			}
		}, "EventBuffer");
		cleanupThread.start();
	}

	@Override
	public void shutdown() {
		if (cleanupThread != null) {
			// The interrupt ends the sleep; the catch sets the flag again, so the loop condition
			// stops the thread.
			cleanupThread.interrupt();
		}
	}


	/**
	 * Find all event messages that are available since a last event.
	 * 
	 * @param lastMessageId
	 *        the id of the last event message.
	 * 
	 * @returns a list of Messages
	 */
	public Collection<Message> findEventMessagesSince(MessageId lastMessageId) {
		final boolean inclusive = false;
		// With inclusive false the given id itself is left out: for keys (100,1),(100,2),(105,3)
		// and last id (100,1), the result is (100,2) and (105,3).
		Collection<Message> messagesSince = buffer.tailMap(lastMessageId, inclusive).values();
		// Copying detaches the result from the live map view, which cleanup changes under the
		// caller.
		return new ArrayList<Message>(messagesSince);
	}

	/**
	 * Requests the messages representing the current subscriber state.
	 * 
	 * @return the messages
	 */
	public Collection<Message> requestInitialSubscriberMessages() {
		LinkedList<Message> initialSubscriberMessages = new LinkedList<Message>();
		for (ClientConsumableEvent cce : ConfigurationManager.produce()) {
			// These messages are built fresh on each call and are never put into the buffer.
			initialSubscriberMessages.add(new Message(cce));
		}
		return initialSubscriberMessages;
	}


	/**
	 * The client consumer issued an event-subscribe-request or event-resume-request. The id on the message can be used
	 * to request the desired messages for that client.
	 */
	public synchronized void handleSubscribeMessage(IConsumer consumer, JSONObject message)
			throws UnexpectedConsumerMessageException {
		JSONObject event = (JSONObject) message.get("event");
		// Concatenation turns a missing topic into "null", which reaches the exception branch; a
		// missing "event" key throws NullPointerException on the line above.
		String topic = "" + event.get("topic");
		if (topic.equals("EVENTSERVICE_SUBSCRIBE_REQUEST")) {
			// Send subscribed event
			consumer.consumeMessage(new Message(new SubscribedEvent()));
			// Send initial state
			for (Message m : requestInitialSubscriberMessages()) {
				consumer.consumeMessage(m);
			}
			// Subscribing last, under the same lock that consume takes, means no live event can
			// arrive between the initial state and the subscription, and every event after it is
			// delivered.
			subscribe(consumer);
		} else if (topic.equals("EVENTSERVICE_RESUME_REQUEST")) {
			MessageId lastMessageId = event.get("lastMessageId") == null ? null : new MessageId(
					(JSONObject) event.get("lastMessageId"));
			// The gap can be covered only if that exact id is still buffered; if it expired or
			// never existed, the flag is false and an empty list is sent.
			boolean foundAllMissedMessages = lastMessageId != null && buffer.containsKey(lastMessageId);
			Collection<Message> missedMessages = foundAllMissedMessages ? findEventMessagesSince(lastMessageId)
					: Collections.emptyList();
			// All missed messages travel inside this single ResumedEvent rather than as separate
			// messages.
			consumer.consumeMessage(new Message(new ResumedEvent(foundAllMissedMessages, missedMessages)));
			subscribe(consumer);
		} else {
			throw new UnexpectedConsumerMessageException(message);
		}
	}

	/**
	 * Message sent from the consumer.
	 */
	public void handleConsumerMessage(IConsumer consumer, JSONObject message) throws UnexpectedConsumerMessageException {
		JSONObject event = (JSONObject) message.get("event");
		String topic = "" + event.get("topic");
		// Client log messages are the only topic accepted after the handshake; this method does
		// not take the lock.
		if (topic.equals("EVENTSERVICE_CLIENT_LOG")) {
			logConsumerLogMessage((String) event.get("message"));
		} else {
			throw new UnexpectedConsumerMessageException(message);
		}
	}

	protected void logConsumerLogMessage(String logMessage) {
		logMessage = "Client>" + logMessage;
		// The text goes both to standard output and to the debug log.
		System.out.println(logMessage);
		OCLogger.getLogger(OCLogGroups.OC_EVENTS).debug(logMessage);
	}

	private synchronized void removeExpiredEvents() {
		// remove all older than time
		long minTimestamp = System.currentTimeMillis() - holdTime;
		// headSet excludes (minTimestamp, 0) itself, and clearing the view removes the entries
		// from the map. With holdTime 120000 and now 1000000, minTimestamp is 880000: (879999,5)
		// is removed and (880000,0) is kept.
		buffer.navigableKeySet().headSet(new MessageId(minTimestamp, 0)).clear();
	}

	/**
	 * The event id including the time the event was written out to the {@link EventService}.
	 */
	public static class MessageId extends JSONAble implements Comparable<MessageId> {
		protected static final long serialVersionUID = 1L;
		@JSONSerializable
		private final long eventTimestamp;
		@JSONSerializable
		private final long eventId;

		public MessageId(ClientConsumableEvent cce) {
			eventTimestamp = cce.getTimestamp();
			eventId = cce.getId();
		}

		public MessageId(JSONObject messageIdJsonObject) {
			// JSON numbers arrive as Long; if a field is missing, the null Long fails to unbox
			// with NullPointerException.
			eventTimestamp = (Long) messageIdJsonObject.get("eventTimestamp");
			eventId = (Long) messageIdJsonObject.get("eventId");
		}

		public MessageId(long eventTimestamp, long eventId) {
			this.eventTimestamp = eventTimestamp;
			this.eventId = eventId;
		}

		@Override
		public int compareTo(MessageId messageId) {
			// Timestamp decides first; the event id only breaks ties between equal timestamps.
			int timestampComparison = Long.compare(eventTimestamp, messageId.eventTimestamp);
			return timestampComparison != 0 ? timestampComparison : Long.compare(eventId, messageId.eventId);
		}

		public long getEventTimestamp() {
			return eventTimestamp;
		}

		public long getEventId() {
			return eventId;
		}
	}

	public static class Message extends JSONAble {
		protected static final long serialVersionUID = 1L;

		@JSONSerializable
		private final MessageId id;

		@JSONSerializable
		private final ClientConsumableEvent event;

		/**
		 * Filled on the first toJSON call and reused afterwards, so later changes inside the event
		 * object do not reach the cached text.
		 */
		private String jsonRepresentation = null;

		public Message(ClientConsumableEvent cce) {
			this.id = new MessageId(cce);
			this.event = cce;
		}

		public MessageId getId() {
			return id;
		}

		public ClientConsumableEvent getEvent() {
			return event;
		}

		@Override
		public String toJSON() {
			if (jsonRepresentation == null) {
				jsonRepresentation = super.toJSON();
			}
			return jsonRepresentation;
		}

		@Override
		public boolean equals(Object otherObject) {
			// Two messages are equal when their ids compare as equal, whatever their events hold.
			if ((otherObject instanceof Message) && this.id.compareTo(((Message) otherObject).id) == 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Special event to be sent upon EventService subscription.
	 */
	public static class SubscribedEvent extends ClientConsumableEvent {
		private static final long serialVersionUID = 1L;

		public SubscribedEvent() {
			super(com.ibm.evo.events.ClientConsumableEvent.Topic.RESOURCE, null);
		}

		@Override
		public String getTopic() {
			// The fixed topic string replaces the RESOURCE topic given to super.
			return "EVENTSERVICE_SUBSCRIBED";
		}
	}

	/**
	 * Special event to be sent on ResumeEvent request handling.
	 */
	public static class ResumedEvent extends ClientConsumableEvent {
		private static final long serialVersionUID = 1L;

		@JSONSerializable
		private final boolean foundAllMissedMessages;

		@JSONSerializable
		private final Collection<Message> missedMessages;

		public ResumedEvent(boolean foundAllMissedMessages, Collection<Message> missedMessages) {
			super(ClientConsumableEvent.Topic.RESOURCE, null);
			this.foundAllMissedMessages = foundAllMissedMessages;
			// The collection is kept as passed; handleSubscribeMessage passes either a fresh copy
			// or an empty list.
			this.missedMessages = missedMessages;
		}

		@Override
		public String getTopic() {
			return "EVENTSERVICE_RESUMED";
		}

		public boolean getFoundAllMissedMessages() {
			return foundAllMissedMessages;
		}

		public Collection<Message> getMissedMessages() {
			return missedMessages;
		}
	}

	public interface IConsumer {
		/**
		 * EventService calls this while holding its lock, from consume and from
		 * handleSubscribeMessage.
		 */
		public void consumeMessage(Message msg);
	}

	public static class UnexpectedConsumerMessageException extends Exception {
		protected static final long serialVersionUID = 1L;

		public UnexpectedConsumerMessageException(JSONObject message) {
			super("Unexpected consumer message: " + message);
		}
	}
}

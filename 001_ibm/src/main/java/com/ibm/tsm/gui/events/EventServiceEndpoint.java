/*
 * Connects one WebSocket session to the static EventService as an IConsumer. On open it installs a
 * handshake handler; the first text message goes to handleSubscribeMessage, and on success a
 * per-session sending thread starts and a main handler takes over for later client log messages.
 * consumeMessage only enqueues, and the sender thread takes each message and writes its JSON to
 * the socket, so network writes never happen under the EventService lock. Closing unsubscribes and
 * interrupts the sender; the static service is used unchecked, so setEventService has to run
 * first.
 */
package com.ibm.tsm.gui.events;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import javax.websocket.CloseReason;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.OnMessage;
import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnOpen;
import javax.websocket.RemoteEndpoint;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

/**
 * An event service based upon WebSockets.
 */
@ServerEndpoint("/event-service")
public class EventServiceEndpoint implements EventService.IConsumer {

	/**
	 * Handles the handshake message after connecting.
	 * 
	 * If the handshake is successful, the EventServiceEndpoint will be added to the EventService. Also a new
	 * MessageHandler will be added to the WebSocket that handles all messages, except the handshake message.
	 */
	private class HandshakeMessageHandler implements MessageHandler.Whole<String> {
		@Override
		public void onMessage(String messageJson) {
			try {
				Session s = session;
				// Removing this handler first ensures a second message can never reach the
				// handshake again.
				s.removeMessageHandler(this);
				// Messages delivered during subscribe are only queued, since the sender starts
				// afterwards; they wait and go out first. The main handler is added only on
				// success, so a failed handshake leaves no handler before the close.
				eventService.handleSubscribeMessage(EventServiceEndpoint.this, (JSONObject) JSONObject
						.parse(messageJson));
				// start sending thread
				startSendingThread();
				// Register new handler
				s.addMessageHandler(new MainMessageHandler());
			} catch (Exception e) {
				logger.logException(e);
				// Terminate connection
				try {
					logger.debug("Attempting to close WebSocket due to exception during event service handshake...");
					session.close();
					logger.debug("WebSocket closed.");
				} catch (IOException ioe) {
					logger.logException(ioe);
				}
			}
		}
	}


	private class MainMessageHandler implements MessageHandler.Whole<String> {
		@Override
		public void onMessage(String messageJson) {
			try {
				// Failures here are only logged, and the connection stays open.
				eventService.handleConsumerMessage(EventServiceEndpoint.this, (JSONObject) JSONObject.parse(messageJson));
			} catch (Exception e) {
				// We don't want to terminate the connection here, just log the exception
				logger.logException(e);
			}
		}
	}


	/**
	 * Static, so every endpoint instance feeds the same service.
	 */
	private static EventService eventService = null;

	public static void setEventService(EventService eventService) {
		EventServiceEndpoint.eventService = eventService;
	}

	public static EventService getEventService() {
		return eventService;
	}

	/**
	 * Unbounded, so messages pile up here while the sender is slow or not yet started.
	 */
	private LinkedBlockingQueue<EventService.Message> sendingQueue = new LinkedBlockingQueue<EventService.Message>();
	private Session session = null;
	private Thread sendingThread = null;

	private OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_EVENTS);

	@OnOpen
	public void onOpen(Session session, EndpointConfig config) {
		this.session = session;

		// We need a handshake message to properly setup the session
		logInfo("WebSocket connection open");
		// The session holds only this handler until a valid handshake arrives.
		session.addMessageHandler(new HandshakeMessageHandler());
	}

	/**
	 * Hands a text message to the handlers the session holds (the handshake handler, then the main
	 * one), since the container calls an annotated endpoint only through its annotated methods.
	 */
	@OnMessage
	@SuppressWarnings("unchecked")
	public void onMessage(String messageJson, Session session) {
		// The handshake handler removes itself and adds the main handler during this loop;
		// iterating a copy taken beforehand keeps that change out of the loop, so the new handler
		// does not see the handshake text. The cast holds because only String handlers are added.
		for (MessageHandler handler : new ArrayList<MessageHandler>(session.getMessageHandlers())) {
			((MessageHandler.Whole<String>) handler).onMessage(messageJson);
		}
	}

	@OnClose
	public void onClose(Session session, CloseReason closeReason) {
		// Unsubscribing before stopping the sender stops new messages from being queued for a
		// thread that is ending.
		eventService.unsubscribe(this);
		stopSendingThread();
		logInfo("WebSocket connection closed");
	}

	@OnError
	public void onError(Throwable t) {
		logger.logException(new Exception(t.getMessage()));
	}

	@Override
	public void consumeMessage(EventService.Message message) {
		// Adding to an unbounded LinkedBlockingQueue does not block, which matters because the
		// caller holds the EventService lock.
		sendingQueue.add(message);
	}

	// start a new thread with a loop that sends pending messages over the websocket to the client
	private void startSendingThread() {

		sendingThread = new Thread(new Runnable() {
			@Override
			public void run() {
				logDebugMsg("Started Event Service sending thread.");
				RemoteEndpoint.Basic remoteEndpoint = session.getBasicRemote();
				try {
					while (session.isOpen() && !Thread.currentThread().isInterrupted()) {
						// take blocks until a message arrives; a closed session alone does not
						// wake it, only the interrupt from stopSendingThread does.
						EventService.Message msg = sendingQueue.take();
						remoteEndpoint.sendText(msg.toJSON());
					}
				} catch (InterruptedException e) {
					logDebugMsg("Event Service sending thread interrupted.");
				} catch (Exception e) {
					// A send failure on an already closed session is expected and is not logged.
					if (session.isOpen()) {
						logger.logException(e);
						// Terminate connection
						try {
							logDebugMsg("Attempting to close WebSocket due to exception when sending a message");
							session.close();
							logDebugMsg("WebSocket closed.");
						} catch (IOException ioe) {
							logger.logException(ioe);
						}
					}
				} finally {
					logDebugMsg("Reached end of Event Service sending thread.");
				}
			}
		}, "EventServiceEndpoint-send");
		sendingThread.start();
	}

	private void stopSendingThread() {
		// Interrupts only a live thread not already interrupted; before the handshake succeeds
		// there is no thread, and nothing happens.
		if ((sendingThread != null) && sendingThread.isAlive() && !sendingThread.isInterrupted()) {
			sendingThread.interrupt();
		}
	}

	private void logInfo(String message) {
		logger.logInfo(wrapSessionMessage(message));
	}

	private void logDebugMsg(String message) {
		logger.debug(wrapSessionMessage(message));
	}

	private String wrapSessionMessage(String message) {
		// If an exception occurs, we might not have a session yet
		String sessionId = session == null ? "NOSESSION" : session.getId();
		return "Session " + sessionId + ": " + message;
	}

}

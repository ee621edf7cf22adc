/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. See DsmAdminAPI.
 */
package com.tivoli.dsm.adminapi.api;

/**
 * Receives the events of an events receiver started with
 * {@link DsmAdminAPI#startEventsReceiver(IEventListener)}.
 */
public interface IEventListener
{
    void alertReceived(AlertEvent event);

    void statusReceived(StatusEvent event);

    void connectionLost(ConnectionEvent event);

    void connectionClosed(ConnectionEvent event);
}

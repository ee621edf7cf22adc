package com.ibm.tsm.gui.events;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.gui.connections.ConnectionNotification;
import com.ibm.tsm.gui.connections.TsmRC;

/**
 * A TsmConnectionEvent is used to communicate a disconnection/failure event.
 * There is one type per scenario that can cause a disconnect/failure:
 * <UL>
 * <LI>A monitor ID is locked
 * <LI>A monitor ID's password has expired
 * <LI>A monitor ID's credentials are not valid (userid or password)
 * <LI>A monitor ID's password was changed
 * <LI>The hub server setting(s) changed
 * <LI>The current user is no longer authorized
 * <LI>The current user is not authorized to connect to one or more of the spokes
 * <LI>A session has been closed
 * <LI>A session has been lost
 * <LI>The spokes have different settings (listed in unconnectableSpokes)
 * </UL> 
 */
public class TsmConnectionEvent extends ClientConsumableEvent
{
    private static final long serialVersionUID = 1L;
    /* EventType list */
    public enum EventType
    {
        MON_ID_LOCKED, MON_ID_EXPIRED, MON_ID_BAD_CREDENTIALS, MON_ID_PSWD_CHANGED,
        HUB_SETTINGS_CHANGED, CURRENT_USER_NOT_AUTHORIZED, CURRENT_USER_SPOKE_NOT_AUTHORIZED,
        SESSION_CLOSED, SESSION_LOST, SPOKES_OUT_OF_SYNC;
    };

    @JSONSerializable
    private EventType eventType;        // eventType
    @JSONSerializable
    private int errorCode = 0;
    @JSONSerializable
    private String msgKey = null;       // message key matching the error code
    @JSONSerializable
    private String monAdmin = "unknown";
    @JSONSerializable
    private String serverName = "unknown";
    /**
     * The default is a separate marker, not "unknown". It stays unless setCurrentUser is called.
     */
    @JSONSerializable
    private String currentUser = "@@unknown@@";
    @JSONSerializable
    private int totalSpokes = 0;
    @JSONSerializable
    private int changedSpokes = 0;
    //the spokes which cannot be connected to - for display purpose
    @JSONSerializable
    private String[] unconnectableSpokes = null;

    /**
     * The raw rc is kept as errorCode, and msgKey is looked up from it through TsmRC. The event
     * type is passed in separately and is not derived from rc, so callers choose it, for example
     * with typeFromRC. The topic is always CONNECTION_STATUS.
     */
    public TsmConnectionEvent(String serverName, EventType eventType, int rc)
    {
        super(Topic.CONNECTION_STATUS, null);
        TsmRC tsmRC = TsmRC.fromDsmRC(rc);
        this.serverName = serverName;
        this.errorCode  = rc;
        this.msgKey     = tsmRC.getMsgKey();
        this.eventType  = eventType;
    }
    
    public TsmConnectionEvent(EventType eventType, ConnectionNotification cn)
    {
        // The server name and error code both come from the notification, so cn must not be null.
        this(cn.getServerName(), eventType, cn.getErrorCode());
    }

    // map the return code to the monitor ID state, anything else is a lost session
    public static EventType typeFromRC(int rc)
    {
        // Any rc other than 33, 35 or 36 gives SESSION_LOST, including 0. The other event types
        // are never returned here.
        EventType ev = EventType.SESSION_LOST;
        if (rc == 33) ev = EventType.MON_ID_LOCKED;
        else if (rc == 36) ev = EventType.MON_ID_EXPIRED;
        else if (rc == 35) ev = EventType.MON_ID_BAD_CREDENTIALS;
        return ev;
    }

    /**
     * This exposes the inherited discardable flag. TsmResourceEvent sets the flag in its
     * constructor, but this class leaves it to the caller.
     */
    public void setDiscardable(boolean d)
    {
        this.discardable = d;
    }

    /**
     * @return the eventType
     */
    public EventType getEventType()
    {
        return eventType;
    }

    /**
     * @return the msgKey
     */
    public String getMsgKey()
    {
        return msgKey;
    }

    /**
     * @return the errorCode
     */
    public int getErrorCode()
    {
        return errorCode;
    }

    /**
     * @return the serverName
     */
    public String getServerName()
    {
        return this.serverName;
    }
    
    /**
     * @param serverName the server name to set
     */
    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }
    
    /**
     * @return the monAdmin
     */
    public String getMonAdmin()
    {
        return this.monAdmin;
    }
    
    /**
     * @param monAdmin the monAdmin to set
     */
    public void setMonAdmin(String monAdmin)
    {
        this.monAdmin = monAdmin;
    }
    
    /**
     * @return the current user
     */
    public String getCurrentUser()
    {
        return this.currentUser;
    }
    
    /**
     * @param currentUser the name of the current user
     */
    public void setCurrentUser(String currentUser)
    {
        this.currentUser = currentUser;
    }

    /**
     * @param totalSpokes the total number of spokes
     * @param changedSpokes the number with the non matching settings
     */
    public void setSpokes(int totalSpokes, int changedSpokes)
    {
        // Both values are stored as given. Nothing compares changedSpokes with totalSpokes or
        // rejects negative values.
        this.totalSpokes   = totalSpokes;
        this.changedSpokes = changedSpokes;
    }
    
    public int getTotalSpokes()
    {
        return this.totalSpokes;
    }
    
    public int getChangedSpokes()
    {
        return this.changedSpokes;
    }
    
    /**
     * @return the array of spokes which cannot be connected to
     */
    public String[] getUnconnectableSpokes()
    {
        return this.unconnectableSpokes;
    }
    
    /**
     * @param unconnectableSpokeNames the array of spokes which cannot be connected to
     */
    public void setUnconnectableSpokes(final String[] unconnectableSpokeNames)
    {
        // The array is stored by reference, so later changes by the caller show up in the event.
        this.unconnectableSpokes = unconnectableSpokeNames;
    }
    
    @Override
    public String toString()
    {
        // Only the type, code and key are printed. The server, user and spoke fields do not appear
        // in log output.
        StringBuilder strb = new StringBuilder("TsmConnectionEvent [");
        strb.append("eventType=").append(eventType);
        strb.append(", errorCode=").append(errorCode);
        strb.append(", msgKey=").append(msgKey);
        strb.append("]");
        return strb.toString();
    }
}

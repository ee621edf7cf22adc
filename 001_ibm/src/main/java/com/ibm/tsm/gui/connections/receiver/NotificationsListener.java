/*
 * Turns notifications pushed over a server connection into events that clients poll for. Alert
 * notifications become resource events for the dashboard alerts grid. Status notifications name a
 * grid: the matching update method reads that grid's data, removes its entry from the shared
 * cache, reads it again, diffs the two results on a key field and queues one event per difference
 * through PollingManager. A grid change can also refresh its L2 header status data in the same
 * way, and every recognised status notification also ends with a generic refresh event. Lost or
 * closed connections are handed to ConfigurationManager.
 */
package com.ibm.tsm.gui.connections.receiver;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.RetrieveParms;
import com.ibm.tsm.command.facade.RetrieveType;
import com.ibm.tsm.command.security.SecurityCmdsProcessor;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.AlertNotification;
import com.ibm.tsm.gui.connections.ConnectionNotification;
import com.ibm.tsm.gui.connections.INotificationListener;
import com.ibm.tsm.gui.connections.StatusNotification;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.events.GenericEvent;
import com.ibm.tsm.gui.events.TsmEventUtils;
import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.gui.events.TsmRefreshEvent;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.events.TsmServerInfoEvent;
import com.ibm.tsm.gui.logic.DataRetrieval;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.Date;

public class NotificationsListener implements INotificationListener
{
  private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_EVENTS);

  private static final String className = "NotificationsListener";


  /**
   * Shared by every update method, including the static alertConfigUpdate, to drop a grid's entry
   * between its two reads so that the second read does not see the same entry.
   */
  private static ICache cache = CacheManager.DEFAULT;
  /**
   * One default RetrieveParms builds every cache key here, so each key names the unfiltered,
   * all-rows form of its data.
   */
  private static RetrieveParms parms = new RetrieveParms();


  /**
   * Picks the event type from the alert type. SUMMARY invalidates the whole grid with no bean.
   * UPDATE gives DELETED when the status is "CLOSED" in any case, and MODIFIED otherwise. Any
   * other type gives CREATED. Every result is queued for the "DashboardAlerts" resource.
   */
  @Override
  public void alertReceived(AlertNotification alert)
  {
    logger.text(className, "alertReceived", "alert: "+alert.toString());
    logger.text(className, "alertReceived", "alertType: "+alert.getType());

    ClientConsumableEvent evt = null;
    GenericBean bean = null;

    TsmResourceEvent.EventType eventType;
    AlertNotification.AlertType alertType = alert.getType();

    if (alertType == AlertNotification.AlertType.SUMMARY)
    {
      // A summary does not describe one alert, so the bean stays null and clients reload the whole
      // grid.
      eventType = TsmResourceEvent.EventType.INVALIDATE_ALL;
    }
    else
    {
      JSONObject srcAlert = alert.getAlert();
      if (alertType == AlertNotification.AlertType.UPDATE)
      {
        // A missing status gives null, and equalsIgnoreCase(null) is false, so such an update
        // counts as MODIFIED.
        String status = (String)srcAlert.get("status");
        if ("CLOSED".equalsIgnoreCase(status))
        {
          eventType = TsmResourceEvent.EventType.DELETED;
        }
        else
        {
          eventType = TsmResourceEvent.EventType.MODIFIED;
        }
      }
      else
      {
        eventType = TsmResourceEvent.EventType.CREATED;
      }
      // Also built for DELETED, so the event carries the ID of the row to remove, for example an
      // UPDATE whose status is "closed".
      bean = createNewAlert(srcAlert);
    }

    evt = new TsmResourceEvent(eventType, bean, "DashboardAlerts");
    PollingManager.addEvent(evt);
    return;
  }
  
  /**
   * Maps the notification's elementName to a RefreshType, runs the refresh that matches it, then
   * queues a TsmRefreshEvent carrying the raw status. A missing elementName, or a null result from
   * fromString, skips all of this. Types with no branch below still get the final refresh event.
   */
  @Override
  public void statusReceived(StatusNotification notification)
  {
    logger.text(className, "statusReceived", "status: "+notification);

    JSONObject status = notification.getStatus();
    
    String activity = (String)status.get("elementName");    
    if (activity != null) 
    {
      logger.text(className, "statusReceived", "activity: "+activity);
      TsmRefreshEvent.RefreshType eventType = TsmRefreshEvent.RefreshType.fromString(activity);
      if (eventType != null)
      {
        logger.text(className, "statusReceived", "eventType: "+eventType);
        if (eventType.equals(TsmRefreshEvent.RefreshType.ALLSRV_GRID)) 
        {
          serversUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.ALLSTG_GRID))
        {
          storagePoolsUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.ALLPOL_GRID)) 
        {
          domainsUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.ALLSET_GRID)) 
        {
          retsetsUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.ALLRETRULES_GRID)) 
        {
          retRulesUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.ALLRETHOLD_GRID))
        {
          retHoldsUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.ALLDEV_GRID))
        {
          // A device change can also change tape libraries, so both are diffed. ALLTAPE_GRID
          // refreshes only the libraries.
          devicesUpdate();
          tapeLibrariesUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.ALLTAPE_GRID))
        {
          tapeLibrariesUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.ALLCLI_GRID)) 
        {
          // The clients grid is invalidated as a whole rather than diffed row by row, and then its
          // header counts are refreshed.
          invalidateAllUpdate("ClientsL2");
          headerStatusUpdate(RetrieveType.CLIENTS_DATA_L2HEADER);
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.SCHCLI_GRID)) 
        {
          invalidateAllUpdate("ClientSchedulesL2");
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.CLIASS_GRID)) 
        {
          // SCHCLI_GRID and CLIASS_GRID both invalidate the same ClientSchedulesL2 grid.
          invalidateAllUpdate("ClientSchedulesL2");
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.MAINT_GRID))
        {
          invalidateAllUpdate("MaintenanceL2");
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.ALLALERTCONFIG_GRID))
        {
          // false makes a retrieval failure only get logged, so no exception leaves the
          // notification callback.
          alertConfigUpdate(false);
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.REPLICATION))
        {
          replicationPairsUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.CLIENTDEPLOY_GRID))
        {
          invalidateAllUpdate("ClientDeploymentL2");
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.STORAGERULE_GRID) || eventType.equals(TsmRefreshEvent.RefreshType.SUBRULE_GRID)) 
        {
          storageRulesUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.SECURTYALERTS_GRID)) 
        {
          securityAlertsUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.TASKS_GRID)) 
        {
          invalidateAllUpdate("TasksL2");
          headerStatusUpdate(RetrieveType.TASKS_DATA_L2HEADER);
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.CONNECTIONS_GRID))
        {
          connectionsUpdate();
        }
        else if (eventType.equals(TsmRefreshEvent.RefreshType.REPLCLI_GRID))
        {
          invalidateAllUpdate("ClientReplL2");
          headerStatusUpdate(RetrieveType.CLIENT_REPL_L2HEADER);
        }
        
        // Queued after the grid-specific events, so a client sees the row changes before the
        // generic refresh for the same activity.
        ClientConsumableEvent evt = new TsmRefreshEvent(eventType, status);
  
        PollingManager.addEvent(evt);
      }
    }
    return;
  }
  
  /**
   * Lost connection with the server.
   */
  @Override
  public void connectionLost(ConnectionNotification info)
  {
    // Logs, then passes the notification on unchanged. No local state changes here.
    logger.logInfo("NotificationsListener - lost connection with server");
    ConfigurationManager.connectionLost(info);
  }
  
  /**
   * Connection with the server closed.
   */
  @Override
  public void connectionClosed(ConnectionNotification info)
  {
    logger.logInfo("NotificationsListener - connection with server closed");    
    ConfigurationManager.connectionClosed(info);
  }
  
  /**
   * Sends an server grid level update event.
   */
  private void serversUpdate()
  {
    // Both stay null if the first read fails, and current stays null if the second read fails.
    // They are still passed to getEvents below.
    JSONString previous = null;
    JSONString currentData = null;

    try
    {
      previous = DataRetrieval.getServers();
      cache.remove(RetrieveType.SERVERS_ALL.getCacheKey(parms));      
      currentData = DataRetrieval.getServers();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Server grid data");
    }

    // Rows are matched by their NAME field. Any difference queues a TsmServerInfoEvent built from
    // the current data, may tell ConfigurationManager, and refreshes the server and policy
    // headers.
    JSONArray retArray = TsmEventUtils.getEvents(previous, currentData, "NAME");

    // If there is a change, trigger the ConfigurationManager for Server change.
    if (!retArray.isEmpty())
    {
      logger.text(className, "serversUpdate", "is different");
      JSONArray vrmfData = ServerCmdsProcessor.getServerVRMFs(currentData);
      PollingManager.addEvent(new TsmServerInfoEvent(vrmfData));
      // Only an added or removed server, or a changed STATUS, counts as a configuration change.
      // Other field edits send grid events only.
      if (hasConfigurationChange(retArray))
      {
        ConfigurationManager.serversChanged();
      }
    
      // The policy header is refreshed here because domainsUpdate refreshes no header itself.
      headerStatusUpdate(RetrieveType.SERVER_DATA_L2HEADER);
      headerStatusUpdate(RetrieveType.POLICY_DATA_L2HEADER);
    }
    // the events are always sent, even when there is no change
    TsmEventUtils.sendEvents(retArray, "ServerL2");

    return;
  }
  
  /**
   * Returns true when a server was added or removed, or the status of a modified server changed.
   */
  private boolean hasConfigurationChange(JSONArray retArray)
  {
    // Returns at the first change found and is false for an empty array. For example, a MODIFIED
    // entry whose Changed.STATUS and Object.STATUS are both "ONLINE" is skipped. A CREATED or
    // DELETED entry returns true at once.
    boolean changed = false;
    for (Object object : retArray)
    {
      JSONObject diff = (JSONObject) object;
      // if it is modified, then ...
      if ("MODIFIED".equals(diff.get("Type")))
      {
        JSONObject changeObj = (JSONObject) diff.get("Changed");
        Object changeStatus = changeObj.get("STATUS");

        JSONObject baseObj = (JSONObject) diff.get("Object");
        Object objStatus = baseObj.get("STATUS");

        if (changeStatus.equals(objStatus))
        {
          // un-changed
        }
        else
        {
          logger.logInfo("Servers Changed: from: %s to: %s", changeStatus, objStatus);
          changed = true;
          break;
        }
      }
      else
      {
        // something went away or was added so our configuration has changed
        changed = true;
        break;
      }
    }
    return changed;
  }
  
  /**
   * Invalidate all resources which are determined by the resourceType parameter
   * 
   * @param resourceType
   */
  private void invalidateAllUpdate(String resourceType)
  {
    // The event carries an empty string in place of a bean. It is both queued for polling clients
    // and published on TsmMessageService under the resource type name.
    TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.INVALIDATE_ALL, "", resourceType);
    PollingManager.addEvent(evt);
    TsmMessageService.publish(resourceType, evt);
  }
  
  /**
   * Sends the replication pair events, or invalidates the whole grid when a pair was created or deleted.
   */
  private void replicationPairsUpdate()
  {
    // Unlike the other grids, these are JSONArrays, and the diff runs only when both reads
    // succeed. Otherwise nothing is sent at all.
    JSONArray previous = null;
    JSONArray currentData = null;

    try
    {
      previous = DataRetrieval.getReplicationPairs();
      cache.remove(RetrieveType.REPLICATION_PAIRS.getCacheKey(parms));
      currentData = DataRetrieval.getReplicationPairs();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve ReplicationPairs grid data");
    }

    if ((previous != null) && (currentData != null))
    {
      boolean invalidate_all = false;
      // Each result's first "items" array is used for the diff. When neither result has one, the
      // raw arrays are compared instead.
      JSONArray prevTableArray = JSONUtils.getFirstItemsArray(previous);
      JSONArray currTableArray = JSONUtils.getFirstItemsArray(currentData);
      if ((prevTableArray == null) && (currTableArray == null))
      {
        prevTableArray = previous;
        currTableArray = currentData;
      }
      // Rows are matched by ID, with the current data passed before the previous data.
      JSONArray retArray = JSONUtils.difference("ID", currTableArray, prevTableArray);

      for (Object object : retArray)
      {
        JSONObject diff = (JSONObject) object;
        String type = (String) diff.get("Type");
        TsmResourceEvent.EventType eventType = TsmResourceEvent.EventType.fromString(type);
        // Any added or removed pair reloads the whole grid instead of sending row events. For
        // example, three pairs before and four after gives one CREATED difference and one
        // INVALIDATE_ALL. Only MODIFIED differences go out as row events.
        if (eventType == TsmResourceEvent.EventType.CREATED || eventType == TsmResourceEvent.EventType.DELETED)
        {
          invalidate_all = true;
          break;
        }
      }
      if (invalidate_all == false)
      {
        // send the events as normal
        TsmEventUtils.sendEvents(retArray, "ReplicationL2");
      }
      else
      {
        // invalidated the whole section
        invalidateAllUpdate("ReplicationL2");
      }
      // The header is refreshed for any difference, whether rows were sent or the grid was
      // invalidated.
      if (retArray.size() > 0)
      {
        headerStatusUpdate(RetrieveType.REPLICATION_DATA_L2HEADER);
      }
    }
  }
  
  /**
   * Sends a storage pools grid level update event and converts the status of the pools.
   */
  private void storagePoolsUpdate()
  {
    JSONString previous = null;
    JSONString currentData = null;
    // Read straight from the cache before the refresh, so it holds the pre-refresh pool data, or
    // null if none was cached. It goes to convertStatusUpdate for the pool details status area.
    JSONString originalData = null;
    
    try
    {
      // need to save off the cached data for the 'Pool' details status sub-area. 
      originalData = (JSONString)cache.get(RetrieveType.STGPOOLS_ALL.getCacheKey(parms));
      previous = DataRetrieval.getAllStgpools();

      cache.remove(RetrieveType.STGPOOLS_ALL.getCacheKey(parms));

      currentData = DataRetrieval.getAllStgpools();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Storage Poools grid data");
    }

    // Returns the number of events sent, and only a nonzero count refreshes the storage header.
    int eventCount = TsmEventUtils.sendEvents(previous, currentData, "ID", "StoragePoolsL2");

    if (eventCount > 0)
    {
      headerStatusUpdate(RetrieveType.STORAGE_DATA_L2HEADER);
    }
    
    // Runs even when no events were sent or a read failed, so its arguments may be null.
    StorageCmdsProcessor.convertStatusUpdate(originalData, currentData);
    
  }
  
  /**
   * Sends a connections grid level update event.
   */
  private void connectionsUpdate()
  {
    JSONString previous = null;
    JSONString currentData = null;

    try
    {
      previous = DataRetrieval.getConnections();
      cache.remove(RetrieveType.CONNECTIONS.getCacheKey(parms));
      currentData = DataRetrieval.getConnections();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Connections grid data");
    }

    // Connections are matched on the lowercase "name" field, and no header is refreshed.
    TsmEventUtils.sendEvents(previous, currentData, "name", "ConnectionsL2");
    
  }
  
  /**
   * Sends an Storage Tiering Rules grid level update event.
   */
  private void storageRulesUpdate()
  {
    JSONString previous = null;
    JSONString currentData = null;
    
    try
    {
      previous = DataRetrieval.getStorageRules();
      cache.remove(RetrieveType.STORAGE_RULES.getCacheKey(parms));
      currentData = DataRetrieval.getStorageRules();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Storage Tiering Rules grid data");
    }

    // Rows are matched on the "name#Server" field. Both STORAGERULE_GRID and SUBRULE_GRID
    // notifications arrive here.
    int eventCount = TsmEventUtils.sendEvents(previous, currentData, "name#Server", "StorageRuleL2");
   
    if (eventCount > 0)
    {
      headerStatusUpdate(RetrieveType.STORAGE_RULES_L2_HEADER);
    }

  }
  
  /**
   * Sends an Alerts grid level update event.
   */
  private void securityAlertsUpdate()
  {
    JSONString previous = null;
    JSONString currentData = null;
    
    try
    {
      previous = DataRetrieval.getSecurityAlerts();
      cache.remove(RetrieveType.SECURITY_ALERTS.getCacheKey(parms));

      currentData = DataRetrieval.getSecurityAlerts();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Security Alerts grid data");
      e.printStackTrace();
    }

    int eventCount = TsmEventUtils.sendEvents(previous, currentData, "ID", "SecurityAlertsL2");

    if (eventCount > 0)
    {
      headerStatusUpdate(RetrieveType.SECURITY_DATA_L2HEADER);
      
      // Only when rows changed and the processor reports a new alert is the count queued. That
      // count is the size of the first items array of the current data.
      if (SecurityCmdsProcessor.hasNewAlert())
      {
        // publish the current number of security alerts
        PollingManager.addEvent(new GenericEvent("SECURITY/NEW_NOTIFICATION", JSONUtils.getFirstItemsArray(currentData).size()));
      }
    }
    
  }

  
  /**
   * Sends an domains grid level update event.
   */
  private void domainsUpdate()
  {
    JSONString previous = null;
    JSONString currentData = null;

    try
    {
      previous = DataRetrieval.getDomainsData();
      cache.remove(RetrieveType.DOMAINS_DATA.getCacheKey(parms));

      currentData = DataRetrieval.getDomainsData();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Domains grid data");
    }

    // No header refresh follows. The policy header is refreshed from serversUpdate instead.
    TsmEventUtils.sendEvents(previous, currentData, "ID", "PolicyDomainsL2");
    
  }
  
  /**
   * Sends an Retention Sets grid level update event.
   */
  private void retsetsUpdate()
  {
    JSONString previous = null;
    JSONString currentData = null;
    
    try
    {
      previous = DataRetrieval.getRetentionSets();
      cache.remove(RetrieveType.RETENTION_SETS_ALL.getCacheKey(parms));

      currentData = DataRetrieval.getRetentionSets();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Retention Sets grid data");
    }

    // Header refresh follows only a nonzero event count, as in the holds, devices and tape library
    // updates below.
    int eventCount = TsmEventUtils.sendEvents(previous, currentData, "ID", "RetentionSetsL2");

    if (eventCount > 0)
    {
      headerStatusUpdate(RetrieveType.RETENTION_SETS_L2HEADER);
    }
  }


  /**
   * Sends an Retention Rules grid level update event.
   */
  private void retRulesUpdate()
  {
    JSONString prevData = null;
    JSONString currData = null;

    try
    {
      prevData = DataRetrieval.getRetentionRulesL2();
      cache.remove(RetrieveType.RETENTION_RULES_ALL.getCacheKey(parms));
      currData = DataRetrieval.getRetentionRulesL2();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Retention Rules grid data");
    }

    // Retention rules send row events only and never refresh a header.
    TsmEventUtils.sendEvents(prevData, currData, "ID", "RetentionRulesL2");
    
  }  

  /**
   * Sends an Retention Holds grid level update event.
   */
  private void retHoldsUpdate()
  {
    JSONString previous = null;
    JSONString currentData = null;
    
    try
    {
      previous = DataRetrieval.getRetentionHolds();
      cache.remove(RetrieveType.RETENTION_HOLDS_ALL.getCacheKey(parms));
      currentData = DataRetrieval.getRetentionHolds();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Retention Holds grid data");
    }

    int eventCount = TsmEventUtils.sendEvents(previous, currentData, "ID", "RetentionHoldsL2");

    if (eventCount > 0)
    {
      headerStatusUpdate(RetrieveType.RETENTION_HOLDS_L2HEADER);
    }    
  }
  
  /**
   * Sends an Devices grid level update event.
   */
  private void devicesUpdate()
  {
    JSONString previous = null;
    JSONString currentData = null;
    
    try
    {
      previous = DataRetrieval.getDevices();
      cache.remove(RetrieveType.DEVICES_ALL.getCacheKey(parms));
      currentData = DataRetrieval.getDevices();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Devices grid data");
    }

    int eventCount = TsmEventUtils.sendEvents(previous, currentData, "ID", "DevicesL2");

    if (eventCount > 0)
    {
      headerStatusUpdate(RetrieveType.DEVICE_DATA_L2HEADER);
    }
  }
  
  /**
   * Sends an Tape Libraries grid level update event.
   */
  private void tapeLibrariesUpdate()
  {
    JSONString previous = null;
    JSONString currentData = null;
    
    try
    {
      previous = DataRetrieval.getTapeLibraries();
      cache.remove(RetrieveType.TAPELIBRARIES_ALL.getCacheKey(parms));
      currentData = DataRetrieval.getTapeLibraries();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Tape Libraries grid data");
    }

    int eventCount = TsmEventUtils.sendEvents(previous, currentData, "ID", "TapeLibrariesL2");

    if (eventCount > 0)
    {
      headerStatusUpdate(RetrieveType.TAPE_DATA_L2HEADER);
    }
    
  }
  

  /**
   * Sends an L2Header data update event.
   * 
   * @param dataRetriever the data we want to status
   */
  private void headerStatusUpdate(RetrieveType dataRetriever)
  {
    // Shared by the grid updates. Each caller passes the RetrieveType of its own header, and that
    // type supplies the cache key.
    JSONString previous = null;
    JSONString currentData = null;
    
    try
    {
      previous = DataRetrieval.getL2HeaderData(dataRetriever);
      cache.remove(dataRetriever.getCacheKey(parms));
      currentData = DataRetrieval.getL2HeaderData(dataRetriever);
    }
    catch (Exception e)
    {
      logger.logException(e, new StringBuilder().append("Unable to retrieve L2-Header data with ").append(dataRetriever).toString());
    }
    
    
    // Header rows are matched on SUBELEMENT. Each difference becomes a GenericEvent whose topic is
    // built from the row's ELEMENT and SUBELEMENT, carrying its DATA. For example, ELEMENT "A" and
    // SUBELEMENT "B" give topic "STATUSDATA/A/B".
    JSONArray retArray = TsmEventUtils.getEvents(previous, currentData, "SUBELEMENT");

    for (Object object : retArray) 
    {
      JSONObject item = (JSONObject)object;
      JSONObject diff = (JSONObject)item.get("Object");
      String topic = new StringBuilder().append("STATUSDATA/").append(diff.get("ELEMENT")).append("/").append(diff.get("SUBELEMENT")).toString();
      PollingManager.addEvent(new GenericEvent(topic, diff.get("DATA")));
    }
  }

  /**
   * This builds and handles the Alert Configure grid.
   * 
   * @param throwException if true, will throw a TsmCmdException
   */
  public static void alertConfigUpdate(boolean throwException)
  {
    // Public and static, so it can be called without a listener instance. The cache key comes from
    // DataRetrieval rather than from parms.
    JSONArray previous = null;
    JSONArray currentData = null;
 
    try
    {
      previous = DataRetrieval.getAlertConfig();
      cache.remove(DataRetrieval.getAlertConfigCacheKey());
      currentData = DataRetrieval.getAlertConfig();
    }
    catch (Exception e)
    {
      logger.logException(e, "Unable to retrieve Configure alerts grid data");
      // With true, a failure becomes a TsmCmdException with code -1 and no events are sent. With
      // false, events are diffed from whatever was read, possibly null.
      if (throwException)
      {
        throw new TsmCmdException(-1, e);
      }
    }

    TsmEventUtils.sendEvents(previous, currentData, "ID", "AlertConfigL2");
    
    return;
  }
  

  /**
   * This is called for every new alert that is delivered from the server.
   */
  private GenericBean createNewAlert(JSONObject srcAlert)
  {
    // The result fills the dashboard grid columns. ID joins alertid and servername with ':' and
    // FULLID joins them with '.'. Both fields must be present, since toString is called on them
    // outside any try.
    String msg = (String)srcAlert.get("msgout");
    
    String severityLevel = "";
    try
    {
      // the severity letter follows the ANRxxxx message number
      severityLevel = msg.substring(7, 8);
    }
    catch (Exception e)
    {
      logger.logException(e, "Expecting an ANRxxxxS message, instead got:"+msg);
    }
    // Severity comes from the eighth character: "I" gives 0, "W" gives 1, and anything else gives
    // 2.
    int severity = 2;
    if (severityLevel.equals("I"))
    {
      severity = 0;
    }
    else if (severityLevel.equals("W"))
    {
      severity = 1;
    }

    Date currDate = new Date();
    // Current time in whole seconds since the epoch, the same unit as the alert's second fields.
    long currTime = (currDate.getTime()/1000);
    
    long firstTime = 0;
    long lastTime = 0;
    try
    {
      // Subtracts the alert's second counts from now. For example, now 1000 and firsttime_sec 300
      // give FIRST 700. A missing or non-Long field throws and leaves the value at 0. If only
      // lasttime_sec fails, FIRST is kept and LATEST stays 0.
      firstTime = currTime-Long.valueOf((Long)srcAlert.get("firsttime_sec"));
      lastTime = currTime-Long.valueOf((Long)srcAlert.get("lasttime_sec"));
    }
    catch (Exception e)
    {
      logger.logException(e, "firstTime: "+srcAlert.get("firsttime_sec")+", lastTime: "+srcAlert.get("lasttime_sec"));       
    }

    GenericBean newAlert = new GenericBean("ID", 
        srcAlert.get("alertid").toString()+":"+srcAlert.get("servername").toString(),
        "FULLID", srcAlert.get("alertid").toString()+"."+srcAlert.get("servername").toString(),
        "ALERTID", srcAlert.get("alertid"),
        "SERVER", srcAlert.get("servername"),
        "STATUS", severity,
        "STATE", srcAlert.get("status"),
        "CATEGORY", srcAlert.get("category"),
        "COUNT", srcAlert.get("count"),
        "ASSIGNED", srcAlert.get("assigned"),
        "FIRST", firstTime,
        "LATEST", lastTime,
        "ALERT", msg); 

    return newAlert;
  }

}

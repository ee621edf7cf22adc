/*
 * Refreshes cached table data for a set of grids and sends the differences as events, with each
 * data key rate-limited on its own. Each public Heartbeat method calls its Refresh counterpart
 * with force false. Refresh builds a key from a fixed prefix plus the data's cache key and
 * synchronizes on the lock SyncUtils returns for it. Then it either refreshes at once (force), or
 * stores the key in a static map, schedules the key's removal and refreshes, or skips while the
 * key is still stored. The private refresh helpers read the data, remove its cache entry, read
 * again and pass both results to TsmEventUtils.sendEvents, returning the count it reports. All
 * state is static: the shared cache, a single-thread scheduler that clears keys, and the throttle
 * maps, one of which serves the OSSM, OSSM keys and OSSM proxies grids under different prefixes.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.RetrieveParms;
import com.ibm.tsm.command.facade.RetrieveType;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.receiver.NotificationsListener;
import com.ibm.tsm.gui.events.TsmEventUtils;
import com.ibm.tsm.gui.logic.DataRetrieval;
import com.ibm.tsm.gui.utils.SyncUtils;
import com.ibm.tsm.gui.utils.SyncUtils.SyncLock;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static, so throttle windows and locks are shared by all callers of this class
 * rather than held per instance.
 */
public class HeartbeatRPC extends BaseRPC {

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_RPC);
	/**
	 * The refresh helpers remove entries from this cache under the key returned by the matching
	 * DataRetrieval or RetrieveType cache-key method, always between their two reads.
	 */
	private static ICache cache = CacheManager.DEFAULT;
	/**
	 * A single thread runs every key-removal task in turn, so a task held up on it delays later
	 * removals and so lengthens other windows; each task here only logs and removes one map entry.
	 */
	private static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory("Heartbeat Cleanup"));
	// Keys of recent refreshes; each is removed by a scheduled task so that heartbeats are throttled
	private static ConcurrentMap<String, Object> serverTaskHearbeatTimeouts = new ConcurrentHashMap<String, Object>();
	private static ConcurrentMap<String, Object> retentionSetVolumesHearbeatTimeouts = new ConcurrentHashMap<String, Object>();
	private static ConcurrentMap<String, Object> retentionPoolVolumesHearbeatTimeouts = new ConcurrentHashMap<String, Object>();
	private static ConcurrentMap<String, Object> volumesHearbeatTimeouts = new ConcurrentHashMap<String, Object>();
	private static ConcurrentMap<String, Object> drivesTableHearbeatTimeouts = new ConcurrentHashMap<String, Object>();
	private static ConcurrentMap<String, Object> pathsTableHearbeatTimeouts = new ConcurrentHashMap<String, Object>();
	/**
	 * Used only by ServerCompletedTasksHeartbeat, which has no force variant and returns nothing.
	 */
	private static ConcurrentMap<String, Object> serverCompletedTaskHearbeatTimeouts = new ConcurrentHashMap<String, Object>();
	private static ConcurrentMap<String, Object> mgmtclassDetailsHearbeatTimeouts = new ConcurrentHashMap<String, Object>();
	private static ConcurrentMap<String, Object> tapeLibraryTableHearbeatTimeouts = new ConcurrentHashMap<String, Object>();
	/**
	 * Shared by ossmTableRefresh, ossmKeysTableRefresh and ossmProxiesTableRefresh, all with a
	 * 118-second window; their keys start with different prefixes, so a window on one grid never
	 * blocks another.
	 */
	private static ConcurrentMap<String, Object> ossmsTableHearbeatTimeouts = new ConcurrentHashMap<String, Object>();
	
	/**
	 * Always takes the throttled path and discards the number of events sent.
	 */
	public static void ServerTasksHeartbeat(String serverName) {
		logger.debug("HeartBeatRPC.ServerTasksHeartbeat server=%s", serverName);
		serverTasksRefresh(serverName, false);
	}
    
    /**
     * Returns the count from sendEvents, or 0 when the call falls inside an open window. With
     * force true the refresh runs without reading or writing the throttle map, so a forced refresh
     * neither waits for a window nor opens one.
     */
    public static int serverTasksRefresh(String serverName, boolean force) {
    	// The prefix keeps this key apart from the bare cache key and from other grids' keys in
    	// SyncUtils and the maps.
    	String key = "ServerTasksHeartbeat_" + DataRetrieval.getServerActiveTasksCacheKey(serverName);
    	int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	// The check, put, schedule and refresh all run while the lock is held, so a second caller
    	// holding the same lock object waits for the first refresh to finish, then finds the key
    	// and skips.
    	synchronized (lock) {
	    	logger.debug("HeartbeatRPC.serverTasksRefresh:  - force = " + force);
			if (force) {
				sent = refreshActiveTasks(serverName);
			} else if (!serverTaskHearbeatTimeouts.containsKey(key)) {
				serverTaskHearbeatTimeouts.put(key, new Object());
		    	// Opens the window for the next heartbeat after 20 seconds, scheduled before the
		    	// refresh so the key is removed even if the refresh throws. The anonymous class
		    	// can capture key because it is never reassigned.
		    	scheduler.schedule(new Runnable() {
					@Override
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						serverTaskHearbeatTimeouts.remove(key);
					}
		    	}, 20, TimeUnit.SECONDS);
		    	sent = refreshActiveTasks(serverName);
			} else {
				logger.debug("HeartbeatRPC.serverTasksRefresh:  - delayKey = " + key);
			}
    	}
    	return sent;
    }

    /**
     * Reads the active tasks, removes their cache entry, reads again and sends ServerTasksGrid
     * events for the difference, returning the count. Any failure is logged and rethrown as
     * TsmCmdException with code -1; the caller's throttle key stays until its task runs, so later
     * heartbeats in the window are skipped even after a failure.
     */
    private static int refreshActiveTasks(String serverName) {
    	int sent = 0;
    	try {
			JSONString beforeJSON = DataRetrieval.getServerActiveTasks(serverName);
			// The removal must sit between the two reads: the before snapshot is taken with the
			// entry present and the after snapshot once it is gone.
			cache.remove(DataRetrieval.getServerActiveTasksCacheKey(serverName));
			JSONString afterJSON = DataRetrieval.getServerActiveTasks(serverName);
	        // The count returned here is what serverTasksRefresh returns for both the forced and
	        // the throttled path.
	        sent = TsmEventUtils.sendEvents(beforeJSON, afterJSON, "ID", "ServerTasksGrid", Collections.singletonList(serverName));
		} catch (Exception e) {
			logger.logException(e, "Unable to retrieve grid data from tsmserver " + serverName);
			throw new TsmCmdException(-1, e);
		}
    	return sent;
	}

	public static void ossmTableHeartbeat() {
		logger.debug("HeartBeatRPC.ossmTableHeartbeat");
		ossmTableRefresh(false);
	}
    
    /**
     * The key comes from OSSMS.getCacheKey with a newly built RetrieveParms, the same call
     * refreshOssmGrid uses to remove the cache entry. With the 118-second window, heartbeats at
     * t=0, 60 and 119 refresh at t=0 and t=119 only, since the key is removed at t=118.
     */
    public static int ossmTableRefresh(boolean force) {
    	String key = "ossmsTableRefresh_" + RetrieveType.OSSMS.getCacheKey(new RetrieveParms());
    	int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
	    	logger.debug("HeartbeatRPC.ossmsTableRefresh:  - force = " + force);
			if (force) {
				sent = refreshOssmGrid();
			} else if (!ossmsTableHearbeatTimeouts.containsKey(key)) {
				ossmsTableHearbeatTimeouts.put(key, new Object());
		    	scheduler.schedule(new Runnable() {
					@Override
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						ossmsTableHearbeatTimeouts.remove(key);
					}
		    	}, 118, TimeUnit.SECONDS);
		    	sent = refreshOssmGrid();
			} else {
				logger.debug("HeartbeatRPC.ossmsTableRefresh:  - delayKey = " + key);
			}
    	}
    	return sent;
    }
    
    /**
     * Unlike the per-server grids, these events are sent with the lowercase id field and with no
     * list argument.
     */
    private static int refreshOssmGrid() {
    	int sent = 0;
    	try {
	    	JSONArray beforeArray = DataRetrieval.getOssms();
	        cache.remove(RetrieveType.OSSMS.getCacheKey(new RetrieveParms()));
	        JSONArray afterArray = DataRetrieval.getOssms();
	        sent = TsmEventUtils.sendEvents(beforeArray, afterArray, "id", "OssmGrid");
		} catch (Exception e) {
			logger.logException(e, "Unable to refresh OSSM grid data");
			throw new TsmCmdException(-1, e);
		}
    	return sent;
	}

	public static void ossmKeysTableHeartbeat(String ossmId) {
		logger.debug("HeartBeatRPC.ossmKeysTableHeartbeat");
		ossmKeysTableRefresh(ossmId, false);
	}
    
    /**
     * Keys for one OSSM id go into the map shared with the OSSM list, but the
     * ossmKeysTableRefresh_ prefix keeps them distinct from its keys, so the two grids are
     * throttled separately.
     */
    public static int ossmKeysTableRefresh(String ossmId, boolean force) {
    	String key = "ossmKeysTableRefresh_" + DataRetrieval.getOssmKeysCacheKey(ossmId);
    	int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
	    	logger.debug("HeartbeatRPC.ossmKeysTableRefresh:  - force = " + force);
			if (force) {
				sent = refreshOssmKeysGrid(ossmId);
			} else if (!ossmsTableHearbeatTimeouts.containsKey(key)) {
				ossmsTableHearbeatTimeouts.put(key, new Object());
		    	scheduler.schedule(new Runnable() {
					@Override
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						ossmsTableHearbeatTimeouts.remove(key);
					}
		    	}, 118, TimeUnit.SECONDS);
		    	sent = refreshOssmKeysGrid(ossmId);
			} else {
				logger.debug("HeartbeatRPC.ossmKeysTableRefresh:  - delayKey = " + key);
			}
    	}
    	return sent;
    }
    
    /**
     * Events go to OssmKeysGrid with ossmId in the list argument where the server grids pass
     * serverName.
     */
    private static int refreshOssmKeysGrid(String ossmId) {
    	int sent = 0;
    	try {
	    	JSONArray beforeArray = DataRetrieval.getOssmKeys(ossmId);
	        cache.remove(DataRetrieval.getOssmKeysCacheKey(ossmId));
	        JSONArray afterArray = DataRetrieval.getOssmKeys(ossmId);
	        sent = TsmEventUtils.sendEvents(beforeArray, afterArray, "id", "OssmKeysGrid", Collections.singletonList(ossmId));
		} catch (Exception e) {
			logger.logException(e, "Unable to refresh OSSM Keys grid data");
			throw new TsmCmdException(-1, e);
		}
    	return sent;
	}

	public static void ossmProxiesTableHeartbeat(String ossmId) {
		logger.debug("HeartBeatRPC.ossmKeysTableHeartbeat");
		ossmProxiesTableRefresh(ossmId, false);
	}
    
    /**
     * Same 118-second window and shared map as the keys grid; the ossmProxiesTableRefresh_ prefix
     * keeps the two grids apart for the same ossmId.
     */
    public static int ossmProxiesTableRefresh(String ossmId, boolean force) {
    	String key = "ossmProxiesTableRefresh_" + DataRetrieval.getOssmProxiesCacheKey(ossmId);
    	int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
	    	logger.debug("HeartbeatRPC.ossmProxiesTableRefresh:  - force = " + force);
			if (force) {
				sent = refreshOssmProxiesGrid(ossmId);
			} else if (!ossmsTableHearbeatTimeouts.containsKey(key)) {
				ossmsTableHearbeatTimeouts.put(key, new Object());
		    	scheduler.schedule(new Runnable() {
					@Override
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						ossmsTableHearbeatTimeouts.remove(key);
					}
		    	}, 118, TimeUnit.SECONDS);
		    	sent = refreshOssmProxiesGrid(ossmId);
			} else {
				logger.debug("HeartbeatRPC.ossmProxiesTableRefresh:  - delayKey = " + key);
			}
    	}
    	return sent;
    }
    
    /**
     * Reads, removes the cache entry and rereads the proxy list of one OSSM, then sends
     * OssmProxiesGrid events using the id field.
     */
    private static int refreshOssmProxiesGrid(String ossmId) {
    	int sent = 0;
    	try {
	    	JSONArray beforeArray = DataRetrieval.getOssmProxies(ossmId);
	        cache.remove(DataRetrieval.getOssmProxiesCacheKey(ossmId));
	        JSONArray afterArray = DataRetrieval.getOssmProxies(ossmId);
	        sent = TsmEventUtils.sendEvents(beforeArray, afterArray, "id", "OssmProxiesGrid", Collections.singletonList(ossmId));
		} catch (Exception e) {
			logger.logException(e, "Unable to refresh OSSM Proxies grid data");
			throw new TsmCmdException(-1, e);
		}
    	return sent;
	}

	public static void RetentionSetVolumesHeartbeat(String serverName, String setId) {
		logger.debug("HeartBeatRPC.RetentionSetVolumesHeartbeat server=%s setId=%s", serverName, setId);
		retentionSetVolumesRefresh(serverName, setId, false);
	}
	
	/**
	 * Uses a 10-second window, the shortest in this class, so this grid can refresh up to twice as
	 * often as the 20-second grids.
	 */
	public static int retentionSetVolumesRefresh(String serverName, String setId, boolean force) {
		String key = "RetentionSetVolumesRefreshHeartbeat_" + DataRetrieval.getRetentionSetVolumesCacheKey(serverName, setId);
		int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
	    	logger.debug("HeartbeatRPC.retentionSetVolumesRefresh:  - force = " + force);
			if (force) {
				sent = refreshRetentionSetVolumesTable(serverName, setId);
			} else if (!retentionSetVolumesHearbeatTimeouts.containsKey(key)) {
				retentionSetVolumesHearbeatTimeouts.put(key, new Object());
				scheduler.schedule(new Runnable() {
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						retentionSetVolumesHearbeatTimeouts.remove(key);
					}
				}, 10, TimeUnit.SECONDS);
				sent = refreshRetentionSetVolumesTable(serverName, setId);
			} else {
				logger.debug("HeartbeatRPC.retentionSetVolumesRefresh:  - delayKey = " + key);
				
			}
    	}
		return sent;
		
	}

	/**
	 * Rows are sent with the VOLUME_NAME field rather than ID, and only serverName goes into the
	 * list argument, not setId.
	 */
	private static int refreshRetentionSetVolumesTable(String serverName, String setId) {
		int sent = 0;
		try {
			JSONString beforeJSON = DataRetrieval.getRetentionSetVolumes(serverName,setId);
			cache.remove(DataRetrieval.getRetentionSetVolumesCacheKey(serverName, setId));
			JSONString afterJSON = DataRetrieval.getRetentionSetVolumes(serverName, setId);
	        sent = TsmEventUtils.sendEvents(beforeJSON, afterJSON, "VOLUME_NAME", "RetentionSetVolumesGridSpecific", Collections.singletonList(serverName));
		} catch (Exception e) {
			logger.logException(e, "Unable to retrieve grid data from tsmserver " + serverName + ", setId: " + setId);
			throw new TsmCmdException(-1, e);
		}
		return sent;
	}
	
	
	public static void RetentionPoolVolumesHeartbeat(String serverName, String poolName) {
		logger.debug("HeartBeatRPC.RetentionPoolVolumesHeartbeat server=%s poolName=%s", serverName, poolName);
		retentionPoolVolumesRefresh(serverName, poolName, false);
	}
	
	/**
	 * Same pattern with a 10-second window; the extra debug line logs the count after the
	 * throttled refresh and before it is returned.
	 */
	public static int retentionPoolVolumesRefresh(String serverName, String poolName, boolean force) {
		String key = "RetentionPoolVolumesRefreshHeartbeat_" + DataRetrieval.getVolumes_RetentionPoolCacheKey(serverName, poolName);
		int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
	    	logger.debug("HeartbeatRPC.retentionPoolVolumesRefresh:  - force = " + force);
			if (force) {
				sent = refreshRetentionPoolVolumesTable(serverName, poolName);
			} else if (!retentionPoolVolumesHearbeatTimeouts.containsKey(key)) {
				retentionPoolVolumesHearbeatTimeouts.put(key, new Object());
				scheduler.schedule(new Runnable() {
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						retentionPoolVolumesHearbeatTimeouts.remove(key);
					}
				}, 10, TimeUnit.SECONDS);
				sent = refreshRetentionPoolVolumesTable(serverName, poolName);
				logger.debug("HeartbeatRPC.retentionPoolVolumesRefresh:  - sent = " + sent);

				
			} else {
				logger.debug("HeartbeatRPC.retentionPoolVolumesRefresh:  - delayKey = " + key);
			}
    	}
		return sent;
	}

	/**
	 * Reads, removes the cache entry and rereads the volumes of one retention pool, then sends
	 * RetentionPoolVolumesGridSpecific events with the ID field.
	 */
	private static int refreshRetentionPoolVolumesTable(String serverName,
			String poolName) {
		int sent = 0;
		try {
			JSONString beforeJSON = DataRetrieval.getVolumes_RetentionPool(serverName, poolName);
			cache.remove(DataRetrieval.getVolumes_RetentionPoolCacheKey(serverName, poolName));
			JSONString afterJSON = DataRetrieval.getVolumes_RetentionPool(serverName, poolName);
	        sent = TsmEventUtils.sendEvents(beforeJSON, afterJSON, "ID", "RetentionPoolVolumesGridSpecific", Collections.singletonList(serverName));
		} catch (Exception e) {
			logger.logException(e, "Unable to retrieve grid data from tsmserver " + serverName + ", poolName: " + poolName);
			throw new TsmCmdException(-1, e);
		}
		return sent;
	}

	public static void volumesHeartbeat(String serverName, String poolName) {
		logger.debug("HeartBeatRPC.RetentionPoolVolumesHeartbeat server=%s poolName=%s", serverName, poolName);
		volumesRefresh(serverName, poolName, false);
	}

	/**
	 * Keeps its windows in a map separate from retentionPoolVolumesRefresh, so refreshing one of
	 * these two volume grids never closes a window of the other, even for the same server and
	 * pool.
	 */
	public static int volumesRefresh(String serverName, String poolName, boolean force) {
		String key = "volumesRefreshHeartbeat_" + DataRetrieval.getVolumes_CacheKey(serverName, poolName);
		int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
    		logger.debug("HeartbeatRPC.volumesRefresh:  - force = " + force);
			if (force) {
				sent = refreshVolumesTable(serverName, poolName);
			} else if (!volumesHearbeatTimeouts.containsKey(key)) {
				volumesHearbeatTimeouts.put(key, new Object());
				scheduler.schedule(new Runnable() {
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						volumesHearbeatTimeouts.remove(key);
					}
				}, 10, TimeUnit.SECONDS);
				sent = refreshVolumesTable(serverName, poolName);
				logger.debug("HeartbeatRPC.volumesRefresh:  - sent = " + sent);

				
			} else {
				logger.debug("HeartbeatRPC.volumesRefresh:  - delayKey = " + key);
			}
    	}
		return sent;
	}

	/**
	 * Reads, removes the cache entry and rereads the volumes for serverName and poolName, then
	 * sends VolumesGridSpecific events using the ID field.
	 */
	private static int refreshVolumesTable(String serverName, String poolName) {
		int sent = 0;
		try {
			JSONString beforeJSON = DataRetrieval.getVolumes(serverName, poolName);
			cache.remove(DataRetrieval.getVolumes_CacheKey(serverName, poolName));
			JSONString afterJSON = DataRetrieval.getVolumes(serverName, poolName);
	        sent = TsmEventUtils.sendEvents(beforeJSON, afterJSON, "ID", "VolumesGridSpecific", Collections.singletonList(serverName));
		} catch (Exception e) {
			logger.logException(e, "Unable to retrieve grid data from tsmserver " + serverName + ", poolName: " + poolName);
			throw new TsmCmdException(-1, e);
		}
		return sent;
	}

	public static void DrivesTableHeartbeat(String serverName, String libraryName) {
		logger.debug("HeartBeatRPC.DrivesTableHeartbeat server=%s library=%s", serverName, libraryName);
		drivesTableRefresh(serverName, libraryName, false);
	}

	public static void PathsTableHeartbeat(String serverName, String libraryName) {
		logger.debug("HeartBeatRPC.PathsTableHeartbeat server=%s library=%s", serverName, libraryName);
		pathsTableRefresh(serverName, libraryName, false);
	}

	/**
	 * Drives and paths of the same library are throttled in separate maps, each with a 20-second
	 * window, so a drives heartbeat does not suppress a paths heartbeat.
	 */
	public static int drivesTableRefresh(String serverName, String libraryName, boolean force) {
		String key = "DrivesTableHeartbeat_" + DataRetrieval.getDrivesTableCacheKey(serverName, libraryName);
		int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
    		logger.debug("HeartbeatRPC.drivesTableRefresh:  - force = " + force);
			if (force) {
				sent = refreshDrivesTable(serverName, libraryName);
			} else if (!drivesTableHearbeatTimeouts.containsKey(key)) {
				drivesTableHearbeatTimeouts.put(key, new Object());
				scheduler.schedule(new Runnable() {
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						drivesTableHearbeatTimeouts.remove(key);
					}
				}, 20, TimeUnit.SECONDS);
				sent = refreshDrivesTable(serverName, libraryName);
			} else {
				logger.debug("HeartbeatRPC.drivesTableRefresh:  - delayKey = " + key);
			}
    	}
		return sent;
	}

	/**
	 * Same flow as drivesTableRefresh with its own PathsTableHeartbeat_ prefix and map.
	 */
	public static int pathsTableRefresh(String serverName, String libraryName, boolean force) {
		String key = "PathsTableHeartbeat_" + DataRetrieval.getPathsTableCacheKey(serverName, libraryName);
		int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
    		logger.debug("HeartbeatRPC.pathsTableRefresh:  - force = " + force);
			if (force) {
				sent = refreshPathsTable(serverName, libraryName);
			} else if (!pathsTableHearbeatTimeouts.containsKey(key)) {
				pathsTableHearbeatTimeouts.put(key, new Object());
				scheduler.schedule(new Runnable() {
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						pathsTableHearbeatTimeouts.remove(key);
					}
				}, 20, TimeUnit.SECONDS);
				sent = refreshPathsTable(serverName, libraryName);
			} else {
				logger.debug("HeartbeatRPC.pathsTableRefresh:  - delayKey = " + key);
			}
    	}
		return sent;
	}

	/**
	 * Drive data comes back as a JSONArray while paths come back as a JSONString; both are passed
	 * to sendEvents with the ID field.
	 */
	private static int refreshDrivesTable(String serverName, String libraryName) {
		int sent = 0;
		try {
			JSONArray beforeArray = DataRetrieval.getTapeDrives(serverName, libraryName);
			cache.remove(DataRetrieval.getDrivesTableCacheKey(serverName, libraryName));
			JSONArray afterArray = DataRetrieval.getTapeDrives(serverName, libraryName);
	        sent = TsmEventUtils.sendEvents(beforeArray, afterArray, "ID", "TapeDrivesGridSpecific", Collections.singletonList(serverName));
		} catch (Exception e) {
			logger.logException(e, "Unable to retrieve grid data from tsmserver " + serverName + " libary " + libraryName);
			throw new TsmCmdException(-1, e);
		}
		return sent;
	}

	private static int refreshPathsTable(String serverName, String libraryName) {
		int sent = 0;
		try {
			JSONString beforeJSON = DataRetrieval.getTapePaths(serverName, libraryName);
			cache.remove(DataRetrieval.getPathsTableCacheKey(serverName, libraryName));
			JSONString afterJSON = DataRetrieval.getTapePaths(serverName, libraryName);
	        sent = TsmEventUtils.sendEvents(beforeJSON, afterJSON, "ID", "TapePathsGridSpecific", Collections.singletonList(serverName));
		} catch (Exception e) {
			logger.logException(e, "Unable to retrieve grid data from tsmserver " + serverName  + " libary " + libraryName);
			throw new TsmCmdException(-1, e);
		}
		return sent;
	}
	
	/**
	 * Throttled refresh with no force option and no return value: it returns at once while the key
	 * is present, otherwise it opens a 20-second window and refreshes inline while still holding
	 * the lock.
	 */
	public static void ServerCompletedTasksHeartbeat(String serverName) {
		String key = "ServerCompletedTasksHeartbeat_" + DataRetrieval.getServerCompletedTasksCacheKey(serverName);
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
    		if (serverCompletedTaskHearbeatTimeouts.containsKey(key)) {
    			return;
    		}
			serverCompletedTaskHearbeatTimeouts.put(key, new Object());
			scheduler.schedule(new Runnable() {
				public void run() {
					serverCompletedTaskHearbeatTimeouts.remove(key);
				}
	    	}, 20, TimeUnit.SECONDS);
			// The nulls only make the variables definitely assigned for use after the try; the
			// catch always throws, so sendEvents never receives these initial values.
			JSONArray beforeArray = null;
			JSONArray afterArray = null;
			try {
				beforeArray = DataRetrieval.getServerCompletedTasks(serverName);
				cache.remove(DataRetrieval.getServerCompletedTasksCacheKey(serverName));
				afterArray = DataRetrieval.getServerCompletedTasks(serverName);
			} catch (Exception e) {
				logger.logException(e, "Unable to retrieve grid data from tsmserver " + serverName);
				throw new TsmCmdException(-1, e);
			}
	        // This call sits outside the try, so an exception from sendEvents here is neither
	        // logged nor wrapped in TsmCmdException, unlike in the other refresh helpers.
	        TsmEventUtils.sendEvents(beforeArray, afterArray, "ID", "ServerCompletedTasksGrid", Collections.singletonList(serverName));
    	}
	}

	/**
	 * Passes straight through to the CommandFacade instance; nothing is throttled, cached or
	 * removed from the cache here.
	 */
	public static JSONString getClientSessionAlive(String serverName, String clientName) {
		return CommandFacade.getInstance().getClientSessionAlive(serverName, clientName);
	}
	
    /**
     * Not throttled in this class: each call goes to NotificationsListener.alertConfigUpdate with
     * true.
     */
    public static void ConfigAlertGridHeartbeat() {    	   	
    	NotificationsListener.alertConfigUpdate(true);
    }


	public static void MgmtclassDetailsHeartbeat(String serverName, String domainName, String policysetName) {
		logger.debug("HeartBeatRPC.MgmtclassDetailsHeartbeat serverName=%s , domainName=%s, policysetName=%s", serverName, domainName, policysetName);
		mgmtclassDetailsRefresh(serverName, domainName, policysetName, false);	
	}
    
	/**
	 * The key is built from all three names through getMgmtclassDetailsCacheKey; the window is 20
	 * seconds and force bypasses it as in the other Refresh methods.
	 */
	public static int mgmtclassDetailsRefresh(String serverName, String domainName, String policysetName, boolean force) {
		String key = "MgmtclassDetailsHeartbeat_" + DataRetrieval.getMgmtclassDetailsCacheKey(serverName, domainName, policysetName);
		int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
    		logger.debug("HeartbeatRPC.mgmtclassDetailsRefresh:  - force = " + force);
			if (force) {
				sent = refreshMgmtclassDetails(serverName, domainName, policysetName);
			} else if (!mgmtclassDetailsHearbeatTimeouts.containsKey(key)) {
				mgmtclassDetailsHearbeatTimeouts.put(key, new Object());
				scheduler.schedule(new Runnable() {
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						mgmtclassDetailsHearbeatTimeouts.remove(key);
					}
				}, 20, TimeUnit.SECONDS);
				sent = refreshMgmtclassDetails(serverName, domainName, policysetName);
			} else {
				logger.debug("HeartbeatRPC.mgmtclassDetailsRefresh:  - delayKey = " + key);
			}
    	}
		return sent;

	}
	
	private static int refreshMgmtclassDetails(String serverName, String domainName, String policysetName) {
		int sent = 0;
		try {
			
			JSONString beforeMgmtclassDetailsArray = DataRetrieval.getMgmtclassDetails(serverName,domainName,policysetName);
			cache.remove(DataRetrieval.getMgmtclassDetailsCacheKey(serverName, domainName, policysetName));
			JSONString afterMgmtclassDetailsArray = DataRetrieval.getMgmtclassDetails(serverName,domainName,policysetName);
			// The list argument joins the three names with underscores, e.g. server SRV1, domain
			// STANDARD and policy set ACTIVE give SRV1_STANDARD_ACTIVE.
			sent = TsmEventUtils.sendEvents(beforeMgmtclassDetailsArray, afterMgmtclassDetailsArray, "ID", "MgmtclassDetailsGrid", Collections.singletonList(serverName+"_"+domainName+"_"+policysetName));
		} catch (Exception e) {
			logger.logException(e, "Unable to retrieve grid data from tsmserver " + serverName );
			throw new TsmCmdException(-1, e);
		}
		return sent;
	}
	

	public static void tapeLibraryVolumesTableHeartbeat(
			String serverName, String libraryName) {
		logger.debug("HeartBeatRPC.tapeLibraryVolumes server=%s library=%s", serverName, libraryName);
		tapeLibraryVolumesTableRefresh(serverName, libraryName, false);
	}
	/**
	 * Uses a 30-second window: heartbeats at t=0 and t=25 refresh once, and one at t=31 refreshes
	 * again after the removal task has run at t=30.
	 */
	public static int tapeLibraryVolumesTableRefresh(String serverName, String libraryName, boolean force) {
		String key = "TapeLibraryVolumesTableRefreshHeartbeat_" + DataRetrieval.getTapeLibraryVolumesCacheKey(serverName, libraryName);
		int sent = 0;
    	SyncLock lock = SyncUtils.getSyncLock(key);
    	synchronized (lock) {
    		logger.debug("HeartbeatRPC.tapeLibraryVolumesTableRefresh:  - force = " + force);
			if (force) {
				
				sent = refreshTapeLibraryVolumesTable(serverName, libraryName);
			} else if (!tapeLibraryTableHearbeatTimeouts.containsKey(key)) {
				tapeLibraryTableHearbeatTimeouts.put(key, new Object());
				scheduler.schedule(new Runnable() {
					public void run() {
						logger.debug("Heartbeat Cleanup - removeKey = " + key);
						tapeLibraryTableHearbeatTimeouts.remove(key);
					}
				}, 30, TimeUnit.SECONDS);
				sent = refreshTapeLibraryVolumesTable(serverName, libraryName);
			} else {
				logger.debug("HeartbeatRPC.tapeLibraryVolumesTableRefresh:  - delayKey = " + key);
			}
    	}
		return sent;
	}

	/**
	 * Reads, removes the cache entry and rereads the volumes in one library, then sends
	 * TapeLibraryVolumesGridSpecific events with the VOLUME_NAME field.
	 */
	private static int refreshTapeLibraryVolumesTable(String serverName, String libraryName) {
		int sent = 0;
		try {
			
			// The before read passes false as its third argument and the after read passes true,
			// so the two snapshots are not requested the same way.
			JSONString beforeJSON = DataRetrieval.getVolumesInLibrary(serverName,libraryName,false);
			cache.remove(DataRetrieval.getTapeLibraryVolumesCacheKey(serverName, libraryName));
			JSONString afterJSON = DataRetrieval.getVolumesInLibrary(serverName,libraryName,true);
	        sent = TsmEventUtils.sendEvents(beforeJSON, afterJSON, "VOLUME_NAME", "TapeLibraryVolumesGridSpecific", Collections.singletonList(serverName));
		} catch (Exception e) {
			logger.logException(e, "Unable to retrieve grid data from tsmserver " + serverName + " libary " + libraryName);
			throw new TsmCmdException(-1, e);
		}
		return sent;
	}


}

/*
 * Serves tape library, drive and volume data for a server-management UI, and runs tape-related
 * admin commands. It builds admin SELECTs through TsmSelectFactory and runs them with the
 * inherited getJSONData, executeCommand and _executeCommands helpers; some methods turn a nonzero
 * error code into TsmCmdException. It also issues BACKUP DB, SET DBRECOVERY and library-volume
 * CHECKIN/CHECKOUT commands. The most involved path is getVolumesInLibrary: it loads the library's
 * volumes, runs getVolumeDetails on each available library client server on a shared thread pool,
 * merges the rows by volume name, reconciles history and sets error status, then adjusts fields in
 * checkForVolumeUpdates. publishFilterCounts turns such a listing into header counts and posts
 * them as a polling event.
 */
package com.ibm.tsm.command.devices;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.RequestWorkerThread;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.SpokeServerEntry;
import com.ibm.tsm.gui.events.TsmResourceEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

public class TapeCmdsProcessor extends BaseCmdsProcessor
{
	/**
	 * Static, so one cached pool of daemon threads is shared by all instances and calls; it
	 * creates threads as concurrent tasks need them, and daemon threads do not keep the JVM alive.
	 */
	private static ExecutorService asyncRequestProcessor = Executors
			.newCachedThreadPool(new DaemonThreadFactory("TapeCmdsProcessor - Async Request Handler"));
	
	public JSONString getDrives(String serverName) {
    	String cmd = TsmSelectFactory.getSelectCommand("select_drives");
    	return getJSONData(serverName, cmd);
    }
	
	public static JSONString getTapeL2HeaderData() {return getDataSqlLookup ("tape_status_l2header");}

    public static JSONString getAllTapeLibraries() {
    	String command = TsmSelectFactory.getSelectCommand("all_tapelibraries");
    	// The single-argument getJSONData is called with no server name.
    	return getJSONData(command);
    }

    public JSONString getTapeDeviceStatus(String serverName, String libraryName) {
    	String selectCommand = TsmSelectFactory.getSelectCommand("tape_device_status", serverName, libraryName);
    	return getDataDirectCommand(serverName, selectCommand);
    }

    public static JSONString getTapePaths(String serverName, String libraryName) {
		String cmd = TsmSelectFactory.getSelectCommand("tape_get_paths", libraryName);
        return getJSONData(serverName, cmd);
    }

    public static JSONString getTapePathsCount(String serverName, String libraryName) {
		String cmd = TsmSelectFactory.getSelectCommand("tape_get_paths_count", libraryName);
        return getJSONData(serverName, cmd);
    }

    /**
     * Returns information about the scratch and private volumes in a Library
     * @throws TsmCmdException
     */
    public JSONObject getTapeScratchAndPrivate(String serverName, String libraryName) {
        String cmd = TsmSelectFactory.getSelectCommand("tape_library_scratch_and_private", libraryName);
    	TSMCommandResults tsmResults = executeCommand(serverName, cmd);
        
        // Only error code 0 counts as success and returns the first row of the result; any other
        // code becomes a TsmCmdException that carries the results.
        if (tsmResults.getErrorCode() == 0){
            return JSONUtils.getFirstObjectFromItemsArray(tsmResults);
        } else {
        	throw new TsmCmdException(tsmResults);
        }        
    }
    
    /**
     * Returns the library accessor status
     * @throws TsmCmdException
     */
    public JSONObject getTapeAccessorStatus(String serverName, String libraryName) {
        String command = TsmSelectFactory.getSelectCommand("tape_library_accessor_status", libraryName, serverName);
        
        TSMCommandResults tsmResults = executeCommand(serverName, command);
        
        if (tsmResults.getErrorCode() == 0){
            return JSONUtils.getFirstObjectFromItemsArray(tsmResults);
        } else {
        	throw new TsmCmdException(tsmResults);
        }        
    }
    
    /**
     * Returns information about the scratch and private volumes in a Library over the last two weeks
     */
    public JSONObject getTapeScratchAndPrivateOver2Weeks(String serverName, String libraryName) {
    	String command = TsmSelectFactory.getSelectCommand("tape_library_scratch_and_private_2weeks", libraryName);
    	TSMCommandResults tsmResults = executeCommand(serverName, command);
        // Failed results go through throwIfNotOK before the wrapper is built; data holds the whole
        // first items array, not only its first row.
        tsmResults.throwIfNotOK();
        JSONObject result = new JSONObject();
        result.put("success", true);
        result.put("data",  JSONUtils.getFirstItemsArray(tsmResults));
        return result;
    }

    public JSONObject getTapeScratchEstimateFrom2WeekHistory(String serverName, String libraryName) {
        String parameters = libraryName;
		// The same library name fills both placeholders of the estimate query.
		String command = TsmSelectFactory.getSelectCommand("tapeLibraryScratchSupplyEstimate", parameters, parameters);
        TSMCommandResults tsmResults = executeCommand(serverName, command);
        tsmResults.throwIfNotOK();
        JSONObject result = new JSONObject();
        result.put("success", true);
        result.put("data",  JSONUtils.getFirstItemsArray(tsmResults));
        return result;
    }
    
    /**
     * Returns the drive rows after adding UNAVAILABLE_SINCE and POLLING_SINCE to each; every drive
     * whose STATUS_ONLINE carries one of the two phrases costs one extra query to turn its date
     * text into a JSON timestamp.
     */
    public static JSONArray getAllTapeDrives(String serverName, String libraryName) throws TsmCmdException {
        // Get all drives of the library
        String cmd = TsmSelectFactory.getSelectCommand("tape_drives", serverName, libraryName);
		JSONString result = getJSONData(serverName, cmd);
        JSONArray array = JSONUtils.getFirstItemsArray(result.getValue());

        for (int i = 0; i < array.size(); i++) {
        	// Add Unavailable Since and Polling Since fields based on Status Online
            JSONObject obj = (JSONObject)array.get(i);
            // STATUS_ONLINE must be present and a string, or the contains calls below throw.
            String statusStr = (String) obj.get("STATUS_ONLINE");
            // Find Devices that are Status Unavailable Since Date/Time
            if (statusStr.contains("UNAVAILABLE SINCE")) {
            	// Offset 18 is the length of "UNAVAILABLE SINCE " including its trailing space, so
            	// when the status begins with that phrase the remainder is the date text.
            	String date = statusStr.substring(18);
            	// The server's TIMESTAMP function parses the text, and the single dummy row
            	// carries the value back as the JSON object in its UNAVAILABLE_SINCE column.
            	String cmdDate = "SELECT TIMESTAMP('" +  date + "') as UNAVAILABLE_SINCE FROM sysibm.sysdummy1";
            	JSONString resultDate = getJSONData(serverName, cmdDate);
            	JSONObject dateObj = (JSONObject)JSONUtils.getFirstItemsArray(resultDate.getValue()).get(0);
                JSONObject dateObj2 = (JSONObject)dateObj.get("UNAVAILABLE_SINCE");
                // Add Unavailable Since Date/Time in JSON format
            	obj.put("UNAVAILABLE_SINCE", dateObj2);
            	// Both keys are always written, with one of them null, so every row has the same
            	// shape for the UI.
            	obj.put("POLLING_SINCE", null);
            // Find Devices that are Status Polling Since Date/Time
            } else if (statusStr.contains("POLLING SINCE")) {
            	// Offset 14 is the length of "POLLING SINCE " with its trailing space.
            	String date = statusStr.substring(14);
            	String cmdDate = "SELECT TIMESTAMP('" +  date + "') as POLLING_SINCE FROM sysibm.sysdummy1";
            	JSONString resultDate = getJSONData(serverName, cmdDate);
            	JSONObject dateObj = (JSONObject)JSONUtils.getFirstItemsArray(resultDate.getValue()).get(0);
                JSONObject dateObj2 = (JSONObject)dateObj.get("POLLING_SINCE");
                // Add Polling Since Date/Time in JSON format
            	obj.put("UNAVAILABLE_SINCE", null);
            	obj.put("POLLING_SINCE", dateObj2);
            } else {
            	// Blank Date/Time Fields
            	obj.put("UNAVAILABLE_SINCE", null);
            	obj.put("POLLING_SINCE", null);
            }
            // Add a space after each comma in WRITE_FORMATS for neater display
            if (obj.get("WRITE_FORMATS") != null) {
            	String writeFormat = (String) obj.get("WRITE_FORMATS");
                if (writeFormat.length() > 0) {
                	// For example "A,B,C" becomes "A, B, C"; empty strings are left unchanged.
                	String newStr = writeFormat.replaceAll(",", ", ");
                	obj.put("WRITE_FORMATS", newStr);
                }
            }
        }
        return array;
    }
    
    /**
     * Returns number of drives in this tape library
     */
    public static JSONString getTapeDriveCount(String serverName, String libraryName){
        String cmd =  TsmSelectFactory.getSelectCommand("tape_drive_count", libraryName);
		return getJSONData(serverName, cmd);
    }
    
    /**
     * Returns properties of a device
     * @throws TsmCmdException
     */
    public JSONString getDeviceProperties(String serverName, String libraryName, String deviceClassName) {
    	String cmd =  TsmSelectFactory.getSelectCommand("tape_device_properties", libraryName, deviceClassName);
  
        TSMCommandResults tsmResults = executeCommand(serverName, cmd);
        JSONString deviceProperties = null;
        
        if (tsmResults.getErrorCode() == 0){
        	// Only the first JSON result string is wrapped; any later result sets are dropped.
        	deviceProperties = new JSONString(tsmResults.getJSONResultList()[0]);
        } else {
        	throw new TsmCmdException(tsmResults);
        }
        
        return deviceProperties;
    }
    
    /**
     * Returns hub and spoke servers related to the library
     */
    public JSONString getRelatedServersForLibrary(String serverName, String libraryName){
    	String cmd = TsmSelectFactory.getSelectCommand("tape_library_related_servers", serverName, libraryName);
		// The server name only parameterizes the query; the single-argument getJSONData is used to
		// run it.
		return getJSONData(cmd);
    }	
    
    /**
     * Returns devclasses on the server
     */
    public JSONString getDevclasses(String serverName) {
    	String cmd = TsmSelectFactory.getSelectCommand("devices_status", serverName);
        return getJSONData(cmd);
    }
    
    /**
     * Returns default device class for backup db from devclasses.
     * @throws TsmCmdException
     */
    public JSONString getDefaultBackupDevclass(String serverName) {
    	String cmd = TsmSelectFactory.getSelectCommand("default_backup_devclass");
        TSMCommandResults tsmResults = executeCommand(serverName, cmd);
        JSONString devclasses = null;
        
        if (tsmResults.getErrorCode() == 0){
        	devclasses = new JSONString(tsmResults.getJSONResultList()[0]);
        } else if(tsmResults.getErrorCode() == 11){
           devclasses = null;
        } else {
        	throw new TsmCmdException(tsmResults);
        }
        
        return devclasses;
     }
    
    public TSMCommandResults backupDB(String serverName, String devclass, String bkupType) {
		// Only the device class is upper-cased; for example bkupType FULL and devclass tapeclass
		// give BACKUP DB TYPE=FULL DEVCLASS=TAPECLASS.
		String params = "TYPE="+bkupType+" DEVCLASS="+devclass.toUpperCase();
        String command = "BACKUP DB " + params;
        
        return executeCommand(serverName, command);
    }
    
    /**
     * Sets default device for backup db.
     */
    public TSMCommandResults setDefaultBackupDevclass(String serverName, String devclass){
    	// The results are returned without an error check, so callers must inspect them.
    	String command = "SET DBRECOVERY " + devclass.toUpperCase();
        return executeCommand(serverName, command);
    }
    
    public static boolean LibraryExistsOnServer(String server, String library) {
    	// Single quotes are doubled after upper-casing, so the name o'x is matched as the literal
    	// 'O''X'.
    	String sql = "SELECT LIBRARY_NAME FROM LIBRARIES WHERE LIBRARY_NAME='" + library.toUpperCase().replace("'", "''") + "'";
		TSMCommandResults tsmResults = _executeCommands(server, sql);
		// The answer depends only on what isOK reports for the select's results.
		return tsmResults.isOK();
    }
    
	public static List<JSONObject> getTapeLibraryServers(String server, String library) {

		String sql = TsmSelectFactory.getSelectCommand("tape_library_servers", library, server);
		List<JSONObject> libraryClientServers = getFirstItemsArray(server, sql);
		
		// With no client rows, the library is treated as served only by the queried server, so
		// callers always get at least one entry; the fallback list is fixed-size.
		if (libraryClientServers.isEmpty()) {
			JSONObject t= new JSONObject();
			t.put("SERVER", server);
			libraryClientServers = Arrays.asList(t);
		}
		
		return libraryClientServers;
	}
    
    /**
     * Returns the tape volume data
     */
	public static JSONString getVolumesInLibrary(String server, String library) {
    	String sql = TsmSelectFactory.getSelectCommand("volumes_libvol", library, server);
    	List<JSONObject> libvolumes = getFirstItemsArray(server, sql);
    	// Each libvol row is laid over a full default row so later gets of known columns find a
    	// value, then keyed by VOLUME_NAME; two rows with the same name make toMap throw
    	// IllegalStateException.
    	Map<String,JSONObject> libvolumesHash = libvolumes.stream().map(v -> {
    		JSONObject def = getDefaultLibraryVolumeRow();
    		def.putAll(v);
    		return def;
    	}).collect(Collectors.toMap(v -> v.get("VOLUME_NAME").toString(), Function.identity()));
    	
    	List<JSONObject> libraryClientServers;
    	
    	// an unshared library is only queried on the local server
    	if (libvolumes.size() > 0 && "NO".equals(libvolumes.get(0).get("SHARED"))) {
			JSONObject t = new JSONObject();
			t.put("SERVER", server);
			libraryClientServers = Arrays.asList(t);
    	} else {
    		// A shared library, or one with no libvol rows, is queried on every server that
    		// tape_library_servers lists.
    		libraryClientServers = getFirstItemsArray(server, TsmSelectFactory.getSelectCommand("tape_library_servers", library, server));
    	}
		// Servers that the hub configuration marks unavailable get no task, so nothing waits on
		// them.
		HashSet<String> unavailableServers = ConfigurationManager.getHubConfiguration()
		        .getUnavailableServers().stream().map(SpokeServerEntry::getName).collect(Collectors.toCollection(HashSet::new));
		List<Callable<Collection<JSONObject>>> callables = new ArrayList<>();
		libraryClientServers.forEach(libraryClientServer -> {
			String libraryServer = libraryClientServer.get("SERVER").toString();
			if (!unavailableServers.contains(libraryServer)) {
				Callable<Collection<JSONObject>> volDetails = () -> { return getVolumeDetails(libraryServer, library); };
				// Each query is wrapped in RequestWorkerThread together with the current
				// UserSession before it goes to the pool.
				RequestWorkerThread<Collection<JSONObject>> t1 = new RequestWorkerThread<>(UserSession.getInstance(), volDetails);
				callables.add(t1);
			}
		});
		try {
			// invokeAll blocks until every task ends or 90 seconds pass; tasks still running then
			// are cancelled, and their get throws CancellationException, caught below, so a slow
			// server loses only its own rows.
			List<Future<Collection<JSONObject>>> futures = asyncRequestProcessor.invokeAll(callables, 90, TimeUnit.SECONDS);
			// Futures are drained one at a time on this thread, so the merges into libvolumesHash
			// never run concurrently.
			futures.forEach(future -> {
				try {
					Collection<JSONObject> details = future.get();
					details.forEach(detailsVol -> {
						String detailsVolName = detailsVol.get("VOLUME_NAME").toString();
						// The HIST_* fields are removed before putAll so that the stored volume
						// keeps its current HIST_DATE to compare against; they are written back
						// only if the incoming record wins below.
						String histServer = Optional.ofNullable(detailsVol.remove("HIST_SERVER")).orElse("").toString();
						String histType = Optional.ofNullable(detailsVol.remove("HIST_TYPE")).orElse( "").toString();
						String histDate = Optional.ofNullable(detailsVol.remove("HIST_DATE")).orElse("").toString();
						// A volume reported only by a client server's details gets a fresh default
						// row and is added to the map.
						JSONObject volume = libvolumesHash.getOrDefault(detailsVolName, getDefaultLibraryVolumeRow());
						volume.putAll(detailsVol);
						libvolumesHash.put(detailsVolName, volume);
						if (!histDate.isEmpty()) {
							SimpleDateFormat histRecordDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
							boolean isHistDateGreater = false;
							try {
								// The incoming record wins when no date is stored yet or it is
								// strictly later; for example, a stored date from one day and an
								// incoming one from the next day give true. An unparsable date is
								// logged and leaves the flag false.
								isHistDateGreater = volume.get("HIST_DATE").toString().isEmpty()
										|| histRecordDF.parse(histDate).after(histRecordDF.parse(volume.get("HIST_DATE").toString()));
							} catch (ParseException e) {
								logger.logException(e, "Invalid volume history date format " + histDate);
							}
							
							// For a volume not in the library, the history record's server becomes
							// its SERVER when none is set or the record is newer; the default
							// row's integer 0 prints as "0".
							if (volume.get("INLIBRARY").toString().equals("0")){
								if (volume.get("SERVER").toString().isEmpty() || isHistDateGreater) {
									volume.put("SERVER", histServer);
								}
							}
							String volServer = volume.get("SERVER").toString();
							// History fields change only for a record from the volume's server, or
							// when no server is set, and only when it is newer, so an older record
							// or another server's record never replaces them.
							if ((volServer.isEmpty() || volServer.equals(histServer)) && isHistDateGreater) { //We have a later history record 
								volume.put("HIST_TYPE", histType);
								volume.put("HIST_DATE", histDate);
							}
						}
						// The status is recomputed after every merge, so the last details row
						// merged for a volume decides it.
						Integer errorStatus = getLibraryVolumeErrorStatus(volume);
						volume.put("ERROR_STATUS", errorStatus);
					});
				} catch (CancellationException | InterruptedException e) {
					logger.logException(e, "A server timed out responding while getting volume details.");
				} catch (ExecutionException e) {
					logger.logException(e, "An exception occured while getting volume details.");
				}
			});
		} catch (InterruptedException e) {
			// If this thread is interrupted while waiting, the libvol rows loaded so far are still
			// returned with their defaults.
			logger.logException(e, "Volume details threads were interrupted, likely because the OC is being shutdown.");
		}
		JSONArray r = new JSONArray();
		r.addAll(libvolumesHash.values());
		// Field adjustments run after all merges, on the same objects the map holds.
		checkForVolumeUpdates(r);
		return (new JSONString(r.toString()));
    }

    
    /**
     * Publishes filter counts for the Tape Volume L3 header
     * @param volumes
     */
	public static void publishFilterCounts(JSONString volumes) {
		int mediaErrorsCount = 0;
		int notInLibraryCount = 0;
		int privateCount = 0;
		int scratchCount = 0;
		// Creates a status counts array for Normal, Warning, Critical and History
		int[] statusCountArray = {0,0,0,0};
		
		// Parse the volumes
		JSONArray volumesArr = JSONUtils.parseJSONArray(volumes.toString());
		// Each row must carry ERROR_STATUS, READ_ERRORS and WRITE_ERRORS as Long, and an
		// ERROR_STATUS from 0 to 3. The first row that breaks this ends counting through the catch
		// below, and the counts gathered so far are still published.
		try {
			for (Object v : volumesArr) {
				JSONObject vol = (JSONObject) v;
				// Increases the status count based on error status
				long errorStatus = (Long) vol.get("ERROR_STATUS");
				// ERROR_STATUS indexes the array directly: 0 normal, 1 warning, 2 critical, 3
				// history, as set by getLibraryVolumeErrorStatus.
				statusCountArray[(int) errorStatus]++;
				// Increases the media errors count if a volume has one or more read or write errors
				long readErrors = (Long) vol.get("READ_ERRORS");
				long writeErrors = (Long) vol.get("WRITE_ERRORS");
				if (readErrors != 0 || writeErrors != 0) {
					mediaErrorsCount++;
				}
				// Increases the not in library count
				if (vol.get("INLIBRARY").toString().equals("0")){
					notInLibraryCount++;
				}
				// Increases the private or scratch count based on status
				String status = (String) vol.get("STATUS");
				// Every status other than Scratch, including the default -7, counts as private.
				if (status.equals("Scratch")) {
					scratchCount++;
				} else {
					privateCount++;
				}
			}
		} catch (Exception e) {
			logger.logException(e, "An exception occured while calculating L3 header filter counts.");
		}
		
		JSONObject event = new JSONObject();
		event.put("normalCount", statusCountArray[0]);
		event.put("criticalCount", statusCountArray[2]);
		event.put("warningCount", statusCountArray[1]);
		event.put("historyCount", statusCountArray[3]);
		event.put("mediaErrorsCount", mediaErrorsCount);
		event.put("notInLibraryCount", notInLibraryCount);
		event.put("scratchCount", scratchCount);
		event.put("privateCount", privateCount);

		TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TAPEL3VOLCOUNTS, event, "TapeL3Header");
		// The counts reach clients only through the polling event queue; nothing is returned.
		PollingManager.addEvent(evt);
	}
    
    /**
     * Checks for updates to volume fields
     * @param volumes
     */
    public static void checkForVolumeUpdates(JSONArray volumes) {
		try{
			// Rows are changed in place, and STATUS, STGPOOL_NAME, LAST_USE and HIST_TYPE must be
			// non-null strings. The first row that breaks this ends the loop through the catch
			// below, so later rows stay unchanged.
			Iterator<Object> iterator = volumes.iterator();
			while (iterator.hasNext()) {
				Object v = iterator.next();
				JSONObject volume = (JSONObject) v;
				String status = (String) volume.get("STATUS");
				// Change volumes with a Scratch status to Readwrite access and Empty volume status
				if (status.equals("Scratch")) {
					volume.put("ACCESS", "READWRITE");
					volume.put("VOLUME_STATUS", "EMPTY");
				} else if (status.equals("Private")){
					String stgPool = (String) volume.get("STGPOOL_NAME");
					// Only private volumes whose pool is the same -7 value the default row uses,
					// and whose status is still 0, can be raised to a warning.
					if (stgPool.equals("-7")){ 
						Object errorStatus = volume.get("ERROR_STATUS");
						if (errorStatus.toString().equals("0")){
							String lastUse = (String) volume.get("LAST_USE");
							// Unused private volumes without history or with a pool history record get a warning status
							if (lastUse.isEmpty()) {
								String historyType = (String) volume.get("HIST_TYPE");
								if (historyType.isEmpty() ||
										historyType.equals("STGDELETE") || historyType.equals("STGNEW") || historyType.equals("STGREUSE")){
									volume.put("ERROR_STATUS", 1);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			logger.logException(e, "An exception occured while checking for volume field updates");
		}
	}
    
    private static Collection<JSONObject> getVolumeDetails(final String server, final String library) {
    	// Servers that isLaterVersion places past RETENTION_RETPOOL get the plain query names;
    	// others get the _preretsets variant here and the _preretmedia variant below.
    	String sql = ConfigurationManager.isLaterVersion(server, TsmServerVRMF.RETENTION_RETPOOL) ? "volumes_of_tape_library_1" : "volumes_of_tape_library_1_preretsets";
    	List<JSONObject> vols = getFirstItemsArray(server, TsmSelectFactory.getSelectCommand(sql, library, server));
    	// Duplicate names keep the later row instead of throwing.
    	Map<String,JSONObject> volsHash = vols.stream().collect(Collectors.toMap(v -> v.get("VOLUME_NAME").toString(), Function.identity(), (existing,incoming) -> incoming));
    	
    	sql = ConfigurationManager.isLaterVersion(server, TsmServerVRMF.RETENTION_RETPOOL) ? "volumes_of_tape_library_2" : "volumes_of_tape_library_2_preretmedia";
    	List<JSONObject> mediaVols = getFirstItemsArray(server, TsmSelectFactory.getSelectCommand(sql, library, server));
    	mediaVols.forEach(mediaVol -> {
    		String mediaVolName = mediaVol.get("VOLUME_NAME").toString();
    		//We only need volumes that are l2 volume detailed OR physical volumes that have an LIB.
    		JSONObject volume = Optional.ofNullable(volsHash.get(mediaVolName)).orElse(new JSONObject());
    		if (!volume.isEmpty() || !mediaVol.get("LIB").toString().isEmpty()) {
    			// VOLUME_LOCATION is taken out first so that an empty media location cannot
    			// overwrite the location from the first query.
    			String mediaLocation = Optional.ofNullable(mediaVol.remove("VOLUME_LOCATION")).orElse("").toString();
    			if (!mediaLocation.isEmpty()) {volume.put("VOLUME_LOCATION", mediaLocation);}
    			volume.putAll(mediaVol);
    			volsHash.put(mediaVolName, volume);
    		}
    	});
    	
    	List<JSONObject> historyVols = getFirstItemsArray(server, TsmSelectFactory.getSelectCommand("volumes_of_tape_library_3_volhistory", library, server));
    	historyVols.forEach(historyVol -> {
    		String historyVolName = historyVol.get("VOLUME_NAME").toString();
			// History rows are always merged, so a volume known only from history still appears,
			// and getLibraryVolumeErrorStatus can then mark it as history only.
			JSONObject volume = volsHash.getOrDefault(historyVolName, new JSONObject());
			volume.putAll(historyVol);
			volsHash.put(historyVolName, volume);
    	});
    	// The caller only reads these values, merging them into its own map.
    	return volsHash.values();
    }
    
    // 0 = normal, 1 = warning, 2 = critical, 3 = history only
    private static Integer getLibraryVolumeErrorStatus(JSONObject volume) {
    	// Missing fields fall back to the default row's values, so a volume with only history data
    	// counts as not in library with no pool. Checks run in order and the first match wins;
    	// ERROR_STATE YES gives 2 even for history-only volumes. For example, ACCESS READONLY with
    	// MEDIASTATE MOUNTABLE stays 0, and with an empty MEDIASTATE it becomes 1.
    	String errorState = Optional.ofNullable(volume.get("ERROR_STATE")).orElse("").toString();
    	String access = Optional.ofNullable(volume.get("ACCESS")).orElse("").toString();
    	String mediaState = Optional.ofNullable(volume.get("MEDIASTATE")).orElse("").toString();
    	String inLib = Optional.ofNullable(volume.get("INLIBRARY")).orElse("0").toString();
    	String stgPool = Optional.ofNullable(volume.get("STGPOOL_NAME")).orElse("-7").toString();
    	String histType = Optional.ofNullable(volume.get("HIST_TYPE")).orElse("").toString();
    	
    	int errorStatus = 0;
    	if ("YES".equals(errorState)) {
    		errorStatus = 2;
    	} else if (!histType.isEmpty() && inLib.equals("0") && stgPool.equals("-7") && mediaState.isEmpty()) {
    		errorStatus = 3;
    	} else if ("UNAVAILABLE".equals(access) && !"NOTMOUNTABLE".equals(mediaState)) {
    		errorStatus = 2;
    	} else if ("READONLY".equals(access)) {
    		Set<String> compatibleMediaStates = new HashSet<>(Arrays.asList("RESTOREONLY", "ONSITERETRIEVE", "MOUNTABLE"));
    		if (!compatibleMediaStates.contains(mediaState)) {
    			errorStatus = 1;
    		}
    	}
    	return errorStatus;
    }
    
    /**
     * Builds a new object on every call, so rows can be changed independently. It supplies every
     * column that the merge, status and count logic reads: INLIBRARY and the numeric counts are 0,
     * CHECKING_INOUT is NONE, and STATUS, ACCESS, VOLUME_STATUS, SCRATCH and STGPOOL_NAME hold -7.
     */
    private static JSONObject getDefaultLibraryVolumeRow() {
    	JSONObject row = new JSONObject();
		row.put("VOLUME_NAME","");
		row.put("STATUS","-7");
		row.put("STGCAPACITYBAR","");
		row.put("MEDIATYPE","");
		row.put("SERVER","");
		row.put("LAST_USE","");
		row.put("MOUNTS","");
		row.put("WRITE_PASS","");
		row.put("ACCESS","-7");
		row.put("INLIBRARY", 0);
		row.put("VOLUME_LOCATION","");
		row.put("RECLAIM",0);
		row.put("PCT_RECLAIM",0);
		row.put("VOLUME_STATUS","-7");
		row.put("VOLUME_RETSETS","");
		row.put("VOLUME_RETSETS_COUNT",0);
		row.put("SCRATCH","-7");
		row.put("ERROR_STATE","");
		row.put("ERROR_STATUS",0);
		row.put("MEDIASTATE","");
		row.put("STGPOOL_NAME","-7");
		row.put("DEVCLASS_NAME","");
		row.put("LAST_WRITE_DATE","");
		row.put("LAST_READ_DATE","");
		row.put("WRITE_ERRORS",0);
		row.put("READ_ERRORS",0);
		row.put("HIST_TYPE","");
		row.put("HIST_DATE","");
		row.put("CHECKING_INOUT","NONE");
		row.put("POOLTYPE","");
		return row;
    }

	public static TSMCommandResults checkoutTapeVolume(String libraryManagerServer, String libraryName, String remove, String checkLabel, String force, String[] volumes) {
		// All volumes go into one command; for example, volumes A1 and A2 become the single
		// VOLList value A1,A2.
		String volList = String.join(",", volumes);
		AdminCommand adminCommand = new AdminCommand(TsmObjects.LIBVOLUME, TsmOperations.CHECKOUT);
		adminCommand.addPositionalParm("library_name", libraryName);
		adminCommand.addKeywordParm("VOLList", volList);
		adminCommand.addKeywordParm("REMove", remove);
		// CHECKLabel and FORCE are sent together and only when checkLabel is non-null.
		if (checkLabel != null) {
			adminCommand.addKeywordParm("CHECKLabel", checkLabel);
			adminCommand.addKeywordParm("FORCE", force);
		}
		String command = adminCommand.getCommand();
		// Runs on the library manager server, and the results pass through throwIfNotOK before
		// they are returned.
		return _executeCommands(libraryManagerServer, command).throwIfNotOK();
	}

	public static TSMCommandResults checkinTapeVolume(String libraryManagerServer,String libraryName, JSONObject options) {
		AdminCommand adminCommand = new AdminCommand(TsmObjects.LIBVOLUME, TsmOperations.CHECKIN);
		adminCommand.addPositionalParm("library_name", libraryName);
		// volName is removed from the caller's options object, which changes it, so that the name
		// is sent as the positional volume_name and not as a keyword.
		Object volName = options.remove("volName");
		if (volName != null) {
			adminCommand.addPositionalParm("volume_name", volName.toString());
		}
		// Every remaining entry becomes a keyword parameter from its toString, so each value must
		// be non-null.
		for (Object key : options.keySet()) {
			adminCommand.addKeywordParm(key.toString(), options.get(key).toString());
		}

		adminCommand.addKeywordParm("WAITTime", 0);
		String command = adminCommand.getCommand();
		return _executeCommands(libraryManagerServer, command).throwIfNotOK();

	}
}

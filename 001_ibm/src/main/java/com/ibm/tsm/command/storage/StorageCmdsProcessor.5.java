package com.ibm.tsm.command.storage;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.StoragePoolBean;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class StorageCmdsProcessor extends BaseCmdsProcessor {
	
	/**
	 * Builds a 15-slot series (slots 0 through 14) and fills each slot from rows whose INDEX names
	 * it; slots without rows stay empty objects.
	 */
	public JSONObject getCloudPoolActivityOver2Weeks(String serverName, String stgpoolName) {
		final int timeFrame = 14;
		
		JSONObject result = new JSONObject();
		String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date");
		// A failed date query throws here before any series is built.
		TSMCommandResults tsmResults = this.executeCommand(serverName, cmdGetDate).throwIfNotOK();
		
		JSONArray currentDate = JSONUtils.getFirstItemsArray(tsmResults);
		// No items array means no usable date; the result messages, with their message marks
		// removed, become the exception text.
		if (null == currentDate) {
			List jo = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
			throw new RPCException(jo.toString());
		}
		// The date is taken from the DATE column of the first row only.
		JSONObject today = (JSONObject) ((JSONObject) currentDate.get(0)).get("DATE");
		result.put("date", today);
		
		JSONArray data = new JSONArray();
		
		for (int i = 0; i <= timeFrame; i++) {
			try {
				data.add(JSONObject.parse("{}"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// The pool name fills both parameters of the select.
		String command = TsmSelectFactory.getSelectCommand("cloudPoolActivityOver2Weeks", stgpoolName, stgpoolName);
		
		JSONArray activities = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));
		
		for (Object o: activities) {
			JSONObject jo = (JSONObject)o;
			Long index = (Long)jo.get("INDEX");			
			// Rows with INDEX outside 0..14 have no slot in the series and are skipped.
			if (index < 0 || index > timeFrame) {
				continue;
			}
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("totalBytesRead", (Long)jo.get("TOTAL_BYTES_READ"));
			item.put("totalBytesWrite", (Long)jo.get("TOTAL_BYTES_WRITE"));
			item.put("requestCountRead", (Long)jo.get("REQUEST_COUNT_READ"));
			item.put("requestCountWrite", (Long)jo.get("REQUEST_COUNT_WRITE"));
		}
		
		result.put("data", data);
		
		return result;		
	}
	
	public void stgpoolUsedCapacityOver2Weeks(String serverName, String stgpoolName, JSONArray data, StoragePoolBean storagePoolBean) {
		String activity = "";
		// Types 0 and 100 share the primary column; any type not listed leaves the activity empty.
		switch (storagePoolBean.getPoolType()) {
		case 0:
		case 100:
			activity = "POOLPRIMUTILGB";
			break;
		case 1:
			activity = "POOLCOPYUTILGB";
			break;
		case 4:
			activity = "POOLACTIVEUTILGB";
			break;
		case 5:
			activity = "POOLCOPYCONTAINERUTILGB";
			break;
		case 6:
			activity = "POOLRETENTIONUTILGB";
			break;		
		}
		Boolean isConversionSourcePool = storagePoolBean.getIsConversionSourcePool();
		String query =(isConversionSourcePool ? "storagePoolUsedCapacityAndConvertedOver2Weeks" : "storagePoolUsedCapacityOver2Weeks");
		String command = TsmSelectFactory.getSelectCommand(query, stgpoolName, activity);		
		JSONArray activities = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));
		for (Object o: activities) {
			JSONObject jo = (JSONObject)o;
			Long index = (Long)jo.get("INDEX");
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("utilized", (Long)jo.get("USED_CAPACITY"));
			item.put("datetime", (JSONObject)jo.get("DATETIME"));
			if(isConversionSourcePool) {
				Long converted = (Long) jo.get("CONVERTED");
				JSONObject convertedDatetime = (JSONObject)jo.get("CONVERTED_DATETIME");				
				Long completionCode = (Long) jo.get("COMPLETION_CODE");
				Integer conversionStatus = 0;
				if (convertedDatetime == null) {
					// With no conversion datetime, status is 1 when anything was converted and 0
					// otherwise.
					conversionStatus = converted > 0 ? 1 : 0;
				}else {
					// Completion codes 0 and 3 both count as success; any other code counts as
					// failed.
					conversionStatus = completionCode != 3 && completionCode != 0 ? -1 : 1; // -1 for Failed conversion. 1 for successful conversion.
				}
				item.put("converted", converted);
				item.put("converted_datetime", convertedDatetime);	
				item.put("conversion_status", conversionStatus);
			}						
		}
		
		String usedSpaceCmd = TsmSelectFactory.getSelectCommand("stgpoolUsedSpace", stgpoolName, serverName);
		TSMCommandResults usedSpaceResult = executeCommand(serverName, usedSpaceCmd);
		if (usedSpaceResult.getErrorCode() != 0) {
			throw new TsmCmdException(usedSpaceResult);
		}

		// Only the first result list and its first row are read.
		JSONArray usedSpaceInfo = JSONUtils.getFirstItemsArray(JSONUtils.parseTsmResultsArray(usedSpaceResult.getJSONResultList()[0]));
		Long usedSpaceL = (Long) ((JSONObject) usedSpaceInfo.get(0)).get("USEDSPACE");
		// Slot 0 is overwritten with the current used space and its datetime is cleared, so it
		// replaces any value the history query put there.
		JSONObject item = (JSONObject)data.get(0);		
		item.put("utilized", (Long)usedSpaceL);
		item.put("datetime", null);
	}

	/**
	 * Each section writes its own keys into the same day slots, so the order of the calls does not
	 * change the result.
	 */
	protected void stgpoolAddtionalInfoOver2Weeks(String serverName, String stgpoolName, StoragePoolBean storagePoolBean,
			JSONObject result, JSONArray data) {
		if (storagePoolBean.getMigrationSupported()) {
			stgpoolMigrationsOver2Weeks(serverName, stgpoolName, data);
		}
		if (storagePoolBean.getReclaimable()) {
			stgpoolReclamationsOver2Weeks(serverName, stgpoolName, data);
		}
		
		if (storagePoolBean.getBackupSupported()) {
			stgpoolBackupsOver2Weeks(serverName, stgpoolName, data);
		}
		
		// Container copy protection also needs a server at 7.1.7 or later.
		if (storagePoolBean.getProtectable() || storagePoolBean.getIsContainerCopy()) {
			stgpoolProtectionOver2Weeks(serverName, stgpoolName, storagePoolBean.getProtectPool(), data);			
			Boolean isCopyContainerL3 = storagePoolBean.getIsContainerCopy();
            Boolean version717OrNewer = ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_7);
			if (version717OrNewer) {
				stgpoolContainerCopyProtectionOver2Weeks(serverName, stgpoolName, data, isCopyContainerL3);
			}  
		}		
	}

	public static void main(String[] args) {
		Random random = new Random();
		for (int i = 0; i < 100; i++) {
			System.out.println(random.nextInt(2));
		}
	}

	public void stgpoolBackupsOver2Weeks(String serverName, String stgpoolName, JSONArray data) {
		String command = TsmSelectFactory.getSelectCommand("stgpoolBackupsOver2Weeks", stgpoolName, stgpoolName);

		JSONArray backups = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));

		for (Object o : backups) {
			Long index = (Long) ((JSONObject) o).get("INDEX");
			JSONObject datetime = (JSONObject) ((JSONObject) o).get("DATETIME");
			String backupResult = (String) ((JSONObject) o).get("RESULT");
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("backup", backupResult);
			item.put("backup_datetime", datetime);
		}
	}

	public void stgpoolMigrationsOver2Weeks(String serverName, String stgpoolName, JSONArray data) {
		String command = TsmSelectFactory.getSelectCommand("stgpoolMigrationsOver2Weeks", stgpoolName, stgpoolName);

		JSONArray migrates = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));

		for (Object o : migrates) {
			Long index = (Long) ((JSONObject) o).get("INDEX");
			JSONObject datetime = (JSONObject) ((JSONObject) o).get("DATETIME");
			String migrateResult = (String) ((JSONObject) o).get("RESULT");
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("migrated", migrateResult);
			item.put("migrated_datetime", datetime);
		}
	}

	public void stgpoolReclamationsOver2Weeks(String serverName, String stgpoolName, JSONArray data) {
		String command = TsmSelectFactory.getSelectCommand("stgpoolReclamationsOver2Weeks", stgpoolName, stgpoolName);

		JSONArray reclaims = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));

		for (Object o : reclaims) {
			Long index = (Long) ((JSONObject) o).get("INDEX");
			JSONObject datetime = (JSONObject) ((JSONObject) o).get("DATETIME");
			String reclaimResult = (String) ((JSONObject) o).get("RESULT");
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("reclaimed", reclaimResult);
			item.put("reclaimed_datetime", datetime);
		}
	}

	public void stgpoolProtectionOver2Weeks(String serverName, String stgpoolName, String protectPoolName, JSONArray data) {
		String command = TsmSelectFactory.getSelectCommand("stgpoolProtectionOver2Weeks", stgpoolName, protectPoolName);

		JSONArray protections = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));

		for (Object o : protections) {
			Long index = (Long) ((JSONObject) o).get("INDEX");
			JSONObject datetime = (JSONObject) ((JSONObject) o).get("DATETIME");
			String result = (String) ((JSONObject) o).get("RESULT");
			JSONObject item = (JSONObject)data.get(index.intValue());
			item.put("protectd", result);
			item.put("protectd_datetime", datetime);
		}
	}

	public void stgpoolContainerCopyProtectionOver2Weeks(String serverName, String stgpoolName, JSONArray data, Boolean isCopyContainerL3) {
		String command = null;
		String copyPools = null;
		String parentPool = null;
		
		if (isCopyContainerL3) {
			String cmd = TsmSelectFactory.getSelectCommand("stgpool_copy_source", stgpoolName);
			JSONObject poolData = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
			if (poolData.containsKey("STGPOOL_NAME")) {
				parentPool = (String) poolData.get("STGPOOL_NAME");
				command = TsmSelectFactory.getSelectCommand("stgpoolContainerCopyProtectionOver2Weeks_1", serverName, parentPool, stgpoolName);
			}
		}
		
		// Falls back to the pool's own copy pool list when it is not a copy container or no parent
		// pool was found.
		if (!isCopyContainerL3 || command == null) { // not a copy container, or no parent pool was found
			String copyPoolCommand = TsmSelectFactory.getSelectCommand("container_copy_pool_info", stgpoolName, serverName);
			JSONArray copyPoolProtections = JSONUtils.getFirstItemsArray(getJSONData(serverName, copyPoolCommand));

			// When several rows come back, the last row's list is the one used.
			for (Object o3 : copyPoolProtections) {
				copyPools = (String) ((JSONObject) o3).get("PROTECTLOCALSTGPOOLS");
			}

			int commaIndex = copyPools == null ? -1 : copyPools.indexOf(',');
			String copyPool1;
			// Outside the copy container case, only the first pool of a comma list is queried, so
			// "A,B" gives "A"; in the copy container fallback the whole string is passed.
			if (commaIndex > -1 && !isCopyContainerL3) {
				copyPool1 = copyPools.substring(0, commaIndex);
			} else {
				copyPool1 = copyPools;
			}
			command = TsmSelectFactory.getSelectCommand("stgpoolContainerCopyProtectionOver2Weeks_1", serverName, stgpoolName, copyPool1);
		}

		final int timeFrame = 14;

		// One row of six counters per day slot, 15 in all, matching the 15 data slots.
		int[][] accums = new int[][] { new int[6], new int[6], new int[6], new int[6], new int[6], new int[6], new int[6], new int[6], new int[6],
				new int[6], new int[6], new int[6], new int[6], new int[6], new int[6], };

		JSONArray protections = JSONUtils.getFirstItemsArray(this.getJSONData(serverName, command));

		for (Object o2: protections) {
			Long indexDate = (Long) ((JSONObject) o2).get("INDEX");
			JSONObject item = (JSONObject) data.get(indexDate.intValue());
			JSONObject datetime = (JSONObject) ((JSONObject) o2).get("DATETIME");
			String ccPool = (String)((JSONObject) o2).get("CCPOOL");

			int[] day = accums[indexDate.intValue()];

			Long scheduled = (Long) ((JSONObject) o2).get("SCHEDULED");
			Long compCode = (Long) ((JSONObject) o2).get("COMPLETION_CODE");			
			// Even counters are unscheduled and odd ones scheduled; pairs are success (0/1),
			// failure (2/3) and code 1052 (4/5).
			if(scheduled > 0) {
				if(compCode == 0) {
					day[1]++;
				}else if(compCode == 1052) {
					day[5]++;
				}else {
					day[3]++;
				}				
			}else {
				if(compCode == 0) {
					day[0]++;
				}else if(compCode == 1052) {
					day[4]++;
				}else {
					day[2]++;
				}
			}
						
			JSONObject protectdCC_pools = (JSONObject)item.get("protectdCC_pools");
			protectdCC_pools = (protectdCC_pools == null) ? new JSONObject() : protectdCC_pools;
			// Keyed by copy pool, so a later row for the same pool replaces its earlier code.
			protectdCC_pools.put(ccPool, compCode);
			item.put("protectdCC_pools", protectdCC_pools);
			// A day with one pool at 0 and another at 1052 shows 1052.
			item.put("protectdCC", protectdCC_pools.values().stream().max(Comparator.naturalOrder()).orElse(0)); // highest completion code over all copy pools
			// The datetime of the last row for that day is kept.
			item.put("protectdCC_datetime", datetime);
		}
		
		// Every slot gets all six counts, with zero for days that had no rows.
		for (int i = 0; i <= timeFrame; i++) {
			int[] day = accums[i];
			JSONObject item = (JSONObject) data.get(i);
			item.put("unschedOK", day[0]);
			item.put("unschedFail", day[2]);
			item.put("unschedCancl", day[4]);
			
			item.put("schedOK", day[1]);
			item.put("schedFail", day[3]);	
			item.put("schedCancl", day[5]);	
		}
	}

	public static JSONArray getSTGPoolDirectories(String serverName) {
		JSONArray array = JSONUtils.getFirstItemsArray(getJSONData(serverName, TsmSelectFactory.getSelectCommand("getSTGPoolDirectories")));
		return array;
	}
}

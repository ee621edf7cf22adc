/*
 * Runs a NAS filespace query for one data-mover client and turns each returned row into an object
 * holding the volume name and its occupied amount parsed as a long. Rows are keyed by numeric
 * column IDs rather than names. A failed command is logged for diagnostics and rethrown as a
 * NAS-connection-failed error.
 */
package com.ibm.tsm.command.clients;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.gui.connections.TsmRC;

public class NasCmdsProcessor extends BaseCmdsProcessor {
	
	private static final String VOLUME_NAME_COLUMN_ID = "23131";
	private static final String OCCUPIED_COLUMN_ID = "23138";
	private static final String CAPACITY_COLUMN_ID = "24040";

	private static final String QUERY_NASFILESPACE_CMD = "QUERY NASFILESPACE %s NAMETYPE=DATAMOVER FORMAT=special";

	public static JSONArray getVolumes(
			final String server, 
			final String client) {
		
		JSONArray nasVolumes = new JSONArray();
		
		try {
			JSONArray inVolumes = JSONUtils.getFirstItemsArray(
					getJSONData(server, String.format(QUERY_NASFILESPACE_CMD, client)));
			for (Object o : inVolumes) {
				JSONObject volume = (JSONObject) o;
				JSONObject volumeObject = new JSONObject();
				volumeObject.put("NAME", volume.get(NasCmdsProcessor.VOLUME_NAME_COLUMN_ID));
				// A missing or non-numeric occupied value raises NumberFormatException, which
				// propagates because only TsmCmdException is caught.
				volumeObject.put("CAPACITY_USED", Long.parseLong(
						(String) volume.get(NasCmdsProcessor.OCCUPIED_COLUMN_ID)));
				nasVolumes.add(volumeObject);
			}
		} catch (TsmCmdException exc) {
			BaseCmdsProcessor.logger.logFFDC(
					NasCmdsProcessor.class, 
					"getVolumes", 
					"Cannot connect to NAS on DATAMOVER " + 
							client + ". RC from TSM API:  " + exc.getErrorCode()
					);
			// The API's error code goes only to the FFDC log; callers receive the
			// NAS_CONNECTION_FAILED code instead.
			throw new TsmCmdException(TsmRC.NAS_CONNECTION_FAILED.getRC());
		}
		
		return nasVolumes;
	}
}

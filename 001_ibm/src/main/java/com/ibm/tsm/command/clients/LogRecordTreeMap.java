/*
 * Keeps a bounded, key-sorted String-to-Object map: any put that takes the size past the bound
 * evicts the smallest key and logs both the evicted and the added key.
 */
package com.ibm.tsm.command.clients;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.Map;
import java.util.TreeMap;

public class LogRecordTreeMap extends TreeMap<String, Object> {

	private static final long serialVersionUID = 1L;
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_FACADE);	
	private final int bound;
	
	public LogRecordTreeMap(int n) {
		super();
		bound = n;
	}
	
	// Drops the lowest key once the map grows past its bound
	@Override
	public Object put(String key, Object value) {
		Object ret = super.put(key, value);
		// The check runs after inserting, so a new key that sorts lowest is the one evicted;
		// replacing an existing key leaves the size unchanged.
		if (this.size() > bound) {
			Map.Entry<String, Object> removed = this.pollFirstEntry();
			logger.text(this, "put", "removed: " + removed.getKey() );
			logger.text(this, "put", "added: " + key);
		}
		return ret;
	}
}

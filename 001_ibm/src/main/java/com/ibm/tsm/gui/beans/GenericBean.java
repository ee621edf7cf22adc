package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONConverter;
import com.ibm.json.java.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This Class can be used to transport generic values that we don't want to
 * define a specific Bean for. This class can transform a set name/values pair
 * like Json.
 */
public class GenericBean extends HashMap<String, Object> {
	
	private static final long serialVersionUID = 1L;
	
	public GenericBean(Object... properties) {
		more(properties);
	}
	
	public static GenericBean from(Object... properties) {
		return new GenericBean(properties);
	}
	
	public GenericBean mixin(JSONObject json) {
		this.putAll(json);
		return this;
	}
	
	/**
	 * Both mappings and skiplist must be non-null. The skip check runs first and uses the incoming
	 * key, so a skipped key is never renamed.
	 */
	public GenericBean mixin(JSONObject json, Map<String, String> mappings, Set<String> skiplist) {
		Iterator iterator = json.keySet().iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			if (skiplist.contains(key))
				continue;
			if (mappings.containsKey(key))
				this.put(mappings.get(key), json.get(key));
			else
				this.put(key, json.get(key));			
		}
		return this;
	}
	
	public GenericBean mixin(GenericBean json) {
		this.putAll(json);
		return this;
	}

	/**
	 * Reads properties as key/value pairs, using toString() of each key. A trailing unpaired
	 * element is ignored: more("a", 1, "b") stores only a=1. A null key throws.
	 */
	public void more(Object... properties) {
		for (int i = 0; i < properties.length-1; i+=2) {
			this.put(properties[i].toString(), properties[i+1]);
		}
	}
	
	public String toJSON() {
		return JSONConverter.toJSON(this);
	}
	
}

/*
 * Holds one command parameter: a name, a description, and a sorted map from each reserved value to
 * its description. Parameters order by name through compareTo. toJSONObject turns a parameter into
 * an entry with fixed settings such as type 0 and defVal -1, plus a rsvdValTab built from the
 * values map in key order.
 */
package com.ibm.tsm.utils.command;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.Serializable;
import java.util.TreeMap;

public class Parameter implements Comparable<Parameter>, Serializable
{
	private static final long serialVersionUID = 1730852887126744122L;
	String name;
	String info;
	/**
	 * Maps each reserved value to its description; TreeMap key order sets the output order in
	 * getValueString and toJSONObject.
	 */
	TreeMap<String, String> values = new TreeMap<String, String>();
	TreeMap<String, String> tables = new TreeMap<String, String>();
	
	public TreeMap<String, String> getTables()
	{
		return tables;
	}


	public void setTables( TreeMap<String, String> tables )
	{
		this.tables = tables;
	}


	public String getInfo()
	{
		return info;
	}
	
	
	public String getName()
	{
		return name;
	}
	
	
	public TreeMap<String, String> getValues()
	{
		return values;
	}
	
	
	public void setInfo( String info )
	{
		this.info = info;
	}
	
	
	public void setName( String name )
	{
		this.name = name;
	}
	
	
	public void setValues( TreeMap<String, String> values )
	{
		this.values = values;
	}


	/**
	 * A null name on either side throws NullPointerException.
	 */
	@Override
	public int compareTo( Parameter obj )
	{
		return name.compareTo( obj.getName() );
	}
	
	/**
	 * Joins descriptions, not keys, in key order, each followed by a space: {"A":"x","B":"y"}
	 * gives "x y ".
	 */
	public String getValueString()
	{
		StringBuffer s = new StringBuffer();
		
		for( String key: values.keySet() )
		{
			String value = values.get( key );
			s.append( value + " " );
		}
		
		return s.toString();
	}
	
	/**
	 * name and info must be non-null. A line break plus indentation is folded into one space in
	 * the description and removed entirely in value descriptions.
	 */
	public JSONObject toJSONObject()
	{
		JSONObject jo = new JSONObject();
		
		jo.put( "name", name.trim() );
		// ParamClassGenerator maps code 0 to int and parses defVal, so this entry would become an
		// int field defaulting to -1.
		jo.put( "type", 0 );
		jo.put( "skill", 0 );
		jo.put( "multiCSV", false );
		jo.put( "descLang", null );
		jo.put( "descText", info.replace( "\n   ", " " ).trim() );
		jo.put( "minAbbrev", 0 );
		
		
		// rsvdValTab
		JSONArray ja = new JSONArray();
		for( String key: values.keySet() )
		{
			String value = values.get( key );
			value = value.replaceAll( "\n      ", "" ).trim();
			JSONObject joValues = new JSONObject();
			
			joValues.put( "value", key );
			joValues.put( "minAbbrev", 0 );
			joValues.put( "skill", 0 );
			joValues.put( "descLang", null );
			joValues.put( "descText", value );
			joValues.put( "reqPParm", null );
			joValues.put( "reqKParm", null );
			joValues.put( "reqKParmVal", null );
			
			ja.add( joValues );
		}
		jo.put( "rsvdValTab", ja );
		
		// other stuff
		jo.put( "reqPParm", 0 );
		jo.put( "reqKParm", null );
		jo.put( "reqKParmVal", null );
		jo.put( "minVal", 0 );
		jo.put( "maxVal", 0 );
		jo.put( "defVal", -1 );
		jo.put( "maxLen", 0 );
		jo.put( "object", false );
		jo.put( "password", false );
		jo.put( "caseSensitive", false );
		jo.put( "validCharSet", 1 );
		jo.put( "wildChars", null );
		jo.put( "defValIdx", 0 );		
		jo.put( "valTab", new JSONArray() );
		jo.put( "minScaledVal", 0 );
		jo.put( "maxScaledVal", 0 );
		jo.put( "minScaleIdx", 0 );
		jo.put( "maxScaleIdx", 0 );
		jo.put( "defScaleIdx", 0 );
		jo.put( "scaleFactor", 0 );
		jo.put( "scaleTab", new JSONArray() );
		jo.put( "maxRelDays", 0 );
		jo.put( "maxRelHours", 0 );
		jo.put( "maxRelMins", 0 );
		
		return jo;
	}
}

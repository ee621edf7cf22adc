/*
 * Describes one administrative command: section, name, descriptions, required and optional
 * parameters, privilege class, syntax, examples, related commands, field descriptions and nested
 * sub-commands. toJSONObject emits cmdName, subName, posParmTab and kwdParmTab, the keys
 * ParamClassGenerator.Work reads. toString prints a recursive listing of names.
 */
package com.ibm.tsm.utils.command;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class ServerAdminCommandIndex implements Serializable
{
	private static final long serialVersionUID = 6723575396579434823L;
	
	String section = "";
	String command = "";
	String info = "";
	String extendedInfo = "";
	/**
	 * TreeMap key order sets the order of parameters in toJSONObject and toString.
	 */
	TreeMap<String, Parameter> requiredParams;
	TreeMap<String, Parameter> params;
	String privlageClass = "";
	String syntax = "";
	ArrayList<String> examples;
	String relatedCommands = "";
	
	HashMap<String, String> fieldDescriptions;
		
	/**
	 * Created at declaration, so it is non-null for every instance until setSubCommands replaces
	 * it.
	 */
	ArrayList<ServerAdminCommandIndex> subCommands = new ArrayList<>();

	/**
	 * Creates empty collections so the getters, toJSONObject and toString can iterate without null
	 * checks; the String fields start empty.
	 */
	public ServerAdminCommandIndex()
	{
		super();
		params = new TreeMap<>();
		requiredParams = new TreeMap<>();
		fieldDescriptions = new HashMap<>();
		examples = new ArrayList<>();
	}
	
	public TreeMap<String, Parameter> getRequiredParams()
	{
		return requiredParams;
	}
	
	/**
	 * Like the other setters, this stores the caller's collection itself, so later changes to it
	 * show through this object.
	 */
	public void setRequiredParams( TreeMap<String, Parameter> requiredParams )
	{
		this.requiredParams = requiredParams;
	}
	
	public void addSubCommand( ServerAdminCommandIndex subCommand )
	{
		subCommands.add( subCommand );
	}
	
	public String getCommand()
	{
		return command;
	}
	
	public ArrayList<String> getExamples()
	{
		return examples;
	}
	
	
	public String getExtendedInfo()
	{
		return extendedInfo;
	}
	
	
	public HashMap<String, String> getFieldDescriptions()
	{
		return fieldDescriptions;
	}
	
	
	public String getInfo()
	{
		return info;
	}
	
	
	public TreeMap<String, Parameter> getParams()
	{
		return params;
	}
	
	
	public String getPrivlageClass()
	{
		return privlageClass;
	}
	
	
	public String getRelatedCommands()
	{
		return relatedCommands;
	}
	
	
	public String getSection()
	{
		return section;
	}
	
	
	public ArrayList<ServerAdminCommandIndex> getSubCommands()
	{
		return subCommands;
	}
	
	
	public String getSyntax()
	{
		return syntax;
	}
	
	
	public void setCommand( String command )
	{
		this.command = command;
	}
	
	
	public void setExamples( ArrayList<String> examples )
	{
		this.examples = examples;
	}
	
	public void setExtendedInfo( String extendedInfo )
	{
		this.extendedInfo = extendedInfo;
	}
	
	public void setFieldDescriptions( HashMap<String, String> fieldDescriptions )
	{
		this.fieldDescriptions = fieldDescriptions;
	}
	
	public void setInfo( String info )
	{
		this.info = info;
	}
	
	public void setParams( TreeMap<String, Parameter> params )
	{
		this.params = params;
	}
	
	public void setPrivlageClass( String privlageClass )
	{
		this.privlageClass = privlageClass;
	}
	
	public void setRelatedCommands( String relatedCommands )
	{
		this.relatedCommands = relatedCommands;
	}
	
	public void setSection( String section )
	{
		this.section = section;
	}
	
	public void setSubCommands( ArrayList<ServerAdminCommandIndex> subCommands )
	{
		this.subCommands = subCommands;
	}
	
	public void setSyntax( String syntax )
	{
		this.syntax = syntax;
	}
	
	/**
	 * Only cmdName comes from this object; the other top-level values are fixed. Required
	 * parameters come first, then optional ones, each group in key order, and all go into
	 * kwdParmTab with isRequired set to match. posParmTab stays empty, so ParamClassGenerator
	 * writes no positional fields. Sub-commands are left out, and a null command throws on trim.
	 */
	public JSONObject toJSONObject()
	{
		JSONObject jo = new JSONObject();
		
		jo.put( "cmdName", getCommand().trim() );
		
		// TODO
		jo.put( "cmdAbbrev", 0 );
		jo.put( "subName", "todo" );
		jo.put( "subAbbrev", 0 );
		jo.put( "auth", 0 );
		jo.put( "category", 0 );
		jo.put( "subCategory", 0 );
		jo.put( "skill", 0 );
		jo.put( "descLang", null );
		jo.put( "descText", null );
		JSONArray jaPosParmTab = new JSONArray();
		JSONArray jaKwdParmTab = new JSONArray();
		for( String key: this.requiredParams.keySet() )
		{			
			Parameter p = this.requiredParams.get( key );
			JSONObject pjo = p.toJSONObject();
			
			pjo.put( "isRequired", true );
			
			jaKwdParmTab.add( pjo );
		}
		
		for( String key: this.params.keySet() )
		{			
			Parameter p = this.params.get( key );
			JSONObject pjo = p.toJSONObject();
			
			pjo.put( "isRequired", false );
			
			jaKwdParmTab.add( pjo );
		}
		
		jo.put( "posParmTab", jaPosParmTab );
		jo.put( "kwdParmTab", jaKwdParmTab );
		
		return jo;
	}
	
	/**
	 * Command "DEFINE" with required "NAME", optional "DESC" and no sub-commands prints
	 * "DEFINE\nRequired Params:\n\tNAME\nParams:\n\tDESC\n". Sub-commands follow under
	 * "SubCommands:", each printed recursively with a blank line after it and no extra indent.
	 */
	@Override
	public String toString()
	{
		final StringBuffer s = new StringBuffer();
		
		s.append( this.getCommand() + "\n" );
		
		s.append( "Required Params:\n" );
		for( String key: this.requiredParams.keySet() )
		{
			Parameter p = this.requiredParams.get( key );
			s.append( "\t" + p.getName() + "\n" );
		}
		
		s.append( "Params:\n" );
		for( String key: this.params.keySet() )
		{
			Parameter p = this.params.get( key );
			s.append( "\t" + p.getName() + "\n" );
		}
		
		if( this.getSubCommands().size() > 0 )
		{
			s.append( "SubCommands:\n" );
			for( ServerAdminCommandIndex subCommandIndex : this.getSubCommands() )
			{
				s.append( subCommandIndex.toString() );
				s.append( "\n" );
			}
		}
		
		return s.toString();
	}
}

/*
 * Generates the Java source of a parameter model class from a JSON command description. main first
 * loads the JSON file name into _cdj from a properties bundle, then Work parses that JSON. Work
 * writes a header, then one field block for each posParmTab entry followed by each kwdParmTab
 * entry, then a getCommand body that calls the getPart methods in that same order. getFieldString
 * and getPartLine both derive member names from an entry's lowercased name through
 * capitalFirstLetter, so each generated call matches a generated method.
 */
package com.ibm.tsm.utils.command;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ParamClassGenerator
{
	ResourceBundle _gtFile;	
	/**
	 * JSON file name under bin\command, read from the CDJ key; Work needs it set first.
	 */
	String _cdj;
	
	/**
	 * Lowercases the text, then shifts the first char down by 32, which capitalizes an ASCII
	 * lowercase letter: "NODENAME" gives "Nodename". An empty string throws from charAt.
	 */
	private static String capitalFirstLetter( String text )
	{
		String word = text.toLowerCase();
		return ( char )( word.charAt( 0 ) - 32 ) + word.substring( 1 );
	}
	
	/**
	 * Opens the class with its package, imports, declaration and no-argument constructor; Work
	 * writes the closing brace. "QueryNode" declares QueryNodeParams.
	 */
	private static String getClassHeaderString( String command )
	{
		StringBuffer sb = new StringBuffer();
		sb.append( "package com.ibm.tsm.command.model;\n" );
		sb.append( "import com.ibm.evo.json.annotations.ConciseProperty;\n" );		
		sb.append( "import com.ibm.evo.json.annotations.JSONSerializable;\n" );
		sb.append( "public class " + command + "Params extends BaseModel\n" );
		sb.append( "{\n" );
		sb.append( "\tprivate static final long serialVersionUID = 1L;\n" );
		sb.append( "\tpublic " + command + "Params(){}\n" );
		
		return sb.toString();
	}
	
	/**
	 * Any code not listed yields the text "Unknown", which is written unchanged into the field
	 * declaration; a missing or non-numeric type throws.
	 */
	private static String getType( JSONObject op )
	{
		final int type = Integer.parseInt( op.get( "type" ).toString() );
		switch( type )
		{
		case 1:
		case 2:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			return "String";
		case 0: //regular int		
		case 3:
			return "int";
		}
		
		return "Unknown";
	}
	
	/**
	 * Returns a Java literal for the field initializer, or null for none. Code 0 must parse as an
	 * integer, code 1 quotes defVal, and code 2 quotes the value of the valTab entry at defValIdx:
	 * index 1 over [{value:"A"},{value:"B"}] gives "\"B\"". Missing keys, parse failures, bad
	 * casts and bad indexes all reach the catch and give null, but the type parse sits outside the
	 * try and still throws.
	 */
	private static String getDefaultValue( JSONObject op )
	{
		final int type = Integer.parseInt( op.get( "type" ).toString() );
		
		try
		{
			switch( type )
			{
			case 0:		
				return String.valueOf( Integer.parseInt( op.get( "defVal" ).toString() ) );	
			case 1:
				return "\"" + op.get( "defVal" ).toString() + "\"";
			case 2:
				int index = Integer.parseInt( op.get( "defValIdx" ).toString() );
				JSONArray ja = ( JSONArray )op.get( "valTab" );
				JSONObject val = ( JSONObject )ja.toArray()[ index ];
				return "\"" + val.get( "value" ).toString() + "\"";
			}
		}
		catch( Exception e )
		{
			// no usable default value
		}
		
		return null;
	}
	
	/**
	 * The setter raises the isSet flag, and getPart returns text only after that. Name "NodeName"
	 * gives field nodename, flag isSetNodename and getPartNodename returning " NodeName=" +
	 * nodename, which keeps the name's original case.
	 */
	private static String getFieldString( JSONObject op )
	{
		final String name = ( String )op.get( "name" );
		final String paramName = name.toLowerCase();
		final String type = getType( op );
		final String defaultValue = getDefaultValue( op );
		final String isSet = "isSet" + capitalFirstLetter( paramName );
		
		StringBuffer sb = new StringBuffer();
		sb.append( "\t@ConciseProperty\n" );
		sb.append( "\t@JSONSerializable\n" );
		sb.append( "\tprivate "+type+" " + paramName );
		if(defaultValue != null)
			sb.append( " = " + defaultValue );
		sb.append( ";\n" );
		sb.append( "\tprivate boolean "+isSet+" = false;\n" );
		sb.append( "\tpublic "+type+" get" + capitalFirstLetter( paramName )+" ()\n" );
		sb.append( "\t{\n" );
		sb.append( "\t\treturn " + paramName+";\n" );
		sb.append( "\t}\n" );
		sb.append( "\tpublic void set" + capitalFirstLetter( paramName )+" ( " + type + " " + paramName + " )\n" );
		sb.append( "\t{\n" );
		sb.append( "\t\t"+isSet+" = true;\n" );
		sb.append( "\t\tthis."+paramName+" = "+paramName+";\n" );
		sb.append( "\t}\n" );		
		sb.append( "\tpublic String getPart" + capitalFirstLetter( paramName )+"()\n" );
		sb.append( "\t{\n" );
		sb.append( "\t\tif("+isSet+")\n" );
		sb.append( "\t\t\treturn \" "+name+"=\" + " + paramName+";\n" );
		sb.append( "\t\telse return \"\";\n" );
		sb.append( "\t}\n" );
		sb.append( "\n" );
		
		return sb.toString();
	}
	
	/**
	 * Must name the same getPart method that getFieldString generated for this entry.
	 */
	private static String getPartLine( JSONObject op )
	{
		final String name = ( String )op.get( "name" );
		final String paramName = name.toLowerCase();
		return "\t\tsb.append( getPart" + capitalFirstLetter( paramName )+"());\r\n";
	}
	
	public void Work() throws IOException
	{	
		final String file = System.getProperty("user.dir") + "\\bin\\command\\" + _cdj;
		System.out.println( "Read from " + file );
		
		JSONObject jo;
		try (FileInputStream fstream = new FileInputStream(new File(file)))
		{
			jo = JSONObject.parse( fstream );
		}
		
		// cmdName "QUERY" and subName "node" give "QueryNode" and QueryNodeParams.java; a missing
		// name makes capitalFirstLetter throw.
		String mainCommand = ( String )jo.get( "cmdName" );
		String subCommand = ( String )jo.get( "subName" );
		
		String command = capitalFirstLetter( mainCommand );
		command += capitalFirstLetter( subCommand );
		
		final String outputFile = System.getProperty("user.dir") + "\\src\\com\\ibm\\tsm\\command\\model\\" + command + "Params.java";
		System.out.println( "Output to " + outputFile );
		
		try( FileWriter out = new FileWriter( outputFile ) )
		{
			out.write( getClassHeaderString( command ) );
			out.write( "\r\n" );
			// A missing posParmTab or kwdParmTab leaves ja null and the loop throws.
			JSONArray ja = ( JSONArray )jo.get( "posParmTab" );
			for( Object element : ja.toArray() )
			{
				JSONObject op = ( JSONObject )element;
				out.write( getFieldString( op ) );
				out.write( "\r\n" );
			}				
			ja = ( JSONArray )jo.get( "kwdParmTab" );
			for( Object element : ja.toArray() )
			{
				JSONObject op = ( JSONObject )element;
				out.write( getFieldString( op ) );
				out.write( "\r\n" );
			}
			
			out.write( "\t@Override\r\n" );
			out.write( "\tpublic String getCommand()\r\n" );
			out.write( "\t{\r\n" );
			// The generated body starts with the name and a space, and each getPart result brings
			// its own leading space.
			out.write( "\t\tStringBuilder sb = new StringBuilder();\r\n" );
			out.write( "\t\tsb.append( getCommandName() );\r\n" );
			out.write( "\t\tsb.append( \" \" );\r\n" );
			
			ja = ( JSONArray )jo.get( "posParmTab" );
			for( Object element : ja.toArray() )
			{
				JSONObject op = ( JSONObject )element;
				out.write( getPartLine( op ) );
			}
			
			ja = ( JSONArray )jo.get( "kwdParmTab" );
			for( Object element : ja.toArray() )
			{
				JSONObject op = ( JSONObject )element;
				out.write( getPartLine( op ) );
			}
			
			out.write( "\t\treturn sb.toString();\r\n" );
			out.write( "\t}\r\n" );
			out.write( "\t@Override\r\n" );
			out.write( "\tpublic boolean validate()\r\n" );
			out.write( "\t{\r\n" );
			out.write( "\t\treturn true;\r\n" );
			out.write( "\t}\r\n" );
			out.write( "\t@Override\r\n" );
			out.write( "\tpublic String getValidationResults()\r\n" );
			out.write( "\t{\r\n" );
			out.write( "\t\treturn null;\r\n" );
			out.write( "\t}\r\n" );
			out.write( "\t@Override\r\n" );
			out.write( "\tpublic String getCommandName()\r\n" );
			out.write( "\t{\r\n" );
			// The names are used as read, not capitalized: "QUERY node".
			out.write( "\t\treturn \"" + mainCommand + " " + subCommand+"\";\r\n" );
			out.write( "\t}\r\n" );
			out.write( "}" );
			out.write( "\r\n" );
		}
		
		System.out.println( "done" );
	}
	/**
	 * A missing bundle prints a message and returns without setting _cdj. A missing CDJ key is
	 * rethrown, and because that exception is unchecked it passes main's IOException handler.
	 */
	private void ReadTestPlanFile()
	{
		try
		{
			_gtFile = ResourceBundle.getBundle( "com.ibm.tsm.utils.command.paramClassGenerator" );
		}
		catch( MissingResourceException e )
		{
			System.out.println( "ERROR: Unable to open paramClassGenerator.properties" );
			_gtFile = null;
			return;
		}
		try
		{
			_cdj = _gtFile.getString("CDJ");
		}
		catch( MissingResourceException mre )
		{
			System.out.println( "ERROR: dsmtest.properties does not contain the required id CDJ." );
			throw mre;
		}
	}
	
	public static void main(String[] args)
	{
		ParamClassGenerator tool = new ParamClassGenerator();
		
		try
		{
			tool.ReadTestPlanFile();
			tool.Work();
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
	}

}

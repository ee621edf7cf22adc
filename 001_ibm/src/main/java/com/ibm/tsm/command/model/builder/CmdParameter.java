package com.ibm.tsm.command.model.builder;

import com.ibm.evo.rpc.annotations.IgnoreLogging;

/**
 * Holds one command parameter and renders it as command text. Any type other than TYPE_POSITIONAL
 * is rendered as a keyword.
 */
public class CmdParameter
{
	protected static final int TYPE_POSITIONAL = 1;
	protected static final int TYPE_KEYWORD = 2;
	
	// Parameter name
	private String _name;

	// Parameter value
	private String _value;

	// Parameter type.  Must be TYPE_POSITIONAL or TYPE_KEYWORD
	private int _type; 
	
	protected static final String EQUAL = "=";
	protected static final String DQUOTE_CHAR = "\"";
	protected static final String SQUOTE_CHAR = "'";
	
	/**
	 * Constructor taking a type, the name and the value for a parameter
	 * @param type
	 * @param name
	 * @param value
	 */
	public CmdParameter(int type, String name, String value)
	{
		_type = type;
		_name = name;
		_value = value;
	}

	/**
	 * Returns name of parameter
	 * @return The name
	 */
	public String getName()
	{
		return _name;
	}
	
	/**
	 * Sets value of parameter
	 * @param value
	 */
	public void setValue(String value)
	{
		_value = value;
	}

	/**
	 * Returns value of parameter
	 * @return The value
	 */
	public String getValue()
	{
		return _value;
	}
	
	/**
	 * Returns the parameter text based on its type.  The value
	 * is returned for positional parameters, name=value is
	 * returned for keyword parameters with a nonempty value.  Any value
	 * containing whitespace, quotes or equal signs will be wrapped with quotes.
	 * 
	 * @return The parameter value or name and value, or null.
	 */
	public String getParameter()
	{
		String parameter = null;
		if (_type == TYPE_POSITIONAL)
		{
			// A positional parameter is always rendered, even when its value is null, which gives
			// an empty string rather than null.
			parameter = wrapInQuotes(_value);
		}
		else
		{
			// Only keyword parameters with nonempty values should be returned
			if ((_value != null) && (_value.length() > 0))
			{
				// Example: name DESC with value a b renders as DESC='a b'. A null or empty value
				// renders nothing, so the keyword is left out.
				parameter = _name + EQUAL + wrapInQuotes(_value);
			}
		}
		return parameter;
	}
	
	/**
	 * Returns value enclosed in single quotation marks when it contains
	 * whitespace, quotes or equal signs and is not already quoted.
	 * Any single quotation marks in value will be replaced with two single
	 * quotation marks.  A null value yields an empty string.
	 * 
	 * @param value String to wrap in quotes
	 * @return Value in quotes.
	 */
	@IgnoreLogging
	protected String wrapInQuotes(String value)
	{
		String result = "";

		if (value != null)
		{
			// Place value in quotes if it contains any spaces or tabs or
			// single or double quotation marks or equal signs.
			if ((value.indexOf(' ') != -1)  || 
					(value.indexOf('\t') != -1)  || 
					(value.indexOf('\'') != -1) || 
					(value.indexOf('\"') != -1) || 
					(value.indexOf('=') != -1))
			{
				// See if the value is already wrapped in either single or double
				// quotes.  If so, it should be used as is.
				if (((value.startsWith(DQUOTE_CHAR)) && (value.endsWith(DQUOTE_CHAR)) ||
						(value.startsWith(SQUOTE_CHAR) && (value.endsWith(SQUOTE_CHAR)))))
				{
					// A value that already starts and ends with the same quote mark is passed
					// through unchanged, and its inner quotes are not doubled.
					result = value;
				}
				else
				{
					// Escape any single quotation marks in target value and 
					// insert into quoted name
					result = 
							SQUOTE_CHAR + value.replaceAll("\'", "\'\'") + SQUOTE_CHAR;
				}
			}
			else
			{
				// Value does not contain any special characters -- return it as is.
				result = value;
			}
		}
		
		return result;
	}
}

package com.ibm.tsm.command.model.builder;

import java.util.ArrayList;

/**
 * Ordered list of parameters that keeps insertion order in getParms output. Duplicate names are
 * allowed; lookups by name act on the first match only.
 */
public class CmdParmsList
{
	private ArrayList<CmdParameter> _parms = new ArrayList<CmdParameter>();
	private static final String SPACE = " ";

	/**
	 * Adds a parameter to the list
	 * 
	 * @param parm
	 * @return true if successful
	 */
	public boolean add(CmdParameter parm)
	{
		_parms.add(parm);
		return true;
	}

	/**
	 * Checks to see if a parameter exists in the list
	 * 
	 * @param name
	 * @return true if the parameter is in the list
	 */
	public boolean contains(String name)
	{
		CmdParameter parm = get(name);
		if (parm != null)
		{
			return true;
		}

		return false;
	}

	/**
	 * Gets a specific parameter from the list
	 * 
	 * @param name
	 * @return the parameter, or null if not found
	 */
	public CmdParameter get(String name)
	{
		CmdParameter parm = null;
		boolean bFound = false;

		for (int i = 0; i < _parms.size() && !bFound; i++)
		{
			parm = _parms.get(i);
			// name must not be null, and the match is case-sensitive.
			bFound = name.equals(parm.getName());
		}
		
		if (!bFound)
		{
			parm = null;
		}
		
		return parm;
	}

	/**
	 * Removes the parameter from the list
	 * 
	 * @param name
	 * @return the removed parameter, or null if not found
	 */
	public CmdParameter remove(String name)
	{
		CmdParameter parm = null;

		int index = indexOf(name);
		if (index != -1)
		{
			parm = _parms.remove(index);
		}
		
		return parm;
	}
	
	/**
	 * Replaces the parameter in the list, adding it if not present
	 * 
	 * @param name
	 * @param parm
	 * @return the replaced parameter, or null if it was added
	 */
	public CmdParameter replace(String name, CmdParameter parm)
	{
		CmdParameter oldParm = null;
		
		int index = indexOf(name);
		if (index != -1)
		{
			// The new parameter takes the old one's position, and its own name is not checked
			// against name.
			oldParm = _parms.set(index, parm);
		}
		else
		{
			// A parameter not already present is appended at the end, so it renders after every
			// existing parameter.
			_parms.add(parm);
		}
		
		return oldParm;
	}
		
	/**
	 * Gets the value of a parameter from the list
	 * 
	 * @param name
	 * @return the value, or null if the parameter is not found
	 */
	public String getValue(String name)
	{
		CmdParameter parm = get(name);
		String value = null;
		if (parm != null)
		{
			value = parm.getValue();
		}

		return value;
	}

	/**
	 * Sets the value of a parameter from the list
	 * 
	 * @param name
	 * @param value
	 * @return the previous value, or null if the parameter is not found
	 */
	public String setValue(String name, String value)
	{
		CmdParameter parm = get(name);
		String oldValue = null;
		
		if (parm != null)
		{
			oldValue = parm.getValue();
			// The stored CmdParameter object is changed in place, so any other holder of it sees
			// the new value.
			parm.setValue(value);
		}

		return oldValue;
	}
	
	/**
	 * Gets the parameter list as a string, each parameter followed by a space
	 * 
	 * @return the parameter string
	 */
	public String getParms()
	{
		CmdParameter parm = null;

		String parms = "";
		for (int i = 0; i < _parms.size(); i++)
		{
			parm = _parms.get(i);
			if (parm != null)
			{
				String parmStr = parm.getParameter();
				if (parmStr != null)
				{
					// Every rendered parameter, including the last, is followed by a space, so A
					// and B give "A B ". Keywords with empty values are skipped entirely.
					parms += parmStr + SPACE;
				}
			}
		}
		
		return parms;
	}
	
	/**
	 * Clears all parameters from the list
	 * 
	 */
	public void clear()
	{
		_parms.clear();
	}
	
	/**
	 * Get size of list
	 * 
	 * @return size
	 */
	public int size()
	{
		return _parms.size();
	}
	
	/**
	 * Check to see if the list is empty
	 * 
	 * @return true if empty
	 */
	public boolean isEmpty()
	{
		return _parms.isEmpty();
	}
	
	/**
	 * Returns the index of the first parameter with this name, or -1 if there is none.
	 */
	private int indexOf(String name)
	{
		CmdParameter parm = null;
		int index = -1;
		
		for (int i = 0; i < _parms.size() && index == -1; i++)
		{
			parm = _parms.get(i);
			if (name.equals(parm.getName()))
			{
				index = i;
			}
		}

		return index;
	}

}

/*
 * Each constant pairs a table name with the column that holds the object names, and callers read
 * them through getTable and getNameCol; no query is built here. Table and column names do not
 * always follow the constant name: SCHEDULE reads CLIENT_SCHEDULES and MGMTCLASS uses CLASS_NAME.
 */
package com.ibm.tsm.utils;

/**
 * Kinds of backup server objects whose existence can be checked by name. Each kind names the SQL
 * table that lists the objects and the column that holds their names.
 */
public enum TsmObjectType
{
	NODE("NODES", "NODE_NAME"),
	DOMAIN("DOMAINS", "DOMAIN_NAME"),
	MGMTCLASS("MGMTCLASSES", "CLASS_NAME"),
	SCHEDULE("CLIENT_SCHEDULES", "SCHEDULE_NAME"),
	STGPOOL("STGPOOLS", "STGPOOL_NAME"),
	SERVER("SERVERS", "SERVER_NAME");

	private final String table;
	private final String nameCol;

	private TsmObjectType(String table, String nameCol)
	{
		this.table = table;
		this.nameCol = nameCol;
	}

	/**
	 * @return the SQL table that lists the objects of this kind
	 */
	public String getTable()
	{
		return table;
	}

	/**
	 * @return the column of the table that holds the object names
	 */
	public String getNameCol()
	{
		return nameCol;
	}
}

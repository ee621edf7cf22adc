/*
 * Fixed set of command object words, each placed after a TsmOperations verb, as in UPDATE NODE.
 */
package com.ibm.tsm.command.model.builder;

/**
 * Objects of the backup server's administrative commands. The name of each constant is the
 * object word of the command, as in "DEFINE SCHEDULE".
 */
public enum TsmObjects {
	COPYGROUP,
	DBRECOVERY,
	JOB,
	LIBVOLUME,
	MGMTCLASS,
	NODE,
	OBJECTDOMAIN,
	POLICYSET,
	SCHEDULE,
	SCRIPT,
	STGPOOL,
	STGRULE
}

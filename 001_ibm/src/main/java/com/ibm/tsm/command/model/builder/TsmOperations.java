/*
 * Fixed set of command verbs, each placed before a TsmObjects word to form a command such as
 * UPDATE NODE.
 */
package com.ibm.tsm.command.model.builder;

/**
 * Operations of the backup server's administrative commands. The name of each constant is the
 * command verb, as in "DEFINE SCHEDULE".
 */
public enum TsmOperations {
	ACTIVATE,
	CHECKIN,
	CHECKOUT,
	CONVERT,
	DEFINE,
	INTERRUPT,
	REGISTER,
	RESUME,
	SET,
	TERMINATE,
	UPDATE
}

/*
 * Lazily creates one shared instance that owns a fixed pool of four worker threads and a
 * concurrent map from string keys to pending file results. getInstance is synchronized, so
 * concurrent first calls still build only one instance. finalize shuts the pool down when that
 * instance is collected.
 */
package com.ibm.tsm.gui.logic.command;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CommandFileManipulator
{
	
	private static CommandFileManipulator _instance = null;
	
	private final ExecutorService _queuedService = Executors.newFixedThreadPool(4);
	
	private final ConcurrentMap<String, Future<File>> _fileMapper = new ConcurrentHashMap<String, Future<File>>();
	
	private CommandFileManipulator()
	{
		super();
	}
	
	public static synchronized CommandFileManipulator getInstance()
	{
		if (CommandFileManipulator._instance == null)
		{
			CommandFileManipulator._instance = new CommandFileManipulator();
		}
		
		return CommandFileManipulator._instance;
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		
		if (this._queuedService != null)
		{
			this._queuedService.shutdownNow();
		}
		
	}
	
}

/*
 * Returns the command facade for the calling thread's mode: a thread-local mode comes first, then
 * the application's mode, then REAL. One facade object per mode is made lazily and then shared by
 * all threads. getMockProperties reads the mock mapping anew on each call outside REAL mode.
 */
package com.ibm.tsm.command.facade;

import com.ibm.tsm.command.facade.mock.MockCommandFacade;
import com.ibm.tsm.command.facade.mock.MockProperties;
import com.ibm.tsm.gui.app.ApplicationBehavior;

/**
 * Hands out the ICommandFacade of the current mode. The mode belongs to the thread: the request
 * filters and the task threads set it, and a thread that never set one uses the application's
 * mode, or REAL when the application has none.
 */
public class CommandFacade {

	/**
	 * Where the facade takes its data from: the servers (REAL), the mock files (MOCK) or both
	 * (MIXED).
	 */
	public enum Mode {
		REAL, MIXED, MOCK;

		/**
		 * Matches the name ignoring case. A null or unknown name gives REAL.
		 */
		public static Mode fromString(String s) {
			// For example, "mixed" gives MIXED, while "test" or null gives REAL.
			if (s != null) {
				for (Mode m : values()) {
					if (m.name().equalsIgnoreCase(s)) {
						return m;
					}
				}
			}
			return REAL;
		}
	}

	/**
	 * Not inherited by new threads, and a pooled thread keeps its value until setMode is called on
	 * it again.
	 */
	private static final ThreadLocal<Mode> threadMode = new ThreadLocal<Mode>();

	/**
	 * One facade per mode, each made on first use. The facades keep no request state.
	 */
	private static ICommandFacade realFacade = null;
	private static ICommandFacade mixedFacade = null;
	private static ICommandFacade mockFacade = null;

	private CommandFacade() {
	}

	public static ICommandFacade getInstance() {
		// getMode never returns null, so the default branch is reached only for REAL.
		switch (getMode()) {
		case MOCK:
			return getMockFacade();
		case MIXED:
			return getMixedFacade();
		default:
			return getRealFacade();
		}
	}

	/**
	 * Synchronized on the class, so two threads asking at the same moment get one instance; the
	 * three getters share that lock.
	 */
	private static synchronized ICommandFacade getRealFacade() {
		if (realFacade == null) {
			realFacade = new RealCommandFacade();
		}
		return realFacade;
	}

	private static synchronized ICommandFacade getMixedFacade() {
		if (mixedFacade == null) {
			mixedFacade = new MixedCommandFacade();
		}
		return mixedFacade;
	}

	private static synchronized ICommandFacade getMockFacade() {
		if (mockFacade == null) {
			mockFacade = new MockCommandFacade();
		}
		return mockFacade;
	}

	/**
	 * The mode of this thread, else the application's mode, else REAL.
	 */
	public static Mode getMode() {
		Mode mode = threadMode.get();
		if (mode == null) {
			// ApplicationBehavior may give null, which falls through to REAL below.
			mode = ApplicationBehavior.getInstance().getCommandFacadeMode();
		}
		if (mode == null) {
			mode = Mode.REAL;
		}
		return mode;
	}

	/**
	 * Sets the mode of the calling thread only. A null mode makes the thread use the application's
	 * mode again.
	 */
	public static void setMode(Mode mode) {
		threadMode.set(mode);
	}

	/**
	 * The mock file mapping, read from the mock data directory, while the mode is MOCK or MIXED.
	 * Returns null in REAL mode, and when mockdata.properties cannot be read.
	 */
	public static MockProperties getMockProperties() {
		if (getMode() == Mode.REAL) {
			return null;
		}
		// load runs on every call rather than once, so each caller gets a fresh read.
		MockProperties props = new MockProperties();
		try {
			props.load();
		} catch (IllegalArgumentException e) {
			// load() has logged the missing file already.
			return null;
		}
		return props;
	}
}

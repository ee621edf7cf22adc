/*
 * Keeps one mode per feature toggle and one product runtime mode in volatile fields, and
 * isToggleOn compares the two to decide whether a toggle is on. The static block loads the
 * properties file when the class is first used. loadPropertiesFile can be called again to reload
 * the file, and savePropertiesFile writes the current modes back. Both are synchronized on the
 * class, while the getters and setters read and write the volatile fields without locking.
 */
package com.ibm.tsm.utils;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Feature toggles. Each toggle has a mode that tells in which product runtime modes it is on. The
 * modes of the toggles and the product runtime mode are kept in a properties file, which the debug
 * page edits.
 * <p>
 * The file is "toggles.properties" in the working directory, unless the system property
 * "toggles.file" names another file.
 */
public enum Toggles
{
	/** Development aids, such as exception stacks sent to the browser. */
	DEV_TOGGLE("devToggle", ToggleMode.DEV),
	/** Demo data in place of some server results. */
	DEMO_TOGGLE("demoToggle", ToggleMode.OFF),
	/** Skips the version check of spoke servers. */
	BYPASS_VERSION_CHECK("bypassVersionCheck", ToggleMode.OFF);

	/**
	 * The runtime mode of the product.
	 */
	public enum RuntimeMode
	{
		/**
		 * setProductRuntimeMode upper-cases its input, so the file may hold "dev" or "Dev".
		 */
		DEV, TEST, PROD
	}

	/**
	 * The mode of a toggle: OFF and ON hold in every runtime mode, DEV turns the toggle on only in
	 * the DEV runtime mode, TEST in the DEV and TEST runtime modes.
	 */
	public enum ToggleMode
	{
		/**
		 * These names are parsed the same way by setToggleMode, and OFF takes isToggleOn's default
		 * branch.
		 */
		OFF, DEV, TEST, ON
	}

	/**
	 * Enum static fields are initialized in text order after the constants. The logger and
	 * productRuntimeMode must therefore stay above the static block that reads the file, or the
	 * block would see them unset or have its result overwritten.
	 */
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_UTILS);

	private static final String TOGGLES_FILE_PROPERTY = "toggles.file";
	private static final String TOGGLES_FILE = "toggles.properties";
	/** The key of the product runtime mode in the properties file. */
	private static final String RUNTIME_MODE_KEY = "RuntimeMode";

	/**
	 * Volatile because the setters write it without the class lock while other threads read it.
	 */
	private static volatile RuntimeMode productRuntimeMode = RuntimeMode.PROD;

	private final String toggleName;
	private final ToggleMode defaultMode;
	/**
	 * Not final, because loadPropertiesFile and setToggleMode change it after construction.
	 */
	private volatile ToggleMode toggleMode;

	static
	{
		loadPropertiesFile();
	}

	private Toggles(String toggleName, ToggleMode defaultMode)
	{
		this.toggleName = toggleName;
		this.defaultMode = defaultMode;
		this.toggleMode = defaultMode;
	}

	public String getToggleName()
	{
		return toggleName;
	}

	public ToggleMode getToggleMode()
	{
		return toggleMode;
	}

	/**
	 * @param mode the name of a {@link ToggleMode}, in any case
	 */
	public void setToggleMode(String mode)
	{
		// An unknown name throws IllegalArgumentException from valueOf, and a null mode throws
		// NullPointerException. For example, "test" sets TEST.
		toggleMode = ToggleMode.valueOf(mode.toUpperCase());
	}

	/**
	 * @return true if the toggle's mode turns it on in the current product runtime mode
	 */
	public boolean isToggleOn()
	{
		// For example, DEV_TOGGLE's default mode DEV leaves it off while the runtime mode stays at
		// its starting value PROD. It turns on once the file sets RuntimeMode to DEV.
		switch (toggleMode)
		{
		case ON:
			return true;
		case DEV:
			return productRuntimeMode == RuntimeMode.DEV;
		case TEST:
			return productRuntimeMode == RuntimeMode.DEV || productRuntimeMode == RuntimeMode.TEST;
		default:
			return false;
		}
	}

	/**
	 * @param name the toggle name as returned by {@link #getToggleName()}
	 * @return the toggle with that name
	 * @throws IllegalArgumentException if no toggle has that name
	 */
	public static Toggles valueOfName(String name)
	{
		for (Toggles toggle : values())
		{
			// This compares toggleName, not the constant name, so "devToggle" finds DEV_TOGGLE
			// while "DEV_TOGGLE" throws.
			if (toggle.toggleName.equals(name))
			{
				return toggle;
			}
		}
		throw new IllegalArgumentException("No toggle named " + name);
	}

	/**
	 * @return the toggles that are on
	 */
	public static List<Toggles> getToggled()
	{
		// Returns a new list on each call, in declaration order.
		List<Toggles> toggled = new ArrayList<Toggles>();
		for (Toggles toggle : values())
		{
			if (toggle.isToggleOn())
			{
				toggled.add(toggle);
			}
		}
		return toggled;
	}

	public static RuntimeMode getProductRuntimeMode()
	{
		return productRuntimeMode;
	}

	/**
	 * @param mode the name of a {@link RuntimeMode}, in any case
	 */
	public static void setProductRuntimeMode(String mode)
	{
		productRuntimeMode = RuntimeMode.valueOf(mode.toUpperCase());
	}

	private static File getPropertiesFile()
	{
		// The property is read on each call, so changing it between a load and a save changes the
		// file used. A relative name resolves against the working directory.
		return new File(System.getProperty(TOGGLES_FILE_PROPERTY, TOGGLES_FILE));
	}

	/**
	 * Reads the product runtime mode and the toggle modes from the properties file. Values missing
	 * from the file, or not valid, keep their defaults.
	 */
	static synchronized void loadPropertiesFile()
	{
		File propsFile = getPropertiesFile();
		Properties props = new Properties();
		// A missing file is not an error; every value simply keeps its default.
		if (propsFile.exists())
		{
			try (InputStream in = new FileInputStream(propsFile))
			{
				props.load(in);
			}
			catch (IOException e)
			{
				// After a read failure, props holds whatever load read before the failure,
				// possibly nothing, and the steps below still run.
				logger.logException(e, "Unable to read toggles file " + propsFile.getAbsolutePath());
			}
		}
		// Resetting before reading makes a reload of a file that lacks this key return to PROD
		// instead of keeping the last value.
		productRuntimeMode = RuntimeMode.PROD;
		String runtime = props.getProperty(RUNTIME_MODE_KEY);
		if (runtime != null)
		{
			try
			{
				// The mode changes only if valueOf succeeds, so a bad value leaves PROD in place.
				setProductRuntimeMode(runtime.trim());
			}
			catch (IllegalArgumentException e)
			{
				logger.logInfo("Invalid runtime mode in toggles file: " + runtime);
			}
		}
		for (Toggles toggle : values())
		{
			// Each toggle gets the same reset, so removing its key from the file restores its
			// default on reload.
			toggle.toggleMode = toggle.defaultMode;
			String mode = props.getProperty(toggle.toggleName);
			if (mode != null)
			{
				try
				{
					toggle.setToggleMode(mode.trim());
				}
				catch (IllegalArgumentException e)
				{
					logger.logInfo("Invalid mode in toggles file for " + toggle.toggleName + ": " + mode);
				}
			}
		}
	}

	/**
	 * Writes the product runtime mode and the toggle modes to the properties file.
	 * 
	 * @throws IOException if the file cannot be written
	 */
	public static synchronized void savePropertiesFile() throws IOException
	{
		Properties props = new Properties();
		// Every key is written, defaults included, so after a save the file, not the defaults,
		// decides each mode on the next load.
		props.setProperty(RUNTIME_MODE_KEY, productRuntimeMode.name());
		for (Toggles toggle : values())
		{
			props.setProperty(toggle.toggleName, toggle.toggleMode.name());
		}
		File propsFile = getPropertiesFile();
		// FileOutputStream truncates the file, so any keys other than these are lost.
		try (OutputStream out = new FileOutputStream(propsFile))
		{
			props.store(out, "Toggles");
		}
		TsmDirectories.updatePermissions(propsFile);
	}
}

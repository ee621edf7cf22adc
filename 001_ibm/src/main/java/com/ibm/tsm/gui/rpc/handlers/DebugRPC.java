/*
 * Serves a diagnostic view of the running server through static methods, each used on its own with
 * no state shared between calls except the logger. Scratchpad, scheduler, cache, toggle and
 * logging calls pass through to their managers or singletons. Thread, memory, CPU and property
 * calls read JVM management data and return lists of GenericBean or single beans. The log-tail
 * calls read the end of the current log file, either as raw text or as HTML. Methods that take two
 * Object parameters never read them.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.command.model.ScratchpadQuery;
import com.ibm.tsm.gui.app.ApplicationBehavior;
import com.ibm.tsm.gui.authentication.CheckRBS;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.CacheStats;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.jobs.MemoryMonitorJob;
import com.ibm.tsm.gui.utils.FileUtils;
import com.ibm.tsm.gui.utils.PathUtils;
import com.ibm.tsm.gui.utils.TimeUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.logging.OCLoggingManager;
import com.ibm.tsm.scheduler.OCSchedulerManager;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.utils.Toggles;
import com.ibm.tsm.utils.TsmDirectories;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;
import java.lang.management.OperatingSystemMXBean;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.bind.DatatypeConverter;

@CheckRBS(isConfigUserRestricted=true)
public class DebugRPC {
	private static final OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_RPC);

	/**
	 * The empty ScratchpadQuery is passed through to the facade as is, and the facade's list is
	 * returned unchanged.
	 */
	public static Object getScratchpadEntries(Object ignore1, Object ignore2) {
		ICommandFacade cf = CommandFacade.getInstance();
		List<ScratchpadEntry> entries = cf.getScratchpadEntries(new ScratchpadQuery());
		return entries;
	}
	
	public static Object editScratchpadEntry(ScratchpadEntry entry) {
		TSMCommandResults results = CommandFacade.getInstance().saveScratchpadEntry(entry);
		return results;
	}
	
	/**
	 * Each id must have the form "a:b:c", and its three parts go to the ScratchpadEntry
	 * constructor in that order; parts past the third are ignored. An id with fewer than three
	 * parts throws ArrayIndexOutOfBoundsException, which is caught, so that id is skipped and the
	 * loop goes on. A null array is not guarded and throws before the loop.
	 */
	public static void deleteScratchpadEntries(String ids[]) {
		for (String entry : ids) {
			try {
				String parts[] = entry.split(":");
				CommandFacade.getInstance().deleteScratchpadEntry(new ScratchpadEntry(parts[0], parts[1], parts[2]));
			} catch (Exception e) {/* entries that fail to parse or delete are skipped */}  
		}
	}

	/**
	 * Builds one bean per job from only the first schedule in that job's list, so an empty list
	 * would throw IndexOutOfBoundsException at get(0). The "time" field is an ISO 8601 date-time
	 * from DatatypeConverter.printDateTime, or an empty string when there is no next start time.
	 */
	public static Object getSchedulerData(Object ignore1, Object ignore2) {
		Date nextStartTime = null;
		String timeString = "";
		List<GenericBean> list = new ArrayList<GenericBean>();
		Map<String, List<ISchedule>> jobMap = OCSchedulerManager.getAllJobsAndSchedules();
		Set<String> jobNames = jobMap.keySet();
		Iterator<String> iter = jobNames.iterator();
		while (iter.hasNext()){
			String jobName = iter.next();
			List<ISchedule> schedules = jobMap.get(jobName);
			ISchedule schedule = schedules.get(0);
			nextStartTime = schedule.getNextStartTime();
			if (nextStartTime != null) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(nextStartTime);
				timeString = DatatypeConverter.printDateTime(calendar);
			} else {
				timeString = "";
			}
			GenericBean bean = GenericBean.from("id",schedule.getName(),"name",schedule.getDescription(),"state",(schedule.isEnabled())?"ENABLED":"DISABLED","time",timeString,"cron",schedule.getCronExpression());
			list.add(bean);
		}
		return list;
	}

	/**
	 * Returns whatever FileUtils.tail gives for the log file; getEndInfoLog is the variant that
	 * returns HTML through fileTail.
	 */
	public static String getInfoLogTail(int bytes) {
		String fileName = OCLoggingManager.getLogFileName();
		File file = new File(fileName);
		if (file.exists()) {
			String tail = FileUtils.tail(file, bytes);
			return tail;
		} else {
			return "Could not find the file: " + fileName;
		}
	}

	/**
	 * A missing log file yields a message string instead of an exception, so the caller always
	 * gets text back.
	 */
	public static String getEndInfoLog(int bytes) {
		String fileName = OCLoggingManager.getLogFileName();
		File file = new File(fileName);
		if (file.exists()) {
			String end = fileTail(file, bytes);
			return end;
		} else {
			return "Could not find the file: " + fileName;
		}
	}

	public static CommandFacade.Mode getCommandFacadeMode() {
		return CommandFacade.getMode();
	}

	public static void setCommandFacadeMode(CommandFacade.Mode mode) {
		CommandFacade.setMode(mode);
	}

	/**
	 * Keeps only the top stack frame of each live thread, and uses an empty string for threads
	 * that report no frames.
	 */
	public static Object getThreads() {
		Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
		List<GenericBean> list = new ArrayList<GenericBean>();
		Set<Thread> threadNames = map.keySet();
		Iterator<Thread> iter = threadNames.iterator();
		while (iter.hasNext()){
			Thread thread = iter.next();
			StackTraceElement[] traces = map.get(thread);
			String trace = "";
			if (traces != null && traces.length != 0) {
				trace = traces[0].toString();
			}
			GenericBean bean = GenericBean.from("id", thread.getId(), "threadName", thread.getName(), "stackTrace", trace);
			list.add(bean);
		}
		return list;
	}

	/**
	 * getSystemLoadAverage is the system load average over the last minute, and it is negative
	 * when the platform cannot supply it.
	 */
	public static Object getCpuLoad() {
		OperatingSystemMXBean OsMxBean = ManagementFactory.getOperatingSystemMXBean();
		return OsMxBean.getSystemLoadAverage();
	}

	/**
	 * line.separator is turned into hex, so "\r\n" shows as "0x0D0A", because the raw value would
	 * not be visible. In all other values newlines become spaces. The value of wlp.install.dir is
	 * used to find the Liberty version file, and it stays null when that property is absent.
	 */
	public static Object getSystemProperties(Object ignore1, Object ignore2) {
		List<GenericBean> list = new ArrayList<GenericBean>();
		String libertyLocation = null;
		Properties props = System.getProperties();
		Set<Object> keys = props.keySet();
		for (Object object : keys) {
			String key = object.toString();
			StringBuffer sb = new StringBuffer(props.get(object).toString());
			if (key.equalsIgnoreCase("line.separator")) {
				String hexString = toHexString(sb.toString());
				sb = new StringBuffer(hexString);
			} else {
				JSON.replaceAll(sb, "\n", " ");
			}
			if (key.equalsIgnoreCase("wlp.install.dir")) {
				libertyLocation = sb.toString();
			}
			GenericBean bean = GenericBean.from("key", key, "value", sb.toString());
			list.add(bean);
		}
		list.addAll(getLibertyProperties(libertyLocation));
		return list;
	}

	/**
	 * Read failures of any IOException kind are logged and give an empty list, because no bean is
	 * added until load has finished. With a null location, the path is built from the text "null"
	 * followed by the relative path.
	 */
	private static List<GenericBean> getLibertyProperties(String libertyPropLoc) {
		List<GenericBean> list = new ArrayList<GenericBean>();
		String filePath = "/lib/versions/WebSphereApplicationServer.properties";
		Properties props = new Properties();
		FileInputStream propsInput = null;
		try {
			File propsFile = new File(libertyPropLoc + filePath);
			propsInput = new FileInputStream(propsFile);
			props.load(propsInput);
			Set<Object> keys = props.keySet();
			for (Object object : keys) {
				String key = object.toString();
				StringBuffer sb = new StringBuffer(props.get(object).toString());
				GenericBean bean = GenericBean.from("key", key, "value", sb.toString());
				list.add(bean);
			}
		} catch (FileNotFoundException e) {
			logger.logException(e);
		} catch (IOException e) {
			logger.logException(e);
		} finally {
			// The stream is closed in finally so it is released on failure too, and an error on
			// close is ignored.
			if (propsInput != null) {
				try {
					propsInput.close();
				} catch (Exception e) {
				}
			}
		}
		return list;
	}

	/**
	 * Unlike the two-argument overload, this returns a single bean keyed by property name, with
	 * the values left unchanged and no Liberty entries.
	 */
	public static Object getSystemProperties() {
		GenericBean bean = new GenericBean();
		Properties props = System.getProperties();
		Set<Object> keys = props.keySet();
		for (Object object : keys) {
			bean.more(object.toString(), props.get(object).toString());
		}
		return bean;
	}

	/**
	 * All values are in bytes. As MemoryUsage defines it, a max of -1 means no limit is defined.
	 */
	public static Object getMemoryMX() {
		MemoryMXBean mem = ManagementFactory.getMemoryMXBean();
		GenericBean bean = new GenericBean();
		MemoryUsage heap = mem.getHeapMemoryUsage();
		bean.more("heap",GenericBean.from("init", heap.getInit(), "used", heap.getUsed(), "committed", heap.getCommitted(), "max", heap.getMax()));
		MemoryUsage nonHeap = mem.getNonHeapMemoryUsage();
		bean.more("nonHeap",GenericBean.from("init", nonHeap.getInit(), "used", nonHeap.getUsed(), "committed", nonHeap.getCommitted(), "max", nonHeap.getMax()));
		Runtime r = Runtime.getRuntime();
		bean.more("runtime",GenericBean.from("total",r.totalMemory(),"free",r.freeMemory(),"max",r.maxMemory()));
		return bean;
	}

	public static Object getRuntimeMemory() {
		Runtime r = Runtime.getRuntime();
		GenericBean bean = GenericBean.from("total", bytesToMiB(r.totalMemory()), "max", bytesToMiB(r.maxMemory()), "free", bytesToMiB(r.freeMemory()));
		return bean;
	}

	/**
	 * The division is done in float, and "0.##" keeps at most two decimals. For example, 1572864 /
	 * 1048576 = 1.5 gives "1.5MiB", and 0 gives "0MiB".
	 */
	private static String bytesToMiB(long bytes) {
		DecimalFormat df = new DecimalFormat("0.##");
		String num = df.format(bytes / (1024f * 1024f));
		return num+"MiB";
	}

	/**
	 * Always returns an empty list.
	 */
	public static Object getActiveUsers() {
		List<GenericBean> list = new ArrayList<GenericBean>();
		return list;
	}

	public static List<CacheStats.CacheEntryStats> getCacheStats(Object param1, Object param2) {
		List<CacheStats.CacheEntryStats> stats = new CacheStats().getEntryStats();
		return stats;
	}

	/**
	 * Returns the cached value's toString, or null when the key is missing, so the caller gets
	 * text and not the live object.
	 */
	public static Object getCacheValue(String key) {
		Object obj = CacheManager.DEFAULT.get(key);
		obj = (obj == null) ? null : obj.toString();
		return obj;
	}
	
	public static void setCacheValue(String key, Object value) {
		CacheManager.DEFAULT.put(key, value);
	}

	/**
	 * Always returns null, and neither argument is read.
	 */
	public static List<GenericBean> setLogLevel(String type, String level) {
		return null;
	}

	public static void removeCacheKey(String key) {
		CacheManager.DEFAULT.remove(key);
	}

	public static void removeCacheKeys(String[] keys) {
		for (String key : keys) {
			CacheManager.DEFAULT.remove(key);
		}
	}

	public static Object getMemorySnapshots() {
		MemoryMonitorJob.MemoryStats[] snapshots = MemoryMonitorJob.getInstance().getHistory();
		return snapshots;
	}

	public static Object getDirs() {
		GenericBean bean = GenericBean.from("TsmDirectories_workspace",TsmDirectories.getWorkspaceDir(),"TsmDirectories_project",TsmDirectories.getProjectDir(),"TsmDirectories_mockdata",TsmDirectories.getMockDataDir(),"PathUtils_classpath",PathUtils.getClassPath(),"PathUtils_project",PathUtils.getWebContentPath());
		return bean;
	}

	public static String getAppUptime() {
		return TimeUtils.toElapsedTime(ApplicationBehavior.getInstance().getUptime());
	}

	public static String updateLogging(String action, String[] classes) {
		return OCLoggingManager.updateLogging(action, classes);
	}

	public static JSONArray getLoggingState(Object ignore1, Object ignore2) {
		return OCLoggingManager.getLoggingState();
	}

	/**
	 * Posts a CREATED event carrying a fresh placeholder Object and a fixed name.
	 */
	public static void addFakeEvent() {
		TsmResourceEvent event = new TsmResourceEvent(TsmResourceEvent.EventType.CREATED, new Object(), "DANA_TEST");
		PollingManager.addEvent(event);
	}

	/**
	 * The first row is the product runtime mode with id "RuntimeMode" and "on" set to true every
	 * time. One row per Toggles constant follows.
	 */
	public static Object getToggles(Object ignore1, Object ignore2) {
		List<GenericBean> list = new ArrayList<GenericBean>();
		GenericBean productBean = GenericBean.from("id","RuntimeMode","on",true,"runtime",Toggles.getProductRuntimeMode().name());
		list.add(productBean);
		for (Toggles toggle : Toggles.values()) {
			String id = toggle.getToggleName();
			boolean on = toggle.isToggleOn();
			String runtime = toggle.getToggleMode().name();
			GenericBean bean = GenericBean.from("id",id,"on",on,"runtime",runtime);
			list.add(bean);
		}
		return list;
	}
	
	/**
	 * The id "RuntimeMode" changes the product mode, and any other id is looked up by name. The
	 * properties file is saved once, after every id has been applied. File errors are swallowed
	 * and null is returned in every case; exceptions other than IOException are not caught.
	 */
	public static Object editToggle(String runtime, String... selectionIds) {
		try {
			for (String id : selectionIds) {
				if ("RuntimeMode".equals(id)) {
					Toggles.setProductRuntimeMode(runtime);
				} else {
					Toggles.valueOfName(id).setToggleMode(runtime);
				}
			}
			Toggles.savePropertiesFile();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return null;
	}
	
	/**
	 * Works out how much to skip from the file length. For example, a 10,000-byte file with bytes
	 * = 2,000 skips 8,000 and reads the rest. Bytes at or above the length give skip 0, and a
	 * negative bytes value skips past the end, so the result is empty.
	 */
	private static String fileTail(File file, int bytes) {
		StringBuffer sb = new StringBuffer();
		try {
			long skip = Math.max(0, file.length() - bytes);
			BufferedReader br = new BufferedReader(new FileReader(file));
			br.skip(skip);
			String line = null;
			// The flag is set whatever the skip value is, so the first line is dropped even when
			// reading starts at the top of the file.
			boolean first = true;
			while ((line = br.readLine()) != null) {
				// the first line read after skipping may be partial, so it is dropped
				if (!first) {
					
					// The result is built as HTML: tabs become "&#09;", each line ends in "<br>",
					// and empty lines are left out.
					line = line.replaceAll("\t", "&#09;");
					if (line.length() > 0) {
						sb.append(line).append("<br>");
					}
				} else {
					first = false;
				}
			}
			br.close();
		} catch (IOException e) {
			// An I/O error is logged, and the text gathered up to that point is still returned.
			logger.logException(e);
		}
		return sb.toString();
	}
	
	/**
	 * Encodes the string's bytes in the platform default charset. Each byte becomes two hex
	 * digits, and the whole is upper-cased with a "0x" prefix, so "\n" gives "0x0A".
	 */
	private static String toHexString(String value) {
		byte[] bytes = value.getBytes();
		StringBuilder sb = new StringBuilder(bytes.length*2);
		Formatter formatter = new Formatter(sb);
		for (byte b : bytes) {
			formatter.format("%02x", b);
		}
		formatter.close();
		return "0x" + sb.toString().toUpperCase();
	}
	
}

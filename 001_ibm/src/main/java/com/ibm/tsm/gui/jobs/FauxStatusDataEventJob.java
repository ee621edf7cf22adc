/*
 * Generates random dashboard status events for testing. The inherited scheduler calls run, which
 * picks a random ELEMENTS constant and fills that element's JSON format template with random
 * numbers. It then posts a TsmStatusDataEvent to PollingManager. ELEMENTS pairs each category with
 * the subelement names an event can carry. The builder methods share the randomInt and
 * randomStatus helpers, and several derive dependent counts so that parts add up to their totals.
 */
package com.ibm.tsm.gui.jobs;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.PollingManager;
import com.ibm.tsm.gui.events.TsmStatusDataEvent;

import java.util.Random;

/**
 * Random DashData test data
 * 
 * 
 */
public class FauxStatusDataEventJob extends AbstractJob {
	
	/**
	 * Passes 15 as both the update interval and the initial delay. The first event is posted 15
	 * seconds after startup, then 15 seconds after each run ends.
	 */
	public FauxStatusDataEventJob() {
		super("Generate fake DashData events", 15, 15);
	}
	
	/**
	 * Each constant names an event category and lists its possible subelements. Constants with a
	 * single name use the one-String constructor, which wraps the name in an array for the varargs
	 * constructor.
	 */
	private enum ELEMENTS {
		SERVER("NUMSERVERS"),
		STORAGE("NUMPRIMARYPOOLS", "NUMCOPYPOOLS"),
		DATABASE("CATALOGCAPACITY", "ACTIVELOGCAPACITY", "ARCHIVELOGCAPACITY"),
		PROTECTEDCLIENTS("COUNT"),
		SESSIONINFO("SESSIONBYTES"),
		APPLICATIONCLIENT("PROTECTINFO"),
		SYSTEMCLIENT("PROTECTINFO"),
		TOTALCLIENT("PROTECTINFO"),
		SERVICES("CLIENTCOUNTS"),
		DEVICEPATHS("PATHINFO"),
		DEVICECLASSES("DRIVEINFO"),
		DRIVEAVAILABILITY("DRIVEINFO"),
		ALERTDATA("SUMMARY", "APPLICATION", "SYSTEM", "CATALOG", "STORAGE", "DEVICE");
		private String[] subelements;
		
		ELEMENTS(String... subelements) {
			this.subelements = subelements;
		}
		ELEMENTS(String subelement) {
			this(new String[]{subelement});
		}
		/**
		 * A single subelement is returned as is. With several, one is drawn uniformly from the
		 * shared random, so repeated calls on STORAGE may give NUMPRIMARYPOOLS or NUMCOPYPOOLS.
		 */
		public String getSubelement() {
			String result;
			if(subelements.length == 1) {
				result = subelements[0];
			} else {
				result = subelements[random.nextInt(subelements.length)];
			}
			
			return result;
		}
	};
	/**
	 * Shared source for picking the element in generate and the subelement in getSubelement; the
	 * numeric values come from Math.random instead.
	 */
	private static Random random = new Random();


	@Override 
	public void run() {
		// Posts one event per scheduled tick; an exception here is caught and logged by the
		// wrapper that AbstractJob.startup schedules, so later ticks still run.
		ClientConsumableEvent event = generate();
		PollingManager.addEvent(event);
	}

	
	
	private TsmStatusDataEvent generate() {
		// Placeholder JSON; every ELEMENTS constant has a case below, so it is always replaced.
		String data = "{}";
		
		// Uniform pick over all 13 constants.
		ELEMENTS element =  ELEMENTS.values()[random.nextInt(ELEMENTS.values().length)];
		switch(element) {
		case SERVER:
			data = server();
			break;
		case STORAGE:
			data = storage(element.getSubelement());
			break;
		case DATABASE:
			data = database(element.getSubelement());
			break;
		case PROTECTEDCLIENTS:
			data = protectedClients();
			break;
		case SESSIONINFO:
			data = sessionInfo();
			break;
		case APPLICATIONCLIENT:
			data = applicationClient();
			break;
		case SYSTEMCLIENT:
			data = systemClient();
			break;
		case TOTALCLIENT:
			data = totalClient();
			break;
		case SERVICES:
			data = services();
			break;
			
		case DEVICEPATHS:
			data = devicePaths();
			break;
			
		case DEVICECLASSES:
			data = deviceClasses();
			break;
			
		case DRIVEAVAILABILITY:
			data = driveAvailability();
			break;
		case ALERTDATA:
			data = alert();
			break;
		}
		
		// The subelement comes from a fresh getSubelement call, separate from the one passed to
		// storage or database.
		TsmStatusDataEvent event = new TsmStatusDataEvent(element.toString(), element.getSubelement(), data);
		
		return event;
	}

	//Each method generates sample data for a particular event type.
	//The returned string value has the substitution fields (%d) replaced with a random value in a specific range.
	//Some values may not be precisely accurate
	private String server()
	{
		String fmt = "{ \"TSMJSONID\":1,\"SERVERCOUNT\": %d }";
		// Gives a server count from 0 to 24.
		return String.format(fmt, randomInt(25));		
	}
	
	
	private String alert()
	{
		String fmt = "{ \"TSMJSONID\":1,\"ALLALERTS\": %d,\"ACTIVEALERTS\": %d,\"INACTIVEALERTS\": %d }";
		int all = randomInt(999);
		// ACTIVE is drawn below ALL and INACTIVE takes the rest, so the two always sum to ALL; for
		// example, all 500 and act 120 give ina 380.
		int act = randomInt(0, all-1);
		int ina = all-act;
		return String.format(fmt, all, act, ina);
	}
	
	
	private String protectedClients()
	{
		String fmt = "{ \"TSMJSONID\":1,\"ALLCLIENTCOUNT\": %d }";
		return String.format(fmt, randomInt(999999));
	}
	
	
	private String sessionInfo()
	{
		String fmt = "{ \"TSMJSONID\":1,\"APPLSESSION\": %d,\"SYSSESSION\": %d,\"SYSBYTES\": %d,\"APPLBYTES\": %d }";
		return String.format(fmt, randomInt(999), randomInt(999), randomInt(99999999), randomInt(99999999));
	}
	
	
	private String applicationClient()
	{
		String fmt = "{ \"TSMJSONID\":1, \"APPCOUNT\":%d, \"SUCCESS\": %d, \"MISSED\": %d, \"FAILED\": %d, \"APPLPROTECT\": %d, \"APPLATRISK\": %d}";
		int total = randomInt(99999);
		// Each count is drawn below the one before. Total 100 may give success 60 and missed 25,
		// so failed is 35. The PROTECT field repeats success, and ATRISK is total minus success,
		// here 40.
		int success = randomInt(0, total-1);
		int missed = randomInt(0, success-1);
		int failed = success-missed;
		return String.format(fmt, total, success, missed, failed, success, total-success);
	}
	
	
	private String systemClient()
	{
		String fmt = "{ \"TSMJSONID\":1, \"SYSCOUNT\":%d, \"SUCCESS\": %d, \"MISSED\": %d, \"FAILED\": %d, \"SYSPROTECT\": %d, \"SYSATRISK\": %d }";
		int total = randomInt(9999);
		// Same derivation as applicationClient, with a total below 9999.
		int success = randomInt(0, total-1);
		int missed = randomInt(0, success-1);
		int failed = success-missed;
		return String.format(fmt, total, success, missed, failed, success, total-success);
	}

	private String totalClient()
	{
		String fmt = "{ \"TSMJSONID\":1, \"COUNT\":%d, \"SUCCESS\": %d, \"MISSED\": %d, \"FAILED\": %d, \"PROTECT\": %d, \"ATRISK\": %d }";
		int total = randomInt(9999);
		// Same derivation again, under the generic COUNT/PROTECT/ATRISK field names.
		int success = randomInt(0, total-1);
		int missed = randomInt(0, success-1);
		int failed = success-missed;
		return String.format(fmt, total, success, missed, failed, success, total-success);
	}
	
	
	private String services()
	{
		String fmt = "{ \"TSMJSONID\":1,\"CLIENTCOUNTS\": %d }";
		return String.format(fmt, randomInt(999999));
	}
	
	
	private String storage(String subelement)
	{
		String fmt = "{ \"TSMJSONID\":1,\"NUMPRIMARYPOOLS\": %d, \"PRIMARYSTGSTATUSCOUNT\": %d, \"PRIMARYSTGREPORTSTATUS\": %d }";
		int numPools = randomInt(50);
		int stat = randomStatus();
		// Status 0 counts every pool; otherwise statCount is 1 to numPools-1, so numPools 10 with
		// stat 2 gives 1 to 9.
		int statCount = (stat == 0) ? numPools : randomInt(1,numPools);
		
		// Only the field names change for copy pools; the same three values fill either template.
		if(subelement.equals("NUMCOPYPOOLS"))
		{
			fmt = "{ \"TSMJSONID\":1,\"NUMCOPYPOOLS\": %d, \"COPYSTGSTATUSCOUNT\": %d, \"COPYSTGREPORTSTATUS\": %d }";
		}
		return String.format(fmt, numPools, statCount, stat);
	}
	
	
	private String database(String subelement)
	{
		String fmt = "{ \"TSMJSONID\":1, \"CATALOGCAPACITYMAX\": %d, \"CATALOGCAPACITYUSED\": %d, \"CATALOGCAPACITYFREE\": %d, \"CATALOGSTATUSCOUNT\": %d, \"CATALOGREPORTSTATUS\": %d }";
		int stat = randomStatus();
		int statCount = randomInt(50);
		
		// The subelement only picks the field names, defaulting to the catalog set for any other
		// value.
		if(subelement.equals("ACTIVELOGCAPACITY"))
		{
			fmt = "{ \"TSMJSONID\":1, \"ACTLOGCAPACITYMAX\": %d, \"ACTLOGCAPACITYUSED\": %d, \"ACTLOGCAPACITYFREE\": %d, \"ACTIVELOGSTATUSCOUNT\": %d, \"ACTIVELOGREPORTSTATUS\": %d }";
		}
		else if(subelement.equals("ARCHIVELOGCAPACITY"))
		{
			fmt = "{ \"TSMJSONID\":1, \"ARCHLOGCAPACITYMAX\": %d, \"ARCHLOGCAPACITYUSED\": %d, \"ARCHLOGCAPACITYFREE\": %d, \"ARCHIVELOGSTATUSCOUNT\": %d, \"ARCHIVELOGREPORTSTATUS\": %d }";
		}
		
		// MAX, USED and FREE are drawn independently, each from 0 to 2871295.
		return String.format(fmt, randomInt(2871296), randomInt(2871296), randomInt(2871296), statCount, stat);
	}
	
	
	private String devicePaths()
	{
		String fmt = "{ \"TSMJSONID\":1,\"TOTALCOUNT\": %d, \"ONLINECOUNT\": %d,\"OFFLINECOUNT\": %d, \"PATHSTATUSCOUNT\": %d, \"PATHREPORTSTATUS\": %d }";
		int total = randomInt(999);
		int online = randomInt(0, total-1);
		int stat = randomStatus();
		int offline;
		// Status 0 puts every path online. Otherwise offline is 1 to total-2 and online takes the
		// rest; for example, total 50 and offline 7 give online 43. Offline also fills
		// PATHSTATUSCOUNT.
		if(stat == 0)
		{
			offline = 0;
			online = total;
		}
		else
		{
			offline = randomInt(1,total-1);
			online = total - offline;
		}
		
		return String.format(fmt, total, online, offline, offline, stat);
	}
	
	
	private String deviceClasses()
	{
		String fmt = "{ \"TSMJSONID\":1, \"TOTALCOUNT\": %d, \"DISKDEVCLASSCOUNT\": %d, \"SEQDEVCLASSCOUNT\": %d, \"LIBCOUNT\": %d, \"LIBSTATUSCOUNT\": %d, \"LIBREPORTSTATUS\": %d, \"DISKSTATUSCOUNT\": %d, \"DISKREPORTSTATUS\": %d }";
		int total = randomInt(999);
		int disk = randomInt(0, total-1);
		// Sequential classes take the remainder, so disk plus sequential equals total.
		int seq = total-disk;
		
		int libTotal = randomInt(25);
		int libStat = randomStatus();
		int libStatCount = libTotal;
		
		int diskStatCount = disk;
		
		int diskStat = randomStatus();
		
		// Status counts default to the library and disk totals and are redrawn, from 1 to total
		// minus one, only when the matching status is non-zero.
		if(libStat > 0)
		{
			libStatCount = randomInt(1, libTotal);
		}
		
		if(diskStat > 0)
		{
			diskStatCount = randomInt(1, disk);
		}
		
		return String.format(fmt, total, disk, seq, libTotal, libStatCount, libStat, diskStatCount, diskStat);
	}
	
	
	private String driveAvailability()
	{
		String fmt  = "{ \"TSMJSONID\": %d, \"ONLINECOUNT\": %d, \"POLLINGCOUNT\": %d, \"OFFLINECOUNT\": %d, \"DRIVESTATUSCOUNT\": %d, \"DRIVEREPORTSTATUS\": %d  }";
		
		int total = randomInt(99);
		int online = randomInt(0, total-1);
		
		int stat = randomStatus();
		int offline;
		if(stat == 0)
		{
			offline = 0;
			online = total;
		}
		else
		{
			offline = randomInt(1, total-1);
			online = total - offline;
		}
		
		// TSMJSONID is filled with 1 through the template. POLLINGCOUNT is an independent 0 to 998
		// outside the online/offline split, which follows devicePaths.
		return String.format(fmt, 1, online, randomInt(999), offline, offline, stat);
	}
	
	
	
	private int randomStatus()
	{
		// Yields 0, 1 or 2, because the upper bound is exclusive.
		return randomInt(0, 3);
	}
	
	
	private int randomInt(int upperBound)
	{
		// Scales Math.random into [0, upperBound) and floors it, giving 0 to upperBound-1 for a
		// positive bound.
		return (int) Math.floor( Math.random()*upperBound);
	}
	
	
	private int randomInt(int lowerBound, int upperBound)
	{
		// Shifts that scaling by lowerBound, so (1, 5) gives 1 to 4.
		return (int)Math.floor( Math.random()*(upperBound-lowerBound))+lowerBound;
	}

	
}

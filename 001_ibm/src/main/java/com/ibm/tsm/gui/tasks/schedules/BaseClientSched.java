/*
 * Gives the client schedule beans a logger and two enums that map the schedule dialog's strings to
 * client kinds and service types. Both lookups match constant names ignoring case. An unknown or
 * null string gives null, so callers must check the result.
 */
package com.ibm.tsm.gui.tasks.schedules;

import com.ibm.evo.json.JSONAble;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * Base of the client schedule beans, with the client and service types the schedule dialog
 * sends.
 */
public abstract class BaseClientSched extends JSONAble {

	private static final long serialVersionUID = 1L;

	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	/**
	 * The kinds of client a schedule is for. The ordinal is the client type number that the
	 * selects use (application 0, system 1, virtual machine 2), so the order must not change.
	 */
	public static enum ClientTypes {
		clientTypeApp("appServiceRBG"),
		clientTypeWs("wsServiceRBG"),
		/** sub-type 1 is VMware, any other is Hyper-V */
		clientTypeVm("vmServiceRBG", "HyperV", "VMware");

		private final String serviceRBG;
		/**
		 * Empty for the application and workstation kinds, because the varargs constructor gives
		 * them a zero-length array.
		 */
		private final String[] subTypes;

		private ClientTypes(String serviceRBG, String... subTypes) {
			this.serviceRBG = serviceRBG;
			this.subTypes = subTypes;
		}

		/**
		 * The name of the dialog parameter that holds the service type for this kind of client.
		 */
		public String getServiceRBG() {
			return serviceRBG;
		}

		public String[] getSubTypes() {
			return subTypes;
		}

		/**
		 * The constant of that name, ignoring case; null for none.
		 */
		public static ClientTypes fromString(String s) {
			for (ClientTypes t : values()) {
				// Example: "CLIENTTYPEVM" matches clientTypeVm; null never matches, because
				// equalsIgnoreCase(null) is false.
				if (t.name().equalsIgnoreCase(s)) {
					return t;
				}
			}
			return null;
		}
	}

	/**
	 * What a schedule runs: for an application client one script or a weekly full backup with
	 * daily incrementals, for a workstation an incremental backup or an archive.
	 */
	public static enum ServiceTypes {
		SCRIPT, FULL_DAILY_INCR, INCREMENTAL, ARCHIVE;

		/**
		 * The constant of that name, ignoring case; null for none (a virtual machine schedule
		 * has no service type).
		 */
		public static ServiceTypes fromString(String s) {
			for (ServiceTypes t : values()) {
				if (t.name().equalsIgnoreCase(s)) {
					return t;
				}
			}
			return null;
		}
	}
}

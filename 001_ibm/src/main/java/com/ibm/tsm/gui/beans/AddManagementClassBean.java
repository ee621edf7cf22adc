/*
 * Builds the commands that define a management class inside a domain's policy set and can also
 * give it backup and archive copy groups and migration settings. Every option arrives as a string.
 * Each optional step runs only when its string equals "true" ignoring case, so null or any other
 * value skips it. getCommands puts the define first, and each later command names the same domain,
 * policy set and class.
 */
package com.ibm.tsm.gui.beans;

import java.util.ArrayList;

public class AddManagementClassBean extends BaseInputParmsBean {

	private static final long serialVersionUID = 1L;
	private String server;
	private String domain;
	private String mgmtClassName;
	/**
	 * makeDefault, enableBackup, enableArchive, enableMigrate and requiresBackup are strings
	 * compared with "true" case-insensitively rather than booleans.
	 */
	private String makeDefault;
	private String enableBackup;
	private String backupDestinationPool;
	private String tocDestinationPool;
	/**
	 * backups, keepBackups, deleted and keepDeleted feed VERExists, RETExtra, VERDeleted and
	 * RETOnly of the backup copy group.
	 */
	private String backups;
	private String keepBackups;
	private String deleted;
	private String keepDeleted;
	private String enableArchive;
	private String archiveDestinationPool;
	/**
	 * Sent as RETVer of the archive copy group.
	 */
	private String keepArchives;
	private String enableMigrate;
	private String migrateDestinationPool;
	/**
	 * technique is sent as SPACEMGTECHnique and migrateDestinationPool as MIGDESTination when
	 * migration is enabled.
	 */
	private String technique;
	private String requiresBackup;
	/**
	 * Policy set name; every command places it after the domain and before the class name.
	 */
	private String policy;

	public String getMgmtClassName() {
		return mgmtClassName;
	}
	public void setMgmtClassName(String mgmtClassName) {
		this.mgmtClassName = mgmtClassName;
	}
	public String getMakeDefault() {
		return makeDefault;
	}
	public void setMakeDefault(String makeDefault) {
		this.makeDefault = makeDefault;
	}
	public String getEnableBackup() {
		return enableBackup;
	}
	public void setEnableBackup(String enableBackup) {
		this.enableBackup = enableBackup;
	}
	public String getBackupDestinationPool() {
		return backupDestinationPool;
	}
	public void setBackupDestinationPool(String backupDestinationPool) {
		this.backupDestinationPool = backupDestinationPool;
	}
	public String getTocDestinationPool() {
		return tocDestinationPool;
	}
	public void setTocDestinationPool(String tocDestinationPool) {
		this.tocDestinationPool = tocDestinationPool;
	}
	public String getBackups() {
		return backups;
	}
	public void setBackups(String backups) {
		this.backups = backups;
	}
	public String getKeepBackups() {
		return keepBackups;
	}
	public void setKeepBackups(String keepBackups) {
		this.keepBackups = keepBackups;
	}
	public String getDeleted() {
		return deleted;
	}
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}
	public String getKeepDeleted() {
		return keepDeleted;
	}
	public void setKeepDeleted(String keepDeleted) {
		this.keepDeleted = keepDeleted;
	}
	public String getEnableArchive() {
		return enableArchive;
	}
	public void setEnableArchive(String enableArchive) {
		this.enableArchive = enableArchive;
	}
	public String getArchiveDestinationPool() {
		return archiveDestinationPool;
	}
	public void setArchiveDestinationPool(String archiveDestinationPool) {
		this.archiveDestinationPool = archiveDestinationPool;
	}
	public String getKeepArchives() {
		return keepArchives;
	}
	public void setKeepArchives(String keepArchives) {
		this.keepArchives = keepArchives;
	}
	public String getEnableMigrate() {
		return enableMigrate;
	}
	public void setEnableMigrate(String enableMigrate) {
		this.enableMigrate = enableMigrate;
	}
	public String getMigrateDestinationPool() {
		return migrateDestinationPool;
	}
	public void setMigrateDestinationPool(String migrateDestinationPool) {
		this.migrateDestinationPool = migrateDestinationPool;
	}
	public String getTechnique() {
		return technique;
	}
	public void setTechnique(String technique) {
		this.technique = technique;
	}
	public String getRequiresBackup() {
		return requiresBackup;
	}
	public void setRequiresBackup(String requiresBackup) {
		this.requiresBackup = requiresBackup;
	}
	public String getServer() {
		return server;
	}
	public void setServer(String server) {
		this.server = server;
	}
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	@Override
	public String toString() {
		return "AddManagementClassBean [server=" + server + ", domain=" + domain + ", mgmtClassName=" + mgmtClassName
				+ ", makeDefault=" + makeDefault + ", enableBackup=" + enableBackup + ", backupDestinationPool="
				+ backupDestinationPool + ", tocDestinationPool=" + tocDestinationPool + ", backups=" + backups
				+ ", keepBackups=" + keepBackups + ", deleted=" + deleted + ", keepDeleted=" + keepDeleted
				+ ", enableArchive=" + enableArchive + ", archiveDestinationPool=" + archiveDestinationPool
				+ ", keepArchives=" + keepArchives + ", enableMigrate=" + enableMigrate + ", migrateDestinationPool="
				+ migrateDestinationPool + ", technique=" + technique + ", requiresBackup=" + requiresBackup
				+ ", policy=" + policy + "]";
	}
	public String getPolicy() {
		return policy;
	}
	public void setPolicy(String policy) {
		this.policy = policy;
	}

	@Override
	public boolean validate() {
		return true;
	}

	/**
	 * validate always passes, and the results text is a fixed string.
	 */
	@Override
	public String getValidationResults() {
		return "Validation results";
	}

	@Override
	public String[] getCommands() {
		ArrayList<String> cmds = new ArrayList<String>();
		// Example: domain D, policy set P and class M give "DEFine MGmtclass D P M"; this is
		// always the first command.
		String cmdDefineMc 	= "DEFine MGmtclass " + getDomain() + " " + getPolicy() + " " + getMgmtClassName();
		cmds.add(cmdDefineMc);
		
		// Makes M the default for D P only when makeDefault is "true" in any case; "yes" or null
		// skips it.
		if ("true".equalsIgnoreCase(makeDefault)) {
			String cmdAssignDefMc  = "ASsign DEFMGmtclass " + getDomain() + " " + getPolicy() + " " + getMgmtClassName();

			cmds.add(cmdAssignDefMc);
		}

		if ("true".equalsIgnoreCase(enableBackup)) { 	
			// The backup copy group is named standard; tocDestination is appended only for a
			// non-null pool, while the four version and retention values are always written.
			String cmdDefBkcp = "DEFine COpygroup " + getDomain() + " " + getPolicy() + " " + getMgmtClassName() + " standard " + " type=Backup " + " destination=" + getBackupDestinationPool() 
								+ (this.getTocDestinationPool() != null ? " tocDestination=" + getTocDestinationPool() : "") 
								+ " VERExists=" + getBackups() + " RETExtra=" + getKeepBackups() + " VERDeleted=" + getDeleted() + " RETOnly=" + getKeepDeleted();
			cmds.add(cmdDefBkcp);
		}
		
		if ("true".equalsIgnoreCase(enableArchive)) {
			// The archive copy group is also named standard and is told apart from the backup one
			// by type=Archive.
			String cmdDefArchCp = "DEFine COpygroup " + getDomain() + " " + getPolicy() + " " + getMgmtClassName() + " standard " + " type=Archive " + " destination=" + getArchiveDestinationPool() 
					+ " RETVer=" + getKeepArchives();
			cmds.add(cmdDefArchCp);
		}
		
		if ("true".equalsIgnoreCase(enableMigrate)) {
			// Migration settings update the class defined above; MIGREQUIRESBkup becomes YES only
			// when requiresBackup is "true" in any case, and NO otherwise, including null.
			String cmdUpdateClass = "UPDate MGmtclass " + getDomain() + " " + getPolicy() + " " + getMgmtClassName() + " MIGDESTination=" + getMigrateDestinationPool() + 
									" SPACEMGTECHnique=" + getTechnique() + " MIGREQUIRESBkup=" + ("true".equalsIgnoreCase(getRequiresBackup()) ? "YES" : "NO");
			cmds.add(cmdUpdateClass);
		}

		return cmds.toArray(new String[0]);
	}
}

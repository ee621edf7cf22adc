/*
 * Collects the Add Storage Pool wizard's inputs and turns them into server administrative command
 * strings. Setters fill the fields, and poolType then picks the branch of getPoolCommand that
 * builds the DEFINE STGPOOL command. getCommands places an optional SET DBRECOVERY before that
 * command and an optional UPDATE STGRULE after it. getScheduleCommand separately builds the
 * copy-pool backup schedule for primary pools. The defineDone and scheduleDone flags are set by
 * the caller as steps succeed, so getRollbackCommands emits deletions only for what was created,
 * plus the nested container copy pool bean's own rollback.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.StoragePoolParams;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.tasks.TaskUtils;
import com.ibm.tsm.gui.tasks.schedules.SchedUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bean class storing inputs required by the Add Storage Pool wizard.
 *
 */
public class AddStoragePoolBean extends BaseInputParmsBean {

	private static final long serialVersionUID = 1624516542687418921L;

	// Constants for 'type' corresponding to functionality for adding
	// a storage pool
	private static final String TYPE_DISKPRIMARY = "DISKPRIMARY";
	/**
	 * The type checks compare poolType to these values with equals, so a match must be exact,
	 * including case. A poolType matching none of them makes getPoolCommand add no type-specific
	 * keywords, leaving only the name and description.
	 */
	private static final String TYPE_TAPEPRIMARY = "TAPEPRIMARY";
	private static final String TYPE_TAPECOPY = "TAPECOPY";
	private static final String TYPE_DIRECTORY = "DIRECTORY";
	private static final String TYPE_CLOUD_INHOUSE = "CLOUD_INHOUSE";
	private static final String TYPE_CLOUD_VENDOR = "CLOUD_VENDOR";
	private static final String TYPE_TAPEOFFLOAD = "TAPEOFFLOAD";
	private static final String TYPE_RETENTION = "RETENTION";

	// Cloud type options
	private static final String CLOUD_OPTION_AMAZONS3 = "AMAZON_S3";
	/**
	 * Matched against cloudType in the switch of getPoolCommand. The S3 kinds share the data-lock
	 * keywords. Without a connection, a string outside this set reaches the default branch and is
	 * sent as CLOUDTYPE unchanged.
	 */
	private static final String CLOUD_OPTION_COS_S3 = "COS_S3";
	private static final String CLOUD_OPTION_SOFTLAYER_S3 = "SOFTLAYER_S3";
	private static final String CLOUD_SOFTLAYER_SWIFT = "SOFTLAYER_SWIFT";
	private static final String CLOUD_OPTION_CERTIFIED_PROVIDERS_S3 = "OTHER_S3";
	private static final String CLOUD_OPTION_MICROSOFT_AZURE = "MICROSOFT_AZURE";
	private static final String CLOUD_OPTION_GOOGLE = "GOOGLE";

	// Keep track of state of AddStoragePoolWizard execution.
	private boolean defineDone = false;
	/**
	 * The caller sets these after the pool definition and the schedule definition succeed;
	 * getRollbackCommands reads them to decide which deletions to emit.
	 */
	private boolean scheduleDone = false;

	// Common storage pool definition parameters.
	private String poolName;
	/**
	 * Nearly every type check calls equals on this field, so it has to be set before any command
	 * is built or any is/has method is called, or they throw NullPointerException.
	 */
	private String poolType;
	private String description;

	/**
	 * For DIRECTORY pools each entry gets its own DELETE STGPOOLDIRECTORY on rollback; for
	 * TAPEOFFLOAD pools the entries are joined into the DIRECTORY keyword. Both paths need a
	 * non-null array.
	 */
	private String[] directories;
	private String migratePool;
	private String maxSize;

	/**
	 * Target of the backup schedule and the second half of its name; getPoolCommand never reads
	 * it.
	 */
	private String copyPool;
	private String dataFormat;
	private String maxWriters;
	private String reuseDelay;
	private String collocation;

	private String deviceClass;

	private String directory;
	private String dbRecoveryDeviceClass;
	/**
	 * A non-null key password is what turns on the SET DBRECOVERY step in both getCommands and
	 * rollback; setting the device class alone does not.
	 */
	private String dbRecoveryEncryptionKeyPassword;

	private String protectionPool;
	private String[] applicableProtectionSchedules;
	/**
	 * For directory and retention pools, poolEncryption decides whether ENCRYPT is sent at all and
	 * enableEncryption supplies its Yes or No. Cloud pools built without a connection always send
	 * ENCRYPT from enableEncryption.
	 */
	private boolean enableEncryption;
	private boolean poolEncryption;

	// Start time of the backup schedule to the copy storage pool.
	private String backupStartTime;

	// Storage pool definition parameters for container copy pool.
	private AddContainerCopyPoolsBean containerCopyPools = null;
	/**
	 * A non-empty rule start time adds UPDATE STGRULE to getCommands; the duration fields below
	 * are read only then.
	 */
	private String ruleStartTime;
	private boolean durNoLimit;
	private int durHours;
	private int durMinutes;
	private CopyStorageRuleBean copyStorageRule = null;

	/**
	 * Passed to ConfigurationManager.isLaterVersion, which decides whether cloud pools use a
	 * connection name or the inline credential keywords.
	 */
	private String server;

	/**
	 * Storage pool definition parameters for cloud storage pool.
	 */
	private String cloudType;
	private String identity;
	private String password;
	private String keySourceFile;
	private String cloudUrl;
	private String bucket;
	private String cloudReadCache;
	private String connectionName;
	private String existingConnectionName;
	/**
	 * Sent only for the S3 cloud kinds, and the lock duration is added only when the lock is on.
	 */
	private boolean cloudDataLock = false;
	private int cloudDataLockDur = 0;

	public String getScheduleName() {
		String scheduleName = this.poolName + "_TO_" + this.copyPool;
		if (hasCopyPool()) {
			// Truncation keeps the name within 30 characters: a 20-character pool and a
			// 15-character copy pool give 20 + 4 + 15 = 39, so each is cut to 13 and the result is
			// 13 + 4 + 13 = 30. A 10-character pool with a 20-character copy pool gives 34, which
			// becomes 10 + 4 + 13 = 27.
			if (scheduleName.length() > 30) {
				// max length of scheduleName = 30
				int poolLen = Math.min(this.poolName.length(), 13);
				int copyLen = Math.min(this.copyPool.length(), 13);
				scheduleName = this.poolName.substring(0, poolLen) + "_TO_" + this.copyPool.substring(0, copyLen);
			}
		}
		return scheduleName;
	}

	public String getCloudLocation() {
		// Only CLOUD_INHOUSE counts as on premise. Every other type, CLOUD_VENDOR included, yields
		// OFFPREMISE, and the value is only sent for cloud pools built without a connection.
		return this.poolType.equals(TYPE_CLOUD_INHOUSE) ? "ONPREMISE" : "OFFPREMISE";
	}

	public boolean isDefineDone() {
		return defineDone;
	}

	public void setDefineDone(boolean defineDone) {
		this.defineDone = defineDone;
	}

	public boolean isScheduleDone() {
		return scheduleDone;
	}

	public void setScheduleDone(boolean scheduleDone) {
		this.scheduleDone = scheduleDone;
	}

	public String getBackupStartTime() {
		return backupStartTime;
	}

	public void setBackupStartTime(String backupStartTime) {
		this.backupStartTime = backupStartTime;
	}

	public String getRuleStartTime() {
		return ruleStartTime;
	}

	public void setRuleStartTime(String ruleStartTime) {
		this.ruleStartTime = ruleStartTime;
	}

	public boolean isDurNoLimit() {
		return durNoLimit;
	}

	public void setDurNoLimit(boolean durNoLimit) {
		this.durNoLimit = durNoLimit;
	}

	public int getDurHours() {
		return durHours;
	}

	public void setDurHours(int durHours) {
		this.durHours = durHours;
	}

	public int getDurMinutes() {
		return durMinutes;
	}

	public void setDurMinutes(int durMinutes) {
		this.durMinutes = durMinutes;
	}

	public String getCopyPool() {
		return copyPool;
	}

	public void setCopyPool(String copyPool) {
		this.copyPool = copyPool;
	}

	public String getMigratePool() {
		return migratePool;
	}

	public void setMigratePool(String migratePool) {
		this.migratePool = migratePool;
	}

	public String getPoolType() {
		return poolType;
	}

	public void setPoolType(String poolType) {
		this.poolType = poolType;
	}

	public String[] getDirectories() {
		return directories;
	}

	public void setDirectories(String[] directories) {
		this.directories = directories;
	}

	public String getDeviceClass() {
		return deviceClass;
	}

	public void setDeviceClass(String deviceClass) {
		this.deviceClass = deviceClass;
	}

	public String getPoolName() {
		return poolName;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		// The field keeps whatever TaskUtils.xssProcessor returns for the input, not the raw text,
		// and that value later becomes the DESCRIPTION keyword when non-empty.
		this.description = TaskUtils.xssProcessor(description, "description", "AddStoragePoolBean");
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getCloudType() {
		return cloudType;
	}

	public void setCloudType(String cloudType) {
		this.cloudType = cloudType;
	}

	public String getCloudUrl() {
		return cloudUrl;
	}

	public void setCloudUrl(String cloudUrl) {
		this.cloudUrl = cloudUrl;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public String getBucket() {
		return bucket;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public String getKeySourceFile() {
		return keySourceFile;
	}

	public void setKeySourceFile(String keySourceFile) {
		this.keySourceFile = keySourceFile;
	}

	public String getCloudReadCache() {
		return cloudReadCache;
	}

	public void setCloudReadCache(String cloudReadCache) {
		this.cloudReadCache = cloudReadCache;
	}

	private String validateCloudCmd;

	/**
	 * Builds the bucket creation command from the cloud validation command.
	 * 
	 * @return validation command with the CREATEBucket action
	 */
	public String getCreateBucketCmd() {
		return new StringBuilder().append(validateCloudCmd).append(" ACTION=CREATEBucket").toString();
	}

	public boolean getCloudDataLock() {
		return cloudDataLock;
	}

	public void setCloudDataLock(boolean cloudDataLock) {
		this.cloudDataLock = cloudDataLock;
	}

	public int getCloudDataLockDur() {
		return cloudDataLockDur;
	}

	public void setCloudDataLockDur(int cloudDataLockDur) {
		this.cloudDataLockDur = cloudDataLockDur;
	}

	/**
	 * Stores the command that getCreateBucketCmd extends by appending the bucket creation action
	 * after a space.
	 */
	public void setValidateCLoudCmd(String cmd) {
		this.validateCloudCmd = cmd;
	}

	public boolean toCreateBucket() {
		// Both conditions are needed, so a create-bucket request left from an earlier cloud choice
		// has no effect once poolType is changed to a non-cloud type.
		if (isCloudPool() && createBucket) {
			return true;
		}
		return false;
	}

	private boolean createBucket;

	public void setCreateBucket(String createMe) {
		// Boolean.parseBoolean gives true only for "true" in any letter case; null, empty or any
		// other text clears the flag.
		createBucket = Boolean.parseBoolean(createMe);
	}

	public String getConnectionName() {
		return this.connectionName;
	}

	public void setConnectionName(String connectionName) {
		this.connectionName = connectionName;
	}

	public String getExistingConnectionName() {
		return existingConnectionName;
	}

	public void setExistingConnectionName(String existingConnectionName) {
		this.existingConnectionName = existingConnectionName;
	}

	/**
	 * Sets the server this bean applies to.
	 * 
	 * @param server server name
	 */
	public void setServer(String server) {
		this.server = server;
	}

	public String getServer() {
		return this.server;
	}

	public String getPassword() {
		return password;
	}

	@IgnoreLogging
	public void setPassword(String password) {
		this.password = password;
	}

	public String getAccess() {
		return access;
	}

	public void setAccess(String access) {
		this.access = access;
	}

	public String getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(String maxSize) {
		this.maxSize = maxSize;
	}

	public String getMaxWriters() {
		return maxWriters;
	}

	public void setMaxWriters(String cloudMaxWriters) {
		this.maxWriters = cloudMaxWriters;
	}

	public String getReuseDelay() {
		return reuseDelay;
	}

	public void setReuseDelay(String reuseDelay) {
		this.reuseDelay = reuseDelay;
	}

	public String getDataFormat() {
		return dataFormat;
	}

	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}

	public String getProtectionPool() {
		return protectionPool;
	}

	public void setProtectionPool(String protectionPool) {
		this.protectionPool = protectionPool;
	}

	public String[] getApplicableProtectionSchedules() {
		return applicableProtectionSchedules;
	}

	public void setApplicableProtectionSchedules(String[] applicableProtectionSchedules) {
		this.applicableProtectionSchedules = applicableProtectionSchedules;
	}

	public boolean isEnableEncryption() {
		return enableEncryption;
	}

	public void setEnableEncryption(boolean enableEncryption) {
		this.enableEncryption = enableEncryption;
	}

	public boolean isPoolEncryption() {
		return poolEncryption;
	}

	public void setPoolEncryption(boolean poolEncryption) {
		this.poolEncryption = poolEncryption;
	}

	/**
	 * Validation not implemented yet for this bean.
	 */
	@Override
	public boolean validate() {
		return true;
	}

	private String access;
	private String cloudStorageClass;

	public String getCloudStorageClass() {
		return cloudStorageClass;
	}

	public void setCloudStorageClass(String cloudStorageClass) {
		this.cloudStorageClass = cloudStorageClass;
	}

	public boolean hasCloudStorageClass() {
		// Unlike hasMigratePool and hasCopyPool, this test accepts an empty string as a storage
		// class.
		return this.cloudStorageClass != null ? true : false;
	}

	public String getDbRecoveryDeviceClass() {
		return dbRecoveryDeviceClass;
	}

	public void setDbRecoveryDeviceClass(String dbRecoveryDeviceClass) {
		this.dbRecoveryDeviceClass = dbRecoveryDeviceClass;
	}

	public String getDbRecoveryEncryptionKeyPassword() {
		return dbRecoveryEncryptionKeyPassword;
	}

	public void setDbRecoveryEncryptionKeyPassword(String dbRecoveryEncryptionKeyPassword) {
		this.dbRecoveryEncryptionKeyPassword = dbRecoveryEncryptionKeyPassword;
	}

	public String getCollocation() {
		return collocation;
	}

	public void setCollocation(String collocation) {
		this.collocation = collocation;
	}

	public AddContainerCopyPoolsBean getContainerCopyPools() {
		return containerCopyPools;
	}

	public void setContainerCopyPools(AddContainerCopyPoolsBean containerCopyPools) {
		this.containerCopyPools = containerCopyPools;
	}

	public CopyStorageRuleBean getCopyStorageRule() {
		return copyStorageRule;
	}

	public void setCopyStorageRule(CopyStorageRuleBean copyStorageRule) {
		this.copyStorageRule = copyStorageRule;
	}

	public boolean isDirectory() {
		// Each type check calls equals on poolType, so each throws NullPointerException if the
		// pool type was never set.
		return this.poolType.equals(TYPE_DIRECTORY);
	}

	public boolean isCopyPool() {
		return this.poolType.equals(TYPE_TAPECOPY);
	}

	public boolean isPrimaryPool() {
		return this.poolType.equals(TYPE_DISKPRIMARY) || this.poolType.equals(TYPE_TAPEPRIMARY);
	}

	public boolean isCloudPool() {
		return this.poolType.equals(TYPE_CLOUD_INHOUSE) || this.poolType.equals(TYPE_CLOUD_VENDOR);
	}

	public boolean isTapeOffload() {
		return this.poolType.equals(TYPE_TAPEOFFLOAD);
	}

	public boolean isRetentionPool() {
		return this.poolType.equals(TYPE_RETENTION);
	}

	public boolean hasMigratePool() {
		return this.migratePool != null && !this.migratePool.isEmpty() ? true : false;
	}

	public boolean hasCopyPool() {
		return this.copyPool != null && !this.copyPool.isEmpty() ? true : false;
	}

	public boolean hasProtectPool() {
		// Protection pool, container copy pools and copy storage rule apply only to DIRECTORY
		// pools. Values set for any other type are ignored by these checks.
		return isDirectory() && this.protectionPool != null ? true : false;
	}

	public boolean hasContainerCopyPools() {
		return isDirectory() && this.containerCopyPools != null ? true : false;
	}

	public boolean hasCopyStorageRule() {
		return isDirectory() && this.copyStorageRule != null ? true : false;
	}

	private boolean hasDbRecoveryConfig() {
		return this.dbRecoveryEncryptionKeyPassword != null ? true : false;
	}

	private boolean hasStorageRule() {
		// An empty start time counts as no rule, so getCommands then leaves out UPDATE STGRULE.
		return this.ruleStartTime != null && !this.ruleStartTime.isEmpty() ? true : false;
	}

	/**
	 * Returns rollback commands for wizard execution: delete pool directories, delete pool, turn off key
	 * protection, delete backup schedule, delete container copy pools.
	 * <p>
	 * - Container copy pools rollback commands generated by AddContainerCopyPool object
	 */
	public String[] getRollbackCommands() {
		List<String> cmds = new ArrayList<String>();

		if (defineDone) {
			// Delete directories before deleting container storage pool
			if (isDirectory()) {
				// For pool P with directories /d1 and /d2, this yields two DELETE STGPOOLDIRECTORY
				// P lines, each with its path quoted, then DELETE STGPOOL P. Nothing from the
				// definition is undone unless defineDone is set.
				for (String dir : directories) {
					cmds.add(String.format("DELETE STGPOOLDIRECTORY %s \"%s\"", this.poolName, dir));
				}
			}

			// Delete storage pool
			cmds.add(String.format("DELETE STGPOOL %s", this.poolName));

			if (hasDbRecoveryConfig()) {
				// Turn key protection off again, without a password
				AdminCommand dbRecoveryCommand = getDbRecoveryCommandObject();
				dbRecoveryCommand.removeKeywordParm("PASSWORD");
				dbRecoveryCommand.replaceKeywordParm("PROTECTKEYS", "No");
				cmds.add(dbRecoveryCommand.getCommand());
			}

		}

		if (scheduleDone) {
			// Delete Backup Schedule
			cmds.add(String.format("DELETE SCHEDULE %s", this.getScheduleName()));
		}

		// The nested bean keeps its own progress flag, so it is checked apart from defineDone. Its
		// rollback commands are appended last, after the schedule delete.
		if (this.containerCopyPools != null && this.containerCopyPools.isDefineDone()) {
			// Delete Container Copy Pools
			AddContainerCopyPoolsBean copyPool = this.containerCopyPools;

			cmds.addAll(Arrays.asList(copyPool.getRollbackCommands()));
		}
		return cmds.toArray(new String[] {});
	}

	@Override
	public String[] getCommands() {
		List<String> cmds = new ArrayList<String>();
		// Key protection comes first. The rule update names the pool, so it follows the DEFINE
		// STGPOOL command. A bean with neither option yields a single command.
		if (hasDbRecoveryConfig()) {
			cmds.add(getDbRecoveryCommandObject().getCommand());
		}
		cmds.add(getPoolCommand());

		if (hasStorageRule()) {
			cmds.add(getStorageRuleCommand().getCommand());
		}
		return cmds.toArray(new String[] {});
	}

	/**
	 * Creates ADMIN command to create storage pool based on field values of this bean.
	 * 
	 * @return DEFINE STGPOOL
	 */
	public String getPoolCommand() {
		AdminCommand command = new AdminCommand(TsmObjects.STGPOOL, TsmOperations.DEFINE);
		command.addPositionalParm("poolName", poolName);

		// When this is true, cloud pools carry a connection name in place of password, identity,
		// location, encryption, cloud type, URL, bucket and key file keywords.
		boolean useConnection = ConfigurationManager.isLaterVersion(getServer(), TsmServerVRMF.SERVER_8_1_13);
		if (isDirectory()) {
			command.addKeywordParm(StoragePoolParams.STGTYPE, StoragePoolParams.DIRECTORY);
			if (maxSize != null) {
				command.addKeywordParm(StoragePoolParams.MAXSIZE, maxSize);
			}
			if (hasMigratePool()) {
				command.addKeywordParm(StoragePoolParams.NEXTSTGPOOL, migratePool);
			}
			if (isPoolEncryption()) {
				command.addKeywordParm(StoragePoolParams.ENCRYPT, enableEncryption ? "Yes" : "No");
			}
		} else if (isTapeOffload()) {
			command.addKeywordParm(StoragePoolParams.STGTYPE, StoragePoolParams.TAPEOFFLOAD);
			command.addKeywordParm(StoragePoolParams.NEXTSTGPOOL, migratePool);
			// Directories {"/a", "/b"} become the single value "/a,/b". A tape offload pool always
			// sends NEXTSTGPOOL, even when migratePool is unset.
			String dirList = String.join(",", directories);
			command.addKeywordParm(StoragePoolParams.DIRECTORY, dirList);
		} else if (isCloudPool()) {
			// Build the cloud pool command
			command.addKeywordParm(StoragePoolParams.STGTYPE, StoragePoolParams.CLOUD);

			if (useConnection) {
				// A newly entered connection name wins; the existing connection is used only when
				// connectionName is null.
				String cxnName = getConnectionName() != null ? getConnectionName() : getExistingConnectionName();
				command.addKeywordParm(StoragePoolParams.CONNECTIONNAME, cxnName);
			} else {
				command.addKeywordParm(StoragePoolParams.PASSWORD, password);
				command.addKeywordParm(StoragePoolParams.CLOUDLOCATION, getCloudLocation());
				command.addKeywordParm(StoragePoolParams.ENCRYPT, enableEncryption ? "Yes" : "No");
			}

			// Azure doesn't have an identity
			if (!CLOUD_OPTION_MICROSOFT_AZURE.equals(cloudType) && !useConnection) {
				command.addKeywordParm(StoragePoolParams.IDENTITY, identity);
			}

			// A null cloudType skips the switch entirely, so no CLOUDTYPE or data-lock keywords
			// are added.
			if (cloudType != null) {
				switch (cloudType) {
				case CLOUD_OPTION_AMAZONS3:
					// Cloud storage class only for Amazon S3, then continue as the other S3 types
					if (hasCloudStorageClass()) {
						command.addKeywordParm(StoragePoolParams.CLOUDSTORAGECLASS, cloudStorageClass);
					}
				case CLOUD_OPTION_SOFTLAYER_S3:
				case CLOUD_OPTION_CERTIFIED_PROVIDERS_S3:
				case CLOUD_OPTION_COS_S3:
					// The lock keyword is always sent for these kinds. For example, a lock that is
					// on with a duration of 30 sends Yes plus CLOUDDATALOCKDUR 30, and a lock that
					// is off sends only No.
					command.addKeywordParm(StoragePoolParams.ENABLECLOUDDATALock, cloudDataLock ? "Yes" : "No");
					if (cloudDataLock) {
						command.addKeywordParm(StoragePoolParams.CLOUDDATALOCKDUR, cloudDataLockDur);
					}
					if (!useConnection) {
						command.addKeywordParm(StoragePoolParams.CLOUDTYPE, "S3");
					}
					break;
				case CLOUD_SOFTLAYER_SWIFT:
					// For Command, Swift Softlayer type switches back to SOFTLAYER
                    if (!useConnection) {
                        command.addKeywordParm(StoragePoolParams.CLOUDTYPE, "SOFTLAYER");
                    }
					break;
				case CLOUD_OPTION_MICROSOFT_AZURE:
					// For Command, Azure type switches back to AZURE
                    if (!useConnection) {
                        command.addKeywordParm(StoragePoolParams.CLOUDTYPE, "AZURE");
                    }
					break;
				case CLOUD_OPTION_GOOGLE:
					// Falls through to the default cloud type handling
					if (hasCloudStorageClass()) {
						command.addKeywordParm(StoragePoolParams.CLOUDSTORAGECLASS, cloudStorageClass);
						if (!useConnection) {
						    command.addKeywordParm(StoragePoolParams.CLOUDTYPE, "GOOGLE");
						}
					}
				default:
                    if (!useConnection) {
                        command.addKeywordParm(StoragePoolParams.CLOUDTYPE, cloudType);
                    }
				}
			}

			// URL, bucket and key source file belong only to the inline-credential form. Read
			// cache, access, writer count and reuse delay below are sent in both forms whenever
			// they are set.
			if (cloudUrl != null) {
			    if (!useConnection) {
		            command.addKeywordParm(StoragePoolParams.CLOUDURL, cloudUrl);
			    }
			}
			if (bucket != null) {
			    if (!useConnection) {
			        command.addKeywordParm(StoragePoolParams.CLOUDBUCKET, bucket);
			    }
			}
			if (keySourceFile != null) {
			    if (!useConnection) {
			        command.addKeywordParm(StoragePoolParams.KEYSOURCEFILE, keySourceFile);
			    }
			}
			if (cloudReadCache != null) {
				command.addKeywordParm(StoragePoolParams.CLOUDREADCACHE, cloudReadCache);
			}
			if (access != null) {
				command.addKeywordParm(StoragePoolParams.ACCESS, access);
			}
			if (maxWriters != null) {
				command.addKeywordParm(StoragePoolParams.MAXWRITERS, maxWriters);
			}
			if (reuseDelay != null) {
				command.addKeywordParm(StoragePoolParams.REUSEDELAY, reuseDelay);
			}
		} else if (isCopyPool()) {
			// Build the command for a TAPECOPY
			command.addPositionalParm("deviceClass", deviceClass);
			// The device class is a positional value right after the pool name. A copy pool always
			// gets MAXSCRATCH at its default and never reads migratePool.
			command.addKeywordParm(StoragePoolParams.POOLTYPE, StoragePoolParams.COPY);
			command.addKeywordParm(StoragePoolParams.MAXSCRATCH, StoragePoolParams.MAXSCRATCH_DEFAULT);
			if (dataFormat != null) {
				command.addKeywordParm(StoragePoolParams.DATAFORMAT, dataFormat);
			}
		} else if (isRetentionPool()) {
			command.addPositionalParm("deviceClass", deviceClass);
			// Retention pools always send COLLOCATE from collocation, and they send ENCRYPT only
			// when poolEncryption is on.
			command.addKeywordParm(StoragePoolParams.POOLTYPE, StoragePoolParams.RETENTION);
			command.addKeywordParm(StoragePoolParams.MAXSCRATCH, StoragePoolParams.MAXSCRATCH_DEFAULT);
			command.addKeywordParm(StoragePoolParams.COLLOCATE, collocation);
			if (isPoolEncryption()) {
				command.addKeywordParm(StoragePoolParams.ENCRYPT, enableEncryption ? "Yes" : "No");
			}
		} else if (isPrimaryPool()) {
			// Build the command for a primary storage pool
			command.addPositionalParm("deviceClass", deviceClass);
			command.addKeywordParm(StoragePoolParams.POOLTYPE, StoragePoolParams.PRIMARY);

			// Maxscratch is only supported for non-disk device classes
			if (!deviceClass.equalsIgnoreCase("DISK")) {
				command.addKeywordParm(StoragePoolParams.MAXSCRATCH, StoragePoolParams.MAXSCRATCH_DEFAULT);
			}
			if (dataFormat != null) {
				command.addKeywordParm(StoragePoolParams.DATAFORMAT, dataFormat);
			}
			if (hasMigratePool()) {
				command.addKeywordParm(StoragePoolParams.NEXTSTGPOOL, migratePool);
			}
		}

		// Description and protection pool keywords are appended after the type-specific ones for
		// every pool type. An empty description is left out.
		if (description != null && !description.isEmpty()) {
			command.addKeywordParm(StoragePoolParams.DESCRIPTION, description);
		}

		if (hasProtectPool()) {
			command.addKeywordParm(StoragePoolParams.PROTECTSTGPOOL, this.protectionPool);
		}

		System.out.println("Command being sent");
		return command.getCommand();
	}

	/**
	 * Creates backup schedule ADMIN command based on field values of this bean.
	 * 
	 * @return DEFINE SCHEDULE
	 */
	public String getScheduleCommand(boolean scheduleExists) {
		String cmd = null;
		// Returns null unless the pool is primary and backupStartTime is non-empty and not "EMPTY"
		// in any letter case; the caller has to handle that null.
		if (isPrimaryPool()) {
			if (backupStartTime != null && !backupStartTime.isEmpty()) {
				if (!backupStartTime.equalsIgnoreCase("EMPTY")) {

					// Update or define the schedule, depending on whether a schedule is changing.
					AdminCommand schedule = scheduleExists
							? new AdminCommand(TsmObjects.SCHEDULE, TsmOperations.UPDATE)
							: new AdminCommand(TsmObjects.SCHEDULE, TsmOperations.DEFINE);

					schedule.addPositionalParm("schedule_name", getScheduleName());
					// Pool P with copy pool C gives the scheduled command BACKUP STGPOOL P C, run
					// as an active administrative schedule at backupStartTime.
					schedule.addKeywordParm(SchedUtils.CMD, String.format("BACKUP STGPOOL %s %s", poolName, copyPool));
					schedule.addKeywordParm(SchedUtils.START_TIME, backupStartTime);
					schedule.addKeywordParm(SchedUtils.TYPE, SchedUtils.ADMINISTRATIVE);
					schedule.addKeywordParm(SchedUtils.ACTIVE, SchedUtils.YES);

					cmd = schedule.toString();
				}
			}
		}
		return cmd;
	}

	private AdminCommand getDbRecoveryCommandObject() {
		AdminCommand command = new AdminCommand(TsmObjects.DBRECOVERY, TsmOperations.SET);
		// A fresh object is built on each call, so getRollbackCommands can remove and replace
		// parameters on its copy without affecting what getCommands produces.
		command.addPositionalParm("device_class_name", dbRecoveryDeviceClass);
		command.addKeywordParm("PROTECTKEYS", "YES");
		command.addKeywordParm("PASSWORD", dbRecoveryEncryptionKeyPassword);
		return command;
	}

	private AdminCommand getStorageRuleCommand() {
		AdminCommand command = new AdminCommand(TsmObjects.STGRULE, TsmOperations.UPDATE);

		command.addPositionalParm("poolName", poolName);
		command.addKeywordParm(SchedUtils.START_TIME, ruleStartTime);
		command.addKeywordParm(SchedUtils.DURATION,
				durNoLimit ? "NOLIMIT" : String.valueOf(60 * durHours + durMinutes));

		return command;
	}

	/**
	 * Not applicable.
	 */
	@Override
	public String getValidationResults() {
		// Returns a new empty string on every call, matching validate, which accepts every bean.
		return new String();
	}
}

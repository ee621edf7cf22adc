/*
 * Describes one storage pool for JSON output: raw attributes such as pool type, container type,
 * access, device class and type, data format and access strategy, plus Boolean capability flags
 * derived from them. Every raw-attribute setter calls refreshProperties, which recomputes all
 * derived flags from the current fields, so the flags are correct whichever setter runs last. The
 * next, protect and container-copy pool setters skip that recompute and only set their own has*
 * flag. The comma-separated container copy pool string is split into a short list on request.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoragePoolBean extends JSONAble{

	/**
	 * Pool type codes compared against poolType in refreshProperties; the int default 0 equals
	 * POOL_TYPE_LEGACY_PRIMARY.
	 */
	public static final int POOL_TYPE_LEGACY_PRIMARY = 0;
	public static final int POOL_TYPE_COPY = 1;
	public static final int POOL_TYPE_ACTIVE_DATA = 4;
	public static final int POOL_TYPE_CONTAINER = 100;
	public static final int POOL_TYPE_COPYCONTAINER = 5;
	public static final int POOL_TYPE_RETENTION = 6;
	
    /**
     * Container type codes compared against containerType; STG_TYPE_COLD_CACHE marks a cold data
     * cache pool.
     */
    public static final int CONTAINER_TYPE_LEGACY = -7;
    public static final int STG_TYPE_COLD_CACHE = 90;
    public static final int CONTAINER_TYPE_DIRECTORY = 100;
    public static final int CONTAINER_TYPE_CLOUD_ON_PREMISE = 101;
    public static final int CONTAINER_TYPE_CLOUD_OFF_PREMISE = 102;	
	
	private static final long serialVersionUID = 1L;

	/** Stores the pool type */
	@JSONSerializable
	private int poolType;

	/** Stores the container type field */
	@JSONSerializable
	private int containerType;
	
	@JSONSerializable
	private String access;
	private String devClass;
	private String dataFormat;
	private String accessStrategy;
	private String devType;
	private String nextPool;
	private String protectPool;
	private String containerCopyPool; // Internal use, comma-separated String values parsed out into containerCopyPoolList
	@JSONSerializable
	private String cloudType;
		
    /**
     * All derived flags start false and stay false until a refreshing setter runs, even though
     * poolType already defaults to the legacy primary code 0.
     */
    @JSONSerializable
	private Boolean isPrimary = false;
	@JSONSerializable
	private Boolean isLegacy = false;
	@JSONSerializable
	private Boolean isCopyPool = false;
	@JSONSerializable
	private Boolean isColdDataCache = false;
	@JSONSerializable
	private Boolean isRetentionPool = false;
	@JSONSerializable
	private Boolean isActiveDataPool = false;
	@JSONSerializable
	private Boolean migrationSupported = false;
	@JSONSerializable
	private Boolean reclaimable = false;
	@JSONSerializable
	private Boolean backupSupported = false;
	@JSONSerializable
	private Boolean protectable = false;
	@JSONSerializable
	private Boolean isContainerCopy = false;
	@JSONSerializable
	private Boolean deduplicationSupported = false;
	@JSONSerializable
	private Boolean hasNextPool = false;
	@JSONSerializable
	private Boolean hasProtectPool = false;
	@JSONSerializable
	private Boolean hasContainerCopyPool = false;
	@JSONSerializable
	private Boolean hasCopyPools = false;
	
	/** Denotes whether the storage pool was created using a DISK device class */
    @JSONSerializable
	private Boolean isDisk = false;

    /** Denotes whether the storage pool was created using a FILE device class */
    @JSONSerializable
    private Boolean isFile = false;

    /** Denotes whether the storage pool was created using a Cloud device type */
    @JSONSerializable
    private Boolean isCloud = false;
    
    /** Denotes whether the storage pool's access strategy is "Sequential" */
    @JSONSerializable
    private Boolean isSequential = false;
	
    /** Denotes whether the storage pool's access is CONVERSIONCLEANUP, CONVERSIONACTIVE, or CONVERSIONINACTIVE  */
    @JSONSerializable
    private Boolean isConversionInProgress = false;

    /** Denotes whether the storage pool's access is CONVERSIONCLEANUP, CONVERSIONACTIVE, CONVERSIONINACTIVE, or CONVERSIONCOMPLETE  */
    @JSONSerializable
    private Boolean isConversionSourcePool = false;
   
	public int getPoolType() {
		return poolType;
	}

	public void setPoolType(int poolType) {
		this.poolType = poolType;
		// Recomputes every derived flag; each raw-attribute setter below ends with the same call.
		this.refreshProperties();
	}

	public String getAccess(){
		return access;
	}
	
	public void setAccess(String access){
		this.access = access;
		this.refreshProperties();
	}
	
	public String getDevClass(){
		return devClass;
	}
	
	public void setDevClass(String devClass){
		this.devClass = devClass;
		this.refreshProperties();
	}

	public int getContainerType() {
		return containerType;
	}
	
	public void setContainerType(int containerType) {
		this.containerType = containerType;
		this.refreshProperties();
	}
	
	public String getDataFormat(){
		return dataFormat;
	}
	
	public void setDataFormat(String dataFormat){
		this.dataFormat = dataFormat;
		this.refreshProperties();
	}
	
	public String getAccessStrategy(){
		return accessStrategy;
	}
	
	public void setAccessStrategy(String accessStrategy){
		this.accessStrategy = accessStrategy;
		this.refreshProperties();
	}
	
	public String getDevType() {
		return devType;
	}

	public void setDevType(String devType) {
		this.devType = devType;
		this.refreshProperties();
	}

	public String getNextPool() {
		return nextPool;
	}
	
	public void setNextPool(String nextPool) {
		this.nextPool = nextPool;
		// Only hasNextPool changes here; null and empty both give false.
		this.hasNextPool = ((nextPool==null)||nextPool.isEmpty()) ? false : true;
	}
	

	public String getProtectPool() {
		return protectPool;
	}
	
	public void setProtectPool(String protectPool) {
		this.protectPool = protectPool;
		this.hasProtectPool = ((protectPool==null)||protectPool.isEmpty()) ? false : true;
	}
	

	public List<String> getContainerCopyPoolList() {		
		List<String> containerCopyPoolEntries = new ArrayList<String>();
		// A null or empty stored value yields an empty list, never null; a new list is built on
		// every call, so the caller may change it.
		if ((this.containerCopyPool != null) && (this.containerCopyPool.length() > 0)) {
			// Splits on commas without trimming, so "P1, P2" gives "P1" and " P2".
			containerCopyPoolEntries.addAll(Arrays.asList(this.containerCopyPool.split(",")));
			// keep at most the first two entries
			if(containerCopyPoolEntries.size() > 2){
				// Inside this branch size is above 2, so the end index is always size(), and
				// clearing that view drops every entry after the second. Example: "P1,P2,P3"
				// returns [P1, P2].
				containerCopyPoolEntries.subList(2, ((containerCopyPoolEntries.size()>2)?containerCopyPoolEntries.size():2)).clear();
			}
		}
		return containerCopyPoolEntries;
	}
	
	/**
	 * This method is an internal method for moving stored values between the JSON mapping framework as required.
	 * Using the above 'get' method for serialization into JSON will result in an invalid JSON structure, given the return type of a List.
	 * 
	 * @return
	 */
	
	public String getContainerCopyPool(){
		return containerCopyPool;
	}
	
	/**
	 * This method is an internal method for moving stored values between the JSON mapping framework as required.
	 * 
	 * @param containerCopyPool
	 */
	public void setContainerCopyPool(String containerCopyPool) {
		this.containerCopyPool = containerCopyPool;
		// The flag follows the raw string, so "," sets it true even though splitting "," gives no
		// entries and the list getter returns an empty list.
		this.hasContainerCopyPool = ((containerCopyPool==null)||containerCopyPool.isEmpty()) ?  false : true;
	}
	
	public Boolean getIsPrimary() {
        return this.isPrimary;
    }

	public Boolean getIsLegacy() {
        return this.isLegacy;
    }	
	
	public Boolean getIsColdDataCache() {
        return this.isColdDataCache;
    }

	public Boolean getIsRetentionPool() {
        return this.isRetentionPool;
    }
	
	public Boolean getIsActiveDataPool() {
        return this.isActiveDataPool;
    }
	
	public Boolean getIsCopyPool() {
        return this.isCopyPool;
    }		
	
	public Boolean getHasNextPool() {
        return this.hasNextPool;
    }	
	
	public String getCloudType(){
		return this.cloudType;
	}
	
	public void setCloudType(String cloudType) {
		this.cloudType = cloudType;
		this.refreshProperties();
	}
		
	public Boolean getHasProtectPool() {
        return this.hasProtectPool;
    }

	public Boolean getHasContainerCopyPool() {
        return this.hasContainerCopyPool;
    }
	
	public Boolean getMigrationSupported() {
        return this.migrationSupported;
	}
	
	public Boolean getReclaimable() {
        return this.reclaimable;
	}
	
	public Boolean getBackupSupported() {
		return this.backupSupported;
	}
	
	public Boolean getProtectable() {
		return this.protectable;
	}

	public void setIsContainerCopy(final Boolean isContainerCopy){
		// Stored without a recompute; the next refreshing setter overwrites it with poolType ==
		// POOL_TYPE_COPYCONTAINER.
		this.isContainerCopy = isContainerCopy;
	}
	
	public Boolean getIsContainerCopy(){
		return this.isContainerCopy;
	}

	public Boolean getDeduplicationSupported() {
		return this.deduplicationSupported;
	}

    public Boolean getIsDisk() {
        return isDisk;
    }
    
    public Boolean getIsFile() {
        return isFile;
    }

    public Boolean getIsCloud() {
        return isCloud;
    }
	
    public Boolean getIsSequential() {
        return isSequential;
    }
    
    public Boolean getIsConversionInProgress() {
        return isConversionInProgress;
    }

    public Boolean getIsConversionSourcePool() {
        return isConversionSourcePool;
    }
    
	/**
	 * Derives every capability flag from the raw fields. Calling equalsIgnoreCase on the string
	 * literals means a null raw field compares as false instead of throwing.
	 */
	private void refreshProperties() {
		// NAS data formats block migration, reclamation, deduplication and the disk and file
		// flags; CENTERA blocks migration, reclamation, backup and deduplication.
		final Boolean isNas = ("NETAPPDUMP".equalsIgnoreCase(this.dataFormat) 
						    || "CELERRADUMP".equalsIgnoreCase(this.dataFormat)
						    || "NDMPDUMP".equalsIgnoreCase(this.dataFormat));		
		final Boolean isCENTERA = "CENTERA".equalsIgnoreCase(this.devClass);

		isSequential = "Sequential".equalsIgnoreCase(this.accessStrategy);
		// Legacy covers primary (0), copy (1) and active data (4); primary covers legacy primary
		// (0) and container (100), so type 0 is both legacy and primary.
		isLegacy = (this.poolType == POOL_TYPE_LEGACY_PRIMARY || this.poolType == POOL_TYPE_COPY || this.poolType == POOL_TYPE_ACTIVE_DATA);
		isPrimary = (this.poolType == POOL_TYPE_LEGACY_PRIMARY || this.poolType == POOL_TYPE_CONTAINER);		
		isColdDataCache = (this.containerType == STG_TYPE_COLD_CACHE);
		isRetentionPool = (this.poolType == POOL_TYPE_RETENTION);
		isActiveDataPool = (this.poolType == POOL_TYPE_ACTIVE_DATA);
		isCopyPool = (this.poolType == POOL_TYPE_COPY);
		migrationSupported = (this.poolType == POOL_TYPE_LEGACY_PRIMARY && !isNas && !isCENTERA);
		// A retention pool is always reclaimable; any other pool must be sequential and legacy,
		// and not NAS, CENTERA or cold cache. Example: poolType 1 with accessStrategy "Sequential"
		// and devClass "TAPE" gives true; with "Random" it gives false.
		reclaimable = (((isSequential && isLegacy && !isNas && !isCENTERA && !isColdDataCache) || isRetentionPool) ? true : false);
		backupSupported = (this.poolType == POOL_TYPE_LEGACY_PRIMARY && !isCENTERA && !isColdDataCache);
		protectable = (this.containerType == CONTAINER_TYPE_DIRECTORY);
		// Container pools (100) always support deduplication; other pools need devType FILE and
		// must not be NAS or CENTERA.
		deduplicationSupported = (("FILE".equalsIgnoreCase(this.devType) && !isNas && !isCENTERA) || this.poolType == POOL_TYPE_CONTAINER);
		
        // The single & evaluates both operands but gives the same result as && here. Example:
        // poolType 0, devClass "DISK", dataFormat "NATIVE" gives isDisk true and, through the
        // !isDisk test below, isFile false.
        isDisk = isLegacy & !isNas && "DISK".equalsIgnoreCase(this.devClass);
        // Because isDisk must be false here, a pool never has both isDisk and isFile set.
        isFile = (isLegacy && !isNas && !isDisk) && ("SERVER".equalsIgnoreCase(this.devType) 
                || "REMOVABLEFILE".equalsIgnoreCase(this.devType) || "FILE".equalsIgnoreCase(this.devType));
        isCloud = "CLOUD".equalsIgnoreCase(this.devType);
        // The in-progress set is the source-pool set without CONVERSIONCOMPLETE, so a completed
        // conversion leaves only isConversionSourcePool true.
        isConversionInProgress = ("CONVERSIONCLEANUP".equalsIgnoreCase(this.access) 
                                    || "CONVERSIONACTIVE".equalsIgnoreCase(this.access) 
                                    || "CONVERSIONINACTIVE".equalsIgnoreCase(this.access));
        isConversionSourcePool = ("CONVERSIONCLEANUP".equalsIgnoreCase(this.access) 
                                    || "CONVERSIONACTIVE".equalsIgnoreCase(this.access) 
                                    || "CONVERSIONINACTIVE".equalsIgnoreCase(this.access)
                                    || "CONVERSIONCOMPLETE".equalsIgnoreCase(this.access));        
		isContainerCopy = (this.poolType == POOL_TYPE_COPYCONTAINER);
	}

}

/*
 * Holds numeric defaults and the text of storage pool command options as static fields that
 * callers share. None of the fields are final, so a reassignment is seen by every later reader.
 */
package com.ibm.tsm.command.model.builder;

/**
 * Contains defaults and options for storage pool commands
 *
 */
public class StoragePoolParams
{
	/**
	 * These defaults are ints, but CmdParameter values are Strings, so MAXSCRATCH_DEFAULT must
	 * become "100000000" before it goes into a parameter.
	 */
	public static int RECLAIM_OFFSITE_DEFAULT = 60;
	public static int RECLAIM_ONSITE_DEFAULT = 90;
	public static int PROTECTPROCESS_DEFAULT = 2;
	public static int MAXSCRATCH_DEFAULT = 100000000;

	public static String DIRECTORY = "DIRECTORY";
	public static String CLOUD = "CLOUD";
	/**
	 * This text differs from the field name and is mixed case, as is ENABLECLOUDDATALock;
	 * CmdParmsList lookups use equals, so case must match exactly.
	 */
	public static String TAPEOFFLOAD = "COLDDATACache";
	
	public static String RETENTION = "RETENTION";
	public static String PRIMARY = "PRIMARY";
	public static String COPY = "COPY";
	
	public static String DATAFORMAT = "DATAFORMAT";
	public static String POOLTYPE = "POOLTYPE";	
	public static String DESCRIPTION = "DESCRIPTION";
	public static String STGTYPE = "STGTYPE";
	public static String NEXTSTGPOOL = "NEXTSTGPOOL";
	public static String MAXSCRATCH = "MAXSCRATCH";
	
	public static String CLOUDTYPE = "CLOUDTYPE";
	public static String CLOUDURL = "CLOUDURL";
	/**
	 * The field names CLOUDBUCKET, KEYSOURCEFILE and CONNECTIONNAME differ from the text they
	 * hold.
	 */
	public static String CLOUDBUCKET = "BUCKETNAME";
	public static String KEYSOURCEFILE = "KEYLOCATION";
	public static String CLOUDREADCACHE = "CLOUDREADCACHE";
	public static String IDENTITY = "IDENTITY";
	public static String PASSWORD = "PASSWORD";
	public static String CLOUDLOCATION = "CLOUDLOCATION";
	public static String CONNECTIONNAME = "CONNECTION";
	public static String ACCESS = "ACCESS";
	public static String MAXSIZE = "MAXSIZE";
	public static String MAXWRITERS = "MAXWRITERS";
	
	public static String REUSEDELAY = "REUSEDELAY";
	public static String PROTECTSTGPOOL = "PROTECTSTGPOOL";
	public static String ENCRYPT = "ENCRYPT";
	
	public static String CLOUDSTORAGECLASS = "CLOUDSTORAGECLASS";
			
	public static String COLLOCATE = "COLLOCATE";
	public static String COPYCONTAINER = "COPYCONTAINER";
	public static String PROTECTPROCESS = "PROTECTPROCESS";
	public static String RECLAIM = "RECLAIM";
	
	public static String ENABLECLOUDDATALock = "ENABLECLOUDDATALock";
	public static String CLOUDDATALOCKDUR = "CLOUDDATALOCKDUR";
}

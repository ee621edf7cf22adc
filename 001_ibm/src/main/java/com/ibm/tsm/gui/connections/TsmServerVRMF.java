package com.ibm.tsm.gui.connections;

import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Immutable four-part server level (version, release, level, sublevel). The fields are final and
 * set only by the constructors. The public constants below are shared instances, so code can
 * compare a connected server's level against them with compareTo or isLaterVRMF.
 */
public class TsmServerVRMF {
	/**
	 * Like every blank static final here, this is assigned in the static block. A constant added
	 * here must also be assigned there, or the class will not compile.
	 */
	public static final TsmServerVRMF SERVER_6_3_4;

	/* Code level for version 7.1.0 of the server */
	public static final TsmServerVRMF SERVER_7_1_0;

	/* Code level for version 7.1.1 of the server */
	public static final TsmServerVRMF SERVER_7_1_1;
	
	/* Code level for version 7.1.2 of the server */
	public static final TsmServerVRMF SERVER_7_1_2;
	
	/* Code level for version 7.1.3 of the server */
	public static final TsmServerVRMF SERVER_7_1_3;
	
	/* Code level for version 7.1.4 of the server */
	public static final TsmServerVRMF SERVER_7_1_4;
	
	/* Code level for version 7.1.5 of the server */
	public static final TsmServerVRMF SERVER_7_1_5;
	
	/* Code level for version 7.1.6 of the server */
	public static final TsmServerVRMF SERVER_7_1_6;

	/* Code level for version 7.1.7 of the server */
	public static final TsmServerVRMF SERVER_7_1_7;

	/* Code level for version 7.1.8 of the server */
	public static final TsmServerVRMF SERVER_7_1_8;

	/* Code level for version 7.1.9 of the server */
	public static final TsmServerVRMF SERVER_7_1_9;

	/* Code level for version 8.1.0 of the server */
	public static final TsmServerVRMF SERVER_8_1_0;

	/* Code level for version 8.1.1 of the server */
	public static final TsmServerVRMF SERVER_8_1_1;

	/* Code level for version 8.1.2 of the server */
	public static final TsmServerVRMF SERVER_8_1_2;

	/* Code level for version 8.1.3 of the server */
	public static final TsmServerVRMF SERVER_8_1_3;

	/* Code level for version 8.1.4 of the server */
	public static final TsmServerVRMF SERVER_8_1_4;

	/* Code level for version 8.1.5 of the server */
	public static final TsmServerVRMF SERVER_8_1_5;

    /* Code level for version 8.1.6 of the server */
    public static final TsmServerVRMF SERVER_8_1_6;

	/* Code level for version 8.1.7 of the server */
	public static final TsmServerVRMF SERVER_8_1_7;

  /* Code level for version 8.1.8 of the server */
  public static final TsmServerVRMF SERVER_8_1_8;

  /* Code level for version 8.1.9 of the server */
  public static final TsmServerVRMF SERVER_8_1_9;

  /* Code level for version 8.1.10 of the server */
  public static final TsmServerVRMF SERVER_8_1_10;

  /* Code level for version 8.1.11 of the server */
  public static final TsmServerVRMF SERVER_8_1_11;
  
  /* Code level for version 8.1.12 of the server */
  public static final TsmServerVRMF SERVER_8_1_12;

    /* Code level for version 8.1.13 of the server */
  public static final TsmServerVRMF SERVER_8_1_13;

    /* Code level for version 8.1.14 of the server */
  public static final TsmServerVRMF SERVER_8_1_14;

    /* Code level for version 8.1.15 of the server */
  public static final TsmServerVRMF SERVER_8_1_15;

   /* Code level for version 8.1.16 of the server */
  public static final TsmServerVRMF SERVER_8_1_16;
  
  /* The minimum level required to support showing completed tasks */
	public static final TsmServerVRMF SERVER_L3_COMPLETED_TASKS_VRMF;
	
	/* The minimum level required to support setting the server into at risk mode */
	public static final TsmServerVRMF CLIENT_SET_AT_RISK_VRMF;
	
	/* The minimum level required to retrieve surrogate occupancy */
	public static final TsmServerVRMF SERVER_SUR_OCCUPANCY_VRMF;
	
	/* The minimum level required to support client schedule timeline */
	public static final TsmServerVRMF CLIENT_SCHED_GRID_VRMF;
	
	public static final TsmServerVRMF SERVER_UTILITYURL_VRMF;
	
	/* The minimum level required to replicate clients */
	public static final TsmServerVRMF CLIENT_REPLICATION_VRMF;

	public static final TsmServerVRMF SERVER_FE_LICENSING_VRMF;
	
	/* The minimum level required to replicate an entire server */
	public static final TsmServerVRMF SERVER_REPLICATION_VRMF;
	
	/* The minimum level required to support container storage pools */
	public static final TsmServerVRMF CONTAINER_POOL_VRMF;
	
	/* The minimum level required to delete the backup data of deregistered nodes. */
	public static final TsmServerVRMF CLEANUP_BACKUP_DATA_VRMF;
	
	public static final TsmServerVRMF S3_CLEVERSAFE_POOL_VRMF;
	
	/* The minimum level required to support POOL_CONVERSION */
	public static final TsmServerVRMF POOL_CONVERSION_VRMF;
	
	/* The minimum level required to get tape /devices granularity. */
	public static final TsmServerVRMF TAPE_DEVICES_GRID_VRMF;	
	/* The minimum level required to manage Amazon S3 storage pool. */
	public static final TsmServerVRMF S3_AMAZON_POOL_VRMF;

	public static final TsmServerVRMF HYBRID_CLOUD_VRMF;

	public static final TsmServerVRMF CONTAINER_COPY_VRMF;

  public static final TsmServerVRMF CLOUD_BUCKET_VRMF;

  public static final TsmServerVRMF DIRECTORY_POOL_ENCRYPTION_VRMF;

  public static final TsmServerVRMF CERTIFICATE_FINGERPRINT_VRMF;
  
  public static final TsmServerVRMF OBJECT_AGENT_SUPPORT;
  
  public static final TsmServerVRMF OBJECT_CLIENT_SUPPORT;
  
  public static final TsmServerVRMF OBJECT_DOMAIN_SUPPORT;
  
  public static final TsmServerVRMF TIERING_PHASE_3;

  public static final TsmServerVRMF TIERING_TO_TAPE;

  public static final TsmServerVRMF COMMAND_APPROVAL;

  public static final TsmServerVRMF RETENTION_RETPOOL;
  
  public static final TsmServerVRMF COPY_STORAGE_RULE;

  public static final TsmServerVRMF SET_SECURITYNOTIF;

  public static final TsmServerVRMF BACKUP_TO_CLOUD;

  public static final TsmServerVRMF RETENTION_RULE_FILESPACE;

  public static final TsmServerVRMF BA_CLIENT_CMS;

  public static final TsmServerVRMF MULTITARGET_REPL;

  public static final TsmServerVRMF OBJECT_LOCK;

  public static final TsmServerVRMF CLOUD2CLOUD_TIERING;

	/*
	 * Maximum fixpack (sublevel) value, used by getVRMmaxF()
	 */
	private static final int MAX_FIXPACK_VALUE = 9999;
	
	// Version, release, level, and sublevel
	protected final int _version, _release, _level, _sublevel;

	/**
	 * Used only by equals and compareTo to trace their outcome.
	 */
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONNECT);
	private static final String className = "TsmServerVRMF";

	static {
		// Must stay first so that every join point static part is set before any instrumented
		// method of this class can run.
		initJoinPoints();

		BASE_5_4_0_0 = new TsmServerVRMF(5, 4, 0, 0);
		BASE_5_5_0_0 = new TsmServerVRMF(5, 5, 0, 0);
		BASE_6_1_0_0 = new TsmServerVRMF(6, 1, 0, 0);
		BASE_6_2_0_0 = new TsmServerVRMF(6, 2, 0, 0);
		BASE_6_3_0_0 = new TsmServerVRMF(6, 3, 0, 0);
		BASE_7_0_0_0 = new TsmServerVRMF(7, 0, 0, 0);
		BASE_8_0_0_0 = new TsmServerVRMF(8, 0, 0, 0);

		SERVER_6_3_4 = new TsmServerVRMF(6, 3, 4, 0);
		
		SERVER_7_1_0 = new TsmServerVRMF(7, 1, 0, 0);
		SERVER_7_1_1 = new TsmServerVRMF(7, 1, 1, 0);
		SERVER_7_1_2 = new TsmServerVRMF(7, 1, 2, 0);
		SERVER_7_1_3 = new TsmServerVRMF(7, 1, 3, 0);
		SERVER_7_1_4 = new TsmServerVRMF(7, 1, 4, 0);
		SERVER_7_1_5 = new TsmServerVRMF(7, 1, 5, 0);
		SERVER_7_1_6 = new TsmServerVRMF(7, 1, 6, 0);
		SERVER_7_1_7 = new TsmServerVRMF(7, 1, 7, 0);
		SERVER_7_1_8 = new TsmServerVRMF(7, 1, 8, 0);
		SERVER_7_1_9 = new TsmServerVRMF(7, 1, 9, 0);

		SERVER_8_1_0 = new TsmServerVRMF(8, 1, 0, 0);
		SERVER_8_1_1 = new TsmServerVRMF(8, 1, 1, 0);
		SERVER_8_1_2 = new TsmServerVRMF(8, 1, 2, 0);
		SERVER_8_1_3 = new TsmServerVRMF(8, 1, 3, 0);
		SERVER_8_1_4 = new TsmServerVRMF(8, 1, 4, 0);
		SERVER_8_1_5 = new TsmServerVRMF(8, 1, 5, 0);
		SERVER_8_1_6 = new TsmServerVRMF(8, 1, 6, 0);
		SERVER_8_1_7 = new TsmServerVRMF(8, 1, 7, 0);
		SERVER_8_1_8 = new TsmServerVRMF(8, 1, 8, 0);
		SERVER_8_1_9 = new TsmServerVRMF(8, 1, 9, 0);
		SERVER_8_1_10 = new TsmServerVRMF(8, 1, 10, 0);
		SERVER_8_1_11 = new TsmServerVRMF(8, 1, 11, 0);
		SERVER_8_1_12 = new TsmServerVRMF(8, 1, 12, 0);
		SERVER_8_1_13 = new TsmServerVRMF(8, 1, 13, 0);
		SERVER_8_1_14 = new TsmServerVRMF(8, 1, 14, 0);
		SERVER_8_1_15 = new TsmServerVRMF(8, 1, 15, 0);
		SERVER_8_1_16 = new TsmServerVRMF(8, 1, 16, 0);

		/* added for 7.1.0 */
		SERVER_L3_COMPLETED_TASKS_VRMF = SERVER_7_1_0;
		CLIENT_SET_AT_RISK_VRMF = SERVER_7_1_0;
		/* added for 7.1.1 */
		SERVER_SUR_OCCUPANCY_VRMF = SERVER_7_1_1;
		CLIENT_SCHED_GRID_VRMF = SERVER_7_1_1;
		SERVER_UTILITYURL_VRMF = SERVER_7_1_1;
		/* added for 7.1.3 */
		CLIENT_REPLICATION_VRMF = SERVER_7_1_3;
		SERVER_FE_LICENSING_VRMF = SERVER_7_1_3;
		SERVER_REPLICATION_VRMF = SERVER_7_1_3;
		CONTAINER_POOL_VRMF = SERVER_7_1_3;
		CLEANUP_BACKUP_DATA_VRMF = SERVER_7_1_3;
		/* added for 7.1.5 */
		S3_CLEVERSAFE_POOL_VRMF = SERVER_7_1_5;
		/* added for 7.1.6 */
		POOL_CONVERSION_VRMF = SERVER_7_1_6;
		TAPE_DEVICES_GRID_VRMF = SERVER_7_1_6;
		/* added for 7.1.7 */
		S3_AMAZON_POOL_VRMF = SERVER_7_1_7;
		HYBRID_CLOUD_VRMF = SERVER_7_1_7;
		CONTAINER_COPY_VRMF = SERVER_7_1_7;
    /* added for 8.1 */
		CLOUD_BUCKET_VRMF = SERVER_8_1_0;
    // The 8.1 feature levels need not be in version order. A feature constant may only refer to a
    // SERVER_ constant that was already assigned above it, because reading a blank final before
    // its assignment does not compile.
    DIRECTORY_POOL_ENCRYPTION_VRMF = SERVER_8_1_2;
    CERTIFICATE_FINGERPRINT_VRMF = SERVER_8_1_5;
    OBJECT_AGENT_SUPPORT = SERVER_8_1_6;
   	OBJECT_CLIENT_SUPPORT = SERVER_8_1_7;
   	OBJECT_DOMAIN_SUPPORT = SERVER_8_1_8;
   	TIERING_PHASE_3 = SERVER_8_1_7;
    TIERING_TO_TAPE = SERVER_8_1_8;
    COMMAND_APPROVAL = SERVER_8_1_9;
    RETENTION_RETPOOL = SERVER_8_1_10;
    COPY_STORAGE_RULE = SERVER_8_1_11;
    SET_SECURITYNOTIF = SERVER_8_1_10;
    BACKUP_TO_CLOUD = SERVER_8_1_10;
    RETENTION_RULE_FILESPACE = SERVER_8_1_11;
    BA_CLIENT_CMS = SERVER_8_1_13;
    MULTITARGET_REPL = SERVER_8_1_13;
    OBJECT_LOCK = SERVER_8_1_15;
    CLOUD2CLOUD_TIERING = SERVER_8_1_16;
	}

	/**
	 * These are declared after the static block without initializers, so the values assigned in
	 * the block are kept. Adding "= null" or any initializer here would run after the block and
	 * overwrite them. They are also not final, so any class can reassign them.
	 */
	public static TsmServerVRMF BASE_5_4_0_0;
	public static TsmServerVRMF BASE_5_5_0_0;
	public static TsmServerVRMF BASE_6_1_0_0;
	public static TsmServerVRMF BASE_6_2_0_0;
	public static TsmServerVRMF BASE_6_3_0_0;
	public static TsmServerVRMF BASE_7_0_0_0;
	public static TsmServerVRMF BASE_8_0_0_0;

	/**
	 * Constructor, takes the V, R, M, and F of the server
	 */
	public TsmServerVRMF( int v, int r, int m, int f ) {
		_version = v;
		_release = r;
		_level = m;
		_sublevel = f;
	} // end constructor( int, int, int, int )
	
	public TsmServerVRMF( String vrmf, String delim ) {
		// Pattern.quote stops a delimiter such as "." from acting as a regex that matches every
		// character. split drops trailing empty parts, so "8:1:16:" yields three elements and is
		// rejected. An empty string yields one element and is also rejected.
		String[] elements = vrmf.split( Pattern.quote( delim ) );
		if ( elements.length != 4 )
			throw new IllegalArgumentException( "Input argment; VRMF not in required format" );
		
		try {
			// Integer.parseInt accepts a leading sign, so "-1" passes here as a negative part.
			_version = Integer.parseInt( elements[0] );
			_release = Integer.parseInt( elements[1] );
			_level = Integer.parseInt( elements[2] );
			_sublevel = Integer.parseInt( elements[3] );
		}
		catch( NumberFormatException e ) {
			// Any non-numeric part becomes an IllegalArgumentException with this message, the same
			// exception type used for a wrong part count.
			throw new IllegalArgumentException( "Input argment; VRMF not numeric" );
		}
	}
	
	/**
	 * Constructor, takes a VRMF in the format V:R:M:F
	 * 
	 * @param vrmf	The Version, Release, Modification, and Fixpack of the server, separated by ':'
	 */
	public TsmServerVRMF( String vrmf ) {
		// Default form uses ':' as the separator, e.g. "7:1:3:0".
		this( vrmf, ":" );
	} // end constructor( String )
	
	public int getVersion() {
		// Each instrumented method follows this pattern. It builds a join point, calls the logging
		// aspect's before advice, then its after-returning advice with the result. On any
		// Throwable it calls the after-throwing advice and rethrows the same exception unchanged.
		JoinPoint point = Factory.makeJP(getVersionJP, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getVersionJP, point);
			int result = _version;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(result, getVersionJP);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, getVersionJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart getVersionJP;

	/**
	 * Release value of the VRMF.
	 */
	public int getRelease() {
		JoinPoint point = Factory.makeJP(getReleaseJP, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getReleaseJP, point);
			int result = _release;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(result, getReleaseJP);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, getReleaseJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart getReleaseJP;

	/**
	 * Level
	 */
	public int getLevel() {
		JoinPoint point = Factory.makeJP(getLevelJP, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getLevelJP, point);
			int result = _level;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(result, getLevelJP);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, getLevelJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart getLevelJP;

	/**
	 * Sub level (aka Fix Pack) value of the VRMF.
	 */
	public int getSublevel() {
		JoinPoint point = Factory.makeJP(getSublevelJP, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getSublevelJP, point);
			int result = _sublevel;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(result, getSublevelJP);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, getSublevelJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart getSublevelJP;

	/**
	 * Return a string containing the four values of the VRMF, separated by periods
	 */
	public String getVRMF() {
		JoinPoint point = Factory.makeJP(getVRMFJP, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getVRMFJP, point);
			// Only the before and after-throwing advice are called here, not the after-returning
			// one.
			return _version + "." + _release + "." + _level + "." + _sublevel;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, getVRMFJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart getVRMFJP;

	@Override
	public int hashCode() {
		
		StringBuffer intVRMF = new StringBuffer(100);
		int ch = 99;
		int hc = 77;
		intVRMF.append(this._version);
		intVRMF.append(ch);
		intVRMF.append(this._release);
		intVRMF.append(hc);
		intVRMF.append(this._level);
		intVRMF.append(ch);
		intVRMF.append(this._sublevel);
		
		return intVRMF.toString().hashCode();
	}
	
	/**
	 * Compare to another TsmServerVRMF to see if their contents are the same
	 * @param otherVRMF		TsmServerVRMF to compare to
	 * @return		true if the two are the same, false otherwise
	 */
	public boolean equals( TsmServerVRMF otherVRMF  ) {
		// Null returns false. Fields are read through the other object's getters, so each
		// comparison also passes through the logging aspect for that object.
		JoinPoint point = Factory.makeJP(equalsJP, this, this, otherVRMF);
		try{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(equalsJP, point);
			// make sure we aren't comparing a
			// TsmServerVRMF to something null
			if ( otherVRMF == null ) {
				logger.text( className, "equals", "otherVRMF: null" );
				return false;
			}
			// the VRMFs are the same
			if ( (_version == otherVRMF.getVersion() )
					&& (_release == otherVRMF.getRelease() )
					&& (_level == otherVRMF.getLevel() )
					&& (_sublevel == otherVRMF.getSublevel() ) ){
				logger.text( className, "equals", "equals: true" );
				return true;
			}
			logger.text( className, "equals", "equals: false" );
			return false;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, equalsJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart equalsJP;

	/**
	 * Compare to another TsmServerVRMF to see which one supersedes the other.  Compares 
	 * the versions, then releases, then levels, then finally sub-level
	 * @param otherVRMF 	TsmServerVRMF to compare to
	 * @return	0 if all of the values are equal, a positive value if this object's values are greater than the one being 
	 * 			compared to, a negative value if the other object's values are greater than this one's, and -1 if the other is null
	 * 			
	 */
	public int compareTo( TsmServerVRMF otherVRMF ) {
		JoinPoint point = Factory.makeJP(compareToJP, this, this, otherVRMF);
		try{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(compareToJP, point);
			int result;
			if ( otherVRMF == null ) {
				logger.text( className, "compareTo", "ERR otherVRMF: null" );
				result = -1;
			}
			else{
				int difference = 0;
				if ( (difference = compareInts( _version, otherVRMF.getVersion() )) != 0 ){
					logger.text( className, "compareTo", "version dif: " + difference );
					result = difference;
				}
				else if ( (difference = compareInts( _release, otherVRMF.getRelease() )) != 0 ){
					logger.text( className, "compareTo", "release dif: " + difference );
					result = difference;
				}
				else if ( (difference = compareInts( _level, otherVRMF.getLevel() )) != 0 ){
					logger.text( className, "compareTo", "level dif: " + difference );
					result = difference;
				}
				else if ( (difference = compareInts( _sublevel, otherVRMF.getSublevel() )) != 0 ){
					logger.text( className, "compareTo", "sublevel dif: " + difference );
					result = difference;
				}
				else{
					logger.text( className, "compareTo", "VRMFs are equal" );
					result = 0;
				}
			}
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(result, compareToJP);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, compareToJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart compareToJP;

	/**
	 * Compare to another TsmServerVRMF to see which one supersedes the other.  Compares 
	 * the versions, then releases, then levels, then finally sub-level
	 * @param otherVRMF 	TsmServerVRMF to compare to
	 * @param includeBase Should we include the base as a valid result.  With the base included 5.5.0.0 is later or equal to 5.5.0.0.  If we don't include the base then 5.5.0.0 is not later than 5.5.0.0
	 * @return	true if this version is after the other version (or equal to it, if includeBase is set)
	 * 			
	 */
	public boolean isLaterVRMF( TsmServerVRMF otherVRMF,boolean includeBase  ) {
		JoinPoint point = Factory.makeJP(isLaterVRMFJP, this, this, otherVRMF, Conversions.booleanObject(includeBase));
		try{
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(isLaterVRMFJP, point);

			boolean isLater;
			int compareRes = compareTo(otherVRMF);
			
			//Is it this version or a newer version and we include the base in the results
			if(includeBase == true){
				isLater = compareRes >= 0;
			}else{
				//The base is not included in the results
				isLater = (compareRes > 0);
			}
			return isLater;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, isLaterVRMFJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart isLaterVRMFJP;
	
	/**
	 * Method to compare two ints of VRMF
	 * @return	0 if the same, positive value if the number is bigger than the other number, negative if the number is smaller;
	 * 			actually returns the difference
	 */
	public static final int compareInts( int number, int otherNumber ) {
		JoinPoint point = Factory.makeJP(compareIntsJP, (Object)null, (Object)null, Conversions.intObject(number), Conversions.intObject(otherNumber));
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(compareIntsJP, point);
			// Plain subtraction, so the result is the signed difference, e.g. compareInts(7, 8) is
			// -1 and compareInts(16, 10) is 6.
			int result = number - otherNumber;
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(result, compareIntsJP);
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, compareIntsJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart compareIntsJP;

	/**
	 * Method to get a new TsmServerVRMF with only the Version and Release values
	 */
	public TsmServerVRMF getVROnly() {
		JoinPoint point = Factory.makeJP(getVROnlyJP, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getVROnlyJP, point);
			return new TsmServerVRMF(_version, _release, 0, 0);
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, getVROnlyJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart getVROnlyJP;
	
	/**
	 * Method to get a new TsmServerVRMF with the Version, Release, and Level values but with a fixpack of max value (9999)
	 */
	public TsmServerVRMF getVRMmaxF() {
		JoinPoint point = Factory.makeJP(getVRMmaxFJP, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getVRMmaxFJP, point);
			return new TsmServerVRMF(_version, _release, _level, MAX_FIXPACK_VALUE);
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, getVRMmaxFJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart getVRMmaxFJP;
	
	/**
	 * Method to get a new TsmServerVRMF with the Version, Release, and Level values but with a fixpack of min value (0)
	 */
	public TsmServerVRMF getVRMminF() {
		JoinPoint point = Factory.makeJP(getVRMminFJP, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getVRMminFJP, point);
			return new TsmServerVRMF(_version, _release, _level, 0);
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, getVRMminFJP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart getVRMminFJP;
	
	@Override
	public String toString() {
		// The result ends with a newline, so it is intended for multi-line log output rather than
		// inline text.
		StringBuffer sb = new StringBuffer( 100 );
		
		sb.append( "TsmServerVRMF: " );
		sb.append( getVRMF() );
		sb.append( "\n" );
		
		return sb.toString();
	}

	/**
	 * Check if the version is 7 
	 */
	public boolean isVesion7() {
		JoinPoint point = Factory.makeJP(isVesion7JP, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(isVesion7JP, point);
			boolean result = false;
			
			// Tests the version field only, so every 7.x.x.x level returns true regardless of
			// release, level or sublevel.
			if( _version == 7 ) {
				result = true;
			}
			
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, isVesion7JP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart isVesion7JP;

	/**
	 * Check if the version is 6 
	 */
	public boolean isVesion6() {
		JoinPoint point = Factory.makeJP(isVesion6JP, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(isVesion6JP, point);
			boolean result = false;
			
			// Tests the version field only, so every 6.x.x.x level returns true.
			if( _version == 6 ) {
				result = true;
			}
			
			return result;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, isVesion6JP);
			throw e;
		}
	}
    private static JoinPoint.StaticPart isVesion6JP;

    /*
     * Creates the static join point descriptions used by the logging aspect
     */
    private static void initJoinPoints() {
		// Each instrumented method reads its own static part field. A new instrumented method
		// needs its field assigned here, or it will pass an unset static part to the aspect.
		Factory factory = new Factory("TsmServerVRMF.java", TsmServerVRMF.class);
		getVersionJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVersion", "com.ibm.tsm.gui.connections.TsmServerVRMF", "", "", "", "int"), 249);
		getReleaseJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRelease", "com.ibm.tsm.gui.connections.TsmServerVRMF", "", "", "", "int"), 259);
		getVRMmaxFJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVRMmaxF", "com.ibm.tsm.gui.connections.TsmServerVRMF", "", "", "", "com.ibm.tsm.gui.connections.TsmServerVRMF"), 455);
		getVRMminFJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVRMminF", "com.ibm.tsm.gui.connections.TsmServerVRMF", "", "", "", "com.ibm.tsm.gui.connections.TsmServerVRMF"), 467);
		isVesion7JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isVesion7", "com.ibm.tsm.gui.connections.TsmServerVRMF", "", "", "", "boolean"), 498);
		isVesion6JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isVesion6", "com.ibm.tsm.gui.connections.TsmServerVRMF", "", "", "", "boolean"), 508);
		getLevelJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLevel", "com.ibm.tsm.gui.connections.TsmServerVRMF", "", "", "", "int"), 269);
		getSublevelJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSublevel", "com.ibm.tsm.gui.connections.TsmServerVRMF", "", "", "", "int"), 279);
		getVRMFJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVRMF", "com.ibm.tsm.gui.connections.TsmServerVRMF", "", "", "", "java.lang.String"), 289);
		equalsJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "com.ibm.tsm.gui.connections.TsmServerVRMF", "com.ibm.tsm.gui.connections.TsmServerVRMF", "otherVRMF", "", "boolean"), 323);
		compareToJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "compareTo", "com.ibm.tsm.gui.connections.TsmServerVRMF", "com.ibm.tsm.gui.connections.TsmServerVRMF", "otherVRMF", "", "int"), 356);
		isLaterVRMFJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isLaterVRMF", "com.ibm.tsm.gui.connections.TsmServerVRMF", "com.ibm.tsm.gui.connections.TsmServerVRMF:boolean", "otherVRMF:includeBase", "", "boolean"), 409);
		// The modifier strings are hex flags: "1" marks a public method and "19" marks public
		// static final, matching compareInts.
		compareIntsJP = factory.makeSJP("method-execution", factory.makeMethodSig("19", "compareInts", "com.ibm.tsm.gui.connections.TsmServerVRMF", "int:int", "number:otherNumber", "", "int"), 431);
		getVROnlyJP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVROnly", "com.ibm.tsm.gui.connections.TsmServerVRMF", "", "", "", "com.ibm.tsm.gui.connections.TsmServerVRMF"), 443);
	}
}

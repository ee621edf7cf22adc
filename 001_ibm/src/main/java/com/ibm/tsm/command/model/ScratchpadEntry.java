/*
 * Models one scratchpad record keyed by a major, minor and subject triple, carrying a data payload
 * plus updator, expiry flag and update time. Entries are built from the three keys, or from a
 * JSONObject whose upper-case keys supply every field. The `@JSONSerializable` fields feed
 * `toJSON()`, which `toString` returns. Each logged getter reports itself to the AJLogger aspect
 * through a static join point. Those join points are filled once by the static initializer, so
 * they exist before any instance method can run.
 */
package com.ibm.tsm.command.model;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.AJLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScratchpadEntry extends JSONAble {

    private static final long serialVersionUID = 1L;
    @JSONSerializable
    private String id;
    @JSONSerializable
    private String major;
    @JSONSerializable
    private String minor;
    @JSONSerializable
    private String subject;
    @JSONSerializable
    private String data;
    private String updator;
    private String expire = "NO";
    /**
     * Null until `setUpdated` runs; the JSON constructor stores `secs * 1000 + tzo` here.
     */
    private Long updated;

    // Join points reported to the AJLogger aspect by the logged getters
    private static JoinPoint.StaticPart jpGetUpdator;
    private static JoinPoint.StaticPart jpGetId;
    private static JoinPoint.StaticPart jpGetCategoryID;
    private static JoinPoint.StaticPart jpGetMajor;
    private static JoinPoint.StaticPart jpGetMinor;
    private static JoinPoint.StaticPart jpGetSubject;
    private static JoinPoint.StaticPart jpGetData;
    private static JoinPoint.StaticPart jpGetExpire;
    private static JoinPoint.StaticPart jpGetUpdated;
    private static JoinPoint.StaticPart jpGetCmdParms;

    static {
        // Must run before any getter, because every getter passes one of these static parts to
        // `Factory.makeJP`.
        initJoinPoints();
    }

    public ScratchpadEntry() {

    }

    /**
     * A null subject throws NullPointerException at `contains`, before any field after `minor` is
     * set.
     */
    public ScratchpadEntry(String major, String minor, String subject) {
        this.major = major;
        this.minor = minor;
        // A subject with a space is trimmed and wrapped in single quotes, e.g. "my note " becomes
        // "'my note'". A space-free subject is stored unchanged.
        if (subject.contains(" ")) {
            this.subject = "'" + subject.trim() + "'";
        } else {
            this.subject = subject;
        }
        // Built from the raw argument, so "A", "B", "my note " gives "A:B:my note ". `getId` later
        // rebuilds it from the quoted field as "A:B:'my note'".
        id = major + ":" + minor + ":" + subject;
    }

    public ScratchpadEntry(String major, String minor, String subject, String data) {
        this(major, minor, subject);
        this.data = data;
    }

    public ScratchpadEntry(JSONObject obj) {
        // MAJOR, MINOR and SUBJECT must hold strings. Another type fails the cast, and a missing
        // SUBJECT fails in the three-argument constructor.
        this((String) obj.get("MAJOR"), (String) obj.get("MINOR"), (String) obj.get("SUBJECT"));
        data = (String) obj.get("DATA");
        updator = (String) obj.get("UPDATOR");
        // Only a Long equal to 1 yields "YES"; 0, 2 or an absent key yield "NO".
        setExpire ((Long) obj.get("EXPIRE"));
        // UPDATED must be an object with Long `secs` and `tzo`, or unboxing and the cast fail. For
        // example, secs 10 and tzo 3600 give 10 * 1000 + 3600 = 13600.
        setUpdated((Long)((JSONObject)obj.get("UPDATED")).get("secs") * 1000 
        		+ (Long)((JSONObject)obj.get("UPDATED")).get("tzo"));
    }

    /**
     * Every logged getter follows the same shape: build a join point, call the aspect's before
     * advice, and return the value. Any Throwable goes to the after-throwing advice and is
     * rethrown unchanged.
     */
    public String getUpdator() {
        JoinPoint joinPoint = Factory.makeJP(jpGetUpdator, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetUpdator, joinPoint);
            return updator;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetUpdator);
            throw e;
        }
    }

    public String getId() {
        JoinPoint joinPoint = Factory.makeJP(jpGetId, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetId, joinPoint);
            // Recomputed on every call from the current fields, so setter changes to major, minor
            // or subject show up here and overwrite the stored `id`.
            id = major + ":" + minor + ":" + subject;
            return id;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetId);
            throw e;
        }
    }

    public String getCategoryID() {
        JoinPoint joinPoint = Factory.makeJP(jpGetCategoryID, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetCategoryID, joinPoint);
            // Delegates to `getId`, so one call logs two join points and also refreshes `id`.
            return getId();
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetCategoryID);
            throw e;
        }
    }

    public String getMajor() {
        JoinPoint joinPoint = Factory.makeJP(jpGetMajor, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetMajor, joinPoint);
            return major;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetMajor);
            throw e;
        }
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMinor() {
        JoinPoint joinPoint = Factory.makeJP(jpGetMinor, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetMinor, joinPoint);
            return minor;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetMinor);
            throw e;
        }
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public String getSubject() {
        JoinPoint joinPoint = Factory.makeJP(jpGetSubject, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetSubject, joinPoint);
            return subject;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetSubject);
            throw e;
        }
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getData() {
        JoinPoint joinPoint = Factory.makeJP(jpGetData, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetData, joinPoint);
            return data;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetData);
            throw e;
        }
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExpire() {
        JoinPoint joinPoint = Factory.makeJP(jpGetExpire, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetExpire, joinPoint);
            return expire;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetExpire);
            throw e;
        }
    }

    /**
     * Comparing with `equals` on a fresh Long makes a null argument give "NO" rather than throw.
     */
    public void setExpire(Long expire) {
        this.expire = new Long(1).equals(expire)? "YES" : "NO";
    }
    
    /**
     * Case-sensitive: only the exact string "YES" sets "YES", so "yes" or null give "NO".
     */
    public void setExpire(String expire) {
        this.expire = "YES".equals(expire)? "YES" : "NO";
    }

	public Long getUpdated() {
		JoinPoint joinPoint = Factory.makeJP(jpGetUpdated, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetUpdated, joinPoint);
			return updated;
		} catch (Throwable e) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetUpdated);
			throw e;
		}
	}

	public void setUpdated(Long updated) {
		this.updated = updated;
	}

	@Override
    public String toString() {
        // Returns the JSON form built from the `@JSONSerializable` fields, not a field-by-field
        // dump.
        return this.toJSON();
    }

    public String getCmdParms() {
        JoinPoint joinPoint = Factory.makeJP(jpGetCmdParms, this, this);
        try {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(jpGetCmdParms, joinPoint);
            // Joins the keys with single spaces, e.g. "A B 'my note'". The quotes added by the
            // constructor keep a multi-word subject marked off within this string.
            return major + " " + minor + " " + subject;
        } catch (Throwable e) {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(e, jpGetCmdParms);
            throw e;
        }
    }

    /**
     * Each static part records a "method-execution" kind and the getter's name, declaring class
     * and return type. The Factory is given this source file name and class.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ScratchpadEntry.java", ScratchpadEntry.class);
        jpGetUpdator = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUpdator", "com.ibm.tsm.command.model.ScratchpadEntry", "", "", "",
                "java.lang.String"), 93);
        jpGetId = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getId", "com.ibm.tsm.command.model.ScratchpadEntry", "", "", "",
                "java.lang.String"), 98);
        jpGetCategoryID = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCategoryID", "com.ibm.tsm.command.model.ScratchpadEntry", "", "", "",
                "java.lang.String"), 108);
        jpGetMajor = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMajor", "com.ibm.tsm.command.model.ScratchpadEntry", "", "", "",
                "java.lang.String"), 113);
        jpGetMinor = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMinor", "com.ibm.tsm.command.model.ScratchpadEntry", "", "", "",
                "java.lang.String"), 123);
        jpGetSubject = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSubject", "com.ibm.tsm.command.model.ScratchpadEntry", "", "", "",
                "java.lang.String"), 133);
        jpGetData = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getData", "com.ibm.tsm.command.model.ScratchpadEntry", "", "", "",
                "java.lang.String"), 143);
        jpGetExpire = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getExpire", "com.ibm.tsm.command.model.ScratchpadEntry", "", "", "",
                "java.lang.String"), 156);
        jpGetUpdated = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getUpdated", "com.ibm.tsm.command.model.ScratchpadEntry", "", "", "",
                "java.lang.Long"), 174);
        jpGetCmdParms = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCmdParms", "com.ibm.tsm.command.model.ScratchpadEntry", "", "", "",
                "java.lang.String"), 189);
    }

}

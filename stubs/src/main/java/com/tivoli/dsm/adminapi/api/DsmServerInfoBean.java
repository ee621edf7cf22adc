/*
 * Stand-in for the backup server's admin API client (com.tivoli.dsm.adminapi); not the real
 * library. See DsmAdminAPI.
 */
package com.tivoli.dsm.adminapi.api;

/**
 * What a server tells about itself at sign-on or identify: name, version, release, level,
 * sublevel and platform; at sign-on also the days until an LDAP password expires, and for
 * multi-factor sign-on the enrolment URI or the handstamp.
 */
public class DsmServerInfoBean
{
    private final int errorCode;
    private final String serverName;
    private final int version;
    private final int release;
    private final int level;
    private final int sublevel;
    private final String platform;
    private final int daysTillPassExp;
    private final String totpUri;
    private final String handstamp;

    public DsmServerInfoBean(int errorCode, String serverName, int version, int release, int level, int sublevel,
            String platform, int daysTillPassExp)
    {
        this(errorCode, serverName, version, release, level, sublevel, platform, daysTillPassExp, null, null);
    }

    public DsmServerInfoBean(int errorCode, String serverName, int version, int release, int level, int sublevel,
            String platform, int daysTillPassExp, String totpUri, String handstamp)
    {
        this.errorCode = errorCode;
        this.serverName = serverName;
        this.version = version;
        this.release = release;
        this.level = level;
        this.sublevel = sublevel;
        this.platform = platform;
        this.daysTillPassExp = daysTillPassExp;
        this.totpUri = totpUri;
        this.handstamp = handstamp;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public String getServerName()
    {
        return serverName;
    }

    public int getVersion()
    {
        return version;
    }

    public int getRelease()
    {
        return release;
    }

    public int getLevel()
    {
        return level;
    }

    public int getSublevel()
    {
        return sublevel;
    }

    public String getPlatform()
    {
        return platform;
    }

    /** Days until an LDAP password expires; only told with sign-on code 43. */
    public int getDaysTillPassExp()
    {
        return daysTillPassExp;
    }

    /** The otpauth:// URI of the key to enrol in multi-factor sign-on; only for an admin to enrol. */
    public String getTotpUri()
    {
        return totpUri;
    }

    /** What stands in for the passcode at the admin's next sign-ons (loginHandstamp); only after a passcode. */
    public String getHandstamp()
    {
        return handstamp;
    }

    @Override
    public String toString()
    {
        return "DsmServerInfoBean [errorCode=" + errorCode + ", serverName=" + serverName + ", version=" + version
                + ", release=" + release + ", level=" + level + ", sublevel=" + sublevel + ", platform=" + platform
                + ", daysTillPassExp=" + daysTillPassExp + "]";
    }
}

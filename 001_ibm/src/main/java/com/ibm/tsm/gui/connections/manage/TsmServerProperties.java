/*
 * Keeps the connection settings for one server (address, port, admin ID and password, the SSL and
 * TLS 1.2 flags, and the REST and version-check flags) and moves them between memory and
 * serverConnection.properties in the working directory. load checks that the file exists and reads
 * it into a temporary Properties table. getProperties then copies each key into fields through the
 * required and optional helpers and decodes the stored password; saveProperties does the reverse.
 * Passwords go through DesCipher with a key that createKey derives from the property name and the
 * admin ID via getShaker and getCharArray, and they are stored as lowercase hex. The constructor
 * makes sure a GUI truststore exists and records its absolute path in a static field shared by all
 * instances.
 */
package com.ibm.tsm.gui.connections.manage;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.utils.TsmDirectories;
import com.tivoli.dsm.adminapi.session.DCommUtils;
import com.tivoli.dsm.adminapi.session.encryption.DesCipher;
import com.tivoli.dsm.adminapi.util.TrustStoreManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.util.Properties;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the connection properties of a TSM server. The address property contains the IP address/host name of the TSM server. The username and password identify an administrator that
 * manages the server. The administrator password is stored in encrypted format in the serverConnection.properties file.
 */
public class TsmServerProperties
{
    // */
    // */ Connection file name
    // */ ------------------------------------------------------------------------

    /**
     * The name of the property file
     */
    private static final String IBM_SPECTUM_PROTECT_OPERATIONS_CENTER_PROPERTIES_FILE = "serverConnection.properties";

    /**
     * The default name for the Truststore file
     */
    private static final String TRUSTSTORE_FILENAME = "gui-truststore.jks";

    // */
    // */ Connection property constants
    // */ ------------------------------------------------------------------------

    // */ Property names.

    /**
     * The property name for the IP address of the TSM server
     */
    private static final String TSMSERVER_HLA = "SERVER_ADDRESS";

    /**
     * The property name for the TCP/IP port number on the TSM server
     */
    private static final String TSMSERVER_LLA = "SERVER_PORT";

    /**
     * The optional property name for the server certificate
     */
    private static final String SERVER_CERTIFICATE = "SERVER_CERTIFICATE";

    /**
     * The property name for the TSM server administrator id
     */
    private static final String TSMSERVER_ADMIN = "SERVER_ADMIN";

    /**
     * The property name for the TSM server administrator password
     */
    private static final String TSMSERVER_ADMIN_PSWD = "SERVER_ADMIN_PASSWORD";

    /**
     * The property name indicating whether SSL is used
     */
    private static final String TSMSERVER_SSL = "SERVER_USE_SSL";

    /**
     * The property name indicating whether only TLS 1.2 is used for SSL sessions
     */
    private static final String TSMSERVER_TLS12_ONLY = "SERVER_USE_TLS12_ONLY";

    /**
     * The property name indicating whether rest interaction mode is enabled or not
     */
    private static final String OC_IS_REST_ENABLED = "OC_IS_REST_ENABLED";

    /**
     * The property name indicating whether version checks are bypassed or not
     */
    private static final String BYPASS_VERSION_CHECK = "BYPASS_VERSION_CHECK";

    // */ Connection properties for internal use.

    /**
     * The property name for an unencrypted password.
     */
    private static final String TSMSERVER_ADMIN_PSWD_UNENCRYPTED = "SERVER_ADMIN_PASSWORD_DECRYPTED";

    // */
    // */ Member fields
    // */ ------------------------------------------------------------------------

    // Label of the default certificate in the GUI truststore
    private static final String CERTIFICATE_DEFAULT_ALIAS = "default";

    /**
     * Holds key/value pairs only while load or saveProperties runs; load sets it back to null when
     * done, so getProperties, getRequiredProperty and getOptionalBooleanProperty, which read it,
     * work only inside load.
     */
    private Properties props;
    /**
     * Absolute path of the GUI truststore, static so every instance shares it; each constructor
     * call overwrites it, and getTrustStoreName returns null until one instance has been built.
     */
    private static String trustStore;
    private String serverAddress;
    private int serverPort;
    /**
     * Stored uppercase by configureServer and by load, but setPushAdmin stores whatever it is
     * given.
     */
    private String pushAdminID;
    /**
     * Held in clear text in memory; it is encoded only when saveProperties writes it out.
     */
    private String pushAdminPWD;
    private boolean usesSSL = false;
    private boolean usesTLS12Only = false;
    /**
     * isRestEnabled and isBypassVersionCheck are optional in the file and become false when their
     * keys are absent; isBypassVersionCheck is changed only by load.
     */
    private boolean isRestEnabled = false;
    private boolean isBypassVersionCheck = false;

    /**
     * Written to the file only when true; on load a missing SERVER_CERTIFICATE key reads back as
     * false.
     */
    private boolean requestedServerCertificate = false;

    // */
    // */ Other members
    // */ ------------------------------------------------------------------------

    /**
     * General logging object
     */
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);

    /**
     * The error message prefix
     */
    private static final String MISSING = "ERROR: missing property - ";

    // */
    // */ Password encryption.
    // */ ------------------------------------------------------------------------

    // Placeholder fallback key, used when key generation fails
    private static final int[] DEFAULT_KEY = { 0x00000000, 0x00000000 };

    /**
     * Lowercase hex digits indexed by nibble value, so toHexString always emits lowercase, while
     * charToNibble accepts either case.
     */
    private static final char[] _hexChar = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
            'b', 'c', 'd', 'e', 'f' };

    /**
     * Static descriptions of each logged method, filled once by initJoinPoints; Factory.makeJP in
     * each method pairs one with the current call's target and arguments.
     */
    private static JoinPoint.StaticPart loadJoinPoint;
    private static JoinPoint.StaticPart configureServerJoinPoint;
    private static JoinPoint.StaticPart getServerAddressJoinPoint;
    private static JoinPoint.StaticPart getServerPortJoinPoint;
    private static JoinPoint.StaticPart getPushAdminIDJoinPoint;
    private static JoinPoint.StaticPart getPushAdminPWDJoinPoint;
    private static JoinPoint.StaticPart requestedServerCertificateJoinPoint;
    private static JoinPoint.StaticPart usesSSLJoinPoint;
    private static JoinPoint.StaticPart usesTLS12OnlyJoinPoint;
    private static JoinPoint.StaticPart getTrustStoreNameJoinPoint;
    private static JoinPoint.StaticPart truststoreExistsJoinPoint;
    private static JoinPoint.StaticPart fileExistsJoinPoint;
    private static JoinPoint.StaticPart isRestEnabledJoinPoint;
    private static JoinPoint.StaticPart isBypassVersionCheckJoinPoint;
    private static JoinPoint.StaticPart getPropertiesJoinPoint;
    private static JoinPoint.StaticPart getRequiredPropertyJoinPoint;
    private static JoinPoint.StaticPart getOptionalBooleanPropertyJoinPoint;
    private static JoinPoint.StaticPart savePropertiesJoinPoint;
    private static JoinPoint.StaticPart createKeyJoinPoint;
    private static JoinPoint.StaticPart getShakerJoinPoint;
    private static JoinPoint.StaticPart getCharArrayJoinPoint;
    private static JoinPoint.StaticPart toHexStringJoinPoint;
    private static JoinPoint.StaticPart hexToBytesJoinPoint;
    private static JoinPoint.StaticPart charToNibbleJoinPoint;

    static {
        // Runs when the class is initialized, before any instance or static method can run, so
        // every JoinPoint static part is set before its first use.
        initJoinPoints();
    }

    /**
     * Create the new TSM server properties instance and generate a truststore if one does not
     * exist.
     */
    public TsmServerProperties()
    {
        // truststoreExists resolves the file name against the working directory and prints and
        // logs the outcome, so construction always leaves a message either way.
        if (truststoreExists())
        {
            // Check the expiration date of the default cert in the truststore, as it may
            // have become expired.
            File cPath = new File(TRUSTSTORE_FILENAME);
            // The path is recorded before the certificate checks, so getTrustStoreName still
            // returns it if those checks throw.
            TsmServerProperties.trustStore = cPath.getAbsolutePath();

            try
            {
                // The same password opens the store here and is passed again when
                // updateDefaultKeyStore rewrites it.
                String trustStorePwd = ConnectionManager.getTrustStorePassword();
                TrustStoreManager tsm = new TrustStoreManager(TRUSTSTORE_FILENAME,
                        trustStorePwd);

                // Only a default certificate that is present, product self-signed and no longer
                // valid is replaced; a missing or user-supplied one is only logged, and a valid
                // one is kept.
                if (tsm.isCertificateChainInStore(CERTIFICATE_DEFAULT_ALIAS))
                {
                    if (tsm.isCertificateIBMSeflSigned(CERTIFICATE_DEFAULT_ALIAS))
                    {
                        if (!tsm.checkCertValid(CERTIFICATE_DEFAULT_ALIAS))
                        {
                            logger.logInfo("Default certificate labeled "
                                    + CERTIFICATE_DEFAULT_ALIAS
                                    + " is OC generated, but expired.  "
                                    + "Re-generating with new default self-signed certificate.");
                            tsm.updateDefaultKeyStore(CERTIFICATE_DEFAULT_ALIAS,
                                    trustStorePwd);
                        }
                        else
                        {
                            logger.logInfo("Default certificate labeled "
                                    + CERTIFICATE_DEFAULT_ALIAS
                                    + " is OC generated and valid.");
                        }
                    }
                    else
                    {
                        logger.logInfo("Default certificate labeled "
                                + CERTIFICATE_DEFAULT_ALIAS
                                + " has a user generated distinguished name.  "
                                + "User configured certificate will not be replaced, even when expired.");
                    }
                }
                else
                {
                    logger.logInfo("Default certificate labeled "
                            + CERTIFICATE_DEFAULT_ALIAS
                            + " was not found.  "
                            + "WebSphere may choose other certificate automatically, which may result in unexpected behavior.");
                }
            }
            catch (KeyStoreException | InvalidKeyException | CertificateException
                    | SignatureException | NoSuchAlgorithmException | NoSuchProviderException
                    | IOException e)
            {
                // Keystore and certificate failures are logged and swallowed, so the constructor
                // never fails on them and the existing store is used as it is.
                logger.logException("TsmServerProperties", "constructor", e);
            }
        }
        else
        {
            logger.logInfo("Truststore " + TRUSTSTORE_FILENAME
                    + " does not exist, so re-generating default self-signed certificate.");
            // Here the path is whatever createTrustStore returns, not one built from File as in
            // the other branch.
            TsmServerProperties.trustStore = TrustStoreManager.createTrustStore(
                    CERTIFICATE_DEFAULT_ALIAS, TRUSTSTORE_FILENAME,
                    ConnectionManager.getTrustStorePassword());
        }
    }

    /**
     * Load the connection properties from the properties file. Calls "fileExists" and " getProperties" to get properties.
     */
    public boolean load()
    {
        // Every wrapped method follows this shape: build a JoinPoint for the call, hand it to
        // AJLogger's before hook, run the body, and on any Throwable pass it to the afterThrowing
        // hook and rethrow it unchanged.
        JoinPoint joinPoint = Factory.makeJP(loadJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(loadJoinPoint, joinPoint);

            // A missing file returns false at once without touching any field, so the previous
            // values stay.
            boolean worked = fileExists(IBM_SPECTUM_PROTECT_OPERATIONS_CENTER_PROPERTIES_FILE);
            if (worked == true)
            {
                // A fresh table each time, so keys from an earlier load cannot carry into this
                // one.
                props = new Properties();

                // */ Read properties into memory - key / value
                FileInputStream in;
                try
                {
                    in = new FileInputStream(
                            IBM_SPECTUM_PROTECT_OPERATIONS_CENTER_PROPERTIES_FILE);
                    props.load(in);
                    in.close();
                    // getProperties assigns fields one by one, so if it fails partway the fields
                    // set before the failing key keep their new values and the rest keep the old
                    // ones.
                    worked = getProperties();
                    if (worked == true)
                    {
                        // Uppercasing happens only after getProperties has decoded the password,
                        // because decoding keys on the admin ID exactly as written in the file.
                        pushAdminID = pushAdminID.toUpperCase(); // TSM allows case sensitive admin names, but all internal checks are uppercase, ensure we match
                    }
                }
                catch (Exception e)
                {
                    // Any other exception while opening or reading, such as an IOException, is
                    // logged and reported as false rather than thrown.
                    worked = false;
                    logger.logException(e);
                }

                // Cleared on success and failure alike; from here on the parsed values live only
                // in the fields.
                props = null;
            }

            return worked;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, loadJoinPoint);
            throw thrown;
        }
    }

    /**
     * Set up the connection properties for the properties file, all given all at once.
     */
    public void configureServer(String address, int port, boolean usesSSL, boolean usesTLSOnly,
            String adminID, @IgnoreLogging String password)
    {
        // Port and flags are boxed through Conversions because JoinPoint arguments are objects, so
        // the before hook sees all six arguments.
        JoinPoint joinPoint = Factory.makeJP(configureServerJoinPoint, this, this,
                new Object[] { address, Conversions.intObject(port), Conversions.booleanObject(usesSSL),
                        Conversions.booleanObject(usesTLSOnly), adminID, password });
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(configureServerJoinPoint, joinPoint);

            // Only in-memory fields change; nothing reaches the file until saveProperties. The
            // REST, version-check and certificate flags are left as they were.
            serverAddress = address;
            serverPort = port;
            this.usesSSL = usesSSL;
            this.usesTLS12Only = usesTLSOnly;
            // A null adminID throws NullPointerException here, after address, port and both flags
            // have already been changed.
            pushAdminID = adminID.toUpperCase(); // TSM allows case sensitive admin names, but all internal checks are uppercase, ensure we match
            pushAdminPWD = password;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, configureServerJoinPoint);
            throw thrown;
        }
    }

    /**
     * To make the default push admin off a temp value
     */
    public void setPushAdmin(String adminID)
    {
        // Stored exactly as given, with no uppercasing and no logging hook, unlike
        // configureServer.
        pushAdminID = adminID;
    }

    /**
     * To make the default push admin pwd off a temp value
     * 
     * @param newPswd the new administrator password
     */
    @IgnoreLogging
    public void setPushAdminPWD(String newPswd)
    {
        // There is no JoinPoint wrapper here, so this method hands nothing about the new password
        // to AJLogger.
        pushAdminPWD = newPswd;
    }

    /**
     * Get the server address. This is the IP address of the TSM server instance.
     * 
     * @return The server address
     */
    public String getServerAddress()
    {
        JoinPoint joinPoint = Factory.makeJP(getServerAddressJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getServerAddressJoinPoint, joinPoint);
            return serverAddress;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, getServerAddressJoinPoint);
            throw thrown;
        }
    }

    /**
     * Get the TCP/IP port used by the TSM server instance.
     * 
     * @return The server port
     */
    public int getServerPort()
    {
        JoinPoint joinPoint = Factory.makeJP(getServerPortJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getServerPortJoinPoint, joinPoint);
            int port = serverPort;
            // Unlike the object getters, the int result is also passed to the afterReturning hook
            // before it is returned.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(port, getServerPortJoinPoint);
            return port;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, getServerPortJoinPoint);
            throw thrown;
        }
    }

    /**
     * Get the TSM administrator ID for administering the server. The ID has been to uppercase if it has been entered in lowercase or mixed case.
     * 
     * @return The administrator ID
     */
    public String getPushAdminID()
    {
        JoinPoint joinPoint = Factory.makeJP(getPushAdminIDJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getPushAdminIDJoinPoint, joinPoint);
            // Uppercase after load or configureServer, but not necessarily after setPushAdmin.
            return pushAdminID;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, getPushAdminIDJoinPoint);
            throw thrown;
        }
    }

    /**
     * Get the password used to administer the TSM server.
     * 
     * @return The administrator password
     */
    public String getPushAdminPWD()
    {
        JoinPoint joinPoint = Factory.makeJP(getPushAdminPWDJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getPushAdminPWDJoinPoint, joinPoint);
            // Returns clear text, whether it came from configureServer, setPushAdminPWD, the
            // decoded file value or the unencrypted override key.
            return pushAdminPWD;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, getPushAdminPWDJoinPoint);
            throw thrown;
        }
    }

    /**
     * Determines if the TSM server certificate has been requested
     * 
     * @return boolean true if the client has requested the server cert
     */
    public boolean requestedServerCertificate()
    {
        JoinPoint joinPoint = Factory.makeJP(requestedServerCertificateJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(requestedServerCertificateJoinPoint, joinPoint);
            // Set from SERVER_CERTIFICATE by load or by setRequestedServerCertificate, false until
            // then.
            return requestedServerCertificate;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, requestedServerCertificateJoinPoint);
            throw thrown;
        }
    }
    
    /** 
     * Set if the server certificate was requested
     */
    public void setRequestedServerCertificate(boolean certFromServer)
    {
        // saveProperties writes SERVER_CERTIFICATE only while this is true.
        requestedServerCertificate = certFromServer;
    }
    
    /**
     * Determines if all network activity with the Spectrum Protect server should use SSL
     * 
     * @return boolean true if the client and server use SSL
     */
    public boolean usesSSL()
    {
        JoinPoint joinPoint = Factory.makeJP(usesSSLJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(usesSSLJoinPoint, joinPoint);
            return usesSSL;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, usesSSLJoinPoint);
            throw thrown;
        }
    }
    
    /**
     * Determines if all connections should only use TLS 1.2 for SSL
     * 
     * @return boolean true if the client and server use TLS 1.2 only
     */
    public boolean usesTLS12Only()
    {
        JoinPoint joinPoint = Factory.makeJP(usesTLS12OnlyJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(usesTLS12OnlyJoinPoint, joinPoint);
            // Read from the optional SERVER_USE_TLS12_ONLY key, so a file without it loads as
            // false.
            return usesTLS12Only;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, usesTLS12OnlyJoinPoint);
            throw thrown;
        }
    }

    /**
     * Returns the location of this GUI's certificate trust store
     *
     * @return the filename of the trusted store for preserving certs
     */
    public static String getTrustStoreName()
    {
        // A static method, so the JoinPoint has no this or target.
        JoinPoint joinPoint = Factory.makeJP(getTrustStoreNameJoinPoint, null, null);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getTrustStoreNameJoinPoint, joinPoint);
            // Still null if no constructor has run yet.
            return trustStore;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, getTrustStoreNameJoinPoint);
            throw thrown;
        }
    }

    /**
     * Determines if this GUI's certificate trust store already exists.
     *
     * @return true if the trust store file exists, false if not
     */
    public static boolean truststoreExists()
    {
        JoinPoint joinPoint = Factory.makeJP(truststoreExistsJoinPoint, null, null);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(truststoreExistsJoinPoint, joinPoint);

            boolean exists = false;

            // */ Assuming the existence of the truststore file is a proxy for it being initialized
            File cPath = new File(TRUSTSTORE_FILENAME);
            String tsFileName = cPath.getAbsolutePath();
            // Existence alone counts; the file is not opened here, and the constructor's
            // TrustStoreManager is what reads it.
            if (cPath.exists() == true)
            {
                // Reported on standard output as well as in the log.
                System.out.println("INFO: using TSM Truststore file: " + tsFileName); // TODO Do we include this in setup, etc?
                logger.logInfo("Using TSM Truststore file: " + tsFileName);
                exists = true;
            }
            else
            {
                System.out.println("ERROR: unable to locate TSM Truststore file: " + tsFileName);
                // A missing truststore is recorded as an FFDC entry, but the method still returns
                // false instead of throwing.
                logger.logFFDC("TsmServerProperties", "truststoreExists",
                        "Can't locate TSM Truststore file: " + tsFileName); // TODO i18n this
            }

            return exists;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, truststoreExistsJoinPoint);
            throw thrown;
        }
    }

    /**
     * Determines if a specified properties file exists.
     *
     * @param propsFile - the properties file name to check for existence
     * @return Boolean, true if the file exists, false if not
     */
    private boolean fileExists(String propsFile)
    {
        JoinPoint joinPoint = Factory.makeJP(fileExistsJoinPoint, this, this, propsFile);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(fileExistsJoinPoint, joinPoint);

            boolean exists = false;

            // */ Assuming the existence of the properties file is a proxy for it being initialized
            File cPath = new File(propsFile);
            String propsFileName = cPath.getAbsolutePath();
            if (cPath.exists() == true)
            {
                System.out.println("INFO: using TSM Server properties file: " + propsFileName); // TODO Do we include this in setup, etc?
                logger.logInfo("Using TSM Server properties file: " + propsFileName);
                exists = true;
            }
            else
            {
                System.out.println("ERROR: unable to locate TSM server properties file: " + propsFileName);
                // The console line shows the absolute path, while the FFDC entry names the fixed
                // properties file rather than the propsFile argument.
                logger.logFFDC("TsmServerProperties", "fileExists",
                        "Can't locate TSM server properties file: " + IBM_SPECTUM_PROTECT_OPERATIONS_CENTER_PROPERTIES_FILE); // TODO i18n this
            }

            return exists;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, fileExistsJoinPoint);
            throw thrown;
        }
    }

    /**
     * Determines if REST interactions with the OC server are enabled or not
     * 
     * @return boolean true if REST interactions are enabled
     */
    public boolean isRestEnabled()
    {
        JoinPoint joinPoint = Factory.makeJP(isRestEnabledJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(isRestEnabledJoinPoint, joinPoint);
            // Set from OC_IS_REST_ENABLED by load or by setRestEnabled, and always written back by
            // saveProperties.
            return isRestEnabled;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, isRestEnabledJoinPoint);
            throw thrown;
        }
    }
    
    /**
     * Reads the optional BYPASS_VERSION_CHECK flag. Only load sets it, this class has no setter
     * for it, and saveProperties does not write it.
     */
    public boolean isBypassVersionCheck ()
    {
        JoinPoint joinPoint = Factory.makeJP(isBypassVersionCheckJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(isBypassVersionCheckJoinPoint, joinPoint);
            return isBypassVersionCheck;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, isBypassVersionCheckJoinPoint);
            throw thrown;
        }
    }
    
    /**
     * Set the value indicating whether REST-based communication with the OC server is enabled
     * 
     * @param isRestEnabled the boolean indicating whether the REST based communication should be allowed
     */
    public void setRestEnabled(boolean isRestEnabled)
    {
        this.isRestEnabled = isRestEnabled;
    }

    /**
     * Fill in the connection properties
     */
    private boolean getProperties()
    {
        JoinPoint joinPoint = Factory.makeJP(getPropertiesJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getPropertiesJoinPoint, joinPoint);

            // Stays false unless every assignment below completes; the catch blocks log and fall
            // through to return false.
            boolean worked = false;

            try
            {
                // Required keys throw IllegalArgumentException from getRequiredProperty when
                // absent, which the second catch turns into a printed message and false.
                serverAddress = getRequiredProperty(TSMSERVER_HLA);
                // Taken as written, not uppercased, because decodePassword below must rebuild the
                // same key that encodePassword used.
                pushAdminID = getRequiredProperty(TSMSERVER_ADMIN);

                // */ Allow debug unencrypted password
                pushAdminPWD = props.getProperty(TSMSERVER_ADMIN_PSWD_UNENCRYPTED);
                // When the unencrypted key is present, its value is used as it is, and the
                // encrypted key is neither required nor decoded.
                if (pushAdminPWD == null)
                {
                    pushAdminPWD = getRequiredProperty(TSMSERVER_ADMIN_PSWD);
                    // Only the first four characters of the property name and of the admin ID feed
                    // the key, so a hand-edited SERVER_ADMIN that changes those characters decodes
                    // with a different key; malformed hex throws IllegalArgumentException into the
                    // second catch.
                    pushAdminPWD = decodePassword(pushAdminPWD, TSMSERVER_ADMIN_PSWD,
                            pushAdminID);
                }

                // new Boolean(String) is true only for "true" in any letter case; anything else,
                // including the "false" default for absent keys, gives false, and auto-unboxing
                // stores it.
                requestedServerCertificate = new Boolean(
                        getOptionalBooleanProperty(SERVER_CERTIFICATE));
                // SERVER_USE_SSL is required, so a file without it fails to load even though its
                // value is parsed leniently.
                usesSSL = new Boolean(getRequiredProperty(TSMSERVER_SSL));
                usesTLS12Only = new Boolean(getOptionalBooleanProperty(TSMSERVER_TLS12_ONLY));
                // The only parse here that can throw NumberFormatException: "1500" becomes 1500,
                // while an empty value or "15x" fails.
                serverPort = new Integer(getRequiredProperty(TSMSERVER_LLA));
                isRestEnabled = new Boolean(getOptionalBooleanProperty(OC_IS_REST_ENABLED));
                isBypassVersionCheck = new Boolean(getOptionalBooleanProperty(BYPASS_VERSION_CHECK));
                worked = true;
            }
            catch (NumberFormatException nfe)
            {
                // NumberFormatException extends IllegalArgumentException, so this catch must
                // precede the next one; only the port parse raises it, which is why the message
                // names SERVER_PORT.
                System.out.println("Invalid value for property: " + TSMSERVER_LLA);
                logger.logException(nfe);
            }
            catch (IllegalArgumentException iae)
            {
                // The message is MISSING plus the key name from getRequiredProperty, or the one
                // raised by hexToBytes or charToNibble.
                System.out.println(iae.getMessage());
                logger.logException(iae);
            }

            return worked;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, getPropertiesJoinPoint);
            throw thrown;
        }
    }

    /**
     * Get the specified required property value
     */
    private String getRequiredProperty(String name) throws IllegalArgumentException
    {
        JoinPoint joinPoint = Factory.makeJP(getRequiredPropertyJoinPoint, this, this, name);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getRequiredPropertyJoinPoint, joinPoint);

            // Relies on props being set, which holds only while load is running.
            String value = props.getProperty(name);
            if (value == null)
            {
                // An empty value such as SERVER_PORT= is returned, not rejected; only an absent
                // key throws.
                throw new IllegalArgumentException(MISSING + name);
            }
            return value;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, getRequiredPropertyJoinPoint);
            throw thrown;
        }
    }

    /**
     * Get the specified optional property value
     */
    private String getOptionalBooleanProperty(String name)
    {
        JoinPoint joinPoint = Factory.makeJP(getOptionalBooleanPropertyJoinPoint, this, this, name);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getOptionalBooleanPropertyJoinPoint, joinPoint);

            String value = props.getProperty(name);
            if (value == null)
            {
                // Absent keys become the string "false" so the caller's new Boolean yields false;
                // a present but empty value also ends as false there.
                value = "false";
            }
            return value;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, getOptionalBooleanPropertyJoinPoint);
            throw thrown;
        }
    }

    // */
    // */ Other methods
    // */ ------------------------------------------------------------------------

    /**
     * Encrypt the connection properties and save to the TSM Operations Center properties file
     */
    public boolean saveProperties()
    {
        JoinPoint joinPoint = Factory.makeJP(savePropertiesJoinPoint, this, this);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(savePropertiesJoinPoint, joinPoint);

            boolean worked = false;

            // The table is built from the fields alone, so any keys in the existing file that are
            // not set below are lost when it is overwritten.
            props = new Properties();

            // Properties rejects null values, so a null address, admin ID or password throws
            // NullPointerException here, before the file is opened.
            props.setProperty(TSMSERVER_HLA, serverAddress);
            // Concatenation gives the decimal form, e.g. 1500 becomes "1500", which getProperties
            // parses back with new Integer.
            props.setProperty(TSMSERVER_LLA, "" + serverPort);
            // The password below is keyed on pushAdminID as it stands, while this line writes it
            // uppercased; load decodes with the written value, so the keys match only when the
            // field's first four characters are already uppercase.
            props.setProperty(TSMSERVER_ADMIN, pushAdminID.toUpperCase()); // TSM allows case sensitive admin names, but all internal checks are uppercase
            props.setProperty(TSMSERVER_SSL, Boolean.toString(usesSSL));
            props.setProperty(TSMSERVER_TLS12_ONLY, Boolean.toString(usesTLS12Only));

            // The password is saved encrypted
            props.setProperty(TSMSERVER_ADMIN_PSWD, encodePassword(
            		pushAdminPWD, TSMSERVER_ADMIN_PSWD, pushAdminID));

            // OC_IS_REST_ENABLED is always written; the unencrypted override key never is.
            props.setProperty(OC_IS_REST_ENABLED, Boolean.toString(isRestEnabled));
            if (requestedServerCertificate)
            {
                props.setProperty(SERVER_CERTIFICATE, requestedServerCertificate() + "");
            }

            File propsFile = new File(IBM_SPECTUM_PROTECT_OPERATIONS_CENTER_PROPERTIES_FILE);
            // FileOutputStream replaces any existing file, and try-with-resources closes the
            // stream even when store throws.
            try (OutputStream propsFileOS = new FileOutputStream(propsFile); )
            {
                props.store(propsFileOS, "TSM Server Properties File");

                // True only if both the write and the permission update succeed; a false from
                // updatePermissions leaves the written file in place.
                worked = TsmDirectories.updatePermissions(propsFile);
            }
            catch (IOException ioe)
            {
                // An IOException is logged and false returned; other exceptions go to the
                // afterThrowing hook and propagate.
                logger.logException(ioe, "ERROR: Exception " + IBM_SPECTUM_PROTECT_OPERATIONS_CENTER_PROPERTIES_FILE + " save"); // TODO i18n this
            }

            return worked;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, savePropertiesJoinPoint);
            throw thrown;
        }
    }

    // */
    // */ Password encryption.
    // */ ------------------------------------------------------------------------

    /**
     * Encrypt TSM password using DES encryption
     * 
     * @param password the clear text password to use
     * @param constant the string to use for encryption
     * @param admin the user id of the TSM administrator
     * @return String The encrypted password in hex
     */
    @IgnoreLogging
    public static String encodePassword(String password, String constant, String admin)
    {
        // Starts as the clear text, so if the cipher reports failure the password is returned
        // unchanged.
        String result = password;
        DesCipher cipher = new DesCipher();
        // Encode and decode use the same fixed chain value, which a round trip needs.
        int[] chain =
        { 0x55555555, 0x55555555 };
        int rc = 0;

        // */ Generate key
        int[] key = createKey(constant, admin);

        // */ Encrypt (mode 1)
        byte[] pwdBuffer = password.getBytes();
        // The hex is read from pwdBuffer itself, so this relies on cipherData rewriting the buffer
        // in place; getBytes uses the platform default charset, as does new String in
        // decodePassword.
        rc = cipher.cipherData(1, key, chain, pwdBuffer, pwdBuffer.length);
        if (rc == 0)
        {
            // Each byte becomes two hex digits, so the result is twice the buffer's length.
            result = toHexString(pwdBuffer);
        }

        return result;
    }

    /**
     * Decode the TSM password using DES encryption
     * 
     * @param inStr the encrypted password in hex format
     * @param constant the string used for encryption
     * @param admin the user id of the TSM administrator
     * @return String The clearText password
     */
    @IgnoreLogging
    public static String decodePassword(String inStr, String constant, String admin)
    {
        // Starts as the hex input, so a failed decrypt returns that hex string, not a password.
        String result = inStr;
        DesCipher cipher = new DesCipher();
        int[] chain =
        { 0x55555555, 0x55555555 };
        int rc = 0;

        // */ Generate key
        int[] key = createKey(constant, admin);

        // */ Decrypt (mode 0)
        byte[] buffer = hexToBytes(inStr);
        // Mode 0 decrypts buffer in place; hexToBytes has already thrown IllegalArgumentException
        // if the input had odd length or a non-hex character.
        rc = cipher.cipherData(0, key, chain, buffer, buffer.length);
        if (rc == 0)
        {
            // Decoded with the platform default charset, matching getBytes in encodePassword.
            result = new String(buffer);
        }
        else
        {
            // Only the return code is logged, never the input or key.
            logger.logFFDC("TsmServerProperties", "decodePassword", "ERROR: decrypt password failed: " + rc); // TODO see if this should be audit log
        }

        return result;
    }

    /**
     * Generate the DES encryption key.
     * 
     * @param constant the string to use for encryption
     * @param admin the user id of the TSM administrator
     * @return int[] The key, or the default key if key generation failed
     */
    private static int[] createKey(String constant, String admin)
    {
        JoinPoint joinPoint = Factory.makeJP(createKeyJoinPoint, null, null, constant, admin);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(createKeyJoinPoint, joinPoint);

            int[] key;

            // Example: with the property name SERVER_ADMIN_PASSWORD and admin ADMIN, getShaker
            // gives SIEMRDVAAVDRMEIS, built from SERV and ADMI.
            String shaker = getShaker(constant, admin);
            byte[] pwd = shaker.getBytes();
            // encryptKey fills these eight bytes, which GetFour then reads as two ints from
            // offsets 0 and 4.
            byte[] byteKey = new byte[8];

            DesCipher cipherObj = new DesCipher();
            key = new int[2];

            if (cipherObj.encryptKey(pwd, byteKey) == 0)
            {
                key[0] = DCommUtils.GetFour(byteKey, 0);
                key[1] = DCommUtils.GetFour(byteKey, 4);
            }
            else
            {
                // A non-zero return from encryptKey falls back to DEFAULT_KEY; the shared array
                // itself is returned, not a copy.
                key = DEFAULT_KEY;
            }

            return key;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, createKeyJoinPoint);
            throw thrown;
        }
    }

    /**
     * Interleaves the first four characters of the constant and the admin id into a 16 character string
     */
    private static String getShaker(String constant, String admin)
    {
        JoinPoint joinPoint = Factory.makeJP(getShakerJoinPoint, null, null, constant, admin);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getShakerJoinPoint, joinPoint);

            // Sixteen characters: the first loop fills positions 0 to 7 and the second 8 to 15.
            char[] key = new char[4 * 4];
            int i;
            int j;
            int k;

            char[] adminChars = getCharArray(admin);

            char[] constantChars = getCharArray(constant);

            // Pairs constant characters in forward order with admin characters in reverse: with
            // SERV and ADMI this gives S, I, E, M, R, D, V, A.
            for (i = 0, j = 0, k = 3; i < 8; i += 2, j++, k--)
            {
                key[i] = constantChars[j];
                key[i + 1] = adminChars[k];
            }

            // Mirrors the first loop, with admin forward and constant reversed, giving A, V, D, R,
            // M, E, I, S, so the whole string reads the same backwards.
            for (i = 8, j = 0, k = 3; i < 4 * 4; i += 2, j++, k--)
            {
                key[i] = adminChars[j];
                key[i + 1] = constantChars[k];
            }

            String result = new String(key);
            return result;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, getShakerJoinPoint);
            throw thrown;
        }
    }

    /**
     * Returns the first four characters of the input, padded with its first character when shorter
     */
    private static char[] getCharArray(String input)
    {
        JoinPoint joinPoint = Factory.makeJP(getCharArrayJoinPoint, null, null, input);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(getCharArrayJoinPoint, joinPoint);

            char[] result;
            // Always four characters out: longer inputs are cut and shorter ones padded, e.g. "AB"
            // becomes A, B, A, A and "ADMINISTRATOR" becomes A, D, M, I.
            int min = 4;
            int length = input.length();

            // The input must be non-empty, since a length of 0 makes the padding loop read temp[0]
            // and throw ArrayIndexOutOfBoundsException; a null input throws at length().
            if (length < min)
            {
                result = new char[min];
                char[] temp = input.toCharArray();

                for (int i = 0; i < length; i++)
                {
                    result[i] = temp[i];
                }
                for (int i = length; i < min; i++)
                {
                    result[i] = temp[0];
                }
            }
            else
            {
                result = input.substring(0, min).toCharArray();
            }

            return result;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, getCharArrayJoinPoint);
            throw thrown;
        }
    }

    /**
     * Renders each byte as two lowercase hex digits, high nibble first; for example, the bytes
     * 0x3c and 0xaa give "3caa".
     */
    private static String toHexString(byte[] buffer)
    {
        JoinPoint joinPoint = Factory.makeJP(toHexStringJoinPoint, null, null, buffer);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(toHexStringJoinPoint, joinPoint);

            StringBuffer sb = new StringBuffer(buffer.length * 2);
            for (int i = 0; i < buffer.length; i++)
            {
                // Masking with 0xf0 before the unsigned shift drops the sign extension of negative
                // bytes, so 0xaa (-86) yields index 10, 'a', not a negative index.
                sb.append(_hexChar[(buffer[i] & 0xf0) >>> 4]);
                sb.append(_hexChar[buffer[i] & 0x0f]);
            }
            return sb.toString();
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, toHexStringJoinPoint);
            throw thrown;
        }
    }

    /**
     * Inverse of toHexString that accepts either case: "3C" and "3c" both give the byte 0x3c.
     */
    private static byte[] hexToBytes(String s)
    {
        JoinPoint joinPoint = Factory.makeJP(hexToBytesJoinPoint, null, null, s);
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(hexToBytesJoinPoint, joinPoint);

            int stringLength = s.length();
            // The low bit is set only for odd lengths, e.g. 3 & 1 is 1, and a trailing lone digit
            // would have no pair.
            if ((stringLength & 0x1) != 0)
            {
                throw new IllegalArgumentException("GetIt2 even number");
            }
            byte[] b = new byte[stringLength / 2];
            for (int i = 0, j = 0; i < stringLength; i += 2, j++)
            {
                int high = charToNibble(s.charAt(i));
                int low = charToNibble(s.charAt(i + 1));
                // Example: "aa" gives high 10 and low 10, and (10 << 4) | 10 = 170, which the cast
                // stores as the byte -86.
                b[j] = (byte) ((high << 4) | low);
            }
            return b;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, hexToBytesJoinPoint);
            throw thrown;
        }
    }

    /**
     * Maps one hex digit to a value from 0 to 15, e.g. 'B' gives 11; any other character throws
     * IllegalArgumentException naming it.
     */
    private static int charToNibble(char c)
    {
        JoinPoint joinPoint = Factory.makeJP(charToNibbleJoinPoint, null, null, Conversions.charObject(c));
        try
        {
            AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(charToNibbleJoinPoint, joinPoint);

            int nibble;
            if ('0' <= c && c <= '9')
            {
                nibble = c - '0';
            }
            else if ('a' <= c && c <= 'f')
            {
                nibble = c - 'a' + 0xa;
            }
            else if ('A' <= c && c <= 'F')
            {
                nibble = c - 'A' + 0xA;
            }
            else
            {
                throw new IllegalArgumentException("Invalid character: " + c);
            }

            // Like getServerPort, the int result also goes to the afterReturning hook.
            AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$2$2b0f832c(nibble, charToNibbleJoinPoint);
            return nibble;
        }
        catch (Throwable thrown)
        {
            AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(thrown, charToNibbleJoinPoint);
            throw thrown;
        }
    }
    
    /**
     * Retrieves Join Points for logging
     */
    private static void initJoinPoints()
    {
        // Each makeSJP call records a method's name, declaring class, parameter types and names,
        // declared exceptions and return type; the resulting static parts are built once and
        // reused on every call.
        Factory factory = new Factory("TsmServerProperties.java", TsmServerProperties.class);
        loadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "load", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "boolean"), 175);
        configureServerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "configureServer", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "java.lang.String:int:boolean:boolean:java.lang.String:java.lang.String", "address:port:usesSSL:usesTLSOnly:adminID:password", "", "void"), 222);
        getServerAddressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerAddress", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "java.lang.String"), 248);
        getServerPortJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerPort", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "int"), 256);
        getPushAdminIDJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPushAdminID", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "java.lang.String"), 264);
        getPushAdminPWDJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPushAdminPWD", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "java.lang.String"), 272);
        requestedServerCertificateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestedServerCertificate", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "boolean"), 280);
        usesSSLJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "usesSSL", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "boolean"), 295);
        usesTLS12OnlyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "usesTLS12Only", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "boolean"), 300);
        getTrustStoreNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTrustStoreName", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "java.lang.String"), 305);
        truststoreExistsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "truststoreExists", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "boolean"), 315);
        fileExistsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fileExists", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "java.lang.String", "propsFile", "", "boolean"), 344);
        isRestEnabledJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isRestEnabled", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "boolean"), 367);
        isBypassVersionCheckJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isBypassVersionCheck", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "boolean"), 372);
        getPropertiesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getProperties", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "boolean"), 387);
        getRequiredPropertyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getRequiredProperty", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "java.lang.String", "name", "java.lang.IllegalArgumentException", "java.lang.String"), 443);
        getOptionalBooleanPropertyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getOptionalBooleanProperty", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "java.lang.String", "name", "", "java.lang.String"), 460);
        savePropertiesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveProperties", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "", "", "", "boolean"), 475);
        createKeyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "createKey", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "java.lang.String:java.lang.String", "constant:admin", "", "[I"), 605);
        getShakerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getShaker", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "java.lang.String:java.lang.String", "constant:admin", "", "java.lang.String"), 633);
        getCharArrayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getCharArray", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "java.lang.String", "input", "", "[C"), 691);
        toHexStringJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "toHexString", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "[B", "buffer", "", "java.lang.String"), 724);
        hexToBytesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "hexToBytes", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "java.lang.String", "s", "", "[B"), 747);
        charToNibbleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "charToNibble", "com.ibm.tsm.gui.connections.manage.TsmServerProperties", "char", "c", "", "int"), 775);
    }
 
}

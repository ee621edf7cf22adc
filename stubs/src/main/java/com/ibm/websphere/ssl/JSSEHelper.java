/*
 * Stand-in for the application server's SSL API (com.ibm.websphere.ssl); not the real library.
 * Outside the application server, the SSL configuration is the one the JVM was started with.
 */
package com.ibm.websphere.ssl;

import java.util.Properties;

/**
 * Gives the SSL configuration. The JVM has one, made of the system properties
 * javax.net.ssl.trustStore, trustStorePassword, trustStoreType, keyStore, keyStorePassword and
 * keyStoreType; it serves every alias, under the names com.ibm.ssl.trustStore and so on.
 */
public class JSSEHelper
{
    private static final String[] NAMES = { "trustStore", "trustStorePassword", "trustStoreType", "keyStore",
            "keyStorePassword", "keyStoreType" };

    private static final JSSEHelper instance = new JSSEHelper();

    private JSSEHelper()
    {
    }

    public static JSSEHelper getInstance()
    {
        return instance;
    }

    /**
     * Returns the SSL properties, or null when none of the system properties is set.
     */
    public Properties getProperties(String alias) throws SSLException
    {
        // The alias is ignored here, whereas WebSphere's JSSEHelper returns the properties of the
        // SSL configuration the alias names.
        Properties props = new Properties();
        for (String name : NAMES)
        {
            String value = System.getProperty("javax.net.ssl." + name);
            if (value != null)
            {
                props.setProperty("com.ibm.ssl." + name, value);
            }
        }
        return props.isEmpty() ? null : props;
    }
}

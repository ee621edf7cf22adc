package com.ibm.tsm.gui.authentication;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.gui.connections.ConnectionManager;

/**
 * Static entry points that pass straight to ConnectionManager.
 */
public class AuthenticationProvider {
    
    /**
     * Authenticates the given user with its stored username and password.
     * @param ua
     */
    public static AuthenticationStatus authenticate(ITsmUserAuthInfo ua) {
        
        // The auth info object goes with the credentials, unlike authenticateWithNewPwd, which
        // passes null.
        return ConnectionManager.authenticate(ua.getUsername(), ua.getPassword(), ua);
    }
    
    /**
     * Authenticates against the hub server being configured.
     * @param hubAddr,hubPort,user,pwd
     */
    public static AuthenticationStatus authenticateMainConfig(final String hubAddr, final int hubPort,
            final String user, @IgnoreLogging final String pwd, final boolean hubSSL, final boolean hubTLS12Only, final ITsmUserAuthInfo ua) {

        return ConnectionManager.authenticateHubConfig(hubAddr, hubPort, user, pwd, hubSSL, hubTLS12Only, ua);
    }
    
    /**
     * Authenticates while setting a new password.
     * @param user
     * @param pwd
     * @param newPwd
     */
    public static AuthenticationStatus authenticateWithNewPwd(final String user, @IgnoreLogging final String pwd, @IgnoreLogging final String newPwd){
        
        return ConnectionManager.authenticate(user, pwd, newPwd, null);
    }
}

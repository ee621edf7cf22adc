/*
 * Generates random CSRF tokens as uppercase UUID strings.
 */
package com.ibm.tsm.gui.authentication;

import java.util.UUID;

public class SecurityToken {
    public static final String CSRF_TOKEN = "xtoken";
    
    public static String generate() {
        return UUID.randomUUID().toString().toUpperCase();
    }
}

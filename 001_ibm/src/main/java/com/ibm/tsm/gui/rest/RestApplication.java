/*
 * Registers the JAX-RS application, serving its resources under the /api path.
 */
package com.ibm.tsm.gui.rest;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

@ApplicationPath("/api")
public class RestApplication extends Application {
}

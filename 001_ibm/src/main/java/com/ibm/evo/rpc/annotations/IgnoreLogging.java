/*
 * Declares a marker annotation with no members, kept at runtime so reflection can detect it.
 */
package com.ibm.evo.rpc.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreLogging {
}

/*
 * Declares an annotation that is kept at runtime and carries one required alias string, which
 * reflection can read.
 */
package com.ibm.evo.rpc.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Use this Annotation to define configuration properties
 * on Methods that allow AJAX Calls.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RPCMethod {
	String alias();	
}

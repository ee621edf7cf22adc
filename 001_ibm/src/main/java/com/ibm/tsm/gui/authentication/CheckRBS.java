/*
 * A runtime-visible annotation for classes and methods. It names a required role, "SystemAdmin" by
 * default, and a flag for restricting the configuration user.
 */
package com.ibm.tsm.gui.authentication;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface CheckRBS {
    String role() default "SystemAdmin";
    boolean isConfigUserRestricted() default false;
}

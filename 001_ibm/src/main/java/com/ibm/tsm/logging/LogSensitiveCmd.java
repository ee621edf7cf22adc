package com.ibm.tsm.logging;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation can be used to mask any sensitive information parameters during 
 * logging or tracing. Specifically used for commands that contain a user password. 
 */
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.PARAMETER)
public @interface LogSensitiveCmd {}

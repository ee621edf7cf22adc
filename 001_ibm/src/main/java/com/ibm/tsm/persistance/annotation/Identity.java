package com.ibm.tsm.persistance.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A Field annotation that specifies if the column is an identity column. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Identity {}

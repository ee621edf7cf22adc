package com.ibm.tsm.persistance.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A field annotation that specifies a many to one join table relationship. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ManyToOne {
	/** The name of the OneToMany variable in the specified bean  */
	String name();
}

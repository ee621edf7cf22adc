package com.ibm.tsm.persistance.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A field annotation that specifies a one to many join table relationship. */
@Retention(RetentionPolicy.RUNTIME)

public @interface OneToMany {
	/** The class to join with  */
	Class<?> target();
		
	/** The column name in this(@From) bean with an associated column name in the @Target bean  */
	String from()	default "ID";
	
	/** The column in the @Target bean with an associated column name in the @From bean  */
	String to();
}

package com.ibm.evo.json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * JSONConverter can suppress rendering the Java class info that is interpolated as the
 * first key in a JSON object for java class binding when deserialising.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SuppressClazz {

}

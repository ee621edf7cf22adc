package com.ibm.evo.json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Overrides fully qualified {@link DetailedProperty} annotation w/non-qualified name
 * when applied to a field in a JSON object graph
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConciseProperty {
}

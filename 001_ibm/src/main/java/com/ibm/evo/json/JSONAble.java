/*
 * Abstract serializable base whose toJSON methods delegate to JSONConverter; subclasses are always
 * written as objects and are accepted by JSONConverter.toObject.
 */
package com.ibm.evo.json;

import java.io.Serializable;
import java.lang.annotation.Annotation;

/**
 * JSONAble - base class for classes that need to be JSONable To insure that classes can be converted into JSON do NOT
 * use fields of type Object
 */
public abstract class JSONAble implements Serializable
{
    protected static final long serialVersionUID = 1L;

    public String toJSON()
    {
        return JSONConverter.toJSON(this, null);
    }

    /**
     * Members carrying annotationExclude are left out unless the class's own JSONSerializable
     * names that annotation in overrideIgnore.
     */
    public String toJSON(Class<? extends Annotation> annotationExclude)
    {
        return JSONConverter.toJSON(this, annotationExclude);
    }
}

/*
 * Converts Java objects to JSON text by reflection and rebuilds objects from parsed JSONObject
 * trees. Writing starts at toJSON(Object, Class) or at one of the public array, collection,
 * iterator, enumeration or map overloads. Each value then goes through objectToJSON, which chooses
 * the object, bare, array, collection, map, raw or string form, recursing and passing down the
 * annotation whose members are to be left out. Objects are written with a clazz key naming their
 * class unless SuppressClazz is present. toObject reads that key back, instantiates the class and
 * fills it through setters, using toArray for arrays.
 */
package com.ibm.evo.json;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.json.annotations.JSONSerializableNoExclusions;
import com.ibm.evo.json.annotations.SuppressClazz;
import com.ibm.evo.json.helpers.BeanBag;
import com.ibm.evo.json.helpers.BeanUtils;
import com.ibm.evo.json.helpers.CoercionHelper;
import com.ibm.evo.util.log.EvoLogger;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSONConverter Helper class for converting to and from JSON
 */
public class JSONConverter
{
    /**
     * Emits only members annotated JSONSerializable: the declared fields of the class and its
     * superclasses, each read through its bean getter, and the class's public methods, each called
     * directly. A member that also carries annotationExclude is skipped unless the class's
     * JSONSerializable names that same annotation as overrideIgnore. Example: if an annotated
     * getName returns Bob, the output is the clazz pair followed by ,"Name":"Bob".
     */
    public static String toJSON(Object obj, Class<? extends Annotation> annotationExclude)
    {
        StringBuffer sb = new StringBuffer();
        // BeanBag values write themselves, with the same exclusion annotation.
        if (obj instanceof BeanBag)
        {
            return ((BeanBag) obj).toJSON(annotationExclude);
        }

        boolean filterByAnnotation = annotationExclude != null;

        Class<?> clazz;
        // Declared fields are gathered from the runtime class up to, but not including, Object, so
        // private fields of superclasses are considered too.
        Class<?> c = clazz = obj.getClass();
        String clazzName = clazz.getName();
        final List<AnnotatedElement> fields = new ArrayList<AnnotatedElement>();
        do
        {
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
            c = c.getSuperclass();
        }
        while (c != null && c != Object.class);

        sb.append(JSON.OBJECT_BEGIN);
        boolean suppressClazz = clazz.isAnnotationPresent(SuppressClazz.class);
        boolean addSeparator = false;
        Class<? extends Annotation> overrideExcludedAnnotation = null;
        // overrideIgnore lets the class re-admit members that carry the caller's exclusion
        // annotation; this is checked per member below.
        if (clazz.isAnnotationPresent(JSONSerializable.class))
        {
            overrideExcludedAnnotation = clazz.getAnnotation(JSONSerializable.class).overrideIgnore();

        }

        if (!suppressClazz)
        {
            addSeparator = true;
            // Writing clazz first sets addSeparator, so the first member written is preceded by a
            // comma.
            sb.append(JSON.QUOTE).append(JSON.CLAZZ).append(JSON.QUOTE).append(JSON.VALUE_SEPARATOR).append(
                    JSON.QUOTE).append(clazzName).append(JSON.QUOTE);
        }

        // add all methods to the searchable fields list
        fields.addAll(Arrays.asList(clazz.getMethods()));

        // Public methods, inherited ones included, were appended after all declared fields, so
        // fields are visited before methods.
        for (int i = 0; i < fields.size(); i++)
        {
            String name;
            Method getter;

            AnnotatedElement member = fields.get(i);

            // loop throw fields
            // skip any fields that are not annotated
            if (!member.isAnnotationPresent(JSONSerializable.class))
            {
                continue;
            }
            // skip any annotation that should be excluded - unless "ignore" if overriden
            else if (filterByAnnotation && member.isAnnotationPresent(annotationExclude)
                    && !(annotationExclude == overrideExcludedAnnotation))
            {
                continue;
            }

            // define the name depending if this is a field or a method
            // the methods of 'get' will be stripped from the key name
            if (member instanceof Field)
            {
                // A field is written only if BeanUtils finds its getter; otherwise it is logged at
                // debug level and left out.
                Field field = (Field) member;
                name = field.getName();
                getter = BeanUtils.getPropertyGetter(clazz, name);
            }
            else if (member instanceof Method)
            {
                getter = (Method) member;

                JSONSerializable annotation = member.getAnnotation(JSONSerializable.class);
                // The key is the annotation's name when one is set; otherwise it is the method
                // name with a leading get removed and the case left unchanged, so getName gives
                // Name.
                name = annotation.name().isEmpty() ? getter.getName().replaceFirst("(^get|^get_)", "") : annotation
                        .name();

            }

            else
            {
                name = null;
                getter = null;
            }

            if (getter != null) // for some reason getter isnt being initialized; most likely not a bean
            {
                // If the getter throws, the failure is logged and this empty-string default is
                // written, so the key maps to an empty JSON string rather than being dropped.
                Object value = "";
                try
                {
                    value = getter.invoke(obj, null);
                }
                catch (Exception e)
                {
                    EvoLogger.getLogger().logException(
                            e,
                            "Problem getting the value of the field '" + name + "' using public getter method '"
                                    + getter.getName() + "'");
                }
                // A member-level ignore annotation replaces the caller's exclusion for this
                // value's nested content; null or the JSONSerializableNoExclusions marker keeps
                // the caller's exclusion.
                Class<? extends Annotation> exclusion = member.getAnnotation(JSONSerializable.class)
                        .ignore();
                if (exclusion == null || exclusion == JSONSerializableNoExclusions.class)
                {
                    exclusion = annotationExclude;
                }
                if (addSeparator)
                {
                    sb.append(JSON.PAIR_SEPARATOR);
                }
                else
                {
                    addSeparator = true;
                }
                // The key name is written between quotes without escaping.
                sb.append(JSON.QUOTE).append(name).append(JSON.QUOTE).append(JSON.VALUE_SEPARATOR).append(
                        objectToJSON(value, exclusion));
            }
            else
            {
                EvoLogger.getLogger().logDebug(
                        "Could not find a getter method for field '" + name + "' in class " + (clazz.getName()));
            }
        }
        sb.append(JSON.OBJECT_END);
        return sb.toString();
    }

    /**
     * Follows the same rules as the reflective overload, but the properties and their values come
     * from the BeanBag's property map and the class from its bean class; the map's iteration order
     * decides the output order.
     */
    public static String toJSON(BeanBag bag, Class<? extends Annotation> annotationExclude)
    {
        boolean filterByAnnotation = annotationExclude != null;
        StringBuffer sb = new StringBuffer();
        BeanBag.BeanPropertyMap map = bag.getBeanPropertyMap();
        Class<?> clazz = bag.getBeanClass();

        sb.append(JSON.OBJECT_BEGIN);
        boolean suppressClazz = clazz.isAnnotationPresent(SuppressClazz.class);
        boolean addSeparator = false;

        Class<? extends Annotation> overrideExcludedAnnotation = null;
        if (clazz.isAnnotationPresent(JSONSerializable.class))
        {
            overrideExcludedAnnotation = clazz.getAnnotation(JSONSerializable.class).overrideIgnore();

        }
        if (!suppressClazz)
        {
            addSeparator = true;
            sb.append(JSON.QUOTE).append(JSON.CLAZZ).append(JSON.QUOTE).append(JSON.VALUE_SEPARATOR).append(
                    JSON.QUOTE).append(clazz.getName()).append(JSON.QUOTE);
        }

        for (Map.Entry<String, BeanBag.BeanPropertyInfo> entry : map.entrySet())
        {
            BeanBag.BeanPropertyInfo field = entry.getValue();
            String name = entry.getKey();
            Object value = field.getValue();

            // Unannotated properties, and properties carrying the caller's exclusion unless the
            // bean class overrides it, are skipped exactly as in the reflective path.
            if (!field.isAnnotationPresent(JSONSerializable.class))
            {
                continue;
            }

            else if (filterByAnnotation && field.isAnnotationPresent(annotationExclude)
                    && !(annotationExclude == overrideExcludedAnnotation))
            {
                continue;
            }

            Class<? extends Annotation> exclusion = ((JSONSerializable) field.getAnnotation(JSONSerializable.class))
                    .ignore();
            if (exclusion == null || exclusion == JSONSerializableNoExclusions.class)
            {
                exclusion = annotationExclude;
            }
            if (addSeparator)
            {
                sb.append(JSON.PAIR_SEPARATOR);
            }
            else
            {
                addSeparator = true;
            }

            sb.append(JSON.QUOTE).append(name).append(JSON.QUOTE).append(JSON.VALUE_SEPARATOR).append(
                    objectToJSON(value, exclusion));
        }

        sb.append(JSON.OBJECT_END);
        return sb.toString();
    }

    /**
     * Convert Object to JSON.
     * 
     * @param obj object needs to be convert to JSON
     * @return JSON representation of the object
     */
    public static String objectToJSON(Object value)
    {
        return objectToJSON(value, null);
    }

    /**
     * Dispatch order matters: an annotated, JSONAble or IJSONAble value is written as an object
     * even if it is also a Collection or Map. Numbers and booleans go out bare, anything unmatched
     * is written as an escaped string of its toString, and null becomes the token null.
     */
    private static String objectToJSON(Object value, Class<? extends Annotation> annotationFilter)
    {
        if (value == null)
        {
            return JSON.NULL;
        }
        else
        {
            boolean isSerializable = value.getClass().getAnnotation(JSONSerializable.class) != null
                    || value instanceof JSONAble || value instanceof IJSONAble;
            if (isSerializable)
            {
                return toJSON(value, annotationFilter);
            }
            else if (value instanceof Number || value instanceof Boolean)
            {
                return value.toString();
            }
            else if (value.getClass().isArray())
            {
                return arrayToJSON(value, annotationFilter);
            }
            else if (value instanceof Collection)
            {
                return toJSON((Collection) value, annotationFilter);
            }
            else if (value instanceof Map)
            {
                return toJSON((Map) value, annotationFilter);
            }
            else if (value instanceof JSONString)
            {
                // JSONString content is inserted verbatim, without quoting or escaping, so it must
                // already be valid JSON text.
                return ((JSONString) value).getValue();
            }
            else
            {
                return JSON.escape(value);
            }
        }
    }

    private static String arrayToJSON(Object value, Class<? extends Annotation> annotationFilter)
    {
        // Primitive arrays cannot be cast to Object[], so they are read through reflection; object
        // arrays are wrapped as a list view and written like a collection.
        if (value.getClass().getComponentType().isPrimitive())
        {
            return primitiveArrayToJSON(value);
        }
        return toJSON((Object[]) value, annotationFilter);
    }

    /**
     * Convert Object array to JSON.
     * 
     * @param objects objects needs to be convert to JSON
     * @return JSON representation of the objects
     */
    public static String toJSON(Object[] array)
    {
        return toJSON(array, null);
    }

    private static String toJSON(Object[] array, Class<? extends Annotation> annotationFilter)
    {
        return toJSON(Arrays.asList(array), annotationFilter);
    }

    /**
     * Convert List to JSON.
     * 
     * @param Collection needs to be convert to JSON
     * @return JSON representation of the Collection
     */
    public static String toJSON(Collection list)
    {
        return toJSON(list, null);
    }

    public static String toJSON(Collection list, Class<? extends Annotation> annotationFilter)
    {
        // Iteration holds the collection's own monitor, the lock
        // Collections.synchronizedCollection wrappers use, so writers that also lock on it are
        // kept out while it is written.
        synchronized (list)
        {
            return toJSON(list.iterator(), annotationFilter);
        }
    }

    /**
     * Convert Iterator to JSON.
     * 
     * @param Iterator needs to be convert to JSON
     * @return JSON representation of the Iterator
     */
    public static String toJSON(Iterator iter)
    {
        return toJSON(iter, null);
    }

    private static String toJSON(Iterator iter, Class<? extends Annotation> annotationFilter)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(JSON.ARRAY_BEGIN);
        while (iter.hasNext())
        {
            Object value = iter.next();
            sb.append(objectToJSON(value, annotationFilter));
            // A comma goes only between elements: three elements give [a,b,c], and none give [].
            if (iter.hasNext())
            {
                sb.append(JSON.PAIR_SEPARATOR);
            }
        }
        sb.append(JSON.ARRAY_END);

        return sb.toString();
    }

    /**
     * Convert Enumeration to JSON
     * 
     * @param Enumeration needs to be convert to JSON
     * @return JSON representation of the Enumeration
     */
    public static String toJSON(Enumeration enumeration)
    {
        return toJSON(enumeration, null);
    }

    private static String toJSON(Enumeration enumeration, Class<? extends Annotation> annotationFilter)
    {
        StringBuffer sb = new StringBuffer();

        sb.append(JSON.ARRAY_BEGIN);
        while (enumeration.hasMoreElements())
        {
            Object value = enumeration.nextElement();
            sb.append(objectToJSON(value, annotationFilter));
            if (enumeration.hasMoreElements())
            {
                sb.append(JSON.PAIR_SEPARATOR);
            }
        }
        sb.append(JSON.ARRAY_END);

        return sb.toString();
    }

    /**
     * Map to JSON.
     * 
     * @param map needs to be convert to JSON
     * @return JSON representation of the Map
     */
    public static String toJSON(Map map)
    {
        return toJSON(map, null);
    }

    private static String toJSON(Map map, Class<? extends Annotation> annotationFilter)
    {
        StringBuffer sb = new StringBuffer();

        sb.append(JSON.OBJECT_BEGIN);
        // Holds the map's monitor while walking its keys; each value is fetched with get, and
        // every key becomes an escaped string, so a key 1 mapped to true gives {"1":true}.
        synchronized (map)
        {
            for (Iterator iter = map.keySet().iterator(); iter.hasNext();)
            {
                Object key = iter.next();
                Object value = map.get(key);
                sb.append(JSON.escape(String.valueOf(key))).append(JSON.VALUE_SEPARATOR).append(
                        objectToJSON(value, annotationFilter));
                if (iter.hasNext())
                {
                    sb.append(JSON.PAIR_SEPARATOR);
                }
            }
        }
        sb.append(JSON.OBJECT_END);

        return sb.toString();
    }

    /**
     * Converts a primitive array into JSON format.
     * 
     * @param value The primitive array.
     * @return The primitive array as a representation of JSON.
     */
    public static String primitiveArrayToJSON(Object array)
    {
        StringBuffer sb = new StringBuffer();

        sb.append(JSON.ARRAY_BEGIN);
        synchronized (array)
        {
            int length = Array.getLength(array);
            for (int i = 0; i < length;)
            {
                Object value = Array.get(array, i);
                // Elements are boxed by Array.get and appended through toString: an int array of
                // 1, 2, 3 gives [1,2,3].
                sb.append(value);
                if (++i < length)
                {
                    sb.append(JSON.PAIR_SEPARATOR);
                }
            }
        }
        sb.append(JSON.ARRAY_END);
        return sb.toString();
    }

    /**
     * Converts JSONObject into Object.
     * 
     * @param JSONObject json to convert
     * @return Java object
     */
    @SuppressWarnings("unchecked")
    public static Object toObject(JSONObject json) throws Exception
    {
        if (json == null)
        {
            return null;
        }
        // A JSONObject without a clazz key is returned as the same JSONObject, not converted.
        if (!json.containsKey(JSON.CLAZZ))
        {
            return json;
        }
        Object o = null;
        try
        {
            Class clazz;
            // Removing clazz changes the caller's JSONObject and keeps the key from being treated
            // as a property below.
            String clazzName = (String) json.remove(JSON.CLAZZ);
            // Loads the class with this class's loader without running static initialisers; it
            // must pass isJSONConvertible before it is instantiated, and newInstance needs an
            // accessible no-argument constructor.
            Class c = clazz = Class.forName(clazzName, false, JSONConverter.class.getClassLoader());
            if (!isJSONConvertible(clazz))
            {
                throw new IllegalArgumentException("Class " + clazzName + " is not JSON serializable");
            }
            o = clazz.newInstance();

            Map<String, Field> fields = new HashMap<String, Field>();
            // Field names are collected up the hierarchy, stopping before Object or JSONAble; they
            // only decide which keys are accepted, since values are always set through setters.
            do
            {
                for (Field f : c.getDeclaredFields())
                {
                    fields.put(f.getName(), f);
                }
                c = c.getSuperclass();
            }
            while (c != null && c != Object.class && c != JSONAble.class);

            for (Iterator iter = json.keySet().iterator(); iter.hasNext();)
            {
                String name = (String) iter.next();
                Object value = json.get(name);
                Field field = fields.get(name);

                // Keys with no declared field of the same name are logged and skipped; for
                // example, a key Name produced by a getName method does not match a field called
                // name.
                if (field == null) // maybe a getter/setter?
                {
                    EvoLogger.getLogger().logDebug(
                            "Could not find a matching field for property '" + name + "' in class " + clazz.getName());
                    continue;
                }

                // Find the setter method and call it with the value
                Method setter = BeanUtils.getPropertySetter(clazz, name);

                if (setter == null)
                {
                    EvoLogger.getLogger().logDebug(
                            "Could not find a setter method for field '" + name + "' in class " + clazz.getName());
                    continue;
                }

                Class<?>[] setterTypes = setter.getParameterTypes();
                // A setter with any number of parameters other than one aborts the whole
                // conversion; the exception is logged and rethrown below.
                if (setterTypes.length != 1)
                {
                    throw new NoSuchMethodException("Setter method for field '" + name + "' in class "
                            + clazz.getName() + " takes in " + setterTypes.length + " parameters, expected 1");
                }

                Class<?> targetType = setter.getParameterTypes()[0];

                // Nested objects are rebuilt recursively and passed to the setter without
                // coercion. Arrays are accepted only for array-typed setters; they are converted
                // element by element and then coerced to the setter's array type. Scalar values
                // are coerced to the parameter type.
                if (value instanceof JSONObject)
                {
                    Object subObj = toObject((JSONObject) value);
                    value = subObj;
                }
                else if (value instanceof JSONArray)
                {
                    if (!targetType.isArray())
                    {
                        throw new NoSuchMethodException("Invalid parameter type on setter " + name
                                + ": expected array, found " + targetType.getName());
                    }
                    Object[] objectArray = toArray((JSONArray) value);
                    value = CoercionHelper.coerceObject(objectArray, targetType);
                }
                else
                {
                    // coerce the value to the setter's parameter type
                    value = CoercionHelper.coerceObject(value, targetType);
                }
                // Call setter method with value type as class parameter
                setter.invoke(o, value);
            }
        }
        catch (Exception e)
        {
            // Every failure is logged here and rethrown unchanged, so callers see the original
            // exception.
            EvoLogger.getLogger().logException(e, "Error parsing JSONObject");
            throw e;
        }

        return o;
    }

    /**
     * Determines whether a class takes part in JSON serialization, either by type or by annotated members.
     * 
     * @param clazz class to check
     * @return true if instances of the class may be built from JSON
     */
    private static boolean isJSONConvertible(Class<?> clazz)
    {
        // A class qualifies by its type, by a class annotation, by any annotated public method, or
        // by any annotated declared field up its hierarchy; otherwise toObject refuses to
        // instantiate it.
        if (JSONAble.class.isAssignableFrom(clazz) || IJSONAble.class.isAssignableFrom(clazz)
                || clazz.isAnnotationPresent(JSONSerializable.class))
        {
            return true;
        }
        for (Method m : clazz.getMethods())
        {
            if (m.isAnnotationPresent(JSONSerializable.class))
            {
                return true;
            }
        }
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass())
        {
            for (Field f : c.getDeclaredFields())
            {
                if (f.isAnnotationPresent(JSONSerializable.class))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Converts JSONArray into java array of Objects
     * 
     * @param JSONArray json to convert
     * @return Array
     */
    public static Object[] toArray(JSONArray json) throws Exception

    {
        // Each element is converted by kind: objects through toObject, nested arrays into nested
        // Object[]s, and other values kept as parsed; an empty array gives an empty Object[].
        List<Object> o = new ArrayList<Object>(json.size());
        Object value;
        for (Iterator<?> iter = json.iterator(); iter.hasNext();)
        {
            value = iter.next();
            if (value instanceof JSONObject)
            {
                o.add(toObject((JSONObject) value)); // serializable value
            }
            else if (value instanceof JSONArray)
            {
                o.add(toArray((JSONArray) value)); // nested array
            }
            else
            {
                o.add(value);
            }
        }
        return o.toArray();
    }
}

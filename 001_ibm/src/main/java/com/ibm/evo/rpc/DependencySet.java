/*
 * Builds the description of server code that a client may call, under aliases. Some classes have
 * their public methods exposed as RPC entry points; "object" classes have their public static
 * final fields and nested enums exported as values. Both kinds are held in JSON-serializable
 * wrapper sets together with the service URL. Subclasses register entries with addClass, addObject
 * or their aliased forms, after the base constructor has registered PollingManager as "polling"
 * and ResourceEvent.EventType as an object. Aliases are unique per set, ignoring case: re-adding
 * the same class is ignored, while a different class under a taken alias is logged and dropped.
 * add merges another set by registering its classes again.
 */
package com.ibm.evo.rpc;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.events.ResourceEvent;
import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.json.annotations.SuppressClazz;
import com.ibm.evo.rpc.annotations.RPCMethod;
import com.ibm.evo.util.log.EvoLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A set of aliased classes (with their public RPC methods) and objects (with
 * their constants and enums) that are exposed to the client.
 * 
 */
public abstract class DependencySet extends JSONAble {

    private static final long serialVersionUID = 1L;

    /**
     * Serialized with the set so the client knows where to send calls; subclasses replace the
     * default through setServiceUrl.
     */
    @JSONSerializable
    private String serviceUrl = "RPCAdapter";
    @JSONSerializable
    private Set<ObjectWrapper> objects = new HashSet<ObjectWrapper>();
    @JSONSerializable
    private Set<ClassWrapper> classes = new HashSet<ClassWrapper>();
    /**
     * Not serialized; it collects only classes registered as objects, in registration order, and
     * is the same list that getResources hands out.
     */
    private List<Class<?>> resources = new ArrayList<Class<?>>();

    public DependencySet() {
        // Field initializers have already created the sets when this runs. Because "polling" is
        // now taken, a subclass that registers another class under any casing of it has that entry
        // dropped.
        addAliasedClass("polling", PollingManager.class);
        addObject(ResourceEvent.EventType.class);
    }

    public List<Class<?>> getResources() {
        return this.resources;
    }

    private static String getNonQualifiedName(Class<?> clazz) {
        // Strips the package but keeps nested-class separators. "a.b.Outer$Inner" gives
        // "Outer$Inner", and a name without a dot is returned whole because lastIndexOf yields -1.
        return clazz.getName().substring(clazz.getName().lastIndexOf(".") + 1);
    }

    private static String getNonQualifiedEnumName(Class<?> clazz) {
        // Keeps only the innermost name, so "a.b.Outer$Inner" becomes "Inner".
        String shortName = getNonQualifiedName(clazz);
        return shortName.substring(shortName.lastIndexOf("$") + 1);
    }

    protected void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    protected void addClass(Class<?> clazz) {
        // The alias is the simple name with nesting kept, e.g. "Outer$Inner" for a nested class.
        addAliasedClass(getNonQualifiedName(clazz), clazz);
    }

    @SuppressWarnings("rawtypes")
    protected void addAliasedClass(String alias, Class<?> clazz) {
        String name = clazz.getName();

        for (Iterator<ClassWrapper> iter = this.classes.iterator(); iter.hasNext();) {
            ClassWrapper o = iter.next();
            // Matching ignores case, so "Polling" collides with "polling". The class test compares
            // the stored name string with clazz.getName().
            if (o.getAlias().equalsIgnoreCase(alias)) {
                if (o.getClazz().equals(name)) {
                    // TODO: Throw an exception because duplicate values were
                    // added
                    EvoLogger.getLogger().logDebug(new StringBuilder().append("[Warning] Duplicate entries were added for alias: '").append(alias).append('"')
                            .toString());
                    return;
                }
                else {
                    Exception e = new Exception(new StringBuilder().append("Multiple classes are attempting to use the same alias: '").append(alias).append("'")
                            .toString());
                    EvoLogger.getLogger().logException(e);
                    return;
                }
            }
        }

        List<String> rpcMethods = new ArrayList<String>();

        Map<String, Method> methods = new HashMap<String, Method>();
        // Walks from clazz up its superclass chain and stops before Object, so Object's own
        // methods are exposed only when clazz is Object itself. The do-while always scans clazz
        // once, and an interface, whose superclass is null, is scanned alone.
        Class<?> c = clazz;
        do {
            Method[] declaredMethods = c.getDeclaredMethods();
            for (int i = 0; i < declaredMethods.length; i++) {
                Method method = declaredMethods[i];
                if (Modifier.isPublic(method.getModifiers())) {
                    // The lookup key is lowercased, while methodKey keeps the original case. A
                    // public getData annotated with alias "fetch" is keyed "fetch" and listed as
                    // "getData:fetch"; an unannotated one is keyed "getdata" and listed as
                    // "getData".
                    String rpcAlias = method.getName().toLowerCase();
                    String methodKey = method.getName();
                    // check if alias is specified
                    RPCMethod annotation = method.getAnnotation(RPCMethod.class);
                    if (annotation != null) {
                        rpcAlias = annotation.alias().toLowerCase();
                        methodKey = new StringBuilder().append(method.getName()).append(":").append(annotation.alias()).toString();
                    }
                    
                    // The first method seen for a key wins, so subclass methods hide same-named
                    // superclass ones. Overloads collapse to whichever getDeclaredMethods returns
                    // first, and a plain method named like another method's annotation alias is
                    // skipped if it is seen second.
                    if (!methods.containsKey(rpcAlias)) {
                        methods.put(rpcAlias, method);
                        rpcMethods.add(methodKey);
                    }
                    else {
                        EvoLogger.getLogger().logDebug(new StringBuilder().append("RPC method alias '").append(rpcAlias)
                                .append("' has already been used, skipping method").toString());
                    }
                }
            }
            c = c.getSuperclass();
        }
        while (c != null && c != Object.class);

        ClassWrapper wrapper = new ClassWrapper(alias, clazz, rpcMethods);
        this.classes.add(wrapper);
    }

    protected void addObject(Class<?> clazz) {
        addAliasedObject(getNonQualifiedName(clazz), clazz);
    }

    @SuppressWarnings("rawtypes")
    protected void addAliasedObject(String alias, Class<?> clazz) {
        String name = clazz.getName();

        for (Iterator<ObjectWrapper> iter = this.objects.iterator(); iter.hasNext();) {
            ObjectWrapper o = iter.next();
            if (o.getAlias().equalsIgnoreCase(alias)) {
                if (o.getClazz().equals(name)) {
                    // TODO: Throw an exception because duplicate values were
                    // added
                    EvoLogger.getLogger().logDebug(new StringBuilder().append("[Warning] Duplicate entries were added for alias: '").append(alias).append('"')
                            .toString());
                    return;
                }
                else {
                    // TODO: Throw exception that indicates a problem
                    Exception e = new Exception(new StringBuilder().append("Multiple classes are attempting to use the same alias: '").append(alias).append("'")
                            .toString());
                    EvoLogger.getLogger().logException(e);
                    return;
                }
            }
        }

        Map<String, Object> constants = new HashMap<String, Object>();
        Map<String, Map<String, String>> enums = new HashMap<String, Map<String, String>>();
        // Only fields declared on clazz itself are read; inherited constants are not included.
        Field[] fields = clazz.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Public static final fields are read with get(null), which needs no instance and may
            // trigger class initialization. For an enum class such as EventType its constants
            // qualify too, so the enum values land in constants. A field whose read fails is
            // logged and left out.
            if (Modifier.isPublic(field.getModifiers()) &&
                    (Modifier.isFinal(field.getModifiers()) && Modifier.isStatic(field.getModifiers()))) {

                try {
                    constants.put(field.getName(), field.get(null));
                }
                catch (IllegalArgumentException e) {
                    EvoLogger.getLogger().logException(e);
                }
                catch (IllegalAccessException e) {
                    EvoLogger.getLogger().logException(e);
                }

            }
        }

        // Only enums nested directly in clazz are exported, each as a name-to-name map keyed by
        // its innermost name. A nested enum Color { RED, GREEN } gives "Color" ->
        // {"RED":"RED","GREEN":"GREEN"}.
        Class[] classes = clazz.getDeclaredClasses();
        for (Class<?> c : classes) {
            if (c.isEnum()) {
                Map<String, String> enumValues = new HashMap<String, String>();
                for (Field f : c.getDeclaredFields()) {
                    if (f.isEnumConstant()) {
                        enumValues.put(f.getName(), f.getName());
                    }
                }
                enums.put(getNonQualifiedEnumName(c), enumValues);
            }
        }

        ObjectWrapper wrapper = new ObjectWrapper(alias, clazz, constants, enums);
        this.objects.add(wrapper);
        // Only object registrations reach resources; classes added through addAliasedClass never
        // do.
        this.resources.add(clazz);
    }

    public String getServiceUrl() {
        return this.serviceUrl;
    }

    public Set<ObjectWrapper> getObjects() {
        return this.objects;
    }

    public Set<ClassWrapper> getClasses() {
        return this.classes;
    }

    public void add(DependencySet ds) {
        // Entries are rebuilt from each wrapper's Class, so methods and constants are recomputed
        // here rather than copied. Both sets hold the constructor's "polling" and EventType
        // entries, which therefore meet as duplicates of the same class and are skipped with a
        // debug message.
        for (Iterator<ObjectWrapper> iter = ds.getObjects().iterator(); iter.hasNext();) {
            ObjectWrapper wrapper = iter.next();
            addAliasedObject(wrapper.getAlias(), wrapper._clazz);
        }

        for (Iterator<ClassWrapper> iter = ds.getClasses().iterator(); iter.hasNext();) {
            ClassWrapper wrapper = iter.next();
            addAliasedClass(wrapper.getAlias(), wrapper._clazz);
        }
    }

    /**
     * Wrapper for an aliased object with its constants and enums.
     */
    @SuppressClazz
    public static class ObjectWrapper extends JSONAble {

        private static final long serialVersionUID = 1L;

        @JSONSerializable
        private String alias;
        /**
         * The Class object stays out of JSON and lets add re-register the entry in another set,
         * while the serialized clazz string holds only its name.
         */
        protected Class<?> _clazz;
        @JSONSerializable
        private String clazz;
        @JSONSerializable
        private Map<String, Object> constants;
        @JSONSerializable
        private Map<String, Map<String, String>> enums;

        @SuppressWarnings("rawtypes")
        public ObjectWrapper(String alias, Class<?> clazz, Map<String, Object> constants, Map<String, Map<String, String>> enums) {
            this.alias = alias;
            this._clazz = clazz;
            // This stored name is what the alias checks compare against when the same alias is
            // registered again.
            this.clazz = clazz.getName();
            this.constants = constants;
            this.enums = enums;
        }

        public String getAlias() {
            return this.alias;
        }

        public String getClazz() {
            return this.clazz;
        }

        public Map<String, Object> getConstants() {
            return this.constants;
        }

        public Map<String, Map<String, String>> getEnums() {
            return this.enums;
        }

    }

    /**
     * Wrapper for an aliased class with its RPC method names.
     */
    @SuppressClazz
    public static class ClassWrapper extends JSONAble {

        private static final long serialVersionUID = 1L;

        @JSONSerializable
        private String alias;
        /**
         * As in ObjectWrapper, only the name string is serialized, and _clazz serves add.
         */
        protected Class<?> _clazz;
        @JSONSerializable
        private String clazz;
        @JSONSerializable
        private List<String> methods;

        @SuppressWarnings("rawtypes")
        public ClassWrapper(String alias, Class<?> clazz, List<String> methods) {
            this.alias = alias;
            this._clazz = clazz;
            this.clazz = clazz.getName();
            this.methods = methods;
        }

        public String getAlias() {
            return this.alias;
        }

        public String getClazz() {
            return this.clazz;
        }

        public List<String> getMethods() {
            return this.methods;
        }

    }

}

/*
 * Captures a bean's class and a snapshot of its properties so JSONConverter can render them as
 * JSON. BeanPropertyMap introspects the bean once. It pairs each JavaBeans property that has a
 * same-named field somewhere in the class hierarchy with that field's annotations and, optionally,
 * its current getter value. BeanBag copies those entries into its own map and forwards get, set,
 * remove and put calls to it, so later edits change the bag and not the bean. Values are not
 * re-read from the bean after construction.
 */
package com.ibm.evo.json.helpers;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.JSONConverter;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * BeanBag can hold the complete bean value for JSONConverter
 * In Java you can easily convert back to the original bean using the class reference, and
 * the property name string values from property maps
 */
public class BeanBag extends JSONAble {

	private static final long serialVersionUID = 1L;

	/**
	 * Pairs one property value with the annotations of its backing field. A null list means no
	 * annotations were supplied, while a field with no annotations gives an empty list.
	 */
	public static class BeanPropertyInfo {
		private Object value;
		private final List<Annotation> annotations; // nulls allowed
		public BeanPropertyInfo(Object value, Annotation[] annotations) {
			this.value = value;
			if (annotations == null) {
				this.annotations = null;
			} else {
				// Arrays.asList wraps the array as a fixed-size list, so annotations cannot be
				// added or removed later.
				this.annotations = Arrays.asList(annotations);
			}
		}
		public BeanPropertyInfo(Object value, Field field) {
			this(value, field.getAnnotations());
		}
		public BeanPropertyInfo(Object value) {
			this(value, (Annotation[])null);
		}
		public Object getValue() {
			return this.value;
		}
		public void setValue(Object newValue) {
			this.value = newValue;
		}
		public List<Annotation> getAnnotations() {
			return this.annotations;
		}
		/**
		 * True whenever a list exists, even an empty one, so it tells whether annotations were
		 * supplied rather than whether any are present.
		 */
		public boolean hasAnnotations() {
			if (this.annotations != null) {
				return true;
			}
			return false;
		}
		public boolean isAnnotationPresent(Class<? extends Annotation> annotationClass) {
			if (hasAnnotations() == false) {
				return false;
			}
			if (getAnnotation(annotationClass) != null) {
				return true;
			}
			return false;
		}
		/**
		 * Matches on exact annotation type by identity and returns the first hit; a null list
		 * yields null.
		 */
		public static Annotation getAnnotation(Class<? extends Annotation> annotationClass, List<Annotation> annotationList) {
			if (annotationList == null) {
				return null;
			}
			Iterator<Annotation> it = annotationList.iterator();
			while (it.hasNext()) {
				Annotation annotation = it.next();
				if (annotation.annotationType() == annotationClass) {
					return annotation;
				}
			}
			return null;
		}
		public Annotation getAnnotation(Class<? extends Annotation> annotationClass) {
			return getAnnotation(annotationClass, getAnnotations());
		}
		public String toString() {
			StringBuffer output = new StringBuffer(); 
			output.append("{").append(getValue()).append(", Annotations [");
			List<Annotation> annotations = getAnnotations();
			if ((annotations != null) && (annotations.size() != 0)) {
				boolean first = true;
				for (Annotation annot : annotations) {
					output.append(first ? "" : ",").append(annot.annotationType());
					first = false;
				}
				output.append("]");
			} else {
				output.append("empty]");
			}
			output.append("}");
			return output.toString();
		}
	}
	
	public static class BeanPropertyMap extends HashMap<String,BeanPropertyInfo> {
		private static final long serialVersionUID = 1L;
		/**
		 * Chooses whether construction invokes getters or only records property names and field
		 * annotations with null values.
		 */
		public enum BEAN_PROCESS_FLAG {
			GET_BEAN_PROPERTIES {
				public boolean getPropertyValues() { return true; }
			},
			DONT_GET_BEAN_PROPERTIES {
				public boolean getPropertyValues() { return false; }
			};
			public abstract boolean getPropertyValues();
		};
		public BeanPropertyMap() {
			super();
		}
		public BeanPropertyMap(Object bean, Class<? extends Annotation> excludeAnnotation) throws BeanUtils.BeanException {
			this(bean, excludeAnnotation, BEAN_PROCESS_FLAG.GET_BEAN_PROPERTIES); // allow caller to exclude certain property granularly
		}
		/**
		 * Builds one entry per introspected property, keyed by display name. Properties whose
		 * field carries excludeAnnotation are stored with a null value instead of being read.
		 * Properties whose getter is missing or throws are dropped entirely.
		 */
		public BeanPropertyMap(Object bean, Class<? extends Annotation> excludeAnnotation, BEAN_PROCESS_FLAG flag) throws BeanUtils.BeanException {
			super();
			Map<String,Field> fieldMap = BeanUtils.getClassFields(bean.getClass());
			BeanInfo info;
			try {
				info = Introspector.getBeanInfo(bean.getClass());
			} catch (IntrospectionException e1) {
				throw new BeanUtils.BeanException(e1);
			}
			for (PropertyDescriptor property : info.getPropertyDescriptors()) {
				// @todo: look for inferred properties 
				Field field = fieldMap.get(property.getName());
				// A property with no same-named field, such as the "class" property from getClass,
				// has no annotations to attach and is left out.
				if (field == null) {
					continue; // skip that version of the bean property because there is no inferred field (java accessor getters)
				}
				Object value = null;
				// When values are not read, or the field is excluded, the read-method check below
				// is skipped, so write-only properties still get an entry with a null value.
				if ((flag.getPropertyValues() == true) && ((excludeAnnotation == null) || (field.isAnnotationPresent(excludeAnnotation) != true))) { // avoid excluded fields, getters, and setters
					if (property.getReadMethod() == null) {
						continue; // write-only property, nothing to read
					}
					try {
						value = property.getReadMethod().invoke(bean);
					} catch (IllegalArgumentException | IllegalAccessException
							| InvocationTargetException e) {
						continue; // if we couldn't read it then don't pre-load it
					}
				}
				BeanPropertyInfo bpInfo = new BeanPropertyInfo(value, field);
				// The display name equals the property name unless a BeanInfo sets it, and the
				// annotations reflect the field as it was at construction.
				put(property.getDisplayName(), bpInfo); // will be potentially stale reflection info
			}
		}
		BeanPropertyMap(Object bean) throws BeanUtils.BeanException {
			this(bean, BEAN_PROCESS_FLAG.GET_BEAN_PROPERTIES);
		}
		public BeanPropertyMap(Object bean, BEAN_PROCESS_FLAG getPropertyValues) throws BeanUtils.BeanException {
			this(bean, null, getPropertyValues);
		}
		public Object removeProperty(String propertyName) {
			return remove(propertyName);
		}
		public Object getPropertyValue(String propertyName) {
			BeanPropertyInfo bpInfo = get(propertyName);
			if (bpInfo == null) {
				return null;
			}
			return bpInfo.getValue();
		}
		public void setPropertyValue(String propertyName, Object newValue) {
			BeanPropertyInfo bpInfo = get(propertyName);
			if (bpInfo == null) {
				put(propertyName, new BeanPropertyInfo(newValue));
			} else {
				bpInfo.setValue(newValue);
			}
		}
		/**
		 * Annotations apply only when the entry is new; an existing entry keeps its annotations
		 * and only its value changes.
		 */
		public void setPropertyValue(String propertyName, Object newValue, Annotation[] annotations) {
			BeanPropertyInfo bpInfo = get(propertyName);
			if (bpInfo == null) {
				put(propertyName, new BeanPropertyInfo(newValue, annotations));
			} else {
				bpInfo.setValue(newValue);
			}
		}
		/**
		 * Each entry renders as {"key"=info}; for example, key a with value 1 and no annotations
		 * gives {{"a"={1, Annotations [empty]}}}.
		 */
		@Override
		public String toString() { // based on {k1=v1, k2=v2}, except that v can itself be a BeanPropertyInfo
			StringBuffer output = new StringBuffer("{");
			if (size() != 0) {
				boolean first = true;
				for (Map.Entry<String, BeanPropertyInfo> entry : entrySet()) {
					output.append((first ? "" : ",") + "{\"" + entry.getKey() + "\"=" + entry.getValue() + "}");
					first = false;
				}
			} else {
				output.append("empty}");
			}
			output.append("}");
			return output.toString();
		}
	}

	/**
	 * Owned copy of the introspected map; the BeanPropertyInfo objects inside are shared with the
	 * map passed to the constructor.
	 */
	private final BeanPropertyMap beanPropertyMap;
	private Class<?> beanClass;

	public Object removeProperty(String propertyName) {
		return beanPropertyMap.removeProperty(propertyName);
	}
	public Object getPropertyValue(String propertyName) {
		return beanPropertyMap.getPropertyValue(propertyName);
	}
	public void setPropertyValue(String propertyName, Object newValue) {
		beanPropertyMap.setPropertyValue(propertyName, newValue);
	}
	public void setPropertyValue(String propertyName, Object newValue, Annotation[] annotations) {
		beanPropertyMap.setPropertyValue(propertyName, newValue, annotations);
	}
	/**
	 * Replaces any existing entry together with its annotations and returns the previous one, or
	 * null.
	 */
	public BeanPropertyInfo put(String propertyName, BeanPropertyInfo info) {
		return beanPropertyMap.put(propertyName, info);
	}
	public Class<?> getBeanClass() {
		return this.beanClass;
	}
	public void setBeanClass(Class<?> beanClass) {
		this.beanClass = beanClass;
	}
	public BeanPropertyMap getBeanPropertyMap() {
		return this.beanPropertyMap;
	}
	/**
	 * putAll copies entry references, so later puts and removes on either map do not affect the
	 * other, but setValue on a shared BeanPropertyInfo is seen through both.
	 */
	public BeanBag(Class<?> beanClass, BeanPropertyMap beanPropertyMap) {
		super();
		this.beanClass = beanClass;
		this.beanPropertyMap = new BeanPropertyMap();
		this.beanPropertyMap.putAll(beanPropertyMap);
	}
	public BeanBag(Object bean) throws BeanUtils.BeanException {
		// Reads every readable property, with no exclusion annotation.
		this(bean.getClass(), new BeanPropertyMap(bean));
	}
	@Override
	public String toJSON() {
		return toJSON(null);
	}
	@Override
	public String toJSON(Class<? extends Annotation> annotationExclude) {
		return JSONConverter.toJSON(this, annotationExclude);
	}
	@Override
	public String toString() {
		// Requires a non-null bean class, since getName is called on it.
		return super.toString() + "{beanClass=" + getBeanClass().getName() + ", values=" + beanPropertyMap + "}";
	}
}

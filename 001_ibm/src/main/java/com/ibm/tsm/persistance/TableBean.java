/*
 * Maps a bean's public getters and setters to upper-case column names by reflection, so one
 * generic layer can read and fill any subclass. init() must run before identity(), joins(), back()
 * or columns() return anything but null. It scans the subclass's own fields for the Identity,
 * OneToMany and ManyToOne annotations, and its public getters for column types. values() and
 * toBean() do not depend on init(): values() reads every non-null getter into a column-to-value
 * map, and toBean() pushes such a map back through matching setters.
 */
package com.ibm.tsm.persistance;

import com.ibm.evo.json.JSONAble;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.persistance.annotation.Identity;
import com.ibm.tsm.persistance.annotation.ManyToOne;
import com.ibm.tsm.persistance.annotation.OneToMany;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A generic database accessible bean. */

public abstract class TableBean extends JSONAble {	
	private static final long serialVersionUID = -3449345378967087464L;
	
	/**
	 * One logger is shared by all beans; setter and getter failures are logged here rather than
	 * thrown.
	 */
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TABLES);

	/** Internal id of the bean */
	private Integer id;
	
	/** The fields that should be mapped to an Identity column */
	private List<String> identityColumns;
	
	/** The fields that use Foreign Keys to many tables */
	private List<Field> joins;	

	// The fields that use Foreign Keys to one table	
	private List<Field> back;	
	
	/** A mapping of column names to getter return types */
	private Map<String,Object> columns;

	public final Integer getId() {
		return id;
	}

	public final void setId(Integer id) {
		this.id = id;
	}
	
	public List<String> identity() {
		return identityColumns;
	}
	
	public List<Field> back() {
		return back;
	}

	public List<Field> joins() {
		return joins;
	}

	public Map<String, Object> columns() {
		return columns;
	}
	
	/**
	 * Copies each map entry into parameter through the first public method named "set" plus the
	 * key, ignoring case, so key "name" matches setName. Keys with no setter are skipped. A setter
	 * that throws, or that gets a value of the wrong type, is logged and skipped, so the returned
	 * object may be only partly filled.
	 */
	public static <T> T toBean(Map <String,Object> item, T parameter) {			
		Method methods[] = parameter.getClass().getMethods();
		
		for (String field : item.keySet()) {			
			for (Method method : methods) {
				String methodName = method.getName();
				
				if (methodName.equalsIgnoreCase("set" + field)) {
					try {
						method.invoke(parameter, item.get(field));						
					} catch (IllegalAccessException e) {
						logger.logInfo("Unable to call setter %s", method.getName());
						logger.logException(e);						
					} catch (IllegalArgumentException e) {
						logger.logInfo("Unable to call setter %s", method.getName());
						logger.logException(e);						
					} catch (InvocationTargetException e) {
						logger.logInfo("Unable to call setter %s", method.getName());
						logger.logException(e);						
					}
					
					// Stops at the first matching method even when invoking it failed, so
					// overloads found later are never tried.
					break;
				}
			}
		}		
		
		return parameter;
	}
	
	/** Sets up the Identity columns and Foreign Key DB columns for reference by the managers */
	public void init() {
		this.columns = new HashMap<String,Object>();
		this.identityColumns = new ArrayList<String>();
		this.joins = new ArrayList<Field>();
		this.back = new ArrayList<Field>();
		
		Class<?> tableBeanClass = this.getClass();		
		// getDeclaredFields covers only the concrete subclass, so annotations on fields inherited
		// from an intermediate superclass are not collected.
		Field fields[] = tableBeanClass.getDeclaredFields();
		Method methods[] = tableBeanClass.getMethods();
		
		// Collect foreign key annotations and identity columns
		for (Field field : fields) {
			String fieldName = field.getName();

			Identity identityAnno = field.getAnnotation(Identity.class);
			if (identityAnno instanceof Identity) {
				// Identity names are upper-cased so they compare equal to the column keys built
				// from getters below.
				this.identityColumns.add(fieldName.toUpperCase());
			}
			
			OneToMany ofmAnno = field.getAnnotation(OneToMany.class);
			if (ofmAnno instanceof OneToMany) {
				this.joins.add(field);
			}

			ManyToOne otmAnno = field.getAnnotation(ManyToOne.class);
			if (otmAnno instanceof ManyToOne) {
				this.back.add(field);
			}		
		}
		
		// Build mapping of getter methods to DB column names
		for (Method method : methods) {
			String methodName = method.getName();
			Class<?> returnType = method.getReturnType();

			if (methodName.startsWith("get") || methodName.startsWith("is")) {
				if (methodName.equalsIgnoreCase("getclass")) {
					continue;
				}
				
				int offset = 3;
				if (methodName.startsWith("is")) {
					offset = 2;
				}
				
				// For example, getUserName gives USERNAME and isActive gives ACTIVE; a later
				// method that maps to the same column replaces the earlier entry's return type.
				String column = methodName.substring(offset).toUpperCase();
				this.columns.put(column, returnType);												
			}					
		}
	}		
	
	/** Retrieves a Map of the non-null object values.
	 * The map is a collection of column names and column values. */
	public Map<String, Object> values() {
		// Uses the same get/is naming rule as init(), so the keys line up with columns(). Null
		// results are left out, so a missing key cannot be told apart from a getter that returned
		// null.
		Map<String, Object> values = new HashMap<String, Object>();
		
		Class<?> tableBeanClass = this.getClass();		
		Method methods[] = tableBeanClass.getMethods();
				
		for (Method method : methods) {
			String methodName = method.getName();

			if (methodName.startsWith("get") || methodName.startsWith("is")) {
				if (methodName.equalsIgnoreCase("getclass")) {
					continue;
				}
				
				int offset = 3;
				if (methodName.startsWith("is")) {
					offset = 2;
				}
				
				try {
					// Invoked with no arguments; a getter that throws is logged and its column is
					// omitted, and the rest of the map is still built.
					Object value = method.invoke(this);
					if (value != null ) {
						String column = methodName.substring(offset).toUpperCase();
						values.put(column, value);
					}
				} catch (IllegalAccessException e) {
					logger.logException(e, "Unable to get value for method " + methodName);						
				} catch (IllegalArgumentException e) {
					logger.logException(e, "Unable to get value for method " + methodName);						
				} catch (InvocationTargetException e) {
					logger.logException(e, "Unable to get value for method " + methodName);						
				}
			}
		}
		return values;
	}
}

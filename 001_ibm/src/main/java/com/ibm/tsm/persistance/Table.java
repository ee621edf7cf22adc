/*
 * Maps a bean-described table onto SCRATCHPAD entries, storing one entry per cell with MAJOR set
 * to the table name, MINOR to the row id and SUBJECT to the column name. Rows are read back
 * through the pivot query built by BuildQuery. The public save/add/update/remove overloads accept
 * beans or JSON, turn them into upper-case-keyed maps, and hand them to the private map versions.
 * Those write entries through ScratchpadCommands and publish TableEvents on a topic equal to the
 * table name. Child tables named by OneToMany joins subscribe to that topic, so a parent delete
 * cascades through update(Object) into the children.
 */
package com.ibm.tsm.persistance;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.globalPref.ScratchpadCommands;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.gui.events.ISubscriber;
import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.persistance.annotation.ManyToOne;
import com.ibm.tsm.persistance.annotation.OneToMany;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

public abstract class Table implements ISubscriber {
	private static OCLogger logger = OCLogger
			.getLogger( OCLogGroups.OC_TABLES );
	private static final String className = "Table";
	
	private static final String ID = "ID";
	/**
	 * The next id is the largest numeric MINOR plus one, or 1 on an empty table via COALESCE;
	 * existing ids 1, 2 and 5 give 6.
	 */
	private static final String NEXT_ROW_ID = "SELECT COALESCE(MAX(INTEGER(MINOR)),0)+1 AS ID FROM SCRATCHPAD WHERE MAJOR='%s' ";
	
	private String tableName;
	private TableBean tableBean;
	/**
	 * Column name to Java type; only these columns are stored by add and selected by BuildQuery,
	 * and the type chooses the SQL cast.
	 */
	private Map<String, Object> tableColumns;
	/**
	 * Columns that together must identify one row; add requires them, and findByIdentity matches
	 * on them.
	 */
	private List<String> tableIdentity;
	
	/**
	 * bean.init() must run before columns(), identity() and joins() are read. Each OneToMany
	 * target's static getInstance is called reflectively and subscribed to this table's topic. A
	 * failure is only logged, so the table is still built without that subscription.
	 */
	protected Table(String name, TableBean bean) {
		logger.debug( "Creating table: " + name );
		
		bean.init();
		tableName = name;
		tableBean = bean;
		tableColumns = bean.columns();
		tableIdentity = bean.identity();
		
		for (Field field : bean.joins()) {
			OneToMany join = field.getAnnotation(OneToMany.class);
			
			try {
				Method method = join.target().getMethod( "getInstance" );
				Table table = (Table)method.invoke(null);
				
				TsmMessageService.subscribe( getTopic(), table);
				logger.debug( "Subscribing %s to topic %s", table.toString(), getTopic() );
			} catch (Exception e) {
				logger.logInfo( "Error creating table instance for table: " + name );
				logger.logException( e );
			}
		}
	};
	
	@Override
	public String getTopic() {
		return tableName;
	}
	
	@Override
	public void update(Object evt) {
		// Only TableEvent payloads are expected; anything else throws ClassCastException.
		TableEvent event = (TableEvent)evt;
		JSONObject row = event.getRow();
		logger.debug( "Table %s processing event %s", tableName, event.toString() );
		
		switch( event.getType() ) {
			// For each ManyToOne back field, rows whose column named after the field equals the
			// deleted row's join.name() value are found and removed by ID. Each removal publishes
			// its own DELETE, so the cascade continues downward; for example, a field parent with
			// join name ID and deleted ID 7 gives the filter PARENT=7.
			case DELETE:
				for (Field field : tableBean.back()) {
					ManyToOne join = field.getAnnotation(ManyToOne.class);
					String query = String.format( "%s=%s", field.getName().toUpperCase(), toSqlLiteral( row.get( join.name() ) ) );
					
					logger.debug( "Table %s processing delete event. Query: %s", tableName, query);
					for (Object item : query( join.name(), query )) {
						JSONObject o = (JSONObject)item;
						
						logger.debug( "Table %s removing ID: %s", tableName, o.get(ID) );
						remove( Integer.parseInt( o.get(ID).toString()) );
					}
				}
				
				break;
			// ADD and UPDATE events from parent tables need no action here.
			default:
				break;
		}
	}
	
	public TableBean getBean(Integer rowId)
			throws IllegalAccessException, InstantiationException {
		// The bean class needs an accessible no-argument constructor for newInstance; the fresh
		// instance is filled from the stored row.
		return TableBean.toBean(getRow(rowId), (TableBean)tableBean.getClass().newInstance() );
	}
	
	/**
	 * A bean without an id is treated as new; otherwise it is updated by id.
	 */
	public Integer save(TableBean item) {
		return item.getId() == null ? add(item) : update(item);
	}
	
	public Integer save(JSONObject item) {
		Map<String,Object> input = extractMap( item );
		
		// Keys are upper-cased first, so an "id" key is also recognised as ID.
		return getRowId(input) == null ? add(input) : update(input) ;
	}
	
	public JSONObject get(Integer rowId) {
		return getRow(rowId);
	}
	
	public Integer add(TableBean item) {
		return add(item.values());	
	}
	
	public Integer add(JSONObject item) {
		return add( extractMap(item) );
	}
	
	public Integer update(TableBean item) {
		return update(item.values());
	}
	
	public Integer update(JSONObject item) {
		return update( extractMap(item) );
	}
	
	public void remove(TableBean item) {
		remove( item.values() );
	}
	
	public void remove(JSONObject item) {
		remove( extractMap(item) );
	}
	
	public void remove(Integer rowId) {
		remove( extractMap( getRow(rowId) ) );
	}
	
	public JSONArray table() {
		String sql = BuildQuery(null);
		
		return JSONUtils.getFirstItemsArray( ScratchpadCommands.getJSONData(sql) );
	}
	
	/**
	 * Wraps the pivot in a subselect; null columns select *, and a null or empty filter adds no
	 * where clause. The filter is inserted as given, so literals in it must already be quoted, for
	 * example with toSqlLiteral.
	 */
	public JSONArray query( String columns, String filter ) {
		columns = (columns == null) ? "*" : columns;
		filter = (filter == null || filter.isEmpty()) ? "" : " where " + filter;
		String table = BuildQuery(null);
		
		String sql = String.format( "select %s from (%s) %s", columns, table, filter );
		
		return JSONUtils.getFirstItemsArray( ScratchpadCommands.getJSONData( sql ) );
	}
	
	/**
	 * The name is matched ignoring case; if several fields match, the last one wins, and null
	 * means no join has that name.
	 */
	private Field getJoinFieldByName( String name ) {
		Field result = null;
		
		for (Field field : tableBean.joins())
			if (field.getName().equalsIgnoreCase( name ) )
				result = field;
		
		return result;
	}
	
	/**
	 * Returns null, after logging, when the target has no static getInstance or the call fails.
	 */
	private Table getJoinedTable( Field field ) {
		Table table = null;
		OneToMany join = field.getAnnotation(OneToMany.class);

		try {
			Method method = join.target().getMethod( "getInstance" );
			table = (Table)method.invoke(null);
		} catch (Exception e) {
			logger.logInfo( "Error creating table instance!" );
			logger.logException( e );
		}
		
		return table;
	}
	
	/**
	 * Sets the join's to() column of every child object to the parent rowId and lets the child's
	 * save choose between add and update. The passed objects are changed in place. Nothing happens
	 * when the column is not a join or the child table cannot be obtained.
	 */
	private void updateChildTable( Integer rowId, String column, JSONArray values ) {
		Field field = getJoinFieldByName( column );
		
		if (field != null) {
			OneToMany join = field.getAnnotation(OneToMany.class);
			Table table = getJoinedTable( field );
			
			if (table != null) {
				for(Object row : values)  {
					JSONObject dataset = (JSONObject)row;
					
					dataset.put( join.to(), rowId );
					table.save(dataset);
				}
				
				return;
			}
		}	
	}
	
	private Integer add( Map<String,Object> item ) {
		Integer rowId = null;
		
        // The identity columns must be specified and unique
		if (!item.keySet().containsAll(tableIdentity)) {
			String message = String.format( "Unable to add row! Identity column(s) %s not specified.", tableIdentity );
			
			logger.logInfo( message );
			throw new IllegalArgumentException( message );
		}
        
        if (itemExists(item)) {
		    String message = String.format( "Unable to add row! Identity column(s) %s are not unique.", tableIdentity );
		    
		    logger.logInfo( message );
		    throw new IllegalArgumentException( message );
        }
        
		// If the row is not found, then add it to the table
		
		Boolean sendEvent = false;
		
		// The id is computed from the stored maximum at this point, before any entry for the new
		// row exists.
		rowId = nextRowId();
		
		// Keys that are not defined columns are skipped silently, as are the ID column and null
		// values.
		for (String column : item.keySet()) {
			// Make sure first that the column is defined, because only
			// the specified columns are stored...
			
			if (tableColumns.containsKey(column)) {
				Object value = item.get(column);
				
				if (!column.equalsIgnoreCase( ID ) && value != null) {
					if (value instanceof JSONArray) {
						updateChildTable(rowId, column, (JSONArray)value );
						
						// Child arrays do not set sendEvent, so a row holding only child arrays
						// publishes no ADD event.
						continue;
					} else {
						if (value instanceof Date) {
							// Convert from java style date to xml style date...
							// YYYY-MM-DDTHH:MM:SS.mmm
							Calendar c = Calendar.getInstance();
							c.setTime( (Date)value );
							// Stores dates as xsd:dateTime text, which keeps string comparison and
							// later parsing consistent.
							value = DatatypeConverter.printDateTime(c);
						}
						
                        ScratchpadEntry entry = new ScratchpadEntry( tableName, rowId.toString(), column, value.toString() );
                        ScratchpadCommands.saveScratchpadEntry( entry );
                        
                        sendEvent = true;
					}	
				}
			}
		}
		
		if (sendEvent) {
			// The event carries the row as read back through the pivot query, not the input map.
			TableEvent event = new TableEvent( TableEvent.EventType.ADD, rowId, getRow( rowId ) );
			
			logger.debug( "Table %s sending add event %s", tableName, event.toString() );
			TsmMessageService.publish( tableName, event );
		}
		
		return rowId;
	}
	
	/**
	 * Finds the stored row by ID or, failing that, by identity, and takes rowId from the stored
	 * row, so input with only identity columns still works. Unlike add, item keys are not checked
	 * against tableColumns. Returns null when no row is found.
	 */
	private Integer update( Map<String,Object> item ) {
		Integer rowId = null;
		JSONObject row = getRow(item);

		if (row != null && !row.isEmpty()) {
			Boolean updated = false;
	    	rowId = getRowId( extractMap( row ) );
	    	
			// If the new value is null, then remove the entry from
			// scratchpad for the specified row...
			
			for (String column : item.keySet()) {
				// Only continue if the value is different, i.e. the value
				// must be updated...
				
				Object rowValue = row.get(column);
				Object itemValue = item.get(column);
				
				// Writes only when the column is not ID, at least one side is non-null, and the
				// values differ: stored "a" with new null deletes the entry, and stored null with
				// new "b" saves it.
				if (!column.equalsIgnoreCase( ID ) &&
					(rowValue != null || itemValue != null) &&
					(rowValue == null || !rowValue.equals( itemValue) )) {
					// The in-memory row is changed too, so the UPDATE event carries the new
					// values.
					row.put( column, itemValue );
					
					ScratchpadEntry entry = new ScratchpadEntry( tableName, rowId.toString(), column );
					
					Object value = item.get(column);
					
					if (value instanceof JSONArray) {
						updateChildTable(rowId, column, (JSONArray)value );
						
						continue;
					} else if (value == null) {
						// Deleting an entry does not set updated, so an update that only clears
						// values publishes no event.
						ScratchpadCommands.deleteScratchpadEntry(entry);
					} else {
						if (value instanceof Date) {
							// Convert from java style date to xml style date...
							// YYYY-MM-DDTHH:MM:SS.mmm
							Calendar c = Calendar.getInstance();
							c.setTime( (Date)value );
							value = DatatypeConverter.printDateTime(c);
						}
						
						entry.setData( value.toString() );
						ScratchpadCommands.saveScratchpadEntry(entry);
						
						updated = true;
					}
				}
			}
			
			// Only publish an update if something is actually changed...
			if (updated) {
				TableEvent event = new TableEvent( TableEvent.EventType.UPDATE, rowId, row ); 
				
				logger.debug( "Table %s sending update event %s", tableName, event.toString() );
				TsmMessageService.publish( tableName, event );
			}
		} else
			logger.logInfo( "Row not found!" );
		
		return rowId;
	}
	
	/**
	 * Deletes the entry of every defined column and logs per-column failures without stopping. It
	 * then publishes DELETE with the old row, which child tables use to cascade; a row that is not
	 * found is left alone silently.
	 */
	private void remove(Map<String,Object> item) {
		JSONObject row = getRow( item );
		
		if (row != null && !row.isEmpty()) {
			String rowId = row.get(ID).toString();
			
			for (String column : tableColumns.keySet())
				try {
					ScratchpadCommands.deleteScratchpadEntry( new ScratchpadEntry(tableName, rowId.toString(), column ));
				} catch (Exception e) {
					logger.logInfo( "Unable to remove entry for scratchpad table %s row %s and column %s", tableName, rowId.toString(), column );
					logger.logException( e );
				}
			
			TableEvent event = new TableEvent( TableEvent.EventType.DELETE, Integer.parseInt(rowId), row );
			logger.debug( "Table %s sending delete event %s", tableName, event.toString() );
			TsmMessageService.publish( tableName, event );
		}
	}
	
	/**
	 * Examples: 5 stays 5, null gives NULL, and O'Brien gives 'O''Brien'.
	 */
	private static String toSqlLiteral( Object value ) {
		if (value == null)
			return "NULL";
		if (value instanceof Number)
			return value.toString();
		
		// Quotes in the value are doubled so it stays a single SQL literal
		return "'" + value.toString().replace( "'", "''" ) + "'";
	}
	
    private boolean itemExists( Map<String,Object> item ) {
    	JSONObject row = findByIdentity(item);
    	
		return row != null && !row.isEmpty();
    }
    
	@SuppressWarnings("unchecked")
	private Map<String,Object> extractMap(JSONObject item) {
		Map<String,Object> map = item;
		
		for (String key : map.keySet().toArray(new String[0]))
			if (!key.equals( key.toUpperCase() )) {
				Object value = item.get(key);
				
				map.remove(key);
				map.put( key.toUpperCase(), value );
			}
		
		return map;
	}
	
	private Integer getRowId( Map<String,Object> item ) {
		Integer rowId = null;
		
		// A non-numeric ID value throws NumberFormatException.
		if (item.containsKey(ID) && item.get(ID) != null)
			rowId = Integer.parseInt( item.get(ID).toString());
		
		return rowId;
	}
	
	private JSONObject getRow(Integer rowId) {
		String sql = BuildQuery(rowId);
		
		return JSONUtils.getFirstObjectFromItemsArray( ScratchpadCommands.getJSONData(sql) );
	}
	
	private JSONObject getRow(Map<String,Object> item) {
		// Lets first figure out if the item has a rowID...
		
		Integer rowId = getRowId( item );
		
		// If the rowID is null, then the record needs to be found by
		// it's identity.
		
		if (rowId == null)
			// Note if no identity is specified the findByIdentity() will
			// simply return because no identity can be determined.
			return findByIdentity(item );
		else
			return getRow(rowId);
	}
	
	private Integer nextRowId() {
		String sql = String.format( NEXT_ROW_ID, tableName );
		
		JSONObject result = 
				JSONUtils.getFirstObjectFromItemsArray( ScratchpadCommands.getJSONData(sql) );
		
		return Integer.parseInt( result.get(ID).toString());
	}
	
	/**
	 * Returns null when the table has no identity or the map lacks any identity column. Otherwise
	 * every identity value is compared as a quoted string and the conditions are joined with and,
	 * for example NAME='a' and TYPE='b'. A null identity value throws NullPointerException.
	 */
	private JSONObject findByIdentity( Map<String,Object> identity ) {
		// Only attempt to find a row if the identity of the table
		// is specified...
		
		if (tableIdentity.size() == 0 ||
			!identity.keySet().containsAll(tableIdentity)) {
			logger.logInfo( "Table identity not specified." );
			
			return null;
		}
		
		StringBuilder sb = new StringBuilder();
			
		sb.append( "SELECT * from (" );
		sb.append( BuildQuery(null) );
		sb.append( ") where " );
		
		for (int i = 0; i < tableIdentity.size(); i++) {
			String column = tableIdentity.get(i);
			
			// Quotes in the value are doubled so it stays a single SQL literal
			if (i == tableIdentity.size() - 1)
				sb.append( String.format( "%s='%s' ", column, identity.get(column).toString().replace( "'", "''" ) ) );
			else
				sb.append( String.format( "%s='%s' and ", column, identity.get(column).toString().replace( "'", "''" ) ) );
		}

		return JSONUtils.getFirstObjectFromItemsArray( ScratchpadCommands.getJSONData( sb.toString() ) );
	}
	
	/**
	 * Pivots entries into rows. The inner select groups by MINOR and SUBJECT and joins the DATA
	 * lines in LINE order with LISTAGG. The outer select groups by MINOR and picks each column's
	 * value with max(decode(SUBJECT, ...)). A rowId limits the result to that MINOR, and rows are
	 * ordered by ascending ID.
	 */
	private String BuildQuery(Integer rowId) {
		StringBuilder sb = new StringBuilder();
		
	    sb.append( "SELECT * FROM ( SELECT CAST(MINOR as INT) as ID " );
	        
		for (String column : tableColumns.keySet()) {
			if (column.equalsIgnoreCase(ID))
				continue;
			else {
		        String data = "DATA";
		        String wrapper = ", %s as %s ";
		    	Object targetType = tableColumns.get(column);
		        
		        // The cast follows the column's Java type, for example Long gives BIGINT(DATA);
		        // other types stay as text.
		        if (targetType == Long.class || targetType == long.class) {
		        	data = "BIGINT(DATA)";
		        } else if (targetType == Integer.class || targetType == int.class ||
		        		   targetType == Short.class || targetType == short.class) {
		        	data = "INT(DATA)";
		        } else if (targetType == Double.class || targetType == double.class) {
		        	data = "DOUBLE(DATA)";
		        } else if (targetType == Float.class || targetType == float.class) {
		        	data = "FLOAT(DATA)";
		        } else if (targetType == Boolean.class || targetType == boolean.class) {
		        	// A boolean column with no stored entry reads as 'false' instead of NULL.
		        	wrapper = ", COALESCE(%s, 'false') as %s ";
		        }

		        String columnData = String.format( "max(decode(SUBJECT, '%s', %s)) ", column, data );

		        sb.append( String.format(wrapper, columnData, column));
			}
		}
	    
        sb.append( "FROM (SELECT MINOR, SUBJECT, LISTAGG(CAST(DATA as CLOB)) WITHIN GROUP(ORDER BY LINE) as DATA " );
        sb.append( String.format( "FROM SCRATCHPAD WHERE MAJOR = '%s' ", tableName ) );
        
        if (rowId != null)
                sb.append( String.format( "and MINOR = '%s' ", rowId ) );

        sb.append( String.format( "GROUP BY MINOR, SUBJECT) GROUP BY MINOR", tableName ) );
        sb.append( ") ORDER BY ID ASC" );
		
        return sb.toString();
	}
}

/*
 * Assembles a text administrative command from an operation name, an object name and two
 * name-keyed parameter lists, one positional and one keyword. Callers either construct a command
 * from the two enums and add parameters afterwards, or call a create factory whose consumer
 * receives a builder that writes parameters into the command while it is being constructed.
 * getCommand joins the operation, the object, the positional parameters and then the keyword
 * parameters, so positional ones come first whatever order they were added in. Adding under a name
 * already present is refused unless a replace variant is used.
 */
package com.ibm.tsm.command.model.builder;

import com.ibm.evo.rpc.annotations.IgnoreLogging;

import java.util.function.Consumer;

public class AdminCommand {

    private final String _tsmObject;
    private final String _operation;
    /**
     * Both lists are final and made once per command, so the clear methods empty them in place
     * instead of swapping in new lists.
     */
    private final CmdParmsList _posParms;
    private final CmdParmsList _keyParms;
    
    /**
     * Takes the object before the operation, while every create factory takes the operation first;
     * both are stored as the enum constant names.
     */
    public AdminCommand(TsmObjects tsmObject , TsmOperations operation) {
        this(tsmObject.name(), operation.name());
    }
    
    private AdminCommand(String tsmObject , String operation) {
        _tsmObject = tsmObject; 
        _operation = operation; 
        _posParms = new CmdParmsList();
        _keyParms = new CmdParmsList(); 
    }
    
    private AdminCommand(String tsmObject , String operation , Consumer< AdminCommandBuilder > buildingFunction ) {
        this( tsmObject , operation );
        // The builder writes straight into this command, so all its parameters exist before create
        // returns; it discards the added flag, so a duplicate name is silently ignored.
        buildingFunction.accept( new AdminCommandBuilder() {
            @Override
            @IgnoreLogging
            public AdminCommandBuilder addPositionalParm(String name, String value) {
                AdminCommand.this.addPositionalParm(name, value);
                return this;
            }
            @Override
            @IgnoreLogging
            public AdminCommandBuilder addPositionalParm(String name, Number value) {
                // Positional numbers keep their toString form, so 2.5 is sent as 2.5.
                AdminCommand.this.addPositionalParm(name, value.toString());
                return this;
            }

            @Override
            @IgnoreLogging
            public AdminCommandBuilder addKeywordParm(String name, String value) {
                AdminCommand.this.addKeywordParm(name, value);
                return this;
            }

            @Override
            @IgnoreLogging
            public AdminCommandBuilder addKeywordParm(String name, Number value) {
                // Keyword numbers go through longValue, which drops any fraction: 2.7 becomes 2,
                // unlike the positional overload.
                AdminCommand.this.addKeywordParm(name, value.longValue() );
                return this;
            }
        });
    }
        
    
    public static AdminCommand create( String operation, String tsmObject, Consumer< AdminCommandBuilder > buildingFunction )
    {
        return new AdminCommand( tsmObject, operation, buildingFunction );
    }
    
    public static AdminCommand create( Enum< ? > operation, String tsmObject, Consumer< AdminCommandBuilder > buildingFunction )
    {
        return new AdminCommand( tsmObject, operation.name(), buildingFunction );
    }
    
    public static AdminCommand create( Enum< ? > operation, TsmObjects tsmObject, Consumer< AdminCommandBuilder > buildingFunction )
    {
        return new AdminCommand( tsmObject.name(), operation.name(), buildingFunction );
    }
    
    /**
     * For operation QUERY and object NODE the base is "QUERY NODE " with a trailing space,
     * followed by the positional list's text and then the keyword list's text.
     */
    public String getCommand() {
        String cmd = baseCommand();
        if( cmd != null ){
            if( _posParms.size() > 0 ){
                cmd += _posParms.getParms();
            }
            if( _keyParms.size() > 0 ){
                cmd += _keyParms.getParms();
            }
        }
        return cmd;
    }
    
    @IgnoreLogging
    public boolean addPositionalParm(String name , String value) {
        boolean added = false;
        
        // An existing name keeps its first value and the call returns false; replacePositionalParm
        // is the way to change it.
        if ( !_posParms.contains(name) ) {
            CmdParameter parm = new PositionalParm( name, value);
            
            if( parm != null ) {
                added = _posParms.add( parm );
            }
        }
        return added;
    }
    
    /**
     * Returns true unconditionally, so the result does not show whether the name was present.
     */
    @IgnoreLogging
    public boolean replacePositionalParm( String name, String value) {
        _posParms.replace( name, new PositionalParm(name , value)); 
        return true;
    }
    
    @IgnoreLogging
    public boolean addKeywordParm(String name , String value) {
        boolean added = false;
        if ( !_keyParms.contains(name) ) {
            CmdParameter parm = new KeywordParm(name , value);
            if( parm != null ) {
                added = _keyParms.add( parm );
            }
        }
        return added;
    }
    public boolean addKeywordParm(String name , int value) {
        return addKeywordParm(name, String.valueOf(value));
    }
    
    public boolean addKeywordParm(String name , long value) {
        return addKeywordParm(name, String.valueOf(value));
    }
    
    /**
     * With replace true a duplicate name is overwritten and true is returned; with replace false
     * the old value stays and false is returned.
     */
    public boolean addKeywordParm(String name , String value, boolean replace) {
        boolean added = false;
        if ( !_keyParms.contains(name) ) {
            CmdParameter parm = new KeywordParm(name , value);
            if( parm != null ) {	
                added = _keyParms.add( parm );
            }
        }
        else if ( replace ) {
            _keyParms.replace( name, new KeywordParm(name , value) );
            added = true;
        }
        return added;
    }
    /**
     * Turns the int into its decimal text before delegating, just as String.valueOf would.
     */
    public boolean addKeywordParm(String name , int value, boolean replace) {
        return addKeywordParm(name, new StringBuilder().append(value).toString(), replace);
    }
    
    /**
     * Adds the name if missing and otherwise overwrites it, so the result is true whenever the
     * name already existed or the add succeeded.
     */
    public boolean replaceKeywordParm(String name , String value) {
        return addKeywordParm(name, value, true);
    }
    public boolean replaceKeywordParm(String name , int value) {
        return addKeywordParm(name, value, true);
    }

    /**
     * True only when the list hands back a removed parameter for that name.
     */
    public boolean removeKeywordParm(String name ) {
        CmdParameter parm = null;
        parm = _keyParms.remove( name );
        return parm != null ? true : false;
    }
    
    public boolean hasKeywordParm( String name ) {
        return _keyParms.contains(name);
    }

    /**
     * Gives null when no keyword parameter has this name, otherwise that parameter's value text.
     */
    public String getKeywordParm( String name ) {
        CmdParameter parm = null;
        parm = _keyParms.get( name );
        return parm != null ? parm.getValue() : null;
    }    
    
    /**
     * Counts parameters only; the operation and object are not included.
     */
    public int size() {
        int result = 0; 
        
        if( baseCommand() != null){
            result = _posParms.size() + _keyParms.size();
        }
        return result ;
    }
    
    public void clearAllParms(){
        _posParms.clear();
        _keyParms.clear();
    }
    
    public void clearPostionalParms(){
        _posParms.clear();
    }

    public void clearKeywordParms(){
        _keyParms.clear();
    }
    
    /**
     * Rebuilds the text on each call, so it reflects parameters added since any earlier call.
     */
    public String toString() {
        return getCommand();
    }
    
    private String baseCommand() {
        StringBuffer sb = new StringBuffer( _operation );
        sb.append( " " );
        sb.append( _tsmObject );
        sb.append( " ");
        return sb.toString();
    }
    
    /**
     * Fluent interface handed to the create consumers; each method returns the builder for
     * chaining.
     */
    public static interface AdminCommandBuilder {
        AdminCommandBuilder addPositionalParm(String name , String value);
        AdminCommandBuilder addPositionalParm(String name , Number value);
        AdminCommandBuilder addKeywordParm(String name , String value);
        AdminCommandBuilder addKeywordParm(String name , Number value);    
    }

}

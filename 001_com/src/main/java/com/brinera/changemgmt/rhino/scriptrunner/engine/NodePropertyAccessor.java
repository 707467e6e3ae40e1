package com.brinera.changemgmt.rhino.scriptrunner.engine;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.ByteProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.DateProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.bqy.dom.property.WordProperty;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper class for allowing object-oriented class representations of BQY nodes to be used 
 * like dictionaries, with arbitrary set of properties that can be read and written to from 
 * scripts.  The <code>nodeAccessors</code> member holds a reference to a Hashmap, which maps
 * each node class to a map of its property setter and getter Method objects.
 *
 */
public class NodePropertyAccessor {

    /**
     *  Class-specific log
     */
    private static final Log log = Log.getLog(NodePropertyAccessor.class);

    /**
     *  Location of the property mappings, which map bqy node property names to 
     *  script-friendly (and documented) property names
     */
    private final static String PROPERTY_MAPPINGS_PATH = "c:\\property_mappings.txt";

    /**
     *  Pattern used to extract the three items from each line of the property mappings file
     */
    final private static Pattern PROPERTY_AND_TYPE_PATTERN = Pattern.compile( "(.*?)\\s+(.*?)\\s+(.*?)" );

    /**
     * Pattern used to extract javascript property names from BQY property names, for use
     * when the javascript and BQY property names are the same (e.g. Foo Foo)
     */
    final private static Pattern PROPERTY_PATTERN = Pattern.compile( "(.*?)\\s+(.*?)" );

    /**
     * Hash map representing all the javascript-accessible properties on the different
     * types of bqy nodes
     */
    private static final HashMap nodeAccessors = new HashMap();

    /**
     * Hash map representing the mappings between bqy properties to 
     * scripting-friendly Javascript properties
     */
    private static HashMap propertyMappings = loadPropertyMappings();

    /**
     * Loads the property maps once, and returns them for later use
     * 
     */
    private static HashMap loadPropertyMappings() {

        // Keys are the interned unindented header lines, and each value maps a Javascript name to
        // a PropertySpecification. Everything read before a missing file or an IO error is still
        // returned.
        HashMap propertyMappings = new HashMap();

        try {
            FileReader       fileReader   = new FileReader( PROPERTY_MAPPINGS_PATH );
            BufferedReader   reader       = new BufferedReader( fileReader );

            String           line;
            // Counts every line, including blank and comment lines, so the number in the error
            // message matches the line in the file.
            int              lineNumber = 0;
            // Indented mapping lines must come after an unindented node line, because there is no
            // current map until a header line has been read.
            HashMap          currentMap = null;
            while ( ( line = reader.readLine() ) != null ) {

                lineNumber ++;

                // skip empty lines
                if ( line.length() == 0 )
                    continue;

                // comments start with pound sign
                if ( line.charAt( 0 ) == '#' )
                    continue;

                // new node maps start off not indented
                if ( ( line.charAt( 0 ) != ' ' ) && ( line.charAt( 0 ) != '\t' )) {

                    // create a new hash map for mappings for the current node
                    currentMap = new HashMap();

                    // and store this new map for later reuse
                    propertyMappings.put( line.intern(), currentMap );
                }
                else {

                    // A line holding only spaces or tabs becomes empty here and is skipped.
                    line = line.trim();
                    if ( line.length() == 0 )
                        continue;

                    // property mappings are indented, and have a node name, property name, and value type
                    Matcher          matcher    = PROPERTY_AND_TYPE_PATTERN.matcher( line );
                    String           javascriptName = null;
                    String           nodeName       = null;
                    String           type           = null;
                    // A line with a single whitespace gap fails this three-part pattern and is
                    // retried with the two-part one below. A line with no whitespace matches
                    // neither and is logged and skipped.
                    if ( matcher.matches() ) {

                        javascriptName = matcher.group( 1 );
                        nodeName       = matcher.group( 2 );
                        type           = matcher.group( 3 );

                        log.debug( "Javascript property '" + javascriptName + "' maps to BQY node property '" + nodeName + "' with type '" + type );
                    }
                    else {

                        // otherwise the line may only hold the two property names, without a type
                        matcher = PROPERTY_PATTERN.matcher( line );
                        if ( matcher.matches() ) {

                            javascriptName = matcher.group( 1 );
                            nodeName       = matcher.group( 2 );
                            type           = null;

                            log.debug( "Javascript property '" + javascriptName + "' maps to BQY node property '" + nodeName + "', whose type is the same as the Javascript property" );
                        }
                        else {

                            // couldn't parse one of the lines, so print an error and continue
                            log.error( "There seems to be a problem with line " + lineNumber + " of property mappings file '"
                                    + PROPERTY_MAPPINGS_PATH + "' ...\n   " + line );
                            continue;
                        }
                    }

                    // A missing type stays null rather than being interned.
                    PropertySpecification  spec   = new PropertySpecification( nodeName.intern(), type == null ? null : type.intern() );

                    // and create a mapping between the property name and the 
                    // Javascript-friendly name
                    currentMap.put( javascriptName.intern(), spec );
                }
            }
        }
        catch ( FileNotFoundException exception ) {
            // A missing file is only a warning. The mappings stay empty, so setProperty falls back
            // to the node's own property names.
            log.warn( "Property mappings file " + PROPERTY_MAPPINGS_PATH + "' could not be found" );
        }
        catch ( IOException exception ) {
            log.error( "An IO exception occurred while reading the property mappings file '" 
                    + PROPERTY_MAPPINGS_PATH + "'", exception );
        }

        return propertyMappings;
    }

    /**
     * All state and operations are static, so instances carry nothing.
     */
    public NodePropertyAccessor() {
        // empty
    }

    /**
     * Retrieves the specified property for a specified BQY node.
     * 
     * @param  node Node for which the property would be retrieved.
     * @param  name Name of the property to retrieve
     * @return The BQY property value, as an object, or null
     */
    public static Object getProperty( BqyNode node, String name ) {

        // Stays null when no method named "get" + name exists, and also when the call fails;
        // failures are logged, not thrown. The name is appended as given and is case-sensitive,
        // e.g. "Name" looks up "getName".
        Object result = null;

        // first look to see if we have seen properties for this type of node before,
        // and if not, go look them up
        HashMap nodes  = getClassAccessors( node );

        // create the name of the bean-style getter method
        String  key = "get".concat( name );

        // look for the named getter for this class; if it can't be found, null is returned
        if ( nodes.containsKey( key )) {

            Method      method = (Method)nodes.get( key );

            // no parameters are required
            Object[] params = new Object[0];

            try {

                // The accessor map holds every public get-prefixed method by name, so only getters
                // taking no arguments fit this call.
                result = method.invoke( node, params );
            }
            catch ( IllegalAccessException exception ) {
                log.error( "The call to " + key + " for section " + node.nodeType() + " threw an exception",
                        exception );
            }
            catch ( InvocationTargetException exception ) { 
                log.error( "The call to " + key + " for section " + node.nodeType() + " threw an exception",
                        exception );
            }
        }

        return result;
    }

    /**
     * Converts a value retrieved directly from a BQY property (which always seems 
     * to be a string) to the appropriate run-time type that will be used inside 
     * javascript.
     * 
     * @param  type Type of property to convert to 
     * @param  value String value of the property to convert 
     * @return Object of the proper type to contain the javascript version of the data
     */
    private static Object coerceToPropertyType( int type, String value ) {
        
        // Type codes 2, 3, 4 and 5 give Integer, Long, Double and String. Any other code is logged
        // and yields null. A value that does not parse throws NumberFormatException.
        Object result = null;
        switch ( type ) {
        case 2 :
            result = new Integer( value );
            break;
            
        case 3 :
            result = new Long( value );
            break;
            
        case 4 :
            result = new Double( value );
            break;
            
        case 5 :
            result = value;
            break;
            
        default :
            log.error( "Values of type " + type + " cannot be coerced for use in scripts" );
        }
        
        return result;
    }

    /**
     * Retrieves the hash map of mappings between Javascript pseudo-properties and
     * actual BQY node properties, for the specified node.
     * 
     * @param  node BQY node for which to retrieve mappings 
     * @return HashMap that maps any Javascript property to the BQY node equivalent 
     */
    private static HashMap getPropertyMappings( BqyNode node ) {

        // find the mappings for the type of the specified node
        String  nodeType = node.nodeType().intern();
        // An unknown node type gets an empty map stored for it, so later lookups for that type
        // find an entry instead of rebuilding it.
        HashMap map      = null;
        if ( propertyMappings.containsKey( nodeType ))             
            map = (HashMap)propertyMappings.get( nodeType );
        else {
         
            // no mappings are known for this node type, so store an empty map for it
            map = new HashMap();
            propertyMappings.put( nodeType, map );
        }
        
        return map;
    }

    /**
     * Sets the specified property for a specified BQY node.
     * 
     * @param  node  Node to set property on
     * @param  name  Name of the property to set
     * @param  value Value to set property to.  Can be any type of object,
     *               because the setter is invoked using reflection
     * @return <code>true</code> if the property could be set, else <code>false</code>
     */
    public static boolean setProperty( BqyNode node, String name, Object value ) 
        throws BaseException {

        // The lookup order is the reflective setter "set" + name, then the mapping table, then a
        // BQY property with the script name itself.
        boolean result = false;

        // first look up the hash of accessor methods for this type of bqy node
        // (look it up or build it as needed)
        HashMap nodes  = getClassAccessors( node );

        // create the name of the bean-style setter method
        String  key = "set".concat( name );

        // first try looking for the specified method name
        if ( nodes.containsKey( key )) {

            Method     method = (Method)nodes.get( key );

            // this setter has one parameter -- the value to set the property to
            Object[] params = new Object[1];
            params[0] = value;

            try {
                value = method.invoke( node, params );
                result = true;
            }

            catch ( IllegalAccessException exception ) {
                log.error( "The call to " + key + " for node " + node.nodeType() 
                        + " and value " + value + " threw an exception",
                        exception );
            }
            catch ( InvocationTargetException exception ) { 
                log.error( "The call to " + key + " for node " + node.nodeType() 
                        + " and value " + value + " threw an exception",
                        exception );
            }
        }
        else {

            // see if we have seen this node type before, or if not, go build a 
            // mapping table for it.  We'll want to reuse the table if we see this node often!
            HashMap mappings = getPropertyMappings( node );

            // check whether the property specified in JavaScript has a mapping
            if ( ( mappings != null ) && mappings.containsKey( name )) {

                String  nodeName = ((PropertySpecification)mappings.get( name )).getBqyProperty();
                
                BaseProperty property = node.getProperty( nodeName );
                if ( property == null ) {
                    log.error( "The property mapping for Javascript property '" + name
                            + "' seems to be wrong, because it maps to '" + nodeName + "', which does not exist in this"
                            + " '" + node.nodeType() + "' BQY node" );
                }
                else {

                    // Values are converted through toString(), so the text must parse as the
                    // target type. For example "5.0" fails Integer.parseInt, and "200" fails
                    // Byte.parseByte because bytes range from -128 to 127. The
                    // NumberFormatException reaches the caller. A null value throws
                    // NullPointerException.
                    if ( property instanceof ByteProperty ) 
                        ((ByteProperty)property).setValue( Byte.parseByte( value.toString() ));
                    
                    else if ( property instanceof WordProperty )
                        ((WordProperty)property).setValue( Integer.parseInt( value.toString() ));

                    else if ( property instanceof DWordProperty ) 
                        ((DWordProperty)property).setValue( Integer.parseInt( value.toString() ));

                    else if ( property instanceof DateProperty ) 
                        ((DateProperty)property).setValue( Long.parseLong( value.toString() ));

                    else if ( property instanceof StringProperty ) 
                        ((StringProperty)property).setValue( value.toString() );

                    else
                        throw new BaseException( "Unknown BqyProperty subclass " + property.getClass() );
                    
                    result = true;
                }
            }

            // Reached when the name has no mapping, or when its mapped property does not exist on
            // this node.
            if ( ! result ) {
                
                // let's see if this is a BQY property, and set it if it is
                BaseProperty property = node.getProperty( name );
                
                if ( property != null ) {

                    // Same conversion rules as the mapped path. A property subclass outside these
                    // five throws BaseException.
                    if ( property instanceof ByteProperty ) 
                        ((ByteProperty)property).setValue( Byte.parseByte( value.toString() ));

                    else if ( property instanceof WordProperty )
                        ((WordProperty)property).setValue( Integer.parseInt( value.toString() ));

                    else if ( property instanceof DWordProperty ) 
                        ((DWordProperty)property).setValue( Integer.parseInt( value.toString() ));

                    else if ( property instanceof DateProperty ) 
                        ((DateProperty)property).setValue( Long.parseLong( value.toString() ));

                    else if ( property instanceof StringProperty ) 
                        ((StringProperty)property).setValue( value.toString() );

                    else
                        throw new BaseException( "Unknown BqyProperty subclass " + property.getClass() );
                }
            }
        }

        return result;
    }

    /**
     * Returns map of reflection method objects that are represent the property getters 
     * and setters for top-level nodes on this class  
     * 
     * @param  node Node for which to retrieve the accessor methods
     * @return HashMap containing the setter and getter accessor methods for the specified node
     */
    private static HashMap getClassAccessors( BqyNode node ) {

        // The cache key is the node's runtime class, so each subclass gets its own entry. Lookup
        // and build both happen under the lock, so each class is reflected only once. The returned
        // map is shared across callers.
        HashMap accessors = null;

        // synchronize ensures that there are no race conditions when reading from the hash table
        synchronized( nodeAccessors ) {

            Class  nodeClass = node.getClass();
            if ( nodeAccessors.containsKey( nodeClass )) 
                accessors = (HashMap)nodeAccessors.get( nodeClass );
            else {

                // let's get the accessor methods using class-based reflection, so that the work is only
                // done once for each type of class, e.g. all XAxis_Item nodes can reuse them
                accessors = findAccessors( nodeClass );

                // but store these for later use for other sections of the same type
                nodeAccessors.put( nodeClass, accessors );
            }
        }

        return accessors;
    }

    /**
     * For the specified class, populate a hash map with the getter and setter 
     * method objects.
     * 
     * @param  nodeClass Class object for which the property accessors are needed
     * @return HashMap of method names, each mapped to its Method object
     */
    private static HashMap findAccessors( Class  nodeClass ) {

        // getMethods() includes inherited public methods, so Object's getClass is stored too.
        // getProperty(node, "Class") therefore returns the node's Class object.
        HashMap nodePropertyAccessors = new HashMap();

        // get list of accessor methods ...
        Method[] methods = nodeClass.getMethods();

        // ... and for each one, store it in the hash table for later reuse
        for ( int ii=0; ii<methods.length; ++ii ) {

            Method method = methods[ii];
            // Methods that share a name, such as overloads, keep only the one stored last. The
            // order of getMethods() is not specified.
            String name   = method.getName();

            // property getters start with "get", and property setters with "set" ...
            // so all we need to do is add those with those prefixes to the hashtable
            if ( name.startsWith( "get" ) || name.startsWith( "set" ))
                nodePropertyAccessors.put( name, method );
        }

        return nodePropertyAccessors;
    }
}

package com.prilenor.one.config;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

/**
 * ConfigReader parses a product configuration file and provides an API
 * to fetch the properties/values defined. You can use this class as a
 * stand alone tool to parse the config file by running the main().
 */
public class ConfigReader {

	/**
	 * Key holding each block's top-level tag name. An entry tag with this same name inside a block
	 * would overwrite it.
	 */
	public static final String PROPS_NAME_KEY = "PROPS_ID";

	Properties m_props[];

	/**
	 * Constructor for the class.
	 * @param reader: buffered reader to parse the config from
	 * @exception IOException: for filesystem/IO exceptions raised during
	 * 						   parsing of the config property file.
	 */
	public ConfigReader(BufferedReader reader) throws IOException
	{
		try
		{
			m_props = parseStream(reader);
		}
		finally
		{
			// Closes the reader even when parsing throws.
			if(reader != null) reader.close();
		}
	}

	/**
	 * Constructor for the class.
	 * @param configFile: name of the configuration file
	 * @exception IOException: for filesystem/IO exceptions raised during
	 * 						   parsing of the config property file.
	 */
	public ConfigReader(String configFile) throws IOException
	{
		this(new BufferedReader(new FileReader(configFile)));
	}

	/**
	 * Constructor for the class.
	 * @param configFile: URL of the configuration file
	 * @exception IOException: for filesystem/IO exceptions raised during
	 * 						   parsing of the config property file.
	 */
	public ConfigReader(URL configFile) throws IOException
	{
		this(new BufferedReader(new InputStreamReader(configFile.openStream())));
	}

	/**
	 * Parses the buffered reader config file.
	 */
	private Properties[] parseStream(BufferedReader in)
	throws IOException
	{
	    Vector props = new Vector();
	    Properties curProps = null;
	    Stack s = new Stack();
	    String line;
	    int lineNum = 0;
	    String key = null;
	    String val = "";
	    int endIx;
	    int startIx;
	    String tag;

	    while((line = in.readLine()) != null)
	    {
	        ++lineNum;
	        // Lines are trimmed and joined with no separator. A value split over lines "a" and "b"
	        // reads as "ab".
	        line = line.trim();

	        // comment
	        if(line.startsWith("<!--"))
	            continue;

	        while(true)
	        {
	            startIx = line.indexOf("<");
	            endIx = line.indexOf(">");

	            // Only the first "<" and ">" are checked. A line with just one of them, or with
	            // ">" first, such as "a > b", is rejected.
	            if((startIx != -1 || endIx != -1) && (startIx == -1 || endIx == -1 || startIx >= endIx))
	                throw new IOException("invalid tag format at line " + lineNum + ": " + line);

	            // Everything between the brackets becomes the key, so "<a b>" gives the key "a b".
	            if(startIx == 0)
	            {    
	                tag = line.substring(startIx, endIx + 1);
	                key = tag.substring(1, tag.length() - 1);
	                line = line.substring(tag.length()).trim();
	            }
	            else
	            {
	                // No tag left on this line, so the rest joins the value and parsing resumes on
	                // the next line.
	                if(startIx == -1)
	                {
	                    val += line;
	                    break;
	                }
	                else
	                {
	                    // Text before a tag, as in "v</key>", joins the value, and the loop then
	                    // handles the tag.
	                    val += line.substring(0, startIx);
	                    line = line.substring(startIx);
	                    continue;
	                }
	            }

	            // start tag
	            if(!key.startsWith("/"))
	            {
	                s.push(key);

	                // Depth 1 opens a new block. Depth 2 start tags only push, and their value is
	                // taken when they close.
	                if(s.size() == 1)
	                {
	                    curProps = new Properties();
	                    curProps.put(PROPS_NAME_KEY, key);                   
	                }
	            }

	            // end tag
	            else
	            {
	                // The closing name is not compared with the opening one; the popped start tag
	                // name is the key. An end tag with an empty stack throws EmptyStackException.
	                String tmpKey = (String)s.pop();

	                if(s.size() == 1)
	                    curProps.put(tmpKey, val);
	                else if(s.size() == 0)
	                {
	                    // Symbols resolve only against keys of this same block, once the block is
	                    // complete.
	                    checkSymbolics(curProps);
	                    props.addElement(curProps);
	                    curProps = null;
	                }
	                else
	                {
	                    // nesting deeper than two levels is not supported
	                    throw new IOException("parsing error encountered at line: " + lineNum);
	                }

	                val = "";
	            }

	            if(line.length() == 0)
	                break;
	        }
	    }

	    // A block still open at end of input is dropped without error.
	    Properties[] cfgs = new Properties[props.size()];

	    props.copyInto(cfgs);
	    return cfgs;
	}

	/**
	 * Replaces all the $(symbolic) pre-defined keys in the 
	 * config file with the values. Uses the properties being parsed as
	 * substitutes. 
	 * @param props: props to replace symbol values and construct a 
	 * 				 new configuration 
	 */
	private void checkSymbolics(Properties props)
	{
	    if(props == null)
	        return;

	    // Only values of existing keys are replaced. Substitution is a single pass in enumeration
	    // order, so a symbol whose own value holds "$(...)" may be used before or after it is
	    // expanded.
	    for(Enumeration e = props.keys(); e.hasMoreElements(); )
	    {
	        String key = (String)e.nextElement();
	        String val = (String)props.get(key);
	        boolean exists = false;

	        StringBuffer buf = new StringBuffer();

	        int startIx;
	        int endIx; 

	        for(; ; )
	        {
	            // Example: with home="/h", "x$(home)/bin" becomes "x/h/bin". $(PROPS_ID) yields
	            // the block name. A ")" before "$(" stops substitution and keeps the rest literal.
	            startIx = val.indexOf("$(");
	            endIx = val.indexOf(")");

	            if(startIx == -1 || endIx == -1 || startIx > endIx)
	                break;

	            buf.append(val.substring(0, startIx));

	            String sym = val.substring(startIx + 2, endIx);
	            val = val.substring(endIx + 1);

	            // An unknown symbol is dropped, but the value is rewritten only if some other
	            // symbol resolved. "$(nope)" alone stays as is, while "$(home)$(nope)" becomes
	            // "/h".
	            String symVal = (String)props.get(sym);
	            if(symVal != null)
	            {
	                buf.append(symVal);
	                exists = true;
	            }            
	        }

	        buf.append(val);

	        if(exists)
	            props.put(key, buf.toString());
	    }
	}


	/**
	 * Returns the last version properties for a given product ID.
	 * @param productID: the product ID to find
	 * @exception: IllegalArgumentException on error
	 */
	public Properties getProperties(String productID)
	throws IllegalArgumentException
	{
	    // Searching from the end makes the last block for a product win. A null productID matches
	    // nothing.
	    for(int i = m_props.length - 1; i >= 0; --i)
	    {
	        if(m_props[i].get(PROPS_NAME_KEY).equals(productID))
	            return m_props[i];
	    }

	    throw new IllegalArgumentException("properties not found for product: " + productID);
	}

	/**
	 * Utility method to get the property of a particular key for the most 
	 * current version that was parsed
	 * @param productID: product to find (String)
	 * @param key: key to search (String)
	 * @return Object: value for the key
	 * @exception: IllegalArgumentException - raised if product not found 
	 * 				from the last version that was parsed.
	 */
	public Object getProperty(String productID, String key)
	throws IllegalArgumentException
	{
	    // Null when the key is absent from that block.
	    return getProperties(productID).get(key);
	}

	/**
	 * Utility method to get the property of a particular key for the most 
	 * current version that was parsed
	 * @param productID: product to find (String)
	 * @param key: key to search (String)
	 * @param defaultValue: default value to return
	 * @return Object: value for the key
	 * @exception: IllegalArgumentException - raised if product not found 
	 * 				from the last version that was parsed.
	 */
	public Object getProperty(String productID, String key, Object defaultValue)
	throws IllegalArgumentException
	{
	    Object obj = getProperty(productID, key);
	    return obj != null ? obj : defaultValue;
	}

	/**
	 * Gets all the properties for a particular product. This method does not 
	 * do any processing on the properties, unlike getProperties() which returns
	 * the latest properties for a particular product.
	 * @param productID: Product to lookup
	 * @exception IllegalArgumentException - raised if product is not found.
	 * @returns Properties[] - list of properties
	 */
	public Properties[] getAllProperties(String productID)
	throws IllegalArgumentException
	{
	    // Matching blocks are returned in file order.
	    Vector props = new Vector();

	    for(int i = 0; i < m_props.length; ++i)
	    {
	        if(m_props[i].get(PROPS_NAME_KEY).equals(productID))
	            props.addElement(m_props[i]);
	    }

	    if(props.size() == 0)
	        throw new IllegalArgumentException("properties not found for product: " + productID);

	    Properties[] p = new Properties[props.size()];
	    props.copyInto(p);
	    return p;
	}

	/**
	 * Returns all the properties that was parsed
	 * @return Properties[] - all properties from the config file
	 */
	public Properties[] getAllProperties()
	{
	    // Returns the internal array, so changes to it affect this reader.
	    return m_props;
	}

	/**
	 * main program line. You can run this program from the command
	 * line to query a configuration file.
	 * Usage: ConfigReader <product> <version> <key> [< file>]
	 */
	public static void main(String[] args)
	{
	    try
	    {
	        // Fewer than three arguments print usage. Any other failure prints "null" to standard
	        // output.
	        if(args.length < 3)
	            throw new IndexOutOfBoundsException();

	        ConfigReader f = null;

	        // Only exactly four arguments name a file. Any other count reads standard input.
	        if(args.length == 4) // input file given
	            f = new ConfigReader(args[3]);
	        else
	            f = new ConfigReader(new BufferedReader(new InputStreamReader(System.in)));

	        if(args[1].equalsIgnoreCase("last"))
	        {
	            System.out.print(f.getProperty(args[0], args[2]));
	            System.out.flush();
	            return;
	        }

	        Properties[] props = f.getAllProperties(args[0]);
	        for(int i = props.length - 1; i >= 0; --i)
	        {
	            // A matching block without a "version" entry throws here, which prints "null".
	            if(((String)props[i].get("version")).equals(args[1]))
	            {
	                System.out.print(props[i].get(args[2]));
	                System.out.flush();
	                return;
	            }
	        }

	        System.out.print("null");
	        System.out.flush();
	    }
	    catch(IndexOutOfBoundsException e)
	    {
	        System.err.println("usage: ConfigReader <product> <version> <key> [< file>]");
	    }
	    catch(Throwable e)
	    {
	        System.out.print("null");
	        System.out.flush();
	    }
	}
}

package com.prilenor.one.common;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

class WorkTable {
    public  ResourceBundle rb = null;
    public  Map table = null;

    public WorkTable() {
    }
    public void createMap() {
        table = createMap(rb);
    }

    /**
     * Look up a property
     * @param key the key to check
     * @return the property value, NULL if not found
     */
    public String getString( String key )
    {
        // createMap must run first, since table is null until then; a missing key gives null.
        return (String) table.get( key );
    }

    static public Map createMap(ResourceBundle rb) {
        // A null bundle yields an empty map rather than null.
        if (rb == null)
            return new HashMap<String,String>(0);

        Map          table  = null;
        String value;
        Enumeration keys;

        table = new HashMap<String,String>( 512 );

        keys = rb.getKeys();
        while ( keys.hasMoreElements() ) {
            try {
                String key = ( String ) keys.nextElement();
                value = rb.getString( key );
                // Every stored value has passed through correctProperty, e.g. "It's {0}" is stored
                // as "It''s {0}".
                value = correctProperty(value);
                table.put( key, value);
            }
            catch ( MissingResourceException e ) {
                // skip keys without a value
            }
        }
        return table;
    }

    /**
     * The java.text package MessageFormat interprets single quotation marks
     * as 'quoting its' characters in the message string.
     * This method takes the property string and "fixes this"
     * so it is formatted properly by the java.text package MessageFormat.
     *
     *    I.e. 'He said '{0}'.' --> ''He said ''{0}''.''
     *
     *    The single quotation characters are quoted with an additional quotation character.
     */
    static private String correctProperty(String str) {
        if (str == null)
            return null;

        // Strings without "{0" are returned as is, so their quotes stay single.
        if (str.indexOf("{0") < 0)
            return str;    //{0 not found, so we don't need to worry about this

        int outLen = str.length(); // will be used to size the StringBuffer
        int inPos = 0; // counter for all characters in the src string
        char prev ='\0';

        StringBuffer sb = new StringBuffer(outLen);

        while (inPos < outLen ) {
            char cur = str.charAt(inPos);
            // The java.text package MessageFormat interprets single quotation marks
            // as 'quoting its' characters in the in string.
            if ( prev == '{')   {
                // The '{' itself was held back. A '{' followed by a non-digit, as in "{x", is
                // written quoted as "'{'".
                if ( cur > '9' || cur < '0')          	// a curly begin with a non digit behind
                    sb.append("'{'");  		        	// add the quotation and forget
                else
                    sb.append('{');		                // add curly
            }

            // if we found a ' we double them besides a {
            if ( cur == '\'')
                if (prev != '\'')
                    sb.append("''");
                else
                    cur = '\0';
            else
            if ( cur != '{' ) // add the chars, besides a {
                sb.append(cur);
            // A quote right after a quote was set to '\0' above, so an already doubled '' stays ''
            // instead of becoming ''''.
            inPos++;
            prev=cur; // remember
        }
        // A trailing '{' is quoted too: "{0} {" ends as "{0} '{'".
        if ( prev == '{')   	// curley begin at the end, need to add quotes
            sb.append("'{'");
        return sb.toString();
    }
}

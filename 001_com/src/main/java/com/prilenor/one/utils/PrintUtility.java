/*
 * Formats diagnostic dumps into a StringBuffer as indented text lines, four spaces per nesting
 * level, and drops any line whose level reaches a shared static limit. The Object overload of
 * addLine turns a value into a string, then hands it to the String overload, which pads labels so
 * that values line up in a column. addIDLEntity walks an IDL struct's public fields by reflection
 * and recurses into nested IDLEntity values and array elements. A struct with no public fields is
 * printed either as an Any or as a tagged union, which addIDLUnion resolves through its true is_
 * accessor. The limit is read from the max_levels system property when the class loads, and
 * setMaxLevels changes it for every later caller.
 */
package com.prilenor.one.utils;

import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.common.utils.CommonIdlUtility;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.omg.CORBA.portable.IDLEntity;

/**
 * A collection of utility routines that print out information into a StringBuffer.  Useful
 * for logging internal dump() routines implemented in some components.
 */
public
class PrintUtility
{
    /**
     * Nesting depth at or beyond which addLabel and addLine write nothing; nested prints build on
     * these two methods, so it also cuts off deep structures.
     */
    private static int m_max_level;

    /*
     * Class initialization
     */
    static
    {
        try
        {
            // A non-numeric property value such as "abc" makes parseInt throw, and the catch below
            // falls back to the same default of 100.
            m_max_level = Integer.parseInt(  System.getProperty( "max_levels", "100" ) );
        }
        catch( Exception e )
        {
            m_max_level = 100;
        }
    }

    /**
     * Adds a label to the given string buffer.
     */
    public static void
    addLabel(StringBuffer buffer, int level, String text )
    {
        // With the default limit of 100, a line at level 99 is written and one at level 100 is
        // silently dropped.
        if(level >= m_max_level)
        {
            return;
        }
        for ( int i = 0; i < level; i++ )
        {
            buffer.append("    ");
        }
        if ( text == null )
        {
            buffer.append( "null" );
        }
        else
        {
            buffer.append( text );
        }

        buffer.append("\n");
    }

    /**
     * Adds a line to the given string buffer
     */
    public static void
    addLine(StringBuffer buffer, int level, String label, String data)
    {
        if(level >= m_max_level)
        {
            return;
        }
        for (int i = 0; i < level; i++)
        {
            buffer.append("    ");
        }
        if ( label == null )
        {
            label = "null" ;
        }
        buffer.append(label);
        // Worked example: at level 2 with label "name", column = 8 + 4 = 12 and offSet = 26, so 26
        // pad spaces plus the one below start the data at character 39; a label long enough to
        // pass column 38 gets no padding, only the single space.
        int column = 4*level + label.length();
        int offSet = 38 - column;

        if ( offSet >= 0 )
        {
            for (int i = 0; i < offSet; i++ )
            {
                buffer.append(' ');
            }
        }

        buffer.append(' ');

        // "<null>" and "<empty>" keep a missing value and an empty string apart in the output.
        if ( data == null )
        {
            data = "<null>" ;
        }
        else if ( data.equals("") )
        {
            data = "<empty>";
        }
        buffer.append(data);
        buffer.append("\n");

    }


    /**
     * Adds an IdentityInfo object to the given string buffer .
     */
    public static void
    addInfo(StringBuffer buffer, int level, String name, IdentityInfo
        info)
    {
        // The object's own lines go one level deeper, between the name label and an "End of" label
        // at the caller's level; a null info shows up as a "null" label.
        addLabel(buffer, level, name);
        if ( info == null )
        {
            addLabel(buffer, level, null );
        }
        else
        {
            info.print(buffer, level + 1);
        }
        addLabel(buffer, level, "End of " + name );
    }

    /**
     * Adds a line for any Object type, such as IDate to the given string buffer.
     */
    public static void
    addLine(StringBuffer buffer, int level, String name, Object
        obj)
    {
        String valueAsString = null;
        if (obj == null)
        {
            // valueAsString is typed String, so this reaches the padded String overload and prints
            // "<null>".
            addLine(buffer, level, name, valueAsString );
        }
        else
        {
            if ( obj instanceof IDate )
            {
                IDate idate = null;
                idate = (IDate)obj;
                // A date equal to EMPTY_DATE, or one that convert turns into null, prints as
                // "<null_date>"; any other date prints through java.util.Date.toString.
                if( idate.equals( CommonIdlUtility.EMPTY_DATE ) )
                {
                    valueAsString = "<null_date>";
                }
                else
                {
                    java.util.Date date = CommonIdlUtility.convert( (IDate)obj )	;
                    if ( date == null )
                    {
                        valueAsString = "<null_date>";
                    }
                    else
                    {
                        valueAsString = date.toString() ;
                    }
                }
            }
            else
            {
                valueAsString = obj.toString();
            }
            addLine(buffer, level, name, valueAsString );
        }
    }



    /**
     * Adds an array of info objects to the given string buffer.
     */
    public static void
    addInfoArrayList(StringBuffer buffer, int level, String name,
        ArrayList list )
    {
        if ( list != null )
        {
            int n = list.size();
            addLabel(buffer, level, "ArrayList " + name + ": " + n +
                " elements" );
            IdentityInfo info = null;
            for ( int i = 0; i < n; i++ )
            {
                // Every element must be an IdentityInfo or the cast throws ClassCastException;
                // each one is labelled with its index, such as "items[0]", one level deeper.
                info = (IdentityInfo)
                list.get(i);
                addInfo(buffer, level + 1, name + "[" + i + "]",
                    info );
            }
        }
        else
        {
            addLine(buffer, level, name, (String)null );
        }
    }



    /**
     * Adds a hashMap of Strings to the given string buffer
     */

    public static void
    addStringHashMap(StringBuffer buffer, int level, String name,
        HashMap map)
    {
        String key;
        String value;
        if ( map != null )
        {
            addLabel(buffer, level, "HashMap " + name + ": " + map.size()
                + " elements" );
            // Keys and values are cast to String. Lines follow HashMap iteration order, and a key
            // "k" prints under the label "name[k]".
            Set set = map.entrySet();
            Iterator iter = set.iterator();
            Map.Entry mapEntry = null;
            while (iter.hasNext())
            {
                mapEntry = (Map.Entry) iter.next();
                key = (String) mapEntry.getKey();
                value = (String) mapEntry.getValue();
                addLine( buffer, level + 1, name + "["+key+"]",
                    value );
            }
        }
        else
        {
            addLine(buffer, level, name, (String)null );
        }
    }



    /**
     * Returns a string representation of an IDL struct by reflecting on it.
     */
    public static String
    toString(org.omg.CORBA.portable.IDLEntity idlStruct)
    {
        try
        {
            StringBuffer buffer = new StringBuffer();
            // Starting at level 0 with a null name skips the name label, so the output begins with
            // the class banner at level 1.
            addIDLEntity(buffer, 0, null, idlStruct);
            return buffer.toString();
        }
        catch(IllegalAccessException iae)
        {
            // On a reflection access failure the message goes to standard output and the caller
            // receives null instead of partial text.
            System.out.println("PrintUtility: " + iae);
            return null;
        }
    }


    /**
     * Prints out the contents of the IDL generated struct.
     */
    public static void
    addIDLEntity(StringBuffer buffer, int level, String name, org.omg.CORBA.portable.IDLEntity idlStruct)
        throws java.lang.IllegalAccessException
    {

        Class idlClass = idlStruct.getClass();

        if (name != null)
        {
            addLabel(buffer, level, name );
        }
        addLabel(buffer, level+1, "----- " + idlClass.getName() + " -----");

        // getFields returns only public fields, inherited ones included, so non-public state never
        // appears in the dump.
        java.lang.reflect.Field[] fields = idlClass.getFields();

        // A class with no public fields cannot be walked field by field, so it is printed either
        // as an Any or as a union.
        if (fields.length == 0)
        {
            if (idlStruct instanceof org.omg.CORBA.Any)
            {
                addAny(buffer, level + 1, (org.omg.CORBA.Any)idlStruct);
            }
            else
            {
                addIDLUnion(buffer, level + 1, idlStruct);
            }
            return;
        }

        for ( int i = 0; i < fields.length; i++ )
        {
            java.lang.reflect.Field fld = fields[i];
            String name2 = fld.getName();
            Class clazz = fld.getType();
            if ( clazz.isArray() )
            {
                addLabel(buffer, level+1, name2) ;
                Class componentClass = clazz.getComponentType();
                Object array = fld.get(idlStruct);
                int length = Array.getLength( array ) ;
                if ( length != 0 )
                {
                    for (int j =0; j < length; j++)
                    {
                        Object value = Array.get(array, j) ;
                        // Array elements that are IDL structs recurse under the label "[j] "; all
                        // other elements, null included, go through the Object form of addLine.
                        if ( value != null && value instanceof org.omg.CORBA.portable.IDLEntity)
                        {
                            //component struct
                            addIDLEntity(buffer, level + 1, "[" +j+"] ", (org.omg.CORBA.portable.IDLEntity)value ) ;
                        }
                        else
                        {
                            addLine(buffer, level + 1, "[" +j+"]", value) ;
                        }
                    }
                }
                else
                {
                    // Only the component's simple name is shown; for example, an empty String[]
                    // field prints "empty array of String".
                    String componentName = stripName(componentClass) ;
                    addLabel(buffer, level + 2, "empty array of " + componentName) ;
                }
            }
            else  // Not an array
            {
                Object value = fld.get(idlStruct);
                // A nested struct is printed recursively under its field name; any other value,
                // null included, becomes one padded line.
                if ( value != null && value instanceof org.omg.CORBA.portable.IDLEntity )
                {
                    addIDLEntity(buffer, level + 1, name2, (org.omg.CORBA.portable.IDLEntity)value );
                }
                else
                {
                    addLine(buffer, level + 1, name2, value);
                }
            }
        }
    }


    /*
     * Handles tagged unions
     */
    public static void
    addIDLUnion(StringBuffer buffer, int level, org.omg.CORBA.portable.IDLEntity idlUnion)
        throws java.lang.IllegalAccessException
    {
        Class idlClass = idlUnion.getClass();

        try
        {
            Class idlEntityClass = Class.forName("org.omg.CORBA.portable.IDLEntity");

            Method[] methods = idlClass.getMethods();
            for(int i = 0; i < methods.length; i++)
            {
                //Find the correct method
                Method method = methods[i];
                String methodName = method.getName();
                // Only discriminator tests such as is_x are considered, with is_empty excluded.
                // Each test is invoked with no arguments, and any exception it throws reaches the
                // outer catch and ends the scan.
                if(!methodName.startsWith("is_") || methodName.equals("is_empty"))
                {
                    continue;
                }

                //If the appended value "is_" has a return value of
                //true, append the object to the array.
                Object obj = method.invoke(idlUnion, null);
                boolean boolValue;

                try
                {
                    boolValue = ((Boolean) obj).booleanValue();
                }
                catch(Exception cce)
                {
                    // An is_ method that does not return a Boolean fails the cast and is skipped.
                    continue;
                }

                if(boolValue)
                {
                    //Get the name of the appended object
                    String fieldName = methodName.substring(3);

                    //Loop through the methods again and get the enclosed class
                    for(int j = 0; j < methods.length; j++)
                    {
                        if(!methods[j].getName().equals(fieldName))
                        {
                            continue;
                        }

                        method = methods[j];
                        Class fieldClass = method.getReturnType();

                        //Make sure the returned class is an IDLEntity
                        if(fieldClass == null)
                        {
                            continue;
                        }

                        // Methods of the same name that return void or a non-IDL type, such as a
                        // one-argument setter, are skipped; only an IDLEntity-returning accessor
                        // is printed.
                        if(idlEntityClass.isAssignableFrom(fieldClass) == false)
                        {
                            continue;
                        }

                        //At this point, we know we have a valid class so well invoke the method
                        Object returnedObj = method.invoke(idlUnion, null);

                        // The branch prints at the union's own level; a null branch value makes
                        // addIDLEntity throw, which the catch below reports as a stack trace.
                        addIDLEntity(buffer, level, fieldName, (IDLEntity)returnedObj);
                    }
                }
            }
            return;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    public static void
    addAny(StringBuffer buffer, int level, org.omg.CORBA.Any any)
        throws java.lang.IllegalAccessException
    {
        // Writes a fixed "non-null" placeholder labelled "any" and never reads the Any's contents.
        addLine(buffer, level, "any", "non-null");
    }




    /**
     * Private utility method that provides ready access to a class name without
     * package prefix.
     */
    private static String
    stripName(Class clazz)
    {
        // For example, java.lang.String becomes String, while a name with no dot, such as int, is
        // returned unchanged.
        String name = clazz.getName();
        int index = name.lastIndexOf(".");
        if ( index != -1 )
        {
            return name.substring(index+1);
        }
        else
        {
            return name;
        }
    }

    public static int getMaxLevels()
    {
        return m_max_level;
    }

    public static void setMaxLevels(int maxLevels)
    {
        // The new limit takes effect for every later call; a value of 0 or less suppresses all
        // output, even at level 0.
        m_max_level = maxLevels;
    }
}

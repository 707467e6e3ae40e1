/*
 * Maps business-object classes or interfaces to model classes loaded by name, and builds a fresh
 * model instance on request. The constructor fills one table from rows of two class names.
 * getModel turns an object into its class, then searches that class and its interfaces depth-first
 * for a mapped entry. It instantiates the first match found and returns null if nothing matches.
 */
package com.prilenor.one.common;

import com.prilenor.one.services.BusinessObject;

import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;

public class BaseModelFactory implements ModelFactory
{
    public int size() 
    {
        return m_classMap.size();
    }

    public Enumeration models() 
    {
        return m_classMap.elements();
    }

    public Enumeration interfaces() 
    {
        return m_classMap.keys();
    }

    protected BaseModelFactory(final String[][] modelEntries) throws BaseException 
    {
        try 
        {
            // Sized to the row count; keys are the first-column classes, values the second-column
            // classes.
            m_classMap = new Hashtable(modelEntries.length);
            for(int i = 0; i < modelEntries.length; i++) 
            {
                // Each row needs at least two entries. A later row with the same first class
                // replaces the earlier mapping. Any load failure aborts the whole construction.
                m_classMap.put(Class.forName(modelEntries[i][0]), Class.forName(modelEntries[i][1]));
            }
            return;
        } 
        catch(Throwable t) 
        {
            // Any failure, such as ClassNotFoundException from Class.forName, is rethrown as a
            // BaseException whose text is the failure's class name, a colon and its message.
            throw new BaseException((t.getClass().getName() + ": ") + t.getMessage());

        }
    }

    public Model getModel(BusinessObject object) throws BaseException 
    {
        if(object == null)
        {
            throw new InvalidArgumentException("object cannot be null");
        } 
        else
        {
            return getModel(object.getClass());
        }
    }

    public Model getModel(Class clazz) throws BaseException 
    {
        if(clazz == null)
        {
            throw new InvalidArgumentException("class cannot be null");
        } 
        else
        {
            return getPrimaryInterface(new Class[] {
                clazz
            });
        }
    }

    // Each class is looked up in order; otherwise the search continues with its interfaces.
    private Model getPrimaryInterface(Class cArray[]) throws BaseException 
    {
        for(int i = 0; i < cArray.length; i++) 
        {
            Class c = (Class)m_classMap.get(cArray[i]);
            if(c != null) 
            {
                try 
                {
                    // The mapped class must have a public no-argument constructor in first place.
                    // No public constructors gives an index error, and a constructor that needs
                    // arguments fails in newInstance; both are wrapped below.
                    Constructor constructor = c.getConstructors()[0];
                    Object obj = constructor.newInstance(new Object[0]);
                    return (Model)obj;
                } 
                catch(Throwable t) 
                {
                    throw new BaseException((t.getClass().getName() + ": ") + t.getMessage());

                }
            }
            // Only interfaces are walked, in declaration order and recursively; superclasses are
            // never visited.
            Model m = getPrimaryInterface(cArray[i].getInterfaces());
            if(m != null)
                return m;
        }

        // Reached when no class in the array or among its interfaces is mapped; the caller then
        // gets null.
        return null;
    }

    /**
     * Written only by the constructor and read by every lookup.
     */
    private Hashtable m_classMap;

    public static void main(String args[]) throws BaseException
    {
        BaseModelFactory factory = new BaseModelFactory(new String[][] {
            {
                "com.prilenor.one.services.fram.MyFram", "com.prilenor.one.services.fram.model.MyFram"
            }
        }
        );
    }
}

package com.garsaza.transformer.utils;

import com.garsaza.transformer.Transferable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Utility class that helps cloning vectors, hashtables, arrays
 */
public class CloneHelper
{
    /**
     * Clones a CloneableObject
     */
    public static Object cloneObject(Transferable src)
    {
        return src != null ? src.clone() : null;
    }

    /**
     * Clones an array of Transferable objects
     */
    public static Object[] deepClone(Transferable[] src)
    {
        if(src == null) return null;
        // src.clone() gives a new array of the same runtime type and length, so null slots stay
        // null and only non-null elements are replaced with their own clones.
        Transferable[] result = (Transferable[])src.clone();
        for(int i = 0; i < src.length; i++) {
            Transferable obj = src[i];
            if(obj != null) result[i] = (Transferable)obj.clone();
        }
        return result;
    }
    /**
     * Clones a Vector of Transferable objects
     */
    public static Vector deepClone(Vector src)
    {
        if(src == null) return null;
        // Vector.clone copies references only. The loop then swaps each non-null element for its
        // clone, so every element must be Transferable or null, or the cast throws
        // ClassCastException.
        Vector result = (Vector)src.clone();
        for(int i = 0; i < result.size(); i++) {
            Transferable obj = (Transferable)result.elementAt(i);
            if (null != obj)
                result.set(i, obj.clone());
        }
        return result;
    }
    /**
     * Clones a List of Transferable objects
     */
    public static ArrayList deepClone(ArrayList src)
    {
        if(src == null) return null;
        // Same rule as the Vector version: elements must be Transferable or null.
        ArrayList result = (ArrayList)src.clone();
        for(int i = 0; i < result.size(); i++) {
            Transferable obj = (Transferable)result.get(i);
            if (null != obj)
                result.set(i, obj.clone());
        }
        return result;
    }
    /**
     * Clones any type of array: primitives, Strings, Vectors, Hashtables
     */
    public static Object[] cloneImmutable(Object[] src)
    {
        // Shallow copy: the new array shares its elements with src, so use it only for elements
        // that are never mutated.
        return src != null ? (Object[])src.clone() : null;
    }
    /**
     * Shallow clone of a HashMap
     */
    public static HashMap cloneImmutable(HashMap src)
    {
        return src != null ? (HashMap)src.clone() : null;
    }
    /**
     * Clones a Vector containing a reference to any type of array: primitives, Strings, Vectors, Hashtables
     */
    public static Vector cloneImmutable(Vector src)
    {
        return src != null ? (Vector)src.clone() : null;
    }
    /**
     * Clones a Vector of Boolean objects
     */
    public static Vector cloneBooleanVector(Vector src)
    {
        if(src == null) return null;
        int count = src.size();
        Vector clone = new Vector(count);
        for(int i = 0; i < count; i++) {
            // Every element must be a non-null Boolean. A null element throws
            // NullPointerException.
            clone.addElement(new Boolean(((Boolean)src.elementAt(i)).booleanValue()));
        }
        return clone;
    }
}

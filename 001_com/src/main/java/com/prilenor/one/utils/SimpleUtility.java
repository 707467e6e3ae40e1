package com.prilenor.one.utils;

import com.prilenor.one.common.Uuid;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.net.Socket;
import java.net.SocketException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipFile;

/**
 * Provides utility methods to safely manipulate strings, arrays, timestamps and
 * various primitive value comparisons.
 */
public class SimpleUtility {

    public final static String DB_FLAG_TRUE = "T";

    public final static String DB_FLAG_FALSE = "F";

    /** Usually the empty string, "" */
    public final static String EMPTY_STRING = "";

    /** The empty string list. Always has length of 0. May be used to avoid allocating empty arrays. */
    public final static String[] EMPTY_STRING_LIST = new String[0];

    /** Commonly use in {@link Class#getMethod(String, Class[])}. Always has length 0 */
    public static Class[] EMPTY_CLASS_LIST = new Class[0];

    /** Empty array used in {@link java.lang.reflect.Method#invoke(Object, Object[])}. Always has length 0 */
    public static Object[] EMPTY_PARAMS = new Object[0];

    /** The preferred input/output buffer size for doing IO operations. */
    private final static int IO_BUFF_SIZE = 8192;

    /**
     * Only null and "" count as empty; " " does not.
     */
    public static boolean isNullOrEmpty(String value) {
        return (value == null) || (EMPTY_STRING.equals(value));
    }

    public static boolean isNullOrEmpty(Object[] values) {
        return values == null || values.length == 0;
    }

    /**
     * Determines if a system property is set and if it is, then checks what the value is.
     *
     * @param keyName the name of the key to look up in the properties
     * @param defaultValue the default value to return if the property is not set.
     * @return true if property is set to true, or it is is not set and default value is true.
     */
    public static boolean getBooleanProperty(String keyName, boolean defaultValue) {
        // A property set to any text other than "true" gives false, not defaultValue.
        return parseBoolean(System.getProperty(keyName), defaultValue);
    }

    public static int getIntProperty(String keyName, int defaultValue) {
        return parseInt(System.getProperty(keyName), defaultValue);
    }

    public static long getLongProperty(String keyName, long defaultValue) {
        return parseLong(System.getProperty(keyName), defaultValue);
    }

    /**
     * The int value of the text, 0 for null or unparsable text.
     */
    public static int intValue(String inStr) {
        return parseInt(inStr, 0);
    }

    /**
     * A new HashMap holding the entries of the map, or an empty one for null.
     */
    public static java.util.HashMap toHashMap(java.util.Map inMap) {
        return inMap == null ? new java.util.HashMap() : new java.util.HashMap(inMap);
    }

    /**
     * Writes the byte order mark of the encoding (UTF-8, UTF-16) to the stream when write is
     * true; other encodings have none.
     */
    public static void writeBOM(OutputStream os, String encoding, boolean write) throws IOException {
        if (!write || encoding == null) {
            return;
        }
        String enc = encoding.toUpperCase();
        if (enc.equals("UTF-8") || enc.equals("UTF8")) {
            os.write(new byte[] {(byte)0xEF, (byte)0xBB, (byte)0xBF});
        } else if (enc.equals("UTF-16") || enc.equals("UTF-16BE")) {
            os.write(new byte[] {(byte)0xFE, (byte)0xFF});
        } else if (enc.equals("UTF-16LE")) {
            os.write(new byte[] {(byte)0xFF, (byte)0xFE});
        }
    }

    /**
     * Returns null for null, empty or unparsable text. The format is the default-locale SHORT date
     * style. Lenient parsing lets out-of-range fields roll over, and DateFormat.parse ignores text
     * after a complete date.
     */
    public static Timestamp parseShortDate(String inDate) {

        Timestamp returnValue = null;

        if ((inDate == null) || inDate.equals(EMPTY_STRING)) {
            return returnValue;
        }

        // DateFormat is not thread-safe; a new instance per call keeps calls independent.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        dateFormat.setLenient(true);

        try {
            returnValue = new Timestamp(dateFormat.parse(inDate).getTime());
        } catch (ParseException parseException) {
            returnValue = null;
        }

        return returnValue;

    }

    /**
     * Compare two longs, where value or other may be null. If both are null then
     * treat this as the same.
     * @param value from vo
     * @param other from db
     * @return true if they come out as equals, else false    *
     */
    public static boolean equals(long value, Long other) {
        // A null Long counts as 0 here, so equals(0L, null) is true while equals(5L, null) is
        // false.
        if (other == null) {
            if (value == 0L) return true;
        } else if (value == other.longValue()) return true;

        return false;
    }

    /**
     * Compare two longs, where value or other may be null. If both are null then
     * treat this as the same.
     * @param value from vo
     * @param other from db
     * @return true if they come out as equals, else false
     */
    public static boolean equals(Long value, long other) {
        // The arguments are swapped to reach the (long, Long) overload, so the same null-as-zero
        // rule holds.
        return equals(other, value);
    }

    /**
     * Compare two numbers, where value or other may be null. If both are null then
     * treat this as the same.
     * @param value from vo
     * @param other from db
     * @return true if they come out as equals, else false
     */
    public static boolean equals(Number value, Number other){
        // Equal references, including both null, match. Otherwise Number.equals also checks the
        // type, so Long 1 and Integer 1 are not equal.
        if (value == other) {
            return true;
          } else {
            return ((value != null) && value.equals(other));
          }
    }

    /**
     * Compare two Longs, where value or other may be null. If both are null then
     * treat this as the same.
     * @param value from vo
     * @param other from db
     * @return true if they come out as equals, else false
     */
    public static boolean equals(Long value, Long other) {
      // The casts select the Number overload; without them this call would resolve back to this
      // method.
      return equals((Number)value, (Number)other);
    }

    /**
     * Compare two Integers, where value or other may be null. If both are null then
     * treat this as the same.
     * @param value from vo
     * @param other from db
     * @return true if they come out as equals, else false
     */
    public static boolean equals(Integer value, Integer other) {
      return equals((Number)value, (Number)other);
    }

    /**
     * Compare two timestamps, where value or other may be null. If both are null then
     * treat this as the same.
     * @param value from vo
     * @param other from db
     * @return true if they come out as equals, else false
     */
    public static boolean equals(Timestamp value, Timestamp other) {
      if (value == null) return other == null;
      if (other == null) return value == null;
      // Timestamp.equals compares nanoseconds too, not only milliseconds.
      return value.equals(other);
    }

    /**
     * Compare two GUIDs, where value or other may be null. If both are null then
     * treat this as the same.
     * @param value from vo
     * @param other from db
     * @return true if they come out as equals, else false
     */
    public static boolean equals(Uuid value, Uuid other) {
        // A null Uuid on one side matches the other side only when that side's isNull() is true.
        if (value == null) 
        {
            if(other == null)
            {
                return true;
            }
            else
            {
                return other.isNull();
            }
        }
        if (other == null) 
        {
            if(value == null)
            {
                return true;
            }
            else
            {
                return value.isNull();
            }
            
        }

        return value.equals(other);
    }

    /**
     * Compare two strings, where value or other may be null. If both are null then
     * treat this as the same.
     * @param value from vo
     * @param other from db
     * @return true if they come out as equals, else false
     */
    public static boolean equals(String value, String other) {
        // Null and "" compare equal here, but " " does not.
        if (value == null) {
            return other == null || other.equals("");
        }
        if (other == null) {
            return value == null || value.equals("");
        }

        return value.equals(other);
    }

    /**
     * Compare two strings, where value or other may be null. If both are null then
     * treat this as the same.  this method ignores case.
     * @param value from vo
     * @param other from db
     * @return true if they come out as equals, else false
     */
    public static boolean equalsIgnoreCase(String value, String other) {
        if (value == null) {
            return other == null || other.equals("");
        }
        if (other == null) {
            return value == null || value.equals("");
        }

        return value.equalsIgnoreCase(other);
    }

    /**
     * Compare two characters, where value or other may be null. If both are null then
     * treat this as the same.
     * @param value from vo
     * @param other from db
     * @return true if they come out as equals, else false
     */
    public static boolean equals(Character value, Character other) {
        // Equal references, including both null, match before equals is tried.
        return (value==other) || ((value!=null) && value.equals(other));
    }

    /**
     * Parses the long.
     *
     * @param inStr the in str
     *
     * @return the long
     */
    public static long parseLong(String inStr) {
        return parseLong(inStr, 0);
    }

    /**
     * Parses the long.
     *
     * @param inStr the in str
     * @param defaultValue the default value
     *
     * @return the long
     */
    public static long parseLong(String inStr, long defaultValue) {
        long returnValue = defaultValue;

        if ((inStr != null) && !inStr.equals(EMPTY_STRING)) {
            try {
                // Text that does not parse, including surrounding spaces or values beyond the long
                // range, falls back to defaultValue.
                returnValue = Long.parseLong(inStr);
            } catch (NumberFormatException e) {
            }
        }

        return returnValue;
    }

    /**
     * Covert string to boolean.
     *
     * @param inValue the in value
     *
     * @return true if inValue = "true"
     */
    public static boolean parseBoolean(String inValue) {
        return parseBoolean(inValue, false);
    }

    /**
     * Covert string to boolean.
     *
     * @param inValue the in value
     * @param defaultValue the default value
     *
     * @return true if inValue = "true" or defaultValue if inValue is null or empty
     */
    public static boolean parseBoolean(String inValue, boolean defaultValue) {
        boolean returnValue = defaultValue;

        if ((inValue != null) && !inValue.equals(EMPTY_STRING)) {
            // Only "true" in any case gives true. Any other non-empty text gives false, not
            // defaultValue.
            returnValue = Boolean.valueOf(inValue).booleanValue();
        }

        return returnValue;
    }

    public static int parseInt(String inStr) {
        return parseInt(inStr, 0);
    }

    public static int parseInt(String inStr, int defaultValue) {
        int returnValue = defaultValue;

        if ((inStr != null) && !inStr.equals(EMPTY_STRING)) {
            try {
                returnValue = Integer.parseInt(inStr);
            } catch (NumberFormatException e) {
            }
        }

        return returnValue;
    }

    public static byte parseByte(String inStr) {
        return parseByte(inStr, (byte) 0);
    }

    public static byte parseByte(String inStr, byte defaultValue) {
        byte returnValue = defaultValue;

        // Empty text is not checked here: Byte.parseByte("") throws, so it still yields
        // defaultValue, as do values outside -128..127.
        if (inStr != null) {
            try {
                returnValue = Byte.parseByte(inStr);
            } catch (NumberFormatException e) {
            }
        }

        return returnValue;
    }

    /**
     * Returns null for a null or empty input. Unparsable entries become 0, and with removeEmpty
     * every 0 is dropped. Example: {"3", "", "x", "0", "5"} gives {3, 5}, or {3, 0, 0, 0, 5}
     * without removeEmpty.
     */
    public static int[] parseInt(String[] values, boolean removeEmpty) {
        int[] returnValue = null;

        if ((values != null) && (values.length > 0)) {
            returnValue = new int[values.length];

            int index = 0;

            for (int i = 0; i < values.length; i++) {
                int convertedInt = parseInt(values[i]);

                if ((convertedInt != 0) || !removeEmpty) {
                    returnValue[index++] = convertedInt;
                }
            }

            // Copy only when entries were dropped; otherwise the full-size array is returned.
            if (returnValue.length > index) {
                returnValue = trimArray(returnValue, index);
            }
        }

        return returnValue;
    }

    /**
     * Same rules as the int version: null or empty gives null, and unparsable entries become 0 and
     * are dropped with removeEmpty.
     */
    public static long[] parseLong(String[] values, boolean removeEmpty) {
        long[] returnValue = null;

        if ((values != null) && (values.length > 0)) {
            returnValue = new long[values.length];

            int index = 0;

            for (int i = 0; i < values.length; i++) {
                long convertedLong = parseLong(values[i]);

                if ((convertedLong != 0) || !removeEmpty) {
                    returnValue[index++] = convertedLong;
                }
            }

            if (returnValue.length > index) {
                returnValue = trimArray(returnValue, index);
            }
        }

        return returnValue;
    }

    /**
     * Shifts everything after index one place left and puts values[index] last. Example: {a, b, c,
     * d} with index 1 gives {a, c, d, b}. Does nothing for a null array or an index past the end.
     */
    public static void moveIndexToLast(int index, Object[] values) {
        if ((values == null) || (index >= values.length)) {
            return;
        }

        Object store = values[index];
        final int lastId = values.length - 1;

        for (int i = index; i < lastId; i++) {
            values[i] = values[i + 1];
        }

        values[lastId] = store;
    }

    /**
     * size must not exceed inValue.length; the first size entries are kept.
     */
    public static long[] trimArray(long[] inValue, int size) {
        long[] returnValue = new long[size];
        System.arraycopy(inValue, 0, returnValue, 0, size);

        return returnValue;
    }

    public static int[] trimArray(int[] inValue, int size) {
        int[] returnValue = new int[size];
        System.arraycopy(inValue, 0, returnValue, 0, size);

        return returnValue;
    }

    public static boolean convertDbFlag(String value) {
        if (value == null) {
            return false;
        }

        // Surrounding spaces and case are ignored, so " t " is true. Every other value, including
        // "F" and null, is false.
        return value.trim().equalsIgnoreCase(DB_FLAG_TRUE);
    }

    public static String convertToDbFlag(boolean inValue) {
        return inValue ? DB_FLAG_TRUE : DB_FLAG_FALSE;
    }

    /**
     * time is in milliseconds and any remainder below a second is dropped. Example: 3,723,000 ms
     * gives 3723 s, which is "01:02:03". padNumeric cuts hours of 100 or more to their first two
     * digits.
     */
    public static String timeToHHMMSS(long time) {
        long timeLong = time / 1000;
        final long HOUR = 3600;
        final long MINUTE = 60;
        long hours = timeLong / HOUR;
        long minutes = (timeLong - (hours * HOUR)) / MINUTE;
        long seconds = (timeLong - (hours * HOUR) - (minutes * MINUTE));

        StringBuffer returnValue = new StringBuffer(padNumeric(hours, 2)).append(":").append(padNumeric(minutes, 2)).append(":").append(padNumeric(seconds, 2));

        return returnValue.toString();
    }

    /**
     * Pad a numeric to a certain size. If numeric is greater than the size, it is truncated.
     *
     * @param numeric to be padded
     * @param size the size of the return value
     *
     * @return String which is padded based on numeric and size
     */
    public static String padNumeric(long numeric, int size) {
        // Example: padNumeric(7, 3) gives "007". padNumeric(12345, 3) gives "123", keeping the
        // leading characters.
        return padNumeric(String.valueOf(numeric), size);
    }

    /**
     * Pad a numeric String to a certain size. If numeric is greater than the size, it is truncated.
     *
     * @param numeric to be padded
     * @param size the size of the return value
     *
     * @return String which is padded based on numeric and size
     */
    public static String padNumeric(String numeric, int size) {
        // A null value becomes all zeros, for example "00" for size 2.
        if (numeric == null) {
            numeric = EMPTY_STRING;
        }

        if (numeric.length() < size) {
            StringBuffer returnValue = new StringBuffer(EMPTY_STRING);

            for (int i = numeric.length(); i < size; i++) {
                returnValue.append("0");
            }

            return returnValue.append(numeric).toString();
        } else {
            return numeric.substring(0, size);
        }
    }


    /**
     * Clears the list and appends the elements in the array to the list.
     *
     * @param inList The list who's contents will be reset and whose content will
     *               become the contents of the array.
     * @param toAppend The array whos contents will be appended to the inList.
     * @return The list who's contents have been reset to to contain the toAppend
     *         array's contents.
     */
    public static List setList(List inList, Object[] toAppend) {
        // A null list gives null. Otherwise the list is cleared first, so a null toAppend leaves
        // it empty. The same instance is returned.
        if (inList != null) {
            inList.clear();
            return appendList(inList, toAppend);
        }
        return inList;
    }

    /**
     * Appends the elements in the array to the list.
     *
     * @param inList The list to which the contents of the array will be appended.
     * @param toAppend The array whos contents will be appended to the inList.
     * @return The list with the toAppend array's contents appended.
     */
    public static List appendList(List inList, Object[] toAppend) {
        // The cast picks the Collection overload. It returns the same instance, so casting back to
        // List holds.
        return (List)appendList((Collection) inList, toAppend);
    }

    public static Collection appendList(Collection inList, Object[] toAppend) {
        if ((inList == null) || (toAppend == null)) {
            return inList;
        }

        for (int i=0; i < toAppend.length; i++) {
            inList.add(toAppend[i]);
        }

        return inList;
    }

    /**
     * Clears the list and appends the elements in the array to the list.
     * The elements within the array that are null are not assigned to the list.
     *
     * @param inList The list who's contents will be reset and whose content will
     *               become the contents of the array, without any null values.
     * @param toAppend The array whos contents will be appended to the inList.
     * @return The list who's contents have been reset to to contain the toAppend
     *         array's contents, and contains no null values.
     */
    public static List setSafeList(List inList, Object[] toAppend) {
        // The list is cleared even when toAppend is null.
        if (inList != null) {
            inList.clear();
            return appendSafeList(inList, toAppend);
        }
        return inList;
    }

    /**
     * Appends the elements in the array to the list.
     * The elements within the array that are null are not assigned to the list.
     * If the addition of array to list results in duplicates, then they are
     * redundantly listed.
     *
     * @param inList The list to which the contents of the array will be appended.
     * @param toAppend The array whos contents will be appended to the inList.
     * @return The list with the non-null toAppend array's contents appended.
     */
    public static List appendSafeList(List inList, Object[] toAppend) {
        if ((inList == null) || (toAppend == null)) {
            return inList;
        }

        for (int i=0; i < toAppend.length; i++) {
            if (toAppend[i] != null) {
                inList.add(toAppend[i]);
            }
        }

        return inList;
    }

    /**
     * Appends the elements in 'toAppend' to the list.
     * If the addition of the elements to the list results in duplicates, then they are
     * redundantly listed.
     *
     * @param inList The list to which the contents of toAppend will be appended.
     * @param toAppend The list whos contents will be appended to the inList.
     * @return The list with the toAppend list's contents appended.
     */
    public static List appendList(List inList, List toAppend) {
        // Appends in index order using get(i) and returns the same list instance.
        if ((inList == null) || (toAppend == null)) {
            return inList;
        }

        int size = toAppend.size();
        if (size <= 0)
          return inList;
        for (int i = 0; i < size; i++)
          inList.add(toAppend.get(i));

        return inList;
    }

    /**
     * Takes the given array of objects and removes all duplications from it.
     * Each of the objects in the array must override equals() or results may be
     * undesirable. Also, due to insertion order not being maintained, the
     * order of the objects in the return array is not reliable.
     *
     * @param objArray the array which may contain duplicate objects
     * @return the array with the duplicate objects filtered out
     */
    public static Object[] removeDuplicates(Object[] objArray)
    {
        // When there are no duplicates and no nulls, the caller's own array is returned, not a
        // copy.
        Object[] returnVals = objArray;

        if(objArray != null && objArray.length > 0)
        {
            //use a set to remove duplicate values
            HashSet noDuplicates = new HashSet(objArray.length, (float).5);

            //add each object to the set
            for(int i = 0; i < objArray.length; i++)
            {
                // Nulls are never added to the set, so they count as duplicates and are dropped.
                // Example: {a, null, a, b} becomes a 2-element array holding a and b in either
                // order.
                if (objArray[i] !=null)
                    noDuplicates.add(objArray[i]);
            }
            int duplicatedItems = objArray.length - noDuplicates.size();
            //Set will only be smaller than array if items were removed
            if(duplicatedItems > 0)
            {
                //Copy values from set into array of the same type
                returnVals = noDuplicates.toArray(constructArray(objArray,
                                                                 objArray.length - duplicatedItems));
            }
        }

        return returnVals;
    }

    /**
     * Constructs an array of an object.
     * @param a the array used to determine the desired type of the return array
     * @param length the size of the new array which is created
     * @return the new instance of an array
     */
    public static Object[] constructArray(Object[] a, int length)
    {
        //instantiate a new array, if possible
        if(length >= 0)
        {
            // The new array has the same component type as a, for example String[] in, String[]
            // out. A negative length yields null.
            return (Object[])Array.newInstance(a.getClass().getComponentType(), length);
        }
        return null; //can't instantiate requested object
    }

    /**
     * Constructs an array of an object.
     * @param clazz the class used to determine the desired type of the return array
     * @param length the size of the new array
     * @return the new instance of an array
     */
    public static Object[] constructArray(Class clazz, int length){
        if(length >= 0)
        {
            // clazz must be an array class such as String[].class. The new array uses its
            // component type.
            return (Object[])Array.newInstance(clazz.getComponentType(), length);
        }
        return null; //can't instantiate requested object        
    }

    public static Object getElement(Object[] a, int index)
    {
        Object returnVal = null;
        // A null array or an index at or past the end gives null.
        if(a != null && a.length > index)
        {
            returnVal = a[index];
        }
        return returnVal;

    }

    /**
     * Converts an Array of objects to a String list by calling the 
     * toString method of every element. 
     * 
     * @param values
     *            the elements to be converted to strings
     * @return the the list of string values
     */
    public static String[] getStringList(Object[] values) {
        // Returns null, not an empty array, for a null or empty input. Null elements become the
        // text "null".
        String[] returnValue = null;

        if ((values != null) && (values.length > 0)) {
            returnValue = new String[values.length];

            for (int i = 0; i < values.length; i++) {
                if (values[i] != null) {
                    returnValue[i] = values[i].toString(); 
                } else {
                    returnValue[i] = "null";
                }
            }
        }

        return returnValue;
    }

    public static String[] getStringList(Collection values) {
        // An empty collection also yields null.
        if (values == null) return null;
        else return getStringList(values.toArray());
    }

    /**
     * Additions and removals end up in the same list, additions first, so the caller cannot tell
     * them apart.
     */
    public static boolean getDelta(Collection inBase, Collection inNew, List added) {
        ArrayList removed = new ArrayList();

        boolean returnValue = getDelta(inBase, inNew, added, removed);

        added.addAll(removed);

        return returnValue;
    }

    /**
     * Fills added with elements of inNew not in inBase, and removed with elements of inBase not in
     * inNew. Returns true if either list ends non-empty. Example: base {a, b}, new {b, c} gives
     * added {c} and removed {a}.
     */
    public static boolean getDelta(Collection inBase, Collection inNew, List added, List removed) {
        ArrayList base = new ArrayList(inBase);
        ArrayList newCollection = new ArrayList(inNew);

        // Callers should pass empty lists: existing entries stay, are also subject to removeAll,
        // and count toward the result.
        added.addAll(inNew);
        removed.addAll(inBase);

        // removeAll drops every equal occurrence, so duplicates are not counted. With new {x, x}
        // and base {x}, nothing is added.
        removed.removeAll(newCollection);
        added.removeAll(base);

        if ((added.size() <= 0) && (removed.size() <= 0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses inBase to create an array containing the total deltas between that and inNew.
     *
     * @param inBase the base array to be dealt with
     * @param inNew the new array to be dealt with
     * @return the array of deltas
     */
    public static Object[] getDelta(Object[] inBase, Object[] inNew)
    {
        // An empty side returns the other array itself, not a copy. Both null gives null.
        if(inNew == null || inNew.length == 0)
        {
            return inBase;
        }
        if(inBase == null || inBase.length == 0)
        {
            return inNew;
        }
        int sizeMax = inBase.length + inNew.length;
        List added = new ArrayList(sizeMax);
        List removed = new ArrayList(sizeMax);
        getDelta(inBase, inNew, added, removed);
        added.addAll(removed);


        // The result takes inBase's component type, so elements of inNew must be assignable to it
        // or toArray throws ArrayStoreException. Example: base {a, b}, new {b, c} gives {c, a}.
        Object[] returnVal = constructArray(inBase, added.size());
        added.toArray(returnVal);
        return returnVal;
    }

    /**
     * Compares two Object[] and returns a boolean depending on whether or not
     * they are different. If a non-zero size list of added and removed is passed
     * in the added / removed entries will be set accordingly.
     *
     * @param inBase the base value
     * @param inNew the new values to be compared
     * @param added  the values to be added
     * @param removed the values to be removed
     * @return true if added / removed is non zero
     */
    public static boolean getDelta(Object[] inBase, Object[] inNew, List added, List removed) {
        ArrayList base;

        if(inBase != null && inBase.length > 0)
        {
            // setList returns the ArrayList it was given, so the cast holds.
            base = (ArrayList)setList(new ArrayList(inBase.length), inBase);
            removed.addAll(base);
        }
        else
        {
            base = new ArrayList();
        }

        ArrayList newCollection;
        if(inNew != null && inNew.length > 0)
        {
            newCollection = (ArrayList)setList(new ArrayList(inNew.length), inNew);
            added.addAll(newCollection);
        }
        else
        {
            newCollection = new ArrayList();
        }

        removed.removeAll(newCollection);
        added.removeAll(base);

        if ((added.size() <= 0) && (removed.size() <= 0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the stack trace from a throwable or exception as a string.
     *
     * @param cause the throwable or exception
     * @return the stack trace
     */
    public static String getStackTrace(Throwable cause) {
        // A null cause gives "". The message is printed on its own line, then the full trace,
        // which starts with the throwable's toString.
        String returnValue = EMPTY_STRING;

        if (cause != null) {
            // PrintWriter over a StringWriter adds no buffer of its own, so the text can be read
            // without flushing.
            StringWriter out = new StringWriter (8000);
            PrintWriter printStream = new PrintWriter (out);

            printStream.println (cause.getMessage ());
            cause.printStackTrace (printStream);
            returnValue = out.toString ();
        }

        return returnValue;
    }

    /**
     * Convert a file to an array of bytes.
     * @param fileName name of the file to read.
     * @return a byte array representing the file
     * @throws IOException general Input/Output exception
     */
    public static byte[] fileToBytes(String fileName) throws IOException {
        return fileToBytes(new File(fileName));
    }

    /**
     * Convert a file to an array of bytes.
     * @param file is the file to read.
     * @return a byte array representing the file
     * @throws IOException general Input/Output exception
     */
    public static byte[] fileToBytes(File file) throws IOException {
        // The array is sized from the file length at call time; the stream is closed even if the
        // read fails.
        long inputLength = file.length();
        byte[] returnValue = new byte[(int) inputLength];
        FileInputStream fStream = new FileInputStream(file);
        try {
            fStream.read(returnValue, 0, (int) inputLength);
        } finally {
            close(fStream);
        }

        return returnValue;
    }

    /**
     * Gets the bytes out of an input stream.
     * @param is the stream to read
     * @return the bytes of the input stream
     * @throws IOException general Input/Output exception
     */
    public static byte[] streamToBytes(InputStream is) throws IOException {
        // Reads until end of stream and always closes is, so the caller must not reuse the stream.
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        int bytesRead = 0;
        byte[] buffer = new byte[IO_BUFF_SIZE];

        try {
            while ((bytesRead = is.read(buffer, 0, IO_BUFF_SIZE)) > 0) {
                bStream.write(buffer, 0, bytesRead);
            }

            return bStream.toByteArray();
        } finally {
            close(bStream);
            close(is);
        }
    }

    /**
     * Convert the bytes read into a file.
     * @param file is the file to store the bytes.
     * @param inBytes is the byte array to store.
     * @return the new File
     * @throws IOException general Input/Output exception
     */
    public static File bytesToFile(File file, byte[] inBytes) throws IOException {
    	// A null array writes an empty file; an existing file is truncated.
    	if (inBytes == null) {
            inBytes = new byte[0];
        }

        long inputLength = inBytes.length;
        FileOutputStream bStream = null;
        try {
            bStream = new FileOutputStream(file);
            bStream.write(inBytes, 0, (int) inputLength);
        } finally {
            close(bStream);
        }

        return file;
    }

    /**
     * Create the parent folder of a file if it does not yet exist.
     * @param file a file for which the parent folder may or may not yet exist.
     */
    public static void ensureParentDir(File file) {
        if (file != null) {
            File parentDirFile = file.getParentFile();
            if (parentDirFile != null) {
                // The result of mkdirs is not checked. A file with no parent path, such as a bare
                // name, is skipped.
                parentDirFile.mkdirs();
            }
        }
    }

    public static File createFile(String pathToFile) throws IOException {
        File returnValue = new File(pathToFile);

        File parentDir = returnValue.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }

        // createNewFile does nothing to an existing file, so its content is kept and the same File
        // is still returned.
        returnValue.createNewFile();
        return returnValue;
    }

    public static boolean moveFile(File srcFile, String destPath, boolean debug) {
        // equals(String, String) treats "" like null, so both a null and an empty path are
        // rejected. srcFile must be non-null for the message.
        if (equals(destPath, null)) {
            System.err.println("SimpleUtility.moveFile() -Cannot move file from ["
                               + srcFile.getAbsolutePath() + "] to a null/empty location.");
            return false;
        }

        return moveFile(srcFile, new File(destPath), debug);
    }

    public static boolean moveFile(File srcFile, File destFile) {
        return moveFile(srcFile, destFile, DebugLog.FILE_TRANSPORT.isDebugEnabled());
    }

    /**
     * Moves by rename first, then by copy and delete. Returns true on success. Returns false when
     * source and destination are the same path or the destination cannot be cleared. Throws
     * NullPointerException for a null or missing source and for a null destination.
     */
    public static boolean moveFile(File srcFile, File destFile, boolean debug) {
        // This runs before the argument checks, so destination folders may be created even when
        // the call then throws.
        ensureParentDir(destFile);
        boolean moved = false;

        if ((srcFile == null) || (!srcFile.exists())) {
            throw new NullPointerException("SimpleUtility.moveFile() - source file is null or doesn't exist");
        }

        if (destFile == null) {
            throw new NullPointerException("SimpleUtility.moveFile() -Cannot move file from ["
                                           + srcFile.getAbsolutePath() + "] to a null file.");
        }

        if (debug && destFile.exists()) {
            System.err.println("SimpleUtility.moveFile() - attempting to move file from ["
                               + srcFile.getAbsolutePath() + "] to ["
                               + destFile.getAbsolutePath()
                               + "] which already exists");
        }

        // compareTo compares abstract path names, not resolved files. A relative path and an
        // absolute path to the same file count as different; only equal paths take the "same file"
        // branch.
        if (destFile.compareTo(srcFile) != 0) {
            if (debug) {
                System.out.println("SimpleUtility.moveFile() -Moving file from ["
                                   + srcFile.getAbsolutePath() + "] to ["
                                   + destFile.getAbsolutePath() + "]");
            }

            // renameTo reports failure only through its result, so every later branch depends on
            // checking moved.
            moved = srcFile.renameTo(destFile);

            if (!moved) {
                if (debug) {
                    System.out.println("SimpleUtility.moveFile() -Moving file from ["
                                       + srcFile.getAbsolutePath() + "] to ["
                                       + destFile.getAbsolutePath() + "] failed.");
                }
                // if the cause for rename failure is because destFile already exists in destination, then
                // delete the destination file and retry rename
                if (destFile.exists()) {
                    if (debug) {
                        System.out.println("SimpleUtility.moveFile(): Rename failed because destination file is existing. Will attempt to remove the destination file and continue to rename source file.");
                    }
                    
                    // If the existing destination cannot be deleted, the move stops here without
                    // trying the copy fallback.
                    if(!destFile.delete()) {
                        System.err.println("SimpleUtility.moveFile() - Exception Deleting destination file ["+destFile.getAbsolutePath()+"].");
                        return false; 
                    } else {
                        // now retry move
                        moved = srcFile.renameTo(destFile);
                        if (moved) {
                            return true;
                        }
                    }
                }

                // Rename may also fail for some reason such as file name too long. So, we need to use SimpleUtility.copyFile() to copy 
                // to a new file and then deleteFile(), if that still doesn't work then return false
                if (debug) {
                    System.out.println("SimpleUtility.moveFile(): Rename failed for some reason such as file name too long. Will attempt to use SimpleUtility.copyFile() and SimpleUtility.deleteFile() methods to rename source file.");
                }
                
                // Copy-then-delete fallback. deleteFile only logs a failed delete, so reaching the
                // final true means the copy finished; the source file may still exist.
                try {
                    copyFile(srcFile, destFile, debug);
                    
                    SimpleUtility.deleteFile(srcFile, "SimpleUtility.moveFile()", debug); // does not throw; failures are reported by deleteFile
                } catch (Exception ex) {
                    System.err.println("SimpleUtility.moveFile() - Exception Moving file from ["
                                       + srcFile.getAbsolutePath() + "] to ["
                                        + destFile.getAbsolutePath() + "].");
                    if(debug) {
                        ex.printStackTrace();
                    }
                    // Only exceptions from copyFile reach here; the destination may already be
                    // partly written.
                    return false;
                }
            }
        } else {
            if (debug) {
                System.out.println("SimpleUtility.moveFile() -Not Moving file from ["
                                   + srcFile.getAbsolutePath() + "] to ["
                                   + destFile.getAbsolutePath() + "].  Source and destination are the same file.");
            }
            return false;
        }
    
        return true;
    }

    public static void deleteFile(File srcFile, String callerClassWithMethod) {
        deleteFile(srcFile, callerClassWithMethod, DebugLog.FILE_TRANSPORT.isDebugEnabled());
    }

    public static void deleteFile(File srcFile, String callerClassWithMethod, boolean debug) {
        // A null or missing file is a silent no-op. A failed delete is always printed to
        // System.err, an exception only when debug is set, and nothing is thrown to the caller.
        if ((srcFile != null) && (srcFile.exists())) {
            try {
                if (!srcFile.delete()) {
                    System.err.println(callerClassWithMethod + " Unable to delete file : " + srcFile.getAbsolutePath());
                } else if (debug) {
                    System.out.println(callerClassWithMethod + " Successfully deleted file : " + srcFile.getAbsolutePath());
                }
            } catch (Exception ex) {
                if (debug) {
                    System.out.println(callerClassWithMethod + " Exception deleting file " + srcFile.getAbsolutePath());
                    ex.printStackTrace();
                }
            }
        }
    }

    // TODO does this method need debug parameter?
    public static File copyFile(File srcFile, String destPath) throws FileNotFoundException, IOException {
        return copyFile(srcFile, destPath, DebugLog.FILE_TRANSPORT.isDebugEnabled());
    }

    // TODO does this method need debug parameter?
    public static File copyFile(File srcFile, String destPath, boolean debug) throws FileNotFoundException, IOException {
        // As in moveFile, equals(destPath, null) is true for both null and "". A null File is
        // returned instead of throwing.
        if (equals(destPath, null)) {
            System.err.println("SimpleUtility.moveFile() -Cannot copy file from ["
                               + srcFile.getAbsolutePath() + "] to a null/empty location.");
            return null;
        }
        return copyFile(srcFile, new File(destPath), debug);
    }

    /**
     * Copies srcFile onto destFile and returns destFile. The source is opened first, so a missing
     * source throws FileNotFoundException before the destination is touched.
     */
    public static File copyFile(File srcFile, File destFile, boolean debug) throws FileNotFoundException, IOException {
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(srcFile);

            ensureParentDir(destFile);

            // if the file exists, move it to a temp file
            if (destFile.exists()) moveFile(destFile, File.createTempFile("SMP", null), debug);

            // Any earlier destination has already been moved to a new temporary file with prefix
            // "SMP". That file is kept, so the old content survives and this stream starts a new
            // file.
            fos = new FileOutputStream(destFile);

            byte[] buffer = new byte[IO_BUFF_SIZE];
            int bytesRead = 0, totalBytesRead = 0;

            if (debug) {
                System.out.println("SimpleUtility.moveFile() -Copying file from ["
                                   + srcFile.getAbsolutePath() + "] to ["
                                   + destFile.getAbsolutePath() + "]");
            }

            while ((bytesRead = fis.read(buffer, 0, IO_BUFF_SIZE)) > 0) {
                fos.write(buffer, 0, bytesRead);
            }
        } finally {
            // The output is closed before the input; both closes swallow IOException.
            close(fos);
            close(fis);
        }

        return destFile;
    }

    /**
     * Copies srcDir with every file and subdirectory in it into destDir, creating destDir and its
     * subdirectories as needed. Files are copied with copyFile.
     */
    public static void copyDirectory(File srcDir, File destDir, boolean debug) throws FileNotFoundException, IOException {
        if (!destDir.exists() && !destDir.mkdirs()) {
            throw new IOException("Unable to create directory " + destDir.getAbsolutePath());
        }
        File[] files = srcDir.listFiles();
        if (files == null) {
            throw new FileNotFoundException(srcDir.getAbsolutePath());
        }
        for (int i = 0; i < files.length; i++) {
            File dest = new File(destDir, files[i].getName());
            if (files[i].isDirectory()) {
                copyDirectory(files[i], dest, debug);
            } else {
                copyFile(files[i], dest, debug);
            }
        }
    }

    /**
     * Moves a file to a destination path without debug output.
     */
    public static boolean moveFile(File file, String destPath)
    {
        return moveFile(file, destPath, false);
    }

   /**
     Writes the string form of the given object to the given
     file path as output.
     */
    public static void dumpToFile(String filePath, Object inMessageObject) {
        // The file is truncated. A null object writes "null". Errors are printed, not thrown.
        PrintWriter out = null;

        try {
            FileOutputStream fos = new FileOutputStream(filePath, false);

            // Once the file is open for writing, make our
            // printWriter point to it for output.
            out = new PrintWriter(fos);
            String message;

            if (inMessageObject == null) {
                message = "null";
            } else {
                message = inMessageObject.toString();
            }

            out.print(message);
            out.flush();
        } catch (Exception sbe) {
            sbe.printStackTrace();
        } finally {
            // Closing the PrintWriter also closes the file stream it wraps.
            close(out);
        }
    } // dumpToFile

    /**
     * Copies the whole stream into a truncated file and closes the caller's stream. IOExceptions
     * reach the caller.
     */
    public static void dumpToFile(String filePath, InputStream in) throws IOException {
        BufferedOutputStream output = null;
        BufferedInputStream input = null;

        try {
            output = new BufferedOutputStream(new FileOutputStream(filePath, false), 512);
            input = new BufferedInputStream(in, 512);

            byte[] buffer = new byte[IO_BUFF_SIZE];
            int bytesRead = 0;

            while ((bytesRead = input.read(buffer, 0, IO_BUFF_SIZE)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
            
            output.flush();
        } finally {
            close(input);
            close(output);
        }
    }

    /**
     * Reads the stream to its end without closing it; null counts as 0 bytes.
     */
    public static long countInputStreamBytes(InputStream in) throws IOException {
        if (in == null) return 0;

        int bytesRead = 0;
        long bytesCount = 0;
        byte[] buffer = new byte[IO_BUFF_SIZE];

        while ((bytesRead = in.read(buffer, 0, IO_BUFF_SIZE)) > 0) {
            bytesCount += bytesRead;
        }

        return bytesCount;
    }

    public static int lengthLowerBound(File file) throws IOException {
        int retVal = 0;
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            // available() estimates the bytes readable without blocking and is an int, so it
            // cannot exceed Integer.MAX_VALUE.
            retVal = fis.available();
        } finally {
            close(fis);
        }

        return retVal;
    }

    /**
      * Will simply append the given array onto the given newValue array.
      */
    public static Object[] appendArray(Object[] inArray, Object[] newValues)
    {
        // If newValues is null or empty, inArray is returned as is, possibly null. Otherwise a new
        // array of newValues' component type is built, so inArray's elements must fit that type.
        // Example: {a, b} + {c} gives {a, b, c}.
        Object[] returnValue = null;
        if (newValues == null || newValues.length == 0)
        {
            returnValue = inArray;
        }
        else
        {
            int ii = (inArray == null) ? 0 : inArray.length;

            returnValue = constructArray(newValues, ii+newValues.length);
            if (ii > 0)
                System.arraycopy(inArray, 0, returnValue, 0, inArray.length);
            System.arraycopy(newValues, 0, returnValue, ii, newValues.length);

        }
        return returnValue;
    }

    /**
     * Returns false if the sleep was interrupted, true if it ran its full time.
     */
    public static boolean safeSleep(long timeout) {
        boolean requestedException = true;
        try {
            Thread.currentThread().sleep(timeout);
        } catch (InterruptedException e) {
            requestedException = false;
        }

        return requestedException;
    }

    public static Class[] getObjectClasses(Object[] objectList) {
        Class[] returnValue = EMPTY_CLASS_LIST;

        if ((objectList != null) && (objectList.length > 0)) {
            returnValue = new Class[objectList.length];
            // Elements must not be null. Boxed values give wrapper classes such as Integer, not
            // int.
            for (int i = 0; i < objectList.length; i++) returnValue[i] = objectList[i].getClass();
        }

        return returnValue;
    }

    public static void close(InputStream in) {
        if (in != null) {
            try {   in.close();     }
            catch (IOException ioe) {   }
        }
    }

    public static void close(OutputStream out) {
        if (out != null) {
            try {   out.close();    }
            catch (IOException ioe) {   }
        }
    }

    public static void close(PrintWriter out) {
        if (out != null) {
            out.close();    
        }
    }

    public static void close(ZipFile zipFile) {
        if (zipFile != null) {
            try {   zipFile.close();    }
            catch (IOException ioe) {   }
        }
    }

    public static void close(Socket socket) {
        if (socket != null) {
            // SocketException is a subclass of IOException; both are ignored, as in the other
            // close methods.
            try {   socket.close();    }
            catch (SocketException e) {
            }
            catch (IOException ioe) {   }
        }
    }

    /**
     * Returns an independent copy, so changes to the result do not affect inDate; null gives null.
     */
    public static Date cloneDate(Date inDate) {
        Date returnValue = null;

        if (inDate != null) {
            returnValue = (Date)inDate.clone();
        }

        return returnValue;
    }


    /**
     * Will take a list and break it into parts depending on the batchSize given.
     * Parameters.
     * @param list for which to batch
     * @param batchSize the maximum number of objects per batch
     * @return the batched list of the arrayList which has a depth of 2.
     */
    public static ArrayList batchList(List list, int batchSize)
    {
        // Splits list into consecutive sub-lists of batchSize, with the last holding the rest.
        // Example: 7 items in batches of 3 give [0-2], [3-5], [6]. An empty list yields one empty
        // batch. batchSize must be greater than zero for a non-empty list.
        ArrayList returnValue = new ArrayList();
        final int size = list.size();
        int remainder = size;
        final int increment = batchSize;
        int min = 0;
        int max = batchSize;
        boolean done = false;
        while(!done)
        {
            List currentBatch;
            if(remainder <= increment)
            {
                currentBatch = new ArrayList(remainder);
                for(int i = 0, currentIndex = min; i < remainder; i++, currentIndex++)
                    currentBatch.add(i, list.get(currentIndex));
                done = true;
            }
            else
            {
                currentBatch = new ArrayList(batchSize);
                for(int i = 0, currentIndex = min; currentIndex < max;
                    currentIndex++, i++)
                    currentBatch.add(i, list.get(currentIndex));
                remainder -= batchSize;
                min += batchSize;
                max += batchSize;
            }
            returnValue.add(currentBatch);
        }
        return returnValue;

    }

    public static Vector cloneBooleanVector(Vector inVector) {
        Vector returnValue = null;

        if (inVector != null) {
            int numberOfVectorItems = inVector.size();
            returnValue = new Vector(numberOfVectorItems);

            for (int i=0; i<numberOfVectorItems; i++) {
                // Every element must be a non-null Boolean.
                returnValue.addElement(new Boolean(((Boolean)inVector.elementAt(i)).booleanValue()));
            }
        }

        return returnValue;
    }

    public static Vector cloneStringVector(Vector inVector) {
        Vector returnValue = null;

        if (inVector != null) {
            int numberOfVectorItems = inVector.size();
            returnValue = new Vector(numberOfVectorItems);

            for (int i=0; i<numberOfVectorItems; i++) {
                String value = (String)inVector.elementAt(i);

                // Null entries are dropped, so the copy may be shorter and later indexes shift.
                if (value != null) {
                    returnValue.addElement(new String(value));
                }
            }
        }

        return returnValue;
    }

    public static Vector cloneStringArrayVector(Vector inVector) {
        Vector returnValue = null;

        if (inVector != null) {
            int numberOfVectorItems = inVector.size();
            returnValue = new Vector(numberOfVectorItems);

            for (int i=0; i<numberOfVectorItems; i++) {

                String[] valueArray = (String[])inVector.elementAt(i);

                // Null arrays are dropped. Each kept array is a new array, but its String elements
                // are shared.
                if (valueArray != null) {

                    String[] originalArray = new String[valueArray.length];

                    System.arraycopy(valueArray, 0, originalArray, 0, valueArray.length);
                    returnValue.addElement(originalArray);
                }
            }
        }

        return returnValue;
    }

    /* Returns the stack trace of the throwable as a string.
     *
     */
    public static String stackToString(Throwable t) {
        StringWriter sWriter = new StringWriter(1024);
        PrintWriter pWriter = new PrintWriter(sWriter);

        // t must not be null.
        t.printStackTrace(pWriter);
        pWriter.close();

        return sWriter.toString();
    }

    // grows a new array out of an older array, of the specified new size
    public static Object[] growArray(Object[] inValue, int newSize) {
      // newSize must be at least inValue.length or arraycopy throws. The result is always a plain
      // Object[] whatever inValue's runtime type, and the new slots are null.
      int oldSize = inValue.length;
      Object[] newValue = new Object[newSize];
      System.arraycopy(inValue, 0, newValue, 0, oldSize);
      return newValue; 
    }

    // grows a new array out of an older array, of the specified new size
    public static boolean[] growArray(boolean[] inValue, int newSize) {
      // newSize must be at least inValue.length. Added slots are false.
      int oldSize = inValue.length;
      boolean[] newValue = new boolean[newSize];
      System.arraycopy(inValue, 0, newValue, 0, oldSize);
      return newValue; 
    }


    /**
     * @return the process id of this virtual machine
     */
    public static int getProcessId() {
        return (int) ProcessHandle.current().pid();
    }

    /**
     * Writes the time, the memory use and the stack of every live thread to the stream.
     */
    public static void getDiagnosticInformation(OutputStream out) {
        PrintWriter pw = new PrintWriter(out);
        Runtime rt = Runtime.getRuntime();
        pw.println("Diagnostic information at " + new Date());
        pw.println("Process id: " + getProcessId());
        pw.println("Memory: total=" + rt.totalMemory() + " free=" + rt.freeMemory()
                   + " max=" + rt.maxMemory());
        java.util.Map traces = Thread.getAllStackTraces();
        for (java.util.Iterator it = traces.entrySet().iterator(); it.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
            Thread t = (Thread) entry.getKey();
            pw.println();
            pw.println("\"" + t.getName() + "\" priority=" + t.getPriority() + " state=" + t.getState()
                       + (t.isDaemon() ? " daemon" : ""));
            StackTraceElement[] frames = (StackTraceElement[]) entry.getValue();
            for (int i = 0; i < frames.length; i++) {
                pw.println("\tat " + frames[i]);
            }
        }
        pw.flush();
    }

    /**
     * Extracts from a zip file the first entry whose name ends with the given extension, and the
     * entry named extraName when there is one, into the directory tempDirName.
     *
     * @return the extracted file of the given extension, or null when the zip has none
     */
    public static File ExtractFileFromZip(String tempDirName, String extension, File zipFile, String extraName)
        throws IOException {
        File result = null;
        File dir = new File(tempDirName);
        dir.mkdirs();
        ZipFile zip = new ZipFile(zipFile);
        try {
            for (java.util.Enumeration e = zip.entries(); e.hasMoreElements();) {
                java.util.zip.ZipEntry entry = (java.util.zip.ZipEntry) e.nextElement();
                if (entry.isDirectory()) continue;
                String name = entry.getName();
                boolean wanted = (result == null) && name.toLowerCase().endsWith(extension.toLowerCase());
                if (wanted || name.equals(extraName)) {
                    File dest = new File(dir, new File(name).getName());
                    InputStream in = zip.getInputStream(entry);
                    OutputStream out = new FileOutputStream(dest);
                    try {
                        byte[] buffer = new byte[IO_BUFF_SIZE];
                        int n;
                        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                    } finally {
                        close(out);
                        close(in);
                    }
                    if (wanted) result = dest;
                }
            }
        } finally {
            zip.close();
        }
        return result;
    }

    /**
     * Writes, in the directory tempDirName, a copy of the zip file without the entries whose
     * names end with the given extension and without the entry named extraName.
     *
     * @return the new zip file, named as the original
     */
    public static File DeleteFilesFromZip(String tempDirName, String extension, File zipFile, String extraName)
        throws IOException {
        File dir = new File(tempDirName);
        dir.mkdirs();
        File result = new File(dir, zipFile.getName());
        if (result.getCanonicalPath().equals(zipFile.getCanonicalPath())) {
            result = File.createTempFile("zip", ".zip", dir);
        }
        ZipFile zip = new ZipFile(zipFile);
        java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new FileOutputStream(result));
        try {
            for (java.util.Enumeration e = zip.entries(); e.hasMoreElements();) {
                java.util.zip.ZipEntry entry = (java.util.zip.ZipEntry) e.nextElement();
                String name = entry.getName();
                if (name.toLowerCase().endsWith(extension.toLowerCase()) || name.equals(extraName)) continue;
                out.putNextEntry(new java.util.zip.ZipEntry(name));
                if (!entry.isDirectory()) {
                    InputStream in = zip.getInputStream(entry);
                    try {
                        byte[] buffer = new byte[IO_BUFF_SIZE];
                        int n;
                        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                    } finally {
                        close(in);
                    }
                }
                out.closeEntry();
            }
        } finally {
            out.close();
            zip.close();
        }
        return result;
    }
}

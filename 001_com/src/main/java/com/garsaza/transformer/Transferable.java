/*
 * Base for every object sent between client and server. Subclasses override marshal and unmarshal,
 * calling the super version first so base fields go out and come back in the same order, and
 * override print to add their own lines under the class-name banner. The static printLine helpers
 * do all output, indenting four spaces per level and padding labels into a column. They write to a
 * Log when one is given, to standard output otherwise, and print nothing at or above
 * Debug.MAX_LEVELS.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.Debug;

import java.io.File;
import java.io.Serializable;
import java.util.Vector;

// Abstract class inherited by objects that need to be transmitted
// between the client and server.

public abstract class Transferable implements Serializable 
{
    /**
     * send data to output stream
     */
    public void marshal(TRCP trcp) throws Exception { }

    /**
     * receive data from input stream
     */
    public void unmarshal(TRCP trcp, File file) throws Exception { }

    /**
     * Whether UUIDs should be printed.
     */

    public static boolean printTransient()
    {
        return Debug.PRINT_UUID;
    }

	/**
	 * Print a labelled value.
	 */
	public static void printLine(int level, String label, String s)
	{
	    printLine(null, level, label, s);
	}

    /**
	 * Print a labelled value.
	 */
	public static void printLine(Log log, int level, String label, String s)
	{
        // Levels at or above Debug.MAX_LEVELS are dropped, so setting it to 0 silences every line.
        if (level >= Debug.MAX_LEVELS)
            return;

	    StringBuffer lbl;

	    if (label == null)
	    {
	        lbl = new StringBuffer("null");
	    }
	    else
	    {
	        lbl = new StringBuffer(label);
	    }

		for (int i=0; i<level; i++)
	    {
	        lbl.insert(0, "    ");
        }

	    // ToDo: move all this to a constant, and should it be a function of the level?
	    int spaces = 38 - lbl.length(); // ljust the labels
	    if (spaces >= 0)
	    {
	        for (int i=0; i<spaces; i++)
	            lbl.append(' ');
	    }
	    lbl.append(' ');
		if (log == null)
		    System.out.println(lbl + s);
		else
		    log.debug(lbl+s);
	}

	/**
	 * Prints a label line with no value and no column padding, as used for banners and headings.
	 */
	static void printLine(int level, String label)
	{
	    printLine(null, level, label);
	}

    static void printLine(Log log, int level, String label)
	{
	    if (level >= Debug.MAX_LEVELS)
	        return;

	    StringBuffer lbl;

	    if (label == null)
	    {
	        lbl = new StringBuffer("null");
	    }
	    else
	    {
	        lbl = new StringBuffer(label);
	    }

		for (int i=0; i<level; i++)
	    {
	        lbl.insert(0, "    ");
        }

		if (log == null)
		    System.out.println(lbl);
		else
		    log.debug(lbl);

	}

	/**
	 * Print the contents of this object.
	 */
	public void print(int level)
	{
	    print(null, level);
    }

    public void print(Log log, int level)
	{
	    // Subclasses call this first so their fields print beneath a banner naming the runtime
	    // class.
	    printLine(log, level, "----- " + getClass().getName() + " -----");
	}

    public static void printTransferable(Transferable t, String label)
    {
        printTransferable(0, t, label);
    }

    public static void printTransferable(Log log, Transferable t, String label)
    {
        printTransferable(log, 0, t, label);
    }

    public static void printTransferable(int level, Transferable t, String label)
    {
        printTransferable(null, level, t, label);
    }

    public static void printTransferable(Log log, int level, Transferable t,
                                         String label)
    {
        // Wraps the object's own lines in start and end banners; a null object prints its label
        // with the value null between them.
        printLine(log, level, "======= " + label + " =======");
        if ( t == null )
            printLine(log, level, label, null);
        else
	        t.print(log, level);
        printLine(log, level, "======= End of " + label + " =======");
    }

    public void printObject(int level, String label, Object object)
	{
	    printObject(null, level, label, object);
    }

	public void printObject(Log log, int level, String label, Object object)
	{
	    if (object == null)
	        printLine(log, level, label, null);
        else
            printLine(log, level, label, object.toString());
    }

	/**
	 * When Debug.QA is set, a non-null value is replaced by fixed text so the actual date is not
	 * printed; this writes only to standard output, never to a Log.
	 */
	public void printDate(int level, String label, Object object)
	{
		if (object == null)
	        printLine(level, label, null);
        else if (!Debug.QA)
            printLine(level, label, object.toString());
        else
            printLine(level, label, "Date object is not null");

    }

	/**
	 * Same rule as printDate, applied to filenames.
	 */
	public void printFilename(int level, String label, Object object)
	{
		if (object == null)
	        printLine(level, label, null);
        else if (!Debug.QA)
            printLine(level, label, object.toString());
        else
            printLine(level, label, "Filename is not null");
    }

	/**
	 * Prints the element count, then each element one level deeper as a Transferable labelled
	 * label[i]; every element must be a Transferable or the cast fails.
	 */
	public void printVector(int level, Vector v, String label)
	{
	    if (v != null)
        {
            printLine(level, "Vector " + label + ": " + v.size() + " elements");
    		for (int i = 0; i < v.size(); ++i)
    		{
    		    printTransferable(level+1, (Transferable) v.elementAt(i), label + "[" + i + "]");
            }
        }
        else
        {
            printLine(level, label, null);
        }
    }

    public void print()
    {
        print(0);
    }

    public static int getMaxLevels()
    {
        return Debug.MAX_LEVELS;
    }

    // setting the max levels to 0 or -1 will prevent printing
    // use a value large than the deepest level to print everything
    public static void setMaxLevels(int levels)
    {
        // Changes the shared Debug.MAX_LEVELS, so it affects all printing in the process, not just
        // one object.
        Debug.MAX_LEVELS = levels;
    }

    public void printArray(int level, Transferable [] array, String label)
    {
        if (array != null)
        {
            printLine(level, "Array " + label + ": " + array.length + " elements");
            for (int i=0; i<array.length; ++i)
            {
                printTransferable(level + 1, array[i], label + "[" + i + "]");
            }
        }
        else
        {
            printLine(level, label, null);
        }
    }
}

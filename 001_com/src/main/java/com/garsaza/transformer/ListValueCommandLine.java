/*
 * Command-line option that can hold several string values instead of one. Values are appended in
 * order with addValue, read back by zero-based index with getValue, counted with size and cleared
 * with removeAllElements. The Vector is created only in the constructor and never reassigned, so
 * it is never null.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * Command line option that holds and manages a list of values.
 */
public class ListValueCommandLine extends SQRCommandLineOption
{
    /**
     * Vector of values for this option.
     */
    private Vector m_value;

    /**
     * Constructor.
     *
     * @param _id Identifier of this option.
     * @param _name unique string name of this option.
     * @param _description String describing this option.
     */
    ListValueCommandLine(Identifier _id, String _name,
                                String _description)
    {
        super(_id, _name, _description);

        // Starts empty, so size() is zero until addValue runs.
        m_value = new Vector();
    }

    /**
     * Get the value at index.
     *
     * @param index Index of the command line option value. Index starts with
     *              zero.
     *
     * @return The command line option value.
     *
     * @exception BadParameterException Invalid index specified.
     */
    public String getValue(int index)
        throws BadParameterException
    {
        try
        {
            // An index below zero, or at or past size(), makes elementAt throw, and the catch
            // turns that into BadParameterException with the index as text. Example: with two
            // values stored, both getValue(2) and getValue(-1) throw.
            return (String) m_value.elementAt(index);
        }
        catch (Exception e)
        {
            /*
             * Index out of range.
             */
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_INVALID_INDEX_VALUE,
                                            new String[]
                                            {
                                                "" + index
                                            });
        }
    }

    /**
     * Add a value to the list.
     *
     * @param value String value to add.
     */
    public void addValue(String value)
    {
        // Duplicates and null are stored as given; no check is made.
        m_value.addElement(value);
    }

    /**
     * Return the number of values stored in this option.
     *
     * @return Number of values stored in this object.
     */
    public int size()
    {
        return m_value.size();
    }

    /**
     * Remove all values from the value list.
     */
    public void removeAllElements()
    {
        m_value.removeAllElements();
    }
}

/*
 * Writes per-method call statistics to a log file as comma-separated lines through the inherited
 * println, after header lines that name the columns in the same order writeStatistics writes them.
 * The writer does no sorting of its own, so lines appear in the order callers supply them.
 */
package com.prilenor.one.utils.corba.interceptors;

import com.prilenor.one.services.logging.BaseLogWriter;

import java.io.IOException;
import java.util.Locale;

public class StatisticsLogWriter extends BaseLogWriter
{
    static final char COMMA = ',';
    
    public StatisticsLogWriter (String filename)
        throws IOException
    {
        super ((String []) null, Locale.getDefault (), filename);
    }
    
    /**
     * Joins the five values with commas and no spaces, so ("find", 10, 1, 250, 40) is written as
     * "find,10,1,250,40".
     */
    public void writeStatistics (
        String methodName, long numTimesInvoked, long numExceptions, 
        long timeSpent, int percentageTimeSpent)
    {
        StringBuffer statsMessage = new StringBuffer ();
        statsMessage.append (methodName).append (COMMA);
        statsMessage.append (numTimesInvoked).append (COMMA);
        statsMessage.append (numExceptions).append (COMMA);
        statsMessage.append (timeSpent).append (COMMA);
        statsMessage.append (percentageTimeSpent);
        
        println (statsMessage.toString ());
    }
    
    public void writeMessage (String message)
    {
        println (message);
    }
    
    protected void writeHeader () throws IOException
    {
        println
        (
            "Format of file: Method Name, Number of Times Invoked, " +
            "Number of Exceptions, Time Spent, Time Spent as Percentage of Total"
        );
        println ("Methods listed in descending order of time spent");
        println ();
    }
}

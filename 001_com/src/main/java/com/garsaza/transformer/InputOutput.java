/*
 * Drives a prompt-and-answer dialog for a test tool, reading answers either from standard input or
 * from a script file, and optionally recording each accepted answer to another script file so a
 * session can be replayed. Each get method loops on readline until an answer is accepted, then
 * passes the accepted text to writeline, so the recorded script holds one line per answer in call
 * order. readline skips lines starting with '!' and turns an empty line into null, which callers
 * treat as a missing answer or as the default. Errors are reported with the script name and line
 * count, and can end the process when abort_qa is true.
 */
package com.garsaza.transformer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Properties;
import java.util.Vector;

/** This class abstracts the writing and reading of a build/run script.
    If the system property "runscript" is set, it reads input from a file rather than
    from stdin.  If the system property "buildscript" is set, it writes input to a file
    rather than doing nothing.
    THIS CODE MUST NOT SHIP!
    */
public class InputOutput implements NoShip {

    /**
     * Source of answers: the runscript file when one was opened, otherwise standard input.
     */
    private BufferedReader m_inbuf               = null;
    /**
     * Writer for the recorded script; only used while m_write_runscript is true.
     */
    private BufferedWriter m_outbuf  		 = null;
    /**
     * True once a runscript is open; prompts and menus are then not printed, and menu answers are
     * matched by choice text instead of by number.
     */
    private boolean        m_read_runscript  	 = false;
    private boolean	   m_write_runscript     = false;
    private String	   m_from_file	         = null;
    private String	   m_to_file	         = null;
    /**
     * Counts every line read, comment lines included, so error messages point at the matching
     * script line.
     */
    private int            m_lineno;
    /**
     * Set when the input runs out; getInt, getLong and getMenuChoice then throw instead of asking
     * again.
     */
    private boolean        m_eof                 = false;
    private PrintStream    m_ps 		 = null;
    private String         m_output_redirect_file = null;
    /**
     * Read once when the class loads; "true" in any letter case makes error() exit the process
     * with status 1.
     */
    private static boolean m_abort_qa = System.getProperty("abort_qa", "false").equalsIgnoreCase("true") ? true : false;
    private static String m_err_header = "Test Script Error: ";

    /**
     * Takes the script and output names from the runscript, buildscript and output system
     * properties; any property left unset keeps that part on its default behavior.
     */
    public InputOutput()
    {
        m_from_file = System.getProperty("runscript", null);
        m_to_file   = System.getProperty("buildscript", null);
	m_output_redirect_file = System.getProperty("output", null);
	init();
    }

    public InputOutput(String din, String dout, String doutlog)
    {
        m_from_file = din;
        m_to_file   = dout;
	m_output_redirect_file = doutlog;
	init();
    }
    /**
     * Sends both System.out and System.err to one file, replacing whatever streams were set
     * before; a null name changes nothing.
     */
    public void initOutput(String doutlog)
    {
	m_output_redirect_file = doutlog;
    	try {
    	  if(m_output_redirect_file != null)
    	  {
    	    PrintStream ps = new PrintStream(new FileOutputStream(m_output_redirect_file));
    	    System.setOut(ps);
    	    System.setErr(ps);
    	  }
    	} catch(IOException e) { e.printStackTrace(); }
    }
    /**
     * Starts recording to the given file; FileWriter truncates an existing file of that name.
     */
    public void initBuildscript(String buildscript)
    {
	m_to_file = buildscript;
    	try {
    	  if(m_to_file != null)
    	  {
	    m_outbuf = new BufferedWriter(new FileWriter(m_to_file));
	    m_write_runscript = true;
    	  }
    	} catch(IOException e) { e.printStackTrace(); }
    }
    public void initRunscript(String runscript)
    {
	m_from_file = runscript;
    	try {
	  if(m_from_file != null)
	  {
	    m_inbuf = new BufferedReader(new InputStreamReader(new FileInputStream(new File(m_from_file))));
	    m_read_runscript = true;
	  }
    	} catch(IOException e) { e.printStackTrace(); }
    }

    /**
     * All three steps share one try, so an IOException while opening the runscript also skips
     * opening the buildscript and redirecting output; the trace is printed and construction still
     * completes.
     */
    void init()
    {
	m_lineno = 0;
    	try {
      	  if(m_from_file != null)
	  {
	    m_inbuf = new BufferedReader(new InputStreamReader(new FileInputStream(new File(m_from_file))));
	    m_read_runscript = true;
    	  }
	  else
      	  {
      	    m_inbuf = new BufferedReader(new InputStreamReader(System.in));
	  }
    	  if(m_to_file != null)
	  {
	    m_outbuf = new BufferedWriter(new FileWriter(m_to_file));
	    m_write_runscript = true;
	  }
    	  if(m_output_redirect_file != null)
	  {
    	    PrintStream ps = new PrintStream(new FileOutputStream(m_output_redirect_file));
    	    System.setOut(ps);
    	    System.setErr(ps);
	  }

        } catch(IOException e) { e.printStackTrace(); } 
    }
    /**
     * Only the recorder is closed; because it is buffered, recorded lines may not reach the file
     * until this runs.
     */
    public void closeFiles()
    {
	try {
	  if(m_write_runscript)
	    m_outbuf.close();
	} catch(IOException e) {}
    }

    /**
     * Loops until a line parses as an int; a bad number is reported through error() and asked
     * again. An empty line comes back from readline as null, which the parse also rejects, so it
     * is asked again too. Only the accepted text is recorded.
     */
    public int getInt(String prompt)
    {
	String line = null;
	int val = -100;
	boolean more = true;
	while(more == true)
	{
	  try {
	    if(m_read_runscript == false)
		System.out.println(prompt);
	    line = readline();
	    // At end of input readline keeps returning null, so this ends what would otherwise be an
	    // endless retry loop.
	    if(line == null && m_eof)
		throw new IllegalStateException(m_err_header + "Unexpected end of input");
	    val = (new Integer(line)).intValue();
	    more = false;
	  } catch(NumberFormatException e)
	    { error(" Invalid number specified. " + e.getMessage()); }
	}
	if(m_write_runscript)
           writeline(line);
	return(val);
    }

    public long getLong(String prompt)
    {
	String line = null;
	long val = -100;
	boolean more = true;
	while(more == true)
	{
	  try {
	    if(m_read_runscript == false)
		System.out.println(prompt);
	    line = readline();
	    if(line == null && m_eof)
		throw new IllegalStateException(m_err_header + "Unexpected end of input");
	    val = (new Long(line)).longValue();
	    more = false;
	  } catch(NumberFormatException e)
	    { error(" Invalid number specified. " + e.getMessage()); }
	}
	if(m_write_runscript)
           writeline(line);
	return(val);
    }
    /**
     * Unlike getInt(String), an empty line or end of input yields default_value, and the null line
     * is recorded as a blank line, which replays as the default again.
     */
    public int getInt(String prompt, int default_value)
    {
	String line = null;
	int val = -100;
	boolean more = true;
	while(more == true)
	{
	  try {
	    if(m_read_runscript == false)
		System.out.println(prompt);
	    line = readline();
	    if(line == null)
		val = default_value;
	    else
	        val = (new Integer(line)).intValue();
	    more = false;
	  } catch(NumberFormatException e)
	    { error(" Invalid number specified. " + e.getMessage()); }
	}
	if(m_write_runscript)
           writeline(line);
	return(val);
    }
    /**
     * Only 0 and 1 end the loop; another number such as 5 asks again without any message, while
     * non-numbers are reported through error().
     */
    public boolean getBoolean(String prompt, boolean default_value)
    {
	String line = null;
	int val = -100;
	boolean bool = default_value;
	boolean more = true;
	// For example, with default true the prompt gains the extra line "1=true; 0=false;
	// <ret>=true".
	prompt += "\n1=true; 0=false; <ret>=" + (new Boolean(default_value)).toString();
	while(more == true)
	{
	  try {
	    if(m_read_runscript == false)
		System.out.println(prompt);
	    line = readline();
	    if(line == null)
            {
	        bool = default_value;
	        more = false; 	// empty lines means take the default
            }
	    else
	    {
	        val = (new Integer(line)).intValue();
	        if(val == 0)
	        {
		    bool = false;
		    more = false;
	        }
	        else
	        if(val == 1)
	        {
		    bool = true;
		    more = false;
	        }
            }
	  } catch(NumberFormatException e)
	    { error(" Invalid boolean specified. " + e.getMessage()); }
	}
	if(m_write_runscript)
           writeline(line);
	return(bool);
    }
    public String getString(String prompt)
    {
	String line = null;
	boolean more = true;
	while(more == true)
	{
	    if(m_read_runscript == false)
		System.out.println(prompt);
	    line = readline();
	    more = false;
	}
	if(m_write_runscript)
           writeline(line);
	return(line);
    }
    /**
     * The default replaces a null line before recording, so the script stores the value actually
     * used rather than a blank line.
     */
    public String getString(String prompt, String default_value)
    {
	String line = null;
	boolean more = true;
	while(more == true)
	{
	    if(m_read_runscript == false)
		System.out.println(prompt);
	    line = readline();
	    more = false;
	    if(line == null)
		line = default_value;
	}
	if(m_write_runscript)
           writeline(line);
	return(line);
    }
    /**
     * A count of zero returns null rather than an empty array; otherwise the count is read first,
     * then one string per element in index order.
     */
    public String[] getStringArray(String prompt)
    {
	int array_size = 0;
	String[] array;
	array_size = getInt("Number of " + prompt);
	if(array_size == 0)
	    return(null);
	array = new String[array_size];
	for(int i = 0; i < array_size; i++)
	{
	    array[i] = getString(prompt + "[" + Integer.toString(i) + "]");
	}
	return(array);
    }
    public Properties getProperties(String prompt)
    {
	int prop_size = 0;
	Properties prop = null;
	prop_size = getInt("Number of " + prompt + " properties");
	if(prop_size == 0)
	    return(null);
	prop = new Properties();
	for(int i = 0; i < prop_size; i++)
	{
	    // Arguments evaluate left to right, so each key is read before its value; a repeated key
	    // replaces the earlier value.
	    prop.put(getString(prompt + " key[" + Integer.toString(i) + "]"),
		getString(prompt + " value[" + Integer.toString(i) + "]") );
	}
	return(prop);
    }

    /**
     * Returns the index of the chosen entry. From a runscript the line must equal a choice's text,
     * either exactly or as that text in lowercase; interactively a number from 0 to size-1 is
     * taken, and a non-number falls back to the same text matching. The choice's text, not its
     * index, is recorded, so a replayed script still finds the entry after menu entries are
     * reordered.
     */
    public int getMenuChoice(String menu_heading, Vector menu_choices)
    {
	String line = null;
	int chosen = -100;
	String prompt = "";
	boolean more = true;
	int size = menu_choices.size();
	int lo_limit, hi_limit;
	lo_limit = 0;
	hi_limit = size;

	if(m_read_runscript == false)
        {
	    System.out.println(menu_heading + "\n");
	    for(int i = 0; i < size; i++)
	    { 
		String choice = (String)(menu_choices.elementAt(i));
	        System.out.println(i + ") " + choice);
	    }
	    System.out.println("\n");
        }
	prompt = "Enter choice: ";
	while(more == true)
	{
	  try {
	    if(m_read_runscript == false)
		System.out.println(prompt);
	    line = readline();
	    if(line == null && m_eof)
		throw new IllegalStateException(m_err_header + "Unexpected end of input");
	    if(m_read_runscript == true)
	    {
		// There is no break, so if several choices match, the last match wins.
		for(int i = 0; i < size; i++)
		{ 
		    String choice = (String)(menu_choices.elementAt(i));
		    if(choice.equals(line) || choice.toLowerCase().equals(line))
                    {
			chosen = i;
			more   = false;
                    }
		}
		if(more == true)
		  { error("Invalid menu selection: " + line); }
	    }
	    else
	    {
	      chosen = (new Integer(line)).intValue();
	      // For example, with 4 choices hi_limit is 4, so only 0 to 3 are accepted.
	      if(chosen >= lo_limit && chosen <= hi_limit-1)
	  	more = false;
	      else
	        { error("Invalid menu selection: " + line); }
	    }
	  } catch(NumberFormatException e)
	    {
		for(int i = 0; i < size; i++)
		{ 
		    String choice = (String)menu_choices.elementAt(i);
		    if(choice.equals(line) || choice.toLowerCase().equals(line))
                    {
			chosen = i;
			more   = false;
                    }
		}
		if(more == true)
		  { error("Invalid menu selection: " + line); }
	    }
	}
	if(m_write_runscript)
           writeline((String)menu_choices.elementAt(chosen));
	return(chosen);
    }

    /**
     * The "!" seed forces at least one read; lines beginning with '!' are skipped as comments, so
     * they never reach callers but still advance m_lineno. An empty line is returned as null.
     */
    private String readline()
    {
	String line = "!";
        try {
	  while(line != null && line.length() > 0 && line.charAt(0) == '!')
	  {
	    line = m_inbuf.readLine();
	    m_lineno++;
	    if(line == null)
	    {
		m_eof = true;
		// Each call that reads past the end reports this, not only the first one.
		error("Unexpected end of file");
            }
	  }
	  if(line != null && line.length() == 0)
	    line = null;
        } catch(IOException e) { e.printStackTrace(); }
	return(line);
    }

    /**
     * A null line is written as an empty line, which readline turns back into null on replay.
     */
    private void writeline(String line)
    {
      try {
	if(line == null)
	    m_outbuf.newLine();
	else
	{
	    m_outbuf.write(line, 0, line.length());
	    m_outbuf.newLine();
	}
      } catch(IOException e) 
        { System.out.println("writeline: IOException thrown"); }
    }

    private void error(String msg)
    {
	// If there's no script file name, we're reading from stdin, so
	// no point in printing this; just return.
	if(m_from_file == null)
		return;
	// The message carries the script name and m_lineno, for example "Test Script Error:
	// run.txt:12: Unexpected end of file", and is followed by an exit when abort_qa is set.
	System.err.println(m_err_header + m_from_file + ":" + m_lineno + ": " + msg);
	if(m_abort_qa)
          System.exit(1);	// fail the test if not running interactively.
    }
}

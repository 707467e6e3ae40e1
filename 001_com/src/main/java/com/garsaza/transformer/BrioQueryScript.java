package com.garsaza.transformer;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Writes a BrioQuery script in BScript or JavaScript mode.
 */
public class BrioQueryScript
{
	private String			m_file_name;	
	BufferedWriter 			m_writer;		
	OutputStream			outStream;
	private int				m_mode;
	public static final int 		BSCRIPT 			= 0;
	public static final int 		JAVA_SCRIPT 		= 1;
	public static final boolean 	SUPPRESS_EXCEPTIONS = false;

	/**
	 * Creates a script that will be written to the given file.
	 */
	public BrioQueryScript( String fileName )
	{
		m_file_name = fileName;
		
		m_mode = BSCRIPT;
	}
	
	/**
	 * default constructor
	 */
	public BrioQueryScript( )
	{
		m_mode = BSCRIPT;
	}
	
	/**
	 * Used to mark this file as BScript or JavaScript script
	 * 
	 * @param mode BScript or JavaScript
	 */
	public void setMode( int mode)
	{
		// Set the mode before open or setOutput. init writes the opening "try {" only in
		// JavaScript mode, and close writes the closing catch according to the mode at that time,
		// so changing the mode in between leaves the block unbalanced. A value other than BSCRIPT
		// or JAVA_SCRIPT gets no wrapper, is treated as JavaScript by writeBScriptCommand and as
		// BScript by writeJavaScriptStatement.
		m_mode = mode;
	}
	
	/**
	 * Get the current mode this script writes.
	 * 
	 * @return JavaScript or BScript
	 */
	public int getMode( )
	{
		return m_mode;
	}
	
	public void open() throws IOException
	{
		// Needs the file-name constructor; after the default constructor use setOutput instead.
		outStream = new FileOutputStream(m_file_name);
		// The writer encodes with the platform default charset; only write with a non-null
		// encoding bypasses it.
		m_writer = new BufferedWriter(new OutputStreamWriter(outStream));
		init();
	}
	
	/**
	 * Currently does nothing for BScript but if Mode is JavaScript it 
	 * adds a 'try {'
	 * 
	 * @throws IOException
	 */
	private void init( ) throws IOException
	{
		if ( m_mode == JAVA_SCRIPT )
			writeln( "try {" );
	}
	
	/** close the underlying file
	 * 
	 */
	public void close() throws IOException
	{
		if ( m_mode == JAVA_SCRIPT )
		{
			// Closes the try opened by init with an empty catch, so script errors are discarded
			// when the script runs.
			writeln( "}" );
			writeln( "catch(e) {" );
			writeln( "}" );
		}
		if (m_writer != null)
		{
			// Closing the writer also closes the stream it wraps.
			m_writer.close();
		}
		m_writer = null;
	}

	/** set the underlying output stream
	 * 
	 */
	public void setOutput(OutputStream out) throws IOException
	{
		outStream = out;
		m_writer = new BufferedWriter(new OutputStreamWriter(outStream));
		init();
	}

	
	public void write( String data ) throws IOException
	{
		write( data, "UTF-8" );
	}

	/**
	 * Write a line but don't add a newline
	 * 
	 * @param data Actual line to write
	 */
	public void write( String data, String encoding ) throws IOException
	{
		// with an encoding, the encoded bytes go straight to the output stream
		if(encoding != null) {
			byte[] out = data.getBytes(encoding);
			// Buffered characters are flushed first so these bytes land after the earlier text,
			// not ahead of it.
			m_writer.flush(); //flush pending data to OutputStream
			outStream.write(out);
		} else
			m_writer.write( data );
	}
	
	/**
	 * Write a string and add a newline.
	 * 
	 * @param data Actual line to write
	 */
	public void writeln( String data ) throws IOException
	{
		writeln(data, "UTF-8");
	}

	/**
	 * Write a string and add a newline.
	 * 
	 * @param data Actual line to write
	 */
	public void writeln( String data, String encoding ) throws IOException
	{
		this.write( data, encoding );
		m_writer.newLine();
	}

	/**
	 * Write a newline char.
	 */
	public void newLine() throws IOException
	{
		m_writer.newLine();
	}
	
	/**
	 * Write a EXECUTE BScript line to the jscript file. 
	 */
	public void writeExecuteBScript( String statement )
		throws IOException
	{
		writeExecuteBScript(statement, "UTF-8");
	}

	/**
	 * Write a EXECUTE BScript line to the jscript file. 
	 */
	public void writeExecuteBScript( String statement, String encoding )
		throws IOException
	{
		writeln("Application.ExecuteBScript(\"" + addEscape(statement) + "\");", encoding );
	}

	/**
	 * Write out a BScript statement or an EXECUTE BScript statement
	 * depending upon what mode this script is in for BScript or JavaScript
	 * resp. For BScript the string will be used as is. For JavaScript
	 * it is wrapped in an EXECUTE BScript statement.
	 */
	public void writeBScriptCommand( String stmnt )
		throws IOException
	{
		writeBScriptCommand(stmnt, "UTF-8");
	}

	/**
	 * Write out a BScript statement or an EXECUTE BScript statement
	 * depending upon what mode this script is in for BScript or JavaScript
	 * resp. For BScript the string will be used as is. For JavaScript
	 * it is wrapped in an EXECUTE BScript statement.
	 */
	public void writeBScriptCommand( String stmnt, String encoding )
		throws IOException
	{
		if ( m_mode == BSCRIPT )	
			writeln( stmnt, encoding );
		else
			writeExecuteBScript(stmnt, encoding);
	}
	
	/**
	 * Write out a JavaScript statement if this script is in JavaScript mode
	 * otherwise write out a BScript statement to Execute a JavaScript statement.
	 * When in BScript mode the 'statement' string will be used as a String to execute
	 * as a JavaScript statement, otherwise will be used as is.
	 */
	public void writeJavaScriptStatement( String stmnt )
		throws IOException
	{
		writeJavaScriptStatement(stmnt, "UTF-8");
	}

	/**
	 * Write out a JavaScript statement if this script is in JavaScript mode
	 * otherwise write out a BScript statement to Execute a JavaScript statement.
	 * When in BScript mode the 'statement' string will be used as a String to execute
	 * as a JavaScript statement, otherwise will be used as is.
	 */
	public void writeJavaScriptStatement( String stmnt, String encoding )
		throws IOException
	{
		if ( m_mode == JAVA_SCRIPT )
			writeln( stmnt, encoding );
		else
			writeExecuteJS( stmnt, encoding );
	}

	/**
	 * Write a ExecuteJS BScript statement with respect to the BScript
	 * language support for its statement. 
	 * 
	 * @param script JavaScript statement to write
	 */
	public void writeExecuteJS(String script) throws IOException
	{
		writeExecuteJS(script, "UTF-8");
	}

	/**
	 * Write a ExecuteJS BScript statement with respect to the BScript
	 * language support for its statement. 
	 * 
	 * @param script JavaScript statement to write
	 */
	public void writeExecuteJS(String script, String encoding) throws IOException
	{
		writeln("ExecuteJS BrioQuery \"" +
			doubleDoubleQuote(script) + "\"" , encoding);
	}
	
	/**
	 * Adds an escape to all quotes in a string
	 * 
	 * @param s a String
	 */
	public static String addEscape(String s) 
	{
		// Escapes text for a double-quoted string. A backslash or double quote gains a backslash,
		// so a"b becomes a\"b. A backslash followed by n is kept as a newline escape, except after
		// a colon, where the backslash is doubled so C:\new becomes C:\\new. A backslash before a
		// single quote is kept as it is, and a CR before an LF gets a backslash. A null argument
		// throws NullPointerException.
		StringBuffer temp = new StringBuffer();
		
		for (int x=0; x<s.length(); x++)
		{
			char thisChar = s.charAt(x);
			if (x+1 != s.length())
			{
				char nextChar = s.charAt(x+1);			
				if (thisChar == '\\' && nextChar == 'n')
				{	
					if (x > 0 && s.charAt(x-1) == '\\')
					{
						temp.append('\\');
						temp.append('\\');
					}
					else if (x > 0 && s.charAt(x-1) == ':')
					{
						temp.append('\\');
						temp.append(thisChar);
					}
					else
						temp.append(thisChar);
					continue;
				}
				else if (thisChar == '\\' && nextChar == '\'')
				{
					temp.append(thisChar);
					continue;
				}
				else if (thisChar == '\r' && nextChar == '\n')
				{
					temp.append('\\');
				}
			}
			
			if (thisChar == '\\' || thisChar == '"')
				temp.append('\\');
			temp.append(thisChar);
		}
		
		return temp.toString();
	}
	
	/**
	 * Doubles every double quote in the statement, as needed inside
	 * the quoted part of an ExecuteJS BScript statement.
	 * @param statement
	 */
	private String doubleDoubleQuote( String statement )
	{
		// Each double quote is written twice, so say "hi" becomes say ""hi"".
		StringBuffer temp = new StringBuffer();
		for (int x=0; x < statement.length(); x++)
		{
			char thisChar = statement.charAt(x);
			if ( thisChar == '"' )
				temp.append( '"' );			
			temp.append( thisChar );
		}
		return temp.toString();
	}
}

/*
 * Scans an SQR program line by line, takes the first token of each command line and passes control
 * to a handler for the commands it recognizes. Each handler reads further tokens from the same
 * shared current line and pulls in the next line when that line is exhausted. Results collect in
 * vectors of include files, input and output files, ASK and INPUT parameters, and a security flag,
 * which callers read through the getters after doSQRAnalysis. An #include pushes the current
 * reader onto a stack, and reaching the end of the included file pops back to the outer reader, so
 * included code is scanned inline.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.info.ParameterInfo;
import com.garsaza.transformer.Param;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Stack;
import java.util.Vector;

/**
 * This class breaks a SQR program into a set of tokens.  It then analyzes these
 * tokens to determine interesting characteristics of the SQR
 * program.
 * <p>
 * The characteristics that this analyzer looks for are:
 *		1) Files that are included
 *		2) Files that are read
 *		3) Files that are written to
 *		4) Images that are output
 *		5) Use of print-direct to output background tag
 *		6) ASK statements (prompt for parameters)
 *		7) INPUT statements
 *		8) SECURITY statements
 * </p>
 */
public class SQRAnalyzer
{
	/**
	 * log for this class
	 */
	private static Log log    = Log.getLog(SQRAnalyzer.class);
	
	private CommandDispatcher m_dispatcher;
	/**
	 * Holds names from OPEN statements that are not for-writing, plus image and background file
	 * names; the image paths skip names already present, but OPEN adds duplicates.
	 */
	private Vector          m_inputFiles;
	private Vector          m_includeFiles;
	/**
	 * File-name tokens from OPEN ... for-writing, stored as written, quotes included.
	 */
	private Vector          m_outputFiles;
	/**
	 * ParameterInfo objects in the order their ASK statements were found, numbered from 0.
	 */
	private Vector          m_askParams;
	private Vector          m_inputParams;
	/**
	 * Readers of the enclosing files while an included file is being read; readLine pops one each
	 * time an included file ends.
	 */
	private Stack           m_fileStack;
    private BufferedReader   m_in;
    /**
     * m_lineHeld is set when a handler has read ahead into a new line, so the main loop must
     * process that line instead of reading another.
     */
    private boolean			m_inSelect,m_isSecure,m_lineHeld;
	/**
	 * m_currentLine is what is left of the line after consumed tokens; m_dir is the program's
	 * parent directory, used to resolve include names.
	 */
	private String			m_currentLine,m_dir;
	/**
	 * Counts lines across the program and every included file without resetting per file.
	 */
	private int				m_LineNumber;
	private short			m_askSequence, m_inpSequence;

/**
 * Results are not cleared by doSQRAnalysis, so a second run on the same instance appends to them
 * and continues both sequence counters.
 */
SQRAnalyzer(CommandDispatcher m_dispatcher)
{
	this.m_dispatcher = m_dispatcher;
	m_inputFiles   = new Vector();
	m_includeFiles = new Vector();
	m_outputFiles  = new Vector();
	m_askParams    = new Vector();
	m_inputParams  = new Vector();
	m_fileStack    = new Stack();
	m_inSelect     = false;
	m_currentLine  = new String("");
	m_LineNumber   = 0;
	m_askSequence  = 0;
	m_inpSequence  = 0;
}   //  SQRAnalyzer Constructor

/**
 * Each getter returns the live vector the analyzer fills, not a copy.
 */
public Vector getInputFiles()
{
return m_inputFiles;
}

public Vector getIncludeFiles()
{
return m_includeFiles;
}

public Vector getOutputFiles()
{
return m_outputFiles;
}

public Vector getAskParams()
{
return m_askParams;
}

public Vector getInputParams()
{
return m_inputParams;
}

/**
 * Becomes true once any SECURITY statement starts with remove, append, mode or set, and is never
 * reset.
 */
public boolean isSecure()
{
return m_isSecure;
}

/**
 * this is the method that performs the analysis.
 */
public void doSQRAnalysis(File curSQRProgram)
{
    // Open SQR program for reading.
    try 
    {
    	// getParent returns null for a bare file name, and processInclude then opens include names
    	// relative to the working directory.
    	m_dir = curSQRProgram.getParent();
        m_in = new BufferedReader(new FileReader(curSQRProgram));
    }
    catch (IOException e) 
    {
    	log.error("SQR Analysis (BufferedReader): "+e.toString());
        return;
    }
    m_inSelect = false;
    m_lineHeld = false;
    try
    {
	     String token;
	     // readTillNextCommand always returns a string, so the loop ends when readLine throws
	     // EOFException at the end of the outermost file, which is caught below as the normal
	     // finish.
	     while ((token = readTillNextCommand()) != null)
	     {
	        // The comparisons ignore case and are exact, so "print" does not match print-direct or
	        // print-image; at most one handler runs per token.
	        if(token.equalsIgnoreCase("#include"))
				processInclude();
			if(token.equalsIgnoreCase("ask"))
				processAsk();
			if(token.equalsIgnoreCase("open"))
				processOpen();
		 	if(token.equalsIgnoreCase("print"))
				processURLFile();
			if(token.equalsIgnoreCase("declare-image"))
				processImage();
			if(token.equalsIgnoreCase("print-direct"))
				processHtmlBackgroundImage();
			if(token.equalsIgnoreCase("print-image"))
				processImage();
			if(token.equalsIgnoreCase("input"))
				processInput();
			if(token.equalsIgnoreCase("security")) 
				processSecurity();
	      }
	  }
	catch (EOFException e) { return;  }
	catch (IOException e) { log.error("SQR Analysis (I/O Exception): "+e.toString()); }
	catch (BaseException e)    {log.error("SQR Analysis Exception): "+e.toString());   }

    }

/**
 * Reads the next line, unless a peek already read it unconsumed, and returns its first token. Inside begin-select, lines are skipped up to
 * the FROM clause and then up to end-select. A begin-document block is skipped up to end-document.
 * The returned "end-select" or "end-document" matches no handler.
 */
private String readTillNextCommand() throws IOException
{
	String token;
	
	// A held line was already read, and possibly partly consumed, by getTokenThisLineOrNext;
	// reading again would drop it.
	if(m_lineHeld) m_lineHeld = false;
	else readLine();
	// Inside a select, an unindented line whose first token is not FROM is skipped as a column
	// line. An indented line, or a FROM line, ends the skip; the peek leaves FROM on the line.
	if (m_inSelect == true) //while doing a select, don't look at the SQL
		while(!isIndented(m_currentLine))
		{
			token = getToken(false);
			if(token.equalsIgnoreCase("from"))
				break;
			readLine();
		}
	
	token = getToken(true);
	if(token.equalsIgnoreCase("begin-document"))
	{
		while(!token.equalsIgnoreCase("end-document")) 
			{
				readLine();
				token = this.getToken(true);
			}
		return token;
	}
	if(token.equalsIgnoreCase("begin-select")) 
		m_inSelect = true;
	// Example: after begin-select, a line "from emp" starts the skip, which reads lines until one
	// starts with end-select; that token is returned and matches no handler.
	if(m_inSelect == true && token.equalsIgnoreCase("from"))
	{
		while(!token.equalsIgnoreCase("end-select"))
			{
				readLine();
				token = this.getToken(true);
			}
		m_inSelect = false;
		return token;
	}
	return(token);
}
	
// Read one line of text.
private void readLine() throws IOException
{
	// On null, the current file has ended. The reader is closed and the outer one popped, and the
	// recursive call reads that file's next line, so an include's end is invisible to callers.
	m_currentLine = m_in.readLine();
	m_LineNumber++;
	if (m_currentLine == null) 
	{
		m_in.close();
		if (m_fileStack.empty()) 
		{
	    	throw new EOFException();
		}
		m_in = (BufferedReader)m_fileStack.pop();
		readLine();
	}
}

/**
 * Returns the first token of the trimmed line. Spaces and tabs do not split a token inside single
 * quotes, or after '(' until ')'; a quote toggles quoting and clears the parenthesis state.
 * Example: "(1, 2) type=gif" gives "(1, 2)". Consuming removes the token and clears m_lineHeld, so
 * a line stays held only while its first token has merely been peeked.
 */
private String getToken(boolean consume)
{
	String thisToken;
	int position = 0;
	boolean inQuotes = false, inParenthesis = false;
	
	thisToken = m_currentLine.trim();
	while(position < thisToken.length() && ((thisToken.charAt(position) != ' ' &&
	thisToken.charAt(position) != '\t') || inQuotes!=false || inParenthesis!=false))
	{
		if (thisToken.charAt(position) == '(') 
			inParenthesis = true;
		if (thisToken.charAt(position) == ')') 
			inParenthesis = false;
		if (thisToken.charAt(position) == '\'') 
		{
			inQuotes = !inQuotes;
			inParenthesis = false;
		}
		position++;
	}
	// An empty or all-blank line yields "", which getTokenThisLineOrNext treats as end of line.
	if(position == 0) return new String("");
	thisToken = thisToken.substring(0,position);
	if(consume == true) { m_currentLine = m_currentLine.trim().substring(position); m_lineHeld = false; }
	return thisToken;
}
	
private boolean isIndented(String checkLine)
{
	// An empty line counts as unindented.
	if(checkLine.length() == 0) return false;
	if(checkLine.charAt(0) == ' ') return true;
	if(checkLine.charAt(0) == '\t') return true;
	return false;
}

/**
 * Records the name before trying to open it. If opening fails, the current reader is restored and
 * scanning continues in the same file; tokens shorter than two characters are ignored.
 */
private void processInclude()
{
	String token = getToken(true);
	if(token.length() < 2) return;
	String fileName = removeQuotes(token);
	m_includeFiles.addElement(fileName);	
	m_fileStack.push(m_in);
	try 
	{
		if(m_dir != null)
			{ m_in = new BufferedReader(new FileReader(new File(m_dir, fileName))); }
		else
			{ m_in = new BufferedReader(new FileReader(fileName)); }
	}
	catch (IOException e) 
		{m_in = (BufferedReader)m_fileStack.pop();} 
	return;
}
	
	
/**
 * The first token is the variable name. If the next token starts with a quote it is the prompt and
 * becomes the name: "ask rpt 'Report name'" records "Report name", and "ask rpt" records "rpt".
 */
private void processAsk() throws IOException, BaseException
{
	String paramName,token;
	
	paramName = getTokenThisLineOrNext(true);
	token = getTokenThisLineOrNext(false);
	if(token.charAt(0) == '\'')
	{
		getToken(true);
		paramName = removeQuotes(token);
	}
	Param rawParam = new Param();

	rawParam.setName(paramName);
	Parameter param = new ParameterInfo(rawParam);
	param.setSequenceNumber(m_askSequence++);
    
	m_askParams.addElement(param);
}
	
	
/**
 * Expects "open name as channel mode". If the second token is not "as", nothing is recorded; any
 * mode other than for-writing counts as input.
 */
private void processOpen() throws IOException
	{
	String fileName,token;
	
	fileName = getTokenThisLineOrNext(true);         // file-name
	token    = getTokenThisLineOrNext(true);         // 'as'
	if(!token.equalsIgnoreCase("as")) return;
	getTokenThisLineOrNext(true);         // file-channel
	token = getTokenThisLineOrNext(true);            // 'for-reading' or 'for-writing'
	if(token.equalsIgnoreCase("for-writing"))
		m_outputFiles.addElement(fileName);
	else
		m_inputFiles.addElement(fileName);
	return;
	}
	
	
/**
 * If the first token is not an attribute, it is the image name and is skipped, together with a
 * following parenthesized position. Then up to three attributes are read: type and image-size are
 * skipped with their values, source records its file, and any other token stops the scan.
 */
private void processImage() throws IOException
	{
	String token,fileName;
	int i;
	
	token = getTokenThisLineOrNext(true);
	// Skip past the image name and an optional position
	if(	(token.length() < 4 || !token.substring(0,4).equalsIgnoreCase("type"))  &&
		(token.length() < 10|| !token.substring(0,10).equalsIgnoreCase("image-size")) &&
		(token.length() < 6 || !token.substring(0,6).equalsIgnoreCase("source")))
		{
		token = getTokenThisLineOrNext(false);
		if(token.charAt(0) == '(')
			{
			getToken(true);
			token = getTokenThisLineOrNext(false);
			}
		}
	// Read attributes until "source" found
	for(i=0; i<3; i++)
		{
		if(token.length() < 4 || !token.substring(0,4).equalsIgnoreCase("type"))
			{
			if(token.length() < 10|| !token.substring(0,10).equalsIgnoreCase("image-size"))
				{
				if(token.length() < 6 || !token.substring(0,6).equalsIgnoreCase("source"))
					return;
				else
					{
					getToken(true);
					// Accepts "source = x", "source =x", "source= x" and "source=x"; a quoted name
					// keeps its quotes, e.g. source='a.gif' stores "'a.gif'".
					if(token.length() == 6)
						{
						String token2 = getTokenThisLineOrNext(true);
						if(token2.length() == 1) fileName = getTokenThisLineOrNext(true);
						else fileName = token2.substring(1);
						}
					else if(token.length() == 7)
						fileName = getTokenThisLineOrNext(true);
					else fileName = token.substring(7);
					if(m_inputFiles.contains(fileName)) return;
					m_inputFiles.addElement(fileName);
					return;
					}
				}
			else
				{
				getToken(true);
				if(token.length() == 10)
					{
					String token2 = getTokenThisLineOrNext(true);
					if(token2.length() == 1) getTokenThisLineOrNext(true);
					}
				else if(token.length() == 11)
					getTokenThisLineOrNext(true);
				}
			}
		else
			{
			getToken(true);
			if(token.length() == 4)
				{
				String token2 = getTokenThisLineOrNext(true);
				if(token2.length() == 1) getTokenThisLineOrNext(true);
				}
			else if(token.length() == 5)
				getTokenThisLineOrNext(true);
			}
		// This is only a peek; the next iteration's getToken(true) consumes the attribute once it
		// is recognized.
		token = getTokenThisLineOrNext(false);
		}
	return;
	}
	
	
/**
 * After an optional nolf, the token must start with printer, or the following token is consumed
 * and ignored. The four spacings of printer=html are accepted, and the token after them goes to
 * addHtmlBackgroundFile.
 */
private void processHtmlBackgroundImage() throws IOException
{
	String token;
	
	token = getTokenThisLineOrNext(true);
	if(token.length() == 4 && token.equalsIgnoreCase("nolf"))
		token = getTokenThisLineOrNext(true);
	if(token.length() < 7 || !token.substring(0,7).equalsIgnoreCase("printer"))
		{
		getTokenThisLineOrNext(true);
		return;
		}
	if(token.equalsIgnoreCase("printer"))
		{
		String token2 = getTokenThisLineOrNext(true);
		// A lone "=" means the value is the next token; "=html" carries it after the sign.
		if(token2.length() == 1)
			token2 = getTokenThisLineOrNext(true);
		else token2 = token2.substring(1);
		if(!token2.equalsIgnoreCase("html"))
			{
			getTokenThisLineOrNext(true);
			return;
			}
		token = getTokenThisLineOrNext(true);
		}
	else if(token.equalsIgnoreCase("printer="))
		{
		token = getTokenThisLineOrNext(true);
		if(!token.equalsIgnoreCase("html"))
			{
			getTokenThisLineOrNext(true);
			return;
			}
		token = getTokenThisLineOrNext(true);
		}
	else if(token.equalsIgnoreCase("printer=html"))
		token = getTokenThisLineOrNext(true);
	addHtmlBackgroundFile(token);
	return;
	}
	
	
/**
 * The first character, normally a quote, is skipped before matching. Example: "'%%Background
 * /img/bg.gif'" leaves "/img/bg.gif'", cut after the last slash to "bg.gif'", and the trailing
 * quote is dropped, giving "bg.gif".
 */
private void addHtmlBackgroundFile(String token)
	{
	String imageName = null;
	boolean isBackground = false, isNavBackground = false;
	int slashAt;
	if(token.length() >= 14 && token.substring(1,13).equalsIgnoreCase("%%Background"))
		isBackground = true;
	else if(token.length() >= 18 && token.substring(1,17).equalsIgnoreCase("%%Nav-Background"))
		isNavBackground = true;
	if(!isBackground && !isNavBackground) return;
	
	imageName = token.substring((isBackground?13:17)).trim();
	// A backslash is used only when the name has no forward slash.
	if((slashAt = imageName.lastIndexOf('/')) >= 0)
		imageName = imageName.substring(slashAt+1);
	else if((slashAt = imageName.lastIndexOf('\\')) >= 0)
		imageName = imageName.substring(slashAt+1);
	if(imageName.charAt(imageName.length()-1) == '\'')
		imageName = imageName.substring(0,imageName.length()-1);
	if(imageName != null)
		{
		if(m_inputFiles.contains(imageName)) return;
		m_inputFiles.addElement(imageName);
		}
	return;
	}
	
	
/**
 * Handles only "print url" forms with the same four spacings around "=". The value must be quoted
 * at both ends, and only its last path segment is kept: url='/img/a.gif' records "a.gif".
 */
private void processURLFile() throws IOException
{
	String  imageName,token,token2;
	int     slashAt;
	token = getTokenThisLineOrNext(true);
	if(token.length() < 3 || !token.substring(0,3).equalsIgnoreCase("url"))
		return;
	if(token.length() == 3)
		{
		token2 = getTokenThisLineOrNext(true);
		if(token2.length() == 1) token2 = getTokenThisLineOrNext(true);
		else token2 = token2.substring(1);
		}
	else if(token.length() == 4)
		token2 = getTokenThisLineOrNext(true);
	else token2 = token.substring(4);
	if(token2.charAt(0) != '\'' ||
		token2.charAt(token2.length()-1) != '\'')
		return;
	else token2 = token2.substring(1,token2.length()-1);
	imageName = token2.trim();
	if((slashAt = token2.lastIndexOf('/')) >= 0)
		imageName = token2.substring(slashAt+1);
	else if((slashAt = token2.lastIndexOf('\\')) >= 0)
		imageName = token2.substring(slashAt+1);
	if(imageName != null)
		{
		if(m_inputFiles.contains(imageName)) return;
		m_inputFiles.addElement(imageName);
		}
	return;
}
	
	
/**
 * Reads further lines until one yields a token and marks the line held. Crossing the end of an
 * included file continues in the outer file, and crossing the end of the program throws
 * EOFException, which ends the analysis.
 */
private String getTokenThisLineOrNext(boolean consume) throws IOException
	{
	String token = getToken(consume);
	while(token.length() == 0)
		{
		readLine();
		m_lineHeld = true;
		token = getToken(consume);
		}
	return token;
	}
	
	
/**
 * The name is the variable unless a quoted prompt follows, either directly or after a maxlen
 * attribute in any of the four "=" spacings. Example: "input days maxlen=3 'Days back'" records
 * "Days back".
 */
private void processInput() throws IOException, BaseException
	{
	String paramName,token;
	
	paramName = getTokenThisLineOrNext(true);
	token = getTokenThisLineOrNext(false);
	if(token.charAt(0) == '\'')
		{
		getToken(true);
		paramName = removeQuotes(token);
		}
	else
		{
		if(token.length() < 6 || !token.substring(0,6).equalsIgnoreCase("maxlen"))
			{ // no maxlen attribute, check for a quoted prompt
			token = getTokenThisLineOrNext(false);
			if(token.charAt(0) == '\'')
				{
				getToken(true);
				paramName = removeQuotes(token);
				}
			}
		else
			{ // maxlen attribute, skip it and check for a quoted prompt
			getToken(true);
			if(token.length() == 6)
				{
				String token2 = getTokenThisLineOrNext(true);
				if(token2.length() == 1) getTokenThisLineOrNext(true);
				}
			else if(token.length() == 7)
				getTokenThisLineOrNext(true);
			token = getTokenThisLineOrNext(false);
			if(token.charAt(0) == '\'')
				{
				getToken(true);
				paramName = removeQuotes(token);
				}
			}
		}
	Param rawParam = new Param();
	rawParam.setName(paramName);
	Parameter param = new ParameterInfo(rawParam);
	param.setSequenceNumber(m_inpSequence++);
	m_inputParams.addElement(param);
	return;
	}
	
/**
 * Drops the first and last characters without checking that they are quotes; a value of two
 * characters or fewer yields "". Example: "'abc'" gives "abc".
 */
private String removeQuotes(String var)
	{
	int len = var.length();
	if(len <= 2) return new String("");
	var = var.substring(1,len-1);
	return var;
	}

/**
 * Only the first token after SECURITY is consumed, and it is tested by prefix; other values leave
 * the flag as it was.
 */
private void processSecurity() throws IOException
	{
	String value;
	
	value = getTokenThisLineOrNext(true);
	if(value.length() >= 6 && value.substring(0,6).equalsIgnoreCase("remove") ||
	   value.length() >= 6 && value.substring(0,6).equalsIgnoreCase("append"))
	   m_isSecure = true;
    if(value.length() >= 4 && value.substring(0,4).equalsIgnoreCase("mode"))
	   m_isSecure = true;
    if(value.length() >= 3 && value.substring(0,3).equalsIgnoreCase("set"))
	   m_isSecure = true;
	}
}

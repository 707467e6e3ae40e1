package com.prilenor.one.common;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * BaseRuntimeException class defines the encompassing exception.
 */
public class BaseRuntimeException extends RuntimeException
{

public static final int USER_EXCEPTION = 100;
public static final int USER_EXCEPTION_BASE = USER_EXCEPTION + 1;

private ArrayList	m_params				= null;
/*	
 *		Passed in embedded exeception.
 */
  private Throwable	m_embedded;
/*	
 *		The name of the translation bundle that this exception was constructed with.
 */
  private String	m_bundle;

public BaseRuntimeException
	(
		)
{
	super(); 	
}

public BaseRuntimeException
	(
		String sMessage
		)
{
	super(sMessage); 	
}

public BaseRuntimeException
	(
		String sMessage,
		Object[] args
		)
{
	// Defaults to the "common" bundle, the same name as CommonConst.BUNDLE, so the message is
	// treated as a key to translate.
	this("common", sMessage, args);
}

/*	
 *		Construct an internal exception with a message bundle to be translated
 *	on demand in getLocalizedMessage().
 *	@param bundle - A key used to store and retrieve the correct message.
 *	@param message - The primary text to display.
 *	@param args - List of Strings to be formatted into the primary text.
 */
public BaseRuntimeException
	(
		String bundle,
		String message,
		Object[] args
		)
{
	super(message); 
	m_bundle = bundle;

	// Args are turned into strings now, and null entries become the text "null".
	convertArgs(args);
}

/*	
 *		Construct an internal exception with a message bundle to be translated
 *	on demand in getLocalizedMessage().
 *	@param bundle - A key used to store and retrieve the correct message.
 *	@param message - The primary text to display.
 */
public BaseRuntimeException
	(
		String bundle,
		String message
		)
{
	super(message); 
	m_bundle = bundle;
}

/*	
 *		Construct an internal exception with an embedded exception.
 *	@param embedded - an exception to embed into this new exception.
 */
public BaseRuntimeException
	(
		Throwable embedded
		)
{
	super(); 
	// Store off exception.
	m_embedded = embedded;
}

/*	
 *		Construct an internal exception with a message and an embedded exception.
 */
public BaseRuntimeException
	(
		String message,
		Throwable embedded
		)
{
	this("common", message, embedded);
}

/*	
 *		Construct an internal exception with a message bundle to be translated
 *	on demand in getLocalizedMessage and an embedded exception.
 *	@param bundle - A key used to store and retrieve the correct message.
 *	@param message - The primary text to display.
 *	@param embedded - an exception to embed into this new exception.
 */
public BaseRuntimeException
	(
		String bundle,
		String message,
		Throwable embedded
		)
{
	super(message); 
	m_bundle = bundle;

	// Store off exception.
	m_embedded = embedded;
}

/**
 * Always replaces m_params with a new list. After these constructors getParameters returns an
 * empty list, not null, even for null or empty args.
 */
private void convertArgs
	(
		Object[] args
		)
{
	m_params = new ArrayList();

	if( args==null || args.length==0 ) return;

	for( int i=0; i<args.length; i++ ) {
		if( args[i] == null ) {
			m_params.add("null");
		} else {
			m_params.add(args[i].toString());
		}
	}
}

public String getLocalizedMessage()
{
	return getLocalizedMessage( (Locale)null );
}

public String getLocalizedMessage
	(
		Locale locale
		)
{
	// With no bundle the message is returned untranslated. Only the bundle constructors or
	// setBundle enable translation.
	if((m_bundle == null) || (m_bundle.length() == 0)) 
	{
		return super.getMessage();
	} 
	else 
	{
		ResourceBroker rb = ResourceBroker.getInstance(locale);

		if((m_params != null) && (m_params.size() > 0)) 
		{
			// The formatting lookup is used only when there is at least one parameter; otherwise
			// the plain string lookup is used.
			return rb.getText(m_bundle, super.getMessage(), m_params.toArray());

		} 
		else 
		{
			return rb.getString(m_bundle, super.getMessage());
		}
	}
}

/**
 * Type code 1. The other exception classes in this package return their own codes, e.g. 2 for
 * ConnectionException and 4 for DatabaseException.
 */
public int getType()
{
	return BaseExceptionType.BASE_EXCEPTION;
}

/*	
 *		Get the embedded exception.
 *	@return Throwable - the embedded exception object
 */
  public Throwable getTargetException()
{
	return m_embedded;
}

/*	
 *		Store off the embedded exception.
 *	@param embedded - the embedded exception object
 */
  public void setTargetException
	(
		Throwable embedded
		)
{
	m_embedded = embedded;
}

/*	
 *		Get the name of the desired message bundle.
 *	@return String - the name of a message bundle for translation.
 */
  public String getBundle()
{
	return m_bundle;
}

/*	
 *		Set the name of a message bundle to be used when later translating 
 *	this exception.
 */
  public void setBundle
	(
		String bundle
		)
{
	m_bundle = bundle;
}

/*	
 *		Retrieve the list of parameters that will be applied to the base 
 *	message key in getLocalizedMessage().
 *	@return ArrayList - list of parameters inserted to the translation
 *			template during translation.
 */
  public ArrayList getParameters()
{
	// Returns the field itself, so changes made through it affect later messages.
	return m_params;
}

/*	
 *		Add a parameter to the list of parameters that will be applied to 
 *	the base message key in getLocalizedMessage().
 *	@param s - String to insert during the translation process.
 */
public void addParameter
			(
		String s
			)
{
	// Unlike convertArgs, a null parameter here is stored as an empty string, not "null".
	if( s == null)
	{
		s = "";
	}

	if( m_params == null )
	{
		m_params = new ArrayList(1);
	}

	m_params.add(s);
}

/*	
 *		Add a parameter to the list of parameters that will be applied to 
 *	the base message key in getLocalizedMessage().
 *	@param o - Object to insert during the translation process.
 */
  public void addParameter
	(
		Object o
		)
{
	if( o == null)
	{
		o = "";
	}

	addParameter( o.toString() );
}

/*	
 *		Print the stack trace.
 */
public void printStackTrace() 
{
	// Goes through the PrintWriter overload, so the embedded trace, timestamp and parameter line
	// are included.
	printStackTrace(new PrintWriter(System.err));
}

/*	
 *		Print the stack trace.
 *	@param s - Print stream to direct stack trace.
 */
  public void printStackTrace
	(
		PrintStream s
		)
{
	printStackTrace(new PrintWriter(s));
}

/*	
 *		Print the stack trace.
 *	@param w - Print writer to direct stack trace.
 */
public void printStackTrace
	(
		PrintWriter w
		)
{
	// First dump the embedded exception if it's there.
	if(getTargetException() != null)
	{
		getTargetException().printStackTrace(w);
	}

	// Dump out the current time for convenience.
	w.println(new Date().toString());
	
	// Print this message as well.
	super.printStackTrace(w);
	
	// Get the list of parameters that are part of the 
	// exception message and print them too.
	if(m_params != null) 
	{
		int nParams = m_params.size();
		
		if(nParams > 0) 
		{
			// The output looks like "[key]: a, b, c" and a line break; the key is the untranslated
			// message.
			w.print(("[" + super.getMessage()) + "]: ");

			for(int i = 0; i < nParams; i++) 
			{
				w.print(m_params.get(i));

				if(i < nParams - 1)
				{
					w.print(", ");
				} 
				else
				{
					w.println();
				}
			}
		}
	}

	// Needed because the PrintWriter wrappers made by the other overloads buffer output and are
	// never closed. Without this the trace could stay unwritten.
	w.flush();
}

public String toString() {
	return super.toString();
}

public String toString
	(
		boolean bFull
		)
{
	// Initial capacity only; the buffer grows for longer traces.
	StringWriter sWriter = new StringWriter(8000);

	PrintWriter pWriter = new PrintWriter(sWriter);

	pWriter.println(getMessage());

	// false gives the full printStackTrace output with timestamp and parameters. true gives only
	// the embedded trace and this exception's own trace.
	if(!bFull)
	{
		this.printStackTrace(pWriter);
	}
	else
	{
		if(getTargetException() != null)
		{
			getTargetException().printStackTrace(pWriter);
		}
		super.printStackTrace(pWriter);
	}

	return sWriter.toString();
}

}

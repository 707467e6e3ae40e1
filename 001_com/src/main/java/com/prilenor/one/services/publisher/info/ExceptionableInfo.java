/*
 * Wraps an IExceptionableInfo record that carries an exception flag and an array of exception text
 * lines, and prints them into a StringBuffer. The default record starts with
 * PublisherIDLUtility.EMPTY_STRING_LIST as its text and the flag false.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.idl.IExceptionableInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class ExceptionableInfo extends BusinessObjectInfo
{
  
  public ExceptionableInfo()
  {
    this(createIExceptionableInfo());
  }
  
  public ExceptionableInfo(IExceptionableInfo excp)
  {
    m_excp = excp;
  }
  
  public IExceptionableInfo getIExceptionableInfo()
  {
    return m_excp;
  }
  
  public void print(StringBuffer writer, int indentLevel)
  {
    // Unlike the other print methods in this package, nothing is caught here, so a null
    // exceptionText throws NullPointerException out of print. The output is the flag, the element
    // count, then each line one level deeper; for example, two lines print as "text[0]" and
    // "text[1]".
    PrintUtility.addLine(writer, indentLevel, "exception",
        new Boolean(getIExceptionableInfo().exceptionState));
    PrintUtility.addLine(writer, indentLevel, "exception text:",
        getIExceptionableInfo().exceptionText.length + " elements");
    for (int i = 0; i < getIExceptionableInfo().exceptionText.length; i++)
    {
      PrintUtility.addLine(writer, indentLevel + 1, "text[" + i + "]", 
          getIExceptionableInfo().exceptionText[i]);
    }
  }
  
  public static ExceptionableInfo convert(IExceptionableInfo excp)
  {
  	// Wraps the given record without copying it.
  	return new ExceptionableInfo(excp);
  }
  
  public static IExceptionableInfo createIExceptionableInfo()
  {
    return new IExceptionableInfo(PublisherIDLUtility.EMPTY_STRING_LIST, false);
  }
  
	// ----------------------------------------------------------------------------------
  // Instance Members
  // ----------------------------------------------------------------------------------
  private IExceptionableInfo		m_excp;
}

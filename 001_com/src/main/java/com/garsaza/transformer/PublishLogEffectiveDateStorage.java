/*
 * Keeps a single Date in the file effdate.dat under the configured home directory, written and
 * read with Java object serialization. getEffectiveDate reads the date. On first use, when the
 * file is absent, it stores the current time and returns it. setEffectiveDate overwrites the
 * stored date. A file that cannot be read or written, or that holds bad data, is reported as a
 * TransformerException with this class name, the method name and the file path as message
 * arguments.
 */
package com.garsaza.transformer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

class 
PublishLogEffectiveDateStorage 
{
  /**
   * The class is resolved by reflection. If it cannot be loaded, classForName turns the
   * ClassNotFoundException into a NoClassDefFoundError during class initialisation.
   */
  private static final String className = classForName("com.garsaza.transformer.PublishLogEffectiveDateStorage").getName();
  private static final String EFFECTIVE_DATE_FILE_NAME = "effdate.dat";
  
  private CommonServices m_cs;
  private File		 m_file;
  
  public
  PublishLogEffectiveDateStorage(
    CommonServices cs)
  {
    m_cs   = cs;
    
    String xhome  = m_cs.getConfig().getHomeDirectory();
    m_file = new File(xhome, EFFECTIVE_DATE_FILE_NAME);
  }

  public Date
  getEffectiveDate()
    throws TransformerException
  {
    if ((m_file.exists() == true) &&
    	(m_file.canRead() == false))
    {
      throw new TransformerException(
    	"ErrorMessages",
    	ErrorMessages.m_FILE_NOT_READABLE, 
    	new Object[] {className, "getEffectiveDate", m_file.getPath()});
    }
    
    // A missing file means nothing has been stored yet. The current time is written so that later
    // calls return the same instant.
    if (m_file.exists() == false)
    {
      //default behavior, return current date
      Date now = new Date();
      setEffectiveDate(now);
      return now;
    }
    
    FileInputStream input = null;
    Date date = null;
    
    try
    {
      input = new FileInputStream(m_file);
      ObjectInputStream objinpt = new ObjectInputStream(input);
      date = (Date)objinpt.readObject();
    }
    catch(Exception e)
    {
      throw new TransformerException(
    	"ErrorMessages",
    	ErrorMessages.m_FILE_READ_FAILED, 
    	new Object[] {className, "getEffectiveDate", e.getMessage(), m_file.getPath()});
    }
    finally
    {
      try
      {
    	if (input != null)
          input.close(); 
      }
      catch(Exception q) {}
      
      input = null;
    }
    
    // A file holding a serialized null reads back without error, so a null result is rejected here
    // as bad data.
    if (date == null)
    {
      throw new TransformerException(
    	"ErrorMessages",
    	ErrorMessages.m_BAD_DATA_IN_FILE, 
    	new Object[] {className, "getEffectiveDate", m_file.getPath()});
    }
    
    return date;
  }

  public void
  setEffectiveDate(
    Date date)
    throws TransformerException
  {
    PublishLogEffectiveDateStorage.setEffectiveDate(m_cs, m_file, date);
  }
  
  /**
   * Being static and synchronized, this method locks on the class, so writes from every instance
   * run one at a time. Reads in getEffectiveDate do not take this lock.
   */
  private static synchronized void
  setEffectiveDate(
    CommonServices cs,
    File file,
    Date date)
    throws TransformerException
  {
    if ((file.exists() == true) &&
    	(file.canWrite() == false))
    {
      throw new TransformerException(
    	"ErrorMessages",
    	ErrorMessages.m_FILE_NOT_WRITABLE, 
    	new Object[] {className, "setEffectiveDate", file.getPath()});
    }

    FileOutputStream output = null;
    
    try
    {
      // Opening the stream truncates any previous content before the new Date is written.
      output = new FileOutputStream(file);
      ObjectOutputStream objoupt = new ObjectOutputStream(output);
      objoupt.writeObject(date);
      objoupt.flush();
    }
    catch(Exception e)
    {
      throw new TransformerException(
    	"ErrorMessages",
    	ErrorMessages.m_FILE_WRITE_FAILED, 
    	new Object[] {className, "setEffectiveDate", e.getMessage(), file.getPath()});
    }
    finally
    {
      try
      {
    	if (output != null)
          output.close();
      }
      catch(Exception p) {}
    }
  }
  
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

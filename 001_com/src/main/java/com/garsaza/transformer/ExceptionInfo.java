package com.garsaza.transformer;

import java.io.File;

////////////////////////////////////////////////////////////////////////////////////////
//  ExceptionInfo 
////////////////////////////////////////////////////////////////////////////////////////


/**
 * This class encapsulates exception information for a container version.
 */

public class ExceptionInfo extends Transferable
{
  /**
   * The sequence number is rewritten to the 1-based position in the vector when
   * ExceptionInfoStorage.insertExceptions stores it.
   */
  private CVersion    m_parent_version;
  private int         m_seq_no;
  private String      m_text;

  /**
   * Leaves all fields unset; ExceptionInfoStorage.construct and unmarshal fill them afterwards.
   */
  ExceptionInfo ()
  {
  }

  /**
	 * Constructor for ExceptionInfo.
	 * @param parent the parent version
	 * @param exception_text the exception text
	 */
  public ExceptionInfo (CVersion parent, String exception_text)
  {
    m_parent_version = parent;
    m_text = exception_text;
  }

  /**
    * Returns the parent version identifier.
    *
    * @return identifier of the parent version.
    *
	 */

  public CVersion getParentVersion()
  {   return  m_parent_version; }


  int getSeqNo()
  {   return  m_seq_no; }

  void setSeqNo(int seq_no)
  {   m_seq_no = seq_no;  }

  /**
    * Returns the full exception text.
    *
    * @return text of the exception.
	 * @see ExceptionInfo#setText(String)

	 */
  public String getText()
  {   return  m_text; }

  /**
    * Sets the full exception text.
    *
    * @param text text of the exception.
	 * @see ExceptionInfo#getText()
	 */
  public void setText(String text)
  {   m_text = text;  }

  /**
	 *	Set the parent version.
	 */
  public void setParentVersion(CVersion parent_version)
   {   m_parent_version = parent_version;  }
  
  /**
   * The field order here must match unmarshal exactly.
   */
  public void marshal( TRCP s) throws Exception
  {
  	super.marshal(s);
    s.sendTransferable(m_parent_version);
    s.sendinteger(m_seq_no);
    s.sendString(m_text);
  }

  public void unmarshal( TRCP recv, File dir) throws Exception
  {
    super.unmarshal(recv, dir);
    m_parent_version=(CVersion) recv.receiveTransferable(dir);
    m_seq_no= recv.receiveinteger();
    m_text= recv.receiveString();
  }

  public void print( int depth)
  {
    super.print(depth);
    printTransferable(depth +1, m_parent_version, "m_parent_version");
    printObject(depth, "Sequence number:", new Integer(m_seq_no));
    printLine(depth, "Text:", m_text);

  }

}

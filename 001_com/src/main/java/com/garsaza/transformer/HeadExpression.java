/*
 * Adds one integer offset to an SQR output expression. The offset is sent over TRCP after all
 * inherited fields, read back in that same position, and shown when the expression is printed.
 */
package com.garsaza.transformer;

import java.io.File;

public class HeadExpression extends SQROutputExpression
{
  private int m_offset;

  public HeadExpression ()
  {
  }

  HeadExpression (Identifier identifier,
                  MetaType metaType,
                  boolean caseSensitive,
                  String expression,
                  int offset)
  {
    super(identifier, metaType, caseSensitive, expression);
    m_offset = offset;
  }

  public void setOffset (int value)
  {
    m_offset = value;
  }

  public int getOffset ()
  {
    return m_offset;
  }

  public void marshal (TRCP trcp) throws Exception
  {
    super.marshal(trcp);
    // Must stay after super.marshal and match the read in unmarshal, or every later value in the
    // stream is misread.
    trcp.sendinteger(m_offset);
  }

  public void unmarshal (TRCP trcp, File file) throws Exception
  {
    super.unmarshal(trcp, file);
    m_offset = trcp.receiveinteger();
  }

  public void print (int offset)
  {
    super.print(offset);
    printObject(offset, "Offset:", new Integer(m_offset));
  }
}

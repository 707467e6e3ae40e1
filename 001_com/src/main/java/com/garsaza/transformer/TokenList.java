/*
 * Keeps an ordered, synchronized list of tokens that can be sent across the connection as a single
 * vector.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class TokenList extends Transferable
{
  private Vector m_vector;

  TokenList()
  {
    m_vector = new Vector();
  }

  public final synchronized int size()
  {
    return m_vector.size();
  }

  public final synchronized Token elementAt(int i)
    throws BadParameterException
  {
    int size = size();
    // An empty list is reported before the index check, so any index into it gets the empty-list
    // error; with three tokens, index 3 gets the invalid-index error carrying "3".
    if (size == 0)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_LIST_EMPTY);
    else
      if ((i < 0) | (i > (size-1)))
         throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_INDEX_VALUE,
          new String[] { i + "" });
      else
        return (Token) m_vector.elementAt(i);
  }

  public final synchronized boolean isEmpty()
  {
    if (size() == 0)
      return true;
    else
      return false;
   } 


  public final synchronized Enumeration elements() 
  {
    return m_vector.elements();
  }

  final synchronized void addElement(Token obj) 
  {
    m_vector.addElement(obj);
  }

  public void marshal(TRCP trcp)
    throws Exception
   {
     trcp.sendVector(m_vector);
   }

   public void unmarshal(TRCP trcp, File tmpdir)
    throws Exception
   {
     // The received vector replaces the current one outright, and elementAt casts each of its
     // entries to Token.
     m_vector = trcp.receiveVector(tmpdir);
   }

   public void print(int level)
   {
     super.print(level);
     printVector(level+1, m_vector, "m_vector");
   }
}

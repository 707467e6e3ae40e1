package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A Vector of Param objects
 * @see Param
 *
 */


public class ParamVector extends Transferable
{

  /**
   * Replaced wholesale by unmarshal; elementAt casts every element to Param.
   */
  private Vector m_vector = new Vector();

  /**
   * add a Param to the vector
   * @param elem
   */
  public void
  addElement(Param elem)
  {
    m_vector.addElement(elem);
  }

  /**
   * Return the element at the index specified by <i>index</i>
   * @return Param
   * @param index int
   */
  public Param
  elementAt(int index)
  {
    return (Param)m_vector.elementAt(index);
  }
  
  /*
   * insert a Param to the vector at a particular index.
   * @param elem 
   * @param index
   */
  public void
    insertElementAt(Param elem, int index){
    	m_vector.insertElementAt(elem, index);
   }

  /**
   * Return true/false depending on whether the vector
   * is empty or not
   * @return boolean
   */
  public boolean
  isEmpty()
  {
    return m_vector.isEmpty();
  }

  /**
   * Remove all elements of the vector
   */
  public void
  removeAllElements()
  {
    m_vector.removeAllElements();
  }

  /**
   * return the number of elements in the vector  
   * @return int
   */
  public int
  size()
  {
    return m_vector.size();
  }
  
  /**
   * Get the Enumeration associated with the Vector
   * @return Enumeration
   */
  public Enumeration
  elements()
  {
    return m_vector.elements();
  }

  /**
	 * Sends the vector through the given TRCP.
	 * @param trcp 
	 * @exception java.lang.Exception 
	 */
  public void marshal(TRCP trcp) throws Exception 
  {
    // Base fields go first and the vector second; unmarshal reads them in this same order, so both
    // must change together.
    super.marshal(trcp);
    trcp.sendVector(m_vector);
  }
  
	/**
	 * Reads the vector from the given TRCP.
	 * @param trcp 
	 * @param tmpdir Temporary directory used to process a file or stream of information
	 * @exception java.lang.Exception 
	 */
  public void unmarshal(TRCP trcp, File tmpdir) throws Exception 
  {
    super.unmarshal(trcp, tmpdir);
    // The received vector replaces the current one rather than being merged into it.
    m_vector = trcp.receiveVector(tmpdir);
  }
  
  /**
	 * @param level 
	 */
  public void print(int level)
  {
    super.print(level);
    printVector(level + 1,m_vector,"m_vector");
  }

	/**
	 * Returns a copy holding a clone of each Param.
	 *
	 * @return the copied ParamVector
	 */
	public Object clone()
	{
		ParamVector newClone = new ParamVector();

		for (int i = 0; i < size(); i++ )
		{
			// Each Param is cloned through Param.clone instead of being shared with the original
			// vector.
			Param newItem = (Param)elementAt(i).clone();

			newClone.addElement(newItem);
		}
		return newClone;
	}

}

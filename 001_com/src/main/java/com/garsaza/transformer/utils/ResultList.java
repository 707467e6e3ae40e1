package com.garsaza.transformer.utils;

import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Host;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.ArrayList;

/**
 * A list of Transferable results with flags for truncated and partial result sets. marshal and
 * unmarshal must keep the same field order.
 */
public class ResultList
extends Transferable 
{
	private ArrayList	m_list;
	
	private boolean				m_partial;		// if _true_ then this list is 1 of many and a complete result set needs to
																// be assembled from the following parts
	
	private boolean				m_truncated;	// if _true_ then this list is not complete because the result set was
																// larger than what the server deemed reasonable
	
	public ResultList()
	{
		m_list = new ArrayList();
		m_partial = false;
		m_truncated = false;
	}

	public ResultList(int initialCapacity)
	{
		m_list = new ArrayList(initialCapacity);
		m_partial = false;
		m_truncated = false;
	}
	
	/**
	*
	* Construct a ResultList by referring to the ArrayList 'list'.
	* ALL elements are checked to be subclasses of Transferable. If not, an
	* IllegalArgumentException is thrown.
	*
	*/
	
	public ResultList(ArrayList list)
		throws IllegalArgumentException
	{
		// Every element is checked before the list is adopted. The caller's ArrayList itself
		// becomes m_list, so the caller's later changes show through.
		init(list);
	}
	
	private void init(ArrayList list)
	{
		if(list!=null)
		{
			int elements = list.size();
			for(int i=0;i<elements;++i)
			{
				if(!(list.get(i) instanceof Transferable))
				{
				// Inside a CommonServiceThread the message comes from its CommonServices.
				// Elsewhere a fixed English text is used.
				if (Thread.currentThread() instanceof CommonServiceThread) {
					CommonServiceThread cst = (CommonServiceThread) Thread.currentThread();
					CommonServices cs = cst.getCommonServices();
					throw new IllegalArgumentException(cs.getMessage("ErrorMessages", ErrorMessages.m_VECTOR_BAD_ELEMENT));				
				}
				else
				{
					throw new IllegalArgumentException("All elements of the Vector passed to this constructor "+
																				 "MUST be subclasses of Transferable");
				}
				}
			}
			m_list = list;
		}
		else
		{
			// A null list gives an empty list here, never a null one.
			m_list = new ArrayList();
		}
		m_partial = false;
		m_truncated = false;
	}


	public void addElement(Transferable element)
	{
		m_list.add(element);
	}

	/**
	 * A null res adds nothing. The size is read once before copying, so appending a list to itself
	 * doubles it exactly once. For example, 3 elements become 6.
	 */
	public synchronized void append(ResultList res)
	{
		if(res!=null)
		{
			int rsize  = res.size();
			for(int i=0;i<rsize;++i)
			{
				m_list.add(res.elementAt(i));
			}	
		}
	}
	
	
	public void setElementAt(Transferable element, int index)
	{
		m_list.set(index, element);
	}

	public Transferable elementAt(int index)
	{
		return (Transferable) m_list.get(index);
	}

	public boolean isEmpty()
	{
		return m_list.isEmpty();
	}

	public int indexOf(Object elem)
	{
		return m_list.indexOf(elem);
	}

	public boolean contains(Object elem)
	{
		return m_list.contains(elem);
	}
	
	public Transferable firstElement()
	{
		// Throws IndexOutOfBoundsException on an empty list, as does lastElement.
		return (Transferable) m_list.get(0);
	}

	public Transferable lastElement()
	{
		return (Transferable) m_list.get(m_list.size()-1);
	}
	
	public void removeAllElements()
	{
		m_list.clear();
	}
	
	/**
	 * Removes only the first element equal to obj.
	 */
	public void removeElement(Host obj)
	{
		m_list.remove(obj);
	}
	
	public void removeElementAt(int index)
	{
		m_list.remove(index);
	}
	
	void insertElementAt(Transferable obj, int index)
	{
		m_list.add(index, obj);
	}
	
	public int size()
	{
		return m_list.size();
	}
	
	/**
	 *
	 * Accessor for m_truncated. m_truncated is true when there are
	 * more results to a query than can be transmitted back to the client.
	 *
	 */

	public boolean isTruncated()
	{
		return m_truncated;
	}
	
	/**
	 *
	 * Setter for <code>m_truncated</code>.
	 *
	 */
	 
	void setTruncated(boolean truncated)
	{
		m_truncated = truncated;
	}
	
	/**
	 *
	 * Accessor for <code>m_partial</code>. When this is true, this list
	 * is only one chunk of the result set.
	 */
	 
	public boolean isPartial()
	{
		return m_partial;
	}
	
	/**
	 *
	 * Setter for <code>m_partial</code>
	 *
	 */
	
	void setPartial(boolean partial)
	{
		m_partial = partial;
	}

	/**
	* marshal the ResultList to TRCP
	* @param trcp TRCP
	* @exception Exception if the marshal process fails
	*/
	 					 
	public void marshal(TRCP trcp)
		throws Exception
	{
		// Write order is base fields, list, m_truncated, m_partial. unmarshal reads in that same
		// order.
		super.marshal(trcp);
		trcp.sendArrayList(m_list);
		trcp.sendboolean(m_truncated);
		trcp.sendboolean(m_partial);
	}
	
	/**
	* unmarshal the ResultList from TRCP
	* @param trcp TRCP
	* @param tmpdir File passed on to the TRCP when receiving
	* @exception Exception if the unmarshal process fails
	*/
	
	public void unmarshal(TRCP trcp, File tmpdir)
		throws Exception
	{
		super.unmarshal(trcp, tmpdir);
		m_list = trcp.receiveArrayList(tmpdir);
		m_truncated = trcp.receiveboolean();
		m_partial = trcp.receiveboolean();
	}
	
	public void print(int tab)
	{
		super.print(tab);
		if(m_list!=null)
		{
			for(int i=0;i<size();i++)
				this.elementAt(i).print(tab);
		}
		printObject(tab+1, "m_truncated", new Boolean(m_truncated));
		printObject(tab+1, "m_partial", new Boolean(m_partial));
	}

};

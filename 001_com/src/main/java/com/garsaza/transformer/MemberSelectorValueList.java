/*
 * Holds an ordered list of MemberSelectorValue items with synchronized add, insert, get and remove
 * operations. It sends or receives the whole list after the superclass's own fields. clone
 * produces a deep copy by cloning each element into a new list.
 */
package com.garsaza.transformer;

public class MemberSelectorValueList extends Transferable implements Cloneable {

	public int size() { return m_MemberSelectorValueList.size(); }

	public synchronized void addElements(MemberSelectorValue[] mem)
	{
		com.prilenor.one.utils.SimpleUtility.appendList(m_MemberSelectorValueList, mem);
	}
	
	public synchronized void addElement(MemberSelectorValue mem) { m_MemberSelectorValueList.add(mem); }

	public synchronized void addElementAt(int index, MemberSelectorValue mem) {	m_MemberSelectorValueList.add(index, mem); }

	/**
	 * The cast is needed because the backing ArrayList is raw. An index outside 0..size()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public synchronized MemberSelectorValue elementAt(int index) {return (MemberSelectorValue)m_MemberSelectorValueList.get(index); }

	public synchronized void removeElementAt(int index) { m_MemberSelectorValueList.remove(index); }

	/**
	 * Removing every element the list contains from itself leaves it empty.
	 */
	public synchronized void removeAllElements() { m_MemberSelectorValueList.removeAll(m_MemberSelectorValueList); }

	public void marshal(TRCP os)  throws Exception
	{
		super.marshal(os);
		os.sendArrayList(m_MemberSelectorValueList);

	}

	public void unmarshal(TRCP is, java.io.File um_tempdir) throws Exception
	{
		super.unmarshal(is, um_tempdir);
		// Replaces the backing list with the one read from the stream instead of appending to it.
		m_MemberSelectorValueList = is.receiveArrayList(um_tempdir);
	}

	public  Object clone() {		
		MemberSelectorValueList cloned = new MemberSelectorValueList( );
		int size = size();
		for (int i = 0; i < size; i++) {			
			MemberSelectorValue selector = elementAt(i);
			// Each element is cloned, so changes to the copy's items do not reach this list.
			cloned.addElement((MemberSelectorValue) selector.clone());
		}	
		return cloned;
	}
 
	private java.util.ArrayList m_MemberSelectorValueList = new java.util.ArrayList();
}

/*
 * A transferable list of QueryDBConnectivity entries backed by an ArrayList, with elementAt and
 * the mutators synchronized on the instance. The whole list is marshalled as one ArrayList, and
 * unmarshal replaces the backing list with the one received.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.ArrayList;

public class QueryDBConnectivityList extends Transferable
{
	private ArrayList m_queryDBConList;	

	public QueryDBConnectivityList()
	{		
		m_queryDBConList = new ArrayList();
	}

	public final int size()
	{
		return m_queryDBConList.size();
	}

	public final synchronized QueryDBConnectivity elementAt(int index)
	{
		return (QueryDBConnectivity) m_queryDBConList.get(index);
	}

	public final synchronized void removeAllElements()
	{
		m_queryDBConList.removeAll(m_queryDBConList);
	}

	public final synchronized void addElement(QueryDBConnectivity pQueryDBConnectivity)
	{
		m_queryDBConList.add(pQueryDBConnectivity);
	}

	/**
	 * A null array is ignored; entries are appended in array order through addElement, which is
	 * safe to call here because this thread already holds the lock.
	 */
	public final synchronized void addElements(QueryDBConnectivity pQueryDBCons[])
	{
		if(pQueryDBCons != null){
			for(int i=0; i<pQueryDBCons.length; i++){
				addElement(pQueryDBCons[i]);
			}
		}
	}

	public void marshal(TRCP protocol) throws Exception
	{
		super.marshal( protocol );
		protocol.sendArrayList(m_queryDBConList);
	}
	
	public void unmarshal(TRCP protocol, File tmpdir) throws Exception
	{
		super.unmarshal( protocol, tmpdir );
		m_queryDBConList = protocol.receiveArrayList(tmpdir);
	}

	/**
	 * Each entry prints itself through its own print method after the base fields.
	 */
	public void print(int nTab)
	{		
		super.print(nTab);
		if(m_queryDBConList != null){
			for(int i=0; i<size(); i++){
				elementAt(i).print();
			}
		}
	}
}

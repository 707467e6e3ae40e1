package com.garsaza.transformer;

import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.util.ArrayList;

/**
 *	A transferable list of JobCycle objects.
 */

public class JobCycleList extends Transferable
{

	private ArrayList m_jobCycles = new ArrayList();

	public JobCycleList()
	{
	}
	
	/**
	 *  Returns the number of elements stored in the list (empty lists return zero)
	 *
	 *@return    the number of elements in the list
	 */
	public final int size()
	{
		return m_jobCycles.size();
	}

	/**
	 *  This returns the JobCycle at the position specified by the caller.
	 *
	 *@param  index  the index of the JobCycle to be returned
	 *@return        the JobCycle to be returned from the list
	 */
	public final synchronized JobCycle elementAt(int index)
	{
		return (JobCycle) m_jobCycles.get(index);
	}

	/**
	 *  This removes all of the elements from the list.
	 */
	public final synchronized void removeAllElements()
	{
		m_jobCycles.removeAll(m_jobCycles);
	}

	/**
	 *  This adds a JobCycle to the end of the list.
	 *
	 *@param  jc  The JobCycle to be added to the list
	 */
	public final synchronized void addElement(JobCycle jc)
	{
		m_jobCycles.add(jc);
	}

	/**
	 *  This adds an array of JobCycles to the end of the list. A null array
	 *  adds nothing.
	 *
	 *@param  jcA  The array of JobCycles to be merged into the list
	 */
	public final synchronized void addElements(JobCycle[] jcA)
	{
		if (jcA == null)
			return;

		for (int i = 0; i < jcA.length; i++)
			addElement(jcA[i]);
	}

	/**
	 *  This removes a JobCycle from the list.
	 *
	 *@param  index  the index of the JobCycle to be removed
	 */
	public final synchronized void removeElementAt(int index)
	{
		m_jobCycles.remove(index);
	}
	
	/**
	 * Unregisters the resource instance of every cycle in list order. A null list is ignored, but
	 * a null element throws when its instance identifier is requested.
	 */
	public static void unregister(JobCycleList jobCycleList, CommonServices cs) throws TransformerException
	{
		if (jobCycleList == null)
			return;

		for (int i = 0; i < jobCycleList.size(); i++)
		{
			JobCycle jc = jobCycleList.elementAt(i);
			ConversionRoutines.unregisterObject(jc.getInstanceIdentifier().getResourceInstance(), cs);
		}
	}

	/**
	 *  Override the Transferable marshal function to send the base Transferable object and the list of
	 *	JobCycles that make up this object
	 *
	 * @param  trcp  The TRCP to marshal to
	 */
	public void marshal(TRCP trcp) throws java.lang.Exception
	{
		super.marshal(trcp);
		// unmarshal must read the base fields before the list, matching this order.
		trcp.sendArrayList(m_jobCycles);
	}

	/**
	 *  Override the Transferable unmarshal function to retrieve the base Transferable object 
	 *	and the list of JobCycles that make up this object from the supplied TRCP.
	 *
	 * @param  trcp  The TRCP to unmarshal from
	 */
	public void unmarshal(TRCP trcp, File tmpdir) throws java.lang.Exception
	{
		super.unmarshal(trcp, tmpdir);
		// Replaces the whole list with the received one rather than appending to it.
		m_jobCycles = trcp.receiveArrayList(tmpdir);
	}
	
	/**
	 * Overrides Transferable's print method to dump the list
	 */
	public void print(int tabSize)
	{
		super.print(tabSize);
		if (m_jobCycles != null)
		{
			for (int i = 0; i < size(); i++)
			{
				elementAt(i).print();
			}
		}
	}
	
	/**
	 *  This method duplicates the JobCycleList. All of the sub element methods
	 *  are cloned deep.
	 *
	 *@return    The cloned object
	 */
	public Object clone()
	{
		JobCycleList jcl = new JobCycleList();
		if (m_jobCycles != null)
		{
			for (int i = 0; i < size(); i++)
			{
				// Each element is copied through JobCycle.clone, so identifiers are duplicated and
				// each clone rebuilds its instance identifier on first use.
				JobCycle cn = (JobCycle) elementAt(i).clone();
				jcl.addElement(cn);
			}
		}
		return jcl;
	}

}

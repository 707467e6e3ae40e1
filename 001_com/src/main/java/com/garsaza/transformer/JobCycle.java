/*
 * Value object for a job cycle: a name and a folder identifier added to the identifier held by the
 * Persistent base. It marshals and unmarshals these fields after the base ones, compares by
 * identifier, and clones by copying each field. getInstanceIdentifier combines the identifier with
 * the job cycle container type for registration.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.InstanceIdentifier;

import java.io.File;

/**
 * This value object class contains attributes that are common to all JobCycles 
 * within the JobManager.
 */
public class JobCycle extends Persistent
{
	private String m_name = null;
	private Identifier m_folderUUID = null;
	private InstanceIdentifier m_instance_id = null;

	public JobCycle()
	{
		super();
	}

	public JobCycle(String name, Identifier folderUUID)
	{
		setName(name);
		setFolderUUID(folderUUID);
	}

	/**
	 * Used by clone to set all three fields at once.
	 */
	JobCycle(Identifier identifier, String name, Identifier folderUUID)
	{
		setIdentifier(identifier);
		setName(name);
		setFolderUUID(folderUUID);
	}

	public void setIdentifier(Identifier object_id)
	{
		super.setIdentifier(object_id);
	}

	public void setName(String name)
	{
		m_name = name;
	}
	
	public String getName()
	{
		return m_name;
	}
	
	public void setFolderUUID(Identifier folderUUID)
	{
		m_folderUUID = folderUUID;
	}
	
	public Identifier getFolderUUID()
	{
		return m_folderUUID;
	}

	/**
	 *  Compares two instances that represent the same actual object, i.e. that have the same Identifier.
	 *
	 *@return    boolean (true/false)
	 */
	public boolean equals(JobCycle jc)
	{
		// Returns false when this identifier is null, even if jc's identifier is also null, so two
		// unsaved cycles never compare equal. The parameter type is JobCycle, so this method
		// overloads equals(Object) rather than overriding it.
		if (this.getIdentifier() == null || jc == null)
			return false;

		return this.getIdentifier().equals(jc.getIdentifier());
	}
	
	public InstanceIdentifier getInstanceIdentifier()
	{
		// Built on the first call from the identifier present at that moment and then cached, so
		// later setIdentifier calls don't change the returned value.
		if (m_instance_id == null)
			m_instance_id = new InstanceIdentifier(getIdentifier(), getContainerType().getUUID(), getContainerType().getVersionUUID());
	
		return m_instance_id;
	}
	
	public ContainerType getContainerType()
	{
		return ContainerType.getJobCycleType();
	}
	
	/**
	 * Sends the name and then the folder identifier after the base fields, and unmarshal reads
	 * them back in the same order.
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendString(m_name);
		trcp.sendTransferable(m_folderUUID);
	}

	public void unmarshal(TRCP trcp, File file) throws Exception
	{
		super.unmarshal(trcp, file);
		m_name = trcp.receiveString();
		m_folderUUID = (Identifier)trcp.receiveTransferable(file);
	}

	public void print(int tabSize)
	{
		super.print(tabSize);
		Transferable.printLine(tabSize, "m_name:", m_name);
		
		if (m_folderUUID != null)
			Transferable.printLine(tabSize, "m_folderUUID:", m_folderUUID.toString());
		else
			Transferable.printLine(tabSize, "m_folderUUID:", "null");
	}

	/**
	 * A null array gives null. Each element is cast, so an element that isn't a JobCycle throws
	 * ClassCastException.
	 */
	public static JobCycle[] castTransferableArray(Transferable [] from)
	{
		JobCycle [] to = null;
		if (from != null)
		{
			to = new JobCycle[from.length];
			for (int i = 0; i < from.length; i++)
			{
				to[i] = (JobCycle) from[i];
			}
		}
		return to;
	}
	
	public Object clone()
	{
		// Identifiers are copied by rebuilding them from their string form. The cached instance
		// identifier isn't copied and is rebuilt on demand.
		JobCycle jobCycle =
			new JobCycle(
				(getIdentifier() == null ? null : new Identifier(getIdentifier().toString())),
				(getName() == null ? null : new String(getName())),
				(getFolderUUID() == null ? null : new Identifier(getFolderUUID().toString())));

		return jobCycle;
	}
}

/*
 * Transferable that pairs a data container with a flag saying whether it is deleted along with its
 * collection. marshal writes the flag and then the container, and unmarshal must read them back in
 * that same order.
 */
package com.garsaza.transformer;

import java.io.File;

public class JobOutputCollectionMember extends Transferable
{
	private boolean					m_deleteWithCollection;
	private DataContainerInf	m_dataContainerInf;

	JobOutputCollectionMember() {}

	public JobOutputCollectionMember(
		DataContainerInf			member,
		boolean						deleteWithCollection )
		throws BadParameterException
	{
		// A null member is rejected here, while the package-private no-argument constructor leaves
		// both fields at their defaults until unmarshal fills them.
		if (member == null)
			throw new BadParameterException
				("ErrorMessages", ErrorMessages.m_NAME_CANNOT_BE_NULL);
		m_dataContainerInf = member;
		m_deleteWithCollection = deleteWithCollection;
	}

	public void
	setDeleteWithCollection( boolean deleteWithCollection )
	{
		m_deleteWithCollection = deleteWithCollection;
	}

	public boolean
	getDeleteWithCollection() { return m_deleteWithCollection; }

	public DataContainerInf
	getMember() { return m_dataContainerInf; }

	public void
	marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendboolean( m_deleteWithCollection );
		// This cast means the member must also be a Transferable at runtime, or marshalling throws
		// ClassCastException.
		trcp.sendTransferable( (Transferable) m_dataContainerInf );
	}

	public void
	unmarshal(TRCP trcp, File dir) throws Exception {
		super.unmarshal(trcp, dir);
		m_deleteWithCollection = trcp.receiveboolean();
		m_dataContainerInf = (DataContainerInf)
			trcp.receiveTransferable(dir);
	}

	public void
	print(int col)
	{
		super.print(col);
		printLine(col, new Boolean(m_deleteWithCollection).toString(),
			"m_deleteWithCollection");
		printTransferable(col + 1,
			(Transferable) m_dataContainerInf, "m_dataContainerInf");
	}
}

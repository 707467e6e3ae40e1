package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * A Brio Query job stored as a document, with an added document id. All persistence goes through
 * BrioQueryDocumentStorage.
 */
public class BrioQueryDocument extends BrioQueryJob 
{	
	private String m_docId;

	/** Constructor.
	*/
	public BrioQueryDocument() 
	{
		super();
	}

	BrioQueryDocument(Identifier id, String name, String desc,
			Group group, Date dateCreated, Date lastModDate, Date expiration,
			String owner, MetaType mt, Keywords keywords,
			Identifier parentFolder, boolean browsable, boolean autoDelete,
			boolean cascadeDelete, CollectionVersion[] versions, MetaType outputMetaType)
			throws InvalidNameException, BadParameterException 
	{
		// The superclass takes keywords after cascadeDelete, not after the meta type. Keep this
		// reordering when adding parameters.
		super(id, name, desc, group, dateCreated, lastModDate, expiration,
				owner, mt, parentFolder, browsable, autoDelete,
				cascadeDelete, keywords, versions, outputMetaType);
		
		// Set after super(...), so the document type is the one this object keeps.
		setContainerType(ContainerType.getBrioQueryDocumentType());
		setClassname(ContainerType.getBrioQueryDocumentType().getClassname());
	}

	/*------------------------------------------------
	 Persistent implementation
	-------------------------------------------------*/	

	ControlledContainer create(CommonServices cs) throws TransformerException 
	{
		BrioQueryDocumentStorage cdm = new BrioQueryDocumentStorage(cs);
		cdm.create(this);	
		// Returns this object, not a reloaded copy.
		return this;
	}

	ControlledContainer update(CommonServices cs) throws TransformerException 
	{
		BrioQueryDocumentStorage cdm = new BrioQueryDocumentStorage(cs);
		cdm.modify(this);	
		return this; 
	}

	void delete(CommonServices cs) throws TransformerException 
	{
		BrioQueryDocumentStorage cdm = new BrioQueryDocumentStorage(cs);
		cdm.delete(this);
	}

	ControlledContainer populate(CommonServices cs, String objID, int version) throws TransformerException 
	{
		BrioQueryDocumentStorage cdm = new BrioQueryDocumentStorage(cs);
		// Returns the object loaded from storage, not this. The cast throws if the stored
		// container isn't a document.
		return (BrioQueryDocument)cdm.get(objID, version);
	}

	public void setDocId(String docId) 
	{
		m_docId = docId;
	}
	
	public String getDocId() 
	{
		return m_docId;
	}

	/*------------------------------------------------
	 Marshalable implementation
	-------------------------------------------------*/	

	/** Marshal this Container to the passed TRCP
	 * @param trcp the TRCP to marshal this object onto
	 * @exception Exception if any error occurs during this operation
	 */

	public void marshal(TRCP trcp) throws Exception 
	{
		super.marshal(trcp);
		// The document id goes after all parent fields. unmarshal must read it in the same
		// position.
		trcp.sendString(m_docId);
	}

	/** Un-marshal this Container from the passed TRCP
	 * @param trcp the TRCP to un-marshal this object from
	 * @param systemRoot the root directory of the system; this passed value is used when reconstructing file objects
	 * @exception Exception if any error occurs during this operation
	 */

	public void unmarshal(TRCP trcp, File systemRoot) throws Exception 
	{
		super.unmarshal(trcp, systemRoot);	
		m_docId = trcp.receiveString();
	}

    /** Print the contents of this object to stdout
     * @param indent an int giving the indentation level
     */

    public void print(int indent)
	{
        super.print(indent);
	}

}

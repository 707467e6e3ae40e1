package com.garsaza.transformer;

import com.garsaza.transformer.utils.ContainerUtil;

import java.io.File;
import java.util.Date;

/**
 * <b>Versioned program collection</b> is the specialized collection
 * representing a program. <br>
 */

public class VersionedProgramCollection extends VersionedCollection
	implements Versionable, VersionedProgramCollectionInf, ExecutionAccessControl
{
	/**
	 * Output metatype of the program. The setter rejects null, but the constructors can leave it
	 * null.
	 */
	private MetaType m_outputMetatype;

	public VersionedProgramCollection() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param identifier
	 *            a unique identifier for this container
	 * @param name
	 *            Name of the container (Program Name)
	 * @param description
	 *            description of the container
	 * @param group
	 *            the group/department to which this container belongs to
	 * @param creationDate
	 *            creation date of this container
	 * @param lastModifiedDate
	 *            last modified date of this container
	 * @param expirationDate
	 *            expiration date of this container
	 * @param userName
	 *            who created this container
	 * @param metatype
	 *            the meta type of this container
	 * @param parentFolder
	 *            the parent folder id of this container
	 * @param browsable
	 *            if this container is browsable
	 * @param autoDelete
	 *            if this container is auto deletable
	 * @param cascadeDelete
	 *            if this container is cascade deletable
	 * @param keyword
	 *            keywords of this container
	 * @param versions
	 *            the CollectionVersion objects
	 * @param output
	 *            Output MetaType of the program
	 */
	VersionedProgramCollection(Identifier identifier, String name,
			String description, Group group, Date creationDate,
			Date lastModifiedDate, Date expirationDate, String userName,
			MetaType metatype, Identifier parentFolder, boolean browsable,
			boolean autoDelete, boolean cascadeDelete, Keywords keyword, CollectionVersion[] versions, MetaType output)
			throws InvalidNameException {
		// Fixes the container type to the versioned program collection type. The output metatype
		// is kept apart from the superclass state.
		super(identifier, name, description, group, 
				creationDate, lastModifiedDate, expirationDate, userName, keyword, 
				metatype, parentFolder, browsable, autoDelete, cascadeDelete, 
				versions, ContainerType
						.getVersionedProgramCollectionType());
		m_outputMetatype = output;
	}

	public MetaType getOutputMetatype() {
		return m_outputMetatype;
	}

	public void setOutputMetatype(MetaType outputMetatype)
			throws BadParameterException {
		if (outputMetatype == null) {
			throw new BadParameterException("ErrorMessages",
					com.garsaza.transformer.ErrorMessages.m_METATYPE_CANNOT_BE_NULL);
		}
		m_outputMetatype = outputMetatype;
	}

	/**
	 * Query whether the program permits SSO
	 * 
	 * @return boolean value for permission status
	 */
	public boolean isSSOAllowed() {
		// find the value of the SSO attribute, should it exist
		Attribute attr = getUserAttribute().findAttribute(
				"ALLOW_SSO");
		// Boolean.valueOf gives true only for "true" in any letter case. Any other value, or a
		// missing attribute, means false. getUserAttribute() must not return null here.
		if (attr != null) {
			return Boolean.valueOf(attr.getValue()).booleanValue();
		}
		// default to false, if the attribute does not exist
		return false;
	}

	/**
	 * Sets the Program's SSO Permission status
	 * 
	 * @param value -
	 *            status
	 */
	public void setSSOAllowed(boolean value) {
		// set the SSO permission status attribute
		ContainerUtil.setUserBooleanAttribute(this,
				"ALLOW_SSO", value);
	}

	/**
	 * Determine whether this program is allowed to run as a result of certain
	 * controlled access carried by the User object.
	 * <p>
	 * 
	 * @param uObj
	 *            User for which we want to know execution permissions
	 * @return boolean defining whether the program is executable or not
	 */
	public boolean canExecute(User uObj) {
		// if there is no user, then allow execution
		if (uObj == null) return true;
		// otherwise, determine execution permission based on secure object ID
		else return uObj.canExecute(getInstanceIdentifier());
	}

  /**
   * Each of these persistence methods uses a fresh VersionedProgramCollectionStorage. Create and
   * update return this same object.
   */
  ControlledContainer create(CommonServices cs) throws TransformerException {
    (new VersionedProgramCollectionStorage(cs)).create(this);
    return this;
  }

  ControlledContainer update(CommonServices cs) throws TransformerException {
    (new VersionedProgramCollectionStorage(cs)).modify(this);
    return this;
  }

  void delete(CommonServices cs) throws TransformerException {
    (new VersionedProgramCollectionStorage(cs)).delete(this);
  }

  ControlledContainer populate(CommonServices cs, String uuid, int vers) 
    throws TransformerException 
  {
    return (new VersionedProgramCollectionStorage(cs)).get(uuid, vers);
  }


//VALUE-OBJECT INTERFACE
///////////////////////////////////////////////////////////////////////////

	/**
	 * Marshals an VersionedProgramCollection object to a TRCP stream.
	 * @param trcp TRCP
	 * @throws Exception
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		// Written after the superclass fields, so unmarshal must read in the same order.
		trcp.sendTransferable(m_outputMetatype);
	}

	/**
	 * Unmarshals an VersionedProgramCollection object from a TRCP stream.
	 * <p>This method is passed the data file
	 * from which the object is extracted.
	 * @param trcp TRCP
	 * @param dataFile File
	 * @throws Exception
	 */
	public void unmarshal(TRCP trcp, File dataFile) throws Exception {
		super.unmarshal(trcp, dataFile);
		// Read after the superclass fields, matching the order in marshal.
		m_outputMetatype = (MetaType) trcp.receiveTransferable(dataFile);
	}

	public void print(int indent) {
		super.print(indent);
		Transferable.printTransferable(indent + 1, m_outputMetatype, "m_outputMetatype");
	}

}

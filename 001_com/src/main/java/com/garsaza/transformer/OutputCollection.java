/*
 * Represents an output collection: a BaseCollection container typed as the output collection type
 * that also records the generating version, a run status code, a run id and date, an exception
 * flag with an exception list, an HTML version string and an initial TC section. Persistence goes
 * through a new OutputCollectionStorage, built from the supplied CommonServices on each call, for
 * create, modify, delete and load. marshal and unmarshal stream the base collection state first
 * and then these fields in one fixed order, so both sides must agree on it. getAllPrimaryMembers
 * filters the collection's elements down to those flagged as primary files.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class OutputCollection extends BaseCollection implements Exceptionable
{
    private CVersion m_generatedBy;
    private int m_runStatus;
    private Identifier m_runId;
    private Date m_runDate;
    private ContainerVersion[] m_primaryMembers;
    private boolean m_has_exception;
    private ExceptionInfoVector m_exceptions;
    /**
     * Both strings start as null and change only through the protected setters or unmarshal.
     */
    private String m_htmlVersion = null;
    private String m_initialTCSection = null;

    /**
     * Leaves every field at its default, so unmarshal can fill the object from a stream
     * afterwards.
     */
    OutputCollection()
    {
	super();
    }

    OutputCollection(
	Identifier id, String name, String description, Group group, Date createDate,
	Date updateDate, Date accessDate, String createdBy, MetaType metaType,
	Identifier refId, boolean isPublic, boolean isReadOnly, boolean isHidden, 
	Keywords keywords, int sortOrder,  CVersion generatedBy, int runStatus) 
		    throws InvalidNameException, BadParameterException
    {
	// Both constructors fix the container type to the output collection type, so callers cannot
	// choose another; the run id and run date are not set here and stay null until setRunId and
	// setRunDate run.
	super(
	    id, name, description, group, createDate, updateDate, accessDate,
	    createdBy, metaType, refId, isPublic, isReadOnly, isHidden, keywords,
	    sortOrder, ContainerType.getOutputCollectionType());
	m_generatedBy = generatedBy;
	m_runStatus = runStatus;
	// A new collection starts with no exceptions recorded; the flag and the list have separate
	// setters, so nothing keeps them in step.
	m_has_exception = false;
	m_exceptions = null;
    }

    OutputCollection(
	String name, String description, Group group, Date createDate,
	Date updateDate, Date accessDate, String createdBy, MetaType metaType,
	Identifier refId, boolean isPublic, boolean isReadOnly, boolean isHidden,
	Keywords keywords, int sortOrder,  CVersion generatedBy, int runStatus)
		throws InvalidNameException, BadParameterException
    {
	// Same as the constructor above except that no Identifier is passed to the base class.
	super(
	    name, description, group, createDate, updateDate, accessDate,
	    createdBy, metaType, refId, isPublic, isReadOnly, isHidden, keywords,
	    sortOrder, ContainerType.getOutputCollectionType());
	m_generatedBy = generatedBy;
	m_runStatus = runStatus;
	m_has_exception = false;
	m_exceptions = null;
    }

    protected void setHTMLVersion(String htmlversion)
    {
	m_htmlVersion = htmlversion;
    }

    public String getHTMLVersion()
    {
	return m_htmlVersion;
    }

    protected void setInitialTCSection(String section)
    {
	m_initialTCSection = section;
    }

    public String getInitialTCSection()
    {
	return m_initialTCSection;
    }

    public CVersion generatedBy()
    {
	return m_generatedBy;
    }

    public int getRunStatus()
    {
	return m_runStatus;
    }

    /**
     * Set the collection run id.
     * @param id The collection run id.
     */ 
    public void setRunId(Identifier id) throws TransformerException
    {
	m_runId = id;
    }

    /**
     * Get the collection run id.
     * @return The collection run id.
     */ 
    public Identifier getRunId()
    {
	return m_runId;
    }

    /**
     * Set the collection run Date.
     * @param runDate The collection run date.
     */ 
    public void setRunDate(Date runDate) throws TransformerException
    {
	m_runDate = runDate;
    }

    /**
     * Get the collection run Date.
     * @return The collection run date.
     */ 
    public Date getRunDate()
    {
	return m_runDate;
    }

    /*
     * Returns list of primary members
     */
    public ArrayList getAllPrimaryMembers()
    {
	// Walks elements() in order and keeps each one whose isPrimaryFile() is true, so an empty
	// collection gives an empty list; every element must be a MiniDataContainerVersion or the cast
	// throws ClassCastException.
	ArrayList vPrimary = new ArrayList();
	MiniDataContainerVersion cVer;
	for (Enumeration e=elements(); e.hasMoreElements(); ) 
	{
	    cVer = (MiniDataContainerVersion) e.nextElement();
	    if (cVer.isPrimaryFile()) {
		vPrimary.add(cVer);
	    }
	}
	return vPrimary;
    }
   
    public boolean getHasException()
    {
	return m_has_exception;
    }

    public void setHasException( boolean has_exception)
    {
	m_has_exception = has_exception;
    }

    public ExceptionInfoVector getExceptions()
    {
	return m_exceptions;
    }

    public void setExceptions( ExceptionInfoVector exceptions)
    {
	m_exceptions = exceptions;
    }

    MiniOutputCollection create(
	CommonServices commonServices, Vector members, Vector executionOutputs, 
	String projectId, boolean linkMembers) throws TransformerException
    {
	// A fresh storage object receives this collection with the member and execution-output
	// vectors, and whatever it builds is returned.
	OutputCollectionStorage sto = new OutputCollectionStorage( commonServices);
	return sto.create( this, members, executionOutputs, projectId, linkMembers);
    }

    void store( CommonServices cser, DBConnection conn) 
		throws TransformerException
    {
	// Saving an existing collection is done by modify on a new storage object.
	OutputCollectionStorage sto = new OutputCollectionStorage( cser);
	sto.modify( this);
    }

    void delete( CommonServices cser, DBConnection conn)
		throws TransformerException
    {
	OutputCollectionStorage sto = new OutputCollectionStorage( cser);
	sto.delete( this);
    }

    /**
     * Returns the container the storage loads for identifier, not this object.
     */
    ControlledContainer populate( CommonServices cser, String identifier) throws TransformerException
    {
	ControlledContainer contr = null;
	OutputCollectionStorage sto = new OutputCollectionStorage( cser);
	contr = sto.get( identifier);

	return contr;
    }

    public void marshal(TRCP target) throws Exception 
    {
	// Base state goes first, then these fields; unmarshal reads them in the same order, so adding
	// or reordering a field here needs the same change there.
	super.marshal( target);
	target.sendTransferableWithoutHeader( m_generatedBy);
	target.sendTransferableWithoutHeader(m_runId);
	target.sendDate(m_runDate);
	target.sendinteger(m_runStatus);
	target.sendboolean(m_has_exception);
	target.sendTransferable( m_exceptions);
	target.sendString(m_htmlVersion);
	target.sendString( m_initialTCSection);
    }

    public void unmarshal(TRCP source, File dataDir) throws Exception 
    {
	super.unmarshal( source, dataDir);
	// The casts rely on marshal's send order: a stream written in another order would fail a cast
	// or misread a primitive.
	m_generatedBy = (CVersion) source.receiveTransferableWithoutHeader( dataDir);
	m_runId = (Identifier) source.receiveTransferableWithoutHeader( dataDir);
	m_runDate = source.receiveDate();
	m_runStatus = source.receiveinteger();
	m_has_exception = source.receiveboolean();
	m_exceptions = (ExceptionInfoVector) source.receiveTransferable( dataDir);
	m_htmlVersion = source.receiveString();
	m_initialTCSection = source.receiveString();
    }

    public void print( int indent)
    {
	super.print( indent);
	Transferable.printTransferable( indent, m_generatedBy, "m_generatedBy");
	Transferable.printTransferable( indent, m_runId, "m_runId");
	printDate( indent, "Run Date:", m_runDate);
	Transferable.printLine( indent, "m_runStatus", (new Integer(m_runStatus)).toString());
	Transferable.printLine( indent, "m_htmlVersion", m_htmlVersion);
	Transferable.printLine( indent, "m_initialTCSection", m_initialTCSection);
	printObject( indent + 1, "m_has_exception: ", new Boolean( m_has_exception));
	Transferable.printTransferable( indent + 1, m_exceptions, "m_exceptions");
    }


}

/*
 * Builds a command that a client fills in through setters and addMember, sends over TRCP, and runs
 * on the server to store a new OutputCollection with its members. refresh sets the required name
 * and metatype and starts an empty member list, while the setters carry the optional description,
 * rating, run data, exceptions and generating version. On execute, the collection is created in
 * the caller's group and folder, owned by the caller, with no expiration date or keywords, and
 * then passed with the member vector to OutputCollectionStorage. marshal and unmarshal handle the
 * fields in one fixed sequence, so they must be changed together.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
 * Create an OutputCollection and populate its OutputCollectionMembers, thereby
 * providing proper context to a sequence of Transformer container streams.
 *
 * @see OutputCollection
 *
 */
public class CreateOutputCollectionCommand extends RepositoryCommand
{
    /**
     * Passed as an argument to the invalid-publisher-rating error message.
     */
    private static String className = "CreateOutputCollectionCommand";

    private String  m_name;
    private MetaType  m_metatype;
    private String  m_description;
    private int	    m_pubRating;
    private int	    m_runStatus;
    private Identifier m_runId;
    private Date   m_runDate;
    private boolean m_browsable;
    /**
     * Holds OutputCollectionMember entries from addMember; execute refuses the command while this
     * is empty.
     */
    private Vector  m_members;
    private CVersion m_generatedBy;
    /**
     * Exception descriptions; when this is null or empty, the collection is stored with its
     * exception flag cleared.
     */
    private String[] m_exceptions;
    
    /**
     * Default constructor for TRCP use only!
    */
    CreateOutputCollectionCommand()
    {}

    public CreateOutputCollectionCommand(String outputCollectionName, MetaType metatype)
    throws  BadParameterException
    { refresh(outputCollectionName, metatype); }
    
    /**
     * Throws BadParameterException for a null name or metatype before any field changes. After
     * that it starts a new empty member list and clears exceptions. Description, rating, run data,
     * browsable and generatedBy keep whatever they already held.
     */
    public void refresh(String outputCollectionName, MetaType metatype)
    throws  BadParameterException
    {
        if (outputCollectionName == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NAME_CANNOT_BE_NULL);
        if (metatype == null)
            throw new BadParameterException("ErrorMessages",  ErrorMessages.m_METATYPE_CANNOT_BE_NULL);

        m_name = outputCollectionName;
        m_metatype = metatype;
        m_members = new Vector();
        m_exceptions = null;
    }
      
    public void setDescription(String description)
    { m_description = description; }
    
    public String getDescription()
    { return m_description; }
    
    public void setPublisherRating(int rating)
    throws  BadParameterException
    {
	// An invalid rating throws and leaves the previous m_pubRating in place.
	if  (!PublisherRating.isValid(rating))
	{
	    throw new BadParameterException("ErrorMessages", 
	    ErrorMessages.m_INVALID_PUB_RATING, 
	    new Object[] {className, "setPublisherRating"});
        }
        m_pubRating = rating;
    }
    
    public int getPublisherRating()
    { return m_pubRating; }
    
    public void setBrowsable(boolean  browsable)
    { m_browsable = browsable; }
    
    public boolean getBrowsable()
    { return m_browsable; }
    
    public void setRunStatus(int  runStatus)
    { m_runStatus = runStatus; }
    
    public int getRunStatus()
    { return m_runStatus; }
    
    public void setRunId(Identifier  runId)
    throws  TransformerException
    {  m_runId = runId; }
    
    public Identifier getRunId()
    { return m_runId; }
    
    public void setRunDate(Date runDate)
    throws  TransformerException
    {  m_runDate = runDate;}
    
    public Date getRunDate()
    { return m_runDate; }
      
    public void setExceptions( String [] exceptions )
    {
        m_exceptions = exceptions;
    }
    
    public String [] getExceptions()
    {
        return m_exceptions;
    }    
    
    public void setGeneratedBy(VersionedProgramCollectionInf versionedPC)
    {
        // A null argument clears the generating version.
        if (versionedPC == null)
            m_generatedBy = null;
        else
        {
            try
            {
                // Uses the CVersion of the first entry returned by getVersions(); if that lookup
                // throws InvalidVersionException, m_generatedBy keeps its previous value.
                m_generatedBy = versionedPC.getContainerVersion(versionedPC.getVersions()[0]).getCVersion();
            }
            catch (InvalidVersionException e)
            { }
        }
    }
    
    public CVersion getGeneratedBy()
    { return m_generatedBy; }
    
    public void addMember(OutputCollectionMember member)
    {
        // Null members are skipped, so they never count toward the non-empty check in execute.
        if (member == null) return;
        m_members.addElement(member);
    }
    
    public void clearMembers()
    { m_members.removeAllElements(); }

    //
    // ----------
    // Execute
    // ----------
    //
    public Transferable execute(CommonServices svcs)
      throws TransformerException
    {
        OutputCollection oc;
        OutputCollectionStorage storageServices;
        
        // A collection with no members is rejected before anything is built or stored.
        if  (m_members.size() == 0)
            throw new InvalidCollectionException("ErrorMessages", 
            ErrorMessages.m_COLLECTION_MUST_HAVE_MEMBERS);
        
        // Creation and modification dates are both set to now; autoDelete and cascadeDelete are
        // false.
        oc = new OutputCollection( m_name, m_description,
                                   svcs.getGroup(),  
                                   new Date(), new Date(),
                                   null,  // expiration date
                                   svcs.getUser().getIdentifier().toString(),  
                                   m_metatype,
                                   svcs.getFolder().getIdentifier(),  
                                   m_browsable,  
                                   false, // autoDelete 
                                   false, // cascadeDelete 
                                   null,  //keywords
                                   m_pubRating, 
                                   m_generatedBy, m_runStatus);
     
        // Each string becomes one ExceptionInfo with a null first argument, so two strings give a
        // two-element vector and the exception flag is set to true.
        if (m_exceptions != null && m_exceptions.length > 0)
        {
            oc.setHasException(true);
            
            ExceptionInfoVector exceptionVector =  new ExceptionInfoVector();
            for( int i = 0; i< m_exceptions.length; i++ )
            {
                exceptionVector.addElement( new ExceptionInfo(null, 
                    m_exceptions[i]) );  // description...
            }
            oc.setExceptions(exceptionVector);
        }
        else
        {
            oc.setHasException(false);
        }
        
        oc.setRunDate( m_runDate );
        oc.setRunId( m_runId );

        // The storage object receives the collection and its member list together, and its result
        // is what the command returns.
        storageServices = new OutputCollectionStorage(svcs);
        return storageServices.create(oc, m_members);
    }

     public  void marshal(TRCP trcp)
        throws  java.lang.Exception
    {
        // Fields are written in the same sequence that unmarshal reads them, so adding, removing
        // or reordering one here needs the same change there.
        super.marshal(trcp);
        trcp.sendString(m_name);
        trcp.sendString(m_description);
	trcp.sendboolean(m_browsable);
	trcp.sendinteger(m_pubRating);
	trcp.sendinteger(m_runStatus);
	trcp.sendTransferableWithoutHeader(m_runId);
	trcp.sendDate(m_runDate);
        trcp.sendTransferableWithoutHeader(m_metatype);
        trcp.sendTransferableWithoutHeader(m_generatedBy);
        trcp.sendVector(m_members);
        trcp.sendStringArray(m_exceptions);
    }

    public void unmarshal( TRCP  trcp,  File  dataDir )
    	throws  java.lang.Exception
    {
        super.unmarshal(trcp, dataDir );
        m_name = trcp.receiveString();
        m_description = trcp.receiveString();
        m_browsable = trcp.receiveboolean();
        m_pubRating = trcp.receiveinteger();
        m_runStatus = trcp.receiveinteger();
        m_runId = (Identifier)trcp.receiveTransferableWithoutHeader(dataDir);
        m_runDate = trcp.receiveDate();
        m_metatype = (MetaType)trcp.receiveTransferableWithoutHeader(dataDir);
        m_generatedBy = (CVersion) trcp.receiveTransferableWithoutHeader(dataDir);
        m_members = trcp.receiveVector(dataDir);
        m_exceptions = trcp.receiveStringArray();
    }
    
    public void print(int  indent)
    {
        super.print(indent);
        printObject(indent, "m_name", m_name);
        printObject(indent, "m_description", m_description);
        Transferable.printLine(indent, 
                               (new Boolean(m_browsable)).toString(), 
                               "m_browsable");
        Transferable.printLine(indent, 
                               (new Integer(m_pubRating)).toString(), 
                               "m_pubRating");
        Transferable.printLine(indent,
                               (new Integer(m_runStatus)).toString(),
                               "m_runStatus");
        Transferable.printTransferable(indent, m_runId, "m_runId");
        printDate(indent, "Run Date:", m_runDate);
        Transferable.printTransferable(indent+1, m_metatype, "m_metatype");
        Transferable.printTransferable(indent+1, m_generatedBy, "m_generatedBy");
        printVector(indent + 1, m_members, "m_members");
        // A null exception array is printed as a count of zero with no lines after it.
        int exceptionCount = m_exceptions == null ? 0 : m_exceptions.length;
        printObject(indent, "Exception count: ", new Integer(exceptionCount) );
        for( int i=0; i < exceptionCount; i++ )
        {
            Transferable.printLine(indent+1, m_exceptions[i] );
        }
    }
    
    public Transferable execute() throws com.garsaza.transformer.TransformerException {
        return null;
    }

}

/*
 * Builds an OutputCollection on the server from a vector of container streams, plus optional
 * additional files, a primary output file format and an inlined flag. Two refresh overloads load
 * every field; the shorter one leaves the additional files, format and inlined flag empty. execute
 * sets a temporary role mask from the generating CVersion and turns the lifespan in minutes into
 * an expiration date. It then builds the collection, attaches any exception descriptions and hands
 * the streams to OutputCollection.create, resetting the mask in a finally block. marshal and
 * unmarshal use one fixed field sequence, and setExceptions, setRunId and setRunDate add values
 * after construction.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
 * Create an OutputCollection from a set of container streams.
 */
class CreateOutputCollectionInternalCommand extends RepositoryCommand
{
   private String  m_name;
   private String  m_desc;
   /**
    * Lifetime in minutes, counted from when execute runs; any negative value means the collection
    * gets no expiration date.
    */
   private int	    m_lifeSpan;
   private boolean m_browsable;
   private boolean m_autoDelete;
   private boolean m_cascadeDelete;
   private MetaType  m_metatype;
   /**
    * Its identifier is the temporary role mask while execute runs, and it is recorded as the
    * collection's generating version.
    */
   private CVersion m_generatedBy;
   private int	    m_runStatus;
   private Identifier m_runId;
   private Date m_runDate;
   private int m_pubRating;
   private String	   m_primaryOutputFileFormat;
   private boolean	   m_inlined;
   private Keywords m_keywords;
   /**
    * Container streams that become the collection's content when oc.create runs.
    */
   private Vector  m_containerStreams;
   private Vector  m_additionalFiles;
   /**
    * Exception descriptions; refresh clears them, so setExceptions must be called after the
    * constructor or any refresh.
    */
   private String[] m_exceptions;
    
    /**
     * Default constructor for TRCP use only!
    */
    CreateOutputCollectionInternalCommand()
    {}
    

    /**
     * Public form without additional files; it delegates to the shorter refresh, which sets the
     * additional files, primary format and inlined flag to null or false.
     */
    public CreateOutputCollectionInternalCommand( String name, String desc,  int lifeSpan,  
                                                  boolean browsable,  boolean autoDelete,  boolean cascadeDelete, 
                                                  MetaType metatype,  
                                                  CVersion generatedBy,  
                                                  int runStatus, 
                                                  Keywords keywords,
                                                  int pubRating,
                                                  Vector containerStreams )
    {
        this.refresh( name, desc,  lifeSpan,  browsable,  autoDelete,  cascadeDelete, metatype,  generatedBy,  runStatus, keywords, pubRating, containerStreams );
    }
    
    CreateOutputCollectionInternalCommand( String name, String desc,  int lifeSpan,  
                                                  boolean browsable,  boolean autoDelete,  boolean cascadeDelete, 
                                                  MetaType metatype,  
                                                  CVersion generatedBy,  
                                                  int runStatus, 
                                                  Keywords keywords,
                                                  int pubRating,
                                                  Vector containerStreams,
                                                  Vector additionalFiles,
						  String primaryOutputFileFormat,
						  boolean inlined )
    {
        this.refresh( name, desc,  lifeSpan,  browsable,  autoDelete,  
	    cascadeDelete, metatype,  generatedBy,  runStatus, 
	    keywords, pubRating, containerStreams, additionalFiles,
	    primaryOutputFileFormat, inlined );
    }
    
    /**
     * Overwrites every field it takes and clears exceptions. m_runId and m_runDate are not
     * touched, so a reused command keeps its earlier run data.
     */
    public void refresh( String name, String desc,  int lifeSpan,  
                         boolean browsable,  boolean autoDelete,  boolean cascadeDelete, 
                         MetaType metatype,  
                         CVersion generatedBy, 
                         int runStatus, 
                         Keywords keywords,
                         int pubRating,
                         Vector containerStreams )
    {
        m_name = name;
        m_desc = desc;
        m_lifeSpan = lifeSpan;
        m_browsable = browsable;
        m_autoDelete = autoDelete;
        m_cascadeDelete = cascadeDelete;
        m_metatype = metatype;
        m_generatedBy = generatedBy;
        m_runStatus = runStatus;
        m_keywords = keywords;
        m_pubRating = pubRating;
        m_containerStreams = containerStreams;
	// The short form has no additional files, primary format or inlining, so these return to null,
	// null and false.
	m_additionalFiles = null;
	m_primaryOutputFileFormat = null;
	m_inlined = false;
        m_exceptions = null;
    }

    /**
     * Full form used by the package-private constructor; like the short form, it clears exceptions
     * and leaves the run identifier and date alone.
     */
    void refresh( String name, String desc,  int lifeSpan,  
                         boolean browsable,  boolean autoDelete,  boolean cascadeDelete, 
                         MetaType metatype,  
                         CVersion generatedBy, 
                         int runStatus, 
                         Keywords keywords,
                         int pubRating,
                         Vector containerStreams,
                         Vector additionalFiles,
			 String primaryOutputFileFormat,
			 boolean inlined )
    {
        m_name = name;
        m_desc = desc;
        m_lifeSpan = lifeSpan;
        m_browsable = browsable;
        m_autoDelete = autoDelete;
        m_cascadeDelete = cascadeDelete;
        m_metatype = metatype;
        m_generatedBy = generatedBy;
        m_runStatus = runStatus;
        m_keywords = keywords;
        m_pubRating = pubRating;
        m_containerStreams = containerStreams;
        m_additionalFiles = additionalFiles;
	m_primaryOutputFileFormat = primaryOutputFileFormat;
	m_inlined = inlined;
        m_exceptions = null;
    }

    public void setExceptions( String [] exceptions )
    {
        m_exceptions = exceptions;
    }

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

    public Transferable execute(CommonServices svcs)
      throws TransformerException
    {
        OutputCollection oc;
        Date expDate;
        
        // initialize;
        oc =  null;
        expDate =  null;
        
        // The finally block runs resetTemporaryRoleMask whether the collection is created or an
        // exception is thrown, so the mask set from m_generatedBy ends with this call.
        try
        {
            // register the generated by role
            svcs.setTemporaryRoleMask(m_generatedBy.getIdentifier());
        
            // Zero counts as a lifespan, so a value of 0 gives an expiration date equal to the
            // current time rather than none.
            if  (m_lifeSpan  >=  0)
            {
                expDate = new Date();
                // The cast to long comes before the multiplication: 40,000 minutes is
                // 2,400,000,000 ms, which overflows an int. For 90 minutes, the expiration is
                // 5,400,000 ms after now.
                expDate.setTime( ((long)m_lifeSpan * 60L * 1000L ) + expDate.getTime() );
            }
            // Group, owner and folder come from the calling services; creation and modification
            // dates are both now.
            oc = new OutputCollection( m_name, m_desc,
                                       svcs.getGroup(),
                                       new Date(), new Date(), 
                                       expDate, 
                                       svcs.getUser().getIdentifier().toString(), 
                                       m_metatype,  
                                       svcs.getFolder().getIdentifier(),  
                                       m_browsable,  m_autoDelete,  m_cascadeDelete, 
                                       m_keywords, m_pubRating, 
                                       m_generatedBy, m_runStatus);
            // Each string becomes one ExceptionInfo with a null first argument, and the flag is
            // set only when at least one string is present.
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
        
            // Both values stay null unless setRunDate or setRunId was called before execute.
            oc.setRunDate( m_runDate );
            oc.setRunId( m_runId );

            // The streams, additional files, format and inlined flag go to create together, and
            // its result is the command's result.
            return oc.create(svcs, m_containerStreams, m_additionalFiles, 
		m_primaryOutputFileFormat, m_inlined);
        }
        finally
        {
            svcs.resetTemporaryRoleMask();
        }
    }

     public  void marshal(TRCP trcp)
        throws  java.lang.Exception
    {
        // The write sequence must match unmarshal field for field; for example, m_pubRating comes
        // after m_inlined on both sides, not next to the other integers.
        super.marshal(trcp);
        trcp.sendString(m_name);
        trcp.sendString(m_desc);
        trcp.sendinteger(m_lifeSpan);
        trcp.sendboolean(m_browsable);
        trcp.sendboolean(m_autoDelete);
        trcp.sendboolean(m_cascadeDelete);
        trcp.sendTransferableWithoutHeader(m_metatype);
        trcp.sendTransferableWithoutHeader(m_generatedBy);
        trcp.sendinteger(m_runStatus);
        trcp.sendTransferableWithoutHeader(m_runId);
        trcp.sendDate(m_runDate);
        trcp.sendTransferableWithoutHeader(m_keywords);
        trcp.sendVector(m_containerStreams);
        trcp.sendVector(m_additionalFiles);
        trcp.sendString(m_primaryOutputFileFormat);
        trcp.sendboolean(m_inlined);
        trcp.sendinteger(m_pubRating);
        trcp.sendStringArray(m_exceptions);
    }

    public void unmarshal( TRCP  trcp,  File  dataDir )
    	throws  java.lang.Exception
    {
        super.unmarshal(trcp, dataDir );
        m_name = trcp.receiveString();
        m_desc = trcp.receiveString();
        m_lifeSpan = trcp.receiveinteger();
        m_browsable = trcp.receiveboolean();
        m_autoDelete = trcp.receiveboolean();
        m_cascadeDelete = trcp.receiveboolean();
        m_metatype = (MetaType)trcp.receiveTransferableWithoutHeader(dataDir);
        m_generatedBy = (CVersion) trcp.receiveTransferableWithoutHeader(dataDir);        
        m_runStatus = trcp.receiveinteger();
        m_runId = (Identifier)trcp.receiveTransferableWithoutHeader(dataDir);
        m_runDate = trcp.receiveDate();
        m_keywords = (Keywords) trcp.receiveTransferableWithoutHeader(dataDir);
        m_containerStreams = trcp.receiveVector(dataDir);
        m_additionalFiles = trcp.receiveVector(dataDir);
        m_primaryOutputFileFormat = trcp.receiveString();
        m_inlined = trcp.receiveboolean();
        m_pubRating = trcp.receiveinteger();
        m_exceptions = trcp.receiveStringArray();
    }
    
    public void print(int  indent)
    {
        super.print(indent);
        printObject(indent, "m_name", m_name);
        printObject(indent, "m_desc", m_desc);
        Transferable.printLine(indent, (new Integer(m_lifeSpan)).toString(), "m_lifeSpan");
        Transferable.printLine(indent, (new Boolean(m_browsable)).toString(), "m_browsable");
        Transferable.printLine(indent, (new Boolean(m_autoDelete)).toString(), "m_autoDelete");
        Transferable.printLine(indent, (new Boolean(m_cascadeDelete)).toString(), "m_cascadeDelete");
        Transferable.printTransferable(indent+1, m_metatype, "m_metatype");
        Transferable.printTransferable(indent+1, m_generatedBy, "m_generatedBy");
        Transferable.printLine(indent, (new Integer(m_runStatus)).toString(), "m_runStatus");
        Transferable.printTransferable(indent, m_runId, "m_runId");
        printDate(indent, "Run Date:", m_runDate);
        printObject(indent, "m_keywords", m_keywords);
        printObject(indent, "m_primaryOutputFileFormat", 
	    m_primaryOutputFileFormat);
        Transferable.printLine(indent, (new Boolean(m_inlined)).toString(), 
	    "m_inlined");
        Transferable.printLine(indent, (new Integer(m_pubRating)).toString(), 
	    "m_pubRating");
        // A null exception array is printed as a count of zero with no description lines.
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

/*
 * Holds the settings for one new query output collection and, in execute, builds a
 * BrioQueryOutputCollection from them and creates it through the given CommonServices. The
 * settings come from a constructor or refresh overload, which fixes the stream source, and from
 * setters that fill run, view and job-output details; unmarshal can instead rebuild all of them
 * from a TRCP stream. The two refresh overloads assign the same fields and differ only in whether
 * they store a single zip stream or a vector of container streams, recorded in m_isZipped. marshal
 * and unmarshal write and read the fields in one fixed order, so the two must change together.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
 * A repository command whose marshal, unmarshal and print each run the superclass version first
 * and then handle this class's fields.
 */
class CreateBrioQueryOutputCollectionInternalCommand extends RepositoryCommand
{
    private static String className = "CreateBrioQueryOutputCollectionInternalCommand";
    private String m_name;
     private String m_desc;
     private int m_lifeSpan;
     private boolean m_browsable;
     private boolean m_autoDelete;
     private boolean m_cascadeDelete;
     private com.garsaza.transformer.MetaType m_metatype;
     private com.garsaza.transformer.CVersion m_generatedBy;
     private int m_runStatus;
     private com.garsaza.transformer.Identifier m_runId;
     private java.util.Date m_runDate;
     private int m_pubRating;
     private String m_primaryOutputFileFormat;
     private boolean m_inlined;
     private com.garsaza.transformer.Keywords m_keywords;
     /**
      * Read by execute only when m_isZipped is false; the zipped refresh does not clear it.
      */
     private java.util.Vector m_containerStreams;       // Vector of NamedResultInputStreams
     /**
      * Read by execute only when m_isZipped is true.
      */
     private NamedResultInputStream m_zipStream;
     /**
      * Set to false by the vector refresh and to true by the zip refresh, and chooses which create
      * overload execute calls.
      */
     private boolean m_isZipped;
     private java.util.Vector m_additionalFiles;
     /**
      * Each refresh resets this to null, so only a later setExceptions or unmarshal can give the
      * collection exception entries.
      */
     private String[] m_exceptions;
     private QueryDBConnectivityList m_dbConnectivityList;
     private boolean m_thinClientView;

  private String m_htmlVersion;
  private String m_initialTCSection;

  /**
   * Applied as a temporary role mask on the CommonServices only for the length of execute, and
   * only when m_isJobOutput is true.
   */
  private com.garsaza.transformer.Identifier m_identifierMask;
  /**
   * When true, execute also skips setting the access control id from m_generatedBy.
   */
  private boolean m_isJobOutput;

  /**
   * Leaves every field at its Java default, so m_isZipped is false and the streams are null until
   * refresh or unmarshal fills them.
   */
  CreateBrioQueryOutputCollectionInternalCommand()
  {
  }

  /*
    Constructor for unzipped container streams
    */
  CreateBrioQueryOutputCollectionInternalCommand(
      String name,
      String desc,
      int lifeSpan,
      boolean isBrowseable,
      boolean autoDelete,
      boolean cascadeDelete,
      com.garsaza.transformer.MetaType metaType,
      com.garsaza.transformer.CVersion generatedBy,
      int runStatus,
      com.garsaza.transformer.Keywords keywords,
      int pubRating,
      java.util.Vector containerStreams,         // Vector of NamedResultInputStreams
      java.util.Vector additionalFiles,
      String primaryOutputFileFormat,
      boolean inlined,
      QueryDBConnectivityList dbConnectivityList
  )
  {
    // Goes through refresh so that building a new command and reusing an old one assign the fields
    // the same way.
    refresh(name,desc,lifeSpan,isBrowseable,autoDelete,cascadeDelete,
                    metaType,generatedBy,runStatus,keywords,pubRating,containerStreams,
                    additionalFiles,primaryOutputFileFormat,inlined,dbConnectivityList);
  }

  /**
   * Replaces the creation settings and selects the unzipped path; run id, run date, view settings,
   * identifier mask, job-output flag and m_zipStream keep whatever values they had.
   */
  void refresh(
      String name,
      String desc,
      int lifeSpan,
      boolean isBrowseable,
      boolean autoDelete,
      boolean cascadeDelete,
      com.garsaza.transformer.MetaType metaType,
      com.garsaza.transformer.CVersion generatedBy,
      int runStatus,
      com.garsaza.transformer.Keywords keywords,
      int pubRating,
      java.util.Vector containerStreams,         // Vector of NamedResultInputStreams
      java.util.Vector additionalFiles,
      String primaryOutputFileFormat,
      boolean inlined,
      QueryDBConnectivityList dbConnectivityList
  )
  {
    this.m_name = name;
    this.m_desc = desc;
    this.m_lifeSpan = lifeSpan;
    this.m_browsable = isBrowseable;
    this.m_autoDelete = autoDelete;
    this.m_cascadeDelete = cascadeDelete;
    this.m_metatype = metaType;
    this.m_generatedBy = generatedBy;
    this.m_runStatus = runStatus;
    this.m_keywords = keywords;
    this.m_pubRating = pubRating;
    this.m_containerStreams = containerStreams;
    this.m_additionalFiles = additionalFiles;
    this.m_primaryOutputFileFormat = primaryOutputFileFormat;
    this.m_inlined = inlined;
    // Clears exceptions so that ones set for an earlier use do not reach the next execute.
    this.m_exceptions = null;
    this.m_dbConnectivityList = dbConnectivityList;
    this.m_isZipped = false;
  }

  CreateBrioQueryOutputCollectionInternalCommand(
      String name,
      String desc,
      int lifeSpan,
      boolean isBrowseable,
      boolean autoDelete,
      boolean cascadeDelete,
      com.garsaza.transformer.MetaType metaType,
      com.garsaza.transformer.CVersion generatedBy,
      int runStatus,
      com.garsaza.transformer.Keywords keywords,
      int pubRating,
      NamedResultInputStream zipStream,
      java.util.Vector additionalFiles,
      String primaryOutputFileFormat,
      boolean inlined,
      QueryDBConnectivityList dbConnectivityList
  )
  {
    // Java picks the refresh overload by the static type of the stream argument, so passing a
    // NamedResultInputStream here selects the zipped version.
    refresh(name,desc,lifeSpan,isBrowseable,autoDelete,cascadeDelete,
                metaType,generatedBy,runStatus,keywords,pubRating,zipStream,
                additionalFiles,primaryOutputFileFormat,inlined,dbConnectivityList);
  }

  /**
   * Same assignments as the vector refresh, except that it stores the zip stream and marks the
   * command as zipped, leaving m_containerStreams unchanged.
   */
  void refresh(
      String name,
      String desc,
      int lifeSpan,
      boolean isBrowseable,
      boolean autoDelete,
      boolean cascadeDelete,
      com.garsaza.transformer.MetaType metaType,
      com.garsaza.transformer.CVersion generatedBy,
      int runStatus,
      com.garsaza.transformer.Keywords keywords,
      int pubRating,
      NamedResultInputStream zipStream,
      java.util.Vector additionalFiles,
      String primaryOutputFileFormat,
      boolean inlined,
      QueryDBConnectivityList dbConnectivityList
  )
  {
    this.m_name = name;
    this.m_desc = desc;
    this.m_lifeSpan = lifeSpan;
    this.m_browsable = isBrowseable;
    this.m_autoDelete = autoDelete;
    this.m_cascadeDelete = cascadeDelete;
    this.m_metatype = metaType;
    this.m_generatedBy = generatedBy;
    this.m_runStatus = runStatus;
    this.m_keywords = keywords;
    this.m_pubRating = pubRating;
    this.m_zipStream = zipStream;
    this.m_additionalFiles = additionalFiles;
    this.m_primaryOutputFileFormat = primaryOutputFileFormat;
    this.m_inlined = inlined;
    this.m_exceptions = null;
    this.m_dbConnectivityList = dbConnectivityList;
    this.m_isZipped = true;
  }

  /**
   * The array is kept as given; a null or empty array makes execute mark the collection as having
   * no exception.
   */
  public void setExceptions(String[] exceptions)
  {  m_exceptions = exceptions; }

  public void setRunId(Identifier runId) throws TransformerException
  { m_runId = runId; }

  public Identifier getRunId() {return m_runId;}

  public void setRunDate(Date runDate) throws TransformerException
  { m_runDate = runDate; }

  public Date getRunDate() {return m_runDate; }

  /*
    * Sets the thin client view flag passed on to the created output collection.
    */
    public void setThinClientView(boolean tcview)
    {
        m_thinClientView = tcview;
    }

    public boolean getThinClientView()
    {
        return m_thinClientView;
    }

  /*
    * Sets the HTML version passed on to the created output collection.
    */
    public void setHTMLVersion(String version)
    {
       m_htmlVersion = version;
    }
    public String getHTMLVersion()
    {
        return m_htmlVersion;
    }

  /*
    * Sets the initial thin client section passed on to the created output collection.
    */
    public void setInitialTCSection(String initial)
    {
         m_initialTCSection = initial;
    }
    public String getInitialTCSection()
    {
        return m_initialTCSection;
    }

  /**
   * Sets the role mask if needed, works out the expiry, builds and configures the collection,
   * creates it from the chosen stream source, and always resets the mask in the finally block.
   */
  public Transferable execute(CommonServices cs) throws TransformerException
  {
    Date rcExpiration = null;

    Transferable ret = null;

    try {
      // Setting the mask inside the try means the finally block undoes it even when building or
      // creating the collection throws.
      if (m_isJobOutput)
      {
        cs.setTemporaryRoleMask(m_identifierMask);
      }

      // A negative lifespan leaves the expiry null; zero gives an expiry of the current time. For
      // a lifespan of 90, the code adds 90 * 60 * 1000 = 5,400,000 ms, which is 90 minutes from
      // now.
      if (m_lifeSpan>=0)
      {
        rcExpiration = new Date();

        // The 60L turns the product into a long; with plain int arithmetic, lifespans above about
        // 35,791 minutes would overflow.
        long lExp = rcExpiration.getTime() + (m_lifeSpan * 60L * 1000L); // lifeSpan is in minutes
        rcExpiration.setTime(lExp);
      }

      // Creation and modification dates are both the current time; the owner is the string form of
      // the current user's identifier, and the parent is the identifier of the folder from
      // CommonServices.
      BrioQueryOutputCollection coll = new BrioQueryOutputCollection(  m_name,
                                                                                                      m_desc,
                                                                                                      cs.getGroup(),
                                                                                                      new Date(),
                                                                                                      new Date(),
                                                                                                      rcExpiration,
                                                                                                      cs.getUser().getIdentifier().toString(),
                                                                                                      m_metatype,
                                                                                                      cs.getFolder().getIdentifier(),
                                                                                                      m_browsable,
                                                                                                      m_autoDelete,
                                                                                                      m_cascadeDelete,
                                                                                                      m_keywords,
                                                                                                      m_pubRating,
                                                                                                      m_generatedBy,
                                                                                                      m_runStatus);
      coll.setQueryDBConnectivity(m_dbConnectivityList);

      // Each message becomes an ExceptionInfo with a null first argument, kept in the same order
      // as the array.
      if (m_exceptions != null && m_exceptions.length > 0)
      {
        coll.setHasException(true);

        ExceptionInfoVector exceptions = new ExceptionInfoVector();

        for (int i=0; i<m_exceptions.length; i++)
        {
          exceptions.addElement(new ExceptionInfo(null,m_exceptions[i]));
        }
        coll.setExceptions(exceptions);
      }
      else
      {
        coll.setHasException(false);
      }

      coll.setRunDate(m_runDate);
      coll.setRunId(m_runId);
      coll.setThinClientView(m_thinClientView);
      coll.setHTMLVersion(m_htmlVersion);
      coll.setInitialTCSection(m_initialTCSection);
      // Job output takes its access control from the temporary role mask instead; on this other
      // path m_generatedBy must be non-null.
      if (!m_isJobOutput)
      {
        coll.setAccessControlId(m_generatedBy.getIdentifier());
      }

      // The zipped path passes one stream and the other path passes the vector, with the same
      // additional files, primary format and inline flag.
      if (m_isZipped)
        ret = coll.create(cs,m_zipStream,m_additionalFiles,m_primaryOutputFileFormat,m_inlined);
      else
        ret = coll.create(cs,m_containerStreams,m_additionalFiles,m_primaryOutputFileFormat,m_inlined);
    } finally {
      // Mirrors the condition that set the mask, so the reset happens only when a mask was
      // applied.
      if (m_isJobOutput)
      {
        cs.resetTemporaryRoleMask();
      }
    }

    return ret;
  }
   /**
    * Does no work and returns null; creating the collection needs the CommonServices overload.
    */
   public Transferable execute() throws TransformerException
  {
      return null;
  }

  /**
   * Used by execute only when the job-output flag is set.
   */
  public void setIdentifierMask(Identifier id)
  {  m_identifierMask = id; }


  /**
   * Also controls whether execute sets the access control id.
   */
  public void setIsJobOutput(boolean isJobOutput)
  { m_isJobOutput = isJobOutput; }

   /**
    * Writes every field in a fixed order, including both the container vector and the zip stream
    * whatever m_isZipped says, so the receiver can read the stream without first checking the
    * flag.
    */
   public void marshal(TRCP trcp) throws Exception
    {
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
       trcp.sendTransferable(m_dbConnectivityList);
       trcp.sendString(m_htmlVersion);
       trcp.sendString(m_initialTCSection);
       // The mask, job-output flag, zip flag, zip stream and thin client flag come after the other
       // fields; unmarshal reads them in the same place.
       trcp.sendTransferableWithoutHeader(m_identifierMask);
       trcp.sendboolean(m_isJobOutput);
       trcp.sendboolean(m_isZipped);
        trcp.sendTransferable(m_zipStream);
        trcp.sendboolean(m_thinClientView);
    }

     /**
      * Reads the fields in exactly the order marshal writes them; the temporary directory is
      * passed to every transferable and vector read.
      */
     public void unmarshal(TRCP trcp,  File tmpdir) throws  Exception
    {
        super.unmarshal(trcp,tmpdir);
        m_name = trcp.receiveString();
       m_desc = trcp.receiveString();
       m_lifeSpan = trcp.receiveinteger();
       m_browsable = trcp.receiveboolean();
       m_autoDelete = trcp.receiveboolean();
       m_cascadeDelete = trcp.receiveboolean();
       // The casts depend on the sender writing an object of the matching type at this position in
       // the stream.
       m_metatype = (com.garsaza.transformer.MetaType)trcp.receiveTransferableWithoutHeader(tmpdir);
       m_generatedBy = (com.garsaza.transformer.CVersion)trcp.receiveTransferableWithoutHeader(tmpdir);
       m_runStatus = trcp.receiveinteger();
       m_runId = (com.garsaza.transformer.Identifier)trcp.receiveTransferableWithoutHeader(tmpdir);
       m_runDate = trcp.receiveDate();
       m_keywords = (com.garsaza.transformer.Keywords)trcp.receiveTransferableWithoutHeader(tmpdir);
       m_containerStreams = trcp.receiveVector(tmpdir);
       m_additionalFiles = trcp.receiveVector(tmpdir);
       m_primaryOutputFileFormat = trcp.receiveString();
       m_inlined = trcp.receiveboolean();
       m_pubRating = trcp.receiveinteger();
       m_exceptions = trcp.receiveStringArray();
       m_dbConnectivityList = (QueryDBConnectivityList)trcp.receiveTransferable(tmpdir);
       m_htmlVersion = trcp.receiveString();
       m_initialTCSection = trcp.receiveString();
       m_identifierMask = (Identifier) trcp.receiveTransferableWithoutHeader(tmpdir);
       m_isJobOutput = trcp.receiveboolean();
       m_isZipped = trcp.receiveboolean();
       // Read with a header, matching the sendTransferable call in marshal, unlike the header-less
       // reads used for the identifier and metadata fields.
       m_zipStream = (NamedResultInputStream)trcp.receiveTransferable(tmpdir);
        m_thinClientView = trcp.receiveboolean();
    }
  /**
   * Dumps the fields for diagnostics at the given indent level, with nested transferables such as
   * the metatype and version one level deeper.
   */
  public void print(int level)
  {
    super.print(level);
      printObject(level,"m_name",m_name);
      printObject(level,"m_desc",m_desc);
      printLine(level,new Integer(m_lifeSpan).toString(),"m_lifeSpan");
      printLine(level,new Boolean(m_browsable).toString(),"m_browsable");
      printLine(level,new Boolean(m_autoDelete).toString(),"m_autoDelete");
      printLine(level,new Boolean(m_cascadeDelete).toString(),"m_cascadeDelete");
      printTransferable(level+1,m_metatype,"m_metatype");
      printTransferable(level+1,m_generatedBy,"m_generatedBy");
      printLine(level,new Integer(m_runStatus).toString(),"m_runStatus");
      printTransferable(level,m_runId,"m_runId");
      printDate(level,"Run Date:",m_runDate);
      printObject(level,"m_keywords",m_keywords);
      printObject(level,"m_primaryOutputFileFormat",m_primaryOutputFileFormat);
      printLine(level,new Boolean(m_inlined).toString(),"m_inlined");
      printLine(level,new Integer(m_pubRating).toString(),"m_pubRating");
      printLine(level, "m_htmlVersion", m_htmlVersion);
      printLine(level, "m_initialTCSection", m_initialTCSection);

      // A null exception array is reported as a count of zero, and nothing is listed under it.
      int length = m_exceptions == null ? 0 : m_exceptions.length;

      printObject(level, "Exception count: ", new Integer(length));

      // Each message is printed one level deeper than the count line.
      for (int i = 0; i < length; i++)
          printLine(level + 1, m_exceptions[i]);

      printTransferable(level, m_dbConnectivityList, "m_dbConnectivityList");
      printLine(level, new Boolean(m_isJobOutput).toString(), "m_isJobOutput");

      // The identifier mask and zip stream are printed one level deeper, like the other nested
      // transferables.
      printTransferable(level+1,m_identifierMask,"m_identifierMask");
       printLine(level,String.valueOf(m_isZipped),"m_isZipped");
      printTransferable(level+1,m_zipStream,"m_zipStream");
       printLine(level,String.valueOf(m_thinClientView),"m_thinClientView");


  }
}

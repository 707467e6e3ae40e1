/*
 * Wraps a versioned SPF file collection reached through a CommandDispatcher and keeps a
 * VersionedSPFSetInfo in step with it. Constructors obtain the full collection, fetching it by
 * UUID when only a mini container or an info is given. updateInfo copies server-side fields and
 * each version's output flags into the info, and update writes edited info back before refreshing
 * it. Most getters and setters act on the active version through getTAPISPFFileCollectionVersion,
 * so loops over versions call setActiveVersion first and finish on version 0. Format getters share
 * one cached job output collection; create builds a new collection from the info, and delete
 * removes attached output collections before the set.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedSPFSet;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.services.publisher.info.VersionedDocumentInfo;
import com.prilenor.one.services.publisher.info.VersionedSPFSetInfo;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.CreateVersionCommand;
import com.garsaza.transformer.CreateVersionedSPFFileCollectionCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.DataContainerVersion;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetMiniContainersCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.MiniSPFFileCollectionVersion;
import com.garsaza.transformer.MiniSPFFileOutputCollection;
import com.garsaza.transformer.MiniVersionedSPFFileCollection;
import com.garsaza.transformer.QueryResultVector;
import com.garsaza.transformer.RunSQRSPFCommand;
import com.garsaza.transformer.SPFFileCollectionVersion;
import com.garsaza.transformer.SPFFileOutputCollection;
import com.garsaza.transformer.SPFOutputOptions;
import com.garsaza.transformer.SQRProgramOutput;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.Versionable;
import com.garsaza.transformer.VersionedSPFFileCollection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Joins the versioned document base with the VersionedSPFSet member-list and output-option
 * operations and the Createable creation path; every server request goes through the inherited
 * m_dispatcher.
 */
public class VersionedSPFSetImpl
        extends VersionedDocumentImpl
        implements VersionedSPFSet, Createable
{
  /**
   * Fetches the full collection by the mini container's UUID and passes it to the constructor that
   * also runs updateInfo, so the info is filled from server state.
   */
  public VersionedSPFSetImpl( CommandDispatcher di, PrefetchAdvice advice, MiniVersionedSPFFileCollection miniVersionedSPFFileCollection )
          throws BaseException
  {
    this( di, advice,
        fetchVersionedSPFFileCollection( di, miniVersionedSPFFileCollection.getUuid() ));
  }


  /**
   * Builds on the mini container alone, with an info holding only identifier and name; unlike the
   * other mini-container constructor, nothing is fetched and updateInfo is not called.
   */
  public VersionedSPFSetImpl( CommandDispatcher di,
                              MiniVersionedSPFFileCollection miniVersionedSPFFileCollection )
          throws BaseException
  {
    super( di,
        ( MiniContainer )miniVersionedSPFFileCollection,
        ( VersionedDocumentInfo )new VersionedSPFSetInfo( miniVersionedSPFFileCollection.getIdentifier(),
            miniVersionedSPFFileCollection.getName()));
  }


  /**
   * Starts from a fresh info holding identifier and name, then fills the remaining fields from the
   * collection through updateInfo with the given prefetch advice.
   */
  public VersionedSPFSetImpl( CommandDispatcher di, PrefetchAdvice advice, VersionedSPFFileCollection versionedSPFFileCollection )
          throws BaseException
  {
    super( di,
        versionedSPFFileCollection,
        new VersionedSPFSetInfo( versionedSPFFileCollection.getIdentifier(),
            versionedSPFFileCollection.getName()));

    updateInfo( advice );
  }


  /**
   * Fetches the collection named by the info's identifier and keeps the supplied info as it is,
   * without refreshing it; a NULL_UUID identifier hands null to the base constructor.
   */
  public VersionedSPFSetImpl( CommandDispatcher di, VersionedSPFSetInfo vssInfo )
          throws BaseException
  {
    super( di,
        fetchVersionedSPFFileCollection( di, vssInfo.getIdentifier() ),
        vssInfo );
  }


  /**
   * utility method to fetch versioned spf collection container
   *
   * @param di   CommanddDispatcher
   * @param uuid Uuid
   * @return VersionedSPFFileCollection
   * @throws BaseException
   */
  public static VersionedSPFFileCollection fetchVersionedSPFFileCollection( CommandDispatcher di, Uuid uuid )
          throws BaseException
  {
    // Callers get null rather than an error for the NULL_UUID marker; any other UUID is looked up
    // on the server.
    if( uuid.equals( PublisherConst.NULL_UUID ))
    {
      return null;
    }

    GetContainerCommand cmd = new GetContainerCommand( uuid.toString() );

    // The cast assumes the UUID names a versioned SPF file collection; any other container type
    // fails here with a ClassCastException.
    return ( VersionedSPFFileCollection )( di.submit( cmd ));
  }


  /**
   * Returns the TAPI VersionedSPFFileCollection
   */
  public VersionedSPFFileCollection getTAPIVersionedSPFFileCollection()
  {
    // The base class's transferable is the collection given to a constructor or, after create, the
    // one the server returned.
    return ( VersionedSPFFileCollection )getTransferable();
  }


  /**
   * Returns the active version of TAPI SPFFileCollectionVersion
   */
  public SPFFileCollectionVersion getTAPISPFFileCollectionVersion()
          throws BaseException
  {
    // Resolves through the base class to whichever version setActiveVersion last selected, so
    // every per-version getter and setter in this class depends on that selection.
    return ( SPFFileCollectionVersion )getTAPIContainerVersion();
  }


  /**
   * @see VersionedDocumentImpl#updateInfo()
   */
  void updateInfo( PrefetchAdvice advice )
          throws BaseException
  {
    // The base fills the common document fields first; the SPF-specific fields below are read from
    // the same transferable.
    super.updateInfo( advice );

    VersionedSPFSetInfo info = ( VersionedSPFSetInfo )getInfo();
    // Set-level values come from the active version and from the cached output collection, so the
    // first format getter here may trigger the server queries in getOutputCollection.
    info.setCommandLine( getCommandLine() );
    info.setClientFileName( getClientFileName() );
    info.setBQD( getBQD() );
    info.setCSV( getCSV() );
    info.setHP( getHP() );
    info.setHTMLFrame( getHTMLFrame() );
    info.setHTMLObjects( getHTMLObjects() );
    info.setListing( getListing() );
    info.setPDF( getPDF() );
    info.setPostScript( getPostScript() );
    info.setSecure( isSecure() );
    info.setSecurityFile( getSecurityFile() );
    info.setSPF( getSPF() );
    info.setVersionedSPF( getVersionedSPF() );

    // cache the output options of every version
    setVersionOutputOptions();

    // elements returns null rather than an empty array when the active version has no members,
    // hence the null test in the loop condition.
    Uuid elements[] = elements();

    for( int i = 0; elements != null && i < elements.length; i++ )
    {
      info.addElement( elements[i] );
    }
  }


  /**
   * Cache all of the version output option info.
   */
  private void setVersionOutputOptions()
          throws BaseException
  {
    VersionedSPFSetInfo info = ( VersionedSPFSetInfo )getInfo();

    int nrVersions = getVersionCount();

    // For each index the TAPI object and the info are switched to the same version before the
    // flags are copied, so the info receives version i's flags while its own active version is i.
    for( int i = 0; i < nrVersions; i++ )
    {
      setActiveVersion( i );

      info.setActiveVersion( i );
      info.setGenerateBQD( getGenerateBQD() );
      info.setGenerateCSV( getGenerateCSV() );
      info.setGenerateHP( getGenerateHP() );
      info.setGenerateHTML( getGenerateHTML() );
      info.setGenerateListing( getGenerateListing() );
      info.setGeneratePDF( getGeneratePDF() );
      info.setGeneratePostScript( getGeneratePostScript() );
    }

    // Leave it as the first one.
    setActiveVersion( 0 );
    // The info is reset together with the TAPI object so both agree on version 0 for the calls
    // that follow.
    info.setActiveVersion( 0 );
  }


  /**
   * @see Documentable#update()
   */
  public void update()
          throws BaseException
  {
    VersionedSPFSetInfo info = ( VersionedSPFSetInfo )getInfo();

    // The command line is written to the active version first; when the set is secure the loop
    // below is skipped, so this is the only command-line change made.
    setCommandLine( info.getCommandLine() );

    // A secure set's output flags are left as they are; for other sets the info's seven flags and
    // command line are written into each version in turn.
    if( !isSecure() )
    {
      int nrVersions = getVersionCount();

      for( int i = 0; i < nrVersions; i++ )
      {
        setActiveVersion( i );

        setGenerateBQD( info.getGenerateBQD() );
        setGenerateCSV( info.getGenerateCSV() );
        setGenerateHP( info.getGenerateHP() );
        setGenerateHTML( info.getGenerateHTML() );
        setGenerateListing( info.getGenerateListing() );
        setGeneratePDF( info.getGeneratePDF() );
        setGeneratePostScript( info.getGeneratePostScript() );
        setCommandLine( info.getCommandLine() );
      }

      // leave it as the first one
      setActiveVersion( 0 );
    }

    // Members are replaced wholesale: the active version is emptied and refilled in the info's
    // order, each UUID resolved by addElement to the first listed version of its container.
    removeAllElements();
    for( int i = 0; i < info.size(); i++ )
    {
      addElement( info.elements()[i] );
    }

    (( VersionedSPFSetInfo )getInfo()).getVersionInfo().setModified();
    // The base update runs only after all the changes above are made on the TAPI side; updateInfo
    // then rebuilds the info from the updated object with the advice held by getUpdateAdvice.
    super.update();

    updateInfo( getUpdateAdvice() );
  }


  /**
   * @see Documentable#delete()
   */
  public void delete()
          throws com.prilenor.one.common.BaseException
  {
    // The output collections are found by a query keyed on this set's identifier, so they are
    // removed while the set still exists; the set's own container is deleted last.
    deleteSPFOutputCollections();

    DeleteContainerCommand cmd = new DeleteContainerCommand( getTAPIVersionedSPFFileCollection() );

    m_dispatcher.submit( cmd );
  }


  /**
   * Perform deletion of any attached SPFFileOutputCollections.
   *
   * @throws BaseException
   */
  private void deleteSPFOutputCollections()
          throws com.prilenor.one.common.BaseException
  {
    MiniVersionedSPFFileCollection mvsfc;

    GetMiniContainersCommand getVSPFCommand = new GetMiniContainersCommand();

    getVSPFCommand.setUUID( getIdentifier().toString() );
    // RETURN_ALL_JOB_OUTPUT is requested so that the mini collection carries the job outputs the
    // deletion loop walks over.
    getVSPFCommand.setMaxJobRuns( GetMiniContainersCommand.RETURN_ALL_JOB_OUTPUT );

    QueryResultVector versionedSPFQRVector = ( QueryResultVector )( m_dispatcher.submit( getVSPFCommand ));

    // delete the job output collections of every version of the vspf set
    if( versionedSPFQRVector.size() > 0 )
    {
      // Only the first result of the UUID-keyed query is examined.
      mvsfc = ( MiniVersionedSPFFileCollection )versionedSPFQRVector.elementAt( 0 );

      for( int i = 0; i < mvsfc.getVersions().length; i++ )
      {
        // Each version listed by the mini collection is looked up; its job outputs, when present,
        // are fetched in full and deleted one command at a time.
        MiniSPFFileCollectionVersion tmp = ( MiniSPFFileCollectionVersion )mvsfc.getContainerVersion( mvsfc.getVersions()[i] );
        MiniContainerVector outputCollCVector = tmp.getJobOutputs();

        if( outputCollCVector != null )
        {
          Enumeration outputCollCs = outputCollCVector.elements();
          while( outputCollCs.hasMoreElements() )
          {
            MiniSPFFileOutputCollection outputCollection = ( MiniSPFFileOutputCollection )( outputCollCs.nextElement() );

            // DeleteContainerCommand is built from the full container object here, so each mini
            // output collection is first fetched by its identifier.
            DeleteContainerCommand deleteOutputCollection = new DeleteContainerCommand( fetchOutputCollection( m_dispatcher, outputCollection.getIdentifier() ));

            m_dispatcher.submit( deleteOutputCollection );
          }
        }
      }
    }
  }


  /**
   * utility method to fetch output collection container
   *
   * @param di   CommanddDispatcher
   * @param uuid Uuid
   * @return SPFFileOutputCollection
   * @throws BaseException
   */
  private SPFFileOutputCollection fetchOutputCollection( CommandDispatcher di, Uuid uuid )
          throws BaseException
  {
    // Same NULL_UUID rule as fetchVersionedSPFFileCollection, with the result cast to an output
    // collection.
    if( uuid.equals( PublisherConst.NULL_UUID ))
    {
      return null;
    }
    GetContainerCommand cmd = new GetContainerCommand( uuid.toString() );
    return ( SPFFileOutputCollection )( di.submit( cmd ));
  }


  /**
   * @see Createable#create()
   */
  public Uuid create( PrefetchAdvice advice )
          throws com.prilenor.one.common.BaseException
  {
    try
    {
      VersionedSPFSetInfo info = ( VersionedSPFSetInfo )getInfo();

      // A set needs data to be created; NULL_DATA is rejected before anything is sent to the
      // server.
      if( info.getDataFormat() == VersionInfo.NULL_DATA )
        throw (new BaseException( "publisher", "PUB_024", PublisherConst.NULL_LIST ));

      String clientFileName = info.getClientFileName();
      // A missing client file name defaults to the set name plus ".spf", so a set named Sales gets
      // Sales.spf, and the chosen name is stored back into the info.
      if( SimpleUtility.equals( clientFileName, null ))
        clientFileName = info.getName() + ".spf";
      info.setClientFileName( clientFileName );

      // The local file from getDataFile supplies the collection's data and is deleted once create
      // has completed its update.
      File dataFile = getDataFile( info );

      int formatToView = 0;

      boolean isSQRSetSecure = info.isSecure();

      SPFOutputOptions options = new SPFOutputOptions();

      // Secure sets get HTML output only, whatever the info requests; other sets take each of the
      // seven flags from the info.
      if( isSQRSetSecure )
      {
        options.setPDFFlag( false );
        options.setCSVFlag( false );
        options.setHTMLFlag( true );
        options.setPSFlag( false );
        options.setLPFlag( false );
        options.setHPFlag( false );
        options.setBQDFlag( false );
      }
      else
      {
        options.setPDFFlag( info.getGeneratePDF() );
        options.setCSVFlag( info.getGenerateCSV() );
        options.setHTMLFlag( info.getGenerateHTML() );
        options.setPSFlag( info.getGeneratePostScript() );
        options.setLPFlag( info.getGenerateListing() );
        options.setHPFlag( info.getGenerateHP() );
        options.setBQDFlag( info.getGenerateBQD() );
      }

      // The command line is applied in both modes, after the flags are settled.
      options.setCmdLineOptions( info.getCommandLine() );

      // Create the SPFFileCollection
      CreateVersionedSPFFileCollectionCommand cmd = new CreateVersionedSPFFileCollectionCommand(
              info.getName(),
              info.getDescription(),
              dataFile,
              fetchMemberContainers(),
              info.getBrowsable(),
              Version.FIRST_VERSION,
              options,
              info.getPublisherRating().getValue() );
      // Secure mode is set on the creation command itself as well as shaping the options chosen
      // above.
      cmd.setSecureMode( isSQRSetSecure );

      // The returned collection becomes the transferable before update runs, because update and
      // its helpers read the active version through it.
      setTransferable( m_dispatcher.submit( cmd ));

      // Recorded as created only once the server has returned the new collection.
      m_created = true;

      setUpdateAdvice( advice );
      // update pushes the member list, flags and command line from the info into the new
      // collection and then refreshes the info using the advice just stored.
      update();

      SimpleUtility.deleteFile( dataFile, "VersionedSPFSetImpl.create()" );

      return getIdentifier();
    }
    catch( IOException e )
    {
      // Only IOException is wrapped here; BaseException from the dispatcher or from update passes
      // through unchanged.
      throw (new BaseException( "publisher", e ));
    }
  }


  /**
   * Grab Version 1 of each member.
   */
  private ContainerVersion[] fetchMemberContainers()
          throws BaseException
  {
    VersionedSPFSetInfo info = ( VersionedSPFSetInfo )getInfo();
    // The array has one slot per member UUID in the info, filled in the same order.
    ContainerVersion cvs[] = new ContainerVersion[info.size()];
    for( int i = 0; i < cvs.length; i++ )
    {
      Versionable vc = ( Versionable )( m_dispatcher.getControlledContainerByID( info.elementAt( i ), 0 ));
      // getVersions()[0] is taken for each member, the same choice addElement makes.
      cvs[i] = vc.getContainerVersion( vc.getVersions()[0] );
    }
    return cvs;
  }


  /**
   * @see VersionedSPFSet#setGenerateBQD(boolean)
   */
  public void setGenerateBQD( boolean state )
          throws BaseException
  {
    // Changes only the output options of the active version; to reach every version a caller loops
    // with setActiveVersion as update does. The other flag setters below follow the same rule.
    getTAPISPFFileCollectionVersion().getSPFOutputOptions().setBQDFlag( state );
  }


  /**
   * @see VersionedSPFSet#getGenerateBQD()
   */
  public boolean getGenerateBQD()
          throws BaseException
  {
    // Reads the flag of the active version only, so the value can differ between versions; the
    // other flag getters below behave alike.
    return getTAPISPFFileCollectionVersion().getSPFOutputOptions().getBQDFlag();
  }


  /**
   * @see VersionedSPFSet#setGenerateHP(boolean)
   */
  public void setGenerateHP( boolean state )
          throws BaseException
  {
    getTAPISPFFileCollectionVersion().getSPFOutputOptions().setHPFlag( state );
  }


  /**
   * @see VersionedSPFSet#getGenerateHP()
   */
  public boolean getGenerateHP()
          throws BaseException
  {
    return getTAPISPFFileCollectionVersion().getSPFOutputOptions().getHPFlag();
  }


  /**
   * @see VersionedSPFSet#setGenerateCSV(boolean)
   */
  public void setGenerateCSV( boolean state )
          throws BaseException
  {
    getTAPISPFFileCollectionVersion().getSPFOutputOptions().setCSVFlag( state );
  }


  /**
   * @see VersionedSPFSet#getGenerateCSV()
   */
  public boolean getGenerateCSV()
          throws BaseException
  {
    return getTAPISPFFileCollectionVersion().getSPFOutputOptions().getCSVFlag();
  }


  /**
   * @see VersionedSPFSet#setGeneratePostScript(boolean)
   */
  public void setGeneratePostScript( boolean state )
          throws BaseException
  {
    getTAPISPFFileCollectionVersion().getSPFOutputOptions().setPSFlag( state );
  }


  /**
   * @see VersionedSPFSet#getGeneratePostScript()
   */
  public boolean getGeneratePostScript()
          throws BaseException
  {
    return getTAPISPFFileCollectionVersion().getSPFOutputOptions().getPSFlag();
  }


  /**
   * @see VersionedSPFSet#setGenerateListing(boolean)
   */
  public void setGenerateListing( boolean state )
          throws BaseException
  {
    getTAPISPFFileCollectionVersion().getSPFOutputOptions().setLPFlag( state );
  }


  /**
   * @see VersionedSPFSet#getGenerateListing()
   */
  public boolean getGenerateListing()
          throws BaseException
  {
    return getTAPISPFFileCollectionVersion().getSPFOutputOptions().getLPFlag();
  }


  /**
   * @see VersionedSPFSet#setGenerateHTML(boolean)
   */
  public void setGenerateHTML( boolean state )
          throws BaseException
  {
    getTAPISPFFileCollectionVersion().getSPFOutputOptions().setHTMLFlag( state );
  }


  /**
   * @see VersionedSPFSet#getGenerateHTML()
   */
  public boolean getGenerateHTML()
          throws BaseException
  {
    return getTAPISPFFileCollectionVersion().getSPFOutputOptions().getHTMLFlag();
  }


  /**
   * @see VersionedSPFSet#setGeneratePDF(boolean)
   */
  public void setGeneratePDF( boolean state )
          throws BaseException
  {
    getTAPISPFFileCollectionVersion().getSPFOutputOptions().setPDFFlag( state );
  }


  /**
   * @see VersionedSPFSet#getGeneratePDF()
   */
  public boolean getGeneratePDF()
          throws BaseException
  {
    return getTAPISPFFileCollectionVersion().getSPFOutputOptions().getPDFFlag();
  }


  /**
   * @see VersionedSPFSet#getSPF()
   */
  public Uuid getSPF()
          throws BaseException
  {
    DataContainerVersion dcv;
    // The SPF data container's version identifier is converted to a publisher Uuid through its
    // string form; a version without an SPF container yields NULL_UUID.
    dcv = getTAPISPFFileCollectionVersion().getSPFDataContainer();
    return( (dcv != null)
            ? new Uuid( dcv.getCVersion().getIdentifier().toString() )
            : (PublisherConst.NULL_UUID) );
  }


  /**
   * @see VersionedSPFSet#getVersionedSPF()
   */
  public Uuid getVersionedSPF()
          throws BaseException
  {
    // The set itself serves as the versioned SPF reference, so its own identifier is returned.
    return( getIdentifier() );
  }


  /**
   * cache the parent output collection (corresponding to
   * currently active vspf set version) for reuse
   */
  private SPFFileOutputCollection m_output_collection = null;


  /**
   * Convenience method to locate the job output collection
   * linked to this vspf set; the result is cached.
   *
   * @return SPFFileOutputCollection
   * @throws BaseException
   */
  private SPFFileOutputCollection getOutputCollection()
          throws BaseException
  {
    // Only a found collection is cached; when the lookup ends with null, each later call repeats
    // the server queries.
    if( m_output_collection != null )
    {
      // cached output collection
      return m_output_collection;
    }

    SQRProgramOutput program_output;
    QueryResultVector vspf = null;
    GetMiniContainersCommand getVSPFCommand;

    // locate vspf set to parent spf output collection via sqrprogramoutput definition.
    Identifier program_output_id = getTAPIVersionedSPFFileCollection().getSQRProgramOutputID();


    // Two routes lead to the output collection: without an SQR program output ID this set's own
    // job runs are queried, otherwise the program output's versioned SPF list is used.
    if( program_output_id == null )
    {
      // no sqr program output is referenced, so query the job runs of this vspf set

      getVSPFCommand = new GetMiniContainersCommand();

      getVSPFCommand.setUUID( getIdentifier().toString() );

      // Results are requested in creation-date order, and from the first result the first job
      // output of its first listed version is taken.
      getVSPFCommand.setSortOrder( GetMiniContainersCommand.ORDER_BY_CREATION_DATE );

      getVSPFCommand.setMaxJobRuns( GetMiniContainersCommand.RETURN_ALL_JOB_OUTPUT );

      vspf = ( QueryResultVector )( m_dispatcher.submit( getVSPFCommand ));

      // take the first job output of the first version of the found vspf set
      if( vspf.size() > 0 )
      {
        MiniVersionedSPFFileCollection mvsfc = ( MiniVersionedSPFFileCollection )vspf.elementAt( 0 );
        MiniSPFFileCollectionVersion tmp = ( MiniSPFFileCollectionVersion )mvsfc.getContainerVersion( mvsfc.getVersions()[0] );
        MiniContainerVector outputCollCVector = tmp.getJobOutputs();

        if( outputCollCVector != null )
        {
          // Only the first job output is fetched in full, and it becomes the cached collection.
          m_output_collection = ( SPFFileOutputCollection )( m_dispatcher.submit( new GetContainerCommand( outputCollCVector.elementAt( 0 ).getIdentifier() )));
        }
      }
    }
    else
    {
      // go through the sqr program output to the first job output of its vspf set
      program_output = ( SQRProgramOutput )m_dispatcher.submit( new GetContainerCommand( program_output_id ));

      // The program output's vector holds mini SPF file collection versions; the first job output
      // of its first entry becomes the cached collection.
      Vector v = program_output.getVersionedSPF();

      if( v != null )
      {
        MiniContainerVector outputCollCVector = (( MiniSPFFileCollectionVersion )v.elementAt( 0 )).getJobOutputs();

        if( outputCollCVector != null )
        {
          m_output_collection = ( SPFFileOutputCollection )( m_dispatcher.submit( new GetContainerCommand( outputCollCVector.elementAt( 0 ).getIdentifier() )));
        }
      }
    }
    // Stays null when neither route finds a job output, which each format getter maps to
    // NULL_UUID.
    return m_output_collection;
  }


  /**
   * @see VersionedSPFSet#getBQD()
   */
  public Uuid getBQD()
          throws BaseException
  {
    SPFFileOutputCollection output_collection = getOutputCollection();

    if( output_collection == null )
    {
      return PublisherConst.NULL_UUID;
    }

    // Every format getter follows this pattern: the shared cached collection supplies the mini
    // data container version for its format, whose version identifier is turned into a Uuid, with
    // NULL_UUID for a missing collection or format.
    MiniDataContainerVersion mdcv = output_collection.getBQD();
    return( (mdcv != null)
            ? new Uuid( mdcv.getCVersion().getIdentifier().toString() )
            : PublisherConst.NULL_UUID );
  }


  /**
   * @see VersionedSPFSet#getHP()
   */
  public Uuid getHP()
          throws BaseException
  {
    SPFFileOutputCollection output_collection = getOutputCollection();
    if( output_collection == null )
    {
      return PublisherConst.NULL_UUID;
    }

    MiniDataContainerVersion mdcv = output_collection.getHP();

    return( (mdcv != null)
            ? new Uuid( mdcv.getCVersion().getIdentifier().toString() )
            : PublisherConst.NULL_UUID );
  }


  /**
   * @see VersionedSPFSet#getCSV()
   */
  public Uuid getCSV()
          throws BaseException
  {
    SPFFileOutputCollection output_collection = getOutputCollection();
    if( output_collection == null )
    {
      return PublisherConst.NULL_UUID;
    }

    MiniDataContainerVersion mdcv = output_collection.getCSV();
    return( (mdcv != null)
            ? new Uuid( mdcv.getCVersion().getIdentifier().toString() )
            : PublisherConst.NULL_UUID );
  }


  /**
   * @see VersionedSPFSet#getPostScript()
   */
  public Uuid getPostScript()
          throws BaseException
  {
    SPFFileOutputCollection output_collection = getOutputCollection();
    if( output_collection == null )
    {
      return PublisherConst.NULL_UUID;
    }

    MiniDataContainerVersion mdcv = output_collection.getPostScript();
    return( (mdcv != null)
            ? new Uuid( mdcv.getCVersion().getIdentifier().toString() )
            : PublisherConst.NULL_UUID );
  }


  /**
   * @see VersionedSPFSet#getListing()
   */
  public Uuid getListing()
          throws BaseException
  {
    SPFFileOutputCollection output_collection = getOutputCollection();
    if( output_collection == null )
    {
      return PublisherConst.NULL_UUID;
    }

    MiniDataContainerVersion mdcv = output_collection.getListing();
    return( (mdcv != null)
            ? new Uuid( mdcv.getCVersion().getIdentifier().toString() )
            : PublisherConst.NULL_UUID );

  }


  /**
   * @see VersionedSPFSet#getHTMLFrame()
   */
  public Uuid getHTMLFrame()
          throws BaseException
  {
    SPFFileOutputCollection output_collection = getOutputCollection();
    if( output_collection == null )
    {
      return PublisherConst.NULL_UUID;
    }

    MiniDataContainerVersion mdcv = output_collection.getHTMLFrame();
    return( (mdcv != null)
            ? new Uuid( mdcv.getCVersion().getIdentifier().toString() )
            : PublisherConst.NULL_UUID );
  }


  /**
   * @see VersionedSPFSet#getHTMLObjects()
   */
  public Uuid[][] getHTMLObjects()
          throws BaseException
  {
    SPFFileOutputCollection output_collection = getOutputCollection();
    if( output_collection == null )
    {
      // An empty outer array, not null, signals that no output collection exists, matching the
      // empty result of commonGetHTMLObjects.
      return new Uuid[0][];
    }

    return( commonGetHTMLObjects( m_dispatcher, output_collection.getHTMLContainers()) );
  }


  /**
   * common method for retrieving all html documents and their dependent files.
   * The MiniDataContainerVersions of the given vector are grouped in order:
   * every html document starts a new group and the following non-html
   * documents are added to it. SPF security files are skipped.
   *
   * @throws BaseException
   * @return Uuid[][]
   */
  static Uuid[][] commonGetHTMLObjects( CommandDispatcher m_dispatcher, Vector miniDataContainerVector )
          throws BaseException
  {
    // Static and given the dispatcher as a parameter, so it works without an instance; a null
    // vector yields an empty outer array.
    if( miniDataContainerVector == null )
      return new Uuid[0][];

    Vector uuidVec = null;
    Vector uuidVecs = new Vector(); // <Vector<Uuid> >
    Document doc;
    MetaType type;
    Uuid uuids[][];

    // Each entry is wrapped as a partial DocumentImpl to learn its object type, costing one type
    // lookup per entry.
    for( int i = 0; i < miniDataContainerVector.size(); i++ )
    {
      doc = new DocumentImpl( m_dispatcher, PrefetchAdvice.PARTIAL, ( MiniDataContainerVersion )miniDataContainerVector.elementAt( i ));
      type = ObjectTypeImpl.getMetaTypes( m_dispatcher, new Uuid[]{doc.getObjectType()} )[0];

      if( !MetaType.isSPFSecurityFile( type ))
      {
        // first element of each group is the html file, all other elements
        // are files depending on it

        if( uuidVec == null || MetaType.isHTML( type ))
        {
          // Example: html A, image B, security file S, html C, style D give [[A, B], [C, D]] with
          // S dropped. A leading non-html file still opens a group because uuidVec is null, so
          // image X then html A give [[X], [A]].
          uuidVec = new Vector();
          uuidVecs.addElement( uuidVec );
        }
        uuidVec.addElement( doc.getIdentifier() );
      }
    }

    // collect all of the uuids
    uuids = new Uuid[uuidVecs.size()][];
    // Each group vector is copied into its own Uuid array, keeping group order and the order of
    // files within a group.
    if( uuidVecs.size() > 0 )
    {
      for( int i = 0; i < uuidVecs.size(); i++ )
      {
        uuidVec = ( Vector )uuidVecs.elementAt( i );
        uuids[i] = new Uuid[uuidVec.size()];
        uuidVec.copyInto( uuids[i] );
      }
    }
    return uuids;
  }


  /**
   * @see VersionedSPFSet#getPDF()
   */
  public Uuid getPDF()
          throws BaseException
  {
    SPFFileOutputCollection output_collection = getOutputCollection();
    if( output_collection == null )
    {
      return PublisherConst.NULL_UUID;
    }

    MiniDataContainerVersion mdcv = output_collection.getPDF();
    return( (mdcv != null)
            ? new Uuid( mdcv.getCVersion().getIdentifier().toString() )
            : PublisherConst.NULL_UUID );
  }


  /**
   * @see VersionedSPFSet#execute()
   */
  public Uuid execute()
          throws BaseException
  {
    // Re-runs with the flags already stored on the active version; PDF is not among the flags
    // forwarded, so the stored PDF flag is left as it is.
    SPFOutputOptions options;
    options = getTAPISPFFileCollectionVersion().getSPFOutputOptions();

    return( execute(
            null,
            options.getCmdLineOptions(),
            options.getPSFlag(),
            options.getHTMLFlag(),
            options.getLPFlag(),
            options.getHPFlag(),
            options.getCSVFlag(),
            options.getBQDFlag() ));
  }


  /**
   * @see VersionedSPFSet#execute(com.prilenor.one.common.Uuid, String, boolean, boolean, boolean, boolean, boolean, boolean)
   */
  public Uuid execute( Uuid outputID,
                       String mergeFile,
                       boolean generate_ps,
                       boolean generate_html,
                       boolean generate_listing,
                       boolean generate_hp,
                       boolean generate_csv,
                       boolean generate_bqd )
          throws BaseException
  {
    // The nested tests throw only when all six flags are false; for example generate_csv alone set
    // to true passes. PDF has no parameter here and cannot satisfy the check.
    if( !generate_ps )
      if( !generate_html )
        if( !generate_listing )
          if( !generate_hp )
            if( !generate_csv )
              if( !generate_bqd )
              {
                throw new BaseException( "publisher", "PUB_011",
                                         new Object[]{"ps, html, lp, hp, csv, bqd"} );
              }

    SPFOutputOptions options;

    // The flags are written into the active version's options before the run command is built from
    // that version, so the run uses them and they remain set afterwards.
    options = getTAPISPFFileCollectionVersion().getSPFOutputOptions();
    options.setPSFlag( generate_ps );
    options.setHTMLFlag( generate_html );
    options.setLPFlag( generate_listing );
    options.setHPFlag( generate_hp );
    options.setCSVFlag( generate_csv );
    options.setBQDFlag( generate_bqd );


    SPFFileOutputCollection output;

    // The returned output collection's UUID identifies the job output this run produced.
    output = ( SPFFileOutputCollection )m_dispatcher.submit( new RunSQRSPFCommand(
            getTAPISPFFileCollectionVersion() ));

    return output.getUuid();
  }


  /**
   * @see VersionedSPFSet#isSecure()
   */
  public boolean isSecure()
          throws BaseException
  {
    // Secure mode is held on the whole collection, not per version, so it is the same whichever
    // version is active.
    return getTAPIVersionedSPFFileCollection().getSecureMode();
  }


  /**
   * @see VersionedSPFSet#setSecure(boolean)
   */
  public void setSecure( boolean secure )
          throws BaseException
  {
    getTAPIVersionedSPFFileCollection().setSecureMode( secure );
  }


  /**
   * @see VersionedSPFSet#getSecurityFile()
   */
  public Uuid getSecurityFile()
          throws BaseException
  {
    SPFFileOutputCollection output_collection = getOutputCollection();
    if( output_collection == null )
    {
      return PublisherConst.NULL_UUID;
    }

    MiniDataContainerVersion mdcv = output_collection.getSecurityFile();
    return( (mdcv != null)
            ? new Uuid( mdcv.getCVersion().getIdentifier().toString() )
            : PublisherConst.NULL_UUID );
  }


  /**
   * @see VersionedArrayList#elements()
   */
  public Uuid[] elements()
          throws BaseException
  {
    // Member identifiers come from the active version's container versions, in the order that
    // version lists them.
    ContainerVersion cvs[] = getTAPISPFFileCollectionVersion().getContainerVersions();
    ArrayList l = new ArrayList();
    for( int i = 0; cvs != null && i < cvs.length; i++ )
    {
      l.add( cvs[i].getCVersionIdentifier() );
    }
    Uuid uuids[] = null;
    // With no members the result stays null, not an empty array.
    if( l.size() > 0 )
    {
      uuids = new Uuid[l.size()];
      l.toArray( uuids );
    }
    l = null;
    return( uuids );
  }


  /**
   * @see VersionedArrayList#elementAt(int)
   */
  public Uuid elementAt( int index )
          throws BaseException
  {
    throw new RuntimeException( "not implemented" );
  }


  /**
   * @see VersionedArrayList#addElement(com.prilenor.one.common.Uuid)
   */
  public void addElement( Uuid uuid )
          throws BaseException
  {
    ContainerVersion cv;
    SPFFileCollectionVersion svfc;
    DataContainer dc;

    // The member is added to the active version only.
    svfc = getTAPISPFFileCollectionVersion();

    GetContainerCommand cmd = new GetContainerCommand( uuid );
    dc = ( DataContainer )m_dispatcher.submit( cmd );

    // The UUID must name a data container; its first listed version is the one added, as in
    // fetchMemberContainers.
    cv = dc.getContainerVersion( dc.getVersions()[0] );

    svfc.add( cv );
  }


  /**
   * @see VersionedArrayList#contains(com.prilenor.one.common.Uuid)
   */
  public boolean contains( Uuid uuid )
          throws BaseException
  {
    throw new RuntimeException( "not implemented" );
  }


  /**
   * @see VersionedArrayList#isEmpty()
   */
  public boolean isEmpty()
          throws BaseException
  {
    // Counts members of the active version only, as size does.
    return( getTAPISPFFileCollectionVersion().size() == 0 );
  }


  /**
   * @see VersionedArrayList#removeAllElements()
   */
  public void removeAllElements()
          throws BaseException
  {
    // Empties the active version's member list; update relies on this before refilling it from the
    // info.
    getTAPISPFFileCollectionVersion().removeAll();
  }


  /**
   * @see VersionedArrayList#removeElement(com.prilenor.one.common.Uuid)
   */
  public void removeElement( Uuid uuid )
          throws BaseException
  {
    throw new RuntimeException( "not implemented" );
  }


  /**
   * @see VersionedArrayList#removeElementAt(int)
   */
  public void removeElementAt( int index )
          throws BaseException
  {
    // Indexes follow the order returned by elements for the active version.
    getTAPISPFFileCollectionVersion().remove( index );
  }


  /**
   * @see VersionedArrayList#size()
   */
  public int size()
          throws BaseException
  {
    return getTAPISPFFileCollectionVersion().size();
  }


  /**
   * @see VersionedSPFSet#getCommandLine()
   */
  public String getCommandLine()
          throws BaseException
  {
    // The command line lives in the active version's output options, so each version can carry its
    // own.
    return getTAPISPFFileCollectionVersion().getSPFOutputOptions().getCmdLineOptions();
  }


  /**
   * @see VersionedSPFSet#setCommandLine()
   */
  public void setCommandLine( String commandLine )
          throws BaseException
  {
    // Sets the command line on the active version only; update repeats this call inside its
    // version loop.
    getTAPISPFFileCollectionVersion().getSPFOutputOptions().setCmdLineOptions( commandLine );
  }


  /**
   * @see DocumentReference#getClientFileName()
   */
  public String getClientFileName()
          throws BaseException
  {
    // updateInfo copies this value into the info's client file name.
    return( "" );
  }


  /**
   * @see DocumentReference#setClientFileName(String)
   */
  public void setClientFileName( String name )
          throws BaseException
  {
  }


  /**
   * @see DocumentReference#getFileSize()
   */
  public long getFileSize()
          throws BaseException
  {
    return -1;
  }


  /**
   * @see DocumentReference#addDocumentVersion(VersionInfo)
   */
  public Version addDocumentVersion( VersionInfo info )
          throws BaseException
  {
    File f = null;

    SPFFileCollectionVersion svfc = getTAPISPFFileCollectionVersion();

    // Transport and file data take the same route: both are read from the file getDataFile
    // produces for this set's info and written with dataUpdated true.
    if( info.getDataFormat() == VersionInfo.TRANSPORT || info.getDataFormat() == VersionInfo.FILE_DATA )
    {
      try
      {
        f = getDataFile( ( VersionedDocumentInfo )getInfo() );
        // Passes true for dataUpdated, so the data is always written, even when the size matches.
        setData( f.getCanonicalPath(), svfc, true, true );

        if( DebugLog.FILE_TRANSPORT.isDebugEnabled() ) DebugLog.FILE_TRANSPORT.debug( "VersionedSPFSetImpl.addDocumentVersion(" + f.getCanonicalPath() + ") - received by transport" );
      }
      catch( IOException e )
      {
        throw (new BaseException( "publisher", e ));
      }
    }
    else if( info.getDataFormat() == VersionInfo.BYTE_DATA )
    {
      // Byte data is written with dataUpdated true, so it replaces the stored data whatever its
      // length.
      byte[] aData = info.getFileData();
      int nrBytes = aData.length;

      setData( aData, svfc, true, false );
    }
    else
    {
      // Any other data format, NULL_DATA included, is rejected before a version is created.
      throw (new BaseException( "publisher", "PUB_011", new String[]{"versionData"} ));
    }

    // The data is placed on the current version object first; a new server version is then created
    // from it, and the version manager refreshes its cached TAPI version with the result.
    ContainerVersion cv = createContainerVersion( svfc, info );

    m_vmanager.refreshTAPIContainerVersion( cv, cv.getVersion(), true );

    // The local file is removed only after the new version exists; f stays null on the byte route.
    if( f != null ) SimpleUtility.deleteFile( f, "VersionedSPFSetImpl.addDocumentVersion()" );
    // The new version's ID is written back into the caller's info as well as being returned.
    info.setID( cv.getVersion().getID() );

    return cv.getVersion();
  }


  /**
   * Create the SPFFileCollectionVersion within the TAPI
   *
   * @param sfVersion
   * @param info
   * @return
   * @throws BaseException
   */
  ContainerVersion createContainerVersion( ContainerVersion sfVersion, VersionInfo info )
          throws com.prilenor.one.common.BaseException
  {
    // A blank name falls back to "Version " plus the info ID, so ID 3 gives "Version 3"; getName
    // must not return null, since equals is called on it.
    String name = (info.getName().equals( "" ) ? ("Version " + info.getID()) : info.getName());

    // create a version in the TAPI
    CreateVersionCommand cmd = new CreateVersionCommand( sfVersion, name );
    return ( ContainerVersion )m_dispatcher.submit( cmd );
  }


  /**
   * Set the version data.
   * <p/>
   * Get the DataContainerVersion associated with document and populate
   * it from the Strings datafile.
   *
   * @param dataFilename Name of the local file to used as the data source.
   * @param spfcv        Newly created spf file collection.
   * @param dataUpdated  is true to write the data whatever its size: true on create, the version
   *                     info's data-updated flag on an update
   * @throws BaseException
   */
  public void setData( String dataFilename, ContainerVersion spfcv, boolean dataUpdated, boolean fromTransport )
          throws com.prilenor.one.common.BaseException
  {
    File f = new File( dataFilename );

    // The path must name an existing, readable regular file; a directory or missing path throws
    // PUB_FileInvalid carrying the path.
    if( !f.exists() || !f.canRead() || !f.isFile() )
    {
      throw (new BaseException( "publisher", "PUB_FileInvalid", new String[]{dataFilename} ));
    }

    // spfcv must be an SPFFileCollectionVersion for the cast below; only its SPF data container is
    // written, and an IOException from the write is wrapped.
    try
    {
      // get the vfcv with the latest version
      DataContainerVersion dcv = ( (SPFFileCollectionVersion)spfcv ).getSPFDataContainer();

      // Without dataUpdated the file is written only when its length differs from the stored size. A
      // changed file of the same length leaves the stored data as it was; dataUpdated always writes.
      if( dataUpdated || ( SimpleUtility.lengthLowerBound( f ) != dcv.getFileSize() ))
      {
        dcv.setData( f );
      }
    }
    catch( IOException e )
    {
      throw (new BaseException( "publisher", e ));
    }
  }


  /**
   * @param bytes Byte array that contains the document's data.
   * @param spfcv Newly created spf file collection.
   * @param dataUpdated is true to write the data whatever its size: true on create, the version
   *                    info's data-updated flag on an update.
   */
  public void setData( byte[] bytes, ContainerVersion spfcv, boolean dataUpdated )
          throws BaseException
  {
    // Forwards to the four-argument form with fromTransport set to true.
    setData( bytes, spfcv, dataUpdated, true );
  }


  /**
   * @param bytes Byte array that contains the document's data.
   * @param spfcv Newly created spf file collection.
   * @param dataUpdated is true to write the data whatever its size: true on create, the version
   *                    info's data-updated flag on an update.
   */
  public void setData( byte[] bytes, ContainerVersion spfcv, boolean dataUpdated, boolean fromTransport )
          throws com.prilenor.one.common.BaseException
  {
    // Null or empty arrays are rejected, so a zero-length payload never replaces stored data.
    if( bytes == null || bytes.length == 0 )
    {
      throw (new BaseException( "publisher", "PUB_FileInvalid", new String[]{"byte array"} ));
    }

    // get the vfcv with the latest version
    DataContainerVersion dcv = ( (SPFFileCollectionVersion)spfcv ).getSPFDataContainer();

    // Without dataUpdated the bytes are written only when their count differs from the stored size.
    // For example, 1024 stored and 1024 new leaves the data untouched, while 1024 and 1030 rewrites
    // it.
    if( dataUpdated || ( dcv.getFileSize() != bytes.length ))
    {
      dcv.setData( bytes );
    }
  }


}

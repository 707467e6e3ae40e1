/*
 * Wraps a JobInfo so a job can be handled through the Job interface. Nearly every accessor reads
 * or writes a field of the info held by the base class, including favorites, output settings,
 * database login values, SSO flags, exception text, job cycles and runtime parameters. Even
 * execute and the file save and replace operations are passed straight to the info. Parameters and
 * job cycles are converted at this boundary: on reads each stored info is wrapped in a new
 * ParameterProxy or JobCycleProxy, and on writes each proxy is unwrapped back to its info. Job
 * outputs are not held in the info: getJobOutputs asks the PublisherServiceProxy for their
 * identifiers, and getJobOutputArray then loads the matching objects through the portal browser.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.publisher.Job;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.JobModel;
import com.prilenor.one.services.publisher.JobOutput;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.JobCycleInfo;
import com.prilenor.one.services.publisher.info.JobInfo;
import com.prilenor.one.services.publisher.info.ParameterInfo;

public class JobProxy extends VersionedCollectionProxy implements Job
{

  /**
   * Shared by all JobProxy instances; in this class only setJobCycles writes to it.
   */
  private static Log log = Log.getLog(JobProxy.class);

  //############################################################################
  protected JobProxy( PublisherServiceProxy proxy ) 
    throws BaseException
  {
    // Starts from an empty JobInfo, so each getter returns whatever a new info holds until a value
    // is set.
    this( proxy, new JobInfo() );
  }

  //############################################################################
  public JobProxy( PublisherServiceProxy proxy, JobInfo info )
    throws BaseException
  {
    super( proxy, info );
  }

  //############################################################################
  public JobInfo getJobInfo()
  {
    // Both constructors hand a JobInfo to the base class, and every accessor below reaches the
    // stored state through this cast.
    return (JobInfo) getInfo();
  }

  //###########################################################################
  public void setFavorite( Subject subject )
    throws BaseException
  {
    // Favorites are kept in the info; the single-subject and array overloads both pass straight
    // through, leaving any checking of the subjects to JobInfo.
    getJobInfo().setFavorite( subject );
  }

  //###########################################################################
  public void setFavorite( Subject[] subject )
    throws BaseException
  {
    getJobInfo().setFavorite( subject );
  }

  //###########################################################################
  public void removeFavorite( Subject subject )
    throws BaseException
  {
    getJobInfo().removeFavorite( subject );
  }

  //###########################################################################
  public void removeFavorite( Subject[] subject )
    throws BaseException
  {
    getJobInfo().removeFavorite( subject );
  }

  //###########################################################################
  public boolean getHTMLToc()
    throws BaseException
  {
    return getJobInfo().getHTMLToc();
  }

  //###########################################################################
  public void setHTMLToc( boolean toc )
    throws BaseException
  {
    getJobInfo().setHTMLToc( toc );
  }

  //###########################################################################
  public boolean getUIDFlag()
    throws BaseException
  {
    return getJobInfo().getUIDFlag();
  }

  //###########################################################################
  public void setUIDFlag( boolean flag )
    throws BaseException
  {
    getJobInfo().setUIDFlag( flag );
  }

  //###########################################################################
  public Parameter[] getRuntimeParameters()
    throws BaseException
  {
    Parameter[] infos = getJobInfo().getRuntimeParameters();
    // The info holds none until they are set (a new model, a BQY job or document as fetched).
    if ( infos == null )
      return null;
    // A fresh ParameterProxy is built for each stored entry on every call, so two calls return
    // distinct proxy objects over the same infos; each entry must be a ParameterInfo for the cast.
    Parameter[] proxies = new Parameter[infos.length];

    for ( int i = 0; i < infos.length; i++ )
    {
      proxies[i] = new ParameterProxy( getPublisherServiceProxy(), (ParameterInfo)infos[i] );
    }
    return proxies;
  }

  //###########################################################################
  public void setRuntimeParameters( Parameter[] parameters )
    throws BaseException
  {
    // parameters must not be null, and each element must be a ParameterProxy because its info is
    // unwrapped by cast; an empty array stores an empty list, not null.
    Parameter[] infos = new Parameter[parameters.length];

    for ( int i = 0; i < parameters.length; i++ )
    {
      infos[i] = ((ParameterProxy)parameters[i]).getParameterInfo();
    }
    getJobInfo().setRuntimeParameters( infos );
  }

  //###########################################################################
  public boolean getRerun()
    throws BaseException
  {
    return getJobInfo().getRerun();
  }

  //###########################################################################
  public void setRerun( boolean rerun )
    throws BaseException
  {
    getJobInfo().setRerun( rerun );
  }

  //###########################################################################
  public String getFlags()
    throws BaseException
  {
    return getJobInfo().getFlags();
  }

  //###########################################################################
  public void setFlags( String string )
    throws BaseException
  {
    getJobInfo().setFlags( string );
  }

  //###########################################################################
  public String getPrimaryOutputFormat()
  {
    return getJobInfo().getPrimaryOutputFormat();
  }

  //###########################################################################
  public void setPrimaryOutputFormat( String string )
    throws BaseException
  {
    getJobInfo().setPrimaryOutputFormat( string );
  }

  //###########################################################################
  public String getClientFileName()
    throws BaseException
  {
    return getJobInfo().getClientFileName();
  }

  //###########################################################################
  public void setClientFileName( String string )
    throws BaseException
  {
    getJobInfo().setClientFileName( string );
  }

  //###########################################################################
  public long getOutputLifeSpan()
    throws BaseException
  {
    return getJobInfo().getOutputLifeSpan();
  }

  //###########################################################################
  public void setOutputLifeSpan( long lifespan )
    throws BaseException
  {
    getJobInfo().setOutputLifeSpan( lifespan );
  }

  //###########################################################################
  public Uuid[] getOutputRoles()
    throws BaseException
  {
    return getJobInfo().getOutputRoles();
  }

  //###########################################################################
  public void setOutputRoles( Uuid[] roles )
    throws BaseException
  {
    getJobInfo().setOutputRoles( roles );
  }

  //###########################################################################
  public boolean getOutputAutoDelete()
    throws BaseException
  {
    return getJobInfo().getOutputAutoDelete();
  }

  //###########################################################################
  public VersionedIdentifier[] getJobOutputs()
    throws BaseException
  {
    // Nothing is cached here: every call goes to the service, unlike the member list in
    // JobOutputProxy.
    PublisherServiceProxy proxy = getPublisherServiceProxy();

    // fetch the identifiers of the outputs produced by this job
    Object[] obs = proxy.process( (short) 4,
                            getIdentifier(),
                            new Object[]{new Integer(getID())} );

    // The service call is made with code 4, this job's identifier and its numeric ID boxed as an
    // Integer; the returned array's order and length are kept, and each entry must be a
    // VersionedIdentifier.
    VersionedIdentifier[] identifiers = new VersionedIdentifier[obs.length];
    for( int i = 0; i < identifiers.length; i++ )
    {
      identifiers[i] = (VersionedIdentifier)obs[i];
    }
    return identifiers;
  }

  //###########################################################################
  public JobOutput[] getJobOutputArray( )
          throws BaseException
  {
    // Goes through getJobOutputs, so every call makes a fresh service request before loading the
    // objects.
    VersionedIdentifier[] vIdentifier = getJobOutputs();

    // Only the Uuid part of each identifier is kept; for two outputs, uuids holds their two
    // identifiers in the same order.
    Uuid[] uuids = new Uuid[ vIdentifier.length];
    for ( int i = 0; i < uuids.length; i++ )
    {
      uuids[i] = vIdentifier[i].getIdentifier();
    }

    // An empty array, not null, is returned when the job has no outputs, and the portal browser is
    // then not called.
    JobOutput[] output = new JobOutput[0];
    if ( vIdentifier != null && vIdentifier.length > 0)
    {
      // All outputs are loaded in one batch with PARTIAL prefetch; the result length follows the
      // browser's reply, and each object must implement JobOutput for the cast.
      BusinessObject[] jobOutput = getPublisherServiceProxy().getPortalBrowser().
                           getObjectsByUuid( uuids , PrefetchAdvice.PARTIAL );
      output = new JobOutput[ jobOutput.length ];
      for ( int i = 0; i < output.length; i++)
      {
        output[i] = (JobOutput) jobOutput[i];
      }
    }
    return output;
  }


  //###########################################################################
  public void setOutputAutoDelete( boolean auto )
    throws BaseException
  {
    // Stores the flag that getOutputAutoDelete above reads back.
    getJobInfo().setOutputAutoDelete( auto );
  }

  //###########################################################################
  public boolean isDBInfoRequired()
    throws BaseException
  {
    return getJobInfo().isDBInfoRequired();
  }

  //###########################################################################
  public void setDBInfoRequired( boolean required )
    throws BaseException
  {
    getJobInfo().setDBInfoRequired( required );
  }

  //###########################################################################
  public String getDBUserName()
    throws BaseException
  {
    // The database login values are read from and written to the info as given; execute takes its
    // own values for these as arguments.
    return getJobInfo().getDBUserName();
  }

  //###########################################################################
  public void setDBUserName( String username )
    throws BaseException
  {
    getJobInfo().setDBUserName( username );
  }

  //###########################################################################
  public String getDBPassword()
    throws BaseException
  {
    return getJobInfo().getDBPassword();
  }

  //###########################################################################
  public void setDBPassword( String password )
    throws BaseException
  {
    getJobInfo().setDBPassword( password );
  }

  //###########################################################################
  public String getDBConnectString()
    throws BaseException
  {
    return getJobInfo().getDBConnectString();
  }

  //###########################################################################
  public void setDBConnectString( String connectstring )
    throws BaseException
  {
    getJobInfo().setDBConnectString( connectstring );
  }

  //###########################################################################
  public Uuid[] getCustomForms()
    throws BaseException
  {
    return getJobInfo().getCustomForms();
  }

  //###########################################################################
  public void setCustomForms( Uuid[] forms )
    throws BaseException
  {
    getJobInfo().setCustomForms( forms );
  }
  
  //###########################################################################
  public PublisherRating getPublisherRating()
  	throws BaseException
  {
  	// The job's rating sits on its own JobInfo, separate from the rating each JobOutputProxy keeps
  	// on its output info.
  	return getJobInfo().getPublisherRating();
  }
  
  //###########################################################################
  public void setPublisherRating( PublisherRating rating )
    throws BaseException
  {
  	getJobInfo().setPublisherRating( rating );	
  }  

  //###########################################################################
  public VersionedIdentifier[] execute( Parameter[] parameters,
                                        String dbUserName,
                                        String dbPassword,
                                        String connectString,
                                        String flags )
    throws BaseException
  {
    // Execution is handed to the info with exactly the values given; this proxy does not fill in
    // the stored runtime parameters or database fields itself.
    return getJobInfo().execute( parameters, dbUserName, dbPassword, connectString, flags );
  }


  //###########################################################################
  public void setShowParameterLists( boolean showParameterLists )
    throws BaseException
  {
    // Both prompt display flags, parameter lists and defaults prompt, are stored on the info with
    // a getter beside each setter.
    getJobInfo().setShowParameterLists( showParameterLists );
  }
  
  //###########################################################################
  public boolean getShowParameterLists()
    throws BaseException
  {
    return getJobInfo().getShowParameterLists();
  }
  //###########################################################################
  public void setShowDefaultsPrompt( boolean  showDefaultsPrompt )
    throws BaseException
  {
    getJobInfo().setShowDefaultsPrompt( showDefaultsPrompt );
  }
  
  //###########################################################################
  public boolean getShowDefaultsPrompt()
    throws BaseException
  {
    return getJobInfo().getShowDefaultsPrompt();
  }  

  //###########################################################################
  public void setExceptionsEnabled( boolean enabled )
    throws BaseException
  {
    // These exception settings belong to the job's info; each job output keeps its own set on its
    // output info.
    getJobInfo().setExceptionsEnabled( enabled );
  }
  
  //###########################################################################
  public boolean getExceptionsEnabled()
    throws BaseException
  {
    return getJobInfo().getExceptionsEnabled();
  }
  
  //###########################################################################
  public void setExceptionText( String[] text )
    throws BaseException
  {
    getJobInfo().setExceptionText( text );
  }
  
  //###########################################################################
  public String[] getExceptionText()
    throws BaseException
  {
    return getJobInfo().getExceptionText();
  }
  
  //###########################################################################
  public void setException( boolean exception )
    throws BaseException
  {
    getJobInfo().setException( exception );
  }
  
  //###########################################################################
  public boolean getException()
    throws BaseException
  {
    return getJobInfo().getException();
  }
  
  //############################################################################
  public void replaceContentsFromFile( String string, JobModel jobModel )
         throws BaseException
  {
    // The file path and the model go to the info unchanged, and the info decides what is replaced.
    getJobInfo().replaceContentsFromFile( string, jobModel );
  }

  //############################################################################
  public Uuid getProduct()
          throws BaseException
  {
    return getJobInfo().getProduct();
  }

  //############################################################################
  public Uuid getProgram()
          throws BaseException
  {
    return getJobInfo().getProgram();
  }

  //############################################################################
  public void saveContentsToFile( String string, boolean force )
          throws BaseException
  {
    getJobInfo().saveContentsToFile( string, force );
  }

  //############################################################################
  public void setData( String data )
          throws BaseException
  {
    // The String and byte[] overloads both pass the data straight to the info; getFileSize below
    // also reads its value from the info.
    getJobInfo().setData( data );
  }

  //############################################################################
  public void setData( byte[] data )
          throws BaseException
  {
    getJobInfo().setData( data );
  }
  
  //############################################################################
  public long getFileSize( ) throws BaseException
  {
      return getJobInfo().getFileSize();
  }
  //############################################################################
  public JobCycle[] getJobCycles() throws BaseException
  {
      // The cast needs the info to return an array whose runtime type is JobCycleInfo[]; an array
      // created only as JobCycle[] would fail here even if every element were a JobCycleInfo.
      JobCycleInfo[] infos = (JobCycleInfo[])getJobInfo().getJobCycles();
      // A null list from the info becomes an empty array, so callers get zero cycles rather than
      // null, unlike getRuntimeParameters.
      JobCycleProxy[] proxies = new JobCycleProxy[infos != null ? infos.length : 0];
      for( int i = 0; i < proxies.length; i++ )
      {
      	proxies[i] = new JobCycleProxy( getPublisherServiceProxy(), infos[i] );
      }
      return proxies;
  }

  //############################################################################
  public void setJobCycles( JobCycle[] cycles ) throws BaseException
  {
      // Mirrors getJobCycles: a null argument stores an empty JobCycleInfo array, and each element
      // must be a JobCycleProxy so that its info can be unwrapped.
      JobCycleInfo[] infos = new JobCycleInfo[cycles != null ? cycles.length : 0];
      for( int i = 0; i < infos.length; i++ )
      {
      	infos[i] = ((JobCycleProxy)cycles[i]).getJobCycleInfo();
      }
      // Logs the cycle count at the always level on every call, for example "in Proxy set # 3" for
      // three cycles.
      log.always("in Proxy set # " + infos.length );	
      getJobInfo().setJobCycles( infos );
  }
  
  //############################################################################
  public void setOKToRename( boolean ok ) 
  {
      // Rename permission sits in the info, and like its getter this setter declares no checked
      // exception.
      getJobInfo().setOKToRename( ok );
  }
  
  //############################################################################
  public boolean getOKToRename() 
  {
      return getJobInfo().getOKToRename();
  }
  
  //############################################################################
  public void setRequiredFiles( Uuid[] files ) throws BaseException
  {
      getJobInfo().setRequiredFiles( files );
  }
  
  //############################################################################
  public Uuid[] getRequiredFiles() throws BaseException
  {
      return getJobInfo().getRequiredFiles();
  }
  
  //############################################################################
  public boolean isSSOAllowed() throws BaseException
  {
      // SSO allowed can be set, while SSO supported below has only a getter in this proxy.
      return getJobInfo().isSSOAllowed();
  }
  
  //############################################################################
  public void setSSOAllowed( boolean allowed ) throws BaseException
  {
      getJobInfo().setSSOAllowed( allowed );
  }

  //############################################################################
  public boolean isSSOSupported() throws BaseException
  {
      return getJobInfo().isSSOSupported();
  }
  
	//#######################################################################################
	public void setProduct( Uuid product ) throws BaseException
	{
	    // Pairs with getProduct; getProgram has no setter here.
	    getJobInfo().setProduct( product );
	}

}

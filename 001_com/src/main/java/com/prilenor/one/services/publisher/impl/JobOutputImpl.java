package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.JobOutputInfo;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateOutputCollectionCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.ExceptionInfo;
import com.garsaza.transformer.ExceptionInfoVector;
import com.garsaza.transformer.Exceptionable;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniOutputCollection;
import com.garsaza.transformer.MoveContainerCommand;
import com.garsaza.transformer.OutputCollection;
import com.garsaza.transformer.OutputCollectionMember;
import com.garsaza.transformer.Publishable;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.VersionedProgramCollection;

import java.io.InputStream;
import java.util.Date;
import java.util.Enumeration;

/**
 * This is an implementation class for a generated output info in package <b>com.prilenor.one.services.publisher.impl</b>.
 * It is the entry into the OutputCollection of a TAPI-connected O1 server system.
 */
public class JobOutputImpl extends CollectionImpl implements Createable
{
  /**
   * Returns a JobOutputImpl from an MiniOutputCollection which already exists on the TAPI-connected O1 server system
   * @param cd  CommandDispatcher used to communicate with it
   * @param ini how much data to populate
   * @param omc MiniOutputCollection which already exists on the TAPI-connected O1 server system
   */
  public JobOutputImpl(CommandDispatcher cd, PrefetchAdvice ini, MiniOutputCollection omc ) throws BaseException
  {
    // The full collection is fetched from the server by the mini's id before it is wrapped.
    this(cd,ini, fetchOutputCollection( cd, omc.getUuid() ) );
  }

  /**
   * Returns a JobOutputImpl from an MiniContainer which already exists on the TAPI-connected O1 server system,
   * using the info given.
   * @param cd  CommandDispatcher used to communicate with it
   * @param mc  MiniContainer to wrap
   * @param io  initialized info
   */
  public JobOutputImpl(CommandDispatcher cd, MiniContainer mc, JobOutputInfo io ) throws BaseException
  {
    super(cd, mc, io);
    // This only copies the run date, and only when the wrapped object is a MiniOutputCollection;
    // other fields wait for a later updateInfo().
    updateMiniInfo(PrefetchAdvice.MINIMAL);
  }

  public JobOutputImpl(CommandDispatcher cd, MiniContainer mc) throws BaseException
  {
    this(cd, mc, new JobOutputInfo(mc.getIdentifier(),mc.getName() ));
  }

  /**
   * Returns a JobOutputImpl from an OutputCollection which already exists on the TAPI-connected O1 server system
   * @param cd  CommandDispatcher used to communicate with it
   * @param ini how much data to populate
   * @param c OutputCollection to wrap
   */
  public JobOutputImpl(CommandDispatcher cd, PrefetchAdvice ini, OutputCollection c )
    throws BaseException
  {
    // The info is built from the collection's own identifier and name, so getInfo() is valid
    // before updateInfo(ini) runs.
    this(cd, c, new JobOutputInfo(c.getIdentifier(),c.getName() ));

    // at this point, we can call getInfo() and it will not break since
    // the info object has been set.

    updateInfo(ini);
  }

  /**
   * Returns a JobOutputImpl from an OutputCollection which already exists on the TAPI-connected O1 server system,
   * using the info given.
   * @param cd  CommandDispatcher used to communicate with it
   * @param vc  OutputCollection which already exists on the TAPI-connected O1 server system
   * @param info JobOutputInfo provided.
   */
  public JobOutputImpl(CommandDispatcher cd, OutputCollection  vc, JobOutputInfo info) throws BaseException
  {
    super(cd, vc,info);
  }

  /**
   * Constructor w/o Transferable object; the collection is fetched by the info's identifier.
   *
   * @param cd: CommandDispatcher used to communicate with it
   * @param info: JobOutputInfo
   */
  public JobOutputImpl(CommandDispatcher cd, JobOutputInfo info)
    throws BaseException
  {
    // The collection is looked up by the info's identifier; NULL_UUID yields a null transferable
    // here.
    super( cd, fetchOutputCollection( cd, info.getIdentifier()),info);

  }

  // Fetches the output collection from the server, or null for the null id.
  public static OutputCollection fetchOutputCollection( CommandDispatcher cd, Uuid uuid)
    throws BaseException
  {
    // The null id never reaches the server.
    if ( uuid.equals(PublisherConst.NULL_UUID))
      return null;
    else
      return (OutputCollection) cd.submit( new GetContainerCommand(uuid.toString() ) );
  }

  void updateInfo(PrefetchAdvice ini) throws com.prilenor.one.common.BaseException
  {
    super.updateInfo(ini);
    JobOutputInfo info = (JobOutputInfo)getInfo();

    // The element list is replaced, not merged: it is cleared and then refilled in the order
    // elements() returns.
    Uuid ids[] = elements();
    info.removeAllElements();
    for(int i=0; i < ids.length ; ++i)
      info.addElement(ids[i]);

    // Each getter reads the wrapped TAPI collection, so after this the info mirrors the
    // server-side object.
    info.setCompletionStatus(getCompletionStatus());
    info.setException(getException());
    info.setExceptionText(getExceptionText());
    info.setPublisherRating(getPublisherRating());
    info.setInitialThinClientSection(getInitialThinClientSection());
    info.setRunDate(getRunDate());
    info.setJob(getJob());
  }

  void updateMiniInfo(PrefetchAdvice pa) throws BaseException
  {
    super.updateMiniInfo(pa);

    JobOutputInfo info = (JobOutputInfo)getInfo();
    Transferable t = getTransferable();

    if (t instanceof MiniOutputCollection)
      info.setRunDate( ((MiniOutputCollection)t).getRunDate() );

  }

  /**
   * This pushes the info's exception flag, exception texts and rating onto the transferable; an
   * empty text array leaves existing exceptions in place.
   */
  public void update() throws BaseException
  {
    super.update();
    JobOutputInfo info = (JobOutputInfo)getInfo();
    setException(info.getException());
    setExceptionText(info.getExceptionText());
    setPublisherRating(info.getPublisherRating());
  }

  public void delete() throws BaseException
  {
    m_dispatcher.submit( new DeleteContainerCommand(getTAPIControlledContainer()) );
  }

  /**
   * The order matters. The command is built from the info, the created collection is fetched in
   * full because submit returns only a MiniOutputCollection, update() pushes the exception and
   * rating fields, then updateInfo() reads everything back.
   */
  public Uuid create(PrefetchAdvice initially) throws BaseException
  {

    JobOutputInfo info = (JobOutputInfo)getInfo();

    CreateOutputCollectionCommand cocc =
      new CreateOutputCollectionCommand( info.getName(), ObjectTypeImpl.getObjectTypeFromMimeType(m_dispatcher, PrefetchAdvice.FULL, "OutputCollection").getTAPIMetaType());

    // setup everything in memory

    cocc.setBrowsable(info.getBrowsable());
    cocc.setDescription( info.getDescription());
    cocc.setExceptions( info.getExceptionText());
    cocc.setRunStatus(info.getCompletionStatus());
    // The info must carry a rating, since its value is read unconditionally.
    cocc.setPublisherRating( info.getPublisherRating().getValue() );
    // A generating job is linked only when the info names one; NULL_UUID creates a collection with
    // no job.
    if ( ! info.getJob().equals( PublisherConst.NULL_UUID) )
      cocc.setGeneratedBy(
        (VersionedProgramCollection) m_dispatcher.getControlledContainerByID( info.getJob(), 0)
        );

    // Members are added in the info's element order and only the first is primary; for ids
    // [a,b,c], a is primary.
    Uuid singles[] = info.elements();
    for(int i=0; i < singles.length; ++i)
      cocc.addMember(
        new OutputCollectionMember(
          (DataContainer) m_dispatcher.getControlledContainerByID( singles[i], 0),
          i==0, //primary holds for first one.
          false
          )
        );
    // send cocc to server
    setTransferable(
      fetchOutputCollection(
        m_dispatcher,
        ((MiniOutputCollection) m_dispatcher.submit(cocc)).getUuid()
        )
      );
    update();
    updateInfo(initially);
    return getIdentifier();
  }


  public OutputCollection getTAPIOutputCollection()
  {
    return (OutputCollection) getTransferable();
  }

  public JobOutputInfo getJobOutputInfo()
  {
    return (JobOutputInfo) this.getInfo();
  }

  protected CVersion getJobCVersion() throws com.prilenor.one.common.BaseException
  {
    return getTAPIOutputCollection().generatedBy();
  }

  public Uuid getJob() throws com.prilenor.one.common.BaseException
  {
    // NULL_UUID means no job generated this collection.
    return getJobCVersion() == null ? PublisherConst.NULL_UUID :  getJobCVersion().getIdentifier();
  }

  /** this method is un-settable.
   */
  public void setJob(Uuid job) throws BaseException
  {
    // This always throws; the job can only be set through create().
    throw new BaseException("publisher", "PUB_027",new String[] {"setJob"} );
  }

  public int getCompletionStatus() throws BaseException
  {
    return getTAPIOutputCollection().getRunStatus();
  }

  public void setExceptionsEnabled(boolean enabled) throws BaseException
  {
    ((ControlledContainer)getTransferable()).setCanHaveException(enabled);
  }

  public boolean getExceptionsEnabled() throws BaseException
  {

    return ((ControlledContainer) getTransferable()).getCanHaveException();
  }

  /**
   * Replaces the exceptions in O1 with the given texts; does nothing for a null or empty array.
   */
  public void setExceptionText(String[] vec ) throws com.prilenor.one.common.BaseException
  {
    // A null or empty array leaves the current exceptions untouched, so it cannot be used to clear
    // them.
    if ( vec == null || vec.length == 0  ) return;
    CVersion cv = this.getJobCVersion();
    ExceptionInfoVector ive = new ExceptionInfoVector();
    for(int i=0; i < vec.length; ++i)
    {
      // Null texts are skipped; every text is tied to the generating job's version.
      if ( SimpleUtility.equals(vec[i], null)) continue;
      ive.addElement(
        new ExceptionInfo( cv,  vec[i])
        );
    } // here we build exceptions, then set them.
    ((Exceptionable)getTransferable()).setExceptions(ive);
  }

  public String[] getExceptionText() throws com.prilenor.one.common.BaseException
  {
    ExceptionInfoVector vec = ((Exceptionable)getTransferable()).getExceptions();
    // A missing exception vector reads as an empty array, never null.
    if ( vec == null ) vec = new ExceptionInfoVector();
    String str[] = new String[vec.size() ];
    for( int i=0; i < str.length; ++i )
    {
      str[i] = vec.elementAt(i).getText();
    }
    return str;
  }

  public void setException(boolean exception) throws BaseException
  {
    Exceptionable e=(Exceptionable) getTransferable();
    e.setHasException(exception);
  }

  public boolean getException() throws BaseException
  {
    return ((Exceptionable) getTransferable()).getHasException();
  }

  /**
   * To get the publisher's rating of a collection
   * @return PublisherRating
   */
  public PublisherRating getPublisherRating()  throws com.prilenor.one.common.BaseException
  {
    // The raw rating value is mapped to a PublisherRating through the dispatcher.
    return PublisherRatingImpl.getPublisherRating( m_dispatcher, ((Publishable)getTransferable()).getPublisherRating());
  }

  /**
   * To set the publisher's rating of a collection
   * @param rating  the publisher's rating of a collection
   */
  public void setPublisherRating (PublisherRating rating) throws BaseException
  {
    ((Publishable)getTransferable()).setPublisherRating(rating.getValue());
  }

  /**
   * Returns the complete HTML version as a String.
   */
  public String getHTMLVersion()
  {
    return getTAPIOutputCollection().getHTMLVersion() ;
  }

  /**
   * Not supported; always throws.
   */
  public InputStream getData(VersionedIdentifier vToken) throws BaseException
  {
    // This throws an unchecked exception, not BaseException.
    throw new RuntimeException("method not supported");
  }

  /**
   * Not supported; always throws.
   */
  public InputStream getData(String keyName) throws com.prilenor.one.common.BaseException
  {
    throw new RuntimeException("method not supported");
  }

  public String getInitialThinClientSection()
  {
    return getTAPIOutputCollection().getInitialTCSection();
  }

  public Date getRunDate()
  {
    return getTAPIOutputCollection().getRunDate();
  }

  public void move(CategoryImpl cat) throws BaseException
  {
    // The collection itself moves first, then each member moves into the same category.
    super.move(cat);
    move(this.elements(), cat);

  }

  protected void move( Uuid ids[], CategoryImpl cat)
    throws BaseException
  {
    // A null or empty id list makes no server call.
    if( ids == null || ids.length <= 0 )
    return;

    // Each member gets its own MoveContainerCommand, so a failure part way leaves earlier members
    // already moved.
    Enumeration
      containers = m_dispatcher.getMiniContainers(ids).elements();
    while (containers.hasMoreElements() )
      m_dispatcher.submit( new MoveContainerCommand(
        (MiniContainer)containers.nextElement(),
        cat.getTAPIFolder()
        )
        );
  }
} // class JobOutputImpl

/*
 * Wraps an IJobOutputInfo IDL record that carries a job identifier, completion status, exception
 * state and text, rating, initial section, HTML version and run date. Each accessor reads or
 * writes a field of that one record in place, with no versions involved. Every setter that takes
 * an object turns null into an empty string, an empty list, zero, EMPTY_DATE or a fixed identifier
 * string, so those fields stay non-null. convert places that same record into an IPortalObject.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.idl.IExceptionableInfo;
import com.prilenor.one.services.publisher.idl.IJobOutputInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;

import java.io.InputStream;
import java.util.Date;

public class JobOutputInfo extends CollectionInfo implements ConvertableToPortalObject
{
   /**
    * jobOutputInfoClass is declared further down but still null at this point, so classForName
    * fills it before the logger is looked up.
    */
   private static Log log = Log.getLog(JobOutputInfo.jobOutputInfoClass == null ? (JobOutputInfo.jobOutputInfoClass = classForName("com.prilenor.one.services.publisher.info.JobOutputInfo")) : JobOutputInfo.jobOutputInfoClass);
   /**
    * The wrapped record, shared with the superclass through its collectionInfo part.
    */
   private IJobOutputInfo m_jo;
   
   public JobOutputInfo()
   {
      this( createIJobOutputInfo() );
   }
  
   public JobOutputInfo(IJobOutputInfo jo)
   {
      super(jo.collectionInfo);
      m_jo = jo;
   }

   public JobOutputInfo(Uuid uuid, String name)
   {
      this( createIJobOutputInfo(uuid, name) );
   }


   public IJobOutputInfo getIJobOutputInfo()
   {
      return( m_jo );
   }
   

   /**
    * Appends the superclass lines, then status, exception flag, job, run date, rating and HTML
    * version. Catching Throwable means any failure is only logged, and lines already appended stay
    * in sb.
    */
   public void print(StringBuffer sb, int indent)
   {
      super.print(sb, indent);
      try
      {
         PrintUtility.addLine(sb, indent, "completion status", new Integer(getCompletionStatus()));
         PrintUtility.addLine(sb, indent, "exception", new Boolean(getException()));
         PrintUtility.addLine(sb, indent, "job", getJob());
         PrintUtility.addLine(sb, indent, "rundate", getRunDate());
         PrintUtility.addLine(sb, indent, "publisher rating", new Integer(getPublisherRating().getValue()));
         PrintUtility.addLine(sb, indent, "html version", getHTMLVersion());
      }
      catch (Throwable e)
      {
         log.error(e);
      }
   }
   
  
   public Uuid getJob() throws BaseException
   {
      // Parses the stored string on each call; a fresh record holds the NULL_UUID string.
      return( new Uuid(getIJobOutputInfo().job) );
   }

   public void setJob(Uuid job) throws BaseException
   {
      // null maps to a fixed literal identifier string; any other value is stored as its toString
      // form.
      getIJobOutputInfo().job = SimpleUtility.equals(job, null)? "00000000-0000-0000-0000000000000000": job.toString();       
   }
 
   public int getCompletionStatus() throws BaseException
   {
      return( getIJobOutputInfo().completionStatus );
   }

   public void setCompletionStatus(int completionStatus)
   {
      // The int is narrowed to short, so values outside the short range wrap. For example, 70000
      // is stored as 70000 - 65536 = 4464.
      getIJobOutputInfo().completionStatus = (short)completionStatus;
   }
   
   public void setExceptionText(String ets[]) throws BaseException
   {
      // null is replaced by the shared empty list, so getExceptionText never returns null after
      // this call.
      getIJobOutputInfo().exceptionInfo.exceptionText = ets != null? ets: PublisherIDLUtility.EMPTY_STRING_LIST;
   }

   public String[] getExceptionText() throws BaseException
   {
      return( getIJobOutputInfo().exceptionInfo.exceptionText );
   }

   public void setException(boolean exceptionState) throws BaseException
   {
      getIJobOutputInfo().exceptionInfo.exceptionState=exceptionState;
   }

   public boolean getException() throws BaseException
   {
      return( getIJobOutputInfo().exceptionInfo.exceptionState );
   }
     

   public PublisherRating getPublisherRating() throws BaseException
   {
      // A new PublisherRatingInfo is built on each call, so changing the returned object does not
      // alter the record. Call setPublisherRating to store a change.
      PublisherRatingInfo pri = new PublisherRatingInfo();
      pri.setValue( getIJobOutputInfo().rating );
      return( pri );
   }

   public void setPublisherRating(PublisherRating rating) throws BaseException
   {
      // null stores 0. Other values are narrowed to short, so values outside the short range wrap
      // as in setCompletionStatus.
      getIJobOutputInfo().rating = rating == null?(short)0:(short)rating.getValue();
   }
    
   public InputStream getData(VersionedIdentifier vi) throws BaseException
   {
      throw new RuntimeException("method not supported");
   }

   public InputStream getData(String mime) throws BaseException
   {
      throw new RuntimeException("method not supported");
   }
  
   public void setInitialThinClientSection(String section)
   {
      // When SimpleUtility.equals reports section equal to null, an empty string is stored
      // instead.
      getIJobOutputInfo().initialSection = SimpleUtility.equals(section, null)? "": section;
   }

   public String getInitialThinClientSection()
   {
      return( getIJobOutputInfo().initialSection );
   }
  
   public void setHTMLVersion(String htmlVersion)
   {
      getIJobOutputInfo().htmlVersion = SimpleUtility.equals(htmlVersion, null)? "": htmlVersion;       
   }

   public String getHTMLVersion()
   {
      return( getIJobOutputInfo().htmlVersion );
   }
   public void setRunDate(Date runDate)
   {
      // null stores EMPTY_DATE; any other date is converted to the IDL date form that getRunDate
      // converts back.
      getIJobOutputInfo().runDate = runDate == null? PublisherIDLUtility.EMPTY_DATE: PublisherIDLUtility.convert(runDate);
   }
   
   public Date getRunDate()
   {
      return (PublisherIDLUtility.convert(getIJobOutputInfo().runDate));
   }
  
    public static JobOutputInfo convert(IJobOutputInfo info)
   {
      // Wraps the given record without copying it, so edits through the result reach the caller's
      // record.
      return( new JobOutputInfo(info) ); 
   }

   public IPortalObject convert()
   {
      IPortalObject iPortalObject = new IPortalObject();
      // Puts this wrapper's own record into the union, so later edits to this object also show in
      // the returned IPortalObject.
      iPortalObject.jobOutputInfo( getIJobOutputInfo() );
      return( iPortalObject );
   }
  
   static Class jobOutputInfoClass;
   
   public static IJobOutputInfo createIJobOutputInfo()
   {
      return( createIJobOutputInfo(PublisherConst.NULL_UUID, "JobOutput") );
   }
  
   public static IJobOutputInfo createIJobOutputInfo(Uuid uuid, String name)
   {
      // Arguments follow IJobOutputInfo's constructor order. They include exception info with one
      // "exception" text line and state false, a NULL_UUID string, two zero shorts, the empty
      // string list, two empty strings and EMPTY_DATE.
      return( new IJobOutputInfo(CollectionInfo.createICollectionInfo(uuid, name), 
                                                 new IExceptionableInfo(new String[]{"exception"}, false),
                                                 PublisherConst.NULL_UUID.toString(),
                                                 (short)0,
                                                 PublisherIDLUtility.EMPTY_STRING_LIST,
                                                 (short)0,
                                                 "",
                                                 PublisherIDLUtility.EMPTY_DATE,
                                                 ""));
   }
   
   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, so the static logger setup needs no
    * checked-exception handling.
    */
   static Class classForName(String pClassName)
   {
      try
      {
         return Class.forName(pClassName);
      }
      catch(ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   
   
}

/*
 * Wraps an IJobInfo IDL record as a versioned publisher job. Product, program, output metatype,
 * data file name and the SSO flags are read and written directly on that record. Most other
 * settings, such as database login, output roles, lifespan, cycles, rating and exception state,
 * are forwarded to a JobVersionInfo built over the first version entry. Construction adds a
 * version when the record has none, except for BQYDocumentInfo instances, so those forwarding
 * calls have an entry to read. encrypt and decrypt visit every version through setActiveVersion
 * and then put back the caller's active version.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.EncryptionCallback;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.JobModel;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.idl.IJobInfo;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.idl.IPODataMover;
import com.prilenor.one.services.publisher.idl.IParameterInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class JobInfo extends VersionedCollectionInfo implements ConvertableToPortalObject, 
   EncryptionCallback
{
   /**
    * Static initializers run in textual order, so jobInfoClass is still null here. It is filled by
    * classForName before the logger is looked up.
    */
   private static Log log = Log.getLog(JobInfo.jobInfoClass == null ? (JobInfo.jobInfoClass = classForName("com.prilenor.one.services.publisher.info.JobInfo")) : JobInfo.jobInfoClass);
   /**
    * Kept only on this Java object and not written into m_job. It is read and written solely
    * through setOKToRename and getOKToRename.
    */
   private boolean m_okToRename;
   /**
    * The IDL record this object wraps. The superclass gets its collectionInfo part, and the
    * job-level accessors below read and write its fields in place.
    */
   private IJobInfo m_job;
   /**
    * Held on this wrapper, not in the record's parameter info array, which createIJobInfo starts
    * empty. It stays null until setRuntimeParameters is called.
    */
   private Parameter m_parameter[] = null;
   /**
    * Like m_parameter, held only on this wrapper. It stays null until setRequiredFiles is called.
    */
   private Uuid m_requiredFiles[];
   /**
    * Caches the Class used to name the logger.
    */
   static Class jobInfoClass;
   
  
   public JobInfo()
   {
      // Builds a fresh record with NULL_UUID and the name "job", then runs the main constructor so
      // the default version is added.
      this(createIJobInfo());
   }
   
   public JobInfo(IJobInfo job)
   {
      super(job.collectionInfo);
      m_job = job;
     
      // BQYDocumentInfo instances skip this step and keep whatever versions their record already
      // holds.
      if( !(this instanceof BQYDocumentInfo) )
      {
         try
         {
            // Only an empty record gets a version. A record that already has versions, such as one
            // passed to convert(IJobInfo), keeps them unchanged.
            if( getVersionCount() <= 0 )
            {
               // Caps the collection at one version before adding the blank one.
               setMaxVersions(1);
               addVersion(null,"");
      }
   }
         catch (BaseException be)
         {
            // Failures are logged, not rethrown, so the object can exist with no versions.
            // getVersionInfo reads index 0 and cannot succeed on an empty version array.
            log.error(be);
         }
      }
      
   }

   public JobInfo(Uuid uuid, String name)
   {
      this(createIJobInfo(uuid, name));
   }

   public IJobInfo getIJobInfo()
   {
      return m_job;
   }

   /**
    * Returns a version union set to its job-version branch, filled by
    * JobVersionInfo.createIJobVersionInfo with the given id, name and version number.
    */
   public IVersionInfo createIVersionInfo(Uuid uuid, String name, int version) throws BaseException
   {
      IVersionInfo ivi = new IVersionInfo();
      ivi.jobVersion(JobVersionInfo.createIJobVersionInfo(uuid, name, version));
      return ivi;
   }
  

   /**
    * Appends the superclass lines, then the data file, product, program, the parameter count with
    * each entry, and the output metatype. The parameter block is skipped while no parameters are
    * set. A BaseException stops the output and is logged, and lines already appended stay in sb.
    */
   public void print(StringBuffer sb, int indent)
   {
      super.print(sb, indent);
      try
      {
         PrintUtility.addLine(sb, indent, "datafile", getDataFilename());
         PrintUtility.addLine(sb, indent, "product", getProduct());
         PrintUtility.addLine(sb, indent, "program", getProgram());

         Parameter params[] = getRuntimeParameters();
         Parameter publisherParams[] = getRuntimeParameters();
         if( publisherParams != null )
         {
            PrintUtility.addLine(sb, indent, "parameters", "" + publisherParams.length + " elements");
            for( int i = 0; i < params.length; i++ )
            {
               PrintUtility.addLine(sb, indent, "param[" + i + "]", getRuntimeParameters()[i]);
            }
         }

         PrintUtility.addLine(sb, indent, "output metatype", getOutputMetatype());
         
      }
      
      catch (BaseException be)
      {
       log.error(be);
}
   }

  
   /**
    * Wraps the given record without copying it, so changes made through the returned object reach
    * the caller's IJobInfo.
    */
   public static JobInfo convert(IJobInfo IJobInfo)
   {
      return new JobInfo(IJobInfo);
   }

   /**
    * If PublisherIDLUtility.convert throws, the error is logged and the IPortalObject is returned
    * with no jobInfo branch set.
    */
   public IPortalObject convert()
   {
      IPortalObject iPortalObject = new IPortalObject();
      try
      {
         iPortalObject.jobInfo( PublisherIDLUtility.convert(this) );
      }
      catch (Exception e)
   {
         log.error(e);     
   }
      return iPortalObject;
   }
 
    
   public VersionInfo getVersionInfo()
   {
      // Reads entry 0 of the versioned array on every call and wraps it in a new JobVersionInfo
      // with the local transfer and transport manager attached. Every forwarding accessor below
      // goes through here.
      VersionInfo objectVersion = new JobVersionInfo( getVersionedArray().versions[0].jobVersion(), getLocalTransfer());
      objectVersion.setFileTransportManager(getTransportManager() );
      return objectVersion;
   }
      
   
   
   public void setData(String filename) throws BaseException
   {
      super.setData(filename);
   }
   
   public void setData(byte data[]) throws BaseException
   {
      super.setData(data);
   }
   
   private void checkVersionAllocation() throws BaseException
   {
      if( !(this instanceof BQYDocumentInfo) )
      {
      if( getVersionCount() <= 0 )
      {
         addVersion(null,"");
       }
      }
      
   }
   
   /**
    * Like the other JobVersionInfo-backed accessors, this builds a new wrapper through
    * getVersionInfo on each call.
    */
   public String getClientFileName() throws BaseException
      {
         return ((JobVersionInfo)getVersionInfo()).getClientFileName();
      }

   public void setClientFileName(String clientFileName) throws BaseException
      {
         ((JobVersionInfo)getVersionInfo()).setClientFileName(clientFileName);
      }
         
      
   
   public void setOKToRename(boolean okToRename)
   {
      m_okToRename = okToRename;
   }
  
   public boolean getOKToRename()
   {
      return( m_okToRename );
   }
  
  
   /**
    * Reads the file name from the record's data mover, not from a version entry.
    */
   public String getDataFilename()
   {
      return(getIJobInfo().objectData.fileName);
   }
    
   public void setDataFilename(String fileName)
   {
      getIJobInfo().objectData.fileName = fileName;
   }


   public boolean getHTMLToc() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getHTMLToc() );
   }
 
   public void setHTMLToc(boolean htmlToc) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setHTMLToc(htmlToc);
   }
  
   public boolean getUIDFlag() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getUIDFlag() );
   }
      
   public void setUIDFlag(boolean uidFlag) throws BaseException
      {
      ((JobVersionInfo)getVersionInfo()).setUIDFlag(uidFlag);
   }
     

   public Parameter[] getRuntimeParameters() throws BaseException
   {
      return( m_parameter );
   }

   public void setRuntimeParameters(Parameter parameters[]) throws BaseException
   {
      m_parameter = parameters;
   }

   public String getFlags() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getFlags() );
   }
  
   public void setFlags(String flags) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setFlags(flags);
   }
     
   public VersionedIdentifier[] getJobOutputs() throws BaseException
   {
      throw new BaseException("publisher", "PUB_027", new String[]{"getJobOutputs"});
   }

   public String getPrimaryOutputFormat()
   {
      return( ((JobVersionInfo)getVersionInfo()).getPrimaryOutputFormat() );
   }
  
   public void setPrimaryOutputFormat(String format)
   {
      ((JobVersionInfo)getVersionInfo()).setPrimaryOutputFormat(format);
   }
   
   public boolean getRerun() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getRerun() );
   }

   public void setRerun(boolean rerun) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setRerun(rerun);
   }
     

   public long getOutputLifeSpan() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getOutputLifeSpan() );
   }

   public void setOutputLifeSpan(long lifespan) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setOutputLifeSpan(lifespan);
   }

   public Uuid[] getOutputRoles() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getOutputRoles() );
     }

   public void setOutputRoles(Uuid roles[]) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setOutputRoles(roles);
   }

   public boolean getOutputAutoDelete() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getOutputAutoDelete() );
   }

   public void setOutputAutoDelete(boolean autoDelete) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setOutputAutoDelete(autoDelete);
   }
     

   public void setDBInfoRequired(boolean dbInfoRequired) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setDBInfoRequired(dbInfoRequired);
   }

   public boolean isDBInfoRequired() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).isDBInfoRequired() );
   }

   public String getDBUserName() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getDBUserName() );
   }

   public void setDBUserName(String userName) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setDBUserName(userName);
   }

   public String getDBPassword() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getDBPassword() );
   }

   public void setDBPassword(String password) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setDBPassword(password);
   }

   public String getDBConnectString() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getDBConnectString() );
   }

   public void setDBConnectString(String connectString) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setDBConnectString(connectString);
   }
     

   public Uuid[] getCustomForms() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getCustomForms() );
   }

   public void setCustomForms(Uuid forms[]) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setCustomForms(forms);
   }
     

   public void setShowParameterLists(boolean showParameterLists) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setShowParameterLists(showParameterLists);
   }

   public boolean getShowParameterLists() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getShowParameterLists() );
      }

   
   public void setShowDefaultsPrompt(boolean showPrompt) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setShowDefaultsPrompt(showPrompt);
   }

   public boolean getShowDefaultsPrompt() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getShowDefaultsPrompt() );
   }
     

   public Uuid getProduct() throws BaseException
   {
      // Parses the stored string on each call. An unset product holds the NULL_UUID string written
      // by createIJobInfo or by setProduct(null).
      return( new Uuid(getIJobInfo().product) );
   }

   /**
    * Marks the first version modified before storing. null is stored as the NULL_UUID string, so
    * getProduct always has a string to parse.
    */
   public void setProduct(Uuid product) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setModified();
      getIJobInfo().product = product != null? product.toString(): PublisherConst.NULL_UUID.toString();
   }

   public Uuid getProgram() throws BaseException
   {
      return( new Uuid(getIJobInfo().program) );
   }

   public void setProgram(Uuid program) throws BaseException
   {
      // null becomes the NULL_UUID string, which keeps the new Uuid parse in getProgram fed with a
      // value.
      getIJobInfo().program = program != null? program.toString(): PublisherConst.NULL_UUID.toString();
   }

   public String getOutputMetatype() throws BaseException
   {
      return( getIJobInfo().outputMetatype );
   }

   public void setOutputMetatype(String metatype) throws BaseException
   {
      // null is stored as an empty string, so getOutputMetatype never returns null after this
      // call.
      getIJobInfo().outputMetatype = metatype != null? metatype: "";
   }

   
   public void setExceptionText(String ets[]) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setExceptionText(ets);
   }

   public String[] getExceptionText() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getExceptionText() );
   }

   public void setException(boolean exceptionState) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setException(exceptionState);
   }

   public boolean getException() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getException() );
   }
     

   public VersionedIdentifier[] execute(Parameter[] parameters, String dbUserName, String dbPassword, String connectString, String flags) throws BaseException
   {
      throw new RuntimeException("not implemented yet");
   }

   public void replaceContentsFromFile(String fileName, JobModel jmodel) throws BaseException
   {
      com.prilenor.one.services.publisher.model.JobModel jtemp = (com.prilenor.one.services.publisher.model.JobModel)jmodel;
      getIdentifier();
      setData( fileName );
   }
  
   
   public long getFileSize() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getFileSize() );
   }

   public void setFileSize(long fileSize)
   {
      ((JobVersionInfo)getVersionInfo()).setFileSize(fileSize);
   }
  
   public PublisherRating getPublisherRating() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getPublisherRating() );
   }

   public void setPublisherRating(PublisherRating rating) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setPublisherRating(rating);
   }


   public JobCycle[] getJobCycles() throws BaseException
   {
      return( ((JobVersionInfo)getVersionInfo()).getJobCycles() );
   }

   public void setJobCycles(JobCycle cycles[]) throws BaseException
   {
      ((JobVersionInfo)getVersionInfo()).setJobCycles(cycles);
   }

   public int getJobCycleIndex(JobCycle jc)
   {
      return( ((JobVersionInfo)getVersionInfo()).getJobCycleIndex(jc));
   }
   
   public void setRequiredFiles(Uuid requiredFiles[])
   {
      m_requiredFiles = requiredFiles;
   }

   public Uuid[] getRequiredFiles() 
   {
      return( m_requiredFiles );
   }

   public void encrypt(Encryptor encryptor) throws BaseException
   {
      // Remembered so the caller's selection can be put back after every version has been visited.
      int originalVersion = getActiveVersion();
      for( int ii = 0 ; ii < getVersionCount(); ii++ )
      {
         // setActiveVersion switches to index ii and returns that version. The cast throws
         // ClassCastException for any version that is not a JobVersionInfo.
         JobVersionInfo jvi = (JobVersionInfo)setActiveVersion(ii);
         jvi.encrypt(encryptor);
      }
      // -1 means no version was active before, and the last visited version then stays active. If
      // a version's encrypt throws, the loop stops and this restore is not reached.
      if( originalVersion > -1 )
      {
         setActiveVersion(originalVersion);
   }
   }
 

   public void decrypt(Encryptor encryptor) throws BaseException
   {
      // Mirrors encrypt: saves the active version, decrypts each one in index order, then restores
      // the saved index unless it was -1.
      int originalVersion = getActiveVersion();
      for( int ii = 0 ; ii < getVersionCount(); ii++ )
      {
         JobVersionInfo jvi = (JobVersionInfo)setActiveVersion(ii);
         jvi.decrypt(encryptor);
      }
      if( originalVersion > -1 )
      {
         setActiveVersion(originalVersion);
      }
   }
 

   public boolean isSSOAllowed() throws BaseException
   {
      // Read straight from the record; createIJobInfo starts both SSO flags false.
      return( getIJobInfo().ssoAllowed );
   }

   public void setSSOAllowed(boolean allowed) throws BaseException
   {
      getIJobInfo().ssoAllowed = allowed;
   }


   public boolean isSSOSupported() throws BaseException
   {
      return( getIJobInfo().ssoSupported );
   }

   public void setSSOSupported(boolean supported) throws BaseException
   {
      getIJobInfo().ssoSupported = supported;
   }
  
  
   public static IJobInfo createIJobInfo()
   {
      return( createIJobInfo(PublisherConst.NULL_UUID, "job"));
   }
  
   /**
    * Builds a bare record that the JobInfo constructor then completes with a default version.
    */
   public static IJobInfo createIJobInfo(Uuid uuid, String name)
      {
      IPOData objectData = new IPOData();
      // object data starts out in the "not set" state
      objectData.notset((short)-32768);   
      
      // Arguments follow IJobInfo's constructor order. They are the collection info, an empty
      // parameter array, a data mover with an empty name, a fixed string, two NULL_UUID strings,
      // an empty string array and two false flags.
      return( new IJobInfo(VersionedCollectionInfo.createIVersionedCollectionInfo(uuid, name),
                           new IParameterInfo[0], 
                           new IPODataMover("", objectData),
                           "ID13",
                           PublisherConst.NULL_UUID.toString(),
                           PublisherConst.NULL_UUID.toString(),
                           new String[0],
                           false,
                           false));
   }
  
   /**
    * Any exception from super.clone is logged and null is returned, so callers must handle a null
    * result.
    */
   public Object clone()
   {
      try
      {
      return( (JobInfo)super.clone() );
   }
      catch (Exception e)
   {
         log.error(e);
      }
      return( null );
   }
  
   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, which a static initializer can throw
    * without a checked-exception clause.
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

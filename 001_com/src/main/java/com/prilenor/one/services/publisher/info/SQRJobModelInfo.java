package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.services.publisher.JobOutput;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SQRJobModel;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.idl.IPODataMover;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISQRJobModelInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;

/**
 * Information about the <b>SQRJobModel</b> object.
 * @see ISQRJobModelInfo
 * @see SQRJobModel
 * @see SQRJobModelImpl
 * @see SQRJobModelProxy
 */
public class SQRJobModelInfo extends SQRJobInfo implements SQRJobModel,ConvertableToPortalObject
{
	private ISQRJobModelInfo m_sqrjobmodel;

  //===========================================================================
  // PUBLIC METHODS
  //===========================================================================

  /**
   * Default constructor - calls <code>SQRJobModelInfo(ISQRJobModelInfo)</code>.
   */
  public SQRJobModelInfo()
  {
	  this(createISQRJobModelInfo());
  }

  public SQRJobModelInfo(ISQRJobModelInfo newSQRJobModel)
  {
    // The base class wraps the nested sqrJobInfo struct itself, so the SQRJobInfo accessors and
    // this class edit one shared struct.
    super(newSQRJobModel.sqrJobInfo);
    m_sqrjobmodel = newSQRJobModel;
  }

  public SQRJobModelInfo(Uuid newID,String newName)
  {
    this(createISQRJobModelInfo(newID,newName));
  }

  // wrapped methods
  public ISQRJobModelInfo getISQRJobModelInfo()
  {
    return m_sqrjobmodel;
  }

  /**
   * Retrieves the username of the publisher for creating this SQRJobModel.
   * @return  the username of the publisher
   */
  public String getUsername()
  {
    return getISQRJobModelInfo().username;
  }

  /**
   * Sets the user name of the publisher for creating this SQRJobModel.
   * @param  un  the username of the publisher
   */
  public void setUsername(String un)
  {
    // A value that SimpleUtility.equals matches with null is stored as "".
    getISQRJobModelInfo().username = SimpleUtility.equals(un,null) ? "" : un;
  }

  /**
   * Retrieves the password of the publisher for creating this SQRJobModel.
   * @return  the password of the publisher
   */
  public String getPassword()
  {
    // This reads the text field of the stored IEncryptedText. That is the shared
    // EMPTY_ENCRYPTED_TEXT constant until a password is set.
    return getISQRJobModelInfo().password.text;
  }

  /**
   * Sets the password of the publisher for creating this SQRJobModel.
   * @param  newpassword the password of the publisher
   */
  public void setPassword(String newpassword)
  {
    // The empty case assigns the shared constant, not a copy. Changing
    // getISQRJobModelInfo().password in place would therefore change it for every struct holding
    // that constant.
    getISQRJobModelInfo().password = SimpleUtility.equals(newpassword,null) ?
    	PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT :
    	new IEncryptedText(false,newpassword);
  }

  /**
   * Retrieves the list of JobOutput objects for the the SQR job model.
   * This method is disabled
   * @return the list of JobOutput objects for the the SQR job.
   */
  public JobOutput[] getJobOutputArray() throws BaseException
  {
    // not used
	throw new BaseException("publisher","PUB_027",new String[] {"getJobOutputArray"});
  }

  /**
   * This is a helper method which returns the POData instances
   * associated with the input file names. These POData instances are
   * assigned directly to the IPODataMover struct; the setter calls and
   * getter calls operate directly on the POData objects.
   */
  private IPODataMover[] resolveFileReferences(String[] filenames) throws com.prilenor.one.common.BaseException
  {
    // A null list is treated as empty and yields a zero-length array, so the struct field never
    // becomes null.
    if(filenames == null) filenames = PublisherIDLUtility.EMPTY_STRING_LIST;
    IPODataMover[] dmoves = new IPODataMover[filenames.length];
    for(int i=0; i<filenames.length; i++)
    {
      // Each file's data is fetched here, at set time. A failure throws BaseException before the
      // caller's assignment runs, so the field keeps its previous value.
      PODataManager pdmgr = new PODataManager(null,getLocalTransfer(),false,filenames[i],getTransportManager());
      IPOData podata = pdmgr.getObjectData();
      // Only the last path component is kept, for example "/rpt/inc/common.sqc" becomes
      // "common.sqc". The name getters therefore return base names, and two paths with the same
      // base name give duplicate names.
      dmoves[i] = new IPODataMover(( new File(filenames[i])).getName(), podata);
    }
    return dmoves;
  }

  /**
   * Setter for the set of filenames for the extra files POData objects.
   */
  public void setExtraFileNames(String[] filenames) throws com.prilenor.one.common.BaseException
  {
    // The whole array is replaced, not appended to.
    getISQRJobModelInfo().extraFiles = resolveFileReferences(filenames);
  }

  /**
   * Getter for the set of filenames for the extra files POData objects.
   */
  public String [] getExtraFileNames() throws com.prilenor.one.common.BaseException
  {
    // This relies on extraFiles being non-null, which createISQRJobModelInfo and
    // resolveFileReferences both ensure.
    String[] names = new String[getISQRJobModelInfo().extraFiles.length];
    for(int i=0; i<names.length; i++)
    {
      names[i] = getISQRJobModelInfo().extraFiles[i].fileName;
    }
    return names;
  }

  /**
   * Getter for the extra file POData objects.
   *
   */
  public IPODataMover[] getExtraFilesPOData() throws BaseException
  {
    return getISQRJobModelInfo().extraFiles;
  }


  /**
   * Sets the preloaded extra files; these files should be
   * preloaded before loading the job model.
   * @param  preload  the array of Uuids of the <code>POData</code> objects for the extra files
   */
  public void setPreloadedExtraFiles(Uuid[] preload) throws BaseException
  {
    getISQRJobModelInfo().preloadedExtraFiles = PublisherIDLUtility.convert(preload);
  }


  /**
   * Retrieves the preloaded Extra files; these files should be
   * preloaded before loading the job model.
   * @return  the array of Uuids of the <code>POData</code> objects for the extra files
   */
  public Uuid[] getPreloadedExtraFiles() throws BaseException
  {
    return PublisherIDLUtility.convertToUuidList(getISQRJobModelInfo().preloadedExtraFiles);
  }

  /**
   * Setter for the set of filenames for the Custom Form files POData objects.
   */
  public void setCustomFileNames(String[] filenames) throws com.prilenor.one.common.BaseException
  {
    getISQRJobModelInfo().customFormFiles = resolveFileReferences(filenames);
  }

  /**
   * Getter for the set of filenames for the Custom Form files POData objects.
   */
  public String [] getCustomFileNames() throws com.prilenor.one.common.BaseException
  {
    // This relies on customFormFiles being non-null, which createISQRJobModelInfo and
    // resolveFileReferences both ensure.
    String[] names = new String[getISQRJobModelInfo().customFormFiles.length];
    for(int i=0; i<names.length; i++)
    {
      names[i] = getISQRJobModelInfo().customFormFiles[i].fileName;
    }
    return names;
  }

  /**
   * Retrieves Custom Form POData atttributes for custom forms related
   * to the SQR job.
   */
  public IPODataMover[] getCustomFilesPOData() throws BaseException
  {
    return getISQRJobModelInfo().customFormFiles;
  }


  /**
   * Sets the preloaded Custom Form files; these files should be
   * preloaded before loading the job model.
   * @param  preload  the array of Uuids of the <code>POData</code> objects for the Custom Form files
   */
  public void setPreloadedCustomFiles(Uuid[] preload) throws BaseException
  {
    getISQRJobModelInfo().preloadedCustomFormFiles = PublisherIDLUtility.convert(preload);
  }

  /**
   * Retrieves the preloaded Custom Form files; these files should be
   * preloaded before loading the job model.
   * @return  the array of Uuids of the <code>POData</code> objects for the Custom Form files
   */
  public Uuid[] getPreloadedCustomFiles() throws BaseException
  {
    return PublisherIDLUtility.convertToUuidList(getISQRJobModelInfo().preloadedCustomFormFiles);
  }

  /**
   * Setter for the set of filenames for the SPF files POData objects.
   */
  public void setSPFFileNames(String[] filenames) throws com.prilenor.one.common.BaseException
  {
    getISQRJobModelInfo().spfFiles = resolveFileReferences(filenames);
  }

  /**
   * Getter for the set of filenames for the SPF files POData objects.
   */
  public String [] getSPFFileNames() throws com.prilenor.one.common.BaseException
  {
    // This relies on spfFiles being non-null, as set up by createISQRJobModelInfo and
    // resolveFileReferences.
    String[] names = new String[getISQRJobModelInfo().spfFiles.length];
    for(int i=0; i<names.length; i++)
    {
      names[i] = getISQRJobModelInfo().spfFiles[i].fileName;
    }
    return names;
  }


  /**
   * Retrieves SPF POData atttributes for SPF files related
   * to the SQR job.
   */
  public IPODataMover[] getSPFFilesPOData() throws BaseException
  {
    return getISQRJobModelInfo().spfFiles;
  }

  /**
   * Sets the preloaded SPF Files; these files should be preloaded
   * before loading the job model.
   */
  public void setPreloadedSPFFiles(Uuid[] uuids) throws BaseException
  {
    getISQRJobModelInfo().preloadedSPFFiles = PublisherIDLUtility.convert(uuids);
  }

  /**
   * Retrieves the preloaded SPF Files; these files should be preloaded
   * before loading the job model.
   */
  public Uuid[] getPreloadedSPFFiles() throws BaseException
  {
    return PublisherIDLUtility.convertToUuidList(getISQRJobModelInfo().preloadedSPFFiles);
  }

  /**
   * Setter for the set of filenames for the include files POData objects.
   */
  public void setIncludeFileNames(String[] filenames) throws com.prilenor.one.common.BaseException
  {
    getISQRJobModelInfo().includeFiles = resolveFileReferences(filenames);
  }

  /**
   * Getter for the set of filenames for the include files POData objects.
   */
  public String [] getIncludeFileNames() throws com.prilenor.one.common.BaseException
  {
    // This relies on includeFiles being non-null, as set up by createISQRJobModelInfo and
    // resolveFileReferences.
    String[] names = new String[getISQRJobModelInfo().includeFiles.length];
    for(int i=0; i<names.length; i++)
    {
      names[i] = getISQRJobModelInfo().includeFiles[i].fileName;
    }
    return names;
  }


  /**
   * Retrieves include file POData atttributes for include files related
   * to the SQR job.
   */
  public IPODataMover[] getIncludeFilesPOData() throws BaseException
  {
    return getISQRJobModelInfo().includeFiles;
  }

  /**
   * Sets the preloaded Include Files; these files are
   * preloaded before loading the job model.
   */
  public void setPreloadedIncludeFiles(Uuid[] uuids) throws BaseException
  {
    getISQRJobModelInfo().preloadedIncludeFiles = PublisherIDLUtility.convert(uuids);
  }


  /**
   * Retrieves the preloaded Include files; these files should be preloaded
   * before loading the job model.
   */
  public Uuid[] getPreloadedIncludeFiles() throws BaseException
  {
    return PublisherIDLUtility.convertToUuidList(getISQRJobModelInfo().preloadedIncludeFiles);
  }

  /**
   * Sets whether this job is to replace parameters at run time or not.
   * @param newReplace  <code>true</code> if this job is to replace parameters at run time, <code>false</code> otherwise
   */
  public void setReplaceParms(boolean newReplace)
  {
    getISQRJobModelInfo().replaceParms = newReplace;
  }


  /**
   * Retrieves whether this job is to replace parameters at run time or not.
   * @return <code>true</code> if this job is to replace parameters at run time, <code>false</code> otherwise
   */
  public boolean getReplaceParms() throws BaseException
  {
    return getISQRJobModelInfo().replaceParms;
  }

  public void print(StringBuffer sb,int indent)
  {
    // Model fields such as the username, password and file lists are not printed.
    super.print(sb,indent);
  }

  //===========================================================================
  // STATIC PUBLIC METHODS
  //===========================================================================

  /**
   * Wraps the given IDL struct in a SQRJobModelInfo
   * @param 			Reference to an IDL representation of the object
   * @return 			A newly constructed SQRJobModelInfo object
   *
   */
  static public SQRJobModelInfo convert (ISQRJobModelInfo newIDL)
  {
    return new SQRJobModelInfo(newIDL);
  }

  public IPortalObject convert()
  {
    IPortalObject portalObject = new IPortalObject();
    portalObject.sqrJobModelInfo(PublisherIDLUtility.convert(this));
    return portalObject;
  }

  public static ISQRJobModelInfo createISQRJobModelInfo()
  {
    return createISQRJobModelInfo(PublisherConst.NULL_UUID,"sqrjobmodel");
  }

  public static ISQRJobModelInfo createISQRJobModelInfo(Uuid newID,String newName)
  {
    // One zero-length array is shared by all four file fields. It has no elements to write
    // through, and the setters replace the reference rather than filling the array.
    IPODataMover[] pdata = new IPODataMover[0];
    // The arguments are positional against the ISQRJobModelInfo constructor, so their order must
    // follow the struct's field order.
    return new ISQRJobModelInfo(
        SQRJobInfo.createISQRJobInfo(newID,newName),
        pdata,
        PublisherIDLUtility.EMPTY_STRING_LIST,
        pdata,
        PublisherIDLUtility.EMPTY_STRING_LIST,
        pdata,
        PublisherIDLUtility.EMPTY_STRING_LIST,
        pdata,
        PublisherIDLUtility.EMPTY_STRING_LIST,
        false,
        "",
        PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT
    );
  }
}

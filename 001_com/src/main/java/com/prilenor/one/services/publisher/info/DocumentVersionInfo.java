/*
 * Wraps an IDocumentVersionInfo record, made of a base version record plus a client file name and
 * file size, on top of VersionInfo, which receives the nested versionInfo part and the local flag.
 * Setters write the record and then call setModified so the change is tracked. getData builds a
 * PODataManager from the stored object data, the locality, the transport manager and the client
 * file name, and returns its stream. setData, setFileName and updateInfo call the base class first
 * and then fill in the file-specific fields.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IDocumentVersionInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.DataContainerVersion;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.ProgramVersion;

import java.io.File;
import java.io.InputStream;

public class DocumentVersionInfo extends VersionInfo
{
  //---------------------------------------------------------------------------
  // Constructor
  //---------------------------------------------------------------------------
  
  private static Log log = Log.getLog(
      (DocumentVersionInfo.documentVersionInfoClass == null
          ? DocumentVersionInfo.documentVersionInfoClass =
                loadClass("com.prilenor.one.services.publisher.info.DocumentVersionInfo")
          : DocumentVersionInfo.documentVersionInfoClass));
 
  public DocumentVersionInfo
                                 (IDocumentVersionInfo dv,
                                  boolean                               isLocal)
  {
    // dv must not be null; its nested versionInfo goes to the superclass before the full record is
    // stored in m_dv.
    super(dv.versionInfo, isLocal);
    m_dv = dv;
  }
  
  //---------------------------------------------------------------------------
  // Get 
  //---------------------------------------------------------------------------
  
  public IDocumentVersionInfo getIDocumentVersionInfo()
  {
    return m_dv;
  }
  
  public IVersionInfo convertToIVersionInfo()
  {
    // Wraps this version's record in an IVersionInfo with the docVersion branch set.
    IVersionInfo iVer = new IVersionInfo();
    iVer.docVersion(getIDocumentVersionInfo());
    return iVer;
  }
  
  public void setClientFileName(String value)
  throws BaseException
  {
    // The value is stored only as returned by checkClientFileName, and the version is marked
    // modified only after that store succeeds.
    getIDocumentVersionInfo().clientFileName = checkClientFileName(value);
    setModified();
  }
  public String getClientFileName()
  {
    return getIDocumentVersionInfo().clientFileName;
  }
  
  public void setFileSize(long value)
  {
    // The size is stored as given, with no range check, and the version is marked modified.
    getIDocumentVersionInfo().fileSize = value;
    setModified();
  }
  public long getFileSize()
  {
    return getIDocumentVersionInfo().fileSize;
  }

  public InputStream getData()
  throws BaseException
  {
    // A new data manager is built on each call from the current object data, the m_local flag, the
    // transport manager and the client file name, so the stream reflects the state at the time of
    // the call.
    PODataManager dm = 
        new PODataManager(getObjectData(),
                          m_local, 
                          false, 
                          null, 
                          getFileTransportManager(), 
                          getClientFileName());
    return dm.getData();
  }

  //---------------------------------------------------------------------------
  // Set 
  //---------------------------------------------------------------------------

  void setData(File sourceFile, boolean deleteFile)
  throws BaseException
  {
    super.setData(sourceFile, deleteFile);
    // The client file name is taken from the source file's name only when SimpleUtility.equals
    // matches the stored name against null; records made by createIDocumentVersionInfo start with
    // an empty string.
    if (SimpleUtility.equals(getIDocumentVersionInfo().clientFileName, null))
      setClientFileName(sourceFile.getName());
  }
  
  public void setFileName(String fileName, boolean deleteFile)
  throws BaseException
  {
    super.setFileName(fileName, deleteFile);
    // Uses the same condition as setData, but stores fileName exactly as passed rather than a name
    // derived from it.
    if (SimpleUtility.equals(getIDocumentVersionInfo().clientFileName, null))
      setClientFileName(fileName);
  }
  
  public void print(StringBuffer writer, int indentLevel)
  {
    // The base class lines are printed first, then the client file name and file size.
    super.print(writer, indentLevel);
    try
    {
      PrintUtility.addLine(writer, indentLevel, "client filename",
          getClientFileName());
      PrintUtility.addLine(writer, indentLevel,
          "file size", getFileSize()+"");
    }
    catch (Throwable t)
    {
      // Any Throwable is logged and swallowed, so output may stop partway through.
      log.error(t);
    }
  }
  
  public void updateInfo(CommandDispatcher  dispatcher,
                         PrefetchAdvice     advice,
                         ContainerVersion   objVer)
  throws BaseException
  {
  	// The base class update runs first; the type checks below then copy the file name and size
  	// from the transformer version.
  	super.updateInfo( dispatcher, advice, objVer);
		// The branches are tried in order: DataContainerVersion, ProgramVersion,
		// MiniDataContainerVersion. A version of any other type leaves the name and size
		// unchanged. Each branch's setters mark the version modified, and the name still passes
		// checkClientFileName.
		if( objVer instanceof DataContainerVersion )
  	{
			DataContainerVersion dataDocVer = (DataContainerVersion)objVer;
      setClientFileName( dataDocVer.getClientFilename());
			setFileSize(dataDocVer.getFileSize());
    }
  	else if( objVer instanceof ProgramVersion )
  	{
			ProgramVersion progDocVer = (ProgramVersion)objVer;
      setClientFileName( progDocVer.getClientFilename());
			setFileSize(progDocVer.getFileSize());
    }
  	else if( objVer instanceof MiniDataContainerVersion)
  	{
      MiniDataContainerVersion ver = (MiniDataContainerVersion) objVer;
      setClientFileName(ver.getClientFileName());
      setFileSize(ver.getFileSize());    
    }
  }

  // ---------------------------------------------------------------------------
  // Utility
  // ---------------------------------------------------------------------------
  
  public static IDocumentVersionInfo 
                                    createIDocumentVersionInfo()
  {
    // The default version uses PublisherConst.NULL_UUID, the name "docversion" and version number
    // 1.
    return createIDocumentVersionInfo(PublisherConst.NULL_UUID,
        "docversion", 1);
  }

  public static IDocumentVersionInfo 
                                    createIDocumentVersionInfo(
                                                 Uuid    refUuid,
                                                 String  name,
                                                 int     version)
  {
    // New version records start with an empty client file name and a file size of 0.
    return new IDocumentVersionInfo(
                   createIVersionBaseInfo(refUuid, name, version), "", 0);
  }

  //---------------------------------------------------------------------------
  // Instance Members
  //---------------------------------------------------------------------------

  private IDocumentVersionInfo  m_dv;
  /**
   * Caches the Class object that loadClass looked up for the logger.
   */
  static Class documentVersionInfoClass;
  
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError so the lookup can run inside the
	 * static logger initialiser.
	 */
	static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
	}
}

/*
 * Adapts an IDocumentInfo record, made of a versioned-document part and a maximized flag, to the
 * Document interface. The constructor hands the record's versioned part to VersionedDocumentInfo
 * and keeps the whole record, so both classes work on the same data. Per-version values such as
 * the client file name and file size are reached through getVersionInfo, which wraps the active
 * version's docVersion in a new DocumentVersionInfo on each call. convert() packs the record into
 * an IPortalObject.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IDocumentInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.utils.PrintUtility;

public class DocumentInfo
       extends VersionedDocumentInfo
       implements Document, ConvertableToPortalObject
{
 
  /**
   * Logger built once at class initialisation, using the Class object cached by loadClass.
   */
  private static Log log = Log.getLog(
      (DocumentInfo.documentInfoClass == null
          ? DocumentInfo.documentInfoClass =
                loadClass("com.prilenor.one.services.publisher.info.DocumentInfo")
          : DocumentInfo.documentInfoClass));
 
  public DocumentInfo()
  {
    this(createIDocumentInfo());
  }
  
  public DocumentInfo(IDocumentInfo doc)
  {
    // doc must not be null; its versioned part goes to the superclass before the full record is
    // stored in m_doc.
    super(doc.versioned);
    m_doc = doc;
  }
  
  public DocumentInfo(Uuid universalId, String name)
  {
    this(createIDocumentInfo(universalId, name));
  }
  
  public IDocumentInfo getIDocumentInfo()
  {
    return m_doc;
  }

  public IVersionInfo createIVersionInfo(
      Uuid refUuid, String name, int version)
  throws BaseException
  {
    IVersionInfo ver = new IVersionInfo();
    ver.docVersion(
      DocumentVersionInfo.createIDocumentVersionInfo(refUuid, name, version));
    return ver;
  }

  public VersionInfo getVersionInfo()
  throws BaseException
  {
    // Indexes the versions array with getActiveVersion(), so an active version outside the array
    // throws ArrayIndexOutOfBoundsException; the wrapper is new on each call and takes this
    // document's local-transfer flag.
    DocumentVersionInfo ver = 
        new DocumentVersionInfo(
            getIVersionedDocumentInfo().vbInfo.versions[getActiveVersion()].docVersion(),
            getLocalTransfer());
    // The transport manager is passed on after construction because the version's getData reads it
    // through getFileTransportManager when it builds its data manager.
    ver.setFileTransportManager(getTransportManager());
    return ver;
  }

  public void print(StringBuffer writer, int indentLevel)
  {
    try
    {
      // The maximized flag is printed before the superclass lines; only BaseException is caught
      // here, so any other exception reaches the caller.
      PrintUtility.addLine(writer, indentLevel, "maximized", getMaximized()+"");
      super.print(writer, indentLevel);
    }
    catch (BaseException t)
    {
      log.error(t);
    }
  }

  public static DocumentInfo convert(IDocumentInfo docInfo)
  {
  	return new DocumentInfo(docInfo);
  }

  public IPortalObject convert()
  {
    IPortalObject obj = new IPortalObject();
    obj.documentInfo(getIDocumentInfo());
    return obj;
  }

  public String getClientFileName()
  throws BaseException
  {
    short i = getIVersionedDocumentInfo().vbInfo.activeVersion;
    // Reads the active version's client file name through a newly built DocumentVersionInfo
    // wrapper.
    return ((DocumentVersionInfo) getVersionInfo()).getClientFileName();
  }
  
  public void setClientFileName(String clientFileName)
  throws BaseException
  {
    ((DocumentVersionInfo) getVersionInfo()).setClientFileName(clientFileName);   
  }
  
  public long getFileSize()
  throws BaseException
  {
    // Returns the file size of the active version, reached the same way as the client file name.
    return ((DocumentVersionInfo)getVersionInfo()).getFileSize();
  }
  
  public boolean getMaximized()
  throws BaseException
  {
    return getIDocumentInfo().maximized;
  }

  public void setMaximized(boolean maximized)
  throws BaseException
  {
    getIDocumentInfo().maximized = maximized;
  }

  public static IDocumentInfo createIDocumentInfo()
  {
    // The default document uses PublisherConst.NULL_UUID and the name "Document".
    return createIDocumentInfo(PublisherConst.NULL_UUID, "Document");
  }
  
  public static IDocumentInfo createIDocumentInfo(Uuid refUuid, String name)
  {
    IDocumentInfo doc = new IDocumentInfo();
    doc.versioned = VersionedDocumentInfo.createIVersionedDocumentInfo(refUuid, name);
    // New document records start maximized.
    doc.maximized = true;
    return doc;
  }

  //---------------------------------------------------------------------------
  // Instance Members
  //---------------------------------------------------------------------------
	private IDocumentInfo		m_doc;

  //---------------------------------------------------------------------------
  // Utility
  //---------------------------------------------------------------------------
	
	static Class loadClass(String className) {
    // Turns ClassNotFoundException into NoClassDefFoundError so the lookup can run inside the
    // static logger initialiser.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
	}
	static Class documentInfoClass;  
}

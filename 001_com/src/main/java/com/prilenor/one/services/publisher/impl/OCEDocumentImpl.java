/*
 * Wraps a server-side OCE document, held in summary or full form, and mirrors its settings in an
 * OCEDocumentInfo. These settings are the default database credentials, the meta OCE reference and
 * its credentials, and the prompt-user and SSO flags. Constructors wrap the object they are given
 * or fetch the full OCE by identifier. updateInfo copies the wrapped values into the info, and
 * update writes the info's values back onto the OCE before the base update. create builds a
 * CreateOCECommand from the info's byte buffer or data file, submits it, then runs update and
 * updateInfo. The prompt-user and allow-SSO flags live as "true"/"false" strings in the property
 * manager rather than on the OCE itself.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.publisher.OCEDocument;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.OCEDocumentInfo;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.CreateOCECommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MiniOCE;
import com.garsaza.transformer.OCE;
import com.garsaza.transformer.OCEVersion;
import com.garsaza.transformer.Version;

import java.io.File;
import java.io.IOException;

/**
 * OCEDocumentImpl wraps the TAPI object of both types
 * <code>MiniOCE</code> and <code>OCE</code>. This means
 * it can be used to work with both the full and summary object types
 */

public class OCEDocumentImpl extends DocumentImpl implements OCEDocument
{
  /**
   * Property key read and written in the SYSTEM scope; ALLOW_SSO below is used in the CUSTOM
   * scope.
   */
  static String SYS_PROMPT_USER = "SYS_PROMPT_USER";
  static String ALLOW_SSO = "ALLOW_SSO";
  
  public OCEDocumentImpl(CommandDispatcher dispatcher, PrefetchAdvice advice, MiniOCE oce)
          throws BaseException
  {
    // Turns a summary into the full OCE by fetching it, then fills the info from server values.
    this(dispatcher, advice, fetchOCEDocument(dispatcher, oce.getIdentifier()));
  }

  public OCEDocumentImpl(CommandDispatcher dispatcher, MiniOCE oce)
          throws BaseException
  {
    // Keeps only the summary object; the info holds just identifier and name.
    super(dispatcher, oce, new OCEDocumentInfo(oce.getIdentifier(), oce.getName()));
  }
  
  public OCEDocumentImpl(CommandDispatcher dispatcher, PrefetchAdvice advice, OCE oce)
          throws BaseException
  {
    super(dispatcher, oce, new OCEDocumentInfo(oce.getIdentifier(), oce.getName()));
    updateInfo(advice);
  }

  
  public OCEDocumentImpl(CommandDispatcher dispatcher, OCEDocumentInfo info)
          throws BaseException
  {
    // Fetch the information from the server
    super(dispatcher, fetchOCEDocument(dispatcher, info.getIdentifier()), info);

  }

  /**
   * Fetch an OCE document from the server
   */
  public static OCE fetchOCEDocument(CommandDispatcher dispatcher, Uuid uuid)
          throws BaseException
  {
    if (uuid.equals(PublisherConst.NULL_UUID))
    {
      return null;
    }
    
    // The fetch names the OCE class, whose class object is looked up once and kept in oceClass.
    return (OCE) dispatcher.submit(new GetContainerCommand(uuid, oceClass == null ? (oceClass = classForName("com.garsaza.transformer.OCE")) : oceClass));
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  };


  static Class oceClass;

  public ContainerVersion updateVersionProperties(VersionInfo info, Version version)
          throws BaseException
  {
    // Narrows the base result to OCEVersion, so a different version type from the base ends in
    // ClassCastException.
    return (OCEVersion)super.updateVersionProperties(info, version);
  }
  
  void updateInfo(PrefetchAdvice advice) throws BaseException
  {
    super.updateInfo(advice);
    OCEDocumentInfo info = (OCEDocumentInfo)getInfo();
    
    info.setDefaultDBUserName(getDefaultDBUserName());
    info.setDefaultDBPassword(getDefaultDBPassword());
    info.setMetaOCEDocument(getMetaOCEDocument());
    info.setMetaOCEPassword(getMetaOCEPassword());
    info.setMetaOCEUserName(getMetaOCEUserName());
    info.setMetaOCEUseThis(getMetaOCEUseThis());
    info.setPromptUser(isPromptUser());
    // SSO support comes from the dispatcher's session information, not the document, so update()
    // has no matching setter.
    info.setSSOSupported(isSSOSupported());
    info.setSSOAllowed(isSSOAllowed());
  }
  
  public void update() throws BaseException
  {
    OCEDocumentInfo info = (OCEDocumentInfo)getInfo();
    
    // All values are set on the wrapped OCE before super.update() so the base update sends them;
    // unlike LinkImpl, the info is not re-read here.
    setDefaultDBUserName(info.getDefaultDBUserName());
    setDefaultDBPassword(info.getDefaultDBPassword());
    setMetaOCEDocument(info.getMetaOCEDocument());
    setMetaOCEPassword(info.getMetaOCEPassword());
    setMetaOCEUserName(info.getMetaOCEUserName());
    setMetaOCEUseThis(info.getMetaOCEUseThis());
    setPromptUser(info.isPromptUser());
    setSSOAllowed(info.isSSOAllowed());
    super.update();
  }

  public Uuid create(PrefetchAdvice advice) throws BaseException
  {
    try
    {
      OCEDocumentInfo info = (OCEDocumentInfo) getInfo();
      
      // A document with no content data is refused with PUB_024 before any command is built.
      if (info.getDataFormat() == VersionInfo.NULL_DATA)
      {
        throw new BaseException("publisher", "PUB_024", PublisherConst.NULL_LIST);
      }
  
      // if clientFileName is null, use the default
      String clientFileName = info.getClientFileName();
      // The client file name is passed only in the byte-buffer branch; the file branch does not
      // send it.
      if (clientFileName == null)
      {
        clientFileName = info.getName();
      }
  
      //if meta OCE is specified, get the identifier
      String metaOceUuid =
              info.getMetaOCEDocument().getIdentifier().isNull()
              ? null : info.getMetaOCEDocument().getIdentifier().toString();
      CreateOCECommand cmd;
      File file = null;
      byte[] buffer = null;
      // BYTE_DATA uses the raw data as a byte array; any other format goes through getDataFile,
      // whose IOException is wrapped below.
      if (info.getDataFormat() == VersionInfo.BYTE_DATA)
      {
        buffer = (byte[]) info.getRawData();
      }
      else
      {
        file = getDataFile(info);
      }
      if (file != null)
      {
        cmd = new CreateOCECommand(info.getName(), info.getDescription(),
                file, info.getBrowsable(), info.getVersionName(),
                info.getPublisherRating().getValue(),
                info.getDefaultDBUserName(), info.getDefaultDBPassword(),
                metaOceUuid, info.getMetaOCEUseThis(),
                info.getMetaOCEUserName(),
                info.getMetaOCEPassword());
      }
      else
      {
        cmd = new CreateOCECommand(info.getName(), info.getDescription(),
                buffer, info.getBrowsable(), clientFileName, info.getVersionName(),
                info.getPublisherRating().getValue(), info.getDefaultDBUserName(),
                info.getDefaultDBPassword(), metaOceUuid, info.getMetaOCEUseThis(),
                info.getMetaOCEUserName(), info.getMetaOCEPassword());
      }
      cmd.setOkToRename(true);
      setTransferable(m_dispatcher.submit(cmd));
  
      // delete the data file once the command has been submitted
      if (file != null)
      {
        // The temporary data file is removed only after a successful submit; if submit throws,
        // this step is skipped.
        SimpleUtility.deleteFile(file, "OCEDocumentImpl.create()");
      }
  
      // m_created is true only while the post-create update and refresh run, and is reset
      // afterwards.
      m_created = true;
      setUpdateAdvice(advice);
      update();
      // Called explicitly because update() here does not refresh the info from the new server
      // object.
      updateInfo(advice);
      m_created = false;
  
      return getIdentifier();
      
    }
    catch (IOException io)
    {
      // IOException from reading the data file is rethrown as a publisher BaseException.
      throw new BaseException("publisher", io);
    }
  }

  public OCE getTAPIOCE()
  {
    return (OCE)getTransferable();
  }
  
  public String getDefaultDBUserName() throws UnauthorizedException
  {
    return getTAPIOCE().getDefaultDBUsername();
  }

  public void setDefaultDBUserName(String userName) throws UnauthorizedException
  {
    getTAPIOCE().setDefaultDBUsername(userName);
  }

  public String getDefaultDBPassword() throws UnauthorizedException
  {
    return getTAPIOCE().getDefaultDBPassword();
  }

  public void setDefaultDBPassword(String password) throws UnauthorizedException
  {
    getTAPIOCE().setDefaultDBPassword(password);
  }

   public boolean isPromptUser() throws BaseException
   {
      // A missing property defaults to "false"; the Boolean parse treats only "true" in any case
      // as true, so "TRUE" gives true and "yes" gives false.
      return (new Boolean(getPropertyManager().getProperty(PropertyManager.SYSTEM, SYS_PROMPT_USER, Boolean.FALSE.toString()))).booleanValue();     
   }

   public void setPromptUser(boolean promptUser) throws BaseException
   {
     PropertyManager pm = getPropertyManager();
     // The value goes to the property manager, is mirrored into the info so the info stays in
     // step, and setCustomProperties then writes the manager back to the document.
     String val = (new Boolean(promptUser)).toString();
     pm.setProperty(PropertyManager.SYSTEM, SYS_PROMPT_USER, val);       
     ((OCEDocumentInfo)getInfo()).updateProperty(PropertyManager.SYSTEM, SYS_PROMPT_USER, val);
     setCustomProperties(pm);
   }

  public boolean isMetaOCERequired() throws BaseException
  {
    // Required exactly when the stored meta OCE reference has a non-null identifier.
    return !(getMetaOCEDocument().getIdentifier().isNull());
  }

   public VersionedIdentifier getMetaOCEDocument() throws BaseException
   {
      Uuid uuid = CommonHelper.convertToSafeUuid(getTAPIOCE().getMetaOCE());
      return PublisherIDLUtility.createVersionedElement(uuid); 
   }

  public void setMetaOCEDocument(VersionedIdentifier id) throws BaseException
  {
    // A null argument is stored as the string form of NULL_UUID, which getMetaOCEDocument reads
    // back as a null identifier.
    Uuid uuid = (id != null) ? id.getIdentifier() : PublisherConst.NULL_UUID;
    getTAPIOCE().setMetaOCE(CommonHelper.convertToSafeString(uuid));
  }

  public String getMetaOCEUserName() throws BaseException
  {
    return getTAPIOCE().getMetaOceDBUsername();
  }
 
 public void setMetaOCEUserName(String userName) throws BaseException
 {
   getTAPIOCE().setMetaOceDBUsername(userName);
 }

  public String getMetaOCEPassword() throws BaseException
  {
    return getTAPIOCE().getMetaOceDBPassword();
  }

 public void setMetaOCEPassword(String password) throws BaseException
 {
   getTAPIOCE().setMetaOceDBPassword(password);
 }
 

   public boolean getMetaOCEUseThis() throws BaseException
   {
     return getTAPIOCE().getMetaOceUseThis();
   }

   public void setMetaOCEUseThis(boolean useThis) throws BaseException
   {
     getTAPIOCE().setMetaOceUseThis(useThis);
   }


   public boolean isSSOAllowed() throws BaseException
   {
      // Same parse as isPromptUser, but read from the CUSTOM scope and defaulting to "false".
      return (new Boolean(getPropertyManager().getProperty(PropertyManager.CUSTOM, ALLOW_SSO, Boolean.FALSE.toString()))).booleanValue();     
   }

   public void setSSOAllowed(boolean allowSSO) throws BaseException
   {
      PropertyManager pm = getPropertyManager();
      String val = (new Boolean(allowSSO)).toString();
      pm.setProperty(PropertyManager.CUSTOM, ALLOW_SSO, val);  
      ((OCEDocumentInfo)getInfo()).updateProperty(PropertyManager.CUSTOM, ALLOW_SSO, val);
      setCustomProperties(pm);     
   }

  public boolean isSSOSupported() throws BaseException
  {
    // Answers from the session's SSO information held by the dispatcher, so the result can differ
    // between sessions for the same document.
    return SSOInfo.isSSOAvailable(m_dispatcher.getSSOInformation());
  }
}

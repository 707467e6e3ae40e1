package com.prilenor.one.services.bqservice.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IProperty;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IServiceStatus;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;
import org.omg.PortableServer.POA;

/**
 * This class implements the Java server skeleton for BQService. This
 * is implemented as a tie class with the idea of layering on top of
 * the implementation class.  This is to avoid the need to use
 * inheritance.
 */ 

public class IBQServicePOATie extends IBQServicePOA
{ 

  /**
   * Construct a PortableServer::Servant with a specific Delegate (the
   * implementation class), using the default POA.
   *
   * @param delegate Delegate servant implementing the interface
   * methods.
   */
  public IBQServicePOATie(com.prilenor.one.services.bqservice.idl.IBQServiceOperations delegate)
  { 
    // Only the delegate is stored here, so poa stays null and _default_POA returns the inherited
    // default. Every operation below calls through the delegate, so a null delegate makes each
    // call throw NullPointerException until _delegate(value) supplies one.
    this.delegate = delegate;
  }

  /**
   * Construct a PortableServer::Servant with a specific Delegate (the
   * implementation class), and a specific POA.
   *
   * @param delegate Delegate servant implementing the interface
   * methods.
   * @param poa the POA this should associate with.
   */
  public IBQServicePOATie(com.prilenor.one.services.bqservice.idl.IBQServiceOperations delegate, POA poa)
  { 
    // A null poa here behaves like the one-argument constructor, because _default_POA treats null
    // as "use the inherited default".
    this.delegate = delegate;
    this.poa      = poa;
  }

  /**
   * Return a handle to the Delegate (the implementation class)
   * servant.
   */
  public com.prilenor.one.services.bqservice.idl.IBQServiceOperations _delegate() 
  { 
    // Every operation goes through this accessor rather than reading the field directly. A
    // subclass that overrides it therefore redirects all calls at once.
    return delegate;
  }

  /**
   * Set the specific Delegate object that implements the method
   * calls.
   *
   * @param value Delegate servant object
   */
  public void _delegate(com.prilenor.one.services.bqservice.idl.IBQServiceOperations value) 
  { 
    // Each operation calls _delegate() exactly once, so a call that is already running keeps the
    // old delegate. Only calls that start after this assignment see the new one. The POA setting
    // is left unchanged.
    delegate = value;
  }

  /**
   * Return the default POA in which this servant should be associated
   * with.
   */ 
  public POA _default_POA()
  { 
    // A POA passed to the two-argument constructor takes precedence; without one, the base
    // servant's default POA is returned.
    if (poa != null)
      return poa;

    return super._default_POA();
  }

  /**
   * Just a ping.
   */
  public long ping()

  {

    // ping declares no checked exceptions, so the delegate's ping cannot declare any either. A
    // Java long is the 64-bit IDL long long, so the full value passes through.
    return _delegate().ping();
  }

  /**
   * Return an UUID (if defined).
   */
  public java.lang.String getUuid()

  {

    // The tie keeps no state of its own beyond the delegate and the POA. Whatever the delegate
    // returns, null included, goes back unchanged.
    return _delegate().getUuid();
  }

  /**
   * Update the UUID.
   */
  public void setUuid(java.lang.String uuid)

  {

    // The UUID is held only by the delegate. Swapping delegates with _delegate(value) therefore
    // changes what getUuid reports.
    _delegate().setUuid(uuid);
  }

  /**
   * Return the Federated name.
   */
  public com.prilenor.one.common.idl.IFederatedName getFederatedName()

  {

    // No checked exception is declared, so a delegate failure here can only surface as an
    // unchecked exception.
    return _delegate().getFederatedName();
  }

  /**
   * Set the Federated name.
   */
  public void setFederatedName(com.prilenor.one.common.idl.IFederatedName federatedName) throws com.prilenor.one.common.idl.IBaseException

  {

      // An IBaseException from the delegate propagates unchanged; this method neither catches nor
      // wraps it.
      _delegate().setFederatedName(federatedName);
  }

  /**
   * Get description.
   */
  public java.lang.String  getDescription()
    throws com.prilenor.one.common.idl.IBaseException

  {

    // Unlike the UUID and federated-name getters, this getter declares IBaseException. Reading the
    // description may therefore fail with a checked exception.
    return _delegate().getDescription();
  }

  /**
   * Set description.
   */
  public void setDescription(java.lang.String description)
    throws com.prilenor.one.common.idl.IBaseException

  {

      _delegate().setDescription(description);
  }

  /**
   * Return a list of methods supported by the Web Service.  All
   * Business Services have the methods: getDescription() and
   * setDescription().
   */
  public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()

  {

    // The array comes straight from the delegate. The tie neither adds
    // getDescription/setDescription entries nor removes duplicates.
    return _delegate().getMethods();
  }

  /**
   * Get object permission for the object instance.
   */
  public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions()

  {

    // No checked exception is declared here, so permission lookup failures can only reach callers
    // as unchecked exceptions.
    return _delegate().getObjectPermissions();
  }

  /**
   * Get the resource type associated with this object.
   */
  public com.prilenor.one.services.idl.IResourceType getResourceType()

  {

    return _delegate().getResourceType();
  }

  /**
   * Get the file receiver corresponding to this object.
   */
  public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver()

  {

    // The receiver comes from the delegate as is; the tie creates no receiver and keeps no
    // reference to one.
    return _delegate().getFileReceiver();
  }

  /**
   * Return an IBusinessServiceInfo block which contains the critical
   * information for identifying a Business Service.
   */
  public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo()

  {

    return _delegate().getInfo();
  }

  /**
   * Generate an encryption key from a plain text and a salt.
   */
  public java.lang.String generateEncryptionKey(java.lang.String plainText, java.lang.String salt)
    throws com.prilenor.one.common.idl.IBaseException

  {

    // plainText and salt are both Strings, so swapping them would still compile. The order
    // plainText, salt must be preserved by hand.
    return _delegate().generateEncryptionKey(plainText, salt);
  }

  /**
   * Return the status of this service.
   *
   * @return status (see com.prilenor.one.services.idl.IServiceStatus).
   */
  public com.prilenor.one.services.idl.IServiceStatus getServiceStatus()
    throws com.prilenor.one.common.idl.IBaseException

  {

    // IBaseException is declared here, so a failure to read the status is reported separately from
    // the status value itself.
    return _delegate().getServiceStatus();
  }

  /**
   * Release the Business Service
   */
  public void releaseService(com.prilenor.one.common.idl.IRequestContext requestContext)

  {

    // releaseService declares no exceptions, so release errors cannot reach the client as
    // IBaseException.
    _delegate().releaseService(requestContext);
  }

  /**
   * Queries if the object is ready, initialized.
   */
  public boolean isReady(com.prilenor.one.common.idl.IRequestContext requestContext)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // A false result and either declared exception both pass through untouched. The tie never
    // turns an exception into false.
    return _delegate().isReady(requestContext);
  }

  /**
   * Open Document.
   *
   * This must be called prior to executing any other operations.
   *
   * @param requestContext must have a valid userID
   * @param docUUID the document instance UUID (not the document file name).
   * @param mode open mode.
   * @return IBQYDocInfo
   */
  public com.prilenor.one.services.bqservice.idl.IBQYDocInfo openDocument(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, int mode)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // mode is forwarded as a raw int with no range check; every value reaches the delegate.
    return _delegate().openDocument(requestContext, docUUID, mode);
  }

  /**
   * Open Document2.
   *
   * This must be called prior to executing any other operations.
   *
   * @param requestContext must have a valid userID
   * @param docUUID the document instance UUID (not the document file name).
   * @param docInputInfo document input info.
   * @return IBQYDocInfo.
   */
  public com.prilenor.one.services.bqservice.idl.IBQYDocInfo openDocument2(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // docInputInfo is forwarded as given. The tie does not validate it or fill in defaults.
    return _delegate().openDocument2(requestContext, docUUID, docInputInfo);
  }

  /**
   * Open Document3.
   *
   * This must be called prior to executing any other operations.
   *
   * @param requestContext must have a valid userID
   * @param docUUID the document instance UUID (not the document file name).
   * @param docInputInfo document input info.
   * @param properties document properties (nullable).
   * @return IBQYDocInfo.
   */
  public com.prilenor.one.services.bqservice.idl.IBQYDocInfo openDocument3(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo, com.prilenor.one.common.idl.IProperty[] properties)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // properties is documented as nullable. A null array is passed through as is, not replaced by
    // an empty one.
    return _delegate().openDocument3(requestContext, docUUID, docInputInfo, properties);
  }

  /**
   * Open Document4.
   *
   * This must be called prior to executing any other operations.
   *
   * @param requestContext must have a valid userID
   * @param docUUID the document instance UUID (not the document file name).
   * @param docInputInfo document input info.
   * @param properties document properties (nullable).
   * @param httpRequestParams HTTP request params.
   * @return IBQYDocInfo.
   */
  public com.prilenor.one.services.bqservice.idl.IBQYDocInfo openDocument4(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo, com.prilenor.one.common.idl.IProperty[] properties, com.prilenor.one.services.bqservice.idl.IHTTPRequestParams httpRequestParams)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The same nullable properties rule applies here. httpRequestParams is also forwarded without
    // inspection.
    return _delegate().openDocument4(requestContext, docUUID, docInputInfo, properties, httpRequestParams);
  }

  /**
   * Open Document for single section extraction.
   *
   * This must be called prior to executing any other operations.
   *
   * @param requestContext must have a valid userID
   * @param docUUID the document instance UUID (not the document file name).
   * @param docInputInfo document input info.
   * @param properties document properties (nullable).
   * @return IBQYDocInfo.
   */
  public com.prilenor.one.services.bqservice.idl.IBQYDocInfo openDocumentSV(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo, com.prilenor.one.common.idl.IProperty[] properties)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The argument list is identical to openDocument3, so the only difference is which delegate
    // method is called.
    return _delegate().openDocumentSV(requestContext, docUUID, docInputInfo, properties);
  }

  /**
   * Exports a single section for a document.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName section name we are getting it for.
   * @param product office type - word processor, spreadsheet, ...
   * @param format export format for the document.
   * @param docInputInfo document input info.
   * @param properties specific properties for this exported section.
   * @param parameters query parameters for this exported section.
   * @return array of bytes
   */
  public byte[] exportSectionForDocSV(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo, com.prilenor.one.common.idl.IProperty[] properties, java.lang.String sectionName, com.prilenor.one.services.bqservice.idl.IOfficeProductEnum product, java.lang.String format, com.prilenor.one.common.idl.IProperty[] parameters)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The signature puts docInputInfo and properties before sectionName, unlike the @param list
    // above. docUUID, sectionName and format are all Strings, so the call must follow the
    // signature order, not the Javadoc order.
    return _delegate().exportSectionForDocSV(requestContext, docUUID, docInputInfo, properties, sectionName, product, format, parameters);
  }

  /**
   * Export section 2.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName section name we are getting it for.
   * @param requestData request data.
   * @param product office type - word processor, spreadsheet, ...
   * @param format export format for the document.
   * @param parameters query parameters for this exported section.
   * @return array of bytes
   */
  public byte[] exportSectionForDocSV2(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, com.prilenor.one.services.bqservice.idl.IRequestData requestData, com.prilenor.one.services.bqservice.idl.IOfficeProductEnum product, java.lang.String format, com.prilenor.one.common.idl.IProperty[] parameters)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // sectionName precedes requestData in the signature. docUUID, sectionName and format are
    // adjacent or near Strings that the compiler cannot tell apart.
    return _delegate().exportSectionForDocSV2(requestContext, docUUID, sectionName, requestData, product, format, parameters);
  }

  /**
   * Export section 3.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName section name we are getting it for.
   * @param gdRequest generate data request.
   * @param product office type - word processor, spreadsheet, ...
   * @param format export format for the document.
   * @param parameters query parameters for this exported section.
   * @return IGDResult3
   */
  public com.prilenor.one.services.bqservice.idl.IGDResult3 exportSectionForDocSV3(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, com.prilenor.one.services.bqservice.idl.IGDRequest3 gdRequest, com.prilenor.one.services.bqservice.idl.IOfficeProductEnum product, java.lang.String format, com.prilenor.one.common.idl.IProperty[] parameters)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The same argument order as exportSectionForDocSV2 applies, with an IGDRequest3 in place of
    // IRequestData. The result is a struct rather than raw bytes.
    return _delegate().exportSectionForDocSV3(requestContext, docUUID, sectionName, gdRequest, product, format, parameters);
  }

  /**
   * Close Document.
   *
   * @param requestContext must have a valid userID
   * @param docInstID the document instance ID
   */
  public void closeDocument(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docInstID)

  {

    // This method takes docInstID, while the open and export methods take docUUID. The tie does no
    // mapping between the two.
    _delegate().closeDocument(requestContext, docInstID);
  }

  /**
   * Keep document alive.
   *
   * @param requestContext must have a valid userID
   * @param docInstID the document instance ID
   */
  public void keepalive(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docInstID)

  {

    // No exceptions are declared, so a keepalive on an unknown docInstID can only fail through an
    // unchecked exception.
    _delegate().keepalive(requestContext, docInstID);
  }

  /**
   * Release JobResult.
   */
  public void releaseJobResult(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String randomJobID)

  {

    // randomJobID is the same kind of key that getExportedFileStream accepts; the tie does not
    // check that it exists.
    _delegate().releaseJobResult(requestContext, randomJobID);
  }

  /**
   * Cancel a request.
   *
   * @param requestContext must have a valid userID.
   * @param requestId the request id.
   */
  public void cancelRequest(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String requestId)

  {

    // requestId is forwarded untouched; cancellation of a request that does not exist raises no
    // declared exception here.
    _delegate().cancelRequest(requestContext, requestId);
  }

  /**
   * Get section data.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param mode open mode.
   * @param sectionName section name we are getting it for.
   * @param fileName File to export to, may be null.
   * @param product MS-Excel/ MS-Word
   * @param format MS-Excel/ MS-Word format to export to
   * @param encoding The character encoding to use.
   * @return array of bytes.
   */
  public byte[] generateData(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, java.lang.String fileName, int mode, java.lang.String product, java.lang.String format, java.lang.String encoding)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The signature order is fileName then mode, the reverse of the @param list. product, format
    // and encoding are adjacent Strings, so their order must be kept exactly.
    return _delegate().generateData(requestContext, docUUID, sectionName, fileName, mode, product, format, encoding);
  }

  /**
   * Get section data 2.
   *
   * @param requestContext must have a valid userID.
   * @param requestData request data.
   * @return ResultData
   */
  public com.prilenor.one.services.bqservice.idl.IResultData generateData2(com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.services.bqservice.idl.IRequestData requestData)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // All inputs travel inside requestData, so this overload has no separate section or format
    // arguments.
    return _delegate().generateData2(requestContext, requestData);
  }

  /**
   * Get section data 3.
   *
   * @param requestContext must have a valid userID.
   * @param gdRequest generate data request.
   * @return IGDResult3
   */
  public com.prilenor.one.services.bqservice.idl.IGDResult3 generateData3(com.prilenor.one.common.idl.IRequestContext requestContext, com.prilenor.one.services.bqservice.idl.IGDRequest3 gdRequest)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // gdRequest carries the inputs, as requestData does for generateData2. The result is an
    // IGDResult3 rather than bytes.
    return _delegate().generateData3(requestContext, gdRequest);
  }

  /**
   * Get the exported file stream.
   *
   * @param requestContext must have a valid userID
   * @param randomJobID unique file name
   * @param filename file name downloading
   */
  public com.prilenor.one.services.bqservice.idl.IResult getExportedFileStream(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String randomJobID, java.lang.String filename)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // randomJobID and filename are both Strings, so their order must be kept by hand.
    return _delegate().getExportedFileStream(requestContext, randomJobID, filename);
  }

  /**
   * Get initial Transaction Control section.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @return String section name.
   */
  public java.lang.String getInitialTCSection(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // A null section name from the delegate is returned as is; the tie substitutes nothing.
    return _delegate().getInitialTCSection(requestContext, docUUID);
  }

  /**
   * Get the sections for the open document.
   *
   * @param requestContext must have a valid userID
   * @param docInstID the document instance ID
   * @return array of section attributes.
   */
  public com.prilenor.one.services.bqservice.idl.ISectionAttributes[] getSectionList(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docInstID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // This method is keyed by docInstID, like getSectionList2, while getSectionList3 takes
    // docUUID.
    return _delegate().getSectionList(requestContext, docInstID);
  }

  /**
   * Get the sections for the open document.
   *
   * @param requestContext must have a valid userID
   * @param docInstID the document instance ID
   * @return array of section attributes.
   */
  public com.prilenor.one.services.bqservice.idl.ISectionAttributes2[] getSectionList2(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docInstID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getSectionList2(requestContext, docInstID);
  }

  /**
   * Get the sections for the open document.
   *
   * @param requestContext must have a valid userID
   * @param docUUID the document instance UUID (not the document file name).
   * @return array of section attributes.
   */
  public com.prilenor.one.services.bqservice.idl.ISectionAttributes3[] getSectionList3(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // Unlike the two earlier section-list methods, this one is keyed by docUUID.
    return _delegate().getSectionList3(requestContext, docUUID);
  }

  /**
   * Generates HTML document from the document.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param message text after running all sections, this will hold the error messages, if any.
   * @return array of bytes.
   */
  public byte[] generateHTML(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, org.omg.CORBA.StringHolder message)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // message is a StringHolder. The delegate writes into message.value, and because the same
    // holder object is passed along, that value is what the caller receives as the out parameter.
    return _delegate().generateHTML(requestContext, docUUID, message);
  }

  /**
   * Generates HTML document from the document into a file.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param message text after running all sections, this will hold the error messages, if any.
   * @param filename file name.
   * @param xhtml xhtml flag.
   * @param encoding encoding.
   * @return result.
   */
  public com.prilenor.one.services.bqservice.idl.IResult generateHTML2(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, org.omg.CORBA.StringHolder message, java.lang.String filename, org.omg.CORBA.BooleanHolder xhtml, org.omg.CORBA.StringHolder encoding)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // message, xhtml and encoding are holders, so the delegate's writes to their value fields
    // reach the caller. filename is a plain in String.
    return _delegate().generateHTML2(requestContext, docUUID, message, filename, xhtml, encoding);
  }

  /**
   * Returns 'Get Stored Procedure Params' from document.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param fileName file name.
   * @return IStoredProcInfo instance with info corresponding to this document.
   */
  public com.prilenor.one.services.bqservice.idl.IStoredProcInfo getStoredProcParams(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String fileName)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // fileName is an in String here and not a holder, so the delegate cannot hand back a different
    // name through it.
    return _delegate().getStoredProcParams(requestContext, docUUID, fileName);
  }

  /**
   * Get Stored Procedure Elements from document.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @return array of IDs of the sections in which stored procedures are defined.
   */
  public java.lang.String[] getStoredProcSections(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getStoredProcSections(requestContext, docUUID);
  }

  /**
   * Return an array of Section IDs of all the queries that depend on particular query.
   * i.e Dependent Queries which use variables that are defined in the query of interest
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionID calling section.
   * @return array of IDs of the sections which use the variables defined in the calling sections
   * process
   */
  public java.lang.String[] getDependQuerySections(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // docUUID and sectionID are both Strings, so their order must be kept exactly.
    return _delegate().getDependQuerySections(requestContext, docUUID, sectionID);
  }

  /**
   * Return the section attributes of all the queries that depend on particular query.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionID calling section.
   * @return array of ISectionAttributes.
   */
  public com.prilenor.one.services.bqservice.idl.ISectionAttributes[] getDependQuerySectionAttrs(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getDependQuerySectionAttrs(requestContext, docUUID, sectionID);
  }

  /**
   * Get limit variables.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @return array of variables.
   */
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[] getVariableLimits(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The element type is IQueryVariableLimit, while getVariableLimits2 and getVariableLimits3
    // return IQueryVariableLimit2. The arrays are not interchangeable.
    return _delegate().getVariableLimits(requestContext, docUUID);
  }

  /**
   * Get Limit variables.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @return array of variables.
   */
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] getVariableLimits2(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getVariableLimits2(requestContext, docUUID);
  }

  /**
   * Get limit variable info.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @return array of limit variable info.
   */
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimitInfo[] getVariableLimitInfo(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getVariableLimitInfo(requestContext, docUUID);
  }

  /**
   * Get limit variables.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName section we are getting the variable limits for.
   * @return array of variables.
   */
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] getVariableLimits3(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // This returns the same element type as getVariableLimits2 but narrows the result to one
    // section.
    return _delegate().getVariableLimits3(requestContext, docUUID, sectionName);
  }

  /**
   * Get limit variable info.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName section we are getting the object.
   * @return limit variable info object.
   */
  public com.prilenor.one.services.bqservice.idl.IVariableLimitInfo getVariableLimitInfoSV(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getVariableLimitInfoSV(requestContext, docUUID, sectionName);
  }

  /**
   * Get available Values.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName Name of section we are getting the limits for.
   * @param requestVariable limit variable we are requesting a list of available values.
   * @param queryVariables all the query variables for this section.
   * @return limit with the available values.
   */
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimit getAvailableLimitValues(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, java.lang.String requestVariable, com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[] queryVariables)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The queryVariables array is forwarded by reference; the tie does not filter or reorder it.
    return _delegate().getAvailableLimitValues(requestContext, docUUID, sectionName, requestVariable, queryVariables);
  }

  /**
   * Get available Values.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName Name of section we are getting the limits for.
   * @param variableId limit variable we are requesting a list of available values.
   * @param requestVariableValue Value of the limit variable.
   * @param requestVariablePrompt Prompt of the limit variable.
   * @param variables all of the query variables passed into this section.
   * @return limit with the available values.
   */
  public com.prilenor.one.services.bqservice.idl.IQueryVariableLimit getAvailableLimitValues2(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, java.lang.String variableId, java.lang.String requestVariableValue, java.lang.String requestVariablePrompt, com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[] variables)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // Five String arguments follow requestContext, so a swapped pair would still compile. Their
    // order must match the signature exactly.
    return _delegate().getAvailableLimitValues2(requestContext, docUUID, sectionName, variableId, requestVariableValue, requestVariablePrompt, variables);
  }

  /**
   * Get olap limit variables.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @return array of olap variables.
   */
  public com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit[] getOLAPVariableLimits(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getOLAPVariableLimits(requestContext, docUUID);
  }

  /**
   * Get olap limit variables for section.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName Name of section we are getting the limits for.
   * @return array of olap variables.
   */
  public com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit[] getOLAPVariableLimitsForSection(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getOLAPVariableLimitsForSection(requestContext, docUUID, sectionName);
  }

  /**
   * Get available Values for olap.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName Name of section we are getting the limits for.
   * @param variableId the variable we're requesting info about.
   * @param level level of the variable we're requesting info about.
   * @param member member requested for the specified variable/level.
   * @return olap limit for the specified variable/level/member.
   */
  public com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit getAvailableOLAPLimitValues(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, java.lang.String variableId, java.lang.String level, java.lang.String member)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // variableId, level and member are adjacent Strings, so their order must be kept exactly.
    return _delegate().getAvailableOLAPLimitValues(requestContext, docUUID, sectionName, variableId, level, member);
  }

  /**
   * Get OLAP limit slicers.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @return array of olap slicer containers.
   */
  public com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer[] getOLAPVariableSlicers(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getOLAPVariableSlicers(requestContext, docUUID);
  }

  /**
   * Get OLAP limit slicers for section.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName Name of section we are getting the slicers for.
   * @return array of olap slicer containers.
   */
  public com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer[] getOLAPVariableSlicersForSection(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getOLAPVariableSlicersForSection(requestContext, docUUID, sectionName);
  }

  /**
   * Get available slicer members.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName Name of section we are updating the slicers for.
   * @param slicer current slicers state info.
   * @param variableId referenced slicer.
   * @param parentName Unique parent member name of the referenced slicer.
   * @return slicer container for the referenced slicer member.
   */
  public com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer getAvailableOLAPSlicerValues(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, com.prilenor.one.services.bqservice.idl.IOLAPSlicer slicer, java.lang.String variableId, java.lang.String parentName)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // slicer comes between sectionName and variableId. The trailing variableId and parentName are
    // both Strings.
    return _delegate().getAvailableOLAPSlicerValues(requestContext, docUUID, sectionName, slicer, variableId, parentName);
  }

  /**
   * Get new script for applied slicers.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName Name of section we are updating the slicers for.
   * @param slicer current slicers state info.
   * @param variableId slicer that's being applied.
   * @param parentName Unique parent member name of applied slicer.
   * @return new script filter reflecting the applied slicers.
   */
  public java.lang.String getSlicerScript(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, com.prilenor.one.services.bqservice.idl.IOLAPSlicer slicer, java.lang.String variableId, java.lang.String parentName)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // This takes the same arguments as getAvailableOLAPSlicerValues, but the result is a script
    // String rather than a container.
    return _delegate().getSlicerScript(requestContext, docUUID, sectionName, slicer, variableId, parentName);
  }

  /**
   * Update OLAP limit variables for section.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName Name of section we are updating the variable limits for.
   * @param olapQueryVariables new olap query variables limits for the section.
   */
  public void updateOLAPVariableLimits(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit[] olapQueryVariables)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // This is a void update, so failures can only be reported through the declared exceptions.
    _delegate().updateOLAPVariableLimits(requestContext, docUUID, sectionName, olapQueryVariables);
  }

  /**
   * Update OLAP limit slicers for section.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param sectionName Name of section we are updating the slicer limits for.
   * @param slicers new olap slicers for the section.
   */
  public void updateOLAPVariableSlicers(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer[] slicers)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    _delegate().updateOLAPVariableSlicers(requestContext, docUUID, sectionName, slicers);
  }

  /**
   * Execute JavaScript.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param javaScript JavaScript to execute.
   * @return array of bytes.
   */
  public byte[] executeJavaScript(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, byte[] javaScript)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The script travels as raw bytes. The tie applies no character decoding, so the byte encoding
    // is whatever caller and delegate agree on.
    return _delegate().executeJavaScript(requestContext, docUUID, javaScript);
  }

  /**
   * Execute JavaScript 2.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param javaScript JavaScript to execute.
   * @param sectionName section name.
   * @param typeMismatchError type mismatch flag.
   * @param javaScriptError javascript error text.
   * @param jobStatusType job status type.
   *
   * @return result.
   */
  public com.prilenor.one.services.bqservice.idl.IResult executeJavaScript2(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, byte[] javaScript, java.lang.String sectionName, org.omg.CORBA.BooleanHolder typeMismatchError, org.omg.CORBA.StringHolder javaScriptError, com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder jobStatusType)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // typeMismatchError, javaScriptError and jobStatusType are holders. The delegate reports
    // through their value fields in addition to the returned IResult.
    return _delegate().executeJavaScript2(requestContext, docUUID, javaScript, sectionName, typeMismatchError, javaScriptError, jobStatusType);
  }

  /**
   * Execute JavaScript 3.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param javaScript JavaScript to execute.
   * @param sectionName section name.
   * @param jobStatusType job status type.
   * @return returnValue integer value.
   */
  public int executeJavaScript3(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, byte[] javaScript, java.lang.String sectionName, int jobStatusType)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // jobStatusType is a plain int passed in here, unlike the enum holder in executeJavaScript2,
    // so nothing comes back through it.
    return _delegate().executeJavaScript3(requestContext, docUUID, javaScript, sectionName, jobStatusType);
  }

  /**
   * Run Job Routine.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param processJobIn processJob in file.
   * @param processJobOut processJob out file.
   * @param filePath the path of the process file.
   * @param docInputInfo document input info.
   * @param properties properties needed just for this job.
   * @param jobID job id.
   * @param byteData byte data.
   * @param commentsString comments.
   * @param eventMessages state of event messages.
   * @param inheritedDocUUIDs inherited documents.
   * @param jobStatusType job status type.

   * @return result.
   */
  public com.prilenor.one.services.bqservice.idl.IResult runJob(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String processJobIn, java.lang.String processJobOut, java.lang.String filePath, com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo, com.prilenor.one.common.idl.IProperty[] properties, java.lang.String jobID, byte[] byteData, java.lang.String commentsString, org.omg.CORBA.BooleanHolder eventMessages, com.prilenor.one.services.bqservice.idl.StringListHolder inheritedDocUUIDs, com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder jobStatusType)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // There are thirteen arguments. processJobIn, processJobOut and filePath are adjacent Strings,
    // as are jobID and, after byteData, commentsString. eventMessages, inheritedDocUUIDs and
    // jobStatusType are holders whose value fields carry results back.
    return _delegate().runJob(requestContext, docUUID, processJobIn, processJobOut, filePath, docInputInfo, properties, jobID, byteData, commentsString, eventMessages, inheritedDocUUIDs, jobStatusType);
  }

  /**
   * Run Job 2.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param processJobIn processJob in file.
   * @param processJobOut processJob out file.
   * @param filePath the path of the process file.
   * @param docInputInfo document input info.
   * @param properties properties needed just for this job.
   * @param jobID job id.
   * @param byteData byte data.
   * @param subJobCount number of sub job.
   * @param comments comments.
   * @param eventMessages state of event messages.
   * @param inheritedDocUUIDs inherited documents.
   * @param jobStatusType job status type.
   * @return result.
   */
  public com.prilenor.one.services.bqservice.idl.IResult runJob2(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String processJobIn, java.lang.String processJobOut, java.lang.String filePath, com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo, com.prilenor.one.common.idl.IProperty[] properties, java.lang.String jobID, byte[] byteData, int subJobCount, java.lang.String comments, org.omg.CORBA.BooleanHolder eventMessages, com.prilenor.one.services.bqservice.idl.StringListHolder inheritedDocUUIDs, com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder jobStatusType)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // This matches runJob except for the int subJobCount inserted between byteData and comments.
    // Keeping the positions aligned with the operations interface is essential.
    return _delegate().runJob2(requestContext, docUUID, processJobIn, processJobOut, filePath, docInputInfo, properties, jobID, byteData, subJobCount, comments, eventMessages, inheritedDocUUIDs, jobStatusType);
  }

  /**
   * Retrieve the service information.
   *
   * @param requestContext must have a valid userID.
   * @return info.
   */
  public com.prilenor.one.services.bqservice.idl.IBQServiceInfo getServiceInfo(com.prilenor.one.common.idl.IRequestContext requestContext)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getServiceInfo(requestContext);
  }

  /**
   * Saves the document.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param filePath the path to store the file to.
   * @param insertedFilePath the path of the inserted file.
   */
  public void SaveDocument(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String filePath, java.lang.String insertedFilePath)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The capitalised name must match the operations interface exactly, or this call will not
    // compile.
    _delegate().SaveDocument(requestContext, docUUID, filePath, insertedFilePath);
  }

  /**
   * Convert BQY to Unicode.
   *
   * @param requestContext must have a valid userID.
   * @param saveInMemory save in memory.
   * @param bqLanguage bq language.
   * @param filePath doc file path.
   */
  public void convertBQYToUnicode(com.prilenor.one.common.idl.IRequestContext requestContext, boolean saveInMemory, com.prilenor.one.services.bqservice.idl.IBQLanguage bqLanguage, java.lang.String filePath)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // saveInMemory is a primitive boolean, so it can never be null.
    _delegate().convertBQYToUnicode(requestContext, saveInMemory, bqLanguage, filePath);
  }

  /**
   * Retrieve XML.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID
   * (not the document file name).
   * @param sectionName section we are getting it for.
   * @param product type.
   * @param xpath used to filter the records.
   * @param encoding encoding.
   * @param properties properties.
   * @return XML in bytes.
   */
  public byte[] retrieveXML(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, java.lang.String product, java.lang.String xpath, java.lang.String encoding, java.lang.String properties)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // properties here is a single String, not the IProperty[] used by the export and open methods.
    return _delegate().retrieveXML(requestContext, docUUID, sectionName, product, xpath, encoding, properties);
  }

  /**
   * Sends XML data.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID  the document instance UUID (not the document file name).
   * @param sectionName the name of the section.
   * @param dataId the id of the data.
   * @param xpath xpath used to select a sub-set of the data.
   * @param properties data bytes.
   */
  public void sendXMLData(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String sectionName, java.lang.String dataId, java.lang.String xpath, byte[] properties)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The parameter named properties carries the data bytes. dataId, xpath and sectionName are
    // adjacent Strings.
    _delegate().sendXMLData(requestContext, docUUID, sectionName, dataId, xpath, properties);
  }

  /**
   * Return the list of EBXML that will be preloaded.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID  the document instance UUID (not the document file name).
   * @return list of EBXML to be preloaded.
   */
  public byte[] getDocPreloadEBXMLList(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The list is returned as an opaque byte array; the tie does not parse it.
    return _delegate().getDocPreloadEBXMLList(requestContext, docUUID);
  }

  /**
   * Get OLAP member selections.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @return array of olap member selections.
   */
  public com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection[] getOLAPMemberSelections(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    return _delegate().getOLAPMemberSelections(requestContext, docUUID);
  }

  /**
   * Update OLAP variable selection members.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID the document instance UUID (not the document file name).
   * @param olapMembers member selections to update.
   * @return a boolean true if update successful, false if failed.
   */
  public boolean updateOLAPMemberSelections(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection[] olapMembers)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // A false result and a thrown exception are separate outcomes. The tie passes whichever the
    // delegate produces.
    return _delegate().updateOLAPMemberSelections(requestContext, docUUID, olapMembers);
  }

  /**
   * Check is a User/Password combination is valid for connecting to the database mapped to the query.
   *
   * @param requestContext must have a valid userID.
   * @param docUUID  the document instance UUID (not the document file name).
   * @param user user ID.
   * @param password user password.
   * @param section section with query for database connectivity.
   * @return true if the user id and password combo are valid.
   */
  public boolean validateDBUserForSection(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String docUUID, java.lang.String user, java.lang.String password, java.lang.String section)
    throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException

  {

    // The tie neither inspects nor clears user or password; both go directly to the delegate.
    return _delegate().validateDBUserForSection(requestContext, docUUID, user, password, section);
  }

  //
  // Private references
  //
  private com.prilenor.one.services.bqservice.idl.IBQServiceOperations delegate;
  /**
   * A null value means _default_POA falls back to the inherited default.
   */
  private POA poa;
}

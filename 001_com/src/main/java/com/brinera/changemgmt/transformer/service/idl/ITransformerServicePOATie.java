/*
 * Adapts any object implementing ITransformerServiceOperations into a CORBA servant by the tie
 * pattern: each operation the servant base receives is forwarded to the held delegate with the
 * same arguments in the same order. The delegate's result, or any IBaseException it throws,
 * reaches the caller unchanged, because nothing here catches, converts or inspects values. The
 * only state is the delegate, which can be swapped at runtime, and an optional POA fixed at
 * construction that decides what _default_POA reports. A delegate must be in place before the
 * servant receives requests.
 */
package com.brinera.changemgmt.transformer.service.idl;

import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IServiceStatus;

import org.omg.PortableServer.POA;

/**
 * Extends the ITransformerServicePOA skeleton, so requests reach the methods below through it;
 * this class adds no logic beyond routing each call to _delegate.
 */
public class ITransformerServicePOATie
extends ITransformerServicePOA
{
  /**
   * Every forwarded call reads this field afresh, so a replacement set through the setter takes
   * effect on the next call; no method checks it for null before use.
   */
  private ITransformerServiceOperations _delegate;

  /**
   * Stays null unless the two-argument constructor was used, and _default_POA falls back to the
   * inherited default in that case.
   */
  private POA _poa;
  /**
   * Constructor
   */
  public ITransformerServicePOATie(ITransformerServiceOperations delegate, POA poa)
  {
    // The POA is set only here and has no setter, whereas the delegate can later be replaced
    // through _delegate(ITransformerServiceOperations).
    this._delegate = delegate;
    this._poa = poa;
  }
  /**
   * Constructor
   */
  public ITransformerServicePOATie(ITransformerServiceOperations delegate)
  {
    // With no POA given, _poa remains null, so this servant reports the superclass's default POA.
    this._delegate = delegate;
  }
  /**
   * _delegate()
   */
  public ITransformerServiceOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * _delegate()
   */
  public void _delegate(ITransformerServiceOperations delegate)
  {
    // Later calls go to the new delegate; a call that has already read the old value finishes on
    // the old delegate.
    this._delegate = delegate;
  }
  /**
   * _default_POA()
   */
  public POA _default_POA()
  {
    // Overriding this lets the POA passed to the constructor be reported for this servant instead
    // of the inherited default.
    if (this._poa != null)
      return this._poa;
    else
      return super._default_POA();
  }
  /**
   * ping operation.
   */
  public long ping()
  {
    // Returns the delegate's long as is; the tie adds no timing or caching of its own.
    return this._delegate.ping();
  } // ping

  /**
   * getUuid operation.
   */
  public String getUuid()
  {
    return this._delegate.getUuid();
  } // getUuid

  /**
   * setUuid operation.
   */
  public void setUuid( String value )
  {
    // Setters forward the value as given, with no copy or validation in this class.
    this._delegate.setUuid(value);
  } // setUuid

  /**
   * getFederatedName operation.
   */
  public IFederatedName getFederatedName()
  {
    return this._delegate.getFederatedName();
  } // getFederatedName

  /**
   * setFederatedName operation.
   */
  public void setFederatedName( IFederatedName federatedName )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // An IBaseException from the delegate propagates unchanged, as for every method below that
    // declares it.
    this._delegate.setFederatedName(federatedName);
  } // setFederatedName

  /**
   * getDescription operation.
   */
  public String getDescription()
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getDescription();
  } // getDescription

  /**
   * setDescription operation.
   */
  public void setDescription( String description )
    throws com.prilenor.one.common.idl.IBaseException
  {
    this._delegate.setDescription(description);
  } // setDescription

  /**
   * getMethods operation.
   */
  public IMethod[] getMethods()
  {
    // The array is returned exactly as the delegate produced it; this class makes no copy.
    return this._delegate.getMethods();
  } // getMethods

  /**
   * getObjectPermissions operation.
   */
  public IObjectPermission getObjectPermissions()
  {
    return this._delegate.getObjectPermissions();
  } // getObjectPermissions

  /**
   * getResourceType operation.
   */
  public IResourceType getResourceType()
  {
    return this._delegate.getResourceType();
  } // getResourceType

  /**
   * getFileReceiver operation.
   */
  public IFileReceiver getFileReceiver()
  {
    return this._delegate.getFileReceiver();
  } // getFileReceiver

  /**
   * getInfo operation.
   */
  public IBusinessServiceInfo getInfo()
  {
    return this._delegate.getInfo();
  } // getInfo

  /**
   * generateEncryptionKey operation.
   */
  public String generateEncryptionKey( String secretLabel, String matchString )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // Both arguments are Strings forwarded by position, so swapping secretLabel and matchString
    // would still compile; the order must match the operations interface.
    return this._delegate.generateEncryptionKey(secretLabel,matchString);
  } // generateEncryptionKey

  /**
   * getServiceStatus operation.
   */
  public IServiceStatus getServiceStatus()
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getServiceStatus();
  } // getServiceStatus

  /**
   * releaseService operation.
   */
  public void releaseService( IRequestContext context )
  {
    this._delegate.releaseService(context);
  } // releaseService

  /**
   * getEventSource operation.
   */
  public IEventSource getEventSource()
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getEventSource();
  } // getEventSource

  /**
   * getEventSink operation.
   */
  public IEventSink getEventSink()
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getEventSink();
  } // getEventSink

  /**
   * actionCountInUndoRequest operation.
   */
  public long actionCountInUndoRequest( IRequestContext context, long requestID )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.actionCountInUndoRequest(context,requestID);
  } // actionCountInUndoRequest

  /**
   * submitUndoRequest operation.
   */
  public long submitUndoRequest( IRequestContext context, long requestID, long undoRequestID, String title, int undoAction )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // requestID and undoRequestID are both long and forwarded by position, so swapping them would
    // compile and point the delegate at the wrong request.
    return this._delegate.submitUndoRequest(context,requestID,undoRequestID,title,undoAction);
  } // submitUndoRequest

  /**
   * submitRequest operation.
   */
  public long submitRequest( IRequestContext context, long transformRequestID, String documentName, int action, IRequestAction[] requestList )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // requestList and the returned id pass through untouched; any check of action or of an empty
    // list is left to the delegate.
    return this._delegate.submitRequest(context,transformRequestID,documentName,action,requestList);
  } // submitRequest

  /**
   * isDocumentHarvested operation.
   */
  public boolean isDocumentHarvested( IRequestContext context, String docUUID, int docType )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.isDocumentHarvested(context,docUUID,docType);
  } // isDocumentHarvested

  /**
   * getScriptRepositoryFolderInfo operation.
   */
  public String[] getScriptRepositoryFolderInfo( IRequestContext context )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getScriptRepositoryFolderInfo(context);
  } // getScriptRepositoryFolderInfo

  /**
   * getScriptDescriptions operation.
   */
  public IFileDescriptionView[] getScriptDescriptions( IRequestContext context )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getScriptDescriptions(context);
  } // getScriptDescriptions

  /**
   * getFileDescriptions operation.
   */
  public IFileDescriptionView[] getFileDescriptions( IRequestContext context, String folderID, String namePattern )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // folderID and namePattern are both String, so their order here must stay identical to the
    // operations interface.
    return this._delegate.getFileDescriptions(context,folderID,namePattern);
  } // getFileDescriptions

  /**
   * getFileDescription operation.
   */
  public IFileDescriptionView getFileDescription( IRequestContext context, String pathName )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getFileDescription(context,pathName);
  } // getFileDescription

  /**
   * getFileDescriptionsForPath operation.
   */
  public IFileDescriptionView[] getFileDescriptionsForPath( IRequestContext context, String location )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getFileDescriptionsForPath(context,location);
  } // getFileDescriptionsForPath

  /**
   * getParameterDescriptions operation.
   */
  public IParameterDescription[] getParameterDescriptions( IRequestContext context, String scriptPath )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getParameterDescriptions(context,scriptPath);
  } // getParameterDescriptions

  /**
   * getScriptAndParamDescriptions operation.
   */
  public IScriptDescription getScriptAndParamDescriptions( IRequestContext context, String scriptPath )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getScriptAndParamDescriptions(context,scriptPath);
  } // getScriptAndParamDescriptions

  /**
   * getScriptLog operation.
   */
  public String getScriptLog( IRequestContext context, long actionId )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getScriptLog(context,actionId);
  } // getScriptLog

  /**
   * findTrRequestViews operation.
   */
  public IResultPage findTrRequestViews( IRequestContext context, long queryId, long creatorId, String whereClause, long pageSize, int contentClass )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // The call keeps the signature order: queryId, creatorId and pageSize are all long, so a
    // reordering would compile unnoticed.
    return this._delegate.findTrRequestViews(
      context,
      queryId,
      creatorId,
      whereClause,
      pageSize,
      contentClass
    );
  } // findTrRequestViews

  /**
   * findTrRequestViewSingle operation.
   */
  public IResultPage findTrRequestViewSingle( IRequestContext context, long transformRequestId )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.findTrRequestViewSingle(context,transformRequestId);
  } // findTrRequestViewSingle

  /**
   * findActionsForRequest operation.
   */
  public IActionItemResultPage findActionsForRequest( IRequestContext context, long requestId, long pageSize, int contentClass, int contentVersion )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // pageSize is long while contentClass and contentVersion are both int, so swapping the two
    // ints would compile and go unnoticed.
    return this._delegate.findActionsForRequest(
      context,
      requestId,
      pageSize,
      contentClass,
      contentVersion
    );
  } // findActionsForRequest

  /**
   * findOperationsForRequest operation.
   */
  public IActionOperationResultPage findOperationsForRequest( IRequestContext context, long actionID, long parentOpID, int pageSize )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // pageSize is an int here, unlike the long pageSize of findTrRequestViews and
    // findActionsForRequest; actionID and parentOpID are both long.
    return this._delegate.findOperationsForRequest(
      context,
      actionID,
      parentOpID,
      pageSize
    );
  } // findOperationsForRequest

  /**
   * findRequests operation.
   */
  public ITaskStatusResultView findRequests( IRequestContext context, long queryID, long SortPolicy, String whereClause, long[] ids, int callerAppId, int authFlag, long startSecond, long endSecond, int resultType )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // Ten arguments go through in signature order; queryID, SortPolicy, startSecond and endSecond
    // are all long, and callerAppId, authFlag and resultType all int, so only their order keeps
    // them apart. The ids array is handed over as received.
    return this._delegate.findRequests(
      context,
      queryID,
      SortPolicy,
      whereClause,
      ids,
      callerAppId,
      authFlag,
      startSecond,
      endSecond,
      resultType
    );
  } // findRequests

  /**
   * getBatchUpdateDescriptor operation.
   */
  public IParameter[][] getBatchUpdateDescriptor( IRequestContext context, String batchFilePath )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getBatchUpdateDescriptor(context,batchFilePath);
  } // getBatchUpdateDescriptor

  /**
   * getBqyInfoForDmUpdateWizard operation.
   */
  public IDmuBqyInfoView getBqyInfoForDmUpdateWizard( IRequestContext context, String batchName, int batchNumber )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.getBqyInfoForDmUpdateWizard(context,batchName,batchNumber);
  } // getBqyInfoForDmUpdateWizard

  /**
   * findMatchingDataModels operation.
   */
  public IDocumentSection[] findMatchingDataModels( IRequestContext context, String dmName, int matchType, String dmType, int docType, String schemaName, String schemaType )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // dmName, dmType, schemaName and schemaType are all String, and matchType and docType are both
    // int; the call keeps the signature order.
    return this._delegate.findMatchingDataModels(
      context,
      dmName,
      matchType,
      dmType,
      docType,
      schemaName,
      schemaType
    );
  } // findMatchingDataModels

  /**
   * findDependentSections operation.
   */
  public String[] findDependentSections( IRequestContext context, String objectName, int objectType, String matchName )
    throws com.prilenor.one.common.idl.IBaseException
  {
    return this._delegate.findDependentSections(
      context,
      objectName,
      objectType,
      matchName
    );
  } // findDependentSections

  /**
   * findMissingDisplayNames operation.
   */
  public String[] findMissingDisplayNames( IRequestContext context, IDocumentSection section, IDocumentSection missingSection )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // section and missingSection share a type, so their order is all that tells the delegate which
    // is which.
    return this._delegate.findMissingDisplayNames(context,section,missingSection);
  } // findMissingDisplayNames

  /**
   * findRequestsUsers operation.
   */
  public String[] findRequestsUsers( IRequestContext context )
    throws com.prilenor.one.common.idl.IBaseException
  {
    // Takes only the request context, and the returned names come straight from the delegate.
    return this._delegate.findRequestsUsers(context);
  } // findRequestsUsers

} // ITransformerServicePOATie

package com.brinera.changemgmt.transformer.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceExOperations;

/**
 *	Generated from IDL interface "ITransformerService"
 */

public interface ITransformerServiceOperations
	extends IBusinessServiceExOperations
{
	/* operations  */
	/**
	 * long actionCountInUndoRequest(IRequestContext requestContext, long desiredRequestId) throws IBaseException;
	 * @param requestContext
	 * @param desiredRequestId
	 * @return long
	 * @throws IBaseException
	 */
	long actionCountInUndoRequest (com.prilenor.one.common.idl.IRequestContext requestContext, long desiredRequestId)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * long submitUndoRequest(IRequestContext requestContext, long desiredRequestId, long userId, String userName, int requestPriority) throws IBaseException;
	 * @param requestContext
	 * @param desiredRequestId
	 * @param userId
	 * @param userName
	 * @param requestPriority
	 * @return long
	 * @throws IBaseException
	 */
	long submitUndoRequest (com.prilenor.one.common.idl.IRequestContext requestContext, long desiredRequestId, long userId, java.lang.String userName, int requestPriority)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * long submitRequest(IRequestContext requestContext, long userId, java.lang.String userName, int requestPriority, IRequestAction[] requestActionItems) throws IBaseException;
	 * @param requestContext
	 * @param userId
	 * @param userName
	 * @param requestPriority
	 * @param requestActionItems
	 * @return long
	 * @throws IBaseException
	 */
	long submitRequest (com.prilenor.one.common.idl.IRequestContext requestContext,  long userId, java.lang.String userName, int requestPriority, IRequestAction[] requestActionItems)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * boolean isDocumentHarvested(IRequestContext requestContext, String path, int repository) throws IBaseException;
	 * @param requestContext
	 * @param path
	 * @param repository
	 * @return boolean
	 * @throws IBaseException
	 */
	boolean isDocumentHarvested(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String path, int repository)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * String[] getScriptRepositoryFolderInfo(IRequestContext requestContext)  throws IBaseException;
	 * @param requestContext
	 * @return java.lang.String[]
	 * @throws IBaseException
	 */
	java.lang.String[] getScriptRepositoryFolderInfo(com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IFileDescriptionView[] getScriptDescriptions(IRequestContext requestContext)  throws IBaseException;
	 * @param requestContext
	 * @return IFileDescriptionView[]
	 * @throws IBaseException
	 */
	 IFileDescriptionView[] getScriptDescriptions(com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IFileDescriptionView[] getFileDescriptions(IRequestContext requestContext, String path, String filterExpression)  throws IBaseException;
	 * @param requestContext
	 * @param path
	 * @param filterExpression
	 * @return IFileDescriptionView[]
	 * @throws IBaseException
	 */
	 IFileDescriptionView[] getFileDescriptions(com.prilenor.one.common.idl.IRequestContext requestContext, String path, String filterExpression)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IFileDescriptionView getFileDescription(IRequestContext requestContext, String fullFileName)  throws IBaseException;
	 * @param requestContext requestContext
	 * @param fullFileName full file name
	 * @return IFileDescriptionView
	 * @throws IBaseException
	 */
	 IFileDescriptionView getFileDescription(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String fullFileName)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IFileDescriptionView[] getFileDescriptionsForPath(IRequestContext requestContext, String path) throws IBaseException
	 * @param requestContext requestContext
	 * @param path path
	 * @return array of IFileDescriptionView objects
	 * @throws IBaseException
	 */
	 IFileDescriptionView[ ] getFileDescriptionsForPath(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String path)
		throws com.prilenor.one.common.idl.IBaseException;


	/**
	 * IParameterDescription[] getParameterDescriptions(IRequestContext requestContext, String scriptName)  throws IBaseException;
	 * @param requestContext
	 * @param scriptName
	 * @return IParameterDescription[]
	 * @throws IBaseException
	 */
	IParameterDescription[] getParameterDescriptions(com.prilenor.one.common.idl.IRequestContext requestContext,  java.lang.String scriptName)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IScriptDescription getScriptAndParamDescriptions(IRequestContext requestContext, String scriptName) throws IBaseException;
	 * @param requestContext
	 * @param scriptName
	 * @return IScriptDescription
	 * @throws IBaseException
	 */
	 IScriptDescription getScriptAndParamDescriptions(com.prilenor.one.common.idl.IRequestContext requestContext,  java.lang.String scriptName)
		throws com.prilenor.one.common.idl.IBaseException;
	
	/**
	 * java.lang.String getScriptLog(IRequestContext requestContext, long requestId) throws IBaseException;
	 * @param requestContext
	 * @param requestId
	 * @return java.lang.String
	 * @throws IBaseException
	 */
	java.lang.String getScriptLog(com.prilenor.one.common.idl.IRequestContext requestContext, long requestId)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IResultPage findTrRequestViews(IRequestContext requestContext, long start, long nPageSize, java.lang.String subjectNameFilter, long timeSubmittedFilter, int priorityFilter) throws IBaseException;
	 * @param requestContext
	 * @param start
	 * @param nPageSize
	 * @param subjectNameFilter
	 * @param timeSubmittedFilter
	 * @param priorityFilter
	 * @return IResultPage
	 * @throws IBaseException
	 */
	IResultPage findTrRequestViews(com.prilenor.one.common.idl.IRequestContext requestContext, long start, long nPageSize, java.lang.String subjectNameFilter, long timeSubmittedFilter, int priorityFilter)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IResultPage findTrRequestViewSingle(IRequestContext requestContext, long requestId) throws IBaseException;
	 * @param requestContext
	 * @param requestId
	 * @return IResultPage
	 * @throws IBaseException
	 */
	IResultPage findTrRequestViewSingle(com.prilenor.one.common.idl.IRequestContext requestContext, long requestId)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IActionItemResultPage findActionsForRequest(IRequestContext requestContext, long requestId, long start, int pageSize, int status) throws IBaseException;
	 * @param requestContext
	 * @param requestId
	 * @param start
	 * @param pageSize
	 * @param status
	 * @return IActionItemResultPage
	 * @throws IBaseException
	 */
	IActionItemResultPage findActionsForRequest(com.prilenor.one.common.idl.IRequestContext requestContext, long requestId, long start, int pageSize, int status)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IActionOperationResultPage findOperationsForRequest(IRequestContext requestContext, long actionItemId, long start, int pageSize) throws IBaseException;
	 * @param requestContext
	 * @param actionItemId
	 * @param start
	 * @param pageSize
	 * @return IActionOperationResultPage
	 * @throws IBaseException
	 */
	IActionOperationResultPage findOperationsForRequest(com.prilenor.one.common.idl.IRequestContext requestContext, long actionItemId, long start, int pageSize)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * ITaskStatusResultView findRequests(IRequestContext requestContext, long start, long pageSize, java.lang.String folderName, long[] folderIds, int requestType, int priority, long timeSubmittedBegin, long timeSubmittedEnd, int status) throws IBaseException;
	 * @param requestContext
	 * @param start
	 * @param pageSize
	 * @param folderName
	 * @param folderIds
	 * @param requestType
	 * @param priority
	 * @param timeSubmittedBegin
	 * @param timeSubmittedEnd
	 * @param status
	 * @return ITaskStatusResultView
	 * @throws IBaseException
	 */
	ITaskStatusResultView findRequests(com.prilenor.one.common.idl.IRequestContext requestContext, long start, long pageSize,	java.lang.String folderName, long[] folderIds, int requestType,	int priority, long timeSubmittedBegin, long timeSubmittedEnd, int status)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IParameter[][] getBatchUpdateDescriptor(IRequestContext requestContext, String dataModelPath) throws IBaseException;
	 * @param requestContext
	 * @param dataModelPath
	 * @return com.brinera.changemgmt.transformer.service.idl.IParameter[][]
	 * @throws IBaseException
	 */
	IParameter[][] getBatchUpdateDescriptor(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String dataModelPath)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IDmuBqyInfoView getBqyInfoForDmUpdateWizard(IRequestContext requestContext, String bqyPath, int path) throws IBaseException;
	 * @param requestContext
	 * @param bqyPath
	 * @param path
	 * @return IDmuBqyInfoView
	 * @throws IBaseException
	 */
	IDmuBqyInfoView getBqyInfoForDmUpdateWizard(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String	bqyPath, int path)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * IDocumentSection[] findMatchingDataModels(IRequestContext requestContext, String parentSection, int parentPath, String appName, int appPath, String configName, String configExpression) throws IBaseException
	 * @param requestContext
	 * @param parentSection
	 * @param parentPath
	 * @param appName
	 * @param appPath
	 * @param configName
	 * @param configExpression
	 * @return com.brinera.changemgmt.transformer.service.idl.IDocumentSection[]
	 * @throws IBaseException
	 */
	IDocumentSection[] findMatchingDataModels(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String parentSection, int parentPath, java.lang.String appName, int appPath, java.lang.String configName, java.lang.String configExpression)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * String[] findDependentSections(IRequestContext requestContext, String dataModelName, int dataModelType, String selectedSectionName) throws IBaseException;
	 * @param requestContext
	 * @param dataModelName
	 * @param dataModelType
	 * @param selectedSectionName
	 * @return java.lang.String[]
	 * @throws IBaseException
	 */
	java.lang.String[] findDependentSections(com.prilenor.one.common.idl.IRequestContext requestContext, java.lang.String dataModelName, int dataModelType, java.lang.String selectedSectionName)
		throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * 	String[] findMissingDisplayNames(IRequestContext requestContext, IDocumentSection dataModel_New, IDocumentSection dataModel_Old)throws IBaseException;
	 * @param requestContext
	 * @param dataModel_New
	 * @param dataModel_Old
	 * @return java.lang.String[]
	 * @throws IBaseException
	 */
	java.lang.String[]  findMissingDisplayNames(com.prilenor.one.common.idl.IRequestContext requestContext, IDocumentSection dataModel_New, IDocumentSection dataModel_Old)
		throws com.prilenor.one.common.idl.IBaseException;
	
	/**
	 * String[] findRequestsUsers(IRequestContext requestContext) throws IBaseException;
	 * @param requestContext
	 * @return java.lang.String[]
	 * @throws IBaseException
	 */
	java.lang.String[] findRequestsUsers(com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException;
}

package com.brinera.changemgmt.transformer.service;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessServiceEx;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.brinera.changemgmt.transformer.service.db.view.FileDescriptionView;
import com.brinera.changemgmt.transformer.service.db.view.ResultPage;
import com.brinera.changemgmt.transformer.service.db.view.ScriptRepositoryFolderView;
import com.brinera.changemgmt.transformer.service.db.view.TaskStatusResultView;
import com.brinera.changemgmt.transformer.service.request.ParameterDescription;
import com.brinera.changemgmt.transformer.service.request.ScriptDescription;
import com.brinera.changemgmt.transformer.service.request.TransformerRequest;
import com.brinera.changemgmt.view.dmUpdate.DmuBqyInfoView;

import java.util.Collection;
import java.util.Date;

/**
 * Business service for transformer requests, script repository queries and data model lookups.
 * Every method declares UnauthorizedException and BaseException.
 */
public interface TransformerService extends BusinessServiceEx
{
   
    /**
     * Resource type of this service. As an interface field it is implicitly public, static and
     * final.
     */
    Uuid type = ResourceTypeUuidList.TRANSFORMER;
    
    /**
     * This method returns the count of undo-able actions in a request. It does not include actions
     * where no action performed (for partially successful requests).
     * 
     * @param requestId
     * @return The count (integer) of undo-able actions. May be 0 if none are undo-able.
     */
    long actionCountInUndoRequest(long requestId) throws UnauthorizedException, BaseException;

    /**
     * This method submits an undo request for the indicated request and action.
     * 
     * @param requestId
     * @param scheduledTime
     * @param description
     * @param priority
     * @return request Id
     */
    long submitUndoRequest(long requestId, long scheduledTime, String description, int priority) throws UnauthorizedException, BaseException;

    /**
     * This method submits a new request for the data model update wizard.
     * 
     * @param descr
     * @return The request id
     */
    long submitRequest(TransformerRequest descr) throws UnauthorizedException, BaseException;

    /**
     * This method checks if the given document is harvested during a data model update.
     * 
     * @param documentUuid
     * @param documentVersion
     */
    boolean isDocumentHarvested(Uuid documentUuid, int documentVersion) throws UnauthorizedException, BaseException;
    
    /**
     * This method returns the current state of the script repository. Only
     * the folder is returned with all root elements. No files are returned.
     * 
     * @return The script repository folder.
     * @throws UnauthorizedException
     * @throws BaseException
     */
    ScriptRepositoryFolderView getScriptRepositoryFolderInfo() throws UnauthorizedException, BaseException;
    
    /**
     * Returns all scripts with metatype JavaScript found in the script repository.
     *
     * @return array of FileDescrtiptions of all scripts.
     * @throws UnauthorizedException
     * @throws BaseException
     */
    FileDescriptionView[] getScriptDescriptions() throws UnauthorizedException, BaseException;    

    /**
     * Returns the details of the all specified files. If a folder for the path <code>fileRoot</code>
     * is in the query then all files of this folder are returned. If files are in the query then
     * only the details of these files are returned.  If the <code>path</code> parameter is empty,
     * the files for the query are returned. It the <code>path</code> is not empty then the
     * relative path to the file is appended to <code>path</code>.
     * 
     * @param fileRoot The path for the folder to query. May not be (null).
     * @param path The path to query. May not be (null).
     * @return the result, possibly empty.
     * @throws UnauthorizedException
     * @throws BaseException
     */
    FileDescriptionView[] getFileDescriptions(String fileRoot, String path) throws UnauthorizedException, BaseException;

    /**
     * Deep query for script files. All files in the given folder and all its
     * sub-folders are returned.
     *
     * @param fileRoot The folder to query, may not be (null)
     * @return result, possibly empty
     * @throws UnauthorizedException
     * @throws BaseException
     */
    FileDescriptionView[] getFileDescriptionsForPath(String fileRoot) throws UnauthorizedException, BaseException;    
    
    /**
     * This method returns the details of the file specified.
     * @param path The path to query. May not be (null)
     * @return The information of the file path.
     * @throws UnauthorizedException
     * @throws BaseException
     */
    FileDescriptionView getFileDescription(String path) throws UnauthorizedException, BaseException;

    /**
     * This method returns the parameters defined as #PARAM in the given script.
     * 
     * @param scriptFilePath The path of the script, may not be (null).
     * @return an array of parameter descriptions, possible empty. (null) is only
     *         returned if the given script file cannot be found.
     * @throws UnauthorizedException
     * @throws BaseException
     */
    ParameterDescription[] getParameterDescriptions(String scriptFilePath) throws UnauthorizedException, BaseException;

    /**
     * This method returns the script description and the parameters defined as #PARAM in the given script.
     * 
     * @param scriptFilePath  The path of the script, may not be (null).
     * @return a ScriptDescription, may be (null) if the requested file cannot be found.
     * @throws UnauthorizedException not sufficient rights to read the data
     * @throws BaseException
     */
    ScriptDescription getScriptAndParamDescriptions(String scriptFilePath) throws UnauthorizedException, BaseException;
    
    /**
     * This method returns the log messages for the given request if available.
     * @param aRequestId
     * @throws UnauthorizedException
     * @throws BaseException
     */
    String getScriptLog(long aRequestId) throws UnauthorizedException, BaseException;
  
    /**
     * This method returns the contents of the batch update descriptor
     * that defines on which document sections the script is applied.
     * 
     * @param bqyName
     * @return The contents of the descriptor, may be null.
     * @throws UnauthorizedException
     * @throws BaseException
     */
    Collection getBatchUpdateDescriptor(String bqyName) throws UnauthorizedException, BaseException;
  
    /**
     * Searches requests by date range and user. cursor and direction select the page
     * returned.
     */
    ResultPage findTrRequestViews( Date fromDate, Date toDate, String userName, long cursor, int direction) throws UnauthorizedException, BaseException;
    
    /**
     * Returns a ResultPage even for a single request id, so callers read it the same way as the
     * paged search.
     */
    ResultPage findTrRequestViewSingle(long requestId) throws UnauthorizedException, BaseException;
 
    /**
     * cursor is a long while revision and direction are ints. Arguments of mixed width in this
     * order are easy to swap.
     */
    ResultPage findActionsForRequest(long requestId, long cursor, int revision, int direction) throws UnauthorizedException, BaseException;
    
    /**
     * The cursor here is an operation id, unlike the action id cursor in findActionsForRequest.
     */
    ResultPage findOperationsForRequest(long requestId, long cursor, int direction) throws UnauthorizedException, BaseException;
    
    /**
     * This and the next two task queries share one signature. cursor is an action id for the
     * first two and an operation id for the third.
     */
    ResultPage findActionViewsExpandedForTask(long requestId, long cursor, int direction) throws UnauthorizedException, BaseException;
    
    ResultPage findActionViewsSpecifiedForTask(long requestId, long cursor, int direction) throws UnauthorizedException, BaseException;

    ResultPage findActionViewsPerformedForTask(long requestId, long cursor, int direction) throws UnauthorizedException, BaseException;
    
    /**
     * Unlike the ResultPage finders, this takes a second cursor, harvesterCursor, and returns a
     * TaskStatusResultView.
     */
    TaskStatusResultView findRequests(Date fromDate, Date toDate, String userName, Collection requestIds, int status, int system, long transformerCursor, long harvesterCursor, int sortMode) throws UnauthorizedException, BaseException;

    /**
     * Declares EntityNotFoundException in addition to the exceptions every other method here
     * declares.
     */
    DmuBqyInfoView getBqyInfoForDmUpdateWizard(Uuid uuid, int version) throws UnauthorizedException, EntityNotFoundException, BaseException;
    
    /**
     * dmSectionName and comparisonType select the sections to match; docEncoding and newDmEncoding
     * must be equal.
     */
    DocumentSection[] findMatchingDataModels(Uuid documentUuid, int documentVersion, String dmSectionName, int comparisonType, String docEncoding, String newDmEncoding) throws UnauthorizedException, BaseException;
    
    String[] findDependentSections(Uuid documentUuid, int documentVersion, String sourceSection) throws UnauthorizedException, BaseException;
    
    /**
     * Takes whole DocumentSection objects for both sides rather than UUID and version pairs.
     */
    String[] findMissingDisplayNames(DocumentSection sourceSection, DocumentSection targetSection) throws UnauthorizedException, BaseException;
    
    String[] findRequestsUsers() throws UnauthorizedException, BaseException;

}

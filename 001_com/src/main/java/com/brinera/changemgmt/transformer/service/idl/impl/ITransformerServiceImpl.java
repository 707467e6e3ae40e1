/*
 * Exposes the transformer service as a CORBA servant: each IDL operation converts the incoming
 * IRequestContext, opens a ServiceLoggingContext request, calls the matching method on the wrapped
 * TransformerServiceImpl, and copies the returned domain views into IDL structs. The static
 * _create factory builds this adapter, wraps it in an ITransformerServicePOATie and activates it
 * on the default POA. Every operation follows the same order: logging starts before delegation,
 * endRequest runs in finally with the id from startRequest, or -1 if that call never completed. A
 * BaseException is handed to CommonIdlUtility.convert with the class logger; if that call returns,
 * the method returns its initial result value.
 */
package com.brinera.changemgmt.transformer.service.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.idl.impl.IBusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.POAFactory;
import com.brinera.changemgmt.transformer.service.DocumentSection;
import com.brinera.changemgmt.transformer.service.db.view.ActionItemView;
import com.brinera.changemgmt.transformer.service.db.view.ActionOperationView;
import com.brinera.changemgmt.transformer.service.db.view.FileDescriptionView;
import com.brinera.changemgmt.transformer.service.db.view.ResultPage;
import com.brinera.changemgmt.transformer.service.db.view.ScriptRepositoryFolderView;
import com.brinera.changemgmt.transformer.service.db.view.TaskStatusItemView;
import com.brinera.changemgmt.transformer.service.db.view.TaskStatusResultView;
import com.brinera.changemgmt.transformer.service.db.view.TaskStatusView;
import com.brinera.changemgmt.transformer.service.db.view.TrRequestView;
import com.brinera.changemgmt.transformer.service.idl.IActionItemResultPage;
import com.brinera.changemgmt.transformer.service.idl.IActionItemView;
import com.brinera.changemgmt.transformer.service.idl.IActionOperationResultPage;
import com.brinera.changemgmt.transformer.service.idl.IActionOperationView;
import com.brinera.changemgmt.transformer.service.idl.IDmuBqyInfoView;
import com.brinera.changemgmt.transformer.service.idl.IDmuSectionView;
import com.brinera.changemgmt.transformer.service.idl.IDocumentSection;
import com.brinera.changemgmt.transformer.service.idl.IFileDescriptionView;
import com.brinera.changemgmt.transformer.service.idl.IParameter;
import com.brinera.changemgmt.transformer.service.idl.IParameterDescription;
import com.brinera.changemgmt.transformer.service.idl.IRequestAction;
import com.brinera.changemgmt.transformer.service.idl.IResultPage;
import com.brinera.changemgmt.transformer.service.idl.IScriptDescription;
import com.brinera.changemgmt.transformer.service.idl.ITaskStatusItemView;
import com.brinera.changemgmt.transformer.service.idl.ITaskStatusResultView;
import com.brinera.changemgmt.transformer.service.idl.ITaskStatusView;
import com.brinera.changemgmt.transformer.service.idl.ITrRequestView;
import com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations;
import com.brinera.changemgmt.transformer.service.idl.ITransformerServicePOATie;
import com.brinera.changemgmt.transformer.service.impl.TransformerServiceImpl;
import com.brinera.changemgmt.transformer.service.request.I18nText;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.brinera.changemgmt.transformer.service.request.ParameterDescription;
import com.brinera.changemgmt.transformer.service.request.RequestAction;
import com.brinera.changemgmt.transformer.service.request.ScriptDescription;
import com.brinera.changemgmt.transformer.service.request.ScriptParameterList;
import com.brinera.changemgmt.transformer.service.request.TransformerRequest;
import com.brinera.changemgmt.view.dmUpdate.DmuBqyInfoView;
import com.brinera.changemgmt.view.dmUpdate.DmuSectionView;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Servant body behind the POA tie. Each operation delegates to the TransformerServiceImpl given to
 * the superclass constructor, and getTransformerService reads that service back. Between calls the
 * class holds only the static logger and the isClient flag, so each operation works from its
 * arguments and the wrapped service.
 */
public class ITransformerServiceImpl extends IBusinessServiceExImpl implements ITransformerServiceOperations {
    /**
     * Shared by all instances and passed to CommonIdlUtility.convert in every catch block, so
     * converted exceptions are reported under this class's name. Two query operations also use it
     * for info lines that record their arguments.
     */
    private static Log log = Log.getLog(ITransformerServiceImpl.class);
    boolean isClient = false;
    
    /**
     * Creates and activates the CORBA object for one service instance and returns the tie that now
     * dispatches remote calls to a new adapter. Any failure is written to the service's log writer
     * and null is returned, so callers must check for null before using the tie.
     */
    public static ITransformerServicePOATie _create(POAFactory poaFactory, TransformerServiceImpl svc) throws SystemException {
        try {

            // The POA comes from the static POAFactory.getDefaultPOA call, and the same POA is
            // used both to build the tie and to activate it.
            POA rootPOA = POAFactory.getDefaultPOA();
            // The service identifier's string form is the name given to activateObject, which ties
            // the activated object to this particular service instance.
            String instanceName = svc.getIdentifier().toString();


            // The adapter receives the service here, so getTransformerService works for every call
            // the tie later dispatches to it.
            ITransformerServiceImpl transformerServiceImpl = new ITransformerServiceImpl(svc);
            
            // The tie routes each incoming IDL call to the adapter's ITransformerServiceOperations
            // methods, and it is created with the root POA.
            ITransformerServicePOATie transformerServiceOperationsTie = new ITransformerServicePOATie(transformerServiceImpl, rootPOA);
            
            // Activation comes last, after the tie is fully built, so the returned tie can already
            // be reached by remote callers.
            POAFactory.activateObject(transformerServiceOperationsTie, rootPOA, instanceName);                
            
            return transformerServiceOperationsTie;
                    
        } catch (Exception e) {
            // Every Exception is caught here, including the SystemException the signature
            // declares. It is only logged, and control then falls through to return null.
            svc.getLogWriter().writeMessage(e);
        }
        return null;
    }


    /**
     * Hands the service to IBusinessServiceExImpl, which holds it and returns it from getService.
     */
    public ITransformerServiceImpl(TransformerServiceImpl svc) {
        super(svc);
    }
    
    public TransformerServiceImpl getTransformerService() {
        // The cast holds because the only constructor shown accepts a TransformerServiceImpl and
        // passes it to the superclass.
        return (TransformerServiceImpl) getService();
    }






	@Override
    public long actionCountInUndoRequest(IRequestContext context, long requestId) throws IBaseException {
        // -1 is the value returned when the service call does not complete and
        // CommonIdlUtility.convert returns instead of throwing.
        long result = -1;
        
        // Starts at -1 so the finally block has a value to pass to endRequest even if startRequest
        // throws before returning an id.
        int loggingId = -1;
        try {
            // Opens the logging scope for this call, tagged as transformer-service work and tied
            // to the caller's converted context. The returned id must reach endRequest in finally.
            loggingId = ServiceLoggingContext.startRequest(
                    this.getTransformerService(),
                    OriginatorType.TRANSFORMER_SERVICE,
                    CommonIdlUtility.convert(context));
            // The context is converted a second time for the service call. The early return still
            // runs the finally block, so the logging request ends before the count is returned.
            result = getTransformerService().actionCountInUndoRequest(CommonIdlUtility.convert(context), requestId);
            return result;
        } catch (BaseException e) {
            // Only BaseException is handled here. Runtime exceptions pass on to the caller, and
            // the finally block still ends the logging request.
            CommonIdlUtility.convert(e, log);
        } finally {
            // Runs on success, on a handled BaseException and on an unhandled exception alike, so
            // a logging request is never left open.
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;        
	}



	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#submitUndoRequest(com.prilenor.one.common.idl.IRequestContext, long, long, java.lang.String, int)
	 */
	@Override
	public long submitUndoRequest(IRequestContext context, long requestId, long scheduledTime, String description, int requestPriority) throws IBaseException {
        // Starts at -1 and stays there when the service call does not complete.
        long result = -1;
        
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(
                    this.getTransformerService(),
                    OriginatorType.TRANSFORMER_SERVICE,
                    CommonIdlUtility.convert(context));
            // scheduledTime is passed on as a raw long, unlike submitRequest, which wraps its time
            // in a Date. The new request id returned by the service becomes the result.
            result = getTransformerService().submitUndoRequest(CommonIdlUtility.convert(context), requestId, scheduledTime, description, requestPriority);
        } catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
	}


	/**
	 * Rebuilds a domain TransformerRequest from the IDL arrays and submits it. Actions keep the
	 * order of reqActions, and each action's parameters keep the order of its parameterList. The
	 * service returns the request id; -1 means submission did not complete.
	 */
	@Override
	public long submitRequest(IRequestContext requestContext, long submitTime, String requestName, int priority, IRequestAction[] reqActions) throws IBaseException {
        long result = -1;

        int loggingId = -1;
        try {
            // Same object getTransformerService returns, read once and reused for the logging
            // call.
            TransformerServiceImpl service = (TransformerServiceImpl) this.getService();

            // Converted once and reused for both startRequest and the final submit, unlike the
            // other operations, which convert the context twice.
            RequestContext context = CommonIdlUtility.convert(requestContext);
            loggingId = ServiceLoggingContext.startRequest(service, OriginatorType.TRANSFORMER_SERVICE, context);
            
            // submitTime is taken as epoch milliseconds. For example, 0 becomes
            // 1970-01-01T00:00:00Z, and 86400000 becomes one day later.
            TransformerRequest trRequest = new TransformerRequest(new Date(submitTime), requestName, priority);

            // A null reqActions or parameterList would raise NullPointerException, which is not
            // caught here. The finally block still ends the logging request.
            for (int i = 0; i < reqActions.length; i++) {
                IRequestAction reqAction = reqActions[i];
                // Create RequestAction object for the action
                RequestAction action = new RequestAction(new Uuid(reqAction.scriptUuid), reqAction.scriptVersionId, reqAction.description);

                // IDL sequences reach Java as arrays, so an action with no parameters arrives as a
                // zero-length array and its loop simply runs zero times.
                IParameter[] parameterList = reqAction.parameterList;
                for (int j = 0; j < parameterList.length; j++) {
                    IParameter parameter = parameterList[j];
                    // Add parameter to RequestAction object
                    Parameter param = new Parameter(parameter.name, parameter.inputTypeId, parameter.values);
                    // Parameters are added in array order, so the request keeps the order in which
                    // the client listed them.
                    action.addParameter(param);
                }

                // Add RequestAction object to TransformerRequest
                trRequest.addAction(action);
            }

            // Submit TransformerRequest to get request Id and return it.
            result = getTransformerService().submitRequest(context, trRequest);
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
	}


	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#isDocumentHarvested(com.prilenor.one.common.idl.IRequestContext, java.lang.String, int)
	 */
	@Override
	public boolean isDocumentHarvested(IRequestContext context, String fileUuid, int versionId) throws IBaseException {
        // Defaults to false, so a call that fails without a thrown exception reports the document
        // as not harvested.
        boolean result = false;

        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(
                    this.getTransformerService(),
                    OriginatorType.TRANSFORMER_SERVICE,
                    CommonIdlUtility.convert(context));
            // fileUuid arrives as an IDL string and is wrapped in Uuid before the lookup, so a
            // malformed value fails inside the Uuid constructor.
            result = getTransformerService().isDocumentHarvested(CommonIdlUtility.convert(context), new Uuid(fileUuid), versionId);
            return result;
        } catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
	}


	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#getScriptRepositoryFolderInfo(com.prilenor.one.common.idl.IRequestContext)
	 */
	@Override
	public String[] getScriptRepositoryFolderInfo(IRequestContext requestContext) throws IBaseException {
        // Stays null if the lookup does not complete. Callers must handle a null array as well as
        // the two-element form.
        String[] result = null;
        
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(this.getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            ScriptRepositoryFolderView scriptRepositoryFolder = getTransformerService().getScriptRepositoryFolderInfo(CommonIdlUtility.convert(requestContext));
            // The folder is flattened to a fixed positional pair: index 0 holds the uuid and index
            // 1 holds the path. Clients depend on that order.
            result = new String[] { scriptRepositoryFolder.uuid, scriptRepositoryFolder.path };
            return result;
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
        	ServiceLoggingContext.endRequest(loggingId);
        }

        return result;
	}


    /**
     * Lists the script descriptions from the service and converts them with
     * ConvertToIFileDescriptionView. The result is null if the call does not complete.
     */
    @Override
    public IFileDescriptionView[] getScriptDescriptions(IRequestContext requestContext) throws IBaseException {
    	IFileDescriptionView[] result = null;
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(this.getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            FileDescriptionView[] fileDescriptionView = getTransformerService().getScriptDescriptions(CommonIdlUtility.convert(requestContext));
            result = ConvertToIFileDescriptionView(fileDescriptionView);
            return result;
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }

        return result;
    }

    /**
     * Copies each FileDescriptionView into an IFileDescriptionView at the same index, keeping only
     * uuid, name and description. An empty input gives an empty array, and a null input raises
     * NullPointerException. getScriptDescriptions, getFileDescriptions and
     * getFileDescriptionsForPath all share this helper.
     */
    private IFileDescriptionView[] ConvertToIFileDescriptionView (FileDescriptionView[] fileDescriptionView) {
		IFileDescriptionView[] fileDescriptionViewResult = new IFileDescriptionView[fileDescriptionView.length];
		for (int i = 0; i < fileDescriptionView.length; i++) {
			FileDescriptionView view = fileDescriptionView[i];
			IFileDescriptionView result = new IFileDescriptionView(view.uuid, view.name, view.description);
			fileDescriptionViewResult[i] = result;
		}
		return fileDescriptionViewResult;	
	}

	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#getFileDescriptions(com.prilenor.one.common.idl.IRequestContext, java.lang.String, java.lang.String)
	 */
	@Override
    public IFileDescriptionView[] getFileDescriptions(IRequestContext requestContext, String fileUuid, String extension) throws IBaseException {
    	// fileUuid and extension go to the service as plain strings, with no Uuid wrapping, unlike
    	// isDocumentHarvested and the data-model methods.
    	IFileDescriptionView[] result = null;
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(this.getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            FileDescriptionView[] fileDescriptionView = getTransformerService().getFileDescriptions(CommonIdlUtility.convert(requestContext), fileUuid, extension);
            result = ConvertToIFileDescriptionView(fileDescriptionView);
            return result;
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }

        return result;

    }


	/**
	 * Lists file descriptions for one folder path and converts them with
	 * ConvertToIFileDescriptionView. The path string goes to the service unchanged.
	 */
	@Override
	public IFileDescriptionView[] getFileDescriptionsForPath(
			IRequestContext requestContext, String absolutePathOfFolder)
			throws IBaseException {
    	IFileDescriptionView[] result = null;
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(this.getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            FileDescriptionView[] fileDescriptionView = getTransformerService().getFileDescriptionsForPath(CommonIdlUtility.convert(requestContext), absolutePathOfFolder);
            result = ConvertToIFileDescriptionView(fileDescriptionView);
            return result;
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }

        return result;
	}


	/**
	 * Converts a single view inline with the same three fields as ConvertToIFileDescriptionView. A
	 * null view from the service would raise NullPointerException here.
	 */
	@Override
	public IFileDescriptionView getFileDescription(IRequestContext requestContext, String fileUuid) throws IBaseException {
    	IFileDescriptionView result = null;
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(this.getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            FileDescriptionView fileDescriptionView = getTransformerService().getFileDescription(CommonIdlUtility.convert(requestContext), fileUuid);
            result = new IFileDescriptionView(fileDescriptionView.uuid, fileDescriptionView.name, fileDescriptionView.description);
            return result;
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }

        return result;
	}

	/**
	 * Flattens each ParameterDescription into an IParameterDescription. The array is sized to the
	 * service's array and filled index by index, so order is kept.
	 */
	@Override
	public IParameterDescription[] getParameterDescriptions(IRequestContext requestContext, String scriptUuid) throws IBaseException {
        IParameterDescription[] result = null;

        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(this.getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            ParameterDescription[] parameterDescriptionList = getTransformerService().getParameterDescriptions(CommonIdlUtility.convert(requestContext), scriptUuid);
            // Allocated before the loop, so a zero-length service array yields a zero-length
            // result rather than null.
            result = new IParameterDescription[parameterDescriptionList.length];
            for (int i = 0; i < parameterDescriptionList.length; i++) {
                ParameterDescription parameterDescription = parameterDescriptionList[i];
                // The I18nText on each description is split into a default string plus an array of
                // translations, because the IDL struct carries them as separate fields.
                String defaultText = parameterDescription.i18nDescriptions.getDefaultText();
                String[] translations = parameterDescription.i18nDescriptions.getTranslationsAsArray();

                IParameterDescription paramDesc =
                    new IParameterDescription(parameterDescription.name,
                            parameterDescription.inputType,
                            defaultText,
                            translations,
                            parameterDescription.defaultValue,
                            parameterDescription.userPrefKey,
                            parameterDescription.comboValues,
                            parameterDescription.mimeType);
                result[i] = paramDesc;
            }
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
	}


	/**
	 * Builds one IScriptDescription: the script's own i18n text split into default text and
	 * translations, plus every parameter description converted the same way as in
	 * getParameterDescriptions.
	 */
	@Override
	public IScriptDescription getScriptAndParamDescriptions(IRequestContext requestContext, String scriptUuid) throws IBaseException {
        IScriptDescription result = null;
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(this.getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            ScriptDescription description = getTransformerService().getScriptAndParamDescriptions(CommonIdlUtility.convert(requestContext), scriptUuid);

            I18nText i18nTxt = description.getI18nDescription();
            String defaultText = i18nTxt.getDefaultText();
            String[] translations = i18nTxt.getTranslationsAsArray();
            
            // The parameters come from the values of the parameter map, so their order follows
            // that collection's iteration order, not any order from the client.
            Collection paramDescriptions = description.getParameterList().getParameters().values();
            // toArray with a typed empty array returns a ParameterDescription array. A map value
            // of another type would raise ArrayStoreException.
            ParameterDescription[] paramDescriptionList = (ParameterDescription[]) paramDescriptions.toArray(new ParameterDescription[0]);
            IParameterDescription[] iParamDescriptionList = new IParameterDescription[paramDescriptionList.length];

            for (int i = 0; i < paramDescriptionList.length; i++) {
                ParameterDescription parameterDescription = paramDescriptionList[i];
                
                String paramDefaultText = parameterDescription.i18nDescriptions.getDefaultText();
                String[] paramTranslations = parameterDescription.i18nDescriptions.getTranslationsAsArray();
                
                IParameterDescription parameterDescriptionResult =
                    new IParameterDescription(parameterDescription.name,
                            parameterDescription.inputType,
                            paramDefaultText,
                            paramTranslations,
                            parameterDescription.defaultValue,
                            parameterDescription.userPrefKey,
                            parameterDescription.comboValues,
                            parameterDescription.mimeType);
                iParamDescriptionList[i] = parameterDescriptionResult;
            }
            
            // The script-level text and the converted parameters are combined only after the loop,
            // so a failure partway through leaves the result null.
            result = new IScriptDescription(defaultText, translations, iParamDescriptionList);
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;

	}


	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#getScriptLog(com.prilenor.one.common.idl.IRequestContext, long)
	 */
	@Override
	public String getScriptLog(IRequestContext requestContext, long requestId) throws IBaseException {
        // Returns the stored script log text for one request. The result is null if the service
        // call does not complete.
        String result = null;
        
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(this.getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            result = getTransformerService().getScriptLog(CommonIdlUtility.convert(requestContext), requestId);
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
    }


    /**
     * Pages through request summaries, passing cursor and direction unchanged to the service. It
     * also normalises filter values before the call: sentinel times become null Dates, and an
     * empty user name becomes null.
     */
    @Override
    public IResultPage findTrRequestViews(IRequestContext requestContext, long startTime, long endTime, String userName, long cursor, int direction) throws IBaseException {

    	// A startTime of 0 is passed as null rather than as the epoch Date. For example, 0 becomes
    	// null, and 1000 becomes a Date one second after the epoch.
    	Date startTimeAsDate = (startTime == 0) ? null : new Date(startTime);
        // Long.MAX_VALUE as endTime is likewise turned into null. Any other value, including 0,
        // becomes a real Date.
        Date endTimeAsDate = (endTime == Long.MAX_VALUE) ? null : new Date(endTime);
        
    	// An empty user name is treated the same as no user name, so "" and null reach the service
    	// identically.
    	if (userName != null && userName.length() == 0) {
            userName = null;
        }

        IResultPage result = null;
        
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(this.getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            ResultPage requestResultPage = getTransformerService().findTrRequestViews(CommonIdlUtility.convert(requestContext), startTimeAsDate, endTimeAsDate, userName, cursor, direction);
            // Sized from the page's record count, so the fill loop below must produce exactly one
            // view per record.
            ITrRequestView[] requestViewList = new ITrRequestView[requestResultPage.getRecords().size()];
            int i = 0;
            for (TrRequestView currView : (Collection<TrRequestView>) requestResultPage.getRecords()) {
                
                // Null subject name, subject uuid and description are replaced with empty strings,
                // so no null string is placed in the IDL struct.
                String trUserName = (currView.subjectName == null) ? "" : currView.subjectName;
                String trUuid = (currView.subjectUuid == null) ? "" : currView.subjectUuid;
                String description = (currView.description == null) ? "" : currView.description;
                ITrRequestView view = new ITrRequestView(
                				      currView.requestId,
                				      trUserName,
                				      trUuid,
                				      currView.timeSubmitted,
                				      currView.priority,
                				      description,
                				      currView.statusPendingExecution,
                				      currView.statusExecutionSuccessful,
                				      currView.statusFailure,
                				      currView.statusCancelled
                                      );
                requestViewList[i] = view;
                i++;
            }
            
            // The page flags and the min and max record ids are copied unchanged. The client
            // passes one of those ids back as cursor to fetch the neighbouring page.
            result = new IResultPage(requestResultPage.hasPreviousPage(), requestResultPage.hasNextPage(), requestResultPage.getMinRecordId(), requestResultPage.getMaxRecordId(), requestViewList);
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
    }


	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#findTrRequestViewSingle(com.prilenor.one.common.idl.IRequestContext, long)
	 */
	@Override
	public IResultPage findTrRequestViewSingle(IRequestContext requestContext, long reqId) throws IBaseException {
        // Stays null if the lookup does not complete.
        IResultPage result = null;
        
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(
                    this.getTransformerService(),
                    OriginatorType.TRANSFORMER_SERVICE,
                    CommonIdlUtility.convert(requestContext));
            
            // Looks up one request by id and returns it in the same paged shape as
            // findTrRequestViews. No time or user filters are applied, and each row gets the same
            // null-to-empty-string handling.
            ResultPage requestResultPage = getTransformerService ().findTrRequestViewSingle(CommonIdlUtility.convert(requestContext), reqId);
            ITrRequestView[] requestViewList = new ITrRequestView[requestResultPage.getRecords().size()];
            int i = 0;
            for (TrRequestView currView : (Collection<TrRequestView>) requestResultPage.getRecords()) {
                
                String trUserName = (currView.subjectName == null) ? "" : currView.subjectName;
                String trUuid = (currView.subjectUuid == null) ? "" : currView.subjectUuid;
                String description = (currView.description == null) ? "" : currView.description;
                ITrRequestView view =
                    new ITrRequestView(
                          currView.requestId,
                          trUserName,
                          trUuid,
                          currView.timeSubmitted,
                          currView.priority,
                          description,
                          currView.statusPendingExecution,
                          currView.statusExecutionSuccessful,
                          currView.statusFailure,
                          currView.statusCancelled
                        );
                requestViewList[i] = view;
                i++;
            }
            
            result = new IResultPage(requestResultPage.hasPreviousPage(), requestResultPage.hasNextPage(), requestResultPage.getMinRecordId(), requestResultPage.getMaxRecordId(), requestViewList);
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        }finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
	}


	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#findActionsForRequest(com.prilenor.one.common.idl.IRequestContext, long, long, int, int)
	 */
	@Override
    public IActionItemResultPage findActionsForRequest(IRequestContext requestContext, long requestID, long cursor, int revision, int direction) throws IBaseException {
	    // The labels in this log line (req, act, rev, page) stand for requestID, cursor,
	    // revision and direction, in that order.
	    log.info("ITransformerServiceImpl.findActionsForRequest(req=" + requestID + ", act=" + cursor + ", rev=" + revision + ", page=" + direction + ")");

	    // Stays null if the service call does not complete.
	    IActionItemResultPage result = null;
	    int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(
                    this.getTransformerService(),
                    OriginatorType.TRANSFORMER_SERVICE,
                    CommonIdlUtility.convert(requestContext));
            
            ResultPage resultPage = getTransformerService().findActionsForRequest(CommonIdlUtility.convert(requestContext), requestID, cursor, revision, direction);
            // One IActionItemView is made for each record, in the order the page's collection
            // returns them.
            IActionItemView[] actionViewList = new IActionItemView[resultPage.getRecords().size()];
            int i = 0;
            for (ActionItemView currView : (Collection<ActionItemView>) resultPage.getRecords()) {
                
                // String fields are copied without null replacement, unlike the request views
                // above. The final constructor argument is always the constant 1, not a value from
                // the row.
                IActionItemView view = new IActionItemView(
                        currView.requestType, 
                        currView.requestId,
                        currView.subjectName,
                        currView.timeSubmitted,
                        currView.priority,
                        currView.description,
                        currView.actionType,
                        currView.actionId,
                        currView.scriptUuid,
                        currView.scriptVersion,
                        currView.scriptName,
                        currView.serviceInstanceName,
                        currView.status,
                        currView.duration,
                        currView.timeCompleted,
                        1
                        );
                actionViewList[i] = view;
                i++;
            }
            
            // Wraps the converted actions with the page's navigation flags and record-id bounds,
            // in the same layout as IResultPage.
            result = new IActionItemResultPage(resultPage.hasPreviousPage(), resultPage.hasNextPage(), resultPage.getMinRecordId(), resultPage.getMaxRecordId(), actionViewList);
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        }finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
    }


	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#findOperationsForRequest(com.prilenor.one.common.idl.IRequestContext, long, long, int)
	 */
	@Override
	public IActionOperationResultPage findOperationsForRequest(IRequestContext requestContext, long requestID, long cursor, int direction) throws IBaseException {        
        // Logs requestID, cursor and direction, in that order.
        log.info("ITransformerServiceImpl.findOperationsForRequest(" + requestID + ", " + cursor + ", " + direction + ")");
        // Stays null if the service call does not complete.
        IActionOperationResultPage result = null;
        
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(
                    this.getTransformerService(),
                    OriginatorType.TRANSFORMER_SERVICE,
                    CommonIdlUtility.convert(requestContext));
            
            ResultPage resultPage = getTransformerService().findOperationsForRequest(CommonIdlUtility.convert(requestContext), requestID, cursor, direction);
            IActionOperationView[] actionOperationViewList = new IActionOperationView[resultPage.getRecords().size()];
            int i = 0;
            for (ActionOperationView currView : (Collection<ActionOperationView>) resultPage.getRecords()) {
                
                // timeCompleted is converted to epoch milliseconds with getTime. A row with a null
                // timeCompleted would raise NullPointerException, which the catch does not handle,
                // though the finally block still ends logging.
                IActionOperationView view = new IActionOperationView(
                                                    currView.requestId, 
                                                    currView.actionId,
                                                    currView.actionType, 
                                                    currView.actionScriptName,
                                                    currView.timeCompleted.getTime(),
                                                    currView.actionStatus,
                                                    currView.operationId, 
                                                    currView.operationStatus, 
                                                    currView.command, 
                                                    currView.fileUuid,
                                                    currView.fileVersion,
                                                    currView.filePath,
                                                    currView.fileName,
                                                    currView.message,
                                                    currView.actionDesc
                                                );
                actionOperationViewList[i] = view;
                i++;
            }
            
            result = new IActionOperationResultPage(resultPage.hasPreviousPage(), resultPage.hasNextPage(), resultPage.getMinRecordId(), resultPage.getMaxRecordId(), actionOperationViewList);
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
    }


	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#findRequests(com.prilenor.one.common.idl.IRequestContext, long, long, java.lang.String, long[], int, int, long, long, int)
	 */
	@Override
	public ITaskStatusResultView findRequests(IRequestContext requestContext, long startTime, long endTime, String username, long[] reqIds, int status, int system, long transformerCursor, long harvesterCursor, int sortMode) throws IBaseException {
    	// Same sentinel handling as findTrRequestViews: a startTime of 0 and an endTime of
    	// Long.MAX_VALUE both reach the service as null. Unlike that method, an empty username is
    	// passed unchanged.
    	Date startTimeAsDate = (startTime == 0) ? null : new Date(startTime);
        Date endTimeAsDate = (endTime == Long.MAX_VALUE) ? null : new Date(endTime);


        ITaskStatusResultView result = null;
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(
                    this.getTransformerService(),
                    OriginatorType.TRANSFORMER_SERVICE,
                    CommonIdlUtility.convert(requestContext));  
            
            TaskStatusResultView resultPage = getTransformerService().findRequests(CommonIdlUtility.convert(requestContext), startTimeAsDate, endTimeAsDate, username, reqIds, status, system, transformerCursor, harvesterCursor, sortMode);
            // Builds a two-level result: one ITaskStatusView per request, each holding an array of
            // ITaskStatusItemView for that request's actions.
            ITaskStatusView[] requestViewList = new ITaskStatusView[resultPage.taskStatusViews.size()];
            int i = 0;
            for (TaskStatusView currView : (Collection<TaskStatusView>) resultPage.taskStatusViews) {
                
                // Each request's action array is sized from its own items collection, so requests
                // with different action counts give rows of different lengths.
                ITaskStatusItemView[] actionViewList = new ITaskStatusItemView[currView.items.size()];
                int j = 0;
                for (TaskStatusItemView currAction : (Collection<TaskStatusItemView>) currView.items) {

                    // Null script uuid, script name and service instance name become empty
                    // strings. The action description is passed as it is.
                    String scriptUuid = (currAction.scriptUuid == null) ? "" : currAction.scriptUuid;
                    String scriptName = (currAction.scriptName == null) ? "" : currAction.scriptName;
                    String serviceInstanceName = (currAction.serviceInstanceName == null) ? "" : currAction.serviceInstanceName;
                    ITaskStatusItemView action = new ITaskStatusItemView(
                            currAction.actionType,
                            currAction.actionId,
                            scriptUuid,
                            currAction.scriptVersion,
                            scriptName,
                            serviceInstanceName, 
                            currAction.status,
                            currAction.duration,
                            currAction.timeCompleted,
                            currAction.description
                          );
                    actionViewList[j] = action;
                    j++;
                }
                
                // The subject name gets the same null-to-empty replacement. Request type, id, time
                // and priority are copied directly.
                String subjectName = (currView.subjectName == null) ? "" : currView.subjectName;
                ITaskStatusView view = new ITaskStatusView(
                        currView.requestType,
                        currView.requestId,
                        subjectName,
                        currView.timeSubmitted,
                        currView.priority,
                        actionViewList
                     );
                requestViewList[i] = view;
                i++;
            }
            
            // Separate min and max ids are returned for transformer actions and harvester actions.
            // The same pair is accepted as transformerCursor and harvesterCursor on later
            // calls.
            result = new ITaskStatusResultView(
                    resultPage.hasPreviousPage, 
                    resultPage.hasNextPage, 
                    resultPage.minTransformerActionId, 
                    resultPage.maxTransformerActionId, 
                    resultPage.minHarvesterActionId, 
                    resultPage.maxHarvesterActionId, 
                    requestViewList
                );
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }

        return result;
	}

	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#getBatchUpdateDescriptor(com.prilenor.one.common.idl.IRequestContext, java.lang.String)
	 */
	@Override
	public IParameter[][] getBatchUpdateDescriptor(IRequestContext requestContext, String cuUuid) throws IBaseException {
        // Returns one row per ScriptParameterList from the service, each row holding that list's
        // parameters as IParameter structs. The result is a jagged array.
        IParameter[][] result = null;

        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(
                    this.getTransformerService(),
                    OriginatorType.TRANSFORMER_SERVICE,
                    CommonIdlUtility.convert(requestContext));
            
            Collection paramListList = getTransformerService().getBatchUpdateDescriptor(CommonIdlUtility.convert(requestContext), cuUuid);
            // Only the outer dimension is allocated here. Each inner array is created per list
            // inside the loop, sized to that list's own parameter count.
            result = new IParameter[paramListList.size()][];

            int i = 0;
            Iterator iter = paramListList.iterator();
            while (iter.hasNext()) {
                ScriptParameterList paramList = (ScriptParameterList) iter.next();
                // getParameters returns a LinkedHashMap, whose values iterate in insertion order,
                // so each row keeps the parameter order of its list.
                LinkedHashMap paramMap = paramList.getParameters();

                result[i] = new IParameter[paramMap.size()];

                int j = 0;
                Iterator paramIter = paramMap.values().iterator();
                while (paramIter.hasNext()) {
                    Parameter param = (Parameter) paramIter.next();

                    // Only name, input type and values are copied into the IDL struct.
                    IParameter iParam = new IParameter(
                                                    param.name,
                                                    param.inputType,
                                                    param.values);
                    result[i][j] = iParam;
                    j++;
                }
                i++;
            }
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
	}





    /**
     * Asks the service for data-model sections in the document identified by uuid and versionId
     * that match dmSectionName by comparisonType. The two encodings are passed on unchanged.
     */
    public IDocumentSection[] findMatchingDataModels(IRequestContext requestContext, String uuid, int versionId, String dmSectionName, int comparisonType, String docEncoding, String newDmEncoding) throws IBaseException {
        IDocumentSection[] result = null;
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(
                    this.getTransformerService(),
                    OriginatorType.TRANSFORMER_SERVICE,
                    CommonIdlUtility.convert(requestContext));
            
            // uuid is wrapped in Uuid here, so a malformed string fails before the service is
            // reached.
            DocumentSection[] sectionViewList = getTransformerService().findMatchingDataModels(CommonIdlUtility.convert(requestContext), new Uuid(uuid), versionId, dmSectionName, comparisonType, docEncoding, newDmEncoding);

            // A null array from the service is passed on as a null result, not as an empty array.
            // Each non-null array is converted element by element with toIDocumentSection.
            if (sectionViewList != null) {
                result = new IDocumentSection[sectionViewList.length];
                for (int i = 0; i < sectionViewList.length; i++) {
                    DocumentSection documentSection = sectionViewList[i];
                    result[i] = documentSection.toIDocumentSection();
                }
            }
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
	}

	/**
	 * Converts the wizard's document info: each data-model section with tables becomes an
	 * IDmuSectionView carrying its name and dependency names. Uuid, version and encoding are
	 * copied alongside.
	 */
	public IDmuBqyInfoView getBqyInfoForDmUpdateWizard(IRequestContext requestContext, String bqyFileUuid, int bqyFileVersionId) throws IBaseException {
        IDmuBqyInfoView result = null;
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));            
            DmuBqyInfoView bqyInfo = getTransformerService().getBqyInfoForDmUpdateWizard(CommonIdlUtility.convert(requestContext), new Uuid(bqyFileUuid), bqyFileVersionId);
            
            // Sized from dmSectionsWithTables, and filled in the order that collection iterates.
            IDmuSectionView[] sectionList = new IDmuSectionView[bqyInfo.dmSectionsWithTables.size()];
            
            int i = 0;
            for (DmuSectionView sectionView : (Collection<DmuSectionView>) bqyInfo.dmSectionsWithTables) {
            	// The dependency collection is copied into a presized String array, so an empty
            	// collection gives a zero-length array rather than null.
            	String[] dependencies = (String[]) sectionView.dependencies.toArray(new String[sectionView.dependencies.size()]);
            	IDmuSectionView iSectionView = new IDmuSectionView(sectionView.sectionName, dependencies);
            	sectionList[i] = iSectionView;
            	i++;
            }           
            // Built only after every section converts, so a failure partway through leaves the
            // result null.
            result = new IDmuBqyInfoView(bqyInfo.uuid, bqyInfo.version, bqyInfo.encoding, sectionList);
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        } finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;
	}


	/**
	 * Returns the names of sections that depend on sectionName in the given document version. The
	 * document uuid string is wrapped in Uuid before the call.
	 */
	@Override
	public String[] findDependentSections(IRequestContext requestContext, String bqyUuid, int bqyVersionId, String sectionName) throws IBaseException {

	    // Starts as an empty array, so a call that does not complete returns zero names rather
	    // than null.
	    String[] result = new String[0];
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            result =  getTransformerService().findDependentSections(CommonIdlUtility.convert(requestContext), new Uuid(bqyUuid), bqyVersionId, sectionName);
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        }finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;

	}

	/* (non-Javadoc)
	 * @see com.brinera.changemgmt.transformer.service.idl.ITransformerServiceOperations#findMissingDisplayNames(com.prilenor.one.common.idl.IRequestContext, com.brinera.changemgmt.transformer.service.idl.IDocumentSection, com.brinera.changemgmt.transformer.service.idl.IDocumentSection)
	 */
	public String[] findMissingDisplayNames(IRequestContext requestContext, IDocumentSection sourceSection, IDocumentSection targetSection) throws IBaseException {

	    // Starts as an empty array for the same reason as in findDependentSections.
	    String[] result = new String[0];
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            // Both IDL sections are rebuilt as DocumentSection objects, so the service works only
            // with domain types. The service returns the display names it reports as missing.
            DocumentSection sourceDmSection = new DocumentSection(sourceSection);
            DocumentSection targetDmSection = new DocumentSection(targetSection);
            
            result =  getTransformerService().findMissingDisplayNames(CommonIdlUtility.convert(requestContext), sourceDmSection, targetDmSection);
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        }finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;

	}
	
	/**
	 * Lists the user names the service reports for requests. The result is an empty array if the
	 * call does not complete.
	 */
	public String[] findRequestsUsers (IRequestContext requestContext) throws IBaseException {
	    String[] result = new String[0];
        int loggingId = -1;
        try {
            loggingId = ServiceLoggingContext.startRequest(getTransformerService(), OriginatorType.TRANSFORMER_SERVICE, CommonIdlUtility.convert(requestContext));
            // The converted context is used only for logging; this service call takes no context
            // argument.
            result =  getTransformerService().findRequestsUsers();
        }
        catch (BaseException e) {
            CommonIdlUtility.convert(e, log);
        }finally {
            ServiceLoggingContext.endRequest(loggingId);
        }
        return result;

	}



	 
}

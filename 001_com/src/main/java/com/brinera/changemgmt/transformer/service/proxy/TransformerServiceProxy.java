/*
 * Forwards transformer-service calls over CORBA and turns the returned IDL structs into the view
 * and request objects that client code uses. Each public method follows one pattern: it gets the
 * remote service through getTransformerService, passes the request context from getIRequestContext
 * plus plain arguments, copies the IDL fields into client objects, and hands any caught exception
 * to CommonIdlUtility.convertCorbaException. If that conversion returns without throwing, the
 * method returns the value it started with, such as -1, false, null or an empty array. getInstance
 * narrows a generic business service before the constructor runs, and the constructor installs the
 * model factory right after the base proxy is built. The paged finders share one shape, filling a
 * ResultPage or TaskStatusResultView with the page flags and id bounds sent back by the service.
 */
package com.brinera.changemgmt.transformer.service.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceExProxy;
import com.brinera.changemgmt.transformer.service.DocumentSection;
import com.brinera.changemgmt.transformer.service.TransformerService;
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
import com.brinera.changemgmt.transformer.service.idl.ITransformerService;
import com.brinera.changemgmt.transformer.service.idl.ITransformerServiceHelper;
import com.brinera.changemgmt.transformer.service.request.I18nText;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.brinera.changemgmt.transformer.service.request.ParameterDescription;
import com.brinera.changemgmt.transformer.service.request.RequestAction;
import com.brinera.changemgmt.transformer.service.request.ScriptDescription;
import com.brinera.changemgmt.transformer.service.request.ScriptParameterList;
import com.brinera.changemgmt.transformer.service.request.TransformerRequest;
import com.brinera.changemgmt.view.dmUpdate.DmuBqyInfoView;
import com.brinera.changemgmt.view.dmUpdate.DmuSectionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.omg.CORBA.BAD_PARAM;

/**
 * Client-side proxy for the transformer service. Converts between the IDL types of the transformer service and the
 * client-side view and request objects.
 */
public class TransformerServiceProxy extends BusinessServiceExProxy implements TransformerService {

    /**
     * Logger
     */
    private static final Log log = Log.getLog(TransformerServiceProxy.class);

    // -----------------------------------------------------------------------------------------------------
    // constructor, initialisation and 'getInstance'
    // -----------------------------------------------------------------------------------------------------

    /**
     * Constructor.
     * 
     * @param client
     *        the client creating this transformer service proxy
     * @param remoteService
     *        the transformer service to which this proxy belongs
     */
    public TransformerServiceProxy(Client client, ITransformerService remoteService) throws BaseException {
        // The model factory is replaced only after the base constructor has run, so every proxy
        // built here, including those made by getInstance, uses TransformerModelFactoryProxy.
        super(client, remoteService);
        // Set up the TransformerModelFactoryProxy as the model factory
        setModelFactory(new TransformerModelFactoryProxy());
    }

    /**
     * Narrows the given business service to a transformer service and wraps it in a new proxy.
     * 
     * @param parent
     *        the business service to narrow
     */
    public static TransformerServiceProxy getInstance(Client client, IBusinessService parent) throws InternalException,
            BaseException {
        try {
            // narrow checks that the remote object really is a transformer service; a CORBA
            // helper's narrow throws BAD_PARAM when it is not, and that case is caught below.
            ITransformerService transformerService = ITransformerServiceHelper.narrow(parent);
            return new TransformerServiceProxy(client, transformerService);
        } catch (BAD_PARAM be) {
            // The BAD_PARAM message becomes the single argument of the
            // TRANSFORMER_CorbaBadParameter message key, so the caller sees an InternalException
            // instead of a CORBA system exception.
            throw new InternalException("transformer", "TRANSFORMER_CorbaBadParameter",
                    new String[] { be.getMessage() });
        }
    }

    /**
     * Returns the underlying transformer service interface.
     */
    public ITransformerService getTransformerService() {
        // Casts the interface held by the base proxy; the constructor accepts only an
        // ITransformerService, which is what this cast relies on.
        return (ITransformerService) getInterface();
    }

    // -----------------------------------------------------------------------------------------------------
    // interface implementation
    // -----------------------------------------------------------------------------------------------------

    // Count the number of actions in a given undo request.
    public long actionCountInUndoRequest(long requestId) throws UnauthorizedException, BaseException {
        // -1 remains the result only if convertCorbaException returns instead of throwing;
        // otherwise it is replaced by the count from the service.
        long count = -1;
        try {
            count = getTransformerService().actionCountInUndoRequest(getIRequestContext(), requestId);
        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return count;
    }

    // Construct an undo request for a given request.
    public long submitUndoRequest(long requestId, long scheduledTime, String description, int priority)
            throws UnauthorizedException, BaseException {
        // Same -1 fallback as actionCountInUndoRequest; on success this holds the id returned by
        // the service for the new undo request.
        long newRequestId = -1;
        try {
            newRequestId = getTransformerService().submitUndoRequest(getIRequestContext(), requestId, scheduledTime,
                    description, priority);
        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return newRequestId;
    }

    // Submit a new transformer request for execution
    public long submitRequest(final TransformerRequest request) throws UnauthorizedException, BaseException {
        long requestId = -1;
        // Unlike most methods here, the catch below takes every Exception, so a runtime failure
        // while building the IDL arrays, such as a ClassCastException from an element that is not
        // a RequestAction or Parameter, also goes through convertCorbaException.
        try {
            // Extract the elements from the request object
            Collection actions = request.actions();
            // Arrays are sized from the collections up front and filled by running indexes, so the
            // IDL order matches the iteration order of request.actions() and of each action's
            // parameters.
            IRequestAction[] iActions = new IRequestAction[actions.size()];

            int iActionIndex = 0;
            for (Iterator iaIter = actions.iterator(); iaIter.hasNext();) {
                RequestAction action = (RequestAction) iaIter.next();

                // Within an action, extract the Service IDL parameter elements to
                // create the arrays needed in the Service IDL "submitRequest"
                Collection parameters = action.getParameters();
                IParameter[] iParameters = new IParameter[parameters.size()];
                int iParameterIndex = 0;
                for (Iterator pIter = parameters.iterator(); pIter.hasNext();) {
                    Parameter param = (Parameter) pIter.next();
                    // param.inputType is carried into the IDL parameter with the name and values
                    // unchanged; an action with no parameters yields an empty array, not null.
                    iParameters[iParameterIndex++] = new IParameter(param.name, param.inputType, param.values);
                }

                // The script UUID is sent as its raw value, alongside the script version and the
                // action's own parameter array and description.
                iActions[iActionIndex++] = new IRequestAction(action.getScriptUuid().getValue(), action
                        .getScriptVersion(), iParameters, action.getDescription());
            }

            // The scheduled Date is sent as milliseconds since the epoch via getTime; a null
            // scheduled time fails here and is handled by the broad catch.
            requestId = getTransformerService().submitRequest(getIRequestContext(), request.getScheduledTime().getTime(),
                    request.getDescription(), request.getPriority(), iActions);

        } catch (Exception e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return requestId;
    }

    public boolean isDocumentHarvested(Uuid uuid, int version) throws UnauthorizedException, BaseException {
        boolean retVal = false;
        try {
            // The document UUID crosses the wire in its string form together with the version;
            // false is the result if the conversion of a failure returns.
            retVal = getTransformerService().isDocumentHarvested(getIRequestContext(), uuid.toString(), version);
        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return retVal;
    }

    // Get script repository folder info
    public ScriptRepositoryFolderView getScriptRepositoryFolderInfo() throws UnauthorizedException, BaseException {
        ScriptRepositoryFolderView view = null;
        try {
            // The returned string array is read by position: element 0 and element 1 become the
            // two constructor arguments of ScriptRepositoryFolderView, so the array must hold at
            // least two entries.
            String[] info = getTransformerService().getScriptRepositoryFolderInfo(getIRequestContext());
            view = new ScriptRepositoryFolderView(info[0], info[1]);
        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return view;
    }

    // Retrieve script descriptions from the repository
    public FileDescriptionView[] getScriptDescriptions() throws UnauthorizedException, BaseException {
        // Starts as an empty array, so if the exception conversion returns, the caller gets zero
        // descriptions rather than null.
        FileDescriptionView[] views = new FileDescriptionView[0];
        try {
            views = convertToFileDescriptionView(getTransformerService().getScriptDescriptions(getIRequestContext()));
        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return views;
    }

    // Get file descriptions for the given paths and extension pattern.
    public FileDescriptionView[] getFileDescriptions(String directory, String extensionPattern)
            throws UnauthorizedException, BaseException {
        FileDescriptionView[] views = new FileDescriptionView[0];
        try {
            // directory and extensionPattern are forwarded unchanged; the matching is done by the
            // service, and the result goes through the shared converter below.
            views = convertToFileDescriptionView(getTransformerService().getFileDescriptions(getIRequestContext(),
                    directory, extensionPattern));
        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return views;
    }

    // convert to file description views
    private FileDescriptionView[] convertToFileDescriptionView(IFileDescriptionView[] files) {
        // One view per IDL struct at the same index, copying uuid, name and description; an empty
        // IDL array gives an empty view array.
        FileDescriptionView[] views = new FileDescriptionView[files.length];
        for (int i = 0; i < files.length; i++) {
            IFileDescriptionView idl = files[i];
            views[i] = new FileDescriptionView(idl.uuid, idl.name, idl.description);
        }
        return views;
    }

    // Get file descriptions for the given path
    public FileDescriptionView[] getFileDescriptionsForPath(String scriptPath) throws UnauthorizedException,
            BaseException {
        FileDescriptionView[] views = new FileDescriptionView[0];
        try {
            // Same conversion as the other file-description lookups, here for a single path.
            views = convertToFileDescriptionView(getTransformerService().getFileDescriptionsForPath(
                    getIRequestContext(), scriptPath));
        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return views;
    }

    // Get file description for a selected script
    public FileDescriptionView getFileDescription(String scriptPath) throws UnauthorizedException, BaseException {
        FileDescriptionView view = null;
        try {
            // Unlike the array lookups, this starts from null, so null is the result if the
            // conversion of a failure returns.
            IFileDescriptionView idl = getTransformerService().getFileDescription(getIRequestContext(), scriptPath);
            view = new FileDescriptionView(idl.uuid, idl.name, idl.description);
        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return view;
    }

    // Get script parameter descriptions
    public ParameterDescription[] getParameterDescriptions(String scriptName) throws UnauthorizedException,
            BaseException {
        ParameterDescription[] retVal = new ParameterDescription[0];
        IParameterDescription[] idls = null;

        try {
            idls = getTransformerService().getParameterDescriptions(getIRequestContext(), scriptName);
            retVal = new ParameterDescription[idls.length];

            // Translate from idl arrays to an array of ParameterDescription objects
            for (int i = 0; i < idls.length; i++) {
                IParameterDescription desc = idls[i];
                // The untranslated description becomes the default text of an I18nText, and the
                // translations are added to it in the loop below.
                retVal[i] = new ParameterDescription(desc.name, desc.inputTypeId, new I18nText(desc.description),
                        desc.defaultValue, desc.userPrefKey, desc.comboValues, desc.mimeType);

                // i18nDescriptions is a flat array of alternating locale and text entries. Java
                // evaluates the two j++ arguments left to right, so {"de","Hallo","fr","Salut"}
                // adds two translations, de to Hallo and fr to Salut, and j advances by two on
                // each pass.
                for (int j = 0; j < desc.i18nDescriptions.length;) {
                    retVal[i].i18nDescriptions.putTranslation(desc.i18nDescriptions[j++], desc.i18nDescriptions[j++]);
                }
            }
        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return retVal;
    }

    // Get the script description and the descriptions of its parameters
    public ScriptDescription getScriptAndParamDescriptions(String scriptName) throws UnauthorizedException,
            BaseException {
        ScriptDescription scriptDescription = null;
        try {
            // Build a map of the supported locale to description
            IScriptDescription idl = getTransformerService().getScriptAndParamDescriptions(getIRequestContext(),
                    scriptName);

            // The untranslated scriptDescription becomes the base text, and the translations from
            // i18nScriptDescriptions are added on top in pairs.
            String description = idl.scriptDescription;
            String[] i18nDescriptions = idl.i18nScriptDescriptions;
            I18nText i18nScriptDescription = new I18nText(description);
            // With the bound length - 1, a pass starts only while a full pair remains. With five
            // entries, the fifth is never read and two translations are added.
            for (int i = 0; i < i18nDescriptions.length - 1;) {
                i18nScriptDescription.putTranslation(i18nDescriptions[i++], i18nDescriptions[i++]);
            }

            // Build the arrays of parameter descriptions for this script
            IParameterDescription[] paramDescIdls = idl.parameterDescriptionList;
            ParameterDescription[] parameterDescriptionList = new ParameterDescription[paramDescIdls.length];
            for (int i = 0; i < paramDescIdls.length; i++) {
                IParameterDescription paramDescIdl = paramDescIdls[i];
                // Built the same way as in getParameterDescriptions, with the description text as
                // the default before any translations are added.
                parameterDescriptionList[i] = new ParameterDescription(paramDescIdl.name, paramDescIdl.inputTypeId,
                        new I18nText(paramDescIdl.description), paramDescIdl.defaultValue, paramDescIdl.userPrefKey,
                        paramDescIdl.comboValues, paramDescIdl.mimeType);

                // Same pair-wise loop, with the same length - 1 bound that skips a trailing
                // unpaired entry.
                for (int j = 0; j < paramDescIdl.i18nDescriptions.length - 1;) {
                    parameterDescriptionList[i].i18nDescriptions.putTranslation(paramDescIdl.i18nDescriptions[j++],
                            paramDescIdl.i18nDescriptions[j++]);
                }
            }

            // Convert the array of ParameterDescriptions into a map
            LinkedHashMap parameterDescriptions = new LinkedHashMap();
            // The LinkedHashMap keeps the service's parameter order. If two descriptions share a
            // name, the later one replaces the earlier value, but the entry keeps its first
            // position.
            for (int i = 0; i < parameterDescriptionList.length; i++) {
                ParameterDescription paramDesc = parameterDescriptionList[i];
                parameterDescriptions.put(paramDesc.name, paramDesc);
            }

            // The ordered map becomes the script's parameter list and is paired with the
            // translated script text.
            ScriptParameterList parameterList = new ScriptParameterList(parameterDescriptions);
            scriptDescription = new ScriptDescription(i18nScriptDescription, parameterList);

        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return scriptDescription;
    }

    // Get the script log of an action
    public String getScriptLog(long actionId) throws UnauthorizedException, BaseException {
        String retVal = "";

        try {
            retVal = getTransformerService().getScriptLog(getIRequestContext(), actionId);
        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return retVal;
    }

    // Get the batch update parameter lists of a script
    public Collection getBatchUpdateDescriptor(String scriptName) throws UnauthorizedException, BaseException {
        Collection rules = null;
        try {
            // Each inner IParameter array becomes one parameter list. Two inner arrays of three
            // parameters give a collection of two ScriptParameterLists with three Parameters each.
            IParameter[][] parameters = getTransformerService()
                    .getBatchUpdateDescriptor(getIRequestContext(), scriptName);
            rules = new ArrayList(parameters.length);
            for (int i = 0; i < parameters.length; i++) {
                IParameter[] parameter = parameters[i];
                final ScriptParameterList paramList = new ScriptParameterList(new LinkedHashMap());
                // The list is added before it is filled; this works because the collection holds
                // the same object that the inner loop then adds to.
                rules.add(paramList);
                for (int j = 0; j < parameter.length; j++) {
                    IParameter param = parameter[j];
                    // The IDL field read here is inputTypeId, while submitRequest writes
                    // param.inputType when converting in the other direction.
                    paramList.add(new Parameter(param.name, param.inputTypeId, param.values));
                }
            }

        } catch (IBaseException e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        // null rather than an empty collection is returned when the failure conversion returns.
        return rules;
    }

    public ResultPage findTrRequestViews(Date fromDate, Date toDate, String submittedByUsername, long cookie, int direction)
            throws UnauthorizedException, BaseException {
        // Missing bounds become an open range: a null fromDate is sent as 0 and a null toDate as
        // Long.MAX_VALUE. With both null, the service gets every time from the epoch onwards.
        long from = (fromDate == null ? 0 : fromDate.getTime());
        long to = (toDate == null ? Long.MAX_VALUE : toDate.getTime());
        // CORBA cannot marshal a null string argument, so a null user name is replaced with a
        // non-null value before the call.
        String userName = (submittedByUsername == null ? "" : submittedByUsername);
        ResultPage resultPage = null;
        try {
            IResultPage resultPageIDL = getTransformerService().findTrRequestViews(getIRequestContext(), from, to, userName,
                    cookie, direction);

            Collection pageResults = new ArrayList();
            for (int i = 0; i < resultPageIDL.trRequestViews.length; i++) {
                ITrRequestView p = resultPageIDL.trRequestViews[i];
                // Each IDL request view becomes a TrRequestView built from six core fields. The
                // four status flags are not constructor arguments, so they are copied onto its
                // public fields after construction.
                TrRequestView views = new TrRequestView(p.requestId, p.subjectName, p.subjectUuid, p.timeSubmitted,
                        p.priority, p.description);

                views.statusCancelled = p.statusCancelled;
                views.statusExecutionSuccessful = p.statusExecutionSuccessful;
                views.statusFailure = p.statusFailure;
                views.statusPendingExecution = p.statusPendingExecution;

                pageResults.add(views);
            }

            // The page flags and the min and max transformer action ids are copied unchanged, next
            // to the converted views.
            resultPage = new ResultPage(resultPageIDL.hasPreviousPage, resultPageIDL.hasNextPage,
                    resultPageIDL.minTransformerActionId, resultPageIDL.maxTransformerActionId, pageResults);
        } catch (IBaseException e) {
            // The failure is logged before conversion, so it is recorded even when
            // convertCorbaException throws.
            log.error(e);
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return resultPage;
    }

    public ResultPage findTrRequestViewSingle(long requestId) throws UnauthorizedException, BaseException {
        ResultPage resultPage = null;
        try {
            // The single-request result comes back in the same page form, so it is converted with
            // the same field copies as findTrRequestViews.
            IResultPage resultPageIDL = getTransformerService().findTrRequestViewSingle(getIRequestContext(), requestId);

            Collection pageResults = new ArrayList();
            for (int i = 0; i < resultPageIDL.trRequestViews.length; i++) {
                ITrRequestView p = resultPageIDL.trRequestViews[i];
                TrRequestView views = new TrRequestView(p.requestId, p.subjectName, p.subjectUuid, p.timeSubmitted,
                        p.priority, p.description);

                views.statusCancelled = p.statusCancelled;
                views.statusExecutionSuccessful = p.statusExecutionSuccessful;
                views.statusFailure = p.statusFailure;
                views.statusPendingExecution = p.statusPendingExecution;

                pageResults.add(views);
            }

            resultPage = new ResultPage(resultPageIDL.hasPreviousPage, resultPageIDL.hasNextPage,
                    resultPageIDL.minTransformerActionId, resultPageIDL.maxTransformerActionId, pageResults);

        } catch (IBaseException e) {
            log.error(e);
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return resultPage;
    }

    public ResultPage findActionsForRequest(long requestId, long cookie, int filter, int direction)
            throws UnauthorizedException, BaseException {
        ResultPage retVal = null;

        // The tags req, act, rev and page label requestId, cookie, filter and direction in that
        // order.
        log.info("TransformerServiceProxy.findActionsForRequest(req=" + requestId + ", act=" + cookie + ", rev="
                + filter + ", page=" + direction + ")");

        try {
            // filter and direction are passed through untouched; the wrappers in this class fix
            // filter to 1 or 2.
            IActionItemResultPage idl = getTransformerService().findActionsForRequest(getIRequestContext(), requestId,
                    cookie, filter, direction);

            Collection pageResults = new ArrayList();
            for (int i = 0; i < idl.actionItemViews.length; i++) {
                IActionItemView p = idl.actionItemViews[i];
                // Each action item copies fifteen fields in IDL order; timeSubmitted and
                // timeCompleted are passed as received, without conversion to Date.
                ActionItemView view = new ActionItemView(p.requestType, p.requestId, p.subjectName, p.timeSubmitted,
                        p.priority, p.description, p.actionType, p.actionId, p.scriptUuid, p.scriptVersion, p.scriptName,
                        p.serviceInstanceName, p.status, p.duration, p.timeCompleted);
                pageResults.add(view);
            }

            retVal = new ResultPage(idl.hasPreviousPage, idl.hasNextPage, idl.minTransformerActionId,
                    idl.maxTransformerActionId, pageResults);
        } catch (IBaseException e) {
            log.error(e);
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return retVal;
    }

    public ResultPage findOperationsForRequest(long requestId, long cookie, int direction) throws UnauthorizedException,
            BaseException {
        ResultPage retVal = null;

        // The log tags op and page label cookie and direction.
        log.info("TransformerServiceProxy.findOperationsForRequest(req=" + requestId + ", op=" + cookie + ", page="
                + direction + ")");

        try {
            IActionOperationResultPage idl = getTransformerService().findOperationsForRequest(getIRequestContext(),
                    requestId, cookie, direction);

            Collection pageResults = new ArrayList();
            for (int i = 0; i < idl.actionOperationViews.length; i++) {
                IActionOperationView p = idl.actionOperationViews[i];
                // executionTime is the only field turned into a Date, from milliseconds; all other
                // fields are copied as received.
                ActionOperationView view = new ActionOperationView(p.requestId, p.actionId, p.actionType, p.scriptName,
                        new Date(p.executionTime), p.actionStatus, p.operationId, p.operationStatus, p.commandId,
                        p.docUuid, p.docVersion, p.docPath, p.docName, p.description, p.actionDesc);
                pageResults.add(view);
            }

            // For operation pages, the id slots of ResultPage hold operation id bounds rather than
            // transformer action ids.
            retVal = new ResultPage(idl.hasPreviousPage, idl.hasNextPage, idl.minOperationId, idl.maxOperationId,
                    pageResults);
        } catch (IBaseException e) {
            log.error(e);
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return retVal;
    }

    public ResultPage findActionViewsExpandedForTask(long requestId, long cookie, int direction)
            throws UnauthorizedException, BaseException {
        log.info("TransformerServiceProxy.findActionViewsExpandedForTask(req=" + requestId + ", act=" + cookie
                + ", page=" + direction + ")");
        // Differs from findActionViewsSpecifiedForTask only in the fixed filter value, 2 here and
        // 1 there; both log and then delegate to findActionsForRequest.
        return findActionsForRequest(requestId, cookie, 2, direction);
    }

    public ResultPage findActionViewsSpecifiedForTask(long requestId, long cookie, int direction)
            throws UnauthorizedException, BaseException {
        log.info("TransformerServiceProxy.findActionViewsSpecifiedForTask(req=" + requestId + ", act=" + cookie
                + ", page=" + direction + ")");
        // Filter value 1; otherwise identical to findActionViewsExpandedForTask.
        return findActionsForRequest(requestId, cookie, 1, direction);
    }

    public ResultPage findActionViewsPerformedForTask(long requestId, long cookie, int direction)
            throws UnauthorizedException, BaseException {
        log.info("TransformerServiceProxy.findActionViewsPerformedForTask(req=" + requestId + ", op=" + cookie
                + ", page=" + direction + ")");
        // Takes no filter and delegates to findOperationsForRequest, so the page holds
        // ActionOperationView entries rather than ActionItemView entries.
        return findOperationsForRequest(requestId, cookie, direction);
    }

    // Find the requests matching the given filter
    public TaskStatusResultView findRequests(Date fromDate, Date toDate, String submittedByUsername,
            final Collection requestIds, int status, int system, long cookie, long harvesterCursor,
            int sortMode) throws UnauthorizedException, BaseException {
        // Same open-range defaults as findTrRequestViews: 0, Long.MAX_VALUE and a non-null user
        // name.
        long from = (fromDate == null ? 0 : fromDate.getTime());
        long to = (toDate == null ? Long.MAX_VALUE : toDate.getTime());
        String userName = (submittedByUsername == null ? "" : submittedByUsername);

        long[] requestIdArray = new long[0];

        // A null collection is sent as an empty id array. Otherwise every element must be a Long;
        // any other type throws ClassCastException here, outside the try, so it reaches the caller
        // directly. For example, ids [7L, 12L] become {7, 12}.
        if (requestIds != null) {
            requestIdArray = new long[requestIds.size()];

            int idCount = 0;
            for (Iterator iter = requestIds.iterator(); iter.hasNext();) {
                // Get the next ID
                Long thisId = (Long) iter.next();
                requestIdArray[idCount++] = thisId.longValue();
            }
        }

        TaskStatusResultView view = null;
        try {
            // status, system, cookie, harvesterCursor and sortMode are forwarded unchanged with
            // the converted range, user name and ids.
            ITaskStatusResultView idl = getTransformerService().findRequests(getIRequestContext(), from, to, userName,
                            requestIdArray, status, system, cookie, harvesterCursor, sortMode);

            Collection tsViews = new ArrayList();
            for (int i = 0; i < idl.taskStatusViews.length; i++) {
                ITaskStatusView p = idl.taskStatusViews[i];

                Collection tsItemViews = new ArrayList();
                // Each request's action items are converted first, so the finished list can be
                // passed to the TaskStatusView constructor.
                for (int j = 0; j < p.items.length; j++) {
                    ITaskStatusItemView q = p.items[j];

                    TaskStatusItemView tsItemView = new TaskStatusItemView(q.actionType, q.actionId, q.scriptUuid,
                            q.scriptVersion, q.scriptName, q.serviceInstanceName, q.status, q.duration,
                            q.timeCompleted, q.description);
                    tsItemViews.add(tsItemView);
                }

                TaskStatusView tsView = new TaskStatusView(p.requestType, p.requestId, p.subjectName, p.timeSubmitted,
                        p.priority, tsItemViews);
                tsViews.add(tsView);
            }

            // Unlike ResultPage, this view keeps two sets of id bounds, one for transformer
            // actions and one for harvester actions.
            view = new TaskStatusResultView(idl.hasPreviousPage, idl.hasNextPage, idl.minTransformerActionId,
                    idl.maxTransformerActionId, idl.minHarvesterActionId, idl.maxHarvesterActionId, tsViews);

        } catch (IBaseException e) {
            log.error(e);
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return view;
    }

    public DmuBqyInfoView getBqyInfoForDmUpdateWizard(Uuid documentUuid, int version) throws UnauthorizedException,
            EntityNotFoundException, BaseException {
        DmuBqyInfoView view = null;

        try {
            // The document UUID is sent as a string. The catch takes every Exception, so runtime
            // errors while converting also go to convertCorbaException.
            IDmuBqyInfoView idl = getTransformerService().getBqyInfoForDmUpdateWizard(getIRequestContext(),
                    documentUuid.toString(), version);

            final ArrayList dmSectionsWithTables = new ArrayList();
            for (int i = 0; i < idl.dmSectionsWithTables.length; i++) {
                final IDmuSectionView sectionIdl = idl.dmSectionsWithTables[i];
                // Arrays.asList wraps the dependencies array as a fixed-size list backed by that
                // array, so adding to the list throws UnsupportedOperationException.
                dmSectionsWithTables.add(new DmuSectionView(sectionIdl.sectionName, Arrays.asList(sectionIdl.dependencies)));
            }

            // The converted sections are carried over in IDL order, together with the uuid,
            // version and encoding returned by the service.
            view = new DmuBqyInfoView(idl.uuid, idl.version, idl.encoding, dmSectionsWithTables);

        } catch (Exception e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return view;
    }

    public DocumentSection[] findMatchingDataModels(Uuid docUuid, int version, String dmSectionName, int comparisonType,
            String docEncoding, String newDmEncoding) throws UnauthorizedException, BaseException {
        DocumentSection[] retVal = new DocumentSection[0];

        try {
            // comparisonType and both encodings are forwarded unchanged, with the document UUID in
            // string form.
            IDocumentSection[] idl = getTransformerService().findMatchingDataModels(getIRequestContext(),
                    docUuid.toString(), version, dmSectionName, comparisonType, docEncoding, newDmEncoding);
            retVal = new DocumentSection[idl.length];
            for (int i = 0; i < idl.length; i++) {
                // Each IDL section is handed to the DocumentSection constructor that takes an
                // IDocumentSection, index for index.
                retVal[i] = new DocumentSection(idl[i]);
            }
        } catch (Exception e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return retVal;
    }

    public String[] findDependentSections(Uuid docUuid, int version, String sectionName) throws UnauthorizedException,
            BaseException {
        String[] retVal = new String[0];

        try {
            // The returned section names are passed through as received.
            retVal = getTransformerService().findDependentSections(getIRequestContext(), docUuid.toString(), version,
                    sectionName);
        } catch (Exception e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return retVal;
    }

    public String[] findMissingDisplayNames(DocumentSection selectedSection, DocumentSection newSection)
            throws UnauthorizedException, BaseException {
        String[] retVal = new String[0];

        try {
            // Both sections are converted to IDL form inside the try, so the NullPointerException
            // from a null section also goes through convertCorbaException.
            IDocumentSection selIdl = selectedSection.toIDocumentSection();
            IDocumentSection newIdl = newSection.toIDocumentSection();
            retVal = getTransformerService().findMissingDisplayNames(getIRequestContext(), selIdl, newIdl);
        } catch (Exception e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return retVal;
    }

    public String[] findRequestsUsers() throws UnauthorizedException, BaseException {
        String[] retVal = new String[0];

        try {
            // Only the request context is sent, and the returned user names are passed through
            // unchanged.
            retVal = getTransformerService().findRequestsUsers(getIRequestContext());
        } catch (Exception e) {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return retVal;
    }
}

/*
 * Gives the publisher service one connected view of the TRCP and the repository agent: it turns
 * identifiers into publisher entity wrappers, sends transformer commands with retries, and handles
 * temporary files and file transport. The constructor opens a client session and acquires the TRCP
 * service, and the first dispatcher in the JVM also finds and allocates a repository agent that
 * all later instances share. Every lookup then goes through submit, which sends repository
 * commands to that agent when it exists and other commands to the TRCP. Results are mapped to
 * wrapper types by ordered instanceof checks in objectFromPersistent, objectFromMiniContainer and
 * objectFromFullContainer. Once release has been called, the publisher, context and TRCP
 * references are null and the dispatcher cannot be used again.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.transport.FileTransportFactory;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.services.portal.TRCPService;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.FileTransportManager;
import com.prilenor.one.services.publisher.ObjectNotFoundException;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.services.sessionmanager.utils.SessionManagerHelper;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.BrioQueryDocument;
import com.garsaza.transformer.BrioQueryJob;
import com.garsaza.transformer.BrioQueryOutputCollection;
import com.garsaza.transformer.Command;
import com.garsaza.transformer.ConnectionException;
import com.garsaza.transformer.ContainerNotFoundException;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.DataSource;
import com.garsaza.transformer.Database;
import com.garsaza.transformer.DatabaseServer;
import com.garsaza.transformer.ExternalLink;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.GetMiniContainersCommand;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Host;
import com.garsaza.transformer.JobFactoryCommand;
import com.garsaza.transformer.Link;
import com.garsaza.transformer.ListServiceAgentsCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniBrioQueryDocument;
import com.garsaza.transformer.MiniBrioQueryJob;
import com.garsaza.transformer.MiniBrioQueryOutputCollection;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniDataContainer;
import com.garsaza.transformer.MiniExternalLink;
import com.garsaza.transformer.MiniLink;
import com.garsaza.transformer.MiniOCE;
import com.garsaza.transformer.MiniOutputCollection;
import com.garsaza.transformer.MiniProgram;
import com.garsaza.transformer.MiniSPFFileOutputCollection;
import com.garsaza.transformer.MiniSQRProgram;
import com.garsaza.transformer.MiniSQRProgramOutput;
import com.garsaza.transformer.MiniVersionedProgramCollection;
import com.garsaza.transformer.MiniVersionedSPFFileCollection;
import com.garsaza.transformer.NameServerCommand;
import com.garsaza.transformer.OCE;
import com.garsaza.transformer.OutputCollection;
import com.garsaza.transformer.OutputDirectoryPhysicalResource;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.Platform;
import com.garsaza.transformer.PrinterPhysicalResource;
import com.garsaza.transformer.Product;
import com.garsaza.transformer.Program;
import com.garsaza.transformer.PropertyModifier;
import com.garsaza.transformer.QueryResultVector;
import com.garsaza.transformer.RepositoryAgent;
import com.garsaza.transformer.RepositoryCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SAConfig;
import com.garsaza.transformer.SPFFileOutputCollection;
import com.garsaza.transformer.SQREngine;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramOutput;
import com.garsaza.transformer.SQRSubService;
import com.garsaza.transformer.ServiceAgentCommand;
import com.garsaza.transformer.ServiceBrokerCommand;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.UUIDVector;
import com.garsaza.transformer.User;
import com.garsaza.transformer.VersionedCollection;
import com.garsaza.transformer.VersionedProgramCollection;
import com.garsaza.transformer.VersionedSPFFileCollection;
import com.garsaza.transformer.distribution.DistributorCommand;
import com.garsaza.transformer.scheduling.GetAbsoluteTimeEventCommand;
import com.garsaza.transformer.scheduling.GetRecurringTimeEventCommand;
import com.garsaza.transformer.scheduling.GetScheduledTaskCommand;
import com.garsaza.transformer.scheduling.GetTaskCommand;
import com.garsaza.transformer.scheduling.SchedulerCommand;
import com.garsaza.transformer.subscription.GetSubscriptionCommand;
import com.garsaza.transformer.subscription.SubscriberCommand;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;

import org.omg.CORBA.SystemException;

/**
 * Maintains a connection to the TRCP for the implementation of its publisher service. The CommandDispatcher is a not a
 * generic wrapper of the TRCP interface but provides specific implementations of the TRCP commands, used by the
 * {@link PublisherServiceImpl}.
 * 
 */

public class CommandDispatcher implements PublisherConst, FileTransportManager, Encryptor {

    private static Log log = Log.getLog(CommandDispatcher.class);

    /**
     * TRCP service acquired from the client session in establishPortalConnection; __submit sends
     * every non-repository command, and repository commands while no repository agent exists,
     * through it. It is set to null by release.
     */
    private TRCPService m_trcp;

    /**
     * One repository agent for the whole JVM, shared by all dispatchers. Every read and write
     * happens while holding the CommandDispatcher class lock. While it stays null, repository
     * commands go to the TRCP instead.
     */
    private static RepositoryAgent s_repository = null;

    /**
     * Temporary directory cached for all instances by getTempDir, so createTempDir runs only while
     * this is still null.
     */
    private static File s_tmpDir;

    private File m_tmpDir;

    /**
     * Session of the client created from the request context; getOwner and getSSOInformation read
     * it, and it goes with every command sent to the repository agent.
     */
    private Session m_session;

    private PublisherServiceImpl m_publisher;
    
    private LogWriter m_logWriter;

    private PublisherContext m_context;

    /**
     * True only when the constructor created its own log writer because the publisher had none, so
     * that release closes only writers this dispatcher owns.
     */
    private boolean m_localLW = false;

    private ServerClient m_serverClient;

    /**
     * Computed once when the class loads: the "directory" system property (default ".") followed
     * by the separator and "tmp". Changing the property afterwards has no effect on this
     * dispatcher.
     */
    static private String s_tmpPrefix = System.getProperty("directory", ".") + File.separator + "tmp"; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * When true, submit takes the __submitWithTiming path, which logs how long each command took
     * and what it returned, in place of calling __submit directly.
     */
    private boolean s_doTrace = false;

    /**
     * When true, __submitWithTiming passes each response to extendedObjectDump after the timing
     * message has been logged.
     */
    private boolean m_extendedDebug = false;

    /**
     * Placeholders are filled by __submitWithTiming: {0} is the command class name, {1} the
     * getElapsedTime text, {2} the result class name (or "null"), or the exception class and
     * message on failure.
     */
    private static final String TIMER_MSG1 = "{0} processed, elapsed time: {1}, returned - {2}"; //$NON-NLS-1$
    private static final String TIMER_MSG2 = "{0} aborted, elapsed time: {1} - {2}"; //$NON-NLS-1$


    /**
     * Constructor
     * 
     * @param serverClient
     *            ServerClient from the PublisherService
     * @param publisher
     *            PublisherService
     * @param rc
     *            Request context
     * @param context
     *            Publisher context
     * @throws BaseException
     */
    public CommandDispatcher(ServerClient serverClient, PublisherServiceImpl publisher, RequestContext rc, PublisherContext context) throws BaseException {

        // These assignments must come before establishPortalConnection, because it calls submit,
        // and submit can reach the publisher service and context through __submit.
        m_publisher = publisher;
        m_context = context;
        m_serverClient = serverClient;

        // Uses the publisher's shared writer when it has one; otherwise a "publisher" writer is
        // created here and m_localLW marks it as owned by this dispatcher.
        m_logWriter = m_publisher.getLogWriter();
        if (m_logWriter == null) {
            try {
                m_logWriter =LogWriterFactory.getInstance("publisher"); //$NON-NLS-1$
                m_localLW = true;
            } catch (InstantiationException e) {
                throw new BaseException(e);
            } catch (IOException e) {
                throw new BaseException(e);
            }
        }

        // The ids are converted with convertToSafeString before logging because any of them may be
        // null in the request context.
        String smid = CommonHelper.convertToSafeString(rc.m_sessionManagerId);
        String sid = CommonHelper.convertToSafeString(rc.m_sessionId);
        String clid = CommonHelper.convertToSafeString(rc.m_clientId);
        if (log.isDebugEnabled()) {
            m_logWriter.writeMessage(0,
                    "CommandDispatcher rc - session manager id: {0} session id: {1} client id: {2} ", new String[] { smid, sid, clid });
        }

        // Failures while creating the client or acquiring services come out of here as
        // BaseException, and construction stops. A normal return can still leave m_trcp null,
        // which the check below handles.
        establishPortalConnection(rc);

        // A dispatcher without a TRCP service cannot send any command, so construction fails with
        // PUB_TrcpConfigurationError and nothing is returned to the caller.
        if (m_trcp != null) {
            if (log.isDebugEnabled()) {
                m_logWriter.writeMessage(0, "PUB_TrcpConnection", new String[] { m_trcp.getName() });
            }
        } else {
            if (log.isErrorEnabled()) {
                m_logWriter.writeMessage(3, "PUB_TrcpConfigurationError", PublisherConst.NULL_LIST);
            }
            throw new BaseException("publisher", "PUB_TrcpConfigurationError", PublisherConst.NULL_LIST); //$NON-NLS-1$
        }
    }




    private void establishPortalConnection(RequestContext rc) throws BaseException {
        try {
            // A new client is created for each dispatcher from the request context, so the session
            // and the TRCP service belong to that request's identity. m_trcp must be set before
            // the submit call below.
            Client client = m_serverClient.createClient(rc);
            m_session = client.getSession();
            m_trcp = (TRCPService) client.acquireService(PublisherConst.TRCP);

            // The class lock makes concurrently constructed dispatchers allocate the repository
            // agent at most once. Other dispatchers wait here while the service agent list is
            // being fetched.
            synchronized (CommandDispatcher.class) {
                // If no agent of type "Repository" is found, s_repository stays null, and the next
                // dispatcher that is constructed runs the lookup again.
                if (s_repository == null) {

                    /* locate the repository service agent */
                    ResultVector vect = (ResultVector) submit(new ListServiceAgentsCommand());

                    int i;
                    SAConfig cfg;
                    // Service agents are checked in list order and the first one whose type equals
                    // "Repository" exactly is used. The comparison is case-sensitive.
                    for (i = 0; i < vect.size(); i++) {

                        cfg = (SAConfig) vect.elementAt(i);

                        if (cfg.getSAType().equals("Repository")) { //$NON-NLS-1$
                            s_repository = allocateRepository(cfg.getHost(), cfg.getPort());
                            break;
                        }
                    }
                }
            }
        } catch (SystemException se) {
            // A CORBA SystemException from client creation, service acquisition or the agent
            // lookup is handed to CommonIdlUtility.convert for translation into the publisher's
            // exception types.
            CommonIdlUtility.convert(se);
        }
    }


    private File createTempDir() throws BaseException {
        // Every dispatcher gets the same base directory; individual temp files are named uniquely
        // inside it by File.createTempFile.
        File tmpDirBase = new File(s_tmpPrefix);
        // mkdir creates only the last path element, so the directory named by the "directory"
        // property must already exist. The result of mkdir is not checked here.
        if (!tmpDirBase.exists()) {
            tmpDirBase.mkdir();
            tmpDirBase.deleteOnExit();
        }

        // The directory is returned even when mkdir failed; in that case later createTempFile
        // calls fail with an IOException that the getTempFile methods wrap.
        return tmpDirBase;
    }


    /**
     * Returns a reference to the temporary directory; creates it if need be.
     * 
     * @return File object denoting the working directory
     * @throws BaseException
     */
    public File getTempDir() throws BaseException {
        // Lazy initialisation of the shared static; the first caller's createTempDir result is
        // reused by every dispatcher from then on.
        if (s_tmpDir == null) {
            s_tmpDir = createTempDir();
        }

        return s_tmpDir;
    }


    /**
     * Creates a uniquely named temporary file in the temporary directory, using the given name as prefix.
     * 
     * @return File object denoting the temporary file
     * @throws BaseException
     */
    public File getTempFile(String name) throws BaseException {
        File tmpFile = null;
        try {
            // A null, empty or all-whitespace name falls back to the "PUB_" prefix.
            // File.createTempFile rejects prefixes shorter than three characters, so a supplied
            // name must have at least three.
            if (name == null || name.trim().equals("")) { //$NON-NLS-1$
                // The suffix "tmp" has no dot and createTempFile appends it directly, giving names
                // such as PUB_ followed by digits and then "tmp".
                tmpFile = File.createTempFile("PUB_", "tmp", this.getTempDir()); //$NON-NLS-1$ //$NON-NLS-2$
            } else {
                tmpFile = File.createTempFile(name, "tmp", this.getTempDir()); //$NON-NLS-1$
            }

            if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                DebugLog.FILE_TRANSPORT.debug("CommandDispatcher.getTempFile(name) - Creating temporary file " + tmpFile.getAbsolutePath()); //$NON-NLS-1$
            }

            // deleteOnExit only removes the file when the JVM exits normally; callers that finish
            // with a file sooner must delete it themselves.
            tmpFile.deleteOnExit();
        } catch (IOException ioe) {
            throw new BaseException("publisher", ioe); //$NON-NLS-1$
        }
        return tmpFile;
    }


    /**
     * This method creates a <i>temp file</i>in the temporary directory as well as write the input byte array to the
     * newly created <i>temp file</i>.
     */
    public File getTempFile(byte[] data, String name) throws BaseException {
        File tmpFile = null;
        try {
            // A non-null name is used as the exact file name, not as a prefix. An existing file of
            // that name in the temp directory is overwritten by the FileOutputStream below.
            if (name != null) {
                tmpFile = new File(getTempDir(), name);
            } else {
                // With no name, the dispatcher's hashCode is the prefix, and passing null as the
                // suffix makes createTempFile use its default ".tmp".
                tmpFile = File.createTempFile(hashCode() + "", null, this.getTempDir()); //$NON-NLS-1$
            }

            if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                DebugLog.FILE_TRANSPORT.debug("CommandDispatcher.getTempFile(bytes) - Creating temporary file " + tmpFile.getAbsolutePath()); //$NON-NLS-1$
            }

            tmpFile.deleteOnExit();
            // The whole byte array is written in a single call and the stream is closed before the
            // file is returned, so callers see the complete content.
            FileOutputStream fos = new FileOutputStream(tmpFile);
            fos.write(data);
            fos.close();

        } catch (IOException ioe) {
            throw new BaseException("publisher", ioe); //$NON-NLS-1$
        }

        return tmpFile;
    }


    /**
     * Returns a File that is guaranteed to be unique in the working directory. The caller is responsible for either
     * deleting the file or caching the corresponding handle is needed in some future processing. The file will be
     * deleted upon exit.
     * 
     * @return File object
     * @throws BaseException
     */
    public File getTempFile() throws BaseException {
        try {
            // Uses the same hashCode prefix and default ".tmp" suffix as getTempFile(data, null),
            // but creates an empty file. Unlike the other overloads, an IOException is wrapped
            // without the "publisher" resource name.
            File tmpFile = File.createTempFile(hashCode() + "", null, this.getTempDir()); //$NON-NLS-1$
            tmpFile.deleteOnExit();

            return tmpFile;
        } catch (IOException ioe) {
            throw new BaseException(ioe);
        }
    }


    /**
     * Allocates the repository agent at the given host and port.
     */
    private synchronized RepositoryAgent allocateRepository(InetAddress host, int port) throws BaseException {
        // The debug log is written in finally, so it also appears with a null agent when the
        // RepositoryAgent constructor throws. The exception then still reaches the caller.
        RepositoryAgent ra = null;
        try {
            ra = new RepositoryAgent(host, port, getTempDir());
            return ra;
        } finally {
            // The agent receives the shared temp directory as well as its address, so getTempDir
            // may create that directory here during construction.
            if (log.isDebugEnabled()) {
                log.debug("RepositoryAgent: " + ra + " host: " + host + " port: " + port); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }


    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.Encryptor#encryptText(com.prilenor.one.common.idl.IEncryptedText)
     */
    public IEncryptedText encryptText(IEncryptedText txt) throws BaseException {
        // The key is looked up by the proxy id of this dispatcher's request context, so the result
        // depends on the identity the request runs under.
        return PublisherIDLUtility.encryptText(txt, getPublisherService().getEncryptionKey(getPublisherContext().getRequestContext().getProxyId()));
    }


    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.Encryptor#decryptText(com.prilenor.one.common.idl.IEncryptedText)
     */
    public IEncryptedText decryptText(IEncryptedText txt) throws BaseException {
        // Uses the same key lookup as encryptText, so text encrypted through this dispatcher for
        // one proxy id is decrypted with that proxy's key.
        return PublisherIDLUtility.decryptText(txt, getPublisherService().getEncryptionKey(getPublisherContext().getRequestContext().getProxyId()));
    }


    /**
     * Returns the {@link com.prilenor.one.services.publisher.PublisherService} used by this dispatcher.
     */
    public PublisherServiceImpl getPublisherService() {
        return m_publisher;
    }


    /**
     * Returns the {@link com.prilenor.one.services.publisher.impl.PublisherContext PublisherContext} for this dispatcher.
     */
    public PublisherContext getPublisherContext() {
        return m_context;
    }


    /**
     * Called when this dispatcher is no longer needed. Releases the TRCP service, drops the publisher and context
     * references and closes the log writer if this dispatcher created it; temporary files are left to be deleted upon
     * exit.
     * 
     * @throws BaseException
     */
    public void release() throws BaseException {
        // After this, m_trcp is null, and the release below clears the publisher and context as
        // well. Any further submit or entity lookup on this dispatcher fails.
        if (m_trcp != null) {
            m_trcp.releaseService();
            m_trcp = null;
        }

        m_publisher = null;
        m_context = null;

        // A writer obtained from the publisher is shared with it and is left open; only a locally
        // created one is closed, and close failures are ignored.
        if (m_localLW) {
            try {
                m_logWriter.close();
            } catch (IOException e) {
            }
        }
        // The shared repository agent and the static temp directory are left in place; other
        // dispatchers keep using them.
        m_logWriter = null;
    }


    /**
     * Sets the active category of publishing
     * 
     * @param category
     * @throws BaseException
     */
    public void setActiveCategory(String category) throws BaseException {
        getPublisherContext().setActiveCategory(getPublisherContext().getRequestContext(), category);
    }


    /**
     * Returns the currently active category of publishing.
     * 
     * @return Category
     * @throws BaseException
     * @see Category
     */
    public Category getActiveCategory() throws BaseException {
        return getPublisherContext().getActiveCategory(getPublisherContext().getRequestContext(), PrefetchAdvice.FULL);
    }


    /**
     * Returns whether the publisher service descriptor marks the service as local.
     * 
     * @throws BaseException
     */
    public boolean isLocalService() throws BaseException {
        CommandDispatcher dispatcher = this;
        return dispatcher.getPublisherContext().getServiceDescriptor().localService;
    }


    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.FileTransportManager#receiveFile(com.prilenor.one.common.Uuid, java.lang.String)
     */
    public File receiveFile(Uuid id, String outputFile) throws IOException, BaseException {
        // createFactory is called before getInstance on every use, so the transport factory exists
        // before the lookup no matter which method runs first.
        FileTransportFactory.createFactory();
        File result = FileTransportFactory.getInstance().retrieveFileLocation(id).receivedFile;

        // Renaming is attempted only when the caller asked for an output name; otherwise the file
        // stays where the transport put it.
        if (!SimpleUtility.equals(outputFile, null)) {
            if (DebugLog.FILE_TRANSPORT.isDebugEnabled()) {
                DebugLog.FILE_TRANSPORT.debug("attempting to rename received file to: " + outputFile); //$NON-NLS-1$
            }

            // outputFile is used as the prefix of a new unique temp file, not as its exact name.
            // For example "report" gives a file named "report", then digits, then "tmp".
            File newResult = getTempFile(outputFile);
            // If moveFile reports failure, the original received file is returned, so callers must
            // not assume the file carries their requested name.
            result = SimpleUtility.moveFile(result, newResult) ? newResult : result;
        }

        return result;
    }


    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.FileTransportManager#sendFile(java.io.File, boolean)
     */
    public Uuid sendFile(File f, boolean retainSourceFile) throws IOException, BaseException {
        FileTransportFactory.createFactory();
        // The file is registered under a newly built Uuid, and that Uuid is returned as the handle
        // the receiving side uses. retainSourceFile is passed through to the transport factory
        // unchanged.
        return FileTransportFactory.getInstance().registerforTransmit(new Uuid(true), f, retainSourceFile);
    }


    /* (non-Javadoc)
     * @see com.prilenor.one.services.publisher.FileTransportManager#sendData(byte[])
     */
    public Uuid sendData(byte[] data) throws IOException, BaseException {
        // The bytes are written to a fresh hashCode-named temp file that is sent with
        // retainSourceFile set to true. The temp file therefore remains until the JVM exits.
        return sendFile(SimpleUtility.bytesToFile(this.getTempFile(), data), true);
    }


    /**
     * Returns the single sign on information.
     * 
     * @return SSOInfo
     * @throws BaseException
     */
    public SSOInfo getSSOInformation() throws BaseException {
        // The SSO information is resolved for the client that owns this dispatcher's session,
        // through the server client that created it.
        Client client = m_session.getClient();
        return SessionManagerHelper.getSingleSignOnInformation(m_serverClient, client);
    }


    /**
     * Returns MiniContainers for the UUIDs that are specified, or null if none are given.
     * 
     * @param uuid
     *            array of UUIDs
     * @return query result vector
     * @throws BaseException
     */
    public QueryResultVector getMiniContainers(Uuid uuid[]) throws BaseException {
        // Null and empty arrays both return null rather than an empty vector, so callers must
        // check for null before iterating.
        if (uuid == null || uuid.length == 0) {
            return null;
        } else {
            GetMiniContainersCommand command = new GetMiniContainersCommand();
            UUIDVector uuidVector = new UUIDVector();

            for (int i = 0; i < uuid.length; i++) {
                // The command carries the string forms of the UUIDs, in the order given.
                uuidVector.addElement(uuid[i].toString());
            }

            command.setUUIDVect(uuidVector);
            command.setResolveCollections(2);

            return (QueryResultVector) submit(command);
        }
    }


    /**
     * Transmits the specified command ({@link Command}) and returns the response. Repository commands go to the
     * repository agent when one has been allocated. The command is resubmitted once after a connection reset and up
     * to twice more when a deadlock is reported.
     * 
     * @param command
     *            the Command object being submitted
     * @return Transferable object containing the response
     * @throws ObjectNotFoundException
     * @throws BaseException
     * @see Command
     * @see Transferable
     */
    public Transferable submit(Command command) throws ObjectNotFoundException, BaseException {
        Transferable result = null;
        // Allows three attempts for deadlocks: the pre-decrement gives 2 and then 1, both of which
        // resubmit, and the third deadlock gives 0, so its error is thrown.
        int maxRetries = 3;

        while (true) {
            try {
                // Successful commands leave the loop here; every other path either retries through
                // continue or throws.
                result = (s_doTrace ? __submitWithTiming(command) : __submit(command));
                break;
            } catch (ConnectionException e) {
                // After a connection exception the command is resubmitted exactly once. That
                // second attempt gets no deadlock retries, so any failure on it is final.
                log.warn("connection exception, attempting reset"); //$NON-NLS-1$
                reset();
                log.warn("connection reset, command resubmitted"); //$NON-NLS-1$

                try {
                    result = (s_doTrace ? __submitWithTiming(command) : __submit(command));
                    break;
                } catch (com.garsaza.transformer.ObjectNotFoundException onf) {
                    // A transformer ObjectNotFoundException on the resubmission is wrapped as the
                    // publisher's ObjectNotFoundException, so callers can still tell not-found
                    // apart from other failures.
                    throw new ObjectNotFoundException(onf);
                } catch (Throwable e2) {
                    // Any other failure of the resubmission is logged and rethrown: a
                    // BaseException keeps its type, and anything else is wrapped in a new
                    // BaseException.
                    log.error(e2);
                    if (e2 instanceof BaseException) {
                        throw (BaseException) e2.fillInStackTrace();
                    }
                    throw new BaseException(e2);
                }
            } catch (ObjectNotFoundException onf) {
                // A publisher ObjectNotFoundException is rethrown unchanged and never counts
                // toward deadlock retries.
                throw onf;
            } catch (Throwable e) {
                try {
                    // A deadlock is recognised only by the lowercase text "deadlock" appearing in
                    // the exception message. A message such as "Deadlock" does not match and leads
                    // straight to the rethrow below.
                    if ((e.getMessage().indexOf("deadlock") != -1) && (--maxRetries > 0)) { //$NON-NLS-1$
                        log.warn("deadlock detected, command resubmitted"); //$NON-NLS-1$
                        continue;
                    }
                } catch (Throwable tie) {
                    // no usable message; treated as not a deadlock
                }

                // Non-deadlock errors, and deadlocks after the retries are used up, keep their
                // type when they are BaseExceptions; all others are wrapped.
                if (e instanceof BaseException) {
                    throw (BaseException) e;
                }
                throw new BaseException(e);
            }
        }

        return result;
    }


    /**
     * Transmits the specified command to the AppService and returns the response. Replicates submit but maintains timing
     * stats.
     * 
     * @param command
     *            ({@link com.garsaza.transformer.Command}) object being submitted
     * 
     * @return response ({@link com.garsaza.transformer.Transferable})
     * 
     * @exception Throwable
     */
    public Transferable __submitWithTiming(Command command) throws com.garsaza.transformer.ObjectNotFoundException, Throwable {

        // isSuccess is read in the finally block to choose between the success and failure
        // messages and their log levels.
        boolean isSuccess = false;

        long startingTime = 0;
        Transferable response = null;
        String resultType = ""; //$NON-NLS-1$
        int logLevel = 0;

        try {
            if (log.isDebugEnabled()) {
                log.debug("submitting " + command.getClass().getName() + " command"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            startingTime = System.currentTimeMillis();

            // Timing covers only __submit; the debug line above and the logging in finally are not
            // counted.
            response = __submit(command);

            if (response != null) {
                resultType = response.getClass().getName();
            } else {
                resultType = "null"; //$NON-NLS-1$
            }

            isSuccess = true;
            return response;
        } catch (Throwable e) {
            log.error(e);
            resultType = e.getClass().getName() + ": " + e.getMessage(); //$NON-NLS-1$
            // The exception is rethrown after resultType is set, so the finally block can put its
            // class and message into TIMER_MSG2.
            throw e.fillInStackTrace();
        } finally {
            // Successes are logged at level 0 only when debug is enabled; failures at level 2 only
            // when warn is enabled.
            logLevel = isSuccess ? 0 : 2;
            if (isSuccess) {
                if (log.isDebugEnabled()) {
                    m_logWriter.writeMessage(logLevel,
                            isSuccess ? TIMER_MSG1 : TIMER_MSG2, new Object[] {
                                    command.getClass().getName(), getElapsedTime(startingTime), resultType });
                }
            } else {
                if (log.isWarnEnabled()) {
                    m_logWriter.writeMessage(logLevel,
                            isSuccess ? TIMER_MSG1 : TIMER_MSG2, new Object[] {
                                    command.getClass().getName(), getElapsedTime(startingTime), resultType });
                }
            }

            // The dump also runs after a failure, when response is still null and only "returned
            // object is null" is logged.
            if (m_extendedDebug) {
                extendedObjectDump(response, ""); //$NON-NLS-1$
            }
        }
    }


    private void extendedObjectDump(Object obj, String sp) throws IOException {
        // A null response is logged and nothing more is done, so callers may pass a response
        // without checking it first.
        if (obj == null) {
            if (log.isDebugEnabled()) {
                log.debug("returned object is null"); //$NON-NLS-1$
            }

            return;
        }

        int i;
        StringBuffer line = new StringBuffer();

        // Vectors are walked recursively; each element is logged with the prefix "element[i]: "
        // instead of the caller's prefix.
        if (obj instanceof ResultVector) {
            ResultVector vect = (ResultVector) obj;
            if (log.isDebugEnabled()) {
                log.debug(sp + "returned object is vector, " + vect.size() + " elements"); //$NON-NLS-1$ //$NON-NLS-2$
            }

            // Nested vectors are handled by the same branch, so the recursion goes as deep as the
            // result is nested.
            for (i = 0; i < vect.size(); i++) {
                extendedObjectDump(vect.elementAt(i), "element[" + i + "]: "); //$NON-NLS-1$ //$NON-NLS-2$
            }

            if (log.isDebugEnabled()) {
                log.debug("end of vector dump"); //$NON-NLS-1$
            }

            return;
        } else if (obj instanceof ControlledContainer) {
            ControlledContainer cc = (ControlledContainer) obj;

            // For containers, the line holds the meta type name, name, identifier and inlined
            // flag, all on one debug line.
            line.append("meta: " + cc.getMetaType().getName() + " "); //$NON-NLS-1$ //$NON-NLS-2$
            line.append("name: " + cc.getName() + " "); //$NON-NLS-1$ //$NON-NLS-2$
            line.append("uuid: " + cc.getIdentifier().toString() + " "); //$NON-NLS-1$ //$NON-NLS-2$
            line.append("inlined: " + cc.getInlined()); //$NON-NLS-1$

            if (log.isDebugEnabled()) {
                log.debug(sp + line.toString());
            }
        } else if (obj instanceof Group) {
            Group g = (Group) obj;

            line.append("meta: group"); //$NON-NLS-1$
            line.append("name: " + g.getName() + " "); //$NON-NLS-1$ //$NON-NLS-2$
            if (log.isDebugEnabled()) {
                log.debug(sp + line.toString());
            }
        } else if (obj instanceof Host) {
            Host h = (Host) obj;

            line.append("meta: Host"); //$NON-NLS-1$
            line.append("name: " + h.getHostname() + " "); //$NON-NLS-1$ //$NON-NLS-2$
            if (log.isDebugEnabled()) {
                log.debug(sp + line.toString());
            }
        } else if (obj instanceof User) {
            User u = (User) obj;

            line.append("meta: User"); //$NON-NLS-1$
            line.append("name: " + u.getName() + " "); //$NON-NLS-1$ //$NON-NLS-2$
            if (log.isDebugEnabled()) {
                log.debug(sp + line.toString());
            }
        } else if (obj instanceof MetaType) {
            MetaType metaType = (MetaType) obj;
            line.append("meta: MetaType"); //$NON-NLS-1$
            line.append("name: " + metaType.getName() + " "); //$NON-NLS-1$ //$NON-NLS-2$
            line.append("desc: " + metaType.getDescription() + " "); //$NON-NLS-1$ //$NON-NLS-2$
            line.append("builtin: " + metaType.isBuiltin() + " "); //$NON-NLS-1$ //$NON-NLS-2$
            if (log.isDebugEnabled()) {
                log.debug(sp + line.toString());
            }
        } else {
            // Types with no branch of their own are logged only by class name.
            line.append("class: " + obj.getClass().getName()); //$NON-NLS-1$
            if (log.isDebugEnabled()) {
                log.debug(sp + line.toString());
            }
        }
    }


    private Transferable __submit(Command command) throws BaseException, TransformerException {
        Transferable res = null;
        // Repository commands follow a separate route because they can go to the shared repository
        // agent instead of the TRCP.
        if (command instanceof RepositoryCommand) {

            boolean repository = false;
            // The agent reference is only checked under the class lock; the send below happens
            // outside the lock so that one slow command does not block other dispatchers.
            synchronized (CommandDispatcher.class) {
                if (s_repository != null) {
                    repository = true;
                }
            }
            // The repository agent is given this dispatcher's session with each command; the TRCP
            // path sends the command alone, through the service acquired for that session.
            res = (repository ? CommandDispatcher.s_repository.submit(m_session, (RepositoryCommand) command) : CommandDispatcher.this.m_trcp
                    .submit((RepositoryCommand) command));

            // After a command that modifies properties, the uuid of the affected object is passed
            // to the publisher service's releaseObject, together with this dispatcher's context.
            if (command instanceof PropertyModifier) {
                Uuid uuid = null;
                // A ContainerVersion result carries the container inside it, so the identifier is
                // taken from getCVersion; any other result must be Persistent, or the cast fails.
                if (res instanceof ContainerVersion) {
                    uuid = ((ContainerVersion) res).getCVersion().getIdentifier();
                } else {
                    uuid = ((Persistent) res).getUuid();
                }
                getPublisherService().releaseObject(getPublisherContext(), uuid);
            }

            return res;
        } else {

            if (log.isDebugEnabled()) {
                log.debug("submitting non respository command"); //$NON-NLS-1$
            }
            // The instanceof order picks which TRCP submit overload runs; a command that matches
            // more than one type goes to the first matching branch.
            if (command instanceof ServiceBrokerCommand) {
                res = CommandDispatcher.this.m_trcp.submit((ServiceBrokerCommand) command);
            } else if (command instanceof NameServerCommand) {
                res = CommandDispatcher.this.m_trcp.submit((NameServerCommand) command);
            } else if (command instanceof JobFactoryCommand) {
                res = CommandDispatcher.this.m_trcp.submit((JobFactoryCommand) command);
            } else if (command instanceof DistributorCommand) {
                res = CommandDispatcher.this.m_trcp.submit((DistributorCommand) command);
            } else if (command instanceof ServiceAgentCommand) {
                res = CommandDispatcher.this.m_trcp.submit((ServiceAgentCommand) command);
            } else if (command instanceof SchedulerCommand) {
                res = CommandDispatcher.this.m_trcp.submit((SchedulerCommand) command);
            } else if (command instanceof SubscriberCommand) {
                res = CommandDispatcher.this.m_trcp.submit((SubscriberCommand) command);
            } else {
                // A command that matches none of the known families is rejected without contacting
                // the server. submit wraps nothing here, because this is already a BaseException.
                throw new BaseException("invalid command encountered"); //$NON-NLS-1$                    
            }

            return res;
        }
    }


    /**
     * Hook for resetting the connection; currently does nothing.
     */
    public void reset() throws BaseException {
    }


    /**
     * Converts the time elapsed since the given start to a string representation.
     * 
     * @param startingTime
     *            start time in milliseconds
     */
    static String getElapsedTime(long startingTime) {
        // Formats by truncating division: 500 ms gives "500 ms."; 3,725,400 ms gives 3725 s, which
        // is 1 hour plus 125 s, then 2 minutes plus 5 s, so the result is "1 hour, 2 minutes, 5
        // seconds".
        long currentTime = System.currentTimeMillis();

        int secondToHourAndMin = 60;
        int secondToHour = secondToHourAndMin * secondToHourAndMin;
        int millisecToSecond = 1000;

        long totalTime = currentTime - startingTime;

        // Spans under one second are reported in milliseconds; longer spans drop the millisecond
        // part entirely, so 1500 ms gives "1 second".
        if (totalTime < millisecToSecond) {
            return totalTime + " ms."; //$NON-NLS-1$
        } else {
            StringBuffer elapsedTime = new StringBuffer();
            // From here totalTime holds whole seconds, and each block below removes the part it
            // has already printed.
            totalTime = totalTime / millisecToSecond;

            // Strict greater-than comparisons: the hours part only appears when the seconds exceed
            // 3600, and the minutes part when the remaining seconds exceed 60.
            if (totalTime > secondToHour) {
                long hours = totalTime / secondToHour;
                totalTime = totalTime % secondToHour;
                String unit = (hours > 1) ? " hours, " : " hour, "; //$NON-NLS-1$ //$NON-NLS-2$
                elapsedTime.append(hours + unit);
            }

            if (totalTime > secondToHourAndMin) {
                long minutes = totalTime / secondToHourAndMin;
                totalTime = totalTime % secondToHourAndMin;
                String unit = (minutes > 1) ? " minutes, " : " minute, "; //$NON-NLS-1$ //$NON-NLS-2$
                elapsedTime.append(minutes + unit);
            }

            // The plural is chosen by totalTime > 1, so 0 gives "0 second" and 2 gives "2
            // seconds".
            String unit = (totalTime > 1) ? " seconds" : " second"; //$NON-NLS-1$ //$NON-NLS-2$
            elapsedTime.append(totalTime + unit);

            return elapsedTime.toString();
        }
    }


    /**
     * Returns an object ({@link PortalEntityImpl}) by Uuid. The object type is specified as a {@link PortalEntityType}.
     * The PrefetchAdvice parameter is passed to constructors implementing the returned framework object.
     * 
     * @param advice
     * @param uuid
     * @param type
     * @throws BaseException
     * @return PortalEntityImpl
     */
    public PortalEntityImpl getObjectByUuid(PrefetchAdvice advice, Uuid uuid, PortalEntityType type) throws BaseException {
        // Version -1 asks for the latest version when the type resolves to a controlled container.
        return getObjectByID(advice, uuid, -1, type);
    }


    /**
     * Returns the identifier of the session's subject.
     * 
     * @return Uuid
     * @throws BaseException
     */
    public Uuid getOwner() throws BaseException {
        return m_session.getSubject().getIdentifier();
    }


    /**
     * Returns ControlledContainer based on ID
     * 
     * @param uuid
     *            {@link Uuid}
     * @param version
     *            int; 0 is treated as the latest version
     * @return ControlledContainer
     * @throws BaseException
     */
    ControlledContainer getControlledContainerByID(Uuid uuid, int version) throws BaseException {
        // Version 0 and -1 both request the latest version; for example version 0 sends
        // GetContainerCommand(id, -1), while version 3 sends (id, 3).
        if (version == 0) {
            version = -1;
        }

        if (log.isDebugEnabled()) {
            m_logWriter.writeMessage(0,
                    "CommandDispatcher getControlledContainerByID - id: {0} version: {1} cclatest: {2}",
                    new String[] { uuid.toString(), Integer.toString(version),
                            "-1" });
        }

        // The result is cast to ControlledContainer, so a non-container response fails with a
        // ClassCastException. A missing container comes back from submit as an exception.
        return (ControlledContainer) submit(new GetContainerCommand(uuid.toString(), version));
    }


    /**
     * Returns the object by <i>type</i>.
     * 
     * @param advice
     *            the prefetch advice.
     * @param uuid
     *            the uuid of the object being sought.
     * @param version
     *            if type refers to a ControlledContainer, then its version is specified here.
     * @param type
     *            the type of framework object representing the underlying object.
     * @throws BaseException
     */
    PortalEntityImpl getObjectByID(PrefetchAdvice advice, Uuid uuid, int version, PortalEntityType type) throws BaseException {
        ResultVector vector;

        // Types 0 to 2 resolve directly. Types 3 to 11 fetch the complete list of one kind of
        // server object and pick the entry whose identifier matches.
        switch (type.getType()) {

            case 0:
                return getObjectByID(advice, uuid, version);

            case 1:
                return getControlledContainer(advice, uuid, version);

            case 2:
                return ObjectTypeImpl.getObjectType(this, uuid);

            // The list cases can be expensive: each one fetches every object of that kind from the
            // server just to find a single uuid.
            case 3:
                vector = PhysicalResourceImpl.listPhysicalResources(this);
                break;
            case 4:
                vector = HostImpl.listHosts(this);
                break;
            case 5:
                vector = DatabaseImpl.listDatabases(this);
                break;
            case 6:
                vector = DatabaseServerImpl.listDatabaseServers(this);
                break;
            case 7:
                vector = DataSourceImpl.listDataSources(this);
                break;
            case 8:
                vector = SQRSubserviceImpl.listSQRSubservices(this);
                break;
            case 9:
                vector = ProductImpl.listProducts(this);
                break;
            case 10:
                vector = PlatformImpl.listPlatforms(this);
                break;
            case 11:
                vector = SQREngineImpl.listSQREngines(this);
                break;
            // Any type number outside 0 to 11 is rejected with UnsupportedException before the
            // server is contacted.
            default:
                throw new UnsupportedException();
        }

        // A list lookup that finds no matching identifier becomes EntityNotFoundException with
        // PUB_ObjectNotFound; it never returns null.
        PortalEntityImpl result = matchObject(advice, uuid, vector);
        if (result == null) {
            throw new EntityNotFoundException("publisher", "PUB_ObjectNotFound", uuid); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            return result;
        }
    }


    /**
     * Returns the PortalEntity based upon the uuid and version. In the case that the object cannot be resolved as a
     * ControlledContainer or ObjectType, the implementation of the PortalEntity is sought amongst the miscellaneous
     * types.
     * 
     * @param advice
     *            the prefetch advice.
     * @param uuid
     *            the uuid of the PortalEntity.
     * @param version
     *            of the underlying ControlledContainer.
     * @return PortalEntityImpl
     * @throws BaseException
     */
    private PortalEntityImpl getObjectByID(PrefetchAdvice advice, Uuid uuid, int version) throws BaseException {
        // exObj records only the failure of the first attempt; the finally block uses it to decide
        // the exception thrown when nothing could be resolved.
        PortalEntityImpl obj = null;
        Throwable exObj = null;

        /* try a controlled container, then an object type, then the miscellaneous types */
        try {
            // A successful container lookup returns at once, and the object-type and miscellaneous
            // lookups are skipped.
            obj = getControlledContainer(advice, uuid, version);
            return obj;
        } catch (Throwable ex) {
            // Every failure of the container lookup, including runtime errors, leads to the
            // fallbacks below instead of being thrown at once.
            exObj = ex;
            try {
                obj = ObjectTypeImpl.getObjectType(this, uuid);
            } catch (Throwable ex2) {
                // Any failure of the object-type lookup leads to a search through all
                // miscellaneous lists. That search returns null when no list holds the uuid.
                obj = getMiscellaneousObject(advice, uuid);
            }
            return obj;
        } finally {
            // When every fallback yields null, the exception thrown comes from the first container
            // failure. For example, a ContainerNotFoundException for a uuid that is in no list
            // becomes EntityNotFoundException PUB_ObjectNotFound.
            if (obj == null && exObj != null) {
                // Both kinds of not-found are mapped to the same EntityNotFoundException, so
                // callers do not need to know which lookup failed.
                if (exObj instanceof ObjectNotFoundException || exObj instanceof ContainerNotFoundException) {
                    throw new EntityNotFoundException("publisher", "PUB_ObjectNotFound", uuid); //$NON-NLS-1$ //$NON-NLS-2$
                } else if (exObj instanceof BaseException) {
                    throw (BaseException) exObj;
                } else {
                    throw new BaseException(exObj);
                }
            }
        }
    }


    /**
     * Returns ControlledContainer
     * 
     * @param advice
     *            PrefetchAdvice
     * @param uuid
     *            the Controlled Container Uuid
     * @param version
     *            int the container version
     * @return PortalEntityImpl
     * @throws BaseException
     */
    private PortalEntityImpl getControlledContainer(PrefetchAdvice advice, Uuid uuid, int version) throws BaseException {
        try {
            // MINIMAL advice always fetches the latest mini container and ignores the requested
            // version; any other advice fetches the full container of that version.
            if (advice.equals(PrefetchAdvice.MINIMAL)) {
                return objectFromPersistent(this, advice, getMiniContainer(uuid));
            } else {
                return objectFromPersistent(this, advice, getControlledContainerByID(uuid, version));
            }
        } catch (ContainerNotFoundException e) {
            // a specific version was not found; fall back to the latest mini container
            if (version == -1) {
                // For version -1, the latest version was the one requested, so falling back would
                // ask for the same thing again; the not-found error is rethrown instead.
                throw e;
            }

            // For example, version 5 that does not exist gives a wrapper around the latest mini
            // container, so the caller may get a different version from the one asked for.
            return objectFromPersistent(this, advice, getMiniContainer(uuid));
        }
    }


    /**
     * Returns a SubscriptionImpl
     * 
     * @param advice
     *            PrefetchAdvice
     * @param uuid
     *            Uuid
     * @throws BaseException
     * @return PortalEntityImpl
     */
    PortalEntityImpl getSubscriptionByID(PrefetchAdvice advice, Uuid uuid) throws BaseException {
        // The response must be Persistent; objectFromPersistent then picks the wrapper by its
        // runtime type.
        Persistent cc = (Persistent) submit(new GetSubscriptionCommand(uuid.toString()));
        return objectFromPersistent(this, advice, cc);
    }


    /**
     * Returns a scheduler object, trying each temporal type from the given one onward.
     * 
     * @param advice
     *            prefetch advice for resulting object.
     * @param type
     *            type of temporal objects.
     * @param uuid
     *            uuid of object.
     */
    PortalEntityImpl getSchedulerObjectByID(PrefetchAdvice advice, int type, Uuid uuid) throws BaseException {
        try {
            String id = uuid.toString();
            SchedulerCommand cmd;

            // Type numbers 0 to 3 select the absolute time event, recurring time event, task or
            // scheduled task lookup; any other number goes to the default case.
            switch (type) {
                case 0: {
                    cmd = new GetAbsoluteTimeEventCommand(id);
                    break;
                }
                case 1: {
                    cmd = new GetRecurringTimeEventCommand(id);
                    break;
                }
                case 2: {
                    cmd = new GetTaskCommand(id);
                    break;
                }
                case 3: {
                    cmd = new GetScheduledTaskCommand(id);
                    break;
                }
                default:
                    throw new BaseException("container not found: " + id); //$NON-NLS-1$
            }

            // A failure of this send, like a wrong type number, is handled by the catch below.
            Persistent p = (Persistent) submit(cmd);
            return objectFromPersistent(this, advice, p);
        } catch (Throwable e) {
            // On any failure the next type is tried, up to type 3. For example, type 0 with a
            // task's uuid fails twice and succeeds at type 2. Only the last failure is ever
            // reported.
            if (type < 3) {
                return getSchedulerObjectByID(advice, ++type, uuid);
            } else if (e instanceof BaseException) {
                // At type 3 or above, the failure of that last attempt is thrown: a BaseException
                // keeps its type and anything else is wrapped.
                throw (BaseException) e;
            }

            throw new BaseException(e);
        }
    }


    /**
     * Returns a publisher Object
     * 
     * @param dispatcher
     *            CommandDispatcher
     * @param advice
     *            PrefetchAdvice
     * @param persistent
     *            Persistent
     * @throws BaseException
     * @return PortalEntityImpl
     */
    static PortalEntityImpl objectFromPersistent(CommandDispatcher dispatcher, PrefetchAdvice advice, Persistent persistent) throws BaseException {
        // A null result is rejected with PUB_NullArgument instead of failing later in one of the
        // constructors below.
        if (persistent == null) {
            throw new BaseException("publisher", "PUB_NullArgument", new String[] { "persistent" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }

        // Mini containers are checked first and get their own mapping, which may fetch the full
        // container; after that, the first matching instanceof picks the wrapper.
        if (persistent instanceof MiniContainer) {
            return objectFromMiniContainer(dispatcher, advice, (MiniContainer) persistent);
        } else if (persistent instanceof ControlledContainer) {
            return objectFromFullContainer(dispatcher, advice, persistent);
        } else if (persistent instanceof PrinterPhysicalResource) {
            return new PrinterPhysicalResourceImpl(dispatcher, (PrinterPhysicalResource) persistent);
        } else if (persistent instanceof OutputDirectoryPhysicalResource) {
            return new OutputDirPhysicalResourceImpl(dispatcher, (OutputDirectoryPhysicalResource) persistent);
        } else if (persistent instanceof Host) {
            return new HostImpl(dispatcher, (Host) persistent);
        } else if (persistent instanceof Database) {
            return new DatabaseImpl(dispatcher, (Database) persistent);
        } else if (persistent instanceof DatabaseServer) {
            return new DatabaseServerImpl(dispatcher, (DatabaseServer) persistent);
        } else if (persistent instanceof SQRSubService) {
            return new SQRSubserviceImpl(dispatcher, (SQRSubService) persistent);
        } else if (persistent instanceof DataSource) {
            return new DataSourceImpl(dispatcher, (DataSource) persistent);
        } else if (persistent instanceof Platform) {
            return new PlatformImpl(dispatcher, (Platform) persistent);
        } else if (persistent instanceof Product) {
            return new ProductImpl(dispatcher, (Product) persistent);
        } else if (persistent instanceof SQREngine) {
            return new SQREngineImpl(dispatcher, (SQREngine) persistent);
        }

        // Persistent types with no wrapper here are rejected with PUB_ObjectTypeUnsupported, and
        // the message names the runtime class.
        throw new BaseException("publisher", "PUB_ObjectTypeUnsupported", new String[] { persistent.getClass().getName() }); //$NON-NLS-1$ //$NON-NLS-2$
    }


    private static Transferable resolveContainer(CommandDispatcher dispatcher, MiniContainer miniContainer) throws BaseException {
        // The full container is fetched by the mini's identifier alone, without a version number.
        return dispatcher.submit(new GetContainerCommand(miniContainer.getIdentifier()));
    }


    static PortalEntityImpl objectFromMiniContainer(CommandDispatcher dispatcher, PrefetchAdvice advice, MiniContainer mini) throws BaseException {
        // With MINIMAL advice most wrappers are built directly from the mini container, with no
        // further server call; folders are the exception and are always fetched in full.
        if (advice.equals(PrefetchAdvice.MINIMAL)) {
            if (ContainerType.isLink(mini)) {
                return new LinkImpl(dispatcher, (MiniLink) mini);
            } else if (ContainerType.isBrioQueryDocument(mini)) {
                return new BQYDocumentImpl(dispatcher, mini);
            } else if (ContainerType.isOCE(mini)) {
                return new OCEDocumentImpl(dispatcher, (MiniOCE) mini);
            } else if (ContainerType.isFile(mini)) {
                return new DocumentImpl(dispatcher, (MiniDataContainer) mini);
            } else if (ContainerType.isFolder(mini)) {
                // Category wrappers always need the full Folder, so a folder costs one more server
                // call even under MINIMAL advice.
                return new CategoryImpl(dispatcher, advice, (Folder) resolveContainer(dispatcher, mini));
            } else if (ContainerType.isExternalLink(mini)) {
                return new ExternalLinkImpl(dispatcher, (MiniExternalLink) mini);
            } else if (ContainerType.isSQRProgram(mini)) {
                return new SQRJobImpl(dispatcher, (MiniSQRProgram) mini);
            } else if (ContainerType.isBrioQueryJob(mini)) {
                return new BQYJobImpl(dispatcher, (MiniBrioQueryJob) mini);
            } else if (ContainerType.isProgram(mini)) {
                return new ProgramImpl(dispatcher, (MiniProgram) mini);
            } else if (ContainerType.isVersionedProgramCollection(mini)) {
                return new JobImpl(dispatcher, (MiniVersionedProgramCollection) mini);
            } else if (ContainerType.isBrioQueryOutputCollection(mini)) {
                return new BQYJobOutputImpl(dispatcher, (MiniBrioQueryOutputCollection) mini);
            } else if (ContainerType.isOutputCollection(mini)) {
                return new JobOutputImpl(dispatcher, (MiniOutputCollection) mini);
            } else if (ContainerType.isSQRProgramOutput(mini)) {
                return new SQRJobOutputImpl(dispatcher, (MiniSQRProgramOutput) mini);
            } else if (ContainerType.isVersionedSPFFileCollection(mini)) {
                return new VersionedSPFSetImpl(dispatcher, (MiniVersionedSPFFileCollection) mini);
            } else if (ContainerType.isSPFFileOutputCollection(mini)) {
                return new SPFSetImpl(dispatcher, (MiniSPFFileOutputCollection) mini);
            }
        } else {
            // Under any other advice the wrappers also receive the advice. External links are
            // fetched in full as well as folders, and BQY documents are cast to their mini type.
            if (ContainerType.isLink(mini)) {
                return new LinkImpl(dispatcher, advice, (MiniLink) mini);
            } else if (ContainerType.isBrioQueryDocument(mini)) {
                return new BQYDocumentImpl(dispatcher, advice, (MiniBrioQueryDocument) mini);
            } else if (ContainerType.isOCE(mini)) {
                return new OCEDocumentImpl(dispatcher, advice, (MiniOCE) mini);
            } else if (ContainerType.isFile(mini)) {
                return new DocumentImpl(dispatcher, advice, (MiniDataContainer) mini);
            } else if (ContainerType.isFolder(mini)) {
                return new CategoryImpl(dispatcher, advice, (Folder) resolveContainer(dispatcher, mini));
            } else if (ContainerType.isExternalLink(mini)) {
                // The external link wrapper gets the full ExternalLink here, while the MINIMAL
                // branch gives it the MiniExternalLink.
                return new ExternalLinkImpl(dispatcher, advice, (ExternalLink) resolveContainer(dispatcher, mini));
            } else if (ContainerType.isSQRProgram(mini)) {
                return new SQRJobImpl(dispatcher, advice, (MiniSQRProgram) mini);
            } else if (ContainerType.isProgram(mini)) {
                return new ProgramImpl(dispatcher, advice, (MiniProgram) mini);
            } else if (ContainerType.isVersionedProgramCollection(mini)) {
                return new JobImpl(dispatcher, advice, (MiniVersionedProgramCollection) mini);
            } else if (ContainerType.isBrioQueryOutputCollection(mini)) {
                return new BQYJobOutputImpl(dispatcher, advice, (MiniBrioQueryOutputCollection) mini);
            } else if (ContainerType.isOutputCollection(mini)) {
                return new JobOutputImpl(dispatcher, advice, (MiniOutputCollection) mini);
            } else if (ContainerType.isSQRProgramOutput(mini)) {
                return new SQRJobOutputImpl(dispatcher, advice, (MiniSQRProgramOutput) mini);
            } else if (ContainerType.isVersionedSPFFileCollection(mini)) {
                return new VersionedSPFSetImpl(dispatcher, advice, (MiniVersionedSPFFileCollection) mini);
            } else if (ContainerType.isSPFFileOutputCollection(mini)) {
                return new SPFSetImpl(dispatcher, advice, (MiniSPFFileOutputCollection) mini);
            }
        }

        // Any mini that matched none of the checks above is fetched in full and mapped by
        // objectFromFullContainer. That costs one more server call and may still end in
        // PUB_ObjectTypeUnsupported.
        if (mini instanceof MiniContainer) {
            return objectFromFullContainer(dispatcher, advice, (ControlledContainer) dispatcher.submit(new GetContainerCommand(mini.getIdentifier())));
        }

        throw new BaseException("publisher", "PUB_ObjectTypeUnsupported", new String[] { mini.getClass().getName() }); //$NON-NLS-1$ //$NON-NLS-2$
    }


    static PortalEntityImpl objectFromFullContainer(CommandDispatcher dispatcher, PrefetchAdvice advice, Persistent cc) throws BaseException {
        // The first matching instanceof wins, so the narrower types are tested before the wider
        // ones they may extend, such as VersionedSPFFileCollection before VersionedCollection and
        // BrioQueryOutputCollection before OutputCollection.
        if (cc instanceof BrioQueryDocument) {
            return new BQYDocumentImpl(dispatcher, advice, (BrioQueryDocument) cc);
        } else if (cc instanceof OCE) {
            return new OCEDocumentImpl(dispatcher, advice, (OCE) cc);
        } else if (cc instanceof Link) {
            return new LinkImpl(dispatcher, advice, (Link) cc);
        } else if (cc instanceof DataContainer) {
            return new DocumentImpl(dispatcher, advice, (DataContainer) cc);
        } else if (cc instanceof Folder) {
            return new CategoryImpl(dispatcher, advice, (Folder) cc);
        } else if (cc instanceof ExternalLink) {
            return new ExternalLinkImpl(dispatcher, advice, (ExternalLink) cc);
        } else if (cc instanceof SQRProgram) {
            return new SQRJobImpl(dispatcher, advice, (SQRProgram) cc);
        } else if (cc instanceof Program) {
            return new ProgramImpl(dispatcher, advice, (Program) cc);
        } else if (cc instanceof BrioQueryJob) {
            return new BQYJobImpl(dispatcher, advice, (BrioQueryJob) cc);
        } else if (cc instanceof VersionedProgramCollection) {
            return new JobImpl(dispatcher, advice, (VersionedProgramCollection) cc);
        } else if (cc instanceof VersionedSPFFileCollection) {
            return new VersionedSPFSetImpl(dispatcher, advice, (VersionedSPFFileCollection) cc);
        } else if (cc instanceof VersionedCollection) {
            return new VersionedCollectionImpl(dispatcher, advice, (VersionedCollection) cc);
        } else if (cc instanceof SPFFileOutputCollection) {
            return new SPFSetImpl(dispatcher, advice, (SPFFileOutputCollection) cc);
        } else if (cc instanceof BrioQueryOutputCollection) {
            return new BQYJobOutputImpl(dispatcher, advice, (BrioQueryOutputCollection) cc);
        } else if (cc instanceof OutputCollection) {
            return new JobOutputImpl(dispatcher, advice, (OutputCollection) cc);
        } else if (cc instanceof SQRProgramOutput) {
            return new SQRJobOutputImpl(dispatcher, advice, (SQRProgramOutput) cc);
        }

        // A null argument is allowed to reach this line; the message then names "null" instead of
        // throwing a NullPointerException.
        throw new BaseException("publisher", "PUB_ObjectTypeUnsupported", new String[] { cc != null ? cc.getClass().getName() : "null" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }


    MiniContainer getMiniContainer(Uuid uuid) throws BaseException {
        GetMiniContainerByVersionNumberCommand command = new GetMiniContainerByVersionNumberCommand();
        // The command takes the string form of the uuid.
        command.setUUID(uuid.toString());
        // Version -1 requests the latest version, the same value getControlledContainerByID uses
        // for 0 and -1.
        command.setVersionNumber(-1);
        command.setMaxJobRuns(-1);
        return (MiniContainer) submit(command);
    }


    /**
     * Returns miscellaneous objects by uuid.
     * 
     * @param advice
     *            prefetch advice for the underlying object.
     * @param uuid
     *            the uuid of the object to obtain.
     * @throws BaseException
     */
    private PortalEntityImpl getMiscellaneousObject(PrefetchAdvice advice, Uuid uuid) throws BaseException {
        PortalEntityImpl obj;

        // Lists are searched in a fixed order: physical resources, hosts, databases, database
        // servers, data sources, SQR subservices, products, platforms and SQR engines, the same
        // order as cases 3 to 11 of getObjectByID. Each step fetches a full list from the server.
        obj = matchObject(advice, uuid, PhysicalResourceImpl.listPhysicalResources(this));
        if (obj != null) {
            return obj;
        }

        obj = matchObject(advice, uuid, HostImpl.listHosts(this));
        if (obj != null) {
            return obj;
        }

        obj = matchObject(advice, uuid, DatabaseImpl.listDatabases(this));
        if (obj != null) {
            return obj;
        }

        obj = matchObject(advice, uuid, DatabaseServerImpl.listDatabaseServers(this));
        if (obj != null) {
            return obj;
        }

        obj = matchObject(advice, uuid, DataSourceImpl.listDataSources(this));
        if (obj != null) {
            return obj;
        }

        obj = matchObject(advice, uuid, SQRSubserviceImpl.listSQRSubservices(this));
        if (obj != null) {
            return obj;
        }

        obj = matchObject(advice, uuid, ProductImpl.listProducts(this));
        if (obj != null) {
            return obj;
        }

        obj = matchObject(advice, uuid, PlatformImpl.listPlatforms(this));
        if (obj != null) {
            return obj;
        }

        obj = matchObject(advice, uuid, SQREngineImpl.listSQREngines(this));
        if (obj != null) {
            return obj;
        }

        // Null means no list held the uuid; getObjectByID then throws the error recorded from the
        // container lookup.
        return null;
    }


    /**
     * Returns a PortalEntity based from a vector of persistent objects.
     */
    PortalEntityImpl matchObject(PrefetchAdvice advice, Uuid uuid, ResultVector vector) throws BaseException {
        // Identifiers are compared by string form, so the Uuid argument and the server objects are
        // matched the same way no matter how each is represented.
        String id = uuid.toString();

        for (int i = 0; i < vector.size(); i++) {
            Persistent p = (Persistent) vector.elementAt(i);
            // Each element must be Persistent. The first entry whose identifier matches is wrapped
            // and returned, so any later duplicates are ignored.
            if (id.equals(p.getIdentifier().toString())) {
                return objectFromPersistent(this, advice, p);
            }
        }

        // Null means there was no match, including when the vector is empty; callers decide
        // whether that is an error.
        return null;
    }


}

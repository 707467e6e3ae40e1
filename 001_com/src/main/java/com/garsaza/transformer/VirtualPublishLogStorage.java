package com.garsaza.transformer;

import java.util.Date;
import java.util.Vector;

/**
 * This class reads the persistent 'publish time' from the SPF_CONFIG and computes
 * a list of objects that have been modified since. It also provides the method
 * to set a new publish time into the database.
 */
class VirtualPublishLogStorage {
    // ****************************************************************************
    // static data
    // ****************************************************************************
    private final static String className = VirtualPublishLogStorage.class.getName();
    // ****************************************************************************
    // defaults
    // ****************************************************************************
    /**
     * The max number of entries this object will store at a time.
     */
    final static int PUBLISH_LOG_MAX_SIZE = 1000;
    /**
     * The max number of entries this object will return in a FETCH request.
     */
    final static int PUBLISH_LOG_BATCH_MAX_SIZE = 100;
    /**
     * The max number of milliseconds this object will wait for a
     * confirmation of a batch of entries.
     */
    final static int CONFIRMATION_MAX_WAIT_TIME = 3000;
    // ****************************************************************************
    // debug flag
    // ****************************************************************************
    private static final boolean m_debugVirtualPublishLog =
        Boolean.getBoolean("debug_publish_log");

    // ****************************************************************************
    // VirtualLog state bitvector
    // ****************************************************************************
    private final static int UNKNOWN = 0x01;
    /**
     * DISABLED is set only by disable(). enable() clears it indirectly: it calls setEffectiveDate,
     * which re-runs init(), and init() resets state to 0. AWAITING_CONFIRMATION is set by a fetch
     * that returns at least one entry. It is cleared by confirm() or by a timed-out wait.
     * LOG_IS_CURRENT is set when the last database load was not truncated, and cleared when the
     * log fills.
     */
    private final static int DISABLED = 0x02;
    private final static int AWAITING_CONFIRMATION = 0x04;
    private final static int LOG_IS_CURRENT = 0x08;
    // ****************************************************************************
    // class constants
    // ****************************************************************************
    private final static long oneDay = 1000 * 60 * 60 * 24;
    // ****************************************************************************
    // object data
    // ****************************************************************************
    /** objects  responsible of storing and serving the effective date */
    private PublishLogEffectiveDateStorage effectiveDateStorage;
    /** the effective date from the persistent storage */
    private Date effectiveDate;
/**
    * The publish log uses two dates.  The first, <code>effectiveDate</code>, is the persistent date stored in the
    * database.  The second, <code>tentativeEffectiveDate</code>, is the creation date of the last entry in the
    * last batch returned in a FETCH request.
 */
    private Date tentativeEffectiveDate;
    /** the identifier of the first entry in the last batch returned 
     * in a FETCH request */
    private String lastEntryID;
    /** the size of the last batch */
    private int lastBatchSize;
    /** the log itself kept as a sequence of PublishLogEntry */
    private Vector publishLog;
    /** A bitvector, the state of the class */
    private int state = UNKNOWN;

    /**
    * The list of objects we consider Job Factories.
     */
    private Vector jobFactoryNames;
    /**
    * Number of entries, counted from the end of the log, searched for an entry
    * of the same container that can be replaced.
    * this is used to cope with the redundancy of output objects
     */
    private final static int few = 30;

    /**
     * Default constructor
     */
    public VirtualPublishLogStorage() {
        // confirm() calls equals on this field, so it must be non-null before the first fetch.
        // init() resets it the same way.
        lastEntryID = ""; // we need it not to be null
    }

    /**
     * Creates a new virtual entry for a newly created container.
     * A new virtual entry is only created if the Virtual Publish Log is initialized,
     * enabled and current, and not full.
     * @param services the command services that provide identifier generation and database connections
     * @param entry the entry (without identifier) that describes a container
     * @throws TransformerException
     *    thrown on errors.
     */
    synchronized void createPublishLogEntry(CommonServices services, PublishLogEntry entry)
        throws TransformerException {

        // Entries are accepted only while the in-memory log is initialized, enabled and current.
        // In any other state they are dropped, not queued.
        if ((state & UNKNOWN) != 0) {
            logDebug("Virtual Publish Log is not yet initialized, entry ignored.");
            return; //ignored
        }

        if ((state & DISABLED) != 0) {
            logDebug("Virtual Publish Log is disabled, entry ignored.");
            return; // ignored
        }

        if ((state & LOG_IS_CURRENT) == 0) {
            logDebug("Virtual Publish Log is not current, entry ignored.");
            return; // ignored
        }

        // Once the log is full, LOG_IS_CURRENT is cleared, so this entry and every later one is
        // dropped. fetchPublishLogs reloads from the database only after confirmations have
        // emptied the log.
        if (publishLog.size() >= PUBLISH_LOG_MAX_SIZE) {
            // we are full, we will need to fetch from persistent database first
            state = state & (~LOG_IS_CURRENT);
            logDebug("Virtual Publish Log is full and no longer current.");
            return; // ignored
        }

        // assign an identifier
        entry.setIdentifier(services.generateIdentifier());
        // add the entry to the log
        addEntryToLog(entry);
    }

    /**
     * Replaces, rather than appends, an entry for a container already near the tail of the log, so
     * repeated saves of one container leave a single entry. The scan covers indices size-1 down to
     * size-29, since the loop stops when size - i reaches few (30), and it never enters a batch
     * awaiting confirmation. Older duplicates are kept. A
     * replaced entry keeps its old position in the log.
     */
    private void addEntryToLog(PublishLogEntry entry) {
        int size = publishLog.size();
        int min = ((state & AWAITING_CONFIRMATION) != 0) ? lastBatchSize : 0;
        for (int i = size - 1; i >= min && (size - i) < few; i--) {
            if (((PublishLogEntry)publishLog.elementAt(i)).getContainerUUID().equals(entry.getContainerUUID())) {
                publishLog.setElementAt(entry, i);
                logDebug("Virtual Publish Log entry replaced: " + entry.getContainerName() + " " + entry.getCreationDate());
                return;
            }
        } // the caller is saved from doing a search
        publishLog.addElement(entry);
        logDebug("Virtual Publish Log entry added: " + entry.getContainerName() + " " + entry.getCreationDate());
    }

    /**
     * Builds a list of container entries by returning the next
     * PUBLISH_LOG_BATCH_MAX_SIZE entries from the cache.
     * The object is initialized on first use. If the object is not current
     * and the cache is empty, the cache is reloaded from the persistent
     * storage based on the effective date.
     * Only entries whose creation date lies before the current time are
     * returned.
     * The return vector contains at most PUBLISH_LOG_BATCH_MAX_SIZE entries.
     * The return vector is empty if the object is disabled or there are
     * no new entries since the last fetch.
     * If state is <code>AWAITING_CONFIRMATION</code> when
     * <code>fetchPublishLogs()</code> is called the object will wait
     * for <code>CONFIRMATION_MAX_WAIT_TIME</code> ms. for the confirmation
     * then reset the <code>AWAITING_CONFIRMATION</code> bit and return a new
     * batch of items. The unconfirmed items stay in the cache so no risk of
     * losing items to be published.
     * @param services the command services that provide identifier generation and database connections
     * @return a <code>ResultVector</code> containing the list of entries
     */

    synchronized ResultVector fetchPublishLogs(CommonServices services)
        throws TransformerException {
        ResultVector candidateEntries =
            new ResultVector(PUBLISH_LOG_BATCH_MAX_SIZE);

        // init() clears UNKNOWN and performs the first database load before any batch is built.
        if ((state & UNKNOWN) != 0) {
            init(services); // raises an exception in case of failure
        }

        if ((state & DISABLED) != 0) {
            logDebug("Virtual Publish Log fetch while disabled: no entries returned.");
            return candidateEntries; // empty vector
        }
        // A second fetch before confirm() waits up to CONFIRMATION_MAX_WAIT_TIME. If it is still
        // unconfirmed, the bit is dropped and the same entries, still at the head of the log, are
        // returned again.
        if ((state & AWAITING_CONFIRMATION) != 0) {
            logDebug("Virtual Publish Log fetch while awaiting confirmation.");
            waitForConfirmation(services);
        }
        // The database is read only when the log is not current and fully drained. While entries
        // remain, they are served first, even if the log is not current.
        if ((state & LOG_IS_CURRENT) == 0) {
            // no current so we read the database
            if (publishLog.size() == 0) {
                fetchFromDatabase(services);
            }
        }

        // here we want all items in the publishlog which are not changing

        Date now = new Date();
        // Entries are taken from the head, and the scan stops at the first one not before now. The
        // batch is therefore always a prefix of the log, which confirm() relies on when it drops
        // lastBatchSize entries from the head.
        for (int i = 0; i < publishLog.size() && i < PUBLISH_LOG_BATCH_MAX_SIZE; i++) {
            PublishLogEntry entry = (PublishLogEntry) publishLog.elementAt(i);
            if (entry.getCreationDate().before(now)) {
                candidateEntries.addElement(entry);
            } else {
                // we hit one item that is not older than now, this item
                // and the rest are not returned in this batch
                break;
            }
        }
        // An empty batch leaves AWAITING_CONFIRMATION, lastEntryID and tentativeEffectiveDate
        // unchanged; only lastBatchSize becomes 0.
        lastBatchSize = candidateEntries.size();
        if (lastBatchSize > 0) {
            // remember the id of the first entry, to be sure we are not
            // getting out of order confirmations
            lastEntryID =
                ((PublishLogEntry) candidateEntries.firstElement()).
                getIdentifier().toString();
            // turn on the AWAITING_CONFIRMATION bit
            state = state | AWAITING_CONFIRMATION;
            // save the date that becomes effective on confirmation
            tentativeEffectiveDate =
                ((PublishLogEntry) candidateEntries.lastElement()).getCreationDate();

            logDebug("Virtual Publish Log fetch " + lastBatchSize + " entries. (" + lastEntryID + ")");
        }
        return candidateEntries;
    }

    // ****************************************************************************
    // confirmation handling
    // ****************************************************************************
    synchronized void waitForConfirmation(CommonServices services)
        throws TransformerException {
        try {
            // wait releases this object's monitor, which lets confirm() run and call notify. A
            // timeout or an interrupt falls through to the same check below.
            wait(CONFIRMATION_MAX_WAIT_TIME);
        } catch (InterruptedException e) {
        }
        // Clearing the bit lets the caller hand out the unconfirmed entries again. They were never
        // removed from the log.
        if ((state & AWAITING_CONFIRMATION) != 0) {
            logDebug("Virtual log is still awaiting confirmation after " +
                     CONFIRMATION_MAX_WAIT_TIME + " miliseconds. "
                + "Entries will be re-processed.");
            state = state & (~AWAITING_CONFIRMATION);
        }
    }

    /**
     * Returns from waiting and set the <code>effectiveDate</code> from the
     * temporary date computed during fetch.
 * It also verifies that the <code>identifier</code> parameters matches the
     * ID of the first entry in the last batch returned on the last FETCH.
     * @param services the command services that provide identifier generation and database connections
     * @param identifier the id of the first entry in the last batch returned on Fetch.
     * @throws TransformerException
     */
    synchronized void confirm(CommonServices services,
                              String identifier)
        throws TransformerException {
        // Only the batch from the most recent fetch can be confirmed, and it is identified by the
        // id of its first entry. A repeated or stale confirmation throws and leaves the log and
        // the effective date untouched.
        if ((state & AWAITING_CONFIRMATION) == 0 || !lastEntryID.equals(identifier)) {
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.
                                           m_CONFIRM_OUT_OF_SEQUENCE,
                                           new Object[] {className, "confirm",
                                           identifier, lastEntryID});
        }
        //advance the effective date
        effectiveDateStorage.
            setEffectiveDate(tentativeEffectiveDate);
        // The effective date is persisted before the log is trimmed. It is the creation date of
        // the last confirmed entry.
        effectiveDate = tentativeEffectiveDate;
        logDebug("Virtual Publish Log new effective date: " + effectiveDate);
        // turn off the awaiting confirm state bit
        state = state & (~AWAITING_CONFIRMATION);

        // move ahead in the cached log
        if (lastBatchSize != publishLog.size()) {
            // have to preserve what was after the last batch
            int size = publishLog.size();
            // Shifts the unconfirmed tail to the front. Example: with size 150 and lastBatchSize
            // 100, elements 100..149 move to 0..49, and setSize then cuts the log to 50.
            for (int i = 0; (i + lastBatchSize) < size; i++) {
                publishLog.setElementAt(publishLog.elementAt(i + lastBatchSize),
                                        i);
            }
            // truncate the log after shifting the items in it
            publishLog.setSize(size - lastBatchSize);

        } else {
            // we can just truncate the vector
            publishLog.removeAllElements();
        }
        // notify the thread that might wait for confirmation that we have confirmed
        notify();
    }
    // ****************************************************************************
    // enable disable
    // ****************************************************************************
    /**
     * Disable the object. When the object is disabled no entries are returned
     * for save.
     * @param services the command services that provide identifier generation and database connections
     * @throws TransformerException
     */
    synchronized void disable(CommonServices services)
        throws TransformerException {
        // Idempotent. Disabling keeps the cached log; fetches simply return empty vectors.
        if ((state & DISABLED) != 0) {
            return; // no problem
        }
        state = state | DISABLED;
        logDebug("Virtual Publish Log disabled.");

    }

    /**
     * Enable the object and at the same time set the <code>effectiveDate</code>
     * to the current system time.
     * @param services the command services that provide identifier generation and database connections
     * @throws TransformerException
     */
    synchronized void enable(CommonServices services)
        throws TransformerException {
        // Acts only when disabled. The reset to the current time means changes made while disabled
        // are never loaded.
        if ((state & DISABLED) == 0) {
            return; // no problem
        }
        logDebug("Virtual Publish Log enabled.");
        setEffectiveDate(services, new Date());
    }

    // ****************************************************************************
    // init/reset
    // ****************************************************************************
    synchronized void init(CommonServices services) throws TransformerException {
        // initialize everything with defaults
        effectiveDateStorage = new PublishLogEffectiveDateStorage(services);
        // The effective date must be read before fetchFromDatabase, because the query starts from
        // it.
        effectiveDate = effectiveDateStorage.getEffectiveDate();
        tentativeEffectiveDate = effectiveDate;
        publishLog = new Vector(PUBLISH_LOG_MAX_SIZE);
        // State is cleared before the load so that the LOG_IS_CURRENT bit set by fetchFromDatabase
        // survives.
        state = 0; // no bits
        fetchFromDatabase(services);
        // Resetting the batch bookkeeping makes a confirmation for a batch handed out before
        // re-initialization fail.
        lastBatchSize = 0;
        lastEntryID = "";

        logDebug("Virtual Publish Log initialized.");
        logDebug("Virtual Publish Log new effective date: " + effectiveDate);
    }

    /**
     * Resets the <code>effectiveDate</code> of the object.
     * The object is re-initialized and all entries in the log are flushed
     */
    synchronized void setEffectiveDate(CommonServices services, Date date)
        throws TransformerException {
        // ensure current effective date is up to date
        if ((state & UNKNOWN) != 0) {
            // init() creates effectiveDateStorage, which must exist before it is written below.
            init(services);
        }
        // point to new date
        effectiveDate = date;
        //set at storage
        effectiveDateStorage.setEffectiveDate(effectiveDate);
        tentativeEffectiveDate = effectiveDate;
        logDebug("Virtual Publish Log setting new effective date: " + effectiveDate);
        // force re-initialization
        init(services);
    }

    // ****************************************************************************
    // database operation
    // ****************************************************************************
    /**
     * Fetches the entries of all objects, except burst objects, dependent
     * versioned SPF file collections, SPF files and HTML frames, that have
     * been modified since <code>effectiveDate</code> up to PUBLISH_LOG_MAX_SIZE
     * results.
     * The fetch is made ordered by modification date.
     * If the query result was truncated, the log is not
     * 'current' since there might be more entries to be retrieved. If not,
     * then the log has become current.
     * Jobs and outputs are "grouped" such that information is collected about
     * the job but presented off the jobs outputs.  This means that a single
     * publish log entry is created for each job output (as opposed to one for
     * each job and one for each output).
     */
    synchronized void fetchFromDatabase(CommonServices services)
        throws TransformerException {
        // get the modified objects from the db
        Vector includeTypes = new Vector();
        includeTypes.addElement(ContainerType.getFileType());
        includeTypes.addElement(ContainerType.getLinkType());
        includeTypes.addElement(ContainerType.
                                getVersionedSPFFileCollectionLinkType());
        includeTypes.addElement(ContainerType.getOutputCollectionType());
        includeTypes.addElement(ContainerType.getVersionedCollectionType());
        includeTypes.addElement(ContainerType.
                                getVersionedSPFFileCollectionType());
        // SQR output
        includeTypes.addElement(ContainerType.getSQRProgramOutputType());
        // burst objects
        includeTypes.addElement(ContainerType.getSPFFileOutputCollectionType());

        // Loads containers modified since the effective date, ordered by modification date, up to
        // the log capacity.
        Query q = new Query();
        q.setStartModificationDate(effectiveDate);
        // order by last modification date
        q.setOrderBy(5);
        q.setExpired(new Boolean(false));
        q.setContainerTypes(includeTypes);
        q.setBrowsable(true);
        q.setResolveCollections(2);
        // Group job outputs
        q.setGroupJobAndOutput(true);
        // The limit equals PUBLISH_LOG_MAX_SIZE, so one truncated result alone can fill the log.
        q.setMaxResultSize(PUBLISH_LOG_MAX_SIZE);

        QueryResultVector list = null;
        MiniContainerList mcl = null;
        // The list is closed on both success and failure; the returned vector is read only after
        // the close.
        try { // the list is always closed
            mcl = new MiniContainerList(services, q);
            mcl.setPrivileged(true);
            list = mcl.makeList(null);
        } catch (TransformerException tex) {
            throw tex;
        } finally {
            if (mcl != null) {
                mcl.close();
            }
        }

        for (int i = 0; i < list.size(); i++) {
            Transferable item = list.elementAt(i);
            // do not handle burst objects
            // they are taken care by handling the burst file
            if (item instanceof MiniSPFFileOutputCollection) {
                continue;
            }
            //do not handle dependent collections,
            //which have a zero-length SPF and are bursted from the VersionedSPFFileCollection tree node
            if (isDependentSPFCollection(item)){
                continue;
            }
            // do not handle any SPF file, they should not be published
            if (item instanceof MiniDataContainer) {
                if (MetaType.isSPF((MiniDataContainer)item)) {
                    continue;
                }
                // do not handle any HTML FRAME
                if (MetaType.isHTMLFrame((MiniDataContainer)item)) {
                    continue;
                }
            }

            // now handle the item for real (other than spf file)
            if (item instanceof MiniOutputGroup) {
                // addEntryForContainer every job output that is not a
                // dependent SPF collection
                MiniContainerVector outputs = ((MiniOutputGroup)item).
                    getJobOutputs();
                // A grouped job yields one entry per output rather than one for the job itself.
                for (int j = 0; j < outputs.size(); j++) {
                    MiniContainer container = outputs.elementAt(j);
                    // do not handle versioned SPF collections introduced
                    // by burst because they lack a descriptive name
                    if (isDependentSPFCollection(container) ){
                        continue;
                    }
                    addEntryForContainer(services, container);
                }
            } else { // addEntryForContainer container
                addEntryForContainer(services, (MiniContainer) item);
            }
        }
        // A truncated result leaves the log not current. The next reload happens only once these
        // entries have been confirmed away.
        if (list.isTruncated()) {
            state = state & ~LOG_IS_CURRENT;
            logDebug("Virtual Publish Log loaded " + publishLog.size() + " items from the database but it is still not current.");
        } else {
            state = state | LOG_IS_CURRENT;
            logDebug("Virtual Publish Log loaded the last " + publishLog.size() + " items from the database and is now current.");
        }
    }

    /**
     * Appends directly, without the duplicate search done by addEntryToLog. Containers already
     * expired or expiring within a day are skipped. Example: expiration 12 hours away gives
     * timeLeft 43,200,000 ms, which is under oneDay (86,400,000 ms), so no entry is made. The
     * entry's creation date is the container's last modified date, which fetch compares to now and
     * confirm() stores as the effective date.
     */
    private void addEntryForContainer(CommonServices services,
                                      MiniContainer container) {
        Date exp = container.getExpiration();
        if (exp != null) {
            long timeLeft = exp.getTime() - (new Date()).getTime();
            if (timeLeft < oneDay) {
                // this should not be published anymore
                return;
            }
        }
        // create an entry
        PublishLogEntry entry =
            new PublishLogEntry(container.getIdentifier(),
                                container.getName(), container.getParentFolder(),
                                // if dateCreated is equal to lastModifiedDate
                                // then this is a new object otherwise it was
                                // just updated
                                (container.getDateCreated().
                                 equals(container.getLastModifiedDate())
                                 ? 2 :
                                 1),
                                container.getClassname(),
                                container.getLastModifiedDate(),
                                false // unstamped
                );
        // assign an identifier
        entry.setIdentifier(services.generateIdentifier());
        entry.setDescription(container.getDescription());
        // add to the publish log
        publishLog.addElement(entry);
    }

    /**
     * Returns true if the container name is the same or matches partly one of the names of
     * the job factories installed with this version of garsaza
     */
    public boolean isJobFactory(CommonServices services, String containerName) throws
        TransformerException {
        // quick return just in case we got a null name (it should never happen,
        // since a container should always have a name)
        if (containerName == null) {
            return false;
        }

        // load the job factory list at first call to this method
        if (jobFactoryNames == null) {
            // The factory list is loaded once per instance; factories registered later are not
            // seen.
            loadJobFactoryNames(services);
        }

        for (int i = 0; i < jobFactoryNames.size(); i++) {
            String storedName = (String) jobFactoryNames.elementAt(i);
            // A substring match counts: any container name containing a factory name anywhere is
            // treated as a job factory.
            if (containerName.equals(storedName) ||
                containerName.indexOf(storedName) != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Search and load the list of installed job factories.
     * This is done only if we don't have set yet the
     * <code>jobFactoryNames</code>.
     * May be a very costly call to the name server.
     */
    private synchronized void loadJobFactoryNames(CommonServices services) throws
        TransformerException {
        jobFactoryNames = new Vector();
        // query the name server to the get all job factory instances
        ListServiceAgentInstancesCommand cmd =
            new ListServiceAgentInstancesCommand();
        ResultVector allInstances = (ResultVector) services.submit(cmd,
            CommonServices.getNameServerInstance());
        for (int i = 0; i < allInstances.size(); i++) {
            ServiceAgentInstance inst =
                (ServiceAgentInstance) allInstances.elementAt(i);
            // store the name of any instance that is a job factory
            if (inst instanceof JobFactoryInstance) {
                jobFactoryNames.addElement(inst.getName());
                logDebug("Virtual Publish Log: " + inst.getName() + " -- Job Factory.");
            }
        }
    }

    /**
     * Return true if it is a VersionedSPFFileCollection and is 
     * dependent on another VersionedSPFFileCollection, i.e. 
     * the one with zero length SPF and merely used to hold burst object,
     * otherwise return false.          
     */
    private boolean isDependentSPFCollection(Transferable item){
        if (item instanceof MiniVersionedSPFFileCollection) {
            MiniVersionedSPFFileCollection collection = (MiniVersionedSPFFileCollection)item;
            // Any versioned SPF collection carrying an SQR program output id counts as dependent.
            if (collection.getSQRProgramOutputID() != null) return true;
        }
        return false;
    }
    
    private void logDebug(String s) {
        // Output goes to System.out only when the system property debug_publish_log is "true", as
        // read by Boolean.getBoolean.
        if (m_debugVirtualPublishLog) System.out.println(s);
    }
}

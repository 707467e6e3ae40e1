package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.BQYJobAction;
import com.prilenor.one.services.publisher.BQYJobOutput;
import com.prilenor.one.services.publisher.BQYSectionInfo;
import com.prilenor.one.services.publisher.JobAction;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.PregenerateEnum;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SectionOCEAttributes;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.idl.IBQYJobActionInfo;
import com.prilenor.one.services.publisher.idl.IBQYJobInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.utils.PrintUtility;

import java.util.ArrayList;

/**
 * Java representation of BQJob repository object
 */
public class BQYJobInfo extends JobInfo implements ConvertableToPortalObject
{

    private static Log log = Log.getLog(BQYJobInfo.class);

    private IBQYJobInfo m_bqjob;

    /**
     * Zero-length arrays hold nothing that can be changed, so one shared instance stands in
     * wherever an empty list is needed.
     */
    public static final IBQYJobActionInfo [] EMPTY_IBQYJOBACTIONINFO_LIST = new IBQYJobActionInfo [0];

    public static final VersionedIdentifierInfo [] EMPTY_VERSIONEDIDENTIFIERINFO_LIST = new VersionedIdentifierInfo [0];

    public static final BQYJobAction [] EMPTY_BQYJOBACTION_LIST = new BQYJobAction[0];

    /**
     * Constructor
     */
    public BQYJobInfo()
    {
        this(createIBQYJobInfo());
    }

    /** {@inheritDoc} */
    @Override
    public IVersionInfo createIVersionInfo(Uuid identifier, String title, int version) throws BaseException
    {
        IVersionInfo vi = new IVersionInfo();
        vi.bqyJobVersion(BQYJobVersionInfo.createIBQYJobVersionInfo(identifier, title, version));
        return vi;
    }

    /**
     * Constructor used when library is building a new object.
     * 
     * @param identifier
     * @param title
     */
    public BQYJobInfo(Uuid identifier, String title)
    {
        this(createIBQYJobInfo(identifier, title));
    }

    public IBQYJobInfo getIBQYJobInfo()
    {
        return m_bqjob;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VersionInfo getVersionInfo()
    {
        // Only the first entry of the versioned array is read, and every call builds a new wrapper
        // around it with the current local-transfer setting and transport manager.
        BQYJobVersionInfo vi = new BQYJobVersionInfo(getVersionedArray().versions[0].bqyJobVersion(), getLocalTransfer());
        vi.setFileTransportManager(getTransportManager());
        return vi;
    }

    /** {@inheritDoc}
     */
    public void setOutputs(VersionedIdentifier[] outputs) throws BaseException
    {
        // A null argument becomes an empty array, so the version info is never handed null from
        // here.
        if (outputs == null)
        {
            outputs = EMPTY_VERSIONEDIDENTIFIERINFO_LIST;
        }
        ((BQYJobVersionInfo) getVersionInfo()).setOutputs(outputs);
    }

    /**
     * Get the identifiers of the objects produced by the job.
     * 
     * @return the identifiers of the objects produced by the job.
     * @throws BaseException
     *             Throws BaseException, if it can not read publisher version info or versioned info.
     */
    public VersionedIdentifier [] getBQYJobOutputID() throws BaseException
    {
        return ((BQYJobVersionInfo) getVersionInfo()).getBQYJobOutputID();
    }

    /**
     * Set the identifier of the factory-created object that was produced by the most recent job execution.
     * 
     * @param bqyJobOutputID
     *            the identifiers of the factory-created objects that were produced by the most recent successful job
     *            execution.
     * @throws BaseException
     *             might throws BaseException, if it can not read publisher version info or versioned info.
     */
    public void setBQYJobOutputID(VersionedIdentifier[] bqyJobOutputID) throws BaseException
    {
        ((BQYJobVersionInfo) getVersionInfo()).setBQYJobOutputID(bqyJobOutputID);
    }

    /**
     * Get the array of BQYJobOutput of the BQYObject
     * 
     * @return the BQYJobOutput array of the BQYObject
     * @throws RuntimeException
     *             always, it is not supported
     */
    public BQYJobOutput[] getBQYJobOutput() throws BaseException
    {
        // This is a RuntimeException although the method declares BaseException, so callers that
        // catch only BaseException will not catch it.
        throw new RuntimeException("not supported by this object");
    }

    /**
     * Returns the BQY OCE mapping as an array of SectionOCEPair
     */
    public SectionOCEPair[] getSectionOCEMapping()
    {
        return ((BQYJobVersionInfo) getVersionInfo()).getSectionOCEMapping();
    }

    public SectionOCEAttributes[] getSectionOCEAttributes()
    {
        return ((BQYJobVersionInfo) getVersionInfo()).getSectionOCEMapping();
    }

    public BQYSectionInfo[] getBQYSectionInfo()
    {
        return (BQYSectionInfo []) getSectionOCEMapping();
    }

    /**
     * Set the value of the BQY OCE mapping as an array of SectionOCEPair
     */
    public void setSectionOCEMapping(SectionOCEPair[] aSectionOCEPair) throws BaseException
    {
        ((BQYJobVersionInfo) getVersionInfo()).setSectionOCEMapping(aSectionOCEPair);
    }

    /**
     * Get an array of BQYJob Actions
     * 
     * @param cycle
     *            job cycle
     * @return an array of BQYJob Actions
     * 
     */
    public JobAction [] getActions(JobCycle cycle)
    {
        int jobCycle;
        // A cycle with no index (-1) gives an empty result rather than an error.
        if ((jobCycle = getJobCycleIndex(cycle)) != -1)
        {
            ArrayList actions = new ArrayList();
            IBQYJobActionInfo[] jobActions = getIBQYJobInfo().jobAction;
            for (int i = 0; i < jobActions.length; ++i)
            {
                // Only actions whose stored cycle index equals the requested one are kept, in
                // their stored order, each in a new wrapper.
                if (jobActions[i].jobAction.cycle == jobCycle)
                    actions.add(new BQYJobActionInfo(jobActions[i]));
            }
            // The list holds only BQYJobActionInfo, so the typed array built here can be returned
            // as BQYJobAction[].
            return (BQYJobAction[]) actions.toArray(new BQYJobActionInfo[actions.size()]);
        }
        return EMPTY_BQYJOBACTION_LIST;
    }

    /**
     * Get an array of BQYJob Actions for all cycles
     * 
     * @return an array of BQYJob Actions for all cycles
     */
    public JobAction[] getActions()
	{
		// Every stored action is wrapped in stored order, so the result has the same length as the
		// underlying array.
		IBQYJobActionInfo[] jobActions = getIBQYJobInfo().jobAction;
		BQYJobActionInfo[] localJobActions = new BQYJobActionInfo[jobActions.length];
		for (int i = 0; i < jobActions.length; ++i)
			localJobActions[i] = new BQYJobActionInfo(jobActions[i]);
		return localJobActions;
	}

    /** Set an array of BQYJob Action
     * 
     * @param actions BQYJob Action
     * @param cycle job cycle
     */
    public void setActions(JobAction [] actions, JobCycle cycle)
    {
        // Null means "no actions for this cycle": the cycle's existing actions are dropped and
        // nothing is added.
        if (actions == null)
        {
            actions = BQYJobActionInfo.NULL_LIST;
        }
        int jobCycle;
        // For an unknown cycle (-1) nothing changes and the passed actions are ignored.
        if ((jobCycle = getJobCycleIndex(cycle)) != -1)
        {
            ArrayList actionList = new ArrayList();
            IBQYJobActionInfo[] jobActions = getIBQYJobInfo().jobAction;
            if (jobActions.length != 0)
            {
                for (int i = 0; i < jobActions.length; ++i)
                {
                    // The array is rebuilt as earlier cycles first, then the new actions, then
                    // later cycles. For stored cycles 0,1,2 and a call for cycle 1, the old
                    // cycle-1 actions are replaced and the others keep their relative order.
                    if (jobActions[i].jobAction.cycle < jobCycle)
                        actionList.add(jobActions[i]);
                }
            }
            // Each element must be a BQYJobActionInfo, or the cast throws ClassCastException.
            for (int i = 0; i < actions.length; ++i)
                actionList.add(((BQYJobActionInfo) actions[i]).getIBQYJobActionInfo());
            if (jobActions.length != 0)
            {
                for (int i = 0; i < jobActions.length; ++i)
                {
                    if (jobActions[i].jobAction.cycle > jobCycle)
                        actionList.add(jobActions[i]);
                }
            }
            // The underlying array is replaced as a whole only after the new list is complete.
            getIBQYJobInfo().jobAction = (IBQYJobActionInfo[]) actionList
                    .toArray(new IBQYJobActionInfo[actionList.size()]);
        }
    }

    /** Set an array of BQYJob Action for all cycles
     * 
     * @param actions BQYJob Action
     * 
     */
    public void setActions(JobAction[] actions)
	{
		// Null clears every action across all cycles.
		if (actions == null)
		{
			actions = JobAction.EMPTY_JOBACTION_LIST;
		}
		// This replaces all actions regardless of cycle. Each element must be a BQYJobActionInfo.
		getIBQYJobInfo().jobAction = new IBQYJobActionInfo[actions.length];
		for (int i = 0; i < getIBQYJobInfo().jobAction.length; i++)
		{
			getIBQYJobInfo().jobAction[i] = ((BQYJobActionInfo) actions[i]).getIBQYJobActionInfo();
		}
	}

    /** Set boolean flag for thin client view
     * 
     * @param thinView boolean flag for thin client view
     * 
     * @see #getThinClientView()
     */
    public void setThinClientView(boolean thinView)
    {
        getIBQYJobInfo().thinView = thinView;
    }

    /** Get initial thin client view flag 
     * 
     * @return return thin client view flag
     * 
     * @see #setThinClientView
     */
    public boolean getThinClientView()
    {
        return getIBQYJobInfo().thinView;
    }

    /** Set actions lock
     * 
     * @param actionsLock actions lock
     */
    public void setActionsLocked(boolean actionsLock)
    {
        getIBQYJobInfo().actionsLocked = actionsLock;
    }

    /** Get actions lock
     * 
     * @return return actions lock
     */
    public boolean getActionsLocked()
    {
        return getIBQYJobInfo().actionsLocked;
    }

    /**
     * Sets the initial thin client section for this source
     * 
     * @param section
     *            is the name of the initial section.
     */
    public void setInitialThinClientSection(String section)
    {
        ((BQYJobVersionInfo) getVersionInfo()).setInitialThinClientSection(section);
    }

    /**
     * Retrieves the initial thin client section for this source
     * 
     * @return section is the name of the initial section.
     */
    public String getInitialThinClientSection()
    {
        return ((BQYJobVersionInfo) getVersionInfo()).getInitialThinClientSection();
    }

    /**
     * Sets the pregenerate option.
     * 
     * @param pre
     *            the pregenerate option
     */
    public void setPregenerate(PregenerateEnum pre)
    {
        ((BQYJobVersionInfo) getVersionInfo()).setPregenerate(pre);
    }

    /**
     * Gets the pregenerate option.
     * 
     * @return the pregenerate option
     */
    public PregenerateEnum getPregenerate()
    {
        return ((BQYJobVersionInfo) getVersionInfo()).getPregenerate();
    }

    /** 
     * Not supported for BQYJob object
     * 
     * @return nothing
     */
    public BQYJobOutput getBQYDocumentOutput() throws BaseException
    {
        throw new BaseException("publisher", "PUB_027", new String[] { "getBQYDocumentOutput" });
    }

    /** 
     * Not supported for BQYJob object
     * 
     * @return nothing
     */
    public BQYJobOutput getBQYDocumentOutput(int frame) throws BaseException
    {
        throw new BaseException("publisher", "PUB_027", new String[] { "getBQYDocumentOutput" });
    }

    /**
     * Appends a brief description of the object to specified buffer with given identation.
     * 
     * @param buffer
     *            The buffer to write to.
     * 
     * @param indent
     *            The size to increase the indentation.
     */
    public void print(StringBuffer buffer, int indent)
    {
        super.print(buffer, indent);
        // Any failure is only logged, so the remaining lines are skipped and the buffer keeps
        // whatever was already written.
        try
        {
            PrintUtility.addLine(buffer, indent, "thinClientView", new Boolean(getThinClientView()));
            PrintUtility.addLine(buffer, indent, "actionsLocked", new Boolean(getActionsLocked()));
            JobAction[] actions = getActions();
            PrintUtility.addLine(buffer, indent, "actions:", "" + actions.length + " elements");
            for (int i = 0; i < actions.length; ++i)
            {
                PrintUtility.addInfo(buffer, indent + 1, "action[" + i + "]", (BQYJobActionInfo) actions[i]);
            }
        }
        catch (Throwable t)
        {
            log.error(t);
        }
    }

    /**
     * Creates a BQYJobInfo from an IBQYJobInfo
     * 
     * @param job IBQYJobInfo information.
     * 
     * @return value of the BQYJobInfo object.
     */
    public static BQYJobInfo convert(IBQYJobInfo job)
    {
        // The wrapper keeps the passed object itself, so later setter calls write into it.
        return new BQYJobInfo(job);
    }

    /**
     * Returns the BQYJobInfo as a data object of type IPortalObject
     * 
     * @return value of the IPortalObject object.
     */
    public IPortalObject convert()
    {
        // The portal object is given the same underlying job object this wrapper edits.
        IPortalObject po = new IPortalObject();
        po.bqyJobInfo(getIBQYJobInfo());
        return po;
    }

    /**
     * Creates an empty IDL based BQYJob object.
     * 
     * @return IBQYJobInfo information.
     */
    public static IBQYJobInfo createIBQYJobInfo()
    {
        // Defaults: the null identifier and the title "BQYDocument".
        return createIBQYJobInfo(PublisherConst.NULL_UUID, "BQYDocument");
    }

    /**
     * Creates a BQYJob object from identifier and title.
     * 
     * @param identifier
     *            identifier of the data object, cannot be <code> null </code>.
     * @param title
     *            title of the data object, cannot be <code>null</code>.
     * @return value of the IBQYJobInfo object.
     */
    public static IBQYJobInfo createIBQYJobInfo(Uuid identifier, String title)
    {
        // A new job starts with no actions, and both boolean arguments are true.
        return new IBQYJobInfo(createIJobInfo(identifier, title),
                EMPTY_IBQYJOBACTIONINFO_LIST, true, true);
    }

	/**
	 * The job must not be null. Its jobInfo part goes to the superclass, and the whole object is
	 * kept for the BQY-specific fields.
	 */
	public BQYJobInfo(IBQYJobInfo job)
	{
		super(job.jobInfo);
		m_bqjob = job;
	}
}

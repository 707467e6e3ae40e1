package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.BQYJob;
import com.prilenor.one.services.publisher.BQYJobMethods;
import com.prilenor.one.services.publisher.BQYJobOutput;
import com.prilenor.one.services.publisher.BQYSectionInfo;
import com.prilenor.one.services.publisher.JobAction;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PregenerateEnum;
import com.prilenor.one.services.publisher.SectionOCEAttributes;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.BQYJobActionInfo;
import com.prilenor.one.services.publisher.info.BQYJobInfo;
import com.prilenor.one.services.publisher.info.SectionOCEPairInfo;
import com.prilenor.one.services.publisher.info.VersionedIdentifierInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

public class BQYJobProxy
    extends JobProxy
    implements BQYJob, BQYJobMethods {
  static Class bqyJobProxyClass;
  /**
   * Resolves this class by name once and caches it in bqyJobProxyClass. A failed lookup surfaces
   * as NoClassDefFoundError from classForName.
   */
  private static Log log = Log.getLog(bqyJobProxyClass == null ?
                                             (bqyJobProxyClass = classForName("com.prilenor.one.services.publisher.proxy.BQYJobProxy"))
                                             : bqyJobProxyClass);

  protected BQYJobProxy(PublisherServiceProxy psProxy) throws BaseException{
    this(psProxy, new BQYJobInfo());
  }
  public BQYJobProxy(PublisherServiceProxy psProxy, BQYJobInfo bqyJobInfo) throws BaseException {
    super(psProxy, bqyJobInfo);
  }

  public BQYJobInfo getBQYJobInfo() {
    return (BQYJobInfo)getInfo();
  }

  /**
   * Wraps each stored pair in a new SectionOCEPairProxy on every call. Every stored pair must be a
   * SectionOCEPairInfo.
   */
  public SectionOCEPair[] getSectionOCEMapping()  {
    SectionOCEPair[] mapping = getBQYJobInfo().getSectionOCEMapping();
    SectionOCEPairProxy[] subset = new SectionOCEPairProxy[mapping.length];
    for (int i=0; i<subset.length;i++) {
      subset[i] = new SectionOCEPairProxy(getPublisherServiceProxy(),
              (SectionOCEPairInfo)mapping[i]);
    }
    return subset;
  }

  public SectionOCEAttributes[] getSectionOCEAttributes() {
      // The array cast is checked at run time against the SectionOCEPairProxy[] component type. It
      // succeeds only if SectionOCEPairProxy implements SectionOCEAttributes.
      return (SectionOCEAttributes[])getSectionOCEMapping();
  }

  public BQYSectionInfo[] getBQYSectionInfo() {
      // The same run-time array cast applies: it succeeds only if SectionOCEPairProxy implements
      // BQYSectionInfo.
      return (BQYSectionInfo[])getSectionOCEMapping();
  }
  
  //----------------------------------------------------------------------------
  // DBYJob methods
  //----------------------------------------------------------------------------

  /** <translation xml:lang="en">
    * Establishes the section-to-OCE mapping for this BQY Job.
    * A <code>null</code> argument is treated as an empty mapping; proxies are
    * replaced by their underlying <code>SectionOCEPairInfo</code>.
    * @param values a Section-Oce Mapping
    * @throws com.prilenor.one.common.BaseException
    */
  public void setSectionOCEMapping(SectionOCEPair[] values) throws BaseException {
    if (values == null) values = new SectionOCEPair[0];
    SectionOCEPair[] theirPairs = new SectionOCEPair[values.length];
    // An element that is neither an info nor a proxy, including null, is left as null in the array
    // that is stored.
    for (int i=0; i< theirPairs.length; i++ ) {
      if (values[i] instanceof SectionOCEPairInfo) {
        theirPairs[i] = values[i];
      }
      else if (values[i] instanceof SectionOCEPairProxy) {
        theirPairs[i] = ((SectionOCEPairProxy)values[i]).getSectionOCEPairInfo();
      }
    }

    getBQYJobInfo().setSectionOCEMapping(theirPairs);
  }

//-----------------------------------------------------------------------------
//---- From JobCycle

  public JobAction[] getActions(JobCycle jobCycle) {
     JobAction[] actions = getBQYJobInfo().getActions(jobCycle);
     BQYJobActionProxy[] results = new
         BQYJobActionProxy[actions.length];
     try {
       // Any failure stops the loop and is swallowed. The remaining slots stay null, so callers
       // must allow null elements.
       for (int i = 0; i < results.length; i++) {
         results[i] = new BQYJobActionProxy(this.
             getPublisherServiceProxy(),
             (BQYJobActionInfo) actions[i]);
       }
     }
     catch (Throwable t) {
       // ignored: the partially filled array is returned
     }
     return results;
  }

  public void setActions(JobAction[] actions, JobCycle jobCycle) {
    // Every action must be a BQYJobActionProxy and the cycle a JobCycleProxy, or a
    // ClassCastException is thrown. A null actions array throws NullPointerException.
    BQYJobActionInfo[] theirActions = new BQYJobActionInfo[actions.length];
    for (int i=0; i< theirActions.length; i++) {
        theirActions[i] = ((BQYJobActionProxy)actions[i]).getBQYJobActionInfo();
    }
    getBQYJobInfo().setActions(theirActions, ((JobCycleProxy)jobCycle).getJobCycleInfo());
  }

  public void setThinClientView(boolean view) {
    getBQYJobInfo().setThinClientView(view);
  }

  public boolean getThinClientView() {
    return getBQYJobInfo().getThinClientView();
  }



  /** <translation xml:lang="en">
  * Sets whether the user is allowed to override  the Actions defined for this
  * job and call addBQYJobAction and removeAllBQYJobAction. If no Actions are defined
  * then this flag is ignored and action creation is always enabled.
  * @param lock true to lock the actions
  */
  public void setActionsLocked(boolean lock)  {
    getBQYJobInfo().setActionsLocked(lock);
  }
  /** <translation xml:lang="en">
    * Returns whether BQYJobActions are locked for this BQYJob.
    * @return True if BQYJobActions are locked
    */
  public boolean getActionsLocked()  {
    return getBQYJobInfo().getActionsLocked();
  }
  /** <translation xml:lang="en">
    * Sets the initial section, shown in the thin client for this BQY Job
    */
  public void setInitialThinClientSection(String section)  {
    getBQYJobInfo().setInitialThinClientSection(section);
  }
  public String getInitialThinClientSection()  {
    return getBQYJobInfo().getInitialThinClientSection();
  }
  /** <translation xml:lang="en">
    * Sets PregenerateBQY
    */
  public void setPregenerate(PregenerateEnum pregenerate)  {
    getBQYJobInfo().setPregenerate(pregenerate);
  }
  public PregenerateEnum getPregenerate()  {
    return getBQYJobInfo().getPregenerate();
  }

  public void setRuntimeParameters(Parameter[]value) throws BaseException {
    Parameter[] paramArr = value;
    if ( paramArr == null )
      paramArr = Parameter.EMPTY_PARAMETER_LIST;

    // Converts in place, so the caller's array is modified. Each element that is not a
    // BQYParameterProxy must be a ParameterProxy.
    for (int i=0; i<paramArr.length; i++) {
      if (!(paramArr[i] instanceof BQYParameterProxy)) {
        paramArr[i] = PublisherIDLUtility.convertToBQYParameter(getPublisherServiceProxy(),
          (ParameterProxy) paramArr[i]);
      }
    }
    super.setRuntimeParameters(paramArr);
  }

  /** <translation xml:lang="en">
    * Get an array of the universal ids for job outputs created by this LID.
    * @throws BaseException
    * @return array of <code>VersionedIdentifier</code>
    */
  public VersionedIdentifier[] getBQYJobOutputID() throws BaseException {
    return getJobOutputs();
  }

  public void setBQYJobOutputID(VersionedIdentifier[] value) throws BaseException {
    ;
  }

  /** <translation xml:lang="en">
    * Get an array of job outputs created by this LID.
    * @throws BaseException
    * @return array of <code>BQYJobOutput</code>
    */
  public BQYJobOutput[] getBQYJobOutput() throws BaseException {
    VersionedIdentifier[] jidArr = getJobOutputs();
    // Returns an empty array, never null, when there are no outputs. Every object returned by the
    // portal browser must be a BQYJobOutput.
    BQYJobOutput[] jobOutputArr = new BQYJobOutput[0];

    if ( jidArr != null && jidArr.length > 0 ) {
      Uuid[] uidArr = new Uuid[jidArr.length];
      for (int i=0; i<uidArr.length; i++) {
        uidArr[i] = jidArr[i].getIdentifier();
      }
      BusinessObject[] srArr = getPublisherServiceProxy().getPortalBrowser()
          .getObjectsByUuid(uidArr, PrefetchAdvice.PARTIAL);

      jobOutputArr = new BQYJobOutput[srArr.length];
      for (int i=0; i<jobOutputArr.length; i++) {
        jobOutputArr[i] = (BQYJobOutput)srArr[i];
      }
    }
    return jobOutputArr;
  }

  /** <translation xml:lang="en">
    * Get the jobOutput of a VMQ document (when the active version is the default version).
    * This method will call getBQYDocumentOutput(getID()).
    * @throws BaseException
    * @return JobOutput
    */
  public BQYJobOutput getBQYDocumentOutput() throws BaseException {
    // For documents, version 0 is made active for the lookup. The finally block restores the
    // previous active version even when the lookup throws.
    int activeVersion = getActiveVersion();
    try {
      if ((this instanceof BQYDocumentProxy)) {
        setActiveVersion(0);
      }
      return getBQYDocumentOutput(getID());
    } finally {
      if ((this instanceof BQYDocumentProxy)) {
        setActiveVersion(activeVersion);
      }
    }
  }

  /** <translation xml:lang="en">
    * Get the job output of the version with matching id.
    * @param id document id of the version to look for.
    * @throws BaseException
    * @return BQYJobOutput of the matching version, or <code>null</code> if it has
    * no outputs; BaseException is thrown if no version matches
    */
  public BQYJobOutput getBQYDocumentOutput(int id) throws BaseException {
    // For documents, each version is made active in turn so that getID() reports that version's
    // ID. The finally block restores the original active version afterwards.
    int activeVersion = getActiveVersion();
    try {
      if ((this instanceof BQYDocumentProxy)) {
        for (int i = 0; i < getVersionCount(); i++) {
          setActiveVersion(i);
          if (getID() == id) {
            BQYJobOutput[] bqyJobOutArr = getBQYJobOutput();
            // Returns the first output, or null when the matching version has no outputs.
            return (bqyJobOutArr.length > 0) ? bqyJobOutArr[0] : null;
          }
        }
      }
    } finally {
      if ((this instanceof BQYDocumentProxy)) {
        setActiveVersion(activeVersion);
      }
    }

    // no matching version was found
    throw new BaseException("publisher", "PUB_O22", new Integer[] {new Integer(id)});
  }

  /** <translation xml:lang="en">
    * Runs pregeneration for this job on the publisher service.
    * @return identifier of the generated output
    * @throws BaseException
    */
  public VersionedIdentifier executePregeneration() throws BaseException {
    // Sends -1 as the ID, whereas BQYDocumentProxy sends its own version ID.
    Object[] result = getPublisherServiceProxy().process((short) 3,
      getIdentifier(), new Object[] {new Integer(-1)});
    return new VersionedIdentifierInfo(
      new Uuid((String) result[0]));
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}

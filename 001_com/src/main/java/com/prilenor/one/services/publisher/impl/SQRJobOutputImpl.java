/*
 * Wraps one SQR program output held by the transformer server as a publisher job output, and turns
 * its server containers into Uuid lists on an info object. Constructors take a full
 * SQRProgramOutput, fetch one by Uuid through the dispatcher, or keep only a MiniSQRProgramOutput.
 * updateInfo and the id getters read the full output through getTAPISQRProgramOutput. create
 * builds a CreateSQRProgramOutputCommand from the info's job, data containers and versioned SPFs,
 * submits it, and refetches the result before update and updateInfo run.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.SQRJobOutputInfo;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.CreateSQRProgramOutputCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.MiniSPFFileCollectionVersion;
import com.garsaza.transformer.MiniSQRProgramOutput;
import com.garsaza.transformer.OutputCollection;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramOutput;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.VersionedSPFFileCollection;

import java.util.Date;
import java.util.Vector;

public class SQRJobOutputImpl extends JobOutputImpl {

  // Fetches the full SQRProgramOutput for the mini reference.
  public SQRJobOutputImpl(CommandDispatcher dispatcher,
			  PrefetchAdvice advice,
			  MiniSQRProgramOutput sqref)
    throws BaseException  {
    // Delegates to the constructor that builds a fresh info from the fetched output's identifier
    // and name and then runs updateInfo(advice).
    this(dispatcher,
	 advice,
	 fetchSQRProgramOutput(dispatcher,
			       sqref.getUuid()));
  }

  /**
   * Hands the mini reference straight to the superclass without a server round trip, so the info
   * holds only identifier and name and no updateInfo runs.
   */
  public SQRJobOutputImpl(CommandDispatcher dispatcher,
			  MiniSQRProgramOutput sqref)
    throws BaseException {
    super(dispatcher,
	  sqref,
	  new SQRJobOutputInfo(sqref.getIdentifier(),
			       sqref.getName()));
  }				     

  public SQRJobOutputImpl(CommandDispatcher dispatcher,
			  PrefetchAdvice advice,
			  SQRProgramOutput sqref)
    throws BaseException {
    this(dispatcher,
	 sqref,
	 new SQRJobOutputInfo(sqref.getIdentifier(),
			      sqref.getName()));
    updateInfo(advice);
  }

  /**
   * Passes a null OutputCollection to the superclass and then installs the full output as the
   * transferable, so getTAPISQRProgramOutput can cast it.
   */
  public SQRJobOutputImpl(CommandDispatcher dispatcher,
			  SQRProgramOutput sqref,
			  SQRJobOutputInfo sqrji)
    throws BaseException {
    super(dispatcher, (OutputCollection)null, sqrji);
    setTransferable(sqref);
  }

  /**
   * Loads the output by the identifier already held in the info, then keeps that same info object.
   */
  public SQRJobOutputImpl(CommandDispatcher dispatcher,
			  SQRJobOutputInfo sqrji)
    throws BaseException {
    this(dispatcher,
	 fetchSQRProgramOutput(dispatcher,
			       sqrji.getIdentifier()),
	 sqrji);  
  }

  /**
   * For NULL_UUID this returns null without sending a command; any other identifier is sent as a
   * string in a GetContainerCommand and the reply is cast to SQRProgramOutput.
   */
  public static SQRProgramOutput fetchSQRProgramOutput(CommandDispatcher dispatcher,
						      Uuid identifier)
    throws BaseException {
    SQRProgramOutput sqref = null;
    
    if (identifier.equals(PublisherConst.NULL_UUID) == false) {
      GetContainerCommand gcc = new GetContainerCommand(identifier.toString());
      sqref = (SQRProgramOutput)dispatcher.submit(gcc);
    }

    return sqref;
  }

  /**
   * The cast only succeeds when the transferable is a full SQRProgramOutput; updateMiniInfo checks
   * for the mini type with instanceof instead.
   */
  public SQRProgramOutput getTAPISQRProgramOutput() {
    return (SQRProgramOutput)getTransferable();
  }

  void updateInfo(PrefetchAdvice advice)
    throws BaseException {
    super.updateInfo(advice);
    
    // After the superclass pass, copies both id arrays from the full output into the info, so the
    // transferable must already be the full output here.
    SQRJobOutputInfo sqrji = (SQRJobOutputInfo)getInfo();
    
    sqrji.setVersionedSPFs(getVersionedSPFs());
    sqrji.setDataContainers(getDataContainers());
  }

  void updateMiniInfo(PrefetchAdvice advice)
    throws BaseException {
    super.updateMiniInfo(advice);

    SQRJobOutputInfo sqrji = (SQRJobOutputInfo)getInfo();
    Transferable transferable = getTransferable();

    // The run date is set only when the transferable is a mini reference; for a full output
    // getRunDate reads it directly.
    if (transferable instanceof MiniSQRProgramOutput)
      sqrji.setRunDate(((MiniSQRProgramOutput)transferable).getDateCreated());
  }

  public void update()
    throws BaseException {
    SQRJobOutputInfo sqrji = (SQRJobOutputInfo)getInfo();
    
    // let the superclass finish the changes
    super.update();
  }

  public void delete()
    throws BaseException {
    m_dispatcher.submit(new DeleteContainerCommand(getTAPISQRProgramOutput()));
  }

  public Uuid create(PrefetchAdvice advice)
    throws BaseException {
    // The info must name the parent job, and its elements() are the data container ids to attach.
    SQRJobOutputInfo sqrji = (SQRJobOutputInfo)getInfo();

    // an output cannot be created without its job
    if (sqrji.getJob().equals(PublisherConst.NULL_UUID)) {
      // Raised as PUB_011 with the argument "job" when no job Uuid is set, before any command is
      // sent.
      throw new BaseException("publisher",
			       "PUB_011",
			       new String[]{"job"});
    }

    // Each Uuid is resolved to a controlled container before being added, so the command carries
    // server objects rather than ids.
    SQRProgram sqrp = (SQRProgram)m_dispatcher.getControlledContainerByID(sqrji.getJob(), 0);
    CreateSQRProgramOutputCommand csqrpoc =
      new CreateSQRProgramOutputCommand(sqrp);

    // add exceptions, dataContainers, and versionedSPFs.
    csqrpoc.setExceptions(sqrji.getExceptionText());
    Uuid dcs[] = sqrji.elements();
    for (int i=0; i<dcs.length; i++) {
      DataContainer dc = (DataContainer)m_dispatcher.getControlledContainerByID(dcs[i], 0);
      csqrpoc.addDataContainer(dc);
    }
    Uuid vs[] = sqrji.getVersionedSPFs();
    for (int i=0; i<vs.length; i++) {
      VersionedSPFFileCollection vspf = (VersionedSPFFileCollection)m_dispatcher.getControlledContainerByID(vs[i],0);
      csqrpoc.addVersionedSPFFileCollection(vspf);
    }

    // The create command answers with a mini reference; the full collection is fetched by its Uuid
    // and made the transferable before update and updateInfo read it.
    MiniSQRProgramOutput mini = (MiniSQRProgramOutput)m_dispatcher.submit(csqrpoc);
  
    setTransferable(fetchOutputCollection(m_dispatcher, mini.getUuid()));

    // update pushes pending info changes first, then updateInfo reloads the info from the fresh
    // transferable.
    update();
    updateInfo(advice);

    return getIdentifier();
  }
 
  protected CVersion getJobCVersion()
    throws BaseException {
    SQRProgramOutput tapi = getTAPISQRProgramOutput();
    return tapi.getParentVersion();
  }

  public int getCompletionStatus()
    throws BaseException {
    int status = 0;
    
    // completion status is not tracked for SQR outputs
    return status;
  }
  
  public Uuid[] getVersionedSPFs()
    throws BaseException {
    SQRProgramOutput sqrp = getTAPISQRProgramOutput();
    Vector spfs = sqrp.getVersionedSPF();
    // Each Vector entry is a MiniSPFFileCollectionVersion whose CVersion identifier becomes one
    // Uuid, in Vector order; an empty Vector gives an empty array, and two entries give an array
    // of length 2.
    Uuid[] spfi = new Uuid[spfs.size()];

    for (int i=0; i<spfi.length; i++) {
      spfi[i] = new Uuid(((MiniSPFFileCollectionVersion)(spfs.elementAt(i))).getCVersion().getIdentifier().toString());
    }
    
    return spfi;
  }
  
  public Uuid[] getDataContainers()
    throws BaseException {
    SQRProgramOutput sqrp = getTAPISQRProgramOutput();
    Vector dcs = sqrp.getDataContainers(); 
    // Same conversion as getVersionedSPFs, applied to MiniDataContainerVersion entries.
    Uuid[] dci = new Uuid[dcs.size()];

    for (int i=0; i<dci.length; i++) {
      dci[i] = new Uuid(((MiniDataContainerVersion)(dcs.elementAt(i))).getCVersion().getIdentifier().toString());
    }
    
    return dci;
  }  
  
  /**
   * Indexes the same data container Vector as getDataContainers, so elementAt(i) equals
   * getDataContainers()[i] for 0 <= i < size(); an out-of-range index fails inside
   * Vector.elementAt.
   */
  public Uuid elementAt(int idx)
    throws BaseException {
    SQRProgramOutput sqrp = getTAPISQRProgramOutput();
    return new Uuid(((MiniDataContainerVersion)(sqrp.getDataContainers().elementAt(idx))).getCVersion().getIdentifier().toString());
  }
  
  public int size()
    throws BaseException {
    return getTAPISQRProgramOutput().getDataContainers().size();
  }

  public String getInitialThinClientSection() { return ""; }

  public Date getRunDate() {
    Date runDate = null;
    
    // Read from the full output's creation date.
    runDate = getTAPISQRProgramOutput().getDateCreated();

    return runDate;
  }

  public void move(CategoryImpl destinationCategory)
    throws BaseException {
    super.move(destinationCategory);
    // After the superclass move, the versioned SPF collections of this output are moved to the
    // same destination category.
    move(getVersionedSPFs(), destinationCategory);
  }

}

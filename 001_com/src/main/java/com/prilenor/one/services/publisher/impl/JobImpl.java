/*
 * Wraps one stored job, a versioned program collection fetched through the command dispatcher, and
 * mirrors its state into a JobInfo. The constructors obtain the collection or mini container, and
 * updateInfo copies product, program, runtime parameters, required files, SSO flags and custom
 * forms from the stored objects into the info. Going the other way, update and
 * updateVersionProperties push the info's values into the program version and submit a
 * ModifyVersionCommand. create first builds a program from the info's data file and then a
 * collection around it. Most other accessors read or write the program version reached through the
 * first entry of the collection's version list.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.JobModel;
import com.prilenor.one.services.publisher.JobOutput;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.BQYParameterInfo;
import com.prilenor.one.services.publisher.info.JobCycleInfo;
import com.prilenor.one.services.publisher.info.JobInfo;
import com.prilenor.one.services.publisher.info.JobVersionInfo;
import com.prilenor.one.services.publisher.info.ParameterInfo;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.services.publisher.info.VersionedIdentifierInfo;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.TimedObject;
import com.garsaza.transformer.BrioQueryJobVersion;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateProgramCommand;
import com.garsaza.transformer.CreateVersionedProgramCollectionCommand;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.ExceptionInfo;
import com.garsaza.transformer.ExceptionInfoVector;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.HTMLLayoutFile;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.InterfaceDefinition;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.ListProductsCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.MiniProgramCollectionVersion;
import com.garsaza.transformer.MiniVersionedProgramCollection;
import com.garsaza.transformer.ModifyVersionCommand;
import com.garsaza.transformer.MoveContainerCommand;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.Product;
import com.garsaza.transformer.Program;
import com.garsaza.transformer.ProgramCollectionVersion;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.RunProgramCommand;
import com.garsaza.transformer.UUIDVector;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.Versionable;
import com.garsaza.transformer.VersionedCollection;
import com.garsaza.transformer.VersionedProgramCollection;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Proxy for a job: the transferable installed by the constructors or by create is the stored
 * collection, and job settings are kept either in the JobInfo or directly in the program version
 * inside it.
 */
public class JobImpl extends VersionedCollectionImpl implements Createable
{
	/**
	 * Shared logger; setRequiredFiles and clone use it to record exceptions they swallow instead
	 * of throwing.
	 */
	private static Log log = Log.getLog(JobImpl.class);
	/**
	 * Set to true by updateVersionProperties once required files have been fetched and are about
	 * to be added back to the collection version.
	 */
	private boolean			m_changed	= false;
	
	// create new proxy object from persistent data	
	public JobImpl(CommandDispatcher dispatcher,  
		PrefetchAdvice advice, MiniVersionedProgramCollection miniPgmCollection)
		throws BaseException
	{
		// Loads the full collection by the mini collection's identifier, so the chained
		// constructor can run updateInfo with the given advice.
		this(dispatcher, advice, fetchVersionedProgramCollection
			(dispatcher, new Uuid(miniPgmCollection.getIdentifier().toString())));
	}
		
	// create new proxy object from TAPI MiniContainer	
	public JobImpl(CommandDispatcher dispatcher, MiniContainer persistent)
		throws BaseException
	{
		// The JobInfo built here carries only identifier and name; this path runs no updateInfo,
		// so product, parameters and the other job fields stay unset.
		this(dispatcher, persistent, new JobInfo(persistent.getIdentifier(), persistent.getName()));
	}	
		
	// create new proxy object from TAPI MiniContainer	
	public JobImpl(CommandDispatcher dispatcher,
		MiniContainer persistent, JobInfo info) throws BaseException
	{	
		super(dispatcher, persistent, info);
	}	

	// create new proxy object from persistent data
	public JobImpl(CommandDispatcher dispatcher, 
		PrefetchAdvice advice, VersionedProgramCollection pgmCollection) 
		throws BaseException
	{
		// A fresh JobInfo is built from the collection's identifier and name, and then filled in
		// by updateInfo.
		this(dispatcher, pgmCollection, new JobInfo(pgmCollection.getIdentifier(), 
			pgmCollection.getName()));
		// Must follow the chained constructor, because updateInfo reads the program and its
		// version through the transferable that constructor installs.
		updateInfo(advice);
	}
		
	// create new proxy object from TAPI Container	
	public JobImpl(CommandDispatcher dispatcher,
		VersionedProgramCollection pgmCollection, JobInfo info) throws BaseException
	{	
		// The superclass gets no collection; the collection is installed afterwards with
		// setTransferable, and that is what getTAPIVersionedProgramCollection reads back.
		super(dispatcher, (VersionedCollection) null, info);
		setTransferable(pgmCollection);
	}	

	// create new proxy object from existing UUID	
	public JobImpl(CommandDispatcher dispatcher, JobInfo info) throws BaseException
	{
		// Unlike the advice constructors, this one runs no updateInfo, so the caller's info is
		// kept as passed.
		this(dispatcher, fetchVersionedProgramCollection(dispatcher, info.getIdentifier()), info);
	}
	
	// fetch VPC from persistent data
	public static VersionedProgramCollection fetchVersionedProgramCollection(
		CommandDispatcher dispatcher, Uuid uuid)
		throws BaseException
	{
		// A null identifier returns null without dispatching anything.
		if (uuid.equals(PublisherConst.NULL_UUID))
			return null;
		
		// The cast assumes the container stored under this uuid is a program collection; any other
		// container type fails here with a ClassCastException.
		return (VersionedProgramCollection) dispatcher.submit(
			new GetContainerCommand(uuid.toString()));
	}
	
	public VersionedProgramCollection getTAPIVersionedProgramCollection()
	{
		// The cast holds only when the transferable is a full collection; updateInfo checks for
		// this before calling the collection-only accessors.
		return (VersionedProgramCollection) getTransferable();
	}

	// return TAPI Program	
	public Program getTAPIProgram() throws BaseException
	{
		// The program is the versionable that owns the first program version, so product and
		// identifier are read from it.
		return (Program) getTAPIProgramVersion().getVersionable();
	}
	
	public ProgramCollectionVersion getTAPIProgramCollectionVersion() throws BaseException
	{
		VersionedProgramCollection vpc =  getTAPIVersionedProgramCollection();
		// Always takes the first entry of getVersions rather than a version chosen by number; an
		// empty version array throws ArrayIndexOutOfBoundsException.
		return (ProgramCollectionVersion) vpc.getContainerVersion(vpc.getVersions()[0]);
	}

	// return TAPI ProgramVersion
	public ProgramVersion getTAPIProgramVersion() throws BaseException
	{
		// Same path as getTAPIProgramCollectionVersion, one step further down to the program
		// version held by that collection version.
		return ((ProgramCollectionVersion)getTAPIVersionedProgramCollection().getContainerVersion
			(getTAPIVersionedProgramCollection().getVersions()[0])).getProgramVersion();
	}

	void updateInfo(PrefetchAdvice advice) throws BaseException
	{
		// The superclass fills the common fields first; the job-specific fields below overwrite or
		// extend them.
		super.updateInfo(advice);
		JobInfo info = (JobInfo)getInfo();
		info.setProduct(getProduct());
		info.setProgram(getTAPIProgram().getIdentifier());
		// Parameters come from the program version's interface definition, so the info reflects
		// what is stored rather than earlier unsaved edits.
		info.setRuntimeParameters(convertParams(getTAPIProgramVersion()));
		
		// Required files and the SSO-allowed flag exist only on a full collection, so they are
		// skipped when the transferable is something else.
		if (getTransferable() instanceof VersionedProgramCollection) {
			setRequiredFiles(getTAPIProgramCollectionVersion().getContainerVersions());
			info.setSSOAllowed(getTAPIVersionedProgramCollection().isSSOAllowed());
		}	
		// Reads the cached SSO info, so at most one dispatcher call is made per cache lifetime.
		info.setSSOSupported(isSSOSupported());
		info.setCustomForms(getCustomForms());
	}
	
	// converts TAPI params to JobInfo params
	private Parameter[] convertParams(ProgramVersion pgmVer) throws BaseException
	{
		// Each interface-definition element becomes one ParameterInfo in the same order.
		InterfaceDefinition idl = pgmVer.getIDL();
		ParameterInfo[] params = null;
		
		if (idl.size() > 0)
		{
			params = new ParameterInfo[idl.size()];
			for (int i = 0; i < idl.size(); i++)
				params[i] = new ParameterInfo(idl.elementAt(i));
		}
		
		// Returns null, not an empty array, when the interface definition has no elements.
		return params;
	}

	/**
	 * update basic information
	 */
	public void update() throws BaseException
	{
		JobInfo info = (JobInfo)getInfo();
		// SSO flag and product are written into the stored objects, and the version is marked
		// modified, before super.update runs, so the superclass sees all three changes.
		setSSOAllowed(info.isSSOAllowed());
		setProduct(info.getProduct());
		VersionInfo versionInfo = info.getVersionInfo();
		versionInfo.setModified();
		super.update();
	}
	
	public ContainerVersion updateVersionProperties(VersionInfo v, Version version) throws BaseException 
	{
		// The superclass yields either a collection version or a bare program version; both shapes
		// are handled below.
		ContainerVersion cVersion = super.updateVersionProperties(v, version);
		ProgramCollectionVersion pgmCollectionVersion = 
			(cVersion instanceof ProgramCollectionVersion) ? 
			(ProgramCollectionVersion) cVersion : null;
		
		JobInfo jobInfo = (JobInfo)getInfo();
		JobVersionInfo jobVersionInfo = (JobVersionInfo)v;
		
		// assume immediate children are Job if instance of ProgramCollection
		ProgramVersion pgmVer = null;		
		// A collection version holds the program version; otherwise the container version must
		// itself be a ProgramVersion or the cast in the else branch fails.
		if (pgmCollectionVersion != null) 
		{
			pgmVer = pgmCollectionVersion.getProgramVersion();
		}
		else 
		{
			pgmVer = (ProgramVersion) cVersion;
		}	
		Program program = (Program) pgmVer.getVersionable();
		// findProduct scans the full product list and returns null when no identifier matches;
		// that value is set on the program as is.
		Product tapiProduct = findProduct(jobInfo.getProduct());
 		program.setProduct(tapiProduct);
		pgmVer.setClientFilename(checkFileName(jobVersionInfo.getClientFileName()));
		pgmVer.setShowParameterLists(jobVersionInfo.getShowParameterLists());
		pgmVer.setFlags(jobVersionInfo.getFlags());
		pgmVer.setRerun(jobVersionInfo.getRerun());
		// The long life span is narrowed to int, so values beyond the int range wrap.
		pgmVer.setOutputLifeSpan((int)jobVersionInfo.getOutputLifeSpan());
		pgmVer.setOutputAutoDelete(jobVersionInfo.getOutputAutoDelete());
		pgmVer.setDBConnectString(jobVersionInfo.getDBConnectString());
		pgmVer.setDBUserName(jobVersionInfo.getDBUserName());
		pgmVer.setDBPassword(jobVersionInfo.getDBPassword());
		pgmVer.setShowParameterLists(jobVersionInfo.getShowParameterLists());
		pgmVer.setShowSaveMyDefaultsOption(jobVersionInfo.getShowDefaultsPrompt());
		pgmVer.setPublisherRating(jobVersionInfo.getPublisherRating().getValue());
		pgmVer.setExpiration(jobVersionInfo.getExpirationDate());
		pgmVer.setHasException(jobVersionInfo.getException());
				
		// Job cycles are replaced wholesale by the ones in the version info.
		__setJobCycles(pgmVer, jobVersionInfo.getJobCycles());
		// For BrioQueryJobVersion collections the stored interface definition is left alone; every
		// other job has its interface definition rebuilt from the info's runtime parameters,
		// renumbered from 0.
		if (!(pgmCollectionVersion instanceof BrioQueryJobVersion))	
			__setRuntimeParameters(pgmVer, convertParametersToImpl(getRuntimeParameters()));
		__setExceptionText(pgmVer, jobVersionInfo.getExceptionText());
		__setCustomForms(pgmVer, jobVersionInfo.getCustomForms());
				
		if (pgmCollectionVersion != null) {
			pgmCollectionVersion.setPrimaryOutputFileFormat(jobInfo.getPrimaryOutputFormat());
			// Required files come from the JobInfo, not from the collection version, which is
			// emptied next and rebuilt from this list.
			Uuid uuids[] = getRequiredFiles();
			// Runs before the null check, so a null or empty uuid list leaves the collection
			// version with no required files at all.
			pgmCollectionVersion.removeAll();
			if(uuids != null && uuids.length > 0) {
				ArrayList requiredFiles = new ArrayList();
				new UUIDVector();
				for (int i=0; i<uuids.length; i++) {
					// Null entries and null uuids are skipped; for example [A, null, B] fetches
					// only A and B.
					if (uuids[i] != null && !uuids[i].isNull()) {
						GetContainerCommand getContainerCommand = 
							new GetContainerCommand(uuids[i].toString());
						ControlledContainer requiredFileControlledContainer = 
							(ControlledContainer) m_dispatcher.submit(getContainerCommand);
						// Every uuid is fetched and checked before anything is added, so a
						// non-versionable entry throws while the collection version is still
						// empty.
						if (!(requiredFileControlledContainer instanceof Versionable)) {
							throw new BaseException("Required file must be a container version");
						}
						requiredFiles.add(requiredFileControlledContainer);
					}	
				}
				this.m_changed = true;
				for (int i=0; i<requiredFiles.size(); i++) {
					Versionable rf = (Versionable) requiredFiles.get(i);
					// Adds the first container version of each required file, in the same order as
					// the uuids.
					pgmCollectionVersion.add(rf.getContainerVersion(rf.getVersions()[0]));
				}
			}	
		}	
		
		
		// ModifyVersionCommand returns the modified ProgramVersion
		pgmVer = (ProgramVersion) m_dispatcher.submit(
						new ModifyVersionCommand(pgmVer));
		// ModifyVersionCommand returns the stored program version, and putting it back into the
		// collection version means later reads through the collection see the server's copy.
		if (pgmCollectionVersion != null) {
			// update the program version held by the collection version
			pgmCollectionVersion.setProgramVersion(pgmVer);
		}						
		// Returns the container version from the superclass, not the modified program version.
		return cVersion;
	}
	
	
	/**
	 * Only BQY documents accept new versions here
	 */
	
	public void addVersion(Object object, String versionName) throws BaseException
	{
		JobImpl job = this;
		// For any job other than a BQYDocumentImpl the call returns without error and adds
		// nothing.
		if(!(job instanceof BQYDocumentImpl))
			return;
		super.addVersion(object, versionName);
	}
	
	
	public void delete() throws BaseException
	{
		VersionedProgramCollection pc = getTAPIVersionedProgramCollection();
		// Deletes the whole collection, not only the program inside it.
		m_dispatcher.submit(new DeleteContainerCommand(pc));
	}

	// create Job	
	public Uuid create(PrefetchAdvice advice) throws BaseException
	{
		// Stored first so the refresh at the end of create can use the same advice.
		setUpdateAdvice(advice);
		
		JobInfo info = (JobInfo)getInfo();
		// The product must resolve, since its primary output format is also passed to the command
		// below.
		Product product = ProductImpl.getProduct(m_dispatcher, info.getProduct()).getTAPIProduct();

		// Dependents come from the info's elements, and the collection type is always the object
		// type named OutputCollection.
		CreateVersionedProgramCollectionCommand cmd = new 
			CreateVersionedProgramCollectionCommand(
			info.getName(), // name
			null,
			createProgramVersion(product, info),
			fetchDependentObjects(info.elements()),
			((ObjectTypeImpl)ObjectTypeImpl.getObjectType(m_dispatcher, "OutputCollection")).getTAPIMetaType(), // program collection type
			info.getDescription(),
			Version.FIRST_VERSION, // initial version 
			info.getPublisherRating().getValue(), // rating
			product.getPrimaryOutputFileFormat()); // primary output format

		// From here on the accessors that go through the transferable see the new collection.
		setTransferable(m_dispatcher.submit(cmd));
		m_created = true;
		VersionInfo versionInfo = info.getVersionInfo();
		// Marked as created before update, which then marks it modified as well.
		versionInfo.setCreated();
		// update writes the SSO flag and product into the new stored objects; updateInfo then
		// reloads the info from them.
		update();
		updateInfo(advice);
		return getIdentifier();
	}
	
	protected ContainerVersion [] fetchDependentObjects(Uuid [] dependencies) 
		throws BaseException
	{
		// One container version per uuid, in order; every object must be a VersionedDocumentImpl
		// or the cast fails, and an empty array gives an empty result.
		ContainerVersion [] ret = new ContainerVersion [dependencies.length];

		for (int i = 0; i < ret.length; i++)
		{
			ret[i] = ((VersionedDocumentImpl) m_dispatcher.getObjectByUuid(
				PrefetchAdvice.PARTIAL, dependencies[i], PortalEntityType.BASE_OBJECT)).getTAPIContainerVersion();
		}
		
		return ret;
	}	
		
	public VersionedIdentifier[] fetchJobOutputs(Integer index) throws BaseException
	{
		// get the job outputs of the given version
		MiniContainerVector jobOutputs = getJobOutputs(index);

		// set up result vector
		VersionedIdentifier[] outputs = VersionedIdentifier.NULL_LIST;
		
		// convert to VersionedIdentifier array
		if ((jobOutputs != null) && (jobOutputs.size() > 0))
		{
			// Each output is reduced to its identifier; a null or empty vector leaves the shared
			// NULL_LIST as the result.
			outputs = new VersionedIdentifier[jobOutputs.size()];
			
			for (int i = 0; i < outputs.length; i++)
			{	
				MiniContainer container = jobOutputs.elementAt(i);
				VersionedIdentifierInfo info = new VersionedIdentifierInfo(container.getIdentifier());	
				outputs[i] = info;
			}
		}
		return outputs;
	}
	
	public VersionedIdentifier[] getJobOutputs() throws BaseException
	{
		// make sure this method is never called.
		throw new BaseException("publisher", "PUB_OperationUnsupported", new String[] { "getJobOutputs" });
	}

	/**
	 * Fetches a mini collection that contains only the requested version number, so its first
	 * version entry is the one asked for.
	 */
	MiniContainerVector getJobOutputs(Integer index) throws BaseException
	{
		// use get mini container by version number to get just one version.
		GetMiniContainerByVersionNumberCommand getNumberCommand = 
			new GetMiniContainerByVersionNumberCommand();
		getNumberCommand.setUUID(getIdentifier().toString());
		getNumberCommand.setVersionNumber(index);
		getNumberCommand.setMaxJobRuns(-1);

		// get this object
		MiniVersionedProgramCollection vpc = (MiniVersionedProgramCollection) m_dispatcher.submit(getNumberCommand);
		MiniProgramCollectionVersion miniVpcVer = (MiniProgramCollectionVersion) vpc.getContainerVersion(vpc.getVersions()[0]);
		return miniVpcVer.getJobOutputs();
	}

	/**
	 * Writes the info's contents to a temp file named after its data file name without replacing
	 * an existing one; an IOException is wrapped in InternalException, and the caller must delete
	 * the file.
	 */
	private File setupLoadArea(JobInfo info) throws BaseException
	{
		try
		{
			File f = m_dispatcher.getTempFile(info.getDataFilename());
			info.saveContentsToFile(f.getCanonicalPath(), false);
			return f;
		}
		catch(IOException e)
		{throw new InternalException(e);}
	}
	
	protected ProgramVersion createProgramVersion(Product product, JobInfo info)
		throws BaseException
	{
		// A null meta type makes the three-argument form resolve it from the info's object type.
		return createProgramVersion(product, info, null);
	}
	
	protected ProgramVersion createProgramVersion(Product product, JobInfo info, MetaType metaType)
		throws BaseException
	{
		File f = setupLoadArea(info);
		// The info must carry an object type, since the meta type is resolved from it when none is
		// given.
		if (info.getObjectType().equals(PublisherConst.NULL_UUID))
			throw new BaseException("publisher", "PUB_InvalidArgument", new String[] { "type" });
		

		if (metaType == null)
			metaType = ObjectTypeImpl.getObjectType(m_dispatcher, info.getObjectType()).getTAPIMetaType();

		CreateProgramCommand cmd = new CreateProgramCommand(
			info.getName(), 
			product,
			metaType,
			f,
			Version.FIRST_VERSION,
			0);
			
		Program tapiProgram = (Program) m_dispatcher.submit(cmd);
		// The temp file is only needed while the program is created, so it is removed after the
		// submit returns.
		SimpleUtility.deleteFile(f, "JobImpl.createProgramVersion");

		// A new program has exactly one version at this point, taken as index 0.
		return (ProgramVersion)tapiProgram.getContainerVersion(tapiProgram.getVersions()[0]);
	}
	
	protected void updateProgramVersion(JobInfo info) throws BaseException
	{
		File f = null;
		try
		{
			// If writing the info's contents fails for any reason, the current stored data is
			// downloaded instead, so setData still gets a file.
			f = setupLoadArea(info);
		}
		catch(Exception e)
		{
			// Identifies the data by the program version's CVersion identifier and version id.
			GetDataCommand cmd = new GetDataCommand(
				getTAPIProgramVersion().getCVersion().getIdentifier().toString(),
				getTAPIProgramVersion().getCVersion().getVersion().getID());
			ResultInputStream riStream = (ResultInputStream)m_dispatcher.submit(cmd);
			f = riStream.getFile();
			riStream.close();
		}
		getTAPIProgramVersion().setData(f);
	}
	
	/**
	 * Favorites are not supported for jobs; all four overloads throw UnsupportedException.
	 */
	public void setFavorite(Subject subject) throws BaseException
	{
		throw new UnsupportedException("not implemented");
	}
	
	public void setFavorite(Subject [] subjects) throws BaseException
	{
		throw new UnsupportedException("not implemented");
	}
	
	public void removeFavorite(Subject subject) throws BaseException
	{
		throw new UnsupportedException("not implemented");
	}
	
	public void removeFavorite(Subject [] subjects) throws BaseException
	{
		throw new UnsupportedException("not implemented");
	}
	
	public boolean getUIDFlag() throws BaseException
	{
		// The UID flag is fixed at false here, and setUIDFlag ignores its argument.
		return false;
	}
	
	public void setUIDFlag(boolean value) throws BaseException
	{
		// no-op
	}
	
	public Parameter [] getRuntimeParameters() throws BaseException
	{	
		// Runtime parameters live in the JobInfo; they reach the program version only when
		// updateVersionProperties rebuilds the interface definition.
		return ((JobInfo)getInfo()).getRuntimeParameters();
	}
	
	public void setRuntimeParameters(Parameter[] params) 
		throws BaseException
	{
		((JobInfo)getInfo()).setRuntimeParameters(params);
	}
	
	protected void __setRuntimeParameters(ProgramVersion pgmVer, ParameterImpl[] params) 
		throws BaseException
	{
		// The interface definition is cleared and rebuilt, so a null array leaves it empty.
		InterfaceDefinition idl = pgmVer.getIDL();
		idl.removeAllElements();
		
		if (params != null)
		{		
			for (int i = 0; i < params.length; i++)
			{
				// Sequence numbers follow array position, e.g. three parameters get 0, 1 and 2,
				// overwriting whatever numbers they carried.
				params[i].setSequenceNumber((short)i);
				idl.addElement(params[i].getTAPIParam());			
			}
		}
	}

	/**
	 * Picks the implementation by the info's runtime type: BQYParameterInfo gives
	 * BQYParameterImpl, and any other element is cast to ParameterInfo; null gives an empty array.
	 */
	protected ParameterImpl[] convertParametersToImpl(Parameter[] params)
		throws BaseException
	{
		if (params == null)
			return new ParameterImpl[0];

		ParameterImpl [] ret = new ParameterImpl [params.length];
		for (int i = 0; i < ret.length; i++)
		{
			if (params[i] instanceof BQYParameterInfo)
				ret[i] = new BQYParameterImpl(m_dispatcher, (BQYParameterInfo)params[i]);			
			else	
				ret[i] = new ParameterImpl(m_dispatcher, (ParameterInfo)params[i]);
		}
		return ret;
	}

	protected ParameterInfo[] convertParametersToInfo(ParameterImpl[] params)
		throws BaseException
	{
		// Null gives an empty array, not null, mirroring convertParametersToImpl.
		if (params == null)
			return new ParameterInfo[0];
			
		ParameterInfo [] ret = new ParameterInfo [params.length];
		for (int i = 0; i < ret.length; i++)
			ret[i] = params[i].getInfo();
		return ret;
	}

	public boolean getRerun() throws BaseException
	{
		// Rerun and flags, like most accessors below, act on the program version reached through
		// the first version entry.
		return getTAPIProgramVersion().getRerun();
	}
	
	public void setRerun(boolean rerun) throws BaseException
	{
		getTAPIProgramVersion().setRerun(rerun);
	}
	
	public String getFlags() throws BaseException
	{
		return getTAPIProgramVersion().getFlags();
	}
	
	public void setFlags(String flags) throws BaseException
	{
		getTAPIProgramVersion().setFlags(flags);
	}
	
	public String getPrimaryOutputFormat() 		
	{
		try
		{
			// Any Throwable, including a missing collection, yields an empty string, so callers
			// never see an exception here.
			return getTAPIProgramCollectionVersion().getPrimaryOutputFileFormat();
		} catch (Throwable t) {
			return "";
		}
	}
	
	public void setPrimaryOutputFormat(String value) throws BaseException
	{
		// Unlike the getter, failures propagate to the caller.
		getTAPIProgramCollectionVersion().setPrimaryOutputFileFormat(value);
	}
	
	public JobCycle[] getJobCycles() throws BaseException
	{
		JobCycleList tapiJobCycles = getTAPIProgramVersion().getJobCycles();
		
		// A missing list is treated as empty, giving a zero-length array.
		if (tapiJobCycles == null)
			tapiJobCycles = new JobCycleList();
		
		JobCycleInfo[] jobCycles = new JobCycleInfo[tapiJobCycles.size()];
		
		for (int i = 0; i < jobCycles.length; i++)
		{
			// Each cycle keeps its identifier, folder uuid and name; no other fields are copied.
			jobCycles[i] = new JobCycleInfo(
				new Uuid(tapiJobCycles.elementAt(i).getIdentifier()),
				new Uuid(tapiJobCycles.elementAt(i).getFolderUUID()),
				tapiJobCycles.elementAt(i).getName());
		}
	
		return jobCycles;
	}
	
	public void setJobCycles(JobCycle[] jobCycles) throws BaseException
	{
		__setJobCycles(getTAPIProgramVersion(), jobCycles);
	}
	
	static void __setJobCycles(ProgramVersion pgmVer, JobCycle[] jobCycles) throws BaseException
	{
		// Null is treated as an empty list, which clears all cycles.
		if (jobCycles == null)
			jobCycles = JobCycle.EMPTY_JOBCYCLE_LIST;
		
		// The new list is built in full before the stored one is touched, so a failing cast leaves
		// the existing cycles in place.
		ArrayList list = new ArrayList(jobCycles.length);
		for (int i = 0; i < jobCycles.length; i++)
		{
			// Every non-null element must be a JobCycleInfo or the cast fails; null elements are
			// skipped.
			JobCycleInfo jobCycleInfo = (JobCycleInfo) jobCycles[i];
			if (jobCycleInfo != null) {
				com.garsaza.transformer.JobCycle tapiJobCycle = 
					new com.garsaza.transformer.JobCycle();
				tapiJobCycle.setIdentifier(Identifier.createIdentifier(
					jobCycleInfo.getIdentifier()));
				tapiJobCycle.setName(jobCycleInfo.getName());
				// The folder is set only for a real category, so a null category leaves the folder
				// unset.
				if (!Uuid.isNullUuid(jobCycleInfo.getCategory()) ) {
					tapiJobCycle.setFolderUUID(new Identifier(jobCycleInfo.getCategory().toString()));				
				}				
				list.add(tapiJobCycle);	
			}
		}
		
		// The existing list is cleared and reused when present; otherwise a new one is created.
		JobCycleList tapiList = pgmVer.getJobCycles();
		if (tapiList == null)
			tapiList = new JobCycleList();
		else 
			tapiList.removeAllElements();
		
		for (int i = 0; i < list.size(); i++) {
			tapiList.addElement((com.garsaza.transformer.JobCycle)list.get(i));
		}
		pgmVer.setJobCycles(tapiList);		
	}
	
	public String getClientFileName() throws BaseException
	{
		return getTAPIProgramVersion().getClientFilename();
	}
	
	public void setClientFileName(String clientFileName) throws BaseException
	{
		getTAPIProgramVersion().setClientFilename(clientFileName);
	}
	
	public long getOutputLifeSpan() throws BaseException
	{
		return getTAPIProgramVersion().getOutputLifeSpan();
	}
	
	public void setOutputLifeSpan(long value) throws BaseException
	{
		// The long value is narrowed to int, so values beyond the int range wrap.
		getTAPIProgramVersion().setOutputLifeSpan((int)value);
	}
		
	public Uuid[] getOutputRoles() throws BaseException
	{
		AuthorizationService authService = null;
		RoleMask roleMask = authService.getRoleMask(getIdentifier());
		Uuid[] roleUuids = new Uuid[0];
		return roleUuids;
	}
	
	public void setOutputRoles(Uuid[] value) throws BaseException
	{
		RoleMask roleMask = null;
		roleMask.setMaskOwnerId(getIdentifier());
		throw new UnsupportedException("not implemented");
	}
	
	public boolean getOutputAutoDelete() throws BaseException
	{
		return getTAPIProgramVersion().getOutputAutoDelete();
	}
	
	public void setOutputAutoDelete(boolean value) throws BaseException
	{
		getTAPIProgramVersion().setOutputAutoDelete(value);
	}
	
	public void setDBInfoRequired(boolean value) throws BaseException
	{
		// no-op
	}
	
	public boolean isDBInfoRequired() throws BaseException
	{
		// Fixed at false here, and setDBInfoRequired ignores its argument.
		return false;
	}
	
	public String getDBUserName() throws BaseException
	{
		// These DB settings are the stored defaults; populateParameters overrides any of them that
		// a caller passes to execute.
		return getTAPIProgramVersion().getDBUserName();
	}
	
	public void setDBUserName(String username) throws BaseException
	{
		getTAPIProgramVersion().setDBUserName(username);
	}
	
	public String getDBPassword() throws BaseException
	{
		return getTAPIProgramVersion().getDBPassword();
	}
	
	public void setDBPassword(String password) throws BaseException
	{
		getTAPIProgramVersion().setDBPassword(password);
	}
	
	public String getDBConnectString() throws BaseException
	{
		return getTAPIProgramVersion().getDBConnectString();
	}
	
	public void setDBConnectString(String connect_string) throws BaseException
	{
		getTAPIProgramVersion().setDBConnectString(connect_string);
	}
	
	/**
	 * The HTML file comes first when present, followed by the layout elements; for example an HTML
	 * file plus two forms gives three uuids with the HTML file at index 0, the same order
	 * __setCustomForms expects.
	 */
	public Uuid[]  getCustomForms() throws BaseException
	{
		Uuid[] uuids = new Uuid[0];
		com.garsaza.transformer.HTMLLayoutFile customForms = getTAPIProgramVersion().getHTMLLayoutFile();
		Identifier htmlfileUUID = customForms.getHTMLFile();
		uuids = new Uuid[(htmlfileUUID == null ? 0 : 1) + customForms.size()];
		
		int nStartLoc = 0;
		if (htmlfileUUID != null)  {
			uuids[0] = new Uuid(htmlfileUUID.toString()); 	
			nStartLoc = 1;
		}	
		for (int i=0; i<customForms.size(); i++) {
			uuids[nStartLoc + i] = new Uuid(customForms.elementAt(i).toString());
		}
		return uuids;
	}
	
	public void setCustomForms(Uuid[] customForms) throws BaseException
	{
		__setCustomForms(getTAPIProgramVersion(), customForms);
	}
	
	private void __setCustomForms(ProgramVersion pgmVer, Uuid[] customForms) throws BaseException
	{
		if (customForms == null)
			customForms = Uuid.EMPTYLIST;
		
		com.garsaza.transformer.HTMLLayoutFile layout_file = pgmVer.getHTMLLayoutFile();
		// Both the HTML file and the element list are cleared, so null or empty input removes
		// every custom form.
		layout_file.removeHTMLLayoutFile();
		layout_file.removeAllElements();
		if (customForms.length > 0) {
			// The first uuid becomes the HTML file and the rest are added as layout elements; each
			// must resolve to a DocumentImpl.
			DocumentImpl impl = (DocumentImpl) m_dispatcher.getObjectByUuid(PrefetchAdvice.PARTIAL, 
				customForms[0], PortalEntityType.BASE_OBJECT);
			layout_file.setHTMLFile(impl.getTAPIDataContainer());
			for (int i=1; i<customForms.length; i++) {
				DocumentImpl docImpl = (DocumentImpl) m_dispatcher.getObjectByUuid(PrefetchAdvice.PARTIAL, 
					customForms[i], PortalEntityType.BASE_OBJECT);
				layout_file.addElement(docImpl.getTAPIDataContainer());
			}	
		}
	}
	
	public VersionedIdentifier[] execute(
		Parameter[] arguments, 
		String username, 
		String pass, 
		String connstr, 
		String flags) throws BaseException
	{	
		// This overload runs nothing and returns an empty array.
		return new VersionedIdentifier[0];
	}
		
	public Uuid execute(String[] arguments, 
		String username, 
		String pass, 
		String connstr, 
		String flags) throws BaseException
	{
		// The active category is switched to the job's parent path for the run and restored in
		// finally, on success or failure.
		Category context = m_dispatcher.getActiveCategory();
		m_dispatcher.setActiveCategory(this.getParentCategory().getPath());
		try 
		{
			ProgramCollectionVersion pcv = getTAPIProgramCollectionVersion();
			
			Program program = getTAPIProgram();
			// Argument values are written into the stored program version before the run, so the
			// run uses them.
			populateParameters(program, arguments, username, pass, connstr, flags);
			return runProgramCollection(pcv).getIdentifier();
		} catch(Exception ex) {
			// BaseException passes through unchanged; any other exception is wrapped.
			if(ex instanceof BaseException)
				throw (BaseException)ex;
			else
				throw new BaseException(ex);
		}finally {
			m_dispatcher.setActiveCategory(context.getPath());
		}
	}
	
	private JobOutput runProgramCollection(ProgramCollectionVersion pcv)
		throws BaseException
	{
		try 
		{	
			RunProgramCommand cmdRunProgram = new RunProgramCommand(pcv);
			
			ControlledContainer jobOutput = 
				(ControlledContainer) m_dispatcher.submit(cmdRunProgram);
				
			// The returned container is turned into a proxy and cast to JobOutput.
			return (JobOutput) CommandDispatcher.objectFromPersistent(
				m_dispatcher, PrefetchAdvice.PARTIAL, jobOutput);
		}
		catch(Exception ex)
		{
			if(ex instanceof BaseException)
				throw (BaseException)ex.fillInStackTrace();
			else
				throw new BaseException(ex);
		}
	}
	
	protected ProgramVersion populateParameters(
		Program tapiProgram, String[] arguments, 
		String username, 
		String pass, String connstr, String flags)
		throws BaseException
	{
		ProgramVersion tapiProgramVersion = getTAPIProgramVersion();
				
		// A null argument keeps the value already stored; only non-null values override it.
		if (username != null)
			tapiProgramVersion.setDBUserName(username);
		if (pass != null)
			tapiProgramVersion.setDBPassword(pass);
		if (connstr != null)
			tapiProgramVersion.setDBConnectString(connstr);
		if (flags != null)
			tapiProgramVersion.setFlags(flags);
		if (arguments != null) {		
			InterfaceDefinition idf = tapiProgramVersion.getIDL();
			// Arguments match parameters by position: with three parameters and arguments
			// ["a","b"], the first two get values and the third is left unchanged; extra arguments
			// are ignored.
			for (int i = 0; i < idf.size(); i++) 
			{
				Param prm = idf.elementAt(i); 
				if (i >= arguments.length)
					break;
				prm.setValue(arguments[i]);
			}
		}
		return tapiProgramVersion;
	}
	
	
	public boolean getHTMLToc() throws BaseException
	{
		// Fixed at true here, and setHTMLToc ignores its argument.
		return true;
	}
	
	public void setHTMLToc(boolean value) throws BaseException
	{
		// no-op
	}

	public void setShowParameterLists(boolean show)
		throws BaseException
	{
		ProgramVersion tapiProgramVersion = getTAPIProgramVersion();
		tapiProgramVersion.setShowParameterLists(show);
	}
	
	public boolean getShowParameterLists() throws BaseException
	{
		ProgramVersion tapiProgramVersion = getTAPIProgramVersion();
		return tapiProgramVersion.getShowParameterLists();
	}
	
	public void setShowDefaultsPrompt(boolean show)
		throws BaseException
	{
		ProgramVersion tapiProgramVersion = getTAPIProgramVersion();		
		tapiProgramVersion.setShowSaveMyDefaultsOption(show);
	}
	
	public boolean getShowDefaultsPrompt() throws BaseException
	{
		ProgramVersion tapiProgramVersion = getTAPIProgramVersion();
		return tapiProgramVersion.getShowSaveMyDefaultsOption();
	}
	
	public void setExceptionsEnabled(boolean enabled) throws BaseException
	{
		// The exceptions-enabled flag sits on the controlled container, not on the program version
		// like the other settings.
		ControlledContainer tapiPc = getTAPIControlledContainer();
		tapiPc.setCanHaveException(enabled);
	}
	
	public boolean getExceptionsEnabled() throws BaseException
	{
		ControlledContainer tapiPc = getTAPIControlledContainer();
		return tapiPc.getCanHaveException();
	}
	
	public void setExceptionText(String[] exceptionText) throws BaseException
	{
		__setExceptionText(getTAPIProgramVersion(), exceptionText);
	}
	
	private void __setExceptionText(ProgramVersion pgmVer, String[] exceptionText) 
		throws BaseException
	{
		CVersion cVersion = pgmVer.getCVersion();
		// A new vector replaces any stored exceptions, so null input clears them; null entries are
		// skipped.
		ExceptionInfoVector tapiExceptionText = new ExceptionInfoVector();
		
		if (exceptionText != null) {
			for (int i = 0; i < exceptionText.length; i++)
			{
				if (exceptionText[i] != null)
					tapiExceptionText.addElement(new ExceptionInfo(cVersion, exceptionText[i]));
			}
		}
		pgmVer.setExceptions(tapiExceptionText);
	}
	
	public String[] getExceptionText() throws BaseException
	{
		ExceptionInfoVector tapiExceptionText = getTAPIProgramVersion().getExceptions();
		// A missing vector gives a zero-length array.
		if (tapiExceptionText == null)
			tapiExceptionText = new ExceptionInfoVector();
		
		String[] exceptionText = new String[tapiExceptionText.size()];
		for (int i = 0; i < exceptionText.length; i++)
		{
			exceptionText[i] = tapiExceptionText.elementAt(i).getText();
		}
		
		return exceptionText;
	}
	
	public void setException(boolean ex) throws BaseException
	{
		// The has-exception flag is separate from the exceptions-enabled flag on the container.
		getTAPIProgramVersion().setHasException(ex);
	}
	
	public boolean getException() throws BaseException
	{
		return getTAPIProgramVersion().getHasException();
	}
	
	
	public void replaceContentsFromFile(String n, JobModel m)
		throws BaseException
	{
	}
	
	public Uuid getProduct() throws BaseException
	{
		return getTAPIProgram().getProduct().getUuid();
	}
	
	public void setProduct(Uuid productId) throws BaseException
	{
		// The product is looked up in the full product list; when nothing matches, null is set on
		// the program.
		Product product = findProduct(productId);
		Program program = getTAPIProgram();
 		program.setProduct(product);
	}
	
	public Uuid getProgram() throws BaseException
	{
		return getTAPIProgram().getIdentifier();
	}
	
	public void saveContentsToFile(String fn, boolean replaceExisting)
		throws BaseException
	{
	}

	public void setData(String f) throws BaseException
	{
		ContainerVersion cv = getTAPIProgramCollectionVersion();
		JobInfo info = (JobInfo)getInfo();
		// The version info decides whether the write is forced, regardless of the file's size.
		boolean dataUpdated = info.getVersionInfo().isDataUpdated();
			
		setData(f, cv, dataUpdated);
	}
	
	public void setData(String f, ContainerVersion cv, boolean dataUpdated, boolean waitCheckIn) 
		throws BaseException
	{
		// waitCheckIn is ignored; this delegates to the three-argument form.
		setData(f, cv, dataUpdated);
	}
	
	public void setData(String f, ContainerVersion cv, boolean dataUpdated) 
		throws BaseException
	{
		File file = new File(f);
		// The path must name an existing, readable, regular file, or PUB_FileInvalid is raised
		// with the path.
		if(!file.exists() || !file.canRead() || !file.isFile())
			throw new BaseException("publisher","PUB_FileInvalid", new String[] { f });

		try {
			ProgramVersion pgmVer = null;
			// The container version is either the program version itself or a collection version
			// that holds it.
			if (cv instanceof ProgramVersion) {
				pgmVer = (ProgramVersion) cv;
			}	
			else {
				ProgramCollectionVersion jobCollVer = (ProgramCollectionVersion) cv;
				pgmVer = jobCollVer.getProgramVersion();
			}
			// set the data when forced or when the size differs
			if(dataUpdated || SimpleUtility.lengthLowerBound(file) != pgmVer.getFileSize())
				pgmVer.setData(file);
		} catch (IOException e) {
			throw new BaseException("publisher", e);
		}
	}
	
	public void setData(byte [] data) 
		throws BaseException
	{
		ContainerVersion cv = getTAPIProgramCollectionVersion();
		JobInfo info = (JobInfo)getInfo();
		boolean dataUpdated = info.getVersionInfo().isDataUpdated();
		
		setData(data, cv, dataUpdated);
	}	
	
	public void setData(byte [] data, ContainerVersion cv, boolean dataUpdated  ) 
		throws BaseException
	{
		// Null or empty data is rejected as an invalid file.
		if (data == null || data.length == 0)
		{
			throw new BaseException("publisher", "PUB_FileInvalid", 
				new String[] { "byte array" });
		}
		
		ProgramVersion pgmVer = null;
		if (cv instanceof ProgramVersion) {
			pgmVer = (ProgramVersion) cv;
		}	
		else {
			ProgramCollectionVersion jobCollVer = (ProgramCollectionVersion) cv;
			pgmVer = jobCollVer.getProgramVersion();
		}
		// Without dataUpdated, data of the same length as the stored file is not written, so
		// same-length content changes are written only when dataUpdated is true.
		if (pgmVer.getFileSize() != data.length || dataUpdated) {
			pgmVer.setData(data);
		}	
	}
	
	public void setData(byte [] data, ContainerVersion cv, boolean dataUpdated, boolean waitCheckIn) 
		throws BaseException
	{
		// waitCheckIn is ignored; this delegates to the three-argument form.
		setData(data, cv, dataUpdated);
	}

	public InputStream getData() throws BaseException
	{
		ResultInputStream rin = (ResultInputStream) m_dispatcher.submit(
			new GetDataCommand(getIdentifier().toString()));
	    InputStream in = rin.getStream();
	    try
	    {
	    	// The whole stream is read into memory, so the returned stream stays usable after the
	    	// result stream is closed in finally.
	    	return new ByteArrayInputStream(SimpleUtility.streamToBytes(in));
	    }
	    catch(IOException e)
	    {throw new InternalException(e);}
	    finally
	    {
	    	rin.close();
	    }
	}
	
	public long getFileSize() throws BaseException
	{
		return getTAPIProgramVersion().getFileSize();
	}
	
	public int getJobCycleIndex(JobCycle jobCycle) throws BaseException
	{
		// Returns -1 for a null cycle, when no cycles are stored, or when no name matches;
		// otherwise the index of the first cycle with an equal name.
		if (jobCycle == null)
			return -1;
		
		JobCycleList jobCycles = 
			getTAPIProgramVersion().getJobCycles();
		if (jobCycles == null)
			return -1;
		
		for (int i = 0; i < jobCycles.size(); i++)
		{
			if (jobCycles.elementAt(i).getName().equals(jobCycle.getName()))
				return i;
		}
		
		return -1;
	}
	
	public PublisherRating getPublisherRating() throws BaseException
	{
		// The stored numeric rating is mapped back to a PublisherRating object.
		return PublisherRatingImpl.getPublisherRating(m_dispatcher, 
			getTAPIProgramVersion().getPublisherRating());
	}
	
	public void setPublisherRating(PublisherRating rating) throws BaseException
	{
		getTAPIProgramVersion().setPublisherRating(rating.getValue());
	}
	
	public Uuid[] getRequiredFiles() throws BaseException
	{
		// The required-file list lives in the JobInfo; updateVersionProperties uses it to rebuild
		// the collection version.
		return ((JobInfo)getInfo()).getRequiredFiles();
	}

	public void setRequiredFiles(Uuid[] uuids) throws BaseException
	{
		((JobInfo)getInfo()).setRequiredFiles(uuids);
	}

	private void setRequiredFiles(ContainerVersion[] vers) 
	{
		// Collects the CVersion identifier of each container version; a null or empty array leaves
		// the info's existing list untouched.
		ArrayList requiredIds = new ArrayList();

		for (int i=0; (vers != null) && (i< vers.length); i++) {
			requiredIds.add(vers[i].getCVersionIdentifier());
		}

		if (requiredIds.size() > 0) {
			Uuid[] ids = new Uuid[requiredIds.size()];
			requiredIds.toArray(ids);
			try {
				setRequiredFiles(ids);
			}catch (Exception caughtException) {
				log.error(caughtException);
			}
		}
	}

	/**
	 * Key of the SSO flag within the CUSTOM property group.
	 */
	static String ALLOW_SSO = "ALLOW_SSO";

	public boolean isSSOAllowed() throws BaseException
	{
		// A missing property defaults to "false"; the Boolean constructor treats any value other
		// than "true" in any case as false.
		String val = getPropertyManager().getProperty(PropertyManager.CUSTOM,
			ALLOW_SSO, Boolean.FALSE.toString());
		return (new Boolean(val)).booleanValue();
	}

	public void setSSOAllowed(boolean flag) throws BaseException
	{
		PropertyManager manager = getPropertyManager();
		String val = (new Boolean(flag)).toString();
		// The value is written both to the property manager and to the info's copy, then applied
		// with setCustomProperties, so both views agree.
		manager.setProperty(PropertyManager.CUSTOM,
			ALLOW_SSO, val);
		JobInfo info = (JobInfo)getInfo();
		info.updateProperty(PropertyManager.CUSTOM,
			ALLOW_SSO, val);
		setCustomProperties(manager);
	}

	/**
	 * The cache lifetime is 15 minutes, expressed in milliseconds.
	 */
	private static long SSO_INFO_CACHE_LIFE_TIME = 15 * 60 * 1000L;	// 15 minutes
	private TimedObject	ssoInfoCache = new TimedObject(SSO_INFO_CACHE_LIFE_TIME);

	private SSOInfo getSSOInfo() throws BaseException
	{
		SSOInfo ssoInfo = (SSOInfo)ssoInfoCache.getObject();
		// The info is fetched again whenever the cache yields null, including every call while the
		// dispatcher returns null.
		if (ssoInfo == null) {
			ssoInfo = m_dispatcher.getSSOInformation();
			ssoInfoCache.setObject(ssoInfo);
		}
		return ssoInfo;
	}

	public boolean isSSOSupported() throws BaseException
	{
		SSOInfo ssoInfo = getSSOInfo();
		return SSOInfo.isSSOAvailable(ssoInfo);
	}
	
	public void move(CategoryImpl toCategory) throws BaseException
	{
		super.move(toCategory);
		// After the superclass move, the program container is moved to the target category's
		// folder as well.
		MoveContainerCommand command = new MoveContainerCommand(
			getTAPIProgram(),
			toCategory.getTAPIFolder());

		m_dispatcher.submit(command);
	}
		
	private Product findProduct(Uuid productUuid) throws BaseException
	{
		ListProductsCommand productCommand = new 
			ListProductsCommand();
		// Lists every product on each call and returns the first whose identifier equals the uuid,
		// or null when none match.
		ResultVector result = (ResultVector) m_dispatcher.submit(productCommand);
		for (Enumeration e=result.elements(); e.hasMoreElements(); ) {
			Product product = (Product) e.nextElement();
			if (product.getIdentifier().equals(productUuid)) {
				return product;
			}
		}
		return null;
	}

	public Object clone() {
		JobImpl clone = null;
		try {
			// Starts from the superclass copy, then sets the clone's runtime parameters and
			// required files from this job's values; any failure is logged and null is returned.
			clone = (JobImpl)super.clone();
			clone.setRuntimeParameters(this.getRuntimeParameters());
			clone.setRequiredFiles(this.getRequiredFiles());
		} catch (Exception caughtException) {
			log.error(caughtException);
			clone = null;
		}
		return clone;
	}
}

/*
 * Wraps a transformer Program container so the publisher layer can read and write program settings
 * through a ProgramInfo. Most getters and setters go straight to the active ProgramVersion, which
 * getTAPIProgramVersion resolves again on every call. The HTML table-of-contents flag is the
 * exception and lives on the container itself. update() pushes ProgramInfo values into the
 * transformer objects and then refreshes the info from them through updateInfo. create() builds
 * the container from the info's raw data before running that same update cycle.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.Program;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.ProgramInfo;
import com.prilenor.one.services.publisher.info.ProgramVersionInfo;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.services.publisher.info.VersionedDocumentInfo;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.CreateProgramCommand;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniProgram;
import com.garsaza.transformer.Product;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.Versionable;

import java.io.File;
import java.io.IOException;

public class ProgramImpl extends VersionedDocumentImpl implements Program, Createable {
    // from transformer api
    public ProgramImpl(CommandDispatcher dispatcher, PrefetchAdvice pa, MiniProgram mtp) throws BaseException {
        // Fetches the full Program for the mini program's identifier and hands it to the
        // constructor that also fills the info using the given prefetch advice.
        this(dispatcher, pa, fetchProgram(dispatcher, mtp.getUuid()));
    }
    
	// from transformer api
    public ProgramImpl(CommandDispatcher dispatcher, MiniProgram mtp) throws BaseException {
        // Wraps only the lightweight mini container, and the info carries just identifier and
        // name. No updateInfo call is made here, so the other program properties are not copied
        // into the info.
        super(dispatcher, (MiniContainer) mtp, 
              (VersionedDocumentInfo) new ProgramInfo(mtp.getIdentifier(), mtp.getName()));
    }
	
	// from transformer api
	public ProgramImpl(
		CommandDispatcher dispatcher,
		PrefetchAdvice pa,
		com.garsaza.transformer.Program tp)
		throws BaseException {
		// Builds a new ProgramInfo from the program's identifier and name, then updateInfo fills
		// the remaining fields from the program and its active version according to pa.
		this(dispatcher, tp, new ProgramInfo(tp.getIdentifier(), tp.getName()));
        updateInfo(pa);
	}
	
	// used by the other constructors.
	protected ProgramImpl(CommandDispatcher dispatcher, com.garsaza.transformer.Program tp, ProgramInfo pi) throws BaseException {
        // The superclass is given no Versionable, and the wrapped program is attached right after
        // through setTransferable, before any accessor can read it.
        super(dispatcher, (Versionable)null, pi);
        setTransferable(tp);
	}
	
	// from public constructor
	public ProgramImpl(CommandDispatcher dispatcher, ProgramInfo pi) throws BaseException {
		// Looks the program up by the info's identifier and keeps the caller's info as given,
		// without refreshing it from the fetched program.
		this(dispatcher, fetchProgram(dispatcher, pi.getIdentifier()), pi);
	}

    /**
     * Returns null for the null identifier. Otherwise it asks the dispatcher for the container
     * with that identifier's string form and casts the result, so a container of another kind
     * gives a ClassCastException.
     */
    public static com.garsaza.transformer.Program fetchProgram(CommandDispatcher dispatcher, Uuid uuid) throws BaseException {
        // no identifier?
        if (uuid.equals(PublisherConst.NULL_UUID))
            return null;

        return (com.garsaza.transformer.Program)dispatcher.submit(new GetContainerCommand(uuid.toString()));
    }

    public com.garsaza.transformer.Program getTAPIProgram() {
        return (com.garsaza.transformer.Program)getTransferable();
    }

    public ProgramVersion getTAPIProgramVersion() throws BaseException {
        // Uses getActiveVersion() as an index into the program's version list and loads that
        // ContainerVersion. An index outside the array throws ArrayIndexOutOfBoundsException.
        return (ProgramVersion)getTAPIProgram().getContainerVersion(getTAPIProgram().getVersions()[getActiveVersion()]);
    }

    /**
     * Runs the superclass refresh first so the shared document fields are current, then copies
     * each program property from the transformer objects into the ProgramInfo. The
     * DB-info-required flag is always recorded as false.
     */
    void updateInfo(PrefetchAdvice pa) throws BaseException {
        super.updateInfo(pa);
        ProgramInfo pi = (ProgramInfo)getInfo();
        pi.setCustomForms(getCustomForms());
        pi.setDBConnectString(getDBConnectString());
        pi.setDBInfoRequired(false);
        pi.setDBPassword(getDBPassword());
        pi.setDBUserName(getDBUserName());
        pi.setFlags(getFlags());
        pi.setHTMLToc(getHTMLToc());
        pi.setJobCycles(getJobCycles());
        pi.setOutputAutoDelete(getOutputAutoDelete());
        pi.setOutputLifeSpan(getOutputLifeSpan());
        pi.setRerun(getRerun());
        pi.setRuntimeParameters(getRuntimeParameters());
        pi.setShowDefaultsPrompt(getShowDefaultsPrompt());
        pi.setShowParameterLists(getShowParameterLists());
    }

    public ContainerVersion updateVersionProperties(VersionInfo vi, Version v) throws BaseException {
        // The superclass applies the shared version fields and returns the version, which is
        // treated here as a ProgramVersion. vi must be a ProgramVersionInfo, or the next cast
        // throws.
        ProgramVersion pv = (ProgramVersion)super.updateVersionProperties(vi, v);
        ProgramVersionInfo pvi = (ProgramVersionInfo)vi;
        pv.setClientFilename(pvi.getClientFileName());
        pv.setDBConnectString(pvi.getDBConnectString());
        pv.setDBPassword(pvi.getDBPassword());
        pv.setDBUserName(pvi.getDBUserName());
        pv.setFlags(pvi.getFlags());
        // Job cycles are written onto the version through JobImpl's helper rather than a setter on
        // ProgramVersion.
        JobImpl.__setJobCycles(pv, pvi.getJobCycles());
        pv.setOutputAutoDelete(pvi.getOutputAutoDelete());
        pv.setOutputLifeSpan((int)pvi.getOutputLifeSpan());
        pv.setRerun(pvi.getRerun());
        pv.setShowParameterLists(pvi.getShowParameterLists());
        // The info's defaults-prompt setting is stored as the version's save-my-defaults option.
        pv.setShowSaveMyDefaultsOption(pvi.getShowDefaultsPrompt());
        return pv;
    }


    public void update() throws BaseException {
        ProgramInfo pi = (ProgramInfo) getInfo();

        // Every program property goes from the info into the transformer objects before
        // super.update() runs, so the base update sees the new values. updateInfo then reads them
        // back with the advice last set through setUpdateAdvice, so the info mirrors what was
        // stored.
        setCustomForms(pi.getCustomForms());
        setDBConnectString(pi.getDBConnectString());
        setDBInfoRequired(false);
        setDBPassword(pi.getDBPassword());
        setDBUserName(pi.getDBUserName());
        setFlags(pi.getFlags());
        setHTMLToc(pi.getHTMLToc());
        setJobCycles(pi.getJobCycles());
        setOutputAutoDelete(pi.getOutputAutoDelete());
        setOutputLifeSpan(pi.getOutputLifeSpan());
        setRerun(pi.getRerun());
        setRuntimeParameters(pi.getRuntimeParameters());
        setShowDefaultsPrompt(pi.getShowDefaultsPrompt());
        setShowParameterLists(pi.getShowParameterLists());
        
        super.update();
        updateInfo(getUpdateAdvice());
    }

    public void delete() throws BaseException {
        // Submits a delete for the wrapped program container through the dispatcher.
        m_dispatcher.submit(new DeleteContainerCommand(getTAPIProgram()));
    }

    public Uuid create(PrefetchAdvice pa) throws BaseException {
        try {
            ProgramInfo pi = (ProgramInfo) getInfo();
            // Fails with PUB_FileUnavailable before any lookup when the info carries no data.
            if (pi.getDataFormat() == VersionInfo.NULL_DATA)
                throw new BaseException("publisher", "PUB_FileUnavailable", PublisherConst.NULL_LIST);
            ObjectTypeImpl.getObjectType(m_dispatcher, pi.getObjectType());
            // The product and meta type are resolved from the info's identifiers into transformer
            // objects that the create command needs.
            Product prod = ProductImpl.getProduct(m_dispatcher, pi.getProduct()).getTAPIProduct();
            MetaType mt = ObjectTypeImpl.getObjectType(m_dispatcher, pi.getObjectType()).getTAPIMetaType();
            String clientFileName = pi.getClientFileName();
            if (clientFileName == null) // the default clientFileName is the name of the program
                clientFileName = pi.getName();
            
            // create file if necessary
            File f = null;
            byte[] data = null;
            // Picks the data source by format. TRANSPORT treats the raw data as a Uuid that the
            // dispatcher turns into a local file named after the client file name. FILE_DATA
            // treats it as a path, and any other format as a byte array.
            if (pi.getDataFormat() == VersionInfo.TRANSPORT) {
                f = m_dispatcher.receiveFile((Uuid) pi.getRawData(), clientFileName);
            } else if (pi.getDataFormat() == VersionInfo.FILE_DATA) {
                // raw data is the path of an existing file
                f = new File((String) pi.getRawData());
            } else {
                data = (byte[])pi.getRawData();
            }
            CreateProgramCommand cmd;
            // A file source creates the first version from the file, while a byte source passes
            // the client file name along with the bytes.
            if (f != null) {
                cmd = new CreateProgramCommand(pi.getName(), prod, mt,
                                               f, Version.FIRST_VERSION, pi.getPublisherRating().getValue());
            } else {
                cmd = new CreateProgramCommand(pi.getName(), prod, mt, data,
                                               clientFileName, pi.getPublisherRating().getValue());
            }
            // The command's result becomes the wrapped program, which update() and getIdentifier()
            // then read.
            setTransferable(m_dispatcher.submit(cmd));
            // Any file used is deleted after submission, whether it came from a transfer or from a
            // given path.
            if (f != null)
                SimpleUtility.deleteFile(f, "ProgramImpl.create()");
            // m_created is true only while the update() that follows creation runs.
            // setUpdateAdvice(pa) makes that update refresh the info with pa.
            m_created = true;
            setUpdateAdvice(pa);
            update();
            m_created = false;
            return getIdentifier();
        } catch (IOException io) {
            // IO failures while receiving or reading the file surface as a publisher
            // BaseException.
            throw new BaseException("publisher", io);
        }
    }


    public void setData(String filePath) throws BaseException 
	{
        // Targets the active version and takes the info's version data-updated flag to decide
        // whether an unchanged size still forces an upload.
        setData(filePath, getTAPIProgramVersion(), ((ProgramInfo)getInfo()).getVersionInfo().isDataUpdated());
    }


    public void setData(byte[] data) throws BaseException 
	{
        setData(data, getTAPIProgramVersion(), ((ProgramInfo)getInfo()).getVersionInfo().isDataUpdated());
    }


    public void setData(String filePath, ContainerVersion pv, boolean dataUpdated) throws BaseException 
	{
		File f = new File(filePath);
		// Rejects missing or unreadable paths, and any path that is not a regular file such as a
		// directory, with PUB_FileInvalid naming the path.
		if ( (! f.exists()) || (! f.canRead()) || (! f.isFile()) )
		{
			throw new BaseException("publisher","PUB_FileInvalid", new String[]{filePath});
		}

		try 
		{
			ProgramVersion programVersion = (ProgramVersion)pv;

			// Uploads when dataUpdated is true or when SimpleUtility.lengthLowerBound differs from
			// the stored size. For example, a stored size of 2048 against a length of 2048 with
			// dataUpdated false leaves the version untouched, while 2050 replaces it.
			if ( dataUpdated || SimpleUtility.lengthLowerBound(f) != programVersion.getFileSize() )
				programVersion.setData(f);
		}
		catch (IOException io) 
		{
			throw new BaseException("publisher", io);
		}
    }

	public void setData(byte [] fileBytes, ContainerVersion pv, boolean dataUpdated) throws BaseException
	{
		// Null and empty arrays both fail with PUB_FileInvalid naming "byte array".
		if ( fileBytes == null || fileBytes.length == 0 )
		{
			throw new BaseException("publisher", "PUB_FileInvalid", new String[]{"byte array"});
		} 

		ProgramVersion programVersion = (ProgramVersion)pv;

		// With dataUpdated false, new bytes of the stored length are not written. For example, 512
		// new bytes over a stored 512-byte file are skipped.
		if ( programVersion.getFileSize() != fileBytes.length || dataUpdated )
		{
			programVersion.setData(fileBytes);
		}
	}

	public String getClientFileName() throws BaseException{
		// A missing client file name is reported as an empty string.
		return (getTAPIProgramVersion().getClientFilename() == null) ? "" : getTAPIProgramVersion().getClientFilename();
	}

	public Uuid getProduct() {
		// not implemented.
		return PublisherConst.NULL_UUID;
	}

	public void setProduct(Uuid product) {
		// not implemented.
	}

	public void setClientFileName(String clientFileName) throws BaseException 
	{
		// Null or blank names are ignored and leave the stored name as it was. A name starting
		// with "tmp", such as "tmp123.rdf", is replaced by the program's own name.
		if ((clientFileName != null) && (!clientFileName.trim().equals(""))) {
			if (clientFileName.startsWith("tmp"))
				clientFileName = getName();
			getTAPIProgramVersion().setClientFilename(clientFileName);
		}
	}

	public long getFileSize() throws BaseException {
		return getTAPIProgramVersion().getFileSize();
	}

	/**
	 * The HTML table-of-contents flag is kept on the program container, not on the active version
	 * like the other settings.
	 */
	public boolean getHTMLToc() throws BaseException {
		return getTAPIProgram().getHTMLtoc();
	}

	public void setHTMLToc(boolean htmlToc) throws BaseException {
		getTAPIProgram().setHTMLtoc(htmlToc);
	}

	public boolean getUIDFlag() throws BaseException {
		// not implemented
		return false;
	}

	public void setUIDFlag(boolean uidFlag) throws BaseException {
		// not implemented
	}

	public Parameter[] getRuntimeParameters() throws BaseException {
		// not implemented
		return new Parameter[0];
	}

	public void setRuntimeParameters(Parameter[] runtimeParameters) throws BaseException {
		// not implemented
	}

	public boolean getRerun() throws BaseException {
		return getTAPIProgramVersion().getRerun();
	}

	public void setRerun(boolean rerun) throws BaseException {
		getTAPIProgramVersion().setRerun(rerun);
	}

	public String getFlags() throws BaseException {
		return getTAPIProgramVersion().getFlags();
	}

	public void setFlags(String flags) throws BaseException {
		getTAPIProgramVersion().setFlags(flags);
	}

	public long getOutputLifeSpan() throws BaseException {
		return getTAPIProgramVersion().getOutputLifeSpan();
	}

	public void setOutputLifeSpan(long outputLifeSpan) throws BaseException {
		getTAPIProgramVersion().setOutputLifeSpan((int)outputLifeSpan);
	}

	public Uuid[] getOutputRoles() throws BaseException {
		throw new RuntimeException("not implemented yet");
	}

	public void setOutputRoles(Uuid[] outputRoles) throws BaseException {
		throw new RuntimeException("not implemented yet");
	}

	public boolean getOutputAutoDelete() throws BaseException {
		return getTAPIProgramVersion().getOutputAutoDelete();
	}

	public void setOutputAutoDelete(boolean outputAutoDelete) throws BaseException {
		getTAPIProgramVersion().setOutputAutoDelete(outputAutoDelete);
	}

	public void setDBInfoRequired(boolean dbInfoRequired) throws BaseException {
		// not implemented
	}

	public boolean isDBInfoRequired() throws BaseException {
		// always false.
		return false;
	}

	public String getDBUserName() throws BaseException {
		return getTAPIProgramVersion().getDBUserName();
	}

	public void setDBUserName(String userName) throws BaseException {
		getTAPIProgramVersion().setDBUserName(userName);
	}

	public String getDBPassword() throws BaseException {
		return getTAPIProgramVersion().getDBPassword();
	}

	public void setDBPassword(String password) throws BaseException {
		getTAPIProgramVersion().setDBPassword(password);
	}

	public String getDBConnectString() throws BaseException {
		return getTAPIProgramVersion().getDBConnectString();
	}

	public void setDBConnectString(String connectString) throws BaseException {
		getTAPIProgramVersion().setDBConnectString(connectString);
	}

	public Uuid[] getCustomForms() throws BaseException {
		// not implemented
		return new Uuid[0];
	}

	public void setCustomForms(Uuid[] customForms) throws BaseException {
		// not implemented.
	}

	public void setShowParameterLists(boolean showParameterLists) throws BaseException {
		getTAPIProgramVersion().setShowParameterLists(showParameterLists);
	}

	public boolean getShowParameterLists() throws BaseException {
		return getTAPIProgramVersion().getShowParameterLists();
	}

	public void setShowDefaultsPrompt(boolean showDefaultsPrompt) throws BaseException {
		getTAPIProgramVersion().setShowSaveMyDefaultsOption(showDefaultsPrompt);
	}

	public boolean getShowDefaultsPrompt() throws BaseException {
		return getTAPIProgramVersion().getShowSaveMyDefaultsOption();
	}

	public JobCycle[] getJobCycles() throws BaseException {
		// not implemented.
		return new JobCycle[0];
	}

	public void setJobCycles(JobCycle[] jobCycles) throws BaseException {
		// not implemented.
	}

	public VersionedIdentifier[] execute(Parameter[] parameters, String dbUserName, String dbPassword, String connectString, String flags) throws BaseException {
		// Always fails with PUB_OperationUnsupported, so programs cannot be run through this
		// object.
		throw new BaseException("publisher", "PUB_OperationUnsupported", new String[]{"execute"});
	}
}

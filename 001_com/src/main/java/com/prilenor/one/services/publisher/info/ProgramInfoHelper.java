package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IJobCycleInfo;
import com.prilenor.one.services.publisher.idl.IParameter;
import com.prilenor.one.services.publisher.idl.IProgramBaseInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;
import com.garsaza.transformer.BQParam;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.HTMLLayoutFile;
import com.garsaza.transformer.InterfaceDefinition;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.MiniProgram;
import com.garsaza.transformer.MiniProgramVersion;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.Program;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.Versionable;

/**
 * Store program and program version information.
 */
public class ProgramInfoHelper implements PublisherConst
{
	private static Log log = Log.getLog(ProgramInfoHelper.class);

	/**
	 * Internal program information storage.
	 */
	private IProgramBaseInfo m_pb;

	/**
	 * Creates a new instance.
	 */
	public ProgramInfoHelper()
	{
		// Starts from the defaults built by createIProgramBaseInfo.
		this(createIProgramBaseInfo());
	}

	/**
	 * Create a new instance with existing information.
	 * @param pb
	 *     The program information.
	 */
	public ProgramInfoHelper(IProgramBaseInfo pb)
	{
		// Keeps the given structure by reference, not a copy, so every setter writes into the
		// caller's IProgramBaseInfo.
		m_pb = pb;
	}

	/**
	 * @return the internal program information.
	 */
	public IProgramBaseInfo getIProgramBaseInfo()
	{
		return m_pb;
	}

	// pgmInfo methods here ----------------------------------------

	// uid flag

	public boolean getUIDFlag() throws BaseException
	{
		// not stored; always false
		return false;
	}

	public void setUIDFlag(boolean uidflag) throws BaseException
	{
		// not stored
	}

	// runtime parameters

	public Parameter[] getRuntimeParameters() throws BaseException
	{
		// not stored; always empty
		return new Parameter[0];
	}

	public void setRuntimeParameters(Parameter[] runparms) throws BaseException
	{
		// not stored
	}

	// rerun

	public boolean getRerun() throws BaseException
	{
		return getIProgramBaseInfo().rerun;
	}

	public void setRerun(boolean rerun) throws BaseException
	{
		getIProgramBaseInfo().rerun = rerun;
	}

	// flags

	public String getFlags() throws BaseException
	{
		return getIProgramBaseInfo().flags;
	}

	public void setFlags(String flags) throws BaseException
	{
		// Null is stored as an empty string, so getFlags does not return null after this setter.
		getIProgramBaseInfo().flags = (flags == null ? "" : flags);
	}

	// output lifespan

	public long getOutputLifeSpan() throws BaseException
	{
		return getIProgramBaseInfo().outputlifespan;
	}

	public void setOutputLifeSpan(long outputlifespan) throws BaseException
	{
		getIProgramBaseInfo().outputlifespan = outputlifespan;
	}

	// output roles

	public Uuid[] getOutputRoles() throws BaseException
	{
		return PublisherIDLUtility.convertToUuidList(getIProgramBaseInfo().outputRoles);
	}

	public void setOutputRoles(Uuid[] roles) throws BaseException
	{
		getIProgramBaseInfo().outputRoles = PublisherIDLUtility.convert(roles);
	}

	// output autodelete

	public boolean getOutputAutoDelete() throws BaseException
	{
		return getIProgramBaseInfo().outputautodel;
	}

	public void setOutputAutoDelete(boolean outputautodel) throws BaseException
	{
		getIProgramBaseInfo().outputautodel = outputautodel;
	}

	// db info prompt

	public void setDBInfoRequired(boolean dbRequired) throws BaseException
	{
		getIProgramBaseInfo().promptDBInfo = dbRequired;
	}

	public boolean isDBInfoRequired() throws BaseException
	{
		return getIProgramBaseInfo().promptDBInfo;
	}

	// db user

	public String getDBUserName() throws BaseException
	{
		return PublisherIDLUtility.convertFromNullableString(getIProgramBaseInfo().dbUser);
	}

	public void setDBUserName(String dbUser) throws BaseException
	{
		// getDBUserName applies the reverse PublisherIDLUtility conversion to what is stored here.
		getIProgramBaseInfo().dbUser = PublisherIDLUtility.convertToNullableString(dbUser);
	}

	// db password

	public String getDBPassword() throws BaseException
	{
		// Returns the text exactly as stored. After encrypt() this is the Encryptor's output, not
		// the string passed to setDBPassword.
		return PublisherIDLUtility.convertFromNullableString(getIProgramBaseInfo().dbPassword.text);
	}

	public void setDBPassword(String dbPassword) throws BaseException
	{
		// Builds a new IEncryptedText, discarding whatever encrypt() produced earlier.
		getIProgramBaseInfo().dbPassword = new IEncryptedText(false, PublisherIDLUtility.convertToNullableString(dbPassword));
	}

	/**
	 * Only dbPassword passes through the Encryptor; every other field is left unchanged. decrypt()
	 * reverses that same single field.
	 */
	public void encrypt(Encryptor enc) throws BaseException
	{
		// just encrypt the db user password
		getIProgramBaseInfo().dbPassword = enc.encryptText(getIProgramBaseInfo().dbPassword);
	}

	public void decrypt(Encryptor enc) throws BaseException
	{
		getIProgramBaseInfo().dbPassword = enc.decryptText(getIProgramBaseInfo().dbPassword);
	}

	// db connect string

	public String getDBConnectString() throws BaseException
	{
		return getIProgramBaseInfo().dbConnect;
	}

	public void setDBConnectString(String dbConnect) throws BaseException
	{
		// Null is stored as an empty string, as with flags.
		getIProgramBaseInfo().dbConnect = (dbConnect == null ? "" : dbConnect);
	}

	// custom forms

	public Uuid[] getCustomForms() throws BaseException
	{
		return PublisherIDLUtility.convertToUuidList(getIProgramBaseInfo().customForms);
	}

	public void setCustomForms(Uuid[] forms) throws BaseException
	{
		// protect against bad data
		if (forms == null)
		{
			forms = new Uuid[0];
		}
		// convert to the IDL
		getIProgramBaseInfo().customForms = PublisherIDLUtility.convert(forms);
	}

	// parameter lists

	public void setShowParameterLists(boolean isShown) throws BaseException
	{
		getIProgramBaseInfo().showparms = isShown;
	}

	public boolean getShowParameterLists() throws BaseException
	{
		return getIProgramBaseInfo().showparms;
	}

	// defaults prompt

	public void setShowDefaultsPrompt(boolean isShown) throws BaseException
	{
		getIProgramBaseInfo().showdefaults = isShown;
	}

	public boolean getShowDefaultsPrompt() throws BaseException
	{
		return getIProgramBaseInfo().showdefaults;
	}

	// Job cycles

	public JobCycle[] getJobCycles() throws BaseException
	{
		// Builds new JobCycleInfo wrappers on every call. The elements are always JobCycleInfo,
		// which the cast in print() relies on.
		JobCycleInfo[] jcinfo = new JobCycleInfo[getIProgramBaseInfo().jobCycles.length];
		for (int i = 0; i < jcinfo.length; i ++)
		{
			jcinfo[i] = new JobCycleInfo(getIProgramBaseInfo().jobCycles[i]);
		}
		return jcinfo;
	}

	public void setJobCycles(JobCycle[] cycles) throws BaseException
	{
		// protect against bad data
		if (cycles == null)
		{
			// Null becomes an empty array, so no job cycles are stored.
			cycles = new JobCycleInfo[0];
		}
		// save them internally
		getIProgramBaseInfo().jobCycles = new IJobCycleInfo[cycles.length];
		// Every element must be a non-null JobCycleInfo. Otherwise this throws ClassCastException
		// or NullPointerException. The stored array is already replaced at that point, so its
		// entries from the failing index on stay null.
		for (int i = 0; i < cycles.length; i ++)
		{
			// Note: assumes jobcycle is a JobCycleInfo object!
			getIProgramBaseInfo().jobCycles[i] = ((JobCycleInfo)cycles[i]).getIJobCycleInfo();
		}
	}

	/**
	 * Get the index of the default job cycle.
	 * @param defaultJobCycle
	 *      A default job cycle for the program.
	 * @return
	 *      The index of the default job cycle or -1  if it is not found in the list
	 *      of job cycles for this program.
	 */
	public int getJobCycleIndex(JobCycle defaultJobCycle)
	{
		// A null argument gives -1, the same as a name with no match.
		if (defaultJobCycle == null)
		{
			return -1;
		}
		//
		// attempt to calculate a valid index by matching the cycle names
		//
		IJobCycleInfo[] infos = getIProgramBaseInfo().jobCycles;
		try
		{
			// Names are compared with equals, so when several cycles share a name the lowest index
			// wins. A null stored name throws inside the loop, is swallowed, and gives -1.
			for (int i = 0; i < infos.length; i++)
			{
				if (infos[i].name.equals(defaultJobCycle.getName()))
				{
					return i;
				}
			}
		}
		catch (Throwable t) {} // swallow any exceptions
		// if no cycle is located return -1
		return -1;
	}

	// HTML TOC

	public boolean getHTMLToc() throws BaseException
	{
		return getIProgramBaseInfo().htmlToc;
	}
	public void setHTMLToc(boolean htmlToc) throws BaseException
	{
		getIProgramBaseInfo().htmlToc = htmlToc;
	}

	/**
	 * Logging support method to print "this" off to a StringBuffer.
	 * @param buf
	 *      A buffer that will store the information.
	 * @param indent
	 *      The indent level of the text.
	 */
	public void print(StringBuffer buf, int indent)
	{
		// Any failure is logged and swallowed. The buffer keeps the lines added before it, and the
		// caller sees no exception.
		try
		{
			/*
			 * print each field to the StringBuffer
			 */
			PrintUtility.addLine(buf, indent, "db connect", getDBConnectString());
			// the password itself is never written to the log output
			PrintUtility.addLine(buf, indent, "db password", getDBPassword() == null ? null : "********");
			PrintUtility.addLine(buf, indent, "db account", getDBUserName());
			PrintUtility.addLine(buf, indent, "db prompt", "" + isDBInfoRequired());
			PrintUtility.addLine(buf, indent, "flags", getFlags());
			PrintUtility.addLine(buf, indent, "outp autodel", "" + getOutputAutoDelete());
			PrintUtility.addLine(buf, indent, "outp lifespan", "" + getOutputLifeSpan());
			PrintUtility.addLine(buf, indent, "rerun", "" + getRerun());
			PrintUtility.addLine(buf, indent, "show defaults prompt", "" + getShowDefaultsPrompt());
			PrintUtility.addLine(buf, indent, "show parm lists", "" + getShowParameterLists());
			PrintUtility.addLine(buf, indent, "setuid flag", "" + getUIDFlag());
			PrintUtility.addLine(buf, indent, "show parm lists", new Boolean(getShowParameterLists()));
			PrintUtility.addLine(buf, indent, "html toc", new Boolean(getHTMLToc()));

			// print all job cycles
			JobCycle[] cycles = getJobCycles();
			PrintUtility.addLine(buf, indent, "cycles", "" + cycles.length + " elements");
			for (int i = 0; i < cycles.length; i++)
			{
				// The cast holds because getJobCycles only builds JobCycleInfo objects.
				PrintUtility.addInfo(buf, indent, "cycle[" + i + "]", (JobCycleInfo)cycles[i]);
			}

			// print all custom forms
			Uuid[] forms = getCustomForms();
			PrintUtility.addLine(buf, indent, "custom forms", "" + forms.length + " elements");
			for (int i = 0; i < forms.length; i++)
			{
				// Entries are nested one level below their count line.
				PrintUtility.addLine(buf, indent + 1, "custom[" + i + "]", forms[i]);
			}

			// print all output roles
			Uuid[] roles = getOutputRoles();
			PrintUtility.addLine(buf, indent, "output roles", "" + roles.length + " elements");
			for (int i = 0; i < roles.length; i++)
			{
				PrintUtility.addLine(buf, indent + 1, "role[" + i + "]", roles[i]);
			}
		}
		catch (Throwable t)
		{
			// swallow and log
			log.error(t);
		}
	}

	/**
	 * Update the program information with container information.
	 * @param dispatcher
	 *      A command dispatcher used to generate and send commands to the container services.
	 * @param prefetchAdvice
	 *      Prefetch advice for the program information.
	 * @param version
	 *      The program version information generated by the container services.
	 * @throws com.prilenor.one.common.BaseException
	 *      If an error occurs while retrieving the program information.
	 */
	public void updateInfo(CommandDispatcher dispatcher, PrefetchAdvice prefetchAdvice, ContainerVersion version) throws BaseException
	{
		// Only a ProgramVersion, or a MiniProgramVersion wrapping a ProgramVersion or a
		// MiniProgram, is accepted. Any other ContainerVersion throws PUB_UpdateUnsupported before
		// any field is changed.
		ProgramVersion pv = null;
		if (version instanceof ProgramVersion)
		{
			pv = (ProgramVersion)version;
		}
		else if (version instanceof MiniProgramVersion)
		{
			// get the versionable
			Versionable vb = ((MiniProgramVersion)version).getVersionable();
			if (vb instanceof ProgramVersion)
			{
				pv = (ProgramVersion)vb;
			}
			else if (vb instanceof MiniProgram)
			{
				// fetch the program container and update from its first version
				MiniProgram mp = (MiniProgram)vb;
				// A MiniProgram is resolved by fetching its Program container for the
				// MiniProgram's first version ID. Both getVersions() arrays must be non-empty, and
				// the submitted command must return a Program or the cast throws
				// ClassCastException.
				GetContainerCommand command = new GetContainerCommand(mp.getUuid().toString(), mp.getVersions()[0].getID());
				Program miniProg = (Program)dispatcher.submit(command);
				ContainerVersion miniProgVer = miniProg.getContainerVersion(miniProg.getVersions()[0]);
				// The recursive call sets every field from the fetched program's first version, so
				// this call returns without setting them again.
				updateInfo(dispatcher, prefetchAdvice, miniProgVer);
				// return from here
				return;
			}
		}
		else
		{
			// NOT yet supported
			throw new BaseException("publisher", "PUB_UpdateUnsupported");
		}

		// custom pages
		Uuid[] forms = extractCustomForms(pv);
		setCustomForms(forms);

		// db
		setDBConnectString(pv.getDBConnectString());
		// The prompt flag is always reset to false here; the source version's setting is never
		// read.
		setDBInfoRequired(false);
		// This replaces any earlier IEncryptedText, so encrypt() must run again if the stored
		// password is to be held encrypted.
		setDBPassword(pv.getDBPassword());
		setDBUserName(pv.getDBUserName());

		// flags
		setFlags(pv.getFlags());

		// html toc
		setHTMLToc(((Program)pv.getVersionable()).getHTMLtoc());

		// job cycles
		setJobCycles(convertCyclesToInfo(pv.getJobCycles()));

		// output autodelete
		setOutputAutoDelete(pv.getOutputAutoDelete());
		// output lifespan
		setOutputLifeSpan(pv.getOutputLifeSpan());

		// setup rerun
		setRerun(pv.getRerun());

		// show defaults prompt
		setShowDefaultsPrompt(pv.getShowSaveMyDefaultsOption());
		setShowParameterLists(pv.getShowParameterLists());
	}

	private JobCycle[] convertCyclesToInfo(JobCycleList cycles)
	{
		JobCycleInfo[] info = new JobCycleInfo[cycles.size()];
		for (int i = 0; i < cycles.size(); i ++)
		{
			com.garsaza.transformer.JobCycle cycle = cycles.elementAt(i);
			// Only the identifier, folder UUID and name are carried over from each transformer job
			// cycle.
			info[i] = new JobCycleInfo(cycle.getIdentifier(), cycle.getFolderUUID(), cycle.getName());
		}
		return info;
	}

	private Parameter[] convertParametersToInfo(InterfaceDefinition iface)
	throws BaseException
	{
		Parameter[] info = new Parameter[iface.size()];
		for (int i = 0; i < info.length; i ++)
		{
			Param param = iface.elementAt(i);
			if (param instanceof BQParam)
			{
				info[i] = new BQYParameterInfo((BQParam)param);
			}
			else
			{
				info[i] = new ParameterInfo(param);
			}
		}
		return info;
	}

	/**
	 * The toString() of each layout file entry must be a string the Uuid constructor accepts.
	 */
	private Uuid[] extractCustomForms(ProgramVersion version)
	{
		HTMLLayoutFile files = version.getHTMLLayoutFile();
		Uuid[] forms = new Uuid[files.size()];
		for (int i = 0; i < forms.length; i ++)
		{
			// we know we have a uuid in the list...
			forms[i] = new Uuid(files.elementAt(i).toString());
		}
		return forms;
	}

	/**
	 * Create a new IProgramBaseInfo structure with default values.
	 * @return
	 *      The default IProgramBaseInfo information.
	 */
	public static IProgramBaseInfo createIProgramBaseInfo()
	{
		// The arguments are positional and must follow the IDL field order. Several neighbouring
		// literals are booleans, so a swap still compiles but sets the wrong flags.
		return new IProgramBaseInfo(
		 "",
		 PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT, // dbPassword
		 "",
		 "",
		 PublisherIDLUtility.EMPTY_STRING_LIST,
		 new IParameter[0],
		 false,
		 true,
		 true,
		 false,
		 false,
		 false,
		 -1L,
		 0,
		 new IJobCycleInfo[0], // jobCycles
		 PublisherIDLUtility.EMPTY_STRING_LIST,
		 false,
		 PublisherIDLUtility.EMPTY_STRING_LIST
		);
	}

}

/*
 * Adapts a query-job version struct (IBQYJobVersionInfo) to the JobVersionInfo API. Each getter
 * reads a field of the wrapped struct, and each setter writes one field and then calls
 * setModified. updateInfo fills the section mapping, initial section and pregeneration value from
 * a BrioQueryJobVersion, then hands the rest to the base class. Section pairs and outputs are
 * rebuilt as wrapper objects on every read, so encrypt and decrypt walk freshly built
 * SectionOCEPairInfo wrappers after the base class handles its own part. The static factories
 * build a struct with empty sections, empty outputs and an empty initial section.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.BQYJobOutput;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.PregenerateEnum;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.idl.IBQYJobVersionInfo;
import com.prilenor.one.services.publisher.idl.IBQYSectionInfo;
import com.prilenor.one.services.publisher.idl.IVersionElementInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.impl.BQYJobImpl;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.utils.PrintUtility;
import com.garsaza.transformer.BrioQueryJobVersion;
import com.garsaza.transformer.ContainerVersion;

public class BQYJobVersionInfo
    extends JobVersionInfo
{
    /**
     * Every accessor reads and writes this struct; it is the object passed to the constructor, and
     * getIBQYJobVersionInfo returns it as is.
     */
    private IBQYJobVersionInfo m_bjv;
    private static Log log = Log.getLog(BQYJobVersionInfo.class);

    public BQYJobVersionInfo(IBQYJobVersionInfo bjv, boolean isInitialized)
    {
        // Only the nested jobInfo goes to the base class; the BQY-specific fields are reached
        // through m_bjv.
        super(bjv.jobInfo, isInitialized);
        m_bjv = bjv;
    }

    public IBQYJobVersionInfo getIBQYJobVersionInfo()
    {
        return m_bjv;
    }

    public IVersionInfo convertToIVersionInfo()
    {
        IVersionInfo ivi = new IVersionInfo();
        // Sets the BQY job version member of a new IVersionInfo to the wrapped struct.
        ivi.bqyJobVersion(getIBQYJobVersionInfo());
        return ivi;
    }

    public void print(StringBuffer sb, int indentDepth)
    {
        super.print(sb, indentDepth);
        // Any failure in the getters below is logged and stops the dump at that point, while lines
        // already written, including the base class part, stay in sb.
        try
        {
            SectionOCEPair[] pairs = getSectionOCEMapping();
            PrintUtility.addLine(sb, indentDepth, "sections:", pairs.length + " elements");
            for(int i = 0; i < pairs.length; ++i)
                PrintUtility.addInfo(sb, indentDepth + 1, "section[" + i + "]", (SectionOCEPairInfo) pairs[i]);

            PrintUtility.addLine(sb, indentDepth, "initial section", getInitialThinClientSection());
            PrintUtility.addLine(sb, indentDepth, "pregeneration type", getPregenerate().value() + "");
        }
        catch(Throwable ex)
        {
            log.error(ex);
        }
    }

    public void updateInfo(CommandDispatcher dispatcher, PrefetchAdvice advice, ContainerVersion bjv)
        throws BaseException
    {
        // bjv must be a BrioQueryJobVersion; any other ContainerVersion makes this cast throw
        // ClassCastException before any field changes.
        BrioQueryJobVersion bjver = (BrioQueryJobVersion) bjv;

        // Turns the job's query connectivity and section list into section pairs using the
        // dispatcher, and stores them through the setter, which also marks the object modified.
        setSectionOCEMapping(BQYJobImpl.translateFromQueryDBConnectivity(dispatcher,
                                bjver.getQueryDBConnectivity(),
                                bjver.getBrioQuerySectionList()));
        setInitialThinClientSection(bjver.getInitialTCSection());
        setPregenerate(new PregenerateEnumInfo(bjver.getSectionAttributeForPregeneration().value()));

        super.updateInfo(dispatcher, advice, bjv);
    }

    ////////////////////////////////
    // start BQYJobVersion methods /
    ////////////////////////////////
    public SectionOCEPair[] getSectionOCEMapping()
    {
        // A new pair wrapper is made for each stored section on every call, so reordering or
        // resizing the returned array leaves the struct's array unchanged; only
        // setSectionOCEMapping replaces it.
        IBQYSectionInfo[] bsis = getIBQYJobVersionInfo().dbConnectivity;
        SectionOCEPair[] pairs = new SectionOCEPair[bsis.length];
        for(int i = 0; i < bsis.length; ++i)
            pairs[i] = new SectionOCEPairInfo(bsis[i]);
        return pairs;

    }

    public void setSectionOCEMapping(SectionOCEPair[] pairs)
        throws UnauthorizedException, BaseException
    {
        // A null argument stores an empty array rather than null, so getSectionOCEMapping and
        // print can read its length.
        if(pairs == null)
            pairs = new SectionOCEPairInfo[0];

        IBQYSectionInfo[] bsis = new IBQYSectionInfo[pairs.length];
        for(int i = 0; i < bsis.length; ++i)
            bsis[i] = ((SectionOCEPairInfo) pairs[i]).getIBQYSectionInfo();

        getIBQYJobVersionInfo().dbConnectivity = bsis;
        setModified();
    }

    public void setOutputs(VersionedIdentifier[] outputs)
        throws BaseException
    {
        // Null outputs store an empty array; otherwise each output keeps its identifier as a
        // string together with its ID, so two outputs give two IVersionElementInfo entries.
        IVersionElementInfo[] inputInfo = new IVersionElementInfo[(outputs != null) ? outputs.length : 0];
        for(int ii = 0; ii < inputInfo.length; ++ii)
            inputInfo[ii] = new IVersionElementInfo(outputs[ii].getIdentifier().toString(),
                    outputs[ii].getID());

        getIBQYJobVersionInfo().outputs = inputInfo;
        setModified();
    }

    public VersionedIdentifier[] getOutputs()
        throws BaseException
    {
        IVersionElementInfo[] inputInfo = getIBQYJobVersionInfo().outputs;
        VersionedIdentifier[] results = new VersionedIdentifier[inputInfo.length];
        for(int ii = 0; ii < results.length; ++ii)
            results[ii] = new VersionedElementInfo(new Uuid(inputInfo[ii].versionedObject),
                    inputInfo[ii].versionID);
        return results;
    }

    public void setBQYJobOutputID(VersionedIdentifier[] bjois)
        throws BaseException
    {
        setOutputs(bjois);
    }

    public void setBQYJobOutputID(VersionedIdentifier vi)
        throws BaseException
    {
        // A single identifier replaces the whole output list with a one-element array.
        setOutputs(new VersionedIdentifier[]{vi});
    }

    public VersionedIdentifier[] getBQYJobOutputID()
        throws BaseException
    {
        return getOutputs();
    }

    public BQYJobOutput[] getBQYJobOutput()
        throws BaseException
    {
        throw new RuntimeException("not supported by this object");
    }

    public void setInitialThinClientSection(String initialThinClientSection)
    {
        // Null is stored as an empty string, so values set here never read back as null.
        getIBQYJobVersionInfo().initialSection = (initialThinClientSection != null) ? initialThinClientSection : "";
        setModified();

    }

    public String getInitialThinClientSection()
    {
        return getIBQYJobVersionInfo().initialSection;
    }

    public void setPregenerate(PregenerateEnum pregenerate)
    {
        // if pregenerate is null, the default depends on the caller:
        // NO_SECTIONS for a query, SELECTED_SECTIONS for a job
        int defaultVal = (this instanceof BQYVersionInfo)
                         ? PregenerateEnum.NO_SECTIONS
                         : PregenerateEnum.SELECTED_SECTIONS;

        // Only the int value is kept; getPregenerate wraps it in a new PregenerateEnumInfo on each
        // call.
        getIBQYJobVersionInfo().pregenerate = (pregenerate != null)
                                              ? pregenerate.value()
                                              : defaultVal;
        setModified();

    }

    public PregenerateEnum getPregenerate()
    {
        return new PregenerateEnumInfo(getIBQYJobVersionInfo().pregenerate);

    }

    ////////////////////////////////
    // end BQYJobVersion methods   /
    ////////////////////////////////

    public void encrypt(Encryptor encryptor)
        throws BaseException
    {
        super.encrypt(encryptor);
        // Base fields are encrypted first; then each section pair encrypts its own data through a
        // wrapper built from the current mapping.
        SectionOCEPair[] pairs = getSectionOCEMapping();
        for(int i = 0; i < pairs.length; ++i)
            ((SectionOCEPairInfo) pairs[i]).encrypt(encryptor);
    }

    public void decrypt(Encryptor encryptor)
        throws BaseException
    {
        super.decrypt(encryptor);
        SectionOCEPair[] pairs = getSectionOCEMapping();
        for(int i = 0; i < pairs.length; ++i)
            ((SectionOCEPairInfo) pairs[i]).decrypt(encryptor);

    }

    static public IBQYJobVersionInfo createIBQYJobVersionInfo()
    {
        // Defaults are the null job definition UUID, the version label bqyversion, revision 1, and
        // SELECTED_SECTIONS pregeneration supplied by the next overload.
        return createIBQYJobVersionInfo(PublisherConst.NULL_UUID, "bqyversion", 1);
    }

    static public IBQYJobVersionInfo createIBQYJobVersionInfo(Uuid jobDef, String version, int revision)
    {
        return createIBQYJobVersionInfo(jobDef, version, revision, PregenerateEnum.SELECTED_SECTIONS_ENUM);

    }

    static public IBQYJobVersionInfo createIBQYJobVersionInfo(Uuid jobDef, String version, int revision, PregenerateEnum pregenerate)
    {
        // The new struct starts with no sections, no outputs and an empty initial section, and
        // stores the pregeneration as its int value, so pregenerate must be non-null.
        return new IBQYJobVersionInfo(JobVersionInfo.createIJobVersionInfo(jobDef, version, revision),
                new IBQYSectionInfo[0],
                new IVersionElementInfo[0],
                "",
                pregenerate.value());
    }
}

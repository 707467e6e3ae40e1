/*
 * Presents an SQR job as an SQRJob. Most accessors read or write fields of the wrapped SQRJobInfo:
 * output-format flags, command-line options, ask parameters, related files, subservice and secure
 * bursting settings. Ask parameters are converted between the ParameterProxy objects seen by
 * callers and the ParameterInfo objects kept in the info. compile, getDynamicAskParameters and
 * getDynamicInputParameters go to the publisher service proxy and pass options and file names
 * through convertToNullableString first. A successful compile also marks the info as compiled.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.DynamicParameter;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.SQRJob;
import com.prilenor.one.services.publisher.info.ParameterInfo;
import com.prilenor.one.services.publisher.info.SQRJobInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

/**
 * SQRJob object implementation
 *
 * @see com.prilenor.one.services.publisher.SQRJob
 */
public class SQRJobProxy extends JobProxy implements SQRJob
{
    public SQRJobProxy(PublisherServiceProxy psProxy, SQRJobInfo objectInfo) throws BaseException
    {
        super(psProxy, objectInfo);
    }

    /**
     * Public downcast of the base info; it fails with a ClassCastException if the job was built
     * from another info type.
     */
    public SQRJobInfo getSQRJobInfo()
    {
        return (SQRJobInfo) getInfo();
    }

    public boolean getBQDOutput() throws BaseException
    {
        return getSQRJobInfo().getBQDOutput();
    }

    public void setBQDOutput(boolean bqd) throws BaseException
    {
        getSQRJobInfo().setBQDOutput(bqd);
    }

    public boolean getCSVOutput() throws BaseException
    {
        return getSQRJobInfo().getCSVOutput();
    }

    public void setCSVOutput(boolean csv) throws BaseException
    {
        getSQRJobInfo().setCSVOutput(csv);
    }

    public boolean getHPOutput() throws BaseException
    {
        return getSQRJobInfo().getHPOutput();
    }

    public void setHPOutput(boolean hp) throws BaseException
    {
        getSQRJobInfo().setHPOutput(hp);
    }

    public boolean getHTMLOutput() throws BaseException
    {
        return getSQRJobInfo().getHTMLOutput();
    }

    public void setHTMLOutput(boolean html) throws BaseException
    {
        getSQRJobInfo().setHTMLOutput(html);
    }

    public boolean getLPOutput() throws BaseException
    {
        return getSQRJobInfo().getLPOutput();
    }

    public void setLPOutput(boolean lp) throws BaseException
    {
        getSQRJobInfo().setLPOutput(lp);
    }

    public boolean getPDFOutput() throws BaseException
    {
        return getSQRJobInfo().getPDFOutput();
    }

    public void setPDFOutput(boolean pdf) throws BaseException
    {
        getSQRJobInfo().setPDFOutput(pdf);
    }

    public boolean getPSOutput() throws BaseException
    {
        return getSQRJobInfo().getPSOutput();
    }

    public void setPSOutput(boolean ps) throws BaseException
    {
        getSQRJobInfo().setPSOutput(ps);
    }

    /**
     * Forwards a single flag to SQRJobInfo.setAllOutput; how that relates to the per-format flags
     * above is decided there.
     */
    public void setAllOutput(boolean allOutput) throws BaseException
    {
        getSQRJobInfo().setAllOutput(allOutput);
    }

    public void setCommandLineOptions(String commandLineOptions) throws BaseException
    {
        getSQRJobInfo().setCommandLineOptions(commandLineOptions);
    }

    public String getCommandLineOptions() throws BaseException
    {
        return getSQRJobInfo().getCommandLineOptions();
    }

    /**
     * Wraps each stored parameter in a new ParameterProxy, keeping the same order; every stored
     * element must be a ParameterInfo. An empty array gives an empty result, and a null array from
     * the info raises a NullPointerException.
     */
    public Parameter[] getAskParameters() throws BaseException
    {
        Parameter[] askParams = getSQRJobInfo().getAskParameters();
        Parameter[] parameters = new Parameter[askParams.length];

        for (int i=0; i<askParams.length; i++)
        {
            parameters[i] = new ParameterProxy(getPublisherServiceProxy(), (ParameterInfo)askParams[i]);
        }
        return parameters;
    }

    /**
     * Reverse of getAskParameters: each element is unwrapped back to its ParameterInfo before
     * storing. Every element must be a ParameterProxy, or a ClassCastException is raised, and a
     * null array raises a NullPointerException. Example: two proxies in give a two-element array
     * of their infos.
     */
    public void setAskParameters(Parameter[] params) throws BaseException
    {
        Parameter[] newParams = new Parameter[params.length];
        for (int i=0; i<params.length; i++)
        {
            newParams[i] = ((ParameterProxy) params[i]).getParameterInfo();
        }
        getSQRJobInfo().setAskParameters(newParams);
    }

    public boolean isCompiled() throws BaseException
    {
        return getSQRJobInfo().isCompiled();
    }

    public Uuid getINIFile() throws BaseException
    {
        return getSQRJobInfo().getINIFile();
    }

    public void setINIFile(Uuid infFile) throws BaseException
    {
        getSQRJobInfo().setINIFile(infFile);
    }

    public Uuid getSubservice() throws BaseException
    {
        return getSQRJobInfo().getSubservice();
    }

    public void setSubservice(Uuid subservice) throws BaseException
    {
        getSQRJobInfo().setSubservice(subservice);
    }

    public void setDBInfoRequired(boolean required) throws BaseException
    {
        getSQRJobInfo().setDBInfoRequired(required);
    }

    public boolean isDBInfoRequired() throws BaseException
    {
        return getSQRJobInfo().isDBInfoRequired();
    }

    public Uuid[] getDataFiles() throws BaseException
    {
        return getSQRJobInfo().getDataFiles();
    }

    public void setDataFiles(Uuid[] dataFiles) throws BaseException
    {
        getSQRJobInfo().setDataFiles(dataFiles);
    }

    public Uuid[] getSPFFiles() throws BaseException
    {
        return getSQRJobInfo().getSPFFiles();
    }

    public void setSPFFiles(Uuid[] spfFiles) throws BaseException
    {
        getSQRJobInfo().setSPFFiles(spfFiles);
    }

    public Uuid[] getIncludeFiles() throws BaseException
    {
        return getSQRJobInfo().getIncludeFiles();
    }

    public void setIncludeFiles(Uuid[] includeFiles) throws BaseException
    {
        getSQRJobInfo().setIncludeFiles(includeFiles);
    }

    public boolean isSecure() throws BaseException
    {
        return getSQRJobInfo().isSecure();
    }

    /**
     * Sets the secure bursting flag.
     *
     * @param flag secure bursting flag.
     */
    public void setSecureBurstingFlag(String flag)
    {
        getSQRJobInfo().setSecureBurstingFlag(flag);
    }

    /**
     * Gets the secure bursting flag.
     *
     * @return secure bursting flag.
     */
    public String getSecureBurstingFlag()
    {
        return getSQRJobInfo().getSecureBurstingFlag();
    }

    /**
     * Sets the secure TOC level.
     *
     * @param tocLevel secure TOC level.
     */
    public void setSecureTOCLevel(short tocLevel)
    {
        getSQRJobInfo().setSecureTOCLevel(tocLevel);
    }

    /**
     * Gets the secure TOC level.
     *
     * @return secure TOC level.
     */
    public short getSecureTOCLevel()
    {
        return getSQRJobInfo().getSecureTOCLevel();
    }

    /**
     * Sends this job to the service together with the converted options and file name. Only a
     * return code of 0 touches the compiled flag. Any other code is returned unchanged and leaves
     * the flag as it was, so isCompiled can stay true from an earlier success.
     */
    public int compile(String options, String filename) throws BaseException
    {
        int iRet = getPublisherServiceProxy().compileSQRJob(this, convertToNullableString(options), convertToNullableString(filename));
        // a return code of 0 means the job compiled successfully
        if (iRet == 0)
        {
            getSQRJobInfo().setCompiled(true);
        }
        return iRet;
    }

    /**
     * Identifies the job to the service by its identifier, whereas compile passes the proxy
     * itself.
     */
    public DynamicParameter[] getDynamicAskParameters(String options, String filename) throws BaseException
    {
        return getPublisherServiceProxy().getDynamicSQRAskParameters(getIdentifier(), convertToNullableString(options), convertToNullableString(filename));
    }

    /**
     * Same conversion of options and file name as the ask variant; only the service call differs.
     */
    public DynamicParameter[] getDynamicInputParameters(String options, String filename) throws BaseException
    {
        return getPublisherServiceProxy().getDynamicSQRInputParameters(getIdentifier(), convertToNullableString(options), convertToNullableString(filename));
    }

    /**
     * Single hook for the conversion applied to every string sent to the service here; being
     * protected, it can be overridden by subclasses.
     */
    protected String convertToNullableString(String str)
    {
        return PublisherIDLUtility.convertToNullableString(str);
    }
}

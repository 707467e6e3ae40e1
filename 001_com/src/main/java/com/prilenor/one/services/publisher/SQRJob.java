/*
 * Extends Job with the settings of an SQR run: one on/off flag per output format, a command-line
 * options string, and ask parameters. The job refers to its INI file, subservice, data, SPF and
 * include files by Uuid. Secure-bursting settings are held as a String flag and a short TOC level.
 * compile and the two dynamic-parameter methods each take a file name and options string directly,
 * rather than reading the Uuids stored on the job.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

public interface SQRJob extends Job
{

    public boolean getBQDOutput() throws BaseException;

    public void setBQDOutput(boolean bqdOutput) throws BaseException;

    public boolean getCSVOutput() throws BaseException;

    public void setCSVOutput(boolean csvOutput) throws BaseException;

    public boolean getHPOutput() throws BaseException;

    public void setHPOutput(boolean hpOutput) throws BaseException;

    public boolean getHTMLOutput() throws BaseException;

    public void setHTMLOutput(boolean htmlOutput) throws BaseException;

    public boolean getLPOutput() throws BaseException;

    public void setLPOutput(boolean lpOutput) throws BaseException;

    public boolean getPDFOutput() throws BaseException;

    public void setPDFOutput(boolean pdfOutput) throws BaseException;

    public boolean getPSOutput() throws BaseException;

    public void setPSOutput(boolean psOutput) throws BaseException;

    /**
     * setAllOutput is one switch for all seven format flags and has no matching getter, so read
     * the per-format getters to see the result.
     */
    public void setAllOutput(boolean allOutput) throws BaseException;

    public void setCommandLineOptions(String commandLineOptions) throws BaseException;

    public String getCommandLineOptions() throws BaseException;

    /**
     * Ask parameters are fixed values stored on the job, whereas the dynamic ones below are
     * obtained from a file and options passed to the call.
     */
    public Parameter[] getAskParameters() throws BaseException;

    public void setAskParameters(Parameter[] askParameters) throws BaseException;

    public boolean isCompiled() throws BaseException;

    public Uuid getINIFile() throws BaseException;

    public void setINIFile(Uuid iniFile) throws BaseException;

    public Uuid getSubservice() throws BaseException;

    public void setSubservice(Uuid subservice) throws BaseException;

    public void setDBInfoRequired(boolean dbInfoRequired) throws BaseException;

    public boolean isDBInfoRequired() throws BaseException;

    public Uuid[] getDataFiles() throws BaseException;

    public void setDataFiles(Uuid[] dataFiles) throws BaseException;

    public Uuid[] getSPFFiles() throws BaseException;

    public void setSPFFiles(Uuid[] spfFiles) throws BaseException;

    public Uuid[] getIncludeFiles() throws BaseException;

    public void setIncludeFiles(Uuid[] includeFiles) throws BaseException;

    /**
     * isSecure has no setter here, unlike in SPFSet.
     */
    public boolean isSecure() throws BaseException;

    // these methods are used to support secure bursting
    public void setSecureBurstingFlag(String flag) throws BaseException;
    /**
     * The bursting flag is a String, not a boolean.
     */
    public String getSecureBurstingFlag() throws BaseException;

    /**
     * The TOC level is a short, and neither of its accessors declares BaseException.
     */
    public void setSecureTOCLevel(short TOCLevel);
    public short getSecureTOCLevel();

    /**
     * compile reports an int rather than a boolean like isCompiled.
     */
    public int compile(String file, String options) throws BaseException;

    /**
     * Both dynamic-parameter calls take the same file and options arguments as compile.
     */
    public DynamicParameter[] getDynamicAskParameters(String file, String options) throws BaseException;

    public DynamicParameter[] getDynamicInputParameters(String file, String options) throws BaseException;
}

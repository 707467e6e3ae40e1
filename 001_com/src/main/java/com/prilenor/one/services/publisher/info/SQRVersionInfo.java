package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.idl.ISQRVersionInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.SQRProgram;

/**
 * SQR variant of JobVersionInfo. It wraps an ISQRVersionInfo and fetches an SQR program's stored
 * data through the command dispatcher.
 */
public class SQRVersionInfo extends JobVersionInfo
{
    private static      Log                     log                     = Log.getLog(SQRVersionInfo.class);

    private     ISQRVersionInfo     m_sqr;

    /**
     * Constructs an SQRVersionInfo instance with the specified
     * ISQRVersionInfo and the internal/external flag.
     */
    public SQRVersionInfo(ISQRVersionInfo sqr, boolean internal)
    {
        // The superclass works on the nested jobInfo, and m_sqr keeps the outer struct for
        // convertToIVersionInfo.
        super (sqr.jobInfo, internal);
        m_sqr = sqr;
    }

    /**
     * Returns the ISQRVersionInfo.
     */
    public ISQRVersionInfo getISQRVersionInfo()
    {
        return m_sqr;
    }
    
    /**
     * Converts to an IVersionInfo.
     */
    public IVersionInfo convertToIVersionInfo()
    {
        IVersionInfo result = new IVersionInfo();
        result.sqrVersion(getISQRVersionInfo());
        return result;
    }
    
    /**
     * Prints the object to the specified buffer at the given
     * indentation level.
     */
    public void print(StringBuffer buffer, int level)
    {
        // Only the superclass fields are printed. This class adds no members of its own to the
        // output.
        super.print(buffer, level);
    }

    /**
     * Updates the internal information from the specified command
     * dispatcher.
     */
    public void updateInfo(CommandDispatcher dispatcher, PrefetchAdvice advice,
        ContainerVersion version) throws BaseException
    {
        // Set the information
        super.updateInfo(dispatcher, advice, version);
    }
    
    /**
     * Sets up the data for reading.
     */
    IPOData setupDataForTransfer(CommandDispatcher dispatcher, Uuid identifier, int chunkSize)
        throws BaseException
    {
        // get the data
        SQRProgram sqrProg = (SQRProgram)dispatcher.submit(
            new GetContainerCommand(identifier.toString(), chunkSize)
        );

        // Only the first entry returned by getVersions is used, so an empty array throws
        // ArrayIndexOutOfBoundsException. The cast below needs that version to be a
        // ProgramVersion.
        ContainerVersion version = sqrProg.getContainerVersion(sqrProg.getVersions()[0]);
        CVersion cversion = ((ProgramVersion)version).getCVersion();

        // transfer it over
        ResultInputStream stream = (ResultInputStream)dispatcher.submit(
            new GetDataCommand(cversion.getIdentifier().toString(), cversion.getVersion().getID())
        );

        // The stream is closed only after setData has returned the IPOData built from it.
        IPOData pod = super.setData(stream);
        stream.close();

        return pod;
    }
    
    /* ********************************************************************* *
     * Implementation
     * ********************************************************************* */

    /**
     * Creates an empty ISQRVersionInfo.
     */
    public static ISQRVersionInfo createISQRVersionInfo()
    {
        // The default version uses NULL_UUID, the name "sqrVersion" and version number 1.
        return createISQRVersionInfo(PublisherConst.NULL_UUID, "sqrVersion", 1);
    }

    /**
     * Creates an ISQRVersionInfo with the specified identifier, data
     * and identification
     */
    public static ISQRVersionInfo createISQRVersionInfo(Uuid jobIdentifier, String name,
        int version)
    {
        return new ISQRVersionInfo(
        	JobVersionInfo.createIJobVersionInfo(jobIdentifier, name, version)
        );
    }        
}

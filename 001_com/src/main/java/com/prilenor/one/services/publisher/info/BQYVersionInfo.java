/*
 * Wraps an IBQYVersionInfo IDL struct as a job version info. Its nested job part backs the
 * inherited accessors, while the whole struct is kept for getIBQYVersionInfo and for wrapping into
 * a new IVersionInfo through its bqyVersion setter. Static factories build a default struct from
 * the job-level factory.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PregenerateEnum;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IBQYVersionInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.utils.PrintUtility;

public class BQYVersionInfo extends BQYJobVersionInfo
{
    private static Log log = Log.getLog(BQYVersionInfo.class);
    private IBQYVersionInfo m_bv;

    public BQYVersionInfo (IBQYVersionInfo bv, boolean imported)
    {
        // Only the nested bqyJobInfo goes to the superclass, and m_bv keeps the whole struct. A
        // null bv throws NullPointerException here.
        super (bv.bqyJobInfo, imported);
        m_bv = bv;
    }

    public IBQYVersionInfo getIBQYVersionInfo ()
    {
        return m_bv;
    }

    public IVersionInfo convertToIVersionInfo ()
    {
        IVersionInfo vi = new IVersionInfo();
        vi.bqyVersion(getIBQYVersionInfo());
        return vi;
    }

    public void print (StringBuffer str, int indent)
    {
        super.print (str, indent);

        try
        {
            // A failure in getFileSize is only logged, so print still returns with the superclass
            // lines already appended.
            PrintUtility.addLine (str, indent, "file size", "" + getFileSize());
        }
        catch (Throwable t)
        {
            log.error (t);
        }
    }

    public static IBQYVersionInfo createIBQYVersionInfo ()
    {
        // The defaults are the NULL_UUID parent, description "bqyversion" and version 1.
        return createIBQYVersionInfo (PublisherConst.NULL_UUID,
                                      "bqyversion",
                                      1);
    }

    public static IBQYVersionInfo createIBQYVersionInfo (Uuid parent,
                                                         String description,
                                                         int  version)
    {
        // Parent, description and version pass straight through, and pregeneration is always set
        // to NO_SECTIONS_ENUM.
        return new IBQYVersionInfo  (BQYJobVersionInfo.createIBQYJobVersionInfo (parent,
                                     description,
                                     version,
                                     PregenerateEnum.NO_SECTIONS_ENUM));
    }
}

package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISQRJobOutputInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

/**
 * Encapsulates the details of an SQR report's output.
 */
public class SQRJobOutputInfo extends JobOutputInfo implements ConvertableToPortalObject
{
    private static      Log                         log                 = Log.getLog(SQRJobOutputInfo.class);

    /**
     * The superclass view is built from this struct's jobOutputInfo member, so both views read and
     * write through the same struct.
     */
    private     ISQRJobOutputInfo   m_sqrjo;

    /**
     * Default constructor that will create an empty ISQRJobOutputInfo.
     */
    public SQRJobOutputInfo()
    {
        // A default-built output gets NULL_UUID as its identifier and "JobOutput" as its name.
        this(createISQRJobOutputInfo());
    }

    /**
     * Constructs a new SQRJobOutputInfo object with the specified identifier
     * and name.
     */
    public SQRJobOutputInfo(Uuid uuid, String name)
    {
        this(createISQRJobOutputInfo(uuid, name));
    }

    /**
     * Constructs a new SQRJobOutputInfo object with the specified
     * ISQRJobOutputInfo.
     */
    public SQRJobOutputInfo(ISQRJobOutputInfo sqrjo)
    {
        // The superclass has to be set up from the nested jobOutputInfo before the struct is kept,
        // and a null sqrjo fails here with a NullPointerException.
        super (sqrjo.jobOutputInfo);
        m_sqrjo = sqrjo;
    }

    /**
     * Returns the ISQRJobOutputInfo used to initialize the SQRJobOutputInfo.
     */
    public ISQRJobOutputInfo getISQRJobOutputInfo()
    {
        return m_sqrjo;
    }

    /**
     * Returns the versioned SPF associated with the job.  The versioned
     * SPFs are referred to by identifier.
     *
     * @exception BaseException.
     */
    public Uuid[] getVersionedSPFs() throws BaseException
    {
        // The array is built from spfSets on every call, so it always reflects the last
        // setVersionedSPFs.
        return PublisherIDLUtility.convertToUuidList(getISQRJobOutputInfo().spfSets);
    }

    /**
     * Returns the data containers associated with the output or job.  The
     * resultant data containers are referred to by identifier.
     *
     * @exception BaseException.
     */
    public Uuid[] getDataContainers() throws BaseException
    {
        return PublisherIDLUtility.convertToUuidList(getISQRJobOutputInfo().documents);
    }

    /**
     * Sets the identifiers of the data containers that are associated with
     * the object's output or job.
     *
     * @param dataContainers an array of UUID identifiers, where each UUID identifies
     *        a data container.
     *
     * @exception BaseException.
     */
    public void setDataContainers(Uuid[] dataContainers) throws BaseException
    {
        // The whole documents list is replaced, not merged with the identifiers already held.
        getISQRJobOutputInfo().documents = PublisherIDLUtility.convert(dataContainers);
    }

    /**
     * Sets the specified versioned SPFs.
     */
    public void setVersionedSPFs(Uuid[] spfSets) throws BaseException
    {
        getISQRJobOutputInfo().spfSets = PublisherIDLUtility.convert(spfSets);
    }

    /**
     * Prints the content of the SQRJobOutputInfo to the specified
     * StringBuffer with the indicated indentation level.
     */
    public void print(StringBuffer buffer, int level)
    {
        super.print(buffer, level);
        // Any failure while reading or printing the SPF list is logged and swallowed, so print
        // never throws from here. The lines already written by super.print stay in the buffer.
        try
        {
            Uuid[] spfs = getVersionedSPFs();
            // The count comes first, then each entry one level deeper, numbered from 0.
            PrintUtility.addLine(buffer, level, "vspf elements:", new Integer(spfs.length));
            for (int i = 0; i < spfs.length; i++)
                PrintUtility.addLine(buffer, level + 1, i + ": ", spfs[i]);
        }
        catch (Throwable t)
        {
            log.error(t);
        }
    }

    /**
     * Converts the specified ISQRJobOutputInfo to an SQRJobOutputInfo.
     */
    public static SQRJobOutputInfo convert(ISQRJobOutputInfo jo)
    {
        return new SQRJobOutputInfo(jo);
    }

    /**
     * Converts the SQRJobOutputInfo to an IPortalObject.
     */
    public IPortalObject convert()
    {
        // The result carries this object's struct itself, so later setter calls on this object
        // change what the portal object holds.
        IPortalObject result = new IPortalObject();
        result.sqrJobOutputInfo(getISQRJobOutputInfo());
        return result;
    }

    /* ********************************************************************* *
     * Implementation
     * ********************************************************************* */

    /**
     * Creates an empty ISQRJobOutputInfo.
     */
    public static ISQRJobOutputInfo createISQRJobOutputInfo()
    {
        return createISQRJobOutputInfo(PublisherConst.NULL_UUID, "JobOutput");
    }
    
    /**
     * Creates an ISQRJobOutputInfo with the specified identifier and name.
     */
    public static ISQRJobOutputInfo createISQRJobOutputInfo(Uuid uuid, String name)
    {
        // Both string lists start as EMPTY_STRING_LIST rather than null.
        ISQRJobOutputInfo sqrjo = new ISQRJobOutputInfo (
        	JobOutputInfo.createIJobOutputInfo(uuid, name),
        	PublisherIDLUtility.EMPTY_STRING_LIST,
        	PublisherIDLUtility.EMPTY_STRING_LIST
        );
        return sqrjo;
    }
}

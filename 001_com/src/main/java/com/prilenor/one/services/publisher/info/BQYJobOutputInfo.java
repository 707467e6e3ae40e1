package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PrimaryMember;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.idl.IBQYJobOutputInfo;
import com.prilenor.one.services.publisher.idl.IBQYSectionInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IPrimaryMemberInfo;
import com.prilenor.one.utils.PrintUtility;

/**
 * Used to transfer the contents of a {@link com.prilenor.one.services.publisher.BQYJobOutput } to or from the Publisher.
 */
public class BQYJobOutputInfo extends JobOutputInfo implements ConvertableToPortalObject
{
    private static Log log = Log.getLog(BQYJobOutputInfo.class);

    private IBQYJobOutputInfo m_bqyjo;

    /**
     * Constructor
     */
    public BQYJobOutputInfo()
    {
        // Defaults: the null identifier and the title "BQYJobOutput".
        this(createIBQYJobOutputInfo());
    }

    /**
     * Constructor used when library is building a new object.
     * 
     * @param identifier
     * @param title
     */
    public BQYJobOutputInfo(Uuid identifier, String title)
    {
        this(createIBQYJobOutputInfo(identifier, title));
    }

	/**
	 * The output must not be null. Its jobOutputInfo part goes to the superclass, and the object
	 * itself is kept, so setters write into it.
	 */
	public BQYJobOutputInfo(IBQYJobOutputInfo bqyjo)
	{
		super(bqyjo.jobOutputInfo);
		m_bqyjo = bqyjo;
	}

    public IBQYJobOutputInfo getIBQYJobOutputInfo()
    {
        return m_bqyjo;
    }

    /**
     * Get the identifier of the referenced BQ Document.
     * 
     * @return the identifier of the referenced BQ Document.
     */
    public Uuid getBQY() throws BaseException
    {
        // The identifier is stored as a string and parsed into a new Uuid on each call.
        return new Uuid(getIBQYJobOutputInfo().bqy);
    }

    /**
     * Set the identifier of the referenced BQ Document.
     * 
     * @param bqy
     *            the identifier of the referenced BQ Document.
     */
    public void setBQY(Uuid bqy) throws BaseException
    {
        // Null is stored as the null identifier's string, so getBQY later returns that value
        // rather than parsing null.
        getIBQYJobOutputInfo().bqy = bqy == null ? PublisherConst.NULL_UUID.toString() : bqy.toString();
    }

    /**
     * Get the identifier of the referenced HTML Frame.
     * 
     * @return the identifier of the referenced HTML Frame.
     */
    public Uuid getHTMLFrame() throws BaseException
    {
        return new Uuid(getIBQYJobOutputInfo().htmlFrame);
    }

    /**
     * Set the identifier of the referenced HTML Frame.
     * 
     * @param htmlFrame
     *            the identifier of the referenced HTML Frame.
     */
    public void setHTMLFrame(Uuid htmlFrame) throws BaseException
    {
        // Same null rule as setBQY.
        getIBQYJobOutputInfo().htmlFrame = htmlFrame == null ? PublisherConst.NULL_UUID.toString() : htmlFrame
                .toString();
    }

    /**
     * This method represents an array of SectionOCE pairs
     * 
     * @return an array of SectionOCEPair
     * @throws BaseException
     *             exception
     */
    public SectionOCEPair[] getSectionOCEMapping() throws BaseException
    {
        // The array is created as SectionOCEPairInfo[], and each entry wraps the stored section
        // object at the same index.
        SectionOCEPair[] list = new SectionOCEPairInfo[getIBQYJobOutputInfo().dbConnectivity.length];
        for (int i = 0; i < list.length; ++i)
        {
            list[i] = new SectionOCEPairInfo(getIBQYJobOutputInfo().dbConnectivity[i]);
        }
        return list;
    }

    /**
     * Set the value of the BQY OC mapping.
     * 
     * @param dbConnectivity
     *            mapping between the BQ Partitions and OCE connections
     * @throws BaseException
     *             exception
     * 
     */
    public void setSectionOCEMapping(SectionOCEPair[] dbConnectivity) throws BaseException
    {
        // Null clears the mapping.
        if (dbConnectivity == null)
        {
            dbConnectivity = new SectionOCEPairInfo[0];
        }
        // The new array is filled before it is assigned, so a ClassCastException on an element
        // that is not a SectionOCEPairInfo leaves the stored mapping as it was.
        IBQYSectionInfo[] list = new IBQYSectionInfo[dbConnectivity.length];
        for (int i = 0; i < list.length; ++i)
        {
            list[i] = ((SectionOCEPairInfo) dbConnectivity[i]).getIBQYSectionInfo();
        }
        getIBQYJobOutputInfo().dbConnectivity = list;
    }

    /** Set boolean flag for thin client view
     * 
     * @param thinClientView boolean flag for thin client view
     * 
     * @see #getThinClientView()
     */
    public void setThinClientView(boolean thinClientView) throws BaseException
    {
        getIBQYJobOutputInfo().thinView = thinClientView;
    }

    /** Get initial thin client view flag 
     * 
     * @return return thin client view flag
     * 
     * @see #setThinClientView
     */
    public boolean getThinClientView() throws BaseException
    {
        return getIBQYJobOutputInfo().thinView;
    }

    /**
     * Deriver of a list of primary elements.
     * 
     * @return list of primary elements.
     */
    public PrimaryMember[] getPrimaryMembers() throws BaseException
    {
        // Each call wraps the stored elements in new PrimaryMemberInfo objects, in stored order.
        IPrimaryMemberInfo[] iPrimaryMemberInfo = getIBQYJobOutputInfo().primaryElements;
        PrimaryMember[] pms = new PrimaryMember[iPrimaryMemberInfo.length];
        for (int i = 0; i < pms.length; ++i)
        {
            pms[i] = new PrimaryMemberInfo(iPrimaryMemberInfo[i]);
        }
        return pms;
    }

    /**
     * List of primary elements assigned to this source.
     * 
     * @param primaryElements
     *            value.
     */
    public void setPrimaryMembers(PrimaryMember[] primaryElements)
    {
        // Null clears the primary members.
        if (primaryElements == null)
        {
            primaryElements = new PrimaryMember[0];
        }

        IPrimaryMemberInfo[] iprimaryElements = new IPrimaryMemberInfo[primaryElements.length];
        // The field refers to the new array before it is filled; entries are written into it in
        // place, and each must be a PrimaryMemberInfo.
        getIBQYJobOutputInfo().primaryElements = iprimaryElements;
        for (int i = 0; i < primaryElements.length; ++i)
        {
            iprimaryElements[i] = ((PrimaryMemberInfo)primaryElements[i]).getIPrimaryMemberInfo();
        }
    }


    /**
     * Appends a brief description of the object to specified buffer with specified identation.
     * 
     * @param buffer
     *            The buffer to write to.
     * 
     * @param indent
     *            The size to increase the indentation.
     */
	public void print(StringBuffer buffer, int indent)
	{
		super.print(buffer, indent);

		// Any failure is only logged, so the lines after it are left out of the buffer.
		try
		{
			PrintUtility.addLine(buffer, indent, "bqy document", getBQY());
			PrintUtility.addLine(buffer, indent, "html frame", getHTMLFrame());
			PrintUtility.addLine(buffer, indent, "initial tc section", getInitialThinClientSection());

			PrimaryMember[] primary = getPrimaryMembers();
			PrintUtility.addLine(buffer, indent, "primary members", "" + primary.length + " elements");
			for (int i = 0; i < primary.length; i++)
			{
				((PrimaryMemberInfo)primary[i]).print(buffer, indent + 1);
			}

			SectionOCEPair[] pair = getSectionOCEMapping();
			PrintUtility.addLine(buffer, indent, "sections", "" + pair.length + " elements");
			for (int i = 0; i < pair.length; i++)
			{
				PrintUtility.addInfo(buffer, indent + 1, "[" + i + "]", (SectionOCEPairInfo)pair[i]);
			}
			PrintUtility.addLine(buffer, indent, "Thin client view", "" + getThinClientView());

		}
		catch (Throwable t)
		{
			log.error(t);
		}
	}

    /**
     * Returns the BQYJobOutputInfo as an data object of type IPortalObject
     * 
     * @return value of the IPortalObject object.
     */
    public IPortalObject convert()
    {
        // The portal object is given the same underlying output object this wrapper edits.
        IPortalObject po = new IPortalObject();
        po.bqyJobOutputInfo(getIBQYJobOutputInfo());
        return po;
    }

    /**
     * Creates a BQYJobOutputInfo from an IBQYJobOutputInfo
     * 
     * @param jobOutputInfo
     *            value of the <code> IBQYJobOutputInfo </code>.
     * 
     * @return value of the BQYJobOutputInfo object.
     */
    public static BQYJobOutputInfo convert(IBQYJobOutputInfo jobOutputInfo)
    {
        return new BQYJobOutputInfo(jobOutputInfo);
    }

    /**
     * Creates an empty IDL based BQYJobOutput object.
     * 
     * @return IBQYJobOutputInfo information.
     */
    public static IBQYJobOutputInfo createIBQYJobOutputInfo()
    {
        return createIBQYJobOutputInfo(PublisherConst.NULL_UUID, "BQYJobOutput");
    }

    /**
     * Creates an IBQYJobOutputInfo object from <code> Identifier </code> and <code> title </code>.
     * 
     * @param identifier
     *            identifier of the output.
     * 
     * @param title
     *            title of the output.
     * 
     * @return value of the created IBQYJobOutputInfo object.
     */
    public static IBQYJobOutputInfo createIBQYJobOutputInfo(Uuid identifier, String title)
    {
        // Both document and frame references start as the null identifier's string, with no
        // sections, no primary members, and the boolean set to true.
        return new IBQYJobOutputInfo(createIJobOutputInfo(identifier, title),
                PublisherConst.NULL_UUID.toString(), PublisherConst.NULL_UUID.toString(),
                new IBQYSectionInfo[0], true, new IPrimaryMemberInfo[0]);
    }

}

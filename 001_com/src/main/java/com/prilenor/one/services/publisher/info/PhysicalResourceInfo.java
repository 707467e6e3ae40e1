/*
 * Wraps an IPhysicalResourceInfo structure: its miniInfo goes to the BaseObjectMiniInfo base, and
 * the resource type is read and written in the wrapped structure itself. The no-argument and
 * uuid/name constructors build a new structure with type OUTPUTDIR, while the wrapping constructor
 * and convert share the structure they are given.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PhysicalResource;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IPhysicalResourceInfo;
import com.prilenor.one.utils.PrintUtility;

public class PhysicalResourceInfo
    extends BaseObjectMiniInfo
    implements PhysicalResource
{
    private IPhysicalResourceInfo m_physicalRes;
    /**
     * Resource type codes kept in resourceType; these are static fields that are not final.
     */
    public static short PRINTER = 1;
    public static short OUTPUTDIR = 2;

    public PhysicalResourceInfo()
    {
		this(createIPhysicalResourceInfo());
	}

    public PhysicalResourceInfo(IPhysicalResourceInfo physicalRes)
	{
        // physicalRes must not be null, since its miniInfo is read before the field is set.
        super(physicalRes.miniInfo);
		m_physicalRes = physicalRes;
	}

	public PhysicalResourceInfo(Uuid uuid, String name)
	{
		this(createIPhysicalResourceInfo(uuid, name));
	}

    public IPhysicalResourceInfo getIPhysicalResourceInfo()
    {
        return m_physicalRes;
	}

    public static PhysicalResourceInfo convert(IPhysicalResourceInfo physRes)
	{
        return new PhysicalResourceInfo(physRes);
	}

	public void print(StringBuffer result, int indent)
	{
		super.print(result, indent);
        PrintUtility.addLine(result, indent, "type", new Integer(getType()));
    }

    public static IPhysicalResourceInfo createIPhysicalResourceInfo()
	{
        // Uses NULL_UUID and a fixed name when no identity is given.
        return createIPhysicalResourceInfo(PublisherConst.NULL_UUID, "PhysicalResourceInfo");
	}

    public static IPhysicalResourceInfo createIPhysicalResourceInfo(Uuid uuid, String name)
	{
        return new IPhysicalResourceInfo(
            BaseObjectMiniInfo.createIBaseObjectMiniInfo(uuid, name),
            OUTPUTDIR);
	}

	public int getType()
	{
        return getIPhysicalResourceInfo().resourceType;
	}

	public void setType(int value)
	{
        // The int is narrowed to short, so for example 65537 is stored as 1.
        getIPhysicalResourceInfo().resourceType = (short) value;
	}
}

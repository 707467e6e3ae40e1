/*
 * Wraps an IPlatformInfo structure that holds a mini-info (given to the BaseObjectMiniInfo base),
 * an architecture and an operating system. Factories fill both strings with "" so that a new
 * structure never holds null there, and the setters turn null into "". The static convert
 * overloads build IPlatformInfo from a PlatformImpl or a PlatformProxy, and the instance convert
 * places this platform's structure in an IPortalObject.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IPlatformInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.impl.PlatformImpl;
import com.prilenor.one.services.publisher.proxy.PlatformProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class PlatformInfo
    extends BaseObjectMiniInfo
    implements Platform, ConvertableToPortalObject
{
	private static Log log = Log.getLog(PlatformInfo.class);

    private IPlatformInfo m_plat;

	public PlatformInfo()
	{
		this(createIPlatformInfo());
	}

    public PlatformInfo(IPlatformInfo plat)
	{
		super(plat.miniInfo);
		m_plat = plat;
	}

	public PlatformInfo(Uuid uuid, String name)
	{
		this(createIPlatformInfo(uuid, name));
	}

    public IPlatformInfo getIPlatformInfo()
    {
        return m_plat;
	}

	public void print(StringBuffer result, int indent)
	{
		super.print(result, indent);
		// Architecture and operating system are printed after the base lines; a failure is logged
		// and the text written so far is kept.
		try
        {
            PrintUtility.addLine(result, indent, "architecture", getIPlatformInfo().architecture);
            PrintUtility.addLine(result, indent, "operatingsystem", getIPlatformInfo().operatingsystem);
		}
		catch (Throwable ex)
		{
			log.error(ex);
		}

	}

    public static PlatformInfo convert(IPlatformInfo platform)
	{
        return new PlatformInfo(platform);
	}

	public IPortalObject convert()
	{
        IPortalObject portalObj = new IPortalObject();
        // Passes the structure held by this object itself, so later changes through the setters
        // reach the portal object.
        portalObj.platformInfo(getIPlatformInfo());
		return portalObj;
	}

    public static IPlatformInfo convert(PlatformImpl platformImpl) throws BaseException
	{
		// A null impl is refused with PUB_011 naming "impl".
		if (platformImpl == null)
		{
            throw new BaseException("publisher", "PUB_011", new String[]
                {"impl"});
		}
        // If the impl already has info, that info's own structure is reused and updated in place;
        // otherwise a new one is made from the impl's identifier text and name.
        IPlatformInfo platform =
            ((platformImpl.getInfo() != null)
				? ((PlatformInfo) platformImpl.getInfo()).getIPlatformInfo()
				: createIPlatformInfo(new Uuid(platformImpl.getIdentifier().toString()), platformImpl.getName()));
        // Values are copied as given, without the null-to-"" rule that the setters apply.
        platform.architecture = platformImpl.getArchitecture();
        platform.operatingsystem = platformImpl.getOperatingSystem();
		return platform;
	}

    public static IPlatformInfo convert(PlatformProxy platformProxy)
	{
        IPlatformInfo platform =
            createIPlatformInfo(new Uuid(platformProxy.getIdentifier().toString()), platformProxy.getName());
        platform.architecture = platformProxy.getArchitecture();
        platform.operatingsystem = platformProxy.getOperatingSystem();
		return platform;
	}

	public String getArchitecture()
	{
        return getIPlatformInfo().architecture;
	}

	public void setArchitecture(String architecture)
	{
        // Null is stored as "", which keeps the getter from returning null.
        getIPlatformInfo().architecture = (architecture != null) ? architecture : "";
	}

	public String getOperatingSystem()
	{
        return getIPlatformInfo().operatingsystem;
	}

	public void setOperatingSystem(String operatingSystem)
	{
        getIPlatformInfo().operatingsystem = (operatingSystem != null) ? operatingSystem : "";
	}

    public static IPlatformInfo createIPlatformInfo()
	{
		return createIPlatformInfo(PublisherConst.NULL_UUID, "platform");
	}

    public static IPlatformInfo createIPlatformInfo(Uuid uuid, String name)
	{
        IPlatformInfo info = new IPlatformInfo();
        info.miniInfo = PublisherIDLUtility.createMiniInfo(uuid, name);
        // Empty strings rather than null, so print and the getters see defined text.
        info.architecture = "";
        info.operatingsystem = "";
		return info;
	}

}

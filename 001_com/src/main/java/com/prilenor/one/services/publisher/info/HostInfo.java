/*
 * Wraps an IHostInfo record, which holds a domain and a nested platform record on top of the mini
 * info section handed to BaseObjectMiniInfo. The static convert overloads fill such records from a
 * host implementation or proxy, and they convert the host's platform through the matching
 * PlatformInfo overload. convert() puts this wrapper's record into a new IPortalObject. When an
 * implementation already carries a HostInfo, that existing record is refilled in place. Platform
 * access goes through PlatformInfo wrappers built around the nested record.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IHostInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.impl.HostImpl;
import com.prilenor.one.services.publisher.impl.PlatformImpl;
import com.prilenor.one.services.publisher.proxy.HostProxy;
import com.prilenor.one.services.publisher.proxy.PlatformProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class HostInfo extends BaseObjectMiniInfo implements Host, ConvertableToPortalObject
{
    private static Log log = Log.getLog(HostInfo.class);

    private IHostInfo m_host;

    public HostInfo()
    {
        this(createIHostInfo());
    }

    public HostInfo(IHostInfo baseHost)
    {
        super(baseHost.miniInfo);

        m_host = baseHost;
    }

    public HostInfo(Uuid id, String name)
    {
        this(createIHostInfo(id, name));
    }

    public IHostInfo getIHostInfo()
    {
        return m_host;
    }

    public void print(StringBuffer sb, int indentLevel)
    {
        super.print(sb, indentLevel);

        // failures while printing the host details are only logged
        try
        {
            PrintUtility.addLine(sb, indentLevel, "domain", getIHostInfo().domain);
            // getPlatform always returns a PlatformInfo, so this cast holds; the platform is
            // printed as a nested info block.
            PrintUtility.addInfo(sb, indentLevel, "platform", (PlatformInfo)getPlatform());
        }
        catch (Throwable t)
        {
            log.error(t);
        }
    }

    /**
     * Wraps the given IHostInfo in a new HostInfo.
     */
     public static HostInfo convert(IHostInfo info)
     {
         return new HostInfo(info);
     }

     // ConvertableToPortalObject
     public IPortalObject convert()
     {
         IPortalObject portalObject = new IPortalObject();
         portalObject.hostInfo(getIHostInfo());
         return portalObject;
     }

     static public IHostInfo convert(HostImpl impl) throws BaseException
    {
        // A null implementation becomes publisher error PUB_011 naming the argument.
        if (impl == null)
            throw new BaseException("publisher", "PUB_011", new String[] { "impl" });

        IHostInfo info;

        if (impl.getInfo() != null)
        {  // reuse the info already attached to the implementation
            // Reuses the attached record, cast to HostInfo, so its wrapper sees the values written
            // below.
            info = ((HostInfo)impl.getInfo()).getIHostInfo();
        }
        else
        {  // create and fillin the info for current implementation
            info = HostInfo.createIHostInfo(new Uuid(impl.getIdentifier().toString()), impl.getName());
        }

        // fillin the members
        info.domain      = impl.getDomain();
        // The host's platform is cast to PlatformImpl and converted by the PlatformInfo overload
        // for implementations; any other Platform type fails the cast.
        info.platform    = PlatformInfo.convert((PlatformImpl)impl.getPlatform());

        return info;
    }

    static public IHostInfo convert(HostProxy proxy) throws BaseException
    {
        // create and fillin the info for current proxy
        IHostInfo info = HostInfo.createIHostInfo(new Uuid(proxy.getIdentifier().toString()), proxy.getName());

        // fillin the members
        info.domain      = proxy.getDomain();
        // Follows the implementation path, but always uses a fresh record and the PlatformProxy
        // overload for the platform.
        info.platform    = PlatformInfo.convert((PlatformProxy)proxy.getPlatform());
        return info;
    }

    public String getDomain()
    {
        return getIHostInfo().domain;
    }

    public void setDomain(String domain) throws BaseException
    {
        // Null becomes the empty string, matching the default from createIHostInfo.
        getIHostInfo().domain = (domain != null) ? domain : "";
    }

    public Platform getPlatform()
    {
        // Each call creates a new PlatformInfo around the host's nested platform record.
        return new PlatformInfo(getIHostInfo().platform);
    }

    public void setPlatform(Platform platform) throws BaseException
    {
        // Only PlatformInfo instances are accepted; any other Platform implementation fails the
        // cast with a ClassCastException. The wrapper's underlying record is stored directly.
        getIHostInfo().platform = ((PlatformInfo)platform).getIPlatformInfo();
    }

    static public IHostInfo createIHostInfo()
    {
        // Defaults to the null id and the name "host".
        return createIHostInfo(PublisherConst.NULL_UUID, "host");
    }

    static public IHostInfo createIHostInfo(Uuid id, String name)
    {
        IHostInfo info = new IHostInfo();

        info.miniInfo = PublisherIDLUtility.createMiniInfo(id, name);

        info.domain = "";
        // The platform starts as a default record rather than null, so getPlatform and print have
        // a record to wrap.
        info.platform = PlatformInfo.createIPlatformInfo();

        return info;
    }
}

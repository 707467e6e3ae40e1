/*
 * Wraps transformer Host objects for the publisher Host API and keeps all hosts known from the
 * server in the static array s_hosts, which every instance shares. getHosts lists the hosts with
 * ListHostsCommand, replaces the array and wraps each entry. fetchHost fills the array when it is
 * empty and then searches it by hostname, and create appends a newly created host through addHost.
 * The cached HostInfo is filled from the transferable by updateInfo and written back by update,
 * which submits a ChangeHostCommand and keeps the returned host as the new transferable.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.HostInfo;
import com.prilenor.one.services.publisher.info.PlatformInfo;
import com.garsaza.transformer.ChangeHostCommand;
import com.garsaza.transformer.CreateHostCommand;
import com.garsaza.transformer.DeleteHostCommand;
import com.garsaza.transformer.InvalidHostException;
import com.garsaza.transformer.ListHostsCommand;
import com.garsaza.transformer.Platform;
import com.garsaza.transformer.ResultVector;

public class HostImpl extends PortalEntityImpl implements Host, Createable
{
    //
    // static Host retrieval

    /**
     * Array of all hosts.
     */
    private static com.garsaza.transformer.Host[] s_hosts
        = new com.garsaza.transformer.Host[0];

    /**
     * Set the static array of Hosts.
     *
     * @param hosts array to use.
     */
    private static void setHosts(com.garsaza.transformer.Host[] hosts)
        throws BaseException
    {
        // The array is always replaced with the list just read from the server.
        s_hosts = hosts;
    }

    /**
     * Get all portal hosts.
     * 
     * @return an array of hosts.
     */
    public static Host[] getHosts(CommandDispatcher dispatcher)
        throws BaseException
    {
        ResultVector rv = listHosts(dispatcher);
        HostImpl hosts[] = new HostImpl[rv.size()];
        com.garsaza.transformer.Host ahosts[] =
            new com.garsaza.transformer.Host[rv.size()];
        // The cast assumes every element of the result vector is a transformer Host.
        for (int i = 0; i < hosts.length; ++i)
        {
            ahosts[i] = (com.garsaza.transformer.Host)rv.elementAt(i);
        }

        // The cache is replaced even when the server returns no hosts, so the next fetchHost call
        // lists the hosts again.
        setHosts(ahosts);
        
        for (int i = 0; i < hosts.length; ++i)
        {
            // Each wrapper runs updateInfo with FULL prefetch, which also builds the platform info
            // for every host.
            hosts[i] = new HostImpl(dispatcher, ahosts[i]);
        }

        return hosts;
    }

    /**
     * Get a list of container hosts.
     *
     * @return a ResultVector of TAPI Hosts.
     */
    public static ResultVector listHosts(CommandDispatcher dispatcher)
        throws BaseException
    {
        return (ResultVector) dispatcher.submit(new ListHostsCommand());
    }

    /**
     * Add a host to the static array of Hosts.
     *
     * Most likely this is newly added via create
     *
     * @param ah Tapi host to add.
     */
    private static void addHost(com.garsaza.transformer.Host ah)
    {
        // A host whose uuid is already cached is left in place, so adding the same host twice has
        // no effect.
        for (int i = 0; i < s_hosts.length; i++)
        {
            if (s_hosts[i].getUuid().equals(ah.getUuid()))
            {
                return;
            }
        }

        synchronized (s_hosts)
        {
            // The array grows by copying: three cached hosts give a new array of length four, with
            // ah at index 3.
            com.garsaza.transformer.Host nhosts[] =
                new com.garsaza.transformer.Host[s_hosts.length + 1];
            System.arraycopy(s_hosts, 0, nhosts, 0, s_hosts.length);
            nhosts[s_hosts.length] = ah;
            s_hosts = nhosts;
        }
    }

    public HostImpl(CommandDispatcher dispatcher, com.garsaza.transformer.Host host) 
        throws BaseException
    {
        this(dispatcher, host, new HostInfo(new Uuid(host.getIdentifier().toString()), host.getHostname()));
        
        // FULL prefetch is always used here, whatever the caller needs.
        updateInfo(PrefetchAdvice.FULL);
    }

    public HostImpl(CommandDispatcher dispatcher, HostInfo info) throws BaseException
    {
        // The host is looked up by the info's name in the static cache; if the name is unknown,
        // the transferable passed on is null.
        this(dispatcher,
             fetchHost(dispatcher, info.getName()),
             info);
    }

    public HostImpl(CommandDispatcher dispatcher,
                      com.garsaza.transformer.Host transferable,
                      HostInfo info) throws BaseException
    {
        super(dispatcher, transferable, info);
    }

    public static Host getHost(CommandDispatcher dispatcher, String hostName)
        throws BaseException
    {
        com.garsaza.transformer.Host host = fetchHost(dispatcher, hostName);
        if (host == null)
        {
            // Unlike fetchHost, which returns null, a name that is not found raises a
            // BaseException here.
            throw new BaseException(new IllegalArgumentException("No host named " + hostName));
        }
        return new HostImpl(dispatcher, host);
    }

    /**
     * Returns a hosts in a hosts list with a given name.
     *
     * @param name name of host to be fetched.
     *
     * @return the fetched host or null.
     */
    static com.garsaza.transformer.Host fetchHost(CommandDispatcher dispatcher, String name)
        throws BaseException
    {
        // An empty array means either the cache was never loaded or the server has no hosts; in
        // the second case every lookup lists the hosts again.
        if (s_hosts.length == 0)
        {
            // lazy init cache
            getHosts(dispatcher);
        }

        for (int i = 0; i < s_hosts.length; i++)
        {
            // The match is exact and case-sensitive, and the first match wins; a null name matches
            // nothing and ends in null.
            if (s_hosts[i].getHostname().equals(name))
            {
                return s_hosts[i];
            }
        }

        return null;
    }

    void updateInfo(PrefetchAdvice prefetchAdvice) throws BaseException
    {
        super.updateInfo(prefetchAdvice);

        HostInfo info = (HostInfo)getInfo();

        // APIs infos
        info.setFederatedName(new FederatedNameImpl(getTAPIHost().getUuid(), PublisherConst.NULL_UUID,
                PublisherConst.NULL_UUID, "", getName()));
        info.setDomain(getDomain());
        // The cast holds because getPlatform always returns a PlatformImpl.
        info.setPlatform((PlatformInfo)((PlatformImpl)getPlatform()).getInfo());
    }
    
    public void update() throws BaseException
    {
        // The base update runs first; domain and platform from the info are then applied to the
        // transferable before it is sent to the server.
        super.update();  // delegated
        
        HostInfo info = (HostInfo) getInfo(); 
    
       setDomain(info.getDomain()); 
            
       setPlatform(new PlatformImpl(m_dispatcher, (PlatformInfo)info.getPlatform())); 

       // The host returned by the server replaces the transferable, so later reads reflect what
       // the server stored.
       setTransferable(m_dispatcher.submit(new ChangeHostCommand(getTAPIHost())));
    }
    
    public void delete() throws BaseException
    {
        m_dispatcher.submit(new DeleteHostCommand(getTAPIHost())); 
    }

    public Uuid create(PrefetchAdvice prefetchAdvice) 
        throws BaseException
    {
        try{

            HostInfo info = (HostInfo)getInfo();
            
            // The platform is resolved from the info's architecture and operating system before
            // the create command is built.
            Platform platform = PlatformImpl.fetchPlatform(m_dispatcher, 
                                                           info.getPlatform().getArchitecture(),
                                                           info.getPlatform().getOperatingSystem());
            CreateHostCommand cmd = 
                new CreateHostCommand(info.getName(), 
                                        info.getDomain(), 
                                        platform);

            setTransferable(m_dispatcher.submit(cmd));

            // Adding the new host to the static cache lets fetchHost find it by name without
            // listing the hosts again.
            addHost(getTAPIHost());

            updateInfo(prefetchAdvice);

            return getIdentifier();

        } catch (InvalidHostException ihx) {

            // InvalidHostException is wrapped so that callers only have to handle BaseException.
            throw new BaseException(ihx);

        }
    }

    /**
     * Utility for access to transferable.
     * 
     * @return host transferable
     */
    public com.garsaza.transformer.Host getTAPIHost()
    {
        return (com.garsaza.transformer.Host)getTransferable();
    }

    public String getDomain()
    {
        return getTAPIHost().getDomain();
    }

    public void setDomain(String domain) throws BaseException
    {
        getTAPIHost().setDomain(domain);
    }

    public com.prilenor.one.services.publisher.Platform getPlatform() throws BaseException
    {
        return new PlatformImpl(m_dispatcher, getTAPIHost().getPlatform());
    }

    public void setPlatform(com.prilenor.one.services.publisher.Platform platform) 
        throws BaseException
    {
        // The cast requires a PlatformImpl; any other Platform implementation fails with a
        // ClassCastException.
        getTAPIHost().setPlatform(((PlatformImpl)platform).getTAPIPlatform());
    }

    public String getName()
    {
        return getTAPIHost().getHostname();
    }

    public void setName(String hostname) throws BaseException
    {
        try {
            getTAPIHost().setHostname(hostname);
        } catch (InvalidHostException ihx) {
            throw new BaseException(ihx);
        }
    }
}

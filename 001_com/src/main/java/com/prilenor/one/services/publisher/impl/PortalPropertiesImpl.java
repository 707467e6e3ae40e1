/*
 * Exposes portal-wide publisher settings held in one DomainProperties transferable, which is
 * fetched through a CommandDispatcher when the object is built. Most getters and setters read or
 * change that in-memory transferable directly. update() copies every field of the info object onto
 * the transferable and then submits one ChangeDomainPropertiesCommand to persist them.
 * updateInfo() does the reverse and, for FULL advice only, also loads related lists (hosts,
 * platforms, data sources and so on) through static helpers on the other Impl classes. The
 * publishing effective date and the related lists are read through the dispatcher on each call,
 * not from the transferable.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.FunctionDescriptor;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.PortalProperties;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.SQRSubservice;
import com.prilenor.one.services.publisher.info.FunctionDescriptorInfo;
import com.prilenor.one.services.publisher.info.HostInfo;
import com.prilenor.one.services.publisher.info.PlatformInfo;
import com.prilenor.one.services.publisher.info.PortalPropertiesInfo;
import com.prilenor.one.services.publisher.proxy.PropertyManagerProxy;
import com.garsaza.transformer.Attribute;
import com.garsaza.transformer.ChangeDomainPropertiesCommand;
import com.garsaza.transformer.DomainProperties;
import com.garsaza.transformer.EffectiveDate;
import com.garsaza.transformer.GetDomainPropertiesCommand;
import com.garsaza.transformer.GetPublishingEffectiveDateCommand;
import com.garsaza.transformer.UserAttribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

/**
 * Implementation of PortalProperties backed by the GarsaZa domain
 * properties transferable.
 */
public class PortalPropertiesImpl extends PortalEntityImpl
    implements PortalProperties, PublisherConst
{

    // Returns a new instance of a portal properties impl object configured
    // by the underlying transferable.
    public static PortalPropertiesImpl getPortalProperties(
        CommandDispatcher commandDispatcher, PrefetchAdvice advice)
        throws BaseException
    {
        // Fetches a fresh DomainProperties first and then uses the public constructor, which fills
        // the info object from it according to the advice.
        return new PortalPropertiesImpl(
            commandDispatcher, PortalPropertiesImpl.fetchDomainProperties(
                commandDispatcher), advice);
    }

    public PortalPropertiesImpl(CommandDispatcher dispatcher,
                                DomainProperties domainProperties,
                                PrefetchAdvice advice)
        throws BaseException
    {
        // The info starts with NULL_UUID and the domain name only. Every other info field is
        // filled by updateInfo below.
        this(dispatcher, domainProperties,
             new PortalPropertiesInfo(NULL_UUID, domainProperties.getName()));
        // This must run after the delegated constructor has handed over the transferable, because
        // every getter that updateInfo calls reads getDomainProperties().
        updateInfo(advice);
    }

    // constructs an instance from an info object, fetching the domain
    // properties transferable.
    public PortalPropertiesImpl(CommandDispatcher dispatcher,
                                PortalPropertiesInfo info)
        throws BaseException
    {
        // The given info is kept as supplied and is not refreshed from the transferable. A later
        // update() therefore writes the caller's values onto the newly fetched properties.
        this(dispatcher,
             PortalPropertiesImpl.fetchDomainProperties(dispatcher),
             info);
    }

    // contructs a portal properties impl instance from a domain properties transferrable
    // and a portal properties info object.
    private PortalPropertiesImpl(CommandDispatcher dispatcher,
                                 DomainProperties domainProperties,
                                 PortalPropertiesInfo info)
        throws BaseException
    {
        // getDomainProperties() casts getTransferable() back to DomainProperties, so the
        // transferable passed here is expected to be of that type.
        super(dispatcher, domainProperties, info);
    }

    public void update()
        throws BaseException
    {
        // The base entity update runs before any portal-specific field is copied.
        super.update();

        PortalPropertiesInfo info = (PortalPropertiesInfo) getInfo();

        // Each info value is written only to the in-memory transferable. Nothing is persisted
        // until the submit at the end, and an exception from any setter, such as the container
        // lookup in setMOTDCategory, stops the update before anything is submitted. Custom
        // properties and the related lists are not written back here.
        setPublishingEffectiveDate(info.getPublishingEffectiveDate());
        setSubscriptionsEnabled(info.getSubscriptionsEnabled());
        setPublishEventsEnabled(info.getPublishEventsEnabled());
        setAttachmentsEnabled(info.getAttachmentsEnabled());
        setUTF8Encoding(info.isUTF8Encoding());
        setPublisherRatingsEnabled(info.getPublisherRatingsEnabled());
        setMailServer(info.getMailServer());
        setMailSender(info.getMailSender());
        setMailProtocol(info.getMailProtocol());
        setMaxAttachmentSize(info.getMaxAttachmentSize());
        setMOTDCategory(info.getMOTDCategory());
        setAsyncInterestLogTTL(info.getAsyncInterestLogTTL());
        setSubscriptionLogTTL(info.getSubscriptionLogTTL());
        setSchedulerLogTTL(info.getSchedulerLogTTL());
        setSchedulerRepeat(info.getSchedulerRepeat());
        setWebClientPort(info.getWebClientPort());
        setWebClientName(info.getWebClientName());
        setWebClientDescription(info.getWebClientDescription());
        setWebClientHostname(info.getWebClientHostname());
        setWebClientRoot(info.getWebClientRoot());
        setWebClientProtocol(info.getWebClientProtocol());

        // One command carries all the changes made above in a single submission.
        m_dispatcher.submit(
            new ChangeDomainPropertiesCommand(getDomainProperties()));
    }

    void updateInfo(PrefetchAdvice advice)
        throws BaseException
    {
        super.updateInfo(advice);

        PortalPropertiesInfo info = (PortalPropertiesInfo) getInfo();

        // This getter costs a dispatcher round trip, unlike most of the others here.
        info.setPublishingEffectiveDate(getPublishingEffectiveDate());
        info.setSubscriptionsEnabled(getSubscriptionsEnabled());
        info.setPublishEventsEnabled(getPublishEventsEnabled());
        info.setAttachmentsEnabled(getAttachmentsEnabled());
        info.setUTF8Encoding(isUTF8Encoding());
        info.setPublisherRatingsEnabled(getPublisherRatingsEnabled());
        info.setMailServer(getMailServer());
        info.setMailSender(getMailSender());
        info.setMailProtocol(getMailProtocol());
        info.setMaxAttachmentSize(getMaxAttachmentSize());
        info.setMOTDCategory(getMOTDCategory());
        info.setAsyncInterestLogTTL(getAsyncInterestLogTTL());
        info.setSubscriptionLogTTL(getSubscriptionLogTTL());
        info.setSchedulerLogTTL(getSchedulerLogTTL());
        info.setSchedulerRepeat(getSchedulerRepeat());
        info.setWebClientPort(getWebClientPort());
        info.setWebClientName(getWebClientName());
        info.setWebClientDescription(getWebClientDescription());
        info.setWebClientHostname(getWebClientHostname());
        info.setWebClientRoot(getWebClientRoot());
        info.setWebClientProtocol(getWebClientProtocol());
        // Only name/value pairs whose name and value are both non-null reach the info (see
        // getCustomProperties).
        info.setCustomProperties(getCustomProperties());

        // the related object lists are filled in only
        // when the advice is FULL
        if (advice.equals(PrefetchAdvice.FULL))
        {
            // The casts depend on each static helper returning an array of the matching Impl type.
            // getBuiltinFunctions below returns an empty FunctionDescriptorImpl array, so the
            // builtin list set here has no entries.
            info.setBuiltinFunctions(
                (FunctionDescriptorImpl[]) getBuiltinFunctions());
            info.setPlatforms((PlatformImpl[]) getPlatforms());
            info.setHosts((HostImpl[]) getHosts());
            info.setDatabaseServers((DatabaseServerImpl[]) getDatabaseServers());
            info.setDataSources((DataSourceImpl[]) getDataSources());
            info.setSQREngines((SQREngineImpl[]) getSQREngines());
            info.setSQRSubservices((SQRSubserviceImpl[]) getSQRSubservices());
            info.setPublisherRatings((PublisherRatingImpl[]) getPublisherRatings());
            info.setObjectTypes((ObjectTypeImpl[]) getObjectTypes());
        }
    }

    // retrieves the persistent TAPI domain properties instance.
    public DomainProperties getDomainProperties()
    {
        // The transferable held by the base entity is returned as is, not as a copy.
        return (DomainProperties) getTransferable();
    }

    // retrieves a new domain properties from SQ1 to work with.
    static DomainProperties fetchDomainProperties(CommandDispatcher dispatcher)
        throws BaseException
    {
        // Each call submits a new GetDomainPropertiesCommand and casts the dispatcher's result to
        // DomainProperties.
        return (DomainProperties)
                  dispatcher.submit(
            new GetDomainPropertiesCommand());
    }

    public void setSubscriptionsEnabled(boolean flag)
        throws BaseException
    {
        // Like the other setters in this class, this only changes the in-memory transferable;
        // update() is what submits the change.
        getDomainProperties().setSubscriptionsEnabled(flag);
    }

    public boolean getSubscriptionsEnabled()
        throws BaseException
    {
        return getDomainProperties().areSubscriptionsEnabled();
    }

    public void setPublishEventsEnabled(boolean flag)
        throws BaseException
    {
        // Publish events correspond to the transferable's publishing-enabled flag.
        getDomainProperties().setPublishingEnabled(flag);
    }

    public boolean getPublishEventsEnabled()
        throws BaseException
    {
        return getDomainProperties().isPublishingEnabled();
    }

    public void setPublishingEffectiveDate(Date timestamp)
        throws BaseException
    {
        // The date is stored on the transferable, but the getter below does not read it back from
        // there.
        getDomainProperties().setPublishingEffectiveDate(timestamp);
    }

    public Date getPublishingEffectiveDate()
        throws BaseException
    {
        // The getter submits GetPublishingEffectiveDateCommand and returns the date carried by the
        // resulting EffectiveDate, rather than reading the transferable.
        return ((EffectiveDate)
            m_dispatcher.submit(
                new GetPublishingEffectiveDateCommand())).
            getDate();
    }

    public void setMailServer(String mailServer)
        throws BaseException
    {
        getDomainProperties().setMailServer(mailServer);
    }

    public String getMailServer()
        throws BaseException
    {
        return getDomainProperties().getMailServer();
    }

    public void setMailSender(String mailSender)
        throws BaseException
    {
        getDomainProperties().setMailSender(mailSender);
    }

    public String getMailSender()
        throws BaseException
    {
        return getDomainProperties().getMailSender();
    }

    public void setAttachmentsEnabled(boolean flag)
        throws BaseException
    {
        getDomainProperties().setAttachmentsEnabled(flag);
    }

    public boolean getAttachmentsEnabled()
        throws BaseException
    {
        return getDomainProperties().areAttachmentsEnabled();
    }

    public void setPublisherRatingsEnabled(boolean flag)
        throws BaseException
    {
        // Publisher ratings correspond to the transferable's pubRatings flag.
        getDomainProperties().setPubRatingsEnabled(flag);
    }

    public boolean getPublisherRatingsEnabled()
        throws BaseException
    {
        return getDomainProperties().pubRatingsAreEnabled();
    }

    public void setMailProtocol(int protocol)
        throws BaseException
    {
        // The protocol int is passed through unchanged, with no range check at this level.
        getDomainProperties().setMailProtocol(protocol);
    }

    public int getMailProtocol()
        throws BaseException
    {
        return getDomainProperties().getMailProtocol();
    }

    public void setMaxAttachmentSize(long size)
        throws BaseException
    {
        // The size is passed through without a check for zero or negative values.
        getDomainProperties().setMaxAttachmentSize(size);
    }

    public long getMaxAttachmentSize()
        throws BaseException
    {
        return getDomainProperties().getMaxAttachmentSize();
    }

    public void setMOTDCategory(Uuid motd)
        throws BaseException
    {
        // The UUID is resolved to a container through the dispatcher, with 0 as the second
        // argument, and that container is what gets stored.
        getDomainProperties().setMOTDCategory(
            m_dispatcher.getControlledContainerByID(motd, 0));
    }

    public Uuid getMOTDCategory()
        throws BaseException
    {
        // The Uuid is rebuilt from the stored category's string form. If no category is set,
        // calling toString on null throws NullPointerException.
        return new Uuid(getDomainProperties().getMOTDCategory().toString());
    }

    public void setAsyncInterestLogTTL(long ttl)
        throws BaseException
    {
        getDomainProperties().setAsyncInterestLogTTL(ttl);
    }

    public long getAsyncInterestLogTTL()
        throws BaseException
    {
        return getDomainProperties().getAsyncInterestLogTTL();
    }

    public void setSubscriptionLogTTL(long ttl)
        throws BaseException
    {
        // The subscription log TTL corresponds to the transferable's subscription-interest log
        // TTL.
        getDomainProperties().setSubscriptionInterestLogTTL(ttl);
    }

    public long getSubscriptionLogTTL()
        throws BaseException
    {
        return getDomainProperties().getSubscriptionInterestLogTTL();
    }

    public void setSchedulerLogTTL(long ttl)
        throws BaseException
    {
        // The scheduler log TTL corresponds to the schedule-interest log TTL.
        getDomainProperties().setScheduleInterestLogTTL(ttl);
    }

    public long getSchedulerLogTTL()
        throws BaseException
    {
        return getDomainProperties().getScheduleInterestLogTTL();
    }

    public void setSchedulerRepeat(long interval)
        throws BaseException
    {
        // The scheduler repeat corresponds to the transferable's scheduler loop repeat interval.
        getDomainProperties().setSchedulerLoopRepeat(interval);
    }

    public long getSchedulerRepeat()
        throws BaseException
    {
        return getDomainProperties().getSchedulerLoopRepeat();
    }

    public String getWebClientName()
        throws BaseException
    {
        // Name, description, hostname, port and root live on the servlet object returned by
        // getWebsqribeServlet. The setters change that object in place.
        return getDomainProperties().getWebsqribeServlet().getName();
    }

    public void setWebClientName(String name)
        throws BaseException
    {
        getDomainProperties().getWebsqribeServlet().setName(name);
    }

    public String getWebClientDescription()
        throws BaseException
    {
        return getDomainProperties().getWebsqribeServlet().getDescription();
    }

    public void setWebClientDescription(String description)
        throws BaseException
    {
        getDomainProperties().getWebsqribeServlet().setDescription(description);
    }

    public String getWebClientHostname()
        throws BaseException
    {
        return getDomainProperties().getWebsqribeServlet().getHostname();
    }

    public void setWebClientHostname(String hostname)
        throws BaseException
    {
        getDomainProperties().getWebsqribeServlet().setHostname(hostname);
    }

    public int getWebClientPort()
        throws BaseException
    {
        return getDomainProperties().getWebsqribeServlet().getPort();
    }

    public void setWebClientPort(int port)
        throws BaseException
    {
        getDomainProperties().getWebsqribeServlet().setPort(port);
    }

    public String getWebClientRoot()
        throws BaseException
    {
        return getDomainProperties().getWebsqribeServlet().getRoot();
    }

    public void setWebClientRoot(String root)
        throws BaseException
    {
        getDomainProperties().getWebsqribeServlet().setRoot(root);
    }

	public void setHosts(HostInfo[] hostInfos)
	    throws BaseException
	{
	    // A null array raises PUB_011 with "hosts" as its argument.
	    if (hostInfos == null)
	    {
	        throw new BaseException("publisher",
	                                "PUB_011",
	                                new String[] {"hosts"});
	    }
    }

	public Host[] getHosts()
	    throws BaseException
	{
	    // Hosts are loaded through HostImpl on each call, not from the transferable.
	    return HostImpl.getHosts(m_dispatcher);
    }

	public void setPlatforms(PlatformInfo[] platformInfos)
	    throws BaseException {
	    // Both validation and storage of the platforms happen in PlatformImpl.
	    PlatformImpl.setPlatforms(m_dispatcher, platformInfos);
    }

	public Platform[] getPlatforms()
	    throws BaseException {
	    return PlatformImpl.getPlatforms(m_dispatcher);
    }

    public void setWebClientProtocol(String protocol)
        throws BaseException
    {
        // Unlike the other web client fields, the protocol is held on the domain properties and
        // not on the servlet object.
        getDomainProperties().setWebProtocol(protocol);
    }

    public String getWebClientProtocol()
        throws BaseException
    {
        return getDomainProperties().getWebProtocol();
    }

    public PublisherRating[] getPublisherRatings()
        throws BaseException
    {
        return PublisherRatingImpl.getPublisherRatings(m_dispatcher);
    }

    public PublisherRating getPublisherRating(int ratingValue)
        throws BaseException
    {
        // The full rating list is fetched on each call and then scanned for the first entry whose
        // value matches. For example, 2 returns the first rating whose getValue() is 2. If there
        // is no match, PUB_012 is thrown with NULL_LIST.
        PublisherRating[] publisherRatings = getPublisherRatings();

        for (int r=0; r<publisherRatings.length; r++)
        {
            if (publisherRatings[r].getValue() == ratingValue)
            {
                return publisherRatings[r];
            }
        }

        // Throw an exception if the rating value does not exist
        throw new BaseException("publisher",
                                "PUB_012",
                                NULL_LIST);
    }

    public PublisherRating getUnratedPublisherRating()
        throws BaseException
    {
        // Unrated, normal and high use values 0, 1 and 2. Each call fetches the list again and
        // throws PUB_012 if that value is missing.
        return getPublisherRating(0);
    }

    public PublisherRating getNormalPublisherRating()
        throws BaseException
    {
        return getPublisherRating(1);
    }

    public PublisherRating getHighPublisherRating()
        throws BaseException
    {
        return getPublisherRating(2);
    }

    public void setBuiltinFunctions(FunctionDescriptorInfo[] fdInfo)
        throws BaseException
    {
        // Builtin functions are written through FunctionDescriptorImpl, while the getter below
        // reads nothing from there.
        FunctionDescriptorImpl.setBuiltinFunctions(m_dispatcher,
            fdInfo);
    }



    public FunctionDescriptor[] getBuiltinFunctions()
        throws BaseException
    {
        // A new empty array is returned on each call, so updateInfo stores no builtin functions.
        return new FunctionDescriptorImpl[0];
    }

    public FunctionDescriptor getFunctionDesriptor(String name)
        throws BaseException
    {
        // The search is an exact, case-sensitive equals on each name. With the empty array from
        // getBuiltinFunctions, the loop never runs and the exception below is thrown.
        FunctionDescriptor[] fds = getBuiltinFunctions();
        for (int f=0; f<fds.length; f++)
        {
            if (fds[f].getName().equals(name))
            { return fds[f]; }
        }

        // This reuses PUB_012, the same code used when a rating value is missing.
        throw new BaseException("publisher",
                                "PUB_012",
                                NULL_LIST);
    }

    public SQRSubservice[] getSQRSubservices()
        throws BaseException
    {
        // Subservices, engines, data sources, database servers and object types are each loaded
        // through their Impl's static helper on every call.
        return SQRSubserviceImpl.getSQRSubservices(
            m_dispatcher);
    }

    public SQREngine[] getSQREngines()
        throws BaseException
    {
        return SQREngineImpl.getSQREngines(
            m_dispatcher);
    }

    public DataSource[] getDataSources()
        throws BaseException
    {
        return DataSourceImpl.getDataSources(
            m_dispatcher);
    }

    	public DatabaseServer[] getDatabaseServers()
	    throws BaseException {
	    return DatabaseServerImpl.getDatabaseServers(
	        m_dispatcher);
    }

    public ObjectType[] getObjectTypes()
        throws BaseException
    {
        return ObjectTypeImpl.getObjectTypes(
            m_dispatcher);
    }

    public void setUTF8Encoding(boolean flag)
        throws BaseException
    {
        // The UTF-8 setting corresponds to the transferable's URL-encoding flag.
        getDomainProperties().setURLEncodingUTF8(flag);
    }

    public boolean isUTF8Encoding()
        throws BaseException
    {
        return getDomainProperties().isURLEncodingUTF8();

    }

	/**
     * Returns custom properties as an array of strings (name, value)
     * nested in another array which contains the information of
     * all the properties.
     */
    public String[][] getCustomProperties()
        throws BaseException
    {
        // Custom properties are the user-defined attributes stored on the domain properties.
        UserAttribute sq1Properties =
            getDomainProperties().getUserDefinedAttributes();
        // The loop below is bounded by size() and not by hasMoreElements(), so it relies on the
        // enumeration yielding exactly size() elements.
        Enumeration en = sq1Properties.elements();

        // The capacity covers every attribute, even though skipped pairs leave part of it unused.
        ArrayList acc = new ArrayList(sq1Properties.size());

        for (int i=0; i<sq1Properties.size(); i++)
        {
            Attribute datum = (Attribute) en.nextElement();

            // Check to ensure that both name & value have
            // content - otherwise they are not valid.
            if ((datum.getName() != null) && (datum.getValue() != null))
            {
                // Each kept attribute becomes a two-element {name, value} array. For example,
                // attributes (a,"1") and (b,null) produce {{"a","1"}}.
                acc.add(new String[] {
                    datum.getName(),
                    datum.getValue()
                });
            }
        }

        // Converting with a zero-length String[][] gives an array sized to the kept pairs. With no
        // valid attributes it is empty rather than null.
        return (String [][]) acc.toArray(new String[0][]);
    }

    /**
     * Returns a property manager that allows read only access
     * to the custom properties.
     */
    public PropertyManager getPropertyManager()
        throws BaseException
    {
        // The proxy receives the array that getCustomProperties builds at this moment.
        return new PropertyManagerProxy(getCustomProperties());
    }
}

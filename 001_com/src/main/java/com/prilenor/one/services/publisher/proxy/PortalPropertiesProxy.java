/*
 * Exposes portal-wide settings through the PortalProperties interface by reading and writing a
 * PortalPropertiesInfo held by the PortalEntityProxy base. Scalar getters read straight from that
 * info. Every setter here writes to the info first and then calls setPropertiesChanged. Collection
 * getters wrap each info element in a matching proxy built with the shared publisher service
 * proxy, and they build a new array on every call. Publisher ratings work differently: they are
 * cached in m_ratings. They are taken from the info when it holds any, and otherwise fetched
 * through the domain query's remote getPublisherRatings call, with the IDL results converted back
 * and wrapped.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.DatabaseServer;
import com.prilenor.one.services.publisher.FunctionDescriptor;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.PortalProperties;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.SQRSubservice;
import com.prilenor.one.services.publisher.idl.IPublisherRatingInfo;
import com.prilenor.one.services.publisher.info.DataSourceInfo;
import com.prilenor.one.services.publisher.info.DatabaseServerInfo;
import com.prilenor.one.services.publisher.info.FunctionDescriptorInfo;
import com.prilenor.one.services.publisher.info.HostInfo;
import com.prilenor.one.services.publisher.info.ObjectTypeInfo;
import com.prilenor.one.services.publisher.info.PlatformInfo;
import com.prilenor.one.services.publisher.info.PortalPropertiesInfo;
import com.prilenor.one.services.publisher.info.PublisherRatingInfo;
import com.prilenor.one.services.publisher.info.SQREngineInfo;
import com.prilenor.one.services.publisher.info.SQRSubserviceInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

import java.util.Date;

/**
 * The PortalPropertiesProxy is an implementation of <code>PortalProperties</code>.
 */
public class PortalPropertiesProxy extends PortalEntityProxy implements PortalProperties {

    /**
     * The domain query this proxy came from. It is kept so that fetchPublisherRatings can reach
     * the remote portal domain query when the info holds no ratings.
     */
    protected PortalDomainQueryProxy m_domain;

    /**
     * Cached publisher ratings, held as PublisherRatingProxy instances.
     */
    private PublisherRating[] m_ratings = new PublisherRating[0];


    /**
     * The publisher service proxy is taken from the domain query, so the base class and m_domain
     * work against the same service. domainQuery must not be null, because it is dereferenced
     * before anything is stored.
     */
    public PortalPropertiesProxy(PortalDomainQueryProxy domainQuery, PortalPropertiesInfo info) {
        super(domainQuery.getPublisherServiceProxy(), info);
        m_domain = domainQuery;
    }


    public PortalPropertiesInfo getPortalPropertiesInfo() {
        // Narrows the base class's info to the portal type; every accessor below reaches the
        // settings through this cast.
        return (PortalPropertiesInfo) getInfo();
    }


    /**
     * All setters in this class follow this pattern: the value goes into the info first and
     * setPropertiesChanged runs second, so the info already holds the new value when that call
     * runs.
     */
    public void setSubscriptionsEnabled(boolean enabled) throws BaseException {
        getPortalPropertiesInfo().setSubscriptionsEnabled(enabled);
        setPropertiesChanged();
    }


    public boolean getSubscriptionsEnabled() throws BaseException {
        return getPortalPropertiesInfo().getSubscriptionsEnabled();
    }


    public void setPublishEventsEnabled(boolean enabled) throws BaseException {
        getPortalPropertiesInfo().setPublishEventsEnabled(enabled);
        setPropertiesChanged();
    }


    public boolean getPublishEventsEnabled() throws BaseException {
        return getPortalPropertiesInfo().getPublishEventsEnabled();
    }


    public void setPublishingEffectiveDate(Date effectiveDate) throws BaseException {
        getPortalPropertiesInfo().setPublishingEffectiveDate(effectiveDate);
        setPropertiesChanged();
    }


    public Date getPublishingEffectiveDate() throws BaseException {
        return getPortalPropertiesInfo().getPublishingEffectiveDate();
    }


    public void setMailServer(String mailServer) throws BaseException {
        getPortalPropertiesInfo().setMailServer(mailServer);
        setPropertiesChanged();
    }


    public String getMailServer() throws BaseException {
        return getPortalPropertiesInfo().getMailServer();
    }


    public void setMailSender(String mailSender) throws BaseException {
        getPortalPropertiesInfo().setMailSender(mailSender);
        setPropertiesChanged();
    }


    public String getMailSender() throws BaseException {
        return getPortalPropertiesInfo().getMailSender();
    }


    public void setAttachmentsEnabled(boolean enabled) throws BaseException {
        getPortalPropertiesInfo().setAttachmentsEnabled(enabled);
        setPropertiesChanged();
    }


    public boolean getAttachmentsEnabled() throws BaseException {
        return getPortalPropertiesInfo().getAttachmentsEnabled();
    }


    public void setPublisherRatingsEnabled(boolean enabled) throws BaseException {
        getPortalPropertiesInfo().setPublisherRatingsEnabled(enabled);
        setPropertiesChanged();
    }


    public boolean getPublisherRatingsEnabled() throws BaseException {
        return getPortalPropertiesInfo().getPublisherRatingsEnabled();
    }


    public void setMailProtocol(int mailProtocol) throws BaseException {
        getPortalPropertiesInfo().setMailProtocol(mailProtocol);
        setPropertiesChanged();
    }


    public int getMailProtocol() throws BaseException {
        return getPortalPropertiesInfo().getMailProtocol();
    }


    public void setMaxAttachmentSize(long maxAttachmentSize) throws BaseException {
        getPortalPropertiesInfo().setMaxAttachmentSize(maxAttachmentSize);
        setPropertiesChanged();
    }


    public long getMaxAttachmentSize() throws BaseException {
        return getPortalPropertiesInfo().getMaxAttachmentSize();
    }


    public void setMOTDCategory(Uuid category) throws BaseException {
        getPortalPropertiesInfo().setMOTDCategory(category);
        setPropertiesChanged();
    }


    public Uuid getMOTDCategory() throws BaseException {
        return getPortalPropertiesInfo().getMOTDCategory();
    }


    public void setAsyncInterestLogTTL(long asyncInterestLogTTL) throws BaseException {
        getPortalPropertiesInfo().setAsyncInterestLogTTL(asyncInterestLogTTL);
        setPropertiesChanged();
    }


    public long getAsyncInterestLogTTL() throws BaseException {
        return getPortalPropertiesInfo().getAsyncInterestLogTTL();
    }


    public void setSubscriptionLogTTL(long subscriptionLogTTL) throws BaseException {
        getPortalPropertiesInfo().setSubscriptionLogTTL(subscriptionLogTTL);
        setPropertiesChanged();
    }


    public long getSubscriptionLogTTL() throws BaseException {
        return getPortalPropertiesInfo().getSubscriptionLogTTL();
    }


    public void setSchedulerLogTTL(long schedulerLogTTL) throws BaseException {
        getPortalPropertiesInfo().setSchedulerLogTTL(schedulerLogTTL);
        setPropertiesChanged();
    }


    public long getSchedulerLogTTL() throws BaseException {
        return getPortalPropertiesInfo().getSchedulerLogTTL();
    }


    public void setSchedulerRepeat(long schedulerRepeat) throws BaseException {
        getPortalPropertiesInfo().setSchedulerRepeat(schedulerRepeat);
        setPropertiesChanged();
    }


    public long getSchedulerRepeat() throws BaseException {
        return getPortalPropertiesInfo().getSchedulerRepeat();
    }


    /**
     * Web client name, description, hostname, port, root and protocol are separate info fields.
     * Each is changed on its own, and each change is followed by its own setPropertiesChanged
     * call.
     */
    public String getWebClientName() throws BaseException {
        return getPortalPropertiesInfo().getWebClientName();
    }


    public void setWebClientName(String webClientName) throws BaseException {
        getPortalPropertiesInfo().setWebClientName(webClientName);
        setPropertiesChanged();
    }


    public String getWebClientDescription() throws BaseException {
        return getPortalPropertiesInfo().getWebClientDescription();
    }


    public void setWebClientDescription(String webClientDescription) throws BaseException {
        getPortalPropertiesInfo().setWebClientDescription(webClientDescription);
        setPropertiesChanged();
    }


    public String getWebClientHostname() throws BaseException {
        return getPortalPropertiesInfo().getWebClientHostname();
    }


    public void setWebClientHostname(String webClientHostname) throws BaseException {
        getPortalPropertiesInfo().setWebClientHostname(webClientHostname);
        setPropertiesChanged();
    }


    public int getWebClientPort() throws BaseException {
        return getPortalPropertiesInfo().getWebClientPort();
    }


    public void setWebClientPort(int webClientPort) throws BaseException {
        getPortalPropertiesInfo().setWebClientPort(webClientPort);
        setPropertiesChanged();
    }


    public String getWebClientRoot() throws BaseException {
        return getPortalPropertiesInfo().getWebClientRoot();
    }


    public void setWebClientRoot(String webClientRoot) throws BaseException {
        getPortalPropertiesInfo().setWebClientRoot(webClientRoot);
        setPropertiesChanged();
    }


    /**
     * Wraps each host info in a fresh HostProxy. The array and its proxies are rebuilt on every
     * call, unlike the cached publisher ratings. An empty info array gives an empty result.
     */
    public Host[] getHosts() {
        Host[] infos = getPortalPropertiesInfo().getHosts();
        Host[] proxies = new Host[infos.length];

        // Each element must be a HostInfo; any other Host implementation in the info array raises
        // ClassCastException here.
        for (int i = 0; i < proxies.length; i++)
            proxies[i] = new HostProxy(getPublisherServiceProxy(), (HostInfo) infos[i]);

        return proxies;
    }


    public Platform[] getPlatforms() {
        Platform[] infos = getPortalPropertiesInfo().getPlatforms();
        Platform[] proxies = new Platform[infos.length];

        for (int i = 0; i < proxies.length; i++)
            proxies[i] = new PlatformProxy(getPublisherServiceProxy(), (PlatformInfo) infos[i]);

        return proxies;
    }


    public void setWebClientProtocol(String webClientProtocol) throws BaseException {
        getPortalPropertiesInfo().setWebClientProtocol(webClientProtocol);
        setPropertiesChanged();
    }


    public String getWebClientProtocol() throws BaseException {
        return getPortalPropertiesInfo().getWebClientProtocol();
    }


    /**
     * Fills m_ratings lazily on first use, and an empty cache means not yet loaded. For example,
     * with three ratings in the info, the first call builds three PublisherRatingProxy objects,
     * and later calls return that same array without touching the info or the server.
     */
    public PublisherRating[] getPublisherRatings() throws BaseException {
        if (m_ratings.length == 0) {
            // Ratings already present in the info are used in preference to a remote fetch.
            PublisherRating[] ratings = getPortalPropertiesInfo().getPublisherRatings();

            if (ratings.length != 0) {
                // The array's runtime type is PublisherRatingProxy[], so only PublisherRatingProxy
                // instances can be stored into it.
                m_ratings = new PublisherRatingProxy[ratings.length];

                for (int i = 0; i < ratings.length; i++)
                    m_ratings[i] = new PublisherRatingProxy(getPublisherServiceProxy(), (PublisherRatingInfo) ratings[i]);
            } else {
                // When the info has no ratings, the fetched array is both cached and written back
                // into the info, so the two share one array. If the server returns none, the cache
                // stays empty and the next call fetches again.
                getPortalPropertiesInfo().setPublisherRatings(m_ratings = fetchPublisherRatings());
            }
        }
        
        return m_ratings;
    }


    /**
     * Asks the remote portal domain query for all publisher ratings, passing the service proxy's
     * full request context and FULL prefetch advice converted to IDL form. Each returned IDL info
     * is then converted and wrapped in a PublisherRatingProxy, keeping the server's order.
     */
    private PublisherRating[] fetchPublisherRatings() throws BaseException {
        try {
            IPublisherRatingInfo[] idlInfos = m_domain.getPortalDomainQuery().getPublisherRatings(
                    getPublisherServiceProxy().getFullIRequestContext(),
                    PublisherIDLUtility.convert(PrefetchAdvice.FULL));
            // The proxy array is sized to the server's result. An empty result gives an empty
            // array, which getPublisherRatings treats as not yet loaded.
            PublisherRating[] proxies = new PublisherRating[idlInfos.length];
            for (int i = 0; i < idlInfos.length; i++)
                proxies[i] = new PublisherRatingProxy(getPublisherServiceProxy(), PublisherIDLUtility.convert(idlInfos[i]));

            return proxies;
        } catch (IBaseException e) {
            // IDL exceptions are handed to convertCorbaException together with the service's log
            // writer. If that call returns without throwing, control reaches the null return
            // below.
            PublisherIDLUtility.convertCorbaException(e, getPublisherServiceProxy().getLogWriter());
        }

        return null;
    }


    /**
     * rating is used directly as an index into the loaded ratings, so it must lie between 0 and
     * the rating count minus one; any other value raises ArrayIndexOutOfBoundsException. Calling
     * getPublisherRatings first means this call may trigger the initial load.
     */
    public PublisherRating getPublisherRating(int rating) throws BaseException {
        return getPublisherRatings()[rating];
    }


    /**
     * The unrated, normal and high ratings are the entries at positions 0, 1 and 2 of the loaded
     * array, so these three accessors need at least three ratings to be present.
     */
    public PublisherRating getUnratedPublisherRating() throws BaseException {
        return getPublisherRatings()[0];
    }


    public PublisherRating getNormalPublisherRating() throws BaseException {
        return getPublisherRatings()[1];
    }


    public PublisherRating getHighPublisherRating() throws BaseException {
        return getPublisherRatings()[2];
    }


    /**
     * Built-in functions, SQR subservices, SQR engines, data sources, database servers and object
     * types all follow the host pattern. Each info element is cast to its concrete info class and
     * wrapped in a new proxy on every call.
     */
    public FunctionDescriptor[] getBuiltinFunctions() throws BaseException {
        FunctionDescriptor[] infos = getPortalPropertiesInfo().getBuiltinFunctions();
        FunctionDescriptor[] proxies = new FunctionDescriptor[infos.length];

        for (int i = 0; i < proxies.length; i++)
            proxies[i] = new FunctionDescriptorProxy(getPublisherServiceProxy(), (FunctionDescriptorInfo) infos[i]);

        return proxies;
    }


    /**
     * The info's result for the name is cast and wrapped in a new proxy on each call. The lookup
     * itself is left entirely to the info.
     */
    public FunctionDescriptor getFunctionDesriptor(String name) throws BaseException {
        return new FunctionDescriptorProxy(getPublisherServiceProxy(),
                (FunctionDescriptorInfo) getPortalPropertiesInfo().getFunctionDesriptor(name));

    }


    public SQRSubservice[] getSQRSubservices() throws BaseException {
        SQRSubservice[] infos = getPortalPropertiesInfo().getSQRSubservices();
        SQRSubservice[] proxies = new SQRSubservice[infos.length];

        for (int i = 0; i < proxies.length; i++)
            proxies[i] = new SQRSubserviceProxy(getPublisherServiceProxy(), (SQRSubserviceInfo) infos[i]);

        return proxies;
    }


    public SQREngine[] getSQREngines() throws BaseException {
        SQREngine[] infos = getPortalPropertiesInfo().getSQREngines();
        SQREngine[] proxies = new SQREngine[infos.length];

        for (int i = 0; i < proxies.length; i++)
            proxies[i] = new SQREngineProxy(getPublisherServiceProxy(), (SQREngineInfo) infos[i]);

        return proxies;
    }


    public DataSource[] getDataSources() throws BaseException {
        DataSource[] infos = getPortalPropertiesInfo().getDataSources();
        DataSource[] proxies = new DataSource[infos.length];

        for (int i = 0; i < proxies.length; i++)
            proxies[i] = new DataSourceProxy(getPublisherServiceProxy(), (DataSourceInfo) infos[i]);

        return proxies;
    }


    public DatabaseServer[] getDatabaseServers() throws BaseException {
        DatabaseServer[] infos = getPortalPropertiesInfo().getDatabaseServers();
        DatabaseServer[] proxies = new DatabaseServer[infos.length];

        for (int i = 0; i < proxies.length; i++)
            proxies[i] = new DatabaseServerProxy(getPublisherServiceProxy(), (DatabaseServerInfo) infos[i]);

        return proxies;
    }


    public ObjectType[] getObjectTypes() throws BaseException {
        ObjectType[] infos = getPortalPropertiesInfo().getObjectTypes();
        ObjectType[] proxies = new ObjectType[infos.length];

        for (int i = 0; i < proxies.length; i++)
            proxies[i] = new ObjectTypeProxy(getPublisherServiceProxy(), (ObjectTypeInfo) infos[i]);

        return proxies;
    }


    /**
     * Unlike the other setters, this one and isUTF8Encoding declare no BaseException.
     */
    public void setUTF8Encoding(boolean encoding) {
        getPortalPropertiesInfo().setUTF8Encoding(encoding);
        setPropertiesChanged();
    }


    public boolean isUTF8Encoding() {
        return getPortalPropertiesInfo().isUTF8Encoding();
    }


    /**
     * Returns the info's property manager directly, without wrapping it in a proxy.
     */
    public PropertyManager getPropertyManager() throws BaseException {
        return getPortalPropertiesInfo().getPropertyManager();
    }
}

/*
 * Declares the portal-wide settings object. Most settings are get/set pairs that may throw
 * BaseException: flags for subscriptions, publish events, attachments and publisher ratings, mail
 * server values, log time-to-live and scheduler values, and the parts of the web client's address.
 * It also exposes, through getters only, the portal's hosts, platforms, SQR subservices and
 * engines, data sources, database servers, object types, publisher ratings and built-in function
 * descriptors. A PropertyManager handles further named properties. Through Named and Updateable,
 * implementations also carry a name and whatever update behaviour those interfaces declare.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.Updateable;

public interface PortalProperties extends Named, Updateable
{
    /**
     * Values for the mail protocol setting taken by setMailProtocol and getMailProtocol: POP3 is 0
     * and SMTP is 1. Interface fields are implicitly public, static and final.
     */
    static int POP3 = 0;
    static int SMTP = 1;

    void setSubscriptionsEnabled(boolean isSubscriptionsEnabled) throws BaseException;
    boolean getSubscriptionsEnabled() throws BaseException;
    void setPublishEventsEnabled(boolean isPublishEventsEnabled) throws BaseException;
    boolean getPublishEventsEnabled() throws BaseException;
    void setPublishingEffectiveDate(java.util.Date date) throws BaseException;
    java.util.Date getPublishingEffectiveDate() throws BaseException;
    void setMailServer(String value) throws BaseException;
    String getMailServer() throws BaseException;
    void setMailSender(String value) throws BaseException;
    String getMailSender() throws BaseException;
    void setAttachmentsEnabled(boolean isAttachmentsEnabled) throws BaseException;
    boolean getAttachmentsEnabled() throws BaseException;
    void setPublisherRatingsEnabled(boolean isPublisherRatingsEnabled) throws BaseException;
    boolean getPublisherRatingsEnabled() throws BaseException;
    void setMailProtocol(int value) throws BaseException;
    int getMailProtocol() throws BaseException;
    void setMaxAttachmentSize(long size) throws BaseException;
    long getMaxAttachmentSize() throws BaseException;
    void setMOTDCategory(com.prilenor.one.common.Uuid uuid) throws BaseException;
    com.prilenor.one.common.Uuid getMOTDCategory() throws BaseException;
    void setAsyncInterestLogTTL(long ttl) throws BaseException;
    long getAsyncInterestLogTTL() throws BaseException;
    void setSubscriptionLogTTL(long ttl) throws BaseException;
    long getSubscriptionLogTTL() throws BaseException;
    void setSchedulerLogTTL(long ttl) throws BaseException;
    long getSchedulerLogTTL() throws BaseException;
    void setSchedulerRepeat(long value) throws BaseException;
    long getSchedulerRepeat() throws BaseException;
    String getWebClientName() throws BaseException;
    void setWebClientName(String value) throws BaseException;
    String getWebClientDescription() throws BaseException;
    void setWebClientDescription(String value) throws BaseException;
    String getWebClientHostname() throws BaseException;
    void setWebClientHostname(String value) throws BaseException;
    int getWebClientPort() throws BaseException;
    void setWebClientPort(int value) throws BaseException;
    String getWebClientRoot() throws BaseException;
    void setWebClientRoot(String value) throws BaseException;

    // aggregations
    Host[] getHosts() throws BaseException;
    Platform[] getPlatforms() throws BaseException;
    void setWebClientProtocol(String protocol) throws BaseException;
    String getWebClientProtocol() throws BaseException;
    PublisherRating[] getPublisherRatings() throws BaseException;
    /**
     * Takes an int rating value, which PublisherRating defines as NOT_RATED 0, NORMAL_RATING 1 and
     * HIGH_RATING 2.
     */
    PublisherRating getPublisherRating(int value) throws BaseException;
    PublisherRating getUnratedPublisherRating() throws BaseException;
    PublisherRating getNormalPublisherRating() throws BaseException;
    PublisherRating getHighPublisherRating() throws BaseException;
    FunctionDescriptor[] getBuiltinFunctions() throws BaseException;
    /**
     * Looks up a built-in function descriptor by name. Implementations and callers must use the
     * method name exactly as spelled here.
     */
    FunctionDescriptor getFunctionDesriptor(String name) throws BaseException;

    SQRSubservice[] getSQRSubservices() throws BaseException;
    SQREngine[] getSQREngines() throws BaseException;
    DataSource[] getDataSources() throws BaseException;
    DatabaseServer[] getDatabaseServers() throws BaseException;
    ObjectType[] getObjectTypes() throws BaseException;

    /**
     * Unlike the other boolean getters in this interface, this one uses the is- prefix.
     */
    void setUTF8Encoding(boolean utf8) throws BaseException;
    boolean isUTF8Encoding() throws BaseException;

    /**
     * Returns the PropertyManager, whose CUSTOM and SYSTEM property types hold named properties
     * beyond the typed settings declared here.
     */
    PropertyManager getPropertyManager() throws BaseException;
}

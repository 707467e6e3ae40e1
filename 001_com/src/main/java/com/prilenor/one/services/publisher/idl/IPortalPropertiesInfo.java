/*
 * Holds the portal-wide settings as a plain CORBA IDL struct: feature flags, mail and web client
 * settings, logging parameters, and arrays of rating, host, platform, function, SQR, data source,
 * database server, object type and property definitions. It has no behaviour of its own;
 * IPortalPropertiesInfoHelper builds its TypeCode and encodes and decodes its 32 fields in one
 * fixed order, and IPortalPropertiesInfoHolder wraps it for out and inout parameters. Field order
 * here, constructor argument order and wire order are all the same.
 */
package com.prilenor.one.services.publisher.idl;

final public class IPortalPropertiesInfo implements org.omg.CORBA.portable.IDLEntity
{
  // min object info
  public com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo miniInfo;

  // portal properties info
  public boolean             isSubscriptionsEnabled;
  /**
   * Like isSubscriptionsEnabled above, this flag and the next two are each sent as one CORBA
   * boolean, in declaration order.
   */
  public boolean             isPublishEventsEnabled;
  public boolean             isAttachmentsEnabled;
  public boolean             isPublisherRatingsEnabled;
  /**
   * Encoded through IDateHelper; nothing in this struct checks it, so a null here is handed to
   * that helper as it is.
   */
  public com.prilenor.one.common.idl.IDate publishingEffectiveDate;
  /**
   * mailServer, mailSender and the web client strings are all encoded with IStringHelper rather
   * than as bare CORBA strings.
   */
  public String              mailServer;
  public String              mailSender;
  /**
   * Sent as a 32-bit CORBA long, which matches Java int exactly, so no value is narrowed in
   * transit.
   */
  public int                 mailProtocol;
  /**
   * Sent as a 64-bit CORBA long long, matching Java long.
   */
  public long                maxAttachmentSize;
  /**
   * Encoded with IUuidHelper, unlike the other String fields, both on the wire and in the
   * TypeCode.
   */
  public String              motdCategory;      // UUID of MOTD member category

  // logging parameters
  public long                asyncInterestLogTTL; // time to keep old logs
  /**
   * subscriptionLogTTL, schedulerLogTTL and schedulerRepeat each go out as a 64-bit long long
   * right after asyncInterestLogTTL.
   */
  public long                subscriptionLogTTL;
  public long                schedulerLogTTL;
  public long                schedulerRepeat;

  // portal web client
  public int                 webClientPort;
  /**
   * Travels as a 32-bit CORBA long; no range check is made here or in the helper, so any int value
   * passes through unchanged.
   */
  public String              webClientName;
  public String              webClientDescription;
  public String              webClientHostname;
  public String              webClientResourceRoot;
  public String              webClientProtocol;

  // publisher ratings
  public IPublisherRatingInfo[] publisherRatings;

  // system definitions
  public IHostInfo[]            hostDefinitions;
  /**
   * Each definition array has its own ArrayHelper, which both encodes it and supplies its member
   * TypeCode.
   */
  public IPlatformInfo[]        platformDefinitions;
  public IFunctionDescriptorInfo[] builtinFunctions;

  // SQR definitions
  public ISQRSubserviceInfo[] sqrSubservices;
  public ISQREngineInfo[]     sqrEngines;

  // datasources definitions
  public IDataSourceInfo[]     dataSources;
  public IDatabaseServerInfo[] databaseServers;

  // object types definitions
  public IObjectTypeInfo[] objectTypes;

  // encoding format
  public boolean isUTF8Encoding;

  // portal properties
  public com.prilenor.one.common.idl.IProperty[] properties;

  /**
   * Leaves every reference field null and every flag and number false or zero;
   * IPortalPropertiesInfoHelper.read starts from this form and then assigns all 32 fields from the
   * stream.
   */
  public IPortalPropertiesInfo ()
  {
  }

  /**
   * Stores each argument in the field of the same name with no checks or copying, so the arrays
   * are shared with the caller and later changes to them show in this struct.
   */
  public IPortalPropertiesInfo (com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo miniInfo,
                                boolean             isSubscriptionsEnabled,
                                boolean             isPublishEventsEnabled,
                                boolean             isAttachmentsEnabled,
                                boolean             isPublisherRatingsEnabled,
                                com.prilenor.one.common.idl.IDate publishingEffectiveDate,
                                String              mailServer,
                                String              mailSender,
                                int                 mailProtocol,
                                long                maxAttachmentSize,
                                String              motdCategory,
                                long                asyncInterestLogTTL,
                                long                subscriptionLogTTL,
                                long                schedulerLogTTL,
                                long                schedulerRepeat,
                                int                 webClientPort,
                                String              webClientName,
                                String              webClientDescription,
                                String              webClientHostname,
                                String              webClientResourceRoot,
                                String              webClientProtocol,
                                IPublisherRatingInfo[] publisherRatings,
                                IHostInfo[]            hostDefinitions,
                                IPlatformInfo[]        platformDefinitions,
                                IFunctionDescriptorInfo[] builtinFunctions,
                                ISQRSubserviceInfo[] sqrSubservices,
                                ISQREngineInfo[]     sqrEngines,
                                IDataSourceInfo[]     dataSources,
                                IDatabaseServerInfo[] databaseServers,
                                IObjectTypeInfo[] objectTypes,
                                boolean isUTF8Encoding,
                                com.prilenor.one.common.idl.IProperty[] properties)
  {
     this.miniInfo = miniInfo;

     this.isSubscriptionsEnabled   = isSubscriptionsEnabled;
     this.isPublishEventsEnabled   = isPublishEventsEnabled;
     this.isAttachmentsEnabled     = isAttachmentsEnabled;
     this.isPublisherRatingsEnabled= isPublisherRatingsEnabled;
     this.publishingEffectiveDate  = publishingEffectiveDate;
     this.mailServer               = mailServer;
     this.mailSender               = mailSender;
     this.mailProtocol             = mailProtocol;
     this.maxAttachmentSize        = maxAttachmentSize;
     this.motdCategory             = motdCategory;

     this.asyncInterestLogTTL      = asyncInterestLogTTL;
     this.subscriptionLogTTL       = subscriptionLogTTL;
     this.schedulerLogTTL          = schedulerLogTTL;
     this.schedulerRepeat          = schedulerRepeat;

     this.webClientPort            = webClientPort;
     this.webClientName            = webClientName;
     this.webClientDescription     = webClientDescription;
     this.webClientHostname        = webClientHostname;
     this.webClientResourceRoot    = webClientResourceRoot;
     this.webClientProtocol        = webClientProtocol;

     this.publisherRatings         = publisherRatings;

     this.hostDefinitions          = hostDefinitions;
     this.platformDefinitions      = platformDefinitions;
     this.builtinFunctions         = builtinFunctions;

     this.sqrSubservices           = sqrSubservices;
     this.sqrEngines               = sqrEngines;

     this.dataSources              = dataSources;
     this.databaseServers          = databaseServers;
     
     this.objectTypes              = objectTypes;
     
     // isUTF8Encoding comes after objectTypes and before properties here, matching where the
     // helper reads and writes it.
     this.isUTF8Encoding           = isUTF8Encoding;
     this.properties               = properties;
  } // ctor


} // end IPortalPropertiesInfo

package com.garsaza.transformer;

import com.garsaza.transformer.utils.MailUtility;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;

  /**
   * Holds the settings of the domain, stored as one name/value row per property. The static *_prop
   * strings are the row names used by populate and insertObject, so changing one makes rows
   * already written under the old name load as user attributes. A single instance is cached per
   * process through getDomainProperties and replaced by store.
   */
  public class DomainProperties extends Persistent
  {
    /***************************************************************************************
    * DO NOT_EXPIRE constant indicates that an interest log entry does not expire.
    ***************************************************************************************/
    public static final int DO_NOT_EXPIRE = -1;

    /***************************************************************************************
    * SMTP constant for mail protocol type SMTP.
    ***************************************************************************************/
    public static final int SMTP = 1;

    /***************************************************************************************
    * POP3 constant for mail protocol type POP3.
    ***************************************************************************************/
    public static final int POP3 = 2;

    /***************************************************************************************
    * Cache.
    ***************************************************************************************/
    private static DomainProperties m_cache = null;

    /***************************************************************************************
    * The user defined attributes
    ***************************************************************************************/
    private UserAttribute m_user_attrs;

    /***************************************************************************************
    * The domain UUID property. This is used to uniquely identify a Domain.
    ***************************************************************************************/
    private static String m_dom_uuid_prop = "DOMAIN UUID";

    /***************************************************************************************
    * The domain name property. This is the name of the Domain.
    ***************************************************************************************/
    private String m_dom_name;
    private static String m_dom_name_prop = "DOMAIN NAME";

    /***************************************************************************************
    * The mail server property. This is used to identify the mail server.  On its own it is
    * not usefulful as this also requires a mail protocol.
    ***************************************************************************************/
    private String m_mail_server;
    private static String m_mail_server_prop = "MAIL SERVER";

    /***************************************************************************************
    * The mail protocol property. This is used to identify the mail protocol.  On its own it is
    * not useful as this also requires a mail server.
    ***************************************************************************************/
    private int m_mail_protocol;
    private static String m_mail_protocol_prop = "MAIL PROTOCOL";

    /***************************************************************************************
    * The async interest log TTL
    ***************************************************************************************/
    private long m_ttlAsync;
    /**
     * populate parses this row with new Long; -1 means no expiry.
     */
    private static String m_ttl_async_prop = "ASYNC_IL_TTL";

    /***************************************************************************************
    * The sched interest log TTL
    ***************************************************************************************/
    private long m_ttlSched;
    private static String m_ttl_sched_prop = "SCHED_IL_TTL";

    /***************************************************************************************
    * The subscription interest log TTL
    ***************************************************************************************/
    private long m_ttlSubs;
    private static String m_ttl_subscr_prop = "SUBSCR_IL_TTL";

    /***************************************************************************************
    * The scheduler loop repeat.
    ***************************************************************************************/
    private long m_sched_loop_sleep;
    private static String m_sched_loop_sleep_prop = "SCHEDULER_LOOP_REPEAT";

    /***************************************************************************************
    * The publisher ratings for the domain.
    ***************************************************************************************/
    private PublisherRatings m_pRating;

    /***************************************************************************************
    * The WebGARSAZA servlet for the domain.
    ***************************************************************************************/
    private WebsqribeServlet m_wsServlet;
    private static String m_ws_servlet_prop = "WEBSQRIBE SERVLET";
    /**
     * Holds the servlet UUID text read by populate until the servlet is resolved after all rows
     * are read.
     */
    private String m_servlet_stored_value;

    /***************************************************************************************
    * The category where MOTDs are stored.
    ***************************************************************************************/
    private Identifier m_motdCategory;
    private static String m_motd_category_prop = "MOTD CATEGORY";
    /**
     * Holds the MOTD category UUID text read by populate until it is turned into an Identifier.
     */
    private String m_motd_stored_value;

    /***************************************************************************************
    * Flag: enable or disable publisher ratings.
    ***************************************************************************************/
    private boolean m_pub_ratings_enabled;
    private static String m_pub_ratings_enabled_prop = "PUB RATINGS ENABLED";

    /***************************************************************************************
    * Flag: determines if email messages can have attachments.
    ***************************************************************************************/
    private boolean m_allow_atch;
    private static String m_allow_atch_prop = "ATTACHMENTS ALLOWED";

    /***************************************************************************************
    * Determines if subscriptions are processed.
    ***************************************************************************************/
    private boolean m_subscription;
    private static String m_subscription_prop = "SUBSCRIPTIONS ENABLED";

    /***************************************************************************************
    * Determines the maximum size of a processed attachment.
    ***************************************************************************************/
    private long m_max_atch_size;
    private static String m_max_atch_size_prop = "MAX ATCH SIZE";

    /***************************************************************************************
    * Determines if publications are processed.
    ***************************************************************************************/
    private boolean m_publishing;
    private static String m_publishing_prop = "PUBLISHING ENABLED";

    /*************************************************************************************
    * Determines the effective date for publishing.
    ***************************************************************************************/
    private java.util.Date m_publishing_effective_date;

    /***************************************************************************************
    * The mail sender property. This is used to identify the mail sender.
    ***************************************************************************************/
    private String m_mail_sender;
    private static String m_mail_sender_prop = "MAIL SENDER";

    /***************************************************************************************
    * The web protocol property. This identifies the protocol for the application server.
    ***************************************************************************************/
    private String m_web_protocol;
    private static String m_web_protocol_prop = "WEB PROTOCOL";
    /**
     * This default is used by the constructors, by populate and by getWebProtocol when no protocol
     * is set.
     */
    private static String m_default_web_protocol = "http";

    /***************************************************************************************
    * Flags to indicate how URL encoding is done.
    * True: Perform UTF-8 Encoding
    * False: Perform the default URL Encoding.
    ***************************************************************************************/
    private boolean m_URLEncodingUTF8;
    private static String m_URLEncodingUTF8_prop = "URL ENCODING TYPE";

    /***************************************************************************************
    * The polling period for workflow events.
    ***************************************************************************************/
    private int m_workflowEventPollingPeriod;
    private static String m_workflowEventPollingPeriod_prop = "WORKFLOW EVENT POLLING PERIOD";

    /***************************************************************************************
    * The flag to indicate whether Row Level Security is enabled.
    ***************************************************************************************/
    private boolean m_rowLevelSecurityFlag;
    /**
     * populate has no branch for this name, so a row with it is loaded as a user defined
     * attribute.
     */
    public static String m_rowLevelSecurityFlag_prop = "SYS_ENABLE_ROW_LEVEL_SECURITY";

    /***************************************************************************************
    * The property name of the SC enabled flag.
    ***************************************************************************************/
    public static String m_SCEnabledFlag_prop = "SYS_SC_ENABLED";

    /*************************************************************************************
    * Flag to enable/disable ASMTP mail server.
    ***************************************************************************************/
    private static String m_ASMTP_enabled_prop = "ASMTP ENABLED";
    private boolean m_ASMTP_enabled_val;

    /*************************************************************************************
    * ASMTP Login Username.
    ***************************************************************************************/
    private static String m_ASMTP_Username_prop = "ASMTP USERNAME";
    private String m_ASMTP_Username_val;
  
    /*************************************************************************************
    * ASMTP Login Password.
    ***************************************************************************************/
    private static String m_ASMTP_Password_prop = "ASMTP PASSWORD";
    private String m_ASMTP_Password_val;
  

    /***************************************************************************************
    * Returns the property name of the row level security flag.
    ***************************************************************************************/
    public static String getRowLevelSecurityFlagPropName()
    {
      return m_rowLevelSecurityFlag_prop;
    }

    /***************************************************************************************
    * Returns the property name of the SC enabled flag.
    ***************************************************************************************/    
    public static String getSCEnabledFlagPropName()
    {
      return m_SCEnabledFlag_prop;
    }
    
    /***************************************************************************************
    * Constructor 
    ***************************************************************************************/
    DomainProperties()
    {
      // Only two TTLs are set here. getDomainProperties follows this constructor with populate,
      // which resets every field it reads and sets the identifier from the UUID row.
      m_ttlAsync = DO_NOT_EXPIRE;
      m_ttlSched = DO_NOT_EXPIRE;
    }

    /***************************************************************************************
    * Constructor
    * @param DOM_name : The Domain name.
    * @param pRatings : The publisher ratings.
    * @param ttlAsync : The asynch interest log expiry time.
    * @param ttlSched : The scheduler interest log expiry time.
    * @param ttlSubs  : The subscription interest log expiry time.
    * @param motdCategory: The default MOTD category.
    ***************************************************************************************/
    DomainProperties(Identifier identifier,
                     String DOM_name,
                     PublisherRatings pRatings,
                     long ttlAsync,
                     long ttlSched,
                     long ttlSubs,
                     WebsqribeServlet wsServlet,
                     ControlledContainer motdCategory)
                     throws BadParameterException
    {
      super(identifier);
      m_dom_name = DOM_name;
      m_pRating = pRatings;
      m_ttlAsync = ttlAsync;
      m_ttlSched = ttlSched;
      m_ttlSubs  = ttlSubs;
      m_wsServlet = wsServlet;
      // motdCategory must not be null here because its identifier is read at once. Only the
      // identifier is kept, not the container.
      m_motdCategory = motdCategory.getIdentifier();
      // The web protocol starts at the default "http".
      m_web_protocol = m_default_web_protocol;
    }

    /***************************************************************************************
    * Constructor
    * @param DOM_name : The Domain name.
    * @param pRatings : The publisher ratings.
    * @param ttlAsync : The asynch interest log expiry time.
    * @param ttlSched : The scheduler interest log expiry time.
    * @param ttlSubs  : The subscription interest log expiry time.
    * @param motdCategory: The default MOTD category.
    * @param mailServer: The mail server;
    * @param mailProtocol: The mail protocol, SMTP or POP3
    * @param maxAttchSize: The maximum size for email attachments.
    ***************************************************************************************/
    DomainProperties(Identifier identifier,
                     String DOM_name,
                     PublisherRatings pRatings,
                     long ttlAsync,
                     long ttlSched,
                     long ttlSubs,
                     WebsqribeServlet wsServlet,
                     ControlledContainer motdCategory,
                     String mailServer,
                     int mailProtocol,
                     int maxAttchSize,
                     boolean allowAttachments,
                     boolean allowSubscriptions,
                     boolean allowPublishing,
                     java.util.Date pubEffectiveDate)
                     throws BadParameterException
    {
      super(identifier);
      m_dom_name = DOM_name;
      m_pRating = pRatings;
      m_ttlAsync = ttlAsync;
      m_ttlSched = ttlSched;
      m_ttlSubs  = ttlSubs;
      m_wsServlet = wsServlet;
      m_motdCategory = motdCategory.getIdentifier();
      m_mail_server = mailServer;
      m_mail_protocol = mailProtocol;
      // The int size widens to the long field without loss.
      m_max_atch_size = maxAttchSize;
      m_allow_atch = allowAttachments;
      m_subscription = allowSubscriptions;
      m_publishing = allowPublishing;
      m_publishing_effective_date = pubEffectiveDate;
      m_web_protocol = m_default_web_protocol;
    }

    /***************************************************************************************
    * Constructor
    * @param DOM_name : The Domain name.
    * @param pRatings : The publisher ratings.
    * @param ttlAsync : The asynch interest log expiry time.
    * @param ttlSched : The scheduler interest log expiry time.
    * @param ttlSubs  : The subscription interest log expiry time.
    * @param motdCategory: The default MOTD category.
    * @param mailServer: The mail server;
    * @param mailProtocol: The mail protocol, SMTP or POP3
    ***************************************************************************************/
    DomainProperties(Identifier identifier,
                     String DOM_name,
                     PublisherRatings pRatings,
                     long ttlAsync,
                     long ttlSched,
                     long ttlSubs,
                     WebsqribeServlet wsServlet,
                     ControlledContainer motdCategory,
                     String mailServer,
                     int mailProtocol)
                     throws BadParameterException
    {
      super(identifier);
      m_dom_name = DOM_name;
      m_pRating = pRatings;
      m_ttlAsync = ttlAsync;
      m_ttlSched = ttlSched;
      m_ttlSubs  = ttlSubs;
      m_wsServlet = wsServlet;
      m_motdCategory = motdCategory.getIdentifier();
      m_mail_server = mailServer;
      m_mail_protocol = mailProtocol;
      m_web_protocol = m_default_web_protocol;
    }


    /***************************************************************************************
    * Returns the Domain name.
    * @return String : The domain name.
    ***************************************************************************************/
    public String getName()
    {
        return m_dom_name;
    }

    /***************************************************************************************
    * Set the Domain name.
    * @param value : The domain name, cannot be null.
    * @exception BadParameterException :
    *            1) Null domain name.
    *            2) Domain name over 64 characters.
    ***************************************************************************************/
    public void setName(String value) throws BadParameterException
    {
        // Exactly 64 characters is accepted and 65 throws. A rejected value leaves the current
        // name unchanged.
        if(value == null)
        {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_GENERIC_NULL,
                                            new Object[]{"Domain Properties", "Domain name"});
        }
        else if(value.length() > 64)
        {
            throw new BadParameterException("ErrorMessages",
                                            ErrorMessages.m_GENERIC_TOO_LONG,
                                            new Object[]{"Domain Properties", "Domain name", "64"});
        }
        m_dom_name = value;
    }

    /***************************************************************************************
    * Return a reference to the user defined attributes container
    * @return UserAttribute : The reference to the user defined attributes.
    ***************************************************************************************/
    public UserAttribute getUserDefinedAttributes()
    {
        return m_user_attrs;
    }

    /**************************************************************************************
    * Sets whether the publisher ratings are enabled or not
    * @param value : True or false for enable and disable respectively.
    /**************************************************************************************/
    public void setPubRatingsEnabled(boolean value)
    {
      m_pub_ratings_enabled = value;
    }

    /**************************************************************************************
    * Returns whether the publisher ratings are enabled.
    * @return True if enable and false if disabled.
    /**************************************************************************************/
    public boolean pubRatingsAreEnabled()
    {
      return m_pub_ratings_enabled;
    }

    /**************************************************************************************
    * Get the publisher ratings.
    * @return PublisherRatings a valid Publisher ratings object or null if it is not set.
    /**************************************************************************************/
    public PublisherRatings getPublisherRatings()
    {
      return m_pRating;
    }

    /**************************************************************************************
    * Get the TTL for asynch interest log entries.
    * @return long: Returns the TTL for interest log entries.
    ***************************************************************************************/
    public long getAsyncInterestLogTTL()
    {
      return m_ttlAsync;
    }
    public long getSchedulerLoopRepeat()
    {
      return m_sched_loop_sleep;
    }
    /***************************************************************************************
    * Sets the time after which the SchedulerThread polls the database.
    * Pass -1 to leave it unset.
    * @param value The time for the SchedulerThread loop to repeat.
    * @exception BadParameterException if the value passed in is less than 1.
    ***************************************************************************************/
    public void setSchedulerLoopRepeat(long value)
      throws BadParameterException
      {
      // -1 (DO_NOT_EXPIRE) is accepted as the unset token; any other value must be at least 1.
      // Example: -1 and 30 are stored, while 0 and -5 throw and leave the old value.
      if(value != DO_NOT_EXPIRE)
      {
        //the value is not the -1 token
        //so we have a range check.
        if(value < 1)
        {
          throw new BadParameterException("ErrorMessages",
                                          ErrorMessages.m_ERROR_GENERIC_NEGATIVE,
                                          new Object[] {"SchedulerLoopRepeat"});
        }
      }
        m_sched_loop_sleep = value;
    }
    

    /***************************************************************************************
    * Sets the TTL for asynch interest log entries.
    * Pass -1 to indicate that it does not expire.
    * @param value The time for an asynch interest log entry to expire.
    * @exception BadParameterException if the value passed in is less than 1.
    ***************************************************************************************/
    public void setAsyncInterestLogTTL(long value)
      throws BadParameterException
      {
      // Same rule as the other TTL setters: -1 means entries never expire, otherwise the value
      // must be at least 1, so 0 is rejected.
      if(value != DO_NOT_EXPIRE)
      {
        //the value is not the token to indicate that log entries do not expire.
        //so we have a range check.
        if(value < 1)
        {
          throw new BadParameterException("ErrorMessages",
                                          ErrorMessages.m_ERROR_GENERIC_NEGATIVE,
                                          new Object[] {"Asynch interest log TTL"});
        }
      }
        m_ttlAsync = value;
    }


    /***************************************************************************************
    * Get the TTL for scheduled interest log entries.
    * @return long: Returns the TTL for interest log entries.
    ***************************************************************************************/
    public long getScheduleInterestLogTTL()
    {
      return m_ttlSched;
    }

    /***************************************************************************************
    * Sets the TTL for scheduled interest log entries.
    * Pass -1 to indicate that it does not expire.
    * @param value The time for a scheduled interest log entry to expire.
    * @exception BadParameterException if the value passed in is less than 1.
    ***************************************************************************************/
    public void setScheduleInterestLogTTL(long value)
      throws BadParameterException
      {
      // -1 is accepted as is; 0 and other negatives throw and keep the previous TTL.
      if(value != DO_NOT_EXPIRE)
      {
        //the value is not the token to indicate that log entries do not expire.
        //so we have a range check.
        if(value < 1)
        {
          throw new BadParameterException("ErrorMessages",
                                          ErrorMessages.m_ERROR_GENERIC_NEGATIVE,
                                          new Object[] {"Scheduler interest log TTL"});
        }
      }
        m_ttlSched = value;
    }

    /***************************************************************************************
    * Get the TTL for subscription interest log entries.
    * @return long: Returns the TTL for interest log entries.
    ***************************************************************************************/
    public long getSubscriptionInterestLogTTL()
    {
      return m_ttlSubs;
    }

    /***************************************************************************************
    * Sets the TTL for subscription interest log entries.
    * Pass -1 to indicate that it does not expire.
    * @param value The time for a subscription log entry to expire.
    * @exception BadParameterException if the value passed in is less than 1.
    ***************************************************************************************/
    public void setSubscriptionInterestLogTTL(long value)
      throws BadParameterException
      {
      // -1 is accepted as is; 0 and other negatives throw and keep the previous TTL.
      if(value != DO_NOT_EXPIRE)
      {
        //the value is not the token to indicate that log entries do not expire.
        //so we have a range check.
        if(value < 1)
        {
          throw new BadParameterException("ErrorMessages",
                                          ErrorMessages.m_ERROR_GENERIC_NEGATIVE,
                                          new Object[] {"Subscriber interest log TTL"});
        }
      }
        m_ttlSubs = value;
    }

    /***************************************************************************************
    * Get the default MOTD category..
    * @return Identifier: A valid identifier or null if no MOTD category is set.
    ***************************************************************************************/
    public Identifier getMOTDCategory()
    {
      return m_motdCategory;
    }

    /***************************************************************************************
    * Set the default MOTD category.
    * @param motdCategory - The default MOTD category, or null to clear it.
    * @exception BadParameterException if the category is not a folder.
    ***************************************************************************************/
    public void setMOTDCategory(ControlledContainer motdCategory)
      throws BadParameterException
    {
      // null clears the category. A container that is not a folder throws and leaves the previous
      // category in place. Only the identifier is kept.
      if(motdCategory == null)
      {
        m_motdCategory = null;
      }
      else if(ContainerType.isFolder(motdCategory))
      {
        m_motdCategory = motdCategory.getIdentifier();
      }
      else
      {
        throw new BadParameterException("ErrorMessages",
                                        ErrorMessages.m_BAD_FOLDER, new Object[] {"DomainProperties", "setMOTDCategory"});
      }
    }

    /***************************************************************************************
    * Returns A reference to the WebGARSAZA servlet.
    * @return WebsqribeServlet : The WebGARSAZA servlet.
    ***************************************************************************************/
    public WebsqribeServlet getWebsqribeServlet()
    {
      return m_wsServlet;
    }

    /***************************************************************************************
    * Set the WebGARSAZA servlet
    * @param value - The WebGARSAZA servlet's reference
    ***************************************************************************************/
    public void setWebsqribeServlet(WebsqribeServlet value)
    {
        m_wsServlet = value;
    }

    /***************************************************************************************
    * Returns The mail server.
    * @return String : The mail server.
    ***************************************************************************************/
    public String getMailServer()
    {
        return m_mail_server;
    }

    /***************************************************************************************
    * Set the mail server
    * @param value - The mail server.
    ***************************************************************************************/
    public void setMailServer(String value)
    {
        m_mail_server = value;
    }

    /***************************************************************************************
    * Returns The type of the mail protocol.
    * @return int : The mail protocol type.
    ***************************************************************************************/
    public int getMailProtocol()
    {
        return m_mail_protocol;
    }

    /***************************************************************************************
    * Set the mail protocol
    * @param value - The mail protocol's type.
    ***************************************************************************************/
    public void setMailProtocol(int value)
    {
        m_mail_protocol = value;
    }

    /***************************************************************************************
    * Returns The maximum attachment size.
    * @return long : The maximum size.
    ***************************************************************************************/
    public long getMaxAttachmentSize()
    {
        return m_max_atch_size;
    }

    /***************************************************************************************
    * Set maximum attachment size.
    * @param value - The maximum attachment size .
    ***************************************************************************************/
    public void setMaxAttachmentSize(long value)
    {
        m_max_atch_size = value;
    }

    /***************************************************************************************
    * Returns T if attachments are allowed.
    * @return boolean : T if allowed, F if not.
    ***************************************************************************************/
    public boolean areAttachmentsEnabled()
    {
        return m_allow_atch;
    }

    /***************************************************************************************
    * Enables or disables attachments.
    * @param value - T to allow attachments, F to disable them.
    ***************************************************************************************/
    public void setAttachmentsEnabled(boolean value)
    {
        m_allow_atch = value;
    }

    /***************************************************************************************
    * Returns T if subscriptions are allowed.
    * @return boolean : T if allowed, F if not.
    ***************************************************************************************/
    public boolean areSubscriptionsEnabled()
    {
        return m_subscription;
    }

    /***************************************************************************************
    * Enables or disables subscriptions.
    * @param value - T to allow subscriptions, F to disable them.
    ***************************************************************************************/
    public void setSubscriptionsEnabled(boolean value)
    {
        m_subscription = value;
    }

    /***************************************************************************************
    * Returns T if publishing is active.
    * @return boolean : T if allowed, F if not.
    ***************************************************************************************/
    public boolean isPublishingEnabled()
    {
        return m_publishing;
    }

    /***************************************************************************************
    * Sets publishing as active or in-active.
    * @param value - T to allow publishing, F to disable it.
    ***************************************************************************************/
    public void setPublishingEnabled(boolean value)
    {
        m_publishing = value;
    }

    /***************************************************************************************
    * Sets the publishing effective date.
    * @param value - The effective date for publishing.
    ***************************************************************************************/
    public void setPublishingEffectiveDate(java.util.Date value)
    {
        m_publishing_effective_date = value;
    }

    /***************************************************************************************
    * Returns The effective date for publishing.
    * @return java.util.Date - The effective date.
    ***************************************************************************************/
    protected java.util.Date getPublishingEffectiveDate()
    {
        return m_publishing_effective_date;
    }

    /***************************************************************************************
    * Returns The mail sender.
    * @return String : The mail sender.
    ***************************************************************************************/
    public String getMailSender()
    {
        // When no sender is set, a fixed default name is returned. The field itself stays null, so
        // marshal and insertObject send and store null.
        if(m_mail_sender == null)
        {
          return "BRIOPORTAL";
        }
        return m_mail_sender;
    }

    /***************************************************************************************
    * Set the mail sender
    * @param value - The mail sender name.
    ***************************************************************************************/
    public void setMailSender(String value)
    {
        m_mail_sender = value;
    }

    /***************************************************************************************
    * Returns The web protocol.
    * @return String : The web protocol.
    ***************************************************************************************/
    public String getWebProtocol()
    {
        // A null protocol, possible after unmarshal or setWebProtocol(null), reads as "http". The
        // field itself is stored and sent as it is.
        if(m_web_protocol == null)
        {
          return m_default_web_protocol;
        }
        else
        {
          return m_web_protocol;
        }
    }

    /***************************************************************************************
    * Set the web protocol.
    * @param value - The web protocol: (http, https, etc).
    ***************************************************************************************/
    public void setWebProtocol(String value)
    {
        m_web_protocol = value;
    }

    /***************************************************************************************
    * Set the URL Encoding Type
    * @param value - The URL Encoding Type
    ***************************************************************************************/
    public void setURLEncodingUTF8(boolean value)
    {
        m_URLEncodingUTF8 = value;
    }

    /***************************************************************************************
    * Returns A flag specifying whether the URLs are to be encoded with UTF-8 or default encoding.
    * @return boolean : true for UTF-8 Encoding, false for default encoding.
    ***************************************************************************************/
    public boolean isURLEncodingUTF8()
    {
        return m_URLEncodingUTF8;
    }


    /***************************************************************************************
    * Set the polling period for workflow events.
    * @param value - The frrquency for checking workflow events (in minutes).
    * @exception BadParameterException : The polling period should be  >= 0
    ***************************************************************************************/
    public void setWorkFlowEventPollingPeriod(int value)
      throws BadParameterException
    {
        // Zero is accepted and only negative periods are rejected; a rejected value keeps the old
        // period.
        if(value < 0)
        {
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_ERROR_WFE_POLL_PERIOD);
        }
        m_workflowEventPollingPeriod = value;
    }

    /***************************************************************************************
    * Returns polling period for workflow events.
    * @return int : The polling period used for this domain.
    ***************************************************************************************/
    public int getWorkFlowEventPollingPeriod()
    {
        return m_workflowEventPollingPeriod;
    }

    /*************************************************************************************
    * Set the ASMTP Enabled flag
    * @param ASMTPEnabled - The val of property
    ***************************************************************************************/
    public void setASMTPEnabled(boolean ASMTPEnabled)
    {
      m_ASMTP_enabled_val= ASMTPEnabled;
    }

    /*************************************************************************************
    * Get the ASMTP Enabled flag
    * @return boolean - 
    ***************************************************************************************/
    public boolean isASMTPEnabled()
    {
      return m_ASMTP_enabled_val;
    }

    /*************************************************************************************
    * Set the ASMTP Login Username
    * @param ASMTPUsername - The val of property
    ***************************************************************************************/
    public void setASMTPUsername(String ASMTPUsername)
    {
      m_ASMTP_Username_val= ASMTPUsername;
    }

    /*************************************************************************************
    * Get the ASMTP Login Username
    * @return String - 
    ***************************************************************************************/
    public String getASMTPUsername()
    {
      return m_ASMTP_Username_val;
    }

    /*************************************************************************************
    * Set the ASMTP Login Password
    * @param ASMTPPassword - The val of property
    ***************************************************************************************/
    public void setASMTPPassword(String ASMTPPassword)
    {
      m_ASMTP_Password_val= ASMTPPassword;
    }

    /*************************************************************************************
    * Get the ASMTP Login Password
    * @return String - 
    ***************************************************************************************/
    public String getASMTPPassword()
    {
      return m_ASMTP_Password_val;
    }

    /***************************************************************************************
    * Flatten the object.
    * @param chan : The transferrable Channel.
    * @exception Exception : Generic Exception.
    ***************************************************************************************/
    public void marshal(com.garsaza.transformer.TRCP chan)
      throws Exception
    {
        // marshal and unmarshal must send and receive the same fields in the same order and with
        // the same types, because the channel carries no field names. Adding, removing or moving a
        // field on one side only shifts every later value. The ASMTP settings come last on both
        // sides, after the URL encoding flag.
        super.marshal(chan);
        chan.sendString(m_dom_name);
        chan.sendlong(m_ttlAsync);
        chan.sendlong(m_ttlSched);
        chan.sendlong(m_ttlSubs);
        chan.sendlong(m_sched_loop_sleep);
        chan.sendTransferable(m_pRating);
        chan.sendTransferable(m_wsServlet);
        chan.sendTransferable(m_motdCategory);
        chan.sendboolean(m_pub_ratings_enabled);
        chan.sendString(m_mail_server);
        chan.sendinteger(m_mail_protocol);
        chan.sendString(m_mail_sender);
        chan.sendlong(m_max_atch_size);
        chan.sendboolean(m_allow_atch);
        chan.sendboolean(m_subscription);
        chan.sendboolean(m_publishing);
        chan.sendDate(m_publishing_effective_date);
        chan.sendTransferable(m_user_attrs);
        chan.sendinteger(m_workflowEventPollingPeriod);
        chan.sendString(m_web_protocol);
        chan.sendboolean(m_URLEncodingUTF8);
        //Send ASMTP Settings

        chan.sendString(m_ASMTP_Username_val);
        chan.sendEncryptedString(m_ASMTP_Password_val);
        chan.sendboolean(m_ASMTP_enabled_val);
    }

    /***************************************************************************************
    * Unflatten the object.
    * @param chan : The transferrable Channel.
    * @exception Exception : Generic Exception.
    ***************************************************************************************/
      public void unmarshal(TRCP chan, File dir)
        throws Exception
    {
        // This mirrors marshal: each receive call must match the send call at the same position.
        // The password comes back through receiveEncryptedString, paired with sendEncryptedString,
        // so the field holds the same plain value as on the sending side.
        super.unmarshal(chan, dir);
        m_dom_name = chan.receiveString();
        m_ttlAsync = chan.receivelong();
        m_ttlSched = chan.receivelong();
        m_ttlSubs  = chan.receivelong();
        m_sched_loop_sleep = chan.receivelong();
        m_pRating = (PublisherRatings)chan.receiveTransferable(dir);
        m_wsServlet = (WebsqribeServlet)chan.receiveTransferable(dir);
        m_motdCategory = (Identifier)chan.receiveTransferable(dir);
        m_pub_ratings_enabled = chan.receiveboolean();
        m_mail_server = chan.receiveString();
        m_mail_protocol = chan.receiveinteger();
        m_mail_sender = chan.receiveString();
        m_max_atch_size = chan.receivelong();
        m_allow_atch = chan.receiveboolean();
        m_subscription = chan.receiveboolean();
        m_publishing = chan.receiveboolean();
        m_publishing_effective_date = chan.receiveDate();
        m_user_attrs = (UserAttribute)chan.receiveTransferable(dir);
        m_workflowEventPollingPeriod = chan.receiveinteger();
        m_web_protocol = chan.receiveString();
        m_URLEncodingUTF8 = chan.receiveboolean();
        //Receive ASMTP Settings
        m_ASMTP_Username_val=chan.receiveString();
        m_ASMTP_Password_val=chan.receiveEncryptedString();
        m_ASMTP_enabled_val=chan.receiveboolean();
    }

    /**
     * Drops the cached domain properties; the next use reads them again.
     */
    static synchronized void invalidateCache(CommonServices services)
    {
      m_cache = null;
    }

    /***************************************************************************************
    * get the domain properties
    * @param services : The CommonServices of the calling Thread.
    * @return DomainProperties
    * @exception  TransformerException
    ***************************************************************************************/
    protected static synchronized DomainProperties getDomainProperties(CommonServices services)
      throws TransformerException
    {

      // One instance is cached per process and built lazily. The method is synchronized, so a
      // second caller waits here until the first populate finishes. If populate throws, the cache
      // is reset to null, so the next call retries against the database instead of returning a
      // partly filled object.
      if(m_cache == null)
      {
        try
        {
          m_cache = new DomainProperties();
          // A null connection makes populate borrow one from the pool and return it when done.
          m_cache.populate(services, (DBConnection)null);
        }
        catch(TransformerException e)
        {
          m_cache = null;
          throw e;
        }
        catch(RuntimeException e)
        {
          m_cache = null;
          throw e;
        }
      }

      return m_cache;
    }

    /***************************************************************************************
    * Populate this object.
    * @param services : The CommonServices of the calling Thread.
    * @exception  TransformerException
    ***************************************************************************************/
    void populate(CommonServices services,
                  DBConnection conn)
        throws TransformerException
    {
        // Loads every row of the domain properties table as a name/value pair. Known names fill
        // fields and every other name becomes a user defined attribute. connIsNull records whether
        // the connection was taken from the pool here, so only such a connection is returned in
        // the finally block.
        int connIsNull = 0;
        DBStatement stmt = null;

        try
        {
            if(conn == null)
            {
                conn = getDBConnection(services);
                connIsNull = 1;
            }
            else
            {
                connIsNull = 0; }

            stmt = conn.createStatement();
            DomainPropertiesQueryResult results = (DomainPropertiesQueryResult)
                        (new DomainPropertiesQuery()).execute(stmt);

            //Initialize attributes to their defaults
            m_dom_name = null;
            // Defaults are reset before the rows are read, so a property missing from the table
            // ends up at its default instead of keeping a value from an earlier populate of this
            // object. Example: with no ASYNC_IL_TTL row the async TTL is DO_NOT_EXPIRE, that is
            // -1.
            m_ttlAsync = DO_NOT_EXPIRE;
            m_ttlSched = DO_NOT_EXPIRE;
            m_ttlSubs  = DO_NOT_EXPIRE;
            m_pRating = null;
            m_wsServlet = null;
            m_motdCategory = null;
            m_pub_ratings_enabled = false;
            m_mail_server = null;
            m_mail_sender = null;
            m_mail_protocol = SMTP;
            m_max_atch_size = 1;
            m_allow_atch = true;
            m_subscription = true;
            m_publishing = true;
            m_web_protocol = m_default_web_protocol;
            m_URLEncodingUTF8 = false;
            //Set ASMTP Defaults
            m_ASMTP_enabled_val= false;
            m_ASMTP_Username_val=null;
            m_ASMTP_Password_val=null;

            PublisherRatings pRatings = null;
            WebsqribeServlet ws = null;
            // A fresh container is created on each populate, so attributes from an earlier load
            // are not added twice.
            m_user_attrs = new UserAttribute();
            m_workflowEventPollingPeriod = 0;

            while(results.next())
            {
                String attrName = results.getName();
                String attrValue = results.getValue();
                // Names are matched exactly, case included. A row whose name matches none of these
                // constants falls through to the user defined attributes. That includes
                // SYS_ENABLE_ROW_LEVEL_SECURITY and SYS_SC_ENABLED, which have no branch here.
                // Renaming a property constant therefore turns existing rows into user attributes.
                if(attrName.equals(m_dom_uuid_prop))
                {
                    // The UUID row sets the identifier. The no-argument constructor leaves it
                    // unset, and the check after the loop rejects a table without this row.
                    setIdentifier(new Identifier(attrValue));
                }
                else if(attrName.equals(m_dom_name_prop))
                {
                    m_dom_name = attrValue;
                }
                else if(attrName.equals(m_ttl_async_prop))
                {
                    // new Long throws NumberFormatException on a non-numeric value. That is not an
                    // SQLException, so it leaves populate without being wrapped in a
                    // DatabaseException.
                    m_ttlAsync = (new Long(attrValue)).longValue();
                }
                else if(attrName.equals(m_ttl_sched_prop))
                {
                    m_ttlSched = (new Long(attrValue)).longValue();
                }
                else if(attrName.equals(m_ttl_subscr_prop))
                {
                    m_ttlSubs = (new Long(attrValue)).longValue();
                }
                else if(attrName.equals(m_sched_loop_sleep_prop))
                {
                    m_sched_loop_sleep = (new Long(attrValue)).longValue();
                }
                else if(attrName.equals(m_ws_servlet_prop))
                {
                    //This needs to be resolved later on.
                    //so just store the value
                    m_servlet_stored_value = attrValue;
                }
                else if(attrName.equals(m_motd_category_prop))
                {
                    // The UUID is kept as text and turned into an Identifier only after the loop.
                    m_motd_stored_value = attrValue;
                }
                else if(attrName.equals(m_pub_ratings_enabled_prop))
                {
                    // new Boolean yields true only for "true" in any letter case; any other text,
                    // or null, gives false.
                    m_pub_ratings_enabled = (new Boolean(attrValue)).booleanValue();
                }
                else if(attrName.equals(m_mail_server_prop))
                {
                    m_mail_server = attrValue;
                }
                else if(attrName.equals(m_mail_protocol_prop))
                {
                    m_mail_protocol = (new Integer(attrValue)).intValue();
                }
                else if(attrName.equals(m_mail_sender_prop))
                {
                    m_mail_sender = attrValue;
                }
                else if(attrName.equals(m_max_atch_size_prop))
                {
                    m_max_atch_size = (new Long(attrValue)).longValue();
                }
                else if(attrName.equals(m_allow_atch_prop))
                {
                    m_allow_atch = (new Boolean(attrValue)).booleanValue();
                }
                else if(attrName.equals(m_subscription_prop))
                {
                    m_subscription = (new Boolean(attrValue)).booleanValue();
                }
                else if(attrName.equals(m_publishing_prop))
                {
                    m_publishing = (new Boolean(attrValue)).booleanValue();
                }
                else if(attrName.equals(m_web_protocol_prop))
                {
                    m_web_protocol = attrValue;
                }
                else if(attrName.equals(m_URLEncodingUTF8_prop))
                {
                    m_URLEncodingUTF8 = (new Boolean(attrValue)).booleanValue();
                }
                else if(attrName.equals(m_workflowEventPollingPeriod_prop))
                {
                    m_workflowEventPollingPeriod = (new Integer(attrValue)).intValue();
                }
                else if(attrName.equals(m_ASMTP_enabled_prop))
                {
                  m_ASMTP_enabled_val=(new Boolean(attrValue)).booleanValue();
                }
                else if(attrName.equals(m_ASMTP_Username_prop))
                {
                  m_ASMTP_Username_val=attrValue;
                }
                else if(attrName.equals(m_ASMTP_Password_prop))
                {
                  // insertObject stores this value encrypted. It is decrypted here, so after a
                  // load the field holds the plain password in memory.
                  m_ASMTP_Password_val=MailUtility.decryptPasswrd(attrValue);
                }
                else
                {
                    // Unmatched names keep their exact text, and insertObject writes them back
                    // under the same name.
                    m_user_attrs.addElement(new Attribute(attrName, attrValue));
                }
            }

            // The servlet is resolved only after all rows are read, using the same connection. Any
            // failure while loading it clears m_wsServlet and is reported as a
            // TransformerException that carries the original message.
            if(m_servlet_stored_value != null)
            {
                try
                {
                    m_wsServlet = new WebsqribeServlet();
                    m_wsServlet.populate(services, conn, new
                                            Identifier(m_servlet_stored_value));
                }
                catch (Exception ex)
                {
                    m_wsServlet = null;
                    throw new TransformerException("ErrorMessages",
                                                      ErrorMessages.m_UNKNOWN_MSG,
                                                      new Object[] {ex.getMessage()});
                }
            }
            pRatings = null;
            ws = null;
            // Cleared first, so a table without an MOTD CATEGORY row yields null.
            m_motdCategory = null;
            if(m_motd_stored_value != null)
            {
                m_motdCategory = new Identifier(m_motd_stored_value);
            }

            //Populate PubRatings here now that we have the domain name.
            if((m_dom_name == null) || (getIdentifier() == null))
            {
              // Both the name row and the UUID row are required; without either, populate fails
              // here. Fields filled by the loop above keep their loaded values.
              throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_DOMAIN_PROPS_NULL);
            }

            //The domain name and UUID have already been read.
            PubRatingQuery q = new PubRatingQuery();
            // This reuses the statement of the properties query, and the same connection is passed
            // on to the ratings.
            PubRatingQueryResult results1 = (PubRatingQueryResult)q.execute(stmt);
            if(results1.rowCount() > 0)
            {
              m_pRating = new PublisherRatings();
              m_pRating.populate(services, conn, results1);
            }
            else
            {
              // With no rating rows the ratings flag is forced to false, even when PUB RATINGS
              // ENABLED was true in the table. A caller therefore never sees ratings enabled
              // together with a null ratings object.
              m_pRating = null;
              m_pub_ratings_enabled = false;
            }
        }
        catch(SQLException e)
        {
            // Walks the chain of SQLExceptions and joins their messages, one per line, into a
            // single DatabaseException message.
            SQLException sqlException = e;
            StringBuffer errorBuffer = new StringBuffer();
            while(sqlException != null)
            {
                errorBuffer.append(sqlException.getMessage() + "\n");
                sqlException = sqlException.getNextException();
            }

            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_DATABASE_MSG,
                                        new Object[] {errorBuffer.toString()});
        }
        finally
        {
            // Only a connection taken from the pool above is returned here; one passed in by the
            // caller stays with the caller.
            if(connIsNull != 0)
            {
                DBConnectionPool.put(conn);
            }
        }
    }

    /***************************************************************************************
    * Stores this object into the database.
    * @param services : The CommonServices of the calling Thread.
    * @exception  TransformerException
    ***************************************************************************************/
    void store(CommonServices services)
        throws TransformerException
    {
        // store replaces the whole property set. Every row is deleted and all rows are inserted
        // again in one transaction. delete gets this connection passed in, so it does not commit
        // on its own, and the single commit below covers both steps.
        DBConnection conn = null;
        try
        {
            conn = getDBConnection(services);
            conn.setAutoCommit(false);
            delete(services, conn);
            insertObject(services, conn);
            conn.commit();
            conn.setAutoCommit(true);
            // The cache is replaced only after a successful commit, so a failed store leaves the
            // previously cached properties in place.
            m_cache = this;
        }
        catch(SQLException e)
        {
            SQLException sqlException = e;
            StringBuffer errorBuffer = new StringBuffer();
            while(sqlException != null)
            {
                errorBuffer.append(sqlException.getMessage() + "\n");
                sqlException = sqlException.getNextException();
            }
            // Rollback errors are ignored so that the original database error is the one thrown.
            try
            {
              conn.rollback();
              conn.setAutoCommit(true);
            }
            catch(SQLException sqlex)
            {
              //nothing to do
            }
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_DATABASE_MSG, new Object[] {errorBuffer.toString()});
        }
        catch(DatabaseException dbex)
        {
          // Insert failures, such as a row count other than one, arrive as DatabaseException. They
          // are rolled back the same way and rethrown unchanged.
          try
          {
            conn.rollback();
            conn.setAutoCommit(true);
          }
          catch(SQLException sqlex)
          {
          }
          throw dbex;
        }
        finally
        {
            // The connection goes back to the pool on every path once it was obtained.
            if(conn != null)
            {
                DBConnectionPool.put(conn);
            }
        }
    }

    /***************************************************************************************
    * Insert this object into the database.
    * @param services : The CommonServices of the calling Thread.
    * @exception  TransformerException
    ***************************************************************************************/
    private void insertObject(CommonServices services,
                              DBConnection conn) throws TransformerException
    {
        // Writes one row per property from the current field values. Each insert must report
        // exactly one affected row; anything else aborts with a DatabaseException naming the
        // property, and store then rolls back the whole set. Nothing here commits, because the
        // caller owns the transaction.
        String attrValue = null;
        DBStatement stmt = null;
        DomainProperties cachedClone = null;

        try
        {
            // getIdentifier() must be set before storing, since the UUID insert calls toString on
            // it.
            stmt = conn.createStatement();
            DomainPropertiesInsert insert = null;

            //Persist the UUID
            int rc = (new DomainPropertiesInsert(m_dom_uuid_prop,
                        getIdentifier().toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"domain identifier"});
            }

            //Persist the domain name
            rc = (new DomainPropertiesInsert(m_dom_name_prop,
                        m_dom_name)).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"domain name"});
            }

            //Persist the TTLs
            //async Interest Log TTL
            rc = (new DomainPropertiesInsert(m_ttl_async_prop,
                        (new Long(m_ttlAsync)).toString())).execute(stmt);
            // The TTL is written as decimal text, so DO_NOT_EXPIRE is stored as "-1" and parses
            // back to the same value in populate.
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {" async interest log TTL"});
            }

            //Scheduler Interest Log TTL
            rc = (new DomainPropertiesInsert(m_ttl_sched_prop,
                        (new Long(m_ttlSched)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"scheduler interest log TTL property"});
            }

            //Subscription Interest Log TTL
            rc = (new DomainPropertiesInsert(m_ttl_subscr_prop,
                        (new Long(m_ttlSubs)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"subscriber interest log TTL"});
            }
            //Scheduler Repeat
            rc = (new DomainPropertiesInsert(m_sched_loop_sleep_prop,
                        (new Long(m_sched_loop_sleep)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"Scheduler Loop Repeat"});
            }



            //Persist the WebGARSAZA servlet
            String uuidVal = null;
            // A missing servlet is written as a null value instead of being skipped, so the row is
            // still inserted and must still count one row.
            if(m_wsServlet == null)
            {
                uuidVal = null;
            }
            else
            {
                uuidVal = m_wsServlet.getIdentifier().toString();
            }
            rc = (new DomainPropertiesInsert(m_ws_servlet_prop,
                        uuidVal)).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"WebGARSAZA servlet UUID"});
            }

            //Persist the MOTD category
            uuidVal = null;
            if(m_motdCategory == null)
            {
                uuidVal = null;
            }
            else
            {
                uuidVal = m_motdCategory.toString();
            }
            rc = (new DomainPropertiesInsert(m_motd_category_prop,
                        uuidVal)).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"MOTD category UUID"});
            }

            //Persist the mail server
            rc = (new DomainPropertiesInsert(m_mail_server_prop, m_mail_server)).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"mail server"});
            }

            //Persist the mail protocol
            rc = (new DomainPropertiesInsert(m_mail_protocol_prop, (new Integer(m_mail_protocol)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"mail protocol"});
            }

            //Persist the mail sender
            rc = (new DomainPropertiesInsert(m_mail_sender_prop, m_mail_sender)).execute(stmt);
            // The raw field is written, not getMailSender(). A sender that was never set stays
            // null in the table, and the fallback name applies again after the next load.
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"mail sender"});
            }

            //Persist the publisher ratings enabled flag
            rc = (new DomainPropertiesInsert(m_pub_ratings_enabled_prop, (new Boolean(m_pub_ratings_enabled)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"Enable/Disable publisher rating"});
            }

            //Persist the maximum attachment size.
            rc = (new DomainPropertiesInsert(m_max_atch_size_prop, (new Long(m_max_atch_size)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"Maximum attachment size"});
            }

            //Persist the email attachment flag.
            rc = (new DomainPropertiesInsert(m_allow_atch_prop, (new Boolean(m_allow_atch)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"Enable/Disable email attachments"});
            }

            //Persist the subscription flag.
            rc = (new DomainPropertiesInsert(m_subscription_prop, (new Boolean(m_subscription)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"Enable/Disable subscription processing"});
            }

            //Persist the publishing flag.
            rc = (new DomainPropertiesInsert(m_publishing_prop, (new Boolean(m_publishing)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"Enable/Disable publishing processing"});
            }
            //Persist the ASMTP Enabled flag
            rc = (new DomainPropertiesInsert(m_ASMTP_enabled_prop, (new Boolean(m_ASMTP_enabled_val)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"Enable/Disable ASMTP mail server"});
            }
            //Persist the ASMTP username  
            rc = (new DomainPropertiesInsert(m_ASMTP_Username_prop, m_ASMTP_Username_val)).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"storing ASMTP Username"});
            }
            //Persist the ASMTP Password
            rc = (new DomainPropertiesInsert(m_ASMTP_Password_prop, MailUtility.encryptPasswrd(m_ASMTP_Password_val))).execute(stmt);
            // The password is encrypted before it is written, and populate decrypts it with
            // MailUtility.decryptPasswrd. Changing one side without the other leaves stored
            // passwords unreadable.
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"storing ASMTP password"});
            }

            //Persist the pub ratings.
            if(m_pRating != null)
            {
                // Ratings are stored through the same connection, so they commit or roll back
                // together with the property rows.
                m_pRating.store(services, conn);
            }


            //Persist the user defined attributes
            for(int i = 0; i < m_user_attrs.size(); i++)
            {
                // User attributes are written under their own names. populate only puts names here
                // that match no built-in property, so reloaded attributes do not collide with the
                // built-in rows.
                Attribute a = m_user_attrs.elementAt(i);
                rc = (new DomainPropertiesInsert(a.getName(), a.getValue())).execute(stmt);
                if(rc != 1)
                {
                    throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {a.getName() +
                                                " not loaded"});
                }
            }

            //Persist the web protocol.
            rc = (new DomainPropertiesInsert(m_web_protocol_prop, m_web_protocol)).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"web protocol"});
            }

            //Persist the URL Encoding Type.
            rc = (new DomainPropertiesInsert(m_URLEncodingUTF8_prop,(new Boolean(m_URLEncodingUTF8)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"url encoding type"});
            }

            //Persist the polling period for workflow events.
            rc = (new DomainPropertiesInsert(m_workflowEventPollingPeriod_prop,(new Integer(m_workflowEventPollingPeriod)).toString())).execute(stmt);
            if(rc != 1)
            {
                throw new DatabaseException("ErrorMessages",
                                                ErrorMessages.m_ERROR_IN_DOMAIN_PROP,
                                                new Object[] {"wfe polling period"});
            }

        }
        catch(SQLException e)
        {
            SQLException sqlException = e;
            StringBuffer errorBuffer = new StringBuffer();
            while(sqlException != null)
            {
                errorBuffer.append(sqlException.getMessage() + "\n");
                sqlException = sqlException.getNextException();
            }
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_DATABASE_MSG,
                                        new Object[] {errorBuffer.toString()});
        }
    }

    /***************************************************************************************
    * Delete this object from the database.
    * @param services : The CommonServices of the calling Thread.
    * @exception  TransformerException
    ***************************************************************************************/
    void delete(CommonServices services,
            DBConnection conn)
        throws TransformerException
    {
        // Removes all domain property rows. With a null connection it takes one from the pool and
        // commits its own transaction. With a caller's connection it neither commits nor returns
        // it and leaves both to the caller, which store relies on.
        int connIsNull = 0;

        DBStatement stmt = null;

        try
        {
            if(conn == null)
            {
                conn = getDBConnection(services);
                connIsNull = 1;
                conn.setAutoCommit(false);
            }
            else
            {
                connIsNull = 0; }

            stmt = conn.createStatement();
            (new DomainPropertiesDelete()).execute(stmt);
            if(connIsNull != 0)
            {
                conn.commit();
                conn.setAutoCommit(true);
            }
        }
        catch(SQLException e)
        {
            SQLException sqlException = e;
            StringBuffer errorBuffer = new StringBuffer();
            while(sqlException != null)
            {
                errorBuffer.append(sqlException.getMessage() + "\n");
                sqlException = sqlException.getNextException();
            }
            // Rolls back only a transaction that this method started.
            if(connIsNull != 0)
            {
                try
                {
                  conn.rollback();
                  conn.setAutoCommit(true);
                }
                catch(SQLException inex)
                {
                }
            }
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_DATABASE_MSG,
                                        new Object[] {errorBuffer.toString()});
        }
        finally
        {
            if(connIsNull != 0)
            {
                try
                {
                    // Errors while returning the connection are ignored so that they do not hide
                    // the outcome of the delete.
                    DBConnectionPool.put(conn);
                }
                catch(DBConnectionException e)
                {
                }

            }
        }
    }

    /***************************************************************************************
    * Print this object.
    ***************************************************************************************/
    public void print(int mgn)
    {
        // The password is never printed. A mask appears when one is set, and null when it is not.
        super.print(mgn);
        printLine(mgn, "Domain Name:", m_dom_name);
        printObject(mgn, "Async Interest Log TTL:", new Long(m_ttlAsync));
        printObject(mgn, "Scheduler Interest Log TTL:", new Long(m_ttlSched));
        printObject(mgn, "Subscription Interest Log TTL:", new Long(m_ttlSubs));
        // Nested objects print one level deeper than this object's own lines.
        printTransferable(mgn + 1, m_pRating, "m_pRating");
        printTransferable(mgn + 1, m_user_attrs, "m_user_attrs");
        printTransferable(mgn + 1, m_wsServlet, "m_wsServlet");
        printTransferable(mgn + 1, m_motdCategory, "m_motdCategory");
        printLine(mgn, "Publisher Ratings Enabled:", (new Boolean(m_pub_ratings_enabled)).toString());
        printLine(mgn, "Mail Server:", m_mail_server);
        printLine(mgn, "Mail Sender:", m_mail_sender);
        printObject(mgn, "Maximum attachment size:", new Long(m_max_atch_size));
        printObject(mgn, "Enable Subscriptions:", new Boolean(m_subscription));
        printObject(mgn, "Allow email attachments:", new Boolean(m_allow_atch));
        printObject(mgn, "Enable Publishing:", new Boolean(m_publishing));
        printObject(mgn, "Publishing Effective Date:", m_publishing_effective_date);
        printLine(mgn, "Web protocol:", m_web_protocol);
        printObject(mgn, "WorkFlow Event Polling Period (minutes):", new Integer(m_workflowEventPollingPeriod));
        //Print out the ASMTP Settings, the password masked
        printObject(mgn, "Enable ASMTP :", new Boolean(m_ASMTP_enabled_val));
        printObject(mgn, "ASMTP Username :", m_ASMTP_Username_val);
        printObject(mgn, "ASMTP Password :", m_ASMTP_Password_val == null ? null : "********");
    }
  }

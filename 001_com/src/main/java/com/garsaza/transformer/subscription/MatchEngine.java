package com.garsaza.transformer.subscription;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.Subject;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ContainerNotFoundException;
import com.garsaza.transformer.ContainerPathName;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DomainProperties;
import com.garsaza.transformer.EmailAttachment;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.ExceptionInfoVector;
import com.garsaza.transformer.GetContainerPathNameCommand;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.GetExceptionsCommand;
import com.garsaza.transformer.GetMiniContainersCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniBrioQueryOutputCollection;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.MultiTypeServerAgent;
import com.garsaza.transformer.MultiTypeServerConfig;
import com.garsaza.transformer.MultiTypeServerInstance;
import com.garsaza.transformer.ObjectNotFoundException;
import com.garsaza.transformer.QueryResultVector;
import com.garsaza.transformer.RepositoryInstance;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SAConfig;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.UserContext;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionServer;
import com.garsaza.transformer.distribution.NotificationProperties;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** 
* This class represents the command which is responsible for matching object
* with an existing subscription. When match is found, the subscriber gets notified.  
* It polls the match candidate queue and sleeps while the queue is empty.
*/

public class MatchEngine extends SubscriberCommand
{
	private static Log log = Log.getLog(MatchEngine.class); // This is for logging

	DBConfig m_dbconfig; // Configuration of this instance

	/**
	 * 60000 ms is one minute between polls of an empty queue.
	 */
	private static final int m_SLEEP_TIME = 60000; // Default time (ms) to sleep before next polling event 
	private static final int BAD_CONTAINER = -999; //Couldn't extract info needed from mini container
	private static final int ATTACHMENT_NOT_ACCESSIBLE = 3; // email attachment not accessible
	/**
	 * 8 * 1024 = 8192 bytes copied per read when building the zip.
	 */
	public static final int DATA_BLOCK_SIZE = 8 * 1024; // 8K read buffer

	private int m_sleep; // Time (ms) to sleep before checking the queue again
	// set by halt (this event service became a standby); ends the main cycle after its sleep
	private static volatile boolean m_halt = false;

	private int m_reason; // Reason email containing attachment should or should not be sent

	private String m_filename; // Filename of file to be attached to email

	private WebsqribeServlet m_servlet; // Servlet used to build links in notifications

	private boolean m_atch_allowed; // To check if attachments are allowed in this domain

	private long m_max_atch_size; // max attachments size for program output / container

	private DistributionServer m_ds; // Sends the notification messages

	private RepositoryInstance m_ri; // Repository the commands are submitted to

	private GetMiniContainersCommand m_getminicmd; // Get mini container for attachment

	private MatchCandidateStorage m_mcs; // Holds queue to store candidates for matching

	private SubscriptionStorage m_ss; // Holds subscriptions

	public static final String m_ITEM_SUBSCRIPTION_SUBJECT = "itemSubscriptionSubject";
	public static final String m_CATEGORY_SUBSCRIPTION_SUBJECT = "categorySubscriptionSubject";
	public static final String m_CATEGORY_NOTIF_PREFIX = "Subscription notification for category";
	public static final String m_JOB_OUTPUT_SUBSCRIPTION_SUBJECT = "jobOutputSubscriptionSubject";
	public static final String m_JOB_OUTPUT_NOTIF_PREFIX = "Subscription notification for output from";
	private static final String m_ZIP_FILENAME = "zipFileName";
    
	public MatchEngine()
	{
		// The default wait between polls is m_SLEEP_TIME.
		this(m_SLEEP_TIME);
	}

	public MatchEngine(int sleep)
	{
		m_sleep = sleep;
	}

	public Transferable execute(CommonServices context) throws TransformerException
	{
		MatchCandidatePullLoop mcpl = new MatchCandidatePullLoop();
		m_getminicmd = new GetMiniContainersCommand();

		try
		{
			/*
			    Try to get DomainProperties every 30 secs.
			    Set SAConfig, RepositoryInstance
			    Set MatchCandidateStorage, GetMiniContainersCommand, 
				DistributionServer, SubscriptionStorage objects
			*/

			Thread curThread = Thread.currentThread();

			// Loop while wait to get DomainProperties
			DomainProperties dp = null;
			// This blocks until domain properties exist, retrying every 30000 ms (30 s). An
			// interrupt is ignored and only cuts one wait short.
			while (dp == null)
			{

				// Get Domain Properties
				dp = context.getDomainProperties();

				if (dp == null)
				{
					try
					{
						// sleep next 30 secs.
						Thread.sleep(30000);
					} 
					catch (InterruptedException ie)
					{
						// ignore exception
					} 
					finally
					{
						debugMessage("MatchEngine: Retrying to get Domain Properties....");
					}
				}
			} // while loop
			m_dbconfig = (DBConfig)context.getConfig();
			
			m_ds = DistributionServer.getDistributionServer(context);
			m_mcs = new MatchCandidateStorage(context);
			m_ss = new SubscriptionStorage(context);
			debugMessage("MatchEngine started....");

			// Get the SAConfig and Repository Instance
			SAConfig config = context.getConfig();
			m_ri = config.getRepositoryInstance();

			// Get unique MultiServerTypeAgent instance
			MultiTypeServerConfig dbConfig = (MultiTypeServerConfig)config;
			MultiTypeServerInstance dbInstance = (MultiTypeServerInstance)dbConfig.getInstance();

			// Get database connection context (server agent)
			MultiTypeServerAgent dbAgent = (MultiTypeServerAgent)dbInstance.connect(dbConfig);

			m_servlet = dp.getWebsqribeServlet();
			// When subscriptions are disabled, execute ends and the queue is not polled again
			// unless the command is run again.
			if (!dp.areSubscriptionsEnabled())
			{
				debugMessage("Subscriptions are disabled.");
				// return gracefully without throwing an exception
				return null;
			}

			// If url is not set, throw an exception
			if (m_servlet == null)
				throw new TransformerException("ErrorMessages", ErrorMessages.m_SUBSCRIPTION_WEBSQRIBE_NOTDEF);

			// attachements is allowed or not
			m_atch_allowed = dp.areAttachmentsEnabled();
			//	max attachment size in bytes  
			m_max_atch_size = dp.getMaxAttachmentSize();

			// Initialize GetMiniContainersCommand
			m_getminicmd.setUUID("temporary");
			m_getminicmd.setSortOrder(3);
			m_getminicmd.setMaxVersions(-1);
			m_getminicmd.setMaxJobRuns(-1);
			m_getminicmd.setClientFilename(true);
			m_getminicmd.setResolveLinks(true);
			m_getminicmd.setResolveCollections(1);
			m_getminicmd.setGeneratedBy(true);

			// Main cycle while looking and processing data objects
			boolean dataFound = true;
			m_halt = false;
			while (!m_halt)
			{
				// Starting at 50 makes the pull loop run before the first candidate, then once
				// every 50 candidates: after candidates 1 to 50 the count is back at 50, so it
				// runs again before the 51st. The count is re-created after each sleep, so the
				// pull loop also runs first thing on waking.
				int loopCnt = 50;
				while (dataFound)
				{
				   if (loopCnt == 50)
				   {
				   		// at the start and then every 50 objects, run
				   		// the match candidate pull loop command
				   		mcpl.execute(context);	
				   		loopCnt = 0;				   		
				   }
				   dataFound = getContainerAndMatch(context);
				   loopCnt += 1;
				}
				// No container found. Go home :-)
				{
					debugMessage("MatchEngine going to sleep....");

					// Go to sleep and wait for next job
					Thread.sleep(m_sleep);

					debugMessage("MatchEngine awake....");
					dataFound = true;
				}
			}
		}		
		catch (Exception e)
		{
			// Any failure in setup or in the loop ends the engine after logging. There is no
			// restart here.
			context.log(e);
		}

		return null;

	}

	/**
	 * Stops the running match engine: its main cycle ends when it next wakes up.
	 */
	public static void halt()
	{
		m_halt = true;
	}

	/*
	 * Execute method inherited from threadRunnable
	 * Not used.
	 */
	public Transferable execute() throws TransformerException
	{

		return null;
	}

	/**
	 * Match engine gets the next match candidate from the queue and 
	 * compares it to the subscriptions stored in the database.
	 *
	 * @param	CommonServices context.
	 * @return	boolean true if a candidate was found and processed
	 */
	boolean getContainerAndMatch(CommonServices context) throws TransformerException
	{

		MatchCandidate mc = null;
		MiniContainer mnc = null;
		Vector vec = null;

		boolean status = false;

		try
		{

			//	Check for next entry in order to process
			//	MatchCandidate object will contain all relevant 
			//	BRIO object details: uuid, reportsrcdef etc
			mc = m_mcs.getMatchCandidate();

			/*****************************
				Match subscription        
			*****************************/
			if (mc != null)
			{

				debugMessage("Match candidate found.");
				// This is true as soon as a candidate is dequeued, whether or not any subscription
				// matched, so the caller keeps draining the queue.
				status = true;

				// match item or non-recursive folder
				vec = m_ss.matchItemAndNonRecFolderSubscription(mc);

				if ((vec != null) && (vec.size() > 0))
				{
					sendNotices(vec, mc, context, mnc);
				}

				// match folder recursive UUID
				vec = m_ss.matchRecursiveFolderSubscription(mc, mnc);
				if ((vec != null) && (vec.size() > 0))
				{
					sendNotices(vec, mc, context, mnc);
				}

				String classname = mc.getClassname();

				// If job encapsulate program output in some way, match program output subscription
				// Encapsulated collections are treated as singletons when subscribing 
				// (so subscription matching treats them the same as SQR program)
				if (classname.equals("com.garsaza.transformer.SQRProgramOutput") ||
					classname.equals("com.garsaza.transformer.OutputCollection") ||
					classname.equals("com.garsaza.transformer.BrioQueryOutputCollection") ||
					classname.equals("com.garsaza.transformer.SPFFileOutputCollection"))
				{

					// find matching program output subscription by job UUID
					vec = m_ss.matchProgramOutputSubscription(mc, mnc);

					if ((vec != null) && (vec.size() > 0))
					{
						sendNotices(vec, mc, context, mnc);
					}
				}
			}
			else
			{
				debugMessage("Match candidate not found.");
			}

		}
		catch (TransformerException e)
		{
			context.log(e);
			// Returning false sends the engine to sleep for m_sleep before the next poll, even if
			// the queue still holds entries.
			return false;
		} 
		finally
		{
			// de-owns the queue
			m_mcs.deleteMatchCandidate(mc);
		}

		return status;
	}

	/**
	* Sends a notice for each matched subscription, depending on its type.
	*
	* @param	Vector subscription, MatchCandidate mc, CommonServices context, MiniContainer mnc
	* @return	void
	*/
	private void sendNotices(Vector vec, MatchCandidate mc, CommonServices context, MiniContainer mnc)
	{

		debugMessage("sendNotices received " + vec.size() + " subscriptions");
		for (int i = 0; i < vec.size(); i++)
		{
			Subscription s = (Subscription)vec.elementAt(i);
			// Subscriptions of any other type are skipped without a notice.
			if (s instanceof ItemSubscription)
			{
				debugMessage("Matched item subscription.");
				sendItemSubscriptionNotice(vec, mc, context, s);
			}
			else if (s instanceof FolderSubscription)
			{
				debugMessage("Matched folder subscription.");
				sendFolderSubscriptionNotice(vec, mc, context, s);
			}
			else if (s instanceof ProgramOutputSubscription)
			{
				debugMessage("Matched program output subscription.");
				sendProgramOutputSubscriptionNotice(vec, mc, context, s);
			}
		}
	}

	/**
	* Retrieve the exceptions of the candidate's container version, if it has any.
	*
	* @param	MatchCandidate mc, CommonServices context
	* @return	ExceptionInfoVector - matched exceptions
	*/
	private ExceptionInfoVector getExceptions(MatchCandidate mc, CommonServices context) throws TransformerException
	{
		ExceptionInfoVector eiv = null;

		// Null is returned when the candidate has no exceptions, so callers must check for null as
		// well as for size.
		if (mc.getHasException())
		{
			// Make GetExceptionsCommand
			// Create Cversion object from UUID and Version number in MatchCandidate
			String str_uuid = mc.getContainerUUID();
			CVersion cv = CVersion.get(new Identifier(str_uuid), new Version(mc.getContainerVersionNumber(), null));
			GetExceptionsCommand gecmd = new GetExceptionsCommand(cv);

			// Get exception list
			eiv = (ExceptionInfoVector)context.submit(gecmd, m_ri);

		}
		return eiv;
	}	
	/**
 * Get the user context
 */
	private UserContext getUserContext(Identifier owner,
									   Subscription subscription,
									   String criterion) throws TransformerException
	{
		// To get the UserContext
		UserContext userContext = null;

		try
		{
			userContext = ConversionRoutines.getUserContext(owner);
		} 
		catch (ObjectNotFoundException onfe)
		{
			//The user could have been deleted! 
			//So delete the subscription(if it is a item,folder or progOutput).
			m_ss.deleteSubscription(subscription);
			
			if (log.isInfoEnabled())
				log.info("Subscription for " + criterion + " created by user " + owner.toString() + " is deleted");
		}

		// Null means the owner no longer exists, and the subscription has already been deleted.
		// Callers must return without sending.
		return userContext;
	}
	/** Checks whether the subscription process has to be done or not.
	 * If the subscription is from a active user then the process of sending  
	 * the email will continue. Else dump the 
	 * retrieved data.
	 * 
	 */
	
	private boolean checkIfSubShouldBeProcessed(UserContext userContext,
												Subscription subscription,
												String criterion) throws BaseException
	{

		// To get the Subject (may be null)
		Subject sub = null;
		try
		{
			sub = userContext.getSubject();
		} 
		catch (Exception e)
		{
			if (log.isErrorEnabled())
				log.error(
					"Subscription cannot be processed for" + criterion + ", Since subject could not be retrived");
			log.error(e.getMessage());
			
			// If the subject cannot be read, the notice is skipped but the subscription is kept.
			return false;
		}

		boolean flag = true;
		// A null subject counts as active. Only a subject that reports inactive stops the notice.
		if ((sub != null) && !sub.isActive())
		{
			//The user may have been disabled! 
			//So dont process subscription.
			if (log.isDebugEnabled())
				debugMessage(
					"Subscription for "
						+ criterion
						+ "being ignored, because the user"
						+ sub.getName()
						+ "is not active");
			flag = false;
		}
		return flag;
	}
    
   /** Sets the subject of the email with the given key and given format 
    * strings.
	* @param msg Distribution message
	* @param key Key in the message properties file
	* @param format String that tells how to format the message
	*    
	*/
  private static void setSubject(DistributionMessage msg, String key,
						   		Object[] format)
	{
		try
		{
			if (format != null)
			{
				msg.setSubject(CommonServices.getMessage("notification", key, format));
			}
			else
			{
				msg.setSubject(CommonServices.getMessage("notification", key));
			}
		}
		catch (Throwable mre)
		{
			//notification.properties file does not exist on disk
			//This is not a show stopper - so dont throw an exception 
			//somewhere else
			mre.printStackTrace();
		}
    }        

	/**
	* Sends a single email notice to a user.
	*
	* @param	Vector subscription, MatchCandidate mc, CommonServices context, Subscription subscription
	* @return	void
	*/
	private void sendItemSubscriptionNotice(
		Vector vec,
		MatchCandidate mc,
		CommonServices context,
		Subscription subscription)
	{

		DistributionMessage dm = null;
		
		try
		{
			ItemSubscription is = (ItemSubscription)subscription;

			// Get the user context for the user who created subscription
			UserContext userContext = getUserContext(Identifier.createIdentifier(is.getOwner().getName()),
													subscription,
													mc.getContainerName());
			if(userContext == null)
			return;

			/*  Check if the subscription has to be processed or not 
			 */
			if (!checkIfSubShouldBeProcessed(userContext,
											 subscription, 
											 mc.getContainerName()))
			return;
			
			//if the subscription is from a user(who still exists in the repository)
			  //find out if the output is still accessible to the user.
			  //only if it is accessible process the subscription, else ignore 
			if ( !(userContext.getUser().canRead(Uuid.createUuid(is.getContainerUUID())))) {
						
				debugMessage("user doesnot have access.Not sending subscription message");
				return;
			}
			debugMessage("Output is accessible to this user");
			
			dm = subscription.getDistributionTarget();
			if (dm != null)
			{
				//Reset the subject from the notification properties
				if(mc.getContainerName() != null)				
				setSubject(dm,m_ITEM_SUBSCRIPTION_SUBJECT,new Object[] {mc.getContainerName()});
				
				// init distribution message
				String filename = NotificationProperties.getItemNotificationFileName();
				String imgFolder = NotificationProperties.getItemImageDir();
				dm.init(filename, imgFolder);

				// get container path name	
				GetContainerPathNameCommand gcpncmd = new GetContainerPathNameCommand(mc.getContainerUUID());
				ResultVector RV = (ResultVector)context.submit(gcpncmd, m_ri);
				ContainerPathName cpn = (ContainerPathName)RV.elementAt(0);

				EmailAttachment ea = null;
				// m_reason is an instance field shared by all notices, so it must be reset before
				// each attachment lookup. Otherwise a 1, 2 or BAD_CONTAINER left by an earlier
				// subscription would suppress or mislabel this message.
				m_reason = -1;

				// check if attachment is requested
				if (is.isEmailAttached())
				{
					// yes, attachment is requested, so get it
					ea = getFile(mc, is.getOwner(), context);
					debugMessage ("Filename = " + m_filename);
				}
				else
				{
					debugMessage ("EMAIL ATTACHMENT NOT REQUESTED");
				}
				
				// Only a container that could not be fetched stops the notice. If attachments are
				// not allowed, or the lookup failed some other way, the notice still goes out
				// without the attachment.
				if (m_reason != BAD_CONTAINER)
				{
					boolean canSend =					
					formDistributionMessage(context, dm, cpn, is.getContainerUUID(), 1, mc, subscription);
					if (canSend)
					{					
						// send mail formated in XML to distribution server						
						if (ea != null)				
						{			
							m_filename = ea.getEmailAttachmentFileName();
							Identifier attachmentId = ea.getEmailAttachment();
							if(attachmentId != null)
							{
								ResultInputStream ris = null;
								
								GetDataCommand gd = new GetDataCommand(attachmentId.toString());
								ris = (ResultInputStream)context.submit(gd, m_ri);
							
								debugMessage ("Filename = " + m_filename);
								m_ds.send(dm, ris, m_filename);
								
								//close the ris file to release the lock on temp file 
								ris.close();
							}
							else m_ds.send(dm);						
						}
						else 
							m_ds.send(dm);						
					}
				}
				else debugMessage("Couldn't retrieve container for attachment.  Not sending email.");
				
			}
		}
		catch (BadParameterException bpe)
		{
			//log it
			context.log(bpe);
			
		}
		catch (TransformerException te)
		{
			context.log(te);
		}
		catch (BaseException be) // to prevent "Object not found exception" 
		{}
		
	}	
	
	/** Sends a single email notice to a user.
	 * @param mc - MatchCandidate - queue entry
	 * @param context - CommonServices
	 * @param subscription
	 */
	private void sendFolderSubscriptionNotice(
		Vector vec,
		MatchCandidate mc,
		CommonServices context,
		Subscription subscription)
	{
		DistributionMessage dm = null;

		try
		{

			FolderSubscription fs = (FolderSubscription)subscription;
			
			// Get the user context for the user who created subscription
			UserContext userContext = getUserContext(Identifier.createIdentifier(fs.getOwner().getName()),
													 subscription,
													 mc.getContainerName());
			if(userContext == null)
			return;
			
			// Check if the subscription has to be processed or not 
			 
			if (!checkIfSubShouldBeProcessed(userContext, subscription, mc.getContainerName()))
				return;

			/*	if the subscription is from a user(who still exists in the repository)
			  	find out if the folder is still accessible to the user
			  	only if it is accessible process the subscription, else ignore 
			 */

			if (!(userContext.getUser().canRead(Uuid.createUuid(fs.getFolderUUID())))) {
						
				// user doesnot have access to Folder
				debugMessage("user doesnot have access.Not sending subscriptin message");
				return;

			} else {
				debugMessage("Folder is accessible to this user");
			}

			// Folder is accessible to the user , now check if the
			// Object is accessible to the user, based on which the notification is sent or not.
			if (!(userContext.getUser().canRead(Uuid.createUuid(mc.getContainerUUID())))) {
				debugMessage("Object added to the folder or sub folder is not accessible to the user");
				return;
			}

			dm = subscription.getDistributionTarget();
			if (dm != null)
			{
				//Reset the subject from the notification properties
				String currSub = dm.getHeader().getSubject();
				if(currSub != null && currSub.startsWith(m_CATEGORY_NOTIF_PREFIX))
				setSubject(dm,m_CATEGORY_SUBSCRIPTION_SUBJECT,new Object[] {dm.getHeader().getSubject().substring(m_CATEGORY_NOTIF_PREFIX.length())});
				
				// init distribution message
				String filename = NotificationProperties.getCategoryNotificationFileName();
				String imgFolder = NotificationProperties.getCategoryImageDir();
				dm.init(filename, imgFolder);

				// get container path name	
				GetContainerPathNameCommand gcpncmd = new GetContainerPathNameCommand(mc.getContainerUUID());
				ResultVector RV = (ResultVector)context.submit(gcpncmd, m_ri);
				ContainerPathName cpn = (ContainerPathName)RV.elementAt(0);

				EmailAttachment ea = null;
				m_reason = -1;

				// check if attachment is requested
				if (fs.isEmailAttached())
				{
					// yes, attachment is requested, so get it
					ea = getFile(mc, fs.getOwner(), context);
					debugMessage ("Filename = " + m_filename);
				}
				else
				{
					debugMessage ("EMAIL ATTACHMENT NOT REQUESTED");
				}
				
				if (m_reason != BAD_CONTAINER)
				{
					boolean canSend =					
					formDistributionMessage(context, dm, cpn, fs.getFolderUUID(), 2, mc, subscription);
					if (canSend)			
					{
						if (ea != null)
						{	
							m_filename = ea.getEmailAttachmentFileName();
							Identifier attachmentId = ea.getEmailAttachment();
							if(attachmentId != null)
							{
								ResultInputStream ris = null;
								
								GetDataCommand gd = new GetDataCommand(attachmentId.toString());
								ris = (ResultInputStream)context.submit(gd, m_ri);
							
								m_ds.send(dm, ris, m_filename);
								
								//close the ris file to release the lock on temp file 
								ris.close();
							}
							else m_ds.send(dm);												
						} 					
						else m_ds.send(dm);		
					}
				}
				else debugMessage("Couldn't retrieve container for attachment.  Not sending email.");
			}
		}
		catch (BadParameterException bpe)
		{
			//log it
			context.log(bpe);
			
		}
		catch (TransformerException te)
		{
			context.log(te);
		}
		catch (BaseException be) // to prevent "Object not found exception" 
		{}
	}

	/*
	 * Sends a program output notice, with the output attached if requested.
	 */
	private void sendProgramOutputSubscriptionNotice(
		Vector vec,
		MatchCandidate mc,
		CommonServices context,
		Subscription subscription)
	{
		ResultInputStream ris = null;
		
		DistributionMessage dm = null;
		
		try
		{		
			ProgramOutputSubscription pos = (ProgramOutputSubscription)subscription;

			UserContext userContext = getUserContext(Identifier.createIdentifier(pos.getOwner().getName()),
													subscription,
													mc.getContainerName());
			if(userContext == null)
			return;
			
			/*	check if subscription has to be processed or not 
			 */
			if (!checkIfSubShouldBeProcessed(userContext, subscription, mc.getContainerName()))
					return;

			/* if the subscription is from a user(who still exists in the repository)
			 * find out if the output is still accessible to the user.
			 * only if it is accessible process the subscription, else ignore 
			 */
			if( !(userContext.getUser().canRead(Uuid.createUuid(pos.getJobUUID())))) {
						
				debugMessage ("Output is not accessible to this user. Subscription message is not sent");
				return;
			}
			debugMessage ("Output is accessible to this user");
	
			dm = subscription.getDistributionTarget();
			if (dm != null)
			{
				//Reset the subject from the notification properties
				String currSub = dm.getHeader().getSubject();
				if(currSub != null && currSub.startsWith(m_JOB_OUTPUT_NOTIF_PREFIX))
				setSubject(dm,m_JOB_OUTPUT_SUBSCRIPTION_SUBJECT,new Object[] {dm.getHeader().getSubject().substring(m_JOB_OUTPUT_NOTIF_PREFIX.length())});
								
				// init distribution message				
				String filename = NotificationProperties.getProgOutputNotificationFileName();
				String imgFolder = NotificationProperties.getProgOutputImageDir();								
				dm.init(filename, imgFolder);				

				// Get container path name	
				GetContainerPathNameCommand gcpncmd = new GetContainerPathNameCommand(mc.getContainerUUID());
				ResultVector RV = (ResultVector)context.submit(gcpncmd, m_ri);
				ContainerPathName cpn = (ContainerPathName)RV.elementAt(0);
				
				EmailAttachment ea = null;
				m_reason = -1;

				// check if attachment is requested
				if (pos.isEmailAttached())
				{
					// yes, attachment is requested, so get it					
					ea = getFile(mc, pos.getOwner(), context);	
					
					debugMessage ("EMAIL ATTACHMENT REQUESTED");
					debugMessage ("Filename = " + m_filename);
				}
				else
				{
					debugMessage("EMAIL ATTACHMENT NOT REQUESTED");
				}

				if (m_reason != BAD_CONTAINER)
				{
					boolean canSend =
					formDistributionMessage(context, dm, cpn, pos.getJobUUID(), 3, mc, subscription);
					if (canSend)
					{				
						// send mail formated in XML to distribution server						
						if (ea != null)				
						{
							// Collections are zipped into one file. Any other attachment goes as a
							// single file after its own size check, and m_filename must be set
							// before the send uses it.
							if(ea instanceof MiniBrioQueryOutputCollection)
							{
								ris = getZippedAttachmentFile(context, ea, subscription);					
							}
							else
							{
								//non-zipped file
								//Make sure attachement size is smaller than 
								//the domain level maximum attachment size.
								if ( ea.getEmailAttachmentFilesize() < m_max_atch_size)
								{
									m_filename = ea.getEmailAttachmentFileName();
									Identifier attachmentId = ea.getEmailAttachment();
									if(attachmentId != null)
									{
										GetDataCommand gd = new GetDataCommand(attachmentId.toString());
										ris = (ResultInputStream)context.submit(gd, m_ri);
									}
								}
								else
								{
									debugMessage("Attachment is too big");

									// the message is sent without the attachment
									m_reason = 1;
									ris = null;
								}
							}				
							
							if(ris != null)
							{
								m_ds.send(dm, ris, m_filename);
								
								//close the ris file to release the lock on temp file 
								ris.close();
							}
							else m_ds.send(dm);												
						} 
						else m_ds.send(dm);											
					}
				}
				else debugMessage("Couldn't retrieve container for attachment.  Not sending email.");
			}
		}				
		catch (BadParameterException bpe)
		{
			//log it
			context.log(bpe);
			
		}
		catch (TransformerException te)
		{
			context.log(te);
		}
		catch (BaseException be) // to prevent "Object not found exception" 
		{}
		    
	}
			
	/** This creates the distribution message, by adding exceptions, smart cuts and priority high.
	 * @param context CommonServices
	 * @param dm DistributionMessage
	 * @param cpn ContainerPathName
	 * @param uuid UUID of the subscribed item, folder or job
	 * @param type message type: 1 item, 2 folder, 3 program output
	 * @param mc  the output generated by the program or the item completed
	 * @param subscription the subscription that was matched
	 * @return boolean true to send the message, false has been supressed
	 *    
	 */
	private boolean formDistributionMessage(CommonServices context,
										DistributionMessage dm, ContainerPathName cpn, String uuid, int type, MatchCandidate mc, Subscription subscription) throws TransformerException
	{
		boolean sendMessage = false;
		
		// Type is 1 for an item, 2 for a folder and 3 for program output. m_reason lets the
		// message explain why the attachment is missing.
		dm.formAllSmartCuts(cpn, mc.getUsername(), mc.getDescription(), m_servlet, mc.getContainerUUID(), uuid, type, m_reason, context.getDomainProperties().getWebProtocol());
		// rating 2 is high priority
		if (!subscription.getException() && subscription.getPublisherRating()!=2)
    	{
    		sendMessage = true;
			//  form priority message
			if(context.getDomainProperties().pubRatingsAreEnabled() &&
			   mc.getPublisherRating()==2)
			   {
						dm.formPriorityMessage(mc.getPublisherRating());
			   }
			   
				//  form exception message
				if(mc.getHasException()){				  
					ExceptionInfoVector eiv = getExceptions(mc, context);
					if(eiv != null && eiv.size() > 0) dm.formExceptionsMessage(eiv);				  
				}			   
    	}else
    	{		    
			//The priority of the message and the priority of the subscription
			//	must be considered separately of the subscription rule.
			
			//  form priority message
			if(subscription.getPublisherRating()==2 &&
				subscription.getPublisherRating()== mc.getPublisherRating()){
				sendMessage = true;
				dm.formPriorityMessage(mc.getPublisherRating());
			}

			//  form exception message
			if(subscription.getException() && mc.getHasException())
			{
				sendMessage = true;					
				ExceptionInfoVector eiv = getExceptions(mc, context);
				if(eiv != null && eiv.size() > 0) dm.formExceptionsMessage(eiv);				  
			}												 		
    	}				
		return sendMessage;
	}

	/**
	 * Get attachement file for distribution target - actual file, not mini container
	 *
	 * @param	MatchCandidate mc, MiniUser mu, CommonServices context
	 * @return	EmailAttachment
	 */	
	private EmailAttachment getFile(MatchCandidate mc, MiniUser mu, CommonServices context)
	{
		// initialize variables
		EmailAttachment g_atch = null;
		QueryResultVector qr = null;
		
		try
		{
		// Get container for set ATTACHMENT
			if(!m_atch_allowed) 
			{
				debugMessage("Attachments are not allowed in this domain");
				// 2 is reported as "email attachment not allowed", and null is returned so the
				// notice is sent without a file.
				m_reason = 2; // 'Email Attachment Not Allowed'
			}
			else //attachments are allowed
			{
				// The same command object is reused for every lookup. Only its UUID changes, and
				// the other settings made in execute stay in force.
				m_getminicmd.setUUID(mc.getContainerUUID());
				
				qr = (QueryResultVector)context.submit(m_getminicmd, m_ri);
				
				// Only the first result is used as the attachment.
				g_atch = (EmailAttachment)qr.elementAt(0);		
	
				//in case of multiple attachments, single Zip file has to be emailed
			}
		}
		catch(ContainerNotFoundException cnfe)
		{
			// Could be that containers was deleted after
			// Match Candidate was entered into queue
			m_reason = BAD_CONTAINER; // 'Container could not be retrieved'
			context.log(cnfe);
		}
		catch (Exception e)
		{
			// Other failures leave m_reason unchanged and return null, so the notice goes without
			// an attachment.
			context.log(e);
		}
			
		return g_atch;
	}

	private ResultInputStream getZippedAttachmentFile(CommonServices context, EmailAttachment ea, Subscription subscription)
	{
		//Get the Zip File name from the notification properties.
			
		m_filename = CommonServices.getMessage("notification", m_ZIP_FILENAME);
		
		//in case the "zipFileName" property does not exist in the
		//properties file or somehow the values are null, set to default
			
		if (m_filename == null || m_filename.equals("")) m_filename = "Output.zip";

		byte[] dataBlock = new byte[DATA_BLOCK_SIZE];
		Vector objVect = null;
		BufferedInputStream bis = null;
		ResultInputStream ris = null;

		objVect = ea.getMultiEmailAttachments();
		int noOfFilesToBeAddedToZipFile = objVect.size();
		debugMessage("number of files to be added to the Zipfile: " + noOfFilesToBeAddedToZipFile);	
		
		try
		{
			//create a temp file in the configured temp directory
			String tempfile = TRCP.tempFileName();

			String directoryPath = context.getConfig().getTempDirectory().getPath();
			// The temp zip is written under the configured temp directory, using a name from
			// TRCP.tempFileName.
			String outputfile = directoryPath + File.separator + tempfile;
				
			
			// Create a stream for the new output file.
			FileOutputStream fos = new FileOutputStream(outputfile);
			ZipOutputStream zos = new ZipOutputStream(fos);
			
			zos.setMethod(ZipOutputStream.DEFLATED);
			zos.setLevel(Deflater.BEST_COMPRESSION);
			
			MiniDataContainerVersion mdcv = null;
			Identifier mdcvID = null;
			String filenameInZipFile = null;
			GetDataCommand uc = null;

			//read each filestore of the container and write its contents in the output stream

			for(int i =0; i < noOfFilesToBeAddedToZipFile;i++)
			{
				mdcv = (MiniDataContainerVersion)objVect.elementAt(i);

				ControlledContainer cc = (ControlledContainer)mdcv.getVersionable();
				mdcvID = cc.getIdentifier();

				// Use client filename for the items in the zip file.
				filenameInZipFile = mdcv.getClientFileName();
				debugMessage ("member filename: " + filenameInZipFile);

				uc = new GetDataCommand(mdcvID.toString());
	
				//command is submitted as client
				ResultInputStream dataStream = (ResultInputStream)context.submitAsClient(uc, context.getConfig().getRepositoryInstance());
				bis = new BufferedInputStream(dataStream.getStream());
			
				// Add ZIP entry to output stream.
				zos.putNextEntry(new ZipEntry(filenameInZipFile));
				// Transfer bytes from the output streams to the zipoutputstream
				// to the output file
				int length = 0;
				// read returns -1 at end of stream. Each block of up to 8192 bytes is written as
				// read.
				while ((length = bis.read(dataBlock, 0, DATA_BLOCK_SIZE)) != -1)
				{
					zos.write(dataBlock, 0, length);
				}
				bis.close();
				dataStream.close();
				// Complete the entry
				zos.flush();
				zos.closeEntry();			
			}
			if (zos != null) zos.close();
			fos.close();
			
			File file = new File(outputfile);

			ris = new ResultInputStream(file);
			ris.setOkToRename(true);
			
			// The zip is measured after all streams are closed, so the size is the finished
			// compressed file. A file equal to the maximum is rejected here, and the plain-file
			// path also rejects it by requiring strictly less. With a maximum of 1048576, a
			// 1048576-byte attachment is dropped on both paths.
			if ( file.length() >= m_max_atch_size)
			{
				//the zip file is larger than the
				//domain level maximum - m_max_atch_size

				ris = null;
				debugMessage("Attachment is too big");

				// the message is sent without the attachment
				m_reason = 1;
				ris = null;
			}
			else	
			{
				// Only an attachment under the size limit is returned here.
				return ris;
			}
		}
		catch (Exception e)
		{
			// On any failure null is returned, and the caller then sends the message without an
			// attachment.
			e.printStackTrace();
		}		
		
		return ris;
	}
	
	/**
	 * Both use serialization. They need to have a constructor w/o parameters to be able
	 * to run. They also need to implement marshaling functionality to be able to send 
	 * object through RCP channels.
	 *
	 * @param	TRCP rcp
	 * @return	void
	 */
	public void marshal(TRCP rcp) throws Exception 
	{
		// The field order must match unmarshal: superclass fields first, then m_sleep.
		super.marshal(rcp);
		rcp.sendinteger(m_sleep);
	}

	public void unmarshal(TRCP rcp, File tmp) throws Exception 
	{
		super.unmarshal(rcp, tmp);		
		// This reads m_sleep in the same order marshal wrote it.
		m_sleep = rcp.receiveinteger();
	}

	private void debugMessage(String msg)
	{
		log.debug(msg);
	}
}

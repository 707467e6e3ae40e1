package com.garsaza.transformer.distribution.driver;

import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.SimpleUtility;
import com.ibm.network.ftp.event.StatusEvent;
import com.ibm.network.ftp.event.StatusListener;
import com.ibm.network.ftp.protocol.FTPProtocol;
import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.GetPhysicalResourceCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.ListServiceAgentInstancesCommand;
import com.garsaza.transformer.MultiTypeServerInstance;
import com.garsaza.transformer.OutputDirectoryPhysicalResource;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.ServiceAgentInstance;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionDriverImpl;
import com.garsaza.transformer.distribution.DistributionHeader;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionParameter;
import com.garsaza.transformer.distribution.DistributionServer;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.FTPDistributionMode;
import com.garsaza.transformer.distribution.NotificationFile;
import com.garsaza.transformer.distribution.NotificationFileVector;
import com.garsaza.transformer.distribution.NotificationProperties;
import com.garsaza.transformer.distribution.SendDistributionMessageCommand;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Distribution driver for File <-> FTP transports.
 */
public class OutputDirectoryDriver 
	extends DistributionDriverImpl
	implements StatusListener {

	// Static Declarations
	private static final boolean m_debug_mode = Boolean.getBoolean ("debug");
	private static final String m_PROP_FILE = "notification";

	private boolean m_errorFree = true;
	private boolean m_notifyIfFailure = false;
	private String m_ftpNotifAddresses = null;
	private int m_ftpNotifMethod;
	private CommonServices m_commonServices = null;
	private MultiTypeServerInstance m_mts_server = null;
	private static final String m_FTP_FAILED="scheduledJobFtpFailed";
	private static final String m_FTP_SUCCEEDED="scheduledJobFtpSucceeded";
	private boolean m_sentFailureMessage = false;
	private boolean m_tryAgain = false;

	/**
	 * Default constructor - defines the output directory distribution type.
	 */
	protected OutputDirectoryDriver () {
		setName ("Brio.Portal FTP Distribution Driver");
		DistributionType [] types = new DistributionType [1];
			types[0] = new DistributionType ("outDirectory", "outDirDistType",
			new DistributionParameter[] {
				new DistributionParameter ("ftpExtensions",
				"FTP Attachment Extensions", DistributionParameter.STRING, null, false)
				, new DistributionParameter ("ftpNotifType",
				"FTP Notification Type", DistributionParameter.INTEGER, null, false)
				, new DistributionParameter ("ftpNotifAddresses",
				"FTP Notification Addresses", DistributionParameter.STRING, null, false) 
				, new DistributionParameter ("ftpIncludeDependents",
				"FTP Include Dependents", DistributionParameter.BOOLEAN, null, false) 
				, new DistributionParameter ("ftpSchedName",
				"FTP Job Schedule Name", DistributionParameter.STRING, null, false) 
				, new DistributionParameter ("physicalResourceId",
				"Physical Resource ID", DistributionParameter.STRING, null, false)});

			setDistributionTypes (types);
		// The constructor casts the current thread to CommonServiceThread, so it must run on such
		// a thread, including when the static block below triggers it. Otherwise it fails with a
		// ClassCastException.
		m_commonServices = ((CommonServiceThread)Thread.currentThread()).getCommonServices();

	}

	/**
	 * Print diagnostic messages to the output screen.
	 * @param s String that contains the message to display on the output screen.
	 */
	private void debugMessage (String s) {
		if (m_debug_mode) System.out.println (s);
	}

	/**
	 * Does the actual file distribution to a specified output directory
	 * @param pMessage Distribution Message that contains Distribution Header and URL
	 * @param pOutDirPhysicalResource Physical Resource that defines the output directory
	 * @param pDestination Distribution desintation passed back to caller
	 * @param pNotificationFiles Collection of files to copy to the output directory
     * @exception TransformerException
	 */
	private void doDistributeViaDirectory (
					 DistributionMessage pMessage
					,OutputDirectoryPhysicalResource pOutDirPhysicalResource
					,DistributionDestination pDestination
					,NotificationFileVector pNotificationFiles)
    throws TransformerException {
		
		// ftpSchedName must be present in the destination, or toString throws.
		String schedNameOfMessage = new String(pDestination.getParameterValue("ftpSchedName").toString());
		String scheduleName=schedNameOfMessage;
			debugMessage ("Should be distributing files via output directory");
			if ( pNotificationFiles != null ) {
				NotificationFile file;
				NotificationFileVector fileToFTP = pNotificationFiles;
	
				String outDir;
				int fileSize;
	
				outDir = pOutDirPhysicalResource.getOutputDir();
				m_ftpNotifMethod = ((Integer)pDestination.getParameterValue ("ftpNotifType")).intValue();

				// A null output directory copies files relative to the working directory.
				// Otherwise a separator is appended, so "/out" and "a.pdf" give "/out/a.pdf".
				if ( outDir == null) outDir = "";
				else {
						if (outDir.endsWith(File.separator)==false){
							outDir = outDir + File.separator;
						}
				}

				debugMessage("outDir = " + outDir);
	
				if ( fileToFTP.isFileToFtp() ) {
					File fileHandle;
					fileSize = fileToFTP.size();
					// sendFtpNotification picks the success or failure template from this field,
					// so it must be set before any notification.
					m_errorFree = true;
					// Copying stops at the first IOException. The name passed to the notification
					// then carries the exception text.
					for (int i = 0; i < fileSize && m_errorFree; i++){
						file = fileToFTP.elementAt(i);
						if ( file.isFileToFtp() ) {
							String destFilename;
							fileHandle = file.getFileHandle();
							destFilename = file.getFilename();
							debugMessage ("Copying " + fileHandle.toString() + " to "
								+ outDir + destFilename );
							try {
								SimpleUtility.copyFile(fileHandle,new File( outDir + destFilename), Debug.DEBUG_FLAG );
							} catch (IOException e) {
								m_errorFree = false;
								scheduleName = "Scheduled job: " + schedNameOfMessage
										+ " . \nException : " + e.getMessage() ;	
							}
						}
					}
				}

				// sendFtpNotification reads this field. An empty string yields no recipients.
				m_ftpNotifAddresses = null;
				if(pDestination.getParameterValue("ftpNotifAddresses") != null){
						m_ftpNotifAddresses = pDestination.getParameterValue("ftpNotifAddresses").toString();

				}
				else{
						m_ftpNotifAddresses = "";
				}

				//send email notification
				if (m_ftpNotifMethod == 2 ){
					sendFtpNotification(scheduleName);
				}
				//send email failed notification.
				else if (m_ftpNotifMethod == 1){
					// Unlike the FTP path, a failed directory copy only notifies and does not
					// throw.
					if(!m_errorFree) 
					sendFtpNotification(scheduleName);
				}
			}
			else {
				debugMessage( "NotificationFileVector empty.... nothing to distribute" );
			}

	}

	/**
	 * Does the actual file distribution to a specified FTP site,
	 * the name of schedule job is also needed for sending the notification message.
	 * @param pMessage Distribution Message that contains Distribution Header and URL
	 * @param pOutDirPhysicalResource Physical Resource to define credentials
	 * @param pDestination Distribution desintation passed back to caller
	 * @param pNotificationFiles Collection of files to ftp to remote site
     * @exception TransformerException
	 */
	private void doDistributeViaFtp (
					 DistributionMessage pMessage
					,OutputDirectoryPhysicalResource pOutDirPhysicalResource
					,DistributionDestination pDestination
					,NotificationFileVector pNotificationFiles)
    throws TransformerException {
		FTPProtocol ftpProtocol = new FTPProtocol();
		int connectLogin;
		int changeDir;
		String schedNameOfMessage = null;
		FTPDistributionMode ftpDistributionMode = new FTPDistributionMode();
		int numRetry;	
		int retried= 0;
		long sleepTime;
		 
		// The retry count is clamped to 0..3, so there are at most four connect attempts. A
		// non-numeric property value throws NumberFormatException here.
		numRetry = Integer.valueOf(m_commonServices.getMessage("notification", "ftpNumRetry")).intValue();
		if(numRetry >3){
			numRetry = 3;
		}
		else if(numRetry<0){
			numRetry = 0;
		}

		// The sleep time is in seconds and clamped to 0..60. It is multiplied by 1000 before
		// Thread.sleep.
		sleepTime = Long.valueOf(m_commonServices.getMessage("notification", "ftpRetrySleepTime")).longValue();
		if(sleepTime >60){
			sleepTime = 60; //in seconds
		}
		else if(sleepTime<0){
			sleepTime = 0;
		}

		// This is reset per FTP delivery so that statusReceived and the failure path below send at
		// most one failure mail from the listener per call.
		m_sentFailureMessage = false;

		debugMessage ("Should be sending file via ftp");
		if ( pNotificationFiles != null ) {
			NotificationFile file;
			NotificationFileVector fileToFTP = pNotificationFiles;

			String ftpDir;
			String ftpUsername;
			String ftpPassword;
			String ftpAddress;
			String ftpPort;

			ftpDir = pOutDirPhysicalResource.getOutputDir();
			
			if ( ftpDir == null) {
				ftpDir = "";
			}

			schedNameOfMessage = new String(pDestination.getParameterValue("ftpSchedName").toString());
			ftpUsername = pOutDirPhysicalResource.getUsername();
			ftpPassword = pOutDirPhysicalResource.getPassword();
			ftpAddress = pOutDirPhysicalResource.getHostName();
			ftpPort = new Integer(pOutDirPhysicalResource.getPortNumber()).toString();
			m_ftpNotifMethod = ((Integer)pDestination.getParameterValue ("ftpNotifType")).intValue();
			m_ftpNotifAddresses = null;

			if(pDestination.getParameterValue("ftpNotifAddresses") != null){
					m_ftpNotifAddresses = pDestination.getParameterValue("ftpNotifAddresses").toString();

			}
			else{
					m_ftpNotifAddresses = "";
			}

			debugMessage("ftpAddress = " + ftpAddress);
			debugMessage("ftpPort = " + ftpPort);
			debugMessage("ftpUsername = " + ftpUsername);
			debugMessage("ftpDir = " + ftpDir);
			debugMessage("m_ftpNotifMethod = " + m_ftpNotifMethod);
			debugMessage("m_ftpNotifAddresses = " + m_ftpNotifAddresses);

			if ( fileToFTP.isFileToFtp() && ftpAddress != null ) {
//connect retry.
			   boolean connected = false;
			   int fileSize;
               m_errorFree = true;
			   ftpProtocol.addStatusListener(this);
			   m_notifyIfFailure=false;
			   
				// The loop runs numRetry + 1 times. For example, numRetry = 2 gives attempts 0, 1
				// and 2, with a sleep after 0 and 1 but none after the last.
				for(int i=0;i<=numRetry &&!connected;i++){
						// statusReceived may have cleared this during a failed attempt. It is
						// reset so each attempt starts clean.
						m_errorFree = true;
						// Listener failure notifications are enabled only on the final attempt, so
						// earlier failed attempts do not send mail.
						if(i==numRetry){//last retry
						   m_notifyIfFailure = true;
						}

						// A port of -1 selects the connectLogin overload without a port.
						if (ftpPort.equals("-1")) {
							debugMessage ("Connecting to " + ftpAddress + "....");

							connectLogin = ftpProtocol.connectLogin ( ftpAddress, ftpUsername, ftpPassword );
						} else {
							debugMessage ("Connecting to " + ftpAddress + ":" + ftpPort + "....");
							connectLogin = ftpProtocol.connectLogin ( ftpAddress, ftpPort,
								ftpUsername, ftpPassword );
						}
						// A code below 500 other than zero and -1 counts as connected. Zero, -1 and
						// codes of 500 and above count as failure.
						if ( (connectLogin != 0 && connectLogin != -1 && connectLogin-500<0)){ 

								connected = true; //connected.
						}
						else{
								try{
									 if(i<numRetry){
                                        debugMessage ("Going to sleep for "+ sleepTime+" seconds");
										 Thread.sleep(sleepTime*1000);   
								    	}
								}
								catch(Exception e){
										e.printStackTrace();
										// An interrupted sleep aborts the delivery with the last
										// connect code and status.
										throw new TransformerException (  "FTP Error Encountered: " + connectLogin + ftpProtocol.getStatus() );
								}
						}
					
				 }

				if(connected){ 
				 try{ 
					m_tryAgain = false;
					// From here on, any permanent error reported to statusReceived sends a failure
					// notification.
					m_notifyIfFailure = true;
						if(ftpDir.length()>0){
								// This ensures ftpDir + destFilename forms a remote path. For
								// example, "incoming" and "a.pdf" give "incoming/a.pdf".
								if(ftpDir.endsWith("/") == false){
								   ftpDir =  ftpDir + "/";
								}
								debugMessage ("Accessing directory " + ftpDir + "....");
								changeDir =  ftpProtocol.changeDir ( ftpDir, true );
								debugMessage("Set the remote directory on FTPprotocol to : " + ftpDir + "....");
								debugMessage(changeDir + ": " + ftpProtocol.getStatus());
								// Zero, -1 and codes of 500 and above are treated as failures. The
								// thrown exception is caught below and turns into m_errorFree =
								// false.
								if(changeDir == 0 ||
									changeDir == -1 ||
									(changeDir-500>=0)) {  
									debugMessage (  "FTP Error Encountered: " + changeDir +ftpProtocol.getStatus());
									throw new Exception ( "FTP Error Encountered: " + changeDir +ftpProtocol.getStatus());
								}
						}
					
						fileSize = fileToFTP.size();
						retried = 0;
						// The loop also stops once statusReceived clears m_errorFree mid-transfer.
						for (int i = 0; i < fileSize && m_errorFree; i++){
							file = fileToFTP.elementAt(i);
							if ( file.isFileToFtp() ) {
								String destFilename;
								File fileHandle = file.getFileHandle();
								destFilename = file.getFilename();

								String fname = fileHandle.toString();
								String dir = fileHandle.getParent();
								String filename = fileHandle.getName();
								debugMessage ("Local temporary directory " + dir + "....");

								// The local directory is switched to the file's parent so putFile
								// can be given the bare file name.
								changeDir =  ftpProtocol.changeDir ( dir, false );
								debugMessage("Set the local directory on FTPprotocol to : " + dir + "....");
								debugMessage(changeDir + ": " + ftpProtocol.getStatus());
								if(changeDir == 0 ||
									changeDir == -1 ||
									(changeDir-500>=0)) {  
									debugMessage (  "FTP Error Encountered: " + changeDir +ftpProtocol.getStatus());
									throw new Exception ( "FTP Error Encountered: " + changeDir +ftpProtocol.getStatus());
								}

								// The transfer mode follows the last extension of the destination
								// name, not the local file.
								ftpProtocol.setType( ftpDistributionMode.getTransferMode(parseFileExtension(destFilename)));
								debugMessage ("Executing put command on " + fname + " and naming it " +
									ftpDir + destFilename + "....");

							    // A first 550 reply, or a 553 seen by statusReceived that set
							    // m_tryAgain, re-puts the same file once. The i-- below repeats
							    // the index. Because retried stays 1, only one retry happens per
							    // call, across all files.
							    int putFile = ftpProtocol.putFile(filename, ftpDir + destFilename);
								//on 550 (file unavailable) the put is retried once
								if(putFile == 550 && retried==0){
										debugMessage("Setting retry to true");
										m_tryAgain = true;
								}
						        else if(putFile == 0 ||
									putFile == -1 ||
									(putFile-500>=0)) {  
									debugMessage (  "FTP Error Encountered: " + putFile +ftpProtocol.getStatus());
									throw new Exception ( "FTP Error Encountered: " + putFile +ftpProtocol.getStatus());
								}
								if(retried==0&&m_tryAgain){
									retried = 1;
									i--;
								}

							}
						}
				 }
				catch(Exception e){
					// Any FTP or directory error in the block ends up here. It is reported through
					// the m_errorFree check below rather than thrown directly.
					m_errorFree = false;
					m_commonServices.logError(e.toString());
				}

				}
				else{
						m_errorFree = false;
				}
				
				if(m_errorFree == false) {

					debugMessage("File Transfer Failed");
					// After a failed connect loop this flag is already true, because the last
					// attempt set it.
					if(m_notifyIfFailure){
						if (m_ftpNotifMethod == 2 || m_ftpNotifMethod == 1 ){
							sendFtpNotification(ftpProtocol.getStatus());
							m_sentFailureMessage = true;
						}
					}
					m_commonServices.logError(ftpProtocol.getStatus());
					debugMessage("Disconnecting....");
					ftpProtocol.disconnect();
					// Failures always throw after disconnecting, so the success log and success
					// mail below run only on full delivery.
					throw new TransformerException ("ErrorMessages", ErrorMessages.m_FTP_DELIVERY_FAILED);
				}
				debugMessage("File Transfer Complete");
				debugMessage("Disconnecting....");
				ftpProtocol.disconnect();

			//log success message
			writeLogMessage ( ftpUsername,ftpAddress,ftpDir, schedNameOfMessage, pMessage, fileToFTP );
			//email the successful delivery of ftp 
			if (m_ftpNotifMethod == 2 ){
				// Notification type 2 mails on both success and failure. Type 1 mails on failure
				// only.
				sendFtpNotification(schedNameOfMessage);
			}
			
			}
			
		}
		else {
			debugMessage( "NotificationFileVector empty.... nothing sent" );
		}
	}


	/**
	 * Gets Multi type server instance
     * @param pCommonServices Common services
	 */
	private MultiTypeServerInstance getMTSServerInstance(CommonServices pCommonServices )
    throws TransformerException {
		// The first MultiTypeServerInstance found is cached for the life of the driver.
		if (m_mts_server != null) {
			return m_mts_server;
		}
		//Get the Multi-Type Server Instance
		ListServiceAgentInstancesCommand lssi = new ListServiceAgentInstancesCommand ();
		ResultVector rv = (ResultVector) pCommonServices.submit( lssi,
			CommonServices.getNameServerInstance () );
		for (int i=0;i<rv.size();i++) {
			ServiceAgentInstance sai = (ServiceAgentInstance)rv.elementAt(i);
			if (sai instanceof MultiTypeServerInstance) {
				// Only the first matching instance in the name server's list is used.
				m_mts_server = (MultiTypeServerInstance)sai;
				return m_mts_server;
			}
		}

		throw new TransformerException ("ErrorMessages", ErrorMessages.m_MULTITYPE_SERVER_MISSING);
	}

	/**
	 * This driver handles output directory destinations only.
	 * @param pDestination DistributionDestination that represents a transport this driver will send to
	 * @return boolean return true if this driver will handle the transport
	 */
	public boolean isValidDestination (DistributionDestination pDestination) {
		// This must match the second name given to the DistributionType in the constructor.
		return pDestination.getDistributionType().getName().equals ("outDirDistType");
	}

	/**
	 * Parse out the extension of a fileName
	 * @param pfileName String that contains the fileName
	 * @return String representing the extension of the filename
	 */
	private String parseFileExtension (String pfileName) {
		// For "a.b.pdf" this returns "pdf". A name with no dot returns the whole name. An empty
		// name or one made only of dots returns null.
		StringTokenizer st = new StringTokenizer (pfileName, ".");
		String extension = null;
		while (st.hasMoreTokens() ) { 
			extension = st.nextToken();
		}
		return extension;
	}

	/**
	 * Parse out the separate mail notification addresses of a FtpNotifAddress String
	 * separating addresses by ';' delimiter
	 * @param pFTPNotifAddresses String that contains FTPNotificationAddreses
	 * @return Vector of the separate addresses
	 */
	private Vector parseNotifAddresses(String pFTPNotifAddresses) {
		Vector addresses = new Vector();
		
		// Empty tokens are skipped, so "a;;b" gives [a, b] and "" gives an empty vector.
		StringTokenizer st = new StringTokenizer (pFTPNotifAddresses,";");
		while (st.hasMoreTokens() ) { 
			addresses.addElement(st.nextToken());
		}
		return addresses;

	}


	/**
	 * Drivers are required to implement send from distribution driver.  This default implemention
	 * calls the send method with a null NotificationFileVector.
	 * @param pMessage Distribution Message that contains Distribution Header and URL
	 */
	public void send (DistributionMessage pMessage)
    throws TransformerException {
		// With no files, both distribution paths only log that there is nothing to send.
		send ( pMessage, null );
	}
	
	/**
	 * Drivers are required to implement send from distribution driver.  This send method
	 * handles the sending of DistributionMessage s that contain files to be copied to an
	 * output directory or transported via ftp to FTP server.
	 * @param pMessage Distribution Message that contains Distribution Header and URL
	 * @param pNotificationFiles NotificationFileVector Collection of
	 * NotificationFiles that will get delivered
	 */
	public void send (DistributionMessage pMessage, NotificationFileVector pNotificationFiles)
    throws TransformerException {
		Enumeration dd = pMessage.getHeader().getDestinations();
		DistributionDestination pDestination = null;
		OutputDirectoryPhysicalResource pOutDirPhysicalResource = null;

		String dirId = null;

		//Should only have one destination passed to the driver
		while (dd.hasMoreElements()){
			// Only the first destination of this driver's type is used. Any others are ignored.
			pDestination = (DistributionDestination)dd.nextElement();
			if (isValidDestination (pDestination) ) {
				dirId = new String (pDestination.getAddress().getValue().toString());
				break;
			}
		}
		
		if(dirId != null){
			GetPhysicalResourceCommand gprc = new GetPhysicalResourceCommand(new Identifier(dirId));
			// If there is no matching destination or resource, neither path runs and the call
			// returns silently.
			pOutDirPhysicalResource = (OutputDirectoryPhysicalResource)m_commonServices.submit (gprc, m_commonServices.getSBInstance());
		}
			
		if ( (pOutDirPhysicalResource != null) && (pOutDirPhysicalResource.isDirOnFTPSite() ))
			doDistributeViaFtp (pMessage, pOutDirPhysicalResource, pDestination, pNotificationFiles );
		else if (pOutDirPhysicalResource != null)
			doDistributeViaDirectory (pMessage, pOutDirPhysicalResource, pDestination, pNotificationFiles );
	}
	
	/**
	 * Distribute the file/stream value with the specified distribution type.
	 * @param pMessage DistributionMessage to the FTP server
	 * @param pFileCmdStream ResultInputStream representing the file/stream value to be distributed.
	 * @param pFileName String the filename to use at the recipient.
	 */
	public void send ( DistributionMessage pMessage, ResultInputStream pFileCmdStream, String pFileName )
    throws TransformerException {
		//stream distribution is not supported; only dumps the stack
		Thread.dumpStack();
	}
	
	/**
	 * Utility method to send a success or failure notification message to the
	 * notification addresses.
	 */
	private void sendFtpNotification (String pSchedName){
		try{
			
			Vector v = parseNotifAddresses(m_ftpNotifAddresses);
			// With zero addresses, the header is built with no destinations.
			int size = v.size();//atleast 0
			String schedJobFtpSucceededNotificationFileName=null;
			String schedJobImageDir=null;
			String bodyKey=null;
			
			//create dummy destinations to pass to DistributionHeader
			DistributionDestination[] dd = new DistributionDestination[size];
			DistributionParameter[] dp = new DistributionParameter[0];
			DistributionType dt = new DistributionType ("smtp", "smtp", dp);

			for(int i=0; i< size;i++){
				dd[i] = new DistributionDestination(dt);
				dd[i].getAddress().setValue(v.elementAt(i).toString());	
			}
			
			DistributionHeader sdh = new DistributionHeader(dd);
						
			String scheduleName = pSchedName;
			
			//get the header dependent on failure or success
			if(m_errorFree){
				// The subject, template and body key all follow m_errorFree at the time of the
				// call.
				sdh.setSubject(m_commonServices.getMessage(m_PROP_FILE, "ftpSuccessSubject"));
				schedJobFtpSucceededNotificationFileName = NotificationProperties.getSchedJobFtpSucceededNotificationFileName();
				schedJobImageDir = NotificationProperties.getSchedJobImageDir();
				bodyKey = m_FTP_SUCCEEDED;
			}
			else{
				sdh.setSubject(m_commonServices.getMessage(m_PROP_FILE, "ftpFailedSubject"));
				schedJobFtpSucceededNotificationFileName = NotificationProperties.getSchedJobFtpFailedNotificationFileName();
				schedJobImageDir = NotificationProperties.getSchedJobFailedImageDir();
				bodyKey = m_FTP_FAILED;
                
			}
		
			DistributionMessage sdm = new DistributionMessage(sdh);
		
			sdm.init(schedJobFtpSucceededNotificationFileName , schedJobImageDir );
			sdm.formSuccessMessage(m_commonServices.getMessage(m_PROP_FILE,bodyKey, new Object[]{scheduleName}));
			sdm.end();
			sdm.putBodyIntoUserDefinedData();
			 
			//and finally we are ready to send it off
			SendDistributionMessageCommand processCommand = new SendDistributionMessageCommand( sdm, "schedJobFailedNotificationImageDir");
			// The notification is routed to the Multi-Type Server instance found via the name
			// server.
			m_commonServices.submit( processCommand, getMTSServerInstance( m_commonServices) );
		}
		catch( Exception e )
		{
            // Notification errors are logged and swallowed, so they never change the delivery
            // outcome.
            e.printStackTrace();
            //make sure you log an error message to log file
			m_commonServices.logError(e.toString());
		}
	}

	/**
	 * Logs a summary of a successful FTP delivery.
	 */
	private void writeLogMessage (String ftpusername,String ftpaddress,String ftpdir, 
		String pSchedName,DistributionMessage pMessage, NotificationFileVector pNotificationFiles) {
		StringBuffer buf = new StringBuffer ("FTP-Delivery; jobName=\"" + pMessage.getJobName () +
			"\" schedName=\"" + pSchedName + "\" schedOwner=\"" + pMessage.getSchedOwner () +
			"\" ftpAddress=\"" + ftpaddress + "\" ftpUsername=\"" + ftpusername + 
			"\" ftpDir=\"" + ftpdir + "\" url=\"" + pMessage.getUrl () + "\"");
		// Only files flagged for FTP are listed in the log entry.
		for (int j = 0; j < pNotificationFiles.size (); j++) {
			if (pNotificationFiles.elementAt (j).isFileToFtp () ) buf.append (
				" file=\"" + pNotificationFiles.elementAt (j).getFilename () + "\"");
		}
		m_commonServices.logInfo (buf.toString () );
	}

	//Registering drivers
	static {
		// Loading this class creates and registers the single driver instance. All sends share
		// that instance's fields.
		DistributionServer.register ( new OutputDirectoryDriver () );
	}

	/**
	 * Callback for the FTP status Listener
	 * @param statusEvent status event sent by the FTP protocol
	 */
	public void statusReceived	(StatusEvent statusEvent) 
	{
				String status;
				status = statusEvent.getMessage();
				debugMessage(status);
				//The protocol class does not throw an exception when a permanent error occurs, so
				//this class parses the status message to verify if the error is perm.
				//If error is permanent then this class must sent an email. 
				//If its not then just log it.
				if(status.length()>=3){
					// Messages shorter than three characters are ignored, which guards
					// substring(0, 3). Only replies starting with '5' or "ERROR" are examined.
					if (status.charAt(0) == '5' || status.startsWith("ERROR")) //500 & 550 perm errors
					{
                       
						// The first 553 sets m_tryAgain so the put loop retries instead of
						// failing.
						if(status.substring(0,3).equals("553") && !m_tryAgain){ // 553 is a perm error but we can try reconnecting
								 m_tryAgain = true;
						}
						else if(m_tryAgain && status.startsWith("ERROR") || (status.substring(0,3).equals("500")))//doing a retry so who cares if an error was encountered
						{

						}
					    else{    

						       // This marks failure, sends at most one failure mail per delivery,
						       // and sends only after notifications are enabled by the connect
						       // loop or a successful connect.
						       m_errorFree = false;
						       if(m_sentFailureMessage == false){
						       if(m_notifyIfFailure){
							   if (m_ftpNotifMethod == 2 || m_ftpNotifMethod == 1 ){
								sendFtpNotification(status);
									m_sentFailureMessage = true;
								}
							   }
						       }
						       m_commonServices.logError(status);
						}
                
					}
				}
	}
}

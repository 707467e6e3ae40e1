/*
 * Builds the body of a distribution notification from a template file whose placeholder tags are
 * filled in place. After init loads the template into a FileSubstituter, the form methods
 * substitute links, originator, description, attachment explanations, and exception, success or
 * retry text. Then end blanks any unfilled tags and resolves the template once into the body
 * string. Header, user-defined data, attachment flag, job name, schedule owner and URL travel
 * through marshal and unmarshal in a fixed order; the template and resolved body do not. Links are
 * assembled from the protocol, host, port and root of a WebsqribeServlet.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ContainerPathName;
import com.garsaza.transformer.ExceptionInfo;
import com.garsaza.transformer.ExceptionInfoVector;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.utils.FileSubstituter;
import com.garsaza.transformer.utils.StringSubstituter;
import com.garsaza.transformer.utils.URLUTF8Encoder;

import java.io.File;
import java.io.IOException;

//----------------------------------------------------------------------------
// DistributionMessage

public class DistributionMessage extends Persistent
{
	/**
	 * Header that carries the subject; the form methods give it a default subject when it has
	 * none. It stays null after the no-argument constructor until unmarshal assigns it.
	 */
	private DistributionHeader m_dhHeader=null;
	/**
	 * Template substituter loaded by init; every form method that uses it checks it for null first
	 * and, when it is missing, only dumps the stack and returns.
	 */
	private FileSubstituter    m_body_file;
	/**
	 * Free text that is marshaled with the message and substituted for the user-defined tag; the
	 * constructor's message and setBody both land here.
	 */
	private String             m_user_defined_data;
	/**
	 * Resolved body text, written only by end, its fallback and putUserDefinedDataIntoBody; it is
	 * not marshaled.
	 */
	private String             m_sBody=null;	
	private String             m_image_Dir;	
	/**
	 * Stored by formPriorityMessage and read by getPublisherRating; it is not marshaled.
	 */
	private int	   		       m_pubRating;
	private boolean 		   m_attachment_requested;
	private String 	 		   m_jobName=null;
	private String			   m_schedOwner=null;
	private String			   m_sender;
	/**
	 * Link built by formFtpLogUrl; it is marshaled, so it survives transport, unlike the body
	 * file.
	 */
	private String			   m_url=null;
	
	
	/**
	 * Guard that makes end do its work only once; it is set before the body-file check, so a call
	 * made without a template also counts.
	 */
	private boolean			m_ended=false;
	
	/**
	 * Placeholder tags in the template; the form methods replace each one with a value, and clean
	 * replaces whatever remains with null.
	 */
	private static String	m_BRIO_TAG_USER_DEFINED="<BRIO_TAG_USER_DEFINED>";
	private static String	m_BRIO_TAG_NO_ATTACHMENT="<BRIO_TAG_NO_ATTACHMENT>";
	private static String	m_BRIO_TAG_USER="<BRIO_TAG_USER>";
	private static String	m_BRIO_TAG_DESC="<BRIO_TAG_DESC>";
	private static String	m_BRIO_TAG_MODIFY_LINK="<BRIO_TAG_MODIFY_LINK>";
	private static String	m_BRIO_TAG_MODIFY_MSG="<BRIO_TAG_MODIFY_MSG>";
	private static String	m_BRIO_TAG_EXCEPTION_TITLE="<BRIO_TAG_EXCEPTION_TITLE>";
	private static String	m_BRIO_TAG_EXCEPTION_MSG="<BRIO_TAG_EXCEPTION_MSG>";
	private static String	m_BRIO_OBJECT_LINK="<BRIO_OBJECT_LINK>";
	private static String	m_BRIO_OBJECT_FULLPATH="<BRIO_OBJECT_FULLPATH>";
	private static String	m_BRIO_TAG_RETRY_MSG="<BRIO_TAG_RETRY_MSG>";

	//Subscription / notification types
	public final static int ITEM_SUBSCRIPTION			=1;
	public final static int FOLDER_SUBSCRIPTION			=2;
	public final static int PROGRAM_OUTPUT_SUBSCRIPTION	=3;
	public final static int SCHEDULED_TASK				=4;
	/**
	 * Types 5 and 6 produce no cancellation link and fall back to index 0 of
	 * notification_type_key.
	 */
	public final static int PRIORITY_SUBSCRIPTION		=5;
	public final static int EXCEPTION_SUBSCRIPTION		=6;

	//Reserved Reason for finding no attachment
	public final static int ATTACHMENT_TOO_BIG			=1;
	public final static int ATTACHMENT_NOT_ALLOWED		=2;
	public final static int ATTACHMENT_NOT_ACCESSIBLE	=3;
	/**
	 * Any value other than 1 to 3, including this one, makes getNoAttachmentExplanation return
	 * null.
	 */
	public final static int ATTACHMENT_NOT_REQUESTED	=-1;

	private static final String[] reasons={"Unknown reason","attachment being too large","email attachments being disabled.  See your ReportMart administrator.", "attachment not being accessible with current permission settings.  See you ReportMart administrator."} ;   
	/**
	 * Indexed by the ATTACHMENT_ codes 1 to 3 to pick a message key; getNoAttachmentExplanation
	 * never reaches index 0.
	 */
	private static final String[] reasons_key={"attachmentErrorUnknown","attachmentTooBig","attachmentsDisabled","attachmentNotAllowed"} ;
	private final static String[] notification_type={"Unknown","Item Subscription","Category Subscription","Program Output Subscription","Schedule"};
	/**
	 * Indexed by the subscription type; only types 0 to 4 have an entry, so
	 * formCancellationSmartCut clamps any other value to 0.
	 */
	private final static String[] notification_type_key={"unknownSmartcut","cancelItemSubscriptionSmartcut","cancelCategorySubscriptionSmartcut","cancelProgramOutputSubscriptionSmartcut","viewScheduleSmartcut"};
	/**
	 * Path command and query parameter for the cancellation link, indexed like
	 * notification_type_key; for example, type 4 yields scheduleIndex?scheduleID=.
	 */
	private static final String[] wscommand={"Unknown","spItem","spCategory","spItem","scheduleIndex"} ;
	private static final String[] querycommand={"Unknown","dest","dest","dest","scheduleID"} ;
	private static final String[] priority_value={"Unknown Priority","Normal Priority","High Priority"};
	private static final String[] priority_value_key={"priorityUnknown","priorityNormal","priorityHigh"};

	static
	{
		// Runs once at class load and changes a static setting of URLUTF8Encoder, so it affects
		// every later encode call in the process, not just the calls made from this class.
		URLUTF8Encoder.setCharactersToIgnore("/");
	}

	/**
	 * DistributionMessage constructor.
	 */
	public DistributionMessage() 
	{
	}

	/**
	 * DistributionMessage constructor.
	 */
	public DistributionMessage(DistributionHeader dhHeader) 
	{
		// Delegates with a null message, which leaves the user-defined data null.
		this(dhHeader,null);
	}

	/**
	 * DistributionMessage constructor.
	 */
	public DistributionMessage(DistributionHeader dhHeader,String message) 
	{
		m_dhHeader=dhHeader;
		// Goes through setUserDefinedData, so the constructor's message becomes the user-defined
		// data that marshal sends.
		setUserDefinedData(message);
	}

	/**
	 * private method to substitute every remaining tag in the body file with null.
	 */	 
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */	
	private void clean()
	{
		// Each remaining placeholder is substituted with null, the same value the form methods
		// pass when they have nothing to show, such as a missing description.
		m_body_file.substitute(m_BRIO_TAG_USER_DEFINED,null);
		m_body_file.substitute(m_BRIO_TAG_NO_ATTACHMENT,null);
		m_body_file.substitute(m_BRIO_TAG_USER,null);
		m_body_file.substitute(m_BRIO_TAG_DESC,null);
		m_body_file.substitute(m_BRIO_TAG_MODIFY_LINK,null);
		m_body_file.substitute(m_BRIO_TAG_MODIFY_MSG,null);
		m_body_file.substitute(m_BRIO_TAG_EXCEPTION_TITLE,null);
		m_body_file.substitute(m_BRIO_TAG_EXCEPTION_MSG,null);
		m_body_file.substitute(m_BRIO_OBJECT_LINK,null);
		m_body_file.substitute(m_BRIO_OBJECT_FULLPATH,null);
		m_body_file.substitute(m_BRIO_TAG_RETRY_MSG,null);
	}
	
	/**
	 * This method finishes up all output tasks.  It runs only once.  The remaining tags in the
	 * body file are cleared and the body file is resolved with the template file charset into
	 * the message body.  If resolving fails, the body is generated from the default message format.
	 * If the body file is not set, the stack is dumped and nothing is done.
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */	
	public void end() 
	{
		// A second call returns at once, so m_sBody keeps the result of the first call.
		if (m_ended)
			return;

		m_ended=true;
				                       
		// Without a template there is nothing to resolve, and m_sBody stays as it was.
		if(m_body_file == null)
		{
			Thread.dumpStack();
			return;
		}
		
		// Must run before resolve so that tags the form methods left unfilled are blanked in the
		// resolved text.
		clean();
		
		try
		{
			// The template is read with the charset configured in NotificationProperties; an
			// IOException here switches to the built-in format.
			String encode=NotificationProperties.getTemplateFileCharset();
			m_sBody=m_body_file.resolve(encode);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			m_sBody=generateDefaultMessage(m_body_file);
		}
	}

	/**
	 * Convenience method for formAllSmartCuts
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */	
	public void formAllSmartCuts
	(
		ContainerPathName		pfObject,
		WebsqribeServlet  		wsServlet,
		String					sDistribution,
		String					sCancellation,
		int						iCancelType,
		int						iAttachmentCtrl,
		String					sProtocol
	)
	{
		// Passes a null message and description, so getUserText and getDescText substitute null
		// for those tags.
		formAllSmartCuts
		(
			pfObject,
			null, 
			null, 
			wsServlet,
			sDistribution,
			sCancellation,
			iCancelType,
			iAttachmentCtrl,
			sProtocol
		);
	}

	/**
	 * Convenience method for formAllSmartCuts
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */	
	public void formAllSmartCuts
	(
		ContainerPathName		pfObject,
		String					sMessage,
		String					sDescription,
		WebsqribeServlet		wsServlet,
		String					sDistribution,
		String					sCancellation,
		int						iCancelType,
		int						iAttachmentCtrl
	)
	{
		// This overload takes no protocol, so both links are built with http through the shorter
		// overloads.
		formDistributionSmartCut(
			pfObject,
			sMessage, 
			sDescription,
			wsServlet,
			sDistribution,
			iAttachmentCtrl);

		formCancellationSmartCut(sCancellation,wsServlet,iCancelType);
	}

	/**
	 * Convenience method for formAllSmartCuts
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */	
	public void formAllSmartCuts
	(
		ContainerPathName		pfObject,
		String					sMessage,
		String					sDescription,
		WebsqribeServlet		wsServlet,
		String					sDistribution,
		String					sCancellation,
		int						iCancelType,
		int						iAttachmentCtrl,
		String					sProtocol
	)
	{
		formDistributionSmartCut(
			pfObject,
			sMessage, 
			sDescription,
			wsServlet,
			sDistribution,
			iAttachmentCtrl,
			sProtocol);

		// Both links are built with the same protocol.
		formCancellationSmartCut(sCancellation,wsServlet,iCancelType,sProtocol);
	}
	
	/**
	 * Convenience method for formCancellationSmartCut
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */	
	public void formCancellationSmartCut
	(
		String sDestination, 
		WebsqribeServlet wsServlet,
		int	iCancelType
	)
	{
		// Defaults the protocol to http.
		formCancellationSmartCut
		(
			sDestination, 
			wsServlet,
			iCancelType,
			"http"
		);		
	}


	/**
	 * Substitutes the cancellation (or schedule) smartcut link and its message
	 * into the message body.
	 * @param wsServlet Web Server Servlet.
	 */	
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */	
	public void formCancellationSmartCut
	(
		String sDestination, 
		WebsqribeServlet wsServlet,
		int	iCancelType,
		String sProtocol
	)
	{                               
		// Stays null for types that get no link, and the link tag is then substituted with null.
		String sCancel=null;

		if(m_body_file == null)
		{
			Thread.dumpStack();
			return;
		}

		// Gives the header a subject when none is set: the localized defaultSubject message, or an
		// empty string if that lookup returns null. The same step runs in
		// formDistributionSmartCut, so either call order leaves a non-null subject.
		if (m_dhHeader.getSubject() == null)
		{
			String	sDefault=CommonServices.getMessage("notification","defaultSubject");
		
			if (sDefault == null)
				sDefault="";
				
			m_dhHeader.setSubject(sDefault);
		}

		if (		
			(iCancelType == ITEM_SUBSCRIPTION)
		||	(iCancelType == FOLDER_SUBSCRIPTION)
		||	(iCancelType == PROGRAM_OUTPUT_SUBSCRIPTION)||(iCancelType == SCHEDULED_TASK))
		{
                               //<protocol>://<host>:<port>/<root>/spItem?dest=<destination>
			int  iPort      = wsServlet.getPort();
			String sHostname = wsServlet.getHostname();
			String sRoot     = wsServlet.getRoot();
			sCancel=sProtocol+"://"+sHostname+":"+iPort+"/"+sRoot+"/"+wscommand[iCancelType]+"?"+
					querycommand[iCancelType]+"="+URLUTF8Encoder.encode(sDestination);
		}
		
		m_body_file.substitute(m_BRIO_TAG_MODIFY_LINK,sCancel);
		// Clamps the index so that types 5 and 6, or negative values, read key 0 instead of
		// running past the array; the array has length 5, so type 5 gets the unknown entry.
		int iKeyIndex=(iCancelType >= 0 && iCancelType < notification_type_key.length) ? iCancelType : 0;
		m_body_file.substitute(m_BRIO_TAG_MODIFY_MSG,CommonServices.getMessage("notification",notification_type_key[iKeyIndex]));
	}
	
	/**
	 * Convenience method for formDistributionSmartCut
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */	
	public void formDistributionSmartCut
	(
		ContainerPathName pfObject,
		String sMessage, 
		String sDescription,
		WebsqribeServlet wsServlet,
		String sDistribution, 
		int iAttachmentCtrl
	)
	{
		// Defaults the protocol to http.
		formDistributionSmartCut(pfObject,sMessage,sDescription,wsServlet,sDistribution,iAttachmentCtrl,"http");
	}
	
	/**
	 * Substitutes the distribution smartcut (link to the object) together with the
	 * originator, description, user-defined data and attachment explanation into the message body.
	 * @param wsServlet Web Server Servlet.
	 */	
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */	
	private void formDistributionSmartCut
	(
		ContainerPathName pfObject,
		String sMessage, 
		String sDescription,
		WebsqribeServlet wsServlet,
		String sDistribution, 
		int iAttachmentCtrl, 
		String strProtocol
	)
	{	                        
		if(m_body_file == null)
		{
			Thread.dumpStack();
			return;
		}

		Object	VWB_oCurrentItem=null;
		CommonServices commonServices;
		
		try
		{
			// Needs the current thread to be a CommonServiceThread; on any other thread the cast
			// throws, and the method returns with none of the tags below substituted.
			commonServices=((CommonServiceThread)Thread.currentThread()).getCommonServices();
		}
		catch(Throwable e)
		{
			return;
		}

		if (m_dhHeader.getSubject() == null)
		{
			String	sDefault=CommonServices.getMessage("notification","defaultSubject");
		
			if (sDefault == null)
				sDefault="";
				
			m_dhHeader.setSubject(sDefault);
		}

		// Each helper returns null when its input does not apply, and that null is what gets
		// substituted.
		m_body_file.substitute(m_BRIO_TAG_NO_ATTACHMENT,getNoAttachmentExplanation(iAttachmentCtrl));
		m_body_file.substitute(m_BRIO_TAG_USER,getUserText(sMessage));
		m_body_file.substitute(m_BRIO_TAG_DESC,getDescText(sDescription));		
		m_body_file.substitute(m_BRIO_TAG_USER_DEFINED,getUserDefinedData());
		// The full path is encoded, passing the negation of the domain's UTF-8 URL-encoding
		// setting as the encoder's flag.
		String sSmartcut=URLUTF8Encoder.encode(pfObject.getFullPathName(),!commonServices.getDomainProperties().isURLEncodingUTF8());
		int iPort=wsServlet.getPort();
		String sHostname = wsServlet.getHostname();
		// The command segment comes from the notification message bundle and is placed directly
		// before the encoded path, with no separator added here.
		String sSPCommand = CommonServices.getMessage("notification","wcNavGet");
		String sRoot = wsServlet.getRoot();
		sSmartcut=strProtocol+"://"+sHostname+":"+iPort+"/"+sRoot+"/"+sSPCommand+sSmartcut;
			                                
		sSmartcut += "?dest="+sDistribution;
		m_body_file.substitute(m_BRIO_OBJECT_LINK,sSmartcut);
		// The plain, unencoded path fills the visible text, while the encoded path went into the
		// link.
		m_body_file.substitute(m_BRIO_OBJECT_FULLPATH,pfObject.getFullPathName());
	}

	/**
	 * Sets the exception message.
	 * @param vecExceptions a vector of ExceptionInfo elements.
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */			
	public void formExceptionsMessage(ExceptionInfoVector vecExceptions)
	{
		int i;
		String sval="";
		ExceptionInfo exception;
		
		// Each text ends with a newline, plus <P> in HTML mode, so texts a and b in HTML give
		// a\n<P>b\n<P>. An empty vector passes an empty string, and the title is still set.
		for (i=0; i<vecExceptions.size(); i++)
		{
			exception=vecExceptions.elementAt(i);
			sval += exception.getText()+"\n";
			if (NotificationProperties.isHTML())
			{
				sval += "<P>";
			}
		}
		formExceptionsMessage(sval);
	}


	/**
	 * Sets the exception message.
	 * @param msg the exception message text.
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */			
	public void formExceptionsMessage(String msg)
	{
		if(m_body_file == null)
		{
			Thread.dumpStack();
			return;
		}
		// The title comes from the exceptionMessage bundle entry; formSuccessMessage fills the
		// same two tags with the success title instead.
		m_body_file.substitute(m_BRIO_TAG_EXCEPTION_TITLE,CommonServices.getMessage("notification","exceptionMessage"));
		m_body_file.substitute(m_BRIO_TAG_EXCEPTION_MSG,msg);
	}

	/**
	 * Substitutes a message listing the extensions of original that are missing from cleaned.
	 */
	public void formExtensionMessage(ExtensionsVector original, ExtensionsVector cleaned)
	{
		// Collects, in original order, each extension of original that has no equal entry in
		// cleaned, separated by single spaces; original a, b, c with cleaned b gives "a c".
		StringBuffer sbExtensions=new StringBuffer();
		int iSize=cleaned.size();
		int iSize1=original.size();
		String sLogExtension=null;
		boolean bFound=false;
		
		for (int i=0;i<iSize1;i++)
		{
			sLogExtension=original.elementAt(i);
			// The inner loop stops at the first match, and bFound is reset after each outer step
			// so each extension is judged on its own. A missing extension that appears twice in
			// original is listed twice.
			for(int j=0;j<iSize&&!bFound;j++)
			{
				if(cleaned.elementAt(j).equals(sLogExtension))
						bFound=true;
			}
			
			if(!bFound)
			{
				if(sbExtensions.length()==0)
					sbExtensions.append(sLogExtension);
				else
					sbExtensions.append(" "+sLogExtension);
			}
			
			bFound=false;
		}
		
		// When no extension is missing, the tag is left untouched here.
		if(sbExtensions.length()>0)
			m_body_file.substitute(m_BRIO_TAG_EXTENSION_MSG,getExtensionMessage(sbExtensions.toString()));
		
	}

	/**
	 * Builds the URL of the given file and stores it as the message URL.
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */			
	public void formFtpLogUrl(ContainerPathName m_pfFilename, String strProtocol, WebsqribeServlet wsServlet, String m_dest)
	{                               
		// Builds the same link shape as formDistributionSmartCut but stores it in m_url instead of
		// substituting it. If the current thread is not a CommonServiceThread, the method returns
		// and m_url keeps its previous value.
		String sSPCommand = null;
		Object	VWB_oCurrentItem=null;
		CommonServices commonServices;
		
		try
		{
			commonServices=((CommonServiceThread)Thread.currentThread()).getCommonServices();
		}
		catch(Throwable e)
		{
			return;
		}
		
		String sFilename=URLUTF8Encoder.encode(m_pfFilename.getFullPathName(),!commonServices.getDomainProperties().isURLEncodingUTF8());
        int  iPort      = wsServlet.getPort();
		String sHostname = wsServlet.getHostname();
		sSPCommand = CommonServices.getMessage("notification","wcNavGet");
		String sRoot = wsServlet.getRoot();
		sFilename=strProtocol+"://"+sHostname+":"+iPort+"/"+sRoot+"/"+sSPCommand+sFilename;
			                                
		sFilename += "?dest="+m_dest;
		m_url=sFilename;
	}

	/**
	* formPriorityMessage
	* @param pubRating corresponds to the publisher's subscription rating
	*/
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */
	public void formPriorityMessage(int pubRating)
	{
		// Only records the rating; nothing is substituted into the body.
		m_pubRating=pubRating;
		return;
	}

	/**
	 * Sets the retry message
	 * @param msg the retry message text.
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */			
	public void formRetryMessage(String msg)
	{
		if(m_body_file == null)
		{
			Thread.dumpStack();
			return;
		}
		m_body_file.substitute(m_BRIO_TAG_RETRY_MSG,msg);
	}

	/**
	 * Sets the success message.
	 * @param msg the success message text.
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */			
	public void formSuccessMessage(String msg)
	{
		if(m_body_file == null)
		{
			Thread.dumpStack();
			return;
		}
		// Uses the same title and message tags as formExceptionsMessage.
		m_body_file.substitute(m_BRIO_TAG_EXCEPTION_TITLE,CommonServices.getMessage("notification","successMessage"));
		m_body_file.substitute(m_BRIO_TAG_EXCEPTION_MSG,msg);
	}

	/**
	 * private method to just generate the default message because some encoding went wrong.
	 */	 
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */
	private static String generateDefaultMessage(FileSubstituter body_file)
	{
		// Called only from end when resolving the template throws. It replaces the substituter's
		// text with the built-in HTML or text format, chosen by NotificationProperties.isHTML, and
		// then resolves that in memory.
		StringSubstituter sstBody=body_file.getStringSubstituter();
		
		if (NotificationProperties.isHTML())
		{
			sstBody.refresh(m_DEFAULT_HTML_MSGFORMAT);
		}
		else
		{
			sstBody.refresh(m_DEFAULT_TEXT_MSGFORMAT);
		}
		
		return sstBody.resolve();
	}
	
	/**
	 * Retrieves the body of the message.
	 * @return body of the message.
	 */				
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	public String getBody()
	{
		// Null until end or putUserDefinedDataIntoBody has run; setBody does not change it.
		return m_sBody;
	}

	/**
	 * Returns the appropriate description of the message if a description was provided,
	 * otherwise null.
	 */			
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	private static String getDescText(String sDescription)
	{
		String sDescText=null;

		// A null description yields null, which blanks the description tag.
		if (sDescription != null)
		{
			Object message_args[]=new Object[1];
			message_args[0] = sDescription;
			sDescText=CommonServices.getMessage("notification","notificationDescription",message_args);
		}	

		return sDescText;
	}

	private String getExtensionMessage(String sExtension)
	{
		Object message_args[]=new Object[1];
		String sExtensionMsgText="";
		
		// Returns an empty string, not null, when no extension text is given.
		if (sExtension != null)
		{
			message_args[0] = sExtension;
			sExtensionMsgText=CommonServices.getMessage("notification","extensionsNotAvailable",message_args);
		}	

		return sExtensionMsgText;
	}
	
	public DistributionHeader getHeader()
	{
		return m_dhHeader;
	}

	public String getImageDir()
	{
		return m_image_Dir;
	}
	
	public String getJobName()
	{
		return m_jobName;
	}
	
	/**
	 * Returns the appropriate message to send in place of an attachment (error reason included)
	 * given the argument iAttachmentCtrl, or null if no explanation applies.
	 */			
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	private static String getNoAttachmentExplanation(int iAttachmentCtrl)
	{
		String sAttachmentMessage=null;
		
		// Only codes 1 to 3 index reasons_key: for example, 2 picks attachmentsDisabled, while -1
		// (not requested) returns null.
		if
		(
			(iAttachmentCtrl == ATTACHMENT_TOO_BIG)
			||
			(iAttachmentCtrl == ATTACHMENT_NOT_ALLOWED)
			||
			(iAttachmentCtrl == ATTACHMENT_NOT_ACCESSIBLE)
		) 
		{
			sAttachmentMessage=CommonServices.getMessage("notification",reasons_key[iAttachmentCtrl]);
		} 

		return sAttachmentMessage;
	}

	public int getPublisherRating()
	{
		return m_pubRating;
	}
	
	public String getSchedOwner()
	{
		return m_schedOwner;
	}
	
	public String getUrl()
	{
		return m_url;
	}
	
	public String getUserDefinedData()
	{
		return m_user_defined_data;
	}

	/**
	 * Returns the originator text of the message if a user was provided,
	 * otherwise null.
	 */			
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	private static String getUserText(String sUser)
	{
		String sUserText = null;
	
		// A null user yields null, which blanks the originator tag.
		if (sUser != null)
		{       
			Object message_args[]=new Object[1];
			message_args[0] = sUser;
			sUserText=CommonServices.getMessage("notification","notificationOriginator",message_args);
		}

		return sUserText;
	}

	/**
	 * Initializes the distribution message with the distribution body file name.
	 * @param sDistributionBodyFileName the name of the body file.
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */			
	public void init(String sDistributionBodyFileName,String sImage_Dir)
	{
		try
		{
			// If constructing the substituter throws, the error is printed and swallowed,
			// m_body_file keeps its previous value and the image directory is not set. Later form
			// calls then only dump the stack.
			m_body_file = new FileSubstituter(sDistributionBodyFileName);
			m_image_Dir=sImage_Dir;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
	}
	
	public void initImageDir(String sImageDir)
	{
		// Resolves the directory through NotificationProperties instead of storing the argument as
		// init does.
		m_image_Dir=NotificationProperties.getDir(sImageDir);
	}	
	
	public boolean isAttachmentRequested()
	{
		return m_attachment_requested;
	}
	
	/**
	 * @see com.garsaza.transformer.Persistent#marshal( com.garsaza.transformer.TRCP )
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	public void marshal(TRCP transport) throws Exception
	{
		// The send order here must match the receive order in unmarshal. The body file, resolved
		// body, image directory, rating and sender are not sent.
		super.marshal(transport);
	
		transport.sendTransferable(m_dhHeader);
		transport.sendString(m_user_defined_data);
		transport.sendboolean(m_attachment_requested);
		transport.sendString(m_jobName);
		transport.sendString(m_schedOwner);
		transport.sendString(m_url);
	}
	
	/**
	 * @see com.garsaza.transformer.Persistent#print( int )
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	public void print( int indentLevel )
	{
		super.print(indentLevel);
		
		// Prints the user-defined data under the label "Message body:".
		Transferable.printLine(indentLevel,"Message body:",m_user_defined_data);
		printObject(indentLevel,"m_attachment_requested",new Boolean(m_attachment_requested));
		Transferable.printTransferable(indentLevel+1,m_dhHeader,"m_dhHeader");
	}
	
	public void putBodyIntoUserDefinedData()
	{
		// m_sBody is not marshaled; copying it here after end makes the resolved body travel with
		// marshal.
		m_user_defined_data=m_sBody;
	}
	
	public void putUserDefinedDataIntoBody()
	{
		// Lets a received message, whose user-defined data carries the body, expose that body
		// again through getBody.
		m_sBody=m_user_defined_data;
	}
	
	public void setAttachmentRequested(boolean attachment_requested)
	{
		m_attachment_requested=attachment_requested;
	}

	/**
	 * Sets the body message.
	 * @param sBody body message.
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	public void setBody(String sBody)
	{
		// Stores into the user-defined data, not m_sBody, so getBody reflects the value only after
		// putUserDefinedDataIntoBody.
		setUserDefinedData(sBody);
	}
	
	/**
	 * @see com.garsaza.transformer.Persistent#setIdentifier( com.garsaza.transformer.Identifier )
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	public void setIdentifier(Identifier idIdentifier)
	{
		super.setIdentifier(idIdentifier);
	}
	
	public void setJobName(String sJobName)
	{
		m_jobName=sJobName;
	}
	
	public void setSchedOwner(String sOwner)
	{
		m_schedOwner=sOwner;
	}

	/**
	 * Sets the subject for the message.
	 * @param sSubject subject for the message.
	 */				
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	public void setSubject(String sSubject)
	{
		// Needs a header; after the no-argument constructor the header is null until unmarshal
		// assigns it.
		m_dhHeader.setSubject(sSubject);
	}

	/**
	 * Sets the user-defined data that is substituted into the message body.
	 */			
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	public void setUserDefinedData(String m_user_defined_data)
	{
		this.m_user_defined_data=m_user_defined_data;
	}

	/**
	 * Sets the sender of this message.
	 * @param sSender sender of the message.
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	void setSender(String sSender)
	{
		// The sender is not marshaled, so it is lost on transport.
		this.m_sender=sSender;
	}

	/**
	 * Returns the sender of the message.
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	public String getSender()
	{
		return this.m_sender;
	}

	/**
	 * @see com.garsaza.transformer.Persistent#unmarshal( com.garsaza.transformer.TRCP , java.io.File )
	 */
	/* """""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""""" */						
	public void unmarshal
	(
		TRCP tTransport, 
		File fLocalOfSender
	)
	throws Exception
	{
		super.unmarshal(tTransport,fLocalOfSender);
		
		// Reads in the same order marshal writes; the cast expects the sender to have marshaled a
		// DistributionHeader.
		m_dhHeader=(DistributionHeader)tTransport.receiveTransferable(fLocalOfSender);
		m_user_defined_data=tTransport.receiveString();
		m_attachment_requested=tTransport.receiveboolean();
		m_jobName=tTransport.receiveString();
		m_schedOwner=tTransport.receiveString();
		m_url=tTransport.receiveString();
	}

	/**
	 * Tag that formExtensionMessage fills with the list of missing extensions.
	 */
	private static String m_BRIO_TAG_EXTENSION_MSG="<BRIO_TAG_EXTENSION_MSG>";
	/**
	 * Fallback HTML layout that uses the same placeholders, with the object link and the modify
	 * link placed in anchors.
	 */
	private static String m_DEFAULT_HTML_MSGFORMAT=
					"<html><title></title><body> "+
					"<BRIO_TAG_USER_DEFINED>"+
					"<p><BRIO_TAG_NO_ATTACHMENT> <p> <BRIO_TAG_USER> <p> <BRIO_TAG_DESC><p> "+
					"<a href=\"<BRIO_OBJECT_LINK>\"> "+
					"<BRIO_OBJECT_FULLPATH> </a><p> <BRIO_TAG_MODIFY_MSG> <a href=\"<BRIO_TAG_MODIFY_LINK>\"> Click here </a><p> "+
					"<BRIO_TAG_EXCEPTION_TITLE> <p> <BRIO_TAG_EXCEPTION_MSG> <p> <BRIO_TAG_RETRY_MSG> "+
					"</body></html>";
	/**
	 * Plain-text fallback; the tags sit back to back, so any spacing comes only from the
	 * substituted values.
	 */
	private static String m_DEFAULT_TEXT_MSGFORMAT=
					"<BRIO_TAG_NO_ATTACHMENT>"+
					"<BRIO_TAG_USER_DEFINED><BRIO_TAG_USER><BRIO_TAG_DESC>"+
					"<BRIO_OBJECT_FULLPATH><BRIO_OBJECT_LINK><BRIO_TAG_MODIFY_MSG><BRIO_TAG_MODIFY_LINK>"+
					"<BRIO_TAG_EXCEPTION_TITLE><BRIO_TAG_EXCEPTION_MSG>"+
					"<BRIO_TAG_RETRY_MSG>";
}  //end DistributionMessage

//----------------------------------------------------------------------------

//** End of file

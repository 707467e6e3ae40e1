/*
 * Carries the inputs for creating a folder subscription. When executed, it validates them, builds
 * a FolderSubscription owned by the current user, and stores it through SubscriptionStorage. The
 * fields are set by a refresh overload (called from the constructors) or by unmarshal. refresh
 * resets the exception flag and publisher rating, so setException and setPublisherRating must be
 * called after it. marshal and unmarshal transfer the same fields in one fixed order, and print
 * dumps them for debugging.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.FolderInf;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;

import java.io.File;

/**
 * This class defines the CreateFolderSubscriptionCommand. It inherits from SubscriberCommand.
 */
public class CreateFolderSubscriptionCommand extends SubscriberCommand
{
	private String						m_name = null;
	private String						m_desc = null;
	/**
	 * Kept as a ControlledContainer because refresh casts the given FolderInf; execute uses only
	 * its identifier.
	 */
	private ControlledContainer			m_folder = null;
	private WebsqribeServlet	m_servlet = null;
	private DistributionMessage			m_dist = null;
	private boolean						m_email_attached = false;	// include attachments
	private boolean						m_recurse = false;
	private int							m_system_type = 0;
	private boolean						m_exception = false;
	private int							m_publisher_rating = 0;
	/**
	 * Leaves every field at its default until refresh or unmarshal fills them.
	 */
	public CreateFolderSubscriptionCommand()	{ super(); }
	public CreateFolderSubscriptionCommand(String strName, FolderInf folder,
		WebsqribeServlet servlet, boolean bRecurse, int iSystemType,
		DistributionMessage dist, String strDescription)
	{
		refresh(strName, folder, servlet, bRecurse, iSystemType, dist, strDescription);
	}
	/**
	 * This overload does not assign m_email_attached, so a value left by an earlier refresh or
	 * unmarshal is kept.
	 */
	public void refresh(String strName, FolderInf folder,
		WebsqribeServlet servlet, boolean bRecurse, int iSystemType,
		DistributionMessage dist, String strDescription)
	{
		m_name = strName;
		// A null folder passes the cast and is rejected later in execute; a FolderInf that is not
		// a ControlledContainer throws ClassCastException here.
		m_folder = (ControlledContainer)folder;
		m_servlet = servlet;
		m_recurse = bRecurse;
		m_system_type = iSystemType;
		m_dist = dist;
		m_desc = strDescription;
		m_exception = false;
		m_publisher_rating = 0;
	}
	public CreateFolderSubscriptionCommand(String strName, FolderInf folder,
		WebsqribeServlet servlet, boolean bRecurse, int iSystemType,
		DistributionMessage dist, String strDescription, boolean email_attached)
	{
		refresh(strName, folder, servlet, bRecurse, iSystemType, dist, strDescription, email_attached);
	}
	public void refresh(String strName, FolderInf folder,
		WebsqribeServlet servlet, boolean bRecurse, int iSystemType,
		DistributionMessage dist, String strDescription, boolean email_attached)
	{
		m_name = strName;
		m_folder = (ControlledContainer)folder;
		m_servlet = servlet;
		m_recurse = bRecurse;
		m_system_type = iSystemType;
		m_dist = dist;
		m_desc = strDescription;
		m_email_attached = email_attached;
		m_exception = false;
		m_publisher_rating = 0;
	}
	public void setException(boolean bException) { m_exception = bException; }
	/**
	 * No range check here; print shows any value other than 0, 1 or 2 as Unknown.
	 */
	public void setPublisherRating(int iPublisherRating)
	{
		m_publisher_rating = iPublisherRating;
	}
	/**
	 * Description: executes this command
	 * @param	services	service Object that provides all required services
	 * @return	Returns the successfully inserted Subscription
	 */
	public Transferable execute(CommonServices services) throws TransformerException
	{
		// Passed as the first error parameter so each message names the subscription kind.
		final String contextName = "FolderSubscription";
		// check operands
		if (m_folder == null)
		{
			// Folder and distribution message are required, while name and description may be null
			// because their checks test for null first.
			services.logDebug("Null Folder passed to CreateFolderSubscriptionCommand");
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_NULL,
				new Object[]{contextName, "folder"});
		}
		if (m_dist == null)
		{
			services.logDebug("Null DistributionMessage in CreateFolderSubscriptionCommand");
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_NULL,
				new Object[]{contextName, "DistributionMessage"});
		}
		// The reported limit is the literal "64", not read from Subscription.nameLength.
		if (m_name != null && m_name.length() > Subscription.nameLength)
		{
			services.logDebug("Name too long in CreateFolderSubscriptionCommand");
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_TOO_LONG,
				new Object[]{contextName, "Name", "64"});
		}
		// The limit is inclusive: a 250-character description passes and one of 251 characters is
		// rejected.
		if (m_desc != null && m_desc.length() > 250)
		{
			services.logDebug("Description too long in CreateFolderSubscriptionCommand");
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_TOO_LONG,
				new Object[]{contextName, "Description", "250"});
		}
		// The owner is rebuilt from the current user's identifier text, not taken from a command
		// field.
		MiniUser mu = new MiniUser(services.getUser().getIdentifier().toString());
		FolderSubscription sub =
			new FolderSubscription(mu, m_name, m_desc, m_folder.getIdentifier(),
				m_recurse, m_system_type, m_dist, m_servlet, m_email_attached);
		// These two settings are not constructor arguments, so they are applied to the new
		// subscription before it is stored.
		sub.setException(m_exception);
		sub.setPublisherRating(m_publisher_rating);
		SubscriptionStorage stor = new SubscriptionStorage(services);
		// Failures from storage propagate unchanged; on success the same object built here is
		// returned.
		stor.createFolderSubscription(sub);
		return sub;
	}
	/**
	 * Without services nothing is executed and null is returned.
	 */
	public Transferable execute() throws TransformerException { return null; }
	/*serialize*/
	public void marshal(TRCP trcp) throws Exception
	{
		// Base-class fields go first, and the field order here must match unmarshal exactly, since
		// values are read back by position.
		super.marshal(trcp);
		// subscription fields
		trcp.sendString(m_name);
		trcp.sendString(m_desc);
		trcp.sendTransferable(m_folder);
		trcp.sendTransferable(m_servlet);
		trcp.sendTransferable(m_dist);
		trcp.sendboolean(m_recurse);
		trcp.sendinteger(m_system_type);
		trcp.sendboolean(m_email_attached);
		trcp.sendboolean(m_exception);
		trcp.sendinteger(m_publisher_rating);
	}
	/*deserialize*/
	public void unmarshal(TRCP trcp, File d) throws Exception
	{
		super.unmarshal(trcp, d);
		// subscription fields
		m_name = trcp.receiveString();
		m_desc = trcp.receiveString();
		// Each cast assumes the sender wrote the matching type at this position; a shifted order
		// throws ClassCastException.
		m_folder = (ControlledContainer)trcp.receiveTransferable(d);
		m_servlet = (WebsqribeServlet)trcp.receiveTransferable(d);
		m_dist = (DistributionMessage)trcp.receiveTransferable(d);
		m_recurse = trcp.receiveboolean();
		m_system_type = trcp.receiveinteger();
		m_email_attached = trcp.receiveboolean();
		m_exception = trcp.receiveboolean();
		m_publisher_rating = trcp.receiveinteger();
	}
	public void print(int iIndent)
	{
		super.print(iIndent);
		// subscription fields
		Transferable.printLine(iIndent, "Subscription Name:", m_name);
		Transferable.printLine(iIndent, "Subscription description:", m_desc);
		Transferable.printTransferable(iIndent, m_folder, "m_folder:");
		Transferable.printTransferable(iIndent, m_dist, "m_dist");
		printObject(iIndent, "Recurse Flag:", new Boolean(m_recurse));
		printObject(iIndent, "System Type:", new Integer(m_system_type));
		printObject(iIndent, "Send attachments:", new Boolean(m_email_attached));
		printObject(iIndent, "Subscribe to exceptions:", new Boolean(m_exception));
		String strRating = null;
		// Maps the stored rating to a label; for example, 1 prints Normal and 5 prints Unknown.
		switch (m_publisher_rating)
		{
		case 0:
			strRating = "Not rated";
			break;
		case 1:
			strRating = "Normal";
			break;
		case 2:
			strRating = "High";
			break;
		default:
			strRating = "Unknown";
			break;
		}
		Transferable.printLine(iIndent, "Publisher Rating:", strRating);
	}
}

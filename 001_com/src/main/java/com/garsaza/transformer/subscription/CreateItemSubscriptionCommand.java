/*
 * Carries the inputs for creating an item subscription on a controlled container. When executed,
 * it validates them, builds an ItemSubscription owned by the current user, and stores it through
 * SubscriptionStorage. The fields are filled by refresh (called from the constructor) or by
 * unmarshal. refresh resets the exception flag and publisher rating, so their setters must be
 * called after it. marshal and unmarshal move the fields in one fixed order, and print shows them
 * for debugging.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;

import java.io.File;

/**
 * This class defines the CreateItemSubscriptionCommand. It inherits from SubscriberCommand.
 */
public class CreateItemSubscriptionCommand extends SubscriberCommand
{
	private String						m_name = null;
	private String						m_desc = null;
	private WebsqribeServlet	m_servlet = null;
	private DistributionMessage			m_dist = null;
	private ControlledContainer			m_cc = null;
	private int							m_system_type = 0;
	private boolean						m_email_attached = false;	// include attachments
	private boolean						m_exception = false;
	private int							m_publisher_rating = 0;
	/**
	 * Leaves every field at its default until refresh or unmarshal sets them.
	 */
	public CreateItemSubscriptionCommand()	{ super(); }
	public CreateItemSubscriptionCommand(String strName, ControlledContainer cc,
		WebsqribeServlet servlet, int iSystemType,
		DistributionMessage dist, String strDescription, boolean email_attached)
	{
		refresh(strName, cc, servlet, iSystemType, dist, strDescription, email_attached);
	}
	public void refresh(String strName, ControlledContainer cc,
		WebsqribeServlet servlet, int iSystemType,
		DistributionMessage dist, String strDescription, boolean email_attached)
	{
		m_name = strName;
		// Kept whole, not just its identifier, because execute also asks ContainerType whether it
		// is a link.
		m_cc = cc;
		m_servlet = servlet;
		m_system_type = iSystemType;
		m_dist = dist;
		m_desc = strDescription;
		m_email_attached = email_attached;
		m_exception = false;
		m_publisher_rating = 0;
	}
	public void setException(boolean bException) { m_exception = bException; }
	/**
	 * No range check; print labels anything other than 0, 1 or 2 as Unknown.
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
		// First error parameter, naming the subscription kind in each message.
		final String contextName = "ItemSubscription";
		// check operands
		if (m_cc == null)
		{
			// Each error text is resolved through services.getErrorMessage with a parameter array
			// before the exception is built.
			services.logDebug("Null Controlled Container in CreateItemSubscriptionCommand");
			Object[] irgErrorParams = new Object[2];
			irgErrorParams[0] = contextName;
			irgErrorParams[1] = "Container";
			throw new BadParameterException(services.getErrorMessage(ErrorMessages.m_GENERIC_NULL, irgErrorParams));
		}
		if (m_dist == null)
		{
			services.logDebug("Null DistributionMessage in CreateItemSubscriptionCommand");
			Object[] irgErrorParams = new Object[2];
			irgErrorParams[0] = contextName;
			irgErrorParams[1] = "DistributionMessage";
			throw new BadParameterException(services.getErrorMessage(ErrorMessages.m_GENERIC_NULL, irgErrorParams));
		}
		// The reported limit is the literal "64", independent of Subscription.nameLength; a null
		// name skips this check.
		if (m_name != null && m_name.length() > Subscription.nameLength)
		{
			services.logDebug("Name too long in CreateItemSubscriptionCommand");
			Object[] irgErrorParams = new Object[3];
			irgErrorParams[0] = contextName;
			irgErrorParams[1] = "Name";
			irgErrorParams[2] = "64";
			throw new BadParameterException(services.getErrorMessage(ErrorMessages.m_GENERIC_TOO_LONG, irgErrorParams));
		}
		// The limit is inclusive: 250 characters pass and 251 are rejected; a null description is
		// allowed.
		if (m_desc != null && m_desc.length() > 250)
		{
			services.logDebug("Description too long in CreateItemSubscriptionCommand");
			Object[] irgErrorParams = new Object[3];
			irgErrorParams[0] = contextName;
			irgErrorParams[1] = "Description";
			irgErrorParams[2] = "250";
			throw new BadParameterException(services.getErrorMessage(ErrorMessages.m_GENERIC_TOO_LONG, irgErrorParams));
		}
		// The owner comes from the current user's identifier text, not from a command field.
		MiniUser mu = new MiniUser(services.getUser().getIdentifier().toString());
		// Records whether ContainerType classes the container as a link, alongside the container's
		// identifier.
		ItemSubscription sub =
			new ItemSubscription(mu, m_name, m_desc, m_cc.getIdentifier(),
				ContainerType.isLink(m_cc), m_dist, m_servlet, m_system_type, m_email_attached);
		// The exception flag and rating are applied after construction because the constructor
		// does not take them.
		sub.setException(m_exception);
		sub.setPublisherRating(m_publisher_rating);
		SubscriptionStorage stor = new SubscriptionStorage(services);
		// Storage errors propagate; on success the same object is returned to the caller.
		stor.createItemSubscription(sub);
		return sub;
	}
	/**
	 * Without services nothing runs and null is returned.
	 */
	public Transferable execute() throws TransformerException { return null; }
	/*serialize*/
	public void marshal(TRCP trcp) throws Exception
	{
		// Base-class fields go first; this order must match unmarshal, and here the container
		// comes before the distribution message and servlet.
		super.marshal(trcp);
		// subscription fields
		trcp.sendString(m_name);
		trcp.sendString(m_desc);
		trcp.sendTransferable(m_cc);
		trcp.sendTransferable(m_dist);
		trcp.sendTransferable(m_servlet);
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
		// Each cast assumes the matching type at its position; a mismatched order throws
		// ClassCastException.
		m_cc = (ControlledContainer)trcp.receiveTransferable(d);
		m_dist = (DistributionMessage)trcp.receiveTransferable(d);
		m_servlet = (WebsqribeServlet)trcp.receiveTransferable(d);
		m_system_type = trcp.receiveinteger();
		m_email_attached = trcp.receiveboolean();
		m_exception = trcp.receiveboolean();
		m_publisher_rating = trcp.receiveinteger();
	}
	public void print(int iIndent)
	{
		super.print(iIndent);
		// subscription fields
		Transferable.printLine(iIndent, "Subscription name:", m_name);
		Transferable.printLine(iIndent, "Subscription description:", m_desc);
		printObject(iIndent, "System Type:", new Integer(m_system_type));
		printObject(iIndent, "Send attachements:", new Boolean(m_email_attached));
		printObject(iIndent, "Subscribe to exceptions:", new Boolean(m_exception));
		String strRating = null;
		// For example, rating 2 prints High and rating 7 prints Unknown.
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

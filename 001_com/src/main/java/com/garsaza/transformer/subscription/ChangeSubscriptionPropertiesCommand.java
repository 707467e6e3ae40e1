package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

/**
 * This class defines the ChangeSubscriptionPropertiesCommand. It inherits from SubscriberCommand.
 */
public class ChangeSubscriptionPropertiesCommand extends SubscriberCommand
{
	private Subscription				m_sub = null;
	public ChangeSubscriptionPropertiesCommand()	{ super(); }
	public ChangeSubscriptionPropertiesCommand(Subscription sub)
	{
		refresh(sub);
	}
	/**
	 * Replaces the subscription to update. The no-arg constructor leaves it null until this method
	 * or unmarshal sets it.
	 */
	public void refresh(Subscription sub) { m_sub = sub; }
	/**
	 * Description: executes this command
	 * @param	services	service Object that provides all required services
	 * @return	Returns the successfully updated Subscription
	 */
	public Transferable execute(CommonServices services) throws TransformerException
	{
		// check operands
		if (m_sub == null)
		{
			services.logDebug("Null Subscription in ChangeSubscriptionPropertiesCommand");
			throw new TransformerException("ErrorMessages", ErrorMessages.m_BAD_ARGUMENT);
		}
		// Storage writes the subscription as given. The same object is returned, so the caller
		// gets the updated state back.
		SubscriptionStorage stor = new SubscriptionStorage(services);
		stor.updateSubscription(m_sub);
		// return it, a la self-changeing command
		return m_sub;
	}
	/**
	 * The no-argument form does nothing and returns null, because execution needs CommonServices.
	 */
	public Transferable execute() throws TransformerException { return null; }
	/*serialize*/
	public void marshal(TRCP trcp) throws Exception
	{
		// Base fields go first, and unmarshal must read them in the same order.
		super.marshal(trcp);
		trcp.sendTransferable(m_sub);
	}
	/*deserialize*/
	public void unmarshal(TRCP trcp, File d) throws Exception
	{
		super.unmarshal(trcp, d);
		m_sub = (Subscription)trcp.receiveTransferable(d);
	}
	public void print(int iIndent)
	{
		super.print(iIndent);
		Transferable.printTransferable(iIndent+1, m_sub, "m_sub");
	}
}

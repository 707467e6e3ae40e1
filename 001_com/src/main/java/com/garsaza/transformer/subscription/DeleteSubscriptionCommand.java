/*
 * Carries one subscription to delete and, on execute, removes it through SubscriptionStorage,
 * returning nothing. refresh rejects a null subscription when the command is built. execute checks
 * again because the no-argument constructor or an unmarshal can leave it null.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class DeleteSubscriptionCommand extends SubscriberCommand{

	private Subscription m_subscription;
	public DeleteSubscriptionCommand(){
		super();
	}

	public DeleteSubscriptionCommand(Subscription subsin)
	throws BadParameterException {
		super();
		refresh(subsin);
	}
	
	/**
	 * A null subscription is rejected when the command is built.
	 */
	public void refresh(Subscription subsin)
	throws BadParameterException {
		if (subsin == null){
			throw new BadParameterException("ErrorMessages",ErrorMessages.m_INVALID_SUBS_DELETE);
		}
		else
		m_subscription = subsin;
	}
		
	public Transferable execute() throws TransformerException{
	return null;
	}

	public Transferable execute(CommonServices common) throws TransformerException{
	
		SubscriptionStorage ss = new SubscriptionStorage(common);
		
		// The storage object is created before this check. A null subscription still fails here,
		// with the same error code that refresh uses.
		if (m_subscription == null){
			common.logDebug("Null Subscription in DeleteSubscriptionCommand");
			throw new TransformerException( "ErrorMessages",
                                              ErrorMessages.m_INVALID_SUBS_DELETE);
		}
		
		ss.deleteSubscription(m_subscription);
		return null;
	}

	public void marshal(TRCP pTrcp) throws Exception
    {
        super.marshal(pTrcp);
		pTrcp.sendTransferable(m_subscription);
    }

    public void unmarshal(TRCP pTrcp, File parent) throws Exception
    {
  	  super.unmarshal(pTrcp, parent);
      m_subscription = (Subscription)pTrcp.receiveTransferable(parent);
    }

	/**
	 * Prints only the superclass part; the subscription itself is not printed.
	 */
	public void print(int indent){
		super.print(indent);
	}	
}

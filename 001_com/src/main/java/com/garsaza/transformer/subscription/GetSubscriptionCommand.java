/*
 * Fetches one subscription by its identifier string through SubscriptionStorage and returns it as
 * the command's result.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class GetSubscriptionCommand extends SubscriberCommand{


	private String m_uuid;
	public GetSubscriptionCommand(){
		super();
	}

	public GetSubscriptionCommand(
	         String uuid) {
        super();
        refresh(uuid);
	}
	
	public void refresh( String uuid){
		m_uuid = uuid;
	}

	public Transferable execute() throws TransformerException{
	return null;
	}

	public Transferable execute(CommonServices common) throws TransformerException{
		
	Subscription sinf;
	SubscriptionStorage ss;
	
	// A null identifier is logged and rejected with a bad-argument error before any storage object
	// is created.
	if (m_uuid == null){
		common.logDebug("Null Id passwed into GetSubscriptionCommand");
			throw new TransformerException( "ErrorMessages",
                                              ErrorMessages.m_BAD_ARGUMENT);
	}
	
	ss = new SubscriptionStorage(common);
	
	
	// The storage result is returned unchanged.
	sinf = ss.getSubscription(m_uuid);
	return sinf;
	}
	
	public void marshal(TRCP pTrcp) throws Exception
    {
        super.marshal(pTrcp);
        // The identifier is the only field this command adds to the stream; unmarshal reads it
        // back after the superclass fields.
        pTrcp.sendString(m_uuid);
    }

    public void unmarshal(TRCP pTrcp, File parent) throws Exception
    {
  	  super.unmarshal(pTrcp, parent);
      m_uuid = pTrcp.receiveString();
    }

	public void print(int indent){
		super.print(indent);
		printLine(indent, "Subscription id:", m_uuid);
	}	
}

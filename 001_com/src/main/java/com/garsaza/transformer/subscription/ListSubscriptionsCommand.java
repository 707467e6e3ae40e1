/*
 * Lists the subscriptions belonging to the requesting user and returns them wrapped in a
 * ResultVector.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;

import java.io.File;
import java.util.Vector;

public class ListSubscriptionsCommand extends SubscriberCommand{

	private int m_num_elements;
      private static final int m_list_all   = 0;
      private static final int m_list_by_users  = 1;

	public ListSubscriptionsCommand(){
		super();
	}

	/**
	 * The command adds no fields of its own to the stream, since the user comes from the services
	 * at execute time.
	 */
	public void marshal(TRCP pTrcp) throws Exception
    {
        super.marshal(pTrcp);
    }

    public void unmarshal(TRCP pTrcp, File parent) throws Exception
    {
  	  super.unmarshal(pTrcp, parent);
    }

	/**
	 * Prints nothing, not even the superclass fields.
	 */
	public void print(int indent){}
    
	public Transferable execute() throws TransformerException{
		return null;
	}

	public Transferable execute(CommonServices common) throws TransformerException{
		Vector v;
		SubscriptionStorage ss;
		MiniUser[] u = new MiniUser[1];
		v = new Vector();
		User user = common.getUser();
		ss = new SubscriptionStorage(common);
		// fetchSubscriptions takes an array of users; here the array holds exactly one, the
		// caller.
		u[0] = new MiniUser(user.getIdentifier().toString());
		v =  ss.fetchSubscriptions(u);
		return new ResultVector(v);
	}	
}

/*
 * A privileged command that lists subscriptions, either all of them or only those owned by the
 * given users. The constructor chosen sets the mode, marshal and unmarshal carry the mode and the
 * owners across the wire, and execute(CommonServices) runs the query through SubscriptionStorage.
 * The result is returned wrapped in a ResultVector.
 */
package com.garsaza.transformer.subscription;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Vector;

public class SuperListSubscriptionsCommand extends SubscriberCommand implements PrivilegedCommand {

	// instance data
	private MiniUser []m_owners;
	/**
	 * The default mode is list-all. Only the owners constructor switches it to by-users.
	 */
	private int m_list_type = m_list_all;

	// static data
	private static final int m_list_all = 0;
	private static final int m_list_by_users = 1;

	public SuperListSubscriptionsCommand() {
		m_owners = new MiniUser[0];
	}

	public SuperListSubscriptionsCommand(MiniUser []owners) {
		m_list_type = m_list_by_users;
		refresh(owners);
	}

	/**
	 * Copies the owners into a new array, so later changes to the caller's array are not seen. The
	 * list type is left unchanged, and a null argument throws NullPointerException.
	 */
	public void refresh(MiniUser []owners) {
		m_owners = new MiniUser[owners.length];
		for (int i=0; i<owners.length; i++) {
			m_owners[i] = owners[i];
		}
	}

	/**
		Protocol:
			<SUPERCLASS DATA>
			integer: the type of list
			array of MiniUsers : the users for which we're listing. meaningless if m_list_all
	*/
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendinteger(m_list_type);
		trcp.sendTransferableArray(m_owners);
	}

	public void unmarshal(TRCP trcp, File tempdir) throws Exception {
		super.unmarshal(trcp, tempdir);
		m_list_type = trcp.receiveinteger();
		Transferable[] ta = trcp.receiveTransferableArray(tempdir);
		// If a null array is received, m_owners stays null.
		m_owners = null;
		if (ta != null) {
			m_owners = new MiniUser[ta.length];
			System.arraycopy(ta, 0, m_owners, 0, ta.length);
		}
	}

	public void print(int indentation) {
		super.print(indentation);
		for (int i=0; i<m_owners.length; i++)
			printTransferable(indentation+1, m_owners[i], "m_owner["+i+"]");
	}

	public Uuid getMethodID() {
		return EventServiceConst.M_SuperListSubscriptions;
	}

	/**
	 * Any other list type, such as 2 read from a stream, raises a bad-logic error that carries the
	 * value.
	 */
	public Transferable execute(CommonServices cs) throws TransformerException {
		Vector v = new Vector();
		SubscriptionStorage vs = new SubscriptionStorage(cs);

		if (m_list_type == m_list_all) {
			v = vs.fetchAllSubscriptions();
		}
		else
		if (m_list_type == m_list_by_users) {
			v = vs.fetchSubscriptions(m_owners);
		}
		else throw new TransformerException("ErrorMessages",
											ErrorMessages.m_SUBSCRIPTION_BADLOGIC,
											new String[]{""+m_list_type});

		return new ResultVector(v);
	}

	/**
	 * This overload does no work and returns null. Listing needs the CommonServices overload.
	 */
	public Transferable execute() throws TransformerException {
		return null;
	}

} /* end of class SuperListSubscriptionsCommand */

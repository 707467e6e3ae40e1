/*
 * Event that carries a subscription and its user. Its date is always null, and storing or firing
 * it does nothing, so it only holds those two values for code that reads them.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;

import java.util.Date;

class SubscribeProfileEvent extends SubscribeEvent{
	
	private Subscription m_subscription;

	SubscribeProfileEvent() {
    }
    
	public Date getDate() {
		return null;
	}
	
	public void store(CommonServices cs) throws TransformerException {
	}
	
	public void fired() {
	}
	
	SubscribeProfileEvent(Subscription subscription, User user) {
		super(user);
		m_subscription = subscription;
	}
	
	public Subscription getSubscription() {
		return m_subscription;
	}
	
}

/*
 * Base for subscription events that carry the user they concern; the no-argument constructor
 * leaves the user null until setUser is called.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.Event;
import com.garsaza.transformer.User;

abstract class SubscribeEvent extends Event {

    private User m_user;

    SubscribeEvent() {
    }
    
    SubscribeEvent(User user) {
        m_user = user;
    }

    public User getUser() {
        return m_user;
    }
    
    public void setUser(User user) {
        m_user = user;
    }
}

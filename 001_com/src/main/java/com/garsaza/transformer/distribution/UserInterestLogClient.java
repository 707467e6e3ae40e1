/*
 * Declares a synchronized static accessor and methods to add and remove JMS MessageListeners. The
 * accessor returns null and every listener method has an empty body.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;

import javax.jms.MessageListener;

public class UserInterestLogClient
{

    public static synchronized UserInterestLogClient getUserInterestLogClient()
    {
        return null;
    }

    public void addListener(MessageListener ml, Identifier id, int period)
    {
    }

    public void addListener(MessageListener ml)
    {
    }

    public void addListener(MessageListener ml, Identifier id, int period,
            MiniUser user)
    {
    }

    public void removeListener(MessageListener ml)
    {
    }
}

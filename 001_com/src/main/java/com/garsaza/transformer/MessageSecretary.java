/*
 * Implements the JMS MessageListener with fixed results: received messages are dropped, both
 * boolean getters return true, nextMessage returns null, and arguments are ignored.
 */
package com.garsaza.transformer;

import javax.jms.Message;
import javax.jms.MessageListener;

public class MessageSecretary implements MessageListener
{
    public MessageSecretary() {}

    public MessageSecretary(boolean waitForMessages) {}

    public boolean getWaitForMessages() {return true;}

    public synchronized boolean messagesExist() {return true;}

    public synchronized Message nextMessage() {return null;}

    public void onMessage(Message msg) {}

    public void setWaitForMessages(boolean waitForMessages) {}
}

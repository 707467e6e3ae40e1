/*
 * Declares what a delivery driver offers: its name, the distribution types it supports, a check
 * that a destination suits it, and three send forms. These send a message alone, with notification
 * files, or with a result stream and a file name.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.TransformerException;

public interface DistributionDriver
{
    public abstract DistributionType[] getDistributionTypes();
    public abstract String getName();
    public abstract boolean isValidDestination(DistributionDestination distributiondestination);
    public abstract void send(DistributionMessage distributionmessage
        ,NotificationFileVector notificationFiles)
        throws TransformerException;
    public abstract void send(DistributionMessage distributionmessage
        ,ResultInputStream result
        ,String fileName)
        throws TransformerException;
    public abstract void send(DistributionMessage distributionmessage)
        throws TransformerException;
}

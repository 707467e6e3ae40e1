package com.brinera.wsearch.connector;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;

/**
 * <p>
 * An indexing connector returns the updates to the connector provider's data
 * since the given date.
 * </p>
 */
public interface SearchConnector {
   /**
    * Returns the index updates since the given date.
    *
    * @param fromDate indexing date
    * @return collection of index updates.
    * @throws RemoteException
    */
   Collection indexingUpdates(Date fromDate) throws RemoteException;
}

/*
 * Keeps a process-wide list of open service agent connections, each wrapped in an item that
 * records the agent instance it belongs to and whether it is free. getConnection hands out a free
 * item for the instance and marks it in use; if there is none, it connects anew and adds the new
 * connection already marked in use. putConnection finds the item by the connection object and
 * marks it free again. getCount reports how many connections exist for an instance, and the
 * dispatch code uses that number to bound its retries.
 */
package com.garsaza.transformer;

import java.io.IOException;
import java.util.Vector;

public class SAConnectionPool {

    /**
     * Shared by all callers; the scans in getAvailableItem and getCount lock this list while they
     * read it.
     */
    static private Vector m_connArray = new Vector();

    SAConnectionPool() {
    }


    public static ServiceAgent getConnection( SAConfig sac, ServiceAgentInstance sai,
                                              UserContext user_context)
            throws TransformerException, IllegalArgumentException, IOException {
        ServiceAgent sa;
        SAConnectionPoolItem item = null;


        // A TransformerException from the lookup is treated the same as finding no free
        // connection.
        try {
            item = getAvailableItem( sai, user_context);
        } catch ( TransformerException e ) {
            item = null;
        }

        if ( item == null ) {
            // New items start out in use, so this connection is not given to another caller until
            // putConnection frees it.
            sa = sai.connect( sac);
            SAConnectionPoolItem new_item = new SAConnectionPoolItem( sai, sa);
            m_connArray.addElement( new_item);
        } else {
            sa = item.serviceAgent();
        }
        return sa;
    }

    /**
     * Returns false when the connection is not in the pool or is already free.
     */
    public static synchronized boolean putConnection( ServiceAgent agent)
            throws IllegalArgumentException {
        SAConnectionPoolItem item;

        item = getItem( agent);
        if ( item != null ) {
            return item.put();
        } else {
            return false;
        }
    }

    private static SAConnectionPoolItem getAvailableItem( ServiceAgentInstance sai, UserContext user_context)
            throws TransformerException {
        SAConnectionPoolItem item;

        if ( sai == null ) {
            throw new IllegalArgumentException(
                    CommonServices.getErrorMessageInternal( ErrorMessages.m_CONFIG_SA_AGENT_SAI_NULL));
        }


        synchronized( m_connArray) {
            item = null;
            // The item is cleared at the end of every pass that does not break, so the result
            // stays null when the instance has no free item.
            for ( int i=0; i<m_connArray.size(); i++ ) {
                item = (SAConnectionPoolItem)m_connArray.elementAt( i);
                if ( sai.equals( item.saInstance() )) {
                    if ( item.isAvailable() ) {
                        // Marks the item in use while the list lock is held, so two callers cannot
                        // both take it.
                        item.get();
                        break;
                    }
                }
                item = null;
            }

            return item;
        }
    }

    private static SAConnectionPoolItem getItem( ServiceAgent sa) {
        SAConnectionPoolItem item;

        if ( sa == null ) {
            throw new IllegalArgumentException(
                    CommonServices.getErrorMessageInternal( ErrorMessages.m_CONFIG_SA_AGENT_SA_NULL));
        }

        item = null;
        for ( int i=0; i<m_connArray.size(); i++ ) {
            item = (SAConnectionPoolItem)m_connArray.elementAt( i);
            // Matches by object identity rather than equals, because the caller gives back the
            // exact connection it was handed.
            if ( sa == item.serviceAgent() ) {
                break;
            }
            item = null;
        }
        return item;
    }
    
    /**
     * Counts the instance's items whether they are free or in use.
     */
    static int getCount( ServiceAgentInstance sai) {
        int count;
        SAConnectionPoolItem item;
        
        count = 0;
        
        synchronized( m_connArray) {
            for ( int i=0; i<m_connArray.size(); i++ ) {
                item = (SAConnectionPoolItem) m_connArray.elementAt( i);
                if ( item.saInstance().equals( sai) ) {
                    count++;
                }
            }
        }
        return count;
    }
    

    static void print() {
        SAConnectionPoolItem item;

        for ( int i=0; i<m_connArray.size(); i++ ) {
            item = (SAConnectionPoolItem)m_connArray.elementAt( i);
            item.print();
        }
    }

}

/*
 * Pairs one service agent connection with the instance it connects to and a free or in-use flag.
 * get and put flip the flag and return false when it is already in the target state, so the caller
 * can tell when an item is taken twice or returned twice.
 */
package com.garsaza.transformer;

class SAConnectionPoolItem {

    private ServiceAgentInstance m_saInstance;
    private ServiceAgent m_sa;
    private boolean m_available;


    SAConnectionPoolItem( ServiceAgentInstance sai, ServiceAgent sa)
            throws IllegalArgumentException {

        if ( sa == null ) {
            throw new IllegalArgumentException(
                    CommonServices.getErrorMessageInternal( ErrorMessages.m_CONFIG_SA_AGENT_SA_NULL));
        }

        if ( sai == null ) {
            throw new IllegalArgumentException(
                    CommonServices.getErrorMessageInternal( ErrorMessages.m_CONFIG_SA_AGENT_SAI_NULL));
        }

        // Starts in use, because the item is created for the caller that has just opened the
        // connection.
        m_available = false;
        m_sa = sa;
        m_saInstance = sai;
    }

    ServiceAgentInstance saInstance() {
        return m_saInstance;
    }

    ServiceAgent serviceAgent() {
        return m_sa;
    }

    boolean isAvailable() {
        return m_available;
    }

    /**
     * Returns true only when the item was free and is now taken.
     */
    boolean get() {
        if ( m_available ) {
            m_available = false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the item was in use and is now free.
     */
    boolean put() {
        if ( !m_available) {
            m_available = true;
            return true;
        } else {
            return false;
        }
    }

    void print() {
        System.out.println("CONNECTION POOL ITEM: SA=" + m_saInstance.getName() + " avail=" + m_available);
    }

}

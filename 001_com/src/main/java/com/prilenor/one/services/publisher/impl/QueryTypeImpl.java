/*
 * Implements QueryType over a transformer Persistent, keeping it together with the command
 * dispatcher passed in at construction. The constructor stores both references as given.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.QueryType;
import com.garsaza.transformer.Persistent;

public class QueryTypeImpl implements QueryType {
    private Persistent m_persistent;
    private CommandDispatcher m_dispatcher;

    // from public constructor
    public QueryTypeImpl(CommandDispatcher dispatcher, Persistent tiPersistent) throws BaseException {
        m_dispatcher = dispatcher;
        m_persistent = tiPersistent;
    }

    public int getValue() {
        throw new RuntimeException("not implemented");
    }
}

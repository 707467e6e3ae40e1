/*
 * Parsers given a pooled persistence manager just before initialize runs.
 */
package com.brinera.wsearch.keywords.document;

import com.brinera.changemgmt.jdbc.PersistenceManager;

public interface InitableDBAware extends Initable {
    public void setPersistenceManager(PersistenceManager pm);
}

/*
 * A callback that is handed the services and an open connection to do its work on.
 */
package com.garsaza.transformer;

/**
 * One unit of database work that a TransPersistent runs inside its transaction.
 */
public interface TransactionParticipant
{
    void execute(CommonServices cs, DBConnection con) throws TransformerException;
}

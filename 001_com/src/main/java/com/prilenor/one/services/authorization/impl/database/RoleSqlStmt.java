/*
 * Declares an empty role interface whose only members come from AuthSqlStmt.
 */
package com.prilenor.one.services.authorization.impl.database;

public interface RoleSqlStmt extends AuthSqlStmt
{
}

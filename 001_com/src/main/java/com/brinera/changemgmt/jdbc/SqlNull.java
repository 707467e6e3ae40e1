/*
 * Holds one int SQL type code, set at construction, read-only.
 */
package com.brinera.changemgmt.jdbc;

public class SqlNull {

    private int sqlType;

    public SqlNull(int sqlType) {
        this.sqlType = sqlType;
    }

    public int getSqlType() {
        return sqlType;
    }

}

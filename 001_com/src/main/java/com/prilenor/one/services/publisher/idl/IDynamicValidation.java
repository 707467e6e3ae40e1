/*
 * Data struct of three strings naming a table, a column and filter text; all fields are public,
 * start null and are set directly or through the three-argument constructor.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDynamicValidation implements org.omg.CORBA.portable.IDLEntity
{        
    public String tableName = null;
    public String columnName = null;
    public String filterText = null;

    public IDynamicValidation ()
    {
    } // ctor

    public IDynamicValidation (String _tableName,
                               String _columnName,
                               String _filterText)
    {
        tableName = _tableName;
        columnName = _columnName;
        filterText = _filterText;
    } // ctor

} // class IDynamicValidation

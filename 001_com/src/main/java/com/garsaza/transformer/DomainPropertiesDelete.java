package com.garsaza.transformer;

/*
    This delete statement removes all domain properties from the database.
*/
class DomainPropertiesDelete extends DeleteStatement
{

    DomainPropertiesDelete() throws TransformerException
    {
        // The where clause is empty, so buildStatement emits a bare DELETE that empties
        // V8_DOMAIN_PROPS.
        setWhere("");
        setTable("V8_DOMAIN_PROPS");
        buildStatement();
    }

    public int execute(DBStatement dbstmt) throws DatabaseException
    {
        return(super.execute(dbstmt));
    }

}

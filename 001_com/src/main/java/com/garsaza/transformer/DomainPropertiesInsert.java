package com.garsaza.transformer;

/*
    The DomainPropertiesInsert class inserts an entry in the table used for
    storing domain properties.
*/
class DomainPropertiesInsert extends InsertStatement
{

    private String m_name;
    private String m_value;

    /**
     * Both fields must be set before buildInsert, because it reads them to build the statement
     * during construction.
     */
    DomainPropertiesInsert(String name, String value)
    {
        m_name  = name;
        m_value = value;
        buildInsert();
    }

    private void buildInsert()
    {
        setTable("V8_DOMAIN_PROPS");

        // Each column name is paired with the next value added, so names and values must be added
        // in the same order.
        addColNameType("NAME",  "varchar");
        addColValue(m_name.toString());

        addColNameType("VALUE", "varchar");
        addColValue(m_value);

        buildStatement();
    }
}

package com.garsaza.transformer;

/**
 * InsertStatement class for a Program Container. This when we are creating the container in the
 * relational database for the first time.
 *
 */
class ProgramInsert extends InsertStatement
{
Program m_program;
String m_path;

ProgramInsert(Program cont, String path)
{
    m_program = cont;
    m_path = path;
    // buildVectors runs before the table is set and the statement is built; here it adds nothing.
    buildVectors();
    setTable("V8_PROGRAM");
    buildStatement();
}

/**
 * Not used - explicitly overidden
 */
void buildVectors()
{
}

/**
 * productOrSubService - adds the product column unless the program is an SQR program
 */
void productOrSubService()
{
    /**
    * In the case of V8 the SQR program is only related to itself
    */
    if (!(m_program instanceof com.garsaza.transformer.SQRProgram) )
    {
        // SQR programs get no PRODUCT_UUID column because they relate only to themselves.
        addColNameType("PRODUCT_UUID", "VARCHAR");
        addColValue(m_program.getProduct().getIdentifier().toString());
    }
}

/**
* Convenience method
* @param b - boolean to convert to an int
* @return Integer for the value
*/

Integer toInt(boolean b)
{
    // false maps to 0 and true to 1.
    if (!b)
        return new Integer(0);

    return new Integer(1);
}
}

/*
 * Builds a DELETE on V8_CONT_VERSION for every row whose CONTAINER_UUID equals the identifier's
 * string form.
 */
package com.garsaza.transformer;

/**
* Description: Objects of this class build deletes for records in
* the V8_CONT_VERSION table
*/

class ContVersionDelete extends DeleteStatement
{
    ContVersionDelete (Identifier id) throws TransformerException
    {
        // Checked before id.toString is called below.
        if (id == null)
            throw new TransformerException ("ErrorMessages", ErrorMessages.m_BAD_PARAMETER_NULL);

        setWhere (new String ("(CONTAINER_UUID ='" + quoteLiteral (id.toString ()) + "')"));
	    setTable ("V8_CONT_VERSION");
        buildStatement ();
    }

    public int execute (DBStatement stmt) throws DatabaseException
    {
        return super.execute (stmt);
    }

    private static String quoteLiteral (String s)
    {
        // Each single quote is doubled so it stays inside the literal: a'b becomes a''b.
        StringBuffer sb = new StringBuffer (s.length ());
        for (int i = 0; i < s.length (); i++)
        {
            char c = s.charAt (i);
            if (c == '\'')
                sb.append ('\'');
            sb.append (c);
        }
        return sb.toString ();
    }
}

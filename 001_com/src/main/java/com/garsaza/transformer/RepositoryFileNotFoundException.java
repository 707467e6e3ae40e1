/*
 * TransformerException subtype offering the base class's three constructor forms; getType reports
 * the fixed code 50.
 */
package com.garsaza.transformer;

public class RepositoryFileNotFoundException extends TransformerException
{
    public RepositoryFileNotFoundException( String parm1, String parm2, Object[] parm3)
    {
        super( parm1, parm2, parm3);
    }

    public RepositoryFileNotFoundException( String err_msg)
    {
        super( err_msg);
    }

    public RepositoryFileNotFoundException()
    {
    }

    public int getType()
    {
        return 50;
    }

} // END OF REPOSITORYFILENOTFOUNDEXCEPTION

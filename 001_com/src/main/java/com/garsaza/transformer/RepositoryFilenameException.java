/*
 * TransformerException subtype offering the base class's three constructor forms; getType reports
 * the fixed code 49.
 */
package com.garsaza.transformer;

public class RepositoryFilenameException extends TransformerException
{
    public RepositoryFilenameException( String parm1, String parm2,
                               Object[] parm3)
    {
        super( parm1, parm2, parm3);
    }

    public RepositoryFilenameException(String err_msg)
    {
        super( err_msg);
    }

    public RepositoryFilenameException()
    {
    }

    public int getType()
    {
        return 49;
    }

} // END OF REPOSITORYFILENAMEEXCEPTION

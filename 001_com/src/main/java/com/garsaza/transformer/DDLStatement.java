/*
 * Runs a caller-supplied SQL text, such as DDL, through DBStatement.executeUpdate; buildStatement
 * does nothing because the text is complete already. SQL failures become a DBConnectionException
 * whose message joins each chained exception's message.
 */
package com.garsaza.transformer;

import java.sql.SQLException;

class DDLStatement extends SQLStatement
{
    DDLStatement( String statement )
    {
        setSQLStatement(statement);
    }
    public void buildStatement(){}
    public int execute( DBStatement stmt ) throws DBConnectionException
    {
        int result = 0;
        try
        {
            result = stmt.executeUpdate( toString() );
        }catch (SQLException e )
        {
            SQLException temp = e;
            String errorMessage = "";
            while (temp != null)
            {
                // One line per SQLException in the chain.
                errorMessage += temp.getMessage()+"\n";
                temp = temp.getNextException();
            }
            throw new DBConnectionException("ErrorMessages",ErrorMessages.m_DATABASE_MSG,new Object[] { errorMessage } );
        }
        return result;
    }
}

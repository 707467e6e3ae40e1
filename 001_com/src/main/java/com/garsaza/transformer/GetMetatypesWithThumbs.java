/*
 * Lists metatype names with one prepared query and wraps each first-column value in an Identifier
 * inside a ResultVector. It takes a pooled connection and walks the result set. In finally it
 * always closes the result set and the statement and returns the connection. Nothing beyond the
 * base-class fields is marshalled.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GetMetatypesWithThumbs extends RepositoryCommand
{
    public GetMetatypesWithThumbs()
    {
    }

    public Transferable execute (CommonServices services)
        throws TransformerException
    {
        ResultVector ret = new ResultVector();

        DBConnection conn = null;
        DBPreparedStatement pStat = null;
        ResultSet rs = null;
        String metaTypeName = "";
        
        try {
            conn = Persistent.getDBConnection(services);
            
            pStat= conn.createPreparedStatement(SQLStatements.m_GET_METATYPES_WITH_THUMBS);

            
            rs =pStat.execute();
            while (rs.next()) {
                ret.addElement(new Identifier(rs.getString(1)));
            }
        }catch (SQLException e) {
            services.log (e);
        }
        finally
        {  
            // Each close failure is logged on its own, so a failing close on the result set still
            // lets the statement close and the connection go back.
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    services.log (e);
                }
            }
            if (pStat != null) {
                try {
                    pStat.close();
                } catch (SQLException e) {
                    services.log (e);
                }
            }
            // conn is still null here if getDBConnection threw.
            Persistent.returnConnection(conn);
        }
        
        
        return ret;
    }
    
    public void marshal(TRCP os) throws Exception {
        super.marshal(os);
     }

     public void unmarshal(TRCP trcp, File tempDir) throws Exception {
        super.unmarshal(trcp, tempDir);  
     }

    public Transferable execute() throws TransformerException {

        return null;
     }

}

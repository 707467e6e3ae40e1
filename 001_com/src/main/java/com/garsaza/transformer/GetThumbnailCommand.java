/*
 * Builds a Thumbnail for a content object by reading the object's SSR_THUMBNAIL_IMAGE user
 * attribute through GetUserAttributesCommand. It takes the file-name extension from the attribute
 * value and maps that extension to a metatype name with a prepared query on a pooled connection.
 * The thumbnail bytes come from the attribute itself. Two static helpers translate between
 * extension and metatype name in either direction on a connection the caller supplies; the
 * extension parser is static too.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class GetThumbnailCommand extends RepositoryCommand
{
    /**
     * Uuid of the object that owns the thumbnail attribute; set by the constructor or by
     * unmarshal.
     */
    private String  mContObjUUID;
    
    /**
     * Creates an instance of this command.
     */
    public GetThumbnailCommand()
    {
    }

    /**
     * Creates an instance of this command.
     * @param contObjUUID uuid of an object, thumbnail is associated with
     */
    public GetThumbnailCommand(String contObjUUID)
    {
        mContObjUUID = contObjUUID;
    }

    /**
     * Executes this command.
     */
    public Transferable execute (CommonServices services)
        throws TransformerException
    {
        //Get user attribute 'SSR_THUMBNAIL_IMAGE' from CI with UUID=mContObjUUID
        ArrayList thumbName = new ArrayList();
        thumbName.add("SSR_THUMBNAIL_IMAGE");
        
        // Level 3 matches what the two-argument GetUserAttributesCommand constructor uses when
        // names are given.
        GetUserAttributesCommand  getUserAtsCmd = new GetUserAttributesCommand(
                                           new Identifier(mContObjUUID),
                                           thumbName,
                                           3);
        
        UserAttribute attrContainer = (UserAttribute)getUserAtsCmd.execute(services);//attr container == user attribute
        Thumbnail    result = null;


        // A null attribute container means no thumbnail, and execute returns null.
        if(attrContainer != null) //thumbnail found
        {
                 Attribute attribute = attrContainer.findAttribute("SSR_THUMBNAIL_IMAGE");
                 // A value of "thumb.png" gives "png"; a value with no usable extension gives
                 // null, and that null is passed on to the metatype lookup.
                 String extension = getFileNameExtension(attribute.getValue());
                 
                 /* Get the DB connection */
                 DBConnection conn = null;
                 String metaTypeName = "";
                 
                 try {
                      conn = Persistent.getDBConnection(services);
                      
                      // The connection serves only this lookup, so finally returns it right after,
                      // even if the lookup throws.
                      metaTypeName = getMetaTypeName(services, conn, extension);
                 }
                 finally
                 {  
                    Persistent.returnConnection(conn);

                 }
                 result = new Thumbnail(metaTypeName, extension, attribute.getValueByte());
        }

        return(result);
    }


    /**
     * Returns the first column of the first matching row, or an empty string when no row matches
     * or the query fails; SQL errors are logged, not thrown. The caller owns conn and must return
     * it, and only the statement is closed here.
     */
    public static String getMetaTypeName(CommonServices services, DBConnection conn, String ext) throws TransformerException
    {
        DBPreparedStatement pStat = null;
        String metaTypeName = "";
        
        try
        {
         
            pStat = conn.createPreparedStatement(SQLStatements.m_GET_METATYPE_NAME_BY_EXT);
            pStat.setStringParameter(1, ext);
            ResultSet rs = pStat.execute();
            List results = new ArrayList();
            if(rs.next())
            {
                metaTypeName = rs.getString(1);
            }
            DBPreparedStatement.close(rs);
        }
        catch (SQLException e)
        {
            services.log(e);
        }
        finally
        {
            //close prepared statement
            if(pStat != null)
                try {
                    pStat.close();
                }
                catch (SQLException e) {
                    e.printStackTrace();
                }
        }
         
       return metaTypeName;
    }
    
    
    /**
     * Reverse of getMetaTypeName, with the same error handling and connection ownership; returns
     * "" when nothing matches.
     */
    public static String getExtByMetaType(CommonServices services, DBConnection conn, String metaTypeName) throws TransformerException
    {
        DBPreparedStatement pStat = null;
        String ext = "";
        
        try
        {
         
            pStat = conn.createPreparedStatement(SQLStatements.m_GET_METATYPE_EXT_BY_NAME);
            pStat.setStringParameter(1, metaTypeName);
            ResultSet rs = pStat.execute();
            List results = new ArrayList();
            if(rs.next())
            {
                ext = rs.getString(1);
            }
            DBPreparedStatement.close(rs);
        }
        catch (SQLException e)
        {
            services.log(e);
        }
        finally
        {
            //close prepared statement
            if(pStat != null)
                try {
                    pStat.close();
                }
                catch (SQLException e) {
                    e.printStackTrace();
                }
        }
         
       return ext;
    }
    
    /**
     * Returns file extension or null if there is no extension.
     * @param fName the file name
     * @return the extension or null if there is no extension
     */
    public static String getFileNameExtension(String fName)
    {
        String result = null;
        // Uses the last dot, so "a.tar.gz" yields "gz"; fName must not be null.
        int pos = fName.lastIndexOf(".");
        

        if (pos == -1)
        {
            return null;
        }

        // A trailing dot, as in "name.", counts as no extension.
        if (pos + 1 == fName.length())
        {
          return null;
        }
        
        result =  fName.substring(pos + 1);
        return result;
    }

    public void marshal(TRCP os) throws Exception
    {
        super.marshal(os);
        // Only the uuid follows the base fields, and unmarshal reads it back in the same place.
        os.sendString(mContObjUUID);
    }

    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
        super.unmarshal(trcp, tempDir);
        mContObjUUID = trcp.receiveString();
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }
}

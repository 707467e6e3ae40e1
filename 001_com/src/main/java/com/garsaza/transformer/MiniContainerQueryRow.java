/*
 * Holds one row of a container version query and fills its fields from a JDBC ResultSet by column
 * position rather than by column name. getRow and getCollectionMemberRow share one helper. The
 * helper reads a fixed run of columns, then checks the result set's column count to decide how
 * many trailing columns to read. Because every read is positional, any query used with this class
 * must select its columns in exactly the order the helper reads them.
 */
package com.garsaza.transformer;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Holds all fields of one row of a container version query.
 * The holder columns, and for collection member rows the primary file
 * and generated flags, are optional and only read when present.
 */
class MiniContainerQueryRow
{
	String  CONTAINER_UUID;
	Date    CREATION_DATE;
	String  DESCRIPTION;
	Date    EXPIRATION_DATE;
	String  GROUP_NAME;
	/**
	 * Built from GROUP_NAME during the read; it is not a column of its own.
	 */
	Group   group;
	String  META_TYPE_UUID;
	String  NAME;
	String  PARENT_FOLDER_UUID;
	String  USER_NAME;
	String  CLASSNAME;
	int     BROWSABLE;
	int     AUTO_DELETE;
	int     CASCADE_DELETE;
	int     DELETED;

	String  SUPERCLASS;

	int     USER_ATTR_FLAG;
	int     PUB_RATING;
	int     IS_INLINED;
	Date    LAST_MODIFIED_DATE;
	int     SECURE_MODE;
	int     CAN_HAVE_EXCEPT;
	String  ACCESS_UUID;

	// Version related ones

	int     VERSION_NUMBER;
	String  VERSION_NAME;
	Date    VERSION_CREATION_DATE;
	Date    VERSION_LAST_MODIFIED_DATE;
	Date    VERSION_EXPIRATION_DATE;
	int     VERSION_PUB_RATING;
	long    VERSION_FILE_SIZE;
	String  VERSION_CLIENT_FILE_NAME;
	int     VERSION_HAS_EXCEPTION;
	String  VERSION_MODIFIED_BY;

    // Optional column
	String  HOLDER_UUID;
	
    // Optional column
	int     HOLDER_VERSION;
	
    // Optional column, collection member rows only
	int     PRIMARY_FILE;

    // Optional column, collection member rows only
	int     JF_GENERATED;
	
	//---------------------------------------------------------------
	// Pulls all fields out of current row in resultset into this
	// object.
	//---------------------------------------------------------------
	void getRow(ResultSet rs)
	throws SQLException, TransformerException
	       {
	       // A plain row stops after the holder columns and leaves PRIMARY_FILE and JF_GENERATED
	       // as they were from any earlier read.
	       getRowHelper(rs, false);
	       }

	void getCollectionMemberRow(ResultSet rs)
	throws SQLException, TransformerException
	       {
	       getRowHelper(rs, true);
	       }
	    
	private void getRowHelper(ResultSet rs, boolean getCollectionMembers)
	throws SQLException, TransformerException
	       {
           // JDBC columns are numbered from 1. Each read advances coli, so each field takes the
           // next column in order.
           int coli = 1;

           CONTAINER_UUID         = rs.getString(coli++);	    
           CREATION_DATE          = getDateFromResultSet(rs, coli++); 
           DESCRIPTION            = rs.getString(coli++);		    
           EXPIRATION_DATE        = getDateFromResultSet(rs, coli++);
           GROUP_NAME             = rs.getString(coli++);		    
           group                  = new Group(GROUP_NAME);
           META_TYPE_UUID         = rs.getString(coli++);	    
           NAME                   = rs.getString(coli++);		    
           PARENT_FOLDER_UUID     = rs.getString(coli++);	    
           USER_NAME              = rs.getString(coli++);		    
           CLASSNAME              = rs.getString(coli++);		    
           // getInt and getLong return 0 for SQL NULL, so a null flag, rating, number or size
           // column reads as 0.
           BROWSABLE              = rs.getInt   (coli++);		    
           AUTO_DELETE            = rs.getInt   (coli++);		    
           CASCADE_DELETE         = rs.getInt   (coli++);		    
           DELETED                = rs.getInt   (coli++);		    
           
           SUPERCLASS             = rs.getString(coli++); 
           
           USER_ATTR_FLAG         = rs.getInt   (coli++);		    
           PUB_RATING             = rs.getInt   (coli++);		    
           IS_INLINED             = rs.getInt   (coli++);		    
           LAST_MODIFIED_DATE     = getDateFromResultSet(rs, coli++);
           SECURE_MODE            = rs.getInt   (coli++);		    
           CAN_HAVE_EXCEPT        = rs.getInt   (coli++);
           
           ACCESS_UUID            = rs.getString(coli++);
           
           VERSION_NUMBER             = rs.getInt   (coli++);		    
           VERSION_NAME               = rs.getString(coli++);      	    
           VERSION_CREATION_DATE      = getDateFromResultSet(rs, coli++);
           VERSION_LAST_MODIFIED_DATE = getDateFromResultSet(rs, coli++); 
           VERSION_EXPIRATION_DATE    = getDateFromResultSet(rs, coli++); 
           VERSION_PUB_RATING         = rs.getInt   (coli++);
                       
           VERSION_FILE_SIZE          = rs.getLong  (coli++);
           
           VERSION_CLIENT_FILE_NAME   = rs.getString(coli++);
           
           VERSION_HAS_EXCEPTION      = rs.getInt   (coli++);
           VERSION_MODIFIED_BY        = rs.getString(coli++);		    
           
           // Done with the basic fixed length portion
           
           ResultSetMetaData rsmd = rs.getMetaData();
           // The fixed part reads 32 columns, so coli is 33 at this point. Example: a 34-column
           // result fills both holder fields, while a 33-column result fills HOLDER_UUID and sets
           // HOLDER_VERSION to -1.
           int colcount = rsmd.getColumnCount();

           // The rest are optional
           
           if (coli <= colcount)
        	   HOLDER_UUID = rs.getString(coli++);	    
           else
               HOLDER_UUID = null;
           
           // Each optional column is read only while coli is still within the column count, so a
           // shorter select list leaves the remaining fields at their defaults.
           if (coli <= colcount)
        	   HOLDER_VERSION = rs.getInt(coli++);	    
           else
               HOLDER_VERSION = -1;

           // The optional columns are positional, so a member query that supplies PRIMARY_FILE
           // must also supply both holder columns before it. Example: 36 columns fill the holder
           // fields and both flags.
           if (getCollectionMembers)
           {
               if (coli <= colcount)
                   PRIMARY_FILE = rs.getInt(coli++);	    
               else
                   PRIMARY_FILE = -1;

               if (coli <= colcount)
                   JF_GENERATED = rs.getInt(coli++);	    
               else
                   JF_GENERATED = -1;
           }
	       }

	private Date getDateFromResultSet(ResultSet rs, int coli)
	   throws SQLException
	       {
         // getTimestamp returns null for SQL NULL, and the check keeps a missing date as null;
         // otherwise the millisecond value is copied into a plain Date.
         Timestamp ts = rs.getTimestamp(coli);
         return (ts == null) ? null : new Date(ts.getTime());
	       }

	};

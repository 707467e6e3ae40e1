/*
 * Stores a container's user attributes as database rows of container uuid, line number, name and
 * value chunk. Values longer than MAX_VALUE_FIELD_SIZE are split over numbered lines, and
 * construct joins them back when reading. The bytes of a byte attribute go to a separate thumbnail
 * table; addBytes merges them back into the fetched list. The prepared operations are looked up on
 * first use and kept in fields, so later calls on the same instance reuse them. m_userAttr and
 * m_fetchLevel are instance state that shape every read. modify rewrites a container's attributes
 * with a delete followed by a full insert. getContUUIDByAttrValue finds containers by value with a
 * self-join of one alias per stored line.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class UserAttributeStorage extends Storage implements JDBCConstructor  {

	private static Log log = Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "UserAttributeStorage");
	/**
	 * The chunk size used both to split values in create and to cut the search value in
	 * getContUUIDByAttrValue; the two must agree for multi-line values to match.
	 */
	private static final int MAX_VALUE_FIELD_SIZE = 250;	
	private CommonServices m_comm_services;
	
	/**
	 * Null until first use, then reused; parameters are set on these shared operations right
	 * before each run.
	 */
	QueryPreparedDBOperation m_userAttrQuery = null;
	UpdatePreparedDBOperation	m_userAttrInsert = null;
	UpdatePreparedDBOperation	m_userAttrDelete = null;
	
	/**
	 * When set through setUserAttribute, construct appends into this list instead of a new one; it
	 * stays set for every later read.
	 */
	UserAttribute				m_userAttr;
	// A VersionAttribute fetch level: at NAMES_ONLY the attributes come without their values.
	private int					m_fetchLevel = VersionAttribute.VALUES;
	UserAttributeStorage( CommonServices comm_services )
	{
		super( (DBConfig) comm_services.getConfig());
		m_comm_services = comm_services;			

	}

	UserAttributeStorage( CommonServices comm_services, int fetch_level )
	{
		this( comm_services );
		m_fetchLevel = fetch_level;
	}
	/*
	** Joins the value lines of each attribute into a single value.
	*/
	public Object	construct(final ResultSet rs, DBTransaction	tranctx)
		throws SQLException, TransformerException
	{
		String attr_name = null;
		String attr_value = null;
		UserAttribute userattr = null;
		// With a preset list, the rows read are added to whatever it already holds.
		if ( m_userAttr == null ){
			userattr = new UserAttribute();
		}else{
			userattr = m_userAttr;
		}
		Identifier container_uuid = null;
		boolean	last_record = false;
		// construct reads the current row before calling rs.next(), so the caller must hand over a
		// result set already positioned on its first row.
		int		line_no = 1;	
		do {
			container_uuid = new Identifier( rs.getString( 1 ));		
			attr_name =  rs.getString(3);
			// A line after the first continues the same attribute, so its chunk is appended to the
			// value built so far.
			if( line_no > 1 ){
				attr_value += rs.getString(4);			
			}else{
				attr_value =rs.getString(4);
			}
			// The next row's line number decides the case. A 1 starts a new attribute, so the
			// finished one is added. For rows (A,1,"x"), (A,2,"y"), (B,1,"z"), A gets "xy" when
			// row 3 is reached, and B gets "z" when the rows run out.
			if( rs.next() ){
				line_no = rs.getInt(2);
				if( line_no == 1 ){
					// At NAMES_ONLY the joined value is dropped and only the name is kept.
					Attribute attr = new Attribute(attr_name,m_fetchLevel == VersionAttribute.NAMES_ONLY ? null : attr_value);
					userattr.addElement(attr);
				}
			}else{
				// No more rows, so the attribute in progress is the last one and the loop ends.
				Attribute attr = new Attribute(attr_name,m_fetchLevel == VersionAttribute.NAMES_ONLY ? null : attr_value);
				userattr.addElement(attr);	
				last_record = true;		
			}
		}while( !last_record );
		
		return userattr;
	}
	
	UserAttribute create(
		final DBTransaction	tranctx, 
		Identifier			container_uuid,
		UserAttribute 		user_attributes) 
		throws SQLException, TransformerException
	{
		// An empty list inserts nothing and does not even look up the insert operation.
		if ( user_attributes.isEmpty() ){
			return user_attributes;
		}
			
		if ( m_userAttrInsert == null ) {
			m_userAttrInsert = (UpdatePreparedDBOperation) super.getDBOperation("transformer.UserAttributeInsert");
		}
		String cuuid = null;
		String attr_value = null;
		
	  cuuid = container_uuid.toString();
		int size = user_attributes.size();
		Attribute usr_attr = null;
		for ( int x = 0; x < size; x++ ){
			// Need to split the value into chunks of MAX_VALUE_FIELD_SIZE chars.
			boolean done_split = false;
			int value_no = 1;
			usr_attr = user_attributes.elementAt( x );
			if ( usr_attr.getValue() == null ) {
				attr_value = null;
			}else{
				attr_value = new String( usr_attr.getValue() );
			}
			// Container uuid and name stay fixed for every line of one attribute; only the line
			// number and the chunk change per row.
			m_userAttrInsert.setString(1,cuuid);
			m_userAttrInsert.setString(3,usr_attr.getName());
			while( !done_split ){
				String chunk;
				if( attr_value == null || attr_value.length() ==0 ) {
					chunk = null;
					done_split = true;
				}else if ( attr_value.length() <= MAX_VALUE_FIELD_SIZE ){
					chunk = attr_value;
					done_split = true;
				}else{
					chunk = attr_value.substring(0,MAX_VALUE_FIELD_SIZE);
					attr_value = attr_value.substring(MAX_VALUE_FIELD_SIZE);
				}
				m_userAttrInsert.setInt(2,value_no);	
				m_userAttrInsert.setString(4,chunk);			
				// Each chunk row runs inside the caller's transaction, so it commits or fails
				// together with the rest.
				super.update( m_userAttrInsert, tranctx );	
				value_no++;
				
			}
			// The bytes of a byte attribute (a thumbnail) go to V8_THUMBNAIL beside its rows.
			if ( usr_attr.getType() == Attribute.BYTES ) {
				// The thumbnail insert uses the transaction's own JDBC connection and is closed in
				// the finally block even when the update fails.
				java.sql.PreparedStatement ps = tranctx.getDBConnection().getConnection().prepareStatement( SQLStatements.m_INSERT_THUMBNAIL );
				try {
					ps.setString( 1, cuuid );
					ps.setString( 2, usr_attr.getName() );
					ps.setBytes( 3, usr_attr.getValueByte() );
					ps.executeUpdate();
				} finally {
					ps.close();
				}
			}
		}
		return user_attributes;
	}
	
	void delete( DBTransaction	tran, Identifier container_uuid )
	throws SQLException, TransformerException
	{
		if ( m_userAttrDelete == null ) {
			// Removes every attribute row of the container, then all of its thumbnails, so a later
			// create starts from nothing.
			m_userAttrDelete = (UpdatePreparedDBOperation) super.getDBOperation("transformer.UserAttributeDelete");
		}
		m_userAttrDelete.setString(1, container_uuid.toString() );
		super.update( m_userAttrDelete, tran );
		java.sql.PreparedStatement ps = tran.getDBConnection().getConnection().prepareStatement( SQLStatements.m_DELETE_THUMBNAILS );
		try {
			ps.setString( 1, container_uuid.toString() );
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
		
	UserAttribute get( Identifier container_uuid )
	throws SQLException, TransformerException
	{
		if ( m_userAttrQuery == null ) {
			m_userAttrQuery = (QueryPreparedDBOperation) super.getDBOperation("transformer.UserAttributeQuery");
		}
		
		m_userAttrQuery.setString(1, container_uuid.toString() );
		
		// Storage.get runs the query and hands the rows to construct through this JDBCConstructor;
		// a null result becomes an empty list, so callers never see null. This variant does not
		// merge thumbnail bytes.
		UserAttribute  user_attr = (UserAttribute) (super.get( m_userAttrQuery, this ).getResult());
		if ( user_attr == null ) {
			user_attr = new UserAttribute();
		}
		return user_attr;
	}
	
	UserAttribute get( Identifier container_uuid, DBTransaction tran)
	throws SQLException, TransformerException
	{
		if ( m_userAttrQuery == null ) {
			m_userAttrQuery = (QueryPreparedDBOperation) super.getDBOperation("transformer.UserAttributeQuery");
		}
		
		m_userAttrQuery.setString(1, container_uuid.toString() );
		
		// Same query as above but inside the given transaction, so rows written earlier in it are
		// visible.
		UserAttribute  user_attr = (UserAttribute) (super.get( m_userAttrQuery, this, tran ).getResult());
		if ( user_attr == null ) {
			user_attr = new UserAttribute();
		}
		// Bytes are merged only when values are wanted; at NAMES_ONLY the thumbnail table is not
		// read.
		if ( m_fetchLevel != VersionAttribute.NAMES_ONLY ) {
			addBytes( user_attr, container_uuid, tran );
		}
		return user_attr;
	}

	/**
	 * Gives each attribute that has bytes in V8_THUMBNAIL those bytes, its value kept.
	 */
	private void addBytes( UserAttribute user_attr, Identifier container_uuid, DBTransaction tran )
	throws SQLException, TransformerException
	{
		// Without a transaction a pooled connection is borrowed here and given back in the finally
		// block; a transaction's connection is left to its owner.
		DBConnection conn = ( tran == null ) ? Persistent.getDBConnection( m_comm_services ) : tran.getDBConnection();
		java.sql.PreparedStatement ps = null;
		try {
			ps = conn.getConnection().prepareStatement( SQLStatements.m_FETCH_THUMBNAILS );
			ps.setString( 1, container_uuid.toString() );
			ResultSet rs = ps.executeQuery();
			while ( rs.next() ) {
				// Thumbnail rows with no attribute of the same name are skipped.
				Attribute attr = user_attr.findAttribute( rs.getString( 1 ) );
				if ( attr != null ) {
					// The attribute is swapped for one that carries the bytes and the old value;
					// since it is appended, it moves to the end of the list.
					user_attr.removeAttribute( attr );
					user_attr.addElement( new Attribute( attr.getName(), rs.getBytes( 2 ), attr.getValue() ) );
				}
			}
		} finally {
			if ( ps != null ) {
				ps.close();
			}
			if ( tran == null ) {
				Persistent.returnConnection( conn );
			}
		}
	}
	/**
	 * Only the stored attributes whose names are listed.
	 */
	UserAttribute get( Identifier container_uuid, ArrayList names, DBTransaction tran)
	throws SQLException, TransformerException
	{
		// Fetches the full list at the current fetch level, then keeps the matches in stored
		// order; names are compared with equals, and names not stored are ignored.
		UserAttribute stored = get( container_uuid, tran );
		UserAttribute named = new UserAttribute();
		for ( int x = 0; x < stored.size(); x++ ) {
			if ( names.contains( stored.elementAt( x ).getName() ) ) {
				named.addElement( stored.elementAt( x ) );
			}
		}
		return named;
	}

	public void setUserAttribute( UserAttribute userattr )
	{
		// Affects every later construct call on this instance until it is set again.
		m_userAttr = userattr;
	}
	
	UserAttribute modify(
		final DBTransaction	tranctx,
		Identifier			container_uuid,
		UserAttribute 		user_attributes) 
	throws SQLException, TransformerException
	{
		// first do a delete, then an insertion of the complete list
		this.delete( tranctx, container_uuid );
		// Since create returns early on an empty list, modifying with an empty list leaves the
		// container with no attributes.
		this.create( tranctx, container_uuid, user_attributes );			
		return user_attributes;
	}
	
	/**
	 * RECREATE replaces the stored list, ADD inserts the given attributes, UPDATE gives each given
	 * name the given value and keeps the other stored names. Without a transaction one is taken
	 * here and committed. Returns the attributes as stored afterwards.
	 */
	UserAttribute modify(
		DBTransaction		tranctx,
		Identifier			container_uuid,
		UserAttribute 		user_attributes,
		int					action)
	throws SQLException, TransformerException
	{
		// Only a transaction taken here is committed and returned here; a caller's transaction is
		// left open for the caller.
		boolean own_tran = ( tranctx == null );
		if ( own_tran ) {
			tranctx = super.getTransaction(false);
		}
		try {
			if ( action == ModifyUserAttributesCommand.RECREATE ) {
				this.modify( tranctx, container_uuid, user_attributes );
			}else if ( action == ModifyUserAttributesCommand.ADD ) {
				this.create( tranctx, container_uuid, user_attributes );
			}else{
				UserAttribute stored;
				int fetch_level = m_fetchLevel;
				// The fetch level is forced to VALUES so the stored values and bytes are read. At
				// NAMES_ONLY the rewrite below would store null values; the old level comes back
				// in finally even on failure.
				m_fetchLevel = VersionAttribute.VALUES;
				try {
					stored = this.get( container_uuid, tranctx );
				} finally {
					m_fetchLevel = fetch_level;
				}
				for ( int x = 0; x < user_attributes.size(); x++ ) {
					Attribute attr = user_attributes.elementAt( x );
					// Matching is by name, so given a stored {a=1, b=2} and a new {b=3, c=4}, the
					// result is {a=1, b=3, c=4}.
					Attribute old = stored.findAttribute( attr.getName() );
					if ( old != null ) {
						stored.removeAttribute( old );
					}
					stored.addElement( attr );
				}
				// The merged list is written back through the delete and recreate path.
				this.modify( tranctx, container_uuid, stored );
			}
			if ( own_tran ) {
				tranctx.commit();
			}
			// The list is read back with the fetch level in force; for an own transaction this
			// runs after the commit.
			return this.get( container_uuid, tranctx );
		} finally {
			if ( own_tran ) {
				super.returnTransaction( tranctx );
			}
		}
	}
	
	/**
	 * Where the bytes of a byte attribute are kept, relative to the repository root as a data
	 * file's URL is: the container's path below the current folder, then the version and the
	 * attribute name, e.g. "/a1b2.3.logo".
	 */
	static String generateFileSystemURL( CommonServices cs, String item_uuid, int version,
		String name, Identifier folder )
	throws TransformerException
	{
		return new FileSystemURL( new Identifier( item_uuid ), folder )
			.getDataContainerFullPathName( cs ) + "." + version + "." + name;
	}

	/**
	 * Writes the bytes to the file of the URL below the repository root.
	 */
	static void storeDataFile( CommonServices cs, byte[] data, String url )
	throws IOException
	{
		// FileOutputStream creates or truncates the file but not its parent folders; a missing
		// folder raises an IOException.
		OutputStream fos = new FileOutputStream( dataFile( cs, url ) );
		try {
			fos.write( data );
		} finally {
			fos.close();
		}
	}

	/**
	 * Removes the file of the URL below the repository root; a missing file is no error.
	 */
	static void deleteDataFile( CommonServices cs, String url )
	{
		// File.delete only returns false on failure, and the result is not checked here.
		dataFile( cs, url ).delete();
	}

	private static File dataFile( CommonServices cs, String url )
	{
		// The URL is appended right after "root", so it must start with a separator, as the
		// "/a1b2.3.logo" form does.
		return new File( cs.getConfig().getHomeDirectory() + File.separator + "root" + url );
	}
	
	/**
	 * Collects the uuid of each container with an attribute whose value equals attr_value,
	 * optionally only where the name equals attr_name. A container appears once per matching row.
	 */
	public ResultVector getContUUIDByAttrValue(String attr_value, String attr_name) throws TransformerException  {
            ResultVector cont_uuid_vec = new ResultVector();
            DBConnection c= null;		
            try
            {
                    c = Persistent.getDBConnection( m_comm_services );
                    String cont_uuid = "CONTAINER_UUID ";
                    String value = "VALUE ";
                    DBPreparedStatement dbps = null;
                    ResultSet rs = null;
                    // Values of MAX_VALUE_FIELD_SIZE chars or more use the join built below;
                    // shorter values use one fixed statement. A value of exactly 250 chars gives a
                    // single alias, a0, and no join clauses.
                    if ( attr_value.length() >= MAX_VALUE_FIELD_SIZE ){
                        int block_size = MAX_VALUE_FIELD_SIZE;
                        // The number of stored lines the value needs, e.g. 600 chars gives
                        // ceil(600 / 250) = 3 aliases, a0 to a2.
                        int no_of_records_to_get = (int)Math.ceil( new Integer(attr_value.length()).doubleValue()/block_size) ;
                        StringBuffer sql = null;
                        StringBuffer table = new StringBuffer();
                        String simple_table = "V8_USER_ATTRIBUTES ";
                        String table_alias = "a";
                        StringBuffer join = new StringBuffer();
                        StringBuffer where = new StringBuffer();	
                        int excluded = 0;
                        String the_col = new StringBuffer(table_alias).append("0.").append(cont_uuid).toString();
                        for (int x = 0; x < no_of_records_to_get; x++ ){
                                table.append(simple_table).append(table_alias).append(x);
                                // Leaves the comma off after the last alias so the FROM list stays
                                // well formed.
                                if ( x != no_of_records_to_get -1.0 ){
                                        table.append(" ,");
                                }
                        }
                        for (int x = 0; x < no_of_records_to_get; x++ ){
                                // excluded is 0, so every alias except a0 is joined to a0 on
                                // CONTAINER_UUID and NAME, the lines of one attribute. Each clause
                                // ends in "AND " so the VALUE conditions can follow directly.
                                if ( excluded != x ){
                                        //a0.CONTAINER_UUID =a1.CONTAINER_UUID AND a0.NAME =a1.NAME AND 
                                        join.append(the_col).append("=").append(table_alias).append(x).append(".").append(cont_uuid).append("AND ");
                                        join.append("a0.NAME =").append(table_alias).append(x).append(".NAME AND ");
                                }
                        }
                        for ( int y = 0; y < no_of_records_to_get; y++ ) {
                                // a0.SEQUENCE_NUMBER = ? AND a0.VALUE = ? : alias y holds line y + 1
                                where.append(table_alias).append(y).append(".SEQUENCE_NUMBER = ? AND ");
                                where.append(table_alias).append(y).append(".").append(value).append("= ?");
                                if ( y != no_of_records_to_get -1.0 ){
                                        where.append(" AND ");
                                }
                        }
                        // For 2 lines this gives: SELECT a0.CONTAINER_UUID ,a0.NAME FROM
                        // V8_USER_ATTRIBUTES a0 ,V8_USER_ATTRIBUTES a1 WHERE a0.CONTAINER_UUID
                        // =a1.CONTAINER_UUID AND a0.NAME =a1.NAME AND a0.SEQUENCE_NUMBER = ? AND
                        // a0.VALUE = ? AND a1.SEQUENCE_NUMBER = ? AND a1.VALUE = ?
                        sql = new StringBuffer("SELECT ").append(the_col).append(",a0.NAME ").append("FROM ").append(table).append(" WHERE ").append(join).append(where);
                        dbps = c.createPreparedStatement(sql.toString());
                        for ( int z = 0; z < no_of_records_to_get; z ++ ){
                                String s = null;
                                // Chunk z covers chars 250z up to 250z + 250, or the end of the
                                // value; for 600 chars this gives 0-250, 250-500 and 500-600, as
                                // create stores them.
                                int start = z * MAX_VALUE_FIELD_SIZE;
                                int end = start + MAX_VALUE_FIELD_SIZE;
                                if ( end <=attr_value.length()){
                                        s = attr_value.substring( start,  end);
                                }else {
                                        s = attr_value.substring( start,  attr_value.length());
                                }
                                // Parameters come in pairs in the order of the WHERE clause: 2z +
                                // 1 is the line number z + 1, and 2z + 2 is its chunk.
                                dbps.setIntParameter(2 * z + 1, z + 1 );
                                dbps.setStringParameter(2 * z + 2, s );
                        }
                        rs = dbps.execute();
                    }else{
                        dbps = c.createPreparedStatement(SQLStatements.m_FETCH_CONT_UUID_BY_USER_ATTRVALUE);
                        dbps.setStringParameter(1, attr_value);			
                        rs = dbps.execute();
                    }
                    boolean is_searching_name = false;
                    // A null or empty name means any attribute name is accepted; otherwise the
                    // name in column 2 is filtered here, not in SQL.
                    if(  attr_name != null && attr_name.length() > 0 ){
                            is_searching_name = true;
                    }
                    if ( rs != null )
                    {
                            while(rs.next())
                            {
                                    if( is_searching_name ) {
                                            String name = rs.getString(2);
                                            if ( attr_name.equals(name)) {
                                                    cont_uuid_vec.addElement(Identifier.createIdentifier(rs.getString(1)));
                                            }
                                    }else {
                                            cont_uuid_vec.addElement(Identifier.createIdentifier(rs.getString(1)));				
                                    }
                            }
                    }
                    DBPreparedStatement.close(rs);
                    dbps.close();
            }
            catch (SQLException e)
            {
                    // SQL errors go to Persistent.handleSQLError with this connection and the
                    // class log.
                    Persistent.handleSQLError(c, e, "getContUUIDByAttrValue", log) ;
            }
            finally
            {
                    // The connection is returned in finally whether or not the query succeeded.
                    Persistent.returnConnection( c );
            }
            return cont_uuid_vec;			
	}
}

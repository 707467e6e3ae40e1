/*
 * Pairs an SQR engine with a platform and a description, and loads such pairs from the database.
 * list runs one query for all products, and convertResultSet turns each row into an SQRProduct
 * with a freshly built engine, version, database type and platform. populate runs a query by
 * identifier and fills the current object from the first row. Both queries share convertResultSet,
 * so they must return the same column layout.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

// This class associates an SQR Engine with a platform

public class SQRProduct extends Persistent 
{
    private SQREngine m_engine;
    private Platform m_platform;
    private String m_description;
    private String m_connect_template;

    /**
     * Used by list to create empty products that convertResultSet then fills.
     */
    SQRProduct() {
    }

    SQRProduct(Identifier id, SQREngine e, Platform platform, String s)
    {
	super(id);
	m_engine = e;
	m_platform = platform;
	m_description = s;
	m_connect_template = null;
    }

    public Platform getPlatform() {
	return m_platform;
    }

    public void setPlatform(Platform platform) {
	m_platform = platform;
    }

    public SQREngine getSQREngine() {
	return m_engine;
    }

    public void setSQREngine(SQREngine s) 
    {
	m_engine = s;
    }

    public String getDescription() 
    {
	return m_description;
    }

    public void setDescription(String s) {
	m_description = s;
    }

    // ***** Transferable Methods *****

    public void marshal(TRCP p) throws Exception
    {
	// Order: superclass fields, engine, platform, description, connect template; unmarshal must
	// read in the same order.
	super.marshal ( p );
	p.sendTransferable ( m_engine );
	p.sendTransferable ( m_platform );
	p.sendString( m_description );
	p.sendString( m_connect_template );
    }

    public void unmarshal(TRCP p, File tempdir) throws Exception
    {
	super.unmarshal ( p, tempdir );
	m_engine = (SQREngine) p.receiveTransferable(tempdir);
	m_platform = (Platform) p.receiveTransferable(tempdir);
	m_description = p.receiveString();
	m_connect_template = p.receiveString();
    }

    // ***** Database methods ********************

    // creates list of all SQR products

    public static ResultVector list(CommonServices svcs) 
    throws TransformerException
    {
	DBConnection  dbc = null;
	DBPreparedStatement pstmt = null;
	ResultVector platform_container = new ResultVector();	
	ResultSet prodset = null;

	try {
	   // The connection obtained here is handed back in the finally block whether or not the query
	   // fails, and the result set is closed just before that.
	   dbc = getDBConnection(svcs);
	   pstmt = dbc.createPreparedStatement( 
		SQLStatements.m_FETCH_SQR_PRODUCT_LIST);
	   prodset = pstmt.execute();	   

	   // A null result set, or one with no rows, yields an empty ResultVector, not null.
	   if (prodset != null) {
	    while(prodset.next()) {
		SQRProduct product = new SQRProduct();
		convertResultSet(svcs, dbc, prodset, product);
		platform_container.addElement(product);
	    }
	   }
	   
        } catch (SQLException e) {
	    handleSQLError(svcs, dbc, e, "list");
        } finally {
	    DBPreparedStatement.close(prodset);
	    returnConnection(dbc);
	}
	return platform_container;
    }

    private static void
    convertResultSet(CommonServices svcs,
                     DBConnection dbc,
                     ResultSet rs,
                     SQRProduct product)
     throws TransformerException
    {
	try {
	    // Column mapping: 1 product identifier, 2 engine identifier, 3 platform identifier, 4
	    // product description, 5 to 7 platform fields, 8 the identifier given to the Database, 9
	    // engine description, 10 a version class name, 11 and 12 the database fields.
	    Identifier engine_uuid = Identifier.createIdentifier(rs.getString(8));
	    Database dbtype = new Database(engine_uuid,
				rs.getString(11), rs.getString(12));
	    // Column 10 holds a fully qualified class name that is loaded and created through its
	    // no-argument constructor; a missing class or a failed creation becomes a
	    // TransformerException with the matching message key.
	    SQRVersion version = (SQRVersion) Class.forName(rs.getString(10)).newInstance();
	    SQREngine engine = new SQREngine();
	    engine.setIdentifier(Identifier.createIdentifier(rs.getString(2)));
	    engine.setSQRVersion(version);
	    engine.setDBType(dbtype);
	    engine.setDescription(rs.getString(9));

	    Platform platform = new Platform(Identifier.createIdentifier(rs.getString(3)),
			rs.getString(5), rs.getString(6),
			rs.getString(7));
	    product.setIdentifier(Identifier.createIdentifier(rs.getString(1)));
	    product.setSQREngine(engine);
	    product.setPlatform(platform);
	    product.setDescription(rs.getString(4));
        } catch (SQLException e) {
	    handleSQLError(svcs, dbc, e, "convertResultSet");
        } catch (ClassNotFoundException e) {
	    throw new TransformerException("ErrorMessages",
			ErrorMessages.m_SQR_ENGINE_CLASS_NOT_FOUND);
	} catch (InstantiationException e) {
	    throw new TransformerException("ErrorMessages",
			ErrorMessages.m_SQR_ENGINE_INSTANTIATE_ERROR);
	} catch (IllegalAccessException e) {
	    throw new TransformerException("ErrorMessages",
			ErrorMessages.m_SQR_ENGINE_INSTANTIATE_ERROR);
	}
    }

    public void populate(CommonServices svcs,
			 DBConnection dbcArg,
                         Identifier id)
     throws TransformerException
    {
	DBPreparedStatement pstmt = null;
	ResultSet rs = null;

	try {
	    // Runs on the caller's connection, which is left open for the caller; only the result set
	    // is closed here.
	    pstmt = dbcArg.createPreparedStatement( SQLStatements.m_FETCH_SQR_PRODUCT_BY_UUID);
	    pstmt.setIdentifierParameter(1, id);
	    rs = pstmt.execute();
	    
	    if (rs != null)
	    {
		// Only the first row is used; with no row, the object keeps its current field values.
		if(rs.next())
		{
		    convertResultSet(svcs, dbcArg, rs, this);
		}
	    }
        } catch (SQLException e) {
	    handleSQLError(svcs, dbcArg, e, "populate");
	} finally {
	    DBPreparedStatement.close(rs);
	}
    }
    
        public void print(int depth)
    {
		super.print(depth);
		
		printLine(depth, "Product Description:", m_description);
		printTransferable(depth+1, m_engine, "m_engine");
		printTransferable(depth+1, m_platform, "m_platform");
    }
}

/*
 * Persists OCE containers by extending the generic data container storage with the OCE helper row
 * kept by OCEHelperStorage. construct lets the superclass build a plain DataContainer and copies
 * it and its versions into a new OCE and new OCEVersion objects. It then loads the helper row into
 * that OCE. The write methods call the superclass step and the helper step on one transaction and
 * commit only after both return. Methods taking a DBTransaction commit, roll back and return it
 * only when they opened it themselves because null was passed.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Is a Data Container Storage handler for OCE containers
 */
public class OCEStorage extends DataContainerStorage {
    private static com.prilenor.one.mgmt.logging.Log log =
        com.prilenor.one.mgmt.logging.Log.getLog(
            SAConfig.REPOSITORY_SERVICE_PKG + "OCEStorage");
    private CommonServices m_cs = null;

    OCEStorage(CommonServices cs) throws TransformerException {
        super(cs);
        m_cs = cs;
    }

    public Object construct(ResultSet rs,DBTransaction db)
        throws SQLException, TransformerException {
	DataContainer super_oce = (DataContainer) super.construct(rs, db);
	// Every superclass version is rebuilt as an OCEVersion with the same fields. Its zip and
	// exception flags are then copied over, since the constructor does not take them.
	DataContainerVersion[] dcv = super_oce.getContainerVersions();

        OCEVersion[] ocever = new OCEVersion[dcv.length];
	for (int i = 0; i < dcv.length; i++) {
            ocever[i] = new OCEVersion(dcv[i].getVersion(),
		dcv[i].getDateCreated(),
		dcv[i].getDateLastModified(),
		dcv[i].getExpiration(),
		dcv[i].getPublisherRating(),
		dcv[i].getClientFilename(),
		dcv[i].getFileSize(),
                dcv[i].isExtendedFileSystemURL(),
		dcv[i].getFileSystemURL());

            ocever[i].setInZipfile(dcv[i].isZipped());
            ocever[i].setExceptions(dcv[i].getExceptions());
            ocever[i].setHasException(dcv[i].getHasException());

        }

	// Created with null credentials, no meta OCE and a false use-this flag. The helper load below
	// overwrites these from the stored row.
	OCE oce = new OCE(super_oce.getIdentifier(), super_oce.getName(),
		   super_oce.getDescription(),
		   super_oce.getGroup(),
		   super_oce.getDateCreated(),
		   super_oce.getLastModifiedDate(),
		   super_oce.getExpiration(),
		   super_oce.getOwner(), 
		   super_oce.getMetaType(), 
		   super_oce.getKeywords(),
		   super_oce.getParentFolder(),
		   super_oce.isBrowsable(),
		   super_oce.getAutoDelete(),
		   super_oce.getCascadeDelete(),
		   null,
		   null,
		   null,
		   false,
		   null,
		   null);
        oce.setInlined(super_oce.getInlined());
        oce.setDeleted(super_oce.isDeleted());
        oce.setUserAttribute(super_oce.getUserAttribute());
	oce.setCanHaveException(super_oce.getCanHaveException());
	oce.setSecureMode(super_oce.getSecureMode());

        // populate oce_helper
        OCEHelperStorage oce_helper_storage = new OCEHelperStorage(m_cs,oce);
        // The return value is ignored because getOCE fills the oce passed to the helper in place.
        // This query does not use db.
        oce_helper_storage.getOCE();
	// Versions are attached after the helper load and pointed at the new OCE, not at super_oce, so
	// their owner is the returned object.
	for (int i = 0; i < ocever.length; i++) {
	    ocever[i].setVersionable(oce);
	    oce.addContainerVersion(ocever[i]);
	}
	return oce;
    }

    // DataContainer modify/create/delete methods
    public OCE modify(OCE oce)
	throws TransformerException {
        // Always opens its own transaction, unlike create and createVersion, so it cannot join a
        // caller's transaction.
        DBTransaction db = getTransaction(false);
        try {
            super.modify(db,oce);
            // Add helper specific storage operations
            OCEHelperStorage storage = new OCEHelperStorage(m_cs,oce);
            // Deletes and re-inserts the helper row on the same transaction as the container
            // update, before the single commit.
            storage.updateOCE(db);

            db.commit();
        }
        catch(SQLException su) {
            Persistent.handleSQLError(db.getDBConnection(), su, "modify", log);
            try {
                db.rollback();
            }
            catch(SQLException su2) {
                // A failed rollback is only logged, and the DatabaseException below is still
                // thrown.
                Persistent.handleSQLError(db.getDBConnection(),
					  su2, "modify", log);
            }
            throw new DatabaseException("ErrorMessages",
					ErrorMessages.
					m_ERROR_UPDATING_OCE);
        }
        finally {
            returnTransaction(db);
        }
	return oce;
    }

    public ContainerVersion modifyVersion(OCEVersion oceversion)
	throws TransformerException {
	return modifyVersion(null, oceversion);
    }

    public ContainerVersion modifyVersion(DBTransaction db, OCEVersion oceversion)
	throws TransformerException {
        // Set to 1 only when this method opened the transaction; then it alone commits, rolls back
        // and returns it. With a caller transaction, all three are left to the caller.
        int useTX = 0;
	if (db == null) {
	    db = getTransaction(false);
            useTX = 1;
        }
        try {
            super.modifyVersion(db,oceversion);
        
            if ( useTX != 0) {
                db.commit();
            }
        }
        catch(SQLException su) {
            Persistent.handleSQLError(db.getDBConnection(), su,
				      "modifyVersion", log);
            try {
                if ( useTX != 0) {
                    db.rollback();
                }
            }
            catch(SQLException su2) {
                Persistent.handleSQLError(db.getDBConnection(),
					  su2, "modifyVersion", log);
            }
            throw new DatabaseException("ErrorMessages",
					ErrorMessages.
					m_ERROR_UPDATING_OCE_VERSION);
        }
        finally {
            if( useTX != 0 ) {
                returnTransaction(db);
            }
        }
	return oceversion;
    }
    
    public void create(OCE oce)
	throws TransformerException    {
	create(null,oce);
    }
    
    /**
     * The container row is written before the helper row, both on db, and nothing is committed
     * until both calls return.
     */
    public void create(DBTransaction db, OCE oce)
	throws TransformerException    {
        int useTX = 0;
	if (db == null) {
	    db = getTransaction(false);
            useTX = 1;
        }
        try {
            // Default superclass behavior
            super.create(db,oce);

            // Add helper specific storage operations
            OCEHelperStorage storage = new OCEHelperStorage(m_cs,oce);
            storage.insertOCE(db);

            if ( useTX != 0 ) {
                db.commit();
            }
        }
        catch(SQLException su) {
            Persistent.handleSQLError(db.getDBConnection(), su, "create", log);
            try {
                if ( useTX != 0 ) {
                    db.rollback();
                }
            }
            catch(SQLException su2) {
                Persistent.handleSQLError(db.getDBConnection(),
					  su2, "create", log);
            }
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_ERROR_STORING_OCE_VERSION);
        }
        finally {
            if( useTX != 0 ) {
                returnTransaction(db);
            }
        }
    }

    public OCEVersion createVersion(OCEVersion oceversion)
	throws TransformerException {
	return createVersion(null, oceversion);
    }

    /**
     * Adds a version through the superclass only, because OCE versions keep no helper data of
     * their own.
     */
    public OCEVersion createVersion(DBTransaction db, OCEVersion oceversion)
	throws TransformerException {
        int useTX = 0;
	if (db == null) {
	    db = getTransaction(false);
            useTX = 1;
        }
        try {
            super.createVersion(db,oceversion);

        
            if ( useTX != 0) {
                db.commit();
            }
        }
        catch(SQLException su) {
            Persistent.handleSQLError(db.getDBConnection(), su,
				      "createVersion", log);
            try {
                if ( useTX != 0) {
                    db.rollback();
                }
            }
            catch(SQLException su2) {
                Persistent.handleSQLError(db.getDBConnection(),
					  su2, "createVersion", log);
            }
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_ERROR_STORING_OCE_VERSION);
        }
        finally {
            if( useTX != 0 ) {
                returnTransaction(db);
            }
        }
	return oceversion;
    }


    /**
     * Fetches the container with all its versions through the superclass.
     */
    DataContainer get(String id, int version)
	throws TransformerException    {
	/* get container and all versions */
	return super.get(id, version);
    }

    /**
     * Removes only the version through the superclass, since there is no OCE-specific row to clean
     * up for a version.
     */
    public void deleteVersion(OCEVersion ocever)
	throws TransformerException {
	super.deleteVersion(ocever);
    }


    /**
     * The helper row is removed before the container itself, both on one transaction that is
     * committed only after both deletes return.
     */
    void delete(OCE oce)
	throws TransformerException    {

        DBTransaction db = getTransaction(false);
        try {
            OCEHelperStorage storage = new OCEHelperStorage(m_cs,oce);
            storage.deleteOCE(db);

            super.delete(db,oce);

            db.commit();
        }
        
        catch(SQLException su) {
            Persistent.handleSQLError(db.getDBConnection(), su, "delete", log);
            try {
                db.rollback();
            }
            catch(SQLException su2) {
                Persistent.handleSQLError(db.getDBConnection(),
					  su2, "delete", log);
            }
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_ERROR_DELETING_OCE);
        }
        finally {
            // Returned on every path, since this method always opens the transaction itself.
            returnTransaction(db);
        }

    }
}

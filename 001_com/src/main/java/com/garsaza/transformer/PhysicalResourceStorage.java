/*
 * Persists physical resources, which are printers (type 0) or output directories (type 1). Each
 * resource is one main row holding identifier, name, description and type, and its type-specific
 * settings are handed to PhysicalResourceValuesStorage. Create, update and delete take a
 * transaction from the Storage base and run the main-row statement and the values-storage calls on
 * that same transaction. They commit only after every step succeeds; any failure is logged, rolled
 * back and rethrown as one error code, and the transaction is returned in a finally block. Reads
 * pass this class as the row-to-object callback, so every fetched row goes through construct.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.InstanceIdentifier;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class PhysicalResourceStorage extends Storage implements JDBCConstructor {
    private CommonServices m_cs;
    private DBConfig m_dbconfig;
    private DBTransaction m_dbt;
    /**
     * Prepared operations are looked up by name from the Storage base and shared by all calls on
     * this instance; each method rebinds their parameters just before executing them, so
     * concurrent calls on one instance touch the same statements.
     */
    QueryPreparedDBOperation m_Get = null;
    QueryPreparedDBOperation m_Fetch = null;
    QueryPreparedDBOperation m_FetchByType = null;
    UpdatePreparedDBOperation m_Create = null;
    UpdatePreparedDBOperation m_Delete = null;
    UpdatePreparedDBOperation m_Update = null;

    public PhysicalResourceStorage(DBConfig dbconfig) {
        super(dbconfig);
        m_Get = (QueryPreparedDBOperation) super.getDBOperation("transformer.GetPhysicalResource");
        m_Fetch = (QueryPreparedDBOperation) super.getDBOperation("transformer.FetchPhysicalResources");
        m_FetchByType = (QueryPreparedDBOperation) super.getDBOperation("transformer.FetchPhysicalResourcesByType");
        m_Create = (UpdatePreparedDBOperation) super.getDBOperation("transformer.CreatePhysicalResource");
        m_Delete = (UpdatePreparedDBOperation) super.getDBOperation("transformer.DeletePhysicalResource");
        m_Update = (UpdatePreparedDBOperation) super.getDBOperation("transformer.UpdatePhysicalResource");
        m_dbconfig = dbconfig;
        try {
            // If the current thread is not a TThread the cast throws, the Throwable is swallowed
            // and m_cs stays null; the delete, fetch and get paths log through m_cs, so this
            // constructor relies on running inside a TThread.
            m_cs = ((TThread) Thread.currentThread()).getCommonServices();
        } catch (Throwable e) {
        }
    }

    /**
     * Use this constructor when the caller already holds CommonServices or is not on a TThread.
     */
    public PhysicalResourceStorage(DBConfig dbconfig, CommonServices cs) {
        super(dbconfig);
        m_Get = (QueryPreparedDBOperation) super.getDBOperation("transformer.GetPhysicalResource");
        m_Fetch = (QueryPreparedDBOperation) super.getDBOperation("transformer.FetchPhysicalResources");
        m_FetchByType = (QueryPreparedDBOperation) super.getDBOperation("transformer.FetchPhysicalResourcesByType");
        m_Create = (UpdatePreparedDBOperation) super.getDBOperation("transformer.CreatePhysicalResource");
        m_Delete = (UpdatePreparedDBOperation) super.getDBOperation("transformer.DeletePhysicalResource");
        m_Update = (UpdatePreparedDBOperation) super.getDBOperation("transformer.UpdatePhysicalResource");

        m_dbconfig = dbconfig;
        m_cs = cs;

    }
    private int booleanToint(boolean a) {
        if (a == true) return 1; else return 0;
    }

    public Object construct(ResultSet rs, DBTransaction dbt) throws SQLException, TransformerException {

        m_dbt = dbt;

        // Column order is identifier, name, description, type, so every query handed to this
        // constructor must select the columns in that order.
        Identifier id = new Identifier(rs.getString(1));
        String name = rs.getString(2);
        String desc = rs.getString(3);
        int type = rs.getInt(4);

        // type 0: printer, type 1: output directory
        if (type == 0) {
            return new PrinterPhysicalResource(id, name, desc);
        }
        if (type == 1) {
            return new OutputDirectoryPhysicalResource(id, name, desc);
        }
        // Any type other than 0 or 1 produces null for that row rather than an exception.
        return null;
    }

    public void createPhysicalResource(PhysicalResource pres, CommonServices cs) throws TransformerException, SQLException {

        DBTransaction dbt = super.getTransaction(false);
        // The identifier is generated before binding so the caller's object carries the same id
        // that is written to the main row and to every values row.
        if (pres.getIdentifier() == null) pres.setID(cs.generateIdentifier());
        m_Create.setString(1, pres.getIdentifier().toString());
        m_Create.setString(2, pres.getName());
        m_Create.setString(3, pres.getDescription());
        m_Create.setInt(4, pres.getType());
        try {
            // The main row is inserted before the values rows, all on dbt; because dbt is passed
            // in, the values storage neither rolls back nor returns it, leaving both to this
            // method.
            super.update(m_Create, dbt);
            //rest of the values of physical resource will be inserted in PhysicalResourceValuesStorage
            PhysicalResourceValuesStorage prvs = new PhysicalResourceValuesStorage(m_dbconfig);
            prvs.createPhysicalResourceVals(dbt, pres, cs);
            // Registration happens before commit, so a registration failure rolls back both the
            // main row and the values rows.
            registerWithAuthorizationService(pres, cs);
            dbt.commit();
        } catch (Exception ex) {
            cs.log(ex);
            try {
               dbt.rollback();
            } catch (SQLException e) {
                cs.log(e);
            }
            // The underlying exception is only logged; callers always see the single
            // ERROR_PHYSRES_STORE code from this path.
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_PHYSRES_STORE);
        } finally {
            returnTransaction(dbt);
        }
    }
    
    private static void registerWithAuthorizationService(PhysicalResource resource, CommonServices cs) throws TransformerException {
        InstanceIdentifier id = resource.getInstanceIdentifier();
        // The authorization service receives the instance, resource type and version taken from
        // the resource's InstanceIdentifier.
        ConversionRoutines.registerObject(id.getResourceInstance(), id.getResourceTypeId(), id.getResourceVersionId(), cs);
    }

    /**
     * A transaction is taken from the pool before the null check runs.
     */
    protected synchronized void deletePhysicalResource(PhysicalResource pres) throws TransformerException {
        DBTransaction dbt = super.getTransaction(false);
        String pres_id;

        if (pres == null) {
            m_cs.logDebug("Null PhysicalResource passed to PhysicalResourceStorage.deletePhysicalResource");
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES_DELETE);
        }

        try {
            PhysicalResourceValuesStorage prvs = new PhysicalResourceValuesStorage(m_dbconfig, m_cs);
            // Values rows are removed first, then the main row, all inside the same transaction,
            // so a later failure restores both.
            prvs.deletePhysicalResource(dbt, pres);
            pres_id = pres.getIdentifier().toString();
            m_Delete.setString(1, pres_id);
            super.update(m_Delete, dbt);
            // Unregistering before commit means a failure here also restores the deleted rows.
            unregisterWithAuthorizationService(pres, m_cs);
            dbt.commit();
        } catch (Exception ex) {
            m_cs.log(ex);
            try {
               dbt.rollback();
            } catch (SQLException e) {
                m_cs.log(e);
            }
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES_DELETE);
        } finally {
            returnTransaction(dbt);
        }

    }

    private static void unregisterWithAuthorizationService(PhysicalResource resource, CommonServices cs)
    throws TransformerException {
        InstanceIdentifier id = resource.getInstanceIdentifier();
        ConversionRoutines.unregisterObject(id.getResourceInstance(), cs);
    }

    protected Vector fetchPhysicalResources() throws SQLException, TransformerException {
        try {
            // Passing this makes construct build each row; the result Vector holds one printer or
            // output-directory object per row, or null for an unknown type, with only the main
            // fields filled.
            return super.fetch(m_Fetch, this, -1).getResult();
        } catch (SQLException sqle) {
            m_cs.log(sqle);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES);
        } catch (TransformerException e) {
            // Non-SQL errors are rethrown with the same code but are not logged.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES);
        }
    }

    protected Vector fetchPhysicalResources(int val) throws SQLException, TransformerException {
        try {
            // val is bound as the single parameter of the by-type statement, for example 1 to
            // limit the rows to output directories.
            m_FetchByType.setInt(1,val);
            return super.fetch(m_FetchByType, this, -1).getResult();
        } catch (SQLException sqle) {
            m_cs.log(sqle);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES);
        } catch (TransformerException e) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES);
        }
    }

    public PhysicalResource getPhysicalResource(Identifier ID, CommonServices cs) throws SQLException, TransformerException {
        PhysicalResource pres = null;
        if (ID == null) {
            m_cs.logDebug("Null Identifier passed to PhysicalResourceStorage.getPhysicalResource");
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES);
        }
        try {
            m_Get.setString(1, ID.toString());
            // get returns one constructed object; only identifier, name and description are set,
            // and the type-specific fields still have to be loaded with
            // PhysicalResourceValuesStorage.getPhysicalResourceVals.
            pres = (PhysicalResource) super.get(m_Get, this).getResult();
        } catch (SQLException sqle) {
           m_cs.log(sqle);
           throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES);
        } catch (TransformerException e) {
            // On a TransformerException the stack trace is printed and pres, still null, is
            // returned instead of throwing.
            e.printStackTrace();
        }
        return pres;
    }
    private boolean intToboolean(int a) {
        if (a == 0 ) return false;
        else return true;
    }
    /**
     * Only name and description are updated, matched by identifier; the type column is left
     * unchanged.
     */
    public synchronized void updatePhysicalResource(PhysicalResource pres) throws TransformerException, SQLException {
        m_Update.setString(1, pres.getName());
        m_Update.setString(2, pres.getDescription());
        m_Update.setString(3, pres.getIdentifier().toString());
        DBTransaction dbt = super.getTransaction(false);
        try{
            super.update(m_Update, dbt);
            PhysicalResourceValuesStorage prvs = new PhysicalResourceValuesStorage(m_dbconfig, m_cs);
            //Deleting old object and inserting passed in object
            prvs.deletePhysicalResource(dbt, pres);
            prvs.createPhysicalResourceVals(dbt, pres, m_cs);
            dbt.commit();
        } catch (Exception e) {
            m_cs.log(e);
            try {
               dbt.rollback();
            } catch (SQLException ex) {
                m_cs.log(ex);
            }
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES_UPDATE);
        } finally {
            returnTransaction(dbt);
        }
    }
}

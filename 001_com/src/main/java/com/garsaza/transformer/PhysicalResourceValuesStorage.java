/*
 * Stores the type-specific settings of a physical resource as key/value rows keyed by the resource
 * identifier. Any value longer than MAX_VALUE_FIELD_SIZE characters is split into rows with chunk
 * numbers counting from 1. createPhysicalResourceVals writes the rows and deletePhysicalResource
 * removes every row for an identifier. getPhysicalResourceVals reads the rows back through
 * construct, which joins the chunks into a Hashtable, and then copies the entries onto the printer
 * or output-directory object. Writes and deletes can run on a transaction the caller supplies, so
 * PhysicalResourceStorage can bundle them with its own main-row changes. The FTP password is
 * stored encrypted with a key derived from the resource identifier and decrypted with the same
 * derivation on read.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

public class PhysicalResourceValuesStorage extends Storage implements JDBCConstructor {
    private CommonServices m_cs;
    private DBConfig m_dbconfig;
    private DBTransaction m_dbt;
    /**
     * Chunk length for stored values: a 600-character value becomes three rows of 250, 250 and 100
     * characters with chunk numbers 1, 2 and 3, while a value of exactly 250 characters takes one
     * row.
     */
    private static final int MAX_VALUE_FIELD_SIZE = 250;

    QueryPreparedDBOperation m_Get = null;
    QueryPreparedDBOperation m_Fetch = null;
    UpdatePreparedDBOperation m_Create = null;
    UpdatePreparedDBOperation m_Delete = null;

    public PhysicalResourceValuesStorage(DBConfig dbconfig) {
        super(dbconfig);
        m_Get = (QueryPreparedDBOperation) super.getDBOperation("transformer.GetPhysicalResourceVals");
        m_Fetch = (QueryPreparedDBOperation) super.getDBOperation("transformer.FetchPhysicalResourcesVals");
        m_Create = (UpdatePreparedDBOperation) super.getDBOperation("transformer.CreatePhysicalResourceVals");
        m_Delete = (UpdatePreparedDBOperation) super.getDBOperation("transformer.DeletePhysicalResourceVals");

        m_dbconfig = dbconfig;
        try {
            m_cs = ((TThread) Thread.currentThread()).getCommonServices();
        } catch (Throwable e) {

        }
    }

    public PhysicalResourceValuesStorage(DBConfig dbconfig, CommonServices cs) {
        super(dbconfig);
        m_Get = (QueryPreparedDBOperation) super.getDBOperation("transformer.GetPhysicalResourceVals");
        m_Fetch = (QueryPreparedDBOperation) super.getDBOperation("transformer.FetchPhysicalResourcesVals");
        m_Create = (UpdatePreparedDBOperation) super.getDBOperation("transformer.CreatePhysicalResourceVals");
        m_Delete = (UpdatePreparedDBOperation) super.getDBOperation("transformer.DeletePhysicalResourceVals");

        m_dbconfig = dbconfig;
        m_cs = cs;

    }

    private int booleanToint(boolean a) {
        if (a == true) return 1; else return 0;
    }

    /**
     * Expects rs on the first row and consumes every remaining row, so one call turns the whole
     * result of the values query into a single key-to-value Hashtable.
     */
    public Object construct(ResultSet rs, DBTransaction dbt) throws SQLException, TransformerException {

        m_dbt = dbt;
        boolean processed = false;
        Hashtable printerProperty = new Hashtable();
        String key = "";
        String value = "" ;
        int valFor = 1;
        // values longer than one field are stored in consecutive rows; column 3 is the chunk number

        while (processed == false) {
            if (valFor == 1) {
                   key = rs.getString(1);
                   value = new String();
                   value = rs.getString(2);
                   // A null first chunk is read as an empty string, so a value stored as null
                   // comes back as "".
                   if (value == null) value = "";
            } else {
                   // A continuation row's column 2 is appended to the value collected so far for
                   // the current key.
                   value = value + rs.getString(2);
            }
            if (!rs.next()) {
                processed = true;
                continue;
            }
            // Column 3 holds the chunk number written by createPhysicalResourceVals; 1 starts a
            // new key, so the pair built so far is stored before the next loop reads the new key.
            // For rows (PrinterName, "a", 1), (OutputDirectory, "b", 1), (OutputDirectory, "c",
            // 2), the map ends as PrinterName = "a" and OutputDirectory = "bc".
            valFor = rs.getInt(3);
            if (valFor == 1) { //New entry
                   printerProperty.put(key, value);
            }
        }
        // The last pair is stored only here, after the rows run out.
        printerProperty.put(key,value);

        return printerProperty;
    }

    public void createPhysicalResourceVals(DBTransaction dbt, PhysicalResource pres, CommonServices cs) throws TransformerException, SQLException {

        String key = "";
        String value = "";
        boolean dbTransactionHasALock = false;
        
        // With no caller transaction one is taken from the pool; only such a transaction is rolled
        // back and returned by this method, while a supplied one stays the caller's to commit,
        // roll back and return.
        if (dbt == null) {
            dbt = super.getTransaction(false);
            dbTransactionHasALock = true;
        }
        int counter = 1;
        try {
            // The identifier is bound once and reused for every row this call inserts.
            m_Create.setString(1, pres.getIdentifier().toString());
            // type 0: printer, type 1: output directory
            if (pres.getType() == 0) {
                    boolean complete = false;
                    m_Create.setString(2, "PrinterName");

                    value = ((PrinterPhysicalResource)pres).getPrinterName();
                    // check for null value
                    while(complete == false) {
                        // A null or empty value still produces exactly one row, with a null value
                        // and chunk number 1, so the key exists when read back.
                        if (value == null || value.length() == 0) {//If a null or empty value is passed in.
                            complete = true;
                            key = null;
                        } else if (value.length() <= MAX_VALUE_FIELD_SIZE) {
                            key =  value;
                            complete = true;
                        } else {
                            // Long values are cut from the front: the first 250 characters are
                            // written now and the remainder loops again with the next chunk
                            // number.
                            key =  value.substring(0, MAX_VALUE_FIELD_SIZE);
                            value =  value.substring(MAX_VALUE_FIELD_SIZE);
                        }
                    m_Create.setString(3, key);
                    m_Create.setInt(4, counter);

                    super.update(m_Create, dbt);
                    // The chunk number increases with each row written for this key.
                    counter++;
                }
            } else if (pres.getType() == 1) {

                m_Create.setString(2, "OutputDirectory");
                boolean complete = false;
                value = ((OutputDirectoryPhysicalResource)pres).getOutputDir();
                // Chunk numbering restarts at 1 for each key, because construct treats 1 as the
                // start of a new entry.
                counter = 1;

                // check for null value
                while(complete == false) {
                    if (value == null || value.length() == 0) {
                        complete = true;
                        key = null;
                    } else if (value.length() <= MAX_VALUE_FIELD_SIZE) {
                        key =  value;
                        complete = true;
                    } else {
                       key = value.substring(0, MAX_VALUE_FIELD_SIZE);
                       value = value.substring(MAX_VALUE_FIELD_SIZE);
                  }
                m_Create.setString(3, key);
                m_Create.setInt(4, counter);
                super.update(m_Create, dbt);

                counter++;
                }

                // The FTP flag is always written as one row with "true" or "false"; the reader
                // uses it to decide whether the FTP keys exist.
                m_Create.setString(2, "OutputDirOnFTPSite");     // on ftp site

                if (((OutputDirectoryPhysicalResource)pres).isDirOnFTPSite()) {

                    m_Create.setString(3, "true");     // on ftp site
                    m_Create.setInt(4, 1);
                    super.update(m_Create, dbt);

                    m_Create.setString(2, "FTPHost");
                    value = ((OutputDirectoryPhysicalResource)pres).getHostName();
                    // The host row is chunked like the other values, with its numbering restarted.
                    counter = 1;
                    complete = false;
                     // check for null value

                    while(complete == false) {
                        if (value == null || value.length() == 0) {              //If a null or empty value is passed in.
                            complete = true;
                            key = null;
                        } else if (value.length() <= MAX_VALUE_FIELD_SIZE) {
                            key = value;
                            complete = true;
                        } else {
                           key = value.substring(0, MAX_VALUE_FIELD_SIZE );
                           value = value.substring(MAX_VALUE_FIELD_SIZE);
                        }
                        m_Create.setString(3, key);
                        m_Create.setInt(4, counter);
                        super.update(m_Create, dbt);
                        counter++;
                    }

                    m_Create.setString(2, "FTPUsername");
                    value = ((OutputDirectoryPhysicalResource)pres).getUsername();
                    complete = false;
                    // The username row is also chunked, with its numbering restarted.
                    counter = 1;

                     // check for null value
                     while(complete == false) {
                        if (value == null || value.length() == 0) {
                            complete = true;
                            key = null;
                        } else if (value.length() <= MAX_VALUE_FIELD_SIZE) {
                            key = value;
                            complete = true;
                        } else {
                           key = value.substring(0, MAX_VALUE_FIELD_SIZE);
                           value = value.substring(MAX_VALUE_FIELD_SIZE);
                        }
                         m_Create.setString(3, key);
                         m_Create.setInt(4, counter);
                         super.update(m_Create, dbt);
                         counter++;
                     }

                    m_Create.setString(2, "FTPPassword");
                    String ftpId = pres.getIdentifier().toString();
                    // The encryption key comes from the resource identifier, so the stored
                    // password can only be decrypted with the key for that same identifier.
                    String encKey = TThread.getEncryptionPW(ftpId);
                    // The encrypted password is written as a single row with chunk number 1 and is
                    // never split.
                    m_Create.setString(3, DES.encrypt(((OutputDirectoryPhysicalResource)pres).getPassword(), encKey));
                    m_Create.setInt(4, 1);
                    super.update(m_Create, dbt);

                    m_Create.setString(2, "FTPPortNumber");
                    int portNumber = ((OutputDirectoryPhysicalResource)pres).getPortNumber();
                    Integer integerPort = new Integer(portNumber);
                    // The port is stored as its decimal string and parsed back with
                    // Integer.valueOf on read.
                    m_Create.setString(3, integerPort.toString() );
                    m_Create.setInt(4, 1);
                    super.update(m_Create, dbt);
                                   
                } // end of if
                else {
                    // When the directory is not on an FTP site only the flag row is written; no
                    // host, username, password or port rows exist for it.
                    m_Create.setString(3, "false");     // on ftp site
                    m_Create.setInt(4, 1);
                    super.update(m_Create, dbt);
                }
            } // end of else if
        } catch (Exception ex) {
            cs.log(ex);
            try {
               // A caller-supplied transaction is left for the caller to roll back.
               if (dbTransactionHasALock) {
                   dbt.rollback();
               }
            } catch (SQLException e) {
                cs.log(e);
            }
            // Any failure, including a wrong class cast or encryption error, surfaces as the
            // single store error code after logging.
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_PHYSRES_STORE);
        } finally {
            if (dbTransactionHasALock) {
                returnTransaction(dbt);
            }
        }
    }

    //This function uses a DELETE statement to remove the stored values of a physical resource.

    public synchronized void deletePhysicalResource(DBTransaction dbt, PhysicalResource pres) throws TransformerException {
        // The null check logs through m_cs, which is null if the one-argument constructor ran off
        // a TThread.
        if (pres == null) {
            m_cs.logDebug("Null PhysicalResource passed to PhysicalResourceStorage.deletePhysicalResource");
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES_DELETE); 
        }
        try {
            String pres_id = pres.getIdentifier().toString();
            m_Delete.setString(1, pres_id);
            // Removes every values row for the identifier regardless of key or chunk, inside the
            // supplied transaction.
            super.update(m_Delete, dbt);
        } catch (SQLException ex){
            ex.printStackTrace();
            m_cs.log(ex);
            // Only SQLException is converted here; other exceptions reach the caller unchanged.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES_DELETE);
        }
    }

    public PhysicalResource getPhysicalResourceVals(PhysicalResource pres, CommonServices cs) throws SQLException, TransformerException {
        if (pres == null) {
            m_cs.logDebug("Null PhysicalResource passed to PhysicalResourceValuesStorage.getPhysicalResourceVals");
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES);
        }
        try {
            m_Get.setString(1, pres.getIdentifier().toString());
            // get runs construct over the rows for this identifier and returns the joined
            // Hashtable.
            Hashtable printerProperty = (Hashtable) super.get(m_Get, this).getResult();

            // Each lookup uses the key names written by createPhysicalResourceVals; a missing key
            // yields null from the Hashtable before toString is called.
            if (pres.getType() == 0) { //if PhysicalResource object is a Printer
                //set Printer properties
                ((PrinterPhysicalResource)pres).setPrinterName( printerProperty.get("PrinterName").toString());
            } else if (pres.getType() == 1) {
            //set Output Directory properties
                ((OutputDirectoryPhysicalResource)pres).setOutputDir(printerProperty.get("OutputDirectory").toString());
                ((OutputDirectoryPhysicalResource)pres).setDirOnFTPSite(printerProperty.get("OutputDirOnFTPSite").toString().equals("true"));
                // FTP keys are read only when the stored flag is "true", matching the rows written
                // for that case.
                if (((OutputDirectoryPhysicalResource)pres).isDirOnFTPSite()) {
                    ((OutputDirectoryPhysicalResource)pres).setHostName(printerProperty.get("FTPHost").toString());
                    ((OutputDirectoryPhysicalResource)pres).setPortNumber(Integer.valueOf(printerProperty.get("FTPPortNumber").toString()).intValue());
                    ((OutputDirectoryPhysicalResource)pres).setUsername(printerProperty.get("FTPUsername").toString());

                    // The key is derived from the identifier in the same way as on write, so
                    // decryption matches the stored value.
                    String ftpId = pres.getIdentifier().toString();
                    String encKey = TThread.getEncryptionPW(ftpId);
                    ((OutputDirectoryPhysicalResource)pres).setPassword(DES.decrypt(printerProperty.get("FTPPassword").toString(), encKey));
                }
            }
        } catch (SQLException sqle) {
            m_cs.log(sqle);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PHYSRES);
        } catch (TransformerException e) {
            // On a TransformerException the stack trace is printed and pres is returned with
            // whatever fields were set before the failure.
            e.printStackTrace();
        }
        return pres;
    }

    private boolean intToboolean(int a) {
        if (a == 0 ) return false;
        else return true;
    }
}

/*
 * Persists the user-defined attributes of a container version as rows of V8_VERSION_ATTRIBUTES
 * keyed by item UUID, version number and name. Each value is split into chunks of at most 500
 * characters, numbered from 1, so the rows can be joined again in order. Byte attributes are
 * written to files through UserAttributeStorage, and only their file-system URL is stored as the
 * row value. Reads rejoin the chunks in construct, the JDBCConstructor callback, and load file
 * contents only when the fetch level is not NAMES_ONLY. Deletes look up those URLs and remove the
 * files before the rows, and modify combines delete and create to recreate, add or update a
 * version's attributes inside one transaction.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.DeleteOperationsSet;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class VersionAttributeStorage extends Storage implements JDBCConstructor {
    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG +
            "VersionAttributeStorage");
    /**
     * Longest fragment written to one VALUE column; longer values span several rows with
     * increasing SEQUENCE_NUMBER, e.g. 1200 characters become rows 1, 2 and 3 holding 500, 500 and
     * 200 characters.
     */
    private static final int MAX_VALUE_FIELD_SIZE = 500;
    private CommonServices m_comm_services;
    /**
     * Prepared operations are fetched by resource name on first use and then kept, so each call
     * overwrites the parameters of the same object before running it.
     */
    QueryPreparedDBOperation m_versAttrQuery = null;
    QueryPreparedDBOperation m_versAttrQueryByType = null;
    QueryPreparedDBOperation m_versAttrQueryByName = null;
    UpdatePreparedDBOperation m_versAttrInsert = null;
    UpdatePreparedDBOperation m_versAttrDelete = null;
    UpdatePreparedDBOperation m_versAttrDeleteByName = null;
    /**
     * When set, construct appends the rows it reads to this collection instead of to a new one.
     */
    VersionAttribute m_versAttr;
    /**
     * Folder identifier passed to the file-system URL generation for byte attributes; set through
     * setParentFolder.
     */
    Identifier m_folder;
    /**
     * Fetch level read by getData; the NAMES_ONLY default means byte attribute contents are not
     * read from disk unless setFetchLevel changes it.
     */
    int m_level = VersionAttribute.NAMES_ONLY;

    /**
     * The configuration of comm_services is cast to DBConfig for Storage, so the services must
     * carry a database configuration.
     */
    VersionAttributeStorage(CommonServices comm_services) {
        super((DBConfig) comm_services.getConfig());
        m_comm_services = comm_services;
    }
    
    public void setParentFolder(Identifier folder)
    {
    	m_folder = folder;
    }

    /**
     * Construct a VersionAttribute from the given result set, joining the value chunks of each attribute. This will be
     * called by the query methods of this class.
     */
    @Override
	public Object construct(ResultSet rs, DBTransaction transaction)
            throws SQLException, TransformerException {
        // Requires the cursor to be on the first row already and the rows to be ordered by name,
        // then sequence number; columns are 1 UUID, 3 sequence number, 4 name, 5 value and 6 type.
        VersionAttribute parentAttribute = m_versAttr == null ? new VersionAttribute() : m_versAttr;

        String currentValue = null;
        int sequenceNumber = 1;
        String attributeName;
        Identifier key;
        boolean nextRun = false;
        int type = 0;
       
        log.debug("VersionAttributeStorage-constructing the version attribute object");
        // Each pass reads one row and then advances; a value is complete, and added, only when the
        // next row starts again at sequence 1 or no row is left. Trace: rows (A,1,x), (A,2,y),
        // (B,1,z) give x, then sequence 2 so x+y, then sequence 1 so A=xy is added and B starts
        // with z, then no rows so B=z is added and the loop ends.
        do {
            key = new Identifier(rs.getString(1));
            attributeName = rs.getString(4);
            type = rs.getInt(6);
            log
                    .debug("VersionAttributeStorage-constructing the version attribute object - id/name/type(0-string, 1-byte)-" +
                            key + "/" + attributeName + "/" + type);
            log
                    .debug("VersionAttributeStorage-constructing the version attribute fetch level is set( 1-entire enum, 2-names only, 3 all val for specified names)=" +
                            m_level);

            // sequenceNumber is that of the row now under the cursor, captured when advancing, and
            // starts at 1 for the first row.
            if (sequenceNumber > 1) {
                currentValue += rs.getString(5);
            } else {
                currentValue = rs.getString(5);
            }

            // Name and type were read before advancing, so the attribute added below still
            // describes the rows just joined.
            if (rs.next()) {
                sequenceNumber = rs.getInt(3);
                if (sequenceNumber == 1) {
                    // already have first chunk in attributevalue, and we got
                    // the next one, so add this to list
                    // and move over to the next value.
                    if (type == Attribute.BYTES) {
                        // For byte attributes the joined value is the stored file URL; getData may
                        // give null bytes while the URL is still passed as the third argument.
                        parentAttribute.addElement(new Attribute(attributeName, getData(attributeName,
                                currentValue), currentValue));
                    } else {
                        parentAttribute.addElement(new Attribute(attributeName, currentValue));
                    }
                }
            } else {
                // this is last value, so add it to list
                if (type == Attribute.BYTES) {
                    parentAttribute.addElement(new Attribute(attributeName, getData(attributeName,
                            currentValue), currentValue));
                } else {
                    parentAttribute.addElement(new Attribute(attributeName, currentValue));
                }
                nextRun = true;
            }
        } while (nextRun == false);
        return parentAttribute;
    }

    /**
     * Loads a byte attribute's file by resolving its stored URL under the root directory of the
     * configured home directory; every level other than NAMES_ONLY reads the file.
     */
    private byte[] getData(String attributeName, String value) throws TransformerException {
        byte[] byteArray = null;
        if (m_level == VersionAttribute.NAMES_ONLY) {
            log.debug("VersionAttributeStorage-getData returning null, fetche level was names only");
            return byteArray;
        }
        String homeDirectory = this.m_comm_services.getConfig().getHomeDirectory();
        // The URL is appended to root without a separator, so home /h and URL /a/b give
        // /h/root/a/b.
        String root = homeDirectory + File.separator + "root";
        File file = new File(root + value);
        log.debug("VersionAttributeStorage-getData returning null, fetche level was names only");
        if (file == null) {
            m_comm_services
                    .logDebug("VersionAttributeStorage.getData- For VersionAttribute , byte[] not found for name -" +
                            attributeName + " at URL -" + root + value);
            return null;
        } else if (file.exists() && file.isFile()) {
            try {
                log.debug("VersionAttributeStorage-getData found bytes");
                byteArray = SimpleUtility.fileToBytes(file);
            } catch (IOException ioe) {
                m_comm_services.log(ioe);
                throw new TransformerException("IOException encountered reeding the content attribute");
            }
        } else {
            m_comm_services.logDebug("Internal error: Attempt to access nonexistent attribute \nin the repository: " +
                    file.toString());
            return null;
        }
        return byteArray;
        
    }
    

    /**
     * An empty collection returns at once with no rows written; otherwise each attribute becomes
     * one or more insert rows in the caller's transaction.
     */
    VersionAttribute create(DBTransaction transaction, String itemUUID, int versionID, VersionAttribute versAttr)
            throws SQLException, TransformerException {
        if (versAttr.isEmpty()) {
            return versAttr;
        }
        String value;
        String valueFragment;
        if (m_versAttrInsert == null) {
            m_versAttrInsert = (UpdatePreparedDBOperation) super.getDBOperation("transformer.VersionAttributeInsert");
        }
        int seq = 0;
        int index;
        int size = versAttr.size();
        Attribute attr = null;
        String filesystemurl = null;
        // check if you need to generate the filesystemurl first
        for (index = 0; index < size; index++) {
            boolean flag = false;
            // Sequence numbering restarts at 1 for each attribute, matching what construct expects
            // when joining.
            seq = 1;
            attr = versAttr.elementAt(index);
            // type 1 is a byte attribute
            if (attr.getType() == 1) {
                try {
                    // The bytes are written to a file first and the generated URL replaces them as
                    // the stored value; a null URL or any Throwable while generating or writing is
                    // logged and reported as a TransformerException.
                    filesystemurl = UserAttributeStorage.generateFileSystemURL(
                    		this.m_comm_services, itemUUID, versionID, attr.getName(), this.m_folder);
                    if (filesystemurl == null) {
                        m_comm_services
                                .logAlways("could not generate the filesystem url for uuid/versionNumber/attributeName-" +
                                        itemUUID + "/" + versionID + "/" + attr.getName());
                        throw new TransformerException("Could not create the file system entry");
                    }
                    log.debug("VersionAttributeStorage-create storing the data file @-" + filesystemurl);
                    UserAttributeStorage.storeDataFile(this.m_comm_services, attr.getValueByte(), filesystemurl);
                } catch (Throwable t) {
                    m_comm_services.log(t);
                    throw new TransformerException("Could not create the file system entry");
                }
                value = filesystemurl; // full path is not stored in the DB, we
                                       // only store the filesytem url
            } else {
                // A null value still produces one row with a null fragment, as does an empty
                // string in the loop below.
                if (attr.getValue() == null) {
                    value = null;
                } else {
                    value = new String(attr.getValue());
                }
            }

            // UUID, version and name stay fixed across the chunks of this attribute; sequence,
            // fragment and type are set for each chunk.
            m_versAttrInsert.setString(1, itemUUID);
            m_versAttrInsert.setInt(2, versionID);
            m_versAttrInsert.setString(4, attr.getName());
            // Splits value into 500-character fragments with one insert each: 1200 characters go
            // out as 0-499, 500-999 and 1000-1199 with sequence 1, 2 and 3, while exactly 500
            // characters make a single row.
            while (flag == false) {
                if (value == null || value.length() == 0) {
                    valueFragment = null;
                    flag = true;
                } else if (value.length() <= MAX_VALUE_FIELD_SIZE) {
                    valueFragment = value;
                    flag = true;
                } else {
                    valueFragment = value.substring(0, MAX_VALUE_FIELD_SIZE);
                    value = value.substring(MAX_VALUE_FIELD_SIZE);
                }
                m_versAttrInsert.setInt(3, seq++);
                m_versAttrInsert.setString(5, valueFragment);
                m_versAttrInsert.setInt(6, attr.getType());
                log
                        .debug("VersionAttributeStorage-create storing the metadata - id/name/type(0-string, 1-byte)-" +
                                itemUUID + "/" + attr.getName() + "/" + attr.getType());
                super.update(m_versAttrInsert, transaction);
            }
        }

        return versAttr;
    }

    /*
     * this deletes the enumeration of actual atributes for all versions of the container, as well as the stored files
     * 
     */
    void deleteAllVersions(DBTransaction transaction, DataContainer cont) throws SQLException, TransformerException {
        // Calls the per-version delete for every version the container reports, each removing
        // files first and then rows.
        DataContainerVersion[] dcvs = cont.getContainerVersions();
        String itemUUID = cont.getIdentifier().toString();
        for (DataContainerVersion d : dcvs) {
            delete(transaction, itemUUID, d.getVersion().getID());

        }

    }

    /*
     * this deletes the enumeration of actual atributes for the specified version , as well as the document
     * 
     */
    void delete(DBTransaction transaction, String itemUUID, int versionID) throws SQLException, TransformerException {

        // Files must be removed before the row delete, because their URLs are only found in the
        // byte-type rows this statement removes.
        deletePhysicalFiles(itemUUID, versionID, transaction);
        if (m_versAttrDelete == null) {
            m_versAttrDelete = (UpdatePreparedDBOperation) super
                    .getDBOperation(SQLResources.m_TRANSFORMER_VERSION_ATTRIBUTE_DELETE);
        }

        m_versAttrDelete.setString(1, itemUUID);
        m_versAttrDelete.setInt(2, versionID);
        super.update(m_versAttrDelete, transaction);
    }

    /**
     * Removes the files at once but only adds the row delete to operations instead of running it.
     */
    void prepareDelete(String itemUUID, int versionID, DeleteOperationsSet operations) throws TransformerException {

        deletePhysicalFiles(itemUUID, versionID, operations.getTransaction());
        if (m_versAttrDelete == null) {
            m_versAttrDelete = (UpdatePreparedDBOperation) super
                    .getDBOperation(SQLResources.m_TRANSFORMER_VERSION_ATTRIBUTE_DELETE);
        }
        m_versAttrDelete.setString(1, itemUUID);
        m_versAttrDelete.setInt(2, versionID);
        operations.addOperation(m_versAttrDelete);
    }

    void delete(DBTransaction transaction, String itemUUID, int versionID, Attribute a) throws SQLException,
            TransformerException {

        // Only byte attributes have files; the file lookup runs before the rows are deleted so the
        // URL can still be read.
        if (a.getType() == Attribute.BYTES) {
            deletePhysicalFiles(itemUUID, versionID, a.getName(), transaction);
        }

        // Removes every chunk row of this name for the version; the statement is closed in finally
        // whether or not the update succeeds.
        DBPreparedStatement ps = transaction
                .getDBConnection()
                .createPreparedStatement(
                        "DELETE FROM V8_VERSION_ATTRIBUTES WHERE CONTAINER_UUID = ? AND VERSION_NUMBER =? AND NAME=?");
        try {
            ps.setStringParameter(1, itemUUID);
            ps.setIntParameter(2, versionID);
            ps.setStringParameter(3, a.getName());
            ps.executeUpdate();
        } finally {
            ps.close();
        }

    }

    /**
     * Retrieve the attribute names/values with the given names for a particular version.
     * 
     */

    VersionAttribute get(String itemUUID, int versionNumber, ArrayList a, DBTransaction txn) throws SQLException,
            TransformerException {
        DBConnection db = null;
        boolean readonly = false;
        VersionAttribute vattr;
        DBPreparedStatement dbps = null;
        int size = a.size();
        VersionAttribute empty_attr = null;

        if (size == 1) {
            // a single name uses the by-name query
            return get(itemUUID, versionNumber, (String) a.get(0), txn);
        }

        // Without a transaction a read-only connection is borrowed and given back in finally; with
        // one, the transaction's connection is used and left open.
        try {
            if (txn == null) {
                db = Persistent.getReadOnlyDBConnection(m_comm_services);
                readonly = true;
            } else {
                db = txn.getDBConnection();
            }

            StringBuffer buf = new StringBuffer();
            buf
                    .append("SELECT CONTAINER_UUID,VERSION_NUMBER, SEQUENCE_NUMBER, NAME, VALUE, TYPE FROM V8_VERSION_ATTRIBUTES WHERE CONTAINER_UUID = ? AND VERSION_NUMBER =? AND NAME IN (");

            // Builds one placeholder per name, e.g. three names give IN (? ,? ,?), bound from
            // parameter index 3 after the UUID and version.
            for (int index = 0; index < size - 1; index++) {
                buf.append("? ,");
            }
            buf.append("?");
            buf.append(") ORDER BY NAME, SEQUENCE_NUMBER ASC");

            dbps = db.createPreparedStatement(buf.toString());
            dbps.setStringParameter(1, itemUUID);
            dbps.setIntParameter(2, versionNumber);

            for (int index = 0; index < size; index++) {
                dbps.setStringParameter(index + 3, (String) a.get(index));
            }

            ResultSet rs = dbps.execute();
            // construct needs the cursor on a row, so the first next() happens here; with no rows
            // the method falls through and returns null, unlike the other get variants, which
            // return an empty VersionAttribute.
            if (rs.next()) {
                vattr = (VersionAttribute) construct(rs, txn);
                return vattr;
            }

        } catch (Exception e) {
            // Any failure, including SQL errors, surfaces only as a generic TransformerException
            // after logging.
            m_comm_services.log(e);
            throw new TransformerException("error fetching attribute values");
        } finally {
            try {
                if (dbps != null) {
                    dbps.close();
                }
            } catch (SQLException e) {
                m_comm_services.log(e);
                throw new TransformerException("error closing DBPreparedStatement");
            }
            if (readonly == true) {
                Persistent.returnConnection(db);
            }
        }
        return empty_attr;
    }

    VersionAttribute get(String itemUUID, int versionNumber, String attributeName, DBTransaction txn)
            throws SQLException, TransformerException {

        if (m_versAttrQueryByName == null) {
            m_versAttrQueryByName = (QueryPreparedDBOperation) super
                    .getDBOperation("transformer.VersionAttributeQueryByName");
        }

        m_versAttrQueryByName.setString(1, itemUUID);
        m_versAttrQueryByName.setInt(2, versionNumber);
        m_versAttrQueryByName.setString(3, attributeName);

        VersionAttribute results = null;
        if (txn == null) {
            // Storage.get runs the query with this object as the JDBCConstructor, so rows are
            // joined by construct at the current fetch level; the overload without a transaction
            // is used when txn is null.
            results = (VersionAttribute) (super.get(m_versAttrQueryByName, this).getResult());
        } else {
            results = (VersionAttribute) (super.get(m_versAttrQueryByName, this, txn).getResult());
        }
        
        // A missing result is replaced by an empty collection, so this method does not return
        // null.
        if (results == null) {
            results = new VersionAttribute();
        }
        
        return results;
    }

    /**
     * Retrieve all attribute names/values for a particular version.
     * 
     */
    VersionAttribute get(String itemUUID, int versionNumber, DBTransaction txn) throws SQLException,
            TransformerException {
        if (m_versAttrQuery == null) {
            m_versAttrQuery = (QueryPreparedDBOperation) super.getDBOperation("transformer.VersionAttributeQuery");
        }
        m_versAttrQuery.setString(1, itemUUID);
        m_versAttrQuery.setInt(2, versionNumber);
        VersionAttribute results = null;

        if (txn == null) {
            results = (VersionAttribute) (super.get(m_versAttrQuery, this).getResult());
        } else {
            results = (VersionAttribute) (super.get(m_versAttrQuery, this, txn).getResult());
        }
        
        // As in the by-name query, no rows yield an empty collection rather than null.
        if (results == null) {
            results = new VersionAttribute();
        }
        
        return results;
    }

    /**
     * The level stays in effect for every later construct on this instance until it is changed
     * again.
     */
    public void setFetchLevel(int level) {
        m_level = level;
    }

    /**
     * Modify the version attributes of a controlled container version according to the modification type
     * (recreate, add or update) and return the stored attributes.
     * 
     */
    VersionAttribute modify(DBTransaction transaction, ContainerVersion contVer, VersionAttribute vAttribute,
            int modificationType, boolean hasControlledContainer) throws SQLException, TransformerException {
        // The version's versionable must be a ControlledContainer; its identifier is the item UUID
        // for all rows touched here.
        ControlledContainer cCont = (ControlledContainer) contVer.getVersionable();
        String versHasAttrValUuid = cCont.getIdentifier().toString();
        int versionNumber = contVer.getVersion().getID();
        boolean letTheCallertakecareoftrans = true;
        int index = 0;
        int size = vAttribute.size();
        Attribute tempAttr = null;
        VersionAttribute newversAttr;
        try {

            // When no transaction is passed one is obtained here, and the flag records that this
            // method must give it back in finally.
            if (transaction == null) {

                transaction = super.getTransaction(false);

                letTheCallertakecareoftrans = false;
            } 
            DBConnection db = null;
            // RECREATE deletes every row and file of the version before inserting the given
            // attributes.
            if (modificationType == ModifyVersionAttributesCommand.RECREATE) {
                log.debug("VersionAttributeStorage-modify- recreate Action");
                delete(transaction, versHasAttrValUuid, versionNumber);
                log.debug("VersionAttributeStorage-modify- recreate Action-deleted old attribs");
                
                if (vAttribute != null || vAttribute.size() > 0) {
                    create(transaction, versHasAttrValUuid, versionNumber, vAttribute);
                }
                log.debug("VersionAttributeStorage-modify- recreate Action-created new attribs");
            } else if (modificationType == ModifyVersionAttributesCommand.ADD) {
                if (vAttribute == null) {
                    return null;
                }
                
                // ADD inserts the attributes without checking for names that already exist.
                create(transaction, versHasAttrValUuid, versionNumber, vAttribute);
                log.debug("VersionAttributeStorage-modify- ADD Action-created new attribs");
            } else // if modificationType== Update
            {
                if (vAttribute == null) {
                    return null;
                }
				db = transaction.getDBConnection();
                log.debug("VersionAttributeStorage-modify- UPDATE Action");

                // Both branches below add the attribute, so every incoming attribute is inserted
                // and existing ones are deleted first. With stored {a} and incoming {a, b}, the
                // rows of a (and its file, for bytes) are removed, then a and b are created
                // together.
                newversAttr = new VersionAttribute(); // attributes collected
                                                      // here are passed on to
                                                      // create
                for (index = 0; index < size; index++) {
                    tempAttr = vAttribute.elementAt(index);
                    // The existence check uses the transaction's connection, so it sees rows
                    // changed earlier in the same transaction.
                    if (checkIfExists(db, versHasAttrValUuid, versionNumber, tempAttr.getName()) == false) {
                        log.debug("VersionAttributeStorage-modify- UPDATE Action, did not find attib-uuid/attribName" +
                                versHasAttrValUuid + "/" + tempAttr.getName());
                        newversAttr.addElement(tempAttr);        // add the element
                                                                 // to the list
                                                                 // of attributes
                                                                 // that need to
                                                                 // be added
                    } else {
                        // found attribute, delete , and add attrib to newlist
                        log.debug("VersionAttributeStorage-modify- UPDATE Action,  find attib-uuid/attribName updating " +
                                versHasAttrValUuid + "/" + tempAttr.getName());
                        delete(transaction, versHasAttrValUuid, versionNumber, tempAttr);
                        newversAttr.addElement(tempAttr);
                    }
                }
                // do the adding in one shot
                if (newversAttr != null && newversAttr.size() > 0) {
                    log.debug("VersionAttributeStorage-modify- UPDATE Action, adding all attribs not found-size" +
                            newversAttr.size());
                    create(transaction, versHasAttrValUuid, versionNumber, newversAttr);
                }
            }


            // The container record is updated in the same transaction, before the commit, when the
            // caller asks for it.
            if (hasControlledContainer == true)// update the container record as well
            {
                ContainerStorage cStore = new ContainerStorage(m_comm_services);
                cStore.updateContainer(transaction, cCont);
            }
            // The commit runs whether the transaction was opened here or passed in.
            transaction.commit();
        }
        catch (Exception e) {
            // Every failure is logged and rethrown as one generic TransformerException.
            m_comm_services.log(e);
            throw new TransformerException(" Error updating the version attributes");
        }
        finally {
            // Only a self-opened transaction is given back; the local is nulled so the read below
            // borrows a read-only connection instead.
            if (letTheCallertakecareoftrans == false) {
                super.returnTransaction(transaction);
                transaction = null;
            }
        }

        // The stored attributes are read back at the current fetch level, through the caller's
        // transaction when one was passed.
        return get(versHasAttrValUuid, versionNumber, transaction);
    }

    /**
     * @param attr Checks if attr exists for versioningUUid, version No
     */
    private boolean checkIfExists(DBConnection db, String versionUUID, int versionNum, String attr)
            throws TransformerException {
        // Any row for the name, whichever chunk it holds, counts as existing.
        boolean result = false;
        DBPreparedStatement dbps = null;
        try {
            dbps = db
                    .createPreparedStatement("SELECT CONTAINER_UUID FROM V8_VERSION_ATTRIBUTES WHERE CONTAINER_UUID =? AND VERSION_NUMBER=? AND NAME =?");
            dbps.setStringParameter(1, versionUUID);
            dbps.setIntParameter(2, versionNum);
            dbps.setStringParameter(3, attr);
            ResultSet rs = dbps.execute();
            if (rs.next()) {
                result = true;
            }

        } catch (SQLException e) {
            throw new TransformerException("SQL exception");
        } finally {
            if (dbps != null) {
                try {
                    dbps.close();
                } catch (SQLException e) {
                    m_comm_services.log(e);
                    throw new TransformerException("SQL exception");
                }
            }
            // the connection belongs to the caller and stays open
        }
        return result;
    }

    /**
     * Collects the stored file URLs of all byte attributes of a version, one per attribute,
     * rejoining their chunks in name and sequence order.
     */
    private ArrayList getByByteValueType(String itemUUID, int versionNumber, DBTransaction txn)
            throws TransformerException {
        DBConnection db = null;
        boolean readonly = false;
        DBPreparedStatement dbps = null;
        String currentValue;
        ArrayList arr = new ArrayList();
        int sequenceNumber = 1;
        boolean nextRun;

        try {
            if (txn == null) {
                db = Persistent.getReadOnlyDBConnection(m_comm_services);
                readonly = true;
            } else {
                db = txn.getDBConnection();
            }
            dbps = db
                    .createPreparedStatement("SELECT VALUE, SEQUENCE_NUMBER FROM V8_VERSION_ATTRIBUTES WHERE CONTAINER_UUID = ? AND VERSION_NUMBER =? AND TYPE=? ORDER BY NAME, SEQUENCE_NUMBER ASC");

            dbps.setStringParameter(1, itemUUID);
            dbps.setIntParameter(2, versionNumber);
            dbps.setIntParameter(3, Attribute.BYTES);
            ResultSet rs = dbps.execute();

            nextRun = false;

            if (rs.next()) {
                currentValue = null;
                // Starting at 0 makes the first row assign rather than append; later passes use
                // the sequence of the row just reached.
                sequenceNumber = 0;
                do {

                    if (sequenceNumber > 1) {
                        currentValue += rs.getString(1);
                    } else {
                        currentValue = rs.getString(1);
                    }

                    if (rs.next()) {
                        sequenceNumber = rs.getInt(2);
                        // continue in a do-while jumps to the loop test, which is still false, so
                        // the next pass appends this row to the current URL. Example: rows (u1,1),
                        // (u2,2), (v,1) give u1+u2 as one URL, then v.
                        if (sequenceNumber > 1) {
                            // the next row continues the current value
                            continue;
                        } else {
                            // A sequence of 1 closes the current URL; the next pass then starts a
                            // new one.
                            arr.add(currentValue);

                        }
                    } else {
                        arr.add(currentValue);
                        nextRun = true;
                    }
                } while (nextRun == false);
            }
        } catch (Exception e) {
            m_comm_services.log(e);
            throw new TransformerException(" Error fetching the file system URLs ");
        } finally {
            // A close failure is swallowed here, unlike in get, and the collected URLs are still
            // returned.
            try {
                if (dbps != null) {
                    dbps.close();
                }
            } catch (SQLException e) {
                // ignore
            }
            if (readonly == true) {
                Persistent.returnConnection(db);
            }
        }

        return arr;
    }

    /**
     * Deletes the file behind each byte attribute URL of the version, so it must run while those
     * rows still exist.
     */
    private void deletePhysicalFiles(String itemUUID, int versionNumber, DBTransaction trans)
            throws TransformerException {
        ArrayList filesystemurls = getByByteValueType(itemUUID, versionNumber, trans);
        int size = filesystemurls.size();
        for (int index = 0; index < size; index++) {
            UserAttributeStorage.deleteDataFile(this.m_comm_services, (String) filesystemurls.get(index));
        }
    }

    private void deletePhysicalFiles(String itemUUID, int versionNumber, String name, DBTransaction trans)
            throws TransformerException {
        // Forces NAMES_ONLY for the lookup so construct does not read the contents of files about
        // to be deleted, then restores the previous level in finally, also on error.
        boolean changedlevel = false;
        int oldLevel = VersionAttribute.NAMES_ONLY;
        try {
            if (this.m_level != VersionAttribute.NAMES_ONLY) {
                oldLevel = m_level;
                changedlevel = true;
                this.setFetchLevel(VersionAttribute.NAMES_ONLY);
            }
            VersionAttribute vAttr = null;
            try {
                vAttr = this.get(itemUUID, versionNumber, name, trans);
            } catch (SQLException e) {
                m_comm_services.log(e);
                throw new TransformerException("error fetching filesytem urls per name");
            }
            if (vAttr == null) {
                return;
            }
            int size = vAttr.size();
            Attribute attr;
            for (int index = 0; index < size; index++) {
                attr = vAttr.elementAt(index);
                // The value of each returned attribute is handed to deleteDataFile.
                UserAttributeStorage.deleteDataFile(this.m_comm_services, attr.getValue());
            }
        }
        finally {
            if (changedlevel == true) {
                this.setFetchLevel(oldLevel);
            }
        }
    }
}

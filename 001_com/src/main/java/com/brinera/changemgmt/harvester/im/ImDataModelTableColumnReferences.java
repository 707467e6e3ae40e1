/*
 * Collects table, column and order records for a data model and turns them, together with the
 * section's limit column names, into one hex digest row per object.
 */
package com.brinera.changemgmt.harvester.im;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.harvester.db.Database;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class ImDataModelTableColumnReferences {

    private ArrayList records;

    Log log = Log.getLog(ImDataModelTableColumnReferences.class);

    public ImDataModelTableColumnReferences() {

        this.records = new ArrayList();
    }

    /**
     * No separator is added: table "T", column "C" and order 2 give the record "TC2".
     */
    public void addRecord(String tableName, String columnName, int columnOrder) {
        String record = tableName + columnName + columnOrder;

        this.records.add(record);
    }

    /**
     * Both lists are sorted before joining, so the digest does not depend on the order records or
     * limit columns were added; a null map just adds no names. The SHA digest of the joined
     * string, encoded with the platform default charset, is written as lowercase hex through
     * insertImDmDigest. If the algorithm is unavailable, the error is logged and no row is
     * written.
     */
    public void storeSecondPass(Database database, long sectionId,
            Map dmLimitColumnMap) throws SQLException {
        Object[] list = this.records.toArray();

        log.debug("Sorting Reference Items");
        Arrays.sort(list);

        Object[] limitColumnList = new Object[0];

        if (dmLimitColumnMap != null) {
            limitColumnList = dmLimitColumnMap.keySet().toArray();
            log.debug("Sorting Limit Items");
            Arrays.sort(limitColumnList);
        }

        String digestRaw = "";

        for (int i = 0; i < list.length; i++) {
            digestRaw += list[i];
        }

        for (int i = 0; i < limitColumnList.length; i++) {
            digestRaw += limitColumnList[i];
        }
        log.debug("Message Digest Source: " + digestRaw);

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA");
            digest.update(digestRaw.getBytes());

            byte[] out = digest.digest();

            String hashedVal = "";

            // Each byte is masked to 0 to 255 and padded to two hex digits: byte -1 becomes 255
            // and "ff", and byte 10 becomes "a", padded to "0a".
            for (int i = 0; i < out.length; i++) {
                int hash = out[i] & 0xFF;
                String part = Integer.toHexString(hash);

                if (part.length() == 1) {
                    part = "0" + part;
                }
                hashedVal += part;
            }

            log.debug("Datamodel Digest: " + hashedVal);

            database.insertImDmDigest(sectionId, hashedVal);

        } catch (NoSuchAlgorithmException nsae) {
            log.error("Unable to locate SHA algorithm for message digest");
            log.error("No datamodel metadata harvested ", nsae);
        }
    }
}

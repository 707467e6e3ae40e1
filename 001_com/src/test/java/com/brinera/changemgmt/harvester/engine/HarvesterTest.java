package com.brinera.changemgmt.harvester.engine;

import static org.junit.Assert.assertEquals;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.Document;
import com.brinera.changemgmt.bqy.dom.node.DMTabCol_Col;
import com.brinera.changemgmt.bqy.dom.node.DMTab_MyDMTab;
import com.brinera.changemgmt.bqy.dom.node.BaseLabelCollection_MyColl;
import com.brinera.changemgmt.bqy.dom.node.DM_MyDM;
import com.brinera.changemgmt.bqy.dom.node.DaOlapDimensionLabelCollection_RowsLabels;
import com.brinera.changemgmt.bqy.dom.node.DaOlapDimensionLabel_Item;
import com.brinera.changemgmt.bqy.dom.node.DaOlapRequest_request;
import com.brinera.changemgmt.bqy.dom.node.OLAPQry_qry;
import com.brinera.changemgmt.bqy.dom.node.Root_MyDocument;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_DataModelComp;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_OLAPComp;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.ByteProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.db.DatabaseAdmin;
import com.brinera.changemgmt.harvester.wa.im.DataSource;
import com.brinera.changemgmt.harvester.wa.im.DimensionLabel;
import com.brinera.changemgmt.harvester.wa.im.WADocument;
import com.brinera.changemgmt.io.BufferedFileByteArray;
import com.brinera.changemgmt.io.ByteArray;
import com.brinera.changemgmt.jdbc.DBConstants;
import com.brinera.changemgmt.jdbc.PersistenceManager;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Harvests a BQY document with one data model into the V8_H_* tables of MariaDB.
 */
public class HarvesterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static StringProperty string(String name, String value) {
        return new StringProperty(name, new String[] {value});
    }

    /** Writes orders.bqy into dir: one data model section with table Orders and its column Id. */
    public static File writeDataModelDocument(File dir) throws Exception {
        return writeDataModelDocument(dir, "orders.bqy", "Id");
    }

    /** Writes fileName into dir: one data model section with table Orders and the given column. */
    public static File writeDataModelDocument(File dir, String fileName, String columnName) throws Exception {
        DMTabCol_Col column = new DMTabCol_Col("DMTabCol.Col", new BaseNode[0], new BaseProperty[] {
                string("Name", columnName), string("Sql", "ORDERS." + columnName.toUpperCase()), string("NativeDataType", "INTEGER"),
                new DWordProperty("DataTp", new int[] {3}), new DWordProperty("Width", new int[] {4})});
        DMTab_MyDMTab table = new DMTab_MyDMTab("DMTab.MyDMTab", new BaseNode[] {column}, new BaseProperty[] {
                string("Name", "Orders"), string("PhysicalName", "ORDERS"), string("DBName", "sales"),
                string("TableOwner", "dbo"), new ByteProperty("Meta", new int[] {0})});
        DM_MyDM dataModel = new DM_MyDM("DM.MyDM", new BaseNode[] {table}, new BaseProperty[] {
                new DWordProperty("JoinType", new int[] {0})});
        Rpt_DocComp_DataModelComp section = new Rpt_DocComp_DataModelComp("Rpt.DocComp", new BaseNode[] {dataModel},
                new BaseProperty[] {string("RuntimeClassName", "DataModelComp"), string("AnnotName", "Data Model"),
                        string("RptName", "Data Model"), new ByteProperty("IsMasterDataModel", new int[] {1})});
        Root_MyDocument root = new Root_MyDocument("Root.MyDocument", new BaseNode[] {section},
                new BaseProperty[] {new ByteProperty("IsUTF8", new int[] {1})});
        BqyDocument doc = new BqyDocument("#BRIF BIN001", null, "UTF-8", "Little Endian", false,
                "BQY", new BaseNode[] {root}, new BaseProperty[0]);
        ByteArray seed = new BufferedFileByteArray(File.createTempFile("seed", ".bin", dir));
        seed.setEndianness(ByteArray.LITTLE_ENDIAN);
        doc.setByteArray(seed);
        File file = new File(dir, fileName);
        doc.save(file, Document.COMPRESSION_UNCOMPRESSED);
        seed.close();
        return file;
    }

    @Test
    public void harvestsDataModel() throws Exception {
        File bqy = writeDataModelDocument(tmp.getRoot());
        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        try {
            PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
            // Tables that exist already are kept; the statements that fail on them are only logged.
            DatabaseAdmin admin = new DatabaseAdmin(false, pm);
            admin.createTables();
            admin.initializeTables();

            Database db = new Database();
            db.joinTransaction(pm);
            String uuid = "harvester-test-" + System.currentTimeMillis();
            new Harvester().harvestDocument(uuid, 1, "/Tests", "orders.bqy", bqy.getPath(),
                    "application/x-brioquery", new Date(), TimeZone.getTimeZone("UTC"), db, "UTF-8");
            pm.commit();

            PreparedStatement ps = con.prepareStatement("SELECT d.parent_folder, s.section_name, t.dm_table_name, c.dm_column_name"
                    + " FROM V8_H_DOCUMENT d, V8_H_SECTION s, V8_H_DM_TABLE t, V8_H_DM_COLUMN c"
                    + " WHERE d.uuid=? AND s.document_id=d.document_id AND t.section_id=s.section_id AND c.dm_table_id=t.dm_table_id");
            ps.setString(1, uuid);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals("Tests", rs.getString(1));
            assertEquals("Data Model", rs.getString(2));
            assertEquals("Orders", rs.getString(3));
            assertEquals("Id", rs.getString(4));
            rs.close();
            ps.close();

            db.removeDocument(uuid, 1);
            pm.commit();
        } finally {
            con.close();
        }
    }

    @Test
    public void olapRowLabelIsStoredOnTheRowAxis() throws Exception {
        // one OLAP section whose request has one row label, Year
        DaOlapDimensionLabel_Item year = new DaOlapDimensionLabel_Item("DaOlapDimensionLabel.Item", new BaseNode[0],
                new BaseProperty[] {string("Name", "Year")});
        BaseLabelCollection_MyColl coll = new BaseLabelCollection_MyColl("BaseLabelCollection.MyColl", new BaseNode[] {year}, new BaseProperty[0]);
        DaOlapDimensionLabelCollection_RowsLabels rows = new DaOlapDimensionLabelCollection_RowsLabels(
                "DaOlapDimensionLabelCollection.RowsLabels", new BaseNode[] {coll}, new BaseProperty[0]);
        DaOlapRequest_request request = new DaOlapRequest_request("DaOlapRequest.request", new BaseNode[] {rows}, new BaseProperty[0]);
        OLAPQry_qry qry = new OLAPQry_qry("OLAPQry.qry", new BaseNode[] {request}, new BaseProperty[0]);
        Rpt_DocComp_OLAPComp section = new Rpt_DocComp_OLAPComp("Rpt.DocComp", new BaseNode[] {qry}, new BaseProperty[] {
                string("RuntimeClassName", "OLAPComp"), string("AnnotName", "OLAP"), string("RptName", "OLAP")});
        Root_MyDocument root = new Root_MyDocument("Root.MyDocument", new BaseNode[] {section},
                new BaseProperty[] {new ByteProperty("IsUTF8", new int[] {1})});
        BqyDocument doc = new BqyDocument("#BRIF BIN001", null, "UTF-8", "Little Endian", false,
                "BQY", new BaseNode[] {root}, new BaseProperty[0]);
        ByteArray seed = new BufferedFileByteArray(File.createTempFile("seed", ".bin", tmp.getRoot()));
        seed.setEndianness(ByteArray.LITTLE_ENDIAN);
        doc.setByteArray(seed);
        File bqy = new File(tmp.getRoot(), "olap.bqy");
        doc.save(bqy, Document.COMPRESSION_UNCOMPRESSED);
        seed.close();

        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        try {
            PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
            Database db = new Database();
            db.joinTransaction(pm);
            String uuid = "harvester-olap-test-" + System.currentTimeMillis();
            new Harvester().harvestDocument(uuid, 1, "/Tests", "olap.bqy", bqy.getPath(),
                    "application/x-brioquery", new Date(), TimeZone.getTimeZone("UTC"), db, "UTF-8");

            PreparedStatement ps = con.prepareStatement("SELECT n.name, m.axis_id"
                    + " FROM V8_H_DOCUMENT d, V8_H_SECTION s, V8_H_OLAP_SECTION o, V8_H_OLAP_DIM m, V8_H_OLAP_NAMES n"
                    + " WHERE d.uuid=? AND s.document_id=d.document_id AND o.section_id=s.section_id"
                    + " AND m.query_id=o.query_id AND n.name_id=m.dimension_name_id");
            ps.setString(1, uuid);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals("Year", rs.getString(1));
            assertEquals(DimensionLabel.AXIS_ROW, rs.getInt(2));
            rs.close();
            ps.close();
        } finally {
            con.rollback();
            con.close();
        }
    }

    @Test
    public void dataSourceWithoutQueryLeavesItsDocumentStored() throws Exception {
        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        try {
            PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
            Database db = new Database();
            db.joinTransaction(pm);
            String uuid = "harvester-wa-test-" + System.currentTimeMillis();
            WADocument document = new WADocument(uuid, 1, "/Tests", "sales.wa", new Date(), TimeZone.getTimeZone("UTC"));
            document.setMimeType("application/hyperion-analyzer-report");
            document.setEncoding("utf-8");
            DataSource source = new DataSource();
            source.setName("Sales");
            document.addDataSource(source);
            document.store(db);

            PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM V8_H_DOCUMENT WHERE uuid=?");
            ps.setString(1, uuid);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals(1, rs.getInt(1));
            rs.close();
            ps.close();
        } finally {
            con.rollback();
            con.close();
        }
    }

    @Test
    public void harvestTimeOfAnotherZoneIsStoredAsItsInstant() throws Exception {
        File bqy = writeDataModelDocument(tmp.getRoot());
        Connection con = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        try {
            PersistenceManager pm = PersistenceManager.newInstance(DBConstants.DB_MYSQL, con, PersistenceManager.TYPE_TRANSACTIONAL);
            Database db = new Database();
            db.joinTransaction(pm);
            String uuid = "harvester-zone-test-" + System.currentTimeMillis();
            Date harvested = new Date(1700000000000L);
            new Harvester().harvestDocument(uuid, 1, "/Tests", "orders.bqy", bqy.getPath(),
                    "application/x-brioquery", harvested, TimeZone.getTimeZone("GMT+05:00"), db, "UTF-8");

            // read as the document views read it, with the UTC calendar
            PreparedStatement ps = con.prepareStatement("SELECT time_harvested FROM V8_H_DOCUMENT WHERE uuid=?");
            ps.setString(1, uuid);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals(harvested.getTime(), rs.getTimestamp(1, PersistenceManager.getUtcCalendar()).getTime());
            rs.close();
            ps.close();
        } finally {
            con.rollback();
            con.close();
        }
    }
}

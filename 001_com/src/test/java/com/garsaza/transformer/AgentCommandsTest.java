package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.garsaza.transformer.scheduling.OrderCriteria;
import com.garsaza.transformer.scheduling.TextSearchCriteria;
import com.garsaza.transformer.storage.SQLResourcesTest;
import com.prilenor.one.system.ServerStartTest;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Commands sent to the agents of the started server as an agent (config.dat's passwords), behind
 * the licence check that the users' sessions stop at (see ServerRepositoryTest). The documents
 * and products used here are rows of this test's own, removed afterwards. Needs the MariaDB
 * database of .ci/run and the ports 1800, 1801 and 1493-1498.
 */
public class AgentCommandsTest
{
    private static STSRepositoryAgent rm;
    private static STSNameServer ns;

    @ClassRule
    public static Timeout limit = Timeout.seconds(180);

    @BeforeClass
    public static void startServer() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        SQLResourcesTest.loadSchema(c);
        tidy(c);
        insertDocument(c, "RCT-DOC", "Sales 2026");
        insertDocument(c, "RCT-DEL", "Sales 2025");
        // version attributes of the document's first version: one value in two chunks, one short
        c.createStatement().executeUpdate("INSERT INTO V8_VERSION_ATTRIBUTES (CONTAINER_UUID, VERSION_NUMBER, SEQUENCE_NUMBER, NAME, VALUE, TYPE)"
            + " VALUES ('RCT-DOC', 1, 1, 'contentxml', '<notes>', 0), ('RCT-DOC', 1, 2, 'contentxml', '</notes>', 0), ('RCT-DOC', 1, 1, 'pages', '3', 0)");
        String[] products = {"RCT Alpha", "RCT Beta", "RCT Gamma"};
        for (int i = 0; i < products.length; i++)
        {
            c.createStatement().executeUpdate("INSERT INTO V8_PRODUCT (PRODUCT_UUID, NAME, CMD_TEMPLATE, DESCRIPTION) VALUES ('RCT-P" + i + "', '" + products[i] + "', 'run', 'test')");
        }
        c.close();

        System.setProperty("delay", "1");
        ServerStartTest.start(ServerStartTest.home());
        InetAddress local = InetAddress.getByName("127.0.0.1");
        rm = new STSRepositoryAgent("Repository1", "pwRM1", local, 1495, null);
        ns = new STSNameServer("Repository1", "pwRM1", local, 1498, null);
    }

    @AfterClass
    public static void removeRows() throws Exception
    {
        Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
        tidy(c);
        c.close();
    }

    /** A document under "/" in the rows that DataContainerStorage reads. */
    static void insertDocument(Connection c, String id, String name) throws Exception
    {
        Statement s = c.createStatement();
        s.executeUpdate("INSERT INTO V8_CONTAINER (CONTAINER_UUID, NAME, SUPERCLASS, CLASSNAME, GROUP_NAME, USER_NAME, META_TYPE_UUID, PARENT_FOLDER_UUID, CREATION_DATE, LAST_MODIFIED_DATE, BROWSABLE, AUTO_DELETE, CASCADE_DELETE, DELETED, USER_ATTR_FLAG, PUB_RATING, IS_INLINED, CAN_HAVE_EXCEPT)"
            + " VALUES ('" + id + "', '" + name + "', 'com.garsaza.transformer.DataContainer', 'com.garsaza.transformer.DataContainer', 'BRIOPORTAL', 'administrator', 'ID03', 'REPORTMART', NOW(3), NOW(3), 1, 0, 0, 0, 0, 0, 0, 0)");
        s.executeUpdate("INSERT INTO V8_CONT_VERSION (CONTAINER_UUID, VERSION_NUMBER, CREATION_DATE, LAST_MODIFIED_DATE, USER_NAME, FILE_SIZE, PUB_RATING, HAS_EXCEPTION)"
            + " VALUES ('" + id + "', 1, NOW(3), NOW(3), 'administrator', 0, 0, 0)");
        s.executeUpdate("INSERT INTO V8_DATA_CONTAINER (CONTAINER_UUID, VERSION_NUMBER, EXTENDED_URL, FILE_SYSTEM_URL, IS_ZIPPED) VALUES ('" + id + "', 1, 0, '" + id + ".1', 0)");
    }

    private static void tidy(Connection c) throws Exception
    {
        String[] tables = {"V8_CONTAINER", "V8_CONT_VERSION", "V8_DATA_CONTAINER", "V8_USER_ATTRIBUTES", "V8_VERSION_ATTRIBUTES"};
        for (int i = 0; i < tables.length; i++)
        {
            c.createStatement().executeUpdate("DELETE FROM " + tables[i] + " WHERE CONTAINER_UUID LIKE 'RCT-%'");
        }
        c.createStatement().executeUpdate("DELETE FROM V8_PUBLISH_LOG WHERE ITEM_UUID LIKE 'RCT-%'");
        c.createStatement().executeUpdate("DELETE FROM V8_PRODUCT WHERE PRODUCT_UUID LIKE 'RCT-%'");
    }

    @Test
    public void aDocumentIsRenamedAndFetchedBackUnderItsNewName() throws Exception
    {
        ControlledContainer doc = (ControlledContainer) rm.submit(new GetContainerCommand("RCT-DOC"));
        doc.setName("Sales 2026 final");
        rm.submit(new RenameCommand(doc));
        assertEquals("Sales 2026 final", ((ControlledContainer) rm.submit(new GetContainerCommand("RCT-DOC"))).getName());
    }

    @Test
    public void aDocumentDeletedByItsUuidIsGone() throws Exception
    {
        UUIDVector ids = new UUIDVector();
        ids.addElement("RCT-DEL");
        rm.submit(new DeletePhysicalResourcesByUuidsCommand(ids));
        try
        {
            rm.submit(new GetContainerCommand("RCT-DEL"));
            fail("the deleted document was found");
        }
        catch (ContainerNotFoundException expected)
        {
        }
    }

    @Test
    public void anUpdateOfUserAttributesReplacesTheGivenNamesAndKeepsTheOthers() throws Exception
    {
        Identifier id = new Identifier("RCT-DOC");
        UserAttribute first = new UserAttribute();
        first.addElement(new Attribute("region", "North"));
        first.addElement(new Attribute("quarter", "Q1"));
        rm.submit(new ModifyUserAttributesCommand(id, first, ModifyUserAttributesCommand.RECREATE));
        UserAttribute change = new UserAttribute();
        change.addElement(new Attribute("quarter", "Q2"));
        change.addElement(new Attribute("owner", "finance"));
        rm.submit(new ModifyUserAttributesCommand(id, change, ModifyUserAttributesCommand.UPDATE));

        UserAttribute names = (UserAttribute) rm.submit(new GetUserAttributesCommand(id, VersionAttribute.NAMES_ONLY));
        assertEquals(3, names.size());
        assertNull(names.findAttribute("region").getValue());
        ArrayList wanted = new ArrayList();
        wanted.add("region");
        wanted.add("quarter");
        UserAttribute values = (UserAttribute) rm.submit(new GetUserAttributesCommand(id, wanted));
        assertEquals(2, values.size());
        assertEquals("North", values.findAttribute("region").getValue());
        assertEquals("Q2", values.findAttribute("quarter").getValue());
    }

    @Test
    public void aLongValueIsFoundWhereTheLinesOfOneAttributeHoldIt() throws Exception
    {
        Identifier id = new Identifier("RCT-DOC");
        String x = "x".repeat(250);
        String y = "y".repeat(250);
        UserAttribute attrs = new UserAttribute();
        attrs.addElement(new Attribute("summary", x + "z"));
        attrs.addElement(new Attribute("title", y));
        rm.submit(new ModifyUserAttributesCommand(id, attrs, ModifyUserAttributesCommand.RECREATE));

        ResultVector found = (ResultVector) rm.submit(new GetUUIDListByUserAttributeCommand(x + "z"));
        assertEquals("RCT-DOC", found.elementAt(0).toString());
        // the first line of one attribute and the first line of another are not a value
        assertEquals(0, ((ResultVector) rm.submit(new GetUUIDListByUserAttributeCommand(x + y))).size());
    }

    @Test
    public void theGenericsAreListedByTheFilterInItsOrderFromTheFirstItemOfThePage() throws Exception
    {
        ListGenerics list = new ListGenerics();
        PageFilterDTO filter = new PageFilterDTO();
        TextSearchCriteria name = new TextSearchCriteria("RCT ", TextSearchCriteria.BEGINS_WITH);
        name.setColumn("NAME");
        filter.addSearchCriteria(name);
        filter.addOrderCriteria(new OrderCriteria("NAME", OrderCriteria.ORDER_DESC));
        filter.getPagination().setFirstItem(1);
        list.setPageFilter(filter);
        ResultVector generics = (ResultVector) ns.submit(list);
        assertEquals(2, generics.size());
        assertEquals("RCT Beta", ((Generic) generics.elementAt(0)).getProduct().getName());
        assertEquals("RCT Alpha", ((Generic) generics.elementAt(1)).getProduct().getName());
    }

    @Test
    public void anOrderOnTheExecutableIsNoColumnOfTheProductsAndIsLeftToTheGenerics() throws Exception
    {
        ListGenerics list = new ListGenerics();
        PageFilterDTO filter = new PageFilterDTO();
        TextSearchCriteria name = new TextSearchCriteria("RCT ", TextSearchCriteria.BEGINS_WITH);
        name.setColumn("NAME");
        filter.addSearchCriteria(name);
        filter.addOrderCriteria(new OrderCriteria("EXECUTABLE", OrderCriteria.ORDER_ASC));
        list.setPageFilter(filter);
        assertEquals(3, ((ResultVector) ns.submit(list)).size());
    }

    @Test
    public void theVersionAttributesOfADocumentAreReadByNameWithTheirChunksJoined() throws Exception
    {
        DataContainer doc = (DataContainer) rm.submit(new GetContainerCommand("RCT-DOC"));
        ContainerVersion first = doc.getContainerVersion(doc.getVersions()[0]);
        ArrayList wanted = new ArrayList();
        wanted.add("contentxml");
        VersionAttribute values = (VersionAttribute) rm.submit(new GetVersionAttributesCommand(first, wanted));
        assertEquals(1, values.size());
        assertEquals("<notes></notes>", values.findAttribute("contentxml").getValue());
        VersionAttribute all = (VersionAttribute) rm.submit(new GetVersionAttributesCommand(first, VersionAttribute.NAMES_ONLY));
        assertEquals(2, all.size());
        assertEquals("3", all.findAttribute("pages").getValue());
    }
}

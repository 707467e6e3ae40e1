/*
 * Name-server command that answers with a list of SQR sub-services. execute(cs) returns
 * SQRSubService.list(cs) as it is. The no-argument execute assembles three sub-services by hand:
 * each pairs a DataSource with an SQREngine, and all three data sources share one DatabaseServer
 * on one Host. The command holds no fields of its own, so marshal and unmarshal only run the
 * NameServerCommand versions, and the wire form is the base class's alone.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class ListSQRSubServicesCommand extends NameServerCommand
{
    public ListSQRSubServicesCommand()
    {
        super();

        // refresh has an empty body, so the constructor leaves only base-class state.
        refresh();
    }

    void refresh()
    {
    }

    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        // The list comes straight from SQRSubService.list; this method adds no filtering or
        // ordering.
        ResultVector result = SQRSubService.list(cs);
        
        return result;
    }

    public void marshal(TRCP connection)
        throws Exception
    {
        super.marshal(connection);

        // Nothing specific to marshal
    }

    public void unmarshal(TRCP connection, File cacheFile)
        throws Exception
    {
        super.unmarshal(connection, cacheFile);

        // Nothing specific to unmarshal
    }

    /**
     * Builds the result in dependency order: databases and engines first, then host, server and
     * data sources. This way every constructor receives objects that already exist.
     */
    public Transferable execute()
        throws TransformerException
    {
        //
        // Create some Database objects
        //
        ResultVector result = new ResultVector();
        Identifier id1 = new Identifier("db1");
        Database database1 = new Database(id1, "ORACLE", "An Oracle database");
        Identifier id2 = new Identifier("db2");
        Database database2 = new Database(id2, "SYBASE", "A Sybase database");
        Identifier id3 = new Identifier("db3");
        Database database3 = new Database(id3, "INFORMIX",
                                           "An Informix database");

        //
        // Create some SQREngine objects
        //
        Identifier e1 = new Identifier("e1");
        SQREngine engine1 = new SQREngine(e1, database1, new SQRVersion4_0(),
                                                 "SQR 4.0 for Oracle");

        Identifier e2 = new Identifier("e2");
        SQREngine engine2 = new SQREngine(e2, database2, new SQRVersion4_0(),
                                          "SQR 4.0 for Sybase");

        Identifier e3 = new Identifier("e3");
        SQREngine engine3 = new SQREngine(e3, database3, new SQRVersion4_0(),
                                          "SQR 4.0 for Informix");

        //
        // Create some Host objects
        //
        InetAddress address = null;

        // A failed name lookup is not fatal: the message is printed and address stays null. The
        // Host below is then built with a null address, and the command does not fail.
        try
        {
            address = InetAddress.getByName("dbhost.example");
        }
        catch (UnknownHostException e)
        {
            System.out.println("InetAddress creation failed");
        }

        Identifier pl1 = new Identifier("pl1");
        Platform platform = new Platform(pl1, "SPARC", "Solaris 2.5",
                                         "Platform 1");

        Identifier h1 = new Identifier("h1");
        Host host = new Host(h1, "dbhost.example", "vendor.example", address, platform);

        //
        // Create some DatabaseServer objects
        //
        Identifier ds1 = new Identifier("ds1");
        // One server is created for the first database and then shared by all three data sources
        // below.
        DatabaseServer server = new DatabaseServer(ds1, "Oracle",
                                                   1500, host,
                                                   database1,
                                                   "appuser", "apppass");

        //
        // Create some DataSource objects
        //
        Identifier ds2 = new Identifier("ds1");
        DataSource database = new DataSource(ds2, "PAYROLL", server,
                                             "The Payroll Database");
        Identifier ds3 = new Identifier("ds2");
        DataSource database10 = new DataSource(ds3, "HR", server,
                                             "The Human Resource Database");
        Identifier ds4 = new Identifier("ds3");
        DataSource database11 = new DataSource(ds4, "ROY", server,
                                             "The Royalties Database");

        //
        // Create some SQRSubService objects
        //
        Identifier SS1 = new Identifier("SS1");
        // Each sub-service joins a name, a data source and an engine: service1 uses engine1,
        // service2 uses engine2 and service3 uses engine3.
        SQRSubService service1 = new SQRSubService(SS1, "PAYROLL", database,
                                                   engine1);
        Identifier SS2 = new Identifier("SS2");
        SQRSubService service2 = new SQRSubService(SS2, "HR", database10,
                                                   engine2);
        Identifier SS3 = new Identifier("SS3");
        SQRSubService service3 = new SQRSubService(SS3, "ROYALTIES", database11,
                                                   engine3);

        // Result order is insertion order: PAYROLL, HR, ROYALTIES.
        result.addElement(service1);
        result.addElement(service2);
        result.addElement(service3);

        return result;
    }
}

/*
 * Name-server command that answers with a list of SQR products. On the server, execute(cs) hands
 * the CommonServices object to SQRProduct.list and returns its ResultVector unchanged. The
 * no-argument execute builds two fixed products in memory instead, each from a chain of
 * Identifier, Database, Platform, SQREngine and SQRProduct objects. The command has no fields of
 * its own, so marshal and unmarshal only delegate to NameServerCommand.
 */
package com.garsaza.transformer;

import java.io.File;

public class ListSQRProductsCommand extends NameServerCommand
{
    public ListSQRProductsCommand()
    {
        super();

        // refresh has an empty body, so construction sets no state beyond what the base class
        // sets.
        refresh();
    }

    void refresh()
    {
    }

    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        // No filtering or copying is done here; whatever SQRProduct.list returns is passed back as
        // the result.
        ResultVector result = SQRProduct.list(cs);
        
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
     * Builds the answer without CommonServices: each product is wired to a separate engine and
     * platform object.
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

        //
        // Create some Platform objects
        //
        Identifier pl1 = new Identifier("pl1");
        Platform platform1 = new Platform(pl1, "SPARC", "Solaris 2.5",
                                          "Platform 1");
        Identifier pl2 = new Identifier("pl2");
        Platform platform2 = new Platform(pl2, "SPARC", "Solaris 2.5",
                                          "Platform 2");

        //
        // Create some SQREngine objects
        //
        Identifier e1 = new Identifier("e1");
        SQREngine engine1 = new SQREngine(e1, database1, new SQRVersion4_0(),
                                                 "SQR 4.0 for Oracle");
        SQREngine engine2 = new SQREngine(e1, database2, new SQRVersion4_0(),
                                          "SQR 4.0 for Oracle");

        //
        // Create some SQRProduct objects
        //
        Identifier p1 = new Identifier("p1");
        SQRProduct product1 = new SQRProduct(p1, engine1, platform1,
                                             "Product 1");
        Identifier p2 = new Identifier("p2");
        SQRProduct product2 = new SQRProduct(p2, engine2, platform2,
                                             "Product 2");

        // Result order is insertion order: product1, then product2.
        result.addElement(product1);
        result.addElement(product2);

        return result;
    }
}

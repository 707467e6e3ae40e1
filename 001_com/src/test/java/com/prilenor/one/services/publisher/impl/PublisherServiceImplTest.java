/*
 * Builds PublisherServiceImpl directly from a ServiceInfoImpl that carries the database
 * configuration, then asks it for model info. The shared publisher and rc are created once in
 * @BeforeClass, and the first two tests only read from them. The third test points at a schema
 * without the model table and expects the constructor itself to throw BaseException. That shows
 * the model table is read while the service is built.
 */
package com.prilenor.one.services.publisher.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.config.impl.ServiceInfoImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.info.PublisherServiceInfo;
import com.prilenor.one.services.sessionmanager.RequestContext;

/**
 * The publisher service built as the server builds it from its server.xml entry (service info
 * with the database configuration) reads its model table (V8_MODELTABLE of schema/publisher.sql)
 * and hands the model classes to the clients' model factory.
 */
public class PublisherServiceImplTest
{
    private static PublisherServiceImpl publisher;
    private static RequestContext rc;

    @BeforeClass
    public static void startPublisher() throws Exception
    {
        // Arguments by position: user, password, JDBC URL and driver class.
        DatabaseConfigurationImpl db = new DatabaseConfigurationImpl("root", "",
            "jdbc:mysql://127.0.0.1:3306/test", "com.mysql.cj.jdbc.Driver");
        // A fresh id on each run, the publisher service type, Uuid.NULL_UUID and the name
        // "/Publisher".
        FederatedNameImpl name = new FederatedNameImpl(new Uuid(true), PublisherService.type, Uuid.NULL_UUID, "", "/Publisher");
        ServiceInfoImpl entry = new ServiceInfoImpl("admin", "", db, null, name, "start",
            "com.prilenor.one.services.publisher.idl.impl.PublisherServiceInstance",
            "com.prilenor.one.services.publisher.info.PublisherServiceInfo", "", "");
        // The model table is read here, so a construction failure makes every test in the class
        // fail.
        publisher = new PublisherServiceImpl(new PublisherServiceInfo(entry));
        rc = new RequestContext(new Uuid(true), new Uuid(true), new Uuid(true), (short) 0, "admin");
    }

    @Test
    public void theModelOfAnSQRJobIsTheSQRJobModel() throws Exception
    {
        // Each model uuid constant maps to the model class name stored for it.
        assertEquals("com.prilenor.one.services.publisher.model.SQRJobModel",
            publisher.getModelInfo(rc, PublisherConst.SQRJOB_MODEL).getModelClass());
        assertEquals("com.prilenor.one.services.publisher.model.CategoryModel",
            publisher.getModelInfo(rc, PublisherConst.CATEGORY_MODEL).getModelClass());
    }

    @Test
    public void anUnknownModelIsRefused()
    {
        try {
            // A random uuid cannot be in the table, so the call has to throw rather than return.
            publisher.getModelInfo(rc, new Uuid(true));
            fail("unknown model");
        } catch (BaseException e) {
            // The exact message is checked, not just the exception type.
            assertEquals("model doesn't exist", e.getMessage());
        }
    }

    @Test
    public void aPublisherWithoutItsModelTableDoesNotStart() throws Exception
    {
        // The mysql schema exists but holds no V8_MODELTABLE.
        DatabaseConfigurationImpl db = new DatabaseConfigurationImpl("root", "",
            "jdbc:mysql://127.0.0.1:3306/mysql", "com.mysql.cj.jdbc.Driver");
        FederatedNameImpl name = new FederatedNameImpl(new Uuid(true), PublisherService.type, Uuid.NULL_UUID, "", "/Publisher");
        ServiceInfoImpl entry = new ServiceInfoImpl("admin", "", db, null, name, "start",
            "com.prilenor.one.services.publisher.idl.impl.PublisherServiceInstance",
            "com.prilenor.one.services.publisher.info.PublisherServiceInfo", "", "");
        // Only BaseException counts as a refusal; any other exception fails the test.
        try {
            new PublisherServiceImpl(new PublisherServiceInfo(entry));
            fail("started without its model table");
        } catch (BaseException e) {
            // refused
        }
    }
}

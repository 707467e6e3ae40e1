/*
 * Serves ReportServerServant on one ORB and reaches it through a second ORB in the same JVM, so
 * the proxy's calls are marshalled as remote requests. BQServiceProxy is built from a Client
 * assembled from dynamic proxies. Answer supplies default results for every method that is not
 * overridden. The one test opens a document, exports a section, closes the document, then retries
 * the export until it is refused. startReportServer fills the static fields before the test, and
 * stopReportServer shuts down both ORBs after it.
 */
package com.prilenor.one.services.bqservice.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.bqservice.idl.IBQServiceHelper;
import com.prilenor.one.services.bqservice.info.BQYDocInfo;
import com.prilenor.one.services.bqservice.info.DocInputInfo;
import com.prilenor.one.services.bqservice.info.HTTPRequestParams;
import com.prilenor.one.services.bqservice.info.OfficeProductEnum;
import com.prilenor.one.services.bqservice.info.OpenDocInput;
import com.prilenor.one.services.bqservice.info.RequestData;
import com.prilenor.one.services.sessionmanager.RequestContext;

import standin.reportserver.ReportServerServant;

/**
 * The report service client opens, exports and closes a BQY document on the report server
 * (its stand-in, served by an ORB in this JVM and reached through a second ORB, so every call
 * crosses GIOP as it does between the job factory and the report server).
 */
public class BQServiceProxyTest
{
    private static org.omg.CORBA.ORB serverOrb;
    private static org.omg.CORBA.ORB clientOrb;
    private static ReportServerServant reportServer;
    private static BQServiceProxy bq;

    @BeforeClass
    public static void startReportServer() throws Exception
    {
        // Set before either ORB.init, so it is already in place while the ORBs start.
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        Properties p = new Properties();
        // The same Properties pick the ORB implementation for both ORBs, server and client.
        p.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        p.put("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
        serverOrb = org.omg.CORBA.ORB.init(new String[0], p);
        reportServer = new ReportServerServant();
        String ior = serverOrb.object_to_string(ReportServerServant.activate(serverOrb, reportServer));
        clientOrb = org.omg.CORBA.ORB.init(new String[0], p);
        bq = BQServiceProxy.getInstance(signedInClient(),
            IBQServiceHelper.narrow(clientOrb.string_to_object(ior)));
    }

    @AfterClass
    public static void stopReportServer()
    {
        // The client is shut down first. false means neither call waits for requests still in
        // progress.
        clientOrb.shutdown(false);
        serverOrb.shutdown(false);
    }

    /** The client of a signed-in user: its request context and subject are all the proxy reads. */
    private static Client signedInClient()
    {
        // Random session, user and context ids with user name "admin"; the proxy reads only this
        // and the subject.
        final RequestContext rc = new RequestContext(new Uuid(true), new Uuid(true), new Uuid(true), (short) 0, "admin");
        final Subject subject = (Subject) Proxy.newProxyInstance(Subject.class.getClassLoader(),
            new Class[] { Subject.class }, new Answer(null) {
                public Object invoke(Object proxy, Method m, Object[] args)
                {
                    // a user with no locale settings of his own
                    if (m.getName().equals("getPropertyManager") && m.getReturnType().isInterface())
                        return Proxy.newProxyInstance(m.getReturnType().getClassLoader(),
                            new Class[] { m.getReturnType() }, new Answer(null));
                    return super.invoke(proxy, m, args);
                }
            });
        return (Client) Proxy.newProxyInstance(Client.class.getClassLoader(),
            new Class[] { Client.class }, new Answer(null) {
                public Object invoke(Object proxy, Method m, Object[] args)
                {
                    // Both getters hand back the same RequestContext.
                    if (m.getName().equals("getRequestContext") || m.getName().equals("getSafeRequestContext"))
                        return rc;
                    if (m.getName().equals("getSubject"))
                        return subject;
                    return super.invoke(proxy, m, args);
                }
            });
    }

    /**
     * Fallback handler: boolean methods return false, other non-void primitive methods return
     * Integer.valueOf(0), and everything else returns the fixed value. With null that means null
     * for objects and void.
     */
    private static class Answer implements InvocationHandler
    {
        private final Object value;

        Answer(Object value)
        {
            this.value = value;
        }

        public Object invoke(Object proxy, Method m, Object[] args)
        {
            Class r = m.getReturnType();
            if (r == boolean.class)
                return Boolean.FALSE;
            if (r.isPrimitive() && r != void.class)
                return Integer.valueOf(0);
            return value;
        }
    }

    /**
     * The OpenDocInput repeats the document and input used in openDocument. The section name
     * "Query" matches the section argument given to exportSectionForDocSV.
     */
    private static RequestData exportRequest(Uuid document, Uuid instance, DocInputInfo input)
    {
        RequestData rd = new RequestData();
        rd.setOpenDocInput(new OpenDocInput(document, input, new Properties(), new HTTPRequestParams(), false));
        rd.setDocInstanceUUID(instance);
        rd.setSectionName("Query");
        return rd;
    }

    @Test
    public void openExportAndCloseADocument() throws Exception
    {
        Uuid document = new Uuid(true);
        DocInputInfo input = new DocInputInfo("admin", 1, 60);
        BQYDocInfo info = new BQYDocInfo();
        Uuid instance = bq.openDocument(document, input, info);
        // the instance comes back converted from the report server's document info
        assertFalse(instance.isNull());
        assertEquals(instance, info.getInstanceId());

        // The export has to return a non-empty byte array for the open instance.
        byte[] page = bq.exportSectionForDocSV(instance, "Query", exportRequest(document, instance, input),
            OfficeProductEnum.PROD_EXCEL_2002, "", null);
        assertTrue(page != null && page.length > 0);

        // once closed (a oneway call), an export is refused with the report server's error converted
        assertTrue(bq.closeDocument(instance));
        // Up to 50 attempts, 20 ms apart (about one second), leaving the loop at the first
        // BQServiceException. An export that still succeeds means the close has not been handled
        // yet.
        BQServiceException refused = null;
        for (int i = 0; i < 50 && refused == null; i++) {
            try {
                bq.exportSectionForDocSV(instance, "Query", exportRequest(document, instance, input),
                    OfficeProductEnum.PROD_EXCEL_2002, "", null);
                Thread.sleep(20);
            } catch (BQServiceException e) {
                refused = e;
            }
        }
        assertNotNull("the closed document still exports", refused);
        // The code equals ReportServerServant's constant, so the proxy passes the server's error
        // code into BQServiceException.
        assertEquals(ReportServerServant.DOCUMENT_NOT_OPEN, refused.getBQServiceErrorCode());
    }
}

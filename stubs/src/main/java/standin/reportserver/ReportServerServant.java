/*
 * Stand-in for the report server: the host program at the other end of the report service's
 * CORBA interface (IDL:com/prilenor/one/services/bqservice/idl/IBQService:1.0), which is not part
 * of this tree. It is a plain dynamic servant on the org.omg APIs alone. It keeps the documents
 * it has opened in memory and answers the operations that the report service client
 * (BQServiceProxy) and the job factory's BQY jobs call:
 *   ping, getServiceStatus and getInfo (the GSM's check of a registered service and its info),
 *   isReady, getServiceInfo, openDocument / 2 / 3 / 4 / SV, exportSectionForDocSV2, generateHTML2,
 *   executeJavaScript2, closeDocument, keepalive, releaseJobResult, cancelRequest.
 * It renders nothing: an export gives a small HTML page that names the document and the section,
 * and generateHTML2 / executeJavaScript2 report success with no result stream. An export from a
 * document instance that is not open is refused with IBQServiceException. Any other operation
 * gets BAD_OPERATION.
 *
 * Strings travel as the IDL wstrings that the project's helpers write; the request context that
 * starts every request is five wstrings and a short.
 *
 * main(args): starts an ORB (its classes chosen by the usual org.omg.CORBA.ORBClass properties),
 * activates one servant and writes its IOR to the file args[0] (or prints it), then serves.
 */
package standin.reportserver;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

public class ReportServerServant extends Servant implements InvokeHandler
{
    public static final String IBQSERVICE_ID = "IDL:com/prilenor/one/services/bqservice/idl/IBQService:1.0";
    public static final String IBQSERVICE_EXCEPTION_ID = "IDL:com/prilenor/one/services/bqservice/idl/IBQServiceException:1.0";

    private static final String[] IDS = {
        IBQSERVICE_ID,
        "IDL:com/prilenor/one/services/idl/IResource:1.0",
        "IDL:com/prilenor/one/common/idl/IIdentity:1.0",
        "IDL:com/prilenor/one/services/idl/IBusinessService:1.0"
    };

    private static final String NULL_UUID = "00000000-0000-0000-0000000000000000";

    /** The versions that the report service's IDL names (HTML_VERSION, BI_SERVICE_VERSION). */
    public static final String HTML_VERSION = "8.4";
    public static final String SERVICE_VERSION = "8.4.0.1";

    /** Error code of the refusal of a document instance that is not open. */
    public static final int DOCUMENT_NOT_OPEN = 1;

    /** open document instance id -> document uuid */
    private final Map openDocuments = new HashMap();

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return IDS.clone();
    }

    /** The number of documents open now. */
    public synchronized int openCount()
    {
        return openDocuments.size();
    }

    public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
    {
        if (method.equals("ping")) {
            OutputStream out = rh.createReply();
            out.write_longlong(System.currentTimeMillis());
            return out;
        }
        if (method.equals("getServiceStatus")) {
            OutputStream out = rh.createReply();
            out.write_ulong(0);              // IServiceStatus: running
            return out;
        }
        if (method.equals("isReady")) {
            OutputStream out = rh.createReply();
            out.write_boolean(true);
            return out;
        }
        if (method.equals("getServiceInfo") || method.equals("getInfo")) {
            OutputStream out = rh.createReply();
            // IBQServiceInfo: the business service info (all that getInfo gives), then the HTML
            // and service versions
            out.write_wstring("/ReportServer");                                          // federated name
            out.write_wstring(NULL_UUID);                                                // domain id
            out.write_wstring(NULL_UUID);                                                // virtual folder id
            out.write_wstring("Report server stand-in");                                 // description
            out.write_wstring("com.prilenor.one.services.bqservice.proxy.BQServiceProxy"); // proxy class
            out.write_wstring("");                                                       // xml file id
            out.write_short((short) 0);                                                  // support flags
            if (method.equals("getInfo"))
                return out;
            out.write_wstring(HTML_VERSION);
            out.write_wstring(SERVICE_VERSION);
            return out;
        }
        if (method.startsWith("openDocument")) {
            readRequestContext(in);
            String document = in.read_wstring();
            String instance = open(document);
            OutputStream out = rh.createReply();
            // IBQYDocInfo
            out.write_wstring(instance);     // docInstId
            out.write_boolean(false);        // passwordProtected
            out.write_boolean(true);         // openStatus
            out.write_wstring("");           // initialTCSection
            out.write_wstring("");           // reservedString1
            out.write_wstring("");           // reservedString2
            out.write_boolean(false);        // tcEnabled
            out.write_boolean(true);         // processable
            out.write_long(1);               // docVersion
            out.write_long(0);               // reservedLong2
            out.write_boolean(true);         // isSupportedLanguageCombo
            return out;
        }
        if (method.equals("exportSectionForDocSV2")) {
            readRequestContext(in);
            String instance = in.read_wstring();
            String section = in.read_wstring();
            String document = documentOf(instance);
            if (document == null)
                return notOpen(rh, instance);
            byte[] page = ("<html><body><h1>" + section + "</h1><p>" + document + "</p></body></html>").getBytes();
            OutputStream out = rh.createReply();
            out.write_ulong(page.length);
            out.write_octet_array(page, 0, page.length);
            return out;
        }
        if (method.equals("generateHTML2")) {
            readRequestContext(in);
            String instance = in.read_wstring();
            if (documentOf(instance) == null)
                return notOpen(rh, instance);
            OutputStream out = rh.createReply();
            out.write_Object(null);          // no result stream
            out.write_string("text/html");   // content type
            out.write_boolean(false);        // existing HTML
            out.write_string("");            // cookie
            return out;
        }
        if (method.equals("executeJavaScript2")) {
            readRequestContext(in);
            String instance = in.read_wstring();
            if (documentOf(instance) == null)
                return notOpen(rh, instance);
            OutputStream out = rh.createReply();
            out.write_Object(null);          // no result stream
            out.write_boolean(true);         // success
            out.write_string("");            // localized message
            out.write_long(0);               // job status: success
            return out;
        }
        if (method.equals("closeDocument")) {
            readRequestContext(in);
            close(in.read_wstring());
            return null;                     // oneway
        }
        if (method.equals("keepalive") || method.equals("releaseJobResult") || method.equals("cancelRequest")) {
            return null;                     // oneway
        }
        throw new BAD_OPERATION(method);
    }

    private static void readRequestContext(InputStream in)
    {
        in.read_wstring();   // sessionManagerId
        in.read_wstring();   // sessionId
        in.read_wstring();   // clientId
        in.read_short();     // dirtyCount
        in.read_wstring();   // businessServiceProxyId
        in.read_wstring();   // userName
    }

    private synchronized String open(String document)
    {
        String hex = UUID.randomUUID().toString().replace("-", "");
        String instance = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-" + hex.substring(16, 32);
        openDocuments.put(instance, document);
        return instance;
    }

    private synchronized String documentOf(String instance)
    {
        return (String) openDocuments.get(instance);
    }

    private synchronized void close(String instance)
    {
        openDocuments.remove(instance);
    }

    private static OutputStream notOpen(ResponseHandler rh, String instance)
    {
        OutputStream out = rh.createExceptionReply();
        out.write_string(IBQSERVICE_EXCEPTION_ID);
        out.write_wstring("Document instance " + instance + " is not open");   // msg
        out.write_ulong(0);                                                     // params
        out.write_short((short) 2001);                                         // type: a report service error
        out.write_wstring("");                                                  // bundle
        out.write_long(DOCUMENT_NOT_OPEN);                                      // BQServiceErrCode
        out.write_wstring("Document is not open");                              // BQServiceErrMsg
        return out;
    }

    /**
     * Activates a servant in the ORB's root POA and returns its object reference.
     */
    public static org.omg.CORBA.Object activate(ORB orb, ReportServerServant servant) throws Exception
    {
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        root.the_POAManager().activate();
        return root.servant_to_reference(servant);
    }

    public static void main(String[] args) throws Exception
    {
        ORB orb = ORB.init(args, System.getProperties());
        org.omg.CORBA.Object ref = activate(orb, new ReportServerServant());
        String ior = orb.object_to_string(ref);
        if (args.length > 0) {
            FileWriter w = new FileWriter(args[0]);
            try {
                w.write(ior);
            } finally {
                w.close();
            }
        } else {
            System.out.println(ior);
        }
        orb.run();
    }
}

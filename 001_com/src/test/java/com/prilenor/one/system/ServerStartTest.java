package com.prilenor.one.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prilenor.one.common.ExpiredLicenseKeyException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.globalservicemanager.Locator;
import com.prilenor.one.services.globalservicemanager.impl.GlobalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.impl.LSMStartupServices;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

/**
 * Starts the server as the README does, from the shipped server.xml (in-process GSM, LSM, the
 * services of the XML), checks that the LSM has its session manager and that the GSM refused the
 * licence. Needs the MariaDB database of .ci/run, and the ports 1800 and 1801.
 */
public class ServerStartTest {

    static final String CONFIG = "src/main/resources/config";

    /** Instance id of the session manager in the shipped server.xml. */
    static final String SESSION_MANAGER = "14d6aa1faf73bb3f-4ca2-d0f1-8df85ba8";

    @Test(timeout = 120000)
    public void serverStartsWithTheServicesOfTheShippedXml() throws Exception {
        start(home());

        // every service of the XML was built, registered and its postinit run
        assertTrue(Server.hasSystemStarted());

        // the LSM has the session manager of the XML among its local services
        BusinessService sessionManager = LSMStartupServices.getLSMImpl().acquireSessionManager();
        assertNotNull(sessionManager);
        assertEquals(new Uuid(SESSION_MANAGER), sessionManager.getIdentifier());

        // the GSM refused the licence (the licence stand-in refuses every licence), so its
        // directory answers no lookup
        Locator locator = LSMStartupServices.getLSMImpl().getLocatorInterface();
        try {
            locator.findServiceById(new Uuid(SESSION_MANAGER));
            fail("lookup answered without a licence");
        } catch (ExpiredLicenseKeyException expected) {
        }
    }

    @Test
    public void aPortLineEqualToTheNewPortKeepsTheRestOfTheOrbixFile() throws Exception {
        // an earlier port line that changes, then one that already holds the port, then the rest
        File home = Files.createTempDirectory("orbix").toFile();
        new File(home, "etc").mkdirs();
        File cfg = new File(home, "lib/default-domain.cfg");
        cfg.getParentFile().mkdirs();
        Files.write(cfg.toPath(), ("BrioJavaServer:iiop:port = \"1\";\n"
            + "BrioJavaServer:iiop:port = \"2\";\nrest\n").getBytes("UTF-8"));
        System.setProperty("directory", new File(home, "etc").getPath());
        SystemServerHelper.writeOrbixConfigFile("2");
        assertTrue(new String(Files.readAllBytes(cfg.toPath()), "UTF-8").endsWith("rest\n"));
        // the backup is made in the working folder
        File[] backups = new File(".").listFiles((d, n) -> n.startsWith("default-domain.cfg."));
        for (int i = 0; i < backups.length; i++) backups[i].delete();
    }

    /**
     * A new home for the server (-Ddirectory): its etc/ and lib/ (the authentication driver
     * package, the mail templates of lib/notification/) with the shipped files, log/ is made there.
     * Gives its etc/.
     */
    public static File home() throws Exception {
        File home = Files.createTempDirectory("one-server").toFile();
        String[] folders = {"etc", "lib", "lib/notification"};
        for (int f = 0; f < folders.length; f++) {
            File to = new File(home, folders[f]);
            to.mkdirs();
            File[] shipped = new File(CONFIG, folders[f]).listFiles();
            for (int i = 0; i < shipped.length; i++) {
                Files.copy(shipped[i].toPath(), new File(to, shipped[i].getName()).toPath(),
                           StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return new File(home, "etc");
    }

    /** Starts the server as the README does from etc/server.xml, each pair of texts replaced in it first. */
    public static void start(File etc, String... replace) throws Exception {
        Server.initialize(new String[] {settings(etc, replace)}, true);
    }

    /**
     * Starts the server as start does, then puts the GSM in the state that a valid licence leaves
     * (its static invalid-licence flag false): the one way that tests run the jobs behind the
     * licence check. Test code only; nothing in the program passes the check.
     */
    public static void startBehindTheCheck(File etc, String... replace) throws Exception {
        start(etc, replace);
        Field invalid = GlobalServiceManagerImpl.class.getDeclaredField("mboolInvalidLicense");
        invalid.setAccessible(true);
        invalid.setBoolean(null, false);
    }

    /** The settings of the README's start, each pair of texts replaced in etc/server.xml first; gives its path. */
    public static String settings(File etc, String... replace) throws Exception {
        File xml = new File(etc, "server.xml");
        String text = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
        for (int i = 0; i < replace.length; i += 2) {
            text = text.replace(replace[i], replace[i + 1]);
        }
        Files.write(xml.toPath(), text.getBytes("UTF-8"));
        System.setProperty("directory", etc.getParent());
        // the server's name: its TRCP entry starts the agents of etc/<name>.dat
        System.setProperty("name", "transformer");
        System.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        System.setProperty("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
        System.setProperty("org.omg.CORBA.ORBServerId", "1");
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        return xml.getAbsolutePath();
    }
}

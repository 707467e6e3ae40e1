package com.prilenor.one.config.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.config.GSMInfo;
import com.prilenor.one.config.LSMInfo;
import com.prilenor.one.config.ServiceInfo;

import java.io.File;

import org.junit.Test;

/**
 * The shipped server.xml as the server reads it (config/impl), and the configuration secrets
 * that the first commit left empty.
 */
public class ServerConfigTest {

    static final String SERVER_XML = "src/main/resources/config/etc/server.xml";

    @Test
    public void encryptedValuesDecryptWithTheConfigurationKey() {
        String enc = ServerConfig.encrypt("some password", "Kp3vR8sW");
        assertFalse("some password".equals(enc));
        assertEquals("some password", ServerConfig.decrypt(enc, "Kp3vR8sW"));
    }

    @Test
    public void encodedPasswordIsValidOnlyForItsPlainText() {
        String stored = ServerConfig.encode("secret1");
        assertTrue(ServerConfig.isValid("secret1", stored));
        assertFalse(ServerConfig.isValid("secret2", stored));
    }

    @Test
    public void shippedServerXmlGivesGsmLsmAndServices() throws Exception {
        assertTrue(new File(SERVER_XML).isFile());
        new ServerConfig(new XMLConfigReader(SERVER_XML, "cs"));

        GSMInfo gsm = ServerConfig.getGSMInfo();
        assertEquals("start", gsm.getRuntype());
        assertEquals("127.0.0.1", gsm.getHost());
        assertEquals(1800, gsm.getPort());
        assertNotNull(gsm.getFederatedName());

        LSMInfo lsm = ServerConfig.getLSMInfo();
        assertEquals("administrator", lsm.getLoginID());
        assertEquals("administrator", lsm.getLoginPassword());
        assertEquals("one-gsm-context-01", lsm.getGSMContextID());
        assertEquals("jdbc:mysql://127.0.0.1:3306/test", lsm.getDatabaseConfiguration().getDBURL());

        ServiceInfo[] services = new ServerConfig(new XMLConfigReader(SERVER_XML, "cs")).getServices();
        assertTrue(services.length > 0);
        for (int i = 0; i < services.length; i++) {
            assertNotNull(services[i].getFederatedName());
            assertNotNull(services[i].getServiceClass());
        }
    }
}

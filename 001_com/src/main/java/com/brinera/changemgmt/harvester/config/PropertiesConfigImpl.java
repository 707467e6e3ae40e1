/*
 * Backs the in-memory settings with a properties file whose path comes from the PROPERTIES_FILE
 * system property. The constructor loads the file and copies seven keys into the inherited fields.
 * store writes the current field values back under the same keys and rewrites the file.
 */
package com.brinera.changemgmt.harvester.config;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class PropertiesConfigImpl extends InMemoryConfigImpl {

    private static final String DATABASE_SCHEMA = "database.schema";
    private static final String DATABASE_HOST = "database.host";
    private static final String DATABASE_PORT = "database.port";
    private static final String DATABASE_USER = "database.user";
    private static final String DATABASE_PASSWORD = "database.password";
    private static final String DATABASE_INSTANCE = "database.instance";
    private static final String HARVESTER_CACHE_FOLDER = "harvester.cacheFolder";

    /**
     * Holds every entry loaded from the file, so keys other than the seven are kept and written
     * back by store.
     */
    Properties properties = null;

    public PropertiesConfigImpl() throws FileNotFoundException, IOException {
        // load properties from PROPERTIES_FILE
        this.properties = new Properties();

        // If the system property is unset, FileInputStream gets null and throws
        // NullPointerException; a missing key just leaves that field null.
        String propertiesFile = System.getProperty("PROPERTIES_FILE");
        FileInputStream in = new FileInputStream(propertiesFile);
        try {
            this.properties.load(in);
        }
        finally {
            in.close();
        }

        this.setDatabaseSchema(this.properties.getProperty(DATABASE_SCHEMA));
        this.setJdbcHost(this.properties.getProperty(DATABASE_HOST));
        this.setJdbcPort(this.properties.getProperty(DATABASE_PORT));
        this.setJdbcUser(this.properties.getProperty(DATABASE_USER));
        this.setJdbcPassword(this.properties.getProperty(DATABASE_PASSWORD));
        this.setJdbcInstance(this.properties.getProperty(DATABASE_INSTANCE));
        this.setCacheFolder(this.properties.getProperty(HARVESTER_CACHE_FOLDER));
    }

    /**
     * Properties rejects null values, so all seven settings must be non-null before this is
     * called. The file path is read again here, so it follows any change to the system property.
     */
    public void store() throws IOException {
        String propertiesFile = System.getProperty("PROPERTIES_FILE");
        FileOutputStream out = new FileOutputStream(propertiesFile);
        try {
            this.properties.setProperty(DATABASE_SCHEMA, this.getDatabaseSchema());
            this.properties.setProperty(DATABASE_HOST, this.getJdbcHost());
            this.properties.setProperty(DATABASE_PORT, this.getJdbcPort());
            this.properties.setProperty(DATABASE_USER, this.getJdbcUser());
            this.properties.setProperty(DATABASE_PASSWORD, this.getJdbcPassword());
            this.properties.setProperty(DATABASE_INSTANCE, this.getJdbcInstance());
            this.properties.setProperty(HARVESTER_CACHE_FOLDER, this.getCacheFolder());

            this.properties.store(out, null);
        }
        finally {
            out.close();
        }
    }
}

/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css;

public interface CSSMigrationAPIIF {
    CSSSyncEntryIF validateIdentities(String[] identities) throws CSSException;
}

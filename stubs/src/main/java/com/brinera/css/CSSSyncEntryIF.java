/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css;

import java.util.List;

public interface CSSSyncEntryIF {
    List getUpdatedEntries();
    List getDeletedEntries();
    List getIdenticalEntries();
    List getIgnoredEntries();
    List getAmbiguousEntries();
}

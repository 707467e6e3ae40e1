/*
 * Text formatter that passes each LogMessage, with the properties last given by setProperties, to
 * ODLRecordBuilder.transformLogMessage before the standard ODL text formatting; until
 * setProperties is called, those properties are null.
 */
package com.prilenor.one.mgmt.logging;

import com.prilenor.one.services.mgmt.logging.utils.ODLRecordBuilder;

import java.util.HashMap;

import oracle.core.ojdl.LogMessage;
import oracle.core.ojdl.ODLTextFormatter;

public class ODLLogFormatter extends ODLTextFormatter {

    private HashMap properties = null;

    /**
     * @see oracle.core.ojdl.ODLTextFormatter#format(oracle.core.ojdl.LogMessage)
     */
    public String format(LogMessage logMessage) {
        ODLRecordBuilder.transformLogMessage(logMessage, properties);
        return super.format(logMessage);
    }


    public void setProperties(HashMap properties) {
        this.properties = properties;
    }

}

/*
 * Routes java.util.logging records to ODL handlers, keeping one ODLHandler with its own
 * ODLLogFormatter per handler name and creating each one lazily from the Properties given at
 * construction. publish first refreshes context through ODLRecordBuilder.updateContext and then
 * picks the record. An ODLLogRecord selects its record by its originator name and pushes its
 * properties into that record's formatter. Any other record uses the name from
 * ODLHandlerUtil.getHandlerName(). close and flush act only on the record for that default name.
 */
package com.prilenor.one.mgmt.logging;

import com.prilenor.one.services.mgmt.logging.utils.ODLHandlerUtil;
import com.prilenor.one.services.mgmt.logging.utils.ODLRecordBuilder;

import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import oracle.core.ojdl.logging.ODLHandler;
import oracle.core.ojdl.logging.ODLHandlerException;

/*
 * Handler that delegates to one ODL handler per handler name.
 */
public class LocalODLHandler extends Handler 
{
 
    
    private Properties properties = null;
    private ODLRecordMap handlersMap = new ODLRecordMap();

    public LocalODLHandler( Properties props) throws ODLHandlerException {
        properties = props;
    }
    
    private ODLRecord getODLRecord () {
        String handlerName = ODLHandlerUtil.getHandlerName();
        return getODLRecord(handlerName);
    }
    
    private ODLRecord getODLRecordByName (String name) {
        String handlerName = ODLHandlerUtil.getHandlerName(name);
        return getODLRecord(handlerName);
    }
    
    /**
     * Lookup and creation run under this object's lock, so the unsynchronized map in ODLRecordMap
     * is read and written only here. Each name gets one record: the first call for a name builds
     * and stores it, and later calls return the same one.
     */
    private synchronized ODLRecord getODLRecord (String handlerName) {
        ODLRecord record = handlersMap.getRecord(handlerName);
        if (record == null) {
            record = createODLRecord(properties, handlerName);
            handlersMap.putRecord(handlerName, record);
        }
        return record;
    }
    
    private ODLRecord createODLRecord (Properties properties, String handlerName) {
        ODLLogFormatter formatter = new ODLLogFormatter();
        ODLHandler handler = ODLRecordBuilder.createODLHandler(formatter, properties, handlerName);
        return new ODLRecord(handler, formatter);
    }

    private ODLRecord getODLRecord (LogRecord record) {
        ODLRecord odlRecord = null;
        ODLRecordBuilder.updateContext();
        if (record instanceof ODLLogRecord) {
            ODLLogRecord odlRecord2 = (ODLLogRecord)record;
            odlRecord = getODLRecordByName (odlRecord2.getOriginatorName()); 
            // The formatter belongs to the record that is reused for every log record with this
            // originator, so its properties are replaced on each such publish, before the handler
            // is called.
            odlRecord.getFormatter().setProperties(odlRecord2.getProperties());
        }
        else {
            odlRecord = getODLRecord();
        }
        return odlRecord;
    }

    public void close() throws SecurityException {
        getODLRecord().getHandler().close();
    }

    public void flush() {
        getODLRecord().getHandler().flush();
    }

    public void publish(LogRecord record) {
        getODLRecord(record).getHandler().publish(record);
    }

    class ODLRecord {
        private Handler handler;
        private ODLLogFormatter formatter;
        ODLRecord (Handler handler, ODLLogFormatter formatter) {
            this.handler = handler;
            this.formatter = formatter;
        }
        
        public Handler getHandler () {return handler;}
        public ODLLogFormatter getFormatter () {return formatter;}
    }
    
    class ODLRecordMap  {
        private HashMap<String, ODLRecord> recordMap = new HashMap<String, ODLRecord>();
        
        public ODLRecord getRecord (String name) {
            return recordMap.get(name);
        }
        
        public void putRecord (String name, ODLRecord record) {
            recordMap.put(name, record);
        }
    
    }

}

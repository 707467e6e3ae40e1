package com.prilenor.one.services.mgmt.logging.idl.impl;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.services.idl.impl.IBusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.idl.IODLLogRecord;
import com.prilenor.one.services.mgmt.logging.idl.IODLServiceOperations;
import com.prilenor.one.services.mgmt.logging.idl.IODLServicePOATie;
import com.prilenor.one.services.mgmt.logging.impl.ODLServiceImpl;
import com.prilenor.one.services.mgmt.logging.utils.ODLServiceIdlUtility;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IODLServiceImpl extends IBusinessServiceExImpl
                             implements IODLServiceOperations {
    
    private static final Log           log = Log.getLog( IODLServiceImpl.class );

    boolean isClient=false;

    protected ODLServiceImpl odlServiceImpl;

    /** Create a tie servant for the given service and activate it
     *  on the default POA. Returns null if activation fails.
     */
    public static IODLServicePOATie _create( POAFactory factory,
        ODLServiceImpl impl)
        throws SystemException {

        // Any failure while activating is written to the service's log writer and null is returned
        // instead of being thrown.
        try {

            // use default POA
            POA poa = POAFactory.getDefaultPOA();
            // associate with the service identifier
            String identifier = impl.getIdentifier().toString();

            IODLServiceImpl servantImpl = new IODLServiceImpl(impl );
            IODLServicePOATie _tempTie = new IODLServicePOATie( servantImpl,
                                                                 poa );

            POAFactory.activateObject(_tempTie, poa, identifier);

            return _tempTie;

        } catch( Exception ex ) {

            impl.getLogWriter().writeMessage(ex);

            return null;
        }
    }

    /** Constructor for the IODLService.
     *  @param impl a reference to ODL Service Impl.
     */
    public IODLServiceImpl(ODLServiceImpl impl ) {
        super(  impl );
        odlServiceImpl = impl;
    }

    /**
     * Logs the incoming ODL Log Record.
     *
     * @param logRecord ODL Log Record.
     */
    public void log( IODLLogRecord logRecord ) {

        // Conversion and logging errors are caught and only warned about, so one bad record never
        // fails the remote call. A record that converts to null is dropped without notice.
        try {

            ODLLogRecord  record = 
                ODLServiceIdlUtility.convert(logRecord);
            if( record != null ) {
                odlServiceImpl.log( record );
            }
        } catch( Throwable cause ) {
            log.warn( cause );
        }
    }

    /**
     * Logs the incoming ODL Log Records.
     *
     * @param logRecord ODL Log Records.
     */
    public void logList( IODLLogRecord[] logRecord ) {
        // Unlike log, nothing is caught here. Exceptions from conversion or logging propagate to
        // the caller.
        ODLLogRecord[] records = 
            ODLServiceIdlUtility.convert(logRecord);
        odlServiceImpl.logList( records ); 
    }
}
